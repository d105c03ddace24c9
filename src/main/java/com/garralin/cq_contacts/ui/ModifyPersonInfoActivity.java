/*
 * Edits a single profile or work-group text value, chosen by the integer type in the launching
 * Intent, and hands the trimmed text back to the caller under RESULT_INFO. onViewCreated reads the
 * extras, initUI sets the title, input type and filters for that type, and initClick wires the
 * back and submit buttons to modify. For the real-name, QQ and group-name types, modify sends a
 * Retrofit request on an io thread; on an "ok" status it caches the value locally, sets the result
 * and finishes. The create-group-name type returns the text without any request. Pending requests
 * sit in a CompositeDisposable that onDestroy disposes.
 */
package com.garralin.cq_contacts.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garralin.base.CommonArgs;
import com.garralin.core.Common;
import com.garralin.core.base.SimpleActivity;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.core.widget.GwEditText;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.api.PersonQRApi;
import com.garralin.cq_contacts.api.WorkGroupApi;
import com.garralin.cq_contacts.bean.ChatBasic;
import com.garralin.cq_contacts.db.ChatDatabase;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import org.json.JSONObject;

public class ModifyPersonInfoActivity extends SimpleActivity {
    private TextView titleTv;
    private View backView;
    private EditText et_info;
    private Button btn;

    private String strInfo;
    /**
     * Defaults to 0 when the extra is missing; 0 matches no constant, so initUI shows the final
     * fallback title and modify builds no request.
     */
    private int infoType;
    public static final String EXTRA_INFO = "extra_info";
    public static final String RESULT_INFO = "result_info";
    /**
     * 信息类型：
     * 手机号=1，职务职称=2，业务领域=3，qq=4，部门=5
     */
    public static final String EXTRA_INFO_TYPE = "extra_info_type";
    public static final int INFO_TYPE_PHONE = 1;
    public static final int INFO_TYPE_ZWZC = 2;
    public static final int INFO_TYPE_YWLY = 3;
    public static final int INFO_TYPE_QQ = 4;
    public static final int INFO_TYPE_DEPT = 5;
    public static final int INFO_TYPE_GROUP_NAME = 6;
    public static final int INFO_TYPE_RNAME = 7;
    public static final int INFO_TYPE_CREATE_GROUP_NAME = 8;

    /**
     * Read only when the type is INFO_TYPE_GROUP_NAME and passed to the work-group update call.
     */
    public static final String EXTRA_GROUP_ID = "EXTRA_GROUP_ID";

    // 输入验证码部分
    private GwEditText etVerifycode;
    private Button btnGetVerifyCode;
    private View ly_verify_view;

    private ProgressDialog m_progressDialog;

    private CompositeDisposable mCompositeDisposable;

    private String workGroupId;

    private String mAccId;

    /**
     * Key of the local ChatBasic row that is renamed after a successful group-name update; like
     * EXTRA_GROUP_ID it is read only for INFO_TYPE_GROUP_NAME.
     */
    public static final String EXTRA_ACC_ID = "EXTRA_ACC_ID";

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_person_info;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        Intent intent = this.getIntent();
        strInfo = intent.getStringExtra(ModifyPersonInfoActivity.EXTRA_INFO);
        infoType = intent.getIntExtra(ModifyPersonInfoActivity.EXTRA_INFO_TYPE, 0);
        // For every other type, workGroupId and mAccId stay null.
        if (infoType == ModifyPersonInfoActivity.INFO_TYPE_GROUP_NAME) {
            workGroupId = intent.getStringExtra(ModifyPersonInfoActivity.EXTRA_GROUP_ID);
            mAccId = intent.getStringExtra(ModifyPersonInfoActivity.EXTRA_ACC_ID);
        }
        initUI();
        initClick();
        et_info.requestFocus();
        // Puts the cursor at the length of the trimmed text. For "ab" that is the end, but for "ab
        // " it lands just after "ab".
        et_info.setSelection(et_info.getText().toString().trim().length());
    }

    private void initUI() {
        backView = findViewById(R.id.title_back);
        titleTv = findViewById(R.id.title_tv);
        et_info = findViewById(R.id.activity_modify_personinfo_et);
        btn = findViewById(R.id.activity_modify_personinfo_btn);
        ly_verify_view = findViewById(R.id.ly_verify_view);
        etVerifycode = findViewById(R.id.verify_code);
        btnGetVerifyCode = findViewById(R.id.btn_get_verify_code);

        et_info.setText(StringUtil.getString(strInfo, ""));
        if (infoType == INFO_TYPE_ZWZC) {
            setTitle("职务职称");
        } else if (infoType == INFO_TYPE_YWLY) {
            setTitle("业务领域");
        } else if (infoType == INFO_TYPE_PHONE) {
            setTitle("手机号");
            et_info.setInputType(InputType.TYPE_CLASS_NUMBER);
            // setFilters replaces the filter array, so the phone field is capped at 11 characters.
            // Only this type shows the verification-code block.
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            et_info.setFilters(filters);
            ly_verify_view.setVisibility(View.VISIBLE);
        } else if (infoType == INFO_TYPE_QQ) {
            setTitle("QQ号");
            et_info.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (infoType == INFO_TYPE_RNAME) {
            setTitle("姓名");
            // Builds the text as it would read after the edit (dest before dstart, then source,
            // then dest after dend) and matches the whole of it against the pattern. Returning ""
            // makes the edit insert nothing. Example: dest "ab", cursor at 2, typing "c" tests
            // "abc". An empty source, as in a deletion, returns "", which is the normal
            // replacement, so deletions always go through.
            InputFilter[] filters = {new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    if (TextUtils.isEmpty(source)) {
                        return "";
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(dest.subSequence(0, dstart));
                    sb.append(source);
                    sb.append(dest.subSequence(dend, dest.length()));
                    Matcher m = Common.CHINESE_XINJIANG_PATTERN.matcher(sb.toString());
                    if (!m.matches()) {
                        return "";
                    }
                    return source;
                }
            }};
            et_info.setFilters(filters);
        } else if (infoType == INFO_TYPE_DEPT) {
            setTitle("工作单位");
        } else {
            setTitle("工作组名称");
        }
    }

    private void initClick() {
        // Leaving this way sets no result, so the caller sees the default cancelled result.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.
                        getSystemService(mContext.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mContext.getWindow().getDecorView().getWindowToken(), 0);

                finish();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modify();
            }
        });
    }

    private void setTitle(String text) {
        titleTv.setText(titleTv == null ? "" : text);
    }

    private void modify() {
        // Only the two group-name types reject blank trimmed text. Every other type goes ahead
        // even when the field is empty.
        if (!(infoType == INFO_TYPE_GROUP_NAME ||
                infoType == INFO_TYPE_CREATE_GROUP_NAME)
                || !TextUtils.isEmpty(et_info.getText().toString().trim())) {

            // 如果离线登录
            if (!CommonArgs.IS_ONLINE_LOGIN) {
                ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
                return;
            }
            // 如果网络不可用
            if (!ConnectUtil.isNetworkConnected(mContext)) {
                ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                return;
            }
            // The dialog is created once and reused for later submissions. It is not cancelable,
            // so it stays up until a callback or a branch below dismisses it.
            if (m_progressDialog == null) {
                m_progressDialog = new ProgressDialog(mContext);
                m_progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // 设置ProgressDialog 标题
                m_progressDialog.setTitle("加载中");
                // 设置ProgressDialog 提示信息
                m_progressDialog.setMessage("请等待......");
                m_progressDialog.setCancelable(false);
            }
            m_progressDialog.show();

            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }
            // Stays null for any type that has no request branch below.
            Observable<JsonObject> jsonObjectObservable = null;
            if (infoType == ModifyPersonInfoActivity.INFO_TYPE_RNAME) {
                jsonObjectObservable = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).
                        create(PersonQRApi.class).updateRname(CommonArgs.USERID, et_info.getText().toString().trim());
            } else if (infoType == ModifyPersonInfoActivity.INFO_TYPE_QQ) {
                Map<String, Object> map = new HashMap<>();
                map.put("qqNumber", et_info.getText().toString().trim());
                jsonObjectObservable = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).
                        create(PersonQRApi.class).updateUserInfo(map);
            } else if (infoType == ModifyPersonInfoActivity.INFO_TYPE_GROUP_NAME) {
                jsonObjectObservable = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).
                        create(WorkGroupApi.class).updateWorkGroupInfoToServer(CommonArgs.ACCESSTOKEN,
                                workGroupId, et_info.getText().toString().trim());
            }
            // No request is sent for this type. It has still passed the offline and network checks
            // and shown the dialog, which finish removes.
            if (infoType == ModifyPersonInfoActivity.INFO_TYPE_CREATE_GROUP_NAME) {
                Intent intent = new Intent();
                intent.putExtra(ModifyPersonInfoActivity.RESULT_INFO, et_info.getText().toString().trim());
                ModifyPersonInfoActivity.this.setResult(Activity.RESULT_OK, intent);

                //关闭软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.
                        getSystemService(mContext.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mContext.getWindow().getDecorView().getWindowToken(), 0);
                finish();
            } else {
                if (jsonObjectObservable != null) {
                    // The request runs on the io scheduler and its callbacks run on the main
                    // thread. Adding it to the composite lets onDestroy drop the callbacks once
                    // the screen is gone.
                    mCompositeDisposable.add(jsonObjectObservable.
                            subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribe(new Consumer<JsonObject>() {
                                @Override
                                public void accept(JsonObject jsonObject) throws Exception {
                                    // Re-parses the Gson object as org.json. A missing "status" or
                                    // "message" key throws JSONException. In RxJava 2, anything
                                    // thrown in this consumer is routed to the error consumer
                                    // below, just like the explicit Exception.
                                    JSONObject resultJsonObj = new JSONObject(jsonObject.toString());
                                    // The comparison ignores case, so "OK" also counts as success.
                                    if (!"ok".equalsIgnoreCase(resultJsonObj.getString("status"))) {
                                        throw new Exception(resultJsonObj.getString("message"));
                                    }
                                    m_progressDialog.dismiss();
                                    Toast.makeText(mContext, "修改成功!", Toast.LENGTH_SHORT).show();

                                    // Each type stores the trimmed text under its own key in the
                                    // "user" preferences.
                                    if (infoType == ModifyPersonInfoActivity.INFO_TYPE_PHONE) {
                                        SharedPrefrencesUtil.saveData(mContext, "user", "phone_num", et_info.getText().toString().trim());
                                    } else if (infoType == ModifyPersonInfoActivity.INFO_TYPE_ZWZC) {
                                        SharedPrefrencesUtil.saveData(mContext, "user", "zwzc", et_info.getText().toString().trim());
                                    } else if (infoType == ModifyPersonInfoActivity.INFO_TYPE_YWLY) {
                                        SharedPrefrencesUtil.saveData(mContext, "user", "ywly", et_info.getText().toString().trim());
                                    } else if (infoType == ModifyPersonInfoActivity.INFO_TYPE_QQ) {
                                        SharedPrefrencesUtil.saveData(mContext, "user", "qq", et_info.getText().toString().trim());
                                    } else if (infoType == ModifyPersonInfoActivity.INFO_TYPE_DEPT) {
                                        SharedPrefrencesUtil.saveData(mContext, "user", "dept", et_info.getText().toString().trim());
                                    } else if (infoType == ModifyPersonInfoActivity.INFO_TYPE_RNAME) {
                                        SharedPrefrencesUtil.saveData(mContext, "user", "rname", et_info.getText().toString().trim());
                                    } else if (infoType == ModifyPersonInfoActivity.INFO_TYPE_GROUP_NAME) {
                                        // If no ChatBasic exists for mAccId, the database is left
                                        // untouched, but the preference and the broadcast below
                                        // still go out.
                                        ChatBasic chatBasic = ChatDatabase.getInstance(mContext).
                                                chatBasicDao().getChatBasicById(mAccId);
                                        if (chatBasic != null) {
                                            chatBasic.setName(et_info.getText().toString().trim());
                                            ChatDatabase.getInstance(mContext).chatBasicDao().
                                                    saveAndUpdateBasicFromDb(chatBasic);
                                        }
                                        SharedPrefrencesUtil.saveData(mContext, "group",
                                                "group_name_tmp", et_info.getText().toString().trim());
                                        // 发送广播，刷新列表
                                        Intent intent = new Intent();
                                        intent.putExtra(ChatActivity.BUNDLE_GROUP_NAME, et_info.getText().toString().trim());
                                        intent.setAction(ChatActivity.BROADCAST_REFRESH_MSG);
                                        mContext.sendBroadcast(intent);
                                    }

                                    // The caller receives RESULT_OK with the trimmed text under
                                    // RESULT_INFO.
                                    Intent intent = new Intent();
                                    intent.putExtra(ModifyPersonInfoActivity.RESULT_INFO, et_info.getText().toString().trim());
                                    ModifyPersonInfoActivity.this.setResult(Activity.RESULT_OK, intent);

                                    //关闭软键盘
                                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.
                                            getSystemService(mContext.INPUT_METHOD_SERVICE);
                                    inputMethodManager.hideSoftInputFromWindow(mContext.getWindow().getDecorView().getWindowToken(), 0);
                                    finish();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // The screen stays open so the user can retry. The toast shows
                                    // the server's "message" text or the exception's message.
                                    m_progressDialog.dismiss();
                                    Toast.makeText(mContext, "修改信息失败： " + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }));
                } else {
                    // With no request built, only the dialog is closed. The screen stays open and
                    // no result is set.
                    m_progressDialog.dismiss();
                }
            }
        } else {
            ToastUtil.showMsg(ModifyPersonInfoActivity.this, "工作组名称不能为空！");
            et_info.requestFocus();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps the dialog from outliving its window. Disposing stops any
        // in-flight callback from touching the finished activity.
        if (m_progressDialog != null) {
            m_progressDialog.dismiss();
        }
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
