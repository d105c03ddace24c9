/*
 * Re-initializes the cloud session on every start by calling logout and then relogin, in that
 * order. Relogin gives the cloud manager the application context and base URL. It then initializes
 * the cloud with the app key, but only when read permission for external storage is granted and a
 * user id is set. A failure is shown as a toast, and success has no handler code.
 */
package com.garralin.cloudquery2.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.garralin.base.CommonArgs;
import com.garralin.cloudlib.bean.Common;
import com.garralin.cloudlib.callback.OnResultCallback;
import com.garralin.cloudlib.manager.CloudManager;
import com.garralin.cloudlib.manager.net.HttpResponse;
import com.garralin.core.util.ToastUtil;

/**
 * 重新登录
 */
public class ReLoginService extends Service {
    public ReLoginService() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logout();
        relogin();
        return super.onStartCommand(intent, flags, startId);
    }

    private void relogin() {
        CloudManager.initContext(getApplicationContext());
        CloudManager.setBaseUrl(CommonArgs.BASEURL);
        // If either check fails, the manager keeps the context and URL but gets no user cache path
        // and no init call.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && !TextUtils.isEmpty(CommonArgs.USERID)) {
            // The per-user cache path is set before initCloud runs.
            CloudManager.initUserDataCachePath(CommonArgs.USERID);
            CloudManager.getInstance().initCloud(Common.APPKEY, new OnResultCallback<String>() {
                @Override
                public void onSuccess(HttpResponse response) {
                }

                @Override
                public void onFail(String message) {
                    // The failure message is shown to the user as a toast.
                    ToastUtil.showMsg(getApplicationContext(), message);
                }
            });
        }
    }

    private void logout() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
