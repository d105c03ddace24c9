/*
 * Holds one selectable area entry. Code and name have only getters, select can be toggled, and
 * canChoose starts true with no setter in this class.
 */
package com.garralin.landprotect_cq.bean;

/**
 * 网格（村下的社区），xzqdm 行政区代码，xzqmc 行政区名称
 */
public class CommunityBean {
    private String xzqdm;
    private String xzqmc;
    private boolean select;
    private boolean canChoose = true;

    public String getXzqdm() {
        return xzqdm;
    }

    public String getXzqmc() {
        return xzqmc;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isCanChoose() {
        return canChoose;
    }
}
