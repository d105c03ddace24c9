/*
 * Robolectric tests that drive the cloud query module against a local backend server. Before each
 * case the data folder is wiped, the server is started, permissions are granted, a user logs in,
 * and the case waits for both node lists to load. After each case the server is stopped and the
 * folder is wiped again. Queries are sent as CloudService intents built the way the map screen
 * builds them, and completion is read from the broadcasts that the shadow application records. The
 * cases then check the local rows and downloaded databases, the list and detail screens, the sync
 * and result services, the content provider, and how a shape with no area is refused.
 */
package com.garralin.cloudlib;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.base.PathConstant;
import com.garralin.cloudlib.bean.CanQueryItem;
import com.garralin.cloudlib.bean.CloudQueryBean;
import com.garralin.cloudlib.bean.Common;
import com.garralin.cloudlib.callback.OnAddCloudAnalyzeCallback;
import com.garralin.cloudlib.callback.OnAddCloudQueryCallback;
import com.garralin.cloudlib.db.BaseDaoFactory;
import com.garralin.cloudlib.db.manager.LocalAnalyzeDao;
import com.garralin.cloudlib.db.manager.LocalCloudDao;
import com.garralin.cloudlib.db.table.LocalAnalyze;
import com.garralin.cloudlib.db.table.LocalCloud;
import com.garralin.cloudlib.manager.ClientFactory;
import com.garralin.cloudlib.manager.CloudManager;
import com.garralin.cloudlib.manager.CloudUtil;
import com.garralin.cloudlib.ui.detail.CloudDetailActivity;
import com.garralin.cloudlib.ui.list.CloudListActivity;
import com.garralin.cloudquery2.service.CloudResultService;
import com.garralin.cloudquery2.service.CloudService;
import com.garralin.cloudquery2.service.ReLoginService;
import com.garralin.cloudquery2.service.SynCloudService;
import com.garralin.cloudquery2.ui.CloudDeclareActivity;
import com.garralin.cloudquery2.ui.fragment.CloudDetailFragment;
import com.garralin.core.BaseInit;
import com.garralin.core.navigation.ARouterManager;
import com.garralin.landprotect_cq.R;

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

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import backend.BackendServer;

import static com.garralin.landprotect_cq.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Cloud query results: history, detail, notice, background query, records for other apps. */
@RunWith(RobolectricTestRunner.class)
public class CloudResultTest {
    /** A rectangle over six of the stand-in's land-class patches near Tongliao. */
    private static final String SHAPE = "POLYGON ((122.245 43.625, 122.265 43.625, 122.265 43.635, 122.245 43.635, 122.245 43.625))";
    /** A shape of one point, which the nodes refuse. */
    private static final String NO_AREA = "POLYGON ((122.25 43.62, 122.25 43.62, 122.25 43.62, 122.25 43.62))";
    /**
     * Each case gets its own server, started in login and stopped in uninstall.
     */
    private BackendServer server;
    private Application app;

    @BeforeClass
    public static void freshInstall() {
        // Clears the static context and deletes the app's whole root folder, so no database,
        // download or login from an earlier run is seen.
        BaseInit.context = null;
        delete(new File(PathConstant.ROOT_PATH));
    }

    @After
    public void uninstall() {
        // The server is stopped before the wipe. Because this runs after every case, each case
        // also starts with empty local records.
        server.stop();
        freshInstall();
    }

    @Before
    public void login() throws Exception {
        clicksOn();
        server = startBackend();
        grantAll();
        app = RuntimeEnvironment.getApplication();
        // The base URL is set before logging in, so every request of this case goes to this
        // server.
        CommonArgs.BASEURL = server.url();
        logIn("zhangsan");
        // ReLoginService loads the nodes. The case waits until both the query node list and the
        // analysis node list are non-empty, because query() and refusal(true) depend on them.
        runStarted(ReLoginService.class);
        waitFor(() -> !CloudManager.getInstance().getNodeAndCloudItemsList().isEmpty()
                && !CloudManager.getInstance().getAnalyseNodeList().isEmpty(), 20000);
    }

    private static LocalCloudDao dao() {
        // The DAO of the cloud table, which holds one row per tag of a query, all sharing its
        // requestId.
        return BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class, LocalCloud.class);
    }

    /** Sends a shape to the background query as the map screen does; returns its requestId. */
    private String query(String bh, String wkt) {
        // A fresh requestId for each query keeps the broadcasts of different queries apart in
        // broadcast().
        String requestId = UUID.randomUUID().toString();
        // The centre is the middle of SHAPE: (122.245 + 122.265) / 2 = 122.255 and (43.625 +
        // 43.635) / 2 = 43.63.
        Intent intent = new Intent(app, CloudService.class)
                .putExtra("bh", bh).putExtra("requsetId", requestId).putExtra("wkt", wkt)
                .putExtra("centerLat", 43.63).putExtra("centerLon", 122.255).putExtra("mj", 1500.0);
        // Creates the service and delivers this one start command directly, with no scheduling by
        // the system.
        Robolectric.buildService(CloudService.class, intent).create().startCommand(0, 1);
        return requestId;
    }

    /**
     * Sends the shape of no area through the client, as the map screen does for a query and the detail
     * screen for an analysis; -> the refusal's message, marked when it came off the main thread.
     */
    private static String refusal(boolean analysis) {
        // A one-element array lets the anonymous callbacks hand the message back to this method.
        String[] failed = {null};
        // Type 2 with the no-area shape. The same bean goes to whichever client call is chosen.
        CloudQueryBean bean = new CloudQueryBean.CloudQueryBulder().setBh("坏地块").setRequestId(UUID.randomUUID().toString())
                .setType(2).setWkt(NO_AREA).setCenterLat(43.62).setCenterLon(122.25).builder();
        if (analysis) {
            List<String> tags = new ArrayList<>();
            // An analysis needs at least one tag. The first queryable item of the analysis nodes
            // supplies it, which is why login waits for that list.
            tags.add(CloudUtil.getCanQueryItemsFromNodes(CloudManager.getInstance().getAnalyseNodeList()).get(0).getTag());
            ClientFactory.getClient().addNewAnalyzeQuery(bean, tags, new OnAddCloudAnalyzeCallback() {
                @Override public void onSuccess(List<CloudQueryBean> list) { }
                // The suffix makes a callback that ran off the main thread fail the caller's
                // equality check against the plain message.
                @Override public void onFail(String message) { failed[0] = message + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off the main thread"); }
            });
        } else {
            ClientFactory.getClient().addNewCloudQuery(bean, new OnAddCloudQueryCallback() {
                @Override public void onSuccess(List<CloudQueryBean> list) { }
                @Override public void onFail(String message) { failed[0] = message + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off the main thread"); }
            });
        }
        // onSuccess leaves failed[0] null, so an accepted shape keeps this waiting for the full 20
        // seconds.
        waitFor(() -> failed[0] != null, 20000);
        return failed[0];
    }

    private Intent broadcast(String action, String requestId) {
        // Scans every broadcast sent so far, oldest first, and returns the first one whose action
        // and requestId both match. It returns null when none does.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(i.getAction()) && requestId.equals(i.getStringExtra("requestId"))) return i;
        }
        return null;
    }

    private String queryDone(String bh) {
        String requestId = query(bh, SHAPE);
        // A query counts as done once the get_cloud_result broadcast for its requestId appears.
        // The first test shows this broadcast comes only after every tag's record is downloaded.
        waitFor(() -> broadcast("com.garralin.cloud.get_cloud_result", requestId) != null, 30000);
        return requestId;
    }

    private static RecyclerView list(CloudListActivity activity) {
        return activity.findViewById(com.garralin.cloudlib.R.id.cloudservice_rv);
    }

    /** The screen's text once the list has laid out its rows. */
    private static String rows(CloudListActivity activity) {
        // RecyclerView binds no rows until it is laid out. Measuring with spec 0 (UNSPECIFIED) and
        // then laying out at a fixed 1080x1920 binds the visible rows before their text is read.
        RecyclerView rv = list(activity);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return visibleText(activity);
    }

    private static void tapInRow(RecyclerView rv, int position, int id) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // Lays the list out first so the view holder exists. A position with no bound row gives
        // null, and the click then throws.
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void backgroundQuerySubmitsPollsDownloadsAndBroadcasts() {
        String requestId = query("测试地块1", SHAPE);
        waitFor(() -> broadcast("com.garralin.cloud.new_add_cloud_result", requestId) != null, 20000);
        // Once the submission is accepted, the new_add_cloud_result broadcast carries result true.
        assertTrue(broadcast("com.garralin.cloud.new_add_cloud_result", requestId).getBooleanExtra("result", false));
        // one record per tag (基础查询, 时序查询); the "all done" broadcast comes once both are downloaded
        waitFor(() -> broadcast("com.garralin.cloud.get_cloud_result", requestId) != null, 30000);
        // One row for each of the two tags. Each row must be marked isSuccess 1 and have its own
        // database, named after its cloudId, in the sub-database folder.
        List<LocalCloud> rows = dao().getLocalCloudByRequestId(requestId);
        assertEquals(2, rows.size());
        for (LocalCloud row : rows) {
            assertEquals(1, row.isSuccess);
            assertTrue(new File(Common.getSubDbPath(), row.cloudId + ".db").exists());
        }
        // the result service says the same for a finished request
        shadowOf(app).clearBroadcastIntents();
        // The broadcasts were cleared just before, so the assertion can only see what
        // CloudResultService sends. It follows with no wait, so the broadcast must be sent within
        // the start command.
        Robolectric.buildService(CloudResultService.class, new Intent().putExtra("requestId", requestId)).create().startCommand(0, 1);
        assertNotNull(broadcast("com.garralin.cloud.get_cloud_result", requestId));
    }

    @Test
    public void historySearchesFavouritesFiltersDeletesAndOpensDetail() {
        String first = queryDone("地块甲");
        queryDone("地块乙");
        // pages of one: the second row comes when the list reaches its end
        CloudListActivity paged = Robolectric.buildActivity(CloudListActivity.class,
                new Intent().putExtra("PageSize", 1)).setup().get();
        // With PageSize 1, each page holds one record. Seeing both names shows that the next page
        // was loaded while the rows were laid out again.
        waitFor(() -> rows(paged).contains("地块甲") && rows(paged).contains("地块乙"), 5000);

        CloudListActivity activity = Robolectric.buildActivity(CloudListActivity.class,
                new Intent().putExtra("PageSize", 20)).setup().get();
        String text = rows(activity);
        // The text must also show the status of a finished request.
        assertTrue(text, text.contains("地块甲") && text.contains("地块乙") && text.contains("已完成"));

        ((EditText) activity.findViewById(com.garralin.cloudlib.R.id.search_input_et)).setText("甲");
        // Typing into the search box filters the rows by name. The text is read after the next
        // layout, then the box is emptied again for the checks below.
        text = rows(activity);
        assertTrue(text, text.contains("地块甲") && !text.contains("地块乙"));
        ((EditText) activity.findViewById(com.garralin.cloudlib.R.id.search_input_et)).setText("");

        // newest first; the time button turns the order round
        text = rows(activity);
        // 地块乙 was queried second, so in newest-first order it comes before 地块甲.
        assertTrue(text, text.indexOf("地块乙") < text.indexOf("地块甲"));
        activity.findViewById(com.garralin.cloudlib.R.id.cloudservice_time).performClick();
        text = rows(activity);
        assertTrue(text, text.indexOf("地块甲") < text.indexOf("地块乙"));

        // favourite 地块甲, then show favourites only
        int row = 0;
        // Row 0 is 地块甲 here because the time button has just turned the order to oldest first.
        tapInRow(list(activity), row, com.garralin.cloudlib.R.id.item_cloud_list_fav);
        // Opens the filter panel, picks favourites only, and confirms. The result text then
        // reports a count of one.
        activity.findViewById(com.garralin.cloudlib.R.id.cloudservice_filter).performClick();
        activity.findViewById(com.garralin.cloudlib.R.id.cloudservice_filter_favorite_content).performClick();
        activity.findViewById(com.garralin.cloudlib.R.id.cloudservice_filter_ok).performClick();
        text = rows(activity);
        assertTrue(text, text.contains("共筛选出1条") && text.contains("地块甲") && !text.contains("地块乙"));

        // open the detail from the row
        rows(activity);
        // Clicking the row itself starts the detail screen. Robolectric records the started intent
        // without launching it, so it is read from the shadow.
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CloudDetailActivity.class.getName(), detail.getComponent().getClassName());

        // delete: gone on the server and here
        tapInRow(list(activity), 0, com.garralin.cloudlib.R.id.item_cloud_list_delete);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(dao().getLocalCloudByRequestId(first).isEmpty());
        assertFalse(rows(activity).contains("地块甲"));
    }

    @Test
    public void favouriteIsSavedWhereTheDeviceWritesNonLatinDigits() {
        String requestId = queryDone("收藏地块");
        CloudListActivity activity = Robolectric.buildActivity(CloudListActivity.class,
                new Intent().putExtra("PageSize", 20)).setup().get();
        rows(activity);
        Locale before = Locale.getDefault();
        // Under the ar-EG locale, number formatting uses non-Latin digits. The tap runs under that
        // locale, and the finally restores the default so later cases are unaffected.
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            tapInRow(list(activity), 0, com.garralin.cloudlib.R.id.item_cloud_list_fav);
        } finally {
            Locale.setDefault(before);
        }
        // Reading the row back must still give the integer flag 1.
        assertEquals(1, dao().getLocalCloudByRequestId(requestId).get(0).isFavorite);
    }

    @Test
    public void anOlderCloudTableGetsItsMissingColumnsAndKeepsItsRows() {
        // a cloud table from an earlier version, without noteId (NOT NULL, no default) and other later columns
        SQLiteDatabase db = BaseDaoFactory.getInstance().getSqLiteDatabase();
        // Replaces the current cloud table with an older one that lacks later columns, including a
        // NOT NULL one without a default, and inserts one row. Opening the list must upgrade the
        // table and still show that row.
        db.execSQL("drop table if exists cloud");
        db.execSQL("create table cloud (cloudId TEXT UNIQUE NOT NULL, requestId TEXT NOT NULL, isSuccess INTEGER NOT NULL,"
                + " tag TEXT NOT NULL, cloudType TEXT, bhOrName TEXT NOT NULL, createTime BIGINT)");
        ContentValues old = new ContentValues();
        old.put("cloudId", "old-cloud");
        old.put("requestId", "old-request");
        old.put("isSuccess", 1);
        old.put("tag", "基础查询");
        old.put("cloudType", "1");
        old.put("bhOrName", "旧地块");
        old.put("createTime", 1L);
        db.insert("cloud", null, old);
        // Built without a PageSize extra, so the list uses its own default page size.
        CloudListActivity activity = Robolectric.buildActivity(CloudListActivity.class).setup().get();
        assertTrue(rows(activity).contains("旧地块"));
    }

    @Test
    public void aDownloadedNotNullColumnTheLocalTableLacksIsAddedWithItsValues() {
        // Two in-memory databases: the downloaded table has a NOT NULL column dlmc that the local
        // table lacks, and the local table already holds a row. SQLite does not allow ALTER TABLE
        // ADD COLUMN with NOT NULL and no non-null default, so the import must still get both the
        // column and the value across.
        SQLiteDatabase down = SQLiteDatabase.create(null);
        down.execSQL("create table tb (id TEXT, dlmc TEXT NOT NULL)");
        down.execSQL("insert into tb values ('1', '水田')");
        SQLiteDatabase local = SQLiteDatabase.create(null);
        local.execSQL("create table tb (id TEXT)");
        local.execSQL("insert into tb values ('0')"); // a row of an earlier download
        StringBuffer error = new StringBuffer();
        // error collects the reason for a failure and becomes the assertion's message.
        boolean imported = com.garralin.cloudlib.db.TableUtil.importCloudDatas(down, local, "tb", error);
        assertTrue(error.toString(), imported);
        Cursor rows = local.rawQuery("select dlmc from tb where id = '1'", null);
        assertTrue(rows.moveToFirst());
        assertEquals("水田", rows.getString(0));
        rows.close();
    }

    @Test
    public void syncBringsBackTheServersRecords() {
        String requestId = queryDone("同步地块");
        // Removes the local rows and the downloaded files so that only the server still holds the
        // records.
        dao().delete(requestId);
        delete(new File(Common.getSubDbPath()));
        CloudListActivity activity = Robolectric.buildActivity(CloudListActivity.class).setup().get();
        assertFalse(visibleText(activity).contains("同步地块"));
        // The title's right button triggers a sync. The wait needs both the name on screen and two
        // stored rows, one for each tag.
        activity.findViewById(com.garralin.cloudlib.R.id.title_right).performClick();
        waitFor(() -> rows(activity).contains("同步地块") && dao().getLocalCloudByRequestId(requestId).size() == 2, 30000);

        // the background sync of one request: its records come back and the query service fetches them
        dao().delete(requestId);
        // With tag syn, SynCloudService restores this one request's rows, each with a createTime
        // above 0. CloudService, run afterwards, must download them until the request checks as
        // all done.
        Robolectric.buildService(SynCloudService.class, new Intent().putExtra("requestId", requestId).putExtra("tag", "syn"))
                .create().startCommand(0, 1);
        waitFor(() -> dao().getLocalCloudByRequestId(requestId).size() == 2, 10000);
        assertTrue(dao().getLocalCloudByRequestId(requestId).get(0).createTime > 0);
        runStarted(CloudService.class);
        waitFor(() -> dao().checkAllSuccessByRequestId(requestId), 30000);
    }

    @Test
    public void backgroundSyncStartsTheQueryServiceOnceItsRecordsAreStored() {
        String requestId = queryDone("检索地块");
        dao().delete(requestId);
        // Cleared so that only a service started by this sync can match below.
        shadowOf(app).clearStartedServices();
        Robolectric.buildService(SynCloudService.class, new Intent().putExtra("requestId", requestId).putExtra("tag", "syn"))
                .create().startCommand(0, 1);
        // Waits until the sync has started CloudService. The row count is checked only after that,
        // so the rows must already be stored by then.
        waitFor(() -> shadowOf(app).getAllStartedServices().stream()
                .anyMatch(i -> CloudService.class.getName().equals(i.getComponent().getClassName())), 10000);
        assertEquals(2, dao().getLocalCloudByRequestId(requestId).size());
    }

    @Test
    public void aPendingRecordGoneFromTheServerLeavesTheOthersPolled() throws Exception {
        // deleted on the server (as from another device) while its row here still waits
        String gone = queryDone("已删地块");
        // Marks one row as pending again, then deletes the whole request on the server while that
        // row still waits locally.
        dao().updateSuccess(dao().getLocalCloudByRequestId(gone).get(0).cloudId, 0);
        boolean[] deleted = {false};
        com.garralin.cloudlib.manager.ClientFactory.getClient().delRootCloudServiceFromServer(gone, new com.garralin.cloudlib.callback.OnResultCallback() {
            @Override public void onSuccess(com.garralin.cloudlib.manager.net.HttpResponse response) { deleted[0] = true; }
            @Override public void onFail(String message) { }
        });
        waitFor(() -> deleted[0], 10000);
        try {
            // a new query still gets all its results
            String requestId = queryDone("新地块");
            // Every row of the new request must reach success even while the deleted request's
            // record is still being polled.
            assertTrue(dao().checkAllSuccessByRequestId(requestId));
        } finally {
            // the gone record stays pending in this process for good: end its polling, so the
            // next case's results are not fetched for this case's services
            java.lang.reflect.Field pending = com.garralin.cloudlib.manager.api.UserServiceCloudClient.class.getDeclaredField("pendingQueryBeans");
            // pendingQueryBeans and Client.compositeDisposable are static, so they outlive this
            // case unless they are cleared here.
            pending.setAccessible(true);
            ((List<?>) pending.get(null)).clear();
            com.garralin.cloudlib.manager.Client.compositeDisposable.clear();
        }
    }

    @Test
    public void appkeyModeListsTheNodesOfItsKeyAndQueriesThem() {
        // Setting isUserServie to false switches CloudManager to appkey mode. The finally sets it
        // back for the other cases.
        CloudManager.isUserServie = false;
        try {
            String[] failed = {null};
            // An unknown key must fail and leave the node list empty. The module's own key then
            // has to fill it.
            CloudManager.getInstance().initCloud("another-app", new com.garralin.cloudlib.callback.OnResultCallback() {
                @Override public void onSuccess(com.garralin.cloudlib.manager.net.HttpResponse response) { }
                @Override public void onFail(String message) { failed[0] = message; }
            });
            waitFor(() -> failed[0] != null, 10000);
            assertTrue(CloudManager.getInstance().getNodeAndCloudItemsList().isEmpty());
            CloudManager.getInstance().initCloud(Common.APPKEY, new com.garralin.cloudlib.callback.OnResultCallback() {
                @Override public void onSuccess(com.garralin.cloudlib.manager.net.HttpResponse response) { }
                @Override public void onFail(String message) { failed[0] = message; }
            });
            waitFor(() -> !CloudManager.getInstance().getNodeAndCloudItemsList().isEmpty(), 10000);
            String requestId = queryDone("密钥地块");
            assertEquals(2, dao().getLocalCloudByRequestId(requestId).size());
            // a refused shape is reported with the node's reason, on the main thread
            assertEquals("查询范围无效", refusal(false));
        } finally {
            CloudManager.isUserServie = true;
        }
    }

    @Test
    public void detailShowsTablesTimeSeriesMapNavigationAndAnalysis() throws Exception {
        String requestId = queryDone("详情地块");
        // opened as other modules do: the cloud map by name, type 0 with the requestId
        Intent map = ARouterManager.getInstance().startToCloudMain().putExtra("type", 0).putExtra("requestId", requestId);
        Intent opened = nextStarted(launch(map), 10000);
        assertEquals(CloudDetailActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<CloudDetailActivity> page = Robolectric.buildActivity(CloudDetailActivity.class, opened).setup();
        CloudDetailActivity detail = page.get();
        // Waits until a land class from the downloaded tables shows, which means the detail has
        // read the downloaded databases.
        waitFor(() -> visibleText(detail).contains("水田"), 10000);
        String text = visibleText(detail);
        assertTrue(text, text.contains("详情地块-基础查询") && text.contains("旱地") && text.contains("土地利用现状"));

        // navigation: with only Gaode installed the GPS centre is converted and Gaode opened at it
        android.content.pm.PackageInfo gaode = new android.content.pm.PackageInfo();
        // Installing only this package leaves the screen a single choice, so the nav button opens
        // it directly.
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(gaode);
        detail.findViewById(com.garralin.cloudlib.R.id.map_iv_jt_nav).performClick();
        Intent nav = nextStarted(detail, 10000);
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("androidamap://route?"));
        // with Baidu too, the guide dialog lets the user choose; Baidu gets the BD-09 point
        android.content.pm.PackageInfo baidu = new android.content.pm.PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(app.getPackageManager()).installPackage(baidu);
        detail.findViewById(com.garralin.cloudlib.R.id.map_iv_jt_nav).performClick();
        android.app.Dialog guide = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        guide.findViewById(com.garralin.core.R.id.iv_baidu).performClick();
        nav = nextStarted(detail, 10000);
        // Both the route-URI prefixes and the latitude starting 43.6 are checked, so the converted
        // point stays near the shape's centre.
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("baidumap://map/navi?location=43.6"));
        // back from the navigation app, the page shows once, as it did before
        int fragments = detail.getSupportFragmentManager().getFragments().size();
        text = visibleText(detail);
        page.pause().stop().restart().resume(); // restart() starts it too
        assertEquals(fragments, detail.getSupportFragmentManager().getFragments().size());
        waitFor(() -> visibleText(detail).contains("水田"), 10000);
        assertEquals(text, visibleText(detail));

        // map overlay: the thematic picture laid on the map at its envelope
        android.view.ViewGroup segments = detail.findViewById(com.garralin.cloudlib.R.id.cloudservice_detail_pic_segcontrol);
        // Selects the second segment before the picture is put on the map.
        segments.getChildAt(1).performClick();
        detail.findViewById(com.garralin.cloudlib.R.id.cloud_detail_add_pic_on_map).performClick();
        // Reads the private bitmapLayer of the visible CloudDetailFragment. A non-null value means
        // the picture was added to the map as a layer.
        java.lang.reflect.Field layer = CloudDetailFragment.class.getDeclaredField("bitmapLayer");
        layer.setAccessible(true);
        Object overlay = null;
        for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof CloudDetailFragment && f.isVisible()) overlay = layer.get(f);
        }
        assertNotNull(overlay);

        // analysis: sent, worked out by the background query, then its PDF is shown
        detail.findViewById(com.garralin.cloudlib.R.id.map_iv_jt_analysis).performClick();
        // The toast confirms that the analysis request was sent. The analysis itself is worked out
        // by CloudService below.
        waitFor(() -> "发送请求成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Skips past other started services to the CloudService start sent with the analysis, then
        // runs that start by hand.
        Intent service = shadowOf(app).getNextStartedService();
        while (service != null && !CloudService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(CloudService.class, service).create().startCommand(0, 1);
        LocalAnalyzeDao analyses = BaseDaoFactory.getInstance().getBaseDao(LocalAnalyzeDao.class, LocalAnalyze.class);
        // The analysis row turns isSuccess 1 once its PDF is downloaded, and the file must not be
        // empty.
        waitFor(() -> analyses.getLocalAnalyzeByRequestId(requestId).get(0).isSuccess == 1, 20000);
        assertTrue(new File(analyses.getLocalAnalyzeByRequestId(requestId).get(0).pdfPath).length() > 0);
        // With the analysis finished, a second tap on the same button shows its result.
        detail.findViewById(com.garralin.cloudlib.R.id.map_iv_jt_analysis).performClick();
        waitFor(() -> visibleText(detail).contains("合规性分析"), 10000);

        // the bottom grid switches to the time series, by year
        detail.onBackPressed();
        // Back leaves the analysis view and returns to the detail tables.
        waitFor(() -> visibleText(detail).contains("土地利用现状"), 10000);
        RecyclerView bottom = detail.findViewById(com.garralin.cloudlib.R.id.activity_cloud_detail_bottom_rv);
        // Laid out at 1080x400 so that the first cell of the grid is bound before it is clicked.
        bottom.measure(0, 0);
        bottom.layout(0, 0, 1080, 400);
        bottom.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> visibleText(detail).contains("详情地块-时序查询"), 10000);
        text = visibleText(detail);
        // The time-series view must show its title and both years of the time-series items.
        assertTrue(text, text.contains("详情地块-时序查询") && text.contains("2020年") && text.contains("2023年"));
    }

    @Test
    public void noticePageShowsAndGoesBack() throws Exception {
        // The notice screen is opened by route, and its back button finishes it.
        CloudDeclareActivity notice = launch(ARouterManager.getInstance().startToCloudDeclare());
        assertTrue(visibleText(notice).contains("云查询声明"));
        notice.findViewById(com.garralin.cloudquery2.R.id.back).performClick();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void otherModulesScreensAndServicesByNameAreDeclared() throws Exception {
        ARouterManager router = ARouterManager.getInstance();
        // Each routed screen intent must resolve against the manifest and name a class on the
        // classpath. Class.forName throws otherwise.
        for (Intent screen : new Intent[]{router.startToCloudMain(), router.startToCloudDeclare(), router.startToScanQR(),
                router.startContactsSelectPersonActivity(), router.startConfigTaskMain(),
                router.startToChat("1", "accid", "张三", "", "")}) {
            assertNotNull(screen.getComponent().getClassName(), app.getPackageManager().resolveActivity(screen, 0));
            Class.forName(screen.getComponent().getClassName());
        }
        // The same two checks apply to both routed service intents.
        for (Intent service : new Intent[]{router.startToCLoudService(), router.startToCloudResultService()}) {
            assertNotNull(service.getComponent().getClassName(), app.getPackageManager().resolveService(service, 0));
            Class.forName(service.getComponent().getClassName());
        }
    }

    @Test
    public void providerAnswersOtherAppsByRequest() {
        String requestId = queryDone("共享地块");
        // The localCloud/1 path with a requestId selection must return both rows of the request,
        // each finished and carrying the name.
        Cursor cursor = app.getContentResolver().query(Uri.parse("content://com.garralin.cloudprovider/localCloud/1"),
                new String[]{CommonArgs.USERID}, " requestId=? ", new String[]{requestId}, null);
        assertNotNull(cursor);
        assertEquals(2, cursor.getCount());
        while (cursor.moveToNext()) {
            assertEquals(1, cursor.getInt(cursor.getColumnIndex("isSuccess")));
            assertEquals("共享地块", cursor.getString(cursor.getColumnIndex("bhOrName")));
        }
        cursor.close();
    }

    @Test
    public void providerAnswersAFirstQueryWithoutAUserFolderFromTheSignedInUsersRecords() {
        String requestId = queryDone("默认地块");
        // The same kind of query without the trailing path segment and with a null projection must
        // still return both rows.
        Cursor cursor = app.getContentResolver().query(Uri.parse("content://com.garralin.cloudprovider/localCloud"),
                null, " requestId=? ", new String[]{requestId}, null);
        assertEquals(2, cursor.getCount());
        cursor.close();
    }

    @Test
    public void aFailedSubmitIsReportedWithItsRequestId() {
        // The no-area shape is refused when it is submitted. The broadcast carries result false
        // together with the node's message.
        String requestId = query("坏地块", NO_AREA);
        waitFor(() -> broadcast("com.garralin.cloud.new_add_cloud_result", requestId) != null, 20000);
        Intent fail = broadcast("com.garralin.cloud.new_add_cloud_result", requestId);
        assertFalse(fail.getBooleanExtra("result", true));
        assertEquals("查询范围无效", fail.getStringExtra("message"));
        // the screens are told on the main thread, for a query and for an analysis
        assertEquals("查询范围无效", refusal(false));
        assertEquals("查询范围无效", refusal(true));
    }

    @Test
    public void resultStateMachineAndQueryItems() {
        // CloudUtil: one queryable item per tag, its types joined with 、 (timed ones carry their date)
        List<CanQueryItem> items = CloudUtil.getCanQueryItemsFromNodes(CloudManager.getInstance().getNodeAndCloudItemsList());
        List<String> tags = new ArrayList<>();
        for (CanQueryItem i : items) tags.add(i.getTag() + ":" + i.getAnalyzeType_exchange());
        // The check compares List.toString, so both the tag order and the 、 separator between
        // types matter.
        assertEquals("[基础查询:土地利用现状、耕地, 时序查询:土地利用变化_20200701、土地利用变化_20230701]", tags.toString());

        // a request is "all done" only when every row is downloaded
        String requestId = queryDone("状态地块");
        // Setting one row back to 0 makes the request not all done. CloudResultService must then
        // send no get_cloud_result broadcast for it.
        List<LocalCloud> rows = dao().getLocalCloudByRequestId(requestId);
        dao().updateSuccess(rows.get(0).cloudId, 0);
        assertFalse(dao().checkAllSuccessByRequestId(requestId));
        shadowOf(app).clearBroadcastIntents();
        Robolectric.buildService(CloudResultService.class, new Intent().putExtra("requestId", requestId)).create().startCommand(0, 1);
        assertNull(broadcast("com.garralin.cloud.get_cloud_result", requestId));
        // the detail of a partly finished request shows what is downloaded and waits for the rest
        new File(Common.getSubDbPath(), rows.get(0).cloudId + ".db").delete();
        // With the first row's database deleted, the detail still opens from the request's bean.
        // It shows the second row's tag, whose data is downloaded.
        Intent intent = new Intent(app, CloudDetailActivity.class).putExtra("rootCloud", dao().getListCloudBean(requestId));
        CloudDetailActivity detail = Robolectric.buildActivity(CloudDetailActivity.class, intent).setup().get();
        assertTrue(visibleText(detail).contains("状态地块-" + rows.get(1).tag));
        // a sticky restart without an intent does nothing
        Robolectric.buildService(SynCloudService.class).create().get().onStartCommand(null, 0, 1);
    }
}
