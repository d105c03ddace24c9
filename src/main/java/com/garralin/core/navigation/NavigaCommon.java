/*
 * Holds shared constants for locating plugin modules and their components: a plugin storage path,
 * a table of plugin load states, plugin keys, and the package and class-name strings that
 * ARouterManager uses to address activities and services. Two lookup methods turn a plugin key
 * into a display name or an APK file name. Both return an empty string for null or unrecognised
 * keys.
 */
package com.garralin.core.navigation;

import android.os.Environment;

import java.io.File;
import java.util.Hashtable;
import java.util.Map;

public class NavigaCommon {

    //动态模块配置
    public static String PLUGIN_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "landprotect_cq";

    /**
     * Shared, mutable table from plugin key to loaded flag; Hashtable synchronises single calls
     * and rejects null keys or values.
     */
    public static Map<String,Boolean> pluginLoaded = new Hashtable<>();

    /**
     * The lookups below compare keys case-sensitively, so keys must be passed exactly as written
     * here. NEWS and task have no case in either lookup and map to an empty string.
     */
    public static final String PLUGIN_NEWS = "NEWS";
    public static final String PLUGIN_TASK = "task";
    public static final String PLUGIN_CONFIG = "config";
    public static final String PLUGIN_SEARCH = "cloud_search";
    public static final String PLUGIN_CONTACTS = "contacts";
    public static final String PLUGIN_WORK = "work";
    public static final String PLUGIN_REPORT = "report";
    public static final String PLUGIN_CLOUD = "cloud";

    //------------------------------------应用配置----------------------------------------
    public static final String APP_PACKAGE = "com.garralin.landprotect_tongliao";
    public static final String APP_MAIN = "com.garralin.landprotect_tongliao.ui.MainActivity";


    //------------------------------------新闻配置----------------------------------------
    public static final String NEWS_PACKAGE = "com.garralin.news";
    public static final String NEWS_MAIN = "com.garralin.news.NewsFragment";

    public static final String SNAP_RELOGIN_SERVICE = "com.garralin.snap.service.ReLoginService";

    //------------------------------------云查询配置----------------------------------------
    public static final String CLOUD_QUERY_PACKAGE = "com.garralin.landprotect_tongliao";
    /**
     * The cloud query, contacts and task package constants all hold the same application id as
     * APP_PACKAGE, so these components resolve inside one application even though their class
     * names sit in different Java packages.
     */
    public static final String CLOUD_QUERY_MAIN = "com.garralin.cloudquery2.ui.MainActivity";
    public static final String CLOUD_QUERY_DECLARE = "com.garralin.cloudquery2.ui.CloudDeclareActivity";
    //云查询服务
    public static final String CLOUD_SERVICE = "com.garralin.cloudquery2.service.CloudService";
    //后台查询服务
    public static final String CLOUD_RESULT_SERVICE = "com.garralin.cloudquery2.service.CloudResultService";
    //重新登录服务
    public static final String CLOUD_RELOGIN_SERVICE = "com.garralin.cloudquery2.service.ReLoginService";

    //巡查数据共享 服务
    public static final String CLOUD_SYN_SERVICE = "com.garralin.cloudquery2.service.SynCloudService";

    //------------------------------------工作圈配置----------------------------------------
    public static final String CONTACTS_PACKAGE = "com.garralin.landprotect_tongliao";

    public static final String CONTACTS_CHAT = "com.garralin.cq_contacts.ui.ChatActivity"; //私聊页面
    public static final String CONTACTS_CAPTURE = "com.garralin.zxing.android.CaptureActivity"; //扫码页面
    public static final String CONTACTS_SELECT_PERSON = "com.garralin.cq_contacts.ui.PersonnelSelectionTaskSharedActivity"; //选择人员页面

    public static final String CONTACTS_BEAN_PERSONAL = "com.garralin.cq_contacts.bean.Personal"; // Personal
    public static final String CONTACTS_CONFIG = "com.garralin.zxing.bean.ZxingConfig";// ZxingConfig

    //------------------------------------巡查配置----------------------------------------
    public static final String CONFIG_TASK_PACKAGE = "com.garralin.landprotect_tongliao";

    public static final String CONFIG_TASK_TUBAN = "com.garralin.configtasklib.config.bean.TaskTuban";//TaskTuban

    public static final String CONFIG_TASK_MAIN = "com.garralin.configtask.ui.MainActivity";
    public static final String CONFIG_TASK_TUBAN_SELECT_LIST = "com.garralin.configtask.ui.TestTubanListSelectActivity";
    public static final String CONFIG_TASK_TUBAN_PREVIEW = "com.garralin.configtask.ui.TestTubanPreviewActivity";

    public static final String CONFIG_TASK_RELOGIN_SERVICE = "com.garralin.configtask.service.ReLoginService";

    public static final String CONFIG_TASK_SYN_SERVICE = "com.garralin.configtasklib.service.SynConfigTaskService";



    /**
     * Key names grouped under a nested class, each equal to its own constant name.
     */
    public static class SnapParameters{
        public static final String FILTERSQL = "FILTERSQL";
        public static final String PAGERSIZE = "PAGERSIZE";
    }

    public static final String getPluginName(String plugin){
        // Checked first, because a switch on a null String throws NullPointerException.
        if(plugin == null)
            return "";
        // Example: "config" returns its display label, while "Config" or "task" falls through to
        // the empty string.
        switch (plugin){
            case PLUGIN_CONFIG:
                return "巡查";

            case PLUGIN_REPORT:
                return "举报";

            case PLUGIN_SEARCH:
                return "查询";

            case PLUGIN_CLOUD:
                return "云查询";

            case PLUGIN_CONTACTS:
                return "工作圈";

            case PLUGIN_WORK:
                return "办事";
        }
        return "";
    }

    public static final String getPluginApkName(String plugin){
        if(plugin == null)
            return "";
        // Example: getPluginApkName("cloud") returns Cloud.apk, while an unknown key returns an
        // empty string that names no file.
        switch (plugin){
            case PLUGIN_CONFIG:
                return "Config.apk";

            case PLUGIN_REPORT:
                return "Report.apk";

            case PLUGIN_SEARCH:
                return "Search.apk";

            case PLUGIN_CLOUD:
                return "Cloud.apk";

            case PLUGIN_CONTACTS:
                return "Contacts.apk";

            case PLUGIN_WORK:
                return "Work.apk";
        }
        return "";
    }
}
