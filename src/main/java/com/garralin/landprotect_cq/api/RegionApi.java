package com.garralin.landprotect_cq.api;

import com.garralin.core.net.HttpResponse;
import com.garralin.landprotect_cq.bean.CommunityBean;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 地区
 */

public interface RegionApi {
    /**
     * 获注册地区
     *
     * @param pCode
     * @return
     */
    @GET("region/queryByPcode.json")
    Observable<JsonObject> getRegionByPid(@Query("pCode") String pCode);

    /**
     * 根据自然村code 获取所属 社区列表
     *
     * @param pCode
     * @return
     */
    @GET("region/queryCommunityByVillageCode.json")
    Observable<HttpResponse<List<CommunityBean>>> getCommunityByVillageCode(@Query("pCode") String pCode);
}
