/*
 * Drives cloud queries from the device. Each start first resubmits every stored cloud record and
 * every stored analyze record that is not yet successfully analysed. Then, if the intent carries
 * both a wkt and a request id, it builds a new query and hands it to the client. The outcome of
 * adding the query is broadcast to an explicit receiver, and a successful add triggers another
 * pass over pending cloud records. When a result database arrives, its file name gives a cloud id
 * that maps back to a request id, and a completion broadcast goes out only when all records of
 * that request succeeded.
 */
package com.garralin.cloudquery2.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.garralin.cloudlib.bean.CloudQueryBean;
import com.garralin.cloudlib.callback.OnAddCloudQueryCallback;
import com.garralin.cloudlib.callback.OnCloudResultCallback;
import com.garralin.cloudlib.db.BaseDaoFactory;
import com.garralin.cloudlib.db.manager.LocalAnalyzeDao;
import com.garralin.cloudlib.db.manager.LocalCloudDao;
import com.garralin.cloudlib.db.table.LocalAnalyze;
import com.garralin.cloudlib.db.table.LocalCloud;
import com.garralin.cloudlib.manager.Client;
import com.garralin.cloudlib.manager.ClientFactory;
import com.garralin.cloudlib.manager.CollectionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询端侧
 */
public class CloudService extends Service {
    /**
     * Created once in onStartCommand and then reused. Both load passes call it, so it must be set
     * before they run.
     */
    private Client cloudClient;
    /**
     * Cleared and refilled on each pass over pending cloud records, then handed to
     * getCloudResults2.
     */
    private volatile List<CloudQueryBean> cloudBeanList = new ArrayList<>();
    /**
     * Plays the same role for analyze records and is handed to getAnalyzeResults2.
     */
    private final List<CloudQueryBean> annalyzeCloudBeanList = new ArrayList<>();
    public CloudService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Set here, ahead of the two load calls below, so they never find it null.
        if (cloudClient == null) {
            cloudClient = ClientFactory.getClient();
        }
        // Runs before the intent is examined, so stored pending work is resent even when the
        // intent is null or incomplete.
        needLoadCloudResult();
        needLoadAnalyzeResult();
        if (intent != null) {
            String bh = intent.getStringExtra("bh");
            // The request id is read under the key "requsetId". A sender that uses any other key
            // yields null, and no query is added.
            String requestId = intent.getStringExtra("requsetId");
            // Type defaults to 2 when absent. The coordinates and mj default to zero.
            int type = intent.getIntExtra("type", 2);
            String wkt = intent.getStringExtra("wkt");
            double centerLat = intent.getDoubleExtra("centerLat", .0f);
            double centerLon = intent.getDoubleExtra("centerLon", .0f);
            double mj = intent.getDoubleExtra("mj", .0f);
            // Only wkt and the request id are required. bh may be null.
            if (!TextUtils.isEmpty(wkt) && !TextUtils.isEmpty(requestId)) {
                CloudQueryBean cloudQueryBean = new CloudQueryBean.CloudQueryBulder()
                        .setBh(bh)
                        .setRequestId(requestId)
                        .setType(type)
                        .setWkt(wkt)
                        .setCenterLat(centerLat)
                        .setCenterLon(centerLon)
                        .setMj(mj)
                        .builder();
                cloudClient.addNewCloudQuery(cloudQueryBean, new OnAddCloudQueryCallback() {
                    @Override
                    public void onSuccess(List<CloudQueryBean> cloudQueryBeanList) {
                        Intent successIntent = new Intent();
                        successIntent.setAction("com.garralin.cloud.new_add_cloud_result");
                        successIntent.setClassName(getBaseContext(), "com.garralin.core.receiver.NewAddCloudResultReceiver");
                        successIntent.putExtra("result", true);
                        successIntent.putExtra("requestId", cloudQueryBean.getRequestId());
                        sendBroadcast(successIntent);
                        // A new query now exists, so pending cloud records are reloaded and
                        // resubmitted.
                        needLoadCloudResult();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        Intent failIntent = new Intent();
                        failIntent.setAction("com.garralin.cloud.new_add_cloud_result");
                        failIntent.setClassName(getBaseContext(), "com.garralin.core.receiver.NewAddCloudResultReceiver");
                        failIntent.putExtra("result", false);
                        failIntent.putExtra("requestId", cloudQueryBean.getRequestId());
                        // Success and failure share one action and receiver. The boolean "result"
                        // extra tells them apart, and only a failure carries "message".
                        failIntent.putExtra("message", errorMsg);
                        sendBroadcast(failIntent);
                    }
                });
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void needLoadCloudResult() {
            LocalCloudDao baseDao = BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class, LocalCloud.class);
            List<LocalCloud> unsuccessAnalysisLocalCloud = baseDao.getUnsuccessAnalysisLocalCloud();
            // With nothing pending, the list keeps its previous contents and no request is sent.
            if (CollectionUtil.isNotEmpty(unsuccessAnalysisLocalCloud)) {
                // Clearing first stops records from the previous pass from being sent again.
                cloudBeanList.clear();
                for (LocalCloud localCloud : unsuccessAnalysisLocalCloud) {
                    // Type and the center coordinates are not set for resubmitted records, only
                    // the stored fields.
                    CloudQueryBean queryBean = new CloudQueryBean.CloudQueryBulder()
                            .setId(localCloud.cloudId)
                            .setBh(localCloud.bhOrName)
                            .setRequestId(localCloud.requestId)
                            .setMj(localCloud.mj)
                            .setWkt(localCloud.wkt)
                            .setNodeid(localCloud.noteId)
                            .builder();
                    cloudBeanList.add(queryBean);
                }
                cloudClient.getCloudResults2(cloudBeanList, new OnCloudResultCallback() {
                    @Override
                    public void onCloudAnalysed(File resultDb) {
                        if (resultDb != null) {
                            String name = resultDb.getName();
                            String nameParts[] = name.split("\\.");
                            // The cloud id is the part of the file name before the first dot. For
                            // example, "42.db" gives "42", and a name without a dot is used whole.
                            String cloudId = nameParts[0];
                            // An empty result means no record holds this cloud id, so nothing is
                            // broadcast.
                            String requestId = baseDao.getRequestIdByCloudId(cloudId);
                            if (!TextUtils.isEmpty(requestId)) {
                                 // For a request with three clouds, only the result that makes all
                                 // three successful triggers the broadcast.
                                 if (baseDao.checkAllSuccessByRequestId(requestId)) {
                                     Intent intent = new Intent("com.garralin.cloud.get_cloud_result");
                                     intent.putExtra("requestId", requestId);
                                     intent.setClassName(getBaseContext(), "com.garralin.core.receiver.NewCloudResultReceiver");
                                     sendBroadcast(intent);
                                 }
                            }
                        }
                    }

                    @Override
                    public void onCloudAnalysing(String requestId) {

                    }

                    @Override
                    public void onError(String message) {

                    }
                });
            }
    }

    /**
     * Follows the same steps as needLoadCloudResult but reads the analyze table. Its callbacks are
     * empty, so this pass sends no broadcasts.
     */
    private void needLoadAnalyzeResult() {
        Log.d("bzh", "needLoadAnalyzeResult");
        LocalAnalyzeDao dao = BaseDaoFactory.getInstance().getBaseDao(LocalAnalyzeDao.class, LocalAnalyze.class);
        List<LocalAnalyze> list = dao.getUnsuccessAnalysisLocalAnalyze();
        if (CollectionUtil.isNotEmpty(list)) {
            // Cleared so each pass sends only what is currently pending.
            annalyzeCloudBeanList.clear();
            for (LocalAnalyze localAnalyze : list) {
                CloudQueryBean queryBean = new CloudQueryBean.CloudQueryBulder()
                        .setId(localAnalyze.cloudId)
                        .setBh(localAnalyze.bhOrName)
                        .setRequestId(localAnalyze.requestId)
                        .setMj(localAnalyze.mj)
                        .setWkt(localAnalyze.wkt)
                        .setNodeid(localAnalyze.noteId)
                        .builder();
                annalyzeCloudBeanList.add(queryBean);
            }
            cloudClient.getAnalyzeResults2(annalyzeCloudBeanList, new OnCloudResultCallback() {
                @Override
                public void onCloudAnalysed(File resultDb) {

                }

                @Override
                public void onCloudAnalysing(String requestId) {

                }

                @Override
                public void onError(String message) {

                }
            });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
