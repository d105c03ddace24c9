/*
 * Location lookups in which each endpoint sends a longitude and a latitude as double query
 * parameters and emits the JSON reply as a JsonObject Observable.
 */
package com.garralin.configtasklib.config.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConfigPlotApi {
    @GET("cloudQuery/getXzqByPont.action")
    Observable<JsonObject> getRegionFromServer(@Query("lon") double lon,@Query("lat") double lat);

    /**
     * Unlike the other two, this one also scopes the point lookup to a taskId.
     */
    @GET("myDailyTask/getXzqmcByPont.action")
    Observable<JsonObject> checkXzqdmByLocation(@Query("taskId") String taskId,@Query("lon") double lon,@Query("lat") double lat);

    @GET("myDailyTask/getVillageCode.action")
    Observable<JsonObject> getVillageCode(@Query("lon") double lon,@Query("lat") double lat);
}
