/*
 * Handles two actions of the person search screen: joining a work group by an id, and looking up
 * one user from a query string. Each request is registered with addSubscribe and passed through
 * RxUtil.transToMain. On success or failure it first returns the view to its main state with
 * stateMain, then shows a result or an error. A successful join also sends a broadcast with the
 * action BROADCAST_NEW_GROUP for any registered receivers.
 */
package com.garralin.cq_contacts.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.core.net.OOSConfig;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.cq_contacts.api.ContactsApi;
import com.garralin.cq_contacts.bean.HttpBaseResponse;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.contract.SearchPersonalContract;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.json.JSONObject;

public class SearchPersonalPresenter extends RxPresenter<SearchPersonalContract.SearchPersonalViewContract, SearchPersonalContract.SearchPersonalModelContract, SearchPersonalContract.SearchPersonalPresenterContract> implements SearchPersonalContract.SearchPersonalPresenterContract {

    /**
     * Asks the server to add the user to the given work group; only the group id is sent with the
     * request.
     */
    @Override
    public void applyWorkGroupByQRCode(String mWorkGroupId) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ContactsApi.class)
                .applyWorkGroupByQRCode(mWorkGroupId)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<HttpBaseResponse>() {
                    @Override
                    public void accept(HttpBaseResponse httpBaseResponse) throws Exception {
                        // stateMain runs before the status check so the view leaves its loading
                        // state even when the join is refused.
                        getView().stateMain();
                        if (httpBaseResponse.getStatus().equals("OK")) {
                            getView().showSuccessMsg("加入成功!");
                            Intent intent = new Intent();
                            // The broadcast goes out only on an "OK" status, through the context
                            // the view supplies.
                            intent.setAction("BROADCAST_NEW_GROUP");
                            getView().getContxt().sendBroadcast(intent);
                        } else {
                            // The thrown exception reaches the error consumer, which shows it
                            // after the join-failure prefix.
                            throw new Exception(httpBaseResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("加入失败：" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Looks up one user by queryString through getUserInfo and shows the result as a single
     * Personal.
     */
    @Override
    public void searchWorkGroupInfoToServer(String queryString) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ContactsApi.class)
                .getUserInfo(CommonArgs.ACCESSTOKEN, queryString)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        if (jsonObject.get("status").getAsString().equals("OK")) {
                            Personal personal = new Personal();

                            // When data is JSON null, an empty Personal is still shown. Otherwise
                            // getString throws a JSONException for any missing key, which sends
                            // the whole lookup to the error consumer.
                            if (!jsonObject.get("data").isJsonNull()) {
                                JSONObject jsonObjectData = new JSONObject(jsonObject.get("data").toString());
                                personal.setId(jsonObjectData.getString("userId"));
                                personal.setName(jsonObjectData.getString("userRefName"));
                                personal.setPost(jsonObjectData.getString("post"));
                                personal.setDepId(jsonObjectData.getString("company"));
                                personal.setPhone(jsonObjectData.getString("phoneNumber"));
                                personal.setDesc(jsonObjectData.getString("desc"));
                                personal.setSex(jsonObjectData.getString("gender"));
                                // Any myFriend value other than the text "false" counts as a
                                // friend: "true" gives true and "false" gives false.
                                personal.setMyFriend(!jsonObjectData.getString("myFriend").equals("false"));
                                personal.setBusiness(jsonObjectData.getString("business"));
                                personal.setAccid(jsonObjectData.getString("accid"));
                                String imgStr = StringUtil.getString(jsonObjectData.getString("imgUrl"), "null", "");
                                if (!TextUtils.isEmpty(imgStr) && OOSConfig.isValuesValid()) {
                                    personal.setIconUrl("http://" + OOSConfig.bucket + "." + OOSConfig.endpoint + File.separator + imgStr);
                                }
                            }
                            getView().stateMain();
                            getView().showSearchPersonInfo(personal);
                        } else {
                            throw new Exception(jsonObject.get("message").getAsString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("用户搜索失败：" + throwable.getMessage());
                    }
                }));
    }


    @Override
    public SearchPersonalContract.SearchPersonalPresenterContract getAction() {
        return this;
    }

    @Override
    protected SearchPersonalContract.SearchPersonalModelContract getModel() {
        return null;
    }
}
