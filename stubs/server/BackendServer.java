package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the maker's backend, which can't be had: a small HTTP server on the JDK's
 * com.sun.net.httpserver serving the paths that the app calls. It answers from the data files in
 * stubs/server/data/ and from the requests' own values, as {"code": 0, "msg": "", "data": ...};
 * an error is {"code": n, "msg": "..."}. It keeps every request it gets.
 *
 * Start by hand: mvn -q compile exec:java -Dexec.mainClass=server.BackendServer
 */
public class BackendServer {
    /** The port of the app's setting (src/main/res/values/backend.xml). */
    public static final int PORT = 18080;

    /** A route: the request's parameters in, the answer's data out (or a BackendError). */
    public interface Route {
        JsonElement answer(JsonObject params);
    }

    public static class BackendError extends RuntimeException {
        public final int code;

        public BackendError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static BackendServer running;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JsonObject> data = new HashMap<>();
    /** Every request that reached the server, by path (without the leading "/"). */
    public final Map<String, List<JsonObject>> received = new HashMap<>();

    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        // Statistics are only kept (see received).
        route("Statistics/Send", params -> JsonNull.INSTANCE);
        ConfigRoutes.register(this);
        WithdrawRoutes.register(this);
        AdRoutes.register(this);
        AnswerRoutes.register(this);
    }

    /** The running server of this process, started on that port the first time. */
    public static synchronized BackendServer start(int port) throws IOException {
        if (running == null) {
            running = new BackendServer(port);
            running.http.start();
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }

    /** Forgets what it got and what it changed, and reads its data files again. */
    public synchronized void reset() {
        received.clear();
        data.clear();
    }

    public synchronized void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The data file stubs/server/data/NAME.json, as now changed by the requests. */
    public synchronized JsonObject data(String name) {
        return data.computeIfAbsent(name, key -> {
            Path file = Paths.get("stubs/server/data", key + ".json");
            try (Reader reader = Files.newBufferedReader(file)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("no data file " + file, e);
            }
        });
    }

    public synchronized List<JsonObject> received(String path) {
        return received.computeIfAbsent(path, key -> new ArrayList<>());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject params = readParams(exchange);
        JsonObject answer = new JsonObject();
        synchronized (this) {
            received(path).add(params);
            Route route = routes.get(path);
            try {
                if (route == null) {
                    throw new BackendError(404, "no such path: " + path);
                }
                JsonElement result = route.answer(params);
                answer.addProperty("code", 0);
                answer.addProperty("msg", "");
                answer.add("data", result);
            } catch (BackendError e) {
                answer.addProperty("code", e.code);
                answer.addProperty("msg", e.getMessage());
            }
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject readParams(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int at = pair.indexOf('=');
                String key = URLDecoder.decode(at < 0 ? pair : pair.substring(0, at), "UTF-8");
                params.addProperty(key, at < 0 ? "" : URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
            }
        }
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                JsonParser.parseString(body).getAsJsonObject().entrySet()
                        .forEach(entry -> params.add(entry.getKey(), entry.getValue()));
            }
        }
        return params;
    }
}
