/*
 * Receives a start request that carries a request id and checks the local cloud table for it. Once
 * every record for that id is marked successful, it broadcasts a result notice to an explicitly
 * named receiver. The cloud manager gets this service as context before the database is touched.
 */
package com.garralin.cloudquery2.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.garralin.cloudlib.db.BaseDaoFactory;
import com.garralin.cloudlib.db.manager.LocalCloudDao;
import com.garralin.cloudlib.db.table.LocalCloud;
import com.garralin.cloudlib.manager.CloudManager;

/**
 * 查询结果接收
 */
public class CloudResultService extends Service {
    public CloudResultService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent result, int flags, int startId) {
        CloudManager.initContext(this);
        if (result != null) {
            String requestId = result.getStringExtra("requestId");
            // A missing or empty id skips the lookup, so nothing is broadcast.
            if (!TextUtils.isEmpty(requestId)) {
                LocalCloudDao dao = BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class, LocalCloud.class);
                // If only some records for the id have succeeded, nothing is sent. A later start
                // with the same id checks again.
                if (dao.checkAllSuccessByRequestId(requestId)) {
                    Intent broadcast = new Intent("com.garralin.cloud.get_cloud_result");
                    broadcast.putExtra("requestId", requestId);
                    broadcast.setClassName(getBaseContext(), "com.garralin.core.receiver.NewCloudResultReceiver");
                    sendBroadcast(broadcast);
                }
            }
        }
        return super.onStartCommand(result, flags, startId);
    }
}
