/*
 * A Serializable data holder for one approval record, with a getter and setter for each field and
 * no logic of its own. Ids and texts are kept as strings, and steps and codes as ints. Nothing is
 * validated or converted, so values come out exactly as they were set or parsed.
 */
package com.garralin.configtask.patrol.bean;

import java.io.Serializable;

/**
 * One approval record of a clue (review/queryApproveRecord.json), also the form of a new approval.
 */
public class ApproveRecordBean implements Serializable {

    /**
     * The record, task and tbid identifiers are opaque strings; they are never parsed as numbers
     * here.
     */
    private String id;
    private String taskid;
    private String tbid;
    /**
     * Like the other int fields, stepindex is 0 when it is never set, so an unset value cannot be
     * told apart from a real 0.
     */
    private int stepindex;
    private String stepname;
    private int option;
    /**
     * The approving user is kept twice: as a numeric id here and as the display text in
     * approveUser.
     */
    private int approveUserId;
    private String approveUser;
    /**
     * The time is kept as the raw string; no format is checked or parsed.
     */
    private String approveTime;
    private String description;
    private String remark;
    /**
     * nextstep is a plain int with no link to stepindex; no ordering between the two is enforced.
     */
    private int nextstep;
    private int status;
    private int type;
    /**
     * Like status and type, sjlx is an int code whose values this class never interprets.
     */
    private int sjlx;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getTbid() {
        return tbid;
    }

    public void setTbid(String tbid) {
        this.tbid = tbid;
    }

    public int getStepindex() {
        return stepindex;
    }

    public void setStepindex(int stepindex) {
        this.stepindex = stepindex;
    }

    public String getStepname() {
        return stepname;
    }

    public void setStepname(String stepname) {
        this.stepname = stepname;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public int getApproveUserId() {
        return approveUserId;
    }

    public void setApproveUserId(int approveUserId) {
        this.approveUserId = approveUserId;
    }

    public String getApproveUser() {
        return approveUser;
    }

    public void setApproveUser(String approveUser) {
        this.approveUser = approveUser;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getNextstep() {
        return nextstep;
    }

    public void setNextstep(int nextstep) {
        this.nextstep = nextstep;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSjlx() {
        return sjlx;
    }

    public void setSjlx(int sjlx) {
        this.sjlx = sjlx;
    }
}
