/*
 * Callbacks through which a download reports its progress, its result or an error.
 */
package com.garralin.core.down;

/**
 * 下载监听器
 */
public interface DownLoadListener {
    /**
     * 下载成功后返回文件路径
     */
    void onFinished(String filePath);

    void onProgress(double totalBytes, double downloadBytes, int progress);

    void onError(Throwable e);
}
