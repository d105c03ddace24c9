/*
 * Downloads files over a shared Retrofit and OkHttp client, blocking the calling thread until the
 * transfer ends. initContext must run before getInstance, because the client's cookie interceptors
 * are built with the stored Context when the instance is first created. One download method
 * resumes into a file named from the address, reporting through a DownLoadListener; the other
 * writes a named file from scratch and returns whether it succeeded.
 */
package com.garralin.core.down;

import android.content.Context;

import com.garralin.configtasklib.net.SSLSocketClient;
import com.garralin.core.net.interceptor.AddCookiesInterceptor;
import com.garralin.core.net.interceptor.ReceivedCookiesInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 下载类，使用前需要进行初始化操作：DownLoadManager.initContext(context);
 */
public class DownLoadManager {
    /**
     * 链接等待时间
     */
    private static final int READE_TIME = 10;
    /**
     * Created lazily in getInstance and never replaced, so a later initContext call does not reach
     * the interceptors already built.
     */
    private static DownLoadManager instance;
    private OkHttpClient okHttpClient = null;
    private Retrofit retrofit = null;
    private static Context mContext;

    /**
     * 初始化环境
     *
     * @param context
     */
    public static void initContext(Context context) {
        mContext = context;
    }

    private DownLoadManager() {
        // Connecting may take 10 seconds, but a read may take up to 30 minutes so long transfers
        // are not cut off.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(READE_TIME, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.MINUTES)
                .addInterceptor(new ReceivedCookiesInterceptor(mContext))//接收并保存cookie中的session
                .addInterceptor(new AddCookiesInterceptor(mContext))//将session添至请求头中
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                .build();
        // Retrofit requires a base URL; each call here passes a full address through @Url instead.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://dldir1.qq.com")
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static DownLoadManager getInstance() {
        // Fails fast with IllegalArgumentException when initContext was never called, before any
        // client is built.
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
     * 下载文件并支持断点续传
     */
    public void downloadFile(final String url, final String destFileDir, final DownLoadListener listener) {
        long readLength = 0;
        long contentLength = 0;
        Call<ResponseBody> call;
        DownLoadApi downLoadApi = retrofit.create(DownLoadApi.class);
        // The partial file is named after url.hashCode(), so a later call for the same address
        // finds it and resumes.
        File file = new File(destFileDir, String.valueOf(url.hashCode()) + ".gw");
        if (file.exists()) {
            readLength = file.length();
        } else {
            readLength = 0;
        }
        // Asks the server for the bytes after those already saved, e.g. a 1000-byte partial file
        // sends "bytes=1000-"; a missing file sends "bytes=0-".
        call = downLoadApi.downloadFileWithUrl("bytes=" + readLength + "-", url);
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                // Only a 206 reply holds just the requested range; any other success code resends
                // the whole file, so writing restarts at offset 0.
                if (response.code() != 206) {
                    readLength = 0; //服务器未按范围返回，从头写入
                }

                // The directory is created only after a successful reply, just before the file is
                // opened.
                if (!(new File(destFileDir)).exists()) {
                    new File(destFileDir).mkdirs();
                }
                InputStream inputStream = null;
                int len = 0;
                RandomAccessFile accessFile = null;
                try {
                    byte[] bytes = new byte[2048];
                    // For example, 1000 bytes on disk and a 4000-byte range body give a total of
                    // 5000.
                    contentLength = body.contentLength() + readLength;//剩余长度加上已下载长度即文件总长度
                    inputStream = body.byteStream();  //服务器按范围返回时，在已下载数据之后添加
                    // "rwd" writes file content to storage on each write, so bytes already on disk
                    // survive an interrupted transfer.
                    accessFile = new RandomAccessFile(file, "rwd"); //这里表示支持读写模式下创建文件
                    // Truncating to readLength discards stale bytes when the download restarts at
                    // 0 and keeps the partial data when resuming.
                    accessFile.setLength(readLength);
                    accessFile.seek(readLength);
                    double per = 0;
                    long downloadTime = System.currentTimeMillis();
                    while ((len = inputStream.read(bytes)) != -1) {
                        accessFile.write(bytes, 0, len);
                        readLength += len;
                        per = (float) readLength / contentLength;
                        //距上次回调超过200ms回调一次
                        long now = System.currentTimeMillis();
                        // Progress is reported at most once every 200 ms to limit callbacks.
                        if ((now - downloadTime) >= 200) {
                            listener.onProgress(contentLength, readLength, (int) (per * 100));
                            downloadTime = now;
                        }
                    }
                    // A completed stream always ends with a 100% report and then onFinished with
                    // the absolute path.
                    listener.onProgress(contentLength, contentLength, 100);
                    listener.onFinished(file.getAbsolutePath());//路径+文件名.后缀
                } catch (IOException e) {
                    listener.onError(e);
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (accessFile != null) {
                            accessFile.close();
                        }
                    } catch (IOException e) {
                        // A failure while closing is also reported through onError.
                        listener.onError(e);
                    }
                }
            } else {
                // A non-success HTTP reply is reported with the response message.
                listener.onError(new Throwable(response.message().toString()));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A request that fails before any reply arrives is both printed and reported.
            listener.onError(e);
        }
    }

    /**
     * 不支持断点续传的下载
     */
    public boolean downloadFile(final String url, final String destFileDir, final String destFileName) {
        Call<ResponseBody> call;
        long contentLength = 0;
        DownLoadApi downLoadApi = retrofit.create(DownLoadApi.class);
        // An existing file with this name is overwritten from the start; the directory is not
        // created here.
        File file = new File(destFileDir, destFileName);
        call = downLoadApi.downloadFileWithUrl(url);
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                InputStream inputStream = null;
                int len = 0;
                FileOutputStream fos = null;
                boolean finished = false;
                try {
                    byte[] bytes = new byte[2048];
                    contentLength = body.contentLength();//获取下载的文件的总长度
                    inputStream = body.byteStream();
                    fos = new FileOutputStream(file);
                    while ((len = inputStream.read(bytes)) != -1) {
                        fos.write(bytes, 0, len);
                    }
                    fos.flush();
                    // Set only after every byte is copied and flushed; a read or write failure
                    // leaves it false.
                    finished = true;
                } catch (IOException e) {
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        // 关闭失败视为下载失败
                        finished = false;
                    }
                }
                // True only when the copy finished and both streams closed without error.
                return finished;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached for a non-success reply or a failed request.
        return false;
    }
}
