/*
 * Collects a real name and/or a verified mobile number in a dialog and submits them to the server.
 * The two flags given at construction decide which sections show, what the confirm button checks
 * and which requests it sends. The send button checks the number, requests a code and then locks
 * itself behind a 60-second countdown held in a shared timer field. onStop drops that request and
 * that timer. Confirm sends the name update before the phone update when both sections show, and
 * cancel wipes the stored login data and returns to the login screen.
 */
package com.garralin.landprotect_cq.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.ActivityController;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.PhoneNumUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.api.PersonQRApi;
import com.garralin.landprotect_cq.Common;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.api.LoginApi;
import com.garralin.landprotect_cq.ui.LoginActivity;
import com.garralin.landprotect_cq.util.EditAfterTextChangedListenter;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class RnameAndPhoneDialog extends Dialog  {
    private EditText et_rname,et_phone,et_verify_code;
    private TextView tv_send_code,tv_cancel,tv_confirm;
    private boolean bRname=true;
    private boolean bPhone=true;
    private View view_rname,view_phone;
    private ProgressDialog m_progressDialog; // 进度条
    private Context context;

    /**
     * Fixed for the dialog's life: each flag shows or hides its section in onCreate, and also
     * decides which fields confirm checks and which requests it builds.
     */
    private boolean isShowRname,isShowPhone;
    /**
     * Holds only send-code requests, so onStop can drop a pending one; confirm requests go into
     * their own local set instead.
     */
    private CompositeDisposable sendCodeDisposables=new CompositeDisposable();
    /**
     * Set only when a code was sent successfully and cleared in onStop; while it runs the send
     * button stays disabled.
     */
    private CountDownTimer sendCodeTimer;

    public RnameAndPhoneDialog(Context context,boolean isShowRname,boolean isShowPhone){
        super(context);
        this.context=context;
        this.isShowRname=isShowRname;
        this.isShowPhone=isShowPhone;
    }

    /**
     * Sizes the window to a fraction of the screen width, e.g. 0.8 on a 1080-pixel-wide display
     * gives 864. The context given to the constructor must be an Activity or the cast throws, and
     * a null param throws on unboxing.
     */
    public void setWidth(Double param){
        Window dialogWindow = getWindow();
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * param); //设置宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Works like setWidth on both axes; each fraction applies to its own display dimension and is
     * truncated to whole pixels.
     */
    public void setWH(Double paramW,Double paramH){
        Window dialogWindow = getWindow();
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = (int) (display.getHeight() * paramH); //设置高度
        lp.width = (int) (display.getWidth() * paramW);   //设置宽度
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // clear rather than dispose keeps the set usable, so a dialog shown again can still add
        // new send requests.
        sendCodeDisposables.clear();
        if(sendCodeTimer!=null){
            sendCodeTimer.cancel();
            sendCodeTimer=null;
        }
        // The null check covers a stop before the views were looked up; resetting the button here
        // means a reopened dialog starts with it enabled.
        if(tv_send_code!=null){
            tv_send_code.setEnabled(true);
            tv_send_code.setText("发送");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_rname_phone);
        view_rname=findViewById(R.id.view_rname);
        view_phone=findViewById(R.id.view_phone);
        et_rname= findViewById(R.id.et_rname);
        et_phone= findViewById(R.id.et_phone);
        et_verify_code= findViewById(R.id.et_verify_code);
        tv_send_code= findViewById(R.id.tv_send_code);
        tv_cancel= findViewById(R.id.tv_cancel);
        tv_confirm= findViewById(R.id.tv_confirm);

        //输入框限制：输入后的完整内容须匹配 Common.CHINESE_XINJIANG_PATTERN
        InputFilter[] filters = { new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (!TextUtils.isEmpty(source)) {
                    StringBuilder sb = new StringBuilder().append(dest.subSequence(0, dstart)).append(source).append(dest.subSequence(dend, dest.length()));
                    if (Common.CHINESE_XINJIANG_PATTERN.matcher(sb.toString()).matches()) {
                        return source;
                    }else{
                        return "";
                    }
                }else{
                    // An empty source is a deletion, and returning "" keeps it one, so removing
                    // text is never checked against the pattern.
                    return "";
                }
            }
        } };

        et_rname.setFilters(filters);

        if(isShowRname){
            view_rname.setVisibility(View.VISIBLE);
        }else{
            view_rname.setVisibility(View.GONE);
        }

        if(isShowPhone){
            view_phone.setVisibility(View.VISIBLE);
        }else{
            view_phone.setVisibility(View.GONE);
        }

        //发送验证码按钮
        tv_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the phone section hidden the button does nothing.
                if(!isShowPhone){
                    return;
                }
                if(TextUtils.isEmpty(et_phone.getText().toString().trim())){
                    ToastUtil.showMsg(context,"手机号码不能为空！");
                    et_phone.requestFocus();
                    return;
                }else if (!PhoneNumUtil.isMobileNO(et_phone.getText().toString().trim())) {
                    ToastUtil.showMsg(context,"手机号码不合法！");
                    et_phone.requestFocus();
                    et_phone.setSelection(et_phone.getText().toString().trim().length());
                    return;
                }

                // Disabled before the request so repeated taps cannot send twice; every later path
                // either re-enables it or leaves that to the countdown.
                tv_send_code.setEnabled(false);
                Observable<JsonObject> observable= NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(LoginApi.class)
                        .sendVertifyCode(et_phone.getText().toString().trim());
                sendCodeDisposables.add(observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject result) throws Exception {
                                // A status other than "ok" in any letter case is thrown with the
                                // server's message; RxJava routes an exception from this consumer
                                // to the error consumer below, which shows the message and
                                // re-enables the button.
                                JSONObject root = new JSONObject(result.toString());
                                if(!"ok".equalsIgnoreCase(root.getString("status"))){
                                    throw  new Exception(root.getString("message"));
                                }else{
                                    //验证码输入框获取焦点
                                    et_verify_code.requestFocus();
                                    ToastUtil.showMsgInCenterLong(context,"已发送");
                                    //倒计时结束前禁用发送按钮
                                    sendCodeTimer=new CountDownTimer(60*1000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            // Shows whole seconds left by integer division, e.g.
                                            // 45500 ms gives "45s"; onFinish then restores the
                                            // button's text and state after 60 seconds.
                                            tv_send_code.setText(millisUntilFinished/1000+"s");
                                        }

                                        @Override
                                        public void onFinish() {
                                            tv_send_code.setEnabled(true);
                                            tv_send_code.setText("发送");
                                        }
                                    }.start();
                                }
                            }

                        },new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Also reached on network failure; the button is freed at once,
                                // with no countdown.
                                ToastUtil.showMsgInCenterLong(context,"获取验证码失败——"+throwable.getMessage());
                                tv_send_code.setEnabled(true);
                            }
                        })
                );
            }
        });

        // 取消按钮
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the saved token, password, isWxLogin flag and login mode, calls
                // onAllFinish on the controller, then starts the login screen;
                // FLAG_ACTIVITY_NEW_TASK lets it start from a context that is not an Activity.
                RnameAndPhoneDialog.this.dismiss();
                SharedPrefrencesUtil.saveData(context, "user",
                        "login_token", "");
                SharedPrefrencesUtil.saveData(context, "user",
                        "password", "");
                SharedPrefrencesUtil.saveData(context, "user",
                        "isWxLogin", false);
                SharedPrefrencesUtil.saveData(context, "user",
                        "loginmode", 0);
                ActivityController.getInstance().onAllFinish();
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        //手机号码监听
        et_phone.addTextChangedListener(new EditAfterTextChangedListenter(){
            @Override
            public void afterTextChanged(Editable s) {
                // Only recolours the button as a hint; the button stays clickable either way, and
                // its click handler repeats the same check.
                if(!TextUtils.isEmpty(et_phone.getText().toString().trim())&&PhoneNumUtil.isMobileNO(et_phone.getText().toString().trim())){
                    tv_send_code.setBackgroundResource(R.drawable.selector_blue_r22);
                }else{
                    tv_send_code.setBackgroundResource(R.drawable.selectot_gray_r22);
                }
            }
        });

        // 提交按钮
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Checks run in the order name, phone, code and stop at the first failure with
               // focus on that field; a hidden section's fields are not checked.
               if(isShowRname){
                   if (TextUtils.isEmpty(et_rname.getText().toString().trim())) {
                       ToastUtil.showMsg(context,"姓名不能为空！");
                       et_rname.requestFocus();
                       return;
                   }
               }

                if(isShowPhone){
                    if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                        ToastUtil.showMsg(context,"手机号码不能为空！");
                        et_phone.requestFocus();
                        return;
                    } else if (!PhoneNumUtil.isMobileNO(et_phone.getText().toString().trim())) {
                        ToastUtil.showMsg(context,"手机号码不合法！");
                        et_phone.requestFocus();
                        et_phone.setSelection(et_phone.getText().toString().trim().length());
                        return;
                    }

                    if (et_verify_code.getText().toString().trim().equals("")) {
                        ToastUtil.showMsg(context,"验证码不能为空");
                        et_verify_code.requestFocus();
                        return;
                    }
                }

                // Built on the first submit and reused afterwards; the user cannot cancel it, so
                // only the result or error consumer closes it.
                if (m_progressDialog == null) {
                    m_progressDialog = new ProgressDialog(context);
                    m_progressDialog
                            .setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    m_progressDialog.setTitle("加载中");
                    m_progressDialog.setMessage("请等待......");
                    m_progressDialog.setCancelable(false);
                }

                m_progressDialog.show();
                // This title replaces "加载中" once the dialog shows.
                m_progressDialog.setTitle("请稍后…");

                // Built first as the request for the phone-only case; when the name section shows
                // it is kept as phoneObservable.
                Observable<JsonObject> observable= NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(LoginApi.class)
                        .renewPhoneNum(et_phone.getText().toString().trim(),et_verify_code.getText().toString().trim());
                // With the name section shown the name is sent first; the phone follows only when
                // its section shows too and the name was taken.
                if(isShowRname){
                    final Observable<JsonObject> phoneObservable=observable;
                    observable= NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PersonQRApi.class)
                            .updateRname(CommonArgs.USERID,et_rname.getText().toString().trim());
                    if(isShowPhone){
                        observable=observable.flatMap(new Function<JsonObject, ObservableSource<JsonObject>>() {
                            @Override
                            public ObservableSource<JsonObject> apply(JsonObject result) throws Exception {
                                // E.g. a name answer with status "OK" swaps in the phone request,
                                // so the subscriber sees the phone answer; any other status passes
                                // the name answer on unchanged, the subscriber throws its message
                                // and the phone is never sent. A missing status becomes "" through
                                // optString and counts as failure.
                                return "ok".equalsIgnoreCase(new JSONObject(result.toString()).optString("status"))?phoneObservable:Observable.just(result);
                            }
                        });
                    }
                }
                // Local to this click, so each submit gets its own set.
                CompositeDisposable renewDisposables=new CompositeDisposable();
                renewDisposables.add(observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject result) throws Exception {
                                JSONObject root = new JSONObject(result.toString());
                                // Closed before the status check, so it also closes when the
                                // status is not ok and the thrown exception goes on to the error
                                // consumer.
                                m_progressDialog.dismiss();
                                if(!"ok".equalsIgnoreCase(root.getString("status"))){
                                    throw  new Exception(root.getString("message"));
                                }else{
                                    Toast.makeText(context,"修改成功，请再次登录！",Toast.LENGTH_LONG).show();
                                    RnameAndPhoneDialog.this.dismiss();
                                    // Reads the field after the dialog is dismissed; the view
                                    // still holds its text. Only a shown phone section changed it.
                                    if(isShowPhone){
                                        CommonArgs.PHONE=et_phone.getText().toString().trim();
                                    }
                                }
                            }

                        },new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Reached on network errors and on a non-ok status thrown above;
                                // the dialog stays open, so the user can submit again.
                                m_progressDialog.dismiss();
                                Toast.makeText(context, "修改信息失败_"+throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        })
                );
            }

        });
    }
}
