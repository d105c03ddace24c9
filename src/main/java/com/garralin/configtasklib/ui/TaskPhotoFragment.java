/*
 * Shows the photos and videos of one task tuban in a four-column grid and starts new captures. The
 * presenter answers its requests through showMedias, showPicConfig and showCloudMedia, and the
 * adapter reports taps back through the tilt and media-action callbacks. Cloud media are fetched
 * once and cached, then added to or removed from the adapter's list as cloud sync is switched. A
 * full-screen photo pager is laid over the grid on a tap and taken down by the "removeBigPhoto"
 * bus event, while the upload bar hides and shows with it. The parent feeds scroll state in
 * through onScrollChange, which moves the upload bar and is passed on to the pager.
 */
package com.garralin.configtasklib.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.PhotoAdapter;
import com.garralin.configtasklib.config.bean.PicConfig;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.contract.TaskPhotoFragContract;
import com.garralin.configtasklib.databus.RegisterRxBus;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.presenter.TaskPhotoFragPresenter;
import com.garralin.configtasklib.ui.base.BaseFragment;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.DensityUtil;
import com.garralin.configtasklib.util.ParameterManager;
import com.garralin.configtasklib.widget.scrollview.ScrollLayout;

import java.util.List;

/**
 * 相关照片展示列表
 */
public class TaskPhotoFragment extends BaseFragment<TaskPhotoFragContract.TaskPhotoFragPresenter, TaskPhotoFragContract.TaskPhotoFragVeiwContract> implements
        TaskPhotoFragContract.TaskPhotoFragVeiwContract, PhotoAdapter.On3dTilteListener, PhotoAdapter.OnMediaActionListener {
    private String bizId;
    /**
     * Tuban whose fid, with bizId, selects the media loaded and counted.
     */
    private TaskTuban tb;
    private RecyclerView mediaRecycler;
    private PhotoAdapter photoAdapter;
    private BigPhotoFragment bigPhotoFragment;
    /**
     * Cloud media from the first successful cloud fetch; later syncs reuse this list instead of
     * asking the presenter again.
     */
    private List<Media> cloudMedias;

    /**
     * Last scroll state from the parent, kept so a pager opened later starts with the same state.
     */
    private ScrollLayout.Status currentStatus = ScrollLayout.Status.OPENED;

    private View bottom_upload;

    /**
     * Height last given to onScrollChange; it is added to the upload bar's bottom margin while the
     * sheet is OPENED.
     */
    private int h;

    /**
     * Set when a reload event arrives and cleared by initView or resetChangeState, so the parent
     * can ask whether media changed.
     */
    private boolean isDataChange;

    private TextView tv_upload;
    private TaskDetailFragment.TaskPhotoUploadListener mTaskPhotoUploadListener;

    public TaskPhotoFragment(String bizId, TaskTuban tb, TaskDetailFragment.TaskPhotoUploadListener taskPhotoUploadListener) {
        this.bizId = bizId;
        this.tb = tb;
        this.mTaskPhotoUploadListener = taskPhotoUploadListener;
    }

    /**
     * For the system to re-create the fragment. Its TaskDetailFragment removes a photo tab made
     * this way and makes its own again, with its tuban and listener.
     */
    public TaskPhotoFragment() {
    }

    @Override
    protected void initView() {
        // Registering here pairs with the unRegister in onDestroy, so bus events such as reloads
        // reach only a live fragment.
        isDataChange = false;
        RxBus.getInstance().register(this);
        mediaRecycler = rootView.findViewById(R.id.medies_recycler);
        bottom_upload = rootView.findViewById(R.id.bottom_upload);
        tv_upload = rootView.findViewById(R.id.tv_upload);
    }

    @Override
    protected void bindClick() {

        // The adapter is set before the presenter is asked for data, because showMedias and
        // showPicConfig write into it.
        mediaRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false));
        photoAdapter = new PhotoAdapter();
        mediaRecycler.setAdapter(photoAdapter);
        mPresenter.getPicConfig(bizId);
        mPresenter.getAllMedias(bizId, tb.getFid());

        photoAdapter.setOn3dTilteListener(this);
        photoAdapter.setOnMediaActionListener(this);

        bottom_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener comes from the three-argument constructor.
                mTaskPhotoUploadListener.onTaskPhotoUpload();
            }
        });
    }

    @Override
    protected TaskPhotoFragContract.TaskPhotoFragPresenter getPresenter() {
        return new TaskPhotoFragPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_real_photo;
    }

    @RegisterRxBus(method = "onReloadMedias")
    public void onReloadMedias(String fid) {
        isDataChange = true;
        if (mPresenter != null) {
            mPresenter.getAllMedias(bizId, tb.getFid());
        }
    }

    @Override
    public void onDestroy() {
        RxBus.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public TaskPhotoFragContract.TaskPhotoFragVeiwContract getAction() {
        return TaskPhotoFragment.this;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // A rebind lets the grid items be laid out again for the new configuration.
        super.onConfigurationChanged(newConfig);
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMedias(List<Media> media) {
        // Unlike the other callbacks this has no null check, so it relies on bindClick having
        // created the adapter before the presenter answers.
        photoAdapter.setDatas(media);
    }

    @Override
    public void refreshAdapter() {
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshAdapter(Media media) {
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPicConfig(List<PicConfig> picConfigs) {
        if (null != photoAdapter) {
            photoAdapter.setPicConfigs(picConfigs);
        }
    }

    @Override
    public void onDownLoad(Media media) {
        mPresenter.downLoad3Dtitle(bizId, media);
    }

    @Override
    public void onShow3Dtitle(Media media) {
        showSuccessMsg("查看3DTilte数据!");
    }

    @Override
    public void onTakePic(PicConfig picConfig) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showErrorMsg("没有相机权限,请打开权限");
            return;
        }

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            showErrorMsg("没有录音权限,请打开权限");
            return;
        }

        // A true result from the presenter means the limit for this photo type is already reached.
        // A null picConfig skips the count check.
        if (picConfig != null && mPresenter.cheackPicNums(bizId, tb.getFid(), picConfig)) {
            showErrorMsg("照片超出设定张数,无法进行拍摄该种类型照片!");
            return;
        }

        // Broadcasts "saveTuban" before leaving for the capture screen.
        RxBus.getInstance().sendDataActoin("saveTuban");

        // 拍照页面的类名由宿主应用在 meta-data 中配置
        String className = "";
        try {
            ApplicationInfo appInfo = getActivity().getPackageManager().
                    getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
            className = appInfo.metaData != null ? appInfo.metaData.getString("TAKEPICACTIVITY") : null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.e("gw -->", "未获取到TAKEPICACTIVITY");
            className = null;
        }
        // Without the TAKEPICACTIVITY meta-data, or with a value holding no dot, no activity is
        // started and the tap does nothing more.
        if (className != null && className.contains(".")) {
            className.lastIndexOf(".");
            Intent intent = new Intent();
            intent.setClassName("com.garralin.landprotect_tongliao", className);

            ParameterManager.Builder builder = new ParameterManager.Builder();
            // With no picConfig the type falls back to 204.
            builder.setBizId(bizId)
                    .setConfigTaskTuban(tb)
                    .setFtypetype(picConfig != null ? picConfig.getTypetype() : 204)
                    .setPicConfig(picConfig == null ? null : picConfig)
                    .builder();
            // Request code 11 identifies this capture when a result comes back.
            startActivityForResult(intent, 11);
        }
    }

    @Override
    public void onShowMedia(Media media) {

        // Only one pager is kept; a second tap while it is shown changes nothing but the upload
        // bar. Its start page is the tapped item's index in the adapter list.
        if (null == bigPhotoFragment) {
            bigPhotoFragment = new BigPhotoFragment(bizId, photoAdapter.getData().indexOf(media), false);
            // commitNow attaches the pager at once, so the media list and scroll state set just
            // after reach an added fragment.
            getFragmentManager().beginTransaction().add(R.id.real_frame, bigPhotoFragment).show(bigPhotoFragment).commitNow();
            bigPhotoFragment.setMedias(photoAdapter.getData());
            bigPhotoFragment.onScrollChange(currentStatus, h);
        }

        if (null != bottom_upload) {
            bottom_upload.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSync(boolean isSyncCloud) {
        // Turning sync on appends the cached cloud list, or fetches it when nothing is cached.
        // Turning it off removes those same items from the adapter list.
        if (isSyncCloud) {
            if (CollectionUtil.isNotEmpty(cloudMedias)) {
                if (photoAdapter != null) {
                    photoAdapter.getData().addAll(cloudMedias);
                    photoAdapter.notifyDataSetChanged();
                }
            } else {
                mPresenter.getCloudMedias(tb.getFid(), bizId);
            }
        } else {
            if (CollectionUtil.isNotEmpty(cloudMedias)) {
                if (photoAdapter != null) {
                    photoAdapter.getData().removeAll(cloudMedias);
                    photoAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showCloudMedia(List<Media> media) {
        // An empty answer leaves the cache empty, so the next sync-on asks again.
        if (CollectionUtil.isEmpty(media)) {
            showSuccessMsg("没有云端照片");
            return;
        }
        cloudMedias = media;
        if (photoAdapter != null) {
            photoAdapter.getData().addAll(cloudMedias);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @RegisterRxBus(method = "removeBigPhoto")
    private void removeBigPhoto(String taskId) {

        if (null != bigPhotoFragment) {
            getFragmentManager().beginTransaction().remove(bigPhotoFragment).commitNow();
            bigPhotoFragment = null;
        }

        if (null != bottom_upload) {
            bottom_upload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The state and height are stored first so a pager created later gets them too.
     */
    public void onScrollChange(ScrollLayout.Status currentStatus, int h) {
        this.currentStatus = currentStatus;
        this.h = h;
        if (null != bigPhotoFragment) {
            bigPhotoFragment.onScrollChange(currentStatus, h);
        }
        if (null != bottom_upload && getContext() != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottom_upload.getLayoutParams();
            // CLOSED and EXIT put the bar 5 dip above the bottom; OPENED also lifts it by h. For
            // example, if dip2px gives 10 and h is 300, the bottom margin becomes 310.
            if (currentStatus == ScrollLayout.Status.CLOSED) {
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, DensityUtil.dip2px(getContext(), 5));
            } else if (currentStatus == ScrollLayout.Status.OPENED) {
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, h + DensityUtil.dip2px(getContext(), 5));
            } else if (currentStatus == ScrollLayout.Status.EXIT) {
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, DensityUtil.dip2px(getContext(), 5));
            }
            bottom_upload.setLayoutParams(layoutParams);
        }
    }

    public void setSubmitText(String txt) {
        if (null != tv_upload) {
            tv_upload.setText(txt);
        }
    }

    /**
     * Stays true from the first reload event until resetChangeState or a new initView.
     */
    public boolean checkDataChange() {
        return isDataChange;
    }

    public void resetChangeState() {
        this.isDataChange = false;
    }
}
