/*
 * Plain data holder for one points-earning task. JfEarnFragment reads its id to claim the task's
 * points. It reads its button label to decide whether the task is finished on the report page
 * instead.
 */
package com.garralin.landprotect_cq.bean;

/**
 * 赚积分任务，icon 为 "前缀,base64"；tasknum 为 -1 时不限次数
 */
public class JfTaskInfo {
    /**
     * Passed to the presenter's addTaskFraction when this task is claimed from the earning list.
     */
    private String id;
    private String icon;
    private String name;
    private String description;
    private int tasknum;
    private int finishnum;
    /**
     * Acts as a switch in JfEarnFragment: a label containing 上报 sends the user to reporting, and
     * any other label, including null, claims points by id.
     */
    private String buttonname;
    private int fraction;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTasknum() {
        return tasknum;
    }

    public void setTasknum(int tasknum) {
        this.tasknum = tasknum;
    }

    public int getFinishnum() {
        return finishnum;
    }

    public void setFinishnum(int finishnum) {
        this.finishnum = finishnum;
    }

    public String getButtonname() {
        return buttonname;
    }

    public void setButtonname(String buttonname) {
        this.buttonname = buttonname;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    @Override
    public String toString() {
        // Prints only the name and the three counters; id, icon text, description and button label
        // are left out.
        return "JfTaskInfo{name=" + name + ", tasknum=" + tasknum
                + ", finishnum=" + finishnum + ", fraction=" + fraction + "}";
    }
}
