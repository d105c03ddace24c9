/*
 * Shows the PDF for one work item in a WebView. The item arrives as a serializable intent extra.
 * loadPdf builds the download address from its requestid and busiType, reuses a non-empty copy
 * named after requestid in the cache directory or downloads one there, then opens it through a
 * viewer page bundled in the assets. The screen registers with RxBus on creation and unregisters
 * on destroy, and its apply button opens WorkApplyActivity for the same item.
 */
package com.garralin.cq_work.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.SimpleImmersiveActivity;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.down.DownLoadManager;
import com.garralin.core.util.RxUtil;
import com.garralin.cq_work.R;
import com.garralin.cq_work.bean.WorkListBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;

public class PdfAcitvity extends SimpleImmersiveActivity {
    private WebView webView;
    private WorkListBean mWorkListBean;
    private ProgressDialog progressDialog;
    /**
     * Stays null when a cached file is shown or loadPdf returns early, which is why onDestroy
     * checks it.
     */
    private Disposable mDownloadDisposable;

    public static void start(Context context, WorkListBean workListBean) {
        Intent intent = new Intent(context, PdfAcitvity.class);
        // The key workListBean must match the one read in onViewCreated.
        intent.putExtra("workListBean", workListBean);
        context.startActivity(intent);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        RxBus.getInstance().register(PdfAcitvity.this);
        webView = findViewById(R.id.web);
        initWebView();

        TextView title = findViewById(R.id.title_tv);
        title.setText("查询结果");

        View titleRight = findViewById(R.id.title_right_tv);
        titleRight.setVisibility(View.INVISIBLE);

        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkApplyActivity.startActivity(PdfAcitvity.this, mWorkListBean);
            }
        });

        // Must be set before loadPdf, which reads requestid and busiType from it.
        mWorkListBean = (WorkListBean) getIntent().getSerializableExtra("workListBean");
        loadPdf();
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pdf;
    }

    private void showPdf(String path) {
        if (webView != null) {
            String url = "file:///android_asset/pdf_js/web/viewer.html?file=" + "file://" + path;
            webView.loadUrl(url);
        }
    }

    private void loadPdf() {
        // This return comes before the dialog is shown, so no stateMain call is needed.
        if (TextUtils.isEmpty(mWorkListBean.requestid)) {
            showSimpleErrorMsg("requestId为空!");
            return;
        }

        DownLoadManager.initContext(getApplicationContext());

        stateLoading();
        // With requestid 12 and busiType 3 this is BASEURL followed by
        // gbcloud/pdfAnalyze.action?requestId=12&type=3.
        String url = CommonArgs.BASEURL + "gbcloud/pdfAnalyze.action?requestId=" + mWorkListBean.requestid + "&type=" + mWorkListBean.busiType;

        String cacheDir = mContext.getCacheDir().getAbsolutePath();
        File file = new File(cacheDir, mWorkListBean.requestid + ".pdf");
        // The file name comes from requestid, so a value such as ../x would resolve outside the
        // cache directory; that case is refused before anything is created or downloaded.
        if (!isInsideDir(new File(cacheDir), file)) {
            stateMain();
            showSimpleErrorMsg("requestId无效!");
            return;
        }
        // If creating the missing file fails, the error is only printed and the download still
        // goes ahead. An existing empty file counts as not yet downloaded.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            if (file.length() > 0) {
                stateMain();
                showPdf(file.getAbsolutePath());
                return;
            }
        }

        // The Boolean from downloadFile chooses between showing the file and an error message,
        // while a thrown exception goes to the second consumer.
        mDownloadDisposable = Observable.just(url).map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(String url) throws Exception {
                return DownLoadManager.getInstance().downloadFile(url, cacheDir, file.getName());
            }
        }).compose(RxUtil.transToMain()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                stateMain();
                if (aBoolean) {
                    showPdf(file.getAbsolutePath());
                } else {
                    showSimpleErrorMsg("下载PDF错误!");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                stateMain();
                showSimpleErrorMsg(throwable.getLocalizedMessage());
            }
        });
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            // The separator is appended so that cache2/a.pdf is not taken as inside cache; a path
            // that cannot be resolved counts as outside.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void stateLoading() {
        // The dialog is built once and reused, and it cannot be cancelled by the user, so only
        // stateMain closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage("请稍后...");
        progressDialog.show();
    }

    private void stateMain() {
        // Does nothing when no dialog exists or it is hidden, so every exit path can call it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A download still running is cancelled, and its unfinished file removed so the next
        // open downloads it again instead of showing it.
        if (mDownloadDisposable != null && !mDownloadDisposable.isDisposed()) {
            mDownloadDisposable.dispose();
            new File(getCacheDir(), mWorkListBean.requestid + ".pdf").delete();
        }
        stateMain();
        super.onDestroy();
        RxBus.getInstance().unRegister(PdfAcitvity.this);
    }

    /**
     * The message is ignored; any call closes this screen.
     */
    @RegisterRxBus(method = "finishApply")
    public void finishApply(String msg) {
        PdfAcitvity.this.finish();
    }
}
