/*
 * Mutable title-and-address pair for one news search hit, filled through setters with no checks,
 * so either field may be null.
 */
package com.garralin.landprotect_cq.bean;

/**
 * 搜索结果中的新闻
 */
public class NewsBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
