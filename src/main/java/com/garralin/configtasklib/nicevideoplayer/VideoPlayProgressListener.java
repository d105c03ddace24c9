package com.garralin.configtasklib.nicevideoplayer;

/**
 * Callback for playback progress, reported as an integer percent.
 */
public interface VideoPlayProgressListener {
    void progress(int percent);
}
