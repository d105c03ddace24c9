/*
 * Integer codes for the login mode: user name is 1, phone is 2.
 */
package com.garralin.landprotect_cq.bean;

/**
 * 登录模式
 */
public class LoginMode {
    public final static int MODE_USERNAME = 1;//用户名登录
    public final static int MODE_PHONE = 2;//手机登录
}
