/*
 * Application subclass that keeps a static reference to itself and, on startup, logs running
 * processes and starts the network manager, the location helper (stored in ConfigCommon.aMapUtil)
 * and ConfigTask. It binds the current user id as an alias when set, then registers the map
 * license. The static restart repeats only the ConfigTask setup and does nothing until onCreate
 * has stored the instance; the static onDestroy unbinds and recycles ConfigTask.
 */
package com.garralin.configtask;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.ConfigTask;
import com.garralin.configtasklib.networkobsever.NetworkManager;
import com.garralin.core.BaseApplication;
import com.garralin.core.location.AMapLocationUtil;
import com.garralin.mobile.ui.MapView;

import java.util.List;

public class ConfigApp extends BaseApplication {
    public static ConfigApp configApp;
    @Override
    public void onCreate() {
        super.onCreate();
        configApp = this;
        Log.i("PathTest", "ConfigApp onCreate: "+CommonArgs.USERID);
        // Called for its logging; the returned count is not used.
        ConfigApp.getRunningAppProcessInfoSize(this);
        NetworkManager.getDefalut().initContext(this);
        ConfigCommon.aMapUtil = AMapLocationUtil.getInstance(this);
        ConfigTask.init(this);
        // A user id equal to "null", ignoring case, is treated the same as an empty one.
        if(!TextUtils.isEmpty(CommonArgs.USERID) && !"null".equalsIgnoreCase(CommonArgs.USERID)){
            ConfigTask.bindAlias(CommonArgs.USERID);
        }
        MapView.registerLicense("YOUR_MAP_LICENSE_KEY", this);
    }

    public static void restart(){
        Log.i("PathTest", "ConfigApp restart: "+CommonArgs.USERID);
        if(configApp != null){
            ConfigTask.init(configApp);
            if(!TextUtils.isEmpty(CommonArgs.USERID) && !"null".equalsIgnoreCase(CommonArgs.USERID)){
                ConfigTask.bindAlias(CommonArgs.USERID);
            }
        }
    }
    public static void onDestroy() {
        // Static and separate from the Application lifecycle; it unbinds whatever USERID holds
        // now, without the empty or "null" check used when binding.
        ConfigTask.unBindAlias(CommonArgs.USERID);
        ConfigTask.recycler();
    }

    /**
     * 打印正在运行的应用进程信息
     *
     * @return 正在运行的进程数量
     */
    public static int getRunningAppProcessInfoSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if(am == null){
            return 0;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        if(appProcessInfos == null){
            return 0;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : appProcessInfos) {
            Log.i("haha", "getRunningAppProcessInfoSize: pid = "+runningAppProcessInfo.pid+", uid = "+runningAppProcessInfo.uid+", name = "+runningAppProcessInfo.processName);
        }
        // The count comes from a second query, so it may differ from the list just logged.
        return am.getRunningAppProcesses().size();
    }

}
