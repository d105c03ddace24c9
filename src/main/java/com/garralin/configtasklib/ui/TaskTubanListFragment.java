/*
 * Lists the tubans of one task (bizId), lets the user filter, search, sort and bulk-manage them,
 * and opens detail, upload and map screens. initView looks up views and registers with RxBus and
 * NetworkManager. bindClick wires every listener and ends by loading the first data. Region,
 * filter and search clauses plus the isMy and timeDesc flags sit in fields and go together into
 * every getTubansByFilter call, so each control replaces only its own part. Results come back
 * through view-contract callbacks such as showTbs and loadMoreTbs, and manage mode is left through
 * onBackPressed.
 */
package com.garralin.configtasklib.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.UINavManager;
import com.garralin.configtasklib.config.adapter.ConfigFilterAdapter;
import com.garralin.configtasklib.config.adapter.ItemDecorationPowerful;
import com.garralin.configtasklib.config.adapter.PopConfigFilterValueAdapter;
import com.garralin.configtasklib.config.adapter.TaskTubanAdapter;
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
 * The fragment acts as its own view contract (getAction returns this) and gets a fresh
 * TaskTubanListPresenter from getPresenter. Every data request goes through the inherited
 * mPresenter, and replies arrive through the contract methods further down. IOnBackPressd lets the
 * fragment keep a back press for itself while manage mode is showing.
 */
public class TaskTubanListFragment extends BaseFragment<TaskTubanListContract.TaskTubanListPresenterContract, TaskTubanListContract.TaskTubanListViewContract> implements
        TaskTubanListContract.TaskTubanListViewContract,
        IOnBackPressd {


    /**
     * bizId identifies the task whose tubans are listed and is passed to nearly every presenter
     * call. It is set by the one-argument constructor, or restored in onCreate when the fragment
     * is rebuilt through the no-argument constructor.
     */
    protected String bizId;
    protected View backView;
    /**
     * Hint text for the search box, read from the presenter in bindClick. When it is empty, the
     * search opener falls back to "请输入".
     */
    private String strSearchHint;//搜索字段的hint

    //列表相关控件
    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView tbRecycler;
    /**
     * Holds the tuban rows and their selection state; tbRecycler shows it through
     * loadMoreWrapper2.
     */
    private TaskTubanAdapter tbListAdapter;
    /**
     * This wrapper, not tbListAdapter, is the adapter set on tbRecycler, so data changes are
     * announced through it. It also owns the load-more footer and its on/off state.
     */
    private LoadMoreWrapper2 loadMoreWrapper2;

    //各个按钮的控件
    protected View addView;//新增
    protected View uploadView;
    protected View rightView;
    protected TextView title, rightTv;
    /**
     * Detail, upload and map screens last opened from this list. mapFragment is built once, on the
     * first map click, and the stored instance is used on later clicks.
     */
    protected TaskDetailFragment detailFragment;
    private TaskUploadFragment uploadFragment;
    private TaskTubanMapFragment mapFragment;
    protected ImageView rightIv;

    //底部数量view
    protected ImageView ivChosenArea;
    protected TextView tvChosenArea;
    protected LinearLayout viewChosenArea;

    protected ImageView ivFilterArea;
    protected TextView tvFilterArea;
    protected LinearLayout viewFilterAreaSys;

    protected LinearLayout tvStartSearch;
    protected LinearLayout ivManage;

    //顶部Tab
    protected LinearLayout bottomLayout;
    /**
     * Container of the top tab row (sort, all/mine, filter).
     */
    protected View viewTopTab;
    private LinearLayout sortTime;
    /**
     * true means the list is ordered newest first. The sortTime click flips it, and every
     * getTubansByFilter call passes it on.
     */
    private boolean timeDesc = true;//时间降序排列
    private TextView sortTimeTv;
    private ImageView sortTimeIv;

    /**
     * true when the "my" tab is active and false for the "all" tab. It is passed to every filtered
     * query and set only by the tbAll and tbMy clicks.
     */
    private boolean isMy;
    private TextView tvTbMy, tvTbAll;
    private RelativeLayout tbAll, tbMy;

    private LinearLayout taskFilter;
    private TextView tvFilter;
    private ImageView taskFilterIv;
    private TextView tvFilterNum;

    //筛选区域弹框
    private List<RegionEntity> firstRegionList= new ArrayList<>();
    /**
     * Second-level regions shown in SecondRegionListPop. They are reset by refreshSecondRegionList
     * and replaced by the popup's confirm result.
     */
    private List<RegionEntity> secondRegionList= new ArrayList<>();
    /**
     * Work-area regions last pushed by the presenter. refreshChosenRegion builds the second-level
     * list from them.
     */
    private List<RegionEntity> workAreaList= new ArrayList<>();
    /**
     * First-level region in use, or null for none (shown as "无"). When it is non-null, refreshNum
     * writes the recomputed counts back to it through updateRegion.
     */
    private RegionEntity chosenRegion;
    /**
     * Region clause, rebuilt from chosenRegion and any second-level picks. It is also passed to
     * all three count queries in refreshNum.
     */
    private String regionFilterStr;//地区筛选语句
    /**
     * Field-filter clause. It is normally built from the filter groups, but getTubanByTime,
     * getUploadedTuban and getAllTubans overwrite it directly.
     */
    private String filterStr;//筛选语句
    /**
     * Keyword clause. It is null when no search is active; cancelling the search bar does not
     * clear it, only the edit text's clear action does.
     */
    private String searchFilterStr;//搜索语句

    //筛选对话框
    private FrameLayout filterFrame;
    private RecyclerView filterRecycler;
    private TextView reset,ok;
    /**
     * Field filter groups that filterStr is built from. It is created in bindClick and filled by
     * showFilterAdapterDatas.
     */
    private ConfigFilterAdapter filterAdapter;


    private LinearLayout configManageLayout;
    protected LinearLayout viewSearch;//搜索bar
    protected GwEditText configTaskListEtKey;
    protected TextView configTaskListTvSearch;
    protected TextView tvCancelSearch;
    //管理图斑view
    protected LinearLayout viewMangageTips;
    protected TextView  tvSelNum;
    protected LinearLayout manageDel, manageReceive,manageUav;
    protected LinearLayout viewWorkArea;
    /**
     * Spinner dialog created lazily by showLoading and reused for later calls.
     */
    private ProgressDialog mProgressDialog;
    //弹框相关
    private RecyclerView filterRv;
    private PopupWindow filterPopupWindow;
    private PopConfigFilterValueAdapter filterValueAdapter;


    /**
     * Used when the caller knows the task.
     */
    public TaskTubanListFragment(String bizId) {
        this.bizId=bizId;
    }

    /**
     * Leaves bizId null; onCreate then fills it from saved state when the fragment is recreated.
     */
    public TaskTubanListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // bizId is filled only when no constructor argument set it and a saved state exists. This
        // runs before super.onCreate so the id is already present for anything started from there.
        if(bizId == null && savedInstanceState != null){
            bizId = savedInstanceState.getString("bizId");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onCreate.
        outState.putString("bizId", bizId);
    }

    public String getBizId(){
        return bizId;
    }

    @Override
    protected void initView(){
        // Both registrations are paired with unRegister calls in onDestroy. They let the
        // @RegisterRxBus and @Network annotated methods of this fragment be called from outside.
        RxBus.getInstance().register(this);
        NetworkManager.getDefalut().register(this);

        //初始化下拉刷新控件
        refreshLayout = rootView.findViewById(R.id.refresh);
        tbRecycler = rootView.findViewById(R.id.tb_recycler);

        addView = rootView.findViewById(R.id.task_map_add);
        uploadView = rootView.findViewById(R.id.task_map_upload);
        rightView = rootView.findViewById(R.id.title_right);
        title = rootView.findViewById(R.id.title_tv);
        backView = rootView.findViewById(R.id.title_back);
        rightTv = rootView.findViewById(R.id.title_right_tv);
        rightIv = rootView.findViewById(R.id.title_right_iv);


        // The title bar's right slot is turned into the map button; its click is handled on
        // rightView in bindClick.
        rightTv.setVisibility(View.VISIBLE);
        rightIv.setVisibility(View.VISIBLE);
        rightTv.setText("地图");
        rightIv.setImageResource(R.drawable.icon_task_map);

        // The screen title is the task name that the presenter resolves from bizId.
        title.setText(mPresenter.getTaskName(bizId));

        //流程内容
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
        tvCancelSearch= rootView.findViewById(R.id.tv_cancel_search);

        viewMangageTips = rootView.findViewById(R.id.view_mangage_tips);
        tvSelNum = rootView.findViewById(R.id.tv_sel_num);
        bottomLayout=rootView.findViewById(R.id.bottom_layout);

        //管理
        configManageLayout = rootView.findViewById(R.id.config_manage_layout);
        manageDel = rootView.findViewById(R.id.manage_del);
        manageReceive = rootView.findViewById(R.id.manage_receive);
        manageUav = rootView.findViewById(R.id.manage_uav);

        viewTopTab = rootView.findViewById(R.id.view_top_tab);
        sortTime = rootView.findViewById(R.id.sort_time);
        sortTimeTv = rootView.findViewById(R.id.sort_time_tv);
        sortTimeIv = rootView.findViewById(R.id.sort_time_iv);
        tbAll=rootView.findViewById(R.id.tb_all);
        tvTbAll=rootView.findViewById(R.id.tv_tb_all);
        tbMy=rootView.findViewById(R.id.tb_my);
        tvTbMy=rootView.findViewById(R.id.tv_tb_my);
        taskFilter = rootView.findViewById(R.id.task_filter);
        tvFilter = rootView.findViewById(R.id.tv_filter);
        taskFilterIv = rootView.findViewById(R.id.task_filter_iv);
        tvFilterNum=rootView.findViewById(R.id.tv_filter_num);

        filterFrame=rootView.findViewById(R.id.filter_frame);
        filterRecycler=rootView.findViewById(R.id.filter_config_recyclerview);
        reset=rootView.findViewById(R.id.reset);
        ok=rootView.findViewById(R.id.ok);

    }

    @Override
    protected void bindClick(){

        //绑定列表的刷新事件
        refreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.GRAY, Color.YELLOW);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList("refresh");
            }
        });

        //初始化列表控件
        tbRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));

        // If the adapters cannot be built, an error is shown and the method returns early, so no
        // listener is wired and initData never runs. A failure while reading the hint after
        // loadMoreWrapper2 exists only leaves strSearchHint null, and setup goes on.
        try{
            tbListAdapter = new TaskTubanAdapter(mPresenter.getListTbGroups(bizId));
            loadMoreWrapper2 = new LoadMoreWrapper2(tbListAdapter);
            strSearchHint=mPresenter.getSearchHind(bizId);

        }catch (Exception e){
            showErrorMsg("获取数据失败："+e.getLocalizedMessage());
            if(loadMoreWrapper2 == null){
                return;
            }
        }
        // A 40dp progress bar serves as the load-more footer. Load-more starts off and is switched
        // on only when a result reports isHasMore.
        ProgressBar progressBar = new ProgressBar(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 40));
        progressBar.setLayoutParams(params);
        loadMoreWrapper2.setLoadMoreView(progressBar);
        loadMoreWrapper2.setLoadMore(false);
        tbRecycler.setAdapter(loadMoreWrapper2);

        // The current row count is used as the paging offset, so with 20 rows loaded the next
        // request asks from offset 20. Its result is appended in loadMoreTbs.
        loadMoreWrapper2.setOnLoadMoreListener(new LoadMoreWrapper2.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try{

                    int totalSize = tbListAdapter.getData().size();
                    mPresenter.getTubansByFilter(bizId,regionFilterStr, filterStr, searchFilterStr, isMy, timeDesc, totalSize);

                }catch (Exception e){
                    showErrorMsg("加载更多数据失败："+e.getLocalizedMessage());
                }

            }
        });

        // Row events from the adapter: share, change in selection count, and opening a row.
        tbListAdapter.setOnItemClickListener(new TaskTubanAdapter.OnItemClickListener() {
            @Override
            public void onShare(TaskTuban tuban) {
                shareTb(tuban);
            }

            @Override
            public void onSelectedNum(int selectNum) {
                // Keeps the manage-mode counter in step with the adapter, so 3 checked rows shows
                // "已选择3项".
                tvSelNum.setText("已选择"+selectNum+"项");
            }

            @Override
            public void onItemClick(TaskTuban tb) {
                //优先使用清单meta-data中配置的详情页
                try {
                    String className = getActivity().getPackageManager()
                            .getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA).metaData
                            .getString("CONFIG_DETAIL");
                    if (!TextUtils.isEmpty(className)) {
                        TaskDetailFragment fragment = (TaskDetailFragment) Class.forName(className)
                                .getConstructor(TaskTuban.class, String.class)
                                .newInstance(tb, bizId);
                        if (fragment instanceof TaskDetailFragment) {
                            detailFragment = fragment;
                            // The custom fragment is registered with UINavManager here; the
                            // fallback path below adds its fragment without this call.
                            UINavManager.getInstance().setCurrentFrag(detailFragment);
                            // add with addToBackStack keeps this list beneath the detail screen,
                            // so back returns to it with its state intact.
                            getActivity().getSupportFragmentManager().beginTransaction()
                                    .add(R.id.frame, detailFragment).addToBackStack(null).commit();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                detailFragment = new TaskDetailFragment(tb, bizId);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.frame, detailFragment).addToBackStack(null).commit();
            }
        });

        //独立界面的添加图斑、上传图斑、地图按钮
        //新增图斑
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // The presenter creates the new tuban record. When it returns null, nothing
                    // opens and no message is shown.
                    TaskTuban tuban = mPresenter.createNewTuban(bizId);
                    if(tuban != null) {
                        try {
                            // Uses the same CONFIG_DETAIL lookup and fallback as opening a row,
                            // but with the freshly created tuban.
                            String className = getActivity().getPackageManager()
                                    .getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA).metaData
                                    .getString("CONFIG_DETAIL");
                            if (!TextUtils.isEmpty(className)) {
                                TaskDetailFragment fragment = (TaskDetailFragment) Class.forName(className)
                                        .getConstructor(TaskTuban.class, String.class)
                                        .newInstance(tuban, bizId);
                                if (fragment instanceof TaskDetailFragment) {
                                    detailFragment = fragment;
                                    UINavManager.getInstance().setCurrentFrag(detailFragment);
                                    getActivity().getSupportFragmentManager().beginTransaction()
                                            .add(R.id.frame, detailFragment).addToBackStack(null).commit();
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        detailFragment = new TaskDetailFragment(tuban, bizId);
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .add(R.id.frame, detailFragment).addToBackStack(null).commit();
                    }
                }catch (Exception e){
                    // Errors from creating the tuban and from committing the transaction both end
                    // up here.
                    showErrorMsg("新增图斑失败："+e.getMessage());
                }
            }
        });

        // The upload screen reads CONFIG_UPLOAD and needs a (String) constructor. Unlike detail
        // and map it uses replace, so this list's view is removed while upload is shown. A
        // reflection failure shows an error message and then still opens the default
        // TaskUploadFragment.
        uploadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String className = getActivity().getPackageManager()
                            .getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA).metaData
                            .getString("CONFIG_UPLOAD");
                    if (!TextUtils.isEmpty(className)) {
                        TaskUploadFragment fragment = (TaskUploadFragment) Class.forName(className)
                                .getConstructor(String.class).newInstance(bizId);
                        if (fragment instanceof TaskUploadFragment) {
                            uploadFragment = fragment;
                            UINavManager.getInstance().setCurrentFrag(uploadFragment);
                            getActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.frame, uploadFragment).addToBackStack(null).commit();
                            return;
                        }
                    }
                } catch (Exception e) {
                    showErrorMsg("去上传失败："+e.getLocalizedMessage());
                }
                uploadFragment = new TaskUploadFragment(bizId);
                UINavManager.getInstance().setCurrentFrag(uploadFragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame, uploadFragment).addToBackStack(null).commit();
            }
        });

        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map fragment is resolved, from CONFIG_MAP or by default, only on the first
                // click. Later clicks skip to the shared add below with the stored instance.
                if(mapFragment == null){
                    try {
                        String className = getActivity().getPackageManager()
                                .getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA).metaData
                                .getString("CONFIG_MAP");
                        if (!TextUtils.isEmpty(className)) {
                            TaskTubanMapFragment fragment = (TaskTubanMapFragment) Class.forName(className)
                                    .getConstructor(String.class).newInstance(bizId);
                            if (fragment instanceof TaskTubanMapFragment) {
                                mapFragment = fragment;
                                UINavManager.getInstance().setCurrentFrag(mapFragment);
                                getActivity().getSupportFragmentManager().beginTransaction()
                                        .add(R.id.frame, mapFragment).addToBackStack(null).commit();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mapFragment = new TaskTubanMapFragment(bizId);
                }
                UINavManager.getInstance().setCurrentFrag(mapFragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.frame, mapFragment).addToBackStack(null).commit();
            }
        });

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards to the activity's back handling, which also decides whether this
                // fragment's onBackPressed is consulted.
                getActivity().onBackPressed();
            }
        });

        //搜索
        tvStartSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始搜索
                viewSearch.setVisibility(View.VISIBLE);
                viewWorkArea.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(strSearchHint)){
                    configTaskListEtKey.setHint(strSearchHint);
                }else{
                    configTaskListEtKey.setHint("请输入");
                }
            }
        });

        //取消搜索
        tvCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the views are swapped back; searchFilterStr stays in place, so results stay
                // filtered until the keyword is cleared.
                viewSearch.setVisibility(View.GONE);
                viewWorkArea.setVisibility(View.VISIBLE);
            }
        });

        ivManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering manage mode shows the tips and the manage bar and hides the work-area
                // row and the bottom layout. Receive is offered only when the task note has mode 2
                // and the All tab is selected. Every loaded row is unchecked before selection mode
                // turns on, so the counter starts at 0.
                viewMangageTips.setVisibility(View.VISIBLE);
                configManageLayout.setVisibility(View.VISIBLE);
                viewWorkArea.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                LowerTaskNote lowerTaskNote = mPresenter.getTaskNoteByBizId(bizId);
                if (lowerTaskNote != null && lowerTaskNote.mode == 2 && tbAll.isSelected()) {
                    manageReceive.setVisibility(View.VISIBLE);
                } else {
                    manageReceive.setVisibility(View.GONE);
                }
                if(tbListAdapter != null){
                    if(CollectionUtil.isNotEmpty(tbListAdapter.getData())){
                        for(TaskTuban t: tbListAdapter.getData()){
                            t.isSelected = false;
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


        //搜索事件
        configTaskListTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty keyword the search clause is cleared but the list is not reloaded,
                // so rows from the previous search stay on screen.
                if(TextUtils.isEmpty(configTaskListEtKey.getText())){
                    showErrorMsg("请输入要搜素的内容!");
                    searchFilterStr = null;
                    return;
                }

                // The search clause is built before the query, and the query restarts at offset 0
                // while keeping the region and field filters.
                String word = configTaskListEtKey.getText()!=null?configTaskListEtKey.getText().toString():"";
                try {
                    searchFilterStr = mPresenter.getSearchFilterSQL(bizId,word);
                    mPresenter.getTubansByFilter(bizId, regionFilterStr, filterStr, searchFilterStr, isMy, timeDesc, 0);
                }catch (Exception e){
                    showErrorMsg("搜索失败："+e.getLocalizedMessage());
                }
            }
        });

        //清空搜索
        configTaskListEtKey.setOnClearListener(new GwEditText.OnClearListener() {
            @Override
            public void OnClear() {
                // Clearing the edit text drops only the search clause and reloads from offset 0.
                try {
                    searchFilterStr = null;
                    mPresenter.getTubansByFilter(bizId, regionFilterStr, filterStr, searchFilterStr, isMy, timeDesc, 0);
                }catch (Exception e){
                    showErrorMsg("清除搜索失败："+e.getLocalizedMessage());
                }
            }
        });

        //管理--删除
        manageDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //弹出确认对话框
                if(tbListAdapter!=null){
                    // Nothing is deleted without at least one checked row and a confirmation in
                    // the dialog.
                    List<TaskTuban> selectedTbs = tbListAdapter.getSelectedTbs();
                    if(CollectionUtil.isEmpty(selectedTbs)){
                        showErrorMsg("请选择需要删除的选项!");
                        return;
                    }
                    new AlertDialog.Builder(getActivity()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //列表页面删除,删除数据库中的数据，删除列表中的数据，刷新数量，发送刷新列表消息
                            try{
                                // Order: delete from the database, drop the same objects from the
                                // adapter list, recount the tabs, send "synTaskList" on RxBus,
                                // then press the title back button. Any exception is only printed,
                                // so later steps are skipped without a message.
                                mPresenter.deleteTbs(bizId,selectedTbs);
                                if(tbListAdapter!=null){
                                    tbListAdapter.getData().removeAll(selectedTbs);
                                    loadMoreWrapper2.notifyDataSetChanged();
                                }
                                refreshNum("");
                                RxBus.getInstance().sendDataActoin("synTaskList","del tb");
                                // callOnClick runs backView's listener, which hands the press to
                                // the activity's onBackPressed.
                                backView.callOnClick();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }).setTitle("提示").setMessage("确定删除?"
                    ).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }

            }
        });

        //管理--领取
        manageReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tbListAdapter != null) {
                    // Each checked tuban's fields are scanned for fismy and fismycreate. The scan
                    // stops once either equals 1 or both have been seen (taskProccess reaches 2).
                    // A tuban is receivable only when both are 0 or absent. For example, fismy 0
                    // and fismycreate 1 excludes it, while a tuban with neither field is kept.
                    // Both values must be Integers, or the casts throw.
                    List<TaskTuban> selectedTbs = tbListAdapter.getSelectedTbs();
                    if(CollectionUtil.isEmpty(selectedTbs)){
                        showErrorMsg("请先选择图斑!");
                        return;
                    }
                    //判断选择的图斑中是否有自己的图斑
                    List<TaskTuban> canReceiveTbs = new ArrayList<>();
                    int isMy = 0;
                    int isRcordByMe = 0;
                    int taskProccess = 0;
                    for(TaskTuban tb: selectedTbs){
                        if(CollectionUtil.isNotEmpty(tb.tbFields)) {
                            for (TaskFields taskFields : tb.tbFields) {
                                if (BaseField.fismy.equals(taskFields.f_fieldname)) {
                                    isMy = (Integer) taskFields.value;
                                    taskProccess++;
                                    if (isMy == 1 || taskProccess >= 2) {
                                        break;
                                    }
                                } else if (BaseField.fismycreate.equals(taskFields.f_fieldname)) {
                                    isRcordByMe = (Integer) taskFields.value;
                                    taskProccess++;
                                    if (isRcordByMe == 1 || taskProccess >= 2) {
                                        break;
                                    }
                                }
                            }
                        }
                        if(isMy == 0 && isRcordByMe == 0){
                            canReceiveTbs.add(tb);
                        }
                        // The flags are reset after each tuban so one row's values do not carry
                        // into the next.
                        isMy = 0;
                        isRcordByMe = 0;
                        taskProccess=0;
                    }
                    // At least one selected item must be receivable to continue. checkReceive is
                    // then given only canReceiveTbs.
                    if(CollectionUtil.isEmpty(canReceiveTbs)){
                        showErrorMsg("勾选的图斑已经是您的图斑");
                        return;
                    }
                    // Only the receivable subset goes to the presenter's record check.
                    checkReceive(canReceiveTbs);
                }
            }
        });

        //管理--无人机
        manageUav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tbListAdapter != null) {
                    List<TaskTuban> selectedTbs = tbListAdapter.getSelectedTbs();
                    if(CollectionUtil.isEmpty(selectedTbs)){
                        showErrorMsg("请先选择图斑!");
                        return;
                    }
                    // callUav does nothing here; subclasses supply the drone action and can end it
                    // with afterCallUav.
                    callUav(selectedTbs);
                }
            }
        });


        //新增筛选内容

        viewChosenArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //底部区域选择弹框
                FirstRegionListPop firstRegionListPop = new FirstRegionListPop(getActivity(), firstRegionList);
                firstRegionListPop.setOnClickListener(new FirstRegionListPop.OnClickListener() {
                    @Override
                    public void onItemSelect(RegionEntity regionEntity) {
                        chosenRegion = regionEntity;
                        refreshChosenRegion(chosenRegion);
                    }

                    @Override
                    public void onRegClick() {
                        requestArea();
                    }
                });
                firstRegionListPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        if(mPresenter.configWorkArea(bizId)) {
                            mPresenter.getOnlineWorkArea(bizId);
                        }
                    }
                });
                firstRegionListPop.showAtLocation(v,Gravity.TOP | Gravity.START,0,0);
            }
        });

        viewFilterAreaSys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The second-level popup returns its edited list through onConfirmClick, which
                // turns it into a label and a region list for the region clause.
                SecondRegionListPop regionListPop = new SecondRegionListPop(getActivity(), secondRegionList);
                regionListPop.setOnClickListener(new SecondRegionListPop.OnClickListener() {
                    @Override
                    public void onRegClick() {
                        requestArea();
                    }

                    @Override
                    public void onConfirmClick(List<RegionEntity> reList) {
                        //需要拼装一个筛选字符串
                        secondRegionList = reList;
                        // An empty or null result leaves the label, the clause and the list
                        // unchanged.
                        if(CollectionUtil.isNotEmpty(secondRegionList)){
                            // When every top entry is chosen, the label is "全部" and chosenReList
                            // stays null.
                            boolean isChosenAll = true;
                            List<RegionEntity> chosenReList=null;
                            for(RegionEntity r: secondRegionList){
                                if(!r.isChosen()){
                                    isChosenAll=false;
                                    break;
                                }
                            }
                            if(!isChosenAll){
                                chosenReList = new ArrayList<>();
                                int chosenMoreNum=0;
                                String chosenRegionName="";
                                int chosenSubReNum=0;
                                String chosenSubReName="";
                                boolean isBackOne=false;
                                boolean isSubBackOne=false;
                                // A chosen top entry counts once and contributes all of its
                                // children. An unchosen one contributes each chosen child and
                                // counts once if any child is chosen. For example, chosen "ABCDE"
                                // plus unchosen B with child b1 chosen gives chosenMoreNum 2, the
                                // label "ABC...等", and a list of ABCDE's children plus b1.
                                for(RegionEntity r: secondRegionList){
                                    if(r.isChosen()){
                                        if(TextUtils.isEmpty(chosenRegionName)){
                                            chosenRegionName=r.getName();
                                        }
                                        isBackOne=true;
                                        chosenMoreNum++;
                                        if(CollectionUtil.isNotEmpty(r.getRegionEntityList())){
                                            chosenReList.addAll(r.getRegionEntityList());
                                        }
                                    }else{
                                        //选择下级地区
                                        if(CollectionUtil.isNotEmpty(r.getRegionEntityList())){
                                            boolean isSubChosen = false;
                                            for(RegionEntity regionEntity: r.getRegionEntityList()){
                                                if(regionEntity.isChosen()){
                                                    if(TextUtils.isEmpty(chosenSubReName)){
                                                        chosenSubReName=regionEntity.getName();
                                                    }
                                                    chosenSubReNum++;
                                                    chosenReList.add(regionEntity);
                                                    isSubBackOne=true;
                                                    isSubChosen=true;
                                                }
                                            }
                                            if(isSubChosen){
                                                //子地区一个选上也算选上一个地区
                                                chosenMoreNum++;
                                            }
                                        }
                                    }
                                }
                                // A chosen top entry's name takes priority for the label.
                                // Otherwise the first chosen child's name is used, and with
                                // nothing chosen the label is "全部" with a null list.
                                if(isBackOne){
                                    if(chosenMoreNum>1){
                                        if(chosenRegionName.length()>3){
                                            chosenRegionName=chosenRegionName.substring(0,3)+"...";
                                        }
                                        chosenRegionName+="等";
                                    }
                                    tvFilterArea.setText(chosenRegionName);
                                }else{
                                    if(!isSubBackOne){
                                        //全部都不选
                                        tvFilterArea.setText("全部");
                                        chosenReList=null;
                                    }else{
                                        // Here the count is chosen children, not parents, so two
                                        // children of one parent still give "等". A name longer
                                        // than 3 characters is cut to 3 followed by "...".
                                        if(chosenSubReNum>1){
                                            if(chosenSubReName.length()>3){
                                                chosenSubReName=chosenSubReName.substring(0,3)+"...";
                                            }
                                            chosenSubReName+="等";
                                        }
                                        tvFilterArea.setText(chosenSubReName);
                                    }
                                }
                            }else{
                                tvFilterArea.setText("全部");
                            }
                            try {
                                // The region clause combines chosenRegion with the picked
                                // sub-regions. The list reloads from offset 0 and the tab counts
                                // are recomputed under the new clause.
                                regionFilterStr = mPresenter.getRegionFilterSQL(chosenRegion, chosenReList);
                                mPresenter.getTubansByFilter(bizId, regionFilterStr, filterStr, searchFilterStr, isMy, timeDesc, 0);
                                refreshNum("");
                            } catch (Exception e) {
                                showErrorMsg("筛选区域失败："+e.getLocalizedMessage());
                            }
                        }
                    }
                });
                regionListPop.showAtLocation(v,Gravity.TOP | Gravity.START,0,0);
            }
        });

        //时间排序：点击切换升降序并重新加载
        sortTime.setOnClickListener(v -> {
            // Flips the order and its arrow icon (down for newest first), then reloads the list
            // and the counts.
            timeDesc = !timeDesc;
            sortTimeIv.setImageResource(timeDesc ? R.drawable.arror_down : R.drawable.arror_up);
            refreshList("sort");
        });
        //我的全部
        tbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs rebuilds filterStr from the filter groups. This replaces any
                // clause set by getTubanByTime or getUploadedTuban, then reloads from offset 0.
                tbAll.setSelected(true);
                tbMy.setSelected(false);
                isMy=false;
                filterStr = mPresenter.getFilterSql(filterAdapter.getData());
                try {
                    mPresenter.getTubansByFilter(bizId, regionFilterStr, filterStr, searchFilterStr, isMy, timeDesc, 0);
                }catch (Exception e){
                    showErrorMsg("获取全部数据失败："+e.getLocalizedMessage());
                }

                // The receive button depends on the active tab, so it is re-evaluated when manage
                // mode is showing.
                if(configManageLayout.getVisibility()==View.VISIBLE){
                    LowerTaskNote lowerTaskNote = mPresenter.getTaskNoteByBizId(bizId);
                    if (lowerTaskNote != null && lowerTaskNote.mode == 2 && tbAll.isSelected()) {
                        manageReceive.setVisibility(View.VISIBLE);
                    } else {
                        manageReceive.setVisibility(View.GONE);
                    }
                }
            }
        });
        //我的领取
        tbMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tbAll.setSelected(false);
                tbMy.setSelected(true);
                isMy=true;
                filterStr  = mPresenter.getFilterSql(filterAdapter.getData());
                try {
                    mPresenter.getTubansByFilter(bizId, regionFilterStr, filterStr, searchFilterStr, isMy, timeDesc, 0);
                }catch (Exception e){
                    showErrorMsg("获取我的数据失败："+e.getLocalizedMessage());
                }
                if(configManageLayout.getVisibility()==View.VISIBLE){
                    LowerTaskNote lowerTaskNote = mPresenter.getTaskNoteByBizId(bizId);
                    // tbAll was just deselected above, so this branch always hides receive on the
                    // My tab.
                    if (lowerTaskNote != null && lowerTaskNote.mode == 2 && tbAll.isSelected()) {
                        manageReceive.setVisibility(View.VISIBLE);
                    } else {
                        manageReceive.setVisibility(View.GONE);
                    }
                }
            }
        });

        //筛选
        taskFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the field-filter overlay; a tap on the overlay background closes it
                // without applying.
                filterFrame.setVisibility(View.VISIBLE);
            }
        });
        filterFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterFrame.setVisibility(View.GONE);
            }
        });

        filterRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // The adapter is created here, before initData asks for filter groups, so
        // showFilterAdapterDatas finds it when the groups arrive.
        filterAdapter=new ConfigFilterAdapter();
        filterAdapter.setOnItemClickListener(new ConfigFilterAdapter.OnItemClickListener() {
            @Override
            public void onMoreClicked(int position) {
                //弹出筛选界面
                showConfigFilterPopuoWindow(position,filterAdapter.getData().get(position));
            }
        });
        filterRecycler.setAdapter(filterAdapter);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the edited groups, reloads from offset 0 and closes the overlay. The
                // filter label turns red with "有筛选" when a clause exists and returns to "筛选"
                // otherwise.
                filterStr  = mPresenter.getFilterSql(filterAdapter.getData());
                try {
                    mPresenter.getTubansByFilter(bizId, regionFilterStr, filterStr, searchFilterStr, isMy, timeDesc, 0);
                }catch (Exception e){
                    showErrorMsg("筛选数据失败："+e.getLocalizedMessage());
                }
                filterFrame.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(filterStr)){
                    tvFilter.setTextColor(getResources().getColor(R.color.red));
                    tvFilter.setText("有筛选");
                }else{
                    tvFilter.setTextColor(getResources().getColor(R.color.color_black_333333));
                    tvFilter.setText("筛选");
                }

            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Asks the presenter for the filter groups again. Neither the list nor the
                    // filter label changes until ok is pressed.
                    mPresenter.getFilters(bizId);
                }catch (Exception e){
                    showErrorMsg("重置筛选失败："+e.getLocalizedMessage());
                }
            }
        });

        // Runs after both adapters exist. If the early return in the try block above was taken,
        // neither this nor getOOSinfo runs.
        initData();
        mPresenter.getOOSinfo();
    }


    protected void initData(){
        // Starts on the All tab. Each of the three loads is guarded separately, so a failed count
        // or work-area load does not stop the filter groups or the add-button check.
        tbAll.setSelected(true);
        tbMy.setSelected(false);
        try{
            refreshNum("");
            //获取工作区域
            mPresenter.getOfflineWorkArea(bizId);
        }catch (Exception e){
            showErrorMsg("获取图斑数据或区域数据失败："+e.getLocalizedMessage());
        }
        //获取图斑的筛选字段列表
        try {
            mPresenter.getFilters(bizId);
        }catch (Exception e){
            e.printStackTrace();
            Log.e("haha","获取筛选中的数据失败："+e.getLocalizedMessage());
            showErrorMsg("获取筛选中的数据失败："+e.getLocalizedMessage());
        }
        try {
            // The add button is shown only when the presenter allows new tubans; if the check
            // throws, the button keeps its layout visibility.
            if (mPresenter.isAllowNew(bizId)) {
                addView.setVisibility(View.VISIBLE);
            } else {
                addView.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //按创建时间区间筛选
    protected void getTubanByTime(long begin,long to){
        // For begin 100 and to 200 this gives "(f_createtime > 100 and f_createtime < 200)", with
        // both bounds excluded.
        String filter = "(f_createtime > " + begin + " and f_createtime < " + to + ")";
        String filterSql = mPresenter.getFilterSql(filterAdapter.getData());
        if(!TextUtils.isEmpty(filterSql)){
            // The time clause is joined to the clause built from the filter groups; without any
            // group clause it stands alone.
            filterStr = filterSql + "and" +filter;
        }else{
            filterStr = filter;
        }
        try {
            mPresenter.getTubansByFilter(bizId, regionFilterStr, filterStr, searchFilterStr, isMy, timeDesc, 0);
        }catch (Exception e){
            showErrorMsg("筛选数据失败："+e.getLocalizedMessage());
        }
    }

    protected void getUploadedTuban(){
        // Replaces the whole field clause with fstatus=4, dropping any group or time clause, then
        // reloads from offset 0.
        filterStr = BaseField.fstatus + "=4";
        try {
            mPresenter.getTubansByFilter(bizId, regionFilterStr, filterStr, searchFilterStr, isMy, timeDesc, 0);
        }catch (Exception e){
            showErrorMsg("筛选数据失败："+e.getLocalizedMessage());
        }
    }

    protected void getAllTubans(String bizId){
        // filterStr is set, but getTubans receives only bizId. The clause takes effect at the next
        // getTubansByFilter call.
        filterStr = BaseField.fstatus + "=4";
        try {
            mPresenter.getTubans(bizId);
        }catch (Exception e){
            showErrorMsg("查询数据失败："+e.getLocalizedMessage());
        }
    }

    protected void getFilters(String bizId){
        try{

            mPresenter.getFilters(bizId);

        }catch (Exception e){
            showErrorMsg("查询数据失败："+e.getLocalizedMessage());
        }
    }

    /**
     * Does nothing here; subclasses can override it to share a row.
     */
    protected void shareTb(TaskTuban tuban){

    }

    private void checkReceive(List<TaskTuban> tubanList) {
        // Sends the receivable tubans to the presenter for its record check.
        mPresenter.checkRecordByTbIds(bizId,tubanList);
    }

    /**
     * 无人机调用，由子类实现
     *
     * @param tubanList 选中的图斑
     */
    protected void callUav(List<TaskTuban> tubanList) {

    }

    /**
     * Unchecks every loaded row, then hands a back press to the activity.
     */
    protected void afterCallUav() {
        if(tbListAdapter!=null){
            if(CollectionUtil.isNotEmpty(tbListAdapter.getData())){
                for(TaskTuban t: tbListAdapter.getData()){
                    t.isSelected=false;
                }
            }
        }
        getActivity().onBackPressed();
    }


    /**
     * Called through RxBus under the method name "showFilterAdapterDatas". The null check skips
     * groups that arrive before bindClick has created the adapter.
     */
    @RegisterRxBus(method = "showFilterAdapterDatas")
    public void showFilterAdapterDatas(ArrayList<ConfigFilterGroup> configFilterGroups) {
        if (filterAdapter != null) {
            filterAdapter.setDatas(configFilterGroups);
        }

    }


    /**
     * 网络变化
     *
     * @param netType 网络类型
     */
    @Network(NetType.AUTO)
    public void onNetChange(NetType netType) {
        // Only the loss of connectivity is reported; other network types are ignored.
        if (netType == NetType.NONE) {
            showErrorMsg("没有网络了!");
        }
    }

    @RegisterRxBus(method = "refreshNum")
    public void refreshNum(String msg) {

        Log.i("haha", "task refreshNum: "+msg);
        // With no presenter nothing is counted.
        if(mPresenter!=null){
            //在更新区域数量之前，需要获取数量，如果获取数量失败，那么就不用设置数量了
            try {
                // All three counts use the current region clause. Any failure skips the label
                // updates, so the old numbers stay. With 12 in total and 5 of mine the tabs read
                // "全部(12)" and "我的(5)". The uploaded count goes only to updateRegion.
                int allTaskNum = mPresenter.getAllTaskTubanNum(bizId, regionFilterStr);
                int myTaskNum = mPresenter.getMyTaskTubanNum(bizId, regionFilterStr);
                int uploadedTaskNum=mPresenter.getUploadedTubanNum(bizId, regionFilterStr);
                tvTbAll.setText("全部(" + allTaskNum + ")");
                tvTbMy.setText("我的(" + myTaskNum + ")");
                // Only a chosen region gets its stored counts updated; its failure is reported on
                // its own and does not undo the labels.
                if (chosenRegion != null) {
                    //当有数据操作时，更新一下数量
                    try {
                        mPresenter.updateRegion(bizId, chosenRegion, allTaskNum, myTaskNum, uploadedTaskNum);
                    }catch (Exception e){
                        showErrorMsg("更新区域失败："+e.getLocalizedMessage());
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                Log.e("haha","刷新列表数量失败："+e.getLocalizedMessage());
                showErrorMsg("刷新列表数量失败："+e.getLocalizedMessage());
            }
        }
    }

    @RegisterRxBus(method = "refreshList")
    public void refreshList(String msg) {
        Log.i("haha", "task refreshList: "+msg);
        if(mPresenter!=null){
            try {
                // Counts are refreshed first. refreshNum handles its own errors, so the list query
                // still runs when counting fails.
                refreshNum(msg);
                mPresenter.getTubansByFilter(bizId, regionFilterStr, filterStr, searchFilterStr, isMy, timeDesc, 0);
            }catch (Exception e){
                e.printStackTrace();
                Log.e("haha","刷新列表失败："+e.getLocalizedMessage());
                if(refreshLayout!=null){
                    // On failure the pull-to-refresh spinner is stopped here, because showTbs will
                    // not be called.
                    refreshLayout.setRefreshing(false);
                }
                showErrorMsg("刷新列表失败："+e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void showTbs(List<TaskTuban> tubanList, boolean isHasMore) {
        Log.i("haha", "showTbs: " + tubanList.size());
        if(refreshLayout!=null){
            refreshLayout.setRefreshing(false);
        }
        // Replaces the whole list. isHasMore decides whether reaching the footer triggers another
        // page.
        tbListAdapter.setDatas(tubanList);
        loadMoreWrapper2.setLoadMore(isHasMore);
        loadMoreWrapper2.notifyDataSetChanged();
    }

    @Override
    public void loadMoreTbs(List<TaskTuban> tubanList, boolean isHasMore) {
        Log.i("haha", "showTbs: " + tubanList.size());
        if(refreshLayout!=null){
            refreshLayout.setRefreshing(false);
        }
        // The append runs through tbRecycler.post on the main thread. The data change, the footer
        // flag and the completed load are applied together before notifying.
        tbRecycler.post(new Runnable() {
            @Override
            public void run() {
                tbListAdapter.getData().addAll(tubanList);
                loadMoreWrapper2.setLoadMore(isHasMore);
                loadMoreWrapper2.loadingComplete();//加载完了
                loadMoreWrapper2.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void refreshFirstRegionList(List<RegionEntity> regionList) {
        // The presenter is told the current chosenRegion and the new list so it can choose the
        // region to use.
        this.firstRegionList = regionList;
        mPresenter.initChosenRegion(bizId,chosenRegion, regionList);
    }


    @Override
    public void refreshChosenRegion(RegionEntity region) {
        // The label shows the region name, or "无" for null. The region clause is rebuilt without
        // sub-regions, which drops earlier second-level picks. The list then reloads, the
        // second-level list is rebuilt from the last work-area list, and the counts are redone.
        this.chosenRegion = region;
        if(chosenRegion!=null){
            tvChosenArea.setText(chosenRegion.getName());
        }else{
            tvChosenArea.setText("无");
        }
        try {
            regionFilterStr = mPresenter.getRegionFilterSQL(region, null);
            mPresenter.getTubansByFilter(bizId, regionFilterStr, filterStr, searchFilterStr, isMy, timeDesc, 0);
            //初始化次级区域的列表 从工作区域找
            mPresenter.initSecondRegionList(bizId, region, workAreaList);
            refreshNum("");
        }catch (Exception e){
            showErrorMsg("刷新区域数据失败："+e.getLocalizedMessage());
        }
    }

    @Override
    public void refreshWorkAreaList(List<RegionEntity> workAreaList){
        // Stores the work-area list for the next refreshChosenRegion.
        this.workAreaList=workAreaList;
    }

    @Override
    public List<RegionEntity> getWorkAreaList() {
        return workAreaList;
    }


    @Override
    public void refreshSecondRegionList(List<RegionEntity> regionList) {
        this.secondRegionList = regionList;
        // A new second-level list starts unfiltered, so its label is reset to "全部".
        tvFilterArea.setText("全部");
    }

    @Override
    public void receiveTaskState(List<TaskTuban> tbList) {
        // Passes the tubans reported as free on to the presenter to be received in the local
        // database.
        mPresenter.receiveTbsInDb(bizId,tbList);

    }

    @Override
    public void hasReceivedTask(final List<TaskTuban> tbList) {
        //弹出对话框，是否继续领取
        String content = "已有图斑被其他人认领过，是否继续认领？";
        // One tuban gets a singular message; any other size keeps the plural one.
        if(tbList.size()==1){
            content="该图斑已被其他人认领，是否继续认领？";
        }
        new AlertDialog.Builder(getActivity()).setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming passes the already-claimed tubans to addRecords; "否" only closes the
                // dialog.
                mPresenter.addRecords(bizId,tbList);
            }
        }).setTitle("提示").setMessage(content
        ).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Empty here; subclasses can override it to handle a share.
     */
    @Override
    public void sendShareTuban(String shareId,String shareJson, String type,String accId,String userId,String userName,String iconUrl){

    }

    /**
     * Empty here; subclasses can override it to react to the work-area check.
     */
    @Override
    public void regWorkAreaState(boolean isInWorkArea) {

    }

    /**
     * Empty here; subclasses can override it to use the region found for the location.
     */
    @Override
    public void checkWorkAreaByLocation(@Nullable RegionEntity region) {

    }

    /**
     * Called by the "onRegClick" action of both region popups; empty here.
     */
    protected void requestArea() {
    }

    //下载提交上传监听
    @Override
    public void refreshData() {
        // Reloads the list and the counts under the current filters.
        refreshList("after receive");

    }

    //管理模式监听
    @Override
    public void leaveSelMode() {
        // Runs this fragment's own back handling, which leaves manage mode when it is showing.
        onBackPressed();
    }


    @Override
    public void showLoading(String msg) {
        // The dialog is built once, cannot be dismissed by the user, and has its title updated on
        // every call. It is shown only when not already on screen, so repeated calls do not stack
        // dialogs.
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
        // Does nothing when the dialog was never created or is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }




    /**
     * Layout that supplies every view id looked up in initView.
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_task_tuban_list;
    }

    @Override
    public void onDestroy() {
        // Undoes the two registrations made in initView.
        super.onDestroy();
        NetworkManager.getDefalut().unRegister(this);
        RxBus.getInstance().unRegister(this);
    }


    /**
     * 处于管理模式时，返回只退出管理模式
     *
     * @return true 可以执行fragment返回函数； false 自己处理了返回，不执行fragment返回函数
     */
    @Override
    public boolean onBackPressed() {
        // The visibility of viewMangageTips marks manage mode. Leaving it restores the work-area
        // row and the bottom layout and turns off row selection. The rows' selected flags are left
        // as they are; entering manage mode clears them again.
        if(viewMangageTips.getVisibility()==View.VISIBLE){
            viewMangageTips.setVisibility(View.GONE);
            viewWorkArea.setVisibility(View.VISIBLE);
            configManageLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            if (tbListAdapter != null) {
                tbListAdapter.setSelectType(false);
                loadMoreWrapper2.notifyDataSetChanged();
            }
            return false;
        }
        return true;
    }


    /**
     * Builds a full-screen focusable popup listing one group's domain values. The group's domains
     * are changed by removeMoreFromFilter before display and by addMoreToFilter on dismiss, so
     * this pair must stay balanced. The back and ok buttons both just dismiss, so edits in the
     * popup are kept either way and the group's row is redrawn.
     */
    private void showConfigFilterPopuoWindow(final int position, final ConfigFilterGroup filterFieldEntity) {
        //构造一个筛选弹出窗口
        View conentView = LayoutInflater.from(getContext()).inflate(R.layout.config_task_filter_layout, null);
        filterRv = conentView.findViewById(R.id.filter_recyclerview);
        View viewBack = conentView.findViewById(R.id.view_back);
        TextView title = conentView.findViewById(R.id.filter_title_tv);
        title.setText(StringUtil.getString(filterFieldEntity.groupName, "") + "筛选");
        TextView reset = conentView.findViewById(R.id.filter_reset);
        TextView ok = conentView.findViewById(R.id.filter_ok);
        filterRv.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        ItemDecorationPowerful itemDecorationPowerful = new ItemDecorationPowerful(DividerItemDecoration.VERTICAL,
                getContext().getResources().getColor(R.color.divider_color),
                DensityUtil.dip2px(getContext(), 0.5f));
        filterRv.addItemDecoration(itemDecorationPowerful);

        // 创建一个PopuWidow对象
        filterPopupWindow = new PopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The adapter is set up from the group's f_diclevel.
        filterValueAdapter = new PopConfigFilterValueAdapter(filterFieldEntity.taskField.f_diclevel);
        mPresenter.removeMoreFromFilter(filterFieldEntity.domains);
        filterValueAdapter.setDatas(filterFieldEntity.domains);
        filterRv.setAdapter(filterValueAdapter);
        viewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopupWindow.dismiss();
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置，所有的都不选择
                List<SelectEnumDomain> selectEnumDomains = filterFieldEntity.domains;
                // Reset unchecks every value in the group but keeps the popup open; the change is
                // applied when the popup is dismissed.
                if (selectEnumDomains != null) {
                    for (SelectEnumDomain selectEnumDomain : selectEnumDomains) {
                        selectEnumDomain.setTreeSel(false);
                    }
                }
                filterValueAdapter.setDatas(filterFieldEntity.domains);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopupWindow.dismiss();
            }
        });
        // Focus plus adjust-resize lets the soft keyboard shrink the popup instead of covering it.
        filterPopupWindow.setFocusable(true);
        filterPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        filterPopupWindow.showAtLocation(rootView, Gravity.TOP | Gravity.START, 0, 0);
        // The listener is attached just after showing; it still covers every dismissal because all
        // of them happen later, from user input.
        filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //将两层筛选数据聚合到一层筛选数据
                mPresenter.addMoreToFilter(filterFieldEntity);
                if (filterAdapter != null) {
                    //刷新需要刷新的数据
                    filterAdapter.notifyItemChanged(position);
                }
            }
        });
    }


    @Override
    protected TaskTubanListContract.TaskTubanListPresenterContract getPresenter() {
        // Each call returns a new presenter instance.
        return new TaskTubanListPresenter();
    }

    @Override
    public TaskTubanListContract.TaskTubanListViewContract getAction() {
        // The fragment itself is the view contract the presenter reports to.
        return this;
    }
}
