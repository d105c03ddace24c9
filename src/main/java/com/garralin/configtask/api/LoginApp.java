/*
 * Declares Retrofit endpoints, each returning an RxJava Observable, for looking up an app server
 * setting by region and product id, for logging in, and for fetching cloud-query items by app key
 * and node id. The login action is reachable in several shapes: a GET with a query map, form POSTs
 * with a field map or named fields, and a form POST to a URL the caller passes in.
 */
package com.garralin.configtask.api;

import com.garralin.configtasklib.net.HttpResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface LoginApp {

    @GET("/t/appconfig/findByRegionAndProId")
    Observable<JsonObject> getAppServer(@Query("region") String region, @Query("proId") String proId);

    @GET("/security/loginMobile.action")
    Observable<JsonObject> loginApp2(@QueryMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/security/loginMobile.action")
    Observable<HttpResponse> loginUser(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST
    Observable<JsonObject> loginApp(@Url String url, @FieldMap Map<String, Object> params);

    @GET("cloudQuery/app/getCloudQueryItemByAppKey")
    Observable<JsonObject> getCloudQueryItemByAppKey(@Query("appkey") String apiKey, @Query("nodeid") String nodeId);

    /**
     * 登录
     */

    @FormUrlEncoded
    @POST("security/loginMobileOther.action")
    Observable<JsonObject> loginApp(@Field("username") String username, @Field("password") String password, @Field("imei") String imei,
                                    @Field("guid") String guid, @Field("version") String version, @Field("type") String type,
                                    @Field("wx_access_token") String wx_access_token, @Field("openid") String openid);

    @FormUrlEncoded
    @POST("security/loginMobile.action")
    Observable<JsonObject> loginApp(@FieldMap Map<String, Object> params);


}
