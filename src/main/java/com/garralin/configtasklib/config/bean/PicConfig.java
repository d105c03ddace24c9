package com.garralin.configtasklib.config.bean;

import java.io.Serializable;

/**
 * One photo slot of a task (parsed with fastjson from TableInfo.f_pic_config): the slot name
 * (type), its label colour (#rrggbb), its kind (typetype) and how many pictures it wants (amount).
 */
public class PicConfig implements Serializable {

    private String type;
    private String color;
    private int typetype;
    private String amount;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getTypetype() {
        return typetype;
    }

    public void setTypetype(int typetype) {
        this.typetype = typetype;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
