/*
 * Retrofit calls that answer incoming contact requests by agreeing, refusing or ignoring them;
 * both send loginToken and return a raw JsonObject.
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

public interface NewContactsApi {

    //处理联络人回复信息
    @FormUrlEncoded
    @POST("friends/agreeOrRefuseApply.action")
    Observable<JsonObject> isAgreeFriendApplyToServer(@Header("loginToken") String loginToken,
                                                      @Field("id") String id,
                                                      @Field("status") Integer status,
                                                      @Field("refuseReason") String refuseReason);

    /**
     * Ignoring is a GET with the request id in the query, while agreeing or refusing POSTs a form
     * with status and refuseReason.
     */
    @GET("friends/ignoreApply.action")
    Observable<JsonObject> ignoreAppleFriend(@Header("loginToken") String loginToken,
                                             @Query("id") String id);
}
