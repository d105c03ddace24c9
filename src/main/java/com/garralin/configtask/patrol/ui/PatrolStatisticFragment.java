/*
 * Shows six patrol case counts for a region and lets the user narrow the region through a
 * full-screen popup. Setup looks up the login region code in the local region database, fills the
 * county and village labels according to that region's level, and then asks the presenter for
 * counts. The presenter answers through setData, and stateMain hides the loading overlay. The
 * popup rebuilds a two-level list of regions with their child regions; picking a group, a child or
 * the confirm button reloads the counts for that code. Tapping any count tile opens the approve
 * list for the patrol business id held by the presenter.
 */
package com.garralin.configtask.patrol.ui;

import android.graphics.Color;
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.R;
import com.garralin.configtask.patrol.bean.PatrolStatisticsNumBean;
import com.garralin.configtask.patrol.contract.PatrolStatisticContract;
import com.garralin.configtask.patrol.presenter.PatrolStatisticPresenter;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.config.dao.RegionDbManager;
import com.garralin.configtasklib.widget.AreaFilterExpandAdapter;
import com.garralin.core.base.BaseFragment;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PatrolStatisticFragment extends BaseFragment<PatrolStatisticContract.PatrolStatisticPresenterContract, PatrolStatisticContract.PatrolStatisticViewContract>
        implements PatrolStatisticContract.PatrolStatisticViewContract {
    private LinearLayout titleBack;
    private View ly_refresh;
    private TextView titleTv;
    private View view_area_parent;
    private View view_county;
    private TextView tv_county;
    private View view_village_parent;
    private TextView tv_village;
    private ImageView iv_village_arrow;

    private View view1, view2, view3, view4, view5, view6;
    private TextView tv1, tv2, tv3, tv4, tv5, tv6;

    /**
     * The same buffer is handed to every region lookup in this class and is never read or cleared
     * here.
     */
    private StringBuffer strErr = new StringBuffer();
    /**
     * Region for CommonArgs.REGION_CODE, or null when the lookup fails; the popup refuses to open
     * while it is null.
     */
    private RegionEntity regionEntity;
    /**
     * Groups shown by the popup, cleared and rebuilt each time it opens; click handlers index into
     * it by group and child position.
     */
    private List<RegionEntity> regionFilterList = new ArrayList<>();
    private View title_layout;

    @Override
    protected PatrolStatisticContract.PatrolStatisticPresenterContract getPresenter() {
        // Returns a new presenter on every call.
        return new PatrolStatisticPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_patrol_statistics;
    }

    @Override
    protected void initView() {
        titleBack = rootView.findViewById(R.id.title_back);
        title_layout = rootView.findViewById(R.id.title_layout);
        titleTv = rootView.findViewById(R.id.title_tv);
        titleTv.setText("巡查统计");

        ly_refresh = rootView.findViewById(R.id.ly_refresh);
        view_area_parent = rootView.findViewById(R.id.view_area_parent);
        view_county = rootView.findViewById(R.id.view_county);
        tv_county = rootView.findViewById(R.id.tv_county);
        view_village_parent = rootView.findViewById(R.id.view_village_parent);
        tv_village = rootView.findViewById(R.id.tv_village);
        iv_village_arrow = rootView.findViewById(R.id.iv_village_arrow);

        view1 = rootView.findViewById(R.id.view1);
        view2 = rootView.findViewById(R.id.view2);
        view3 = rootView.findViewById(R.id.view3);
        view4 = rootView.findViewById(R.id.view4);
        view5 = rootView.findViewById(R.id.view5);
        view6 = rootView.findViewById(R.id.view6);

        tv1 = rootView.findViewById(R.id.tv1);
        tv2 = rootView.findViewById(R.id.tv2);
        tv3 = rootView.findViewById(R.id.tv3);
        tv4 = rootView.findViewById(R.id.tv4);
        tv5 = rootView.findViewById(R.id.tv5);
        tv6 = rootView.findViewById(R.id.tv6);
    }

    @Override
    protected void bindClick() {
        // getActivity() must be attached here, or this throws on click.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        view_village_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAreaFilterPopWindow(v);
            }
        });

        // All six tiles share one action, so each count opens the same approve list.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入待办详情
                gotoApproveListMgr();
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入待办详情
                gotoApproveListMgr();
            }
        });
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入待办详情
                gotoApproveListMgr();
            }
        });
        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入待办详情
                gotoApproveListMgr();
            }
        });
        view5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入待办详情
                gotoApproveListMgr();
            }
        });
        view6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入待办详情
                gotoApproveListMgr();
            }
        });

        // Loading starts only after every listener is attached, so the labels and data views
        // already exist when lookups fill them.
        initData();
    }

    private void initData(){
        // Labels are filled by the level of the login region: 5 uses its parent and grandparent, 4
        // uses its parent, and any other level uses the region itself.
        regionEntity = RegionDbManager.getInstance(getContxt().getApplicationContext()).getRegionByCode(CommonArgs.REGION_CODE, strErr);
        // When a region is found, the village label starts blue with an arrow; the level 5 branch
        // below turns that back to grey with no arrow.
        if(regionEntity != null){
            tv_village.setTextColor(ContextCompat.getColor(getContxt(), R.color.blue));
            iv_village_arrow.setVisibility(View.VISIBLE);
            if(regionEntity.getLevel() == 5){
                tv_village.setTextColor(Color.parseColor("#222222"));
                iv_village_arrow.setVisibility(View.GONE);
                RegionEntity parentRegion = RegionDbManager.getInstance(getContxt().getApplicationContext()).getRegionByCode(regionEntity.getPcode(), strErr);
                if(parentRegion != null){
                    // A parent name already inside the region name is not repeated. With parent
                    // "North", "North Hill" shows as "North Hill", while "Elm" shows as
                    // "North-Elm".
                    if(regionEntity.getName().contains(parentRegion.getName())){
                        tv_village.setText(regionEntity.getName());
                    }else {
                        tv_village.setText(parentRegion.getName() + "-" + regionEntity.getName());
                    }
                    // The grandparent is two levels up and fills the county label; if it is
                    // missing, the county label keeps its layout text.
                    RegionEntity grandRegion = RegionDbManager.getInstance(getContxt().getApplicationContext()).getRegionByCode(parentRegion.getPcode(), strErr);
                    if(grandRegion != null){
                        tv_county.setText(grandRegion.getName());
                    }
                }else {
                    tv_village.setText(regionEntity.getName());
                }
            }else if(regionEntity.getLevel() == 4){
                RegionEntity parentRegion = RegionDbManager.getInstance(getContxt().getApplicationContext()).getRegionByCode(regionEntity.getPcode(), strErr);
                if(parentRegion != null){
                    tv_county.setText(parentRegion.getName());
                }
                tv_village.setText(regionEntity.getName());
            }else {
                tv_county.setText(regionEntity.getName());
                tv_village.setText("全部");
            }
        }else {
            tv_village.setTextColor(Color.parseColor("#222222"));
            iv_village_arrow.setVisibility(View.GONE);
        }
        // Counts are always requested for the login code, even when the local lookup failed.
        getData(CommonArgs.REGION_CODE);
    }

    /**
     * Both guards return before the overlay is shown, so an offline login or a missing network
     * leaves the previous counts on screen.
     */
    private void getData(String code){
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(getContext(), "离线登录状态，不支持使用该功能!");
            return;
        }
        if (!ConnectUtil.isNetworkConnected(getContext())) {
            ToastUtil.showMsg(getContext(), "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        // The overlay stays visible until stateMain hides it.
        ly_refresh.setVisibility(View.VISIBLE);
        mPresenter.getOverallData(code);
    }

    @Override
    public void setData(PatrolStatisticsNumBean patrolStatisticsNumBean) {
        // Counts map to tv1 through tv6 in this fixed order. A null bean shows an error and leaves
        // the old numbers.
        if(patrolStatisticsNumBean != null){
            tv1.setText(String.valueOf(patrolStatisticsNumBean.getInspectedCaseTotalNum()));
            tv2.setText(String.valueOf(patrolStatisticsNumBean.getYtsCaseTotalNum()));
            tv3.setText(String.valueOf(patrolStatisticsNumBean.getYxhCaseTotalNum()));
            tv4.setText(String.valueOf(patrolStatisticsNumBean.getYzzCaseTotalNum()));
            tv5.setText(String.valueOf(patrolStatisticsNumBean.getDxhCaseTotalNum()));
            tv6.setText(String.valueOf(patrolStatisticsNumBean.getYczCaseTotalNum()));
        }else {
            showErrorMsg("获取数据失败");
        }
    }

    @Override
    public void stateMain() {
        super.stateMain();
        // ly_refresh is null until initView runs, so it is only hidden when it exists.
        if(ly_refresh != null){
            ly_refresh.setVisibility(View.GONE);
        }
    }

    private void gotoApproveListMgr(){
        String bizid = mPresenter.getPatrolBizId();
        // A cached id opens the list at once. An empty or null id only asks the presenter to fetch
        // one from the server, and this method does not navigate in that case.
        if(TextUtils.isEmpty(bizid)){
            mPresenter.getPatrolBizIdFromServer();
        }else {
            showApproveList(bizid);
        }
    }

    @Override
    public void showApproveList(String bizid) {
        PatrolApproveListFragment detailsFragment = new PatrolApproveListFragment(bizid);
        // Replaces the host activity's R.id.frame container and adds the change to the back stack,
        // so back returns to this fragment.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, detailsFragment).addToBackStack(null).commit();
    }

    private void showAreaFilterPopWindow(View anchor) {
        if (regionEntity == null){
            showErrorMsg("获取政区数据失败");
            return;
        }
        // The list is rebuilt from the database on every open, so each popup reflects the current
        // region tables.
        initFilterAreaData();
        View popUpView = LayoutInflater.from(getContext()).inflate(R.layout.config_task_filter_area_sys_layout, null);
        RecyclerView recyclerView = popUpView.findViewById(R.id.task_filter_area_recyclerview);
        ExpandableListView expandableListView = popUpView.findViewById(R.id.elv_area_sys);
        View viewEmptyTips = popUpView.findViewById(R.id.view_empty_tips);
        View mViewBack = popUpView.findViewById(R.id.view_area_sel_back);
        TextView mTvRequest = popUpView.findViewById(R.id.tv_area_sel_request);
        View viewBtnAll = popUpView.findViewById(R.id.btn_select_all);
        Button btnConfirm = popUpView.findViewById(R.id.btn_confirm);
        // The shared filter layout is cut down to the expandable list, a back control and a
        // confirm button relabelled "查看全部".
        recyclerView.setVisibility(View.GONE);
        mTvRequest.setVisibility(View.GONE);
        viewBtnAll.setVisibility(View.GONE);
        btnConfirm.setText("查看全部");
        // The last argument makes the window focusable, so it takes touch and key input while
        // open.
        PopupWindow areaPopupWindow = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // With no groups, only the empty tip shows and the confirm button gets no listener, so the
        // back control is the only way out.
        if (CollectionUtil.isEmpty(regionFilterList)) {
            viewEmptyTips.setVisibility(View.VISIBLE);
            expandableListView.setVisibility(View.GONE);
        } else {
            viewEmptyTips.setVisibility(View.GONE);
            expandableListView.setVisibility(View.VISIBLE);

            AreaFilterExpandAdapter adapter = new AreaFilterExpandAdapter(regionFilterList);
            adapter.setGroupClickLisListener(new AreaFilterExpandAdapter.GroupClickLisListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    // The size check ignores a position outside the current list. Otherwise the
                    // group toggles between expanded and collapsed.
                    if (groupPosition < regionFilterList.size()) {
                        if (expandableListView.isGroupExpanded(groupPosition)) {
                            expandableListView.collapseGroup(groupPosition);
                        } else {
                            expandableListView.expandGroup(groupPosition);
                        }
                    }
                }

                @Override
                public void onGroupChosen(int groupPosition) {
                    // Choosing a group reloads the counts for that group's own code and shows its
                    // name; the county label is not changed.
                    getData(regionFilterList.get(groupPosition).getCode());
                    tv_village.setText(regionFilterList.get(groupPosition).getName());
                    areaPopupWindow.dismiss();
                }
            });
            // A null indicator removes the default expand arrow.
            expandableListView.setGroupIndicator(null);
            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Child positions index the group's child region list; returning true marks
                    // the click as handled.
                    getData(regionFilterList.get(groupPosition).getRegionEntityList().get(childPosition).getCode());
                    tv_village.setText(regionFilterList.get(groupPosition).getRegionEntityList().get(childPosition).getName());
                    areaPopupWindow.dismiss();
                    return true;
                }
            });
            expandableListView.setAdapter(adapter);

            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm goes back to the login region. The village label shows the region
                    // name for level 4 and 全部 for any other level, matching initData's level 4 and
                    // level 3 cases.
                    getData(CommonArgs.REGION_CODE);
                    if(regionEntity != null){
                        if(regionEntity.getLevel() == 4){
                            tv_village.setText(regionEntity.getName());
                        }else {
                            tv_village.setText("全部");
                        }
                    }
                    areaPopupWindow.dismiss();
                }
            });
        }

        mViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaPopupWindow.dismiss();
            }
        });
        areaPopupWindow.setFocusable(true);
        areaPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Placed at the top-left of the anchor's window with zero offset; at full size, the popup
        // covers the screen.
        areaPopupWindow.showAtLocation(anchor, Gravity.START | Gravity.TOP, 0, 0);
    }

    private void initFilterAreaData() {
        // The list is cleared first, so any level other than 3 or 4 (such as 5) leaves it empty
        // and the popup shows the empty tip.
        regionFilterList.clear();
        if(regionEntity == null){
            return;
        }
        // For level 3, each direct child becomes a group. A child that has children of its own
        // gets them attached as its expandable rows, so a region with two children, each with
        // villages, gives two groups.
        if(regionEntity.getLevel() == 3){
            List<RegionEntity> regionEntityList = RegionDbManager.getInstance(getContext()).getRegionListByPCode(regionEntity.getCode(), strErr);
            if(CollectionUtil.isNotEmpty(regionEntityList)){
                //镇级别
                for(RegionEntity townEntity : regionEntityList){
                    List<RegionEntity> townRegionEntityList = RegionDbManager.getInstance(getContext()).getRegionListByPCode(townEntity.getCode(), strErr);
                    if(CollectionUtil.isNotEmpty(townRegionEntityList)){//村级别，设置到镇里面
                        townEntity.setRegionEntityList(townRegionEntityList);
                    }
                }
                regionFilterList.addAll(regionEntityList);
            }
        }else if(regionEntity.getLevel() == 4){
            // For level 4, the region is read again by its own code and becomes the only group,
            // with its children as rows.
            List<RegionEntity> townRegions = new ArrayList<>();
            //镇级别
            RegionEntity regionEntityTown = RegionDbManager.getInstance(getContext()).getRegionByCode(regionEntity.getCode(), strErr);
            List<RegionEntity> townRegionEntityList = RegionDbManager.getInstance(getContext()).getRegionListByPCode(regionEntityTown.getCode(), strErr);
            if(CollectionUtil.isNotEmpty(townRegionEntityList)){//村级别，设置到镇里面
                regionEntityTown.setRegionEntityList(townRegionEntityList);
            }
            townRegions.add(regionEntityTown);
            regionFilterList.addAll(townRegions);
        }
    }
    @Override
    public PatrolStatisticContract.PatrolStatisticViewContract getAction() {
        // The fragment itself is the view side of the contract.
        return this;
    }
}
