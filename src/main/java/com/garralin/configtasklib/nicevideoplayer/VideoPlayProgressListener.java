package com.garralin.configtasklib.nicevideoplayer;

/**
 * Playback progress in percent, under the name configtasklib's screens use; it is core's.
 */
public interface VideoPlayProgressListener extends com.garralin.core.nicevideoplayer.VideoPlayProgressListener {
}
