/*
 * A Serializable holder for one handling step, made of a status text, a handler text and a numeric
 * time. It has only getters and setters.
 */
package com.garralin.configtask.patrol.bean;

import java.io.Serializable;

/**
 * One handling step reported back by the enforcement system (grid/findExternalInterfaceRecord).
 */
public class ApproveResultBean implements Serializable {

    private String status;
    private String handler;
    /**
     * The time is a long that stays 0 when absent; this class fixes no unit for it.
     */
    private long handleTime;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public long getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(long handleTime) {
        this.handleTime = handleTime;
    }
}
