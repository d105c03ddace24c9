// Stand-in for the AMap Search SDK's input tips (the SDK and its search servers can't be had):
// asks the web search service (the setting backend.url) for places matching the keywords.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapWeb;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> list, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        AMapWeb.async("v3/assistant/inputtips", AMapWeb.params("keywords", query.keyword, "city", query.city,
                "citylimit", String.valueOf(query.cityLimit)), (reply, rCode) -> {
            List<Tip> tips = new ArrayList<>();
            JSONArray list = reply == null ? null : reply.optJSONArray("tips");
            for (int i = 0; list != null && i < list.length(); i++) tips.add(Tip.from(list.optJSONObject(i)));
            if (listener != null) listener.onGetInputtips(tips, rCode);
        });
    }
}
