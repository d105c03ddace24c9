/*
 * Integer codes naming the color schemes a dialog's text can use: all red, black, red in part, in
 * the title or in the content, or green.
 */
package com.garralin.landprotect_cq.view;

public class DialogColorType {
    //红色
    public static final int RED = 1;
    //黑色
    public static final int BLACK = 2;
    //部分红色
    public static final int Part_RED=3;
    //Title部分红色
    public static final int Title_Part_RED=4;
    //提示部分红色
    public static final int Content_Part_RED=5;
    //绿色
    public static final int GREEN=6;
}
