/*
 * Submits cloud query and analysis jobs to the server, stores each job the server accepts as a
 * local database row, and polls the server until each job's result file can be downloaded. The two
 * add methods clone the caller's bean once for each queryable item taken from CloudManager's
 * nodes, post every clone with addOne, and insert a LocalCloud or LocalAnalyze row for each clone
 * whose reply status is OK. The result methods keep static pending lists of beans. Each polling
 * round fetches the record for every pending id, downloads a .db or .pdf file, marks the matching
 * row as SUCCESS and removes the bean, then schedules another round five seconds later while any
 * beans remain. Every chain subscribes on the io scheduler and observes on the Android main
 * thread, and each one, retry timers included, is added to the shared Client.compositeDisposable.
 */
package com.garralin.cloudlib.manager.api;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.garralin.cloudlib.bean.CanQueryItem;
import com.garralin.cloudlib.bean.CloudNode;
import com.garralin.cloudlib.bean.CloudQueryBean;
import com.garralin.cloudlib.bean.Common;
import com.garralin.cloudlib.bean.ZipCall;
import com.garralin.cloudlib.bean.jsonbean.AddNewCloudBackBean;
import com.garralin.cloudlib.bean.jsonbean.CloudResultBean;
import com.garralin.cloudlib.callback.OnAddCloudAnalyzeCallback;
import com.garralin.cloudlib.callback.OnAddCloudQueryCallback;
import com.garralin.cloudlib.callback.OnCloudResultCallback;
import com.garralin.cloudlib.callback.OnResultCallback;
import com.garralin.cloudlib.db.BaseDaoFactory;
import com.garralin.cloudlib.db.manager.LocalAnalyzeDao;
import com.garralin.cloudlib.db.manager.LocalCloudDao;
import com.garralin.cloudlib.db.table.LocalAnalyze;
import com.garralin.cloudlib.db.table.LocalCloud;
import com.garralin.cloudlib.manager.Client;
import com.garralin.cloudlib.manager.CloudManager;
import com.garralin.cloudlib.manager.CloudUtil;
import com.garralin.cloudlib.manager.CollectionUtil;
import com.garralin.cloudlib.manager.RetrofitManager;
import com.garralin.cloudlib.manager.net.HttpCloudResultResponse;
import com.garralin.cloudlib.manager.net.HttpResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Only the latest add batch is held per instance. The two pending result lists are static, so
 * every instance shares them and they outlive any single call.
 */
public class UserServiceCloudClient implements Client {

    /**
     * Holds the latest add batch. The filter and error handler inside each chain dispose their own
     * batch through a local holder. Both addNewCloudQuery and addNewAnalyzeQuery assign it.
     */
    private Disposable addNewCloudDisposable;
    private static volatile List<String> cloudIds=new ArrayList<>();
    /**
     * Beans whose .db result has not been downloaded yet. getCloudResults2 adds to this list, and
     * loadResult2's subscriber removes a bean on the main thread once its file arrives. The
     * completion step of each round polls again while the list is non-empty, so a bean stays
     * queued until it is matched by id.
     */
    private static volatile List<CloudQueryBean> pendingQueryBeans=new ArrayList<>();
    /**
     * Beans whose PDF analysis has not been saved yet. getAnalyzeResults2 fills this list and
     * loadAnalyze2 drains it in the same way that loadResult2 drains pendingQueryBeans, matching
     * each bean by its id plus ".pdf".
     */
    private static final List<CloudQueryBean> pendingAnalyzeBeans=new ArrayList<>();
    /**
     * Fans the bean out into one clone per queryable item, posts each clone, and stores each
     * accepted clone as a LocalCloud row. onSuccess receives the whole clone list only when the
     * batch completes. The first non-OK reply or stream error ends the batch and reports onFail
     * instead. addCloudQueryCallback is called on every path, so it must not be null.
     */
    @Override
    public void addNewCloudQuery(final CloudQueryBean queryBean, final OnAddCloudQueryCallback addCloudQueryCallback) {
        // An empty input is reported through the callback, but a missing context below throws
        // IllegalStateException instead of reporting.
        if (queryBean==null){
            addCloudQueryCallback.onFail("\u4e91\u67e5\u8be2\u7684\u5bf9\u8c61\u4e0d\u53ef\u4e3a\u7a7a!");
            return;
        }
        if (CloudManager.mContext==null){
            throw new IllegalStateException("\u5f53\u524d\u73af\u5883\u8fd8\u672a\u521d\u59cb\u5316,\u8bf7\u5728Application\u4e2d\u521d\u59cb\u5316!");
        }
        List<CloudNode> list = CloudManager.getInstance().getNodeAndCloudItemsList();
        // Both a missing node list and nodes that yield no items end the call with the same
        // failure, and nothing is posted.
        if (CollectionUtil.isEmpty(list)){
            addCloudQueryCallback.onFail("\u4e91\u67e5\u8be2\u53ef\u67e5\u8be2\u9879\u4e3a\u7a7a!");
            return;
        }
        List<CanQueryItem> canQueryItemList=CloudUtil.getCanQueryItemsFromNodes(list);
        if (CollectionUtil.isEmpty(canQueryItemList)){
            addCloudQueryCallback.onFail("\u4e91\u67e5\u8be2\u53ef\u67e5\u8be2\u9879\u4e3a\u7a7a!");
            return;
        }
        // One clone per item: with three items, three beans are posted and up to three rows are
        // inserted. The clone goes into the list before its item is set, which works because the
        // list holds the same object that setCanQueryItem then updates.
        final List<CloudQueryBean> cloudQueryBeen=new ArrayList<>();
        for (CanQueryItem item:canQueryItemList){
            CloudQueryBean cloneBean= (CloudQueryBean) queryBean.clone();
            cloudQueryBeen.add(cloneBean);
            cloneBean.setCanQueryItem(item);
        }

        // The one-element array is final, so the anonymous filter and error handler can capture
        // it. Its slot is filled with the Disposable that subscribe returns, and those handlers
        // use it to cancel the entire batch.
        final Disposable[] batchDisposable = new Disposable[1];
        addNewCloudDisposable = batchDisposable[0] = Observable.fromIterable(cloudQueryBeen).filter(new Predicate<CloudQueryBean>() {
            @Override
            public boolean test(CloudQueryBean queryBean) throws Exception {
                return queryBean!=null;
            }
        }).flatMap(new Function<CloudQueryBean, ObservableSource<CloudQueryBean>>() {
            @Override
            public ObservableSource<CloudQueryBean> apply(CloudQueryBean queryBean) throws Exception {
                // zip pairs each bean with its own addOne reply, so the reply's message, status
                // and result can be copied onto that bean. The request parameters come from
                // queryMap for the bean's item. The bean id is set only when the reply carries a
                // result, and later rounds look up the row by that id.
                return Observable.zip(
                        Observable.just(queryBean),
                        RetrofitManager.getManager().create(MyServiceCloudApi.class).addOne(queryBean.queryMap(queryBean.getCanQueryItem())),
                        new BiFunction<CloudQueryBean, HttpResponse<AddNewCloudBackBean>, CloudQueryBean>() {
                            @Override
                            public CloudQueryBean apply(CloudQueryBean queryBean, HttpResponse<AddNewCloudBackBean> httpResponse) throws Exception {
                                queryBean.responsemessage = httpResponse.getMessage();
                                queryBean.responseStatu = httpResponse.getStatus();
                                AddNewCloudBackBean backBean = httpResponse.getResult();
                                queryBean.setBackBean(backBean);
                                if (backBean != null) {
                                    queryBean.setId(httpResponse.getResult().getId());
                                }
                                return queryBean;
                            }
                        }
                );
            }
        }).filter(new Predicate<CloudQueryBean>() {
            @Override
            public boolean test(CloudQueryBean response) throws Exception {
                // A status of "OK" in any letter case lets the bean through. Any other status
                // stops the whole batch: the failure is posted to the main thread because this
                // filter runs before observeOn, and the batch is disposed so no further clones are
                // posted, no further rows are inserted and onSuccess never runs. It is also
                // removed from the composite.
                if (response.responseStatu.equalsIgnoreCase("OK")) {
                    return true;
                } else {
                    final String message = response.responsemessage;
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            addCloudQueryCallback.onFail(message);
                        }
                    });
                    // The isDisposed check keeps dispose and remove from running twice when the
                    // error handler has already cancelled the batch.
                    if (!batchDisposable[0].isDisposed()) {
                        batchDisposable[0].dispose();
                        Client.compositeDisposable.remove(batchDisposable[0]);
                    }
                    return false;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CloudQueryBean>() {
                    @Override
                    public void accept(CloudQueryBean response) throws Exception {
                        // Each accepted clone becomes one LocalCloud row in the ANALYSIS state.
                        // The row's cloudId comes from the reply, and updateSuccess later looks
                        // the row up by that same id.
                        if (response != null) {
                            // 数据库内容添加
                            LocalCloudDao localCloudDao = BaseDaoFactory.getInstance()
                                    .getBaseDao(LocalCloudDao.class, LocalCloud.class);
                            LocalCloud cloud = new LocalCloud();
                            cloud.cloudId = response.getBackBean().getId();
                            cloud.bhOrName = response.getBh();
                            // The type is chosen by which literal marker appears in bh. The first
                            // marker wins even when both are present, and a bh that contains
                            // neither is stored as CLOUD.
                            if (response.getBh().contains("gw\u968f\u624b\u62cd:")) {
                                cloud.cloudType = LocalCloud.SNAPCLOUD;
                            } else if (response.getBh().contains("GW\u914d\u7f6e\u4efb\u52a1")) {
                                cloud.cloudType = LocalCloud.TASKCLOUD;
                            } else {
                                cloud.cloudType = LocalCloud.CLOUD;
                            }
                            cloud.requestId = response.getRequestId();
                            cloud.tag = response.getCanQueryItem().getTag();
                            cloud.noteId = response.getCanQueryItem().getNodeId();
                            cloud.wkt = response.getWkt();
                            cloud.isSuccess = LocalCloud.ANALYSIS;
                            cloud.localName = response.getBackBean().getName();
                            cloud.analyzeType_exchange = response.getCanQueryItem().getAnalyzeType_exchange();
                            cloud.mj=response.getMj();
                            cloud.lon=response.getCenterLon();
                            cloud.lat=response.getCenterLat();
                            // The creation time is stored in epoch milliseconds from the device
                            // clock.
                            cloud.createTime = System.currentTimeMillis();
                            localCloudDao.insert(cloud);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A transport or mapping error cancels the rest of the batch in the same
                        // way a non-OK status does, then reports the throwable's message, which
                        // may be null.
                        if (!batchDisposable[0].isDisposed()) {
                            batchDisposable[0].dispose();
                            Client.compositeDisposable.remove(batchDisposable[0]);
                        }
                        addCloudQueryCallback.onFail(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // This runs only if every clone got an OK reply. The list it passes holds
                        // all clones with their server ids set.
                        addCloudQueryCallback.onSuccess(cloudQueryBeen);
                    }
                });
        // The batch is added to the shared composite so that clearing the composite cancels it.
        // The failure paths remove it again.
        compositeDisposable.add(batchDisposable[0]);
    }

    /**
     * Performs a single lookup with no retry. An empty result URL is reported as onCloudAnalysing
     * with the id. A present URL is signed, downloaded to <id>.db and handed to onCloudAnalysed.
     * Failures go to onError.
     */
    @Override
    public void getCloudResultById(final String cloudServiceId, final OnCloudResultCallback cloudResultCallback) {
        if (TextUtils.isEmpty(cloudServiceId)) {
            cloudResultCallback.onError("\u83b7\u53d6\u7ed3\u679c\u7684ID\u4e3a\u7a7a!");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("cloudId", cloudServiceId);
        Disposable disposable = RetrofitManager.getManager().create(MyServiceCloudApi.class)
                .getCloudResultById(cloudServiceId)
                .filter(new Predicate<HttpCloudResultResponse<List<CloudResultBean>>>() {
                    @Override
                    public boolean test(HttpCloudResultResponse<List<CloudResultBean>> response) throws Exception {
                        // These three checks call the callback from inside the filter, before
                        // observeOn, so they are not moved onto the main thread. Each check drops
                        // the record, which ends the chain without a file.
                        if (!response.getStatus().equalsIgnoreCase("OK")) {
                            cloudResultCallback.onError(response.getMessage());
                            return false;
                        }
                        if (CollectionUtil.isEmpty(response.getResult())) {
                            cloudResultCallback.onError("\u540e\u53f0\u672a\u83b7\u53d6\u5230\u8be5\u8bb0\u5f55");
                            return false;
                        }
                        // Only the first record in the result list is read, here and in the steps
                        // below.
                        String resultUrl = response.getResult().get(0).getResult();
                        if (TextUtils.isEmpty(resultUrl)) {
                            cloudResultCallback.onCloudAnalysing(cloudServiceId);
                            return false;
                        }
                        return true;
                    }
                }).flatMap(new Function<HttpCloudResultResponse<List<CloudResultBean>>, ObservableSource<Call<ResponseBody>>>() {
                    @Override
                    public ObservableSource<Call<ResponseBody>> apply(HttpCloudResultResponse<List<CloudResultBean>> response) throws Exception {

                        String dbUrl = response.getResult().get(0).getResult();
                        // Whether or not the URL already has a query string, it is sent to
                        // getSignUrl with a blocking execute, which is possible because this step
                        // runs off the main thread. If the reply body parses as JSON with status
                        // OK, its data string replaces the stored URL. Otherwise the original URL
                        // is downloaded as it is.
                        if (!TextUtils.isEmpty(dbUrl) && !dbUrl.contains("?")) {
                            Call<JsonObject> jsonObjectCall = RetrofitManager.getManager().create(MyServiceCloudApi.class)
                                    .getSignUrl(response.getResult().get(0).getResult());
                            Response<JsonObject> response2 = jsonObjectCall.execute();
                            if (response2.isSuccessful()) {
                                JSONObject jsonObject = new JSONObject(response2.body().toString());
                                String status = jsonObject.getString("status");
                                if (status.equalsIgnoreCase("OK")) {
                                    String urlString = jsonObject.getString("data");
                                    response.getResult().get(0).setResult(urlString);

                                }
                            }
                        } else {
                            Call<JsonObject> jsonObjectCall = RetrofitManager.getManager().create(MyServiceCloudApi.class)
                                    .getSignUrl(response.getResult().get(0).getResult());
                            Response<JsonObject> response2 = jsonObjectCall.execute();
                            if (response2.isSuccessful()) {
                                JSONObject jsonObject = new JSONObject(response2.body().toString());
                                String status = jsonObject.getString("status");
                                if (status.equalsIgnoreCase("OK")) {
                                    String urlString = jsonObject.getString("data");
                                    response.getResult().get(0).setResult(urlString);

                                }
                            }
                        }

                        // The download Call is only created here, through a separate Retrofit
                        // instance, and is wrapped in just. The next step executes it.
                        return Observable.just(RetrofitManager.getManager()
                                .createNewRetrofit(MyServiceCloudApi.class)
                                .download(response.getResult().get(0).getResult()));
                    }
                }).map(new Function<Call<ResponseBody>, File>() {
                    @Override
                    public File apply(Call<ResponseBody> call) throws Exception {
                        // A non-2xx reply becomes an exception that carries the HTTP message and
                        // reaches onError.
                        Response<ResponseBody> response = call.execute();
                        if (!response.isSuccessful()) {
                            throw new Exception(response.message());
                        }
                        // The file is named <cloudServiceId>.db in the app data directory, or in the
                        // external cache directory below API 24, where Context.getDataDir() is missing.
                        File cloudResultFile;
                        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
                            cloudResultFile= new File(CloudManager.mContext.getDataDir(), cloudServiceId + ".db");
                        }else {
                            cloudResultFile= new File(CloudManager.mContext.getExternalCacheDir(), cloudServiceId + ".db");
                        }
                        ResponseBody responseBody = response.body();
                        // In "rwd" mode each write reaches storage before it returns.
                        try (InputStream is = responseBody.byteStream();
                             RandomAccessFile raf = new RandomAccessFile(cloudResultFile, "rwd")) {
                            // The body is copied in 2048-byte chunks. currentRead counts the bytes
                            // written.
                            byte[] bytes = new byte[2048];
                            long currentRead = 0;
                            long totalLength;

                            totalLength = responseBody.contentLength();
                            // setLength resizes the file to contentLength, or to 0 when it is
                            // unknown, which also cuts off any longer file left from an earlier download.
                            //随机写，速度快，将文件大小先分配，写入就无需一直计算。
                            raf.setLength(totalLength >= 0 ? totalLength : 0);

                            int len;
                            while ((len = is.read(bytes)) != -1) {
                                raf.write(bytes, 0, len);

                                currentRead += len;
                                int currentProgress = (int) ((currentRead * 100) / raf.length());
                            }
                            // The try-with-resources closes both streams before the file is
                            // returned. The catch rethrows a plain Exception with only the
                            // message, so onError sees the text but not the original type.
                            return cloudResultFile;
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new Exception(e.getMessage());
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File resultDb) throws Exception {
                        // Runs on the main thread with the finished file.
                        cloudResultCallback.onCloudAnalysed(resultDb);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        cloudResultCallback.onError(throwable.getMessage());
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Merges the incoming beans into the static pending list, skipping ids that are already
     * queued, and then starts a polling round over the whole list. Example: pending [a, b] with
     * incoming [b, c] becomes [a, b, c]. When the pending list is empty, every incoming bean is
     * added without the id check. Each call starts its own round, and that round's completion
     * timer starts its own five-second loop.
     */
    @Override
    public void getCloudResults2(List<CloudQueryBean> serviceIds, OnCloudResultCallback resultCallback) {

        if (CollectionUtil.isNotEmpty(pendingQueryBeans)&&CollectionUtil.isNotEmpty(serviceIds)){
            for (CloudQueryBean incoming:serviceIds){
                boolean isContain=false;
                for (CloudQueryBean queued:pendingQueryBeans){
                    if (queued.getId().equals(incoming.getId())){
                        isContain=true;
                        break;
                    }
                }
                if (!isContain){
                    pendingQueryBeans.add(incoming);
                }
            }
        }else {
            pendingQueryBeans.addAll(serviceIds);
        }
        // The static list itself is passed in. loadResult2 copies it before iterating.
        loadResult2(pendingQueryBeans,resultCallback);
    }

    /**
     * Runs one polling round. For each pending bean with an id, it fetches the record, resolves a
     * download URL, saves <id>.db under the sub-db path, and then, on the main thread, marks the
     * LocalCloud row SUCCESS and drops the bean. When the round completes with beans still
     * pending, a five-second timer runs the next round with the same callback.
     */
    private void loadResult2(List<CloudQueryBean> queryBeans,final OnCloudResultCallback resultCallback){
        // Iterates a copy, because onNext removes entries from pendingQueryBeans on the main thread
        // while this runs on io.
        List<CloudQueryBean> serviceIds=new ArrayList<>();
        for (CloudQueryBean serviceId:queryBeans){
            serviceIds.add(serviceId);
        }
        Disposable disposable = Observable.fromIterable(serviceIds).filter(new Predicate<CloudQueryBean>() {
            @Override
            public boolean test(CloudQueryBean cloudQueryBean) throws Exception {
                // A null bean or empty id is reported and skipped. Nothing removes it from the
                // pending list, so every later round reports it again.
                if (cloudQueryBean!=null&&!TextUtils.isEmpty(cloudQueryBean.getId())) {
                    return true;
                }
                resultCallback.onError("\u83b7\u53d6\u7ed3\u679c\u7684ID\u4e3a\u7a7a!");
                return false;
            }
        }).flatMap(new Function<CloudQueryBean, ObservableSource<HttpCloudResultResponse<List<CloudResultBean>>>>() {
            @Override
            public ObservableSource<HttpCloudResultResponse<List<CloudResultBean>>> apply(CloudQueryBean cloudQueryBean) throws Exception {
                // flatMap lets the record requests overlap, so replies can arrive in any order.
                // For that reason the later steps carry the id alongside the call instead of
                // relying on order.
                return RetrofitManager.getManager().create(MyServiceCloudApi.class).getCloudResultById(cloudQueryBean.getId());
            }
        }).filter(new Predicate<HttpCloudResultResponse<List<CloudResultBean>>>() {
            @Override
            public boolean test(HttpCloudResultResponse<List<CloudResultBean>> response) throws Exception {

                // A non-OK status or an empty result list skips the bean this round; it stays
                // pending, so the next poll retries it.
                if (!"OK".equalsIgnoreCase(response.getStatus())
                        || CollectionUtil.isEmpty(response.getResult())) {
                    return false;
                }
                // When the record has no URL yet, getCloudQueryDbUrlById is asked for one. The
                // dburl of the first data element is used unless it is empty or the text "null",
                // and in that case the URL is passed on unsigned. Any other outcome drops the
                // record for this round, and the bean stays pending.
                if (TextUtils.isEmpty(response.getResult().get(0).getResult())){
                    Call<JsonObject> jsonObjectCall = RetrofitManager.getManager().create(MyServiceCloudApi.class)
                            .getCloudQueryDbUrlById(response.getResult().get(0).getId());
                    Response<JsonObject> response2 = jsonObjectCall.execute();
                    if (response2.isSuccessful()){
                        JSONObject jsonObject=new JSONObject(response2.body().toString());
                        String status=jsonObject.getString("status");
                        if (status.equalsIgnoreCase("OK")){
                            JSONArray jsonArray=jsonObject.getJSONArray("data");
                            if (jsonArray!=null&&jsonArray.length()>0){
                                JSONObject object=jsonArray.getJSONObject(0);
                                String urlString=object.getString("dburl");
                                if (!TextUtils.isEmpty(urlString)&&!"null".equalsIgnoreCase(urlString)){
                                    response.getResult().get(0).setResult(urlString);
                                    return true;
                                }
                            }
                        }
                    }
                    return false;
                }else {
                    // A record that already has a URL gets it signed. On an OK status the signed
                    // data replaces the URL. On any other status the record is dropped for this
                    // round.
                    Call<JsonObject> jsonObjectCall = RetrofitManager.getManager().create(MyServiceCloudApi.class)
                            .getSignUrl(response.getResult().get(0).getResult());
                    Response<JsonObject> response2 = jsonObjectCall.execute();
                    if (response2.isSuccessful()){
                            JSONObject jsonObject=new JSONObject(response2.body().toString());
                            String status=jsonObject.getString("status");
                            if (status.equalsIgnoreCase("OK")){
                                String urlString=jsonObject.getString("data");
                                response.getResult().get(0).setResult(urlString);
                                return true;
                            }
                        }
                }
                return false;
            }
        }).flatMap(new Function<HttpCloudResultResponse<List<CloudResultBean>>, ObservableSource<ZipCall<ResponseBody>>>() {
            @Override
            public ObservableSource<ZipCall<ResponseBody>> apply(HttpCloudResultResponse<List<CloudResultBean>> response) throws Exception {
                // The file name comes from the result record's id. The subscriber compares that
                // name with each pending bean's id, so the two ids must be equal for a bean to be
                // cleared.
                return Observable.zip(
                        Observable.just(response.getResult().get(0).getId()),
                        Observable.just(RetrofitManager.getManager()
                                .createNewRetrofit(MyServiceCloudApi.class)
                                .download(response.getResult().get(0).getResult())),
                        new BiFunction<String, Call<ResponseBody>, ZipCall<ResponseBody>>() {
                            @Override
                            public ZipCall<ResponseBody> apply(String s, Call<ResponseBody> responseBodyCall) throws Exception {
                                ZipCall<ResponseBody> zipCall=new ZipCall<>();
                                zipCall.setCloudServiceId(s);
                                zipCall.settCall(responseBodyCall);
                                return zipCall;
                            }
                        });
            }
        }).map(new Function<ZipCall<ResponseBody>, File>() {
            @Override
            public File apply(ZipCall<ResponseBody> zipCall) throws Exception {
                String cloudServiceId=zipCall.getCloudServiceId();
                // The download runs synchronously on io. A non-2xx reply raises an exception,
                // which ends the round.
                Response<ResponseBody> response = zipCall.gettCall().execute();
                if (!response.isSuccessful()) {
                    throw new Exception(response.message());
                }
                File cloudResultFile;
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
                    cloudResultFile= new File(CloudManager.mContext.getDataDir(), cloudServiceId + ".db");
                }else {
                    cloudResultFile= new File(CloudManager.mContext.getExternalCacheDir(), cloudServiceId + ".db");
                }
                // Creates the sub-db directory if it is missing, before the file is opened in it.
                File file=new File(Common.getSubDbPath());
                if (!file.exists()){
                    file.mkdirs();
                }
                // This is the file that is written and returned. A file left from an earlier
                // download for the same id is opened again, and setLength resizes it to the new
                // length.
                File cloudFile = new File(Common.getSubDbPath(), cloudServiceId + ".db");
                ResponseBody responseBody = response.body();
                try (InputStream is = responseBody.byteStream();
                     RandomAccessFile raf = new RandomAccessFile(cloudFile, "rwd")) {
                    // Same 2048-byte copy as the single-lookup path: the file is first sized to
                    // contentLength, or 0 when the length is unknown, and then filled.
                    byte[] bytes = new byte[2048];
                    long currentRead = 0;
                    long totalLength;
                    totalLength = responseBody.contentLength();
                    //随机写，速度快，将文件大小先分配，写入就无需一直计算。
                    raf.setLength(totalLength >= 0 ? totalLength : 0);
                    int len;
                    while ((len = is.read(bytes)) != -1) {
                        raf.write(bytes, 0, len);
                        currentRead += len;
                        int currentProgress = (int) ((currentRead * 100) / raf.length());
                    }
                    // The returned file's name, <id>.db, is the only link back to the pending
                    // bean.
                    return cloudFile;
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new Exception(e.getMessage());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File resultDb) throws Exception {
                        Log.i("yk--->",resultDb.getName());
                        // ListIterator.remove is used because calling the list's own remove during
                        // a for-each would throw ConcurrentModificationException. Every bean with
                        // a matching id is removed, duplicates included.
                        ListIterator<CloudQueryBean> iterator=pendingQueryBeans.listIterator();

                        while (iterator.hasNext()){
                            CloudQueryBean cloudQueryBean=iterator.next();
                            // Matched by the file name being the id plus ".db". The row is marked 1 and
                            // the bean is removed, so later rounds do not download it again.
                            if (resultDb.getName().equals(cloudQueryBean.getId() + ".db")){
                                BaseDaoFactory.getInstance()
                                        .getBaseDao(LocalCloudDao.class, LocalCloud.class)
                                        .updateSuccess(cloudQueryBean.getId(),LocalCloud.SUCCESS);
                                iterator.remove();
                            }
                        }
                        // Told after the row is marked done, so the caller's all-done check sees it.
                        resultCallback.onCloudAnalysed(resultDb);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error ends the round. The completion action then does not run, so no
                        // retry timer is scheduled, and polling stops until getCloudResults2 is
                        // called again.
                        resultCallback.onError(throwable.getLocalizedMessage());
                        Log.i("yk--->","\u9519\u8bef\u4e86"+throwable.getLocalizedMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // The completion runs after every record has either been dropped by the
                        // filters or turned into a file.
                        Log.i("yk--->","\u6570\u636e\u53d1\u9001\u5b8c\u6210");
                        if (!CollectionUtil.isEmpty(pendingQueryBeans)){
                            // The next round reads the same static list. Beans cleared in this
                            // round are gone, and beans added meanwhile are included.
                            Disposable retryTimer=Observable.timer(5, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            loadResult2(pendingQueryBeans,resultCallback);
                                        }
                                    });
                            // Adding the timer to the composite means clearing the composite also
                            // stops the polling loop.
                            compositeDisposable.add(retryTimer);
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Asks the server to delete the job with the given requestId, passing the literal 0 as the
     * second argument. The call counts as a success only when the reply status is OK in any letter
     * case. Otherwise the reply message goes to onFail, as do transport errors.
     */
    @Override
    public void delRootCloudServiceFromServer(String requestId, final OnResultCallback resultCallback) {
        if (TextUtils.isEmpty(requestId)){
            resultCallback.onFail("\u9700\u8981\u5220\u9664\u7684requestId\u4e3a\u7a7a");
            return;
        }
        Disposable disposable= RetrofitManager.getManager().create(MyServiceCloudApi.class)
                .delRootCloudServiceFromServer(requestId,0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResponse>() {
                    @Override
                    public void accept(HttpResponse response) throws Exception {
                        if (response.getStatus().equalsIgnoreCase("OK")){
                            resultCallback.onSuccess(response);
                        }else {
                            resultCallback.onFail(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        resultCallback.onFail(throwable.getMessage());
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Fetches the cloud services for requestId. Both nodeId and requestId must be non-empty or the
     * call fails at once. The reply is judged by its status in the same way as the delete call.
     */
    @Override
    public void getCloudByRequestId(String nodeId,String requestId, final OnResultCallback resultCallback) {
        if (TextUtils.isEmpty(requestId)||TextUtils.isEmpty(nodeId)){
            resultCallback.onFail("nodeId\u6216\u8005requestId\u4e3a\u7a7a");
            return;
        }
        Disposable disposable=RetrofitManager.getManager()
                .create(MyServiceCloudApi.class)
                .getCloudServicesByRequestId(requestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResponse>() {
                    @Override
                    public void accept(HttpResponse response) throws Exception {
                        if (response.getStatus().equalsIgnoreCase("OK")){
                            resultCallback.onSuccess(response);
                        }else {
                            resultCallback.onFail(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        resultCallback.onFail(throwable.getMessage());
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Follows the same flow as addNewCloudQuery, but over CloudManager's analyse nodes. Only items
     * whose tag is in chosenTagList are used, the posted parameters come from queryAnalyzeMap, and
     * each accepted clone becomes a LocalAnalyze row. chosenTagList must not be null.
     */
    @Override
    public void addNewAnalyzeQuery(CloudQueryBean queryBean,List<String>chosenTagList, final OnAddCloudAnalyzeCallback addCloudQueryCallback) {
        if (queryBean==null){
            addCloudQueryCallback.onFail("\u4e91\u67e5\u8be2\u7684\u5bf9\u8c61\u4e0d\u53ef\u4e3a\u7a7a!");
            return;
        }
        if (CloudManager.mContext==null){
            throw new IllegalStateException("\u5f53\u524d\u73af\u5883\u8fd8\u672a\u521d\u59cb\u5316,\u8bf7\u5728Application\u4e2d\u521d\u59cb\u5316!");
        }
        List<CloudNode> list = CloudManager.getInstance().getAnalyseNodeList();
        if (CollectionUtil.isEmpty(list)){
            addCloudQueryCallback.onFail("\u53ef\u5206\u6790\u9879\u4e3a\u7a7a!");
            return;
        }
        List<CanQueryItem> canQueryItemList= CloudUtil.getCanQueryItemsFromNodes(list);
        if (CollectionUtil.isEmpty(canQueryItemList)){
            addCloudQueryCallback.onFail("\u53ef\u5206\u6790\u9879\u4e3a\u7a7a!");
            return;
        }
        final List<CloudQueryBean> cloudQueryBeen=new ArrayList<>();
        for (CanQueryItem item:canQueryItemList){
            // Example: item tags [A, B, C] with chosen [B] gives one clone. If no tag matches, the
            // list is empty, the stream completes at once and onSuccess receives an empty list.
            if (chosenTagList.contains(item.getTag())){
                CloudQueryBean cloneBean= (CloudQueryBean) queryBean.clone();
                cloudQueryBeen.add(cloneBean);
                cloneBean.setCanQueryItem(item);
            }
        }

        final Disposable[] batchDisposable = new Disposable[1];
        // Assigning the field replaces any earlier batch reference held there. The earlier batch
        // stays in the composite until it ends or the composite is cleared.
        addNewCloudDisposable = batchDisposable[0] = Observable.fromIterable(cloudQueryBeen)
                .filter(new Predicate<CloudQueryBean>() {
            @Override
            public boolean test(CloudQueryBean queryBean) throws Exception {
                return queryBean!=null;
            }
        }).flatMap(new Function<CloudQueryBean, ObservableSource<CloudQueryBean>>() {
            @Override
            public ObservableSource<CloudQueryBean> apply(CloudQueryBean queryBean) throws Exception {
                return Observable.zip(
                        Observable.just(queryBean),
                        RetrofitManager.getManager().create(MyServiceCloudApi.class).addOne(queryBean.queryAnalyzeMap(queryBean.getCanQueryItem())),
                        new BiFunction<CloudQueryBean, HttpResponse<AddNewCloudBackBean>, CloudQueryBean>() {
                            @Override
                            public CloudQueryBean apply(CloudQueryBean queryBean, HttpResponse<AddNewCloudBackBean> httpResponse) throws Exception {
                                queryBean.responsemessage = httpResponse.getMessage();
                                queryBean.responseStatu = httpResponse.getStatus();
                                AddNewCloudBackBean backBean = httpResponse.getResult();
                                queryBean.setBackBean(backBean);
                                if (backBean != null) {
                                    queryBean.setId(httpResponse.getResult().getId());
                                }
                                return queryBean;
                            }
                        }
                );
            }
        }).filter(new Predicate<CloudQueryBean>() {
            @Override
            public boolean test(CloudQueryBean response) throws Exception {
                // A non-OK reply cancels the remaining posts and reports the message on the main
                // thread, as in the cloud query batch.
                if (response.responseStatu.equalsIgnoreCase("OK")) {
                    return true;
                } else {
                    final String message = response.responsemessage;
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            addCloudQueryCallback.onFail(message);
                        }
                    });
                    if (!batchDisposable[0].isDisposed()) {
                        batchDisposable[0].dispose();
                        Client.compositeDisposable.remove(batchDisposable[0]);
                    }
                    return false;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CloudQueryBean>() {
                    @Override
                    public void accept(CloudQueryBean response) throws Exception {
                        if (response != null) {
                            LocalAnalyzeDao localAnalyzeDao = BaseDaoFactory.getInstance()
                                    .getBaseDao(LocalAnalyzeDao.class, LocalAnalyze.class);
                           LocalAnalyze localAnalyze=new LocalAnalyze();
                            localAnalyze.cloudId=response.getBackBean().getId();
                          localAnalyze.bhOrName=response.getBh();
                          localAnalyze.requestId=response.getRequestId();
                          localAnalyze.tag=response.getCanQueryItem().getTag();
                          localAnalyze.noteId=response.getCanQueryItem().getNodeId();
                          localAnalyze.wkt=response.getWkt();
                          // The row starts in the ANALYSIS state. Later, loadAnalyze2 finds it by
                          // cloudId and stores the PDF path with SUCCESS. Unlike LocalCloud, no
                          // type is derived from bh.
                          localAnalyze.isSuccess=LocalAnalyze.ANALYSIS;
                          localAnalyze.localName=response.getBackBean().getName();
                          localAnalyze.analyzeType_exchange=response.getCanQueryItem().getAnalyzeType_exchange();
                          localAnalyze.mj=response.getMj();
                          localAnalyze.lon=response.getCenterLon();
                          localAnalyze.lat=response.getCenterLat();
                          localAnalyze.createTime=System.currentTimeMillis();
                          localAnalyzeDao.insert(localAnalyze);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error cancels the rest of the batch before reporting, so no further
                        // clones are posted.
                        if (!batchDisposable[0].isDisposed()) {
                            batchDisposable[0].dispose();
                            Client.compositeDisposable.remove(batchDisposable[0]);
                        }
                        addCloudQueryCallback.onFail(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Reached only when every selected clone was accepted. The list holds each
                        // clone with its server id.
                        addCloudQueryCallback.onSuccess(cloudQueryBeen);
                    }
                });
        compositeDisposable.add(batchDisposable[0]);
    }

    /**
     * Merges the incoming beans into pendingAnalyzeBeans by id, in the same way as
     * getCloudResults2, and then starts an analysis polling round over the whole static list.
     */
    @Override
    public void getAnalyzeResults2(List<CloudQueryBean> serviceIds, OnCloudResultCallback resultCallback) {

        // This is the same list object as pendingAnalyzeBeans, so addAll in the else branch adds to the
        // static list.
        List<CloudQueryBean> cloudQueryBeanList=pendingAnalyzeBeans;
        // An id already queued is skipped. Example: pending [x] with incoming [x, y] adds only y.
        if (CollectionUtil.isNotEmpty(cloudQueryBeanList)&&CollectionUtil.isNotEmpty(serviceIds)){
            for (CloudQueryBean incoming:serviceIds){
                boolean isContain=false;
                for (CloudQueryBean queued:pendingAnalyzeBeans){
                    if (queued.getId().equals(incoming.getId())){
                        isContain=true;
                        break;
                    }
                }
                if (!isContain){
                    pendingAnalyzeBeans.add(incoming);
                }
            }
        }else {
            cloudQueryBeanList.addAll(serviceIds);
        }
        loadAnalyze2(pendingAnalyzeBeans,resultCallback);
    }

    /**
     * Runs one analysis round. For each pending bean with an id, it fetches the record, requests
     * the PDF by the record's requestId and tag, saves it as <id>.pdf when the body is at least
     * 200 bytes, and then, on the main thread, reports the file, records its path with SUCCESS and
     * drops the bean. A five-second timer repeats the round while beans remain.
     */
    private void loadAnalyze2(List<CloudQueryBean> cloudQueryBeans, final OnCloudResultCallback resultCallback) {
        Log.d("bzh", "loadAnalyze2");
        // Iterates a copy, because onNext removes from pendingAnalyzeBeans on the main thread while
        // this runs on io.
        Disposable disposable= Observable.fromIterable(new ArrayList<CloudQueryBean>(cloudQueryBeans))
                .filter(new Predicate<CloudQueryBean>() {
                    @Override
                    public boolean test(CloudQueryBean cloudQueryBean) throws Exception {
                        // A null bean or empty id is reported and skipped, but it remains pending
                        // and is reported again each round.
                        if (cloudQueryBean!=null&&!TextUtils.isEmpty(cloudQueryBean.getId())) {
                            return true;
                        }
                        resultCallback.onError("\u83b7\u53d6\u7ed3\u679c\u7684ID\u4e3a\u7a7a!");
                        return false;
                    }
                }).flatMap(new Function<CloudQueryBean, ObservableSource<HttpCloudResultResponse<List<CloudResultBean>>>>() {
                    @Override
                    public ObservableSource<HttpCloudResultResponse<List<CloudResultBean>>> apply(CloudQueryBean cloudQueryBean) throws Exception {
                        return RetrofitManager.getManager().create(MyServiceCloudApi.class).getCloudResultById(cloudQueryBean.getId());
                    }
                }).flatMap(new Function<HttpCloudResultResponse<List<CloudResultBean>>, ObservableSource<ZipCall<ResponseBody>>>() {
                    @Override
                    public ObservableSource<ZipCall<ResponseBody>> apply(final HttpCloudResultResponse<List<CloudResultBean>> response) throws Exception {
                       // The status is not checked. An empty result list skips the bean this
                       // round and it stays pending. Only the first result element is used, and
                       // the PDF is requested by its requestId and tag, not by URL.
                       if (CollectionUtil.isEmpty(response.getResult())) {
                           return Observable.empty();
                       }
                       final CloudResultBean bean=response.getResult().get(0);
                        // zip attaches the record id to the PDF call so that the map step can name
                        // the file after it.
                        return Observable.zip(
                                Observable.just(bean.getId()),
                                Observable.just(RetrofitManager.getManager()
                                        .createNewRetrofit(MyServiceCloudApi.class)
                                        .downloadCloudAnalysePdf(bean.getRequestId(),bean.getTag())),
                                new BiFunction<String, Call<ResponseBody>, ZipCall<ResponseBody>>() {
                                    @Override
                                    public ZipCall<ResponseBody> apply(String s, Call<ResponseBody> responseBodyCall) throws Exception {
                                        ZipCall<ResponseBody> zipCall=new ZipCall<>();
                                        zipCall.setCloudServiceId(s);
                                        zipCall.settCall(responseBodyCall);
                                        return zipCall;
                                    }
                                });
                    }
                }).map(new Function<ZipCall<ResponseBody>, File>() {
                    @Override
                    public File apply(ZipCall<ResponseBody> zipCall) throws Exception {
                        String cloudServiceId=zipCall.getCloudServiceId();
                        // A non-2xx reply raises an exception, which ends the whole round without
                        // a retry timer.
                        Response<ResponseBody> response = zipCall.gettCall().execute();
                        if (!response.isSuccessful()) {
                            throw new Exception(response.message());
                        }
                        File cloudFile;
                        File file=new File(Common.getSubPdfPath());
                        if (!file.exists()){
                            file.mkdirs();
                        }
                       // Any earlier PDF for the id is deleted first. This way, a missing or short
                       // body leaves no file, and the filter below drops it.
                       cloudFile = new File(Common.getSubPdfPath(), cloudServiceId + ".pdf");
                       if (cloudFile.exists()){
                           cloudFile.delete();
                       }

                        ResponseBody responseBody = response.body();
                        // A null body returns the path of a file that does not exist. The filter
                        // below then drops it and the bean is retried.
                        if (responseBody==null){
                            return cloudFile;
                        }
                        try {
                            // bytes() reads the whole body into memory before anything is written.
                            byte[] bytes=responseBody.bytes();
                            // A body under 200 bytes is not saved. Example: a 150-byte reply
                            // leaves no file, the filter drops it, and the bean is polled again
                            // five seconds later.
                            if (bytes.length<200){
                                return cloudFile;
                            }else {
                                // The file is written in one call from the buffered bytes.
                                cloudFile.createNewFile();
                            FileOutputStream fos=new FileOutputStream(cloudFile);
                            fos.write(bytes);
                            fos.close();
                            }
                            return cloudFile;
                        } catch (Exception e) {
                            // Rethrows with only the localized message, which reaches onError and
                            // ends the round.
                            throw new Exception(e.getLocalizedMessage());
                        }
                    }
                }).filter(new Predicate<File>() {
                    @Override
                    public boolean test(File file) throws Exception {
                        // Only files that were actually written reach the subscriber, so a skipped
                        // PDF does not clear its bean.
                        return file!=null&&file.exists();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File resultPdf) throws Exception {
                        Log.i("yk--->",resultPdf.getName());
                        // The callback runs before the row is updated and the bean is removed, so
                        // at that moment the row still holds ANALYSIS.
                        resultCallback.onCloudAnalysed(resultPdf);
                        ListIterator<CloudQueryBean> iterator=pendingAnalyzeBeans.listIterator();

                        while (iterator.hasNext()){
                            CloudQueryBean cloudQueryBean=iterator.next();
                            // Matching is by file name equal to the bean id plus ".pdf". Each
                            // match stores the absolute path with SUCCESS and is removed through
                            // the iterator.
                            if (resultPdf.getName().equals(cloudQueryBean.getId() + ".pdf")){
                                Log.i("yk--->",cloudQueryBean.getId()+","+resultPdf.getAbsolutePath());
                                BaseDaoFactory.getInstance()
                                        .getBaseDao(LocalAnalyzeDao.class, LocalAnalyze.class)
                                        .updateSuccessAndPath(cloudQueryBean.getId(),resultPdf.getAbsolutePath(),LocalAnalyze.SUCCESS);
                                iterator.remove();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error stops this round and its completion action, so no timer is
                        // scheduled and polling stops until getAnalyzeResults2 is called again.
                        resultCallback.onError(throwable.getLocalizedMessage());
                        Log.i("yk--->","\u9519\u8bef\u4e86"+throwable.getLocalizedMessage()+throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.i("yk--->","\u6570\u636e\u53d1\u9001\u5b8c\u6210"+pendingAnalyzeBeans.size());
                        // While beans remain, the next round starts after five seconds on the main
                        // thread. That round copies the list again and moves the work back onto
                        // io.
                        if (!CollectionUtil.isEmpty(pendingAnalyzeBeans)){
                            Disposable retryTimer=Observable.timer(5, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            loadAnalyze2(pendingAnalyzeBeans,resultCallback);
                                        }
                                    });
                            // The timer is added to the composite so that clearing the composite
                            // also stops this loop.
                            compositeDisposable.add(retryTimer);
                        }
                    }
                });
        // The round itself is added to the composite so that it can be cancelled along with the
        // other chains.
        compositeDisposable.add(disposable);
    }
}
