/*
 * Wires the patrol-application activity's layout views into the activity's fields and sends every
 * click to the activity's single onClick method. The constructor looks up each view by id under a
 * root view, assigns it to the matching activity field, and for clickable views installs
 * ButterKnife's DebouncingOnClickListener, which filters rapid repeat clicks. The binding keeps
 * its own references to the clickable views so that unbind can remove their listeners after the
 * activity's fields have been cleared. The constructor has to run before the activity reads any
 * bound field, and unbind may run only once, because a second call throws.
 */
package com.garralin.landprotect_cq.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garralin.landprotect_cq.R;

public class ApplyPatrolActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, which uses a null value to detect that the
   * bindings were already cleared.
   */
  private ApplyPatrolActivity target;

  /**
   * Each ...ClickView field holds the same View object that was given a click listener, so unbind
   * can still reach it after it has cleared the target's fields.
   */
  private View view1BackClickView;

  private View viewLevel2ClickView;

  private View viewLevel3ClickView;

  private View viewLevel4ClickView;

  private View viewLevel5ClickView;

  private View viewNextClickView;

  private View view2BackClickView;

  private View tvChooseRegionClickView;

  private View tvCompanyClickView;

  private View ivSelectRoleClickView;

  private View tvChooseCommunitySelectClickView;

  private View applyBtnClickView;

  /**
   * Searches under the window's decor view, so the layout must already be set on the activity;
   * otherwise findRequiredView finds nothing and throws.
   */
  public ApplyPatrolActivity_ViewBinding(ApplyPatrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws with the quoted field description when an id is not under source, so a
   * missing view fails here rather than later as a null field.
   */
  public ApplyPatrolActivity_ViewBinding(final ApplyPatrolActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.apply_patrol_back1, "field 'view1Back' and method 'onClick'");
    target.view1Back = view;
    view1BackClickView = view;
    // The listener passes the clicked view itself, so the activity's onClick has to tell the
    // clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for display only, so it gets no listener and no ClickView copy.
    target.viewStep1 = Utils.findRequiredView(source, R.id.view_step1, "field 'viewStep1'");
    view = Utils.findRequiredView(source, R.id.view_level2, "field 'viewLevel2' and method 'onClick'");
    target.viewLevel2 = view;
    viewLevel2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_level3, "field 'viewLevel3' and method 'onClick'");
    target.viewLevel3 = view;
    viewLevel3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_level4, "field 'viewLevel4' and method 'onClick'");
    target.viewLevel4 = view;
    viewLevel4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_level5, "field 'viewLevel5' and method 'onClick'");
    target.viewLevel5 = view;
    viewLevel5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_next, "field 'viewNext' and method 'onClick'");
    target.viewNext = view;
    viewNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_patrol_back2, "field 'view2Back' and method 'onClick'");
    target.view2Back = view;
    view2BackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.activity_apply_username_et, "field 'etUserName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.activity_apply_phone_tv, "field 'tvPhone'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.activity_apply_region_tv, "field 'tvRegion'", TextView.class);
    // The view is found as a plain View first, because the listener is attached to that reference;
    // castView then checks that it really is a TextView before it is stored in the field.
    view = Utils.findRequiredView(source, R.id.activity_apply_choose_region, "field 'tvChooseRegion' and method 'onClick'");
    target.tvChooseRegion = Utils.castView(view, R.id.activity_apply_choose_region, "field 'tvChooseRegion'", TextView.class);
    tvChooseRegionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRname = Utils.findRequiredViewAsType(source, R.id.activity_apply_rname_et, "field 'etRname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_choose_company_tv, "field 'tvCompany' and method 'onClick'");
    target.tvCompany = Utils.castView(view, R.id.activity_choose_company_tv, "field 'tvCompany'", TextView.class);
    tvCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etOffice = Utils.findRequiredViewAsType(source, R.id.activity_apply_office_et, "field 'etOffice'", EditText.class);
    // Stored as a plain View with no cast, so any widget type in the layout is accepted here.
    target.viewChooseRole = Utils.findRequiredView(source, R.id.activity_choose_role_view, "field 'viewChooseRole'");
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.activity_choose_role_tv, "field 'tvRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_choose_role_select_iv, "field 'ivSelectRole' and method 'onClick'");
    target.ivSelectRole = view;
    ivSelectRoleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewChooseCommunity = Utils.findRequiredView(source, R.id.activity_choose_community_view, "field 'viewChooseCommunity'");
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.activity_choose_community_tv, "field 'tvCommunity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_choose_community_select_tv, "field 'tvChooseCommunitySelect' and method 'onClick'");
    target.tvChooseCommunitySelect = view;
    tvChooseCommunitySelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_apply_btn, "field 'applyBtn' and method 'onClick'");
    // castView fails if the layout's view under this id is not a Button, so the field type and the
    // layout have to agree.
    target.applyBtn = Utils.castView(view, R.id.activity_apply_btn, "field 'applyBtn'", Button.class);
    applyBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyPatrolActivity target = this.target;
    // A second unbind, or an unbind after a failed clear, ends here instead of dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds views from the old layout.
    target.view1Back = null;
    target.viewStep1 = null;
    target.viewLevel2 = null;
    target.viewLevel3 = null;
    target.viewLevel4 = null;
    target.viewLevel5 = null;
    target.viewNext = null;
    target.view2Back = null;
    target.tvTitle2 = null;
    target.etUserName = null;
    target.tvPhone = null;
    target.tvRegion = null;
    target.tvChooseRegion = null;
    target.etRname = null;
    target.tvCompany = null;
    target.etOffice = null;
    target.viewChooseRole = null;
    target.tvRole = null;
    target.ivSelectRole = null;
    target.viewChooseCommunity = null;
    target.tvCommunity = null;
    target.tvChooseCommunitySelect = null;
    target.applyBtn = null;

    // Each anonymous listener captured target, so removing the listeners drops the views'
    // references back to the activity; the binding's own copies are needed because the target
    // fields are already null.
    view1BackClickView.setOnClickListener(null);
    view1BackClickView = null;
    viewLevel2ClickView.setOnClickListener(null);
    viewLevel2ClickView = null;
    viewLevel3ClickView.setOnClickListener(null);
    viewLevel3ClickView = null;
    viewLevel4ClickView.setOnClickListener(null);
    viewLevel4ClickView = null;
    viewLevel5ClickView.setOnClickListener(null);
    viewLevel5ClickView = null;
    viewNextClickView.setOnClickListener(null);
    viewNextClickView = null;
    view2BackClickView.setOnClickListener(null);
    view2BackClickView = null;
    tvChooseRegionClickView.setOnClickListener(null);
    tvChooseRegionClickView = null;
    tvCompanyClickView.setOnClickListener(null);
    tvCompanyClickView = null;
    ivSelectRoleClickView.setOnClickListener(null);
    ivSelectRoleClickView = null;
    tvChooseCommunitySelectClickView.setOnClickListener(null);
    tvChooseCommunitySelectClickView = null;
    applyBtnClickView.setOnClickListener(null);
    applyBtnClickView = null;
  }
}
