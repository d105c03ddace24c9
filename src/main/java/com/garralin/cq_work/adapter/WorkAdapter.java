/*
 * Binds WorkListBean rows into item_work, filling the number, location, business type name from
 * WorkStatus.WorkType and the time label from WorkStatus.getTypeTimeStr. The status code selects
 * the badge text, text color and background. It also picks which timestamp is shown: createTime
 * for DTJW, DTJ and YCX, applyTime for DHF and updateTime for YFK. Timestamps are strings of epoch
 * milliseconds, formatted with one shared SimpleDateFormat.
 */
package com.garralin.cq_work.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;
import com.garralin.cq_work.R;
import com.garralin.cq_work.bean.WorkListBean;
import com.garralin.cq_work.bean.WorkStatus;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WorkAdapter extends BaseSimpleAdapter<WorkListBean> {

    /**
     * Formats in the device's default time zone and locale; the same instance is reused for every
     * row bound.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_work;
    }

    @Override
    protected void bindData(GwHolder holder, WorkListBean data, int postion) {
        TextView tvNumber = holder.getView(R.id.item_number);
        TextView tvStatus = holder.getView(R.id.item_status);
        TextView tvType = holder.getView(R.id.item_type);
        TextView tvLocation = holder.getView(R.id.item_location);
        TextView tvTimeLabel = holder.getView(R.id.item_time_label);
        TextView tvTime = holder.getView(R.id.item_time);

        tvNumber.setText(data.busiNumber);
        tvLocation.setText(data.landLocation);
        // false selects the label form that ends in a full-width colon; for example, DHF gives
        // "申请时间：".
        tvTimeLabel.setText(WorkStatus.getTypeTimeStr(data.status, false));
        // An unknown busiType yields an empty string, so the type view shows blank.
        tvType.setText(WorkStatus.WorkType.getTypeStr(data.busiType));

        // Status codes outside these five branches leave the status and time views blank.
        tvStatus.setText("");
        // The reset matters because a reused holder would otherwise keep the badge and time of the
        // row it last showed.
        tvStatus.setBackground(null);
        tvTime.setText("");
        if (data.status == WorkStatus.DTJW) {
            //待提交服务为生成中
            tvStatus.setTextColor(holder.itemView.getResources().getColor(R.color.report_red_color));
            tvStatus.setBackground(holder.itemView.getResources().getDrawable(R.drawable.bg_report_status_red));
            tvStatus.setText("生成中");
            if (!TextUtils.isEmpty(data.createTime)) {
                // createTime must be a decimal string of milliseconds since the epoch or
                // Long.parseLong throws NumberFormatException; null or empty values are skipped by
                // the isEmpty check.
                tvTime.setText(sdf.format(new Date(Long.parseLong(data.createTime))));
            }
        } else if (data.status == WorkStatus.DTJ) {
            //待提交服务为已生成
            tvStatus.setTextColor(holder.itemView.getResources().getColor(R.color.report_green_color));
            tvStatus.setBackground(holder.itemView.getResources().getDrawable(R.drawable.bg_report_status_green));
            tvStatus.setText("已生成");
            if (!TextUtils.isEmpty(data.createTime)) {
                tvTime.setText(sdf.format(new Date(Long.parseLong(data.createTime))));
            }
        } else if (data.status == WorkStatus.DHF) {
            tvStatus.setTextColor(holder.itemView.getResources().getColor(R.color.report_red_color));
            tvStatus.setBackground(holder.itemView.getResources().getDrawable(R.drawable.bg_report_status_red));
            tvStatus.setText("处理中");
            // Only this status reads applyTime, which matches the application-time label that
            // getTypeTimeStr returns for DHF.
            if (!TextUtils.isEmpty(data.applyTime)) {
                tvTime.setText(sdf.format(new Date(Long.parseLong(data.applyTime))));
            }
        } else if (data.status == WorkStatus.YFK) {
            tvStatus.setTextColor(holder.itemView.getResources().getColor(R.color.report_blue_color));
            tvStatus.setBackground(holder.itemView.getResources().getDrawable(R.drawable.bg_report_status_blue));
            tvStatus.setText("已反馈");
            // YFK shows updateTime under the feedback-time label.
            if (!TextUtils.isEmpty(data.updateTime)) {
                tvTime.setText(sdf.format(new Date(Long.parseLong(data.updateTime))));
            }
        } else if (data.status == WorkStatus.YCX) {
            tvStatus.setTextColor(holder.itemView.getResources().getColor(R.color.report_gray_color));
            tvStatus.setBackground(holder.itemView.getResources().getDrawable(R.drawable.bg_report_status_grey));
            tvStatus.setText("已撤销");
            if (!TextUtils.isEmpty(data.createTime)) {
                tvTime.setText(sdf.format(new Date(Long.parseLong(data.createTime))));
            }
        }
    }

    private OnDeleteListener onDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }



    public interface OnDeleteListener {
        void onDeleteClick(WorkListBean bean, int position);
    }
}
