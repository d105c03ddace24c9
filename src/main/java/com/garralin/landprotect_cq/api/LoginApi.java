package com.garralin.landprotect_cq.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户登录注册
 */

public interface LoginApi {
    /**
     * Form-encoded POST. Paths without a leading slash are relative to the Retrofit
     * base URL. The /sns/ paths further down start with a slash, so they keep only the base URL's
     * host and drop its path. In reportLocation, lon goes before lat.
     */
    @POST("security/loginMobileOther.action")
    @FormUrlEncoded
    Observable<JsonObject> loginApp(@Field("username") String userName, @Field("password") String password, @Field("imei") String imei, @Field("guid") String guid, @Field("version") String version, @Field("type") String type,@Field("wx_access_token") String accessToken, @Field("openid") String openid);

    /**
     * 快速登录
     * @param user
     * @param imei
     * @param token
     * @return
     */
    @POST("security/loginMobileImei.action")
    @FormUrlEncoded
    Observable<JsonObject> loginAppByToken(@Field("phoneNumber") String user, @Field("imei") String imei,
                                           @Field("token") String token);


    /**移动登录，手机号登录
     *
     * @param phoneNumber
     * @param verifyCode
     * @return
     */
    @POST("security/loginMobilePhoneSthx.action")
    @FormUrlEncoded
    Observable<JsonObject> loginAppByPhone(@Field("phoneNumber") String phoneNumber, @Field("verifyCode") String verifyCode, @Field("imei") String imei, @Field("guid") String guid, @Field("version") String version);

    /**
     * 上传用户头像信息至服务器
     *
     * @param url
     * @return
     */
    @FormUrlEncoded
    @POST("user/uploadUserImgUrl.action")
    Observable<JsonObject> uploadHeadImgUrl(@Field("url") String url);

    /**
     * Plain GET that sends no query or form fields.
     */
    @GET("security/changeWxcode.action")
    Observable<JsonObject> changeWxcode();

    /***************新版登录*****************/
    /**
     * 绑定微信
     *
     * @param wXCode   微信code值
     * @param phoneNum 手机号
     */
    @GET("userManager/bindWechatCode.action")
    Observable<JsonObject> bindWechatCode(@Query("wXcode") String wXCode, @Query("wxUserName") String phoneNum);

    /**
     * 微信用户注册
     *
     * @param name      账号
     * @param password  密码
     * @param wxToken   微信返回的access token 关键字
     * @param wxAppId   微信返回的 openId
     * @param accountId 类型
     * @return
     */
    @FormUrlEncoded
    @POST("security/registerOther.action")
    Observable<JsonObject> registerOther(@Field("username") String name, @Field("password") String password, @Field("type") String accountId, @Field("wx_access_token") String wxToken, @Field("openid") String wxAppId);

    /**
     * 获取微信 AccessToken
     *
     * @param appId     固定填 appId
     * @param appSecret 固定填 appSecret
     * @param wxCode    填 code 的值
     * @param type      固定填 authorization_code
     * @return
     */
    @GET("/sns/oauth2/access_token")
    Observable<JsonObject> getWxAccessToken(@Query("appid") String appId, @Query("secret") String appSecret, @Query("code") String wxCode, @Query("grant_type") String type);

    /**
     * 微信获取个人信息
     *
     * @param accessToken 填 access_token
     * @param openid      填 openid
     * @return
     */
    @GET("/sns/userinfo")
    Observable<JsonObject> getWxUser(@Query("access_token") String accessToken, @Query("openid") String openid);


    /**
     * 发送登录验证码
     *
     * @param phoneNum 手机号
     * @return
     */
    @GET("login/sendsmscode")
    Observable<JsonObject> getLoginVerifyCode(@Query("phoneNumber") String phoneNum);


    /**
     * 巡检权限
     *
     * @return
     */
    @GET("taskManager/getRolePrevillage.json")
    Observable<JsonObject> initPatrolPermission();

    /**
     * 位置上报
     *
     * @param deviceId 设备id
     * @param lon      经度
     * @param lat      纬度
     * @param firstFlag firstFlag 标识
     */
    @POST("track/reportLocation.action")
    @FormUrlEncoded
    Observable<JsonObject> reportLocation(@Field("deviceId") String deviceId, @Field("lon") double lon,
                                          @Field("lat") double lat, @Field("firstFlag") int firstFlag);

    /**
     * 移动手机端发送验证码
     *
     * @param phone
     * @return
     */
    @GET("security/sendVertifyCode3Sthx.action")
    Observable<JsonObject> sendVertifyCode(@Query("phone") String phone);

    /**
     * 移动端更换手机号
     *
     * @param newPhoneNum 手机号
     * @param verifyCode  验证码
     * @return
     */
    @GET("security/renewPhoneNumSthx.action")
    Observable<JsonObject> renewPhoneNum(@Query("newPhoneNum") String newPhoneNum, @Query("verifyCode") String verifyCode);
}
