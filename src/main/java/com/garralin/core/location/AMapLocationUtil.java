/*
 * Wraps one AMap location client as a singleton that starts locating as soon as it is built. Each
 * successful fix is converted with TransformUtil.gcj02ToGps84 and stored as the last location. It
 * is then handed to every registered OnAMapLocationListener and posted on RxBus under the tag
 * refreshLocation; failed fixes reach only the listeners. Listeners live in a map whose Boolean
 * records whether that listener has already seen a fix, which drives the firstLocate flag.
 * onDestroy tears the client down and clears the singleton, so the next getInstance builds and
 * starts a new one.
 */
package com.garralin.core.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.garralin.core.databus.RxBus;
import com.garralin.core.util.TransformUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 高德定位工具类
 */

public class AMapLocationUtil {
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
    private LocationRefreshBean lastLocation;
    private static AMapLocationUtil mInstance = null;
    /**
     * Instance field initializers, mLocationListener included, run before this body even though
     * they appear below, so the callback registered here is non-null.
     */
    private AMapLocationUtil(Context mContext){
        mLocationClient = new AMapLocationClient(mContext.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置为高精度模式
        mLocationOption.setOnceLocationLatest(true);//是否获取最新一次定位结果
        mLocationOption.setMockEnable(false);//是否允许开启模拟定位
        mLocationOption.setLocationCacheEnable(false);//是否允许开启定位缓存，用于避免多次重复返回同一结果
        mLocationOption.setHttpTimeOut(30000);//定位请求超时时间
        if (mLocationClient != null) {
            // 设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    /**
     * 获取单例
     */
    public static AMapLocationUtil getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new AMapLocationUtil(mContext.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * Maps each listener to whether it has received a fix yet; false means its next successful fix
     * is reported with firstLocate true.
     */
    private HashMap<OnAMapLocationListener,Boolean> mapLocationListenerHashMap = new HashMap<>();

    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if(amapLocation != null){
                if(amapLocation.getErrorCode() == 0){
                    //定位成功回调信息，设置相关消息
                    int type = amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    double lat = amapLocation.getLatitude();//获取纬度
                    double lon = amapLocation.getLongitude();//获取经度
                    float accuracy = amapLocation.getAccuracy();//获取精度信息
                    double[] gwWgsll = TransformUtil.gcj02ToGps84(lat,lon);
                    LocationRefreshBean locationRefreshBean = new LocationRefreshBean(gwWgsll[0],gwWgsll[1],accuracy,type);
                    lastLocation = locationRefreshBean;
                    if(mapLocationListenerHashMap != null && mapLocationListenerHashMap.size()>0){
                        // Looping over a copy of the keys lets a callback add or remove listeners
                        // without disturbing this loop; the containsKey check skips any listener
                        // removed earlier in the same pass.
                        Iterator<OnAMapLocationListener> iterator = new ArrayList<>(mapLocationListenerHashMap.keySet()).iterator();
                        while (iterator.hasNext()){
                            OnAMapLocationListener amapLocationListener = iterator.next();
                            if(!mapLocationListenerHashMap.containsKey(amapLocationListener)){
                                continue;
                            }
                            // The listener is marked before its callback, so only its first fix
                            // reports firstLocate true.
                            boolean hasLocated = mapLocationListenerHashMap.get(amapLocationListener);
                            if(!hasLocated){
                                mapLocationListenerHashMap.put(amapLocationListener,true);
                            }
                            amapLocationListener.onAMapLocationSuccess(locationRefreshBean,!hasLocated);
                        }
                    }
                    // Posted only after all listeners have run, and it is the same bean that
                    // lastLocation already holds.
                    RxBus.getInstance().sendDataActoin(locationRefreshBean,"refreshLocation");
                }else{
                    // A failed fix leaves lastLocation untouched and posts nothing to RxBus; only
                    // the listeners hear of it, with the error code and error info joined into one
                    // message.
                    if(mapLocationListenerHashMap != null && mapLocationListenerHashMap.size()>0){
                        Iterator<OnAMapLocationListener> iterator = new ArrayList<>(mapLocationListenerHashMap.keySet()).iterator();
                        while (iterator.hasNext()){
                            OnAMapLocationListener amapLocationListener = iterator.next();
                            if(!mapLocationListenerHashMap.containsKey(amapLocationListener)){
                                continue;
                            }
                            amapLocationListener.onAMapLocationFail("定位失败："+amapLocation.getErrorCode()+"_"+amapLocation.getErrorInfo());
                        }
                    }
                }
            }
        }
    };

    /**
     * A listener added after a fix exists is called at once, on the caller's thread, with that fix
     * and firstLocate true, and is marked so that later fixes report false. Adding the same
     * listener again overwrites its flag and may repeat this immediate call.
     */
    public void addOnAMapLocationListener(final OnAMapLocationListener onAMapLocationListener){
        if(getLastLocation() != null){
            mapLocationListenerHashMap.put(onAMapLocationListener,true);
            onAMapLocationListener.onAMapLocationSuccess(getLastLocation(),true);
        }else{
            mapLocationListenerHashMap.put(onAMapLocationListener,false);
        }
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    public void removeOnAMapLocationListener(OnAMapLocationListener onAMapLocationListener){
        if(mapLocationListenerHashMap.containsKey(onAMapLocationListener)){
            mapLocationListenerHashMap.remove(onAMapLocationListener);
        }
    }

    public interface OnAMapLocationListener{
        void onAMapLocationSuccess(LocationRefreshBean locationRefreshBean,boolean firstLocate);
        void onAMapLocationFail(String msg);
    }

    /**
     * Does nothing once mLocationClient is null, so a second call has no effect. Because mInstance
     * is cleared, the next getInstance builds a new client, and lastLocation and the listeners
     * stay with this discarded object.
     */
    public void onDestroy(){
        if(mLocationClient != null){
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationListener = null;
            mLocationClient.onDestroy();
            mLocationClient = null;
            mInstance = null;
        }
    }

    /**
     * Null until the first successful fix; failed fixes never overwrite it.
     */
    public LocationRefreshBean getLastLocation(){
        if(lastLocation != null){
            return lastLocation;
        }else{
            return null;
        }
    }

    /**
     * Returns a new bean with fixed values on each call, unrelated to any real fix.
     */
    public LocationRefreshBean getMoNiLocation(){
        return  new LocationRefreshBean(29.590000000000000,106.540000000000000,42,0);
    }



}
