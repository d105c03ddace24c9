/*
 * Declares the Retrofit endpoints of the cloud query service, each with its path relative to the
 * base URL of the Retrofit instance that builds it. Form-encoded POSTs send their parameters as
 * body fields, and GETs send them as query parameters. Most calls return RxJava Observables that
 * run on subscribe, while the file and URL calls return Retrofit Calls that the caller must
 * execute or enqueue.
 */
package com.garralin.cloudlib.manager.api;

import com.garralin.cloudlib.bean.jsonbean.AddNewCloudBackBean;
import com.garralin.cloudlib.bean.jsonbean.CloudResultBean;
import com.garralin.cloudlib.manager.net.HttpCloudResultResponse;
import com.garralin.cloudlib.manager.net.HttpResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface MyServiceCloudApi {

    /**
     * The queryType value goes into the form body field of that name, and the response wraps a
     * list of results.
     */
    @FormUrlEncoded
    @POST("cloudQuery/list.action")
    Observable<HttpCloudResultResponse<List<CloudResultBean>>> getCloudResult(@Field("queryType") int queryType);

    @FormUrlEncoded
    @POST("cloudQuery/report.action")
    Observable<HttpResponse> reportCloud(@Field("ids") String ids);

    @FormUrlEncoded
    @POST("cloudQuery/queryById.action")
    Observable<HttpCloudResultResponse<List<CloudResultBean>>> getCloudResultById(@Field("cloudId") String cloudId);

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String filePath);

    /**
     * 添加一个云查询
     */
    @POST("cloudQuery/addOne.action")
    @FormUrlEncoded
    Observable<HttpResponse<AddNewCloudBackBean>> addOne(@FieldMap Map<String, Object> params);


    /**
     * 删除一个查询
     */
    @POST("cloudQuery/delete.action")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> delCloudServiceFromServer(@Field("id") String id);

    /**
     * requestId and analyzeType are both sent as form fields, and the raw HttpResponse carries no
     * typed payload.
     */
    @FormUrlEncoded
    @POST("cloudQuery/deleteByRequestId.action")
    Observable<HttpResponse> delRootCloudServiceFromServer(@Field("requestId") String requestId, @Field("analyzeType") int analyzeType);

    @FormUrlEncoded
    @POST("cloudQuery/getCloudQuerysByRequestId.action")
    Observable<HttpResponse> getCloudServicesByRequestId(@Field("requestId") String requestId);

    //查询所有某个分析类型的结果
    @GET("cloudQuery/listByUser.action")
    Observable<HttpCloudResultResponse<JsonArray>> getPureCloudResult(@Query("analyzeType") int analyzeType);

    @GET("tempUrl/getUrl.action")
    Call<JsonObject> getSignUrl(@Query("sourceUrl") String sourceUrl);

    /**
     * The single id is sent under the query name cloudids.
     */
    @GET("cloudQuery/getCloudQueryDbUrl.action")
    Call<JsonObject> getCloudQueryDbUrlById(@Query("cloudids") String cloudid);

    /**
     * The fixed query string in the path is sent as written, with requestId and tag appended as
     * further query parameters; the body is streamed like download.
     */
    @Streaming
    @GET("export/pdfAnalyze.action?analyzeType=1&&narrow=1")
    Call<ResponseBody> downloadCloudAnalysePdf(@Query("requestId") String requestId, @Query("tag") String tag);

}
