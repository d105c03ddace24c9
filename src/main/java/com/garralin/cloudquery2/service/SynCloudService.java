/*
 * Pulls the cloud query records of one request from every registered node and stores them in the
 * local cloudQuery database, either as records to be searched or as shared result files.
 * onStartCommand reads the requestId, tag and bhOrName extras and calls getCloudByRequestId once
 * per node. With tag "syn", each node's escaped param JSON becomes LocalCloud rows inserted for
 * analysis, and a shared AtomicInteger starts the search service after the last node has answered.
 * With any other tag, each node's records are queued in queryList and handed to loadResultFromGJ.
 * That RxJava chain looks up each result, signs and downloads its .db file into the sub-db path,
 * inserts the records whose files arrived, and reports through
 * ARouterManager.acceptShareCloudResult.
 */
package com.garralin.cloudquery2.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.garralin.cloudlib.bean.CloudNode;
import com.garralin.cloudlib.bean.Common;
import com.garralin.cloudlib.bean.ZipCall;
import com.garralin.cloudlib.bean.jsonbean.CloudResultBean;
import com.garralin.cloudlib.callback.OnResultCallback;
import com.garralin.cloudlib.db.BaseDaoFactory;
import com.garralin.cloudlib.db.manager.LocalCloudDao;
import com.garralin.cloudlib.db.table.LocalCloud;
import com.garralin.cloudlib.manager.Client;
import com.garralin.cloudlib.manager.ClientFactory;
import com.garralin.cloudlib.manager.CloudManager;
import com.garralin.cloudlib.manager.CloudServiceApi;
import com.garralin.cloudlib.manager.RetrofitManager;
import com.garralin.cloudlib.manager.api.MyServiceCloudApi;
import com.garralin.cloudlib.manager.net.HttpCloudResultResponse;
import com.garralin.cloudlib.manager.net.HttpResponse;
import com.garralin.cloudlib.util.CloudTimeUtil;
import com.garralin.core.navigation.ARouterManager;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ToastUtil;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @Description 乡镇精度库同步和部分同步共享文件服务，该服务会从云端拉取数据并存入到本地cloudQuery数据库中，同步完成之后会通知主界面
 */
public class SynCloudService extends Service {
    /**
     * Any other tag value, including a missing extra (null), takes the shared-file branch.
     */
    private static final String SYN = "syn"; //该标签用来区分是同步精度库还是同步部分共享的文件，当Intent携带参数为该标签时，是同步精度库
    private static final String ACCEPTCLOUD = "acceptCloud";
    /**
     * Obtained from ClientFactory on the first start command and reused by later ones; it issues
     * the per-node getCloudByRequestId requests.
     */
    private Client cloudClient;
    /**
     * Shared by every node callback and stream: each node's batch is appended, loadResultFromGJ's
     * completion removes only its own batch, and any stream error clears the whole list.
     */
    private List<LocalCloud> queryList = new ArrayList<>(); //需要下载的队列
    /**
     * Filled on the main thread as each file arrives, then drained into the database when a stream
     * completes.
     */
    private List<LocalCloud> successList = new ArrayList<>(); //已下载成功的队列

    private static final String PREVIEWCLOUD = "previewCloud";
    /**
     * Holds the subscription of each download stream started by loadResult and loadResultFromGJ.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Only issues the asynchronous node requests and returns at once; all parsing, storing and
     * reporting happen later in the callbacks.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (cloudClient == null) {
            cloudClient = ClientFactory.getClient();
        }
        // A sticky restart delivers no intent: there is nothing to sync then.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        // When requestId is empty, no node is queried: the syn branch then does nothing, and the
        // share branch reports an error at the end.
        String requestId = intent.getStringExtra("requestId");
        String tag = intent.getStringExtra("tag"); //为syn时同步精度库，否则同步部分共享文件
        String bhOrName = intent.getStringExtra("bhOrName"); //如果是共享的部分精度库，该值为共享时给定的bhorname

        // CloudManager gets this service as its context before getInstance is used; the download
        // step later reads CloudManager.mContext.
        CloudManager.initContext(this);
        if (SYN.equals(tag)) {
            List<CloudNode> nodes = CloudManager.getInstance().getNodeAndCloudItemsList(); //获取当前用户下所有注册过的节点
            // With an empty requestId or no nodes, nothing is queried and the search service is
            // not started from this path.
            if (!TextUtils.isEmpty(requestId) && CollectionUtil.isNotEmpty(nodes)) {
                // Starts at the node count, and every callback decrements it exactly once (in the
                // finally of onSuccess or directly in onFail). With 3 nodes, the search starts
                // after the third answer, whatever the order and whether or not the answers
                // failed.
                AtomicInteger pending = new AtomicInteger(nodes.size());
                for (CloudNode node : nodes) {
                    // The anonymous callback captures node so that each stored record carries the
                    // id of the node that answered.
                    cloudClient.getCloudByRequestId(node.getId(), requestId, new OnResultCallback() {
                        @Override
                        public void onSuccess(HttpResponse data) {
                            // Gson deserializes an untyped JSON array as an ArrayList of
                            // LinkedTreeMap. Any other shape is skipped here, but still counts
                            // down in the finally.
                            Object result = data.getResult();
                            try {
                                if (result instanceof ArrayList && ((ArrayList) result).size() > 0) {

                                    // One DAO per callback, reused for every record of this node's
                                    // reply.
                                    LocalCloudDao localCloudDao = BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class, LocalCloud.class);
                                    for (int j = 0; j < ((ArrayList) result).size(); j++) {
                                        Object targetCloud = ((ArrayList) result).get(j);
                                        if (targetCloud instanceof LinkedTreeMap) {
                                            String xzqdm = (String) ((LinkedTreeMap) targetCloud).get("xzqdm");
                                            String tag = (String) ((LinkedTreeMap) targetCloud).get("tag");
                                            // String.valueOf lets querytime arrive as any JSON
                                            // type, string or number, before it is parsed into a
                                            // long.
                                            long querytime = CloudTimeUtil.parseServiceTime(String.valueOf(((LinkedTreeMap) targetCloud).get("querytime")));
                                            String param_s = (String) ((LinkedTreeMap) targetCloud).get("param");

                                            //从云端得到的param会出现字符串转义的情况，将其恢复正常
                                            param_s = param_s.replace("\"{", "{");
                                            param_s = param_s.replace("}\"", "}");
                                            // These replacements act on literal backslash text: \"
                                            // becomes a quote, and the two-character texts \r, \n
                                            // and \t are removed. For example,
                                            // "{\"id\":\"a1\",\"mj\":2.5}" is first unwrapped from
                                            // its outer quotes and then unescaped to
                                            // {"id":"a1","mj":2.5}, which JSONObject can parse.
                                            param_s = param_s.replace("\\\"", "\"");
                                            param_s = param_s.replace("\\r", "");
                                            param_s = param_s.replace("\\n", "");
                                            param_s = param_s.replace("\\t", "");
                                            if (!TextUtils.isEmpty(param_s)) { //得到的param字符串不为空时，才进行解析，存入数据库
                                                LocalCloud localCloud = new LocalCloud();
                                                // getString and getDouble throw JSONException when a
                                                // key is missing. That ends the loop for this node's
                                                // remaining items, but records already inserted stay
                                                // in the database.
                                                JSONObject jsonObject = new JSONObject(param_s);
                                                String cloudID = jsonObject.getString("id");
                                                double mj = jsonObject.getDouble("mj");
                                                String analyzetype = jsonObject.getString("analyzetype");
                                                String wkt = jsonObject.getString("range");

                                                localCloud.cloudId = cloudID;
                                                // The random UUID gives every synced record its own
                                                // name, unlike shared records, which share one name.
                                                localCloud.bhOrName = "GWS" + UUID.randomUUID().toString();
                                                localCloud.requestId = requestId;
                                                localCloud.tag = tag;
                                                localCloud.noteId = node.getId();
                                                localCloud.wkt = wkt;
                                                // isSuccess 0 leaves the record for the search
                                                // service started once every node has answered.
                                                localCloud.isSuccess = LocalCloud.ANALYSIS;
                                                localCloud.localName = xzqdm;
                                                localCloud.analyzeType_exchange = analyzetype;
                                                localCloud.mj = mj;
                                                localCloud.cloudType = "2";
                                                // createTime is the server's query time, not the
                                                // local insert time.
                                                localCloud.createTime = querytime;
                                                localCloudDao.insert(localCloud);
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.showMsg(getApplicationContext(), e.getLocalizedMessage());
                            } finally {
                                // The finally runs for any exception thrown above, so one node's
                                // bad reply cannot keep the counter from reaching zero.
                                startSearchWhenDone(pending);
                            }

                        }

                        @Override
                        public void onFail(String msg) {
                            // A failed node still counts down; otherwise the search service would
                            // never start.
                            ToastUtil.showMsg(getApplicationContext(), msg);
                            startSearchWhenDone(pending);
                        }
                    });
                }
            }
        } else {
            List<CloudNode> nodes = CloudManager.getInstance().getNodeAndCloudItemsList(); //获取当前用户下所有注册过的节点
            if (!TextUtils.isEmpty(requestId) && CollectionUtil.isNotEmpty(nodes)) {
                // This branch has no counter: each node's reply starts its own download stream and
                // its own acceptShareCloudResult report, so the caller may get one report per
                // node. A node whose reply holds no usable record reports nothing.
                for (CloudNode node : nodes) {
                    cloudClient.getCloudByRequestId(node.getId(), requestId, new OnResultCallback() {
                        @Override
                        public void onSuccess(HttpResponse data) {
                            Object result = data.getResult();
                            try {
                                if (result instanceof ArrayList && ((ArrayList) result).size() > 0) {
                                    // The batch for this node only; these records are not inserted
                                    // now.
                                    List<LocalCloud> localCloudList = new ArrayList<>();
                                    for (int j = 0; j < ((ArrayList) result).size(); j++) {
                                        Object targetCloud = ((ArrayList) result).get(j);
                                        if (targetCloud instanceof LinkedTreeMap) {
                                            String xzqdm = (String) ((LinkedTreeMap) targetCloud).get("xzqdm");
                                            String tag = (String) ((LinkedTreeMap) targetCloud).get("tag");
                                            String param_s = (String) ((LinkedTreeMap) targetCloud).get("param");

                                            //从云端得到的param会出现字符串转义的情况，将其恢复正常
                                            param_s = param_s.replace("\"{", "{");
                                            param_s = param_s.replace("}\"", "}");
                                            param_s = param_s.replace("\\\"", "\"");
                                            param_s = param_s.replace("\\r", "");
                                            param_s = param_s.replace("\\n", "");
                                            param_s = param_s.replace("\\t", "");
                                            if (!TextUtils.isEmpty(param_s)) { //得到的param字符串不为空时，才进行解析
                                                LocalCloud localCloud = new LocalCloud();
                                                JSONObject jsonObject = new JSONObject(param_s);
                                                String cloudID = jsonObject.getString("id");
                                                double mj = jsonObject.getDouble("mj");
                                                String analyzetype = jsonObject.getString("analyzetype");
                                                String wkt = jsonObject.getString("range");

                                                localCloud.cloudId = cloudID;
                                                // Every record of one share gets the same name from
                                                // the bhOrName extra; a missing extra gives
                                                // "GWSHAREnull".
                                                localCloud.bhOrName = "GWSHARE" + bhOrName;
                                                localCloud.requestId = requestId;
                                                localCloud.tag = tag;
                                                localCloud.noteId = node.getId();
                                                localCloud.wkt = wkt;
                                                localCloud.isSuccess = LocalCloud.ANALYSIS;
                                                localCloud.localName = xzqdm;
                                                localCloud.analyzeType_exchange = analyzetype;
                                                localCloud.mj = mj;
                                                localCloud.cloudType = LocalCloud.SHARECLOUD;
                                                // A record reaches the database only if its file
                                                // later downloads, in loadResultFromGJ's completion
                                                // handler.
                                                localCloudList.add(localCloud);

                                            }
                                        }
                                    }
                                    // queryList collects records from every node callback. The
                                    // stream below walks only the list passed in, this node's
                                    // records.
                                    queryList.addAll(localCloudList);
                                    loadResultFromGJ(requestId, localCloudList);

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.showMsg(getApplicationContext(), e.getLocalizedMessage());
                                ARouterManager.getInstance().acceptShareCloudResult(requestId, false, e.getLocalizedMessage());
                            }

                        }

                        @Override
                        public void onFail(String msg) {
                            ToastUtil.showMsg(getApplicationContext(), msg);
                            ARouterManager.getInstance().acceptShareCloudResult(requestId, false, msg);
                        }
                    });
                }
            } else {
                // Sent when requestId is empty or the user has no registered nodes, so the caller
                // is still told the share failed.
                ARouterManager.getInstance().acceptShareCloudResult(requestId, false, "错误 : 用户查询节点信息或者获取查询记录为空");
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * decrementAndGet is atomic, so when callbacks arrive on different threads, exactly one of
     * them sees zero and starts the search service.
     */
    private void startSearchWhenDone(AtomicInteger pending) {
        if (pending.decrementAndGet() == 0) {
            //此处启动检索服务，将本地未检索的记录进行检索
            startService(ARouterManager.getInstance().startToCLoudService());
        }
    }

    /**
     * The list argument only decides whether the stream runs; the records walked are all of
     * queryList at subscription time.
     */
    private void loadResult(String requestId, List<LocalCloud> list) {
        //接受的记录为空的话不进行操作
        if (CollectionUtil.isNotEmpty(list)) {
            compositeDisposable.add(Observable.fromIterable(queryList)
                    .flatMap(new Function<LocalCloud, ObservableSource<HttpResponse<CloudResultBean>>>() {
                        @Override
                        public ObservableSource<HttpResponse<CloudResultBean>> apply(LocalCloud cloudQueryBean) throws Exception {
                            // One getRecordById request per record, keyed by node and cloud id.
                            // flatMap merges the replies, so they may arrive in any order.
                            return RetrofitManager.getManager()
                                    .create(CloudServiceApi.class)
                                    .getRecordById(cloudQueryBean.noteId, cloudQueryBean.cloudId);
                        }
                    })//通过noteID和cloudid获取云端信息
                    .filter(new Predicate<HttpResponse<CloudResultBean>>() {
                        @Override
                        public boolean test(HttpResponse<CloudResultBean> cloudResultBeanHttpResponse) throws Exception {
                            // An empty result address raises an error, which ends the whole stream
                            // in the error handler below, not just this record.
                            if (TextUtils.isEmpty(cloudResultBeanHttpResponse.getResult().getResult())) {
                                throw new IllegalArgumentException("获取查询结果为NULL");
                            }
                            return true;
                        }
                    }) //云端结果为空时抛出异常
                    .flatMap(new Function<HttpResponse<CloudResultBean>, ObservableSource<ZipCall<ResponseBody>>>() {
                        @Override
                        public ObservableSource<ZipCall<ResponseBody>> apply(HttpResponse<CloudResultBean> cloudResultBeanHttpResponse) throws Exception {
                            // zip pairs the result id with a download Call that has been built but
                            // not yet run; the Call is executed in the next step.
                            return Observable.zip(Observable.just(cloudResultBeanHttpResponse.getResult().getId()),
                                    Observable.just(
                                            RetrofitManager.getManager()
                                                    .createNewRetrofit(CloudServiceApi.class)
                                                    .download(cloudResultBeanHttpResponse.getResult().getResult())
                                    ), new BiFunction<String, Call<ResponseBody>, ZipCall<ResponseBody>>() {
                                @Override
                                public ZipCall<ResponseBody> apply(String s, Call<ResponseBody> responseBody) throws Exception {
                                    ZipCall<ResponseBody> zipCall = new ZipCall<>();
                                    zipCall.setCloudServiceId(s);
                                    zipCall.settCall(responseBody);
                                    return zipCall;
                                }
                            });
                        }
                    })//通过云端的结果下载数据
                    .map(new Function<ZipCall<ResponseBody>, File>() {
                        @Override
                        public File apply(ZipCall<ResponseBody> httpResponseZipCall) throws Exception {
                            String cloudServiceId = httpResponseZipCall.getCloudServiceId();
                            Call<ResponseBody> tCall = httpResponseZipCall.gettCall();
                            // Runs synchronously, which is allowed because subscribeOn places this
                            // work on the io scheduler.
                            Response<ResponseBody> response = tCall.execute();
                            if (!response.isSuccessful()) {
                                throw new Exception(response.message());
                            }
                            File oldFile;
                            // getDataDir exists only from API 24, so older devices use the
                            // external cache directory for this path.
                            if (Build.VERSION.SDK_INT >= 24) {
                                oldFile = new File(CloudManager.mContext.getDataDir(), cloudServiceId + ".db");
                            } else {
                                oldFile = new File(CloudManager.mContext.getExternalCacheDir(), cloudServiceId + ".db");
                            }
                            File fileDirectory = new File(Common.getSubDbPath());
                            if (!fileDirectory.exists()) fileDirectory.mkdirs();

                            // The file is named after the result id plus ".db"; the success
                            // handler later matches queued records against this name.
                            File targetFiel = new File(Common.getSubDbPath(), cloudServiceId + ".db");
                            ResponseBody body = response.body();
                            try {
                                byte[] bytes = new byte[2048];
                                long totalLength = body.contentLength();
                                InputStream inputStream = body.byteStream();
                                long current = 0;
                                // Mode "rwd" makes each write reach storage before write returns.
                                RandomAccessFile raf = new RandomAccessFile(targetFiel, "rwd");
                                raf.setLength(totalLength);
                                while (true) {
                                    int len = inputStream.read(bytes);
                                    if (len == -1) {
                                        break;
                                    }
                                    raf.write(bytes, 0, len);
                                    current += len;
                                    // Percentage of the preallocated length; for example, 1024
                                    // bytes written of 4096 gives 25.
                                    int progress = (int) (current * 100 / raf.length());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Rethrown as a plain Exception carrying the message, so the error
                                // handler receives it through onError.
                                throw new Exception(e.getMessage());
                            }
                            return targetFiel;
                        }
                    })//保存数据
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                                   @Override
                                   public void accept(File resultDb) throws Exception {
                                       Log.i("yk--->", resultDb.getName());
                                       // Every queued record whose cloudId occurs in the file name
                                       // is marked. For example, file "abc.db" marks the record
                                       // with cloudId "abc".
                                       for (ListIterator<LocalCloud> it = queryList.listIterator(); it.hasNext(); ) {
                                           LocalCloud queued = it.next();
                                           if (resultDb.getName().contains(queued.cloudId)) {
                                               queued.cloudType = LocalCloud.SHARECLOUD; //更新记录类型
                                               queued.isSuccess = LocalCloud.SUCCESS;
                                               successList.add(queued);
                                           }
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // An error in any record ends the whole stream, and both
                                    // shared lists are cleared, including records queued by other
                                    // node callbacks.
                                    queryList.clear();
                                    successList.clear();
                                    ARouterManager.getInstance().acceptShareCloudResult(requestId, false, throwable.getLocalizedMessage());
                                }
                            },
                            new Action() {
                                @Override
                                public void run() throws Exception {
                                    // Runs only if every record in the stream downloaded; records
                                    // are inserted with SUCCESS status and the request is reported
                                    // as done.
                                    LocalCloudDao localCloudDao = BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class, LocalCloud.class);
                                    for (LocalCloud queryBean : successList) {
                                        localCloudDao.insert(queryBean);
                                    }
                                    ARouterManager.getInstance().acceptShareCloudResult(requestId, true, "");
                                }
                            }));

        }
    }

    /**
     * Per-batch form used by the share branch: it walks only the given list, so each node's stream
     * handles its own records.
     */
    private void loadResultFromGJ(String requestId, List<LocalCloud> list) {
        if (CollectionUtil.isNotEmpty(list)) {
            compositeDisposable.add(Observable.fromIterable(list)
                    .flatMap(new Function<LocalCloud, ObservableSource<HttpCloudResultResponse<List<CloudResultBean>>>>() {
                        @Override
                        public ObservableSource<HttpCloudResultResponse<List<CloudResultBean>>> apply(LocalCloud cloudQueryBean) throws Exception {
                            // The cloudId is sent as a map-shaped request body to
                            // getCloudResultById.
                            Map<String, Object> map = new HashMap<>();
                            map.put("cloudId", cloudQueryBean.cloudId);
                            return RetrofitManager.getManager().create(CloudServiceApi.class).getCloudResultById(map);
                        }
                    })
                    .filter(new Predicate<HttpCloudResultResponse<List<CloudResultBean>>>() {
                        @Override
                        public boolean test(HttpCloudResultResponse<List<CloudResultBean>> listHttpCloudResultResponse) throws Exception {
                            // A status other than OK (in any case) turns the server message into
                            // an error that ends the stream.
                            if (!listHttpCloudResultResponse.getStatus().equalsIgnoreCase("OK")) {
                                throw new IllegalArgumentException(listHttpCloudResultResponse.getMessage());
                            }
                            // An OK reply with no entries is also an error: the record has no
                            // stored result.
                            if (CollectionUtil.isEmpty(listHttpCloudResultResponse.getResult())) {
                                throw new IllegalArgumentException("后台未获取到该记录");
                            }
                            return true;
                        }
                    })
                    .flatMap(new Function<HttpCloudResultResponse<List<CloudResultBean>>, Observable<ZipCall<ResponseBody>>>() {
                        @Override
                        public Observable<ZipCall<ResponseBody>> apply(HttpCloudResultResponse<List<CloudResultBean>> listHttpCloudResultResponse) throws Exception {
                            //获取结果文件的签名下载地址，替换原结果地址
                            String resultUrl = listHttpCloudResultResponse.getResult().get(0).getResult();
                            // On both paths, the current result address is sent to getSignUrl. On
                            // a successful reply with status OK, its data field replaces the
                            // address; otherwise the original address is downloaded unchanged.
                            // Only the first result entry is used.
                            if (!TextUtils.isEmpty(resultUrl) && !resultUrl.contains("?")) {
                                Response<JsonObject> execute = RetrofitManager.getManager().create(MyServiceCloudApi.class).getSignUrl(listHttpCloudResultResponse.getResult().get(0).getResult()).execute();
                                if (execute.isSuccessful()) {
                                    // The Gson body is turned to text and reparsed with org.json;
                                    // a reply without "status" throws JSONException and ends the
                                    // stream.
                                    JSONObject jsonObject = new JSONObject(execute.body().toString());
                                    if (jsonObject.getString("status").equalsIgnoreCase("OK")) {
                                        String data = jsonObject.getString("data");
                                        listHttpCloudResultResponse.getResult().get(0).setResult(data);
                                    }
                                }
                            } else {
                                Response<JsonObject> execute = RetrofitManager.getManager().create(MyServiceCloudApi.class).getSignUrl(listHttpCloudResultResponse.getResult().get(0).getResult()).execute();
                                if (execute.isSuccessful()) {
                                    JSONObject jsonObject = new JSONObject(execute.body().toString());
                                    if (jsonObject.getString("status").equalsIgnoreCase("OK")) {
                                        String data = jsonObject.getString("data");
                                        listHttpCloudResultResponse.getResult().get(0).setResult(data);
                                    }
                                }
                            }
                            // Pairs the first entry's id with a download Call built from the
                            // address that may have been replaced.
                            return Observable.zip(Observable.just(listHttpCloudResultResponse.getResult().get(0).getId()), Observable.just(
                                    RetrofitManager.getManager().createNewRetrofit(MyServiceCloudApi.class).download(listHttpCloudResultResponse.getResult().get(0).getResult())),
                                    new BiFunction<String, Call<ResponseBody>, ZipCall<ResponseBody>>() {
                                        @Override
                                        public ZipCall<ResponseBody> apply(String s, Call<ResponseBody> responseBodyCall) throws Exception {
                                            ZipCall<ResponseBody> zipCall = new ZipCall<>();
                                            zipCall.setCloudServiceId(s);
                                            zipCall.settCall(responseBodyCall);
                                            return zipCall;
                                        }
                                    });
                        }
                    }).map(new Function<ZipCall<ResponseBody>, File>() {
                        @Override
                        public File apply(ZipCall<ResponseBody> responseBodyZipCall) throws Exception {
                            String cloudServiceId = responseBodyZipCall.getCloudServiceId();
                            Call<ResponseBody> tCall = responseBodyZipCall.gettCall();
                            // Executed synchronously on the io thread; an HTTP failure becomes an
                            // error carrying the response message.
                            Response<ResponseBody> response = tCall.execute();
                            if (!response.isSuccessful()) {
                                throw new Exception(response.message());
                            }
                            File oldFile;
                            if (Build.VERSION.SDK_INT >= 24) {
                                oldFile = new File(CloudManager.mContext.getDataDir(), cloudServiceId + ".db");
                            } else {
                                oldFile = new File(CloudManager.mContext.getExternalCacheDir(), cloudServiceId + ".db");
                            }
                            File fileDirectory = new File(Common.getSubDbPath());
                            if (!fileDirectory.exists()) fileDirectory.mkdirs();

                            File targetFiel = new File(Common.getSubDbPath(), cloudServiceId + ".db");
                            ResponseBody body = response.body();
                            // try-with-resources closes both the network stream and the file,
                            // whether the copy ends normally or throws.
                            try (InputStream inputStream = body.byteStream();
                                 RandomAccessFile raf = new RandomAccessFile(targetFiel, "rwd")) {
                                byte[] bytes = new byte[2048];
                                long totalLength = body.contentLength();
                                long current = 0;
                                // contentLength returns -1 when the size is unknown. setLength
                                // rejects negative values, so the length is clamped to 0, and the
                                // writes extend the file as needed.
                                raf.setLength(Math.max(totalLength, 0));
                                while (true) {
                                    int len = inputStream.read(bytes);
                                    if (len == -1) {
                                        break;
                                    }
                                    raf.write(bytes, 0, len);
                                    current += len;
                                    // For example, 2048 bytes written into a file pre-sized to
                                    // 8192 gives 25.
                                    int progress = (int) (current * 100 / raf.length());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any copy failure becomes a plain Exception, which the error
                                // handler reports as a failed share.
                                throw new Exception(e.getMessage());
                            }
                            return targetFiel;
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                                   @Override
                                   public void accept(File file) throws Exception {
                                       Log.i("yk--->", file.getName());
                                       for (ListIterator<LocalCloud> it = queryList.listIterator(); it.hasNext(); ) {
                                           LocalCloud queued = it.next();
                                           // Only an exact match marks a record: a file "c7.db"
                                           // matches only cloudId "c7", so the result id must
                                           // equal the queued cloudId.
                                           if (file.getName().equals(queued.cloudId + ".db")) {
                                               queued.cloudType = LocalCloud.SHARECLOUD; //更新记录类型
                                               queued.isSuccess = LocalCloud.SUCCESS;
                                               successList.add(queued);
                                           }
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // One failing record fails the whole batch. Both shared lists
                                    // are emptied, including entries belonging to other nodes'
                                    // batches.
                                    queryList.clear();
                                    successList.clear();
                                    ARouterManager.getInstance().acceptShareCloudResult(requestId, false, throwable.getLocalizedMessage());
                                }
                            },
                            new Action() {
                                @Override
                                public void run() throws Exception {
                                    // Reached only after every record of this batch has
                                    // downloaded; the marked records are inserted now.
                                    LocalCloudDao localCloudDao = BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class, LocalCloud.class);
                                    for (LocalCloud queryBean : successList) {
                                        localCloudDao.insert(queryBean);
                                    }
                                    // After inserting, successList is emptied and only this batch
                                    // is taken out of queryList, so records still queued by other
                                    // node streams remain.
                                    successList.clear();
                                    queryList.removeAll(list);
                                    // One success report per batch, that is, per node whose reply
                                    // produced records.
                                    ARouterManager.getInstance().acceptShareCloudResult(requestId, true, "");
                                }
                            }));

        }
    }

    /**
     * The service works only through startService; it returns no binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
