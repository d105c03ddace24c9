/*
 * Builds the app's file-system layout under one folder on external storage: temp, media, log,
 * offline-map, document and web-resource directories, plus database file names. ROOT_PATH is
 * computed once when the class initializes, and each path derived from it is built at that time.
 */
package com.garralin.base;

import android.os.Environment;

import java.io.File;

public class PathConstant {
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "landprotect_tongliao";
    public static String TEMP_PATH = ROOT_PATH + File.separator + "temp";
    public static String SAVE_MEDIAS_PATH = ROOT_PATH + File.separator + "savemedias";

    public static final String LOGDIR = ROOT_PATH + File.separator + "日志";

    public static final String ROOT_DIR_NAME = "landprotect_tongliao";
    public static final String DB_DIR_NAME = "database";
    public static final String WEB_RESOURCE_NAME = "webRes6";
    public static final String LOG_DIR_NAME = "日志";


    public static final String CHAT_DB_FILENAME = "chat.db";
    public static String CHAT_DB_DIR_PATH;
    public static final String USER_DB_FILENAME = "user.db";

    public static final String OFFLINE_MAPS = ROOT_PATH +  File.separator +"offlineMap/";
    public static final String REPOSITORY_PATH = ROOT_PATH +  File.separator + "文档材料";

    public static final String WEB_RESOURCE_PATH = ROOT_PATH + File.separator + "webRes6";

    public static final String CACHENAME = "gw_cache.db";
    public static String CACHEPATH = "";


    /**
     * Joins ROOT_PATH with CommonArgs.USERID; before USERID is set, the last segment is the text
     * "null".
     */
    public static String getUserPath() {
        return ROOT_PATH + File.separator + CommonArgs.USERID;
    }
}
