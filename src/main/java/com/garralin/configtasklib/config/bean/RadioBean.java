/*
 * Single-choice option with id, name and selection flag. Constructors without id leave it null,
 * and those without isSelect leave it false.
 */
package com.garralin.configtasklib.config.bean;

public class RadioBean {
    public String id;
    public String name;
    public boolean isSelect;

    public RadioBean() {
    }

    public RadioBean(String name) {
        this.name = name;
    }

    public RadioBean(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }

    public RadioBean(String id, String name, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.isSelect = isSelect;
    }
}
