/*
 * A mutable, Serializable snapshot of one download. Its setters do no checks, so progress is
 * stored on its own and is not derived from currentSize and fileSize.
 */
package com.garralin.cq_contacts.bean;

import java.io.Serializable;

/**
 * 聊天文件下载进度：进度百分比、已下载与总大小、速度、目标文件、消息id和出错原因。
 */
public class DownloadInfo implements Serializable {
    private int progress;
    private long currentSize;
    private long fileSize;
    private long speed;
    /**
     * Fully qualified because java.io.File is not imported; File is Serializable, so the object
     * still serializes.
     */
    private java.io.File file;
    /**
     * Ties the download to a chat message, matching the msgId that DownloadCallBack.onCompleted
     * passes.
     */
    private String msgId;
    /**
     * Despite the name, it holds a Throwable, the same type that DownloadCallBack.onError
     * receives.
     */
    private Throwable errorMsg;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public java.io.File getFile() {
        return file;
    }

    public void setFile(java.io.File file) {
        this.file = file;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public Throwable getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(Throwable errorMsg) {
        this.errorMsg = errorMsg;
    }
}
