/*
 * Shared key names for request parameters; only the token key exists.
 */
package com.garralin.landprotect_cq.bean;

/**
 * 参数key名字
 */
public class ParamConstant {
    public final static String PARAM_TOKEN = "token";//安卓的token
}
