/*
 * Hosts a screen for tracing a plot outline on the map from the device's GPS fixes and handing the
 * result to the host activity as WKT. Button handlers wired in initView drive the shared
 * PlotMapManager singleton: step records vertices, revoke undoes one, multipolygon starts a new
 * part, and adjust turns on a mode in which four arrow buttons nudge the shape while step, revoke,
 * multipolygon and send are refused until it is closed. Send passes the manager's WKT through
 * FragmentCallBack, which onAttach takes from a host that implements it. A tip video from the app
 * assets plays on a TextureView overlay until its close button stores the have_play flag.
 * bindClick sets up the manager and config layer that onDestroy tears down.
 */
package com.garralin.core.ui;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.garralin.core.Common;
import com.garralin.core.R;
import com.garralin.core.base.BaseFragment;
import com.garralin.core.contract.MapDrawContract.MapDrawPresenterContract;
import com.garralin.core.contract.MapDrawContract.MapDrawViewContract;
import com.garralin.core.location.AMapLocationUtil;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.map.MoveOrientation;
import com.garralin.core.map.PlotMapManager;
import com.garralin.core.mapload.MapHelper;
import com.garralin.core.presenter.MapDrawPresenter;
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.mobile.core.MapPos;

import garralin.tdtlibrary.offline.GeoPointEx;
import garralin.tdtlibrary.util.GeoPoint;
import garralin.tdtlibrary.util.Spatialcalculate;

/**
 * Implements its own view contract, so getAction hands the presenter this same fragment.
 */
public class MapDrawFragment extends BaseFragment<MapDrawPresenterContract,MapDrawViewContract> implements MapDrawViewContract {
    /**
     * Implemented by the host activity; sendWkt receives either the drawn shape's WKT from the
     * send button or an empty string from the skip button.
     */
    public interface FragmentCallBack {
        void sendWkt(String string);
    }
    private View viewStep;
    View viewLayout,mapTrVie;
    private View viewSkip;
    TextureView videoPlayer;
    private MySurfaceListener surfaceListener;
  private FragmentCallBack mFragmentCallBack;
  private boolean isShowSkip;
  private View moveView;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement FragmentCallBack leaves the callback null, and the send
        // and skip buttons then do nothing.
        if (context instanceof FragmentCallBack){
            mFragmentCallBack = (FragmentCallBack) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the null checks in the send and skip handlers skip the call after
        // detach.
        mFragmentCallBack = null;
    }

    @Override
    protected void initView() {
        moveView=rootView.findViewById(R.id.ly_view_move);
        mapTrVie=rootView.findViewById(R.id.map_icon_tr);
        viewLayout = rootView.findViewById(R.id.video_layout);
        videoPlayer = rootView.findViewById(R.id.video_player);
        viewStep = rootView.findViewById(R.id.new_cloud_iv_step);
        viewSkip = rootView.findViewById(R.id.new_cloud_btn_skip);
        if(isShowSkip) {
          viewSkip.setVisibility(View.VISIBLE);
        }
        initClick();
        // The overlay and player are set up only while the stored have_play flag is false, which
        // is its default; otherwise surfaceListener stays null until the help button creates it.
        boolean isPlay = (boolean) SharedPrefrencesUtil.getData(getContext(),"user","have_play",false);
        if(!isPlay) {
            viewLayout.setVisibility(View.VISIBLE);
            surfaceListener = new MySurfaceListener();
            videoPlayer.setSurfaceTextureListener(surfaceListener);
        }
    }

    /**
     * Only stores the flag; the skip button's visibility is set from it in initView, so it must be
     * called before the view is built, and nothing here hides the button again.
     */
    public void setShowSkip(boolean showSkip) {
      isShowSkip = showSkip;
    }

    private void initClick() {
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           getActivity().onBackPressed();
            }
        });
        rootView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewLayout.setVisibility(View.GONE);
                SharedPrefrencesUtil.saveData(getContext(),"user","have_play",true);
            }
        });
        rootView.findViewById(R.id.tv_restart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // surfaceListener is null when the video was never set up on this screen.
                if(surfaceListener != null) {
                    surfaceListener.restart();
                }
            }
        });
        viewStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each editing handler checks adjust mode first and returns with a toast, so
                // vertices are not changed while the shape is being moved.
                if (PlotMapManager.getInstance().isAdjust()){
                    ToastUtil.showMsg(getContext(),"请先退出调整模式");
                    return;
                }
                LocationRefreshBean currentLocation = AMapLocationUtil.getInstance(getActivity()).getLastLocation();
                if(currentLocation == null) {
                    ToastUtil.showMsg(getActivity(),"抱歉，未获取到您的位置！");
                    return;
                }
                GeoPoint geoPoint = GeoPointEx.Double2GeoPoint(currentLocation.getLon(),currentLocation.getLat());
                if(viewStep.isSelected()) {
                    // lastLocation is the fix of the last recorded vertex, not the newest GPS fix
                    // (currentLocation). When it is null, the first vertex is always added.
                    if(lastLocation == null) {
                        PlotMapManager.getInstance().addPos(MapUtil.GeoPointToMapPos84(geoPoint));
                        lastLocation = currentLocation;
                    } else {
                        MapPos mapPos1 = MapUtil.GeoPointToMapPos84(GeoPointEx.Double2GeoPoint(lastLocation.getLon(),lastLocation.getLat()));
                        MapPos mapPos2 = MapUtil.GeoPointToMapPos84(GeoPointEx.Double2GeoPoint(currentLocation.getLon(),currentLocation.getLat()));
                        // A vertex is added only when the new fix is more than 1 from the last
                        // recorded one by toMetersMapPos; a distance of 0.8 is ignored and
                        // lastLocation is kept, so the next fix is still measured from that same
                        // vertex.
                        if(Spatialcalculate.toMetersMapPos(mapPos1,mapPos2) > 1) {
                            PlotMapManager.getInstance().addPos(MapUtil.GeoPointToMapPos84(geoPoint));
                            lastLocation = currentLocation;
                        }
                    }
                } else {
                    // The first press only selects the button; vertices are recorded from the
                    // second press on.
                    viewStep.setSelected(true);
                }
            }
        });
        rootView.findViewById(R.id.new_cloud_iv_revoke).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PlotMapManager.getInstance().isAdjust()){
                    ToastUtil.showMsg(getContext(),"请先退出调整模式");
                    return;
                }
                PlotMapManager.getInstance().revoke();
                // Once every vertex is undone, lastLocation is reset so the next step press
                // records its fix without the distance check.
                if(PlotMapManager.getInstance().isPointListNull()) {
                    lastLocation = null;
                }
            }
        });
        rootView.findViewById(R.id.new_cloud_iv_multipolygon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PlotMapManager.getInstance().isAdjust()){
                    ToastUtil.showMsg(getContext(),"请先退出调整模式");
                    return;
                }
                // Resetting lastLocation and deselecting the step button mean the new part needs
                // one press to select and a second to record its first vertex, with no distance
                // check against the previous part.
                lastLocation = null;
                viewStep.setSelected(false);
                PlotMapManager.getInstance().multi();
            }
        });

        rootView.findViewById(R.id.iv_adjust).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adjust mode is entered only when the manager reports a shape to adjust; the move
                // panel replaces the map_icon_tr view until iv_move_close ends adjust mode and
                // swaps them back.
                if (!PlotMapManager.getInstance().canAdjust()){
                    ToastUtil.showMsgInCenterLong(getContext(),"勾绘地块后可进行调整！");
                    return;
                }
              moveView.setVisibility(View.VISIBLE);
              mapTrVie.setVisibility(View.GONE);
                PlotMapManager.getInstance().adjust();
            }
        });
        rootView.findViewById(R.id.new_cloud_iv_layer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             MapHelper.getInstance().showChosePop(v, Common.mapLoaduuid);
            }
        });
        rootView.findViewById(R.id.iv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopening the tip replays an existing player from the start; otherwise a new
                // listener is attached and playback starts from its onSurfaceTextureAvailable.
                viewLayout.setVisibility(View.VISIBLE);
                if(surfaceListener != null) {
                    surfaceListener.restart();
                } else {
                    surfaceListener = new MySurfaceListener();
                    videoPlayer.setSurfaceTextureListener(surfaceListener);
                }
            }
        });
        rootView.findViewById(R.id.new_cloud_btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PlotMapManager.getInstance().isAdjust()){
                    ToastUtil.showMsg(getContext(),"请先退出调整模式");
                    return;
                }
                // The WKT is kept in wktS; null or empty output from the manager is rejected, so
                // this button never sends an empty string.
                wktS = PlotMapManager.getInstance().getWkt();
                if (wktS == null || wktS.length() == 0){
                    ToastUtil.showMsg(getContext(),"绘制的图形不合格！");
                    return;
                }
              if (mFragmentCallBack != null){
                mFragmentCallBack.sendWkt(wktS);
              }
            }
        });
        rootView.findViewById(R.id.new_cloud_btn_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (mFragmentCallBack != null){
                // The empty string sets skipping apart from a drawn shape, since send refuses
                // empty WKT.
                mFragmentCallBack.sendWkt("");
              }
            }
        });

        // Requires the host activity to be MapActivity, as does the locate button below; the cast
        // throws for any other host.
        rootView.findViewById(R.id.cloud_map_iv_locate_myarea).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //定位至辖区
                if(!MapHelper.getInstance().locateToMyArea(((MapActivity)getActivity()).getMapView())) {
                    showErrorMsg("抱歉，未获取到您的辖区位置！");
                }
            }
        });

        rootView.findViewById(R.id.map_iv_locate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //定位
                ((MapActivity)getActivity()).mapLocation();
            }
        });

        // Every arrow passes a step of 1 to moveAdjustPos with its direction, and only has an
        // effect through the manager's adjust state.
        rootView.findViewById(R.id.iv_move_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //向上移动
                PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.TOP,1);
            }
        });
        rootView.findViewById(R.id.iv_move_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //向下移动
                PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.BOTTOM,1);
            }
        });
        rootView.findViewById(R.id.iv_move_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //向左移动
                PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.LEFT,1);
            }
        });
        rootView.findViewById(R.id.iv_move_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //向右移动
                PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.RIGHT,1);
            }
        });
        rootView.findViewById(R.id.iv_move_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭调整
                PlotMapManager.getInstance().endAdjust();
                moveView.setVisibility(View.GONE);
                mapTrVie.setVisibility(View.VISIBLE);
            }
        });
      viewLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          //这里是为了拦截事件
        }
      });
    }

    public void setWkt(String wkt){
       PlotMapManager.getInstance().getWkt(wkt);
    }
    @Override
    protected void bindClick() {
        // Paired with onDestroy, which removes all shapes from the manager and clears the same
        // config layer.
        PlotMapManager.getInstance().start();
        MapHelper.getInstance().initConfigLayer(Common.mapLoaduuid);
    }

    @Override
    protected MapDrawPresenterContract getPresenter() {
        return new MapDrawPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.map_draw_fragment_layout;
    }

    @Override
    public MapDrawViewContract getAction() {
        return this;
    }
    /**
     * Holds the WKT last read by the send button.
     */
    String wktS;
    /**
     * Fix of the last recorded vertex; null before the first vertex of a part and after revoke
     * empties the point list.
     */
    private LocationRefreshBean lastLocation;
    MapPos center;
    /**
     * Plays the asset tip video onto the TextureView's surface; the player reference is kept here
     * so restart and the fragment's onDestroy can reach it.
     */
    class MySurfaceListener  implements TextureView.SurfaceTextureListener{
        private MediaPlayer mMediaPlayer;

        /**
         * Pausing and seeking to 0 replays the tip from the start. Before the player has been
         * prepared, this does nothing.
         */
        public void restart() {
            if(mMediaPlayer != null) {
                mMediaPlayer.pause();
                mMediaPlayer.seekTo(0);
                mMediaPlayer.start();
            }
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // The SurfaceTexture is wrapped in a Surface that the worker thread hands to the
            // player, keeping player setup and preparation off the UI thread.
            this.surface = new Surface(surface);
            //启线程播放
            new PlayerVideo().start();
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Nulling surface also tells a player still being prepared to release itself in
            // onPrepared. Returning true lets the TextureView release the SurfaceTexture itself.
            if (this.surface != null) {
                this.surface.release();
            }
            this.surface = null;
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            }
            return true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }

        private Surface surface;
        class PlayerVideo extends Thread{
            @Override
            public void run() {
                super.run();
                try {
                    // The player is created and prepared off the UI thread. Until it is prepared,
                    // mMediaPlayer is null for restart and onDestroy.
                    final MediaPlayer player = new MediaPlayer();
                    // If the fragment has been detached, getActivity() returns null and the
                    // resulting exception is caught below, so the video simply does not play; a
                    // missing asset ends the same way.
                    AssetManager assetManager = getActivity().getAssets();
                    AssetFileDescriptor fileDescriptor = assetManager.openFd("map_tip.mp4");
                    try {
                        // Offset and length select the asset's bytes within the descriptor, which
                        // is closed as soon as the data source is set.
                        player.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(),fileDescriptor.getLength());
                    } finally {
                        fileDescriptor.close();
                    }
                    player.setSurface(surface);
                    // Audio goes to the music stream, so the device's media volume controls it.
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // The texture went away while the player was being prepared.
                            if (surface == null) {
                                mp.release();
                                return;
                            }
                            mMediaPlayer = mp;
                            mp.start();
                        }
                    });
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                        }
                    });


                    // prepare blocks this worker thread rather than the UI thread; any failure
                    // lands in the catch and leaves mMediaPlayer null.
                    player.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes what bindClick set up: all drawn shapes are removed and the config layer for the
        // same map id is cleared.
        PlotMapManager.getInstance().removeAll();
        MapHelper.getInstance().clearConfigLayer(Common.mapLoaduuid);
        // The player is stopped and released only while it is still playing, and any exception
        // from the player is caught and printed.
        if(surfaceListener != null && surfaceListener.mMediaPlayer != null) {
            try {
                if(surfaceListener.mMediaPlayer.isPlaying()){
                    surfaceListener.mMediaPlayer.stop();
                    surfaceListener.mMediaPlayer.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
