/*
 * Loads region filter trees from the local region database and fetches approval list pages, status
 * counts and item details from the server through Retrofit and RxJava. The region methods walk
 * down at most two levels below a starting region, attach each child list to its parent
 * RegionEntity, and return or fill lists the view uses as filter data. The network methods first
 * check the online-login flag and connectivity, then send the request, parse the JSON status
 * envelope and hand results to the view. The detail load chains four requests in a fixed order,
 * using the index field and the bean and list fields as shared state until all four have arrived.
 */
package com.garralin.configtask.patrol.presenter;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.patrol.api.PatrolApi;
import com.garralin.configtask.patrol.bean.ApproveBaseFieldBean;
import com.garralin.configtask.patrol.bean.ApproveBaseInfoBean;
import com.garralin.configtask.patrol.bean.ApproveItemBean;
import com.garralin.configtask.patrol.bean.ApproveRecordBean;
import com.garralin.configtask.patrol.bean.ApproveResultBean;
import com.garralin.configtask.patrol.contract.PatrolApproveListContract;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.config.dao.RegionDbManager;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.NetworkUtils;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PatrolApproveListPresenter extends RxPresenter<PatrolApproveListContract.PatrolApproveListViewContract,
        PatrolApproveListContract.PatrolApproveListModelContract,
        PatrolApproveListContract.PatrolApproveListPresenterContract>
        implements PatrolApproveListContract.PatrolApproveListPresenterContract {

    /**
     * Position within the four concatenated detail responses. getApproveDetail resets it to 0,
     * each ok response increments it, and reaching 4 triggers the detail display.
     */
    private int index = 0;
    /**
     * One detail object reused across detail loads. Each first detail response replaces its shape
     * and its three field lists through the setters, and no new bean is created.
     */
    private ApproveBaseInfoBean bean = new ApproveBaseInfoBean();
    /**
     * Media parsed from the second detail response. The list is cleared when that response is
     * handled, so entries from an earlier load are dropped before new ones are added.
     */
    private List<Media> mediaList = new ArrayList<>();
    /**
     * Approval records parsed from the third detail response, cleared the same way as mediaList
     * when that response arrives.
     */
    private List<ApproveRecordBean> recordBeans = new ArrayList<>();
    /**
     * External interface results from the fourth detail response. Unlike the other lists, it is
     * cleared in getApproveDetail before any request starts and is then filled with addAll.
     */
    private List<ApproveResultBean> resultBeans = new ArrayList<>();

    @Override
    public PatrolApproveListContract.PatrolApproveListPresenterContract getAction() {
        return null;
    }

    @Override
    protected PatrolApproveListContract.PatrolApproveListModelContract getModel() {
        return null;
    }

    /**
     * Fills the caller's regionList from the region whose code is CommonArgs.REGION_CODE, using
     * the same level rules as the single-argument overload. The result is delivered by mutating
     * regionList, not by returning it. If no region matches, the view shows the collected error
     * text and regionList is left untouched.
     */
    @Override
    public void initRegionData(RegionEntity departmentRegion, RegionEntity region, List<RegionEntity> regionList){
        // The same buffer is passed to every RegionDbManager lookup below. Only the failure of the
        // first lookup reads it back for display.
        StringBuffer errorMessage = new StringBuffer();
        //根据当前行政区划code值，去查询本地数据库中的行政区划表，可能存在为空的情况，提示至用户
        RegionEntity firstRegionEntity = RegionDbManager.getInstance(getView().getContxt().getApplicationContext()).getRegionByCode(CommonArgs.REGION_CODE,errorMessage);
        if(firstRegionEntity == null){
            getView().showErrorMsg("未查询到区域 "+errorMessage.toString());
        }else{
            //只对第3级以上的区划查询下级
            regionList.clear();
            // The clear happens before the level check, so a matched region at level 3 or deeper
            // leaves regionList empty.
            if(firstRegionEntity.getLevel() < 3){
                List<RegionEntity> childRegions = RegionDbManager.getInstance(getView().getContxt().getApplicationContext()).getRegionListByPCode(firstRegionEntity.getCode(),errorMessage);
                if(CollectionUtil.isNotEmpty(childRegions)){
                    // At level 1 each child gets its own children attached, and the children
                    // themselves become the top-level entries. For example, a level-1 code with 3
                    // children yields 3 entries, each carrying its sub-list when that sub-list is
                    // non-empty.
                    if (firstRegionEntity.getLevel() == 1){
                        for(RegionEntity regionEntity:childRegions){
                            List<RegionEntity> grandchildRegions = RegionDbManager.getInstance(getView().getContxt().getApplicationContext()).getRegionListByPCode(regionEntity.getCode(),errorMessage);
                            if(CollectionUtil.isNotEmpty(grandchildRegions)){
                                regionEntity.setRegionEntityList(grandchildRegions);
                            }
                        }
                        regionList.addAll(childRegions);
                    }else if (firstRegionEntity.getLevel() == 2){
                        // At level 2 the region itself becomes the single top-level entry, holding
                        // its children. Both branches therefore give the list the same two-tier
                        // shape.
                        firstRegionEntity.setRegionEntityList(childRegions);
                        regionList.add(firstRegionEntity);
                    }
                }
            }
            if(CollectionUtil.isNotEmpty(regionList)){
                if(region == null){
                    RegionEntity firstRegion = regionList.get(0);
                    if(CollectionUtil.isNotEmpty(firstRegion.getRegionEntityList())){
                        RegionEntity firstChildRegion = firstRegion.getRegionEntityList().get(0);//如果region未配置，并且regionList不为0，则直接取出第一个数据
                    }
                }
            }
        }
    }

    /**
     * Applies the same level rules as the other overload, but starts from the given region and
     * returns a new list. A null argument returns null. A region at level 3 or deeper, or one with
     * no children, returns an empty list. For example, a level-2 region with 5 children returns
     * one entry holding those 5.
     */
    @Override
    public List<RegionEntity> initRegionData(RegionEntity defRegionEntity) {
        if(defRegionEntity == null){
            return null;
        }
        StringBuffer errorMessage = new StringBuffer();
        List<RegionEntity> regionList = new ArrayList<>();
        //只对第3级以上的区划查询下级
        if(defRegionEntity.getLevel() < 3){
            List<RegionEntity> childRegions = RegionDbManager.getInstance(getView().getContxt().getApplicationContext()).getRegionListByPCode(defRegionEntity.getCode(),errorMessage);
            if(CollectionUtil.isNotEmpty(childRegions)){
                if (defRegionEntity.getLevel() == 1){
                    for(RegionEntity regionEntity:childRegions){
                        List<RegionEntity> grandchildRegions = RegionDbManager.getInstance(getView().getContxt().getApplicationContext()).getRegionListByPCode(regionEntity.getCode(),errorMessage);
                        if(CollectionUtil.isNotEmpty(grandchildRegions)){
                            regionEntity.setRegionEntityList(grandchildRegions);
                        }
                    }
                    regionList.addAll(childRegions);
                }else if (defRegionEntity.getLevel() == 2){
                    // The passed entity is changed in place when its children are attached, so the
                    // caller's object also carries the sub-list.
                    defRegionEntity.setRegionEntityList(childRegions);
                    regionList.add(defRegionEntity);
                }
            }
        }
        return regionList;
    }

    /**
     * Builds the second-tier filter for a region chosen at level 3 or 4. A null region or any
     * other level gives an empty list. Level 3 returns its children, each with its own children
     * attached. Level 4 looks the region up again by code and returns it alone, with its children
     * attached.
     */
    @Override
    public List<RegionEntity> getSecondFilterData(RegionEntity region) {
        List<RegionEntity> regionEntityList = new ArrayList<>();
        if (region != null){
            StringBuffer errorMessage = new StringBuffer();
            if (region.getLevel() == 3){
                List<RegionEntity> childRegions = RegionDbManager.getInstance(getView().getContxt()).getRegionListByPCode(region.getCode(),errorMessage);
                if (CollectionUtil.isNotEmpty(childRegions)){
                    for (RegionEntity regionEntity : childRegions){
                        List<RegionEntity> grandchildRegions = RegionDbManager.getInstance(getView().getContxt()).getRegionListByPCode(regionEntity.getCode(),errorMessage);
                        if (CollectionUtil.isNotEmpty(grandchildRegions)){
                            regionEntity.setRegionEntityList(grandchildRegions);
                        }
                    }
                    regionEntityList.addAll(childRegions);
                }
            }else if (region.getLevel() == 4){
                List<RegionEntity> townRegions = new ArrayList<>();
                // The level-4 entry is the object returned by this lookup, not the argument, so
                // attaching towns does not change the caller's instance.
                RegionEntity townRegionEntity = RegionDbManager.getInstance(getView().getContxt()).getRegionByCode(region.getCode(),errorMessage);
                List<RegionEntity> towns = RegionDbManager.getInstance(getView().getContxt()).getRegionListByPCode(townRegionEntity.getCode(),errorMessage);
                if (CollectionUtil.isNotEmpty(towns)){
                    // Children are attached only when some exist. With none, the single returned
                    // entry gets no sub-list here.
                    townRegionEntity.setRegionEntityList(towns);
                }
                townRegions.add(townRegionEntity);
                regionEntityList.addAll(townRegions);
            }
        }
        return regionEntityList;
    }

    /**
     * 获取配置任务图斑列表数据
     * @param taskId 任务id
     * @param currentPage 当前页码
     * @param pageSize 分页大小
     * @param userRole 角色，仅在大于0且pageType大于1时传递
     * @param pageType 页面类型
     * @param regionCode 行政区域编码
     * @param keyWord 关键字查询
     */
    @Override
    public void getApproveList(String taskId,int currentPage,int pageSize,int userRole,int pageType,String regionCode,String keyWord){
        // Both the offline-login check and the connectivity check call stateMain before showing
        // the message, so the view leaves its loading state even though no request is sent.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            getView().stateMain();
            getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }
        if (!NetworkUtils.isConnectInternet(getView().getContxt())) {
            getView().stateMain();
            getView().showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        //组织参数
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("taskId",taskId);
            jsonObject.put("page",currentPage);
            jsonObject.put("rows",pageSize);
            // userRole is sent only when both conditions hold. With userRole 2 and pageType 1 the
            // key is omitted; with userRole 2 and pageType 2 it is sent.
            if(userRole > 0 && pageType > 1){
                jsonObject.put("userRole",userRole);
            }
            jsonObject.put("pageType",pageType);
            // An empty region code or keyword is left out of the body instead of being sent as an
            // empty string.
            if(!TextUtils.isEmpty(regionCode))
                jsonObject.put("regionCode",regionCode);
            if(!TextUtils.isEmpty(keyWord))
                jsonObject.put("keyWord",keyWord);
            jsonObject.put("dataSource",null);
            // customFilter is stored as the string value "[]", not as a JSON array object.
            jsonObject.put("customFilter","[]");
        } catch (JSONException e) {
            // A failure while building the parameters shows the message and returns before any
            // request is made.
            e.printStackTrace();
            getView().showErrorMsg("参数组织失败："+e.getMessage());
            return;
        }

        String postData = jsonObject.toString();
        // The serialized JSON is posted as the request body with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                postData);
        // Response parsing runs inside map, so an exception thrown there reaches the error
        // consumer instead of setApproveList.
        Disposable disposable = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PatrolApi.class)
                .getPatrolApproveList(body)
                .map(new Function<JsonObject, List<ApproveItemBean>>() {
                    @Override
                    public List<ApproveItemBean> apply(JsonObject jsonObject) throws Exception {
                        // The status comparison ignores case. If the status member is missing,
                        // Gson's get returns null, and the resulting exception also goes to the
                        // error consumer.
                        String status = jsonObject.get("status").getAsString();
                        if ("ok".equalsIgnoreCase(status)) {
                            JsonArray jsonArray = jsonObject.get("rows").getAsJsonArray();
                            // An ok response with an empty rows array falls through to the empty
                            // list below.
                            if (jsonArray != null && jsonArray.size() > 0) {
                                Gson gson = new Gson();
                                return gson.fromJson(jsonArray.getAsJsonArray(),new TypeToken<ArrayList<ApproveItemBean>>(){}.getType());
                            }
                        } else {
                            // On a non-ok status the server's message becomes the exception text.
                            // It is shown through throwable.toString(), which puts the exception
                            // class name before the text.
                            String errorMsg = jsonObject.get("message").getAsString();
                            throw new Exception(errorMsg);
                        }
                        // Returning an empty list instead of null means setApproveList always
                        // receives a list on success.
                        return new ArrayList<>();
                    }
                })
                .compose(RxUtil.<List<ApproveItemBean>>transToMain())
                .subscribe(new Consumer<List<ApproveItemBean>>() {
                    @Override
                    public void accept(List<ApproveItemBean> itemBeans) throws Exception {
                        // Both the success path and the error path end the loading state before
                        // updating the view.
                        getView().stateMain();
                        getView().setApproveList(itemBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg(throwable.toString());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 查询列表数量统计（全部、待审核、已完成）
     * @param taskId 任务id
     */
    @Override
    public void getCount(String taskId) {
        // Unlike the list and detail methods, the count fetch returns silently when offline or
        // disconnected, with no state change and no message.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            return;
        }
        if (!NetworkUtils.isConnectInternet(getView().getContxt())) {
            return;
        }
        Disposable disposable = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PatrolApi.class)
                .queryTaskDataForListCount(taskId)
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Parsing happens inside the success consumer. A missing status or count
                        // field throws inside accept, and RxJava routes that exception to the
                        // error consumer below.
                        String status = jsonObject.get("status").getAsString();
                        if ("ok".equalsIgnoreCase(status)) {
                            // The three counts are read from data and passed in the order all,
                            // waiting, finished.
                            JsonObject countData = jsonObject.get("data").getAsJsonObject();
                            int allCount = countData.get("allCount").getAsInt();
                            int waitCount = countData.get("waitCount").getAsInt();
                            int overCount = countData.get("overCount").getAsInt();
                            getView().setCount(allCount,waitCount,overCount);
                        } else {
                            String errorMsg = jsonObject.get("message").getAsString();
                            getView().showErrorMsg(errorMsg);
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErrorMsg(throwable.toString());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 获取审核图斑详情
     *
     * @param taskId 任务id
     * @param tbId 图斑id
     */
    @Override
    public void getApproveDetail(String taskId,String tbId,int approveState){
        // Gathers everything the detail fragment needs by running four requests one after another
        // and collecting their results into the bean and list fields. showApproveDetailFragment is
        // called only after the fourth ok response. A non-ok status or an error at any step shows
        // the message instead.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            getView().stateMain();
            getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }
        if (!NetworkUtils.isConnectInternet(getView().getContxt())) {
            getView().stateMain();
            getView().showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        // The loading state is shown only after both checks pass. The completion, non-ok and error
        // paths below each call stateMain.
        getView().stateLoading();
        //依次处理四个请求的结果，index表示当前处理到第几个
        index = 0;
        // Only resultBeans is cleared up front. mediaList and recordBeans are cleared when their
        // own responses arrive, and bean is overwritten by the first response.
        resultBeans.clear();
        // concat subscribes to each source only after the previous one completes. Responses
        // therefore arrive strictly in the order info, media, records, external results, and that
        // order is what lets the index counter identify each one. Interleaved delivery would pair
        // a response with the wrong parser.
        Disposable disposable = Observable.concat(
                NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PatrolApi.class)
                        .findAppTbInfo(taskId,tbId),
                NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PatrolApi.class)
                        .getMediaList(tbId),
                NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PatrolApi.class)
                        .queryApproveRecord(taskId,tbId,1),
                NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(PatrolApi.class)
                        .findExternalInterfaceRecord(taskId,tbId)
        )
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // All four responses share the same envelope rule: a case-insensitive ok
                        // status lets the data be parsed, and anything else takes the message
                        // branch.
                        String status = jsonObject.get("status").getAsString();
                        if ("ok".equalsIgnoreCase(status)) {
                            // The first response supplies the shape plus three nested objects,
                            // jbxx, wyxx and tbInfo. Each object is flattened into a list of
                            // name/value beans, in the order its keys are enumerated.
                            if (index == 0) {
                                // The Gson tree is re-parsed as org.json through its string form
                                // so that keys() can enumerate the fields.
                                JSONObject dataObject = new JSONObject(jsonObject.get("data").toString());
                                bean.setShape(dataObject.getString("shape"));
                                List<ApproveBaseFieldBean> jbxx = new ArrayList<>();
                                JSONObject jbxxObj = dataObject.getJSONObject("jbxx");
                                Iterator<String> iterator = jbxxObj.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    // getString turns numeric and boolean values into text, so
                                    // every value is stored as a string. A missing nested object
                                    // makes getJSONObject throw, which ends the load through the
                                    // error consumer.
                                    String value = StringUtil.getString(jbxxObj.getString(key), "null", "");
                                    ApproveBaseFieldBean baseFieldBean = new ApproveBaseFieldBean();
                                    baseFieldBean.setName(key);
                                    baseFieldBean.setValue(value);
                                    jbxx.add(baseFieldBean);
                                }
                                bean.setJbxx(jbxx);
                                List<ApproveBaseFieldBean> wyxx = new ArrayList<>();
                                JSONObject wyxxObj = dataObject.getJSONObject("wyxx");
                                Iterator<String> iterator2 = wyxxObj.keys();
                                while (iterator2.hasNext()) {
                                    String key = iterator2.next();
                                    String value = StringUtil.getString(wyxxObj.getString(key), "null", "");
                                    ApproveBaseFieldBean baseFieldBean = new ApproveBaseFieldBean();
                                    baseFieldBean.setName(key);
                                    baseFieldBean.setValue(value);
                                    wyxx.add(baseFieldBean);
                                }
                                bean.setWyxx(wyxx);
                                List<ApproveBaseFieldBean> tbInfo = new ArrayList<>();
                                JSONObject tbInfoObj = dataObject.getJSONObject("tbInfo");
                                Iterator<String> iterator3 = tbInfoObj.keys();
                                while (iterator3.hasNext()) {
                                    String key = iterator3.next();
                                    String value = StringUtil.getString(tbInfoObj.getString(key), "null", "");
                                    ApproveBaseFieldBean baseFieldBean = new ApproveBaseFieldBean();
                                    baseFieldBean.setName(key);
                                    baseFieldBean.setValue(value);
                                    tbInfo.add(baseFieldBean);
                                }
                                bean.setTbInfo(tbInfo);
                            } else if (index == 1) {
                                mediaList.clear();
                                String dataText = jsonObject.get("data").toString();
                                // An empty data text skips parsing, which leaves mediaList empty
                                // for this item.
                                if (!TextUtils.isEmpty(dataText)) {
                                    JSONArray jsonArray = new JSONArray(dataText);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        Media media = new Media();
                                        media.f_id = obj.getString("id");
                                        media.f_galleryid = obj.getString("galleryid");
                                        media.f_type = obj.getInt("type");
                                        media.f_time = obj.getString("time");
                                        media.f_lon = obj.getDouble("lon");
                                        media.f_lat = obj.getDouble("lat");
                                        media.f_azimuth = obj.getString("azimuth");
                                        media.f_pitch = obj.getString("pitch");
                                        media.f_shape = obj.getString("shape");
                                        media.f_videorecord = obj.getString("videorecord");
                                        // f_serverpath always keeps serverpath. f_downloadurl
                                        // takes downloadUrl when it is present and non-empty, and
                                        // falls back to serverpath otherwise. For example, if
                                        // downloadUrl is JSON null, f_downloadurl equals
                                        // serverpath.
                                        String serverPath = obj.getString("serverpath");
                                        media.f_serverpath = serverPath;
                                        String downloadurl = !obj.isNull("downloadUrl") ? obj.getString("downloadUrl") : null;
                                        if (!TextUtils.isEmpty(downloadurl)) {
                                            serverPath = downloadurl;
                                        }
                                        media.f_downloadurl = (serverPath);
                                        media.f_mediasize = (obj.getDouble("mediasize"));
                                        media.f_mediatimelength = (obj.getInt("mediatimelength"));
                                        // Only fileId and downloadUrl are treated as optional,
                                        // becoming null when absent or JSON null. The other fields
                                        // use strict getters that throw when the field is missing,
                                        // which sends the whole load to the error consumer.
                                        media.f_fileid = (!obj.isNull("fileId") ? obj.getString("fileId") : null);
                                        media.f_mark = (obj.getInt("mark"));
                                        media.f_typetype = (obj.getInt("typetype"));
                                        // Every media item built here is flagged as a cloud item.
                                        media.isCloud = true;
                                        mediaList.add(media);
                                    }
                                }
                            } else if (index == 2) {
                                // Each record field is read with a strict getter, so a record
                                // missing any of these keys aborts the detail load.
                                recordBeans.clear();
                                String dataText = jsonObject.get("data").toString();
                                if (!TextUtils.isEmpty(dataText)) {
                                    JSONArray jsonArray = new JSONArray(dataText);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        ApproveRecordBean recordBean = new ApproveRecordBean();
                                        recordBean.setId(obj.getString("id"));
                                        recordBean.setTaskid(obj.getString("taskid"));
                                        recordBean.setTbid(obj.getString("tbid"));
                                        recordBean.setStepindex(obj.getInt("stepindex"));
                                        recordBean.setStepname(obj.getString("stepname"));
                                        recordBean.setOption(obj.getInt("option"));
                                        recordBean.setApproveUserId(obj.getInt("approveUserId"));
                                        recordBean.setApproveUser(obj.getString("approveUser"));
                                        recordBean.setApproveTime(obj.getString("approveTime"));
                                        recordBean.setDescription(obj.getString("description"));
                                        recordBean.setRemark(obj.getString("remark"));
                                        recordBean.setNextstep(obj.getInt("nextstep"));
                                        recordBean.setStatus(obj.getInt("status"));
                                        recordBean.setType(obj.getInt("type"));
                                        recordBeans.add(recordBean);
                                    }
                                }
                            } else if (index == 3) {
                                // The last response is deserialized directly with Gson and
                                // appended to resultBeans, which was cleared before the requests
                                // started.
                                JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();
                                if (jsonArray != null && jsonArray.size() > 0) {
                                    Gson gson = new Gson();
                                    resultBeans.addAll(gson.fromJson(jsonArray.getAsJsonArray(),new TypeToken<ArrayList<ApproveResultBean>>(){}.getType()));
                                }
                            }
                            // The counter advances only on an ok response, so after a non-ok step
                            // it stays at the failed position until the next getApproveDetail
                            // resets it.
                            index++;
                            if (index == 4) {
                                getView().stateMain();
                                // The fragment receives the shared bean and list fields
                                // themselves, together with tbId and the approveState passed in
                                // unchanged.
                                getView().showApproveDetailFragment(tbId,bean,mediaList,recordBeans,resultBeans,approveState);
                            }
                        } else {
                            String message = jsonObject.get("message").getAsString();
                            getView().stateMain();
                            getView().showErrorMsg(message);
                            // After the message is shown, unSubscribe is called from inside the
                            // ok/non-ok check, so no later response of this chain is expected to
                            // be parsed.
                            unSubscribe();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path prints the stack trace and then shows getMessage, without
                        // the class-name prefix that the list method's error path includes, before
                        // unSubscribe.
                        throwable.printStackTrace();
                        getView().stateMain();
                        getView().showErrorMsg(throwable.getMessage());
                        unSubscribe();
                    }
                });
        addSubscribe(disposable);
    }
}
