/*
 * Passes each request on unchanged, then merges the name=value part of every Set-Cookie header of
 * the response into the cookie string saved in file "cookie" under "cookie_key", so that later
 * requests can send it back.
 */
package com.garralin.core.net.interceptor;

import android.content.Context;

import com.garralin.core.util.SharedPrefrencesUtil;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the session: the name=value part of each Set-Cookie of a response is saved in file
 * "cookie" under "cookie_key", where AddCookiesInterceptor reads it for the next requests.
 */
public class ReceivedCookiesInterceptor implements Interceptor {
    private Context mContext;

    public ReceivedCookiesInterceptor(Context context) {
        this.mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> setCookies = response.headers("Set-Cookie");
        // A response without Set-Cookie leaves the saved string untouched.
        if (!setCookies.isEmpty()) {
            // Keyed by cookie name in insertion order, with the saved cookies put in first, so a
            // new cookie of the same name replaces the old value and keeps its place; e.g. saved
            // "a=1; b=2" plus Set-Cookie "a=3; Path=/" gives "a=3; b=2".
            Map<String, String> merged = new LinkedHashMap<>();
            String saved = mContext.getSharedPreferences("cookie", Context.MODE_PRIVATE)
                    .getString("cookie_key", "");
            for (String pair : saved.split(";")) {
                putCookie(merged, pair);
            }
            for (String header : setCookies) {
                // Only the part before the first ';' is kept, which drops attributes such as Path
                // or Expires.
                putCookie(merged, header.split(";")[0]);
            }
            StringBuilder cookies = new StringBuilder();
            for (String cookie : merged.values()) {
                if (cookies.length() > 0) {
                    cookies.append("; ");
                }
                cookies.append(cookie);
            }
            SharedPrefrencesUtil.saveData(mContext, "cookie", "cookie_key", cookies.toString());
        }
        return response;
    }

    private static void putCookie(Map<String, String> cookies, String pair) {
        String cookie = pair.trim();
        if (!cookie.isEmpty()) {
            int eq = cookie.indexOf('=');
            // A piece without '=' is keyed by its whole text; empty pieces, such as the one from
            // splitting an empty saved string, are skipped.
            cookies.put(eq >= 0 ? cookie.substring(0, eq).trim() : cookie, cookie);
        }
    }
}
