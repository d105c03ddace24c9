package com.garralin.core.util;

/**
 * Progress callbacks for unzipping. currentSize over totalSize gives the fraction done, so 25 of
 * 100 is 25%.
 */
public interface IUnZipProgress {
    /**
     * 解压开始的回调
     */
    void onStart(long fileSize);

    /**
     * 解压的进度
     *
     * @param currentSize
     * @param totalSize
     */
    void onProgress(long currentSize, long totalSize);

    /**
     * 解压成功的回调
     */
    void onSuccess();

    /**
     * 解压失败
     *
     * @param e
     */
    void onFail(Exception e);
}
