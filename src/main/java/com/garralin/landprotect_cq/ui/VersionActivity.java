/*
 * Shows the app icon, the installed version name and whether that version is current, by comparing
 * it with the latest APK info cached in DataHolder under "appinfo". All of this happens once in
 * initView after binding. The title back button is the only action, and no permissions are
 * requested.
 */
package com.garralin.landprotect_cq.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.base.DataHolder;
import com.garralin.core.base.BaseImmersivePermissionActivity;
import com.garralin.core.util.LogUtils;
import com.garralin.core.util.StatusBarUtils;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.bean.ApkInfo;
import com.garralin.landprotect_cq.contract.VersionContract;
import com.garralin.landprotect_cq.presenter.VersionPresenter;
import com.garralin.landprotect_cq.util.AppInfoUtil;
import com.garralin.landprotect_cq.util.UpdateApkUtil;

import java.util.Locale;

/**
 * 版本界面
 */
public class VersionActivity extends BaseImmersivePermissionActivity<VersionContract.VersionPresenterContract, VersionContract.VersionViewContract> implements VersionContract.VersionViewContract {
    private static final String TAG = "VersionActivity";

    @BindView(R.id.activity_version_app_iv)
    ImageView iv;
    //解绑view
    private Unbinder unbinder;

    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.activity_version_version_name)
    TextView tvVersionName;
    @BindView(R.id.activity_version_tv)
    TextView tvNew;
    @BindView(R.id.activity_version_new_iv)
    ImageView ivNew;

    @Override
    protected void initView() {
        // Passing false asks StatusBarUtils for status bar text that is not dark.
        StatusBarUtils.setTextDark(this, false);
        unbinder = ButterKnife.bind(this);

        tvTitle.setText(getResources().getString(R.string.str_version));

        //app图标
        try {
            // Any exception while reading the icon falls back to the launcher mipmap, so the image
            // is not left blank.
            iv.setImageDrawable(AppInfoUtil.getAppIcon(this));
        } catch (Exception ex) {
            LogUtils.e(TAG, "获取App图标失败！---" + ex.getMessage());
            iv.setImageResource(R.mipmap.ic_launcher);
        }
        //App version
        String name = AppInfoUtil.getVersionName(mContext);
        // A null version name shows as "Version  " with nothing after it.
        tvVersionName.setText(String.format(Locale.getDefault(), "Version  %s", (name == null ? "" : name)));


        //获取本版版本号
        String tempVersion = AppInfoUtil.getVersionName(this);
        // Versions are compared part by part, so "1.10" is above "1.9".
        String currentVersion = tempVersion;
        // Defaults to current, so when no server info is cached no update is shown.
        boolean isNew = true;
        //本地缓存app最新信息
        ApkInfo apkInfo = (ApkInfo) DataHolder.getInstance().getData("appinfo");
        if (apkInfo != null) {
            //服务器获取到的App最新版本信息
            tempVersion = apkInfo.version;
            // Only a positive result, meaning the server version ranks above the installed one,
            // marks the app outdated; equal versions count as current.
            if (UpdateApkUtil.compareVersion(tempVersion, currentVersion) > 0) {
                isNew = false;
            }
        }
        if (isNew) {
            tvNew.setText(getResources().getString(R.string.str_version_new));
            ivNew.setVisibility(View.GONE);
        } else {
            // The outdated text shows the server version as sent, for example "2.10", and the
            // update icon is made visible.
            tvNew.setText(String.format(Locale.getDefault(), getResources().getString(R.string.str_version_old), tempVersion));
            ivNew.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        // Only the title back button is wired, and it acts like the system back key.
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void bindClick() {

    }


    @Override
    protected VersionContract.VersionPresenterContract getPresenter() {
        // Reuses the current presenter, or creates a VersionPresenter when none is set.
        return mPresenter == null ? new VersionPresenter() : mPresenter;
    }

    @Override
    protected void onDestroy() {
        // Bindings are cleared before the base class tears down; the null check covers a destroy
        // that happens before initView ran.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected String[] getPermissions() {
        // Returns an empty array, so no permissions are asked for on this screen.
        return new String[0];
    }

    @Override
    public VersionContract.VersionViewContract getAction() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_version;
    }
}
