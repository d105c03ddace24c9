/*
 * Presenter behind the chat screen: it fetches work groups, user profiles and notices over
 * Retrofit, downloads chat attachments, previews and syncs shared config tasks, and imports chat
 * history from the IM SDK into the local ChatDatabase. Each request is an Rx chain registered with
 * addSubscribe, and its results or errors go to the view from getView(), usually after stateMain()
 * ends the loading state. syncTask and previewShareConfigTask work as a pair: a successful sync
 * stores the task note in lowertask.db and then calls the preview again, and
 * getLowerTaskNodeByBizId reads that same database. pullHistoryMessage hands SDK results to
 * onMessageIncoming, which filters, converts, sorts and stores them, then asks the view to
 * refresh.
 */
package com.garralin.cq_contacts.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.api.ConfigShareApi;
import com.garralin.configtasklib.config.api.MessageApi;
import com.garralin.configtasklib.config.dao.LowerTaskNoteDao;
import com.garralin.configtasklib.config.down.DownLoadManager;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.navigation.ARouterManager;
import com.garralin.core.net.NetManager;
import com.garralin.core.net.OOSConfig;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.cq_contacts.api.ChatApi;
import com.garralin.cq_contacts.bean.ChatBasic;
import com.garralin.cq_contacts.bean.ChatMessage;
import com.garralin.cq_contacts.bean.ChatMessageDef;
import com.garralin.cq_contacts.bean.DownloadInfo;
import com.garralin.cq_contacts.bean.HttpBaseResponse;
import com.garralin.cq_contacts.bean.Notice;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.garralin.cq_contacts.contract.ChatContract;
import com.garralin.cq_contacts.db.ChatDatabase;
import com.garralin.cq_contacts.download.DownloadProgressHandler;
import com.garralin.cq_contacts.gallery.record.FileUtils;
import com.garralin.cq_contacts.ui.ChatActivity;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the chat presenter contract on top of RxPresenter and keeps no fields of its own, so
 * all state lives in the view, the static CommonArgs and OOSConfig values, and the databases it
 * opens.
 */
public class ChatPresenter extends
        RxPresenter<ChatContract.ChatViewContract, ChatContract.ChatModelContract, ChatContract.ChatPresenterContract> implements ChatContract.ChatPresenterContract {

    /**
     * Loads a work group and its members, builds a WorkGroup from the JSON data object, and passes
     * it to afterGetWorkGroup with sendMsg unchanged. A status other than "OK", or a missing data
     * object, throws inside the success consumer. RxJava routes that exception to the error
     * consumer below, so the user sees the server's message after the failure prefix.
     */
    @Override
    public void getWorkGroupById(String groupId, boolean sendMsg) {
        // Each call creates a ChatApi from the Retrofit instance for CommonArgs.BASEURL, and
        // CommonArgs.ACCESSTOKEN is read at call time.
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ChatApi.class)
                .getWorkGroupById(CommonArgs.ACCESSTOKEN, groupId)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // The Gson tree is serialized again and parsed as org.json so that the
                        // opt* getters can return defaults ("" or 0) for absent fields instead of
                        // throwing.
                        JSONObject objectResult = new JSONObject(jsonObject.toString());
                        // Status must equal "OK" exactly, including case, unlike
                        // previewShareConfigTask, which ignores case.
                        if("OK".equals(objectResult.optString("status"))){
                            WorkGroup workGroup=null;
                            JSONObject obj=objectResult.optJSONObject("data");
                            if(obj!=null){
                                workGroup=new WorkGroup();
                                workGroup.setWorkId(obj.optString("id"));
                                workGroup.setName(obj.optString("name"));
                                workGroup.setAccid(obj.optString("accid"));
                                workGroup.setCreateTime(obj.optLong("createTime"));
                                workGroup.setOrgIdOfOwner(obj.optString("orgIdOfOwner"));
                                workGroup.setOrgNameOfOwner(obj.optString("orgNameOfOwner"));
                                workGroup.setOwner(obj.optString("owner"));
                                workGroup.setOwnerName(obj.optString("ownerName"));
                                workGroup.setPicNum(obj.optInt("picNum"));
                                workGroup.setSomeOfmembers(obj.optString("someOfmembers"));
                                workGroup.setState(obj.optInt("state"));

                                // Unlike the opt* calls around it, getJSONArray throws when
                                // members is absent or not an array, and that fails the whole
                                // request through the error consumer.
                                JSONArray jsonArray=obj.getJSONArray("members");
                                List<Personal> personals=new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object=jsonArray.getJSONObject(i);
                                    Personal personal=new Personal();
                                    personal.setId(object.optString("id"));
                                    // The server's rname is stored as name and the server's name
                                    // is stored as rName.
                                    personal.setName(object.optString("rname"));
                                    personal.setSex(object.optString("sex"));
                                    personal.setrName(object.optString("name"));
                                    personal.setDepId(object.optString("depId"));
                                    personal.setDesc(object.optString("desc"));
                                    personal.setPost(object.optString("post"));
                                    personal.setPhone(object.optString("phone"));
                                    personal.setBusiness(object.optString("business"));
                                    personal.setAccid(object.optString("accid"));
                                    personal.setWorkGroupRole(object.optInt("workGroupRole"));
                                    // For a JSON null, optString returns the text "null", which is
                                    // why that literal is passed to StringUtil.getString together
                                    // with the empty string.
                                    String time=StringUtil.getString(object.optString("createTime"),"null", "");
                                    try {
                                        // A new formatter is made for each member. It uses the
                                        // pattern yyyy-MM-dd HH:mm:ss in the device's default time
                                        // zone.
                                        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        Date date=formatter.parse(time);
                                        personal.setCreateTime(date.getTime());
                                    }catch (Exception e){
                                        // Any parse failure, including an empty string, falls back
                                        // to this fixed timestamp, so createTime is never left
                                        // unset.
                                        personal.setCreateTime(1546142400000l);
                                    }

                                    String iconUrl=StringUtil.getString(object.optString("imgUrl"),"null", "");
                                    if(!TextUtils.isEmpty(iconUrl)){
                                        if(OOSConfig.isValuesValid())
                                            personal.setIconUrl("http://"+CommonArgs.OssInfo.BUCKET+"."+CommonArgs.OssInfo.ENDPOINT+ File.separator +iconUrl);
                                    }

                                    personals.add(personal);
                                }
                                // Sets the parsed list on the group if it has none yet; otherwise
                                // replaces the contents of the existing list in place.
                                if(workGroup.getPersonals()==null)
                                    workGroup.setPersonals(personals);
                                else {
                                    workGroup.getPersonals().clear();
                                    workGroup.getPersonals().addAll(personals);
                                }
                            }else
                                throw new Exception(objectResult.optString("message"));
                            // stateMain is reached here only on success; on failure the error
                            // consumer resets the view state instead.
                            getView().stateMain();
                            getView().afterGetWorkGroup(workGroup,sendMsg);
                        }else{
                            throw new Exception(objectResult.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Handles both transport errors and the exceptions thrown above, and always
                    // leaves the loading state before showing the message.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("获取工作组失败："+throwable.getMessage());
                    }
                }));
    }

    /**
     * Fetches a user profile by IM account id and hands a Personal to afterGetPerson, passing
     * callPhone through. stateMain runs first, before the status checks, so the loading state ends
     * even when the response is rejected by a throw.
     */
    @Override
    public void searchUserById(String accid, boolean callPhone) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ChatApi.class)
                .getUserInfo(accid)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        getView().stateMain();
                        JSONObject objectResult = new JSONObject(jsonObject.toString());
                        if("OK".equals(objectResult.optString("status"))){
                            JSONObject obj=objectResult.optJSONObject("data");
                            if(obj!=null){
                                Personal personal=new Personal();
                                personal.setId(obj.optString("userId"));
                                personal.setName(obj.optString("userRefName"));
                                personal.setPost(obj.optString("post"));
                                personal.setDepId(obj.optString("company"));
                                // phone is taken from hidePhone4 and realPhone from phoneNumber,
                                // so the two fields hold different server values.
                                personal.setPhone(obj.optString("hidePhone4"));
                                personal.setRealPhone(obj.optString("phoneNumber"));
                                personal.setDesc(obj.optString("desc"));
                                personal.setSex(obj.optString("gender"));
                                // Friendship is true unless the field is exactly "false". A
                                // missing field gives "" from optString and so counts as a friend.
                                personal.setMyFriend(!obj.optString("myFriend").equals("false"));
                                personal.setBusiness(obj.optString("business"));
                                personal.setAccid(obj.optString("accid"));
                                personal.setRegionName(obj.optString("regionName"));
                                // Same icon rule as getWorkGroupById, but this one reads
                                // OOSConfig.bucket and OOSConfig.endpoint rather than
                                // CommonArgs.OssInfo.
                                String iconUrl=StringUtil.getString(obj.optString("imgUrl"),"null", "");
                                if(!TextUtils.isEmpty(iconUrl)){
                                    if(OOSConfig.isValuesValid())
                                        personal.setIconUrl("http://"+ OOSConfig.bucket+"."+ OOSConfig.endpoint+ File.separator +iconUrl);
                                }
                                getView().afterGetPerson(personal,callPhone);
                            }else
                                throw new Exception(objectResult.optString("message"));
                        }else{
                            throw new Exception(objectResult.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("获取用户信息失败："+throwable.getMessage());
                    }
                }));
    }

    /**
     * Loads a notice by id. The response data is itself JSON text, and its notice field is a
     * further JSON string that is unescaped and parsed for isTop, title and content. The get*
     * getters used here throw on missing fields, which sends the message to the error consumer.
     */
    @Override
    public void getNoticeById(String id) {
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ChatApi.class)
                .getNotice(id).compose(RxUtil.transToMain()).subscribe(new Consumer<HttpBaseResponse>() {
                    @Override
                    public void accept(HttpBaseResponse httpBaseResponse) throws Exception {
                        getView().stateMain();
                        if("OK".equals(httpBaseResponse.getStatus())){
                            // If the text form of data is empty, an empty notice is reported
                            // instead of an error.
                            if(!TextUtils.isEmpty(httpBaseResponse.getData().toString())){
                                JSONObject jsonObjectNotice=new JSONObject(httpBaseResponse.getData().toString());
                                Notice notice=new Notice();
                                notice.setId(id);
                                notice.setCreateTime(jsonObjectNotice.getLong("createtime"));
                                notice.setUserId(jsonObjectNotice.getString("userid"));
                                notice.setAuthor(jsonObjectNotice.getString("rname"));
                                //头像
                                String iconUrl=StringUtil.getString(jsonObjectNotice.getString("imgUrl"),"null", "");
                                if(!TextUtils.isEmpty(iconUrl)){
                                    if(!iconUrl.startsWith("http")&&OOSConfig.isValuesValid())
                                        iconUrl="http://"+OOSConfig.bucket+"."+OOSConfig.endpoint+ File.separator +iconUrl;
                                    notice.setIcon(iconUrl);
                                }
                                String jsonObjectStr=jsonObjectNotice.getString("notice");
                                if(!TextUtils.isEmpty(jsonObjectStr)){
                                    // The notice JSON arrives stringified inside a string. These
                                    // replacements drop the quotes around its braces, turn \" back
                                    // into ", and delete the two-character sequences \r, \n and
                                    // \t. For example, "{\"title\":\"A\"}" becomes {"title":"A"}
                                    // and can then be parsed.
                                    jsonObjectStr=jsonObjectStr.replace("\"{","{").replace("}\"","}").replace("\\\"","\"").replace("\\r","").replace("\\n","").replace("\\t","");
                                    JSONObject jsonObject=new JSONObject(jsonObjectStr);
                                    notice.setTop(jsonObject.getBoolean("isTop"));
                                    notice.setTitle(jsonObject.getString("title"));
                                    notice.setContent(jsonObject.getString("content"));
                                    // list must exist and be an array, or getJSONArray throws into
                                    // the error consumer.
                                    JSONArray jsonArray=jsonObject.getJSONArray("list");

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        jsonArray.getJSONObject(i);
                                    }
                                    getView().afterGetNotice(notice);
                                }else{
                                    getView().showErrorMsg("获取通知为空");
                                }
                            }else{
                                getView().showErrorMsg("获取通知为空");
                            }
                        }else{
                            // A non-OK status throws, so the server message is shown with the
                            // failure prefix by the error consumer.
                            throw new Exception(httpBaseResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErrorMsg("获取通知失败："+throwable.getMessage());
                    }
                }));
    }

    /**
     * Streams a chat attachment to savePath/name on an io thread. Progress, completion and errors
     * are posted to the main thread through scheduleDirect or observeOn. Only the error path
     * reports to progressHandler.
     */
    @Override
    public void downloadChatFile(String url, final String savePath, final String name, final String msgId, final DownloadProgressHandler progressHandler) {
        // One DownloadInfo is created per call and shared by every progress post, so each post
        // shows the fields as they stand when the main thread reads them.
        final DownloadInfo downloadInfo = new DownloadInfo();
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ChatApi.class)
                .downloadChatFile(url)
                .subscribeOn(Schedulers.io())//新建异步线程执行
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // stateMain is posted as soon as the response body arrives, before any
                        // bytes are read; from then on, progress is shown through
                        // updateProgressLoading.
                        addSubscribe(AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                getView().stateMain();
                            }
                        }));
                        FileOutputStream fos = null;
                        InputStream is = null;
                        long currentSize = 0L;
                        long totalSize = 0L;
                        long speed = 0L;
                        int progress = 0;
                        long currentTime = System.currentTimeMillis();
                        // lastTime is set only once here, so the speed computed below is the
                        // average over the whole download, not the speed of the latest chunk.
                        long lastTime = currentTime;
                        int progressCache = 0;

                        try {
                            byte[] fileReader = new byte[8192];
                            // contentLength() is the declared total size and also the divisor for
                            // progress. OkHttp reports -1 when the size is unknown, which makes
                            // progress negative, so no progress is posted.
                            totalSize = responseBody.contentLength();//文件总大小
                            is = responseBody.byteStream();
                            File file = new File(savePath,name);
                            downloadInfo.setFile(file);
                            downloadInfo.setFileSize(totalSize);
                            // 判断文件夹是否存在，如果不存在则创建文件夹
                            File dir = new File(savePath);
                            // The folder is created before the FileOutputStream opens, because
                            // opening a file in a missing directory fails.
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            //文件的保存路径和文件名
                            fos = new FileOutputStream(file);
                            currentTime = System.currentTimeMillis();
                            // Reads up to 8192 bytes per pass until read returns -1 at the end of
                            // the stream.
                            while (true) {
                                int read = is.read(fileReader);
                                if (read == -1) {
                                    break;
                                }
                                fos.write(fileReader, 0, read);
                                currentSize += read;

                                // Integer percent of bytes written, computed in long so large
                                // files do not overflow. With totalSize 819200, the first
                                // 8192-byte chunk gives 8192*100/819200 = 1.
                                progress = (int) (currentSize * 100 / totalSize);
                                currentTime = System.currentTimeMillis();
                                // Whole seconds since the start, forced to 1 when under a second
                                // to avoid dividing by zero. After 2.5 s and 3,000,000 bytes, this
                                // gives 3,000,000/2 = 1,500,000 bytes per second.
                                long timeDifference = (currentTime - lastTime) / 1000;
                                if (timeDifference == 0) {
                                    timeDifference = 1;
                                }
                                speed = currentSize / timeDifference;//byte/s

                                // Posts only when the whole percent is above zero and has changed.
                                // With 8 KB chunks, most reads leave the percent the same and post
                                // nothing.
                                if (progress > 0 && progress != progressCache) {
                                    downloadInfo.setSpeed(speed);
                                    downloadInfo.setProgress(progress);
                                    downloadInfo.setCurrentSize(currentSize);
                                    addSubscribe(Observable.just(downloadInfo).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DownloadInfo>() {
                                        @Override
                                        public void accept(DownloadInfo downloadInfo) throws Exception {
                                            getView().updateProgressLoading(downloadInfo);
                                        }
                                    }));
                                }
                                // The last percent is remembered whether or not it was posted, so
                                // later chunks with the same percent are skipped.
                                progressCache = progress;
                            }
                            // After the flush, the finished file and msgId go to
                            // dismissProgressLoading. The finally block then also posts
                            // dismissProgressLoading(null,null), and both run on the main thread
                            // in that order.
                            fos.flush();
                            addSubscribe(AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    getView().dismissProgressLoading(file,msgId);
                                }
                            }));

                            downloadInfo.setFile(file);
                            // msgId is written to the shared DownloadInfo only after a complete
                            // download.
                            downloadInfo.setMsgId(msgId);
                        } catch (Exception e) {
                            // A failure whose message is exactly "stream was reset: CANCEL" is
                            // passed over without a message. Any other exception is shown to the
                            // user and sent to progressHandler with 2 and the error stored in
                            // downloadInfo.
                            if(!e.getMessage().equals("stream was reset: CANCEL")){
                                addSubscribe(AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                    @Override
                                    public void run() {
                                        getView().showErrorMsg("文件下载失败："+e.getMessage());
                                    }
                                }));
                                downloadInfo.setErrorMsg(e);
                                progressHandler.sendMessage(2, downloadInfo);
                            }
                        } finally {
                            // Runs after success, failure or the silent case alike, so every
                            // download that reached the try block posts a dismiss.
                            addSubscribe(AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    getView().dismissProgressLoading(null,null);
                                }
                            }));
                            // Streams are closed here, output first and then input. A close
                            // failure is printed and is also shown as a download failure.
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                                if (is != null) {
                                    is.close();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                addSubscribe(AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                    @Override
                                    public void run() {
                                        getView().showErrorMsg("文件下载失败："+e.getMessage());
                                    }
                                }));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors raised before any body arrives only post a dismiss and a message;
                    // progressHandler is not told.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        addSubscribe(AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                getView().dismissProgressLoading(null,null);
                                getView().showErrorMsg("文件下载失败："+throwable.getMessage());
                            }
                        }));
                    }
                }));
    }

    /**
     * Finds the locally stored task note for bizId, or returns null when none matches, the DAO is
     * missing, or anything throws. For example, a null bizId throws on equals and is caught. It
     * scans every stored note instead of querying by id.
     */
    @Override
    public LowerTaskNote getLowerTaskNodeByBizId(String bizId) {
        try {
            // BaseDaoFactory's no-argument constructor is reached through reflection with
            // setAccessible(true). This gives a separate factory bound to lowertask.db under
            // Common.getConfigTaskDbPath().
            Constructor<BaseDaoFactory> constructor=BaseDaoFactory.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            BaseDaoFactory baseDaoFactory = constructor.newInstance();
            baseDaoFactory.init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
            LowerTaskNoteDao lowerTaskNoteDao = baseDaoFactory.getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
            if(lowerTaskNoteDao!=null){
                List<LowerTaskNote> lowerTaskNotes=lowerTaskNoteDao.queryAll();
                if(CollectionUtil.isNotEmpty(lowerTaskNotes)){
                    for (LowerTaskNote lowerTaskNote : lowerTaskNotes) {
                        // The first match wins, and later notes with the same bizId are ignored.
                        if(bizId.equals(lowerTaskNote.bizId))
                            return lowerTaskNote;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asks the server to preview a shared config task. On an ok status, tb is required and list is
     * optional; both are passed with bizId to the intent from ARouterManager, which the view's
     * context starts. On a failure status, the message text decides the new share state of msgId.
     */
    @Override
    public void previewShareConfigTask(String bizId,String shareId,String msgId) {
        // Loading starts before the request, and every path in the consumers below ends it with
        // stateMain.
        getView().stateLoading();
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ConfigShareApi.class)
                .previewShareTask(shareId)
                .compose(RxUtil.transToMain()).subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        getView().stateMain();
                        // Status is compared ignoring case, so "OK" and "ok" both pass. If the
                        // status field is absent, get returns null and the call throws into the
                        // error consumer.
                        if("ok".equalsIgnoreCase(jsonObject.get("status").getAsString())){
                            JsonObject dataObj=jsonObject.get("data").getAsJsonObject();
                            String tbUrl = null, fids = null;
                            // isJsonNull tells an explicit JSON null apart from a value; a null tb
                            // leads to the "no parcel" message below.
                            if(!dataObj.get("tb").isJsonNull()){
                                tbUrl=dataObj.get("tb").getAsString();
                            }
                            if(!dataObj.get("list").isJsonNull()){
                                fids=dataObj.get("list").getAsString();
                            }
                            if(tbUrl==null){
                                getView().showErrorMsg("未获取到图斑");
                            }else{
                                Intent intent=ARouterManager.getInstance().startConfigTaskTubanPreview(bizId,tbUrl,fids);
                                getView().getContxt().startActivity(intent);
                            }
                        }else{
                            String msg = jsonObject.get("message").getAsString();
                            // Only these two message texts change the message state. Any other
                            // failure message leaves the view as it is, with loading already ended
                            // above.
                            if(msg.contains("分享已被取消")){
                                getView().refreshMessageState(msgId,ChatMessageDef.SHARE_CANCELED);
                            }else if(msg.contains("已被删除")){
                                getView().refreshMessageState(msgId,ChatMessageDef.SHARE_DELETEED);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("预览失败："+throwable.getMessage());
                    }
                }));
    }

    /**
     * Downloads the database of a shared config task so it can be previewed. The task list is
     * fetched and parsed into LowerTaskNote objects, and the one matching bizId has its
     * structDbUrl signed and downloaded into Common.getSubDbPath(). On success, the note with its
     * local path is inserted into lowertask.db. The Boolean result then either marks the message
     * SHARE_NONE and retries previewShareConfigTask, or marks it SHARE_DENIED.
     */
    @Override
    public void syncTask(String bizId,String shareId,String msgId) {

        getView().stateLoading();
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class)
                .getConfigTaskList()
                .map(new Function<JsonObject,Boolean>() {
                    @Override
                    public Boolean apply(JsonObject jsonObject) throws Exception {
                        // Opens the same lowertask.db the same way as getLowerTaskNodeByBizId; its
                        // folder is made first, as a chat may be opened before any task list.
                        new File(Common.getConfigTaskDbPath()).mkdirs();
                        Constructor<BaseDaoFactory> constructor=BaseDaoFactory.class.getDeclaredConstructor();
                        constructor.setAccessible(true);
                        BaseDaoFactory baseDaoFactory = constructor.newInstance();
                        baseDaoFactory.init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
                        LowerTaskNoteDao lowerTaskNoteDao = baseDaoFactory.getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
                        JSONObject object = new JSONObject(jsonObject.toString());
                        // getString throws when data is missing. An empty string leaves
                        // lowerTaskNotes null, so the map returns false.
                        String dataStr=object.getString("data");
                        List<LowerTaskNote> lowerTaskNotes=null;
                        if(!TextUtils.isEmpty(dataStr)){
                            lowerTaskNotes=new ArrayList<>();
                            JSONArray jsonArray= new JSONArray(dataStr);
                            for(int i = 0; i < jsonArray.length(); i++){
                                JSONObject obj = jsonArray.getJSONObject(i);
                                if (obj != null) {
                                    LowerTaskNote lowerTaskNote=new LowerTaskNote();
                                    lowerTaskNote.bizId = obj.getString("id");
                                    lowerTaskNote.taskName = obj.getString("name");
                                    // mode is optional. An unparsable value falls back to the
                                    // fixed default passed to getInt, and a missing key leaves the
                                    // field's own default.
                                    if(obj.has("mode")){
                                        lowerTaskNote.mode = com.garralin.configtasklib.util.StringUtil.getInt(obj.getString("mode"), -98762345);
                                    }
                                    // structDbUrl is read with getString, so an entry without it
                                    // throws and fails the whole sync through the error consumer.
                                    lowerTaskNote.structDbUrl = obj.getString("structDbUrl");
                                    if (obj.has("classId")) {
                                        lowerTaskNote.classId = obj.getString("classId");
                                    }
                                    if (obj.has("remark")) {
                                        lowerTaskNote.remark = obj.getString("remark");
                                    }
                                    lowerTaskNotes.add(lowerTaskNote);
                                }
                            }
                        }

                        if(CollectionUtil.isNotEmpty(lowerTaskNotes)){
                            for (LowerTaskNote lowerTaskNote : lowerTaskNotes) {
                                // A successful download returns at once, so only one note is
                                // stored. If a matching note's download fails, the loop moves on
                                // to later notes with the same id.
                                if(bizId.equals(lowerTaskNote.bizId)){
                                    // downUrl starts as the unsigned structDbUrl and is replaced
                                    // only if the signing request returns non-empty data. It is
                                    // local, so syncs of two messages at once keep their own URL;
                                    // the sign call answers on this thread before the download.
                                    final String[] downUrl={lowerTaskNote.structDbUrl};
                                    if(!TextUtils.isEmpty(lowerTaskNote.structDbUrl)){
                                        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class)
                                                .getSignUrl(lowerTaskNote.structDbUrl)
                                                .subscribe(new Consumer<JsonObject>() {
                                                    @Override
                                                    public void accept(JsonObject jsonObject) throws Exception {
                                                        JSONObject object = new JSONObject(jsonObject.toString());
                                                        String data=object.getString("data");
                                                        if(!TextUtils.isEmpty(data)){
                                                            downUrl[0]=data;
                                                        }
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {

                                                    }
                                                }));
                                    }
                                    String subDbPath = Common.getSubDbPath();
                                    File dir=new File(subDbPath);
                                    if(!dir.exists()) dir.mkdirs();
                                    // The file name is the hash code of the URL in use plus .gw,
                                    // so the same URL always maps to the same file. Hash codes can
                                    // be negative, which gives names starting with a minus sign.
                                    File file=new File(subDbPath,downUrl[0].hashCode() + ".gw");
                                    // downloadFile is called synchronously, and its boolean
                                    // decides success; only then are locapath set and the note
                                    // inserted.
                                    if (DownLoadManager.getInstance().downloadFile(downUrl[0], subDbPath, downUrl[0].hashCode() + ".gw")) {
                                        lowerTaskNote.locapath=file.getAbsolutePath();
                                        lowerTaskNoteDao.insert(lowerTaskNote);
                                       return true;
                                    }
                                }
                            }
                        }
                        return false;
                    }
                }).compose(RxUtil.transToMain()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // On success, the message returns to SHARE_NONE and the preview is
                        // requested again. previewShareConfigTask sets and ends its own loading
                        // state, so stateMain is not called here.
                        if(aBoolean){
                            getView().refreshMessageState(msgId,ChatMessageDef.SHARE_NONE);
                            previewShareConfigTask(bizId,shareId,msgId);
                        }else{
                            // false means either no task with bizId was listed or its download
                            // failed; both are shown as SHARE_DENIED.
                            getView().stateMain();
                            getView().refreshMessageState(msgId,ChatMessageDef.SHARE_DENIED);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("下载任务失败："+throwable.getLocalizedMessage());
                    }
                }));
    }

    /**
     * Delegates to unSubscribe from RxPresenter; this presenter holds nothing else to release.
     */
    @Override
    public void unChatPresenterSubscribe() {
        unSubscribe();
    }

    /**
     * Pulls up to 100 messages from the last seven days for a P2P or team session from the SDK,
     * going older from the current time. It passes them to onMessageIncoming along with the
     * session's name and icon.
     */
    @Override
    public void pullHistoryMessage(int sessionType, String accid, final String name, final String icon) {
        long endTime = System.currentTimeMillis();
        // 24 * 60 * 1000 * 60 * 7 = 604,800,000 ms, which is seven days. The product fits in an
        // int before it widens to long.
        long beginTime = endTime - 24 * 60 * 1000 * 60 * 7;
        // An empty message stamped at endTime serves as the anchor. Any sessionType other than
        // ChatActivity.P2P is treated as a team.
        IMMessage startMessage = MessageBuilder.createEmptyMessage(accid, sessionType==ChatActivity.P2P? SessionTypeEnum.P2P : SessionTypeEnum.Team, endTime);
        NIMClient.getService(MsgService.class).pullMessageHistoryEx(startMessage,beginTime,100, QueryDirectionEnum.QUERY_OLD,false).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> param) {
                // The callback can arrive after the screen is gone. Without a view or context, the
                // results are dropped, because onMessageIncoming needs the context to open the
                // database.
                if(getView()==null||getView().getContxt()==null)
                    return;
                onMessageIncoming(param,sessionType,accid,name,icon);
            }
            @Override
            public void onFailed(int code) {
            }
            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * Converts SDK messages into ChatMessage rows inside Observable.create and stores the new ones
     * in ChatDatabase. It emits true when at least one was saved, so the view refreshes. A message
     * is skipped when its uuid is already stored, when it is outgoing from an account other than
     * CommonArgs.ACCID, or when its remote extension lacks userId or userName.
     */
    private void onMessageIncoming(List<IMMessage> messages, final int type, final String accid, final String name, final String icon){
        addSubscribe(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                List<ChatMessage> chatMessages=new ArrayList<>();
                for (int i = 0; i < messages.size(); i++) {
                    // Checks for duplicates by uuid, with one database query per message. Messages
                    // already stored are neither updated nor counted.
                    int count=ChatDatabase.getInstance(getView().getContxt().getApplicationContext()).chatMessageDao().getMessageCountById(messages.get(i).getUuid());
                    if(count>0) continue;
                    ChatMessage chatMessage=new ChatMessage();
                    // Outgoing messages are converted only when sent from the account in
                    // CommonArgs.ACCID. Others keep an empty ChatMessage and are dropped by the
                    // userId/userName check below.
                    if(messages.get(i).getDirect()==MsgDirectionEnum.Out){
                        if(CommonArgs.ACCID!=null&&!TextUtils.isEmpty(CommonArgs.ACCID)&&messages.get(i).getFromAccount().equals(CommonArgs.ACCID)){
                            // userType 1 marks messages sent from this account; incoming ones get
                            // 0 below.
                            chatMessage.setUserType(1);
                            chatMessage.setMsgContentType(messages.get(i).getMsgType().getValue());
                            // Attachment casts follow the SDK message type. Image and video keep
                            // their remote URL in imageUrl, audio also keeps its duration and
                            // local path, and files keep their URL, local path and a formatted
                            // size.
                            if(chatMessage.getMsgContentType()==(MsgTypeEnum.image.getValue())){
                                String imageUrl=((ImageAttachment)messages.get(i).getAttachment()).getUrl();
                                chatMessage.setImageUrl(imageUrl);
                                chatMessage.setContent("[图片]");
                            }else if(chatMessage.getMsgContentType()==(MsgTypeEnum.video.getValue())){
                                String imageUrl=((VideoAttachment)messages.get(i).getAttachment()).getUrl();
                                chatMessage.setImageUrl(imageUrl);
                                chatMessage.setContent("[视频]");
                            }else if(chatMessage.getMsgContentType()==(MsgTypeEnum.audio.getValue())){
                                AudioAttachment audioAttachment= (AudioAttachment) messages.get(i).getAttachment();
                                chatMessage.setImageUrl(audioAttachment.getUrl());
                                chatMessage.setTimeLength(audioAttachment.getDuration());
                                chatMessage.setLocalPath(audioAttachment.getPath());
                                chatMessage.setContent(MsgTypeEnum.audio.getSendMessageTip());
                            }else if(chatMessage.getMsgContentType()==(MsgTypeEnum.file.getValue())){
                                FileAttachment fileAttachment= (FileAttachment) messages.get(i).getAttachment();
                                chatMessage.setImageUrl(fileAttachment.getUrl());
                                // The formatted file size is stored in the shareAcceptedId field.
                                chatMessage.setShareAcceptedId(FileUtils.formatFileSize(fileAttachment.getSize()));
                                chatMessage.setLocalPath(fileAttachment.getPath());
                                chatMessage.setContent("[文件]");
                            }else {
                                chatMessage.setContent(messages.get(i).getContent());
                            }
                            chatMessage.setBasicId(messages.get(i).getSessionId());
                            chatMessage.setTime(messages.get(i).getTime());
                            chatMessage.setId(messages.get(i).getUuid());
                            if(messages.get(i).getSessionType()== SessionTypeEnum.P2P){
                                chatMessage.setType(ChatActivity.P2P);
                            }else{
                                chatMessage.setType(ChatActivity.TEAM);
                            }
                            // Remote extension values overwrite fields set above; a timeLength
                            // entry replaces the audio duration from the attachment. shareId and
                            // fileSuffName both land in shareId, so when both are present, the
                            // later entry in the map's iteration order wins.
                            Map<String,Object> map= messages.get(i).getRemoteExtension();
                            if(map!=null){
                                for (Map.Entry<String, Object> entry : map.entrySet()) {
                                    if(entry.getKey().equals("userId")){
                                        chatMessage.setUserid(String.valueOf(entry.getValue()));
                                    }else if(entry.getKey().equals("userName")){
                                        chatMessage.setUsername(String.valueOf(entry.getValue()));
                                    }else if(entry.getKey().equals("shareJson")){
                                        chatMessage.setShareJson(String.valueOf(entry.getValue()));
                                    } else if(entry.getKey().equals("shareType")){
                                        // shareType gets 0 as the default passed to
                                        // StringUtil.getInt.
                                        chatMessage.setShareType(StringUtil.getInt(String.valueOf(entry.getValue()),0));
                                    } else if(entry.getKey().equals("shareId")||entry.getKey().equals("fileSuffName")){
                                        chatMessage.setShareId(String.valueOf(entry.getValue()));
                                    }else if(entry.getKey().equals("timeLength")){
                                        chatMessage.setTimeLength(StringUtil.getLong(String.valueOf(entry.getValue())));
                                    }else if(entry.getKey().equals("fileMD5")){
                                        chatMessage.setFileMD5(String.valueOf(entry.getValue()));
                                    }else if(entry.getKey().equals("widthHeight")){
                                        chatMessage.setWidthHeight(StringUtil.getDouble(String.valueOf(entry.getValue()),0.0));
                                    }else if(entry.getKey().equals("userIconUrl")){
                                        chatMessage.setIconUrl(String.valueOf(entry.getValue()));
                                    }
                                }
                            }
                        }
                    }else{
                        // Incoming messages are converted the same way but without the account
                        // check, and get userType 0.
                        chatMessage.setUserType(0);
                        chatMessage.setMsgContentType(messages.get(i).getMsgType().getValue());

                        if(chatMessage.getMsgContentType()==(MsgTypeEnum.image.getValue())){
                            String imageUrl=((ImageAttachment)messages.get(i).getAttachment()).getUrl();
                            chatMessage.setImageUrl(imageUrl);
                            chatMessage.setContent("[图片]");
                        }else if(chatMessage.getMsgContentType()==(MsgTypeEnum.video.getValue())){
                            String imageUrl=((VideoAttachment)messages.get(i).getAttachment()).getUrl();
                            chatMessage.setImageUrl(imageUrl);
                            chatMessage.setContent("[视频]");
                        }else if(chatMessage.getMsgContentType()==(MsgTypeEnum.audio.getValue())){
                            AudioAttachment audioAttachment= (AudioAttachment) messages.get(i).getAttachment();
                            chatMessage.setImageUrl(audioAttachment.getUrl());
                            chatMessage.setTimeLength(audioAttachment.getDuration());
                            chatMessage.setLocalPath(audioAttachment.getPath());
                            chatMessage.setContent(MsgTypeEnum.audio.getSendMessageTip());
                        }else if(chatMessage.getMsgContentType()==(MsgTypeEnum.file.getValue())){
                            FileAttachment fileAttachment= (FileAttachment) messages.get(i).getAttachment();
                            chatMessage.setImageUrl(fileAttachment.getUrl());
                            chatMessage.setShareAcceptedId(FileUtils.formatFileSize(fileAttachment.getSize()));
                            chatMessage.setLocalPath(fileAttachment.getPath());
                            chatMessage.setContent("[文件]");
                        }else {
                            chatMessage.setContent(messages.get(i).getContent());
                        }

                        chatMessage.setBasicId(messages.get(i).getSessionId());
                        chatMessage.setTime(messages.get(i).getTime());
                        if(messages.get(i).getSessionType()== SessionTypeEnum.P2P){
                            chatMessage.setType(ChatActivity.P2P);
                        }else{
                            chatMessage.setType(ChatActivity.TEAM);
                        }
                        chatMessage.setId(messages.get(i).getUuid());
                        Map<String,Object> map= messages.get(i).getRemoteExtension();
                        if(map!=null){
                            for (Map.Entry<String, Object> entry : map.entrySet()) {
                                if(entry.getKey().equals("userId")){
                                    chatMessage.setUserid(String.valueOf(entry.getValue()));
                                }else if(entry.getKey().equals("userName")){
                                    chatMessage.setUsername(String.valueOf(entry.getValue()));
                                }else if(entry.getKey().equals("shareJson")){
                                    chatMessage.setShareJson(String.valueOf(entry.getValue()));
                                }else if(entry.getKey().equals("shareType")){
                                    chatMessage.setShareType(StringUtil.getInt(String.valueOf(entry.getValue()),0));
                                }else if(entry.getKey().equals("shareId")||entry.getKey().equals("fileSuffName")){
                                    chatMessage.setShareId(String.valueOf(entry.getValue()));
                                }else if(entry.getKey().equals("timeLength")){
                                    chatMessage.setTimeLength(StringUtil.getLong(String.valueOf(entry.getValue())));
                                }else if(entry.getKey().equals("fileMD5")){
                                    chatMessage.setFileMD5(String.valueOf(entry.getValue()));
                                }else if(entry.getKey().equals("widthHeight")){
                                    chatMessage.setWidthHeight(StringUtil.getDouble(String.valueOf(entry.getValue()),0.0));
                                }else if(entry.getKey().equals("userIconUrl")){
                                    chatMessage.setIconUrl(String.valueOf(entry.getValue()));
                                }
                            }
                        }
                    }
                    // Both userId and userName must come from the remote extension. Messages
                    // without them, including SDK messages sent with no extension, are not stored.
                    if((TextUtils.isEmpty(chatMessage.getUserid())||TextUtils.isEmpty(chatMessage.getUsername())))
                        continue;
                    chatMessages.add(chatMessage);
                }
                if(chatMessages.size()>0){
                    // Sorted by time in ascending order so that showTime can compare each message
                    // with the one before it.
                    Collections.sort(chatMessages, new Comparator<ChatMessage>() {
                        @Override
                        public int compare(ChatMessage o1, ChatMessage o2) {
                            if (Objects.equals(o1.getTime(), o2.getTime())){
                                return 0;
                            }
                            return o1.getTime() < o2.getTime() ? -1 : 1;
                        }
                    });
                    for (int i = 0; i < chatMessages.size(); i++) {
                        if(i==0){
                            chatMessages.get(i).setShowTime(true);
                        }else{
                            // A time label shows for the first message and for any message more
                            // than ChatActivity.TIME_SHOW after the previous one. Gaps are
                            // measured only within this batch, not against messages already in the
                            // database.
                            chatMessages.get(i).setShowTime(chatMessages.get(i).getTime()-chatMessages.get(i-1).getTime()>ChatActivity.TIME_SHOW);
                        }
                        // Each message is saved through saveOrUpdateMessage once its showTime is
                        // decided.
                        ChatDatabase.getInstance(getView().getContxt().getApplicationContext()).chatMessageDao().saveOrUpdateMessage(chatMessages.get(i));
                    }
                    // A ChatBasic row for accid is created only when none exists. Its chatid is
                    // the session id of the oldest new message, and its time is the newest
                    // message's time as a string. An existing row is left unchanged.
                    int count= ChatDatabase.getInstance(getView().getContxt().getApplicationContext()).chatBasicDao().getChatBasicCountById(accid);
                    if(count==0){
                        ChatBasic chatBasic=new ChatBasic();
                        chatBasic.setId(accid);
                        chatBasic.setChatid(chatMessages.get(0).getBasicId());
                        chatBasic.setTime(String.valueOf(chatMessages.get(chatMessages.size()-1).getTime()));
                        chatBasic.setType(type);
                        chatBasic.setName(name);
                        chatBasic.setIconUrl(icon);
                        ChatDatabase.getInstance(getView().getContxt().getApplicationContext()).chatBasicDao().saveAndUpdateBasicFromDb(chatBasic);
                    }
                    // The subscriber refreshes the view only when this is true. Errors thrown
                    // inside are swallowed by the empty error consumer.
                    e.onNext(true);
                }else{
                    e.onNext(false);
                }
                e.onComplete();

            }
        }).compose(RxUtil.transToMain()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if(aBoolean){
                    getView().refreshData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }


    /**
     * Returns this presenter as its own contract.
     */
    @Override
    public ChatContract.ChatPresenterContract getAction() {
        return this;
    }

    /**
     * No model object is used; every request in this class goes straight to Retrofit services, the
     * SDK or the databases.
     */
    @Override
    protected ChatContract.ChatModelContract getModel() {
        return null;
    }

}
