/*
 * Builds one shared OkHttpClient and keeps a Retrofit instance for each base URL on top of it, all
 * inside a singleton that is created on first use. initContext must run before the first
 * getInstance, because the constructor reads the manifest meta-data and passes the Context to the
 * interceptors. Calling initContext again later does not change the client that was already built.
 * Every Retrofit made here shares that one client, so the timeouts, cookie headers and debug
 * logging apply to all of them. Each uses RxJava 2 call adapters and Gson conversion.
 */
package com.garralin.configtasklib.net;

import android.content.Context;
import android.content.pm.PackageManager;

import com.garralin.configtasklib.config.down.DownLoadManager;
import com.garralin.configtasklib.net.interceptor.AddCookiesInterceptor;
import com.garralin.configtasklib.net.interceptor.OkHttpLoggingInterceptor;
import com.garralin.configtasklib.net.interceptor.ReceivedCookiesInterceptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetManager {

    /**
     * The connect timeout is this value in seconds. Read and write timeouts are twice it in
     * minutes, so 10 gives 10 s and 20 min.
     */
    private static final int READE_TIME = 10;
    private String configBaseUrl = null;

    private static volatile NetManager instance;
    /**
     * Keyed by the exact base URL string. The constructor and getRetrofit(String) fill it.
     */
    private Map<String, Retrofit> urlRetrofit = null;
    /**
     * Set only by initContext. The constructor reads it and getInstance checks it.
     */
    private static Context mContext;

    private OkHttpClient okHttpClient = null;

    private NetManager() {
        urlRetrofit = new HashMap<>();
        try {
            // The default base URL is the manifest meta-data value CONFIGBASEURL. It is read once,
            // when the singleton is built; the backend.url setting points it elsewhere.
            configBaseUrl = System.getProperty("backend.url", mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("CONFIGBASEURL"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //创建一个OkHttpClient并设置超时时间
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(READE_TIME, TimeUnit.SECONDS)
                .readTimeout(READE_TIME * 2, TimeUnit.MINUTES)
                .writeTimeout(READE_TIME * 2, TimeUnit.MINUTES)
                .addInterceptor(new ReceivedCookiesInterceptor(mContext))
                .addInterceptor(new AddCookiesInterceptor(mContext))
                .addInterceptor(new OkHttpLoggingInterceptor(mContext))
                .build();

        //创建retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(configBaseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        urlRetrofit.put(configBaseUrl, retrofit);
    }


    public static void initContext(Context context) {
        mContext = context;
    }

    public static NetManager getInstance() {
        if (mContext == null)
            throw new IllegalArgumentException("NetManager 未初始化环境!");
        if (instance == null) {
            synchronized (NetManager.class) {
                if (instance == null) {
                    instance = new NetManager();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit(String baseUrl) {
        Retrofit config = null;
        for (String s : urlRetrofit.keySet()) {
            if (s.equals(baseUrl)) {
                config = urlRetrofit.get(s);
            }
        }
        if (null == config) {
            config = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // Stored so that later calls with the same string reuse this instance.
            urlRetrofit.put(baseUrl, config);
        }
        return config;
    }

    public Retrofit getRetrofit() {
        // Returns the instance the constructor built for the default base URL.
        return urlRetrofit.get(configBaseUrl);
    }

}
