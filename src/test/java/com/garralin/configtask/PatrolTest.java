/*
 * Runs the patrol screens of the app under Robolectric against a backend server that is started
 * once for the whole class and stopped after it. Each test logs in through the login screen, which
 * points CommonArgs.BASEURL at that server. It then opens MainActivity with a show_view extra, or
 * places a fragment in its frame, and clicks views. Asynchronous effects are polled with waitFor.
 * Results are checked in on-screen text, toasts, dialogs, SharedPreferences, the track point
 * database, or the server's own records fetched with get(). State is shared across tests through
 * static fields: the server, the running location time offset, CommonArgs and PatrolArgs.userRole.
 * This is why each test sets the role and base URL it needs before it opens a screen.
 */
package com.garralin.configtask;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.ui.MainActivity;
import com.garralin.configtasklib.patrol.bean.TrackPointEntity;
import com.garralin.configtasklib.patrol.db.TrackDbManager;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.location.AMapLocationUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.TimeUtil;
import com.garralin.landprotect_cq.service.PatrolTrackService;

import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import backend.BackendServer;

import static com.garralin.landprotect_cq.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Patrols: driven through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PatrolTest {
    /**
     * Shared by every test and every helper that builds a URL; it is set in startServer before any
     * test runs.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves the whole class, so records a test writes there, such as approvals and
        // sign-ins, are still present in later tests.
        server = startBackend();
    }

    @AfterClass
    public static void stopServer() {
        // Runs after the last test, so no helper may call server.url() once this has happened.
        server.stop();
    }

    /** The app-wide location helper outlives a test's application: make it anew on this one, as ConfigApp does. */
    @Before
    public void freshLocation() {
        // Must run before the location helper is rebuilt, so the per-test setup comes first.
        clicksOn();
        // Shuts down the instance bound to the previous application before getInstance is asked
        // for one on the current application.
        AMapLocationUtil.getInstance(RuntimeEnvironment.getApplication()).onDestroy();
        // The screens read ConfigCommon.aMapUtil, so it has to be assigned the instance that
        // belongs to this test's application.
        ConfigCommon.aMapUtil = AMapLocationUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Set by login() to the intent the login screen started next; only the home-screen test
     * launches it.
     */
    private Intent nextStartedFromLogin;

    /** Waits until the app starts (or stops) the patrol track service, and returns its intent. */
    private static Intent service(boolean start) {
        // A one-slot array, because the waitFor lambda can only capture effectively final locals
        // yet has to hand its match back.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Drains the whole started (or stopped) queue on every poll, so other services'
            // intents are consumed and discarded along the way.
            while ((i = start ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()
                    : shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
                // Only intents whose component is the patrol track service count; if several are
                // queued, the last one wins.
                if (PatrolTrackService.class.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            // Ends the wait once any matching intent has been seen, including on an earlier poll.
            return found[0] != null;
        }, 10000);
        return found[0];
    }

    /** Logs in as zhangsan through the login screen. */
    private void login() {
        // Every test that calls this runs as the same default account, so records it leaves on the
        // shared server build up across tests.
        login("zhangsan");
    }

    /** Logs in as user (password 123456) through the login screen. */
    private void login(String user) {
        // Permissions are granted before logging in so the screens reached afterwards do not stop
        // at a permission request.
        grantAll();
        // The login request and every later app call go to this class's server; the offline test
        // changes this value and restores it in a finally block.
        CommonArgs.BASEURL = server.url();
        // Keeps the intent that login started, for tests that go on to the home screen.
        nextStartedFromLogin = logIn(user);
    }

    /**
     * showView selects which workspace page MainActivity shows first; the tests use 1, 2 and 4.
     */
    private MainActivity open(int showView) {
        // The activity is set up through create, start and resume, so the page has already begun
        // its requests when this returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("show_view", showView);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * A running offset in milliseconds that grows by 2000 per reported location and is never
     * reset, so it keeps counting across tests in the same process.
     */
    private static long fixes;

    /** A GPS fix at lon/lat, as the device reports it, two seconds after the one before. */
    private static void fix(double lon, double lat) {
        // Raises the offset before it is used: the first call in the process is stamped 2000 ms
        // ahead of the clock, the third 6000 ms ahead.
        fixes += 2000;
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled on every call, so a location can be reported even when no
        // earlier test turned GPS on.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLongitude(lon);
        l.setLatitude(lat);
        // A 5 m accuracy keeps each location precise.
        l.setAccuracy(5);
        // Wall-clock time plus the offset gives every report a later timestamp than the one
        // before, even when they are sent within the same millisecond.
        l.setTime(System.currentTimeMillis() + fixes);
        // The same offset is applied to elapsed realtime, converted from milliseconds to
        // nanoseconds by multiplying by 1,000,000.
        l.setElapsedRealtimeNanos((android.os.SystemClock.elapsedRealtime() + fixes) * 1000000L);
        // Goes through the shadow LocationManager, so it reaches whichever listeners the app
        // registered for GPS updates.
        shadowOf(lm).simulateLocation(l);
        // Runs the queued main-looper work, so listeners have handled the location by the time
        // this returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void confirmDialog() {
        // Takes the most recently shown dialog, so it must be called right after the click that
        // opens a confirmation.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Presses the dialog's OK button; every confirmation in these tests uses the same layout
        // id.
        dialog.findViewById(R.id.dlg_logoff_btn_ok).performClick();
    }

    private static String signInKey() {
        // For user id 1003 the key is 1003, then the current year's number, then is_sign_in. A
        // sign-in recorded in one year therefore does not count in the next.
        return CommonArgs.USERID + TimeUtil.getYearOfDate(new Date()) + "is_sign_in";
    }

    /** Waits until the patrol map shows the server's overview (it folds the statistics away for a grid manager). */
    private static void overviewShown(MainActivity main) {
        // The text is re-read on each poll until the area unit that the server's overview adds
        // appears, or the 10-second limit runs out.
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_totalArea)).getText().toString().contains("亩"), 10000);
    }

    /** Logs in with a fix at hand and opens the patrol map once it shows the server's overview. */
    private MainActivity patrolMap() {
        login();
        // A location is reported before the map opens, so the page has a current position when it
        // loads.
        fix(122.25, 43.63);
        // Page 4 is the patrol map.
        MainActivity main = open(4);
        overviewShown(main);
        return main;
    }

    /** Starts a patrol with the map's sign-in button. */
    private static void signInOnMap(MainActivity main) {
        // The sign-in view toggles the patrol: a click while it shows the end label ends the
        // patrol instead.
        main.findViewById(R.id.map_sginin).performClick();
        confirmDialog();
        // Polls until the label switches to the end-patrol text, which signals that the sign-in
        // has gone through.
        waitFor(() -> "结束巡查".equals(((TextView) main.findViewById(R.id.map_sginin_tv)).getText().toString()), 10000);
    }

    private static String text(android.app.Activity main) {
        // Runs pending main-looper work first, so the text reflects posted UI updates.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return visibleText(main);
    }

    @Test
    public void patrolStartsRecordsTheTrackAndUploadsItWhenEnded() throws Exception {
        // Starts from the login result and goes through the home screen, not by opening
        // MainActivity directly.
        login();
        com.garralin.landprotect_cq.ui.MainActivity home = launch(nextStartedFromLogin);
        fix(122.25, 43.63);
        View patrol = home.findViewById(com.garralin.landprotect_cq.R.id.nav_patrol_start);
        // The patrol entry must be visible on the home screen before it is clicked.
        assertEquals(View.VISIBLE, patrol.getVisibility());
        patrol.performClick();
        // The patrol map is whatever the home screen started next, launched as a real activity.
        MainActivity main = launch(nextStarted(home, 10000));
        overviewShown(main);
        main.findViewById(R.id.map_sginin).performClick();
        confirmDialog();
        // Waits for the track-service start intent that the sign-in triggers, then reuses that
        // intent to build the service.
        Intent started = service(true);
        assertEquals("结束巡查", ((TextView) main.findViewById(R.id.map_sginin_tv)).getText().toString());
        // The sign-in flag defaults to false here, so a missing key fails the check.
        assertTrue((boolean) SharedPrefrencesUtil.getData(main, "user", signInKey(), false));

        // Main starts the track service on the map's sign-in; it records the fixes that follow.
        ServiceController<PatrolTrackService> service = Robolectric.buildService(PatrolTrackService.class, started).create().startCommand(0, 1);
        // Offset by 0.00001 degrees of latitude, which is about 1.1 m, so the service drops it as
        // too close.
        fix(122.2500, 43.63001); // about a metre from the fix it started with: dropped
        // Offset by 0.001 degrees in both directions. At this latitude that is about 111 m north
        // and 81 m east, roughly 137 m in all, so the service records it.
        fix(122.2510, 43.6310);
        List<TrackPointEntity> points = new ArrayList<>();
        // Reads the points not yet uploaded into the list. The near location added none, which
        // leaves the two the assertion expects.
        TrackDbManager.getInstance().getNotUploadTrackPointList(points, new StringBuffer());
        assertEquals(2, points.size());

        // A second click on the same view ends the patrol.
        main.findViewById(R.id.map_sginin).performClick();
        // Waits for the stop intent, and only then destroys the controller, matching the order a
        // real stop follows.
        service(false);
        service.destroy();
        // The success toast text shows up in the activity's visible text once the upload finishes.
        waitFor(() -> text(main).contains("提交成功！"), 10000);
        assertEquals("开始巡查", ((TextView) main.findViewById(R.id.map_sginin_tv)).getText().toString());
        // The default is now true, so the check passes only if the flag was actually stored as
        // false.
        assertFalse((boolean) SharedPrefrencesUtil.getData(main, "user", signInKey(), true));
        points.clear();
        // After the upload no point is left marked as not uploaded.
        TrackDbManager.getInstance().getNotUploadTrackPointList(points, new StringBuffer());
        assertEquals(0, points.size());
    }

    @Test
    public void tappingTheMapShowsTheParcelAndWhoAnswersForIt() {
        login();
        MainActivity main = open(4);
        // The parcel is tapped in screen space, so the map position is projected in two steps:
        // from WGS84 into the base projection, then onto the screen.
        com.garralin.mobile.ui.MapView map = main.findViewById(R.id.mapview);
        com.garralin.mobile.projections.Projection proj = map.getOptions().getBaseProjection();
        com.garralin.mobile.core.ScreenPos at = map.mapToScreen(proj.fromWgs84(new com.garralin.mobile.core.MapPos(122.25, 43.63)));
        // The down and up events share a start time 50 ms apart, which reads as a single short tap
        // rather than a drag.
        long t = android.os.SystemClock.uptimeMillis();
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at.getX(), at.getY(), 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, at.getX(), at.getY(), 0));
        // The info panel is only made visible after the server answers the tap's query.
        waitFor(() -> main.findViewById(R.id.view_layer_user_info).getVisibility() == View.VISIBLE, 10000);
        String shown = text(main);
        // Passing the text as the assertion message shows what was on screen when the check fails.
        assertTrue(shown, shown.contains("西顺社区") && shown.contains("1505020010010001") && shown.contains("5230.5平方米"));
        assertTrue(shown, shown.contains("王五") && shown.contains("科尔沁区自然资源局(网格长)"));
    }

    /** Hosts fragment in the workspace's frame, as the screens open one another. */
    private MainActivity host(androidx.fragment.app.Fragment fragment) {
        // Page 2 is the workspace; its frame is then taken over by the given fragment.
        MainActivity main = open(2);
        // commitNow adds the fragment synchronously, without a back-stack entry, so the first
        // screen opened from it is the single back-stack entry.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commitNow();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    private static androidx.fragment.app.Fragment shown(androidx.fragment.app.FragmentActivity activity) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Idles first so pending fragment transactions have run, then returns whatever fragment
        // currently fills the frame, or null if none does.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** The first view under root showing exactly text. */
    private static View withText(View root, String text) {
        // Checks the root before its children: a depth-first search in child order that matches
        // exact text only, not substrings.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        // Null when nothing matches, which callers then dereference, so a missing row fails with
        // an exception.
        return null;
    }

    private static void layout(android.app.Activity a) {
        View root = a.getWindow().getDecorView();
        // Lays the decor view out at an exact 1080 by 1920 size; RecyclerView only binds rows
        // during layout, and the picker rows are searched right after this.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The bounds match the measured size, so children get real positions.
        root.layout(0, 0, 1080, 1920);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The backend's answer to a GET of path. */
    private static String get(String path) {
        // Drops the leading slash because the server URL already ends with one: /grid/x becomes
        // the server URL followed by grid/x.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(server.url() + path.substring(1)).openStream(), "UTF-8")) {
            // With the start-of-input delimiter, one next() returns the whole body. An empty body
            // makes next() throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        } catch (java.io.IOException e) {
            // Rethrown as an AssertionError, so a failed request fails the test.
            throw new AssertionError(e);
        }
    }

    /** Puts the enum dictionary where the app keeps it and reopens it, as a download after login does. */
    private static void enumDb() {
        // The file name and directory come from the library's own constants, so the app finds the
        // file where it looks.
        java.io.File db = new java.io.File(com.garralin.configtasklib.config.Common.ENUMPATH, "EUMN.DB");
        // Creates the directory first, because Files.copy does not create parent directories.
        db.getParentFile().mkdirs();
        try (java.io.InputStream in = new java.net.URL(server.url() + "mainfiles/EUMN.DB").openStream()) {
            // REPLACE_EXISTING lets tests copy it again in the same process without an exception.
            java.nio.file.Files.copy(in, db.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // The manager is reloaded so the fresh file is read in place of anything it loaded before.
        com.garralin.configtasklib.config.manager.EnumDataManager.getInstance().reload();
    }

    /** Puts the region database where the app keeps it, as Main downloads it after login. */
    private static void regionDb() throws Exception {
        // Unlike enumDb, nothing is reloaded here; the screens opened afterwards read the file
        // themselves.
        java.io.File db = new java.io.File(com.garralin.base.PathConstant.ROOT_PATH, "Region.db");
        db.getParentFile().mkdirs();
        // IOException propagates to the caller, which is why this method and its callers declare
        // throws Exception.
        try (java.io.InputStream in = new java.net.URL(server.url() + "mainfiles/Region.db").openStream()) {
            java.nio.file.Files.copy(in, db.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    @Test
    public void taskListStartsAPatrolSendsAZeroReportAndShowsTheTrack() {
        login();
        // Page 1 is the task list.
        MainActivity main = open(1);
        waitFor(() -> text(main).contains("开始巡查"), 10000);
        main.findViewById(R.id.view_sign_in).performClick(); // no fix yet: a patrol can't start
        // The message comes right from the click, so no wait is needed.
        assertTrue(text(main).contains("未获取到当前定位"));
        fix(122.25, 43.63);
        main.findViewById(R.id.view_sign_in).performClick();
        confirmDialog();
        // Both the running-patrol text and the stored flag confirm that the sign-in succeeded.
        waitFor(() -> text(main).contains("您正在巡查中"), 10000);
        assertTrue((boolean) SharedPrefrencesUtil.getData(main, "user", signInKey(), false));

        // The zero report also needs confirming; its indicator becomes visible once the server
        // accepts it.
        main.findViewById(R.id.tv_send_zero_report).performClick();
        confirmDialog();
        waitFor(() -> main.findViewById(R.id.tv_is_zero_report).getVisibility() == View.VISIBLE, 10000);

        main.findViewById(R.id.view_track).performClick();
        // The track click opens its fragment synchronously in the frame, so a check right after
        // idling finds it.
        assertTrue(shown(main) instanceof com.garralin.configtask.patrol.ui.PatrolTrackFragment);
        assertTrue(text(main).contains("巡查轨迹"));
    }

    @Test
    public void statisticsCountTheCluesOfTheUsersCountyAndOfAPickedVillage() throws Exception {
        // A different account, whose clues and county differ from the default user's.
        login("wangwu");
        // The village picker reads its towns from the region database, so the file must be in
        // place before page 2 opens.
        regionDb();
        MainActivity main = open(2);
        TextView all = main.findViewById(R.id.tv1);
        waitFor(() -> "3".equals(all.getText().toString()), 10000); // of four clues, three lie in 科尔沁区
        assertEquals("科尔沁区", ((TextView) main.findViewById(R.id.tv_county)).getText().toString());

        main.findViewById(R.id.view_village_parent).performClick();
        // The popup the village view opens is the latest one the application shadow recorded.
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ExpandableListView towns = pop.getContentView().findViewById(R.id.elv_area_sys);
        towns.expandGroup(0); // 科尔沁街道
        // Cleared, so the wait below only passes on a count written after the village is picked.
        all.setText("");
        // With group 0 expanded, flat position 0 is the town header and position 1 its first
        // village.
        towns.performItemClick(null, 1, 0); // its village 西顺社区
        waitFor(() -> "1".equals(all.getText().toString()), 10000);
        assertEquals("西顺社区", ((TextView) main.findViewById(R.id.tv_village)).getText().toString());
        // Picking a village also closes the popup.
        assertFalse(pop.isShowing());
    }

    @Test
    public void aTownReviewerOpensAClueApprovesItAndItIsPushed() {
        login();
        enumDb();
        // Set before the list is built, because the fragment reads the role when it loads.
        com.garralin.configtask.patrol.PatrolArgs.userRole = 2; // a town reviewer, as Main's role check sets it
        MainActivity main = host(new com.garralin.configtask.patrol.ui.PatrolApproveListFragment("T500"));
        waitFor(() -> text(main).contains("XS20240301001"), 10000);
        // The loop below climbs from the matching text view to the recycler's direct child, which
        // is the row holding the click listener and the push-status view.
        View row = withText(main.findViewById(R.id.recycler_view), "XS20240301001");
        while (row.getParent() != main.findViewById(R.id.recycler_view)) row = (View) row.getParent();
        assertNotNull(withText(row, "2024-03-01 09:30:00")); // when the clue was found
        // GONE until the clue has been pushed.
        assertEquals(View.GONE, row.findViewById(R.id.tv_push_status).getVisibility()); // not pushed yet
        row.performClick();
        waitFor(() -> shown(main) instanceof com.garralin.configtask.patrol.ui.PatrolApproveDetailFragment, 10000);
        // The review controls are added once the detail has loaded, so waiting on them avoids
        // reading a half-filled page.
        waitFor(() -> main.findViewById(R.id.view_shyj_yes) != null, 10000);
        assertTrue(text(main), text(main).contains("线索名称 | 西顺社区新建厂房") && text(main).contains("审核"));
        // The detail's other tab holds the measured area.
        main.findViewById(R.id.wy_snap_detail).performClick();
        assertTrue(text(main), text(main).contains("面积(平方米) | 1210.4"));

        // Picks the approving result and adds a remark; the end button needs a result chosen
        // first.
        main.findViewById(R.id.view_shyj_yes).performClick();
        ((EditText) main.findViewById(R.id.et_desc)).setText("属实，已制止");
        main.findViewById(R.id.bottom_approve_end).performClick();
        confirmDialog();
        // The action bar hides once the server has stored the approval.
        waitFor(() -> main.findViewById(R.id.bottom_action).getVisibility() == View.GONE, 10000);
        // Polls the server's push record until the enforcement system's accepted status shows up.
        waitFor(() -> get("/grid/findExternalInterfaceRecord?taskId=T500&tbId=XS001").contains("已受理"), 10000);
        // The remark typed above is stored in the clue's approval record.
        assertTrue(get("/review/queryApproveRecord.json?taskId=T500&tbId=XS001&type=1").contains("属实，已制止"));
        // A freshly built list reads the updated push status from the server, rather than relying
        // on the old list refreshing.
        MainActivity list = host(new com.garralin.configtask.patrol.ui.PatrolApproveListFragment("T500"));
        waitFor(() -> text(list).contains("XS20240301001"), 10000);
        View pushed = withText(list.findViewById(R.id.recycler_view), "XS20240301001");
        // The status view sits in the same parent as the clue number's text view.
        assertEquals("已受理", ((TextView) ((View) pushed.getParent()).findViewById(R.id.tv_push_status)).getText().toString()); // what the enforcement system reported
    }

    @Test
    public void workAreaAppliesForTheVillagesPickedInTheRegionPicker() {
        MainActivity main = patrolMap();
        main.findViewById(R.id.map_patrol_task).performClick();
        // The task list loads from the server, so the longer 20-second limit is used here.
        waitFor(() -> shown(main) instanceof com.garralin.configtask.patrol.ui.PatrolTubanListFragment, 20000);
        main.findViewById(R.id.view_chosen_area).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_area_sel_request).performClick();
        // The request intent is kept, because receiveResult has to be given the same intent to
        // route the result back.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        com.garralin.configtask.ui.RegionMultiSelectActivity picker = Robolectric.buildActivity(com.garralin.configtask.ui.RegionMultiSelectActivity.class, request).setup().get();
        // Walks the region tree one level per name, from the province down to the village.
        for (String name : new String[]{"内蒙古自治区", "通辽市", "科尔沁区", "科尔沁街道", "西顺社区"}) {
            // Each level's rows only exist after a fresh layout, so layout runs on every poll.
            waitFor(() -> { layout(picker); return withText(picker.findViewById(R.id.recycler_organiza), name) != null; }, 10000);
            View tv = withText(picker.findViewById(R.id.recycler_organiza), name);
            // The last level is selected with its checkbox image, in its row's parent, instead of
            // being opened as a level.
            if (name.equals("西顺社区")) ((View) tv.getParent()).findViewById(R.id.img_select).performClick();
            else tv.performClick();
        }
        // The title's right-hand text confirms the selection and sets the activity result.
        picker.findViewById(R.id.title_right_tv).performClick();
        Intent picked = shadowOf(picker).getResultIntent();
        // The first selected region carries the village's code.
        assertEquals("150502001001", ((com.garralin.configtasklib.config.bean.RegionEntity) ((List<?>) picked.getSerializableExtra("regionList")).get(0)).getCode());
        // Hands the picked regions back to the map page as a successful result, which sends the
        // work-area application.
        shadowOf(main).receiveResult(request, android.app.Activity.RESULT_OK, picked);
        waitFor(() -> "申请作业区成功，请等待审核！".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** What the chat screen receives from the tuban picker. */
    public static class ChatEvents {
        /**
         * Each entry holds the three arguments in call order: send type, JSON and business name.
         */
        final List<Object[]> shared = new ArrayList<>();

        /**
         * The annotation names the bus method this handler is registered under.
         */
        @RegisterRxBus(method = "sendConfigTuban")
        public void sendConfigTuban(String sendType, String json, String bizName) {
            shared.add(new Object[]{sendType, json, bizName});
        }
    }

    @Test
    public void pickedTubansGoToTheChatAndASharedTubanOpensInPreview() {
        login();
        ChatEvents chat = new ChatEvents();
        // Registered before the picker is built so the first event is not missed.
        RxBus.getInstance().register(chat);
        try {
            com.garralin.configtask.ui.TestTubanListSelectActivity picker = Robolectric.buildActivity(com.garralin.configtask.ui.TestTubanListSelectActivity.class,
                    new Intent().putExtra("targetUserIds", "1003")).setup().get();
            // Calls the share method directly with the target users given in the intent, instead
            // of going through the list.
            picker.sendShareTuban("1", "[{\"fid\":\"TB9\"}]");
            waitFor(() -> chat.shared.size() == 1, 5000);
            // Index 1 is the JSON argument.
            assertEquals("[{\"fid\":\"TB9\"}]", chat.shared.get(0)[1]);
        } finally {
            // Unregistered in finally, so a failing assertion does not leave the object receiving
            // events in later tests.
            RxBus.getInstance().unRegister(chat);
        }

        // A preview built from a tuban extra shows the detail fragment.
        assertTrue(shown(sharedTubanPreview()) instanceof com.garralin.configtask.ui.frag.TestDetailFragment);

        // Without a tuban extra the preview has nothing to show.
        Intent none = new Intent(RuntimeEnvironment.getApplication(), com.garralin.configtask.ui.TestTubanPreviewActivity.class).putExtra("bizId", "T500");
        com.garralin.configtask.ui.TestTubanPreviewActivity empty = Robolectric.buildActivity(com.garralin.configtask.ui.TestTubanPreviewActivity.class, none).setup().get();
        // The frame stays empty and a toast says so.
        assertNull(shown(empty));
        assertEquals("未获取到图斑", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The shared tuban TB9 opened in preview, as the chat opens it (its fields as the share writes them). */
    private static com.garralin.configtask.ui.TestTubanPreviewActivity sharedTubanPreview() {
        // A triangle whose bounding-box centre is at longitude 122.255 and latitude 43.635; those
        // are the values the navigation test sends to the conversion service.
        return sharedTubanPreview("POLYGON((122.25 43.63,122.26 43.63,122.26 43.64,122.25 43.63))");
    }

    /** The shared tuban TB9 with the given shape opened in preview. */
    private static com.garralin.configtask.ui.TestTubanPreviewActivity sharedTubanPreview(String shape) {
        // The shape is placed into the JSON as it is, so it must not contain a double quote.
        Intent preview = new Intent(RuntimeEnvironment.getApplication(), com.garralin.configtask.ui.TestTubanPreviewActivity.class)
                .putExtra("bizId", "T500")
                .putExtra("tuban", "{\"tbFields\":[{\"f_fieldname\":\"f_id\",\"value\":\"TB9\"},"
                        + "{\"f_fieldname\":\"f_shape\",\"value\":\"" + shape + "\"}]}")
                .putExtra("medias", "[]");
        // Each call builds a new, fully set-up activity.
        return Robolectric.buildActivity(com.garralin.configtask.ui.TestTubanPreviewActivity.class, preview).setup().get();
    }

    @Test
    public void theTubanDetailNavigatesToTheConvertedPointAndOpensItsRelatedTubans() {
        login();
        com.garralin.configtask.ui.TestTubanPreviewActivity detail = sharedTubanPreview();
        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing a package under that name makes the app see the map app as present, so the
        // click starts navigation instead of showing a message.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        detail.findViewById(R.id.task_detail_iv_nav).performClick();
        // The route is taken from the next activity the detail starts.
        android.net.Uri route = nextStarted(detail, 10000).getData();
        // The conversion service replies with a longitude,latitude pair in locations, so index 1
        // is compared with dlat and index 0 with dlon.
        String[] converted = com.google.gson.JsonParser.parseString(get("/v3/assistant/coordinate/convert?locations=122.255,43.635&coordsys=gps"))
                .getAsJsonObject().get("locations").getAsString().split(","); // the tuban's centre, as the map service converts it
        // A tolerance of 1e-5 degrees allows only rounding differences.
        assertEquals(Double.parseDouble(converted[1]), Double.parseDouble(route.getQueryParameter("dlat")), 1e-5);
        assertEquals(Double.parseDouble(converted[0]), Double.parseDouble(route.getQueryParameter("dlon")), 1e-5);

        View reuse = detail.findViewById(R.id.task_detail_view_reuse_analysis);
        // The reuse-analysis entry shows for this tuban.
        assertEquals(View.VISIBLE, reuse.getVisibility());
        reuse.performClick();
        // The list fragment is in place right after the click; its rows arrive later from the
        // server.
        assertTrue(shown(detail) instanceof com.garralin.configtask.reuseanalysis.ui.ReuseAnalysisListFragment);
        waitFor(() -> text(detail).contains("LJ2205812023032304110006"), 10000);
    }

    @Test
    public void aTubanWithAnEmptyShapeHasNoDestinationToNavigateTo() {
        login();
        // An empty polygon has no centre to navigate to.
        com.garralin.configtask.ui.TestTubanPreviewActivity detail = sharedTubanPreview("POLYGON EMPTY");
        detail.findViewById(R.id.task_detail_iv_nav).performClick();
        assertTrue(text(detail), text(detail).contains("无地块边界或照片，无法设置目的地！"));
    }

    @Test
    public void reLoginBindsThePushAliasOfTheNewUser() throws Exception {
        // The push SDK is initialized first, because the service binds the alias through it.
        com.igexin.sdk.PushManager.getInstance().initialize(RuntimeEnvironment.getApplication());
        // The service binds the alias of whichever user id is current.
        CommonArgs.USERID = "1003";
        Robolectric.buildService(com.garralin.configtask.service.ReLoginService.class).create().startCommand(0, 1);
        // The module app is made once per process and keeps the context it was made with; the alias is stored there.
        java.lang.reflect.Field app = ConfigApp.class.getDeclaredField("configApp");
        app.setAccessible(true);
        Context context = ((android.app.Application) app.get(null)).getApplicationContext();
        // The alias is read back from the preferences file the push code writes, in the context
        // saved in that field.
        assertEquals("1003", context.getSharedPreferences("getui_push", Context.MODE_PRIVATE).getString("alias", null));
    }

    /** The ranking page 排行榜 opens: its URL and the times zhangsan (张三), ranked first, signed in. */
    private static String[] ranking(MainActivity main) {
        main.findViewById(R.id.tv_h5).performClick();
        // The ranking page is opened by URL passed in the URL extra of the started intent.
        String url = nextStarted(main, 5000).getStringExtra("URL");
        // Matches the first table row with rank 1 and the expected name, and captures the sign-in
        // count in the third cell.
        java.util.regex.Matcher first = java.util.regex.Pattern.compile("<td>1</td><td><a [^>]*>张三</a></td><td>(\\d+)</td>")
                .matcher(get(java.net.URI.create(url).toASCIIString().substring(server.url().length() - 1)));
        assertTrue(url, first.find());
        // Index 0 is the URL and index 1 the captured count, still as a string.
        return new String[]{url, first.group(1)};
    }

    @Test
    public void theRankingPageCountsTheSignInsAndClosesThroughItsJsBridge() {
        MainActivity main = patrolMap();
        // The statistics view is opened first, so the ranking entry is on screen.
        main.findViewById(R.id.patrol_map_view_tj).performClick();
        int before = Integer.parseInt(ranking(main)[1]);
        signInOnMap(main);
        String[] after = ranking(main);
        // One sign-in on the map raises the first-ranked user's count by exactly one.
        assertEquals(before + 1, Integer.parseInt(after[1]));

        com.garralin.configtask.patrol.ui.WebActivity web = Robolectric.buildActivity(com.garralin.configtask.patrol.ui.WebActivity.class,
                new Intent().putExtra("URL", after[0])).setup().get();
        android.webkit.WebView view = web.findViewById(R.id.web_view);
        // The web view loads exactly the URL it was given.
        assertEquals(after[0], shadowOf(view).getLastLoadedUrl());
        // The activity itself is exposed to page scripts under that name.
        assertSame(web, shadowOf(view).getJavascriptInterface("landprotect"));
        web.close();
        // Idling lets the close call take effect before finishing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void eachRelatedTubanOpensItsDetail() {
        login();
        // Each detail shows enum values, so the dictionary must be in place first.
        enumDb(); // each detail reads the enum dictionary Main downloads after login
        MainActivity main = host(new com.garralin.configtask.reuseanalysis.ui.ReuseAnalysisListFragment());
        waitFor(() -> text(main).contains("LJ2205812023032304110006"), 10000);
        assertTrue(text(main).contains("卫片执法"));
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.recycler_view);
        // Opened in list order; the last three names start with Roman-numeral characters that
        // withText has to match exactly.
        String[] tbNames = {"LJ2205812023032304110006", "LJ2205812023040804260006", "ⅡXJ306-1", "ⅡXJ306", "ⅠXJ656-2"};
        for (int i = 0; i < tbNames.length; i++) {
            String tbName = tbNames[i];
            // Scrolls each row into view and idles via text() so it is bound before it is searched
            // for.
            list.scrollToPosition(i);
            text(main);
            View row = withText(list, tbName);
            while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
            row.performClick();
            // One back-stack entry and the clue number on screen show the detail for this row has
            // opened.
            waitFor(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 1 && text(main).contains("线索编号 | " + tbName), 10000);
            // Popping synchronously brings the list back before the next row is looked up.
            main.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Test
    public void aRelatedTubanThatCannotLoadEndsItsLoadingAtEveryTap() {
        login();
        MainActivity main = host(new com.garralin.configtask.reuseanalysis.ui.ReuseAnalysisListFragment());
        waitFor(() -> text(main).contains("LJ2205812023032304110006"), 10000);
        // The loop below climbs to the row view, which is the recycler's direct child.
        View row = withText(main.findViewById(R.id.recycler_view), "LJ2205812023032304110006");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored after the offline taps.
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, the app sees the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        for (int tap = 0; tap < 2; tap++) { // offline
            row.performClick();
            // Each tap shows a loading dialog; the wait passes once that dialog is dismissed, so a
            // tap that leaves it showing fails.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
        }
        shadowOf(network).setActiveNetworkInfo(online);
        // Port 1 on the loopback address is expected to refuse connections.
        CommonArgs.BASEURL = "http://127.0.0.1:1/"; // online, but the server can't be reached
        try {
            for (int tap = 0; tap < 2; tap++) {
                row.performClick();
                waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
            }
        } finally {
            // Restored in finally, so later tests reach the server again even if this one fails.
            CommonArgs.BASEURL = server.url();
        }
        // No failed tap pushed a detail screen.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void anOpenRelatedTubanIsNotOpenedAgainWhenTheAppComesBack() {
        login();
        enumDb();
        // Kept as a controller so the activity can be driven through its lifecycle by hand.
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("show_view", 2)).setup();
        MainActivity main = screen.get();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new com.garralin.configtask.reuseanalysis.ui.ReuseAnalysisListFragment()).commitNow();
        waitFor(() -> text(main).contains("LJ2205812023032304110006"), 10000);
        View row = withText(main.findViewById(R.id.recycler_view), "LJ2205812023032304110006");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        waitFor(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 1, 10000);
        // Passes through the stop and restart lifecycle steps, as going to the background and back
        // does.
        screen.pause().stop().restart().start().resume(); // to the background and back
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Still one entry: coming back did not open the same detail a second time.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void theMapShowsTheOverviewLayersMyTrackAndARegionsGridManagers() throws Exception {
        login();
        regionDb();
        MainActivity main = open(4);
        overviewShown(main);
        main.findViewById(R.id.patrol_map_view_tj).performClick();
        // The statistics click shows the inspection panel.
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_inspection).getVisibility());
        assertTrue(text(main), text(main).contains("我的巡查情况"));

        main.findViewById(R.id.map_patrol_new).performClick(); // no patrol running yet
        // The new-clue button refuses while no patrol is running.
        assertEquals("请开始巡查后再新增线索!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        com.garralin.mobile.ui.MapView map = main.findViewById(R.id.mapview);
        // The layer count is taken before a layer is turned on, to compare against afterwards.
        int layers = map.getLayers().count();
        main.findViewById(R.id.map_iv_layer).performClick();
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup content is laid out by hand so its list rows exist.
        layoutView(pop.getContentView());
        View name = withText(pop.getContentView(), "巡查范围");
        ((View) name.getParent()).findViewById(R.id.task_layer_isopen).performClick();
        assertTrue(map.getLayers().count() > layers);
        pop.getContentView().findViewById(R.id.layerSwitch_image).performClick();
        // Type 0 is the base-map type the switch selects.
        assertEquals(0, com.garralin.core.mapload.MapHelper.getInstance().getType()); // the satellite base map
        // The base-map switch also closes the popup.
        assertFalse(pop.isShowing());

        // A point is stored directly in the database, so the track can be shown without running
        // the service.
        recordTrackPoint();
        showMyTrack(main, 1);

        // The zone popup is then moved up a level and a county is picked.
        main.findViewById(R.id.map_iv_user_zone).performClick();
        android.widget.PopupWindow zones = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        layoutView(zones.getContentView());
        ((View) withText(zones.getContentView(), "通辽市").getParent()).findViewById(R.id.iv_parent_level).performClick();
        // Laid out again, because the list changed.
        layoutView(zones.getContentView());
        View county = withText(zones.getContentView().findViewById(R.id.recycler_zone), "科尔沁区");
        while (!(county.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) county = (View) county.getParent();
        county.performClick();
        // Shows the grid-manager panel with the county's managers.
        waitFor(() -> main.findViewById(R.id.view_grid_manager).getVisibility() == View.VISIBLE && text(main).contains("王五"), 10000);
        // The zone code is the county's code.
        assertEquals("150502", ((TextView) main.findViewById(R.id.tv_zone_code)).getText().toString());
    }

    /** One point of my track at 122.25, 43.63, as the track service records it. */
    private static void recordTrackPoint() {
        // The id is fixed, so a second call in the same process inserts the same id again.
        TrackPointEntity p = new TrackPointEntity();
        p.setId("P1");
        p.setLon(122.25);
        p.setLat(43.63);
        p.setCreatetime(System.currentTimeMillis());
        // Batch 1 places the point in the first patrol batch.
        p.setBatch(1);
        TrackDbManager.getInstance().insertTrackPoint(p, new StringBuffer());
    }

    /** Tapping 我的轨迹 until the map is brought to the points recorded. */
    private static void showMyTrack(MainActivity main, int taps) {
        com.garralin.mobile.ui.MapView map = main.findViewById(R.id.mapview);
        com.garralin.mobile.projections.Projection proj = map.getOptions().getBaseProjection();
        // The map is first moved far away, to 100, 30, so arriving near the recorded point proves
        // the taps moved it.
        map.setFocusPos(proj.fromWgs84(new com.garralin.mobile.core.MapPos(100, 30)), 0);
        // The number of taps is given by the caller, because whether the track already counts as
        // shown decides whether one tap shows it or hides it.
        for (int i = 0; i < taps; i++) main.findViewById(R.id.map_view_loca).performClick();
        waitFor(() -> {
            // Each poll idles the looper first so map animations and posted moves advance.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            com.garralin.mobile.core.MapPos at = proj.toWgs84(map.getFocusPos());
            // Within 0.01 degrees of the recorded point in both axes, about a kilometre of
            // latitude.
            return Math.abs(at.getX() - 122.25) < 0.01 && Math.abs(at.getY() - 43.63) < 0.01;
        }, 5000);
    }

    @Test
    public void myTrackIsShownAgainWhenTheMapComesBackFromAnotherPage() {
        MainActivity main = patrolMap();
        // The layer count is taken with the default layers on, to compare after the map is
        // rebuilt.
        int layers = ((com.garralin.mobile.ui.MapView) main.findViewById(R.id.mapview)).getLayers().count(); // with 行政区划, open from the start
        recordTrackPoint();
        showMyTrack(main, 1);
        main.findViewById(R.id.map_patrol_task).performClick();
        waitFor(() -> shown(main) instanceof com.garralin.configtask.patrol.ui.PatrolTubanListFragment, 20000);
        // Coming back from the task list recreates the map page, whose overview is then waited for
        // again.
        main.getSupportFragmentManager().popBackStackImmediate();
        overviewShown(main);
        assertEquals(layers, ((com.garralin.mobile.ui.MapView) main.findViewById(R.id.mapview)).getLayers().count()); // 行政区划 is on the new map too
        showMyTrack(main, 2); // the page still counts the track as shown: the first tap hides it, the second shows it
    }

    @Test
    public void theClueListShowsTheDaysSignedInAndOpensTheirTrack() {
        MainActivity main = patrolMap();
        signInOnMap(main);

        // The round spans the current calendar year, so today's sign-in falls inside it.
        String year = String.valueOf(TimeUtil.getYearOfDate(new Date())), today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date());
        com.garralin.configtask.patrol.bean.PatrolTaskNetBean round = new com.garralin.configtask.patrol.bean.PatrolTaskNetBean();
        round.setStarttime(year + "-01-01 00:00:00");
        round.setEndtime(year + "-12-31 23:59:59");
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, new com.garralin.configtask.patrol.ui.PatrolTubanListFragment("T500", true, round)).commitNow();
        // Today's date appears once the sign-in made above is listed.
        waitFor(() -> text(main).contains(today), 10000);
        assertTrue(text(main).contains("签到"));
        // The day row is found by its date, then climbed to the row view.
        View day = withText(main.findViewById(R.id.recycler_sign), today);
        while (!(day.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) day = (View) day.getParent();
        day.performClick();
        // Clicking a signed-in day opens that day's track.
        assertTrue(shown(main) instanceof com.garralin.configtask.patrol.ui.PatrolTrackFragment);
    }

    @Test
    public void thePatrolTaskButtonOpensTheRoundsCluesAndNewClueOpensItsDetail() {
        MainActivity main = patrolMap();
        main.findViewById(R.id.map_patrol_task).performClick();
        // The first check only shows that the task button opens the list; the map is restored
        // before signing in.
        waitFor(() -> shown(main) instanceof com.garralin.configtask.patrol.ui.PatrolTubanListFragment, 20000);
        main.getSupportFragmentManager().popBackStackImmediate();
        signInOnMap(main);
        // With a patrol running, the new-clue button opens an empty clue detail.
        main.findViewById(R.id.map_patrol_new).performClick();
        waitFor(() -> shown(main) instanceof com.garralin.configtask.ui.frag.TestDetailFragment, 20000);
    }

    /** Opens the clue numbered xsbh from the approval list as a town reviewer. */
    private MainActivity openClue(String xsbh) {
        // Set on every call, because the list reads the role when it loads.
        com.garralin.configtask.patrol.PatrolArgs.userRole = 2; // a town reviewer, as Main's role check sets it
        MainActivity main = host(new com.garralin.configtask.patrol.ui.PatrolApproveListFragment("T500"));
        // Waits for the unfiltered list first, so the search runs against a loaded page.
        waitFor(() -> text(main).contains("XS20240301001"), 10000);
        main.findViewById(R.id.view_start_search).performClick();
        ((EditText) main.findViewById(R.id.et_search_key)).setText(xsbh);
        main.findViewById(R.id.tv_search).performClick();
        View list = main.findViewById(R.id.recycler_view);
        // Polls until the searched clue is listed and the default first clue has dropped out,
        // which shows the filter was applied.
        waitFor(() -> { text(main); return withText(list, xsbh) != null && withText(list, "XS20240301001") == null; }, 10000);
        View row = withText(list, xsbh);
        while (row.getParent() != main.findViewById(R.id.recycler_view)) row = (View) row.getParent();
        row.performClick();
        // The detail is ready once its review controls exist.
        waitFor(() -> shown(main) instanceof com.garralin.configtask.patrol.ui.PatrolApproveDetailFragment && main.findViewById(R.id.view_shyj_yes) != null, 10000);
        return main;
    }

    /** Logs in as a town reviewer with the enum dictionary at hand and opens the clue numbered xsbh. */
    private MainActivity logInAndOpenClue(String xsbh) {
        login();
        enumDb();
        return openClue(xsbh);
    }

    /** The approval list opened from the map's 更多审核, and a clue opened from it, are made again after a rotation, with their rows and fields, each tab alone. */
    @Test
    public void theApprovalListAndAClueSurviveARotation() {
        login();
        enumDb();
        fix(122.25, 43.63);
        com.garralin.configtask.patrol.PatrolArgs.userRole = 2; // a town reviewer, as Main's role check sets it
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("show_view", 4)).setup();
        overviewShown(screen.get());
        screen.get().findViewById(R.id.view_more_sh).performClick();
        waitFor(() -> text(screen.get()).contains("XS20240301001"), 10000);
        // recreate rebuilds the activity as a rotation does; screen.get() then returns the new
        // instance, not the one used before.
        screen.recreate();
        MainActivity list = screen.get();
        waitFor(() -> text(list).contains("XS20240301001"), 10000);
        View row = withText(list.findViewById(R.id.recycler_view), "XS20240301001");
        while (row.getParent() != list.findViewById(R.id.recycler_view)) row = (View) row.getParent();
        row.performClick();
        // The detail is opened from the rebuilt list, not from the original one.
        waitFor(() -> shown(list) instanceof com.garralin.configtask.patrol.ui.PatrolApproveDetailFragment && text(list).contains("线索编号 | XS20240301001"), 10000);
        screen.recreate();
        MainActivity detail = screen.get();
        // Shows which fragment, if any, was restored when the check fails.
        assertTrue(String.valueOf(shown(detail)), shown(detail) instanceof com.garralin.configtask.patrol.ui.PatrolApproveDetailFragment);
        waitFor(() -> text(detail).contains("线索编号 | XS20240301001"), 10000);
        // Switches to the approval tab; the assertion checks that only that tab's content is
        // shown.
        detail.findViewById(R.id.approve_snap_detail).performClick();
        // The result label is present while the clue-number field of the other tab is gone.
        assertTrue(text(detail), text(detail).contains("审核结果") && !text(detail).contains("线索编号"));
    }

    @Test
    public void aRejectNeedsARemarkAndAForwardPassesTheClueToTheCounty() {
        MainActivity main = logInAndOpenClue("XS20240303001");
        // Ending without a result selected shows a prompt instead of sending.
        main.findViewById(R.id.bottom_approve_end).performClick();
        confirmDialog();
        assertTrue(text(main).contains("请选择审核结果"));
        // Selecting this result shows the send-back button.
        main.findViewById(R.id.view_shyj_zjbz).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_approve_back).getVisibility());
        main.findViewById(R.id.bottom_approve_back).performClick();
        confirmDialog();
        // Sending back without a remark prompts for one.
        assertTrue(text(main).contains("请填写审核意见"));
        ((EditText) main.findViewById(R.id.et_desc)).setText("坐标有误，请重新核查");
        main.findViewById(R.id.bottom_approve_back).performClick();
        confirmDialog();
        waitFor(() -> main.findViewById(R.id.bottom_action).getVisibility() == View.GONE, 10000);
        // The remark is stored in this clue's approval record.
        assertTrue(get("/review/queryApproveRecord.json?taskId=T500&tbId=XS003&type=1").contains("坐标有误，请重新核查"));

        // A second clue, opened from a new list, for the forward path.
        MainActivity other = openClue("XS20240304001");
        other.findViewById(R.id.view_shyj_yes).performClick();
        // This pair of choices shows the forward-to-next-level button instead of the end button.
        other.findViewById(R.id.view_sjlx_no).performClick();
        assertEquals(View.VISIBLE, other.findViewById(R.id.bottom_approve_next).getVisibility());
        other.findViewById(R.id.bottom_approve_next).performClick();
        confirmDialog();
        waitFor(() -> other.findViewById(R.id.bottom_action).getVisibility() == View.GONE, 10000);
        String records = get("/review/queryApproveRecord.json?taskId=T500&tbId=XS004&type=1");
        // The forwarded record carries option 1.
        assertTrue(records, records.contains("\"option\":1"));
        assertFalse(get("/grid/findExternalInterfaceRecord?taskId=T500&tbId=XS004").contains("已受理")); // only an end is pushed
    }

    @Test
    public void theNavButtonHandsTheClueToTheInstalledMapApp() {
        // The package check happens before any installation, so the first click finds no map app.
        MainActivity main = logInAndOpenClue("XS20240303001");
        main.findViewById(R.id.patrol_approve_detail_iv_nav).performClick();
        // The message comes directly from the click.
        assertTrue(text(main), text(main).contains("没有安装高德地图"));

        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        main.findViewById(R.id.patrol_approve_detail_iv_nav).performClick();
        android.net.Uri route = nextStarted(main, 10000).getData();
        // The started route uses the map app's scheme.
        assertEquals("androidamap", route.getScheme());
        // A tolerance of 0.01 degrees is enough to check the destination is the clue's location.
        assertEquals(43.611, Double.parseDouble(route.getQueryParameter("dlat")), 0.01); // the clue's centre, as the map app reads it
        assertEquals(122.271, Double.parseDouble(route.getQueryParameter("dlon")), 0.01);
    }

    private static void layoutView(View root) {
        // Same fixed 1080 by 1920 layout as layout(), applied to a single view tree, such as popup
        // content that has no activity window.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Idles afterwards, so adapter work posted during layout has run before the rows are
        // searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
