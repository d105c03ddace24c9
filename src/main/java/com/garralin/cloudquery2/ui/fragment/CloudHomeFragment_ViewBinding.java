/*
 * Wires the three clickable views of CloudHomeFragment's layout to its onClick method and detaches
 * them again. The constructor looks up each view in source, keeps it in a field and attaches a
 * listener that forwards to target.onClick. unbind clears target and every listener. It may run
 * only once, because a second call throws IllegalStateException.
 */
package com.garralin.cloudquery2.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.cloudquery2.R;

public class CloudHomeFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, and unbind uses it as its already-cleared check.
     */
    private CloudHomeFragment target;
    private View viewDrawSelf;
    private View viewHistory;
    private View viewInstruction;

    public CloudHomeFragment_ViewBinding(final CloudHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source. The description string names
        // the method in that error.
        view = Utils.findRequiredView(source, R.id.cloudsearch_draw_self, "method 'onClick'");
        viewDrawSelf = view;
        // DebouncingOnClickListener drops a rapid repeat tap, so one quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cloudsearch_history, "method 'onClick'");
        viewHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cloudsearch_instruction, "method 'onClick'");
        viewInstruction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener releases the anonymous instance that captured target.
        viewDrawSelf.setOnClickListener(null);
        viewDrawSelf = null;
        viewHistory.setOnClickListener(null);
        viewHistory = null;
        viewInstruction.setOnClickListener(null);
        viewInstruction = null;
    }
}
