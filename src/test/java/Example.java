import rest.NewJerseyClient;
import rest.NewJerseyClientData;

public class Example {

    public static void main(String[] args) {
        NewJerseyClient client = new NewJerseyClient();
        NewJerseyClientData data = new NewJerseyClientData();
        System.out.println("checkLogin: " + client.checkLogin(args[0], args[1]));
        System.out.println("getAll: " + data.getAll());
        System.out.println("getPrimary: " + data.getPrimary());
        System.out.println("getMineraux: " + data.getMineraux());
        System.out.println("getSecondary: " + data.getSecondary());
        client.close();
        data.close();
    }
}
