/*
 * Exercises the main screen and the screens and pages it opens, each test starting from a fresh
 * login as zhangsan through loggedInMain against one BackendServer shared by the whole class. The
 * server and its store outlive each test, so tests that change the store put the old values back
 * in finally blocks; examples are a user's supervisions or state, and the offered database
 * versions and paths. Screens are driven by taps that let the main looper run and by text searches
 * on laid-out view trees. Results are awaited with waitFor polls on screen text, popups, started
 * intents or the store, because network calls finish on other threads.
 */
package com.garralin.landprotect_cq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garralin.base.CommonArgs;
import com.garralin.base.PathConstant;
import com.garralin.core.databus.RxBus;
import com.garralin.core.location.AMapLocationUtil;
import com.garralin.core.mapload.MapHelper;
import com.garralin.landprotect_cq.ui.LoginActivity;
import com.garralin.landprotect_cq.ui.LowActivity;
import com.garralin.landprotect_cq.ui.MainActivity;
import com.garralin.landprotect_cq.ui.NewsDetailActivity;
import com.garralin.landprotect_cq.ui.PersonInfoActivity;
import com.garralin.landprotect_cq.ui.QuestionaireActivity;
import com.garralin.landprotect_cq.ui.SearchActivity;
import com.garralin.landprotect_cq.ui.VersionActivity;
import com.garralin.landprotect_cq.ui.frag.MapMgrFragment;
import com.garralin.landprotect_cq.ui.frag.MineFragment;
import com.garralin.landprotect_cq.ui.frag.NewsFragment;
import com.garralin.landprotect_cq.ui.jf.JfEarnFragment;
import com.garralin.landprotect_cq.ui.jf.JfFragment;
import com.garralin.landprotect_cq.view.ShowSupervisionDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.garralin.core.util.MD5;
import com.garralin.landprotect_cq.bean.RegionBean;
import com.garralin.landprotect_cq.ui.ApplyPatrolActivity;
import com.garralin.landprotect_cq.ui.ForgetPasswordActivity;
import com.garralin.landprotect_cq.ui.RegionSelectActivity;
import com.garralin.landprotect_cq.ui.jf.JfDetailFragment;
import com.garralin.landprotect_cq.ui.jf.JfDhFragment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.nio.file.Files;

import backend.BackendServer;
import backend.Store;

import static com.garralin.landprotect_cq.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The main screen and what it opens, from a logged-in start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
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
    public void debounceOn() {
        // Runs before each test because a looper reset between tests can leave ButterKnife's click
        // debounce switched off, which would drop every tap.
        clicksOn();
    }

    private static Store.User zhangsan() {
        // Returns the store's live record, so tests both read it and change it in place.
        return server.store().userByName("zhangsan");
    }

    /** Logs in as zhangsan through the login screen and opens the main screen it starts. */
    private MainActivity loggedInMain() throws Exception {
        grantAll();
        CommonArgs.BASEURL = server.url(); // what the splash sets from the server lookup
        // The controller is kept so the login screen can be taken through its lifecycle to destroy
        // once it has started the main screen.
        org.robolectric.android.controller.ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        ((EditText) login.findViewById(R.id.activity_login_et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.activity_login_et_pwd)).setText("123456");
        tap(login.findViewById(R.id.activity_login_btn));
        // nextStarted consumes the intent the login starts; it is launched at the end as the main
        // screen.
        Intent main = nextStarted(login, 20000);
        // the storage token the login asks for next, from this test's server
        waitFor(() -> server.url().contains(String.valueOf(CommonArgs.OssInfo.ENDPOINT).replaceFirst("^http://", "")), 20000);
        screen.pause().stop().destroy(); // it finished itself: Android destroys it
        return launch(main);
    }

    /** The page the main screen shows on top. */
    private static Fragment page(MainActivity main) {
        // Scans every fragment and keeps the last visible one in the appframe container, so null
        // comes back when none there is visible.
        Fragment top = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getId() == R.id.appframe) top = f;
        }
        return top;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps, then lets the main looper run (ButterKnife drops a second tap in the same frame). */
    private static void tap(View view) {
        clicksOn();
        view.performClick();
        idle();
    }

    private static void layout(View root) {
        // A fixed 1080 by 1920 size lets views lay out without a display; lists create their rows
        // during this layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The text a screen shows once laid out (lists fill their rows at layout). */
    private static String screen(Activity activity) {
        layout(activity.getWindow().getDecorView());
        return visibleText(activity);
    }

    private static void waitForText(Activity activity, String text) {
        // Lays the screen out again on each poll, so rows bound after a response arrives are
        // included in the text search.
        waitFor(() -> screen(activity).contains(text), 20000);
    }

    private static View withText(View root, String text) {
        // Depth-first search for a TextView whose whole text equals text; the first match wins and
        // null means none.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the text shows under root, then taps it (or the list row holding it). */
    private static void tapText(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            layout(root);
            return (found[0] = withText(root, text)) != null;
        }, 20000);
        View view = found[0];
        // Climbs from the matched text to the nearest ancestor with a click listener, but stops at
        // a direct child of a RecyclerView and at the root, so a name inside a list row taps that
        // row.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Waits for a popup other than the last one shown. */
    private static PopupWindow nextPopup(PopupWindow last) {
        PopupWindow[] pop = new PopupWindow[1];
        // Accepts a popup only when it is not the same object as last; passing the popup current
        // before a tap makes only a popup shown after that tap count.
        waitFor(() -> (pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && pop[0] != last, 20000);
        return pop[0];
    }

    /** Taps a view of a screen and starts the screen it opens, as Android would. */
    private static <T extends Activity> T open(Activity from, int id) throws Exception {
        // The click is not followed by idling the looper, so this fits only views that start their
        // screen during the click itself; launch then builds the started activity from its intent.
        from.findViewById(id).performClick();
        return launch(shadowOf(from).getNextStartedActivity());
    }

    private static String fetch(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            // readAllBytes loads the whole response, decoded as UTF-8 so the Chinese page text can
            // be matched.
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** The device has the WeChat app (the stand-in), signed as WeChat's SDK expects it. */
    private static void installWeChat() throws Exception {
        // Reads the signature the WeChat SDK checks from its private static field, so the
        // installed package carries exactly that value.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceExits() throws Exception {
        MainActivity main = loggedInMain();
        // The map page is the one shown first after login.
        assertTrue(page(main) instanceof MapMgrFragment);
        tap(main.findViewById(R.id.nav_home));
        assertTrue(page(main) instanceof NewsFragment);
        tap(main.findViewById(R.id.nav_information_station));
        assertTrue(page(main) instanceof com.garralin.cloudquery2.ui.fragment.CloudInformationStationFragment);
        tap(main.findViewById(R.id.nav_top_mine));
        assertTrue(page(main) instanceof MineFragment);
        tap(main.findViewById(R.id.nav_map_mar));
        assertTrue(page(main) instanceof MapMgrFragment);
        // The first back press only warns with a toast; the second one finishes the screen.
        main.onBackPressed();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次返回键退出"));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The supervision popup Main shows, or null. */
    private static ShowSupervisionDialog supervisionPopup(MainActivity main) {
        // The popup is a fragment of the main screen, so it is found among the fragment manager's
        // fragments; null when it is not there.
        return (ShowSupervisionDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShowSupervisionDialog).findFirst().orElse(null);
    }

    @Test
    public void mainDownloadsTheDatabasesAndShowsTheSupervisionPopup() throws Exception {
        // The shared store keeps this supervision, so the finally block clears the list again for
        // the tests after this one.
        zhangsan().supervisions.add("s1");
        try {
            grantAll();
            android.location.LocationManager gps = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
            // GPS is turned on and a location is posted below before login, so the location report
            // sent after login carries this latitude.
            shadowOf(gps).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
            AMapLocationUtil.getInstance(RuntimeEnvironment.getApplication()).onDestroy(); // the app-wide helper of an earlier test
            // A new helper is created after the old one is destroyed, so it listens to the
            // location manager prepared here.
            AMapLocationUtil.getInstance(RuntimeEnvironment.getApplication());
            android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            fix.setLatitude(43.6525);
            fix.setLongitude(122.2431);
            fix.setTime(System.currentTimeMillis());
            // Latitude 43.6525 is the value later expected at index 1 of the first track point the
            // server records.
            shadowOf(gps).simulateLocation(fix);
            MainActivity main = loggedInMain();
            File enumDb = new File(com.garralin.configtasklib.config.Common.ENUMPATH, "EUMN.DB");
            File regionDb = new File(PathConstant.ROOT_PATH, "Region.db");
            // The test cannot go on until both database files exist and the supervision popup is
            // shown, whichever arrives last.
            waitFor(() -> regionDb.exists() && enumDb.exists()
                    && supervisionPopup(main) != null, 20000);
            ShowSupervisionDialog popup = supervisionPopup(main);
            // closed, then shown again: the tips list shows the tip again
            popup.getView().findViewById(R.id.dialog_close).performClick();
            // Idling lets the close complete before the same popup is shown again on the same
            // fragment manager.
            shadowOf(Looper.getMainLooper()).idle();
            popup.show(main.getSupportFragmentManager());
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView tips = popup.getView().findViewById(R.id.rv_tips);
            assertNotNull(tips.getAdapter());
            // Exactly one tip, from the one supervision added above: showing the popup again must
            // neither repeat the tip nor drop it.
            assertEquals(1, tips.getAdapter().getItemCount());
            // the screen turns while the popup shows: the system makes both again, with the tip
            main.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            // After recreate the new MainActivity is the resumed one that is not main, found
            // through the lifecycle registry since recreate returns nothing.
            MainActivity turned = (MainActivity) androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                    .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).stream()
                    .filter(a -> a instanceof MainActivity && a != main).findFirst().get();
            ShowSupervisionDialog remade = supervisionPopup(turned);
            // The recreated popup still holds the one tip.
            assertEquals(1, ((RecyclerView) remade.getView().findViewById(R.id.rv_tips)).getAdapter().getItemCount());
            assertTrue(Common.HAS_PATROL);
            SQLiteDatabase db = SQLiteDatabase.openDatabase(regionDb.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // Code 150502 must map to 科尔沁区 in table xj, which shows the downloaded region database
            // can be opened and queried.
            try (Cursor c = db.rawQuery("select xzqmc from xj where xzqdm = ?", new String[]{"150502"})) {
                assertTrue(c.moveToFirst());
                assertEquals("科尔沁区", c.getString(0));
            }
            assertEquals(10, db.getVersion());
            db.close();
            waitFor(() -> !server.store().track(zhangsan()).isEmpty(), 20000); // the location report
            // Index 1 of the first track point is compared with the posted latitude within 1e-5.
            assertEquals(43.6525, server.store().track(zhangsan()).get(0)[1], 1e-5);
        } finally {
            // Cleared even when an assertion failed, so later tests see zhangsan without
            // supervisions.
            zhangsan().supervisions.clear();
        }
    }

    /** The SQLite version of db, or -1 when there is no file. */
    private static int version(File db) {
        // -1 marks a missing file, so a wait for a given version keeps polling until the file
        // exists.
        if (!db.exists()) return -1;
        SQLiteDatabase open = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            return open.getVersion();
        } finally {
            open.close();
        }
    }

    @Test
    public void aNewerEnumDatabaseThatFailsToDownloadLeavesTheOldOne() throws Exception {
        loggedInMain();
        File enumDb = new File(com.garralin.configtasklib.config.Common.ENUMPATH, "EUMN.DB");
        // Waits until the first download leaves a local enum database at version 1.
        waitFor(() -> version(enumDb) == 1, 20000);
        Store.DbInfo offered = server.store().enumDb();
        String path = offered.path;
        // Changes the store's live offer in place, so the next check sees a newer version whose
        // file the server cannot serve.
        offered.version = "2";
        offered.path = "mainfiles/EUMN2.DB"; // offered, but not there
        // The trampoline scheduler runs RxJava's io work on the calling thread, so the call below
        // returns only once the download attempt has ended.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.trampoline());
        try {
            new com.garralin.landprotect_cq.presenter.MainPresenter().getConfigEnumDb(); // the download has failed when this returns
            idle();
            // The failed download must leave the version-1 file in place.
            assertEquals(1, version(enumDb));
        } finally {
            // Restores the default schedulers and the original offer, so later tests download as
            // usual.
            io.reactivex.plugins.RxJavaPlugins.reset();
            offered.version = "1";
            offered.path = path;
        }
    }

    /** A region download cut off earlier left part of the file; the next one, answered in full, is saved whole. */
    @Test
    public void anInterruptedRegionDownloadIsSavedWhole() throws Exception {
        // Fetches the whole region database first, so a prefix of it can be written below.
        String url = server.url() + server.store().regionDb().path; // as the server signs it
        byte[] whole;
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            whole = in.readAllBytes();
        }
        File regionDb = new File(PathConstant.ROOT_PATH, "Region.db");
        regionDb.delete();
        // The partial file is named by the URL's hashCode with a .gw suffix, under the root path
        // where Region.db is kept.
        File part = new File(PathConstant.ROOT_PATH, url.hashCode() + ".gw");
        part.getParentFile().mkdirs();
        // Keeps the first 1000 bytes; Arrays.copyOf pads with zero bytes when the file is shorter
        // than that.
        Files.write(part.toPath(), java.util.Arrays.copyOf(whole, 1000));
        loggedInMain();
        // Local version 1.0 shows that a complete database was saved as Region.db despite the
        // partial file.
        waitFor(() -> "1.0".equals(com.garralin.configtasklib.config.dao.RegionDbManager.getLocalRegionVersion(regionDb)), 20000);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(regionDb.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("select xzqmc from xj where xzqdm = ?", new String[]{"150502"})) {
            assertTrue(c.moveToFirst());
            assertEquals("科尔沁区", c.getString(0));
        }
        db.close();
    }

    @Test
    public void pointsPageEarnsPointsShowsTheRecordAndBackShowsTheBottomBar() throws Exception {
        MainActivity main = loggedInMain();
        // Read before any earning, so the badge and store are expected at before and then at
        // before plus 5.
        int before = zhangsan().fraction;
        TextView badge = main.findViewById(R.id.main_top_jf_tv);
        waitFor(() -> badge.getText().toString().equals(String.valueOf(before)), 20000);
        tap(main.findViewById(R.id.main_top_jf));
        // Opening points hides the bottom bar until the points page is left.
        assertEquals(View.GONE, main.findViewById(R.id.activity_main_bottom).getVisibility());
        assertTrue(page(main) instanceof JfFragment);

        tap(main.findViewById(R.id.activity_jf_earn));
        assertTrue(page(main) instanceof JfEarnFragment);
        // The browse task earns 5 points on the server: with before at 20, the store must reach 25
        // and the badge must show 25.
        tapText(page(main).getView(), "去浏览");
        waitFor(() -> zhangsan().fraction == before + 5, 20000);
        // The task row's count must then read 完成1/1.
        waitForText(main, "完成1/1");
        waitFor(() -> badge.getText().toString().equals(String.valueOf(before + 5)), 20000);
        // Each back press leaves one page: earn, detail and exchange each return to the points
        // page, and the final press returns to the map page with the bottom bar shown.
        main.onBackPressed();
        idle();

        tap(main.findViewById(R.id.activity_jf_detail));
        assertTrue(page(main) instanceof JfDetailFragment);
        // The record lists the browse entry just earned.
        waitForText(main, "浏览公告");
        main.onBackPressed();
        idle();
        tap(main.findViewById(R.id.activity_jf_dh));
        assertTrue(page(main) instanceof JfDhFragment);
        main.onBackPressed();
        idle();
        main.onBackPressed();
        idle();
        assertTrue(page(main) instanceof MapMgrFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.activity_main_bottom).getVisibility());
    }

    @Test
    public void searchFindsNewsAndOpensIt() throws Exception {
        MainActivity main = loggedInMain();
        // open clicks the search box and builds the search screen from the intent it starts.
        SearchActivity search = open(main, R.id.main_top_searchkey);
        // Waits for content from the server before searching.
        waitForText(search, "高标准农田");
        ((EditText) search.findViewById(R.id.searchtitle_et_search)).setText("巡查");
        search.findViewById(R.id.searchtitle_tv_confirm).performClick();
        // The result list is filled from the server's answer for 巡查; the matching headline is
        // tapped through its row.
        tapText(search.findViewById(R.id.activity_search_result_rv), "通辽市开展耕地保护专项巡查");
        NewsDetailActivity detail = launch(shadowOf(search).getNextStartedActivity());
        // The detail screen loads the article into a WebView; the test fetches that URL itself and
        // checks the body text.
        String url = shadowOf((WebView) detail.findViewById(R.id.land_webview)).getLastLoadedUrl();
        assertTrue(fetch(url).contains("全市各旗县区组织巡查员"));
    }

    @Test
    public void forcedOfflineNoticeLeadsBackToLoginAndUnreadBadge() throws Exception {
        MainActivity main = loggedInMain();
        // An unread count of 120 is shown as 99+, and a count of 0 hides the badge.
        RxBus.getInstance().sendDataActoin(120, "msgNumToMineFragment");
        assertEquals("99+", ((TextView) main.findViewById(R.id.tv_msg_num)).getText().toString());
        RxBus.getInstance().sendDataActoin(0, "msgNumToMineFragment");
        assertEquals(View.GONE, main.findViewById(R.id.tv_msg_num).getVisibility());

        // the same account logs in to IM on another phone: the IM service puts this one offline
        waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED, 20000);
        // Sent from the test's own connection with the accid and token held in the store, as a
        // second device would log in.
        java.net.HttpURLConnection other = (java.net.HttpURLConnection) new java.net.URL(server.url() + "nim/login").openConnection();
        other.setRequestMethod("POST");
        other.setDoOutput(true);
        other.getOutputStream().write(("accid=" + zhangsan().accid + "&token=" + zhangsan().token).getBytes("UTF-8"));
        // getResponseCode sends the request, and the server must answer 200.
        assertEquals(200, other.getResponseCode());
        // Polls the latest dialog until its title holds the offline notice; on earlier polls the
        // dialog or its title may not exist yet.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView title = d == null ? null : d.findViewById(R.id.tv_title);
            return title != null && title.getText().toString().contains("下线通知");
        }, 20000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dlg_logoff_btn_ok).performClick();
        // Confirming the notice starts the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void minePageUploadsTheAvatarAndOpensItsPages() throws Exception {
        MainActivity main = loggedInMain();
        tap(main.findViewById(R.id.nav_top_mine));
        assertTrue(page(main) instanceof MineFragment);
        // Waits for the points line, built from the store's current fraction, before checking for
        // the username.
        waitForText(main, "积分：" + zhangsan().fraction);
        assertTrue(screen(main).contains("zhangsan"));

        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        // Five bytes beginning with the JPEG start marker 0xFF 0xD8 are written as the picked
        // file.
        Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        main.findViewById(R.id.fragment_mine_head).performClick();
        // The avatar tap starts a picker for a result; the test answers it with the file's Uri
        // instead of running a picker.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The upload is done once the store's image path becomes headImg/1001/1001.jpg.
        waitFor(() -> "headImg/1001/1001.jpg".equals(zhangsan().imgUrl), 20000);

        main.findViewById(R.id.fragment_mine_setting).performClick();
        // Settings starts PersonInfoActivity; the start is only checked, not launched.
        assertEquals(PersonInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        VersionActivity version = open(main, R.id.fragment_mine_version);
        assertTrue(visibleText(version).contains("已是最新版本"));
        LowActivity low = open(main, R.id.fragment_mine_low);
        assertTrue(visibleText(low).contains("政策法规"));
        String policies = shadowOf((WebView) low.findViewById(R.id.land_webview)).getLastLoadedUrl();
        // The policy page URL must end in this route; its body is then fetched and checked.
        assertTrue(policies.endsWith("/nmYtj/#/policy/152200"));
        assertTrue(fetch(policies).contains("基本农田保护条例"));
        QuestionaireActivity questionnaire = open(main, R.id.fragment_mine_questionaire);
        WebView page = questionnaire.findViewById(R.id.activity_questionaire_webview);
        // The questionnaire page URL can be set after the screen is built, so the test polls for
        // it before fetching.
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null, 20000);
        assertTrue(fetch(shadowOf(page).getLastLoadedUrl()).contains("服务评价"));
    }

    @Test
    public void accountSettingsChangePasswordBindAndUnbindWeChatAndLogOut() throws Exception {
        // Installed first, so the bind tap can start the WeChat activity.
        installWeChat();
        loggedInMain();
        // PersonInfoActivity is built directly after login; the phone number shows with its middle
        // four digits masked.
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        assertTrue(screen(info).contains("138****0001"));
        tap(info.findViewById(R.id.activity_person_info_modify_pwd));
        // Changing the password opens ForgetPasswordActivity.
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        tap(info.findViewById(R.id.activity_person_info_wechat_tv)); // 未绑定: bind
        // The bind tap starts the WeChat activity, which the test launches, answers with 同意, and
        // whose reply it hands to WXEntryActivity.
        Activity weChat = launch(nextStarted(info, 20000));
        tapText(weChat.getWindow().getDecorView(), "同意");
        Robolectric.buildActivity(com.garralin.landprotect_cq.wxapi.WXEntryActivity.class, nextStarted(weChat, 20000)).setup();
        waitForText(info, "已绑定");
        // The server stores the MD5 of that string as zhangsan's wxCode; unbinding below empties
        // it.
        assertEquals(MD5.getMD5("uWx_wangwu"), zhangsan().wxCode);
        tap(info.findViewById(R.id.activity_person_info_wechat_tv)); // 已绑定: unbind
        // Unbinding waits for confirmation in a dialog, confirmed here through dlg_btn_right.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_btn_right));
        waitForText(info, "未绑定");
        assertEquals("", zhangsan().wxCode);

        tap(info.findViewById(R.id.activity_person_info_logout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_btn_right));
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // Logging out empties the saved password; the default x tells an empty value from a
        // missing one.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getString("password", "x"));
    }

    @Test
    public void deletingTheAccountLeadsBackToLogin() throws Exception {
        loggedInMain();
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // The try restores the account's state afterwards, because the shared store would
        // otherwise keep zhangsan cancelled for the tests after this one.
        try {
            tap(info.findViewById(R.id.activity_person_info_logoff));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_btn_right));
            assertEquals(LoginActivity.class.getName(), nextStarted(info, 20000).getComponent().getClassName());
            assertEquals("cancelled", zhangsan().state);
            // The saved login name is emptied; the default x tells an empty value from a missing
            // one.
            assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getString("loginname", "x"));
        } finally {
            // Runs even when an assertion fails, so later logins in this class find zhangsan
            // active.
            zhangsan().state = "active";
        }
    }

    /** The apply-to-join form opened from Mine, with the county level (区县) chosen and its second step shown. */
    private ApplyPatrolActivity applyFormAtCountyLevel() throws Exception {
        MainActivity main = loggedInMain();
        tap(main.findViewById(R.id.nav_top_mine));
        ApplyPatrolActivity apply = open(main, R.id.fragment_mine_apply);
        // view_level3 picks the county level and view_next moves the form to its second step.
        tap(apply.findViewById(R.id.view_level3));
        tap(apply.findViewById(R.id.view_next));
        return apply;
    }

    @Test
    public void applyToJoinAGroupPickingRegionUnitAndRole() throws Exception {
        ApplyPatrolActivity apply = applyFormAtCountyLevel();
        ((EditText) apply.findViewById(R.id.activity_apply_rname_et)).setText("张三");

        // The region picker is started for a result; the test builds it from that intent and feeds
        // its result back by hand.
        tap(apply.findViewById(R.id.activity_apply_choose_region));
        Intent toPicker = shadowOf(apply).getNextStartedActivityForResult().intent;
        RegionSelectActivity picker = Robolectric.buildActivity(RegionSelectActivity.class, toPicker).setup().get();
        View pickerRoot = picker.getWindow().getDecorView();
        // Each level is tapped in turn, and tapping the county finishes the picker.
        tapText(pickerRoot, "内蒙古自治区");
        tapText(pickerRoot, "通辽市");
        tapText(pickerRoot, "科尔沁区");
        waitFor(picker::isFinishing, 20000);
        shadowOf(apply).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(screen(apply).contains("科尔沁区"));

        // Notes the popup current before the tap, so nextPopup returns only the unit list the tap
        // opens; the unit list is then passed on, so the role popup must be a new one.
        PopupWindow last = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(apply.findViewById(R.id.activity_choose_company_tv));
        tapText((last = nextPopup(last)).getContentView(), "科尔沁区自然资源局");
        tap(apply.findViewById(R.id.activity_choose_role_select_iv));
        tapText(nextPopup(last).getContentView(), "专班负责人");
        tap(apply.findViewById(R.id.activity_apply_btn));
        // A successful application hides the submit button.
        waitForText(apply, "提交申请成功，请等待确认");
        assertEquals(View.GONE, apply.findViewById(R.id.activity_apply_btn).getVisibility());
    }

    @Test
    public void searchKeepsTheFiveLatestKeysAndApplyingNeedsALevelAndARegion() throws Exception {
        MainActivity main = loggedInMain();
        SearchActivity search = open(main, R.id.main_top_searchkey);
        // Searching with an empty box is refused with a toast.
        search.findViewById(R.id.searchtitle_tv_confirm).performClick();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        // Six searches in order: the history keeps the five latest, newest first, so k6 leads and
        // k1 is gone.
        for (String key : new String[]{"k1", "k2", "k3", "k4", "k5", "k6"}) {
            ((EditText) search.findViewById(R.id.searchtitle_et_search)).setText(key);
            search.findViewById(R.id.searchtitle_tv_confirm).performClick();
        }
        ViewGroup history = search.findViewById(R.id.activity_search_history_flowlayout);
        assertEquals(5, history.getChildCount());
        assertEquals("k6", ((TextView) history.getChildAt(0)).getText().toString());
        assertNull(withText(history, "k1"));

        tap(main.findViewById(R.id.nav_top_mine));
        ApplyPatrolActivity apply = open(main, R.id.fragment_mine_apply);
        // Next without a level is refused; after level 4 is chosen, submitting without a region is
        // refused as well.
        tap(apply.findViewById(R.id.view_next));
        waitForText(apply, "请先选择行政级别");
        tap(apply.findViewById(R.id.view_level4));
        tap(apply.findViewById(R.id.view_next));
        ((EditText) apply.findViewById(R.id.activity_apply_rname_et)).setText("张三");
        tap(apply.findViewById(R.id.activity_apply_btn));
        waitForText(apply, "请先选择行政区");
    }

    @Test
    public void mapTabSwitchesBaseMapsAndOffersThematicLayers() throws Exception {
        MainActivity main = loggedInMain();
        // The layer menu's popup is read straight after the click, without waiting.
        main.findViewById(R.id.fragment_map_mgr_layer).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView layers = pop.getContentView().findViewById(R.id.config_layer_recycler);
        assertEquals(7, layers.getAdapter().getItemCount()); // city level: five region levels, management range, patrol parcels
        // The vector switch sets the base map type to 1.
        pop.getContentView().findViewById(R.id.layerSwitch_vector).performClick();
        assertEquals(1, MapHelper.getInstance().getType()); // street map
    }

    @Test
    public void aRegionPickedByItsCheckMarkKeepsItsParents() throws Exception {
        ApplyPatrolActivity apply = applyFormAtCountyLevel();
        tap(apply.findViewById(R.id.activity_apply_choose_region));
        Intent toPicker = shadowOf(apply).getNextStartedActivityForResult().intent;
        RegionSelectActivity picker = Robolectric.buildActivity(RegionSelectActivity.class, toPicker).setup().get();
        View pickerRoot = picker.getWindow().getDecorView();
        tapText(pickerRoot, "内蒙古自治区");
        tapText(pickerRoot, "通辽市");
        View[] name = new View[1];
        waitFor(() -> {
            layout(pickerRoot);
            return (name[0] = withText(pickerRoot, "科尔沁区")) != null;
        }, 20000);
        // Taps the check mark in the row of 科尔沁区 instead of its name; the result must still carry
        // the full path of its parents.
        tap(((View) name[0].getParent()).findViewById(R.id.img_select));
        waitFor(picker::isFinishing, 20000);
        shadowOf(apply).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(screen(apply).contains("内蒙古自治区-通辽市-科尔沁区"));
    }

    @Test
    public void aCrossLevelPickClearedAgainIsNotReturned() throws Exception {
        loggedInMain();
        // The cross-level picker is built directly, after a login, with a level cap of 3 and
        // needCross set.
        Intent toPicker = new Intent(RuntimeEnvironment.getApplication(), com.garralin.landprotect_cq.ui.RegionAcrossSelectActivity.class)
                .putExtra("maxLevel", 3).putExtra("needCross", true);
        com.garralin.landprotect_cq.ui.RegionAcrossSelectActivity picker = Robolectric.buildActivity(com.garralin.landprotect_cq.ui.RegionAcrossSelectActivity.class, toPicker).setup().get();
        View pickerRoot = picker.getWindow().getDecorView();
        View[] name = new View[1];
        waitFor(() -> {
            layout(pickerRoot);
            return (name[0] = withText(pickerRoot, "内蒙古自治区")) != null;
        }, 20000);
        // The check mark of the top row is tapped twice, so nothing is marked when the confirm
        // button is pressed.
        View mark = ((View) name[0].getParent()).findViewById(R.id.img_select);
        tap(mark); // marked
        tap(mark); // cleared again
        tap(picker.findViewById(R.id.title_right_tv));
        assertTrue(picker.isFinishing());
        // With nothing marked, the picker finishes with RESULT_CANCELED instead of returning a
        // pick.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    /** A region database that cannot be downloaded is reported as failed, not as initialised. */
    @Test
    public void aRegionDownloadThatFailsIsNotReportedAsDone() throws Exception {
        Store.DbInfo offered = server.store().regionDb();
        String path = offered.path;
        offered.path = "mainfiles/Region2.db"; // offered, but not there
        // The local file is removed so the app must download it, and the changed path makes that
        // download fail.
        new File(PathConstant.ROOT_PATH, "Region.db").delete();
        try {
            MainActivity main = loggedInMain();
            waitForText(main, "下载区域数据失败");
            // The failure message shows and the completion message does not.
            assertFalse(screen(main).contains("初始化完成"));
        } finally {
            // Restores the path in the shared store for the tests that follow.
            offered.path = path;
        }
    }
}
