/*
 * Integer codes 1 through 6 naming dialog color schemes; they are plain constants with no
 * behaviour.
 */
package com.garralin.core.widget;

public class DialogColorType {
	public final static int RED = 1;
	public final static int BLACK = 2;
	public final static int Part_RED = 3;
	public final static int Title_Part_RED = 4;
	public final static int Content_Part_RED = 5;
	public final static int GREEN = 6;
}
