/*
 * Connects ReportDetailActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, failing when a required view is absent or has the wrong
 * type, and assigns it to the activity's field. The previous, next and back views get debounced
 * listeners that all forward to onClick. unbind reverses this: it nulls every field, detaches the
 * three listeners and drops the activity, so it can run only once.
 */
package com.garralin.cq_report;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.core.widget.scrollview.CustomScrollView;
import com.garralin.mobile.ui.MapView;

public class ReportDetailActivity_ViewBinding implements Unbinder {
    private ReportDetailActivity target;

    /**
     * These are kept only so that unbind can remove the click listeners.
     */
    private View viewPrevious;
    private View viewNext;
    private View viewTitleBack;
    /**
     * Binds against the activity window's whole decor view.
     */
    public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportDetailActivity_ViewBinding(final ReportDetailActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredView(source, R.id.activity_report_detail_title, "field 'titleView'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.report_common_title_tv, "field 'tvTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.report_common_title_right_tv, "field 'tvTitleRight'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_report_detail_nestedsv, "field 'scrollView'", CustomScrollView.class);
        target.tvPattern = Utils.findRequiredViewAsType(source, R.id.activity_report_detail_pattern_tv, "field 'tvPattern'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.activity_report_detail_type_tv, "field 'tvType'", TextView.class);
        target.tvBh = Utils.findRequiredViewAsType(source, R.id.activity_report_detail_bh_tv, "field 'tvBh'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_report_detail_time_tv, "field 'tvTime'", TextView.class);
        target.tvLoc = Utils.findRequiredViewAsType(source, R.id.activity_report_detail_xzq_tv, "field 'tvLoc'", TextView.class);
        target.viewUsername = Utils.findRequiredView(source, R.id.activity_report_detail_username, "field 'viewUsername'");
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.activity_report_detail_username_tv, "field 'tvUsername'", TextView.class);
        target.divUsername = Utils.findRequiredView(source, R.id.activity_report_detail_username_divider, "field 'divUsername'");
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.activity_report_detail_desc_tv, "field 'tvDesc'", TextView.class);
        target.rvAudio = Utils.findRequiredViewAsType(source, R.id.activity_report_detail_audio_rv, "field 'rvAudio'", RecyclerView.class);
        target.rvMedia = Utils.findRequiredViewAsType(source, R.id.activity_report_detail_media_rv, "field 'rvMedia'", RecyclerView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.activity_report_detail_mapview, "field 'mapView'", MapView.class);
        // The lookup message names both the field and the onClick method, because this view backs
        // both.
        View view = Utils.findRequiredView(source, R.id.activity_report_detail_previous_btn, "field 'btnPrevious' and method 'onClick'");
        target.btnPrevious = Utils.castView(view, R.id.activity_report_detail_previous_btn, "field 'btnPrevious'", Button.class);
        viewPrevious = view;
        // A debounced listener filters out rapid repeat clicks, so a double tap steps the media
        // cursor only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_report_detail_next_btn, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.activity_report_detail_next_btn, "field 'btnNext'", Button.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.operDivider = Utils.findRequiredView(source, R.id.activity_report_detail_oper_div, "field 'operDivider'");
        // The back view has a click handler but no field.
        view = Utils.findRequiredView(source, R.id.report_commont_title_back, "method 'onClick'");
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
        ReportDetailActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.scrollView = null;
        target.tvPattern = null;
        target.tvType = null;
        target.tvBh = null;
        target.tvTime = null;
        target.tvLoc = null;
        target.viewUsername = null;
        target.tvUsername = null;
        target.divUsername = null;
        target.tvDesc = null;
        target.rvAudio = null;
        target.rvMedia = null;
        target.mapView = null;
        target.btnPrevious = null;
        target.btnNext = null;
        target.operDivider = null;

        // Detaching the listeners stops the views from holding the activity through the forwarding
        // listeners.
        viewPrevious.setOnClickListener(null);
        viewPrevious = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
