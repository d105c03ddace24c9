/*
 * Reaches screens and services of other modules without compile-time links to them. Most methods
 * build an Intent addressed by the package and class-name strings from NavigaCommon, and either
 * return it for the caller to start or start it as a service themselves. Share-cloud requests
 * register a callback under their request id in a shared table and then start the sync service
 * with a tag naming the action. When the result comes back through acceptShareCloudResult, the
 * matching callback runs once and is dropped. The map navigation methods build URI intents
 * instead, and local share data is posted on RxBus.
 */
package com.garralin.core.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.garralin.core.R;
import com.garralin.core.bean.GeoPoint;
import com.garralin.core.bean.ShareCloud;
import com.garralin.core.databus.RxBus;
import com.garralin.core.listener.AcceptShareCloudListener;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import static com.garralin.core.navigation.NavigaCommon.*;

/**
 * 跨组件Manager
 */
public class ARouterManager {
    /**
     * Created lazily by getInstance; volatile makes the double-checked locking there publish a
     * fully built object.
     */
    private static volatile ARouterManager instance;

    /**
     * Pending share-cloud callbacks keyed by request id. Hashtable rejects null keys, so a null
     * requestId passed to previewShareCloud or acceptShareCloud throws NullPointerException.
     */
    private Map<String, AcceptShareCloudListener> requestIdCloudListenerMap;

    /**
     * The constructor is public, so extra instances can exist beside the singleton, each with its
     * own callback table; a result only reaches listeners registered on the same instance.
     */
    public ARouterManager() {
        requestIdCloudListenerMap = new Hashtable<>();
    }

    /**
     * The outer null check skips locking once the instance exists; the inner one, inside the lock,
     * stops two threads that both saw null from creating two instances.
     */
    public static ARouterManager getInstance() {
        if (instance == null)
            synchronized (ARouterManager.class) {
                if (instance == null)
                    instance = new ARouterManager();
            }
        return instance;
    }

    /******************************云查询******************************/

    /**
     * 启动至云查询主界面
     */
    public Intent startToCloudMain() {
        // Returned, not started: the caller must start it as an activity, as with the other
        // Intent-returning methods here.
        Intent intent = new Intent();
        intent.setClassName(CLOUD_QUERY_PACKAGE,CLOUD_QUERY_MAIN);
        return intent;
    }

    /**
     * 启动至  联网申报界面
     */
    public Intent startToCloudDeclare() {
        Intent intent = new Intent();
        intent.setClassName(CLOUD_QUERY_PACKAGE,CLOUD_QUERY_DECLARE);
        return intent;
    }

    /**
     * 启动至联网查询服务
     */
    public Intent startToCLoudService() {
        Intent intent = new Intent();
        intent.setClassName(CLOUD_QUERY_PACKAGE,CLOUD_SERVICE);
        return intent;
    }

    /**
     * 启动至后台巡查服务
     */
    public Intent startToCloudResultService() {
        Intent intent = new Intent();
        intent.setClassName(CLOUD_QUERY_PACKAGE,CLOUD_RESULT_SERVICE);
        return intent;
    }

    /**
     * 启动巡查与联网查询的重新登录服务
     */
    public void reLogin(Context mContext) {
        //巡查服务登录
         Intent intent = new Intent();
         intent.setClassName(CONFIG_TASK_PACKAGE,CONFIG_TASK_RELOGIN_SERVICE);
         // No null check here, so a null mContext fails at this call and neither service starts.
         mContext.startService(intent);

        //联网查询登录
        Intent intentCQuery = new Intent();
        intentCQuery.setClassName(CLOUD_QUERY_PACKAGE,CLOUD_RELOGIN_SERVICE);
        mContext.startService(intentCQuery);
    }

    /**
     * 启动云查询同步服务
     */
    public void sendSynCloud(Context mContext,String requestId){
        if (mContext == null) {
            throw new RuntimeException("上下文环境不能为NULL");
        }
        Intent intent = new Intent();
        intent.setClassName(CLOUD_QUERY_PACKAGE, CLOUD_SYN_SERVICE);
        intent.putExtra("requestId",requestId);
        // The service tells actions apart by the tag extra; syn registers no listener, so
        // acceptShareCloudResult ignores any later result for this id.
        intent.putExtra("tag","syn");
        mContext.startService(intent);
    }

    public void previewShareCloud( Context mContext,String requestId,String bhOrName,AcceptShareCloudListener listener){
        if (mContext == null) {
            throw new RuntimeException("上下文环境不能为NULL");
        }

        if (listener == null){
            throw new RuntimeException("AcceptShareCloudListener 回调不能为空");
        }

        // The listener is registered before the service starts, so a quick reply still finds it;
        // reusing an id that is still pending replaces the earlier listener, which then never
        // hears back.
        requestIdCloudListenerMap.put(requestId,listener);
        Intent intent = new Intent();
        intent.setClassName(CLOUD_QUERY_PACKAGE, CLOUD_SYN_SERVICE);
        intent.putExtra("requestId",requestId);
        intent.putExtra("tag","previewCloud");
        intent.putExtra("bhOrName",bhOrName);
        mContext.startService(intent);
    }

    public void acceptShareCloud( Context mContext,String requestId,String bhOrName,AcceptShareCloudListener listener){
        if (mContext == null) {
            throw new RuntimeException("上下文环境不能为NULL");
        }
        if (listener == null){
            throw new RuntimeException("AcceptShareCloudListener 回调不能为空");
        }

        // Uses the same table as preview requests, so a preview and an accept that share a pending
        // id overwrite each other's listener.
        requestIdCloudListenerMap.put(requestId,listener);
        Intent intent = new Intent();
        intent.setClassName(CLOUD_QUERY_PACKAGE, CLOUD_SYN_SERVICE);
        intent.putExtra("requestId",requestId);
        intent.putExtra("tag","acceptCloud");
        intent.putExtra("bhOrName",bhOrName);
        mContext.startService(intent);
    }

    /**
     * 云查询应用接收共享结果 推送
     */
    public void acceptShareCloudResult(String requestId,boolean result,String errorMgs){
        // Null or empty ids return here, which also keeps Hashtable.get from throwing on null.
        if (TextUtils.isEmpty(requestId)){
            return;
        }
        // Unknown ids, and ids whose callback already ran, find no listener, and the result is
        // dropped.
        AcceptShareCloudListener listener = requestIdCloudListenerMap.get(requestId);
        if (listener != null) {
            if (result) {
                listener.onSuccess(requestId);
            } else {
                listener.onError(errorMgs);
            }
            // Removed after dispatch, so each registered request is answered at most once.
            requestIdCloudListenerMap.remove(requestId);
        }
    }


    /**
     * 发送本地共享地块信息
     */
    public void sendLocalCloudDatas(List<ShareCloud> shareClouds){
        // Posted on RxBus under the action key getShareClouds; subscribers must listen on that
        // exact key.
        RxBus.getInstance().sendDataActoin(shareClouds,"getShareClouds");
    }

    /******************************导航******************************/
    /**
     * 调用高德地图 导航
     */
    public Intent startNavGaode(GeoPoint center) {
        Intent intent = new Intent();
        // The destination latitude and longitude go in as plain text from GeoPoint; the other
        // query values are passed through unchanged.
        intent.setData(Uri.parse("androidamap://route?sourceApplication=softname" + "&dlat="
                + center.getLat() + "&dlon=" + center.getLon()
                + "&dname=" + "目的地"
                + "&dev=0&m=0&t=2&showType=1"));
        return intent;
    }

    /**
     * 调用百度地图 导航
     */
    public Intent startNavBaidu(GeoPoint center) {
        Intent intent = new Intent();
        // Latitude comes before longitude, joined by a comma.
        intent.setData(Uri.parse("baidumap://map/navi?location=" + center.getLat() + "," + center.getLon()));
        return intent;
    }

    /******************************工作圈******************************/

    /**
     * 启动至私聊界面
     */
    public Intent startToChat(String id, String accid, String name, String post, String role) {
        Intent intent = new Intent();
        intent.setClassName(CONTACTS_PACKAGE,CONTACTS_CHAT);
        try {
            // Personal is loaded by name and filled through reflection, so this class needs no
            // compile-time link to it; the class needs a no-argument constructor and must be
            // Serializable for the cast below.
            Class clazz = Class.forName(CONTACTS_BEAN_PERSONAL);
            Object o = clazz.newInstance();
            Field identify = clazz.getDeclaredField("id");
            identify.setAccessible(true);
            identify.set(o, id);
            Field accid_ = clazz.getDeclaredField("accid");
            accid_.setAccessible(true);
            accid_.set(o, accid);
            Field name_ = clazz.getDeclaredField("name");
            name_.setAccessible(true);
            name_.set(o, name);
            Field post_ = clazz.getDeclaredField("post");
            post_.setAccessible(true);
            post_.set(o, post);
            Field role_ = clazz.getDeclaredField("zhuanBanRole");
            role_.setAccessible(true);
            role_.set(o, role);
            Bundle bundle = new Bundle();
            bundle.putInt("chatType", 1);
            bundle.putSerializable("personal", (Serializable) o);
            // Extras are attached only after every field is set. If any lookup fails, the
            // exception is printed and the intent still names the chat screen, but it carries no
            // chatType, personal or from extras.
            intent.putExtras(bundle);
            intent.putExtra("from", false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        return intent;
    }

    /**
     * 扫码
     */
    public Intent startToScanQR() {
        Intent intent = new Intent();
        intent.setClassName(CONTACTS_PACKAGE,CONTACTS_CAPTURE);
        try {
            Class clazz = Class.forName(CONTACTS_CONFIG);
            Object o = clazz.newInstance();
            Field isPlayBeep = clazz.getDeclaredField("isPlayBeep");
            isPlayBeep.setAccessible(true);
            isPlayBeep.set(o, false);
            Field reactColor = clazz.getDeclaredField("reactColor");
            reactColor.setAccessible(true);
            reactColor.set(o, R.color.blue);
            Field frameLineColor = clazz.getDeclaredField("frameLineColor");
            frameLineColor.setAccessible(true);
            frameLineColor.set(o, R.color.blue);
            Field scanLineColor = clazz.getDeclaredField("scanLineColor");
            scanLineColor.setAccessible(true);
            scanLineColor.set(o, R.color.blue);
            Field isFullScreenScan = clazz.getDeclaredField("isFullScreenScan");
            isFullScreenScan.setAccessible(true);
            isFullScreenScan.set(o, false);
            // Reached only when every field was set; on failure the returned intent has no
            // zxingConfig extra.
            intent.putExtra("zxingConfig", (Serializable) o);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        return intent;
    }

    /**
     * 选择多人界面
     */
    public Intent startContactsSelectPersonActivity(){
        Intent intent = new Intent();
        intent.setClassName(CONTACTS_PACKAGE,CONTACTS_SELECT_PERSON);
        return intent;
    }

    /******************************巡查******************************/

    /**
     * 图斑 选择列表
     */
    public Intent startConfigTaskTubanSelectList(String targetUserIds){
        Intent intent = new Intent();
        intent.setClassName(CONFIG_TASK_PACKAGE,CONFIG_TASK_TUBAN_SELECT_LIST);
        intent.putExtra("targetUserIds",targetUserIds);
        return intent;
    }

    /**
     * 图斑 预览
     */
    public Intent startConfigTaskTubanPreview(String bizId,String tb,String medias){
        Intent intent = new Intent();
        intent.setClassName(CONFIG_TASK_PACKAGE,CONFIG_TASK_TUBAN_PREVIEW);
        // The preview call passes tuban and medias data as strings. startConfigTaskTubanLocal
        // targets the same activity, and the two differ only in which extras they set.
        intent.putExtra("bizId",bizId);
        intent.putExtra("tuban",tb);
        intent.putExtra("medias",medias);
        return intent;
    }


    /**
     * 图斑 本地预览
     */
    public Intent startConfigTaskTubanLocal(String bizId,String tbId){
        Intent intent = new Intent();
        intent.setClassName(CONFIG_TASK_PACKAGE,CONFIG_TASK_TUBAN_PREVIEW);
        intent.putExtra("bizId",bizId);
        intent.putExtra("tbId",tbId);
        return intent;
    }

    /**
     * 启动至巡查主界面
     */
    public Intent startConfigTaskMain() {
        Intent intent = new Intent();
        intent.setClassName(CONFIG_TASK_PACKAGE,CONFIG_TASK_MAIN);
        return intent;
    }
}
