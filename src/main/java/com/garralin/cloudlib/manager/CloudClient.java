/*
 * Sends cloud query requests and fetches their result database files, reporting each outcome
 * through callbacks. addNewCloudQuery clones one CloudQueryBean per queryable item, posts each
 * clone to its node and records every accepted one as a LocalCloud row in ANALYSIS state.
 * getCloudResults and getCloudResults2 add ids or beans to static pending lists shared by all
 * instances. loadResult and loadResult2 then poll the server in rounds five seconds apart,
 * download each ready result as the id plus ".db", and drop a pending entry once a downloaded file
 * name matches it. Network and file work is subscribed on the io scheduler, result handlers run on
 * the main thread, and each subscription is added to compositeDisposable.
 */
package com.garralin.cloudlib.manager;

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
import com.garralin.cloudlib.db.manager.LocalCloudDao;
import com.garralin.cloudlib.db.table.LocalCloud;
import com.garralin.cloudlib.manager.net.HttpCloudResultResponse;
import com.garralin.cloudlib.manager.net.HttpResponse;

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
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CloudClient implements Client {
    /**
     * Ids still waiting for a downloaded result, static so every instance polls the same list.
     * getCloudResults appends to it, loadResult's success handler removes an id once "<id>.db"
     * arrives, and any error in a loadResult or loadResult3 round clears it. A loadResult round is
     * rescheduled only while the list is non-empty.
     */
    static private volatile List<String> cloudIds = new ArrayList<>();
    /**
     * Beans still waiting for a downloaded result, shared by all instances. getCloudResults2
     * merges new beans in by id, the success handlers of loadResult2 and loadResult3 remove a bean
     * once its "<id>.db" file arrives, and loadResult2 schedules another round while any bean
     * remains.
     */
    static private volatile List<CloudQueryBean> pendingQueryBeans = new ArrayList<>();
    /**
     * Subscription of the latest addNewCloudQuery stream, kept so the status filter and the error
     * handler can dispose that stream and take it out of compositeDisposable. Each call overwrites
     * it, so only the newest stream is reachable through this field.
     */
    private  Disposable addNewCloudDisposable;

    /**
     * Builds the local file name as the id plus ".db" and rejects any id that would not stay one
     * plain file name. For example "abc" gives "abc.db", but "../x" gives "../x.db", whose last
     * segment is "x.db", so it throws. The success handlers later match pending ids against this
     * name, so the name must hold the id verbatim.
     */
    private static String dbFileName(String cloudServiceId) throws Exception {
        String name = cloudServiceId + ".db";
        if (!name.equals(new File(name).getName())) {
            throw new Exception("结果ID不合法: " + cloudServiceId);
        }
        return name;
    }


    /**
     * Fans one query out to every queryable item: the bean is cloned per CanQueryItem, each clone
     * is posted to its item's node, and each accepted clone is saved locally. onSuccess receives
     * the clones only after every request has come back OK, while the first non-OK status or any
     * error goes to onFail instead. A null bean or an empty item list fails at once without a
     * request, so the callback itself must not be null.
     */
    @Override
    public void addNewCloudQuery(final CloudQueryBean queryBean, final OnAddCloudQueryCallback addCloudQueryCallback) {
        //防止空指针
        if(queryBean == null){
            addCloudQueryCallback.onFail("云查询的对象不可为空!");
            return;
        }

        if(CloudManager.mContext == null){
            new IllegalAccessException("当前环境还未初始化,请在Application中初始化!");
        }

        // The nodes come from the CloudManager singleton, and an empty list fails here before any
        // item is built.
        List<CloudNode> nodeAndCloudItemsList = CloudManager.getInstance().getNodeAndCloudItemsList();
        if(CollectionUtil.isEmpty(nodeAndCloudItemsList)){
            addCloudQueryCallback.onFail("云查询可查询项为空!");
            return;
        }
        // Every CanQueryItem found in the nodes becomes one request, so three items mean three
        // clones and three calls.
        List<CanQueryItem> canQueryItems = CloudUtil.getCanQueryItemsFromNodes(nodeAndCloudItemsList);
        if(CollectionUtil.isEmpty(canQueryItems)){
            addCloudQueryCallback.onFail("云查询可查询项为空!");
            return;
        }
        // This same list is handed to onSuccess, so the caller sees the status, message, back bean
        // and id that the zip step writes into each clone.
        final List<CloudQueryBean> queryBeen = new ArrayList<>();
        //拷贝对象
        for (CanQueryItem item : canQueryItems) {
            // A separate clone per item keeps each request's CanQueryItem and response fields
            // apart, since flatMap can have several requests in flight that would otherwise write
            // into one shared bean.
            CloudQueryBean clone = (CloudQueryBean) queryBean.clone();

            queryBeen.add(clone);
            clone.setCanQueryItem(item);
        }




        // The subscription is kept both in compositeDisposable and in addNewCloudDisposable,
        // because the filter and error handler below need the field to stop this stream early.
        compositeDisposable.add(addNewCloudDisposable = Observable.fromIterable(queryBeen)
                .filter(new Predicate<CloudQueryBean>() {
                    @Override
                    public boolean test(CloudQueryBean queryBean) throws Exception {
                        return queryBean != null;
                    }
                })
                .flatMap(new Function<CloudQueryBean, ObservableSource<CloudQueryBean> >() {
                    @Override
                    public ObservableSource<CloudQueryBean> apply(final CloudQueryBean queryBean) throws Exception {
                        // zip pairs the clone with the single response of its own request, which
                        // is how each response reaches the bean that sent it even when answers
                        // arrive out of order.
                        return   Observable.zip(Observable.just(queryBean),
                                RetrofitManager.getManager().create(CloudServiceApi.class)
                                        .addNewCloudQuery(queryBean.getCanQueryItem().getNodeId(
                                        ), queryBean.queryMap2(queryBean.getCanQueryItem())),
                                new BiFunction<CloudQueryBean, HttpResponse<AddNewCloudBackBean>, CloudQueryBean>() {
                                    @Override
                                    public CloudQueryBean apply(CloudQueryBean queryBean, HttpResponse<AddNewCloudBackBean> httpResponse) throws Exception {
                                        // Status and message are copied onto the bean so the
                                        // status filter and the caller can read them.
                                        queryBean.responsemessage = httpResponse.getMessage();
                                        queryBean.responseStatu = httpResponse.getStatus();
                                        queryBean.setBackBean(httpResponse.getResult());
                                        // A refusal carries no result, so the id is set only when
                                        // there is one and the status filter below reports it.
                                        if (httpResponse.getResult() != null) {
                                            queryBean.setId(httpResponse.getResult().getId());
                                        }

                                        return queryBean;
                                    }
                                }
                        );
                    }
                })
                .filter(new Predicate<CloudQueryBean>() {
                    @Override
                    public boolean test(CloudQueryBean response) throws Exception {
                        // The first non-OK status reports failure and cancels the stream. Requests
                        // not yet answered are dropped, and onSuccess never fires. This runs
                        // before observeOn, so the callback is posted to the main thread.
                        if(response.responseStatu.equalsIgnoreCase("OK")){
                            return true;
                        }else{
                            final String message = response.responsemessage;
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    addCloudQueryCallback.onFail(message);
                                }
                            });
                            if (!addNewCloudDisposable.isDisposed()) {
                                addNewCloudDisposable.dispose();
                                compositeDisposable.remove(addNewCloudDisposable);
                            }
                            return false;
                        }

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CloudQueryBean>() {
                    @Override
                    public void accept(CloudQueryBean  response) throws Exception {
                                //只存储查询成功的记录
                                if(response != null){
                                    // Runs on the main thread after observeOn, and each accepted
                                    // clone is inserted as one LocalCloud row. RxJava 2 never
                                    // delivers null to onNext, so the null check always passes.
                                    LocalCloudDao baseDao = BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class, LocalCloud.class);
                                    LocalCloud localCloud = new LocalCloud();
                                    // The row's cloudId is the id from the server's reply, the
                                    // same value the zip step copied into the bean's id.
                                    localCloud.cloudId = response.getBackBean().getId();
                                    localCloud.bhOrName = response.getBh();
                                    //设置云集类型 1 为 外业  2为  随手拍  3 为配置点
                                    if(response.getBh().contains("gw随手拍:")){
                                        localCloud.cloudType = LocalCloud.SNAPCLOUD;
                                    }else if(response.getBh().contains("GW配置任务")){
                                        localCloud.cloudType = LocalCloud.TASKCLOUD;
                                    }else{
                                        localCloud.cloudType = LocalCloud.CLOUD;
                                    }
                                    localCloud.requestId = response.getRequestId();
                                    localCloud.tag = response.getCanQueryItem().getTag();
                                    // noteId takes the node id, which loadResult3 later passes
                                    // back as the node argument of getRecordById.
                                    localCloud.noteId = response.getCanQueryItem().getNodeId();
                                    localCloud.wkt = response.getWkt();
                                    // ANALYSIS marks the row as waiting; loadResult2 and
                                    // loadResult3 switch it to SUCCESS through updateSuccess once
                                    // the result file has been downloaded.
                                    localCloud.isSuccess = LocalCloud.ANALYSIS;
                                    localCloud.localName = response.getBackBean().getName();
                                    localCloud.analyzeType_exchange = response.getCanQueryItem().getAnalyzeType_exchange();
                                    //设置地块的面积
                                   localCloud.mj  = response.getMj();
                                   //中心点经纬度
                                    localCloud.lon = response.getCenterLon();
                                    localCloud.lat = response.getCenterLat();
                                    // Creation time is stored in milliseconds since the epoch.
                                    localCloud.createTime = System.currentTimeMillis();
                                    baseDao.insert(localCloud);
                                }
                    }
                }, new Consumer<Throwable>() {
                    // Any error, including a failed request or a throw in the save step, lands
                    // here once. The stream is disposed and taken out of compositeDisposable, and
                    // the message goes to onFail. Rows already inserted for earlier clones stay in
                    // the table.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!addNewCloudDisposable.isDisposed()) {
                            addNewCloudDisposable.dispose();
                            compositeDisposable.remove(addNewCloudDisposable);
                        }
                        addCloudQueryCallback.onFail(throwable.getMessage());
                    }
                }, new Action() {
                    // Runs only when every clone passed the status filter and was saved, since
                    // disposal or an error skips completion.
                    @Override
                    public void run() throws Exception {
                        addCloudQueryCallback.onSuccess(queryBeen);
                    }
                })
        );
    }

    @Override
    public void addNewAnalyzeQuery(CloudQueryBean queryBean,List<String> chosenTagList, OnAddCloudAnalyzeCallback addAnalyzeCallback) {
    }

    /**
     * Fetches the record for one id. A non-OK status, an empty record list or an empty result
     * address each end with a callback and no download. Otherwise the result db is downloaded into
     * the data directory, or into the external cache directory below API 24.
     */
    @Override
    public void getCloudResultById(final String cloudServiceId, final OnCloudResultCallback cloudResultCallback) {
        if(TextUtils.isEmpty(cloudServiceId)){
            cloudResultCallback.onError("获取结果的ID为空!");
            return;
        }
        // The id is sent under the key "cloudId", the same map shape loadResult builds per id.
        Map<String,Object> map = new HashMap<>();
        map.put("cloudId",cloudServiceId);

        compositeDisposable.add( RetrofitManager.getManager().create(CloudServiceApi.class)
                .getCloudResultById(map)
                .filter(new Predicate<HttpCloudResultResponse<List<CloudResultBean>>>() {
                    @Override
                    public boolean test(HttpCloudResultResponse<List<CloudResultBean>> response) throws Exception {
                        // The checks run in order: status, then a non-empty record list, then the
                        // first record's result address. Only the first record is used, and each
                        // failing check ends this call with one callback and no retry.
                        if(!response.getStatus().equalsIgnoreCase("OK")){
                            cloudResultCallback.onError(response.getMessage());
                            return false;
                        }
                        if(CollectionUtil.isEmpty(response.getResult())){
                            cloudResultCallback.onError("后台未获取到该记录");
                            return false;
                        }

                        if(TextUtils.isEmpty(response.getResult().get(0).getResult())){
                            // An empty address means the server has the record but no result yet.
                            // The caller is told with the id it asked for and has to call again
                            // later.
                            cloudResultCallback.onCloudAnalysing(cloudServiceId);
                            return false;
                        }

                        return true;
                    }

                })
                .flatMap(new Function<HttpCloudResultResponse<List<CloudResultBean>>, ObservableSource<Call<ResponseBody>>>() {
                    @Override
                    public ObservableSource<Call<ResponseBody>> apply(HttpCloudResultResponse<List<CloudResultBean>> response) throws Exception {

                        // createNewRetrofit supplies the download client. The Call is only wrapped
                        // here and is executed in the next step.
                        return   Observable.just( RetrofitManager.getManager().createNewRetrofit(CloudServiceApi.class)
                                .download(response.getResult().get(0).getResult())

                        );

                    }
                })
                .map(new Function<Call<ResponseBody>, File>() {

                    @Override
                    public File apply(Call<ResponseBody> call) throws Exception {
                        // execute() blocks the thread running this map until the response arrives,
                        // which is why the chain is subscribed on the io scheduler.
                        Response<ResponseBody> execute = call.execute();

                        // A non-2xx reply becomes an exception carrying the HTTP message, which
                        // reaches onError.
                        if(!execute.isSuccessful()) throw  new Exception((execute.message()));


                        File file;
                        // Context.getDataDir exists only from API 24, so older devices fall back
                        // to the external cache directory. dbFileName throws for an id that is not
                        // one plain file name, and that also reaches onError.
                        if (Build.VERSION.SDK_INT >= 24) {
                            file = new File(CloudManager.mContext.getDataDir(), dbFileName(cloudServiceId));
                        } else {
                            file = new File(CloudManager.mContext.getExternalCacheDir(), dbFileName(cloudServiceId));
                        }
                        ResponseBody body = execute.body();
                        try (InputStream is = body.byteStream();
                             RandomAccessFile fos = new RandomAccessFile(file, "rwd")) {
                            // Bytes are copied 2048 at a time until read returns -1.
                            byte[] buffer = new byte[2048];
                            long totalByte = body.contentLength();
                            // The file is first sized to the reported length, or to 0 when the
                            // length is unknown (-1), so an older file with the same name keeps no
                            // trailing bytes. "rwd" makes each write reach storage before it
                            // returns.
                            fos.setLength(Math.max(totalByte, 0));
                            long sum = 0;
                            int len = 0;
                            while ((len = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                                sum += len;
                                // progress is the percent written. With a reported length of
                                // 10000, after the first 2048 bytes it is 2048 * 100 / 10000 = 20.
                                // With an unknown length the file starts at 0 and grows with each
                                // write, so the divisor equals sum and progress is 100. The
                                // divisor is never 0 because each read here adds at least one
                                // byte.
                                int progress = (int) (sum * 100 / fos.length());


                            }
                            // The file is returned only after the last write, so a partial
                            // download never reaches onCloudAnalysed; any failure throws first.
                            return file;
                        }catch (Exception e){
                            e.printStackTrace();
                            throw new Exception(e.getMessage());
                        }

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File resultDb) throws Exception {
                        // Called on the main thread with the downloaded file.
                        cloudResultCallback.onCloudAnalysed(resultDb);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        cloudResultCallback.onError(throwable.getMessage());
                    }
                })
        );

    }



    /**
     * Appends the ids to the shared cloudIds, duplicates included, and starts a round for just
     * these ids. Later rounds copy the whole of cloudIds, so ids added by earlier calls are polled
     * with them.
     */
    public void getCloudResults(List<String> serviceIds, OnCloudResultCallback resultCallback){
        cloudIds.addAll(serviceIds);
        loadResult(serviceIds,resultCallback);
    }

    /**
     * Merges the beans into pendingQueryBeans by id and starts a round over the whole pending
     * list, not only the new beans. For example, pending [a, b] plus incoming [b, c] becomes [a,
     * b, c], and all three are polled. Each call starts its own chain of rounds alongside any
     * chain already running, and every chain reads the same list.
     */
    @Override
    public void getCloudResults2(List<CloudQueryBean> serviceIds, OnCloudResultCallback resultCallback){



        // Duplicates are checked only when both lists hold entries. Into an empty pending list all
        // beans are added as they are, including repeats within the incoming list. The id
        // comparison needs each pending bean to have a non-null id.
        if(CollectionUtil.isNotEmpty(pendingQueryBeans) && CollectionUtil.isNotEmpty(serviceIds)){
            for (CloudQueryBean incoming : serviceIds) {
                boolean isPending = false;
                for (CloudQueryBean queryBean : pendingQueryBeans) {
                    if(queryBean.getId().equals(incoming.getId())){
                        isPending = true;
                        break;
                    }
                }
                if(!isPending){
                    pendingQueryBeans.add(incoming);
                }
            }
        }else{
            pendingQueryBeans.addAll(serviceIds);
        }



        loadResult2(pendingQueryBeans,resultCallback);
    }

    /**
     * Runs one polling round over a copy of the given beans. Each bean with an id is looked up
     * with getRecordById. Records with a result address are downloaded into Common.getSubDbPath()
     * as the id plus ".db", the matching LocalCloud row is set to SUCCESS and the bean leaves
     * pendingQueryBeans. When the round completes and beans remain, another round starts five
     * seconds later, while any error ends the round and its chain with no rescheduling.
     */
    private void loadResult2(List<CloudQueryBean> queryBeans, final OnCloudResultCallback resultCallback) {
        // A snapshot is taken because the success handler removes entries from pendingQueryBeans on the
        // main thread while this stream may still be iterating on a worker thread.
        List<CloudQueryBean> newQueryBean = new ArrayList<>();


        for (CloudQueryBean bean: queryBeans) {
            newQueryBean.add(bean);
        }
        compositeDisposable.add(Observable.fromIterable(newQueryBean)
                // 过滤出id不为空的id
                .filter(new Predicate<CloudQueryBean>() {
                    @Override
                    public boolean test(CloudQueryBean cloudQueryBean) throws Exception {
                        // A bean without an id is reported but stays in pendingQueryBeans, since
                        // removal needs a file named after the id. It is therefore reported again
                        // in every later round.
                        if(cloudQueryBean == null || TextUtils.isEmpty(cloudQueryBean.getId())){
                            resultCallback.onError("获取结果的ID为空!");
                            return false;
                        }
                        return true;
                    }
                })
                // 将每个id变成Observable
                .flatMap(new Function<CloudQueryBean, ObservableSource<HttpResponse<CloudResultBean> >>() {
                    @Override
                    public ObservableSource<HttpResponse<CloudResultBean> > apply(CloudQueryBean cloudQueryBean) throws Exception {

                        // The record is looked up by the bean's node id and cloud id.
                        return   RetrofitManager.getManager().create(CloudServiceApi.class).
                                getRecordById(cloudQueryBean.getNodeid(), cloudQueryBean.getId());
                    }
                })
                // 获取结果地址不为空的记录
                .filter(new Predicate<HttpResponse<CloudResultBean> >() {
                    @Override
                    public boolean test(HttpResponse<CloudResultBean> cloudResultBeanHttpResponse) throws Exception {
                        // No record or an empty result address means the result is not ready. The
                        // bean stays in pendingQueryBeans and the next poll asks again.
                        if(cloudResultBeanHttpResponse.getResult() == null)
                        {
                            return false;
                        }
                        return !TextUtils.isEmpty(cloudResultBeanHttpResponse.getResult().getResult());
                    }
                })
                //根据记录的url生成db包
                .flatMap(new Function<HttpResponse<CloudResultBean>, ObservableSource<ZipCall<ResponseBody>>>() {
                    @Override
                    public ObservableSource<ZipCall<ResponseBody>> apply(HttpResponse<CloudResultBean> response) throws Exception {
                        // The id paired with the download comes from the server's record, not the
                        // bean. The file is named after that id, so a pending bean is cleared only
                        // when the record id equals the bean id.
                        return Observable.zip(Observable.just(response.getResult().getId())
                                , Observable.just(RetrofitManager.getManager()
                                        .createNewRetrofit(CloudServiceApi.class)
                                        .download(response.getResult().getResult()))
                                , new BiFunction<String, Call<ResponseBody>, ZipCall<ResponseBody>>() {
                                    @Override
                                    public ZipCall<ResponseBody> apply(String s, Call<ResponseBody> responseBodyCall) throws Exception {
                                        ZipCall<ResponseBody> tZipCall = new ZipCall<ResponseBody>();
                                        tZipCall.setCloudServiceId(s);
                                        tZipCall.settCall(responseBodyCall);
                                        return tZipCall;
                                    }
                                });

                    }
                })
                .map(new Function<ZipCall<ResponseBody>, File>() {
                    @Override
                    public File apply(ZipCall<ResponseBody> zipCall) throws Exception {
                        String cloudServiceId = zipCall.getCloudServiceId();

                        // execute() blocks this worker thread until the response arrives, and the
                        // body is read below.
                        Response<ResponseBody> execute = zipCall.gettCall().execute();

                        if (!execute.isSuccessful()) {

                            resultCallback.onError(execute.message());
                            throw new Exception((execute.message()));
                        }

                        // dbFileName throws for an id with path parts, which ends the whole round
                        // through the error handler.
                        String dbName = dbFileName(cloudServiceId);
                        File fxjPath = null;
                        if (Build.VERSION.SDK_INT >= 24) {
                            fxjPath = new File(CloudManager.mContext.getDataDir(), dbName);
                        } else {
                            fxjPath = new File(CloudManager.mContext.getExternalCacheDir(), dbName);
                        }
                        // The sub db directory is created on first use. The file inside it is
                        // written over by every round that downloads the same id.
                        File subDbDir = new File(Common.getSubDbPath());
                        if (!subDbDir.exists()) {
                            subDbDir.mkdirs();
                        }
                        File file = new File(Common.getSubDbPath(), dbName);

                        ResponseBody body = execute.body();
                        try (InputStream is = body.byteStream();
                             RandomAccessFile fos = new RandomAccessFile(file, "rwd")) {
                            byte[] buffer = new byte[2048];
                            long totalByte = body.contentLength();
                            fos.setLength(Math.max(totalByte, 0));
                            long sum = 0;
                            int len = 0;
                            while ((len = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                                sum += len;
                                int progress = (int) (sum * 100 / fos.length());

                            }
                            return file;
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new Exception(e.getMessage());
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // 将生成的结果db包拿到
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File resultDb) throws Exception {
                        Log.i("yk--->",resultDb.getName());


                        // The cast holds because pendingQueryBeans is created as an ArrayList. Each
                        // pending bean whose id plus ".db" is the file name is marked successful
                        // and removed. For example, "abc.db" clears bean "abc".
                        ArrayList<CloudQueryBean> queryBeans = (ArrayList<CloudQueryBean>) pendingQueryBeans;
                        ListIterator<CloudQueryBean> queryBeanIterator = queryBeans.listIterator();
                        while(queryBeanIterator.hasNext()){
                            CloudQueryBean next = queryBeanIterator.next();
                            if(resultDb.getName().equals(next.getId() + ".db")){
                                // updateSuccess runs on the main thread here, keyed by the bean
                                // id.
                                BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class,LocalCloud.class).updateSuccess(next.getId(),LocalCloud.SUCCESS);
                                queryBeanIterator.remove();
                            }
                        }
                        // Told after the row is marked done, so the caller's all-done check sees it.
                        resultCallback.onCloudAnalysed(resultDb);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        resultCallback.onError(throwable.getLocalizedMessage());
                        Log.i("yk--->","错误了"+throwable.getLocalizedMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.i("yk--->","数据发送完成");

                        // Completion runs only when every lookup and download in this round
                        // finished without error. With beans left, the next round runs on the main
                        // thread five seconds later and is passed the live list, which it copies
                        // again. For example, pending [a, b] with only a ready leaves [b], and b
                        // is polled again after five seconds.
                        if(!CollectionUtil.isEmpty(pendingQueryBeans)) {

                            Observable
                                    .timer(5, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            loadResult2(pendingQueryBeans,resultCallback);
                                        }
                                    });

                        }
                    }
                }));
    }

    /**
     * Id-based polling round used by getCloudResults. Each id is looked up with getCloudResultById
     * and checked as in the single-id method. Ready results are downloaded into
     * Common.getSubDbPath() as the id plus ".db" and removed from cloudIds. Any error clears
     * cloudIds, so no id is polled again until getCloudResults adds more.
     */
    private  void loadResult(List<String> serviceIds, final OnCloudResultCallback resultCallback) {
        compositeDisposable.add(Observable.fromIterable(serviceIds)
        // 过滤出id不为空的id
        .filter(new Predicate<String>() {
            @Override
            public boolean test(String s) throws Exception {
                // An empty id is reported and skipped, but it stays in cloudIds and is reported
                // again in each later round.
                if(TextUtils.isEmpty(s)){
                    resultCallback.onError("获取结果的ID为空!");
                    return false;
                }
                return true;
            }
        })
        // 将每个id变成Observable
        .flatMap(new Function<String, ObservableSource<HttpCloudResultResponse<List<CloudResultBean>>>>() {
            @Override
            public ObservableSource<HttpCloudResultResponse<List<CloudResultBean>>> apply(String serivceId) throws Exception {
                Map<String,Object> map = new HashMap<>();
                map.put("cloudId",serivceId);
                return  RetrofitManager.getManager().create(CloudServiceApi.class)
                        .getCloudResultById(map);
            }
        })
        // 获取结果地址不为空的记录
        .filter(new Predicate<HttpCloudResultResponse<List<CloudResultBean>>>() {
            @Override
            public boolean test(HttpCloudResultResponse<List<CloudResultBean>> response) throws Exception {
                // The checks follow the same order as getCloudResultById, applied per id. A failed
                // check reports and drops that id from this round only; it stays in cloudIds for
                // the next one.
                if(!response.getStatus().equalsIgnoreCase("OK")){
                    resultCallback.onError(response.getMessage());
                    return false;
                }
                if(CollectionUtil.isEmpty(response.getResult())){
                    resultCallback.onError("后台未获取到该记录");
                    return false;
                }

                if(TextUtils.isEmpty(response.getResult().get(0).getResult())){
                    // The caller hears onCloudAnalysing for each id not yet ready, once per round,
                    // so about every five seconds.
                    resultCallback.onCloudAnalysing(response.getResult().get(0).getId());
                    return false;
                }

                return true;
            }

        })
        //根据记录的url生成db包
        .flatMap(new Function<HttpCloudResultResponse<List<CloudResultBean>>, ObservableSource<ZipCall<ResponseBody>>>() {
            @Override
            public ObservableSource<ZipCall<ResponseBody>> apply(HttpCloudResultResponse<List<CloudResultBean>> response) throws Exception {
                // Only the first record of each answer is paired with its download Call.
                return Observable.zip(Observable.just(response.getResult().get(0).getId())
                        , Observable.just(RetrofitManager.getManager()
                                .createNewRetrofit(CloudServiceApi.class)
                                .download(response.getResult().get(0).getResult()))
                        , new BiFunction<String, Call<ResponseBody>, ZipCall<ResponseBody>>() {
                            @Override
                            public ZipCall<ResponseBody> apply(String s, Call<ResponseBody> responseBodyCall) throws Exception {
                                ZipCall<ResponseBody> tZipCall = new ZipCall<ResponseBody>();
                                tZipCall.setCloudServiceId(s);
                                tZipCall.settCall(responseBodyCall);
                                return tZipCall;
                            }
                        });

            }
        })
        .map(new Function<ZipCall<ResponseBody>, File>() {
            @Override
            public File apply(ZipCall<ResponseBody> zipCall) throws Exception {
                String cloudServiceId = zipCall.getCloudServiceId();

                Response<ResponseBody> execute = zipCall.gettCall().execute();

                if (!execute.isSuccessful()) {

                    // No callback is made here; the error handler reports the message and clears
                    // cloudIds.
                    throw new Exception((execute.message()));
                }

                // An id that is not one plain file name throws here and ends the round.
                String dbName = dbFileName(cloudServiceId);
                File fxjPath = null;
                if (Build.VERSION.SDK_INT >= 24) {
                    fxjPath = new File(CloudManager.mContext.getDataDir(), dbName);
                } else {
                    fxjPath = new File(CloudManager.mContext.getExternalCacheDir(), dbName);
                }
                File subDbDir = new File(Common.getSubDbPath());
                if (!subDbDir.exists()) {
                    subDbDir.mkdirs();
                }
                File file = new File(Common.getSubDbPath(), dbName);

                ResponseBody body = execute.body();
                try (InputStream is = body.byteStream();
                     RandomAccessFile fos = new RandomAccessFile(file, "rwd")) {
                    byte[] buffer = new byte[2048];
                    long totalByte = body.contentLength();
                    fos.setLength(Math.max(totalByte, 0));
                    long sum = 0;
                    int len = 0;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        sum += len;
                        int progress = (int) (sum * 100 / fos.length());

                    }
                    return file;
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new Exception(e.getMessage());
                }
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        // 将生成的结果db包拿到
        .subscribe(new Consumer<File>() {
            @Override
            public void accept(File resultDb) throws Exception {
                // The callback runs before the id is removed, so during onCloudAnalysed the
                // finished id is still in cloudIds.
                resultCallback.onCloudAnalysed(resultDb);

                // Ids are removed when the file name is the id plus ".db", so those ids stop
                // being polled.
                Iterator<String> iterator = cloudIds.iterator();
                while(iterator.hasNext()){
                    String next = iterator.next();
                    if(resultDb.getName().equals(next + ".db")){
                        iterator.remove();
                    }
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                resultCallback.onError(throwable.getMessage());
                // Clearing the static list also drops ids added by other callers. The completion
                // action does not run after an error, so no further round follows.
                cloudIds.clear();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                // With ids left after an error-free round, the next round starts five seconds
                // later on the main thread.
                if(!CollectionUtil.isEmpty(cloudIds)) {

                    Observable
                            .timer(5, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    // The ids are copied so the next round iterates its own list
                                    // while the success handler removes entries from cloudIds.
                                    List<String> ids = new ArrayList<>();
                                    Iterator<String> iterator = cloudIds.iterator();
                                    while(iterator.hasNext()){
                                        ids.add(iterator.next());
                                    }
                                    loadResult(ids,resultCallback);
                                }
                            });

                }
            }
        }));
    }
    /**
     * Polling round over stored LocalCloud rows. Each row with a cloudId is looked up by noteId
     * and cloudId, and each ready result is downloaded as the id plus ".db" into the data
     * directory, or the external cache directory below API 24. Matching beans leave
     * pendingQueryBeans and their rows are set to SUCCESS. An error clears cloudIds, and on
     * completion a non-empty cloudIds schedules loadResult2 over pendingQueryBeans five seconds
     * later.
     */
    private  void loadResult3(List<LocalCloud> queryBeans, final OnCloudResultCallback resultCallback) {
        compositeDisposable.add(Observable.fromIterable(queryBeans)
                // 过滤出id不为空的id
                .filter(new Predicate<LocalCloud>() {
                    @Override
                    public boolean test(LocalCloud cloudQueryBean) throws Exception {
                        if(cloudQueryBean == null || TextUtils.isEmpty(cloudQueryBean.cloudId)){
                            resultCallback.onError("获取结果的ID为空!");
                            return false;
                        }
                        return true;
                    }
                })
                // 将每个id变成Observable
                .flatMap(new Function<LocalCloud, ObservableSource<HttpResponse<CloudResultBean>>>() {
                    @Override
                    public ObservableSource<HttpResponse<CloudResultBean>> apply(LocalCloud cloudQueryBean) throws Exception {
                        return RetrofitManager.getManager().create(CloudServiceApi.class)
                                .getRecordById(cloudQueryBean.noteId, cloudQueryBean.cloudId);
                    }
                })
                // 获取结果地址不为空的记录
                .filter(new Predicate<HttpResponse<CloudResultBean>>() {
                    @Override
                    public boolean test(HttpResponse<CloudResultBean> cloudResultBeanHttpResponse) throws Exception {
                        // A reply without a record throws here, and the round ends through the
                        // error handler.
                        return !TextUtils.isEmpty(cloudResultBeanHttpResponse.getResult().getResult());
                    }
                })
                //根据记录的url生成db包
                .flatMap(new Function<HttpResponse<CloudResultBean>, ObservableSource<ZipCall<ResponseBody>>>() {
                    @Override
                    public ObservableSource<ZipCall<ResponseBody>> apply(HttpResponse<CloudResultBean> response) throws Exception {
                        return Observable.zip(Observable.just(response.getResult().getId())
                                , Observable.just(RetrofitManager.getManager()
                                        .createNewRetrofit(CloudServiceApi.class)
                                        .download(response.getResult().getResult()))
                                , new BiFunction<String, Call<ResponseBody>, ZipCall<ResponseBody>>() {
                                    @Override
                                    public ZipCall<ResponseBody> apply(String s, Call<ResponseBody> responseBodyCall) throws Exception {
                                        ZipCall<ResponseBody> tZipCall = new ZipCall<ResponseBody>();
                                        tZipCall.setCloudServiceId(s);
                                        tZipCall.settCall(responseBodyCall);
                                        return tZipCall;
                                    }
                                });

                    }
                })
                .map(new Function<ZipCall<ResponseBody>, File>() {
                    @Override
                    public File apply(ZipCall<ResponseBody> zipCall) throws Exception {
                        String cloudServiceId = zipCall.getCloudServiceId();

                        Response<ResponseBody> execute = zipCall.gettCall().execute();

                        if (!execute.isSuccessful()) {

                            throw new Exception((execute.message()));
                        }

                        // Here the file goes straight into the data or external cache directory,
                        // not into the sub db path.
                        String dbName = dbFileName(cloudServiceId);
                        File fxjPath = null;
                        if (Build.VERSION.SDK_INT >= 24) {
                            fxjPath = new File(CloudManager.mContext.getDataDir(), dbName);
                        } else {
                            fxjPath = new File(CloudManager.mContext.getExternalCacheDir(), dbName);
                        }

                        ResponseBody body = execute.body();
                        try (InputStream is = body.byteStream();
                             RandomAccessFile fos = new RandomAccessFile(fxjPath, "rwd")) {
                            byte[] buffer = new byte[2048];
                            long totalByte = body.contentLength();
                            fos.setLength(Math.max(totalByte, 0));
                            long sum = 0;
                            int len = 0;
                            while ((len = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                                sum += len;
                                int progress = (int) (sum * 100 / fos.length());

                            }
                            return fxjPath;
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new Exception(e.getMessage());
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // 将生成的结果db包拿到
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File resultDb) throws Exception {
                        // Matching entries are cleared from the shared pendingQueryBeans list, not from
                        // the LocalCloud list passed in.
                        Iterator<CloudQueryBean> bIterator = pendingQueryBeans.iterator();
                        while(bIterator.hasNext()){
                            CloudQueryBean next = bIterator.next();
                            if(resultDb.getName().equals(next.getId() + ".db")){
                                bIterator.remove();
                                BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class,LocalCloud.class).updateSuccess(next.getId(),LocalCloud.SUCCESS);
                            }
                        }
                        resultCallback.onCloudAnalysed(resultDb);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        resultCallback.onError(throwable.getMessage());
                        // The error clears cloudIds, the list loadResult polls, and leaves
                        // pendingQueryBeans as it was.
                        cloudIds.clear();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // The gate reads cloudIds, and the round it schedules is loadResult2 over
                        // pendingQueryBeans.
                        if(!CollectionUtil.isEmpty(cloudIds)) {

                            Observable
                                    .timer(5, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            loadResult2(pendingQueryBeans,resultCallback);
                                        }
                                    });

                        }
                    }
                }));
    }

    @Override
    public void getAnalyzeResults2(List<CloudQueryBean> serviceIds, OnCloudResultCallback resultCallback) {
    }

    /**
     * Asks the server to delete by request id. An OK status, in any letter case, passes the whole
     * response to onSuccess; any other status passes its message to onFail, as does a network
     * error. An empty id fails at once without a request.
     */
    @Override
    public void delRootCloudServiceFromServer(String requestId, final OnResultCallback resultCallback) {
        if(TextUtils.isEmpty(requestId)){
            resultCallback.onFail("需要删除的requestId为空");
            return;
        }
        Map<String,Object> map = new HashMap<>();
        // The id is sent under the key "requestId".
        map.put("requestId",requestId);
        compositeDisposable.add(
                RetrofitManager.getManager().create(CloudServiceApi.class)
                        .delRootCloudServiceFromServer(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<HttpResponse>() {
                            @Override
                            public void accept(HttpResponse response) throws Exception {
                                // A null status throws inside this consumer. RxJava hands that
                                // throw to the error consumer, so onFail still runs.
                                if(response.getStatus().equalsIgnoreCase("OK")){
                                    resultCallback.onSuccess(response);
                                }else{
                                    resultCallback.onFail(response.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                resultCallback.onFail(throwable.getMessage());
                            }
                        }));
    }

    /**
     * Looks up a cloud record by node id and request id, with the same OK or fail handling as
     * delRootCloudServiceFromServer. Either id being empty fails at once without a request.
     */
    @Override
    public void getCloudByRequestId(String nodeId, String requestId, OnResultCallback resultCallback) {

        if(TextUtils.isEmpty(requestId) || TextUtils.isEmpty(nodeId)){
            resultCallback.onFail("nodeId或者requestId为空");
            return;
        }

        // Both ids go to getCloudByRequestId as separate arguments rather than in a map.
        compositeDisposable.add(
                RetrofitManager.getManager().create(CloudServiceApi.class)
                        .getCloudByRequestId(nodeId,requestId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<HttpResponse>() {
                            @Override
                            public void accept(HttpResponse response) throws Exception {
                                if(response.getStatus().equalsIgnoreCase("OK")){
                                    resultCallback.onSuccess(response);
                                }else{
                                    resultCallback.onFail(response.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                resultCallback.onFail(throwable.getMessage());
                            }
                        }));
    }
}
