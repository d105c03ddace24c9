/*
 * Holds an inspection overview in public fields that are used directly without accessors. Every
 * figure, including percent and distance, is a String, and userType is the only int.
 */
package com.garralin.configtask.patrol.bean;

import java.io.Serializable;

public class UserInspectionOverview implements Serializable {
    public String completeNum;
    public String uncoveredNum;
    public String waitNum;
    public String totalNum;
    public String distance;
    public String coveredArea;
    public String uncoverArea;
    public String totalArea;
    public String coveredNum;
    public String percent;
    public String progress;
    public String url;
    public String timePeriod; // 巡查时间
    public int userType; // 1:网格员；2:大队员
}
