package com.garralin.configtasklib.net.interceptor;

import android.content.Context;

import com.garralin.configtasklib.util.SharedPrefrencesUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Saves the cookies a response sets (name=value pairs, joined with "; ") to preference file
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
            StringBuilder sb = new StringBuilder();
            for (String header : setCookies) {
                String pair = header.split(";", 2)[0].trim();
                if (pair.isEmpty()) {
                    continue;
                }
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
}
