/*
 * Declares Retrofit endpoints for two coordinate conversion services, each returning an RxJava
 * Observable of a raw Gson JsonObject, along with their query parameter names and fixed values.
 * The Baidu call takes each parameter separately. The Gaode call takes one map, for which
 * LOCATIONS, COORDSYS and KEY are the declared key names.
 */
package com.garralin.core.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NavApi {

    /**
     * 百度
     */
    String BAIDUBASEURL = "http://api.map.baidu.com";
    String COORDS = "coords";
    String FROM = "from";
    String TO = "to";
    String MCODE = "mcode";
    String AK = "ak";

    String FROMVALUE = "1";
    String TOVALUE = "5";
    String MCODEVALUE = "YOUR_BAIDU_MCODE";
    String AKVALUE = "YOUR_BAIDU_AK";


    /**
     * encoded = true sends coords and mcode exactly as given, so the caller must already have
     * URL-encoded any reserved characters in them.
     */
    @GET("/geoconv/v1/")
    Observable<JsonObject> getBaiDu(@Query(value = COORDS, encoded = true)String coords ,
                                    @Query(FROM)String from ,
                                    @Query(TO) String to,
                                    @Query(AK) String ak,
                                    @Query(value = MCODE, encoded = true)String mcode);

    /**
     * 高德
     */
    String GAODEBASEURL = "http://restapi.amap.com";
    String LOCATIONS = "locations";
    String COORDSYS = "coordsys";
    String KEY = "key";

    String COORDSYSVALUE = "gps";
    String KEYVALUE = "YOUR_AMAP_KEY";


    @GET("/v3/assistant/coordinate/convert")
    Observable<JsonObject> getGaoDe(@QueryMap Map<String, Object> params);



}
