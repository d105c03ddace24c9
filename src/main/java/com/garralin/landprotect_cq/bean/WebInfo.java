/*
 * Plain holder for one application web entry: display name, alias name and page address. Each is
 * set on its own through setters with no validation, so any may be null or empty.
 */
package com.garralin.landprotect_cq.bean;

/**
 * 应用的网页入口（application/getAppWebInfos.json）
 */
public class WebInfo {
    private String name;
    private String aliasname;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAliasname() {
        return aliasname;
    }

    public void setAliasname(String aliasname) {
        this.aliasname = aliasname;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
