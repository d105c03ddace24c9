/*
 * Retrofit calls for the user's own account: the QR code as a raw ResponseBody, password change
 * and reset, profile update, verification-code sending, real-name change and unregistering. Writes
 * go as form-encoded POSTs, and every result except the QR code comes back as a JsonObject.
 */
package com.garralin.cq_contacts.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * updateUserInfo posts each map entry as its own form field, so the caller decides which profile
 * fields are sent.
 */
public interface PersonQRApi {

    //获取二维码
    @GET("security/getQRCodeById.action")
    Observable<ResponseBody> getQRCodeById(@Query("userId") String userId);

    //更改密码
    @FormUrlEncoded
    @POST("security/changePassword.action")
    Observable<JsonObject> changePassword(@Field("username") String username,
                                          @Field("password") String password,
                                          @Field("oldPassword") String oldPassword,
                                          @Field("pswtip") String pswtip);

    //更改个人信息
    @FormUrlEncoded
    @POST("security/updateUserInfo.action")
    Observable<JsonObject> updateUserInfo(@FieldMap Map<String,Object> params);

    //根据手机号重置密码
    @FormUrlEncoded
    @POST("security/resetPassWord.action")
    Observable<JsonObject> resetPassword(@Field("phone") String mobile,
                                           @Field("code") String code,
                                           @Field("passWord") String passWord,
                                           @Field("pswtip") String pswtip);

    /**
     * Same path as resetPassword but sends only phone and code, without passWord and pswtip.
     */
    @FormUrlEncoded
    @POST("security/resetPassWord.action")
    Observable<JsonObject> resetPasswordByPhone(@Field("phone") String mobile,
                                         @Field("code") String code);

    //发送验证码
    @FormUrlEncoded
    @POST("security/sendVertifyCode.action")
    Observable<JsonObject> sendVertifyCode(@Field("phone") String mobile);

    //注册发送验证码
    @FormUrlEncoded
    @POST("security/sendVertifyCode2.action")
    Observable<JsonObject> sendRegistVertifyCode(@Field("phone") String mobile);

    /**
     * A GET on a .do path that passes the user id and the new rname as query parameters.
     */
    @GET("user/modifyUserRname.do")
    Observable<JsonObject> updateRname(@Query("id") String id,
                                       @Query("rname") String rname);

    /*
    注销
     */
    @GET("userManager/unregister.json")
    Observable<JsonObject> unregister();

}
