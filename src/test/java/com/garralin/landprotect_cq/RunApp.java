package com.garralin.landprotect_cq;

import android.app.Activity;
import android.widget.EditText;

import com.garralin.landprotect_cq.ui.LoginActivity;
import com.garralin.landprotect_cq.ui.LoginGuideActivity;
import com.garralin.landprotect_cq.ui.MainActivity;
import com.garralin.landprotect_cq.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.garralin.landprotect_cq.AppTestSupport.*;

/**
 * README's Run: starts the backend stand-in, then the app from its launcher as Android would, and
 * prints each screen it reaches (activity and visible text). On the login guide it taps 登录, on the
 * login screen it types the user named by -Drun.user / -Drun.password (default the seeded zhangsan).
 * Not part of the test run: `mvn test -Dtest=RunApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        BackendServer server = startBackend();
        System.out.println("backend stand-in at " + server.url());
        grantAll();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int step = 0; step < 10; step++) {
            show(screen);
            if (screen instanceof MainActivity) break;
            if (screen instanceof LoginGuideActivity) {
                screen.findViewById(R.id.view_login).performClick();
            } else if (screen instanceof LoginActivity) {
                ((EditText) screen.findViewById(R.id.activity_login_et_username)).setText(System.getProperty("run.user", "zhangsan"));
                ((EditText) screen.findViewById(R.id.activity_login_et_pwd)).setText(System.getProperty("run.password", "123456"));
                screen.findViewById(R.id.activity_login_btn).performClick();
            }
            screen = launch(nextStarted(screen, 30000));
        }
        waitFor(() -> true, 0);
        show(screen);
        server.stop();
    }

    private static void show(Activity screen) {
        waitFor(() -> true, 0);
        System.out.println("== " + screen.getClass().getName());
        System.out.println("   " + visibleText(screen));
    }
}
