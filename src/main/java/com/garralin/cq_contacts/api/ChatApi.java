/*
 * Retrofit declarations for chat-side calls: previewing and cancelling shares, looking up a work
 * group or a user, fetching a notice and downloading a file. Each method returns an RxJava
 * Observable that sends its request when subscribed. Paths resolve against the Retrofit base URL,
 * except downloadChatFile, which takes a complete URL and streams the body instead of buffering
 * it.
 */
package com.garralin.cq_contacts.api;

import com.garralin.cq_contacts.bean.HttpBaseResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ChatApi {

    @GET("share/previewShareNew.action")
    Observable<HttpBaseResponse> previewShareNew(@Query("shareId") String shareId);

    @GET("share/cancleShare.action")
    Observable<HttpBaseResponse> cancelShare(@Query("shareIds") String shareIds);

    /**
     * Cancels a cloud-data share by a single id, on a different path from cancelShare.
     */
    @GET("cloudQueryShare/cancel.action")
    Observable<HttpBaseResponse> cancelShareCloud(@Query("shareId") String shareId);

    //获取工作群信息
    @GET("workGroup/getWorkGroupById.action")
    Observable<JsonObject> getWorkGroupById(@Header("loginToken") String loginToken,
                                            @Query("workGroupId") String workGroupId);
    /*
    获取用户信息
     */
    @GET("security/getUserInfo.action")
    Observable<JsonObject> getUserInfo(@Query("userId") String userId);

    /*
    涉密文件下载
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadChatFile(@Url String fileUrl);

    /**
     * 获取公告
     */
    @GET("workGroup/getNotice.action")
    Observable<HttpBaseResponse> getNotice(@Query("id") String applyId);
}
