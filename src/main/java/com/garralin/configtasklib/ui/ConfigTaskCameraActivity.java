/*
 * Runs a full-screen camera screen that takes photos and records videos for the current task item,
 * saves each capture as a Media row, and returns RESULT_OK when anything was added. onCreate reads
 * the shared task state from ParameterManager, starts the sensors, looks up the views, and hooks
 * up clicks and location. The CameraContainer is only looked up after a 500 ms timer, so most
 * buttons do nothing until then. Photo shots go out through takePicture and come back in
 * onTakePictureEnd. Videos collect location samples through setVideoLocation and are stored in
 * onAnimtionEnd. Subclasses supply the location, the map, WKT geometry, the distance check and the
 * user id.
 */
package com.garralin.configtasklib.ui;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.bean.Constant;
import com.garralin.configtasklib.config.bean.GeoPoint;
import com.garralin.configtasklib.config.bean.GeoPointEx;
import com.garralin.configtasklib.config.bean.PicConfig;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.bean.VideoLocation;
import com.garralin.configtasklib.config.dao.MediaDao;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.core.camera.entity.OrientationInfo;
import com.garralin.configtasklib.ui.camera.view.CameraContainer;
import com.garralin.configtasklib.ui.camera.view.CameraView;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.ParameterManager;
import com.garralin.configtasklib.util.RxUtil;
import com.garralin.configtasklib.util.TimeUtil;
import com.garralin.configtasklib.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base screen that acts as its own click listener, picture callback and sensor listener.
 * Subclasses must implement every abstract hook, and onCreate calls initLocation and initGps on
 * them.
 */
public abstract class ConfigTaskCameraActivity extends AppCompatActivity implements View.OnClickListener, CameraContainer.TakePictureListener, SensorEventListener {

    /**
     * Distance limit passed to checkTakePhotoDistans; the warning toast calls it 1 km, so the unit
     * is metres.
     */
    protected static final int MAX_VALID_PICTOLOC_DIST = 1000;
    /**
     * Formats the recording start time into updateTime as year-month-day hours:minutes:seconds in
     * the device locale.
     */
    private SimpleDateFormat timeSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    protected TaskTuban taskTuban;
    protected PicConfig picConfig;
    protected String mBizId;
    protected View mBackView;
    protected Location mCurLocation;
    protected double mAzimuthDeg;
    protected TextView mAzimuthTv;
    protected View mAzimuthView;
    protected View gpsInfoLayout;
    protected TextView tv_satellite;
    protected ImageView iv_satellite;

    private int requestCode;
    private int mTaskState;
    private String placeType;
    private int mFtypetype;
    /**
     * Intent extra key read in onCreate; it defaults to -1 when the caller does not set it.
     */
    public static final String EXTRA_REQUESTCODE = "requestCode";
    private ImageView btn_call_uav;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before super.onCreate and setContentView, or the
        // framework rejects it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Log.i("haha", "taskCamera onCreate: ");
        mContext = this;
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_config_task_camera);
        requestCode = getIntent().getIntExtra(EXTRA_REQUESTCODE, -1);

        mBizId = ParameterManager.getBizId();

        taskTuban = ParameterManager.getTuban();
        mFtypetype = ParameterManager.getfTypeType();
        picConfig = ParameterManager.getPicConfig();

        // The task item's fid serves as the gallery id: it prefixes every file name and is stored
        // on every Media row. taskTuban must be non-null here.
        mGalleryId = taskTuban.getFid();
        mGalleryDir = Common.getConfigTaskMediaPath();
        // Photos and videos are written straight into this folder, which nothing else creates.
        new File(mGalleryDir).mkdirs();
        // Sensors are registered before the views exist, so onSensorChanged may call updateView
        // early; subclasses must tolerate that.
        initSensors();
        initView();
        initClick();
        //开启gps
        initLocation();
        initGps();

        // Keeps the orientation field updated so that recording starts with the current device
        // rotation.
        startOrientationChangeListener();
    }

    /**
     * Switches the UI between photo mode (camera shutter and azimuth readout shown) and record
     * mode (record shutter shown, azimuth hidden), then tells the container to switch modes.
     * Callers must make sure mContainer is already set.
     */
    public void refreshMode(boolean isRecordMode) {
        if (!isRecordMode) {
            mSwitchModeView.setImageResource(R.drawable.btn_shutter_self_video_normal);
            mCameraShutterButton.setVisibility(View.VISIBLE);
            mRecordShutterButton.setVisibility(View.GONE);
            mAzimuthView.setVisibility(View.VISIBLE);
            mContainer.switchMode(5);
        } else {
            mSwitchModeView.setImageResource(R.drawable.btn_shutter_self_camera_normal);
            mCameraShutterButton.setVisibility(View.GONE);
            mRecordShutterButton.setVisibility(View.VISIBLE);
            mAzimuthView.setVisibility(View.GONE);
            mContainer.switchMode(0);
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mHeaderBar = findViewById(R.id.camera_header_bar);
        mHeaderBar.setVisibility(View.GONE);
        mRightBar = findViewById(R.id.config_camera_right_bar);
        // The container and map layout are looked up and configured 500 ms later on the main
        // thread. Until that timer fires, mContainer is null, and onClick ignores every button
        // except the drone and thumbnail buttons.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .compose(RxUtil.<Long>transToMain())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mContainer = findViewById(R.id.container);
                        mMapLayout = findViewById(R.id.activity_selfcamera_map_layout);

                        // Caps recording at MAX_VIDEO_LENGTH ms and passes the picture size limit.
                        // The recording listener then feeds location samples into setVideoLocation
                        // and stops recording when the container asks.
                        mContainer.setMaxTimeLength(MAX_VIDEO_LENGTH);
                        mContainer.setMaxPicSize(MAX_PIC_SIZE);
                        refreshMode(mIsRecordMode);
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
                        initMapView();
                    }
                });
        // These views are found at once, unlike the container, so initClick can attach listeners
        // straight after initView returns.
        btnThumbnailLayout = findViewById(R.id.btn_thumbnail_layout);
        mThumbView = findViewById(R.id.btn_thumbnail);
        mVideoIconView = findViewById(R.id.videoicon);
        mVideoIconView.setVisibility(View.GONE);
        btn_call_uav = findViewById(R.id.btn_call_uav);
        mCameraShutterButton = findViewById(R.id.btn_shutter_camera);
        mRecordShutterButton = findViewById(R.id.btn_shutter_record);

        mSwitchModeView = findViewById(R.id.btn_switch_mode);
        mSwitchCameraView = findViewById(R.id.btn_switch_camera);
        mSwitchCameraView.setVisibility(View.GONE);
        mFlashView = findViewById(R.id.btn_flash_mode);
        mSettingView = findViewById(R.id.btn_other_setting);

        mImgFrame = findViewById(R.id.img_frame);
        mImgPreview = findViewById(R.id.img_preview);
        mBarBottom = mImgFrame.findViewById(R.id.bar_bottom);
        mTextdel = mBarBottom.findViewById(R.id.txt_del);
        mTextSave = mBarBottom.findViewById(R.id.txt_save);
        mTextCancel = mBarBottom.findViewById(R.id.txt_cancel);
        //返回
        mBackView = findViewById(R.id.activity_selfcamera_back);
        mAzimuthView = findViewById(R.id.activity_selfcamera_azimuth);
        mAzimuthTv = findViewById(R.id.activity_selfcamera_azimuth_tv);
        gpsInfoLayout = findViewById(R.id.activity_selfcamera_gpsinfo);
        tv_satellite = findViewById(R.id.activity_selfcamera_tv_satellite);
        iv_satellite = findViewById(R.id.activity_selfcamera_iv_satellite);
        mSwitchModeView.setVisibility(View.VISIBLE);
        btn_call_uav.setVisibility(View.VISIBLE);
    }

    /**
     * Routes every control button to onClick. The back view has its own listener because its
     * result depends on mIsAddNew.
     */
    private void initClick() {
        btnThumbnailLayout.setOnClickListener(this);
        mCameraShutterButton.setOnClickListener(this);
        mRecordShutterButton.setOnClickListener(this);

        mSwitchModeView.setOnClickListener(this);
        mFlashView.setOnClickListener(this);
        mSwitchCameraView.setOnClickListener(this);
        mSettingView.setOnClickListener(this);

        mTextdel.setOnClickListener(this);
        mTextSave.setOnClickListener(this);
        mTextCancel.setOnClickListener(this);
        btn_call_uav.setOnClickListener(this);
        //返回
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果不是新添加了拍照信息则退出
                if (!mIsAddNew) {
                    finish();
                } else {
                    //新添加了拍照信息，设置返回，提供后续逻辑，刷新界面等
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Snaps raw device rotation to the nearest quarter turn. For example, 100 becomes 90, 200
     * becomes 180, and 350 becomes 0.
     */
    private final void startOrientationChangeListener() {
        orientationEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rotation) {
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
        // Enabled here once; onResume and onPause enable and disable it again across the
        // lifecycle.
        orientationEventListener.enable();
    }

    /**
     * Dispatches every control by view id. The early return stops container calls before the
     * delayed lookup has set mContainer, while the drone and thumbnail buttons still work without
     * it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (mContainer == null && id != R.id.btn_call_uav && id != R.id.btn_thumbnail_layout) {
            return;
        }
        if (id == R.id.btn_call_uav) {
            // The drone call is refused once this type's photo quota is reached; checkPicNums is
            // only asked when a PicConfig exists.
            if (picConfig != null && checkPicNums()) {
                ToastUtil.showMsg(mContext, "照片数量超限,无法拍摄!");
                return;
            }
            callUAV();
        } else if (id == R.id.btn_shutter_camera) {
            // isTaking blocks a second shot until onTakePictureEnd clears it. Every early return
            // below resets it, so a refused shot never locks the shutter.
            if (isTaking) {
                ToastUtil.showMsg(mContext, "正在处理,请稍后重试!");
                return;
            }
            isTaking = true;
            // The fix captured here is reused by onTakePictureEnd for the Media coordinates and
            // shape, so it matches the watermark.
            mCurLocation = getLastFix();
            if (mCurLocation == null || mCurLocation.getLatitude() == 0 || mCurLocation.getLatitude() == 0) {
                ToastUtil.showMsg(mContext, "暂未定位到您的位置，请稍后重试！");
                isTaking = false;
                return;
            }
            if (picConfig != null && checkPicNums()) {
                ToastUtil.showMsg(mContext, "照片数量超限,无法拍摄!");
                isTaking = false;
                return;
            }
            // The item's shape1 geometry is preferred and shape is the fallback. Being more than
            // 1000 m away only shows a warning; the photo is still taken.
            if (taskTuban != null) {
                String shape1 = TextUtils.isEmpty(taskTuban.getShape1()) ? taskTuban.getShape() : taskTuban.getShape1();
                if (shape1 != null && checkTakePhotoDistans(shape1, MAX_VALID_PICTOLOC_DIST)) {
                    Toast.makeText(mContext, "拍摄点已超过您勾绘的地块范围1公里！", Toast.LENGTH_SHORT).show();
                }
            }
            // The shutter also stays unclickable until onTakePictureEnd re-enables it, which backs
            // up the isTaking flag.
            mCameraShutterButton.setClickable(false);
            // File name is the gallery id plus the millisecond time, for example
            // "G1_1700000000000.jpg", so shots in one folder do not collide.
            imgName = mGalleryId + "_" + System.currentTimeMillis() + ".jpg";
            mContainer.setmPlaceType(placeType);
            mContainer.setRootPath(mGalleryDir + File.separator);
            // "#.00000" rounds to five decimals. For example, a longitude of 116.397432 becomes
            // "Lon:116.39743".
            String lonStr = "Lon:" + new DecimalFormat("#.00000").format(mCurLocation.getLongitude()) + "，";
            String latStr = "Lat:" + new DecimalFormat("#.00000").format(mCurLocation.getLatitude());
            mContainer.setWordWaterMark(lonStr + latStr, Constant.formatAzimuth(mAzimuthDeg) + "，" + TimeUtil.stampToDate(System.currentTimeMillis()));
            // Asynchronous: the container writes the file under mGalleryDir and later calls
            // onTakePictureEnd on this listener.
            mContainer.takePicture(this, imgName);
        } else if (id == R.id.btn_thumbnail_layout) {
            // The thumbnail only closes the screen, with RESULT_OK, after something has been
            // added; before that, tapping it does nothing.
            if (!mIsAddNew) {
                return;
            } else {
                //新添加了拍照记录，返回正常状态，刷新界面等
                setResult(RESULT_OK);
                finish();
            }
        } else if (id == R.id.btn_flash_mode) {
            // Cycles the flash ON → OFF → AUTO → TORCH → ON, changing the icon to match. A mode
            // outside these four is left as it is.
            if (mContainer.getFlashMode() == CameraView.FlashMode.ON) {
                mContainer.setFlashMode(CameraView.FlashMode.OFF);
                mFlashView.setImageResource(R.drawable.btn_flash_off);
            } else if (mContainer.getFlashMode() == CameraView.FlashMode.OFF) {
                mContainer.setFlashMode(CameraView.FlashMode.AUTO);
                mFlashView.setImageResource(R.drawable.btn_flash_auto);
            } else if (mContainer.getFlashMode() == CameraView.FlashMode.AUTO) {
                mContainer.setFlashMode(CameraView.FlashMode.TORCH);
                mFlashView.setImageResource(R.drawable.btn_flash_torch);
            } else if (mContainer.getFlashMode() == CameraView.FlashMode.TORCH) {
                mContainer.setFlashMode(CameraView.FlashMode.ON);
                mFlashView.setImageResource(R.drawable.btn_flash_on);
            }
        } else if (id == R.id.btn_switch_mode) {
            // A recording in progress is stopped before the mode flips, so no recording continues
            // in photo mode.
            if (mIsRecordMode) {
                stopRecord();
            }
            mIsRecordMode = !mIsRecordMode;
            refreshMode(mIsRecordMode);
        } else if (id == R.id.btn_shutter_record) {
            // Debounce: a tap less than 1000 ms after the previous one is ignored, but it still
            // moves startTime. Taps at t and t+600 leave the second ignored, and the next accepted
            // tap must come at t+1600 or later. The first tap always passes because startTime
            // starts at 0.
            endTime = System.currentTimeMillis();
            if (endTime - startTime < 1000) {
                startTime = endTime;
                return;
            }
            startTime = endTime;
            if (!isRecording) {
                mCurLocation = getLastFix();
                if (mCurLocation == null || mCurLocation.getLatitude() == 0 || mCurLocation.getLatitude() == 0) {
                    ToastUtil.showMsg(mContext, "暂未定位到您的位置，请稍后重试！");
                    return;
                }
                if (taskTuban != null) {
                    String shape1 = TextUtils.isEmpty(taskTuban.getShape1()) ? taskTuban.getShape() : taskTuban.getShape1();
                    if (shape1 != null && checkTakePhotoDistans(shape1, MAX_VALID_PICTOLOC_DIST)) {
                        Toast.makeText(mContext, "拍摄点已超过您勾绘的地块范围1公里！", Toast.LENGTH_SHORT).show();
                    }
                }
                // One timestamp feeds both updateTime and the video name, so the two agree.
                long nowTimeMillis = System.currentTimeMillis();
                updateTime = timeSdf.format(new Date(nowTimeMillis));
                videoName = mGalleryId + "_" + nowTimeMillis + ".mp4";
                // Clears any file with the same name so the recorder starts on an empty path.
                deleteSameFile();

                // startRecord reports success. Only on success is the sample counter reset, which
                // makes the first location callback build a fresh VideoLocation track, and the
                // button shows the recording state.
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
        } else if (id == R.id.btn_switch_camera) {
            mContainer.switchCamera();
        } else if (id == R.id.btn_other_setting) {
            mContainer.setWaterMark();
        } else if (id == R.id.txt_del) {
            // Deletes the file of the most recent photo, by imgName, and brings back the live
            // camera in place of the preview frame. Only the file is removed here.
            File delFile = new File(mGalleryDir + File.separator + imgName);
            delFile.delete();

            mContainer.setVisibility(View.VISIBLE);
            mHeaderBar.setVisibility(View.VISIBLE);
            mRightBar.setVisibility(View.VISIBLE);
            mImgFrame.setVisibility(View.GONE);
        }
    }

    protected abstract void callUAV();

    /**
     * 检查图片数量
     */
    protected boolean checkPicNums() {
        // Counts stored Media rows for this item and this PicConfig's type. It returns true when
        // that count has reached the configured amount, for example 5 rows against an amount of
        // "5". An empty result, a parse failure of the amount, or any DAO error gives false, which
        // allows the shot.
        try {
            MediaDao mediaDao = TaskDataManagerFactory.getTaskDataManager(mBizId).getDaoFactory().getBaseDao(MediaDao.class, Media.class);
            Media where = new Media();
            where.f_galleryid = taskTuban.getFid();
            where.f_typetype = picConfig.getTypetype();
            List<Media> medias = mediaDao.query(where);
            if (CollectionUtil.isNotEmpty(medias)) {
                return medias.size() >= Integer.parseInt(picConfig.getAmount());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }
    /***************停止录制********************/

    public void stopRecord() {
        // The container calls onAnimtionEnd on this activity when the video is done, and that is
        // where the Media row is written.
        mContainer.stopRecord(this);
        isRecording = false;
        mRecordShutterButton.setBackgroundResource(R.drawable.btn_shutter_self_record);
    }

    /**
     * Called only just before recording starts, using the freshly built videoName.
     */
    private void deleteSameFile() {
        File f = new File(mGalleryDir + File.separator + videoName);
        if (f.exists()) {
            f.delete();
        }
    }

    /**
     * Serialises the sampled track as
     * {"starttime","endtime","timeinterval","items":[{"position","x","y","angel"}]}. It returns an
     * empty string when no track was collected, so a video without samples is stored with an empty
     * record.
     */
    private String changeNotArrayDateToJson(VideoLocation videolocation) {
        if (videoLocation == null) {
            return "";
        }
        // A JSONException is only logged, so the string may hold only the fields added before the
        // failure.
        JSONObject obj = new JSONObject();
        try {
            obj.put("starttime", videolocation.starttime);
            obj.put("endtime", videolocation.endtime);
            obj.put("timeinterval", videolocation.timeinterval);
            JSONArray items = new JSONArray();
            for (int i = 0; i < videolocation.itemsList.size(); i++) {
                JSONObject child = new JSONObject();
                child.put("position", videolocation.itemsList.get(i).position);
                child.put("x", videolocation.itemsList.get(i).x);
                child.put("y", videolocation.itemsList.get(i).y);
                child.put("angel", videolocation.itemsList.get(i).angel);
                items.put(child);
            }


            obj.put("items", items);
        } catch (JSONException e) {
            e.printStackTrace();

        }

        Log.i("test", obj.toString());

        return obj.toString();

    }

    @Override
    public void onTakePictureEnd(final Bitmap thumBitmap) {
        // Ends the capture started in onClick. It re-enables the shutter, shows the thumbnail, and
        // stores a type-1 (photo) Media row.
        mCameraShutterButton.setClickable(true);
        scaleAnimate(mContainer);
        mImgPreview.setImageBitmap(thumBitmap);
        //显示缩略图框
        mThumbView.setImageBitmap(thumBitmap);

        mVideoIconView.setVisibility(View.GONE);
        mContainer.setVisibility(View.VISIBLE);
        mHeaderBar.setVisibility(View.GONE);

        long nowTimeMillis = System.currentTimeMillis();
        mMedia = new Media();

        // A random UUID as the row id keeps the server path unique even when two shots share a
        // millisecond.
        mMedia.f_id = UUID.randomUUID().toString();
        mMedia.f_galleryid = mGalleryId;

        String localPath = mGalleryDir + File.separator + imgName;
        mMedia.f_localpath = localPath;
        mMedia.f_time = String.valueOf(nowTimeMillis);
        mMedia.f_type = 1;


        String serviceFname = getUserId_2();
        // The server path has the form media/<user>/<gallery>/<time>/<type>/<uuid>.<ext>, for
        // example "media/u1/G1/1700000000000/1/<uuid>.jpg".
        mMedia.f_serverpath = String.format(Locale.getDefault(), "media/%s/%s/%s/%s/%s.%s", serviceFname, mGalleryId, mMedia.f_time, Integer.valueOf(mMedia.f_type), mMedia.f_id, "jpg");
        mMedia.f_azimuth = String.valueOf(mAzimuthDeg);
        mMedia.f_typetype = mFtypetype;
        // Coordinates and WKT shape are set only when a fix exists; the subclass's getWkt turns
        // the point into the stored shape.
        if (mCurLocation != null) {
            mMedia.f_lon = mCurLocation.getLongitude();
            mMedia.f_lat = mCurLocation.getLatitude();
            GeoPoint point = GeoPointEx.Double2GeoPoint(mMedia.f_lon, mMedia.f_lat);
            mMedia.f_shape = getWkt(point);
        }
        // The row is kept in memory and mIsAddNew is set even if the insert failed, because
        // insertMediaToDb only logs its errors.
        insertMediaToDb(mMedia);
        mMediaList.add(mMedia);
        //在此新添加了拍照信息后，置标记位为true
        mIsAddNew = true;
        isTaking = false;

    }

    protected abstract String getWkt(GeoPoint point);

    /**
     * Inserts through the DAO for the current bizId, then posts "onReloadMedias" on RxBus so that
     * subscribers reload their media lists.
     */
    private void insertMediaToDb(Media media) {
        try {
            MediaDao mediaDao = TaskDataManagerFactory.getTaskDataManager(mBizId).getDaoFactory().getBaseDao(MediaDao.class, Media.class);
            mediaDao.insert(media);
            RxBus.getInstance().sendDataActoin("onReloadMedias", "CarmeraActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimtionEnd(Bitmap bm, final boolean isVideo) {
        // Called when the container's end animation finishes. Only a video with a thumbnail bitmap
        // produces a Media row; a photo only hides the video badge here, because onTakePictureEnd
        // has already stored it.
        if (bm != null) {
            if (isVideo) {
                // Stamps the end time on the track before it is serialised into f_videorecord.
                stopTimedMessage();
                mThumbView.setImageBitmap(bm);
                mVideoIconView.setVisibility(View.VISIBLE);
                long nowTimeMillis = System.currentTimeMillis();
                mMedia = new Media();
                mMedia.f_id = UUID.randomUUID().toString();
                mMedia.f_galleryid = mGalleryId;
                mMedia.f_localpath = mGalleryDir + File.separator + videoName;
                mMedia.f_time = String.valueOf(nowTimeMillis);
                mMedia.f_type = 2;

                mMedia.f_videorecord = changeNotArrayDateToJson(videoLocation);
                // Same path scheme as photos, with type 2 and an mp4 extension.
                mMedia.f_serverpath = String.format(Locale.getDefault(), "media/%s/%s/%s/%s/%s.%s", getUserId_2(), mGalleryId, mMedia.f_time, Integer.valueOf(mMedia.f_type), mMedia.f_id, "mp4");
                mMedia.f_typetype = mFtypetype;
                insertMediaToDb(mMedia);
                mMediaList.add(mMedia);
                // Resetting the counter makes the next recording start a new VideoLocation instead
                // of adding to this one.
                m_position = 0;
                //在此新添加了拍照信息后，置标记位为true
                mIsAddNew = true;
            } else {
                mVideoIconView.setVisibility(View.GONE);
            }
        }

    }


    @Override
    protected void onResume() {

        // Re-arms rotation tracking and the sensors after a pause; sm is null only after
        // onDestroy.
        if (orientationEventListener != null) {
            orientationEventListener.enable();
        }
        if (sm != null) {
            registSensor();
        }
        super.onResume();
    }

    protected abstract void initMapView();


    @Override
    protected void onPause() {
        // Stops rotation and sensor callbacks while the screen is not visible.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        if (sm != null) {
            sm.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Sends the system back action through the back view so both paths set the same result.
        mBackView.callOnClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销传感器监听
        if (sm != null) {
            // Nulling sm makes any later onResume or onPause skip sensor work.
            sm.unregisterListener(this);
            sm = null;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled here. Back falls through to the default handling after
        // setting the result, and the volume keys act as the shutter.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // Rotation tracking stops as the screen begins to close.
                        orientationEventListener.disable();
                        if (hasOperate) {
                            Intent it = new Intent();
                            it.putExtra("hasOperate", hasOperate);
                            setResult(RESULT_OK, it);
                        }

                        break;

                    case KeyEvent.KEYCODE_VOLUME_DOWN:
                    case KeyEvent.KEYCODE_VOLUME_UP:
                        // Volume presses fire the shutter for the current mode at most once per
                        // second.
                        long currentTime = System.currentTimeMillis();
                        if ((currentTime - preVolumeTime) > 1000) {
                            if (mIsRecordMode) {
                                mRecordShutterButton.callOnClick();
                            } else {
                                mCameraShutterButton.callOnClick();
                            }
                        }
                        // The time is updated on ignored presses too, so rapid presses keep
                        // pushing the window back. With presses at 0, 800 and 1900 ms, only the
                        // last fires.
                        preVolumeTime = currentTime;
                        // Returning true consumes the key, so the system volume is not changed.
                        return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key-up for the volume keys is consumed as well, so no volume change happens on release
        // either.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 获取当前定位
     */
    protected abstract Location getLastFix();

    protected abstract double getLongitudeE6();

    protected abstract double getLatitudeE6();
    /*****************************传感器**************************************/

    private void initSensors() {
        // Looks up the accelerometer, magnetometer and orientation sensors. Each one is registered
        // only if the device has it.
        sm = (SensorManager) getSystemService(SENSOR_SERVICE);


        accelerometerSensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticFieldSensor = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // The orientation sensor only feeds orientationInfo; the azimuth shown and stored comes
        // from calculateOrientation.
        orientationSensor = sm.getDefaultSensor(Sensor.
                TYPE_ORIENTATION);

        registSensor();
    }

    /**
     * Holds the rounded heading from the orientation sensor, shifted by -90 on large screens.
     */
    private OrientationInfo orientationInfo = new OrientationInfo();

    private void registSensor() {
        if (accelerometerSensor != null) {
            sm.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (magneticFieldSensor != null) {
            sm.registerListener(this, magneticFieldSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (orientationSensor != null) {
            sm.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Latest raw readings. Each event replaces its array with a copy, because the framework may
     * reuse event.values.
     */
    private float[] accelerometerValues = new float[3];
    private float[] magneticValues = new float[3];
    // 获取各传感器的值
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Every sensor event, whatever its type, recomputes the azimuth from the latest
        // accelerometer and magnetometer readings and refreshes the view.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magneticValues = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // Maps the heading into -180 to 180. For example, 270 becomes -90, and on a large
            // screen that then becomes -180.
            double angle = event.values[0];
            if (angle > 180) {
                angle = angle - 360;
            }
            // 大屏设备减去90度
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                orientationInfo.setX(Math.round(angle - 90));
            } else {
                orientationInfo.setX(Math.round(angle));
            }
            Log.i("--YK-->", "-绕Y轴值->" + event.values[1]);
        }

        mAzimuthDeg = calculateOrientation();
        updateView();
    }

    /**
     * Returns the compass heading in degrees in the range [0, 360) from the stored accelerometer
     * and magnetometer readings.
     */
    private double calculateOrientation() {
        float[] values = new float[3];
        float[] R = new float[9];

        SensorManager.getRotationMatrix(R, null, accelerometerValues, magneticValues);

        // Swapping Y for Z reorients the frame for a device held upright, so the azimuth follows
        // where the back of the device points.
        SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_X, SensorManager.AXIS_Z, R);
        SensorManager.getOrientation(R, values);
        // getOrientation gives an azimuth in radians in the range -π to π; adding 360 and taking
        // the remainder folds negatives. For example, -90° becomes 270°.
        return (Math.toDegrees(values[0]) + 360) % 360;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    protected abstract void updateView();

    protected abstract boolean checkTakePhotoDistans(String wktStr, int dstDist);

    protected abstract String getUserId_2();

    public abstract void initLocation();
    public abstract void initGps();
    /**
     * Closes the track's time range; nothing happens if no sample arrived during recording.
     */
    private void stopTimedMessage() {
        if (videoLocation != null) {
            videoLocation.endtime = System.currentTimeMillis();
        }
    }

    /**
     * Called by the container for each location sample while recording. The first call after
     * m_position is reset creates the track, with its start time and timeinterval 1.
     */
    public void setVideoLocation() {
        if (m_position == 0) {
            videoLocation = new VideoLocation();
            videoLocation.starttime = System.currentTimeMillis();
            videoLocation.timeinterval = 1;
            videoLocation.itemsList = new ArrayList<VideoLocation.Item>();
        }

        // Item is an inner class, so it has to be created through the owning VideoLocation
        // instance.
        VideoLocation.Item item = videoLocation.new Item();
        item.x = getLongitudeE6();
        item.y = getLatitudeE6();
        item.angel = mAzimuthDeg;
        // Positions run 1, 2, 3… in sample order because the counter is pre-incremented.
        item.position = ++m_position;
        videoLocation.itemsList.add(item);
    }

    private void scaleAnimate(View v) {
        // Grows and fades the view in from its centre over 100 ms, as visual feedback for a shot.
        Animation aniScale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        Animation aniAlpha = new AlphaAnimation(0, 1);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(aniScale);
        set.addAnimation(aniAlpha);
        set.setDuration(100);
        v.startAnimation(set);
    }

    // *********************拍照**************************
    private Context mContext;
    private CameraContainer mContainer;
    private String imgName;
    private int orientation;
    private ImageButton mCameraShutterButton;

    private Sensor accelerometerSensor;
    private long preVolumeTime;
    private Sensor magneticFieldSensor;

    private Sensor orientationSensor;

    private SensorManager sm;
    private long startTime = 0;
    private long endTime;
    private String videoName;
    private ImageView mVideoIconView;
    private RelativeLayout mImgFrame;
    private ImageView mImgPreview;
    private LinearLayout mBarBottom;
    private TextView mTextdel, mTextSave, mTextCancel;
    private boolean mIsRecordMode;
    private ImageButton mRecordShutterButton;
    private boolean isRecording;
    private ImageView mFlashView;
    private ImageView mSettingView;
    protected ViewGroup mMapLayout = null;

    private boolean hasOperate;
    private View mHeaderBar;
    private View mRightBar;

    private OrientationEventListener orientationEventListener = null;

    private LinearLayout btnThumbnailLayout;

    private String mGalleryId;
    private String mGalleryDir;
    private Media mMedia;
    private String updateTime = "";
    private List<Media> mMediaList = new ArrayList<>();
    private ImageView mThumbView;
    private ImageView mSwitchModeView;
    private ImageView mSwitchCameraView;
    private boolean mIsAddNew;
    /**
     * 防止重复拍摄，拍摄完成后恢复
     */
    private boolean isTaking = false;
    // 录制视频最大时间，ms
    private final int MAX_VIDEO_LENGTH = 15500;
    /**
     * Picture size limit passed to setMaxPicSize on the container.
     */
    private final int MAX_PIC_SIZE = 1024;
    /**
     * Track for the recording in progress; it is created by setVideoLocation and read when the
     * video row is written.
     */
    private VideoLocation videoLocation;
    /**
     * Count of samples in the current track; 0 means the next sample starts a new track.
     */
    private int m_position = 0;
}
