// Stand-in for the device's media recorder (microphone and camera recording, which a test host
// hasn't got), as a Robolectric shadow of android.media.MediaRecorder; registered in
// robolectric.properties. Robolectric's own ShadowMediaRecorder keeps the settings and writes
// nothing; this one, on stop(), writes what was recorded from start() on (by the wall clock, as the
// device records) to the output file the code set: from the camera (video source CAMERA) the camera
// stand-in's frames as a video, else a voice clip of the microphone's silence. The formats are in
// MediaFiles.
package com.garralin.core.media.shadows;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.IOException;

@Implements(MediaRecorder.class)
public class ShadowRecorder extends ShadowMediaRecorder {
    private long startedAt;

    @Override
    @Implementation
    protected void start() {
        super.start();
        startedAt = System.nanoTime();
    }

    @Override
    @Implementation
    protected void stop() {
        if (getState() != STATE_RECORDING) throw new IllegalStateException("stop called in an invalid state");
        super.stop();
        long millis = (System.nanoTime() - startedAt) / 1000000;
        try {
            if (getVideoSource() == MediaRecorder.VideoSource.CAMERA) {
                MediaFiles.writeVideo(getOutputPath(), millis, getVideoWidth() > 0 ? getVideoWidth() : 640,
                        getVideoHeight() > 0 ? getVideoHeight() : 480);
            } else {
                MediaFiles.writeVoice(getOutputPath(), millis);
            }
        } catch (IOException e) {
            throw new IllegalStateException("stop failed: " + e.getMessage(), e);
        }
    }
}
