/*
 * Holds the action string for the broadcast sent on a jf change.
 */
package com.garralin.landprotect_cq.bean;

/**
 * 注册广播的过滤器
 */
public class BroadcastFilter {
    public static final String JF_CHANGE = "com.garralin.landprotect_tongliao.jf.change";
}
