/*
 * Holds shared constants and a few mutable globals for the core module: chat storage paths,
 * broadcast actions, intent extra keys, user-facing error texts, map and service keys, and
 * coordinate-system flags. The path helpers build directories under PathConstant's user path on
 * each call, so they follow whichever user path PathConstant reports at that moment. SHAPE_PATH,
 * by contrast, is fixed once when the class loads.
 */
package com.garralin.core;

import com.bumptech.glide.request.RequestOptions;
import com.garralin.base.PathConstant;

import java.io.File;
import java.util.regex.Pattern;

public class Common {

    public static String CHAT_DB_FILENAME="chat.db";
    public static final String CHAT_DIR_NAME="chat";

    public static final String SHAPE_DIR_NAME = "shapefile";

    public static final String SP_NAME = "user";

    public static final String ACTIVITY_FOR_RESULT_ACTIION = "com.leader.activity_for_result";
    public static final String ACTIVITY_REQUEST_CODE = "request_code";
    public static final String ACTIVITY_RESULT_CODE = "result_code";
    public static final String ERROR_NO_CONNECT = "当前网络连接不可用，请打开网络后再重试！";
    public static final String ERROR_OFFLINE = "离线登录状态，不支持使用该功能!";
    public static final boolean IS_WGS84=true;//坐标系是否是wgs84，否则默认是高德的坐标系
    public static final boolean GJCloudService=true;

    public static final String new_add_cloud_result_reciver = "com.garralin.cloud.new_add_cloud_result";

    public static final String get_cloud_result_reciver = "com.garralin.cloud.get_cloud_result";
    public static final String BROADCAST_NEW_MSG = "new.msg";
    public static final String BROADCAST_CLOUD_CALL = "cloud.call";

    public static final String BROADCAST_USER_IMG_UPDATE = "user.img.update";//用户头像更新广播

    public static final String KEY_UAV = "YOUR_UAV_KEY";

    public static final String SHAPE_PATH = PathConstant.ROOT_PATH+ File.separator + SHAPE_DIR_NAME;
    public static final String SHAPE_WKT = "shapewkt";

    //获取聊天多媒体文件保存到本地的路径
    public static String getSaveMediasPath(){ return PathConstant.getUserPath()+File.separator +"savemedias"; }
    //获取聊天database数据库所在的路径
    public static String getChatDbPath(){ return getChatDirPath() + File.separator + "chat.db"; }
    //获取聊天相关的文件存放的父路径
    public static String getChatDirPath(){
        // The chat subfolders and the database path all derive from this value; for a user path /u
        // it gives /u/chat, and from that /u/chat/pic, /u/chat/file and /u/chat/chat.db.
        return PathConstant.getUserPath() + File.separator +CHAT_DIR_NAME;
    }

    //获取chat文件夹下file文件夹目录绝对路径(保存聊天中文件)
    public static String getChatFileDirPath() {
        return getChatDirPath()+File.separator+"file";
    }

    //获取chat文件夹下pic文件夹目录绝对路径(保存聊天中图片)
    public static String getChatPicDirPath() {
        return getChatDirPath()+File.separator+"pic";
    }

    //获取chat文件夹下video文件夹目录绝对路径(保存聊天中视频)
    public static String getChatVideoDirPath() {
        return getChatDirPath()+File.separator+"video";
    }

    //获取chat文件夹下audio文件夹目录绝对路径(保存聊天中音频)
    public static String getChatAudioDirPath() {
        return getChatDirPath()+File.separator+"audio";
    }




    /**
     * Anchored with ^ and $, so the whole string must consist only of the listed range and code
     * points; {0,} means the empty string also matches.
     */
    public static final Pattern CHINESE_XINJIANG_PATTERN = Pattern.compile("^[\u4e00-\u9fa5\u00b7\u36c3\u4dae]{0,}$");

    public static final String GW_LICENSE = "YOUR_GW_LICENSE";


    /**
     * One shared mutable Glide options object, so any change made through it is seen by every user
     * of this field.
     */
    public static RequestOptions userImgOption = new RequestOptions();


    /**
     * Mutable at runtime, unlike the final IS_WGS84 flag above.
     */
    public static boolean is_gcj02 = false;

    // TBS 加载标识符
    public static boolean tbsEnable = false;

    /**
     * Start at 0.0, and mapLoaduuid starts at null, until something assigns them.
     */
    public static float dCenterLon = 0.0f;
    public static float dCenterLat = 0.0f;
    public static String mapLoaduuid;
}
