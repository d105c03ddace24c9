/*
 * Shows the report home screen and routes its three top buttons: one opens a tip dialog, and the
 * other two open the history and instruction screens. Setup binds the views, registers the
 * fragment with RxBus so its @RegisterRxBus methods can be invoked by name, and asks the presenter
 * for configuration data. Confirming the tip dialog opens MapActivity with this fragment's class.
 * onDrawFinish then takes a WKT string, sends two bus actions tagged with this class name and
 * opens ReportActivity. Views are unbound in onDestroyView, but the bus registration lasts until
 * onDestroy.
 */
package com.garralin.cq_report;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.core.base.BaseFragment;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.ui.MapActivity;
import com.garralin.cq_report.contract.ReportFragContract;
import com.garralin.cq_report.presenter.ReportFragPresenter;
import com.garralin.cq_report.view.ReportTipDialog;

public class ReportFragment extends BaseFragment<ReportFragContract.ReportPresenterContract,ReportFragContract.ReportViewContract> implements ReportFragContract.ReportViewContract {

    /**
     * Held so onDestroyView can release the bindings, then set to null there because the binding
     * throws if it is unbound a second time.
     */
    Unbinder bind;

    @Override
    protected void initView() {
        bind = ButterKnife.bind(this,rootView);
        RxBus.getInstance().register(this);
        mPresenter.getConfigEnumDb();
    }

    @OnClick({R2.id.to_report,R2.id.oper_instruction,R2.id.report_history})
    public void onTopClicked(View view) {
        // The binding class attaches this one handler to all three views, so the view id picks the
        // action; any other id is ignored.
        int i = view.getId();
        if (i == R.id.to_report) {
            showTipsForReport();

        } else if (i == R.id.report_history) {

            startActivity(new Intent(getContext(), ReportHistoryActivity.class));
        } else if (i == R.id.oper_instruction) {

            startActivity(new Intent(getContext(), ReportInstructionActivity.class));
        }
    }

    //显示要进行上报数据的Tips内容
    @RegisterRxBus(method = "showTipsForReport")
    public void showTipsForReport(){
        final ReportTipDialog dialog = new ReportTipDialog(getContext());
        dialog.show();
        // Stretches the dialog window to the display's full width in pixels.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width  = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        // Captured as the runtime class of this fragment so the click listener can hand it to
        // MapActivity.start.
        Class clazz =this.getClass();
        dialog.setClickListener(new ReportTipDialog.ClickListener() {
            @Override
            public void onCancleClick() {
                dialog.dismiss();
            }
            @Override
            public void onOkClick() {
                dialog.dismiss();
                MapActivity.start(getContext(),clazz,true);
            }
        });
        dialog.show();
    }

    //具体的绘制完毕的信息
    @RegisterRxBus(method = "onDrawFinish")
    public void onDrawFinish(String wkt){
        // The two bus actions are both keyed by this class name and come before and after the
        // launch of ReportActivity with the drawn geometry.
        RxBus.getInstance().sendDataActoin(this.getClass().getName(),"finishDialog");
       ReportActivity.startActivity(getContext(),wkt);
       RxBus.getInstance().sendDataActoin(this.getClass().getName(),"mapActivityFinish");
    }

    @Override
    protected ReportFragContract.ReportPresenterContract getPresenter() {
        return new ReportFragPresenter();
    }

    @Override
    protected void bindClick() {}

    @Override
    public ReportFragContract.ReportViewContract getAction() { return this; }

    @Override
    protected int getLayout() {return R.layout.report_layout; }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unRegister(this);
    }
}
