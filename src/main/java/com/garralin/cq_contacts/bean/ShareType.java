/*
 * Maps integer share-type codes to the title text shown for shared content, and returns an empty
 * string for any unknown code. The codes cover 0 to 8 but are not declared in order. MESSAGE_SHARE
 * has no fixed title: its name is the static message, so setMessageShare has to be called before
 * getShareName(MESSAGE_SHARE) to get anything other than the initial empty string.
 */
package com.garralin.cq_contacts.bean;

public class ShareType {
    public static final int MESSAGE_SHARE = 0;
    public static final int GALLERY_SHARE = 1;
    public static final int POI_SHARE = 3;
    public static final int PLATFORM_SHARE = 4;
    public static final int CLOUD_SHARE = 2;
    public static final int TASK_DCZF_SHARE = 5;
    public static final int CLOUD_ANALYSE_SHARE = 6;
    public static final int CONFIG_TASK_SHARE = 7;
    public static final int NOTICE_MSG_SHARE = 8;

    /**
     * A single process-wide value that every caller shares; the last setMessageShare call wins.
     */
    public static String message = "";

    public static  String getShareName(int shareType) {

        switch (shareType) {
            case GALLERY_SHARE:
                return "随手拍分享";
            case POI_SHARE:
                return "收藏点分享";
            case PLATFORM_SHARE:
                return "国土调查云外网工作平台：http://platform.survey.example";
            case CLOUD_SHARE:
                return "查询分享";
            case MESSAGE_SHARE:
                return message;
            case TASK_DCZF_SHARE:
                return "问题核实分享";
            case CLOUD_ANALYSE_SHARE:
                return "云分析分享";
            case CONFIG_TASK_SHARE:
                return "任务分享";
            case NOTICE_MSG_SHARE:
                return "公告";
            default:
                return "";
        }
    }

    /**
     * Replaces the text that getShareName returns for MESSAGE_SHARE.
     */
    public static void setMessageShare(String mes) {
        message = mes;
    }
}
