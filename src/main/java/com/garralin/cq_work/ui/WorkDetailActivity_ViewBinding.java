/*
 * Connects a WorkDetailActivity to its layout by finding each required view by id in a root view,
 * storing it in the activity's matching field, and attaching click listeners to four views. All
 * four listeners pass the click to the activity's single onClick(View) method. The constructor
 * must run after the activity's content view is set, because every lookup is required. unbind()
 * undoes the work: it clears the activity's view fields, removes the four listeners and drops its
 * own references, and it may be called only once.
 */
package com.garralin.cq_work.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.core.widget.scrollview.CustomScrollView;
import com.garralin.cq_work.R;
import com.garralin.mobile.ui.MapView;

/**
 * Holds the activity and the clickable views between the constructor and unbind(), so that
 * unbind() can reach the same objects later.
 */
public class WorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value here marks the bindings as already cleared, and a second
   * unbind() then throws.
   */
  private WorkDetailActivity target;

  /**
   * This field and the three below keep the views that received listeners, so unbind() can detach
   * those exact views even after the activity's fields are cleared.
   */
  private View previousButtonView;

  private View nextButtonView;

  private View titleBackView;

  private View revokeButtonView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window, including
   * the title bar views bound below.
   */
  public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException if the id is missing or the view has the
   * wrong type, and names the quoted field in the message, so a layout without one of these ids
   * fails here.
   */
  public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'tvTitleRight'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_work_detail_scrollview, "field 'scrollView'", CustomScrollView.class);
    target.tvBusiNumber = Utils.findRequiredViewAsType(source, R.id.tv_businumber, "field 'tvBusiNumber'", TextView.class);
    // Bound as a plain View with no cast, so the layout may use any view class for this id; the
    // same holds for the other fields bound with findRequiredView.
    target.viewZjdfk = Utils.findRequiredView(source, R.id.view_zjdfk, "field 'viewZjdfk'");
    target.tvFwztmj = Utils.findRequiredViewAsType(source, R.id.tv_fwztmj, "field 'tvFwztmj'", TextView.class);
    target.tvYbdfsmj = Utils.findRequiredViewAsType(source, R.id.tv_ybdfsmj, "field 'tvYbdfsmj'", TextView.class);
    target.tvSfyhdz = Utils.findRequiredViewAsType(source, R.id.tv_sfyhdz, "field 'tvSfyhdz'", TextView.class);
    target.tvFwwzcd = Utils.findRequiredViewAsType(source, R.id.tv_fwwzcd, "field 'tvFwwzcd'", TextView.class);
    target.viewJcphjlxz = Utils.findRequiredView(source, R.id.view_jcphjlxz, "field 'viewJcphjlxz'");
    target.tvCbdmj = Utils.findRequiredViewAsType(source, R.id.tv_cbdmj, "field 'tvCbdmj'", TextView.class);
    target.tvLyzk = Utils.findRequiredViewAsType(source, R.id.tv_lyzk, "field 'tvLyzk'", TextView.class);
    target.viewOther = Utils.findRequiredView(source, R.id.view_other, "field 'viewOther'");
    target.tvLandLocation = Utils.findRequiredViewAsType(source, R.id.tv_landlocation, "field 'tvLandLocation'", TextView.class);
    target.tvApplyUser = Utils.findRequiredViewAsType(source, R.id.tv_applyuser, "field 'tvApplyUser'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLandUseAreaLabel = Utils.findRequiredViewAsType(source, R.id.tv_landusearea_label, "field 'tvLandUseAreaLabel'", TextView.class);
    target.tvLandUseArea = Utils.findRequiredViewAsType(source, R.id.tv_landusearea, "field 'tvLandUseArea'", TextView.class);
    target.tvStartTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_starttime_label, "field 'tvStartTimeLabel'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
    target.viewSsLsYd = Utils.findRequiredView(source, R.id.view_ss_ls_yd, "field 'viewSsLsYd'");
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndTime'", TextView.class);
    target.tvXmmc = Utils.findRequiredViewAsType(source, R.id.tv_xmmc, "field 'tvXmmc'", TextView.class);
    target.tvJflxLandUseXmjbLabel = Utils.findRequiredViewAsType(source, R.id.tv_jflx_landUse_xmjb_label, "field 'tvJflxLandUseXmjbLabel'", TextView.class);
    target.tvJflxLandUseXmjb = Utils.findRequiredViewAsType(source, R.id.tv_jflx_landUse_xmjb, "field 'tvJflxLandUseXmjb'", TextView.class);
    target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", TextView.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.media_rv, "field 'rvMedia'", RecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.activity_work_detail_mapview, "field 'mapView'", MapView.class);
    // The view is looked up once and then used twice, for the btnPrevious field and for the click
    // listener; castView checks that it is a Button.
    View view = Utils.findRequiredView(source, R.id.activity_work_detail_previous_btn, "field 'btnPrevious' and method 'onClick'");
    target.btnPrevious = Utils.castView(view, R.id.activity_work_detail_previous_btn, "field 'btnPrevious'", Button.class);
    previousButtonView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs, so
    // a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick, so the activity must tell the buttons
        // apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_work_detail_next_btn, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.activity_work_detail_next_btn, "field 'btnNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.operDivider = Utils.findRequiredView(source, R.id.activity_work_detail_oper_div, "field 'operDivider'");
    target.tvFeedbackLabel = Utils.findRequiredViewAsType(source, R.id.tv_feedback_label, "field 'tvFeedbackLabel'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.viewRevoke = Utils.findRequiredView(source, R.id.view_revoke, "field 'viewRevoke'");
    // Only a click handler is attached here; title_back and revoke_btn have no field on the
    // activity, so only the listener fields below reference them.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.revoke_btn, "method 'onClick'");
    revokeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer keeps the view
    // hierarchy after unbinding.
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.scrollView = null;
    target.tvBusiNumber = null;
    target.viewZjdfk = null;
    target.tvFwztmj = null;
    target.tvYbdfsmj = null;
    target.tvSfyhdz = null;
    target.tvFwwzcd = null;
    target.viewJcphjlxz = null;
    target.tvCbdmj = null;
    target.tvLyzk = null;
    target.viewOther = null;
    target.tvLandLocation = null;
    target.tvApplyUser = null;
    target.tvPhone = null;
    target.tvLandUseAreaLabel = null;
    target.tvLandUseArea = null;
    target.tvStartTimeLabel = null;
    target.tvStartTime = null;
    target.viewSsLsYd = null;
    target.tvEndTime = null;
    target.tvXmmc = null;
    target.tvJflxLandUseXmjbLabel = null;
    target.tvJflxLandUseXmjb = null;
    target.etBz = null;
    target.rvMedia = null;
    target.mapView = null;
    target.btnPrevious = null;
    target.btnNext = null;
    target.operDivider = null;
    target.tvFeedbackLabel = null;
    target.tvFeedback = null;
    target.viewRevoke = null;

    // Removes each listener so the views stop referring to the anonymous classes, which hold the
    // activity, and then drops the view references.
    previousButtonView.setOnClickListener(null);
    previousButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    revokeButtonView.setOnClickListener(null);
    revokeButtonView = null;
  }
}
