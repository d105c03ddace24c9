/*
 * Builds a full-screen PopupWindow from config_two_level_select_layout around an
 * ExpandableListView fed by SelectGroupAdapter. init wires everything in the constructor: the
 * adapter's single-pick callback, the back button, and the confirm button that walks the groups
 * for ticked entries. Listeners are read only when a click happens, so they can be set after
 * construction.
 */
package com.garralin.configtasklib.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.SelectGroupAdapter;
import com.garralin.configtasklib.config.bean.SelectBean;
import com.garralin.configtasklib.config.bean.SelectGroupBean;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen popup listing two-level options (groups with their children). Mode 0: tapping a
 * child dismisses the popup and reports it through OnSelectListener. Mode 1: children are ticked
 * and the confirm button reports all ticked ones through OnMultiSelectListener. The field
 * argument of both callbacks is null: this popup is not given the field.
 */
public class ConfigTwoLevelSelectPop extends PopupWindow {

    private final Activity mContext;
    private final int mode;
    /**
     * The list given to the adapter; the confirm button reads isSelect from these same objects.
     */
    private final List<SelectGroupBean> groups;
    private OnSelectListener onSelectListener;
    private OnMultiSelectListener onMultiSelectListener;

    public ConfigTwoLevelSelectPop(Activity context, int mode, List<SelectGroupBean> groups) {
        super(context);
        this.mContext = context;
        this.mode = mode;
        this.groups = groups;
        init();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnMultiSelectListener(OnMultiSelectListener onMultiSelectListener) {
        this.onMultiSelectListener = onMultiSelectListener;
    }

    private void init() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.config_two_level_select_layout, null);
        View backView = rootView.findViewById(R.id.title_back);
        TextView titleTv = rootView.findViewById(R.id.title_tv);
        TextView titleRightTv = rootView.findViewById(R.id.title_right_tv);
        ExpandableListView listView = rootView.findViewById(R.id.elv_select);
        titleTv.setText("请选择");
        titleRightTv.setText("确定");
        // The confirm button appears only in mode 1. Every other mode value is handled like mode
        // 0, both here and in the mode passed to the adapter.
        titleRightTv.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);

        SelectGroupAdapter adapter = new SelectGroupAdapter(mContext, mode == 1 ? 1 : 0, groups);
        adapter.setOnSelectListener(new SelectGroupAdapter.OnSelectListener() {
            @Override
            public void onSelect(SelectBean bean, int childPos) {
                // In single-pick mode, the popup closes before the listener runs.
                dismiss();
                if (onSelectListener != null) {
                    onSelectListener.onSelect(null, bean);
                }
            }
        });
        // The adapter must be set before expandGroup, which works on the adapter's groups.
        listView.setAdapter(adapter);
        // Groups start opened so all choices are visible.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SelectBean> selected = new ArrayList<>();
                // Null groups, null group entries and groups with no children are skipped; the
                // result keeps the order of the groups and their children.
                if (groups != null) {
                    for (SelectGroupBean group : groups) {
                        if (group != null && CollectionUtil.isNotEmpty(group.getSelectBeen())) {
                            for (SelectBean bean : group.getSelectBeen()) {
                                if (bean.isSelect) {
                                    selected.add(bean);
                                }
                            }
                        }
                    }
                }
                if (selected.isEmpty()) {
                    // With nothing ticked, a toast is shown and the popup stays open.
                    Toast.makeText(mContext, "未选择数据!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (onMultiSelectListener != null) {
                    onMultiSelectListener.onMultiSelect(null, selected);
                }
                // Here the listener runs before the popup closes.
                dismiss();
            }
        });

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key input, so the back key reaches it.
        setFocusable(true);
        // The background is black at half opacity.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    public interface OnSelectListener {
        void onSelect(TaskFields field, SelectBean bean);
    }

    public interface OnMultiSelectListener {
        void onMultiSelect(TaskFields field, List<SelectBean> been);
    }
}
