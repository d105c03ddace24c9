/*
 * Declares the Retrofit endpoints for login, signed URL lookup, paged work lists, OSS write
 * permission, applications, revocation and media lists. Each path is relative to the base URL of
 * the Retrofit instance that builds this interface. All methods except getSum return an RxJava
 * Observable of a raw Gson JsonObject, so callers read the fields themselves.
 */
package com.garralin.cq_work.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface WorkApi {

    @FormUrlEncoded
    @POST("security/loginMobile.action")
    Observable<JsonObject> loginApp(
            @Field(value = "username") String userName,
            @Field(value = "password") String password,
            @Field(value = "imei") String imei,
            @Field(value = "guid") String guid,
            @Field(value = "version") String versionName);

    @GET("tempUrl/getUrl.action")
    Observable<JsonObject> getSignUrl(
            @Query("sourceUrl") String sourceUrl);

    /**
     * Each map entry becomes one query parameter, with its value converted by toString.
     */
    @GET("landuseapply/getPageList.json")
    Observable<JsonObject> getWorkList(
            @QueryMap Map<String, Object> params);

    @GET("sts/applyOSSWritePermission.action")
    Observable<JsonObject> getapplyOSS();

    @FormUrlEncoded
    @POST("landuseapply/apply.action")
    Observable<JsonObject> workApply(
            @FieldMap Map<String, Object> params);

    @GET("landuseapply/addLandUseApply.action")
    Observable<JsonObject> addLandUseApply(
            @Query("wkt") String geometry,
            @Query("type") int type);

    /**
     * Returns a Call rather than an Observable, so nothing is sent until the caller executes or
     * enqueues it.
     */
    @GET("landuseapply/getSum")
    Call<JsonObject> getSum();

    //撤消
    @GET("landuseapply/revoke.do?")
    Observable<JsonObject> revokeById(@Query("id") String id);

    @GET("appMedia/getMediaList.action")
    Observable<JsonObject> getAttachMedias(@Query("galleryId") String id);
}
