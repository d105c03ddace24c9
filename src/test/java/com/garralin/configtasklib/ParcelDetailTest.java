/*
 * Robolectric tests that drive the parcel detail screen end to end against a backend started for
 * each test. `login` logs in against that backend, then `openParcel` opens the 耕地变化图斑核实 task list
 * and taps a parcel. It also stores the activity and its controller in `tasks` and `screen`, which
 * later steps use for back presses and recreation. View helpers find tabs, form rows, popups and
 * grid cells, and `putMedia` adds media the way the camera screen does. Checks read back the task
 * database on the device, the backend's task store and its object storage. `freshInstall` runs
 * before the class and after each test, so each test starts with no cached task managers and no
 * files under the root path.
 */
package com.garralin.configtasklib;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.base.PathConstant;
import com.garralin.configtask.service.ReLoginService;
import com.garralin.configtask.ui.MainActivity;
import com.garralin.configtask.ui.frag.TestDetailFragment;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.adapter.TaskAdapter;
import com.garralin.configtasklib.config.adapter.TaskTubanAdapter;
import com.garralin.configtasklib.config.bean.MediaEnum;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.adapter.AudioAdapter;
import com.garralin.configtasklib.config.adapter.PhotoAdapter;
import com.garralin.configtasklib.config.dao.MediaDao;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.ui.BigPhotoFragment;
import com.garralin.configtasklib.ui.OnlinePhotoFragment;
import com.garralin.configtasklib.util.DecimalDigitsInputFilter;
import com.garralin.configtasklib.util.JEXLUtil;
import com.garralin.configtasklib.util.ParameterManager;
import com.garralin.configtasklib.widget.LogoffDialog2;
import com.garralin.configtasklib.ui.TabConfigFragment;
import com.garralin.configtasklib.ui.TaskDetailFragment;
import com.garralin.configtasklib.ui.TaskPhotoFragment;
import com.garralin.configtasklib.ui.TaskTubanListFragment;
import com.garralin.configtasklib.net.OOSConfig;
import com.garralin.core.BaseInit;
import com.garralin.core.camera.shadows.ShadowGallery;
import com.garralin.landprotect_cq.R;

import backend.BackendServer;
import backend.TaskStore;

import java.io.File;
import java.lang.reflect.Field;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.garralin.landprotect_cq.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The parcel detail screen: the form, its rules, photos, the media viewer, save and submit. */
@RunWith(RobolectricTestRunner.class)
public class ParcelDetailTest {
    /**
     * The backend for the current test: started in `login`, stopped in `uninstall`, and read by
     * `stored` and the submit checks through its task store and bucket.
     */
    private BackendServer server;

    /**
     * Also called from `uninstall`, so the reset of static state and files happens before the
     * first test and after every test.
     */
    @BeforeClass
    public static void freshInstall() {
        BaseInit.context = null;
        // Clears what the factory holds, so a later `getTaskDataManager` call does not hand back a
        // manager from an earlier test.
        TaskDataManagerFactory.clear();
        OOSConfig.type = 0; // the storage token is asked for again in a new process
        // Removes databases, media files and the zip test's files left by an earlier test.
        delete(new File(PathConstant.ROOT_PATH));
    }

    @After
    public void uninstall() {
        // The server is stopped before the reset; `freshInstall` itself touches only static state
        // and files.
        server.stop();
        freshInstall();
    }

    @Before
    public void login() throws Exception {
        clicksOn();
        server = startBackend();
        grantAll();
        // The base URL must point at this test's server before `logIn`, or the login request would
        // go elsewhere.
        CommonArgs.BASEURL = server.url();
        logIn("zhangsan");
        // Runs only after `logIn`, so the service starts with the session just made.
        runStarted(ReLoginService.class);
    }

    private static Fragment top(MainActivity activity) {
        // The `frame` id comes from the configtask R class, not the app R class imported above.
        return activity.getSupportFragmentManager().findFragmentById(com.garralin.configtask.R.id.frame);
    }

    /**
     * Reads names from the adapter's data, not from views, so rows scrolled out of sight count
     * too. It returns an empty list while the recycler or its data is missing, which lets
     * `waitFor` keep polling.
     */
    private static List<String> taskNames(MainActivity tasks) {
        List<String> names = new ArrayList<>();
        RecyclerView list = tasks.findViewById(R.id.recycler);
        List<LowerTaskNote> data = list == null ? null : ((TaskAdapter) list.getAdapter()).getData();
        if (data != null) for (LowerTaskNote n : data) names.add(n.taskName);
        return names;
    }

    /**
     * The list fragment keeps its adapter in a private field `tbListAdapter`, read here by
     * reflection. The result is empty whenever another fragment is on top. A parcel without
     * `f_tbmc` shows up as "null" through `String.valueOf`.
     */
    private static List<String> parcels(MainActivity tasks) throws Exception {
        List<String> names = new ArrayList<>();
        if (!(top(tasks) instanceof TaskTubanListFragment)) return names;
        Field field = TaskTubanListFragment.class.getDeclaredField("tbListAdapter");
        field.setAccessible(true);
        TaskTubanAdapter adapter = (TaskTubanAdapter) field.get(top(tasks));
        if (adapter != null && adapter.getData() != null) {
            for (TaskTuban t : adapter.getData()) names.add(String.valueOf(t.getValue("f_tbmc")));
        }
        return names;
    }

    /** Runs what is due on the main thread, then a frame (layout passes). */
    private static void idle() {
        // First runs whatever is due now, then advances the fake clock five times by 20 ms (100 ms
        // in all), so callbacks posted with short delays also run.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    /**
     * The row is scrolled into place and laid out before its holder is looked up. An index of -1
     * (name not found) or an unlaid row gives a null holder and a NullPointerException.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Logs in, opens 耕地变化图斑核实 and taps the parcel: the detail screen the manifest names. */
    private TestDetailFragment openParcel(String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("show_view", 3);
        screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity tasks = screen.get();
        waitFor(() -> taskNames(tasks).contains("耕地变化图斑核实"), 30000);
        RecyclerView list = tasks.findViewById(R.id.recycler);
        tapRow(list, taskNames(tasks).indexOf("耕地变化图斑核实"));
        // The reflection in `parcels` throws checked exceptions, which the lambda cannot, so they
        // are rethrown as an `AssertionError`.
        waitFor(() -> {
            try {
                return parcels(tasks).contains(name);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 30000);
        // The parcel list sits in the list fragment's own view under `tb_recycler`; the index
        // comes from the adapter data, the same order as its rows.
        tapRow(top(tasks).getView().findViewById(R.id.tb_recycler), parcels(tasks).indexOf(name));
        Fragment detail = top(tasks);
        assertTrue(String.valueOf(detail), detail instanceof TestDetailFragment);
        // Assigned only once the detail is on top, so later steps that use `tasks` see the
        // activity that holds it.
        this.tasks = tasks;
        return (TestDetailFragment) detail;
    }

    /**
     * Both fields are null until `openParcel` runs; `screen` is what the rotation test recreates.
     */
    private MainActivity tasks;
    private org.robolectric.android.controller.ActivityController<MainActivity> screen;

    /**
     * Depth-first, each visible TextView's text is followed by " | ", and a view that is not
     * VISIBLE hides its whole subtree. A label "图斑名称:" beside its value "城北新增建设用地" therefore
     * yields "图斑名称: | 城北新增建设用地 | ", which is the form the assertions search for.
     */
    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) out.append(text(g.getChildAt(i)));
        }
        return out.toString();
    }

    /** The tab fragment on show (a form tab or the photo tab). */
    private static Fragment shownTab(TaskDetailFragment detail) {
        // Returns the first child fragment, in the manager's list order, that is not hidden and
        // has a view; the media viewer is skipped. It returns null when none qualifies.
        for (Fragment f : detail.getChildFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null && !(f instanceof BigPhotoFragment)) return f;
        }
        return null;
    }

    /**
     * Every tab row whose text contains the name is clicked, in list order. The first `idle` lets
     * the tab list lay out its rows before they are counted.
     */
    private static Fragment openTab(TaskDetailFragment detail, String name) {
        RecyclerView tabs = detail.getView().findViewById(R.id.tab_recycler);
        idle();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (text(tabs.getChildAt(i)).contains(name)) tabs.getChildAt(i).performClick();
        }
        idle();
        return shownTab(detail);
    }

    /** The form row whose label starts with the field's alias. */
    private static View row(Fragment tab, String alias) {
        // Returns null when no row label matches. The match uses `startsWith`, so an alias also
        // matches a label with a suffix after it.
        RecyclerView rows = tab.getView().findViewById(R.id.ui_recycler);
        idle();
        // a layout pass of the list as its ScrollView gives it: unbounded height, every row laid out
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Without this pass the RecyclerView would only lay out the rows that fit its height, and
        // rows further down would not be found.
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getTop() + rows.getMeasuredHeight());
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Different field kinds use different row layouts, each with its own label id, so the
            // three ids are tried in turn.
            TextView label = rows.getChildAt(i).findViewById(R.id.field_aliname);
            if (label == null) label = rows.getChildAt(i).findViewById(R.id.name);
            if (label == null) label = rows.getChildAt(i).findViewById(R.id.sign_alian_name);
            if (label != null && label.getText().toString().startsWith(alias)) return rows.getChildAt(i);
        }
        return null;
    }

    private static boolean shown(View view) {
        // A row that is VISIBLE but laid out at zero height still counts as not shown.
        return view != null && view.getVisibility() == View.VISIBLE && view.getHeight() > 0;
    }

    /** Taps the text (or the nearest tappable view holding it) anywhere under root, lists included. */
    private static boolean clickText(View root, String wanted) {
        // On an exact text match, the view itself or its nearest ancestor with a click listener is
        // clicked, and that result is returned. If no view in the chain has a listener, the search
        // carries on as for any other view.
        if (root instanceof TextView && wanted.contentEquals(((TextView) root).getText())) {
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v.performClick();
            }
        }
        // The children of an ExpandableListView are not searched as attached views. Each child row
        // is built from the adapter, with no view to reuse, and searched; group rows are not
        // searched.
        if (root instanceof android.widget.ExpandableListView) {
            android.widget.ExpandableListView list = (android.widget.ExpandableListView) root;
            android.widget.ExpandableListAdapter adapter = list.getExpandableListAdapter();
            for (int g = 0; g < adapter.getGroupCount(); g++) {
                for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                    if (clickText(adapter.getChildView(g, c, false, null, list), wanted)) return true;
                }
            }
            return false;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) if (clickText(g.getChildAt(i), wanted)) return true;
        }
        return false;
    }

    /** Taps the radio button of the option. */
    private static void choose(View radioRow, String option) {
        // Only option rows that are currently laid out are checked. Every option whose name
        // matches exactly gets its `radio` view clicked.
        RecyclerView options = radioRow.findViewById(R.id.radio_item);
        for (int i = 0; i < options.getChildCount(); i++) {
            View o = options.getChildAt(i);
            if (option.contentEquals(((TextView) o.findViewById(R.id.name)).getText())) o.findViewById(R.id.radio).performClick();
        }
        idle();
    }

    private static View popup() {
        idle();
        // `idle` runs first so a popup opened by the preceding click is already shown when the
        // latest one is read.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void type(EditText field, String keys) {
        field.requestFocus();
        // Inserting one character at a time at the cursor makes each input filter see each
        // keystroke on its own. For example, with two decimals allowed, "12.345" leaves "12.34":
        // only the final '5' is refused.
        for (char c : keys.toCharArray()) field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        idle();
    }

    /** The parcel's row in the task's database on the device, column -> value. */
    private static java.util.Map<String, String> localRow(String bizId, String table, String id) throws Exception {
        java.util.Map<String, String> values = new java.util.HashMap<>();
        SQLiteDatabase db = TaskDataManagerFactory.getTaskDataManager(bizId).getDaoFactory().getSqLiteDatabase();
        try (Cursor c = db.rawQuery("select * from " + table + " where f_id = ?", new String[]{id})) {
            if (c.moveToNext()) for (int i = 0; i < c.getColumnCount(); i++) values.put(c.getColumnName(i), c.getString(i));
        }
        return values;
    }

    @Test
    public void theFormTakesEachKindOfFieldAndSavesOnBack() throws Exception {
        TestDetailFragment detail = openParcel("城北新增建设用地");
        Fragment base = shownTab(detail);
        // The label and its value are adjacent because `text` joins them with " | ".
        assertTrue(text(base.getView()), text(base.getView()).contains("图斑名称: | 城北新增建设用地"));
        assertTrue(text(base.getView()).contains("图斑编号: | BH-001"));

        Fragment form = openTab(detail, "核实信息");
        assertTrue(form instanceof TabConfigFragment);
        assertTrue(shown(row(form, "面积(亩)")));
        assertFalse(shown(row(form, "违法类型"))); // shown only when 是否违法 is 是

        // two-level enum: 耕地 > 旱地
        row(form, "核实地类").findViewById(R.id.tip).performClick();
        View two = popup();
        assertTrue(clickText(two, "旱地"));
        idle();
        assertEquals("旱地", ((TextView) row(form, "核实地类").findViewById(R.id.tip)).getText().toString());

        // radio 是: the rule shows 违法类型 as required
        choose(row(form, "是否违法"), "是");
        idle();
        View kind = row(form, "违法类型");
        assertTrue(shown(kind));
        // `need_edit` is the required-field mark on the row.
        assertEquals(View.VISIBLE, kind.findViewById(R.id.need_edit).getVisibility());

        // multi enum
        kind.findViewById(R.id.tip).performClick();
        View multi = popup();
        assertTrue(clickText(multi, "违法建设"));
        assertTrue(clickText(multi, "破坏耕地"));
        // The multi-choice popup applies the picks only when `title_right_tv` is tapped. The row
        // then shows the names joined with "&".
        multi.findViewById(R.id.title_right_tv).performClick();
        idle();
        assertEquals("违法建设&破坏耕地", ((TextView) row(form, "违法类型").findViewById(R.id.tip)).getText().toString());

        // number with two decimals: the third is refused
        EditText area = row(form, "面积(亩)").findViewById(R.id.et_task_fieldvalue);
        type(area, "12.345");
        assertEquals("12.34", area.getText().toString());
        type(row(form, "备注").findViewById(R.id.et_task_fieldvalue), "村民自建");

        // date
        row(form, "调查日期").findViewById(R.id.tip).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Uses the same yyyy-MM-dd pattern the row is expected to show; a run that crosses
        // midnight between the tap and this line would see different days.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(new java.util.Date());
        assertEquals(today, ((TextView) row(form, "调查日期").findViewById(R.id.tip)).getText().toString());

        // signature: draw a stroke, confirm
        row(form, "调查人签字").findViewById(R.id.sign_view).performClick();
        idle();
        android.app.Dialog sign = ShadowDialog.getLatestDialog();
        View pad = sign.findViewById(R.id.sign_view);
        // A down, a move and an up event form one stroke on the pad, so there is something to
        // confirm.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 30, 0));
        sign.findViewById(R.id.ok).performClick();
        idle();
        assertNotNull(((android.widget.ImageView) row(form, "调查人签字").findViewById(R.id.sign_img)).getDrawable());

        // back: saved to the task database, the status recomputed (no photo yet: still to survey)
        tasks.onBackPressed();
        idle();
        waitFor(() -> top(tasks) instanceof TaskTubanListFragment, 10000);
        java.util.Map<String, String> saved = localRow("T700", "tb_bhhs", "BH001");
        // The database holds option codes, not their names: 旱地 is stored as "0103", 是 as "1", and
        // the two violation types as "2&3".
        assertEquals("0103", saved.get("f_hsdl"));
        assertEquals("1", saved.get("f_sfwf"));
        assertEquals("2&3", saved.get("f_wflx"));
        assertEquals("12.34", saved.get("f_mj"));
        assertEquals("村民自建", saved.get("f_bz"));
        assertEquals(today, saved.get("f_dcrq"));
        // The signature column must hold more than 100 characters, so a short or empty value
        // fails.
        assertTrue(saved.get("f_dcr").length() > 100);
        assertEquals("2", saved.get("f_status"));
        assertEquals("1", saved.get("f_ismy"));
    }

    /** The parcel detail survives a rotation: it is made again for the same parcel, with one page per tab. */
    @Test
    public void theDetailRecreatedOnRotationKeepsItsParcelAndTabs() throws Exception {
        openParcel("城北新增建设用地");
        // Destroys and rebuilds the activity as on a configuration change; the detail comes back
        // through the fragment manager, not through `openParcel`.
        screen.recreate();
        idle();
        Fragment detail = top(screen.get());
        assertTrue(String.valueOf(detail), detail instanceof TestDetailFragment);
        assertEquals(3, detail.getChildFragmentManager().getFragments().size()); // two form tabs and the photo tab
        assertTrue(text(shownTab((TestDetailFragment) detail).getView()).contains("图斑名称: | 城北新增建设用地"));
        assertTrue(shown(row(openTab((TestDetailFragment) detail, "核实信息"), "面积(亩)")));
    }

    @Test
    public void aPlainTextBoxTakesTextFromTheKeyboard() throws Exception {
        Fragment form = openTab(openParcel("城北新增建设用地"), "核实信息");
        EditText note = row(form, "备注").findViewById(R.id.et_task_fieldvalue);
        // Masking with `TYPE_MASK_CLASS` compares only the class bits, so flags such as multi-line
        // do not affect the check.
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT, note.getInputType() & android.text.InputType.TYPE_MASK_CLASS);
    }

    /** A photo (or video) put in place the way the camera screen does: file, Media row, reload. */
    private static Media putMedia(String tbId, int type, int typetype) throws Exception {
        // Uses an azimuth of "45" for callers that do not need a particular value.
        return putMedia(tbId, type, typetype, "45");
    }

    /**
     * Gives the media a random id, fixed coordinates and the current time. The file is always a
     * 40×30 JPEG, even when the extension is mp4 for type 2. The server path is built as
     * media/USERID/parcel/time/type/id.ext, and `submitSendsTheMediaThenTheTrimmedTaskDatabase`
     * later looks for that key in storage.
     */
    private static Media putMedia(String tbId, int type, int typetype, String azimuth) throws Exception {
        Media m = new Media();
        m.f_id = java.util.UUID.randomUUID().toString();
        m.f_galleryid = tbId;
        m.f_type = type;
        m.f_typetype = typetype;
        m.f_time = String.valueOf(System.currentTimeMillis());
        m.f_lon = 122.261;
        m.f_lat = 43.621;
        m.f_azimuth = azimuth;
        String ext = type == 2 ? "mp4" : "jpg";
        File dir = new File(Common.getConfigTaskMediaPath());
        dir.mkdirs();
        File file = new File(dir, m.f_id + "." + ext);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
            b.eraseColor(0xff336633);
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        m.f_localpath = file.getAbsolutePath();
        m.f_serverpath = String.format(java.util.Locale.ROOT, "media/%s/%s/%s/%d/%s.%s", CommonArgs.USERID, tbId, m.f_time, type, m.f_id, ext);
        // The row goes into task T700's media table before the reload event is sent, so any screen
        // reloading on that event reads it.
        TaskDataManagerFactory.getTaskDataManager("T700").getDaoFactory().getBaseDao(MediaDao.class, Media.class).insert(m);
        // Open media lists reload on this RxBus event; `idle` then lets the reload finish before
        // the media is returned.
        RxBus.getInstance().sendDataActoin("onReloadMedias", "CarmeraActivity");
        idle();
        return m;
    }

    /** Whether the storage stand-in holds the object. */
    private boolean stored(String key) throws Exception {
        // The object URL is the server URL plus bucket plus "/" plus key; only an HTTP 200 counts
        // as stored. The connection is closed in the finally block whatever the outcome.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + server.store().oss().bucket + "/" + key).openConnection();
        try {
            return c.getResponseCode() == 200;
        } finally {
            c.disconnect();
        }
    }

    private static PhotoAdapter grid(Fragment photos) {
        return (PhotoAdapter) ((RecyclerView) photos.getView().findViewById(R.id.medies_recycler)).getAdapter();
    }

    /**
     * Returns -1 when no media matches, which several assertions rely on to show that an item is
     * gone.
     */
    private static int indexOf(PhotoAdapter grid, java.util.function.Predicate<Media> which) {
        for (int i = 0; i < grid.getData().size(); i++) if (which.test(grid.getData().get(i))) return i;
        return -1;
    }

    /** The grid cell of the media at data index i (slots and the cloud toggle come first). */
    private static View cell(Fragment photos, int i) {
        RecyclerView list = photos.getView().findViewById(R.id.medies_recycler);
        // The adapter puts its extra items before the media, so the offset is item count minus
        // data size. For example, with two slots and the toggle, data index 0 is adapter position
        // 3.
        int position = i + grid(photos).getItemCount() - grid(photos).getData().size();
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aPhotoWithoutAzimuthStillOpensTheParcelMap() throws Exception {
        openParcel("城北新增建设用地");
        // The parcel is then opened a second time with this media in place; a view coming back is
        // the pass condition.
        putMedia("BH001", 1, 101, ""); // a server photo saved with no azimuth
        assertNotNull(openParcel("城北新增建设用地").getView());
    }

    @Test
    public void submitSendsTheMediaThenTheTrimmedTaskDatabase() throws Exception {
        TestDetailFragment detail = openParcel("南郊坑塘");
        Fragment form = openTab(detail, "核实信息");
        // 否: the rule fills 备注 from 核实地类 and locks it
        row(form, "核实地类").findViewById(R.id.tip).performClick();
        assertTrue(clickText(popup(), "水田"));
        idle();
        choose(row(form, "是否违法"), "否");
        EditText note = row(form, "备注").findViewById(R.id.et_task_fieldvalue);
        assertEquals("未发现违法，地类0101", note.getText().toString());
        assertFalse(note.isEnabled());
        assertFalse(shown(row(form, "违法类型")));
        // The area field is filled here; `submitSendsTheMediaThenTheTrimmedTaskDatabase` later
        // checks "3.5" on the server.
        type(row(form, "面积(亩)").findViewById(R.id.et_task_fieldvalue), "3.5");

        // without a photo submitting is refused
        Fragment photos = openTab(detail, "照片");
        // The first submit, with no photo yet, must be refused with a toast rather than a dialog.
        photos.getView().findViewById(R.id.bottom_upload).performClick();
        idle();
        assertEquals("请拍照和将*必填信息填写完整后再提交!", ShadowToast.getTextOfLatestToast());

        Media photo = putMedia("BH002", 1, 101);
        photos.getView().findViewById(R.id.bottom_upload).performClick();
        idle();
        // With a photo present the upload button asks for confirmation through a `LogoffDialog2`;
        // its 马上提交 text is clicked through the dialog's decor view.
        LogoffDialog2 ask = (LogoffDialog2) ShadowDialog.getLatestDialog();
        assertTrue(clickText(ask.getWindow().getDecorView(), "马上提交"));
        // Submitting ends by returning to the parcel list, which can take a while because media
        // and data go to the server first.
        waitFor(() -> top(tasks) instanceof TaskTubanListFragment, 30000);

        // the photo reached the storage, then the parcel reached the server: submitted, with its values
        assertTrue(stored(photo.f_serverpath));
        TaskStore.Row row = server.tasks().row(server.tasks().task("T700"), "BH002");
        // The server's status for BH002 becomes 4, which matches the local `f_status` checked
        // below.
        assertEquals(4, row.status);
        assertEquals("0101", row.values.get("f_hsdl"));
        assertEquals("0", row.values.get("f_sfwf"));
        assertEquals("3.5", row.values.get("f_mj"));
        assertEquals("未发现违法，地类0101", row.values.get("f_bz"));
        assertEquals(1, row.media.size());
        // Exactly one media record arrived with the parcel, marked with `f_isApply` "1".
        assertEquals("1", row.media.get(0).get("f_isApply"));
        // only the submitted parcel went: the other stays untouched on the server
        assertEquals(2, server.tasks().row(server.tasks().task("T700"), "BH001").status);
        assertEquals("4", localRow("T700", "tb_bhhs", "BH002").get("f_status"));

        // cloud media: the toggle adds what the server holds for the parcel, and takes it away again
        TestDetailFragment again = openParcel("南郊坑塘");
        Fragment grid = openTab(again, "照片");
        // Adapter position 2 is the cloud toggle, right after the two photo slots that come first
        // in this grid.
        View toggle = ((RecyclerView) grid.getView().findViewById(R.id.medies_recycler)).findViewHolderForAdapterPosition(2).itemView;
        toggle.findViewById(R.id.item_img).performClick();
        // The server's copy of the submitted photo returns with the same id, flagged `isCloud`; up
        // to 30 s is allowed for the request.
        waitFor(() -> indexOf(grid(grid), m -> m.isCloud && photo.f_id.equals(m.f_id)) >= 0, 30000);
        Media cloud = grid(grid).getData().get(indexOf(grid(grid), m -> m.isCloud));
        assertTrue(cloud.f_downloadurl, cloud.f_downloadurl.contains(photo.f_serverpath));
        assertEquals(101, cloud.f_typetype);
        assertEquals(View.VISIBLE, cell(grid, indexOf(grid(grid), m -> m.isCloud)).findViewById(R.id.iv_cloud).getVisibility());
        ((RecyclerView) grid.getView().findViewById(R.id.medies_recycler)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_img).performClick();
        idle();
        assertEquals(-1, indexOf(grid(grid), m -> m.isCloud));
        assertEquals(1, grid(grid).getData().size());
    }

    @Test
    public void voiceNotesAreRecordedPlayedAndDeleted() throws Exception {
        TestDetailFragment detail = openParcel("城北新增建设用地");
        Fragment form = openTab(detail, "核实信息");
        View button = form.getView().findViewById(R.id.audioRecord_bt);
        assertEquals(View.VISIBLE, form.getView().findViewById(R.id.audio_ll).getVisibility());
        // The record button is held for 2500 ms to make one voice note.
        hold(button, 2500); // the microphone stand-in records 2.5 s
        RecyclerView notes = form.getView().findViewById(R.id.audio_recycler);
        waitFor(() -> notes.getAdapter().getItemCount() == 1, 10000);
        idle();
        List<Media> stored = TaskDataManagerFactory.getTaskDataManager("T700").getDaoFactory()
                .getBaseDao(MediaDao.class, Media.class).query(new Media(), "f_galleryid = ? and f_type = ?", new String[]{"BH001", "3"});
        assertEquals(1, stored.size());
        assertEquals(2, stored.get(0).f_mediatimelength); // read back from the file, in whole seconds

        // play, then delete with a long press
        notes.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        notes.layout(0, 0, 300, notes.getMeasuredHeight());
        View clip = notes.getChildAt(0).findViewById(R.id.time_length);
        clip.performClick();
        idle();
        AudioAdapter clips = (AudioAdapter) notes.getAdapter();
        // A tap on the clip's length starts playback, shown by `isStart` on its data item.
        assertTrue(clips.getData().get(0).isStart);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4)); // played to the end
        assertFalse(clips.getData().get(0).isStart);
        // A long press asks before deleting; the negative button is the delete choice.
        clip.performLongClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 删除
        idle();
        assertEquals(0, notes.getAdapter().getItemCount());
        // Deleting removes the clip from the list and its row from the database.
        assertTrue(TaskDataManagerFactory.getTaskDataManager("T700").getDaoFactory().getBaseDao(MediaDao.class, Media.class)
                .query(new Media(), "f_galleryid = ? and f_type = ?", new String[]{"BH001", "3"}).isEmpty());
    }

    @Test
    public void aLongPressOnAVoiceNoteAsksToDeleteItWithoutPlayingIt() throws Exception {
        Fragment form = openTab(openParcel("城北新增建设用地"), "核实信息");
        hold(form.getView().findViewById(R.id.audioRecord_bt), 2500);
        RecyclerView notes = form.getView().findViewById(R.id.audio_recycler);
        waitFor(() -> notes.getAdapter().getItemCount() == 1, 10000);
        idle();
        notes.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        notes.layout(0, 0, 300, notes.getMeasuredHeight());
        // `hold` with 0 ms; the clip must show the delete question and must not start playing.
        hold(notes.getChildAt(0).findViewById(R.id.time_length), 0);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // 是否删除该语音？
        assertFalse(((AudioAdapter) notes.getAdapter()).getData().get(0).isStart);
    }

    @Test
    public void theGridHasTypedSlotsDroneResultsAnd3dTilesToUnpack() throws Exception {
        TestDetailFragment detail = openParcel("城北新增建设用地");
        Fragment photos = openTab(detail, "照片");
        assertTrue(photos instanceof TaskPhotoFragment);
        // the server's drone results join the grid: a picture and 3D tiles
        waitFor(() -> indexOf(grid(photos), m -> "UAV-BH001-3D".equals(m.f_id)) >= 0, 30000);
        Media picture = grid(photos).getData().get(indexOf(grid(photos), m -> "UAV-BH001-1".equals(m.f_id)));
        // The drone picture is type 5, and its 2D view URL points at the server's drone files.
        assertEquals(5, picture.f_type);
        assertTrue(picture._2dflyViewUrl.endsWith("files/drone/UAV-BH001-1.jpg"));
        // the photo slots, one per configured type
        RecyclerView list = photos.getView().findViewById(R.id.medies_recycler);
        assertEquals("全景照", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.config_name)).getText().toString());
        assertEquals("近景照", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.config_name)).getText().toString());

        // a slot opens the camera screen the manifest names, for that photo type
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_img).performClick();
        Intent camera = shadowOf(tasks).getNextStartedActivity();
        assertEquals("com.garralin.configtask.TakePhotoActivity", camera.getComponent().getClassName());
        assertEquals(102, ParameterManager.getfTypeType());

        // a photo taken for 近景照 shows in the grid with its type's mark
        Media photo = putMedia("BH001", 1, 102);
        int at = indexOf(grid(photos), m -> photo.f_id.equals(m.f_id));
        assertTrue(at >= 0);
        // A photo of a configured type shows `icon_mark` in its cell.
        assertEquals(View.VISIBLE, cell(photos, at).findViewById(R.id.icon_mark).getVisibility());
        // Adding a photo makes the photo tab report changed data.
        assertTrue(((TaskPhotoFragment) photos).checkDataChange());

        // 3D tiles: download, then unpack next to the media
        int tiles = indexOf(grid(photos), m -> "UAV-BH001-3D".equals(m.f_id));
        // The 3D tiles item is type 4; `downlode_tv` starts its download.
        assertEquals(4, grid(photos).getData().get(tiles).f_type);
        cell(photos, tiles).findViewById(R.id.downlode_tv).performClick();
        waitFor(() -> {
            // `idle` runs inside the poll so download and unzip callbacks posted to the main
            // thread can update the item's state.
            idle();
            Media m = grid(photos).getData().get(indexOf(grid(photos), x -> "UAV-BH001-3D".equals(x.f_id)));
            return m._3DdataLoadState == MediaEnum.DownLoadState._3DSTATE_UNZIPED;
        }, 30000);
        Media done = grid(photos).getData().get(indexOf(grid(photos), x -> "UAV-BH001-3D".equals(x.f_id)));
        // The archive unpacks into `_3dUnzipPath` under a folder named after the item, with
        // `tileset.json` inside.
        assertTrue(new File(done._3dUnzipPath, "UAV-BH001-3D/tileset.json").isFile());
        assertEquals("解压完成", ((TextView) cell(photos, indexOf(grid(photos), x -> "UAV-BH001-3D".equals(x.f_id))).findViewById(R.id.progress_tv)).getText().toString());
    }

    @Test
    public void theViewerSwipesSavesPlaysAndDeletes() throws Exception {
        TestDetailFragment detail = openParcel("城北新增建设用地");
        Fragment photos = openTab(detail, "照片");
        Media first = putMedia("BH001", 1, 101);
        Media second = putMedia("BH001", 1, 102);
        Media video = putMedia("BH001", 2, 101);
        cell(photos, indexOf(grid(photos), m -> first.f_id.equals(m.f_id))).findViewById(R.id.item_img).performClick();
        idle();
        BigPhotoFragment big = null;
        // The viewer is added to the same fragment manager as the photo tab, not to the tab's own
        // children.
        for (Fragment f : photos.getParentFragmentManager().getFragments()) if (f instanceof BigPhotoFragment) big = (BigPhotoFragment) f;
        assertNotNull(big);
        androidx.viewpager.widget.ViewPager pager = big.getView().findViewById(R.id.vp);
        List<Media> shown = grid(photos).getData();
        // The viewer's page index follows the grid's data list, so the current page is the tapped
        // photo.
        assertEquals(first.f_id, shown.get(pager.getCurrentItem()).f_id);
        // The upload button is hidden while the viewer is open, and it shows again once the viewer
        // closes.
        assertEquals(View.GONE, photos.getView().findViewById(R.id.bottom_upload).getVisibility());

        // save to the gallery (the device's, which may hold pictures already)
        int before = ShadowGallery.pictures().size();
        big.getView().findViewById(R.id.save_photo_real).performClick();
        idle();
        List<String> gallery = ShadowGallery.pictures();
        // The gallery entry is the file name plus the bitmap size, 40x30, as `putMedia` drew it.
        assertEquals(java.util.Arrays.asList(new File(first.f_localpath).getName() + " 40x30"), gallery.subList(before, gallery.size()));
        boolean scanned = false;
        // Saving also broadcasts a media-scan intent for the file's local path.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && i.getData().getPath().equals(first.f_localpath)) scanned = true;
        }
        assertTrue(scanned);

        // swipe to the video and play it
        int videoAt = -1;
        for (int i = 0; i < shown.size(); i++) if (video.f_id.equals(shown.get(i).f_id)) videoAt = i;
        pager.setCurrentItem(videoAt);
        idle();
        View page = null;
        // The pager keeps only some pages as children, so the video page is found by searching
        // them for a player.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.snap_nice_video_player) != null) page = pager.getChildAt(i);
        }
        assertNotNull(page);
        com.garralin.core.nicevideoplayer.NiceVideoPlayer player = page.findViewById(R.id.snap_nice_video_player);
        assertEquals(video.f_localpath, player.getUrl());
        assertTrue(clickText(page, "播放"));

        // back to the first photo, delete it: gone from the device and the grid, the viewer closes
        pager.setCurrentItem(shown.indexOf(grid(photos).getData().get(indexOf(grid(photos), m -> first.f_id.equals(m.f_id)))));
        idle();
        big.getView().findViewById(R.id.del_photo_real).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(-1, indexOf(grid(photos), m -> first.f_id.equals(m.f_id)));
        assertTrue(indexOf(grid(photos), m -> second.f_id.equals(m.f_id)) >= 0);
        // Deleting closes the viewer, leaves the other photo in place and removes the media row.
        assertFalse(big.isAdded());
        assertEquals(View.VISIBLE, photos.getView().findViewById(R.id.bottom_upload).getVisibility());
        assertTrue(TaskDataManagerFactory.getTaskDataManager("T700").getDaoFactory().getBaseDao(MediaDao.class, Media.class)
                .query(new Media(), "f_id = ?", new String[]{first.f_id}).isEmpty());
    }

    @Test
    public void aSharedParcelPreviewShowsItsOnlineMedia() throws Exception {
        openParcel("南郊坑塘");
        TaskTuban tb = TaskDataManagerFactory.getTaskDataManager("T700").getTaskTubanById("BH002");
        Media shared = new Media();
        shared.f_id = "M-shared";
        shared.f_galleryid = "BH002";
        shared.f_type = 1;
        // The shared media carries a full server URL as its path, not a key relative to the
        // bucket.
        shared.f_serverpath = server.url() + "landprotect/media/1001/BH002/1/M-shared.jpg";
        // The preview activity gets the task id, the parcel and its media as JSON extras, so the
        // preview does not read the parcel from the task list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.garralin.configtask.ui.TestTubanPreviewActivity.class)
                .putExtra("bizId", "T700")
                .putExtra("tuban", com.alibaba.fastjson.JSON.toJSONString(tb))
                .putExtra("medias", com.alibaba.fastjson.JSON.toJSONString(java.util.Arrays.asList(shared)));
        org.robolectric.android.controller.ActivityController<com.garralin.configtask.ui.TestTubanPreviewActivity> previewScreen =
                Robolectric.buildActivity(com.garralin.configtask.ui.TestTubanPreviewActivity.class, intent).setup();
        com.garralin.configtask.ui.TestTubanPreviewActivity preview = previewScreen.get();
        idle();
        TestDetailFragment detail = (TestDetailFragment) preview.getSupportFragmentManager().findFragmentById(R.id.frame);
        Fragment form = shownTab(detail);
        // In a preview the name field must be disabled or its edit container not shown, so it
        // cannot be edited.
        assertFalse(((EditText) row(form, "图斑名称").findViewById(R.id.et_task_fieldvalue)).isEnabled() && shown(row(form, "图斑名称").findViewById(R.id.edit_task_ll)));
        Fragment online = openTab(detail, "照片");
        // A preview's photo tab is `OnlinePhotoFragment` rather than `TaskPhotoFragment`.
        assertTrue(String.valueOf(online), online instanceof OnlinePhotoFragment);
        RecyclerView list = online.getView().findViewById(R.id.medies_recycler);
        idle();
        // Exactly one item, the shared media, with no photo slots or toggle in front of it.
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        BigPhotoFragment big = null;
        for (Fragment f : online.getParentFragmentManager().getFragments()) if (f instanceof BigPhotoFragment) big = (BigPhotoFragment) f;
        assertNotNull(big);
        // a preview can't delete or save
        assertEquals(View.GONE, big.getView().findViewById(R.id.del_photo_real).getVisibility());
        assertEquals(View.GONE, big.getView().findViewById(R.id.save_photo_real).getVisibility());
        // The back button closes the viewer.
        big.getView().findViewById(R.id.back_photo_real).performClick();
        idle();
        assertFalse(big.isAdded());

        // turned, the preview keeps its one detail
        previewScreen.recreate();
        idle();
        // Exactly one `TestDetailFragment` must exist after recreation; zero or two both fail.
        assertEquals(String.valueOf(previewScreen.get().getSupportFragmentManager().getFragments()), 1,
                previewScreen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TestDetailFragment).count());
    }

    /** JEXLUtil: conditions over field values and computed values. */
    @Test
    public void rules_jexlConditionsAndValues() {
        java.util.Map<String, Object> values = new java.util.HashMap<>();
        values.put("f_sfwf", "1");
        // `f_mj` is a Double, so `f_mj * 2` gives 25.0 and `f_mj > 10` compares numerically.
        values.put("f_mj", 12.5);
        values.put("f_hsdl", "0103");
        assertTrue(JEXLUtil.parseResult("f_sfwf == '1' && f_mj > 10", values));
        assertFalse(JEXLUtil.parseResult("f_sfwf == '0'", values));
        assertFalse(JEXLUtil.parseResult("f_mj", values)); // not a boolean
        // An empty expression gives false.
        assertFalse(JEXLUtil.parseResult("", values));
        assertEquals("地类0103", JEXLUtil.calculateResult("'地类' + f_hsdl", values));
        assertEquals(25.0, (Double) JEXLUtil.calculateResult("f_mj * 2", values), 0.0001);
        assertTrue(JEXLUtil.parseResult("f_hsdl.startsWith('01')", values)); // members of the value types
        // With no value map the computed value is null.
        assertNull(JEXLUtil.calculateResult("f_mj * 2", null));
    }

    /** DecimalDigitsInputFilter: digits after the point up to the precision, one point, none at 0. */
    @Test
    public void rules_theDecimalFilter() {
        EditText two = new EditText(RuntimeEnvironment.getApplication());
        two.setFilters(new android.text.InputFilter[]{new DecimalDigitsInputFilter(2)});
        type(two, "3.1415");
        assertEquals("3.14", two.getText().toString());
        // The second point is refused, and the '5' after the cursor would be a third decimal, so
        // it is refused too and the text stays "3.14".
        type(two, ".5");
        assertEquals("3.14", two.getText().toString());
        // Digits inserted before the point are not limited: "12" at index 0 gives "123.14".
        two.getText().insert(0, "12");
        assertEquals("123.14", two.getText().toString());
        EditText none = new EditText(RuntimeEnvironment.getApplication());
        none.setFilters(new android.text.InputFilter[]{new DecimalDigitsInputFilter(0)});
        // With zero decimals the point itself is refused, so "42.7" becomes "427".
        type(none, "42.7");
        assertEquals("427", none.getText().toString());
    }
    /** JEXLUtil: a condition or value that does not parse is false or null, as for other errors, not a throw into the form. */
    @Test
    public void rules_jexlAnExpressionThatDoesNotParseIsFalse() {
        java.util.Map<String, Object> values = new java.util.HashMap<>();
        values.put("f_mj", 12.5);
        // An incomplete expression gives false for a condition and null for a value, without an
        // exception.
        assertFalse(JEXLUtil.parseResult("f_mj >", values));
        assertNull(JEXLUtil.calculateResult("f_mj *", values));
    }

    /** ZipUtils: an archive whose entry is damaged reports the failure only, never success after it. */
    @Test
    public void rules_aDamagedArchiveFailsWithoutSuccess() throws Exception {
        File dir = new File(PathConstant.ROOT_PATH, "ziptest");
        dir.mkdirs();
        byte[] content = new byte[4096];
        for (int i = 0; i < content.length; i++) content[i] = (byte) ('a' + i % 26);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(content);
        java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry("tiles/tileset.json");
        // A STORED entry keeps the content uncompressed, so its bytes appear verbatim in the
        // archive and can be found and changed.
        entry.setMethod(java.util.zip.ZipEntry.STORED);
        entry.setSize(content.length);
        entry.setCompressedSize(content.length);
        entry.setCrc(crc.getValue());
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(entry);
            zip.write(content);
            zip.closeEntry();
        }
        byte[] archive = bytes.toByteArray();
        // Finds the entry's data by matching its first three bytes, then flips one bit 100 bytes
        // in. The loop bound keeps that offset inside the archive, and the recorded CRC then no
        // longer matches the data.
        for (int i = 0; i + content.length <= archive.length; i++) {
            if (archive[i] == content[0] && archive[i + 1] == content[1] && archive[i + 2] == content[2]) {
                archive[i + 100] ^= 1; // one damaged byte in the entry's data
                break;
            }
        }
        File zipFile = new File(dir, "tiles.zip");
        java.nio.file.Files.write(zipFile.toPath(), archive);
        List<String> calls = new ArrayList<>();
        // Records only the start, success and fail calls, in order; progress calls are ignored.
        com.garralin.configtasklib.util.IUnZipProgress progress = new com.garralin.configtasklib.util.IUnZipProgress() {
            @Override public void onStart(long max) { calls.add("start"); }
            @Override public void onProgress(long progress, long max) { }
            @Override public void onSuccess() { calls.add("success"); }
            @Override public void onFail(Exception e) { calls.add("fail"); }
        };
        com.garralin.configtasklib.util.ZipUtils.UnZipFolder(zipFile.getAbsolutePath(), new File(dir, "out").getAbsolutePath(), progress);
        // The damaged entry must produce a fail call and no success call.
        assertTrue(calls.toString(), calls.contains("fail"));
        assertFalse(calls.toString(), calls.contains("success"));

        // a file that is no archive at all (a page saved in its place) fails before it starts
        File page = new File(dir, "page.zip");
        // A text file in place of an archive must give exactly one fail call, with no start call
        // before it.
        java.nio.file.Files.write(page.toPath(), "<html>404 Not Found</html>".getBytes("UTF-8"));
        calls.clear();
        com.garralin.configtasklib.util.ZipUtils.UnZipFolder(page.getAbsolutePath(), new File(dir, "out").getAbsolutePath(), progress);
        assertEquals(java.util.Arrays.asList("fail"), calls);
    }
}
