/*
 * Retrofit calls for creating work groups and managing their members: the size of the groups the
 * user created, colleague and letter-sorted contact lists, creating a group, adding and removing
 * members, and paged users by region code. Every method sends loginToken as a header and returns
 * the body as a raw JsonObject for the caller to read.
 */
package com.garralin.cq_contacts.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The three write calls are form-encoded POSTs: ids and userIds pack several users into one string
 * field, groupName carries the new group's name, and workGroupId names the target group.
 * getUserListByRegionCodeFromServer passes page and rows as strings together with area.
 */
public interface CreateWorkGroupApi {

    //获取我创建的工作群大小--创建时候用
    @GET("workGroup/WorkGroupsICreate.action")
    Observable<JsonObject> getWorkGroupSizeICreate(@Header("loginToken") String loginToken);

    //普通用户获取联络人列表
    @GET("friends/getMyColleagues1.action")
    Observable<JsonObject> getDepPersonListFromServer(@Header("loginToken") String loginToken);

    //工作群内获取联络人列表 -- ABCD排序
    @GET("workGroup/getWorkGroupUserOrderByLetter.action")
    Observable<JsonObject> getFriendListFromServer(@Header("loginToken") String loginToken);

    //创建工作群
    @FormUrlEncoded
    @POST("workGroup/create.action")
    Observable<JsonObject> createWorkGroupToServer(@Header("loginToken") String loginToken,
                                                   @Field("ids") String ids,
                                                   @Field("groupName") String groupName);

    //把人员添加到工作群
    @FormUrlEncoded
    @POST("workGroup/addUsers.action")
    Observable<JsonObject> addPersonToWorkGroup(@Header("loginToken") String loginToken,
                                                @Field("userIds") String userIds,
                                                @Field("workGroupId")String workGroupId);

    //从工作群删除人员
    @FormUrlEncoded
    @POST("workGroup/removeUsers.action")
    Observable<JsonObject> removePersonFromWorkGroup(@Header("loginToken") String loginToken,
                                                     @Field("userIds") String userIds,
                                                     @Field("workGroupId") String workGroupId);
    /*
    根据区域编码获取用户列表
     */
    @GET("organization/getAppUsersByRegionCode.action")
    Observable<JsonObject> getUserListByRegionCodeFromServer(@Header("loginToken") String loginToken,
                                                             @Query("page") String page,
                                                             @Query("rows") String rows,
                                                             @Query("area") String area);
}
