/*
 * Stand-in for the field-support backend that the app calls (the real one cannot be had here):
 * a small HTTP server on 127.0.0.1 serving the endpoints of RetrofitService. A request is matched
 * by the last segment of its path, whatever prefix (base URL path) comes before it. Answers are
 * JSON envelopes {token, message, statusCode, resultClass, errors}, with HTTP 200 and the outcome
 * in statusCode. Calls made after login need "Authorization: Bearer <token from tokenRequest>".
 * The seed file is read from the system property backend.seed (default stubs/server/seed.json).
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.CountDownLatch;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;

    private BackendServer(HttpServer http, ExecutorService pool, Backend backend) {
        this.http = http; this.pool = pool; this.backend = backend;
    }

    /** Starts the stand-in on 127.0.0.1 at port (0: a free one), with its state loaded from the seed file. */
    public static BackendServer start(int port) throws IOException {
        Path seed = Path.of(System.getProperty("backend.seed", "stubs/server/seed.json"));
        Backend backend = new Backend(Files.readString(seed, StandardCharsets.UTF_8));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        BackendServer server = new BackendServer(http, pool, backend);
        http.createContext("/", server::serve);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        int http = 200;
        Map<String, Object> answer;
        try {
            String path = ex.getRequestURI().getPath();
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            String method = ex.getRequestMethod();
            boolean post = Backend.POSTS.contains(endpoint), get = Backend.GETS.contains(endpoint);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
            if (!post && !get) {
                http = 404;
                answer = Backend.fail(404, "Unknown endpoint: " + endpoint);
            } else if (!method.equals(post ? "POST" : "GET")) {
                http = 405;
                answer = Backend.fail(405, endpoint + " takes " + (post ? "POST" : "GET") + ".");
            } else if (!Backend.isOpen(endpoint) && !backend.knownToken(token)) {
                answer = Backend.fail(401, "Unauthorized: missing or unknown bearer token.");
            } else {
                Backend.Req req;
                if (post) {
                    String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    JsonElement body = text.isBlank() ? null : GSON.fromJson(text, JsonElement.class);
                    if (body != null && !body.isJsonObject()) throw new IllegalArgumentException("not a JSON object");
                    req = new Backend.Req(body == null ? null : body.getAsJsonObject(), null);
                } else {
                    req = new Backend.Req(null, query(ex.getRequestURI().getRawQuery()));
                }
                answer = backend.handle(endpoint, req, token);
            }
        } catch (JsonParseException | IllegalArgumentException e) {
            http = 400;
            answer = Backend.fail(400, "Malformed request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            http = 500;
            answer = Backend.fail(500, "Internal error of the stand-in: " + e);
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Runs the stand-in on the port given (or a free one) until the process is stopped. */
    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("backend: http://127.0.0.1:" + server.port());
        System.out.flush();
        new CountDownLatch(1).await();
    }
}
