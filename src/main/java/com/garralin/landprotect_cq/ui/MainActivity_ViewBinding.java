/*
 * Binds MainActivity's top bar, bottom navigation, patrol and report controls, content frame and
 * message counter to views found under a root view. It also routes clicks on seventeen of them to
 * target.onNavClick. Each clickable view is also kept in a private field here, so unbind can
 * detach its listener after the target's fields are cleared. unbind clears the fields and then the
 * listeners, and it can succeed only once per binding.
 */
package com.garralin.landprotect_cq.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.landprotect_cq.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private MainActivity target;

  /**
   * The click fields refer to the same views as the target's fields. They are held here because
   * unbind nulls the target's fields before removing the listeners.
   */
  private View clickScan;
  private View clickHome;
  private View clickReport;
  private View clickSearch;
  private View clickWork;
  private View clickTask;
  private View clickMine;
  private View clickStation;
  private View clickCloudNew;
  private View clickCloudList;
  private View clickConfigTask;
  private View clickApproveTask;
  private View clickTeam;
  private View clickPatrolTime;
  private View clickPatrolStart;
  private View clickBottomReportStart;
  private View clickMapMgr;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it and call into it.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // A missing id throws IllegalStateException, and the quoted description names the field in the
    // error.
    target.topView = Utils.findRequiredView(source, R.id.main_top, "field 'topView'");
    target.tvSearchKey = Utils.findRequiredViewAsType(source, R.id.main_top_searchkey, "field 'tvSearchKey'", TextView.class);
    View view;
    // The description names both the field and the handler method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.main_top_scan, "field 'ivScan' and method 'onNavClick'");
    // castView fails if the view is not an ImageView. The same object becomes both the field value
    // and the click source.
    target.ivScan = Utils.castView(view, R.id.main_top_scan, "field 'ivScan'", ImageView.class);
    clickScan = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run on the main thread. The flag is shared across these listeners, so two taps
    // in the same frame deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seventeen listeners call the same method with the clicked view, so onNavClick must
        // tell the views apart, for example by id.
        target.onNavClick(p0);
      }
    });
    target.jfView = Utils.findRequiredView(source, R.id.main_top_jf, "field 'jfView'");
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.main_top_jf_tv, "field 'tvJf'", TextView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.activity_main_bottom, "field 'bottomView'");
    view = Utils.findRequiredView(source, R.id.nav_home, "field 'navHomeView' and method 'onNavClick'");
    // Stored as plain View with no cast, so any view class at this id is accepted.
    target.navHomeView = view;
    clickHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_report, "field 'navReportView' and method 'onNavClick'");
    target.navReportView = view;
    clickReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_search, "field 'navSearchView' and method 'onNavClick'");
    target.navSearchView = view;
    clickSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_work, "field 'navWorkView' and method 'onNavClick'");
    target.navWorkView = view;
    clickWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_task, "field 'navTaskView' and method 'onNavClick'");
    target.navTaskView = view;
    clickTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_top_mine, "field 'navMineView' and method 'onNavClick'");
    target.navMineView = view;
    clickMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_information_station, "field 'navInformationStation' and method 'onNavClick'");
    target.navInformationStation = view;
    clickStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_cloud_new, "field 'navCloudNew' and method 'onNavClick'");
    target.navCloudNew = view;
    clickCloudNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_cloud_list, "field 'navCloudList' and method 'onNavClick'");
    target.navCloudList = view;
    clickCloudList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_config_task, "field 'navConfigTask' and method 'onNavClick'");
    target.navConfigTask = view;
    clickConfigTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_approve_task, "field 'navApproveTask' and method 'onNavClick'");
    target.navApproveTask = view;
    clickApproveTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_team, "field 'navTeam' and method 'onNavClick'");
    target.navTeam = view;
    clickTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClick(p0);
      }
    });
    // navHasPatrol and navPatrol receive no click listener; only their references are bound.
    target.navHasPatrol = Utils.findRequiredView(source, R.id.nav_has_patrol, "field 'navHasPatrol'");
    target.navPatrol = Utils.findRequiredView(source, R.id.nav_patrol, "field 'navPatrol'");
    view = Utils.findRequiredView(source, R.id.nav_patrol_time, "field 'navPatrolTime' and method 'onNavClick'");
    target.navPatrolTime = view;
    clickPatrolTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClick(p0);
      }
    });
    // Typed as TextView, so a different view class at this id aborts binding.
    target.navPatrolTimeTV = Utils.findRequiredViewAsType(source, R.id.nav_patrol_time_tv, "field 'navPatrolTimeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_patrol_start, "field 'navPatrolStart' and method 'onNavClick'");
    target.navPatrolStart = view;
    clickPatrolStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClick(p0);
      }
    });
    // Like the patrol containers, these two report views are bound without listeners.
    target.navHasReport = Utils.findRequiredView(source, R.id.nav_has_report, "field 'navHasReport'");
    target.navBottomReport = Utils.findRequiredView(source, R.id.nav_bottom_report, "field 'navBottomReport'");
    view = Utils.findRequiredView(source, R.id.nav_bottom_report_start, "field 'navBottomReportStart' and method 'onNavClick'");
    target.navBottomReportStart = view;
    clickBottomReportStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_map_mar, "field 'navBottomMapMgr' and method 'onNavClick'");
    // This is the last clickable view bound; its click field is detached at the end of unbind.
    target.navBottomMapMgr = view;
    clickMapMgr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClick(p0);
      }
    });
    // fl must be a FrameLayout, or castView throws during binding.
    target.fl = Utils.findRequiredViewAsType(source, R.id.appframe, "field 'fl'", FrameLayout.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A repeated call reaches this check because the target reference is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the layout's views.
    target.topView = null;
    target.tvSearchKey = null;
    target.ivScan = null;
    target.jfView = null;
    target.tvJf = null;
    target.bottomView = null;
    target.navHomeView = null;
    target.navReportView = null;
    target.navSearchView = null;
    target.navWorkView = null;
    target.navTaskView = null;
    target.navMineView = null;
    target.navInformationStation = null;
    target.navCloudNew = null;
    target.navCloudList = null;
    target.navConfigTask = null;
    target.navApproveTask = null;
    target.navTeam = null;
    target.navHasPatrol = null;
    target.navPatrol = null;
    target.navPatrolTime = null;
    target.navPatrolTimeTV = null;
    target.navPatrolStart = null;
    target.navHasReport = null;
    target.navBottomReport = null;
    target.navBottomReportStart = null;
    target.navBottomMapMgr = null;
    target.fl = null;
    target.tvMsgNum = null;

    // Each click field is non-null here, because the constructor either sets all seventeen or
    // throws. Removing a listener drops the anonymous object that holds target, so the views no
    // longer keep the activity reachable through it.
    clickScan.setOnClickListener(null);
    clickScan = null;
    clickHome.setOnClickListener(null);
    clickHome = null;
    clickReport.setOnClickListener(null);
    clickReport = null;
    clickSearch.setOnClickListener(null);
    clickSearch = null;
    clickWork.setOnClickListener(null);
    clickWork = null;
    clickTask.setOnClickListener(null);
    clickTask = null;
    clickMine.setOnClickListener(null);
    clickMine = null;
    clickStation.setOnClickListener(null);
    clickStation = null;
    clickCloudNew.setOnClickListener(null);
    clickCloudNew = null;
    clickCloudList.setOnClickListener(null);
    clickCloudList = null;
    clickConfigTask.setOnClickListener(null);
    clickConfigTask = null;
    clickApproveTask.setOnClickListener(null);
    clickApproveTask = null;
    clickTeam.setOnClickListener(null);
    clickTeam = null;
    clickPatrolTime.setOnClickListener(null);
    clickPatrolTime = null;
    clickPatrolStart.setOnClickListener(null);
    clickPatrolStart = null;
    clickBottomReportStart.setOnClickListener(null);
    clickBottomReportStart = null;
    clickMapMgr.setOnClickListener(null);
    clickMapMgr = null;
  }
}
