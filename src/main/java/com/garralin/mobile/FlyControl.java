/*
 * Plays a camera flight over the map view given to Init, which must be called before startFly.
 * parseFlyJson reads keyframes from a UTF-8 JSON file, and insertTransitionFrame can densify them
 * by linear interpolation. startFly jumps to the first frame, then walks the rest on a background
 * thread, posting each frame to m_handle, which animates tilt, rotation, camera and zoom. The
 * worker shares the volatile m_needStop, m_needPause and m_flyRate with the caller, so stopFly,
 * pauseFly and setFlyRate take effect between frames.
 */
package com.garralin.mobile;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.ui.MapView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlyControl {

    volatile boolean m_needStop = false; 				//是否需要停止飞行
    volatile boolean m_needPause = false;
    MapView m_mapView = null;
    /**
     * This is a playback speed divisor: a keyframe gap of dTime seconds plays in dTime / m_flyRate
     * seconds, so the default of 2 plays twice as fast as the recorded times. Values outside 0.2
     * to 5 are ignored by setFlyRate.
     */
    volatile double m_flyRate = 2;

    public void Init(MapView mapView) {
        m_mapView = mapView;
    }

    //设置飞行速度
    public void setFlyRate(double i_rate) {
        if (i_rate < 0.2 || i_rate > 5) return;
        m_flyRate = i_rate;
    }

    //地图操作
    Handler m_handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // m_handle was created with no Looper argument, so this runs on the Looper of the
            // thread that constructed FlyControl; that thread must have one.
            if (msg.what == 0) {
                // arg2 carries the frame duration in milliseconds, so 1500 becomes 1.5 s, used for
                // all four calls so they finish together.
                float time = (float) msg.arg2 / 1000;
                PubDef.FLY_PARA flyPara = (PubDef.FLY_PARA) msg.obj;
                MapPos pos = new MapPos(flyPara.lon, flyPara.lat);
                m_mapView.setTilt((float) flyPara.tilt, time);

                //设置地图旋转角度
                m_mapView.setMapRotation((float) flyPara.ang * -1, time);

                //设置相机位置
                m_mapView.setCameraPos(pos, (float) heightToLevel(flyPara.altitude), (float) flyPara.ang, (float) flyPara.tilt, time);

                m_mapView.setZoom((float) heightToLevel(flyPara.altitude), time);
                Log.i("flycontrol", "num=" + msg.arg1 + " time=" + flyPara.time + " x=" + pos.getX() + " y" + pos.getY());
            }
        }
    };

    //获取飞行参数列表
    public boolean parseFlyJson(String i_strPath, List<PubDef.FLY_PARA> o_list, StringBuffer o_strMsg) {
        // Both outputs are cleared first. On failure, o_strMsg holds only the exception message
        // and o_list keeps whatever frames were added before the error.
        o_list.clear();
        o_strMsg.setLength(0);
        //从文件读取字符串
        String strJson;
        try {
            File strFile = new File(i_strPath);
            FileReader fileReader = new FileReader(strFile);
            Reader reader = new InputStreamReader(new FileInputStream(strFile), "Utf-8");

            int ch;
            StringBuffer sb = new StringBuffer();
            while ((ch = reader.read()) != -1) {
                sb.append((char) ch);
            }
            fileReader.close();
            reader.close();

            strJson = sb.toString();
        }
        catch (Exception e) {
            o_strMsg.append(e.getMessage());
            return false;
        }

        try {
            //读取json
            JSONObject jObj = new JSONObject(strJson);
            // The file must hold a top-level object whose "pos" array contains objects with
            // numeric lon, lat, altitude, ang, tilt and time; a missing key throws and makes the
            // method return false. isAngAuto is never set here.
            JSONArray posArray = jObj.getJSONArray("pos");
            for (int i = 0; i < posArray.length(); i++) {
                PubDef.FLY_PARA para = new PubDef.FLY_PARA();
                para.lon = posArray.getJSONObject(i).getDouble("lon");
                para.lat = posArray.getJSONObject(i).getDouble("lat");
                para.altitude = posArray.getJSONObject(i).getDouble("altitude");
                para.ang = posArray.getJSONObject(i).getDouble("ang");
                para.tilt = posArray.getJSONObject(i).getDouble("tilt");
                para.time = posArray.getJSONObject(i).getDouble("time");

                o_list.add(para);
            }
        }
        catch (Exception e)
        {
            o_strMsg.append(e.getMessage());
            return false;
        }

        return true;
    }

    //根据时间间隔增加中间帧
    public void insertTransitionFrame(double interval,List<PubDef.FLY_PARA> i_listPara, List<PubDef.FLY_PARA> o_listPara){
        o_listPara.clear();

        if (i_listPara.size()<2) return;

        o_listPara.add(i_listPara.get(0));
        for (int i = 1; i < i_listPara.size(); i++) {
            PubDef.FLY_PARA prePara = i_listPara.get(i - 1);
            PubDef.FLY_PARA curPara = i_listPara.get(i);
            double dTime = curPara.time - prePara.time;
            // nTimes is the number of interval-length steps across the gap. For example, interval
            // 0.5 and a 2 s gap give 4, inserting frames at 0.5, 1.0 and 1.5 s with 0.25, 0.5 and
            // 0.75 of each value's change. A rounded count of 1 or less inserts nothing.
            int nTimes = (int) Math.round(dTime / interval);//总
            if (nTimes <= 1) {
                o_listPara.add(curPara);
                continue;
            }
            double intervalRate = interval / dTime;
            for (int j = 1; j < nTimes; j++) {
                PubDef.FLY_PARA tempPara = new PubDef.FLY_PARA();
                tempPara.time = prePara.time + j * interval;
                tempPara.altitude = prePara.altitude + (curPara.altitude - prePara.altitude) * intervalRate * j;
                tempPara.ang = prePara.ang + (curPara.ang - prePara.ang) * intervalRate * j;
                tempPara.lon = prePara.lon + (curPara.lon - prePara.lon) * intervalRate * j;
                tempPara.lat = prePara.lat + (curPara.lat - prePara.lat) * intervalRate * j;
                tempPara.tilt = prePara.tilt + (curPara.tilt - prePara.tilt) * intervalRate * j;
                o_listPara.add(tempPara);
            }
            o_listPara.add(i_listPara.get(i));
        }
    }

    //根据高度(米)获取缩放层级
    public double heightToLevel(double altitude) {
        // Below an altitude of 2^25 the result equals 26 - log2(altitude). For example, 1000 m
        // stops at i = 10 and gives 17 - log2(1000/512) ≈ 16.03, and each doubling of height
        // lowers the level by one. Higher altitudes return -1.0, and zero gives positive infinity.
        for (int i = 1; i < 26; i++) {
            if (Math.pow(2, i) > altitude) {
                return 26 - (i - 1) - Math.log(altitude / Math.pow(2, i - 1)) / Math.log(2.0);
            }
        }
        return -1.0;
    }

    /////////////飞行动画/////////////////////
    public void startFly(List<PubDef.FLY_PARA> listFlyPara) {
        if (listFlyPara.size() == 0) return;
        m_needStop = false;
        m_needPause = false;

        // Frame 0 is applied at once with zero duration; the worker starts at index 1.
        MapPos pos = new MapPos(listFlyPara.get(0).lon, listFlyPara.get(0).lat);
        m_mapView.setFocusPos(pos, 0.0F);
        m_mapView.setZoom((float) heightToLevel(listFlyPara.get(0).altitude), 0.0F);
        m_mapView.setTilt((float) listFlyPara.get(0).tilt, 0.0F);

        Thread thread = new Thread() {
            @Override
            public void run() {
                for (int i = 1; i < listFlyPara.size(); i++) {
                    //判断是否暂停飞行
                    if (m_needPause == true) {
                        // The loop polls every 30 ms until the flight is unpaused or stopped;
                        // startFly clears the pause flag.
                        while (true) {
                            try {
                                sleep(30);
                            } catch (Exception e) {
                            }
                            if (m_needPause == false || m_needStop == true) break;
                        }
                    }

                    //判断是否停止飞行
                    if (m_needStop == true) {
                        // The flag is reset before leaving so a later flight is not stopped at
                        // once.
                        m_needStop = false;
                        break;
                    }

                    Message msg = Message.obtain();
                    double dTime = listFlyPara.get(i).time - listFlyPara.get(i - 1).time;
                    // For example, a 3 s gap at rate 2 gives 1500 ms. The rate is read per frame,
                    // so a change applies from the next frame.
                    int nTime = (int) (dTime * 1000 / m_flyRate);//毫秒,比例控制
                    msg.arg1 = i;
                    msg.arg2 = nTime;
                    msg.obj = listFlyPara.get(i);
                    msg.what = 0;
                    m_handle.sendMessage(msg);
                    try {
                        // The worker sleeps as long as the animation it just posted, pacing frames
                        // to playback. listFlyPara is read from this thread and must not change
                        // during the flight.
                        sleep(nTime);
                    } catch (Exception e) {
                    }
                }
            }
        };
        thread.start();
    }

    public void stopFly() {
        m_needStop = true;
    }

    public void pauseFly(){
        m_needPause = true;
    }
}
