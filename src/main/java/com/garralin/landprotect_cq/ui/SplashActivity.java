/*
 * Runs the app's launch sequence: it prepares the plugin folder and version label, asks the
 * presenter for the server APK version, may route through the system install-permission screen and
 * the update install, then resolves the server URL and logs in with credentials saved in the
 * "user" preferences. The view-contract methods afterCheckApkVersion, showProgress,
 * updateProgress, pluginLoadSuccess, startLogin and afterLogin each pick the next step. A
 * successful login opens MainActivity and a failed one opens LoginGuideActivity, and both finish
 * this screen; with no network and no offline fallback the process is killed. Shared state lives
 * in static fields of CommonArgs and Common and in the "user" preferences file.
 */
package com.garralin.landprotect_cq.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.BaseImmersivePermissionActivity;
import com.garralin.core.navigation.NavigaCommon;
import com.garralin.core.util.LogUtils;
import com.garralin.core.util.NetworkUtils;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.core.widget.GwContentWrapDialog;
import com.garralin.landprotect_cq.Common;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.bean.GwLoginInfo;
import com.garralin.landprotect_cq.bean.LoginMode;
import com.garralin.landprotect_cq.contract.SplashContract;
import com.garralin.landprotect_cq.presenter.SplashPresenter;
import com.garralin.landprotect_cq.util.AppInfoUtil;
import com.garralin.landprotect_cq.util.UpdateApkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 版本更新 欢迎界面
 */
public class SplashActivity
        extends BaseImmersivePermissionActivity<SplashContract.SplashPresenterContract, SplashContract.SplashViewContract>
        implements SplashContract.SplashViewContract {
    //解绑view
    private Unbinder unbinder;
    @BindView(R.id.version_num)
    TextView version_num;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;

    @BindView(R.id.activity_splash_progress)
    View progressView;
    @BindView(R.id.activity_splash_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.activity_splash_progress_tv)
    TextView tvProgress;
    @BindView(R.id.activity_splash_progress_label)
    TextView tvProgressLabel;

    /**
     * Rebuilt from the "user" preferences each time startLogin or initOfflineServerUrl runs; the
     * online path hands it to the presenter's onlineLogin.
     */
    private GwLoginInfo loginInfo;
    /**
     * Codes of plugins reported loaded since the last showProgress. A repeated code is ignored, so
     * the size counts distinct plugins and is compared with mTotalPluginCount to detect
     * completion.
     */
    private List<String> mFinishedPlugins;
    /**
     * Set by showProgress and used only as the completion target in pluginLoadSuccess.
     */
    private int mTotalPluginCount;
    private GwContentWrapDialog prodIdDlg;
    /**
     * Storage permissions handed to the base class through getPermissions.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @Override
    protected String[] getPermissions() {
        return permissions;
    }

    @Override
    protected void initView() {
        File file = new File(NavigaCommon.PLUGIN_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }

        // Each launch resets the password-expired flag to 0. loginSuccess sets it back to 1 only
        // when the server message reports an expired password.
        SharedPrefrencesUtil.saveData(mContext, "user", "pwd_out_of_date", 0);
        // Views must be bound before the lines below touch version_num, progressView and
        // iv_loading, or those fields would still be null.
        unbinder = ButterKnife.bind(this);
        // The product id is fixed here before checkApkVersion runs, because both the APK version
        // request and the server URL request send it.
        Common.PRODUCT_ID = "tongliao_tzz";
        version_num.setText("版本: V" + mPresenter.getLocalVersion());
        // The progress block stays hidden until showProgress reveals it.
        progressView.setVisibility(View.GONE);
        startAnimation();
        onAppStart();
    }

    @Override
    protected void bindClick() {
        mPresenter.copyAssets();
    }

    //加载动画
    private void startAnimation() {
        iv_loading.startAnimation(AnimationUtils.loadAnimation(this, R.anim.splash_loading_animation));
    }

    private void onAppStart() {
        checkApkVersion();
    }

    /**
     * 获取服务器apk版本是否需要更新
     */
    public void checkApkVersion() {
        // While UpdateApkUtil reports that an update is being handled, no new version request is
        // sent, so the chain does not start a second time.
        if (!UpdateApkUtil.isHandlingUpdate()) {
            mPresenter.getApkVersion(AppInfoUtil.getVersionName(mContext), Common.PRODUCT_ID);
        }
    }

    @Override
    public void afterCheckApkVersion() {
        // When an update is needed, the server URL step waits until the listener's dismiss
        // callback fires; otherwise it continues at once.
        if (UpdateApkUtil.needUpdate(this)) {
            setInstallPermission();
            UpdateApkUtil.setOnUpdateApkListener(new UpdateApkUtil.OnUpdateApkListener() {
                @Override
                public void dismiss() {
                    initAppServerUrl();
                }
            });
        } else {
            initAppServerUrl();
        }
    }

    //针对8.0安装权限需要特殊处理
    public void setInstallPermission() {
        // Android 8.0 (API 26) and later need the per-app permission to install unknown apps, so
        // it is checked first; older versions go straight to the install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (!canInstall) {
                //请求安装未知应用来源的权限
                toInstallPermissionSettingIntent();
            } else {
                installApk();
            }
        } else {
            installApk();
        }
    }

    /**
     * Request code matched in onActivityResult when the user comes back from the install-sources
     * settings page.
     */
    private final static int SETTING_REQUEST_CODE_UPDATE_APP_INSTALL = 202;

    /**
     * 设置--安装未知来源应用-进入权限设置
     */
    private void toInstallPermissionSettingIntent() {
        // The package URI opens the settings page for this app only, not the general list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, SETTING_REQUEST_CODE_UPDATE_APP_INSTALL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Installation continues when request 202 returns and the install permission is granted.
        if (requestCode == SETTING_REQUEST_CODE_UPDATE_APP_INSTALL && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().canRequestPackageInstalls()) {
            installApk();
        }
    }

    private void installApk() {
        UpdateApkUtil.processVersion(this);
    }

    private void initAppServerUrl() {
        // Without a network, the presenter's offline lookup decides the outcome: false ends the
        // process, and true goes straight to startLogin.
        if (!NetworkUtils.isConnectInternet(mContext)) {
            boolean hasOfflineUrl = mPresenter.getOfflineUrl();
            if (!hasOfflineUrl) {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            } else {
                startLogin();
            }
        } else {
            //从服务器获取serverurl
            mPresenter.getAppServerUrl(CommonArgs.AREACODE, Common.PRODUCT_ID);
        }
    }

    @Override
    public void startLogin() {
        // Missing keys fall back to empty strings and to loginmode 0.
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        loginInfo = new GwLoginInfo();
        loginInfo.token = sharedPreferences.getString("login_token", "");
        loginInfo.tel = sharedPreferences.getString("phone_num", "");
        loginInfo.longMode = sharedPreferences.getInt("loginmode", 0);
        loginInfo.loginName = sharedPreferences.getString("loginname", "");
        boolean isWxLogin = sharedPreferences.getBoolean("isWxLogin", false);
        // A true isWxLogin flag sets type to "1"; otherwise type keeps whatever GwLoginInfo starts
        // with.
        if (isWxLogin) {
            loginInfo.type = "1";
        }
        loginInfo.passWord = sharedPreferences.getString("password", "");
        // The guide screen opens instead of a login when no mode is saved (0), when username mode
        // has no login name, or when phone mode has no token. For example, loginmode MODE_PHONE
        // with login_token "" goes to LoginGuideActivity.
        if (loginInfo.longMode == 0 || (TextUtils.isEmpty(loginInfo.loginName) && loginInfo.longMode == LoginMode.MODE_USERNAME) || (TextUtils.isEmpty(loginInfo.token) && loginInfo.longMode == LoginMode.MODE_PHONE)) {
            startActivity(new Intent(SplashActivity.this, LoginGuideActivity.class));
            finish();
            return;
        }
        // If credentials are saved but there is no network, a toast is shown and the process is
        // killed 2000 ms later, so the message stays visible first.
        if (!NetworkUtils.isConnectInternet(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(10);
                }
            }, 2000);
        } else {
            mPresenter.onlineLogin(loginInfo);
        }
    }

    @Override
    public void afterLogin(boolean bResult, String strErr) {
        // strErr carries the server message or a failure code. On success it is still passed on,
        // because loginSuccess checks it for a password-expired notice.
        if (bResult) {
            loginSuccess(strErr);
        } else {
            loginFail(strErr);
        }
    }


    @Override
    public void showProgress(int pluginCount) {
        // Resetting the finished list lets a repeated showProgress count from zero again.
        mTotalPluginCount = pluginCount;
        // 初始化已加载完成的插件列表
        if (mFinishedPlugins == null)
            mFinishedPlugins = new ArrayList<>();
        else
            mFinishedPlugins.clear();
        progressView.setVisibility(View.VISIBLE);
        tvProgressLabel.setText("插件加载中……");
        // Each plugin gets 100 units of bar range. With 3 plugins the max is 300, and
        // updateProgress(150) gives 150 * 100 / 300 = 50%.
        progressBar.setMax(pluginCount * 100);
        progressBar.setProgress(0);
        // Always shows 0% here, since the progress was just reset.
        int percent = progressBar.getProgress() * 100 / progressBar.getMax();
        tvProgress.setText(percent + "%");
    }

    @Override
    public void updateProgress(int progress) {
        // Zero or negative increments are ignored, so the bar only moves forward; ProgressBar
        // clamps totals above the max.
        if (progress > 0) {
            progressBar.setProgress(progressBar.getProgress() + progress);
            int percent = progressBar.getProgress() * 100 / progressBar.getMax();
            tvProgress.setText(percent + "%");
        }
    }

    @Override
    public void pluginLoadSuccess(String pluginCode) {
        // Empty codes and codes already seen are skipped, so duplicate success reports cannot push
        // the count past the total.
        if (!TextUtils.isEmpty(pluginCode) && !mFinishedPlugins.contains(pluginCode)) {
            mFinishedPlugins.add(pluginCode);
            String strName = NavigaCommon.getPluginApkName(pluginCode);
            new File(NavigaCommon.PLUGIN_PATH, strName);
            // A null or false entry in the shared NavigaCommon.pluginLoaded map is set to true; an
            // entry that is already true is left alone.
            Boolean pluginloaded = NavigaCommon.pluginLoaded.get(pluginCode);
            if (pluginloaded == null || pluginloaded == false) {
                try {
                    NavigaCommon.pluginLoaded.put(pluginCode, true);//不管加载插件是否成功，仅记录尝试加载成功
                } catch (Exception e) {
                    e.printStackTrace();
                    NavigaCommon.pluginLoaded.put(pluginCode, false);
                }
            }
        }
        // Completion is checked on every call, including skipped duplicates. Once the distinct
        // codes equal the total, the bar is forced to its max, the shared first-load flag is set
        // and login starts.
        if (mFinishedPlugins.size() == mTotalPluginCount) {
            Common.isFristLoadPluginFinish = true;
            tvProgressLabel.setText("插件加载完成");
            progressBar.setProgress(progressBar.getMax());
            tvProgress.setText("100%");
            startLogin();
        }
    }

    @Override
    public void pluginLoadFail() {

    }

    //**************************以下为本地化登录方法


    private void saveToSp() {
        //SP存取信息-----begin
        SharedPreferences sp = getSharedPreferences("user", this.MODE_PRIVATE);
        // The values are copied from CommonArgs.USERID and Common.USER_ICON_URL at call time, and
        // apply writes them without blocking.
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isRegist", true);
        editor.putString("userId", CommonArgs.USERID);
        editor.putString("user_imgurl", Common.USER_ICON_URL);
        editor.apply();
        //SP存取信息-----end
    }

    private void loginNIM() {
        // 登录
        LoginInfo loginRequest = new LoginInfo(CommonArgs.ACCID, CommonArgs.TOKEN);
        NIMClient.getService(AuthService.class).login(loginRequest).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                LogUtils.i("test", "成功");
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    private void loginSuccess(String strErr) {
        loginNIM();
        saveToSp();
        // Name and phone are read back from the "user" preferences into the shared CommonArgs
        // fields.
        CommonArgs.USERNAME = (String) SharedPrefrencesUtil.getData(mContext, "user", "username", "");
        CommonArgs.PHONE = (String) SharedPrefrencesUtil.getData(mContext, "user", "phone_num", "");
        // A message containing both 密码 and 过期 sets pwd_out_of_date, which initView reset to 0, to
        // 1.
        if (strErr != null && strErr.contains("密码") && strErr.contains("过期")) {
            SharedPrefrencesUtil.saveData(mContext, "user", "pwd_out_of_date", 1);
        }

        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        //处理通知栏消息
        Intent intentNIM = getIntent();
        // When launched from a notification, the extra holds a list, and only its first item is
        // forwarded to MainActivity under the same key. A two-item list passes just item 0, and a
        // null or empty list forwards nothing.
        if (intentNIM != null && intentNIM.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            ArrayList dataList = (ArrayList) intentNIM.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            if (dataList != null && dataList.size() > 0) {
                intent.putExtras(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", (Serializable) dataList.get(0)));
            }
        }
        startActivity(intent);
        finish();
    }


    /**
     * Codes "1" to "6" are matched exactly, "7" and "0-" by prefix, and then specific message
     * texts are checked. Anything unmatched clears the saved token and opens the guide screen.
     */
    private void loginFail(String strErr) {
        //弹出登录界面
        if (strErr.equals("1")) {
            Intent intent = new Intent(SplashActivity.this, LoginGuideActivity.class);
            intent.putExtra("userIsExist", true);//用户不存在登录
            startActivity(intent);
            finish();
        } else if (strErr.equals("2")) {
            ToastUtil.showMsg(SplashActivity.this, "用户名或密码错误");
            startActivity(new Intent(SplashActivity.this, LoginGuideActivity.class));
            finish();
        } else if (strErr.equals("3")) {
            ToastUtil.showMsg(SplashActivity.this, "数据表中该用户没有simid");
            startActivity(new Intent(SplashActivity.this, LoginGuideActivity.class));
            finish();
        } else if (strErr.equals("4")) {
            ToastUtil.showMsg(SplashActivity.this, "登录账户与设备已绑定，请修改账户信息！");
            startActivity(new Intent(SplashActivity.this, LoginGuideActivity.class));
            finish();
        } else if (strErr.equals("5")) {
            ToastUtil.showMsg(SplashActivity.this, "该用户已绑定sim卡id");
            startActivity(new Intent(SplashActivity.this, LoginGuideActivity.class));
            finish();
        } else if (strErr.equals("6")) {
            ToastUtil.showMsg(SplashActivity.this, "审核中...");
            startActivity(new Intent(SplashActivity.this, LoginGuideActivity.class));
            finish();
        } else if (strErr.startsWith("7")) {
            // The server text after "7-" is shown as it stands, so "7-abc" shows "abc"; replace
            // removes every "7-" in the text, not just the first.
            ToastUtil.showMsg(SplashActivity.this, strErr.replace("7-", ""));
            startActivity(new Intent(SplashActivity.this, LoginGuideActivity.class));
            finish();
        } else if (strErr.startsWith("0-")) {
            // A "0-" prefix is handled the same way as code "1".
            Intent intent = new Intent(SplashActivity.this, LoginGuideActivity.class);
            intent.putExtra("userIsExist", true);//用户不存在登录
            startActivity(intent);
            finish();
        } else if (strErr.equals("验证码不能为空,且长度必须是6位！") || strErr.equals("token已过期")) {
            SharedPrefrencesUtil.saveData(mContext, "user", "login_token", "");
            startActivity(new Intent(SplashActivity.this, LoginGuideActivity.class));
            finish();
        } else if (strErr.contains("密码") && strErr.contains("过期")) {
            loginSuccess(strErr);
        } else {
            SharedPrefrencesUtil.saveData(mContext, "user", "login_token", "");
            startActivity(new Intent(SplashActivity.this, LoginGuideActivity.class));
            finish();
        }
    }


    private void initOfflineServerUrl() {
        // Offline startup is allowed only when the cached product id equals Common.PRODUCT_ID. A
        // missing id reads as "" and fails the match, so only a toast appears and this screen
        // stays open.
        String localProductId = (String) SharedPrefrencesUtil.getData(mContext, "user", "productid", "");
        if (!localProductId.equals(Common.PRODUCT_ID)) {
            ToastUtil.showMsg(mContext, "获取serverurl失败");
            return;
        }
        //从本地缓存中获取
        String cacheBaseUrl = (String) SharedPrefrencesUtil.getData(mContext, "user", "serverurl", "");
        if (TextUtils.isEmpty(cacheBaseUrl)) {
            ToastUtil.showMsg(mContext, "缓存serverurl为空");
            return;
        }
        // The cached URL becomes CommonArgs.BASEURL before the credential check below.
        CommonArgs.BASEURL = cacheBaseUrl;
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        loginInfo = new GwLoginInfo();
        loginInfo.token = sharedPreferences.getString("login_token", "");
        loginInfo.loginName = sharedPreferences.getString("loginname", "");
        loginInfo.passWord = sharedPreferences.getString("password", "");


        // Both the login name and the password must be cached; otherwise the guide screen opens.
        if (TextUtils.isEmpty(loginInfo.loginName) || TextUtils.isEmpty(loginInfo.passWord)) {
            startActivity(new Intent(SplashActivity.this, LoginGuideActivity.class));
            finish();
            return;
        }
        offlineLogin();
    }

    //离线版从sp里面读取关键信息
    public void offlineLogin() {
        ToastUtil.showMsg(SplashActivity.this, "离线登录，部分功能不能用！");
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // Identity is restored from the "user" preferences, both UIS tokens are blanked and
        // IS_ONLINE_LOGIN is set to false, which matches the limited-features toast above.
        String userId = sharedPreferences.getString("userId", "");
        String username = sharedPreferences.getString("username", "");
        String phone = sharedPreferences.getString("phone_num", "");
        String regionname = sharedPreferences.getString("region_name", "");
        CommonArgs.USERNAME = username;
        CommonArgs.USERID = userId;
        CommonArgs.PHONE = phone;
        Common.UISTOKEN = "";
        CommonArgs.UISTOKEN = "";
        CommonArgs.REGIONNAME = regionname;
        CommonArgs.IS_ONLINE_LOGIN = false;
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before the views were bound.
        if (iv_loading != null)
            iv_loading.clearAnimation();
    }

    @Override
    protected SplashContract.SplashPresenterContract getPresenter() {
        // The existing presenter is reused; a new SplashPresenter is created only when none is set
        // yet.
        return mPresenter == null ? new SplashPresenter() : mPresenter;
    }

    @Override
    public SplashContract.SplashViewContract getAction() {
        return this;
    }
}
