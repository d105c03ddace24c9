package com.garralin.landprotect_cq.ui.frag;

import android.widget.TextView;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.BaseFragment;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.contract.MineFragContract;
import com.garralin.landprotect_cq.presenter.MineFragPresenter;

/**
 * 我的：用户名、待办数量、积分
 */
public class MineFragment extends BaseFragment<MineFragContract.MineFragPresenterContract, MineFragContract.MineFragViewContract> implements MineFragContract.MineFragViewContract {
    private TextView tvName;
    private TextView tvWorkNum;
    private TextView tvJf;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        RxBus.getInstance().register(this);
        tvName = rootView.findViewById(R.id.fragment_mine_name);
        tvWorkNum = rootView.findViewById(R.id.fragment_mine_work_num);
        tvJf = rootView.findViewById(R.id.fragment_mine_jf);
        tvName.setText(CommonArgs.USERNAME);
        mPresenter.getWorkNum();
        mPresenter.getJf();
    }

    @Override
    protected void bindClick() {
    }

    /**
     * 巡田权限获取后由主界面通知刷新
     */
    @RegisterRxBus(method = "refreshMineFragmentUi")
    public void refreshMineFragmentUi(Boolean hasPatrol) {
        if (mPresenter != null) {
            mPresenter.getWorkNum();
        }
    }

    @Override
    public void refreshHeadImg(String headUrl) {
        CommonArgs.USER_ICON_URL = headUrl;
    }

    @Override
    public void showWorkNum(int workNB) {
        tvWorkNum.setText("待提交：" + workNB);
    }

    @Override
    public void showJf(int jf) {
        tvJf.setText("积分：" + jf);
    }

    @Override
    public void onDestroyView() {
        RxBus.getInstance().unRegister(this);
        super.onDestroyView();
    }

    @Override
    protected MineFragContract.MineFragPresenterContract getPresenter() {
        return mPresenter == null ? new MineFragPresenter() : mPresenter;
    }

    @Override
    public MineFragContract.MineFragViewContract getAction() {
        return this;
    }
}
