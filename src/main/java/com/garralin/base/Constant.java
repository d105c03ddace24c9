/*
 * Holds the authority string that names the app's file provider.
 */
package com.garralin.base;

public class Constant {
    public static final String tagFileProvider = "com.garralin.landprotect_tongliao.fileprovider";
}
