package com.garralin.core;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.garralin.cloudquery2.CloudApp;
import com.garralin.configtask.ConfigApp;
import com.garralin.core.location.AMapLocationUtil;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.landprotect_cq.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** C10 module bootstrap from meta-data, C11 the shared device location. */
@RunWith(RobolectricTestRunner.class)
public class CoreStartTest {

    @Test
    public void theAppStartsTheModuleAppsItsManifestNames() throws Exception {
        BaseInit.context = null; // a new process
        MyApp app = new MyApp();
        Method attach = Application.class.getDeclaredMethod("attach", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();

        List<Class<?>> started = new ArrayList<>();
        List<Application> modules = ((BaseApplication) app).moduleApps;
        for (Application module : modules) started.add(module.getClass());
        assertTrue(started.contains(ConfigApp.class));
        assertTrue(started.contains(CloudApp.class));
        assertTrue(modules.contains(ConfigApp.configApp));
        assertSame(app, BaseInit.context);
    }

    @Test
    public void aGpsFixReachesTheScreensThroughTheSharedLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AMapLocationUtil.getInstance(app).onDestroy(); // the app-wide helper of an earlier test
        AMapLocationUtil location = AMapLocationUtil.getInstance(app);
        List<LocationRefreshBean> heard = new ArrayList<>();
        location.addOnAMapLocationListener(new AMapLocationUtil.OnAMapLocationListener() {
            @Override
            public void onAMapLocationSuccess(LocationRefreshBean bean, boolean firstLocate) {
                heard.add(bean);
            }

            @Override
            public void onAMapLocationFail(String msg) {
                fail(msg);
            }
        });

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(43.6525);
        fix.setLongitude(122.2431);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, heard.size());
        assertEquals(43.6525, location.getLastLocation().getLat(), 1e-5);
        assertEquals(122.2431, location.getLastLocation().getLon(), 1e-5);
    }

    @Test
    public void aModuleNameThatIsNoClassDoesNotStopTheOtherModules() throws Exception {
        BaseInit.context = null; // a new process
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        // a module left in the manifest after its code was removed; its key is read before the others
        shadowOf(base.getPackageManager()).getInternalMutablePackageInfo(base.getPackageName())
                .applicationInfo.metaData.putString("com.garralin.RemovedApp", "removed");
        MyApp app = new MyApp();
        Method attach = Application.class.getDeclaredMethod("attach", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, base);
        app.onCreate();

        List<Class<?>> started = new ArrayList<>();
        for (Application module : ((BaseApplication) app).moduleApps) started.add(module.getClass());
        assertTrue(started.contains(ConfigApp.class));
        assertTrue(started.contains(CloudApp.class));
    }

    @Test
    public void listenersThatLeaveOnTheirFirstFixAllHearIt() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AMapLocationUtil.getInstance(app).onDestroy(); // the app-wide helper of an earlier test
        final AMapLocationUtil location = AMapLocationUtil.getInstance(app);
        final List<String> heard = new ArrayList<>();
        for (final String screen : new String[]{"photo", "map"}) {
            location.addOnAMapLocationListener(new AMapLocationUtil.OnAMapLocationListener() {
                @Override
                public void onAMapLocationSuccess(LocationRefreshBean bean, boolean firstLocate) {
                    heard.add(screen);
                    location.removeOnAMapLocationListener(this); // one fix is enough
                }

                @Override
                public void onAMapLocationFail(String msg) {
                    fail(msg);
                }
            });
        }

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(43.6525);
        fix.setLongitude(122.2431);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, heard.size());
    }
}
