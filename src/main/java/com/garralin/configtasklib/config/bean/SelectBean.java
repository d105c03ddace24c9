/*
 * Tree node for multi-level selection. Each bean carries an id, name, selected and open flags, a
 * level and its child beans, and each child can hold further children.
 */
package com.garralin.configtasklib.config.bean;

import java.util.ArrayList;
import java.util.List;

public class SelectBean {
    public String id;
    public String name;
    public boolean isSelect;
    public int level;
    public boolean isOpen;
    /**
     * Created with each instance, so the child list starts empty and non-null and callers can add
     * to it directly.
     */
    public List<SelectBean> sonSelectBeans = new ArrayList<>();

    public SelectBean() {
    }

    /**
     * Int ids are stored as their decimal string, so new SelectBean(7, ...) and new
     * SelectBean("7", ...) hold the same id. Constructors without level leave it at 0.
     */
    public SelectBean(int id, String name, boolean isSelect) {
        this.id = String.valueOf(id);
        this.name = name;
        this.isSelect = isSelect;
    }

    public SelectBean(int id, String name, boolean isSelect, int level) {
        this.id = String.valueOf(id);
        this.name = name;
        this.isSelect = isSelect;
        this.level = level;
    }

    public SelectBean(String id, String name, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.isSelect = isSelect;
    }

    public SelectBean(String id, String name, boolean isSelect, int level) {
        this.id = id;
        this.name = name;
        this.isSelect = isSelect;
        this.level = level;
    }


}
