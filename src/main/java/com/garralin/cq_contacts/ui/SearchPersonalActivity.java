/*
 * Lets the user look up a person by typed text or by a scanned code, and join a work group by
 * scanning a code whose text starts with "workGroup:". One layout holds two panes: a main pane
 * with the search and scan entries, and an edit pane with the search box. Both entries stop with a
 * toast when the session is not an online login or no network is connected. Typed or scanned text
 * goes to the presenter's searchWorkGroupInfoToServer while a loading state shows. The presenter
 * answers through showSearchPersonInfo, which either shows "not found" or opens
 * PersonalDetailActivity. isFinishActivity records which pane is visible, so the back key either
 * finishes the activity or returns to the main pane.
 */
package com.garralin.cq_contacts.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.BasePermissionActivity;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.core.widget.GwEditText;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.contract.SearchPersonalContract;
import com.garralin.cq_contacts.presenter.SearchPersonalPresenter;
import com.garralin.zxing.android.CaptureActivity;
import com.garralin.zxing.bean.ZxingConfig;

public class SearchPersonalActivity extends BasePermissionActivity<SearchPersonalContract.SearchPersonalPresenterContract,SearchPersonalContract.SearchPersonalViewContract> implements SearchPersonalContract.SearchPersonalViewContract {

    /**
     * True while the main pane is visible. The search entry sets it to false, and edit-back and
     * the back key set it to true again. onKeyDown reads it to decide what back does.
     */
    private boolean isFinishActivity = true;
    private GwEditText et_search;

    private LinearLayout ll_search_main;
    private LinearLayout ll_search_main_back;
    private LinearLayout ll_search_main_personal;
    private LinearLayout ll_search_main_scan;

    private LinearLayout ll_search_edit;
    private LinearLayout ll_search_edit_back;
    private LinearLayout ll_search_edit_personal;
    private TextView ll_search_edit_personal_name;
    private TextView ll_search_edit_personal_no_name;

    private TextView searchtitleTvConfirm;

    /**
     * Set to this in initView. The scan intent, the confirm toast and the join dialog use it.
     */
    private Context mContext;

    @Override
    protected SearchPersonalContract.SearchPersonalPresenterContract getPresenter() {
        return new SearchPersonalPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_personal;
    }

    @Override
    protected void initView() {
        // Starts in the main pane with the edit pane hidden, which matches isFinishActivity's
        // initial value of true.
        mContext = this;

        ll_search_main = findViewById(R.id.ll_search_main);
        ll_search_main_back = findViewById(R.id.ll_search_main_back);
        ll_search_main_personal = findViewById(R.id.ll_search_main_personal);
        ll_search_main_scan = findViewById(R.id.ll_search_main_scan);

        ll_search_edit = findViewById(R.id.ll_search_edit);
        ll_search_edit_back = findViewById(R.id.ll_search_edit_back);
        et_search = findViewById(R.id.et_search);
        searchtitleTvConfirm= findViewById(R.id.tv_search_confirm);
        ll_search_edit_personal = findViewById(R.id.ll_search_edit_personal);
        ll_search_edit_personal_name = findViewById(R.id.ll_search_edit_personal_name);
        ll_search_edit_personal_no_name = findViewById(R.id.ll_search_edit_personal_no_name);

        ll_search_main.setVisibility(View.VISIBLE);
        ll_search_edit.setVisibility(View.GONE);
    }

    @Override
    protected void bindClick() {

        et_search.setOnClearListener(new GwEditText.OnClearListener() {
            @Override
            public void OnClear() {
                // Tapping the box's clear control hides both the result row and the "not found"
                // label, so no stale result stays on screen.
                ll_search_edit_personal_no_name.setVisibility(View.GONE);
                ll_search_edit_personal.setVisibility(View.GONE);
            }
        });

        ll_search_main_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_search_main_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The online-login check runs first, then the network check. Either failure shows
                // a toast and leaves the main pane in place. The scan entry below uses the same
                // two checks.
                if (!CommonArgs.IS_ONLINE_LOGIN) {
                    ToastUtil.showMsg(SearchPersonalActivity.this, "离线登录状态，不支持使用该功能!");
                    return;
                }
                if(!ConnectUtil.isNetworkConnected(SearchPersonalActivity.this)){
                    ToastUtil.showMsg(SearchPersonalActivity.this,"当前网络连接不可用，请打开网络后再重试！");
                    return;
                }
                // The flag is set to false so that back returns to the main pane instead of
                // finishing. Clearing the text fires afterTextChanged, which hides any row left
                // from an earlier query.
                isFinishActivity = false;
                ll_search_main.setVisibility(View.GONE);
                ll_search_edit.setVisibility(View.VISIBLE);
                et_search.setText("");
                showSoftInputFromWindow(et_search);

            }
        });

        ll_search_main_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!CommonArgs.IS_ONLINE_LOGIN) {
                    ToastUtil.showMsg(SearchPersonalActivity.this, "离线登录状态，不支持使用该功能!");
                    return;
                }
                if(!ConnectUtil.isNetworkConnected(SearchPersonalActivity.this)){
                    ToastUtil.showMsg(SearchPersonalActivity.this,"当前网络连接不可用，请打开网络后再重试！");
                    return;
                }

                // The scanner reads its settings from the ZxingConfig passed under the
                // "zxingConfig" extra. Its result comes back to onActivityResult under
                // ContactsActivity.REQUEST_CODE_SCAN.
                Intent intent = new Intent(mContext, CaptureActivity.class);
                ZxingConfig config = new ZxingConfig();
                config.setPlayBeep(false);//是否播放扫描声音
                config.setShake(true);//是否震动
                config.setDecodeBarCode(true);//是否扫描条形码
                config.setReactColor(R.color.blue);//设置扫描框四个角的颜色
                config.setFrameLineColor(R.color.blue);//设置扫描框边框颜色
                config.setScanLineColor(R.color.blue);//设置扫描线的颜色
                config.setFullScreenScan(false);//是否全屏扫描
                intent.putExtra("zxingConfig", config);
                startActivityForResult(intent, ContactsActivity.REQUEST_CODE_SCAN);
            }
        });

        ll_search_edit_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                // The keyboard is hidden before the panes switch back, so it does not stay open
                // over the main pane.
                isFinishActivity = true;
                ll_search_main.setVisibility(View.VISIBLE);
                ll_search_edit.setVisibility(View.GONE);
            }
        });

        // The result row also starts the search: it sends the trimmed text to the presenter.
        // stateLoading covers the wait until showSearchPersonInfo is called.
        ll_search_edit_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //隐藏软键盘
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                //开始进度条
                stateLoading();
                //请求数据
                mPresenter.searchWorkGroupInfoToServer(et_search.getText().toString().trim());
            }
        });

        // Non-blank text shows a tappable row that echoes the raw, untrimmed text and hides "not
        // found". Blank text hides the row and "not found". For "  ab " the row shows "  ab " but
        // the search sends "ab".
        et_search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    ll_search_edit_personal_no_name.setVisibility(View.GONE);
                    ll_search_edit_personal.setVisibility(View.VISIBLE);
                    ll_search_edit_personal_name.setText(et_search.getText().toString());
                } else {
                    ll_search_edit_personal_no_name.setVisibility(View.GONE);
                    ll_search_edit_personal.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        /**
         * 搜索点击事件
         */
        searchtitleTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input only shows a toast. Any other input goes through
                // the row's click handler via callOnClick, so the confirm button and the row send
                // the same trimmed query.
                if (et_search.getText()==null|| et_search.getText().toString().trim().equals("")){
                    Toast.makeText(mContext, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }else {
                    ll_search_edit_personal.callOnClick();
                }
            }
        });

    }

    @Override
    public SearchPersonalContract.SearchPersonalViewContract getAction() {
        // The activity is its own view contract.
        return this;
    }

    @Override
    protected String[] getPermissions() {
        // An empty array, so this activity names no permissions of its own.
        return new String[0];
    }

    @Override
    public void showSearchPersonInfo(final Personal personal) {

        //查询不到用户
        if(TextUtils.isEmpty(personal.getId())){
            ll_search_edit_personal_no_name.setVisibility(View.VISIBLE);
            ll_search_edit_personal.setVisibility(View.GONE);
            return;
        }

        //当前用户
        if(personal.getId().equals(CommonArgs.USERID)){
            PersonalDetailActivity.start(SearchPersonalActivity.this,personal,PersonalDetailActivity.CHAT,2);
            return;
        }

        //已经是我的朋友了
        if(personal.isMyFriend()){
            PersonalDetailActivity.start(SearchPersonalActivity.this,personal,PersonalDetailActivity.CHAT,2);
            return;
        }

        //还不是我的朋友
        PersonalDetailActivity.start(SearchPersonalActivity.this,personal,PersonalDetailActivity.ADD,2);
    }

    // 按键处理，编辑状态下返回键回到主界面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // While the main pane shows, back finishes the activity. In the edit pane, back returns to
        // the main pane and is consumed. Other keys get the default handling.
        if(isFinishActivity && keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        }else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back from the edit pane restores the main pane and hides the keyboard. Returning
                // true consumes the key.
                isFinishActivity = true;
                ll_search_main.setVisibility(View.VISIBLE);
                ll_search_edit.setVisibility(View.GONE);

                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置焦点，弹出软键盘
     */
    public void showSoftInputFromWindow(EditText editText) {
            // requestFocus does nothing on a view that is not focusable, so both focusable flags
            // are set first. Only then is the keyboard requested for the box.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager inputManager =
                    (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // Only successful results for the scan request with non-null data are handled; the scanned
        // text arrives in the "codedContent" extra. Every result still reaches super at the end.
        if(resultCode==RESULT_OK){
            if(requestCode==ContactsActivity.REQUEST_CODE_SCAN){
                if(data!=null){

                    final String content = data.getStringExtra("codedContent");
                    // Text starting with "workGroup:" opens a non-cancelable confirmation dialog.
                    // Confirming passes the whole text, prefix included, to
                    // applyWorkGroupByQRCode, and cancelling only dismisses the dialog. Any other
                    // text is searched like typed input, but it is not trimmed.
                    if(content.startsWith("workGroup:")){

                        new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_DayNight_Dialog_Alert).setCancelable(false).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialogHome, int which) {
                                mPresenter.applyWorkGroupByQRCode(content);
                            }
                        }).setTitle("确认加入?").create().show();
                    }else{
                        //隐藏软键盘
                         ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                        //开始进度条
                        stateLoading();
                        //请求数据
                        mPresenter.searchWorkGroupInfoToServer(content);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
