/*
 * Holds object storage settings in static fields that callers assign directly and that are shared
 * across the process. isValid checks the provider type and both access keys, but not endpoint,
 * bucket or token.
 */
package com.garralin.configtasklib.net;

import android.text.TextUtils;

public class OOSConfig {
    public static String endpoint = "";
    public static String bucket = "";
    public static String token = "";

    public static String accessKeyId = "";
    public static String accessKeySecret = "";


    public static final int HUA_WEI = 1;
    public static final int A_LI = 2;

    //oss配置类型，1:华为，2:阿里
    public static int type;


    /**
     * 验证参数是否都已经赋值
     */
    public static boolean isValid(){
        // type starts at 0, so isValid returns false until type is set to 1 or 2.
        if(type != A_LI && type != HUA_WEI){
            return false;
        }

        if(TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(accessKeySecret)){
            return false;
        }
        return true;
    }
}
