/*
 * Holds an entry's name and code and derives its pinyin spelling and an uppercase index letter
 * from the name. The pinyin is computed through Tool.getPinYin on first need and cached in the
 * field, and getFirstPinYin builds its letter from that cached value.
 */
package com.garralin.cq_contacts.register;

import android.text.TextUtils;

import com.garralin.cq_contacts.util.Tool;

import java.io.Serializable;

public class DataBean implements IFirstPinYin, Serializable {
    private String name;
    private String code;
    private String pinyin;
    private String firstPinYin;

    public boolean isChose = false;

    public DataBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Changing the name leaves any cached pinyin in place; setPinyin(null) makes the next getter
     * recompute it.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Any value set here is replaced, because getFirstPinYin recomputes the field on every call.
     */
    public void setFirstPinYin(String firstPinYin) {
        this.firstPinYin = firstPinYin;
    }

    @Override
    public String getPinyin() {
        // Null or empty counts as not yet computed, so an empty result from Tool.getPinYin is
        // retried on each call.
        if (TextUtils.isEmpty(pinyin)) {
            pinyin = Tool.getPinYin(name);
        }
        return pinyin;
    }

    @Override
    public String getFirstPinYin() {
        if (TextUtils.isEmpty(pinyin)) {
            pinyin = Tool.getPinYin(name);
        }
        // For example, pinyin "zhang" gives "Z", and an empty pinyin gives "#".
        firstPinYin = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
        // Digits or symbols such as "3" fall back to "#", so callers see only A to Z or "#".
        if (!firstPinYin.matches("[A-Z]")) {
            firstPinYin = "#";
        }
        return firstPinYin;
    }
}
