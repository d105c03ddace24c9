/*
 * Runs tasks on one shared worker thread, on a cached pool, or on the main thread.
 */
package com.garralin.landprotect_cq.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadUtil {

    /**
     * Tasks passed to runOnSubThreadS run one at a time, in the order they were submitted.
     */
    private static Executor sExecutor = Executors.newSingleThreadExecutor();
    /**
     * Reuses idle threads and makes new ones as needed, so tasks may run at the same time.
     */
    private static Executor cExecutor = Executors.newCachedThreadPool();
    /**
     * Posted tasks run on the main thread after the work already queued there.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    public static void runOnSubThreadS(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    public static void runOnSubThreadC(Runnable runnable) {
        cExecutor.execute(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        sHandler.post(runnable);
    }
}
