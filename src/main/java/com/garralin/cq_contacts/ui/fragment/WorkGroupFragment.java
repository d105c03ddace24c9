/*
 * Lists work groups in a RecyclerView and lets a tap either open a team chat or share into the
 * group. onCreate reads the list and a mode flag from the arguments. onCreateView builds the
 * adapter around that list, and updateData later replaces the list in both the field and the
 * adapter. With the flag set, a tap posts a share event over RxBus and closes the host instead of
 * opening the chat.
 */
package com.garralin.cq_contacts.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.core.databus.RxBus;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.adapter.WorkGroupListAdapter;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.garralin.cq_contacts.ui.ChatActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 工作圈
 */
public class WorkGroupFragment extends Fragment {

    private Context mContext;
    private RecyclerView recyclerView;
    private static final String ARG_PARAM = "workGroupList";
    private static final String CHANGE_UI_TYPE_FLAG = "change_ui_type_flag";
    private WorkGroupListAdapter adapter;
    /**
     * The adapter receives this reference in onCreateView and updateData. It may be null when no arguments were
     * set.
     */
    private List<WorkGroup> list;
    //是否改变ui
    private boolean changeUiTypeFlag;

    public WorkGroupFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param list workGroupList
     * @return A new instance of fragment WorkGroupFragment.
     */
    public static WorkGroupFragment newInstance(List<WorkGroup> list, boolean changeUiTypeFlag) {
        WorkGroupFragment fragment = new WorkGroupFragment();
        Bundle args = new Bundle();
        // The list must itself be Serializable, or this cast throws ClassCastException.
        args.putSerializable(ARG_PARAM, (Serializable) list);
        args.putBoolean(CHANGE_UI_TYPE_FLAG, changeUiTypeFlag);
        fragment.setArguments(args);
        return fragment;
    }

    public void updateData(List<WorkGroup> list) {
        // Calls made before onCreateView are dropped and the list is not stored, so the first
        // display uses the argument list.
        if (adapter != null) {
            // The field is replaced too, because the click handler indexes list by adapter
            // position.
            this.list = list;
            adapter.updateData(list);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            list = (List<WorkGroup>) getArguments().getSerializable(ARG_PARAM);
            changeUiTypeFlag = getArguments().getBoolean(CHANGE_UI_TYPE_FLAG, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_work_group, container, false);

        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the same list reference as the field, possibly null.
        adapter = new WorkGroupListAdapter(mContext, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new WorkGroupListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(changeUiTypeFlag){ //发送图斑
                    // Sharing needs an accid that is neither empty nor "null"; otherwise a
                    // centered toast is shown and nothing is sent.
                    if(!TextUtils.isEmpty(list.get(position).getAccid()) && !("null".equalsIgnoreCase(list.get(position).getAccid()))){
                        // Posts the work id, the TEAM chat type as a string, the accid, the work
                        // id again, the group name and an empty icon, then finishes the host.
                        RxBus.getInstance().sendDataActoin("shareTaskTuban", list.get(position).getWorkId(), String.valueOf(ChatActivity.TEAM), list.get(position).getAccid(),
                                list.get(position).getWorkId(), list.get(position).getName(), "");
                        if(getActivity() != null){
                            getActivity().finish();
                        }
                    } else {
                        ToastUtil.showMsgInCenterLong(mContext, "对方版本过低，无法发送消息！");
                    }
                } else {
                    // Outside share mode a tap opens a team chat with the group, passing null as
                    // the third argument.
                    ChatActivity.start(mContext, ChatActivity.TEAM, null, list.get(position));
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        return view;
    }

}
