/*
 * Assigns MainActivity's mapView field from the view with id mapView in the given source, and sets
 * the field back to null on unbind. The one-argument constructor searches the activity's window
 * decor view, so the layout must already be set when it runs, or the required-view lookup fails.
 */
package com.garralin.cloudquery2.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garralin.cloudquery2.R;
import com.garralin.mobile.ui.MapView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared before the field, so a second unbind fails here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
