/*
 * Drives the app's splash, login guide and password login screens under Robolectric against one
 * BackendServer, which is started before the first test and stopped after the last. Before each
 * test, clicksOn and grantAll set up the clicks and permissions the screens need. Tests check
 * which activity a screen starts, the "user" shared preferences the login writes, toasts and
 * dialogs. They also change shared state (CommonArgs.BASEURL, the package's versionName and
 * install permission, and the server's latest publish record), and the tests that change the last
 * three put the old values back in finally blocks.
 */
package com.garralin.landprotect_cq;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.garralin.base.CommonArgs;
import com.garralin.landprotect_cq.ui.LoginActivity;
import com.garralin.landprotect_cq.ui.LoginGuideActivity;
import com.garralin.landprotect_cq.ui.MainActivity;
import com.garralin.landprotect_cq.ui.RegistActivity;
import com.garralin.landprotect_cq.ui.SplashActivity;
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
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.garralin.landprotect_cq.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Start, login guide, password login: driven through the screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * One server for the whole class, so server.url() is the same value each test compares with
     * CommonArgs.BASEURL.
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
    public void permissions() {
        clicksOn();
        grantAll();
    }

    /**
     * Mode 0 is MODE_PRIVATE; "user" is the preferences file whose loginname and loginmode entries
     * are checked after a password login.
     */
    private SharedPreferences user() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", 0);
    }

    private LoginActivity typeLogin(String name, String password) {
        // A fresh LoginActivity for each call, so every attempt starts from empty fields and its
        // own queue of started intents.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_et_username)).setText(name);
        ((EditText) login.findViewById(R.id.activity_login_et_pwd)).setText(password);
        login.findViewById(R.id.activity_login_btn).performClick();
        return login;
    }

    @Test
    public void startWithoutSavedLoginOpensTheLoginGuide() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no saved login the splash must go to the guide, and by then it must also have set
        // BASEURL to this server's URL.
        Intent next = nextStarted(splash, 20000);
        assertEquals(LoginGuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.url(), CommonArgs.BASEURL);
    }

    @Test
    public void loginGuideOpensLoginAndRegister() {
        LoginGuideActivity guide = Robolectric.buildActivity(LoginGuideActivity.class).setup().get();
        guide.findViewById(R.id.view_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // A second guide is built so the register button is checked on an activity whose
        // started-intent queue holds nothing from the login click.
        guide = Robolectric.buildActivity(LoginGuideActivity.class).setup().get();
        guide.findViewById(R.id.view_register).performClick();
        assertEquals(RegistActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordLoginIsSavedAndTheNextStartLogsInByItself() throws Exception {
        LoginActivity login = typeLogin("zhangsan", "123456");
        Intent main = nextStarted(login, 20000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The defaults "" and 0 differ from the expected values, so a missing key fails the
        // assertion instead of passing by default.
        assertEquals("zhangsan", user().getString("loginname", ""));
        assertEquals(1, user().getInt("loginmode", 0));

        // BASEURL is cleared so the check further down proves that the second start sets it again,
        // and does not just keep the value from the login.
        CommonArgs.BASEURL = "";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash, 20000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.url(), CommonArgs.BASEURL);
        // The automatic login must reach the messaging client's LOGINED status before the main
        // screen is launched.
        waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED, 10000);
        assertNotNull(launch(next));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        // Empty fields are refused at once: the toast is read with no waiting, so no server round
        // trip is involved.
        LoginActivity login = typeLogin("", "123456");
        assertEquals("用户名不能为空！", ShadowToast.getTextOfLatestToast());
        login = typeLogin("zhangsan", "");
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
        // A wrong password needs the server's answer, hence the wait for the toast; afterwards the
        // login must not have started any activity.
        login = typeLogin("zhangsan", "654321");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anUpdateGoesOnOnceInstallsAreAllowedInTheSettings() {
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The installed version drops to 0.9 and install permission is denied, so the splash
        // offers an update and first sends the user to the unknown-sources settings.
        shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
        shadowOf(pm).setCanRequestPackageInstalls(false);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // A one-element array lets the lambda store its result, because a lambda may only
            // capture effectively final locals.
            org.robolectric.shadows.ShadowActivity.IntentForResult[] settings = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
            waitFor(() -> (settings[0] = shadowOf(splash).getNextStartedActivityForResult()) != null, 20000);
            assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings[0].intent.getAction());
            // the user allows installs and comes back: that settings screen reports "cancelled"
            shadowOf(pm).setCanRequestPackageInstalls(true);
            // The result is RESULT_CANCELED while the permission is now granted, so the splash
            // must decide by asking the package manager again, not by the result code.
            shadowOf(splash).receiveResult(settings[0].intent, android.app.Activity.RESULT_CANCELED, null);
            android.app.Dialog update = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertNotNull(update);
            assertTrue(update.isShowing());
            update.findViewById(R.id.positiveButton).performClick(); // 稍后更新
            Intent[] next = new Intent[1];
            waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null && next[0].getComponent() != null, 20000);
            assertEquals(LoginGuideActivity.class.getName(), next[0].getComponent().getClassName());
        } finally {
            // Restored in finally so a failed assertion does not leave the lowered version or the
            // permission setting for later tests.
            shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.0";
            shadowOf(pm).setCanRequestPackageInstalls(false);
        }
    }

    @Test
    public void aNewerVersionWithThreePartsIsOfferedAtStart() {
        // The server's latest publish record for "tongliao_tzz" is changed in place and restored
        // in finally.
        backend.Store.Publish published = server.store().latestPublish("tongliao_tzz");
        String version = published.version;
        published.version = "1.0.1"; // the app is 1.0
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = nextStarted(splash, 20000);
            // the update goes first to the install-unknown-apps permission, not on to the login guide
            assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, next.getAction());
        } finally {
            published.version = version;
        }
    }
}
