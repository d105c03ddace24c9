/*
 * Loads module-level Application classes named in the manifest meta-data and runs them inside the
 * host process. While the base context is being attached, it registers the host with BaseInit and
 * scans the meta-data keys. Each key containing "App" that loads as an Application subclass, other
 * than the host's own class, is bound to the host's base context through Application's hidden
 * attach method. Bound instances are kept in moduleApps, and onCreate calls their onCreate after
 * the host's own, in the order they were added.
 */
package com.garralin.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDexApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseApplication extends MultiDexApplication {

    /**
     * Filled only during attachBaseContext with modules whose attach call succeeded, so a module
     * that failed to attach never receives onCreate.
     */
    List<Application> moduleApps = new ArrayList<>();
    @Override
    public void onCreate() {
        super.onCreate();
        for (Iterator<Application> iterator = moduleApps.iterator(); iterator.hasNext(); ) {
            Application c =  iterator.next();
            c.onCreate();
        }

    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs here rather than in onCreate so that every module is attached, and BaseInit.context
        // is set, before any onCreate runs, the host's included.
        initModuleApplication();
    }

    private void initModuleApplication(){
        // Makes the scan run once per process: once BaseInit.context is set, later calls return at
        // once.
        if (BaseInit.context!=null){
            return;
        }
        BaseInit.init(this);
        try {
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            if(appInfo!=null&&appInfo.metaData!=null){
                for (String key : appInfo.metaData.keySet()) {
                    // Keys are used as class names: a key such as com.example.MapApp passes this
                    // filter, and a key without the substring App is skipped; a key containing App
                    // that does not load is caught below.
                    if(!key.contains("App"))
                        continue;
                    try {
                    Class<?> appClazz = Class.forName(key);
                    Object appObj = appClazz.newInstance();
                    // Comparing names excludes the host's own class, so the host is not attached
                    // or created a second time; an instantiated object that is not an Application
                    // is dropped.
                    if(appObj instanceof Application&&!appClazz.getName().equals(BaseApplication.this.getClass().getName())) {
                        initModuleAppAttach((Application) appObj);
                    }
                    } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initModuleAppAttach(Application app) {
        try {
            // attach is not public API, so reflection binds the module to the host's base context,
            // and context calls on the module are answered by that context.
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            if (attach!=null) {
                attach.setAccessible(true);
                attach.invoke(app, getBaseContext());
                moduleApps.add(app);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
