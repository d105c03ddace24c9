/*
 * Callback contract for reporting a download's progress, result and errors.
 */
package com.garralin.configtasklib.config.listener;

public interface DownLoadListener {
    void onError(Throwable e);
    void onFinished(String path);
    void onProgress(double curLen, double totalLen, int progress);
}
