/*
 * Presenter for the contacts screens: it fetches department members, region trees, work groups,
 * friends, pending friend requests and search results, and it handles login and join requests made
 * by scanning a QR code. Each network method builds a service from NetManager, hands its
 * subscription to addSubscribe, and parses the JSON reply into Personal, WorkGroup or RegionBean
 * lists for the matching view refresh. Failures end the view's loading state and show a prefixed
 * error message. The chat methods near the end query and delete ChatDatabase rows on the caller's
 * thread. Every callback and database call goes through getView(), so a view must be attached
 * while they run.
 */
package com.garralin.cq_contacts.presenter;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.core.api.SignApi;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.core.net.OOSConfig;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.cq_contacts.api.ContactsApi;
import com.garralin.cq_contacts.bean.ChatBasic;
import com.garralin.cq_contacts.bean.HttpBaseResponse;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.RegionBean;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.garralin.cq_contacts.contract.ContactsContract;
import com.garralin.cq_contacts.db.ChatDatabase;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通讯录页面P层
 */
public class ContactsPresenter extends RxPresenter<ContactsContract.ContactsViewContract, ContactsContract.ContactsModelContract, ContactsContract.ContactsPresenterContract> implements ContactsContract.ContactsPresenterContract {
    @Override
    public void getAppQRCode(String apkPath) {
        // The QR image comes from a fixed host rather than CommonArgs.BASEURL, and no access token
        // is sent. Only the error path calls stateMain; on success the raw image bytes go straight
        // to showQRDialog.
        addSubscribe(NetManager.getInstance().getRetrofit("https://apps.example:5443").create(ContactsApi.class).apkPath(apkPath)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // bytes() reads the whole OkHttp body into memory and consumes it, so the
                        // body can be read only once.
                        getView().showQRDialog(responseBody.bytes());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("获取二维码失败：" + throwable.getMessage());
                    }
                })
        );
    }

    /**
     * Loads one region's members and its child regions with the access token and the fixed
     * arguments "1" and "99". The view gets both lists in one refreshDepFragment call.
     */
    @Override
    public void getDepListFromServer(String regionCode) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ContactsApi.class).getAppRegionTreeAndUsers(
                CommonArgs.ACCESSTOKEN
                , regionCode
                , "1"
                , "99")
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject response) throws Exception {
                        // The Gson JsonObject is re-parsed as an org.json JSONObject so the opt*
                        // getters can be used. They return "" for a missing string and 0 for a
                        // missing number instead of throwing.
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String status = jsonObject.optString("status");
                        // The match ignores case, so "ok" and "OK" both pass. A missing status
                        // becomes "" and falls into the error branch.
                        if ("ok".equalsIgnoreCase(status)) {
                            List<Personal> personalList = new ArrayList<>();
                            List<RegionBean> regionBeanList = new ArrayList<>();
                            // With no "data" object both lists stay empty, and the view is still
                            // refreshed with them.
                            JSONObject dataObj = jsonObject.optJSONObject("data");
                            if (null != dataObj) {
                                JSONArray jsonArray = dataObj.optJSONArray("rows");
                                if (null != jsonArray && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject obj = jsonArray.optJSONObject(i);
                                        if (null != obj) {
                                            Personal personal = new Personal();
                                            personal.setId(obj.optString("id"));
                                            personal.setName(obj.optString("rname"));
                                            personal.setAccid(obj.optString("accid"));
                                            personal.setZhuanBanRole(obj.optString("fZhuanBanName"));
                                            personal.setDesc(obj.optString("desc"));
                                            personal.setPost(obj.optString("post"));
                                            // Here the department field takes the organization
                                            // name. The friend list fills the same field from
                                            // "depId", and the request and search parsers fill it
                                            // from "company".
                                            personal.setDepId(obj.optString("organizationName"));
                                            personal.setPhone(obj.optString("phone"));
                                            personal.setBusiness(obj.optString("business"));
                                            personal.setRegionName(obj.optString("regionFullName"));

                                            // For a JSON null, org.json optString returns the text
                                            // "null", so the raw value is passed through
                                            // StringUtil.getString with "null" and "" before the
                                            // emptiness test.
                                            String iconUrl = StringUtil.getString(obj.optString("imgUrl"), "null", "");
                                            if (!TextUtils.isEmpty(iconUrl) && OOSConfig.isValuesValid()) {
                                                personal.setIconUrl("http://" + CommonArgs.OssInfo.BUCKET
                                                        + "." + CommonArgs.OssInfo.ENDPOINT + File.separator + iconUrl);
                                            }
                                            personalList.add(personal);
                                        }
                                    }
                                }
                                // Unlike the opt* reads, getString throws a JSONException when
                                // "regionList" is missing. RxJava then sends that exception to the
                                // error consumer below, so no refresh happens. The region array is
                                // parsed with fastjson straight into RegionBean objects.
                                regionBeanList = com.alibaba.fastjson.JSONObject.parseArray(dataObj.getString("regionList"), RegionBean.class);
                            }
                            getView().refreshDepFragment(personalList, regionBeanList);
                        } else {
                            getView().dismissRefreshView();
                            getView().showErrorMsg("获取我的单位失败：" + jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissRefreshView();
                        getView().showErrorMsg("获取我的单位失败：" + throwable.getMessage());
                    }
                }))

        ;
    }

    /**
     * Builds the region list for the selected region. It starts from the server's "treeList" and
     * adds the matching entries from "showList".
     */
    @Override
    public void getSelectedAppRegionListFromServer(String regionCode) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ContactsApi.class).getSelectedAppRegion(
                CommonArgs.ACCESSTOKEN
                , regionCode)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject response) throws Exception {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String status = jsonObject.optString("status");
                        if ("ok".equalsIgnoreCase(status)) {
                            List<RegionBean> selectedRegionList = new ArrayList<>();
                            JSONObject jsonObject_data = jsonObject.optJSONObject("data");
                            if (null != jsonObject_data) {
                                List<RegionBean> regionList_showList = com.alibaba.fastjson.JSONObject.parseArray(
                                        jsonObject_data.optString("showList")
                                        , RegionBean.class);
                                selectedRegionList = com.alibaba.fastjson.JSONObject.parseArray(
                                        jsonObject_data.optString("treeList")
                                        , RegionBean.class);

                                // Only showList entries whose code equals the requested regionCode
                                // are added. For example, with regionCode "500100" and showList
                                // codes ["500100", "500200"], only the first is appended after the
                                // tree entries. regionCode must not be null, because equals is
                                // called on it.
                                for (RegionBean regionBean : regionList_showList) {
                                    if (regionCode.equals(regionBean.getCode())) {
                                        selectedRegionList.add(regionBean);
                                    }
                                }
                            }
                            getView().refreshSelectedAppRegionList(selectedRegionList);
                        } else {
                            getView().dismissRefreshView();
                            getView().showErrorMsg("获取组织结构数据失败：" + jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissRefreshView();
                        getView().showErrorMsg("获取组织结构数据失败：" + throwable.getMessage());
                    }
                }))

        ;
    }

    /**
     * page, rows and key are passed to the server unchanged. searchInfo only decides which view
     * method receives the parsed list.
     */
    @Override
    public void getWorkGroupListFromServer(int page, int rows, String key, boolean searchInfo) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ContactsApi.class).getWorkGroupsIHave(CommonArgs.ACCESSTOKEN
                , page
                , rows
                , key)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject response) throws Exception {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String status = jsonObject.optString("status");
                        if ("ok".equalsIgnoreCase(status)) {
                            List<WorkGroup> workGroupList = new ArrayList<>();
                            // In this reply the rows sit at the top level of the response, not
                            // under "data" as in the department reply.
                            JSONArray workGroupArray = jsonObject.optJSONArray("rows");
                            if (null != workGroupArray && workGroupArray.length() > 0) {
                                for (int i = 0; i < workGroupArray.length(); i++) {
                                    JSONObject obj = workGroupArray.optJSONObject(i);
                                    if (null != obj) {
                                        WorkGroup workGroup = new WorkGroup();
                                        workGroup.setWorkId(obj.optString("id"));
                                        workGroup.setName(obj.optString("name"));
                                        workGroup.setAccid(obj.optString("accid"));
                                        // Missing numeric fields come back from optLong and optInt
                                        // as 0, so a group with no createTime or myRole holds 0
                                        // rather than failing.
                                        workGroup.setCreateTime(obj.optLong("createTime"));
                                        workGroup.setMyRole(obj.optInt("myRole"));
                                        workGroup.setOrgIdOfOwner(obj.optString("orgIdOfOwner"));
                                        workGroup.setOrgNameOfOwner(obj.optString("orgNameOfOwner"));
                                        workGroup.setOwner(obj.optString("owner"));
                                        workGroup.setOwnerName(obj.optString("ownerName"));
                                        workGroup.setPicNum(obj.optInt("picNum"));
                                        workGroup.setSomeOfmembers(obj.optString("someOfmembers"));
                                        workGroup.setState(obj.optInt("state"));
                                        workGroupList.add(workGroup);
                                    }
                                }
                            }
                            // The same parsed list is used in both cases: search results go to the
                            // search fragment and normal loads go to the work group fragment.
                            if (searchInfo) {
                                getView().refreshSearchWorkGroupFragment(workGroupList);
                            } else {
                                getView().refreshWorkGroupFragment(workGroupList);
                            }
                        } else {
                            getView().dismissRefreshView();
                            getView().showErrorMsg("获取工作组失败：" + jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissRefreshView();
                        getView().showErrorMsg("获取工作组失败：" + throwable.getMessage());
                    }
                }))

        ;
    }

    /**
     * Fetches the current user's friends with the access token and passes them to refreshFragment
     * as Personal objects. The icon URL is built from the OOSConfig bucket and endpoint.
     */
    @Override
    public void getFriendListFromServer() {
        addSubscribe(NetManager
                .getInstance()
                .getRetrofit(CommonArgs.BASEURL)
                .create(ContactsApi.class)
                .getMyFriends(CommonArgs.ACCESSTOKEN)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject response) throws Exception {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String status = jsonObject.optString("status");
                        if ("ok".equalsIgnoreCase(status)) {
                            List<Personal> personalList = new ArrayList<>();
                            JSONArray personalArrays = jsonObject.optJSONArray("rows");
                            if (null != personalArrays && personalArrays.length() > 0) {
                                for (int i = 0; i < personalArrays.length(); i++) {
                                    JSONObject obj = personalArrays.optJSONObject(i);
                                    if (null != obj) {
                                        Personal personal = new Personal();
                                        personal.setId(obj.optString("id"));
                                        personal.setName(obj.optString("rname"));
                                        personal.setSex(obj.optString("sex"));
                                        personal.setrName(obj.optString("name"));
                                        personal.setDepId(obj.optString("depId"));
                                        personal.setDesc(obj.optString("desc"));
                                        personal.setPost(obj.optString("post"));
                                        personal.setPhone(obj.optString("phone"));
                                        personal.setBusiness(obj.optString("business"));
                                        personal.setAccid(obj.optString("accid"));

                                        String iconUrl = StringUtil.getString(obj.optString("imgUrl"), "null", "");
                                        if (!TextUtils.isEmpty(iconUrl) && OOSConfig.isValuesValid()) {
                                            personal.setIconUrl("http://" + OOSConfig.bucket
                                                    + "." + OOSConfig.endpoint + File.separator + iconUrl);
                                        }
                                        personalList.add(personal);
                                    }

                                }
                            }
                            getView().refreshFragment(personalList);
                        } else {
                            getView().dismissRefreshView();
                            getView().showErrorMsg("获取好友列表失败：" + jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissRefreshView();
                        getView().showErrorMsg("获取好友列表失败：" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Unlike the other list calls, no access token is passed. Both failure paths also call
     * stateMain and stopMsgRefresh instead of dismissRefreshView.
     */
    @Override
    public void getWaitApplyFriendListFromServer() {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ContactsApi.class).getToBeAgreedFriends()
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject response) throws Exception {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String status = jsonObject.optString("status");
                        if ("ok".equalsIgnoreCase(status)) {
                            List<Personal> personalList = new ArrayList<>();
                            JSONArray personalArrays = jsonObject.optJSONArray("rows");
                            if (null != personalArrays && personalArrays.length() > 0) {
                                for (int i = 0; i < personalArrays.length(); i++) {
                                    JSONObject obj = personalArrays.optJSONObject(i);
                                    if (null != obj) {
                                        Personal personal = new Personal();
                                        // Each row describes a request: its own "id" is kept as
                                        // the connection id, and the person's id and name come
                                        // from the requesting owner.
                                        personal.setFriendConnectId(obj.optString("id"));
                                        personal.setId(obj.optString("ownerid"));
                                        personal.setName(obj.optString("ownerName"));

                                        // Integer.parseInt throws on a missing or non-numeric
                                        // status. RxJava then routes that exception to the error
                                        // consumer, so one bad row drops the whole list.
                                        personal.setFriendApplyStatus(Integer.parseInt(obj.optString("status")));
                                        personal.setApplyReason(obj.optString("applyReason"));
                                        personal.setRefuseReason(obj.optString("refuseReason"));

                                        // The contact details are read from the nested ownerInfo
                                        // object. If that object is absent, optJSONObject returns
                                        // null and the next line throws, which also ends in the
                                        // error consumer.
                                        JSONObject ownerInfo = obj.optJSONObject("ownerInfo");
                                        personal.setPost(ownerInfo.optString("post"));
                                        personal.setDepId(ownerInfo.optString("company"));
                                        personal.setPhone(ownerInfo.optString("phoneNumber"));
                                        personal.setDesc(ownerInfo.optString("desc"));
                                        personal.setBusiness(ownerInfo.optString("business"));
                                        personal.setAccid(ownerInfo.optString("accid"));
                                        // myFriend is false only when the text is exactly "false".
                                        // A missing field gives "", which counts as true, and so
                                        // does "FALSE".
                                        personal.setMyFriend(!ownerInfo.optString("myFriend").equals("false"));

                                        String iconUrl = StringUtil.getString(ownerInfo.optString("imgUrl"), "null", "");
                                        if (!TextUtils.isEmpty(iconUrl) && OOSConfig.isValuesValid()) {
                                            personal.setIconUrl("http://" + OOSConfig.bucket
                                                    + "." + OOSConfig.endpoint + File.separator + iconUrl);
                                        }
                                        personalList.add(personal);
                                    }
                                }
                            }
                            getView().refreshReqList(personalList);
                        } else {
                            getView().stateMain();
                            getView().stopMsgRefresh();
                            getView().showErrorMsg("获取好友请求消息失败：" + jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().stopMsgRefresh();
                        getView().showErrorMsg("获取好友请求消息失败：" + throwable.getMessage());
                    }
                }))
        ;
    }

    /**
     * Searches users by key, passing an empty string as the second argument. The matches are
     * parsed from the "data" array into Personal objects for refreshSearchDepFragment.
     */
    @Override
    public void getSearchUserOrgRelationListFromServer(String key) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ContactsApi.class).getUserOrgRelation(
                CommonArgs.ACCESSTOKEN
                , ""
                , key)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject response) throws Exception {
                        JSONObject jsonObject = new JSONObject(response.toString());

                        String status = jsonObject.optString("status");
                        if ("ok".equalsIgnoreCase(status)) {
                            JSONArray jsonArray = jsonObject.optJSONArray("data");
                            List<Personal> personalList = new ArrayList<>();
                            if (null != jsonArray && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.optJSONObject(i);
                                    if (null != obj) {
                                        Personal personal = new Personal();
                                        // This reply names its fields differently from the
                                        // department reply: userId, userRefName, accId,
                                        // zhuanBanRole, company and phoneNumber.
                                        personal.setId(obj.optString("userId"));
                                        personal.setName(obj.optString("userRefName"));
                                        personal.setAccid(obj.optString("accId"));
                                        personal.setZhuanBanRole(obj.optString("zhuanBanRole"));
                                        personal.setPost(obj.optString("post"));
                                        personal.setDesc(obj.optString("desc"));
                                        personal.setPost(obj.optString("post"));
                                        personal.setDepId(obj.optString("company"));
                                        personal.setPhone(obj.optString("phoneNumber"));
                                        personal.setBusiness(obj.optString("business"));
                                        personal.setRegionName(obj.optString("regionName"));

                                        String iconUrl = StringUtil.getString(obj.optString("imgUrl"), "null", "");
                                        if (!TextUtils.isEmpty(iconUrl) && OOSConfig.isValuesValid()) {
                                            personal.setIconUrl("http://" + OOSConfig.bucket
                                                    + "." + OOSConfig.endpoint + File.separator + iconUrl);
                                        }
                                        personalList.add(personal);
                                    }
                                }
                            }
                            getView().refreshSearchDepFragment(personalList);
                        } else {
                            getView().dismissRefreshView();
                            getView().showErrorMsg("获取人员失败：" + jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissRefreshView();
                        getView().showErrorMsg("获取人员失败：" + throwable.getMessage());
                    }
                }))

        ;
    }

    /**
     * Sends the scanned key to confirm a login. Every outcome calls stateMain, so the caller's
     * loading state ends whether it succeeds, is rejected or errors.
     */
    @Override
    public void loginQRCode(String key) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ContactsApi.class).loginQRCode(key)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<HttpBaseResponse>() {
                    @Override
                    public void accept(HttpBaseResponse response) throws Exception {
                        // Unlike the JSON parsers above, this match is case-sensitive, so "ok"
                        // counts as rejection. A null status throws here and reaches the error
                        // consumer.
                        if (response.getStatus().equals("OK")) {
                            getView().stateMain();
                            getView().showSuccessMsg("登录成功!");
                        } else {
                            getView().stateMain();
                            getView().showErrorMsg("返回的key错误!");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("登录失败：" + throwable.getMessage());
                    }
                }))

        ;
    }

    /**
     * Sends the scanned key to join a work group. A non-"OK" status and a transport error both
     * report failure, and only the error case adds the exception message.
     */
    @Override
    public void applyWorkGroupByQRCode(String key) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ContactsApi.class).applyWorkGroupByQRCode(key)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<HttpBaseResponse>() {
                    @Override
                    public void accept(HttpBaseResponse response) throws Exception {
                        if (response.getStatus().equals("OK")) {
                            getView().stateMain();
                            getView().showSuccessMsg("加入成功!");
                        } else {
                            getView().stateMain();
                            getView().showErrorMsg("加入失败!");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("加入失败：" + throwable.getMessage());
                    }
                }))

        ;
    }

    /**
     * Asks SignApi for a signed URL for the given path. The request runs on the io scheduler and
     * the result is delivered on the Android main thread.
     */
    @Override
    public void getPath(String path) {
        addSubscribe(NetManager
                .getInstance()
                .getRetrofit(CommonArgs.BASEURL)
                .create(SignApi.class)
                .getSignUrl(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject result) throws Exception {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        // getString throws if "status" or "data" is missing. Those exceptions, and
                        // the one thrown for a non-ok status, all reach the error consumer below.
                        String status = jsonObject.getString("status");
                        if ("ok".equalsIgnoreCase(status)) {
                            String url = jsonObject.getString("data");
                            // An empty signed URL is ignored, so the view keeps whatever image it
                            // already shows.
                            if (!TextUtils.isEmpty(url)) {
                                getView().refreshUserImg(url);
                            }
                        } else {
                            throw new Exception(jsonObject.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Every failure of this call ends here, and this consumer makes no view call
                    // and shows no message.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * Runs synchronously and makes no request. The unrecognised key is echoed back in the error
     * text.
     */
    @Override
    public void searchWorkGroupInfoToServer(String key) {
        // No lookup exists for other QR contents: end the caller's loading state and say so.
        getView().stateMain();
        getView().showErrorMsg("无法识别的二维码：" + key);
    }

    @Override
    public void clearAllMessageNew() {
        // Runs on the calling thread, so it blocks for as long as the update takes. It needs an
        // attached view for the context that ChatDatabase.getInstance uses.
        ChatDatabase.getInstance(getView().getContxt()).chatMessageDao().updateAllMessageIsNew();
    }

    /**
     * Builds the conversation list. For each stored ChatBasic it runs two more queries, one for
     * the last message and one for the count shown as the red number, so the cost grows with the
     * number of conversations.
     */
    @Override
    public List<ChatBasic> getChatBasics() {
        List<ChatBasic> chatBasicList = ChatDatabase.getInstance(getView().getContxt()).chatBasicDao().getBasicListFromDb();
        for (ChatBasic chatBasic : chatBasicList) {
            chatBasic.setLastChatMessage(ChatDatabase.getInstance(getView().getContxt()).chatMessageDao().getLastMessageFromDb(chatBasic.getId()));
            chatBasic.setRedNum(ChatDatabase.getInstance(getView().getContxt()).chatMessageDao().getMessageNumFromDb(chatBasic.getId()));
        }
        return chatBasicList;
    }


    /**
     * Returns the message count across all conversations straight from the DAO, on the calling
     * thread.
     */
    @Override
    public int getAllMessageNum() {
        return ChatDatabase.getInstance(getView().getContxt()).chatMessageDao().getAllMessageNumFromDb();
    }

    @Override
    public void deleteBasicAndMessage(ChatBasic chatBasic) {
        // The local file paths must be read before the message rows are deleted, because the paths
        // exist only in those rows. Once the messages are gone, the files could no longer be
        // found.
        List<String> localPathList = ChatDatabase.getInstance(getView().getContxt()).chatMessageDao().getLocalPathByBasicId(chatBasic.getId());
        if (CollectionUtil.isNotEmpty(localPathList)) {
            for (String localPath : localPathList) {
                // Blank entries are skipped so that no File is built from an empty path.
                if (localPath == null || TextUtils.isEmpty(localPath)) {
                    continue;
                }
                File localFile = new File(localPath);
                if (localFile.exists()) {
                    // The result of delete is not checked. A file that cannot be removed stays on
                    // disk while its rows are still deleted below.
                    localFile.delete();
                }
            }
        }

        // Messages are removed before their ChatBasic, so no message row is left behind that
        // refers to a deleted conversation.
        ChatDatabase.getInstance(getView().getContxt()).chatMessageDao().deleteMessageByBasicId(chatBasic.getId());
        ChatDatabase.getInstance(getView().getContxt()).chatBasicDao().deleteChatBasic(chatBasic);
    }

    /**
     * Returns the presenter itself as the contract implementation that callers use.
     */
    @Override
    public ContactsContract.ContactsPresenterContract getAction() {
        return this;
    }

    /**
     * Returns null, so no model object backs this presenter; the methods above go to the network
     * and the database directly.
     */
    @Override
    protected ContactsContract.ContactsModelContract getModel() {
        return null;
    }
}
