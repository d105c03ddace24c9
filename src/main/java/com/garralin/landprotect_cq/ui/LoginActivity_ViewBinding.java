/*
 * Binds a LoginActivity's view fields to views found under a root view, and clears them again when
 * unbound. One constructor searches the activity window's decor view, and the other accepts any
 * root; both look up each id and store the result in the matching field on the target. unbind
 * nulls the stored target and every bound field, so it can succeed only once per binding.
 */
package com.garralin.landprotect_cq.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.view.GwEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind sets it to null; the null value then marks the binding as already cleared.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each findRequired call throws IllegalStateException when the id is absent under source, and
    // uses the quoted text to name the field in the message. The AsType variant also fails when
    // the found view is not of the given class, so a layout missing any of these ids or types
    // aborts binding.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.activity_login_iv_back, "field 'ivBack'", ImageView.class);
    target.tvRegist = Utils.findRequiredViewAsType(source, R.id.activity_login_regist, "field 'tvRegist'", TextView.class);
    // Container views such as this one are stored as plain View with no cast, so any view class in
    // the layout is accepted.
    target.usernameView = Utils.findRequiredView(source, R.id.view_username, "field 'usernameView'");
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.activity_login_et_username, "field 'etUsername'", GwEditText.class);
    target.passwordView = Utils.findRequiredView(source, R.id.view_password, "field 'passwordView'");
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.activity_login_et_pwd, "field 'etPwd'", GwEditText.class);
    target.phoneView = Utils.findRequiredView(source, R.id.view_phone, "field 'phoneView'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_login_et_phone, "field 'etPhone'", GwEditText.class);
    target.verifyView = Utils.findRequiredView(source, R.id.view_verify, "field 'verifyView'");
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.activity_login_et_verifycode, "field 'etVerifyCode'", GwEditText.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.activity_login_send_code_tv, "field 'tvSendCode'", TextView.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.activity_login_btn, "field 'loginBtn'", Button.class);
    target.changeModeView = Utils.findRequiredView(source, R.id.activity_login_change_mode, "field 'changeModeView'");
    target.ivChangeMode = Utils.findRequiredViewAsType(source, R.id.activity_login_change_mode_iv, "field 'ivChangeMode'", ImageView.class);
    target.tvChangeMode = Utils.findRequiredViewAsType(source, R.id.activity_login_change_mode_tv, "field 'tvChangeMode'", TextView.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.activity_login_tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.visitorView = Utils.findRequiredView(source, R.id.activity_login_visitor, "field 'visitorView'");
    target.wechatView = Utils.findRequiredView(source, R.id.activity_login_wechat, "field 'wechatView'");
    target.qqView = Utils.findRequiredView(source, R.id.activity_login_qq, "field 'qqView'");
    target.versionNum = Utils.findRequiredViewAsType(source, R.id.version_num, "field 'versionNum'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call reaches this check because the target reference is cleared on the next line
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the layout's views after unbind, so a
    // later use of any of them fails with a null dereference.
    target.ivBack = null;
    target.tvRegist = null;
    target.usernameView = null;
    target.etUsername = null;
    target.passwordView = null;
    target.etPwd = null;
    target.phoneView = null;
    target.etPhone = null;
    target.verifyView = null;
    target.etVerifyCode = null;
    target.tvSendCode = null;
    target.loginBtn = null;
    target.changeModeView = null;
    target.ivChangeMode = null;
    target.tvChangeMode = null;
    target.tvForgetPassword = null;
    target.visitorView = null;
    target.wechatView = null;
    target.qqView = null;
    target.versionNum = null;
  }
}
