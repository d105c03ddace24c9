/*
 * Runs a full-screen camera screen that takes geotagged photos and videos into a per-gallery
 * folder and hands the resulting Media records back to the caller. onCreate reads the intent
 * extras, registers the motion sensors, wires the views, map, location and satellite helpers, and
 * applies the starting photo or video mode. A shutter press reads the last location fix, stamps a
 * position and heading watermark and asks CameraContainer to capture. The container answers
 * through onTakePictureEnd, onAnimtionEnd and the record listener, which build Media entries into
 * mMediaList, and back() returns that list. Sensor events keep mAzimuthDeg, mCurLocation and the
 * map overlay current, and every capture reads those shared fields.
 */
package com.garralin.core.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.config.bean.Constant;
import com.garralin.core.R;
import com.garralin.core.bean.GeoPoint;
import com.garralin.core.bean.Media;
import com.garralin.core.bean.VideoLocation;
import com.garralin.core.camera.entity.OrientationInfo;
import com.garralin.core.camera.view.CameraContainer;
import com.garralin.core.location.AMapLocationUtil;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.location.MapLocationOverlay;
import com.garralin.core.location.MySensorListener;
import com.garralin.core.mapload.MapHelper;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.FileUtil;
import com.garralin.core.util.GpsUtils;
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.Spatialcalculate;
import com.garralin.core.util.TimeUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.ui.MapView;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click handler for the shutter and mode buttons, as the capture callback target for
 * CameraContainer, and as the listener for accelerometer, magnetic field and orientation sensor
 * events.
 */
public class SelfCameraActivity extends AppCompatActivity implements View.OnClickListener, CameraContainer.TakePictureListener, SensorEventListener {
    public static final String TAG = "SelfCameraActivity";

    /**
     * Base directory under which the media/<galleryId> folder is created; when it is absent or
     * empty, FileUtil.getRootPath() is used instead.
     */
    public static final String EXTRA_GALLERY_SET_DIR = "gallery_dir";
    public static final String EXTRA_GALLERY_ID = "gallery_id";
    /**
     * Key of the result extra that carries the captured Media list; back() sets it only when at
     * least one item was captured.
     */
    public static final String RESULT_MEDIAS = "medias";
    //从哪个activity发起的请求
    public static final String ACTIVITY_REQUEST_CODE = "request_code";
    /**
     * Starting mode, photo when absent; the mode button flips it later.
     */
    public static final String EXTRA_IS_RECORD_MODE = "isRecordMode";
    /**
     * Defaults to true; when true, no capture starts without a nonzero location fix.
     */
    public static final String EXTRA_NEED_LOC = "need_loc";
    /**
     * Photo file names have one-second resolution, giving 14 digits plus ".jpg".
     */
    private SimpleDateFormat timeSdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

    private Context mContext;
    private CameraContainer mContainer;
    private ImageButton mCameraShutterButton;
    private ImageButton mRecordShutterButton;
    private ImageView mSwitchModeView;
    private View mBackView;
    private View mAzimuthView;
    private TextView mAzimuthTv;
    private View gpsInfoLayout;
    private TextView tv_satellite;
    private ImageView iv_satellite;
    private String imgName;
    private String videoName;
    //媒体文件存放的路径
    private String mGalleryDir;
    private String mGallerySetDir;
    private MapView mMapView = null;
    private boolean mIsRecordMode = false;
    /**
     * Mirrors the container's recording state: set from the return value of startRecord and
     * cleared by stopRecord.
     */
    private boolean isRecording = false;
    private boolean hasOperate = false;
    private OrientationEventListener orientationEventListener = null;
    /**
     * Time of the previous record-button press, used for the one-second debounce in onClick.
     */
    private long startTime = 0;
    private long endTime;
    private SensorManager mSensorManager;
    private int requestCode;
    private String mGalleryId;
    //媒体文件
    private Media mMedia = null;
    private boolean needLoc = true; // 拍照是否需要定位
    private GpsUtils mGpsUtils;
    private GpsUtils.OnSatelliteListener mOnSatelliteListener;

    @Override
    public void onCreate(Bundle bundle) {
        // Window features have to be requested before the content view is set, so this comes ahead
        // of super.onCreate and setContentView.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        // The map license is registered before setContentView inflates the layout that holds the
        // MapView.
        MapView.registerLicense(GW_LICENSE, getApplicationContext());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_self_camera);
        mContext = this;

        // initParams runs first because it builds mGalleryDir, which later captures use. initView
        // must come before initClick, initMapView and refreshMode, since they all use the views it
        // looks up.
        initParams();
        initSensors();
        initView();
        initClick();
        initMapView();
        initLocation();
        initGps();
        refreshMode(mIsRecordMode);
        startOrientationChangeListener();
    }

    /**
     * Every captured photo and video is appended here in capture order and returned as a whole by
     * back().
     */
    private List<Media> mMediaList = new ArrayList<Media>();
    /**
     * Set when a photo capture starts and cleared in onTakePictureEnd; while set, further shutter
     * presses only show a toast.
     */
    private boolean isTaking = false;
    /**
     * Overwritten by getLastFix on each shutter press and by updateView on every sensor event, so
     * it holds the most recent fix.
     */
    protected Location mCurLocation;
    private boolean getLoc = false;

    /**
     * Reads the extras and builds the media folder. For example, set dir "/sdcard/x" and gallery
     * id "g1" give "/sdcard/x/media/g1". A missing gallery id is concatenated as the text "null".
     */
    private void initParams() {
        // -1 when the caller passed no request code.
        requestCode = getIntent().getIntExtra(ACTIVITY_REQUEST_CODE, -1);
        mGallerySetDir = getIntent().getStringExtra(EXTRA_GALLERY_SET_DIR);
        mGalleryId = getIntent().getStringExtra(EXTRA_GALLERY_ID);
        mIsRecordMode = getIntent().getBooleanExtra(EXTRA_IS_RECORD_MODE, false);
        needLoc = getIntent().getBooleanExtra(EXTRA_NEED_LOC, true);
        if (TextUtils.isEmpty(mGallerySetDir)) {
            mGallerySetDir = FileUtil.getRootPath();
        }
        mGalleryDir = mGallerySetDir + File.separator + "media" + File.separator + mGalleryId;
        FileUtil.mkDirs(mGalleryDir);

    }

    public static final String GW_LICENSE = "YOUR_MAP_SDK_LICENSE_KEY";

    /**
     * 初始化view
     */
    private void initView() {
        mContainer = findViewById(R.id.container);
        mContainer.setMaxTimeLength(15500);
        mContainer.setMaxPicSize(1024);
        mCameraShutterButton = findViewById(R.id.btn_shutter_camera);
        mRecordShutterButton = findViewById(R.id.btn_shutter_record);
        mSwitchModeView = findViewById(R.id.btn_switch_mode);
        mBackView = findViewById(R.id.activity_selfcamera_back);
        mAzimuthView = findViewById(R.id.activity_selfcamera_azimuth);
        mAzimuthTv = findViewById(R.id.activity_selfcamera_azimuth_tv);
        gpsInfoLayout = findViewById(R.id.activity_selfcamera_gpsinfo);
        tv_satellite = findViewById(R.id.activity_selfcamera_tv_satellite);
        iv_satellite = findViewById(R.id.activity_selfcamera_iv_satellite);
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        mCameraShutterButton.setOnClickListener(this);
        mRecordShutterButton.setOnClickListener(this);
        mSwitchModeView.setOnClickListener(this);
        // The back view and onBackPressed both end in back(), so the result is set on either path.
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // The container drives both callbacks: setLocation appends a track point for the running
        // video, and stop resets the record button through stopRecord.
        mContainer.setOnVideoRecordListener(new CameraContainer.OnVideoRecordListener() {
            @Override
            public void setLocation() {
                setVideoLocation();
            }

            @Override
            public void stop() {
                stopRecord();
            }
        });
    }

    private AMapLocationUtil aMapUtil;

    private void initMapView() {
        mMapView = findViewById(R.id.activity_selfcamera_mapview);
        mMapView.getOptions().setTileThreadPoolSize(8);
        mMapView.getOptions().setZoomViewEnble(false);
        mMapView.getOptions().setRotatable(false);
        // Reuses the shared map setup when it already exists by loading a new map into this view.
        // Otherwise it initialises the helper with this view and switches it to the satellite
        // layer.
        if (MapHelper.isInit()) {
            MapHelper.loadNewMap(mMapView, false);
        } else {
            MapHelper.init(mContext, mMapView);
            MapHelper.getInstance().showSatellite();
        }
        aMapUtil = AMapLocationUtil.getInstance(mContext);
        // The listener is kept in aMapListener so that onDestroy can remove exactly this instance
        // from the shared location helper.
        aMapUtil.addOnAMapLocationListener(aMapListener = new AMapLocationUtil.OnAMapLocationListener() {
            @Override
            public void onAMapLocationSuccess(LocationRefreshBean data, boolean bFirst) {
                // overlay is created a few lines below, so fixes that arrive before then are
                // ignored.
                if (overlay != null && data != null) {
                    // Recentres the map on the latest fix; zooming happens only when bFirst is
                    // set.
                    startLocation("loc", bFirst);// 定位到中心点
                    // Copies longitude, latitude and accuracy into a Location so the overlay can
                    // redraw its accuracy ring.
                    Location location = new Location("");
                    location.setLongitude(data.getLon());
                    location.setLatitude(data.getLat());
                    location.setAccuracy(data.getAccuracy());
                    overlay.onRefreshAccuracy(location);
                }

            }

            @Override
            public void onAMapLocationFail(String errorMsg) {

            }
        });
        overlay = new MapLocationOverlay(this, mMapView);
        overlay.showLocationOverlay(false);
        overlay.showSectorOverlay(true);
        initLocation();
    }

    private MapLocationOverlay overlay;
    private AMapLocationUtil.OnAMapLocationListener aMapListener;


    private Sensor mSensor;
    private MySensorListener sensorListener;

    /**
     * Binds a new MySensorListener to the overlay, so it has to run after overlay is created;
     * initMapView calls it at its end for that reason.
     */
    private void initLocation() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);//方向
        sensorListener = new MySensorListener();
        sensorListener.setMapLocationOverlay(overlay);
    }

    /**
     * The satellite listener redraws the satellite icon and count. onResume and onPause start and
     * stop the underlying updates, and onDestroy unregisters the listener.
     */
    public void initGps() {
        // 获取位置管理服务
        mGpsUtils = GpsUtils.getInstance(this);
        mOnSatelliteListener = new GpsUtils.OnSatelliteListener() {
            @Override
            public void onSatelliteChange() {
                GpsUtils.refreshSatellite(iv_satellite, tv_satellite);
            }
        };
        mGpsUtils.addOnSatelliteListener(mOnSatelliteListener);
    }

    /**
     * 切换拍照和视频模式界面
     */
    public void refreshMode(boolean isRecordMode) {
        if (!isRecordMode) {
            mSwitchModeView.setImageResource(R.mipmap.btn_shutter_self_video_normal);
            mCameraShutterButton.setVisibility(View.VISIBLE);
            mRecordShutterButton.setVisibility(View.GONE);
            mAzimuthView.setVisibility(View.VISIBLE);
            mContainer.switchMode(CameraContainer.MODE_PHOTO);//切换为自拍模式
        } else {
            mSwitchModeView.setImageResource(R.mipmap.btn_shutter_self_camera_normal);
            mCameraShutterButton.setVisibility(View.GONE);
            mRecordShutterButton.setVisibility(View.VISIBLE);
            mAzimuthView.setVisibility(View.GONE);
            mContainer.switchMode(CameraContainer.MODE_VIDEO);//切换为视频模式
        }
    }

    /**
     * Device rotation snapped to 0, 90, 180 or 270 degrees; it is passed to startRecord when a
     * video begins.
     */
    private int orientation;

    /**
     * 获得拍照时定位方向标
     */
    private final void startOrientationChangeListener() {
        orientationEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rotation) {
                //返回方向 0-360
                Log.i("---->", "--rotation--" + rotation);
                // Snaps the raw angle to the nearest quarter turn: 30 gives 0, 100 gives 90, 200
                // gives 180, 300 gives 270 and 350 gives 0. ORIENTATION_UNKNOWN (-1, device lying
                // flat) falls through to the else branch and gives 0.
                if (((rotation >= 0) && (rotation <= 45)) || (rotation > 315)) {
                    rotation = 0;
                } else if ((rotation > 45) && (rotation <= 135)) {
                    rotation = 90;
                } else if ((rotation > 135) && (rotation <= 225)) {
                    rotation = 180;
                } else if ((rotation > 225) && (rotation <= 315)) {
                    rotation = 270;
                } else {
                    rotation = 0;
                }
                orientation = rotation;
            }
        };
        orientationEventListener.enable();
    }

    /**
     * markerId is only logged. The last fix is converted from WGS84 longitude and latitude into
     * the map's base projection before focusing, and zoom level 17 is applied only on the first
     * fix.
     */
    private void startLocation(String markerId, boolean bFirst) {
        Log.i("yk--->", markerId + "进行了定位!");
        LocationRefreshBean locationRefreshBean = aMapUtil.getLastLocation();
        if (locationRefreshBean != null) {
            mMapView.setFocusPos(MapUtil.getPosOnMapFrom84(mMapView.getOptions().getBaseProjection(), new MapPos(locationRefreshBean.getLon(), locationRefreshBean.getLat())), 0.1f);
            if (bFirst)
                mMapView.setZoom(17f, 1.5f); // 恢复并设置地图默认缩放等级
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_shutter_camera) {
            if (isTaking) {
                ToastUtil.showMsg(mContext, "正在处理,请稍后重试!");
                return;
            }
            // getLastFix never returns null. Without a fix its latitude stays at the Location
            // default of 0, and the check below rejects that.
            mCurLocation = getLastFix();
            // When needLoc is false, the capture goes ahead and records coordinates of 0,0.
            if (mCurLocation == null || (mCurLocation.getLatitude() == 0) || (mCurLocation.getLatitude() == 0)) {
                if (needLoc) { //如果需要定位 则需提示
                    ToastUtil.showMsg(mContext, "暂未定位到您的位置，请稍后重试！");
                    return;
                }
            }
            isTaking = true;
            // The shutter stays disabled until onTakePictureEnd re-enables it.
            mCameraShutterButton.setClickable(false);
            long timestamp = System.currentTimeMillis();
            imgName = timeSdf.format(new Date(timestamp)) + ".jpg";
            mContainer.setRootPath(mGalleryDir + File.separator);

            // The pattern "#.00000" keeps five decimals, so 116.3974123 prints as 116.39741. The
            // second watermark line joins the formatted azimuth with the current time.
            String position = "Lon:" + new DecimalFormat("#.00000").format(mCurLocation.getLongitude())
                    + "，Lat:" + new DecimalFormat("#.00000").format(mCurLocation.getLatitude());
            String time = Constant.formatAzimuth(mAzimuthDeg) + "，" + TimeUtil.stampToDate(System.currentTimeMillis());
            mContainer.setWordWaterMark(position, time);

            // Capture is asynchronous; the photo's Media entry is created later in
            // onTakePictureEnd.
            mContainer.takePicture(this, imgName);
        } else if (id == R.id.btn_switch_mode) {
            // In record mode stopRecord is called before the flip, whether or not a recording is
            // running.
            if (mIsRecordMode) {
                stopRecord();
            }
            mIsRecordMode = mIsRecordMode ^ true;
            refreshMode(mIsRecordMode);
        } else if (id == R.id.btn_shutter_record) {
            // Presses less than 1000 ms after the previous one are ignored but still move
            // startTime forward. Presses at t, t+600 and t+1300 therefore ignore both later ones,
            // because the gaps are 600 and 700 ms.
            endTime = System.currentTimeMillis();
            Log.i(TAG, "onClick: " + (endTime - startTime));
            if (endTime - startTime < 1000) {
                startTime = endTime;
                return;
            }
            startTime = endTime;
            if (!isRecording) {
                mCurLocation = getLastFix();
                if (mCurLocation == null || (mCurLocation.getLatitude() == 0) || (mCurLocation.getLatitude() == 0)) {
                    if (needLoc) { //如果需要定位 则需提示
                        ToastUtil.showMsg(mContext, "暂未定位到您的位置，请稍后重试！");
                        return;
                    }
                }
                long time2 = System.currentTimeMillis();
                // The video name is the gallery id, an underscore and the start time in
                // milliseconds.
                videoName = mGalleryId + "_" + time2 + ".mp4";
                // m_position is reset only after a successful start, so the first setVideoLocation
                // call of this recording opens a new track.
                isRecording = mContainer.startRecord(mGalleryDir, videoName, orientation);
                if (isRecording) {
                    m_position = 0;
                    mRecordShutterButton.setBackgroundResource(R.drawable.btn_shutter_recording);
                } else {
                    ToastUtil.showMsg(mContext, "抱歉，暂无法录制视频！");
                }
            } else {
                stopRecord();
            }
        }
    }

    /**
     * Passes this activity to the container as the stop callback target, sets isRecording to false
     * and restores the idle record button.
     */
    public void stopRecord() {
        mContainer.stopRecord(this);
        isRecording = false;
        mRecordShutterButton.setBackgroundResource(R.drawable.btn_shutter_self_record);
    }


    /**
     * Builds the photo Media. The server path has the form
     * media/<user>/<gallery>/<time>/<type>/<uuid>.jpg, where time is taken here and not from the
     * file name. Coordinates come from mCurLocation, which sensor-driven updates may have
     * refreshed since the shutter press.
     */
    @Override
    public void onTakePictureEnd(Bitmap thumBitmap) {
        mCameraShutterButton.setClickable(true);
        scaleAnimate(mContainer);
        mContainer.setVisibility(View.VISIBLE);

        long time = System.currentTimeMillis();
        mMedia = new Media();
        mMedia.setId(UUID.randomUUID().toString());
        mMedia.setGalleryOrDailyTaskId(mGalleryId);
        mMedia.setLocalPath(mGalleryDir + File.separator + imgName);
        mMedia.setTime(String.valueOf(time));
        mMedia.setType(Media.TYPE_PHOTO);
        Log.i(TAG, "onTakePictureEnd: " + CommonArgs.USERID);
        String serverPath = String.format(Locale.getDefault(), "media/%s/%s/%s/%s/%s.%s", CommonArgs.USERID, mGalleryId, mMedia.getTime(), mMedia.getType(), mMedia.getId(), "jpg");
        mMedia.setServerpath(serverPath);
        mMedia.setAzimuth(String.valueOf(mAzimuthDeg));

        if (mCurLocation != null) {
            mMedia.setLon(mCurLocation.getLongitude());
            mMedia.setLat(mCurLocation.getLatitude());
        }

        mMediaList.add(mMedia);
        // Clearing the flag here lets the shutter accept the next press.
        isTaking = false;
    }

    /**
     * Only recording results are handled here; a null bitmap or a photo result returns without
     * adding anything.
     */
    @Override
    public void onAnimtionEnd(Bitmap bm, boolean mIsRecord) {
        if (bm == null)
            return;
        if (mIsRecord) {
            // Stamps the track end time before the video Media is built.
            stopTimedMessage();
            long time = System.currentTimeMillis();
            mMedia = new Media();
            mMedia.setId(UUID.randomUUID().toString());
            mMedia.setGalleryOrDailyTaskId(mGalleryId);
            mMedia.setLocalPath(mGalleryDir + File.separator + videoName);
            mMedia.setTime(String.valueOf(time));
            mMedia.setType(Media.TYPE_VIDEO);
            // The track that setVideoLocation collected since the recording started is stored as
            // JSON on the video entry.
            mMedia.setVideorecord(videoLocation.toJsonString());
            String serverPath = String.format(Locale.getDefault(), "media/%s/%s/%s/%s/%s.%s", CommonArgs.USERID, mGalleryId, mMedia.getTime(), mMedia.getType(), mMedia.getId(), "mp4");
            mMedia.setServerpath(serverPath);

            mMediaList.add(mMedia);
            // Resetting the counter makes the next recording start a fresh track.
            m_position = 0;
        }
    }

    /**
     * With an empty list, no result is set, so the caller receives the default RESULT_CANCELED.
     */
    private void back() {
        if (CollectionUtil.isNotEmpty(mMediaList)) {
            Intent intent = new Intent();
            intent.putExtra(RESULT_MEDIAS, (Serializable) mMediaList);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Re-enables the orientation and satellite listeners that onPause switched off.
     */
    @Override
    protected void onResume() {
        if (null != orientationEventListener) {
            orientationEventListener.enable();
        }
        if (null != mGpsUtils) {
            mGpsUtils.addSatelliteListener();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (null != orientationEventListener) {
            orientationEventListener.disable();
        }
        if (null != mGpsUtils) {
            mGpsUtils.removeSatelliteListener();
        }
        super.onPause();
    }

    /**
     * 监听返回自带按钮
     */
    @Override
    public void onBackPressed() {
        // Routes the system back action through the same click handler as the on-screen back view.
        mBackView.callOnClick();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the accelerometer, magnetic and orientation listeners from sm.
        unRegisterSensor();
        if (mGpsUtils != null && mOnSatelliteListener != null) {
            mGpsUtils.removeOnSatelliteListener(mOnSatelliteListener);
        }
        // The location helper is shared by the whole app: only this screen's listener goes.
        if (aMapUtil != null) {
            aMapUtil.removeOnAMapLocationListener(aMapListener);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onDestroy();
    }

    private long preVolumeTime = 0;

    /**
     * 监听键盘按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back disables rotation tracking and then falls through to super, which leads to
            // onBackPressed.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                orientationEventListener.disable();
                if (hasOperate) {
                    Intent intent = new Intent();
                    intent.putExtra("hasOperate", hasOperate);
                    setResult(Activity.RESULT_OK, intent);
                }
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                long nowVolTime = System.currentTimeMillis();
                if ((nowVolTime - preVolumeTime) > 1000) {
                    if (mIsRecordMode) {
                        mRecordShutterButton.callOnClick();
                    } else {
                        mCameraShutterButton.callOnClick();
                    }
                }
                preVolumeTime = nowVolTime;
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 监听键盘抬起事件
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Serialises a track as starttime, endtime, timeinterval and an items array of position, x, y
     * and angel. When JSON building fails, the error is logged and whatever was built so far is
     * returned.
     */
    private String changeNotArrayDateToJson(VideoLocation data) {
        if (videoLocation == null)
            return "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("starttime", data.starttime);
            jsonObject.put("endtime", data.endtime);
            jsonObject.put("timeinterval", data.timeinterval);
            JSONArray array = new JSONArray();
            for (int i = 0; i < data.itemsList.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("position", data.itemsList.get(i).position);
                obj.put("x", data.itemsList.get(i).x);
                obj.put("y", data.itemsList.get(i).y);
                obj.put("angel", data.itemsList.get(i).angel);
                array.put(obj);
            }
            jsonObject.put("items", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("test", jsonObject.toString());
        return jsonObject.toString();
    }


    /**
     * Manager for the three sensors this activity listens to itself; unRegisterSensor nulls it, so
     * a second call does nothing.
     */
    private SensorManager sm;
    private Sensor accelerometerSensor;
    private Sensor magneticFieldSensor;
    private Sensor orientationSensor;

    /**
     * Latest raw readings. Both arrays stay zero until the first event of their type arrives.
     */
    private float[] accelerometerValues = new float[3];
    private float[] magneticValues = new float[3];
    // 拍照时用来测量航向角、旋转角等
    private OrientationInfo orientationInfo = new OrientationInfo();

    /**
     * 初始化传感器，注册传感器
     */
    private void initSensors() {
        sm = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        accelerometerSensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticFieldSensor = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        orientationSensor = sm.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        registSensor();
    }

    /**
     * 注册传感器
     */
    private void registSensor() {
        // Sensors the device lacks are skipped, so only the available ones report events.
        if (accelerometerSensor != null)
            sm.registerListener(this, accelerometerSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        if (magneticFieldSensor != null)
            sm.registerListener(this, magneticFieldSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        if (orientationSensor != null)
            sm.registerListener(this, orientationSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * 反注册传感器
     */
    private void unRegisterSensor() {
        if (sm != null) {
            // unregisterListener(this) removes this activity from all three sensors at once.
            sm.unregisterListener(this);
            sm = null;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Heading in degrees from 0 to 360. It is shown on screen, stamped on photo watermarks, stored
     * on photo Media and recorded in video track points.
     */
    private double mAzimuthDeg;

    /**
     * Events of every type end by recomputing the heading from the latest accelerometer and
     * magnetic readings and refreshing the views.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magneticValues = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // Maps 0..360 to -180..180, so 270 becomes -90. Large screens subtract a further 90,
            // which makes it -180.
            double val = event.values[0];
            if (val > 180)
                val = val - 360;
            // 大屏设备（平板）方向值偏移90度
            boolean tabletSize = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    >= Configuration.SCREENLAYOUT_SIZE_LARGE;
            if (tabletSize) {
                orientationInfo.setX(Math.round(val - 90));
            } else {
                orientationInfo.setX(Math.round(val));
            }
            Log.i("--YK-->", "-绕Y轴值->" + event.values[1]);
        }
        mAzimuthDeg = calculateOrientation();
        updateView();
    }

    /**
     * Runs on every sensor event. It replaces mCurLocation with the latest fix when one exists and
     * pushes accuracy and heading to the overlay.
     */
    private void updateView() {
        // 更新角度方向
        mAzimuthTv.setText(Constant.formatAzimuth(mAzimuthDeg));
        // 更新定位中心点
        if (aMapUtil != null) {
            LocationRefreshBean locationRefreshBean = aMapUtil.getLastLocation();
            if (locationRefreshBean != null) {
                Location location = new Location("");
                location.setLatitude(locationRefreshBean.getLat());
                location.setLongitude(locationRefreshBean.getLon());
                mCurLocation = location;
                if (overlay != null)
                    overlay.onRefreshAccuracy(locationRefreshBean.getLon(), locationRefreshBean.getLat(),
                            locationRefreshBean.getAccuracy());
            }

        }
        //设置定位扇形角度
        if (overlay != null)
            overlay.onRefreshAzimuth((float) mAzimuthDeg);
    }

    /**
     * Returns a new Location each time; with no fix it keeps latitude and longitude at 0.
     */
    private Location getLastFix() {
        LocationRefreshBean locationRefreshBean = aMapUtil.getLastLocation();
        Location location = new Location("");
        if (locationRefreshBean != null) {
            location.setLatitude(locationRefreshBean.getLat());
            location.setLongitude(locationRefreshBean.getLon());
        }
        return location;
    }

    /**
     * Builds the rotation matrix from gravity and magnetic field and remaps the X and Z axes so
     * that the heading is measured for a device held upright. getOrientation yields an azimuth in
     * radians from -π to π, which is converted to 0..360 degrees: -90° becomes 270 and 45° stays
     * 45.
     */
    private double calculateOrientation() {
        float[] values = new float[3];
        float[] R = new float[9];
        float[] tempR = new float[9];
        SensorManager.getRotationMatrix(R, null, accelerometerValues, magneticValues);
        SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_X,
                SensorManager.AXIS_Z, tempR);
        SensorManager.getOrientation(tempR, values);
        return (Math.toDegrees(values[0]) + 360) % 360;
    }


    /**
     * Track of the current recording: start and end times, interval and numbered position and
     * heading points.
     */
    private VideoLocation videoLocation;


    /**
     * Number of track points in the current recording; 0 means the next setVideoLocation call
     * starts a new track.
     */
    private int m_position = 0;

    private List<Integer> mTimeItems = new ArrayList<>();

    /**
     * Does nothing when no track has been started.
     */
    private void stopTimedMessage() {
        if (videoLocation != null) {
            videoLocation.endtime = System.currentTimeMillis();
        }
    }

    /**
     * The first call after a reset creates the track with a start time and an interval of 1. Each
     * call then appends a point numbered 1, 2, 3 and so on, with the current longitude, latitude
     * and heading. mCurLocation was set by the record click before the recording began.
     */
    public void setVideoLocation() {
        if (m_position == 0) {
            videoLocation = new VideoLocation();
            videoLocation.starttime = System.currentTimeMillis();
            videoLocation.timeinterval = 1;
            videoLocation.itemsList = new ArrayList<>();
        }

        // Item is an inner class, so every point has to be created through the videoLocation
        // instance it belongs to.
        VideoLocation.Item item = videoLocation.new Item();
        item.x = (mCurLocation.getLongitude());
        item.y = (mCurLocation.getLatitude());
        item.angel = mAzimuthDeg;
        m_position++;
        item.position = m_position;
        videoLocation.itemsList.add(item);
    }

    /**
     * 拍照动画
     *
     * @param view
     */
    private void scaleAnimate(View view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        set.setDuration(100);
        view.startAnimation(set);
    }

    /**
     * Parses the points in geoRange, takes their centre and returns true when the current location
     * is at least distance meters away. The result is false when either the centre or the location
     * is missing.
     */
    private boolean isMediaOutDistance(String geoRange, int distance) {
        GeoPoint center = MapUtil.getCenterGeoPos(MapUtil.getListPoints(geoRange));
        return center != null && mCurLocation != null && Spatialcalculate.toMeters(center,
                MapUtil.MapPos84ToGeoPoint(new MapPos(mCurLocation.getLongitude(), mCurLocation.getLatitude()))) >= distance;
    }

}
