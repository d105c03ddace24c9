/*
 * Renders one row per day of sign-ins, with the date, a count label and a nested vertical list
 * filled by a new SignInAdapter holding that day's records. The label uses the stored count field,
 * not the size of the signs list.
 */
package com.garralin.configtask.patrol.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.configtask.R;
import com.garralin.configtask.patrol.bean.SignInDateBean;
import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;

/**
 * 签到记录列表adapter
 */
public class SignInDataAdapter extends BaseSimpleAdapter<SignInDateBean> {

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_sgin_in_date;
    }

    @Override
    protected void bindData(GwHolder viewHolder, SignInDateBean signInDateBean, int postion) {
        TextView tvDate = viewHolder.getView(R.id.tv_date);
        TextView tvSignInNum = viewHolder.getView(R.id.tv_sign_num);
        TextView tvViewTrack = viewHolder.getView(R.id.tv_view_track);
        RecyclerView recyclerView = viewHolder.getView(R.id.recycler_sign_in_list);
        tvDate.setText(signInDateBean.getDate());
        // For example, a count of 3 displays 签到3次.
        tvSignInNum.setText("签到" + signInDateBean.getCount() + "次");
        // A fresh layout manager and a fresh adapter are set on every bind, so a recycled row does
        // not keep the previous day's records.
        recyclerView.setLayoutManager(new LinearLayoutManager(viewHolder.itemView.getContext()));
        SignInAdapter adapter = new SignInAdapter();
        adapter.setDatas(signInDateBean.getSigns());
        recyclerView.setAdapter(adapter);
    }
}
