/*
 * Moves download events from a worker thread onto the main thread. sendMessage wraps the event in
 * a Runnable posted to a Handler on the main Looper, and that Runnable calls the matching callback
 * with values read from the DownloadInfo. The three callbacks are empty here, so a subclass
 * overrides only the ones it needs.
 */
package com.garralin.cq_contacts.download;

import android.os.Handler;
import android.os.Looper;

import com.garralin.cq_contacts.bean.DownloadInfo;

import java.io.File;

/**
 * 把下载线程的进度送到主线程：what 1 进度，2 出错，3 完成。
 */
public abstract class DownloadProgressHandler implements DownloadCallBack {
    public static final int DOWNLOAD_PROGRESS = 1;
    public static final int DOWNLOAD_ERROR = 2;
    public static final int DOWNLOAD_COMPLETED = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void sendMessage(final int what, final DownloadInfo info) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A what other than 1, 2 or 3 calls nothing. The info is read when the Runnable
                // runs on the main thread, not when it is posted.
                if (what == DOWNLOAD_PROGRESS) {
                    onProgress(info.getProgress(), info.getFileSize(), info.getSpeed());
                } else if (what == DOWNLOAD_ERROR) {
                    onError(info.getErrorMsg());
                } else if (what == DOWNLOAD_COMPLETED) {
                    onCompleted(info.getFile(), info.getMsgId());
                }
            }
        });
    }

    @Override
    public void onProgress(int progress, long total, long speed) {
    }

    @Override
    public void onCompleted(File file, String msgId) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
