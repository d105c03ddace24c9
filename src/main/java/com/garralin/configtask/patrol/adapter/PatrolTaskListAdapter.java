/*
 * Binds patrol-task rows with name, date range, completion progress, photo count, rejection count,
 * sign-in state and zero-report state. Five areas of the row each call one listener method with
 * the task and its bound position; the photo area, the add-photo view and the whole row all go to
 * viewTubanList.
 */
package com.garralin.configtask.patrol.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garralin.configtask.R;
import com.garralin.configtask.patrol.bean.PatrolTaskNetBean;
import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;

public class PatrolTaskListAdapter extends BaseSimpleAdapter<PatrolTaskNetBean> {
    private OnItemClickListener onItemClickListener;
    public void setOnItemClick(OnItemClickListener listener){
        this.onItemClickListener=listener;
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_patrol_task_list_layout;
    }

    @Override
    protected void bindData(GwHolder viewHolder, final PatrolTaskNetBean patrolTaskNetBean, final int position) {
        TextView tvTaskName=viewHolder.getView(R.id.tv_task_name);
        View viewTrack=viewHolder.getView(R.id.view_track);
        TextView tvData=viewHolder.getView(R.id.tv_data);
        TextView tvSendZeroReport=viewHolder.getView(R.id.tv_send_zero_report);
        TextView tvIsZeroReport=viewHolder.getView(R.id.tv_is_zero_report);
        TextView tvSignNum=viewHolder.getView(R.id.tv_signNum);
        TextView tvSignUnit=viewHolder.getView(R.id.tv_sign_unit);
        View viewSign=viewHolder.getView(R.id.view_sign);
        View viewSignIn=viewHolder.getView(R.id.view_sign_in);
        TextView tvSign=viewHolder.getView(R.id.tv_sign);
        TextView tvPicNum=viewHolder.getView(R.id.tv_picNum);
        View viewPic=viewHolder.getView(R.id.view_pic);
        View picAddView=viewHolder.getView(R.id.view_pic_add);
        TextView tvRejectNum=viewHolder.getView(R.id.tv_reject_num);
        TextView tvProgress=viewHolder.getView(R.id.tv_progress);
        ProgressBar progressBar=viewHolder.getView(R.id.progress_bar);

        tvTaskName.setText(patrolTaskNetBean.getTaskname());
        // Keeps the text before the first space of each time, so a value with a date part and a
        // clock part shows only the date part; a time with no space is shown whole.
        tvData.setText("("+patrolTaskNetBean.getStarttime().split(" ")[0]+"至"+patrolTaskNetBean.getEndtime().split(" ")[0]+")");
        // If getProgress yields a fractional number the cast drops the fraction, e.g. 66.9 becomes
        // 66 for both the label and the bar.
        int progress=(int)patrolTaskNetBean.getProgress();
        tvProgress.setText("巡查完成度 "+progress+"%");
        progressBar.setProgress(progress);
        tvPicNum.setText(String.valueOf(patrolTaskNetBean.getTaskNum()));
        tvRejectNum.setText("已驳回"+patrolTaskNetBean.getReject()+"个");
        // The label text is set even when hidden; only a positive reject count shows it.
        if(patrolTaskNetBean.getReject()>0){
            tvRejectNum.setVisibility(View.VISIBLE);
        }else {
            tvRejectNum.setVisibility(View.GONE);
        }
        // A signed-in task shows the end-patrol button in red with a status message in place of
        // the sign count; otherwise the start button, the blue sign count and its unit appear.
        // Both branches set every property so recycled rows do not mix states.
        if(patrolTaskNetBean.isSignIn()){
            tvSign.setText("结束巡查");
            tvSignNum.setText("您正在巡查中");
            tvSignNum.setTextColor(Color.parseColor("#f23030"));
            tvSignUnit.setVisibility(View.GONE);
            viewSignIn.setBackgroundResource(R.drawable.bg_red_r5);
        }else {
            tvSign.setText("开始巡查");
            tvSignNum.setText(String.valueOf(patrolTaskNetBean.getSignNum()));
            tvSignNum.setTextColor(Color.parseColor("#ff2f86fa"));
            tvSignUnit.setVisibility(View.VISIBLE);
            viewSignIn.setBackgroundResource(R.drawable.selector_blue_to_light);
        }
        // Zero-report views can appear only when no photos were reported: with task count 0 and
        // zero-report 0 the send button shows, with zero-report above 0 the already-reported label
        // shows, and any positive task count hides both.
        if(patrolTaskNetBean.getTaskNum()>0){//上报过地图斑
            tvIsZeroReport.setVisibility(View.GONE);
            tvSendZeroReport.setVisibility(View.GONE);
        }else {
            if(patrolTaskNetBean.getZeroReport()>0){//已经上报过零报告
                tvIsZeroReport.setVisibility(View.VISIBLE);
                tvSendZeroReport.setVisibility(View.GONE);
            }else {//未上报过零报告
                tvIsZeroReport.setVisibility(View.GONE);
                tvSendZeroReport.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are attached on each bind, capturing this row's task and position; each does
        // nothing while no listener is registered.
        viewTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.viewTrack(patrolTaskNetBean,position);
                }
            }
        });
        tvSendZeroReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.sendZeroReport(patrolTaskNetBean,position);
                }
            }
        });
        viewSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.clickSignIn(patrolTaskNetBean,position);
                }
            }
        });
        picAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.viewTubanList(patrolTaskNetBean,position);
                }
            }
        });
        viewPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.viewTubanList(patrolTaskNetBean,position);
                }
            }
        });
        viewSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.viewSignList(patrolTaskNetBean,position);
                }
            }
        });
        // A tap elsewhere on the row opens the same tuban list as the photo views.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.viewTubanList(patrolTaskNetBean,position);
                }
            }
        });
    }

    /**
     * position is the one captured at bind time, so a receiver can refresh that row after acting.
     */
    public interface OnItemClickListener{
        void viewTrack(PatrolTaskNetBean patrolTaskNetBean,int position);
        void sendZeroReport(PatrolTaskNetBean patrolTaskNetBean,int position);
        void clickSignIn(PatrolTaskNetBean patrolTaskNetBean,int position);
        void viewTubanList(PatrolTaskNetBean patrolTaskNetBean,int position);
        void viewSignList(PatrolTaskNetBean patrolTaskNetBean,int position);
    }
}
