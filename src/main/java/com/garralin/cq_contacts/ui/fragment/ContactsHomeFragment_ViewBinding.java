/*
 * Wires five message-entry views in the fragment's layout to the target's `onMsgUiClick`, using
 * ButterKnife's `findRequiredView` and debouncing click listeners, and keeps the views so `unbind`
 * can detach them.
 */
package com.garralin.cq_contacts.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.cq_contacts.R;

public class ContactsHomeFragment_ViewBinding implements Unbinder {
  /**
   * A non-null target marks the bindings as live; `unbind` clears it.
   */
  private ContactsHomeFragment target;

  private View msgFriReq;

  private View msgSystem;

  private View msgTask;

  private View msgPatrolTask;

  private View msgVideo;

  public ContactsHomeFragment_ViewBinding(final ContactsHomeFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails when the id is absent from `source`, and the description string
    // names the binding in that error.
    view = Utils.findRequiredView(source, R.id.msg_fri_req, "method 'onMsgUiClick'");
    msgFriReq = view;
    // The debouncing listener suppresses rapid repeat clicks. All five views call the same method,
    // which can tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMsgUiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_system, "method 'onMsgUiClick'");
    msgSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMsgUiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_task, "method 'onMsgUiClick'");
    msgTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMsgUiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_patrol_task, "method 'onMsgUiClick'");
    msgPatrolTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMsgUiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_video, "method 'onMsgUiClick'");
    msgVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMsgUiClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second `unbind` throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the views' references to the target fragment.
    msgFriReq.setOnClickListener(null);
    msgFriReq = null;
    msgSystem.setOnClickListener(null);
    msgSystem = null;
    msgTask.setOnClickListener(null);
    msgTask = null;
    msgPatrolTask.setOnClickListener(null);
    msgPatrolTask = null;
    msgVideo.setOnClickListener(null);
    msgVideo = null;
  }
}
