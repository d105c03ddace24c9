/*
 * Network kinds reported by NetworkManager and requested by @Network annotations.
 */
package com.garralin.core.networkobsever;

public enum NetType {
    WIFI,
    NONE,
    GPRS,
    AUTO
}
