import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.util.Properties;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import rest.NewJerseyClient;
import rest.NewJerseyClientData;

public class WrkClientsTest {

    private static HttpServer server;
    private static NewJerseyClient client;
    private static NewJerseyClientData dataClient;

    @BeforeClass
    public static void start() throws Exception {
        Properties data = new Properties();
        data.setProperty("login.ann", "pw1");
        data.setProperty("row.gold", "primary");
        data.setProperty("row.salt", "mineraux");
        data.setProperty("row.talc", "mineraux");
        data.setProperty("row.slag", "secondary");
        server = WrkServer.start(0, data);
        System.setProperty("rest.host", "http://localhost:" + server.getAddress().getPort());
        client = new NewJerseyClient();
        dataClient = new NewJerseyClientData();
    }

    @AfterClass
    public static void stop() {
        client.close();
        dataClient.close();
        server.stop(0);
    }

    @Test
    public void checkLoginReturnsTheReplyBody() {
        assertEquals("{\"login\":\"ann\"}", client.checkLogin("ann", "pw1"));
    }

    @Test
    public void checkLoginReturnsTheErrorReplyBody() {
        assertEquals("{\"error\":\"wrong login or password\"}", client.checkLogin("ann", "pw2"));
    }

    @Test
    public void getAllReturnsEveryRow() {
        assertEquals("[\"gold\",\"salt\",\"slag\",\"talc\"]", dataClient.getAll());
    }

    @Test
    public void getPrimaryReturnsItsRows() {
        assertEquals("[\"gold\"]", dataClient.getPrimary());
    }

    @Test
    public void getMinerauxReturnsItsRows() {
        assertEquals("[\"salt\",\"talc\"]", dataClient.getMineraux());
    }

    @Test
    public void getSecondaryReturnsItsRows() {
        assertEquals("[\"slag\"]", dataClient.getSecondary());
    }
}
