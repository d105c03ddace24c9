/*
 * Serializable chat message record holding sender, content, media, sharing and display state, read
 * and written only through getters and setters with no logic of its own. Every field is a
 * primitive, String or Long, so the whole object can go through Java serialization.
 */
package com.garralin.cq_contacts.bean;

import java.io.Serializable;

public class ChatMessage implements Serializable {

    private String id;
    private String basicId;
    private String userid;
    private String shareId;
    private String shareAcceptedId;
    /**
     * Boxed Long, so getTime returns null until setTime is called; unboxing it to long in that
     * state throws NullPointerException.
     */
    private Long time;
    /**
     * Accessors are isShowTime and setShowTime, so bean-style tools see this property as showTime
     * rather than isShowTime.
     */
    private boolean isShowTime;
    private String username;
    private String iconUrl;
    private String imageUrl;
    private int userType; //离线群聊消息  消息来源的type 1.个人 2政府 3 企业
    /**
     * ChatMessageDef declares MASSAGE_SYSTEM as 2 and LOCAL_SYS_MSG as 21, the same numbers listed
     * here.
     */
    private int type; // 消息  0:我  1:别人  2: 系统类型   21.本地系统消息
    private String content;
    private String shareJson;
    private int shareType;
    private int msgContentType = 0; // 0:默认   1:文本  2:图片  3: 语言  4:文件
    private String localPath; // 包含缩率图 和源图
    private String fileMD5;
    /**
     * Primitive long, so an unset duration reads as 0 rather than null, unlike time.
     */
    private long timeLength; //语音播放时常

    /**
     * Defaults to 2, so a new message sits in the no-read-state case until setIsRead changes it.
     */
    private int isRead = 2; // 是否已读    0:已读 1:未读 2:无已读未读
    private boolean isStart = false; // 是否开始
    private double widthHeight; //  图片的宽高比
    /**
     * Starts at 0. ChatMessageDef declares SHARE_* constants with the values 0, 1, 3 and 4 listed
     * here, plus SHARE_CANCELED as 2.
     */
    private int isSaveShare = 0; //是否被保存过 0:没有  1:共享:保存过  3:共享被删除 4:被 拒绝
    /**
     * Primitive int that reads 0 until setIsNew assigns it.
     */
    private int isNew; //是否是新的，用于接口查询离线数据时的判断标识

    /**
     * Leaves every field at the default shown above, so callers build the message through the
     * setters.
     */
    public ChatMessage() {
    }


    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public double getWidthHeight() {
        return widthHeight;
    }

    public void setWidthHeight(double widthHeight) {
        this.widthHeight = widthHeight;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(long timeLength) {
        this.timeLength = timeLength;
    }

    public int getMsgContentType() {
        return msgContentType;
    }

    public void setMsgContentType(int msgContentType) {
        this.msgContentType = msgContentType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public int getIsSaveShare() {
        return isSaveShare;
    }

    public void setIsSaveShare(int isSaveShare) {
        this.isSaveShare = isSaveShare;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getShareJson() {
        return shareJson;
    }

    public void setShareJson(String shareJson) {
        this.shareJson = shareJson;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getBasicId() {
        return basicId;
    }

    public void setBasicId(String basicId) {
        this.basicId = basicId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getShareAcceptedId() {
        return shareAcceptedId;
    }

    public void setShareAcceptedId(String shareAcceptedId) {
        this.shareAcceptedId = shareAcceptedId;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }
}
