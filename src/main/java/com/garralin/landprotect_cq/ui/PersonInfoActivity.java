/*
 * Shows the signed-in user's account screen: a masked phone number, the region name and the WeChat
 * binding state, with actions to go back, log out, reset the password, close the account, and bind
 * or unbind WeChat. Closing the account and exchanging a WeChat code go through the presenter, and
 * its results come back through unregisterSuccess and bindWxSuccess. Unbinding calls LoginApi
 * directly through Retrofit and RxJava. The wxCode field mirrors the "wxCode" preference and
 * decides whether a tap on the WeChat row binds or unbinds. A receiver registered in initWx brings
 * the authorization code back as a "BROADCAST_WX" broadcast, and onDestroy unregisters it.
 */
package com.garralin.landprotect_cq.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.core.base.ActivityController;
import com.garralin.core.base.BaseImmersivePermissionActivity;
import com.garralin.core.databus.RxBus;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.StatusBarUtils;
import com.garralin.core.util.TimeUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.core.widget.GwContentWrapDialog;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.api.LoginApi;
import com.garralin.landprotect_cq.contract.PersonInfoContract.PersonInfoPresenterContract;
import com.garralin.landprotect_cq.contract.PersonInfoContract.PersonInfoViewContract;
import com.garralin.landprotect_cq.presenter.PersonInfoPresenter;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

public class PersonInfoActivity extends BaseImmersivePermissionActivity<PersonInfoPresenterContract, PersonInfoViewContract> implements PersonInfoViewContract {

    @BindView(R.id.title_tv)
    TextView tvTitle;

    @BindView(R.id.title_right_tv)
    TextView tvTitleRight;

    @BindView(R.id.activity_person_info_phone_tv)
    TextView tvPhone;

    @BindView(R.id.activity_person_info_xzq_tv)
    TextView tvXzq;

    @BindView(R.id.activity_person_info_qq_tv)
    TextView tvQQ;

    @BindView(R.id.activity_person_info_wechat_tv)
    TextView tvWechat;

    private Unbinder unbinder;

    /**
     * Cached binding code read from the "user" preferences. Null or empty means not bound, which
     * sends a tap on the WeChat row to bindWxCode instead of relieveWxCode.
     */
    private String wxCode;

    /**
     * Holds the unbind request's subscription so onDestroy can dispose it while the views it
     * updates still exist.
     */
    private final CompositeDisposable relieveDisposable = new CompositeDisposable();



    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        StatusBarUtils.setTextDark(this, false);
        // Must run before any tv* field is used below, because the binding fills those fields from
        // the layout.
        ButterKnife.bind(this);

        tvTitle.setText("账户设置");
        tvTitleRight.setVisibility(View.GONE);
        String phoneTxt = "";
        // A null or empty phone leaves phoneTxt empty, so the row shows blank text.
        if (!TextUtils.isEmpty(CommonArgs.PHONE)){
            // Only an 11-character number is masked, keeping the first three and last four
            // characters: "12345678901" becomes "123" + "****" + "8901". Any other length is shown
            // unmasked.
            if (CommonArgs.PHONE.length() == 11){
                phoneTxt = CommonArgs.PHONE.substring(0,3)+"****"+CommonArgs.PHONE.substring(7,CommonArgs.PHONE.length());
            }else {
                phoneTxt = CommonArgs.PHONE;
            }
        }
        tvPhone.setText(phoneTxt);
        tvXzq.setText(CommonArgs.REGIONNAME);

        // The stored code, defaulting to an empty string, picks the label and colour of the WeChat
        // row.
        wxCode = (String) SharedPrefrencesUtil.getData(mContext,"user","wxCode","");
        if (TextUtils.isEmpty(wxCode)){
            tvWechat.setText("未绑定");
            tvWechat.setTextColor(getResources().getColor(R.color.color_black_555555));
        }else {
            tvWechat.setText("已绑定");
            tvWechat.setTextColor(getResources().getColor(R.color.teal_200));
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void bindClick() {
        // Creates the WeChat API and registers the result receiver. Until this runs, wxApi is null
        // and bindWxCode does nothing.
        initWx();
    }

    @Override
    protected PersonInfoPresenterContract getPresenter() {
        // Creates a new presenter only when mPresenter is null, and does not store it here.
        if (mPresenter == null){
            return new PersonInfoPresenter();
        }
        return mPresenter;
    }

    /**
     * All five views share this handler. The WeChat row is also a bound field; the other four are
     * click targets only.
     */
    @OnClick({R.id.title_back, R.id.activity_person_info_logout, R.id.activity_person_info_modify_pwd, R.id.activity_person_info_logoff, R.id.activity_person_info_wechat_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back: {
                onBackPressed();
                break;
            }
            // 退出登录
            case R.id.activity_person_info_logout: {
                logout();

                break;
            }
            case R.id.activity_person_info_modify_pwd:{
                //重置密码
                ForgetPasswordActivity.startActivity(mContext,false);
                break;
            }
            //注销
            case R.id.activity_person_info_logoff:{
                showUnregisterConfirmDlg();
                break;
            }
            //绑定或解除微信绑定
            case R.id.activity_person_info_wechat_tv:{
                // wxCode picks the action, so it must stay in step with the preference after every
                // bind or unbind.
                if (TextUtils.isEmpty(wxCode)){
                    //绑定
                    bindWxCode();
                }else {
                    //解除绑定
                    relieveWxCode();
                }

                break;
            }
        }
    }

    /**
     * Asks for confirmation before closing the account. Only the right button reaches the
     * presenter, and the follow-up for a successful closure lives in unregisterSuccess.
     */
    private void showUnregisterConfirmDlg(){
        GwContentWrapDialog dlg = new GwContentWrapDialog(mContext,null,"\n" +"\t请再次确认是否注销账号\t" + "\n");
        dlg.show();
        dlg.setLeftButtonText("取消");
        dlg.setRightButtonText("确定");
        dlg.setOnGWDialogListener(new GwContentWrapDialog.OnGWDialogClickListener() {
            @Override
            public void onLeftButtonClick() {
                dlg.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                dlg.dismiss();
                mPresenter.unregister();
            }
        });
        dlg.show();
    }

    //退出登录
    private void logout() {

        //退出登录
        GwContentWrapDialog dlg = new GwContentWrapDialog(mContext,null,"\n" +"\t确定退出当前账号吗？\t" + "\n");
        dlg.show();
        dlg.setLeftButtonText("取消");
        dlg.setRightButtonText("确定");
        dlg.setOnGWDialogListener(new GwContentWrapDialog.OnGWDialogClickListener() {
            @Override
            public void onLeftButtonClick() {
                dlg.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                dlg.dismiss();

                // The key joins the user ID, the year of the current date and "is_sign_in", so the
                // flag is kept per user and per year. A year with no stored flag reads as false.
                boolean isSignInTask = (boolean) SharedPrefrencesUtil.getData(mContext,"user",CommonArgs.USERID +
                        TimeUtil.getYearOfDate(new Date()) + "is_sign_in",false);
                // In the signed-in case nothing is cleared here; the clean-up is left to whatever
                // subscribes to the "logOut" RxBus event.
                if (isSignInTask){
                    //今年已签到时发送退出登录事件
                    RxBus.getInstance().sendDataActoin("logOut");
                }else {
                    //清除登录信息后回到登录界面
                    TaskDataManagerFactory.clear();
                    // Resets the launcher badge to zero along with the cleared task data.
                    ShortcutBadger.applyCount(mContext,0);
                    // Only the token, password and login mode are reset. Unlike unregisterSuccess,
                    // the username, user ID and phone stay stored.
                    SharedPrefrencesUtil.saveData(mContext, "user", "login_token", "");
                    SharedPrefrencesUtil.saveData(mContext,"user","password","");
                    SharedPrefrencesUtil.saveData(mContext,"user","isWxLogin",false);
                    SharedPrefrencesUtil.saveData(mContext, "user", "loginmode", 0);

                    // Every tracked activity is finished before the login screen starts.
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from mContext whatever kind
                    // of context it is.
                    ActivityController.getInstance().onAllFinish();

                    Intent toLogin = new Intent(mContext,LoginActivity.class);
                    toLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(toLogin);
                }
            }
        });
    }

    //解除绑定
    private void relieveWxCode(){

        GwContentWrapDialog dlg = new GwContentWrapDialog(mContext,null,"\n" +"\t是否解除微信绑定？\t" + "\n");
        dlg.show();
        dlg.setLeftButtonText("取消");
        dlg.setRightButtonText("确定");
        dlg.setOnGWDialogListener(new GwContentWrapDialog.OnGWDialogClickListener() {
            @Override
            public void onLeftButtonClick() {
                dlg.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                dlg.dismiss();
                //实现解除绑定

                Observable<JsonObject> observable = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(LoginApi.class).changeWxcode();

                // Network work runs on the io scheduler and the result is delivered on the main
                // thread, because the success branch updates tvWechat.
                relieveDisposable.add(observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject jsonObject) throws Exception {
                                // The Gson object is reparsed as org.json to read "status".
                                // getString throws when the key is missing, which also ends in the
                                // failure toast.
                                JSONObject json = new JSONObject(jsonObject.toString());
                                String status = json.getString("status");
                                if (status.equals("OK")){
                                    // The memory copy, the label and the preference are cleared
                                    // together, so the next tap on the row binds again.
                                    wxCode = null;
                                    tvWechat.setText("未绑定");
                                    tvWechat.setTextColor(getResources().getColor(R.color.color_black_555555));
                                    SharedPrefrencesUtil.saveData(PersonInfoActivity.this,"user","wxCode","");
                                    ToastUtil.showMsg(PersonInfoActivity.this,"解除绑定成功！");
                                }else {
                                    // Throwing here routes a non-OK reply to the error consumer,
                                    // which shows the server's message in the toast.
                                    throw new Exception(json.getString("message"));
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showMsg(PersonInfoActivity.this,"解除绑定失败！" + throwable.getMessage());
                            }
                        })
                );

            }
        });

    }

    /**
     * Closing the account clears more than logout does: username, user ID, phone number and login
     * name are wiped as well, then every tracked activity finishes and the login screen opens.
     */
    @Override
    public void unregisterSuccess() {
        //清空登录信息
        TaskDataManagerFactory.clear();
        SharedPrefrencesUtil.saveData(mContext,"user","username","");
        SharedPrefrencesUtil.saveData(mContext,"user","userId","");
        SharedPrefrencesUtil.saveData(mContext,"user","phone_num","");
        SharedPrefrencesUtil.saveData(mContext,"user","loginname", "");
        SharedPrefrencesUtil.saveData(mContext,"user","login_token","");
        SharedPrefrencesUtil.saveData(mContext,"user","password","");
        SharedPrefrencesUtil.saveData(mContext,"user","isWxLogin",false);
        SharedPrefrencesUtil.saveData(mContext,"user","loginmode",0);

        ActivityController.getInstance().onAllFinish();

        Intent toLogin = new Intent(mContext,LoginActivity.class);
        toLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(toLogin);
    }

    @Override
    public void logoutSuccess() {
    }

    @Override
    public PersonInfoViewContract getAction() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_person_info;
    }

    @Override
    protected String[] getPermissions() {
        // This screen asks for no runtime permissions.
        return new String[0];
    }

    private IWXAPI wxApi;
    private final String APP_ID = "YOUR_WX_APP_ID";

    private void bindWxCode(){

        // With no connection nothing is sent, and a toast explains why.
        boolean isNetworkConnected = ConnectUtil.isNetworkConnected(mContext);
        if (!isNetworkConnected){
            ToastUtil.showMsg(mContext,"当前网络连接不可用，请打开网络后再重试！");
            return;
        }

        // If initWx has not run yet, the tap is ignored.
        if (wxApi != null){
            //调用微信
            SendAuth.Req req = new SendAuth.Req();
            //授权读取用户信息
            req.scope = "snsapi_userinfo";
            //自定义信息
            req.state = "wechat_sdk_demo_test";
            // The result does not return here; the code arrives later through WXEntryBroadcast.
            wxApi.sendReq(req);
        }
    }

    private void initWx(){

        // The same APP_ID creates and registers the API and is later passed to getWxToken, so all
        // three uses must match.
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID, true);
        wxApi.registerApp(APP_ID);
        initWxBroadcast();
    }

    private WXEntryBroadcast wxEntryBroadcast;

    private void initWxBroadcast(){

        wxEntryBroadcast = new WXEntryBroadcast();
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // are not delivered to it. Older releases lack this flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxEntryBroadcast,new IntentFilter("BROADCAST_WX"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxEntryBroadcast,new IntentFilter("BROADCAST_WX"));
        }

    }

    /**
     * Turns the "CODE_WX" extra into a token request through the presenter. An empty or missing
     * code is taken as the user refusing authorization.
     */
    private class WXEntryBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null){
                String code = intent.getStringExtra("CODE_WX");
                if (TextUtils.isEmpty(code)){
                    ToastUtil.showMsg(mContext,"已拒绝授权！");
                }else {
                    mPresenter.getWxToken(APP_ID,"YOUR_WX_APP_SECRET",code);
                }
            }
        }
    }

    @Override
    public void bindWxSuccess(String wxCode) {
        if (!TextUtils.isEmpty(wxCode) ){
            this.wxCode = wxCode;
            SharedPrefrencesUtil.saveData(mContext,"user","wxCode",this.wxCode);
            if (TextUtils.isEmpty(this.wxCode)){
                tvWechat.setText("未绑定");
                tvWechat.setTextColor(getResources().getColor(R.color.color_black_555555));
            }else {
                tvWechat.setText("已绑定");
                tvWechat.setTextColor(getResources().getColor(R.color.teal_200));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is null only if initWx never ran, and unregistering a receiver that was
        // never registered throws.
        if (wxEntryBroadcast != null){
            unregisterReceiver(wxEntryBroadcast);
        }
        // Disposing a pending unbind request stops its callbacks from touching views after
        // destruction.
        relieveDisposable.clear();


        super.onDestroy();
    }
}
