/*
 * Retrofit interface for streamed GET downloads of a full URL, optionally with a RANGE header so a
 * transfer can restart from a byte offset.
 */
package com.garralin.configtasklib.config.down;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadApi {

    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithUrl(@Url String url);

    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithUrl(@Header("RANGE") String start, @Url String url);
}
