/*
 * Retrofit calls for work-group notices: posting one, listing them page by page, and deleting one
 * by id, plus fetching OSS write-permission info. The group id's parameter name differs by call,
 * workgroupid when saving and workGroupid when listing. None of these declarations sends a
 * loginToken header.
 */
package com.garralin.cq_contacts.api;

import com.garralin.cq_contacts.bean.HttpBaseResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NoticeApi {

    //发送公告
    @FormUrlEncoded
    @POST("workGroup/saveNotice.action")
    Observable<HttpBaseResponse> saveNotice(@Field("workgroupid") String workGroupId,
                                            @Field("notice") String notice);

    //获取公告列表
    @GET("workGroup/getWorkgroupNotice.action")
    Observable<HttpBaseResponse> getNoticeList(@Query("workGroupid") String workGroupId,
                                               @Query("page") int page,
                                               @Query("rows") int rows);
    /*
    删除公告
     */
    @GET("workGroup/deleteNotice.action")
    Observable<JsonObject>  deleteNoticeById(@Query("id") String id);

    /*
    获取OSS写入权限信息
     */
    @GET("landCloudWork/sts/applyOSSWritePermission.action")
    Observable<JsonObject>  getOOSinfo();
}
