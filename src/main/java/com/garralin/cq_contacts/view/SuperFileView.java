/*
 * A FrameLayout that fills itself with a TbsReaderView from the Tencent SDK and opens documents in
 * it. show() asks an OnGetFilePathListener for the file and passes this view, so the listener can
 * call displayFile. displayFile makes sure a temp directory exists and shows a spinner. It runs
 * preOpen with the file extension on a new thread, then returns to the UI thread to open the file
 * or show a failure toast. onStopDisplay stops the reader when the host is done.
 */
package com.garralin.cq_contacts.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garralin.base.PathConstant;
import com.garralin.core.util.ThreadUtil;
import com.garralin.cq_contacts.gallery.record.Constant;
import com.garralin.cq_contacts.gallery.record.DialogManager;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * 封装了腾讯的畅读模式
 */
public class SuperFileView extends FrameLayout implements TbsReaderView.ReaderCallback {
    private static String TAG = SuperFileView.class.getSimpleName();
    private TbsReaderView mTbsReaderView;
    private ProgressDialog mProgressDialog;
    private int saveTime = -1;
    private Context context;
    private OnGetFilePathListener mOnGetFilePathListener;
    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView mSuperFileView);
    }

    public SuperFileView(Context context) {
        this(context, null);
    }

    public SuperFileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view itself is passed as the ReaderCallback, so reader actions arrive in
        // onCallBackAction.
        mTbsReaderView = new TbsReaderView(context, this);
        addView(mTbsReaderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.context = context;
    }

    public void setOnGetFilePathListener(OnGetFilePathListener mOnGetFilePathListener) {
        this.mOnGetFilePathListener = mOnGetFilePathListener;
    }

    private TbsReaderView getTbsReaderView(Context context) {
        return new TbsReaderView(context, this);
    }

    /**
     * 解析文件，mFile是腾讯sdk支持的文件
     */
    public void displayFile(final File mFile) {
        // A null file or an empty path skips opening and shows the toast in the else branch.
        if(mFile != null && !TextUtils.isEmpty(mFile.toString())) {
            // mkdir creates only the last directory, so ROOT_PATH must already exist for the temp
            // folder to be made.
            String mFileString= PathConstant.ROOT_PATH+File.separator+"TbsReaderTemp";
            File file=new File(mFileString);
            if(!file.exists()) {
                file.mkdir();
            }
            Bundle localBundle = new Bundle();
            // The reader reads the document path and its working temp directory from the bundle
            // under these keys.
            localBundle.putString("filePath", mFile.toString());
            localBundle.putString("tempPath", PathConstant.ROOT_PATH+File.separator+"TbsReaderTemp");
            if (mTbsReaderView == null) {
                mTbsReaderView = getTbsReaderView(context);
            }
            // Each call creates a new progress dialog and replaces the field, which the background
            // callbacks dismiss.
            mProgressDialog = new ProgressDialog(getContext());
            DialogManager.SetProgressDialog(mProgressDialog, ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setTitle("文件打开中");
            mProgressDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // preOpen runs off the UI thread. Its result is returned here and also stored
                    // in the shared static Constant.tbsEnable through the chained assignment.
                    final boolean opened = Constant.tbsEnable = mTbsReaderView.preOpen(getFileType(mFile.toString()), false);
                    if(opened) {
                        // Dismissing the dialog and opening the file touch views, so they are
                        // posted back to the UI thread.
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mProgressDialog.dismiss();
                                mTbsReaderView.openFile(localBundle);
                            }
                        });
                    } else {
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mProgressDialog.dismiss();
                                Toast.makeText(getContext(), "文件打开失败", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }).start();
        } else {
            // A null file gives the detail text for an empty file. Otherwise the toast includes
            // the path string, which is empty in this branch.
            String failDetail = (mFile == null) ? "文件为空" : "文件名为：" + mFile.toString();
            Toast.makeText(getContext(), "文件解析失败，" + failDetail, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The suffix after the last dot of the whole path, without the dot. For example,
     * "/a/report.docx" gives "docx", while a path with no dot or an empty path gives "".
     */
    private String getFileType(String param) {
        String str = "";
        if (TextUtils.isEmpty(param)) {
            return str;
        }
        int i = param.lastIndexOf('.');
        if (i <= -1) {
            return str;
        }
        str = param.substring(i + 1);
        return str;
    }

    /**
     * Reader callback actions are received but ignored.
     */
    @Override
    public void onCallBackAction(Integer paramInteger, Object paramObject1, Object paramObject2) {

    }

    /**
     * 通知监听者获取文件
     */
    public void show() {
        // With no listener set, show does nothing and no file is opened.
        if (mOnGetFilePathListener != null) {
            //获取文件后将本类对象引用传递过去，方便解析文件，即displayFile方法
            mOnGetFilePathListener.onGetFilePath(this);
        }
    }

    /**
     * 停止阅读视图
     */
    public void onStopDisplay() {
        // Stops the reader so it releases the open document; it is safe to call if the reader was
        // never opened.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }
}
