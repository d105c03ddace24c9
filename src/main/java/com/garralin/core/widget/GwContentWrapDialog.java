/*
 * Shows a two-button dialog with an optional title and body, built from the dlg_content_wrap
 * layout. The constructor only stores the title and body. onCreate inflates the layout, finds the
 * views, hides the title row or body block when their text is empty, and wires both buttons to the
 * listener. The label, bold and HTML setters work on views found in onCreate, so they must be
 * called after the dialog has been created, for example after show(). Button clicks only report to
 * the listener; nothing here dismisses the dialog.
 */
package com.garralin.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralin.core.R;

public class GwContentWrapDialog extends Dialog {

  private Context context;
  private String title;
  private CharSequence content;
  private TextView tv_title;
  private View titleDividerView;
  private TextView tv_content;
  private LinearLayout ll_content;
  private TextView btn_left;
  private TextView btn_right;
  private View operDividerView;
  /**
   * The listener is read when a button is clicked, not when the click handler is wired, so it can
   * be set or replaced before or after show(). With none set, clicks do nothing.
   */
  public void setOnGWDialogListener(OnGWDialogClickListener onDialogListener) {
    this.onDialogListener = onDialogListener;
  }
  private OnGWDialogClickListener onDialogListener;

  public GwContentWrapDialog(Context context, String title, CharSequence content) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.context = context;
    this.title = title;
    this.content = content;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dlg_content_wrap);
    // A color of 0 is fully transparent, so the window draws no background of its own and only the
    // layout's background shows.
    getWindow().setBackgroundDrawable(new ColorDrawable(0));
    tv_title = findViewById(R.id.dlg_tv_title);
    titleDividerView = findViewById(R.id.dlg_title_divider);
    ll_content = findViewById(R.id.dlg_ll_content);
    tv_content = findViewById(R.id.dlg_tv_content);
    btn_left = findViewById(R.id.dlg_btn_left);
    btn_right = findViewById(R.id.dlg_btn_right);
    operDividerView = findViewById(R.id.dlg_operate_divider);

    // TextUtils.isEmpty treats null and the empty string alike, so either one hides both the title
    // and its divider.
    if (TextUtils.isEmpty(title)) {
      tv_title.setVisibility(View.GONE);
      titleDividerView.setVisibility(View.GONE);
    } else {
      tv_title.setVisibility(View.VISIBLE);
      titleDividerView.setVisibility(View.VISIBLE);
      tv_title.setText(title);
    }

    if (TextUtils.isEmpty(content)) {
      ll_content.setVisibility(View.GONE);
    } else {
      ll_content.setVisibility(View.VISIBLE);
      tv_content.setText(content);
    }

    btn_left.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onDialogListener != null) {
          onDialogListener.onLeftButtonClick();
        }
      }
    });

    btn_right.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onDialogListener != null) {
          onDialogListener.onRightButtonClick();
        }
      }
    });
  }

  /**
   * A null or empty label hides this button and also the divider between the buttons. A non-empty
   * label shows the button but leaves the divider as it already is.
   */
  public void setLeftButtonText(String str) {
    if (TextUtils.isEmpty(str)) {
      btn_left.setVisibility(View.GONE);
      operDividerView.setVisibility(View.GONE);
    } else {
      btn_left.setVisibility(View.VISIBLE);
      btn_left.setText(str);
    }
  }

  public void setRightButtonText(String str) {
    if (TextUtils.isEmpty(str)) {
      btn_right.setVisibility(View.GONE);
      operDividerView.setVisibility(View.GONE);
    } else {
      btn_right.setVisibility(View.VISIBLE);
      btn_right.setText(str);
    }
  }

    private void setLeftButtonTextColor(int color) {
    btn_left.setTextColor(color);
  }

    private void setRightButtonTextColor(int color) {
    btn_right.setTextColor(color);
  }

  /**
   * Turns synthetic bold on or off on the button's own paint instead of changing its typeface.
   */
  public void setLeftTextStyle(boolean b) {
    TextPaint tp = btn_left.getPaint();
    if (b) {
      tp.setFakeBoldText(true);
    } else {
      tp.setFakeBoldText(false);
    }
  }

  public void setRightTextStyle(boolean b) {
    TextPaint tp = btn_right.getPaint();
    if (b) {
      tp.setFakeBoldText(true);
    } else {
      tp.setFakeBoldText(false);
    }
  }

  /**
   * Before onCreate, tv_content is still null and the call does nothing. After it, the parsed HTML
   * replaces the body, and the body block is shown even if it was hidden for empty content.
   */
  public void setContextHtmlStr(String contextHtmlStr) {
    if(tv_content != null) {
      ll_content.setVisibility(View.VISIBLE);
      tv_content.setText(Html.fromHtml(contextHtmlStr));
    }
  }

  public interface OnGWDialogClickListener{
    public void onLeftButtonClick();
    public void onRightButtonClick();
  }
}
