/*
 * Holds constants and builds directory paths for config-task storage. Every path getter builds on
 * PathConstant.getUserPath() at call time, and the getters chain: the task folder adds
 * config_task, the database folder adds database, the sub-database folder adds sub, and the media
 * folder adds media. A user path of /u therefore gives /u/config_task/database/sub.
 */
package com.garralin.configtasklib.config;

import android.util.Log;

import com.garralin.base.PathConstant;

import java.io.File;

public class Common {

    public static final String CONFIG_TASK_DIR_NAME = "config_task";
    public static final String UPLOAD_CONFIGTASK_DB = "UPLOAD_CONFIGTASK_DB.db";
    /**
     * TaskDataManagerFactory opens a file of this same name through a string literal, so renaming
     * it here alone leaves the two apart.
     */
    public static final String LOWERDBNAME = "lowertask.db";


    public static String ROOT = "";
    public static String ENUMPATH = PathConstant.ROOT_PATH;
    public static String TASK_MEDIA_DIR_NAME = "media";

    //签章
    public static final String REMARK_SNAP = "SNAP";
    public static final String GROUP_CODE_SNAP = "1";

    public static final String ENUM = "EUMN.DB";

    public static final String SP_LOWER_TASK_SETTING = "sp_lower_task_setting";
    public static final String SP_FILE_TASK_REGION = "file_task_region";
    public static final String SP_FILE_TASK_CHOSEN_REGION = "file_task_chosen_region";

    public static final boolean NEED_GROUP = false;
    public static final boolean NEED_SIGN_URL = true;

    /**
     * ConfigFilterValueAdapter keeps its own copy of this value, so changing it here does not
     * change how many filter values show.
     */
    public static final int CONFIG_FILTER_MAX_COUNT = 4;


    /**
     * 登录成功后，业务用户文件夹目录
     *
     * @return
     */
    public static String getConfigTaskPath() {
        return PathConstant.getUserPath() + File.separator + CONFIG_TASK_DIR_NAME;
    }

    /**
     * 数据库文件目录路径
     *
     * @return
     */
    public static String getConfigTaskDbPath() {
        // This only logs; the path is returned the same way whether or not the user path contains
        // the text null.
        if (PathConstant.getUserPath().contains("null")) {
            Log.i("path test", "getConfigTaskDbPath111: " + PathConstant.getUserPath());
        }
        Log.i("path test", "getConfigTaskDbPath: " + getConfigTaskPath() + File.separator + "database");
        return getConfigTaskPath() + File.separator + "database";
    }

    /**
     * 子数据库文件目录路径
     *
     * @return
     */
    public static String getSubDbPath() {
        return getConfigTaskDbPath() + File.separator + "sub";
    }

    /***
     * 媒体文件存储目录路径
     *
     * @return
     */
    public static String getConfigTaskMediaPath() {
        return getConfigTaskPath() + File.separator + TASK_MEDIA_DIR_NAME;
    }
}
