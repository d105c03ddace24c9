/*
 * Declares Retrofit endpoints for region lookup, update checks, task database URLs, business
 * areas, pending tasks and daily-task records. Each method returns an RxJava Observable that emits
 * the reply as a raw Gson JsonObject, and callers parse it. The paths are relative, so they
 * resolve against the base URL of the Retrofit instance that creates this interface.
 */
package com.garralin.configtasklib.config.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Both getRegionByPid overloads call the same path. The second one only adds a bizId query
 * parameter.
 */
public interface ConfigApi {

    //获取所有区域
    @GET("apk/findRegion.action")
    Observable<JsonObject> findRegion();

    // pcode 上级区域编号
    @GET("region/queryByPcode.json")
    Observable<JsonObject> getRegionByPid(@Query("pCode") String pCode);

    // pcode 上级区域编号
    @GET("region/queryByPcode.json")
    Observable<JsonObject> getRegionByPid(@Query("pCode") String pCode, @Query("bizId") String bizId);

    // version 版本号
    @GET("appConfig/checkUpdate1.action")
    Observable<JsonObject> getEnums(@Query("version") int version);

    // bizid 业务id
    @GET("taskManager/getTaskDbUrl.action")
    Observable<JsonObject> getTaskDbUrl(@Query("bizId") String bizId);

    @GET("myDailyTask/findBizArea.action")
    Observable<JsonObject> findBizArea(@Query("taskId") String taskId);

    /**
     * Takes the same taskId as findBizArea, plus lon and lat typed as long. Those carry no
     * fraction, so callers must scale or truncate coordinates before the call.
     */
    @GET("myDailyTask/findBizArea2.action")
    Observable<JsonObject> findBizArea2(@Query("taskId") String taskId, @Query("lon") long lon, @Query("lat") long lat);

    @GET("taskApp/queryPendingTask.action")
    Observable<JsonObject> queryPendingTask();

    @POST("taskApp/queryTaskLevel.action")
    Observable<JsonObject> queryTaskLevel(@Query("taskId") String taskId);

    @POST("taskApp/regTaskZyq.action")
    Observable<JsonObject> regTaskZyq(@Query("taskId") String taskId, @Query("xzqdm") String xzqdm);

    /**
     * checkRecordByTbIds and addRecords take the same bizId and tbIds pair. tbIds is one string,
     * so several ids are joined by the caller.
     */
    @POST("myDailyTask/checkRecordByTbIds.action")
    Observable<JsonObject> checkRecordByTbIds(@Query("bizId") String bizId,@Query("tbIds") String tbIds);

    @POST("myDailyTask/addRecords.action")
    Observable<JsonObject> addRecords(@Query("bizId") String bizId,@Query("tbIds") String tbIds);

    @GET("myDailyTask/getMyTaskClassAndGroup.json")
    Observable<JsonObject> getMyTaskGroups();
}
