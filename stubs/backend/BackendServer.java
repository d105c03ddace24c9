/*
 * Stand-in for the app's backend, which can't be had: the update / app-server lookup host
 * (SplashPresenter), the regional app server behind CommonArgs.BASEURL and the IM account check.
 * One small HTTP server on 127.0.0.1 with its state in memory (Store, seeded from seed.json);
 * the app reaches it through the system property backend.url. Endpoints are in Routes.
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One endpoint: reads the request, returns the JSON body. */
    interface Handler {
        JsonObject handle(Request request);
    }

    /** A file endpoint: answers with the bytes of the file a path names, or null (404). */
    interface FileHandler {
        byte[] handle(Request request);
    }

    /** A parsed request: query and form fields in one map, the cookies sent, cookies to set. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> cookies = new HashMap<>();
        final List<String> setCookies = new ArrayList<>();
        /** The raw body and its Content-Type (JSON and multipart posts). */
        byte[] body = new byte[0];
        String contentType = "";

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final TaskStore taskStore;
    private final Map<String, Handler> routes = new HashMap<>();
    /** File downloads by path prefix, e.g. "/files/taskdb/". */
    private final Map<String, FileHandler> files = new HashMap<>();

    private BackendServer(int port) throws IOException {
        store = Store.load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        new Routes(this, store).register(routes);
        new PlaceRoutes().register(routes);
        new CloudRoutes(this, store).register(routes, files);
        StorageRoutes storage = new StorageRoutes(store);
        storage.register(this);
        new MainRoutes(this, store, storage).register(routes);
        new AccountRoutes(store).register(routes);
        ContactsRoutes contacts = new ContactsRoutes(store);
        contacts.register(routes, files);
        new ChatRoutes(this, contacts).register(routes, files);
        taskStore = TaskStore.load();
        new TaskRoutes(this, store, taskStore).register(routes, files);
        new DetailRoutes(this, store, taskStore, storage).register(routes, files);
        new PlotRoutes(store, taskStore).register(routes);
        new PatrolRoutes(this, store).register(routes, files);
        new ReportRoutes(this, store, storage).register(routes);
        new WorkRoutes(store, storage).register(routes, files);
        rawContext("/", this::dispatch);
        server.setExecutor(executor);
    }

    /** Serves a path prefix with a handler of its own (files, stored objects), beside the JSON routes. */
    void rawContext(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        // No keep-alive: a client must not reuse a connection to a server that a test has stopped.
        server.createContext(prefix, exchange -> {
            exchange.getResponseHeaders().set("Connection", "close");
            handler.handle(exchange);
        });
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    /** Base URL with the trailing slash, e.g. http://127.0.0.1:8089/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public TaskStore tasks() {
        return taskStore;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(backend.url());
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        Request request = new Request(exchange.getRequestMethod(), path);
        parseParams(exchange.getRequestURI().getRawQuery(), request.params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        request.body = body;
        request.contentType = contentType == null ? "" : contentType;
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseParams(new String(body, StandardCharsets.UTF_8), request.params);
        }
        List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String pair : header.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        request.cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                    }
                }
            }
        }

        for (Map.Entry<String, FileHandler> file : files.entrySet()) {
            if (path.startsWith(file.getKey())) {
                byte[] bytes = file.getValue().handle(request);
                exchange.getResponseHeaders().set("Content-Type", path.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream");
                exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    if (bytes != null) os.write(bytes);
                }
                return;
            }
        }

        int code = 200;
        JsonObject reply;
        Handler handler = routes.get(request.method + " " + path);
        if (handler != null) {
            try {
                reply = handler.handle(request);
            } catch (RuntimeException e) {
                code = 500;
                reply = Routes.error("服务器错误：" + e);
            }
        } else {
            code = routes.containsKey("GET " + path) || routes.containsKey("POST " + path) ? 405 : 404;
            reply = Routes.error("no such endpoint: " + request.method + " " + path);
        }
        for (String cookie : request.setCookies) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie);
        }
        // JsonElement.toString keeps null members ("data": null), which the app reads as "null".
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseParams(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
