/*
 * Hosts the app's main screen, a single frame (R.id.appframe) whose content is swapped between tab
 * pages by hiding the current fragment and then adding or showing the next one. The chosen tab is
 * tracked in two places: the nav views' selected state and currentFrag, which is mirrored to
 * UINavManager. Plugin tabs go through checkAndShowPlugin, which skips a page that is already
 * current and requests any missing runtime permissions; onRequestPermissionsResult then replays
 * the nav click once the permissions are granted. Plugin pages are built by reflection from class
 * names stored in the manifest meta-data. The activity also handles RxBus actions for logout,
 * unread counts and patrols, and runs a one-second patrol timer from per-user preference values.
 * The observers, receivers and services set up in initView are released in onDestroy.
 */
package com.garralin.landprotect_cq.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.patrol.ui.PatrolMapFragment;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.repo.TaskLoadRepo;
import com.garralin.core.UINavManager;
import com.garralin.core.base.ActivityController;
import com.garralin.core.base.BaseImmersiveActivity;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.location.AMapLocationUtil;
import com.garralin.core.mapload.MapHelper;
import com.garralin.core.navigation.ARouterManager;
import com.garralin.core.navigation.NavigaCommon;
import com.garralin.core.net.NetManager;
import com.garralin.core.networkobsever.NetType;
import com.garralin.core.networkobsever.Network;
import com.garralin.core.networkobsever.NetworkManager;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.NetworkUtils;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.TimeUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.core.widget.GwContentWrapDialog;
import com.garralin.core.widget.LogoffDialog2;
import com.garralin.cq_contacts.api.ContactsApi;
import com.garralin.cq_contacts.ui.fragment.ContactsHomeFragment;
import com.garralin.landprotect_cq.Common;
import com.garralin.landprotect_cq.MyApp;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.bean.ApkInfo;
import com.garralin.landprotect_cq.bean.FragmentSubscriber;
import com.garralin.landprotect_cq.bean.LoginMode;
import com.garralin.landprotect_cq.contract.MainContract;
import com.garralin.landprotect_cq.presenter.MainPresenter;
import com.garralin.landprotect_cq.service.PatrolTrackService;
import com.garralin.cloudquery2.ui.fragment.CloudInformationStationFragment;
import com.garralin.landprotect_cq.ui.frag.MapMgrFragment;
import com.garralin.landprotect_cq.ui.frag.MineFragment;
import com.garralin.landprotect_cq.ui.frag.NewsFragment;
import com.garralin.landprotect_cq.ui.jf.JfDetailFragment;
import com.garralin.landprotect_cq.ui.jf.JfDhFragment;
import com.garralin.landprotect_cq.ui.jf.JfEarnFragment;
import com.garralin.landprotect_cq.ui.jf.JfFragment;
import com.garralin.landprotect_cq.util.ActivityCollector;
import com.garralin.landprotect_cq.util.AppInfoUtil;
import com.garralin.landprotect_cq.view.RnameAndPhoneDialog;
import com.garralin.landprotect_cq.view.ShowSupervisionDialog;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

public class MainActivity extends BaseImmersiveActivity<MainContract.MainPresenterContract, MainContract.MainViewContract> implements MainContract.MainViewContract {

    @BindView(R.id.main_top)
    View topView;

    @BindView(R.id.main_top_jf)
    View jfView;

    /**
     * The badge text doubles as the last known points value. showJf(int) and
     * JfChangeBroadcastReceiver both parse it, with 0 as the fallback passed in, to decide whether
     * the value changed.
     */
    @BindView(R.id.main_top_jf_tv)
    TextView tvJf;

    @BindView(R.id.main_top_searchkey)
    TextView tvSearchKey;// 搜索

    @BindView(R.id.appframe)
    FrameLayout fl;

    @BindView(R.id.activity_main_bottom)
    View bottomView;

    @BindView(R.id.nav_home)
    View navHomeView;

    @BindView(R.id.nav_report)
    View navReportView;

    @BindView(R.id.nav_work)
    View navWorkView;

    @BindView(R.id.nav_task)
    View navTaskView;

    @BindView(R.id.nav_search)
    View navSearchView;

    @BindView(R.id.nav_top_mine)
    View navMineView;

    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;// 消息数量

    @BindView(R.id.nav_config_task)
    View navConfigTask;//闭环

    @BindView(R.id.nav_team)
    View navTeam;// 通讯录

    @BindView(R.id.nav_approve_task)
    View navApproveTask;//审批任务待办

    @BindView(R.id.nav_information_station)
    View navInformationStation;//信息站

    @BindView(R.id.main_top_scan)
    ImageView ivScan;


    @BindView(R.id.nav_map_mar)
    View navBottomMapMgr;//底部-地图管理

    @BindView(R.id.nav_bottom_report)
    View navBottomReport;//底部-上报
    @BindView(R.id.nav_bottom_report_start)
    View navBottomReportStart;

    @BindView(R.id.nav_patrol)
    View navPatrol;//底部-巡田
    @BindView(R.id.nav_has_patrol)
    View navHasPatrol;
    @BindView(R.id.nav_patrol_start)
    View navPatrolStart;
    /**
     * refreshPatrolTime shows this box only while the per-user, per-year is_sign_in preference is
     * true, and hides it otherwise. Tapping it opens the patrol page, the same as
     * nav_patrol_start.
     */
    @BindView(R.id.nav_patrol_time)
    View navPatrolTime;//巡田计时
    @BindView(R.id.nav_patrol_time_tv)
    TextView navPatrolTimeTV;

    @BindView(R.id.nav_cloud_new)
    View navCloudNew;//云管家-整合前（最新）
    @BindView(R.id.nav_cloud_list)
    View navCloudList;//云管家-整合后（列表）
    @BindView(R.id.nav_has_report)
    View navHasReport;//底部-上报-盒子

    /**
     * One-time setup for the screen. ButterKnife binding must come before initBottomNavView and
     * the dialogs touch bound views. The RxBus and NetworkManager registrations made here are
     * undone in onDestroy. The two cloud services start only once the plugin first-load flag is
     * set, but onDestroy stops them either way. The final calls hand work to the presenter: the
     * patrol permission, the config enums and the region database download.
     */
    protected void initView() {
        ActivityCollector.addActivity(this);
        NetworkManager.getDefalut().initContext(getApplication());
        NetworkManager.getDefalut().register(this);
        RxBus.getInstance().register(this);
        // Cache files live in a folder per user: for a user id u the path becomes the cache
        // directory followed by u. onNewIntent recomputes it the same way.
        Common.CACHEPATH = getCacheDir().getAbsolutePath() + File.separator + CommonArgs.USERID;
        bind = ButterKnife.bind(this);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentSubscriber, true);//通过FragmentManager获取并注册生命周期监听器，参数true表示递归地对所有子Fragment生效
        if (Common.isFristLoadPluginFinish) {
            startService(ARouterManager.getInstance().startToCLoudService());
            startService(ARouterManager.getInstance().startToCloudResultService());
        }

        initBroadcast();
        initBottomNavView();
        videoPermissionDialog();//悬浮窗权限申请
        checkVideoPermission();//申请音视频权限
        // Posted right after this activity registered itself on RxBus, so listeners of that action
        // can refresh the unread count; msgNumToMineFragment below renders a count it receives.
        RxBus.getInstance().sendDataActoin("refreshMsgNumRxBus");
        mPresenter.getPatrolPermission();
        mPresenter.getConfigEnumDb();
        mPresenter.downRegionDB();//下载区划数据库
        hasSupervision();// 检查是否是监督员 决定程序是否弹出监督员专属弹窗

    }

    /**
     * 初始化广播
     */
    private void initBroadcast(){
        // The null check keeps the receiver from being registered twice. The action string must
        // match the one showJf(int) broadcasts, so points changes made here also reach this
        // receiver.
        if(jfChangeBroadcastReceiver == null){
            jfChangeBroadcastReceiver = new JfChangeBroadcastReceiver();
            mContext.registerReceiver(jfChangeBroadcastReceiver, new IntentFilter("com.garralin.landprotect_tongliao.jf.change"));
        }
    }

    /**
     * 取消相关广播
     */
    private void unregistBroadcast(){
        // Unregisters only when a receiver was created, because unregisterReceiver throws
        // IllegalArgumentException for a receiver it does not know.
        if(jfChangeBroadcastReceiver != null){
            mContext.unregisterReceiver(jfChangeBroadcastReceiver);
        }
    }

    /**
     * With no phone number on record, a non-cancellable RnameAndPhoneDialog is shown, and
     * dismissing it in any way logs the user out. With a phone number, a username login whose
     * stored password Common.isInitialPassword accepts gets the change-password prompt. Phone
     * login, the default when no loginmode is stored, never gets that prompt.
     */
    private void checkPhoneAndPassword() {
        if (TextUtils.isEmpty(CommonArgs.PHONE)) {
            RnameAndPhoneDialog dialog = new RnameAndPhoneDialog(mContext, false, true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Dismissal, whatever the outcome, clears the task cache and the stored token,
                    // password, WeChat flag and login mode. It then finishes every activity
                    // ActivityController tracks and starts LoginActivity with
                    // FLAG_ACTIVITY_NEW_TASK.
                    TaskDataManagerFactory.clear();//清除缓存
                    SharedPrefrencesUtil.saveData(mContext, "user", "login_token", "");
                    SharedPrefrencesUtil.saveData(mContext, "user", "password", "");
                    SharedPrefrencesUtil.saveData(mContext, "user", "isWxLogin", false);
                    SharedPrefrencesUtil.saveData(mContext, "user", "loginmode", 0);
                    ActivityController.getInstance().onAllFinish();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setWidth(0.85);
            dialog.show();
        } else {
            int loginMode = (int) SharedPrefrencesUtil.getData(mContext, "user", "loginmode", LoginMode.MODE_PHONE);
            String password = (String) SharedPrefrencesUtil.getData(mContext, "user", "password", "");
            if (loginMode == LoginMode.MODE_USERNAME && Common.isInitialPassword(password)) {
                showChangePwdDlg("您的密码和初始密码一致，\n为了保障安全请立即修改密码！");
            }
        }
    }

    /**
     * Blocking prompt with two exits. Confirm opens ForgetPasswordActivity. Cancel wipes the
     * stored credentials and finishes all tracked activities without opening a login screen.
     * setWidth is applied after show, as with the other LogoffDialog2 dialogs in this class.
     */
    private void showChangePwdDlg(String strTip) {
        LogoffDialog2 dialog = new LogoffDialog2(mContext, strTip, null, 2);
        dialog.setOnDialogListener(new LogoffDialog2.OnDialogListener() {
            @Override
            public void setConfirm(LogoffDialog2 logoffDialog) {//修改密码
                ForgetPasswordActivity.startActivity(mContext, false);
            }

            @Override
            public void setcancel(LogoffDialog2 logoffDialog) {//退出
                SharedPrefrencesUtil.saveData(mContext, "user", "login_token", "");
                SharedPrefrencesUtil.saveData(mContext, "user", "password", "");
                SharedPrefrencesUtil.saveData(mContext, "user", "isWxLogin", false);
                SharedPrefrencesUtil.saveData(mContext, "user", "loginmode", 0);
                ActivityController.getInstance().onAllFinish();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOperateStr("退出", "修改密码");
        dialog.show();
        dialog.setWidth(0.89);
    }

    /**
     * Both branches set the contacts tab to GONE, so it stays hidden for either roleFlag value.
     * refreshNavView and setTopAndBottomVisibility call this after making the bottom bar visible,
     * which keeps that tab hidden after every tab switch. Changing one branch here changes the
     * result for all those callers.
     */
    private void initBottomNavView() {
        Boolean roleFlag = (Boolean) SharedPrefrencesUtil.getData(this, "user", "roleFlag", false);
        if (roleFlag) {
            navTeam.setVisibility(View.GONE);
        } else {//正常内网用户不显示
            navTeam.setVisibility(View.GONE);
        }
    }

    @Override
    public void initPatrolPermission(boolean hasPatrol) {
        // Only relays the presenter's patrol-permission result as a Boolean on the
        // refreshMineFragmentUi action. This activity keeps no copy; the config-task tab checks
        // Common.HAS_PATROL instead.
        RxBus.getInstance().sendDataActoin(hasPatrol, "refreshMineFragmentUi");
    }

    /**
     * Moves the tab highlight: all ten nav views are deselected before the chosen one is selected,
     * so at most that one stays selected. onBackPressed reads this selected state to decide which
     * tab page to restore, so a new tab must be added both here and there.
     */
    private void refreshNavView(View selNavView) {
        navHomeView.setSelected(false);
        navReportView.setSelected(false);
        navWorkView.setSelected(false);
        navTaskView.setSelected(false);
        navSearchView.setSelected(false);
        navMineView.setSelected(false);
        navConfigTask.setSelected(false);
        navTeam.setSelected(false);
        navInformationStation.setSelected(false);
        navBottomMapMgr.setSelected(false);

        selNavView.setSelected(true);
        // Any tab switch brings back the bottom bar and the patrol and report buttons, which the
        // points, contacts and setTopAndBottomVisibility paths may have hidden. initBottomNavView
        // then hides the contacts tab again.
        bottomView.setVisibility(View.VISIBLE);
        navPatrol.setVisibility(View.VISIBLE);
        navBottomReport.setVisibility(View.VISIBLE);
        initBottomNavView();
    }

    /**
     * Wrapped in runOnUiThread so it can be called from any thread. The bottom bar and the patrol
     * and report buttons always switch together. When the bar is shown, the contacts tab is
     * re-evaluated through initBottomNavView rather than forced visible.
     */
    public void setTopAndBottomVisibility(boolean showTopView, boolean showBottomView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 底部巡田和上报与底部导航栏统一控制显示隐藏
                bottomView.setVisibility(showBottomView ? View.VISIBLE : View.GONE);
                navPatrol.setVisibility(showBottomView ? View.VISIBLE : View.GONE);
                navBottomReport.setVisibility(showBottomView ? View.VISIBLE : View.GONE);
                if (showBottomView) {
                    initBottomNavView();//重新刷新底部导航栏
                } else {
                    navTeam.setVisibility(View.GONE);
                }
                int width = DensityUtil.getViewWidth(fl);
                int height = DensityUtil.getViewHeight(fl);
                Log.i("haha", "run: width = " + width + ", height = " + height);
            }
        });
    }

    /**
     * Opens the cloud main activity with type 1 for nav_cloud_new or 2 for nav_cloud_list.
     */
    private void startToCloudMain(int index) {
        Intent intent = ARouterManager.getInstance().startToCloudMain();
        intent.putExtra("type", index);
        startActivity(intent);
    }

    @Override
    protected MainContract.MainPresenterContract getPresenter() {
        // Returns the existing presenter when one is set, otherwise a new MainPresenter.
        return mPresenter == null ? (new MainPresenter()) : mPresenter;
    }

    @Override
    public MainContract.MainViewContract getAction() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    /**
     * Wires the search box and the points badge, then makes the startup choices. Clicking
     * navBottomMapMgr runs onNavClick for the map tab, which makes map management the first page
     * shown. The presenter is then asked for the points total and to report the location.
     */
    @Override
    protected void bindClick() {
        tvSearchKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SearchActivity.class));
            }
        });
        jfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showJf();
            }
        });

        navBottomMapMgr.callOnClick();
        mPresenter.getJf();
        mPresenter.reportLocation();
    }

    /**
     * Back is handled in four stages, in order. An active video-call notification blocks back
     * entirely. NewsFragment gets to step back through its own history first. Points and contacts
     * pages are removed and the earlier page is restored. Otherwise a double press exits.
     * super.onBackPressed is never called, so the fragment back stack that showJf and the other
     * overlay methods push is not popped here.
     */
    @Override
    public void onBackPressed() {
        if (((MyApp) getApplication()).getCustomNotification() != null) {
            ToastUtil.showMsgLongTime(this, "音视频正在通话中！");
            return;
        }
        if (currentFrag instanceof NewsFragment && ((NewsFragment) currentFrag).canBack()) {
            ((NewsFragment) currentFrag).back();
            return;
        }
        int count = getSupportFragmentManager().getBackStackEntryCount();
        Log.i("haha", "onBackPressed: " + count);
        if (count > 0) {
            Log.i("haha", "onBackPressed: " + getSupportFragmentManager().getBackStackEntryAt(count - 1).getName());
        }

        // These pages were added over the page that was current, and they are removed outright
        // here instead of being popped. The exchange, earn and detail subpages return to
        // jfFragment, which stayed added underneath. The points home and contacts return to the
        // tab whose nav view is still selected.
        if (currentFrag instanceof JfDhFragment || currentFrag instanceof JfEarnFragment || currentFrag instanceof JfDetailFragment || currentFrag instanceof JfFragment || currentFrag instanceof ContactsHomeFragment) {
            getSupportFragmentManager().beginTransaction().remove(currentFrag).commit();
            if (currentFrag instanceof JfDhFragment || currentFrag instanceof JfEarnFragment || currentFrag instanceof JfDetailFragment) {
                currentFrag = jfFragment;
                UINavManager.getInstance().setCurrentFrag(currentFrag);
            } else {
                // The nav selection was left unchanged when the overlay opened, so the selected
                // view names the tab to restore. refreshNavView also re-shows the bottom bars that
                // showJf and showContactsHomeFromMine hid.
                if (navMineView.isSelected()) {
                    refreshNavView(navMineView);
                    currentFrag = mineFragment;
                    UINavManager.getInstance().setCurrentFrag(currentFrag);
                } else if (navHomeView.isSelected()) {
                    refreshNavView(navHomeView);
                    currentFrag = newsFragment;
                    UINavManager.getInstance().setCurrentFrag(currentFrag);
                } else if (navConfigTask.isSelected()) {
                    refreshNavView(navConfigTask);
                    currentFrag = configTaskFragment;
                    UINavManager.getInstance().setCurrentFrag(currentFrag);
                } else if (navReportView.isSelected()) {
                    refreshNavView(navReportView);
                    currentFrag = reportFragment;
                    UINavManager.getInstance().setCurrentFrag(currentFrag);
                } else if (navWorkView.isSelected()) {
                    refreshNavView(navWorkView);
                    currentFrag = workFragment;
                    UINavManager.getInstance().setCurrentFrag(currentFrag);
                } else if (navTaskView.isSelected()) {
                    refreshNavView(navTaskView);
                    currentFrag = taskFragment;
                    UINavManager.getInstance().setCurrentFrag(currentFrag);
                } else if (navSearchView.isSelected()) {
                    refreshNavView(navSearchView);
                    currentFrag = cloudHomeFragment;
                    UINavManager.getInstance().setCurrentFrag(currentFrag);
                }else if (navInformationStation.isSelected()) {
                    refreshNavView(navInformationStation);
                    currentFrag = informationStationFragment;
                    UINavManager.getInstance().setCurrentFrag(currentFrag);
                }else if(navBottomMapMgr.isSelected()){
                    refreshNavView(navBottomMapMgr);
                    currentFrag = mapMgrFragment;
                    UINavManager.getInstance().setCurrentFrag(currentFrag);
                }
            }
        } else {
            // Presses at 0 ms and 1200 ms log out of the NIM session and finish. Presses at 0 ms
            // and 2000 ms only show the toast again and restart the window. backTime starts at 0,
            // so the first press always shows the toast.
            long curTime = System.currentTimeMillis();
            if (curTime - backTime > 1500) {
                backTime = curTime;
                Toast.makeText(this, "再按一次返回键退出" + mContext.getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            } else {
                NIMClient.getService(AuthService.class).logout();
                finish();
            }
        }
    }

    /**
     * 布局中的点击事件
     *
     * @param view
     */
    @OnClick({R.id.nav_home, R.id.nav_report, R.id.nav_work, R.id.nav_task, R.id.nav_search, R.id.nav_cloud_new,
            R.id.nav_cloud_list, R.id.nav_top_mine, R.id.nav_approve_task, R.id.nav_config_task, R.id.nav_team,
            R.id.main_top_scan, R.id.nav_information_station, R.id.nav_patrol_start,
            R.id.nav_bottom_report_start, R.id.nav_patrol_time, R.id.nav_map_mar})
    public void onNavClick(View view) {
        // Home, map, mine and information station switch pages directly. Report, work, task,
        // search, config and contacts go through checkAndShowPlugin, with its current-page and
        // permission checks. showCallOnClick records the last choice among home (1), contacts (2),
        // mine (3) and map (4), so that onResume can reopen it.
        switch (view.getId()) {
            case R.id.nav_home:
                refreshNavView(view);
                showNews();
                showCallOnClick = 1;
                break;
            case R.id.nav_report:
                checkAndShowPlugin("report", false);
                break;
            case R.id.nav_work:
                checkPlugin("cloud", false);//预检查插件
                checkAndShowPlugin("work", false);//工时
                break;
            case R.id.nav_task:
                checkAndShowPlugin("task", false);//任务
                break;
            case R.id.nav_search:
                checkAndShowPlugin("cloud", false);//搜索
                break;
            case R.id.nav_cloud_new:
                startToCloudMain(1);
                break;
            case R.id.nav_cloud_list:
                startToCloudMain(2);
                break;
            case R.id.nav_map_mar:
                refreshNavView(view);
                showMapMgr();
                showCallOnClick = 4;
                break;
            case R.id.nav_top_mine:
                // The permission result is not awaited here. Mine is shown even while permissions
                // are missing, and a later grant replays this click through
                // onRequestPermissionsResult.
                checkPluginPermission("mine");
                refreshNavView(view);
                showMine();
                showCallOnClick = 3;
                break;
            case R.id.nav_config_task://闭环管理
                // Config tasks require Common.HAS_PATROL. With it, the plugin opens, and the
                // battery-optimisation exemption is requested on every tap while the app is not
                // yet exempt.
                if (Common.HAS_PATROL) {
                    checkAndShowPlugin("config", false);
                    openAppPower();
                } else {
                    ToastUtil.showMsg(this, "暂无权限！");
                }
                break;
            case R.id.nav_team:
                checkAndShowPlugin("contacts", false);//通讯录
                showCallOnClick = 2;
                break;
            case R.id.nav_approve_task:
                toYdspApproveList();
                break;
            case R.id.main_top_scan:
                // The scanner result comes back in onActivityResult under REQUEST_CODE_SCAN.
                startActivityForResult(ARouterManager.getInstance().startToScanQR(), REQUEST_CODE_SCAN);
                break;
            case R.id.nav_information_station:
                refreshNavView(view);
                showInformationStation();
                break;
            case R.id.nav_patrol_start:
            case R.id.nav_patrol_time:
                // Both the start button and the running timer open the config-task activity with
                // show_view 4, the same value showConfigTask passes.
                Intent intent = ARouterManager.getInstance().startConfigTaskMain();
                intent.putExtra("show_view", 4);
                startActivity(intent);
                break;
            case R.id.nav_bottom_report_start: //延迟后通知上报页显示提示
                checkAndShowPlugin("report", false);
                // Creates the shared container if needed, then posts showTipsForReport on the main
                // thread 200 ms after checkAndShowPlugin has queued the report page. Errors from
                // the timer are discarded.
                mCompositeDisposable = mCompositeDisposable == null ? new CompositeDisposable() : mCompositeDisposable;
                mCompositeDisposable.add(Observable.timer(200, TimeUnit.MILLISECONDS)
                        .compose(RxUtil.transToMain())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                RxBus.getInstance().sendDataActoin("showTipsForReport");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }));
                break;
        }
    }

    /**
     * 检查插件页面和权限，通过后刷新导航并显示插件
     *
     * @param pluginId
     * @param needCheckVersion
     */
    public void checkAndShowPlugin(String pluginId, boolean needCheckVersion) {
        // A null id is ignored. Otherwise the page opens only when it is not already current and
        // all its runtime permissions are granted. A missing permission triggers a request, and
        // the click is replayed from onRequestPermissionsResult. Example: with report current,
        // tapping report again does nothing; with CAMERA missing, CAMERA is requested under 0x6f
        // and nothing opens yet.
        if (null == pluginId) {
            return;
        }
        if (checkPlugin(pluginId, needCheckVersion) && checkPluginPermission(pluginId)) {
            refreshNavView(pluginId);
            showPlugin(pluginId);
        }
    }

    /**
     * 获取插件Fragment
     *
     * @param pluginId
     * @return
     */
    private Fragment getPluginFragment(String pluginId) {
        // Maps a plugin id to the field holding its page. The result is null when that page has
        // not been created yet, or when the id has no case here, such as contacts or mine.
        if (null == pluginId) {
            return null;
        }
        Fragment frag = null;
        switch (pluginId) {
            case "report":
                frag = reportFragment;
                break;
            case "work":
                frag = workFragment;
                break;
            case "task":
                frag = taskFragment;
                break;
            case "config"://闭环管理
                frag = configTaskFragment;
                break;
            case "cloud":
                frag = cloudHomeFragment;
                break;
            case "cloud_search":
                frag = searchFragment;
                break;
        }
        return frag;
    }

    /**
     * 获取插件需要检查的权限
     *
     * @param pluginId
     * @return
     */
    private String[] getPluginPermissions(String pluginId) {
        // Ids without a case return null, which checkPluginPermission treats as nothing to check.
        // work, task and mine share one list, as do cloud and cloud_search. config picks its list
        // by API level.
        if (null == pluginId) {
            return null;
        }
        String[] permissions = null;
        switch (pluginId) {
            case "report":
                permissions = reportPermissions;
                break;
            case "work":
            case "task":
            case "mine":
                permissions = workPermissions;
                break;
            case "contacts":
                permissions = contactsPermissions;
                break;
            case "config"://闭环管理
                permissions = getConfigPermissions();
                break;
            case "cloud":
            case "cloud_search":
                permissions = searchPermissions;
                break;
        }
        return permissions;
    }

    /**
     * ACCESS_BACKGROUND_LOCATION exists from Android 10 (Q), so it is only requested from that
     * level on. Older levels get the same list without it.
     */
    private String[] getConfigPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return configPermissionsQ;
        } else {
            return configPermissions;
        }
    }
    /**
     * Battery-optimisation exemptions exist from Android 6.0 (M); below that, nothing happens.
     * While the app is not exempt, each call starts the system request screen for this package.
     */
    public void openAppPower() {
         PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE) ;
         if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
              boolean isIgnoring = pm.isIgnoringBatteryOptimizations(getPackageName());
              if (!isIgnoring) {
                   Intent intent = new Intent();
                   String packageName = getPackageName();
                   intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                   intent.setData(Uri.parse("package:" + packageName));
                   startActivity(intent);
              }
         } 
    }
    /**
     * Hides every fragment the manager holds, not only currentFrag, so overlay pages such as
     * points or contacts are hidden too. The news page is then added on first use, or shown
     * otherwise. The hide and the add-or-show are separate transactions, committed in that order.
     */
    private void showNews() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (CollectionUtil.isNotEmpty(list)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment f : list) {
                transaction.hide(f);
            }
            transaction.commit();
        }
        if (null == newsFragment) {
            newsFragment = new NewsFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.appframe, newsFragment).show(newsFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(newsFragment).commit();
        }
        currentFrag = newsFragment;
        UINavManager.getInstance().setCurrentFrag(currentFrag);
    }

    /**
     * 信息站
     */
    private void showInformationStation() {
        // Same hide-everything-then-add-or-show sequence as showNews, applied to the information
        // station page.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (CollectionUtil.isNotEmpty(list)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment f : list) {
                transaction.hide(f);
            }
            transaction.commit();
        }
        if (null == informationStationFragment) {
            informationStationFragment = new CloudInformationStationFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.appframe, informationStationFragment).show(informationStationFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(informationStationFragment).commit();
        }
        currentFrag = informationStationFragment;
        UINavManager.getInstance().setCurrentFrag(currentFrag);
    }

    /**
     * Same hide-everything-then-add-or-show sequence as showNews, applied to the map management
     * page.
     */
    private void showMapMgr(){
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (CollectionUtil.isNotEmpty(list)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment f : list) {
                transaction.hide(f);
            }
            transaction.commit();
        }
        if (null == mapMgrFragment) {
            mapMgrFragment = new MapMgrFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.appframe, mapMgrFragment).show(mapMgrFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(mapMgrFragment).commit();
        }
        currentFrag = mapMgrFragment;
        UINavManager.getInstance().setCurrentFrag(currentFrag);
    }

    /**
     * 检查插件，当前显示的不是该插件页面时返回true
     *
     * @param pluginId
     * @param needCheckVersion
     * @return
     */
    private boolean checkPlugin(String pluginId, boolean needCheckVersion) {
        // Compares only against currentFrag. An id whose page is not created yet, or that
        // getPluginFragment does not map (contacts), gives null. A null differs from any current
        // page, so such ids always pass.
        return null == currentFrag || currentFrag != getPluginFragment(pluginId);
    }

    /**
     * 检查权限，如果没有权限则返回false并且提示用户授权
     *
     * @return
     */
    private boolean checkPluginPermission(String pluginId) {
        // Collects the listed permissions that are not granted. On Android M and above they are
        // requested together, under the code from getRequestPermissionCode; below M only an error
        // message is shown. In both cases false is returned, so the caller does not open the page
        // now. Example: report with CAMERA and RECORD_AUDIO denied requests just those two.
        boolean checkAll = true;
        String[] permissions = getPluginPermissions(pluginId);
        if (null == permissions) {
            return checkAll;
        }
        List<String> unPermissions = new ArrayList<>();
        for (String tmpPermission : permissions) {
            if (ContextCompat.checkSelfPermission(this, tmpPermission) != PackageManager.PERMISSION_GRANTED) {
                unPermissions.add(tmpPermission);
            }
        }
        if (CollectionUtil.isNotEmpty(unPermissions)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(unPermissions.toArray(new String[unPermissions.size()]), getRequestPermissionCode(pluginId));
            } else {
                showErrorMsg("权限未打开，无法使用该功能");
            }
            checkAll = false;
        }
        return checkAll;
    }

    /**
     * 检查音视频权限，如果没有权限则返回false并且提示用户授权
     *
     * @return
     */
    private boolean checkVideoPermission() {
        // Asks up front for location, camera and microphone under request code 121. initView
        // ignores the return value, and 121 has no case in the replay switch of
        // onRequestPermissionsResult.
        boolean checkAll = true;
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };
        List<String> unPermissions = new ArrayList<>();
        for (String tmpPermission : permissions) {
            if (ContextCompat.checkSelfPermission(this, tmpPermission) != PackageManager.PERMISSION_GRANTED) {
                unPermissions.add(tmpPermission);
            }
        }
        if (CollectionUtil.isNotEmpty(unPermissions)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(unPermissions.toArray(new String[unPermissions.size()]), 121);
            } else {
                showErrorMsg("权限未打开，无法使用该功能");
            }
            checkAll = false;
        }
        return checkAll;
    }

    /**
     * 音视频-用于android系统高于6.0以上申请悬浮窗权限
     */
    private void videoPermissionDialog() {
        // Nothing is shown below Android 6.0, or when drawing overlays is already allowed.
        // Otherwise a non-cancellable dialog either closes or opens the system overlay-permission
        // screen. The permission is not checked again when the user returns.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(getApplicationContext())) {
        } else {
            GwContentWrapDialog overlayDlg = new GwContentWrapDialog(mContext, null, "你的手机没有授权悬浮窗的权限，\n无法正常视频通话，是否开启?");
            overlayDlg.setCancelable(false);
            overlayDlg.setCanceledOnTouchOutside(false);
            overlayDlg.show();
            overlayDlg.setLeftButtonText("取消");
            overlayDlg.setRightButtonText("确定");
            overlayDlg.setOnGWDialogListener(new GwContentWrapDialog.OnGWDialogClickListener() {
                @Override
                public void onLeftButtonClick() {
                    overlayDlg.dismiss();
                }

                @Override
                public void onRightButtonClick() {
                    overlayDlg.dismiss();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 根据权限类型获取相关请求码
     *
     * @param pluginId
     * @return
     */
    private int getRequestPermissionCode(String pluginId) {
        // Each id gets its own code so that onRequestPermissionsResult can replay the right nav
        // click. Unlisted ids, including task, get 0, which no case there handles, so no page
        // opens after a grant for them.
        if (null == pluginId) {
            return 0;
        }
        int code = 0;
        switch (pluginId) {
            case "report":
                code = REQUEST_PERMISSION_REPORT;
                break;
            case "work":
                code = REQUEST_PERMISSION_WORK;
                break;
            case "mine":
                code = REQUEST_PERMISSION_MINE;
                break;
            case "contacts":
                code = REQUEST_PERMISSION_CONTACTS;
                break;
            case "config":
                code = REQUEST_PERMISSION_CONFIG;
                break;
            case "cloud":
                code = REQUEST_PERMISSION_CLOUD;
                break;
            case "cloud_search":
                code = REQUEST_PERMISSION_SEARCH;
                break;
        }
        return code;
    }

    /**
     * 根据导航点击插件刷新导航状态
     *
     * @param pluginId
     */
    private void refreshNavView(String pluginId) {
        // Selects the nav view for a plugin id before its page is shown. mine and unknown ids
        // leave the selection unchanged.
        if (null == pluginId) {
            return;
        }
        View navView = null;
        switch (pluginId) {
            case "report":
                navView = navReportView;
                break;
            case "contacts":
                navView = navTeam;
                break;
            case "work":
                navView = navWorkView;
                break;
            case "task":
                navView = navTaskView;
                break;
            case "cloud":
            case "cloud_search":
                navView = navSearchView;
                break;
            case "config":
                navView = navConfigTask;
                break;
        }
        if (null != navView) {
            refreshNavView(navView);
        }
    }

    /**
     * 运行插件
     *
     * @param pluginId
     */
    private void showPlugin(String pluginId) {
        // Dispatches to the page method for the id; unknown ids do nothing.
        if (null == pluginId) {
            return;
        }
        switch (pluginId) {
            case "report":
                showReport();
                break;
            case "contacts":
                showContactsHome();
                break;
            case "work":
                showWork();
                break;
            case "task":
                showTask();
                break;
            case "cloud":
                showCloudHome();
                break;
            case "config":
                showConfigTask();
                break;
            case "cloud_search":
                showCloudSearch();
                break;
        }
    }

    /**
     * 显示插件-上报模块
     */
    private void showReport() {
        // Every lazily loaded plugin page follows this pattern. The current page is hidden. On
        // first use, the class name is read from the manifest meta-data, the class is created
        // through its public no-argument constructor and added to R.id.appframe; later calls just
        // show it. A missing key creates nothing. Absent meta-data, or a class that cannot be
        // loaded or cast, prints the exception. In either case currentFrag keeps the now hidden
        // page.
        if (null != currentFrag) {
            getSupportFragmentManager().beginTransaction().hide(currentFrag).commit();
        }
        if (null == reportFragment) {
            try {
                PackageManager packageManager = getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = applicationInfo.metaData;
                String clzName = metaData.getString("REPORT_MAIN");
                if (!TextUtils.isEmpty(clzName)) {
                    reportFragment = (Fragment) Class.forName(clzName).getConstructor().newInstance();
                    getSupportFragmentManager().beginTransaction().add(R.id.appframe, reportFragment).show(reportFragment).commit();
                    currentFrag = reportFragment;
                    UINavManager.getInstance().setCurrentFrag(currentFrag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getSupportFragmentManager().beginTransaction().show(reportFragment).commit();
            currentFrag = reportFragment;
            UINavManager.getInstance().setCurrentFrag(currentFrag);
        }
        // Gets the location helper with this context each time the page opens; the returned
        // instance is not kept.
        AMapLocationUtil.getInstance(mContext);
    }

    /**
     * 显示插件-工时模块
     */
    private void showWork() {
        // Same lazy pattern as showReport, with the class named by WORK_MAIN.
        if (null != currentFrag) {
            getSupportFragmentManager().beginTransaction().hide(currentFrag).commit();
        }
        if (null == workFragment) {
            try {
                PackageManager packageManager = getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = applicationInfo.metaData;
                String clzName = metaData.getString("WORK_MAIN");
                if (!TextUtils.isEmpty(clzName)) {
                    workFragment = (Fragment) Class.forName(clzName).getConstructor().newInstance();
                    getSupportFragmentManager().beginTransaction().add(R.id.appframe, workFragment).show(workFragment).commit();
                    currentFrag = workFragment;
                    UINavManager.getInstance().setCurrentFrag(currentFrag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getSupportFragmentManager().beginTransaction().show(workFragment).commit();
            currentFrag = workFragment;
            UINavManager.getInstance().setCurrentFrag(currentFrag);
        }
        AMapLocationUtil.getInstance(mContext);
    }

    /**
     * 显示插件-任务模块
     */
    private void showTask() {
        // Loads the CONFIG_TASK_HOME class like showConfigTask but keeps it in its own field, so
        // the two hold separate instances. It also starts the config-task activity with show_view
        // 3 on every call.
        if (null != currentFrag) {
            getSupportFragmentManager().beginTransaction().hide(currentFrag).commit();
        }
        if (null == taskFragment) {
            try {
                PackageManager packageManager = getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = applicationInfo.metaData;
                String clzName = metaData.getString("CONFIG_TASK_HOME");
                if (!TextUtils.isEmpty(clzName)) {
                    taskFragment = (Fragment) Class.forName(clzName).getConstructor().newInstance();
                    getSupportFragmentManager().beginTransaction().add(R.id.appframe, taskFragment).show(taskFragment).commit();
                    currentFrag = taskFragment;
                    UINavManager.getInstance().setCurrentFrag(currentFrag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getSupportFragmentManager().beginTransaction().show(taskFragment).commit();
            currentFrag = taskFragment;
            UINavManager.getInstance().setCurrentFrag(currentFrag);
        }
        AMapLocationUtil.getInstance(mContext);
        //跳转闭环任务页
        Intent intent = new Intent(mContext, com.garralin.configtask.ui.MainActivity.class);
        intent.putExtra("show_view", 3);
        startActivity(intent);
    }

    /**
     * 显示插件-云查询模块
     */
    private void showCloudSearch() {
        // Same lazy pattern as showReport, with the class named by SEARCH_MAIN, kept in
        // searchFragment.
        if (null != currentFrag) {
            getSupportFragmentManager().beginTransaction().hide(currentFrag).commit();
        }
        if (null == searchFragment) {
            try {
                PackageManager packageManager = getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = applicationInfo.metaData;
                String clzName = metaData.getString("SEARCH_MAIN");
                if (!TextUtils.isEmpty(clzName)) {
                    searchFragment = (Fragment) Class.forName(clzName).getConstructor().newInstance();
                    getSupportFragmentManager().beginTransaction().add(R.id.appframe, searchFragment).show(searchFragment).commit();
                    currentFrag = searchFragment;
                    UINavManager.getInstance().setCurrentFrag(currentFrag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getSupportFragmentManager().beginTransaction().show(searchFragment).commit();
            currentFrag = searchFragment;
            UINavManager.getInstance().setCurrentFrag(currentFrag);
        }
        AMapLocationUtil.getInstance(mContext);
    }

    /**
     * 我的
     */
    private void showMine() {
        // Returns early when mine is already current, so repeated taps add no transactions. On
        // first use, the add and the show are committed as two transactions, add first.
        if (null != currentFrag && currentFrag == mineFragment) {
            return;
        }
        if (null != currentFrag) {
            getSupportFragmentManager().beginTransaction().hide(currentFrag).commit();
        }
        if (null == mineFragment) {
            mineFragment = new MineFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.appframe, mineFragment).commit();
        }
        getSupportFragmentManager().beginTransaction().show(mineFragment).commit();
        currentFrag = mineFragment;
        UINavManager.getInstance().setCurrentFrag(currentFrag);
    }

    /**
     * 闭环管理 任务列表
     */
    private void showConfigTask() {
        // Same lazy pattern as showReport with CONFIG_TASK_HOME. Afterwards it always starts the
        // config-task activity with show_view 4.
        if (null != currentFrag) {
            getSupportFragmentManager().beginTransaction().hide(currentFrag).commit();
        }
        if (null == configTaskFragment){
            try {
                PackageManager packageManager = getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = applicationInfo.metaData;
                String clzName = metaData.getString("CONFIG_TASK_HOME");
                if (!TextUtils.isEmpty(clzName)) {
                    configTaskFragment = (Fragment) Class.forName(clzName).getConstructor().newInstance();
                    getSupportFragmentManager().beginTransaction().add(R.id.appframe, configTaskFragment).show(configTaskFragment).commit();
                    currentFrag = configTaskFragment;
                    UINavManager.getInstance().setCurrentFrag(currentFrag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            getSupportFragmentManager().beginTransaction().show(configTaskFragment).commit();
            currentFrag = configTaskFragment;
            UINavManager.getInstance().setCurrentFrag(currentFrag);
        }
        AMapLocationUtil.getInstance(mContext);
        //跳转闭环任务页
        Intent intent = new Intent(mContext, com.garralin.configtask.ui.MainActivity.class);
        intent.putExtra("show_view", 4);
        startActivity(intent);
    }

    /**
     * 通过待办找到指定任务，加载完成后跳转到审批阶段的图斑列表
     */
    private void toYdspApproveList() {
        // Reuses one TaskLoadRepo, which onDestroy unsubscribes. The loading state stays until a
        // callback fires. Both callbacks return to the main state first; then they either open the
        // approval list with the loaded task's bizId or show the error message.
        if (null == taskLoadRepo) {
            taskLoadRepo = new TaskLoadRepo();
        }
        stateLoading();
        taskLoadRepo.getYdspTask(this, new TaskLoadRepo.OnTaskLoadListener() {
            @Override
            public void onLoaded(LowerTaskNote taskNote) {
                stateMain();
                showApproveTubanList(taskNote.bizId);
            }

            @Override
            public void onError(String message) {
                stateMain();
                showErrorMsg(message);
            }
        });
    }

    /**
     * 审批阶段跳转到图斑列表页
     *
     * @param bizId
     */
    public void showApproveTubanList(String bizId) {
        // Opens the config-task activity with show_view 6 and the given bizId. showTubanList below
        // differs only in passing 5.
        AMapLocationUtil.getInstance(mContext);
        Intent intent = new Intent(mContext, com.garralin.configtask.ui.MainActivity.class);
        intent.putExtra("show_view", 6);
        intent.putExtra("bizId", bizId);
        startActivity(intent);
    }

    /**
     * 跳转到图斑列表页
     *
     * @param bizId
     */
    public void showTubanList(String bizId) {
        AMapLocationUtil.getInstance(mContext);
        Intent intent = new Intent(mContext, com.garralin.configtask.ui.MainActivity.class);
        intent.putExtra("show_view", 5);
        intent.putExtra("bizId", bizId);
        startActivity(intent);
    }

    /**
     * 云助手
     */
    private void showCloudHome() {
        // Same lazy pattern as showReport, with the class named by CLOUD_HOME. It is reached from
        // the search tab, which passes the cloud id.
        if (null != currentFrag) {
            getSupportFragmentManager().beginTransaction().hide(currentFrag).commit();
        }
        if (null == cloudHomeFragment) {
            try {
                PackageManager packageManager = getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = applicationInfo.metaData;
                String clzName = metaData.getString("CLOUD_HOME");
                if (!TextUtils.isEmpty(clzName)) {
                    cloudHomeFragment = (Fragment) Class.forName(clzName).getConstructor().newInstance();
                    getSupportFragmentManager().beginTransaction().add(R.id.appframe, cloudHomeFragment).show(cloudHomeFragment).commit();
                    currentFrag = cloudHomeFragment;
                    UINavManager.getInstance().setCurrentFrag(currentFrag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getSupportFragmentManager().beginTransaction().show(cloudHomeFragment).commit();
            currentFrag = cloudHomeFragment;
            UINavManager.getInstance().setCurrentFrag(currentFrag);
        }
        AMapLocationUtil.getInstance(mContext);
    }

    /**
     * 通讯录
     */
    private void showContactsHome() {
        // Same lazy pattern as showReport with CONTACTS_HOME, but without the location helper
        // call.
        if (null != currentFrag) {
            getSupportFragmentManager().beginTransaction().hide(currentFrag).commit();
        }
        if (null == contactsHomeFragment) {
            try {
                PackageManager packageManager = getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = applicationInfo.metaData;
                String clzName = metaData.getString("CONTACTS_HOME");
                if (!TextUtils.isEmpty(clzName)) {
                    contactsHomeFragment = (Fragment) Class.forName(clzName).getConstructor().newInstance();
                    getSupportFragmentManager().beginTransaction().add(R.id.appframe, contactsHomeFragment).show(contactsHomeFragment).commit();
                    currentFrag = contactsHomeFragment;
                    UINavManager.getInstance().setCurrentFrag(currentFrag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getSupportFragmentManager().beginTransaction().show(contactsHomeFragment).commit();
            currentFrag = contactsHomeFragment;
            UINavManager.getInstance().setCurrentFrag(currentFrag);
        }
    }

    /**
     * 闭环任务跳转
     */
    public void showTaskFromMine() {
        // Opens the config-task activity on show_view 3 without touching this activity's page
        // state, unlike showTask.
        AMapLocationUtil.getInstance(mContext);
        Intent intent = new Intent(mContext, com.garralin.configtask.ui.MainActivity.class);
        intent.putExtra("show_view", 3);
        startActivity(intent);
    }

    /**
     * 通讯录
     */
    public void showContactsHomeFromMine() {
        // Opens contacts as an overlay. Unless contacts is already current, a fresh instance
        // replaces the field on every call. It is added without hiding the current page, then
        // shown in a back-stack transaction. The bottom bars stay hidden until a tab switch
        // restores them, and onBackPressed removes the page again.
        if (null != currentFrag && currentFrag == contactsHomeFragment) {
            return;
        }
        contactsHomeFragment = null;
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            String clzName = metaData.getString("CONTACTS_HOME");
            if (!TextUtils.isEmpty(clzName)) {
                contactsHomeFragment = (Fragment) Class.forName(clzName).getConstructor().newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.appframe, contactsHomeFragment).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getSupportFragmentManager().beginTransaction().show(contactsHomeFragment).addToBackStack(null).commit();
        currentFrag = contactsHomeFragment;
        UINavManager.getInstance().setCurrentFrag(currentFrag);
        bottomView.setVisibility(View.GONE);
        navPatrol.setVisibility(View.GONE);
        navBottomReport.setVisibility(View.GONE);
        navTeam.setVisibility(View.GONE);
    }

    /**
     * 积分
     */
    public void showJf() {
        // Opens the points page as an overlay over whatever is current. Unless it is already
        // current, a fresh JfFragment is created on every call, added in one transaction and shown
        // in a second one that goes on the back stack. The page below is not hidden, so removing
        // this one in onBackPressed uncovers it. The bottom bar, patrol, report and contacts views
        // stay hidden until refreshNavView brings them back.
        if (null != currentFrag && currentFrag == jfFragment) {
            return;
        }
        jfFragment = null;
        jfFragment = new JfFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.appframe, jfFragment).commit();
        getSupportFragmentManager().beginTransaction().show(jfFragment).addToBackStack(null).commit();
        currentFrag = jfFragment;
        UINavManager.getInstance().setCurrentFrag(currentFrag);
        bottomView.setVisibility(View.GONE);
        navPatrol.setVisibility(View.GONE);
        navBottomReport.setVisibility(View.GONE);
        navTeam.setVisibility(View.GONE);
    }

    /**
     * 兑换
     */
    public void showJfDh() {
        // Same overlay sequence as showJf, for the exchange page. It is stacked over jfFragment,
        // which onBackPressed makes current again when this page is removed.
        if (null != currentFrag && currentFrag == jfDhFragment) {
            return;
        }
        jfDhFragment = null;
        jfDhFragment = new JfDhFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.appframe, jfDhFragment).commit();
        getSupportFragmentManager().beginTransaction().show(jfDhFragment).addToBackStack(null).commit();
        currentFrag = jfDhFragment;
        UINavManager.getInstance().setCurrentFrag(currentFrag);
        bottomView.setVisibility(View.GONE);
        navPatrol.setVisibility(View.GONE);
        navBottomReport.setVisibility(View.GONE);
        navTeam.setVisibility(View.GONE);
    }

    /**
     * 积分详情
     */
    public void showJfDetail() {
        // Same overlay sequence as showJf, for the points detail page.
        if (null != currentFrag && currentFrag == jfDetailFragment) {
            return;
        }
        jfDetailFragment = null;
        jfDetailFragment = new JfDetailFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.appframe, jfDetailFragment).commit();
        getSupportFragmentManager().beginTransaction().show(jfDetailFragment).addToBackStack(null).commit();
        currentFrag = jfDetailFragment;
        UINavManager.getInstance().setCurrentFrag(currentFrag);
        bottomView.setVisibility(View.GONE);
        navPatrol.setVisibility(View.GONE);
        navBottomReport.setVisibility(View.GONE);
        navTeam.setVisibility(View.GONE);
    }

    /**
     * 赚取积分
     */
    public void showJfEarn() {
        // Same overlay sequence as showJf, for the earn-points page.
        if (null != currentFrag && currentFrag == jfEarnFragment) {
            return;
        }
        jfEarnFragment = null;
        jfEarnFragment = new JfEarnFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.appframe, jfEarnFragment).commit();
        getSupportFragmentManager().beginTransaction().show(jfEarnFragment).addToBackStack(null).commit();
        currentFrag = jfEarnFragment;
        UINavManager.getInstance().setCurrentFrag(currentFrag);
        bottomView.setVisibility(View.GONE);
        navPatrol.setVisibility(View.GONE);
        navBottomReport.setVisibility(View.GONE);
        navTeam.setVisibility(View.GONE);
    }

    /**
     * Leaves any overlay stack and opens the report tab. popBackStack only queues a pop, so the
     * loop queues one pop for each entry counted before it started. Mine is then hidden, and
     * report goes through the usual current-page and permission checks.
     */
    public void exitToReport() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (null != fragmentManager) {
            int count = fragmentManager.getBackStackEntryCount();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    fragmentManager.popBackStack();
                }
            }
        }
        if (mineFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(mineFragment).commit();
        }

        checkAndShowPlugin("report", false);
    }

    /**
     * Unwinds the back stack as exitToReport does, then opens the home tab by simulating its
     * click, which creates the news page if needed. Finally it asks that page to show url.
     */
    public void exitToNews(String taskId, String url) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (null != fragmentManager) {
            int count = fragmentManager.getBackStackEntryCount();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    fragmentManager.popBackStack();
                }
            }
        }
        if (mineFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(mineFragment).commit();
        }
        navHomeView.callOnClick();
        if (newsFragment != null && newsFragment instanceof NewsFragment) {
            ((NewsFragment) newsFragment).showNews(url);
        }
    }

    private Unbinder bind;
    /**
     * Registered recursively in initView and unregistered in onDestroy. A single instance is kept
     * in a field so that the same object can be removed.
     */
    private FragmentSubscriber fragmentSubscriber = new FragmentSubscriber();// Fragment生命周期监听
    private Fragment newsFragment;//首页
    private Fragment reportFragment;//上报
    private Fragment workFragment;//工时
    private Fragment taskFragment;//任务
    private Fragment cloudHomeFragment;//云助手
    private Fragment mineFragment;//我的
    private Fragment contactsHomeFragment;//通讯录
    private Fragment searchFragment;//搜索
    private Fragment tubanListFragment;//图斑列表，用于审批
    private Fragment jfFragment;//积分
    private Fragment jfDetailFragment;//积分详情
    private Fragment jfEarnFragment;//赚取积分
    private Fragment jfDhFragment;//兑换积分
    private Fragment configTaskFragment;//闭环管理-任务列表
    private Fragment mapMgrFragment;//地图管理
    private JfChangeBroadcastReceiver jfChangeBroadcastReceiver;//积分变更广播
    /**
     * The page this activity treats as visible in R.id.appframe. Every show method updates it and
     * mirrors it to UINavManager. checkPlugin, onBackPressed and the show methods compare against
     * it.
     */
    private Fragment currentFrag;
    private long backTime = 0L;//上次按返回键的时间，用于两次返回退出
    private TaskLoadRepo taskLoadRepo;
    private Fragment informationStationFragment;//信息站
    /**
     * Permission request codes, one per plugin id. They are handed out by getRequestPermissionCode
     * and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_REPORT = 0x6f;
    private static final int REQUEST_PERMISSION_WORK = 0x70;
    private static final int REQUEST_PERMISSION_CLOUD = 0x71;
    private static final int REQUEST_PERMISSION_CONFIG = 0x72;
    private static final int REQUEST_PERMISSION_SEARCH = 0x73;
    private static final int REQUEST_PERMISSION_CONTACTS = 0x74;
    private static final int REQUEST_PERMISSION_MINE = 0x75;
    private static String[] reportPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static String[] workPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CALL_PHONE
    };
    private static String[] searchPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    private static String[] configPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE
    };
    private static String[] configPermissionsQ = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
    };
    private static String[] contactsPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE
    };
    /**
     * Has the same value as REQUEST_PERMISSION_CONTACTS. The scan code is only used with
     * startActivityForResult and checked in onActivityResult, while the other only reaches
     * onRequestPermissionsResult, so the two never meet.
     */
    public static final int REQUEST_CODE_SCAN = 0x74;
    /**
     * Last tab chosen among home (1), contacts (2), mine (3) and map (4). onResume replays it
     * through showCallOnClick when isShowConfig was set. It starts at 4 because bindClick opens
     * the map tab first.
     */
    private int showCallOnClick = 4;//默认调用底部地图管理标识

    /**
     * Shared by the delayed report tip and the one-second patrol ticker. refreshPatrolTime clears
     * it, and onDestroy clears and disposes it.
     */
    protected CompositeDisposable mCompositeDisposable;
    private final CompositeDisposable supervisionDisposable = new CompositeDisposable();// 监督员检查，不随巡田计时清除

    /**
     * Runs for every permission request this activity makes. A denial for which
     * shouldShowRequestPermissionRationale returns false, the platform's sign of a permanent
     * refusal, leads to a dialog that points to the app settings. Any other denial shows an error.
     * A full grant replays the nav click for the request code, so the page the user tapped opens
     * now.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The video call screen (a service) asked through this activity.
        com.garralin.landprotect_cq.video.VideoService.forwardPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions or results array, as when a request is interrupted, counts as
        // neither a denial nor a grant. It falls through to the replay switch below.
        boolean hasPermissionDismiss = false;
        boolean neverAskAgain = false;
        //gantResults: 即权限授权结果数组，它与权限申请字符串数组是一一对应的，
        // 比如此时失败了，就是 PERMISSION_DENIED， 如成功了就是 PERMISSION_GRANTED
        if (permissions.length == 0 || grantResults.length == 0) {
        } else {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasPermissionDismiss = true;
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        neverAskAgain = true;
                        break;//有权限被拒绝且勾选了不再提示，需要跳转到系统设置页面手动开启
                    }
                }
            }
        }
        // The dialog only offers a way to the app-details screen. After coming back, the user has
        // to tap the tab again.
        if (neverAskAgain) {
            Log.e("haha", "拒绝权限并且勾选了不再提示: ");
            new AlertDialog.Builder(this).setTitle("权限申请").setMessage("这些权限均是必要的权限，如不授予将无法正常使用。").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Log.e("haha", "跳转到设置界面: ");
                    startActivity(getAppDetailSettingIntent());
                }
            }).show();
        } else if (hasPermissionDismiss) {
            showErrorMsg("权限未打开，该功能无法使用");
        } else {
            // The config replay clicks navConfigTask, which checks HAS_PATROL again. Code 121 from
            // checkVideoPermission and code 0 have no case here.
            switch (requestCode) {
                case REQUEST_PERMISSION_REPORT:
                    navReportView.callOnClick();
                    break;
                case REQUEST_PERMISSION_WORK:
                    navWorkView.callOnClick();
                    break;
                case REQUEST_PERMISSION_MINE:
                    navMineView.callOnClick();
                    break;
                case REQUEST_PERMISSION_SEARCH:
                case REQUEST_PERMISSION_CLOUD:
                    navSearchView.callOnClick();
                    break;
                case REQUEST_PERMISSION_CONFIG:
                    navConfigTask.callOnClick();
                    break;
                case REQUEST_PERMISSION_CONTACTS:
                    navTeam.callOnClick();
                    break;
            }
        }
    }

    /**
     * Only a successful scan whose text starts with login: is handled, and only after the user
     * confirms. Example: login:abc123 sends abc123 to loginQRCode, login:a:b sends a, and a bare
     * login: splits into one part, so nothing is sent. super is called last for every result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理扫描结果
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && null != data) {
            final String content = data.getStringExtra("codedContent");
            if (null != content && content.startsWith("login:")) {
                new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_DayNight_Dialog_Alert).setCancelable(false).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (content.split(":").length > 1) {
                            String[] codes = content.split(":");
                            mPresenter.loginQRCode(codes[1]);
                        }
                    }
                }).setTitle("确认登录?").create().show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds an intent for the system app-details screen of this package, with
     * FLAG_ACTIVITY_NEW_TASK set as in the overlay settings intent.
     */
    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        return localIntent;
    }

    /**
     * On each resume, the video service is started through MyApp and the patrol timer is rebuilt
     * from preferences, which also applies the four-hour limit. When isShowConfig was set through
     * RxBus, the remembered tab is clicked again, once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((MyApp) getApplication()).startVideoService();
        refreshPatrolTime();
        if (isShowConfig) {
            showCallOnClick();
            isShowConfig = false;
        }
    }

    /**
     * Replays the remembered tab by clicking its nav view, so the full onNavClick path runs,
     * including the permission checks for mine and contacts. Values other than 1 to 4 do nothing.
     */
    private void showCallOnClick() {
        if (showCallOnClick == 1) {
            navHomeView.callOnClick();
        } else if (showCallOnClick == 2) {
            navTeam.callOnClick();
        } else if (showCallOnClick == 3) {
            navMineView.callOnClick();
        } else if (showCallOnClick == 4) {
            navBottomMapMgr.callOnClick();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Recomputes the per-user cache path from the current USERID, as initView does.
        Common.CACHEPATH = getCacheDir().getAbsolutePath() + File.separator + CommonArgs.USERID;
    }

    @Network(NetType.AUTO)
    public void onNetChange(NetType netType) {
        if (netType != NetType.NONE && netType != NetType.WIFI) {
            NetType type = NetType.GPRS;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Releases what initView and later calls set up: the network and RxBus observers, the
     * ButterKnife views, the cloud services, the map helper, the points receiver, the fragment
     * callbacks, the task repo and both disposable containers. The last step finishes every
     * activity ActivityCollector tracks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkManager.getDefalut().unRegister(this);
        NetworkManager.getDefalut().unRegisterAll();
        if (null != bind) {
            bind.unbind();
        }
        RxBus.getInstance().unRegister(this);
        stopService(ARouterManager.getInstance().startToCLoudService());
        stopService(ARouterManager.getInstance().startToCloudResultService());
        MapHelper.onDestroy();
        unregistBroadcast();
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentSubscriber);
        if (null != taskLoadRepo) {
            taskLoadRepo.unSubscribe();
        }
        if(mCompositeDisposable != null){
            mCompositeDisposable.clear();
            mCompositeDisposable.dispose();
        }
        supervisionDisposable.dispose();
        ActivityCollector.finishAll();
    }

    /**
     * RxBus handler for checkNetAndOnline. The payload string is not read; only a fixed toast is
     * shown.
     */
    @RegisterRxBus(method = "checkNetAndOnline")
    private void checkNetAndOnline(String data) {
        ToastUtil.showMsg(getApplicationContext(), "请检查网络是否可用或当前用户未登录!");
    }

    /**
     * Decides between downloading and showing a plugin. Null info or an empty id does nothing, and
     * an empty path reports an error. A missing local APK is downloaded. An existing APK is
     * downloaded again only when the server version parses to a larger number. Example: server 2.1
     * against local 2.0 downloads; 2.0 against 2.0 shows the cached plugin through
     * checkAndShowPlugin.
     */
    @Override
    public void afterGetPluginVersionInfo(String pluginId, ApkInfo apkInfo) {
        if (!(null == apkInfo || TextUtils.isEmpty(pluginId))) {
            if (TextUtils.isEmpty(apkInfo.path)) {
                showErrorMsg(NavigaCommon.getPluginName(pluginId) + "插件地址为空");
            } else {
                File cacheFile = new File(NavigaCommon.PLUGIN_PATH, NavigaCommon.getPluginApkName(pluginId));
                if (!cacheFile.exists()) {
                    mPresenter.downloadPlugin(pluginId, apkInfo);
                } else {
                    String versionName = AppInfoUtil.getVersionName(mContext, NavigaCommon.PLUGIN_PATH + File.separator + NavigaCommon.getPluginApkName(pluginId));
                    if (StringUtil.getDouble(apkInfo.version, 0d) > StringUtil.getDouble(versionName, 0d)) {
                        //网络版本高于缓存版本，下载最新，否则不下载
                        mPresenter.downloadPlugin(pluginId, apkInfo);
                    } else {
                        //已下载插件已是最新版本，直接显示
                        checkAndShowPlugin(pluginId, false);
                    }
                }
            }
        }
    }

    @Override
    public void getPluginVersionFail(String pluginId) {
        //获取版本信息出错，检查最新已下载插件
        checkAndShowPlugin(pluginId, false);
    }

    /**
     * A local version that parses to more than 0 means a plugin is already on the device and is
     * shown. A version of 0 or below, including one where StringUtil.getDouble uses the passed 0,
     * is reported as no plugin.
     */
    @Override
    public void notGetPlugin(String pluginId, String strLocalPluginVersion) {
        if (StringUtil.getDouble(strLocalPluginVersion, 0) > 0) {
            //无网络最新版本数据，检查最新已下载插件
            checkAndShowPlugin(pluginId, false);
        } else {
            showErrorMsg("抱歉，未获取到插件！");
        }
    }

    /**
     * After a download, the page goes through the same current-page and permission checks as a
     * tap.
     */
    @Override
    public void afterDownloadPlugin(String pluginId) {
        checkAndShowPlugin(pluginId, false);
    }

    /**
     * Updates the badge only when the value differs from the text now shown, then broadcasts the
     * new value. The receiver in this activity then reads the updated text, finds it equal and
     * does not fetch again. Example: with text 10 and jf 12, the text becomes 12, the broadcast
     * carries 12 and the receiver stops there. With jf 10, nothing changes and nothing is sent.
     */
    @Override
    public void showJf(int jf) {
        if (jf != StringUtil.getInt(this.tvJf.getText().toString(), 0)) {
            this.tvJf.setText(String.valueOf(jf));
            Intent intent = new Intent("com.garralin.landprotect_tongliao.jf.change");
            intent.putExtra("jf", jf);
            sendBroadcast(intent);
        }
    }

    /**
     * Handles showLogoutDialog. The NIM session is logged out before the dialog appears. Both
     * buttons finish this activity, and confirm also starts LoginActivity. The tip includes the
     * current time formatted as MM/dd HH:mm.
     */
    @RegisterRxBus(method = "showLogoutDialog")
    private void showLogoutDialog(String data) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
        String tips = "您的账号于" + TimeUtil.stampToDate(System.currentTimeMillis(), format) + "在其他设备上登录，本设备需要您重新登录！如果不是您的操作，您的密码已经泄露，请尽快修改密码!";
        NIMClient.getService(AuthService.class).logout();
        final LogoffDialog2 dialog = new LogoffDialog2(this, tips, "下线通知", 2);
        dialog.setOnDialogListener(new LogoffDialog2.OnDialogListener() {
            @Override
            public void setConfirm(LogoffDialog2 logoffDialog) {
                logoffDialog.dismiss();
                finish();//退出
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
            }

            @Override
            public void setcancel(LogoffDialog2 logoffDialog) {
                logoffDialog.dismiss();
                finish();//退出
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOperateStr("退出", "重新登录");
        dialog.show();
        dialog.setWidth(0.89);
    }

    /**
     * 巡田提示dialog
     */
    private void showPatrolDialog() {
        // Informational dialog with a single acknowledge button; both callbacks only dismiss it.
        String tips = "为更好的开展日常巡查工作，保证" + mContext.getString(R.string.app_name) + "APP的正常使用，建议一次巡查时间不超过8小时，感谢您对耕地保护工作的关心和支持！";
        final LogoffDialog2 dialog = new LogoffDialog2(this, tips, "巡查须知", 2);
        dialog.setOnDialogListener(new LogoffDialog2.OnDialogListener() {
            @Override
            public void setConfirm(LogoffDialog2 logoffDialog) {
                logoffDialog.dismiss();
            }

            @Override
            public void setcancel(LogoffDialog2 logoffDialog) {
                logoffDialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOperateStr(null, "知道了");
        dialog.show();
        dialog.setWidth(0.89);
    }

    /**
     * Renders the unread badge. A count of 0 or less hides it, 1 to 99 shows the number, and
     * anything above 99 shows 99+. Example: 42 shows 42, 150 shows 99+.
     */
    @RegisterRxBus(method = "msgNumToMineFragment")
    public void msgNumToMineFragment(Integer unreadNum) {
        if (unreadNum > 0) {
            String content = String.valueOf(unreadNum);
            if (unreadNum > 99) {
                content = "99+";
            }
            tvMsgNum.setVisibility(View.VISIBLE);
            tvMsgNum.setText(content);
        } else {
            tvMsgNum.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the ids this user supervises and shows ShowSupervisionDialog when the list is
     * non-empty; an empty or missing list shows nothing. A status other than ok is thrown as an
     * exception inside the success consumer, which RxJava passes to the error consumer. Server and
     * network failures therefore both end as a centred toast. The subscription lives in
     * supervisionDisposable, which onDestroy disposes.
     */
    private void hasSupervision() {
        supervisionDisposable.add(NetManager.getInstance()
                .getRetrofit(CommonArgs.BASEURL)
                .create(ContactsApi.class)
                .hasSupervision()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                               @Override
                               public void accept(@NonNull JsonObject jsonObject) throws Exception {
                                   JSONObject response = new JSONObject(jsonObject.toString());
                                   if ("ok".equalsIgnoreCase(response.optString("status"))) {
                                       List<String> supervisionIds = com.alibaba.fastjson.JSONObject.parseArray(response.optString("data"), String.class);
                                       if (null == supervisionIds || supervisionIds.size() == 0) {
                                       }else {
                                           new ShowSupervisionDialog(MainActivity.this, supervisionIds).show(getSupportFragmentManager());
                                       }
                                   } else {
                                       throw new Exception(response.optString("message"));
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        ToastUtil.showMsgInCenterLong(mContext, throwable.getMessage());
                        return;
                    }
                }));
    }

    /**
     * Starts the track service, using a foreground-service start on Android 8.0 and above, where
     * background service starts are restricted. It then rebuilds the timer and passes the current
     * sign-in flag to the patrol map page when that page is current.
     */
    @RegisterRxBus(method = "startPatrolService")
    public void startPatrolService() {
        Intent intent = new Intent(getApplicationContext(), PatrolTrackService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        refreshPatrolTime();
        boolean isSignIn = (boolean) SharedPrefrencesUtil.getData(MainActivity.this, "user",
                CommonArgs.USERID + TimeUtil.getYearOfDate(new Date()) + "is_sign_in", false);
        if (currentFrag != null && currentFrag instanceof PatrolMapFragment){
            ((PatrolMapFragment) currentFrag).notifySignInState(isSignIn);
        }
    }

    /**
     * Ending a patrol needs an online login and a working connection. Each failed check shows an
     * error and leaves the patrol running. Otherwise the loading state is shown, and isLogOut is
     * passed to the presenter's uploadTack; stopPatrol takes the same flag.
     */
    private void stopSignIn(String message, boolean isLogOut){
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            showErrorMsg("离线登录状态，无法结束巡田!");
            return;
        }
        if (!NetworkUtils.isConnectInternet(MainActivity.this)) {
            showErrorMsg("当前网络连接不可用，无法结束巡田,请打开网络后再重试！");
            return;
        }

        stateLoading(message);
        mPresenter.uploadTack(isLogOut);
    }

    /**
     * Resets the per-user, per-year sign-in flag and start time, clears the timer display, and
     * posts stopPatrolService. This activity's handler for that action stops the track service and
     * calls refreshPatrolTime again. With isLogOut set, it also clears the caches, the launcher
     * badge and the stored credentials, starts LoginActivity and finishes all tracked activities.
     */
    @Override
    public void stopPatrol(boolean isLogOut) {
        SharedPrefrencesUtil.saveData(MainActivity.this, "user",
                CommonArgs.USERID + TimeUtil.getYearOfDate(new Date()) + "is_sign_in", false);
        SharedPrefrencesUtil.saveData(MainActivity.this, "user",
                CommonArgs.USERID + TimeUtil.getYearOfDate(new Date()) + "sign_in_batch_time", 0l);
        navPatrolTimeTV.setText("00:00:00");
        navPatrolTime.setVisibility(View.GONE);
        RxBus.getInstance().sendDataActoin("stopPatrolService");
        refreshPatrolTime();

        if(isLogOut){
            TaskDataManagerFactory.clear();//清除缓存
            ShortcutBadger.applyCount(mContext, 0);//清除app徽标
            SharedPrefrencesUtil.saveData(MainActivity.this, "user", "login_token", "");
            SharedPrefrencesUtil.saveData(MainActivity.this, "user", "password", "");
            SharedPrefrencesUtil.saveData(MainActivity.this, "user", "isWxLogin", false);
            SharedPrefrencesUtil.saveData(MainActivity.this, "user", "loginmode", 0);

            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            ActivityController.getInstance().onAllFinish();
        }
    }

    /**
     * Rebuilds the patrol timer from two preferences keyed by user id plus the current year:
     * is_sign_in and sign_in_batch_time. The four-hour limit is only checked when this method runs
     * (on resume, service start or service stop); the ticker itself only updates the text. When
     * the user is signed in but no start time is stored, the box is shown and no ticker starts.
     */
    private void refreshPatrolTime(){
        boolean isSignIn = (boolean) SharedPrefrencesUtil.getData(MainActivity.this, "user",
                CommonArgs.USERID + TimeUtil.getYearOfDate(new Date()) + "is_sign_in", false);
        if (isSignIn) {
            navPatrolTime.setVisibility(View.VISIBLE);
            final long signInTime = (long) SharedPrefrencesUtil.getData(MainActivity.this, "user",
                    CommonArgs.USERID + TimeUtil.getYearOfDate(new Date()) + "sign_in_batch_time", 0l);
            if (signInTime > 0) {
                long hours = (System.currentTimeMillis() - signInTime) / (1000 * 60 * 60);
                // Integer division gives whole hours elapsed, so hours > 3 means at least four full
                // hours. For example, 3 h 59 min gives hours = 3 and the timer keeps running, while 4
                // h 00 min gives hours = 4 and the patrol ends.
                if (hours > 3) { // 满四小时自动结束巡田
                    stopSignIn("巡田时间超过四小时，正在结束巡田，请稍后...", false);
                    return;
                }
                // clear() disposes every subscription in the shared container, not only an earlier
                // ticker. That includes the delayed report tip if it is still pending (the
                // supervision request has a container of its own). Calling this repeatedly never stacks two one-second tickers.
                if(mCompositeDisposable != null){
                    mCompositeDisposable.clear();
                }
                mCompositeDisposable = mCompositeDisposable == null ? new CompositeDisposable() : mCompositeDisposable;
                mCompositeDisposable.add(Observable.interval(1, TimeUnit.SECONDS)
                        .compose(RxUtil.transToMain())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                boolean isSignIn = (boolean) SharedPrefrencesUtil.getData(MainActivity.this, "user",
                                        CommonArgs.USERID + TimeUtil.getYearOfDate(new Date()) + "is_sign_in", false);
                                long elapsed = System.currentTimeMillis() - signInTime;
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                // Formatting the start time as yyyy-MM-dd and parsing it back
                                // gives the start of that day. That instant plus elapsed, printed
                                // as HH:mm:ss, reads as the elapsed time. Example: 3,723,000 ms
                                // elapsed shows 01:02:03.
                                String elapsedText = TimeUtil.stampToDate(TimeUtil.dateToStamp(format, TimeUtil.stampToDate(signInTime, format)) + elapsed,
                                        new SimpleDateFormat("HH:mm:ss", Locale.getDefault()));

                                navPatrolTimeTV.setText(elapsedText);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }));
            }
        } else {
            // Not signed in: any running ticker is cleared and the display is reset to zero and
            // hidden.
            if(mCompositeDisposable != null){
                mCompositeDisposable.clear();
            }
            navPatrolTimeTV.setText("00:00:00");
            navPatrolTime.setVisibility(View.GONE);
        }

    }

    /**
     * Handler for the stopPatrolService action that stopPatrol posts; it stops the track service
     * and refreshes the timer display.
     */
    @RegisterRxBus(method = "stopPatrolService")
    public void stopPatrolService() {
        stopService(new Intent(getApplicationContext(), PatrolTrackService.class));
        refreshPatrolTime();
    }

    /**
     * Logout ends the patrol first through stopSignIn with isLogOut set. When offline, or without
     * a connection, the logout stops at the error message.
     */
    @RegisterRxBus(method = "logOut")
    public void logOut(){
        stopSignIn("正在结束巡田，请稍后...", true);
    }

    private boolean isShowConfig = false;//是否需要显示配置
    /**
     * Set through RxBus and consumed once by the next onResume, which replays the remembered tab
     * and clears the flag.
     */
    @RegisterRxBus(method = "isShowConfig")
    public void isShowConfig(){
        isShowConfig = true;
    }

    /**
     * Inner receiver registered in initBroadcast for the points-change action. Because it is not
     * static, it reaches this activity's mPresenter and tvJf.
     */
    class JfChangeBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Returns early when there is no presenter yet, or when ButterKnife's unbind has
            // already set tvJf to null.
            if(mPresenter == null || tvJf == null){
                return;
            }
            int jf = intent.getIntExtra("jf", 0);
            int jfOld = StringUtil.getInt(tvJf.getText().toString(), 0);
            // Only a value that differs from the badge triggers getJf; the badge text itself is
            // not changed here.
            if(jfOld != jf){
                mPresenter.getJf();
            }
        }
    }
}
