/*
 * Backs the "mine" fragment: it uploads a head image to object storage and records its key on the
 * server, confirms a QR-code login key, and loads the points total and the unsubmitted work count.
 * The upload builds its storage client from the credentials LoginPresenter.getOssInfo stored in
 * CommonArgs.OssInfo, works on a ThreadUtil worker thread and then chains into uploadHeadImgUrl.
 * The Retrofit requests switch threads through RxUtil.transToMain or explicit io and main-thread
 * schedulers and are handed to addSubscribe. uploadHead and loginQRCode put the view into
 * stateLoading, and the result callbacks shown return it to stateMain.
 */
package com.garralin.landprotect_cq.presenter;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.HttpResponse;
import com.garralin.core.net.NetManager;
import com.garralin.core.net.OOSClient;
import com.garralin.core.net.OOSConfig;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.ThreadUtil;
import com.garralin.landprotect_cq.api.JfApi;
import com.garralin.landprotect_cq.api.LoginApi;
import com.garralin.landprotect_cq.api.MineApi;
import com.garralin.landprotect_cq.api.SearchApi;
import com.garralin.landprotect_cq.contract.MineFragContract;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.json.JSONObject;

public class MineFragPresenter extends RxPresenter<MineFragContract.MineFragViewContract,
        MineFragContract.MineFragModelContract, MineFragContract.MineFragPresenterContract>
        implements MineFragContract.MineFragPresenterContract {
    @Override
    public void uploadHead(String path) {
        getView().stateLoading();

        // The object key is built from the user id, e.g. USERID 42 gives headImg/42/42.jpg; the
        // same key is used for every upload by that user, and this key, not a full URL, is what
        // the server and refreshHeadImg receive.
        final String serverPath = String.format("headImg/%s/%s.jpg", CommonArgs.USERID, CommonArgs.USERID);

        // Building the client and checking the file happen on a worker thread; view calls from
        // there are posted back with runOnUiThread.
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                // Credentials are read from CommonArgs.OssInfo at call time, so the upload relies
                // on getOssInfo having completed after login.
                OOSConfig oosConfig = new OOSConfig(CommonArgs.OssInfo.TYPE, CommonArgs.OssInfo.ACCESSKEYID,
                        CommonArgs.OssInfo.ACCESSKEYSECRET, CommonArgs.OssInfo.TOKEN,
                        CommonArgs.OssInfo.ENDPOINT, CommonArgs.OssInfo.BUCKET);
                OOSClient oosClient = new OOSClient(getView().getContxt(), oosConfig);
                oosClient.setOnOOSClientListener(new OOSClient.OnOOSClientListener() {
                    @Override
                    public void onSuccess() {

                        // onSuccess has no thread switch of its own, unlike onFailure; view
                        // updates for this step happen in the Rx consumers of uploadHeadImgUrl.
                        uploadHeadImgUrl(serverPath);

                    }

                    @Override
                    public void onFailure(final String errorMsg) {

                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getView().stateMain();
                                getView().showErrorMsg("上传头像失败：" + errorMsg);
                            }
                        });

                    }

                    // Upload progress is not shown.
                    @Override
                    public void onProgress(long currentSize) {

                    }
                });

                // A missing file is reported without starting an upload.
                File file = new File(path);
                if (file.exists()) {
                    oosClient.putOOSFile(path, serverPath, OOSClient.MEDIA_TYPE_PHOTO);
                } else {
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getView().stateMain();
                            getView().showErrorMsg("上传头像失败：文件不存在");
                        }
                    });
                }
            }
        });

    }

    @Override
    public void uploadHeadImgUrl(String serverPath) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(LoginApi.class)
                .uploadHeadImgUrl(serverPath).compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {

                        getView().stateMain();
                        // status and message are read from the Gson tree; a missing key throws
                        // inside the consumer, which sends the error consumer's message instead.
                        if ("ok".equalsIgnoreCase(jsonObject.get("status").getAsString())) {
                            getView().refreshHeadImg(serverPath);
                        } else {
                            getView().showErrorMsg("更新头像失败：" + jsonObject.get("message").getAsString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("更新头像失败：" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void loginQRCode(String key) {
        getView().stateLoading();
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(SearchApi.class)
                .loginQRCode(key).compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // OK is matched in any case; a JSON-null message gives the generic failure
                        // text, while a missing message key throws and lands in the error
                        // consumer.
                        if ("OK".equalsIgnoreCase(jsonObject.get("status").getAsString())) {
                            getView().stateMain();
                            getView().showSuccessMsg("登录成功!");
                        } else {
                            getView().stateMain();
                            if (!jsonObject.get("message").isJsonNull()) {
                                getView().showErrorMsg("登录失败：" + jsonObject.get("message").getAsString());
                            } else {
                                getView().showErrorMsg("登录失败。");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("登录失败：" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getJf() {
        // With no base URL, no request is made and the view is not told.
        if (TextUtils.isEmpty(CommonArgs.BASEURL)) {
            return;
        }
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(JfApi.class)
                .getJf().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject object = new JSONObject(jsonObject.toString());
                        if (!"ok".equalsIgnoreCase(object.getString("status"))) {
                            throw new Exception(object.getString("message"));
                        }
                        // data is parsed through StringUtil.getInt with 0 as the fallback
                        // argument.
                        int jf = StringUtil.getInt(object.getString("data"), 0);
                        getView().showJf(jf);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErrorMsg("获取积分失败：" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getWorkNum() {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MineApi.class)
                .getSum().compose(RxUtil.transToMain())
                .subscribe(new Consumer<HttpResponse<JsonObject>>() {
                    @Override
                    public void accept(HttpResponse<JsonObject> jsonObjectHttpResponse) throws Exception {
                        // A status other than ok, a null result or an empty unsubmitted value all
                        // leave the view unchanged; a non-numeric value makes Integer.parseInt
                        // throw, which the error consumer shows as a failure.
                        if ("ok".equalsIgnoreCase(jsonObjectHttpResponse.getStatus())) {
                            JsonObject object = jsonObjectHttpResponse.getResult();

                            if (object == null || object.isJsonNull()) {
                                //do nothing
                            } else {
                                String sumStr = object.get("unsubmitted").getAsString();
                                if (!TextUtils.isEmpty(sumStr)) {
                                    getView().showWorkNum(Integer.parseInt(sumStr));
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErrorMsg("获取办事数目失败：" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public MineFragContract.MineFragPresenterContract getAction() {
        return this;
    }

    @Override
    protected MineFragContract.MineFragModelContract getModel() {
        return null;
    }
}
