/*
 * Retrofit declarations for the contacts screens: work groups, colleagues, friends, region trees
 * with users, QR-code and face-to-face group joining, the supervisor check, cloud data by
 * coordinate and the latest install package path. Each returns an RxJava Observable. Most bodies
 * arrive as a raw Gson JsonObject for the caller to pick apart, some as HttpBaseResponse, and
 * apkPath as the raw ResponseBody. Many calls send the session in a loginToken header, and the
 * others send no header from here.
 */
package com.garralin.cq_contacts.api;

import com.garralin.cq_contacts.bean.HttpBaseResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * apkPath's path starts with a slash, so Retrofit resolves it from the host root and ignores any
 * path in the base URL; all other paths are relative. The face-to-face paths end in a question
 * mark, and Retrofit appends lon, lat and code after it. Paging is typed differently per call:
 * getWorkGroupsIHave takes int page and rows, while getAppRegionTreeAndUsers takes them as
 * strings; both end up as query text.
 */
public interface ContactsApi {

    //获取工作群列表
    @GET("workGroup/WorkGroupsIHave.action")
    Observable<JsonObject> getWorkGroupsIHave(@Header("loginToken") String loginToken,
                                              @Query("page") int page,
                                              @Query("rows") int rows,
                                              @Query("keyword") String keyword);

    /*
    获取用户信息
     */
    @GET("security/getUserInfo.action")
    Observable<JsonObject> getUserInfo(@Header
                                               ("loginToken") String
                                               loginToken, @Query
                                               ("userId") String userId);

    /**
     * Sends appkey and machinecode as query parameters without a loginToken header.
     */
    @GET("taskApp/oauthApp.action")
    Observable<HttpBaseResponse> oauthApp(@Query("appkey") String
                                                  appkey, @Query
                                                  ("machinecode") String
                                                  machinecode);

    /**
     * 获取我的同事
     */
    @GET("friends/getMyColleagues2.action")
    Observable<HttpBaseResponse> getMyColleagues2(@Header("loginToken") String token);

    /**
     * 去最新版本apk地址
     */
    @GET("/t/app/publish/apkPath")
    Observable<ResponseBody> apkPath(@Query("proId")String proId);

    //登录外链二维码登录
    @GET("login/loginQRCode.do")
    Observable<HttpBaseResponse> loginQRCode(@Query("key") String key);

    /*
    区域treeUser exp:getAppRegionTreeAndUsersByRegionCode
     */
    @GET("zhuanbanGroup/getAppRegionTreeAndUsersByRegionCode.action")
    Observable<JsonObject> getAppRegionTreeAndUsers(@Header
                                                            ("loginToken")
                                                            String loginToken ,
                                                    @Query
                                                ("area") String area,
                                                    @Query("page") String page,
                                                    @Query("rows") String rows);

    //核查下当前用户是否为督查员
    @GET("supervise/hasSupervision.action")
    Observable<JsonObject> hasSupervision();

    //获取联系人
    @GET("zhuanbanGroup/userOrgRelation.json")
    Observable<JsonObject> getUserOrgRelation(@Header("loginToken") String loginToken,
                                              @Query("regionCode") String regionCode,
                                              @Query("keyword") String keyword);

    //获取我的单位列表 -- 带分级
    @GET("region/backToLastRegion.json")
    Observable<JsonObject> getSelectedAppRegion(@Header("loginToken") String loginToken,
                                                @Query("nowRegionCode") String nowRegionCode);

    //新的朋友
    @GET("friends/getToBeAgreedFriends.action")
    Observable<JsonObject> getToBeAgreedFriends();

    //获取我的第一联络人列表
    @GET("friends/getMyFriends.action")
    Observable<JsonObject> getMyFriends(@Header("loginToken") String loginToken);

    //通过二维码加入工作群
    @GET("workGroup/applyWorkGroupByQRCode.action")
    Observable<HttpBaseResponse> applyWorkGroupByQRCode(@Query("QRCode") String QRCode);

    //面对面建群
    @GET("workGroup/face2face.action?")
    Observable<JsonObject> faceToFace(@Header("loginToken") String loginToken, @Query("lon") String lon, @Query
            ("lat")
                                              String lat, @Query("code") String code);

    //面对面加群
    @GET("workGroup/face2faceJoin.action?")
    Observable<JsonObject> faceToFaceJoin(@Header("loginToken") String loginToken,
                                          @Query("lon") String lon, @Query("lat")
                                          String lat, @Query("code") String code);


    //按坐标点查询云资料
    @GET("cloudQuery/queryByPoint.action")
    Observable<JsonObject> queryByPoint( @Query("lat") String lat,@Query("lon") String lon);

}
