package com.garralin.cq_contacts.api;

import com.garralin.cq_contacts.bean.HttpBaseResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every call sends the login token in the loginToken header. Only addAdminToWorkGroup is parsed
 * into HttpBaseResponse; the others return a raw JsonObject, so callers read the result fields
 * themselves. sendMsgToGroupMembers sends its fourth argument as the groupId form field. Admin ids
 * go out as one userIds query string.
 */
public interface WorkGroupApi {

    /**
     * 修改工作组名称
     *
     * @param loginToken
     * @param groupId
     * @param name
     * @return
     */
    @FormUrlEncoded
    @POST("workGroup/rename.action")
    Observable<JsonObject> updateWorkGroupInfoToServer(@Header("loginToken") String loginToken, @Field("workGroupId") String groupId, @Field("newName") String name);


    /**
     * 群发消息
     *
     * @param loginToken
     * @param userids
     * @param content
     * @param groupId
     * @return
     */
    @FormUrlEncoded
    @POST("workGroup/sendMsgToGroupMembers.action")
    Observable<JsonObject> sendMsgToGroupMembers(@Header("loginToken") String loginToken, @Field("userIdListStr") String userids, @Field("contentInfo") String content, @Field("groupId") String groupId);

    /**
     * 删除工作组接口
     *
     * @param token
     * @param id
     * @return
     */
    @GET("workGroup/deleteWorkGroup.action")
    Observable<JsonObject> deleteWorkGroup(@Header("loginToken") String token, @Query("id") String id);


    /**
     * 添加工作组管理员
     *
     * @param token
     * @param workGroupId
     * @param userIds
     */
    @GET("workGroup/addAdmins.action")
    Observable<HttpBaseResponse> addAdminToWorkGroup(@Header("loginToken") String token, @Query("workGroupId") String workGroupId, @Query("userIds") String userIds);

    /**
     * 移除管理员
     *
     * @param token
     * @param workGroupId
     * @param userIds
     * @return
     */
    @GET("workGroup/removeAdmins.action")
    Observable<JsonObject> removeAdminToWorkGroup(@Header("loginToken") String token, @Query("workGroupId") String workGroupId, @Query("userIds") String userIds);


    /**
     * 获取工作组二维码
     *
     * @param token
     * @param workGroupId
     * @return
     */
    @GET("workGroup/getQRCodeOfWorkGroup.action")
    Observable<ResponseBody> getQRCodeOfWorkGroup(@Header("loginToken") String token, @Query("workGroupId") String workGroupId);


    /**
     * 退出工作组
     *
     * @param token
     * @param groupid
     * @param nextGroupOwner 新管理员
     * @return
     */
    @GET("workGroup/quitFromWorkGroup.action")
    Observable<JsonObject> quitWorkGroup(@Header("loginToken") String token, @Query("workGroupId") String groupid, @Query("nextGroupOwner") String nextGroupOwner);
}
