/*
 * Shared constants and global settings for the cloud module: directory paths under the current
 * user's folder, date and number formats, and mutable static flags. Every path starts from
 * PathConstant.getUserPath(), so all of them change when that user path changes.
 */
package com.garralin.cloudlib.bean;

import android.util.Log;

import com.garralin.base.CommonArgs;
import com.garralin.base.PathConstant;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Common {

    public static final String CLOUD_DIR_NAME = "cloud";


    /**
     * Only logs when the user path contains "null", and still returns that path with "cloud"
     * appended.
     */
    public static String getCloudPath() {
        if (PathConstant.getUserPath().contains("null")) {
            Log.i("PathTest", "getCloudPath: " + CommonArgs.USERID + ", " + PathConstant.getUserPath());
        }
        return PathConstant.getUserPath() + File.separator + CLOUD_DIR_NAME;
    }

    public static String getCloudDbPath() {
        return getCloudPath() + File.separator + "database";
    }

    public static String getSubDbPath() {
        return getCloudDbPath() + File.separator + "sub";
    }

    /**
     * Sits under the database directory, beside the sub directory, not directly under the cloud
     * directory.
     */
    public static String getSubPdfPath() {
        return getCloudDbPath() + File.separator + "pdf";
    }

    public static boolean is_gcj02 = false;
    public static final int DBVERSION = 3;

    //LoadSuccessSignal
    public static String mapLoaduuid;

    /**
     * Static shared instances with yyyy-MM-dd for server dates and yyyyMMdd for exchange text
     * names.
     */
    public static final SimpleDateFormat SDF_TEMPORAL_SERVER = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat SDF_TEMPORAL_EXCHANGE = new SimpleDateFormat("yyyyMMdd",Locale.CHINA);
    /**
     * Shows one decimal place, for example 12.345 becomes "12.3" and 7 becomes "7.0".
     */
    public static final DecimalFormat DF_CLOUD_RESULT_DISPLAY = new DecimalFormat("#0.0");

    public final static String CLOUD_QUERY_ITEM_KEY = "CLOUD_QUERY_ITEM";

    public static String APPKEY = "";
    public static String APPSECRET = "";

    /**
     * 所有缓存的文件
      */
    public final static String CLOUD_FILE_NAME = "CLOUD_FILE";
}
