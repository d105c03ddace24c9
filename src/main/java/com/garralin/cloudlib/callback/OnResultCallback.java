/*
 * Generic callback whose T goes unused: success gets the raw HttpResponse, failure a string.
 */
package com.garralin.cloudlib.callback;

import com.garralin.cloudlib.manager.net.HttpResponse;

public interface OnResultCallback<T> {
    void onSuccess(HttpResponse httpResponse);

    void onFail(String err);
}
