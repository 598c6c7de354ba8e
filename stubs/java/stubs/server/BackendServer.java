package stubs.server;

public class BackendServer {
    public static void main(String[] args) {}
}
