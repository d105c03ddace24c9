/*
 * Holds one conversation as a Serializable value, with plain getters and setters and no checks.
 * Besides the row's own values, it carries a ChatMessage object, which ChatDatabase's
 * getLastMessageFromDb can supply.
 */
package com.garralin.cq_contacts.bean;

import java.io.Serializable;

/**
 * 一个会话（本地chat.db的basic表一行）：id为云信会话id，chatid为对方用户id或工作组id，type 1单聊 2群聊。
 */
public class ChatBasic implements Serializable {
    /**
     * id, chatid, name, time and type mirror the five columns ChatDatabase creates when it builds
     * a new basic table. time is kept as text, like its NVARCHAR2 column.
     */
    private String id;
    private String chatid;
    private String name;
    private String time;
    private int type;
    private String iconUrl;
    private long topTime;
    /**
     * This is an int, not a boolean. ChatDatabase reads it with isIgnoreNotifyFromDb and updates
     * it with updateIsIgnoreNotifyToDb.
     */
    private int isIgnoreNotify;
    /**
     * Held as an object reference, not as a column value.
     */
    private ChatMessage lastChatMessage;
    private int redNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatid() {
        return chatid;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getTopTime() {
        return topTime;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }

    public int getIsIgnoreNotify() {
        return isIgnoreNotify;
    }

    public void setIsIgnoreNotify(int isIgnoreNotify) {
        this.isIgnoreNotify = isIgnoreNotify;
    }

    public ChatMessage getLastChatMessage() {
        return lastChatMessage;
    }

    public void setLastChatMessage(ChatMessage lastChatMessage) {
        this.lastChatMessage = lastChatMessage;
    }

    public int getRedNum() {
        return redNum;
    }

    public void setRedNum(int redNum) {
        this.redNum = redNum;
    }
}
