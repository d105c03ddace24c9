package com.garralin.core.net.body;

/**
 * ProgressRequestBody calls this on the main thread.
 */
public interface UploadCallbacks {

    /**
     * @param numBytes  current bytes
     * @param totalBytes total bytes
     * @param percent    current progress
     */
    void onProgressUpdate(long numBytes, long totalBytes, int percent);
}
