/*
 * Declares the Retrofit endpoints for the report feature: paged report lists, one report by id,
 * adding and deleting reports, a temporary URL for a source URL, a gallery's media list, and
 * region or village lookups from a longitude and latitude. Every method returns an RxJava
 * Observable of a raw Gson JsonObject, so callers parse each response themselves. GET methods put
 * their arguments in the query string, and the @FormUrlEncoded POST methods send them as form
 * fields.
 */
package com.garralin.cq_report.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReportApi {

    /*
    上报接口封装
     */

    @GET("report/getPageList.json")
    Observable<JsonObject> getReportList(@Query(value = "filterParam",encoded = true) String filterParam,
                                         @Query("sortParam") String sortParam,
                                         @Query("page") int page,
                                         @Query("rows") int rows);

    @GET("report/getReportById.json")
    Observable<JsonObject> getReportDetail(@Query("id") String id);

    /**
     * Overload of the paged query above on the same endpoint. It sends status instead of page and
     * rows. Its filterParam is not marked encoded, so Retrofit percent-encodes it, while the first
     * overload sends filterParam as given.
     */
    @GET("report/getPageList.json")
    Observable<JsonObject> getReportList(@Query("status") int status,
                                         @Query("filterParam") String filterParam,
                                         @Query("sortParam") String sortParam);

    /**
     * reportuser and reportlocation are marked encoded, so Retrofit sends them as given and the
     * caller must percent-encode them first. Retrofit encodes every other field, including area,
     * which is sent as the text form of the double.
     */
    @FormUrlEncoded
    @POST("report/addReport.action")
    Observable<JsonObject> addReport(
            @Field("wkt") String wkt,
            @Field("area") double area,
            @Field("reporttype") String reporttype,
            @Field("type") String type,
            @Field(value = "reportuser",encoded = true) String reportuser,
            @Field("phone") String phone,
            @Field("reporttime") String reporttime,
            @Field(value = "reportlocation",encoded = true) String reportlocation,
            @Field("xzqdm") String xzqdm,
            @Field("reportclue") String reportclue,
            @Field("medias") String medias
            );

    @GET("report/deleteById.do")
    Observable<JsonObject> delReportById(@Query("id") String id);

    @GET("tempUrl/getUrl.action")
    Observable<JsonObject> getSignUrl(@Query("sourceUrl") String url);

    @GET("appMedia/getMediaList.action")
    Observable<JsonObject> getAttachMedias(@Query("galleryId") String id);

    @FormUrlEncoded
    @POST("region/getRegionByPoint.json")
    Observable<JsonObject> getRegionByPoint(@Field("lon") double lon,
                                            @Field("lat") double lat,
                                            @Field("level") int level);

    /**
     * Uses the same path as getVillageInfoByPoint below, but as a GET with lon and lat in the
     * query string instead of a form POST.
     */
    @GET("region/getVillageCode.action")
    Observable<JsonObject> getVillageInfoByPoint2(@Query("lon") double lon,
                                            @Query("lat") double lat);


    @FormUrlEncoded
    @POST("region/getVillageCode.action")
    Observable<JsonObject> getVillageInfoByPoint(@Field("lon") double lon,
                                                 @Field("lat") double lat);

    @FormUrlEncoded
    @POST("myDailyTask/getVillageCode.action")
    Observable<JsonObject> getVillageCodeByPoint(@Field("lon") double lon,
                                                 @Field("lat") double lat);



}
