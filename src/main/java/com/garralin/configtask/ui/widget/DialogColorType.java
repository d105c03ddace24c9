/*
 * Integer codes for LogoffDialog2's colour type, choosing title colouring and keyword
 * highlighting; BLACK and unknown values fall to the dialog's default branch.
 */
package com.garralin.configtask.ui.widget;

public class DialogColorType {
    /**
     * 标题显红色
     */
    public static final int RED = 1;
    /**
     * 标题显示黑色 默认
     */
    public static final int BLACK = 2;

    /**
     * 标题关键字显红色
     */
    public static final int Title_Part_RED = 4;
    /**
     * 标题和内容关键字均显红色
     */
    public static final int Part_RED = 3;
    /**
     * 内容关键字显红色，标题标准
     */
    public static final int Content_Part_RED = 5;
    /**
     * 标题显蓝色
     */
    public static final int GREEN = 6;


}
