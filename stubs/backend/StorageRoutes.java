/*
 * Stand-in for the object storage the app uploads media to (Huawei OBS / Aliyun OSS), which can't
 * be had: objects PUT (or POSTed) to /<bucket>/<key> are kept in memory and served back by GET.
 * The storage token the backend hands out (sts/applyOSSWritePermission.action) names this server
 * as the endpoint.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class StorageRoutes {
    private final String bucket;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();

    StorageRoutes(Store store) {
        this.bucket = store.oss().bucket;
    }

    void register(BackendServer server) {
        server.rawContext("/" + bucket + "/", this::handle);
    }

    /** The object stored under key (e.g. media/1001/...), or null. */
    byte[] object(String key) {
        return objects.get(key);
    }

    /** A URL for a stored key, signed the way the app expects of fetchable media ("?" query). */
    String signedUrl(String base, String key) {
        return base + bucket + "/" + key + "?Expires=" + (System.currentTimeMillis() / 1000 + 3600);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(bucket.length() + 2);
        String method = exchange.getRequestMethod();
        byte[] out = new byte[0];
        int code = 200;
        if ("PUT".equals(method) || "POST".equals(method)) {
            objects.put(key, readAll(exchange.getRequestBody()));
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            types.put(key, type == null ? "application/octet-stream" : type);
            exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(objects.get(key))) + "\"");
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            byte[] data = objects.get(key);
            if (data == null) {
                code = 404;
            } else {
                out = data;
                exchange.getResponseHeaders().set("Content-Type", types.get(key));
            }
        } else {
            code = 405;
        }
        exchange.sendResponseHeaders(code, out.length == 0 || "HEAD".equals(method) ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (!"HEAD".equals(method)) os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
