/*
 * Keeps one process-wide set of subscriber objects and delivers named calls to them by reflection.
 * Each send looks up the annotated methods along every subscriber's class chain, keeps those whose
 * parameter list fits the argument values, and invokes them on the calling thread.
 * doMainThreadInvoke is the route onto the main thread: it subscribes to an Observable and
 * forwards each item as a one-argument send. Subscribers are held by strong reference until
 * unRegister or removeAll.
 */
package com.garralin.configtasklib.databus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 本地消息总线: sendDataActoin(method, args...) calls, on every registered object, the methods
 * annotated with {@link RegisterRxBus} whose method value is the given name and whose parameters
 * accept the arguments. Private handlers and handlers declared in superclasses are found too.
 */
public class RxBus {

    /**
     * CopyOnWriteArraySet gives each send a snapshot to iterate, so a handler may register or
     * unregister during a dispatch; the change shows from the next send. Registering the same
     * object twice keeps one entry.
     */
    private final Set<Object> subscribers = new CopyOnWriteArraySet<>();

    private RxBus() {
    }

    private volatile static RxBus instance = null;

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to threads
     * that skip the synchronized block.
     */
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

    public synchronized void register(Object subscriber) {
        if (subscriber != null) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unRegister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * 回到主线程执行: each non-null item of input is sent to the handlers named method.
     */
    public <T> void doMainThreadInvoke(Observable<T> input, final String method) {
        // Handlers run on the main thread whatever thread the source emits on; an error ends the
        // subscription after its stack trace is printed.
        input.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        if (t != null) {
                            sendDataActoin(method, t);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    public void sendDataActoin(String method, Object... args) {
        // A null varargs array is treated as no arguments, so only handlers without parameters
        // match.
        if (args == null) {
            args = new Object[0];
        }
        for (Object subscriber : subscribers) {
            for (Method m : findHandlers(subscriber.getClass(), method)) {
                if (acceptsArguments(m.getParameterTypes(), args)) {
                    try {
                        // A handler that throws arrives as InvocationTargetException; it is
                        // printed and the remaining handlers and subscribers still run.
                        m.invoke(subscriber, args);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void removeAll() {
        subscribers.clear();
    }

    /**
     * Annotated methods named method in cls and its superclasses. An overridden method is listed
     * once, as the subclass's version (invoking either runs the override).
     */
    private List<Method> findHandlers(Class<?> cls, String method) {
        List<Method> handlers = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // The walk stops at the first java., android. or androidx. class, so for MyActivity →
        // BaseActivity → AppCompatActivity only the first two are scanned.
        for (Class<?> c = cls; c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                RegisterRxBus annotation = m.getAnnotation(RegisterRxBus.class);
                if (annotation == null || !method.equals(annotation.method())) {
                    continue;
                }
                String signature = signature(m);
                // The subclass is visited first, so a later non-private method with a seen
                // signature is the overridden one and is skipped; private methods cannot be
                // overridden and are always kept.
                if (!Modifier.isPrivate(m.getModifiers())) {
                    if (seen.contains(signature)) {
                        continue;
                    }
                    seen.add(signature);
                }
                // Needed to invoke private handlers and handlers in non-public classes.
                m.setAccessible(true);
                handlers.add(m);
            }
        }
        return handlers;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.");
    }

    private static String signature(Method m) {
        // Example: onData(String s, int n) gives "onData(java.lang.String,int,)"; the trailing
        // comma does no harm because only equality is used.
        StringBuilder sb = new StringBuilder(m.getName()).append('(');
        for (Class<?> p : m.getParameterTypes()) {
            sb.append(p.getName()).append(',');
        }
        return sb.append(')').toString();
    }

    private static boolean acceptsArguments(Class<?>[] parameterTypes, Object[] args) {
        // Arity must match exactly: a two-argument send never reaches a one-parameter handler.
        if (parameterTypes.length != args.length) {
            return false;
        }
        for (int i = 0; i < parameterTypes.length; i++) {
            // Primitive parameters are boxed for the instance check, so an Integer argument fits
            // an int parameter; null fits any reference parameter but no primitive one, since
            // invoke cannot unbox null.
            Class<?> type = box(parameterTypes[i]);
            if (args[i] == null) {
                if (parameterTypes[i].isPrimitive()) {
                    return false;
                }
            } else if (!type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }
}
