/*
 * Fills QuestionaireActivity's webView and loadingView fields from its layout and clears them
 * again on unbind. If either view is missing, construction throws.
 */
package com.garralin.landprotect_cq.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garralin.landprotect_cq.R;

// 问卷调查界面
public class QuestionaireActivity_ViewBinding implements Unbinder {
    private QuestionaireActivity target;

    public QuestionaireActivity_ViewBinding(QuestionaireActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionaireActivity_ViewBinding(QuestionaireActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.activity_questionaire_webview, "field 'webView'", WebView.class);
        // loadingView is looked up as a plain View, so any view type in the layout fits.
        target.loadingView = Utils.findRequiredView(source, R.id.activity_questionaire_loading, "field 'loadingView'");
    }

    @Override
    public void unbind() {
        QuestionaireActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.loadingView = null;
    }
}
