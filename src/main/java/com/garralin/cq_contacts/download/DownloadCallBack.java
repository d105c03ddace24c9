/*
 * Callbacks for one download: progress, the finished file with its message id, or the failure.
 */
package com.garralin.cq_contacts.download;

import java.io.File;

/**
 * 聊天文件下载回调。
 */
public interface DownloadCallBack {
    void onProgress(int progress, long total, long speed);

    void onCompleted(File file, String msgId);

    void onError(Throwable e);
}
