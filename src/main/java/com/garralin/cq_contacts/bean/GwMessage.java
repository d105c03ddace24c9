/*
 * Serializable message record whose public fields are read and written directly; the constants
 * classify the message type and the task source.
 */
package com.garralin.cq_contacts.bean;

import java.io.Serializable;

public class GwMessage implements Serializable {

    public static final int TYPE_SYSTEM = 1;//系统消息
    public static final int TYPE_TASK = 2;//任务消息
    public static final int TYPE_CONFIG_TASK = 3;//配置任务消息
    /**
     * The TYPE_ORIGIN_* values reuse 1 and 2 from TYPE_SYSTEM and TYPE_TASK, so a raw number alone
     * can't tell the two groups apart.
     */
    public static final int TYPE_ORIGIN_ORGAN = 1;//任务来源：上级机关
    public static final int TYPE_ORIGIN_WORKGROUP = 2;//任务来源：工作组
    public static final int TYPE_VIDEO = 6;
    public static final int TYPE_WORK_GROUP = 7;

    public String id;                 //ID
    public int action;               //类别ID
    public int type;                //消息类型
    public String content;           //content
    public String areaCode;         //区域码
    public String taskOrigId;      //任务来源ID
    public int taskOrigType;    //任务来源
    public String replyId = "";   //回复ID
    public int taskMode;        //任务方式
    public String userData;
    /**
     * A new message starts unhandled with count 1 and replyId as an empty string rather than null.
     */
    public boolean isHandled = false;  //是否处理
    public int count = 1;

    public String bizId;             //业务id
    public String data;             //相关数据
    public String title;            //标题
    public String time;             //时间
    public boolean isUpdate = false;
    public boolean isSel = false;

}
