/*
 * Integer codes that tie each form control to a table field type. The codes are compared by value
 * and are not contiguous: single-level controls use 0 to 10, and the two-level barcode variants
 * use 30 and 50.
 */
package com.garralin.configtasklib.config;

/**
 * 表格控件与表满类型的对应关系，规则详见各个type的注释
 */
public class AutoUICommon {
    //一些类型的定义
    public static int TEXT_TYPE = 0;//多行文本
    public static int EDITE_TYPE = 1;//单行文本
    public static int TIME_TYPE = 2;//时间、日期
    public static int RADIO_TYPE = 3;//单选
    public static int BOTTOM_DIALOG_TYPE = 4;

    public static int SING_ONE_LEVEL = 5;//单条码
    public static int MULTI_CHECK_BOX_LEVEL = 6;//多选
    public static int MULTI_BOTTOM_DIALOG_TYPE = 7;

    public static int MULTI_ONE_LEVEL = 8;//多条码

    public static int SIGN_TYPE = 9;//签章

    public static int DATE_TYPE = 10;//日期

    public static int SING_TWO_LEVEL = 30;//二级单条码

    public static int MULTI_TWO_LEVEL = 50;//二级多条码

}
