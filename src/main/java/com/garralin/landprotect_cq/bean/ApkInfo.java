/*
 * Version record for a downloadable package, filled by Gson. Each field accepts its plain key or
 * the f-prefixed alternate, and defaults to an empty string when the key is absent.
 */
package com.garralin.landprotect_cq.bean;

import com.google.gson.annotations.SerializedName;

public class ApkInfo {
    @SerializedName("vname")
    public String vname = "";
    @SerializedName(value = "path", alternate = {"fPath"})
    public String path = "";
    @SerializedName(value = "createTime", alternate = {"fCreatetime"})
    public String createTime = "";
    @SerializedName(value = "version", alternate = {"fVersion"})
    public String version = "";
    @SerializedName(value = "log", alternate = {"fLog"})
    public String log = "";
    @SerializedName(value = "isForce", alternate = {"fForce"})
    public String isForce = "";
}
