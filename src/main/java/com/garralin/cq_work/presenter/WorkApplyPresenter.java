/*
 * Submits a work application in two stages: it uploads each attached media file to object storage
 * one after another, then posts the form fields with a JSON array of the media to the server. The
 * uploads are chained through the OOS client listener: each success advances the shared
 * curUploadMediaIndex and starts the next file, and the last success starts the form post. An
 * upload failure or an invalid media stops the chain and shows an error, so the form is posted
 * only after every file has uploaded. The server reply drives the view's loading state and, on
 * success, a finishApply event on RxBus.
 */
package com.garralin.cq_work.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.bean.Media;
import com.garralin.core.databus.RxBus;
import com.garralin.core.net.NetManager;
import com.garralin.core.net.OOSClient;
import com.garralin.core.net.OOSConfig;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ThreadUtil;
import com.garralin.cq_work.api.WorkApi;
import com.garralin.cq_work.bean.WorkListBean;
import com.garralin.cq_work.contract.WorkApplyContract;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WorkApplyPresenter extends RxPresenter<WorkApplyContract.WorkApplyViewContract, WorkApplyContract.WorkApplyModelContract, WorkApplyContract.WorkApplyPresenterContract> implements WorkApplyContract.WorkApplyPresenterContract {

    /**
     * Position in the media list of the upload in progress; addWorkApply resets it to 0 and each
     * upload success advances it.
     */
    private int curUploadMediaIndex = -1;

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public WorkApplyContract.WorkApplyPresenterContract getAction() {
        return this;
    }

    /**
     * Loading is shown first, and every path below ends in stateMain, either through an error or
     * through the reply handled in addReportJson.
     */
    @Override
    public void addWorkApply(final WorkListBean reportBean, final List<Media> mediaList) {
        getView().stateLoading();
        if (CollectionUtil.isNotEmpty(mediaList)) {
            OOSConfig config = new OOSConfig(CommonArgs.OssInfo.TYPE,
                    CommonArgs.OssInfo.ACCESSKEYID,
                    CommonArgs.OssInfo.ACCESSKEYSECRET,
                    CommonArgs.OssInfo.TOKEN,
                    CommonArgs.OssInfo.ENDPOINT,
                    CommonArgs.OssInfo.BUCKET);
            // One client serves the whole chain, so the listener below receives every file's
            // result.
            final OOSClient oosClient = new OOSClient(getView().getContxt(), config);
            oosClient.setOnOOSClientListener(new OOSClient.OnOOSClientListener() {
                @Override
                public void onSuccess() {
                    Log.i("oos", "onSuccess: " + curUploadMediaIndex + ", " + mediaList.size());
                    // With three media: after index 0 succeeds, 0 < 2 so index 1 uploads; after 1,
                    // index 2 uploads; after 2 the test fails and the form is posted.
                    if (curUploadMediaIndex < mediaList.size() - 1) {
                        curUploadMediaIndex++;
                        StringBuilder errorMsg = new StringBuilder();
                        // A media with no valid local path stops the chain here, and the form is
                        // not posted.
                        if (!uploadMedia(oosClient, mediaList.get(curUploadMediaIndex), errorMsg)) {
                            getView().stateMain();
                            getView().showErrorMsg("上传多媒体失败: " + errorMsg);
                        }
                    } else {
                        /*
                        * 上传json数据
                        * */
                        addReportJson(reportBean, mediaList);
                    }
                }

                @Override
                public void onProgress(long currentSize) {
                    Log.i("oos", "onProgress: " + currentSize);
                }

                @Override
                public void onFailure(String message) {
                    Log.i("oos", "onFailure: ");
                    getView().stateMain();
                    getView().showErrorMsg("上传多媒体失败：" + message);
                }
            });
            StringBuilder errorMsg = new StringBuilder();
            // Set before the first upload so the first onSuccess counts on from file 0.
            curUploadMediaIndex = 0;
            if (!uploadMedia(oosClient, mediaList.get(0), errorMsg)) {
                getView().stateMain();
                getView().showErrorMsg("上传多媒体失败: " + errorMsg);
            }
        } else {
            // Without media the form is posted at once, and its medias field is null.
            addReportJson(reportBean, mediaList);
        }
    }

    /**
     * Starts one upload through ThreadUtil.runOnSubThread and returns true once it is handed off;
     * the upload's outcome arrives later through the client listener. Returns false, with the
     * reason in errorMsg, when the client or media is null or the media has no valid local path,
     * and then nothing is uploaded.
     */
    private boolean uploadMedia(final OOSClient oosClient, final Media media, StringBuilder errorMsg) {
        // Cleared so that a reason from an earlier call is not reported again.
        errorMsg.setLength(0);
        if (oosClient != null && media != null && !TextUtils.isEmpty(media.getValidLocalPath())) {
            Log.i("oos", "uploadMedia media path is valid: " + media.getLocalPath() + ", " + media.getServerpath());
            final int oosMediaType;
            // 2: 视频，3: 音频，其余按照片上传
            if (media.getType() == 2) {
                oosMediaType = OOSClient.MEDIA_TYPE_VIDEO;
            } else if (media.getType() == 3) {
                oosMediaType = OOSClient.MEDIA_TYPE_AUDIO;
            } else {
                oosMediaType = OOSClient.MEDIA_TYPE_PHOTO;
            }
            ThreadUtil.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    oosClient.putOOSFile(media.getLocalPath(), media.getServerpath(), oosMediaType);
                }
            });
            return true;
        } else {
            if (oosClient == null) {
                errorMsg.append("oosclient is null");
            } else if (media == null) {
                errorMsg.append("media is null");
            } else {
                Log.i("oos", "uploadMedia media path is invalid: " + curUploadMediaIndex + ", " + media.getLocalPath() + ", " + media.getServerpath());
                errorMsg.append("media path is invalid : " + media.getLocalPath());
            }
            return false;
        }
    }

    /**
     * No model object; the requests are made directly in this presenter.
     */
    @Override
    protected WorkApplyContract.WorkApplyModelContract getModel() {
        return null;
    }


    /**
     * Posts the form fields plus the media JSON; an ok status clears loading, tells the view, and
     * broadcasts finishApply tagged with this class name.
     */
    private void addReportJson(WorkListBean workListBean, List<Media> mediaList) {
        String mediaJson = getMediasJson(mediaList);
        Map<String, Object> params = new HashMap<>();
        params.put("id", workListBean.Id);
        params.put("location", workListBean.landLocation);
        params.put("applyUser", workListBean.applyUser);
        params.put("phone", workListBean.phone);
        params.put("startTime", workListBean.startTime);
        params.put("endTime", workListBean.endTime);
        // A coded field equal to 0 goes out as an empty string instead of 0; the same holds for
        // jflx, xmjb, sfyhdz, fwwzcd and lyzk.
        params.put("landUse", workListBean.landUse == 0 ? "" : workListBean.landUse);
        params.put("jflx", workListBean.jflx == 0 ? "" : workListBean.jflx);
        params.put("xmjb", workListBean.xmjb == 0 ? "" : workListBean.xmjb);
        params.put("landUsearea", workListBean.landUsearea);
        params.put("xmmc", workListBean.xmmc);
        params.put("fwztmj", workListBean.fwztmj);
        params.put("ybdfsmj", workListBean.ybdfsmj);
        params.put("sfyhdz", workListBean.sfyhdz == 0 ? "" : workListBean.sfyhdz);
        params.put("fwwzcd", workListBean.fwwzcd == 0 ? "" : workListBean.fwwzcd);
        params.put("cbdmj", workListBean.cbdmj);
        params.put("lyzk", workListBean.lyzk == 0 ? "" : workListBean.lyzk);
        params.put("bz", workListBean.bz);
        params.put("medias", mediaJson);

        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(WorkApi.class)
                .workApply(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject resultJson = new JSONObject(jsonObject.toString());
                        if ("ok".equalsIgnoreCase(resultJson.getString("status"))) {
                            getView().stateMain();
                            getView().applySuccess();
                            RxBus.getInstance().sendDataActoin(getClass().getName(), "finishApply");
                        } else {
                            // RxJava routes an exception thrown in the success consumer to the
                            // error consumer, so the server message shows up as a submit failure;
                            // a reply without a status field ends up there too.
                            throw new Exception(resultJson.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("提交失败：" + throwable.getMessage());
                    }
                })
        );
    }

    /**
     * Joins the operation JSON of each media into one JSON array string and skips media that have
     * none; for example, {a}, an empty value and {b} give [{a},{b}]. Returns null for an empty
     * list and an empty string when no media carries JSON.
     */
    private String getMediasJson(List<Media> medias) {
        if (CollectionUtil.isEmpty(medias)) {
            return null;
        }
        StringBuilder mediaJson = new StringBuilder();
        for (Media media : medias) {
            if (!TextUtils.isEmpty(media.getOperJsonString())) {
                // The first entry opens the bracket and each later one is preceded by a comma, so
                // the array has no trailing comma.
                if (mediaJson.length() == 0) {
                    mediaJson.append("[");
                } else {
                    mediaJson.append(",");
                }
                mediaJson.append(media.getOperJsonString());
            }
        }
        if (mediaJson.length() > 0) {
            mediaJson.append("]");
        }
        return mediaJson.toString();
    }
}
