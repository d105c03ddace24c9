/*
 * Retrofit form-encoded POSTs that start shares of classified files or cloud data, either to users
 * or to work groups, plus a preview of a cloud share. The classified-file shares and the preview
 * return HttpBaseResponseList, and the cloud-data shares return ShareHttpBaseResponse.
 */
package com.garralin.cq_contacts.api;

import com.garralin.cq_contacts.bean.HttpBaseResponseList;
import com.garralin.cq_contacts.bean.ShareHttpBaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * In launchShareInWorkGroup the Java parameter named targetUsers is sent as the workGroupIds
 * field, while shareCloudInWorkGroup posts to its own path but keeps the field names ids and
 * targetUsers. sharetype is a plain int, so it is sent on every call.
 */
public interface ShareApi {

    //涉密
    @FormUrlEncoded
    @POST("share/launchShare.action")
    Observable<HttpBaseResponseList> launchShare(@Field("id") String fileId,
                                                 @Field("targetUsers") String targetUsers,
                                                 @Field("appBasicInfo") String appBasicInfo,
                                                 @Field("sharetype") int sharetype);

    //涉密群
    @FormUrlEncoded
    @POST("share/shareByWorkGroupIds.action")
    Observable<HttpBaseResponseList> launchShareInWorkGroup(@Field("id") String fileId,
                                                            @Field("workGroupIds") String targetUsers,
                                                            @Field("appBasicInfo") String appBasicInfo,
                                                            @Field("sharetype") int sharetype);

    //涉密预览
    @FormUrlEncoded
    @POST("cloudQueryShare/preview.action")
    Observable<HttpBaseResponseList> previewShareCloud(@Field("shareId") String shareId);

    //云资料
    @FormUrlEncoded
    @POST("cloudQueryShare/addOne.action")
    Observable<ShareHttpBaseResponse> shareCloud(@Field("ids") String ids,
                                                 @Field("targetUsers") String targetUsers);

    //云资料群
    @FormUrlEncoded
    @POST("cloudQueryShare/addOneToWorkGroups.action")
    Observable<ShareHttpBaseResponse> shareCloudInWorkGroup(@Field("ids") String ids,
                                                            @Field("targetUsers") String targetUsers);


}
