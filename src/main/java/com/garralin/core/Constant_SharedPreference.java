/*
 * Gathers SharedPreferences key names for login credentials, user profile fields, the server
 * address, location, region and search history. Readers and writers of the same preference can
 * therefore share one string. Only the key names are defined here; the stored values and the file
 * that holds them are chosen by the callers.
 */
package com.garralin.core;

public class Constant_SharedPreference {
    //获取和保存有关登录的凭证
    public static final String SP_PASSWORD="password";

    public static final String SP_LOGINMODE = "loginmode";//登陆模式
    public static final String SP_LOGINNAME = "loginname";//用户名（手机号）
    /**
     * The token and its expiry time (SP_USER_URL_TIME) are separate keys, so each is read and
     * written on its own.
     */
    public static final String SP_TOKEN = "login_token";//登录返回的token信息

    public static final String SP_USERNAME="username";
    public static final String SP_SERVER_URL = "serverurl";//服务器地址
    public static final String SP_PHOEN_NUM = "phone_num";
    public static final String SP_PRODUCTID="productid";
    public static final String SP_PWD_OUTOFDATE = "pwd_out_of_date";      //密码是否过期
    public static final String SP_USERLEVER = "userLevel";      //用户权限
    public static final String SP_USER_URL_TIME = "user_url_time";      //用户登录token过期的时间
    public static final String SP_USERID = "userId";   //用户的id


    public static final String SP_IS_WX_LOGIN="isWxLogin";//当前用户是否为微信用户
    public static final String SP_USER_IMG_URL="user_imgurl";



    public static final String SP_RNAME = "rname";//人员姓名名字
    /**
     * These are stored under short lowercase strings; changing any value would leave data already
     * saved under the old key unreachable.
     */
    public static final String SP_dept="dept";
    public static final String SP_YWLY = "ywly";
    public static final String SP_BZ = "bz";
    public static final String SP_QQ = "qq";
    public static final String SP_ZWZC = "zwzc";
    public static final String SP_XQFW = "xqfw";



    public static final String SP_APK_VERION_INFO = "apk_version_info";

    public final static String SP_ROLE_FLAG = "roleFlag";      //角色标识

    public final static String SP_LON = "lon";      //经纬度-经度
    public final static String SP_LAT = "lat";      //经纬度-纬度

    public final static String SP_FILE_TASK_REGION = "file_task_region";

    public final static String SP_REGION_NAME = "region_name";

    public final static String SP_SEARCH_HISTORY = "search_history";
    public final static String SP_POI_SEARCH_HISTORY = "poi_search_history";

}
