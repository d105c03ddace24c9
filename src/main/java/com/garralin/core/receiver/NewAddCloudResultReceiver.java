/*
 * Turns a broadcast about an add-query result into RxBus actions keyed by its requestId. Success
 * sends one action; anything else sends a failure action and shows a toast with the broadcast's
 * message.
 */
package com.garralin.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garralin.core.databus.RxBus;
import com.garralin.core.util.ToastUtil;

public class NewAddCloudResultReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        boolean resultOK = intent.getBooleanExtra("result", false);
        String requestId = intent.getStringExtra("requestId");
        if(resultOK && !TextUtils.isEmpty(requestId)){
            RxBus.getInstance().sendDataActoin(requestId, "newAddCloudResult");
        }else {
            // This branch also runs when the result is true but requestId is empty or null, so the
            // failure action may carry no id.
            String message = intent.getStringExtra("message");
            RxBus.getInstance().sendDataActoin(requestId, "newAddCloudResultFail");
            ToastUtil.showMsg(context, "新增查询失败:" + message);
        }
    }
}
