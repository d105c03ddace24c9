/*
 * Logs the request body, URL and response body of each HTTP call, but only when the app is built
 * debuggable; otherwise the response passes through unchanged.
 */
package com.garralin.cloudlib.manager.net.interceptor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

// 拦截器
public class OkHttpLoggingInterceptor implements Interceptor {
    private Context mContext;

    public OkHttpLoggingInterceptor(Context context) {
        super();
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 这个chain里面包含了request和response，所以你要什么都可以从这里拿
        Response response = chain.proceed(request);
        if ((mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return response;
        }
        String params = "";

        RequestBody requestBody = request.body();
        if (requestBody != null) {
            // The body is copied into an in-memory buffer so it can be read as UTF-8 text; the
            // request has already gone out.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            params = buffer.readUtf8();
        }
        // peekBody copies at most 1 MiB and leaves the original body unread, so the returned
        // response can still be consumed downstream; longer bodies are logged truncated.
        ResponseBody responseBody = response.peekBody(1024 * 1024);
        if (!TextUtils.isEmpty(params)) {
            Log.e("test", "params:" + params);
        }
        Log.e("test", "url:" + request.url());
        Log.e("test", "response:" + responseBody.string());
        return response;
    }
}
