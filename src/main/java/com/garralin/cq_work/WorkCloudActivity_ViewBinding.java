/*
 * Wires a WorkCloudActivity's views and click handlers to its window content. The constructor
 * looks up each required view in the source tree and stores five of them into the target's fields.
 * It also attaches debouncing click listeners that forward to onTopClicked, onApplyClicked or
 * onClickClicked. Each clickable view is kept in a private field so that unbind can detach its
 * listener later. unbind works once only: a second call finds target already null and throws.
 */
package com.garralin.cq_work;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WorkCloudActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private WorkCloudActivity target;

  /**
   * Clickable views, each assigned once in the constructor and kept only so unbind can remove
   * their listeners.
   */
  private View view2723;

  private View view2722;

  private View view2721;

  private View view2753;

  private View view2757;

  private View view2754;

  private View view2758;

  private View view2759;

  private View view2756;

  private View view2682;

  private View view2752;

  private View view2751;

  public WorkCloudActivity_ViewBinding(WorkCloudActivity target) {
    // Searches the window's decor view, so the activity's content must already be set before this
    // runs, otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public WorkCloudActivity_ViewBinding(final WorkCloudActivity target, View source) {
    this.target = target;

    // Scratch reference reused by every lookup; each result is copied into its own field before
    // the next lookup overwrites it.
    View view;
    // findRequiredView and findRequiredViewAsType throw an IllegalStateException quoting the given
    // field or method text when the id is absent, so a layout missing any of these ids fails at
    // bind time rather than on first use.
    target.tvDtjNum = Utils.findRequiredViewAsType(source, R.id.tv_dtj_num, "field 'tvDtjNum'", TextView.class);
    target.viewWorkTop = Utils.findRequiredView(source, R.id.view_work_top, "field 'viewWorkTop'");
    target.viewWork = Utils.findRequiredView(source, R.id.view_work, "field 'viewWork'");
    target.viewCloud = Utils.findRequiredView(source, R.id.view_cloud, "field 'viewCloud'");
    target.viewBack = Utils.findRequiredView(source, R.id.title_back, "field 'viewBack'");
    view = Utils.findRequiredView(source, R.id.work_dtj, "method 'onTopClicked'");
    view2682 = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap reaches the target handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_dhf, "method 'onTopClicked'");
    view2752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_feedback, "method 'onTopClicked'");
    view2751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClicked(p0);
      }
    });
    // All six apply entries call the same handler; the target tells them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.work_facility, "method 'onApplyClicked'");
    view2753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_temporary, "method 'onApplyClicked'");
    view2757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_farm, "method 'onApplyClicked'");
    view2754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_wyfkyy, "method 'onApplyClicked'");
    view2758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_zjdfk, "method 'onApplyClicked'");
    view2759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_jcphqlxz, "method 'onApplyClicked'");
    view2756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked(p0);
      }
    });
    // The three cloud entries share onClickClicked in the same way.
    view = Utils.findRequiredView(source, R.id.view_cloud_new, "method 'onClickClicked'");
    view2723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_cloud_list, "method 'onClickClicked'");
    view2722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_cloud_declare, "method 'onClickClicked'");
    view2721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the target's own fields can still be
    // cleared below.
    WorkCloudActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields this binding filled are cleared, dropping the activity's references to views
    // of the torn-down layout.
    target.tvDtjNum = null;
    target.viewWorkTop = null;
    target.viewWork = null;
    target.viewCloud = null;
    target.viewBack = null;

    // Listeners are detached because each anonymous listener captures target and would keep it
    // reachable from the views.
    view2682.setOnClickListener(null);
    view2682 = null;
    view2752.setOnClickListener(null);
    view2752 = null;
    view2751.setOnClickListener(null);
    view2751 = null;
    view2753.setOnClickListener(null);
    view2753 = null;
    view2757.setOnClickListener(null);
    view2757 = null;
    view2754.setOnClickListener(null);
    view2754 = null;
    view2758.setOnClickListener(null);
    view2758 = null;
    view2759.setOnClickListener(null);
    view2759 = null;
    view2756.setOnClickListener(null);
    view2756 = null;
    view2723.setOnClickListener(null);
    view2723 = null;
    view2722.setOnClickListener(null);
    view2722 = null;
    view2721.setOnClickListener(null);
    view2721 = null;
  }
}
