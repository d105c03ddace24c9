/*
 * A Serializable value for one notice, with plain getters and setters and no validation or
 * defaults beyond Java's own.
 */
package com.garralin.cq_contacts.bean;

import java.io.Serializable;

/**
 * 工作组公告。
 */
public class Notice implements Serializable {
    private String id;
    /**
     * A long, unlike ChatBasic's text time. This class fixes no unit, so reading it as a date
     * depends on where the value came from.
     */
    private long createTime;
    private String userId;
    private String author;
    private String icon;
    /**
     * A boolean named top, so its getter is isTop rather than getTop; it defaults to false.
     */
    private boolean top;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
