/*
 * Gson fills the first field from either organizationId or id, and the second from either
 * organizationName or name. children holds more of the same type, so a response builds a tree of
 * any depth.
 */
package com.garralin.landprotect_cq.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 单位/专班，也用于角色列表（角色的 id、name 映射到同样的字段）
 */
public class DeptBean {
    @SerializedName(value = "organizationId", alternate = {"id"})
    private String organizationId;
    @SerializedName(value = "organizationName", alternate = {"name"})
    private String organizationName;
    private List<DeptBean> children;

    public String getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public List<DeptBean> getChildren() {
        return children;
    }
}
