/*
 * Adds the stored session cookie as a Cookie header to each outgoing request before passing it
 * down the chain. The value comes from SharedPrefrencesUtil under the "cookie" store and the
 * "cookie_key" key, with an empty string as the default.
 */
package com.garralin.core.net.interceptor;

import android.content.Context;

import com.garralin.core.util.SharedPrefrencesUtil;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddCookiesInterceptor implements Interceptor {
    private Context mContext;
    public AddCookiesInterceptor(Context context){
        this.mContext = context;
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request.Builder builder = chain.request().newBuilder();
        HashSet<String> preferences = new HashSet<>();
        for(String cookie: preferences){
            builder.addHeader("Cookie", cookie);
        }

        String cookiepush = (String) SharedPrefrencesUtil.getData(mContext, "cookie", "cookie_key", "");
        // An empty stored value adds no header and leaves the request as it was.
        if(!"".equalsIgnoreCase(cookiepush)){
            builder.addHeader("Cookie", cookiepush);
        }
        return chain.proceed(builder.build());
    }
}
