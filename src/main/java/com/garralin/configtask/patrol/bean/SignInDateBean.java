/*
 * Groups sign-ins under one date string. SignInDataAdapter shows the date and count and passes
 * signs to a nested SignInAdapter.
 */
package com.garralin.configtask.patrol.bean;

import java.io.Serializable;
import java.util.List;

public class SignInDateBean implements Serializable {

    private String date;
    private List<SignInBean> signs;
    /**
     * count is stored apart from signs and drives the row label, so it need not equal
     * signs.size().
     */
    private int count;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<SignInBean> getSigns() {
        return signs;
    }

    public void setSigns(List<SignInBean> signs) {
        this.signs = signs;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
