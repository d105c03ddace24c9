/*
 * Holds a shape string and three lists of ApproveBaseFieldBean named jbxx, wyxx and tbInfo, with
 * plain accessors. Serializing it also serializes the lists, so their elements must be
 * serializable too.
 */
package com.garralin.configtask.patrol.bean;

import java.io.Serializable;
import java.util.List;

public class ApproveBaseInfoBean implements Serializable {

    /**
     * shape is kept as an opaque string, and nothing here parses it.
     */
    private String shape;

    private List<ApproveBaseFieldBean> jbxx;
    private List<ApproveBaseFieldBean> wyxx;
    private List<ApproveBaseFieldBean> tbInfo;

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public List<ApproveBaseFieldBean> getJbxx() {
        return jbxx;
    }

    public void setJbxx(List<ApproveBaseFieldBean> jbxx) {
        this.jbxx = jbxx;
    }

    public List<ApproveBaseFieldBean> getWyxx() {
        return wyxx;
    }

    public void setWyxx(List<ApproveBaseFieldBean> wyxx) {
        this.wyxx = wyxx;
    }

    public List<ApproveBaseFieldBean> getTbInfo() {
        return tbInfo;
    }

    public void setTbInfo(List<ApproveBaseFieldBean> tbInfo) {
        this.tbInfo = tbInfo;
    }
}
