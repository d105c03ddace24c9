/*
 * After the request proceeds, reads every Set-Cookie header of the response and merges the
 * name=value parts into the cookie string already saved. Entries are keyed by cookie name, so a
 * newer value replaces an older one, and the result is written back. The response is returned
 * untouched; nothing is saved without a context or without Set-Cookie headers.
 */
package com.garralin.configtasklib.net.interceptor;

import android.content.Context;

import com.garralin.configtasklib.util.SharedPrefrencesUtil;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Merges the cookies a response sets (name=value pairs, joined with "; ") into preference file
 * "cookie" under key "cookie_key", where AddCookiesInterceptor reads them back.
 */
public class ReceivedCookiesInterceptor implements Interceptor {
    private Context mContext;

    public ReceivedCookiesInterceptor(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> setCookies = response.headers("Set-Cookie");
        if (!setCookies.isEmpty() && mContext != null) {
            Map<String, String> merged = new LinkedHashMap<>();
            String saved = (String) SharedPrefrencesUtil.getData(mContext, "cookie", "cookie_key", "");
            // An empty saved string splits into one empty piece, which putCookie skips.
            for (String pair : saved.split(";")) {
                putCookie(merged, pair);
            }
            for (String header : setCookies) {
                // Only the part before the first ';' is kept, dropping attributes such as Path or
                // Expires. Example: saved "a=1; b=2" and header "b=3; Path=/" give "a=1; b=3", b
                // keeping its place in the LinkedHashMap.
                putCookie(merged, header.split(";", 2)[0]);
            }
            StringBuilder sb = new StringBuilder();
            for (String pair : merged.values()) {
                if (sb.length() > 0) {
                    sb.append("; ");
                }
                sb.append(pair);
            }
            if (sb.length() > 0) {
                SharedPrefrencesUtil.saveData(mContext, "cookie", "cookie_key", sb.toString());
            }
        }
        return response;
    }

    private static void putCookie(Map<String, String> cookies, String pair) {
        String cookie = pair.trim();
        if (!cookie.isEmpty()) {
            int eq = cookie.indexOf('=');
            // A piece without '=' is keyed by its whole text.
            cookies.put(eq >= 0 ? cookie.substring(0, eq).trim() : cookie, cookie);
        }
    }
}
