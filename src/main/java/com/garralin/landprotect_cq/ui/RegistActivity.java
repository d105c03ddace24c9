/*
 * Registration screen that collects a user name, mobile number, SMS verification code, password
 * with confirmation, an administrative region and a role. It checks these on the device and passes
 * all network work to the presenter through mPresenter. The presenter answers through the
 * view-contract callbacks: showAfterSendVerifyCode, showAfterRegist, showDeptPop and the loading
 * pair. These callbacks update the widgets and the fields that the click handlers share. The
 * region comes back from RegionSelectActivity through onActivityResult and must be set before
 * roles can be fetched; picking a new region clears the chosen role. On success the credentials go
 * into the "user" preferences and LoginActivity opens, while a privacy dialog shown on entry is
 * dismissed by a ten-second timer if still open.
 */
package com.garralin.landprotect_cq.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.garralin.core.base.BaseImmersivePermissionActivity;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.PhoneNumUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.bean.DeptBean;
import com.garralin.landprotect_cq.bean.RegionBean;
import com.garralin.landprotect_cq.contract.RegistContract;
import com.garralin.landprotect_cq.presenter.RegistPresenter;
import com.garralin.landprotect_cq.view.DeptAcrossChoosePop;
import com.garralin.landprotect_cq.view.GwEditText;
import com.garralin.landprotect_cq.view.RegistTypeSelectDialog;
import com.garralin.landprotect_cq.view.WebViewDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册按手机号+验证码注册
 * 注册后进入登录界面登录
 */
public class RegistActivity extends BaseImmersivePermissionActivity<RegistContract.RegistPresenterContract, RegistContract.RegistViewContract> implements RegistContract.RegistViewContract {

    /**
     * Request code that ties the region picker launched in chooseRegion to its result in
     * onActivityResult.
     */
    private static final int REQUEST_REGION = 111;
    @BindView(R.id.activity_regist_iv_back)
    View ivBack;
    @BindView(R.id.activity_regist_username_et)
    GwEditText etUsername;
    @BindView(R.id.activity_regist_phone_et)
    GwEditText etPhone;
    @BindView(R.id.activity_regist_verifycode_et)
    GwEditText etVerifyCode;
    @BindView(R.id.activity_regist_password_et)
    GwEditText etPassword;
    @BindView(R.id.activity_regist_repassword_et)
    GwEditText etRePassword;
    @BindView(R.id.activity_regist_get_verifycode)
    TextView btnVerifyCode;
    @BindView(R.id.activity_regist_btn)
    Button btnRegist;
    @BindView(R.id.activity_regist_region_tv)
    TextView tvRegion;
    @BindView(R.id.activity_regist_choose_region)
    TextView tvChooseRegion;
    @BindView(R.id.activity_regist_choose_company_tv)
    TextView tvCompany;

    @BindView(R.id.regist_region_level_tv)
    TextView tvRegionLevel;
    @BindView(R.id.choose_region_level)
    TextView tvChooseRegionLevel;

    /**
     * Created by the first showLoading call and reused for every later loading message.
     */
    private ProgressDialog progressDialog;
    /**
     * Sixty-second resend countdown for the verification code button; kept in a field so onDestroy
     * can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Ten-second timer that dismisses the privacy dialog; cancelled in onDestroy.
     */
    private CountDownTimer closeDialogTimer;
    /**
     * Role picked in the department popup; reset to null whenever a new region comes back, since
     * the role list is fetched per region code.
     */
    private DeptBean chooseDept;
    /**
     * Region returned by the region picker; it must be set before fetching roles and before
     * registering, and its code is sent with the registration.
     */
    private RegionBean regionBeanSelect;

    //行政级别
    private List<String> xzlbList = new ArrayList<String>();
    /**
     * Passed to the level dialog together with the option list as its selection list.
     */
    private List<String> xzlb_Selstrs = new ArrayList<String>();

    private RegistTypeSelectDialog registTypeSelectDialog;

    private Unbinder bind;

    private WebViewDialog webViewDialog = null;

    @Override
    protected void initView() {
        // Views must be bound here before the listeners below touch etPassword and etRePassword;
        // the Unbinder is released in onDestroy.
        bind = ButterKnife.bind(this);

        //禁止输入空格
        setEditTextInhibitInputSpace(etPassword);

        //密码校验8-16位的数字字母组合
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Runs only when the field loses focus and is non-empty, and only shows a hint;
                // checkBeforeRegist repeats the same rules as the blocking check.
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etPassword.getText())) {
                        // For example "abc1234" has 7 characters and shows the hint here.
                        if (etPassword.length() < 8 || etPassword.length() > 16) {
                            ToastUtil.showMsgInCenterShort(mContext, "密码请设置8-16位的数字和字母组合！");
                        }
                        if (!isContainNumAndLetter(etPassword.getText().toString().trim())) {
                            ToastUtil.showMsgInCenterShort(mContext, "密码请设置8-16位的数字和字母组合！");
                        }
                    }
                }
            }
        });

        //重新输入的密码一致性校验
        etRePassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etRePassword.getText())) {
                        // Both sides are trimmed before comparing, the same way checkBeforeRegist
                        // compares them.
                        if (!etPassword.getText().toString().trim().equals(etRePassword.getText().toString().trim())) {
                            ToastUtil.showMsgInCenterShort(mContext, "密码和确认密码不一致！");
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void bindClick() {

        // Fills the level options before any click can open the dialog that reads them.
        prepareXzlbData();

        //选择行政级别
        tvChooseRegionLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh dialog is built on each click, with the option list and callback set
                // again each time.
                registTypeSelectDialog = new RegistTypeSelectDialog(RegistActivity.this, R.style.ActionSheetDialogStyle);
                registTypeSelectDialog.setType(RegistTypeSelectDialog.SINGE_SELECT, xzlb_Selstrs, xzlbList);
                registTypeSelectDialog.setSelCallback(new RegistTypeSelectDialog.ISelCallback() {
                    @Override
                    public void onSelCallback(int type, String selStr) {
                        // The chosen text is read later by chooseRegion to limit how deep the
                        // region picker goes.
                        tvRegionLevel.setText(selStr);
                    }

                    @Override
                    public void onMultiSelFinish(List<String> selStrs) {

                    }
                });
                registTypeSelectDialog.show();
                registTypeSelectDialog.setTitle("行政级别");
            }
        });

        //设置网页
        webViewDialog = new WebViewDialog(this);
        // Back presses and outside taps cannot close the dialog; only its two buttons or the
        // ten-second timer do.
        webViewDialog.setCancelable(false);
        webViewDialog.setCanceledOnTouchOutside(false);
        webViewDialog.show();
        webViewDialog.setWeb("file:///android_asset/html/demo/隐私声明.html", new WebViewDialog.OnActionListener() {
            @Override
            public void onOk() {
                webViewDialog.dismiss();
            }

            @Override
            public void onRefuse() {
                webViewDialog.dismiss();
                // Declining the statement closes the registration screen.
                finish();
            }
        });

        //关闭窗口
        closeWebViewDialog();
    }

    //关闭窗口
    private void closeWebViewDialog() {
        // 10000 ms in total with 1000 ms ticks; the ticks do nothing, and onFinish dismisses the
        // dialog whether or not the user has answered.
        closeDialogTimer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                // Dismissing a Dialog that is already closed does nothing, so an earlier Ok or
                // Refuse does not make this call fail.
                if (webViewDialog != null) {
                    webViewDialog.dismiss();
                }
            }
        }.start();
    }

    /**
     * Appends four levels, which chooseRegion maps to maxLevel 2 through 5; each extra call would
     * add the same four entries again.
     */
    private void prepareXzlbData() {
        xzlbList.add("市级");
        xzlbList.add("县级");
        xzlbList.add("乡级");
        xzlbList.add("村级");
    }

    @Override
    protected String[] getPermissions() {
        // Returns an empty array, so this screen asks the base class for no runtime permissions.
        return new String[0];
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_regist2;
    }

    /**
     * One handler serves all six bound views; ButterKnife sends each click here and the switch
     * picks the branch by view id.
     */
    @OnClick({R.id.activity_regist_iv_back,
            R.id.activity_regist_choose_region,
            R.id.activity_regist_get_verifycode,
            R.id.activity_regist_btn,
            R.id.activity_regist_choose_company_tv,
            R.id.activity_regist_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_regist_iv_back:
                onBackPressed();
                break;
            case R.id.activity_regist_choose_region:
                chooseRegion();
                break;
            case R.id.activity_regist_get_verifycode:
                // On a failed check the button stays enabled so the user can correct the number.
                if (!checkBeforeGetVerifyCode()) {
                    return;
                }
                // Stays disabled until the presenter answers: a failure re-enables it at once, and
                // a success only after the 60-second countdown.
                btnVerifyCode.setEnabled(false);
                mPresenter.getVerifyCode(etPhone.getText().toString().trim());
                break;
            case R.id.activity_regist_btn:
                // Disabled first so repeated taps cannot send twice; each early return re-enables
                // it, and showAfterRegist re-enables it after the presenter's answer.
                btnRegist.setEnabled(false);
                if (!checkBeforeRegist()) {
                    btnRegist.setEnabled(true);
                    return;
                }
                if (!ConnectUtil.isNetworkConnected(mContext)) {
                    ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                    btnRegist.setEnabled(true);
                    return;
                }
                // checkBeforeRegist has already rejected a null chooseDept, so on this path these
                // read the chosen role's id and name.
                String deptId = chooseDept != null ? chooseDept.getOrganizationId() : "";
                String deptName = chooseDept != null ? chooseDept.getOrganizationName() : "";
                String userName = etUsername.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String verifyCode = etVerifyCode.getText().toString().trim();
                // regionBeanSelect is non-null here because checkBeforeRegist does not pass
                // without it.
                mPresenter.regist(userName, password, phone, verifyCode, regionBeanSelect.getCode(), deptId, deptName);
                break;
            case R.id.activity_regist_choose_company_tv:
                if (!ConnectUtil.isNetworkConnected(mContext)) {
                    ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                    return;
                }
                if (regionBeanSelect == null) {
                    ToastUtil.showMsg(mContext, "请先选择行政区");
                    return;
                }
                // Maps region levels 1 to 5 to the type word sent to the presenter; a level 3
                // region sends "xian", and any other level sends the empty string.
                String regionType = "";
                if (regionBeanSelect.getLevel() == 1) {
                    regionType = "sheng";
                } else if (regionBeanSelect.getLevel() == 2) {
                    regionType = "shi";
                } else if (regionBeanSelect.getLevel() == 3) {
                    regionType = "xian";
                } else if (regionBeanSelect.getLevel() == 4) {
                    regionType = "xiang";
                } else if (regionBeanSelect.getLevel() == 5) {
                    regionType = "cun";
                }
                // The result comes back through showDeptPop.
                mPresenter.getOrganizationByRegionCode(regionBeanSelect.getCode(), regionType);
                break;
            case R.id.activity_regist_login:
                // The login screen replaces this one instead of stacking on top of it.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    private void chooseRegion() {
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        Intent intent = new Intent(mContext, RegionSelectActivity.class);
        // The chosen level text sets how deep the picker may go; for example "县级" gives maxLevel
        // 3, and empty or unknown text falls back to the deepest level, 5.
        String levelText = tvRegionLevel.getText().toString().trim();
        if ("省级".equals(levelText)) {
            intent.putExtra("maxLevel", 1);
        } else if ("市级".equals(levelText)) {
            intent.putExtra("maxLevel", 2);
        } else if ("县级".equals(levelText)) {
            intent.putExtra("maxLevel", 3);
        } else if ("乡级".equals(levelText)) {
            intent.putExtra("maxLevel", 4);
        } else if ("村级".equals(levelText)) {
            intent.putExtra("maxLevel", 5);
        } else {
            intent.putExtra("maxLevel", 5);
        }
        // The picker starts from the root region code held in CommonArgs.
        intent.putExtra("rootRegionCode", CommonArgs.AREACODE_SJ);
        startActivityForResult(intent, REQUEST_REGION);
    }

    /**
     * Checks the connection, then an empty number, then the number format, and stops at the first
     * failure with a toast; only the empty case moves focus to the field.
     */
    private boolean checkBeforeGetVerifyCode() {
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return false;
        }
        if (etPhone.getText().toString().trim().equals("")) {
            ToastUtil.showMsg(this, "请先输入手机号码！");
            etPhone.requestFocus();
            return false;
        }
        if (!PhoneNumUtil.isMobileNO(etPhone.getText().toString().trim())) {
            ToastUtil.showMsg(this, "手机号码不合法！");
            return false;
        }
        return true;
    }

    /**
     * Checks the fields from top to bottom, stops at the first problem and usually moves focus to
     * the failing input, then requires a region and a role. The password rules match the focus
     * listener: 8 to 16 characters after trimming, letters and digits only, and at least one of
     * each.
     */
    private boolean checkBeforeRegist() {
        if (TextUtils.isEmpty(etUsername.getText().toString().trim())) {
            ToastUtil.showMsg(mContext, "用户名不能为空");
            etUsername.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showMsg(mContext, "手机号不能为空");
            etPhone.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(etVerifyCode.getText().toString().trim())) {
            ToastUtil.showMsg(mContext, "验证码不能为空");
            etVerifyCode.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            ToastUtil.showMsg(mContext, "密码不能为空");
            etPassword.requestFocus();
            return false;
        } else {
            if (etPassword.getText().toString().trim().length() < 8 || etPassword.getText().toString().trim().length() > 16) {
                ToastUtil.showMsg(mContext, "请设置8-16位的数字和字母组合！");
                etPassword.requestFocus();
                return false;
            }
            if (!isContainNumAndLetter(etPassword.getText().toString().trim())) {
                ToastUtil.showMsg(mContext, "请设置8-16位的数字和字母组合！");
                etPassword.requestFocus();
                return false;
            }
        }

        if (TextUtils.isEmpty(etRePassword.getText().toString().trim())) {
            ToastUtil.showMsg(mContext, "确认密码不能为空");
            etRePassword.requestFocus();
            return false;
        } else {
            if (!etRePassword.getText().toString().trim().equals(etPassword.getText().toString().trim())) {
                ToastUtil.showMsg(mContext, "密码和确认密码不一致！");
                return false;
            }
        }
        if (regionBeanSelect == null) {
            ToastUtil.showMsg(mContext, "请先选择所在政区");
            return false;
        }
        if (chooseDept == null) {
            ToastUtil.showMsg(mContext, "请先选择角色");
            return false;
        }
        return true;
    }

    //校验字符只能为数字和字母组成
    private boolean isContainNumAndLetter(String str) {
        // Returns true only if the string has at least one digit, at least one letter, and no
        // character outside ASCII letters and digits. For example "abc12345" passes, "abcdefgh"
        // fails for lack of a digit, and "abc_1234" fails the pattern.
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < str.length(); i++) {   //循环遍历字符串
            if (Character.isDigit(str.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) { //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        // Character.isLetter also accepts non-ASCII letters, so this pattern is what limits the
        // set to A–Z, a–z and 0–9; an empty string fails both the flags and the pattern's "+".
        String regex = "^[a-zA-Z0-9]+$";
        return isDigit && isLetter && str.matches(regex);
    }

    //禁止输入空格符
    public void setEditTextInhibitInputSpace(EditText editText) {
        // Drops an insertion only when it is exactly one space, by returning an empty replacement;
        // returning null keeps any other input, so pasted text that contains spaces still gets
        // through.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters the field already had with this single one.
        editText.setFilters(new InputFilter[]{filter});
    }

    @Override
    protected RegistContract.RegistPresenterContract getPresenter() {
        // Reuses the existing presenter if there is one, otherwise builds a new RegistPresenter.
        return mPresenter == null ? new RegistPresenter() : mPresenter;
    }

    @Override
    public RegistContract.RegistViewContract getAction() {
        return this;
    }

    @Override
    public void showAfterSendVerifyCode(boolean success, String message) {
        if (success) {
            ToastUtil.showMsgInCenterLong(mContext, "已发送");
            // Counts down 60000 ms in 1000 ms steps and shows whole seconds left; with 42500 ms
            // left the label reads "已发送(42s)".
            countDownTimer = new CountDownTimer(1000 * 60, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    btnVerifyCode.setTextColor(getResources().getColor(R.color.main_gray_color));
                    btnVerifyCode.setText("已发送(" + millisUntilFinished / 1000 + "s)");
                }

                @Override
                public void onFinish() {
                    // After a successful send, this is the only place that makes the button usable
                    // again.
                    btnVerifyCode.setEnabled(true);
                    btnVerifyCode.setTextColor(getResources().getColor(R.color.main_green_color));
                    btnVerifyCode.setText("获取验证码");
                }
            }.start();
        } else {
            ToastUtil.showMsgInCenterLong(mContext, "获取验证码失败：" + message);
            btnVerifyCode.setEnabled(true);
        }
    }

    @Override
    public void showAfterRegist(boolean success, String message) {
        // Re-enabled first so the button works again after either outcome; on success the screen
        // closes anyway.
        btnRegist.setEnabled(true);
        if (success) {
            ToastUtil.showMsg(this, "恭喜您注册成功！");
            // Stores the trimmed name and password under "loginname" and "password" in the private
            // "user" file; commit writes at once, before LoginActivity starts.
            SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("loginname", etUsername.getText().toString().trim());
            editor.putString("password", etPassword.getText().toString().trim());
            editor.commit();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            ToastUtil.showMsg(this, "注册失败：" + message);
        }
    }

    @Override
    public void showLoading(String message) {
        // The dialog is built once with a spinner, and the user cannot cancel it; later calls only
        // change the message and show it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // The isShowing check makes extra hide calls harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showDeptPop(List<DeptBean> deptBeanList) {
        // An empty result shows a message instead of the popup.
        if (CollectionUtil.isEmpty(deptBeanList)) {
            showSuccessMsg("未搜索到角色");
        } else {
            DeptAcrossChoosePop deptAcrossChoosePop = new DeptAcrossChoosePop(this, deptBeanList);
            deptAcrossChoosePop.showAtLocation(tvCompany, Gravity.BOTTOM, 0, 0);
            // Choosing a role shows its name and also stores it for the registration request.
            deptAcrossChoosePop.setOnSelectListener(t -> {
                tvCompany.setText(t.getOrganizationName());
                chooseDept = t;
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and other request codes.
        if (resultCode == RESULT_OK && requestCode == REQUEST_REGION) {
            Bundle bundle = data.getExtras();
            // The key "region" holds the deepest chosen region, and "regionList" holds the chain
            // of regions leading to it.
            regionBeanSelect = (RegionBean) bundle.getSerializable("region");
            List<RegionBean> regionBeans = (List<RegionBean>) bundle.getSerializable("regionList");
            // With more than one region the names are joined with "-": ["A","B","C"] builds
            // "A-B-C-", and removing the last dash gives "A-B-C"; otherwise only the chosen
            // region's name is shown.
            if (regionBeans != null && regionBeans.size() > 1) {
                StringBuilder regionName = new StringBuilder();
                for (RegionBean regionBean : regionBeans) {
                    regionName.append(regionBean.getName()).append("-");
                }
                regionName.deleteCharAt(regionName.length() - 1);
                tvRegion.setText(regionName.toString());
            } else {
                tvRegion.setText(regionBeanSelect.getName());
            }
            // Clears the role, because it was chosen from the previous region's list.
            tvCompany.setText("");
            chooseDept=null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timers are cancelled so their callbacks do not touch views or dialogs after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (closeDialogTimer != null) {
            closeDialogTimer.cancel();
            closeDialogTimer = null;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (bind!=null){
            bind.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens LoginGuideActivity and closes this screen instead of returning to the
        // screen underneath; the back icon goes through this method too.
        startActivity(new Intent(this, LoginGuideActivity.class));
        finish();
    }
}
