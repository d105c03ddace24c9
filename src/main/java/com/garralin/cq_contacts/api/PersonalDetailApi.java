/*
 * Retrofit calls from a person's detail screen: sending a contact request with a reason, deleting
 * a contact by user id, and saving a head-image URL. All are form-encoded POSTs that return a
 * JsonObject.
 */
package com.garralin.cq_contacts.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PersonalDetailApi {
    //添加联络人
    @FormUrlEncoded
    @POST("friends/apply.action")
    Observable<JsonObject> addFriendToServer(@Field("userid") String userID,
                                                          @Field("applyReason") String reason);

    //删除联络人
    @FormUrlEncoded
    @POST("friends/delete.action")
    Observable<JsonObject> deleteFriendToServer(@Field("userid") String userID);
    
    @FormUrlEncoded
    @POST("user/uploadUserImgUrl.action")
    Observable<JsonObject> uploadHeadImgUrl(@Field("url") String url);

}
