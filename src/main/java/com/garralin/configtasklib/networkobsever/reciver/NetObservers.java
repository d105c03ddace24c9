/*
 * Holds the observers of one network listener and dispatches type changes to them. register scans
 * an object's class chain once and caches its qualifying methods; post later hops to the main
 * looper and invokes each cached method whose annotation value matches. typeOf and currentType
 * turn a capability set or the active connection into a NetType, giving NONE when there is nothing
 * to inspect and AUTO for connections that are neither Wi-Fi nor cellular.
 */
package com.garralin.configtasklib.networkobsever.reciver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.garralin.configtasklib.networkobsever.NetType;
import com.garralin.configtasklib.networkobsever.Network;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registered observers and their {@code @Network} methods (declared in the class or its
 * superclasses, taking one NetType). Shared by NetWorkCallBack and NetWorkReciver.
 */
class NetObservers {

    /**
     * ConcurrentHashMap lets register and unRegister run on other threads while post iterates on
     * the main thread; it rejects null keys, which is why both methods check for null.
     */
    private final Map<Object, java.util.List<Method>> observers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    void register(Object o) {
        // A second register of the same object is ignored, so its methods are neither rescanned
        // nor added twice.
        if (o == null || observers.containsKey(o)) {
            return;
        }
        java.util.List<Method> methods = new java.util.ArrayList<>();
        java.util.Set<String> overridden = new java.util.HashSet<>();
        // Stops at the first platform class, so only app classes are searched.
        for (Class<?> c = o.getClass(); c != null && !c.getName().startsWith("android.")
                && !c.getName().startsWith("androidx.") && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getAnnotation(Network.class) == null) {
                    continue;
                }
                Class<?>[] params = m.getParameterTypes();
                // Annotated methods that do not take exactly one NetType are left out without
                // notice.
                if (params.length != 1 || params[0] != NetType.class) {
                    continue;
                }
                // An overridden method is kept once: invoking it runs the subclass version.
                if (!java.lang.reflect.Modifier.isPrivate(m.getModifiers()) && !overridden.add(m.getName())) {
                    continue;
                }
                m.setAccessible(true);
                methods.add(m);
            }
        }
        observers.put(o, methods);
    }

    void unRegister(Object o) {
        if (o != null) {
            observers.remove(o);
        }
    }

    void unRegisterAll() {
        observers.clear();
    }

    /**
     * Calls, on the main thread, every method whose annotation is AUTO or the given type.
     */
    void post(final NetType type) {
        // The observer map is read when the runnable runs on the main looper, not when post is
        // called, so observers are called on the main thread even when the system event arrives
        // elsewhere.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<Object, java.util.List<Method>> entry : observers.entrySet()) {
                    for (Method m : entry.getValue()) {
                        NetType wanted = m.getAnnotation(Network.class).value();
                        // AUTO as the annotation value matches every type; otherwise the exact
                        // type is required. Example: a method annotated WIFI gets WIFI but not
                        // NONE, and a posted AUTO reaches only AUTO methods.
                        if (wanted == NetType.AUTO || wanted == type) {
                            try {
                                m.invoke(entry.getKey(), type);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    static NetType typeOf(NetworkCapabilities capabilities) {
        if (capabilities == null) {
            return NetType.NONE;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetType.WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetType.GPRS;
        }
        // Any other transport, such as Ethernet, is reported as AUTO.
        return NetType.AUTO;
    }

    static NetType currentType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NetType.NONE;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one not yet connected, counts as NONE.
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetType.WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetType.GPRS;
        }
        return NetType.AUTO;
    }
}
