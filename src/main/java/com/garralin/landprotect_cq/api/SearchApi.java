/*
 * Declares three Retrofit GETs, each replying with a raw JsonObject: hot search data, a QR-code
 * login that takes a key, and a full-text search that sends its keyword as the title query
 * parameter.
 */
package com.garralin.landprotect_cq.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApi {
    /**
     * 热门搜索
     *
     * @return
     */
    @GET("gbhot/hotdata.json")
    Observable<JsonObject> getHotSearch();

    /**
     * 扫码登录
     *
     * @return
     */
    @GET("login/loginQRCode.do")
    Observable<JsonObject> loginQRCode(@Query("key") String key);

    /**
     * 百底图全文检索
     *
     * @return
     */
    @GET("search/search")
    Observable<JsonObject> globalSearch(@Query("title") String key);

}
