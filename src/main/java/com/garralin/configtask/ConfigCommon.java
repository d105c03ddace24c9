/*
 * Shared constants: six view codes (1–6) and two key names, plus two mutable static fields;
 * aMapUtil is filled by ConfigApp.onCreate and stays null before that.
 */
package com.garralin.configtask;

import com.garralin.core.location.AMapLocationUtil;

public class ConfigCommon {
    public static final int SHOW_PATROL = 1;
    public static final int SHOW_STATISTIC = 2;
    public static final int SHOW_TASK = 3;
  public static final int  SHOW_MAP = 4;
  public static final int  SHOW_TUBAN_LIST = 5;
  public static final int  SHOW_APPROVE_LIST = 6;
    public static final String  EXTRA_SHOW_VIEW = "show_view";
    public static final String  EXTRA_BIZID = "bizId";
    public static String mapLoaduuid;
    public static AMapLocationUtil aMapUtil;

}
