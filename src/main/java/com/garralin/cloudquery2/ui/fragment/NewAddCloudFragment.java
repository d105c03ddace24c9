/*
 * Lets the user mark a plot on the map and send it as a cloud query. Button taps drive the shared
 * PlotMapManager singleton (undo, multi-polygon, adjust, manual coordinates, standing point,
 * picking a patch by tapping) and pass the resulting WKT and centre point to the presenter's
 * sendCloudQuery. A first-run tutorial video plays on a TextureView until it is closed, and a
 * saved preference flag then keeps it hidden. Location updates arrive through an RxBus
 * registration and are kept for the standing-point query. Network and timer subscriptions share
 * one CompositeDisposable that onDestroy disposes, along with the map state, view bindings and bus
 * registration.
 */
package com.garralin.cloudquery2.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.services.help.Tip;
import com.garralin.base.CommonArgs;
import com.garralin.base.PathConstant;
import com.garralin.cloudlib.bean.Common;
import com.garralin.cloudquery2.R;
import com.garralin.cloudquery2.R2;
import com.garralin.cloudquery2.contract.NewAddCloudFragContract;
import com.garralin.cloudquery2.presenter.NewAddCloudPresenter;
import com.garralin.cloudquery2.ui.MainActivity;
import com.garralin.core.base.BaseFragment;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.map.DrawType;
import com.garralin.core.map.MoveOrientation;
import com.garralin.core.map.PlotMapManager;
import com.garralin.core.mapload.MapHelper;
import com.garralin.core.net.NetManager;
import com.garralin.core.ui.PoiSearchListActivity;
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.core.widget.CloudSuccessDialog;
import com.garralin.cq_contacts.api.ContactsApi;
import com.garralin.mobile.core.MapPos;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * The view side of NewAddCloudFragContract. getPresenter supplies a NewAddCloudPresenter, and
 * getAction hands this fragment back as the view.
 */
public class NewAddCloudFragment extends BaseFragment<NewAddCloudFragContract.NewAddCloudPresenterContract, NewAddCloudFragContract.NewAddCloudViewContract>
        implements NewAddCloudFragContract.NewAddCloudViewContract {
    /**
     * Holds the tutorial video. initView shows it only while the saved flag is unset, and the
     * close button hides it.
     */
    @BindView(4019)
    View viewLayout;

    @BindView(R2.id.iv_stand_point)
    View standPointView;

    /**
     * Arrow panel shown only in adjust mode. OnMoveClick handles its buttons, and its close button
     * hides the panel again.
     */
    @BindView(3314)
    View moveView;

    @BindView(3422)
    View pointView;

    @BindView(3801)
    LinearLayout top_toolbar_user_search;

    @BindView(R2.id.iv_input_coord_group)
    View inputCoordView;

    @BindView(R2.id.new_cloud_iv_layer)
    View layerSwitchView;

    @BindView(R2.id.iv_adjust)
    View adjustView;

    @BindView(3425)
    View tipView;

    @BindView(3426)
    View tipView2;

    @BindView(3428)
    View tipView4;
    /**
     * Surface that the tutorial MediaPlayer draws into once MySurfaceListener reports the texture
     * is available.
     */
    @BindView(4020)
    TextureView videoPlayer;

    @BindView(3830)
    View closeView;
    @BindView(3934)
    View restartView;
    /**
     * Set only when the tutorial is shown in this instance. The close and restart handlers check
     * it, so both do nothing once the video was seen on an earlier run.
     */
    private MySurfaceListener surfaceListener;
    private ProgressDialog progressDialog;
    /**
     * These two flags record that the user closed the first two tips, so leaving adjust mode does
     * not show them again.
     */
    private boolean isTipGone=false;
    private boolean isTip2Gone=false;

    /**
     * Copied into PlotMapManager through setIsTuBan. The manual-input and standing-point branches
     * set it false, and the multiple-point branch sets it true.
     */
    private boolean isTuBan=false;

    /**
     * Latest position from the RxBus refreshLocation event. It stays null until the first update,
     * which blocks the standing-point query.
     */
    private LocationRefreshBean locationPos;

    @Override
    protected void initView() {
        // The Unbinder is kept in bind so onDestroy can release the views, and the RxBus
        // registration is what routes location updates to refreshLocation.
        bind = ButterKnife.bind(this, rootView);
        RxBus.getInstance().register(this);
        // Reads boolean "haveplay" from store "KK", defaulting to false, so the video shows on
        // every start until the close handler saves true.
        if(!(boolean) SharedPrefrencesUtil.getData(getContext(),"KK", "haveplay",false)){
            viewLayout.setVisibility(View.VISIBLE);
            surfaceListener=new MySurfaceListener();
            videoPlayer.setSurfaceTextureListener(surfaceListener);
        }
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(surfaceListener!=null){
                   // The player is made on its own thread once the surface exists; a tap before that
                   // finds none to stop.
                   if(surfaceListener.mMediaPlayer!=null) surfaceListener.mMediaPlayer.stop();
                   viewLayout.setVisibility(View.GONE);
                   // Saving true here is the only thing that stops the tutorial from being shown
                   // on later starts.
                   SharedPrefrencesUtil.saveData(getContext(),"KK", "haveplay",true);

               }
            }
        });
        restartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(surfaceListener!=null){
                    // Rewinds to the start and plays again. Nothing happens if the player has not
                    // been created yet.
                    surfaceListener.restart();
                }

            }
        });
        top_toolbar_user_search.setOnClickListener(view -> {
            Intent intent=new Intent();
            intent.setClass(getActivity(), PoiSearchListActivity.class);
            // Request code 1002 links this launch to the branch in onActivityResult that places
            // the chosen search result.
            startActivityForResult(intent,1002);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only an OK result for request 1002. Cancelled searches and other request codes
        // fall through silently.
        if(requestCode==1002&&resultCode== Activity.RESULT_OK){
            if(data!=null){
                Tip searchInfo=data.getParcelableExtra("result");
                // A tip without a point cannot be placed on the map, so the user gets a toast
                // instead of a marker.
                if(searchInfo.getPoint()!=null){
                    PlotMapManager.getInstance().addSearchMarker(searchInfo);

                }else {
                    ToastUtil.showMsg(getActivity(),"未检索到相关数据!");
                }
            }
        }
    }

    /**
     * Clearing first means the given WKT replaces whatever was drawn rather than adding to it.
     */
    public void setWkt(String wkt) {
        PlotMapManager.getInstance().clear();
        PlotMapManager.getInstance().getWkt(wkt);
    }

    /**
     * Same replace-then-load as setWkt, but through setWktWithOutCheck. queryByPoint uses it to
     * show the simplified patch geometry.
     */
    public void setWktNoCheckIegal(String wkt) {
        PlotMapManager.getInstance().clear();
        PlotMapManager.getInstance().setWktWithOutCheck(wkt);
    }

    @Override
    protected void bindClick() {
        // Starts PlotMapManager and loads the configured layer under Common.mapLoaduuid. onDestroy
        // clears the layer with the same key.
        PlotMapManager.getInstance().start();

        MapHelper.getInstance().initConfigLayer(Common.mapLoaduuid);


    }

    @OnClick({R2.id.new_cloud_btn_send, R2.id.new_cloud_iv_revoke, R2.id.new_cloud_iv_multipolygon, R2.id.iv_adjust,
            R2.id.new_cloud_tip_close_iv, R2.id.new_cloud_tip_close_iv2, R2.id.new_cloud_tip_close_iv4,
            R2.id.iv_stand_point, R2.id.iv_input_coord_group, R2.id.iv_multiple_tb_point, R2.id.new_cloud_iv_layer,
            R2.id.cloud_map_iv_locate_myarea, R2.id.cloud_map_iv_locate, R2.id.add_title_back, R2.id.cloud_map_iv_information_station})
    public void onClick(View view) {
        // Dispatches on view id. Undo, multi-polygon, send, standing-point and manual input all
        // refuse to run while adjust mode is active.
        int id = view.getId();
        // Only the first two tips keep a flag, because the adjust branch hides those two and
        // OnMoveClick's close branch may show them again.
        if(id==R.id.new_cloud_tip_close_iv){
            tipView.setVisibility(View.GONE);
            isTipGone=true;
        }else if(id==R.id.new_cloud_tip_close_iv2){
            tipView2.setVisibility(View.GONE);
            isTip2Gone=true;
        }else if(id==R.id.new_cloud_tip_close_iv4){
            tipView4.setVisibility(View.GONE);
        } else if (id == R.id.new_cloud_iv_revoke) {
            //撤销
            if (PlotMapManager.getInstance().isAdjust()) {
                ToastUtil.showMsg(getContext(), "请先退出调整模式");
                return;
            }
            PlotMapManager.getInstance().revoke();
        } else if (id == R.id.new_cloud_iv_multipolygon) {
            //多边形
            if (PlotMapManager.getInstance().isAdjust()) {
                ToastUtil.showMsg(getContext(), "请先退出调整模式");
                return;
            }
            PlotMapManager.getInstance().multi();
        } else if (id == R.id.iv_adjust) {
            //调整
            if (!PlotMapManager.getInstance().canAdjust()) {
                ToastUtil.showMsgInCenterLong(getContext(), "勾绘地块后可进行调整！");
                //勾完图块才能编辑
                return;
            }
            // Swaps the side tools and tips for the move panel. OnMoveClick's close branch
            // reverses exactly these changes.
            moveView.setVisibility(View.VISIBLE);
            standPointView.setVisibility(View.GONE);
            inputCoordView.setVisibility(View.GONE);
            layerSwitchView.setVisibility(View.GONE);
            adjustView.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
            tipView2.setVisibility(View.GONE);
            PlotMapManager.getInstance().adjust();

        } else if (id == R.id.iv_input_coord_group) {
            //手动输入
            isTuBan=false;
            PlotMapManager.getInstance().setIsTuBan(isTuBan);
            showInputFragment();
        } else if (id == R.id.iv_multiple_tb_point) {
            isTuBan=true;
            PlotMapManager.getInstance().setIsTuBan(isTuBan);
            // Each tap of this button replaces the map callback. A later map tap sends Y as
            // latitude and X as longitude, so a tap at X 116.4, Y 39.9 queries lat "39.9", lon
            // "116.4".
            PlotMapManager.getInstance().setMapCallBack(new PlotMapManager.PlotMapCallback() {
                @Override
                public void getMapPos(MapPos pos) {
                    queryByPoint(String.valueOf(pos.getY()),String.valueOf(pos.getX()));
                }
            });

        } else if (id == R.id.new_cloud_iv_layer) {
            //图层切换
            MapHelper.getInstance().showChosePop(view, Common.mapLoaduuid);

        } else if (id == R.id.new_cloud_btn_send) {
            //发送查询（勾绘）
            if (PlotMapManager.getInstance().isAdjust()) {
                ToastUtil.showMsg(getContext(), "请先退出调整模式");
                return;
            }
            // The centre and the WKT array both come from the drawn polygon. A null centre or an
            // empty or null array means nothing is drawn, so no request is sent.
            MapPos mapPos = PlotMapManager.getInstance().getCenter(DrawType.TYPE_POLYGON);
            String[] wkts = PlotMapManager.getInstance().getWkt(DrawType.TYPE_POLYGON);


            if (mapPos == null || wkts == null || wkts.length == 0) {
                showErrorMsg("请绘制图形!");
                return;
            }
            mPresenter.sendCloudQuery(DrawType.TYPE_POLYGON, wkts, mapPos);


        } else if (id == R.id.iv_stand_point) {
            //站立点查询
            isTuBan=false;
            PlotMapManager.getInstance().setIsTuBan(isTuBan);

            if (PlotMapManager.getInstance().isAdjust()) {
                ToastUtil.showMsg(getContext(), "请先退出调整模式");
                return;
            }
            // locationPos is filled only by refreshLocation, so before the first bus update this
            // branch stops with an error.
            if (locationPos == null) {
                showErrorMsg("未定位到当前位置，无法发送当前站立点查询!");
                return;
            }

            // The button is disabled and the map cleared, so the shape on screen no longer stands
            // for the query. The presenter builds the standing-point WKT from the stored location.
            standPointView.setEnabled(false);
            PlotMapManager.getInstance().clear();
            pointView.setVisibility(View.VISIBLE);
            // Asks for a location refresh over the bus. The query below does not wait for it and
            // uses the position already stored.
            RxBus.getInstance().sendDataActoin(getClass().getSimpleName(), "startLocation");
            // MapPos is built from longitude then latitude.
            MapPos mapPos = new MapPos(locationPos.getLon(), locationPos.getLat());
            String[] wkts = new String[]{mPresenter.getStandPointWkt(locationPos)};
            mPresenter.sendCloudQuery(DrawType.TYPE_POLYGON, wkts, mapPos);


        } else if (id == R.id.cloud_map_iv_locate_myarea) {
            //地图回到默认的区域
            if (!MapHelper.getInstance().locateToMyArea(((MainActivity) getActivity()).getMapView())) {
                showErrorMsg("抱歉，未获取到您的辖区位置！");
            }

        } else if (id == R.id.cloud_map_iv_locate) {
            //跳转定位位置
            RxBus.getInstance().sendDataActoin(getClass().getSimpleName(), "startLocation");

        } else if (id == R.id.add_title_back) {
            getActivity().onBackPressed();
        }else if(id==R.id.cloud_map_iv_information_station){
            CloudInformationStationFragment fragment = new CloudInformationStationFragment();
            // Replaces the R.id.frame container and adds the change to the back stack, so pressing
            // back returns to this screen.
            requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).addToBackStack(null).commit();
        }
    }

    /**
     * Calls ContactsApi.queryByPoint on the io scheduler and handles the reply on the main thread.
     * The CompositeDisposable is created on first use.
     */
    private void queryByPoint(String lat,String lon) {

        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        mCompositeDisposable.add(NetManager.getInstance()
                .getRetrofit(CommonArgs.BASEURL)
                .create(ContactsApi.class)
                .queryByPoint(lat,
                        lon)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject responseJson = new JSONObject(jsonObject.toString());
                        String status = responseJson.optString("status");
                        // The status check ignores case. Any other status throws with the server's
                        // message, and RxJava routes that throw to the error consumer, which
                        // toasts the message.
                        if ("ok".equalsIgnoreCase(status)) {
                            JSONObject data = responseJson.optJSONObject("data");
                            // A missing "wkt" key and an empty "wkt" value both show the same "no
                            // patch data" toast.
                            if(!data.has("wkt")){
                                ToastUtil.showMsgInCenterLong(getActivity(),"未检测到图斑数据!");
                            }else {
                                String wkt = data.optString("wkt");
                                String wktSimplify = data.optString("wktSimplify");
                                if(TextUtils.isEmpty(wkt)){
                                    ToastUtil.showMsgInCenterLong(getActivity(),"未检测到图斑数据!");
                                }else {
                                    // The simplified geometry is only drawn. The full wkt is used
                                    // for both the centre and the query.
                                    setWktNoCheckIegal(wktSimplify);
                                    MapPos mapPos = MapUtil.GeoPointToMapPos84(MapUtil.getCenterGeoPos( wkt));
                                    // Passes the single full WKT string here, where the other
                                    // branches pass a String array.
                                    mPresenter.sendCloudQuery(DrawType.TYPE_POLYGON, wkt, mapPos);
                                }
                            }
                        } else {
                            throw new Exception(responseJson.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showMsgInCenterLong(getActivity(), throwable.getMessage());

                    }
                }));

    }

    /**
     * Refuses in adjust mode, then clears the map and shows the coordinate dialog on the child
     * fragment manager.
     */
    private void showInputFragment() {
        if (PlotMapManager.getInstance().isAdjust()) {
            showErrorMsg("请先退出调整模式");
            return;
        }
        PlotMapManager.getInstance().clear();

        FragmentManager fragmentManager = getChildFragmentManager();
        InputCoorFragment fragment = new InputCoorFragment();
        fragment.setContext(getActivity());
        fragment.show(fragmentManager, "");
        fragment.setOnDrawClickListener(new InputCoorFragment.OnDrawClickListener() {
            @Override
            public void onDrawClicked(String strCoor) {
                // The dialog stays open while input returns false, so the user can correct the
                // coordinates without reopening it.
                boolean result = PlotMapManager.getInstance().input(strCoor);
                if (result) {
                    fragment.dismiss();
                }
            }
        });
    }

    @RegisterRxBus(method = "refreshLocation")
    private void refreshLocation(LocationRefreshBean locationRefreshBean) {
        locationPos = locationRefreshBean;

    }

    @OnClick({R2.id.iv_move_top, R2.id.iv_move_bottom, R2.id.iv_move_left, R2.id.iv_move_right, R2.id.iv_move_close})
    public void OnMoveClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_move_top) {
            //上移
            PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.TOP, 1);

        } else if (id == R.id.iv_move_bottom) {
            //下移
            PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.BOTTOM, 1);

        } else if (id == R.id.iv_move_left) {
            //左移
            PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.LEFT, 1);
        } else if (id == R.id.iv_move_right) {
            //右移
            PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.RIGHT, 1);

        } else if (id == R.id.iv_move_close) {
            //关闭
            PlotMapManager.getInstance().endAdjust();
            moveView.setVisibility(View.GONE);
            standPointView.setVisibility(View.VISIBLE);
            inputCoordView.setVisibility(View.VISIBLE);
            layerSwitchView.setVisibility(View.VISIBLE);
            adjustView.setVisibility(View.VISIBLE);
            // Tips come back only if the user had not closed them, which is what the two flags are
            // for.
            if(!isTipGone) {
                tipView.setVisibility(View.VISIBLE);
            }
            if(!isTip2Gone){
                tipView2.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    protected NewAddCloudFragContract.NewAddCloudPresenterContract getPresenter() {
        return new NewAddCloudPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.new_add_cloud_fragment_layout;
    }

    Unbinder bind;
    /**
     * Stays null until queryByPoint or sendCloudResult creates it. Both create it lazily.
     */
    protected CompositeDisposable mCompositeDisposable;

    @Override
    public void onDestroy() {
        // clear drops the pending request and timer, and dispose makes any later add be disposed
        // at once.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable.dispose();
        }
        if (bind != null) {
            bind.unbind();
        }
        // Releases the drawing in PlotMapManager and the layer loaded in bindClick, and
        // unregisters from RxBus before the base teardown.
        PlotMapManager.getInstance().removeAll();
        MapHelper.getInstance().clearConfigLayer(Common.mapLoaduuid);
        RxBus.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void sendCloudResult(boolean result, String errMsg) {
        // stateMain first ends the loading state that showProgressDialog set, whether the query
        // succeeded or not.
        stateMain();
        if (!result) {
            showErrorMsg("发送查询失败：" + errMsg);
        } else {

            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }

            // The dialog gets the text "15". It cannot be dismissed by the user and closes only
            // from the timer below.
            CloudSuccessDialog cloudSuccessDialog = new CloudSuccessDialog(requireContext(), String.valueOf(15));
            cloudSuccessDialog.setCancelable(false);
            cloudSuccessDialog.setCanceledOnTouchOutside(false);
            cloudSuccessDialog.show();

            // After 3500 ms on the main thread, dismisses the dialog and leaves the screen. The
            // timer is in the disposable, so onDestroy cancels it.
            mCompositeDisposable.add(Observable.timer(3500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            cloudSuccessDialog.dismiss();
                            // getActivity is null once the fragment is detached, so the back press
                            // is skipped in that case.
                            if (getActivity() != null) {
                                getActivity().onBackPressed();
                            }
                        }
                    }));

        }
    }

    /**
     * Owns the tutorial player and its Surface. The player is built on a worker thread once the
     * texture exists and released when the texture is destroyed.
     */
    class MySurfaceListener implements TextureView.SurfaceTextureListener {
        private MediaPlayer mMediaPlayer;
        private Surface surface;
        public void restart(){
            if(mMediaPlayer!=null){
                mMediaPlayer.pause();
                mMediaPlayer.seekTo(0);
                mMediaPlayer.start();
            }
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            // The Surface is kept in a field so the PlayerVideo thread can attach it to the
            // player.
            surface = new Surface(surfaceTexture);
            PlayerVideo playerVideo = new PlayerVideo();
            playerVideo.start();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            surface = null;
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            }
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }

        //内部类定义播放实现类
        class PlayerVideo extends Thread {
            /**
             * Copies the video from assets on first use, then configures the player and prepares
             * it synchronously on this thread. Any exception is printed and dropped.
             */
            public void run() {
                super.run();
                try {
                    // Once the copy exists under PathConstant.ROOT_PATH, later runs skip the asset
                    // copy.
                    File file = new File(PathConstant.ROOT_PATH + "/multipolygon_tip2.mp4");
                    if (!file.exists()) {
                        copyFile();
                    }
                    mMediaPlayer = new MediaPlayer();
                    mMediaPlayer.setDataSource(file.getAbsolutePath());
                    mMediaPlayer.setSurface(surface);
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            //资源准备好后开始播放
                            mMediaPlayer.start();
                        }
                    });
                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                        }
                    });
                    // prepare() blocks, which keeps decoding setup on this worker thread rather
                    // than the UI thread.
                    mMediaPlayer.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Streams the asset into the root path in 1024-byte chunks, and try-with-resources closes
         * both streams.
         */
        private void copyFile() {
            String filename = "multipolygon_tip2.mp4";
            AssetManager assetManager = getContxt().getAssets();
            String outPath = PathConstant.ROOT_PATH + "/multipolygon_tip2.mp4";
            try (InputStream inputStream = assetManager.open(filename);
                 OutputStream outputStream = new FileOutputStream(outPath)) {
                byte[] bytes = new byte[1024];
                int len = -1;
                while ((len = inputStream.read(bytes)) != -1) {
                    outputStream.write(bytes, 0, len);
                }
                outputStream.flush();
            } catch (Exception e) {
                // Deleting the partial output means the exists check in PlayerVideo fails next
                // time, so the copy is retried.
                new File(outPath).delete();
                Log.e("tag", e.getMessage());
            }
        }
    }

    @Override
    public void showProgressDialog() {
        // The progress hooks map onto the base fragment's loading and main states rather than a
        // dialog.
        stateLoading();
    }

    @Override
    public void hideProgressDialog() {
        stateMain();
    }

    @Override
    public NewAddCloudFragContract.NewAddCloudViewContract getAction() {
        // Returns this fragment as the view contract.
        return this;
    }
}
