/*
 * Holds report constants and builds nested storage paths: the user path from PathConstant, then
 * report, then media, then 3dtitle, joined with File.separator. The getters rebuild the path on
 * each call, so a change to the user path or to the non-final directory names shows on the next
 * call.
 */
package com.garralin.cq_report.bean;

import android.os.Environment;

import com.garralin.base.PathConstant;

import java.io.File;

public class ReportCommon {
    public static final int PAGE_SIZE = 6;
    public static String REPORTPATH;
    public final static String REPORT_DIR_NAME = "report";
    public static String GALLERY_MEDIA_DIR_NAME = "media";

    public static String _3D_DIR_NAME = "3dtitle";
    public static String mapLoaduuid;

    public static String getReportPath() {
        return PathConstant.getUserPath() + File.separator + REPORT_DIR_NAME;
    }

    public static String getReportMediaPath() {
        return getReportPath() + File.separator + GALLERY_MEDIA_DIR_NAME;
    }

    public static String getReport3DMediaPath() {
        return getReportMediaPath() + File.separator + _3D_DIR_NAME;
    }

    /**
     * Computed once, when the class loads, unlike the getter paths.
     */
    public static String REPORTROOTPAHT = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "cq_report";
}
