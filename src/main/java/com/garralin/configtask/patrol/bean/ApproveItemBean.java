/*
 * Represents one entry of the approval list for fastjson or Gson. Three fields are renamed through
 * annotations and the rest match by name. Status values stay raw ints and strings, so callers
 * compare them against the codes noted beside each field.
 */
package com.garralin.configtask.patrol.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApproveItemBean implements Serializable {

    /**
     * JSON keys differ from field names: f_tbbh fills f_xsbh, f_tbmc fills f_xsmc, and f_szqy
     * fills f_wfdd, for fastjson and for Gson (which parses the approval list).
     */
    @JSONField(name = "f_tbbh")
    @SerializedName("f_tbbh")
    private String f_xsbh;
    @JSONField(name = "f_tbmc")
    @SerializedName("f_tbmc")
    private String f_xsmc;
    @JSONField(name = "f_szqy")
    @SerializedName("f_szqy")
    private String f_wfdd;
    /**
     * f_createtime is a String here, unlike the long in SignInBean, so any formatting or parsing
     * is left to the caller.
     */
    private String f_createtime;

    private String f_id;

    // 0 待审核
    // 1 审核通过
    // -1 审核拒绝
    private int f_status;
    /**
     * f_status and f_review_stage are primitive ints, so a value missing from the JSON reads as 0.
     * That 0 is outside the stages 1 to 6, and for f_status it reads as pending.
     */
    private int f_review_stage; // 审核流程 1 镇街 2 公安 3 所级领导 4 分管领导 5 主管领导 6 主要领导
    private int f_sjlx;

    /**
     * pushStatus and resultStatus hold codes as text, so compare them as strings such as "-1", not
     * as ints. A key absent from the JSON leaves the field null.
     */
    private String pushStatus; // 推送状态 默认为 -1 为未推送
    private String resultStatus; // 结果状态 默认为 -1 为未获取状态 0 为获取成功  1 为获取失败

    public String getF_id() {
        return f_id;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public String getF_xsbh() {
        return f_xsbh;
    }

    public void setF_xsbh(String f_xsbh) {
        this.f_xsbh = f_xsbh;
    }

    public String getF_xsmc() {
        return f_xsmc;
    }

    public void setF_xsmc(String f_xsmc) {
        this.f_xsmc = f_xsmc;
    }

    public String getF_wfdd() {
        return f_wfdd;
    }

    public void setF_wfdd(String f_wfdd) {
        this.f_wfdd = f_wfdd;
    }

    public String getF_createtime() {
        return f_createtime;
    }

    public void setF_createtime(String f_createtime) {
        this.f_createtime = f_createtime;
    }

    public int getF_status() {
        return f_status;
    }

    public void setF_status(int f_status) {
        this.f_status = f_status;
    }

    public int getF_review_stage() {
        return f_review_stage;
    }

    public void setF_review_stage(int f_review_stage) {
        this.f_review_stage = f_review_stage;
    }

    public int getF_sjlx() {
        return f_sjlx;
    }

    public void setF_sjlx(int f_sjlx) {
        this.f_sjlx = f_sjlx;
    }

    public String getPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(String pushStatus) {
        this.pushStatus = pushStatus;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
