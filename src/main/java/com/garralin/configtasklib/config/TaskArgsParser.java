/*
 * Reads a table's f_configargs JSON to decide whether the work-area step applies. It returns false
 * only when isCancelOperArea is present and equals 1, and true for a null table, empty arguments,
 * a missing key or unparsable JSON.
 */
package com.garralin.configtasklib.config;

import android.text.TextUtils;

import com.garralin.configtasklib.config.fixtable.TableInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 得到任务的配置信息
 */
public class TaskArgsParser {
    public static boolean configWorkArea(TableInfo tableInfo) {
        if (tableInfo == null) {
            return true;
        }
        if (!TextUtils.isEmpty(tableInfo.f_configargs)) {
            try {
                JSONObject jsonObject = new JSONObject(tableInfo.f_configargs);
                if (jsonObject.has("isCancelOperArea")) {
                    if (jsonObject.getInt("isCancelOperArea") == 1) {
                        return false;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
