/*
 * Builds an ObservableTransformer to pass to compose(). Upstream work is subscribed on the io
 * scheduler, and results arrive on the Android main thread.
 */
package com.garralin.core.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * Work on the io pool, results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> transToMain() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn moves the upstream work; observeOn switches only what follows it,
                // which is the subscriber's callbacks.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
