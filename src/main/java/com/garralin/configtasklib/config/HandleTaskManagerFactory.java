/*
 * Keeps one HandleTaskManager per business id in a static table, creating it by reflection on the
 * first request; an empty id gets null and nothing is stored.
 */
package com.garralin.configtasklib.config;

import android.content.Context;
import android.text.TextUtils;

import com.garralin.configtasklib.config.manager.HandleTaskManager;

import java.util.Hashtable;

/**
 * 创建HandleTaskManager管理类缓存
 */
public class HandleTaskManagerFactory {
    private static Hashtable<String, HandleTaskManager> caches = new Hashtable<>();

    public static HandleTaskManager getHandleTaskManager(Context mContext, String bizID) throws Exception {
        if (TextUtils.isEmpty(bizID)) {
            return null;
        }
        if (caches.get(bizID) == null) {
            HandleTaskManager manager = HandleTaskManager.class.newInstance();
            // init is a static call made with the given context each time a new id is cached;
            // later requests for that id skip it.
            HandleTaskManager.init(mContext);
            caches.put(bizID, manager);
        }

        return caches.get(bizID);
    }
}
