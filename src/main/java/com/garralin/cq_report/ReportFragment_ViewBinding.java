/*
 * Connects the report fragment's three top buttons to its onTopClicked handler and removes those
 * listeners on unbind. Each view is looked up as required, so a layout missing one of the ids
 * fails at bind time. Clicks pass through ButterKnife's debouncing listener before reaching the
 * fragment.
 */
package com.garralin.cq_report;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportFragment_ViewBinding implements Unbinder {

    private View viewToReport;
    private View viewReportHistory;
    private View viewOperInstruction;
    /**
     * Non-null while bound, and doubles as the already-unbound flag checked in unbind.
     */
    private ReportFragment target;

    public ReportFragment_ViewBinding(final ReportFragment target, View view){
        this.target = target;
        viewToReport = Utils.findRequiredView(view, R.id.to_report, "method 'onTopClicked'");
        viewToReport.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopClicked(p0);
            }
        });

        viewReportHistory = Utils.findRequiredView(view, R.id.report_history, "method 'onTopClicked'");
        viewReportHistory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopClicked(p0);
            }
        });
        viewOperInstruction = Utils.findRequiredView(view, R.id.oper_instruction, "method 'onTopClicked'");
        viewOperInstruction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        if (this.target == null)
            throw new IllegalStateException("Bindings already cleared.") ;
        this.target = null;

        // Listeners are removed so the views stop referencing the fragment through the anonymous
        // listener classes.
        this.viewToReport.setOnClickListener(null);
        this.viewToReport = null;
        this.viewReportHistory.setOnClickListener(null);
        this.viewReportHistory = null;
        this.viewOperInstruction.setOnClickListener(null);
        this.viewOperInstruction= null;
    }
}
