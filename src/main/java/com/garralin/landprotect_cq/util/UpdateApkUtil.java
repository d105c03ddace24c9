/*
 * Checks whether the version in DataHolder's "appinfo" entry is newer than the installed one. If
 * it is, the class prompts the user, downloads the APK on a background thread and launches the
 * system installer. processVersion shows the prompt, and its update button calls downFile, which
 * streams to a .tmp file and renames it. afterDownload then hands control to the main thread,
 * which either installs through update or notifies a DownloadCallBack. The prompt and the progress
 * dialog live in static fields, so isHandlingUpdate can report whether either is on screen. A
 * forced update (isForce equal to "1") ends the process when it cannot go ahead.
 */
package com.garralin.landprotect_cq.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.garralin.base.DataHolder;
import com.garralin.core.base.ActivityController;

import com.garralin.core.util.FileUtil;
import com.garralin.core.util.NetworkUtils;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.landprotect_cq.bean.ApkInfo;
import com.garralin.landprotect_cq.view.CustomPatient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

public class UpdateApkUtil {
    private static final String APK_NAME = "CloudQuery.apk";

    /**
     * Progress dialog of the latest download started with showDlg true; each such call replaces
     * it, and it is cancelled on success or failure.
     */
    private static ProgressDialog pBar;
    /**
     * Last prompt built by processVersion, read by isHandlingUpdate.
     */
    private static CustomPatient customPatient;
    /**
     * Only one listener is held, so setting a new one replaces the old; it is notified only when
     * the user picks the later-update button.
     */
    private static UpdateApkUtil.OnUpdateApkListener mOnUpdateApkListener;

    public static void setOnUpdateApkListener(UpdateApkUtil.OnUpdateApkListener onUpdateApkListener) {
        mOnUpdateApkListener = onUpdateApkListener;
    }

    public interface OnUpdateApkListener {
        void dismiss();
    }
    /**
     * True only when a cached ApkInfo exists and its version is strictly above the installed
     * version name, the same test processVersion uses before prompting.
     */
    public static boolean needUpdate(Context context){
        String version = AppInfoUtil.getVersionName(context);
        ApkInfo apkInfo = (ApkInfo)DataHolder.getInstance().getData("appinfo");
        return apkInfo!=null&&apkInfo.version!=null&&compareVersion(apkInfo.version, version)>0;
    }

    /**
     * Compares dotted version names part by part ("1.10" is above "1.9", "1.0.3" above "1.0").
     * A missing or non-numeric part counts as 0.
     */
    public static int compareVersion(String v1, String v2) {
        // A null version becomes an empty array, so all its parts count as 0; the shorter side is
        // padded with zeros, so "1.0" and "1.0.0" compare equal.
        String[] a = v1 == null ? new String[0] : v1.trim().split("\\.");
        String[] b = v2 == null ? new String[0] : v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? StringUtil.getLong(a[i].trim(), 0) : 0;
            long y = i < b.length ? StringUtil.getLong(b[i].trim(), 0) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Prompts only under needUpdate's condition; context must be an Activity because the dialog is
     * sized from its window manager.
     */
    public static void processVersion(final Context context){
        String version = AppInfoUtil.getVersionName(context);
        final ApkInfo apkInfo = (ApkInfo)DataHolder.getInstance().getData("appinfo");

        if (apkInfo!=null&&apkInfo.version!=null&&compareVersion(apkInfo.version, version)>0) {
            // isForce is handed to the builder, and the value "1" also drives the forced-update
            // exits below.
            CustomPatient.Builder builder = new CustomPatient.Builder(context, apkInfo.isForce);
            builder.setTitle(apkInfo.version);
            builder.setContent(apkInfo.log);
            // The positive button postpones the update: it closes the prompt and tells the
            // registered listener, if any.
            builder.setPositiveButton("稍后更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if(mOnUpdateApkListener!=null){
                        mOnUpdateApkListener.dismiss();
                    }
                }
            });
            builder.setNegativeButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // With no connection a forced update cannot be skipped, so all tracked
                    // activities are finished and the process is killed; an optional update just
                    // returns.
                    if(!NetworkUtils.isConnectInternet(context)){
                        ToastUtil.showMsg(context, "当前网络连接不可用");
                        if ("1".equals(apkInfo.isForce)){
                            ToastUtil.showMsg(context, "请检查网络连接");
                            ActivityController.getInstance().onAllFinish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(10);
                        }
                        return;
                    }

                    downFile(apkInfo, context);
                }
            });
            customPatient = builder.create();
            customPatient.show();

            // Sizing must follow show(), once the window exists; a 1920x1080 display gives a
            // dialog 710 px tall (1920*0.37 truncated) and 918 px wide.
            Window dialogWindow = customPatient.getWindow();
            Display d = ((Activity)context).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.height = (int) (d.getHeight() * 0.37);
            p.width = (int) (d.getWidth() * 0.85);
            dialogWindow.setAttributes(p);
        }
    }

    /**
     * Default path: fixed APK name under the app root, progress dialog shown and no callback, so
     * success ends in update() launching the installer.
     */
    public static void downFile(final ApkInfo apkInfo, final Context context) {
        downFile(context, apkInfo, APK_NAME, FileUtil.getRootPath(), true, null);
    }

    /**
     * Downloads apkInfo.path into path/name on a new thread. Bytes go to name + ".tmp" first and
     * are renamed only after the stream ends, so the final name never holds a partial file. A
     * leftover temp file from an earlier attempt is deleted up front.
     */
    public static void downFile(final Context context, final ApkInfo apkInfo, String name, String path, boolean showDlg, DownloadCallBack callBack) {
        String tempName = name+".tmp";
        File file = new File(path, tempName);
        if(file.exists())
            file.delete();
        File parent = new File(path);
        if(!parent.exists())
            parent.mkdirs();

        if (showDlg) {
            pBar = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
            pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pBar.setTitle("正在下载");
            pBar.setMessage("请稍候...");
            pBar.setCancelable(false);
            pBar.setProgress(0);
            pBar.show();
        }

        new Thread() {
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    URL url = new URL(apkInfo.path);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(30000);
                    // This is -1 when the server sends no length; cur below then stays 0, so no
                    // progress callback fires.
                    int contentLength = conn.getContentLength();
                    if (showDlg) {
                        // The dialog counts in KB, so its max and its current value are both byte
                        // counts divided by 1024.
                        pBar.setMax(contentLength / 1024);
                    }
                    // 判断请求Url是否成功
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL || conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        is = conn.getInputStream();
                        if (is != null) {
                            File file = new File(path, tempName);
                            fos = new FileOutputStream(file);
                            byte[] buffer = new byte[1024];
                            int len = 0;
                            int received = 0;
                            // 上次回调进度时已接收的字节数
                            int lastReceive = 0;
                            while ((len = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                                received += len;
                                if (showDlg) {
                                    pBar.setProgress(received / 1024);
                                    pBar.setProgressNumberFormat(formatSize(received) + "/" + formatSize(contentLength) + " MB");
                                }
                                // The percent is the gain since the last callback, not the running
                                // total. With contentLength 200000 and 1024-byte reads, two reads
                                // give 2048*100/200000 = 1, so 1 is reported and lastReceive moves
                                // to 2048. Integer division keeps smaller gains at 0, and they
                                // build up until a whole percent is reached.
                                int cur = contentLength > 0 ? (received - lastReceive) * 100 / contentLength : 0;
                                Log.i("haha", "download: " + apkInfo.vname + ", " + contentLength + ", " + received + ", " + cur);
                                if (cur > 0 && callBack != null) {
                                    final int percent = cur;
                                    ThreadUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            callBack.downloadProgress(percent);
                                        }
                                    });
                                    lastReceive = received;
                                }
                            }
                        }
                        fos.flush();
                        if (fos != null) {
                            fos.close();
                        }
                        // With the default overload the rename yields the root-path APK_NAME file
                        // that update() installs.
                        File srcFile = new File(path, tempName);
                        File dstFile = new File(path, name);
                        if (srcFile.exists()) {
                            srcFile.renameTo(dstFile);
                        }
                        // Called on this worker thread; the result is handed on to the main
                        // thread.
                        afterDownload(context, callBack);
                    } else {
                        // Any status other than 200 or 206 goes through the same failure handling
                        // as I/O errors.
                        throw new Exception("HTTP " + conn.getResponseCode());
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    if (showDlg) {
                        pBar.cancel();
                    }

                    // Without a callback, only a forced update ends the app, and an optional one
                    // fails with just the stack trace. With a callback, the exception message is
                    // passed on through ThreadUtil.runOnUiThread.
                    if(callBack == null){
                        if ("1".equals(apkInfo.isForce)){
                            e.getMessage();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(10);
                        }
                    }else {
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callBack.downloadFailed(e.getMessage());
                            }
                        });
                    }
                }finally {
                    // Streams and connection are released on every path, including after the
                    // explicit close on success.
                    if (fos != null) {
                        try { fos.close(); } catch (Exception ignored) { }
                    }
                    if (is != null) {
                        try { is.close(); } catch (Exception ignored) { }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }

    /**
     * Formats a byte count as megabytes with two decimals: 0 gives "0B" and 1572864 bytes gives
     * "1.50", and the caller adds " MB".
     */
    private static String formatSize(double size) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return size == 0 ? "0B" :
                size < 1024 * 1024 ? (df.format(1.0 * size / 1024 / 1024))
                        : (df.format(1.0 * size / 1024 / 1024));
    }

    /**
     * Lets callers of the full downFile take over completion. Success arrives after the rename
     * instead of an automatic install, failure carries the exception message, and progress carries
     * the percent gained since the previous call.
     */
    public interface DownloadCallBack{
        void downloadSuccess();
        void downloadFailed(String msg);
        void downloadProgress(int percent);
    }

    //下载完成后调用安装程序
    private static void afterDownload(final Context context, final DownloadCallBack callBack) {
        // 要在子线程里面执行的代码
        Looper.prepare(); // 让此线程变成Looper线程
        // The handler is bound to the main looper, so the dialog is cancelled and the install or
        // callback runs on the UI thread, not the download thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                if (pBar != null && pBar.isShowing()) {
                    pBar.cancel();
                }
                if(callBack == null)
                    update(context);
                else
                    callBack.downloadSuccess();
            }
        });
        Looper.myLooper().quit();
        Looper.loop(); // 开始循环
    }

    private static void update(Context context) {
        Intent intent = new Intent();
        File file = new File(FileUtil.getRootPath(), APK_NAME);
        if (file.exists()) {
            // Needed because context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(context,
                        "com.garralin.landprotect_tongliao.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        } else {
            ToastUtil.showMsg(context, "安装包不存在!");
        }
    }

    /**
     * Lets callers avoid a second prompt while the update prompt or the download progress dialog
     * is still visible.
     */
    public static boolean isHandlingUpdate(){
       if(customPatient!=null && customPatient.isShowing())
           return true;
       else if(pBar!=null&&pBar.isShowing())
           return true;
       return false;
    }
}
