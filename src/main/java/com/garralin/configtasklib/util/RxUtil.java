package com.garralin.configtasklib.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * Runs the upstream (network calls, downloads, database work) on the io scheduler and delivers
     * the results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> transToMain() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * A reply {"data": []}, for defaultIfEmpty where a chain skips its request.
     */
    public static JsonObject emptyDataJson() {
        JsonObject jo = new JsonObject();
        jo.add("data", new JsonArray());
        return jo;
    }
}
