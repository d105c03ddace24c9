/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class VideoAttachment extends FileAttachment {
    private final long duration;

    public VideoAttachment(File file, long duration, String displayName) {
        super(file, displayName);
        this.duration = duration;
    }

    /** A received video, served at url. */
    public VideoAttachment(String url, long size, long duration, String displayName) {
        super(url, size, displayName);
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
