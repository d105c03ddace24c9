/*
 * Connects a NewAddCloudFragment to the views in its inflated layout: the constructor looks up
 * each view by id, stores it in a fragment field, and routes clicks on the button views to the
 * fragment's onClick or OnMoveClick handler. The binding keeps its own reference to each view it
 * gave a listener, so unbind can remove those listeners and null the fragment's view fields. Build
 * it once per inflated layout and unbind it once when that layout is discarded, since a second
 * unbind throws.
 */
package com.garralin.cloudquery2.ui.fragment;

import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.cloudquery2.R;

public class NewAddCloudFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private NewAddCloudFragment target;

  /**
   * Views that got a click listener, kept so unbind can remove it; from sendView onward these
   * views are held only here and never stored on the fragment.
   */
  private View standPointClickView;
  private View inputCoordClickView;
  private View layerSwitchView;
  private View adjustClickView;
  private View sendView;
  private View revokeView;
  private View multipolygonView;
  private View tipCloseView;
  private View tipCloseView2;
  private View tipCloseView4;
  private View multipleTbPointView;
  private View locateMyAreaView;
  private View locateView;
  private View titleBackView;
  private View informationStationView;
  private View moveTopView;
  private View moveBottomView;
  private View moveLeftView;
  private View moveRightView;
  private View moveCloseView;

  /**
   * Each lookup throws if source lacks the id, using the third argument to name the field or
   * method in the message, so a layout that drops one of these ids fails here rather than later on
   * a null field.
   */
  public NewAddCloudFragment_ViewBinding(final NewAddCloudFragment target, View source) {
    this.target = target;

    target.tipView = Utils.findRequiredView(source, R.id.new_cloud_tip, "field 'tipView'");
    target.tipView2 = Utils.findRequiredView(source, R.id.new_cloud_tip2, "field 'tipView2'");
    target.tipView4 = Utils.findRequiredView(source, R.id.new_cloud_tip4, "field 'tipView4'");
    target.moveView = Utils.findRequiredView(source, R.id.ly_view_move, "field 'moveView'");
    // view is reused for each lookup that also needs a listener; it goes both to the fragment
    // field that other code reads and to this binding's own field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_stand_point, "field 'standPointView' and method 'onClick'");
    target.standPointView = view;
    standPointClickView = view;
    // The debouncing listener drops extra taps that arrive before the first one has been handled,
    // so a quick double tap calls onClick once; all these buttons share onClick, which must tell
    // them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input_coord_group, "field 'inputCoordView' and method 'onClick'");
    target.inputCoordView = view;
    inputCoordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_cloud_iv_layer, "field 'layerSwitchView' and method 'onClick'");
    target.layerSwitchView = view;
    layerSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_adjust, "field 'adjustView' and method 'onClick'");
    target.adjustView = view;
    adjustClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pointView = Utils.findRequiredView(source, R.id.new_cloud_point_center_iv, "field 'pointView'");
    target.viewLayout = Utils.findRequiredView(source, R.id.video_layout, "field 'viewLayout'");
    target.closeView = Utils.findRequiredView(source, R.id.tv_close, "field 'closeView'");
    target.restartView = Utils.findRequiredView(source, R.id.tv_restart, "field 'restartView'");
    // findRequiredViewAsType also casts, so video_player must be a TextureView and
    // top_toolbar_user_search a LinearLayout, or this throws.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", TextureView.class);
    target.top_toolbar_user_search = Utils.findRequiredViewAsType(source, R.id.top_toolbar_user_search, "field 'top_toolbar_user_search'", LinearLayout.class);
    // These views are bound for clicks only: the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.new_cloud_btn_send, "method 'onClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_cloud_iv_revoke, "method 'onClick'");
    revokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_cloud_iv_multipolygon, "method 'onClick'");
    multipolygonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_cloud_tip_close_iv, "method 'onClick'");
    tipCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_cloud_tip_close_iv2, "method 'onClick'");
    tipCloseView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_cloud_tip_close_iv4, "method 'onClick'");
    tipCloseView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_multiple_tb_point, "method 'onClick'");
    multipleTbPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_map_iv_locate_myarea, "method 'onClick'");
    locateMyAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_map_iv_locate, "method 'onClick'");
    locateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_map_iv_information_station, "method 'onClick'");
    informationStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five move buttons go to OnMoveClick instead, which must distinguish top, bottom, left,
    // right and close by the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_move_top, "method 'OnMoveClick'");
    moveTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnMoveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_move_bottom, "method 'OnMoveClick'");
    moveBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnMoveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_move_left, "method 'OnMoveClick'");
    moveLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnMoveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_move_right, "method 'OnMoveClick'");
    moveRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnMoveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_move_close, "method 'OnMoveClick'");
    moveCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnMoveClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the field cleared first, so a second call sees null and
    // throws instead of repeating the work.
    NewAddCloudFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old layout be collected while the fragment lives
    // on; fragment code reading these fields after unbind gets null.
    target.tipView = null;
    target.tipView2 = null;
    target.tipView4 = null;
    target.moveView = null;
    target.standPointView = null;
    target.inputCoordView = null;
    target.layerSwitchView = null;
    target.adjustView = null;
    target.pointView = null;
    target.viewLayout = null;
    target.closeView = null;
    target.restartView = null;
    target.videoPlayer = null;
    target.top_toolbar_user_search = null;

    // Each anonymous listener holds the fragment, so removing the listeners stops a lingering view
    // from keeping the fragment reachable or delivering clicks to it.
    standPointClickView.setOnClickListener(null);
    standPointClickView = null;
    inputCoordClickView.setOnClickListener(null);
    inputCoordClickView = null;
    layerSwitchView.setOnClickListener(null);
    layerSwitchView = null;
    adjustClickView.setOnClickListener(null);
    adjustClickView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    revokeView.setOnClickListener(null);
    revokeView = null;
    multipolygonView.setOnClickListener(null);
    multipolygonView = null;
    tipCloseView.setOnClickListener(null);
    tipCloseView = null;
    tipCloseView2.setOnClickListener(null);
    tipCloseView2 = null;
    tipCloseView4.setOnClickListener(null);
    tipCloseView4 = null;
    multipleTbPointView.setOnClickListener(null);
    multipleTbPointView = null;
    locateMyAreaView.setOnClickListener(null);
    locateMyAreaView = null;
    locateView.setOnClickListener(null);
    locateView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    informationStationView.setOnClickListener(null);
    informationStationView = null;
    moveTopView.setOnClickListener(null);
    moveTopView = null;
    moveBottomView.setOnClickListener(null);
    moveBottomView = null;
    moveLeftView.setOnClickListener(null);
    moveLeftView = null;
    moveRightView.setOnClickListener(null);
    moveRightView = null;
    moveCloseView.setOnClickListener(null);
    moveCloseView = null;
  }
}
