/*
 * Receives upload progress: bytes sent so far, total bytes and the percentage as a whole number.
 */
package com.garralin.configtasklib.net.body;

public interface UploadCallbacks {
    void onProgressUpdate(long curLength, long totalLength, int percentage);
}
