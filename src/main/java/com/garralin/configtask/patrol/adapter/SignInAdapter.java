/*
 * Binds one sign-in record per row of the item_sgin_in layout, showing the creation time formatted
 * by TimeUtil.stampToDate next to the record's address.
 */
package com.garralin.configtask.patrol.adapter;

import android.widget.TextView;

import com.garralin.configtask.R;
import com.garralin.configtask.patrol.bean.SignInBean;
import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;
import com.garralin.core.util.TimeUtil;

/**
 * 签到列表adapter
 */
public class SignInAdapter extends BaseSimpleAdapter<SignInBean> {


    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_sgin_in;
    }

    @Override
    protected void bindData(GwHolder holder, SignInBean data, int postion) {
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvLoc = holder.getView(R.id.tv_loc);
        tvTime.setText(TimeUtil.stampToDate(data.getF_createtime()));
        // TextView.setText with a null address leaves the view empty instead of throwing.
        tvLoc.setText(data.getF_addr());
    }
}
