/*
 * Sets up the cloud client when the application starts. The cloud manager gets the application
 * context and base URL first. Only when external-storage read permission is granted and a user id
 * is set does it bind the user's cache path and start cloud initialisation with the app key. The
 * map view registration at the end runs on every start.
 */
package com.garralin.cloudquery2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.garralin.base.CommonArgs;
import com.garralin.cloudlib.bean.Common;
import com.garralin.cloudlib.callback.OnResultCallback;
import com.garralin.cloudlib.manager.CloudManager;
import com.garralin.cloudlib.manager.net.HttpResponse;
import com.garralin.core.BaseApplication;
import com.garralin.core.util.ToastUtil;
import com.garralin.mobile.ui.MapView;

public class CloudApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("haha","CloudApp onCreate: "+ CommonArgs.USERID);
        CloudManager.initContext(getApplicationContext());
        CloudManager.setBaseUrl(CommonArgs.BASEURL);
        // Both conditions must hold. With either one missing, the cache path and cloud
        // initialisation are skipped without any message.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED&&!TextUtils.isEmpty(CommonArgs.USERID)){
            CloudManager.initUserDataCachePath(CommonArgs.USERID);
            CloudManager.getInstance().initCloud(Common.APPKEY, new OnResultCallback<String>() {
                @Override
                public void onSuccess(HttpResponse response) {}

                // Only failures reach the user, as a toast; success is ignored.
                @Override public void onFail(String errorMsg) {
                    ToastUtil.showMsg(getApplicationContext(),errorMsg);
                }
            });
        }
        //todo 影像模块授权
        MapView.registerLicense(
                "XTUMwQ0ZDNGo4cFZKMklMZHlFQVdZditGYzduazV4QzZBaFVBbkJzRUExMmhqVnFxSEY3bkpTUFVyM0M2NzdRPQoKYXBwVG9rZW49YzQxYTM5ZjktN2I5MC00MThhLTkyZjUtN2I0ODljZDYxZmFhCnBhY2thZ2VOYW1lPWNvbS5jYXJ0by5oZWxsb21hcC5hbmRyb2lkCm9ubGluZUxpY2Vuc2U9MQpwcm9kdWN0cz1zZGstYW5kcm9pZC00LioKd2F0ZXJtYXJrPWNhcnRvZGIK",this);
    }
}
