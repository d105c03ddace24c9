/*
 * Declares two Retrofit GET calls, each a suspend function returning the raw Gson JsonObject. One
 * is keyed by bizId and tbId, the other by galleryId.
 */
package com.garralin.configtask.reuseanalysis.api

import com.google.gson.JsonObject

import retrofit2.http.GET
import retrofit2.http.Query

interface TubanApi {
    @GET("myDailyTask/findAppTbInfo.json")
    suspend fun findAppTbInfoJson(
        @Query("bizId") bizId: String,
        @Query("tbId") tbId: String
    ): JsonObject

    @GET("appMedia/getMediaList.action")
    suspend fun getMediaListJson(
        @Query("galleryId") galleryId: String
    ): JsonObject
}
