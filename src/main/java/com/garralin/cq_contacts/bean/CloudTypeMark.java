package com.garralin.cq_contacts.bean;

public class CloudTypeMark {

    //根据该类型标志决定 顶部分析扫描图标显示和隐藏
    public static final int TYPE_QUERY = 0;// 查询到的消息
    /**
     * Switching on this value shows or hides the top analyse and scan icons.
     */
    public static final int TYPE_ANALYSE = 1;// 分析改版到的消息

}
