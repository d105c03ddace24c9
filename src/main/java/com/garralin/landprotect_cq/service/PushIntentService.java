/*
 * Receives push SDK callbacks and forwards each payload, tagged by kind, to ConfigTask as an
 * Android Message. No message content is read or handled here.
 */
package com.garralin.landprotect_cq.service;

import android.content.Context;
import android.os.Message;

import com.garralin.configtasklib.ConfigTask;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 个推消息接收服务：透传消息与通知消息都交给任务库 ConfigTask 处理（系统消息、工作组消息的拉取等）。
 */
public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        post(ConfigTask.TRANSMIT, msg);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        post(ConfigTask.NOMAL, msg);
    }

    /**
     * Builds a pooled Message whose what field tells ConfigTask which callback it came from and
     * whose obj is the SDK message object as received.
     */
    private static void post(int what, Object msg) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = msg;
        ConfigTask.postMessage(message);
    }
}
