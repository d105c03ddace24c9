/*
 * Binds the enum values of a custom filter as chips and shows at most the first four. A tap on an
 * item named 查看更多 goes to the listener; any other tap toggles that item's selection and rebinds
 * its row.
 */
package com.garralin.configtasklib.config.adapter;

import android.view.View;
import android.widget.TextView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.bean.SelectEnumDomain;

/**
 * 配置任务筛选Value适配器
 */
public class ConfigFilterValueAdapter extends BaseSimpleAdapter<SelectEnumDomain> {
    /**
     * Same value as Common.CONFIG_FILTER_MAX_COUNT but a separate constant; this one sets the cap.
     */
    public static final int CONFIG_FILTER_MAX_COUNT = 4;
    private OnItemClickListener onItemClickListener;
    private int fieldDicLevel;

    public ConfigFilterValueAdapter(int fieldDicLevel) {
        this.fieldDicLevel = fieldDicLevel;
    }

    @Override
    public int getItemCount() {
        // For example, 6 values show 4 rows, 3 values show 3, and null shows none, so an item past
        // the fourth is never reachable.
        return datas == null ? 0 : datas.size() > CONFIG_FILTER_MAX_COUNT ? CONFIG_FILTER_MAX_COUNT : datas.size();
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_config_filter_value_layout;
    }

    @Override
    protected void bindData(GwHolder holder, final SelectEnumDomain data, final int postion) {
        TextView tv_config_filter_value = holder.getView(R.id.tv_config_filter_value);
        tv_config_filter_value.setText(data.getEnumDomain().f_name);
        tv_config_filter_value.setSelected(data.isSel());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // f_name must not be null here, or the comparison throws.
                if (data.getEnumDomain().f_name.equals("查看更多")) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMoreClicked();
                    }
                } else {
                    // Only level 1 uses setSel; level 0 and every other level use setTreeSel, each
                    // starting from the current isSel value.
                    if (fieldDicLevel == 0) {
                        data.setTreeSel(!data.isSel());
                        notifyItemChanged(postion);
                    } else if (fieldDicLevel == 1) {
                        data.setSel(!data.isSel());
                        notifyItemChanged(postion);
                    } else {
                        data.setTreeSel(!data.isSel());
                        notifyItemChanged(postion);
                    }
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    interface OnItemClickListener {
        void onMoreClicked();
    }
}
