/*
 * Forwards a broadcast's requestId to RxBus as a refreshCloud action, ignoring any broadcast whose
 * requestId is missing or empty.
 */
package com.garralin.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garralin.core.databus.RxBus;

public class NewCloudResultReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        String requestId = intent.getStringExtra("requestId");
        if(!TextUtils.isEmpty(requestId)){
            RxBus.getInstance().sendDataActoin(requestId, "refreashCloud");
        }
    }
}
