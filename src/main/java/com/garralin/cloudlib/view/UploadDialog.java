/*
 * Shows progress for a transfer, with a title, description, size fields, percentage, a progress
 * bar and a confirm button. Setters called before show store values that onCreate applies to the
 * inflated layout. The update methods write to views found in onCreate, so the dialog must be
 * created first. The confirm button stays grey and unclickable until the transfer completes; it
 * and the close icon both dismiss.
 */
package com.garralin.cloudlib.view;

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

import com.garralin.cloudlib.R;

import java.text.DecimalFormat;

public class UploadDialog extends Dialog {
	private TextView tv_descr;
	private CharSequence strTitle = "";
	private String strDescr = "";
	private ImageView iv_close;
	private ProgressBar pb;
	private TextView tv_percent;
	private TextView tv_downloaded_size;
	private TextView tv_total_size;
	private TextView tv_title;
	private TextView tv_type;
	private Button btn;
	private LinearLayout sizeView;
	/**
	 * Both flags are read only in onCreate, so changing them after creation does not change
	 * visibility.
	 */
	private boolean isShowSize = true;//展示已下载文件大小
	private boolean isShowUpload = false;//展示已上传
	private DecimalFormat df = new DecimalFormat("#0.00");
	private int progressMax = 100;//进度的最大值
	private DecimalFormat progressDf = new DecimalFormat("#0");
	private TextView cancelTv;

	public UploadDialog(Context context) {
		super(context);
		// This must come before setContentView in onCreate, or the feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉整个标题
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clib_dlg_data_export);
		this.sizeView = findViewById(R.id.dlg_data_export_size);
		RelativeLayout title = findViewById(R.id.dlg_data_export_title);
		this.tv_descr = findViewById(R.id.dlg_data_export_descr_tv);
		if(isShowUpload) {
			sizeView.setVisibility(View.VISIBLE);
		}
		// This runs after the upload check, so hiding sizes wins when both flags are set;
		// INVISIBLE keeps the rows' space.
		if (!isShowSize) {
			sizeView.setVisibility(View.INVISIBLE);
			title.setVisibility(View.INVISIBLE);
			tv_descr.setTextSize(17);
		}
		this.tv_title = findViewById(R.id.dlg_data_export_title_tv);
		this.tv_type = findViewById(R.id.dlg_data_export_title_type_tv);
		this.iv_close = findViewById(R.id.dlg_data_export_iv_close);
		this.pb = findViewById(R.id.dlg_data_export_pb);
		this.tv_downloaded_size = findViewById(R.id.dlg_data_export_tv_downloadedsize);
		this.tv_total_size = findViewById(R.id.dlg_data_export_tv_totalsize);
		this.tv_percent = findViewById(R.id.dlg_data_export_tv_percent);
		this.btn = findViewById(R.id.dlg_data_export_btn);
		cancelTv = findViewById(R.id.cancel_tv);
		// An empty value keeps the layout's own text.
		if (!TextUtils.isEmpty(this.strTitle)) {
			this.tv_title.setText(this.strTitle);
		}
		if (!TextUtils.isEmpty(this.strDescr)) {
			this.tv_descr.setText(this.strDescr);
		}
		this.pb.setMax(progressMax);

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

	public void updateProgress(int downloadedSize, int totalSize) {
		this.tv_downloaded_size.setText(formatSize(downloadedSize));
		this.tv_total_size.setText(formatSize(totalSize));

		if (downloadedSize < totalSize) {
			this.btn.setClickable(false);
			this.btn.setBackgroundResource(R.drawable.button_gray_bg);
			// The float math avoids int overflow; 512000 of 2048000 with max 100 gives 25, shown
			// as 500.00KB of 1.95MB and 25%.
			int progress = (int) (progressMax * 1.0f * downloadedSize / totalSize);
			Log.i("upload-->", "上传数据大小" + formatSize(downloadedSize));
			Log.i("upload-->", "上传百分" + progress);
			Log.i("upload-->", progressDf.format(downloadedSize * 100.0f / totalSize) + "%");

			this.tv_downloaded_size.setText(formatSize(downloadedSize));
			this.pb.setProgress(progress);
			this.tv_percent.setText(progressDf.format(downloadedSize * 100.0f / totalSize) + "%");
		} else {
			this.tv_downloaded_size.setText(formatSize(downloadedSize));
			this.btn.setClickable(true);
			this.btn.setBackgroundResource(R.drawable.button_blue_bg);
			// A transfer of 0 of 0 lands here and shows 0% instead of dividing by zero.
			if (totalSize == 0) {
				this.pb.setProgress(0);
				this.tv_percent.setText("0%");
			} else {
				this.pb.setProgress(this.progressMax);
				this.tv_percent.setText("100%");
			}
		}
	}
	
	
	/**
	 * 更新进度
	 */
	public void updateProgressDex(final int progress, final int max){
		// This shows raw counts rather than byte sizes; the bar takes progress against its own
		// max, while the percent uses max, so 3 of 12 reads 25%.
		this.tv_downloaded_size.setText(progress + "");
		this.tv_total_size.setText(max + "");
		
		if (progress < max) {
			this.btn.setClickable(false);
			this.btn.setBackgroundResource(R.drawable.button_gray_bg);
			this.tv_downloaded_size.setText(progress + "");
			// Bar updates are posted to the view's queue and applied later, while the text fields
			// change at once.
			this.pb.post(new Runnable() {
				
				@Override
				public void run() {
					UploadDialog.this.pb.setProgress(progress);
				}
			});
			this.tv_percent.setText(progressDf.format(progress * 100.0f / max) + "%");
		} else {
			this.tv_downloaded_size.setText(progress + "");
			this.btn.setClickable(true);
			this.btn.setBackgroundResource(R.drawable.button_blue_bg);
			this.pb.post(new Runnable() {
				
				@Override
				public void run() {
					if (max == 0) {
						UploadDialog.this.pb.setProgress(0);
					} else {
						UploadDialog.this.pb.setProgress(UploadDialog.this.progressMax);
					}
				}
			});
			
			if (max == 0) {
				this.tv_percent.setText("0%");
			} else {
				this.tv_percent.setText("100%");
			}
		}
	}
	
	/**
	 * 设置progressBar最大值
	 */
	public void setProgressMax(int maxSize){
		// Before creation the value waits for onCreate; afterwards the bar is updated directly.
		this.progressMax = maxSize;
		if(pb != null){
			pb.setMax(maxSize);
		}
	}

	public void setProgressDf(DecimalFormat progressDf){
		this.progressDf = progressDf;
	}

	private String formatSize(int size) {
		// Sizes step by 1024: 1536 gives 1.50KB and 1048576 gives 1.00MB.
		if (size == 0) {
			return "0B";
		} else if(size < 1024 * 1024){
			return df.format(size * 1.0 / 1024) + "KB";
		} else {
			return df.format(size * 1.0 / 1024 / 1024) + "MB";
		}
	}


	@Override
	public void setTitle(CharSequence title) {
		// This only stores the title for onCreate; since super is not called, a call after
		// creation changes nothing shown.
		this.strTitle = title;
	}


	public void setDescr(String descr) {
		// The description is applied only in onCreate; use updateDescr once the dialog exists.
		this.strDescr = descr;
	}
	
	/**
	 * 刷新描述信息
	 */
	public void updateDescr(String descr) {
		// This needs the dialog created, because tv_descr is used without a null check.
		this.strDescr = descr;
		this.tv_descr.setText(descr);
	}
	
	/**
	 * 是否显示大小，默认显示
	 */
	public void isShowSize(boolean isShow){
		this.isShowSize = isShow;
	}

	public void isShowUpload(boolean isShowUpload){
		this.isShowUpload = isShowUpload;
		// The text is set only if the views exist; the flag itself takes effect only in onCreate.
		if (isShowUpload) {
			if(this.tv_descr != null)
				this.tv_descr.setText("数据上传中...");
		}
	}

	public void setUploadDesc(String desc){
		if(this.tv_descr != null)
			this.tv_descr.setText(desc);
	}

	public void setCancelListener(View.OnClickListener onClickListener){
		// Before onCreate, cancelTv is null and the listener is dropped.
		if(cancelTv != null){
			cancelTv.setVisibility(View.VISIBLE);
			cancelTv.setOnClickListener(onClickListener);
		}
	}

	public void setCancelTvVisible(boolean isVisable){
		if(cancelTv != null){
			if(isVisable){
				cancelTv.setVisibility(View.VISIBLE);
			}else{
				// GONE also frees the space the cancel text took.
				cancelTv.setVisibility(View.GONE);
			}
		}
	}

}
