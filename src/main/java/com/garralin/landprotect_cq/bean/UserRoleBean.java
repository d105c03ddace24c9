/*
 * Read-only role id and name; with no setters or constructor, only reflective filling sets them.
 */
package com.garralin.landprotect_cq.bean;

/**
 * 用户角色
 */
public class UserRoleBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
