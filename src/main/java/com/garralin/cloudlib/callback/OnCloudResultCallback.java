/*
 * Progress text via onCloudAnalysing, the resulting File via onCloudAnalysed, or error text.
 */
package com.garralin.cloudlib.callback;

import java.io.File;

public interface OnCloudResultCallback {

    void onCloudAnalysing(String msg);

    void onCloudAnalysed(File file);

    void onError(String msg);
}
