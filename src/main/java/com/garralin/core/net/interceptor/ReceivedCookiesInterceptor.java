package com.garralin.core.net.interceptor;

import android.content.Context;

import com.garralin.core.util.SharedPrefrencesUtil;

import java.io.IOException;
import java.util.List;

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
        if (!setCookies.isEmpty()) {
            StringBuilder cookies = new StringBuilder();
            for (String header : setCookies) {
                if (cookies.length() > 0) {
                    cookies.append("; ");
                }
                cookies.append(header.split(";")[0].trim());
            }
            SharedPrefrencesUtil.saveData(mContext, "cookie", "cookie_key", cookies.toString());
        }
        return response;
    }
}
