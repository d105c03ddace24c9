/*
 * A singleton, created on first use, that registers a NetWorkCallBack with ConnectivityManager. It
 * passes observer objects on to that callback, and to a NetWorkReciver when one is set.
 * initContext must run before register. Until then the callback is null, and register, unRegister
 * and unRegisterAll do nothing without any error. After onDestroy, new registrations no longer
 * reach the callback.
 */
package com.garralin.configtasklib.networkobsever;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import com.garralin.configtasklib.networkobsever.reciver.NetWorkCallBack;
import com.garralin.configtasklib.networkobsever.reciver.NetWorkReciver;

public class NetworkManager {
    private static NetworkManager instance;
    private NetWorkCallBack netWorkCallBack;
    private NetWorkReciver netWorkReciver;
    private static final String ANDROID_NET_CHANGE_ACTION ="android.net.conn.CONNECTIVITY_CHANGE";
    private Application app;

    public static NetworkManager getDefalut(){
        if (instance == null){
            synchronized (NetworkManager.class){
                if (instance == null){
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    private NetworkManager(){

    }

    /**
     * Creates a new callback on every call and registers it with the system before returning.
     */
    public void initContext(Application application) {
        this.app = application;
        netWorkCallBack = new NetWorkCallBack();
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null){
            // No transport is set, so the callback is told about networks of any transport.
            NetworkRequest.Builder networkRequest = new NetworkRequest.Builder();
            manager.registerNetworkCallback(networkRequest.build(),netWorkCallBack);
        }
    }

    public void register(Object o){
        if (netWorkCallBack != null) {
            netWorkCallBack.register(o);
        }
        if (netWorkReciver != null){
            netWorkReciver.register(o);
        }
    }

    public void unRegister(Object o){
        if (netWorkCallBack != null) {
            netWorkCallBack.unRegister(o);
        }
        if (netWorkReciver != null){
            netWorkReciver.unRegister(o);
        }
    }

    /**
     * Removes only the observers. The callback stays registered with ConnectivityManager until
     * onDestroy.
     */
    public void unRegisterAll(){
        if (netWorkCallBack != null) {
            netWorkCallBack.unRegisterAll();
        }
        if (netWorkReciver != null){
            netWorkReciver.unRegisterAll();
        }
    }

    /**
     * Unregisters the receiver and the network callback from ConnectivityManager.
     */
    public void onDestroy(){
        // A non-null callback means initContext has run, so app is set at this point.
        if (netWorkCallBack != null){
            ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null){
                manager.unregisterNetworkCallback(netWorkCallBack);
            }
            // Cleared so that a second onDestroy skips unregistering. The platform throws
            // IllegalArgumentException when asked to unregister a callback that is not registered.
            netWorkCallBack = null;
        }
        if (netWorkReciver != null){
            app.unregisterReceiver(netWorkReciver);
        }
    }
}
