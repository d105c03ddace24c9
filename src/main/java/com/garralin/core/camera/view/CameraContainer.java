/*
 * Fills the layout with a SurfaceView whose surface callbacks open and close a Camera, and
 * openCamera also opens it lazily whenever a capture needs it. takePicture decodes the JPEG,
 * scales it, draws the watermark text, writes it under rootPath and reports the bitmap to the
 * listener. startRecord hands the unlocked camera to a MediaRecorder and can arm a timeout.
 * stopRecord stops the recorder, locks the camera again and passes on a thumbnail. When the
 * surface is destroyed the recorder and camera are released, and a new surface reopens the camera.
 */
package com.garralin.core.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera preview with photo (mode 5) and video (mode 0) capture: a photo is scaled to the max
 * size, stamped with the two watermark lines and saved as JPEG under the root path; a video is
 * recorded with MediaRecorder, reporting its track through OnVideoRecordListener.setLocation.
 */
public class CameraContainer extends FrameLayout implements SurfaceHolder.Callback {
    public static final int MODE_VIDEO = 0;
    public static final int MODE_PHOTO = 5;

    private final SurfaceView surfaceView;
    protected Camera camera;
    /** The id of the camera that openCamera opens. */
    protected int cameraId;
    private MediaRecorder recorder;
    private int mode = MODE_PHOTO;
    /**
     * Milliseconds; 0 or less means no time limit.
     */
    private int maxTimeLength;
    /**
     * Longest side, in pixels, that a saved photo may have.
     */
    private int maxPicSize = 1024;
    private String rootPath;
    private String waterMark1, waterMark2;
    private String videoPath;
    private OnVideoRecordListener onVideoRecordListener;
    /**
     * Runs maxTimeLength ms after a start; it only calls the listener's stop and does not stop the
     * recorder itself.
     */
    private final Runnable maxTimeStop = new Runnable() {
        @Override
        public void run() {
            if (recorder != null && onVideoRecordListener != null) {
                onVideoRecordListener.stop();
            }
        }
    };

    public CameraContainer(Context context) {
        this(context, null);
    }

    public CameraContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    public void setMaxTimeLength(int maxTimeLength) {
        this.maxTimeLength = maxTimeLength;
    }

    public void setMaxPicSize(int maxPicSize) {
        this.maxPicSize = maxPicSize;
    }

    /**
     * openCamera returns at once when a camera is already open, so this reopens only a closed
     * camera.
     */
    public void switchMode(int mode) {
        this.mode = mode;
        openCamera();
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public void setWordWaterMark(String line1, String line2) {
        waterMark1 = line1;
        waterMark2 = line2;
    }

    public void setOnVideoRecordListener(OnVideoRecordListener listener) {
        onVideoRecordListener = listener;
    }

    private boolean openCamera() {
        if (camera == null) {
            try {
                // setPreviewDisplay must come before startPreview; on any failure a half-opened
                // camera is released so a later call can try again.
                camera = Camera.open(cameraId);
                camera.setPreviewDisplay(surfaceView.getHolder());
                camera.startPreview();
            } catch (Exception e) {
                if (camera != null) {
                    camera.release();
                }
                camera = null;
            }
        }
        return camera != null;
    }

    /** Takes one photo and saves it as rootPath + name. */
    public void takePicture(final TakePictureListener listener, final String name) {
        if (!openCamera()) {
            listener.onTakePictureEnd(null);
            return;
        }
        // Only the JPEG callback is given; no shutter or raw data is requested.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                Bitmap photo = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                Bitmap saved = null;
                if (photo != null) {
                    // stamp draws on the bitmap, so scale returns a mutable ARGB_8888 copy in both
                    // branches.
                    saved = stamp(scale(photo));
                    try (FileOutputStream out = new FileOutputStream(new File(rootPath, name))) {
                        saved.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    } catch (IOException e) {
                        // On a write error the listener gets null, as if nothing was taken.
                        saved = null;
                    }
                }
                // The preview stops after a picture is taken, so it is restarted before reporting.
                if (camera != null) camera.startPreview();
                listener.onTakePictureEnd(saved);
                // Both calls get the same bitmap or null; false marks a photo.
                listener.onAnimtionEnd(saved, false);
            }
        });
    }

    private Bitmap scale(Bitmap bm) {
        int longSide = Math.max(bm.getWidth(), bm.getHeight());
        if (longSide <= maxPicSize) {
            return bm.copy(Bitmap.Config.ARGB_8888, true);
        }
        // E.g. 4000x3000 with maxPicSize 1024 gives f = 0.256 and a 1024x768 result.
        float f = (float) maxPicSize / longSide;
        return Bitmap.createScaledBitmap(bm, Math.round(bm.getWidth() * f), Math.round(bm.getHeight() * f), true)
                .copy(Bitmap.Config.ARGB_8888, true);
    }

    private Bitmap stamp(Bitmap bm) {
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Text height is a thirtieth of the width but at least 12 px; at width 1024 it is about 34
        // px, the first baseline sits two text heights above the bottom and the second 1.2 heights
        // lower, 10 px from the left.
        paint.setTextSize(Math.max(12, bm.getWidth() / 30f));
        float y = bm.getHeight() - paint.getTextSize() * 2;
        if (waterMark1 != null) canvas.drawText(waterMark1, 10, y, paint);
        if (waterMark2 != null) canvas.drawText(waterMark2, 10, y + paint.getTextSize() * 1.2f, paint);
        return bm;
    }

    /** Starts recording dir/name; false when the camera or recorder can't start. */
    public boolean startRecord(String dir, String name, int orientation) {
        if (!openCamera()) {
            return false;
        }
        videoPath = dir + File.separator + name;
        try {
            // The camera must be unlocked for MediaRecorder to use it; releaseRecorder locks it
            // again.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            // Sources are set before the output format and the encoders after it, as MediaRecorder
            // requires.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            // Degrees by which players should rotate the video.
            recorder.setOrientationHint(orientation);
            recorder.setOutputFile(videoPath);
            recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // Frees the recorder and relocks the camera, so the preview and photos keep working.
            releaseRecorder();
            return false;
        }
        if (onVideoRecordListener != null) {
            // Called once, and only after recording has really started.
            onVideoRecordListener.setLocation();
        }
        if (maxTimeLength > 0) {
            postDelayed(maxTimeStop, maxTimeLength);
        }
        return true;
    }

    /** Stops the recording and hands its first frame to the listener. */
    public void stopRecord(TakePictureListener listener) {
        // The pending timeout is cancelled first so it cannot fire after this stop.
        removeCallbacks(maxTimeStop);
        if (recorder == null) {
            // Without an active recording the listener is not called.
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stopped before any frame was written
        }
        releaseRecorder();
        // The thumbnail is read back from the file and may be null if the file holds no usable
        // frame.
        listener.onAnimtionEnd(ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND), true);
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.lock();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The recorder is freed first so it no longer uses the camera when the camera is released.
        releaseRecorder();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public interface TakePictureListener {
        void onTakePictureEnd(Bitmap thumBitmap);

        void onAnimtionEnd(Bitmap bm, boolean isRecord);
    }

    public interface OnVideoRecordListener {
        void setLocation();

        void stop();
    }
}
