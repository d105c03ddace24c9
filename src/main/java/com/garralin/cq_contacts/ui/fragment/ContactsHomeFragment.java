package com.garralin.cq_contacts.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garralin.cq_contacts.R;

/**
 * 通讯录首页（主界面按meta-data CONTACTS_HOME加载）：消息入口列表
 */
public class ContactsHomeFragment extends Fragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 消息入口点击：好友申请、系统消息、任务、巡田任务、视频
     */
    void onMsgUiClick(View view) {
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
