/*
 * Runs a two-step form for applying to join a patrol team at a chosen administrative level. Step
 * one picks the level, and hiding that panel reveals step two, where back returns. In step two,
 * the region comes from RegionSelectActivity as an activity result. Unit, role and grid lists are
 * requested from the presenter, which answers through the show…Pop callbacks; each callback opens
 * a bottom popup and stores the pick in a field. Picking a new level clears every dependent
 * choice, and a new region clears unit and grids. applyCheck validates the stored state before
 * calling applyPatrol.
 */
package com.garralin.landprotect_cq.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.BaseImmersiveActivity;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.landprotect_cq.Common;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.bean.CommunityBean;
import com.garralin.landprotect_cq.bean.DeptBean;
import com.garralin.landprotect_cq.bean.RegionBean;
import com.garralin.landprotect_cq.bean.UserRoleBean;
import com.garralin.landprotect_cq.contract.ApplyPatrolContract;
import com.garralin.landprotect_cq.presenter.ApplyPatrolPresenter;
import com.garralin.landprotect_cq.view.CommunityChoosePop;
import com.garralin.landprotect_cq.view.DeptChoosePop;
import com.garralin.landprotect_cq.view.UserRoleChoosePop;

import java.util.List;

/**
 * 申请成为专班
 */
public class ApplyPatrolActivity extends BaseImmersiveActivity<ApplyPatrolContract.ApplyPatrolPresenterContract, ApplyPatrolContract.ApplyPatrolViewContract> implements ApplyPatrolContract.ApplyPatrolViewContract {

    /**
     * Matches the region picker's reply in onActivityResult; any other request code is ignored
     * there.
     */
    private static final int REQUEST_REGION = 112;
    @BindView(R.id.activity_apply_btn)
    Button applyBtn;
    @BindView(R.id.activity_apply_username_et)
    EditText etUserName;
    @BindView(R.id.activity_apply_rname_et)
    EditText etRname;
    @BindView(R.id.activity_apply_office_et)
    EditText etOffice;
    @BindView(R.id.activity_apply_phone_tv)
    TextView tvPhone;
    @BindView(R.id.activity_apply_region_tv)
    TextView tvRegion;
    @BindView(R.id.activity_choose_community_tv)
    TextView tvCommunity;
    @BindView(R.id.activity_choose_community_select_tv)
    View tvChooseCommunitySelect; // 选择网格查看
    @BindView(R.id.activity_choose_company_tv)
    TextView tvCompany;
    @BindView(R.id.activity_choose_role_tv)
    TextView tvRole;
    @BindView(R.id.activity_apply_choose_region)
    TextView tvChooseRegion;
    @BindView(R.id.apply_patrol_back1)
    View view1Back;
    @BindView(R.id.apply_patrol_back2)
    View view2Back;
    @BindView(R.id.view_step1)
    View viewStep1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.view_level2)
    View viewLevel2;
    @BindView(R.id.view_level3)
    View viewLevel3;
    @BindView(R.id.view_level4)
    View viewLevel4;
    @BindView(R.id.view_level5)
    View viewLevel5;
    @BindView(R.id.view_next)
    View viewNext;
    @BindView(R.id.activity_choose_role_view)
    View viewChooseRole; // 系统角色选择区域
    @BindView(R.id.activity_choose_role_select_iv)
    View ivSelectRole; // 系统角色选择按钮
    @BindView(R.id.activity_choose_community_view)
    View viewChooseCommunity; // 网格查看角色选择区域

    private Unbinder bind;

    /**
     * Set only through chooseUserLevel, which the click handler calls with 2 to 5. It is sent as
     * maxLevel to the region picker, to getUserRoleList and to applyPatrol. The value 5 switches
     * the form from role choice to grid choice.
     */
    private int userLevel = 5; // 当前选择的级别
    /**
     * Empty means no region yet. applyCheck rejects an empty code, and grid loading also requires
     * one.
     */
    private String regionCode = "";
    /**
     * Only this object is kept, not just the shown name. applyCheck reads its organization id.
     */
    private DeptBean chooseDept;
    private UserRoleBean chosenUserRole;
    /**
     * Null or empty means no grids were picked. It is handed back to the grid popup so the current
     * picks travel with a new list.
     */
    private List<CommunityBean> chooseCommunityBeanList; // 标识选择的网格列表

    @Override
    protected ApplyPatrolContract.ApplyPatrolPresenterContract getPresenter() {
        return new ApplyPatrolPresenter();
    }

    @Override
    public ApplyPatrolContract.ApplyPatrolViewContract getAction() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_patrol;
    }

    @Override
    protected void initView() {
        // Binding must come before any use of the annotated views below. The Unbinder is kept so
        // onDestroy can release them.
        bind = ButterKnife.bind(this);

        etUserName.setText(CommonArgs.USERNAME);

        // Reads the phone number from the "user" preferences under phone_num, falling back to an
        // empty string.
        tvPhone.setText((String) SharedPrefrencesUtil.getData(mContext, "user", "phone_num", ""));

        tvRegion.setText(CommonArgs.REGIONNAME);
    }

    @Override
    protected void bindClick() {
    }

    @OnClick({R.id.activity_apply_choose_region, R.id.activity_apply_btn, R.id.activity_choose_community_select_tv, R.id.activity_choose_role_select_iv, R.id.activity_choose_company_tv, R.id.apply_patrol_back1, R.id.apply_patrol_back2, R.id.view_level2, R.id.view_level3, R.id.view_level4, R.id.view_level5, R.id.view_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_patrol_back1:
            case R.id.apply_patrol_back2:
                onBackPressed();
                break;
            case R.id.view_level2:
                // Re-clicking the level already chosen is ignored, because chooseUserLevel clears
                // every entry that depends on the level.
                if (!viewLevel2.isSelected()) { // 市级
                    chooseUserLevel(2);
                }
                break;
            case R.id.view_level3:
                if (!viewLevel3.isSelected()) { // 区县
                    chooseUserLevel(3);
                }
                break;
            case R.id.view_level4:
                if (!viewLevel4.isSelected()) { // 乡镇
                    chooseUserLevel(4);
                }
                break;
            case R.id.view_level5:
                if (!viewLevel5.isSelected()) { // 村级
                    chooseUserLevel(5);
                }
                break;
            case R.id.view_next:
                // Tests the tiles' selected state, not userLevel. Its default of 5 therefore does
                // not count as a choice.
                if (!viewLevel2.isSelected() && !viewLevel3.isSelected() && !viewLevel4.isSelected() && !viewLevel5.isSelected()) {
                    showErrorMsg("请先选择行政级别");
                    return;
                }
                // Hiding step one shows the form beneath it; onBackPressed reverses this.
                viewStep1.setVisibility(View.GONE);
                break;
            case R.id.activity_choose_community_select_tv: // 选择网格
                // 如果不是村级，不需选择，是村级才可以选择网格
                if (userLevel != 5 || TextUtils.isEmpty(regionCode)) {
                    showSuccessMsg("请先选择村");
                    return;
                }
                // The list arrives asynchronously in showCommunityPop.
                mPresenter.getCommunityList(regionCode);
                break;
            case R.id.activity_choose_company_tv: // 选择单位
                // The result comes back through showDeptPop.
                mPresenter.getOrganizationByRegion(regionCode);
                break;
            case R.id.activity_choose_role_select_iv: // 选择角色
                // Roles depend on the level, and the list comes back through showUserRolePop.
                mPresenter.getUserRoleList(userLevel);
                break;
            case R.id.activity_apply_choose_region: // 选择区域
                chooseRegion();
                break;
            case R.id.activity_apply_btn:
                applyCheck();
                break;
        }
    }

    /**
     * 选择行政级别
     */
    private void chooseUserLevel(int level) {
        // Every later choice depends on the level, so all of them are reset here, both fields and
        // displayed text.
        userLevel = level;
        chooseDept = null;
        regionCode = "";
        chosenUserRole = null;
        chooseCommunityBeanList = null;

        tvCompany.setText("");
        tvRegion.setText("");
        etOffice.setText("");
        tvRole.setText("");
        tvCommunity.setText("");

        viewLevel2.setSelected(false);
        viewLevel3.setSelected(false);
        viewLevel4.setSelected(false);
        viewLevel5.setSelected(false);
        // The region picker is shown again for every level; only the level 1 branch hides it.
        tvChooseRegion.setVisibility(View.VISIBLE);

        if (level == 1) {
            viewLevel2.setSelected(true);
            tvTitle2.setText("加入省级专班");
            // Level 1 takes a fixed area code and name instead of asking for a region.
            regionCode = CommonArgs.AREACODE_SJ;
            tvRegion.setText(Common.AREANAME);
            tvChooseRegion.setVisibility(View.GONE);
        } else if (level == 2) {
            viewLevel2.setSelected(true);
            tvTitle2.setText("加入市级专班");
        } else if (level == 3) {
            viewLevel3.setSelected(true);
            tvTitle2.setText("加入区县级专班");
        } else if (level == 4) {
            viewLevel4.setSelected(true);
            tvTitle2.setText("加入乡镇级专班");
        } else if (level == 5) {
            viewLevel5.setSelected(true);
            tvTitle2.setText("加入村级专班");
        }

        // Role choice and grid choice never show together. applyCheck uses this visibility to
        // decide which one is required.
        if (userLevel == 5) { // 村级专班需要显示网格选择
            viewChooseRole.setVisibility(View.GONE);
            viewChooseCommunity.setVisibility(View.VISIBLE);
        } else {
            viewChooseRole.setVisibility(View.VISIBLE);
            viewChooseCommunity.setVisibility(View.GONE);
        }
    }

    // 进行申请专班的检查
    private void applyCheck() {
        if (etUserName == null || etUserName.getText() == null || TextUtils.isEmpty(etUserName.getText().toString().trim())) {
            showErrorMsg("请先填写用户名");
            return;
        }

        if (etRname == null || etRname.getText() == null || TextUtils.isEmpty(etRname.getText().toString().trim())) {
            showErrorMsg("请先填写真实姓名");
            return;
        }

        if (TextUtils.isEmpty(regionCode)) {
            showErrorMsg("请先选择行政区");
            return;
        }

        if (chooseDept == null || TextUtils.isEmpty(chooseDept.getOrganizationId())) {
            showErrorMsg("请先选择单位");
            return;
        }

        // Stays empty when the role area is hidden, so a village-level application sends no role
        // id.
        String systemroleid = "";
        if (viewChooseRole.getVisibility() == View.VISIBLE) { // 如果选择角色有显示，则必须选择角色
            if (chosenUserRole == null || TextUtils.isEmpty(chosenUserRole.getId())) {
                showErrorMsg("请先选择系统角色");
                return;
            }
            systemroleid = chosenUserRole.getId();
        }

        // Grid codes are joined with commas. For example, picks with codes a, b and c give
        // "a,b,c", and the result is empty when the grid area is hidden.
        StringBuilder gridBuilder = new StringBuilder();
        if (viewChooseCommunity.getVisibility() == View.VISIBLE) { // 选择网格有显示则必须选择至少一个网格
            if (CollectionUtil.isEmpty(chooseCommunityBeanList)) {
                showErrorMsg("请先选择网格管理范围");
                return;
            }

            for (CommunityBean communityBean : chooseCommunityBeanList) {
                if (gridBuilder.length() > 0) {
                    gridBuilder.append(",");
                }
                gridBuilder.append(communityBean.getXzqdm());
            }
        }

        // The office field is optional; blank input sends an empty string.
        String jobinfo = "";
        if (etOffice != null && etOffice.getText() != null && !TextUtils.isEmpty(etOffice.getText().toString().trim())) {
            jobinfo = etOffice.getText().toString().trim();
        }

        // The username and real name are trimmed again here; the checks above already ensured both
        // are non-blank.
        mPresenter.applyPatrol(regionCode, chooseDept.getOrganizationId(), jobinfo, etUserName.getText().toString().trim(), etRname.getText().toString().trim(), userLevel, systemroleid, gridBuilder.toString());
    }

    @Override
    public void showDeptPop(List<DeptBean> deptBeanList) {
        if (CollectionUtil.isEmpty(deptBeanList)) {
            showSuccessMsg("未搜索到单位");
            return;
        }

        final DeptChoosePop choosePop = new DeptChoosePop(this, deptBeanList);
        // The popup is placed at the bottom of the window that holds tvChooseRegion.
        choosePop.showAtLocation(tvChooseRegion, Gravity.BOTTOM, 0, 0);
        choosePop.setOnSelectListener(new DeptChoosePop.OnSelectListener() {
            @Override
            public void OnSelect(DeptBean deptBean) {
                tvCompany.setText(deptBean.getOrganizationName());

                // The choice is stored only when the user taps an item, so closing the popup keeps
                // the previous unit.
                chooseDept = deptBean;
            }
        });
    }

    @Override
    public void showUserRolePop(List<UserRoleBean> userRoleBeanList) {
        if (CollectionUtil.isEmpty(userRoleBeanList)) {
            showSuccessMsg("未搜索到用户角色");
            return;
        }

        final UserRoleChoosePop choosePop = new UserRoleChoosePop(this, userRoleBeanList);
        choosePop.showAtLocation(tvChooseRegion, Gravity.BOTTOM, 0, 0);
        choosePop.setOnSelectListener(new UserRoleChoosePop.OnSelectListener() {
            @Override
            public void OnSelect(UserRoleBean userRoleBean) {
                tvRole.setText(userRoleBean.getName());

                chosenUserRole = userRoleBean;
            }
        });
    }

    @Override
    public void showCommunityPop(List<CommunityBean> communityBeanList) {
        if (CollectionUtil.isEmpty(communityBeanList)) {
            showSuccessMsg("未搜索到网格管理范围");
            return;
        }

        // The earlier selection is passed along with the fetched list.
        final CommunityChoosePop choosePop = new CommunityChoosePop(this, communityBeanList, chooseCommunityBeanList);
        choosePop.showAtLocation(tvChooseRegion, Gravity.BOTTOM, 0, 0);
        choosePop.setOnSelectListener(new CommunityChoosePop.OnSelectListener() {
            @Override
            public void OnMultiSelect(List<CommunityBean> selectList) {
                // The whole selection list replaces the stored one. Names are joined for display,
                // while applyCheck joins codes for the request.
                chooseCommunityBeanList = selectList;
                if (CollectionUtil.isNotEmpty(chooseCommunityBeanList)) {
                    StringBuilder builder = new StringBuilder();
                    for (CommunityBean communityBean : chooseCommunityBeanList) {
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        builder.append(communityBean.getXzqmc());
                    }
                    tvCommunity.setText(builder.toString());
                }
            }

            @Override
            public void OnSelect(CommunityBean communityBean) {
            }
        });
    }

    @Override
    public void applySuccess() {
        showSuccessMsg("提交申请成功，请等待确认");
        // After a successful submit, the submit button and region picker are hidden.
        applyBtn.setVisibility(View.GONE);
        tvChooseRegion.setVisibility(View.GONE);
    }

    private void chooseRegion() {
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }

        Intent intent = new Intent(mContext, RegionSelectActivity.class);
        // The current level is passed under the key maxLevel.
        intent.putExtra("maxLevel", userLevel);
        startActivityForResult(intent, REQUEST_REGION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == REQUEST_REGION) {
            Bundle bundle = data.getExtras();
            RegionBean selectRegion = (RegionBean) bundle.getSerializable("region");
            List<RegionBean> selectRegionList = (List<RegionBean>) bundle.getSerializable("regionList");
            // A path of two or more regions is shown joined by dashes. For example, [A, B, C]
            // builds "A-B-C-", and deleteCharAt drops the trailing dash to give "A-B-C". With a
            // list of one or none, the selected region's own name is used.
            if (selectRegionList != null && selectRegionList.size() > 1) {
                StringBuilder builder = new StringBuilder();
                for (RegionBean regionBean : selectRegionList) {
                    builder.append(regionBean.getName());
                    builder.append("-");
                }
                builder.deleteCharAt(builder.length() - 1);
                tvRegion.setText(builder.toString());
            } else {
                tvRegion.setText(selectRegion.getName());
            }
            // The code comes from the single selected region, not from the path list.
            // Unit and grids were fetched for the previous region, so they are cleared when it changes.
            if (!TextUtils.equals(regionCode, selectRegion.getCode())) {
                chooseDept = null;
                chooseCommunityBeanList = null;
                tvCompany.setText("");
                tvCommunity.setText("");
            }
            regionCode = selectRegion.getCode();
        }
    }

    @Override
    public void onBackPressed() {
        // In step two, back returns to step one instead of closing the screen.
        if (viewStep1.getVisibility() == View.GONE) {
            viewStep1.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initView ran.
        if (bind != null) {
            bind.unbind();
        }
        super.onDestroy();
    }
}
