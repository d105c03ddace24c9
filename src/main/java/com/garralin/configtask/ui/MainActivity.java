/*
 * Hosts one content fragment in R.id.frame, picked from the launching intent's "show_view" extra.
 * initView first sets the keyboard mode and registers the activity with UINavManager. It then
 * copies the bundled offline.xml and creates the task database folder. If CommonArgs has no base
 * URL or user id it finishes; otherwise it calls ConfigTask.bindAlias with the user id and shows
 * the fragment. Back presses are offered first to a fragment that implements IOnBackPressd, and
 * onDestroy clears the UINavManager registration.
 */
package com.garralin.configtask.ui;

import android.Manifest;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garralin.base.CommonArgs;
import com.garralin.base.PathConstant;
import com.garralin.configtask.ConfigCommon;
import com.garralin.configtask.R;
import com.garralin.configtask.contract.ConfigMainContract.ConfigMainPresenterContract;
import com.garralin.configtask.contract.ConfigMainContract.ConfigMainViewContract;
import com.garralin.configtask.patrol.ui.PatrolMapFragment;
import com.garralin.configtask.patrol.ui.PatrolStatisticFragment;
import com.garralin.configtask.patrol.ui.PatrolTaskListFragment;
import com.garralin.configtask.ui.frag.ApproveTubanListFragment;
import com.garralin.configtask.ui.frag.TestTubanListFragment;
import com.garralin.configtasklib.ConfigTask;
import com.garralin.configtasklib.UINavManager;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.ui.TaskGroupFragment;
import com.garralin.configtasklib.ui.TaskListFragment;
import com.garralin.configtasklib.ui.base.IOnBackPressd;
import com.garralin.core.base.BasePermissionActivity;
import com.garralin.core.databus.RxBus;
import com.garralin.core.util.FileUtil;
import com.garralin.mobile.AssetCopy;

import java.io.File;

public class MainActivity extends BasePermissionActivity<ConfigMainPresenterContract, ConfigMainViewContract> implements ConfigMainViewContract {

    public static final String CENTER_URL = "https://cloud.configtask.example:5443";

    public static String AREACODE = "500000";
    public static final String PRODUCT_ID_CESHI = "cqygb-tzz-zs";

    private TestTubanListFragment tubanListFragment;
    private ApproveTubanListFragment approveTubanListFragment;
    private TaskGroupFragment taskGroupFragment;
    private TaskListFragment taskListFragment;
    private PatrolTaskListFragment patrolTaskListFragment;
    private PatrolStatisticFragment patrolStatisticFragment;
    private PatrolMapFragment patrolMapFragment;
    @Override
    protected int getLayout() {
        return R.layout.config_activity_main;
    }

    @Override
    protected void initView() {
        Window _window = getWindow();
        // ADJUST_NOTHING keeps the layout from resizing when the keyboard opens, and
        // STATE_ALWAYS_HIDDEN keeps the keyboard closed when the screen is entered.
        _window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Gives UINavManager a reference to this activity; onDestroy sets it back to null so a
        // destroyed activity is not kept.
        UINavManager.getInstance().setConfigMainAC(this);
        // Runs before the login check, so the offline file copy and the database folder creation
        // happen even when the activity finishes right after.
        init();
        // A missing base URL or user id closes the screen without showing any fragment.
        if (TextUtils.isEmpty(CommonArgs.BASEURL) || TextUtils.isEmpty(CommonArgs.USERID))
        {
            finish();
        } else {
            ConfigTask.bindAlias(CommonArgs.USERID);
            show();
        }

        // Posted on every initView, including the path that has just called finish().
        RxBus.getInstance().sendDataActoin("isShowConfig");
    }

    private void show() {
        // "show_view" picks the fragment: 1 is the patrol task list, 2 patrol statistics and 4 the
        // patrol map. 5 and 6 are tuban lists for "bizId". Any other value, including a missing
        // extra (default 3), shows the task list. A recreated activity keeps the fragment restored
        // in the frame.
        if (getSupportFragmentManager().findFragmentById(R.id.frame) != null) {
            return;
        }
        int showView = getIntent().getIntExtra("show_view", ConfigCommon.SHOW_TASK);
        if(showView == ConfigCommon.SHOW_PATROL) {
            FragmentManager fragManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragManager.beginTransaction();
            // initView calls show() once per creation, so this field is still null here and a new
            // fragment is built; later passes only see the field already set.
            if (patrolTaskListFragment == null) {
                patrolTaskListFragment = new PatrolTaskListFragment();
            }
            transaction.add(R.id.frame, patrolTaskListFragment).show(patrolTaskListFragment).commit();
        }else if(showView==ConfigCommon.SHOW_STATISTIC){
            FragmentManager fragManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragManager.beginTransaction();
            if (patrolStatisticFragment == null) {
                patrolStatisticFragment = new PatrolStatisticFragment();
            }
            transaction.add(R.id.frame, patrolStatisticFragment).show(patrolStatisticFragment).commit();
        }else if(showView==ConfigCommon.SHOW_MAP){
            FragmentManager fragManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragManager.beginTransaction();
            if (patrolMapFragment == null) {
                patrolMapFragment = new PatrolMapFragment();
            }
            transaction.add(R.id.frame, patrolMapFragment).show(patrolMapFragment).commit();
        }else if(showView==ConfigCommon.SHOW_TUBAN_LIST){
            // bizId is null when the extra is missing and is handed to the fragment as it is.
            String bizId=getIntent().getStringExtra("bizId");
            FragmentManager fragManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragManager.beginTransaction();
            if (tubanListFragment == null) {
                tubanListFragment = new TestTubanListFragment(bizId);
            }
            transaction.add(R.id.frame, tubanListFragment).show(tubanListFragment).commit();
        }else if(showView==ConfigCommon.SHOW_APPROVE_LIST) {
            String bizId=getIntent().getStringExtra("bizId");
            FragmentManager fragManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragManager.beginTransaction();
            if (approveTubanListFragment == null) {
                approveTubanListFragment = new ApproveTubanListFragment(bizId);
            }
            transaction.add(R.id.frame, approveTubanListFragment).show(approveTubanListFragment).commit();
        }
        else {
            FragmentManager fragManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragManager.beginTransaction();
            if (taskListFragment == null) {
                taskListFragment = new TaskListFragment();
            }
            transaction.add(R.id.frame, taskListFragment).show(taskListFragment).commit();
        }
    }

    /**
     * Prepares local storage; mkdirs also creates any missing parent folders of the database path.
     */
    private void init() {
        //复制文件
        copyOfflineFile();

        //创建config任务相关的数据库存放路径
        File dbFile = new File(Common.getConfigTaskDbPath());
        if (!dbFile.exists()) {
            dbFile.mkdirs();
        }
    }


    /**
     * Replaces offline.xml on storage with the copy bundled in the app's assets on every creation.
     * Any exception is printed and swallowed, so a failed copy does not stop the activity from
     * starting.
     */
    private void copyOfflineFile() {
        try {
            String OfflineMapFilePath = PathConstant.OFFLINE_MAPS;
            File rootFile = new File(PathConstant.ROOT_PATH);
            File OfflineMapFile = new File(OfflineMapFilePath);
            if (!rootFile.exists()) {
                // mkdir, unlike mkdirs, creates one level only and does nothing if the parent is
                // missing.
                rootFile.mkdir();
            }

            if (!OfflineMapFile.exists()) {
                OfflineMapFile.mkdir();
            }
            // The file name is appended directly to OFFLINE_MAPS, so that path must end in a
            // separator for the file to sit inside the folder the asset is copied to.
            FileUtil.deleteFile(OfflineMapFilePath + "offline.xml");
            AssetCopy.copyAssetToSDCard(getAssets(), "offline.xml", OfflineMapFilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindClick() {

    }

    @Override
    public ConfigMainViewContract getAction() {
        // The activity itself serves as the view side of the contract.
        return this;
    }

    @Override
    protected ConfigMainPresenterContract getPresenter() {
        // No presenter is built for this screen; the base class receives null.
        return null;
    }

    @Override
    protected String[] getPermissions() {
        // This list is handed to BasePermissionActivity, which handles requesting these
        // permissions.
        return new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };
    }

    @Override
    public void onBackPressed() {
        // The fragment in the frame decides first: when it implements IOnBackPressd and returns
        // true, the default back handling runs; when it returns false, the press is consumed. A
        // null or other fragment gets the default handling straight away.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame);

        if (!(fragment instanceof IOnBackPressd)) {
            super.onBackPressed();
        } else {
            if (((IOnBackPressd) fragment).onBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UINavManager.getInstance().setConfigMainAC(null);
    }
}
