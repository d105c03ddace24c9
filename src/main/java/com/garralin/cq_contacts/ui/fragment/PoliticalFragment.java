/*
 * Shows a list of Personal contacts with per-person selection, a select-all toggle and a region
 * picker, and reports every selection and region change to the host activity. onCreate reads the
 * list and a mode flag from the arguments, and onCreateView binds the views. updateData and
 * refreshData copy the source list into personalList, which is the list the adapter displays.
 * Selection changes set the chosen flag on entries in personalList and are passed to the host
 * through OnItemClickListener, which the host must implement. When the flag is set, the select-all
 * controls are hidden and a row tap posts a share event over RxBus instead of opening details.
 */
package com.garralin.cq_contacts.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garralin.base.CommonArgs;
import com.garralin.core.databus.RxBus;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.adapter.PoliticalPersonListAdapter;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.RegionBean;
import com.garralin.cq_contacts.ui.ChatActivity;
import com.garralin.cq_contacts.ui.ContactsRegionSelectActivity;
import com.garralin.cq_contacts.ui.PersonalDetailActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 政务通讯录
 */
public class PoliticalFragment extends Fragment {

    private View view;
    RecyclerView rvOrganization;
    private ImageView ivSelectAll;
    private TextView tvSelectAll;
    private View rlChooseRegion;
    private TextView tvRegion;
    private SwipeRefreshLayout sflOrganization;

    private PoliticalPersonListAdapter recyclerAdapter;
    private Context mContext;
    private static final String ARG_PARAM = "list";
    private static final String CHANGE_UI_TYPE_FLAG = "change_ui_type_flag";
    private OnItemClickListener mItemClickListener;

    /**
     * When true, the fragment works as a share target: the select-all controls are hidden and a
     * row tap posts "shareTaskTuban" and finishes the host activity.
     */
    private boolean changeUiTypeFlag;

    /**
     * The source list, taken from the arguments or from the first updateData call that finds it
     * null; refreshData copies from it.
     */
    private List<Personal> list;

    /**
     * The list the adapter displays. It is cleared and refilled in place, so the instance given to
     * the adapter constructor keeps matching the data.
     */
    private List<Personal> personalList = new ArrayList<>();

    private static final int REQUEST_REGION = 111;
    /**
     * The region picked last. While it is null, the picker opens with CommonArgs.REGION_CODE
     * preselected.
     */
    private RegionBean regionBeanSelect;

    private CompositeDisposable mCompositeDisposable;

    public PoliticalFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param list Personal list
     * @return A new instance of fragment PoliticalFragment.
     */
    public static PoliticalFragment newInstance(List<Personal> list, boolean changeUiTypeFlag) {
        PoliticalFragment fragment = new PoliticalFragment();
        Bundle args = new Bundle();
        // The cast requires the list itself to be Serializable, and a list that is not throws
        // ClassCastException here.
        args.putSerializable(ARG_PARAM, (Serializable) list);
        args.putBoolean(CHANGE_UI_TYPE_FLAG, changeUiTypeFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast; list stays null when no arguments were set or the stored list was
            // null.
            list = (List<Personal>) getArguments().getSerializable(ARG_PARAM);
            changeUiTypeFlag = getArguments().getBoolean(CHANGE_UI_TYPE_FLAG, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getActivity();
        view = inflater.inflate(R.layout.fragment_political, container, false);
        ivSelectAll = view.findViewById(R.id.iv_select_all);
        tvSelectAll = view.findViewById(R.id.tv_select_all);
        rlChooseRegion = view.findViewById(R.id.rl_choose_region);
        tvRegion = view.findViewById(R.id.tv_region);

        sflOrganization = view.findViewById(R.id.sfl_organization);
        rvOrganization = view.findViewById(R.id.rv_organization);
        rvOrganization.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh is switched off, and nothing in this class turns it back on.
        sflOrganization.setEnabled(false);

        initUIType();

        // initData runs before initAdapter, so its refreshData finds no adapter and copies
        // nothing; rows show up only after a later updateData call.
        initData();
        initAdapter();
        iniClick();


        return view;
    }

    /**
     *改变界面ui
     */
    private void initUIType() {
        if(changeUiTypeFlag){
            ivSelectAll.setVisibility(View.GONE);
            tvSelectAll.setVisibility(View.GONE);
        }

    }


    private void initAdapter() {
        recyclerAdapter = new PoliticalPersonListAdapter(mContext, personalList, changeUiTypeFlag);
        rvOrganization.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new PoliticalPersonListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Personal selectPersonal, int position) {
                if(changeUiTypeFlag){ //发送个人图斑
                    // A share needs an accid that is neither empty nor the text "null" in any
                    // case; otherwise a centered toast is shown and nothing is sent.
                    if(!TextUtils.isEmpty(personalList.get(position).getAccid()) && !("null".equalsIgnoreCase(personalList.get(position).getAccid()))){
                        // Posts the contact id, the P2P chat type as a string, the accid, the id
                        // again, the name and the icon URL, then closes the host activity.
                        RxBus.getInstance().sendDataActoin("shareTaskTuban", personalList.get(position).getId(), String.valueOf(ChatActivity.P2P), personalList.get(position).getAccid(),
                                personalList.get(position).getId(), personalList.get(position).getName(), personalList.get(position).getIconUrl());
                        if(getActivity() != null){
                            getActivity().finish();
                        }
                    } else {
                        ToastUtil.showMsgInCenterLong(mContext, "对方版本过低，无法发送消息！");
                    }
                } else {
                    // Outside share mode a tap opens the detail screen in DETAIL mode with the
                    // last argument set to 1.
                    PersonalDetailActivity.start(mContext, personalList.get(position), PersonalDetailActivity.DETAIL, 1);
                }
            }

            @Override
            public void onSelectPersonClick(Personal selectPersonal) {
                // Work group members cannot be toggled, and the host is not notified for them.
                if (selectPersonal.isWorkGroupMember()) {
                    // 如果是工作圈成员，不允许操作
                    return;
                }

                if (mItemClickListener != null) {
                    // Unchecking a chosen person clears the toggle at once; the loop below
                    // recomputes it anyway.
                    if (ivSelectAll.isSelected() && selectPersonal.isChosen()) {
                        ivSelectAll.setSelected(false);
                    }
                    // The host is called with type 2 before the flag is flipped below, so
                    // selectPersonal still carries its old chosen value during the call.
                    mItemClickListener.onSelectPersonClick(selectPersonal, 2);
                    for (Personal personal : personalList) {
                        // The first entry whose non-empty id matches is set to the opposite of
                        // selectPersonal's state. Entries without an id are never matched.
                        if (!TextUtils.isEmpty(personal.getId()) && personal.getId().equals(selectPersonal.getId())) {
                            personal.setChosen(!selectPersonal.isChosen());
                            break;
                        }
                    }
                    // Select-all is on only if every row is chosen, work group members included;
                    // for example, 3 rows with 2 chosen leaves it off.
                    boolean allSelectFlag = true;
                    for (Personal personal : personalList) {
                        if (!personal.isChosen()) {
                            allSelectFlag = false;
                            break;
                        }
                    }
                    ivSelectAll.setSelected(allSelectFlag);
                    recyclerAdapter.updateData(personalList);
                }
            }
        });
    }

    private void iniClick() {
        ivSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty list makes the toggle do nothing.
                if(personalList.size() > 0){
                    // If every row is a work group member, the tap is ignored and the toggle state
                    // does not change.
                    boolean allWorkMembers = true;
                    for (Personal personal : personalList) {
                        if (!personal.isWorkGroupMember()) {
                            allWorkMembers = false;
                        }
                    }
                    if(allWorkMembers){
                        return;
                    }


                    if (mItemClickListener != null) {
                        // The toggle's current state decides the direction: on clears the
                        // selection, off selects everyone.
                        if (ivSelectAll.isSelected()) {
                            // 如果当前是全选状态，执行取消全选操作
                            for (Personal personal : personalList) {
                                // Clearing skips work group members, so their chosen flag is left
                                // as it was.
                                if (!TextUtils.isEmpty(personal.getId()) && personal.isChosen() && !personal.isWorkGroupMember()) {
                                    personal.setChosen(false);
                                }
                            }
                            recyclerAdapter.updateData(personalList);
                            mItemClickListener.onSelectAllPersonClick(personalList, false);
                        } else {
                            // 如果当前不是全选状态，执行全选操作
                            for (Personal personal : personalList) {
                                // Selecting all sets every row that has an id, with no work group
                                // check, so members can become chosen here.
                                if (!TextUtils.isEmpty(personal.getId()) && !personal.isChosen()) {
                                    personal.setChosen(true);
                                }
                            }
                            recyclerAdapter.updateData(personalList);
                            mItemClickListener.onSelectAllPersonClick(personalList, true);
                        }

                        // The toggle is flipped after the host gets the whole list and the new
                        // state.
                        ivSelectAll.setSelected(!ivSelectAll.isSelected());

                    }
                }

            }
        });
        rlChooseRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseRegion();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The composite is disposed only when it exists and has not been disposed yet.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    private void chooseRegion() {

        // The picker is not opened while offline; a toast asks the user to enable the network.
        if(!ConnectUtil.isNetworkConnected(mContext)){
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }

        Intent intent = new Intent(mContext, ContactsRegionSelectActivity.class);
        // Opens the picker with up to 5 levels under root code "-1", preselecting the last pick or
        // the default region code.
        intent.putExtra("maxLevel", 5);
        intent.putExtra("rootRegionCode", "-1");
        if (regionBeanSelect != null) {
            intent.putExtra("selectedRegionCode", regionBeanSelect.getCode());
        } else {
            intent.putExtra("selectedRegionCode", CommonArgs.REGION_CODE);
        }
        // The result comes back in onActivityResult, matched by REQUEST_REGION.
        startActivityForResult(intent, REQUEST_REGION);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement OnItemClickListener fails at attach time with a
            // ClassCastException naming the activity.
            mItemClickListener = (OnItemClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnItemClickListener");
        }
    }

    public void updateData(List<Personal> wlist) {
        //每次使用前一级界面传递过来的值，不会更新
        if (this.list == null) {
            // A null argument becomes an empty list. For example, updateData(A) then updateData(B)
            // still shows A, because list is no longer null.
            this.list = wlist != null ? wlist : new ArrayList<>();
        }

        refreshData();
    }

    private void refreshData() {
        // Does nothing until initAdapter has created the adapter.
        if (recyclerAdapter != null) {
            personalList.clear();
            personalList.addAll(list);
            // The toggle starts on only when every copied entry is already chosen, and off for an
            // empty list.
            if(personalList.size() != 0){
                boolean allSelectFlag = true;
                for (Personal personal : personalList) {
                    if (!personal.isChosen()) {
                        allSelectFlag = false;
                        break;
                    }
                }
                ivSelectAll.setSelected(allSelectFlag);
            } else {
                ivSelectAll.setSelected(false);
            }
            recyclerAdapter.updateData(personalList);
        }
    }

    private void initData() {
        // The region label starts from CommonArgs.REGIONNAME until a region is picked.
        tvRegion.setText(CommonArgs.REGIONNAME);
        refreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, and the data Intent is then used without a null check.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_REGION:
                    final Bundle extras = data.getExtras();
                    if (extras != null) {
                        regionBeanSelect = (RegionBean) extras.getSerializable("region");
                        // requireNonNull throws NullPointerException if the "region" extra is
                        // missing.
                        tvRegion.setText(Objects.requireNonNull(regionBeanSelect).getName());
                        if (mItemClickListener != null) {
                            // The host receives the picked region code. The contact list is not
                            // reloaded here.
                            mItemClickListener.onChooseRegionClick(regionBeanSelect.getCode());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Host callbacks. This fragment always passes type 2 to onSelectPersonClick, and flag is the
     * new select-all state.
     */
    public interface OnItemClickListener {
        void onSelectPersonClick(Personal personal, int type);

        void onSelectAllPersonClick(List<Personal> personalList, boolean flag);

        void onChooseRegionClick(String code);
    }
}
