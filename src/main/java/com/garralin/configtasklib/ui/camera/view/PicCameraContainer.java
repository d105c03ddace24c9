/*
 * A camera preview container that inflates a layout holding a camera surface view, a focus
 * indicator and a zoom seek bar, then handles gestures on itself. A single-finger tap focuses at
 * the touch point and animates the indicator, while a two-finger pinch steps the zoom and shows
 * the seek bar. Both the seek bar and the pinch schedule the bar to hide two seconds later on a
 * shared Handler, using the bar itself as the token so that a newer change cancels an older
 * pending hide. The public methods pass preview, capture and flash calls through to the surface
 * view.
 */
package com.garralin.configtasklib.ui.camera.view;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.garralin.configtasklib.R;

public class PicCameraContainer extends RelativeLayout {
    private Handler mHandler;
    private CameraSurfaceView cameraSurfaceView;
    private FocusImageView focusImageView;
    private SeekBar zoomSeekBar;

    public PicCameraContainer(Context context) {
        super(context);
        initView(context);
    }

    public PicCameraContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PicCameraContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.piccameracontainer, this);
        mHandler = new Handler();
        cameraSurfaceView = findViewById(R.id.piccamera_cameraSurfaceView);
        focusImageView = findViewById(R.id.piccamera_focusImageView);
        zoomSeekBar = findViewById(R.id.piccamera_zoomSeekBar);
        this.setOnTouchListener(new TouchListener());
        // The zoom range is read once, at construction; when it is zero or less, the seek bar gets
        // no listener, so dragging it never changes the camera zoom.
        int maxZoom = cameraSurfaceView.getMaxZoom();
        if (maxZoom > 0){
            zoomSeekBar.setMax(maxZoom);
            zoomSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        }
    }

    private final SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // This also fires when a pinch calls setProgress, so a pinch step sets the same zoom a
            // second time and restarts the hide timer.
            cameraSurfaceView.setZoom(i);
            // Cancelling by the bar token before posting keeps only one pending hide, so the bar
            // disappears 2000 ms after the latest change rather than the first one.
            mHandler.removeCallbacksAndMessages(zoomSeekBar);
            mHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    zoomSeekBar.setVisibility(GONE);
                }
            }, zoomSeekBar, SystemClock.uptimeMillis() + 2000);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    private final class TouchListener implements OnTouchListener {
        private static final int MODE_INIT = 0;
        // 缩放手势
        private static final int MODE_ZOOM = 1;
        private int mode = MODE_INIT;
        private float startDis;
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Masking drops the pointer index bits, so a second finger landing at any index still
            // matches ACTION_POINTER_DOWN.
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Resetting here lets a tap that follows a pinch focus again instead of being
                    // treated as the end of a zoom.
                    mode = MODE_INIT;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (zoomSeekBar == null) {
                        return true;
                    }
                    mHandler.removeCallbacksAndMessages(zoomSeekBar);
                    zoomSeekBar.setVisibility(VISIBLE);
                    mode = MODE_ZOOM;
                    // The baseline is measured between pointers 0 and 1, which are present once a
                    // second finger is down.
                    startDis = distance(motionEvent);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mode == MODE_ZOOM) {
                        //只有同时触屏两个点的时候才执行
                        if (motionEvent.getPointerCount() < 2) {
                            // After one of the two fingers lifts, mode stays zoom, so further
                            // moves are ignored and the final ACTION_UP hides the bar instead of
                            // focusing.
                            return true;
                        }
                        float newDis = distance(motionEvent);
                        //每变化10f zoom++
                        int tZoom = (int) ((newDis - startDis) / 10f);
                        if (tZoom < 1 && tZoom > -1) {
                            // The baseline is kept on this early return, so small movements add up
                            // until they reach a full 10 px step.
                            return true;
                        }
                        // The step is applied to the current camera zoom, and the result is
                        // clamped to the range from 0 to getMaxZoom.
                        int zoom = cameraSurfaceView.getZoom() + tZoom;
                        //一般这里会让zoom不小于零
                        if (zoom > cameraSurfaceView.getMaxZoom()){
                            zoom = cameraSurfaceView.getMaxZoom();
                        }
                        if (zoom < 0) {
                            zoom = 0;
                        }
                        cameraSurfaceView.setZoom(zoom);
                        zoomSeekBar.setProgress(zoom);
                        //将最后一次的距离设为当前距离
                        startDis = newDis;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (mode != MODE_ZOOM) {
                        // The focus point uses this view's own coordinates; converting them to
                        // camera focus areas is left to onFocus.
                        Point point = new Point((int) motionEvent.getX(), (int) motionEvent.getY());
                        cameraSurfaceView.onFocus(point, autoFocusCallback);
                        focusImageView.startFocus(point);
                    } else {
                        mHandler.postAtTime(new Runnable() {
                            @Override
                            public void run() {
                                zoomSeekBar.setVisibility(GONE);
                            }
                        }, zoomSeekBar, SystemClock.uptimeMillis() + 2000);
                    }
                    break;
            }
            // Returning true for every event claims the gesture, so this view receives the later
            // move and up events.
            return true;
        }

        // 取得两点之间的距离
        private float distance(MotionEvent event) {
            // The distance is measured between the first two pointers only; any extra fingers are
            // ignored.
            float x = event.getX(1) - event.getX(0);
            float y = event.getY(1) - event.getY(0);
            return (float) Math.sqrt(x * x + y * y);
        }

    }

    public void startPreview(){
        // Both guards make these calls do nothing before a camera has been opened.
        if(cameraSurfaceView != null
                && cameraSurfaceView.getCamera() != null) {
            cameraSurfaceView.getCamera().startPreview();
        }
    }

    public void stopPreview(){
        if(cameraSurfaceView != null
                && cameraSurfaceView.getCamera() != null) {
            cameraSurfaceView.getCamera().stopPreview();
        }
    }

    public void setCameraPreview(boolean res){
        if(cameraSurfaceView != null) {
            cameraSurfaceView.setCameraPreview(res);
        }
    }

    public int takePicture(Camera.PictureCallback jpeg) {
        return cameraSurfaceView.takePicture(jpeg);
    }

    public CameraView.FlashMode getFlashMode() {
        return cameraSurfaceView.getFlashMode();
    }

    public void setFlashMode(CameraView.FlashMode flashMode) {
        cameraSurfaceView.setFlashMode(flashMode);
    }

    public void release() {
        if(cameraSurfaceView != null
                && cameraSurfaceView.getHolder() != null
                && cameraSurfaceView.getHolder().getSurface() != null) {
            // Only the holder's Surface is released here; the camera itself is not stopped by this
            // method.
            cameraSurfaceView.getHolder().getSurface().release();
        }
    }

    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        // The autofocus result only decides which end state the focus indicator shows.
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                focusImageView.onFocusSuccess();
            } else {
                focusImageView.onFocusFailed();
            }
        }
    };
}
