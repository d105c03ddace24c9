/*
 * Shows the full record of one work application taken from the launching intent: its fields, a map
 * with the application's shape and the positions of its photos and videos, and a grid of those
 * media. initView reads the record, sets labels that depend on the type, builds the empty media
 * grid and the map, then fills the fields. bindClick asks the presenter for the media, which come
 * back through showWorkMedias. The revoke dialog sends a revoke request, whose result comes back
 * through revoke. mediaList is shared by the grid adapter, the map markers and the previous/next
 * buttons, and mCurShowMediaIndex marks the one selected item.
 */
package com.garralin.cq_work.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.core.Common;
import com.garralin.core.base.BaseImmersiveActivity;
import com.garralin.core.baseadapter.ItemDecorationPowerful;
import com.garralin.core.bean.GeoPoint;
import com.garralin.core.bean.Media;
import com.garralin.core.bean.VideoLocation;
import com.garralin.core.bigmedia.BigMediasActivity;
import com.garralin.core.mapload.MapHelper;
import com.garralin.core.mapload.TbDetailMapHelper;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.MapUtil;
import com.garralin.core.widget.RoundRecContentWrapDialog;
import com.garralin.core.widget.scrollview.CustomScrollView;
import com.garralin.cq_work.R;
import com.garralin.cq_work.adapter.MediaAdapter;
import com.garralin.cq_work.bean.WorkListBean;
import com.garralin.cq_work.bean.WorkStatus;
import com.garralin.cq_work.contract.WorkDetailContract;
import com.garralin.cq_work.presenter.WorkDetailPresenter;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.ui.MapView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own view contract: getAction returns this, so the presenter's callbacks land in
 * showWorkMedias and revoke below.
 */
public class WorkDetailActivity extends BaseImmersiveActivity<WorkDetailContract.WorkDetailPresenterContract, WorkDetailContract.WorkDetailViewContract> implements WorkDetailContract.WorkDetailViewContract {

    private static final String EXTRA_WKT = "extra_wkt";
    private Unbinder bind;

    @BindView(2662)
    TextView tvTitleRight;

    @BindView(2664)
    TextView tvTitle;

    @BindView(2676)
    TextView tvBusiNumber;

    @BindView(2141)
    MapView mapView;

    @BindView(2145)
    CustomScrollView scrollView;


    private static final int MAX_AUDIO_NUM = 10;
    private static final int MIN_MEDIA_NUM = 3;

    private static final int REQUEST_CAMERA = 111;


    @BindView(2678)
    TextView tvCbdmj;    //承包地面积（平方米

    @BindView(2683)
    TextView tvEndTime;    //利用起止时间止

    @BindView(2685)
    TextView tvFeedback;        //反馈详情或者进度

    @BindView(2686)
    TextView tvFeedbackLabel;

    @BindView(2687)
    TextView tvFwwzcd;    //房屋完整程度

    @BindView(2702)
    TextView tvSfyhdz;    //是否宜留

    @BindView(2691)
    TextView tvJflxLandUseXmjb;    //缴费类型,项目用途,项目级别

    @BindView(2693)
    TextView tvLandLocation;    //地理位置

    @BindView(2695)
    TextView tvLandUseArea;    //总用地规模（亩）

    @BindView(2689)
    TextView tvFwztmj;    //房屋总体面积（平方米）

    @BindView(2697)
    TextView tvLyzk;    //利用状况

    @BindView(2142)
    Button btnNext;    //下一个
    @BindView(2143)
    View operDivider;    //分割线

    @BindView(2674)
    TextView tvApplyUser;

    @BindView(2699)
    TextView tvPhone;    //电话

    @BindView(2704)
    TextView tvStartTime;    //利用起止时间起

    @BindView(2707)
    TextView tvXmmc;    //项目名称

    @BindView(2144)
    Button btnPrevious;    //上一个
    @BindView(2709)
    TextView tvYbdfsmj;

    @BindView(2302)
    TextView etBz;    //备注

    @BindView(2441)
    RecyclerView rvMedia;

    @BindView(2696)
    TextView tvLandUseAreaLabel;

    @BindView(2705)
    TextView tvStartTimeLabel;

    @BindView(2692)
    TextView tvJflxLandUseXmjbLabel;

    @BindView(2732)
    View viewRevoke;    //撤销申请

    @BindView(2734)
    View viewSsLsYd;    //所属流水用地


    @BindView(2742)
    View viewZjdfk;    //征地_拆迁费款

    @BindView(2727)
    View viewJcphjlxz;    //垃圾处置评估环境_缴纳证

    @BindView(2731)
    View viewOther;    //其他



    @Override
    public WorkDetailContract.WorkDetailViewContract getAction() {
        return this;
    }


    @Override
    protected int getLayout() {
        // Registers the map license before the layout is inflated, because the layout holds the
        // MapView.
        MapView.registerLicense("YOUR_MAP_LICENSE_KEY", getApplicationContext());
        return R.layout.activity_work_detail;
    }
    @Override
    protected void initView() {
        // Binding must happen first, because every following step in initView touches a bound
        // view.
        bind = ButterKnife.bind(this);
        TbDetailMapHelper.init(mContext, mapView);
        tvTitleRight.setVisibility(View.GONE);
        // The record is stored under the same key that startActivity writes. The later steps read
        // it without a null check, so the activity has to be started with a record.
        mWorkListBean = (WorkListBean) getIntent().getSerializableExtra("workListBean");
        // Order matters: initMediaRecycler must create mediaList before initData calls
        // refreshPreNextButton, which reads it.
        refreshWorkType();
        initMediaRecycler();
        initMapview();
        initData();
    }

    private void initMapview() {

        mapView.getOptions().setTileThreadPoolSize(8);
        mapView.getOptions().setZoomViewEnble(false);
        mapView.getOptions().setRotatable(false);

        // Set scale bar to bottom left corner
        mapView.getOptions().setScaleBarAlignment(-1, -1);
        mapView.getOptions().setScaleBarPadding(new com.garralin.mobile.core.ScreenPos(DensityUtil.dip2px(this,10),
                DensityUtil.dip2px(this,60)));
        // Set default position
        MapPos defaultCenter = new MapPos(106.54,29.59);
        // The fixed centre is converted into the map's base projection before focusing. It is only
        // a starting view, and zoomToBound replaces it once the shape or the media are known.
        mapView.setFocusPos(MapUtil.getPosOnMapFrom84(mapView.getOptions().getBaseProjection(),defaultCenter), 0);
        mapView.setZoom(13f, 0);

        // Scrolling of the parent view is switched off while a finger is on the map, so map drags
        // are not taken by the scroll view. It is switched back on at ACTION_UP or ACTION_CANCEL.
        // Returning false lets the map still handle the event.
        mapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL){
                    scrollView.setEnableScrolling(true);
                }else {
                    scrollView.setEnableScrolling(false);
                }
                return false;
            }
        });

        // If the shared helper already exists, this map is loaded as an extra one under a new id
        // kept in Common.mapLoaduuid. Otherwise the helper is created here and isMapHelperLoad
        // records that this activity owns it, which decides the cleanup path in onDestroy.
        if(MapHelper.isInit()){
            com.garralin.core.Common.mapLoaduuid = MapHelper.loadNewMap(mapView, true);
        }else {
            MapHelper.init(getApplicationContext(),mapView);
            isMapHelperLoad = true;
        }
        // Uses the shared static id, so the satellite layer goes to whichever map id
        // Common.mapLoaduuid holds at this point.
        MapHelper.getInstance().initSatellite(com.garralin.core.Common.mapLoaduuid);

    }

    private void initData() {
        tvFwztmj.setText(mWorkListBean.fwztmj);
        tvYbdfsmj.setText(mWorkListBean.ybdfsmj);
        // Only the code 1 shows "是". Any other value, such as 0 or 2, shows "否".
        if(mWorkListBean.sfyhdz ==  1){
            tvSfyhdz.setText("是");
        }else {
            tvSfyhdz.setText("否");
        }

        tvFwwzcd.setText(WorkStatus.Fwwzcd.getStrFromCode(mWorkListBean.fwwzcd));
        tvCbdmj.setText(mWorkListBean.cbdmj);
        tvLyzk.setText(WorkStatus.Lyzk.getStrFromCode(mWorkListBean.lyzk));
        tvBusiNumber.setText(mWorkListBean.busiNumber);
        tvLandLocation.setText(mWorkListBean.landLocation);
        tvApplyUser.setText(mWorkListBean.applyUser);
        tvPhone.setText(mWorkListBean.phone);
        tvLandUseArea.setText(mWorkListBean.landUsearea);
        tvStartTime.setText(mWorkListBean.startTime);
        tvEndTime.setText(mWorkListBean.endTime);
        tvXmmc.setText(mWorkListBean.xmmc);
        // The one combined text view shows a different decoded code for each of the first three
        // types. The last two types switch panels instead. Any other type leaves the text and
        // panels as the layout sets them.
        if(mWorkListBean.busiType == WorkStatus.WorkType.SSNYDSQ){
            tvJflxLandUseXmjb.setText(WorkStatus.Xmyt.getStrFromCode(mWorkListBean.landUse));
        }else if(mWorkListBean.busiType == WorkStatus.WorkType.LSYDSQ){
            tvJflxLandUseXmjb.setText(WorkStatus.Xmjb.getStrFromCode(mWorkListBean.xmjb));
        }else if(mWorkListBean.busiType == WorkStatus.WorkType.NFSQ){
            tvJflxLandUseXmjb.setText(WorkStatus.Jflx.getStrFromCode(mWorkListBean.jflx));
        }else if(mWorkListBean.busiType == WorkStatus.WorkType.ZJDFK){
            viewZjdfk.setVisibility(View.VISIBLE);
            viewJcphjlxz.setVisibility(View.GONE);
            viewOther.setVisibility(View.GONE);
        }else if(mWorkListBean.busiType == WorkStatus.WorkType.JCPHJLXZ){
            viewZjdfk.setVisibility(View.GONE);
            viewJcphjlxz.setVisibility(View.VISIBLE);
            viewOther.setVisibility(View.GONE);
        }
        etBz.setText(mWorkListBean.bz);
        // The remark field is shown read-only.
        etBz.setEnabled(false);


        // Only YFK shows the server's feedback text. DHF and YCX get fixed messages, and any other
        // status leaves the view as inflated.
        if(mWorkListBean.status == WorkStatus.YFK){
            tvFeedback.setText(mWorkListBean.feedback);
        }else if(mWorkListBean.status == WorkStatus.DHF){
            tvFeedback.setText("业务状态：已提交申请，等待相关部门响应。");
        }else if(mWorkListBean.status == WorkStatus.YCX){
            tvFeedback.setText("业务状态：已撤销申请，如需办理相关选址复核业务，请重新申请。");
        }

        // Here mediaList is still empty and the index is -1. Since -1 <= 0 and -1 >= 0 - 1, both
        // buttons and the divider start hidden.
        refreshPreNextButton();

        // Draws the application shape and zooms to it at once. showWorkMedias zooms again later to
        // a bound that also covers the media.
        if(!TextUtils.isEmpty(mWorkListBean.shape)){
            TbDetailMapHelper.getInstance().loadGalleryShape(mWorkListBean.shape);
            List<GeoPoint> linePts = MapUtil.getListPoints(mWorkListBean.shape);
            TbDetailMapHelper.getInstance().zoomToBound(linePts);
        }
    }

    /**
     * The divider is shown only when both buttons are. Example with 3 items: index 0 shows only
     * Next, index 1 shows both plus the divider, and index 2 shows only Previous.
     */
    private void refreshPreNextButton(){
        if(mCurShowMediaIndex <= 0){
            btnPrevious.setVisibility(View.GONE);
        }else {
            btnPrevious.setVisibility(View.VISIBLE);
        }
        // A null or empty list hides Next. For an empty list, size() - 1 is -1, so any index from
        // -1 up hides it.
        if(mediaList == null || mCurShowMediaIndex >= mediaList.size() - 1){
            btnNext.setVisibility(View.GONE);
        }else {
            btnNext.setVisibility(View.VISIBLE);
        }
        if(btnPrevious.getVisibility() == View.VISIBLE && btnNext.getVisibility() == View.VISIBLE){
            operDivider.setVisibility(View.VISIBLE);
        }else {
            operDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the current selection if the index points into the list, moves one step, updates the
     * buttons and selects the new item. The index stays inside the list only because the buttons
     * are hidden at its ends.
     */
    private void toNextPreMedia(boolean isNext){
        if(mCurShowMediaIndex != -1 && mCurShowMediaIndex <= mediaList.size() - 1){
            showMedia(mCurShowMediaIndex, false);
        }
        if(isNext){
            mCurShowMediaIndex++;
        }else {
            mCurShowMediaIndex--;
        }
        refreshPreNextButton();
        showMedia(mCurShowMediaIndex,true);
    }

    /**
     * Keeps the map marker, the item's selected flag and its grid cell in step for one position.
     * The other showMedia overload opens the full-screen viewer instead.
     */
    private void showMedia(int pos ,boolean isSel){
        TbDetailMapHelper.getInstance().loadGMediaMarker(mediaList.get(pos), isSel);
        mediaList.get(pos).setSel(isSel);
        mediaAdapter.notifyItemChanged(pos);
    }

    private void initMediaRecycler(){
        // Four-column grid. Deleting is turned off, and the adapter's capture callback is left
        // empty, so the grid only displays media.
        rvMedia.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvMedia.addItemDecoration(new ItemDecorationPowerful(2, 0, DensityUtil.dip2px(mContext,2)));

        // One list instance is handed to the adapter. showWorkMedias refills this same list in
        // place, so the adapter, the markers and the index all refer to it.
        mediaList = new ArrayList<>();
        mediaAdapter = new MediaAdapter();
        mediaAdapter.setCanDel(false);
        mediaAdapter.setDatas(mediaList);
        mediaAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {

            @Override
            public void toShowMedia(Media media, int position) {
                showMedia(mediaList,position);
            }

            @Override
            public void onDelClicked(Media media, int position) {
            }
            @Override
            public void toTakeMedia(int mediaType) {
            }
        });
        rvMedia.setAdapter(mediaAdapter);
    }

    private void showMedia(List<Media> medias, int curPos){
        // Opens the full-screen viewer at the tapped item. The final false is passed through
        // unchanged to BigMediasActivity.
        BigMediasActivity.startActivity(this,medias,curPos, false);
    }

    private void refreshWorkType() {
        // The title and three labels depend on the business type. The three-type branch below
        // covers only some types, so others keep the layout's labels.
        tvTitle.setText(WorkStatus.WorkType.getTypeTitleStr(mWorkListBean.busiType));
        if(mWorkListBean.busiType == WorkStatus.WorkType.SSNYDSQ){
            tvLandUseAreaLabel.setText("总用地规模(亩)");
            tvStartTimeLabel.setText("开始使用时间");
            viewSsLsYd.setVisibility(View.VISIBLE);
            tvJflxLandUseXmjbLabel.setText("项目用途");
        }else if(mWorkListBean.busiType == WorkStatus.WorkType.LSYDSQ){
            tvLandUseAreaLabel.setText("总用地规模(亩)");
            tvStartTimeLabel.setText("开始使用时间");
            viewSsLsYd.setVisibility(View.VISIBLE);
            tvJflxLandUseXmjbLabel.setText("项目级别");
        }else if(mWorkListBean.busiType == WorkStatus.WorkType.NFSQ){
            tvLandUseAreaLabel.setText("宅基地面积(平方米)");
            tvStartTimeLabel.setText("开始时间");
            viewSsLsYd.setVisibility(View.GONE);
            tvJflxLandUseXmjbLabel.setText("建房类型");
        }


        // The revoke panel is made visible only while the application is in DHF status.
        if(mWorkListBean.status == WorkStatus.DHF){
            viewRevoke.setVisibility(View.VISIBLE);
        }

        if(mWorkListBean.status == WorkStatus.YFK){
            tvFeedbackLabel.setText("反馈详情");
        }else {
            tvFeedbackLabel.setText("进度");
        }
    }

    @Override
    protected void bindClick() {
       // Loads the media from the presenter using the record's Id. The result arrives in
       // showWorkMedias.
       mPresenter.getWorkMedias(mWorkListBean.Id);
    }

    @OnClick({2660, 2538, 2144, 2142})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.revoke_btn) {
            revokeDialog();
        } else if (id == R.id.activity_work_detail_previous_btn) {
            toNextPreMedia(false);
        } else if (id == R.id.activity_work_detail_next_btn) {
            toNextPreMedia(true);
        }
    }

    private void revokeDialog(){
        // Nothing is sent until the user taps the right-hand confirm button. The left button only
        // closes the dialog.
        final RoundRecContentWrapDialog revokeDlg = new RoundRecContentWrapDialog(mContext, "温馨提示", "请确认是否撤销该业务申请？");
        revokeDlg.show();
        revokeDlg.setLeftButtonText("取消");
        revokeDlg.setRightButtonText("确定");
        revokeDlg.setOnGWDialogListener(new RoundRecContentWrapDialog.OnGWDialogClickListener() {
            @Override
            public void onLeftButtonClick() {
                revokeDlg.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                revokeDlg.dismiss();
                // The outcome comes back through revoke(boolean).
                mPresenter.revoke(mWorkListBean.Id);
            }
        });
    }


    /**
     * -1 means no media item is selected yet. showWorkMedias sets it to 0.
     */
    private int mCurShowMediaIndex = -1;
    private MediaAdapter mediaAdapter;
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private List<Media> mediaList;

    private WorkListBean mWorkListBean;



    /**
     * The record has to be Serializable, because initView reads it back with getSerializableExtra
     * under this key.
     */
    public static void startActivity(Context context, WorkListBean workListBean){
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtra("workListBean", workListBean);
        context.startActivity(intent);
    }

    @Override
    protected WorkDetailContract.WorkDetailPresenterContract getPresenter() {
        // Creates a presenter only when none exists yet, and otherwise returns the existing one.
        return mPresenter == null ? new WorkDetailPresenter() : mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the views bound in initView.
        if(bind != null){
            bind.unbind();
        }
        // If this activity created MapHelper, the whole helper is destroyed. Otherwise only the
        // cache of the map it added under Common.mapLoaduuid is cleared.
        if(isMapHelperLoad){
            MapHelper.onDestroy();
        }else {
            MapHelper.clearCache(com.garralin.core.Common.mapLoaduuid);
        }
        TbDetailMapHelper.getInstance().removeAllGalleryShapes();
        TbDetailMapHelper.onDestory();
    }

    private boolean isMapHelperLoad;

    @Override
    public void showWorkMedias(List<Media> medias) {
        // A null result keeps the current list. A non-null result, even an empty one, replaces it
        // in place.
        if(medias != null){
            mediaList.clear();
            mediaList.addAll(medias);
            mediaAdapter.setDatas(mediaList);
            mediaAdapter.notifyDataSetChanged();
        }
        // Collects the shape's points and one point per media item, so zoomToBound frames all of
        // them together.
        List<GeoPoint> linePts = new ArrayList<>();
        if(!TextUtils.isEmpty(mWorkListBean.shape)){
            List<GeoPoint> geoPoints = MapUtil.getListPoints(mWorkListBean.shape);
            if(geoPoints != null){
                linePts.addAll(geoPoints);
            }
        }
        if(CollectionUtil.isNotEmpty(mediaList)){
            for(Media media : mediaList){
                // type 1: photo, type 2: video
                if(media.getType() == 1){
                    // Degrees are scaled by 1e6 and cut to int, so a latitude of 29.5912345
                    // becomes 29591234. Note that latitude is passed first.
                    GeoPoint geoPoint = new GeoPoint((int)(media.getLat() * 1e6),(int)(media.getLon() * 1e6));
                    linePts.add(geoPoint);
                }else if(media.getType() == 2 && !TextUtils.isEmpty(media.getVideorecord())){
                    VideoLocation videoLocation = TbDetailMapHelper.getVideoLocation(media);
                    if(videoLocation != null && CollectionUtil.isNotEmpty(videoLocation.itemsList)){
                        GeoPoint geoPoint = new GeoPoint((int)(videoLocation.itemsList.get(0).y * 1e6),(int)(videoLocation.itemsList.get(0).x * 1e6));
                        linePts.add(geoPoint);
                    }
                }
            }
        }

        TbDetailMapHelper.getInstance().zoomToBound(linePts);

        // Draws a marker for every item with the first one marked selected. showMedia then also
        // flags and refreshes its grid cell.
        mCurShowMediaIndex = 0;
        for (int i = 0; i < mediaList.size(); i++) {
            TbDetailMapHelper.getInstance().loadGMediaMarker(mediaList.get(i), i == mCurShowMediaIndex);
        }
        if (!mediaList.isEmpty()) {
            showMedia(mCurShowMediaIndex, true);
        }
        // With one item, index 0 equals size() - 1, so both buttons stay hidden. With several
        // items, only Next appears.
        refreshPreNextButton();
    }

    @Override
    public void revoke(boolean isSuccess) {
        // On failure the screen simply stays open, with no message shown.
        if(isSuccess){
            finish();
        }
    }
}
