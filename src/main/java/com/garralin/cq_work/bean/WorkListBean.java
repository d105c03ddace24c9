package com.garralin.cq_work.bean;

import java.io.Serializable;

/**
 * Fields are public and matched by name, and Id keeps its capital letter. status holds WorkStatus
 * codes, and busiType holds WorkStatus.WorkType codes.
 */
public class WorkListBean implements Serializable {
    public String busiNumber;//业务号
    public int status;//状态
    public int busiType;//业务类型

    public String requestid;

    public String Id;
    public String phone;//手机号码
    public String xzqdm;//行政区域
    public String xmmc;//项目名称
    public int jflx;//建房类型
    public String shape;//空间几何
    public String startTime;//起始时间
    public String endTime;//终止时间
    public int landUse;//地类用途
    /**
     * WorkAdapter reads this field, applyTime and updateTime as decimal epoch milliseconds.
     */
    public String createTime;
    public String applyUser;//申请人

    public String cbdmj;//承包地面积
    public String fwztmj;
    public int fwwzcd;//房屋完整程度
    public int xmjb;//项目级别
    public int sfyhdz;
    public String bz;//备注
    public String feedback;//回复
    public String landUsearea;//使用面积
    public String ybdfsmj;
    public int lyzk;
    public String landLocation;//土地位置
    public String applyTime;
    public String updateTime;
}
