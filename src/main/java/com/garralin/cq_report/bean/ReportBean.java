/*
 * Carries one report as a Serializable bean that fastjson fills through its setters. The
 * @JSONField names map server keys onto fields with other names: number to bh, reporttime to time,
 * reportclue to desc, shape to wkt, reporttype to pattern, reportuser to username, reportlocation
 * to location and reportstatus to status. Setters without an annotation, such as setId, setPhone
 * and setXzqdm, match keys of the same name.
 */
package com.garralin.cq_report.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.garralin.core.bean.Media;

import java.io.Serializable;

public class ReportBean implements Serializable {
    private String id;
    private String pattern; //上报图斑的编码
    private String type;
    private String username;
    private String phone;
    private String bh;//编号
    private String time;//时间
    private String location;//地址
    private String xzqdm;//行政区域
    private String desc;//描述
    private String wkt;//wkt
    /**
     * Stays 0 when the JSON has no reportstatus key. ReportStatus treats 0 as a real state, so a
     * missing status looks the same as code 0.
     */
    private int status;

    /**
     * Has no annotation, so it binds by its property name media, like the other unannotated
     * setters.
     */
    private Media media;

    public ReportBean() {
    }

    public String getBh() {
        return bh;
    }

    @JSONField(name = "number")
    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getTime() {
        return time;
    }

    @JSONField(name = "reporttime")
    public void setTime(String time) {
        this.time = time;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getDesc() {
        return desc;
    }

    @JSONField(name = "reportclue")
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getWkt() {
        return wkt;
    }

    @JSONField(name = "shape")
    public void setWkt(String wkt) {
        this.wkt = wkt;
    }

    public String getPattern() {
        return pattern;
    }

    @JSONField(name = "reporttype")
    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getType() {
        return type;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }
    @JSONField(name = "reportuser")
    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLocation() {
        return location;
    }

    @JSONField(name = "reportlocation")
    public void setLocation(String location) {
        this.location = location;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    @JSONField(name = "reportstatus")
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Prints location under the label xzqmc and leaves out type, status and media, so log lines do
     * not show every field.
     */
    @Override
    public String toString() {
        return "ReportBean{" +
                "id='" + id + '\'' +
                ", pattern='" + pattern + '\'' +
                ", username='" + username + '\'' +
                ", phone='" + phone + '\'' +
                ", bh='" + bh + '\'' +
                ", time='" + time + '\'' +
                ", xzqdm='" + xzqdm + '\'' +
                ", xzqmc='" + location + '\'' +
                ", desc='" + desc + '\'' +
                ", wkt='" + wkt + '\'' +
                '}';
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }
}
