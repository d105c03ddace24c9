// Stand-in for the AMap Search SDK's district search (the SDK and its servers can't be had):
// asks the web search service (the setting backend.url) for districts and their outlines.
package com.amap.api.services.district;

import android.content.Context;

import com.amap.api.services.core.AMapWeb;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class DistrictSearch {
    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private DistrictSearchQuery query = new DistrictSearchQuery();
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        AMapWeb.async("v3/config/district", AMapWeb.params("keywords", query.keywords,
                "extensions", query.showBoundary ? "all" : "base"), (reply, rCode) -> {
            ArrayList<DistrictItem> items = new ArrayList<>();
            JSONArray list = reply == null ? null : reply.optJSONArray("districts");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject d = list.optJSONObject(i);
                String polyline = d.optString("polyline");
                items.add(new DistrictItem(d.optString("name"), d.optString("adcode"), d.optString("citycode"),
                        polyline.isEmpty() ? new String[0] : polyline.split("\\|")));
            }
            // Any failure still reaches the listener, as an empty list with code 1900. The SDK
            // gives a separate code for each kind of failure.
            if (listener != null) listener.onDistrictSearched(new DistrictResult(items, rCode));
        });
    }
}
