/*
 * Presenter for a create-work-group screen: it issues Retrofit calls against CommonArgs.BASEURL
 * with the shared access token, parses each JSON reply and reports results to the bound view.
 * Requests run on the IO scheduler, or through RxUtil.transToMain, and deliver on the Android main
 * thread, and each subscription is registered through addSubscribe. Replies carry a "status"
 * field, and a non-OK status is mostly thrown inside the success consumer, which RxJava routes to
 * the error consumer so the view shows it after a fixed prefix. Group creation is a two-step chain
 * of a count request and then the create call, and the colleague load chains into the friend load,
 * handing its list along.
 */
package com.garralin.cq_contacts.presenter;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.core.net.OOSConfig;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.cq_contacts.api.ContactsApi;
import com.garralin.cq_contacts.api.CreateWorkGroupApi;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.RoleIdDef;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.garralin.cq_contacts.contract.CreateWorkGroupContract;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class implements its own presenter contract and has no fields, so the chained calls pass all
 * their state through method arguments.
 */
public class CreateWorkGroupPresenter
        extends RxPresenter<CreateWorkGroupContract.CreateWorkGroupViewContract, CreateWorkGroupContract.CreateWorkGroupModelContract, CreateWorkGroupContract.CreateWorkGroupPresenterContract>
        implements CreateWorkGroupContract.CreateWorkGroupPresenterContract {

    /**
     * First step of group creation: it asks for the number of groups the user created, then calls
     * createWorkGroupToServer with the same values. Note the argument order: accid comes second in
     * that call but third here.
     */
    @Override
    public void getWorkGroupSizeICreate(List<String> personalIds, String workGroupName, String accid) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(CreateWorkGroupApi.class)
                .getWorkGroupSizeICreate(CommonArgs.ACCESSTOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // the group count is read but not enforced; creation always proceeds
                        JSONObject jsonObj = new JSONObject(jsonObject.toString());
                        jsonObj.optInt("total");
                        createWorkGroupToServer(personalIds, accid, workGroupName);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed count request shows nothing by itself; the user sees only the
                        // outcome of createWorkGroupToServer.
                        createWorkGroupToServer(personalIds, accid, workGroupName);
                    }
                }));
    }

    /**
     * Sends the member ids and the group name. On success it builds a WorkGroup from the reply's
     * data object for the view. personalIds must be non-null because size() is called on it
     * directly.
     */
    @Override
    public void createWorkGroupToServer(List<String> personalIds, String accid, String workGroupName) {
        // Joins the ids with commas: each id gets a trailing comma and the last one is removed
        // afterwards, so ["u1","u2"] becomes "u1,u2," and then "u1,u2". An empty list leaves the
        // buffer empty, the deletion is skipped, and an empty string is sent.
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < personalIds.size(); i++) {
            strBuf.append(personalIds.get(i) + ",");
        }
        if (strBuf.length() > 0) {
            strBuf.deleteCharAt(strBuf.length() - 1);
        }
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(CreateWorkGroupApi.class)
                .createWorkGroupToServer(CommonArgs.ACCESSTOKEN, strBuf.toString(), workGroupName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // The Gson tree is written out and parsed again as org.json so the opt
                        // accessors can be used; they return "", 0 or null for missing keys
                        // instead of throwing.
                        JSONObject json = new JSONObject(jsonObject.toString());
                        String status = json.optString("status");
                        // The comparison is case-sensitive, so only exactly "OK" passes. The
                        // thrown exception reaches the error consumer below, carrying the reply's
                        // "message" text, or an empty string if that key is absent.
                        if (!"OK".equals(status)) {
                            throw new Exception(json.optString("message"));
                        }
                        JSONObject jsonObj = json.optJSONObject("data");
                        // Only a reply with a data object reaches the view; otherwise this
                        // consumer returns without calling stateMain or createSuccess.
                        if (jsonObj != null) {
                            WorkGroup workGroup = new WorkGroup();
                            workGroup.setWorkId(jsonObj.optString("id"));
                            workGroup.setName(jsonObj.optString("name"));
                            workGroup.setAccid(jsonObj.optString("accid"));
                            // A missing createTime or state reads as 0, because optLong and optInt
                            // default to zero.
                            workGroup.setCreateTime(jsonObj.optLong("createTime"));
                            workGroup.setState(jsonObj.optInt("state"));
                            // stateMain comes before createSuccess, so the view is back in its
                            // main state when it receives the new group.
                            getView().stateMain();
                            getView().createSuccess(workGroup);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport errors and non-OK replies both end here. The server message is
                        // shown after the fixed prefix, e.g. a message "exists" appears as the
                        // prefix followed by "exists".
                        getView().stateMain();
                        getView().showErrorMsg("创建失败：" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Sends the comma-joined ids with accid to add them to a group, and calls stateMain then
     * addSuccess on an OK reply. The ids are joined as in createWorkGroupToServer: ["a","b"] gives
     * "a,b" and an empty list sends "".
     */
    @Override
    public void addPersonToWorkGroup(List<String> idList, String accid) {
        StringBuilder strBuil = new StringBuilder();
        for (int i = 0; i < idList.size(); i++) {
            strBuil.append(idList.get(i) + ",");
        }
        if (strBuil.length() > 0) {
            strBuil.deleteCharAt(strBuil.length() - 1);
        }
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(CreateWorkGroupApi.class)
                .addPersonToWorkGroup(CommonArgs.ACCESSTOKEN, strBuil.toString(), accid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject json = new JSONObject(jsonObject.toString());
                        String status = json.optString("status");
                        // A non-OK status is thrown, so the error consumer shows it with its own
                        // prefix.
                        if (!"OK".equals(status))
                            throw new Exception(json.optString("message"));
                        getView().stateMain();
                        getView().addSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("邀请失败：" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Works like addPersonToWorkGroup but removes the members: the same id joining and status
     * check, with removeSuccess in place of addSuccess.
     */
    @Override
    public void removePersonFromWorkGroup(List<String> idList, String accid) {
        StringBuilder strBuil = new StringBuilder();
        for (int i = 0; i < idList.size(); i++) {
            strBuil.append(idList.get(i) + ",");
        }
        if (strBuil.length() > 0) {
            strBuil.deleteCharAt(strBuil.length() - 1);
        }
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(CreateWorkGroupApi.class)
                .removePersonFromWorkGroup(CommonArgs.ACCESSTOKEN, strBuil.toString(), accid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject json = new JSONObject(jsonObject.toString());
                        String status = json.optString("status");
                        if (!"OK".equals(status))
                            throw new Exception(json.optString("message"));
                        getView().stateMain();
                        getView().removeSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("移除失败：" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Loads the colleague list, maps each row to a Personal, then starts the friend request with
     * that list. This method itself sends no success callback to the view; getFriendListFromServer
     * picks it.
     */
    @Override
    public void getDepPersonListFromServer() {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(CreateWorkGroupApi.class)
                .getDepPersonListFromServer(CommonArgs.ACCESSTOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject json = new JSONObject(jsonObject.toString());
                        String status = json.optString("status");
                        if (!"OK".equals(status))
                            throw new Exception(json.optString("message"));
                        // The list stays empty when "rows" is absent or empty, and entries that
                        // are not JSON objects are skipped. An empty list sends the friend load
                        // down its refreshContactsFragment branch.
                        List<Personal> list = new ArrayList<Personal>();
                        JSONArray rows = json.optJSONArray("rows");
                        if (rows != null && rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject jsonObj = rows.optJSONObject(i);
                                if (jsonObj != null) {
                                    Personal personal = new Personal();
                                    personal.setId(jsonObj.optString("id"));
                                    personal.setName(jsonObj.optString("rname"));
                                    personal.setSex(jsonObj.optString("sex"));
                                    personal.setrName(jsonObj.optString("name"));
                                    personal.setDepId(jsonObj.optString("depId"));
                                    personal.setDesc(jsonObj.optString("desc"));
                                    personal.setPost(jsonObj.optString("post"));
                                    personal.setPhone(jsonObj.optString("phone"));
                                    personal.setBusiness(jsonObj.optString("business"));
                                    personal.setAccid(jsonObj.optString("accid"));
                                    // roleIds is kept as raw text. The liaison and admin flags
                                    // come from String.contains, a substring test on that text
                                    // rather than a match against separate ids.
                                    String roleIds = jsonObj.optString("roleIds");
                                    personal.setRoleIds(jsonObj.optString("roleIds"));
                                    personal.setLiaison(roleIds.contains(RoleIdDef.ROLE_LIANLUOYUAN));
                                    personal.setAdmin(roleIds.contains(RoleIdDef.ROLE_ADMIN));
                                    String imgUrl = jsonObj.optString("imgUrl");
                                    if (!TextUtils.isEmpty(imgUrl) && OOSConfig.isValuesValid()) {
                                        String url = "http://" + OOSConfig.bucket + "." + OOSConfig.endpoint + File.separator + imgUrl;
                                        personal.setIconUrl(url);
                                    }
                                    list.add(personal);
                                }
                            }
                        }
                        // The friend request starts only after the colleague reply has been
                        // parsed, so both lists exist when getSuccess runs. A colleague failure
                        // ends the chain, and friends are not requested.
                        getFriendListFromServer(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // List loads end the refresh with dismissRefreshView instead of calling
                        // stateMain.
                        getView().dismissRefreshView();
                        getView().showErrorMsg("获取单位同事失败：" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Loads friends and picks the view callback from the list passed in. A non-empty colleague
     * list gives getSuccess(colleagues, friends), and anything else gives
     * refreshContactsFragment(friends), so a direct call with an empty list refreshes only the
     * contacts view.
     */
    @Override
    public void getFriendListFromServer(List<Personal> depPerListTmp) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(CreateWorkGroupApi.class)
                .getFriendListFromServer(CommonArgs.ACCESSTOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject json = new JSONObject(jsonObject.toString());
                        String status = json.optString("status");
                        if (!"OK".equals(status))
                            throw new Exception(json.optString("message"));
                        // Friend entries are read from "data", not "rows" as in the colleague
                        // reply. Missing or empty data yields an empty list, which is still
                        // delivered.
                        JSONArray data = json.optJSONArray("data");
                        List<Personal> list = new ArrayList<Personal>();
                        if (data != null && data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject jsonObj = data.optJSONObject(i);
                                if (jsonObj != null) {
                                    Personal personal = new Personal();
                                    personal.setId(jsonObj.optString("id"));
                                    personal.setName(jsonObj.optString("rname"));
                                    personal.setSex(jsonObj.optString("sex"));
                                    personal.setrName(jsonObj.optString("name"));
                                    personal.setDepId(jsonObj.optString("depId"));
                                    personal.setDesc(jsonObj.optString("desc"));
                                    personal.setPost(jsonObj.optString("post"));
                                    personal.setPhone(jsonObj.optString("phone"));
                                    personal.setBusiness(jsonObj.optString("business"));
                                    personal.setAccid(jsonObj.optString("accid"));
                                    String imgUrl = jsonObj.optString("imgUrl");
                                    if (!TextUtils.isEmpty(imgUrl) && OOSConfig.isValuesValid()) {
                                        String url = "http://" + OOSConfig.bucket + "." + OOSConfig.endpoint + File.separator + imgUrl;
                                        personal.setIconUrl(url);
                                    }
                                    list.add(personal);
                                }
                            }
                        }
                        if (CollectionUtil.isNotEmpty(depPerListTmp)) {
                            getView().getSuccess(depPerListTmp, list);
                        } else {
                            getView().refreshContactsFragment(list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissRefreshView();
                        getView().showErrorMsg("获取好友失败：" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Fetches one page of users for a region. pageNo, pageSize and regionCode are forwarded as
     * strings without checks, and the mapped list goes to refreshPoliticalFragment. These rows
     * also carry a role name and a full region name, which are copied onto each Personal.
     */
    @Override
    public void getUserListByRegionCodeFromServer(String pageNo, String pageSize, String regionCode) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(CreateWorkGroupApi.class)
                .getUserListByRegionCodeFromServer(CommonArgs.ACCESSTOKEN, pageNo, pageSize, regionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject json = new JSONObject(jsonObject.toString());
                        String status = json.optString("status");
                        if (!"OK".equals(status))
                            throw new Exception(json.optString("message"));
                        JSONArray rows = json.optJSONArray("rows");
                        List<Personal> list = new ArrayList<Personal>();
                        if (rows != null && rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject jsonObj = rows.optJSONObject(i);
                                if (jsonObj != null) {
                                    Personal personal = new Personal();
                                    personal.setId(jsonObj.optString("id"));
                                    personal.setName(jsonObj.optString("rname"));

                                    //专办角色
                                    personal.setZhuanBanRole(jsonObj.optString("fZhuanBanName"));

                                    personal.setSex(jsonObj.optString("sex"));
                                    personal.setrName(jsonObj.optString("name"));
                                    personal.setDepId(jsonObj.optString("organizationName"));
                                    personal.setDesc(jsonObj.optString("desc"));
                                    personal.setPost(jsonObj.optString("post"));
                                    personal.setPhone(jsonObj.optString("phone"));
                                    personal.setBusiness(jsonObj.optString("business"));
                                    personal.setAccid(jsonObj.optString("accid"));
                                    //注册区域
                                    personal.setRegionName(jsonObj.optString("regionFullName"));
                                    String imgUrl = jsonObj.optString("imgUrl");
                                    if (!TextUtils.isEmpty(imgUrl) && OOSConfig.isValuesValid()) {
                                        String url = "http://" + OOSConfig.bucket + "." + OOSConfig.endpoint + File.separator + imgUrl;
                                        personal.setIconUrl(url);
                                    }
                                    list.add(personal);
                                }
                            }
                        }
                        // An empty page still reaches the view as an empty list, so every OK reply
                        // produces one view call.
                        getView().refreshPoliticalFragment(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissRefreshView();
                        getView().showErrorMsg("获取人员失败：" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Searches users by key through ContactsApi, passing an empty string as the second argument,
     * with RxUtil.transToMain handling the threading. Unlike the other calls here, a non-OK status
     * is handled inline instead of being thrown.
     */
    @Override
    public void getSearchUserOrgRelationListFromServer(String searchKey) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ContactsApi.class)
                .getUserOrgRelation(CommonArgs.ACCESSTOKEN, "", searchKey)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject json = new JSONObject(jsonObject.toString());
                        // The status is compared ignoring case, so "ok", "OK" and "Ok" all pass
                        // here, while the other methods in this class accept only "OK".
                        if ("ok".equalsIgnoreCase(json.optString("status"))) {
                            JSONArray dataArr = json.optJSONArray("data");

                            List<Personal> list = new ArrayList<Personal>();
                            if (dataArr != null && dataArr.length() > 0) {
                                for (int i = 0; i < dataArr.length(); i++) {
                                    JSONObject jsonObj = dataArr.optJSONObject(i);
                                    if (jsonObj != null) {
                                        Personal personal = new Personal();
                                        // Search results use their own keys ("userId",
                                        // "userRefName", "accId", "company", "phoneNumber"), so
                                        // this mapping differs from the list endpoints.
                                        personal.setId(jsonObj.optString("userId"));
                                        personal.setName(jsonObj.optString("userRefName"));
                                        personal.setAccid(jsonObj.optString("accId"));
                                        //专办角色
                                        personal.setZhuanBanRole(jsonObj.optString("zhuanBanRole"));

                                        personal.setPost(jsonObj.optString("post"));
                                        personal.setDesc(jsonObj.optString("desc"));
                                        personal.setPost(jsonObj.optString("post"));
                                        personal.setDepId(jsonObj.optString("company"));
                                        personal.setPhone(jsonObj.optString("phoneNumber"));
                                        personal.setBusiness(jsonObj.optString("business"));
                                        //注册区域
                                        personal.setRegionName(jsonObj.optString("regionName"));
                                        // optString turns a JSON null into the text "null", which
                                        // TextUtils.isEmpty does not count as empty. Here imgUrl
                                        // goes through StringUtil.getString with "null" and ""
                                        // before the check below.
                                        String imgUrl = StringUtil.getString(jsonObj.optString("imgUrl"), "null", "");
                                        if (!TextUtils.isEmpty(imgUrl) && OOSConfig.isValuesValid()) {
                                            String url = "http://" + OOSConfig.bucket + "." + OOSConfig.endpoint + File.separator + imgUrl;
                                            personal.setIconUrl(url);
                                        }
                                        list.add(personal);
                                    }
                                }
                            }
                            getView().refreshSearchDepFragment(list);
                        } else {
                            // A non-OK reply is reported like a transport error, with the server's
                            // message after the prefix. The search view gets no list in that case.
                            getView().dismissRefreshView();
                            getView().showErrorMsg("获取人员失败：" + json.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissRefreshView();
                        getView().showErrorMsg("获取人员失败：" + throwable.getMessage());
                    }
                }));
    }


    /**
     * The presenter is its own action interface, so this returns the same instance.
     */
    @Override
    public CreateWorkGroupContract.CreateWorkGroupPresenterContract getAction() {
        return this;
    }

    @Override
    protected CreateWorkGroupContract.CreateWorkGroupModelContract getModel() {
        return null;
    }
}
