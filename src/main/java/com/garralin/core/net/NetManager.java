package com.garralin.core.net;

import android.content.Context;

import com.garralin.core.BaseInit;
import com.garralin.core.net.interceptor.AddCookiesInterceptor;
import com.garralin.core.net.interceptor.OkHttpLoggingInterceptor;
import com.garralin.core.net.interceptor.ReceivedCookiesInterceptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide holder of one OkHttpClient (session cookies, logging) and one Retrofit per base
 * URL. The context comes from initContext, or else from the application (BaseInit).
 */
public class NetManager {
    private static final int READE_TIME = 10;

    private static NetManager instance;
    private static Context mContext;
    private final Map<String, Retrofit> urlRetrofit = new HashMap<>();
    private final OkHttpClient okHttpClient;

    private NetManager(Context context) {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(READE_TIME, TimeUnit.SECONDS)
                .readTimeout(READE_TIME * 2, TimeUnit.MINUTES)
                .writeTimeout(READE_TIME * 2, TimeUnit.MINUTES)
                .addInterceptor(new ReceivedCookiesInterceptor(context))
                .addInterceptor(new AddCookiesInterceptor(context))
                .addInterceptor(new OkHttpLoggingInterceptor(context))
                .build();
    }

    public static void initContext(Context context) {
        mContext = context.getApplicationContext();
    }

    public static NetManager getInstance() {
        if (instance == null) {
            synchronized (NetManager.class) {
                if (instance == null) {
                    Context context = mContext != null ? mContext : BaseInit.context;
                    if (context == null)
                        throw new IllegalArgumentException("NetManager 未初始化环境!");
                    instance = new NetManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Cached per exact base URL; every Retrofit shares the one client.
     */
    public synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = urlRetrofit.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    // Call.enqueue answers on the main thread, as Retrofit does on Android (it tells
                    // Android by the VM name, which a JVM host such as Robolectric doesn't carry)
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            urlRetrofit.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
