/*
 * Shows one report's details: text fields from the ReportBean passed in the intent, its WKT shape
 * on a map, an audio list and a grid of photos and videos whose positions become map markers.
 * initView binds the views, sets up the map and both lists, then fills the text fields; bindClick
 * asks the presenter for the report's media, and showReportMedias splits them into audio and
 * visual lists, zooms the map to the shape and media points, and selects the first visual item.
 * mCurShowMediaIndex is the shared cursor that the previous and next buttons move and that decides
 * which marker is drawn selected. Audio playback toggles per item through MediaManager and fetches
 * a signed address first when the server path has no query string.
 */
package com.garralin.cq_report;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.config.fixtable.EnumDomain;
import com.garralin.configtasklib.config.manager.EnumDataManager;
import com.garralin.core.Common;
import com.garralin.core.base.BaseImmersiveActivity;
import com.garralin.core.baseadapter.ItemDecorationPowerful;
import com.garralin.core.bean.GeoPoint;
import com.garralin.core.bean.Media;
import com.garralin.core.bean.VideoLocation;
import com.garralin.core.bigmedia.BigMediasActivity;
import com.garralin.core.mapload.MapHelper;
import com.garralin.core.mapload.TbDetailMapHelper;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.StatusBarUtils;
import com.garralin.core.util.StringUtil;
import com.garralin.core.widget.scrollview.CustomScrollView;
import com.garralin.cq_report.adapter.AudioAdapter;
import com.garralin.cq_report.adapter.MediaAdapter;
import com.garralin.cq_report.api.ReportApi;
import com.garralin.cq_report.bean.ReportBean;
import com.garralin.cq_report.contract.ReportDetailContract;
import com.garralin.cq_report.presenter.ReportDetailPresenter;
import com.garralin.configtasklib.widget.record.MediaManager;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.ui.MapView;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class ReportDetailActivity extends BaseImmersiveActivity<ReportDetailContract.ReportDetailPresenterContract, ReportDetailContract.ReportDetailViewContract>
        implements ReportDetailContract.ReportDetailViewContract {
    private Unbinder unbinder;
    @BindView(R2.id.report_common_title_tv)
    TextView tvTitle;
    @BindView(R2.id.activity_report_detail_title)
    View titleView;
    @BindView(R2.id.report_common_title_right_tv)
    TextView tvTitleRight;
    @BindView(R2.id.activity_report_detail_mapview)
    MapView mapView;
    @BindView(R2.id.activity_report_detail_nestedsv)
    CustomScrollView scrollView;
    @BindView(R2.id.activity_report_detail_pattern_tv)
    TextView tvPattern;
    @BindView(R2.id.activity_report_detail_type_tv)
    TextView tvType;
    @BindView(R2.id.activity_report_detail_bh_tv)
    TextView tvBh;
    @BindView(R2.id.activity_report_detail_time_tv)
    TextView tvTime;
    @BindView(R2.id.activity_report_detail_xzq_tv)
    TextView tvLoc;
    @BindView(R2.id.activity_report_detail_username)
    View viewUsername;
    @BindView(R2.id.activity_report_detail_username_tv)
    TextView tvUsername;
    @BindView(R2.id.activity_report_detail_username_divider)
    View divUsername;
    @BindView(R2.id.activity_report_detail_desc_tv)
    TextView tvDesc;
    @BindView(R2.id.activity_report_detail_audio_rv)
    RecyclerView rvAudio;
    @BindView(R2.id.activity_report_detail_media_rv)
    RecyclerView rvMedia;
    @BindView(R2.id.activity_report_detail_previous_btn)
    Button btnPrevious;
    @BindView(R2.id.activity_report_detail_next_btn)
    Button btnNext;
    @BindView(R2.id.activity_report_detail_oper_div)
    View operDivider;
    /**
     * Formats the report time, read as epoch milliseconds, into year-month-day fields and a
     * 24-hour clock.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Pending signed-address request; it is disposed before each new playback and in onDestroy, so
     * a late reply cannot start audio for an item that was replaced or for a destroyed screen.
     */
    private Disposable signUrlDisposable;
    /**
     * True when this screen ran MapHelper.init itself, which makes onDestroy tear MapHelper down
     * entirely instead of only clearing this map's cache.
     */
    private boolean isMapHelperLoad;
    /**
     * Puts the report under the "report" extra, which initView reads back with
     * getSerializableExtra, so ReportBean has to travel as Serializable.
     */
    public static void startActivity(Context context, ReportBean reportBean) {
        Intent intent = new Intent(context, ReportDetailActivity.class);
        intent.putExtra("report", reportBean);
        context.startActivity(intent);
    }

    private ReportBean mReport;

    @Override
    protected int getLayout() {
        // Registers the map license with the application context before returning the layout id
        // that contains the MapView.
        String authKey = "YOUR_MAP_SDK_LICENSE_KEY";
        MapView.registerLicense(authKey, getApplicationContext());
        return R.layout.activity_report_detail;
    }

    /**
     * Order matters: the views are bound before TbDetailMapHelper and the map setup use mapView,
     * the report is read before initData uses it, and the two recyclers create audioList and
     * mediaList before anything fills them.
     */
    @Override
    protected void initView() {
        StatusBarUtils.setTextDark(this, false);
        unbinder = ButterKnife.bind(this);
        TbDetailMapHelper.init(mContext, mapView);
        // 标题栏高度加上状态栏高度，内容下移到状态栏之下
        int statusBarHeight = DensityUtil.getStatusBarHeight(mContext);
        // The title bar grows by the status bar height and is padded by the same amount; for
        // example, a 24 px status bar plus 50 dp at 3x density (150 px) gives a 174 px bar with 24
        // px of top padding.
        ViewGroup.LayoutParams lp = titleView.getLayoutParams();
        lp.height = statusBarHeight + DensityUtil.dip2px(mContext, 50);
        titleView.setLayoutParams(lp);
        titleView.setPadding(0, statusBarHeight, 0, 0);

        mapView.getOptions();
        mReport = (ReportBean)getIntent().getSerializableExtra("report");

        initAudioRecycler();
        initMediaRecycler();
        initMapview();
        initData();
    }

    /**
     * Turns off the zoom controls and rotation, pads the scale bar by 10 dp and 60 dp, converts
     * the given WGS84 longitude and latitude into the map's base projection as the first focus,
     * and sets zoom 13.
     */
    private void initMapview() {

        mapView.getOptions().setTileThreadPoolSize(8);
        mapView.getOptions().setZoomViewEnble(false);
        mapView.getOptions().setRotatable(false);

        mapView.getOptions().setScaleBarAlignment(-1.0F, -1.0F);
        mapView.getOptions().setScaleBarPadding(
                new ScreenPos(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 60)));
        MapPos pos = new MapPos(106.54, 29.59);
        mapView.setFocusPos(MapUtil.getPosOnMapFrom84(mapView.getOptions().getBaseProjection(), pos), 0);
        mapView.setZoom(13, 0);
        // Parent scrolling is blocked while a finger is on the map so pans are not stolen by the
        // scroll view, and re-enabled on ACTION_UP or ACTION_CANCEL. Returning false leaves the
        // event to the map.
        mapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    scrollView.setEnableScrolling(true);
                }else{
                    scrollView.setEnableScrolling(false);
                }

                return false;
            }
        });
        // If MapHelper already exists, this map is loaded as a new one and its id is stored in
        // Common.mapLoaduuid; otherwise MapHelper is created for this map view and isMapHelperLoad
        // records that. initSatellite then uses whatever Common.mapLoaduuid holds, which the else
        // branch does not set.
        if (MapHelper.isInit()) {
            Common.mapLoaduuid = MapHelper.loadNewMap(mapView, true);
        } else {
            MapHelper.init(getApplicationContext(), mapView);
            isMapHelperLoad = true;
        }
        MapHelper.getInstance().initSatellite(Common.mapLoaduuid);
    }

    /**
     * Runs before any media is loaded, so refreshPreNextButton here sees the cursor at -1 and an
     * empty list, and it hides both buttons and the divider.
     */
    private void initData() {
        tvTitle.setText("举报详情");
        tvTitleRight.setVisibility(View.GONE);
        tvPattern.setText(mReport.getPattern());

        // The type code is shown as the name found in the enum table under code 10048; an empty
        // code, a missing entry or an entry with an empty name all leave the field blank.
        String typeStr = "";
        String type = mReport.getType();
        if (!TextUtils.isEmpty(type)) {
            EnumDomain enumDomain = EnumDataManager.getInstance().getEnumDomainByCodeAndDicno(10048, type);
            if (enumDomain != null && !TextUtils.isEmpty(enumDomain.f_name)) {
                typeStr = enumDomain.f_name;
            }
        }
        tvType.setText(typeStr);

        tvUsername.setText(mReport.getUsername());
        tvBh.setText(mReport.getBh());
        // The time string is parsed to a long and read as epoch milliseconds.
        tvTime.setText(SDF.format(new Date(StringUtil.getLong(mReport.getTime()))));
        tvLoc.setText(mReport.getLocation());
        tvDesc.setText(mReport.getDesc());
        // 只有实名举报才显示举报人
        if ("实名举报".equals(mReport.getPattern())) {
            viewUsername.setVisibility(View.VISIBLE);
            divUsername.setVisibility(View.VISIBLE);
        } else {
            viewUsername.setVisibility(View.GONE);
            divUsername.setVisibility(View.GONE);
        }
        refreshPreNextButton();
        // Draws the report shape and zooms to its points; showReportMedias zooms again later to
        // cover the shape together with the media points.
        if (!TextUtils.isEmpty(mReport.getWkt())) {
            TbDetailMapHelper.getInstance().loadGalleryShape(mReport.getWkt());
            List<GeoPoint> points = MapUtil.getListPoints(mReport.getWkt());
            TbDetailMapHelper.getInstance().zoomToBound(points);
        }
    }

    @Override
    protected void bindClick() {
        // Requests the media by report id; showReportMedias is the view method that receives the
        // list.
        mPresenter.getReportMedias(mReport.getId());
    }

    @OnClick({R2.id.report_commont_title_back, R2.id.activity_report_detail_previous_btn, R2.id.activity_report_detail_next_btn})
    public void onClick(View v) {
        int id = v.getId();
        // One handler serves back, previous and next; previous and next move the selected media
        // marker by one.
        if (id == R.id.report_commont_title_back) {
            onBackPressed();
        } else if (id == R.id.activity_report_detail_previous_btn) {
            toNextPreMedia(false);
        } else if (id == R.id.activity_report_detail_next_btn) {
            toNextPreMedia(true);
        }
    }

    /**
     * Previous shows only when the cursor is above 0, next only when it is below the last index,
     * and the divider only when both show. With three media, index 0 shows next only, index 1
     * shows both plus the divider, and index 2 shows previous only.
     */
    private void refreshPreNextButton() {
        if (mCurShowMediaIndex <= 0) {
            btnPrevious.setVisibility(View.GONE);
        } else {
            btnPrevious.setVisibility(View.VISIBLE);
        }
        if (mediaList != null && mCurShowMediaIndex < mediaList.size() - 1) {
            btnNext.setVisibility(View.VISIBLE);
        } else {
            btnNext.setVisibility(View.GONE);
        }

        if (btnPrevious.getVisibility() == View.VISIBLE &&
                btnNext.getVisibility() == View.VISIBLE) {
            operDivider.setVisibility(View.VISIBLE);
        } else {
            operDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Cursor into mediaList for the selected marker; it stays -1 until showReportMedias sets it to
     * 0.
     */
    private int mCurShowMediaIndex = -1;
    /**
     * Deselects the current item when the cursor is valid, moves the cursor by one, updates the
     * buttons, then selects the new item. It relies on the buttons being hidden at both ends,
     * because showMedia indexes mediaList without a bounds check.
     */
    private void toNextPreMedia(boolean toNext) {
        if (mCurShowMediaIndex != -1 &&
                mCurShowMediaIndex <= mediaList.size() - 1) {
            // 设为非选中状态
            showMedia(mCurShowMediaIndex, false);
        }
        if (toNext) {
            mCurShowMediaIndex++;
        } else {
            mCurShowMediaIndex--;
        }
        refreshPreNextButton();
        showMedia(mCurShowMediaIndex, true);
    }

    /**
     * Keeps the map and the grid in step: it redraws the item's marker with the selected state,
     * stores the flag on the Media and refreshes that grid cell.
     */
    private void showMedia(int curShowMediaIndex, boolean selected) {
        TbDetailMapHelper.getInstance().loadGMediaMarker(mediaList.get(curShowMediaIndex), selected);
        mediaList.get(curShowMediaIndex).setSel(selected);
        mediaAdapter.notifyItemChanged(curShowMediaIndex);
    }

    private MediaAdapter mediaAdapter;

    private void initMediaRecycler() {
        // A four-column grid that never scrolls on its own, so the outer scroll view scrolls the
        // whole page.
        rvMedia.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvMedia.addItemDecoration(new ItemDecorationPowerful(ItemDecorationPowerful.GRID_DIV, 0, DensityUtil.dip2px(mContext, 2f)));
        rvMedia.setNestedScrollingEnabled(false);
        rvMedia.setHasFixedSize(true);
        rvMedia.setFocusable(false);
        // mediaList is created here and handed to the adapter; showReportMedias refills this same
        // list in place.
        mediaList = new ArrayList<>();
        mediaAdapter = new MediaAdapter();
        mediaAdapter.setCanDel(false);
        mediaAdapter.setDatas(mediaList);
        // Tapping a cell opens the full-screen viewer at that position over the whole visual list;
        // the delete and capture callbacks do nothing because deletion is turned off.
        mediaAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void toShowMedia(Media media, int pos) {
                openMediaViewer(mediaList, pos);
            }

            @Override
            public void onDelClicked(Media media, int pos) {

            }
            @Override
            public void toTakeMedia(int type) {

            }
        });
        rvMedia.setAdapter(mediaAdapter);
    }

    private List<Media> audioList;
    private AudioAdapter audioAdapter;

    private void initAudioRecycler() {
        rvAudio.setLayoutManager(new LinearLayoutManager(mContext));
        rvAudio.addItemDecoration(new ItemDecorationPowerful(ItemDecorationPowerful.VERTICAL_DIV,0,DensityUtil.dip2px(mContext, 4)));
        // audioList is shared with the adapter, so in-place changes appear after
        // notifyDataSetChanged.
        audioList = new ArrayList<>();
        audioAdapter = new AudioAdapter();
        audioAdapter.setCanDel(false);
        audioAdapter.setDatas(audioList);
        audioAdapter.setOnItemClickListener(new AudioAdapter.OnItemClickListener() {
            @Override
            public void toPlay(Media media, int pos) {
                playAudio(media);
            }

            @Override
            public void onDelClicked(Media media, int pos) {

            }
        });
        rvAudio.setAdapter(audioAdapter);
    }


    /**
     * isPlay and playMedia identify the item that is playing, so a second tap on that item stops
     * it.
     */
    private boolean isPlay;
    private Media playMedia;
    // 播放音频
    private void playAudio(Media media) {
        // Cancels a signed-address request still running from an earlier tap, so its reply cannot
        // start the wrong sound.
        if (signUrlDisposable != null && !signUrlDisposable.isDisposed()){
            signUrlDisposable.dispose();
        }
        if (isPlay && playMedia != null &&
                playMedia == media) {
            // 0.1.正在播放，点击停止
            media.setStart(false);
            MediaManager.release();
            audioAdapter.notifyDataSetChanged();
            isPlay = false;

            return;
        } else {
            for (Media m : audioList
            ) {
                if (m == media) {
                    m.setStart(true);
                } else {
                    m.setStart(false);
                }
            }
            // 0.2.根据媒体，播放录音
            MediaManager.release();
            audioAdapter.notifyDataSetChanged();
            isPlay = true;
            playMedia = media;
        }
        // 1.优先播放本地文件，否则播放服务器文件
        if (!TextUtils.isEmpty(media.getLocalPath())) {
            // 重新开始播放record的语音
            playMedia(media.getLocalPath());
        } else if (!TextUtils.isEmpty(media.getServerpath())) {
            // A path that already has a query string is played as it is; otherwise the server is
            // asked for a signed address first.
            if (media.getServerpath().contains("?")) {
                // 直接播放record的语音
                playMedia(media.getServerpath());
            } else {
                // 获取签名的网络请求
                signUrlDisposable = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ReportApi.class).getSignUrl(media.getServerpath())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject s) throws Exception {
                                // 用签名后的地址替换服务端路径并播放
                                JSONObject jsonObject = new JSONObject(s.toString());
                                String status = jsonObject.getString("status");
                                // On status "ok" the returned data replaces the Media's server
                                // path, so later taps on this item use that path. Any other status
                                // throws with the server's message, which RxJava routes to the
                                // error consumer below.
                                if ("ok".equalsIgnoreCase(status)) {
                                    String data = jsonObject.getString("data");
                                    media.setServerpath(data);
                                    playMedia(media.getServerpath());
                                } else {
                                    throw new Exception(jsonObject.getString("message"));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Reports the failure and clears the item's started mark and the
                                // playing flag, so the next tap starts afresh.
                                Log.i("haha", "load image error: " + throwable.getMessage());
                                showErrorMsg("播放失败：" + throwable.getMessage());
                                media.setStart(false);
                                isPlay = false;
                                if (audioAdapter != null) {
                                    audioAdapter.notifyDataSetChanged();
                                }
                            }
                        });
            }

        }
    }

    /**
     * On completion, every audio item is unmarked and isPlay is cleared, while playMedia keeps its
     * reference.
     */
    private void playMedia(String path) {
        MediaManager.playSound(path, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                isPlay = false;
                for (Media m : audioList
                ) {
                    m.setStart(false);
                }
                if (audioAdapter != null) {
                    audioAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void openMediaViewer(List<Media> mediaList, int pos) {
        BigMediasActivity.startActivity(this, mediaList, pos, false);
    }

    private List<Media> mediaList;
    /**
     * A null or empty list leaves the current lists untouched. Otherwise audio goes to audioList
     * and every other type goes to mediaList, and the map zooms to the report shape plus one point
     * for each photo or video.
     */
    @Override
    public void showReportMedias(List<Media> medias) {
        if (CollectionUtil.isEmpty(medias)) {
            return;
        }
        audioList.clear();
        mediaList.clear();
        for (Media media : medias) {
            if (media.getType() == Media.TYPE_AUDIO) {
                audioList.add(media);
            } else {
                mediaList.add(media);
            }
        }
        audioAdapter.setDatas(audioList);
        audioAdapter.notifyDataSetChanged();
        mediaAdapter.setDatas(mediaList);
        mediaAdapter.notifyDataSetChanged();
        List<GeoPoint> listPoints = new ArrayList<>();
        // 空间展示
        if (!TextUtils.isEmpty(mReport.getWkt())) {
            List<GeoPoint> shapePoints = MapUtil.getListPoints(mReport.getWkt());
            if (shapePoints != null) {
                listPoints.addAll(shapePoints);
            }
        }
        // 媒体点位展示
        if (CollectionUtil.isNotEmpty(mediaList)) {
            for (Media media : mediaList) {
                if (media.getType() == Media.TYPE_PHOTO) {
                    // Points are stored as integer micro-degrees with latitude first; a latitude
                    // of 29.5 becomes 29500000.
                    listPoints.add(new GeoPoint((int)(media.getLat()* 1e6),
                            (int)(media.getLon()* 1e6)));
                } else if (media.getType() == Media.TYPE_VIDEO) {
                    // A video adds the first point of its recorded track, with y as latitude and x
                    // as longitude; a video with no record adds nothing.
                    if (!TextUtils.isEmpty(media.getVideorecord())) {
                        VideoLocation vl = TbDetailMapHelper.getVideoLocation(media);
                        if (vl != null && CollectionUtil.isNotEmpty(vl.itemsList)) {
                            listPoints.add(new GeoPoint((int)(vl.itemsList.get(0).y * 1e6),
                                    (int)(vl.itemsList.get(0).x* 1e6)));
                        }
                    }
                }
            }
        }

        // 缩图到空间范围
        TbDetailMapHelper.getInstance().zoomToBound(listPoints);
        // 加载媒体Marker
        mCurShowMediaIndex = 0;
        // Every marker is drawn with only index 0 selected; showMedia then selects index 0 again
        // so that its grid cell is flagged as well.
        for (int i = 0; i < mediaList.size(); i++) {
            TbDetailMapHelper.getInstance().loadGMediaMarker(mediaList.get(i), i == mCurShowMediaIndex);
        }
        // 显示第一个marker
        if (!mediaList.isEmpty()) {
            showMedia(mCurShowMediaIndex, true);
        }
        refreshPreNextButton();
    }
    @Override
    protected ReportDetailContract.ReportDetailPresenterContract getPresenter() {
        // Reuses the presenter if one is already set.
        return mPresenter == null ? new ReportDetailPresenter() : mPresenter;
    }

    @Override
    protected void onDestroy() {
        // Map teardown depends on who created MapHelper: if this screen did, it destroys it;
        // otherwise only this map's cache entry is cleared.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (signUrlDisposable != null && !signUrlDisposable.isDisposed()) {
            signUrlDisposable.dispose();
        }
        MediaManager.release();

        if(isMapHelperLoad) {
            MapHelper.onDestroy();
        }
        else {
            MapHelper.clearCache(Common.mapLoaduuid);
        }

        TbDetailMapHelper.getInstance().removeAllGalleryShapes();
        TbDetailMapHelper.onDestory();
    }

    /**
     * The activity acts as its own view for the presenter.
     */
    @Override
    public ReportDetailContract.ReportDetailViewContract getAction() {
        return this;
    }
}
