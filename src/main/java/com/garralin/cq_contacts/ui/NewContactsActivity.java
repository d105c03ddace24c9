/*
 * Shows the friend requests passed in through the launching Intent and lets the user accept or
 * delete each one through an MVP presenter. start serializes the list into the Intent and launches
 * for a result with ContactsActivity.REQ_CODE_REFRESH. initView deserializes it into
 * reqPersonalList and hands that list to FriendRequestAdapter. Accept and delete pass the row
 * position to the presenter. The view callbacks afterAgree and afterIgnore then change that row,
 * redraw, and set isRefresh. Leaving returns RESULT_OK with an "is_refresh" extra.
 */
package com.garralin.cq_contacts.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.BasePermissionActivity;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.adapter.FriendRequestAdapter;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.contract.NewContactsContract;
import com.garralin.cq_contacts.presenter.NewContactsPresenter;
import com.garralin.cq_contacts.view.LogoffDialog;

import java.io.Serializable;
import java.util.List;

public class NewContactsActivity extends BasePermissionActivity<NewContactsContract.NewContactsPresenterContract, NewContactsContract.NewContactsViewContract>
        implements NewContactsContract.NewContactsViewContract {
    private RecyclerView recyclerView;
    private View title_back;
    private List<Personal> reqPersonalList;
    private FriendRequestAdapter friReqAdapter;
    public final static String BUNDLE_LIST = "BUNDLE_LIST";
    private Context mContext;
    private boolean isRefresh  = false;

    @Override
    protected NewContactsContract.NewContactsPresenterContract getPresenter() {
        return new NewContactsPresenter();
    }

    /**
     * The context is cast to Activity and the list to Serializable. A non-Activity context or a
     * non-serializable list implementation throws ClassCastException.
     */
    public static void start(Context context, List<Personal> contactsList) {
        Intent intent = new Intent(context, NewContactsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_LIST, (Serializable) contactsList);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, ContactsActivity.REQ_CODE_REFRESH);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_new_contacts;
    }

    @Override
    protected String[] getPermissions() {
        // An empty array means the base class has no runtime permissions to ask for.
        return new String[0];
    }

    @Override
    protected void initView() {
        mContext = this;
        initUI();
        // Assumes the extras are present, as start always provides them.
        reqPersonalList = (List<Personal>) getIntent().getExtras().getSerializable(BUNDLE_LIST);
        setRecyclerView();
    }

    private void initUI() {
        title_back = findViewById(R.id.title_back);


        // recyclerView
        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void bindClick() {
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onBackPressed, this path always reports is_refresh as true.
                Intent intent = new Intent();
                intent.putExtra("is_refresh",true);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void setRecyclerView() {
        friReqAdapter = new FriendRequestAdapter(mContext, reqPersonalList);
        // 点击事件
        friReqAdapter.setOnItemClickListener(new FriendRequestAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 进入名片详情
                PersonalDetailActivity.start(mContext, reqPersonalList.get(position),reqPersonalList.get(position).getFriendApplyStatus()==1?PersonalDetailActivity.CHAT:PersonalDetailActivity.ADD,2);
            }

            @Override
            public void onAccept(View view, final int position) {
                if (!CommonArgs.IS_ONLINE_LOGIN) {
                    ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
                    return;
                }
                if (!ConnectUtil.isNetworkConnected(mContext)) {
                    ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                    return;
                }
                // 接受
                stateLoading();
                mPresenter.isAgreeFriendApplyToServer(reqPersonalList.get(position).getFriendConnectId(), "", true, position);
            }

            @Override
            public void onRefuse(View view, int position) {
            }

            @Override
            public void onDelete(View view, final int position) {
                if (!CommonArgs.IS_ONLINE_LOGIN) {
                    ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
                    return;
                }
                if (!ConnectUtil.isNetworkConnected(mContext)) {
                    ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                    return;
                }
                // 删除
                showConfirmDlg("是否确定删除", new LogoffDialog.OnDialogListener() {
                    @Override
                    public void setConfirm(LogoffDialog dlg) {
                        dlg.dismiss();
                        stateLoading();
                        mPresenter.ignoreAppleFriend(reqPersonalList.get(position).getFriendConnectId(), position);
                    }

                    @Override
                    public void setcancel(LogoffDialog dlg) {
                        dlg.dismiss();
                    }
                });
            }

        });

        recyclerView.setAdapter(friReqAdapter);
    }

    @Override
    public void afterAgree(int position) {
        // Marks the row as accepted in place, so it stays listed and opens in CHAT mode from then
        // on.
        reqPersonalList.get(position).setFriendApplyStatus(1);
        friReqAdapter.notifyDataSetChanged();
        isRefresh = true;
    }

    @Override
    public void afterIgnore(int position) {
        // Removing the row shifts every later entry down by one index.
        reqPersonalList.remove(position);
        friReqAdapter.notifyDataSetChanged();
        isRefresh = true;
    }

    @Override
    public NewContactsContract.NewContactsViewContract getAction() {
        return this;
    }

    /**
     * 显示确认框
     */
    private void showConfirmDlg(String msg, LogoffDialog.OnDialogListener listener) {
        LogoffDialog dialog = new LogoffDialog(mContext, null, msg, 2);
        dialog.setOnDialogListener(listener);
        dialog.setOperateStr("否", "是");
        dialog.show();
        dialog.setWH(0.85, 0.22);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Reports true only after at least one accept or delete has succeeded here; otherwise it
        // reports false.
        intent.putExtra("is_refresh",isRefresh);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
