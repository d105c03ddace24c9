/*
 * Plain bean for one points-exchange entry: private fields with paired getters and setters, and no
 * logic or validation.
 */
package com.garralin.landprotect_cq.bean;

/**
 * Description: 积分兑换列表类
 */
public class JfDhInfo {

    /**
     * id is a String, while the points, cash and type values are ints.
     */
    private String id;
    private int jf;
    private int wxCash;
    private int type;
    /**
     * The exchange window's start and end times stay as strings; nothing here parses or checks
     * them.
     */
    private String startDhTime;
    private String endDhTime;

    //自定义即将过期的类型常量
    public int TYPE_NEW = 1;
    /**
     * Unlike the static constants in the other beans, these are instance fields, so they are read
     * through an object rather than the class.
     */
    public int TYPE_SOON_TO_EXPIRE = 2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getJf() {
        return jf;
    }

    public void setJf(int jf) {
        this.jf = jf;
    }

    public int getWxCash() {
        return wxCash;
    }

    public void setWxCash(int wxCash) {
        this.wxCash = wxCash;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStartDhTime() {
        return startDhTime;
    }

    public void setStartDhTime(String startDhTime) {
        this.startDhTime = startDhTime;
    }

    public String getEndDhTime() {
        return endDhTime;
    }

    public void setEndDhTime(String endDhTime) {
        this.endDhTime = endDhTime;
    }
}
