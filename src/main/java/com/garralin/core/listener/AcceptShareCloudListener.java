/*
 * Callback for accepting a share: success gives the share UUID, failure gives a message.
 */
package com.garralin.core.listener;

public interface AcceptShareCloudListener {
  void onSuccess(String shareUuid);
  void onError(String msg);
}
