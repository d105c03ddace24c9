/*
 * Groups a list of SelectBean items under a string id and name; the list stays null until
 * setSelectBeen is called, since neither constructor sets it.
 */
package com.garralin.configtasklib.config.bean;

import java.util.List;

public class SelectGroupBean {
    public String id;
    public String name;
    private List<SelectBean> selectBeen;

    public SelectGroupBean() {
    }

    public SelectGroupBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public List<SelectBean> getSelectBeen() {
        return selectBeen;
    }

    public void setSelectBeen(List<SelectBean> selectBeen) {
        this.selectBeen = selectBeen;
    }
}
