/*
 * Checks runtime permissions, and opens the system's permission settings through
 * PermissionPageManager.
 */
package com.garralin.landprotect_cq.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {

    /**
     * 危险权限的检查
     * @param context 上下文对象
     * @param dangerousPermissionList 需要检查申请的危险权限列表
     */
    public static boolean checkDangerousPermissions(Activity context, String[] dangerousPermissionList){
        // Starts as true, so on versions below Android M the check passes without examining
        // anything.
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String dangerousPermission:dangerousPermissionList){
                // A permission counts as missing if it is not granted or if a rationale should be
                // shown. The loop stops at the first such permission, and an empty array gives
                // true.
                if (ContextCompat.checkSelfPermission(context, dangerousPermission) !=
                        PackageManager.PERMISSION_GRANTED  || ActivityCompat.shouldShowRequestPermissionRationale(context, dangerousPermission)) {
                    granted = false;
                    break;
                }
            }
        }
        return granted;
    }

    /**
     * 跳转到权限设置页面
     * @param context 上下文对象
     */
    public static void startAndroidSettings(Context context) {
        PermissionPageManager permissionPageManager = new PermissionPageManager(context);
        permissionPageManager.jumpPermissionPage();
    }
}
