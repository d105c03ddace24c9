/*
 * Reusable transformer for compose: the upstream is subscribed on the io scheduler and its results
 * are delivered on the Android main thread.
 */
package com.garralin.landprotect_cq.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：io线程执行，主线程回调
 */
public class RxJavaUtil {
    public static <T> ObservableTransformer<T, T> transformerToMain() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn sets where the source work runs, and observeOn moves every later
                // emission to the main thread, so UI code can run in subscribers.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
