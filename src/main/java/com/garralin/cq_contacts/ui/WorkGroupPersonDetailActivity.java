/*
 * Shows one work-group member's profile and lets the viewer chat with them, add them as a friend,
 * remove them from the group, or switch them between member and admin. The caller passes the group
 * id, the person, a relationship code and the viewer's own group role through startForResult, and
 * initView reads those extras before it fills the views. Button visibility depends on the viewer's
 * role, the person's role and whether the person is the logged-in user. Add, remove and admin taps
 * go through mPresenter, and the presenter reports success back through this activity's
 * view-contract callbacks. Any successful change sets isModifyFlag, and that flag decides whether
 * the caller gets RESULT_OK when the screen closes.
 */
package com.garralin.cq_contacts.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.base.CommonArgs;
import com.garralin.core.base.BasePermissionActivity;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.Comparator.WorkGroupPersonDetailContract.WorkGroupPersonDetailPresenterContract;
import com.garralin.cq_contacts.Comparator.WorkGroupPersonDetailContract.WorkGroupPersonDetailViewContract;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.presenter.WorkGroupPersonDetailPresenter;
import com.garralin.cq_contacts.view.LogoffDialog;

/**
 * getPresenter supplies the presenter, and getAction hands this activity back as the view contract
 * that the presenter reports to.
 */
public class WorkGroupPersonDetailActivity extends BasePermissionActivity<WorkGroupPersonDetailPresenterContract, WorkGroupPersonDetailViewContract>
        implements WorkGroupPersonDetailViewContract {

    public static final String BUNDLE_PERSON = "type";
    public static final String RELATIONSHIP = "RELATIONSHIP";
    public static final String GROUP_ROLE = "GROUP_ROLE";
    public static final String BUMDLE_GROUP_ID = "BUMDLE_GROUP_ID";
    private Personal personal;

    private StringBuffer strErr = new StringBuffer();
    private Context mContext;
    private ProgressDialog progressDialog;

    //控件
    private View m_back;
    private TextView tvTitle;
    private TextView tv_name;
    private TextView tv_id;    //仅展示
    private TextView tvRegionArea;
    private TextView tv_dep_name;
    private TextView tv_job_name;
    private TextView tv_business_area;
    private TextView tv_phone;
    private TextView tv_beizhu; //描述
    private ImageView iv_icon;
    private ImageView iv_is_admin;
    private TextView tv_person_role;
    private Button btn_chat;
    private Button btn_add;
    private Button btn_remove;
    private String workGroupId;
    /**
     * The viewer's own role in the group, using the same codes as Personal.getWorkGroupRole: 0
     * member, 1 admin, 2 owner.
     */
    private int myRole;
    /**
     * Set to true by each success callback and never reset, so a single change is enough for
     * backBtnClick to return RESULT_OK.
     */
    private boolean isModifyFlag;
    private int relationship;
    private View ly_is_admin;
    public static final int CHAT = 2;
    public static final int ADD = 1;

    /**
     * The context is cast to Activity, so it must be one. requestCode is passed on as is, and the
     * caller gets RESULT_OK back only if something was changed here.
     */
    public static void startForResult(Context context,String id,Personal personal,int relationship,int role,int requestCode) {
        Intent intent = new Intent(context, WorkGroupPersonDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(RELATIONSHIP, relationship);
        bundle.putInt(GROUP_ROLE, role);
        bundle.putString(BUMDLE_GROUP_ID, id);
        // Personal must be Serializable to go into the bundle, and parseIntent reads these same
        // four keys back.
        bundle.putSerializable(BUNDLE_PERSON, personal);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected WorkGroupPersonDetailPresenterContract getPresenter() {
        return new WorkGroupPersonDetailPresenter();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_work_group_person_detail;
    }


    @Override
    protected void initView() {
        // mContext is set first because Glide and the toasts use it, and parseIntent and initUI
        // must both run before initData, which reads personal and writes to the looked-up views.
        mContext = this;
        parseIntent();
        initUI();
        initData();
    }

    private void parseIntent() {
        // Expects the extras that startForResult puts in; getInt returns 0 for a missing key,
        // which the role switch below treats as a plain member.
        Bundle bundle = getIntent().getExtras();
        workGroupId = bundle.getString(BUMDLE_GROUP_ID);
        relationship = bundle.getInt(RELATIONSHIP);
        myRole = bundle.getInt(GROUP_ROLE);
        personal = (Personal) bundle.getSerializable(BUNDLE_PERSON);
    }

    private void initUI() {

        //拿到控件
        this.m_back = findViewById(R.id.title_back);
        this.tvTitle = findViewById(R.id.title_tv);
        this.iv_icon = findViewById(R.id.iv_icon);
        this.tv_person_role = findViewById(R.id.tv_person_role);
        this.tv_name = findViewById(R.id.tv_name);
        this.tv_id = findViewById(R.id.tv_id);
        this.tvRegionArea = findViewById(R.id.tv_region_area);
        this.tv_dep_name = findViewById(R.id.tv_dep_name);
        this.tv_job_name = findViewById(R.id.tv_job_name);
        this.tv_business_area = findViewById(R.id.tv_business_area);
        this.tv_phone = findViewById(R.id.tv_phone);
        this.tv_beizhu = findViewById(R.id.tv_beizhu);
        this.btn_chat = findViewById(R.id.btn_chat);
        this.btn_add = findViewById(R.id.btn_add);
        this.btn_remove = findViewById(R.id.btn_remove);
        this.iv_is_admin = findViewById(R.id.iv_is_admin);
        this.ly_is_admin = findViewById(R.id.ly_is_admin);

    }

    private void initData() {

        tvTitle.setText("详细资料");
        tv_business_area.setText(StringUtil.getString(personal.getBusiness(),"null", ""));
        tv_name.setText(StringUtil.getString(personal.getName(), "null",""));
        tv_id.setText("ID："+StringUtil.getString(personal.getId(),"null", ""));

        tvRegionArea.setText(StringUtil.getString(personal.getRegionName(), "null",""));
        tv_dep_name.setText(StringUtil.getString(personal.getDepId(), "null", ""));
        tv_job_name.setText(StringUtil.getString(personal.getPost(), "null",""));
        tv_phone.setText(StringUtil.getString(personal.getPhone(), "null",""));
        tv_beizhu.setText(StringUtil.getString(personal.getDesc(), "null",""));

        //加载头像
        Glide.with(mContext)
                .load(personal.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_person).error(R.mipmap.icon_person))
                .into(this.iv_icon);

        //判断是否已经是好友
        if (this.relationship == 1) {

            this.btn_chat.setVisibility(View.GONE);

        }else {

            this.btn_chat.setVisibility(View.VISIBLE);

        }
        // The admin toggle is selected only for role 1; an owner (2) shows it unselected.
        this.iv_is_admin.setSelected(personal.getWorkGroupRole()==1);
        // Roles 0, 1 and 2 show the member, admin and owner labels, and any other value leaves the
        // layout's text as it is.
        switch (personal.getWorkGroupRole()){
            case 0://成员
                tv_person_role.setText("成员");
                break;
            case 1://管理员
                tv_person_role.setText("管理员");
                break;
            case 2:
                tv_person_role.setText("群主");
                break;
        }
        // An admin viewer (1) can remove only plain members, for example an admin looking at a
        // role-0 person gets the remove button but not the admin toggle. An owner viewer (2) gets
        // both controls for anyone, and a member or any unknown role gets neither.
        switch (myRole){
            case 1://管理员
                if(personal.getWorkGroupRole()==0){
                    this.btn_remove.setVisibility(View.VISIBLE);
                }else{
                    this.btn_remove.setVisibility(View.GONE);
                }
                this.ly_is_admin.setVisibility(View.GONE);
                break;
            case 2://群主
                this.btn_remove.setVisibility(View.VISIBLE);
                this.ly_is_admin.setVisibility(View.VISIBLE);
                break;
            case 0://成员
            default:
                this.btn_remove.setVisibility(View.GONE);
                this.ly_is_admin.setVisibility(View.GONE);
                break;
        }
        // This check runs last so it overrides every choice above: on the user's own profile all
        // four controls are hidden, including btn_add, which is not touched anywhere else here.
        if(personal.getId().equals(CommonArgs.USERID)){
            this.ly_is_admin.setVisibility(View.GONE);
            this.btn_chat.setVisibility(View.GONE);
            this.btn_remove.setVisibility(View.GONE);
            this.btn_add.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindClick() {

        //返回
        this.m_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               backBtnClick();
            }
        });
        //添加好友
        this.btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Add, remove and the admin toggle each check the online-login flag and then the
                // network, and show a toast and stop if either check fails.
                if (!CommonArgs.IS_ONLINE_LOGIN){
                    ToastUtil.showMsg(mContext,"离线登录状态，不支持使用该功能!");
                    return;
                }
                if (!ConnectUtil.isNetworkConnected(mContext)){
                    ToastUtil.showMsg(mContext,"当前网络连接不可用，请打开网络后再重试！");
                    return;
                }
                stateLoading();

                mPresenter.addFriendToServer(personal.getId(),"");
            }
        });
        //聊天
        this.btn_chat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ChatActivity.start(mContext,ChatActivity.P2P,personal,null);
            }
        });
        //移除
        this.btn_remove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!CommonArgs.IS_ONLINE_LOGIN){
                    ToastUtil.showMsg(mContext,"离线登录状态，不支持使用该功能!");
                    return;
                }
                if (!ConnectUtil.isNetworkConnected(mContext)){
                    ToastUtil.showMsg(mContext,"当前网络连接不可用，请打开网络后再重试！");
                    return;
                }
                // Admins (role 1) are blocked here; other roles go on to the confirmation dialog.
                if(personal.getWorkGroupRole()==1){
                    ToastUtil.showMsgInCenterLong(mContext,"不能移除管理员，请先删除管理员角色");
                    return;
                }
                //移除成员
                showConfirmDlg("是否确定移除该成员", new LogoffDialog.OnDialogListener() {
                    @Override
                    public void setConfirm(LogoffDialog dialog) {
                        // The dialog is dismissed on both choices, and only confirm sends the
                        // removal request.
                        dialog.dismiss();
                        stateLoading();
                        mPresenter.removePersonFromWorkGroup(personal.getId(),workGroupId);
                    }

                    @Override
                    public void setcancel(LogoffDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });

        //设置管理员点击事件
        this.iv_is_admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonArgs.IS_ONLINE_LOGIN){
                    ToastUtil.showMsg(mContext,"离线登录状态，不支持使用该功能!");
                    return;
                }
                if (!ConnectUtil.isNetworkConnected(mContext)){
                    ToastUtil.showMsg(mContext,"当前网络连接不可用，请打开网络后再重试！");
                    return;
                }
                stateLoading();
                // Role 0 promotes and role 1 demotes; for any other role, such as the owner,
                // neither request is sent after stateLoading.
                if(personal.getWorkGroupRole()==0){
                    mPresenter.addAdminToWorkGroup(workGroupId,personal.getId());
                }else  if(personal.getWorkGroupRole()==1){
                    mPresenter.removeAdminToWorkGroup(workGroupId,personal.getId());
                }
            }
        });

    }

    ///////////////////////////////////////////////////////////////////////////
    // 网络请求回调
    ///////////////////////////////////////////////////////////////////////////


    @Override
    public void removePersonSuccess() {
        this.isModifyFlag = true;
        ToastUtil.showMsgInCenterShort(mContext, "移除成功");
        // personal is left unchanged; hiding both controls keeps the removed person from being
        // acted on again from this screen.
        this.btn_remove.setVisibility(View.GONE);
        this.ly_is_admin.setVisibility(View.GONE);
    }

    @Override
    public void addAdminSuccess() {
        this.isModifyFlag = true;
        // Updating the local role keeps later taps consistent: the next toggle tap sends
        // removeAdminToWorkGroup, and the remove button now refuses this person.
        personal.setWorkGroupRole(1);
        tv_person_role.setText("管理员");
        iv_is_admin.setSelected(true);
    }

    @Override
    public void removeAdminSuccess() {
        this.isModifyFlag = true;
        // Back to role 0, so the next toggle tap promotes again and removal is allowed.
        personal.setWorkGroupRole(0);
        tv_person_role.setText("成员");
        iv_is_admin.setSelected(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super closes the activity, so the back key returns the same
        // RESULT_OK as the title back button.
        backBtnClick();
        super.onBackPressed();

    }

    private void backBtnClick(){
        // Without a change no result is set, and the caller receives the default RESULT_CANCELED.
        if (this.isModifyFlag){
            setResult(RESULT_OK,new Intent());
        }
        finish();
    }

    /**
     * 显示确认对话框
     *
     */
    private void showConfirmDlg(String context,LogoffDialog.OnDialogListener listener) {
        LogoffDialog logoffDialog = new LogoffDialog(mContext,  null, context, 2);
        logoffDialog.setOnDialogListener(listener);
        // The two strings are the dialog's button labels, "no" and "yes".
        logoffDialog.setOperateStr("否", "是");
        logoffDialog.show();
        logoffDialog.setWH(0.85, 0.22);
    }

    @Override
    public WorkGroupPersonDetailViewContract getAction() {
        return this;
    }

    @Override
    protected String[] getPermissions() {
        // An empty array, so this screen names no permissions for BasePermissionActivity to
        // request.
        return new String[0];
    }
}
