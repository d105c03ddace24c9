package com.garralin.cloudquery2;

// Resource ids for the style, string and plurals resource types.
public final class R2 {

    /**
     * The two plural ids, 4462 and 4463, come directly before the first string id, 4464, so
     * plurals and strings share one unbroken run of values.
     */
    public static final class plurals {
        /**
         * The string connection_problem_notification_title has its own separate id, 4595. A plural
         * and a string whose names share a prefix can only be told apart by which nested class
         * they are read from.
         */
        public static final int connection_problem_notification = 4462;
        public static final int mtrl_badge_content_description = 4463;
    }

    /**
     * Each field is a public static final int set from a literal, so it is a compile-time
     * constant. javac copies the value into every class that uses it, so a new value here does not
     * reach already compiled users until they are rebuilt. Because they are constants, these ids
     * can also be used as switch case labels and annotation arguments.
     */
    public static final class string {
        /**
         * Fields are ordered by name, with uppercase letters before lowercase, and each id is one
         * more than the previous field's. The ids run from 4464 here to 4797 at the end, which
         * gives 4797 - 4464 + 1 = 334 string ids. Inserting a field mid-list and renumbering the
         * fields after it changes every later id. No two fields in this file share a value.
         */
        public static final int READ_EXTERNAL_STORAGE = 4464;
        public static final int abc_action_bar_home_description = 4465;
        public static final int abc_action_bar_home_description_format = 4466;
        public static final int abc_action_bar_home_subtitle_description_format = 4467;
        public static final int abc_action_bar_up_description = 4468;
        public static final int abc_action_menu_overflow_description = 4469;
        public static final int abc_action_mode_done = 4470;
        public static final int abc_activity_chooser_view_see_all = 4471;
        public static final int abc_activitychooserview_choose_application = 4472;
        public static final int abc_capital_off = 4473;
        public static final int abc_capital_on = 4474;
        public static final int abc_font_family_body_1_material = 4475;
        public static final int abc_font_family_body_2_material = 4476;
        public static final int abc_font_family_button_material = 4477;
        public static final int abc_font_family_caption_material = 4478;
        public static final int abc_font_family_display_1_material = 4479;
        public static final int abc_font_family_display_2_material = 4480;
        public static final int abc_font_family_display_3_material = 4481;
        public static final int abc_font_family_display_4_material = 4482;
        public static final int abc_font_family_headline_material = 4483;
        public static final int abc_font_family_menu_material = 4484;
        public static final int abc_font_family_subhead_material = 4485;
        public static final int abc_font_family_title_material = 4486;
        public static final int abc_menu_alt_shortcut_label = 4487;
        public static final int abc_menu_ctrl_shortcut_label = 4488;
        public static final int abc_menu_delete_shortcut_label = 4489;
        public static final int abc_menu_enter_shortcut_label = 4490;
        public static final int abc_menu_function_shortcut_label = 4491;
        public static final int abc_menu_meta_shortcut_label = 4492;
        public static final int abc_menu_shift_shortcut_label = 4493;
        public static final int abc_menu_space_shortcut_label = 4494;
        public static final int abc_menu_sym_shortcut_label = 4495;
        public static final int abc_prepend_shortcut_label = 4496;
        public static final int abc_search_hint = 4497;
        public static final int abc_searchview_description_clear = 4498;
        public static final int abc_searchview_description_query = 4499;
        public static final int abc_searchview_description_search = 4500;
        public static final int abc_searchview_description_submit = 4501;
        public static final int abc_searchview_description_voice = 4502;
        public static final int abc_shareactionprovider_share_with = 4503;
        public static final int abc_shareactionprovider_share_with_application = 4504;
        public static final int abc_toolbar_collapse_description = 4505;
        public static final int accept = 4506;
        public static final int add_tag = 4507;
        public static final int add_tag_error_black_list = 4508;
        public static final int add_tag_error_count = 4509;
        public static final int add_tag_error_exceed = 4510;
        public static final int add_tag_error_frequency = 4511;
        public static final int add_tag_error_not_online = 4512;
        public static final int add_tag_error_null = 4513;
        public static final int add_tag_error_repeat = 4514;
        public static final int add_tag_error_tagIllegal = 4515;
        public static final int add_tag_error_unbind = 4516;
        public static final int add_tag_sn_null = 4517;
        public static final int add_tag_success = 4518;
        public static final int add_tag_unknown_exception = 4519;
        public static final int alias_instruction = 4520;
        public static final int all_dir_name = 4521;
        public static final int all_image = 4522;
        public static final int all_video = 4523;
        public static final int app = 4524;
        public static final int app_name = 4525;
        public static final int appbar_scrolling_view_behavior = 4526;
        public static final int auth_google_play_services_client_facebook_display_name = 4527;
        public static final int auth_google_play_services_client_google_display_name = 4528;
        public static final int bind_alias = 4529;
        public static final int bind_alias_error_alias_invalid = 4530;
        public static final int bind_alias_error_cid_lost = 4531;
        public static final int bind_alias_error_connect_lost = 4532;
        public static final int bind_alias_error_frequency = 4533;
        public static final int bind_alias_error_param_error = 4534;
        public static final int bind_alias_error_request_filter = 4535;
        public static final int bind_alias_error_sn_invalid = 4536;
        public static final int bind_alias_hint = 4537;
        public static final int bind_alias_success = 4538;
        public static final int bind_alias_unknown_exception = 4539;
        public static final int bind_request_sended = 4540;
        public static final int bottom_sheet_behavior = 4541;
        public static final int bottomsheet_action_expand_halfway = 4542;
        public static final int button_ok = 4543;
        public static final int cant_play_video = 4544;
        public static final int cast_notification_connected_message = 4545;
        public static final int cast_notification_connecting_message = 4546;
        public static final int cast_notification_disconnect = 4547;
        public static final int character_counter_content_description = 4548;
        public static final int character_counter_overflowed_content_description = 4549;
        public static final int character_counter_pattern = 4550;
        public static final int check_silent_time_format = 4551;
        public static final int chip_text = 4552;
        public static final int cid_empty = 4553;
        public static final int cid_state = 4554;
        public static final int clear_text_end_icon_content_description = 4555;
        public static final int close_drawer = 4556;
        public static final int close_sheet = 4557;
        public static final int cloud_query_str = 4558;
        public static final int cloud_share_tip1 = 4559;
        public static final int cloud_share_tip2 = 4560;
        public static final int collapsed = 4561;
        public static final int common_google_play_services_api_unavailable_text = 4562;
        public static final int common_google_play_services_enable_button = 4563;
        public static final int common_google_play_services_enable_text = 4564;
        public static final int common_google_play_services_enable_title = 4565;
        public static final int common_google_play_services_install_button = 4566;
        public static final int common_google_play_services_install_text_phone = 4567;
        public static final int common_google_play_services_install_text_tablet = 4568;
        public static final int common_google_play_services_install_title = 4569;
        public static final int common_google_play_services_invalid_account_text = 4570;
        public static final int common_google_play_services_invalid_account_title = 4571;
        public static final int common_google_play_services_network_error_text = 4572;
        public static final int common_google_play_services_network_error_title = 4573;
        public static final int common_google_play_services_notification_ticker = 4574;
        public static final int common_google_play_services_restricted_profile_text = 4575;
        public static final int common_google_play_services_restricted_profile_title = 4576;
        public static final int common_google_play_services_sign_in_failed_text = 4577;
        public static final int common_google_play_services_sign_in_failed_title = 4578;
        public static final int common_google_play_services_unknown_issue = 4579;
        public static final int common_google_play_services_unsupported_text = 4580;
        public static final int common_google_play_services_unsupported_title = 4581;
        public static final int common_google_play_services_update_button = 4582;
        public static final int common_google_play_services_update_text = 4583;
        public static final int common_google_play_services_update_title = 4584;
        public static final int common_google_play_services_updating_text = 4585;
        public static final int common_google_play_services_updating_title = 4586;
        public static final int common_google_play_services_wear_update_text = 4587;
        public static final int common_open_on_phone = 4588;
        public static final int common_signin_button_text = 4589;
        public static final int common_signin_button_text_long = 4590;
        public static final int confirm = 4591;
        public static final int confirm_bind = 4592;
        public static final int confirm_setting = 4593;
        public static final int confirm_unbind = 4594;
        public static final int connection_problem_notification_title = 4595;
        public static final int copy = 4596;
        public static final int copy_successed = 4597;
        public static final int count_string = 4598;
        public static final int create_calendar_message = 4599;
        public static final int create_calendar_title = 4600;
        public static final int decline = 4601;
        /**
         * This name sorts ahead of default_error_message because 'C' comes before '_' in the
         * ordering the fields follow.
         */
        public static final int defaultConnectionRetries = 4602;
        public static final int defaultMockGpsName = 4603;
        public static final int default_error_message = 4604;
        public static final int default_popup_window_title = 4605;
        public static final int dialog = 4606;
        public static final int done = 4607;
        public static final int dropdown_menu = 4608;
        public static final int error_icon_content_description = 4609;
        public static final int expanded = 4610;
        public static final int exposed_dropdown_menu_content_description = 4611;
        public static final int fab_transformation_scrim_behavior = 4612;
        public static final int fab_transformation_sheet_behavior = 4613;
        public static final int face_create_group_tips = 4614;
        public static final int face_join_group_tips = 4615;
        public static final int foreground_gps_provider_started_notification = 4616;
        public static final int foreground_service_started_notification_title = 4617;
        public static final int hang_up_finsh = 4618;
        public static final int hello_blank_fragment = 4619;
        public static final int hide_bottom_view_on_scroll_behavior = 4620;
        public static final int host_app_name = 4621;
        public static final int icon_content_description = 4622;
        public static final int ijkplayer_dummy = 4623;
        public static final int image_map_str = 4624;
        public static final int in_progress = 4625;
        public static final int indeterminate = 4626;
        public static final int input_alias = 4627;
        public static final int input_tag = 4628;
        public static final int item_view_role_description = 4629;
        public static final int library_name = 4630;
        public static final int log_cleared = 4631;
        public static final int long_click_record = 4632;
        public static final int material_clock_display_divider = 4633;
        public static final int material_clock_toggle_content_description = 4634;
        public static final int material_hour_selection = 4635;
        public static final int material_hour_suffix = 4636;
        public static final int material_minute_selection = 4637;
        public static final int material_minute_suffix = 4638;
        public static final int material_motion_easing_accelerated = 4639;
        public static final int material_motion_easing_decelerated = 4640;
        public static final int material_motion_easing_emphasized = 4641;
        public static final int material_motion_easing_linear = 4642;
        public static final int material_motion_easing_standard = 4643;
        public static final int material_slider_range_end = 4644;
        public static final int material_slider_range_start = 4645;
        public static final int material_timepicker_am = 4646;
        public static final int material_timepicker_clock_mode_description = 4647;
        public static final int material_timepicker_hour = 4648;
        public static final int material_timepicker_minute = 4649;
        public static final int material_timepicker_pm = 4650;
        public static final int material_timepicker_select_time = 4651;
        public static final int material_timepicker_text_input_mode_description = 4652;
        public static final int msg_amount_limit = 4653;
        public static final int msg_bluetooth_disabled = 4654;
        public static final int msg_bluetooth_gps_unavaible = 4655;
        public static final int msg_bluetooth_unsupported = 4656;
        public static final int msg_camera_framework_bug = 4657;
        public static final int msg_gps_provider_already_started = 4658;
        public static final int msg_gps_provider_started = 4659;
        public static final int msg_gps_provider_stopped = 4660;
        public static final int msg_gps_provider_stopped_by_problem = 4661;
        public static final int msg_mock_location_disabled = 4662;
        public static final int msg_nmea_recording_started = 4663;
        public static final int msg_nmea_recording_stopped = 4664;
        public static final int msg_size_limit = 4665;
        public static final int msg_two_many_connection_problems = 4666;
        public static final int mtrl_badge_numberless_content_description = 4667;
        public static final int mtrl_chip_close_icon_content_description = 4668;
        public static final int mtrl_exceed_max_badge_number_content_description = 4669;
        public static final int mtrl_exceed_max_badge_number_suffix = 4670;
        public static final int mtrl_picker_a11y_next_month = 4671;
        public static final int mtrl_picker_a11y_prev_month = 4672;
        public static final int mtrl_picker_announce_current_selection = 4673;
        public static final int mtrl_picker_cancel = 4674;
        public static final int mtrl_picker_confirm = 4675;
        public static final int mtrl_picker_date_header_selected = 4676;
        public static final int mtrl_picker_date_header_title = 4677;
        public static final int mtrl_picker_date_header_unselected = 4678;
        public static final int mtrl_picker_day_of_week_column_header = 4679;
        public static final int mtrl_picker_invalid_format = 4680;
        public static final int mtrl_picker_invalid_format_example = 4681;
        public static final int mtrl_picker_invalid_format_use = 4682;
        public static final int mtrl_picker_invalid_range = 4683;
        public static final int mtrl_picker_navigate_to_year_description = 4684;
        public static final int mtrl_picker_out_of_range = 4685;
        public static final int mtrl_picker_range_header_only_end_selected = 4686;
        public static final int mtrl_picker_range_header_only_start_selected = 4687;
        public static final int mtrl_picker_range_header_selected = 4688;
        public static final int mtrl_picker_range_header_title = 4689;
        public static final int mtrl_picker_range_header_unselected = 4690;
        public static final int mtrl_picker_save = 4691;
        public static final int mtrl_picker_text_input_date_hint = 4692;
        public static final int mtrl_picker_text_input_date_range_end_hint = 4693;
        public static final int mtrl_picker_text_input_date_range_start_hint = 4694;
        public static final int mtrl_picker_text_input_day_abbr = 4695;
        public static final int mtrl_picker_text_input_month_abbr = 4696;
        public static final int mtrl_picker_text_input_year_abbr = 4697;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 4698;
        public static final int mtrl_picker_toggle_to_day_selection = 4699;
        public static final int mtrl_picker_toggle_to_text_input_mode = 4700;
        public static final int mtrl_picker_toggle_to_year_selection = 4701;
        public static final int nav_app_bar_navigate_up_description = 4702;
        public static final int nav_app_bar_open_drawer_description = 4703;
        public static final int navigation_menu = 4704;
        public static final int network_invalid = 4705;
        public static final int not_selected = 4706;
        public static final int off = 4707;
        public static final int offline = 4708;
        public static final int offline_image_map_str = 4709;
        public static final int on = 4710;
        public static final int online = 4711;
        public static final int online_state = 4712;
        public static final int packageName = 4713;
        public static final int password_toggle_content_description = 4714;
        public static final int path_password_eye = 4715;
        public static final int path_password_eye_mask_strike_through = 4716;
        public static final int path_password_eye_mask_visible = 4717;
        public static final int path_password_strike_through = 4718;
        public static final int place_autocomplete_clear_button = 4719;
        public static final int place_autocomplete_search_hint = 4720;
        public static final int ple_check_nentwork = 4721;
        public static final int preview = 4722;
        public static final int push_notification_msg_content = 4723;
        public static final int push_notification_msg_title = 4724;
        public static final int push_notification_title = 4725;
        public static final int push_transmission_data = 4726;
        public static final int range_end = 4727;
        public static final int range_start = 4728;
        public static final int rationale_ask_again = 4729;
        public static final int release_cancel = 4730;
        public static final int sdk_server = 4731;
        public static final int sdk_ver = 4732;
        public static final int search_menu_title = 4733;
        public static final int select = 4734;
        public static final int select_image_title = 4735;
        public static final int select_null = 4736;
        public static final int select_title = 4737;
        public static final int select_video_title = 4738;
        public static final int selected = 4739;
        public static final int send_successed = 4740;
        public static final int service_closed_because_connection_problem_notification = 4741;
        public static final int service_closed_because_connection_problem_notification_title = 4742;
        public static final int set_silent_time_instruction = 4743;
        public static final int set_tag = 4744;
        public static final int share_gallery_cancel = 4745;
        public static final int share_gallery_cancel_oper = 4746;
        public static final int share_gallery_save_oper = 4747;
        public static final int share_task_cancel = 4748;
        public static final int share_task_cancel_oper = 4749;
        public static final int share_task_denied = 4750;
        public static final int share_task_save_oper = 4751;
        public static final int silent_begin_hint = 4752;
        public static final int silent_duration_hint = 4753;
        public static final int silent_time_config = 4754;
        public static final int status_bar_notification_info_overflow = 4755;
        public static final int store_picture_message = 4756;
        public static final int store_picture_title = 4757;
        public static final int str_gddb_label_source = 4758;
        public static final int str_list_hide = 4759;
        public static final int str_list_show = 4760;
        public static final int str_long_image_none_tip = 4761;
        public static final int str_long_theme_none_tip = 4762;
        public static final int switch_role = 4763;
        public static final int tab = 4764;
        public static final int tag_des = 4765;
        public static final int tag_empty = 4766;
        public static final int tag_format_hint = 4767;
        public static final int tag_too_long = 4768;
        public static final int template_percent = 4769;
        public static final int time_too_short = 4770;
        public static final int tip_cloud_query_input = 4771;
        public static final int tip_cloud_query_multiple_point = 4772;
        public static final int tip_cloud_query_point = 4773;
        public static final int tip_cloud_query_polygon = 4774;
        public static final int tip_cloud_query_switch_point = 4775;
        public static final int title_activity_cloud_list = 4776;
        public static final int title_settings_dialog = 4777;
        public static final int tuban_map_choose_tips = 4778;
        public static final int unbind_alias = 4779;
        public static final int unbind_alias_error_alias_invalid = 4780;
        public static final int unbind_alias_error_cid_lost = 4781;
        public static final int unbind_alias_error_connect_lost = 4782;
        public static final int unbind_alias_error_frequency = 4783;
        public static final int unbind_alias_error_param_error = 4784;
        public static final int unbind_alias_error_request_filter = 4785;
        public static final int unbind_alias_error_sn_invalid = 4786;
        public static final int unbind_alias_hint = 4787;
        public static final int unbind_alias_success = 4788;
        public static final int unbind_alias_unknown_exception = 4789;
        public static final int unbind_request_sended = 4790;
        public static final int up_for_cancel = 4791;
        public static final int vector_map_str = 4792;
        public static final int video = 4793;
        public static final int video_dir_name = 4794;
        public static final int wallet_buy_button_place_holder = 4795;
        public static final int want_to_cancle = 4796;
        /**
         * This is the last string id. The next value used in this file is 5573, in style, so 4798
         * through 5572 are not assigned anywhere here.
         */
        public static final int work_preview_content = 4797;
    }

    /**
     * There are five style ids, 5573 to 5577, each one more than the last. All ids here are plain
     * ints, so passing a style id where a string id is expected still compiles; only the nested
     * class it is read from shows which kind it is.
     */
    public static final class style {
        public static final int Widget_MaterialComponents_Toolbar_Surface = 5573;
        public static final int Widget_MaterialComponents_Tooltip = 5574;
        public static final int Widget_Support_CoordinatorLayout = 5575;
        public static final int dialog_change_clarity = 5576;
        public static final int waitDialog = 5577;
    }
}
