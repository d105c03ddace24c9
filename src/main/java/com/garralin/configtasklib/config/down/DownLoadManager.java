/*
 * Lazily built singleton that downloads files over HTTP with Retrofit and OkHttp, reading the
 * response stream and writing it to disk on the calling thread, since every call runs through
 * execute. initContext must run before getInstance, because the constructor hands the stored
 * Context to the cookie interceptors. One downloadFile resumes into a file named after the URL's
 * hash and reports through a DownLoadListener. The other writes a named file and returns a
 * boolean. downloadAndReplace builds on the boolean one and moves a finished temporary file into
 * place.
 */
package com.garralin.configtasklib.config.down;

import android.content.Context;

import com.garralin.configtasklib.config.listener.DownLoadListener;
import com.garralin.configtasklib.net.SSLSocketClient;
import com.garralin.configtasklib.net.interceptor.AddCookiesInterceptor;
import com.garralin.configtasklib.net.interceptor.ReceivedCookiesInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DownLoadManager {
    /**
     * Seconds for the connect timeout; the read timeout reuses the value as 10 * 3 = 30 minutes,
     * so a silent stream may wait that long before failing.
     */
    private static final int READE_TIME = 10;
    private Retrofit retrofit;
    private OkHttpClient okHttpClient;
    private static DownLoadManager instance;

    /**
     * Static so it can be set before the instance exists; it is read only when the singleton is
     * built, so a later initContext call does not reach interceptors already created.
     */
    private static Context mContext;

    public static void initContext(Context context) {
        mContext = context;
    }

    private DownLoadManager() {
        okHttpClient = new OkHttpClient.Builder().connectTimeout(READE_TIME, TimeUnit.SECONDS).readTimeout
                (READE_TIME * 3, TimeUnit.MINUTES)
                .addInterceptor(new ReceivedCookiesInterceptor(mContext))
                .addInterceptor(new AddCookiesInterceptor(mContext))
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager())//配置
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier())//配置
                .build();

        retrofit = new Retrofit.Builder().baseUrl("https://dldir1.qq.com").client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    /**
     * Throws IllegalArgumentException when initContext has not been called; otherwise the check,
     * lock and second check create only one instance.
     */
    public static DownLoadManager getInstance() {
        if (mContext == null) {
            throw new IllegalArgumentException("DownLoadManager 未初始化环境!");
        }

        if (instance == null) {
            synchronized (DownLoadManager.class) {
                if (instance == null) {
                    instance = new DownLoadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 下载大文件处理 包含断点续传
     *
     * @param downLoadUrl      下载地址
     * @param fileSavePath     保存目录
     * @param downLoadListener 下载回调
     */
    public void downloadFile(String downLoadUrl, String fileSavePath,
                             DownLoadListener downLoadListener) {
        DownLoadApi api = retrofit.create(DownLoadApi.class);

        InputStream is = null;
        RandomAccessFile randomAccessFile = null;
        // Naming the file after downLoadUrl.hashCode() plus .gw means a repeated call for the same
        // URL finds the same partial file and resumes it.
        File file = new File(fileSavePath, String.valueOf(downLoadUrl.hashCode()) + ".gw");

        long readedLength = 0;//读取服务器数据的长度，也就是已下载长度
        Call<ResponseBody> call;
        if (file.exists()) {
            readedLength = file.length();
        }

        // Requests everything from the current file length on: no file sends bytes=0-, the full
        // body, while a 5000-byte partial file sends bytes=5000-.
        call = api.downloadFileWithUrl("bytes=" + readedLength + "-", downLoadUrl);

        Response<ResponseBody> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
            downLoadListener.onError(e);
            return;
        }
        // 416 means no bytes exist past the requested offset; with a non-empty partial file this
        // counts as already complete, so 100% and onFinished are reported without touching the
        // file.
        if (response.code() == 416 && readedLength > 0) {
            downLoadListener.onProgress(readedLength, readedLength, 100);
            downLoadListener.onFinished(file.getAbsolutePath());
            return;
        }
        if (!response.isSuccessful()) {
            downLoadListener.onError(new Throwable(response.message().toString()));
            return;
        }

        try {
            ResponseBody body = response.body();

            if (!new File(fileSavePath).exists()) {
                new File(fileSavePath).mkdirs();
            }

            byte[] fileReader = new byte[1024 * 2];
            // Only 206 means the server honoured the range; any other success code carries the
            // whole file, so the offset drops to 0 and the file is truncated below.
            if (response.code() != 206) {
                readedLength = 0;
            }
            // contentLength covers only this response, so the bytes already on disk are added:
            // 5000 on disk plus a 3000-byte body gives a total of 8000.
            long totalLength = body.contentLength();
            totalLength += readedLength;
            is = body.byteStream();

            // 随机访问文件，可以指定断点续传的起始位置
            randomAccessFile = new RandomAccessFile(file,
                    "rwd");
            // setLength trims anything past the offset, or everything after a reset to 0; rwd mode
            // writes each chunk's content straight to the storage device.
            randomAccessFile.setLength(readedLength);
            randomAccessFile.seek(readedLength);// 跳过已经下载的字节
            int len;
            long lastTime = System.currentTimeMillis();
            while ((len = is.read(fileReader)) != -1) {
                randomAccessFile.write(fileReader, 0, len);
                readedLength += len;
                // Fraction of the total so far: 6000 of 8000 gives 0.75, reported as 75.
                double progress = (float) readedLength / totalLength;
                //200毫秒回调一次
                long currentTime = System.currentTimeMillis();
                // Progress is sent at most once per 200 ms; the call after the loop reports 100%
                // whatever the last throttled value was.
                if (currentTime - lastTime >= 200) {
                    downLoadListener.onProgress(totalLength, readedLength, (int) (progress * 100));
                    lastTime = currentTime;
                }

            }
            downLoadListener.onProgress(totalLength, totalLength, 100);
            downLoadListener.onFinished(file.getAbsolutePath());

        } catch (IOException e) {
            downLoadListener.onError(e);
        } finally {
            try {

                if (is != null) {
                    is.close();
                }
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (IOException e) {
                // A failure while closing also goes to onError, so a listener can get onError
                // after onFinished.
                downLoadListener.onError(e);
            }
        }
    }


    /**
     * @param downloadUrl 下载地址（retrofit baseUrl：https://dldir1.qq.com）
     * @param filePath    保存目录
     * @param fileName    保存文件名
     * @return 是否下载成功
     */
    public boolean downloadFile(String downloadUrl, String filePath,
                                String fileName) {
        DownLoadApi api = retrofit.create(DownLoadApi.class);
        InputStream is = null;
        OutputStream os = null;

        // No resume here: FileOutputStream truncates any existing file of that name before
        // writing.
        File file = new File(filePath, fileName);

        Call<ResponseBody> call;
        call = api.downloadFileWithUrl(downloadUrl);

        Response<ResponseBody> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (!response.isSuccessful()) {
            return false;
        }

        try {
            ResponseBody body = response.body();

            if (!new File(filePath).exists()) {
                new File(filePath).mkdirs();
            }

            byte[] fileReader = new byte[1024 * 2];
            body.contentLength();
            is = body.byteStream();
            os = new FileOutputStream(file);

            int len;

            while ((len = is.read(fileReader)) != -1) {
                os.write(fileReader, 0, len);

            }
            os.flush();
            // The finally block still runs after this return, and its return false on a close
            // failure replaces this true.
            return true;

        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }

                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                return false;
            }
        }
    }

    /**
     * Downloads into fileName + ".tmp" and puts it in place of fileName only when the download
     * succeeds, so a failed download keeps the old file.
     */
    public boolean downloadAndReplace(String downloadUrl, String filePath, String fileName) {
        if (!downloadFile(downloadUrl, filePath, fileName + ".tmp")) {
            return false;
        }
        // Reached only after the temporary file downloaded in full; the old file is deleted first
        // so renameTo can take its name.
        File file = new File(filePath, fileName);
        if (file.exists()) {
            file.delete();
        }
        new File(filePath, fileName + ".tmp").renameTo(file);
        return true;
    }

}
