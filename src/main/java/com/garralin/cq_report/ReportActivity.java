/*
 * Runs the screen where a user files a report. The user picks an anonymous or real-name pattern
 * and a type, types a description, records audio clips and adds photos or videos from the camera
 * screen, then submits everything through the presenter. One ReportBean, created in initData with
 * a random UUID, ties the pieces together: its id names the audio folder, the camera gallery and
 * each audio server path. The photo grid always ends with a placeholder item whose id is "-1", and
 * validation and submission both account for it. Unless reportSuccess ran first, onDestroy deletes
 * the report's media folder.
 */
package com.garralin.cq_report;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.garralin.base.CommonArgs;
import com.garralin.base.PathConstant;
import com.garralin.configtasklib.config.bean.SelectBean;
import com.garralin.configtasklib.config.fixtable.EnumDomain;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.config.manager.EnumDataManager;
import com.garralin.configtasklib.widget.ConfigLevelSelectPop;
import com.garralin.configtasklib.widget.GwBottomChoseDialog;
import com.garralin.core.base.BaseImmersiveActivity;
import com.garralin.core.baseadapter.ItemDecorationPowerful;
import com.garralin.core.bean.Media;
import com.garralin.core.bean.VideoLocation;
import com.garralin.core.bigmedia.BigMediasActivity;
import com.garralin.core.camera.SelfCameraActivity;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.FileUtil;
import com.garralin.core.util.PhoneNumUtil;
import com.garralin.core.util.StatusBarUtils;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.core.widget.ActionSheetDialog;
import com.garralin.core.widget.GwEditText;
import com.garralin.core.widget.scrollview.CustomScrollView;
import com.garralin.cq_report.adapter.AudioAdapter;
import com.garralin.cq_report.adapter.MediaAdapter;
import com.garralin.landprotect_cq.bean.RegionBean;
import com.garralin.cq_report.bean.ReportBean;
import com.garralin.cq_report.bean.ReportCommon;
import com.garralin.cq_report.bean.ReportType;
import com.garralin.cq_report.contract.ReportContract;
import com.garralin.cq_report.presenter.ReportPresenter;
import com.garralin.cq_report.record.AudioRecordButton;
import com.garralin.configtasklib.widget.record.MediaManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Description: 上报线索
 */

public class ReportActivity extends BaseImmersiveActivity<ReportContract.ReportPresenterContract,ReportContract.ReportViewContract> implements ReportContract.ReportViewContract {
    /**
     * Intent extra key for the string that startActivity passes in; initData copies it into the
     * bean only when it is non-empty.
     */
    private static final String EXTRA_WKT = "extra_wkt";

    /**
     * Request code for the camera screen; onActivityResult reads the returned media only for this
     * code.
     */
    private static final int REQUEST_CAMERA = 111;
    /**
     * Sent with the record-audio permission request; the touch listener also rechecks the real
     * grant on every press.
     */
    private static final int REQUEST_RECORD_AUDIO = 112;

    private Unbinder bind;
    @BindView(R2.id.common_title)
    View titleView;
    @BindView(R2.id.report_commont_title_tv)
    TextView tvTitle;
    @BindView(R2.id.report_commont_title_right_tv)
    TextView tvTitleRight;

    @BindView(R2.id.activity_toreport_pattern)
    TextView tvPattern; // 举报方式
    @BindView(R2.id.activity_toreport_type)
    TextView tvType;    // 举报类型
    @BindView(R2.id.activity_toreport_description_et)
    GwEditText etDesc;  // 举报线索描述
    @BindView(R2.id.activity_toreport_xzq_tv)
    TextView tvXzq;     // 所属行政区
    @BindView(R2.id.activity_toreport_audio_recycler)
    RecyclerView rvAudio;   // 录音列表
    @BindView(R2.id.activity_toreport_audio_record_bt)
    AudioRecordButton audioRecordBt; // 录音按钮
    @BindView(R2.id.activity_toreport_media_recycler)
    RecyclerView rvMedia; // 照片或者视频列表
    @BindView(R2.id.activity_toreport_time_tv)
    TextView tvTime;    // 上报时间
    @BindView(R2.id.activity_toreport_sv)
    CustomScrollView scrollView;    // 自定义的ScrollView

    @BindView(R2.id.activity_toreport_name)
    View viewUsername;  // 实名举报人标签
    @BindView(R2.id.activity_toreport_username_et)
    EditText etUsername;    // 举报人
    @BindView(R2.id.activity_toreport_name_div)
    View divUsername;   // 实名举报人分割线
    @BindView(R2.id.activity_toreport_phone)
    View viewPhone;     // 联系方式标签
    @BindView(R2.id.activity_toreport_phone_et)
    EditText etPhone;   // 实名举报 举报人联系方式
    @BindView(R2.id.activity_toreport_phone_div)
    View divPhone;      // 联系方式分割线

    private ReportBean mReportBean;
    /**
     * Shared formatter that bindClick uses to show the report time in year-month-day
     * hour:minute:second form with a 24-hour clock.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private AudioAdapter audioAdapter;
    private List<Media> audioList; // 录音文件列表
    /**
     * Recording limit in seconds (3 × 60 = 180), passed to the record button in initAudioButton.
     */
    public static final int MAX_AUDIO_TIME = 3 * 60; // 3分钟
    private static final int MAX_AUDIO_NUM = 10;    // 最多能添加的音频文件个数

    private MediaAdapter mediaAdapter;
    private List<Media> mediaList;  // 照片列表
    /**
     * Minimum number of real photos or videos; checkBeforeApply compares the grid size against
     * this plus one, because the grid also holds the placeholder.
     */
    private static final int MIN_MEDIA_NUM = 3; // 最少需要的照片数量

    /**
     * Identity of the clip that is playing; playMedia compares it with == to decide whether a tap
     * means stop or play.
     */
    private Media playMedia;        // 当前播放的媒体文件
    /**
     * Set true when playback starts; cleared when the same clip is tapped again or when playback
     * completes.
     */
    private boolean isPlay;         // 是否播放中
    private ProgressDialog mProgress;

    /**
     * Set only in reportSuccess; while it stays false, onDestroy deletes the report's media
     * folder.
     */
    private boolean mIsReported = false;

    /**
     * Entry point for other screens: wraps the given string in the intent under EXTRA_WKT so
     * initData can read it.
     */
    public static void startActivity(Context context, String wkt) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(EXTRA_WKT, wkt);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_to_report;
    }

    @Override
    protected void initView() {
        // 沉浸式状态，图标颜色设置
        StatusBarUtils.setTextDark(ReportActivity.this, false);

        bind = ButterKnife.bind(this);
        RxBus.getInstance().register(this);

        // The title bar sits under a transparent status bar, so its height becomes 50dp plus the
        // status-bar height. The top padding equal to the status-bar height pushes its content
        // below the status bar.
        int statusBarHeight = DensityUtil.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams lp = titleView.getLayoutParams();
        lp.height = DensityUtil.dip2px(mContext, 50) + statusBarHeight;
        titleView.setLayoutParams(lp);
        titleView.setPadding(0, statusBarHeight, 0, 0);
        tvTitle.setText("我要举报");
        tvTitleRight.setVisibility(View.GONE);

        // 隐藏用户名和联系方式
        refreshReportPattern("");
        initAudioButton();
        initMediaRecycler();
        initAudioRecycler();
        // initData runs last, so mReportBean stays null until then. The recorder and camera
        // callbacks that read its id only fire after user actions, by which point it is set.
        initData();
    }

    private void initAudioButton() {
        audioRecordBt.setMaxRecordTime(MAX_AUDIO_TIME);
        // Syncs the button's permission flag at startup and asks for the permission at once if it
        // is missing.
        checkAudioRecordPermission();

        audioRecordBt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press is inspected, and the method returns false so the event is not
                // consumed and the record button's own touch handling still runs.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Boolean isPermissionOK =
                            PermissionChecker.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO)
                                    == PermissionChecker.PERMISSION_GRANTED;
                    if (isPermissionOK) {
                        // Keeps the button's flag in line with the real grant, which can change
                        // while the screen is open, for example when the user revokes it in
                        // settings.
                        if (!audioRecordBt.isHasRecordPromission()) {
                            audioRecordBt.setHasRecordPromission(true);
                        }
                    } else {
                        if (audioRecordBt.isHasRecordPromission()) {
                            audioRecordBt.setHasRecordPromission(false);
                        }
                        Toast.makeText(mContext, "请打开录音权限，录音功能无法使用！", Toast.LENGTH_SHORT).show();
                        checkAudioRecordPermission();
                    }
                }
                return false;
            }
        });

        // 录音按钮按下、抬起时控制滚动
        audioRecordBt.setOnAudioTouchListener(new AudioRecordButton.OnAudioTouchListener() {
            @Override
            public void onActionDown() {    // 禁止滚动
                // Scrolling is switched off while the button is held, so the scroll view cannot
                // take over the gesture in the middle of a recording.
                scrollView.setEnableScrolling(false);
            }

            @Override
            public void onActionUp() {  // 可以滚动
                scrollView.setEnableScrolling(true);
            }
        });

        // 录音完成后的回调
        audioRecordBt.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinished(float seconds, final String filePath) {
                // The progress dialog is created on first use and reused for later recordings; it
                // is shown until the duration probe below succeeds or fails.
                if (mProgress == null) {
                    mProgress = new ProgressDialog(mContext);
                    mProgress.setCanceledOnTouchOutside(false);
                }
                mProgress.setMessage("loading...");
                mProgress.show();
                // Opens the recorded file with MediaPlayer on the io scheduler to read its length,
                // then builds the Media item and delivers it on the main thread, where it is added
                // to the list.
                Observable.create(new ObservableOnSubscribe<Media>() {
                    @Override
                    public void subscribe(ObservableEmitter<Media> e) throws Exception {
                        MediaPlayer player = MediaPlayer.create(mContext, Uri.parse(filePath));
                        if (player != null) {
                            int duration = player.getDuration();
                            player.release();
                            // getDuration is in milliseconds and integer division truncates it:
                            // 2500 ms gives 2 s, and 800 ms gives 0, which the next line raises to
                            // 1 so no clip shows a zero length.
                            duration = duration / 1000;
                            if (duration == 0) duration = 1;

                            Media audio = new Media();
                            audio.setId(UUID.randomUUID().toString());
                            // Links the clip to this report's id, the same id used for the
                            // recording folder and the camera gallery.
                            audio.setGalleryOrDailyTaskId(mReportBean.getId());
                            audio.setLocalPath(filePath);
                            audio.setType(Media.TYPE_AUDIO);
                            // Epoch milliseconds as a string; the same value becomes one segment
                            // of the server path below.
                            audio.setTime("" + System.currentTimeMillis());
                            audio.setTimeLength(duration);
                            File file = new File(filePath);
                            audio.setServerpath("media/" + CommonArgs.USERID + "/" + mReportBean.getId() + "/"
                                    + audio.getTime() + "/" + audio.getType() + "/" + file.getName());
                            e.onNext(audio);
                            e.onComplete();
                        } else {
                            // MediaPlayer.create returns null when the file cannot be opened; the
                            // error handler then closes the dialog and shows this message as a
                            // toast.
                            e.onError(new Throwable("录音文件获取失败！"));
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Media>() {
                            @Override
                            public void accept(Media audio) throws Exception {
                                if (mProgress != null && mProgress.isShowing()) {
                                    mProgress.dismiss();
                                }
                                // New clips go at the end, so the inserted position is the last
                                // index, size minus one.
                                audioList.add(audio);
                                audioAdapter.notifyItemInserted(audioList.size() - 1);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (mProgress != null && mProgress.isShowing()) {
                                    mProgress.dismiss();
                                }
                                Toast.makeText(mContext, throwable.getMessage().toString(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
    }

    // 按实际录音权限标记录音按钮，未授权时申请权限
    private void checkAudioRecordPermission() {
        // Reads the current grant, stores it on the button, and requests it when it is missing;
        // the result of the request is not waited for here.
        boolean granted = PermissionChecker.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO)
                == PermissionChecker.PERMISSION_GRANTED;
        audioRecordBt.setHasRecordPromission(granted);
        if (!granted) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
        }
    }

    private void initMediaRecycler() {
        // Photos and videos are shown in a four-column grid with a 2dp divider.
        rvMedia.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvMedia.addItemDecoration(new ItemDecorationPowerful(
                ItemDecorationPowerful.GRID_DIV,
                0,
                DensityUtil.dip2px(mContext, 2f)));
        // Seeds the grid with one placeholder whose id is "-1". The adapter shows it as the add
        // button. onActivityResult inserts new media at index 0, so the placeholder stays last.
        mediaList = new ArrayList<>();
        Media media = new Media();
        media.setId("-1");
        mediaList.add(media);

        mediaAdapter = new MediaAdapter();
        mediaAdapter.setDatas(mediaList);
        mediaAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void toTakeMedia(int position) {
                checkAndToTakePic();
            }

            @Override
            public void onDelClicked(Media item, int position) {
                // Removes the item and then refreshes the items after it so their positions
                // rebind. For example, removing position 1 from four items leaves three and
                // refreshes the range starting at 1 with a count of 2.
                mediaList.remove(position);
                mediaAdapter.notifyItemRemoved(position);
                mediaAdapter.notifyItemRangeChanged(position, mediaList.size() - position);

                // Also deletes the item's local file, if one is recorded and exists, so removed
                // media do not stay on disk.
                if (!TextUtils.isEmpty(item.getLocalPath())) {
                    File file = new File(item.getLocalPath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }

            @Override
            public void toShowMedia(Media item, int position) {
                // Passes only real media to the viewer. Because the placeholder is always last,
                // the tapped position still indexes the same item in this filtered list.
                List<Media> medias = new ArrayList<>();
                for (Media media : mediaList) {
                    if ("-1".equals(media.getId())) {
                        continue;
                    }
                    medias.add(media);
                }
                BigMediasActivity.startActivity(ReportActivity.this, medias, position, true);
            }
        });
        rvMedia.setAdapter(mediaAdapter);
    }

    private void initAudioRecycler() {
        rvAudio.setLayoutManager(new LinearLayoutManager(mContext));
        rvAudio.addItemDecoration(new ItemDecorationPowerful(
                ItemDecorationPowerful.VERTICAL_DIV, 0, DensityUtil.dip2px(mContext, 4f)
        ));
        audioList = new ArrayList<>();
        audioAdapter = new AudioAdapter();
        audioAdapter.setDatas(audioList);
        audioAdapter.setOnItemClickListener(new AudioAdapter.OnItemClickListener() {
            @Override
            public void onDelClicked(Media audio, int position) {
                // 1. 从列表中删除数据
                audioList.remove(position);
                audioAdapter.notifyItemRemoved(position);
                audioAdapter.notifyItemRangeChanged(position, audioList.size() - position);

                // 2. 删除本地录音文件
                if (!TextUtils.isEmpty(audio.getLocalPath())) {
                    File file = new File(audio.getLocalPath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }

            @Override
            public void toPlay(Media audio, int position) {
                playMedia(audio);
            }
        });
        rvAudio.setAdapter(audioAdapter);
    }

    // 当前播放器处理
    private void playMedia(Media audio) {
        // Tapping the clip that is playing acts as stop: its flag is cleared, the shared player is
        // released and the list is redrawn.
        if (isPlay && playMedia != null && playMedia == audio) {
            audio.setStart(false);
            MediaManager.release();
            audioAdapter.notifyDataSetChanged();
            isPlay = false;
            return;
        }

        // 重置录音播放状态
        for (Media item : audioList) {
            if (item == audio) {
                item.setStart(true);
            } else {
                item.setStart(false);
            }
        }

        // 释放播放器
        MediaManager.release();
        // 刷新当前列表
        audioAdapter.notifyDataSetChanged();
        isPlay = true;
        playMedia = audio;
        // When the clip ends, every row's flag is cleared and isPlay is reset, so the next tap on
        // the same clip plays it again rather than stopping it.
        MediaManager.playSound(audio.getLocalPath(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlay = false;
                for (Media audioItem : audioList) {
                    audioItem.setStart(false);
                }
                if (audioAdapter != null) {
                    audioAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Only the exact real-name pattern string shows the name and phone rows with their dividers;
     * any other value, including the empty string, hides all four.
     */
    private void refreshReportPattern(String pattern) {
        if ("实名举报".equals(pattern)) {
            viewUsername.setVisibility(View.VISIBLE);
            divUsername.setVisibility(View.VISIBLE);
            viewPhone.setVisibility(View.VISIBLE);
            divPhone.setVisibility(View.VISIBLE);
        } else {
            viewUsername.setVisibility(View.GONE);
            divUsername.setVisibility(View.GONE);
            viewPhone.setVisibility(View.GONE);
            divPhone.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindClick() {
        // Formats the bean's time when a bean with a non-empty time exists. A value that parses to
        // 0 or less is not shown. Parse errors are printed and ignored, so the time field then
        // stays unchanged.
        if (mReportBean != null && !TextUtils.isEmpty(mReportBean.getTime())) {
            try {
                Long time = StringUtil.getLong(mReportBean.getTime());
                if (time > 0) {
                    tvTime.setText(SDF.format(new Date(time)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Prefills the name and phone fields from CommonArgs, or clears them, and creates the report
     * bean with a random UUID and the current time. It then points the recorder at the folder
     * ReportCommon.getReportMediaPath()/<id>, which is the folder onDestroy deletes.
     */
    private void initData() {
        if (!TextUtils.isEmpty(CommonArgs.USERNAME)) {
            etUsername.setText(CommonArgs.USERNAME);
        } else {
            etUsername.setText("");
        }
        if (!TextUtils.isEmpty(CommonArgs.PHONE)) {
            etPhone.setText(CommonArgs.PHONE);
        } else {
            etPhone.setText("");
        }
        // wkt
        String wkt = getIntent().getStringExtra(EXTRA_WKT);
        mReportBean = new ReportBean();
        mReportBean.setId(UUID.randomUUID().toString());
        // An empty or missing extra leaves the bean's wkt unset instead of storing an empty
        // string.
        if (!TextUtils.isEmpty(wkt)) {
            mReportBean.setWkt(wkt);
        }
        // 设置当前时间
        mReportBean.setTime(String.valueOf(System.currentTimeMillis()));

        // audio存储父目录
        audioRecordBt.setDirString(ReportCommon.getReportMediaPath() + File.separator + mReportBean.getId());
    }

    /**
     * Butter Knife binds the handler with R2 ids, while the body compares the clicked view's id
     * against the matching R ids.
     */
    @OnClick({R2.id.report_commont_title_back, R2.id.activity_toreport_pattern,
            R2.id.activity_toreport_type, R2.id.activity_toreport_apply_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.report_commont_title_back) {
            onBackPressed();
        } else if (id == R.id.activity_toreport_pattern) {
            choosePattern(tvPattern.getText().toString().trim());
        } else if (id == R.id.activity_toreport_type) {
            chooseType(tvType.getText().toString().trim());
        } else if (id == R.id.activity_toreport_apply_btn) {
            // The description is always copied to the bean, but the name and phone only in
            // real-name mode, so an anonymous report never carries the prefilled user details.
            if (checkBeforeApply()) {   // 上报前各项校验
                mReportBean.setDesc(etDesc.getText().toString().trim());
                if ("实名举报".equals(tvPattern.getText().toString().trim())) {
                    mReportBean.setUsername(etUsername.getText().toString().trim());
                    mReportBean.setPhone(etPhone.getText().toString().trim());
                }

                // 组合媒体文件列表：录音文件和照片、视频
                List<Media> medias = new ArrayList<>();
                medias.addAll(audioList);
                for (Media media : mediaList) {
                    if (!media.getId().equals("-1")) {  // 去掉拍照item的数据
                        medias.add(media);
                    }
                }
                // Hands the bean and media to the presenter; reportSuccess is the view callback
                // that marks the report as sent and closes the screen.
                mPresenter.addReport(mReportBean, medias);
            }
        }
    }

    private void checkAndToTakePic() {
        toTakePic();
    }

    /**
     * Opens the in-app camera with the report id as gallery id and <root>/<user id>/report as the
     * folder; captured media come back through onActivityResult under REQUEST_CAMERA.
     */
    private void toTakePic() {
        Intent intent = new Intent(mContext, SelfCameraActivity.class);
        intent.putExtra("gallery_id", mReportBean.getId());
        intent.putExtra("gallery_dir", PathConstant.ROOT_PATH + File.separator + CommonArgs.USERID + File.separator + "report");
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Shows two options, anonymous with id 1 and real-name with id 2, and marks the current one by
     * comparing its label. The chosen label is stored as the bean's pattern and decides which rows
     * are visible.
     */
    private void choosePattern(String pattern) {
        ActionSheetDialog dialog = new ActionSheetDialog(mContext)
                .builder().setCancelable(true).setCanceledOnTouchOutside(true);
        dialog.setTitle("请选择举报方式");
        Set<Integer> typeCodes = ReportType.getKeySet();
        dialog.addSheetItem("匿名举报", 1, "匿名举报".equals(pattern));
        dialog.addSheetItem("实名举报", 2, "实名举报".equals(pattern));

        // 设置选择监听器
        dialog.setOnSheetItemClickListener(new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(ActionSheetDialog.SheetItem item) {
                tvPattern.setText(item.name);
                if (mReportBean != null) {
                    mReportBean.setPattern(item.name);
                }
                refreshReportPattern(item.name);
            }
        });
        dialog.show();
    }

    private void chooseType1(String type) {
        ActionSheetDialog dialog = new ActionSheetDialog(mContext)
                .builder().setCancelable(true).setCanceledOnTouchOutside(true);
        dialog.setTitle("请选择举报类型");
        Set<Integer> typeCodes = ReportType.getKeySet();
        for (Integer code : typeCodes) {
            boolean selected = false;
            if (type != null) {
                String itemName = ReportType.getValueFromCode(code);
                if (type.equals(itemName)) {
                    selected = true;
                }
            }
            dialog.addSheetItem(ReportType.getValueFromCode(code), code, selected);
        }
        dialog.setOnSheetItemClickListener(new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(ActionSheetDialog.SheetItem sheetItem) {
                tvType.setText(sheetItem.name);
                if (mReportBean != null) {
                    mReportBean.setType(String.valueOf(sheetItem.id));
                }
            }
        });
        dialog.show();
    }

    /**
     * Loads the enum domains for code 10048 and converts them to select beans, marking the current
     * label. A shallow list gets a bottom dialog and anything deeper or longer gets a level popup.
     * Both paths resolve the chosen bean's id back to its EnumDomain, show its name and store its
     * code as the bean type.
     */
    private void chooseType(String selType) {
        List<EnumDomain> enumDomains = EnumDataManager.getInstance().getEnumDomains(10048);	// 举报类型
        List<SelectBean> selectBeans = mPresenter.domainsToSelectBeen(enumDomains,selType);

        TaskFields taskFields = new TaskFields();
        taskFields.f_diclevel = EnumDataManager.getInstance().getEnumMaxLevel(10048);
        // Uses the bottom dialog only when the dictionary is one level deep and has at most 10
        // entries. For example, eight flat entries open the dialog, while twelve entries or a
        // two-level tree open the popup.
        if (taskFields.f_diclevel == 1 && selectBeans.size() <= 10) {
            GwBottomChoseDialog dg = new GwBottomChoseDialog(this, taskFields);
            dg.show();
            dg.setTitle("请选择");
            dg.setDatas(selectBeans);
            dg.setOnGwBottomDgListener(new GwBottomChoseDialog.OnGwBottomDgListener<SelectBean>() {
                @Override
                public void onChose(TaskFields pfield, SelectBean data) {
                    // The select bean id must be numeric: Integer.parseInt throws
                    // NumberFormatException otherwise.
                    EnumDomain enumDomain = EnumDataManager.getInstance().getEnumDomainByFid(Integer.parseInt(data.id));
                    tvType.setText(enumDomain.f_name);

                    if (mReportBean != null) {
                        mReportBean.setType(String.valueOf(enumDomain.f_code));
                    }
                }
            });
        } else {
            ConfigLevelSelectPop pop = new ConfigLevelSelectPop(this, taskFields, 0, selectBeans);
            pop.setOnSelectListener(new ConfigLevelSelectPop.OnSelectListener() {
                @Override
                public void OnSelect(TaskFields pfield, SelectBean selectBean) {
                    EnumDomain enumDomain = EnumDataManager.getInstance().getEnumDomainByFid(Integer.parseInt(selectBean.id));
                    tvType.setText(enumDomain.f_name);

                    if (mReportBean != null) {
                        mReportBean.setType(String.valueOf(enumDomain.f_code));
                    }
                }
            });
            // The popup is anchored to the bottom of the window's root view.
            pop.showAtLocation(tvType.getRootView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Joins the county, town and village names with no separator, skipping null or empty parts,
     * and shows the result and stores it as the location.
     */
    @Override
    public void showRegionInfo(RegionBean countyRegion, RegionBean townRegion, RegionBean villageRegion) {
        StringBuilder builder = new StringBuilder();
        if (countyRegion != null && !TextUtils.isEmpty(countyRegion.getName())) {
            builder.append(countyRegion.getName());
        }
        if (townRegion != null && !TextUtils.isEmpty(townRegion.getName())) {
            builder.append(townRegion.getName());
        }
        if (villageRegion != null && !TextUtils.isEmpty(villageRegion.getName())) {
            builder.append(villageRegion.getName());
        }
        tvXzq.setText(builder.toString());
        mReportBean.setLocation(builder.toString());
        // The stored region code is the most specific one present: village first, then town, then
        // county. If none has a code, the earlier value is kept.
        if (villageRegion != null && !TextUtils.isEmpty(villageRegion.getCode())) {
            mReportBean.setXzqdm(villageRegion.getCode());
        } else if (townRegion != null && !TextUtils.isEmpty(townRegion.getCode())) {
            mReportBean.setXzqdm(townRegion.getCode());
        } else if (countyRegion != null && !TextUtils.isEmpty(countyRegion.getCode())) {
            mReportBean.setXzqdm(countyRegion.getCode());
        }
    }

    @Override
    public void reportSuccess() {
        // Set before finish so onDestroy keeps the media files of a report that was sent.
        mIsReported = true;
        finish();
    }

    /**
     * Checks run in a fixed order: pattern, type, description, media count, then real-name
     * details. The first failure shows a toast, focuses the field when there is one, and returns
     * false.
     */
    private boolean checkBeforeApply() {
        // 举报方式、举报类型、举报线索 必填
        if (TextUtils.isEmpty(tvPattern.getText().toString().trim())) {
            ToastUtil.showMsg(mContext, "请选择举报方式");
            return false;
        }
        if (TextUtils.isEmpty(tvType.getText().toString().trim())) {
            ToastUtil.showMsg(mContext, "请选择举报类型");
            return false;
        }
        if (TextUtils.isEmpty(etDesc.getText().toString().trim())) {
            ToastUtil.showMsg(mContext, "举报线索不能为空");
            etDesc.requestFocus();
            return false;
        }

        // 媒体文件 至少要有3张
        if (CollectionUtil.isEmpty(mediaList) || mediaList.size() < (MIN_MEDIA_NUM + 1)) {
            // +1 除了3张照片，还有一张加号占位的，所以应该是4
            ToastUtil.showMsg(mContext, "实地照片或视频不能少于3张");
            return false;
        }

        // 实名举报 举报人和联系方式（手机号）必填
        if ("实名举报".equals(tvPattern.getText().toString().trim())) {
            if (TextUtils.isEmpty(etUsername.getText().toString().trim())) {
                ToastUtil.showMsg(mContext, "举报人不能为空");
                etUsername.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                ToastUtil.showMsg(mContext, "联系方式不能为空");
                etPhone.requestFocus();
                return false;
            } else if (!PhoneNumUtil.isMobileNO(etPhone.getText().toString().trim())) {
                ToastUtil.showMsg(mContext, "联系方式不合法");
                etPhone.requestFocus();
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled camera or a missing intent, leaves the grid
        // untouched.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA && data != null) {
            List<Media> medias = (List<Media>) data.getSerializableExtra("medias");
            if (CollectionUtil.isNotEmpty(medias)) {
                for (Media item : medias) {
                    Log.i("oos", "onActivityResult: " + item.getLocalPath() + ", " + item.getServerpath());
                }
                // Inserting at index 0 keeps the "-1" placeholder at the end and puts the newest
                // batch before the earlier media.
                mediaList.addAll(0, medias);
                mediaAdapter.notifyDataSetChanged();
                // 所属行政区
                if (TextUtils.isEmpty(tvXzq.getText().toString().trim())) {
                    // Zero means no coordinate. Only strictly positive values are accepted, so a
                    // point with a zero or negative longitude or latitude is treated as missing.
                    double lon = 0, lat = 0;
                    // 从拍照Media 获取经纬度
                    for (Media media : medias) {
                        // Photo coordinates are copied as they are; if they are not both positive,
                        // the loop moves on to the next item.
                        if (media.getType() == Media.TYPE_PHOTO) {
                            lon = media.getLon();
                            lat = media.getLat();
                        } else if (media.getType() == Media.TYPE_VIDEO) {
                            if (media.getLon() > 0 && media.getLat() > 0) {
                                lon = media.getLon();
                                lat = media.getLat();
                            } else if (!TextUtils.isEmpty(media.getVideorecord())) {
                                VideoLocation loc = JSONObject.parseObject(media.getVideorecord(), VideoLocation.class);
                                if (loc != null && CollectionUtil.isNotEmpty(loc.itemsList)) {
                                    lon = loc.itemsList.get(0).x;
                                    lat = loc.itemsList.get(0).y;
                                }
                            }
                        }
                        // Stops at the first item with usable coordinates, so the earliest such
                        // item in the returned batch decides the region.
                        if (lon > 0 && lat > 0) break;
                    }
                    // 无经纬度则不再请求行政区
                    if (lon > 0 && lat > 0) {
                        // The region request is made only when a network is connected; otherwise
                        // the user is told that the region could not be fetched.
                        if (ConnectUtil.isNetworkConnected(mContext)) {
                            mPresenter.getRegionByLoc(lon, lat);
                        } else {
                            showErrorMsg("未获取到所属政区：\n当前网络连接不可用，请打开网络后再重试！");
                        }
                    }
                }
            }
        }
    }

    // 删除现场照片和视频后，根据ID从本地media列表移除
    @RegisterRxBus(method = "afterMediaDeled")
    public void afterMediaDeled(String tag, ArrayList<String> delIds) {
        if (CollectionUtil.isNotEmpty(delIds)) {
            for (Iterator<Media> iterator = mediaList.iterator(); iterator.hasNext(); ) {
                Media media = iterator.next();
                if (delIds.contains(media.getId())) {
                    iterator.remove();
                }
            }
            if (mediaAdapter != null) {
                mediaAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public ReportContract.ReportViewContract getAction() {
        return this;
    }

    @Override
    protected ReportContract.ReportPresenterContract getPresenter() {
        // Reuses the existing presenter when there is one, and creates a ReportPresenter only when
        // none exists yet.
        return null == mPresenter ? new ReportPresenter() : mPresenter;
    }

    @Override
    protected void onDestroy() {
        // Unless the report was sent, deletes the folder ReportCommon.getReportMediaPath()/<report
        // id>, the same path initData gives the recorder, along with its files.
        if (!mIsReported && mReportBean != null && !TextUtils.isEmpty(mReportBean.getId())) {
            // 删除上报过程中产生的媒体文件
            File file = new File(ReportCommon.getReportMediaPath() + File.separator + mReportBean.getId());
            if (file.exists()) {
                FileUtil.deleteDirWihtFile(file);
            }
        }
        // Stops any clip still playing through the shared MediaManager before the screen goes
        // away.
        MediaManager.release();
        if (bind != null) {
            bind.unbind();
        }
        // Pairs with the register call in initView, so a closed screen stops receiving
        // afterMediaDeled events.
        RxBus.getInstance().unRegister(this);
        super.onDestroy();
    }
}
