package com.garralin.landprotect_cq;

import java.util.regex.Pattern;

/**
 * App-wide session values of the app module: product id, IM account, tokens, the user's unit and
 * the flags the main screen reads.
 */
public class Common {
    //产品编号，启动时设置
    public static String PRODUCT_ID = "";
    //云信账号及token
    public static String ACCID = "";
    public static String TOKEN = "";
    public static String UISTOKEN = "";
    public static String USER_ICON_URL = "";
    //所属单位
    public static String institution = "";
    public static String orgId = "";
    public static String CACHEPATH = "";
    public static String AREANAME = "";
    //是否有巡田权限
    public static boolean HAS_PATROL = false;
    //首次插件加载是否完成（模块已编入本应用，无插件需加载）
    public static boolean isFristLoadPluginFinish = true;

    public static final Pattern CHINESE_XINJIANG_PATTERN = com.garralin.core.Common.CHINESE_XINJIANG_PATTERN;

    //账号创建时的初始密码
    private static final String INITIAL_PASSWORD = "123456";

    /**
     * True when the saved password is still the one given when the account was created.
     */
    public static boolean isInitialPassword(String password) {
        return INITIAL_PASSWORD.equals(password);
    }
}
