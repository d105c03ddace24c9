/*
 * Shows and manages the list of tubans for one task, identified by bizId, in a RecyclerView
 * wrapped for paging. Every list load calls mPresenter.getTubansByFilter with the same shared
 * state: regionFilterStr from the region pickers, filterStr from the filter panel or the time and
 * status helpers, searchFilterStr from the search box, the isMy tab flag, the timeDesc sort flag,
 * and an offset that is 0 for a fresh load or the current row count for the next page. The
 * presenter answers through the view contract: showTbs replaces the rows, loadMoreTbs appends
 * them, and refreshNum recounts the tab totals. A manage mode puts the adapter into selection so
 * chosen tubans can be deleted, received or passed to callUav, and the back handler leaves that
 * mode. Detail, map and upload screens are built by reflection from class names in the app's
 * manifest meta-data, with the library's own fragments as the fallback, while initView registers
 * with RxBus and NetworkManager and onDestroy unregisters.
 */
package com.garralin.configtasklib.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garralin.cloudlib.db.BaseDaoFactory;
import com.garralin.cloudlib.db.manager.LocalAnalyzeDao;
import com.garralin.cloudlib.db.table.LocalAnalyze;
import com.garralin.cloudlib.manager.CloudManager;
import com.garralin.cloudlib.manager.CloudUtil;
import com.garralin.cloudlib.ui.detail.CloudAnalyzeDetailHeadFragment;
import com.garralin.cloudlib.util.ConnectUtil;
import com.garralin.cloudlib.util.ToastUtil;
import com.garralin.configtasklib.R;
import com.garralin.configtasklib.UINavManager;
import com.garralin.configtasklib.config.adapter.ConfigFilterAdapter;
import com.garralin.configtasklib.config.adapter.ItemDecorationPowerful;
import com.garralin.configtasklib.config.adapter.PopConfigFilterValueAdapter;
import com.garralin.configtasklib.config.adapter.TaskApproveTubanAdapter;
import com.garralin.configtasklib.config.adapter.base.LoadMoreWrapper2;
import com.garralin.configtasklib.config.bean.ConfigFilterGroup;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.config.bean.SelectEnumDomain;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.field.BaseField;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.contract.TaskTubanListContract;
import com.garralin.configtasklib.databus.RegisterRxBus;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.networkobsever.NetType;
import com.garralin.configtasklib.networkobsever.Network;
import com.garralin.configtasklib.networkobsever.NetworkManager;
import com.garralin.configtasklib.presenter.TaskTubanListPresenter;
import com.garralin.configtasklib.ui.base.BaseFragment;
import com.garralin.configtasklib.ui.base.IOnBackPressd;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.DensityUtil;
import com.garralin.configtasklib.util.StringUtil;
import com.garralin.configtasklib.widget.FirstRegionListPop;
import com.garralin.configtasklib.widget.GwEditText;
import com.garralin.configtasklib.widget.SecondRegionListPop;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Acts both as the MVP view handed to the presenter, through getAction, and as an IOnBackPressd
 * back handler, so the hosting activity can give it the first chance to close manage mode.
 */
public class TaskApproveTubanListFragment extends
        BaseFragment<TaskTubanListContract.TaskTubanListPresenterContract, TaskTubanListContract.TaskTubanListViewContract>
        implements TaskTubanListContract.TaskTubanListViewContract, IOnBackPressd {

    protected LinearLayout bottomLayout;
    /**
     * Key of the task whose tubans are listed. It is passed to nearly every presenter call and is
     * saved in and restored from the instance state bundle, so it survives recreation through the
     * no-argument constructor.
     */
    protected String bizId;
    protected GwEditText configTaskListEtKey;
    protected TextView configTaskListTvSearch;
    protected View addView;
    protected View backView;
    /**
     * Holds the last detail screen opened from a row or from the add button; it is reassigned on
     * each open.
     */
    protected TaskDetailFragment detailFragment;
    protected ImageView ivChosenArea;
    protected ImageView ivFilterArea;
    protected LinearLayout ivManage;
    protected LinearLayout manageDel;
    protected LinearLayout manageReceive;
    protected LinearLayout manageUav;
    protected SwipeRefreshLayout refreshLayout;
    protected View rightView;
    protected View uploadView;
    protected View viewTopTab;
    protected LinearLayout viewChosenArea;
    protected LinearLayout viewFilterAreaSys;
    protected LinearLayout viewMangageTips;
    protected LinearLayout viewSearch;
    protected LinearLayout viewWorkArea;
    protected TextView tvChosenArea;
    protected RecyclerView tbRecycler;
    protected TextView tvFilterArea;
    protected LinearLayout tvStartSearch;
    protected TextView tvCancelSearch;
    protected TextView tvSelNum;
    /**
     * Popup for one filter group's values, rebuilt each time showConfigFilterPopuoWindow runs.
     */
    private PopupWindow filterPopupWindow;
    private FrameLayout filterFrame;
    private LinearLayout taskFilter;
    private TextView tvFilter;
    private ImageView taskFilterIv;
    private TextView tvFilterNum;

    private ConfigFilterAdapter filterAdapter;
    private RecyclerView filterRecycler;
    private RecyclerView filterRv;
    private TextView reset;
    private TextView ok;

    private PopConfigFilterValueAdapter filterValueAdapter;
    /**
     * SQL-like condition from the filter panel, built by mPresenter.getFilterSql from the filter
     * adapter's groups. getTubanByTime and getUploadedTuban overwrite it, and the tab and ok
     * handlers rebuild it from the adapter, which drops any time or status condition set earlier.
     */
    private String filterStr;
    /**
     * Region condition from mPresenter.getRegionFilterSQL. It also scopes the tab counts in
     * refreshNum, which use no other filter.
     */
    private String regionFilterStr;
    /**
     * Search condition from the search box; null means no search, and it stays in effect after the
     * search bar is hidden until the clear button resets it.
     */
    private String searchFilterStr;

    /**
     * Top-level regions for the first region picker, replaced as a whole by
     * refreshFirstRegionList.
     */
    private List<RegionEntity> firstRegionList = new ArrayList<>();
    /**
     * Region tree for the second picker; its entries carry their own chosen flags, which the
     * confirm handler reads.
     */
    private List<RegionEntity> secondRegionList = new ArrayList<>();
    /**
     * Work areas kept for mPresenter.initSecondRegionList and exposed to the presenter through
     * getWorkAreaList.
     */
    private List<RegionEntity> workAreaList = new ArrayList<>();
    private TaskTubanMapFragment mapFragment;
    private TaskUploadFragment uploadFragment;
    /**
     * Region picked in the first picker; null shows the label as "无" and skips updateRegion in
     * refreshNum.
     */
    private RegionEntity chosenRegion;

    /**
     * Tab flag passed to every load: false for the All tab, which initData selects first, and true
     * for the My tab.
     */
    private boolean isMy;
    protected TextView title;
    protected ImageView rightIv;
    protected TextView rightTv;

    private ProgressDialog mProgressDialog;
    /**
     * Holds the rows and selection state; the RecyclerView itself holds loadMoreWrapper2, so
     * redraws go through the wrapper's notifyDataSetChanged.
     */
    private TaskApproveTubanAdapter tbListAdapter;
    private LoadMoreWrapper2 loadMoreWrapper2;

    private RelativeLayout tbAll;
    private TextView tvTbAll;
    private RelativeLayout tbMy;
    private TextView tvTbMy;
    private LinearLayout sortTime;
    private TextView sortTimeTv;
    private ImageView sortTimeIv;
    /**
     * Newest first; the time sort control flips it.
     */
    private boolean timeDesc = true;
    /**
     * Created lazily on the first cloudAnalyseBtnClick and then reused.
     */
    private LocalAnalyzeDao mAnalyzeDao;
    /**
     * Hint text from the task template, read once in bindClick; empty falls back to a default
     * hint.
     */
    private String strSearchHint;

    /**
     * Used when the caller knows the task; the no-argument constructor below is the one used when
     * the fragment is rebuilt, and bizId then comes from the saved bundle.
     */
    public TaskApproveTubanListFragment(String bizId) {
        this.bizId = bizId;
    }

    public TaskApproveTubanListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores bizId only when the constructor did not set it, before the base class's
        // onCreate runs.
        if (bizId == null && savedInstanceState != null) {
            bizId = savedInstanceState.getString("bizId");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("bizId", bizId);
    }

    public String getBizId() {
        return bizId;
    }

    @Override
    protected void initView() {
        // Registration lets the RxBus-annotated methods and onNetChange receive events; onDestroy
        // undoes both.
        RxBus.getInstance().register(this);
        NetworkManager.getDefalut().register(this);
        refreshLayout = rootView.findViewById(R.id.refresh);
        tbRecycler = rootView.findViewById(R.id.tb_recycler);
        addView = rootView.findViewById(R.id.task_map_add);
        uploadView = rootView.findViewById(R.id.task_map_upload);
        rightView = rootView.findViewById(R.id.title_right);
        title = rootView.findViewById(R.id.title_tv);
        backView = rootView.findViewById(R.id.title_back);
        rightTv = rootView.findViewById(R.id.title_right_tv);
        rightIv = rootView.findViewById(R.id.title_right_iv);
        rightTv.setVisibility(View.VISIBLE);
        rightIv.setVisibility(View.VISIBLE);
        rightTv.setText("地图");
        rightIv.setImageResource(R.drawable.icon_task_map);
        // Needs mPresenter to exist already, since the title comes from the task name the
        // presenter looks up by bizId.
        title.setText(mPresenter.getTaskName(bizId));

        viewWorkArea = rootView.findViewById(R.id.view_work_area);
        viewChosenArea = rootView.findViewById(R.id.view_chosen_area);
        tvChosenArea = rootView.findViewById(R.id.tv_chosen_area);
        ivChosenArea = rootView.findViewById(R.id.iv_chosen_area);
        viewFilterAreaSys = rootView.findViewById(R.id.view_filter_area_sys);
        tvFilterArea = rootView.findViewById(R.id.tv_filter_area);
        ivFilterArea = rootView.findViewById(R.id.iv_filter_area);
        tvStartSearch = rootView.findViewById(R.id.tv_start_search);
        ivManage = rootView.findViewById(R.id.iv_manage);
        viewSearch = rootView.findViewById(R.id.view_search);
        configTaskListEtKey = rootView.findViewById(R.id.config_task_list_et_key);
        configTaskListTvSearch = rootView.findViewById(R.id.config_task_list_tv_search);
        tvCancelSearch = rootView.findViewById(R.id.tv_cancel_search);
        viewMangageTips = rootView.findViewById(R.id.view_mangage_tips);
        tvSelNum = rootView.findViewById(R.id.tv_sel_num);
        bottomLayout = rootView.findViewById(R.id.bottom_layout);
        // The field assigned here is declared just below initView rather than with the other
        // views.
        configManageLayout = rootView.findViewById(R.id.config_manage_layout);
        manageDel = rootView.findViewById(R.id.manage_del);
        manageReceive = rootView.findViewById(R.id.manage_receive);
        manageUav = rootView.findViewById(R.id.manage_uav);
        viewTopTab = rootView.findViewById(R.id.view_top_tab);
        sortTime = rootView.findViewById(R.id.sort_time);
        sortTimeTv = rootView.findViewById(R.id.sort_time_tv);
        sortTimeIv = rootView.findViewById(R.id.sort_time_iv);
        tbAll = rootView.findViewById(R.id.tb_all);
        tvTbAll = rootView.findViewById(R.id.tv_tb_all);
        tbMy = rootView.findViewById(R.id.tb_my);
        tvTbMy = rootView.findViewById(R.id.tv_tb_my);
        taskFilter = rootView.findViewById(R.id.task_filter);
        tvFilter = rootView.findViewById(R.id.tv_filter);
        taskFilterIv = rootView.findViewById(R.id.task_filter_iv);
        tvFilterNum = rootView.findViewById(R.id.tv_filter_num);
        filterFrame = rootView.findViewById(R.id.filter_frame);
        filterRecycler = rootView.findViewById(R.id.filter_config_recyclerview);
        reset = rootView.findViewById(R.id.reset);
        ok = rootView.findViewById(R.id.ok);
    }

    private LinearLayout configManageLayout;
    @Override
    protected void bindClick() {
        refreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.GRAY, Color.YELLOW);
        // A pull reloads page 0 through refreshList; showTbs or the error path in refreshList
        // stops the spinner.
        refreshLayout.setOnRefreshListener(() -> refreshList("refresh"));

        tbRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        // If building the adapter throws, loadMoreWrapper2 stays null and the return skips every
        // listener below, including initData. If only the hint lookup throws, the wrapper already
        // exists and binding continues.
        try {
            tbListAdapter = new TaskApproveTubanAdapter(mPresenter.getListTbGroups(bizId));
            loadMoreWrapper2 = new LoadMoreWrapper2(tbListAdapter);
            strSearchHint = mPresenter.getSearchHind(bizId);//获取搜索框的提示文字
        } catch (Exception e) {
            showErrorMsg("获取数据失败：" + e.getLocalizedMessage());
            if (loadMoreWrapper2 == null) {
                return;
            }
        }
        // Footer shown while a next page loads, full width and 40dp tall.
        ProgressBar progressBar = new ProgressBar(getActivity());
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 40)));
        loadMoreWrapper2.setLoadMoreView(progressBar);
        // Paging starts switched off and is switched on only when showTbs or loadMoreTbs report
        // hasMore.
        loadMoreWrapper2.setLoadMore(false);
        tbRecycler.setAdapter(loadMoreWrapper2);

        loadMoreWrapper2.setOnLoadMoreListener(new LoadMoreWrapper2.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The row count already shown is the offset of the next page: with 20 rows on
                    // screen the presenter is asked for rows from offset 20, and its answer
                    // arrives in loadMoreTbs.
                    int currentDatasCount = tbListAdapter.getData().size();
                    mPresenter.getTubansByFilter(
                            bizId,
                            regionFilterStr,
                            filterStr,
                            searchFilterStr,
                            isMy,
                            timeDesc,
                            currentDatasCount);
                } catch (Exception e) {
                    showErrorMsg("加载更多数据失败：" + e.getLocalizedMessage());
                }
            }
        });

        tbListAdapter.setOnItemClickListener(new TaskApproveTubanAdapter.OnItemClickListener() {
            @Override
            public void onShare(TaskTuban tb) {
                shareTb(tb);
            }

            @Override
            public void onApprove(TaskTuban tb) {
                cloudAnalyseBtnClick(tb);
            }

            @Override
            public void onSelectedNum(int num) {
                // Keeps the manage-mode counter in step with the adapter's selection.
                tvSelNum.setText("已选择" + num + "项");
            }

            @Override
            public void onItemClick(TaskTuban tb) {
                //跳转详情
                try {
                    //动态加载详情页
                    ApplicationInfo applicationInfo = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
                    // Reads a replacement detail class name from the manifest meta-data. The class
                    // must extend TaskDetailFragment and have a (TaskTuban, String) constructor; a
                    // missing key, missing class or missing constructor throws, and the catch
                    // falls back to the default fragment.
                    String configDetail = applicationInfo.metaData.getString("CONFIG_DETAIL");
                    if (!TextUtils.isEmpty(configDetail)) {
                        TaskDetailFragment fragment = (TaskDetailFragment) Class.forName(configDetail).getConstructor(TaskTuban.class, String.class).newInstance(tb, bizId);
                        // Only the reflected fragment gets setShowSubmitDialog(false) and is
                        // registered with UINavManager; the default path below does neither.
                        fragment.setShowSubmitDialog(false);
                        if (fragment instanceof TaskDetailFragment) {
                            detailFragment = fragment;
                            UINavManager.getInstance().setCurrentFrag(detailFragment);
                            // The detail is added over the list rather than replacing it, and the
                            // back stack entry lets back remove it again.
                            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frame, detailFragment).addToBackStack(null).commit();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //默认模板
                detailFragment = new TaskDetailFragment(tb, bizId);
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frame, detailFragment).addToBackStack(null).commit();
            }
        });

        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A null result opens nothing; an exception from the presenter shows an error
                    // and opens nothing either.
                    TaskTuban tbNew = mPresenter.createNewTuban(bizId);
                    if (tbNew != null) {
                        try {
                            //动态加载详情页
                            ApplicationInfo applicationInfo = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
                            String configDetail = applicationInfo.metaData.getString("CONFIG_DETAIL");
                            if (!TextUtils.isEmpty(configDetail)) {
                                TaskDetailFragment fragment = (TaskDetailFragment) Class.forName(configDetail).getConstructor(TaskTuban.class, String.class).newInstance(tbNew, bizId);
                                fragment.setShowSubmitDialog(false);
                                if (fragment instanceof TaskDetailFragment) {
                                    detailFragment = fragment;
                                    UINavManager.getInstance().setCurrentFrag(detailFragment);
                                    getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frame, detailFragment).addToBackStack(null).commit();
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //默认模板
                        detailFragment = new TaskDetailFragment(tbNew, bizId);
                        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frame, detailFragment).addToBackStack(null).commit();
                    }
                } catch (Exception e1) {
                    showErrorMsg("新增图斑失败：" + e1.getMessage());
                }
            }
        });

        uploadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //动态加载
                    ApplicationInfo applicationInfo = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
                    // Same reflection scheme as the detail screen, reading CONFIG_UPLOAD and
                    // needing a (String) constructor. A failure shows an error message and then
                    // still falls through to the default upload fragment.
                    String configUpload = applicationInfo.metaData.getString("CONFIG_UPLOAD");
                    if (!TextUtils.isEmpty(configUpload)) {
                        TaskUploadFragment fragment = (TaskUploadFragment) Class.forName(configUpload).getConstructor(String.class).newInstance(bizId);
                        if (fragment instanceof TaskUploadFragment) {
                            uploadFragment = fragment;
                            UINavManager.getInstance().setCurrentFrag(uploadFragment);
                            // Unlike the detail and map screens, the upload screen replaces the
                            // list in the frame.
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, uploadFragment).addToBackStack(null).commit();
                            return;
                        }
                    }
                } catch (Exception e) {
                    showErrorMsg("去上传失败：" + e.getLocalizedMessage());
                }
                //默认模板
                uploadFragment = new TaskUploadFragment(bizId);
                UINavManager.getInstance().setCurrentFrag(uploadFragment);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, uploadFragment).addToBackStack(null).commit();
            }
        });

        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map fragment is built only once; later clicks add the same cached instance
                // again.
                if (mapFragment == null) {
                    //加载地图
                    try {
                        //动态加载
                        ApplicationInfo applicationInfo = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
                        String configMap = applicationInfo.metaData.getString("CONFIG_MAP");
                        if (!TextUtils.isEmpty(configMap)) {
                            TaskTubanMapFragment fragment = (TaskTubanMapFragment) Class.forName(configMap).getConstructor(String.class).newInstance(bizId);
                            if (fragment instanceof TaskTubanMapFragment) {
                                mapFragment = fragment;
                                UINavManager.getInstance().setCurrentFrag(mapFragment);
                                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frame, mapFragment).addToBackStack(null).commit();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //默认模板
                    mapFragment = new TaskTubanMapFragment(bizId);
                }
                UINavManager.getInstance().setCurrentFrag(mapFragment);
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frame, mapFragment).addToBackStack(null).commit();
            }
        });

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the activity's back handling.
                getActivity().onBackPressed();
            }
        });

        tvStartSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search bar takes the place of the work-area row.
                viewSearch.setVisibility(View.VISIBLE);
                viewWorkArea.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(strSearchHint)){
                    configTaskListEtKey.setHint(strSearchHint);//修改模版设置的搜索文字提示
                }else {
                    configTaskListEtKey.setHint("请输入");
                }
            }
        });

        tvCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides only the bar; searchFilterStr and the current list are left unchanged.
                viewSearch.setVisibility(View.GONE);
                viewWorkArea.setVisibility(View.VISIBLE);
            }
        });

        ivManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manage mode swaps the work area and bottom bar for the tips row and the manage
                // buttons. Receive is offered only when the task note's mode is 2 and the All tab
                // is selected.
                viewMangageTips.setVisibility(View.VISIBLE);
                configManageLayout.setVisibility(View.VISIBLE);
                viewWorkArea.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                LowerTaskNote lowerTaskNote = mPresenter.getTaskNoteByBizId(bizId);
                if (lowerTaskNote != null &&
                        lowerTaskNote.mode == 2 && //如果按模式下发，并且为全部的选项卡
                        tbAll.isSelected()) {
                    manageReceive.setVisibility(View.VISIBLE);
                } else {
                    manageReceive.setVisibility(View.GONE);
                }

                // Every row's selection flag is cleared before select mode starts, so each manage
                // session starts from zero, matching the counter text set below.
                if (tbListAdapter != null) {
                    if (CollectionUtil.isNotEmpty(tbListAdapter.getData())) {
                        for (TaskTuban tb : tbListAdapter.getData()) {
                            tb.isSelected = false;
                        }
                    }
                    tbListAdapter.setSelectType(true);
                    loadMoreWrapper2.notifyDataSetChanged();
                }
                tvSelNum.setText("已选择0项");
            }
        });

        tvSelNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tbListAdapter != null) {
                    tbListAdapter.getSelectedTbs();
                }
            }
        });

        configTaskListTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = "";
                // An empty box clears searchFilterStr but does not reload, so the list keeps its
                // last search until another load happens.
                if (TextUtils.isEmpty(configTaskListEtKey.getText())) {
                    showErrorMsg("请输入要搜索的内容!");
                    searchFilterStr = null;
                    return;
                } else {
                    key = configTaskListEtKey.getText() != null ? configTaskListEtKey.getText().toString() : "";
                }

                try {
                    // The presenter turns the typed key into a condition; the reload starts again
                    // at offset 0.
                    searchFilterStr = mPresenter.getSearchFilterSQL(bizId, key);
                    mPresenter.getTubansByFilter(
                            bizId,
                            regionFilterStr,
                            filterStr,
                            searchFilterStr,
                            isMy,
                            timeDesc,
                            0);
                } catch (Exception e) {
                    showErrorMsg("搜索失败：" + e.getLocalizedMessage());
                }
            }
        });

        configTaskListEtKey.setOnClearListener(new GwEditText.OnClearListener() {
            @Override
            public void OnClear() {
                try {
                    // Clearing the box drops the search condition and reloads page 0 with the
                    // other filters kept.
                    searchFilterStr = null;
                    mPresenter.getTubansByFilter(
                            bizId,
                            regionFilterStr,
                            filterStr,
                            searchFilterStr,
                            isMy,
                            timeDesc,
                            0);
                } catch (Exception e) {
                    showErrorMsg("清除搜索失败：" + e.getLocalizedMessage());
                }
            }
        });

        manageDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全选或者多选后删除
                if (tbListAdapter != null) {
                    // Deletes all selected tubans after a confirm dialog; an empty selection only
                    // shows a message.
                    List<TaskTuban> selectTbs = tbListAdapter.getSelectedTbs();
                    if (CollectionUtil.isEmpty(selectTbs)) {
                        showErrorMsg("请选择需要删除的选项!");
                    } else {
                        new AlertDialog.Builder(getActivity())
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //删除多个图斑
                                        try {
                                            // After the presenter deletes them, the same objects
                                            // are removed from the shown list, the counts refresh,
                                            // "synTaskList" is broadcast on RxBus, and the title
                                            // back button is clicked. A failure in any step is
                                            // only printed.
                                            mPresenter.deleteTbs(bizId, selectTbs);
                                            if (tbListAdapter != null) {
                                                tbListAdapter.getData().removeAll(selectTbs);
                                                loadMoreWrapper2.notifyDataSetChanged();
                                            }
                                            refreshNum("");
                                            RxBus.getInstance().sendDataActoin("synTaskList", "del tb");
                                            backView.callOnClick();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                                .setTitle("提示")
                                .setMessage("确定删除?")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    }
                }
            }
        });

        manageReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tbListAdapter != null) {
                    List<TaskTuban> selectTbs = tbListAdapter.getSelectedTbs();
                    if (CollectionUtil.isEmpty(selectTbs)) {
                        showErrorMsg("请先选择图斑!");
                        return;
                    }
                    //检查已有权利的图斑
                    List<TaskTuban> showTbList = new ArrayList<>();
                    for (TaskTuban tb : selectTbs) {
                        int hasRecord = 0;
                        int isMyTb = 0;//是否是我的图斑
                        int foundNum = 0;
                        if (CollectionUtil.isNotEmpty(tb.tbFields)) {
                            for (TaskFields field : tb.tbFields) {
                                if (BaseField.fismy.equals(field.f_fieldname)) {
                                    //我的图斑
                                    isMyTb = (int) field.value;
                                    foundNum++;
                                    if (isMyTb == 1 || foundNum >= 2) {
                                        break;
                                    }
                                } else if (BaseField.fismycreate.equals(field.f_fieldname)) {
                                    hasRecord = (int) field.value;
                                    foundNum++;
                                    if (hasRecord == 1 || foundNum >= 2) {
                                        break;
                                    }
                                }
                            }
                        }
                        if (isMyTb == 0 && hasRecord == 0) {
                            //要显示的图班
                            showTbList.add(tb);
                        }
                    }
                    // Only showTbList, the tubans not yet mine, goes on to checkReceive.
                    if (CollectionUtil.isEmpty(showTbList)){
                        showErrorMsg("勾选的图斑已经是您的图斑");
                        return;
                    }

                    // The presenter checks the kept tubans by id; its answer comes back through
                    // the view contract.
                    checkReceive(showTbList);
                }
            }
        });

        manageUav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tbListAdapter != null) {
                    List<TaskTuban> selectTbs = tbListAdapter.getSelectedTbs();
                    if (CollectionUtil.isEmpty(selectTbs)) {
                        showErrorMsg("请先选择图斑!");
                        return;
                    }
                    // Hands the non-empty selection to callUav, which does nothing in this class.
                    callUav(selectTbs);
                }
            }
        });

        //选择区域
        viewChosenArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a region stores it and reloads through refreshChosenRegion; closing the
                // picker fetches work areas online when the presenter's configWorkArea allows it.
                FirstRegionListPop popListRegion = new FirstRegionListPop(getActivity(), firstRegionList);
                popListRegion.setOnClickListener(new FirstRegionListPop.OnClickListener() {
                    @Override
                    public void onItemSelect(RegionEntity regionEntity) {
                        chosenRegion = regionEntity;
                        refreshChosenRegion(chosenRegion);
                    }

                    @Override
                    public void onRegClick() {
                        //请求区域数据
                        requestArea();
                    }
                });
                popListRegion.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (mPresenter.configWorkArea(bizId)) {
                            //在线获取
                            mPresenter.getOnlineWorkArea(bizId);
                        }
                    }
                });
                popListRegion.showAtLocation(v, Gravity.TOP | Gravity.START, 0, 0);
            }
        });

        //筛选区域
        viewFilterAreaSys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second picker for narrowing the list inside the chosen region; the confirm
                // handler receives the edited tree.
                SecondRegionListPop popListRegion = new SecondRegionListPop(getActivity(), secondRegionList);
                popListRegion.setOnClickListener(new SecondRegionListPop.OnClickListener() {

                    @Override
                    public void onRegClick() {
                        //请求区域
                        requestArea();
                    }

                    @Override
                    public void onConfirmClick(List<RegionEntity> list) {
                        // The edited list replaces the stored one. An empty list stops here, with
                        // no relabel and no reload.
                        secondRegionList = list;
                        List<RegionEntity> regionEntities = null;
                        if (CollectionUtil.isNotEmpty(secondRegionList)) {
                            // When every top-level entry is chosen the label reads "全部" and
                            // regionEntities stays null, the same argument refreshChosenRegion
                            // passes for the whole region.
                            boolean isAll = true;
                            for (RegionEntity re : secondRegionList) {
                                if (!re.isChosen()) {
                                    isAll = false;
                                    break;
                                }
                            }
                            if (isAll) {
                                tvFilterArea.setText("全部");
                            } else {
                                regionEntities = new ArrayList<>();
                                boolean isChosenParent = false;
                                boolean isChosenChild = false;
                                String regionName = "";
                                String childRegionName = "";
                                int cutRegionNum = 0;
                                int childCutRegionNum = 0;
                                // A chosen parent adds all its children to regionEntities. An
                                // unchosen parent adds only its chosen children and counts toward
                                // cutRegionNum only if at least one child is chosen.
                                // childCutRegionNum counts single chosen children.
                                for (RegionEntity re : secondRegionList) {
                                    if (re.isChosen()) {
                                        if (TextUtils.isEmpty(regionName)) {
                                            regionName = re.getName();
                                        }
                                        cutRegionNum++;
                                        isChosenParent = true;
                                        if (CollectionUtil.isNotEmpty(re.getRegionEntityList())) {
                                            regionEntities.addAll(re.getRegionEntityList());
                                        }
                                    } else {
                                        if (CollectionUtil.isNotEmpty(re.getRegionEntityList())) {
                                            //循环子级
                                            boolean isChild = false;
                                            for (RegionEntity cre : re.getRegionEntityList()) {
                                                if (cre.isChosen()) {
                                                    if (TextUtils.isEmpty(childRegionName)) {
                                                        childRegionName = cre.getName();
                                                    }
                                                    childCutRegionNum++;
                                                    regionEntities.add(cre);
                                                    isChild = true;
                                                    isChosenChild = true;
                                                }
                                            }
                                            if (isChild) {
                                                //如果没有儿子，就不算
                                                cutRegionNum++;
                                            }
                                        }
                                    }
                                }
                                //区域名字展示字数
                                int showWordsNum = 3;
                                if (isChosenParent) {
                                    if (cutRegionNum > 1) {
                                        if (regionName.length() > showWordsNum) {
                                            regionName = regionName.substring(0, showWordsNum) + "...";
                                        }
                                        regionName = regionName + "等";
                                    }
                                    tvFilterArea.setText(regionName);
                                } else {
                                    // Nothing chosen at any level is treated like all chosen:
                                    // label "全部" and no sub-region list.
                                    if (!isChosenChild) {
                                        tvFilterArea.setText("全部");
                                        regionEntities = null;
                                    } else {
                                        if (childCutRegionNum > 1) {
                                            if (childRegionName.length() > showWordsNum) {
                                                childRegionName = childRegionName.substring(0, showWordsNum) + "...";
                                            }
                                            childRegionName = childRegionName + "等";
                                        }
                                        tvFilterArea.setText(childRegionName);
                                    }
                                }
                            }
                            try {
                                //刷新查询条件
                                regionFilterStr = mPresenter.getRegionFilterSQL(chosenRegion, regionEntities);
                                mPresenter.getTubansByFilter(
                                        bizId,
                                        regionFilterStr,
                                        filterStr,
                                        searchFilterStr,
                                        isMy,
                                        timeDesc,
                                        0);
                                refreshNum("");
                            } catch (Exception e) {
                                showErrorMsg("筛选区域失败：" + e.getLocalizedMessage());
                            }
                        }
                    }
                });
                popListRegion.showAtLocation(v, Gravity.TOP | Gravity.START, 0, 0);
            }
        });

        //时间排序：点击切换升降序并重新加载
        sortTime.setOnClickListener(v -> {
            // Each tap flips between newest first and oldest first, changes the arrow icon and
            // reloads page 0.
            timeDesc = !timeDesc;
            sortTimeIv.setImageResource(timeDesc ? R.drawable.arror_down : R.drawable.arror_up);
            refreshList("sort");
        });
        tbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs sets isMy and rebuilds filterStr from the filter adapter alone,
                // then reloads page 0.
                tbAll.setSelected(true);
                tbMy.setSelected(false);
                isMy = false;
                filterStr = mPresenter.getFilterSql(filterAdapter.getData());
                try {
                    mPresenter.getTubansByFilter(
                            bizId,
                            regionFilterStr,
                            filterStr,
                            searchFilterStr,
                            isMy,
                            timeDesc,
                            0);
                } catch (Exception e1) {
                    showErrorMsg("获取全部数据失败：" + e1.getLocalizedMessage());
                }

                // While manage mode is open, the receive button is re-evaluated, so on the My tab
                // it is always hidden.
                if (configManageLayout.getVisibility() == View.VISIBLE) {
                    LowerTaskNote lowerTaskNote = mPresenter.getTaskNoteByBizId(bizId);
                    if (lowerTaskNote != null &&
                            lowerTaskNote.mode == 2 && //如果按模式下发，并且为全部的选项卡
                            tbAll.isSelected()) {
                        manageReceive.setVisibility(View.VISIBLE);
                    } else {
                        manageReceive.setVisibility(View.GONE);
                    }
                }
            }
        });

        tbMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tbAll.setSelected(false);
                tbMy.setSelected(true);
                isMy = true;
                filterStr = mPresenter.getFilterSql(filterAdapter.getData());
                try {
                    mPresenter.getTubansByFilter(
                            bizId,
                            regionFilterStr,
                            filterStr,
                            searchFilterStr,
                            isMy,
                            timeDesc,
                            0);
                } catch (Exception e1) {
                    showErrorMsg("获取我的数据失败：" + e1.getLocalizedMessage());
                }

                if (configManageLayout.getVisibility() == View.VISIBLE) {
                    LowerTaskNote lowerTaskNote = mPresenter.getTaskNoteByBizId(bizId);
                    if (lowerTaskNote != null &&
                            lowerTaskNote.mode == 2 && //如果按模式下发，并且为全部的选项卡
                            tbAll.isSelected()) {
                        manageReceive.setVisibility(View.VISIBLE);
                    } else {
                        manageReceive.setVisibility(View.GONE);
                    }
                }
            }
        });

        taskFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter panel is shown as an overlay; tapping the frame around it closes it
                // without applying anything.
                filterFrame.setVisibility(View.VISIBLE);
            }
        });
        filterFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterFrame.setVisibility(View.GONE);
            }
        });
        filterRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        filterAdapter = new ConfigFilterAdapter();
        filterAdapter.setOnItemClickListener(new ConfigFilterAdapter.OnItemClickListener() {
            @Override
            public void onMoreClicked(int position) {
                // Opens the value popup for the tapped group, passing its position so that row can
                // be redrawn when the popup closes.
                showConfigFilterPopuoWindow(position, filterAdapter.getData().get(position));
            }
        });
        filterRecycler.setAdapter(filterAdapter);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the panel: builds the condition from all groups, reloads page 0, closes
                // the panel and marks the label red with "有筛选" when a condition exists.
                filterStr = mPresenter.getFilterSql(filterAdapter.getData());
                try {
                    mPresenter.getTubansByFilter(
                            bizId,
                            regionFilterStr,
                            filterStr,
                            searchFilterStr,
                            isMy,
                            timeDesc,
                            0);
                } catch (Exception e) {
                    showErrorMsg("筛选数据失败：" + e.getLocalizedMessage());
                }
                filterFrame.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(filterStr)) {
                    tvFilter.setTextColor(getResources().getColor(R.color.red));
                    tvFilter.setText("有筛选");
                } else {
                    tvFilter.setTextColor(getResources().getColor(R.color.color_black_333333));
                    tvFilter.setText("筛选");
                }
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Asks the presenter for the filter groups again; filterStr and the label keep
                    // their values until ok is pressed.
                    mPresenter.getFilters(bizId);
                } catch (Exception e) {
                    showErrorMsg("重置筛选失败：" + e.getLocalizedMessage());
                }
            }
        });
        // initData runs last, after filterAdapter exists, so filter groups delivered to
        // showFilterAdapterDatas have an adapter to land in.
        initData();
        //获取OOS信息
        mPresenter.getOOSinfo();

    }

    /**
     * 云分析按钮点击事件
     */
    public void cloudAnalyseBtnClick(TaskTuban tuban) {
        // Opens cloud analysis results for one tuban. It checks the network, then that cloud tags
        // exist for the current analysis nodes, then loads this tuban's local analysis rows by
        // request id; any failed check shows a toast and stops.
        if (mAnalyzeDao == null)
            mAnalyzeDao = BaseDaoFactory.getInstance().getBaseDao(LocalAnalyzeDao.class, LocalAnalyze.class);
        if (!ConnectUtil.isNetworkConnected(getActivity())) {
            ToastUtil.showMsg(getActivity(), "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        if (CloudUtil.getCloudTagsFromNodes(CloudManager.getInstance().getAnalyseNodeList()) == null) {
            ToastUtil.showMsgInCenterLong(getActivity(), "没有云分析权限，无法进行云分析");
            return;
        }
        List<LocalAnalyze> list = mAnalyzeDao.getLocalAnalyzeByRequestId(tuban.getRequestId());
        if (list.isEmpty()) {
            com.garralin.configtasklib.util.ToastUtil.showMsg(getActivity(), "未获取到云分析数据!");
            return;
        }
        List<String> tagsSuccess = new ArrayList<>();
        List<String> tagsFail = new ArrayList<>();
        // Rows with isSuccess 1 go to tagsSuccess and rows with 2 go to tagsFail; other values are
        // skipped. With no success yet a waiting toast is shown, otherwise the detail head
        // fragment is added over the list.
        for (LocalAnalyze la : list) {
            if (la.isSuccess == 1) {
                tagsSuccess.add(la.tag);
            } else {
                if (la.isSuccess == 2) {
                    tagsFail.add(la.tag);
                }
            }
        }
        if (tagsSuccess.isEmpty()) {
            ToastUtil.showMsgInCenterLong(getActivity(), "正在分析中，请等待……");
        } else {
            CloudAnalyzeDetailHeadFragment mCloudAnalyzeDetailHeadFragment = new CloudAnalyzeDetailHeadFragment(tuban.getRequestId());
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frame, mCloudAnalyzeDetailHeadFragment).addToBackStack(null).commit();
        }
    }

    protected void initData() {
        //默认选中全部
        tbAll.setSelected(true);
        tbMy.setSelected(false);
        try {
            refreshNum("");
            mPresenter.getOnlineWorkArea(bizId);
        } catch (Exception e) {
            showErrorMsg("获取图斑数据或区域数据失败：" + e.getLocalizedMessage());
        }

        try {
            mPresenter.getFilters(bizId);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("haha", "获取筛选中的数据失败：" + e.getLocalizedMessage());
            showErrorMsg("获取筛选中的数据失败：" + e.getLocalizedMessage());
        }

        try {
            // The add button is shown only when the presenter allows new tubans for this task; a
            // failure leaves its visibility as laid out.
            if (mPresenter.isAllowNew(bizId)) {
                //有权新增
                addView.setVisibility(View.VISIBLE);
            } else {
                addView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty here; the manage UAV button passes the selected tubans to it.
     */
    protected void callUav(List<TaskTuban> tubans){}

    /**
     * 请求区域数据
     */
    protected void requestArea() {

    }

    /**
     * 按时间筛选
     */
    protected void getTubanByTime(long start, long end) {
        // Exclusive bounds on f_createtime: start 1000 and end 2000 give "(f_createtime > 1000 and
        // f_createtime < 2000)". It is joined to the filter-panel condition with "and" when that
        // condition is not empty, otherwise used alone.
        String timeFilter = "";
        timeFilter = "(f_createtime > " + start + " and f_createtime < " + end + ")";
        filterStr = mPresenter.getFilterSql(filterAdapter.getData());
        if (!TextUtils.isEmpty(filterStr)) {
            filterStr = filterStr + "and" + timeFilter;
        } else {
            filterStr = timeFilter;
        }
        try {
            mPresenter.getTubansByFilter(bizId, regionFilterStr, filterStr, searchFilterStr, isMy, timeDesc, 0);
        } catch (Exception e) {
            showErrorMsg("筛选数据失败：" + e.getLocalizedMessage());
        }
    }

    protected void getUploadedTuban() {
        // Replaces filterStr entirely with a status condition, dropping any filter-panel
        // condition, and reloads page 0 with region, search, tab and sort kept.
        filterStr = BaseField.fstatus + "=4";
        try {
            mPresenter.getTubansByFilter(bizId, regionFilterStr, filterStr, searchFilterStr, isMy, timeDesc, 0);
        } catch (Exception e) {
            showErrorMsg("筛选数据失败：" + e.getLocalizedMessage());
        }
    }

    protected void getAllTubans(String bizId) {
        try {
            // Asks the presenter for the task's tubans without any of the filter strings.
            mPresenter.getTubans(bizId);
        } catch (Exception e) {
            showErrorMsg("查询数据失败：" + e.getLocalizedMessage());
        }
    }

    protected void getFilters(String bizId) {
        try {
            mPresenter.getFilters(bizId);
        } catch (Exception e) {
            showErrorMsg("查询数据失败：" + e.getLocalizedMessage());
        }
    }

    private void checkReceive(List<TaskTuban> tubanList) {
        // The presenter checks the given tubans by id; this class passes only the ones not yet the
        // user's.
        mPresenter.checkRecordByTbIds(bizId, tubanList);
    }

    /**
     * Clears every row's selection flag, then runs the activity's back handling.
     */
    protected void afterCallUav() {
        if (tbListAdapter != null && CollectionUtil.isNotEmpty(tbListAdapter.getData())) {
            for (TaskTuban tb : tbListAdapter.getData()) {
                tb.isSelected = false;
            }
        }
        getActivity().onBackPressed();
    }

    /**
     * Empty here; the adapter's share action calls it with the tapped tuban.
     */
    protected void shareTb(TaskTuban tuban) {

    }

    /**
     * RxBus delivers to this method by the name in the annotation; the null check covers events
     * that arrive before bindClick has built the adapter.
     */
    @RegisterRxBus(method = "showFilterAdapterDatas")
    public void showFilterAdapterDatas(ArrayList<ConfigFilterGroup> filters) {
        if (filterAdapter != null) {
            filterAdapter.setDatas(filters);
        }
    }

    /**
     * Called by NetworkManager for any network change; only losing the network shows a message.
     */
    @Network(NetType.AUTO)
    public void onNetChange(NetType netType) {
        if (netType == NetType.NONE) {
            // 断网
            showErrorMsg("没有网络了!");
        } else if (netType == NetType.WIFI) {
            // 连接wifi
        } else if (netType == NetType.GPRS) {
            // 蜂窝网络
        }
    }

    /**
     * Recounts the All, My and uploaded totals using only the region condition, so search, panel
     * filters and tab do not change the numbers. The uploaded count is not shown here and is only
     * passed to updateRegion together with the others when a region is chosen.
     */
    @RegisterRxBus(method = "refreshNum")
    public void refreshNum(String otherCondition) {
        Log.i("haha", "task refreshNum: " + otherCondition);
        if (mPresenter != null) {
            try {
                int allNum = mPresenter.getAllTaskTubanNum(bizId, regionFilterStr);
                int myNum = mPresenter.getMyTaskTubanNum(bizId, regionFilterStr);
                int uploadNum = mPresenter.getUploadedTubanNum(bizId, regionFilterStr);
                //给界面更新
                tvTbAll.setText("全部" + "(" + allNum + ")");
                tvTbMy.setText("我的" + "(" + myNum + ")");
                //更新区域
                if (chosenRegion != null) {
                    try {
                        mPresenter.updateRegion(bizId, chosenRegion, allNum, myNum, uploadNum);
                    } catch (Exception e1) {
                        showErrorMsg("更新区域失败：" + e1.getLocalizedMessage());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("haha", "刷新列表数量失败：" + e.getLocalizedMessage());
                showErrorMsg("刷新列表数量失败：" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Recounts, then reloads page 0 with every current filter. On failure the refresh spinner is
     * stopped here, since showTbs will not be called.
     */
    @RegisterRxBus(method = "refreshList")
    public void refreshList(String otherCondition) {
        Log.i("haha", "task refreshList: " + otherCondition);
        if (mPresenter != null) {
            try {
                refreshNum(otherCondition);
                mPresenter.getTubansByFilter(bizId, regionFilterStr, filterStr, searchFilterStr, isMy, timeDesc, 0);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("haha", "刷新列表失败：" + e.getLocalizedMessage());
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                showErrorMsg("刷新列表失败：" + e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void showTbs(List<TaskTuban> tubans, boolean hasMore) {
        Log.i("haha", "showTbs: " + tubans.size());
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);//取消刷新
        }
        tbListAdapter.setDatas(tubans);
        loadMoreWrapper2.setLoadMore(hasMore);
        loadMoreWrapper2.notifyDataSetChanged();
    }

    @Override
    public void loadMoreTbs(List<TaskTuban> tubans, boolean hasMore) {
        Log.i("haha", "showTbs: " + tubans.size());
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);//取消刷新
        }
        // The append is queued on the RecyclerView's UI thread, so it runs after the current call
        // returns. loadingComplete clears the wrapper's loading state so the next scroll to the
        // end can request another page.
        tbRecycler.post(new Runnable() {
            @Override
            public void run() {
                tbListAdapter.getData().addAll(tubans);
                loadMoreWrapper2.setLoadMore(hasMore);
                loadMoreWrapper2.loadingComplete();
                loadMoreWrapper2.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void refreshFirstRegionList(List<RegionEntity> chosenRegionList) {
        // The new top-level list replaces the old one, and the presenter then decides the chosen
        // region from it.
        this.firstRegionList = chosenRegionList;
        mPresenter.initChosenRegion(bizId, chosenRegion, firstRegionList);
    }

    @Override
    public void refreshChosenRegion(RegionEntity entity) {
        // Changing the region resets the region condition to the whole region, reloads page 0,
        // rebuilds the second picker's tree from workAreaList and recounts.
        this.chosenRegion = entity;
        if (chosenRegion != null) {
            tvChosenArea.setText(chosenRegion.getName());
        } else {
            tvChosenArea.setText("无");
        }

        try {
            regionFilterStr = mPresenter.getRegionFilterSQL(chosenRegion, null);
            mPresenter.getTubansByFilter(bizId, regionFilterStr, filterStr, searchFilterStr, isMy, timeDesc, 0);
            mPresenter.initSecondRegionList(bizId, chosenRegion, workAreaList);
            refreshNum("");
        } catch (Exception e) {
            showErrorMsg("刷新区域数据失败：" + e.getLocalizedMessage());
        }
    }

    @Override
    public void refreshWorkAreaList(List<RegionEntity> allWorkArea) {
        // Stored for initSecondRegionList and for the presenter through getWorkAreaList.
        this.workAreaList = allWorkArea;
    }

    @Override
    public List<RegionEntity> getWorkAreaList() {
        return workAreaList;
    }

    @Override
    public void refreshData() {
        // Reloads counts and page 0 after a receive finishes.
        refreshList("after receive");
    }

    @Override
    public void leaveSelMode() {
        // Reuses the back handler to close manage mode; its return value is not needed here.
        onBackPressed();
    }

    @Override
    public void showLoading(String msg) {
        // One dialog is created lazily and reused. It cannot be cancelled by the user, so
        // hideLoading must close it. Each call updates the title, and show is skipped if it is
        // already up.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setTitle(msg);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog was created or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void refreshSecondRegionList(List<RegionEntity> chosenList) {
        // Replaces the second picker's tree and resets its label; regionFilterStr is left as it
        // is.
        this.secondRegionList = chosenList;
        tvFilterArea.setText("全部");
    }

    /**
     * Empty here; the view contract requires it.
     */
    @Override
    public void sendShareTuban(String shareId, String shareJson, String type, String accId, String userId, String userName, String iconUrl) {

    }

    /**
     * 点击认领的时候
     *
     * @param tuban_selectd_list 认领列表
     */
    @Override
    public void receiveTaskState(List<TaskTuban> tuban_selectd_list) {
        // Saves the received tubans through the presenter under this task.
        mPresenter.receiveTbsInDb(bizId, tuban_selectd_list);
    }

    @Override
    public void hasReceivedTask(final List<TaskTuban> tbs) {
        // The message wording depends on whether one or several tubans are affected; choosing yes
        // asks the presenter to add records for all of them.
        String message = "";
        if (tbs.size() == 1) {
            message = "该图斑已被其他人认领，是否继续认领？";
        } else {
            message = "已有图斑被其他人认领过，是否继续认领？";
        }

        new AlertDialog.Builder(getActivity())
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.addRecords(bizId, tbs);
                    }
                })
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Full-screen popup listing the values of one filter group. The "more" entry is removed from
     * the group's domains before showing and added back on dismiss, and the group's row is then
     * redrawn. Choices are stored on the domain objects themselves, so they reach getFilterSql
     * when ok is pressed in the panel.
     */
    private void showConfigFilterPopuoWindow(int pos, ConfigFilterGroup filterFieldEntity) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.config_task_filter_layout, null);
        filterRv = view.findViewById(R.id.filter_recyclerview);
        View viewBack = view.findViewById(R.id.view_back);
        TextView tvTitle = view.findViewById(R.id.filter_title_tv);
        tvTitle.setText(StringUtil.getString(filterFieldEntity.groupName, "") + "筛选");
        TextView tvReset = view.findViewById(R.id.filter_reset);
        TextView tvSure = view.findViewById(R.id.filter_ok);
        filterRv.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        // Rows are separated by a 0.5dp divider line.
        filterRv.addItemDecoration(new ItemDecorationPowerful(LinearLayoutManager.VERTICAL, getContext().getResources().getColor(R.color.divider_color), DensityUtil.dip2px(getContext(), 0.5f)));
        filterPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // The value adapter is built with the group field's dictionary level.
        filterValueAdapter = new PopConfigFilterValueAdapter(filterFieldEntity.taskField.f_diclevel);
        //筛选值中不展示更多
        mPresenter.removeMoreFromFilter(filterFieldEntity.domains);
        filterValueAdapter.setDatas(filterFieldEntity.domains);
        filterRv.setAdapter(filterValueAdapter);

        viewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopupWindow.dismiss();
            }
        });

        // Reset unticks every value of this group but keeps the popup open; a null domain list
        // only redraws.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterFieldEntity.domains != null) {
                    for (SelectEnumDomain data : filterFieldEntity.domains) {
                        data.setTreeSel(false);
                    }
                }
                filterValueAdapter.setDatas(filterFieldEntity.domains);
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming only closes the popup; the dismiss listener does the bookkeeping and
                // the condition is applied later by ok.
                filterPopupWindow.dismiss();
            }
        });

        filterPopupWindow.setFocusable(true);
        filterPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown over the whole fragment root; the dismiss listener below is set after showing and
        // runs on every close, from back, confirm or outside touch.
        filterPopupWindow.showAtLocation(rootView, Gravity.TOP | Gravity.START, 0, 0);
        filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //筛选
                mPresenter.addMoreToFilter(filterFieldEntity);
                if (filterAdapter != null) {
                    filterAdapter.notifyItemChanged(pos);
                }
            }
        });
    }

    @Override
    protected TaskTubanListContract.TaskTubanListPresenterContract getPresenter() {
        // Each call builds a new presenter instance.
        return new TaskTubanListPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_task_approve_tuban_list;
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made in initView so events stop reaching this fragment.
        super.onDestroy();
        NetworkManager.getDefalut().unRegister(this);
        RxBus.getInstance().unRegister(this);
    }

    @Override
    public boolean onBackPressed() {
        // In manage mode the normal layout is restored, selection display is switched off and
        // false is returned. Otherwise nothing changes and true is returned.
        if (viewMangageTips.getVisibility() == View.VISIBLE) {
            viewMangageTips.setVisibility(View.GONE);
            viewWorkArea.setVisibility(View.VISIBLE);
            configManageLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            if (tbListAdapter != null) {
                tbListAdapter.setSelectType(false);
                loadMoreWrapper2.notifyDataSetChanged();
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public TaskTubanListContract.TaskTubanListViewContract getAction() {
        // The fragment itself is the view the presenter talks to.
        return this;
    }

    /**
     * Empty here; the view contract requires it.
     */
    @Override
    public void checkWorkAreaByLocation(@Nullable RegionEntity workArea) {

    }

    /**
     * Empty here; the view contract requires it.
     */
    @Override
    public void regWorkAreaState(boolean hasWorkArea) {

    }
}
