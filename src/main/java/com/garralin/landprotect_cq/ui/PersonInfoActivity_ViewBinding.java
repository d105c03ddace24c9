/*
 * Connects PersonInfoActivity's annotated fields and click handler to the views of its layout, and
 * undoes that link on unbind. The constructor looks up each view by ID and assigns the six
 * TextView fields. It also sets a debouncing listener on five views that forwards their clicks to
 * target.onClick. Those five views are kept in fields so unbind can detach the listeners. A
 * missing or wrongly typed view fails at construction, and unbind may run only once.
 */
package com.garralin.landprotect_cq.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.landprotect_cq.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    private PersonInfoActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners.
     */
    private View view7f0806ac;
    private View view7f08008b;
    private View view7f08008c;
    private View view7f080089;
    private View view7f080098;

    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        // With no root given, lookups search the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'tvTitleRight'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.activity_person_info_phone_tv, "field 'tvPhone'", TextView.class);
        target.tvXzq = Utils.findRequiredViewAsType(source, R.id.activity_person_info_xzq_tv, "field 'tvXzq'", TextView.class);
        target.tvQQ = Utils.findRequiredViewAsType(source, R.id.activity_person_info_qq_tv, "field 'tvQQ'", TextView.class);
        // The WeChat row is looked up once and serves both as the tvWechat field and as a click
        // target.
        View view = Utils.findRequiredView(source, R.id.activity_person_info_wechat_tv, "field 'tvWechat' and method 'onClick'");
        target.tvWechat = Utils.castView(view, R.id.activity_person_info_wechat_tv, "field 'tvWechat'", TextView.class);
        view7f080098 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view7f0806ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_person_info_logout, "method 'onClick'");
        view7f08008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_person_info_modify_pwd, "method 'onClick'");
        view7f08008c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_person_info_logoff, "method 'onClick'");
        view7f080089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonInfoActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTitleRight = null;
        target.tvPhone = null;
        target.tvXzq = null;
        target.tvQQ = null;
        target.tvWechat = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the activity reachable.
        view7f080098.setOnClickListener(null);
        view7f080098 = null;
        view7f0806ac.setOnClickListener(null);
        view7f0806ac = null;
        view7f08008b.setOnClickListener(null);
        view7f08008b = null;
        view7f08008c.setOnClickListener(null);
        view7f08008c = null;
        view7f080089.setOnClickListener(null);
        view7f080089 = null;
    }
}
