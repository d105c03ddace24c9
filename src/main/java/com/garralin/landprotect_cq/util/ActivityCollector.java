/*
 * Keeps a static, ordered list of host activities. getTopActivity walks it from the newest entry
 * to find one still alive, and finishAll closes every entry and empties the list. The list is
 * shared process-wide and is not synchronized, so all calls are expected on one thread.
 */
package com.garralin.landprotect_cq.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录主界面等宿主Activity，供音视频服务取当前界面、主界面退出时一并关闭
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // An activity already in the list is not added twice, so its position stays where it was
        // first added.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 最后加入且仍未结束的Activity，没有时为null
     */
    public static Activity getTopActivity() {
        // Walks from the newest entry backwards, e.g. with [A, B] and B finishing, A is returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            // Activities already finishing are skipped so finish is not called on them again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after finishing, so getTopActivity returns null until something is added again.
        activities.clear();
    }
}
