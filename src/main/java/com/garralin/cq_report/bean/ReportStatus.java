/*
 * Maps a report status code to its label, its background drawable, its text color resource and its
 * detail message, and maps a label back to a code. Only codes 0, 1 and 2 have their own values.
 * Each method handles other codes in its own way, so callers cannot rely on one shared fallback.
 */
package com.garralin.cq_report.bean;

import com.garralin.cq_report.R;

public class ReportStatus {

    //获取状态描述
    public static final String getStatusStr(int state) {
        String statusStr = "";
        switch (state) {
            case 0:
                statusStr = "处理中";
                break;
            case 1:
                statusStr = "不属实";
                break;
            case 2:
                statusStr = "已核实";
                break;
            // Codes other than 0 to 2 get the "all" filter label. getStatusCode does not recognise
            // that label, so a round trip of an unknown code gives -1.
            default:
                statusStr = "全部";
                break;
        }
        return statusStr;
    }

    //获取状态描述背景资源
    public static final int getStatusBgRecId(int state) {
        // Unknown codes keep this initial green drawable, the same as code 0.
        int recId = R.drawable.bg_report_status_green;
        switch (state) {
            case 0:
                recId = R.drawable.bg_report_status_green;
                break;
            case 1:
                recId = R.drawable.bg_report_status_orange;
                break;
            case 2:
                recId = R.drawable.bg_report_status_red;
                break;
            default:
                break;
        }
        return recId;
    }

    //获取状态描述颜色
    public static final int getStatusTextColor(int state) {
        // Returns a color resource id, not a color value, so resolve it through a Context before
        // use. Unknown codes get green, like code 0.
        int colorId = R.color.report_green_color;
        switch (state) {
            case 0:
                colorId = R.color.report_green_color;
                break;
            case 1:
                colorId = R.color.report_orange_color;
                break;
            case 2:
                colorId = R.color.report_red_color;
                break;
            default:
                break;
        }
        return colorId;
    }

    //状态描述
    public static final String getStatusDetail(int state) {
        String detailStr = "";
        switch (state) {
            case 0:
            // Code 0 shares this branch with the default, so any unknown code gets the
            // submitted-successfully message.
            default:
                detailStr = "举报信息提交成功！感谢您的反馈,我们将尽快核实处理。";
                break;
            case 1:
                detailStr = "根据您提供的信息，我们暂时无法认定举报地点存在违法问题，感谢您的支持。";
                break;
            case 2:
                detailStr = "举报信息符合实际情况，已移交有关部门处理。";
                break;
        }
        return detailStr;
    }

    /**
     * A switch on a String throws NullPointerException when status is null. Labels that do not
     * match, including the default label from getStatusStr, return -1.
     */
    public static final int getStatusCode(String status) {
        int code = -1;
        switch (status) {
            case "处理中":
                code = 0;
                break;
            case "不属实":
                code = 1;
                break;
            case "已核实":
                code = 2;
                break;
        }

        return code;
    }
}
