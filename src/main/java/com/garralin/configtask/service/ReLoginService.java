/*
 * Each start of the service runs logout() and then ConfigApp.restart(), and returns the base
 * class's start mode; onBind returns null, so the service cannot be bound.
 */
package com.garralin.configtask.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.garralin.configtask.ConfigApp;

/**
 * 本类的主要功能描述：重新登录的service
 */
public class ReLoginService extends Service {

    public ReLoginService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logout();
        relogin();
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void relogin() {
        ConfigApp.restart();
    }

    private void logout() {
    }
}
