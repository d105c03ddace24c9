/*
 * Reports an outcome: onSuccess, or onError with a message.
 */
package com.garralin.landprotect_cq.util;

public interface GwCallback {

    void onSuccess();

    void onError(String msg);
}
