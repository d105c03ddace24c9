/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class ImageAttachment extends FileAttachment {
    public ImageAttachment(File file, String displayName) {
        super(file, displayName);
    }

    /** A received picture, served at url. */
    public ImageAttachment(String url, long size, String displayName) {
        super(url, size, displayName);
    }
}
