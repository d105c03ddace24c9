/*
 * Implements the screen for resetting a forgotten password or changing one, depending on a boolean
 * extra read in initView. A text watcher on the phone field turns the get-code button on or off.
 * onClick validates the input and then asks the presenter to send a verification code or to change
 * the password. The presenter reports back through showAfterSendVerifyCode, which starts a
 * 60-second countdown, and through showAfterModify, which clears the saved password and sends the
 * user to login. countDownTimer is shared state: while it is non-null, the watcher leaves the
 * button alone. onDestroy cancels the timer, dismisses the dialog and unbinds the views.
 */
package com.garralin.landprotect_cq.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.core.base.ActivityController;
import com.garralin.core.base.BaseImmersivePermissionActivity;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.PhoneNumUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.contract.ForgetPwdContract;
import com.garralin.landprotect_cq.presenter.ForgetPwdPresenter;
import com.garralin.landprotect_cq.view.GwEditText;

//忘记密码页面
public class ForgetPasswordActivity extends BaseImmersivePermissionActivity<ForgetPwdContract.ForgetPwdPresenterContract,
        ForgetPwdContract.ForgetPwdViewContract> implements ForgetPwdContract.ForgetPwdViewContract {

    /**
     * initView overwrites this from the intent. It chooses the title, and onBackPressed uses it to
     * decide whether to open the login screen.
     */
    private boolean isForgetPwd = true;//是否是忘记密码页面

    private Unbinder bind;

    private static final int Get_Card = 1;
    private static final int Modify_Pwd = 2;//修改密码
    private static final int Modify_show_Pwd = 3;

    @BindView(R.id.activity_forget_password_tv_title)
    TextView tv_title;//标题

    @BindView(R.id.activity_forget_iv_back)
    View ivBack;

    @BindView(R.id.activity_forget_password_verifycode_et)
    GwEditText et_code;//验证码

    @BindView(R.id.activity_forget_password_phone_et)
    GwEditText et_phone;//手机号

    @BindView(R.id.activity_forget_password_password_et)
    GwEditText et_newpwd;//新密码

    @BindView(R.id.activity_forget_password_repassword_et)
    GwEditText et_renewpwd;//确认新密码

    @BindView(R.id.activity_forget_password_get_verifycode)
    TextView tv_get_code;// 获取验证码按钮

    @BindView(R.id.activity_forget_regist)
    View viewRegist;

    /**
     * Non-null only from a successful code send until onFinish runs; the phone watcher returns
     * early while it is set.
     */
    private CountDownTimer countDownTimer;

    /**
     * Created lazily by showLoading and reused on later calls.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_forget_password2;
    }

    @Override
    protected void initView() {
        // Must run before any @BindView field is used; the Unbinder is kept so onDestroy can
        // release the views.
        bind = ButterKnife.bind(this);

        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_phone.getWindowToken(), 0); //强制隐藏键盘


        if (getIntent() != null) {
            // A missing extra falls back to true, so a plain launch opens in forgot-password mode.
            isForgetPwd = getIntent().getBooleanExtra("isForgetPwd",true);
        }

        if(isForgetPwd){
            tv_title.setText("忘记密码");

        }else{

            tv_title.setText("修改密码");
        }

        // Hidden in both modes, so the register branch of onClick cannot be reached through this
        // view while it stays GONE.
        viewRegist.setVisibility(View.GONE);

    }

    @Override
    protected void bindClick() {
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is disabled on every edit and enabled again only when the untrimmed
                // text is a valid mobile number and no countdown is running.
                if (countDownTimer != null) {
                    return;
                }
                tv_get_code.setEnabled(false);
                tv_get_code.setTextColor(getResources().getColor(R.color.main_gray_color));

                if (!PhoneNumUtil.isMobileNO(et_phone.getText().toString())) {
                    return;
                }

                tv_get_code.setEnabled(true);
                tv_get_code.setTextColor(getResources().getColor(R.color.main_green_color));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected String[] getPermissions() {
        return new String[0];
    }

    public static void startActivity(Context context, boolean isForgetPwd) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra("isForgetPwd",isForgetPwd);
        context.startActivity(intent);
    }
    public static void startActivity(Context context,boolean isForgetPwd,boolean isResetPwd) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra("isForgetPwd",isForgetPwd);
        intent.putExtra("isResetPwd",isResetPwd);
        context.startActivity(intent);
    }

    @OnClick({R.id.activity_forget_iv_back, R.id.activity_forget_password_get_verifycode, R.id.activity_forget_password_btn,
            R.id.activity_forget_regist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_forget_iv_back:  //返回按钮点击事件
                onBackPressed();
                break;
            case R.id.activity_forget_password_get_verifycode:  //获取验证码
                if (!checkBeforeGetVerifyCode()) {
                    return;
                }

                // Disabled before the request so a second tap cannot send another one while
                // waiting; showAfterSendVerifyCode turns it back on after a failure or when the
                // countdown ends.
                tv_get_code.setEnabled(false);
                mPresenter.getVerifyCode(et_phone.getText().toString().trim());
                break;
            case R.id.activity_forget_password_btn:     //完成
                if (!checkBeforModify()) {
                    return;
                }

                // Arguments are passed in the order new password, phone, code, all trimmed.
                mPresenter.forgetPwd( et_newpwd.getText().toString().trim(),et_phone.getText().toString().trim(),et_code.getText().toString().trim());
                break;
            case R.id.activity_forget_regist:
                //注册点击事件
                startActivity(new Intent(this, RegistActivity.class));
                // Finishing here means pressing back on the register screen does not return to
                // this one.
                finish();

                break;
        }
    }



    /**
     * 获取验证码前判断手机号的格式和网络状态
     */
    private boolean checkBeforeGetVerifyCode() {
        // The checks run in order and the first failure shows its message: with a network but an
        // empty field the user sees the enter-number prompt, and "   " also counts as empty after
        // trimming.
        if (!ConnectUtil.isNetworkConnected(mContext)) {    //网络未连接
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return false;
        } else if (et_phone.getText().toString().trim().equals("")) {
            ToastUtil.showMsg(mContext, "请先输入手机号码！");
            et_phone.requestFocus();
            return false;
        } else if (!PhoneNumUtil.isMobileNO(et_phone.getText().toString().trim())) {
            ToastUtil.showMsg(mContext, "手机号码不合法！");
            return false;
        }

        return true;
    }

    /**
     * 修改密码前判断数据是否合法
     */
    private boolean checkBeforModify() {
        // Order matters: empty, length 8 to 16 on the trimmed text, letter-and-digit mix,
        // confirmation present, match, then network. For example "abcdefgh" passes the length
        // check but fails the mix check, and "abc12345" passes both.
        if (et_newpwd.getText().toString().trim().equals("")) {
            ToastUtil.showMsg(mContext, "新密码不能为空！");
            return false;
        } else if (et_newpwd.getText().toString().trim().length() < 8 || et_newpwd.getText().toString().trim().length() > 16) {
            Toast.makeText(mContext, "请设置8-16位的数字和字母组合", Toast.LENGTH_SHORT).show();
            et_newpwd.requestFocus();
            return false;
        } else if (!isContainNumAndLetter(et_newpwd.getText().toString().trim())) {
            Toast.makeText(mContext, "请设置8-16位的数字和字母组合", Toast.LENGTH_SHORT).show();
            et_newpwd.requestFocus();
            return false;
        } else if (et_renewpwd.getText().toString().trim().equals("")) {
            ToastUtil.showMsg(mContext, "确认新密码不能为空！");
            return false;
        } else if (!et_newpwd.getText().toString().trim().equals(et_renewpwd.getText().toString().trim())) {
            ToastUtil.showMsg(mContext, "新密码与确认新新密码不一致！");
            return false;
        } else if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return false;
        }

        return true;
    }

    @Override
    protected ForgetPwdContract.ForgetPwdPresenterContract getPresenter() {
        // Reuses an existing presenter and creates a ForgetPwdPresenter only when none is attached
        // yet.
        if (mPresenter == null) {
            return new ForgetPwdPresenter();
        } else {
            return mPresenter;
        }
    }

    //按键时隐藏键盘
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hides the keyboard on every key press and then leaves the key to the default handling,
        // so back still reaches onBackPressed.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_phone.getWindowToken(), 0); //强制隐藏键盘
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 弹出键盘
     *
     * @param editText 强制聚焦
     */
    public static void showSoftInputFromWindow(Activity act, EditText editText) {
        // Makes the field focusable in both touch and key modes before it asks for focus, then
        // tells the window to keep the soft keyboard visible.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void showAfterSendVerifyCode(boolean isSuccess, String errorMsg) {
        if (isSuccess) {
            ToastUtil.showMsgInCenterLong(mContext, "已发送");
            //发送验证码成功后改变文本并显示1分钟倒计时
            countDownTimer = new CountDownTimer(1000 * 60, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_get_code.setTextColor(getResources().getColor(R.color.main_gray_color));
                    tv_get_code.setText("已发送(" + millisUntilFinished / 1000 + "s)");
                }

                @Override
                public void onFinish() {
                    // Cleared first so the phone watcher starts reacting to edits again.
                    countDownTimer = null;
                    // Turned on no matter what the phone field now holds, because the watcher
                    // skipped its checks during the countdown; checkBeforeGetVerifyCode still
                    // validates the number on the next tap.
                    tv_get_code.setEnabled(true);
                    tv_get_code.setTextColor(getResources().getColor(R.color.main_green_color));
                    tv_get_code.setText("获取验证码");
                }
            }.start();
        } else {

            ToastUtil.showMsgInCenterLong(mContext, "获取验证码失败：" + errorMsg);

            // No timer was started, so the button is turned back on directly and the watcher keeps
            // working as before.
            tv_get_code.setEnabled(true);
        }
    }

    @Override
    public void showAfterModify(boolean isSuccess, String errorMsg) {
        // Dismisses any loading dialog before the result is shown, whether or not the change
        // succeeded.
        hideLoading();
        if (isSuccess) {
            ToastUtil.showMsg(mContext, "设置密码成功");

            //保存密码为空，重新登陆
            SharedPrefrencesUtil.saveData(mContext, "user", "password", "");
            // Resets the stored password-expiry flag to 0 together with clearing the saved
            // password.
            SharedPrefrencesUtil.saveData(mContext, "user", "pwd_out_of_date", 0);
            // Finishes the activities tracked by ActivityController first and then opens the login
            // screen.
            ActivityController.getInstance().onAllFinish();
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            ToastUtil.showMsg(mContext, "设置密码失败：" + errorMsg);
        }
    }

    @Override
    public void showLoading(String msg) {
        // Non-cancelable, so back cannot dismiss it while a request is running.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);
        }

        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden, so onDestroy and
        // showAfterModify can call it at any time.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 判断是否包含数字和字母
     */
    public boolean isContainNumAndLetter(String str) {
        // isDigit and isLetter also accept non-ASCII characters, so the regex afterwards limits
        // the string to ASCII letters and digits. For example "abc12345" returns true, "abcdefgh"
        // returns false because it has no digit, and "abc_1234" returns false because of the
        // regex.
        boolean hasLetter = false;
        boolean hasDigit = false;
        for (int i = 0; i < str.length(); i++) {

            if (Character.isDigit(str.charAt(i))) {
                hasDigit = true;
                continue;
            } else if (Character.isLetter(str.charAt(i))) {//字母
                hasLetter = true;
            }
        }
        if (hasDigit && hasLetter) {
            if(str.matches("^[a-zA-Z0-9]+$")){
                return true;
            }
            return false;
        }
        else return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so no onTick or onFinish touches tv_get_code after the views are unbound.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        hideLoading();

        // bind stays null if initView never ran, so unbind is skipped then.
        if(bind!=null){
            bind.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        // Forgot-password mode opens the login screen on back, while change-password mode only
        // closes this screen.
        if(isForgetPwd){
            startActivity(new Intent(this,LoginActivity.class));
        }

        finish();
    }

    @Override
    public ForgetPwdContract.ForgetPwdViewContract getAction() {
        return this;
    }
}
