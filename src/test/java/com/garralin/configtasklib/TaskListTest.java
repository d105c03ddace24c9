/*
 * Robolectric tests that drive the config task module end to end: the task list and its sync, the
 * parcel lists and their filters, server messages, sharing and the approval list. Each test logs a
 * user in against a freshly started BackendServer, opens MainActivity with a show_view extra that
 * picks the workspace, then checks what the screens show and what the task databases on the device
 * hold. Static module state and the files under PathConstant.ROOT_PATH are wiped before the class
 * and again after every test, so no test sees another's tasks. Most results arrive asynchronously,
 * so the checks poll with waitFor. Small helpers read private adapter fields by reflection.
 */
package com.garralin.configtasklib;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garralin.base.CommonArgs;
import com.garralin.base.PathConstant;
import com.garralin.configtask.service.ReLoginService;
import com.garralin.configtask.ui.MainActivity;
import com.garralin.configtask.ui.TestTubanListSelectActivity;
import com.garralin.configtask.ui.frag.ApproveTubanListFragment;
import com.garralin.configtask.ui.frag.ConfigTaskHomeFragment;
import com.garralin.configtask.ui.frag.TestTubanListFragment;
import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.adapter.TaskAdapter;
import com.garralin.configtasklib.config.adapter.TaskTubanAdapter;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.dao.LowerTaskNoteDao;
import com.garralin.configtasklib.config.dao.MediaDao;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.config.manager.LocalNoteDataBaseManager;
import com.garralin.configtasklib.config.manager.TaskDataManager;
import com.garralin.configtasklib.config.message.DealMessageManager;
import com.garralin.configtasklib.config.message.GwLog;
import com.garralin.configtasklib.config.message.GwLogManager;
import com.garralin.configtasklib.config.message.GwMessageManager;
import com.garralin.configtasklib.config.message.Message;
import com.garralin.configtasklib.ui.TaskDetailFragment;
import com.garralin.configtasklib.ui.TaskListFragment;
import com.garralin.configtasklib.ui.TaskSettingFragment;
import com.garralin.configtasklib.ui.TaskTubanListFragment;
import com.garralin.configtasklib.util.TaskTbStatuGenerater;
import com.garralin.core.BaseInit;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.navigation.ARouterManager;
import com.garralin.landprotect_cq.R;

import backend.BackendServer;
import backend.TaskStore;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.garralin.landprotect_cq.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Config tasks: the task list, what it syncs, the parcel lists, sharing and notices. */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest {
    /**
     * The local backend for the current test; the tests edit its TaskStore (adding users, rows and
     * versions) to make the next sync or message see a change.
     */
    private BackendServer server;

    /** Each test is a fresh install in a new process: no task files, the module apps start again. */
    @BeforeClass
    public static void freshInstall() {
        // Clearing the static context makes the next login initialise the module again, as a new
        // process would.
        BaseInit.context = null;
        // Drops the cached per-task data managers so none still points at a database file deleted
        // below.
        TaskDataManagerFactory.clear();
        com.garralin.configtasklib.net.OOSConfig.type = 0; // the storage token is asked for again in a new process
        // Removes every task database and note file, so the next sync must download every task
        // again.
        delete(new File(PathConstant.ROOT_PATH));
    }

    /**
     * Stopping the server before the wipe keeps a request that is still running from writing files
     * after they are deleted.
     */
    @After
    public void uninstall() {
        server.stop();
        // @BeforeClass runs only once, so the same reset is repeated after each test to keep the
        // fresh-install rule true for every test in the class.
        freshInstall();
    }

    /**
     * The intent the login produced; tests that start from the home screen launch it.
     */
    private Intent main;

    /** Logs in as zhangsan and runs the re-login service the login starts (ConfigTask.init, alias). */
    @Before
    public void login() throws Exception {
        // Set up before the backend starts; the order of these calls is kept as it stands.
        clicksOn();
        server = startBackend();
        grantAll();
        // Points the app's base URL at the test server before logging in, so the login and every
        // later sync reach this backend.
        CommonArgs.BASEURL = server.url();
        main = logIn("zhangsan");
        // Runs the re-login service that the login queued; the library init and the push alias
        // that loginInitsTheTaskLibraryAndBindsThePushAlias checks come from this run.
        runStarted(ReLoginService.class);
    }

    /**
     * Builds a new task workspace activity each time it is called, so calling it again simulates
     * reopening the list and triggers a new sync.
     */
    private MainActivity openTasks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // show_view 3 opens the task list; theHomeTilesOpenTheTaskWorkspace shows the home tile
        // sending this same value.
        intent.putExtra("show_view", 3);
        // setup() takes the activity through create, start and resume, so its fragment is attached
        // when this returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Fragment top(MainActivity activity) {
        // The fragment in the workspace's frame container is the screen the user sees; tests use
        // its class to tell the task list, the parcel list and the detail apart.
        return activity.getSupportFragmentManager().findFragmentById(com.garralin.configtask.R.id.frame);
    }

    private static List<LowerTaskNote> notes() throws Exception {
        // A separate factory is built through the no-argument constructor, made accessible, and
        // opened directly on lowertask.db, so the note rows come straight from the file.
        Constructor<BaseDaoFactory> c = BaseDaoFactory.class.getDeclaredConstructor();
        c.setAccessible(true);
        BaseDaoFactory f = c.newInstance();
        // The note database sits at a fixed name under the config task database folder; the
        // upgrade test writes to the same file.
        f.init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
        return f.getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class).queryAll();
    }

    private static LowerTaskNote note(String bizId) throws Exception {
        // A linear scan over all notes; it returns null when no note has the bizId, and the revoke
        // checks depend on that null.
        for (LowerTaskNote n : notes()) if (bizId.equals(n.bizId)) return n;
        return null;
    }

    /** The f_id values in the task's local database. */
    private static List<String> localRows(String bizId) throws Exception {
        // Each entry has the form "f_id:f_status", for example "TB003:4", so one list comparison
        // checks both which rows exist and their statuses.
        List<String> ids = new ArrayList<>();
        // Uses the note's locapath, the task's own database file; this throws if the task has no
        // note on the device.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(note(bizId).locapath, null, SQLiteDatabase.OPEN_READONLY);
        String table = null;
        // The first row of table_info names the table that holds the parcels; if table_info is
        // empty, table stays null and the next query fails.
        try (Cursor t = db.rawQuery("select f_tablename from table_info", null)) {
            if (t.moveToNext()) table = t.getString(0);
        }
        // Ordering by f_id makes the list order fixed, so it can be compared with Arrays.asList;
        // the ids are text, so they sort as strings.
        try (Cursor c = db.rawQuery("select f_id, f_status from " + table + " order by f_id", null)) {
            while (c.moveToNext()) ids.add(c.getString(0) + ":" + c.getInt(1));
        }
        // Closed before returning so the app can write to the file afterwards.
        db.close();
        return ids;
    }

    /** The parcel names the open parcel list holds. */
    private static List<String> parcels(MainActivity tasks) {
        List<String> names = new ArrayList<>();
        // Returns an empty list while another screen is on top, so a waitFor on the parcels keeps
        // polling during the switch instead of failing.
        if (!(top(tasks) instanceof TaskTubanListFragment)) return names;
        try {
            // The adapter is a private field with no getter; its data holds every parcel in the
            // list, including rows that Robolectric never laid out.
            Field field = TaskTubanListFragment.class.getDeclaredField("tbListAdapter");
            field.setAccessible(true);
            TaskTubanAdapter adapter = (TaskTubanAdapter) field.get(top(tasks));
            if (adapter != null && adapter.getData() != null) {
                // f_tbmc holds the parcel's name; String.valueOf turns a missing value into "null"
                // rather than throwing.
                for (TaskTuban t : adapter.getData()) names.add(String.valueOf(t.getValue("f_tbmc")));
            }
        } catch (ReflectiveOperationException e) {
            // Any reflection failure ends the test as an assertion error, so renaming the field
            // shows up as a failing test.
            throw new AssertionError(e);
        }
        return names;
    }

    private static void set(TaskTuban tuban, String field, Object value) {
        // Sets the value on every field entry with that name; if no entry has the name, nothing
        // changes.
        for (TaskFields f : tuban.tbFields) if (field.equals(f.f_fieldname)) f.value = value;
    }

    private static String text(View view) {
        // Walks the view tree depth first and appends each TextView's text followed by " | ". For
        // example, a row with the texts 耕地 and 查看更多 gives "耕地 | 查看更多 | ", the form the filter test
        // compares.
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append(" | ");
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            // Children are visited in index order, so the result follows the on-screen order of a
            // list's laid-out rows.
            for (int i = 0; i < g.getChildCount(); i++) out.append(text(g.getChildAt(i)));
        }
        return out.toString();
    }

    private MainActivity syncedTasks() {
        // Opening the workspace starts the sync; the wait ends once the T100 task name appears,
        // which shows the server's tasks have been stored.
        MainActivity tasks = openTasks();
        waitFor(() -> taskNames(tasks).contains("耕地保护专项核查"), 30000);
        return tasks;
    }

    /** The task names the list holds (Robolectric lays out only the first rows). */
    private static List<String> taskNames(MainActivity tasks) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data instead of its child views; the list is null before the task
        // list is shown, and the result is then empty.
        RecyclerView list = tasks.findViewById(R.id.recycler);
        // The cast assumes the task list's RecyclerView uses a TaskAdapter.
        List<LowerTaskNote> data = list == null ? null : ((TaskAdapter) list.getAdapter()).getData();
        if (data != null) for (LowerTaskNote n : data) names.add(n.taskName);
        return names;
    }

    private static void tapTask(MainActivity tasks, String name) {
        // Waits until the task is in the data first, because the adapter's indexOf would be -1
        // before the sync adds it.
        waitFor(() -> taskNames(tasks).contains(name), 30000);
        RecyclerView list = tasks.findViewById(R.id.recycler);
        int position = taskNames(tasks).indexOf(name);
        // Scrolling and then idling the main looper makes the list lay out the row, so
        // findViewHolderForAdapterPosition returns a holder for it instead of null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The click on the row's item view is what a user's tap on the task does.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * From the home screen: the config task tab, then the task tile, must start a workspace intent
     * with show_view 3 that opens on the task list.
     */
    @Test
    public void theHomeTilesOpenTheTaskWorkspace() throws Exception {
        com.garralin.landprotect_cq.ui.MainActivity home = launch(main);
        // Waits for a flag that the home screen sets after login; the tab is clicked only after
        // that.
        waitFor(() -> com.garralin.landprotect_cq.Common.HAS_PATROL, 30000); // the patrol right arrived
        // Background location is granted before the tab is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        home.findViewById(R.id.nav_config_task).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tiles = null;
        // Finds the tiles fragment among all attached fragments, since the home screen can hold
        // several at once.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfigTaskHomeFragment) tiles = f;
        }
        assertNotNull(tiles);
        tiles.getView().findViewById(R.id.view_task).performClick();
        Intent next = null, started;
        // Drains every started activity and keeps the last one with show_view 3, so other intents
        // started on the way do not matter.
        while ((started = shadowOf(home).getNextStartedActivity()) != null) {
            if (started.getIntExtra("show_view", 0) == 3) next = started;
        }
        assertNotNull(next);
        MainActivity tasks = launch(next);
        // The task list must already be the top fragment right after launch, before any sync
        // completes.
        assertTrue(top(tasks) instanceof TaskListFragment);
        waitFor(() -> taskNames(tasks).contains("耕地保护专项核查"), 30000);
    }

    /**
     * A recreate makes the activity restore its fragments; the count fails if it also adds another
     * task list on top of the restored one.
     */
    @Test
    public void theWorkspaceRecreatedOnRotationKeepsOneTaskList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("show_view", 3);
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TaskListFragment).count());
    }

    /**
     * The push alias stored in preferences must equal the logged-in user's id, and the message
     * manager must be initialised, both by the login alone.
     */
    @Test
    public void loginInitsTheTaskLibraryAndBindsThePushAlias() {
        // Reads the alias straight from the shared preferences file that the push setup writes.
        assertEquals(CommonArgs.USERID, RuntimeEnvironment.getApplication()
                .getSharedPreferences("getui_push", 0).getString("alias", null));
        assertTrue(GwMessageManager.getInstance().isInit());
    }

    /** LocalNoteDataBaseManager: an older note table whose rows can't all go back into the new one keeps every row. */
    @Test
    public void rules_aNoteTableUpgradeThatFailsKeepsEveryNote() throws Exception {
        // Works on the same file and folder that notes() reads.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Common.getConfigTaskDbPath(), "lowertask.db"), null);
        db.execSQL("drop table if exists LowerTaskNote");
        // an older table, from before the version was kept: a task's id was not unique in it
        db.execSQL("create table LowerTaskNote (bizId TEXT, taskName TEXT)");
        db.execSQL("insert into LowerTaskNote values ('T100', '耕地保护专项核查'), ('T100', '耕地保护专项核查'), ('T200', '违法用地线索核查')");
        // Version 0 makes the next open at version 1 run the upgrade path.
        db.setVersion(0);
        db.close();
        // The upgrade is expected to fail here, since the rows cannot all go into a table that
        // needs unique ids; the duplicate T100 row must still be there afterwards.
        LocalNoteDataBaseManager.init(Common.getConfigTaskDbPath(), 1);
        List<String> kept = new ArrayList<>();
        for (LowerTaskNote n : notes()) kept.add(n.bizId);
        // Both T100 rows and the T200 row, in insertion order, show that no row was dropped or
        // merged.
        assertEquals(Arrays.asList("T100", "T100", "T200"), kept);
    }

    /**
     * One long session: what the sync brings and leaves out, the local rows, pull to refresh,
     * search, hiding and reordering in settings, then an offline reopen.
     */
    @Test
    public void theListSyncsDownloadsEachTaskAndSearchesHidesAndWorksOffline() throws Exception {
        MainActivity tasks = syncedTasks();
        List<String> names = taskNames(tasks);
        assertTrue(names.toString(), names.contains("违法用地线索核查") && names.contains("用地审批"));
        // The patrol task and the task given to another user must not be listed for this user.
        assertFalse(names.toString(), names.contains("动态巡查") || names.contains("李四的任务"));
        // each task's database is on the device, built from the server's rows
        assertEquals(Arrays.asList("TB001:2", "TB002:2", "TB003:4", "TB004:2"), localRows("T100"));
        // Every task's file is downloaded during the sync, including T400, which is further down
        // the list.
        assertTrue(new File(note("T400").locapath).exists());

        // pull to refresh after the server gives the user a new task
        server.tasks().task("T600").users.add(1001);
        // The listener is private and the layout has no public way to call it, so the test reads
        // mListener and calls onRefresh itself.
        SwipeRefreshLayout refresh = tasks.findViewById(R.id.refresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing(true) comes first so that isRefreshing turning false below shows the
        // refresh finished, not that it never started.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The newly given T600 task appears only after the refresh completes.
        waitFor(() -> taskNames(tasks).contains("李四的任务") && !refresh.isRefreshing(), 30000);

        ((EditText) tasks.findViewById(R.id.searchkey)).setText("违法");
        // Typing filters the list live; the result must be exactly the one matching task.
        waitFor(() -> taskNames(tasks).equals(Arrays.asList("违法用地线索核查")), 30000);

        // settings: hide one task; the list drops it
        ((EditText) tasks.findViewById(R.id.searchkey)).setText("");
        // Clearing the search brings the full list back before the settings screen opens.
        waitFor(() -> taskNames(tasks).contains("耕地保护专项核查"), 30000);
        tasks.findViewById(R.id.setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings gear replaces the list in the frame, so the top fragment is now the
        // settings screen.
        TaskSettingFragment setting = (TaskSettingFragment) top(tasks);
        GridView shown = setting.getView().findViewById(R.id.grid_view_visible);
        // drag 用地审批 to the first place: long-press it, let go over the first item
        int from = -1;
        for (int i = 0; i < shown.getChildCount(); i++) {
            if (text(shown.getChildAt(i)).contains("用地审批")) from = i;
        }
        View first = shown.getChildAt(0);
        // Position and id are both given as the cell index, since the grid's ids match its
        // positions here.
        shown.getOnItemLongClickListener().onItemLongClick(shown, shown.getChildAt(from), from, from);
        // A single ACTION_UP at the centre of the first cell is enough to drop the dragged cell
        // there after the long press.
        shown.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                first.getLeft() + first.getWidth() / 2f, first.getTop() + first.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // After the drop, the moved task must be the first cell.
        assertTrue(text(shown.getChildAt(0)).contains("用地审批"));
        View row = null;
        for (int i = 0; i < shown.getChildCount(); i++) {
            if (text(shown.getChildAt(i)).contains("违法用地线索核查")) row = shown.getChildAt(i);
        }
        // The cell's delete icon hides that task; back then returns to the list, which must drop
        // it and keep the new order.
        row.findViewById(R.id.iv_del).performClick();
        tasks.onBackPressed();
        waitFor(() -> taskNames(tasks).contains("耕地保护专项核查") && !taskNames(tasks).contains("违法用地线索核查"), 30000);
        // The order chosen in settings is also the list's order.
        assertEquals("用地审批", taskNames(tasks).get(0));

        // offline: the cached tasks show, without the patrol and snap tasks
        shadowOf((ConnectivityManager) tasks.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity offline = openTasks();
        waitFor(() -> taskNames(offline).contains("耕地保护专项核查"), 30000);
        List<String> cached = taskNames(offline);
        assertTrue(cached.toString(), cached.contains("用地审批"));
        // The cached list still leaves out the patrol and snapshot tasks, and the task hidden
        // above stays hidden offline.
        assertFalse(cached.toString(), cached.contains("随手拍") || cached.contains("动态巡查") || cached.contains("违法用地线索核查"));
    }

    /** A later sync stores a task's new class and fetches a task whose file was removed, listing it once. */
    @Test
    public void aResyncTakesTheNewClassAndRefetchesARemovedTaskOnce() throws Exception {
        syncedTasks();
        // delete() must return true, or the test would go on with the file still present.
        assertTrue(new File(note("T200").locapath).delete());
        server.tasks().task("T100").classId = "C1";
        MainActivity tasks = openTasks();
        waitFor(() -> taskNames(tasks).contains("违法用地线索核查"), 30000);
        // The note stores the class id the server now gives.
        assertEquals("C1", note("T100").classId);
        assertTrue(new File(note("T200").locapath).exists());
        // The refetched task must be listed once; frequency counts every entry with the name, not
        // just its presence.
        assertEquals(taskNames(tasks).toString(), 1, java.util.Collections.frequency(taskNames(tasks), "违法用地线索核查"));
    }

    /**
     * Queues an assignment, a delete and a send back for T100 on the server; opening the task must
     * apply all three.
     */
    @Test
    public void openingATaskAppliesTheServersPendingChanges() throws Exception {
        MainActivity tasks = syncedTasks();
        // A new parcel TB005 in the same area code as the others, so it shows in the list's first
        // county.
        TaskStore.Row row = new TaskStore.Row();
        row.id = "TB005";
        row.bh = "GD-005";
        row.name = "新下发的图斑";
        row.xzqdm = "150502";
        row.createtime = "1704412800000";
        server.tasks().assign("T100", row);
        server.tasks().delete("T100", "TB004");
        server.tasks().sendBack("T100", "TB002");
        tapTask(tasks, "耕地保护专项核查");
        waitFor(() -> parcels(tasks).contains("新下发的图斑"), 30000);
        assertTrue(top(tasks) instanceof TestTubanListFragment);
        // Traced: TB002 goes from 2 to 7 after the send back, TB004 is gone, TB005 is added with
        // 2, and TB001 and TB003 are unchanged.
        assertEquals(Arrays.asList("TB001:2", "TB002:7", "TB003:4", "TB005:2"), localRows("T100"));

        // opened again, nothing is applied twice
        tasks.onBackPressed();
        // A new server table version renames TB001; opening the task again must take the name
        // without applying the earlier three changes a second time.
        server.tasks().newVersion("T100", "TB001", "西顺村耕地(复核)");
        tapTask(tasks, "耕地保护专项核查");
        waitFor(() -> parcels(tasks).contains("西顺村耕地(复核)"), 30000);
        // The note records table version 2 once the new version is taken.
        assertEquals(2, note("T100").tableVersion);
        assertEquals(Arrays.asList("TB001:2", "TB002:7", "TB003:4", "TB005:2"), localRows("T100"));

        // revoked: the task leaves the device
        tasks.onBackPressed();
        waitFor(() -> taskNames(tasks).contains("违法用地线索核查"), 30000);
        // The server revokes T200 from user 1001; opening the task must remove its note from the
        // device.
        server.tasks().revoke("T200", 1001);
        tapTask(tasks, "违法用地线索核查");
        // notes() throws checked exceptions, so they are turned into an AssertionError inside the
        // polled condition.
        waitFor(() -> {
            try {
                return note("T200") == null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 30000);
    }

    @Test
    public void aTaskWithoutWorkAreasOpensItsParcelList() throws Exception {
        server.tasks().task("T600").users.add(1001);
        MainActivity tasks = syncedTasks();
        tapTask(tasks, "李四的任务");
        waitFor(() -> top(tasks) instanceof TestTubanListFragment, 30000);
    }

    /** Picks a county in the region filter, as a user taps it in the region popup. */
    private static void chooseCounty(MainActivity tasks, int position) {
        // Opens the region popup from the area label of the current list.
        top(tasks).getView().findViewById(R.id.view_chosen_area).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's first root row holds an expandable list of counties.
        RecyclerView roots = pop.getContentView().findViewById(R.id.task_filter_area_recyclerview);
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition is read after an idle so the root row has been laid
        // out.
        android.widget.ExpandableListView cities = roots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.elv_area);
        cities.expandGroup(0);
        // The position is a flat position in the expanded list; the tests pass 2, which the
        // assertions show selects 开鲁县.
        cities.performItemClick(null, position, 0);
        // Idles for 100 ms so that posted work after the pick runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Region filter, counts, claiming a parcel, search and delete in one parcel list session.
     */
    @Test
    public void theParcelListCountsSearchesClaimsAndDeletes() throws Exception {
        MainActivity tasks = syncedTasks();
        tapTask(tasks, "耕地保护专项核查");
        // the list opens on the task's first county; the region filter moves it to 开鲁县
        waitFor(() -> parcels(tasks).size() == 2 && parcels(tasks).containsAll(Arrays.asList("西顺村耕地", "东郊大棚房")), 30000);
        View list = top(tasks).getView();
        assertEquals("科尔沁区", ((TextView) list.findViewById(R.id.tv_chosen_area)).getText().toString());
        // The 我的 tab's count is the number of parcels that are this user's in the county shown.
        assertEquals("我的(2)", ((TextView) list.findViewById(R.id.tv_tb_my)).getText().toString());
        chooseCounty(tasks, 2);
        waitFor(() -> parcels(tasks).size() == 2 && parcels(tasks).containsAll(Arrays.asList("开鲁取土坑", "开鲁建房点")), 30000);
        assertEquals("开鲁县", ((TextView) list.findViewById(R.id.tv_chosen_area)).getText().toString());
        // In 开鲁县 both parcels are listed under 全部 and neither is this user's under 我的.
        assertEquals("全部(2)", ((TextView) list.findViewById(R.id.tv_tb_all)).getText().toString());
        assertEquals("我的(0)", ((TextView) list.findViewById(R.id.tv_tb_my)).getText().toString());

        // claim 开鲁建房点 (a claim-mode task): it becomes mine here and on the server
        list.findViewById(R.id.iv_manage).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.manage_receive).getVisibility());
        RecyclerView rows = list.findViewById(R.id.tb_recycler);
        int position = parcels(tasks).indexOf("开鲁建房点");
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolled and idled first so the row's select box exists to click.
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_sel).performClick();
        list.findViewById(R.id.manage_receive).performClick();
        // The count goes from 我的(0) to 我的(1) once the claim is done; the fragment's view is read
        // again each time in case the screen has been rebuilt.
        waitFor(() -> "我的(1)".equals(((TextView) top(tasks).getView().findViewById(R.id.tv_tb_my)).getText().toString()), 30000);
        // On the server, TB004 is claimed by user 1001 only.
        assertEquals(Arrays.asList(1001), server.tasks().row(server.tasks().task("T100"), "TB004").claimedBy);

        // search by name, then delete 开鲁取土坑 from the device: confirmed, it leaves the task and the list
        View again = top(tasks).getView();
        // Opens the search bar; the search only runs when the search button is pressed.
        again.findViewById(R.id.tv_start_search).performClick();
        ((EditText) again.findViewById(R.id.config_task_list_et_key)).setText("取土");
        again.findViewById(R.id.config_task_list_tv_search).performClick();
        waitFor(() -> parcels(tasks).equals(Arrays.asList("开鲁取土坑")), 30000);
        again.findViewById(R.id.iv_manage).performClick();
        RecyclerView shown = again.findViewById(R.id.tb_recycler);
        shadowOf(Looper.getMainLooper()).idle();
        shown.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_sel).performClick();
        again.findViewById(R.id.manage_del).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> parcels(tasks).isEmpty(), 30000);
        // TB003 has left the local table; TB004 keeps status 2 after being claimed.
        assertEquals(Arrays.asList("TB001:2", "TB002:2", "TB004:2"), localRows("T100"));
        // The manage bar hides again after the delete.
        assertEquals(View.GONE, again.findViewById(R.id.config_manage_layout).getVisibility());

        // a field the task lists for another of its tables, not the parcels' one: a search still lists the parcel
        SQLiteDatabase db = SQLiteDatabase.openDatabase(note("T100").locapath, null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("insert into task_fields (f_fieldname, f_alias, f_fieldtype, f_tablename) values ('f_fjmc', '附件名称', 'varchar', 'tb_fj')");
        db.close();
        ((EditText) again.findViewById(R.id.config_task_list_et_key)).setText("建房");
        again.findViewById(R.id.config_task_list_tv_search).performClick();
        waitFor(() -> parcels(tasks).equals(Arrays.asList("开鲁建房点")), 30000);
    }

    private static boolean deal(String id, Message.Type type, String bizId, String action, String data) {
        // Builds a message the way a push would deliver it.
        Message m = new Message();
        m.id = id;
        m.type = type;
        m.taskBizId = bizId;
        m.action = action;
        m.data = data;
        // The log entry is added before dealing, so the result set on it can be read later by the
        // message id.
        GwLogManager.getInstance().addGwLog(new GwLog(m));
        // Returns the manager's own answer: true when the message was handled.
        return DealMessageManager.getInstance().dealMessage(m);
    }

    /** DealMessageManager: a delete of several parcels, a send back, a revoke, work-group and unknown types. */
    @Test
    public void rules_eachMessageTypeChangesTheTaskOrIsRefused() throws Exception {
        syncedTasks();
        DealMessageManager.init(RuntimeEnvironment.getApplication());
        // One delete naming two parcels removes both, TB003 and TB004.
        assertTrue(deal("r1", Message.Type.TASK_DATA_DEL, "T100", "5", "TB003,TB004"));
        assertTrue(deal("r2", Message.Type.TASK_DATA_BACK, "T100", "3", "TB001"));
        // Traced from the synced rows TB001:2 to TB004:2: the delete leaves TB001:2 and TB002:2,
        // then the send back turns TB001 to 7.
        assertEquals(Arrays.asList("TB001:7", "TB002:2"), localRows("T100"));
        assertEquals(GwLog.OK, GwLogManager.getInstance().getGwLogBy("r1").logResult);
        // A delete with an empty id list still returns true.
        assertTrue(deal("r3", Message.Type.TASK_DATA_DEL, "T100", "5", ""));
        assertTrue(deal("r4", Message.Type.WORKGROUP, null, "18", null));
        // Of the work-group actions, 18 is accepted and 19 refused.
        assertFalse(deal("r5", Message.Type.WORKGROUP, null, "19", null));
        assertTrue(deal("r6", Message.Type.SYS_MAINTENANCE, null, "99", null));
        // A revoke of T200 removes its note, while T100's note stays.
        assertTrue(deal("r7", Message.Type.TASK_DATA_REVOKE, "T200", "2", "150502"));
        assertNull(note("T200"));
        assertNotNull(note("T100"));
    }

    /** The message provider other modules read: a message asked for by the id in its address is the only row. */
    @Test
    public void theMessageProviderAnswersOneMessageByItsId() {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Two messages of the same task, so a query that ignored the id would return more than one
        // row.
        for (String id : new String[]{"701", "702"}) {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put("id", id);
            values.put("taskBizId", "T100");
            values.put("title", "通知" + id);
            assertNotNull(resolver.insert(android.net.Uri.parse("content://com.garralin.GwMessageProvider/GwMessage/Insert/1"), values));
        }
        // The id 702 is the last segment of the query address.
        try (Cursor one = resolver.query(android.net.Uri.parse("content://com.garralin.GwMessageProvider/GwMessage/702"), null, null, null, null)) {
            // Exactly one row, and its title is the one stored for 702.
            assertEquals(1, one.getCount());
            one.moveToFirst();
            assertEquals("通知702", one.getString(one.getColumnIndex("title")));
        }
    }

    /** DealMessageManager: an issued package of 1000 parcels is merged; one that can't be fetched after it is a download error. */
    @Test
    public void rules_issuedPackagesAreMergedOrLoggedAsDownloadErrors() throws Exception {
        syncedTasks();
        DealMessageManager.init(RuntimeEnvironment.getApplication());
        TaskStore.Task task = server.tasks().task("T100");
        // New ids count on from the current row count; with four rows, the first id added is TB5
        // and the last TB1000.
        while (task.rows.size() < 1000) {
            TaskStore.Row row = new TaskStore.Row();
            row.id = "TB" + (task.rows.size() + 1);
            row.bh = "GD-" + row.id;
            row.name = "图斑" + row.id;
            row.xzqdm = "150502";
            row.createtime = "1704412800000";
            task.rows.add(row);
        }
        // off the test thread, so that a merge that never ends fails the test instead of hanging it
        assertTrue(java.util.concurrent.Executors.newSingleThreadExecutor()
                .submit(() -> deal("i1", Message.Type.TASK_DATA_ASSIGN, "T100", "1", "files/taskdb/T100/" + task.version + "/all.db"))
                .get(60, java.util.concurrent.TimeUnit.SECONDS));
        // All 1000 server rows are in the local table after the merge.
        assertEquals(1000, localRows("T100").size());
        // T900 has no package on the server, so the fetch fails, the call returns false and the
        // log records a download error.
        assertFalse(deal("i2", Message.Type.TASK_DATA_ASSIGN, "T900", "1", "files/taskdb/T900/1/all.db"));
        assertEquals(GwLog.DOWNLOADERROR, GwLogManager.getInstance().getGwLogBy("i2").logResult);
    }

    /** TaskTbStatuGenerater: abandoned before photo, photo before completeness, resubmitted stays 5. */
    @Test
    public void rules_parcelStatusFromPhotoGeometryAndRequiredFields() throws Exception {
        syncedTasks();
        TaskDataManager data = TaskDataManagerFactory.getTaskDataManager("T100");
        TaskTuban tb = data.getTaskTubanById("TB003");
        // TB003 is synced with status 4.
        assertEquals(4, tb.getStatus());
        // Without a photo, status 4 gives 2.
        assertEquals(2, TaskTbStatuGenerater.generateStatu("T100", tb, null));
        tb.setStatus(8);
        // Status 8 is kept as it is, before any photo check.
        assertEquals(8, TaskTbStatuGenerater.generateStatu("T100", tb, null));

        Media photo = new Media();
        photo.f_id = "P1";
        photo.f_galleryid = "TB003";
        photo.f_type = 1;
        // Stores a photo of TB003 in the task's media table; from here the status rules see a
        // photo.
        data.getDaoFactory().getBaseDao(MediaDao.class, Media.class).insert(photo);
        tb.setStatus(4);
        // With a photo, 4 gives 5, and 2 gives 3 below.
        assertEquals(5, TaskTbStatuGenerater.generateStatu("T100", tb, null));
        tb.setStatus(2);
        assertEquals(3, TaskTbStatuGenerater.generateStatu("T100", tb, null));

        TbTaskGroup nameRequired = new TbTaskGroup();
        nameRequired.f_fieldname = "f_tbmc";
        // f_notnull 0 marks f_tbmc as required in the group given to generateStatu.
        nameRequired.f_notnull = 0;
        set(tb, "f_tbmc", "");
        // A required name left empty gives 6, even with a photo.
        assertEquals(6, TaskTbStatuGenerater.generateStatu("T100", tb, Arrays.asList(nameRequired)));
        set(tb, "f_tbmc", "开鲁取土坑");
        set(tb, "f_shape", null);
        set(tb, "f_shape1", null);
        // With the name back but both shape fields null, the result is also 6, with no group list
        // given.
        assertEquals(6, TaskTbStatuGenerater.generateStatu("T100", tb, null));
    }

    @Test
    public void theTimeSortReversesAndTheFilterPanelNarrowsTheParcels() throws Exception {
        MainActivity tasks = syncedTasks();
        tapTask(tasks, "耕地保护专项核查");
        waitFor(() -> parcels(tasks).size() == 2, 30000);
        // the time sort: newest first; a tap turns the arrow and lists the oldest first
        View list = top(tasks).getView();
        // At first the list is newest first.
        assertEquals(Arrays.asList("东郊大棚房", "西顺村耕地"), parcels(tasks));
        list.findViewById(R.id.sort_time).performClick();
        waitFor(() -> parcels(tasks).equals(Arrays.asList("西顺村耕地", "东郊大棚房")), 30000);
        // The arrow's drawable must be arror_up after the tap, as read from the resource it was
        // created from.
        assertEquals(R.drawable.arror_up, shadowOf(((ImageView) list.findViewById(R.id.sort_time_iv)).getDrawable()).getCreatedFromResId());
        chooseCounty(tasks, 2);
        waitFor(() -> parcels(tasks).contains("开鲁建房点"), 30000);
        list.findViewById(R.id.task_filter).performClick();
        RecyclerView groups = list.findViewById(R.id.filter_config_recyclerview);
        // Waits until the filter groups are laid out and a second group exists.
        waitFor(() -> groups.getAdapter().getItemCount() > 1 && groups.findViewHolderForAdapterPosition(1) != null, 30000);
        // The second group's own RecyclerView holds the status values; its first value is 已提交.
        RecyclerView submitted = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_config_filter_recyclerview);
        shadowOf(Looper.getMainLooper()).idle();
        submitted.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_config_filter_value).performClick(); // 已提交
        // Applying the filter leaves only the submitted parcel of 开鲁县.
        list.findViewById(R.id.ok).performClick();
        waitFor(() -> parcels(tasks).equals(Arrays.asList("开鲁取土坑")), 30000);
    }

    /** A filter field of one level whose dictionary has sub-levels keeps its 查看更多 entry after its popup closes. */
    @Test
    public void aFilterWithSubLevelsKeepsItsMoreEntryAfterItsPopupCloses() throws Exception {
        // diclevel 0 is set on the server form before the sync, so the task's local form carries
        // it.
        for (TaskStore.FormField f : server.tasks().task("T700").form) if ("f_hsdl".equals(f.field)) f.diclevel = 0;
        MainActivity tasks = syncedTasks();
        // the task filters by 核实地类 (filter group 101), whose dictionary is 耕地 with 水田 and 旱地 under it
        SQLiteDatabase db = SQLiteDatabase.openDatabase(note("T700").locapath, null, SQLiteDatabase.OPEN_READWRITE);
        // Adds a filter group for the field directly in the task database before the task is
        // opened.
        db.execSQL("insert into tbtsk_group (f_id, f_fieldname, f_alias, f_groupcode, f_grouporder, f_tablename, f_fieldorder, f_visible)"
                + " values ('flt', 'f_hsdl', '核实地类', '101', 1, 'tb_bhhs', 1, 1)");
        db.close();
        tapTask(tasks, "耕地变化图斑核实");
        waitFor(() -> !parcels(tasks).isEmpty(), 30000);
        View list = top(tasks).getView();
        list.findViewById(R.id.task_filter).performClick();
        RecyclerView groups = list.findViewById(R.id.filter_config_recyclerview);
        waitFor(() -> groups.getAdapter().getItemCount() > 2 && text(groups).contains("核实地类"), 30000);
        // The new group is the last one in the list; it is scrolled to so it gets laid out.
        int last = groups.getAdapter().getItemCount() - 1;
        groups.scrollToPosition(last);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView values = groups.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.item_config_filter_recyclerview);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly two entries, 耕地 then 查看更多, read with text().
        assertEquals("耕地 | 查看更多 | ", text(values));
        // Position 1 is the 查看更多 entry; tapping it opens a popup, and its back view closes it.
        values.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.view_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The holder is looked up again, because the list may rebind the row after the popup
        // closes.
        RecyclerView again = groups.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.item_config_filter_recyclerview);
        assertEquals("耕地 | 查看更多 | ", text(again));
    }

    /**
     * Adding a parcel opens the detail screen on a new parcel with status 2; text typed there is
     * saved to the task and the parcel is listed.
     */
    @Test
    public void aNewParcelIsSavedWithWhatWasTypedAndListed() throws Exception {
        MainActivity tasks = syncedTasks();
        tapTask(tasks, "耕地保护专项核查");
        waitFor(() -> !parcels(tasks).isEmpty(), 30000);
        View list = top(tasks).getView();
        // add: the detail screen opens on a new parcel of this task
        list.findViewById(R.id.task_map_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment detail = top(tasks);
        assertTrue(String.valueOf(detail), detail instanceof com.garralin.configtask.ui.frag.TestDetailFragment);
        // tb is the detail fragment's private parcel; reading it gives the new parcel's f_id for
        // the check after saving.
        Field tb = TaskDetailFragment.class.getDeclaredField("tb");
        tb.setAccessible(true);
        TaskTuban tuban = (TaskTuban) tb.get(detail);
        assertEquals(2, tuban.getStatus());
        // 基本信息: a name and a number typed into their boxes, then back
        RecyclerView rows = detail.getView().findViewById(R.id.ui_recycler);
        // Measured 480 wide with no height limit, so every field row is laid out.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rows.layout(0, 0, 480, rows.getMeasuredHeight());
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every row must have an editable value box; labels are matched by their start.
            String label = ((TextView) rows.getChildAt(i).findViewById(R.id.field_aliname)).getText().toString();
            EditText box = rows.getChildAt(i).findViewById(R.id.et_task_fieldvalue);
            assertTrue(label, box.isShown() && box.isEnabled());
            // Appending to the box's text is what typing into it does.
            if (label.startsWith("图斑名称")) box.getText().append("新建图斑甲");
            if (label.startsWith("图斑编号")) box.getText().append("XJ-01");
        }
        // Back saves the parcel, and the list then shows it by the typed name.
        tasks.onBackPressed();
        waitFor(() -> parcels(tasks).contains("新建图斑甲"), 30000);
        String id = (String) tuban.getValue("f_id");
        // The number is read back through the task's data manager by the new parcel's id.
        assertEquals("XJ-01", TaskDataManagerFactory.getTaskDataManager("T100").getTaskTubanById(id).getValue("f_tbbh"));
    }

    /** The screens presenters were given in place of theirs (a presenter holds its screen weakly). */
    private final List<Object> watchedScreens = new ArrayList<>();

    /** Gives the screen's presenter a screen that passes each call on and notes its name (but getContxt's), marked when it came off the main thread. */
    private List<String> watchCalls(Object screen, Class<?> base, Class<?> contract) throws Exception {
        // mPresenter is declared on the base class passed in, so the field is looked up there and
        // not on the screen's own class.
        Field presenter = base.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        // A copy-on-write list, since presenter calls can come from other threads while the test
        // reads it.
        List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The proxy implements only the contract interface; each call is passed to the real screen
        // with the same arguments.
        Object watched = java.lang.reflect.Proxy.newProxyInstance(contract.getClassLoader(), new Class<?>[]{contract}, (proxy, method, args) -> {
            if (!"getContxt".equals(method.getName())) {
                // A call made on a thread other than the main looper is recorded with the " off
                // the main thread" suffix; the share test fails on that suffix.
                calls.add(method.getName() + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off the main thread"));
            }
            // The real screen's return value is passed back to the presenter unchanged.
            return method.invoke(screen, args);
        });
        watchedScreens.add(watched);
        ((com.garralin.configtasklib.ui.base.BasePresenter) presenter.get(screen)).attachView((com.garralin.configtasklib.ui.base.BaseView) watched);
        return calls;
    }

    /** A photo of the parcel whose file is gone from the device, so its upload fails. */
    private static void gonePhotoOf(String tbId) throws Exception {
        // The local path points to a file under ROOT_PATH that is never written.
        Media photo = new Media();
        photo.f_id = "P-" + tbId;
        photo.f_galleryid = tbId;
        photo.f_type = 1;
        photo.f_localpath = new File(PathConstant.ROOT_PATH, tbId + ".jpg").getAbsolutePath();
        // The server path is set as well, in the same form the other media rows use.
        photo.f_serverpath = "media/1001/" + tbId + "/1/P-" + tbId + ".jpg";
        TaskDataManagerFactory.getTaskDataManager("T100").getDaoFactory().getBaseDao(MediaDao.class, Media.class).insert(photo);
    }

    /** Sharing a parcel whose photo can't be uploaded stops the share and says why, on the screen's own thread: from the parcel list and from the picker. */
    @Test
    public void aShareWhosePhotoCannotBeUploadedStopsAndSaysWhy() throws Exception {
        // Switches the backend's storage type, then clears the cached type so the app asks for the
        // token again.
        server.store().oss().ossType = "aliyun";
        com.garralin.configtasklib.net.OOSConfig.type = 0; // the storage token is asked for again
        MainActivity tasks = syncedTasks();
        gonePhotoOf("TB001");
        gonePhotoOf("TB004"); // the picker's first parcel
        tapTask(tasks, "耕地保护专项核查");
        // Also waits for the storage type to become A_LI, so the share below uses that storage.
        waitFor(() -> parcels(tasks).contains("西顺村耕地") && com.garralin.configtasklib.net.OOSConfig.type == com.garralin.configtasklib.net.OOSConfig.A_LI, 30000);
        // Starts watching before the share, so every later call from the list's presenter is
        // recorded.
        List<String> calls = watchCalls(top(tasks), com.garralin.configtasklib.ui.base.BaseFragment.class,
                com.garralin.configtasklib.contract.TaskTubanListContract.TaskTubanListViewContract.class);
        RecyclerView rows = top(tasks).getView().findViewById(R.id.tb_recycler);
        int at = parcels(tasks).indexOf("西顺村耕地");
        rows.scrollToPosition(at);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.ly_share).performClick();
        // the contact picker's answer (given to this list only: the bus would reach the lists of earlier tests too)
        ((TestTubanListFragment) top(tasks)).shareTaskTuban("1002", "1", "lisi_1002", "1002", "李四", "");
        // The error text must be on screen and stateMain must have been called; the next line
        // checks that none of these calls came off the main thread.
        waitFor(() -> visibleText(tasks).contains("客户端异常") && calls.toString().contains("stateMain"), 30000);
        assertFalse(calls.toString(), calls.toString().contains("off the main thread"));

        // The picker's first parcel is TB004, whose photo is also missing.
        TestTubanListSelectActivity pick = pickFirstParcel();
        List<String> pickCalls = watchCalls(pick, com.garralin.configtasklib.ui.base.BaseActivity.class,
                com.garralin.configtasklib.contract.TaskTubanListSelectContract.TaskTubanListSelectViewContract.class);
        pick.findViewById(R.id.title_right_tv).performClick();
        waitFor(() -> visibleText(pick).contains("客户端异常") && pickCalls.toString().contains("stateMain"), 30000);
        assertFalse(pickCalls.toString(), pickCalls.toString().contains("off the main thread"));
        // Neither attempt may leave a share on the server.
        assertTrue(server.tasks().shares().isEmpty());
    }

    /**
     * The approval button must find T300 and open its parcel list with show_view 6.
     */
    @Test
    public void theApproveButtonFindsTheApprovalTaskAndListsItsParcels() throws Exception {
        com.garralin.landprotect_cq.ui.MainActivity home = launch(main);
        home.findViewById(R.id.nav_approve_task).performClick();
        Intent next = null, started;
        // A hand-made wait, since it must idle the looper and drain the started activities on
        // every round; next stays null if time runs out, and the next assertion then fails.
        long end = System.currentTimeMillis() + 30000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            while ((started = shadowOf(home).getNextStartedActivity()) != null) {
                if (started.getIntExtra("show_view", 0) == 6) next = started;
            }
            // A short sleep lets background work go on between rounds.
            Thread.sleep(20);
        }
        // The intent carries the approval task's bizId.
        assertEquals("T300", next.getStringExtra("bizId"));
        MainActivity approve = launch(next);
        assertTrue(top(approve) instanceof ApproveTubanListFragment);
        // Both approval parcels must be shown.
        waitFor(() -> visibleText(approve).contains("光伏项目用地") && visibleText(approve).contains("养殖场用地"), 30000);
        // its work area shows; the time sort turns the order
        View list = top(approve).getView();
        // The list starts on the task's work area 科尔沁区.
        waitFor(() -> "科尔沁区".equals(((TextView) list.findViewById(R.id.tv_chosen_area)).getText().toString()), 30000);
        // 养殖场用地 comes before 光伏项目用地 at first, and after it once the time sort is tapped.
        assertTrue(visibleText(approve).indexOf("养殖场用地") < visibleText(approve).indexOf("光伏项目用地"));
        list.findViewById(R.id.sort_time).performClick();
        waitFor(() -> visibleText(approve).indexOf("光伏项目用地") < visibleText(approve).indexOf("养殖场用地"), 30000);
    }

    /**
     * A row's share action on the approval list is visible and opens the contact picker for task
     * shares.
     */
    @Test
    public void anApprovalParcelIsSharedFromItsRow() throws Exception {
        com.garralin.landprotect_cq.ui.MainActivity home = launch(main);
        home.findViewById(R.id.nav_approve_task).performClick();
        Intent next;
        // Skips started intents until the one with show_view 6; nextStarted is given 30000 as its
        // limit.
        do next = nextStarted(home, 30000); while (next.getIntExtra("show_view", 0) != 6);
        MainActivity approve = launch(next);
        waitFor(() -> visibleText(approve).contains("光伏项目用地"), 30000);
        RecyclerView rows = top(approve).getView().findViewById(R.id.tb_recycler);
        // Row 0 is laid out, since the list's first rows are laid out once it shows.
        View share = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ly_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // The picker is checked by its class name, since it belongs to another module.
        assertEquals("com.garralin.cq_contacts.ui.PersonnelSelectionTaskSharedActivity", shadowOf(approve).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * T300 is taken from the user before the sync and given back afterwards; the approve button
     * must still find it, so it cannot rely only on what the sync stored.
     */
    @Test
    public void anApprovalTaskGivenAfterTheListSyncedIsFound() throws Exception {
        server.tasks().task("T300").users.remove(Integer.valueOf(1001));
        syncedTasks();
        server.tasks().task("T300").users.add(1001);
        com.garralin.landprotect_cq.ui.MainActivity home = launch(main);
        home.findViewById(R.id.nav_approve_task).performClick();
        // A one-element array lets the lambda store the intent it finds.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent started;
            while ((started = shadowOf(home).getNextStartedActivity()) != null) {
                if (started.getIntExtra("show_view", 0) == 6) next[0] = started;
            }
            // The condition is true once an intent with show_view 6 has been seen.
            return next[0] != null;
        }, 30000);
        assertEquals("T300", next[0].getStringExtra("bizId"));
    }

    /** Receives what the picker sends into the chat (ChatActivity's RxBus handler). */
    public static class Chat {
        /**
         * All three stay null until the bus delivers; shareId is what the test polls.
         */
        String shareId, json, bizName;

        /**
         * The annotation's method name must match what the picker posts, or nothing is delivered.
         */
        @RegisterRxBus(method = "sendConfigTuban")
        public void sendConfigTuban(String shareId, String json, String bizName) {
            this.shareId = shareId;
            this.json = json;
            this.bizName = bizName;
        }
    }

    /** The parcel picker for user 1002, with the first parcel of 耕地保护专项核查 picked. */
    private static TestTubanListSelectActivity pickFirstParcel() throws Exception {
        // The picker is started for user 1002 through the router's intent.
        TestTubanListSelectActivity pick = launch(ARouterManager.getInstance().startConfigTaskTubanSelectList("1002"));
        // pick the task from the title's task grid
        pick.findViewById(R.id.title_tv).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The grid is the popup content's second child.
        GridView grid = (GridView) ((android.view.ViewGroup) popup.getContentView()).getChildAt(1);
        for (int i = 0; i < grid.getCount(); i++) {
            // Clicks every grid entry whose task name matches; each entry's item is a
            // LowerTaskNote.
            if ("耕地保护专项核查".equals(((LowerTaskNote) grid.getItemAtPosition(i)).taskName)) grid.performItemClick(null, i, i);
        }
        RecyclerView list = pick.findViewById(R.id.recycler_tuban);
        // Waits until the chosen task's parcels are in the list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 30000);
        shadowOf(Looper.getMainLooper()).idle();
        // Selects the first parcel row after an idle has laid it out.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_sel).performClick();
        return pick;
    }

    /**
     * The picker's send creates a share on the server and passes the same share id, the task title
     * and a payload that contains the parcel id into the chat.
     */
    @Test
    public void pickedParcelsAreSharedIntoTheChat() throws Exception {
        syncedTasks();
        Chat chat = new Chat();
        // Unregistered in finally, so a failed assertion does not leave this receiver on the bus
        // for later tests.
        com.garralin.core.databus.RxBus.getInstance().register(chat);
        try {
            TestTubanListSelectActivity pick = pickFirstParcel();
            pick.findViewById(R.id.title_right_tv).performClick();
            waitFor(() -> chat.shareId != null, 30000);
            // The share checked is the last one the server recorded.
            TaskStore.Share share = server.tasks().shares().get(server.tasks().shares().size() - 1);
            assertEquals(share.id, chat.shareId);
            assertEquals("1002", share.targetUsers);
            // The task name sent to the chat is the picker's title text.
            assertEquals(chat.bizName,
                    ((TextView) pick.findViewById(R.id.title_tv)).getText().toString());
            assertTrue(chat.json, chat.json.contains(share.tbId));
        } finally {
            com.garralin.core.databus.RxBus.getInstance().unRegister(chat);
        }
    }

    /** The approval list survives a rotation: it is rebuilt for the same task and lists its parcels again. */
    @Test
    public void theApprovalListRecreatedOnRotationKeepsItsTask() {
        syncedTasks();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("show_view", 6).putExtra("bizId", "T300");
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        waitFor(() -> visibleText(screen.get()).contains("光伏项目用地"), 30000);
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity approve = screen.get();
        assertTrue(String.valueOf(top(approve)), top(approve) instanceof ApproveTubanListFragment);
        // The rebuilt fragment keeps T300 as its bizId, and the parcels show again.
        assertEquals("T300", ((ApproveTubanListFragment) top(approve)).getBizId());
        waitFor(() -> visibleText(approve).contains("光伏项目用地"), 30000);
    }

    /** The parcel list opened from the task list survives a rotation: it is rebuilt for the same task. */
    @Test
    public void theParcelListRecreatedOnRotationKeepsItsTask() throws Exception {
        syncedTasks();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("show_view", 3);
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        tapTask(screen.get(), "耕地保护专项核查");
        waitFor(() -> !parcels(screen.get()).isEmpty(), 30000);
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity tasks = screen.get();
        assertTrue(String.valueOf(top(tasks)), top(tasks) instanceof TestTubanListFragment);
        // getBizId shows the rebuilt list still holds T100, not an empty or default task.
        assertEquals("T100", ((TestTubanListFragment) top(tasks)).getBizId());
        waitFor(() -> !parcels(tasks).isEmpty(), 30000);
    }

    /** The submit page opened from a parcel list survives a rotation: it is made again for the same task and lists its parcels to submit again. */
    @Test
    public void theSubmitPageRecreatedOnRotationKeepsItsTask() throws Exception {
        server.tasks().row(server.tasks().task("T100"), "TB001").status = 3; // surveyed, not yet submitted
        syncedTasks();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("show_view", 3);
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        tapTask(screen.get(), "耕地保护专项核查");
        waitFor(() -> !parcels(screen.get()).isEmpty(), 30000);
        // The upload button on the parcel list opens the submit page, which lists 西顺村耕地.
        screen.get().findViewById(R.id.task_map_upload).performClick();
        waitFor(() -> visibleText(screen.get()).contains("西顺村耕地"), 30000);
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity upload = screen.get();
        // After recreate, the top fragment is still the submit page.
        assertTrue(String.valueOf(top(upload)), top(upload) instanceof com.garralin.configtask.ui.frag.TestUploadFragment);
        waitFor(() -> visibleText(upload).contains("西顺村耕地"), 30000);
    }

    /** The analysis page an approval parcel opens survives a rotation: it is made again for the parcel's request and lists its results. */
    @Test
    public void theAnalysisPageOfAnApprovalParcelKeepsItsRequestOnRotation() throws Exception {
        TaskStore.FormField field = new TaskStore.FormField();
        field.field = "f_requestid";
        field.alias = "云查询编号";
        server.tasks().task("T300").form.add(field);
        for (TaskStore.Row row : server.tasks().task("T300").rows) row.values.put("f_requestid", "REQ-SP");
        // the cloud module's start, which the login began with the task one
        Robolectric.buildService(com.garralin.cloudquery2.service.ReLoginService.class).create().startCommand(0, 1);
        waitFor(() -> !com.garralin.cloudlib.manager.CloudManager.getInstance().getAnalyseNodeList().isEmpty(), 20000);
        // two results of this parcel's request, one of another request
        for (String[] result : new String[][]{{"REQ-SP", "合规性分析"}, {"REQ-SP", "占用分析"}, {"REQ-OTHER", "合规性分析"}}) {
            com.garralin.cloudlib.db.table.LocalAnalyze analysis = new com.garralin.cloudlib.db.table.LocalAnalyze();
            // cloudId joins the request id and the tag, so each of the three results gets a
            // different id.
            analysis.cloudId = result[0] + result[1];
            analysis.requestId = result[0];
            analysis.tag = result[1];
            // Each result is marked successful.
            analysis.isSuccess = com.garralin.cloudlib.db.table.LocalAnalyze.SUCCESS;
            analysis.bhOrName = "光伏项目用地";
            analysis.noteId = "1";
            com.garralin.cloudlib.db.BaseDaoFactory.getInstance().getBaseDao(com.garralin.cloudlib.db.manager.LocalAnalyzeDao.class,
                    com.garralin.cloudlib.db.table.LocalAnalyze.class).insert(analysis);
        }
        com.garralin.landprotect_cq.ui.MainActivity home = launch(main);
        home.findViewById(R.id.nav_approve_task).performClick();
        Intent next;
        do next = nextStarted(home, 30000); while (next.getIntExtra("show_view", 0) != 6);
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, next).setup();
        waitFor(() -> visibleText(screen.get()).contains("光伏项目用地"), 30000);
        RecyclerView rows = top(screen.get()).getView().findViewById(R.id.tb_recycler);
        // The row's approve action opens the analysis page for the parcel's request.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ly_approve).performClick();
        // 2 shows the result of the other request is left out.
        waitFor(() -> analysisResults(screen.get()) == 2, 10000);
        screen.recreate();
        waitFor(() -> analysisResults(screen.get()) == 2, 10000);
    }

    /** How many results the analysis page's strip lists; -1 while the page is not shown. */
    private static int analysisResults(MainActivity activity) {
        // The strip lives in the cloud module's layout, so its id comes from that module's R.
        RecyclerView strip = activity.findViewById(com.garralin.cloudlib.R.id.cloud_analyse_table_hrv);
        // -1 when the strip or its adapter is not there yet, so a poll waiting for 2 keeps going.
        return strip == null || strip.getAdapter() == null ? -1 : strip.getAdapter().getItemCount();
    }
}
