/*
 * Finds the search screen's views inside a source view and stores them into SearchActivity's
 * fields, and unbind() nulls them again. No listeners are attached here, because SearchActivity
 * wires its own clicks in bindClick. For that reason this class keeps no view references besides
 * the target.
 */
package com.garralin.landprotect_cq.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garralin.core.widget.GwEditText;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.view.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view is the source, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if its id is missing. The typed
    // variants also throw when the found view is not of the requested class.
    target.topView = Utils.findRequiredView(source, R.id.activity_search_top, "field 'topView'");
    target.backView = Utils.findRequiredView(source, R.id.searchtitle_iv_back, "field 'backView'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.searchtitle_et_search, "field 'etSearch'", GwEditText.class);
    target.tvSearchConfirm = Utils.findRequiredViewAsType(source, R.id.searchtitle_tv_confirm, "field 'tvSearchConfirm'", TextView.class);
    target.historyHotView = Utils.findRequiredView(source, R.id.activity_search_history_hot, "field 'historyHotView'");
    target.historyView = Utils.findRequiredView(source, R.id.activity_search_history, "field 'historyView'");
    target.clearHistoryView = Utils.findRequiredView(source, R.id.activity_search_history_clear, "field 'clearHistoryView'");
    target.historyFlowlayout = Utils.findRequiredViewAsType(source, R.id.activity_search_history_flowlayout, "field 'historyFlowlayout'", FlowLayout.class);
    target.hotRv = Utils.findRequiredViewAsType(source, R.id.activity_search_hot_rv, "field 'hotRv'", RecyclerView.class);
    target.resultView = Utils.findRequiredView(source, R.id.activity_search_result, "field 'resultView'");
    target.resultRv = Utils.findRequiredViewAsType(source, R.id.activity_search_result_rv, "field 'resultRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is nulled on the first call, so calling unbind() a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view tree be collected while the activity object may
    // still be referenced.
    target.topView = null;
    target.backView = null;
    target.etSearch = null;
    target.tvSearchConfirm = null;
    target.historyHotView = null;
    target.historyView = null;
    target.clearHistoryView = null;
    target.historyFlowlayout = null;
    target.hotRv = null;
    target.resultView = null;
    target.resultRv = null;
  }
}
