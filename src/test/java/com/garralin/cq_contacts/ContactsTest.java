/*
 * Drives the contacts, chat, work-group and QR screens under Robolectric against a local backend,
 * logging in through the app and then tapping real views. One backend serves the whole class.
 * Tests that change seeded state start their own backend and hand the app back to the shared one
 * in a finally block. Results are checked on screen, in the local chat database, or by reading the
 * backend directly over HTTP with a separate login cookie. QR scans are simulated by pointing the
 * zxing.frame system property at a PNG file, launching the scanner activity and feeding its result
 * intent back to the screen that asked for it.
 */
package com.garralin.cq_contacts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.cq_contacts.bean.ChatBasic;
import com.garralin.cq_contacts.bean.ChatMessage;
import com.garralin.cq_contacts.db.ChatDatabase;
import com.garralin.cq_contacts.ui.fragment.ContactsHomeFragment;
import com.garralin.landprotect_cq.ui.MainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import backend.BackendServer;

import static com.garralin.landprotect_cq.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Contacts, groups, people and QR codes, from a logged-in main screen. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /**
     * Started once in startServer and stopped in stopServer. get, frameFrom and the shared-server
     * tests all build their URLs from its url(), so it must be running before any test body uses
     * them.
     */
    private static BackendServer server;

    @org.junit.Before
    public void clicks() {
        clicksOn();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // A single backend for the class means state one test changes, such as friendships, group
        // names and members, is still there for the tests that run after it.
        server = startBackend();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private MainActivity loggedInMain() throws Exception {
        // Uses the shared backend; tests that must not disturb it call the overload with a backend
        // of their own.
        return loggedInMain(server);
    }

    /**
     * Order matters: permissions are granted first, then BASEURL is pointed at the given backend
     * before logIn builds the login, so every request the app makes afterwards goes to that
     * backend.
     */
    private MainActivity loggedInMain(BackendServer server) throws Exception {
        grantAll();
        CommonArgs.BASEURL = server.url();
        return launch(logIn("zhangsan"));
    }

    /** Stops a test's own backend and points the app back at the shared one. */
    private static void backToSharedServer(BackendServer own) {
        // Stops the per-test backend first, then resets both the system property and
        // CommonArgs.BASEURL, so the next login and any later reads of either value reach the
        // shared server.
        own.stop();
        System.setProperty("backend.url", server.url());
        CommonArgs.BASEURL = server.url();
    }

    /**
     * Casts the found view to TextView, so an id that is missing from root or belongs to a
     * non-text view fails the test with an exception rather than a false assertion.
     */
    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Seeds a conversation and its messages straight into the chat database, bypassing the
     * backend. For example, saveChat("wangwu_1003", "王五", 2) stores messages wangwu_1003-0 and
     * wangwu_1003-1.
     */
    private static void saveChat(String accid, String name, int unread) {
        ChatBasic basic = new ChatBasic();
        basic.setId(accid);
        basic.setChatid("1003");
        basic.setName(name);
        // Type 1 is the single-person value; the group-chat checks further down expect 2.
        basic.setType(1);
        basic.setTime(String.valueOf(System.currentTimeMillis()));
        ChatDatabase db = ChatDatabase.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        db.chatBasicDao().saveAndUpdateBasicFromDb(basic);
        // With unread 0 the loop does not run, and only the conversation row is stored.
        for (int i = 0; i < unread; i++) {
            ChatMessage m = new ChatMessage();
            m.setId(accid + "-" + i);
            m.setBasicId(accid);
            m.setContent("你好" + i);
            // Adding i gives each message its own increasing timestamp, even when the loop runs
            // within the same millisecond.
            m.setTime(System.currentTimeMillis() + i);
            db.chatMessageDao().saveOrUpdateMessage(m);
        }
    }

    @Test
    public void contactsHomeShowsConversationsClearsUnreadAndDeletes() throws Exception {
        MainActivity main = loggedInMain();
        // Conversations other tests left in the chat store go first.
        ChatDatabase db = ChatDatabase.getInstance(main);
        // Earlier tests may have left conversations behind. Removing all of them, messages first,
        // makes the unread total below depend only on this test's seed.
        for (ChatBasic b : db.chatBasicDao().getBasicListFromDb()) {
            db.chatMessageDao().deleteMessageByBasicId(b.getId());
            db.chatBasicDao().deleteChatBasic(b);
        }
        saveChat("wangwu_1003", "王五", 2);
        main.showContactsHomeFromMine();
        // Idling the main looper lets the fragment transaction run, so getFragments contains the
        // contacts home fragment.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // get() throws if no ContactsHomeFragment is attached, which fails the test at this point.
        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ContactsHomeFragment).findFirst().get();
        android.view.View root = home.getView();
        // The seeded friend request arrives from the backend: one pending, plus two unread messages.
        waitFor(() -> "3".equals(text(root, R.id.tv_msg_num2)), 20000);
        assertEquals("1", text(root, R.id.tv_msg_fri_req_num));
        assertTrue(visibleText(main).contains("王五"));

        // Clearing drops the two message counts; the friend request is untouched, so the total
        // falls from 3 to 1.
        root.findViewById(R.id.iv_clear).performClick();
        assertEquals("1", text(root, R.id.tv_msg_num2));

        RecyclerView list = root.findViewById(R.id.recycler_instant_msg);
        // Without an explicit measure and layout no rows are bound, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Position 0 is the only conversation left after the cleanup and seeding above.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_msg_delete).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The delete button opens a confirmation dialog; deletion happens only after its OK button
        // is tapped.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dlg_logoff_btn_ok).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        // The database row is gone as soon as the OK tap returns, so no wait is needed here.
        assertNull(ChatDatabase.getInstance(main).chatBasicDao().getChatBasicById("wangwu_1003"));
    }

    @Test
    public void scanningAWebLoginCodeLogsTheWebIn() throws Exception {
        MainActivity main = loggedInMain();
        // Takes the "data" string out of the raw JSON reply by splitting on its key and the
        // closing quote. A reply without that field makes the index [1] throw.
        String code = get("login/newQRCode.do").split("\"data\":\"")[1].split("\"")[0];
        // The scanner reads this image as its camera frame, so the scan below decodes exactly this
        // code.
        System.setProperty("zxing.frame", qrImage(code).getAbsolutePath());

        main.findViewById(com.garralin.landprotect_cq.R.id.main_top_scan).performClick();
        Intent scan = nextStarted(main, 5000);
        Activity scanner = launch(scan);
        // The scanner finishes itself once it decodes the frame; its result intent is only
        // complete after that.
        waitFor(scanner::isFinishing, 5000);
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals(code, result.getStringExtra("codedContent"));

        // Hands the scanner's result back to the main screen under the same request intent, as the
        // system would on return.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, result);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The key is whatever follows the "login:" prefix, e.g. "login:abc" gives "abc", which is
        // the form the state endpoint is asked with.
        String key = code.substring("login:".length());
        // Polls the backend until it reports the web login as confirmed (data 1001); the
        // confirmation is sent asynchronously after the dialog tap.
        waitFor(() -> get("login/QRCodeState.do?key=" + key).contains("\"data\":1001"), 20000);

        // A key the server never issued ends the wait with the server's message.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "login:kl-not-issued-77"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> visibleText(main).contains("登录失败：二维码已失效"), 20000);
        // The waiting dialog must be closed once the failure message shows.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Encodes the text as a 240 by 240 QR matrix and paints set modules black and the rest white.
     * The result is written as a PNG to a new temp file for the zxing.frame property.
     */
    private static File qrImage(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        File f = File.createTempFile("qrcode", ".png");
        ImageIO.write(img, "png", f);
        return f;
    }

    /**
     * Paths are appended to server.url() as given, so callers pass them without a leading slash.
     * Checked exceptions become AssertionError, which lets the method be called inside waitFor
     * lambdas.
     */
    private static String get(String path) {
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setClass points the caller's intent at cls, which changes that intent. setup() then
        // drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(cls, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /**
     * The 1600-pixel height is twice the 800 used earlier, so longer lists bind more rows at once;
     * tapRow and the position lookups only see bound rows.
     */
    private static void layout(RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    /** What zhangsan's own session reads from the backend (a second login beside the app's). */
    private static String asZhangsan(BackendServer server, String path) throws Exception {
        // Each call logs in afresh and keeps only the cookie's name=value part before the first
        // semicolon. That gives a session separate from the app's own.
        String cookie = zhangsanLogin(server).getHeaderField("Set-Cookie").split(";")[0];
        java.net.URLConnection c = new URL(server.url() + path).openConnection();
        c.setRequestProperty("Cookie", cookie);
        // The reply body is returned as text; callers only check it for substrings.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** zhangsan's password login on the backend; its reply is the user record. */
    private static java.net.HttpURLConnection zhangsanLogin(BackendServer server) throws Exception {
        // Opening the connection sends nothing yet. The form body is written here, and the request
        // completes when the caller reads a header or the input stream.
        java.net.HttpURLConnection login = (java.net.HttpURLConnection) new URL(server.url() + "security/loginMobileOther.action").openConnection();
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body is URL-encoded form data matching the Content-Type set above.
        login.getOutputStream().write("username=zhangsan&password=e14fcd72fc01736928c70c08a0328de5".getBytes(StandardCharsets.UTF_8));
        return login;
    }

    /**
     * Checks only for the literal "myFriend":"true" pair in the user record, so any other spelling
     * of that field reads as not a friend.
     */
    private static boolean friendOfZhangsan(BackendServer server, String userId) {
        try {
            return asZhangsan(server, "security/getUserInfo.action?userId=" + userId).contains("\"myFriend\":\"true\"");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void findingAUserByPhoneAndAddingHimSendsAFriendRequest() throws Exception {
        MainActivity main = loggedInMain();
        com.garralin.cq_contacts.ui.SearchPersonalActivity search = start(com.garralin.cq_contacts.ui.SearchPersonalActivity.class, new Intent());
        search.findViewById(R.id.ll_search_main_personal).performClick();
        ((EditText) search.findViewById(R.id.et_search)).setText("1099");
        search.findViewById(R.id.tv_search_confirm).performClick();
        waitFor(() -> visibleText(search).contains("该用户不存在"), 20000);
        ((EditText) search.findViewById(R.id.et_search)).setText("13800000004");
        search.findViewById(R.id.tv_search_confirm).performClick();
        Intent detail = nextStarted(search, 20000);
        Activity person = launch(detail);
        assertTrue(visibleText(person).contains("赵六"));
        person.findViewById(R.id.btn_add).performClick();
        waitFor(() -> visibleText(person).contains("添加成功"), 20000);
        // Adding only sends a request. User 1004 stays a non-friend until the request is accepted,
        // so success on screen must not mean friendship on the server.
        assertFalse(friendOfZhangsan(server, "1004"));
    }

    @Test
    public void deletingAContactEndsTheFriendshipAndTheChat() throws Exception {
        MainActivity main = loggedInMain();
        saveChat("wangwu_1003", "王五", 1);
        // A hand-built contact stands in for the one the list screen would pass.
        com.garralin.cq_contacts.bean.Personal wang = new com.garralin.cq_contacts.bean.Personal();
        wang.setId("1003");
        wang.setName("王五");
        wang.setAccid("wangwu_1003");
        Intent intent = new Intent();
        // The detail screen reads "type", "groupType" and "per" from these extras.
        intent.putExtra("type", 2).putExtra("groupType", 2).putExtra("per", wang);
        Activity chatDetail = start(com.garralin.cq_contacts.ui.PersonalDetailActivity.class, intent);
        chatDetail.findViewById(R.id.btn_chat).performClick();
        Intent chat = shadowOf(chatDetail).getNextStartedActivity();
        assertEquals("com.garralin.cq_contacts.ui.ChatActivity", chat.getComponent().getClassName());
        // The chat opened from a person's detail is a single-person chat, type 1.
        assertEquals(1, chat.getIntExtra("chatType", 0));

        chatDetail.findViewById(R.id.iv_more).performClick();
        // The more button opens a settings screen, which holds the delete button.
        Activity delete = launch(shadowOf(chatDetail).getNextStartedActivity());
        delete.findViewById(R.id.btn_delete).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dlg_logoff_btn_ok).performClick();
        // The local conversation is deleted as soon as OK is tapped. The friendship is removed on
        // the server asynchronously, hence the wait that follows.
        assertNull(ChatDatabase.getInstance(main).chatBasicDao().getChatBasicById("wangwu_1003"));
        waitFor(() -> !friendOfZhangsan(server, "1003"), 20000);
    }

    @Test
    public void acceptingAFriendRequestMakesAFriend() throws Exception {
        // Accepting the seeded request changes friendship state, so this runs on its own backend;
        // the shared one keeps its pending request for the home-screen count test.
        BackendServer own = startBackend();
        try {
            MainActivity main = loggedInMain(own);
            main.showContactsHomeFromMine();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Fragment home = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ContactsHomeFragment).findFirst().get();
            // Waits for the pending-request badge, which fills in only after the backend answers.
            waitFor(() -> "1".equals(text(home.getView(), R.id.tv_msg_fri_req_num)), 20000);
            home.getView().findViewById(R.id.msg_fri_req).performClick();
            Activity requests = launch(nextStarted(main, 5000));
            RecyclerView list = requests.findViewById(R.id.recyclerview);
            // Forces a layout so that each row has a bound view holder for the loop below.
            layout(list);
            // The reason the sender gave is shown, not the (empty) refusal reason.
            assertTrue(visibleText(requests).contains("我是孙七，请求添加好友"));
            // Walks every row but taps accept only on the row named 孙七, so any other pending
            // requests are left alone.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                android.view.View row = list.findViewHolderForAdapterPosition(i).itemView;
                if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals("孙七")) {
                    row.findViewById(R.id.tv_accept).performClick();
                }
            }
            // Becoming friends is confirmed on the server under the own backend, not the shared
            // one.
            waitFor(() -> friendOfZhangsan(own, "1005"), 20000);
        } finally {
            backToSharedServer(own);
        }
    }

    @Test
    public void myQrCardShowsTheCodeOfMyId() throws Exception {
        loggedInMain();
        // The card screen loads its code from the backend and only then shows its save button, so
        // that button's visibility marks the end of loading.
        Activity card = start(com.garralin.cq_contacts.ui.PersonQRActivity.class, new Intent().putExtra("id", "1001"));
        waitFor(() -> card.findViewById(R.id.activity_qr_save).getVisibility() == android.view.View.VISIBLE, 20000);
        assertTrue(visibleText(card).contains("ID：1001"));
    }

    /** Types the text into the edit screen, saves it and returns what the screen hands back. */
    private static String edit(Intent intent, String text) {
        Activity edit = start(com.garralin.cq_contacts.ui.ModifyPersonInfoActivity.class, intent);
        ((EditText) edit.findViewById(R.id.activity_modify_personinfo_et)).setText(text);
        edit.findViewById(R.id.activity_modify_personinfo_btn).performClick();
        // Saving goes through the backend, and the screen finishes only after the reply, so the
        // result is read after the wait.
        waitFor(edit::isFinishing, 20000);
        return shadowOf(edit).getResultIntent().getStringExtra("result_info");
    }

    @Test
    public void renamingAGroupStoresTheNewName() throws Exception {
        loggedInMain();
        // Type 6 with a group id and account id renames a work group; the group-detail test below
        // expects the same 6 from its rename button.
        Intent intent = new Intent().putExtra("extra_info", "临时协调组").putExtra("extra_info_type", 6)
                .putExtra("EXTRA_GROUP_ID", "wg4").putExtra("EXTRA_ACC_ID", "team_wg4");
        assertEquals("土地巡查二组", edit(intent, "土地巡查二组"));
        // Checks that the rename reached the server, not just the screen result.
        assertTrue(asZhangsan(server, "workGroup/getWorkGroupById.action?workGroupId=wg4").contains("土地巡查二组"));
    }

    @Test
    public void changingMyRealNameAndQqKeepsThemOnTheServer() throws Exception {
        // Profile changes would alter the shared user record, so this uses its own backend.
        BackendServer own = startBackend();
        try {
            loggedInMain(own);
            assertEquals("张三丰", edit(new Intent().putExtra("extra_info", "张三").putExtra("extra_info_type", 7), "张三丰"));
            // Starting from an empty value checks that a field not yet set can still be saved.
            assertEquals("12345678", edit(new Intent().putExtra("extra_info", "").putExtra("extra_info_type", 4), "12345678"));
            // The login reply carries the user record, so a fresh login reads back both saved
            // fields.
            String me = new String(zhangsanLogin(own).getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(me.contains("\"rname\":\"张三丰\"") && me.contains("\"qqNumber\":\"12345678\""));
            // The next login reads the name back.
            loggedInMain(own);
            assertEquals("张三丰", com.garralin.core.util.SharedPrefrencesUtil.getData(org.robolectric.RuntimeEnvironment.getApplication(), "user", "rname", ""));
        } finally {
            backToSharedServer(own);
        }
    }

    @Test
    public void invitingColleaguesSharesTheInvitation() throws Exception {
        loggedInMain();
        // BOTTOM_MY opens the screen on the user's own unit, whose members the wait below unfolds.
        Activity contacts = start(com.garralin.cq_contacts.ui.ContactsActivity.class,
                new Intent().putExtra(com.garralin.cq_contacts.ui.ContactsActivity.FLAG_LAYOUT, com.garralin.cq_contacts.ui.ContactsActivity.BOTTOM_MY));
        waitFor(() -> unfolded(contacts.findViewById(R.id.rv_region_area), contacts).contains("赵六"), 20000);
        contacts.findViewById(R.id.iv_invite).performClick();
        Activity invite = launch(nextStarted(contacts, 5000));
        // Only the unit's people without an IM account are offered: 赵六, not 王五.
        assertTrue(visibleText(invite).contains("赵六"));
        assertFalse(visibleText(invite).contains("王五"));
        // Selects everyone offered and sends, which starts a share chooser rather than sending
        // directly.
        invite.findViewById(R.id.iv_all_choose).performClick();
        invite.findViewById(R.id.btn_send).performClick();
        Intent share = shadowOf(invite).getNextStartedActivity();
        // The chooser wraps the real share intent under EXTRA_INTENT, and the text is read from
        // that inner intent.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("您也来看看吧"));
        // The invitation carries the download link, as the single-person invites do.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("您也来看看吧！https://download.example:5443//static/html/download.html?proId=cqygb-tzz-zs"));
    }

    /**
     * Builds an unhandled message (isHandle 0) and fails the test at once if the manager does not
     * accept it.
     */
    private static void taskMessage(String id, String title, String content, long time) {
        com.garralin.configtasklib.config.message.Message m = new com.garralin.configtasklib.config.message.Message();
        m.id = id;
        m.title = title;
        m.content = content;
        // senddate is stored as a string of epoch milliseconds.
        m.senddate = String.valueOf(time);
        m.isHandle = 0;
        assertTrue(com.garralin.configtasklib.config.message.GwMessageManager.getInstance().addMessage(m));
    }

    @Test
    public void taskMessagesListAndOpenTheirDetail() throws Exception {
        MainActivity main = loggedInMain();
        com.garralin.configtasklib.config.message.GwMessageManager.reLoad(org.robolectric.RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        // m0 and m1 feed the task row, so its count is 2. Its latest title is m1's "任务下发", because
        // m0 is 60000 ms older.
        taskMessage("m0", "任务通知", "图斑 A-11 已退回", now - 60000);
        taskMessage("m1", "任务下发", "请核查图斑 A-12", now);
        // p1 feeds the patrol row, which therefore counts 1 and shows this title.
        taskMessage("p1", "巡查提醒", "新的巡查任务：钱家店镇", now);
        // Main's contacts page shows each row's unhandled count and latest title.
        main.showContactsHomeFromMine();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ContactsHomeFragment).findFirst().get().getView();
        assertEquals("2", text(home, R.id.tv_msg_task_num));
        assertEquals("任务下发", text(home, R.id.tv_msg_task_content));
        assertEquals("1", text(home, R.id.tv_msg_patrol_task_num));
        assertEquals("巡查提醒", text(home, R.id.tv_msg_patrol_task_content));
        assertFalse(text(home, R.id.tv_msg_patrol_task_time).isEmpty());

        home.findViewById(R.id.msg_task).performClick();
        Activity tasks = launch(nextStarted(main, 5000));
        RecyclerView list = tasks.findViewById(R.id.activity_task_assign_rv);
        // The task list must be laid out before a view holder exists at position 0.
        layout(list);
        assertTrue(visibleText(tasks).contains("请核查图斑 A-12"));
        // Position 0 has to be m1, the newest message, for the detail and the handled check below
        // to match.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = launch(shadowOf(tasks).getNextStartedActivity());
        assertTrue(visibleText(detail).contains("请核查图斑 A-12"));
        // Opening the detail marks that message handled, which changes isHandle from 0 to 1.
        assertEquals(1, com.garralin.configtasklib.config.message.GwMessageManager.getInstance().getMessageById("m1").isHandle);
    }

    @Test
    public void myWorkGroupsOpenTheGroupChat() throws Exception {
        loggedInMain();
        Activity contacts = start(com.garralin.cq_contacts.ui.ContactsActivity.class,
                new Intent().putExtra(com.garralin.cq_contacts.ui.ContactsActivity.FLAG_LAYOUT, com.garralin.cq_contacts.ui.ContactsActivity.BOTTOM_CONTACTS));
        waitFor(() -> visibleText(contacts).contains("耕保巡查组"), 20000);
        RecyclerView groups = contacts.findViewById(R.id.recyclerview);
        layout(groups);
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chat = nextStarted(contacts, 5000);
        // Group chats are started with chatType 2, unlike the 1 used for people.
        assertEquals(2, chat.getIntExtra("chatType", 0));
        assertEquals("wg1", ((com.garralin.cq_contacts.bean.WorkGroup) chat.getSerializableExtra("workGroup")).getWorkId());
    }

    /** Taps the row of a list that shows the text. */
    private static void tapRow(RecyclerView list, String text) {
        // 0 means no child id, so the row itself is tapped.
        tapRow(list, text, 0);
    }

    /** Taps the view with that id (0: the row itself) in the row of a list that shows the text. */
    private static void tapRow(RecyclerView list, String text, int id) {
        // Lays out first, so rows are bound. Only rows that are currently bound children are
        // searched; a matching row outside the 1600-pixel layout is not found.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            StringBuilder shown = new StringBuilder();
            // Matches against all text in the row at once, so text split across several views in a
            // row still counts.
            collectText(row, shown);
            if (shown.toString().contains(text)) {
                // A non-zero id taps that child. This throws if the row lacks the view.
                if (id != 0) row.findViewById(id).performClick();
                else if (!row.performClick()) clickFirstClickable(row);
                return;
            }
        }
        // Fails loudly when no bound row shows the text, instead of tapping nothing.
        throw new AssertionError("no row shows " + text);
    }

    private static void collectText(android.view.View v, StringBuilder out) {
        // Each text is followed by a separator, so neighbouring views cannot join into a false
        // match: "王" and "五" become "王|五|", not "王五".
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectText(g.getChildAt(i), out);
        }
    }

    /**
     * Searches depth-first and stops at the first view with a listener, returning that view's
     * performClick result; false means no listener anywhere in the subtree.
     */
    private static boolean clickFirstClickable(android.view.View v) {
        if (v.hasOnClickListeners()) return v.performClick();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (clickFirstClickable(g.getChildAt(i))) return true;
        }
        return false;
    }

    /**
     * Expands the unit's first row when its member list is hidden and returns the screen's text.
     * Each call can expand again, so it can sit inside waitFor while the list reloads.
     */
    private static String unfolded(RecyclerView unit, Activity screen) {
        layout(unit);
        android.view.View first = unit.getChildAt(0);
        // Nothing is tapped if the list has no rows yet; the caller's wait then simply tries
        // again.
        if (first != null && first.findViewById(R.id.rv_organization).getVisibility() != android.view.View.VISIBLE) {
            first.findViewById(R.id.ll_person_list_title).performClick();
            layout(unit);
        }
        return visibleText(screen);
    }

    @Test
    public void myUnitShowsItsMembersAndSwitchesToASubUnit() throws Exception {
        loggedInMain();
        Activity contacts = start(com.garralin.cq_contacts.ui.ContactsActivity.class,
                new Intent().putExtra(com.garralin.cq_contacts.ui.ContactsActivity.FLAG_LAYOUT, com.garralin.cq_contacts.ui.ContactsActivity.BOTTOM_MY));
        RecyclerView unit = contacts.findViewById(R.id.rv_region_area);
        waitFor(() -> visibleText(contacts).contains("科尔沁区"), 20000);
        // The unit's members sit folded under the first row: unfold them.
        waitFor(() -> unfolded(unit, contacts).contains("赵六"), 20000);
        // Only the top unit's members are shown; people of the sub-unit stay hidden until it is
        // chosen.
        assertFalse(visibleText(contacts).contains("孙七"));

        // Tapping the sub-unit row switches the whole view to that unit, and its members replace
        // the earlier ones.
        tapRow(unit, "科尔沁区");
        waitFor(() -> unfolded(unit, contacts).contains("孙七"), 20000);
        assertFalse(visibleText(contacts).contains("赵六"));
    }

    @Test
    public void theUnitPickerSwitchesToAnotherUnit() throws Exception {
        loggedInMain();
        Activity contacts = start(com.garralin.cq_contacts.ui.ContactsActivity.class,
                new Intent().putExtra(com.garralin.cq_contacts.ui.ContactsActivity.FLAG_LAYOUT, com.garralin.cq_contacts.ui.ContactsActivity.BOTTOM_MY));
        waitFor(() -> visibleText(contacts).contains("科尔沁区"), 20000);
        contacts.findViewById(R.id.rl_choose_region).performClick();
        Intent pick = nextStarted(contacts, 5000);
        Activity picker = launch(pick);
        // It opens on my unit among its siblings, under its parent; the unit's name goes one level down.
        RecyclerView list = picker.findViewById(R.id.recycler_organiza);
        waitFor(() -> visibleText(picker).contains("内蒙古自治区") && visibleText(picker).contains("通辽市"), 20000);
        // Tapping a row's name goes one level down into that unit's children.
        tapRow(list, "通辽市", R.id.tv_name);
        waitFor(() -> visibleText(picker).contains("开鲁县"), 20000);
        // Tapping the select icon chooses the unit and closes the picker.
        tapRow(list, "科尔沁区", R.id.img_select);
        waitFor(picker::isFinishing, 5000);

        // Passes the picker's result back to the contacts screen under the original request.
        shadowOf(contacts).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        RecyclerView unit = contacts.findViewById(R.id.rv_region_area);
        waitFor(() -> unfolded(unit, contacts).contains("孙七"), 20000);
        assertTrue(visibleText(contacts).contains("科尔沁区专班小组"));
        assertFalse(visibleText(contacts).contains("赵六"));
    }

    @Test
    public void searchFindsPeopleAndWorkGroups() throws Exception {
        loggedInMain();
        // With no layout flag the screen's search looks up people; the phone number finds a single
        // person.
        Activity contacts = start(com.garralin.cq_contacts.ui.ContactsActivity.class, new Intent());
        contacts.findViewById(R.id.ll_search).performClick();
        ((EditText) contacts.findViewById(R.id.searchtitle_et_search)).setText("13800000003");
        RecyclerView results = contacts.findViewById(R.id.recycler_search_dep);
        // The adapter is null or empty until the search reply arrives, so both are checked.
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0, 20000);
        tapRow(results, "王五");
        assertEquals("com.garralin.cq_contacts.ui.PersonalDetailActivity", nextStarted(contacts, 5000).getComponent().getClassName());

        Activity groups = start(com.garralin.cq_contacts.ui.ContactsActivity.class,
                new Intent().putExtra(com.garralin.cq_contacts.ui.ContactsActivity.FLAG_LAYOUT, com.garralin.cq_contacts.ui.ContactsActivity.BOTTOM_CONTACTS));
        groups.findViewById(R.id.ll_search).performClick();
        ((EditText) groups.findViewById(R.id.searchtitle_et_search)).setText("执法");
        RecyclerView found = groups.findViewById(R.id.recycler_search_dep);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0, 20000);
        tapRow(found, "执法协作组");
        Intent chat = nextStarted(groups, 5000);
        assertEquals("wg2", ((com.garralin.cq_contacts.bean.WorkGroup) chat.getSerializableExtra("workGroup")).getWorkId());
    }

    /**
     * Builds a fixed copy of group wg1 with three members. Role 2 marks member 1001, the value the
     * created-group check expects for a creator; the others have role 0.
     */
    private static com.garralin.cq_contacts.bean.WorkGroup patrolGroup() {
        com.garralin.cq_contacts.bean.WorkGroup g = new com.garralin.cq_contacts.bean.WorkGroup();
        g.setWorkId("wg1");
        g.setName("耕保巡查组");
        g.setAccid("team_wg1");
        java.util.List<com.garralin.cq_contacts.bean.Personal> people = new java.util.ArrayList<>();
        // Each row is id, name and role, in that order; the role is parsed with Integer.parseInt.
        String[][] members = {{"1001", "张三", "2"}, {"1003", "王五", "0"}, {"1005", "孙七", "0"}};
        for (String[] m : members) {
            com.garralin.cq_contacts.bean.Personal p = new com.garralin.cq_contacts.bean.Personal();
            p.setId(m[0]);
            p.setName(m[1]);
            p.setWorkGroupRole(Integer.parseInt(m[2]));
            people.add(p);
        }
        g.setPersonals(people);
        return g;
    }

    @Test
    public void groupOwnerManagesMembersAdminsAndName() throws Exception {
        loggedInMain();
        // FLAG_SEND_MSG false opens the detail in its plain management mode; the mass-SMS test
        // uses true.
        Intent intent = new Intent().putExtra("FlAG_WORKGROUP", patrolGroup()).putExtra("FLAG_SEND_MSG", false);
        Activity detail = start(com.garralin.cq_contacts.ui.WorkGroupDetailActivity.class, intent);
        assertTrue(visibleText(detail).contains("孙七"));

        detail.findViewById(R.id.ll_workgroup_name).performClick();
        Intent rename = shadowOf(detail).getNextStartedActivity();
        assertEquals(6, rename.getIntExtra("extra_info_type", 0));
        // Simulates the rename screen's result, so only the detail screen's handling of it is
        // tested here; the server rename is covered by the rename test above.
        shadowOf(detail).receiveResult(rename, Activity.RESULT_OK, new Intent().putExtra("result_info", "耕保巡查一组"));
        assertEquals("耕保巡查一组", text(detail.getWindow().getDecorView(), R.id.tv_workgroup_name));

        // Tapping the member's row opens that member's details from within the group.
        tapRow(detail.findViewById(R.id.recycler_view), "孙七", R.id.ly_item_parent);
        Activity member = launch(nextStarted(detail, 20000));
        member.findViewById(R.id.iv_is_admin).performClick();
        waitFor(() -> member.findViewById(R.id.iv_is_admin).isSelected(), 20000);
        // Making the member an admin is stored on the server as workGroupRole 1 for that member's
        // account.
        assertTrue(asZhangsan(server, "workGroup/getWorkGroupById.action?workGroupId=wg1").contains("\"accid\":\"sunqi_1005\",\"workGroupRole\":1"));
    }

    @Test
    public void groupMassSmsGoesToTheOtherMembers() throws Exception {
        loggedInMain();
        Intent intent = new Intent().putExtra("FlAG_WORKGROUP", patrolGroup()).putExtra("FLAG_SEND_MSG", true);
        Activity detail = start(com.garralin.cq_contacts.ui.WorkGroupDetailActivity.class, intent);
        ((EditText) detail.findViewById(R.id.et_msg_content)).setText("明早八点集合巡查");
        detail.findViewById(R.id.tv_send_msg).performClick();
        // The send button asks for confirmation first; the right button confirms.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dlg_btn_right).performClick();
        // Three members minus the sender leaves 2 recipients, which is the number the toast must
        // show.
        waitFor(() -> "已向2人发送短信".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 20000);
    }

    @Test
    public void creatingAWorkGroupWithAColleagueOpensItsChat() throws Exception {
        loggedInMain();
        // FLAG_ACTIVITY_TYPE 0 opens the screen in create mode; the removal test below uses 2.
        Activity create = start(com.garralin.cq_contacts.ui.CreateWorkGroupActivity.class, new Intent().putExtra("FLAG_ACTIVITY_TYPE", 0));
        android.widget.ExpandableListView people = create.findViewById(R.id.elv);
        waitFor(() -> people.getExpandableListAdapter() != null, 20000);
        // Child index 1 of group 0 is the second colleague in the first group.
        assertEquals("赵六", ((com.garralin.cq_contacts.bean.Personal) people.getExpandableListAdapter().getChild(0, 1)).getName());
        // In an expanded list, flat position 0 is group 0's header and positions 1 and 2 are its
        // children 0 and 1. Position 2 therefore selects 赵六.
        people.performItemClick(null, 2, 0);

        create.findViewById(R.id.iv_edit).performClick();
        Intent name = shadowOf(create).getNextStartedActivity();
        // Type 8 names a new group, unlike 6, which renames an existing one.
        assertEquals(8, name.getIntExtra("extra_info_type", 0));
        shadowOf(create).receiveResult(name, Activity.RESULT_OK, new Intent().putExtra("result_info", "复垦核查组"));
        create.findViewById(R.id.tv_confirm).performClick();
        // Confirming creates the group on the server and then opens its chat, so the intent
        // arrives only after the backend replies.
        Intent chat = nextStarted(create, 20000);
        com.garralin.cq_contacts.bean.WorkGroup made = (com.garralin.cq_contacts.bean.WorkGroup) chat.getSerializableExtra("workGroup");
        assertEquals("复垦核查组", made.getName());
        String group = asZhangsan(server, "workGroup/getWorkGroupById.action?workGroupId=" + made.getWorkId());
        // The new group holds the chosen colleague, and its creator has role 2.
        assertTrue(group.contains("赵六") && group.contains("\"workGroupRole\":2"));
    }

    /** What a chat that shares a plot receives from the picker. */
    public static class ShareReceiver {
        String[] got;

        @com.garralin.core.databus.RegisterRxBus(method = "shareTaskTuban")
        public void shareTaskTuban(String id, String type, String accid, String userId, String name, String icon) {
            got = new String[]{id, type, accid, name};
        }
    }

    @Test
    public void pickerHandsTheChosenGroupToTheSharer() throws Exception {
        loggedInMain();
        ShareReceiver receiver = new ShareReceiver();
        // Registers before the picker starts, and unregisters in finally so that later tests do
        // not deliver events to this receiver.
        com.garralin.core.databus.RxBus.getInstance().register(receiver);
        try {
            Activity picker = start(com.garralin.cq_contacts.ui.PersonnelSelectionTaskSharedActivity.class, new Intent());
            waitFor(() -> visibleText(picker).contains("耕保巡查组"), 20000);
            android.view.View pager = picker.findViewById(R.id.vp_contacts_list_type);
            // findViewById searches the pager's subtree depth-first and returns the first
            // recyclerview found, which here must be the group list containing 耕保巡查组.
            tapRow((RecyclerView) pager.findViewById(R.id.recyclerview), "耕保巡查组");
            // The picker finishes during the tap itself, so no wait is needed.
            assertTrue(picker.isFinishing());
            // The event carries the group's id, type 2, its account id and its name.
            assertArrayEquals(new String[]{"wg1", "2", "team_wg1", "耕保巡查组"}, receiver.got);
        } finally {
            com.garralin.core.databus.RxBus.getInstance().unRegister(receiver);
        }
    }

    @Test
    public void faceToFaceCodeMakesAGroupAndOpensItsChat() throws Exception {
        loggedInMain();
        Activity face = start(com.garralin.cq_contacts.ui.FaceCreateWorkGroupActivity.class, new Intent());
        // Enters the four-digit face-to-face code by tapping digit keys 2, 4, 6 and 8.
        for (int id : new int[]{R.id.tv_num2, R.id.tv_num4, R.id.tv_num6, R.id.tv_num8}) face.findViewById(id).performClick();
        // 王五 nearby entered the same code already.
        waitFor(() -> visibleText(face).contains("张三") && visibleText(face).contains("王五"), 20000);
        face.findViewById(R.id.btn_join).performClick();
        Intent chat = nextStarted(face, 20000);
        com.garralin.cq_contacts.bean.WorkGroup made = (com.garralin.cq_contacts.bean.WorkGroup) chat.getSerializableExtra("workGroup");
        // The new group's id must appear in the user's group list on the server.
        assertTrue(asZhangsan(server, "workGroup/WorkGroupsIHave.action?keyword=").contains(made.getWorkId()));
        // The conversation the group leaves behind opens as a group chat (type 2).
        assertEquals(2, ChatDatabase.getInstance(face).chatBasicDao().getChatBasicById(made.getAccid()).getType());
    }

    /** Saves what a backend QR endpoint serves and makes it the scanner's camera frame. */
    private static void frameFrom(String path) throws Exception {
        // Copies the backend's PNG bytes unchanged into a temp file for the scanner to read.
        File f = File.createTempFile("served", ".png");
        try (InputStream in = new URL(server.url() + path).openStream()) {
            java.nio.file.Files.write(f.toPath(), in.readAllBytes());
        }
        System.setProperty("zxing.frame", f.getAbsolutePath());
    }

    /**
     * Feeds the scanner's result back under the request that started it, and returns that request
     * so callers can deliver further made-up results.
     */
    private static Intent scan(Activity from, android.view.View scanButton) throws Exception {
        scanButton.performClick();
        Intent request = nextStarted(from, 5000);
        Activity scanner = launch(request);
        // The result intent is read only after the scanner has finished itself.
        waitFor(scanner::isFinishing, 5000);
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        return request;
    }

    @Test
    public void scanningAGroupCodeJoinsAndAPersonCardFindsHim() throws Exception {
        loggedInMain();
        Activity search = start(com.garralin.cq_contacts.ui.SearchPersonalActivity.class, new Intent());
        // The frame now holds the code the backend serves for group wg3.
        frameFrom("workGroup/getQRCodeOfWorkGroup.action?workGroupId=wg3");
        scan(search, search.findViewById(R.id.ll_search_main_scan));
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> visibleText(search).contains("加入成功"), 20000);
        assertTrue(asZhangsan(server, "workGroup/WorkGroupsIHave.action?keyword=").contains("土地执法组"));

        // A person's card code opens that person's detail screen, with no dialog.
        frameFrom("security/getQRCodeById.action?userId=1005");
        scan(search, search.findViewById(R.id.ll_search_main_scan));
        Activity person = launch(nextStarted(search, 20000));
        assertTrue(visibleText(person).contains("孙七"));
    }

    @Test
    public void contactsScanOpensLinksAndRejectsUnknownCodes() throws Exception {
        loggedInMain();
        Activity contacts = start(com.garralin.cq_contacts.ui.ContactsActivity.class,
                new Intent().putExtra(com.garralin.cq_contacts.ui.ContactsActivity.FLAG_LAYOUT, com.garralin.cq_contacts.ui.ContactsActivity.BOTTOM_CONTACTS));
        // A web link in the code opens as an ACTION_VIEW intent for the same address.
        Intent request = scanFromMenu(contacts, "http://127.0.0.1/help");
        Intent view = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/help", view.getDataString());

        // Content of no known kind ends the loading state with a message instead of spinning on.
        shadowOf(contacts).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("codedContent", "ABC-123"));
        waitFor(() -> visibleText(contacts).contains("无法识别的二维码：ABC-123"), 5000);
    }

    /** Scans a code of the text from the "+" menu of the contacts screen. */
    private static Intent scanFromMenu(Activity contacts, String text) throws Exception {
        // Point the scanner at a fresh image of the text before the scan starts.
        System.setProperty("zxing.frame", qrImage(text).getAbsolutePath());
        contacts.findViewById(R.id.ll_right_action).performClick();
        // The "+" button opens a popup; its scan entry is tapped through scan.
        android.widget.PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return scan(contacts, menu.getContentView().findViewById(R.id.ly_scan));
    }

    @Test
    public void aToolCodeIsAuthorisedWithAnActivationCodeFromTheServer() throws Exception {
        loggedInMain();
        Activity contacts = start(com.garralin.cq_contacts.ui.ContactsActivity.class, new Intent());
        // A code with the Tools: prefix carries the app and machine details as JSON, and the
        // screen then shows an authorisation popup.
        scanFromMenu(contacts, "Tools:{\"appname\":\"LandCheck Desktop\",\"appIcon\":\"\",\"appkey\":\"tbhc-desktop\",\"machinecode\":\"MC-7F3A-0042\"}");
        // The newest popup is now the authorisation one, not the "+" menu opened before the scan.
        android.widget.PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(text(pop.getContentView(), R.id.tv_name).contains("LandCheck Desktop"));
        pop.getContentView().findViewById(R.id.btn_confirm).performClick();
        // The activation code appears only after the server replies, and its view becomes visible
        // then.
        waitFor(() -> pop.getContentView().findViewById(R.id.tv_code).getVisibility() == android.view.View.VISIBLE, 20000);
        String code = text(pop.getContentView(), R.id.tv_code);
        assertFalse(code.isEmpty());
        // The shown code must match what the server issues for the same appkey and machinecode.
        assertTrue(asZhangsan(server, "taskApp/oauthApp.action?appkey=tbhc-desktop&machinecode=MC-7F3A-0042").contains(code));
    }

    @Test
    public void ignoringARequestDropsItAndFriendsCannotBeAskedTwice() throws Exception {
        // Ignoring a request and then asking an existing friend both touch friendship state, so
        // this uses its own backend.
        BackendServer own = startBackend();
        try {
            loggedInMain(own);
            com.garralin.cq_contacts.bean.Personal sun = new com.garralin.cq_contacts.bean.Personal();
            sun.setId("1005");
            sun.setName("孙七");
            // fr1 is the pending request id the server is checked for after the request is
            // ignored.
            sun.setFriendConnectId("fr1");
            java.util.ArrayList<com.garralin.cq_contacts.bean.Personal> list = new java.util.ArrayList<>();
            list.add(sun);
            Activity requests = start(com.garralin.cq_contacts.ui.NewContactsActivity.class, new Intent().putExtra("BUNDLE_LIST", list));
            tapRow(requests.findViewById(R.id.recyclerview), "孙七", R.id.btnDelete);
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dlg_logoff_btn_ok).performClick();
            waitFor(() -> ((RecyclerView) requests.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 0, 20000);
            // After being ignored the request is also gone from the server's to-be-agreed list.
            assertFalse(asZhangsan(own, "friends/getToBeAgreedFriends.action").contains("fr1"));

            // 王五 is already a contact: a new request to him is refused.
            com.garralin.cq_contacts.bean.Personal wang = new com.garralin.cq_contacts.bean.Personal();
            wang.setId("1003");
            wang.setName("王五");
            // type 1 opens the detail in add mode, whose add button is tapped next.
            Activity add = start(com.garralin.cq_contacts.ui.PersonalDetailActivity.class, new Intent().putExtra("type", 1).putExtra("per", wang));
            add.findViewById(R.id.btn_add).performClick();
            waitFor(() -> visibleText(add).contains("添加失败：对方已是您的联络人"), 20000);
        } finally {
            backToSharedServer(own);
        }
    }

    @Test
    public void groupQrShowsAndTheOwnerRemovesAMember() throws Exception {
        loggedInMain();
        Intent intent = new Intent().putExtra("FlAG_WORKGROUP", patrolGroup()).putExtra("FLAG_SEND_MSG", false);
        Activity detail = start(com.garralin.cq_contacts.ui.WorkGroupDetailActivity.class, intent);
        // The group's QR screen shows its save button only after the code has loaded.
        detail.findViewById(R.id.ly_qrcode).performClick();
        Activity code = launch(shadowOf(detail).getNextStartedActivity());
        waitFor(() -> code.findViewById(R.id.activity_qr_save).getVisibility() == android.view.View.VISIBLE, 20000);

        // A new copy of the fixture, changed to wg2, with the third member replaced by user 1004.
        com.garralin.cq_contacts.bean.WorkGroup g = patrolGroup();
        g.setWorkId("wg2");
        g.getPersonals().get(2).setId("1004");
        g.getPersonals().get(2).setName("赵六");
        Activity remove = start(com.garralin.cq_contacts.ui.CreateWorkGroupActivity.class,
                new Intent().putExtra("FLAG_ACTIVITY_TYPE", 2).putExtra("FLAG_LIST", g));
        android.widget.ExpandableListView people = remove.findViewById(R.id.elv);
        // The owner is not offered for removal: 王五 and 赵六 are.
        assertEquals(2, people.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("赵六", ((com.garralin.cq_contacts.bean.Personal) people.getExpandableListAdapter().getChild(0, 1)).getName());
        // Flat position 2 is child 1 of the expanded first group, i.e. 赵六, as checked above.
        people.performItemClick(null, 2, 0);
        remove.findViewById(R.id.tv_confirm).performClick();
        waitFor(remove::isFinishing, 20000);
        // The screen finishes with RESULT_OK once the server has accepted the removal.
        assertEquals(Activity.RESULT_OK, shadowOf(remove).getResultCode());
        assertFalse(asZhangsan(server, "workGroup/getWorkGroupById.action?workGroupId=wg2").contains("赵六"));
    }

    @Test
    public void callingFromAChatDialsThePartnersPhone() throws Exception {
        loggedInMain();
        com.garralin.cq_contacts.bean.Personal wang = new com.garralin.cq_contacts.bean.Personal();
        wang.setId("1003");
        wang.setName("王五");
        wang.setAccid("wangwu_1003");
        Activity chat = start(com.garralin.cq_contacts.ui.ChatActivity.class, new Intent().putExtra("chatType", 1).putExtra("personal", wang));
        chat.findViewById(R.id.title_personal_iv).performClick();
        // The number comes from the person's record, not from the partner object built above,
        // which has no phone set.
        Intent call = nextStarted(chat, 20000);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000003", call.getDataString());
        // Without the call permission the same tap opens the dialer with the number.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.CALL_PHONE);
        chat.findViewById(R.id.title_personal_iv).performClick();
        call = nextStarted(chat, 20000);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800000003", call.getDataString());
    }

    /** A push reaches the app's push receiver, which has MessageService pull the notices. */
    private static void pushArrives() {
        // Waits until the support helper reports one start of each service, first the push
        // receiver and then the service that pulls notices. It is called once per pushed notice.
        waitFor(() -> runStarted(com.garralin.landprotect_cq.service.PushIntentService.class) == 1, 30000);
        waitFor(() -> runStarted(com.garralin.configtasklib.service.MessageService.class) == 1, 30000);
    }

    @Test
    public void pushedSystemAndWorkGroupNoticesShowInTheSystemRow() throws Exception {
        MainActivity main = loggedInMain();
        // Its return value is not needed; starting this service first is what lets the pushes
        // below be received.
        runStarted(com.garralin.configtask.service.ReLoginService.class); // the task library and the push alias
        // Notice type 1 is queued for user 1001, and type 2 below after it, so the work-group
        // notice is the newest.
        server.tasks().addNotice(1, "停电检修通知", "系统消息：周六停电检修", 1001);
        pushArrives();
        server.tasks().addNotice(2, "工作组调整", "工作组消息：新成员加入", 1001);
        pushArrives();
        // pulled, stored and confirmed
        waitFor(() -> server.tasks().notices(1, 1001).isEmpty() && server.tasks().notices(2, 1001).isEmpty(), 30000);

        android.view.View contacts = start(com.garralin.cq_contacts.ui.ContactsActivity.class, new Intent()).findViewById(R.id.msg_system);
        main.showContactsHomeFromMine();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ContactsHomeFragment).findFirst().get();
        // the newest notice's title, and the three unread (the seeded one too)
        for (android.view.View row : java.util.Arrays.asList(contacts, home.getView().findViewById(R.id.msg_system))) {
            assertEquals(android.view.View.VISIBLE, row.getVisibility());
            assertEquals("工作组调整", text(row, R.id.tv_msg_system_content));
            assertEquals("3", text(row, R.id.tv_msg_system_num));
        }
    }

    @Test
    public void mutingAGroupStaysMutedWhenItsDetailsOpenAgain() throws Exception {
        loggedInMain();
        Intent intent = new Intent().putExtra("FlAG_WORKGROUP", patrolGroup()).putExtra("FLAG_SEND_MSG", false);
        // Tapping the bell mutes the group. A new detail screen built from the same intent must
        // read the stored setting, not the intent.
        start(com.garralin.cq_contacts.ui.WorkGroupDetailActivity.class, intent).findViewById(R.id.iv_msg_is_notify).performClick();
        Activity again = start(com.garralin.cq_contacts.ui.WorkGroupDetailActivity.class, intent);
        assertTrue(again.findViewById(R.id.iv_msg_is_notify).isSelected());
        // and unmuting it sticks as well
        again.findViewById(R.id.iv_msg_is_notify).performClick();
        // A third screen shows the group unmuted again after the second tap.
        assertFalse(start(com.garralin.cq_contacts.ui.WorkGroupDetailActivity.class, intent).findViewById(R.id.iv_msg_is_notify).isSelected());
    }

    @Test
    public void aVolumeKeyLeavesThePersonSearchOpen() throws Exception {
        loggedInMain();
        Activity search = start(com.garralin.cq_contacts.ui.SearchPersonalActivity.class, new Intent());
        // A volume key handled by onKeyDown must not close the search screen.
        search.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_DOWN, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(search.isFinishing());
    }

    @Test
    public void thePickersSearchButtonSearchesGroupsOnTheGroupTab() throws Exception {
        // The test renames wg1, so it runs on its own backend.
        BackendServer own = startBackend();
        try {
            loggedInMain(own);
            Activity picker = start(com.garralin.cq_contacts.ui.PersonnelSelectionTaskSharedActivity.class, new Intent());
            waitFor(() -> visibleText(picker).contains("耕保巡查组"), 20000);
            picker.findViewById(R.id.ly_tab_workgroup).performClick();
            picker.findViewById(R.id.ll_search).performClick();
            ((EditText) picker.findViewById(R.id.searchtitle_et_search)).setText("协");
            RecyclerView found = picker.findViewById(R.id.recycler_search_dep);
            // "协" first matches 2 groups on this backend.
            waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2, 20000);
            // 耕保巡查组 is renamed meanwhile; the search button asks again and finds it too.
            edit(new Intent().putExtra("extra_info", "耕保巡查组").putExtra("extra_info_type", 6)
                    .putExtra("EXTRA_GROUP_ID", "wg1").putExtra("EXTRA_ACC_ID", "team_wg1"), "耕保协查组");
            // Only an explicit search-button tap asks the server again; the earlier results stay
            // until then.
            picker.findViewById(R.id.searchtitle_tv_confirm).performClick();
            waitFor(() -> found.getAdapter().getItemCount() == 3, 20000);
            layout(found);
            assertTrue(visibleText(picker).contains("耕保协查组"));
        } finally {
            backToSharedServer(own);
        }
    }

    @Test
    public void aWebLoginCodeWithoutItsKeyIsConfirmedWithoutACrash() throws Exception {
        loggedInMain();
        Activity contacts = start(com.garralin.cq_contacts.ui.ContactsActivity.class, new Intent());
        // "login:" leaves an empty key after the prefix. The confirm tap must still be handled
        // without ending the screen.
        scanFromMenu(contacts, "login:");
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm tap before the screen is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(contacts.isFinishing());
    }
}
