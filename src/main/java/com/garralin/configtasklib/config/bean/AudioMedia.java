/*
 * Wraps a fixed Media with two mutable flags, isStart and isSelected, that callers set directly.
 */
package com.garralin.configtasklib.config.bean;

import com.garralin.configtasklib.config.fixtable.Media;

public class AudioMedia {
    private Media media;
    public boolean isStart;
    public boolean isSelected;

    public AudioMedia(Media media) {
        this.media = media;
    }

    public Media getMedia() {
        return media;
    }
}
