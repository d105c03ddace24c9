/*
 * Answers whether apps are installed by asking the PackageManager for package info, and folds the
 * answers for two map-app packages into one code.
 */
package com.garralin.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class GwPackageManager {
    private static final String BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String GAODE_MAP = "com.autonavi.minimap";

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details; the call throws NameNotFoundException when the
            // package is absent, and the catch turns that into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 0: both Baidu and Gaode maps are installed; 1: only Baidu; 2: only Gaode; -1: neither.
     */
    public static int checkGaodeAndBaidu(Context context) {
        boolean baidu = isInstalled(context, BAIDU_MAP);
        boolean gaode = isInstalled(context, GAODE_MAP);
        if (baidu && gaode) {
            return 0;
        }
        if (baidu) {
            return 1;
        }
        return gaode ? 2 : -1;
    }
}
