// Stand-in for the AMap Search SDK's link to the AMap web search service (the SDK and its servers
// can't be had): one GET to the service, whose host is the setting backend.url, answered on the
// main thread.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AMapWeb {
    /** The SDK's result code for a good answer. */
    public static final int OK = 1000;

    public interface Answer {
        void onAnswer(JSONObject reply, int rCode);
    }

    private AMapWeb() {
    }

    public static Map<String, String> params(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        return map;
    }

    /** Blocking call; throws AMapException when the service can't be reached or refuses. */
    public static JSONObject get(String path, Map<String, String> params) throws AMapException {
        try {
            StringBuilder url = new StringBuilder(System.getProperty("backend.url", "https://restapi.amap.com/")).append(path).append('?');
            for (Map.Entry<String, String> e : params.entrySet()) {
                url.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                JSONObject reply = new JSONObject(out.toString("UTF-8"));
                if (!"1".equals(reply.optString("status"))) throw new AMapException(reply.optString("info"));
                return reply;
            } finally {
                connection.disconnect();
            }
        } catch (AMapException e) {
            throw e;
        } catch (Exception e) {
            throw new AMapException(e.toString());
        }
    }

    /** The call on a worker thread, its answer (or null and the error code) on the main thread. */
    public static void async(String path, Map<String, String> params, Answer answer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                JSONObject reply = get(path, params);
                main.post(() -> answer.onAnswer(reply, OK));
            } catch (AMapException e) {
                main.post(() -> answer.onAnswer(null, e.getErrorCode()));
            }
        }, "amap-search").start();
    }

    /** "lon,lat" as a point, or null. */
    public static LatLonPoint point(String location) {
        String[] parts = location == null ? new String[0] : location.split(",");
        if (parts.length != 2) return null;
        return new LatLonPoint(Double.parseDouble(parts[1]), Double.parseDouble(parts[0]));
    }
}
