/*
 * Builds a confirm-style dialog with a title, a body and up to two buttons, from the
 * dlg_logoff2_core layout. The setters only store values in fields, and onCreate reads them once.
 * Highlight strings, button labels, weights and gravity must therefore be set before the dialog is
 * first created. Depending on the color type, the title gets a fixed color, or listed substrings
 * in the title and body are colored red through spans. Button clicks call the listener with this
 * dialog. The sizing methods change the window directly and need an Activity context.
 */
package com.garralin.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralin.core.R;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class LogoffDialog2 extends Dialog {
	private Context context;
	private String content;
	private String title;
	private OnDialogListener onDialogListener;
	private TextView tv_content;
	/**
	 * These defaults hold unless setOperateStr replaces them; a null label hides that button.
	 */
	private String rightStr = "确定";// 右边按钮显示文本
	private String leftStr = "取消";// 左边按钮显示文本
	private List<String> mHighlightStrList = null;
	/**
	 * Zero keeps the layout's own weight, while -1 switches to a fixed 49dp height.
	 */
	private float mTitleWeight = 0;
	private float mOperWeight = 0;
	/**
	 * A value of -1 keeps the gravity from the layout.
	 */
	private int mContentGravity = -1;
	private int m_colorType;
	
	public LogoffDialog2(Context context, String strContent, String strTitle, int colorType) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.context = context;
		this.content = strContent;
		this.title = strTitle;
		this.m_colorType = colorType;
	}

	public void setOnDialogListener(OnDialogListener onDialogListener) {
		this.onDialogListener = onDialogListener;
	}

	public void setWidth(Double percent_width) { // 改变整个dialog的大小
		// 屏幕宽度（像素）
		Window dialogwindow = LogoffDialog2.this.getWindow();
		// Casts the context, so this requires the dialog to have been created with an Activity.
		Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = dialogwindow.getAttributes();
		// For example, on a 1080px wide display, 0.8 gives a width of 864px. The height is left
		// unchanged.
		p.width = (int) (d.getWidth() * percent_width); // 宽度为屏幕一定百分比
		dialogwindow.setAttributes(p);
	}

	public void setWH(Double percent_width,Double percent_height) {
		Window dialogwindow = LogoffDialog2.this.getWindow();
		Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = dialogwindow.getAttributes();
		
		//pad端逻辑
		if(PhoneUtil.isPad(this.context)) {
			p.height =(int) (d.getHeight() * percent_height*0.6);
			p.width = (int) (d.getWidth()* percent_width*0.6);
		}else {
			p.height = (int) (d.getHeight() * percent_height); 
			p.width = (int) (d.getWidth() * percent_width); 
		}
		
		dialogwindow.setAttributes(p);
	}

	public void setHighlightStr(List<String> strHighlightStr) {
		this.mHighlightStrList = strHighlightStr;
	}
	
	/**
	 * Null or empty input keeps any earlier list; otherwise the list is replaced with a single
	 * entry.
	 */
	public void setHighlightStr(String strHighlightStr) {
	    if(TextUtils.isEmpty(strHighlightStr)) {
	        return;
	    }
		this.mHighlightStrList = new ArrayList<>();
        this.mHighlightStrList.add(strHighlightStr);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dlg_logoff2_core);
		
		View operationLayout = findViewById(R.id.dlg_logoff_operate);
		TextView okButton = findViewById(R.id.dlg_logoff_btn_ok);
		TextView cancelButton = findViewById(R.id.dlg_logoff_btn_cancel);
		View operDividerView = findViewById(R.id.dlg_logoff_operate_divider);
		
		TextView tvTitle = findViewById(R.id.tv_title);
		View titleDividerView = findViewById(R.id.title_divider);
		tv_content = findViewById(R.id.tv_content);
		LinearLayout ll_content = findViewById(R.id.ll_content);

		// Only null hides the title. An empty string still shows an empty title row and its
		// divider.
		if (title == null) {
			tvTitle.setVisibility(View.GONE);
			titleDividerView.setVisibility(View.GONE);
		} else {
			tvTitle.setVisibility(View.VISIBLE);
			titleDividerView.setVisibility(View.VISIBLE);

			// 设置title颜色
			if (this.m_colorType == DialogColorType.RED) {
				tvTitle.setTextColor(Color.parseColor("#FF6A4D"));
				tvTitle.setText(title);
			}else if(this.m_colorType == DialogColorType.Part_RED ||this.m_colorType == DialogColorType.Title_Part_RED) {
				SpannableString ssb = new SpannableString(title);
				if(mHighlightStrList!=null) {
					for(String s:mHighlightStrList) {
			        	// indexOf finds only the first occurrence, so a substring repeated in the
			        	// title is colored once.
			        	if(title.indexOf(s) != -1){
			                ssb.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.red)),title.indexOf(s), title.indexOf(s)+s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			            }
			        }
				}
				tvTitle.setText(ssb);
			}else if (this.m_colorType == DialogColorType.GREEN) {
				tvTitle.setTextColor(Color.parseColor("#ff2f86fa"));
				tvTitle.setText(title);
			}else {
				tvTitle.setTextColor(Color.parseColor("#ff222222"));
				tvTitle.setText(title);
			}

			// 设置标题高度
			if (mTitleWeight == -1) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
				params.height = DensityUtil.dip2px(context, 49);// 固定高度
				params.weight = 0;// 不占据剩余空间
				tvTitle.setLayoutParams(params);
			}
		}

		if (content == null) {
			ll_content.setVisibility(View.GONE);
		} else {
			//设置文字指定变色
			if(this.m_colorType == DialogColorType.Part_RED || this.m_colorType == DialogColorType.Content_Part_RED ) {
				SpannableString ssb = new SpannableString(content);
				if(mHighlightStrList!=null) {
					for(String s:mHighlightStrList) {
			        	if(content.indexOf(s) != -1){
			                ssb.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.red)),content.indexOf(s), content.indexOf(s)+s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			            }
			        }
				}
				tv_content.setText(ssb);
			}else {
				tv_content.setText(content);
			}
			if(mContentGravity!=-1) {
				tv_content.setGravity(mContentGravity);
			}
		}

		// When both labels are null, only the divider is hidden, and neither button's visibility
		// is touched.
		if (rightStr == null && leftStr == null) {
			operDividerView.setVisibility(View.GONE);
		} else {
			operDividerView.setVisibility(View.VISIBLE);

			// 设置底部按钮区域高度
			if (mOperWeight == -1) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) operationLayout.getLayoutParams();
				params.height = DensityUtil.dip2px(context, 49);// 固定高度
				params.weight = 0;// 不占据剩余空间
				operationLayout.setLayoutParams(params);
			}

			if (rightStr == null) {
				okButton.setVisibility(View.GONE);
			} else {
				okButton.setVisibility(View.VISIBLE);
				okButton.setText(rightStr);
			}

			if (leftStr == null) {
				cancelButton.setVisibility(View.GONE);
			} else {
				cancelButton.setVisibility(View.VISIBLE);
				cancelButton.setText(leftStr);
			}
		}
		// Clicks do not close the dialog. The listener receives it and decides, and with no
		// listener nothing happens.
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != onDialogListener) {
					onDialogListener.setConfirm(LogoffDialog2.this);
				}
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != onDialogListener) {
					onDialogListener.setcancel(LogoffDialog2.this);
				}
			}
		});
	}

	public void setOperateStr(String strCancel, String strOk) {
		this.leftStr = strCancel;
		this.rightStr = strOk;
	}

	/**
	 * Resets line spacing to no extra space and a multiplier of 1. Before onCreate, tv_content is
	 * null and nothing happens.
	 */
	public void clearContentLineSpace() {
		if (tv_content != null) {
			tv_content.setLineSpacing(0, 1f);
		}
	}

	/**
	 * 设置标题占位权重值
	 */
	public void setTitleWeight(float weight) {
		this.mTitleWeight = weight;
	}

	/**
	 * 设置底部按钮占位权重值
	 * @param weight
	 */
	public void setOperWeight(float weight) {
		this.mOperWeight = weight;
	}

	/**
	 * 设置内容对齐方式
	 * @param alignment
	 */
	public void setContentGravity(int alignment) {
		this.mContentGravity = alignment;
	}

	public interface OnDialogListener {
		public void setcancel(LogoffDialog2 dialog);

		public void setConfirm(LogoffDialog2 dialog);
	}
}
