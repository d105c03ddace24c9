/*
 * Robolectric tests of the core module: start-up that builds module applications from manifest
 * meta-data, the shared location helper that passes one GPS fix to its listeners, the full-screen
 * media viewer loading a photo held only on the test backend, and three DAO factories reading a
 * table into beans. Location tests first call freshLocation, which destroys the app-wide helper so
 * no listener from an earlier test remains. They then call sendGpsFix, which simulates a fix
 * through the shadow LocationManager and idles the main looper so every callback has run before
 * the assertions. startApp clears BaseInit.context and attaches a new MyApp by reflection, as a
 * new process would.
 */
package com.garralin.core;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.garralin.cloudquery2.CloudApp;
import com.garralin.configtask.ConfigApp;
import com.garralin.core.bean.Media;
import com.garralin.core.bigmedia.BigMediasActivity;
import com.garralin.core.location.AMapLocationUtil;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.landprotect_cq.MyApp;
import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import backend.BackendServer;

import static com.garralin.landprotect_cq.AppTestSupport.startBackend;
import static com.garralin.landprotect_cq.AppTestSupport.waitFor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Module bootstrap from meta-data, the shared device location, media full screen. */
@RunWith(RobolectricTestRunner.class)
public class CoreStartTest {

    @Test
    public void theAppStartsTheModuleAppsItsManifestNames() throws Exception {
        // A new MyApp is started instead of Robolectric's own application, so moduleApps holds
        // only what this start created.
        MyApp app = startApp(RuntimeEnvironment.getApplication().getBaseContext());

        List<Class<?>> started = new ArrayList<>();
        // moduleApps is read through BaseApplication, so MyApp must extend it; the list is checked
        // both for its classes and for ConfigApp's static instance.
        List<Application> modules = ((BaseApplication) app).moduleApps;
        for (Application module : modules) started.add(module.getClass());
        assertTrue(started.contains(ConfigApp.class));
        assertTrue(started.contains(CloudApp.class));
        assertTrue(modules.contains(ConfigApp.configApp));
        // BaseInit.context was cleared in startApp, so it can only be this app if the start set it
        // again.
        assertSame(app, BaseInit.context);
    }

    @Test
    public void aGpsFixReachesTheScreensThroughTheSharedLocation() {
        AMapLocationUtil location = freshLocation();
        List<LocationRefreshBean> heard = new ArrayList<>();
        // A failure callback during the simulated fix fails the test at once instead of leaving
        // the list empty.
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

        // sendGpsFix idles the main looper, so the success callback has already run when the next
        // line counts it.
        sendGpsFix();

        assertEquals(1, heard.size());
        // getLastLocation must have taken the simulated coordinates; each is compared within 1e-5
        // degrees.
        assertEquals(43.6525, location.getLastLocation().getLat(), 1e-5);
        assertEquals(122.2431, location.getLastLocation().getLon(), 1e-5);
    }

    @Test
    public void aModuleNameThatIsNoClassDoesNotStopTheOtherModules() throws Exception {
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        // a module left in the manifest after its code was removed; its key is read before the others
        shadowOf(base.getPackageManager()).getInternalMutablePackageInfo(base.getPackageName())
                .applicationInfo.metaData.putString("com.garralin.RemovedApp", "removed");
        MyApp app = startApp(base);

        List<Class<?>> started = new ArrayList<>();
        for (Application module : ((BaseApplication) app).moduleApps) started.add(module.getClass());
        // Both real modules still start, which shows that a name that cannot be loaded as a class
        // is skipped per entry rather than ending the loop.
        assertTrue(started.contains(ConfigApp.class));
        assertTrue(started.contains(CloudApp.class));
    }

    @Test
    public void listenersThatLeaveOnTheirFirstFixAllHearIt() {
        final AMapLocationUtil location = freshLocation();
        final List<String> heard = new ArrayList<>();
        // Each of the two listeners removes itself inside its own callback, so the helper is
        // changing its listener list while dispatching the fix.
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

        sendGpsFix();

        // A count of 2 means the second listener was still called after the first removed itself
        // during the same dispatch.
        assertEquals(2, heard.size());
    }

    @Test
    public void aPhotoKeptOnlyOnTheServerIsShownFullScreen() throws Exception {
        // startBackend comes from AppTestSupport; the finally block stops the server even when the
        // wait below times out.
        BackendServer server = startBackend();
        try {
            // a 1 x 1 PNG in the storage, reached by its plain address (no query part)
            String address = server.url() + "landprotect/media/1001/R1/1.png";
            // The PUT stores the image bytes at the address, so the server holds the only copy and
            // the viewer must download it.
            HttpURLConnection put = (HttpURLConnection) new URL(address).openConnection();
            put.setRequestMethod("PUT");
            put.setDoOutput(true);
            try (OutputStream out = put.getOutputStream()) {
                out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
            }
            // A 200 reply confirms that the image is stored before the viewer asks for it.
            assertEquals(200, put.getResponseCode());
            // Only a server path is set on the Media, so nothing local can be shown in its place.
            Media photo = new Media();
            photo.setType(Media.TYPE_PHOTO);
            photo.setServerpath(address);
            ArrayList<Media> medias = new ArrayList<>();
            medias.add(photo);
            android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
            // Under Robolectric this only records the intent; the next line builds the viewer
            // activity from that recorded intent.
            BigMediasActivity.startActivity(from, medias, 0, false);
            BigMediasActivity viewer = (BigMediasActivity) Robolectric.buildActivity(BigMediasActivity.class,
                    shadowOf(from).getNextStartedActivity()).setup().get();
            androidx.viewpager.widget.ViewPager pager = viewer.findViewById(R.id.big_medias_vp);
            // Polls for up to 10000 ms until the pager has one page whose PhotoView holds a
            // drawable, meaning the download and decode both finished.
            waitFor(() -> pager.getChildCount() == 1 && ((PhotoView) pager.getChildAt(0)).getDrawable() != null, 10000);
        } finally {
            server.stop();
        }
    }

    /** A row of a table read into beans; the flag is of a type the query does not read. */
    public static class Photo {
        /**
         * fieldName ties each bean field to the column of the same name in the photo table.
         */
        @com.garralin.core.basedb.annotation.TableField(fieldName = "name")
        public String name;
        @com.garralin.core.basedb.annotation.TableField(fieldName = "uploaded")
        public boolean uploaded;
    }

    /** The factories' query into beans reads the rows of an entity with a boolean field instead of failing on it. */
    @Test
    public void rules_aQueryIntoBeansWithABooleanFieldReadsItsRows() throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "beans.db");
        // Removing an earlier run's file lets the create table statement below succeed.
        file.delete();
        String path = file.getAbsolutePath();
        // init opens the database at the path; getSqLiteDatabase then returns that connection,
        // which the test uses to create and fill the table.
        com.garralin.core.basedb.BaseDaoFactory.getInstance().init(path);
        android.database.sqlite.SQLiteDatabase db = com.garralin.core.basedb.BaseDaoFactory.getInstance().getSqLiteDatabase();
        db.execSQL("create table photo (name TEXT, uploaded INTEGER)");
        db.execSQL("insert into photo values ('a.jpg', 1), ('b.jpg', 0)");
        List<Photo> rows = new ArrayList<>();
        // The query orders by name, so row 0 is a.jpg and row 1 is b.jpg whichever factory reads
        // them.
        com.garralin.core.basedb.BaseDaoFactory.getInstance().query("photo", null, null, null, null, null, "name", rows, Photo.class);
        List<Photo> rows1 = new ArrayList<>();
        // The other two factories are pointed at the same file and read the same rows into their
        // own lists.
        com.garralin.core.basedb.BaseDaoFactory1.getInstance().init(path);
        com.garralin.core.basedb.BaseDaoFactory1.getInstance().query("photo", null, null, null, null, null, "name", rows1, Photo.class);
        List<Photo> snap = new ArrayList<>();
        com.garralin.core.basedb.SnapBaseDaoFactory.getInstance().init(path);
        com.garralin.core.basedb.SnapBaseDaoFactory.getInstance().query("photo", null, null, null, null, null, "name", snap, Photo.class);
        // Only the row count and names are checked, so the boolean column passes as long as each
        // query returns both rows without throwing.
        for (List<Photo> read : java.util.Arrays.asList(rows, rows1, snap)) {
            assertEquals(2, read.size());
            assertEquals("a.jpg", read.get(0).name);
            assertEquals("b.jpg", read.get(1).name);
        }
    }

    /** MyApp as a new process starts it on the given base context. */
    private static MyApp startApp(Context base) throws Exception {
        // Cleared so that a context left by an earlier test cannot satisfy the assertSame in the
        // first test.
        BaseInit.context = null;
        MyApp app = new MyApp();
        // Application.attach is not public and is reached by reflection; it sets the base context,
        // as the framework does before onCreate.
        Method attach = Application.class.getDeclaredMethod("attach", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, base);
        app.onCreate();
        return app;
    }

    /** The shared location helper with GPS on and permitted, without an earlier test's listeners. */
    private static AMapLocationUtil freshLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted and the GPS provider enabled, so the helper can
        // register for updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Destroying the current helper and then asking for the instance again hands each test a
        // helper with no listeners from before.
        AMapLocationUtil.getInstance(app).onDestroy(); // the app-wide helper of an earlier test
        return AMapLocationUtil.getInstance(app);
    }

    /** One GPS fix at 43.6525 N, 122.2431 E, delivered on the main looper. */
    private static void sendGpsFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(43.6525);
        fix.setLongitude(122.2431);
        fix.setAccuracy(5);
        // The fix carries the current time, so its timestamp is up to date when the helper
        // receives it.
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation hands the fix to the listeners registered with the shadow manager;
        // idling the main looper runs the callbacks they post.
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
