/*
 * Shows a full-screen popup that lists SelectBean items through ConfigLevelSelectAdapter, set up
 * from a TaskFields entry's f_diclevel and f_ischopredic values. In single-select use, a pick in
 * the adapter dismisses the popup and passes the field and bean to OnSelectListener. When type is
 * 1, a confirm button collects every selected bean, walking nested sonSelectBeans recursively, and
 * passes them to OnMultiSelectListener. init builds the views first and initRecycler then attaches
 * an adapter; setBeen repeats the latter to change mode and data.
 */
package com.garralin.configtasklib.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.ConfigLevelSelectAdapter;
import com.garralin.configtasklib.config.bean.SelectBean;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfigLevelSelectPop extends PopupWindow {
    private Context mContext;
    private TaskFields field;
    private ViewGroup rootView;
    private RecyclerView recycler;
    private ConfigLevelSelectAdapter selectAdapter;
    /**
     * Kept by reference; the confirm button only finds selections stored in these objects'
     * isSelect flags, including those of nested beans.
     */
    private List<SelectBean> been;
    /**
     * A value of 1 turns on multi-select, and only then is the confirm button shown.
     */
    private int type;
    private TextView titleTv, titleRightTv;
    private View backView;
    private OnSelectListener onSelectListener;
    private OnMultiSelectListener onMultiSelectListener;
    /**
     * True only when the field's f_ischopredic is 1; passed to the adapter together with level.
     */
    private boolean isSupport = false;
    private int level;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnMultiSelectListener(OnMultiSelectListener onMultiSelectListener) {
        this.onMultiSelectListener = onMultiSelectListener;
    }

    /**
     * Leaves field, type and list unset, so the confirm button stays hidden until setBeen supplies
     * type 1, and callbacks receive a null field.
     */
    public ConfigLevelSelectPop(Context context) {
        super(context);
        mContext = context;
        init();
        initRecycler();
    }
    /**
     * Fields are assigned before init because init reads type to set the confirm button's
     * visibility; field must not be null, since its values are read here.
     */
    public ConfigLevelSelectPop(Context context, TaskFields field, int type, List<SelectBean> beens) {
        mContext = context;
        this.type = type;
        this.field = field;
        this.been = beens;
        level = field.f_diclevel;
        if (field.f_ischopredic == 1) {
            isSupport = true;
        } else {
            isSupport = false;
        }
        init();
        initRecycler();
    }

    /**
     * init reads type only once, so the button's visibility is updated here and initRecycler
     * builds a fresh adapter with the new type.
     */
    public void setBeen(int type, List<SelectBean> beens) {
        this.type = type;
        this.been = beens;
        titleRightTv.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        initRecycler();
    }

    /**
     * Each call installs a new layout manager and adapter, dropping any state held by the previous
     * adapter.
     */
    private void initRecycler() {
        if (recycler != null) {
            recycler.setLayoutManager(new LinearLayoutManager(mContext,
                    RecyclerView.VERTICAL,
                    false));
            selectAdapter = new ConfigLevelSelectAdapter(type, level, isSupport);
            recycler.setAdapter(selectAdapter);
            selectAdapter.setSelectListener(new ConfigLevelSelectAdapter.OnSelectListener() {
                @Override
                public void onSelect(SelectBean selectBean, int position) {
                    // Dismisses before notifying, so the listener runs with the popup already
                    // closed.
                    dismiss();
                    if (onSelectListener != null) {
                        onSelectListener.OnSelect(field, selectBean);
                    }
                }
            });
        }
        // Data is handed to the adapter only when a list is set; with a null list the new adapter
        // starts empty.
        if (been != null) {
            selectAdapter.setDatas(been);
        }
    }

    private void init() {
        rootView = (ViewGroup) ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.config_onlevel_layout, null);
        backView = rootView.findViewById(R.id.title_back);
        titleTv = rootView.findViewById(R.id.title_tv);
        titleRightTv = rootView.findViewById(R.id.title_right_tv);
        titleRightTv.setText("确定");
        titleTv.setVisibility(View.GONE);
        recycler = rootView.findViewById(R.id.recycler);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Uses type as it stands when init runs: set by the full constructor, left at zero by the
        // context-only one.
        if (type == 1) {
            titleRightTv.setVisibility(View.VISIBLE);
        } else {
            titleRightTv.setVisibility(View.GONE);
        }
        titleRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no beans a tap does nothing and the popup stays open; with beans but none
                // selected, a toast is shown and the popup also stays open.
                if (CollectionUtil.isNotEmpty(been)) {
                    List<SelectBean> multiBeans = getSelectBean(been);
                    if (CollectionUtil.isEmpty(multiBeans)) {
                        Toast.makeText(mContext, "未选择数据!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (onMultiSelectListener != null) {
                        onMultiSelectListener.OnMultiSelect(field, multiBeans);
                    }
                    dismiss();
                }
            }
        });
        // Fills the screen and takes focus so the popup receives key and touch input ahead of the
        // window below, over a half-transparent black background.
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    /**
     * Depth-first: each bean is added before its descendants, and a selected parent and its
     * selected children are all returned. For A (selected) with children B (selected) and C (not),
     * the result is [A, B]; a null or empty list gives an empty list.
     */
    private List<SelectBean> getSelectBean(List<SelectBean> selectBeans) {
        List<SelectBean> multiBeans = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(selectBeans)) {
            for (SelectBean bean : selectBeans) {
                if (bean.isSelect) {
                    multiBeans.add(bean);
                }
                if (CollectionUtil.isNotEmpty(bean.sonSelectBeans)) {
                    multiBeans.addAll(getSelectBean(bean.sonSelectBeans));
                }
            }
        }
        return multiBeans;
    }

    /**
     * Single-pick callback, receiving the field given at construction.
     */
    public interface OnSelectListener {
        void OnSelect(TaskFields fields, SelectBean bean);
    }

    /**
     * Multi-pick callback, receiving the field and a non-empty list of selected beans.
     */
    public interface OnMultiSelectListener {
        void OnMultiSelect(TaskFields fields, List<SelectBean> bean);
    }
}
