/*
 * Presents two entries, login and register; tapping one opens the matching activity and finishes
 * this one, so Back from there does not return here. Views are bound when the view is created, and
 * the bindings are released on destroy.
 */
package com.garralin.landprotect_cq.ui;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.core.base.SimpleImmersiveActivity;
import com.garralin.landprotect_cq.R;

public class LoginGuideActivity extends SimpleImmersiveActivity {
    Unbinder bind;
    @BindView(R.id.view_login)
    View loginView;
    @BindView(R.id.view_register)
    View registerView;

    @OnClick({R.id.view_login, R.id.view_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_login://登录
                startActivity(new Intent(this, LoginActivity.class));
                // Finishing removes this guide screen from the back stack; the register case below
                // does the same.
                finish();
                break;
            case R.id.view_register://注册
                startActivity(new Intent(this, RegistActivity.class));
                finish();
                break;
        }
    }


    @Override
    protected void onViewCreated() {
        // The unbinder is kept so that onDestroy can release these bindings.
        bind = ButterKnife.bind(this);
        super.onViewCreated();
    }

    @Override
    protected void onDestroy() {
        // The bindings are null if onViewCreated never ran, and then there is nothing to unbind.
        if (bind != null) {
            bind.unbind();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login_guide;
    }

}
