/*
 * Hosts ReportFragment as the entry screen. It initialises NetManager with this activity, sets the
 * backend base URL from the "backend.url" system property or a built-in default, and adds the
 * fragment to R.id.frame.
 */
package com.garralin.cq_report;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garralin.base.CommonArgs;
import com.garralin.core.net.NetManager;

public class ReportMainActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_main);
        NetManager.initContext(this);
        CommonArgs.BASEURL = System.getProperty("backend.url", "http://203.0.113.10:7080/landwork-appserver/");
        // Runs only on first creation; after recreation the fragment manager restores the
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            ReportFragment fragment = new ReportFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame,fragment).show(fragment).commit();
        }
    }
}
