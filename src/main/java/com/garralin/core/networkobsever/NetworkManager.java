/*
 * Keeps a map from each registered object to its public @Network methods that take one NetType,
 * found by reflection when the object registers. Once initContext has registered a system network
 * callback, each available or lost network reads the current type with getNetType and posts a
 * dispatch to the main thread. Dispatch invokes the matching methods on a snapshot of the map. The
 * instance lock guards the map: register, unRegister, unRegisterAll and the snapshot all take it.
 */
package com.garralin.core.networkobsever;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import com.garralin.core.BaseInit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tells registered objects of network changes through their @Network methods. getNetType reads
 * the current network at any time, before initContext too (through the application context).
 */
public class NetworkManager {
    private static volatile NetworkManager instance;
    private final Map<Object, List<Method>> observers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application app;
    private ConnectivityManager.NetworkCallback networkCallback;

    public static NetworkManager getDefalut() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    private NetworkManager() {
    }

    /**
     * Starts listening to the system; observers hear of changes from then on. Runs once.
     */
    public void initContext(Application application) {
        // Later calls return here; if no ConnectivityManager was found, networkCallback stays null
        // and a later call tries again.
        if (networkCallback != null) {
            return;
        }
        // Set before the callback is registered, so getNetType prefers the application over
        // BaseInit.context from then on.
        this.app = application;
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(android.net.Network network) {
                    post();
                }

                @Override
                public void onLost(android.net.Network network) {
                    post();
                }
            };
            manager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
        }
    }

    public NetType getNetType() {
        // Before initContext this falls back to BaseInit.context; with neither context it reports
        // NONE.
        Context context = app != null ? app : BaseInit.context;
        if (context == null) {
            return NetType.NONE;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        // Any connected type other than Wi-Fi, such as mobile data, is reported as GPRS.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.GPRS;
    }

    public synchronized void register(Object o) {
        // Registering an object twice keeps its first method list. An object with no matching
        // methods is still stored, with an empty list.
        if (o == null || observers.containsKey(o)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        // getMethods yields only public methods, inherited ones included, so a non-public @Network
        // method is never called.
        for (Method method : o.getClass().getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (method.getAnnotation(Network.class) != null && params.length == 1 && params[0] == NetType.class) {
                methods.add(method);
            }
        }
        observers.put(o, methods);
    }

    public synchronized void unRegister(Object o) {
        observers.remove(o);
    }

    public synchronized void unRegisterAll() {
        observers.clear();
    }

    private void post() {
        // The type is read on the callback's thread when the event arrives, not later when the
        // main thread runs dispatch.
        final NetType netType = getNetType();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatch(netType);
            }
        });
    }

    private void dispatch(NetType netType) {
        Map<Object, List<Method>> copy;
        synchronized (this) {
            // Observers are called on a copy, so they can register or unregister from inside a
            // callback without breaking the iteration, and the lock is not held during the
            // reflective calls.
            copy = new HashMap<>(observers);
        }
        for (Map.Entry<Object, List<Method>> entry : copy.entrySet()) {
            for (Method method : entry.getValue()) {
                NetType wanted = method.getAnnotation(Network.class).value();
                // A loss (NONE) reaches every method. WIFI reaches AUTO and WIFI methods but not
                // GPRS ones, and a NONE-annotated method hears only losses.
                if (wanted == NetType.AUTO || wanted == netType || netType == NetType.NONE) {
                    try {
                        // A method that throws is logged, and the remaining observers are still
                        // called.
                        method.invoke(entry.getKey(), netType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
