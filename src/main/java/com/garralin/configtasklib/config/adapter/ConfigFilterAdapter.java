/*
 * Shows filter groups as collapsible sections, each holding its own nested list. Groups of type
 * DCZT, TJZT and SFDH list their beans through ConfigFilterDCZTAdapter: DCZT as a vertical list,
 * the other two as two-column grids. Any other type shows its domains in a two-column grid through
 * ConfigFilterValueAdapter, whose more tap is forwarded with the group's position. The child
 * adapter and layout manager are rebuilt on every bind, so selection state lives in the beans and
 * domains, not in the adapters.
 */
package com.garralin.configtasklib.config.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.bean.ConfigFilterGroup;

/**
 * 配置任务筛选适配器
 */
public class ConfigFilterAdapter extends BaseSimpleAdapter<ConfigFilterGroup> {
    private OnItemClickListener onItemClickListener;

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_config_filter_layout;
    }

    @Override
    protected void bindData(GwHolder holder, final ConfigFilterGroup data, final int postion) {
        Context context = holder.itemView.getContext();
        View ly_title_filter = holder.getView(R.id.ly_title_filter);
        TextView tv_title_filter = holder.getView(R.id.tv_title_filter);
        ImageView iv_title_filter = holder.getView(R.id.iv_title_filter);
        RecyclerView recyclerView = holder.getView(R.id.item_config_filter_recyclerview);
        tv_title_filter.setText(data.groupName);
        // The open flag drives both the arrow icon and whether the nested list is shown.
        if (data.open) {
            iv_title_filter.setImageResource(R.drawable.arror_up);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            iv_title_filter.setImageResource(R.drawable.arror_down);
            recyclerView.setVisibility(View.GONE);
        }
        if (data.type == ConfigFilterGroup.FilterType.DCZT) {
            ConfigFilterDCZTAdapter dcztAdapter = new ConfigFilterDCZTAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(dcztAdapter);
            dcztAdapter.setDatas(data.beans);
        } else if (data.type == ConfigFilterGroup.FilterType.TJZT) {
            ConfigFilterDCZTAdapter dcztAdapter = new ConfigFilterDCZTAdapter();
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.setAdapter(dcztAdapter);
            dcztAdapter.setDatas(data.beans);
        } else if (data.type == ConfigFilterGroup.FilterType.SFDH) {
            ConfigFilterDCZTAdapter dcztAdapter = new ConfigFilterDCZTAdapter();
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.setAdapter(dcztAdapter);
            dcztAdapter.setDatas(data.beans);
        } else {//自定义
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            // This branch needs taskField to be set; its dictionary level decides which selection
            // setter a value tap uses in ConfigFilterValueAdapter.
            int fieldDicLevel = data.taskField.f_diclevel;
            ConfigFilterValueAdapter valueAdapter = new ConfigFilterValueAdapter(fieldDicLevel);
            valueAdapter.setOnItemClickListener(new ConfigFilterValueAdapter.OnItemClickListener() {
                @Override
                public void onMoreClicked() {
                    if (onItemClickListener != null) {
                        // postion is the one captured at bind time, so the listener gets the
                        // group's position as it was when the row was last bound.
                        onItemClickListener.onMoreClicked(postion);
                    }
                }
            });
            valueAdapter.setDatas(data.domains);
            recyclerView.setAdapter(valueAdapter);
        }
        ly_title_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.open = !data.open;
                // Rebinding just this row updates the arrow and visibility and builds a fresh
                // child adapter.
                notifyItemChanged(postion);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onMoreClicked(int postion);
    }
}
