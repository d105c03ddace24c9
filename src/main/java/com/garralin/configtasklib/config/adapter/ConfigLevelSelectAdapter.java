/*
 * Renders a tree of selectable options. An open row hosts a child ConfigLevelSelectAdapter with
 * the same mode, level and support flag over its sonSelectBeans, so the tree recurses to any
 * depth. In single mode a tap marks only the tapped row within its own list and reports it, and
 * each child's listener forwards picks upward, so the top listener hears taps from every depth. In
 * multi mode a tap only toggles the row and reports nothing.
 */
package com.garralin.configtasklib.config.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.bean.SelectBean;
import com.garralin.configtasklib.util.CollectionUtil;

public class ConfigLevelSelectAdapter extends BaseSimpleAdapter<SelectBean> {

    //单选还是多选 0-单选,1-多选
    private int type;
    //最多选多少级，1-一级，2-二级，多级
    private int level;
    //是否支持选择这个选项
    private boolean isSupport;
    private OnSelectListener selectListener;


    public ConfigLevelSelectAdapter(int type, int level, boolean isSupport) {
        this.type = type;
        this.level = level;
        this.isSupport = isSupport;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_config_level_select_layout;
    }

    @Override
    protected void bindData(GwHolder holder, final SelectBean data, final int position) {
        LinearLayout select = holder.getView(R.id.select);
        final ImageView ivSelect = holder.getView(R.id.iv_select);
        TextView tvName = holder.getView(R.id.tv_name);
        select.setSelected(data.isSelect);
        tvName.setText(data.name);
        // The selector starts hidden unless isSupport is set, but rows at the configured level
        // show it anyway further down in this bind.
        ivSelect.setVisibility(isSupport ? View.VISIBLE : View.GONE);
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility is read at tap time, so rows made visible by the level check are
                // selectable even when isSupport is false.
                if (ivSelect.getVisibility() != View.VISIBLE) {
                    return;
                }
                if (type == 0) {
                    // Only siblings in this list are cleared; a selection at another level of the
                    // tree stays set.
                    for (SelectBean bean : datas) {
                        select.setSelected(bean == data);
                        bean.isSelect = bean == data;
                    }
                    // Rebinding every row brings each view in line with the flags just set.
                    notifyDataSetChanged();
                    if (selectListener != null) {
                        selectListener.onSelect(data, position);
                    }
                } else {
                    data.isSelect = !data.isSelect;
                    notifyDataSetChanged();
                }
            }
        });
        if (level == data.level) {
            ivSelect.setVisibility(View.VISIBLE);
        }
        RecyclerView sonRecyclerView = holder.getView(R.id.sonRecyler);
        sonRecyclerView.setVisibility(data.isOpen ? View.VISIBLE : View.GONE);
        if (data.isOpen) {
            sonRecyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            // A new child adapter is built on every bind of an open row; its listener passes on
            // the child's position, not this row's.
            ConfigLevelSelectAdapter adapter = new ConfigLevelSelectAdapter(type, level, isSupport);
            sonRecyclerView.setAdapter(adapter);
            adapter.setDatas(data.sonSelectBeans);
            adapter.setSelectListener(new OnSelectListener() {
                @Override
                public void onSelect(SelectBean bean, int position) {
                    if (selectListener != null) {
                        selectListener.onSelect(bean, position);
                    }
                }
            });
        }
        TextView openTv = holder.getView(R.id.open);
        // The expand label shows only when the row has children.
        if (CollectionUtil.isEmpty(data.sonSelectBeans)) {
            openTv.setVisibility(View.GONE);
        } else {
            openTv.setVisibility(View.VISIBLE);
        }
        // The label names the action a tap takes, so an open row reads "收起".
        openTv.setText(data.isOpen ? "收起" : "展开");
        openTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.isOpen = !data.isOpen;
                // Rebinding this row sets the label and rebuilds the child adapter when it is
                // open.
                notifyItemChanged(position);
            }
        });
    }

    public interface OnSelectListener {
        void onSelect(SelectBean bean, int position);
    }
}
