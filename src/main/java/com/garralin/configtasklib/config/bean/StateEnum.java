package com.garralin.configtasklib.config.bean;

/**
 * Integer status codes starting at 2. TaskTuban.getStatus returns -1 when there is no status
 * field.
 */
public class StateEnum {
    public static final int WDC = 2;//未到场
    public static final int YDC = 3;//已到场
    public static final int YTJ = 4;//已提交
    public static final int BCDC = 5;//部分到场
    public static final int WWC = 6;//未完成
    public static final int DH = 7;//打回
    public static final int YTB = 8;//已提报
}
