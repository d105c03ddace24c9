/*
 * Runs one screen in one of three modes: creating a work group, inviting members into an existing
 * group, or removing members from it. The mode comes from the FLAG_ACTIVITY_TYPE extra. initView
 * reads the extras, filters the passed group's members into mPersonList, and binds the views.
 * parseType then either asks the presenter for department and friend contacts (create and add) or
 * shows the filtered group itself (remove). getSuccess turns the fetched contacts into sections
 * and calls setListView; taps on a child toggle a Personal's chosen flag and keep the bottom
 * preview strip in step. The confirm button sends the preview ids to the presenter, and its
 * success callbacks close the screen.
 */
package com.garralin.cq_contacts.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.BasePermissionActivity;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.adapter.CreateGroupChoseAdapter;
import com.garralin.cq_contacts.adapter.CreateGroupPreviewAdapter;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.garralin.cq_contacts.contract.CreateWorkGroupContract;
import com.garralin.cq_contacts.presenter.CreateWorkGroupPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建工作组
 * 修改工作组人员
 */
public class CreateWorkGroupActivity extends BasePermissionActivity<CreateWorkGroupContract.CreateWorkGroupPresenterContract,
        CreateWorkGroupContract.CreateWorkGroupViewContract>
        implements CreateWorkGroupContract.CreateWorkGroupViewContract {

    // 创建工作组上限100人
    public static final int MAX_GROUP_SIZE = 100;
    /**
     * Extra key for the WorkGroup passed in; initView reads it only in add and remove modes, so a
     * null group is acceptable in create mode.
     */
    public static final String FLAG_LIST = "FLAG_LIST";
    /**
     * Extra key for the mode; when the extra is absent initView falls back to TYPE_CREATE.
     */
    public static final String FLAG_ACTIVITY_TYPE = "FLAG_ACTIVITY_TYPE";
    public static final int TYPE_CREATE = 0;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_REMOVE = 2;
    /**
     * Request code for the name editor, matched in onActivityResult to update the title.
     */
    private static final int CREATE_GROUP_NAME = 0X0003;

    private Context mContext;
    private View title_back;
    private ImageView ivEdit;
    private TextView title_tv;
    private TextView tv_confirm;
    private View ly_refresh;

    /**
     * Group members left after filtering in initView; in add mode their count is added to the
     * selection when checking the size limit.
     */
    private List<Personal> mPersonList;     // 当前已拥有的成员
    private WorkGroup mWorkGroup;           // 当前编辑的工作组

    private ExpandableListView expandableListView;
    private CreateGroupChoseAdapter expandAdapter;
    private RecyclerView recyclerView;
    private CreateGroupPreviewAdapter recyclerAdapter;

    /**
     * Rebuilt from previewPersonalList on every confirm tap, so earlier taps leave nothing behind.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Sections shown in the expandable list: in create and add modes the department and friend
     * sections appended by getSuccess, in remove mode only the filtered group being edited.
     */
    private List<WorkGroup> workGroupList;    // 联系人分人员按组织和好友两类显示
    /**
     * Holds the same Personal objects that sit in workGroupList, so a chosen flag set in the top
     * list is the one the preview shows.
     */
    private List<Personal> previewPersonalList;     // 底部预览联系人列表

    private int activityType;


    /**
     * Puts the mode and group into the intent as extras; use startForResult when the caller needs
     * RESULT_OK back.
     */
    public static void start(Context context, int activityType, WorkGroup workGroup) {
        Intent intent = new Intent(context, CreateWorkGroupActivity.class);
        intent.putExtra(FLAG_ACTIVITY_TYPE, activityType);
        intent.putExtra(FLAG_LIST, workGroup);
        context.startActivity(intent);
    }

    /**
     * The context is cast to Activity, so it must be one; the caller receives RESULT_OK after
     * addSuccess or removeSuccess.
     */
    public static void startForResult(Context context, int activityType, WorkGroup workGroup, int requestCode) {
        Intent intent = new Intent(context, CreateWorkGroupActivity.class);
        intent.putExtra(FLAG_ACTIVITY_TYPE, activityType);
        intent.putExtra(FLAG_LIST, workGroup);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected CreateWorkGroupContract.CreateWorkGroupPresenterContract getPresenter() {
        return new CreateWorkGroupPresenter();
    }

    @Override
    public CreateWorkGroupContract.CreateWorkGroupViewContract getAction() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_create_work_group;
    }

    @Override
    protected void initView() {
        // The fields are set up before parseType runs, and initUI must run first because parseType
        // writes to title_tv and ivEdit.
        mContext = this;
        previewPersonalList = new ArrayList<>();
        workGroupList = new ArrayList<>();
        Intent intent = getIntent();
        activityType = intent.getIntExtra(FLAG_ACTIVITY_TYPE, TYPE_CREATE);
        mPersonList = new ArrayList<>();
        if (activityType != TYPE_CREATE) {
            mWorkGroup = (WorkGroup) intent.getSerializableExtra(FLAG_LIST);
            if (mWorkGroup != null) {
                if (mWorkGroup.getPersonals() != null) {
                    // Example: a group of five holding the current user, one member with role 1
                    // and three plain members keeps four in add mode (everyone but the current
                    // user) and three in remove mode, where the role 1 member is also skipped.
                    for (int i = 0; i < mWorkGroup.getPersonals().size(); i++) {
                        // 剔除typeAddRemove为1、2的人员
                        // 剔除当前登录用户
                        if(mWorkGroup.getPersonals().get(i).getTypeAddRemove() == Personal.TYPE_ADD ||
                                mWorkGroup.getPersonals().get(i).getTypeAddRemove() == Personal.TYPE_REMOVE ||
                                mWorkGroup.getPersonals().get(i).getId().equals(CommonArgs.USERID)){
                            continue;
                        }
                        // 邀请新成员时保留全部已有成员
                        if (activityType == TYPE_ADD) {
                            mPersonList.add(mWorkGroup.getPersonals().get(i));
                        } else if (activityType == TYPE_REMOVE) {
                            // 移除时不列出角色为1、2的成员
                            if (mWorkGroup.getPersonals().get(i).getWorkGroupRole() == 2 ||
                                    mWorkGroup.getPersonals().get(i).getWorkGroupRole() == 1) {
                                continue;
                            }
                            mPersonList.add(mWorkGroup.getPersonals().get(i));
                        }
                    }
                    // 将筛选后的成员放回工作组
                    mWorkGroup.getPersonals().clear();
                    mWorkGroup.getPersonals().addAll(mPersonList);
                }
            }
        }

        initUI();
        parseType();
    }

    private void initUI() {
        title_back = findViewById(R.id.title_back);
        title_tv = findViewById(R.id.title_tv);
        ivEdit = findViewById(R.id.iv_edit);
        tv_confirm = findViewById(R.id.tv_confirm);
        ly_refresh = findViewById(R.id.ly_refresh);
        expandableListView = findViewById(R.id.elv);
        recyclerView = findViewById(R.id.recyclerview);
        // Horizontal layout makes the preview a single scrolling row of chosen contacts.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void bindClick() {
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Visible only in create mode; opens the editor with the current title and type 8, and the
        // edited text comes back through onActivityResult as the new title, which is later sent as
        // the group name.
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ModifyPersonInfoActivity.class);
                intent.putExtra("extra_info", title_tv.getText().toString().trim());
                intent.putExtra("extra_info_type", 8);
                startActivityForResult(intent, CREATE_GROUP_NAME);
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 网络判断
                if(!CommonArgs.IS_ONLINE_LOGIN){
                    ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
                    return;
                }
                if (!ConnectUtil.isNetworkConnected(mContext)) {
                    ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                    return;
                }

                // With nothing chosen no request is sent and only a toast is shown.
                if (previewPersonalList.size() > 0) {
                    ids.clear();
                    for (Personal personal : previewPersonalList) {
                        ids.add(personal.getId());
                    }

                    switch (activityType) {
                        case TYPE_CREATE:
                            // 工作组人数不能超过100人
                            if(previewPersonalList.size() > MAX_GROUP_SIZE - 1){
                                ToastUtil.showMsgInCenterLong(mContext, "工作组人数不能超过" + MAX_GROUP_SIZE + "人");
                                return;
                            }
                            // 创建当前工作组时，需添加工作组成员ID中添加当前登录用户ID
                            ids.add(0, CommonArgs.USERID);
                            WorkGroup workGroup = new WorkGroup();
                            stateLoading();
                            // The trimmed title text becomes the group name; the result arrives
                            // through createSuccess.
                            mPresenter.getWorkGroupSizeICreate(ids, title_tv.getText().toString().trim(), CommonArgs.USERNAME);
                            break;
                        case TYPE_ADD:
                            // 工作组人数不能超过100人
                            if(mPersonList.size() + previewPersonalList.size() > MAX_GROUP_SIZE - 1){
                                ToastUtil.showMsgInCenterLong(mContext, "工作组人数不能超过" + MAX_GROUP_SIZE + "人");
                                return;
                            }
                            stateLoading();
                            mPresenter.addPersonToWorkGroup(ids, mWorkGroup.getWorkId());
                            break;
                        // Removal has no size check, since it only shrinks the group.
                        case TYPE_REMOVE:
                            stateLoading();
                            mPresenter.removePersonFromWorkGroup(ids, mWorkGroup.getWorkId());
                            break;
                    }
                } else {
                    ToastUtil.showMsgInCenterShort(mContext, "请选择联系人");
                }
            }
        });
    }

    private void parseType() {
        switch (activityType) {
            case TYPE_CREATE:
                title_tv.setText("创建工作组");
                ivEdit.setVisibility(View.VISIBLE);
                getData();
                break;
            case TYPE_ADD:
                title_tv.setText("邀请新成员");
                ivEdit.setVisibility(View.GONE);
                getData();
                break;
            case TYPE_REMOVE:
                title_tv.setText("移除工作组成员");
                ivEdit.setVisibility(View.GONE);
                // Remove mode needs no server call: it shows the filtered group from the intent as
                // the only section, so it depends on that extra having been supplied.
                workGroupList.clear();
                workGroupList.add(mWorkGroup);
                setListView();
                break;
        }
    }

    /**
     * Builds new adapters over the shared lists each time it is called; both adapters read
     * previewPersonalList and workGroupList directly, so later changes only need
     * notifyDataSetChanged.
     */
    private void setListView() {

        // 底部预览联系人列表
        recyclerAdapter = new CreateGroupPreviewAdapter(mContext, previewPersonalList);
        recyclerView.setAdapter(recyclerAdapter);

        // 顶部联系人列表(ExpandableListView带有分组的展开折叠的ListView)
        expandAdapter = new CreateGroupChoseAdapter(mContext, workGroupList, true);
        // A null indicator removes the default expand arrow for every group row.
        expandableListView.setGroupIndicator(null);//去掉默认带的箭头
        // 设置监听器
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, final int childPosition, long id) {
                // Positions index workGroupList directly, because the adapter was built over that
                // same list.
                Personal personal = workGroupList.get(groupPosition).getPersonals().get(childPosition);
                // 添加或去除选择状态
                if (!personal.isChosen()) {
                    personal.setChosen(true);
                    if (activityType == TYPE_CREATE) {
                        if(previewPersonalList.size() > MAX_GROUP_SIZE - 1){
                            ToastUtil.showMsgInCenterLong(mContext, "工作组人数不能超过" + MAX_GROUP_SIZE + "人");
                            return true;
                        }
                    } else if (activityType == TYPE_ADD) {
                        // 工作组人数不能超过100人
                        if(mPersonList.size() + previewPersonalList.size() > MAX_GROUP_SIZE - 1){
                            ToastUtil.showMsgInCenterLong(mContext, "工作组人数不能超过" + MAX_GROUP_SIZE + "人");
                            return true;
                        }
                    }

                    previewPersonalList.add(personal);
                } else {
                    personal.setChosen(false);
                    // Deselecting removes the preview entry by id rather than by reference, which
                    // matters when the tapped object is a copy from another section.
                    for (int i = 0; i < previewPersonalList.size(); i++) {
                        if (personal.getId().equals(previewPersonalList.get(i).getId())) {
                            previewPersonalList.remove(i);
                        }
                    }
                }

                // 同时修改不同人员分组中相同id人员的状态
                for (int j = 0; j < workGroupList.size(); j++) {
                    if (j != groupPosition) {
                        for (int k = 0; k < workGroupList.get(j).getPersonals().size(); k++) {
                            if (personal.getId().equals(workGroupList.get(j).getPersonals().get(k).getId())) {
                                workGroupList.get(j).getPersonals().get(k).setChosen(personal.isChosen());
                            }
                        }
                    }
                }
                expandAdapter.notifyDataSetChanged();
                recyclerAdapter.notifyDataSetChanged();
                // Keeps the most recently added contact visible at the end of the strip.
                recyclerView.scrollToPosition(previewPersonalList.size() - 1);    // 让RecyclerView滚动到CurrentList最后的一条
                return true;
            }
        });

        // 设置数据适配器
        expandableListView.setAdapter(expandAdapter);
        // 默认展开各组
        for (int i = 0; i < workGroupList.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    /**
     * Uses the same online and network checks as confirm; the refresh view stays visible until
     * getSuccess hides it.
     */
    private void getData() {
        // 从服务器获取最新人员列表
        if(!CommonArgs.IS_ONLINE_LOGIN){
            ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
            return;
        }
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        showRefreshView();
        mPresenter.getDepPersonListFromServer();
    }

    @Override
    public void showRefreshView() {
        ly_refresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissRefreshView() {
        ly_refresh.setVisibility(View.GONE);
    }

    @Override
    public void getSuccess(List<Personal> depPerListTmp, List<Personal> friPerListTmp) {
        if (activityType == TYPE_ADD) {
            // 可增加除去已拥有的联系人
            for (Personal personal : mPersonList) {
                // 删除组织人员中已拥有的联系人
                for (int k = 0; k < depPerListTmp.size(); k++) {
                    if (depPerListTmp.get(k).getId().equals(personal.getId())) {
                        depPerListTmp.remove(k);
                    }
                }
                // 删除好友人员中已拥有的联系人
                for (int k = 0; k < friPerListTmp.size(); k++) {
                    if (friPerListTmp.get(k).getId().equals(personal.getId())) {
                        friPerListTmp.remove(k);
                    }
                }
            }
        }

        // Sections are added only when non-empty, department first, so the friends section can sit
        // at group position 0 or 1 depending on the department list.
        List<WorkGroup> workGroupList = new ArrayList<>();
        if (depPerListTmp.size() > 0) {
            WorkGroup depWorkGroup = new WorkGroup();
            depWorkGroup.setPersonals(depPerListTmp);
            depWorkGroup.setName(StringUtil.getString(depPerListTmp.get(0).getDepId(), "null", "我的单位"));
            workGroupList.add(depWorkGroup);
        }
        if (friPerListTmp.size() > 0) {
            WorkGroup friendWorkGroup = new WorkGroup();
            friendWorkGroup.setPersonals(friPerListTmp);
            friendWorkGroup.setName("我的联系人");
            workGroupList.add(friendWorkGroup);
        }

        dismissRefreshView();
        // Appends to the field rather than replacing it, then builds the adapters over the result.
        this.workGroupList.addAll(workGroupList);
        setListView();
        // Empty sections are never added, so this toast appears only when every section has no
        // members, which for add mode means all fetched contacts were already members.
        if (activityType == TYPE_ADD) {
            boolean noSpare = true;
            for (WorkGroup workGroup : this.workGroupList) {
                if (workGroup.getPersonals().size() > 0) {
                    noSpare = false;
                    break;
                }
            }
            if (noSpare) {
                ToastUtil.showMsgInCenterLong(mContext, "无可邀请的成员");
            }
        }
    }

    /**
     * These refresh callbacks belong to the view contract; this screen does nothing with them.
     */
    @Override
    public void refreshContactsFragment(List<Personal> friPerList) {

    }

    @Override
    public void refreshPoliticalFragment(List<Personal> depPerListTmp) {

    }

    @Override
    public void refreshSearchDepFragment(List<Personal> personals) {

    }

    /**
     * Shows a toast, sends a broadcast with action BROADCAST_NEW_GROUP, finishes this screen, and
     * then opens ChatActivity in TEAM mode for the group returned by the presenter.
     */
    @Override
    public void createSuccess(WorkGroup workGroup) {
        ToastUtil.showMsgInCenterLong(mContext, "创建成功");
        // 发送新建工作组广播
        Intent intent = new Intent();
        intent.setAction("BROADCAST_NEW_GROUP");  //为Intent设置Action属性
        mContext.sendBroadcast(intent);     //发送广播
        finish();
        ChatActivity.start(mContext, ChatActivity.TEAM, null, workGroup);
    }

    /**
     * RESULT_OK tells a caller that used startForResult that the membership changed.
     */
    @Override
    public void addSuccess() {
        ToastUtil.showMsgInCenterLong(mContext, "邀请成功");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void removeSuccess() {
        ToastUtil.showMsgInCenterLong(mContext, "移除成功");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The title changes only when the editor returns RESULT_OK for the name request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CREATE_GROUP_NAME && resultCode == Activity.RESULT_OK) {
            title_tv.setText(data.getStringExtra("result_info"));
        }
    }

    /**
     * An empty array means this screen asks for no runtime permissions.
     */
    @Override
    protected String[] getPermissions() {
        return new String[0];
    }


}
