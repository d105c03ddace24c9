/*
 * Binds approval-status rows into item_approve_result, showing status text, handler and handling
 * time, with the first row's dot blue and the rest gray.
 */
package com.garralin.configtask.patrol.adapter;

import android.view.View;
import android.widget.TextView;

import com.garralin.configtask.R;
import com.garralin.configtask.patrol.bean.ApproveResultBean;
import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;
import com.garralin.core.util.TimeUtil;

public class ApproveResultAdapter extends BaseSimpleAdapter<ApproveResultBean> {
    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_approve_result;
    }

    @Override
    protected void bindData(GwHolder viewHolder, ApproveResultBean approveResultBean, int postion) {
        View circle=viewHolder.getView(R.id.circle);
        TextView tvStates=viewHolder.getView(R.id.tv_states);
        TextView tvPerson=viewHolder.getView(R.id.tv_person);
        TextView tvTime=viewHolder.getView(R.id.tv_time);
        if(postion==0){
            circle.setBackgroundResource(R.drawable.circle_blue);
        }else {
            circle.setBackgroundResource(R.drawable.circle_gray);
        }
        tvStates.setText(approveResultBean.getStatus());
        tvPerson.setText(approveResultBean.getHandler());
        // A zero or negative handleTime blanks the time text instead of formatting it, and the
        // blank also clears any text left on a recycled view.
        if(approveResultBean.getHandleTime()>0){
            tvTime.setText(TimeUtil.stampToDate(approveResultBean.getHandleTime()));
        }else {
            tvTime.setText("");
        }
    }
}
