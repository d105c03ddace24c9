/*
 * Assigns the fragment's titleTv from the given source view and routes clicks on the title_back
 * view to the fragment's onClick. The clickable view is kept in a field so that unbind can remove
 * its listener, and unbind can run only once.
 */
package com.garralin.cloudquery2.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.cloudquery2.R;

public class CloudInformationStationFragment_ViewBinding implements Unbinder {
  private CloudInformationStationFragment target;

  /**
   * This is held only so that unbind can detach the click listener from the same view it was
   * attached to.
   */
  private View view_title_back;

  @UiThread
  public CloudInformationStationFragment_ViewBinding(final CloudInformationStationFragment target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.my_task_title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view_title_back = view;
    // The debouncing listener stops a quick repeat tap from reaching onClick while the first tap
    // is still being handled.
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
    CloudInformationStationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, which would
    // otherwise stay alive as long as the view does.
    view_title_back.setOnClickListener(null);
    view_title_back = null;
  }
}
