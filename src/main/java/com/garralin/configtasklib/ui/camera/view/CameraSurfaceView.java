/*
 * Owns one Camera for as long as its surface exists: surfaceCreated opens it and starts the
 * preview unless preview was turned off, and surfaceDestroyed stops and releases it. Every other
 * call checks for a missing camera and then does nothing, returns 0 or -1, or only stores the
 * setting. The flash field is applied only when set while a camera is open, not on reopening.
 */
package com.garralin.configtasklib.ui.camera.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Collections;
import java.util.Locale;

/**
 * The picture camera's preview: opens the back camera on its surface and hands zoom, focus,
 * flash and the shot to it.
 */
public class CameraSurfaceView extends SurfaceView implements CameraView, SurfaceHolder.Callback {
    private Camera camera;
    private FlashMode flashMode = FlashMode.OFF;
    private boolean preview = true;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public Camera getCamera() {
        return camera;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() without an id opens the first back-facing camera; a failure is only
            // printed.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            if (preview) {
                camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Whether the preview runs. */
    public void setCameraPreview(boolean res) {
        preview = res;
        if (camera != null) {
            if (res) {
                camera.startPreview();
            } else {
                camera.stopPreview();
            }
        }
    }

    public int getMaxZoom() {
        return camera == null ? 0 : camera.getParameters().getMaxZoom();
    }

    public int getZoom() {
        return camera == null ? 0 : camera.getParameters().getZoom();
    }

    public void setZoom(int zoom) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            // The value must lie between 0 and getMaxZoom().
            parameters.setZoom(zoom);
            camera.setParameters(parameters);
        }
    }

    /** Focuses on a point of this view (camera area coordinates run from -1000 to 1000). */
    public void onFocus(Point point, Camera.AutoFocusCallback callback) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getMaxNumFocusAreas() > 0 && getWidth() > 0 && getHeight() > 0) {
            // Maps view pixels to the camera's -1000..1000 area space. Example: width 1080 and x
            // 540 give 540*2000/1080-1000 = 0, the center; height 1920 and y 0 give -1000, and the
            // 200-wide box is clamped to top -1000, bottom -900.
            int x = point.x * 2000 / getWidth() - 1000;
            int y = point.y * 2000 / getHeight() - 1000;
            Rect area = new Rect(Math.max(x - 100, -1000), Math.max(y - 100, -1000),
                    Math.min(x + 100, 1000), Math.min(y + 100, 1000));
            // 1000 is the highest weight a Camera.Area may have.
            parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            camera.setParameters(parameters);
        }
        // Autofocus still runs when the device offers no focus areas, then over an area of the
        // camera's own choosing.
        camera.autoFocus(callback);
    }

    /** Takes a picture: 0 once it is asked for, -1 without a camera. */
    public int takePicture(Camera.PictureCallback jpeg) {
        if (camera == null) {
            return -1;
        }
        // The JPEG arrives later in the callback; the camera stops its preview after a shot, so
        // setCameraPreview(true) resumes it.
        camera.takePicture(null, null, jpeg);
        return 0;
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
            // on, off, auto, torch: the values of Camera.Parameters.FLASH_MODE_*
            parameters.setFlashMode(flashMode.name().toLowerCase(Locale.US));
            camera.setParameters(parameters);
        }
    }
}
