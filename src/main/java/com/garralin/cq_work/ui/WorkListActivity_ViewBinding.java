/*
 * Connects a WorkListActivity to its views. The constructor looks up ten views by R.id, stores
 * them in the activity's fields, and routes clicks on the back view to the activity's onClick.
 * unbind clears those fields and removes that listener. Each instance unbinds once: a second
 * unbind throws.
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

public class WorkListActivity_ViewBinding implements Unbinder {
  private WorkListActivity target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View viewTitleBack;

  public WorkListActivity_ViewBinding(WorkListActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public WorkListActivity_ViewBinding(final WorkListActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if source has no view with that id. The AsType calls also
    // check the view's class. The string names the field or method in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'tvTitleRight'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchet, "field 'searchEt'", EditText.class);
    target.filter = Utils.findRequiredView(source, R.id.filter, "field 'filter'");
    target.filterTv = Utils.findRequiredViewAsType(source, R.id.filtext, "field 'filterTv'", TextView.class);
    target.timeSort = Utils.findRequiredView(source, R.id.timesort, "field 'timeSort'");
    target.timeSortTv = Utils.findRequiredViewAsType(source, R.id.timesorttext, "field 'timeSortTv'", TextView.class);
    target.time_img = Utils.findRequiredViewAsType(source, R.id.timeimg, "field 'time_img'", ImageView.class);
    target.viewSortFilter = Utils.findRequiredView(source, R.id.viewSortFilter, "field 'viewSortFilter'");
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
    // The debouncing listener ignores clicks that arrive right after one it has passed on, so a
    // quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.searchEt = null;
    target.filter = null;
    target.filterTv = null;
    target.timeSort = null;
    target.timeSortTv = null;
    target.time_img = null;
    target.viewSortFilter = null;

    // The listener holds the activity through target, so removing it leaves the view with no
    // reference back to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
