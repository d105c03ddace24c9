/*
 * Retrofit endpoints for multipart upload, system and work-group notices, and requesting OSS write
 * permission, each emitting a JsonObject.
 */
package com.garralin.configtasklib.config.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ConfigUploadApi {

    /**
     * Multipart multipart/form-data 格式
     */
    @Multipart
    @POST("myDailyTask/upload.action")
    Observable<JsonObject> upload(@Part MultipartBody.Part file, @Part MultipartBody.Part files);

    @POST("notice/findSysNotices.action")
    Observable<JsonObject> findSysNotices();

    @GET("sts/applyOSSWritePermission.action")
    Observable<JsonObject> getOOSinfo();
    /**
     * Posts to the same path as MessageApi.getWorkGroupMessageFromServer, but sends no type field.
     */
    @POST("taskNotice/getNoticeByTypeForApp.json")
    Observable<JsonObject> findWorkGroupNotices();



}
