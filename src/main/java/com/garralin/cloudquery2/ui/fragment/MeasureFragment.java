/*
 * Drives a map measuring screen. Toolbar clicks call the PlotMapManager singleton for undo,
 * multi-polygon and adjust actions, and MapHelper for layer choice and locating. bindClick starts
 * PlotMapManager and loads the config layer keyed by Common.mapLoaduuid, and onDestroy removes all
 * plot state and clears that layer. Entering adjust mode swaps the layer and adjust buttons for a
 * move pad, whose arrows shift the adjust position one step per tap until close ends the mode.
 * Location updates reach refreshLocation through RxBus and are stored in locationPos.
 */
package com.garralin.cloudquery2.ui.fragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.cloudlib.bean.Common;
import com.garralin.cloudquery2.R;
import com.garralin.cloudquery2.R2;
import com.garralin.cloudquery2.contract.MeasureFragContract;
import com.garralin.cloudquery2.presenter.MeasurePresenter;
import com.garralin.cloudquery2.ui.MainActivity;
import com.garralin.core.base.BaseFragment;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.map.MoveOrientation;
import com.garralin.core.map.PlotMapManager;
import com.garralin.core.mapload.MapHelper;
import com.garralin.core.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 测量
 *
 */
public class MeasureFragment extends BaseFragment<MeasureFragContract.MeasurePresenterContract, MeasureFragContract.MeasureViewContract> implements MeasureFragContract.MeasureViewContract {
    Unbinder bind;
    @BindView(R2.id.ly_view_move)
    View moveView;
    @BindView(R2.id.new_cloud_iv_layer)
    View layerSwitchView;
    @BindView(R2.id.iv_adjust)
    View adjustView;
    /**
     * Latest position stored by refreshLocation; null until the first update arrives.
     */
    private LocationRefreshBean locationPos ;
    protected CompositeDisposable mCompositeDisposable;

    @Override
    protected void initView() {
        bind = ButterKnife.bind(this, rootView);
        // Pairs with unRegister in onDestroy.
        RxBus.getInstance().register(this);

    }

    /**
     * 记录
     */
    public void setWkt(String wkt){
        // Passes the wkt string straight to PlotMapManager.getWkt; this fragment keeps no copy.
        PlotMapManager.getInstance().getWkt(wkt);
    }

    @Override
    protected void bindClick() {

        // Both setups here are undone in onDestroy by removeAll and clearConfigLayer.
        PlotMapManager.getInstance().start();
        MapHelper.getInstance().initConfigLayer(Common.mapLoaduuid);
    }

    @OnClick({R2.id.new_cloud_iv_revoke,R2.id.new_cloud_iv_multipolygon,R2.id.iv_adjust,R2.id.new_cloud_iv_layer,
            R2.id.add_title_back,R2.id.cloud_map_iv_locate_myarea,R2.id.cloud_map_iv_locate})
    public void onClick(View view){
        int i = view.getId();
        if (i == R.id.new_cloud_iv_revoke) {
            // Undo and multi-polygon are both refused with a toast while adjust mode is on.
            if(PlotMapManager.getInstance().isAdjust()){
                ToastUtil.showMsg(MeasureFragment.this.getContext(),"请先退出调整模式");
                return;
            }
            PlotMapManager.getInstance().revoke();
        } else if (i == R.id.new_cloud_iv_multipolygon) {
            if(PlotMapManager.getInstance().isAdjust()){
                ToastUtil.showMsg(MeasureFragment.this.getContext(),"请先退出调整模式");
                return;
            }
            PlotMapManager.getInstance().multi();
        } else if (i == R.id.iv_adjust) {
            // Adjust needs a drawn plot. When canAdjust is false, a toast is shown and the buttons
            // stay as they are.
            if(!PlotMapManager.getInstance().canAdjust()){
                ToastUtil.showMsgInCenterLong(MeasureFragment.this.getContext(),"勾绘地块后可进行调整！");
                return;
            }
            // Entering adjust mode shows the move pad and hides the layer and adjust buttons. The
            // close branch of OnMoveClick reverses this.
            moveView.setVisibility(View.VISIBLE);
            layerSwitchView.setVisibility(View.GONE);
            adjustView.setVisibility(View.GONE);
            PlotMapManager.getInstance().adjust();
        } else if (i == R.id.new_cloud_iv_layer) {
            MapHelper.getInstance().showChosePop(view,Common.mapLoaduuid);

        } else if (i == R.id.cloud_map_iv_locate_myarea) {
            // Casts the host to MainActivity to reach its map view, so this branch needs
            // MainActivity as host. A false result shows an error message.
            boolean result = MapHelper.getInstance().locateToMyArea(((MainActivity) getActivity()).getMapView());
            if(!result){
                showErrorMsg("抱歉，未获取到您的辖区位置！");
            }


        } else if (i == R.id.cloud_map_iv_locate) {
            //定位
            RxBus.getInstance().sendDataActoin(getClass().getSimpleName(), "startLocation");
            return;

        } else if (i == R.id.add_title_back) {
            getActivity().onBackPressed();
        }

    }

    /**
     * 横纵坐标输入
     */
    private void showInputFragment(){
        // Refused in adjust mode. Otherwise the current plot is cleared before the dialog opens.
        if(PlotMapManager.getInstance().isAdjust()){
            showErrorMsg("请先退出调整模式");
            return;
        }
        PlotMapManager.getInstance().clear();
        FragmentManager manager = getChildFragmentManager();
        final InputCoorFragment fragment = new InputCoorFragment();
        // Passing the activity gives the dialog a context for the keyboard before its own onCreate
        // runs.
        fragment.setContext(getActivity());
        fragment.show(manager, "");
        // Registering after show still works, because the dialog reads the listener only when
        // confirm is tapped.
        fragment.setOnDrawClickListener(new InputCoorFragment.OnDrawClickListener() {
            @Override
            public void onDrawClicked(String strCoor) {
                // When input returns false the dialog stays open, so the user can correct the
                // text.
                boolean accepted = PlotMapManager.getInstance().input(strCoor);
                if (accepted) {
                    fragment.dismiss();
                }
            }
        });

    }

    /**
     * 刷新当前位置
     */
    @RegisterRxBus(method = "refreshLocation")
    private void refreshLocation(LocationRefreshBean  pos){
        locationPos = pos;

    }



    @OnClick({R2.id.iv_move_top,R2.id.iv_move_bottom,R2.id.iv_move_left,R2.id.iv_move_right,R2.id.iv_move_close})
    public void OnMoveClick(View v){
        int i = v.getId();
        if (i == R.id.iv_move_top) {
            // Each arrow moves the adjust position by 1 in its direction. For example, three taps
            // on top make three calls to moveAdjustPos(TOP, 1).
            PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.TOP,1);
        } else if (i == R.id.iv_move_bottom) {
            PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.BOTTOM,1);

        } else if (i == R.id.iv_move_left) {
            PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.LEFT,1);

        } else if (i == R.id.iv_move_right) {
            PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.RIGHT,1);

        } else if (i == R.id.iv_move_close) {
            //退出当前调整模式，回归正常模式
            PlotMapManager.getInstance().endAdjust();
            //恢复页面
            moveView.setVisibility(View.GONE);
            // Restores exactly the two buttons that the adjust branch of onClick hid.
            layerSwitchView.setVisibility(View.VISIBLE);
            adjustView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected MeasureFragContract.MeasurePresenterContract getPresenter() {

        return new MeasurePresenter();
    }


    @Override
    protected int getLayout() {
        return R.layout.measure_fragment_layout;
    }

    @Override
    public MeasureFragContract.MeasureViewContract getAction() {
        return this;
    }
    @Override
    public void onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable.dispose();
        }
        // bind stays set after unbind, so this runs once per onDestroy.
        if(bind!=null){
            bind.unbind();
        }
        // Shared singleton state started in bindClick is released before unregistering and calling
        // super.onDestroy.
        PlotMapManager.getInstance().removeAll();
        MapHelper.getInstance().clearConfigLayer(Common.mapLoaduuid);

        RxBus.getInstance().unRegister(this);
        super.onDestroy();
    }
}
