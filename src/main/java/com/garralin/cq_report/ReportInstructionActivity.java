/*
 * Shows a fixed operation-instructions screen under a custom title bar. After the layout is set,
 * it binds the title views, sizes the title bar to sit below the status bar, hides the right-hand
 * title text and makes the back view act as the system Back. onDestroy releases the bindings.
 */
package com.garralin.cq_report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garralin.core.base.SimpleImmersiveActivity;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.StatusBarUtils;

public class ReportInstructionActivity extends SimpleImmersiveActivity {
    private Unbinder unbinder;
    @BindView(R2.id.activity_report_instruction_title)
    View titleView;
    @BindView(R2.id.report_commont_title_back)
    View backView;
    @BindView(R2.id.report_common_title_tv)
    TextView tvTitle;
    @BindView(R2.id.report_common_title_right_tv)
    TextView tvTitleRight;

    @Override
    protected int getLayout() {
        return R.layout.activity_report_instruction;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        StatusBarUtils.setTextDark(this, false);
        unbinder = ButterKnife.bind(this);
        // Same sizing as the history screen: 50 dp plus the status bar height, with top padding
        // equal to that height.
        int statusHeight= DensityUtil.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams layoutParams=titleView.getLayoutParams();
        layoutParams.height=DensityUtil.dip2px(mContext,50)+statusHeight;
        titleView.setLayoutParams(layoutParams);
        titleView.setPadding(0,statusHeight,0,0);
        tvTitle.setText("操作说明");
        tvTitleRight.setVisibility(View.GONE);
        // Back is wired by hand because this screen's binding class binds fields only.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportInstructionActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
