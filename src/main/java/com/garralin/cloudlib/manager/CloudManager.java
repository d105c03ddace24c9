/*
 * Loads the cloud nodes and their query items and keeps them for later lookups. initContext must
 * run first: it stores the Context and reads the app key and secret from manifest metadata.
 * setBaseUrl can then switch to user-service mode, which changes the endpoints initCloud calls and
 * the Client that ClientFactory hands out. initCloud fills the node lists asynchronously and
 * reports through its callback, and getNodeIdByTag searches the result. relese cancels pending
 * requests and resets the context so the sequence can start over.
 */
package com.garralin.cloudlib.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.garralin.base.PathConstant;
import com.garralin.cloudlib.bean.CloudNode;
import com.garralin.cloudlib.bean.CloudNodeResult;
import com.garralin.cloudlib.bean.CloudQueryItem;
import com.garralin.cloudlib.bean.Common;
import com.garralin.cloudlib.callback.OnResultCallback;
import com.garralin.cloudlib.db.manager.LocalCloudManager;
import com.garralin.cloudlib.manager.net.HttpResponse;
import com.garralin.cloudlib.util.NetworkUtils;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloudManager {
    /**
     * Set by initContext and cleared by relese; initCloud throws while it is null.
     */
    public static Context mContext;
    /**
     * Only setBaseUrl sets this, and only to true; no member here clears it, so relese keeps the
     * mode.
     */
    public static boolean isUserServie;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile CloudManager instance;

    /**
     * Makes a second initContext call a no-op; it stays false after a failed metadata lookup, so a
     * later call can retry.
     */
    private static boolean isInit;
    /**
     * Holds the subscriptions initCloud creates, separate from the Client.compositeDisposable
     * shared with the clients.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Nodes with their query items, added on the main thread by initCloud and searched by
     * getNodeIdByTag.
     */
    private List<CloudNode> nodeAndCloudItemsList = new ArrayList<>();
    /**
     * Filled only in user-service mode, from the analyzeType 1 query.
     */
    private List<CloudNode> analyseNodeList = new ArrayList<>();

    private CloudManager() {
    }

    public static void initContext(Context context) {
        if (isInit) {
            return;
        }
        mContext = context;
        try {
            // Both values come from meta-data entries in the app manifest; a missing key yields
            // null rather than an exception.
            String YUNKEY = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("CLOUDKEY");
            String APPSECRET = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("APPSECRET");
            Common.APPKEY = YUNKEY;
            Common.APPSECRET = APPSECRET;
            isInit = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.e("gw -->", "未获取到APPKEY或者APPSECRET");
            isInit = false;
        }
        // Runs even when the lookup failed, so the network layer gets the Context either way.
        RetrofitManager.initContext(context);
    }

    public static void setBaseUrl(String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {
            // The flag is set before the base URL changes; an empty or null URL leaves both
            // untouched.
            isUserServie = true;
            RetrofitManager.getManager().setNewBaseUrl(baseUrl);
        }
    }

    public static void initUserDataCachePath(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            Log.i("haha", "initUserDataCachePath: " + userId + ", " + PathConstant.getUserPath() + ", " + Common.getCloudDbPath());
            // userId only gates the call; the database path and version come from Common, not from
            // userId.
            LocalCloudManager.init(Common.getCloudDbPath(), Common.DBVERSION);
        }
    }


    /**
     * The unsynchronized null test keeps later calls lock-free. The second test inside the lock
     * stops two threads that both saw null from each building an instance.
     */
    public static CloudManager getInstance() {
        if (instance == null) {
            synchronized (CloudManager.class) {
                if (instance == null) {
                    instance = new CloudManager();
                }
            }
        }
        return instance;

    }

    /**
     * 初始化,获取cloudService列表
     *
     * @param appkey
     * @param onResultCallback
     */
    public void initCloud(final String appkey, final OnResultCallback onResultCallback) {
        // Programming errors throw here, before any callback runs; a missing network is reported
        // through onFail instead.
        if (mContext == null)
            throw new IllegalArgumentException("未初始化上下文环境!");
        if (TextUtils.isEmpty(appkey)) {
            throw new IllegalArgumentException("APPKEY为空!");
        }

        if (!NetworkUtils.isConnectInternet(mContext)) {
            onResultCallback.onFail("请连接网络!");
            return;
        }

        // Both lists are emptied before the new load starts, so a repeated call does not keep old
        // nodes, and readers see empty lists until the load completes.
        nodeAndCloudItemsList.clear();
        analyseNodeList.clear();
        // User-service mode makes two requests in sequence: analyzeType 0 fills
        // nodeAndCloudItemsList, then analyzeType 1 fills analyseNodeList. onSuccess fires once,
        // after both.
        if (isUserServie) {
            Disposable subscribe = RetrofitManager.getManager().create(AppService.class)
                    .getCloudQueryItems(0)
                    .map(jsonObject -> {
                        List<CloudNode> cloudNoteResults = new ArrayList<>();
                        JSONObject responseJson = new JSONObject(jsonObject.toString());
                        // A non-OK status throws, which skips the second request and reaches
                        // onFail with the server's message.
                        if (!"OK".equalsIgnoreCase(responseJson.getString("status"))) {
                            throw new Exception(responseJson.getString("message"));
                        }
                        String data = responseJson.getString("data");
                        // The data string holds an array whose objects are quoted JSON strings.
                        // These replacements strip the quotes around each object, unescape its
                        // inner quotes, and drop the two-character texts \r, \n and \t, not real
                        // control characters. For example, ["{\"id\":1}"] becomes [{"id":1}].
                        String unquotedData = data.replace("\"{", "{")
                                .replace("}\"", "}")
                                .replace("\\\"", "\"")
                                .replace("\\r", "")
                                .replace("\\n", "")
                                .replace("\\t", "");
                        JSONArray jsonArray = new JSONArray(unquotedData);
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // getString on an object element returns its JSON text, which
                                // fastjson maps to CloudNode; empty elements and null parses are
                                // skipped.
                                String s = jsonArray.getString(i);
                                if (!TextUtils.isEmpty(s)) {
                                    CloudNode cloudNoteResult = com.alibaba.fastjson.JSONObject.parseObject(s, CloudNode.class);
                                    if (cloudNoteResult != null) {
                                        cloudNoteResults.add(cloudNoteResult);
                                    }
                                }
                            }
                        }
                        return cloudNoteResults;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<List<CloudNode>>() {
                        @Override
                        public void accept(List<CloudNode> cloudNodes) throws Exception {
                            // Runs on the main thread, where the list is also read.
                            nodeAndCloudItemsList.addAll(cloudNodes);
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<List<CloudNode>, ObservableSource<JsonObject>>() {
                        @Override
                        public ObservableSource<JsonObject> apply(List<CloudNode> cloudNodes) throws Exception {
                            // The incoming list is ignored; this only chains the analyzeType 1
                            // request after the first result has been stored.
                            return RetrofitManager.getManager().create(AppService.class)
                                    .getCloudQueryItems(1);
                        }
                    })
                    .map(jsonObject -> {
                        List<CloudNode> cloudNoteResults = new ArrayList<>();
                        JSONObject responseJson = new JSONObject(jsonObject.toString());
                        if (!"OK".equalsIgnoreCase(responseJson.getString("status"))) {
                            throw new Exception(responseJson.getString("message"));
                        }
                        String data = responseJson.getString("data");
                        String unquotedData = data.replace("\"{", "{")
                                .replace("}\"", "}")
                                .replace("\\\"", "\"")
                                .replace("\\r", "")
                                .replace("\\n", "")
                                .replace("\\t", "");
                        JSONArray jsonArray = new JSONArray(unquotedData);
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String s = jsonArray.getString(i);
                                if (!TextUtils.isEmpty(s)) {
                                    CloudNode cloudNoteResult = com.alibaba.fastjson.JSONObject.parseObject(s, CloudNode.class);
                                    if (cloudNoteResult != null) {
                                        cloudNoteResults.add(cloudNoteResult);
                                    }
                                }
                            }
                        }
                        return cloudNoteResults;
                    })
                    .doOnNext(new Consumer<List<CloudNode>>() {
                        @Override
                        public void accept(List<CloudNode> cloudNodes) throws Exception {
                            // Runs on the io scheduler set by the earlier observeOn, not on the
                            // main thread.
                            analyseNodeList.addAll(cloudNodes);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<CloudNode>>() {
                        @Override
                        public void accept(List<CloudNode> nodeAndCloudItems) throws Exception {
                            // The emission carries the analyzeType 1 list, but callers get only a
                            // fixed success message and read the lists through the getters.
                            HttpResponse httpResponse = new HttpResponse();
                            httpResponse.setResult("成功!");
                            onResultCallback.onSuccess(httpResponse);

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Any failure in either request or in parsing ends the chain here;
                            // nodeAndCloudItemsList may already hold the first result.
                            onResultCallback.onFail(throwable.getLocalizedMessage());
                        }
                    });
            disposable.add(subscribe);
        } else {
            // Default mode fetches the node list, then makes one item request per node, adding
            // each finished node as it arrives.
            this.disposable.add(RetrofitManager.getManager()
                    .create(AppService.class)
                    .listByAppkey(appkey)
                    .flatMap(new Function<HttpResponse<List<CloudNodeResult>>, ObservableSource<CloudNodeResult>>() {
                        @Override
                        public ObservableSource<CloudNodeResult> apply(HttpResponse<List<CloudNodeResult>> listHttpResponse) throws Exception {
                            // Any code other than 200 becomes an error carrying the server
                            // message; otherwise each node is emitted on its own.
                            if (listHttpResponse.getCode() == 200)
                                return Observable.fromIterable(listHttpResponse.getResult());
                            else return Observable.error(new Exception(listHttpResponse.getMessage()));
                        }
                    })
                    .flatMap(new Function<CloudNodeResult, ObservableSource<CloudNode>>() {
                        @Override
                        public ObservableSource<CloudNode> apply(CloudNodeResult cloudNoteResult) throws Exception {
                            // zip pairs the node with its item response, so the node's own fields
                            // are still at hand when the CloudNode is built.
                            Observable<CloudNodeResult> just = Observable.just(cloudNoteResult);
                            Observable<JsonObject> cloudQueryItemByAppKey = RetrofitManager.getManager()
                                    .create(AppService.class)
                                    .getCloudQueryItemByAppKeyJsonObject(appkey, cloudNoteResult.getId());
                            // flatMap runs the per-node requests concurrently, so nodes can reach
                            // the list in a different order from the server's node list.
                            return Observable.zip(just, cloudQueryItemByAppKey, new BiFunction<CloudNodeResult, JsonObject, CloudNode>() {
                                @Override
                                public CloudNode apply(CloudNodeResult cloudNodeResult, JsonObject cloudQueryItems) throws Exception {

                                    JSONObject jsonObject = new JSONObject(cloudQueryItems.toString());
                                    // A non-OK status is not an error here: data becomes null and
                                    // the node is kept with null items. A missing status key
                                    // throws a JSONException, which does fail the chain.
                                    String data = (jsonObject.getString("status")).equalsIgnoreCase("OK") ? jsonObject.getString("data") : null;
                                    if (data != null) {
                                        // Same unwrapping of quoted object strings as in
                                        // user-service mode, applied before fastjson parses the
                                        // array.
                                        data = data.replace("\"{", "{")
                                                .replace("}\"", "}")
                                                .replace("\\\"", "\"")
                                                .replace("\\r", "")
                                                .replace("\\n", "")
                                                .replace("\\t", "");
                                    }
                                    List<CloudQueryItem> queryItems = null;
                                    if (!TextUtils.isEmpty(data)) {
                                        queryItems = JSON.parseArray(data, CloudQueryItem.class);
                                    }
                                    CloudNode cloudNode = new CloudNode();
                                    cloudNode.setId(cloudNodeResult.getId());
                                    cloudNode.setIp(cloudNodeResult.getIp());
                                    cloudNode.setName(cloudNodeResult.getName());
                                    cloudNode.setRegioncode(cloudNodeResult.getRegioncode());
                                    cloudNode.setItems(queryItems);
                                    return cloudNode;
                                }
                            });
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CloudNode>() {
                        @Override
                        public void accept(CloudNode nodeAndCloudItems) throws Exception {
                            nodeAndCloudItemsList.add(nodeAndCloudItems);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // One failed node request ends the whole load; onSuccess is then never
                            // called, though earlier nodes stay in the list.
                            onResultCallback.onFail(throwable.getLocalizedMessage());
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            // Fires after every node has been added; with an empty node list it
                            // fires at once and the list stays empty.
                            HttpResponse httpResponse = new HttpResponse();
                            httpResponse.setResult("成功!");
                            onResultCallback.onSuccess(httpResponse);
                        }
                    }));
        }

    }


    /**
     * Returns the live list, not a copy, so callers see later loads and clears.
     */
    public List<CloudNode> getNodeAndCloudItemsList() {
        return nodeAndCloudItemsList;
    }

    public List<CloudNode> getAnalyseNodeList() {
        return analyseNodeList;
    }


    /**
     * clear rather than dispose cancels pending requests but leaves both containers usable for
     * later subscriptions.
     */
    public void relese() {
        if (!Client.compositeDisposable.isDisposed())
            Client.compositeDisposable.clear();
        if (!this.disposable.isDisposed())
            this.disposable.clear();
        // Empties the node list; nulling mContext and isInit means initContext must run again
        // before initCloud accepts a call.
        this.nodeAndCloudItemsList.clear();
        mContext = null;
        isInit = false;
    }

    /**
     * Returns the nodeId of the first item, in list order, whose tag equals tag. Returns null when
     * tag is empty, no nodes are loaded or nothing matches.
     */
    public String getNodeIdByTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        if (CollectionUtil.isEmpty(nodeAndCloudItemsList)) {
            return null;
        }
        for (CloudNode nodeAndCloudItem : nodeAndCloudItemsList) {
            if (CollectionUtil.isNotEmpty(nodeAndCloudItem.getItems())) {
                for (CloudQueryItem item : nodeAndCloudItem.getItems()) {
                    if (item.getTag().equals(tag)) {
                        return item.getNodeId();
                    }
                }
            }
        }
        return null;
    }
}
