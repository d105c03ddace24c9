/*
 * Lets the user sign in either with a username and password or with a phone number and a texted
 * verification code, switched by mLoginMode. A tap on the login button checks the active fields,
 * builds a GwLoginInfo and passes it to the presenter. The presenter answers through
 * afterOnlineLogin, which leads to loginSuccess (save to the "user" preferences, fill CommonArgs,
 * open MainActivity) or to loginFail (turn a code into a toast). WeChat sign-in sends a SendAuth
 * request. The code comes back to WXEntryBroadcast, which asks the presenter for a token, and
 * afterWxLogin then feeds the result into the same login call. bindClick uses views that initView
 * binds with ButterKnife, so that binding must already have run.
 */
package com.garralin.landprotect_cq.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.BaseImmersivePermissionActivity;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.NetworkUtils;
import com.garralin.core.util.PhoneNumUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.landprotect_cq.Common;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.bean.GwLoginInfo;
import com.garralin.landprotect_cq.bean.LoginMode;
import com.garralin.landprotect_cq.contract.LoginContract;
import com.garralin.landprotect_cq.presenter.LoginPresenter;
import com.garralin.landprotect_cq.view.GwEditText;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 显示数据的界面
 * 类似MVP中的view
 */
public class LoginActivity extends BaseImmersivePermissionActivity<LoginContract.LoginPresenterContract,LoginContract.LoginViewContract> implements LoginContract.LoginViewContract {
    /**
     * Handed to the base class through getPermissions; it holds null rather than an array.
     */
    private final String[] permissions = null;
    /**
     * Rows switched by refreshLoginModeView: the username and password rows show in username mode,
     * and the phone and verify rows show in phone mode.
     */
    @BindView(R.id.view_username)
    View usernameView;
    @BindView(R.id.view_password)
    View passwordView;
    @BindView(R.id.view_verify)
    View verifyView;
    @BindView(R.id.view_phone)
    View phoneView;
    @BindView(R.id.activity_login_et_phone)
    GwEditText etPhone;
    @BindView(R.id.activity_login_et_verifycode)
    GwEditText etVerifyCode;
    @BindView(R.id.activity_login_send_code_tv)
    TextView tvSendCode;
    @BindView(R.id.activity_login_change_mode_iv)
    ImageView ivChangeMode;
    @BindView(R.id.activity_login_change_mode_tv)
    TextView tvChangeMode;
    @BindView(R.id.activity_login_change_mode)
    View changeModeView;
    @BindView(R.id.activity_login_iv_back)
    ImageView ivBack;
    @BindView(R.id.activity_login_regist)
    TextView tvRegist;
    @BindView(R.id.activity_login_btn)
    Button loginBtn;
    @BindView(R.id.activity_login_et_username)
    GwEditText etUsername;
    @BindView(R.id.activity_login_et_pwd)
    GwEditText etPwd;
    @BindView(R.id.activity_login_visitor)
    View visitorView;
    @BindView(R.id.activity_login_wechat)
    View wechatView;
    @BindView(R.id.activity_login_qq)
    View qqView;
    @BindView(R.id.activity_login_tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.version_num)
    TextView versionNum;

    /**
     * Either LoginMode.MODE_USERNAME or MODE_PHONE. It decides which fields checkInfo validates
     * and which fields onlineLogin copies into the request.
     */
    private int mLoginMode = LoginMode.MODE_USERNAME; //登录模式
    /**
     * Created in initView and not cancelable. It is shown while a login or WeChat token request is
     * in flight.
     */
    private ProgressDialog mProgressDialog;
    Unbinder bind;
    /**
     * The request last passed to the presenter. saveToSp reads it after success, so it must still
     * be the object that produced that result.
     */
    private GwLoginInfo loginInfo;

    /**
     * Set only after a code is sent successfully, and cancelled in onDestroy so no tick touches a
     * destroyed view.
     */
    private CountDownTimer countDownTimer;
    private WXEntryBroadcast wxEntryBroadcast;
    private IWXAPI wxApi;
    /**
     * Registered with the WX API and, together with APP_SECRET, passed to getWxToken once an
     * authorization code arrives.
     */
    private final String APP_ID="YOUR_WX_APP_ID";
    private final String APP_SECRET="YOUR_WX_APP_SECRET";

    @Override
    protected String[] getPermissions() {
        return permissions;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login2;
    }

    @Override
    protected void initView() {
        bind = ButterKnife.bind(this);
        // mPresenter must already exist here. The version text is set before the progress dialog
        // is built.
        versionNum.setText("版本: V"+mPresenter.getLocalVersion());
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setTitle("加载中");
        mProgressDialog.setMessage("请等待......");
        mProgressDialog.setCancelable(false);
        // Puts the default username mode on screen before any user action.
        refreshLoginModeView(mLoginMode);
        // Registers the app and the receiver so the result of a WeChat authorization can reach
        // this activity.
        initWx();
    }

    @Override
    protected void bindClick() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tvRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, RegistActivity.class));
                finish();
            }
        });
        // Only visibility changes; text typed into the now-hidden fields is kept.
        changeModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLoginMode == LoginMode.MODE_USERNAME) {
                    mLoginMode = LoginMode.MODE_PHONE;
                } else {
                    mLoginMode = LoginMode.MODE_USERNAME;
                }
                refreshLoginModeView(mLoginMode);
            }
        });
        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForgetPasswordActivity.startActivity(mContext,true);
                finish();
            }
        });

        // Clearing the username also wipes the password, so the password field is emptied whenever
        // the name is cleared.
        etUsername.setOnClearListener(new GwEditText.OnClearListener() {
            @Override
            public void OnClear() {
                etPwd.setText("");
            }
        });
        //获取验证码
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkBeforeGetVerifyCode()){
                    return;
                }
                // Disabled before the request so repeated taps send no extra codes.
                // showAfterSendVerifyCode enables it again on failure or when the countdown ends.
                tvSendCode.setEnabled(false);
                mPresenter.getVerifyCode(etPhone.getText().toString().trim());
            }
        });
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkInfo()) {
                    return;
                }
                // Uses NetworkUtils.isConnectInternet here, while the code request and the WeChat
                // path use ConnectUtil.isNetworkConnected.
                if (!NetworkUtils.isConnectInternet(mContext)) {
                    ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                } else {
                    onlineLogin();
                }
            }
        });
        visitorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        wechatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ConnectUtil.isNetworkConnected(mContext)) {
                    ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                } else {
                    // The result does not come back from sendReq. It arrives later as a
                    // BROADCAST_WX broadcast handled by WXEntryBroadcast.
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    wxApi.sendReq(req);
                }
            }
        });
        qqView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Runs after all listeners are attached.
        initData();
    }

    private void initWx() {
        wxApi= WXAPIFactory.createWXAPI(this, APP_ID,true);
        wxApi.registerApp(APP_ID);
        initWxBroadcast();
    }
    private void initWxBroadcast() {
        wxEntryBroadcast = new WXEntryBroadcast();
        // The flag overload exists from API 33 (TIRAMISU). RECEIVER_NOT_EXPORTED keeps other apps
        // from delivering BROADCAST_WX here; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxEntryBroadcast, new IntentFilter("BROADCAST_WX"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxEntryBroadcast, new IntentFilter("BROADCAST_WX"));
        }
    }
    /**
     * 获取验证码之前先检查网络状态和输入的手机号是否合法
     */
    private boolean checkBeforeGetVerifyCode(){
        // The checks run in order and stop at the first failure, each with its own toast. Only the
        // empty-number case moves focus to the phone field.
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return false;
        }
        if (etPhone.getText().toString().trim().equals("")) {
            ToastUtil.showMsg(mContext, "请先输入手机号码！");
            etPhone.requestFocus();
            return false;
        }
        if (!PhoneNumUtil.isMobileNO(etPhone.getText().toString().trim())) {
            ToastUtil.showMsg(mContext, "手机号码不合法！");
            return false;
        }
        return true;
    }

    private void refreshLoginModeView(int loginMode) {
        // There is no default branch, so any other value leaves the layout unchanged. The label
        // and icon name the mode the user would switch to: in username mode the label offers phone
        // login.
        switch (loginMode) {
            case LoginMode.MODE_USERNAME:
                phoneView.setVisibility(View.GONE);
                verifyView.setVisibility(View.GONE);
                usernameView.setVisibility(View.VISIBLE);
                passwordView.setVisibility(View.VISIBLE);
                tvChangeMode.setText("手机号登录");
                ivChangeMode.setImageResource(R.mipmap.icon_white_phone);
                break;
            case LoginMode.MODE_PHONE:
                phoneView.setVisibility(View.VISIBLE);
                verifyView.setVisibility(View.VISIBLE);
                usernameView.setVisibility(View.GONE);
                passwordView.setVisibility(View.GONE);
                tvChangeMode.setText("账号密码登录");
                ivChangeMode.setImageResource(R.mipmap.icon_white_username);
                break;
        }
    }

    /**
     * 检查输入数据
     */
    private boolean checkInfo() {
        // Only the active mode's fields are checked. Values are trimmed, so input made only of
        // spaces counts as empty.
        if (mLoginMode == LoginMode.MODE_USERNAME) {
            if (etUsername.getText().toString().trim().equals("")) {
                ToastUtil.showMsg(this, "用户名不能为空！");
                etUsername.requestFocus();
                return false;
            }
            if (etPwd.getText().toString().trim().equals("")) {
                ToastUtil.showMsg(this, "密码不能为空！");
                etPwd.requestFocus();
                return false;
            }
        } else {
            if (etPhone.getText().toString().trim().equals("")) {
                ToastUtil.showMsg(this, "手机号不能为空！");
                etPhone.requestFocus();
                return false;
            }
            if (etVerifyCode.getText().toString().trim().equals("")) {
                ToastUtil.showMsg(this, "验证码不能为空！");
                etVerifyCode.requestFocus();
                return false;
            }
        }
        return true;
    }

    /***
     * 初始化数据
     */
    private void initData() {
        // Focus is chosen before the saved login name is restored below, so it depends on what the
        // field holds at that moment, not on the saved name.
        if (etUsername.getText().toString().length() == 0) {
            etUsername.requestFocus();
        } else {
            etPwd.requestFocus();
        }
        // Mode 0 is Context.MODE_PRIVATE. "user" is the same file that saveToSp writes and
        // offlineLogin reads.
        SharedPreferences sharedPreferences = getSharedPreferences("user", 0);
        etUsername.setText(sharedPreferences.getString("loginname", ""));
    }

    /**
     * 在线登录
     */
    private void onlineLogin() {
        // The dialog stays up until afterOnlineLogin, a failed afterWxLogin or hideLoadingDlg
        // closes it.
        mProgressDialog.show();
        mProgressDialog.setTitle("请稍后…");
        loginInfo = new GwLoginInfo();
        loginInfo.longMode=mLoginMode;
        // Only the active mode's fields are filled. In phone mode this method leaves loginName and
        // passWord unset.
        if(mLoginMode==LoginMode.MODE_USERNAME){
            loginInfo.loginName=this.etUsername.getText().toString().trim();
            loginInfo.passWord=this.etPwd.getText().toString().trim();
        }else if(mLoginMode==LoginMode.MODE_PHONE){
            loginInfo.tel=this.etPhone.getText().toString().trim();
            loginInfo.verifyCode=this.etVerifyCode.getText().toString().trim();
        }
        mPresenter.login(loginInfo);
    }

    @Override
    public void afterOnlineLogin(boolean bResult, String strErr) {
        // Dismissed before branching so the dialog does not stay over the next screen or the error
        // toast. On success strErr is still forwarded, because loginSuccess checks it for an
        // expired-password notice.
        mProgressDialog.dismiss();
        if (bResult){
            loginSuccess(strErr);
        }else{
            loginFail(strErr);
        }
    }

    @Override
    public void hideLoadingDlg() {
        if (mProgressDialog!=null&&mProgressDialog.isShowing()){
            // hide keeps the dialog for reuse by the next request; onDestroy dismisses it.
            mProgressDialog.hide();
        }
    }

    @Override
    public void showAfterSendVerifyCode(boolean isSuccess, String errorMsg) {
        if (isSuccess){
            ToastUtil.showMsgInCenterLong(mContext, "已发送");
            // 60000 ms with ticks every 1000 ms. Integer division gives whole seconds, so
            // millisUntilFinished 59850 shows 59850/1000 = 59.
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvSendCode.setTextColor(getResources().getColor(R.color.main_gray_color));
                    tvSendCode.setText("已发送(" + millisUntilFinished / 1000 + "s)");
                }

                @Override
                public void onFinish() {
                    // The only place, besides the failure branch, where the button is enabled
                    // again, so a new code can be requested only after the full minute.
                    tvSendCode.setEnabled(true);
                    tvSendCode.setTextColor(getResources().getColor(R.color.main_green_color));
                    tvSendCode.setText("获取验证码");
                }
            }.start();
        }else {
            ToastUtil.showMsgInCenterLong(mContext, "获取验证码失败："+errorMsg);
            tvSendCode.setEnabled(true);
        }
    }

    /**
     * 登录云信
     */
    private void loginNIM() {
        // Credentials come from CommonArgs.ACCID and TOKEN, which must be set before this call.
        // The callbacks take no action.
        LoginInfo info = new LoginInfo(com.garralin.base.CommonArgs.ACCID, com.garralin.base.CommonArgs.TOKEN);
        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }


    /**
     * 登录成功之后跳转
     * @param errorStr 在线登录阶段可能会有的错误信息
     */
    private void loginSuccess(String errorStr) {
        // loginNIM returns at once with its own callback, so the navigation below does not wait
        // for it.
        loginNIM();
        // saveToSp reads loginInfo, so it must run before any new login replaces that field.
        saveToSp();
        //密码过期
        if(errorStr!=null&&errorStr.contains("密码已过期")){
            // Stores 1 under pwd_out_of_date when the success message contains the
            // expired-password text.
            SharedPrefrencesUtil.saveData(mContext,"user","pwd_out_of_date",1);
        }
        // saveToSp does not write username or phone_num. If these keys are absent, the defaults
        // give empty strings.
        CommonArgs.USERNAME = (String) SharedPrefrencesUtil.getData(mContext, "user","username","");
        CommonArgs.PHONE = (String) SharedPrefrencesUtil.getData(mContext, "user","phone_num","");
        startActivity(new Intent(LoginActivity.this,MainActivity.class));
        finish();
    }

    /**
     * 登录成功后保存相关值
     */
    private void saveToSp(){
        SharedPreferences sharedPreferences = getSharedPreferences("user", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isRegist", true);
        editor.putString("loginname", loginInfo.loginName);
        editor.putInt("loginmode",loginInfo.longMode);
        editor.putString("userId", CommonArgs.USERID);
        String password=loginInfo.passWord;
        // type is "1" only on requests built in afterWxLogin, so this records whether the last
        // login came through WeChat.
        editor.putBoolean("isWxLogin", "1".equals(loginInfo.type));
        editor.putString("password", password);
        // apply writes to disk in the background. Later reads of the same preferences see the new
        // values at once.
        editor.apply();
    }

    /**
     * 登录失败
     * @param strErr 错误码或错误信息
     */
    private void loginFail(String strErr) {
        // strErr must be non-null, because equals is called on it. Exact codes "1" to "6" map to
        // fixed messages. Text starting with "7" or "0-" shows the server text with the prefix
        // removed, e.g. "0-abc" shows "abc". replace removes every occurrence of the prefix, not
        // only the leading one.
        if (strErr.equals("1")){
            ToastUtil.showMsg(this, "您的用户不存在");
        }else if (strErr.equals("2")){
            ToastUtil.showMsg(this, "用户名或密码错误");
        }else if (strErr.equals("3")){
            ToastUtil.showMsg(this, "数据表中该用户没有simid");
        }else if (strErr.equals("4")){
            ToastUtil.showMsg(this, "登录账户与设备已绑定，请修改账户信息！");
        }else if (strErr.equals("5")) {
            ToastUtil.showMsg(this, "该用户已绑定sim卡id");
        }else if (strErr.equals("6")) {
            ToastUtil.showMsg(this, "审核中...");
        }else if(strErr.startsWith("7")) {
            ToastUtil.showMsg(this, strErr.replace("7-",""));
        }else if (strErr.startsWith("0-")){
            ToastUtil.showMsg(this, strErr.replace("0-",""));
        }
        else {
            ToastUtil.showMsg(mContext, "登录失败："+strErr);
        }
    }

    /**
     * 离线登陆
     * @param isAfterOnlineLogin 是否过程是在线登陆之后
     * @param strOnlineLoginErr 在线登录失败的信息（如果有）
     */
    private void offlineLogin(boolean isAfterOnlineLogin,StringBuffer strOnlineLoginErr) {
        // Compares the typed username and password with the ones saveToSp stored. On a match it
        // fills CommonArgs from the saved values, clears both UISTOKEN fields, marks the session
        // offline and opens MainActivity.
        SharedPreferences sharedPreferences =getSharedPreferences("user", 0);
        String loginName = sharedPreferences.getString("loginname", "");
        String loginPassword = sharedPreferences.getString("password", "");
        String userId = sharedPreferences.getString("userId", "");
        String username = sharedPreferences.getString("username", "");
        String phoneNum = sharedPreferences.getString("phone_num", "");
        String region_name = sharedPreferences.getString("region_name", "");
        // Without a saved name or password there is nothing to compare, so offline login fails,
        // with any online error placed first.
        if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(loginPassword)) {
            // strOnlineLoginErr must be non-null; when it is empty, no error line is added before
            // the result.
            String msg =strOnlineLoginErr.length()>0?strOnlineLoginErr.toString()+"\n":"";
            msg +="离线登录失败！";
            ToastUtil.showMsg(mContext, msg);
        } else {
            String _loginName = etUsername.getText().toString().trim();
            String _loginPassword = etPwd.getText().toString().trim();
            String msg =strOnlineLoginErr.length()>0?strOnlineLoginErr.toString()+"\n":"";
            // When called without an online attempt, the message also states that the network is
            // unavailable.
            if(!isAfterOnlineLogin){
                msg +="当前网络连接不可用\n";
            }
            if (loginName.equals(_loginName) && loginPassword.equals(_loginPassword)) {
                // A maintenance notice in the message already tells the user that some functions
                // are paused, so the shorter suffix is used.
                if(msg.contains("系统维护中，部分功能暂停使用")){
                    msg +="离线登录！";
                }else{
                    msg +="离线登录，部分功能不可用！";
                }
                ToastUtil.showMsg(mContext, msg);
                CommonArgs.USERNAME = username;
                CommonArgs.USERID = userId;
                CommonArgs.PHONE = phoneNum;
                // No server session exists offline, so both token copies are emptied.
                Common.UISTOKEN = "";
                CommonArgs.UISTOKEN = "";
                CommonArgs.REGIONNAME = region_name;
                CommonArgs.IS_ONLINE_LOGIN=false;
                startActivity(new Intent(this,MainActivity.class));
                finish();
            } else {
                msg +="离线登录失败！";
                ToastUtil.showMsg(mContext, msg);
            }
        }
    }

    @Override
    protected LoginContract.LoginPresenterContract getPresenter() {
        // Creates a LoginPresenter only when none exists yet; otherwise the current instance is
        // returned.
        return mPresenter==null?new LoginPresenter():mPresenter;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity window goes away, so the dialog does not outlive its
        // activity.
        if (mProgressDialog!=null&&mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
        super.onDestroy();
        // Stops pending ticks that would otherwise write to tvSendCode after destruction.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        if (bind!=null){
            bind.unbind();
        }
        if (wxEntryBroadcast!=null){
            // Pairs with the registration in initWxBroadcast.
            unregisterReceiver(wxEntryBroadcast);
        }
    }

    @Override
    public void afterWxLogin(boolean bResult, String userName, String passWord, String wx_access_token, String openid, String strErr) {
        // On failure the dialog opened by WXEntryBroadcast is closed here, because no login call
        // will follow to close it.
        if(!bResult){
            mProgressDialog.dismiss();
            ToastUtil.showMsgLongTime(mContext,"微信登录失败_"+strErr);
            return;
        }
        // The WeChat result becomes a username-mode request with type "1", carrying the access
        // token and openid. The presenter then reports through afterOnlineLogin as for a normal
        // login.
        loginInfo = new GwLoginInfo();
        loginInfo.longMode=LoginMode.MODE_USERNAME;
        loginInfo.loginName=userName;
        loginInfo.passWord=passWord;
        loginInfo.type="1";
        loginInfo.wx_access_token=wx_access_token;
        loginInfo.openid=openid;
        mPresenter.login(loginInfo);
    }

    /**
     * Reads the authorization code from the CODE_WX extra. An empty or missing code is treated as
     * a refused authorization.
     */
    private class WXEntryBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                final String code = intent.getStringExtra("CODE_WX");
                if(TextUtils.isEmpty(code)){
                    ToastUtil.showMsg(mContext,"已拒绝授权！");
                    return;
                }
                // The dialog stays open across getWxToken and the login that follows it, until
                // afterWxLogin or afterOnlineLogin closes it.
                mProgressDialog.show();
                mProgressDialog.setTitle("请稍后…");
                mPresenter.getWxToken(APP_ID,APP_SECRET,code);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back, including the back icon, opens LoginGuideActivity and finishes this one instead of
        // returning to the previous screen.
        startActivity(new Intent(this,LoginGuideActivity.class));
        finish();
    }
    @Override
    public LoginContract.LoginViewContract getAction() {
        // The activity itself is the view that the presenter calls back.
        return this;
    }
}
