/*
 * Fills VersionActivity's five view fields by id and routes the title bar's back view to its
 * onClick. The constructor binds once. unbind nulls every bound field, detaches the back listener
 * and refuses a second call.
 */
package com.garralin.landprotect_cq.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.landprotect_cq.R;

/**
 * Binds the version page's views by id and sends the back click to VersionActivity.onClick.
 */
public class VersionActivity_ViewBinding implements Unbinder {
    private VersionActivity target;

    /**
     * Only the back view is kept here, because it is the one view with a listener to remove in
     * unbind.
     */
    private View viewTitleBack;

    public VersionActivity_ViewBinding(VersionActivity target) {
        // Uses the decor view as the root, so the activity's layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public VersionActivity_ViewBinding(final VersionActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not the requested class; the
        // quoted field name appears in that error.
        target.iv = Utils.findRequiredViewAsType(source, R.id.activity_version_app_iv, "field 'iv'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.activity_version_version_name, "field 'tvVersionName'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.activity_version_tv, "field 'tvNew'", TextView.class);
        target.ivNew = Utils.findRequiredViewAsType(source, R.id.activity_version_new_iv, "field 'ivNew'", ImageView.class);
        // The back view gets no field on the activity and is bound for its click only.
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
        VersionActivity target = this.target;
        // target is cleared on the first call, so calling unbind twice throws here rather than
        // acting on a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.tvTitle = null;
        target.tvVersionName = null;
        target.tvNew = null;
        target.ivNew = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
