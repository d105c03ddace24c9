/*
 * Retrofit calls that stream a file body from a full address, optionally starting at a byte offset
 * given in a RANGE header.
 */
package com.garralin.core.down;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 下载更新的网络接口类
 */
public interface DownLoadApi {

    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithUrl(@Header("RANGE") String start, @Url String fileUrl);

    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithUrl(@Url String fileUrl);

}
