/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

/** A file sent with a message: its local path, size, display name and the URL it is served at. */
public class FileAttachment implements MsgAttachment {
    private final String path;
    private final long size;
    private final String displayName;

    public FileAttachment(File file, String displayName) {
        this.path = file.getAbsolutePath();
        this.size = file.length();
        this.displayName = displayName;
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

    /** The stand-in has no file cloud; the file is served from where it lies. */
    public String getUrl() {
        return "file://" + path;
    }

    public String getExtension() {
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1);
    }
}
