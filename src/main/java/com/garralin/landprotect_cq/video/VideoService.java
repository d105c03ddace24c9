package com.garralin.landprotect_cq.video;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garralin.core.camera.entity.OrientationInfo;
import com.garralin.core.location.AMapLocationUtil;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.util.ToastUtil;
import com.garralin.landprotect_cq.MyApp;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.util.ActivityCollector;
import com.garralin.landprotect_cq.util.ThreadUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Incoming video call shown as a full-screen overlay window owned by a service, not an activity.
 * It rings until answered, refused or timed out, then joins the room named by the notification's
 * content. While it lives, it sends the caller its location and heading once a second.
 */
public class VideoService extends Service implements View.OnClickListener, SensorEventListener {
    private Handler mainHandler;
    WindowManager windowManager;
    private final int narrowWinHeigth = 350;
    private final int narrowWinWidth = 250;
    private int heigth;
    private int width;
    View inflateView;
    WindowManager.LayoutParams params;
    private Activity m_Activity;
    private MyApp m_app;
    private Context m_Context;

    boolean microphoneMute = false; // 是否关闭麦克风
    boolean speakerMode = true; // 是否使用扬声器模式

    private static final int AUTO_REJECT_CALL_TIMEOUT = 45 * 1000; // 来电超时未处理则结束的时长
    private static final int BASIC_PERMISSION_REQUEST_CODE = 256;
    // constant
    public static final String KEY_CALL_CONFIG = "KEY_CALL_CONFIG";

    private CustomNotification m_message;

    // view
    private View callLayout;
    private View surfaceLayout;
    private MediaPlayer mp; // 铃声
    private Vibrator vibrator; // 震动
    private TextView timerText; // 计时显示
    private ImageView avchat_video_mute;
    private ImageView avchat_video_narrow;// 最小化
    private ImageView avchat_video_record;// 扬声器
    private LinearLayout avchat_incoming_control; // 底部控制栏
    private TextView avchat_video_name;// 昵称
    private TextView avchat_video_bh;// 编号
    private Timer timer;
    private int seconds; // 计时显示

    private Runnable autoRejectTask;

    // state
    private AVChatStateObserver stateObserver;
    // view
    private AVChatSurfaceViewRenderer surface;

    private AVChatCameraCapturer mVideoCapturer;

    @Override
    public void onCreate() {
        super.onCreate();
        // 获取手机的宽高
        DisplayMetrics dm = getResources().getDisplayMetrics();
        heigth = dm.heightPixels;
        width = dm.widthPixels;

        this.m_app = (MyApp) this.getApplication();
        this.m_Context = this.getApplicationContext();
        this.m_Activity = ActivityCollector.getTopActivity();
        running = this;

        dismissKeyguard();

        // The 50 ms delay gives onStartCommand time to store m_message before the call UI,
        // observers and the per-second sender start reading it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onCreateVideo();
            }
        }, 50);

    }

    /**
     * The flags go on the top activity's window, because the overlay belongs to a service and
     * cannot lift the lock screen itself. If no live activity is found, nothing is changed. They are
     * cleared again in onDestroy, when the call ends.
     */
    private void dismissKeyguard() {
        if (m_Activity != null && !m_Activity.isFinishing()) {
            m_Activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD // 系统Keyguard
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED // 自有Keyguard
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON // 点亮屏幕
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON // 保持屏幕常亮
            );
        }
    }

    private void onCreateVideo() {

        createToucher();

        onInit();

        findLayouts();

        showReceivedCallLayout();

        // 监听在线状态
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, true);

        // 传感器管理器
        initSensors();
    }

    /**
     * Rebuilt on each startRtc so the observer registered with AVChatManager is always the one
     * held in stateObserver.
     */
    private AVChatStateObserver buildOtherStateObserver() {
        return new SimpleAVChatStateObserver() {
            @Override
            public void onUserJoined(String account) {
            }

            @Override
            public void onUserLeave(String account, int event) {
                // Only the caller's departure ends the call. Other members joining or leaving are
                // ignored.
                if (m_message.getFromAccount().equals(account)) {
                    // 发起方离开房间时结束通话
                    stopSelf();
                }
            }

            @Override
            public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
                // The local preview is attached only once the channel reports code 200. Any other
                // code ends the service through onJoinRoomFailed.
                if (code == 200) {
                    onJoinRoomSuccess();
                } else {
                    onJoinRoomFailed(code, null);
                }
            }

            @Override
            public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
            }
        };
    }

    private void onInit() {
        mainHandler = new Handler(getMainLooper());
    }

    private void createToucher() {
        params = new WindowManager.LayoutParams();
        windowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        // 悬浮窗的类型：应用悬浮窗
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        // 设置悬浮窗的像素格式
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input such as Back goes to the window underneath rather than to
        // the call screen.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE; // 不可聚焦
        // 设置悬浮窗的长宽
        params.width = width;
        params.height = heigth;
        // 拿到悬浮窗控件
        inflateView = LayoutInflater.from(getApplication()).inflate(R.layout.team_avchat_activity, null);
        windowManager.addView(inflateView, params);

        inflateView.setOnTouchListener(new FloatingOnTouchListener());
    }

    @Override
    public void onDestroy() {
        // The overlay was added in createToucher, so it must be removed here or the window
        // outlives the service.
        if (windowManager != null) {
            windowManager.removeView(inflateView);
        }
        super.onDestroy();

        running = null;
        if (m_Activity != null) {
            m_Activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        m_app.setCustomNotification(null);
        setCallRingtone(false);
        if (timer != null) {
            timer.cancel();
        }
        if (stateObserver != null) {
            AVChatManager.getInstance().observeAVChatState(stateObserver, false);
        }
        if (null != mainHandler) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        cancelAutoRejectTask();
        // hangup also runs when the call was never answered and RTC was never enabled. It catches
        // its own exceptions for that case.
        hangup();
        // 取消在线状态监听
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, false);
        // 取消定时消息和传感器监听
        mHandler.removeCallbacksAndMessages(null);
        if (null != sm) {
            sm.unregisterListener(this);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ActivityCollector.getTopActivity() == null) {
            ToastUtil.showMsg(m_Context, "视频通话无法正常打开 Activity is  null");
            // stopSelf does not return early, so the intent is still read below. onDestroy
            // cancels the delayed onCreateVideo if it has not run yet.
            stopSelf();
        }

        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        m_message = (CustomNotification) intent.getSerializableExtra(KEY_CALL_CONFIG);
        return super.onStartCommand(intent, flags, startId);
    }

    private void findLayouts() {
        callLayout = inflateView.findViewById(R.id.team_avchat_call_layout);
        surfaceLayout = inflateView.findViewById(R.id.team_avchat_surface_layout);

        ImageView refuseView = inflateView.findViewById(R.id.refuse);
        ImageView receiveView = inflateView.findViewById(R.id.receive);
        avchat_incoming_control = inflateView.findViewById(R.id.avchat_video_bottom_control);
        this.surface = inflateView.findViewById(R.id.surface);
        this.timerText = surfaceLayout.findViewById(R.id.timer_text);
        ImageView switchCameraView = inflateView.findViewById(R.id.video_switch_camera);
        avchat_video_mute = inflateView.findViewById(R.id.avchat_video_mute);
        avchat_video_narrow = inflateView.findViewById(R.id.iv_video_narrow);
        avchat_video_record = inflateView.findViewById(R.id.avchat_video_record);
        ImageView logoutView = inflateView.findViewById(R.id.avchat_video_logout);

        refuseView.setOnClickListener(this);
        receiveView.setOnClickListener(this);
        switchCameraView.setOnClickListener(this);
        avchat_video_mute.setOnClickListener(this);
        avchat_video_narrow.setOnClickListener(this);
        avchat_video_record.setOnClickListener(this);
        logoutView.setOnClickListener(this);

        avchat_video_name = inflateView.findViewById(R.id.avchat_video_name);
        avchat_video_bh = inflateView.findViewById(R.id.avchat_video_bh);

    }

    private void showReceivedCallLayout() {
        // 响铃+超时撂电话
        setCallRingtone(true);
        startAutoRejectTask();

    }

    private void setCallRingtone(boolean isOpen) {
        if (isOpen) {
            if (mp == null) {
                mp = MediaPlayer.create(this, R.raw.avchat_ring);
            }
            mp.setLooping(true);
            play();
            if (vibrator == null) {
                vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // The pattern alternates off and on durations in ms, starting with a delay. Repeat
                // index 0 loops the whole array until cancel().
                vibrator.vibrate(new long[]{100, 2000, 100, 3000, 100, 3000, 100, 3000, 100, 3000, 100, 3000, 100, 3000, 100, 3000, 100, 3000, 100, 3000, 100, 3000, 100, 3000, 100, 3000}, 0);
            }
        } else {
            // The player is released only while it is playing. The vibrator is cancelled but kept,
            // so a later setCallRingtone(true) would not start vibrating again.
            if (mp != null && mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = null;
            }
            if (vibrator != null) {
                vibrator.cancel();
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.avchat_video_logout: {
                setCallRingtone(false);
                hangup();
                stopSelf();
                break;
            }
            case R.id.video_switch_camera: {
                if (mVideoCapturer != null) {
                    mVideoCapturer.switchCamera();
                }
                break;
            }
            case R.id.avchat_video_mute: {
                microphoneMute = !microphoneMute;
                AVChatManager.getInstance().muteLocalAudio(microphoneMute);
                avchat_video_mute.setImageResource(microphoneMute ? R.mipmap.video_no_sound_pressed : R.mipmap.video_no_sound_normal);

                if (microphoneMute) {
                    ToastUtil.showMsg(VideoService.this, "关闭麦克风");
                } else {
                    ToastUtil.showMsg(VideoService.this, "打开麦克风");
                }
                break;
            }
            case R.id.avchat_video_record: {
                speakerMode = !speakerMode;
                AVChatManager.getInstance().setSpeaker(speakerMode);
                avchat_video_record.setImageResource(speakerMode ? R.mipmap.video_speaker_normal : R.mipmap.video_speaker_pressed);

                if (!speakerMode) {
                    ToastUtil.showMsg(VideoService.this, "关闭扬声器");
                } else {
                    ToastUtil.showMsg(VideoService.this, "打开扬声器");
                }
                break;
            }
            // The window must be removed and re-added to apply the new size. Afterwards, a tap on
            // the small window restores full screen.
            case R.id.iv_video_narrow: {
                // 缩小后点击悬浮窗恢复全屏
                inflateView.setOnClickListener(inflateViewOnClickListener);
                windowManager.removeView(inflateView);
                // 窗口缩小
                params.width = narrowWinWidth;
                params.height = narrowWinHeigth;
                // Example: width 1080 gives x = 1080 - 250 = 830, and height 2340 gives y = 350 -
                // 2340 = -1990.
                params.x = width - params.width;
                params.y = params.height - heigth;
                windowManager.addView(inflateView, params);

                // 窗口位置参数移到右上角
                params.x = 420;
                params.y = -680;
                windowManager.updateViewLayout(inflateView, params);

                avchat_incoming_control.setVisibility(View.GONE);
                timerText.setVisibility(View.GONE);
                avchat_video_narrow.setVisibility(View.GONE);
                break;
            }
            case R.id.refuse: {
                // Refusing cancels the timeout and tells the caller. A timeout only stops the
                // service and sends nothing.
                cancelAutoRejectTask();
                sendRefuseNotification();
                stopSelf();
                break;
            }
            case R.id.receive: {
                setCallRingtone(false);
                cancelAutoRejectTask();
                callLayout.setVisibility(View.GONE);
                surfaceLayout.setVisibility(View.VISIBLE);
                // The timer starts before permissions are checked, so the clock runs even while
                // RTC is not yet joined.
                startTimer();
                // 开启通话
                checkPermission();
                break;
            }
            default:
                break;
        }
    }

    private void play() {
        if (!mp.isPlaying())
            mp.start();
    }

    /**
     * The Runnable is created once and reused. Each call posts it again for 45 s on mainHandler.
     */
    private void startAutoRejectTask() {
        if (autoRejectTask == null) {
            autoRejectTask = new Runnable() {

                @Override
                public void run() {
                    setCallRingtone(false);
                    stopSelf();
                }
            };
        }
        mainHandler.postDelayed(autoRejectTask, AUTO_REJECT_CALL_TIMEOUT);
    }

    private void cancelAutoRejectTask() {
        if (autoRejectTask != null)
            mainHandler.removeCallbacks(autoRejectTask);
    }

    /**
     * A TimerTask can be scheduled only once, so startTimer must not run twice in one service
     * instance.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            seconds++;
            int minutes = seconds / 60;
            int second = seconds % 60;
            // Example: seconds = 125 shows "02:05". Minutes are not capped, so 6000 s shows
            // "100:00".
            final String time = String.format(Locale.CHINA, "%02d:%02d", minutes, second);
            // The task runs on the Timer's own thread, so the TextView update is handed to
            // runOnUiThread.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    timerText.setText(time);
                }
            });
        }
    };

    private void startTimer() {

        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);
        timerText.setText("00:00");
    }

    /**
     * If permissions are missing and no live activity is available, no request is made and RTC is
     * never started.
     */
    private void checkPermission() {
        List<String> lackPermissions = AVChatManager.checkPermission(m_Context);
        if (lackPermissions.isEmpty()) {
            onBasicPermissionSuccess();
        } else {
            String[] permissions = new String[lackPermissions.size()];
            for (int i = 0; i < lackPermissions.size(); i++) {
                permissions[i] = lackPermissions.get(i);
            }

            if (m_Activity != null && !m_Activity.isFinishing()) {
                MPermission.with(m_Activity)
                        .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                        .permissions(permissions).request();
            }
        }
    }

    /**
     * 把权限请求结果转交给 MPermission
     *
     * @param requestCode  权限请求码
     * @param permissions  权限组
     * @param grantResults 允许结果组
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A service gets no permission callback of its own, so the hosting activity forwards
        // results here (forwardPermissionsResult) for this service's annotated methods to fire.
        MPermission.onRequestPermissionsResult(m_Activity, this, requestCode, permissions, grantResults);
    }

    /** The call screen running now, if any: the activity that asked for its permissions hands it the results. */
    private static VideoService running;

    public static void forwardPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (running != null && requestCode == BASIC_PERMISSION_REQUEST_CODE) {
            running.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        onPermissionChecked();
    }

    /**
     * Denial and "never ask again" still start RTC, only with a warning, so the call proceeds with
     * whatever was granted.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        Toast.makeText(this, "音视频通话所需权限未全部授权，部分功能可能无法正常运行！", Toast.LENGTH_SHORT).show();
        onPermissionChecked();
    }

    private void onPermissionChecked() {
        startRtc();
    }

    private void startRtc() {

        // RTC must be enabled before video, and the capturer set only after enableVideo.
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().enableVideo();

        // 创建摄像头采集器
        mVideoCapturer = AVChatVideoCapturerFactory.createCameraPolicyCapturer(false);
        // 为当前的音视频设置配置一个摄像头采集器。必须在enableVideo之后调用。
        AVChatManager.getInstance().setupVideoCapturer(mVideoCapturer);
        // The old observer is removed first so that state callbacks are never delivered twice.
        if (stateObserver != null) { // 先注销状态通知
            AVChatManager.getInstance().observeAVChatState(stateObserver, false);
        }
        this.stateObserver = buildOtherStateObserver(); // 创建会话控制状态回调

        AVChatManager.getInstance().observeAVChatState(stateObserver, true);

        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0); // 设置连接中用户类型的参数
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true); // 有人说话的状态提交和上报
        // 设置预览分辨率
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_PREVIEW_QUALITY, 5);
        // 设置编码分辨率
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_QUALITY, 5);

        // 加入房间
        AVChatManager.getInstance().joinRoom2(this.m_message.getContent(), AVChatType.VIDEO, new AVChatCallback<AVChatData>() {
            @Override
            public void onFailed(int code) {
                onJoinRoomFailed(code, null);
            }

            @Override
            public void onSuccess(AVChatData data) {
            }

            @Override
            public void onException(Throwable exception) {
                onJoinRoomFailed(-1, exception);
            }
        });
    }

    /**
     * 视频通话建立成功
     */
    private void onJoinRoomSuccess() {
        // 开启本地预览
        AVChatManager.getInstance().setupLocalVideoRender(surface, false, 0);
        AVChatManager.getInstance().startVideoPreview();
    }

    private void onJoinRoomFailed(int code, Throwable e) {
        ToastUtil.showMsg(VideoService.this, "视频连接失败--code:" + code + "  e:" + e);
        stopSelf();
    }

    /**
     * 发送拒绝视频通话的通知
     */
    private void sendRefuseNotification() {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(m_message.getFromAccount());
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent("1"); // 拒绝视频连接
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }

    private void hangup() {
        try {
            AVChatManager.getInstance().stopVideoPreview();
            // The same room name used to join is required to leave.
            AVChatManager.getInstance().leaveRoom2(m_message.getContent(), null);
            AVChatManager.getInstance().disableRtc();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 监听登录状态，不再自动登录时结束通话
     */
    private final Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode statusCode) {
            // Only states where the SDK will not log in again end the call. Transient disconnects
            // keep it open.
            if (statusCode.wontAutoLogin()) {
                setCallRingtone(false);
                hangup();
                stopSelf();
            }
        }
    };

    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int x;
        private int y;
        /**
         * These hold the total absolute travel since ACTION_DOWN, not the net displacement. Moves
         * of +6 and then -6 add up to 12, which counts as a drag.
         */
        int moveAllX = 0, moveAllY = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    moveAllX = 0;
                    moveAllY = 0;
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    // params.x and params.y hold the window offset. The raw finger delta since the
                    // last event is added so the window follows the finger.
                    params.x = params.x + movedX;
                    params.y = params.y + movedY;
                    // 更新悬浮窗控件位置
                    windowManager.updateViewLayout(v, params);
                    moveAllX = moveAllX + Math.abs(movedX);
                    moveAllY = moveAllY + Math.abs(movedY);
                    break;
                case MotionEvent.ACTION_UP:
                    // 拖动过则消费事件，不当作点击
                    if ((Math.abs(moveAllX) > 10 || Math.abs(moveAllY) > 10)) {
                        return true;
                    }
                default:
                    break;
            }
            return false;
        }
    }

    View.OnClickListener inflateViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Size changes are applied by removing and re-adding the window. The dragged x and y
            // are kept.
            windowManager.removeView(inflateView);  //先移除悬浮窗，防止崩溃
            params.width = width;
            params.height = heigth;
            windowManager.addView(inflateView, params);

            // The listener is cleared so that taps on the full-screen window do not re-add it.
            inflateView.setOnClickListener(null);
            avchat_incoming_control.setVisibility(View.VISIBLE);
            timerText.setVisibility(View.VISIBLE);
            avchat_video_narrow.setVisibility(View.VISIBLE);
        }
    };

    private SensorManager sm;
    /**
     * 传感器，用来计算方向角度
     **/
    private Sensor accelerometerSensor;// 加速度传感器
    private Sensor magneticFieldSensor;// 地磁场传感器
    private Sensor orientationSensor;// 方向传感器

    /**
     * 在线约谈需要多传一个参数（方向角度）
     */
    private double mAzimuthDeg;// 方向角度

    private void initSensors() {
        // 传感器管理器
        sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometerSensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);// 加速度传感器
        magneticFieldSensor = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);// 地磁场传感器
        orientationSensor = sm.getDefaultSensor(Sensor.TYPE_ORIENTATION);// 方向传感器
        //注册传感器
        registSensor();
        // 在线约谈初始化多一个传参
        initOnlineAppoint();

    }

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

    // 保存加速度和地磁场传感器的值
    private float[] aValues = new float[3], mValues = new float[3];
    private final OrientationInfo orientationInfo = new OrientationInfo();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Copies are kept because the SDK may reuse event.values arrays between events.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            aValues = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            mValues = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            double value = event.values[0];
            // Maps 0..360 to -180..180, so 270 becomes -90.
            if (value > 180.0) {
                value -= 360.0;
            }
            // Size 3 or above means a LARGE or XLARGE screen layout, where the reading is shifted
            // by 90, so -90 becomes -180.
            if (getScreenSizeOfDevice() >= 3) {
                orientationInfo.setX(Math.round(value - 90.0));
            } else {
                orientationInfo.setX(Math.round(value));
            }
        }

        // Recomputed on every event from the latest accelerometer and magnetic copies. Until both
        // have arrived, one array is still all zeros.
        mAzimuthDeg = calculateOrientation();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private int getScreenSizeOfDevice() {
        Configuration config = getResources().getConfiguration();
        // Returns 1 to 4 for small to xlarge, or 0 when undefined.
        return config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    private double calculateOrientation() {
        // 动态计算当前角度
        float[] values = new float[3];
        //进行矩阵旋转
        float[] R = new float[9];
        float[] NR = new float[9];
        // The boolean result is ignored. When the readings cannot form a matrix, R stays
        // zero-filled and the azimuth comes out as whatever getOrientation yields from it.
        SensorManager.getRotationMatrix(R, null, aValues, mValues);
        // Remapping X and Z measures heading with the phone held upright, the direction its back
        // camera faces.
        SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_X, SensorManager.AXIS_Z, NR);
        //计算方向
        SensorManager.getOrientation(NR, values);
        // Maps -180..180 to 0..360, so -90 becomes 270.
        return (Math.toDegrees(values[0]) + 360) % 360;// 当前手机面板的角度，也就是摄像机的角度
    }

    /**
     * 在线约谈的初始化：定时发送位置和方向角度
     */
    private void initOnlineAppoint() {
        initTimedMessage();
    }

    Runnable online_Runnable = new Runnable() {
        @Override
        public void run() {
            //要做的事情
            onlineAppointAddOneParam();
            // The first run is on a plain thread. Every later run is posted to mHandler, which was
            // created with the service on the main thread, and repeats every 1000 ms until
            // onDestroy removes it.
            mHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Created at field initialisation, so it binds to the looper of the thread that constructs the
     * service.
     */
    private Handler mHandler = new Handler();

    /**
     * 启动每秒发送一次的定时消息
     */
    private void initTimedMessage() {
        new Thread(online_Runnable).start();
    }

    /**
     * 在线约谈每秒发送的消息：经纬度和方向角度
     */
    private void onlineAppointAddOneParam() {
        JSONObject jsonObject = new JSONObject();
        try {
            LocationRefreshBean location = AMapLocationUtil.getInstance(m_Context).getLastLocation();
            if (null != location) {
                double location_latitude = location.getLat();// 纬度
                double location_longitude = location.getLon();// 经度
                // x holds longitude and y holds latitude, both as strings. Without a fix, "0" is
                // sent for both while the heading is still sent.
                jsonObject.put("x", String.valueOf(location_longitude));
                jsonObject.put("y", String.valueOf(location_latitude));
                jsonObject.put("mAzimuthDeg", String.valueOf(mAzimuthDeg));
            } else {
                jsonObject.put("x", String.valueOf(0));
                jsonObject.put("y", String.valueOf(0));
                jsonObject.put("mAzimuthDeg", String.valueOf(mAzimuthDeg));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The payload goes to the caller as a P2P text message, once per second for the life of
        // the call screen.
        IMMessage locationMessage = MessageBuilder.createTextMessage(m_message.getFromAccount(), SessionTypeEnum.P2P,
                jsonObject.toString());
        NIMClient.getService(MsgService.class).sendMessage(locationMessage, false);
    }
}
