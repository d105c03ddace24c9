package com.garralin.cloudlib.manager;

import com.garralin.cloudlib.bean.CloudQueryBean;
import com.garralin.cloudlib.callback.OnAddCloudAnalyzeCallback;
import com.garralin.cloudlib.callback.OnAddCloudQueryCallback;
import com.garralin.cloudlib.callback.OnCloudResultCallback;
import com.garralin.cloudlib.callback.OnResultCallback;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Network operations on cloud queries, with results delivered through the callbacks. ClientFactory
 * picks CloudClient or UserServiceCloudClient.
 */
public interface Client {


    /**
     * 获取分析结果
     *
     * @param nodeId
     * @param mRequestId
     * @param callback
     */
    void getCloudByRequestId(String nodeId, String mRequestId, OnResultCallback callback);

    /**
     * 获取云分析结果
     *
     * @param id
     * @param callback
     */
    void getCloudResultById(final String id, final OnCloudResultCallback callback);

    /**
     * 新增分析
     *
     * @param cloudQuery
     * @param callback
     */
    void addNewCloudQuery(final CloudQueryBean cloudQuery, final OnAddCloudQueryCallback callback);

    /**
     * 新增试算类型
     *
     * @param nodeids
     * @param callback
     */
    void addNewAnalyzeQuery(final CloudQueryBean cloudQuery, List<String> nodeids, final OnAddCloudAnalyzeCallback callback);

    /**
     * 从服务器删除requestId下所有关联记录
     *
     * @param requestId
     * @param callback
     */
    void delRootCloudServiceFromServer(String requestId, final OnResultCallback callback);
    /**
     * 获取试算类型的分析结果(异步获取)
     *
     * @param cloudQuerys
     * @param onCloudResultCallback
     */
    void getAnalyzeResults2(List<CloudQueryBean> cloudQuerys, OnCloudResultCallback onCloudResultCallback);

    /**
     * 获取任务下cloud结果(异步获取)
     *
     * @param cloudQuerys
     * @param onCloudResultCallback
     */
    void getCloudResults2(List<CloudQueryBean> cloudQuerys, OnCloudResultCallback onCloudResultCallback);

    /**
     * Interface fields are implicitly public static final, so every Client implementation and
     * CloudManager share this one container. CloudManager.relese clears it, which cancels their
     * requests and leaves it usable for later ones.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();


}
