package com.garralin.configtasklib.ui.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 功能描述: Activity 的简单配置. Sets the layout from getLayout(), then mContext, then calls the
 * onViewCreated() hook.
 */
public abstract class SimpleActivity extends AppCompatActivity {

    protected abstract int getLayout();

    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        mContext = this;
        onViewCreated();
    }

    protected void onViewCreated() {

    }
}
