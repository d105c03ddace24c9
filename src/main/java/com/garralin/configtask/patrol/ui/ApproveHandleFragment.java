/*
 * Shows the approval history and result lists for one task and, when approveState is 2, a form
 * where the user picks a ruling, a routing choice and a remark. The click handlers keep the
 * selection views in step and show exactly one of three bottom buttons (end, transfer, reject),
 * based on userApproveLevel and handelState. A bottom button opens a confirmation dialog. On
 * confirm, getData reads the form and submitAndPush passes it to the presenter, either as a
 * submitted record or as a rejection. submitSuccess then broadcasts a refresh, hides the form,
 * puts the new record first in the history and, for an approved ending, calls pushApprove.
 */
package com.garralin.configtask.patrol.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.R;
import com.garralin.configtask.patrol.adapter.ApproveRecordAdapter;
import com.garralin.configtask.patrol.adapter.ApproveResultAdapter;
import com.garralin.configtask.patrol.bean.ApproveRecordBean;
import com.garralin.configtask.patrol.bean.ApproveResultBean;
import com.garralin.configtask.patrol.contract.ApproveHandleContract;
import com.garralin.configtask.patrol.presenter.ApproveHandlePresenter;
import com.garralin.configtask.ui.widget.LogoffDialog2;
import com.garralin.configtasklib.widget.scrollview.ScrollLayout;
import com.garralin.core.base.BaseFragment;
import com.garralin.core.databus.RxBus;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ApproveHandleFragment  extends BaseFragment<ApproveHandleContract.ApproveHandlePresenterContract, ApproveHandleContract.ApproveHandleViewContract>
        implements ApproveHandleContract.ApproveHandleViewContract {
    private RecyclerView recordRecyclerView, resultRecyclerView;
    private ApproveRecordAdapter approveRecordAdapter;
    private ApproveResultAdapter approveResultAdapter;
    /**
     * Copies of the caller's lists, so that later changes by the caller do not reach the adapters
     * bound in initRecycler.
     */
    private List<ApproveRecordBean> stepBeans = new ArrayList<>();
    private List<ApproveResultBean> resultBeans = new ArrayList<>();
    /**
     * Ruling section: the clickable rows view_shyj_yes, view_shyj_no and view_shyj_zjbz, with
     * their indicator images, whose selected state getData reads.
     */
    private View view_handle, view_shyj_yes, iv_shyj_yes, view_shyj_no, iv_shyj_no, view_shyj_zjbz, iv_shyj_zjbz;
    /**
     * Routing section, shown only for userApproveLevel 2 after the "yes" ruling; view_sjlx_child1
     * holds the yes/no rows and view_sjlx_ycz the single already-handled row.
     */
    private View view_sjlx, view_sjlx_yes, iv_sjlx_yes, view_sjlx_no, iv_sjlx_no, view_sjlx_ycz, tv_sjlx_ycz, iv_sjlx_ycz,view_sjlx_child1;
    /**
     * bottom_action wraps the three action buttons, of which showEndBtnType keeps only one
     * visible.
     */
    private View bottom_action, bottom_approve_end, bottom_approve_next, bottom_approve_back;
    private EditText et_desc;
    /**
     * bizId comes from the constructor's taskId, and both ids go unchanged to every presenter
     * call.
     */
    private String bizId,tbId;
    private int approveState;//区县受邀状态】0-未受理,1-二级受理（区县台账编辑）,2-三级受理(区县审核):3-乡镇受理 4-乡镇审核 5流转区县
    private int userApproveLevel;//区县角色：1 区县专班;  乡镇角色：2 乡镇专班
    private int handelState;//上报给区县信息是否需要处置：0-上报不需要处置 1-上报拟处置   2-已处置

    /**
     * Used when the system recreates the fragment; it then starts with empty lists and is view-only.
     */
    public ApproveHandleFragment() {
    }


    /**
     * The lists are copied only when non-empty, so null arguments leave empty lists instead of
     * failing.
     */
    public ApproveHandleFragment(String taskId, String tbId, List<ApproveRecordBean> stepBeans, List<ApproveResultBean> resultBeans
            ,int approveState, int userApproveLevel,int handelState) {
        if (CollectionUtil.isNotEmpty(stepBeans)) {
            this.stepBeans.addAll(stepBeans);
        }
        if (CollectionUtil.isNotEmpty(resultBeans)) {
            this.resultBeans.addAll(resultBeans);
        }
        this.bizId = taskId;
        this.tbId = tbId;
        this.approveState = approveState;
        this.userApproveLevel = userApproveLevel;
        this.handelState = handelState;
    }

    @Override
    protected ApproveHandleContract.ApproveHandlePresenterContract getPresenter() {
        return new ApproveHandlePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_approve_handle;
    }

    @Override
    protected void initView() {
        // Paired with the unRegister call in onDestroy.
        RxBus.getInstance().register(this);

        view_handle = rootView.findViewById(R.id.view_handle);
        view_shyj_yes = rootView.findViewById(R.id.view_shyj_yes);
        iv_shyj_yes = rootView.findViewById(R.id.iv_shyj_yes);
        view_shyj_no = rootView.findViewById(R.id.view_shyj_no);
        iv_shyj_no = rootView.findViewById(R.id.iv_shyj_no);
        view_shyj_zjbz = rootView.findViewById(R.id.view_shyj_zjbz);
        iv_shyj_zjbz = rootView.findViewById(R.id.iv_shyj_zjbz);

        view_sjlx = rootView.findViewById(R.id.view_sjlx);
        view_sjlx_child1 = rootView.findViewById(R.id.view_sjlx_child1);
        view_sjlx_yes = rootView.findViewById(R.id.view_sjlx_yes);
        iv_sjlx_yes = rootView.findViewById(R.id.iv_sjlx_yes);
        view_sjlx_no = rootView.findViewById(R.id.view_sjlx_no);
        iv_sjlx_no = rootView.findViewById(R.id.iv_sjlx_no);
        view_sjlx_ycz = rootView.findViewById(R.id.view_sjlx_ycz);
        tv_sjlx_ycz = rootView.findViewById(R.id.tv_sjlx_ycz);
        iv_sjlx_ycz = rootView.findViewById(R.id.iv_sjlx_ycz);
        et_desc = rootView.findViewById(R.id.et_desc);

        recordRecyclerView = rootView.findViewById(R.id.recycler_record);
        recordRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultRecyclerView = rootView.findViewById(R.id.recycler_result);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        bottom_action = rootView.findViewById(R.id.bottom_action);
        bottom_approve_end = rootView.findViewById(R.id.bottom_approve_end);
        bottom_approve_next = rootView.findViewById(R.id.bottom_approve_next);
        bottom_approve_back = rootView.findViewById(R.id.bottom_approve_back);

        // initRecycler and initData both use the views found above, so they must run after the
        // lookups.
        initRecycler();
        initData();
    }

    @Override
    protected void bindClick() {
        view_shyj_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_shyj_yes.setSelected(true);
                iv_shyj_no.setSelected(false);
                iv_shyj_zjbz.setSelected(false);
                // The routing section is shown only for level 2. With handelState 0 it offers the
                // yes/no choice; any other handelState offers only the already-handled row.
                if (userApproveLevel == 2) {
                    //展示是否流转
                    view_sjlx.setVisibility(View.VISIBLE);
                    if(handelState == 0){
                        view_sjlx_child1.setVisibility(View.VISIBLE);
                        view_sjlx_ycz.setVisibility(View.GONE);
                    }else{
                        view_sjlx_child1.setVisibility(View.GONE);
                        view_sjlx_ycz.setVisibility(View.VISIBLE);
                    }
                }
                // The button defaults to end. A level-2 user whose iv_sjlx_no is already selected
                // gets transfer (2) instead, so choosing the ruling again keeps an earlier routing
                // choice.
                int bottomType = 1;
                if (userApproveLevel == 2) {
                    if (iv_sjlx_no.isSelected()) {//乡镇审核 审核通过-流转
                        bottomType = 2;
                    }
                } else if (userApproveLevel == 1) {
                    bottomType = 1;
                    //审核通过-区县办结
                }
                showEndBtnType(bottomType);
            }
        });
        view_shyj_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_shyj_yes.setSelected(false);
                iv_shyj_no.setSelected(true);
                iv_shyj_zjbz.setSelected(false);
                //隐藏是否流转
                view_sjlx.setVisibility(View.GONE);
                // Every branch gives 1, so rejecting always shows the end button.
                int bottomType = 1;
                if (userApproveLevel == 2) {//乡镇审核 审核驳回-乡镇办结
                    bottomType = 1;
                } else if (userApproveLevel == 1) {
                    bottomType = 1;
                }
                showEndBtnType(bottomType);
            }
        });
        view_shyj_zjbz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_shyj_yes.setSelected(false);
                iv_shyj_no.setSelected(false);
                iv_shyj_zjbz.setSelected(true);
                //隐藏是否流转
                view_sjlx.setVisibility(View.GONE);
                // Levels 1 and 2 get the reject button (3), and any other level falls back to end.
                int bottomType = 1;
                if (userApproveLevel == 2 || userApproveLevel == 1) {//乡镇审核 区县审核 转交办证
                    bottomType = 3;
                }
                showEndBtnType(bottomType);
            }
        });
        view_sjlx_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_sjlx_yes.setSelected(true);
                view_sjlx_no.setSelected(false);
                // Both branches leave 1, so this row always shows the end button.
                int bottomType = 1;
                if (userApproveLevel == 2) {//乡镇审核
                    //拟需要区县处置
                    bottomType = 1;
                } else if (userApproveLevel == 1) {
                    //区县审核
                }
                showEndBtnType(bottomType);
            }
        });
        view_sjlx_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_sjlx_yes.setSelected(false);
                view_sjlx_no.setSelected(true);
                int bottomType = 1;
                // Only level 2 turns this choice into the transfer button. Other levels keep end.
                if (userApproveLevel == 2) {//乡镇审核 审核通过-流转
                    bottomType = 2;
                }
                showEndBtnType(bottomType);
            }
        });
        view_sjlx_ycz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the row and always shows the end button, whether it was just selected or
                // cleared.
                view_sjlx_ycz.setSelected(!view_sjlx_ycz.isSelected());
                showEndBtnType(1);
            }
        });
        // The three buttons pass their type (1 end, 2 transfer, 3 reject) through showApproveTips
        // to the dialog and then to submitAndPush.
        bottom_approve_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showApproveTips(1);
            }
        });
        bottom_approve_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showApproveTips(2);
            }
        });
        bottom_approve_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showApproveTips(3);
            }
        });
    }

    /**
     * Each adapter gets this fragment's own list, and submitSuccess later adds to stepBeans before
     * notifying approveRecordAdapter.
     */
    private void initRecycler() {
        approveRecordAdapter = new ApproveRecordAdapter();
        approveRecordAdapter.setDatas(stepBeans);
        recordRecyclerView.setAdapter(approveRecordAdapter);

        approveResultAdapter = new ApproveResultAdapter();
        approveResultAdapter.setDatas(resultBeans);
        resultRecyclerView.setAdapter(approveResultAdapter);
    }

    private void initData() {
        // For level 1 and for handelState 0 alike, the "yes" routing row starts selected and the
        // end button shows. If neither holds, the buttons keep their layout visibility until a
        // click.
        if(userApproveLevel == 1){
            //初始化区县审核选择上报需要区县办理
            view_sjlx_yes.setSelected(true);
            view_sjlx_no.setSelected(false);
            showEndBtnType(1);
        }
        if(handelState == 0){
            //上报不需要处置
            view_sjlx_yes.setSelected(true);
            view_sjlx_no.setSelected(false);
            showEndBtnType(1);
        }
        view_sjlx_ycz.setSelected(false);

        // Only state 2 shows the form and buttons, and every other state leaves the fragment as a
        // history view only.
        if (approveState == 2) {
            view_handle.setVisibility(View.VISIBLE);
            bottom_action.setVisibility(View.VISIBLE);
        } else {
            view_handle.setVisibility(View.GONE);
            bottom_action.setVisibility(View.GONE);
        }
    }

    /**
     * 获取审核表单数据
     */
    public ApproveRecordBean getData() {
        ApproveRecordBean recordBean = new ApproveRecordBean();
        // The remark is always filled, with an empty string standing in for missing text.
        recordBean.setRemark(et_desc.getText() != null ? et_desc.getText().toString() : "");

        // The checks run in a fixed order, yes then no then zjbz, so option is 1, 2 or 3. The zjbz
        // ruling also needs a non-empty remark. With no ruling selected, an error is shown and
        // null is returned.
        if (iv_shyj_yes.isSelected()) {
            recordBean.setOption(1);
        } else if (iv_shyj_no.isSelected()) {
            recordBean.setOption(2);
        } else if (iv_shyj_zjbz.isSelected()) {
            recordBean.setOption(3);
            if (et_desc.getText() == null || TextUtils.isEmpty(et_desc.getText().toString())) {
                showErrorMsg("请填写审核意见");
                return null;
            }
        } else {
            showErrorMsg("请选择审核结果");
            return null;
        }
        // sjlx is set only while the routing section is visible, mapping iv_sjlx_yes, iv_sjlx_no
        // and iv_sjlx_ycz to 0, 1 and 2. A level-2 user must pick one of them, while other levels
        // may leave sjlx unset.
        if (view_sjlx.getVisibility() == View.VISIBLE) {
            if (iv_sjlx_yes.isSelected()) {
                recordBean.setSjlx(0);
            } else if (iv_sjlx_no.isSelected()) {
                recordBean.setSjlx(1);
            } else if (iv_sjlx_ycz.isSelected()) {
                recordBean.setSjlx(2);
            } else {
                if (userApproveLevel == 2) {
                    showErrorMsg("请选择处置结果");
                    return null;
                }
            }
        }
        return recordBean;
    }

    /**
     * Shows exactly one of the end, transfer and reject buttons. Any type other than 1 to 3
     * changes nothing.
     */
    public void showEndBtnType(int type) {
        if (type == 1) {
            bottom_approve_end.setVisibility(View.VISIBLE);
            bottom_approve_next.setVisibility(View.GONE);
            bottom_approve_back.setVisibility(View.GONE);
        } else if (type == 2) {
            bottom_approve_end.setVisibility(View.GONE);
            bottom_approve_next.setVisibility(View.VISIBLE);
            bottom_approve_back.setVisibility(View.GONE);
        } else if (type == 3) {
            bottom_approve_end.setVisibility(View.GONE);
            bottom_approve_next.setVisibility(View.GONE);
            bottom_approve_back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 审核提交
     */
    private void showApproveTips(int type) {
        // Type 1, and type 2 for a level-1 user, get the end prompt. For example, level 2 with
        // type 2 gets the transfer prompt, and type 3 gets the reject prompt.
        if (type == 1 || (userApproveLevel ==1 && type == 2)) {
            submitApprove(type, "确认结束吗");
        } else {
            submitApprove(type, type == 2 ? "确认流转至区县专班小组吗" : "确认驳回吗");
        }
    }
    @Override
    public void submitApprove(int type, String title){
        // The dialog only confirms the choice; the form is read after the user accepts, not when
        // the button is pressed.
        LogoffDialog2 confirmDialog = new LogoffDialog2(getContext(), null, title,2);
        confirmDialog.setOnDialogListener(new LogoffDialog2.OnDialogListener() {
            @Override
            public void setConfirm(LogoffDialog2 logoffDialog) {
                logoffDialog.dismiss();
                // getData has already shown its own error when it returns null, so the dialog
                // closes with nothing submitted.
                ApproveRecordBean approveRecordBean = getData();
                if (approveRecordBean == null) {
                    return;
                }
                // For level 1, sjlx is forced to 1 whatever the form held, including an unset
                // value.
                if(userApproveLevel ==1 ){
                    //区县审核流转到区县办理
                    approveRecordBean.setSjlx(1);
                }
                submitAndPush(type, approveRecordBean);

            }

            @Override
            public void setcancel(LogoffDialog2 logoffDialog) {
                logoffDialog.dismiss();
            }
        });
        // The two labels are the "no" and "yes" choices of the dialog.
        confirmDialog.setOperateStr("否", "是");
        confirmDialog.show();
        confirmDialog.setWidth(0.85);
    }

    /**
     * 提交 & 推送
     */
    private void submitAndPush(int type, ApproveRecordBean approveRecordBean) {
        // Levels other than 1 and 2 send an empty audit type name.
        String auditTypeName = "";
        if (userApproveLevel == 1) {
            auditTypeName = "县级审核";
        } else if (userApproveLevel == 2) {
            auditTypeName = "乡镇审核";
        }
        // End and transfer both go to submitApproveRecord with the same fixed values 1 and 0, and
        // only type tells them apart. A rejection sends only the remark from the form, not option
        // or sjlx.
        if (type == 1 || type == 2) {
            mPresenter.submitApproveRecord(bizId, tbId, CommonArgs.USERNAME,
                    approveRecordBean.getDescription(), 1, approveRecordBean.getOption(), approveRecordBean.getRemark(),
                    approveRecordBean.getSjlx(), 0,
                    auditTypeName,userApproveLevel, approveRecordBean, type);
        } else if (type == 3) {
            mPresenter.rejectTask(bizId, tbId, approveRecordBean.getRemark(), CommonArgs.USERNAME, auditTypeName,approveRecordBean, type);
        }
    }

    /**
     * 提交成功后，显示结果提示，并推送
     */
    @Override
    public void submitSuccess(ApproveRecordBean approveRecordBean, int type) {
        // Broadcasts to every listener so that approval lists elsewhere can reload.
        RxBus.getInstance().sendDataActoin("all", "refreshApproveList");
        showSuccessMsg("确认完成!");
        // Hiding the form and buttons stops the same task from being submitted twice.
        view_handle.setVisibility(View.GONE);
        bottom_action.setVisibility(View.GONE);
        // The new record goes in at index 0 with the current user set, so the newest entry is
        // shown first in the history list.
        if (approveRecordBean != null && approveRecordAdapter != null) {
            approveRecordBean.setApproveUser(CommonArgs.USERNAME);
            stepBeans.add(0, approveRecordBean);
            approveRecordAdapter.notifyDataSetChanged();
        }
        // The push goes out only when the task ended (type 1) with the "yes" ruling (option 1).
        if(approveRecordBean != null && type == 1 && approveRecordBean.getOption() == 1){
            mPresenter.pushApprove(bizId, tbId);
        }
    }

    /**
     * Keeps the bottom buttons above the sliding panel. CLOSED and EXIT set the bottom margin to
     * DensityUtil.dip2px(context, 5), and OPENED adds offset to that value. For example, with
     * offset 300 and a 10 returned by dip2px, the margin becomes 310. The null checks skip the
     * call before the view exists or after the fragment is detached.
     */
    public void onScrollChange(ScrollLayout.Status currentStatus, int offset) {
        if (bottom_action != null && getContext() != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottom_action.getLayoutParams();
            if (currentStatus == ScrollLayout.Status.CLOSED) {
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, DensityUtil.dip2px(getContext(), 5));
            } else if (currentStatus == ScrollLayout.Status.OPENED) {
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, offset+DensityUtil.dip2px(getContext(), 5));
            } else if (currentStatus == ScrollLayout.Status.EXIT) {
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, DensityUtil.dip2px(getContext(), 5));
            }
            bottom_action.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onDestroy() {
        // Ends the RxBus registration made in initView.
        RxBus.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public ApproveHandleContract.ApproveHandleViewContract getAction() {
        return this;
    }
}
