/*
 * Shows a work group's QR business card and saves it to the gallery. onCreate reads the group name
 * and id from the extras that start puts in, then requests the QR image as raw bytes through
 * Retrofit on an io thread and draws it with Glide on the main thread. Saving snapshots the ly_qr
 * layout into a temporary JPEG, copies it to the media directory, and asks the media scanner to
 * index the copy. The request subscription is kept in compositeDisposable and disposed in
 * onDestroy, together with the progress dialog.
 */
package com.garralin.cq_contacts.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garralin.base.CommonArgs;
import com.garralin.base.PathConstant;
import com.garralin.core.Common;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.FileUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.api.WorkGroupApi;
import com.garralin.cq_contacts.util.ScreenShotUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

/**
 * 功能：二维码
 */
public class WorkGroupQRActivity extends Activity {

    private View m_back;
    private TextView tvTitle;
    private RelativeLayout ly_qr;
    private ImageView iv_icon;
    private TextView tv_username;
    private TextView tv_userid;
    private Context mContext;
    private ImageView iv_qr;
    private TextView tv_error;
    private ProgressDialog mProgressDialog;

    /**
     * Holds the QR request so onDestroy can dispose it, which stops its consumers from touching
     * views after the activity is gone.
     */
    private CompositeDisposable compositeDisposable;

    //data
    private String groupid;
    private String groupName;
    private TextView tv_save;

    public static void  start(Context context,String name,String id) {
        Intent intent = new Intent(context, WorkGroupQRActivity.class);
        // The "name" and "id" keys must match the ones initWorkGroupInfo reads.
        intent.putExtra("name",name);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_group_qr);
        mContext = this;
        mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog can't be cancelled by the user; only the success and error consumers or
        // onDestroy dismiss it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("正在生成二维码...");
        mProgressDialog.setTitle("");
        compositeDisposable = new CompositeDisposable();
        // initView must run before initWorkGroupInfo, which writes into its text views, and getQr
        // runs last because it needs groupid.
        initView();
        initWorkGroupInfo();
        getQr();
    }

    private void initView() {
        m_back = findViewById(R.id.title_back);
        this.tvTitle= findViewById(R.id.title_tv);
        tvTitle.setText("工作组二维码名片");

        ly_qr = findViewById(R.id.ly_qr);
        iv_icon = findViewById(R.id.iv_icon);
        tv_error = findViewById(R.id.tv_error);
        tv_error.setText("");

        tv_username = findViewById(R.id.activity_qr_username);
        tv_userid = findViewById(R.id.activity_qr_userid);
        iv_qr  = findViewById(R.id.activity_qr_iv);
        tv_save = findViewById(R.id.activity_qr_save);

        m_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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

    private void initWorkGroupInfo() {
        Intent intent = getIntent();
        groupName = intent.getStringExtra("name");
        groupid = intent.getStringExtra("id");
        tv_username.setText(groupName);
        tv_userid.setText("ID："+groupid);
    }

    private void getQr() {
        // Both guards return before the dialog is shown, so a failed check shows only a toast.
        if (!CommonArgs.IS_ONLINE_LOGIN){
            ToastUtil.showMsg(mContext,"离线登录状态，不支持使用该功能!");
            return;
        }
        if (!ConnectUtil.isNetworkConnected(mContext)){
            ToastUtil.showMsg(mContext,"当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        // A missing or empty id makes no request and shows no message.
        if (TextUtils.isEmpty(groupid)){
            return;
        }
        mProgressDialog.show();
        // subscribeOn moves the network call to the io scheduler, and observeOn brings both
        // consumers back to the main thread, where they change views.
        Disposable disposable = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(WorkGroupApi.class)
                .getQRCodeOfWorkGroup(CommonArgs.ACCESSTOKEN,groupid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(

                        new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody response) throws Exception {
                                if (mProgressDialog!=null&&mProgressDialog.isShowing()){
                                    mProgressDialog.dismiss();
                                }
                                // 响应体只能读取一次
                                byte[] bytes = response.bytes();
                                // An empty body shows only a toast and leaves the save button as
                                // it was.
                                if (bytes!=null&& bytes.length!=0){
                                    // asBitmap makes Glide decode the raw byte array as an image.
                                    Glide.with(mContext).asBitmap().load(bytes).into(iv_qr);
                                    tv_save.setVisibility(View.VISIBLE);
                                    tv_error.setVisibility(View.GONE);

                                } else {
                                    ToastUtil.showMsg(mContext,"获取二维码失败");
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (mProgressDialog!=null&&mProgressDialog.isShowing()){
                                    mProgressDialog.dismiss();
                                }
                                tv_save.setVisibility(View.GONE);
                                tv_error.setVisibility(View.VISIBLE);
                                // The error text replaces the QR area and the save button is
                                // hidden, so a failed request can't be saved.
                                tv_error.setText(throwable.getMessage());
                            }
                        }
                );
        compositeDisposable.add(disposable);
    }

    /**
     * 保存二维码
     */
    private void saveQr() {

        //生成保存图片的名称
        String tempName = System.currentTimeMillis()+".jpg";
        //图片保存全称
        String tempSavePath = PathConstant.TEMP_PATH+ File.separator+tempName;
        //临时保存目录
        File file = new File(PathConstant.TEMP_PATH);
        if (!file.exists()){
            // mkdirs also creates missing parent folders, and its result is not checked.
            file.mkdirs();
        }
        File temp = new File(PathConstant.TEMP_PATH, tempName);

        // Invalidates the layout before it is captured as a bitmap.
        ly_qr.invalidate();
        //二维码截图保存
        if (!ScreenShotUtil.saveBitmap(ScreenShotUtil.getViewBitmap(ly_qr),tempSavePath)){
            // A failed save shows this toast and then falls through to the existence check below,
            // which may show a second one.
            ToastUtil.showMsgInCenterShort(mContext,"保存失败！");
        }

        if (temp.exists()){
            //复制到媒体目录
            StringBuffer err = new StringBuffer();
            // Copies the file under the same name from the temp folder to
            // Common.getSaveMediasPath(), and any error message ends up in err.
            if(FileUtil.copyFile(
                    temp.getParent(),
                    temp.getName(),
                    Common.getSaveMediasPath(),
                    temp.getName(),
                    null,
                    err)){
                //发送广播，刷新相册
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(Common.getSaveMediasPath(),temp.getName()))));
                ToastUtil.showMsg(mContext,"保存成功！");
                //删除临时文件
                temp.delete();
            }else {

                ToastUtil.showMsg(mContext,"保存失败："+err);
            }
        }else {
            ToastUtil.showMsg(mContext,"保存失败：文件不存在！");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a request still in flight, so its callbacks never run on a destroyed
        // activity.
        if (compositeDisposable!=null&&!compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
        if (mProgressDialog!=null&&mProgressDialog.isShowing()){
            // Dismissing here keeps a dialog that is still showing from outliving its activity's
            // window.
            mProgressDialog.dismiss();
        }
    }
}
