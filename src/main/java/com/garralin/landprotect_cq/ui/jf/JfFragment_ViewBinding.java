/*
 * Connects JfFragment's bound fields and its click handler to views in the fragment's layout, and
 * later disconnects them. The constructor finds the text view and the recycler view by id and
 * stores them in the target. It then wires each of four buttons to target.onClick through a
 * DebouncingOnClickListener and keeps each button so unbind can detach it. unbind can succeed only
 * once, and a second call throws.
 */
package com.garralin.landprotect_cq.ui.jf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.landprotect_cq.R;

public class JfFragment_ViewBinding implements Unbinder {
  private JfFragment target;

  /**
   * Kept only so that unbind can remove this button's listener.
   */
  private View view7f080060;

  private View view7f080066;

  private View view7f080061;

  private View view7f080069;

  public JfFragment_ViewBinding(final JfFragment target, View source) {
    this.target = target;

    // The quoted text names the field in ButterKnife's error when no view of that id and type is
    // found.
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.activity_jf_tv, "field 'tvJf'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_jf_recyclerview, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_jf_back, "method 'onClick'");
    view7f080060 = view;
    // A click that comes too soon after the previous one is ignored. Otherwise doClick passes the
    // view on, and onClick tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_jf_dh, "method 'onClick'");
    view7f080066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_jf_detail, "method 'onClick'");
    view7f080061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_jf_earn, "method 'onClick'");
    view7f080069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JfFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJf = null;
    target.recyclerView = null;

    // Removing the listeners means the buttons no longer reference the fragment through them.
    view7f080060.setOnClickListener(null);
    view7f080060 = null;
    view7f080066.setOnClickListener(null);
    view7f080066 = null;
    view7f080061.setOnClickListener(null);
    view7f080061 = null;
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
  }
}
