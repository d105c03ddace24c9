package com.garralin.configtask.patrol.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.R;
import com.garralin.configtask.patrol.PatrolArgs;
import com.garralin.configtask.patrol.adapter.PatrolApproveListAdapter;
import com.garralin.configtask.patrol.bean.ApproveBaseInfoBean;
import com.garralin.configtask.patrol.bean.ApproveItemBean;
import com.garralin.configtask.patrol.bean.ApproveRecordBean;
import com.garralin.configtask.patrol.bean.ApproveResultBean;
import com.garralin.configtask.patrol.contract.PatrolApproveListContract;
import com.garralin.configtask.patrol.presenter.PatrolApproveListPresenter;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.config.dao.RegionDbManager;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.widget.AreaFilterExpandAdapter;
import com.garralin.core.base.BaseFragment;
import com.garralin.core.baseadapter.LoadMoreWrapper2;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.core.widget.GwEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of the patrol approval list contract; getAction hands this instance to the base class
 * as the view the presenter calls back.
 */
public class PatrolApproveListFragment extends BaseFragment<PatrolApproveListContract.PatrolApproveListPresenterContract, PatrolApproveListContract.PatrolApproveListViewContract> implements PatrolApproveListContract.PatrolApproveListViewContract {

    private LinearLayout titleBack;
    private TextView titleTv;
    private View ly_refresh;

    private View view_search;
    private View title_layout;
    private GwEditText et_search_key;
    private TextView tv_search;
    private View tv_cancel_search;
    private View view_start_search;

    private View view_area_parent;
    private View view_county;
    private TextView tv_county;
    private View view_village_parent;
    private TextView tv_village;
    private ImageView iv_village_arrow;

    private View view_task_tab_parent;
    private View view_task_all;
    private TextView tv_task_all;
    private View view_task_todo;
    private TextView tv_task_todo;
    private View view_task_done;
    private TextView tv_task_done;

    private RecyclerView recyclerView;
    private PatrolApproveListAdapter adapter;
    private LoadMoreWrapper2 loadMoreAdapter;
    /**
     * Backing list for the adapter; its size decides the next page number in getData, so it must
     * be cleared before any fresh load.
     */
    private List<ApproveItemBean> approveItemBeans = new ArrayList<>();

    /**
     * Region looked up from CommonArgs.REGION_CODE; the first-level choices and the fallback
     * default region are derived from it.
     */
    private RegionEntity rootRegion;
    /**
     * Current first-level region; its code is the region filter unless chosenRegionCode is set,
     * and it feeds the second-level pop-up's data.
     */
    private RegionEntity regionEntity;
    /**
     * Groups and children for the county pop-up, filled once by initRegionFilterView from the
     * presenter's initRegionData.
     */
    private List<RegionEntity> firstRegionList = new ArrayList<>();
    /**
     * Refilled from the presenter on every village-label click, so it always matches the current
     * regionEntity.
     */
    private List<RegionEntity> secondRegionList = new ArrayList<>();

    /**
     * Set by a pick in the second pop-up and reset to null by a county pick or by the view-all
     * button; when non-null it overrides regionEntity's code in getData.
     */
    private String chosenRegionCode;//行政区code，第二层的下拉才有
    /**
     * Sent unchanged to the presenter; the three tab handlers keep it in step with whichever tab
     * view is selected.
     */
    private int pageType = 1;//1 全部 2 待办 3 已办

    /**
     * Copied from PatrolArgs.userRole in initUserRole and sent with every list request; non-zero
     * also shows the tabs.
     */
    private int userRole;//用于判断是巡查还是审核

    /**
     * Sent with every count, list and detail request, and passed on to the detail fragment.
     */
    private String bizId;

    /** bizId is kept in the arguments too, for the system to re-create the fragment. */
    public PatrolApproveListFragment(String bizId){
        this.bizId = bizId;
        // The same "bizId" key is read back in onCreate.
        Bundle args = new Bundle();
        args.putString("bizId", bizId);
        setArguments(args);
    }

    /**
     * A no-arg constructor is required when the system re-creates the fragment; bizId stays null
     * until onCreate restores it from the arguments.
     */
    public PatrolApproveListFragment(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only fills bizId when no constructor value exists, which is the re-creation case.
        if (bizId == null && getArguments() != null) {
            bizId = getArguments().getString("bizId");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PatrolApproveListContract.PatrolApproveListPresenterContract getPresenter() {
        return new PatrolApproveListPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_patrol_approve_list;
    }

    @Override
    protected void initView() {
        // Lets refreshApproveList receive bus events; the matching unRegister is in onDestroy.
        RxBus.getInstance().register(this);

        titleBack=rootView.findViewById(R.id.title_back);
        title_layout=rootView.findViewById(R.id.title_layout);
        titleTv=rootView.findViewById(R.id.title_tv);
        ly_refresh=rootView.findViewById(R.id.ly_refresh);
        //搜索相关
        view_search=rootView.findViewById(R.id.view_search);
        et_search_key=rootView.findViewById(R.id.et_search_key);
        tv_search = rootView.findViewById(R.id.tv_search);
        tv_cancel_search = rootView.findViewById(R.id.tv_cancel_search);
        view_start_search = rootView.findViewById(R.id.view_start_search);
        //区域过滤相关
        view_area_parent= rootView.findViewById(R.id.view_area_parent);
        view_county = rootView.findViewById(R.id.view_county);
        tv_county = rootView.findViewById(R.id.tv_county);
        view_village_parent = rootView.findViewById(R.id.view_village_parent);
        tv_village = rootView.findViewById(R.id.tv_village);
        iv_village_arrow = rootView.findViewById(R.id.iv_village_arrow);
        //tab过滤相关
        view_task_tab_parent = rootView.findViewById(R.id.view_task_tab_parent);
        view_task_all = rootView.findViewById(R.id.view_task_all);
        tv_task_all = rootView.findViewById(R.id.tv_task_all);
        view_task_todo = rootView.findViewById(R.id.view_task_todo);
        tv_task_todo = rootView.findViewById(R.id.tv_task_todo);
        view_task_done = rootView.findViewById(R.id.view_task_done);
        tv_task_done = rootView.findViewById(R.id.tv_task_done);


        recyclerView= rootView.findViewById(R.id.recycler_view);
        // initRecycler needs this layout manager in place, and initData runs last because getData
        // reads the search field and the adapters built here.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initRecycler();

        initData();
    }

    @Override
    protected void bindClick() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves through the activity's back handling, which pops the back stack when a
                // detail fragment is open.
                getActivity().onBackPressed();
            }
        });

        view_start_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches into search mode; tv_cancel_search reverses all three visibility
                // changes.
                title_layout.setVisibility(View.GONE);
                view_search.setVisibility(View.VISIBLE);
                view_start_search.setVisibility(View.GONE);
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty keyword only shows a hint; otherwise a fresh load starts, and getData
                // reads the keyword straight from the field.
                if(et_search_key.getText()==null || TextUtils.isEmpty(et_search_key.getText().toString())){
                    showSuccessMsg("请输入搜索的内容");
                    return;
                }
                getData(true);
            }
        });

        tv_cancel_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared before getData so the reload runs with an empty keyword.
                if(et_search_key.getText()!=null){
                    et_search_key.getText().clear();
                }
                getData(true);
                title_layout.setVisibility(View.VISIBLE);
                view_search.setVisibility(View.GONE);
                view_start_search.setVisibility(View.VISIBLE);
            }
        });

        view_county.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFirstRegionPopWindow(v);
            }
        });
        view_village_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // regionEntity is null only when initRegionFilterView found no root region.
                if(regionEntity ==null){
                    showErrorMsg("获取政区数据失败");
                    return;
                }
                secondRegionList.clear();
                // The second-level list is built from the current regionEntity on each click; if
                // it comes back empty, the click does nothing.
                secondRegionList.addAll(mPresenter.getSecondFilterData(regionEntity));
                if(CollectionUtil.isNotEmpty(secondRegionList)){
                    showSecondRegionPopWindow(v);
                }
            }
        });
        //tab切换点击
        view_task_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing; otherwise only this tab
                // is selected, pageType becomes 1, and the list reloads from page 1. The other two
                // tabs follow the same pattern.
                if(!view_task_all.isSelected()){
                    view_task_all.setSelected(true);
                    view_task_todo.setSelected(false);
                    view_task_done.setSelected(false);
                    pageType=1;
                    getData(true);
                }
            }
        });
        view_task_todo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!view_task_todo.isSelected()){
                    view_task_all.setSelected(false);
                    view_task_todo.setSelected(true);
                    view_task_done.setSelected(false);
                    pageType=2;
                    getData(true);
                }
            }
        });
        view_task_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!view_task_done.isSelected()){
                    view_task_all.setSelected(false);
                    view_task_todo.setSelected(false);
                    view_task_done.setSelected(true);
                    pageType=3;
                    getData(true);
                }
            }
        });
    }

    private void initRecycler(){
        adapter= new PatrolApproveListAdapter();
        // Item taps ask the presenter for the detail; the presenter's reply arrives in
        // showApproveDetailFragment.
        adapter.setDatas(approveItemBeans);
        adapter.setOnItemClick(new PatrolApproveListAdapter.OnItemClickListener() {
            @Override
            public void viewDetail(String tbid,int approveState) {
                mPresenter.getApproveDetail(bizId,tbid,approveState);
            }
        });

        // The footer is a 40dp-high spinner. Load-more starts off and is enabled only by
        // setApproveList when a full page arrives; each request for more appends through
        // getData(false).
        loadMoreAdapter=new LoadMoreWrapper2(adapter);
        ProgressBar progressBar= new ProgressBar(getActivity());
        ViewGroup.LayoutParams lp= new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(),40));
        progressBar.setLayoutParams(lp);
        loadMoreAdapter.setLoadMoreView(progressBar);
        loadMoreAdapter.setLoadMore(false);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreWrapper2.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        });
        recyclerView.setAdapter(loadMoreAdapter);
    }

    /**
     * Notifying a RecyclerView while it computes a layout throws an IllegalStateException, so in
     * that case the update is posted to run afterwards. loadingComplete and setLoadMore(hasMore)
     * run on both paths; only the data-changed notice depends on needNotify.
     */
    private void notifyRecycler(final boolean needNotify, final boolean hasMore) {
        // Calls that arrive before initRecycler has built the adapters are ignored.
        if (adapter == null || loadMoreAdapter == null ) {
            return;
        }

        if (recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (needNotify) {
                        loadMoreAdapter.notifyDataSetChanged();
                    }
                    loadMoreAdapter.loadingComplete();
                    loadMoreAdapter.setLoadMore(hasMore);
                }
            });
        } else {
            if (needNotify) {
                loadMoreAdapter.notifyDataSetChanged();
            }
            loadMoreAdapter.loadingComplete();
            loadMoreAdapter.setLoadMore(hasMore);
        }
    }
    @Override
    public void stateMain() {
        super.stateMain();
        // Hides the refresh overlay that getData(true) shows; the null check covers calls made
        // before initView has bound it.
        if(ly_refresh !=null){
            ly_refresh.setVisibility(View.GONE);
        }
    }

    private void initData(){
        // Order matters: userRole and regionEntity must be set before getData, because both go
        // into the first request.
        mPresenter.getCount(bizId);
        initUserRole();
        initRegionFilterView();
        pageType=1;
        getData(true);
    }

    /**
     * 初始化用户角色
     */
    private void initUserRole(){
        userRole = PatrolArgs.userRole;
        // Any non-zero role shows the tabs and the review title; zero hides the tabs, so pageType
        // stays 1.
        if(userRole != 0){
            view_task_tab_parent.setVisibility(View.VISIBLE);
            titleTv.setText("巡查审核");
        }else {
            view_task_tab_parent.setVisibility(View.GONE);
            titleTv.setText("全部线索");
        }
    }

    /**
     * 初始化区域过滤视图
     */
    private void initRegionFilterView(){
        // getRegionByCode writes the failure reason into this buffer, and the reason is appended
        // to the error message.
        StringBuffer error = new StringBuffer();
        rootRegion = RegionDbManager.getInstance(getContxt().getApplicationContext()).getRegionByCode(CommonArgs.REGION_CODE,error);
        if(rootRegion==null){
            showErrorMsg("未查询到区域 "+error.toString());
        }else {
            // Default region: the first child of the first entry, else the first entry itself,
            // else the root. Example: firstRegionList = [county C with towns [T1, T2]] gives
            // regionEntity = T1.
            List<RegionEntity> thisRegions = mPresenter.initRegionData(rootRegion);
            if(CollectionUtil.isNotEmpty(thisRegions)){
                firstRegionList.addAll(thisRegions);
            }
            //设置当前的区域
            if(CollectionUtil.isNotEmpty(firstRegionList)){
                RegionEntity firstRegion = firstRegionList.get(0);
                if(CollectionUtil.isNotEmpty(firstRegion.getRegionEntityList())){
                    regionEntity =firstRegion.getRegionEntityList().get(0);
                }else {
                    regionEntity = firstRegion;
                }
            }else {
                regionEntity = rootRegion;
            }
        }

        //设置区域视图
        if(regionEntity != null){
            //有区域
            tv_village.setTextColor(ContextCompat.getColor(getContext(),R.color.blue));
            // A blue label with an arrow marks the village picker as usable; the level-5 branch
            // turns both back off.
            iv_village_arrow.setVisibility(View.VISIBLE);
            // At level 5 the label shows the parent's name, a hyphen and the village's name,
            // unless the village name already contains the parent name. Example: parent "A镇" and
            // village "B村" give "A镇-B村", while village "A镇B村" shows as is. The grandparent fills
            // the county label.
            if(regionEntity.getLevel()==5) {//选择村
                tv_village.setTextColor(Color.parseColor("#222222"));
                iv_village_arrow.setVisibility(View.GONE);
                RegionEntity parentRegion = RegionDbManager.getInstance(getContxt().getApplicationContext()).getRegionByCode(regionEntity.getPcode(), error);
                if (parentRegion != null) {
                    if(regionEntity.getName().contains(parentRegion.getName())){//是否包含上级区域名称
                        tv_village.setText(regionEntity.getName());
                    }else {
                        tv_village.setText(parentRegion.getName()+"-"+regionEntity.getName());
                    }
                    //再找父region
                    RegionEntity grandRegion = RegionDbManager.getInstance(getContxt().getApplicationContext()).getRegionByCode(parentRegion.getPcode(), error);
                    if(grandRegion!=null){
                        tv_county.setText(grandRegion.getName());
                    }
                } else {
                    tv_village.setText(regionEntity.getName());
                }
            }else if(regionEntity.getLevel()==4){//选择乡镇
                // At level 4 the parent fills the county label and the township itself fills the
                // village label; any other level puts its own name on the county label and "全部" on
                // the village label.
                RegionEntity parentRegion = RegionDbManager.getInstance(getContxt().getApplicationContext()).getRegionByCode(regionEntity.getPcode(), new StringBuffer());
                if(parentRegion!=null){
                    tv_county.setText(parentRegion.getName());
                }
                tv_village.setText(regionEntity.getName());
            }else {
                tv_county.setText(regionEntity.getName());
                tv_village.setText("全部");
            }
        }else {
            //无区域
            tv_village.setTextColor(Color.parseColor("#222222"));
            // Without a region the village label looks inert, and a tap on it only reports the
            // region error.
            iv_village_arrow.setVisibility(View.GONE);
        }
    }

    private void getData(boolean init){
        // In either failure case no request is made, and the list and load-more state are left as
        // they were.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(getContext(), "离线登录状态，不支持使用该功能!");
            return;
        }
        if (!ConnectUtil.isNetworkConnected(getContext())) {
            ToastUtil.showMsg(getContext(), "当前网络连接不可用，请打开网络后再重试！");
            return;
        }

        if(init){
            // Clearing first makes the page number below come out as 1, and the overlay stays
            // until stateMain hides it.
            approveItemBeans.clear();
            ly_refresh.setVisibility(View.VISIBLE);
        }
        // Page = items held / PAGE_SIZE + 1; with a PAGE_SIZE of 10 and 20 items held, page 3 is
        // requested. The region code is chosenRegionCode, else regionEntity's code, else null, and
        // a null field text becomes an empty keyword.
        mPresenter.getApproveList(bizId, approveItemBeans.size()/PatrolArgs.PAGE_SIZE+1,PatrolArgs.PAGE_SIZE,userRole,pageType,chosenRegionCode!=null?chosenRegionCode:(regionEntity!=null?regionEntity.getCode():null),et_search_key.getText()!=null?et_search_key.getText().toString():"");
    }

    @Override
    public void setApproveList(List<ApproveItemBean> datas) {
        // New items are appended. More pages are allowed only when the page is full: a PAGE_SIZE
        // of 10 with 10 items keeps load-more on, and 7 items turns it off. A null or empty page
        // still notifies, because a fresh load has already emptied the list.
        if(CollectionUtil.isNotEmpty(datas)){
            approveItemBeans.addAll(datas);
            notifyRecycler(true,datas.size()>=PatrolArgs.PAGE_SIZE);
        }else {
            notifyRecycler(true,false);
        }
    }

    @Override
    public void setCount(int all,int todo,int done){
        // Each tab label carries its count in brackets, e.g. all = 12 shows "全部(12)".
        tv_task_all.setText("全部("+all+")");
        tv_task_todo.setText("待办("+todo+")");
        tv_task_done.setText("已办("+done+")");
    }

    @Override
    public void showApproveDetailFragment(String tbid, ApproveBaseInfoBean baseInfoBean, List<Media> medias, List<ApproveRecordBean> recordBeans, List<ApproveResultBean> approveResults,int approveState) {

        // Replaces the activity's R.id.frame container and adds the change to the back stack, so
        // back returns to this list.
        PatrolApproveDetailFragment approveDetailFragment = new PatrolApproveDetailFragment(bizId,tbid,baseInfoBean,medias,recordBeans,approveResults,approveState);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, approveDetailFragment)
                    .addToBackStack(null).commit();
    }

    /**
     * Bound by method name through the annotation; params is ignored, and counts and page 1 reload
     * with the current filters.
     */
    @RegisterRxBus(
            method = "refreshApproveList"
    )
    public void refreshApproveList(String params) {
        mPresenter.getCount(bizId);
        getData(true);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so the bus stops delivering to this fragment.
        RxBus.getInstance().unRegister(this);
        super.onDestroy();
    }

    /**
     * 第一层级的region筛选popwindow
     *
     * @param parent 父控件，以左上角为基准
     */
    private void showFirstRegionPopWindow(View parent) {
        // No pop-up opens when there are no first-level regions.
        if (CollectionUtil.isEmpty(firstRegionList)) {
            return;
        }
        //加载popWindow布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.config_task_filter_area_sys_layout, null);
        TextView areaSelTitleTv = view.findViewById(R.id.area_sel_title_tv);//标题（县市才有）
        areaSelTitleTv.setText("县(市)");
        RecyclerView regionRecycler = view.findViewById(R.id.task_filter_area_recyclerview);
        ExpandableListView elvAreaSys = view.findViewById(R.id.elv_area_sys);//区域列表(有多级)
        View viewEmptyTips = view.findViewById(R.id.view_empty_tips);//空视图
        View viewAreaSelBack = view.findViewById(R.id.view_area_sel_back);//关闭面板
        TextView tvAreaSelReq = view.findViewById(R.id.tv_area_sel_request);//查询数据按钮
        View btnSelectAll = view.findViewById(R.id.btn_select_all);//选择全部
        Button btnConfirm = view.findViewById(R.id.btn_confirm);//确定查询
        // The shared filter layout is reduced to its expandable list; this pop-up has no query,
        // select-all or confirm buttons.
        regionRecycler.setVisibility(View.GONE);
        tvAreaSelReq.setVisibility(View.GONE);
        btnSelectAll.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);
        // Full-screen and focusable, so it takes all touches until it is dismissed.
        PopupWindow areaPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        if (CollectionUtil.isEmpty(firstRegionList)) {
            viewEmptyTips.setVisibility(View.VISIBLE);
            elvAreaSys.setVisibility(View.GONE);
        }else {
            viewEmptyTips.setVisibility(View.GONE);
            elvAreaSys.setVisibility(View.VISIBLE);
            AreaFilterExpandAdapter areaSelAdapter = new AreaFilterExpandAdapter(firstRegionList);
            // Tapping a county group only toggles its expansion; a region can be picked only from
            // a child row.
            areaSelAdapter.setGroupClickLisListener(new AreaFilterExpandAdapter.GroupClickLisListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    // Guards against a position beyond the list.
                    if (groupPosition < firstRegionList.size()) {
                        if(elvAreaSys.isGroupExpanded(groupPosition)){
                            elvAreaSys.collapseGroup(groupPosition);
                        }else {
                            elvAreaSys.expandGroup(groupPosition);
                        }
                    }
                }

                @Override
                public void onGroupChosen(int groupPosition) {
                    if (groupPosition < firstRegionList.size()) {
                        if(elvAreaSys.isGroupExpanded(groupPosition)){
                            elvAreaSys.collapseGroup(groupPosition);
                        }else {
                            elvAreaSys.expandGroup(groupPosition);
                        }
                    }
                }
            });

            elvAreaSys.setGroupIndicator(null);
            elvAreaSys.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                    //选中了二级区域
                    regionEntity = firstRegionList.get(i).getRegionEntityList().get(i1);
                    chosenRegionCode = null;
                    getData(true);
                    tv_county.setText(regionEntity.getName());
                    tv_village.setText("全部");
                    areaPopupWindow.dismiss();
                    // Returning true marks the click as handled.
                    return true;
                }
            });
            elvAreaSys.setAdapter(areaSelAdapter);
        }

        viewAreaSelBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                areaPopupWindow.dismiss();
            }
        });
        areaPopupWindow.setFocusable(true);
        areaPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Drawn at offset 0,0 from the top-left of the window that holds parent, so it covers the
        // screen.
        areaPopupWindow.showAtLocation(parent, Gravity.START | Gravity.TOP, 0, 0);
    }

    /**
     * 第二层级的region筛选popwindow
     *
     * @param parent 父控件，以左上角为基准
     */
    private void showSecondRegionPopWindow(View parent) {
        //加载popWindow布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.config_task_filter_area_sys_layout, null);
        // The same layout as the county pop-up, but here the confirm button stays visible as a
        // view-all reset.
        RecyclerView regionRecycler = view.findViewById(R.id.task_filter_area_recyclerview);
        ExpandableListView elvAreaSys = view.findViewById(R.id.elv_area_sys);//区域列表(有多级)
        View viewEmptyTips = view.findViewById(R.id.view_empty_tips);//空视图
        View viewAreaSelBack = view.findViewById(R.id.view_area_sel_back);//关闭面板
        TextView tvAreaSelReq = view.findViewById(R.id.tv_area_sel_request);//查询数据按钮
        View btnSelectAll = view.findViewById(R.id.btn_select_all);//选择全部
        Button btnConfirm = view.findViewById(R.id.btn_confirm);//确定查询
        regionRecycler.setVisibility(View.GONE);
        tvAreaSelReq.setVisibility(View.GONE);
        btnSelectAll.setVisibility(View.GONE);
        btnConfirm.setText("查看全部");
        PopupWindow areaPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        if (CollectionUtil.isEmpty(secondRegionList)) {
            viewEmptyTips.setVisibility(View.VISIBLE);
            elvAreaSys.setVisibility(View.GONE);
        }else {
            viewEmptyTips.setVisibility(View.GONE);
            elvAreaSys.setVisibility(View.VISIBLE);
            AreaFilterExpandAdapter areaSelAdapter = new AreaFilterExpandAdapter(secondRegionList);
            areaSelAdapter.setGroupClickLisListener(new AreaFilterExpandAdapter.GroupClickLisListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    // Guards against a position beyond the list.
                    if (groupPosition < secondRegionList.size()) {
                        if(elvAreaSys.isGroupExpanded(groupPosition)){
                            elvAreaSys.collapseGroup(groupPosition);
                        }else {
                            elvAreaSys.expandGroup(groupPosition);
                        }
                    }
                }

                @Override
                public void onGroupChosen(int groupPosition) {
                    //选中了一级区域
                    chosenRegionCode = secondRegionList.get(groupPosition).getCode();
                    getData(true);
                    tv_village.setText(secondRegionList.get(groupPosition).getName());
                    areaPopupWindow.dismiss();
                }
            });

            elvAreaSys.setGroupIndicator(null);
            elvAreaSys.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                    //选中了二级区域
                    chosenRegionCode = secondRegionList.get(i).getRegionEntityList().get(i1).getCode();
                    getData(true);
                    tv_village.setText(secondRegionList.get(i).getRegionEntityList().get(i1).getName());
                    areaPopupWindow.dismiss();
                    return true;
                }
            });
            elvAreaSys.setAdapter(areaSelAdapter);

            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With the override cleared, getData falls back to regionEntity's code. The
                    // village label then shows the township name at level 4, or "全部" at other
                    // levels.
                    chosenRegionCode = null;
                    getData(true);
                    if( regionEntity!=null){
                        if(regionEntity.getLevel() == 4){//选择乡镇
                            tv_village.setText(regionEntity.getName());
                        }else {
                            tv_village.setText("全部");
                        }
                    }
                    areaPopupWindow.dismiss();
                }
            });
        }

        viewAreaSelBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing this way leaves every filter unchanged.
                areaPopupWindow.dismiss();
            }
        });
        areaPopupWindow.setFocusable(true);
        areaPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        areaPopupWindow.showAtLocation(parent, Gravity.START | Gravity.TOP, 0, 0);
    }

    @Override
    public PatrolApproveListContract.PatrolApproveListViewContract getAction() {
        // The base class uses this as the view given to the presenter.
        return this;
    }
}
