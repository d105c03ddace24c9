/*
 * Renders a list of SelectBean rows, each showing a name and a selected state, and updates that
 * state on tap. The mode passed to the constructor decides the behaviour: 0 gives single choice,
 * where a tap clears every other row and reports the choice to the optional listener; any other
 * value toggles only the tapped row and reports nothing.
 */
package com.garralin.configtasklib.config.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.bean.SelectBean;

public class ConfigSelectAdapter extends BaseSimpleAdapter<SelectBean> {

    /**
     * 0 means single choice; every other value means independent toggling.
     */
    private int type;
    private OnSelectListener selectListener;

    public ConfigSelectAdapter(int type) {
        this.type = type;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_config_select_layout;
    }

    @Override
    protected void bindData(GwHolder holder, SelectBean data, int postion) {
        LinearLayout select = holder.getView(R.id.select);
        ImageView selectIcon = holder.getView(R.id.iv_select);
        TextView nameView = holder.getView(R.id.tv_name);

        select.setSelected(data.isSelect);
        nameView.setText(data.name);

        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single choice: the loop compares by reference, so only the tapped bean stays
                // selected even if another bean holds an equal name; the full refresh then redraws
                // every row from isSelect.
                if (type == 0) {
                    for (SelectBean selectBean : datas) {
                        select.setSelected(selectBean == data);
                        selectBean.isSelect = (selectBean == data);
                    }
                    notifyDataSetChanged();
                    if (selectListener != null) {
                        selectListener.onSelect(data,postion);
                    }
                } else {
                    data.isSelect = !data.isSelect;
                    notifyDataSetChanged();
                }
            }
        });
    }


    public interface OnSelectListener {
        void onSelect(SelectBean data,int position);
    }
}
