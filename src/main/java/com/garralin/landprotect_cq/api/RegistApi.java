/*
 * Declares the Retrofit calls used for registration and for joining a grid: organisation lookups
 * by region, a verification code, the register form, the grid application, role lists and account
 * cancellation. Form POSTs send their arguments as url-encoded fields and GETs send them as query
 * parameters. Most replies arrive as a raw JsonObject. The role list by level is instead parsed
 * into an HttpResponse holding a list of UserRoleBean.
 */
package com.garralin.landprotect_cq.api;

import com.garralin.core.net.HttpResponse;
import com.garralin.landprotect_cq.bean.UserRoleBean;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户注册
 */

public interface RegistApi {
    /**
     * 获取地区下的组织
     *
     * @return
     */
    @GET("organization/getOrganiztionsByRegionCode.action")
    Observable<JsonObject> getOrganizationByRegionCode(@Query("regionCode") String regionCode);

    /**
     * 注册
     */
    @POST("security/register1.action")
    @FormUrlEncoded
    Observable<JsonObject> regist(@Field("name") String name, @Field("password") String password,
                                  @Field("phone") String phone, @Field("vertify") String vertify,
                                  @Field("rname") String rname, @Field("sjsf") String sjsf,
                                  @Field("roleIds") String roleIds, @Field("bizRegion") String bizRegion);

    /**
     * 注册发送验证码
     */
    @POST("security/sendVertifyCode2.action")
    @FormUrlEncoded
    Observable<JsonObject> sendRegistVertifyCode(@Field("phone") String phone);

    /**
     * 获取地区下的组织
     * @return
     */
    @GET("zhuanbanGroup/getOrganizationByRegionWithOutPublicOrg.json")
    Observable<JsonObject> getOrganizationByRegion(@Query("regionCode") String regionCode);

    /**
     * 申请加入网格
     * @return
     */
    @POST("userManager/applyToGridMember.json")
    @FormUrlEncoded
    Observable<JsonObject> applyToGridMember(@Field("fRegioncode") String regionCode,
                                       @Field("fOrganizationid") String fOrganizationid,
                                       @Field("fPost") String fPost,
                                       @Field("userName") String userName,
                                       @Field("rname") String rname,
                                       @Field("level") int level,
                                       @Field("fRoleinfoids") String fRoleinfoids,
                                       @Field("fRegionCommunityids") String fRegionCommunityids);

    /**
     * 获取某地区下角色信息返回结果
     * @param level 角色所在层级:0 省级 1 市级  2 区级 3 乡镇级 4 村级 5 网格级
     * @return
     */
    @GET("role/getRoleInfoListByLevel.json")
    Observable<HttpResponse<List<UserRoleBean>>> getUserRoleList(@Query("level") int level);

    /**
     * 绑定当前手机的账号注销
     * @return
     */
    @GET("userManager/unregister.json")
    Observable<JsonObject> unregister();

    /**G获取当前选择的角色
     * @return
     */
    @GET("role/getRoleInfoListByRoleType.json")
    Observable<JsonObject> getPatrolRoleList(@Query("roleType") String roleType);
    /**
     * Uses the same path as the method above, with roleType fixed to all inside the relative URL,
     * which Retrofit accepts as a static query string. The two overloads differ only in whether
     * the caller supplies roleType.
     */
    @GET("role/getRoleInfoListByRoleType.json?roleType=all")
    Observable<JsonObject> getPatrolRoleList();
}
