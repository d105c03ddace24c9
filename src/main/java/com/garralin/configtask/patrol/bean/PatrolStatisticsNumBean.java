/*
 * Holds six case totals as primitive ints with getters and setters. The fields are independent,
 * and nothing here sums them or checks them against each other.
 */
package com.garralin.configtask.patrol.bean;

import java.io.Serializable;

public class PatrolStatisticsNumBean implements Serializable {

    /**
     * Because these are int rather than Integer, a total missing from the parsed data stays 0, so
     * zero cannot be told apart from absent. Each field holds at most 2147483647.
     */
    private int yxhCaseTotalNum;
    private int yczCaseTotalNum;
    private int inspectedCaseTotalNum;
    private int yzzCaseTotalNum;
    private int dxhCaseTotalNum;
    private int ytsCaseTotalNum;


    public int getYxhCaseTotalNum() {
        return yxhCaseTotalNum;
    }

    public void setYxhCaseTotalNum(int yxhCaseTotalNum) {
        this.yxhCaseTotalNum = yxhCaseTotalNum;
    }

    public int getYczCaseTotalNum() {
        return yczCaseTotalNum;
    }

    public void setYczCaseTotalNum(int yczCaseTotalNum) {
        this.yczCaseTotalNum = yczCaseTotalNum;
    }

    public int getInspectedCaseTotalNum() {
        return inspectedCaseTotalNum;
    }

    public void setInspectedCaseTotalNum(int inspectedCaseTotalNum) {
        this.inspectedCaseTotalNum = inspectedCaseTotalNum;
    }

    public int getYzzCaseTotalNum() {
        return yzzCaseTotalNum;
    }

    public void setYzzCaseTotalNum(int yzzCaseTotalNum) {
        this.yzzCaseTotalNum = yzzCaseTotalNum;
    }

    public int getDxhCaseTotalNum() {
        return dxhCaseTotalNum;
    }

    public void setDxhCaseTotalNum(int dxhCaseTotalNum) {
        this.dxhCaseTotalNum = dxhCaseTotalNum;
    }

    public int getYtsCaseTotalNum() {
        return ytsCaseTotalNum;
    }

    public void setYtsCaseTotalNum(int ytsCaseTotalNum) {
        this.ytsCaseTotalNum = ytsCaseTotalNum;
    }
}
