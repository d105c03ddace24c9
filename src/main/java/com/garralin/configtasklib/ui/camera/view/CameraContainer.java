/*
 * Extends core's camera container and overrides a few of its calls. Flash changes go straight to
 * the open camera, and watermark text is blanked while the toggle is off. A started recording runs
 * a self-repeating one-second task that asks the record listener for a location until stopRecord
 * removes it. The last mode given to switchMode is remembered so switchCamera can reapply it after
 * moving to the next camera id.
 */
package com.garralin.configtasklib.ui.camera.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;

/**
 * The task camera's preview: core's CameraContainer plus the flash setting, the camera switch and
 * a watermark on/off toggle.
 */
public class CameraContainer extends com.garralin.core.camera.view.CameraContainer implements CameraView {
    private FlashMode flashMode = FlashMode.ON;
    private boolean waterMark = true;
    private String mPlaceType;
    private int mode = MODE_PHOTO;
    private OnVideoRecordListener trackListener;
    /** While recording, one track point a second (the track's timeinterval is 1). */
    private final Runnable trackPoint = new Runnable() {
        @Override
        public void run() {
            if (trackListener != null) {
                trackListener.setLocation();
            }
            // Reschedules itself, so it repeats until removeCallbacks in stopRecord.
            postDelayed(this, 1000);
        }
    };

    public CameraContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public FlashMode getFlashMode() {
        return flashMode;
    }

    @Override
    public void setFlashMode(FlashMode flashMode) {
        this.flashMode = flashMode;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            // ON, AUTO and TORCH map to the matching Camera value and every other mode to off;
            // with no open camera the choice is only stored.
            parameters.setFlashMode(flashMode == FlashMode.ON ? Camera.Parameters.FLASH_MODE_ON
                    : flashMode == FlashMode.AUTO ? Camera.Parameters.FLASH_MODE_AUTO
                    : flashMode == FlashMode.TORCH ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    /** Turns the watermark off, or back on. */
    public void setWaterMark() {
        waterMark = !waterMark;
    }

    @Override
    public void setWordWaterMark(String line1, String line2) {
        // While the toggle is off, core receives null for both lines.
        super.setWordWaterMark(waterMark ? line1 : null, waterMark ? line2 : null);
    }

    public void setmPlaceType(String placeType) {
        mPlaceType = placeType;
    }

    @Override
    public void setOnVideoRecordListener(OnVideoRecordListener listener) {
        trackListener = listener;
        super.setOnVideoRecordListener(listener);
    }

    @Override
    public boolean startRecord(String dir, String name, int orientation) {
        boolean started = super.startRecord(dir, name, orientation);
        if (started) {
            // Only a successful start schedules location requests; the first comes one second
            // after recording begins.
            postDelayed(trackPoint, 1000);
        }
        return started;
    }

    @Override
    public void stopRecord(TakePictureListener listener) {
        // Removed before core stops recording so no location is requested after the stop.
        removeCallbacks(trackPoint);
        super.stopRecord(listener);
    }

    @Override
    public void switchMode(int mode) {
        this.mode = mode;
        super.switchMode(mode);
    }

    /** Opens the next camera of the device, when it has more than one. */
    public void switchCamera() {
        if (Camera.getNumberOfCameras() > 1 && camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
            // Cycles through the device's camera ids: with two cameras, id 1 becomes 0. The old
            // camera is released first, and switchMode then runs with the remembered mode.
            cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
            switchMode(mode);
        }
    }
}
