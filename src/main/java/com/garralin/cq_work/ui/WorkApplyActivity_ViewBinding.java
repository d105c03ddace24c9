/*
 * Connects a WorkApplyActivity to the views of its layout. The constructor looks up each required
 * view by id, stores it in a field of the activity, and attaches a click listener to nine views,
 * every one of which forwards to the activity's single onClick method. The clickable views are
 * also kept here so that unbind can later remove their listeners and clear the activity's fields.
 * unbind must run once, after construction; a second call throws.
 */
package com.garralin.cq_work.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.cq_work.R;

public class WorkApplyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private WorkApplyActivity target;

  /**
   * These nine fields keep the clickable views only so unbind can detach their listeners; several
   * of these views, such as the back and apply views, have no field in the activity.
   */
  private View viewSfyhdzYes;

  private View viewSfyhdzNo;

  private View viewTitleBack;

  private View viewStarttimeRow;

  private View viewEndtimeRow;

  private View viewJflxLandUseXmjbRow;

  private View viewFwwzcdRow;

  private View viewLyzkRow;

  private View viewApplyBtn;

  /**
   * Binds against the window's decor view, so setContentView must already have been called or the
   * lookups below will not find their ids.
   */
  public WorkApplyActivity_ViewBinding(WorkApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls onClick on it.
   */
  public WorkApplyActivity_ViewBinding(final WorkApplyActivity target, View source) {
    this.target = target;

    // Reused scratch variable for the views that get a listener.
    View view;
    // Each lookup fails with an exception when the id is absent from source, and the quoted text
    // names the field in that error; the AsType variant also fails if the view is not of the given
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'tvTitleRight'", TextView.class);
    target.tvBusiNumber = Utils.findRequiredViewAsType(source, R.id.tv_businumber, "field 'tvBusiNumber'", TextView.class);
    target.viewZjdfk = Utils.findRequiredView(source, R.id.view_zjdfk, "field 'viewZjdfk'");
    target.etFwztmj = Utils.findRequiredViewAsType(source, R.id.et_fwztmj, "field 'etFwztmj'", EditText.class);
    target.etYbdfsmj = Utils.findRequiredViewAsType(source, R.id.et_ybdfsmj, "field 'etYbdfsmj'", EditText.class);
    // This view is both stored in an activity field and clicked, so it is found once, then cast
    // and typed against the field in the next line.
    view = Utils.findRequiredView(source, R.id.iv_sfyhdz_yes, "field 'ivSfyhdzYes' and method 'onClick'");
    target.ivSfyhdzYes = Utils.castView(view, R.id.iv_sfyhdz_yes, "field 'ivSfyhdzYes'", ImageView.class);
    viewSfyhdzYes = view;
    // The debouncing listener drops a repeated click that arrives too soon after the previous one,
    // and otherwise calls doClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method, so the activity must tell them apart by the
        // view it is passed.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfyhdz_no, "field 'ivSfyhdzNo' and method 'onClick'");
    target.ivSfyhdzNo = Utils.castView(view, R.id.iv_sfyhdz_no, "field 'ivSfyhdzNo'", ImageView.class);
    viewSfyhdzNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFwwzcd = Utils.findRequiredViewAsType(source, R.id.tv_fwwzcd, "field 'tvFwwzcd'", TextView.class);
    target.viewJcphjlxz = Utils.findRequiredView(source, R.id.view_jcphjlxz, "field 'viewJcphjlxz'");
    target.etCbdmj = Utils.findRequiredViewAsType(source, R.id.et_cbdmj, "field 'etCbdmj'", EditText.class);
    target.tvLyzk = Utils.findRequiredViewAsType(source, R.id.tv_lyzk, "field 'tvLyzk'", TextView.class);
    target.viewOther = Utils.findRequiredView(source, R.id.view_other, "field 'viewOther'");
    target.tvLandLocation = Utils.findRequiredViewAsType(source, R.id.tv_landlocation, "field 'tvLandLocation'", TextView.class);
    target.etApplyUser = Utils.findRequiredViewAsType(source, R.id.et_applyuser, "field 'etApplyUser'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvLandUseAreaLabel = Utils.findRequiredViewAsType(source, R.id.tv_landusearea_label, "field 'tvLandUseAreaLabel'", TextView.class);
    target.etLandUseArea = Utils.findRequiredViewAsType(source, R.id.et_landusearea, "field 'etLandUseArea'", EditText.class);
    target.tvStartTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_starttime_label, "field 'tvStartTimeLabel'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
    target.viewSsLsYd = Utils.findRequiredView(source, R.id.view_ss_ls_yd, "field 'viewSsLsYd'");
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndTime'", TextView.class);
    target.etXmmc = Utils.findRequiredViewAsType(source, R.id.et_xmmc, "field 'etXmmc'", EditText.class);
    target.tvJflxLandUseXmjbLabel = Utils.findRequiredViewAsType(source, R.id.tv_jflx_landUse_xmjb_label, "field 'tvJflxLandUseXmjbLabel'", TextView.class);
    target.tvJflxLandUseXmjb = Utils.findRequiredViewAsType(source, R.id.tv_jflx_landUse_xmjb, "field 'tvJflxLandUseXmjb'", TextView.class);
    target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", EditText.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.media_rv, "field 'rvMedia'", RecyclerView.class);
    // From here on the views only need a click listener and are not stored in the activity, so no
    // cast is done.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_starttime, "method 'onClick'");
    viewStarttimeRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_endtime, "method 'onClick'");
    viewEndtimeRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_jflx_landUse_xmjb, "method 'onClick'");
    viewJflxLandUseXmjbRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_fwwzcd, "method 'onClick'");
    viewFwwzcdRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_lyzk, "method 'onClick'");
    viewLyzkRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A quick double tap on the apply view is absorbed by the debouncing listener instead of
    // producing two calls.
    view = Utils.findRequiredView(source, R.id.apply_btn, "method 'onClick'");
    viewApplyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called once when the activity no longer needs its views.
   */
  @Override
  public void unbind() {
    WorkApplyActivity target = this.target;
    // A second call finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails at the check above, even if something below
    // throws.
    this.target = null;

    // Nulling the activity's fields stops it from holding the view tree after unbind.
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.tvBusiNumber = null;
    target.viewZjdfk = null;
    target.etFwztmj = null;
    target.etYbdfsmj = null;
    target.ivSfyhdzYes = null;
    target.ivSfyhdzNo = null;
    target.tvFwwzcd = null;
    target.viewJcphjlxz = null;
    target.etCbdmj = null;
    target.tvLyzk = null;
    target.viewOther = null;
    target.tvLandLocation = null;
    target.etApplyUser = null;
    target.etPhone = null;
    target.tvLandUseAreaLabel = null;
    target.etLandUseArea = null;
    target.tvStartTimeLabel = null;
    target.tvStartTime = null;
    target.viewSsLsYd = null;
    target.tvEndTime = null;
    target.etXmmc = null;
    target.tvJflxLandUseXmjbLabel = null;
    target.tvJflxLandUseXmjb = null;
    target.etBz = null;
    target.rvMedia = null;

    // Each listener captured the activity, so removing it breaks the path from the view back to
    // the activity; the stored views are then released as well.
    viewSfyhdzYes.setOnClickListener(null);
    viewSfyhdzYes = null;
    viewSfyhdzNo.setOnClickListener(null);
    viewSfyhdzNo = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewStarttimeRow.setOnClickListener(null);
    viewStarttimeRow = null;
    viewEndtimeRow.setOnClickListener(null);
    viewEndtimeRow = null;
    viewJflxLandUseXmjbRow.setOnClickListener(null);
    viewJflxLandUseXmjbRow = null;
    viewFwwzcdRow.setOnClickListener(null);
    viewFwwzcdRow = null;
    viewLyzkRow.setOnClickListener(null);
    viewLyzkRow = null;
    viewApplyBtn.setOnClickListener(null);
    viewApplyBtn = null;
  }
}
