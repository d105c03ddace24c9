/*
 * Fills LowActivity's title and web view fields by id and routes the title bar's back view to its
 * onClick. Binding happens in the constructor. unbind nulls the fields and detaches the listener,
 * and a second call throws.
 */
package com.garralin.landprotect_cq.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.landprotect_cq.R;

/**
 * Binds the policy page's title and web view by id and sends the back click to LowActivity.onClick.
 */
public class LowActivity_ViewBinding implements Unbinder {
    private LowActivity target;

    /**
     * The back view is kept only here, not on the activity, so unbind can still reach it to remove
     * its listener.
     */
    private View viewTitleBack;

    public LowActivity_ViewBinding(LowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LowActivity_ViewBinding(final LowActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so a layout change shows up at bind time.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.land_webview, "field 'webView'", WebView.class);
        View view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LowActivity target = this.target;
        // The first unbind nulls target, which makes any later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.webView = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
