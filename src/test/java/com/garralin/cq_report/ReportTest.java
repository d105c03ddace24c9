/*
 * Drives the report module end to end under Robolectric against one backend server that the whole
 * class shares. Before each test a user logs in against that server and a GPS fix is injected into
 * the shadow LocationManager. Tests build activities with Robolectric, tap views through click,
 * which idles the main looper around each tap, and follow each started intent to the next screen
 * with launch. Dialog and popup items are found by exact text with a recursive view search, while
 * list rows are matched by contained text. drawAndOpenReport links the two main flows: it taps a
 * triangle on the map and returns the report screen built from the intent the map sends.
 */
package com.garralin.cq_report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.config.manager.EnumDataManager;
import com.garralin.core.bean.Media;
import com.garralin.core.bigmedia.BigMediasActivity;
import com.garralin.core.camera.SelfCameraActivity;
import com.garralin.core.map.PlotMapManager;
import com.garralin.core.ui.MapActivity;
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.UAVutil;
import com.garralin.cq_report.adapter.AudioAdapter;
import com.garralin.cq_report.adapter.MediaAdapter;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.datasources.LocalVectorDataSource;
import com.garralin.mobile.datasources.VectorDataSource;
import com.garralin.mobile.layers.VectorLayer;
import com.garralin.mobile.ui.MapView;
import com.garralin.mobile.vectorelements.Marker;
import com.garralin.mobile.vectorelements.VectorElementVector;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTReader;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;

import static com.garralin.landprotect_cq.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The report module with core's map drawing, camera, media viewer, upload and detail map, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen shows the whole history
public class ReportTest {
    /**
     * One server for every test, started in startServer and stopped in stopServer, so any state it
     * keeps carries over from test to test and their order can matter.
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

    @Before
    public void login() throws Exception {
        clicksOn();
        grantAll();
        // BASEURL is static and is set here on every test, before home() or any other activity is
        // built, so that their requests reach this server.
        CommonArgs.BASEURL = server.url();
        logIn("zhangsan");
        // Later tests compare against this point, longitude 122.255 and latitude 43.632: the
        // locate button and the step tool must both land on it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(122.255);
        fix.setLatitude(43.632);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled before the fix is simulated, so the fix comes from an enabled
        // GPS provider.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
    }

    private static ReportMainActivity home() {
        // setup() takes the activity through create, start and resume, so whatever loading it
        // begins on create is under way when this returns.
        return Robolectric.buildActivity(ReportMainActivity.class).setup().get();
    }

    /** A user's tap: the looper runs first, as between two real taps (ButterKnife debounces clicks). */
    private static void click(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
        // The second idle runs the work the click posted, such as a dialog being shown or an
        // activity started, before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View withText(View root, String text) {
        // An exact match through contentEquals, unlike hasText, which accepts a substring; the
        // search is depth-first and returns the first match in child order, or null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void pick(String text) {
        // Only the most recent dialog is searched; if no dialog has been shown yet,
        // getLatestDialog gives null and the test fails on the next line.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View item = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", item);
        click(item);
    }

    /** Draws a triangle on the map screen and sends it; returns the report screen it leads to. */
    private static ReportActivity drawAndOpenReport(ReportMainActivity home) throws Exception {
        // to_report opens a choice dialog, and picking the drawing option starts the map screen.
        click(home.findViewById(R.id.to_report));
        pick("去勾绘");
        Intent map = nextStarted(home, 5000);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class, map).setup();
        MapActivity mapActivity = controller.get();
        // Every drawing flow in this class taps tv_close first, before any tap on the map.
        click(mapActivity.findViewById(R.id.tv_close));
        MapView mapView = mapActivity.findViewById(R.id.mapview);
        // Three screen points that are not on one line, so they enclose a triangle.
        tap(mapView, 100, 100);
        tap(mapView, 200, 110);
        tap(mapView, 150, 220);
        click(mapActivity.findViewById(R.id.new_cloud_btn_send));
        Intent report = nextStarted(home, 5000);
        // The map may send a single polygon or a multipolygon, so either WKT prefix is accepted.
        assertTrue(report.getStringExtra("extra_wkt").startsWith("POLYGON") || report.getStringExtra("extra_wkt").startsWith("MULTIPOLYGON"));
        assertTrue(mapActivity.isFinishing());
        controller.pause().stop().destroy(); // as Android does after finish(): the drawing is dropped
        return launch(report);
    }

    @Test
    public void homeSyncsTheReportTypesAndOpensInstructionsAndHistory() {
        ReportMainActivity home = home();
        assertTrue(visibleText(home).contains("我要举报"));
        // Polls until enum domain 10048 holds exactly three entries, which shows the home screen's
        // sync with the server has finished.
        waitFor(() -> EnumDataManager.getInstance().getEnumDomains(10048) != null
                && EnumDataManager.getInstance().getEnumDomains(10048).size() == 3, 20000);
        click(home.findViewById(R.id.oper_instruction));
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // activity started by the click just before it.
        assertEquals(ReportInstructionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home.findViewById(R.id.report_history));
        assertEquals(ReportHistoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawPhotographAndSubmitAReport() throws Exception {
        ReportMainActivity home = home();
        waitFor(() -> EnumDataManager.getInstance().getEnumDomains(10048) != null, 20000);
        ReportActivity report = drawAndOpenReport(home);

        // The first submit with nothing filled in is refused; the toast order shows the report
        // method is checked before the media count.
        click(report.findViewById(R.id.activity_toreport_apply_btn));
        assertEquals("请选择举报方式", ShadowToast.getTextOfLatestToast());
        click(report.findViewById(R.id.activity_toreport_pattern));
        pick("匿名举报");
        click(report.findViewById(R.id.activity_toreport_type));
        pick("违法建设");
        TextView type = report.findViewById(R.id.activity_toreport_type_tv);
        // The type label changes after the dialog is dismissed, not during the click, hence the
        // wait.
        waitFor(() -> "违法建设".contentEquals(type.getText()), 3000);
        ((EditText) report.findViewById(R.id.activity_toreport_desc_et)).setText("村东头新建厂房占用耕地");
        click(report.findViewById(R.id.activity_toreport_apply_btn));
        // Method, type and description are now set, so the next rule to fail is the minimum of
        // three photos or videos.
        assertEquals("实地照片或视频不能少于3张", ShadowToast.getTextOfLatestToast());

        RecyclerView media = report.findViewById(R.id.activity_toreport_media_rv);
        // With no media yet, the grid's only child is the add tile, and tapping it starts the
        // camera for a result.
        click(media.getChildAt(0));
        Intent cameraIntent = shadowOf(report).getNextStartedActivityForResult().intent;
        SelfCameraActivity camera = launch(cameraIntent);
        // Four photos and then one video, which is the five items asserted below.
        for (int i = 0; i < 4; i++) {
            click(camera.findViewById(R.id.btn_shutter_camera));
            Thread.sleep(1000); // a photo's file is named by the second it was taken in
        }
        click(camera.findViewById(R.id.btn_switch_mode)); // a video: one tap starts it, a tap a second or more later stops it
        click(camera.findViewById(R.id.btn_shutter_record));
        Thread.sleep(1500);
        click(camera.findViewById(R.id.btn_shutter_record));
        click(camera.findViewById(R.id.activity_selfcamera_back));
        Intent result = shadowOf(camera).getResultIntent();
        List<?> medias = (List<?>) result.getSerializableExtra("medias");
        assertEquals(5, medias.size());
        // The video is the last of the five items and has type 2; the type list asserted later
        // shows that photos have type 1 and voice clips type 3.
        assertEquals(2, ((Media) medias.get(4)).getType());
        // receiveResult delivers the camera's result to the report screen as if the camera had
        // finished.
        shadowOf(report).receiveResult(cameraIntent, Activity.RESULT_OK, result);
        TextView xzq = report.findViewById(R.id.activity_toreport_xzq_tv);
        // Adding media starts a lookup that fills in the area label; waiting for the expected name
        // shows the lookup has finished.
        waitFor(() -> xzq.getText().toString().contains("西顺社区"), 10000);

        // the second photo full-screen, swipe to the third, delete it; the report drops it
        click(media.getChildAt(1).findViewById(R.id.item_media_iv));
        // Grid position 1 opens the viewer on page 1, so the grid and the pager use the same
        // indexes.
        BigMediasActivity viewer = launch(nextStarted(report, 3000));
        ViewPager pager = viewer.findViewById(R.id.big_medias_vp);
        assertEquals(1, pager.getCurrentItem());
        // Page 2 is medias.get(2), the third photo, which is the one deleted next.
        pager.setCurrentItem(2);
        Media third = (Media) medias.get(2);
        click(viewer.findViewById(R.id.big_medias_del));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The delete removes the file from disk as well as from the list.
        assertFalse(new File(third.getLocalPath()).exists());
        click(viewer.findViewById(R.id.big_medias_back));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Three photos and the video remain, plus one extra grid item, the entry with id "-1" that
        // is filtered out below.
        assertEquals(4 + 1, media.getAdapter().getItemCount());
        // Holding the record button for 1.5 s records one voice clip.
        hold(report.findViewById(R.id.activity_toreport_audiorecord), 1500); // and a voice clip
        RecyclerView clips = report.findViewById(R.id.activity_toreport_audio_rv);
        waitFor(() -> clips.getAdapter().getItemCount() == 1, 5000);
        // Copies the clip first and then the grid media in order, skipping the "-1" entry, which
        // gives the type order [3, 1, 1, 1, 2] asserted after the upload.
        List<Media> files = new ArrayList<>(((AudioAdapter) clips.getAdapter()).getData());
        for (Media m : ((MediaAdapter) media.getAdapter()).getData()) if (!"-1".equals(m.getId())) files.add(m);

        click(report.findViewById(R.id.activity_toreport_apply_btn));
        // The wait ends when the screen finishes or when a toast starting with that prefix
        // appears; the assertion after it passes the toast text as its message, so a failed upload
        // reports why.
        waitFor(() -> report.isFinishing() || ShadowToast.getTextOfLatestToast().startsWith("上传"), 30000);
        assertTrue(ShadowToast.getTextOfLatestToast(), report.isFinishing());
        // the storage stand-in holds the three photos, the video and the clip, each with its bytes
        assertEquals("[3, 1, 1, 1, 2]", files.stream().map(Media::getType).collect(Collectors.toList()).toString());
        for (Media m : files) {
            // After the upload each media has a server path; the stored copy is fetched from the
            // server under landprotect/ and compared byte for byte with the local file.
            try (InputStream stored = new URL(server.url() + "landprotect/" + m.getServerpath()).openStream()) {
                assertArrayEquals(m.getServerpath(), Files.readAllBytes(new File(m.getLocalPath()).toPath()), stored.readAllBytes());
            }
        }

        // A freshly built history screen must show the new report's status, so the server recorded
        // the submission.
        ReportHistoryActivity history = Robolectric.buildActivity(ReportHistoryActivity.class).setup().get();
        waitFor(() -> visibleText(history).contains("处理中"), 10000);
    }

    private static boolean hasText(View root, String text) {
        // Matches a substring of toString(), unlike withText's exact match, so a row is found by
        // any part of its text.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (hasText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Searches only the RecyclerView's laid-out children, so rows off the screen are never found;
     * the tall-screen qualifier on the class keeps the whole history laid out.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The Search key of the on-screen keyboard in the search box: an editor action with no key event. */
    private static void searchKey(View editText) {
        ((EditText) editText).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idles so that the reload triggered by the editor action runs before the caller checks
        // the list.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void chooseStatus(ReportHistoryActivity history, String status) {
        click(history.findViewById(R.id.activity_report_history_filter));
        // The popup is taken from the application's shadow as the most recent popup window shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View item = withText(popup.getContentView(), status);
        assertNotNull("no " + status + " in the filter", item);
        click(item);
    }

    private static ReportHistoryActivity history() {
        ReportHistoryActivity history = Robolectric.buildActivity(ReportHistoryActivity.class).setup().get();
        // Returns only once the list has loaded the record with this number, so callers start from
        // a full list.
        waitFor(() -> visibleText(history).contains("202608010303"), 10000);
        return history;
    }

    @Test
    public void historySearchesSortsFiltersAndRevokes() {
        ReportHistoryActivity history = history();
        RecyclerView list = history.findViewById(R.id.activity_report_history_rv);
        View search = history.findViewById(R.id.activity_report_history_search_et);
        ((EditText) search).setText("0202"); // a hardware Enter: its key-down reloads, its key-up not again
        // Key-down alone triggers the reload filtered by "0202", which drops the other records.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> !visibleText(history).contains("202608010303"), 10000);
        assertTrue(visibleText(history).contains("202607150202"));
        // After the key-up, the most recent dialog is asserted not showing, so the key-up is
        // checked not to start a second reload.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) search).setText("");
        // An empty query sent with the keyboard's Search action brings back the full list.
        searchKey(search);
        waitFor(() -> visibleText(history).contains("202608010303"), 10000);

        // Each tap on the sort toggle reverses the time order: the first puts 0303 above 0101 and
        // the second puts 0101 back on top.
        click(history.findViewById(R.id.activity_report_history_time_sort));
        waitFor(() -> visibleText(history).indexOf("202608010303") < visibleText(history).indexOf("202607010101"), 10000);
        click(history.findViewById(R.id.activity_report_history_time_sort));
        waitFor(() -> visibleText(history).indexOf("202607010101") < visibleText(history).indexOf("202608010303"), 10000);

        // The status filter keeps only records in that status; of the three numbers used here,
        // only 0303 stays.
        chooseStatus(history, "已核实");
        waitFor(() -> !visibleText(history).contains("202607010101"), 10000);
        assertTrue(visibleText(history).contains("202608010303"));
        assertFalse(visibleText(history).contains("202607150202"));

        chooseStatus(history, "处理中");
        waitFor(() -> row(list, "202607010101") != null, 10000);
        // Revokes through the row's delete button, and the confirmation dialog must be answered
        // before anything is sent.
        click(row(list, "202607010101").findViewById(R.id.item_report_history_del_btn));
        pick("是");
        waitFor(() -> row(list, "202607010101") == null, 10000);
        // A newly loaded history screen also lacks the record, which shows the revoke reached the
        // server and not just the local list.
        assertNull(row(history().<RecyclerView>findViewById(R.id.activity_report_history_rv), "202607010101"));
    }

    @Test
    public void detailShowsTheReportWithItsMediaOnTheMap() throws Exception {
        ReportMainActivity home = home();
        waitFor(() -> EnumDataManager.getInstance().getEnumDomains(10048) != null, 20000);
        click(home.findViewById(R.id.report_history));
        ReportHistoryActivity history = launch(nextStarted(home, 3000));
        waitFor(() -> visibleText(history).contains("202608010303"), 10000);
        RecyclerView list = history.findViewById(R.id.activity_report_history_rv);
        click(row(list, "202608010303").findViewById(R.id.item_report_history_layout));
        ReportDetailActivity detail = launch(nextStarted(history, 3000));
        RecyclerView grid = detail.findViewById(R.id.activity_report_detail_media_rv);
        RecyclerView audio = detail.findViewById(R.id.activity_report_detail_audio_rv);
        // The grid fills asynchronously; once it shows two media, the audio list is expected to
        // hold its single clip.
        waitFor(() -> grid.getAdapter().getItemCount() == 2, 10000);
        assertEquals(1, audio.getAdapter().getItemCount());
        String text = visibleText(detail);
        for (String shown : new String[]{"实名举报", "违法建设", "张三", "202608010303", "耕地上新建厂房"}) {
            assertTrue(shown + " not shown", text.contains(shown));
        }
        MapView map = detail.findViewById(R.id.activity_report_detail_mapview);
        // Two markers on the detail map, one per media item of the report.
        assertEquals(2, markers(map));
        View previous = detail.findViewById(R.id.activity_report_detail_previous_btn);
        View next = detail.findViewById(R.id.activity_report_detail_next_btn);
        // The previous button is hidden on the first page, and after next it appears while next
        // hides; the marker count stays two.
        assertEquals(View.GONE, previous.getVisibility());
        click(next);
        assertEquals(View.VISIBLE, previous.getVisibility());
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(2, markers(map));

        // without delete: the photos full-screen, swiped back with the arrow
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(grid.getChildAt(1).findViewById(R.id.item_media_iv));
        BigMediasActivity viewer = launch(nextStarted(detail, 3000));
        ViewPager pager = viewer.findViewById(R.id.big_medias_vp);
        assertEquals(1, pager.getCurrentItem());
        // Opened from the detail screen, the viewer hides its delete button, so media there can
        // only be viewed.
        assertEquals(View.GONE, viewer.findViewById(R.id.big_medias_del).getVisibility());
        // The back arrow moves the pager one page down, from 1 to 0.
        click(viewer.findViewById(R.id.big_medias_iv_topre));
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * Counts Marker elements in every vector layer backed by a local data source; other layer
     * types, other sources and non-marker elements are skipped.
     */
    private static int markers(MapView map) {
        int n = 0;
        for (int i = 0; i < map.getLayers().count(); i++) {
            if (!(map.getLayers().get(i) instanceof VectorLayer)) continue;
            VectorDataSource source = ((VectorLayer) map.getLayers().get(i)).getDataSource();
            if (!(source instanceof LocalVectorDataSource)) continue;
            VectorElementVector all = ((LocalVectorDataSource) source).getAll();
            for (int k = 0; k < all.size(); k++) {
                if (all.get(k) instanceof Marker) n++;
            }
        }
        return n;
    }

    /** Taps the map at an offset from a screen point. */
    private static void tapAt(MapView map, ScreenPos at, float dx, float dy) {
        // The offset is in screen pixels from a given point; the idle lets the map handle the tap
        // before the next one.
        tap(map, at.getX() + dx, at.getY() + dy);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void drawingRules_selfCrossingAndOverlapRefusedUndoNudgeMultiPartAndStepAtTheFix() throws Exception {
        ReportMainActivity home = home();
        click(home.findViewById(R.id.to_report));
        pick("去勾绘");
        MapActivity mapActivity = launch(nextStarted(home, 5000));
        click(mapActivity.findViewById(R.id.tv_close));
        MapView map = mapActivity.findViewById(R.id.mapview);
        // Projects the GPS fix from WGS84 into the map's base projection and then onto the screen,
        // so the offsets that follow are measured from the fix wherever the map is centred.
        ScreenPos fix = map.mapToScreen(MapUtil.getPosOnMapFrom84(map.getOptions().getBaseProjection(), new MapPos(122.255, 43.632)));

        tapAt(map, fix, -200, -200);
        tapAt(map, fix, -100, -200);
        tapAt(map, fix, -100, -100);
        // With vertices at (-200,-200), (-100,-200) and (-100,-100), this point would make the
        // ring cross itself, so the toast refuses it.
        tapAt(map, fix, -150, -250); // the new edge would cross the first
        assertEquals("绘制的多边形不合法", ShadowToast.getTextOfLatestToast());
        // Undo is tapped after the refusal, and the next tap places a new vertex.
        click(mapActivity.findViewById(R.id.new_cloud_iv_revoke));
        tapAt(map, fix, -150, -100);
        Geometry drawn = new WKTReader().read(PlotMapManager.getInstance().getWkt());
        // A closed JTS ring repeats its first point, so four coordinates mean a polygon with three
        // vertices.
        assertEquals(4, drawn.getCoordinates().length);

        click(mapActivity.findViewById(R.id.iv_adjust));
        // In adjust mode a tap selects the vertex at that point instead of adding one.
        tapAt(map, fix, -200, -200); // picks the first vertex
        click(mapActivity.findViewById(R.id.iv_move_top));
        click(mapActivity.findViewById(R.id.iv_move_close));
        Geometry nudged = new WKTReader().read(PlotMapManager.getInstance().getWkt());
        // Moving up raises the first vertex's y, while the second vertex keeps its coordinates, so
        // only the selected vertex moves.
        assertTrue(nudged.getCoordinates()[0].y > drawn.getCoordinates()[0].y);
        assertEquals(drawn.getCoordinates()[1], nudged.getCoordinates()[1]);

        // Starts a second part of a multipolygon, which is checked against the first part for
        // overlap.
        click(mapActivity.findViewById(R.id.new_cloud_iv_multipolygon));
        tapAt(map, fix, -250, -150);
        tapAt(map, fix, -50, -150); // this edge would cut through the first part
        assertEquals("绘制的多边形相交", ShadowToast.getTextOfLatestToast());
        // The overlapping edge is undone, so the second part is drawn again with the step tool.
        click(mapActivity.findViewById(R.id.new_cloud_iv_revoke));
        View step = mapActivity.findViewById(R.id.new_cloud_iv_step);
        click(step); // arms
        click(step); // a vertex at the fix
        click(step); // not moved: nothing
        // Two vertices 60 px right and 60 px down from the fix complete a triangle whose first
        // vertex is the fix.
        tapAt(map, fix, 60, 0);
        tapAt(map, fix, 0, 60);
        click(mapActivity.findViewById(R.id.new_cloud_btn_send));
        Geometry sent = new WKTReader().read(nextStarted(home, 5000).getStringExtra("extra_wkt"));
        assertEquals(2, sent.getNumGeometries());
        Coordinate[] second = sent.getGeometryN(1).getCoordinates();
        // Three vertices plus the closing point; the first one lies within 0.01 degree of the fix.
        assertEquals(4, second.length);
        assertEquals(122.255, second[0].x, 0.01);
        assertEquals(43.632, second[0].y, 0.01);
    }

    /**
     * Voice clips: a long press records (the microphone stand-in keeps 2.5 s of it), release adds
     * the clip with its length to the list; its row plays and deletes it.
     */
    @Test
    public void voiceClipIsRecordedPlayedAndDeleted() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("extra_wkt", "POLYGON((122.25 43.63, 122.26 43.63, 122.26 43.64, 122.25 43.63))");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        View button = report.findViewById(R.id.activity_toreport_audiorecord);
        hold(button, 2500);
        RecyclerView clips = report.findViewById(R.id.activity_toreport_audio_rv);
        waitFor(() -> clips.getAdapter().getItemCount() == 1, 5000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After release the button shows its long-press label again, so recording has stopped.
        assertEquals(report.getString(R.string.long_click_record), ((TextView) button).getText().toString());
        // The row must contain the clip label formatted with the arguments 1 and 2.
        String label = report.getString(R.string.str_audio_label, 1, 2);
        assertTrue(visibleText(report), hasText(clips.getChildAt(0), label));

        android.widget.ImageView play = clips.getChildAt(0).findViewById(R.id.item_audio_play_iv);
        click(play);
        // The row is looked up again after each tap because the adapter rebinds it, which can
        // replace its views.
        play = clips.getChildAt(0).findViewById(R.id.item_audio_play_iv);
        // While a clip plays its row shows the pause icon, and after the second tap the play icon
        // returns.
        assertEquals(R.mipmap.icon_audio_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        click(play); // the playing clip tapped again stops
        play = clips.getChildAt(0).findViewById(R.id.item_audio_play_iv);
        assertEquals(R.mipmap.icon_audio_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        click(clips.getChildAt(0).findViewById(R.id.item_audio_del_iv));
        // Deleting from the row empties the clip list right away, without a wait.
        assertEquals(0, clips.getAdapter().getItemCount());
    }

    /** The layer popup switches the base map; locate-me and my-area move the map. */
    @Test
    public void mapLayerPopupAndLocateButtons() throws Exception {
        ReportMainActivity home = home();
        click(home.findViewById(R.id.to_report));
        pick("去勾绘");
        MapActivity mapActivity = launch(nextStarted(home, 5000));
        click(mapActivity.findViewById(R.id.tv_close));
        MapView map = mapActivity.findViewById(R.id.mapview);

        click(mapActivity.findViewById(R.id.new_cloud_iv_layer));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Choosing the imagery base map closes the popup; when it is opened again, that choice is
        // the selected one and the vector option is not.
        click(popup.getContentView().findViewById(R.id.layerSwitch_image));
        assertFalse(popup.isShowing());
        click(mapActivity.findViewById(R.id.new_cloud_iv_layer));
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(again.getContentView().findViewById(R.id.layerSwitch_image).isSelected());
        assertFalse(again.getContentView().findViewById(R.id.layerSwitch_vector).isSelected());
        again.dismiss();

        // The focus is moved to 0,0 first so the locate button has to move the map.
        map.setFocusPos(new MapPos(0, 0), 0);
        click(mapActivity.findViewById(R.id.map_iv_locate));
        MapPos fix = MapUtil.getPosOnMapFrom84(map.getOptions().getBaseProjection(), new MapPos(122.255, 43.632));
        // Map positions are compared with a tolerance of 2000 map units; locating also zooms to
        // 16.
        assertEquals(fix.getX(), map.getFocusPos().getX(), 2000);
        assertEquals(fix.getY(), map.getFocusPos().getY(), 2000);
        assertEquals(16f, map.getZoom(), 0.01);

        map.setFocusPos(new MapPos(0, 0), 0);
        click(mapActivity.findViewById(R.id.cloud_map_iv_locate_myarea));
        MapPos area = MapUtil.getPosOnMapFrom84(map.getOptions().getBaseProjection(),
                new MapPos(com.garralin.core.Common.dCenterLon, com.garralin.core.Common.dCenterLat));
        // The area centre must be positive, so the comparison cannot pass just because the centre
        // and the 0,0 focus set before coincide.
        assertTrue(com.garralin.core.Common.dCenterLon > 0);
        assertEquals(area.getX(), map.getFocusPos().getX(), 2000);
        assertEquals(area.getY(), map.getFocusPos().getY(), 2000);
        // The my-area button zooms to 12, lower than the 16 that locate-me uses.
        assertEquals(12f, map.getZoom(), 0.01);
    }

    /**
     * Nothing in the report or work flows calls UAVutil; its first caller is configtask's
     * TakePhotoActivity. Its rules: no flight app refused, no shape refused, else
     * the shape goes to a file and the one installed app is opened on it.
     */
    @Test
    public void uavHandOff_refusedWithoutAppOrShapeThenOpensTheAppOnAShapeFile() throws Exception {
        ReportMainActivity home = home();
        String shape = "POLYGON((122.25 43.63, 122.26 43.63, 122.26 43.64, 122.25 43.63))";
        // A one-element array lets the lambda record the callback, because captured locals must be
        // effectively final.
        boolean[] went = {false};
        // No flight app is installed yet, so the call ends at the first toast.
        UAVutil.callUAV(home, "g1", shape, "", "巡查", () -> went[0] = true);
        assertEquals("请先安装飞控应用", ShadowToast.getTextOfLatestToast());
        PackageInfo flight = new PackageInfo();
        flight.packageName = "com.garralin.autopilot";
        // Installs a package with the flight app's name, so the next calls get past the app check.
        shadowOf(home.getPackageManager()).installPackage(flight);
        // An empty shape is refused with its own toast, and the callback still has not run.
        UAVutil.callUAV(home, "g1", "", "", "巡查", () -> went[0] = true);
        assertEquals("请先勾绘图斑", ShadowToast.getTextOfLatestToast());
        assertFalse(went[0]);

        UAVutil.callUAV(home, "g1", shape, "", "巡查", () -> went[0] = true);
        assertTrue(went[0]);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("com.garralin.autopilot", open.getPackage());
        assertEquals("garralin", open.getData().getScheme());
        // Reads the shapefile query parameter from the launch URI by regex; the file holds the WKT
        // with ", " written as ",".
        String file = open.getData().toString().replaceAll(".*shapefile=([^&]*).*", "$1");
        assertEquals(shape.replace(", ", ","), new String(java.nio.file.Files.readAllBytes(new File(file).toPath()), "UTF-8"));
    }

    /** Voice clips with the microphone permission denied: a long press records nothing and asks for it. */
    @Test
    public void voiceClipNeedsTheMicrophonePermission() throws Exception {
        // Denied before the activity is built, so the record button finds no microphone
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("extra_wkt", "POLYGON((122.25 43.63, 122.26 43.63, 122.26 43.64, 122.25 43.63))");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        View button = report.findViewById(R.id.activity_toreport_audiorecord);
        hold(button, 2500);
        // An extra second after the hold gives any delayed clip time to appear before the list is
        // checked as empty.
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView clips = report.findViewById(R.id.activity_toreport_audio_rv);
        assertEquals(0, clips.getAdapter().getItemCount());
        assertEquals(android.Manifest.permission.RECORD_AUDIO,
                shadowOf(report).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** The home screen recreated (e.g. on rotation) keeps one report page, not two. */
    @Test
    public void homeRecreatedKeepsOneReportPage() {
        ActivityController<ReportMainActivity> controller =
                Robolectric.buildActivity(ReportMainActivity.class).setup();
        // recreate() destroys the activity and builds a new one from its saved state, as a
        // configuration change does.
        controller.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The fragment manager restores fragments from saved state, so exactly one fragment shows
        // that the new activity did not add a second report page.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
