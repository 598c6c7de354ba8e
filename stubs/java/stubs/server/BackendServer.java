// Stands in for the app's backend, which cannot be had: a small HTTP server (the JDK's) that answers
// the app's calls from its own data files (stubs/resources/server/) and computations.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Every endpoint takes form or query parameters and answers {"code":200,"msg":"success","result":…};
 * an ApiError answers its own code and message. Each area registers its endpoints (ToolsApi…) in
 * start(). Files under server/files/ on the class path are served at /files/name.
 */
public final class BackendServer {
    public static final int SUCCESS_CODE = 200;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Endpoint> ENDPOINTS = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> USERS = new ConcurrentHashMap<>();

    /** One endpoint: returns the result object, which is written as JSON. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** A failure answered with its own code. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final class Request {
        public final Map<String, String> params;
        private final String host;

        Request(Map<String, String> params, String host) {
            this.params = params;
            this.host = host;
        }

        /** The parameter's value, "" when absent. */
        public String param(String name) {
            return params.getOrDefault(name, "");
        }

        /** The calling user's id (parameter "uid"). */
        public String user() {
            return param("uid");
        }

        /** Address of a file in server/files/, on this server as the caller reached it. */
        public String fileUrl(String name) {
            return "http://" + host + "/files/" + name;
        }
    }

    public static void register(String path, Endpoint endpoint) {
        ENDPOINTS.put(path, endpoint);
    }

    /** The state the server keeps for one user, by key (each area its own keys). */
    public static Map<String, Object> userState(String userId) {
        return USERS.computeIfAbsent(userId, id -> new ConcurrentHashMap<>());
    }

    /** Forgets everything kept for the user. */
    public static void clearUser(String userId) {
        USERS.remove(userId);
    }

    /** Parses a JSON data file from server/ on the class path. */
    public static JsonElement data(String name) {
        InputStream in = BackendServer.class.getResourceAsStream("/server/" + name);
        if (in == null) {
            throw new IllegalStateException("missing data file server/" + name);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private final HttpServer server;

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on port (0 picks a free one) and returns it running. */
    public static BackendServer start(int port) throws IOException {
        ToolsApi.register();
        AnswerApi.register();
        WalkApi.register();
        AdsApi.register();
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", BackendServer::serve);
        server.start();
        return new BackendServer(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base address the app's ApiRequest setting takes. */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/")) {
                serveFile(exchange, path.substring("files/".length()));
                return;
            }
            Endpoint endpoint = ENDPOINTS.get(path);
            if (endpoint == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            Map<String, Object> answer = new LinkedHashMap<>();
            try {
                Object result = endpoint.handle(new Request(params, exchange.getRequestHeaders().getFirst("Host")));
                answer.put("code", SUCCESS_CODE);
                answer.put("msg", "success");
                answer.put("result", result);
            } catch (ApiError e) {
                answer.put("code", e.code);
                answer.put("msg", e.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void serveFile(HttpExchange exchange, String name) throws IOException {
        InputStream in = name.contains("..") ? null : BackendServer.class.getResourceAsStream("/server/files/" + name);
        if (in == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp3") ? "audio/mpeg"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        try (in) {
            send(exchange, 200, type, in.readAllBytes());
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs until stopped (Ctrl-C). */
    public static void main(String[] args) throws IOException, InterruptedException {
        BackendServer server = start(Integer.getInteger("server.port", 8080));
        System.out.println("Backend replacement listening on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
