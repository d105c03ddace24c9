/*
 * Operations a camera screen offers: photo capture into a folder, switching cameras, video
 * recording that yields a Bitmap when stopped, zoom up to getMaxZoom, and flash mode.
 */
package com.garralin.configtasklib.ui.camera;

import android.graphics.Bitmap;
import android.hardware.Camera;

import com.garralin.configtasklib.ui.camera.view.CameraContainer;
import com.garralin.configtasklib.ui.camera.view.CameraView;

public interface CameraOperation {
    void takePicture(Camera.PictureCallback jpeg, CameraContainer.TakePictureListener listener, String storeFolder);
    void switchCamera();
    boolean startRecord(String storeFolder, final String coverPath, int widthOverHeight);
    Bitmap stopRecord();
    int getZoom();
    void setZoom(int zoom);
    int getMaxZoom();
    void setFlashMode(CameraView.FlashMode mode);
    CameraView.FlashMode getFlashMode();
}
