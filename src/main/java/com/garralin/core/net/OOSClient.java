/*
 * Uploads one local file to a cloud object store through either the OBS SDK or the OSS SDK, chosen
 * by the type in the OOSConfig given to the constructor, which builds only the matching client.
 * Callers must set an OnOOSClientListener before calling putOOSFile. putOOSFile checks the file,
 * the target key and the shared OOSConfig values, then hands off to the blocking OBS path or the
 * asynchronous OSS path. Both paths report through the same listener, and closeOOSClient releases
 * whichever client the type selected.
 */
package com.garralin.core.net;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.ObjectMetadata;
import com.obs.services.model.PutObjectRequest;

import java.io.File;
import java.io.IOException;

/**
 * description: 华为obs、ali oss 统一接口
 */
public class OOSClient {

    /**
     * Media type codes passed to putOOSFile; each one selects a content type for the upload
     * metadata, and any other value leaves the content type unset.
     */
    public static int MEDIA_TYPE_PHOTO = 1;
    public static int MEDIA_TYPE_VIDEO = 2;
    public static int MEDIA_TYPE_AUDIO = 3;

    /**
     * The only receiver of results; putOOSFile returns without doing anything while this is null,
     * so it must be set before uploading.
     */
    private OnOOSClientListener onOOSClientListener;
    public void setOnOOSClientListener(OnOOSClientListener onOOSClientListener) {
        this.onOOSClientListener = onOOSClientListener;
    }

    private ObsClient obsClient;
    private OSSAsyncTask<?> ossTask;
    private OSS ossClient;
    private Context mContext;

    private OOSConfig oosConfig;

    /**
     * The client is built once here from the static endpoint and keys in OOSConfig. Later changes
     * to those statics reach an existing client only through the OBS rebuild after a failed
     * upload. A type that is neither HUA_WEI nor A_LI leaves both clients null.
     */
    public OOSClient(Context context, OOSConfig oosConfig) {
        this.mContext = context;
        this.oosConfig = oosConfig;
        if (OOSConfig.HUA_WEI == oosConfig.type) {
            createObsClient();
        } else if (OOSConfig.A_LI == oosConfig.type) {
            createOssClient();
        }
    }

    /**
     * Reads the shared static key pair and endpoint at call time; unlike the OSS client, no token
     * is passed.
     */
    private void createObsClient() {
        obsClient = new ObsClient(
                OOSConfig.accessKeyId,
                OOSConfig.accessKeySecret,
                OOSConfig.endpoint);
    }

    /**
     * STS credentials combine the shared static key pair with the per-instance token from this
     * client's OOSConfig.
     */
    private void createOssClient() {
        OSSStsTokenCredentialProvider ossStsTokenCredentialProvider = new
                OSSStsTokenCredentialProvider(OOSConfig.accessKeyId,
                OOSConfig.accessKeySecret,
                oosConfig.token);
        ossClient = new OSSClient(
                mContext,
                OOSConfig.endpoint,
                ossStsTokenCredentialProvider);
    }

    /**
     * Checks run in order and stop at the first failure, which is reported once through onFailure:
     * missing local file, then empty server path, then empty shared endpoint, bucket or keys. For
     * example, an existing file with serverPath "" yields the empty-address message without
     * checking the config. With an unknown type, the checks pass and no callback fires.
     */
    public void putOOSFile(final String path, final String serverPath, final int mediatype) {
        if (onOOSClientListener == null) {
            return;
        }
        if (!new File(path).exists()) {
            if (onOOSClientListener != null) {
                onOOSClientListener.onFailure("上传文件不存在！");
                return;
            }
        }
        if (TextUtils.isEmpty(serverPath)) {
            if (onOOSClientListener != null) {
                onOOSClientListener.onFailure("服务端地址不能为空！");
                return;
            }
        }
        if (!OOSConfig.isValid()) {
            if (onOOSClientListener != null) {
                onOOSClientListener.onFailure("云端参数不能为空！");
                return;
            }
        }
        if (OOSConfig.HUA_WEI == oosConfig.type) {
            putOBSFile(path, serverPath, mediatype);
        } else if (OOSConfig.A_LI == oosConfig.type) {
            putOSSFile(path, serverPath, mediatype);
        }
    }

    /**
     * Runs on the caller's thread and blocks in putObject, so onSuccess or onFailure has fired by
     * the time this returns. Only ObsException is caught; any other exception reaches the caller.
     */
    private void putOBSFile(String path, String serverPath, int mediatype) {
        try {
            ObjectMetadata objectMetadata = new ObjectMetadata();
            if (mediatype == MEDIA_TYPE_AUDIO) {
                objectMetadata.setContentType("audio/mp3");
            } else if (mediatype == MEDIA_TYPE_VIDEO) {
                objectMetadata.setContentType("video/mpeg4");
                objectMetadata.setContentType("video/mp4");
            } else if (mediatype == MEDIA_TYPE_PHOTO) {
                objectMetadata.setContentType("application/x-jpg");
            }
            // The object key is serverPath inside the shared static bucket, which is read at
            // upload time, so constructing a newer OOSConfig also changes the target bucket of
            // this client.
            PutObjectRequest request = new PutObjectRequest(
                    OOSConfig.bucket,
                    serverPath);
            request.setFile(new File(path));
            request.setMetadata(objectMetadata);
            obsClient.putObject(request);
            // This path never calls onProgress; only the OSS path reports progress.
            onOOSClientListener.onSuccess();
        } catch (ObsException e) {
            // A failed upload closes this instance's client and builds a fresh one.
            if (obsClient != null) {
                try {
                    obsClient.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                createObsClient();
            }
            e.printStackTrace();
            // The SDK message is joined with the HTTP response code, e.g. a 403 gives
            // "<message>_code :403".
            onOOSClientListener.onFailure(e.getMessage() + "_code :" + e.getResponseCode());
        }
    }

    /**
     * Returns as soon as the upload is queued, and results arrive later through the SDK callbacks.
     * The task handle is not kept, so ossTask stays null.
     */
    private void putOSSFile(String path, String serverPath, int mediatype) {
        com.alibaba.sdk.android.oss.model.PutObjectRequest request = new com.alibaba.sdk.android.oss.model.PutObjectRequest(
                OOSConfig.bucket,
                serverPath,
                path);

        com.alibaba.sdk.android.oss.model.ObjectMetadata objectMetadata = new com.alibaba.sdk.android.oss.model.ObjectMetadata();
        if (mediatype == MEDIA_TYPE_AUDIO) {
            objectMetadata.setContentType("audio/mp3");
        } else if (mediatype == MEDIA_TYPE_VIDEO) {
            objectMetadata.setContentType("video/mpeg4");
            objectMetadata.setContentType("video/mp4");
        } else if (mediatype == MEDIA_TYPE_PHOTO) {
            objectMetadata.setContentType("application/x-jpg");
        }
        request.setMetadata(objectMetadata);
        // Only the bytes sent so far are forwarded and totalSize is dropped, so a listener that
        // needs a percentage must know the file size itself.
        request.setProgressCallback(new OSSProgressCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest>() {
            @Override
            public void onProgress(com.alibaba.sdk.android.oss.model.PutObjectRequest request, long currentSize, long totalSize) {
                onOOSClientListener.onProgress(currentSize);
            }
        });

        ossClient.asyncPutObject(request, new OSSCompletedCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, PutObjectResult result) {
                onOOSClientListener.onSuccess();

            }

            @Override
            public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request,
                                  ClientException clientExcepion, ServiceException serviceException) {
                // Both service errors and client-side errors such as a network failure reach the
                // listener.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    onOOSClientListener.onFailure(clientExcepion.getMessage());
                }
                // If the SDK passes both exceptions, onFailure is called twice, with the client
                // message first.
                if (serviceException != null) {
                    // 服务异常
                    onOOSClientListener.onFailure(serviceException.getRawMessage() + "_code :" + serviceException.getErrorCode());
                }
            }
        });
    }

    /**
     * For OBS the client is closed and cleared; for OSS the reference is only dropped. In both
     * cases the selected client becomes null, so this instance cannot upload again and a new
     * OOSClient is needed.
     */
    public void closeOOSClient() {
        try {
            if (OOSConfig.HUA_WEI == oosConfig.type) {

                if (obsClient != null) {
                    obsClient.close();
                    obsClient = null;
                }

            } else if (OOSConfig.A_LI == oosConfig.type) {

                if (ossClient != null) {
                    ossClient = null;
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared callback contract for both backends: onSuccess after each finished upload, onFailure
     * with a readable message, and onProgress with the bytes sent so far, from OSS only.
     */
    public interface OnOOSClientListener {
        void onSuccess();

        void onFailure(String errorMsg);

        void onProgress(long currentSize);
    }
}
