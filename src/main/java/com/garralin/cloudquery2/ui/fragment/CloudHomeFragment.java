/*
 * Home screen fragment with three entries. Two of them open the cloud main screen through
 * ARouterManager, passing an int "type" extra of 1 or 2, and the third opens CloudDeclareActivity.
 * initView binds the layout with ButterKnife and registers with RxBus. onDestroyView releases
 * those bindings and onDestroy unregisters, so the bus registration outlives a destroyed view
 * while the bindings follow it. getPresenter supplies the presenter and getAction returns this
 * fragment as the view contract.
 */
package com.garralin.cloudquery2.ui.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.cloudquery2.R;
import com.garralin.cloudquery2.R2;
import com.garralin.cloudquery2.contract.CloudHomeFragContract;
import com.garralin.cloudquery2.presenter.CloudHomeFragPresenter;
import com.garralin.cloudquery2.ui.CloudDeclareActivity;
import com.garralin.core.base.BaseFragment;
import com.garralin.core.databus.RxBus;
import com.garralin.core.navigation.ARouterManager;

public class CloudHomeFragment extends BaseFragment<CloudHomeFragContract.CloudHomePresenterContract, CloudHomeFragContract.CloudHomeViewContract> implements CloudHomeFragContract.CloudHomeViewContract {
    Unbinder bind;
    @Override
    protected CloudHomeFragContract.CloudHomePresenterContract getPresenter() {
        return new CloudHomeFragPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.cloud_home_layout;
    }

    @Override
    protected void bindClick() {

    }

    @Override
    protected void initView() {
        // The Unbinder is kept so onDestroyView can detach the click listeners that were attached
        // to rootView.
        bind = ButterKnife.bind(this, rootView);
        RxBus.getInstance().register(this);
    }

    @OnClick({R2.id.cloudsearch_draw_self,R2.id.cloudsearch_history,R2.id.cloudsearch_instruction})
    public void onClick(View view){
        // Dispatches on the clicked view's id. An id that no branch matches does nothing.
        int i = view.getId();
        if (i == R.id.cloudsearch_draw_self) {
            // The draw-self entry passes type 1 and the history entry passes type 2, both through
            // the same helper.
            startToCloudMain(1);

        } else if (i == R.id.cloudsearch_history) {

            startToCloudMain(2);
        } else if (i == R.id.cloudsearch_instruction) {
            CloudDeclareActivity.start(getActivity());
        }

    }

    /**
     * Takes the Intent that ARouterManager builds, adds the type under the key "type" and starts
     * it from this fragment.
     */
    private void startToCloudMain(int type) {
        Intent intent = ARouterManager.getInstance().startToCloudMain();
        intent.putExtra("type",type);
        startActivity(intent);
    }

    @Override
    public CloudHomeFragContract.CloudHomeViewContract getAction() {
        return this;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind is null if initView never ran or if it was already released. Nulling it here
        // prevents a second unbind, which the binding class rejects with IllegalStateException.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        RxBus.getInstance().unRegister(this);
    }
}
