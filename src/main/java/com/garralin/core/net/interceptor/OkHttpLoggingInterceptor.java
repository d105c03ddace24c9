/*
 * Logs each call's request body, URL and response body at error level under the tag "test", but
 * only when the app is debuggable.
 */
package com.garralin.core.net.interceptor;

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

public class OkHttpLoggingInterceptor implements Interceptor {
    private Context mContext;
    public OkHttpLoggingInterceptor(Context context){
        this.mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request runs before the debug check, so in release builds this interceptor only
        // tests the flag.
        Response response = chain.proceed(request);
        if ((mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return response;
        }
        RequestBody requestBody = request.body();
        String body = null;
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            // Writes the whole body into an in-memory buffer and decodes it as UTF-8, so file or
            // binary bodies are read in full a second time.
            requestBody.writeTo(buffer);
            body = buffer.readUtf8();
        }
        body = body != null ? body : "";
        // peekBody copies up to 1 MiB without consuming the response, so callers can still read
        // the full body; anything longer is logged cut off.
        ResponseBody responseBody = response.peekBody(1024 * 1024);
        if(!TextUtils.isEmpty(body)){
            Log.e("test","params:" + body);
        }
        Log.e("test","url:" + request.url());
        Log.e("test","response:" + responseBody.string());
        return response;
    }
}
