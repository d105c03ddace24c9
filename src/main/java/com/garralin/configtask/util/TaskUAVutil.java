/*
 * Sends the boundaries of the given TaskTuban entries to an installed flight control app. It
 * checks which of four known packages are installed and builds JSON entries from each tuban's
 * fields. It then writes the JSON to a text file under Common.SHAPE_PATH and launches the app
 * through goToThirdApp, inherited from UAVutil. With one installed app it proceeds at once; with
 * several it shows an ApkSelectDialog and does the write and launch in the choice callback. A
 * tuban without an id or shape text ends the whole call with a toast before any file is written.
 */
package com.garralin.configtask.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.FileUtil;
import com.garralin.configtasklib.util.ToastUtil;
import com.garralin.core.Common;
import com.garralin.core.util.GwPackageManager;
import com.garralin.core.util.UAVutil;
import com.garralin.core.widget.ApkSelectDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskUAVutil extends UAVutil {
    public static void callUAV(final Context mContext, List<TaskTuban> tubanList, String aliasCol, String tag, final AfterGotoApp gotoApp) {
        if (CollectionUtil.isEmpty(tubanList)) {
            ToastUtil.showMsgInCenterLong(mContext, "请先选择图斑");
            return;
        }
        // Maps package names to short keys. HashMap iteration order is unspecified, so the order
        // of appInfo, and of the apps in the selection dialog, is unspecified too.
        Map<String, String> appInfoMap = new HashMap<String, String>() {
            {
                put("com.tescomm.sofly0", "tudou");
                put("com.ztsw.uav.zngl", "ztsw");
                put("com.kingoit.drone.module", "kingoit");
                put("com.garralin.autopilot", "garralin");
            }
        };
        final List<String> appInfo = new ArrayList<>();
        for (String key : appInfoMap.keySet()) {
            boolean installed = GwPackageManager.isInstalled(mContext, key);
            if (installed) {
                appInfo.add(key);
            }
        }

        if (CollectionUtil.isEmpty(appInfo)) {
            ToastUtil.showMsgInCenterLong(mContext, "请先安装飞控应用");
            return;
        }

        final JSONArray pointArray = new JSONArray();
        final JSONArray schemeArray = new JSONArray();
        for (TaskTuban tuban : tubanList) {
            String wkt = null;
            String name = "";
            String id = null;
            // Counts matched fields, repeated names included, and stops the scan at four. f_shape
            // only adds to the count; its value is not used.
            int count = 0;
            for (int i = 0; i < tuban.tbFields.size(); i++) {
                TaskFields taskFields = tuban.tbFields.get(i);
                if (taskFields.f_fieldname.equals("f_shape")) {
                    count++;
                } else if (taskFields.f_fieldname.equals("f_shape1")) {
                    wkt = taskFields.value == null ? null : String.valueOf(taskFields.value);
                    count++;
                } else if (taskFields.f_fieldname.equals("f_id")) {
                    id = String.valueOf(taskFields.value);
                    count++;
                } else if (!TextUtils.isEmpty(aliasCol) && taskFields.f_fieldname.equals(aliasCol)) {
                    name = taskFields.getShowValue();
                    count++;
                }
                if (count == 4)
                    break;
            }

            // One bad tuban discards the entries already built for earlier ones, since nothing is
            // written until the loop finishes.
            if (TextUtils.isEmpty(id)) {
                ToastUtil.showMsgInCenterLong(mContext, "图斑没有主键");
                return;
            }

            if (TextUtils.isEmpty(wkt)) {
                ToastUtil.showMsgInCenterLong(mContext, "请先勾绘图斑");
                return;
            }

            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject.put("id", id);
                // Removes the space after each comma in the WKT, so "1 2, 3 4" becomes "1 2,3 4".
                jsonObject.put("wkt", wkt.replace(", ", ","));
                jsonObject.put("tag", tag);
                pointArray.put(jsonObject);

                // Same fields as the entry above plus name, which stays empty when no alias field
                // matched.
                jsonObject1.put("id", id);
                jsonObject1.put("wkt", wkt.replace(", ", ","));
                jsonObject1.put("name", name);
                jsonObject1.put("tag", tag);
                schemeArray.put(jsonObject1);
            } catch (JSONException e) {
                ToastUtil.showMsgInCenterLong(mContext, "构造json失败");
                e.printStackTrace();
                return;
            }
        }

        if (appInfo.size() == 1) {
            String write = "";
            // com.garralin.autopilot receives the entries with names; every other app receives
            // pointArray.
            if ("com.garralin.autopilot".equals(appInfo.get(0))) {
                write = schemeArray.toString();
            } else {
                write = pointArray.toString();
            }
            if (TextUtils.isEmpty(write)) {
                ToastUtil.showMsgInCenterLong(mContext, "请先勾绘图斑");
                return;
            }
            // Applied to the whole serialized text, so it also removes the space after commas
            // inside names and tags.
            write = write.replace(", ", ",");
            // The file name is built from the current time with sdf, inherited from UAVutil.
            // goToThirdApp receives only this name, not the full path.
            String fileName = sdf.format(new Date()) + ".txt";
            boolean ret = FileUtil.writeStrToFile(write, Common.SHAPE_PATH, fileName);
            if (!ret) {
                ToastUtil.showMsgInCenterLong(mContext, "图斑边界信息写入本地失败!");
                return;
            }
            goToThirdApp(mContext, appInfoMap, appInfo.get(0), fileName);
            // The callback runs only after the file is written and the launch call returns; the
            // earlier failure paths return without calling it.
            if (gotoApp != null) gotoApp.afterGotoApp();
        } else {
            ApkSelectDialog dialog = new ApkSelectDialog(mContext, appInfo);
            dialog.setOnChoiceDialogListener(new ApkSelectDialog.OnChoiceDialogListener() {
                @Override
                public void choice(String id) {
                    String write = "";
                    if ("com.garralin.autopilot".equals(id)) {
                        write = schemeArray.toString();
                    } else {
                        write = pointArray.toString();
                    }
                    if (TextUtils.isEmpty(write)) {
                        ToastUtil.showMsgInCenterLong(mContext, "请先勾绘图斑");
                        dialog.dismiss();
                        return;
                    }
                    write = write.replace(", ", ",");
                    String fileName = sdf.format(new Date()) + ".txt";
                    boolean ret = FileUtil.writeStrToFile(write, Common.SHAPE_PATH, fileName);
                    if (!ret) {
                        ToastUtil.showMsgInCenterLong(mContext, "图斑边界信息写入本地失败!");
                        dialog.dismiss();
                        return;
                    }
                    goToThirdApp(mContext, appInfoMap, id, fileName);
                    dialog.dismiss();
                    if (gotoApp != null) gotoApp.afterGotoApp();
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            dialog.show();
            dialog.setWidth(0.5);
        }

    }
}
