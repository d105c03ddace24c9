/*
 * Adds a stored cookie value as a Cookie header to each outgoing request before passing the
 * request down the chain.
 */
package com.garralin.configtasklib.net.interceptor;

import android.content.Context;

import com.garralin.configtasklib.util.SharedPrefrencesUtil;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddCookiesInterceptor implements Interceptor {
    private Context mContext;

    public AddCookiesInterceptor(Context mContext){
        this.mContext = mContext;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request.Builder builder = chain.request().newBuilder();
        HashSet<String> preferences = new HashSet<>();
        for (String cookie : preferences) {
            builder.addHeader("Cookie", cookie);
        }

        // Read on every request, so a newly stored value applies to the next call without
        // rebuilding the client.
        String cookie = (String)SharedPrefrencesUtil.getData(mContext,"cookie","cookie_key","");
        // An empty stored value adds no header, and that includes the empty default when nothing
        // is stored.
        if(!"".equalsIgnoreCase(cookie)){
            builder.addHeader("Cookie", cookie);
        }

        return chain.proceed(builder.build());
    }
}
