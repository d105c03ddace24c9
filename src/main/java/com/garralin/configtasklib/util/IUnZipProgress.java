package com.garralin.configtasklib.util;

/**
 * Progress callbacks for unzipping. currentSize over totalSize gives the fraction done.
 */
public interface IUnZipProgress {
    /**
     * 解压开始的回调
     */
    void onStart(long fileSize);

    /**
     * 解压的进度
     */
    void onProgress(long currentSize, long totalSize);

    /**
     * 解压成功的回调
     */
    void onSuccess();

    /**
     * 解压失败
     */
    void onFail(Exception e);
}
