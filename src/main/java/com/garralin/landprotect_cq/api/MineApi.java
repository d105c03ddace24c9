/*
 * Declares one Retrofit GET whose JSON body is parsed into the core HttpResponse type wrapping a
 * JsonObject.
 */
package com.garralin.landprotect_cq.api;

import com.garralin.core.net.HttpResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface MineApi {
    @GET("landuseapply/getSum")
    Observable<HttpResponse<JsonObject>> getSum();
}
