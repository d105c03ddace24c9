/*
 * On each connectivity-change broadcast, reads the active connection's type from the system and
 * posts it to its own NetObservers only when it differs from the last type posted; any other
 * intent is ignored.
 */
package com.garralin.configtasklib.networkobsever.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garralin.configtasklib.networkobsever.NetType;

/**
 * Broadcast form of NetWorkCallBack, for android.net.conn.CONNECTIVITY_CHANGE.
 */
public class NetWorkReciver extends BroadcastReceiver {

    private final NetObservers observers = new NetObservers();
    private NetType lastType;

    public void register(Object o) {
        observers.register(o);
    }

    public void unRegister(Object o) {
        observers.unRegister(o);
    }

    public void unRegisterAll() {
        observers.unRegisterAll();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            return;
        }
        // The type comes from the active network at delivery, not from the intent's extras;
        // lastType starts null, so the first broadcast is always posted.
        NetType type = NetObservers.currentType(context);
        if (type != lastType) {
            lastType = type;
            observers.post(type);
        }
    }
}
