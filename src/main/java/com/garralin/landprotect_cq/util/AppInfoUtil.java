/*
 * Reads facts about the installed app, or about an APK file, from PackageManager. The icon, label
 * and update-date methods throw when the package lookup fails. The version methods return -1 or
 * null instead of throwing. The overloads that take filePath read a package archive on disk
 * through getPackageArchiveInfo instead of the installed package.
 */
package com.garralin.landprotect_cq.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppInfoUtil {

    /**获取App图标*/
    public static Drawable getAppIcon(Context context) throws Exception{
        PackageManager pm=context.getPackageManager();
        // Flags 0 asks for no extra data, because the icon and label need none.
        ApplicationInfo info=pm.getApplicationInfo(context.getPackageName(),0);
        return info.loadIcon(pm);
    }

    /**
     * 获取app名称
     */
    public static String getAppName(Context context) throws Exception{
        PackageManager pm=context.getPackageManager();
        ApplicationInfo info=pm.getApplicationInfo(context.getPackageName(),0);
        return info.loadLabel(pm).toString();
    }

    //获取版本号
    public static int getVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        if (manager == null) {
            // The three failure paths all give -1, so a caller cannot tell which step failed.
            return -1;
        }
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            if (info == null) {
                return -1;
            }
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static int getVersionCode(Context context,String filePath) {
        PackageManager manager = context.getPackageManager();
        if (manager == null) {
            return -1;
        }
        // getPackageArchiveInfo returns null when the file cannot be read as a package, and that
        // case gives -1 below. GET_ACTIVITIES loads activity data that is not used here.
        PackageInfo info = manager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (info == null) {
            return -1;
        }
        return info.versionCode;
    }

    //获取版本名称
    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        if (manager == null) {
            return null;
        }
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            if (info == null) {
                return null;
            }
            // The same null return stands for a missing manager, a missing package or a package
            // with no version name.
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取app版本名称
     */
    public static String getVersionName(Context context,String filePath) {
        PackageManager manager = context.getPackageManager();
        if (manager == null) {
            return null;
        }
        PackageInfo info = manager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (info == null) {
            return null;
        }
        return info.versionName;
    }

    /**获取app更新时间*/
    public static String getVersionDate(Context context) throws Exception{
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        // lastUpdateTime is in milliseconds since the epoch. It is shown as year年month月day日 in the
        // device's default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        return simpleDateFormat.format(new Date(packageInfo.lastUpdateTime));
    }
}
