/*
 * Holds back the BaseActivity setup (presenter attach, initView, bindClick) until the permissions
 * from getPermissions are already granted or have been answered. onViewCreated collects the ones
 * not yet granted. With none missing, the setup runs at once; otherwise they are requested with
 * code 111 and the setup runs from onRequestPermissionsResult.
 */
package com.garralin.core.base;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.garralin.core.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:  申请权限的Activity
 */

public abstract class BasePermissionActivity<T extends BasePresenter, Contract> extends BaseActivity<T, Contract> {


    /**
     * Permissions still missing; filled in onViewCreated and trimmed as grants come back.
     */
    private List<String> unGrantPermissions = new ArrayList<>();


    @Override
    protected void onViewCreated() {
        // getPermissions is called up to three times here, so it should return the same array each
        // time.
        if (getPermissions() != null && getPermissions().length > 0) {
            for (String per : getPermissions()) {
                if (ContextCompat.checkSelfPermission(this, per) != PackageManager.PERMISSION_GRANTED)
                    unGrantPermissions.add(per);
            }

            if (CollectionUtil.isNotEmpty(unGrantPermissions)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //用户动态申请权限
                    requestPermissions(unGrantPermissions.toArray(new String[unGrantPermissions.size()]), 111);
                }
            } else {
                super.onViewCreated();
            }

        } else {
            super.onViewCreated();
        }
    }

    protected abstract String[] getPermissions();


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 111) {
            // An empty result, as when the request is cancelled, skips the checks but still
            // reaches the setup below.
            if (permissions.length == 0 || grantResults.length == 0) {


            } else {
                // Example: asking for two permissions where the first is granted and the second
                // denied removes the first from the list, shows the denial message once, and then
                // runs the setup anyway.
                for (int i = 0; i < grantResults.length; i++) {
                    switch (grantResults[i]) {
                        case PackageManager.PERMISSION_GRANTED:
                            unGrantPermissions.remove(permissions[i]);
                            break;
                        case PackageManager.PERMISSION_DENIED:
                            showErrorMsg("关闭该权限会导致相关功能不能使用!");
                            break;
                        // Any result other than granted or denied shows the settings hint and
                        // finishes the activity.
                        default:
                            showErrorMsg("APP权限被拒绝,需要在设置中心打开权限!");
                            finish();
                    }
                }

            }
            // Runs once per answered request whatever the grants were, so initView must cope with
            // permissions that are still missing.
            super.onViewCreated();
        }
    }


}
