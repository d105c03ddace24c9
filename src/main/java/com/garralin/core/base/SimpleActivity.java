/*
 * Minimal activity base. onCreate applies window settings, registers the activity with
 * ActivityController, sets the layout from getLayout, and then calls the onViewCreated hook.
 * onDestroy unregisters the activity.
 */
package com.garralin.core.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.garralin.core.util.SnackbarUtil;

/**
 * 功能描述:Activity 的简单配置
 */

public abstract class SimpleActivity extends AppCompatActivity {
    protected abstract int getLayout();

    
    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        
        // Window flags are set here, before setContentView, so they apply before the content is
        // laid out.
        initWindowSetting();
        Log.i("haha", "onCreate: " + this.toString());
        ActivityController.getInstance().putAcitivity(this);
        setContentView(getLayout());
        // Assigned after setContentView, so onViewCreated and later callbacks see a non-null
        // value.
        mContext = this;
        onViewCreated();



    }

    /**
     * Empty hook that runs after the layout is set; subclasses do their view setup here.
     */
    protected void onViewCreated() {

    }

    protected void initWindowSetting() {

    }
    public void setStatuBarColor(int color){
        getWindow().setStatusBarColor(color);
    }

    public void showSimpleErrorMsg(String msg) {
        // The snackbar is anchored on the root of the layout set in onCreate.
        SnackbarUtil.showErrorMsg(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), msg);
    }

    public void showSimpleSuccessMsg(String msg) {
        SnackbarUtil.showSuccessMsg(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityController.getInstance().onDestroy(this);
    }


}
