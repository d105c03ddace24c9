// Stand-in for the Getui push SDK's com.igexin.sdk.GTIntentService: the app's receiving service.
// The app declares its subclass in its manifest with the action ACTION_MESSAGE; PushManager starts
// it with each message pushed to the bound alias, and it hands the message to the subclass on its
// worker thread.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {

    public static final String ACTION_MESSAGE = "com.igexin.sdk.action.service.message";
    static final String EXTRA_TRANSMIT = "transmit";
    static final String EXTRA_NOTIFICATION = "notification";

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.hasExtra(EXTRA_TRANSMIT)) {
            onReceiveMessageData(this, (GTTransmitMessage) intent.getSerializableExtra(EXTRA_TRANSMIT));
        }
        if (intent.hasExtra(EXTRA_NOTIFICATION)) {
            onNotificationMessageArrived(this, (GTNotificationMessage) intent.getSerializableExtra(EXTRA_NOTIFICATION));
        }
    }

    /** A pass-through (data) message. */
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    /** A notification message has arrived. */
    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);
}
