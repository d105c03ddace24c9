/*
 * Turns system network callbacks into NetType changes for its own NetObservers: a capability
 * update of an internet-capable network posts its transport type, a lost network posts NONE, and a
 * type equal to the last one posted is suppressed.
 */
package com.garralin.configtasklib.networkobsever.reciver;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.garralin.configtasklib.networkobsever.NetType;

/**
 * System network callback: tells the registered observers' {@code @Network} methods when the
 * connection is lost (NONE) or its type changes (WIFI / GPRS).
 */
public class NetWorkCallBack extends ConnectivityManager.NetworkCallback {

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
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Updates for networks without the internet capability are ignored.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            notifyType(NetObservers.typeOf(networkCapabilities));
        }
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        notifyType(NetType.NONE);
    }

    private synchronized void notifyType(NetType type) {
        // lastType starts null, so the first event is always posted; a run of WIFI, WIFI, NONE
        // posts only WIFI, then NONE. Synchronized so the compare and the update are one step.
        if (type == lastType) {
            return;
        }
        lastType = type;
        observers.post(type);
    }
}
