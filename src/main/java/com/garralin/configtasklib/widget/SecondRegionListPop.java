/*
 * Full-screen popup that lets the user tick regions in a copy of the list it is given. The
 * constructor copies the list, `init` builds the views and buttons, and `initRecycle` then picks a
 * display mode. If the first entry has no children it shows a flat RecyclerView; otherwise it
 * shows a two-level ExpandableListView. Every click handler flips the chosen flags on that same
 * copied list. Confirm hands the copied list back through `OnClickListener`, and select-all sets
 * every parent and child to one shared value.
 */
package com.garralin.configtasklib.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.CopyUtil;

import java.util.List;

/**
 * 二级目录选择弹窗
 */
public class SecondRegionListPop extends PopupWindow {


    private Context mContext;
    private View filterLayout;
    private RecyclerView recycler_filter_area;
    private ExpandableListView expandableListView;

    private BaseSimpleAdapter<RegionEntity> areaSysAdapter;

    private AreaFilterExpandAdapter expandAdapter;

    /**
     * The copy that every selection handler edits and that Confirm passes out. It stays null when
     * the input was empty or copying threw, so the empty tip shows, select-all does nothing and
     * Confirm passes null.
     */
    private List<RegionEntity> regionFilterList;

    private View popBack;
    private TextView tv_area_sel_request;
    private Button btn_select_all, btn_confirm;
    private OnClickListener onClickListener;
    private View view_empty_tips;


    /**
     * Copying has to happen before `init` and `initRecycle`, because `initRecycle` chooses the
     * layout from `regionFilterList`. A failed copy is logged and then treated like an empty list.
     */
    public SecondRegionListPop(Context context, List<RegionEntity> list) {
        super(context);
        this.mContext = context;
        if (CollectionUtil.isNotEmpty(list)) {
            try {
                this.regionFilterList = CopyUtil.deepCopy(list);
            } catch (Exception e) {
                e.printStackTrace();
                this.regionFilterList = null;
            }
        }
        init();
        initRecycle();
    }

    private void init() {
        // Inflated with no parent; the popup's own size settings further down make it fill the
        // screen.
        filterLayout = LayoutInflater.from(mContext).inflate(R.layout.config_task_filter_area_sys_layout, null);
        recycler_filter_area = filterLayout.findViewById(R.id.task_filter_area_recyclerview);
        expandableListView = filterLayout.findViewById(R.id.elv_area_sys);
        view_empty_tips = filterLayout.findViewById(R.id.view_empty_tips);
        popBack = filterLayout.findViewById(R.id.view_area_sel_back);
        tv_area_sel_request = filterLayout.findViewById(R.id.tv_area_sel_request);
        btn_select_all = filterLayout.findViewById(R.id.btn_select_all);
        btn_confirm = filterLayout.findViewById(R.id.btn_confirm);

        //暂时不可见
        tv_area_sel_request.setVisibility(View.GONE);

        popBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //申请区域是单独的功能，点击需要传递出去处理
        tv_area_sel_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onRegClick();
                }
            }
        });

        //一键全选功能，首先判断是否已经全选，如果全选则点击后清空；如果非全选则点击后选中
        btn_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty list leaves nothing to toggle.
                if (!CollectionUtil.isNotEmpty(regionFilterList)) {
                    return;
                }
                //判断是否全选状态
                boolean isSelectAll = true;
                // Only top-level flags decide the state. For example, if three groups are all
                // chosen but one child is unchecked, this still counts as all selected, so the
                // click clears everything.
                for (RegionEntity regionEntity : regionFilterList) {
                    if (!regionEntity.isChosen()) {
                        isSelectAll = false;
                        break;
                    }
                }
                //判断完成后，如果全选状态，则点击后清空，否则点击后全选
                for (RegionEntity regionEntity : regionFilterList) {
                    // Parents and their children receive the same value, so a partially ticked
                    // group becomes fully ticked or fully cleared.
                    regionEntity.setChosen(!isSelectAll);
                    if (CollectionUtil.isNotEmpty(regionEntity.getRegionEntityList())) {
                        for (RegionEntity regionEntity1 : regionEntity.getRegionEntityList()) {
                            regionEntity1.setChosen(!isSelectAll);
                        }
                    }
                }

                //刷新对应的结构
                if (recycler_filter_area.getVisibility() == View.VISIBLE
                        && areaSysAdapter != null) {
                    // Only the adapter for the visible mode was created and the other stays null,
                    // so checking visibility and null together refreshes the right one.
                    areaSysAdapter.notifyDataSetChanged();
                }
                if (expandableListView.getVisibility() == View.VISIBLE
                        && expandAdapter != null) {
                    expandAdapter.notifyDataSetChanged();
                }
            }
        });

        //确定按钮，点击后直接传递勾选条件出去处理
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes before the callback runs; the callback receives the edited
                // list, which may be null.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onConfirmClick(regionFilterList);
                }
            }
        });

        // The popup covers the whole window and is focusable so it receives key and touch input.
        // It uses a half-transparent black background and resizes for the soft keyboard.
        setContentView(filterLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 根据数据创建适配器
     */
    private void initRecycle() {
        // Null or empty data shows only the empty tip and creates neither adapter, which the
        // select-all refresh relies on.
        if (CollectionUtil.isEmpty(regionFilterList)) {
            view_empty_tips.setVisibility(View.VISIBLE);
            recycler_filter_area.setVisibility(View.GONE);
            expandableListView.setVisibility(View.GONE);
        } else {
            view_empty_tips.setVisibility(View.GONE);
            // The mode is decided by the first entry alone. If the first entry has no children but
            // later ones do, the flat list is used and those children are never shown.
            if (CollectionUtil.isEmpty(regionFilterList.get(0).getRegionEntityList())) {
                //一级结构，使用列表展示
                recycler_filter_area.setVisibility(View.VISIBLE);
                expandableListView.setVisibility(View.GONE);
                (areaSysAdapter = new BaseSimpleAdapter<RegionEntity>() {
                    @Override
                    protected int getLayout(int viewType) {
                        return R.layout.item_area_sys;
                    }

                    @Override
                    protected void bindData(GwHolder viewHolder, final RegionEntity regionEntity, int position) {
                        // Each row shows the name, with the mark's selected state mirroring
                        // `isChosen`. Tapping a row flips that entity and redraws every row,
                        // because `notifyDataSetChanged` refreshes the whole adapter.
                        View inflate = viewHolder.itemView;
                        TextView tv_region_name = viewHolder.getView(R.id.tv_region_name);
                        ImageView iv_chosen_mark = viewHolder.getView(R.id.iv_chosen_mark);
                        // `String.valueOf` keeps a null name from failing and shows it as the text
                        // "null".
                        tv_region_name.setText(String.valueOf(regionEntity.getName()));
                        iv_chosen_mark.setSelected(regionEntity.isChosen());
                        inflate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                regionEntity.setChosen(!regionEntity.isChosen());
                                notifyDataSetChanged();
                            }
                        });
                    }
                }).setDatas(regionFilterList);
                // 设置RecyclerView的适配器
                recycler_filter_area.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                recycler_filter_area.setAdapter(areaSysAdapter);
            } else {
                //二级结构，使用可展开列表展示
                recycler_filter_area.setVisibility(View.GONE);
                expandableListView.setVisibility(View.VISIBLE);
                // The adapter reads the same list the handlers edit, so a refresh shows their
                // changes.
                expandAdapter = new AreaFilterExpandAdapter(regionFilterList);
                expandAdapter.setGroupClickLisListener(new AreaFilterExpandAdapter.GroupClickLisListener() {
                    @Override
                    public void onGroupExpand(int groupPosition) {
                        // The size check ignores group positions past the end of the list.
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
                        if (groupPosition < regionFilterList.size()) {
                            // Toggling a group cascades: every child copies the group's new flag,
                            // so a group and its children always end up matching after this click.
                            regionFilterList.get(groupPosition).setChosen(!regionFilterList.get(groupPosition).isChosen());
                            if (CollectionUtil.isNotEmpty(regionFilterList.get(groupPosition).getRegionEntityList())) {
                                for (RegionEntity regionEntity : regionFilterList.get(groupPosition).getRegionEntityList()) {
                                    regionEntity.setChosen(regionFilterList.get(groupPosition).isChosen());
                                }
                            }
                            expandAdapter.notifyDataSetChanged();
                        }
                    }
                });
                // Removes the default expand arrow; expanding is driven by `onGroupExpand` from
                // the adapter.
                expandableListView.setGroupIndicator(null);
                expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        // After a child toggles, the parent is recomputed. With three children and
                        // two checked, checking the third marks the parent chosen; unchecking any
                        // child clears the parent.
                        regionFilterList.get(groupPosition).getRegionEntityList().get(childPosition).setChosen(!regionFilterList.get(groupPosition).getRegionEntityList().get(childPosition).isChosen());
                        // The check starts from the toggled child's own state. If that child is
                        // now unchecked, the parent is cleared without scanning the others.
                        boolean isAllChosen = regionFilterList.get(groupPosition).getRegionEntityList().get(childPosition).isChosen();
                        if (isAllChosen) {
                            for (RegionEntity regionEntity : regionFilterList.get(groupPosition).getRegionEntityList()) {
                                if (!regionEntity.isChosen()) {
                                    isAllChosen = false;
                                    break;
                                }
                            }
                        }
                        regionFilterList.get(groupPosition).setChosen(isAllChosen);
                        expandAdapter.notifyDataSetChanged();
                        // Returning true marks the click as handled.
                        return true;
                    }
                });
                expandableListView.setAdapter(expandAdapter);
            }
        }
    }

    /**
     * Stores the callback; every use checks for null, so leaving it unset only silences Confirm
     * and the request click.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 点击后点击事件传递
     */
    public interface OnClickListener {

        //点击确定后返回带勾选状态的区域列表
        void onConfirmClick(List<RegionEntity> regionFilterList);

        //点击区域申请的回调
        void onRegClick();
    }
}
