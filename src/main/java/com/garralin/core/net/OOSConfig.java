/*
 * Holds cloud storage settings. Endpoint, bucket and key pair live in static fields shared by
 * every instance, while token and type belong to each instance. Building any OOSConfig overwrites
 * the shared values for all OOSClient objects, and isValid checks only those shared values.
 */
package com.garralin.core.net;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;

/**
 * description: OSS云存储配置服务
 */
public class OOSConfig {

    public static int HUA_WEI = 1;
    public static int A_LI = 2;

    public static String endpoint = "";
    public static String bucket = "";
    public static String accessKeyId = "";
    public static String accessKeySecret = "";
    public String token = "";
    public int type;

    public OOSConfig() {

    }

    /**
     * Any type string other than "huawei", null included, selects A_LI.
     */
    public OOSConfig(String type, String accessKeyId, String accessKeySecret, String token,
                     String endpoint, String bucket) {
        if ("huawei".equals(type)) {
            this.type = HUA_WEI;
        } else {
            this.type = A_LI;
        }
        OOSConfig.accessKeyId = accessKeyId;
        OOSConfig.accessKeySecret = accessKeySecret;
        this.token = token;
        OOSConfig.endpoint = endpoint;
        OOSConfig.bucket = bucket;
    }

    /**
     * The type is stored unchecked; a value other than HUA_WEI or A_LI makes OOSClient build no
     * client.
     */
    public OOSConfig(int type, String accessKeyId, String accessKeySecret, String token,
                     String endpoint, String bucket) {
        this.type = type;
        OOSConfig.accessKeyId = accessKeyId;
        OOSConfig.accessKeySecret = accessKeySecret;
        this.token = token;
        OOSConfig.endpoint = endpoint;
        OOSConfig.bucket = bucket;
    }

    /**
     * The token is not checked, so an empty STS token still passes.
     */
    public static boolean isValid() {
        if (TextUtils.isEmpty(endpoint) || TextUtils.isEmpty(bucket) ||
                TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(accessKeySecret))
            return false;
        return true;
    }

    /**
     * Checks the four CommonArgs.OssInfo values rather than this class's own fields.
     */
    public static boolean isValuesValid() {
        if (TextUtils.isEmpty(CommonArgs.OssInfo.ENDPOINT) || TextUtils.isEmpty(CommonArgs.OssInfo.BUCKET) ||
                TextUtils.isEmpty(CommonArgs.OssInfo.ACCESSKEYID) || TextUtils.isEmpty(CommonArgs.OssInfo.ACCESSKEYSECRET))
            return false;
        return true;
    }
}
