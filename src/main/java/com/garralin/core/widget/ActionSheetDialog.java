/*
 * Bottom-anchored action sheet built in a fixed order: construct, call builder() to inflate the
 * layout and create the Dialog, optionally set title or cancel behaviour, queue items, then
 * show(). show() turns the queued SheetItems into text rows with dividers inside a scroll view.
 * Tapping a row hands its SheetItem to the shared listener and dismisses the sheet; the cancel row
 * only dismisses. Every setter that touches dialog or views needs builder() first, because those
 * fields are null until then.
 */
package com.garralin.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garralin.core.R;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog {
	private Context context;
	private Dialog dialog;
	private TextView txt_title;
	private View div_title;
	private TextView txt_cancel;
	private LinearLayout lLayout_content;
	private ScrollView sLayout_content;
	private boolean showTitle = false;
	private List<SheetItem> sheetItemList;
	private Display display;

	/**
	 * One listener serves every row; it may stay null, in which case a tap just dismisses.
	 */
	private OnSheetItemClickListener onSheetItemClickListener;

	public void setOnSheetItemClickListener(
			OnSheetItemClickListener onSheetItemClickListener) {
		this.onSheetItemClickListener = onSheetItemClickListener;
	}
	public ActionSheetDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * Calling builder again replaces the view and Dialog, dropping any title and rows set on the
	 * previous ones.
	 */
	public ActionSheetDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);

		// 设置Dialog最小宽度为屏幕宽度
		view.setMinimumWidth(display.getWidth());

		// 获取自定义Dialog布局中的控件
		sLayout_content = view.findViewById(R.id.sLayout_content);
		lLayout_content = view.findViewById(R.id.lLayout_content);
		txt_title = view.findViewById(R.id.txt_title);
        div_title = view.findViewById(R.id.div_title);
		txt_cancel = view.findViewById(R.id.txt_cancel);
		// Cancel dismisses without notifying onSheetItemClickListener.
		txt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// 定义Dialog布局和参数
		txt_title.setVisibility(View.GONE);
		div_title.setVisibility(View.GONE);
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		// Bottom-left gravity with zero offsets, together with the minimum width set to the
		// display width, pins the sheet to the bottom edge across the full screen.
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		dialogWindow.setAttributes(lp);

		return this;
	}

	public ActionSheetDialog setTitle(String title) {
		showTitle = true;
		txt_title.setVisibility(View.VISIBLE);
		txt_title.setText(title);
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	/**
	 * Items are only queued here; rows are created in show(). Only the name is shown; id and
	 * isSeled travel in the SheetItem to the listener.
	 */
	public ActionSheetDialog addSheetItem(String strItem, int id,
                                          boolean isSeled) {
		if (sheetItemList == null) {
			sheetItemList = new ArrayList<SheetItem>();
		}
		sheetItemList.add(new SheetItem(strItem, id,  isSeled));

		return this;
	}

	/** 设置条目布局 */
	private void setSheetItems() {
		// With no items, show() displays only the cancel row and any title.
		if (sheetItemList == null || sheetItemList.size() <= 0) {
			return;
		}

		// With five or more items the scroll view height is capped at a third of the display
		// height, e.g. 1920 px gives 640 px; fewer items keep the layout's own height.
		int size = sheetItemList.size();

		// TODO 高度控制，非最佳解决办法
		// 添加条目过多的时候控制高度
		if (size >= 5) {
			// 初始化布局对象
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sLayout_content
					.getLayoutParams();
			// 设置Dialog最大高度为手机高度的三分之一
			params.height = display.getHeight() / 3;
			sLayout_content.setLayoutParams(params);
		}

		// 循环添加条目
		for (int i = 1; i <= size; i++) {
			// The loop counts from 1, so the list index is i - 1.
			SheetItem sheetItem = sheetItemList.get(i - 1);
			String strItem = sheetItem.name;
			TextView textView = new TextView(context);
			textView.setText(strItem);
			textView.setTextSize(18);
			textView.setGravity(Gravity.CENTER);
			// 字体颜色
			textView.setTextColor(context.getResources().getColor(R.color.report_green_color));
			// 高度
			float scale = context.getResources().getDisplayMetrics().density;
			// Converts 45 dp to pixels with rounding: density 1.5 gives 67.5 + 0.5 = 68 px,
			// density 2.0 gives 90 px.
			int height = (int) (45 * scale + 0.5f);
			textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
			// 点击事件
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (onSheetItemClickListener != null) {
						onSheetItemClickListener.onClick(sheetItem);
					}
					dialog.dismiss();
				}
			});

			lLayout_content.addView(textView);

			View div = new View(context);
			// The divider height is 1 dp truncated to whole pixels, e.g. 2 px at density 2.0.
			div.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(1 * scale)));
			div.setBackgroundColor(context.getResources().getColor(R.color.gray7));
			lLayout_content.addView(div);
		}
	}

	/**
	 * show() appends rows without removing earlier ones, so clear() is what empties both the
	 * queued items and existing rows before the sheet is refilled.
	 */
	public void clear(){
		if (sheetItemList != null && sheetItemList.size() > 0) {
			sheetItemList.clear();
		}
		if (lLayout_content != null) {
			lLayout_content.removeAllViews();
		}
	}

	public void show() {
		setSheetItems();
		dialog.show();
	}

	public interface OnSheetItemClickListener {
		void onClick(SheetItem item);
	}

	/**
	 * Inner non-static class, so each item holds a reference to its sheet. addSheetItem uses the
	 * name, id and selection constructor, leaving color and the per-item listener null.
	 */
	public class SheetItem {
		public String name;
		SheetItemColor color;
		OnSheetItemClickListener itemClickListener;
        public int id;
        public boolean isSeled;

		public SheetItem(String name, int id, SheetItemColor color,
                         OnSheetItemClickListener itemClickListener) {
			this.name = name;
			this.id = id;
			this.color = color;
			this.itemClickListener = itemClickListener;
		}

		public SheetItem(String name, int id,  boolean isSeled) {
			this.name = name;
            this.id = id;
            this.isSeled = isSeled;
		}
	}

	/**
	 * Each constant holds a hex color string; setName changes it for every user of that constant.
	 */
	public enum SheetItemColor {
		Blue("#0066ff"), Red("#FD4A2E"), Black("#333333");

		private String name;

		private SheetItemColor(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
