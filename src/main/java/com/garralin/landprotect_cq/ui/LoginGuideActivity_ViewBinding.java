/*
 * Wires LoginGuideActivity's login and register views by id into its fields and sends both clicks
 * to one onClick, which tells them apart by the view passed in. The constructor binds once. unbind
 * releases the fields and listeners and may be called only once.
 */
package com.garralin.landprotect_cq.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.landprotect_cq.R;

/**
 * Binds the two entries of LoginGuideActivity and routes both clicks to target.onClick.
 */
public class LoginGuideActivity_ViewBinding implements Unbinder {
  private LoginGuideActivity target;

  private View viewLogin;

  private View viewRegister;

  public LoginGuideActivity_ViewBinding(LoginGuideActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginGuideActivity_ViewBinding(final LoginGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.view_login, "field 'loginView' and method 'onClick'");
    target.loginView = view;
    viewLogin = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // fast double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_register, "field 'registerView' and method 'onClick'");
    target.registerView = view;
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginGuideActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginView = null;
    target.registerView = null;

    // Listeners are removed through the views kept here, so the anonymous listeners stop holding
    // the activity after unbind.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
