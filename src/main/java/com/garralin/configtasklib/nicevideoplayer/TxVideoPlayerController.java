package com.garralin.configtasklib.nicevideoplayer;

import android.content.Context;

/**
 * The player's controller under the name configtasklib's screens use; it is core's.
 */
public class TxVideoPlayerController extends com.garralin.core.nicevideoplayer.TxVideoPlayerController {

    public TxVideoPlayerController(Context context) {
        super(context);
    }
}
