/*
 * Singleton that lazily builds and caches two Retrofit instances on the current base URL. create()
 * uses a client carrying the cookie and logging interceptors; createNewRetrofit() uses a bare
 * client. initContext must run before getManager. setNewBaseUrl drops both caches so the next
 * create call rebuilds them on the new URL, and every method touching the caches is synchronized
 * on the manager.
 */
package com.garralin.cloudlib.manager;

import android.content.Context;

import com.garralin.cloudlib.manager.net.interceptor.AddCookiesInterceptor;
import com.garralin.cloudlib.manager.net.interceptor.OkHttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit of the cloud module. create() goes to the cloud server with the cookie, token and
 * appkey headers; createNewRetrofit() is for full download URLs (@Url) and adds no headers.
 * The base URL is the one set by CloudManager.setBaseUrl, else the backend.url setting.
 */
public class RetrofitManager {
    private static final int TIME_OUT = 10;
    private static Context mContext;
    private static RetrofitManager manager;

    private String baseUrl = System.getProperty("backend.url", "http://localhost") + "/";
    private Retrofit retrofit;
    private Retrofit downloadRetrofit;

    private RetrofitManager() {
    }

    public static void initContext(Context context) {
        mContext = context;
    }

    public static synchronized RetrofitManager getManager() {
        if (mContext == null) {
            // Thrown when initContext has not run, since the interceptors built in create() take
            // the context.
            throw new IllegalArgumentException("RetrofitManager 未初始化环境!");
        }
        if (manager == null) {
            manager = new RetrofitManager();
        }
        return manager;
    }

    public synchronized void setNewBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        retrofit = null;
        downloadRetrofit = null;
    }

    public synchronized <T> T create(Class<T> service) {
        if (retrofit == null) {
            // Allows 10 seconds to connect but 20 minutes (TIME_OUT * 2, in minutes) to read or
            // write.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT * 2, TimeUnit.MINUTES)
                    .writeTimeout(TIME_OUT * 2, TimeUnit.MINUTES)
                    .addInterceptor(new AddCookiesInterceptor(mContext))
                    .addInterceptor(new OkHttpLoggingInterceptor(mContext))
                    .build();
            retrofit = build(client);
        }
        return retrofit.create(service);
    }

    public synchronized <T> T createNewRetrofit(Class<T> service) {
        if (downloadRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT * 2, TimeUnit.MINUTES)
                    .build();
            downloadRetrofit = build(client);
        }
        return downloadRetrofit.create(service);
    }

    private Retrofit build(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
