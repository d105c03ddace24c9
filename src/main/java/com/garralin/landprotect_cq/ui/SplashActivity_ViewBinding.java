/*
 * Connects SplashActivity's six view fields to the views with matching ids, using the window's
 * decor view when no root is given, and clears them again on unbind. Each lookup goes through
 * Utils.findRequired*, which fails with the quoted field name if a view is missing or has the
 * wrong type.
 */
package com.garralin.landprotect_cq.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garralin.landprotect_cq.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view holds the whole window, so every id in the activity layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.version_num = Utils.findRequiredViewAsType(source, R.id.version_num, "field 'version_num'", TextView.class);
    target.progressView = Utils.findRequiredView(source, R.id.activity_splash_progress, "field 'progressView'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_splash_progressbar, "field 'progressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.activity_splash_progress_tv, "field 'tvProgress'", TextView.class);
    target.tvProgressLabel = Utils.findRequiredViewAsType(source, R.id.activity_splash_progress_label, "field 'tvProgressLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_loading = null;
    target.version_num = null;
    target.progressView = null;
    target.progressBar = null;
    target.tvProgress = null;
    target.tvProgressLabel = null;
  }
}
