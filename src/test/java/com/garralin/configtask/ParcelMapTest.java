/*
 * Robolectric tests that drive the app through its screens against a local backend: they open a
 * task from the task list, then check the parcel map (counts, search, claim, add), the upload
 * screen, boundary entry by typed coordinates and by map taps, and the camera. Before each test
 * the backend starts, the app's base URL is pointed at it, a user logs in and MainActivity opens.
 * Navigation helpers (openTask, openPlot, openParcel, cameraForTB001) reach a screen and wait for
 * it. Results are read back from private fields by reflection, from the device database, and from
 * the backend's task rows.
 */
package com.garralin.configtask;

import android.content.Intent;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.base.PathConstant;
import com.garralin.configtask.service.ReLoginService;
import com.garralin.configtask.ui.MainActivity;
import com.garralin.configtask.map.TubanMapManager;
import com.garralin.configtask.ui.frag.InputCoorFragment;
import com.garralin.configtask.ui.frag.TestDetailFragment;
import com.garralin.configtask.ui.frag.TestMapFragment;
import com.garralin.configtask.ui.frag.TestPlotFragment;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.ui.ConfigTaskCameraActivity;
import com.garralin.configtasklib.config.bean.VideoLocation;
import com.garralin.configtasklib.util.ParameterManager;
import com.garralin.core.camera.view.CameraContainer;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.io.WKTReader;
import com.garralin.configtasklib.ui.TaskDetailFragment;
import com.garralin.configtask.ui.frag.TestUploadFragment;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.net.OOSConfig;
import com.garralin.configtasklib.config.dao.MediaDao;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.config.manager.TaskDataManager;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.adapter.TaskAdapter;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.ui.TaskTubanListFragment;
import com.garralin.core.BaseInit;
import com.garralin.core.util.MapUtil;
import com.garralin.landprotect_cq.R;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.ui.MapView;

import backend.BackendServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.garralin.landprotect_cq.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A task's parcels: the camera, upload in bulk, the map, the boundary. */
@RunWith(RobolectricTestRunner.class)
public class ParcelMapTest {
    /**
     * Started fresh for every test in openTasks and stopped in uninstall; tests read its task rows
     * to see what the app sent.
     */
    private BackendServer server;
    /**
     * The activity opened with the extra show_view set to 3; top() and visibleText read its
     * fragments and views.
     */
    private MainActivity tasks;

    /** Each test is a fresh install in a new process: no task files, the module apps start again. */
    @BeforeClass
    public static void freshInstall() {
        // Runs once before the class and again after every test through uninstall, so static state
        // left by one test is reset before the next; the null check covers the first run, when no
        // location helper exists yet.
        if (ConfigCommon.aMapUtil != null) ConfigCommon.aMapUtil.onDestroy(); // the process ends with its location client
        BaseInit.context = null;
        // Cleared together with the file deletion below, so task data starts empty both in the
        // factory and on disk.
        TaskDataManagerFactory.clear();
        OOSConfig.type = 0; // the storage token of the last run
        delete(new File(PathConstant.ROOT_PATH));
    }

    /** Logs in as zhangsan (re-login service included) and opens the task list. */
    @Before
    public void openTasks() throws Exception {
        clicksOn();
        server = startBackend();
        grantAll();
        // Assigned before logging in, so the login and every later request go to this test's
        // server.
        CommonArgs.BASEURL = server.url();
        logIn("zhangsan");
        runStarted(ReLoginService.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("show_view", 3);
        // setup() takes the activity through create, start and resume, so its views exist once
        // this returns.
        tasks = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Taps the task in the task list and waits for its parcel list to show the parcel. */
    private void openTask(String task, String parcel) {
        // Waits until the adapter's data holds the task, scrolls that row into view, and idles the
        // main looper so layout binds its view holder. Without the scroll and idle,
        // findViewHolderForAdapterPosition can return null for a row that is off screen.
        RecyclerView list = tasks.findViewById(R.id.recycler);
        waitFor(() -> position(list, task) >= 0, 30000);
        list.scrollToPosition(position(list, task));
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position(list, task)).itemView.performClick();
        // The tap is complete only when the parcel list fragment is on top and the parcel's name
        // is visible, which shows the list has loaded.
        waitFor(() -> top() instanceof TaskTubanListFragment && visibleText(tasks).contains(parcel), 30000);
    }

    @After
    public void uninstall() {
        // The server is stopped before the reset, and the reset also deletes the data root, so
        // nothing written in this test carries over.
        server.stop();
        freshInstall();
    }

    /**
     * Returns the index of the first row whose taskName equals task, or -1 when the adapter is not
     * set yet or has no such row; openTask's wait treats -1 as not ready. Example: with rows [A,
     * B], asking for B gives 1.
     */
    private static int position(RecyclerView list, String task) {
        List<LowerTaskNote> data = list.getAdapter() == null ? null : ((TaskAdapter) list.getAdapter()).getData();
        if (data != null) for (int i = 0; i < data.size(); i++) if (task.equals(data.get(i).taskName)) return i;
        return -1;
    }

    /**
     * Takes the last fragment in the manager's list as the screen on top, or null when there are
     * none. Tests compare it with instanceof or ==, so a null simply fails the check.
     */
    private Fragment top() {
        List<Fragment> shown = tasks.getSupportFragmentManager().getFragments();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /**
     * Throws ClassCastException when the view is not a TextView and NullPointerException when root
     * has no view with the id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * getDeclaredField looks only at the class given and not at its superclasses, so callers pass
     * the class that declares the field, for example ConfigTaskCameraActivity for a
     * TakePhotoActivity instance. Any reflection failure becomes an AssertionError, which fails
     * the test.
     */
    private static Object field(Object owner, Class<?> type, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sends a down event and then an up event at the same point, 50 ms apart, then idles the main
     * looper so that any click handling posted there runs before the caller continues.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The parcels the map draws, by f_id. */
    @SuppressWarnings("unchecked")
    private static Set<String> drawn(TestMapFragment map) {
        // The copy is taken while holding the manager's lock and returned as a sorted TreeSet.
        // Callers can compare it with equals, and it stays the same while they read it.
        Object manager = field(map, TestMapFragment.class, "mapManager");
        synchronized (manager) {
            return new TreeSet<>(((Map<String, ?>) field(manager, TubanMapManager.class, "polygonsMap")).keySet());
        }
    }

    @Test
    public void theMapShowsTheParcelsCountsSearchesAddsAndClaims() throws Exception {
        openTask("耕地保护专项核查", "西顺村耕地");
        // title_right on the parcel list opens the map fragment; the idle lets the fragment
        // transaction finish.
        top().getView().findViewById(R.id.title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(top()), top() instanceof TestMapFragment);
        TestMapFragment map = (TestMapFragment) top();
        View screen = map.getView();
        // The total and "mine" counts are shown as soon as the map opens, before any parcel is
        // drawn.
        assertEquals("全部(4)", text(screen, R.id.task_map_all_num));
        assertEquals("我的(2)", text(screen, R.id.task_map_my_num));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the map settles, then asks for what is in view
        waitFor(() -> drawn(map).contains("TB001"), 30000);

        // search by name: the map draws what matches
        ((EditText) screen.findViewById(R.id.task_tb_map_et_key)).setText("开鲁建房点");
        screen.findViewById(R.id.task_tb_map_tv_search).performClick();
        // After the search, exactly TB004 must be drawn, so every parcel that does not match has
        // been removed from the map.
        waitFor(() -> drawn(map).equals(new TreeSet<>(Arrays.asList("TB004"))), 30000);

        // claim it: manage mode, tap the parcel on the map, 接收
        screen.findViewById(R.id.iv_manage).performClick();
        assertEquals("批量操作", text(screen, R.id.title_tv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.task_tb_list_manage_receive).getVisibility());
        MapView mapView = (MapView) field(map, TestMapFragment.class, "mapView");
        // Converts the WGS84 lon/lat point, which this test expects to fall inside TB004, into the
        // map's base projection. It then centres the map there with zero duration, so mapToScreen
        // gives the screen spot to tap.
        MapPos center = MapUtil.getPosOnMapFrom84(mapView.getOptions().getBaseProjection(), new MapPos(121.3245, 43.6045));
        mapView.setFocusPos(center, 0);
        ScreenPos onParcel = mapView.mapToScreen(center);
        tap(mapView, onParcel.getX(), onParcel.getY());
        // Exactly one parcel is selected after the tap, so the receive action below claims only
        // TB004.
        waitFor(() -> ((TubanMapManager) field(map, TestMapFragment.class, "mapManager")).getClickedTubans().size() == 1, 30000);
        screen.findViewById(R.id.task_tb_list_manage_receive).performClick();
        // The "mine" count goes from 2 to 3 once the claim succeeds, and the backend row below
        // records user 1001 as the one who claimed it.
        waitFor(() -> "我的(3)".equals(text(screen, R.id.task_map_my_num)), 30000);
        assertEquals(Arrays.asList(1001), server.tasks().row(server.tasks().task("T100"), "TB004").claimedBy);
        // After the claim, the manage bar is hidden again.
        assertEquals(View.GONE, screen.findViewById(R.id.task_tb_list_manage_layout).getVisibility());

        // add: the detail screen the app names opens on a new parcel
        screen.findViewById(R.id.task_map_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(top()), top() instanceof TestDetailFragment);
    }

    @Test
    public void uploadSubmitsTheChosenSurveyedParcelsWithTheirPhotos() throws Exception {
        openTask("耕地保护专项核查", "西顺村耕地");
        // TB001 was surveyed and photographed on the device, TB002 surveyed
        TaskDataManager data = TaskDataManagerFactory.getTaskDataManager("T100");
        // Statuses are set directly in the device table: 5 for TB001 and 3 for TB002. Only TB001
        // also gets a photo.
        data.getDaoFactory().getSqLiteDatabase().execSQL("update tb_gdhc set f_status = ? where f_id = ?", new Object[]{5, "TB001"});
        data.getDaoFactory().getSqLiteDatabase().execSQL("update tb_gdhc set f_status = ? where f_id = ?", new Object[]{3, "TB002"});
        File jpg = new File(Common.getConfigTaskMediaPath(), "TB001_1.jpg");
        jpg.getParentFile().mkdirs();
        // The bytes start with FF D8 and end with FF D9, the start and end markers of a JPEG. They
        // are read back later to compare with the copy the server stored.
        Files.write(jpg.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        Media photo = new Media();
        photo.f_id = "P1";
        photo.f_galleryid = "TB001";
        photo.f_type = 1;
        photo.f_time = "1704067200000";
        photo.f_localpath = jpg.getPath();
        photo.f_serverpath = "media/1001/TB001/1704067200000/1/P1.jpg";
        data.getDaoFactory().getBaseDao(MediaDao.class, Media.class).insert(photo);

        top().getView().findViewById(R.id.task_map_upload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(top()), top() instanceof TestUploadFragment);
        View screen = top().getView();
        ExpandableListView list = screen.findViewById(R.id.un_upload_expand);
        // Both groups must be listed before the rows are searched, because rows are found only
        // among the children currently laid out.
        waitFor(() -> visibleText(tasks).contains("西顺村耕地") && visibleText(tasks).contains("东郊大棚房"), 30000);
        View row = null;
        // The last visible row whose name contains the parcel is kept; if none matches, row stays
        // null and the click below throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.item_upload_task_name) != null && text(child, R.id.item_upload_task_name).contains("西顺村耕地")) row = child;
        }
        row.findViewById(R.id.item_upload_task_sel_iv).performClick();
        assertEquals("选择:1", text(screen, R.id.upload_num_tv));
        screen.findViewById(R.id.upload_tv).performClick();
        // Only TB001 was chosen. Its server status becomes 4, while TB002's server row is expected
        // at 2.
        waitFor(() -> server.tasks().row(server.tasks().task("T100"), "TB001").status == 4, 30000);
        assertEquals(2, server.tasks().row(server.tasks().task("T100"), "TB002").status);
        assertEquals("P1", server.tasks().row(server.tasks().task("T100"), "TB001").media.get(0).get("f_id"));
        // Fetches the file from the backend under landprotect/ plus the media's server path, and
        // checks that it matches the local bytes exactly.
        try (InputStream stored = new URL(server.url() + "landprotect/" + photo.f_serverpath).openStream()) {
            assertArrayEquals(Files.readAllBytes(jpg.toPath()), stored.readAllBytes());
        }

        // the parcel moves to 已上传
        waitFor(() -> !visibleText(tasks).contains("西顺村耕地"), 30000);
        screen.findViewById(R.id.tv_yi_upload).performClick();
        waitFor(() -> visibleText(tasks).contains("西顺村耕地"), 30000);
    }

    /** The shown view with the id, of all that carry it (each form tab has its own). */
    private static View shown(View root, int id) {
        // A depth-first search that returns the first view with the id whose isShown() is true,
        // meaning it and every ancestor are visible. Copies of the id on hidden tabs are skipped.
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The parcel as stored on the device. */
    private static TaskTuban saved(String bizId, String id) {
        try {
            // Wraps the checked exception so the helper can be used inside waitFor lambdas.
            return TaskDataManagerFactory.getTaskDataManager(bizId).getTaskTubanById(id);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A parcel of the task with a boundary field: its detail screen, then 地块 (CONFIG_PLOT). */
    private TestDetailFragment openPlot() {
        // Opens the first row of the parcel list, then waits for the detail fragment and a shown
        // dikuai_ll before tapping it. The detail fragment is returned so callers can wait for it
        // to come back on top.
        openTask("耕地变化图斑核实", "城北新增建设用地");
        RecyclerView rows = top().getView().findViewById(R.id.tb_recycler);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> top() instanceof TestDetailFragment && shown(tasks.getWindow().getDecorView(), R.id.dikuai_ll) != null, 30000);
        TestDetailFragment detail = (TestDetailFragment) top();
        shown(tasks.getWindow().getDecorView(), R.id.dikuai_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(top()), top() instanceof TestPlotFragment);
        return detail;
    }

    /** Typed coordinates (InputCoorFragment): out of range refused, then a boundary that is saved. */
    @Test
    public void rules_aBoundaryTypedAsCoordinatesIsCheckedThenDrawn() throws Exception {
        TestDetailFragment detail = openPlot();
        TestPlotFragment plot = (TestPlotFragment) top();
        plot.getView().findViewById(R.id.iv_input_coord_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InputCoorFragment input = (InputCoorFragment) plot.getChildFragmentManager().getFragments().get(0);
        EditText coords = input.getView().findViewById(R.id.et_group);
        // The second longitude, 222.262, is outside -180 to 180, so the input is refused with a
        // toast and the input fragment stays added.
        coords.setText("122.261 43.621, 222.262 43.621, 122.2615 43.622");
        input.getView().findViewById(R.id.title_right_group).performClick();
        assertEquals("请输入正确范围的坐标", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isAdded());
        coords.setText("122.261 43.621, 122.262 43.621, 122.2615 43.622");
        input.getView().findViewById(R.id.title_right_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After valid input is accepted, the child input fragment has been removed.
        assertFalse(input.isAdded());
        plot.getView().findViewById(R.id.plot_area_finish).performClick();
        waitFor(() -> top() == detail, 30000);
        List<com.garralin.core.bean.GeoPoint> points = MapUtil.getListPoints(((TaskTuban) field(detail, TaskDetailFragment.class, "tb")).getShape1());
        // Three typed points give four stored points, because the first point is repeated at the
        // end to close the polygon ring.
        assertEquals(4, points.size());
        // LongitudeE6 is degrees times 1e6, so 122.261 becomes 122261000; likewise 43.622 for the
        // third point becomes 43622000. Each check allows a difference of 1.
        assertEquals(122261000, points.get(0).getLongitudeE6(), 1);
        assertEquals(43622000, points.get(2).getLatitudeE6(), 1);
    }

    /** Under a locale that writes a decimal comma, the boundary is still measured (亩) and taken. */
    @Test
    public void rules_aBoundaryIsMeasuredUnderADecimalCommaLocale() throws Exception {
        java.util.Locale locale = java.util.Locale.getDefault();
        // GERMANY formats decimals with a comma. The previous default is restored in finally even
        // if the test fails, so later tests keep their locale.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            TestDetailFragment detail = openPlot();
            TestPlotFragment plot = (TestPlotFragment) top();
            plot.getView().findViewById(R.id.iv_input_coord_group).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            InputCoorFragment input = (InputCoorFragment) plot.getChildFragmentManager().getFragments().get(0);
            ((EditText) input.getView().findViewById(R.id.et_group)).setText("122.261 43.621, 122.262 43.621, 122.2615 43.622");
            input.getView().findViewById(R.id.title_right_group).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            plot.getView().findViewById(R.id.plot_area_finish).performClick();
            waitFor(() -> top() == detail, 30000);
            assertEquals(4, MapUtil.getListPoints(((TaskTuban) field(detail, TaskDetailFragment.class, "tb")).getShape1()).size());
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    @Test
    public void aBoundaryDrawnOnTheMapIsSavedWithItsVillage() throws Exception {
        TestDetailFragment detail = openPlot();
        TestPlotFragment plot = (TestPlotFragment) top();

        // three taps on the map draw a triangle; 完成 looks up its work area and village
        MapView mapView = plot.getView().findViewById(R.id.mapview);
        // The taps are screen pixels on the plot's map view; three taps give a triangle, stored as
        // a four-point closed POLYGON.
        tap(mapView, 100, 150);
        tap(mapView, 220, 150);
        tap(mapView, 160, 300);
        plot.getView().findViewById(R.id.plot_area_finish).performClick();
        waitFor(() -> top() == detail, 30000);
        TaskTuban tb = (TaskTuban) field(detail, TaskDetailFragment.class, "tb");
        String shape = tb.getShape1();
        assertTrue(shape, shape.startsWith("POLYGON"));
        assertEquals(4, MapUtil.getListPoints(shape).size());
        // The 12-digit village code is expected together with the 6-digit area code, which matches
        // its first six digits.
        assertEquals("150502001001", tb.getValue("f_xzqdmsys"));
        assertEquals("150502", tb.getValue("f_xzqdm"));
        // Takes the next started service from Robolectric's queue and checks that its intent
        // carries the drawn shape as the extra "wkt".
        Intent cloud = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(shape, cloud.getStringExtra("wkt"));

        // back on the detail screen, Back saves the parcel with its boundary
        tasks.onBackPressed();
        // onBackPressed on the detail screen triggers the save. The wait passes once the parcel
        // stored for task T700 has the same shape, and the village code is saved with it.
        waitFor(() -> shape.equals(saved("T700", tb.getFid()).getShape1()), 30000);
        assertEquals("150502001001", saved("T700", tb.getFid()).getValue("f_xzqdmsys"));
    }

    /** A view under root whose text is text, or null. */
    private static View withText(View root, String text) {
        // contentEquals compares the characters of the CharSequence, so text with or without spans
        // matches. Only shown views count, as in shown().
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the parcel's detail screen from the open parcel list. */
    private TestDetailFragment openParcel(String name) {
        RecyclerView rows = top().getView().findViewById(R.id.tb_recycler);
        View row = null;
        // The last child row that contains the name wins; if no row matches, the click below
        // throws NullPointerException.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (withText(rows.getChildAt(i), name) != null) row = rows.getChildAt(i);
        }
        row.performClick();
        waitFor(() -> top() instanceof TestDetailFragment && shown(top().getView(), R.id.tab_recycler) != null, 30000);
        return (TestDetailFragment) top();
    }

    /** The parcel's media of the type (the drone's pictures come in under their own type). */
    private static List<Media> photos(String bizId, String parcel, int type) throws Exception {
        Media query = new Media();
        query.f_galleryid = parcel;
        // The query matches on the parcel id and the media type; the camera test uses type 102 for
        // one slot and type 204 for the others.
        query.f_typetype = type;
        return TaskDataManagerFactory.getTaskDataManager(bizId).getDaoFactory().getBaseDao(MediaDao.class, Media.class).query(query);
    }

    @Test
    public void theCameraTakesAGeotaggedPhotoOfItsTypeUpToTheLimit() throws Exception {
        // The simulated GPS fix is in place before the camera opens, so the camera can get a fix
        // and the photo's lon/lat are checked against these values.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(122.2615);
        fix.setLatitude(43.6215);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);

        openTask("耕地变化图斑核实", "城北新增建设用地");
        TestDetailFragment detail = openParcel("城北新增建设用地");
        View tab = withText(detail.getView(), "照片");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the shown media list among the tabs; findViewById on a view with that id returns
        // the view itself.
        RecyclerView slots = shown(detail.getView(), R.id.medies_recycler).findViewById(R.id.medies_recycler);
        waitFor(() -> withText(slots, "近景照") != null, 30000);
        View slot = null;
        for (int i = 0; i < slots.getChildCount(); i++) {
            if (withText(slots.getChildAt(i), "近景照") != null) slot = slots.getChildAt(i);
        }
        slot.findViewById(R.id.item_img).performClick();
        // The slot starts the camera for a result; the same intent is used to build the activity
        // below, so it gets the extras the app sent.
        Intent started = shadowOf(tasks).getNextStartedActivityForResult().intent;
        assertEquals(TakePhotoActivity.class.getName(), started.getComponent().getClassName()); // TAKEPICACTIVITY
        ActivityController<TakePhotoActivity> controller = Robolectric.buildActivity(TakePhotoActivity.class, started).setup();
        TakePhotoActivity camera = controller.get();
        // Shooting works only once the preview container exists and a fix has arrived, so both are
        // awaited before the shutter is pressed.
        waitFor(() -> field(camera, ConfigTaskCameraActivity.class, "mContainer") != null, 30000); // the preview opens
        waitFor(() -> camera.getLastFix() != null, 30000);

        camera.findViewById(R.id.btn_shutter_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Media> taken = photos("T700", "BH001", 102);
        // A single record of type 102 is stored. It carries the fix's coordinates, a non-empty
        // local file, a server path under the user and parcel, and a POLYGON footprint.
        assertEquals(1, taken.size());
        Media photo = taken.get(0);
        assertEquals(102, photo.f_typetype);
        assertEquals(122.2615, photo.f_lon, 1e-4);
        assertEquals(43.6215, photo.f_lat, 1e-4);
        assertTrue(new File(photo.f_localpath).length() > 0);
        assertTrue(photo.f_serverpath, photo.f_serverpath.startsWith("media/1001/BH001/") && photo.f_serverpath.endsWith(".jpg"));
        assertTrue(photo.f_shape, photo.f_shape.startsWith("POLYGON"));

        // 近景照 allows one: the next shot is refused
        camera.findViewById(R.id.btn_shutter_camera).performClick();
        // The slot's limit is already reached, so the second shot is refused with a toast and the
        // count stays at 1.
        assertEquals("照片数量超限,无法拍摄!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, photos("T700", "BH001", 102).size());

        camera.findViewById(R.id.activity_selfcamera_back).performClick();
        // Leaving with the camera's back button sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // closed, the camera leaves the app's shared location helper running
        controller.pause().stop().destroy();
        // Moves the looper clock forward 10 s. The new fix has a later time and a current
        // elapsed-realtime value, so it counts as newer than the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the next fix, a while later
        Location next = new Location(fix);
        next.setLongitude(122.27);
        next.setTime(System.currentTimeMillis() + 10000);
        next.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(next);
        // The shared helper reports the new longitude even though the camera activity has been
        // destroyed.
        waitFor(() -> ConfigCommon.aMapUtil.getLastLocation() != null && Math.abs(ConfigCommon.aMapUtil.getLastLocation().getLon() - 122.27) < 1e-3, 30000);
    }

    /**
     * Same fix setup as in the camera test, but with the coordinates given; it must run before the
     * camera starts so the camera finds a fix.
     */
    private LocationManager fixAt(double lon, double lat) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(lon);
        fix.setLatitude(lat);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
        return lm;
    }

    /** The camera as TaskPhotoFragment starts it for TB001, once its preview is open and it has a fix. */
    private ActivityController<TakePhotoActivity> cameraForTB001() throws Exception {
        openTask("耕地保护专项核查", "西顺村耕地");
        // The task, parcel TB001, media type 204 and a null picture config are set through the
        // builder just before the activity is built. The intent names only the activity class.
        new ParameterManager.Builder().setBizId("T100").setConfigTaskTuban(saved("T100", "TB001")).setFtypetype(204).setPicConfig(null).builder();
        ActivityController<TakePhotoActivity> controller = Robolectric.buildActivity(TakePhotoActivity.class,
                new Intent().setClassName(RuntimeEnvironment.getApplication(), TakePhotoActivity.class.getName())).setup();
        TakePhotoActivity camera = controller.get();
        // Returns only after the preview container exists and a fix has arrived, so callers can
        // press the shutter right away.
        waitFor(() -> field(camera, ConfigTaskCameraActivity.class, "mContainer") != null && camera.getLastFix() != null, 30000);
        return controller;
    }

    /** Aimed east, the camera stores a footprint 15 m east of where the photo was taken. */
    @Test
    public void rules_aPhotoAimedEastHasItsFootprintToTheEast() throws Exception {
        fixAt(122.2615, 43.6215);
        ActivityController<TakePhotoActivity> controller = cameraForTB001();
        TakePhotoActivity camera = controller.get();
        Field heading = ConfigTaskCameraActivity.class.getDeclaredField("mAzimuthDeg");
        heading.setAccessible(true);
        // mAzimuthDeg is declared on ConfigTaskCameraActivity, so it is looked up there and not on
        // TakePhotoActivity.
        heading.setDouble(camera, 90); // the compass reads east

        camera.findViewById(R.id.btn_shutter_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Media photo = photos("T100", "TB001", 204).get(0);
        // The footprint's centroid and the shooting point are both converted with MapPos84ToPosMec
        // and compared in map metres: 15 east and 0 north, each within 0.5.
        Coordinate c = new WKTReader().read(photo.f_shape).getCentroid().getCoordinate();
        MapPos centre = MapUtil.MapPos84ToPosMec(new MapPos(c.x, c.y));
        MapPos at = MapUtil.MapPos84ToPosMec(new MapPos(photo.f_lon, photo.f_lat));
        assertEquals(15, centre.getX() - at.getX(), 0.5);
        assertEquals(0, centre.getY() - at.getY(), 0.5);
        controller.pause().stop().destroy();
    }

    /**
     * The camera as TaskPhotoFragment starts it, 2 km east of TB001: a warning, yet the photo is
     * taken, stamped with place, heading and time; its footprint lies ahead along the heading
     * (north); the watermark can be turned off; a video is kept with its location track, one point a second.
     */
    @Test
    public void rules_cameraWarnsFarFromTheParcelStampsAimsAndTracks() throws Exception {
        // The fix is 0.025 degrees east of the parcel. At latitude 43.62 that is about 0.025 ×
        // 111.32 km × cos 43.62° ≈ 2.0 km, past the 1 km warning limit.
        fixAt(122.2615 + 0.025, 43.6215);
        ActivityController<TakePhotoActivity> controller = cameraForTB001();
        TakePhotoActivity camera = controller.get();
        Object container = field(camera, ConfigTaskCameraActivity.class, "mContainer");

        camera.findViewById(R.id.btn_shutter_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The warning is a toast only; the photo is still stored, as the next line shows.
        assertEquals("拍摄点已超过您勾绘的地块范围1公里！", ShadowToast.getTextOfLatestToast());
        Media photo = photos("T100", "TB001", 204).get(0);
        // Splits the first watermark line at the full-width comma, drops its first four
        // characters, and compares the rest with the photo's longitude to five decimals; for
        // example, 122.2865 gives "122.28650".
        assertEquals(new DecimalFormat("#.00000").format(photo.f_lon), ((String) field(container, CameraContainer.class, "waterMark1")).split("，")[0].substring(4));
        assertTrue(((String) field(container, CameraContainer.class, "waterMark2")).startsWith("正北，"));
        // the footprint: a 10 m x 20 m (map metres) rectangle centred 15 m north of where it was taken
        Coordinate c = new WKTReader().read(photo.f_shape).getCentroid().getCoordinate();
        MapPos centre = MapUtil.MapPos84ToPosMec(new MapPos(c.x, c.y));
        MapPos at = MapUtil.MapPos84ToPosMec(new MapPos(photo.f_lon, photo.f_lat));
        assertEquals(0, centre.getX() - at.getX(), 0.5);
        // With no heading set, the footprint centre is 0 m east and 15 m north of the shooting
        // point, each within 0.5.
        assertEquals(15, centre.getY() - at.getY(), 0.5);

        camera.findViewById(R.id.btn_other_setting).performClick(); // watermark off
        Thread.sleep(10);
        camera.findViewById(R.id.btn_shutter_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, photos("T100", "TB001", 204).size());
        // With the watermark off, the second shot is still stored, and the first watermark line is
        // cleared to null.
        assertNull(field(container, CameraContainer.class, "waterMark1"));

        // video: a track point at the start and one each second
        camera.findViewById(R.id.btn_switch_mode).performClick();
        camera.findViewById(R.id.btn_shutter_record).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        VideoLocation track = (VideoLocation) field(camera, ConfigTaskCameraActivity.class, "videoLocation");
        // After 3.5 s of looper time the track holds three points; the last has position 3 and the
        // fix's longitude, the same value stored on the first photo.
        assertEquals(3, track.itemsList.size());
        assertEquals(3, track.itemsList.get(2).position);
        assertEquals(photo.f_lon, track.itemsList.get(2).x, 1e-9);
        Thread.sleep(1000); // taps less than a second apart are ignored
        camera.findViewById(R.id.btn_shutter_record).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // Another 3 s of looper time after the stop adds no points.
        assertEquals(3, track.itemsList.size()); // stopped
        // the video is kept with its track, its file filmed by the camera stand-in
        Media video = photos("T100", "TB001", 204).stream().filter(m -> m.f_type == 2).findFirst().get();
        assertTrue(video.f_videorecord, video.f_videorecord.contains("\"position\":3"));
        assertTrue(new File(video.f_localpath).length() > 0);
        // The controller is taken through pause, stop and destroy, so the activity ends before the
        // test does.
        controller.pause().stop().destroy();
    }
}
