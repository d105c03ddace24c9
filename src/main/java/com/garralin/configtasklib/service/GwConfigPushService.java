/*
 * Extends the Getui SDK's PushService without adding or overriding anything.
 */
package com.garralin.configtasklib.service;

import com.igexin.sdk.PushService;

public class GwConfigPushService extends PushService {
}
