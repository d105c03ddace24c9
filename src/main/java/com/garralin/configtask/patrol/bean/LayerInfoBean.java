/*
 * Carries the five string attributes tbbh, dlmc, tbmj, zldwdm and zldwmc through getters and
 * setters, with no logic of its own.
 */
package com.garralin.configtask.patrol.bean;

import java.io.Serializable;

public class LayerInfoBean implements Serializable {

    /**
     * 所在地 dlmc
     * 图斑编号 tbbh
     * 所属单位 zldwmc
     * 所属单位代码 zldwdm
     */

    private String tbbh;
    /**
     * tbmj is held as a String, so any numeric use means parsing it and handling null or
     * non-numeric text.
     */
    private String dlmc;
    private String tbmj;
    private String zldwdm;
    private String zldwmc;

    public String getZldwmc() {
        return zldwmc;
    }

    public void setZldwmc(String zldwmc) {
        this.zldwmc = zldwmc;
    }

    public String getTbbh() {
        return tbbh;
    }

    public void setTbbh(String tbbh) {
        this.tbbh = tbbh;
    }

    public String getDlmc() {
        return dlmc;
    }

    public void setDlmc(String dlmc) {
        this.dlmc = dlmc;
    }

    public String getTbmj() {
        return tbmj;
    }

    public void setTbmj(String tbmj) {
        this.tbmj = tbmj;
    }

    public String getZldwdm() {
        return zldwdm;
    }

    public void setZldwdm(String zldwdm) {
        this.zldwdm = zldwdm;
    }
}
