/*
 * Retrofit endpoints for task attachments, notices and task message sync, temporary signed URLs,
 * drone results and task database URLs. Most methods emit the raw JsonObject. getFlyResultsByTbId
 * instead asks the converter for an HttpListResponse of FlyResult, and FlyResult.getMedia can then
 * turn each entry into a Media.
 */
package com.garralin.configtasklib.config.api;

import com.garralin.configtasklib.config.bean.FlyResult;
import com.garralin.configtasklib.net.HttpListResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessageApi {
    @GET("myDailyTask/getTaskAttahchInfo.action")
    Observable<JsonObject> getTaskAttahchInfo(@Query("tbId") String tbId,@Query("clueId") String clueId);

    @FormUrlEncoded
    @POST("taskNotice/getNoticeByTypeForApp.json")
    Observable<JsonObject> getWorkGroupMessageFromServer(@Field("type") int type);

    // ids 通知消息id
    @GET("notice/reply.action")
    Observable<JsonObject> confirmMessage(@Query("replyIds") String ids);

    /**
     * getZSTaskMessageByBizIdAndTime and getTaskMessageByBizIdAndTime take identical bizId and
     * time arguments but call different paths.
     */
    @GET("notice/findTaskNoticesBySendTime.action")
    Observable<JsonObject> getZSTaskMessageByBizIdAndTime(@Query("bizId") String bizId
            , @Query("time") long time);

    @GET("taskNoticeNew/syncBizAll.json")
    Observable<JsonObject> getTaskMessageByBizIdAndTime(@Query("bizId") String bizId
            , @Query("time") long time);

    /**
     * Narrows the sync to one regionCode plus a time. The plural variant below takes several areas
     * in one operAreas string and has no time parameter.
     */
    @GET("taskNoticeNew/syncBizByOperArea.json")
    Observable<JsonObject> getTaskMessageByWorkArea(@Query("bizId") String bizId
            , @Query("regionCode") String regionCode, @Query("time") long time);

    @GET("taskNoticeNew/syncBizByOperAreas.json")
    Observable<JsonObject> getTaskMessageByWorkAreas(@Query("bizId") String bizId
            , @Query("operAreas") String operAreas);

    @POST("taskManager/getMyBizList.action")
    Observable<JsonObject> getConfigTaskList();

    @POST("notice/findSysNotices.action")
    Observable<JsonObject> findSysNotices();

    // 临时链接
    @GET("tempUrl/getUrl.action")
    Observable<JsonObject> getSignUrl(@Query("sourceUrl") String sourceUrl);


    /**
     * getFlyResultsByTbId2 and getFlyResultsByTbId post the same jctbid field to the same path.
     * They differ only in return type: raw JsonObject versus a list response parsed into FlyResult
     * beans.
     */
    @FormUrlEncoded
    @POST("drone/getResult.action")
    Observable<JsonObject> getFlyResultsByTbId2(@Field("jctbid") String jctbid);

    @FormUrlEncoded
    @POST("drone/getResult.action")
    Observable<HttpListResponse<FlyResult>> getFlyResultsByTbId(@Field("jctbid") String jctbid);

    /**
     * Batch form of ConfigApi.getTaskDbUrl, in which several business ids are joined into the one
     * bizIds string.
     */
    @GET("taskManager/getTaskDbUrlsByBizIds.action")
    Observable<JsonObject> getTaskDbUrlsByBizIds(@Query("bizIds") String bizIds);
}
