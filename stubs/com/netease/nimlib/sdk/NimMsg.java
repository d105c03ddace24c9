/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Message service of the stand-in: there is no IM server, so sent messages and notifications are
 * kept in this process (outbox) and reported as sent.
 */
class NimMsg implements MsgService {
    static final List<Object> OUTBOX = new ArrayList<>();

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        return sendMessageObject(msg);
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        return sendMessageObject(notification);
    }

    private InvocationFuture<Void> sendMessageObject(Object o) {
        synchronized (OUTBOX) {
            OUTBOX.add(o);
        }
        return new InvocationFuture<Void>() {
            @Override
            public void setCallback(RequestCallback<Void> callback) {
                if (callback != null) callback.onSuccess(null);
            }
        };
    }
}
