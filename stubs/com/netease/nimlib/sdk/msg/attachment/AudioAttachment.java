/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class AudioAttachment extends FileAttachment {
    private final long duration;

    public AudioAttachment(File file, long duration) {
        super(file, file.getName());
        this.duration = duration;
    }

    /** A received voice clip, served at url. */
    public AudioAttachment(String url, long size, long duration) {
        super(url, size, null);
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
