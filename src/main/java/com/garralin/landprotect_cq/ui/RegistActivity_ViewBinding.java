/*
 * Looks up the registration screen's views inside a source view, stores them into RegistActivity's
 * fields, and sends clicks on six of them to the activity's single onClick(View) method. The
 * one-argument constructor uses the window's decor view as the source. unbind() reverses that work
 * by nulling the activity fields and detaching every listener. Each clickable view is also kept in
 * a private field of its own, so unbind() can still reach views the activity holds no field for,
 * such as the login link.
 */
package com.garralin.landprotect_cq.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.view.GwEditText;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  /**
   * Held only so unbind() can clear this view's click listener. The five view fields below follow
   * the same pattern for the other clickable views.
   */
  private View view7f0800a5;

  private View view7f0800a4;

  private View view7f0800a1;

  private View view7f0800a3;

  private View view7f0800a6;

  private View view7f0800a2;

  /**
   * The decor view must already contain the registration layout, or the required lookups below
   * throw.
   */
  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, using this description in its message, when
    // the id is absent. A layout missing any of these ids therefore fails at bind time instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.activity_regist_iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = view;
    view7f0800a5 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's dispatch
    // has finished on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same target.onClick, so the activity tells them
        // apart only by the view it receives.
        target.onClick(p0);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.activity_regist_username_et, "field 'etUsername'", GwEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.activity_regist_password_et, "field 'etPassword'", GwEditText.class);
    target.etRePassword = Utils.findRequiredViewAsType(source, R.id.activity_regist_repassword_et, "field 'etRePassword'", GwEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_regist_phone_et, "field 'etPhone'", GwEditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.activity_regist_verifycode_et, "field 'etVerifyCode'", GwEditText.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.activity_regist_region_tv, "field 'tvRegion'", TextView.class);
    target.tvRegionLevel = Utils.findRequiredViewAsType(source, R.id.regist_region_level_tv, "field 'tvRegionLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_regist_get_verifycode, "field 'btnVerifyCode' and method 'onClick'");
    // castView checks that the view already found is a TextView, so one lookup serves both the
    // field and the listener.
    target.btnVerifyCode = Utils.castView(view, R.id.activity_regist_get_verifycode, "field 'btnVerifyCode'", TextView.class);
    view7f0800a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_regist_btn, "field 'btnRegist' and method 'onClick'");
    target.btnRegist = Utils.castView(view, R.id.activity_regist_btn, "field 'btnRegist'", Button.class);
    view7f0800a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_regist_choose_region, "field 'tvChooseRegion' and method 'onClick'");
    target.tvChooseRegion = Utils.castView(view, R.id.activity_regist_choose_region, "field 'tvChooseRegion'", TextView.class);
    view7f0800a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChooseRegionLevel = Utils.findRequiredViewAsType(source, R.id.choose_region_level, "field 'tvChooseRegionLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_regist_choose_company_tv, "field 'tvCompany' and method 'onClick'");
    target.tvCompany = Utils.castView(view, R.id.activity_regist_choose_company_tv, "field 'tvCompany'", TextView.class);
    view7f0800a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity has no field for this view, so the private reference below is the only thing
    // that lets unbind() detach its listener.
    view = Utils.findRequiredView(source, R.id.activity_regist_login, "method 'onClick'");
    view7f0800a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // target is nulled on the first call, so a second unbind() fails here instead of touching the
    // cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the view tree be collected even while the activity
    // object itself is still referenced.
    target.ivBack = null;
    target.etUsername = null;
    target.etPassword = null;
    target.etRePassword = null;
    target.etPhone = null;
    target.etVerifyCode = null;
    target.tvRegion = null;
    target.tvRegionLevel = null;
    target.btnVerifyCode = null;
    target.btnRegist = null;
    target.tvChooseRegion = null;
    target.tvChooseRegionLevel = null;
    target.tvCompany = null;

    // Each listener captures target, so detaching them removes the path from the views back to the
    // activity.
    view7f0800a5.setOnClickListener(null);
    view7f0800a5 = null;
    view7f0800a4.setOnClickListener(null);
    view7f0800a4 = null;
    view7f0800a1.setOnClickListener(null);
    view7f0800a1 = null;
    view7f0800a3.setOnClickListener(null);
    view7f0800a3 = null;
    view7f0800a2.setOnClickListener(null);
    view7f0800a2 = null;
    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;
  }
}
