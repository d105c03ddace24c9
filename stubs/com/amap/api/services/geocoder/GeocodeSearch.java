// Stand-in for the AMap Search SDK's geocoding (the SDK and its servers can't be had): reverse
// geocoding against the web search service (the setting backend.url).
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AMapWeb;

import org.json.JSONObject;

public class GeocodeSearch {
    public static final String GPS = "gps";
    public static final String AMAP = "autonavi";

    public GeocodeSearch(Context context) {
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        JSONObject reply = AMapWeb.get("v3/geocode/regeo", AMapWeb.params(
                "location", query.getPoint().getLongitude() + "," + query.getPoint().getLatitude(),
                "radius", String.valueOf((int) query.getRadius()), "coordsys", query.getLatLonType()));
        JSONObject component = reply.optJSONObject("regeocode") == null ? null
                : reply.optJSONObject("regeocode").optJSONObject("addressComponent");
        String cityCode = component == null ? "" : component.optString("citycode");
        return new RegeocodeAddress(cityCode.isEmpty() ? null : cityCode);
    }
}
