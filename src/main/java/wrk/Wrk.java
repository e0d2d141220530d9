/*
 * Declares an empty Wrk class with no fields or methods.
 */
package wrk;

public class Wrk {
}
