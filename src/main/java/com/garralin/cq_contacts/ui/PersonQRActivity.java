/*
 * Shows a QR business card for a user, either the one passed in or the logged-in user, and lets
 * the card be saved to the gallery. onViewCreated prepares a spinner dialog, binds the views, and
 * fills the name and ID from the intent with fallbacks. It then starts two Retrofit requests, one
 * for a signed avatar URL and one for the QR image bytes; both are observed on the main thread and
 * held in one CompositeDisposable that onDestroy clears. The save button appears only after QR
 * bytes arrive. It captures the card layout as a bitmap, writes it to a temp file, copies that
 * file into the media folder and asks the media scanner to index it.
 */
package com.garralin.cq_contacts.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.base.CommonArgs;
import com.garralin.base.PathConstant;
import com.garralin.core.Common;
import com.garralin.core.api.SignApi;
import com.garralin.core.base.SimpleActivity;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.FileUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.api.PersonQRApi;
import com.garralin.cq_contacts.util.ScreenShotUtil;
import com.garralin.cq_contacts.view.GlideCircleTransform;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class PersonQRActivity extends SimpleActivity {
    private ImageView iv_qr;
    /**
     * Shared by both requests. Whichever request runs first creates it, and onDestroy disposes it
     * so callbacks do not touch views after the activity is gone.
     */
    protected CompositeDisposable mCompositeDisposable;
    private RelativeLayout ly_qr;
    private View m_back;
    private TextView tvTitle;
    private TextView tv_save;
    private ProgressDialog mProgressDialog;
    private String userid;
    private TextView tv_userid;
    private TextView tv_username;
    private String userName;
    private ImageView iv_icon;

    /**
     * Either extra may be absent; initUserInfo then supplies fallback values for the name and the
     * ID.
     */
    public static void start(Context context, String username, String userid){
        Intent starter = new Intent(context, PersonQRActivity.class);
        starter.putExtra("name", username);
        starter.putExtra("id", userid);
        context.startActivity(starter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_person_qr;
    }

    @Override
    protected void onViewCreated() {
        mProgressDialog = new ProgressDialog(this, 2);
        //设置进度条风格，风格为圆形旋转
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        //设置ProgressDialog 标题
        mProgressDialog.setTitle("");
        //设置ProgressDialog 提示信息
        mProgressDialog.setMessage("正在生成二维码...");
        //设置ProgressDialog 是否可以按退回按键取消
        mProgressDialog.setCancelable(false);

        // The order matters. initView binds the text views that initUserInfo fills, and
        // initUserInfo sets userid, which getQr checks before making any request.
        initView();
        initUserInfo();
        getQr();
    }

    private void initView(){
        m_back = findViewById(R.id.title_back);
        tvTitle = findViewById(R.id.title_tv);
        ly_qr = findViewById(R.id.ly_qr);
        iv_icon = findViewById(R.id.iv_icon);
        tv_username = findViewById(R.id.activity_qr_username);
        tv_userid = findViewById(R.id.activity_qr_userid);
        iv_qr = findViewById(R.id.activity_qr_iv);
        tv_save = findViewById(R.id.activity_qr_save);

        tvTitle.setText("二维码名片");

        m_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveQr();
            }
        });
    }

    /**
     * 初始化登录用户信息
     */
    private void initUserInfo(){
        Intent intent = getIntent();
        // The intent's name is passed with CommonArgs.USERNAME as the fallback argument.
        userName = StringUtil.getString(intent.getStringExtra("name"), CommonArgs.USERNAME);

        userid = intent.getStringExtra("id");
        // The intent's id is passed with the userId stored in the "user" preferences as the
        // fallback, defaulting to "".
        userid = StringUtil.getString(intent.getStringExtra("id"), (String) SharedPrefrencesUtil.getData(this, "user", "userId", ""));
        tv_username.setText(userName);
        tv_userid.setText("ID："+userid);

        refreshUserImage();
    }

    /**
     * The request signs CommonArgs.USER_ICON_URL and is not built from userid. The avatar is
     * loaded into iv_icon as a circle, with the default person icon as placeholder and error
     * image.
     */
    private void refreshUserImage() {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(SignApi.class).getSignUrl(CommonArgs.USER_ICON_URL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                               @Override
                               public void accept(JsonObject jsonObject) throws Exception {
                                   JSONObject result = new JSONObject(jsonObject.toString());

                                   // A status of "ok" in any letter case is accepted. An empty
                                   // data value leaves iv_icon as the layout set it. Throwing
                                   // here, or a JSONException from a missing key, goes to the
                                   // error consumer below, which does nothing, so an avatar
                                   // failure shows no message.
                                   if ("ok".equalsIgnoreCase(result.getString("status"))) {
                                       String data = result.getString("data");

                                       if (!TextUtils.isEmpty(data)) {
                                           Glide.with(PersonQRActivity.this)
                                                   .load(data)
                                                   .apply(new RequestOptions()
                                                           .transform(new GlideCircleTransform())
                                                           .placeholder(R.mipmap.icon_person_def)
                                                           .error(R.mipmap.icon_person_def))
                                                   .into(iv_icon);
                                       }
                                   } else {
                                       throw new Exception(result.getString("message"));
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        }));
    }


    private void getQr(){
        // With no ID from either source, no request is made and the dialog never appears. tv_save
        // then keeps the visibility the layout gives it.
        if (TextUtils.isEmpty(userid)) {
            return;
        }
        mProgressDialog.show();
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PersonQRApi.class).getQRCodeById(userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   // Dismissed first, so both the image branch and the empty-body
                                   // branch close the spinner.
                                   mProgressDialog.dismiss();
                                   byte[] bytes = null;
                                   if(responseBody != null){
                                       // bytes() reads the whole body into memory. Because of
                                       // observeOn, this runs on the main thread.
                                       bytes = responseBody.bytes();
                                   }
                                   // Only a non-empty body counts as a QR image. tv_save is made
                                   // visible only in this branch, so saving is offered once a QR
                                   // image has been handed to Glide.
                                   if(bytes != null && bytes.length != 0){
                                       Glide.with(PersonQRActivity.this)
                                               .asBitmap()
                                               .load(bytes)
                                               .into(iv_qr);
                                       tv_save.setVisibility(View.VISIBLE);
                                   }
                                   else {
                                       ToastUtil.showMsg(PersonQRActivity.this, "获取二维码失败！");
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network and HTTP errors end here. The spinner closes and the
                                // throwable's message is appended to the toast.
                                mProgressDialog.dismiss();
                                ToastUtil.showMsg(PersonQRActivity.this, "获取二维码失败: " + throwable.getMessage());
                            }
                        }));
    }


    /**
     * 保存二维码到本地
     */
    private void saveQr() {
        // The name is the current millisecond count plus ".jpg", so repeated saves get distinct
        // files unless made within the same millisecond.
        String name = System.currentTimeMillis() + ".jpg";
        String path = PathConstant.TEMP_PATH+ File.separator + name;
        //创建目录
        File f = new File(PathConstant.TEMP_PATH);
        if(!f.exists()){
            f.mkdirs();
        }
        // Points to the same location as path, held as a File so the code below can check that it
        // exists and read its parent and name.
        File file = new File(PathConstant.TEMP_PATH,name);

                    ly_qr.invalidate();

                    boolean saveSuc;
                    //截取控件bitmap并存储
                    saveSuc = ScreenShotUtil.saveBitmap(ScreenShotUtil.getViewBitmap(ly_qr), path);//图片保存成功与否
                    if(!saveSuc){
                        ToastUtil.showMsgInCenterShort(this, "保存失败！");
                    }

                    //截图保存完成后，复制到相册目录
                    if (file.exists()) {
                        // Collects copyFile's failure text, which is shown in the failure toast.
                        StringBuffer errorString = new StringBuffer();
                        //如果不成功则刷新失败
                        boolean result = FileUtil.copyFile(file.getParent(), file.getName(),//直接刷新到相册
                                Common.getSaveMediasPath(), file.getName(), null, errorString);
                        // On success, the scan broadcast targets the copy in the media folder, not
                        // the temp file.
                        if(result) {
                            // 其次把文件插入到系统图库
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(new File(Common.getSaveMediasPath(), file.getName()))));

                            ToastUtil.showMsg(this,"保存成功！");

                            // The temp file is deleted only after a successful copy; when the copy
                            // fails it stays in TEMP_PATH.
                            file.delete();
                        }
                        else {
                            ToastUtil.showMsg(this,"保存失败："+errorString);
                        }
                    }
                    else {
                        // Reached when the screenshot file was not written to TEMP_PATH.
                        ToastUtil.showMsg(this,"保存失败：文件不存在！");
                    }

    }

    @Override
    protected void onDestroy() {
        // Cancels any pending avatar or QR request so its callback cannot run against a destroyed
        // activity or a closed dialog.
        if(mCompositeDisposable != null){
            mCompositeDisposable.clear();
            mCompositeDisposable.dispose();
        }
        // A dialog still showing is dismissed before super.onDestroy, which keeps the dialog's
        // window from outliving the activity.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }
}
