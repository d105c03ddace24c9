/*
 * Two-outcome callback: onSuccess carries nothing and onError carries a message.
 */
package com.garralin.core.listener;

public interface ResultCalback {
    void onSuccess();
    void onError(String message);
}
