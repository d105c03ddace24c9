/*
 * Hands out one shared instance created when the class loads. Its map is read and written only
 * through synchronized methods, so a value put on one thread is seen by a later get on any other.
 */
package com.garralin.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide key/value holder for data handed between screens (keys in DataHolderKey).
 */
public class DataHolder {
    private static final DataHolder instance = new DataHolder();
    private final Map<String, Object> data = new HashMap<>();

    private DataHolder() {
    }

    public static DataHolder getInstance() {
        return instance;
    }

    public synchronized void setData(String key, Object value) {
        data.put(key, value);
    }

    public synchronized Object getData(String key) {
        return data.get(key);
    }
}
