/*
 * Fragment version of the permission check; unlike the activity, it doesn't hold back setup. Each
 * time the view is created it attaches the presenter, lists the permissions from getPermissions
 * not yet granted, and requests them with code 111. The answer only trims that list and shows
 * messages.
 */
package com.garralin.core.base;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.garralin.core.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:  申请权限的Fragment
 */

public abstract class BasePermissionFragment<T extends BasePresenter, Contract> extends BaseFragment<T, Contract> {


    private List<String> unGrantPermissions = new ArrayList<>();


    @Override
    protected void onViewCreated() {
        // The presenter is attached at once: BaseFragment runs initView right after this hook and
        // initView may use it. Missing permissions are asked for beside it.
        super.onViewCreated();
        if (getPermissions() != null && getPermissions().length > 0) {
            // Cleared because this hook runs again whenever the view is recreated, which would
            // otherwise add the same permission twice.
            unGrantPermissions.clear();
            for (String per : getPermissions()) {
                // Checking goes through the host activity, so the fragment must be attached.
                if (ContextCompat.checkSelfPermission(getActivity(), per) != PackageManager.PERMISSION_GRANTED)
                    unGrantPermissions.add(per);
            }

            if (CollectionUtil.isNotEmpty(unGrantPermissions)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //用户动态申请权限
                    // Fragment.requestPermissions delivers the answer to this fragment's
                    // onRequestPermissionsResult.
                    requestPermissions(unGrantPermissions.toArray(new String[unGrantPermissions.size()]), 111);
                }
            }
        }
    }

    protected abstract String[] getPermissions();


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 111) {
            if (permissions.length == 0 || grantResults.length == 0) {


            } else {
                // Nothing here re-runs setup or finishes the host, so the UI built in initView
                // stays as it was.
                for (int i = 0; i < grantResults.length; i++) {
                    switch (grantResults[i]) {
                        case PackageManager.PERMISSION_GRANTED:
                            unGrantPermissions.remove(permissions[i]);
                            break;
                        case PackageManager.PERMISSION_DENIED:
                            showErrorMsg("关闭该权限会导致相关功能不能使用!");
                            break;
                        // Unlike the activity version, this case only shows the hint and does not
                        // finish anything.
                        default:
                            showErrorMsg("APP权限被拒绝,需要在设置中心打开权限!");
                    }
                }

            }
        }
    }


}
