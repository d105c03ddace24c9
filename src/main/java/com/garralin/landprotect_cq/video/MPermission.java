/*
 * Builds a permission request fluently with with, setRequestCode and permissions, then request.
 * The activity's own onRequestPermissionsResult must forward to the static method here. That
 * method sorts the results into granted, denied or never ask again and reflectively calls the
 * method on target whose matching annotation carries the same request code. Below Android 6
 * nothing is asked; the granted handler on the activity runs at once.
 */
package com.garralin.landprotect_cq.video;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * 运行时权限请求；结果按请求码分发给目标对象上标注了
 * OnMPermissionGranted / OnMPermissionDenied / OnMPermissionNeverAskAgain 的方法
 */
public class MPermission {
    private final Activity activity;
    /**
     * Stays 0 unless setRequestCode is called, and handler annotations are matched against this
     * value.
     */
    private int requestCode;
    private String[] permissions;

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        } else {
            // Below Android 6 no runtime prompt exists, so the granted handler is called on the
            // activity itself rather than on a separate target.
            invoke(activity, OnMPermissionGranted.class, requestCode);
        }
    }

    /** Results of a request made through activity, handed to target's annotated methods. */
    public static void onRequestPermissionsResult(Activity activity, Object target, int requestCode, String[] permissions, int[] grantResults) {
        boolean neverAsk = false;
        // An empty result array, as with an interrupted request, counts as denied.
        boolean denied = grantResults.length == 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    neverAsk = true;
                }
            }
        }
        // Never ask again wins over a plain denial, e.g. two denied permissions where one returns
        // a false rationale lead to the OnMPermissionNeverAskAgain handler.
        if (!denied) {
            invoke(target, OnMPermissionGranted.class, requestCode);
        } else if (neverAsk) {
            invoke(target, OnMPermissionNeverAskAgain.class, requestCode);
        } else {
            invoke(target, OnMPermissionDenied.class, requestCode);
        }
    }

    private static void invoke(Object target, Class<? extends Annotation> type, int requestCode) {
        // Only methods declared on the target's own class are searched, not inherited ones, and
        // the search stops at the first match.
        for (Method m : target.getClass().getDeclaredMethods()) {
            Annotation a = m.getAnnotation(type);
            if (a != null && requestCode == code(a)) {
                try {
                    // setAccessible lets private handlers be called; the handler must take no
                    // parameters, since invoke passes none.
                    m.setAccessible(true);
                    m.invoke(target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * invoke only passes the three annotation types, so anything not Granted or Denied is read as
     * NeverAskAgain.
     */
    private static int code(Annotation a) {
        if (a instanceof OnMPermissionGranted) return ((OnMPermissionGranted) a).value();
        if (a instanceof OnMPermissionDenied) return ((OnMPermissionDenied) a).value();
        return ((OnMPermissionNeverAskAgain) a).value();
    }
}
