/*
 * Shows the analysed detail of one LocalCloud, grouped by display name. setData asks CloudUtil for
 * the display names and, for each name that has query items, builds one TemporalAnalyseEntity. It
 * keeps these sorted by order, selects the first, and lists its sub clouds, newest first, in
 * contentRv. The selection changes from three places: tapping the horizontal name strip, flinging
 * the content area, or picking a cell in a full-screen popup grid. All three go through scrollTo,
 * which keeps selDisplayNameIndex and the sel flags in step. setData depends on the adapters and
 * views created in onCreateView, so it must run after the view exists.
 */
package com.garralin.cloudlib.ui.detail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.cloudlib.R;
import com.garralin.cloudlib.adapter.CloudTypeOpenAdapter;
import com.garralin.cloudlib.adapter.ItemDecorationPowerful;
import com.garralin.cloudlib.adapter.TemporalAdapter;
import com.garralin.cloudlib.adapter.TemporalDisplayNameAdapter;
import com.garralin.cloudlib.bean.CloudAnalyseEntity;
import com.garralin.cloudlib.bean.CloudQueryItem;
import com.garralin.cloudlib.bean.TemporalAnalyseEntity;
import com.garralin.cloudlib.callback.OnAnalyzeClickListener;
import com.garralin.cloudlib.callback.OnNavToCloudClickListener;
import com.garralin.cloudlib.db.table.LocalCloud;
import com.garralin.cloudlib.manager.CloudUtil;
import com.garralin.cloudlib.manager.CollectionUtil;
import com.garralin.cloudlib.util.DensityUtil;
import com.garralin.cloudlib.util.ToastUtil;
import com.garralin.cloudlib.view.SwitchPagerRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 分析好的云详情
 */
public class TemporalDetailFragment extends BaseDetailFragment {
    private RecyclerView displayNameRv;
    private TextView displayNameChooseTv;
    private ImageView displayNameOpenIv;
    private TemporalDisplayNameAdapter displayNameAdapter;
    private SwitchPagerRelativeLayout contentSprl;
    private ScrollView contentSv;
    private RecyclerView contentRv;
    private View contentNoneView;
    private ImageView noneNormalIv;
    private ImageView noneLongIv;
    private TextView noneTipTv;
    private TemporalAdapter temporalAdapter;

    /**
     * One list instance, created once in initRecycler and refilled in place by setData; the name
     * strip adapter and the popup grid adapter are both built from it.
     */
    private List<TemporalAnalyseEntity> temporalAnalyseList;
    private View displayNameView;

    private LocalCloud mCloud;

    //当前选中的显示名下标
    private int selDisplayNameIndex = -1;

    //popup window
    private PopupWindow popupWindow;
    /**
     * True while the popup chooser counts as open; the open icon's click toggles it, and the
     * popup's dismiss listener resets it to false.
     */
    private boolean mIsOpen = false;
    private CloudTypeOpenAdapter cloudTypeOpenAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.clib_fragment_temporal_detail, container, false);

        // initUI must come first, because initClick and initRecycler attach listeners and the
        // adapter to the views it looks up.
        initUI(view);
        initClick();
        initRecycler();

        return view;
    }

    /** 初始化界面 */
    private void initUI(View view) {
        displayNameView = view.findViewById(R.id.temporal_detail_top);
        displayNameOpenIv = view.findViewById(R.id.temporal_detail_displayname_open);
        displayNameRv = view.findViewById(R.id.temporal_detail_displayname_rv);
        displayNameChooseTv = view.findViewById(R.id.temporal_detail_displayname_choose_tv);

        contentSprl = view.findViewById(R.id.temporal_detail_content_sprl);
        contentSv = view.findViewById(R.id.temporal_detail_content_sv);
        contentRv = view.findViewById(R.id.temporal_detail_content_recyclerview);
        contentNoneView = view.findViewById(R.id.temporal_detail_content_none);
        noneNormalIv = view.findViewById(R.id.temporal_detail_content_none_normal_iv);
        noneLongIv = view.findViewById(R.id.temporal_detail_content_none_long_iv);
        noneTipTv = view.findViewById(R.id.temporal_detail_content_none_tv);

        displayNameRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Adds a transparent 2dp gap between neighbouring name chips in the horizontal strip.
        displayNameRv.addItemDecoration(new ItemDecorationPowerful(RecyclerView.HORIZONTAL, getContext().getResources().getColor(R.color.transparent), DensityUtil.dip2px(getContext(), 2.0F)));

        contentRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    private void initClick() {
        displayNameOpenIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsOpen) {
                    // The popup is anchored on the parent of the activity's title view, so the
                    // host must be a CloudDetailActivity whose title sits directly inside a
                    // RelativeLayout, or these casts throw ClassCastException.
                    ViewGroup contentView = (RelativeLayout) ((CloudDetailActivity)getActivity()).getTitleView().getParent();
                    showPopupWindow(contentView);
                }
                // The flag flips after the popup is shown, so refreshOpenView already sees the
                // open state and swaps the strip for the choose label.
                mIsOpen = !mIsOpen;
                refreshOpenView();
            }
        });
        // A fling to the left steps to the previous name and a fling to the right to the next. The
        // bound checks make a fling at either end do nothing; for example, with 3 names and index
        // 2, toRight is ignored.
        contentSprl.setOnFlingListener(new SwitchPagerRelativeLayout.OnFlingListener() {
            @Override
            public void toLeft() {
                if (CollectionUtil.isNotEmpty(temporalAnalyseList)) {
                    if (selDisplayNameIndex > 0) {
                        scrollTo(selDisplayNameIndex - 1);
                    }
                }
            }

            @Override
            public void toRight() {
                if (CollectionUtil.isNotEmpty(temporalAnalyseList)) {
                    if (selDisplayNameIndex < temporalAnalyseList.size() - 1) {
                        scrollTo(selDisplayNameIndex + 1);
                    }
                }
            }
        });
    }

    /** 初始化显示名列表 */
    private void initRecycler() {
        temporalAnalyseList = new ArrayList<>();
        // Index i in this adapter is index i in temporalAnalyseList, so onItemClick can pass its
        // index straight to scrollTo.
        displayNameAdapter = new TemporalDisplayNameAdapter(temporalAnalyseList);
        displayNameAdapter.setOnItemClickListener(new TemporalDisplayNameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                scrollTo(index);
            }
        });
        displayNameRv.setAdapter(displayNameAdapter);
    }

    /**
     * 移动到指定下标
     * @param index 要滚动的下标
     */
    private void scrollTo(int index) {
        // Choosing the name that is already selected returns early, so the content list is not
        // re-sorted and rebuilt.
        if (selDisplayNameIndex == index) {
            return;
        }
        // The old entry is cleared before the index moves, so only one entry carries sel=true. For
        // example, going from 2 to 3 clears entry 2, sets entry 3, scrolls the strip to 3 and
        // reloads the content for entry 3.
        temporalAnalyseList.get(selDisplayNameIndex).setSel(false);
        selDisplayNameIndex = index;
        temporalAnalyseList.get(selDisplayNameIndex).setSel(true);
        displayNameAdapter.notifyDataSetChanged();
        displayNameRv.scrollToPosition(selDisplayNameIndex);

        refreshTemporalDetail(temporalAnalyseList.get(selDisplayNameIndex));
    }

    /**
     * Builds a full-screen popup as a vertical stack. On top is a transparent strip as tall as the
     * open icon, so the header stays visible. Below it is a 3-column grid of the names, and below
     * that a translucent dark area fills the rest of the screen. A tap on either strip closes the
     * popup.
     */
    private void showPopupWindow(ViewGroup contentParentView) {
        GridView gridView = new GridView(getContext());
        gridView.setNumColumns(3);
        gridView.setBackgroundColor(Color.parseColor("#ffffff"));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The grid adapter is built from temporalAnalyseList, so the grid position is the
                // list index; the popup is dismissed after the selection moves.
                scrollTo(position);
                popupWindow.dismiss();
            }
        });

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        View topView = new View(getContext());
        // Matching the icon's measured height keeps the header row uncovered and tappable for
        // closing.
        ViewGroup.LayoutParams topValue = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, displayNameOpenIv.getHeight());
        topView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        linearLayout.addView(topView, topValue);
        linearLayout.addView(gridView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewGroup.LayoutParams bottomValues = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View bottomView = new View(getContext());
        bottomView.setBackgroundColor(Color.parseColor("#88000000"));
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        linearLayout.addView(bottomView, bottomValues);

        // The focusable popup takes touch and back-key input away from the screen below until it
        // is dismissed.
        popupWindow = new PopupWindow(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A fully transparent background drawable, so only the layout's own views are visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
        popupWindow.setFocusable(true);

        //初始化数据
        cloudTypeOpenAdapter = new CloudTypeOpenAdapter(temporalAnalyseList);
        // Every way of closing the popup (grid pick, top or bottom tap, back key) comes through
        // here, so the header returns to the strip and the down arrow.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIsOpen = false;
                refreshOpenView();
            }
        });
        gridView.setAdapter(cloudTypeOpenAdapter);
        popupWindow.showAtLocation(contentParentView, Gravity.TOP | Gravity.START, 0, 0);// 设置layout在PopupWindow中显示的位置
    }

    /**
     * Open state hides the name strip, shows the choose label and an up arrow; closed state
     * reverses all three.
     */
    private void refreshOpenView() {
        if (mIsOpen) {
            displayNameRv.setVisibility(View.GONE);
            displayNameChooseTv.setVisibility(View.VISIBLE);
            displayNameOpenIv.setImageResource(R.drawable.v_arrow_round_up);
        } else {
            displayNameRv.setVisibility(View.VISIBLE);
            displayNameChooseTv.setVisibility(View.GONE);
            displayNameOpenIv.setImageResource(R.drawable.v_arrow_round_more);
        }
    }

    @Override
    public void setDatas(List<LocalCloud> clouds) {
    }

    @Override
    public void setData(LocalCloud cloud) {
        // A null cloud returns at once and leaves whatever is currently shown.
        if (cloud == null) {
            return;
        }
        // Stored for refreshTemporalDetail, which later reads mj from it.
        mCloud = cloud;
        // The list is cleared in place rather than replaced, so the adapters built on it see the
        // new contents after notifyDataSetChanged.
        if (temporalAnalyseList != null) {
            temporalAnalyseList.clear();
        }
        try {
            // Names are looked up by noteId, tag and analyzeType_exchange. If CloudUtil throws
            // IllegalAccessException, the catch below only prints it, and the list keeps whatever
            // was added before the throw.
            List<String> displayNames = CloudUtil.getDisplayNames(cloud.noteId, cloud.tag, cloud.analyzeType_exchange);
            if (CollectionUtil.isEmpty(displayNames)) {
                // With no names, the strip is notified of the now-empty list and the content list
                // loses its adapter.
                displayNameAdapter.notifyDataSetChanged();
                contentRv.setAdapter(null);
                return;
            }
            for (final String cloudDisplayName : displayNames) {
                List<CloudQueryItem> temporalCloudQueryItems = CloudUtil.getTemporalCloudQueryItems(cloud.noteId, cloud.tag, cloud.analyzeType_exchange, cloudDisplayName);
                // A name with no query items gets no entry, so it never shows in the strip or the
                // popup.
                if (CollectionUtil.isEmpty(temporalCloudQueryItems)) {
                    continue;
                }
                List<CloudAnalyseEntity> cloudAnalyseEntities = new ArrayList<>();
                for (CloudQueryItem cloudQueryItem : temporalCloudQueryItems) {
                    CloudAnalyseEntity entity = new CloudAnalyseEntity(cloudQueryItem);
                    // Each entity carries the owning cloud's cloudId next to its query item.
                    entity.cloudId = cloud.cloudId;
                    cloudAnalyseEntities.add(entity);
                }
                temporalAnalyseList.add(new TemporalAnalyseEntity(cloudDisplayName, cloudAnalyseEntities));

                // The list is re-sorted by ascending getOrder after each add, so it is in order
                // once the loop ends.
                Collections.sort(temporalAnalyseList, new Comparator<TemporalAnalyseEntity>() {
                    @Override
                    public int compare(TemporalAnalyseEntity o1, TemporalAnalyseEntity o2) {
                        return o1.getOrder() - o2.getOrder();
                    }
                });
            }
            if (CollectionUtil.isNotEmpty(temporalAnalyseList)) {
                // The entry with the lowest order is selected by default.
                selDisplayNameIndex = 0;
                temporalAnalyseList.get(0).setSel(true);
            }
            displayNameAdapter.notifyDataSetChanged();

            if (CollectionUtil.isNotEmpty(temporalAnalyseList)) {
                // selDisplayNameIndex is 0 here, so the first entry's sub clouds fill the content
                // list.
                refreshTemporalDetail(temporalAnalyseList.get(selDisplayNameIndex));
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新内容
     * @param temporalAnalyse 类别体
     */
    private void refreshTemporalDetail(TemporalAnalyseEntity temporalAnalyse) {
        // A null entry changes nothing.
        if (temporalAnalyse == null) {
            return;
        }
        // An empty entry shows a toast and keeps the previous content adapter in place.
        if (CollectionUtil.isEmpty(temporalAnalyse.getSubClouds())) {
            ToastUtil.showMsg(getActivity(), "无云查询结果");
            return;
        }
        //按时间倒序排序，无时间的排在前面
        Collections.sort(temporalAnalyse.getSubClouds(), new Comparator<CloudAnalyseEntity>() {
            @Override
            public int compare(CloudAnalyseEntity o1, CloudAnalyseEntity o2) {
                if (o1.cloudQueryItem != null && o2.cloudQueryItem != null
                        && !TextUtils.isEmpty(o1.cloudQueryItem.getTime()) && !TextUtils.isEmpty(o2.cloudQueryItem.getTime())) {
                    // Both items have a time, so the order is String.compareTo with the operands
                    // swapped, which gives descending order. This matches chronological order only
                    // when all times share one fixed-width format.
                    return o2.cloudQueryItem.getTime().compareTo(o1.cloudQueryItem.getTime());
                }
                // Only o1 has a time, so it goes after o2. Together with the next check, this puts
                // items without a time first. For example, times "", "10:30" and "09:00" sort as
                // "", "10:30", "09:00".
                if (o1.cloudQueryItem != null && !TextUtils.isEmpty(o1.cloudQueryItem.getTime())) {
                    return 1;
                }
                if (o2.cloudQueryItem != null && !TextUtils.isEmpty(o2.cloudQueryItem.getTime())) {
                    return -1;
                }
                return 0;
            }
        });

        // A new adapter is made for each selection, with the mj field of the cloud passed to the
        // last setData.
        temporalAdapter = new TemporalAdapter(temporalAnalyse.getSubClouds(), mCloud.mj);
        contentRv.setAdapter(temporalAdapter);
    }

    /**
     * 设置跳云点击事件
     */
    @Override
    public void setOnNavToCloudClickListener(OnNavToCloudClickListener onNavToCloudClickListener) {
    }

    /**
     * 设置分析点击事件
     */
    @Override
    public void setOnAnalyzeClickListener(OnAnalyzeClickListener onAnalyzeClickListener) {
    }
}
