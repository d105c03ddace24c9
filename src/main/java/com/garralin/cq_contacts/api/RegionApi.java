/*
 * Retrofit calls for walking a region tree: the initial level, the children of a parent code, and
 * the level above the current code. Each sends loginToken and returns a raw JsonObject.
 */
package com.garralin.cq_contacts.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface RegionApi {

    @GET("region//initRegion.json")
    Observable<JsonObject> getInitRegionByPid(
            @Header("loginToken") String
                    loginToken);

    @GET("region/queryAppByPcode.json")
    Observable<JsonObject> getAppRegionByPid(
            @Header("loginToken") String
                    loginToken, @Query("pCode") String pCode);

    /**
     * Same path and parameters as ContactsApi.getSelectedAppRegion.
     */
    @GET("region/backToLastRegion.json")
    Observable<JsonObject> getSelectedAppRegion(
            @Header("loginToken") String
                    loginToken,
            @Query("nowRegionCode") String nowRegionCode);
}
