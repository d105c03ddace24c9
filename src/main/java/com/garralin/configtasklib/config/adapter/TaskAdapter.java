/*
 * Shows each LowerTaskNote as a card with its task name, work area, total and uploaded tuban
 * counts and a fixed icon, using one layout for every item.
 */
package com.garralin.configtasklib.config.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;

public class TaskAdapter extends BaseSimpleAdapter<LowerTaskNote> {
    @Override
    protected int getLayout(int type) {
        return R.layout.item_task_biz_layout;
    }

    /**
     * The all, submit and my-task views and buttons are looked up but given no text or handlers
     * here, and the new marker is always hidden.
     */
    @Override
    protected void bindData(GwHolder holder, LowerTaskNote taskBiz, int pos) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvNew = holder.getView(R.id.tv_new);
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView tvWorkArea = holder.getView(R.id.tv_work_area);

        LinearLayout viewAll = holder.getView(R.id.all_view);
        TextView tvNumAll = holder.getView(R.id.tv_num_all);
        TextView btnAll = holder.getView(R.id.btn_all);

        LinearLayout viewSubmit = holder.getView(R.id.submit_view);
        TextView tvNumSubmit = holder.getView(R.id.tv_num_submit);
        TextView btnSubmit = holder.getView(R.id.btn_submit);

        LinearLayout viewMytask = holder.getView(R.id.mytask_view);
        TextView tvNumMytask = holder.getView(R.id.tv_num_mytask);
        TextView btnMytask = holder.getView(R.id.btn_mytask);

        tvTitle.setText(taskBiz.taskName);
        // An empty work area is set as null, clearing any text left on a recycled card.
        tvWorkArea.setText(TextUtils.isEmpty(taskBiz.workArea) ? null : taskBiz.workArea);
        // Concatenation with an empty string turns each count into text for setText.
        tvNumAll.setText(taskBiz.totalTuban + "");
        tvNumSubmit.setText(taskBiz.uploadedTbs + "");
        tvNew.setVisibility(View.GONE);

        ivIcon.setImageResource(R.drawable.icon_config_task);
    }


}
