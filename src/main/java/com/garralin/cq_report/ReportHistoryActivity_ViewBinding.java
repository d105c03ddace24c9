/*
 * Binds ReportHistoryActivity's annotated view fields and wires its three clickable views (filter,
 * back and time sort) to onClick; unbind reverses both. The one-argument constructor binds against
 * the window's decor view, which is the form ButterKnife.bind(activity) uses. Each lookup is
 * required and, where the field is typed, checked against that type, so a missing id or wrong view
 * class fails at bind time with the quoted field description. Clicks pass through ButterKnife's
 * debouncing listener.
 */
package com.garralin.cq_report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.core.widget.GwEditText;

public class ReportHistoryActivity_ViewBinding implements Unbinder {

    /**
     * The clickable views are kept here so unbind can detach their listeners; the filter view is
     * also stored in target.viewFilter.
     */
    private View timeSort;
    private View filter;
    private View titleBackView;
    /**
     * Non-null while bound; unbind throws if it is already null, so a second unbind fails instead
     * of passing silently.
     */
    private ReportHistoryActivity target;

    public ReportHistoryActivity_ViewBinding(ReportHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportHistoryActivity_ViewBinding(final ReportHistoryActivity target, View view) {
        this.target = target;
        target.tvTest = Utils.findRequiredViewAsType(view, R.id.tv_test, "field 'tvTest'", TextView.class);
        target.titleView = Utils.findRequiredView(view, R.id.activity_report_history_title, "field 'titleView'");
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.report_common_title_tv, "field 'tvTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(view, R.id.report_common_title_right_tv, "field 'tvTitleRight'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(view, R.id.activity_report_history_search_et, "field 'etSearch'", GwEditText.class);
        target.ivTimeSort = Utils.findRequiredViewAsType(view, R.id.activity_report_history_time_sort_iv, "field 'ivTimeSort'", ImageView.class);
        // The filter view is both a field, used as the popup anchor, and a click target, so one
        // lookup serves both.
        filter = Utils.findRequiredView(view, R.id.activity_report_history_filter, "field 'viewFilter' and method 'onClick'");
        target.viewFilter = filter;
        filter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvFilter = Utils.findRequiredViewAsType(view, R.id.activity_report_history_filter_tv, "field 'tvFilter'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.activity_report_history_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.activity_report_history_rv, "field 'recyclerView'", RecyclerView.class);
        titleBackView = Utils.findRequiredView(view, R.id.report_commont_title_back, "method 'onClick'");
        titleBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        timeSort = Utils.findRequiredView(view, R.id.activity_report_history_time_sort, "method 'onClick'");
        timeSort.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // A local copy is taken before the field is cleared, so the activity's fields can still be
        // set to null after this.target is reset.
        ReportHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTest = null;
        target.titleView = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.etSearch = null;
        target.ivTimeSort = null;
        target.viewFilter = null;
        target.tvFilter = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        // Listeners are removed so the views no longer reference the activity.
        this.filter.setOnClickListener(null);
        this.filter  = null;
        this.titleBackView.setOnClickListener(null);
        this.titleBackView = null;
        this.timeSort.setOnClickListener(null);
        this.timeSort = null;
    }
}
