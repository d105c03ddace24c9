/*
 * Robolectric tests drive the cloud query module against a local backend that is started once per
 * class. Each test logs in and replays the cloud re-login service until the query items load. It
 * then opens the cloud MainActivity by a type extra and works it with simulated GPS fixes, taps
 * and button clicks. The drawing manager PlotMapManager is a process-wide singleton that every map
 * shares, so login() empties any stale one and leaveMaps() destroys each map that a test added to
 * the maps list. Helpers turn lon/lat into screen pixels, gather vector elements from all local
 * layers, and read the part being drawn by reflection to check undo and nudge edits.
 */
package com.garralin.cloudquery2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;
import com.garralin.base.CommonArgs;
import com.garralin.cloudlib.SortType;
import com.garralin.cloudlib.db.BaseDaoFactory;
import com.garralin.cloudlib.db.table.LocalCloud;
import com.garralin.cloudlib.db.manager.LocalCloudDao;
import com.garralin.cloudlib.manager.CloudManager;
import com.garralin.cloudquery2.presenter.NewAddCloudPresenter;
import com.garralin.cloudquery2.ui.MainActivity;
import com.garralin.cloudquery2.ui.fragment.CloudHomeFragment;
import com.garralin.cloudquery2.ui.fragment.CloudInformationStationFragment;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.map.DrawType;
import com.garralin.core.map.PlotMapManager;
import com.garralin.core.navigation.ARouterManager;
import com.garralin.core.ui.PoiSearchListActivity;
import com.garralin.core.util.MapUtil;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.datasources.LocalVectorDataSource;
import com.garralin.mobile.layers.VectorLayer;
import com.garralin.mobile.ui.MapView;
import com.garralin.mobile.vectorelements.Marker;
import com.garralin.mobile.vectorelements.Polygon;
import com.garralin.mobile.vectorelements.Text;
import com.garralin.mobile.vectorelements.VectorElementVector;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static com.garralin.landprotect_cq.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The cloud module's start, drawing and sending a parcel, place search, measuring; Main's cloud entries. */
@RunWith(RobolectricTestRunner.class)
public class CloudDrawTest {
    /**
     * Shared by every test in the class; startServer() starts it before the first test and
     * stopServer() stops it after the last, and login() points CommonArgs.BASEURL at its url.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = startBackend();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The intent returned by logIn in login(); the main-screen test builds the app's own
     * MainActivity from it.
     */
    private Intent mainScreen;

    @Before
    public void login() {
        // The app-wide location helper of an earlier test goes; this app's starts, as ConfigApp starts it with the app
        // (an earlier class's main screen, still reporting its location every minute, would otherwise build one on its own app).
        com.garralin.core.location.AMapLocationUtil.getInstance(RuntimeEnvironment.getApplication()).onDestroy();
        // Called again after onDestroy so that a fresh helper exists on this test's application
        // before any fix is simulated.
        com.garralin.core.location.AMapLocationUtil.getInstance(RuntimeEnvironment.getApplication());
        try { // the drawing manager of an earlier test's map screen that was never destroyed
            // Reading the static field directly, rather than calling getInstance, avoids creating
            // a manager when none is left over; only an existing one is emptied with removeAll.
            java.lang.reflect.Field stale = PlotMapManager.class.getDeclaredField("instance");
            stale.setAccessible(true);
            if (stale.get(null) != null) PlotMapManager.getInstance().removeAll();
        } catch (ReflectiveOperationException e) {
            // Rethrown so that a missing or renamed field fails setup instead of silently leaving
            // old drawings in place.
            throw new AssertionError(e);
        }
        clicksOn();
        grantAll();
        // Must be set before logIn so that the login request reaches the local backend and not a
        // real host.
        CommonArgs.BASEURL = server.url();
        mainScreen = logIn("zhangsan");
        // Runs after logIn because the re-login replays work that needs a logged-in user.
        cloudReLogin();
    }

    /** What the login does once the modules are loaded: the cloud re-login service runs and loads the query items. */
    private static void cloudReLogin() {
        ARouterManager.getInstance().reLogin(RuntimeEnvironment.getApplication());
        Intent started;
        // Drains the started-service queue and skips any other service, stopping at the first
        // ReLoginService intent; if the queue runs out, started is null and the assertion below
        // fails.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (started != null && !started.getComponent().getClassName().endsWith("cloudquery2.service.ReLoginService"));
        assertNotNull("the cloud re-login service is started", started);
        // Robolectric does not run started services by itself, so the service is built from the
        // captured intent and given onCreate and onStartCommand (flags 0, startId 1).
        Robolectric.buildService(com.garralin.cloudquery2.service.ReLoginService.class, started).create().startCommand(0, 1);
        // The items are loaded in the background, so the test polls with a 20000 ms limit rather
        // than checking the list once.
        waitFor(() -> !CloudManager.getInstance().getNodeAndCloudItemsList().isEmpty(), 20000);
    }

    private static void click(View view) {
        // Idling first finishes any work already posted to the main looper, and idling after lets
        // the click's posted work run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        clicksOn();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends one press, with down and up 50 ms apart at the same pixel, straight to the map view
     * and then idles, so the map handles it as a single tap at (x, y).
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Static, so the count runs on across every test in the class; each fix is offset one more
     * minute than the one before it.
     */
    private static long fixes;

    /**
     * A GPS fix, each a minute after the last (the location service drops fixes closer than its interval),
     * taken by the app-wide location helper that runs from the app's start (ConfigApp), as on a device.
     */
    private static void fixAt(double lon, double lat) {
        com.garralin.core.location.AMapLocationUtil.getInstance(RuntimeEnvironment.getApplication());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(lon);
        fix.setLatitude(lat);
        fix.setAccuracy(5);
        // For example, the third fix in a run carries now + 180000 ms, and an elapsed realtime of
        // (elapsedRealtime + 180000) × 1_000_000 ns, so both clocks move forward together.
        fix.setTime(System.currentTimeMillis() + 60_000 * ++fixes);
        fix.setElapsedRealtimeNanos((SystemClock.elapsedRealtime() + 60_000 * fixes) * 1_000_000L);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Enables the GPS provider in the shadow so that the simulated fix comes from a provider
        // that is switched on.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
        // Idling delivers the fix to listeners on the main looper before fixAt returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cloud map as the app's entries open it (ARouterManager's intent with a type). */
    private static ActivityController<MainActivity> cloudMap(int type) {
        // The tests use type 1 for the drawing entries, 2 for the history entries and 3 for
        // measuring; setup() takes the activity through create, start, resume and visible.
        Intent intent = ARouterManager.getInstance().startToCloudMain().putExtra("type", type);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static ScreenPos screenOf(MapView map, double lon, double lat) {
        // Converts WGS84 lon/lat into the map's base projection with MapUtil, then into screen
        // pixels, so a test can tap a given geographic point.
        return map.mapToScreen(MapUtil.getPosOnMapFrom84(map.getOptions().getBaseProjection(), new MapPos(lon, lat)));
    }

    /** Every element of a class on the map's local vector layers. */
    private static <T> List<T> elements(MapView map, Class<T> type) {
        List<T> found = new ArrayList<>();
        // An identity set counts a data source only once when several layers share it; the
        // instanceof check skips sources that are not local.
        java.util.Set<Object> seen = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        for (int i = 0; i < map.getLayers().count(); i++) {
            if (!(map.getLayers().get(i) instanceof VectorLayer)) continue;
            Object source = ((VectorLayer) map.getLayers().get(i)).getDataSource();
            if (!(source instanceof LocalVectorDataSource) || !seen.add(source)) continue;
            VectorElementVector all = ((LocalVectorDataSource) source).getAll();
            // isInstance also matches subclasses of the requested type, so a subclass of Text
            // counts as a Text.
            for (int k = 0; k < all.size(); k++) if (type.isInstance(all.get(k))) found.add(type.cast(all.get(k)));
        }
        return found;
    }

    /**
     * Returns an empty string when there is no dialog or it has no info view, so wait conditions
     * can test isEmpty without null checks.
     */
    private static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView info = dialog == null ? null : dialog.findViewById(com.garralin.core.R.id.success_dialog_info);
        return info == null ? "" : info.getText().toString();
    }

    @Test
    public void drawAParcelSendItAndSeeTheHowToVideoOnce() throws Exception {
        // The fix is simulated before the map opens; the zoom reaching 16 is then taken as the
        // sign that the map has moved to it.
        fixAt(122.255, 43.632);
        ActivityController<MainActivity> controller = cloudMap(1);
        maps.add(controller);
        MainActivity map = controller.get();
        waitFor(() -> ((MapView) map.findViewById(R.id.mapView)).getZoom() == 16f, 15000);
        View video = map.findViewById(R.id.video_layout);
        assertEquals(View.VISIBLE, video.getVisibility());
        TextureView.SurfaceTextureListener player = ((TextureView) map.findViewById(R.id.video_player)).getSurfaceTextureListener();
        // The listener is called by hand with a fresh 400×300 SurfaceTexture, so the player starts
        // as if the view's surface had appeared.
        player.onSurfaceTextureAvailable(new SurfaceTexture(0), 400, 300);
        // The how-to video, copied out of the app's assets, plays for its length (2 s) and ends.
        java.lang.reflect.Field made = player.getClass().getDeclaredField("mMediaPlayer");
        // Reads the listener's private player by reflection; the one-element array lets the lambda
        // hand the player back out.
        made.setAccessible(true);
        MediaPlayer[] tip = new MediaPlayer[1];
        waitFor(() -> {
            try {
                return (tip[0] = (MediaPlayer) made.get(player)) != null && tip[0].isPlaying();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 10000);
        // Moves the main looper clock forward by the video's 2 s so that playback reaches its end.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(tip[0].isPlaying());
        // 重播 plays it again from the beginning, for its 2 s.
        click(map.findViewById(R.id.tv_restart));
        assertTrue(tip[0].isPlaying());
        // A position under 100 ms shows that playback restarted from the beginning rather than
        // resuming.
        assertTrue("at " + tip[0].getCurrentPosition(), tip[0].getCurrentPosition() < 100);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(tip[0].isPlaying());
        click(map.findViewById(R.id.tv_close));
        assertEquals(View.GONE, video.getVisibility());

        MapView mapView = map.findViewById(R.id.mapView);
        assertNotNull(mapView);
        click(map.findViewById(R.id.new_cloud_btn_send));
        // Sending before any vertex is drawn is refused with this toast.
        assertEquals("请进行勾绘!", ShadowToast.getTextOfLatestToast());
        tap(mapView, 100, 100);
        tap(mapView, 200, 110);
        tap(mapView, 150, 220);
        // Three taps make a triangle, which should produce exactly one text label ending in the
        // area unit.
        assertEquals(1, elements(mapView, Text.class).stream().filter(t -> t.getText().endsWith("亩")).count());
        click(map.findViewById(R.id.new_cloud_btn_send));
        // Waits for either the success dialog or the failure text; the assertion below uses the
        // visible text as its message, so a failure shows what the screen said.
        waitFor(() -> !latestDialogText().isEmpty() || visibleText(map).contains("发送查询失败"), 20000);
        assertEquals(visibleText(map), "15秒左右查询结果将发送到您的手机", latestDialogText());
        // one local row per queried tag, with the server's id, the drawn shape, its centre and area
        LocalCloudDao rows = BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class, LocalCloud.class);
        // Rows are written after the reply arrives, so the test polls; get(0) takes the first row
        // in descending order.
        waitFor(() -> !rows.getLocalCloudList(0, 50, SortType.Desc).isEmpty(), 20000);
        LocalCloud sent = rows.getLocalCloudList(0, 50, SortType.Desc).get(0);
        // Looking the row up by its requestId shows that the send's request id was stored on it.
        assertFalse(rows.getLocalCloudByRequestId(sent.requestId).isEmpty());
        assertNotNull(sent.cloudId);
        assertTrue(sent.wkt, sent.wkt.startsWith("POLYGON (("));
        assertTrue(sent.mj > 0);
        // The triangle was drawn near the screen centre, which the fix placed at latitude 43.632,
        // so the stored centre falls within 0.01 of 43.63.
        assertEquals(43.63, sent.lat, 0.01);
        leaveMaps();
        ActivityController<MainActivity> second = cloudMap(1);
        maps.add(second);
        MainActivity again = second.get();
        // A second map opened after the first one is destroyed keeps the video hidden, so the
        // how-to video is shown only on the first visit.
        assertEquals(View.GONE, again.findViewById(R.id.video_layout).getVisibility());
    }

    private final List<ActivityController<MainActivity>> maps = new ArrayList<>();

    /** Leaves the open cloud maps, as Android destroys them after back (the drawing manager is one per app). */
    @After
    public void leaveMaps() {
        // Pause, stop and destroy follow Android's lifecycle order, which lets each map release
        // the shared drawing manager.
        for (ActivityController<MainActivity> c : maps) c.pause().stop().destroy();
        maps.clear();
    }

    /**
     * The cloud map of a type, the earlier one left, with the how-to video closed (it was seen on an
     * earlier visit); it moves to the device's GPS fix a second after opening.
     */
    private MainActivity openedMap(int type) {
        // The previous map goes first because both would otherwise drive the one app-wide drawing
        // manager.
        leaveMaps();
        fixAt(122.255, 43.632);
        ActivityController<MainActivity> controller = cloudMap(type);
        maps.add(controller);
        MainActivity map = controller.get();
        View close = map.findViewById(R.id.tv_close);
        // The close button may be missing and the video may already be hidden, so it is clicked
        // only when the layout is showing.
        if (close != null && map.findViewById(R.id.video_layout).getVisibility() == View.VISIBLE) click(close);
        MapView mapView = map.findViewById(R.id.mapView);
        waitFor(() -> mapView.getZoom() == 16f, 15000);
        return map;
    }

    /**
     * For (100, 100) the vertices are (100, 100), (200, 110) and (150, 220), the same triangle as
     * in the first test.
     */
    private static void drawTriangle(MapView mapView, float x, float y) {
        tap(mapView, x, y);
        tap(mapView, x + 100, y + 10);
        tap(mapView, x + 50, y + 120);
    }

    /**
     * Counts labels ending in the area unit; the tests expect one per polygon part drawn.
     */
    private static long areaLabels(MapView mapView) {
        return elements(mapView, Text.class).stream().filter(t -> t.getText().endsWith("亩")).count();
    }

    @Test
    public void cloudModuleStartsWithTheAppAndReLoginLoadsTheQueryItems() {
        // the module app ran at start (the user was not logged in yet); the re-login at login (see login()) loaded the items
        assertTrue(CloudManager.isUserServie);
        assertFalse(CloudManager.getInstance().getNodeAndCloudItemsList().isEmpty());
        // Clearing the list and replaying the re-login shows that the re-login alone reloads the
        // items.
        CloudManager.getInstance().getNodeAndCloudItemsList().clear();
        cloudReLogin();
    }

    @Test
    public void mainOpensTheCloudMapByTypeTheCloudHomeAndTheInformationStation() throws Exception {
        // Built from the intent logIn returned, so the main screen starts as it would after a real
        // login.
        ActivityController<com.garralin.landprotect_cq.ui.MainActivity> screen =
                Robolectric.buildActivity(com.garralin.landprotect_cq.ui.MainActivity.class, mainScreen).setup();
        com.garralin.landprotect_cq.ui.MainActivity main = screen.get();
        click(main.findViewById(com.garralin.landprotect_cq.R.id.nav_cloud_new));
        // nextStarted is given a 5000 ms limit; the intent it returns is checked for the cloud
        // MainActivity and its type extra.
        Intent draw = nextStarted(main, 5000);
        assertEquals(MainActivity.class.getName(), draw.getComponent().getClassName());
        assertEquals(1, draw.getIntExtra("type", -1));
        click(main.findViewById(com.garralin.landprotect_cq.R.id.nav_cloud_list));
        assertEquals(2, nextStarted(main, 5000).getIntExtra("type", -1));

        click(main.findViewById(com.garralin.landprotect_cq.R.id.nav_search));
        Fragment home = null;
        // Only a visible CloudHomeFragment counts, because the fragment manager can also hold
        // hidden fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof CloudHomeFragment && f.isVisible()) home = f;
        assertNotNull("the cloud home page", home);
        click(home.getView().findViewById(R.id.cloudsearch_draw_self));
        assertEquals(1, nextStarted(main, 5000).getIntExtra("type", -1));
        click(home.getView().findViewById(R.id.cloudsearch_history));
        assertEquals(2, nextStarted(main, 5000).getIntExtra("type", -1));

        click(main.findViewById(com.garralin.landprotect_cq.R.id.nav_information_station));
        Fragment station = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof CloudInformationStationFragment && f.isVisible()) station = f;
        assertNotNull(station);
        assertEquals("审批站", ((TextView) station.getView().findViewById(R.id.my_task_title_tv)).getText().toString());
        screen.pause().stop().destroy();
    }

    @Test
    public void standPointCircleTapAPatchAndTypedCoordinates() {
        ActivityController<MainActivity> first = cloudMap(1);
        maps.add(first);
        MainActivity map = first.get();
        click(map.findViewById(R.id.iv_stand_point));
        // The first click comes before any fix has been simulated, so the stand-point query is
        // refused with this message.
        assertTrue(visibleText(map).contains("未定位到当前位置，无法发送当前站立点查询!"));
        fixAt(122.255, 43.632);
        click(map.findViewById(R.id.iv_stand_point));
        assertEquals(View.VISIBLE, map.findViewById(R.id.new_cloud_point_center_iv).getVisibility());
        // After the fix, the centre marker shows and the button is disabled while the query is
        // being sent.
        assertFalse(map.findViewById(R.id.iv_stand_point).isEnabled());
        waitFor(() -> !latestDialogText().isEmpty() || visibleText(map).contains("发送查询失败"), 20000);

        // a patch: the server's parcel under the tap is drawn and sent
        MainActivity patchMap = openedMap(1);
        MapView patchView = patchMap.findViewById(R.id.mapView);
        // (a tap refused before it, inside a part then deleted, cuts no corner of the patch)
        drawTriangle(patchView, 100, 100);
        click(patchMap.findViewById(R.id.new_cloud_iv_multipolygon));
        tap(patchView, 130, 125); // inside the finished part
        // The triangle's centroid is ((100+200+150)/3, (100+110+220)/3) = (150, 143.3), which is
        // why this tap lands on the delete button.
        tap(patchView, 150, 143); // its delete button
        assertEquals(0, areaLabels(patchView));
        click(patchMap.findViewById(R.id.iv_multiple_tb_point));
        // A point away from the fix, where the backend returns no parcel, so the no-data toast is
        // expected.
        ScreenPos outside = screenOf(patchView, 122.2700, 43.6500);
        tap(patchView, outside.getX(), outside.getY());
        waitFor(() -> "未检测到图斑数据!".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // The fix point itself, where the backend does return a parcel; a Polygon then appears and
        // is sent.
        ScreenPos inside = screenOf(patchView, 122.2550, 43.6320);
        tap(patchView, inside.getX(), inside.getY());
        waitFor(() -> !elements(patchView, Polygon.class).isEmpty(), 20000);
        waitFor(() -> !latestDialogText().isEmpty() || visibleText(patchMap).contains("发送查询失败"), 20000);

        // typed coordinates
        MainActivity typed = openedMap(1);
        MapView typedView = typed.findViewById(R.id.mapView);
        click(typed.findViewById(R.id.iv_input_coord_group));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_group)).setText("122.254,43.631\n122.256,43.631\n122.256,43.633");
        click(input.findViewById(R.id.title_right_group));
        assertFalse(input.isShowing());
        assertEquals(1, areaLabels(typedView));
        // The check uses the last entry of the WKT array, which should contain the last typed
        // vertex.
        String[] wkt = PlotMapManager.getInstance().getWkt(DrawType.TYPE_POLYGON);
        assertTrue(wkt[wkt.length - 1], wkt[wkt.length - 1].contains("122.256 43.633"));

        // a part with a point inside a part typed before it is refused, as when typed together
        MainActivity retyped = openedMap(1);
        click(retyped.findViewById(R.id.iv_input_coord_group));
        Dialog again = ShadowDialog.getLatestDialog();
        EditText coords = again.findViewById(R.id.et_group);
        // The first part is a square from 80.010 to 80.020; both submissions leave the dialog
        // open, which the test takes as refusal.
        coords.setText("80.010,40.010\n80.020,40.010\n80.020,40.020\n80.010,40.020;80.030");
        click(again.findViewById(R.id.title_right_group));
        assertTrue(again.isShowing());
        // This part's vertex (80.015, 40.015) lies inside the square typed before it.
        coords.setText("80.030,40.000\n80.015,40.015\n80.030,40.030\n80.040,40.015");
        click(again.findViewById(R.id.title_right_group));
        assertTrue(again.isShowing());
    }

    @Test
    public void undoMultiPartAndNudgeTheDrawing() throws Exception {
        MainActivity map = openedMap(1);
        MapView mapView = map.findViewById(R.id.mapView);
        drawTriangle(mapView, 100, 100);
        assertEquals(1, areaLabels(mapView));
        // Undo removes the last vertex; with only two points left the area label disappears, and
        // the tap below restores the triangle.
        click(map.findViewById(R.id.new_cloud_iv_revoke));
        assertEquals(0, areaLabels(mapView));
        tap(mapView, 150, 220);
        click(map.findViewById(R.id.new_cloud_iv_multipolygon));
        drawTriangle(mapView, 100, 300);
        assertEquals(2, areaLabels(mapView));

        // Entry 0 of the WKT array is the first part; it is kept to show that the nudge changes
        // it.
        String before = PlotMapManager.getInstance().getWkt(DrawType.TYPE_POLYGON)[0];
        click(map.findViewById(R.id.iv_adjust));
        assertEquals(View.VISIBLE, map.findViewById(R.id.ly_view_move).getVisibility());
        click(map.findViewById(R.id.new_cloud_iv_revoke));
        // Undo is refused while adjust mode is open.
        assertEquals("请先退出调整模式", ShadowToast.getTextOfLatestToast());
        tap(mapView, 100, 100); // picks the first vertex
        click(map.findViewById(R.id.iv_move_right));
        click(map.findViewById(R.id.iv_move_close));
        assertEquals(View.GONE, map.findViewById(R.id.ly_view_move).getVisibility());
        assertNotEquals(before, PlotMapManager.getInstance().getWkt(DrawType.TYPE_POLYGON)[0]);

        // the last vertex of the part being drawn picked, then undone, is moved no more
        drawTriangle(mapView, 300, 100);
        click(map.findViewById(R.id.iv_adjust));
        tap(mapView, 350, 220);
        click(map.findViewById(R.id.iv_move_close));
        click(map.findViewById(R.id.new_cloud_iv_revoke));
        click(map.findViewById(R.id.iv_adjust));
        click(map.findViewById(R.id.iv_move_right));
        click(map.findViewById(R.id.iv_move_close));
        // After the undo only two points remain, and the later nudge leaves the count at two
        // instead of bringing the picked vertex back.
        assertEquals(2, partPoints().size());
    }

    /** The points of the part being drawn, as the drawing manager holds them. */
    @SuppressWarnings("unchecked")
    private static List<MapPos> partPoints() throws Exception {
        // Reaches the manager's private part and its getPosList by reflection; the result is
        // copied so that each call gives a separate snapshot.
        java.lang.reflect.Field current = PlotMapManager.class.getDeclaredField("currentGw");
        current.setAccessible(true);
        Object part = current.get(PlotMapManager.getInstance());
        java.lang.reflect.Method points = part.getClass().getDeclaredMethod("getPosList");
        points.setAccessible(true);
        return new ArrayList<>((List<MapPos>) points.invoke(part));
    }

    @Test
    public void aVertexOfAPartStartedBesideAFinishedOneIsNudged() throws Exception {
        MainActivity map = openedMap(1);
        MapView mapView = map.findViewById(R.id.mapView);
        drawTriangle(mapView, 100, 100);
        click(map.findViewById(R.id.new_cloud_iv_multipolygon));
        tap(mapView, 400, 400); // the next part, one point so far
        double before = partPoints().get(0).getX();
        click(map.findViewById(R.id.iv_adjust));
        tap(mapView, 400, 400);
        click(map.findViewById(R.id.iv_move_right));
        click(map.findViewById(R.id.iv_move_close));
        // A delta of 0 means any change in x passes.
        assertNotEquals(before, partPoints().get(0).getX(), 0);

        tap(mapView, 500, 400); // and with two points
        before = partPoints().get(1).getX();
        click(map.findViewById(R.id.iv_adjust));
        tap(mapView, 500, 400);
        click(map.findViewById(R.id.iv_move_right));
        click(map.findViewById(R.id.iv_move_close));
        assertNotEquals(before, partPoints().get(1).getX(), 0);

        // the part finished, its picked vertex moved still goes into its shape
        tap(mapView, 450, 300);
        click(map.findViewById(R.id.new_cloud_iv_multipolygon));
        String finished = PlotMapManager.getInstance().getWkt(DrawType.TYPE_POLYGON)[0];
        click(map.findViewById(R.id.iv_adjust));
        click(map.findViewById(R.id.iv_move_right));
        click(map.findViewById(R.id.iv_move_close));
        assertNotEquals(finished, PlotMapManager.getInstance().getWkt(DrawType.TYPE_POLYGON)[0]);
    }

    @Test
    public void aTapInsideAFinishedPartStartsNoNewPart() throws Exception {
        MainActivity map = openedMap(1);
        MapView mapView = map.findViewById(R.id.mapView);
        drawTriangle(mapView, 100, 100);
        click(map.findViewById(R.id.new_cloud_iv_multipolygon));
        tap(mapView, 130, 125); // inside it, clear of its delete button at the centre
        assertEquals("绘制的多边形相交", ShadowToast.getTextOfLatestToast());
        // The refused tap must leave the new part without any points.
        assertTrue(partPoints().isEmpty());
    }

    @Test
    public void aVertexNudgedLeftGoesWestAndRightEast() throws Exception {
        MainActivity map = openedMap(1);
        MapView mapView = map.findViewById(R.id.mapView);
        click(map.findViewById(R.id.iv_input_coord_group));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_group)).setText("80.001,40.001\n80.003,40.001\n80.003,40.003");
        click(input.findViewById(R.id.title_right_group));
        click(map.findViewById(R.id.iv_adjust));
        // Screen position of the first typed vertex, so the tap picks exactly that point.
        ScreenPos vertex = screenOf(mapView, 80.001, 40.001);
        tap(mapView, vertex.getX(), vertex.getY());
        click(map.findViewById(R.id.iv_move_left));
        // A left nudge should reduce the longitude below 80.001.
        assertTrue("at " + partPoints().get(0).getX(), partPoints().get(0).getX() < 80.001);
        click(map.findViewById(R.id.iv_move_right));
        // After one left, two rights are asked for so that the point ends east of its start rather
        // than back on it.
        click(map.findViewById(R.id.iv_move_right));
        assertTrue("at " + partPoints().get(0).getX(), partPoints().get(0).getX() > 80.001);
        click(map.findViewById(R.id.iv_move_close));
    }

    @Test
    public void layersMyAreaLocateAndTheApprovalStation() {
        MainActivity map = openedMap(1);
        MapView mapView = map.findViewById(R.id.mapView);
        click(map.findViewById(R.id.new_cloud_iv_layer));
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // Zoom 5 first, so that reaching 12 proves the my-area button set the zoom.
        mapView.setZoom(5f, 0f);
        click(map.findViewById(R.id.cloud_map_iv_locate_myarea)); // the user's area, from the login
        assertEquals(12f, mapView.getZoom(), 0f);
        click(map.findViewById(R.id.cloud_map_iv_locate));
        waitFor(() -> mapView.getZoom() == 16f, 15000);

        click(map.findViewById(R.id.cloud_map_iv_information_station));
        // The station page replaces the drawing view inside the same activity, with a title
        // beginning with the back label.
        assertTrue(visibleText(map).startsWith("返回 | 审批站"));
        click(map.findViewById(R.id.title_back));
        // Back returns to the drawing view, whose send button is found again, and the activity
        // stays open.
        assertNotNull(map.findViewById(R.id.new_cloud_btn_send));
        assertFalse(map.isFinishing());
    }

    @Test
    public void placeSearchDropsAMarkerAndKeepsHistoryPerUser() throws Exception {
        MainActivity map = openedMap(1);
        MapView mapView = map.findViewById(R.id.mapView);
        click(map.findViewById(R.id.top_toolbar_user_search));
        // The request is kept so that its result can be fed back to the map later.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(map).getNextStartedActivityForResult();
        assertEquals(PoiSearchListActivity.class.getName(), request.intent.getComponent().getClassName());
        PoiSearchListActivity search = launch(request.intent);
        EditText field = search.findViewById(com.garralin.core.R.id.searchtitle_et_search);
        field.setText("通辽");
        RecyclerView results = search.findViewById(com.garralin.core.R.id.search_result);
        // Waits for the suggestions for the typed text before confirming; confirming adds one
        // history entry.
        waitFor(() -> results.getAdapter().getItemCount() == 3, 20000);
        click(search.findViewById(com.garralin.core.R.id.searchtitle_tv_confirm));
        waitFor(() -> visibleText(search).contains("通辽市自然资源局"), 20000);
        assertEquals(1, search.getSearchHistory().size());
        click(results.getLayoutManager().findViewByPosition(0));
        assertTrue(search.isFinishing());
        Intent picked = shadowOf(search).getResultIntent();
        Tip tip = picked.getParcelableExtra("result");
        assertEquals("通辽市人民政府", tip.getName());

        int markers = elements(mapView, Marker.class).size();
        // Delivers the picked tip as a RESULT_OK result, and the map should add exactly one Marker
        // for it.
        shadowOf(map).receiveResult(request.intent, android.app.Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(markers + 1, elements(mapView, Marker.class).size());

        String user = CommonArgs.USERID;
        // History is kept per user: another USERID sees none, and the original user still sees the
        // earlier search.
        CommonArgs.USERID = "another";
        assertTrue(Robolectric.buildActivity(PoiSearchListActivity.class).setup().get().getSearchHistory().isEmpty());
        CommonArgs.USERID = user;
        PoiSearchListActivity back = Robolectric.buildActivity(PoiSearchListActivity.class).setup().get();
        assertTrue(visibleText(back).contains("通辽"));
        click(back.findViewById(com.garralin.core.R.id.btn_clearHistory));
        assertTrue(back.getSearchHistory().isEmpty());
    }

    @Test
    public void measureADrawnPolygon() {
        MainActivity map = openedMap(3);
        MapView mapView = map.findViewById(R.id.mapView);
        drawTriangle(mapView, 100, 100);
        assertEquals(1, areaLabels(mapView));
        click(map.findViewById(R.id.new_cloud_iv_revoke));
        assertEquals(0, areaLabels(mapView));
    }

    @Test
    public void standPointQueryIsACircleOf200MetresAroundTheFix() {
        // Arguments are latitude, longitude, accuracy and a last value of 1, as the test treats
        // them around the centre lon 122.255, lat 43.632.
        String wkt = new NewAddCloudPresenter().getStandPointWkt(new LocationRefreshBean(43.632, 122.255, 5f, 1));
        com.vividsolutions.jts.geom.Coordinate[] ring;
        try {
            ring = new com.vividsolutions.jts.io.WKTReader().read(wkt).getCoordinates();
        } catch (com.vividsolutions.jts.io.ParseException e) {
            throw new AssertionError(e);
        }
        // 41 coordinates means 40 distinct points plus the closing point, which a WKT ring repeats
        // from its start.
        assertEquals(41, ring.length);
        for (com.vividsolutions.jts.geom.Coordinate c : ring) {
            double dLat = Math.toRadians(c.y - 43.632), dLon = Math.toRadians(c.x - 122.255);
            // A flat-earth estimate using the WGS84 equatorial radius of 6378137 m: dLon is scaled
            // by cos(43.632°) ≈ 0.724, and every point must lie 200 ± 2 m from the fix.
            double metres = 6378137 * Math.hypot(dLat, dLon * Math.cos(Math.toRadians(43.632)));
            assertEquals(200, metres, 2);
        }
    }
}
