/*
 * Drives the work dashboard: a pending-count badge, three list shortcuts, six apply entries and
 * three cloud entries, with every click routed by view id. An apply click records a work type in
 * m_type and opens the map. When a drawn shape later arrives over RxBus as onDrawFinish, that
 * stored type is sent with the shape text to the presenter. The presenter reports the pending
 * count through afterRefreshNum, and finishApply and finishRevoke request it again. initView binds
 * views and registers on the bus, onDestroyView unbinds the views, and onDestroy unregisters from
 * the bus.
 */
package com.garralin.cq_work;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.core.base.BasePermissionFragment;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.navigation.ARouterManager;
import com.garralin.core.ui.MapActivity;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_work.bean.WorkStatus;
import com.garralin.cq_work.contract.WorkFragContract;
import com.garralin.cq_work.presenter.WorkFragPresenter;
import com.garralin.cq_work.ui.WorkListActivity;

public class WorkFragment extends BasePermissionFragment<WorkFragContract.WorkPresenterContract, WorkFragContract.WorkViewContract>
    implements WorkFragContract.WorkViewContract {

  @BindView(R2.id.tv_dtj_num)
  TextView tvDtjNum;
  Unbinder bind;

  /**
   * Work type from the most recent apply click; onDrawFinish reads it, so it stays at its default
   * of 0 if no mapped entry was clicked first.
   */
  private int m_type;
  @Override
  protected void initView() {
    // Views are bound before the count is requested because afterRefreshNum writes the result into
    // tvDtjNum.
    bind = ButterKnife.bind(this, rootView);
    RxBus.getInstance().register(this);
    mPresenter.getSum();
  }

  @Override
  protected void bindClick() {

  }

  @OnClick({R2.id.work_dtj, R2.id.work_dhf, R2.id.work_feedback})
  public void onTopClicked(View v) {
    // Each shortcut opens the list with a field name string and a WorkStatus filter; an id
    // matching none of the three does nothing.
    if(v.getId() == R.id.work_dtj){
      WorkListActivity.start(getActivity(),"createTime",WorkStatus.DTJ);
    }else if(v.getId() ==  R.id.work_dhf){
      WorkListActivity.start(getActivity(),"applyTime",WorkStatus.DHF);
    }else if(v.getId() == R.id.work_feedback){
      WorkListActivity.start(getActivity(),"updatetime",WorkStatus.YFK);
    }

  }

  @OnClick({R2.id.work_facility, R2.id.work_temporary, R2.id.work_farm,R2.id.work_wyfkyy,
      R2.id.work_zjdfk,R2.id.work_jcphqlxz})
  public void onApplyClicked(View v) {
    // Five entries store their type and then open MapActivity, passing this fragment's class. The
    // wyfkyy entry only shows a not-yet-available toast and leaves m_type unchanged.
    if(v.getId() == R.id.work_facility){
      m_type = WorkStatus.WorkType.SSNYDSQ;
      MapActivity.start(getActivity(),getClass(),false);
    }else if(v.getId() ==  R.id.work_farm){
      m_type = WorkStatus.WorkType.NFSQ;
      MapActivity.start(getActivity(),getClass(),false);
    }else if(v.getId() == R.id.work_temporary){
      m_type = WorkStatus.WorkType.LSYDSQ;
      MapActivity.start(getActivity(),getClass(),false);
    }else if(v.getId() == R.id.work_zjdfk){
      m_type = WorkStatus.WorkType.ZJDFK;
      MapActivity.start(getActivity(),getClass(),false);
    }else if(v.getId() == R.id.work_jcphqlxz){
      m_type = WorkStatus.WorkType.JCPHJLXZ;
      MapActivity.start(getActivity(),getClass(),false);
    }else if(v.getId() == R.id.work_wyfkyy){
      ToastUtil.showMsg(getActivity(),"该功能暂未上线，敬请期待!");
    }

  }

  @OnClick({R2.id.view_cloud_new, R2.id.view_cloud_list, R2.id.view_cloud_declare})
  public void onClickClicked(View view) {
    int viewId = view.getId();
    // new and list open the same cloud screen, with extra "type" set to 1 or 2 respectively;
    // declare opens a separate screen without extras.
    if (viewId == R.id.view_cloud_new) {
          startToCloudMain(1);
    } else if (viewId == R.id.view_cloud_list) {
          startToCloudMain(2);
    } else if (viewId == R.id.view_cloud_declare) {
        startActivity(ARouterManager.getInstance().startToCloudDeclare());
    }
  }
  private void startToCloudMain(int pageIdx){
    Intent intent = ARouterManager.getInstance().startToCloudMain();
    intent.putExtra("type", pageIdx);
    startActivity(intent);
  }


  @RegisterRxBus(method = "onDrawFinish")
  public void onDrawFinish(String wkt){
    // TextUtils.isEmpty is true for both null and "", so no apply request is sent for an empty
    // shape.
    if(!TextUtils.isEmpty(wkt)){
      mPresenter.addLandUseApply(wkt,m_type);
    }
  }

  @Override
  protected WorkFragContract.WorkPresenterContract getPresenter() {
    // Reuses the existing presenter and creates a WorkFragPresenter only when none is set.
    return mPresenter == null ? new WorkFragPresenter(): mPresenter;
  }

  @Override
  protected int getLayout() {
    return R.layout.work_layout;
  }

  @Override
  public WorkFragContract.WorkViewContract getAction() {
    return this;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Null check and reset keep a repeated onDestroyView harmless, since Unbinder.unbind throws on
    // a second call.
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


  @Override
  public void afterRefreshNum(int num,String strErr) {
     // -1 means failure, and its toast is shown only while the fragment is visible. 0 hides the
     // badge; for example, 3 shows the badge with the text "3".
     if(num == -1){
        if(isVisible()) {
          ToastUtil.showMsg(getActivity(), "获取数量失败！" + strErr);
        }
     }else if(num == 0) {
       tvDtjNum.setVisibility(View.GONE);
     } else{
       tvDtjNum.setVisibility(View.VISIBLE);
       tvDtjNum.setText(String.valueOf(num));
     }
  }

  @Override
  protected String[] getPermissions(){
    // Location, camera and storage permissions, handed to the permission base class.
    return new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.CAMERA,android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE};
  }


  @RegisterRxBus(method = "finishApply")
  public void finishApply(String workID){
    // Both bus events toast and then re-request the count, so the badge is refreshed after an
    // apply or a revoke.
    ToastUtil.showMsgLongTime(getActivity(),"申请成功!请在待回复界面进行查看!");
    mPresenter.getSum();
  }

  @RegisterRxBus(method = "finishRevoke")
  public void finishRevoke(String workID){
    ToastUtil.showMsgLongTime(getActivity(),"撤销成功!请在待提交界面进行查看!");
    mPresenter.getSum();
  }

}
