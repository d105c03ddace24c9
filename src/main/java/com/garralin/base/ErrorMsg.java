/*
 * Fixed user-facing messages for no network, maintenance, slow network and offline-login states.
 */
package com.garralin.base;

public class ErrorMsg {
    /**
     * 无网络
     */
    public static final String ERROR_NO_CONNECT = "当前网络连接不可用，请打开网络后再重试！";

    /**
     * 系统维护中
     */
    public static final String ERROR_SYSTEM_MAINTENANCE = "系统维护中，部分功能暂停使用";

    /**
     * 网络连接较慢
     */
    public static final String ERROR_NET_LOW = "网络连接较慢";

    /**
     * Shown when a feature is unavailable under offline login.
     */
    public static final String ERROR_OFFLINE = "离线登录状态，不支持使用该功能!";

}
