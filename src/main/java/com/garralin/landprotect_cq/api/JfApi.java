/*
 * Declares Retrofit endpoints for the points feature, each returning an RxJava Observable of a raw
 * Gson JsonObject. Paths without a leading slash resolve against the base URL's path, while
 * /sns/userinfo keeps only the base URL's host.
 */
package com.garralin.landprotect_cq.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface JfApi {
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
     * 获取积分任务
     *
     * @return
     */
    @GET("taskrule/findtask")
    Observable<JsonObject> getJfTasks();

    /**
     * 获取当前积分
     *
     * @return
     */
    @GET("fractiondetail/getfraction")
    Observable<JsonObject> getJf();

    /**
     * Fetches one page of score detail records. filterParam is marked encoded, so Retrofit sends
     * it exactly as given and the caller must percent-encode it.
     */
    @GET("fractiondetail/getPageList")
    Observable<JsonObject> getJfDetailList(@Query(value = "filterParam", encoded = true) String filterParam,
                                           @Query("page") int page, @Query("rows") int rows);

    /**
     * 完成公告浏览任务
     *
     * @param taskid 任务id
     * @return
     */
    @GET("fractiondetail/add")
    Observable<JsonObject> finishJfTask(@Query("taskId") String taskid);

    /**
     * 登录pc完成任务
     *
     * @param taskid 任务id
     * @return
     */
    @GET("fractiondetail/add")
    Observable<JsonObject> finishJfTask2(@Query("taskId") String taskid, @Query("system") String system, @Query("serial") String serial);
}
