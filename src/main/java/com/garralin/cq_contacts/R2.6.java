package com.garralin.cq_contacts;

// Resource id constants, grouped by resource type.
public final class R2 {
  /**
   * Every field here is a compile-time constant, so javac copies its value into each class that
   * reads it. If a number changes, every caller must be recompiled, or it keeps using the old
   * value with no error. Plurals run 4409 to 4410, strings 4411 to 4743 and styles 5492 to 5523.
   * The three ranges never overlap, so no two fields in this class share a value.
   */
  public static final class plurals {
    /**
     * The string class also has a field named connection_problem_notification_title. The two
     * fields live in different nested classes and hold different numbers, 4409 here and 4542
     * there, so the two should not be swapped.
     */
    public static final int connection_problem_notification = 4409;

    /**
     * This value is one more than the previous plural, 4410 = 4409 + 1. It is the last plural id,
     * and the string range starts at 4411, directly after it.
     */
    public static final int mtrl_badge_content_description = 4410;
  }

  /**
   * Strings hold 333 consecutive ids, from 4411 to 4743 (4743 − 4411 + 1 = 333). Names are sorted
   * by character code and get ids in that order. Adding a name in the middle shifts every id after
   * it by one, unless the new id goes at the end of the range.
   */
  public static final class string {
    /**
     * This sorts ahead of every lowercase name because uppercase letters come first in
     * character-code order: 'R' is 0x52 and 'a' is 0x61. That is why it takes the first string id,
     * 4411, and abc_action_bar_home_description gets 4412.
     */
    public static final int READ_EXTERNAL_STORAGE = 4411;

    public static final int abc_action_bar_home_description = 4412;

    public static final int abc_action_bar_home_description_format = 4413;

    public static final int abc_action_bar_home_subtitle_description_format = 4414;

    public static final int abc_action_bar_up_description = 4415;

    public static final int abc_action_menu_overflow_description = 4416;

    public static final int abc_action_mode_done = 4417;

    /**
     * This sorts before abc_activitychooserview_choose_application because '_' (0x5F) comes before
     * 'c' (0x63). So 4418 precedes 4419 even though "activity" is spelled out in both names.
     */
    public static final int abc_activity_chooser_view_see_all = 4418;

    public static final int abc_activitychooserview_choose_application = 4419;

    public static final int abc_capital_off = 4420;

    public static final int abc_capital_on = 4421;

    public static final int abc_font_family_body_1_material = 4422;

    public static final int abc_font_family_body_2_material = 4423;

    public static final int abc_font_family_button_material = 4424;

    public static final int abc_font_family_caption_material = 4425;

    public static final int abc_font_family_display_1_material = 4426;

    public static final int abc_font_family_display_2_material = 4427;

    public static final int abc_font_family_display_3_material = 4428;

    public static final int abc_font_family_display_4_material = 4429;

    public static final int abc_font_family_headline_material = 4430;

    public static final int abc_font_family_menu_material = 4431;

    public static final int abc_font_family_subhead_material = 4432;

    public static final int abc_font_family_title_material = 4433;

    public static final int abc_menu_alt_shortcut_label = 4434;

    public static final int abc_menu_ctrl_shortcut_label = 4435;

    public static final int abc_menu_delete_shortcut_label = 4436;

    public static final int abc_menu_enter_shortcut_label = 4437;

    public static final int abc_menu_function_shortcut_label = 4438;

    public static final int abc_menu_meta_shortcut_label = 4439;

    public static final int abc_menu_shift_shortcut_label = 4440;

    public static final int abc_menu_space_shortcut_label = 4441;

    public static final int abc_menu_sym_shortcut_label = 4442;

    public static final int abc_prepend_shortcut_label = 4443;

    public static final int abc_search_hint = 4444;

    public static final int abc_searchview_description_clear = 4445;

    public static final int abc_searchview_description_query = 4446;

    public static final int abc_searchview_description_search = 4447;

    public static final int abc_searchview_description_submit = 4448;

    public static final int abc_searchview_description_voice = 4449;

    public static final int abc_shareactionprovider_share_with = 4450;

    public static final int abc_shareactionprovider_share_with_application = 4451;

    public static final int abc_toolbar_collapse_description = 4452;

    /**
     * Strings from here on are lowercase words without the abc_ prefix. Their place still comes
     * only from character-code order, so add_tag at 4454 directly follows
     * abc_toolbar_collapse_description at 4452 plus accept at 4453.
     */
    public static final int accept = 4453;

    public static final int add_tag = 4454;

    public static final int add_tag_error_black_list = 4455;

    public static final int add_tag_error_count = 4456;

    public static final int add_tag_error_exceed = 4457;

    public static final int add_tag_error_frequency = 4458;

    public static final int add_tag_error_not_online = 4459;

    public static final int add_tag_error_null = 4460;

    public static final int add_tag_error_repeat = 4461;

    public static final int add_tag_error_tagIllegal = 4462;

    public static final int add_tag_error_unbind = 4463;

    public static final int add_tag_sn_null = 4464;

    public static final int add_tag_success = 4465;

    public static final int add_tag_unknown_exception = 4466;

    public static final int alias_instruction = 4467;

    public static final int all_dir_name = 4468;

    public static final int all_image = 4469;

    public static final int all_video = 4470;

    public static final int app = 4471;

    public static final int app_name = 4472;

    public static final int appbar_scrolling_view_behavior = 4473;

    public static final int auth_google_play_services_client_facebook_display_name = 4474;

    public static final int auth_google_play_services_client_google_display_name = 4475;

    public static final int bind_alias = 4476;

    public static final int bind_alias_error_alias_invalid = 4477;

    public static final int bind_alias_error_cid_lost = 4478;

    public static final int bind_alias_error_connect_lost = 4479;

    public static final int bind_alias_error_frequency = 4480;

    public static final int bind_alias_error_param_error = 4481;

    public static final int bind_alias_error_request_filter = 4482;

    public static final int bind_alias_error_sn_invalid = 4483;

    public static final int bind_alias_hint = 4484;

    public static final int bind_alias_success = 4485;

    public static final int bind_alias_unknown_exception = 4486;

    public static final int bind_request_sended = 4487;

    public static final int bottom_sheet_behavior = 4488;

    public static final int bottomsheet_action_expand_halfway = 4489;

    public static final int button_ok = 4490;

    public static final int cant_play_video = 4491;

    public static final int cast_notification_connected_message = 4492;

    public static final int cast_notification_connecting_message = 4493;

    public static final int cast_notification_disconnect = 4494;

    public static final int character_counter_content_description = 4495;

    public static final int character_counter_overflowed_content_description = 4496;

    public static final int character_counter_pattern = 4497;

    public static final int check_silent_time_format = 4498;

    public static final int chip_text = 4499;

    /**
     * cid_empty (4500) precedes cid_state (4501) because 'e' sorts before 's'. Both ids follow
     * chip_text at 4499, since "ch" sorts before "ci".
     */
    public static final int cid_empty = 4500;

    public static final int cid_state = 4501;

    public static final int clear_text_end_icon_content_description = 4502;

    public static final int close_drawer = 4503;

    public static final int close_sheet = 4504;

    public static final int cloud_query_str = 4505;

    public static final int cloud_share_tip1 = 4506;

    public static final int cloud_share_tip2 = 4507;

    public static final int collapsed = 4508;

    public static final int common_google_play_services_api_unavailable_text = 4509;

    public static final int common_google_play_services_enable_button = 4510;

    public static final int common_google_play_services_enable_text = 4511;

    public static final int common_google_play_services_enable_title = 4512;

    public static final int common_google_play_services_install_button = 4513;

    public static final int common_google_play_services_install_text_phone = 4514;

    public static final int common_google_play_services_install_text_tablet = 4515;

    public static final int common_google_play_services_install_title = 4516;

    public static final int common_google_play_services_invalid_account_text = 4517;

    public static final int common_google_play_services_invalid_account_title = 4518;

    public static final int common_google_play_services_network_error_text = 4519;

    public static final int common_google_play_services_network_error_title = 4520;

    public static final int common_google_play_services_notification_ticker = 4521;

    public static final int common_google_play_services_restricted_profile_text = 4522;

    public static final int common_google_play_services_restricted_profile_title = 4523;

    public static final int common_google_play_services_sign_in_failed_text = 4524;

    public static final int common_google_play_services_sign_in_failed_title = 4525;

    public static final int common_google_play_services_unknown_issue = 4526;

    public static final int common_google_play_services_unsupported_text = 4527;

    public static final int common_google_play_services_unsupported_title = 4528;

    public static final int common_google_play_services_update_button = 4529;

    public static final int common_google_play_services_update_text = 4530;

    public static final int common_google_play_services_update_title = 4531;

    public static final int common_google_play_services_updating_text = 4532;

    public static final int common_google_play_services_updating_title = 4533;

    public static final int common_google_play_services_wear_update_text = 4534;

    public static final int common_open_on_phone = 4535;

    public static final int common_signin_button_text = 4536;

    public static final int common_signin_button_text_long = 4537;

    public static final int confirm = 4538;

    public static final int confirm_bind = 4539;

    public static final int confirm_setting = 4540;

    public static final int confirm_unbind = 4541;

    public static final int connection_problem_notification_title = 4542;

    public static final int copy = 4543;

    public static final int copy_successed = 4544;

    public static final int count_string = 4545;

    public static final int create_calendar_message = 4546;

    public static final int create_calendar_title = 4547;

    public static final int decline = 4548;

    /**
     * This comes before default_error_message because 'C' (0x43) sorts below '_' (0x5F). The same
     * rule puts defaultMockGpsName at 4550 and default_error_message at 4551.
     */
    public static final int defaultConnectionRetries = 4549;

    public static final int defaultMockGpsName = 4550;

    public static final int default_error_message = 4551;

    public static final int default_popup_window_title = 4552;

    public static final int dialog = 4553;

    public static final int done = 4554;

    public static final int dropdown_menu = 4555;

    public static final int error_icon_content_description = 4556;

    public static final int expanded = 4557;

    public static final int exposed_dropdown_menu_content_description = 4558;

    public static final int fab_transformation_scrim_behavior = 4559;

    public static final int fab_transformation_sheet_behavior = 4560;

    public static final int face_create_group_tips = 4561;

    public static final int face_join_group_tips = 4562;

    public static final int foreground_gps_provider_started_notification = 4563;

    public static final int foreground_service_started_notification_title = 4564;

    public static final int hang_up_finsh = 4565;

    public static final int hello_blank_fragment = 4566;

    public static final int hide_bottom_view_on_scroll_behavior = 4567;

    public static final int host_app_name = 4568;

    public static final int icon_content_description = 4569;

    public static final int ijkplayer_dummy = 4570;

    public static final int image_map_str = 4571;

    public static final int in_progress = 4572;

    public static final int indeterminate = 4573;

    public static final int input_alias = 4574;

    public static final int input_tag = 4575;

    public static final int item_view_role_description = 4576;

    public static final int library_name = 4577;

    public static final int log_cleared = 4578;

    public static final int long_click_record = 4579;

    public static final int material_clock_display_divider = 4580;

    public static final int material_clock_toggle_content_description = 4581;

    public static final int material_hour_selection = 4582;

    public static final int material_hour_suffix = 4583;

    public static final int material_minute_selection = 4584;

    public static final int material_minute_suffix = 4585;

    public static final int material_motion_easing_accelerated = 4586;

    public static final int material_motion_easing_decelerated = 4587;

    public static final int material_motion_easing_emphasized = 4588;

    public static final int material_motion_easing_linear = 4589;

    public static final int material_motion_easing_standard = 4590;

    public static final int material_slider_range_end = 4591;

    public static final int material_slider_range_start = 4592;

    public static final int material_timepicker_am = 4593;

    public static final int material_timepicker_clock_mode_description = 4594;

    public static final int material_timepicker_hour = 4595;

    public static final int material_timepicker_minute = 4596;

    public static final int material_timepicker_pm = 4597;

    public static final int material_timepicker_select_time = 4598;

    public static final int material_timepicker_text_input_mode_description = 4599;

    public static final int msg_amount_limit = 4600;

    public static final int msg_bluetooth_disabled = 4601;

    public static final int msg_bluetooth_gps_unavaible = 4602;

    public static final int msg_bluetooth_unsupported = 4603;

    public static final int msg_camera_framework_bug = 4604;

    public static final int msg_gps_provider_already_started = 4605;

    public static final int msg_gps_provider_started = 4606;

    public static final int msg_gps_provider_stopped = 4607;

    public static final int msg_gps_provider_stopped_by_problem = 4608;

    public static final int msg_mock_location_disabled = 4609;

    public static final int msg_nmea_recording_started = 4610;

    public static final int msg_nmea_recording_stopped = 4611;

    public static final int msg_size_limit = 4612;

    public static final int msg_two_many_connection_problems = 4613;

    public static final int mtrl_badge_numberless_content_description = 4614;

    public static final int mtrl_chip_close_icon_content_description = 4615;

    public static final int mtrl_exceed_max_badge_number_content_description = 4616;

    public static final int mtrl_exceed_max_badge_number_suffix = 4617;

    public static final int mtrl_picker_a11y_next_month = 4618;

    public static final int mtrl_picker_a11y_prev_month = 4619;

    public static final int mtrl_picker_announce_current_selection = 4620;

    public static final int mtrl_picker_cancel = 4621;

    public static final int mtrl_picker_confirm = 4622;

    public static final int mtrl_picker_date_header_selected = 4623;

    public static final int mtrl_picker_date_header_title = 4624;

    public static final int mtrl_picker_date_header_unselected = 4625;

    public static final int mtrl_picker_day_of_week_column_header = 4626;

    public static final int mtrl_picker_invalid_format = 4627;

    public static final int mtrl_picker_invalid_format_example = 4628;

    public static final int mtrl_picker_invalid_format_use = 4629;

    public static final int mtrl_picker_invalid_range = 4630;

    public static final int mtrl_picker_navigate_to_year_description = 4631;

    public static final int mtrl_picker_out_of_range = 4632;

    public static final int mtrl_picker_range_header_only_end_selected = 4633;

    public static final int mtrl_picker_range_header_only_start_selected = 4634;

    public static final int mtrl_picker_range_header_selected = 4635;

    public static final int mtrl_picker_range_header_title = 4636;

    public static final int mtrl_picker_range_header_unselected = 4637;

    public static final int mtrl_picker_save = 4638;

    public static final int mtrl_picker_text_input_date_hint = 4639;

    public static final int mtrl_picker_text_input_date_range_end_hint = 4640;

    public static final int mtrl_picker_text_input_date_range_start_hint = 4641;

    public static final int mtrl_picker_text_input_day_abbr = 4642;

    public static final int mtrl_picker_text_input_month_abbr = 4643;

    public static final int mtrl_picker_text_input_year_abbr = 4644;

    /**
     * The four mtrl_picker_toggle_ names sort by their next word: calendar, day, text, year. That
     * gives them 4645 through 4648 in that order.
     */
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 4645;

    public static final int mtrl_picker_toggle_to_day_selection = 4646;

    public static final int mtrl_picker_toggle_to_text_input_mode = 4647;

    public static final int mtrl_picker_toggle_to_year_selection = 4648;

    public static final int nav_app_bar_navigate_up_description = 4649;

    public static final int nav_app_bar_open_drawer_description = 4650;

    public static final int navigation_menu = 4651;

    public static final int network_invalid = 4652;

    public static final int not_selected = 4653;

    public static final int off = 4654;

    public static final int offline = 4655;

    public static final int offline_image_map_str = 4656;

    /**
     * "on" sorts after offline_image_map_str (4656) because 'n' follows 'f'. It also sorts before
     * online (4658) because a shorter name that is a prefix of a longer one comes first.
     */
    public static final int on = 4657;

    public static final int online = 4658;

    public static final int online_state = 4659;

    public static final int packageName = 4660;

    public static final int password_toggle_content_description = 4661;

    public static final int path_password_eye = 4662;

    public static final int path_password_eye_mask_strike_through = 4663;

    public static final int path_password_eye_mask_visible = 4664;

    public static final int path_password_strike_through = 4665;

    public static final int place_autocomplete_clear_button = 4666;

    public static final int place_autocomplete_search_hint = 4667;

    /**
     * This name sorts after place_autocomplete_search_hint because "ple" follows "pla" by
     * character code. Its id, 4668, reflects only that position.
     */
    public static final int ple_check_nentwork = 4668;

    public static final int preview = 4669;

    public static final int push_notification_msg_content = 4670;

    public static final int push_notification_msg_title = 4671;

    public static final int push_notification_title = 4672;

    public static final int push_transmission_data = 4673;

    public static final int range_end = 4674;

    public static final int range_start = 4675;

    public static final int rationale_ask_again = 4676;

    public static final int release_cancel = 4677;

    public static final int sdk_server = 4678;

    public static final int sdk_ver = 4679;

    public static final int search_menu_title = 4680;

    public static final int select = 4681;

    public static final int select_image_title = 4682;

    public static final int select_null = 4683;

    public static final int select_title = 4684;

    public static final int select_video_title = 4685;

    public static final int selected = 4686;

    public static final int send_successed = 4687;

    public static final int service_closed_because_connection_problem_notification = 4688;

    public static final int service_closed_because_connection_problem_notification_title = 4689;

    public static final int set_silent_time_instruction = 4690;

    public static final int set_tag = 4691;

    public static final int share_gallery_cancel = 4692;

    public static final int share_gallery_cancel_oper = 4693;

    public static final int share_gallery_save_oper = 4694;

    public static final int share_task_cancel = 4695;

    public static final int share_task_cancel_oper = 4696;

    public static final int share_task_denied = 4697;

    public static final int share_task_save_oper = 4698;

    public static final int silent_begin_hint = 4699;

    public static final int silent_duration_hint = 4700;

    public static final int silent_time_config = 4701;

    public static final int status_bar_notification_info_overflow = 4702;

    public static final int store_picture_message = 4703;

    public static final int store_picture_title = 4704;

    public static final int str_gddb_label_source = 4705;

    public static final int str_list_hide = 4706;

    public static final int str_list_show = 4707;

    public static final int str_long_image_none_tip = 4708;

    public static final int str_long_theme_none_tip = 4709;

    public static final int switch_role = 4710;

    public static final int tab = 4711;

    public static final int tag_des = 4712;

    public static final int tag_empty = 4713;

    public static final int tag_format_hint = 4714;

    public static final int tag_too_long = 4715;

    public static final int template_percent = 4716;

    public static final int time_too_short = 4717;

    public static final int tip_cloud_query_input = 4718;

    public static final int tip_cloud_query_point = 4719;

    public static final int tip_cloud_query_polygon = 4720;

    public static final int tip_cloud_query_switch_point = 4721;

    public static final int title_activity_cloud_list = 4722;

    public static final int title_settings_dialog = 4723;

    public static final int tuban_map_choose_tips = 4724;

    public static final int unbind_alias = 4725;

    public static final int unbind_alias_error_alias_invalid = 4726;

    public static final int unbind_alias_error_cid_lost = 4727;

    public static final int unbind_alias_error_connect_lost = 4728;

    public static final int unbind_alias_error_frequency = 4729;

    public static final int unbind_alias_error_param_error = 4730;

    public static final int unbind_alias_error_request_filter = 4731;

    public static final int unbind_alias_error_sn_invalid = 4732;

    public static final int unbind_alias_hint = 4733;

    public static final int unbind_alias_success = 4734;

    public static final int unbind_alias_unknown_exception = 4735;

    public static final int unbind_request_sended = 4736;

    public static final int up_for_cancel = 4737;

    public static final int vector_map_str = 4738;

    public static final int video = 4739;

    public static final int video_dir_name = 4740;

    public static final int wallet_buy_button_place_holder = 4741;

    public static final int want_to_cancle = 4742;

    /**
     * This is the highest string id. The next value used anywhere in this class is the first
     * style, 5492.
     */
    public static final int work_preview_content = 4743;
  }

  /**
   * Styles hold 32 consecutive ids, from 5492 to 5523. They follow the same character-code
   * ordering as strings: every Widget_ name, starting with an uppercase letter, comes before the
   * lowercase dialog_change_clarity and waitDialog.
   */
  public static final class style {
    public static final int Widget_MaterialComponents_Snackbar_TextView = 5492;

    public static final int Widget_MaterialComponents_TabLayout = 5493;

    public static final int Widget_MaterialComponents_TabLayout_Colored = 5494;

    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 5495;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 5496;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 5497;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 5498;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 5499;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 5500;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 5501;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 5502;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 5503;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 5504;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 5505;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 5506;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 5507;

    public static final int Widget_MaterialComponents_TextView = 5508;

    public static final int Widget_MaterialComponents_TimePicker = 5509;

    public static final int Widget_MaterialComponents_TimePicker_Button = 5510;

    public static final int Widget_MaterialComponents_TimePicker_Clock = 5511;

    /**
     * A name that is a prefix of a longer one sorts first. So this Display entry takes 5512, and
     * Display_TextInputEditText takes 5513.
     */
    public static final int Widget_MaterialComponents_TimePicker_Display = 5512;

    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 5513;

    public static final int Widget_MaterialComponents_TimePicker_ImageButton = 5514;

    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 5515;

    public static final int Widget_MaterialComponents_Toolbar = 5516;

    public static final int Widget_MaterialComponents_Toolbar_Primary = 5517;

    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 5518;

    public static final int Widget_MaterialComponents_Toolbar_Surface = 5519;

    public static final int Widget_MaterialComponents_Tooltip = 5520;

    /**
     * "Support" sorts after "MaterialComponents" because 'S' follows 'M'. This makes it the last
     * of the uppercase style names at 5521.
     */
    public static final int Widget_Support_CoordinatorLayout = 5521;

    /**
     * This is the first style whose name starts with a lowercase letter, so it comes right after
     * all the uppercase Widget_ names.
     */
    public static final int dialog_change_clarity = 5522;

    /**
     * This is the highest id in the class. It sorts after dialog_change_clarity because 'w'
     * follows 'd', and its mixed-case tail does not affect its place.
     */
    public static final int waitDialog = 5523;
  }
}
