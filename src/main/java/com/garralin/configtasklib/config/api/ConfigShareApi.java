/*
 * Retrofit endpoints that start a share and preview a shared task, both posted as form-encoded
 * bodies.
 */
package com.garralin.configtasklib.config.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ConfigShareApi {

    @FormUrlEncoded
    @POST("share/launchShare.action")
    Observable<JsonObject> launchShare(@Field("id") String id, @Field("targetUsers") String targetUsers
    , @Field("appBasicInfo") String appBasicInfo, @Field("sharetype") String sharetype);

    @FormUrlEncoded
    @POST("share/previewShareTask.action")
    Observable<JsonObject> previewShareTask(@Field("shareId") String shareId);
}
