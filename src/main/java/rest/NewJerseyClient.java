/*
 * Posts login credentials as a form to the remote checkLogin endpoint and returns the reply body
 * as text. The constructor builds one client and a base target that each call extends, and close
 * must come last.
 */
package rest;

import javax.ws.rs.ClientErrorException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Jersey REST client for the Wrk resource.<br>
 * USAGE:
 * <pre>
 *        NewJerseyClient client = new NewJerseyClient();
 *        Object response = client.XXX(...);
 *        // do whatever with response
 *        client.close();
 * </pre>
 */

public class NewJerseyClient {

    private WebTarget webTarget;
    private Client client;
    /**
     * Read once at class load from the rest.host property, or the default host when it is unset.
     */
    private static final String BASE_URI = System.getProperty("rest.host", "https://rest-host.example") + "/151TestSite/javaRESTSite/webresources";

    public NewJerseyClient() {
        client = ClientBuilder.newClient();
        webTarget = client.target(BASE_URI).path("Wrk");
    }

    public String checkLogin(String login, String password) throws ClientErrorException {
        WebTarget resource = webTarget;
        resource = resource.path("checkLogin");
        Form form = new Form();
        // The login value is sent under the field name content.
        form.param("content", login);
        form.param("password", password);
        Invocation.Builder request = resource.request(MediaType.APPLICATION_JSON);
        Response response = request.post(Entity.form(form), Response.class);
        if(response != null) {
            // Asking for a Response means error statuses do not throw, so an error body is
            // returned just like a success.
            return response.readEntity(String.class);
        }
        return "ERROR";
    }

    public void close() {
        client.close();
    }
    
}
