/*
 * Adds headers to every outgoing request before it is sent: the stored cookie, a freshly built JWT
 * as "token" and the app key as "appkey".
 */
package com.garralin.cloudlib.manager.net.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.garralin.cloudlib.bean.Common;
import com.garralin.cloudlib.manager.SharedPrefrencesUtil;
import com.garralin.cloudlib.util.JwtUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/*
 * 为每一次http请求 增加cookie
 * */
public class AddCookiesInterceptor implements Interceptor {
    private Context mContext;

    public AddCookiesInterceptor(Context context) {
        super();
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request.Builder builder = chain.request().newBuilder();
        // The default is an empty string, so when no cookie is stored the Cookie header is
        // skipped.
        String cookie = (String) SharedPrefrencesUtil.getData(mContext, "cookie", "cookie_key",
                "");
        if (!"".equalsIgnoreCase(cookie)) {
            builder.addHeader("Cookie", cookie);
        }

        // The token is built from the current time on each request, so every call gets a new token
        // rather than a cached one.
        String jwt = JwtUtils.createJWT("1", Common.APPKEY, Common.APPSECRET, System.currentTimeMillis());

        if (!TextUtils.isEmpty(jwt)) {
            builder.addHeader("token", jwt);
        }
        if (!TextUtils.isEmpty(Common.APPKEY)) {
            builder.addHeader("appkey", Common.APPKEY);
        }
        return chain.proceed(builder.build());

    }
}
