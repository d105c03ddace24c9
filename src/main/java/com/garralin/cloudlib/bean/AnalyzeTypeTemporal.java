/*
 * Mutable holder for an analysis name, time, display format and enabled flag.
 */
package com.garralin.cloudlib.bean;

public class AnalyzeTypeTemporal{
    public String analyzeName = "";//分析名称
    public String time = "";//时间
    public String displayFormat = "";
    public boolean isEnabled = true;
}
