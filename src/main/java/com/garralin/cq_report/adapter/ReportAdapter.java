/*
 * Binds report history rows inside a swipe menu, showing the report number, date, status badge,
 * status detail and a thumbnail. Tapping the row body asks the listener to show details. The
 * swipe-revealed delete button closes the menu and opens a yes/no confirmation, and only a yes
 * asks the listener to revoke the report. Status text, colors and background all come from
 * ReportStatus, keyed by the same int status.
 */
package com.garralin.cq_report.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;
import com.garralin.core.bean.Media;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.core.widget.GwContentWrapDialog;
import com.garralin.core.util.CornerTransform;
import com.garralin.cq_report.R;
import com.garralin.cq_report.bean.ReportBean;
import com.garralin.cq_report.bean.ReportStatus;
import com.garralin.cq_contacts.view.SwipeMenuLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReportAdapter extends BaseSimpleAdapter<ReportBean> {
    /**
     * Formats the report time as year-month-day with no time of day. The single instance is reused
     * for every row.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_del_report_history;
    }

    @Override
    protected void bindData(GwHolder holder, final ReportBean data, final int postion) {
        final Context context = holder.itemView.getContext();
        // The item root must be the layout's SwipeMenuLayout. Otherwise this cast fails, and the
        // delete handler needs the menu in order to close it.
        final SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.itemView;
        View layoutView = holder.getView(R.id.item_report_history_layout);
        Button delBtn = holder.getView(R.id.item_report_history_del_btn);
        ImageView historyIv = holder.getView(R.id.item_report_history_iv);
        TextView timeTv = holder.getView(R.id.item_report_time_tv);
        TextView statusTv = holder.getView(R.id.item_report_status);
        TextView bhTv = holder.getView(R.id.item_report_bh_tv);
        TextView prjStatusTv = holder.getView(R.id.item_report_prj_status_tv);

        // Html.fromHtml lets the string resources carry markup around the inserted values.
        bhTv.setText(Html.fromHtml(String.format(context.getResources().getString(R.string.str_report_bh), data.getBh())));
        long time = StringUtil.getLong(data.getTime());
        String timeStr = "";
        // Only a positive millisecond timestamp is formatted. A value of 0 or less leaves the date
        // blank instead of showing the epoch.
        if (time > 0) {
            timeStr = sdf.format(new Date(time));
        }
        timeTv.setText(Html.fromHtml(String.format(context.getResources().getString(R.string.str_report_time), timeStr)));

        int status = data.getStatus();
        statusTv.setBackgroundResource(ReportStatus.getStatusBgRecId(status));
        statusTv.setTextColor(context.getResources().getColor(ReportStatus.getStatusTextColor(status)));
        statusTv.setText(ReportStatus.getStatusStr(status));
        prjStatusTv.setText(Html.fromHtml(String.format(context.getResources().getString(R.string.str_report_prj_status), ReportStatus.getStatusDetail(status))));

        RequestOptions options = new RequestOptions();
        CornerTransform glideTransform = new CornerTransform(context, DensityUtil.dip2px(context, 3));
        glideTransform.setExceptCorner(false, false, false, false);
        options.transform(glideTransform).error(R.drawable.bg_agree_green);
        // Only a non-audio attachment with a server path gets a rounded thumbnail. A missing
        // attachment, an audio attachment or an empty path all fall back to the placeholder
        // drawable, which also clears an image left on a recycled row.
        if (data.getMedia() != null && data.getMedia().getType() != Media.TYPE_AUDIO && !TextUtils.isEmpty(data.getMedia().getServerpath())) {
            Glide.with(holder.itemView).load(data.getMedia().getServerpath()).apply(options).into(historyIv);
        } else {
            historyIv.setImageResource(R.drawable.bg_agree_green);
        }

        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the menu first returns the row to its normal state while the dialog is
                // open.
                swipeMenuLayout.smoothClose();
                showComfrimDlg(v.getContext(), "是否确定撤销？", postion);
            }
        });

        layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReportItemClickListener != null) {
                    onReportItemClickListener.seeDetail(data);
                }
            }
        });
    }

    /**
     * The left button only dismisses the dialog. On confirm, the report passed to delReport is
     * read from the list by position at that moment, not captured when the row was bound.
     */
    private void showComfrimDlg(Context context, String content, final int postion) {
        final GwContentWrapDialog dialog = new GwContentWrapDialog(context, null, content);
        dialog.show();
        dialog.setLeftButtonText("否");
        dialog.setRightButtonText("是");
        dialog.setOnGWDialogListener(new GwContentWrapDialog.OnGWDialogClickListener() {
            @Override
            public void onLeftButtonClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                dialog.dismiss();
                if (onReportItemClickListener != null) {
                    onReportItemClickListener.delReport(postion, datas.get(postion));
                }
            }
        });
    }


    public interface OnReportItemClickListener {
        void delReport(int postion, ReportBean reportBean);

        void seeDetail(ReportBean reportBean);
    }

    public void setOnReportItemClickListener(OnReportItemClickListener onReportItemClickListener) {
        this.onReportItemClickListener = onReportItemClickListener;
    }

    private OnReportItemClickListener onReportItemClickListener;
}
