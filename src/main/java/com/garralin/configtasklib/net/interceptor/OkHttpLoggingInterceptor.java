/*
 * Lets the call finish first and logs afterwards, then returns the same response. If the call
 * throws an IOException, it is thrown before anything is logged.
 */
package com.garralin.configtasklib.net.interceptor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * In debuggable builds, logs the request body, URL and response body at error level under the tag "test".
 */
public class OkHttpLoggingInterceptor implements Interceptor {

    private Context mContext;

    public OkHttpLoggingInterceptor(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

    Request request = chain.request();
    Response response = chain.proceed(request);
    // When the FLAG_DEBUGGABLE bit is clear, the response is returned without reading either body.
    if ((mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
        return response;
    }


    RequestBody requestBody1 = request.body();
    Buffer buffer = null;
    String params = "";
    MediaType contentType = null != requestBody1 ? requestBody1.contentType() : null;
    // Multipart bodies, such as file uploads, are skipped. A body with no content type is still
    // read.
    if(null != requestBody1 && (null == contentType || !"multipart".equalsIgnoreCase(contentType.type()))){
        buffer = new Buffer();
        // Writes the body a second time, into memory, so it can be read back as a UTF-8 string.
        requestBody1.writeTo(buffer);
        params = buffer.readUtf8();
    }

    // peekBody copies at most 1048576 bytes without consuming the real body, so the caller can
    // still read it. Longer responses are cut off in the log.
    ResponseBody body = response.peekBody(1024*1024);

    if(!TextUtils.isEmpty(params)){
        Log.e("test","params:"+params);
    }

    Log.e("test","url:"+request.url());
    Log.e("test","response:"+body.string());

    return response;
    }
}
