/*
 * Retrofit declarations for a single endpoint that exchanges a source URL for a signed one;
 * getSignUrl returns an RxJava Observable, and getSignUrl2 returns the same request as a Call to
 * execute or enqueue directly.
 */
package com.garralin.core.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SignApi {//获取签名地址

    /**
     * 获取签名地址
     */
    @GET("tempUrl/getUrl.action")
    Observable<JsonObject> getSignUrl(@Query("sourceUrl")  String sourceUrl);

    @GET("tempUrl/getUrl.action")
    Call<JsonObject> getSignUrl2(@Query("sourceUrl")  String sourceUrl);

}
