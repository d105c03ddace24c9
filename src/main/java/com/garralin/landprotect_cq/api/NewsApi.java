package com.garralin.landprotect_cq.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 资讯新闻
 */

public interface NewsApi {
    /**
     * 查询新闻信息
     *
     * @return
     */
    @GET("application/getAppWebInfos.json")
    Observable<JsonObject> getWebInfos(@Query("applicationCode") String appCode);

}
