/*
 * Binds a single-choice radio list for one task field. Tapping an option selects it and clears
 * every other option, then reports the field, the chosen bean and its position to an optional
 * listener.
 */
package com.garralin.configtasklib.config.adapter;

import android.view.View;
import android.widget.TextView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.bean.RadioBean;
import com.garralin.configtasklib.config.fixtable.TaskFields;

public class RadioAdapter extends BaseSimpleAdapter<RadioBean> {


    private OnRadioClickListener onRadioClickListener;

    public interface OnRadioClickListener {
        void onClick(TaskFields taskField, RadioBean data, int postion);
    }

    public void setOnRadioClickListener(OnRadioClickListener onRadioClickListener) {
        this.onRadioClickListener = onRadioClickListener;
    }

    public RadioAdapter(TaskFields taskField) {
        this.taskField = taskField;
    }

    /**
     * Passed back unchanged in every click callback, so the listener knows which field the options
     * belong to.
     */
    private TaskFields taskField;

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_gw_radiogroup;
    }

    @Override
    protected void bindData(GwHolder holder, final RadioBean data, final int postion) {

        final View radion = holder.getView(R.id.radio);
        final TextView name = holder.getView(R.id.name);
        radion.setSelected(data.isSelect);
        name.setText(data.name);
        radion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares by reference, so two beans with equal contents are still told apart and
                // only the tapped bean ends up selected. Example: with three options, tapping the
                // second leaves false, true, false.
                for (RadioBean radioBean : datas) {
                    if (radioBean == data) {
                        v.setSelected(true);
                        radioBean.isSelect = true;
                    } else {
                        v.setSelected(false);
                        radioBean.isSelect = false;
                    }
                }
                // Rebinds every row so each radio view shows its bean's isSelect before the
                // listener runs.
                notifyDataSetChanged();
                if (onRadioClickListener != null) {
                    onRadioClickListener.onClick(taskField, data, postion);
                }
            }
        });

    }
}
