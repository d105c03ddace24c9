/*
 * MVP contract for the splash screen. The presenter fetches the server URL for an area and
 * product, copies assets, checks plugins and the app version, logs in online and loads OSS info.
 * getLocalVersion and getOfflineUrl return their results directly. The view gets download progress
 * with a maximum, plugin load success with a path or failure, the login result, and calls to go on
 * after the version check or to start login.
 */
package com.garralin.landprotect_cq.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.landprotect_cq.bean.GwLoginInfo;

/**
 * Description:SplashActivity 协议
 */
public interface SplashContract {

    public interface SplashPresenterContract extends BasePresenter<SplashViewContract> {

        void getAppServerUrl(String areaCode, String productId);

        void copyAssets();

        void checkPlugin();

        void getApkVersion(String currentVersion, String productId);

        void onlineLogin(GwLoginInfo loginInfo);

        void getOssInfo();

        String getLocalVersion();

        boolean getOfflineUrl();
    }

    public interface SplashViewContract extends BaseView {

        void afterCheckApkVersion();

        void startLogin();

        void afterLogin(boolean loginSuc, String loginMsg);

        void updateProgress(int progress);

        void showProgress(int max);

        void pluginLoadSuccess(String path);

        void pluginLoadFail();
    }

    public interface SplashModelContract extends IModel<SplashPresenterContract> {

    }
}
