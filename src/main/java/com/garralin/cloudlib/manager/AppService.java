/*
 * Retrofit definitions of the cloud-query catalogue calls, each returning an RxJava Observable
 * that sends its request when subscribed.
 */
package com.garralin.cloudlib.manager;

import com.garralin.cloudlib.bean.CloudNodeResult;
import com.garralin.cloudlib.bean.CloudQueryItem;
import com.garralin.cloudlib.bean.jsonbean.AppServiceBean;
import com.garralin.cloudlib.manager.net.HttpResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AppService {
    /**
     * Same endpoint as the next method, but typed; CloudManager uses the raw JsonObject variant
     * and unpacks it itself.
     */
    @GET("cloudQuery/app/getCloudQueryItemByAppKey")
    Observable<List<CloudQueryItem>> getCloudQueryItemByAppKey(@Query("appkey") String appkey, @Query("nodeid") String nodeid);

    @GET("cloudQuery/app/getCloudQueryItemByAppKey")
    Observable<JsonObject> getCloudQueryItemByAppKeyJsonObject(@Query("appkey") String appkey, @Query("nodeid") String nodeid);

    /**
     * The query string in the path fixes analyzeType to 0. The overload below lets the caller
     * choose it, and CloudManager calls that with 0, then 1.
     */
    @GET("cloudQuery/queryMyCloudItem.json?displaySet=8&analyzeType=0")
    Observable<JsonObject> getCloudQueryItems();

    @GET("cloudQuery/queryMyCloudItem.json?displaySet=8")
    Observable<JsonObject> getCloudQueryItems(@Query("analyzeType") int analyzeType);

    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path in the
     * base URL, unlike the relative paths above.
     */
    @GET("/cloudQuery/queryMyCloudItem.json")
    Observable<JsonObject> getQueryItems(@Query("analyzeType") String analyzeType);

    @GET("/cloudQuery/node/listByAppkey")
    Observable<HttpResponse<List<CloudNodeResult>>> listByAppkey(@Query("appkey") String appkey);

    @GET("/t/appconfig/findByRegionAndProId")
    Observable<HttpResponse<AppServiceBean>> getAppServerUrl(@QueryMap Map<String, String> paramsMap);

}
