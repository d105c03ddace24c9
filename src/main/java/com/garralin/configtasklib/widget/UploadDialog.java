/*
 * Dialog that reports upload progress with a title, a description, sent and total sizes, a
 * progress bar and a percent label, plus a button that stays grey and unclickable until the
 * transfer completes. Values set before the dialog is shown are stored and applied in `onCreate`.
 * `updateProgress` and `updateDescr` write straight into views looked up in `onCreate`, so they
 * need the dialog to have been created first.
 */
package com.garralin.configtasklib.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garralin.configtasklib.R;

import java.text.DecimalFormat;

public class UploadDialog extends Dialog {

    private ImageView iv_close;
    private TextView tv_title;
    private TextView tv_type;
    private ProgressBar pb;
    private TextView tv_downloaded_size;
    private TextView tv_total_size;
    private TextView tv_percent;
    private TextView tv_descr, cancelTv;
    private LinearLayout sizeView;
    private Button btn;

    /**
     * The title and description are held here until `onCreate` copies them into the views.
     */
    private CharSequence strTitle = "";
    private String strDescr = "";
    private boolean isShowSize = true;
    private boolean isShowUpload = false;

    /**
     * Sizes are shown with two decimals, while `progressDf` formats the percent as a whole number
     * and can be replaced.
     */
    private DecimalFormat df = new DecimalFormat("#0.00");
    private int progressMax = 100;
    private DecimalFormat progressDf = new DecimalFormat("#0");


    public UploadDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before content is set, which is why it happens
        // in the constructor.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_data_export);
        sizeView = findViewById(R.id.dlg_data_export_size);
        RelativeLayout titleLayout = findViewById(R.id.dlg_data_export_title);
        tv_descr = findViewById(R.id.dlg_data_export_descr_tv);

        // `isShowUpload` only forces the size row visible. The `isShowSize` check below runs
        // afterwards, so passing false there still hides the row and the title and enlarges the
        // description.
        if (isShowUpload) {
            sizeView.setVisibility(View.VISIBLE);
        }

        if (!isShowSize) {
            sizeView.setVisibility(View.INVISIBLE);
            titleLayout.setVisibility(View.INVISIBLE);
            tv_descr.setTextSize(17);
        }
        tv_title = findViewById(R.id.dlg_data_export_title_tv);
        tv_type = findViewById(R.id.dlg_data_export_title_type_tv);

        iv_close = findViewById(R.id.dlg_data_export_iv_close);
        pb = findViewById(R.id.dlg_data_export_pb);
        tv_downloaded_size = findViewById(R.id.dlg_data_export_tv_downloadedsize);
        tv_total_size = findViewById(R.id.dlg_data_export_tv_totalsize);
        tv_percent = findViewById(R.id.dlg_data_export_tv_percent);
        btn = findViewById(R.id.dlg_data_export_btn);
        cancelTv = findViewById(R.id.cancel_tv);
        if (!TextUtils.isEmpty(strTitle)) {
            tv_title.setText(strTitle);
        }

        if (!TextUtils.isEmpty(strDescr)) {
            tv_descr.setText(strDescr);
        }

        // Applies any max set through `setProgressMax` before the dialog was created.
        pb.setMax(progressMax);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadDialog.this.dismiss();
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadDialog.this.dismiss();
            }
        });
    }

    /**
     * Example: 512000 of 1048576 gives a bar value of 48.8, truncated to 48, while the label
     * rounds to "49%". When `downloadedsize` is at or above `totalsize` the bar fills and the
     * button turns blue and clickable. A total of 0 with 0 sent also takes that branch, so the
     * division is never reached.
     */
    public void updateProgress(int downloadedsize, int totalsize) {

        tv_downloaded_size.setText(formatSize(downloadedsize));
        tv_total_size.setText(formatSize(totalsize));

        if (downloadedsize < totalsize) {
            btn.setClickable(false);
            btn.setBackgroundResource(R.drawable.button_gray_bg);

            // The float multiply keeps integer division from truncating small ratios to 0 before
            // scaling.
            int progress = (int) (progressMax * 1.0f * downloadedsize / totalsize);

            Log.i("upload-->", "上传数据大小" + formatSize(downloadedsize));
            Log.i("upload-->", "上传百分" + progress);
            Log.i("upload-->", progressDf.format(downloadedsize * 1.0f * 100 / totalsize) + "%");

            tv_downloaded_size.setText(formatSize(downloadedsize));
            pb.setProgress(progress);
            tv_percent.setText(progressDf.format((downloadedsize * 1.0f * 100 / totalsize)) + "%");
        } else {
            tv_downloaded_size.setText(formatSize(downloadedsize));
            btn.setClickable(true);
            btn.setBackgroundResource(R.drawable.button_blue_bg);

            pb.setProgress(progressMax);
            tv_percent.setText("100%");
        }
    }

    public void setProgressMax(int max) {
        this.progressMax = max;
        if (pb != null) {
            pb.setMax(max);
        }
    }

    public void setProgressDf(DecimalFormat progressDf) {
        this.progressDf = progressDf;
    }

    /**
     * Zero prints "0B", values below 1048576 print in KB and larger ones in MB. For example, 1536
     * prints "1.50KB" and 2097152 prints "2.00MB".
     */
    private String formatSize(int size) {
        if (size == 0) {
            return "0B";
        }
        return size < 1024 * 1024 ? df.format(size * 1.0 / 1024) + "KB" :
                df.format(size * 1.0 / 1024 / 1024) + "MB";
    }

    /**
     * Only stores the title; it reaches the view in `onCreate`, so calling this after the dialog
     * is created changes nothing on screen.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.strTitle = title;
    }

    public void setDescr(String descr) {
        this.strDescr = descr;
    }

    /**
     * Also stores the text so a later `onCreate` keeps it, and fails if the dialog has not been
     * created yet.
     */
    public void updateDescr(String descr) {
        this.strDescr = descr;
        tv_descr.setText(descr);
    }

    public void isShowSize(boolean isShow) {
        this.isShowSize = isShow;
    }

    /**
     * Before `onCreate` only the flag is stored, and the uploading text is not applied later.
     */
    public void isShowUpload(boolean isShowUpload) {
        this.isShowUpload = isShowUpload;
        if (isShowUpload && tv_descr != null) {
            tv_descr.setText("数据上传中...");
        }
    }

    public void setUploadDesc(String desc) {
        if (tv_descr != null) {
            tv_descr.setText(desc);
        }
    }

    /**
     * Before `onCreate`, `cancelTv` is null and the listener is dropped without being shown.
     */
    public void setCancelListener(View.OnClickListener onClickListener) {
        if (cancelTv != null) {
            cancelTv.setVisibility(View.VISIBLE);
            cancelTv.setOnClickListener(onClickListener);
        }
    }

    public void setCancelTvVisible(boolean isVisable) {
        if (cancelTv != null) {
            if (isVisable) {
                cancelTv.setVisibility(View.VISIBLE);
            } else {
                cancelTv.setVisibility(View.GONE);
            }
        }
    }
}
