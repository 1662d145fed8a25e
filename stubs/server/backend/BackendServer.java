/*
 * Stand-in for the app's backend (the real one is not available): a JDK HTTP server on
 * 127.0.0.1:15081 that answers the paths unnamed.ApiService declares under /prod-api/, from data
 * kept in memory and seeded from stubs/server/seed.json. It also serves the seed's images and
 * uploaded avatars under /prod-api/ and the update download /app/app.apk from stubs/server/files,
 * and on port 8082 the web pages there (/app/protocol.html, /app/privacy_policy.html, /loan.html).
 * Captcha answers and SMS codes are printed to stdout, in place of an SMS gateway.
 * Start: main(), or start() from tests (a second call does nothing). The data folder is
 * stubs/server relative to the working directory, or -Dbackend.dir.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

public class BackendServer {
    public static final int PORT = 15081;
    public static final int PAGES_PORT = 8082;
    private static final String PREFIX = "/prod-api/";

    private static HttpServer server;
    private static Routes routes;
    private static Path files;

    public static void main(String[] args) {
        start();
        System.out.println("[backend] listening on http://127.0.0.1:" + PORT + PREFIX);
    }

    public static synchronized void start() {
        // Robolectric loads this class once per test configuration; the first copy in the JVM serves for all.
        if (server != null || System.getProperty("backend.started") != null) {
            return;
        }
        try {
            Path dir = Paths.get(System.getProperty("backend.dir", "stubs/server")).toAbsolutePath();
            JsonObject seed = JsonParser.parseString(Files.readString(dir.resolve("seed.json"))).getAsJsonObject();
            routes = new Routes(seed);
            files = dir.resolve("files").normalize();
            server = serve(PORT);
            serve(PAGES_PORT);
            System.setProperty("backend.started", "true");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static HttpServer serve(int port) throws IOException, InterruptedException {
        HttpServer created = null;
        for (int waited = 0; created == null; waited++) {
            try {
                created = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (BindException busy) {
                // Another run on this machine holds the port: wait (up to 30 minutes) until it ends.
                if (waited == 1800) {
                    throw busy;
                }
                Thread.sleep(1000);
            }
        }
        created.createContext("/", BackendServer::handle);
        created.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        created.start();
        return created;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            String method = exchange.getRequestMethod();
            String requested = path;
            if (path.startsWith(PREFIX)) {
                Request request = new Request(method, trimSlashes(path.substring(PREFIX.length())),
                        exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders().getFirst("Content-Type"),
                        exchange.getRequestHeaders().getFirst("Authorization"),
                        exchange.getRequestBody().readAllBytes());
                JsonObject answer = routes.dispatch(request);
                if (answer != null) {
                    System.out.println("[backend] " + method + " " + path + " -> " + answer.get("code"));
                    send(exchange, HttpURLConnection.HTTP_OK, "application/json;charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                path = path.substring(PREFIX.length() - 1);
            }
            if ("GET".equals(method) && serveFile(exchange, path)) {
                return;
            }
            System.out.println("[backend] " + method + " " + requested + " -> 404");
            send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "application/json;charset=utf-8",
                    Routes.answer(404, "请求地址不存在: " + requested).toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, HttpURLConnection.HTTP_INTERNAL_ERROR, "application/json;charset=utf-8",
                    Routes.answer(500, "服务器错误: " + e).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Serves an uploaded file or a file under stubs/server/files; path starts with "/". */
    private static boolean serveFile(HttpExchange exchange, String path) throws IOException {
        byte[] bytes = routes.upload(path);
        if (bytes == null) {
            Path file = files.resolve(trimSlashes(path)).normalize();
            if (!file.startsWith(files) || !Files.isRegularFile(file)) {
                return false;
            }
            bytes = Files.readAllBytes(file);
        }
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html;charset=utf-8"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(exchange, HttpURLConnection.HTTP_OK, type, bytes);
        return true;
    }

    /** For tests: the running server's data and handlers. */
    public static Routes routes() {
        return routes;
    }

    private static String trimSlashes(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
