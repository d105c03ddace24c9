/*
 * Re-sends stored cloud and analysis queries whose analysis has not succeeded. The constructor
 * registers the presenter with RxBus, so other code can trigger getCloudResults4 or
 * getAnalyseResults4 by action name, as the new-cloud presenter does after adding a query. Each
 * trigger reads matching rows from the local database, rebuilds its bean list and passes it to the
 * shared client. detachView removes the registration.
 */
package com.garralin.cloudquery2.presenter;

import android.util.Log;

import com.garralin.cloudlib.bean.CloudQueryBean;
import com.garralin.cloudlib.callback.OnCloudResultCallback;
import com.garralin.cloudlib.db.BaseDaoFactory;
import com.garralin.cloudlib.db.manager.LocalAnalyzeDao;
import com.garralin.cloudlib.db.manager.LocalCloudDao;
import com.garralin.cloudlib.db.table.LocalAnalyze;
import com.garralin.cloudlib.db.table.LocalCloud;
import com.garralin.cloudlib.manager.Client;
import com.garralin.cloudlib.manager.ClientFactory;
import com.garralin.cloudlib.manager.CollectionUtil;
import com.garralin.cloudquery2.contract.CloudQuery2MainContract;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CloudQuery2MainPresenter extends RxPresenter<CloudQuery2MainContract.MainViewContract, CloudQuery2MainContract.MainModelContract, CloudQuery2MainContract.MainPresenterContract> implements CloudQuery2MainContract.MainPresenterContract {

    /**
     * Created lazily by whichever fetch runs first, then shared by both.
     */
    private  Client cloudClient;
    /**
     * Cleared and refilled on each cloud fetch; the same list object is reused for every call.
     */
    private volatile List<CloudQueryBean> cloudBeanList=new ArrayList<>();
    private volatile List<CloudQueryBean> analyseBeanList=new ArrayList<>();
    public CloudQuery2MainPresenter()
    {
        RxBus.getInstance().register(this);
    }
    /**
     * The annotation's method name is the action string RxBus uses to reach this method; the tag
     * argument is not read here.
     */
    @RegisterRxBus(method = "getCloudResults4")
    @Override
    public void getCloudResults4(String tag) {
        if(cloudClient==null)
        {
            cloudClient= ClientFactory.getClient();
        }
        // Only records whose analysis has not succeeded are loaded.
        List<LocalCloud> localClouds=  BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class, LocalCloud.class).getUnsuccessAnalysisLocalCloud();
        // When none are found, the list keeps its previous contents and nothing is sent to the
        // client.
        if(CollectionUtil.isNotEmpty(localClouds))
        {
           cloudBeanList.clear();
            for (LocalCloud localCloud:localClouds
                    ) {
                // Copies id, number, request id, area, WKT and node id from each record; type and
                // center coordinates are left unset.
                CloudQueryBean cloudQueryBean=new CloudQueryBean.CloudQueryBulder()
                        .setId(localCloud.cloudId)
                        .setBh(localCloud.bhOrName)
                        .setRequestId(localCloud.requestId)
                        .setMj(localCloud.mj)
                        .setWkt(localCloud.wkt)
                        .setNodeid(localCloud.noteId)
                        .builder();
                cloudBeanList.add(cloudQueryBean);
            }
            // All three callbacks are empty, so errors, progress ids and result files are not
            // acted on here.
            cloudClient.getCloudResults2(cloudBeanList, new OnCloudResultCallback() {
                @Override
                public void onError(String errorMsg) {

                }

                @Override
                public void onCloudAnalysing(String cloudQueryId) {

                }

                @Override
                public void onCloudAnalysed(File dbName) {

                }
            });
        }
    }
    /**
     * Same flow as getCloudResults4, but on LocalAnalyze rows, with its own list and the client's
     * analyze call; the tag is only logged.
     */
    @RegisterRxBus(method = "getAnalyseResults4")
    @Override
    public void getAnalyseResults4(String tag) {
        Log.d("haha","getAnalyseResults4"+tag);
        if(cloudClient==null)
        {
            cloudClient= ClientFactory.getClient();
        }
        List<LocalAnalyze> localAnalyzes= BaseDaoFactory.getInstance().getBaseDao(LocalAnalyzeDao.class,LocalAnalyze.class).getUnsuccessAnalysisLocalAnalyze();
        if(CollectionUtil.isNotEmpty(localAnalyzes))
        {
            analyseBeanList.clear();
            for (LocalAnalyze localAnalyze:localAnalyzes
            ) {
               CloudQueryBean cloudQueryBean=new CloudQueryBean.CloudQueryBulder()
                        .setId(localAnalyze.cloudId)
                        .setBh(localAnalyze.bhOrName)
                        .setRequestId(localAnalyze.requestId)
                        .setMj(localAnalyze.mj)
                        .setWkt(localAnalyze.wkt)
                        .setNodeid(localAnalyze.noteId)
                        .builder();
                analyseBeanList.add(cloudQueryBean);
            }
            cloudClient.getAnalyzeResults2(analyseBeanList, new OnCloudResultCallback() {
                @Override
                public void onError(String errorMsg) {

                }

                @Override
                public void onCloudAnalysing(String cloudQueryId) {

                }

                @Override
                public void onCloudAnalysed(File dbName) {

                }
            });
        }
    }

    @Override
    public void detachView() {
        // Unregisters after the base detach, so bus actions stop reaching this presenter once its
        // view is gone.
        super.detachView();
        RxBus.getInstance().unRegister(this);
    }

    @Override
    public CloudQuery2MainContract.MainPresenterContract getAction() {
        return this;
    }

    @Override
    protected CloudQuery2MainContract.MainModelContract getModel() {
        return null;
    }
}
