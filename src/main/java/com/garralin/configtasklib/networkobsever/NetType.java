/*
 * The network kinds a method marked with @Network can name. NONE is the annotation's default.
 */
package com.garralin.configtasklib.networkobsever;

public enum  NetType{
    WIFI,
    NONE,
    GPRS,
    AUTO
}
