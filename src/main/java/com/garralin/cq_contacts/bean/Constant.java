/*
 * Holds a single broadcast action string for share operations.
 */
package com.garralin.cq_contacts.bean;

public class Constant {
    public static final String BROADCAST_SHARE_OPER = "share.oper";
}
