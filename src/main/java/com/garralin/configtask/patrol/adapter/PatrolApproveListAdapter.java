/*
 * Binds approval-list rows with push status, name, location and creation time, and derives a step
 * label, icon and numeric approveState from f_status, f_review_stage, f_sjlx and
 * PatrolArgs.userRole. A row click passes the item id and that state to the listener, so the
 * receiver need not repeat the branch logic.
 */
package com.garralin.configtask.patrol.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.configtask.R;
import com.garralin.configtask.patrol.PatrolArgs;
import com.garralin.configtask.patrol.bean.ApproveItemBean;
import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.TimeUtil;

public class PatrolApproveListAdapter extends BaseSimpleAdapter<ApproveItemBean> {
    private OnItemClickListener onItemClickListener;
    public void setOnItemClick(OnItemClickListener listener){
        this.onItemClickListener=listener;
    }
    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_patrol_approve_list_layout;
    }

    @Override
    protected void bindData(GwHolder viewHolder, final ApproveItemBean approveItemBean, int postion) {
        TextView tvPushStatus=viewHolder.getView(R.id.tv_push_status);
        TextView tvName=viewHolder.getView(R.id.tv_name);
        TextView tvLoc=viewHolder.getView(R.id.tv_loc);
        TextView tvTime=viewHolder.getView(R.id.tv_time);
        ImageView ivStep=viewHolder.getView(R.id.iv_step);
        TextView tvStep=viewHolder.getView(R.id.tv_step);
        // A push status that is empty or the text null in any letter case hides the label;
        // otherwise it is set and shown again.
        if(TextUtils.isEmpty(approveItemBean.getPushStatus())|| "null".equalsIgnoreCase(approveItemBean.getPushStatus())){
            tvPushStatus.setVisibility(View.GONE);
        }else {
            tvPushStatus.setText(approveItemBean.getPushStatus());
            tvPushStatus.setVisibility(View.VISIBLE);
        }
        // Falls back to f_xsmc when f_xsbh is empty or null.
        tvName.setText(!TextUtils.isEmpty(approveItemBean.getF_xsbh())?approveItemBean.getF_xsbh():approveItemBean.getF_xsmc());
        tvLoc.setText(approveItemBean.getF_wfdd());
        // f_createtime holds a numeric timestamp as text, parsed with StringUtil.getLong before
        // formatting.
        if(!TextUtils.isEmpty(approveItemBean.getF_createtime())) {
            tvTime.setText(TimeUtil.stampToDate(StringUtil.getLong(approveItemBean.getF_createtime())));
        }else {
            tvTime.setText("");
        }
        // Final so the click listener can capture it; codes are 0 rejected, 1 finished, 2 awaiting
        // review, 3 in progress and -1 ended.
        final int approveState;
        // Checked in order: status 2 at stage 90 is rejected, status 10 or 11 at stage 101 is
        // finished, status 10 at stage 90 depends on role, and every other pair counts as ended.
        if(approveItemBean.getF_status()==2&&approveItemBean.getF_review_stage()==90){//已驳回
            tvStep.setText("已驳回");
            ivStep.setImageResource(R.mipmap.red_warning);
            approveState=0;
        }else if(approveItemBean.getF_status()==10&&approveItemBean.getF_review_stage()==101
                  ||approveItemBean.getF_status()==11&&approveItemBean.getF_review_stage()==101 ){//已办结
            approveState=1;
            tvStep.setText("已办结");
            ivStep.setImageResource(R.mipmap.green_finish);
        }else if(approveItemBean.getF_status()==10&&approveItemBean.getF_review_stage()==90){
            // With userRole 0 or below the row is in progress; role 1 is in progress unless sjlx
            // is 1, role 2 only when sjlx is 1, and the rest await review, e.g. userRole 2 with
            // f_sjlx 0 gives 待审核 and state 2.
            if(PatrolArgs.userRole>0){
                if(PatrolArgs.userRole==1&&approveItemBean.getF_sjlx()!=1){
                    approveState=3;
                    tvStep.setText("办理中");
                    ivStep.setImageResource(R.mipmap.blue_loadinbg);
                }else if(PatrolArgs.userRole==2&&approveItemBean.getF_sjlx()==1){
                    approveState=3;
                    tvStep.setText("办理中");
                    ivStep.setImageResource(R.mipmap.blue_loadinbg);
                }else {
                    approveState=2;
                    tvStep.setText("待审核");
                    ivStep.setImageResource(R.mipmap.blue_waitting);
                }
            }else {
                approveState=3;
                tvStep.setText("办理中");
                ivStep.setImageResource(R.mipmap.blue_loadinbg);
            }
        }else {
            approveState=-1;
            tvStep.setText("已结束");
            ivStep.setImageResource(R.mipmap.green_finish);
        }
        // A new listener is set on each bind so a recycled view reports the current item and its
        // freshly computed state.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.viewDetail(approveItemBean.getF_id(),approveState);
                }
            }
        });
    }

    public interface OnItemClickListener{
        void viewDetail(String f_id,int approveResult);
    }
}
