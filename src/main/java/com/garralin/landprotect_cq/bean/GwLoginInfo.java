/*
 * Mutable holder of login input: credentials, phone and verify code, token, and WeChat token and
 * openid. The strings default to empty.
 */
package com.garralin.landprotect_cq.bean;

/**
 * 登录用户信息
 */
public class GwLoginInfo {
    public String loginName = "";
    public String passWord = "";
    public int longMode;
    public String tel = "";
    public String verifyCode = "";
    public String token = "";
    public String type = "";
    public String wx_access_token = "";
    public String openid = "";
}
