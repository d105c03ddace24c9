/*
 * MVP contract for the main screen, with the view declared before the presenter. The presenter
 * covers region and config database downloads, plugin lookup and download, QR login, points, track
 * upload, location reporting and patrol permission. For plugins, getPlugin takes a name and local
 * version, and downloadPlugin takes the name and an ApkInfo. The view holds the plugin callbacks,
 * from version info or failure through to the downloaded path.
 */
package com.garralin.landprotect_cq.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.landprotect_cq.bean.ApkInfo;

/**
 * Description:主页面协议
 */
public interface MainContract {

    public interface MainViewContract extends BaseView {

        void stopPatrol(boolean res);

        void showJf(int gwPoint);

        void getPluginVersionFail(String msg);

        void notGetPlugin(String pluginName, String msg);

        void afterGetPluginVersionInfo(String pluginName, ApkInfo apkInfo);

        void afterDownloadPlugin(String pluginPath);

        void initPatrolPermission(boolean hasPatrol);
    }

    public interface MainPresenterContract extends BasePresenter<MainViewContract> {

        void downRegionDB();

        void downloadPlugin(String pluginName, ApkInfo apkInfo);

        void loginQRCode(String result);

        void getPlugin(String pluginName, String localVersion);

        void getJf();

        void getConfigEnumDb();

        void uploadTack(boolean stopPatrol);

        void reportLocation();

        void getPatrolPermission();

        /**
         * Same name as the view's initPatrolPermission(boolean), but this one takes no arguments.
         */
        void initPatrolPermission();
    }

    public interface MainModelContract extends IModel<MainPresenterContract> {

    }
}
