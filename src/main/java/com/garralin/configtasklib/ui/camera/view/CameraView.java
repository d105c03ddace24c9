package com.garralin.configtasklib.ui.camera.view;

/**
 * A camera preview whose flash can be set; FlashMode names the four flash settings.
 */
public interface CameraView {
    enum FlashMode {ON, OFF, AUTO, TORCH}

    FlashMode getFlashMode();

    void setFlashMode(FlashMode flashMode);
}
