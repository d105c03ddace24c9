/*
 * Declares one Retrofit GET that returns the raw JSON reply as a JsonObject inside an RxJava
 * Observable.
 */
package com.garralin.landprotect_cq.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface OssApi {
    /**
     * 获取oss令牌
     *
     * @return
     */
    @GET("sts/applyOSSWritePermission.action")
    Observable<JsonObject> getapplyOSS();


}
