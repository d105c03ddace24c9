/*
 * Runs as a foreground service that records the user's patrol track while it is alive. onCreate
 * posts a persistent notification, loads the current batch id from shared preferences and starts
 * GpsLocation with this service as listener. onStartCommand holds a partial wake lock so the CPU
 * keeps running while the screen is off. Each fix more than minGap metres from the last stored
 * point becomes a TrackPointEntity tagged with the batch and is inserted through TrackDbManager.
 * onDestroy stops location updates, removes the notification and releases the wake lock.
 */
package com.garralin.landprotect_cq.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.patrol.bean.TrackPointEntity;
import com.garralin.configtasklib.patrol.db.TrackDbManager;
import com.garralin.core.location.GpsLocation;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.TimeUtil;
import com.garralin.landprotect_cq.R;
import com.garralin.mobile.core.MapPos;

import garralin.tdtlibrary.util.Spatialcalculate;

import java.util.Date;
import java.util.UUID;

/**
 * 定位后台服务
 */
public class PatrolTrackService extends Service implements GpsLocation.OnGpsLocationListener{
    /**
     * Minimum distance in metres between stored track points.
     */
    private static final int minGap = 2;
    private static final int maxGap = 500;
    private static final int delayTime = 3000;
    private MapPos lastLoc;
    private GpsLocation mGpsLocation;
    /**
     * Batch id grouping this patrol's points; 0 means none has been assigned yet.
     */
    private long batch;
    /**
     * Reused buffer into which insertTrackPoint writes its error text.
     */
    private final StringBuffer strErr = new StringBuffer();

    PowerManager.WakeLock wakeLock = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("PatrolTrackService", "onStartCommand: ");
        // The null check in acquireWakeLock means repeated start commands do not take the lock
        // again.
        acquireWakeLock();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("PatrolTrackService", "onCreate: ");
        Notification.Builder builder = null;
        String channelId = "ygb_channel_01";
        // From Android O a notification needs a channel; if the NotificationManager is missing,
        // the builder stays null and startForeground is skipped.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel(channelId, channelId+"_title", NotificationManager.IMPORTANCE_HIGH);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if(manager!=null){
                manager.createNotificationChannel(channel);
                builder = new Notification.Builder(this,channelId);
            }

        }else{
            builder = new Notification.Builder(this);
        }
        if(builder!=null){
            builder.setContentTitle("您正在巡查中").setContentText("正在记录巡查轨迹，可在任务界面结束本次巡查!")
                    .setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.icon_cqygb).setLargeIcon(BitmapFactory.decodeResource(getResources(),R.mipmap.icon_cqygb));
            startForeground((int)System.currentTimeMillis(),builder.build());//id不能为0
        }

        // The key combines user id and current year, so a batch started earlier in the same year
        // by this user is reused; the default is 0L.
        batch = (long) SharedPrefrencesUtil.getData(this,"user",
                CommonArgs.USERID+ TimeUtil.getYearOfDate(new Date())+"sign_in_batch_time",0l);

        mGpsLocation = new GpsLocation(this,this);
        mGpsLocation.enableMyLocation();
    }

    private void acquireWakeLock() {
        if (wakeLock == null) {
            //获取电源管理器对象
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            // The partial wake lock keeps the CPU on while the screen may be off, and it is held
            // until onDestroy releases it.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK |PowerManager.ON_AFTER_RELEASE, "PatrolTrackService");
            if (wakeLock != null) {
                wakeLock.acquire();
            }
        }
    }

    private void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onDestroy() {
        // Location updates stop first so no fix is handled while the service tears down.
        if(mGpsLocation!=null){
            mGpsLocation.releaseMyLocation();
            mGpsLocation = null;
        }
        lastLoc = null;
        stopForeground(true);//删除通知
        Log.i("PatrolTrackService", "onDestroy: ");
        releaseWakeLock();
        super.onDestroy();
    }



    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes with a zero longitude or latitude are ignored.
        if(location!=null && location.getLongitude()!=0 && location.getLatitude()!=0){
            Log.i("PatrolTrackService", "PatrolRunnable loc: "+location.getLongitude()+" "+location.getLatitude());
            // 记录用户轨迹，距上一点不超过minGap米的点丢弃
            MapPos loc = new MapPos(location.getLongitude(),location.getLatitude());
            // The first fix gets gap 3, just above minGap, so it is stored; later fixes use the
            // distance in metres to the last stored point.
            float gap = lastLoc==null ? 3 : Spatialcalculate.toMetersMapPos(lastLoc,loc);
            // lastLoc moves only when a point is stored, so slow movement adds up: fixes 1.5 m
            // apart are dropped until one lies more than 2 m from the stored point.
            if(gap>minGap){
                lastLoc = loc;

                // With no saved batch, the first stored point starts one from the current time and
                // saves it under the same key read in onCreate.
                if(batch==0){
                    batch = System.currentTimeMillis();
                    SharedPrefrencesUtil.saveData(this,"user",
                            CommonArgs.USERID+ TimeUtil.getYearOfDate(new Date())+"sign_in_batch_time",batch);
                }

                TrackPointEntity bean = new TrackPointEntity();
                bean.setId(UUID.randomUUID().toString());
                bean.setLon(location.getLongitude());
                bean.setLat(location.getLatitude());
                bean.setCreatetime(System.currentTimeMillis());
                bean.setBatch(batch);//批次

                //插入数据库
                if (TrackDbManager.getInstance()!=null) {
                    // Cleared first so the check below sees only this insert's error.
                    strErr.setLength(0);
                    TrackDbManager.getInstance().insertTrackPoint(bean,strErr);
                    if (strErr.length()>0)
                        Log.e("PatrolTrackService", "PatrolRunnable insert failed: "+strErr);
                }
                Log.i("PatrolTrackService", "PatrolRunnable insert: ");
            }
        }
    }


    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onLocationEnableChange() {

    }
}
