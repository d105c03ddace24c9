/*
 * Binds each filter bean to a text chip whose selected state follows the bean's select flag; a tap
 * flips the flag and rebinds the row.
 */
package com.garralin.configtasklib.config.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.bean.ConfigFilterGroup;

/**
 * 待处理、待提交筛选适配器
 */
public class ConfigFilterDCZTAdapter extends BaseSimpleAdapter<ConfigFilterGroup.Bean> {
    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_config_filter_value_layout;
    }

    @Override
    protected void bindData(GwHolder holder, final ConfigFilterGroup.Bean data, final int postion) {
        TextView tv_config_filter_value = holder.getView(R.id.tv_config_filter_value);
        // On first bind, the view's original colours are saved in a tag keyed by its own id. A
        // recycled view that took one bean's colour can then return to the layout colour for a
        // bean without one.
        Object defaultColors = tv_config_filter_value.getTag(R.id.tv_config_filter_value);
        if (defaultColors == null) {
            defaultColors = tv_config_filter_value.getTextColors();
            tv_config_filter_value.setTag(R.id.tv_config_filter_value, defaultColors);
        }
        // -1 means no colour resource, so the layout's own text colour is used.
        if (data.colorRes != -1) {
            tv_config_filter_value.setTextColor(ContextCompat.getColorStateList(holder.itemView.getContext(), data.colorRes));
        } else {
            tv_config_filter_value.setTextColor((ColorStateList) defaultColors);
        }
        tv_config_filter_value.setSelected(data.select);
        tv_config_filter_value.setText(data.name);
        tv_config_filter_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the bean, so it survives the parent rebuilding this adapter.
                data.select = !data.select;
                notifyItemChanged(postion);
            }
        });
    }
}
