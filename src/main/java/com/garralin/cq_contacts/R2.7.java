package com.garralin.cq_contacts;

/**
 * Holds only compile-time int constants and is never instantiated in the code shown. A `static
 * final int` with a literal value is inlined into every class that reads it. Changing a value here
 * therefore has no effect on already-compiled callers until they are rebuilt. Because the values
 * are constants, they can also serve as `case` labels in a `switch`.
 */
public final class R2 {

  /**
   * The members are in ascending character-code order of name, and each value is exactly one more
   * than the one before. The block runs from `italic` at 0xbd8 to `reset` at 0xd9d, which is 454
   * names over 454 consecutive values. Every value is therefore unique within this class, so no
   * two `case` labels built from these names can collide. Adding a name without renumbering
   * everything after it would either duplicate a value or break that run.
   */
  public static final class id {

    /**
     * 0xbd8 is the lowest value in this block. Nothing here depends on which number starts the
     * run, only on the values staying distinct.
     */
    public static final int italic=0xbd8;

    public static final int item=0xbd9;

    public static final int item_choose_str_tv=0xbda;

    public static final int item_cloud_content=0xbdb;

    public static final int item_cloud_delete=0xbdc;

    public static final int item_cloud_detail_item_result_iv=0xbdd;

    public static final int item_cloud_detail_item_result_tv=0xbde;

    public static final int item_cloud_detail_table_divider_first=0xbdf;

    public static final int item_cloud_detail_table_divider_second=0xbe0;

    public static final int item_cloud_detail_table_divider_third=0xbe1;

    public static final int item_cloud_detail_table_left=0xbe2;

    public static final int item_cloud_detail_table_mid=0xbe3;

    public static final int item_cloud_detail_table_right=0xbe4;

    public static final int item_cloud_detail_table_third=0xbe5;

    public static final int item_cloud_layout=0xbe6;

    public static final int item_cloud_loc_tv=0xbe7;

    public static final int item_cloud_name=0xbe8;

    public static final int item_cloud_state=0xbe9;

    public static final int item_cloud_temporal_image=0xbea;

    public static final int item_cloud_temporal_image_iv=0xbeb;

    public static final int item_cloud_temporal_image_long=0xbec;

    public static final int item_cloud_temporal_image_long_text=0xbed;

    public static final int item_cloud_temporal_image_none=0xbee;

    public static final int item_cloud_temporal_image_none_text=0xbef;

    public static final int item_cloud_temporal_other_title=0xbf0;

    public static final int item_cloud_temporal_other_title_show_data_iv=0xbf1;

    public static final int item_cloud_temporal_other_title_show_data_ll=0xbf2;

    public static final int item_cloud_temporal_other_title_show_data_tv=0xbf3;

    public static final int item_cloud_temporal_other_title_tv=0xbf4;

    public static final int item_cloud_temporal_remote_title=0xbf5;

    public static final int item_cloud_temporal_remote_title_left_label=0xbf6;

    public static final int item_cloud_temporal_remote_title_left_tv=0xbf7;

    public static final int item_cloud_temporal_remote_title_right_label=0xbf8;

    public static final int item_cloud_temporal_remote_title_right_tv=0xbf9;

    public static final int item_cloud_temporal_tabel=0xbfa;

    public static final int item_cloud_time=0xbfb;

    public static final int item_cloudservice_detail_analyse_tv=0xbfc;

    public static final int item_cloudservice_favorite=0xbfd;

    public static final int item_cloudservice_filter_tv=0xbfe;

    public static final int item_cloudservice_layout=0xbff;

    public static final int item_config_filter_recyclerview=0xc00;

    public static final int item_distance=0xc01;

    public static final int item_divider=0xc02;

    public static final int item_from_iv=0xc03;

    public static final int item_group_name=0xc04;

    public static final int item_img=0xc05;

    public static final int item_message_divider=0xc06;

    public static final int item_message_iv_isnew=0xc07;

    public static final int item_message_iv_type=0xc08;

    public static final int item_message_tv_content=0xc09;

    public static final int item_message_tv_time=0xc0a;

    public static final int item_message_tv_title=0xc0b;

    public static final int item_msg_delete=0xc0c;

    public static final int item_pop_filter_child=0xc0d;

    public static final int item_pop_filter_rv=0xc0e;

    public static final int item_task_num_tv=0xc0f;

    public static final int item_task_prj_dcstate_tv=0xc10;

    public static final int item_task_prj_name_tv=0xc11;

    public static final int item_task_prj_second_name_tv=0xc12;

    public static final int item_task_prj_state_tv=0xc13;

    public static final int item_task_prj_time_tv=0xc14;

    public static final int item_to_iv=0xc15;

    public static final int item_touch_helper_previous_elevation=0xc16;

    public static final int item_upload_task_mj=0xc17;

    public static final int item_upload_task_name=0xc18;

    public static final int item_upload_task_sel_iv=0xc19;

    public static final int item_upload_task_time=0xc1a;

    /**
     * A name can be a prefix of later names, and it still sorts first. For example, `iv` (0xc1b)
     * comes before `iv_add` (0xc1c).
     */
    public static final int iv=0xc1b;

    public static final int iv_add=0xc1c;

    public static final int iv_adjust=0xc1d;

    public static final int iv_all_choose=0xc1e;

    public static final int iv_approve=0xc1f;

    public static final int iv_arrow=0xc20;

    public static final int iv_audio_from_img=0xc21;

    public static final int iv_audio_switch=0xc22;

    public static final int iv_audio_to_img=0xc23;

    public static final int iv_auth_right=0xc24;

    public static final int iv_back=0xc25;

    public static final int iv_baidu=0xc26;

    public static final int iv_cannot_select=0xc27;

    public static final int iv_choose_analyse_type_all=0xc28;

    public static final int iv_chose=0xc29;

    public static final int iv_chosen_area=0xc2a;

    public static final int iv_chosen_mark=0xc2b;

    public static final int iv_clear=0xc2c;

    public static final int iv_close=0xc2d;

    public static final int iv_cloud=0xc2e;

    public static final int iv_cloud_query=0xc2f;

    public static final int iv_contacts_tab=0xc30;

    public static final int iv_del=0xc31;

    public static final int iv_download=0xc32;

    public static final int iv_edit=0xc33;

    public static final int iv_file_from_icon=0xc34;

    public static final int iv_file_to_icon=0xc35;

    public static final int iv_filter_area=0xc36;

    public static final int iv_fold=0xc37;

    public static final int iv_fri_req_tab=0xc38;

    public static final int iv_from_file_pic=0xc39;

    public static final int iv_gaode=0xc3a;

    public static final int iv_help=0xc3b;

    public static final int iv_icon=0xc3c;

    public static final int iv_invite=0xc3d;

    public static final int iv_invite_work_circl=0xc3e;

    public static final int iv_is_admin=0xc3f;

    public static final int iv_iv_message=0xc40;

    public static final int iv_locate_center=0xc41;

    public static final int iv_manage=0xc42;

    public static final int iv_more=0xc43;

    public static final int iv_move_bottom=0xc44;

    public static final int iv_move_close=0xc45;

    public static final int iv_move_left=0xc46;

    public static final int iv_move_right=0xc47;

    public static final int iv_move_top=0xc48;

    public static final int iv_msg_fri_req_icon=0xc49;

    public static final int iv_msg_icon=0xc4a;

    public static final int iv_msg_ignore=0xc4b;

    public static final int iv_msg_is_notify=0xc4c;

    public static final int iv_msg_is_top=0xc4d;

    public static final int iv_msg_new=0xc4e;

    public static final int iv_msg_patrol_task_icon=0xc4f;

    public static final int iv_msg_system_icon=0xc50;

    public static final int iv_msg_tab=0xc51;

    public static final int iv_msg_task_icon=0xc52;

    public static final int iv_msg_video_icon=0xc53;

    public static final int iv_my_tab=0xc54;

    public static final int iv_notice_from_left=0xc55;

    public static final int iv_notice_to_left=0xc56;

    public static final int iv_parent_chosen=0xc57;

    public static final int iv_parent_level=0xc58;

    public static final int iv_pdf=0xc59;

    public static final int iv_photo_cloud=0xc5a;

    public static final int iv_pic_from_content=0xc5b;

    public static final int iv_pic_from_icon=0xc5c;

    public static final int iv_pic_to_content=0xc5d;

    public static final int iv_pic_to_icon=0xc5e;

    public static final int iv_profile_photo=0xc5f;

    public static final int iv_qr_arrow_right=0xc60;

    public static final int iv_qr_code=0xc61;

    public static final int iv_quick_snap=0xc62;

    public static final int iv_sel=0xc63;

    public static final int iv_select=0xc64;

    public static final int iv_select_all=0xc65;

    public static final int iv_select_person=0xc66;

    public static final int iv_share=0xc67;

    public static final int iv_share_from_pic=0xc68;

    public static final int iv_share_from_state_save=0xc69;

    public static final int iv_share_to_pic=0xc6a;

    public static final int iv_task_detail_sync=0xc6b;

    public static final int iv_task_tonext=0xc6c;

    public static final int iv_task_topre=0xc6d;

    public static final int iv_tips_close=0xc6e;

    public static final int iv_title_filter=0xc6f;

    public static final int iv_to_file_pic=0xc70;

    public static final int iv_video_from_content=0xc71;

    public static final int iv_video_from_icon=0xc72;

    public static final int iv_video_to_content=0xc73;

    public static final int iv_video_to_icon=0xc74;

    /**
     * The `iy_` names come after every `iv_` name because 'y' follows 'v'. This holds even though
     * `iy_cloud_query` and `iv_cloud_query` differ by a single letter and are separate values
     * (0xc75 and 0xc2f).
     */
    public static final int iy_cloud_query=0xc75;

    public static final int iy_quick_snap=0xc76;

    public static final int jcameraview=0xc77;

    public static final int jumpToEnd=0xc78;

    public static final int jumpToStart=0xc79;

    /**
     * Uppercase letters sort before lowercase ones here. So `lLayout_content` (0xc7a) sits ahead
     * of `labeled` (0xc7b), since 'L' has a lower character code than 'a'.
     */
    public static final int lLayout_content=0xc7a;

    public static final int labeled=0xc7b;

    public static final int layerSwitch_image=0xc7c;

    public static final int layerSwitch_offline_image=0xc7d;

    public static final int layerSwitch_vector=0xc7e;

    public static final int layout=0xc7f;

    public static final int left=0xc80;

    /**
     * Order is by raw character code, so an uppercase letter sorts before '_'. That is why
     * `leftToRight` (0xc81) precedes `left_recycler` (0xc82).
     */
    public static final int leftToRight=0xc81;

    public static final int left_recycler=0xc82;

    public static final int left_tv_name=0xc83;

    public static final int left_view=0xc84;

    public static final int length=0xc85;

    public static final int light=0xc86;

    public static final int line1=0xc87;

    public static final int line3=0xc88;

    public static final int linear=0xc89;

    /**
     * The same rule puts `listMode` (0xc8a) ahead of `list_item` (0xc8b): 'M' is below '_'.
     */
    public static final int listMode=0xc8a;

    public static final int list_item=0xc8b;

    public static final int list_item_layout=0xc8c;

    public static final int ll_cloud_detail_table_total=0xc8d;

    public static final int ll_content=0xc8e;

    public static final int ll_detail_content=0xc8f;

    public static final int ll_head=0xc90;

    public static final int ll_item=0xc91;

    public static final int ll_item_view=0xc92;

    public static final int ll_person_list_title=0xc93;

    public static final int ll_preview_content=0xc94;

    public static final int ll_program_group_content=0xc95;

    public static final int ll_region_content=0xc96;

    public static final int ll_right_action=0xc97;

    public static final int ll_search=0xc98;

    public static final int ll_search_edit=0xc99;

    public static final int ll_search_edit_back=0xc9a;

    public static final int ll_search_edit_personal=0xc9b;

    public static final int ll_search_edit_personal_name=0xc9c;

    public static final int ll_search_edit_personal_no_name=0xc9d;

    public static final int ll_search_main=0xc9e;

    public static final int ll_search_main_back=0xc9f;

    public static final int ll_search_main_personal=0xca0;

    public static final int ll_search_main_scan=0xca1;

    public static final int ll_send=0xca2;

    public static final int ll_send_msg=0xca3;

    public static final int ll_workgroup_name=0xca4;

    public static final int load_text=0xca5;

    public static final int loading=0xca6;

    public static final int logo_only=0xca7;

    public static final int ly_add_person=0xca8;

    public static final int ly_add_share=0xca9;

    public static final int ly_add_share_two=0xcaa;

    public static final int ly_album=0xcab;

    public static final int ly_approve=0xcac;

    public static final int ly_audio_from_img=0xcad;

    public static final int ly_audio_to_img=0xcae;

    public static final int ly_bg_transparent=0xcaf;

    public static final int ly_bottom=0xcb0;

    public static final int ly_chat_send_msg=0xcb1;

    public static final int ly_contacts=0xcb2;

    public static final int ly_contacts_tab=0xcb3;

    public static final int ly_create_workmate=0xcb4;

    public static final int ly_declare=0xcb5;

    public static final int ly_face_create_group=0xcb6;

    public static final int ly_file=0xcb7;

    public static final int ly_filter_dczf=0xcb8;

    public static final int ly_fri_req_tab=0xcb9;

    public static final int ly_is_admin=0xcba;

    public static final int ly_item=0xcbb;

    public static final int ly_item_parent=0xcbc;

    public static final int ly_item_workmate_msg=0xcbd;

    public static final int ly_mass_phone_msg=0xcbe;

    public static final int ly_msg=0xcbf;

    public static final int ly_msg_tab=0xcc0;

    public static final int ly_my_tab=0xcc1;

    public static final int ly_notice=0xcc2;

    public static final int ly_notice_from_pic=0xcc3;

    public static final int ly_notice_to_pic=0xcc4;

    public static final int ly_parent=0xcc5;

    public static final int ly_parent_title=0xcc6;

    public static final int ly_person_list_all=0xcc7;

    public static final int ly_person_num=0xcc8;

    public static final int ly_prj_info=0xcc9;

    public static final int ly_qr=0xcca;

    public static final int ly_qrcode=0xccb;

    public static final int ly_recommend=0xccc;

    public static final int ly_rectangle=0xccd;

    public static final int ly_refresh=0xcce;

    public static final int ly_report=0xccf;

    public static final int ly_rootview=0xcd0;

    public static final int ly_scan=0xcd1;

    public static final int ly_search=0xcd2;

    public static final int ly_search_contacts=0xcd3;

    public static final int ly_search_dep=0xcd4;

    public static final int ly_share=0xcd5;

    public static final int ly_tab_head=0xcd6;

    public static final int ly_tab_letter=0xcd7;

    public static final int ly_tab_political=0xcd8;

    public static final int ly_tab_workgroup=0xcd9;

    public static final int ly_take_photo=0xcda;

    public static final int ly_task=0xcdb;

    public static final int ly_title_filter=0xcdc;

    public static final int ly_verify_view=0xcdd;

    public static final int ly_view_move=0xcde;

    public static final int ly_work_circle=0xcdf;

    /**
     * `mSuperFileView` falls between the `ly_` and `manage_` names because 'S' is below 'a'. A
     * name that differs only in case would get its own value rather than reuse this one.
     */
    public static final int mSuperFileView=0xce0;

    public static final int manage_del=0xce1;

    public static final int manage_receive=0xce2;

    public static final int manage_uav=0xce3;

    public static final int map_group_view=0xce4;

    public static final int map_icon_tr=0xce5;

    public static final int map_iv_jt_analysis=0xce6;

    public static final int map_iv_jt_nav=0xce7;

    public static final int map_iv_locate=0xce8;

    public static final int map_jt_operation=0xce9;

    public static final int map_layout=0xcea;

    /**
     * `map_view_test`, `map_view_test1` and `mapview` are three separate values (0xceb, 0xcec,
     * 0xced). Picking the wrong one still compiles, because every member has the same int type.
     */
    public static final int map_view_test=0xceb;

    public static final int map_view_test1=0xcec;

    public static final int mapview=0xced;

    public static final int mask_view=0xcee;

    public static final int masked=0xcef;

    public static final int match_parent=0xcf0;

    public static final int material_clock_display=0xcf1;

    public static final int material_clock_face=0xcf2;

    public static final int material_clock_hand=0xcf3;

    public static final int material_clock_period_am_button=0xcf4;

    public static final int material_clock_period_pm_button=0xcf5;

    public static final int material_clock_period_toggle=0xcf6;

    public static final int material_hour_text_input=0xcf7;

    public static final int material_hour_tv=0xcf8;

    public static final int material_label=0xcf9;

    public static final int material_minute_text_input=0xcfa;

    public static final int material_minute_tv=0xcfb;

    public static final int material_textinput_timepicker=0xcfc;

    public static final int material_timepicker_cancel_button=0xcfd;

    public static final int material_timepicker_container=0xcfe;

    public static final int material_timepicker_edit_text=0xcff;

    public static final int material_timepicker_mode_button=0xd00;

    public static final int material_timepicker_ok_button=0xd01;

    public static final int material_timepicker_view=0xd02;

    public static final int material_value_index=0xd03;

    public static final int media_actions=0xd04;

    public static final int media_image=0xd05;

    public static final int media_viewpager=0xd06;

    public static final int medies_recycler=0xd07;

    public static final int message=0xd08;

    public static final int middle=0xd09;

    public static final int mini=0xd0a;

    public static final int monochrome=0xd0b;

    public static final int month_grid=0xd0c;

    public static final int month_navigation_bar=0xd0d;

    public static final int month_navigation_fragment_toggle=0xd0e;

    public static final int month_navigation_next=0xd0f;

    public static final int month_navigation_previous=0xd10;

    public static final int month_title=0xd11;

    public static final int more_analyse=0xd12;

    public static final int motion_base=0xd13;

    public static final int msg_fri_req=0xd14;

    public static final int msg_patrol_task=0xd15;

    public static final int msg_srl=0xd16;

    public static final int msg_system=0xd17;

    public static final int msg_task=0xd18;

    public static final int msg_video=0xd19;

    public static final int mtrl_anchor_parent=0xd1a;

    public static final int mtrl_calendar_day_selector_frame=0xd1b;

    public static final int mtrl_calendar_days_of_week=0xd1c;

    public static final int mtrl_calendar_frame=0xd1d;

    public static final int mtrl_calendar_main_pane=0xd1e;

    public static final int mtrl_calendar_months=0xd1f;

    public static final int mtrl_calendar_selection_frame=0xd20;

    public static final int mtrl_calendar_text_input_frame=0xd21;

    public static final int mtrl_calendar_year_selector_frame=0xd22;

    public static final int mtrl_card_checked_layer_id=0xd23;

    public static final int mtrl_child_content_container=0xd24;

    public static final int mtrl_internal_children_alpha_tag=0xd25;

    public static final int mtrl_motion_snapshot_view=0xd26;

    public static final int mtrl_picker_fullscreen=0xd27;

    public static final int mtrl_picker_header=0xd28;

    public static final int mtrl_picker_header_selection_text=0xd29;

    public static final int mtrl_picker_header_title_and_selection=0xd2a;

    public static final int mtrl_picker_header_toggle=0xd2b;

    public static final int mtrl_picker_text_input_date=0xd2c;

    public static final int mtrl_picker_text_input_range_end=0xd2d;

    public static final int mtrl_picker_text_input_range_start=0xd2e;

    public static final int mtrl_picker_title_text=0xd2f;

    public static final int mtrl_view_tag_bottom_padding=0xd30;

    public static final int multiply=0xd31;

    public static final int mytask_view=0xd32;

    public static final int name=0xd33;

    public static final int name_organi_title=0xd34;

    public static final int nav_controller_view_tag=0xd35;

    public static final int nav_host_fragment_container=0xd36;

    public static final int navigation_bar_item_icon_view=0xd37;

    public static final int navigation_bar_item_labels_group=0xd38;

    public static final int navigation_bar_item_large_label_view=0xd39;

    public static final int navigation_bar_item_small_label_view=0xd3a;

    public static final int navigation_header_container=0xd3b;

    public static final int need_edit=0xd3c;

    public static final int never=0xd3d;

    public static final int new_cloud_btn_send=0xd3e;

    public static final int new_cloud_btn_skip=0xd3f;

    public static final int new_cloud_iv_clear=0xd40;

    public static final int new_cloud_iv_layer=0xd41;

    public static final int new_cloud_iv_multipolygon=0xd42;

    public static final int new_cloud_iv_revoke=0xd43;

    public static final int new_cloud_iv_step=0xd44;

    public static final int new_cloud_step_text=0xd45;

    public static final int nice_video_player=0xd46;

    public static final int none=0xd47;

    public static final int normal=0xd48;

    public static final int notice_from_content=0xd49;

    public static final int notice_from_iv=0xd4a;

    public static final int notice_from_pic1=0xd4b;

    public static final int notice_from_pic2=0xd4c;

    public static final int notice_from_pic3=0xd4d;

    public static final int notice_to_content=0xd4e;

    public static final int notice_to_iv=0xd4f;

    public static final int notice_to_pic1=0xd50;

    public static final int notice_to_pic2=0xd51;

    public static final int notice_to_pic3=0xd52;

    public static final int notification_background=0xd53;

    public static final int notification_main_column=0xd54;

    public static final int notification_main_column_container=0xd55;

    public static final int off=0xd56;

    public static final int offline_tips=0xd57;

    public static final int ok=0xd58;

    public static final int on=0xd59;

    public static final int open=0xd5a;

    public static final int open_close_tv=0xd5b;

    public static final int organiza_name_parent=0xd5c;

    public static final int outline=0xd5d;

    public static final int outward=0xd5e;

    public static final int packed=0xd5f;

    public static final int page=0xd60;

    public static final int parallax=0xd61;

    public static final int parent=0xd62;

    /**
     * `parentPanel`, `parentRelative` and `parent_matrix` follow `parent` in that order because
     * 'P' and 'R' both sort below '_'.
     */
    public static final int parentPanel=0xd63;

    public static final int parentRelative=0xd64;

    public static final int parent_matrix=0xd65;

    public static final int password_toggle=0xd66;

    public static final int path=0xd67;

    public static final int pathRelative=0xd68;

    public static final int pb=0xd69;

    /**
     * `percent` (0xd6a) and `precent` (0xd7f) are different constants. Swapping one spelling for
     * the other gives a different number, and no compile error is raised.
     */
    public static final int percent=0xd6a;

    public static final int percentview=0xd6b;

    /**
     * `photo_view` (0xd6c) and `photoview` (0xd6d) are distinct values. The underscore is the only
     * thing that tells them apart.
     */
    public static final int photo_view=0xd6c;

    public static final int photoview=0xd6d;

    public static final int piccamera_cameraSurfaceView=0xd6e;

    public static final int piccamera_focusImageView=0xd6f;

    public static final int piccamera_zoomSeekBar=0xd70;

    public static final int pin=0xd71;

    public static final int place_autocomplete_clear_button=0xd72;

    public static final int place_autocomplete_powered_by_google=0xd73;

    public static final int place_autocomplete_prediction_primary_text=0xd74;

    public static final int place_autocomplete_prediction_secondary_text=0xd75;

    public static final int place_autocomplete_progress=0xd76;

    public static final int place_autocomplete_search_button=0xd77;

    public static final int place_autocomplete_search_input=0xd78;

    public static final int place_autocomplete_separator=0xd79;

    public static final int play_view=0xd7a;

    public static final int poi_no_data=0xd7b;

    public static final int poi_search_history=0xd7c;

    public static final int position=0xd7d;

    public static final int postLayout=0xd7e;

    public static final int precent=0xd7f;

    public static final int preview=0xd80;

    public static final int preview_view=0xd81;

    public static final int production=0xd82;

    public static final int progress_circular=0xd83;

    public static final int progress_horizontal=0xd84;

    public static final int progress_tv=0xd85;

    public static final int radio=0xd86;

    public static final int radio_item=0xd87;

    public static final int real_frame=0xd88;

    public static final int recordInfo=0xd89;

    public static final int rectangles=0xd8a;

    public static final int recycler=0xd8b;

    public static final int recycler_analyse_type=0xd8c;

    public static final int recycler_child=0xd8d;

    public static final int recycler_instant_msg=0xd8e;

    public static final int recycler_notice_from=0xd8f;

    public static final int recycler_notice_to=0xd90;

    public static final int recycler_organiza=0xd91;

    public static final int recycler_people_all=0xd92;

    public static final int recycler_person_list_all=0xd93;

    public static final int recycler_searchHistory=0xd94;

    public static final int recycler_search_contacts=0xd95;

    public static final int recycler_search_dep=0xd96;

    public static final int recycler_tuban=0xd97;

    /**
     * `recycler_view` (0xd98) and `recyclerview` (0xd99) are likewise distinct, adjacent values.
     * Here too the underscore is the only difference.
     */
    public static final int recycler_view=0xd98;

    public static final int recyclerview=0xd99;

    public static final int refresh=0xd9a;

    public static final int replay=0xd9b;

    public static final int report_drawn=0xd9c;

    /**
     * `reset` at 0xd9d is the highest value here. A name that would sort after it can take 0xd9e
     * without disturbing any existing value.
     */
    public static final int reset=0xd9d;
  }
}
