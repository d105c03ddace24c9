package com.garralin.core.util;

import io.reactivex.ObservableTransformer;

public class RxJavaUtil {

    /**
     * Same as RxUtil.transToMain: subscribe on io, observe on the main thread.
     */
    public static <T> ObservableTransformer<T, T> transformerToMain() {
        return RxUtil.transToMain();
    }
}
