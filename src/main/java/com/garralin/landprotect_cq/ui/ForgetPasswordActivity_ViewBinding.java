/*
 * Connects the views of a password-reset screen to fields of ForgetPasswordActivity and routes
 * clicks on four views to its single onClick method. The constructor finds each view by id under a
 * source view, stores it on the target and attaches a DebouncingOnClickListener. unbind later
 * clears those fields and listeners and may run only once, after construction.
 */
package com.garralin.landprotect_cq.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.view.GwEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Views with click listeners are also kept here, so unbind can still detach their listeners
   * after the target's fields are nulled. btnView has no matching field on the target.
   */
  private View ivBackView;

  private View viewRegistView;

  private View tvGetCodeView;

  private View btnView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the activity window's decor view as the root, so the id lookups search the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.activity_forget_iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = view;
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_forget_regist, "field 'viewRegist' and method 'onClick'");
    target.viewRegist = view;
    viewRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.activity_forget_password_tv_title, "field 'tv_title'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.activity_forget_password_phone_et, "field 'et_phone'", GwEditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.activity_forget_password_verifycode_et, "field 'et_code'", GwEditText.class);
    target.et_newpwd = Utils.findRequiredViewAsType(source, R.id.activity_forget_password_password_et, "field 'et_newpwd'", GwEditText.class);
    target.et_renewpwd = Utils.findRequiredViewAsType(source, R.id.activity_forget_password_repassword_et, "field 'et_renewpwd'", GwEditText.class);
    view = Utils.findRequiredView(source, R.id.activity_forget_password_get_verifycode, "field 'tv_get_code' and method 'onClick'");
    // castView checks that the view is a TextView before the field is assigned, while the listener
    // goes on the uncast view.
    target.tv_get_code = Utils.castView(view, R.id.activity_forget_password_get_verifycode, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button only gets a listener, and the activity keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.activity_forget_password_btn, "method 'onClick'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.viewRegist = null;
    target.tv_title = null;
    target.et_phone = null;
    target.et_code = null;
    target.et_newpwd = null;
    target.et_renewpwd = null;
    target.tv_get_code = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, which capture
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    viewRegistView.setOnClickListener(null);
    viewRegistView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
