package com.garralin.configtasklib.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player under the name configtasklib's screens and layouts use; it is core's.
 */
public class NiceVideoPlayer extends com.garralin.core.nicevideoplayer.NiceVideoPlayer {

    public NiceVideoPlayer(Context context) {
        super(context);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
