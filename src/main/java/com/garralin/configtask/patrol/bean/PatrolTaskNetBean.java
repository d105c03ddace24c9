/*
 * A Serializable holder for one patrol round, with getters and setters only. The times stay
 * strings in the documented format, and the counts and flags are primitives that default to 0 or
 * false when absent.
 */
package com.garralin.configtask.patrol.bean;

import java.io.Serializable;

/**
 * One patrol round of the user (InspectRound/getTask.action rows). Times are "yyyy-MM-dd HH:mm:ss".
 */
public class PatrolTaskNetBean implements Serializable {

    private String taskname;
    /**
     * Because the format is fixed-width with the largest unit first, string order matches time
     * order, for example "2020-01-02 08:00:00" sorts before "2020-01-10 08:00:00".
     */
    private String starttime;
    private String endtime;
    /**
     * progress is a double whose range this class does not enforce.
     */
    private double progress;
    private int taskNum;
    private int reject;
    /**
     * Following the boolean getter convention, the accessor is isSignIn, not getSignIn.
     */
    private boolean signIn;
    private int signNum;
    /**
     * zeroReport, like reject and signNum, is a count-style int that stays 0 when absent.
     */
    private int zeroReport;

    public String getTaskname() {
        return taskname;
    }

    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public int getReject() {
        return reject;
    }

    public void setReject(int reject) {
        this.reject = reject;
    }

    public boolean isSignIn() {
        return signIn;
    }

    public void setSignIn(boolean signIn) {
        this.signIn = signIn;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public int getZeroReport() {
        return zeroReport;
    }

    public void setZeroReport(int zeroReport) {
        this.zeroReport = zeroReport;
    }

}
