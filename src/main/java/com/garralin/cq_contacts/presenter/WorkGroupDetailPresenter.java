/*
 * Loads and changes work-group data for a detail screen. Each public method asks NetManager for a
 * Retrofit service at CommonArgs.BASEURL and makes one call carrying CommonArgs.ACCESSTOKEN. It
 * hands the stream to RxUtil.transToMain and registers the subscription with addSubscribe. Every
 * success handler copies the Gson JsonObject into an org.json JSONObject and throws an Exception
 * carrying the server message when status is not "OK"; otherwise it maps the data onto Personal or
 * WorkGroup beans, or fires a plain success callback on the view. RxJava routes an exception
 * thrown in a success consumer to that subscription's error consumer, so each call ends in
 * stateMain plus either a result callback or showErrorMsg with an operation-specific prefix. The
 * presenter keeps no state between calls.
 */
package com.garralin.cq_contacts.presenter;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.core.net.OOSConfig;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.cq_contacts.api.ChatApi;
import com.garralin.cq_contacts.api.ContactsApi;
import com.garralin.cq_contacts.api.WorkGroupApi;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.garralin.cq_contacts.contract.WorkGroupDetailContract;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkGroupDetailPresenter extends RxPresenter<WorkGroupDetailContract.WorkGroupDetailViewContract,
        WorkGroupDetailContract.WorkGroupDetailModelContract,
        WorkGroupDetailContract.WorkGroupDetailPresenterContract> implements WorkGroupDetailContract.WorkGroupDetailPresenterContract {

    @Override
    protected WorkGroupDetailContract.WorkGroupDetailModelContract getModel() {
        return null;
    }

    /**
     * Returns the presenter itself, so callers reach the actions through the presenter contract
     * type.
     */
    @Override
    public WorkGroupDetailContract.WorkGroupDetailPresenterContract getAction() {
        return this;
    }

    /**
     * @param person Description :从服务器检索用户信息
     */
    @Override
    public void searchWorkGroupInfoToServer(final Personal person) {
        // The caller's person supplies only the id to look up. The original object goes back to
        // the view unchanged, together with the freshly parsed Personal, so the screen can relate
        // the two.
        addSubscribe(NetManager.getInstance()
                .getRetrofit(CommonArgs.BASEURL).create(ContactsApi.class)
                .getUserInfo(CommonArgs.ACCESSTOKEN, person.getId())
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // stateMain runs before the status check, so the loading state clears on
                        // the success path and on the thrown-error path. On the error path the
                        // error consumer calls it again.
                        getView().stateMain();
                        // Copying through toString lets the org.json opt* accessors be used, and
                        // these return defaults such as "" instead of throwing on missing keys.
                        JSONObject jb = new JSONObject(jsonObject.toString());
                        // Any status other than exactly "OK" is turned into an exception carrying
                        // the server message, and the error consumer below displays it. This
                        // includes a missing status, which optString reads as "".
                        if (!"OK".equals(jb.optString("status"))) {
                            throw new Exception(jb.optString("message"));
                        }
                        JSONObject dataObj = jb.optJSONObject("data");
                        Personal per = new Personal();
                        // When data is absent, the view still receives an empty Personal rather
                        // than an error.
                        if (dataObj != null) {
                            per.setId(dataObj.optString("userId"));
                            per.setName(dataObj.optString("userRefName"));
                            per.setPost(dataObj.optString("post"));//职务
                            per.setDepId(dataObj.optString("company"));
                            per.setPhone(dataObj.optString("hidePhone4"));
                            per.setDesc(dataObj.optString("desc"));
                            per.setSex(dataObj.optString("gender"));
                            // Only the literal text "false" marks a non-friend. A missing key
                            // reads as "" and so counts as a friend, as do "true" and any other
                            // value.
                            per.setMyFriend(!dataObj.optString("myFriend").equals("false"));
                            per.setBusiness(dataObj.optString("business"));
                            per.setAccid(dataObj.optString("accid"));
                            per.setRegionName(dataObj.optString("regionName"));
                            String userHeadImgUrl = StringUtil.getString(dataObj.optString("imgUrl"), "null", "");
                            if (!TextUtils.isEmpty(userHeadImgUrl) && OOSConfig.isValuesValid()) {
                                per.setIconUrl("http://" + OOSConfig.bucket + "." + OOSConfig.endpoint + File.separator + userHeadImgUrl);
                            }
                        }
                        // per is the server's view of the user; person is the object the caller
                        // passed in.
                        getView().showSearchPersonInfo(per, person);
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
    public void quitWorkGroupFromServer(String workGroupId, String memberId) {
        // Asks the server to remove memberId from the group workGroupId. quitSuccess is called
        // only when the status is "OK".
        addSubscribe(NetManager.getInstance()
                .getRetrofit(CommonArgs.BASEURL).create(WorkGroupApi.class)
                .quitWorkGroup(CommonArgs.ACCESSTOKEN, workGroupId, memberId)
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        getView().stateMain();
                        JSONObject jb = new JSONObject(jsonObject.toString());
                        if (!"OK".equals(jb.optString("status"))) {
                            throw new Exception(jb.optString("message"));
                        }
                        getView().quitSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("退出失败：" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void deleteWorkGroup(String workGroupId) {
        // Disbands the whole group by id, using the same status check as quitting. Success goes to
        // deleteSuccess, and failure gets its own message prefix.
        addSubscribe(NetManager.getInstance()
                .getRetrofit(CommonArgs.BASEURL).create(WorkGroupApi.class)
                .deleteWorkGroup(CommonArgs.ACCESSTOKEN, workGroupId)
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        getView().stateMain();
                        JSONObject jb = new JSONObject(jsonObject.toString());
                        if (!"OK".equals(jb.optString("status"))) {
                            throw new Exception(jb.optString("message"));
                        }
                        getView().deleteSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("解散工作组失败：" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getWorkGroupById(String id) {
        // This lookup goes through ChatApi rather than WorkGroupApi. Unlike the other handlers,
        // stateMain is called only after the whole response is parsed, so any parsing exception
        // reaches the error consumer, which clears the loading state there.
        addSubscribe(NetManager.getInstance()
                .getRetrofit(CommonArgs.BASEURL).create(ChatApi.class)
                .getWorkGroupById(CommonArgs.ACCESSTOKEN, id)
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject jb = new JSONObject(jsonObject.toString());
                        if (!"OK".equals(jb.optString("status"))) {
                            throw new Exception(jb.optString("message"));
                        }
                        JSONObject jbResult = jb.optJSONObject("data");
                        // A missing data object also counts as failure, and the top-level message
                        // is reused. As a result, afterGetWorkGroup is only reached with a
                        // WorkGroup built from real data.
                        if (jbResult == null) {
                            throw new Exception(jb.optString("message"));
                        }
                        WorkGroup item = new WorkGroup();
                        item.setWorkId(jbResult.optString("id"));
                        item.setName(jbResult.optString("name"));
                        item.setAccid(jbResult.optString("accid"));//工作组账号对象accid
                        // optLong yields 0 when createTime is missing or cannot be converted to a
                        // number. Likewise the optInt calls for picNum and state default to 0.
                        item.setCreateTime(jbResult.optLong("createTime"));//长整型时间
                        item.setOrgIdOfOwner(jbResult.optString("orgIdOfOwner"));
                        item.setOrgNameOfOwner(jbResult.optString("orgNameOfOwner"));
                        item.setOwner(jbResult.optString("owner"));
                        item.setOwnerName(jbResult.optString("ownerName"));
                        item.setPicNum(jbResult.optInt("picNum"));
                        item.setSomeOfmembers(jbResult.optString("someOfmembers"));
                        item.setState(jbResult.optInt("state"));
                        // Unlike the opt* calls, getJSONArray throws when members is missing or
                        // not an array. That ends in the error consumer rather than in an empty
                        // member list.
                        JSONArray membersArray = jbResult.getJSONArray("members");
                        List<Personal> members = new ArrayList<>();
                        for (int j = 0; j < membersArray.length(); j++) {
                            JSONObject memberObj = membersArray.getJSONObject(j);
                            Personal personal = new Personal();
                            personal.setId(memberObj.optString("id"));
                            // The server's rname field goes to name, and its name field goes to
                            // rName on the next setter.
                            personal.setName(memberObj.optString("rname"));
                            personal.setSex(memberObj.optString("sex"));
                            personal.setrName(memberObj.optString("name"));
                            personal.setDepId(memberObj.optString("depId"));
                            personal.setDesc(memberObj.optString("desc"));
                            personal.setPost(memberObj.optString("post"));//职务
                            personal.setPhone(memberObj.optString("phone"));
                            personal.setBusiness(memberObj.optString("business"));
                            personal.setAccid(memberObj.optString("accid"));
                            personal.setWorkGroupRole(memberObj.optInt("workGroupRole"));

                            // A member's createTime arrives as formatted text rather than a
                            // number. It is parsed with the pattern yyyy-MM-dd HH:mm:ss in the
                            // device's default time zone and locale.
                            String createTime = memberObj.optString("createTime");
                            String time = StringUtil.getString(createTime, "null", "");
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                long createTimeMillis = sdf.parse(time).getTime();
                                personal.setCreateTime(createTimeMillis);
                            } catch (Exception e) {
                                // Any parse failure falls back to a fixed timestamp so every
                                // member still gets a createTime. This includes an empty value,
                                // which SimpleDateFormat rejects with a ParseException.
                                personal.setCreateTime(1546142400000L);
                            }
                            String userHeadImgUrl = StringUtil.getString(memberObj.optString("imgUrl"), "null", "");
                            // Applies the same icon-URL rule as for the searched user: there must
                            // be an image path and valid OOSConfig values.
                            if (!TextUtils.isEmpty(userHeadImgUrl) && OOSConfig.isValuesValid()) {
                                personal.setIconUrl("http://" + OOSConfig.bucket + "." + OOSConfig.endpoint + File.separator
                                        + userHeadImgUrl);
                            }
                            members.add(personal);
                        }
                        // Installs the parsed members, either by assigning the new list or by
                        // refilling the existing one in place if WorkGroup already holds a list.
                        if (item.getPersonals() == null) {
                            item.setPersonals(members);
                        } else {
                            item.getPersonals().clear();
                            item.getPersonals().addAll(members);
                        }
                        getView().stateMain();
                        getView().afterGetWorkGroup(item);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("获取工作组信息失败：" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void sendMsgToGroupMembers(String targetId, String content, String workGroupId) {
        // Sends content to the group's members through the server. On success, the server's own
        // message text, not a fixed string, is passed to sendMsgSuccess.
        addSubscribe(NetManager.getInstance()
                .getRetrofit(CommonArgs.BASEURL).create(WorkGroupApi.class)
                .sendMsgToGroupMembers(CommonArgs.ACCESSTOKEN, targetId, content, workGroupId)
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        getView().stateMain();
                        JSONObject jb = new JSONObject(jsonObject.toString());
                        if (!"OK".equals(jb.optString("status"))) {
                            throw new Exception(jb.optString("message"));
                        }
                        getView().sendMsgSuccess(jb.optString("message"));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("群发短信失败：" + throwable.getMessage());
                    }
                }));

    }
}
