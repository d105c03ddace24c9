/*
 * Watches a path through Android's FileObserver and logs create and delete events, plus events
 * whose code equals ALL_EVENTS, under one log tag per kind; nothing else is done with them.
 */
package com.garralin.cloudlib.manager;

import android.os.FileObserver;
import android.util.Log;

public class SDFileListener extends FileObserver {


    public SDFileListener(String path) {
        super(path);
    }

    public SDFileListener(String path, int mask) {
        super(path, mask);
    }

    @Override
    public void onEvent(int event, String path) {
        switch (event){
            case FileObserver.ALL_EVENTS:

                Log.d("all", "path:"+path);
                break;
            case FileObserver.CREATE:
                Log.d("Create", "path:"+path);
                break;
            case FileObserver.DELETE:
                Log.d("DELETE", "path:"+path);
                break;
        }
    }
}
