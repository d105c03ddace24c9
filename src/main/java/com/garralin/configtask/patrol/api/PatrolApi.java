/*
 * Declares the Retrofit endpoints for the patrol feature, each returning an RxJava Observable that
 * makes the request when subscribed. Relative paths resolve against the base URL of whichever
 * Retrofit instance creates the interface. Most methods return a raw Gson JsonObject and leave
 * field lookup to callers. getUserListByCommunityCode wraps a JsonArray in HttpResponse, and
 * layerSpatialFilter returns a bare JsonArray.
 */
package com.garralin.configtask.patrol.api;

import com.garralin.core.net.HttpResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface PatrolApi {

    /**
     * The code argument goes out as the code query parameter, and the array comes back as the
     * payload of HttpResponse, not as a bare JsonObject.
     */
    @GET("region/getUserListByCommunityCode.json")
    Observable<HttpResponse<JsonArray>> getUserListByCommunityCode(@Query("code") String code);

    //--------------------user module----------------
    @GET("taskManager/getRolePrevillage.json")
    Observable<JsonObject> initPatrolPermission();

    //-----------------------screen module------------------------------
    @GET("screen/getOverallDatas.json")
    Observable<JsonObject> getOverallDatas(@Query("regionCode") String regionCode);

    //-----------------------patrol module------------------------------
    @GET("appMedia/getMediaList.action")
    Observable<JsonObject> getMediaList(@Query("galleryId") String galleryId);

    //获取巡查中心日志列表
    @GET("grid/findUserClockInDatas.do")
    Observable<JsonObject> getPatrolSignInList(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

    //获取巡查中心列表
    @GET("InspectRound/getTask.action")
    Observable<JsonObject> getPatrolTaskList(@Query("page") int page, @Query("rows") int rows, @Query("year") String year);

    /**
     * Takes the same lon and lat query parameters as generateXsbh below; only the path differs.
     */
    @GET("grid/generateXsbhNew")
    Observable<JsonObject> generateXsbhNew(@Query("lon") double lon, @Query("lat") double lat);  //新增巡查案例编号获取URL lon  lat;

    @GET("grid/generateXsbh")
    Observable<JsonObject> generateXsbh(@Query("lon") double lon, @Query("lat") double lat);  //新增巡查案例编号获取URL lon  lat;

    /**
     * The coordinates travel as query parameters of a GET request, in lon, lat order.
     */
    @GET("grid/userClockIn.do")
    Observable<JsonObject> patrolSignIn(@Query("lon") double lon, @Query("lat") double lat);  //巡查签到

    @Multipart
    @POST("grid/saveUserTracks.do")
    Observable<JsonObject> uploadTrackDb(@Part MultipartBody.Part file);  //上传巡查轨迹文件

    @GET("grid/checkAuditUser.do")
    Observable<JsonObject> checkAuditUser(@Query("tbId") String tbId, @Query("type") int type);

    //根据巡查case获取赋码信息
    @GET("myDailyTask/findAppTbInfo.json")
    Observable<JsonObject> findAppTbInfo(@Query("bizId") String bizId, @Query("tbId") String tbId);

    @GET("grid/findExternalInterfaceRecord")
    Observable<JsonObject> findExternalInterfaceRecord(@Query("taskId") String taskId, @Query("tbId") String tbId);

    /**
     * tbIds is a single string, so the caller joins several ids into it before calling.
     */
    @GET("grid/batchPushDatas.do")
    Observable<JsonObject> pushApprove(@Query("taskId") String taskId, @Query("tbIds") String tbIds);


    @GET("taskManager/queryTaskDataForListCount")
    Observable<JsonObject> queryTaskDataForListCount(@Query("taskId") String taskId);

    @GET("grid/submitInspection.do")
    Observable<JsonObject> submitInspection(@Query("regionCode") String regionCode);

    @GET("clue/getUserInspectionOverview.action")
    Observable<JsonObject> getUserInspectionOverview();


    @FormUrlEncoded
    @POST("review/reject.do")
    Observable<JsonObject> rejectTask(
            @Field("taskId") String taskId,
            @Field("tbId") String tbId,
            @Field("remark") String remark,
            @Field("userName") String userName,
            @Field("stepName") String stepName
    );

    /**
     * The caller builds the RequestBody, which sets both the content and its media type.
     */
    @POST("review/submitApproveRecord.do")
    Observable<JsonObject> submitApproveRecord(@Body RequestBody requestBody);


    /**
     * The approval list is requested by POST with the caller's RequestBody, and the reply is left
     * as a raw JsonObject.
     */
    @POST("taskManager/queryTaskDataForListDisplay")
    Observable<JsonObject> getPatrolApproveList(@Body RequestBody requestBody);

    @GET("grid/findGridManagerByCode.json")
    Observable<JsonObject> findGridManagerByCode(@Query("regionCode") String regionCode);

    /**
     * This is the coordinate form of findGridManagerByCode above, and it also returns raw JSON.
     */
    @GET("grid/findAppGridManagerByLonAndLat.json")
    Observable<JsonObject> findGridManagerByLonAndLat(@Query("lon") double lon, @Query("lat") double lat);

    /**
     * userRole is sent as an int query parameter alongside taskId and tbId.
     */
    @GET("review/queryApproveRecord.json")
    Observable<JsonObject> queryApproveRecord(@Query("taskId") String taskId
            , @Query("tbId") String tbId
            , @Query("userRole") int userRole);

    //gis服务相关接口
    @GET("query")
    Observable<JsonArray> layerSpatialFilter(@Query("spatialFilter") String spatialFilter, @Query("withGeometry") boolean withGeometry);
}
