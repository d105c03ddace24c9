/*
 * Loads contact lists for the personnel selection screen: department colleagues, friends, users of
 * an area, a name search over user-organisation relations, and the user's work groups. Each
 * request method builds a Retrofit call with the shared base URL and access token and registers
 * the subscription through addSubscribe. It maps each row of the JSON reply into a Personal or
 * WorkGroup bean and hands the list to one view callback. The colleague and friend requests are
 * chained: the colleague list is held until the friend reply arrives, then both go to the view
 * together. Every failure path dismisses the refresh view and shows an error message.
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
import com.garralin.cq_contacts.contract.PersonnelSelectionTaskSharedContract;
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
 * Presenter for the shared personnel selection screen; it implements its own presenter contract
 * and is returned as its own action.
 */
public class PersonnelSelectionTaskSharedPresenter extends RxPresenter<PersonnelSelectionTaskSharedContract.PersonnelSelectionTaskSharedViewContract, PersonnelSelectionTaskSharedContract.PersonnelSelectionTaskSharedModelContract, PersonnelSelectionTaskSharedContract.PersonnelSelectionTaskSharedPresenterContract> implements PersonnelSelectionTaskSharedContract.PersonnelSelectionTaskSharedPresenterContract {


    /**
     * Requests the colleagues of the user's department. Only when the reply status is "OK" does it
     * pass the parsed list on to getFriendListFromServer, so the view receives both lists in one
     * callback. A failed colleague request never starts the friend request.
     */
    @Override
    public void getDepPersonListFromServer() {
        // The subscription is registered with addSubscribe so the presenter can dispose of it
        // along with the others. The call runs on the io scheduler and the consumers run on the
        // Android main thread, which lets them touch the view.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(CreateWorkGroupApi.class)
                .getDepPersonListFromServer(CommonArgs.ACCESSTOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // The Gson reply is serialised and re-parsed as an org.json object so the
                        // opt getters can be used. They return "" for a missing string key instead
                        // of throwing, so an absent field leaves a blank value rather than failing
                        // the whole list.
                        JSONObject resultObj = new JSONObject(jsonObject.toString());
                        // The status must equal "OK" exactly here, case included; the later
                        // methods of this class accept any case.
                        if ("OK".equals(resultObj.optString("status"))) {
                            List<Personal> depPerListTmp = new ArrayList<>();
                            JSONArray jsonArray = resultObj.optJSONArray("rows");
                            // A missing or empty rows array leaves the list empty, and the empty
                            // list is still forwarded. The friend step then falls back to
                            // refreshing the contacts view only.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Rows that are not JSON objects are skipped, so the list can
                                    // be shorter than the array.
                                    JSONObject rowObj = jsonArray.optJSONObject(i);
                                    if (rowObj != null) {
                                        Personal personal = new Personal();
                                        personal.setId(rowObj.optString("id"));
                                        // The display name is read from "rname" while setrName
                                        // takes "name"; the friend and area parsers repeat the
                                        // same key mapping.
                                        personal.setName(rowObj.optString("rname"));
                                        personal.setSex(rowObj.optString("sex"));
                                        personal.setrName(rowObj.optString("name"));
                                        personal.setDepId(rowObj.optString("depId"));
                                        personal.setDesc(rowObj.optString("desc"));
                                        personal.setPost(rowObj.optString("post"));
                                        personal.setPhone(rowObj.optString("phone"));
                                        personal.setBusiness(rowObj.optString("business"));
                                        personal.setAccid(rowObj.optString("accid"));
                                        personal.setRoleIds(rowObj.optString("roleIds"));
                                        // Both role flags are plain substring tests on the raw
                                        // roleIds string, so one user can be both liaison and
                                        // admin. Only this parser sets roleIds and these flags.
                                        personal.setLiaison(rowObj.optString("roleIds").contains(RoleIdDef.ROLE_LIANLUOYUAN));
                                        personal.setAdmin(rowObj.optString("roleIds").contains(RoleIdDef.ROLE_ADMIN));
                                        String imgStr = rowObj.optString("imgUrl");
                                        if(!TextUtils.isEmpty(imgStr) && OOSConfig.isValuesValid()){
                                            personal.setIconUrl("http://" + OOSConfig.bucket + "." + OOSConfig.endpoint + File.separator + imgStr);
                                        }
                                        depPerListTmp.add(personal);
                                    }
                                }
                            }
                            // Chaining here, inside the success consumer, makes sure the friend
                            // reply is handled only after the colleague list is complete.
                            getFriendListFromServer(depPerListTmp);
                        }else{
                            // Throwing from the success consumer makes RxJava route the exception
                            // to the error consumer below, so the server's message ends up in the
                            // error shown.
                            throw new Exception(resultObj.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Dismissing the refresh view keeps the refresh indicator from staying up
                        // after a failure.
                        getView().dismissRefreshView();
                        getView().showErrorMsg("获取单位同事失败：" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Fetches the user's friends and picks the view callback from the list passed in. That list is
     * the colleague list from getDepPersonListFromServer, or any list another caller supplies.
     * Friends are parsed like colleagues but without role information.
     */
    @Override
    public void getFriendListFromServer(final List<Personal> depPerListTmp) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(CreateWorkGroupApi.class)
                .getFriendListFromServer(CommonArgs.ACCESSTOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject resultObj = new JSONObject(jsonObject.toString());
                        if ("OK".equals(resultObj.optString("status"))) {
                            // Friends come back under "data", not under "rows" as colleagues do.
                            JSONArray jsonArray = resultObj.optJSONArray("data");
                            List<Personal> personalList = new ArrayList<>();
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject rowObj = jsonArray.optJSONObject(i);
                                    if (rowObj != null) {
                                        Personal personal = new Personal();
                                        personal.setId(rowObj.optString("id"));
                                        personal.setName(rowObj.optString("rname"));
                                        personal.setSex(rowObj.optString("sex"));
                                        personal.setrName(rowObj.optString("name"));
                                        personal.setDepId(rowObj.optString("depId"));
                                        personal.setDesc(rowObj.optString("desc"));
                                        personal.setPost(rowObj.optString("post"));
                                        personal.setPhone(rowObj.optString("phone"));
                                        personal.setBusiness(rowObj.optString("business"));
                                        personal.setAccid(rowObj.optString("accid"));
                                        String imgStr = rowObj.optString("imgUrl");
                                        if(!TextUtils.isEmpty(imgStr) && OOSConfig.isValuesValid()){
                                            personal.setIconUrl("http://" + OOSConfig.bucket + "." + OOSConfig.endpoint + File.separator + imgStr);
                                        }
                                        personalList.add(personal);
                                    }
                                }
                            }
                            // With colleagues present, getSuccess receives colleagues and friends
                            // together. With none, only the contacts view is refreshed with the
                            // friend list, so an empty colleague reply never reaches getSuccess.
                            if (CollectionUtil.isNotEmpty(depPerListTmp)) {
                                getView().getSuccess(depPerListTmp, personalList);
                            }else {
                                getView().refreshContactsFragment(personalList);
                            }

                        } else {
                            // As in the colleague request, the thrown exception reaches the error
                            // consumer, which shows the server's message.
                            throw new Exception(resultObj.optString("message"));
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
     * Fetches one page of users of an area. Page, rows and area are passed to the API unchanged as
     * strings, and the parsed page goes to refreshPoliticalFragment.
     */
    @Override
    public void getUserListByRegionCodeFromServer(String page, String rows, String area) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(CreateWorkGroupApi.class)
                .getUserListByRegionCodeFromServer(CommonArgs.ACCESSTOKEN, page, rows, area)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject resultObj = new JSONObject(jsonObject.toString());
                        if ("OK".equals(resultObj.optString("status"))) {
                            JSONArray jsonArray = resultObj.optJSONArray("rows");
                            List<Personal> personalList = new ArrayList<>();
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject rowObj = jsonArray.optJSONObject(i);
                                    if (rowObj != null) {
                                        Personal personal = new Personal();
                                        personal.setId(rowObj.optString("id"));
                                        personal.setName(rowObj.optString("rname"));
                                        // This reply carries names instead of ids: the
                                        // organisation name is stored in the depId field and the
                                        // full region name in regionName. So depId here holds a
                                        // different kind of value than in the colleague list.
                                        personal.setZhuanBanRole(rowObj.optString("fZhuanBanName"));
                                        personal.setSex(rowObj.optString("sex"));
                                        personal.setrName(rowObj.optString("name"));
                                        personal.setDepId(rowObj.optString("organizationName"));
                                        personal.setDesc(rowObj.optString("desc"));
                                        personal.setPost(rowObj.optString("post"));
                                        personal.setPhone(rowObj.optString("phone"));
                                        personal.setBusiness(rowObj.optString("business"));
                                        personal.setAccid(rowObj.optString("accid"));
                                        personal.setRegionName(rowObj.optString("regionFullName"));
                                        String imgStr = rowObj.optString("imgUrl");
                                        if(!TextUtils.isEmpty(imgStr) && OOSConfig.isValuesValid()){
                                            personal.setIconUrl("http://" + OOSConfig.bucket + "." + OOSConfig.endpoint + File.separator + imgStr);
                                        }
                                        personalList.add(personal);
                                    }
                                }
                            }
                            // The list is handed to the view even when the page is empty.
                            getView().refreshPoliticalFragment(personalList);
                        } else {
                            throw new Exception(resultObj.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissRefreshView();
                        getView().showErrorMsg("获取区域人员失败：" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Searches users by name through the user-organisation relation API, with an empty string as
     * the second argument, and shows matches through refreshSearchDepFragment.
     */
    @Override
    public void getSearchUserOrgRelationListFromServer(String name) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ContactsApi.class)
                .getUserOrgRelation(CommonArgs.ACCESSTOKEN, "", name)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject resultObj = new JSONObject(jsonObject.toString());
                        // The status is compared ignoring case. A non-OK reply is reported
                        // directly instead of by throwing, and the user sees the same kind of
                        // message either way.
                        if ("ok".equalsIgnoreCase(resultObj.optString("status"))) {
                            JSONArray jsonArray = resultObj.optJSONArray("data");
                            List<Personal> personalList = new ArrayList<>();
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject rowObj = jsonArray.optJSONObject(i);
                                    if (rowObj != null) {
                                        Personal personal = new Personal();
                                        // This reply uses different keys from the other lists
                                        // (userId, userRefName, accId, phoneNumber, company), so
                                        // each parser keeps its own mapping.
                                        personal.setId(rowObj.optString("userId"));
                                        personal.setName(rowObj.optString("userRefName"));
                                        personal.setAccid(rowObj.optString("accId"));
                                        personal.setZhuanBanRole(rowObj.optString("zhuanBanRole"));
                                        personal.setPost(rowObj.optString("post"));
                                        personal.setDesc(rowObj.optString("desc"));
                                        personal.setPost(rowObj.optString("post"));
                                        personal.setDepId(rowObj.optString("company"));
                                        personal.setPhone(rowObj.optString("phoneNumber"));
                                        personal.setBusiness(rowObj.optString("business"));
                                        personal.setRegionName(rowObj.optString("regionName"));
                                        // Unlike the other parsers, the image path first passes
                                        // through StringUtil.getString with "null" and "" before
                                        // the emptiness check.
                                        String imgStr = StringUtil.getString(rowObj.optString("imgUrl"), "null", "");
                                        if (!TextUtils.isEmpty(imgStr) && OOSConfig.isValuesValid()) {
                                            personal.setIconUrl("http://" + OOSConfig.bucket + "." + OOSConfig.endpoint + File.separator + imgStr);
                                        }
                                        personalList.add(personal);
                                    }
                                }
                            }

                            getView().refreshSearchDepFragment(personalList);

                        } else {
                            getView().dismissRefreshView();
                            getView().showErrorMsg("获取人员失败：" + resultObj.optString("message"));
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
     * Loads a page of the user's work groups matching queryString; keywordSearch only chooses
     * which view receives the result.
     */
    @Override
    public void getWorkGroupListFromServer(int page, int size, String queryString, final boolean keywordSearch) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ContactsApi.class)
                .getWorkGroupsIHave(CommonArgs.ACCESSTOKEN, page, size, queryString)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject resultObj = new JSONObject(jsonObject.toString());
                        if ("ok".equalsIgnoreCase(resultObj.optString("status"))) {
                            List<WorkGroup> workGroups = new ArrayList<>();
                            JSONArray rowsArr = resultObj.optJSONArray("rows");
                            if (rowsArr != null && rowsArr.length() > 0) {
                                for (int i = 0; i < rowsArr.length(); i++) {
                                    JSONObject rowObj = rowsArr.optJSONObject(i);
                                    if (rowObj != null) {
                                        WorkGroup workGroup = new WorkGroup();
                                        workGroup.setWorkId(rowObj.optString("id"));
                                        workGroup.setName(rowObj.optString("name"));
                                        workGroup.setAccid(rowObj.optString("accid"));
                                        // The optLong and optInt getters yield 0 when a key is
                                        // missing or not numeric, so createTime, myRole, picNum
                                        // and state default to 0.
                                        workGroup.setCreateTime(rowObj.optLong("createTime"));
                                        workGroup.setMyRole(rowObj.optInt("myRole"));
                                        workGroup.setOrgIdOfOwner(rowObj.optString("orgIdOfOwner"));
                                        workGroup.setOrgNameOfOwner(rowObj.optString("orgNameOfOwner"));
                                        workGroup.setOwner(rowObj.optString("owner"));
                                        workGroup.setOwnerName(rowObj.optString("ownerName"));
                                        workGroup.setPicNum(rowObj.optInt("picNum"));
                                        workGroup.setSomeOfmembers(rowObj.optString("someOfmembers"));
                                        workGroup.setState(rowObj.optInt("state"));
                                        workGroups.add(workGroup);
                                    }
                                }
                            }

                            // A keyword search fills the search results view; otherwise the normal
                            // work group list is refreshed.
                            if (keywordSearch) {
                                getView().refreshSearchWorkGroupFragment(workGroups);
                            } else {
                                getView().refreshWorkGroupFragment(workGroups);
                            }


                        } else {
                            getView().dismissRefreshView();
                            getView().showErrorMsg("获取工作组失败：" + resultObj.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissRefreshView();
                        getView().showErrorMsg("获取工作组失败：" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Returns this presenter as its own action interface.
     */
    @Override
    public PersonnelSelectionTaskSharedContract.PersonnelSelectionTaskSharedPresenterContract getAction() {
        return this;
    }


    /**
     * No model is supplied; every request is made directly from this presenter.
     */
    @Override
    protected PersonnelSelectionTaskSharedContract.PersonnelSelectionTaskSharedModelContract getModel() {
        return null;
    }
}
