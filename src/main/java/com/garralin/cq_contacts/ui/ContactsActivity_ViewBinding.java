/*
 * Connects six views of a ContactsActivity to its click handlers. The five message entries call
 * onMsgUiClick and the back button calls onMainClick. Each listener is a
 * DebouncingOnClickListener, which ignores clicks that arrive too close together. unbind detaches
 * every listener and drops the references, and may run only once per binding.
 */
package com.garralin.cq_contacts.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.cq_contacts.R;

public class ContactsActivity_ViewBinding implements Unbinder {
    private ContactsActivity target;

    private View msgFriReq;
    private View msgSystem;
    private View msgTask;
    private View msgPatrolTask;
    private View msgVideo;
    private View titleBack;

    public ContactsActivity_ViewBinding(ContactsActivity target) {
        // Uses the activity window's decor view as the root, so the layout must already be set or
        // the id lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
        this.target = target;

        // One local is reused for each lookup, and the found view is also kept in a field so
        // unbind can detach it.
        View view;
        // findRequiredView throws when the id is absent under source, and the text given here
        // names the bound method in that error.
        view = Utils.findRequiredView(source,R.id.msg_fri_req,"method 'onMsgUiClick'");
        msgFriReq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The handler receives the clicked view, so onMsgUiClick can tell the five entries
                // apart by it.
                target.onMsgUiClick(view);
            }
        });

        view = Utils.findRequiredView(source,R.id.msg_system,"method 'onMsgUiClick'");
        msgSystem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMsgUiClick(view);
            }
        });

        view = Utils.findRequiredView(source,R.id.msg_task,"method 'onMsgUiClick'");
        msgTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMsgUiClick(view);
            }
        });

        view = Utils.findRequiredView(source,R.id.msg_patrol_task,"method 'onMsgUiClick'");
        msgPatrolTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMsgUiClick(view);
            }
        });

        view = Utils.findRequiredView(source,R.id.msg_video,"method 'onMsgUiClick'");
        msgVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMsgUiClick(view);
            }
        });

        view = Utils.findRequiredView(source,R.id.title_back,"method 'onMainClick'");
        titleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMainClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener stops the views from calling into the activity, and nulling each
        // field releases the view.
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
        titleBack.setOnClickListener(null);
        titleBack = null;
    }
}
