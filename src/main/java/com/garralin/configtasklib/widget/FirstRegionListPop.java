/*
 * Shows a full-screen, focusable popup over a half-transparent dark backdrop that lists top-level
 * regions, each with its second- and third-level regions in a collapsible ExpandableListView. The
 * constructor calls init() to inflate and wire the views, then initRecycle() to fill the list.
 * Tapping a third-level item clears every chosen flag in the shared tree, marks that item and its
 * two ancestors, and refreshes both adapters. It then reports the item through onItemSelect and
 * closes the popup 50 ms later. The request text view forwards to onRegClick, and the back view
 * closes the popup.
 */
package com.garralin.configtasklib.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.RegionExpandAdapter;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.util.CollectionUtil;

import java.util.List;

public class FirstRegionListPop extends PopupWindow {
    /**
     * The same list object the caller passed in, holding three levels; selection flags are written
     * into these entities, so the caller sees the new choice in its own list.
     */
    private List<RegionEntity> regionEntityList;
    private View filterLayout;
    private RecyclerView recycler_filter_area;
    private BaseSimpleAdapter<RegionEntity> areaFilterAdapter;
    private View popBack;
    private TextView tv_empty_tips;
    private View view_empty_tips;
    private Context mContext;
    private TextView tv_area_sel_request;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * May stay null, since each callback checks it before use; it is read at click time, so
     * setting it after construction still takes effect.
     */
    private OnClickListener onClickListener;
    /**
     * init() must run first, because initRecycle() uses the view references that init() looks up.
     */
    public FirstRegionListPop(Context context, List<RegionEntity> areaBeans) {
        super(context);
        this.mContext = context;
        this.regionEntityList = areaBeans;
        init();
        initRecycle();
    }

    private void init() {
        // Inflated without a parent, so the popup's size comes only from the setWidth and
        // setHeight calls below.
        filterLayout = LayoutInflater.from(mContext).inflate(R.layout.popwindow_first_region_list_layout, null);
        recycler_filter_area = filterLayout.findViewById(R.id.task_filter_area_recyclerview);
        view_empty_tips = filterLayout.findViewById(R.id.view_empty_tips);
        tv_empty_tips = filterLayout.findViewById(R.id.tv_empty_tips);
        popBack = filterLayout.findViewById(R.id.view_area_sel_back);
        tv_area_sel_request = filterLayout.findViewById(R.id.tv_area_sel_request);
        popBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_area_sel_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener!=null){
                    onClickListener.onRegClick();
                }
            }
        });
        setContentView(filterLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup take key events such as back, instead of passing them to
        // the window behind it.
        setFocusable(true);
        // 0x80000000 is ARGB black at alpha 0x80 (128 of 255), dimming the screen behind the list.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initRecycle() {
        // With no regions, only the empty-tips view shows, and areaFilterAdapter stays null.
        if (CollectionUtil.isEmpty(regionEntityList)) {
            view_empty_tips.setVisibility(View.VISIBLE);
            recycler_filter_area.setVisibility(View.GONE);
        } else {
            view_empty_tips.setVisibility(View.GONE);
            recycler_filter_area.setVisibility(View.VISIBLE);
            areaFilterAdapter = new BaseSimpleAdapter<RegionEntity>() {

                @Override
                protected int getLayout(int viewType) {
                    return R.layout.item_multi_work_area;
                }

                @Override
                protected void bindData(final GwHolder viewHolder, final RegionEntity regionEntity, int position) {
                    TextView tv_name;
                    View ly_parent_title = viewHolder.getView(R.id.ly_parent_title);
                    tv_name = viewHolder.getView(R.id.tv_parent_name);
                    tv_name.setText(String.valueOf(regionEntity.getName()));
                    ImageView ivParentLevel = viewHolder.getView(R.id.iv_parent_level);
                    ivParentLevel.setImageResource(R.drawable.arror_up);
                    ExpandableListView expandableListView = viewHolder.getView(R.id.elv_area);
                    // Collapsing always works, but expanding only shows the list when there are
                    // children; the arrow turns up in either case.
                    ly_parent_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (expandableListView.getVisibility() == View.VISIBLE) {
                                expandableListView.setVisibility(View.GONE);
                                ivParentLevel.setImageResource(R.drawable.arror_down);
                            } else {
                                if (CollectionUtil.isNotEmpty(regionEntity.getRegionEntityList())) {
                                    expandableListView.setVisibility(View.VISIBLE);
                                }
                                ivParentLevel.setImageResource(R.drawable.arror_up);
                            }
                        }
                    });
                    /**
                     * 二级区域数据
                     *
                     */
                    if (CollectionUtil.isNotEmpty(regionEntity.getRegionEntityList())) {
                        expandableListView.setVisibility(View.VISIBLE);
                        final RegionExpandAdapter regionExpandAdapter = new RegionExpandAdapter(regionEntity.getRegionEntityList());
                        // Passing null removes the platform's group arrow, so only the row's own
                        // layout marks groups.
                        expandableListView.setGroupIndicator(null);
                        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                            @Override
                            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

                                // i is the second-level group index and i1 the child index within
                                // it, both relative to this row's region rather than the whole
                                // tree.
                                RegionEntity childRegionEntity = regionEntity.getRegionEntityList().get(i).getRegionEntityList().get(i1);
                                // Tapping an item that is already chosen does nothing, but the
                                // click is still reported as handled.
                                if (!childRegionEntity.isChosen()) {
                                    // Walks every level, clearing flags, and re-marks any leaf
                                    // whose code equals the tapped one together with its group and
                                    // top-level parent. For example, tapping a leaf under group G
                                    // of region P leaves P, G and that leaf chosen and everything
                                    // else cleared.
                                    for (RegionEntity parentRegionEntity : regionEntityList) {
                                        parentRegionEntity.setChosen(false);
                                        for (RegionEntity regionEntity : parentRegionEntity.getRegionEntityList()) {
                                            regionEntity.setChosen(false);
                                            for (RegionEntity entity : regionEntity.getRegionEntityList()) {
                                                entity.setChosen(false);
                                                if (entity.getCode().equals(childRegionEntity.getCode())) {
                                                    parentRegionEntity.setChosen(true);
                                                    regionEntity.setChosen(true);
                                                    entity.setChosen(true);
                                                }
                                            }
                                        }
                                    }
                                    childRegionEntity.setChosen(true);
                                    // Rebinding all top rows also builds a fresh
                                    // RegionExpandAdapter for each one and expands its groups
                                    // again.
                                    notifyDataSetChanged();
                                    regionExpandAdapter.notifyDataSetChanged();
                                    // The close is posted rather than called directly, so the
                                    // onItemSelect call below runs while the popup is still
                                    // showing.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismiss();
                                        }
                                    }, 50);
                                    if(onClickListener!=null){
                                        onClickListener.onItemSelect(childRegionEntity);
                                    }
                                }
                                return true;
                            }
                        });
                        expandableListView.setAdapter(regionExpandAdapter);
                        // Expands every group so all third-level items are visible at once without
                        // a tap.
                        for (int i = 0; i < regionEntity.getRegionEntityList().size(); i++) {
                            expandableListView.expandGroup(i);
                        }
                    } else {
                        // Hidden when there are no children, because a recycled row may still be
                        // visible from an earlier region.
                        expandableListView.setVisibility(View.GONE);
                    }

                }
            }.setDatas(regionEntityList);
            recycler_filter_area.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            recycler_filter_area.setAdapter(areaFilterAdapter);
        }
    }
    /**
     * onItemSelect receives the tapped third-level region; onRegClick fires when the request text
     * view is tapped.
     */
    public interface OnClickListener {
        void onItemSelect(RegionEntity region);

        void onRegClick();
    }


}
