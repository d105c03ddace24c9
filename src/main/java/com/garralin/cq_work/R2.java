/*
 * Holds 58 int constants, one per view name, each a static final field with a literal value. The
 * values run from 8000 to 8057, with no gaps and no repeats. The values rise in the character-code
 * order of the names, so the list reads alphabetically and numerically at once.
 */
package com.garralin.cq_work;

/**
 * Compile-time constants for the module's @BindView / @OnClick annotations, which need constants
 * where the module's R (a library R) has none. Only the annotations read them: the hand-written
 * ViewBindings look the views up by R.id.
 */
public final class R2 {
  /**
   * Nested as id so that references read R2.id.name, matching the shape of R.id.
   */
  public static final class id {
    /**
     * Lowest value in use. Each following field is one higher than the field before it.
     */
    public static final int apply_btn = 8000;
    public static final int et_applyuser = 8001;
    public static final int et_bz = 8002;
    public static final int et_cbdmj = 8003;
    public static final int et_fwztmj = 8004;
    public static final int et_landusearea = 8005;
    public static final int et_phone = 8006;
    public static final int et_xmmc = 8007;
    public static final int et_ybdfsmj = 8008;
    public static final int filter = 8009;
    public static final int filtext = 8010;
    public static final int iv_sfyhdz_no = 8011;
    public static final int iv_sfyhdz_yes = 8012;
    public static final int media_rv = 8013;
    public static final int recycler_view = 8014;
    public static final int searchet = 8015;
    public static final int timeimg = 8016;
    public static final int timesort = 8017;
    public static final int timesorttext = 8018;
    public static final int title_back = 8019;
    public static final int title_right_tv = 8020;
    public static final int title_tv = 8021;
    public static final int tv_businumber = 8022;
    public static final int tv_dtj_num = 8023;
    public static final int tv_endtime = 8024;
    public static final int tv_fwwzcd = 8025;
    public static final int tv_jflx_landUse_xmjb = 8026;
    public static final int tv_jflx_landUse_xmjb_label = 8027;
    public static final int tv_landlocation = 8028;
    public static final int tv_landusearea_label = 8029;
    public static final int tv_lyzk = 8030;
    public static final int tv_starttime = 8031;
    public static final int tv_starttime_label = 8032;
    /**
     * viewSortFilter sits before view_cloud because an uppercase 'S' has a lower character code
     * than '_'.
     */
    public static final int viewSortFilter = 8033;
    public static final int view_cloud = 8034;
    public static final int view_cloud_declare = 8035;
    public static final int view_cloud_list = 8036;
    public static final int view_cloud_new = 8037;
    public static final int view_endtime = 8038;
    public static final int view_fwwzcd = 8039;
    public static final int view_jcphjlxz = 8040;
    public static final int view_jflx_landUse_xmjb = 8041;
    public static final int view_lyzk = 8042;
    public static final int view_other = 8043;
    public static final int view_ss_ls_yd = 8044;
    public static final int view_starttime = 8045;
    public static final int view_work = 8046;
    public static final int view_work_top = 8047;
    public static final int view_zjdfk = 8048;
    public static final int work_dhf = 8049;
    public static final int work_dtj = 8050;
    public static final int work_facility = 8051;
    public static final int work_farm = 8052;
    public static final int work_feedback = 8053;
    public static final int work_jcphqlxz = 8054;
    public static final int work_temporary = 8055;
    public static final int work_wyfkyy = 8056;
    /**
     * Highest value in use. A field added after this one and keeping the pattern would take 8058.
     */
    public static final int work_zjdfk = 8057;
  }
}
