package com.garralin.core;

import android.app.Application;
import android.content.Context;

public class BaseInit {
    public static Context context;

    /**
     * Only the first call wins. Later calls keep the stored context.
     */
    public static void init(Application context) {
        if(BaseInit.context==null) {
            BaseInit.context=context;
        }
        // core's downloads (chat media) need the context for their cookie interceptors
        com.garralin.core.down.DownLoadManager.initContext(context);
    }
}
