/*
 * Retrofit definitions for the cloud-query service. They repeat the v3 submit, record, delete and
 * download calls, and add a queryById.action result lookup and a point query.
 */
package com.garralin.cloudlib.manager;

import com.garralin.cloudlib.bean.jsonbean.AddNewCloudBackBean;
import com.garralin.cloudlib.bean.jsonbean.CloudResultBean;
import com.garralin.cloudlib.manager.net.HttpCloudResultResponse;
import com.garralin.cloudlib.manager.net.HttpResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Declares the v3 calls of CloudService with identical paths and header names.
 */
public interface CloudServiceApi {

    /**
     * Form-encoded POST whose body fields come wholly from the map; the reply is parsed into
     * HttpCloudResultResponse wrapping a list of CloudResultBean.
     */
    @POST("/cloudQuery/queryById.action")
    @FormUrlEncoded
    Observable<HttpCloudResultResponse<List<CloudResultBean>>> getCloudResultById(@FieldMap Map<String, Object> map);

    /**
     * 新增分析接口
     *
     * @param map
     * @return
     */
    @POST("/cloudQuery/v3/add")
    @FormUrlEncoded
    Observable<HttpResponse<AddNewCloudBackBean>> addNewCloudQuery(@Header("nodeid") String nodeid, @FieldMap Map<String, Object> map);


    /**
     * 新增分析接口
     *
     * @param map
     * @return
     */
    @POST("/cloudQuery/v3/add")
    @FormUrlEncoded
    Observable<JsonObject> addNewCloudQuery2(@Header("nodeid") String nodeid, @FieldMap Map<String, Object> map);


    /**
     * 通过requestId获取云分析结果
     *
     * @param nodeid
     * @param requestId
     * @return
     */
    @GET("/cloudQuery/v3/getRecordByRequestId")
    Observable<HttpResponse> getCloudByRequestId(@Header("nodeId") String nodeid, @Query("requestId") String requestId);


    /**
     * 获取分析结果
     *
     * @param nodeid
     * @param id
     * @return
     */
    @GET("/cloudQuery/v3/getRecordById")
    Observable<HttpResponse<CloudResultBean>> getRecordById(@Header("nodeid") String nodeid, @Query("id") String id);


    /**
     * /cloudQuery/v3/getDetailRecordById
     *
     * @param nodeid
     * @param id
     * @return
     */
    @GET("/cloudQuery/v3/getDetailRecordById")
    Observable<JsonObject> getDetailRecordById(@Header("nodeid") String nodeid, @Query("id") String id);



    @POST("/cloudQuery/deleteByRequestId.action")
    @FormUrlEncoded
    Observable<HttpResponse> delRootCloudServiceFromServer(@FieldMap Map<String, Object> map);

    @GET
    @Streaming
    Call<ResponseBody> download(@Url String url);


    /**
     * Latitude and longitude go as strings, so their formatting is up to the caller. The leading
     * slash resolves /landCloudWorkTL from the host root, ignoring any path in the base URL.
     */
    @GET("/landCloudWorkTL/cloudQuery/queryByPoint.action")
    Observable<JsonObject> queryByPoint(@Query("lat") String lat, @Query("lon") String lon);
}
