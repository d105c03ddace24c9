/*
 * Mutable holder for one selectable option: an id string, a display name and a selected flag. The
 * int constructor stores the id as its decimal string, so 5 becomes "5".
 */
package com.garralin.cq_report.bean;

public class SelectBean {
    public String id;//图标资源ID
    public String name;//名称
    public boolean isSelect;

    public SelectBean() {

    }

    public SelectBean(String id, String name, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.isSelect = isSelect;
    }

    public SelectBean(int id, String name, boolean isSelect) {
        this.id = String.valueOf(id);
        this.name = name;
        this.isSelect = isSelect;
    }
}
