/*
 * Rebuilds a task's offline region list from JSON kept in shared preferences, in a file named by a
 * fixed prefix plus the current user id and keyed by task id. Each array element becomes a
 * RegionEntity, and only entries with both a code and a name, or with a non-empty child list, are
 * returned. The model also hands itself back as its action interface.
 */
package com.garralin.configtask.model;

import android.content.Context;
import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.contract.TestPlotContract;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.ui.base.BaseModel;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestPlotModel extends BaseModel<TestPlotContract.TestPlotPresenterContract,
        TestPlotContract.TestPlotModelContract> implements TestPlotContract.TestPlotModelContract {

    public TestPlotModel(TestPlotContract.TestPlotPresenterContract testPlotPresenterContract) {
        super(testPlotPresenterContract);
    }

    @Override
    public List<RegionEntity> getOfflineTaskRegions(Context context, String taskId) {
        List<RegionEntity> list = new ArrayList<>();
        // The empty-string default sends a missing key to the early return below; changing
        // CommonArgs.USERID changes which file is read.
        String json = (String) SharedPrefrencesUtil.getData(context,
                "file_task_region" + CommonArgs.USERID, taskId, "");
        // Both an empty value and the literal text null count as nothing stored, giving an empty
        // list without parsing.
        if (TextUtils.isEmpty(json) || json.equals("null")) {
            return list;
        }

        try {
            JSONArray jsonArray = new JSONArray(json);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    RegionEntity region = new RegionEntity();
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                    if (jsonObject.has("code")) {
                        region.setCode(jsonObject.getString("code"));
                    }
                    if (jsonObject.has("name")) {
                        region.setName(jsonObject.getString("name"));
                    }
                    // Here x feeds longitude and y latitude, read as strings and converted with
                    // 0.0 as the fallback, e.g. {"x":"120.5","y":"30.2"} gives lon 120.5 and lat
                    // 30.2.
                    if (jsonObject.has("x")) {
                        region.setLon(StringUtil.getDouble(jsonObject.getString("x"), 0.0));
                    }
                    if (jsonObject.has("y")) {
                        region.setLat(StringUtil.getDouble(jsonObject.getString("y"), 0.0));
                    }
                    // getDouble throws JSONException on a non-numeric bound, which sends control
                    // to the catch below.
                    if (jsonObject.has("xmin")) {
                        region.setXmin(jsonObject.getDouble("xmin"));
                    }
                    if (jsonObject.has("ymin")) {
                        region.setYmin(jsonObject.getDouble("ymin"));
                    }
                    if (jsonObject.has("xmax")) {
                        region.setXmax(jsonObject.getDouble("xmax"));
                    }
                    if (jsonObject.has("ymax")) {
                        region.setYmax(jsonObject.getDouble("ymax"));
                    }
                    // An entry with coordinates but no code or no name is dropped unless its child
                    // region list is non-empty.
                    if ((!TextUtils.isEmpty(region.getCode()) && !TextUtils.isEmpty(region.getName())) || CollectionUtil.isNotEmpty(region.getRegionEntityList())) {
                        list.add(region);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Clearing makes the result all-or-nothing: one bad element also discards regions
            // already added from earlier elements.
            list.clear();
        }
        return list;
    }

    @Override
    public TestPlotContract.TestPlotModelContract getAction() {
        return this;
    }
}
