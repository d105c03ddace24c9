/*
 * Keeps mutable, process-wide session state in public static fields: login tokens, user identity,
 * region and community codes, server addresses and object-storage settings. Any class may read or
 * overwrite these, so every caller shares the same values for the life of the process.
 */
package com.garralin.base;

public class CommonArgs {
    public static String PHONE = "";
    public static String USERNAME = "";

    public static String ACCESSTOKEN = "";
    public static String TOKEN = "";
    public static String UISTOKEN = "";
    public static String ACCID = "";
    /**
     * Starts null, unlike the empty-string defaults above; PathConstant.getUserPath reads it.
     */
    public static String USERID;
    public static int USER_LEVER;
    public static Boolean IS_ONLINE_LOGIN = false;
    public static String USER_ICON_URL = "";

    //行政区域编码
    public static String REGIONNAME = "";
    public static String REGION_CODE = "";

    //区县及省的编码
    public static String AREACODE = "150500";
    public static String AREACODE_SJ = "150000";

    //社区名称及编码
    public static String COMMUNITY_NAME = "";
    public static String COMMUNITY_CODE = "";

    public static final String CENTER_URL = "https://cloud.vendor.example:5443";
    public static String BASEURL;

    public static class OssInfo {
        public static String TOKEN = "";
        public static String ACCESSKEYID = "";
        public static String ACCESSKEYSECRET = "";
        public static String ENDPOINT = "";
        public static String BUCKET = "";
        public static int TYPE;
    }
}
