/*
 * Drives the account screens under Robolectric against a BackendServer started afresh for each
 * test, so accounts, SMS codes and passwords changed by one test do not carry into the next. Each
 * test builds a screen, fills its fields through type and presses views through tap or tapText. It
 * then polls the main looper, through waitFor and its wrappers, for a toast, a started intent or a
 * change in the server's store. SMS codes are read back from the store with smsTo. WeChat flows
 * install a signed WeChat package first and relay that app's reply to the app's own entry
 * activity.
 */
package com.garralin.landprotect_cq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garralin.base.CommonArgs;
import com.garralin.landprotect_cq.ui.ForgetPasswordActivity;
import com.garralin.landprotect_cq.ui.LoginActivity;
import com.garralin.landprotect_cq.ui.MainActivity;
import com.garralin.landprotect_cq.ui.RegionSelectActivity;
import com.garralin.landprotect_cq.ui.RegistActivity;
import com.garralin.landprotect_cq.view.RnameAndPhoneDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.Predicate;

import backend.BackendServer;

import static com.garralin.landprotect_cq.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Phone login, WeChat login, registration, password reset, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /** wangwu (stubs/backend/accounts.json): password 123456, bound to the WeChat account 王五. */
    private static final String WANGWU_TEL = "13800000003";
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Runs before any tap: if an earlier test left ButterKnife's click debounce switched off,
        // every performClick in this test would be ignored.
        clicksOn();
        grantAll();
        // Port 0 lets the backend take a free port, so the base URL set next must be read from
        // this server each time rather than fixed.
        server = startBackend();
        CommonArgs.BASEURL = server.url(); // what the splash sets from the server lookup
    }

    @After
    public void stopServer() {
        // JUnit runs @After even when the test failed, so the server is stopped before the next
        // test starts another one.
        server.stop();
    }

    private static SharedPreferences user() {
        // Mode 0 is Context.MODE_PRIVATE; the tests read loginmode and isWxLogin from this "user"
        // file and seed isWxLogin in it before a login.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", 0);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps a view, then lets the main looper run (ButterKnife drops a second tap in the same frame). */
    private static void tap(View view) {
        clicksOn();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search, parent before children and children in index order, returning the first
     * view that matches or null when none under root does.
     */
    private static View find(View root, Predicate<View> match) {
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View withText(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too,
        // but only as a whole: a label that merely contains the text is not found.
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Waits until the screen shows the text, then taps it. */
    private static void tapText(View root, String text) {
        // A one-slot array lets the lambda hand the found view out, because a lambda can only
        // capture effectively final locals.
        View[] found = new View[1];
        waitFor(() -> {
            // Measures and lays out at 1080 by 1920 on every poll, so rows of lists and dialogs
            // added since the last poll are created before the text search.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return (found[0] = withText(root, text)) != null;
        }, 20000);
        tap(found[0]);
    }

    private static void waitForToast(String text) {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 20000);
        } catch (AssertionError e) {
            // Rethrows with the last toast seen, so a timeout shows which message came instead of
            // the expected one.
            throw new AssertionError("waited for toast " + text + ", last was " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The SMS code the backend stand-in sent to the phone (what its owner reads). */
    private String smsTo(String phone) {
        // The send request completes on another thread; lastSms stays null for this phone until
        // the server has recorded a code for it.
        waitFor(() -> server.store().lastSms(phone) != null, 20000);
        // Read again after the wait because lastSms gives the most recent SMS; a later send to the
        // same phone replaces what it returns.
        return server.store().lastSms(phone).code;
    }

    private static LoginActivity phoneLoginScreen(String tel) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen opens in username and password mode, which passwordLogin uses without
        // this toggle; the tap switches to the phone and code fields.
        tap(login.findViewById(R.id.activity_login_change_mode));
        type(login, R.id.activity_login_et_phone, tel);
        return login;
    }

    private static void loginWithCode(LoginActivity login, String code) {
        type(login, R.id.activity_login_et_verifycode, code);
        tap(login.findViewById(R.id.activity_login_btn));
    }

    private static void assertStarts(Class<?> screen, Activity from) {
        // Consumes the next started intent of from, waiting up to 20 s, and compares only the
        // class name of its component.
        assertEquals(screen.getName(), nextStarted(from, 20000).getComponent().getClassName());
    }

    private static LoginActivity passwordLogin(String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.activity_login_et_username, name);
        type(login, R.id.activity_login_et_pwd, password);
        tap(login.findViewById(R.id.activity_login_btn));
        return login;
    }

    /** The device has the WeChat app (the stand-in), signed as WeChat's SDK expects it. */
    private static void installWeChat() throws Exception {
        // Reads the signature the WeChat SDK checks from its private static field, so the package
        // installed below carries exactly that value.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        // Installing through the shadow package manager makes com.tencent.mm visible to the app's
        // package lookups.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Taps the WeChat button, answers in the WeChat stand-in and hands its answer to the app's entry. */
    private static LoginActivity weChatLogin(String answer) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.activity_login_wechat));
        // The WeChat button must start an activity in the com.tencent.mm package; the test then
        // launches that activity itself, as Android would.
        Intent toWeChat = nextStarted(login, 20000);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        Activity weChat = launch(toWeChat);
        // answer is the label of the button to press there, for example 同意 in weChatLogin or 拒绝 in
        // the denial test.
        tapText(weChat.getWindow().getDecorView(), answer);
        Intent back = nextStarted(weChat, 20000);
        // The reply intent is checked only by the class name of its component, then passed as the
        // intent of the app's own WXEntryActivity, which receives it.
        assertEquals("com.garralin.landprotect_tongliao.wxapi.WXEntryActivity", back.getComponent().getClassName());
        Robolectric.buildActivity(com.garralin.landprotect_cq.wxapi.WXEntryActivity.class, back).setup();
        // Returns the login screen so callers can wait on what it starts or toasts once the reply
        // is handled.
        return login;
    }

    @Test
    public void phoneLoginWithAnSmsCode() {
        LoginActivity login = phoneLoginScreen(WANGWU_TEL);
        tap(login.findViewById(R.id.activity_login_send_code_tv));
        // Waits for the send toast before reading the code, so the request has come back to the
        // app before the code is typed.
        waitForToast("已发送");
        loginWithCode(login, smsTo(WANGWU_TEL));
        assertStarts(MainActivity.class, login);
        // An SMS code login stores loginmode 2 in the user preferences and sets the user id the
        // backend holds for wangwu.
        assertEquals("1301", CommonArgs.USERID);
        assertEquals(2, user().getInt("loginmode", 0));
    }

    @Test
    public void weChatLogin() throws Exception {
        installWeChat();
        LoginActivity login = weChatLogin("同意");
        assertStarts(MainActivity.class, login);
        // The WeChat reply resolves to the account bound to that WeChat identity, wangwu, and the
        // login is flagged as a WeChat one.
        assertEquals("wangwu", CommonArgs.USERNAME);
        assertTrue(user().getBoolean("isWxLogin", false));
    }

    @Test
    public void registerThenLogInWithTheNewAccount() throws Exception {
        // Building the screen opens the privacy dialog at once, so it is the latest dialog before
        // anything is tapped.
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // the privacy page, from the app's assets
        Dialog privacy = ShadowDialog.getLatestDialog();
        WebView page = (WebView) find(privacy.getWindow().getDecorView(), v -> v instanceof WebView);
        assertEquals("file:///android_asset/html/demo/隐私声明.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream html = regist.getAssets().open("html/demo/隐私声明.html")) {
            // The \A delimiter makes Scanner return the whole asset as one token, so the check
            // covers the full page text.
            assertTrue(new Scanner(html, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("隐私声明"));
        }
        tapText(privacy.getWindow().getDecorView(), "同意");
        assertFalse(privacy.isShowing());

        tap(regist.findViewById(R.id.choose_region_level));
        ListView levels = ShadowDialog.getLatestDialog().findViewById(R.id.dlg_typesel_content);
        // Item 1 is clicked through performItemClick with the row view the adapter builds for it;
        // the level label must then read 县级.
        levels.performItemClick(levels.getAdapter().getView(1, null, levels), 1, 1);
        assertEquals("县级", ((TextView) regist.findViewById(R.id.regist_region_level_tv)).getText().toString());

        tap(regist.findViewById(R.id.activity_regist_choose_region));
        ShadowActivity.IntentForResult pick = shadowOf(regist).getNextStartedActivityForResult();
        // With the county level chosen, the region picker is started with a level cap of 3.
        assertEquals(3, pick.intent.getIntExtra("maxLevel", 0));
        RegionSelectActivity regions = launch(pick.intent);
        tapText(regions.findViewById(R.id.recycler_organiza), "通辽市");
        tapText(regions.findViewById(R.id.recycler_organiza), "科尔沁区");
        // Results are not routed between activities here: once the picker has finished itself, its
        // result intent is handed to regist through receiveResult.
        waitFor(regions::isFinishing, 20000);
        shadowOf(regist).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(regions).getResultIntent());
        assertEquals("通辽市-科尔沁区", ((TextView) regist.findViewById(R.id.activity_regist_region_tv)).getText().toString());

        tap(regist.findViewById(R.id.activity_regist_choose_company_tv));
        // The role list is a PopupWindow, so the test polls until the application has recorded
        // one.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 20000);
        PopupWindow roles = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapText(roles.getContentView(), "县级巡查员");
        assertEquals("县级巡查员", ((TextView) regist.findViewById(R.id.activity_regist_choose_company_tv)).getText().toString());

        type(regist, R.id.activity_regist_username_et, "zhaoliu");
        type(regist, R.id.activity_regist_password_et, "zhao2024");
        type(regist, R.id.activity_regist_repassword_et, "zhao2024");
        type(regist, R.id.activity_regist_phone_et, "13900000009");
        tap(regist.findViewById(R.id.activity_regist_get_verifycode));
        // The code typed is the one the server sent to the new number.
        type(regist, R.id.activity_regist_verifycode_et, smsTo("13900000009"));
        while (shadowOf(regist).getNextStartedActivity() != null) ; // the region picker's start, seen above
        // Earlier starts were drained just above, so the nextStarted call below can only return
        // the start made after registration succeeds.
        tap(regist.findViewById(R.id.activity_regist_btn));
        waitForToast("恭喜您注册成功！");

        // The login screen started after registration is launched with its intent, and its
        // username field must already hold zhaoliu.
        LoginActivity login = launch(nextStarted(regist, 20000));
        assertEquals("zhaoliu", ((EditText) login.findViewById(R.id.activity_login_et_username)).getText().toString());
        type(login, R.id.activity_login_et_pwd, "zhao2024");
        tap(login.findViewById(R.id.activity_login_btn));
        assertStarts(MainActivity.class, login);
        // The region picked during registration comes back as the logged-in account's region name.
        assertEquals("科尔沁区", CommonArgs.REGIONNAME);
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.activity_login_tv_forget_password));
        // Tapping the forget-password link starts ForgetPasswordActivity, which launch builds from
        // that intent.
        ForgetPasswordActivity reset = launch(nextStarted(login, 20000));
        type(reset, R.id.activity_forget_password_phone_et, WANGWU_TEL);
        tap(reset.findViewById(R.id.activity_forget_password_get_verifycode));
        type(reset, R.id.activity_forget_password_verifycode_et, smsTo(WANGWU_TEL));
        type(reset, R.id.activity_forget_password_password_et, "wang2024");
        type(reset, R.id.activity_forget_password_repassword_et, "wang2024");
        tap(reset.findViewById(R.id.activity_forget_password_btn));
        waitForToast("设置密码成功");
        // After a successful reset the reset screen starts the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(reset, 20000).getComponent().getClassName());

        // Each passwordLogin builds a new login screen, so the refused attempt below cannot see
        // the started intent of this one.
        assertStarts(MainActivity.class, passwordLogin("wangwu", "wang2024"));
        passwordLogin("wangwu", "123456");
        // The old password 123456 is refused once the reset has replaced it.
        waitForToast("用户名或密码错误");
    }

    @Test
    public void aWrongOrStaleCodeIsRefused() throws Exception {
        LoginActivity login = phoneLoginScreen(WANGWU_TEL);
        tap(login.findViewById(R.id.activity_login_send_code_tv));
        String first = smsTo(WANGWU_TEL);
        // Sends a code certain to differ from the real one: if the real code is 000000 the test
        // types 111111, otherwise 000000.
        loginWithCode(login, first.equals("000000") ? "111111" : "000000");
        waitForToast("登录失败：验证码错误或已失效");

        // a second code (here from the reset screen) makes the first stale
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // The reset screen asks for a code for the same phone, so the store's last SMS for it
        // becomes a new code.
        type(reset, R.id.activity_forget_password_phone_et, WANGWU_TEL);
        tap(reset.findViewById(R.id.activity_forget_password_get_verifycode));
        // Polls until the last SMS code differs from the first, which shows the second send has
        // reached the store.
        waitFor(() -> !first.equals(server.store().lastSms(WANGWU_TEL).code), 20000);
        String second = server.store().lastSms(WANGWU_TEL).code;
        type(reset, R.id.activity_forget_password_password_et, "wang2024");
        type(reset, R.id.activity_forget_password_repassword_et, "wang2024");
        // The first code is tried on the reset screen, where it was never used, so its refusal
        // shows it went stale when the second was issued.
        type(reset, R.id.activity_forget_password_verifycode_et, first);
        tap(reset.findViewById(R.id.activity_forget_password_btn));
        waitForToast("设置密码失败：验证码错误或已失效");
        type(reset, R.id.activity_forget_password_verifycode_et, second);
        tap(reset.findViewById(R.id.activity_forget_password_btn));
        // The second code is then accepted, which spends it.
        waitForToast("设置密码成功");

        // a used code is spent too
        login = phoneLoginScreen(WANGWU_TEL);
        // Reusing the spent second code on a fresh login screen must fail with the same message as
        // a wrong code.
        loginWithCode(login, second);
        waitForToast("登录失败：验证码错误或已失效");
    }

    @Test
    public void codesGoOnlyToTheRightPhones() {
        // This number has no account, so a login code is refused.
        LoginActivity login = phoneLoginScreen("13900000001");
        tap(login.findViewById(R.id.activity_login_send_code_tv));
        waitForToast("获取验证码失败：该手机号未注册");

        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.activity_regist_phone_et, WANGWU_TEL);
        // A registration code for a number that already has an account is refused as well.
        tap(regist.findViewById(R.id.activity_regist_get_verifycode));
        waitForToast("获取验证码失败：该手机号已注册");
        // No SMS was recorded for wangwu's phone, so the refusal comes before any code is sent.
        assertNull(server.store().lastSms(WANGWU_TEL));
    }

    @Test
    public void theRealNameDialogSendsTheName() {
        // Logs in as wangwu first, so the name sent by the dialog is stored on wangwu's record,
        // which is checked at the end.
        assertStarts(MainActivity.class, passwordLogin("wangwu", "123456"));
        // A bare Activity is enough to host the dialog.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RnameAndPhoneDialog dialog = new RnameAndPhoneDialog(screen, true, false);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_rname)).setText("王小五");
        tap(dialog.findViewById(R.id.tv_confirm));
        waitForToast("修改成功，请再次登录！");
        // The new name must reach the server's record, not only the screen.
        assertEquals("王小五", server.store().userByName("wangwu").rname);
    }

    @Test
    public void weChatDenialIsShownAndAPasswordLoginClearsTheWeChatFlag() throws Exception {
        installWeChat();
        LoginActivity login = weChatLogin("拒绝");
        waitForToast("已拒绝授权！");
        // A refused authorisation starts no screen from the login activity.
        assertNull(shadowOf(login).getNextStartedActivity());

        user().edit().putBoolean("isWxLogin", true).commit(); // left by an earlier WeChat login
        assertStarts(MainActivity.class, passwordLogin("wangwu", "123456"));
        // Reading with a default of true means false can only come from a value the password login
        // wrote.
        assertFalse(user().getBoolean("isWxLogin", true));
    }
}
