/*
 * Fetches four data sets from the remote data site by HTTP GET and returns each JSON body as a
 * string. Each method appends its own sub-path to the shared Wrk target. The host comes from the
 * rest.host property as in the login client, but under a different site path. One client serves
 * every call until close.
 */
package rest;

import javax.ws.rs.ClientErrorException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;

/**
 * Jersey REST client for the Wrk data resource.<br>
 * USAGE:
 * <pre>
 *        NewJerseyClientData client = new NewJerseyClientData();
 *        Object response = client.XXX(...);
 *        // do whatever with response
 *        client.close();
 * </pre>
 */

public class NewJerseyClientData {

    private WebTarget webTarget;
    private Client client;
    /**
     * Fixed at class load, so setting rest.host later has no effect.
     */
    private static final String BASE_URI = System.getProperty("rest.host", "https://rest-host.example") + "/151TestSite/javaRESTDataSite/webresources";

    public NewJerseyClientData() {
        client = ClientBuilder.newClient();
        webTarget = client.target(BASE_URI).path("Wrk");
    }

    public String getAll() throws ClientErrorException {
        WebTarget resource = webTarget;
        resource = resource.path("getAll");
        Invocation.Builder request = resource.request(MediaType.APPLICATION_JSON);
        // Because the result is typed as String, the call throws on a non-success status instead
        // of returning the error body.
        return request.get(String.class);
    }

    public String getPrimary() throws ClientErrorException {
        WebTarget resource = webTarget;
        resource = resource.path("getPrimary");
        Invocation.Builder request = resource.request(MediaType.APPLICATION_JSON);
        return request.get(String.class);
    }

    public String getMineraux() throws ClientErrorException {
        WebTarget resource = webTarget;
        resource = resource.path("getMineraux");
        Invocation.Builder request = resource.request(MediaType.APPLICATION_JSON);
        return request.get(String.class);
    }

    public String getSecondary() throws ClientErrorException {
        WebTarget resource = webTarget;
        resource = resource.path("getSecondary");
        Invocation.Builder request = resource.request(MediaType.APPLICATION_JSON);
        return request.get(String.class);
    }

    /**
     * After this, any request through this instance fails, since its targets belong to the closed
     * client.
     */
    public void close() {
        client.close();
    }
    
}
