// Stand-in for the AMap Search SDK's place search (the SDK and its search servers can't be had):
// keyword or id search against the web search service (the setting backend.url).
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapWeb;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keywords, type, city;
        int pageSize = 20, pageNum = 1;

        public Query(String keywords, String type, String city) {
            this.keywords = keywords;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        AMapWeb.async("v3/place/text", AMapWeb.params("keywords", query.keywords, "types", query.type, "city", query.city,
                "offset", String.valueOf(query.pageSize), "page", String.valueOf(query.pageNum)), (reply, rCode) -> {
            // Any failure gives the listener an empty page and code 1900, where the SDK passes a
            // code for each kind of failure.
            if (listener != null) listener.onPoiSearched(new PoiResult(items(reply)), rCode);
        });
    }

    public void searchPOIIdAsyn(String id) {
        AMapWeb.async("v3/place/detail", AMapWeb.params("id", id), (reply, rCode) -> {
            ArrayList<PoiItem> items = items(reply);
            if (listener != null) listener.onPoiItemSearched(items.isEmpty() ? null : items.get(0), rCode);
        });
    }

    private static ArrayList<PoiItem> items(JSONObject reply) {
        ArrayList<PoiItem> items = new ArrayList<>();
        JSONArray list = reply == null ? null : reply.optJSONArray("pois");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject p = list.optJSONObject(i);
            items.add(new PoiItem(p.optString("id"), AMapWeb.point(p.optString("location")), p.optString("name"), p.optString("address")));
        }
        return items;
    }
}
