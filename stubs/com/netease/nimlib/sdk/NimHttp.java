/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/** The IM stand-in's calls to its server, the backend stand-in at backend.url (form posts, JSON replies). */
public final class NimHttp {
    public static String base() {
        String base = System.getProperty("backend.url");
        if (base == null || base.isEmpty()) throw new IllegalStateException("backend.url is not set");
        return base.endsWith("/") ? base : base + "/";
    }

    public static JSONObject post(String path, Map<String, String> form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(base() + path).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        int http = conn.getResponseCode();
        InputStream in = http < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (in != null) {
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) != -1) buf.write(b, 0, n);
            in.close();
        }
        conn.disconnect();
        if (http != 200) return new JSONObject().put("code", http);
        return new JSONObject(buf.toString("UTF-8"));
    }
}
