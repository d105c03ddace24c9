/*
 * Holds the DTXC remark key as a public string constant.
 */
package com.garralin.configtasklib.config.bean;

public class RemarkDef {
    public static final String DTXC = "DTXC";
}
