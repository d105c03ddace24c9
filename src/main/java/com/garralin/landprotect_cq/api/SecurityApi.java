package com.garralin.landprotect_cq.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 安全机制，用户账户管理等
 */

public interface SecurityApi {
    /**
     * 登录发送验证码
     */
    @POST("security/sendVertifyCode.action")
    @FormUrlEncoded
    Observable<JsonObject> sendVertifyCode(@Field("phone") String phone);

    /**
     * 修改密码
     */
    @POST("security/changePassword.action")
    @FormUrlEncoded
    Observable<JsonObject> changePassword(@Field("username") String userName, @Field("password") String newPwd, @Field("oldPassword") String oldPwd, @Field("pswtip") String pswtip);

    /**
     * 重置密码发送验证码
     */
    @POST("security/sendVertifyCode2.action")
    @FormUrlEncoded
    Observable<JsonObject> sendRegistVertifyCode(@Field("phone") String phone);

    /**
     * 重置密码
     */
    @POST("security/resetPassWord.action")
    @FormUrlEncoded
    Observable<JsonObject> resetPassword(@Field("phone") String phone, @Field("code") String code, @Field("passWord") String pwd);


    /**
     * 重置密码验证验证码
     *
     * @param phone
     * @return
     */
    @POST("security/resetPassWord.action")
    @FormUrlEncoded
    Observable<JsonObject> resetPasswordByPhone(@Field("phone") String phone, @Field("code") String code);


}
