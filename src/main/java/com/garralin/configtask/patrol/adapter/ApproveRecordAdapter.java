/*
 * Binds one approval-record row per item into item_approve_record: a timeline dot, a result label
 * from the numeric option, a type label from sjlx, plus approver and remark text.
 */
package com.garralin.configtask.patrol.adapter;

import android.view.View;
import android.widget.TextView;

import com.garralin.configtask.R;
import com.garralin.configtask.patrol.bean.ApproveRecordBean;
import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;

public class ApproveRecordAdapter extends BaseSimpleAdapter<ApproveRecordBean> {
    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_approve_record;
    }

    @Override
    protected void bindData(GwHolder viewHolder, ApproveRecordBean approveRecordBean, int postion) {
        View circle=viewHolder.getView(R.id.circle);
        TextView tvResult=viewHolder.getView(R.id.tv_result);
        View viewType=viewHolder.getView(R.id.view_type);
        TextView tvType=viewHolder.getView(R.id.tv_type);
        TextView tvPerson=viewHolder.getView(R.id.tv_person);
        TextView tvDesc=viewHolder.getView(R.id.tv_desc);
        // Only the first row gets the blue dot; every other row is set to gray, so a recycled
        // holder never keeps an old background.
        if(postion==0){
            circle.setBackgroundResource(R.drawable.circle_blue);
        }else {
            circle.setBackgroundResource(R.drawable.circle_gray);
        }
        // Hidden first so a recycled view does not stay visible; only option 1 shows the type row
        // again.
        viewType.setVisibility(View.GONE);
        String result="";
        // Option values other than 1, 2 or 3 leave the result text empty.
        if(approveRecordBean.getOption()==1){
            result="违法";
            viewType.setVisibility(View.VISIBLE);
        }else if(approveRecordBean.getOption()==2){
            result="不违法";
        }else if(approveRecordBean.getOption()==3){
            result="证据不足";
        }
        tvResult.setText(result);
        String type="";
        // An sjlx outside 0 to 2 leaves the type text empty.
        if(approveRecordBean.getSjlx()==0){
            type="推送执法系统";
        }else if(approveRecordBean.getSjlx()==1){
            type="流转区县专班";
        }else if(approveRecordBean.getSjlx()==2){
            type="已制止";
        }
        tvType.setText(type);
        tvPerson.setText(approveRecordBean.getApproveUser());
        tvDesc.setText(approveRecordBean.getRemark());
    }
}
