/*
 * End-to-end Robolectric tests of the contacts module's chat against a local backend that serves
 * both the app's HTTP API and an IM server. The app logs in to the account zhangsan_1001. A second
 * IM client is played by form posts to the IM server (asWangwu) that send messages, notifications
 * and files, read histories and list room members; one test also uses a logged-in app session
 * (asWangwuApp). Delivery runs on other threads, so each step polls with waitFor until the chat's
 * list adapter or the server history shows the result. One backend is started before the class's
 * tests and stopped after all of them.
 */
package com.garralin.cq_contacts;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.garralin.base.CommonArgs;
import com.garralin.cq_contacts.bean.ChatMessage;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.db.ChatDatabase;
import com.garralin.cq_contacts.ui.ChatActivity;
import com.garralin.landprotect_cq.ui.MainActivity;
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
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import backend.BackendServer;

import static com.garralin.landprotect_cq.AppTestSupport.*;
import static org.junit.Assert.*;

/** Chat over the IM stand-in between zhangsan (the app) and 王五 (another IM client of the same server). */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * One backend serves every test of the class and keeps its state between tests.
     */
    private static BackendServer server;

    @Before
    public void clicks() {
        clicksOn();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = startBackend();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Grants every permission, points the app at the test server, opens the main screen logged in
     * as zhangsan, and waits up to 20 s for the IM SDK to report LOGINED, since the IM login
     * finishes asynchronously.
     */
    private static MainActivity login() throws Exception {
        grantAll();
        // BASEURL is a static the app reads for its requests, so it is set before the activity
        // launches.
        CommonArgs.BASEURL = server.url();
        MainActivity main = launch(logIn("zhangsan"));
        waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED, 20000);
        return main;
    }

    /** What 王五's IM client posts to the IM server; fields: more form fields (ext, msgType, ...). */
    static String asWangwu(String path, String... fields) throws Exception {
        // Every post starts with the same from and account values, so the IM server treats it as
        // coming from wangwu_1003.
        StringBuilder body = new StringBuilder("from=wangwu_1003&account=wangwu_1003");
        // fields is read in name, value pairs; only values are URL-encoded. For example, ("to", "a
        // b") appends "&to=a+b". An odd count reads past the end and throws.
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // Setting doOutput and writing a body makes HttpURLConnection send a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a rejected post fails the test instead of
        // returning an error page.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The ext JSON sent with the peer's one-to-one messages; it gives the sender id 1003 and the
     * names the chat displays.
     */
    private static final String WANG_EXT = "{\"userId\":\"1003\",\"userName\":\"王五\",\"name\":\"王五\"}";

    static void wangwuSays(String text) throws Exception {
        // Sends to zhangsan_1001 in a P2P session, the account that login opens in the app.
        wangwuSays("zhangsan_1001", "P2P", WANG_EXT, text);
    }

    static void wangwuSays(String to, String sessionType, String ext, String text) throws Exception {
        // A random uuid makes each post a distinct message, and time stamps it now.
        asWangwu("nim/message/send", "uuid", UUID.randomUUID().toString(), "to", to, "sessionType", sessionType,
                "msgType", "text", "content", text, "time", String.valueOf(System.currentTimeMillis()), "ext", ext);
    }

    static String wangwusHistory() throws Exception {
        return wangwusHistory("zhangsan_1001", "P2P");
    }

    static String wangwusHistory(String session, String sessionType) throws Exception {
        // The window runs from one hour back (3600_000 ms) to one second ahead, with at most 100
        // messages, so only recent messages appear in the reply.
        return asWangwu("nim/message/history", "session", session, "sessionType", sessionType,
                "from", String.valueOf(System.currentTimeMillis() - 3600_000L), "to", String.valueOf(System.currentTimeMillis() + 1000), "limit", "100");
    }

    /**
     * Matches the sender in WANG_EXT: id 1003, accid wangwu_1003, the account asWangwu posts as.
     */
    static Personal wangwu() {
        Personal wang = new Personal();
        wang.setId("1003");
        wang.setName("王五");
        wang.setAccid("wangwu_1003");
        return wang;
    }

    static ActivityController<ChatActivity> openChat(Personal who) {
        // chatType 1 with a personal extra opens a one-to-one chat; the group test uses chatType 2
        // with a workGroup extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatType", 1).putExtra("personal", who);
        // setup runs create, start and resume, so the chat is on screen and loading its history
        // when the test gets it.
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    /** The row of the message with this file name (shareId), or -1. */
    static int fileRow(Activity chat, String name) {
        ListView list = chat.findViewById(R.id.chatting_history_lv);
        // With no adapter set yet the loop does not run and -1 is returned, so waitFor simply
        // polls again.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Null items are skipped; the name is matched against shareId, which holds the file
            // name for file messages and the share id for parcel cards.
            if (item != null && name.equals(((ChatMessage) item).getShareId())) return i;
        }
        return -1;
    }

    /** The next activity started from chat that views something (choosers and the like skipped). */
    static Intent nextView(Activity chat) {
        Intent next;
        do {
            // Each pass takes the next recorded activity start, waiting up to 20000 ms, and
            // discards it unless its action is ACTION_VIEW.
            next = nextStarted(chat, 20000);
        } while (!Intent.ACTION_VIEW.equals(next.getAction()));
        return next;
    }

    static String shown(Activity chat) {
        ListView list = chat.findViewById(R.id.chatting_history_lv);
        StringBuilder out = new StringBuilder();
        // Collects one line per message content, so callers test for a message with contains.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i); // headers are null
            if (item != null) out.append(((ChatMessage) item).getContent()).append('\n');
        }
        return out.toString();
    }

    @Test
    public void oneToOneChatSendsReceivesAndClearsUnread() throws Exception {
        login();
        // The message is sent before the chat opens, so it can reach the screen only through the
        // history the chat loads.
        wangwuSays("明天去复核图斑");
        ActivityController<ChatActivity> controller = openChat(wangwu());
        ChatActivity chat = controller.get();
        // History of the last 7 days comes from the IM server.
        waitFor(() -> shown(chat).contains("明天去复核图斑"), 20000);

        ((EditText) chat.findViewById(R.id.et_send)).setText("好的，八点出发");
        // After the click the text must show in the list, and the server's history must hold it,
        // proving it left the app.
        chat.findViewById(R.id.bt_send).performClick();
        waitFor(() -> shown(chat).contains("好的，八点出发"), 20000);
        assertTrue(wangwusHistory().contains("好的，八点出发"));

        // A message 王五 sends now reaches the open chat.
        wangwuSays("收到");
        // Sent while the chat is open, so it must arrive through the live message path.
        waitFor(() -> shown(chat).contains("收到"), 20000);
        // After pausing, the peer's unread count in the local database must be 0: messages that
        // came in while the chat was open are not left unread.
        controller.pause();
        assertEquals(0, ChatDatabase.getInstance(chat).chatMessageDao().getMessageNumFromDb("wangwu_1003"));
        controller.stop().destroy();
    }

    @Test
    public void groupChatAndTheConversationListSeeWhatOthersSend() throws Exception {
        MainActivity main = login();
        // Opening the contacts page commits a fragment transaction; idling the main looper applies
        // it before the fragments are listed.
        main.showContactsHomeFromMine();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.garralin.cq_contacts.ui.fragment.ContactsHomeFragment).findFirst().get();
        // 王五 writes while no chat is open: the conversation list shows him with an unread message.
        wangwuSays("图斑核查表已上传");
        // Both conditions are polled together: an unread row for wangwu_1003 in the database and
        // the name shown on screen.
        waitFor(() -> ChatDatabase.getInstance(main).chatMessageDao().getMessageNumFromDb("wangwu_1003") > 0
                && visibleText(main).contains("王五"), 20000);

        com.garralin.cq_contacts.bean.WorkGroup group = new com.garralin.cq_contacts.bean.WorkGroup();
        group.setWorkId("wg1");
        group.setName("耕保巡查组");
        group.setAccid("team_wg1");
        // accid team_wg1 is the team session; the history queries below read that session with
        // type Team.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatType", 2).putExtra("workGroup", group);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.et_send)).setText("下午两点集合");
        chat.findViewById(R.id.bt_send).performClick();
        waitFor(() -> shown(chat).contains("下午两点集合"), 20000);
        // The team history on the server must hold the group message, so it was sent to the whole
        // team.
        assertTrue(wangwusHistory("team_wg1", "Team").contains("下午两点集合"));
        // A team message from the peer carries the group's name and workId in its ext, so the app
        // can match it to this group's chat.
        wangwuSays("team_wg1", "Team", "{\"userId\":\"1003\",\"userName\":\"王五\",\"name\":\"耕保巡查组\",\"workId\":\"wg1\"}", "我带无人机");
        waitFor(() -> shown(chat).contains("我带无人机"), 20000);
    }

    /** The contacts page of Main, opened. */
    private static android.view.View contactsHome(MainActivity main) {
        // Same steps as in the group test: open the page, idle the main looper, then look up the
        // fragment that holds the view.
        main.showContactsHomeFromMine();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.garralin.cq_contacts.ui.fragment.ContactsHomeFragment).findFirst().get().getView();
    }

    /** Opens the chat of the conversation row that shows the name on Main's contacts page. */
    private static ChatActivity openConversation(MainActivity main, String name) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = contactsHome(main).findViewById(R.id.recycler_instant_msg);
        // Waits until the conversation adapter has at least one row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 20000);
        // Measuring and laying out the list at 480 by 800 makes the RecyclerView create its row
        // views; without layout getChildCount would be 0.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            // A row is matched by its shown name; the click goes to the row's inner layout, and
            // the chat it starts is launched from the recorded intent.
            if (name.equals(((android.widget.TextView) row.findViewById(R.id.tv_msg_name)).getText().toString())) {
                row.findViewById(R.id.ly_item_workmate_msg).performClick();
                return launch(nextStarted(main, 5000));
            }
        }
        // Only laid-out rows are searched, so a conversation below the 800-pixel list is reported
        // as missing.
        throw new AssertionError("no conversation with " + name);
    }

    private static void say(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_send)).setText(text);
        chat.findViewById(R.id.bt_send).performClick();
        // Returns only once the sent text shows in the list.
        waitFor(() -> shown(chat).contains(text), 20000);
    }

    @Test
    public void twoAccountsOnOneAppExchangeTexts() throws Exception {
        login();
        // 张三 writes to 王五 (the account wangwu), who is not logged in anywhere.
        Personal wang = new Personal();
        // Account id 1301 with accid wangwu_1301, another account than the 1003 one the other
        // tests post as.
        wang.setId("1301");
        wang.setName("王五");
        wang.setAccid("wangwu_1301");
        ActivityController<ChatActivity> controller = openChat(wang);
        say(controller.get(), "明早去钱家店镇");
        say(controller.get(), "带上核查表");
        // The chat is closed before the app switches to the other account.
        controller.pause().stop().destroy();

        // 王五 logs in on the same app: his contacts page has 张三's conversation, not 张三's own.
        MainActivity main = launch(logIn("wangwu"));
        // Checking currentAccount as well as the status keeps the wait from passing on the login
        // that was already active.
        waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED && "wangwu_1301".equals(NIMClient.currentAccount()), 20000);
        ChatActivity chat = openConversation(main, "张三");
        waitFor(() -> shown(chat).contains("明早去钱家店镇") && shown(chat).contains("带上核查表"), 20000);
        androidx.recyclerview.widget.RecyclerView conversations = contactsHome(main).findViewById(R.id.recycler_instant_msg);
        // A single row means the list holds only this account's conversation, none kept from the
        // account used before.
        assertEquals(1, conversations.getAdapter().getItemCount());
        say(chat, "好的，七点出发");

        // Back on 张三's account the reply is there.
        MainActivity back = login();
        ChatActivity his = openConversation(back, "王五");
        waitFor(() -> shown(his).contains("好的，七点出发"), 20000);
        assertTrue(shown(his).contains("明早去钱家店镇"));
    }

    @Test
    public void filesGoWithTheirNameAndReceivedFilesDownloadAndOpen() throws Exception {
        login();
        ActivityController<ChatActivity> controller = openChat(wangwu());
        ChatActivity chat = controller.get();
        // zhangsan picks a file in the system picker and confirms sending it.
        java.io.File picked = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "巡查记录.txt");
        // The file is written as UTF-8, and the download below is decoded the same way.
        java.nio.file.Files.write(picked.toPath(), "巡查记录：无违法占地".getBytes(StandardCharsets.UTF_8));
        // The picker intent is wrapped in the started intent's EXTRA_INTENT, so its action is read
        // from there.
        chat.findViewById(R.id.iv_cloud_query).performClick();
        Intent pick = org.robolectric.Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // receiveResult hands the file's URI back to the chat as if it had been picked.
        org.robolectric.Shadows.shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        // The chat asks for confirmation in a dialog; its OK button sends the file.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dlg_logoff_btn_ok).performClick();
        waitFor(() -> fileRow(chat, "巡查记录.txt") >= 0, 20000);
        String sent = wangwusHistory();
        // The original file name travels in the message as fileSuffName.
        assertTrue(sent.contains("\"fileSuffName\":\"巡查记录.txt\""));
        String url = sent.split("巡查记录.txt")[1].split("\"url\":\"")[1].split("\"")[0];
        // The uploaded file read back from its url must match the original contents.
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("巡查记录：无违法占地", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        // 王五 sends a report: it arrives under its own name and opens after a download with progress.
        byte[] pdf = new byte[300 * 1024];
        java.util.Arrays.fill(pdf, (byte) 7);
        wangwuSendsFile("核查报告.pdf", pdf);
        ListView list = chat.findViewById(R.id.chatting_history_lv);
        waitFor(() -> fileRow(chat, "核查报告.pdf") >= 0, 20000);
        // With a null convertView the adapter builds a fresh row for that position, whose views
        // the test reads and clicks.
        android.view.View view = list.getAdapter().getView(fileRow(chat, "核查报告.pdf"), null, list);
        assertEquals("核查报告.pdf", ((android.widget.TextView) view.findViewById(R.id.tv_from_file_name)).getText().toString());
        view.findViewById(R.id.file_from_content).performClick();
        Intent open = nextView(chat);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The chat derives the MIME type application/pdf for the file and sends it with the view
        // intent.
        assertEquals("application/pdf", open.getType());
        // A length of 307200 bytes shows the whole file was downloaded before the view intent was
        // sent.
        assertEquals(pdf.length, new java.io.File(open.getData().getPath()).length());
        controller.pause().stop().destroy();
    }

    @Test
    public void aDownloadedFileReachesTheScreenOnTheMainThread() throws Exception {
        login();
        ActivityController<ChatActivity> controller = openChat(wangwu());
        ChatActivity chat = controller.get();
        // The random UUID makes the content unique, so no file saved earlier can match it.
        byte[] text = ("巡查总结 " + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8);
        wangwuSendsFile("巡查总结.txt", text);
        waitFor(() -> fileRow(chat, "巡查总结.txt") >= 0, 20000);
        ListView list = chat.findViewById(R.id.chatting_history_lv);
        list.getAdapter().getView(fileRow(chat, "巡查总结.txt"), null, list).findViewById(R.id.file_from_content).performClick();
        // The download is saved off the main thread; the file opens only when the main looper runs.
        java.io.File dir = new java.io.File(com.garralin.core.Common.getChatFileDirPath());
        // Polls every 50 ms for up to 20 s until some file in the chat file folder has exactly the
        // sent bytes.
        long end = System.currentTimeMillis() + 20000;
        boolean saved = false;
        while (!saved && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            java.io.File[] files = dir.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                // Any matching file sets saved; later non-matching files cannot clear it.
                saved |= java.util.Arrays.equals(text, java.nio.file.Files.readAllBytes(files[i].toPath()));
            }
        }
        assertTrue(saved);
        // Half a second passes without the main looper running, so no start of the viewer may be
        // recorded yet.
        Thread.sleep(500);
        assertNull(org.robolectric.Shadows.shadowOf(chat).peekNextStartedActivity());
        // nextView then goes on to obtain the view intent, and its file must hold the sent bytes.
        Intent open = nextView(chat);
        assertArrayEquals(text, java.nio.file.Files.readAllBytes(new java.io.File(open.getData().getPath()).toPath()));
        controller.pause().stop().destroy();
    }

    static void wangwuSendsFile(String name, byte[] bytes) throws Exception {
        // The peer's file message. ext carries the real name as fileSuffName, while fileName keeps
        // only the extension: 核查报告.pdf becomes upload.pdf. A name with no dot makes substring(-1)
        // throw. The bytes go Base64-encoded in data.
        asWangwu("nim/message/send", "uuid", UUID.randomUUID().toString(), "to", "zhangsan_1001", "sessionType", "P2P",
                "msgType", "file", "content", "【文件】", "time", String.valueOf(System.currentTimeMillis()),
                "ext", "{\"userId\":\"1003\",\"userName\":\"王五\",\"name\":\"王五\",\"fileSuffName\":\"" + name + "\"}",
                "fileName", "upload" + name.substring(name.lastIndexOf('.')), "size", String.valueOf(bytes.length), "displayName", "【文件】",
                "data", java.util.Base64.getEncoder().encodeToString(bytes));
    }

    @Test
    public void parcelCardsGoIntoTheChatAndFilesAndCardsAreForwarded() throws Exception {
        login();
        ActivityController<ChatActivity> controller = openChat(wangwu());
        ChatActivity chat = controller.get();
        // The parcel picker hands the shared parcels to the chat, which sends them as a card.
        com.garralin.core.databus.RxBus.getInstance().sendDataActoin("sendConfigTuban", "share-1", "{\"bizId\":\"1002\"}", "耕地保护专项核查");
        waitFor(() -> shown(chat).contains("耕地保护专项核查分享"), 20000);
        // The card is sent with shareType 7 in its ext.
        assertTrue(wangwusHistory().contains("\"shareType\":\"7\""));

        // A received file is forwarded to a work group picked in the contact picker.
        wangwuSendsFile("整改通知.docx", "请于三日内整改".getBytes(StandardCharsets.UTF_8));
        waitFor(() -> fileRow(chat, "整改通知.docx") >= 0, 20000);
        ListView list = chat.findViewById(R.id.chatting_history_lv);
        android.view.View row = list.getAdapter().getView(fileRow(chat, "整改通知.docx"), null, list);
        // Long-pressing the file row opens a popup menu; its first child starts the contact
        // picker.
        row.findViewById(R.id.file_from_content).performLongClick();
        android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((android.view.ViewGroup) menu.getContentView()).getChildAt(0).performClick();
        assertEquals("com.garralin.cq_contacts.ui.PersonnelSelectionTaskSharedActivity", nextStarted(chat, 5000).getComponent().getClassName());
        // The contact picker's answer is posted directly on the bus as shareTaskTuban with the
        // work group's details.
        com.garralin.core.databus.RxBus.getInstance().sendDataActoin("shareTaskTuban", "wg1", "2", "team_wg1", "wg1", "耕保巡查组", "");
        // HTTP errors while reading history count as not yet, so polling goes on until the 20 s
        // wait ends.
        waitFor(() -> {
            try {
                return wangwusHistory("team_wg1", "Team").contains("整改通知.docx");
            } catch (Exception e) {
                return false;
            }
        }, 20000);

        // A card shared from a parcel list reaches the group picked for it.
        com.garralin.core.databus.RxBus.getInstance().sendDataActoin("sendConfigTubanInContactsApp", "share-1", "{\"bizId\":\"1002\"}",
                "耕地保护专项核查", "2", "team_wg1", "wg1", "耕保巡查组", "");
        waitFor(() -> {
            try {
                return wangwusHistory("team_wg1", "Team").contains("耕地保护专项核查分享");
            } catch (Exception e) {
                return false;
            }
        }, 20000);
        controller.pause().stop().destroy();
    }

    /** 王五's app logged in to the backend: posts a form with his session (the login's cookie). */
    static String asWangwuApp(String path, String... fields) throws Exception {
        // Round 0 posts the login form to security/loginMobileOther.action and keeps the
        // name=value part of Set-Cookie; for example, JSESSIONID=abc; Path=/ becomes
        // JSESSIONID=abc. Round 1 posts the fields to path with that cookie and returns the reply.
        String cookie = null;
        for (int round = 0; round < 2; round++) {
            StringBuilder body = new StringBuilder(round == 0 ? "username=wangwu&password=e14fcd72fc01736928c70c08a0328de5" : "");
            // In round 1 the body holds only the fields, so the first pair has no leading &.
            for (int i = 0; round == 1 && i < fields.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + (round == 0 ? "security/loginMobileOther.action" : path)).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (cookie != null) c.setRequestProperty("Cookie", cookie);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (round == 1) return reply;
                // A login reply without a Set-Cookie header throws here.
                cookie = c.getHeaderField("Set-Cookie").split(";")[0];
            }
        }
        return null;
    }

    @Test
    public void aReceivedParcelCardShowsAndItsPreviewSyncsTheTaskAndOpensTheParcel() throws Exception {
        login();
        // 王五 shares a parcel of 耕地保护专项核查 with zhangsan (launchShare, as his parcel picker does) and sends the card.
        String tb = "{\"tbFields\":[{\"f_fieldname\":\"f_id\",\"f_alias\":\"标识\",\"f_fieldtype\":\"varchar\",\"value\":\"TB001\"},"
                + "{\"f_fieldname\":\"f_tbmc\",\"f_alias\":\"图斑名称\",\"f_fieldtype\":\"varchar\",\"f_length\":0,\"value\":\"西顺村耕地\"},"
                + "{\"f_fieldname\":\"f_shape\",\"f_alias\":\"图形\",\"f_fieldtype\":\"geometry\","
                + "\"value\":\"POLYGON((122.26 43.62,122.261 43.62,122.261 43.621,122.26 43.621,122.26 43.62))\"}]}";
        String launched = asWangwuApp("share/launchShare.action", "id", "TB001", "targetUsers", "1001",
                "appBasicInfo", new org.json.JSONObject().put("list", "[]").put("tb", tb).toString(), "sharetype", "1");
        // data[0].id of the reply is the share id; it goes into the card's ext and is used below
        // to find the card row.
        String shareId = com.google.gson.JsonParser.parseString(launched).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // The card message adds shareType 7, the share id and shareJson (bizId T100 and the
        // heading) to the usual sender ext.
        asWangwu("nim/message/send", "uuid", UUID.randomUUID().toString(), "to", "zhangsan_1001", "sessionType", "P2P",
                "msgType", "text", "content", "耕地保护专项核查分享", "time", String.valueOf(System.currentTimeMillis()),
                "ext", new org.json.JSONObject(WANG_EXT).put("shareType", "7").put("shareId", shareId).put("shareJson",
                        "{\"id\":\"TB001\",\"bizId\":\"T100\",\"heading\":\"西顺村耕地\",\"loc\":\"科尔沁区\",\"username_from\":\"王五\",\"image_url\":\"\"}").toString());

        ActivityController<ChatActivity> controller = openChat(wangwu());
        ChatActivity chat = controller.get();
        // fileRow matches the card by its shareId.
        waitFor(() -> fileRow(chat, shareId) >= 0, 20000);
        ListView list = chat.findViewById(R.id.chatting_history_lv);
        android.view.View card = list.getAdapter().getView(fileRow(chat, shareId), null, list);
        assertEquals("西顺村耕地", ((android.widget.TextView) card.findViewById(R.id.tv_share_from_heading)).getText().toString());
        // The task is not on this device yet: the preview syncs it (its database downloaded) and opens the shared parcel.
        card.findViewById(R.id.share_from_content).performClick();
        // Waits up to 30 s, as the preview starts only after the task has been synced.
        Intent preview = nextStarted(chat, 30000);
        assertEquals("com.garralin.configtask.ui.TestTubanPreviewActivity", preview.getComponent().getClassName());
        assertEquals("T100", preview.getStringExtra("bizId"));
        // A data manager for T100 exists after the sync, showing the task's database is now on the
        // device.
        assertNotNull(com.garralin.configtasklib.config.TaskDataManagerFactory.getTaskDataManager("T100"));
        Activity shown = launch(preview);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The visible text is the failure message, so a miss shows what the preview showed.
        assertTrue(visibleText(shown), visibleText(shown).contains("西顺村耕地"));

        // Long-pressed, the card is forwarded to a work group picked in the contact picker.
        card.findViewById(R.id.share_from_content).performLongClick();
        android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((android.view.ViewGroup) menu.getContentView()).getChildAt(0).performClick();
        assertEquals("com.garralin.cq_contacts.ui.PersonnelSelectionTaskSharedActivity", nextStarted(chat, 5000).getComponent().getClassName());
        com.garralin.core.databus.RxBus.getInstance().sendDataActoin("shareTaskTuban", "wg1", "2", "team_wg1", "wg1", "耕保巡查组", "");
        waitFor(() -> {
            try {
                return wangwusHistory("team_wg1", "Team").contains(shareId);
            } catch (Exception e) {
                return false;
            }
        }, 20000);
        controller.pause().stop().destroy();
    }

    /** 王五 calls (the invitation names the room): the call screen the app starts for it, running. */
    private static org.robolectric.android.controller.ServiceController<com.garralin.landprotect_cq.video.VideoService> wangwuCalls(String room) throws Exception {
        // A notification whose content is the room name; the app answers it by starting
        // VideoService.
        asWangwu("nim/notification/send", "to", "zhangsan_1001", "content", room);
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Drains every recorded service start and keeps the last one whose class name ends
            // with VideoService.
            while ((next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (next.getComponent().getClassName().endsWith("VideoService")) started[0] = next;
            }
            return started[0] != null;
        }, 20000);
        // Builds the service from that intent and runs create and startCommand (flags 0, startId
        // 1) as the system would.
        return Robolectric.buildService(com.garralin.landprotect_cq.video.VideoService.class, started[0]).create().startCommand(0, 1);
    }

    /** The call screen's ring, or null once it is released. */
    private static android.media.MediaPlayer ring(com.garralin.landprotect_cq.video.VideoService call) throws Exception {
        // Reads the private field mp, the ring player, by reflection.
        java.lang.reflect.Field ring = com.garralin.landprotect_cq.video.VideoService.class.getDeclaredField("mp");
        ring.setAccessible(true);
        return (android.media.MediaPlayer) ring.get(call);
    }

    @Test
    public void anIncomingVideoCallIsAnsweredOnceTheCameraIsAllowed() throws Exception {
        MainActivity main = login();
        // The camera is denied before the call, so answering must ask for it.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.CAMERA);
        org.robolectric.android.controller.ServiceController<com.garralin.landprotect_cq.video.VideoService> service = wangwuCalls("room-88");
        com.garralin.landprotect_cq.video.VideoService call = service.get();
        // The ring (the app's raw WAV, 0.2 s) still plays a second on: it loops.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Idling the main looper for a second advances its clock, so the ring has had time to end
        // unless it loops.
        assertTrue(ring(call).isPlaying());
        java.lang.reflect.Field overlay = com.garralin.landprotect_cq.video.VideoService.class.getDeclaredField("inflateView");
        overlay.setAccessible(true);
        ((android.view.View) overlay.get(call)).findViewById(com.garralin.landprotect_cq.R.id.receive).performClick();
        // The camera is asked for through the main screen; its answer reaches the call, which joins the room.
        String[] asked = org.robolectric.Shadows.shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(android.Manifest.permission.CAMERA));
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // A new int array is all zeros, which is PERMISSION_GRANTED for each asked permission; the
        // result is passed to the activity directly.
        int[] granted = new int[asked.length];
        main.onRequestPermissionsResult(org.robolectric.Shadows.shadowOf(main).getLastRequestedPermission().requestCode, asked, granted);
        waitFor(() -> {
            try {
                // Joining is checked through the room's member list on the server.
                return asWangwu("nim/room/members", "room", "room-88").contains("zhangsan_1001");
            } catch (Exception e) {
                return false;
            }
        }, 20000);
        service.destroy();
    }

    @Test
    public void anUnansweredCallRingsUntilItsTimeoutEndsIt() throws Exception {
        MainActivity main = login();
        org.robolectric.android.controller.ServiceController<com.garralin.landprotect_cq.video.VideoService> service = wangwuCalls("room-89");
        com.garralin.landprotect_cq.video.VideoService call = service.get();
        // While it rings, the main screen under the call keeps the screen on and shows over the lock screen.
        int callFlags = android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        // Masking with both flags checks that each one is set, whatever other flags the window
        // has.
        assertEquals(callFlags, main.getWindow().getAttributes().flags & callFlags);
        // Nobody answers: 44 s on, some 200 loops of the ring later, it still rings.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(44));
        assertTrue(ring(call).isPlaying());
        // At 45 s the call gives up: the ring is released and the call screen stops itself.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNull(ring(call));
        assertTrue(org.robolectric.Shadows.shadowOf(call).isStoppedBySelf());
        service.destroy();
        // Once the call is over, the main screen lets the screen sleep and stays behind the lock screen again.
        assertEquals(0, main.getWindow().getAttributes().flags & callFlags);
    }

    private static byte[] jpeg() {
        // A 64 by 48 bitmap filled with one colour and compressed as JPEG at quality 90; the test
        // keeps the returned array to compare downloads against.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void photosFromCameraAndAlbumGoOutAndReceivedPicturesAreViewedAndSaved() throws Exception {
        login();
        ActivityController<ChatActivity> controller = openChat(wangwu());
        ChatActivity chat = controller.get();
        // The camera button opens the chat's camera; a tap takes a picture.
        Activity camera = chatCamera(chat);
        camera.findViewById(R.id.btn_shutter_camera).performClick();
        // The returned file is not used for a photo.
        cameraResult(chat, camera);
        // A second picture comes from the album picker.
        java.io.File album = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        java.nio.file.Files.write(album.toPath(), jpeg());
        chat.findViewById(R.id.ly_album).performClick();
        Intent pickRequest = org.robolectric.Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        java.util.ArrayList<com.dmcbig.mediapicker.entity.Media> picked = new java.util.ArrayList<>();
        // Type 1 marks the picked item as an image.
        picked.add(new com.dmcbig.mediapicker.entity.Media(album.getAbsolutePath(), "album.jpg", album.length(), 1));
        // The result carries the media picker's RESULT_CODE and the list under select_result.
        org.robolectric.Shadows.shadowOf(chat).receiveResult(pickRequest, com.dmcbig.mediapicker.PickerActivity.RESULT_CODE, new Intent().putParcelableArrayListExtra("select_result", picked));
        waitFor(() -> {
            try {
                // Splitting on the image marker gives 3 pieces when the history holds two image
                // messages, the camera photo and the album photo.
                return wangwusHistory().split("\"msgType\":\"image\"").length == 3;
            } catch (Exception e) {
                return false;
            }
        }, 20000);

        // 王五's picture opens full screen and is saved to the album after a download.
        byte[] picture = jpeg();
        asWangwu("nim/message/send", "uuid", UUID.randomUUID().toString(), "to", "zhangsan_1001", "sessionType", "P2P",
                "msgType", "image", "content", "【图片】", "time", String.valueOf(System.currentTimeMillis()), "ext", WANG_EXT,
                "fileName", "p.jpg", "size", String.valueOf(picture.length), "displayName", "【图片】",
                "data", java.util.Base64.getEncoder().encodeToString(picture));
        ListView list = chat.findViewById(R.id.chatting_history_lv);
        int[] row = {-1};
        waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                ChatMessage m = (ChatMessage) list.getAdapter().getItem(i);
                // A row with userType 0 and content type 1 is taken as the incoming picture; the
                // loop keeps the last such row.
                if (m != null && m.getUserType() == 0 && m.getMsgContentType() == 1) row[0] = i;
            }
            return row[0] >= 0;
        }, 20000);
        list.getAdapter().getView(row[0], null, list).findViewById(R.id.iv_pic_from_content).performClick();
        // The tap records a start of the full-screen viewer, which is launched from that intent.
        Activity slide = launch(nextStarted(chat, 5000));
        slide.findViewById(R.id.iv_download).performClick();
        ChatMessage saved = (ChatMessage) list.getAdapter().getItem(row[0]);
        // The downloaded picture is saved in the chat picture folder as the message id plus .jpg.
        java.io.File file = new java.io.File(com.garralin.core.Common.getChatPicDirPath(), saved.getId() + ".jpg");
        waitFor(() -> file.length() == picture.length, 20000);
        assertArrayEquals(picture, java.nio.file.Files.readAllBytes(file.toPath()));
        controller.pause().stop().destroy();
    }

    /** The chat's camera, opened from the chat's camera button. */
    private static Activity chatCamera(ChatActivity chat) {
        chat.findViewById(R.id.ly_take_photo).performClick();
        Intent request = org.robolectric.Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        // The camera activity is built from the chat's own request intent, so its result can be
        // routed back to the chat.
        return Robolectric.buildActivity(com.garralin.cq_contacts.ui.WxCameraActivity.class, request).setup().get();
    }

    /** What the chat's camera took goes back to the chat; returns the file. */
    private static java.io.File cameraResult(ChatActivity chat, Activity camera) {
        Intent result = org.robolectric.Shadows.shadowOf(camera).getResultIntent();
        // The camera's original intent, result code and result go back to the chat as its activity
        // result.
        org.robolectric.Shadows.shadowOf(chat).receiveResult(camera.getIntent(), org.robolectric.Shadows.shadowOf(camera).getResultCode(), result);
        return new java.io.File(result.getStringExtra("CODE_RESULT_PATH"));
    }

    @Test
    public void videosFromTheCameraAndPickerGoOutWithTheirFileAndReceivedVideosOpenFullScreen() throws Exception {
        login();
        ActivityController<ChatActivity> controller = openChat(wangwu());
        ChatActivity chat = controller.get();
        // The chat's camera films while its shutter is held; the same clip is then chosen in the media
        // picker as a video (MediaStore type 3).
        Activity camera = chatCamera(chat);
        // Holding the shutter for 1500 ms records a video instead of taking a photo.
        hold(camera.findViewById(R.id.btn_shutter_camera), 1500);
        java.io.File video = cameraResult(chat, camera);
        byte[] clip = java.nio.file.Files.readAllBytes(video.toPath());
        chat.findViewById(R.id.ly_album).performClick();
        Intent pickRequest = org.robolectric.Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        java.util.ArrayList<com.dmcbig.mediapicker.entity.Media> picked = new java.util.ArrayList<>();
        // The same clip is picked with its real size in bytes.
        picked.add(new com.dmcbig.mediapicker.entity.Media(video.getAbsolutePath(), video.getName(), clip.length, 3));
        org.robolectric.Shadows.shadowOf(chat).receiveResult(pickRequest, com.dmcbig.mediapicker.PickerActivity.RESULT_CODE, new Intent().putParcelableArrayListExtra("select_result", picked));
        String[] sent = {""};
        waitFor(() -> {
            try {
                // The latest history is kept in sent[0] for the checks after the wait.
                return (sent[0] = wangwusHistory()).split("\"msgType\":\"video\"").length == 3;
            } catch (Exception e) {
                return false;
            }
        }, 20000);
        // subList(1, 3) gives the text after each of the two video markers. From
        // ..."duration":1520,... the digits up to the first non-digit give 1520.
        for (String message : java.util.Arrays.asList(sent[0].split("\"msgType\":\"video\"")).subList(1, 3)) {
            // Each sent duration must be at least the 1500 ms the shutter was held.
            assertTrue(message, Long.parseLong(message.split("\"duration\":")[1].split("[^0-9]")[0]) >= 1500);
            // Each video's url must serve the same bytes as the recorded clip.
            try (InputStream in = new URL(message.split("\"url\":\"")[1].split("\"")[0]).openStream()) {
                assertArrayEquals(clip, in.readAllBytes());
            }
        }

        // 王五's video opens in the full-screen viewer.
        asWangwu("nim/message/send", "uuid", UUID.randomUUID().toString(), "to", "zhangsan_1001", "sessionType", "P2P",
                "msgType", "video", "content", "【视频】", "time", String.valueOf(System.currentTimeMillis()), "ext", WANG_EXT,
                "fileName", "v.mp4", "size", String.valueOf(clip.length), "displayName", "【视频】",
                "data", java.util.Base64.getEncoder().encodeToString(clip));
        ListView list = chat.findViewById(R.id.chatting_history_lv);
        int[] row = {-1};
        waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                ChatMessage m = (ChatMessage) list.getAdapter().getItem(i);
                // Content type 3 marks the incoming video row.
                if (m != null && m.getUserType() == 0 && m.getMsgContentType() == 3) row[0] = i;
            }
            return row[0] >= 0;
        }, 20000);
        list.getAdapter().getView(row[0], null, list).findViewById(R.id.iv_video_from_content).performClick();
        Intent slide = nextStarted(chat, 5000);
        assertEquals(com.garralin.cq_contacts.ui.MediaSlideActivity.class.getName(), slide.getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void voiceMessagesAreRecordedSentAndPlayedAfterDownload() throws Exception {
        login();
        ActivityController<ChatActivity> controller = openChat(wangwu());
        ChatActivity chat = controller.get();
        // Switches the input to voice, which shows the record button.
        chat.findViewById(R.id.iv_audio_switch).performClick();
        hold(chat.findViewById(R.id.audioRecord_bt), 2500); // the microphone stand-in records 2.5 s
        String[] sent = {""};
        waitFor(() -> {
            try {
                return (sent[0] = wangwusHistory()).contains("\"msgType\":\"audio\"");
            } catch (Exception e) {
                return false;
            }
        }, 20000);
        // The text after the first audio marker holds that message's duration and url.
        String audio = sent[0].split("\"msgType\":\"audio\"")[1];
        // The sent duration must be at least the 2500 ms the button was held.
        assertTrue(audio, Long.parseLong(audio.split("\"duration\":")[1].split("[^0-9]")[0]) >= 2500);
        byte[] clip;
        try (InputStream in = new URL(audio.split("\"url\":\"")[1].split("\"")[0]).openStream()) {
            clip = in.readAllBytes();
        }
        // getCurrentFilePath gives the path of the last recording.
        String recording = com.garralin.configtasklib.widget.record.AudioManager.getInstance(null).getCurrentFilePath();
        // The uploaded clip must be the very bytes recorded on the device.
        assertArrayEquals(java.nio.file.Files.readAllBytes(new java.io.File(recording).toPath()), clip);

        // 王五 sends the clip back; it downloads and plays to its end.
        asWangwu("nim/message/send", "uuid", UUID.randomUUID().toString(), "to", "zhangsan_1001", "sessionType", "P2P",
                "msgType", "audio", "content", "", "time", String.valueOf(System.currentTimeMillis()),
                "ext", "{\"userId\":\"1003\",\"userName\":\"王五\",\"name\":\"王五\",\"timeLength\":2}",
                "fileName", "v.amr", "size", String.valueOf(clip.length), "duration", "2500",
                "data", java.util.Base64.getEncoder().encodeToString(clip));
        ListView list = chat.findViewById(R.id.chatting_history_lv);
        int[] row = {-1};
        waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                ChatMessage m = (ChatMessage) list.getAdapter().getItem(i);
                // Content type 2 marks the incoming voice row.
                if (m != null && m.getUserType() == 0 && m.getMsgContentType() == 2) row[0] = i;
            }
            return row[0] >= 0;
        }, 20000);
        list.getAdapter().getView(row[0], null, list).findViewById(R.id.ly_audio_from_img).performClick();
        ChatMessage voice = (ChatMessage) list.getAdapter().getItem(row[0]);
        // The download is saved in the chat audio folder as the message id plus .mp3; the wait
        // also needs the message's localPath to point at it.
        java.io.File file = new java.io.File(com.garralin.core.Common.getChatAudioDirPath(), voice.getId() + ".mp3");
        waitFor(() -> file.length() == clip.length && file.getAbsolutePath().equals(voice.getLocalPath()), 20000);
        // isStart is true while the voice message is playing.
        assertTrue(voice.isStart());
        // Idling three seconds, longer than the 2.5 s clip, lets playback end.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertFalse(voice.isStart()); // played to its end
        controller.pause().stop().destroy();
    }
}
