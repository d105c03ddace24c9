/*
 * Robolectric tests drive the work module's screens end to end against a local backend that each
 * test starts fresh. Each test logs in or uses the stand-alone demo start, then opens screens
 * through Robolectric controllers, clicks views, and waits with waitFor for server replies before
 * it checks toasts, started intents, list rows and visibility. Screens opened through open() go
 * into a shared list that the @After method tears down before it resets RxJavaPlugins and stops
 * the server. Tests of the 30 s count poll install a TestScheduler as the Rx computation scheduler
 * so that pollUntil can move time forward by hand.
 */
package com.garralin.cq_work;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.core.camera.SelfCameraActivity;
import com.garralin.core.ui.MapActivity;
import com.garralin.cq_work.ui.PdfAcitvity;
import com.garralin.cq_work.ui.WorkApplyActivity;
import com.garralin.cq_work.ui.WorkDetailActivity;
import com.garralin.cq_work.ui.WorkListActivity;
import com.garralin.landprotect_cq.ui.MainActivity;
import com.garralin.mobile.datasources.LocalVectorDataSource;
import com.garralin.mobile.layers.VectorLayer;
import com.garralin.mobile.ui.MapView;
import com.garralin.mobile.vectorelements.Marker;
import com.garralin.mobile.vectorelements.VectorElementVector;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static com.garralin.landprotect_cq.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The work module: site-check requests, their result PDF, the formal application, detail and revoke. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class WorkTest {
    private BackendServer server;
    /** The main screen the login opens. */
    private Intent main;

    /** A fresh backend (seeded requests) for each test; new requests stay "generating" for a minute. */
    @Before
    public void login() throws Exception {
        // Set before startBackend runs, so the backend can see it. A 60 s delay keeps freshly
        // drawn requests in the generating state for the whole test, and requestEachOfTheFiveTypes
        // relies on that when it taps a row.
        System.setProperty("backend.workGenerateMillis", "60000");
        server = startBackend();
        clicksOn();
        grantAll();
        // Points the app at this test's server before the login, so the login request reaches it.
        CommonArgs.BASEURL = server.url();
        main = logIn("zhangsan");
        waitFor(() -> server.url().contains(String.valueOf(CommonArgs.OssInfo.ENDPOINT).replaceFirst("^http://", "")), 20000);
        // One fixed GPS fix for the map screens. Its time is set to now so the fix counts as
        // current.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(122.255);
        fix.setLatitude(43.632);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled before the fix is simulated, so listeners on the GPS provider
        // receive it.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
    }

    /** Screens the test opened; they are closed after it, as a user leaves them (their pages stop listening). */
    private final List<ActivityController<?>> opened = new java.util.ArrayList<>();

    /**
     * Tears down every screen in the opened list in the order it was opened, then clears global Rx
     * hooks and the server.
     */
    @After
    public void stop() {
        for (ActivityController<?> screen : opened) {
            try {
                // A screen the test already finished and destroyed makes the controller throw a
                // RuntimeException. That exception is swallowed so the other screens still close.
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished and destroyed by the test itself
            }
        }
        // Done after the screens close. It removes any TestScheduler handler a polling test
        // installed, so the handler cannot leak into the next test.
        RxJavaPlugins.reset();
        server.stop();
    }

    /** Starts the activity an intent names, as Android would, and keeps it to close after the test. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The activity class is looked up by the name in the intent's component, so only explicit
        // intents work. setup() takes the screen through create, start and resume, as a launch
        // would.
        ActivityController<T> screen = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /**
     * Idles the main looper before the click so that pending posts settle, and again after it so
     * that work the click posted runs before the caller asserts.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        clicksOn();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first TextView whose text contains the given string. It matches a
     * substring, so a longer label also counts. Buttons and EditTexts are TextViews too. It
     * returns null when nothing matches.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Searches only the most recent dialog. If no dialog has been shown, this fails with a
     * NullPointerException and not with the assert message.
     */
    private static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View item = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", item);
        click(item);
    }

    /** The list row showing a text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only attached children are searched, meaning rows the RecyclerView has laid out. The
        // tall h1600dp screen on the class gives room for more of them.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps a request type on the work page, draws a triangle on the map and sends it. */
    private static void drawRequest(Activity host, int type) throws Exception {
        // The controller is not in the opened list, so this method destroys it itself once the
        // success toast has been checked.
        ActivityController<MapActivity> controller = drawAndSend(host, type);
        waitFor(controller.get()::isFinishing, 10000); // the map closes once the server took the request
        assertEquals("发送成功，请在待提交界面查看！", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    private static ActivityController<MapActivity> drawAndSend(Activity host, int type) throws Exception {
        // nextStarted waits up to 5 s for the tile's click to start the map screen.
        click(host.findViewById(type));
        Intent map = nextStarted(host, 5000);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // Built straight from the started intent and not through open(), so the caller decides
        // when the map is torn down.
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class, map).setup();
        MapActivity mapActivity = controller.get();
        click(mapActivity.findViewById(R.id.tv_close));
        MapView mapView = mapActivity.findViewById(R.id.mapview);
        // Three taps at distinct screen points make the three corners of a triangle before the
        // send button is pressed.
        tap(mapView, 100, 100);
        tap(mapView, 200, 110);
        tap(mapView, 150, 220);
        click(mapActivity.findViewById(R.id.new_cloud_btn_send));
        // Returns the map still open, so that each caller can check whether it finished.
        return controller;
    }

    /** A request that fails (here: the server is unreachable) leaves the map open, with the reason. */
    @Test
    public void requestRules_aFailedRequestKeepsTheMapOpenWithTheReason() throws Exception {
        // The WORK choice extra shows the work shortcuts; without it the page shows only the cloud
        // ones.
        WorkCloudActivity page = open(new Intent(RuntimeEnvironment.getApplication(), WorkCloudActivity.class).putExtra("choice", WorkCloudActivity.WORK));
        // Stopping the server before sending makes the request fail.
        server.stop();
        try {
            ActivityController<MapActivity> map = drawAndSend(page, R.id.work_temporary);
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("申请失败！"), 10000);
            // A toast longer than the failure prefix proves that a reason was added after it.
            assertTrue(ShadowToast.getTextOfLatestToast().length() > "申请失败！".length());
            assertFalse(map.get().isFinishing());
            map.pause().stop().destroy();
        } finally {
            // Restarted in finally so that @After has a server to stop even when an assertion
            // fails.
            server = startBackend();
        }
    }

    /** The stand-alone start: logs in as the demo user and loads the storage token, then shows the page. */
    private WorkMainActivity demoHome() throws Exception {
        // Cleared so the wait below can only pass once this start has loaded the storage token
        // again.
        CommonArgs.OssInfo.BUCKET = null;
        WorkMainActivity home = open(new Intent(RuntimeEnvironment.getApplication(), WorkMainActivity.class));
        waitFor(() -> CommonArgs.OssInfo.BUCKET != null, 20000);
        return home;
    }

    private WorkListActivity list(Activity from, int entry) throws Exception {
        click(from.findViewById(entry));
        // The list is opened through open() so @After closes it. The idle lets its first load get
        // posted.
        WorkListActivity list = open(nextStarted(from, 3000));
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static void filter(WorkListActivity list, String name) {
        click(list.findViewById(R.id.filter));
        // The filter button shows a popup, taken here as the application's latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View item = row(popup.getContentView().findViewById(R.id.company_recycler), name);
        assertNotNull("no " + name + " in the filter", item);
        click(item);
    }

    @Test
    public void workPageInMainCountsWhatIsUnsubmittedAndOpensCloudQueryByName() throws Exception {
        // The intent that the login in setUp produced.
        MainActivity main = open(this.main);
        click(main.findViewById(com.garralin.landprotect_cq.R.id.nav_work));
        Fragment page = null;
        // Takes the visible WorkFragment; if several are visible, the last one in the manager's
        // list wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkFragment && f.isVisible()) page = f;
        }
        assertNotNull("the work page is not shown", page);
        View root = page.getView();
        TextView badge = root.findViewById(R.id.tv_dtj_num);
        // contentEquals compares with the badge's CharSequence directly. The badge must show
        // exactly 1 and be visible.
        waitFor(() -> "1".contentEquals(badge.getText()) && badge.getVisibility() == View.VISIBLE, 10000); // the seeded 已生成 request

        click(root.findViewById(R.id.view_cloud_new));
        // getNextStartedActivity takes intents off a queue, so each click's intent is checked
        // right after that click.
        Intent cloud = shadowOf(main).getNextStartedActivity();
        assertEquals("com.garralin.landprotect_tongliao", cloud.getComponent().getPackageName());
        assertEquals("com.garralin.cloudquery2.ui.MainActivity", cloud.getComponent().getClassName());
        // The int extra defaults to 0, so an intent without a type fails here instead of passing.
        assertEquals(1, cloud.getIntExtra("type", 0));
        click(root.findViewById(R.id.view_cloud_list));
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
        click(root.findViewById(R.id.view_cloud_declare));
        assertEquals("com.garralin.cloudquery2.ui.CloudDeclareActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void requestEachOfTheFiveTypesByDrawingThePlot() throws Exception {
        WorkMainActivity home = demoHome();
        // All five request types are drawn in turn on the same home screen.
        int[] types = {R.id.work_facility, R.id.work_temporary, R.id.work_farm, R.id.work_zjdfk, R.id.work_jcphqlxz};
        for (int type : types) {
            drawRequest(home, type);
        }
        // This tile only shows a toast and starts no screen.
        click(home.findViewById(R.id.work_wyfkyy));
        assertEquals("该功能暂未上线，敬请期待!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        WorkListActivity list = list(home, R.id.work_dtj);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The demo user starts with no requests, so exactly the five just drawn should appear.
        waitFor(() -> rows.getAdapter().getItemCount() == 5, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        String text = visibleText(list);
        for (String shown : new String[]{"待提交", "选址复核查询-设施农用地", "选址复核查询-临时用地", "选址复核查询-农房",
                "选址复核查询-宅基地复垦", "选址复核查询-进出平衡潜力选址", "生成中"}) {
            assertTrue(shown + " not shown: " + text, text.contains(shown));
        }
        // Still generating because of the 60 s setting, so opening the row is refused with a
        // toast.
        click(rows.getChildAt(0));
        assertEquals("当前查询结果未完成,无法查看!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void listsFilterSearchAndSortThenTheResultPdfOpensInThePdfJsViewer() throws Exception {
        WorkCloudActivity page = open(new Intent(RuntimeEnvironment.getApplication(), WorkCloudActivity.class).putExtra("choice", WorkCloudActivity.WORK));
        WorkListActivity dtj = list(page, R.id.work_dtj);
        RecyclerView rows = dtj.findViewById(R.id.recycler_view);
        // Both seeded rows must be shown before the filters are tried.
        waitFor(() -> row(rows, "202607010001") != null && row(rows, "202606010004") != null, 10000);
        assertTrue(visibleText(dtj).contains("已撤销"));
        // The state filter hides the revoked row and keeps the generated one.
        filter(dtj, "已生成");
        waitFor(() -> row(rows, "202606010004") == null && row(rows, "202607010001") != null, 10000);
        filter(dtj, "全部");
        waitFor(() -> row(rows, "202606010004") != null, 10000);
        // Each tap on timesort flips the order. The order is checked by where the two numbers fall
        // in the screen's text.
        click(dtj.findViewById(R.id.timesort)); // oldest first
        // The >= 0 guard stops a missing row, which gives index -1, from counting as coming first.
        waitFor(() -> visibleText(dtj).indexOf("202606010004") >= 0 && visibleText(dtj).indexOf("202606010004") < visibleText(dtj).indexOf("202607010001"), 10000);
        click(dtj.findViewById(R.id.timesort)); // newest first
        waitFor(() -> visibleText(dtj).indexOf("202607010001") >= 0 && visibleText(dtj).indexOf("202607010001") < visibleText(dtj).indexOf("202606010004"), 10000);

        WorkListActivity dhf = list(page, R.id.work_dhf);
        RecyclerView pending = dhf.findViewById(R.id.recycler_view);
        waitFor(() -> row(pending, "202607050002") != null, 10000);
        filter(dhf, "临时用地");
        // A row's absence cannot be waited for, because it is already absent before the load. So
        // the test waits for the loading dialog to close, then asserts.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000); // loaded
        assertNull(row(pending, "202607050002"));
        filter(dhf, "设施农用地");
        waitFor(() -> row(pending, "202607050002") != null, 10000);

        // the business number search, with the Enter key of a hardware keyboard: one reload, each row once
        View search = dtj.findViewById(R.id.searchet);
        ((EditText) search).setText("0004");
        // Both key-down and key-up are sent, so a search that fires on each event would show
        // duplicated rows.
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        waitFor(() -> row(rows, "202606010004") != null && row(rows, "202607010001") == null, 10000);
        // Splitting with limit -1 keeps trailing empty parts, so the number of parts minus one is
        // the count. For example, "a 202606010004 b" splits into 2 parts, which means 1
        // occurrence.
        assertEquals(visibleText(dtj), 1, visibleText(dtj).split("202606010004", -1).length - 1);
        ((EditText) search).setText("0001"); // and with the Search key of the on-screen keyboard
        ((EditText) search).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> row(rows, "202607010001") != null && row(rows, "202606010004") == null, 10000);
        ((EditText) search).setText(""); // an emptied box lists all again
        // Clearing the text alone must trigger a reload, with no key pressed.
        waitFor(() -> row(rows, "202606010004") != null, 10000);

        click(row(rows, "202607010001"));
        PdfAcitvity pdf = open(nextStarted(dtj, 3000));
        WebView web = pdf.findViewById(R.id.web);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 10000);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/pdf_js/web/viewer.html?file=file://"));
        File file = new File(url.substring(url.indexOf("file://", 10) + "file://".length()));
        // ASCII is enough to read the %PDF header and the plain business number in the bytes.
        String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII);
        assertTrue(content.startsWith("%PDF") && content.contains("202607010001"));
        // the viewer the URL names is in the app's assets (the build brings pdf.js in)
        pdf.getAssets().open("pdf_js/web/viewer.html").close();
        pdf.getAssets().open("pdf_js/build/pdf.js").close();
    }

    @Test
    public void applyForAGeneratedResultWithFormAndPhotos() throws Exception {
        WorkCloudActivity page = open(new Intent(RuntimeEnvironment.getApplication(), WorkCloudActivity.class).putExtra("choice", WorkCloudActivity.WORK));
        WorkListActivity dtj = list(page, R.id.work_dtj);
        RecyclerView rows = dtj.findViewById(R.id.recycler_view);
        waitFor(() -> row(rows, "202607010001") != null, 10000);
        click(row(rows, "202607010001"));
        PdfAcitvity pdf = open(nextStarted(dtj, 3000));
        // The viewer's apply button opens the formal application form for this request.
        click(pdf.findViewById(R.id.btn_apply));
        WorkApplyActivity apply = open(nextStarted(pdf, 3000));
        assertTrue(visibleText(apply).contains("农房"));
        assertTrue(visibleText(apply).contains("宅基地面积(平方米)"));

        // Each submit reports only the first missing item, so the fields are filled in the order
        // of the checks: applicant, then building type, then at least 3 photos.
        click(apply.findViewById(R.id.apply_btn));
        assertEquals("请填写申请人", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_applyuser)).setText("张三");
        ((EditText) apply.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) apply.findViewById(R.id.et_landusearea)).setText("150");
        click(apply.findViewById(R.id.view_starttime));
        // The positive button accepts the date the picker shows by default.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        click(apply.findViewById(R.id.view_endtime));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(((TextView) apply.findViewById(R.id.tv_endtime)).getText().toString().isEmpty());
        click(apply.findViewById(R.id.apply_btn));
        assertEquals("请选择建房类型", ShadowToast.getTextOfLatestToast());
        click(apply.findViewById(R.id.view_jflx_landUse_xmjb));
        pick("原址翻建");
        click(apply.findViewById(R.id.apply_btn));
        assertEquals("实地照片或视频不能少于3张", ShadowToast.getTextOfLatestToast());

        RecyclerView media = apply.findViewById(R.id.media_rv);
        // The first cell of the media grid starts the camera for a result.
        click(media.getChildAt(0));
        Intent cameraIntent = shadowOf(apply).getNextStartedActivityForResult().intent;
        // The camera receives the seeded request's gallery id.
        assertEquals("seed-work-1", cameraIntent.getStringExtra("gallery_id"));
        SelfCameraActivity camera = open(cameraIntent);
        for (int i = 0; i < 3; i++) {
            // The shots are one second apart so the three photo files get distinct names.
            click(camera.findViewById(R.id.btn_shutter_camera));
            Thread.sleep(1000); // a photo's file is named by the second it was taken in
        }
        click(camera.findViewById(R.id.activity_selfcamera_back));
        // Going back sets the result that carries the list of taken media.
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals(3, ((List<?>) result.getSerializableExtra("medias")).size());
        // Hands the camera's result to the form, as Android would on return.
        shadowOf(apply).receiveResult(cameraIntent, Activity.RESULT_OK, result);

        click(apply.findViewById(R.id.apply_btn));
        // Waits up to 30 s for either outcome, so a failure toast shows up in the next assertion's
        // message instead of as a timeout.
        waitFor(() -> apply.isFinishing() || ShadowToast.getTextOfLatestToast().contains("失败"), 30000);
        assertTrue(ShadowToast.getTextOfLatestToast(), apply.isFinishing());
        assertTrue(pdf.isFinishing() && dtj.isFinishing()); // finishApply closes the viewer and the list
        assertEquals("申请成功!请在待回复界面进行查看!", ShadowToast.getTextOfLatestToast());

        // Once applied, the request appears in the pending list as being processed.
        WorkListActivity dhf = list(page, R.id.work_dhf);
        RecyclerView pending = dhf.findViewById(R.id.recycler_view);
        waitFor(() -> row(pending, "202607010001") != null, 10000);
        assertNotNull(withText(row(pending, "202607010001"), "处理中"));
    }

    /**
     * Counts Marker elements in every VectorLayer whose data source is a LocalVectorDataSource.
     * Other layers and sources are skipped.
     */
    private static int markers(MapView map) {
        int n = 0;
        for (int i = 0; i < map.getLayers().count(); i++) {
            if (!(map.getLayers().get(i) instanceof VectorLayer)) continue;
            if (!(((VectorLayer) map.getLayers().get(i)).getDataSource() instanceof LocalVectorDataSource)) continue;
            VectorElementVector all = ((LocalVectorDataSource) ((VectorLayer) map.getLayers().get(i)).getDataSource()).getAll();
            for (int k = 0; k < all.size(); k++) {
                if (all.get(k) instanceof Marker) n++;
            }
        }
        return n;
    }

    @Test
    public void detailOnTheMapThenRevokeThePendingApplication() throws Exception {
        WorkCloudActivity page = open(new Intent(RuntimeEnvironment.getApplication(), WorkCloudActivity.class).putExtra("choice", WorkCloudActivity.WORK));
        WorkListActivity feedback = list(page, R.id.work_feedback);
        RecyclerView answered = feedback.findViewById(R.id.recycler_view);
        waitFor(() -> row(answered, "202606200003") != null, 10000);
        click(row(answered, "202606200003"));
        // Built directly so it can be destroyed before the second detail screen opens its own map.
        ActivityController<WorkDetailActivity> doneScreen = Robolectric.buildActivity(WorkDetailActivity.class, nextStarted(feedback, 3000)).setup();
        WorkDetailActivity done = doneScreen.get();
        String text = visibleText(done);
        for (String shown : new String[]{"临时用地", "反馈详情", "符合临时用地选址要求", "乡道拓宽施工便道", "项目级别"}) {
            assertTrue(shown + " not shown: " + text, text.contains(shown));
        }
        // An answered application offers no revoke.
        assertEquals(View.GONE, done.findViewById(R.id.view_revoke).getVisibility());
        doneScreen.pause().stop().destroy(); // back: the detail map is released

        WorkListActivity dhf = list(page, R.id.work_dhf);
        RecyclerView pending = dhf.findViewById(R.id.recycler_view);
        waitFor(() -> row(pending, "202607050002") != null, 10000);
        click(row(pending, "202607050002"));
        WorkDetailActivity detail = open(nextStarted(dhf, 3000));
        RecyclerView grid = detail.findViewById(R.id.media_rv);
        // The pending application's detail loads two media items.
        waitFor(() -> grid.getAdapter().getItemCount() == 2, 10000);
        assertTrue(visibleText(detail).contains("西顺社区蔬菜大棚"));
        assertTrue(visibleText(detail).contains("已提交申请，等待相关部门响应"));
        // Two markers are expected on the detail map.
        assertEquals(2, markers(detail.findViewById(R.id.activity_work_detail_mapview)));
        // Moving to the next item makes the previous button appear.
        click(detail.findViewById(R.id.activity_work_detail_next_btn));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.activity_work_detail_previous_btn).getVisibility());

        click(detail.findViewById(R.id.revoke_btn));
        // Confirms the revoke in the dialog it shows.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_btn_right));
        waitFor(detail::isFinishing, 10000);
        assertTrue(dhf.isFinishing()); // finishRevoke closes the list
        assertEquals("撤销成功!请在待提交界面进行查看!", ShadowToast.getTextOfLatestToast());
        // A revoked application returns to the unsubmitted list, marked as revoked.
        WorkListActivity dtj = list(page, R.id.work_dtj);
        RecyclerView rows = dtj.findViewById(R.id.recycler_view);
        waitFor(() -> row(rows, "202607050002") != null, 10000);
        assertNotNull(withText(row(rows, "202607050002"), "已撤销"));
    }

    @Test
    public void cloudPageShowsOnlyTheCloudShortcutsUnlessAskedForWork() throws Exception {
        // No choice extra, so only the cloud shortcuts are shown.
        WorkCloudActivity cloud = open(new Intent(RuntimeEnvironment.getApplication(), WorkCloudActivity.class));
        assertEquals(View.VISIBLE, cloud.findViewById(R.id.view_cloud).getVisibility());
        assertEquals(View.GONE, cloud.findViewById(R.id.view_work).getVisibility());
        assertEquals(View.GONE, cloud.findViewById(R.id.view_work_top).getVisibility());
        click(cloud.findViewById(R.id.view_cloud_list));
        Intent list = shadowOf(cloud).getNextStartedActivity();
        assertEquals("com.garralin.cloudquery2.ui.MainActivity", list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("type", 0));
        click(cloud.findViewById(R.id.view_cloud_declare));
        assertEquals("com.garralin.cloudquery2.ui.CloudDeclareActivity", shadowOf(cloud).getNextStartedActivity().getComponent().getClassName());
        // The title's back button finishes the page.
        click(cloud.findViewById(R.id.title_back));
        assertTrue(cloud.isFinishing());

        WorkCloudActivity work = open(new Intent(RuntimeEnvironment.getApplication(), WorkCloudActivity.class).putExtra("choice", WorkCloudActivity.WORK));
        assertEquals(View.GONE, work.findViewById(R.id.view_cloud).getVisibility());
        TextView badge = work.findViewById(R.id.tv_dtj_num);
        waitFor(() -> "1".contentEquals(badge.getText()), 10000);
    }

    @Test
    public void standAloneStartLogsInTheDemoUserThroughTheSetting() throws Exception {
        // Installed before the activity starts, so the count poll scheduled on the computation
        // scheduler runs on this clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        WorkMainActivity home = demoHome();
        // The stand-alone start keeps the server URL that setUp configured.
        assertTrue(CommonArgs.BASEURL, CommonArgs.BASEURL.equals(server.url()));
        assertTrue(String.valueOf(CommonArgs.OssInfo.ENDPOINT), server.url().contains(CommonArgs.OssInfo.ENDPOINT.replaceFirst("^http://", "")));
        assertTrue(visibleText(home).contains("选址复核查询"));
        View badge = home.findViewById(R.id.tv_dtj_num);
        // The badge is hidden when the count is zero.
        pollUntil(clock, () -> badge.getVisibility() == View.GONE); // the demo user has no requests
    }

    /** Lets 30 s pass on the poll's clock, and again, until the condition holds. */
    private static void pollUntil(TestScheduler clock, java.util.function.BooleanSupplier condition) {
        // At most 20 rounds of 30 s, which is 10 minutes of scheduler time. Each round waits up to
        // 500 ms of real time for the reply, and a timeout only starts the next round. The final
        // assert reports a condition that never held.
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
            clock.advanceTimeBy(30, TimeUnit.SECONDS);
            try {
                waitFor(condition, 500);
            } catch (AssertionError notYet) {
                // the count is on its way: the next round
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The page on a first run without permissions asks for them and still counts; the count is
     * polled every 30 s and shows again after a zero; a gone page stops polling.
     */
    @Test
    public void countRules_firstRunWithoutPermissionsPollsEvery30sAndShowsTheBadgeAgain() throws Exception {
        // Camera and fine location are denied, so the first start has to request permissions.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        CommonArgs.OssInfo.BUCKET = null;
        // Built directly and not through open(), so the test can destroy the screen before it
        // stops the server.
        ActivityController<WorkMainActivity> controller = Robolectric.buildActivity(WorkMainActivity.class).setup();
        WorkMainActivity home = controller.get();
        waitFor(() -> CommonArgs.OssInfo.BUCKET != null, 20000);
        // Shows that the page asked for at least one permission.
        assertNotNull(shadowOf(home).getLastRequestedPermission());
        TextView badge = home.findViewById(R.id.tv_dtj_num);
        // the first count may have gone out before the demo login: the next polls count the demo user's
        pollUntil(clock, () -> badge.getVisibility() == View.GONE);

        // Permissions are granted again before drawing on the map.
        grantAll();
        drawRequest(home, R.id.work_farm);
        // The new request is not counted yet, because the count only refreshes on the next poll.
        assertEquals(View.GONE, badge.getVisibility()); // not counted until the next poll
        pollUntil(clock, () -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));

        // The page is destroyed first, so no poll of its own should remain.
        controller.pause().stop().destroy();
        server.stop();
        // 60 s is two poll periods, and the idle runs anything they posted. A poll still alive
        // would run against the stopped server.
        clock.advanceTimeBy(60, TimeUnit.SECONDS); // no poll is left to run against the stopped server
        shadowOf(Looper.getMainLooper()).idle();
        // Restarted so that @After has a live server to stop.
        server = startBackend();
    }
}
