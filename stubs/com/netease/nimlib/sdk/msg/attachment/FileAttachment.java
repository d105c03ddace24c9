/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

/** A file sent with a message: its local path, size, display name and the URL it is served at. */
public class FileAttachment implements MsgAttachment {
    private final String path;
    private final long size;
    private final String displayName;
    /** Where the IM server serves the file once sent; null before. */
    private String url;

    public FileAttachment(File file, String displayName) {
        this.path = file.getAbsolutePath();
        this.size = file.length();
        this.displayName = displayName;
    }

    /** A received file: not on this device yet (path null), served at url. */
    public FileAttachment(String url, long size, String displayName) {
        this.path = null;
        this.size = size;
        this.displayName = displayName;
        this.url = url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The server's URL once sent; before that, the local file. */
    public String getUrl() {
        return url != null ? url : "file://" + path;
    }

    public String getExtension() {
        String name = path != null ? path : url;
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
