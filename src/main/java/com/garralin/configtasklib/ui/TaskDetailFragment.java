/*
 * Shows and edits one task record (tb) in a bottom sheet (ScrollLayout) that sits over a map area,
 * with one TabConfigFragment per tab plus an optional photo tab, switched through a horizontal
 * title strip. Fields come from the constructors or, after re-creation, from the arguments in
 * onCreate; initView then finds the views, registers for network and RxBus events and sizes the
 * sheet once it is laid out. bindClick wires the tab strip, reads table settings and asks the
 * presenter for tabs, which come back through setTabs to build the child fragments. saveTuban
 * gathers changes from every tab, the photos and the change flags, recomputes the status and saves
 * through the presenter; back presses and photo submits call it, and status 3 or 5 can lead to an
 * upload whose progress arrives through the upload dialog callbacks.
 */
package com.garralin.configtasklib.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.cloudlib.bean.CloudQueryBean;
import com.garralin.cloudlib.callback.OnAddCloudAnalyzeCallback;
import com.garralin.cloudlib.manager.ClientFactory;
import com.garralin.cloudlib.util.ToastUtil;
import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.adapter.TabTitleAdapter;
import com.garralin.configtasklib.config.bean.TabTaskInfo;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.dao.TableInfoDao;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.config.fixtable.TableInfo;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.contract.TaskDetailContract;
import com.garralin.configtasklib.databus.RegisterRxBus;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.networkobsever.NetType;
import com.garralin.configtasklib.networkobsever.Network;
import com.garralin.configtasklib.networkobsever.NetworkManager;
import com.garralin.configtasklib.presenter.TabDetailFragPresenter;
import com.garralin.configtasklib.ui.base.BaseFragment;
import com.garralin.configtasklib.ui.base.IOnBackPressd;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.DensityUtil;
import com.garralin.configtasklib.util.RxUtil;
import com.garralin.configtasklib.util.TaskTbStatuGenerater;
import com.garralin.configtasklib.widget.LogoffDialog2;
import com.garralin.configtasklib.widget.OnInterceptFrameLayout;
import com.garralin.configtasklib.widget.UploadDialog;
import com.garralin.configtasklib.widget.scrollview.ScrollLayout;
import com.garralin.core.navigation.ARouterManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetailFragment extends BaseFragment<TaskDetailContract.TaskDetailPresenterContract, TaskDetailContract.TaskDetailViewContract> implements TaskDetailContract.TaskDetailViewContract, IOnBackPressd {
    /**
     * Marker fid given to the extra photo tab in setTabs and checked in onTabClick to tell it
     * apart from config tabs.
     */
    private static final String PHOTO_FRAG_ID = "gwphotofrag";
    /**
     * Extra change flags that saveTuban treats like a tab change; saveTuban resets both to false
     * on every run that gets past the empty-tabs check.
     */
    protected boolean cloudChange;
    protected boolean plotChange;
    /**
     * Created lazily in setTabs to hold the delayed scroll-sync timers; cleared and disposed in
     * onDestroyView so no timer fires after the view is gone.
     */
    protected CompositeDisposable mCompositeDisposable;
    private PlotMapFragment plotMapFragment;
    private TaskTuban tb;
    private String bizId;
    private boolean isPreview;
    private List<Media> previewMedias;
    private View widgets;
    protected ImageView taskDetailIvFocus;
    protected ImageView taskDetailIvLocate;
    protected ImageView taskDetailIvCloud;
    protected ImageView taskDetailIvNav;
    protected View taskDetailViewReuseAnalysis;
    protected ViewGroup mapLayout;
    private View tabTitleView;

    protected ScrollLayout scrollLayout;
    private RecyclerView tabRecycler;
    private TabTitleAdapter tabTitleAdapter;

    /**
     * Maps each tab's info to its fragment; lookups in onTabClick depend on TabTaskInfo equality,
     * and a Hashtable rejects null keys and values. Iteration order is not tab order, and the
     * loops over it do not rely on order.
     */
    private Map<TabTaskInfo, TabConfigFragment> tabFrags = new Hashtable<>();
    private Fragment photoFragment;
    /**
     * Child fragment now shown; a tab switch hides it and shows the chosen one.
     */
    private Fragment currentFrag;
    private OnInterceptFrameLayout frameLayout;

    //是不是答调图斑（f_remark 为 "DTXC"）
    private boolean isDTXC;

    /**
     * Read only in setTabs, so it must be set before the tabs arrive; it is not kept in the
     * arguments.
     */
    private boolean isHavePhotoFrag = true;

    private boolean isShowSubmitDialog = true;

    /**
     * Upload byte counts: totalSize comes from setUploadDialogTotalSize and uploadSize adds up the
     * deltas given to updateUploadDialogProgress.
     */
    private long totalSize;
    private long uploadSize;

    public void setHavePhotoFrag(boolean havePhotoFrag) {
        isHavePhotoFrag = havePhotoFrag;
    }

    /**
     * Also written to the arguments so onCreate restores it after re-creation; this needs
     * arguments to exist, which only the two constructors with parameters set.
     */
    public void setShowSubmitDialog(boolean showSubmitDialog) {
        isShowSubmitDialog = showSubmitDialog;
        getArguments().putBoolean("isShowSubmitDialog", showSubmitDialog);
    }

    /**
     * The constructors' values are kept in the arguments too, for the system to re-create the
     * fragment.
     */
    public TaskDetailFragment(TaskTuban tb, String bizId, boolean isPreview, List<Media> previewMedias) {
        this.tb = tb;
        this.bizId = bizId;
        this.isPreview = isPreview;
        this.previewMedias = previewMedias;
        Bundle args = new Bundle();
        args.putSerializable("tb", tb);
        args.putString("bizId", bizId);
        args.putBoolean("isPreview", isPreview);
        args.putSerializable("previewMedias", previewMedias == null ? null : new ArrayList<>(previewMedias));
        setArguments(args);
    }

    /**
     * Leaves isPreview false and previewMedias null, so the fragment opens in edit mode with a
     * TaskPhotoFragment.
     */
    public TaskDetailFragment(TaskTuban tb, String bizId) {
        this.tb = tb;
        this.bizId = bizId;
        Bundle args = new Bundle();
        args.putSerializable("tb", tb);
        args.putString("bizId", bizId);
        setArguments(args);
    }

    /**
     * Used when the system re-creates the fragment; all fields are then filled from the arguments
     * in onCreate.
     */
    public TaskDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs only when tb is still null, so an instance built by a constructor keeps its fields;
        // restoring happens before super.onCreate so the values are in place for what follows.
        if (tb == null && getArguments() != null) {
            tb = (TaskTuban) getArguments().getSerializable("tb");
            bizId = getArguments().getString("bizId");
            isPreview = getArguments().getBoolean("isPreview");
            previewMedias = (List<Media>) getArguments().getSerializable("previewMedias");
            // Defaults to true, matching the field default when setShowSubmitDialog was never
            // called.
            isShowSubmitDialog = getArguments().getBoolean("isShowSubmitDialog", true);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Replaces the fields only, not the arguments, so a re-created fragment gets the constructor
     * values back.
     */
    public void setData(TaskTuban tb, String bizId) {
        this.tb = tb;
        this.bizId = bizId;
    }

    @Override
    protected int getLayout() {
        return R.layout.config_task_detail_layout;
    }

    @Override
    protected void initView() {
        // Registers this object so its @Network and @RegisterRxBus methods get events;
        // onDestroyView undoes both.
        NetworkManager.getDefalut().register(this);
        RxBus.getInstance().register(this);
        mapLayout = rootView.findViewById(R.id.map_layout);
        widgets = rootView.findViewById(R.id.config_task_detail_widgets);
        taskDetailIvFocus = rootView.findViewById(R.id.task_detail_iv_focus);
        taskDetailIvLocate = rootView.findViewById(R.id.task_detail_iv_locate);
        taskDetailIvCloud = rootView.findViewById(R.id.task_detail_iv_cloud);
        taskDetailIvNav = rootView.findViewById(R.id.task_detail_iv_nav);
        taskDetailViewReuseAnalysis = rootView.findViewById(R.id.task_detail_view_reuse_analysis);
        scrollLayout = rootView.findViewById(R.id.scroll_layout);
        tabRecycler = rootView.findViewById(R.id.tab_recycler);
        frameLayout = rootView.findViewById(R.id.frame);
        tabTitleView = rootView.findViewById(R.id.task_tab_title);

        // Posted so it runs after layout, when getY and view heights are measured.
        scrollLayout.post(new Runnable() {
            @Override
            public void run() {
                // Maximum offset is half the real screen height plus 54dp; e.g. a 2000px screen
                // where dip2px(54) gives 162 yields 1000 + 162 = 1162.
                int maxOffset = (int) (DensityUtil.getRealHeight(getContext()) * 0.5) + DensityUtil.dip2px(getContext(),54);
                scrollLayout.setMaxOffset(maxOffset);
                // Exit offset is the sheet's top plus the tab title height, e.g. top 100 and title
                // 120 give 220.
                int exitOffset = (int) scrollLayout.getY() + DensityUtil.getViewHeight(tabTitleView);
                scrollLayout.setExitOffset(exitOffset);
                scrollLayout.setIsSupportExit(true);
                scrollLayout.setAllowHorizontalScroll(true);
                scrollLayout.setToOpen();
                scrollLayout.setMinOffset(0);
                scrollLayout.setOnScrollChangedListener(new ScrollChangeListener());

                if (widgets != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) widgets.getLayoutParams();
                    // Keeps the map widgets 30dp above the open sheet: available height minus
                    // (sheet top + maxOffset) plus 30dp; e.g. 1900 - (100 + 1162) + 90 = 728.
                    int marginBottom = (int) (scrollLayout.getY() + scrollLayout.maxOffset);
                    layoutParams.bottomMargin = DensityUtil.calculateAvailableHeight(getActivity()) - marginBottom + DensityUtil.dip2px(getContext(), 30);
                    widgets.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    protected void bindClick() {
        bindMapLayout(mapLayout);
        rootView.findViewById(R.id.back_config_task_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through the activity, so onBackPressed below decides about saving and
                // prompting.
                getActivity().onBackPressed();
            }
        });

        rootView.findViewById(R.id.iv_task_detail_sync).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tabRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        tabTitleAdapter = new TabTitleAdapter();
        tabRecycler.setAdapter(tabTitleAdapter);

        /*
         *  点击切换fragment
         * */
        tabTitleAdapter.setOnTabClickListener(new TabTitleAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(TabTaskInfo info) {
                // Only the photo tab carries PHOTO_FRAG_ID, and setTabs adds that tab only once
                // photoFragment is set, so photoFragment is non-null here.
                if (!(TextUtils.isEmpty(info.fid)) && info.fid.equals(PHOTO_FRAG_ID)) {
                    if (photoFragment.isVisible()) {
                        return;
                    }

                    if (currentFrag != null) {
                        // commitNow applies the change at once, so the isVisible checks on the
                        // next click see the new state.
                        getChildFragmentManager().beginTransaction().show(photoFragment).hide(currentFrag).commitNow();
                    } else {
                        getChildFragmentManager().beginTransaction().show(photoFragment).commitNow();
                    }

                    // With the submit prompt turned off, the photo screen's submit button gets the
                    // save label instead.
                    if (!isShowSubmitDialog) {
                        if (photoFragment instanceof TaskPhotoFragment)
                            ((TaskPhotoFragment) photoFragment).setSubmitText("保存");
                        else if (photoFragment instanceof OnlinePhotoFragment) {
                            ((OnlinePhotoFragment) photoFragment).setSubmitText("保存");
                        }
                    }

                    currentFrag = photoFragment;
                    return;

                }

                // currentFrag is non-null here because setTabs shows the first config tab when it
                // creates it.
                TabConfigFragment frag = tabFrags.get(info);
                if (frag.isVisible()) {
                    return;
                }
                getChildFragmentManager().beginTransaction().show(frag).hide(currentFrag).commitNow();
                currentFrag = frag;

            }
        });

        try {

            // Table settings for this bizId; only the first row is used, and any error is printed
            // and leaves the flags as they were.
            TableInfoDao tableInfoDao = TaskDataManagerFactory.getTaskDataManager(bizId).getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class);
            List<TableInfo> tableInfos = tableInfoDao.queryAll();
            if (CollectionUtil.isNotEmpty(tableInfos)) {

                TableInfo tableInfo = tableInfos.get(0);
                // The sheet intercepts touches only when the table has f_isapprove 1 and the
                // record's status is 8.
                if (tableInfo.f_isapprove == 1 && tb.getStatus() == 8) {
                    scrollLayout.needIntercepted = true;
                } else {
                    scrollLayout.needIntercepted = false;
                }

                int f_isapprove = tableInfo.f_isapprove;
                // isDTXC is set before getTabs below, so setTabs reads the right value when the
                // tabs come back.
                isDTXC = "DTXC".equals(tableInfo.f_remark);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The tabs come back through setTabs.
        mPresenter.getTabs(bizId);
        mPresenter.getOOSinfo();

        if (isPreview) {
            taskDetailIvCloud.setVisibility(View.GONE);
        } else {
            taskDetailIvCloud.setVisibility(View.GONE);
        }

    }

    /**
     * Hook called from bindClick with the map container; empty here, so subclasses fill the map
     * area.
     */
    public void bindMapLayout(ViewGroup mapLayout) {

    }

    /**
     * 当返回按钮被点击时调用
     */
    @Override
    public boolean onBackPressed() {
        // Preview mode leaves at once with no save and no list refresh.
        if (isPreview)
            return true;

        if (isShowSubmitDialog) {
            // saveTuban runs first; the upload prompt shows only if it saved a change and the
            // status is 3 or 5, and returning false then keeps the screen while the prompt is up.
            if (saveTuban() && (tb.getStatus() == 3 || tb.getStatus() == 5)) {
                showUploadDialog();
                return false;
            }
        } else {
            // With the prompt turned off the record is saved but never offered for upload here.
            saveTuban();
        }


        // Tells listeners to reload the list before leaving.
        RxBus.getInstance().sendDataActoin("refreshList", "back 刷新");
        return true;

    }

    /**
     * Called by RxBus under this name to close the sheet.
     */
    @RegisterRxBus(method = "callScrollToClose")
    public void callScrollToClose(String resultJson) {
        if (scrollLayout != null) {
            scrollLayout.scrollToClose();
        }
    }

    @Network(NetType.AUTO)
    public void onNetChange(NetType netType) {
        // Only a lost connection is reported; other network types are ignored.
        if (netType == NetType.NONE) {
            showErrorMsg("没有网络了!");
        }
    }

    @Override
    public void onDestroyView() {
        RxBus.getInstance().unRegister(this);
        NetworkManager.getDefalut().unRegister(this);
        // clear then dispose cancels any pending 500ms timers from setTabs.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Set by sendCloudData; while null, addCloudAnalyses skips the request and just leaves the
     * screen.
     */
    private CloudQueryBean mCloudQueryBean;

    /**
     * Sends one cloud analysis request for mCloudQueryBean with a single analysis item, showing
     * loading meanwhile. On success it starts the cloud service, refreshes the list and goes back;
     * on failure it shows the message and stays.
     */
    private void addCloudAnalyses() {
        if (mCloudQueryBean == null) {
            RxBus.getInstance().sendDataActoin("refreshList", "back 刷新");
            getActivity().onBackPressed();
            return;
        }

        List<String> selectedItems = new ArrayList<>();
        selectedItems.add("建设用地选址");
        stateLoading();
        ClientFactory.getClient().addNewAnalyzeQuery(mCloudQueryBean, selectedItems, new OnAddCloudAnalyzeCallback() {
            @Override
            public void onSuccess(List<CloudQueryBean> cloudQueryBeanList) {
                stateMain();
                ToastUtil.showMsg(getActivity(), "发送请求成功");
                Intent intent = ARouterManager.getInstance().startToCLoudService();
                getActivity().startService(intent);
                RxBus.getInstance().sendDataActoin("refreshList", "back 刷新");
                getActivity().onBackPressed();
            }

            @Override
            public void onFail(String msg) {
                stateMain();
                ToastUtil.showMsg(getActivity(), "发送请求失败" + msg);
            }

        });

    }

    /**
     * 执行保存操作
     *
     * @return 数据有改动且保存成功时为 true
     */
    @RegisterRxBus(method = "saveTuban")
    private boolean saveTuban() {
        // With no tabs built yet, nothing is saved and false is returned.
        if (tabFrags.size() == 0) {
            return false;
        }
        boolean changed = false;
        // No early exit: every tab's save runs, so all tabs are stored even after one reports a
        // change.
        for (TabConfigFragment frag : tabFrags.values()) {
            if (frag.save()) {
                changed = true;
            }
        }

        try {
            // Photos are checked only when no tab changed, but their change state is reset
            // afterwards either way.
            if (!changed && photoFragment instanceof TaskPhotoFragment) {
                changed = ((TaskPhotoFragment) photoFragment).checkDataChange();
            }

            if (!changed) {
                changed = plotChange;
            }

            if (!changed) {
                changed = cloudChange;
            }

            //重置照片发生改变的标志
            if (photoFragment instanceof TaskPhotoFragment) {
                ((TaskPhotoFragment) photoFragment).resetChangeState();
            }

            // Cleared even if the later save fails, so one flagged change counts for one save
            // only.
            plotChange = false;
            cloudChange = false;

            if (changed) {
                // Status is recomputed from the tab groups; -1 means the current status is kept.
                int status = TaskTbStatuGenerater.generateStatu(bizId, tb, mPresenter.getTabTbGroups(bizId));
                if (status != -1) {
                    tb.setStatus(status);

                }
                //在进行了更改后，改成是我的图班
                tb.setIsMy(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (changed) {
            // The result is the presenter's save result, which onBackPressed uses to decide on the
            // upload prompt.
            return mPresenter.save(bizId, tb);
        }
        return false;
    }

    @RegisterRxBus(method = "showPlot")
    public void showPlot(TaskTuban tb) {
        try {
            // The plot fragment class is named by the CONFIG_PLOT manifest meta-data and built by
            // reflection through its (String, TaskTuban) constructor; any failure is shown as an
            // error message.
            String className = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("CONFIG_PLOT");
            if (!TextUtils.isEmpty(className)) {
                PlotMapFragment fragment = (PlotMapFragment) Class.forName(className).getConstructor(String.class, TaskTuban.class).newInstance(bizId, tb);
                if (fragment instanceof PlotMapFragment) {
                    plotMapFragment = fragment;
                    // Added to the activity's fragment manager on the back stack, hiding this
                    // fragment, so back returns here.
                    getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frame, plotMapFragment).hide(TaskDetailFragment.this).show(plotMapFragment).addToBackStack(null).commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg("去勾绘失败：" + e.getLocalizedMessage());
        }
    }

    private UploadDialog uploadDialog;

    @RegisterRxBus(method = "sendCloudData")
    public void sendCloudData(String result) {
        try {
            // Builds the cloud query from these JSON keys as written; a missing key or bad value
            // raises JSONException, which is rethrown.
            JSONObject jsonObject = new JSONObject(result);
            mCloudQueryBean = new CloudQueryBean.CloudQueryBulder()
                    .setBh(jsonObject.getString("bh"))
                    .setRequestId(jsonObject.getString("requsetId"))
                    .setType(jsonObject.getInt("type"))
                    .setWkt(jsonObject.getString("wkt"))
                    .setCenterLon(jsonObject.getDouble("centerLon"))
                    .setCenterLat(jsonObject.getDouble("centerLat"))
                    .setMj(jsonObject.getDouble("mj"))
                    .builder();

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Moves the map widgets as the sheet slides and passes finished scroll states to the child
     * fragments.
     */
    private class ScrollChangeListener implements ScrollLayout.OnScrollChangedListener {

        @Override
        public void onScrollProgressChanged(float currentProgress) {
            // Only progress at or below 0 moves the widgets.
            if (currentProgress > 0) {
                return;

            }
            if (widgets == null) {
                return;
            }

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) widgets.getLayoutParams();

            int marginBottom = (int) (scrollLayout.getY() + scrollLayout.maxOffset);
            int max = DensityUtil.calculateAvailableHeight(getActivity()) - marginBottom;

            // Smallest margin: screen height minus exit offset minus the sheet's top.
            int min = scrollLayout.getScreenHeight() - scrollLayout.exitOffset - (int) scrollLayout.getY();


            // Margin is 30dp + max + (max - min) * progress; e.g. max 638, min 300, progress -0.5
            // give 90 + 638 - 169 = 559.
            layoutParams.bottomMargin = DensityUtil.dip2px(getContext(), 30) + max + (int) ((max - min) * currentProgress);

            widgets.setLayoutParams(layoutParams);
        }

        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
            // Each tab and the photo fragment get the final status and maxOffset so they can fit
            // their content.
            if (tabFrags.size() > 0) {
                for (TabConfigFragment frag : tabFrags.values()) {
                    frag.onScrollChange(currentStatus, scrollLayout.maxOffset);
                }
            }

            if (photoFragment != null) {
                if (photoFragment instanceof TaskPhotoFragment) {
                    ((TaskPhotoFragment) photoFragment).onScrollChange(currentStatus, scrollLayout.maxOffset);
                } else if (photoFragment instanceof OnlinePhotoFragment) {
                    ((OnlinePhotoFragment) photoFragment).onScrollChange(currentStatus, scrollLayout.maxOffset);
                }
            }

        }

        @Override
        public void onChildScroll(int top) {
        }
    }


    @Override
    protected TaskDetailContract.TaskDetailPresenterContract getPresenter() {
        return new TabDetailFragPresenter();
    }

    /**
     * Asks whether to submit now: confirm uploads this record through the presenter, whose
     * progress arrives in the upload dialog methods; cancel closes the dialog and goes back.
     */
    private void showUploadDialog() {
        LogoffDialog2 logoffDialog2 = new LogoffDialog2(getContext(), "该图斑已调查完毕，是否马上提交？", null, 2);
        logoffDialog2.setOperateStr("稍后提交", "马上提交");
        logoffDialog2.setOnDialogListener(new LogoffDialog2.OnDialogListener() {
            @Override
            public void setConfirm(LogoffDialog2 dialog) {
                dialog.dismiss();

                List<TaskTuban> tbs = new ArrayList<>();
                tbs.add(tb);
                mPresenter.uploadDatas(bizId, tbs);

            }

            @Override
            public void setcancel(LogoffDialog2 dialog) {
                dialog.dismiss();
                getActivity().onBackPressed();
            }
        });
        logoffDialog2.show();
        logoffDialog2.setWidth(0.9);

    }

    @Override
    public void setUploadDialogTotalSize(long totalSize) {
        this.totalSize = totalSize;
        this.uploadSize = 0;

        if (uploadDialog == null) {
            uploadDialog = new UploadDialog(getActivity());
            uploadDialog.setCancelable(false);
            uploadDialog.isShowSize(true);
            uploadDialog.setCanceledOnTouchOutside(false);
        }
        uploadDialog.show();
        uploadDialog.updateProgress((int) uploadSize, (int) totalSize);
    }

    @Override
    public void updateUploadDialogProgress(long dexUploadeSize) {
        // Deltas add up, e.g. total 1000 with deltas 300 and 200 shows 500 of 1000.
        uploadSize = uploadSize + dexUploadeSize;
        if (uploadDialog != null)
            uploadDialog.updateProgress((int) uploadSize, (int) totalSize);
    }

    @Override
    public void closeUploadDialog() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }

    @Override
    public void afterUpload() {
        // Marks the record with status 4 once the upload has finished, then leaves.
        tb.setStatus(4);
        getActivity().onBackPressed();
    }

    @Override
    public TaskDetailContract.TaskDetailViewContract getAction() {
        return this;
    }

    @Override
    public void setTabs(List<TabTaskInfo> infos) {
        // Tabs the system made again with this fragment after a re-creation are removed first, so
        // only the tabs made here show.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child != photoFragment && !tabFrags.containsValue(child)) {
                transaction.remove(child);
            }
        }
        transaction.commitNow();
        // Each tab gets a hidden child fragment, and the first one is shown and marked selected.
        if (CollectionUtil.isNotEmpty(infos)) {
            for (int i = 0; i < infos.size(); i++) {
                TabTaskInfo info = infos.get(i);
                //非答调图斑且是我创建的图斑时，有控制类型的分组 f_code 置为 1
                if (!isDTXC && tb.isMyCreate()) {
                    for (TbTaskGroup tg : info.groupInfos) {
                        if (tg.f_controltype > 0) {
                            tg.f_code = 1;
                        }
                    }
                }
                TabConfigFragment frag = new TabConfigFragment(scrollLayout, tb, info, bizId, isPreview);
                // Added hidden with commitNow so the next transaction in this loop can show it at
                // once.
                getChildFragmentManager().beginTransaction().add(R.id.frame, frag).hide(frag).commitNow();
                tabFrags.put(info, frag);
                if (i == 0) {
                    getChildFragmentManager().beginTransaction().show(frag).commitNow();
                    info.isSelect = true;
                    currentFrag = frag;
                }

                //延迟将当前滚动状态同步给 frag
                if (mCompositeDisposable == null) {
                    mCompositeDisposable = new CompositeDisposable();
                }

                // Each tab gets its own 500ms timer on the main thread, which passes the sheet's
                // status at that moment.
                mCompositeDisposable.add(Observable.timer(500, TimeUnit.MILLISECONDS).compose(RxUtil.transToMain()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        frag.onScrollChange(scrollLayout.getCurrentStatus(), scrollLayout.maxOffset);
                    }
                }));
            }
        }

        // The photo tab is added when isHavePhotoFrag is set and infos is non-null, even if it is
        // empty.
        if (isHavePhotoFrag && (infos != null)) {
            if (photoFragment == null) {
                // Preview shows the given media through OnlinePhotoFragment; editing uses
                // TaskPhotoFragment, whose upload callback saves first and then acts on the new
                // status.
                if (isPreview) {
                    photoFragment = new OnlinePhotoFragment(previewMedias);
                } else {
                    photoFragment = new TaskPhotoFragment(bizId, tb, new TaskPhotoUploadListener() {
                        @Override
                        public void onTaskPhotoUpload() {
                            saveTuban();
                            //去判断tb是否可以上传
                            if (tb.getStatus() == 3 || tb.getStatus() == 5) {
                                if (isShowSubmitDialog) {
                                    showUploadDialog();
                                } else {
                                    addCloudAnalyses();

                                }
                            } else if (tb.getStatus() == 2 || tb.getStatus() == 6) {
                                com.garralin.configtasklib.util.ToastUtil.showMsg(getActivity(), "请拍照和将*必填信息填写完整后再提交!");
                            } else if (tb.getStatus() == 4) {
                                com.garralin.configtasklib.util.ToastUtil.showMsg(getActivity(), "该图斑已经提交!");
                            }
                        }
                    });
                }

            }
            getChildFragmentManager().beginTransaction().add(R.id.frame, photoFragment).hide(photoFragment).commitNow();
            TabTaskInfo photoFragTabInfo = new TabTaskInfo();
            photoFragTabInfo.tabName = "照片";
            photoFragTabInfo.fid = PHOTO_FRAG_ID;
            // The photo tab is appended to the caller's list, so it is always the last title in
            // the strip.
            infos.add(photoFragTabInfo);

            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }
            mCompositeDisposable.add(Observable.timer(500, TimeUnit.MILLISECONDS).compose(RxUtil.transToMain()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    if (photoFragment != null) {
                        if (photoFragment instanceof TaskPhotoFragment) {
                            ((TaskPhotoFragment) photoFragment).onScrollChange(scrollLayout.getCurrentStatus(), scrollLayout.maxOffset);
                        } else if (photoFragment instanceof OnlinePhotoFragment) {
                            ((OnlinePhotoFragment) photoFragment).onScrollChange(scrollLayout.getCurrentStatus(), scrollLayout.maxOffset);
                        }
                    }
                }
            }));
        }

        tabTitleAdapter.setDatas(infos);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (tabTitleAdapter != null) {
            tabTitleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called by TaskPhotoFragment when its submit is pressed.
     */
    public interface TaskPhotoUploadListener {
        void onTaskPhotoUpload();
    }

    public String getCurrentTbId() {
        // Gives null when no record is set.
        return tb == null ? null : tb.getFid();
    }

    public String getBizId() {
        return bizId;
    }
}
