/*
 * Connects MeasureFragment's layout to its fields and click handlers, and detaches them again. The
 * constructor fills the view fields moveView, layerSwitchView and adjustView from source. It
 * attaches debouncing listeners so that seven views forward to onClick and five forward to
 * OnMoveClick. Each clickable view is also kept in a private field so unbind can remove its
 * listener. unbind clears target first and throws IllegalStateException if called a second time.
 */
package com.garralin.cloudquery2.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.cloudquery2.R;

public class MeasureFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, and unbind uses it as its already-cleared check.
     */
    private MeasureFragment target;
    /**
     * This and the following view fields exist only so unbind can remove their listeners.
     */
    private View viewLayer;
    private View viewAdjust;
    private View viewRevoke;
    private View viewMultipolygon;
    private View viewLocateMyArea;
    private View viewLocate;
    private View viewTitleBack;
    private View viewMoveTop;
    private View viewMoveBottom;
    private View viewMoveLeft;
    private View viewMoveRight;
    private View viewMoveClose;

    /**
     * source is the root in which ids are searched. Each id must be present, or findRequiredView
     * throws with the field or method name in its message.
     */
    public MeasureFragment_ViewBinding(final MeasureFragment target, View source) {
        this.target = target;

        View view;
        // moveView gets no listener; the fragment only shows or hides it.
        target.moveView = Utils.findRequiredView(source, R.id.ly_view_move, "field 'moveView'");
        // layerSwitchView is both a field and a click source, so the same view is stored on target
        // and in viewLayer.
        view = Utils.findRequiredView(source, R.id.new_cloud_iv_layer, "field 'layerSwitchView' and method 'onClick'");
        target.layerSwitchView = view;
        viewLayer = view;
        // Debouncing keeps a rapid second tap from reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_adjust, "field 'adjustView' and method 'onClick'");
        target.adjustView = view;
        viewAdjust = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_cloud_iv_revoke, "method 'onClick'");
        viewRevoke = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_cloud_iv_multipolygon, "method 'onClick'");
        viewMultipolygon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cloud_map_iv_locate_myarea, "method 'onClick'");
        viewLocateMyArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cloud_map_iv_locate, "method 'onClick'");
        viewLocate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_title_back, "method 'onClick'");
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The move pad's arrows and close button route to OnMoveClick, not onClick.
        view = Utils.findRequiredView(source, R.id.iv_move_top, "method 'OnMoveClick'");
        viewMoveTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnMoveClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_move_bottom, "method 'OnMoveClick'");
        viewMoveBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnMoveClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_move_left, "method 'OnMoveClick'");
        viewMoveLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnMoveClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_move_right, "method 'OnMoveClick'");
        viewMoveRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnMoveClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_move_close, "method 'OnMoveClick'");
        viewMoveClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnMoveClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the fragment's fields be cleared after this.target has already been
        // set to null.
        MeasureFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are nulled so it keeps no reference to views that are being
        // torn down.
        target.moveView = null;
        target.layerSwitchView = null;
        target.adjustView = null;

        // Each listener is removed before its field is nulled, so no view keeps a listener that
        // captured target.
        viewLayer.setOnClickListener(null);
        viewLayer = null;
        viewAdjust.setOnClickListener(null);
        viewAdjust = null;
        viewRevoke.setOnClickListener(null);
        viewRevoke = null;
        viewMultipolygon.setOnClickListener(null);
        viewMultipolygon = null;
        viewLocateMyArea.setOnClickListener(null);
        viewLocateMyArea = null;
        viewLocate.setOnClickListener(null);
        viewLocate = null;
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewMoveTop.setOnClickListener(null);
        viewMoveTop = null;
        viewMoveBottom.setOnClickListener(null);
        viewMoveBottom = null;
        viewMoveLeft.setOnClickListener(null);
        viewMoveLeft = null;
        viewMoveRight.setOnClickListener(null);
        viewMoveRight = null;
        viewMoveClose.setOnClickListener(null);
        viewMoveClose = null;
    }
}
