/*
 * Pairs a list of TaskTuban records with a business name, plus a public isOpen flag; the
 * constructor keeps the given list itself, not a copy.
 */
package com.garralin.configtasklib.config.bean;

import java.util.List;

public class UploadBean {
    private List<TaskTuban> tbs;
    public boolean isOpen;
    private String bizName;

    public UploadBean(List<TaskTuban> tbs, String bizName) {
        this.tbs = tbs;
        this.bizName = bizName;
    }

    public List<TaskTuban> getTbs() {
        return tbs;
    }

    public void setTbs(List<TaskTuban> tbs) {
        this.tbs = tbs;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }
}
