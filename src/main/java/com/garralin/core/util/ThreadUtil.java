package com.garralin.core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadUtil {
    /**
     * One background thread: tasks run one at a time, in order.
     */
    private static final Executor sExecutor = Executors.newSingleThreadExecutor();
    /**
     * Tasks run side by side on a growing pool.
     */
    private static final Executor cExecutor = Executors.newCachedThreadPool();
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void runOnSubThread(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    public static void runOnSubThreadC(Runnable runnable) {
        cExecutor.execute(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        sHandler.post(runnable);
    }
}
