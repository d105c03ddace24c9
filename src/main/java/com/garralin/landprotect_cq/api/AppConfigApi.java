package com.garralin.landprotect_cq.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * app配置
 */

public interface AppConfigApi {
    /**
     * 获取应用版本信息
     *
     * @return
     */
    @GET("/t/app/publish/findUpdate")
    Observable<JsonObject> findUpdate(@Query("version") String version,@Query("proId") String proId);

    /**
     * 获取插件版本信息
     * @return
     */
    @GET("/t/appplugin/findPluginUpdateByProId.action")
    Observable<JsonObject> findPluginUpdate(@Query("proId") String proId, @Query("proVersion") String proVersion, @Query("pluginId") String pluginId, @Query("pluginVersion") String pluginVersion);

    /**获取地区应用服务的访问地址
     *
     * @return
     */
    @GET("/t/appconfig/findByRegionAndProId")
    Observable<JsonObject> getAppServer(@Query("region") String region, @Query("proId") String proId);
}
