/*
 * Looks up the report screen's views under one root view, stores them in fields of a
 * ReportActivity, and routes taps on four of them (title back, pattern, type and apply) to that
 * activity's single onClick method. The constructor does all the binding up front. unbind reverses
 * it by clearing those fields and detaching the listeners. The binding can be released only once.
 */
package com.garralin.cq_report;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.core.widget.GwEditText;
import com.garralin.core.widget.scrollview.CustomScrollView;
import com.garralin.cq_report.record.AudioRecordButton;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null only while bound; unbind uses a null value to detect a second call.
   */
  private ReportActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the same holds for the next three
   * fields.
   */
  private View viewTitleBack;

  private View viewPattern;

  private View viewType;

  private View viewApplyBtn;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class in the typed lookups, makes Utils throw and name
    // the field from the quoted text, so one absent view stops the whole binding.
    target.titleView = Utils.findRequiredView(source, R.id.activity_toreport_title, "field 'titleView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.report_common_title_tv, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.report_common_title_right_tv, "field 'tvTitleRight'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_toreport_scroll, "field 'scrollView'", CustomScrollView.class);
    target.tvPattern = Utils.findRequiredViewAsType(source, R.id.activity_toreport_pattern_tv, "field 'tvPattern'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.activity_toreport_type_tv, "field 'tvType'", TextView.class);
    target.viewUsername = Utils.findRequiredView(source, R.id.activity_toreport_username, "field 'viewUsername'");
    target.divUsername = Utils.findRequiredView(source, R.id.activity_toreport_username_divider, "field 'divUsername'");
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.activity_toreport_username_tv, "field 'etUsername'", EditText.class);
    target.viewPhone = Utils.findRequiredView(source, R.id.activity_toreport_phone, "field 'viewPhone'");
    target.divPhone = Utils.findRequiredView(source, R.id.activity_toreport_phone_divider, "field 'divPhone'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_toreport_phone_tv, "field 'etPhone'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_toreport_time_tv, "field 'tvTime'", TextView.class);
    target.tvXzq = Utils.findRequiredViewAsType(source, R.id.activity_toreport_xzq_tv, "field 'tvXzq'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.activity_toreport_desc_et, "field 'etDesc'", GwEditText.class);
    target.audioRecordBt = Utils.findRequiredViewAsType(source, R.id.activity_toreport_audiorecord, "field 'audioRecordBt'", AudioRecordButton.class);
    target.rvAudio = Utils.findRequiredViewAsType(source, R.id.activity_toreport_audio_rv, "field 'rvAudio'", RecyclerView.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.activity_toreport_media_rv, "field 'rvMedia'", RecyclerView.class);
    // The "method 'onClick'" text only labels the error raised if this view is missing.
    view = Utils.findRequiredView(source, R.id.report_commont_title_back, "method 'onClick'");
    viewTitleBack = view;
    // The debouncing wrapper filters rapid repeat taps, so target.onClick is not run many times
    // for a burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view shares the same handler, so onClick has to branch on the view it receives to tell
    // the four sources apart.
    view = Utils.findRequiredView(source, R.id.activity_toreport_pattern, "method 'onClick'");
    viewPattern = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_toreport_type, "method 'onClick'");
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The apply button uses the same route; its debouncing guards against double taps reaching
    // onClick.
    view = Utils.findRequiredView(source, R.id.activity_toreport_apply_btn, "method 'onClick'");
    viewApplyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field first makes a second unbind fail fast with
    // IllegalStateException.
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields stops the activity holding views after release; any later use of
    // them gets a NullPointerException.
    target.titleView = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.scrollView = null;
    target.tvPattern = null;
    target.tvType = null;
    target.viewUsername = null;
    target.divUsername = null;
    target.etUsername = null;
    target.viewPhone = null;
    target.divPhone = null;
    target.etPhone = null;
    target.tvTime = null;
    target.tvXzq = null;
    target.etDesc = null;
    target.audioRecordBt = null;
    target.rvAudio = null;
    target.rvMedia = null;

    // Removing each listener drops the anonymous wrappers that keep a reference to target, then
    // the view reference itself is released.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewPattern.setOnClickListener(null);
    viewPattern = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewApplyBtn.setOnClickListener(null);
    viewApplyBtn = null;
  }
}
