/*
 * Delivers values to registered objects by reflection through one shared instance. A sender names
 * a method, and each registered subscriber whose own class declares an @RegisterRxBus method with
 * that name and matching parameters has that method invoked. Values can be sent directly on the
 * caller's thread, or fed from an Observable so that delivery happens on the Android main thread.
 * Subscribers stay in the shared set until unRegister or removeAll, so a send reaches only objects
 * registered at that moment.
 */
package com.garralin.core.databus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 本地消息的自定义实现
 */
public class RxBus {
    private static final String START_RUN = "doProcessInvoke start emitter run";
    /**
     * A copy-on-write set, so a send loops over a snapshot and register or unRegister during
     * delivery cannot break the loop; registering an equal object twice keeps one entry.
     */
    private Set<Object> subscribers = new CopyOnWriteArraySet<>();

    public synchronized void register(Object subscribert) {
        subscribers.add(subscribert);
    }

    public synchronized void unRegister(Object subscribert) {
        subscribers.remove(subscribert);
    }

    /**
     * Private so getInstance is the only way to obtain the bus.
     */
    private RxBus() {
    }

    /**
     * Volatile so the double-checked lock in getInstance never hands out a half-built instance.
     */
    private volatile static RxBus instance = null;

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 功能描述: 回到主线程执行
     * 参数: [input, method]
     *
     * @return void
     */
    public <T, R> void doProcessInvoke(Observable<String> input, final String method) {
        // The source is subscribed on the IO scheduler and each item is handed over on the main
        // thread, so subscriber methods run on the main thread.
        input.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String tInput) throws Exception {
                        if (tInput != null) {
                            sendDataActoin(tInput, method);
                        }
                    }
                });
    }

    /**
     * 功能描述: 回到主线程执行
     * 参数: [input, method]
     *
     * @return void
     */
    public <T> void doMainThreadInvoke(Observable<T> input, final String method) {
        // Unlike doProcessInvoke, the source keeps the thread it was subscribed on; only delivery
        // moves to the main thread.
        input.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        if (t != null) {
                            sendDataActoin(t, method);
                        }
                    }
                });
    }

    /**
     * The single value is wrapped into a one-element argument array, so it only reaches subscriber
     * methods with exactly one parameter.
     */
    public void sendDataActoin(Object t, String method) {
        for (Object subscribert : subscribers) {
            checkSubscriberAnnotationMethod(subscribert, method, t);
        }
    }


    public void sendDataActoin(Object t, String method, Class cls) {
        for (Object subscribert : subscribers) {
            // Compares the runtime class name exactly, so a subclass instance of cls is not
            // reached.
            if (subscribert.getClass().getName().equals(cls.getName())) {
                checkSubscriberAnnotationMethod(subscribert, method, t);
            }
        }
    }

    /**
     * The values array becomes the argument list as is, e.g. sending ("onX", a, b) matches only
     * two-parameter methods.
     */
    public void sendDataActoin(String method, Object... t) {
        for (Object subscribert : subscribers) {
            checkSubscriberAnnotationMethod(subscribert, method, t);
        }
    }

    private void checkSubscriberAnnotationMethod(Object subscribertTarget, String method, Object... t) {
        // getDeclaredMethods lists only methods declared by the subscriber's own class, so
        // annotated methods inherited from a superclass are never called.
        for (Method m : subscribertTarget.getClass().getDeclaredMethods()) {
            // Allows private annotated methods to be invoked.
            m.setAccessible(true);
            RegisterRxBus annotation = m.getAnnotation(RegisterRxBus.class);
            if (annotation != null) {
                String methodName = m.getName();
                Class<?>[] parameterTypes = m.getParameterTypes();
                // This one method name is checked by exact class-name equality instead of
                // instanceof.
                if (method.equals("onStatusChangeRxBus")) {
                    if (methodName.equals(method) && checkeParameterTypeIMMessage(parameterTypes, t, method)) {
                        try {
                            // Exceptions from the call are printed and swallowed, so the loop goes
                            // on to the other methods and subscribers.
                            m.invoke(subscribertTarget, t);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (methodName.equals(method) && checkeParameterType(parameterTypes, t)) {
                        try {
                            m.invoke(subscribertTarget, t);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Matches when the counts are equal and each non-null argument is an instance of its parameter
     * type, with primitives boxed first; a null argument matches any type.
     */
    private boolean checkeParameterType(Class<?>[] parameterTypes, Object[] t) {
        if (parameterTypes == null || t == null) return false;
        if (parameterTypes.length != t.length) return false;
        for (int i = 0; i < parameterTypes.length; i++) {
            if (t[i] != null) {
                if (!wrapType(parameterTypes[i]).isInstance(t[i])) return false;
            }
        }
        return true;
    }

    /**
     * Returns the box type of a primitive via the default element of a one-slot array, e.g. int
     * gives an int[1] whose element 0 is an Integer, so Integer.class.
     */
    private static Class<?> wrapType(Class<?> type) {
        if (!type.isPrimitive()) return type;
        return Array.get(Array.newInstance(type, 1), 0).getClass();
    }


    /**
     * Matches by comparing class names, so a subclass argument fails unless it is the one name
     * pair handled below.
     */
    private boolean checkeParameterTypeIMMessage(Class<?>[] parameterTypes, Object[] t, String method) {
        if (parameterTypes == null || t == null) return false;
        if (parameterTypes.length != t.length) return false;
        for (int i = 0; i < parameterTypes.length; i++) {
            if (t[i] != null) {
                String typesName = parameterTypes[i].getName();
                String tName = t[i].getClass().getName();

                // This fixed parameter-type and argument-class pair matches at once, and any later
                // parameters are not checked.
                if (typesName.equals("com.netease.nimlib.sdk.msg.model.IMMessage") && tName.equals("com.netease.nimlib.p.a")) {
                    return true;
                }

                if (!parameterTypes[i].getName().equals(t[i].getClass().getName())) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Drops every subscriber; later sends reach no one until objects register again.
     */
    public void removeAll() {
        if (subscribers != null) {
            subscribers.clear();
        }
    }
}
