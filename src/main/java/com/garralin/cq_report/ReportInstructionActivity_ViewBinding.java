/*
 * Fills ReportInstructionActivity's four annotated view fields from the layout and sets them to
 * null on unbind; it sets no click listeners. The one-argument constructor searches the window's
 * decor view. Each required lookup fails at bind time if its id is missing or, for the text views,
 * if the view is not a TextView.
 */
package com.garralin.cq_report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class  ReportInstructionActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbound, so a second call to unbind throws.
     */
    private ReportInstructionActivity target;

    public ReportInstructionActivity_ViewBinding(ReportInstructionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportInstructionActivity_ViewBinding(ReportInstructionActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredView(source, R.id.activity_report_instruction_title, "field 'titleView'");
        target.backView = Utils.findRequiredView(source, R.id.report_commont_title_back, "field 'backView'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.report_common_title_tv, "field 'tvTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.report_common_title_right_tv, "field 'tvTitleRight'", TextView.class);
    }

    @Override
    public void unbind() {
        ReportInstructionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.backView = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
    }
}
