/*
 * Sends the user to the system app-details screen for this package, where its permissions can be
 * switched on or off.
 */
package com.garralin.landprotect_cq.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 打开本应用的权限设置页面（系统的应用详情页，权限在其中开关）
 */
public class PermissionPageManager {
    private final Context context;

    public PermissionPageManager(Context context) {
        this.context = context;
    }

    public void jumpPermissionPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Needed because the stored context may not be an Activity, e.g. an application context,
        // which can only start activities in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
