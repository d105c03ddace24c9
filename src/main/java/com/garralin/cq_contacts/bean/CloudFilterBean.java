/*
 * Mutable filter settings for a cloud share list: which user type to show, how to sort by time and
 * by name, and three boolean toggles.
 */
package com.garralin.cq_contacts.bean;

import com.garralin.core.bean.SortType;

public class CloudFilterBean {

    /**
     * Sentinel userType meaning no restriction by user type; the constructor starts with it.
     */
    public static final  int SHARE_ALL = -1;

    private int userType; //共享类（全部   个人  企业 政府
    private SortType timeSort;
    private SortType nameSort;
    private boolean isNonw; //仅现在
    private boolean isSaved;
    private boolean isCaceled;

    /**
     * Starts fully open: all user types, both sorts ascending and every toggle off, so a fresh
     * bean applies no narrowing.
     */
    public CloudFilterBean() {
        userType = SHARE_ALL;
        timeSort = SortType.Asc;
        nameSort = SortType.Asc;
        isNonw = false;
        isSaved = false;
        isCaceled = false;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public SortType getTimeSort() {
        return timeSort;
    }

    public void setTimeSort(SortType timeSort) {
        this.timeSort = timeSort;
    }

    public SortType getNameSort() {
        return nameSort;
    }

    public void setNameSort(SortType nameSort) {
        this.nameSort = nameSort;
    }

    public boolean isNonw() {
        return isNonw;
    }

    public void setNonw(boolean nonw) {
        isNonw = nonw;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public boolean isCaceled() {
        return isCaceled;
    }

    public void setCaceled(boolean caceled) {
        isCaceled = caceled;
    }
}
