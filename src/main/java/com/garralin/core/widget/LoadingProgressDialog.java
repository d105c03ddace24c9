/*
 * Wraps a progress dialog so that show and dismiss run only while the owning activity is still
 * usable. With a null or non-activity context, both calls do nothing.
 */
package com.garralin.core.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class LoadingProgressDialog extends ProgressDialog {
    private Context context;

    public LoadingProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LoadingProgressDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Returns this without setting any title, so calls can be chained but the dialog stays without
     * text.
     */
    public LoadingProgressDialog setTitile(String strTitle){
        //默认不加文字
        return this;
    }

    @Override
    public void show() {
        if(context == null){
            return;
        }
        if (context instanceof Activity) {
            if(isUseable((Activity) context)){
                super.show();
            }
        }
    }

    @Override
    public void dismiss() {
        if(context == null){
            return;
        }
        if (context instanceof Activity) {
            if(isUseable((Activity) context)){
                super.dismiss();
            }
        }
    }

    public static boolean isUseable(Activity mActivity){
        if(mActivity == null || mActivity.isFinishing() || mActivity.isRestricted()){
            return false;
        }else{
            boolean isInvalid = false;
            try{
                // Any exception or error thrown here is swallowed, and the activity is then
                // treated as not destroyed.
                isInvalid = mActivity.isDestroyed();
            }catch (Exception | Error e){

            }
            if(isInvalid){
                return false;
            }
            return true;

        }
    }
}
