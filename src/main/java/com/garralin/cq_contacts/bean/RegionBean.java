package com.garralin.cq_contacts.bean;

import java.io.Serializable;

/**
 * 行政区（fastjson解析code、name、level）；作为extra "region"传递。
 */
public class RegionBean implements Serializable, IRegionLevel {
    private String code;
    private String name;
    private int level;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int regionLevel() {
        return level;
    }
}
