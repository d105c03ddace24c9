package com.garralin.cq_contacts;

// The nested id and drawable classes map resource names to their numeric constants.
public final class R2 {

    /**
     * Each field is a static final int set from a literal, so it is a compile-time constant. Every
     * class that reads it gets the value copied in, which is why these fields can be used as
     * annotation arguments and as switch case labels. Because of that copying, a changed value
     * only reaches callers that are recompiled, and stale class files keep the old number without
     * any error.
     */
    public static final class drawable {
        /**
         * Values rise by exactly one per entry in declaration order, from 1955 here to 2262 on the
         * last entry, so this class holds 2262 - 1955 + 1 = 308 constants. Inserting a name
         * anywhere but at the end shifts every later value by one.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 1955;
        public static final int abc_action_bar_item_background_material = 1956;
        public static final int abc_btn_borderless_material = 1957;
        public static final int abc_btn_check_material = 1958;
        public static final int abc_btn_check_material_anim = 1959;
        public static final int abc_btn_check_to_on_mtrl_000 = 1960;
        public static final int abc_btn_check_to_on_mtrl_015 = 1961;
        public static final int abc_btn_colored_material = 1962;
        public static final int abc_btn_default_mtrl_shape = 1963;
        public static final int abc_btn_radio_material = 1964;
        public static final int abc_btn_radio_material_anim = 1965;
        public static final int abc_btn_radio_to_on_mtrl_000 = 1966;
        public static final int abc_btn_radio_to_on_mtrl_015 = 1967;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 1968;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 1969;
        public static final int abc_cab_background_internal_bg = 1970;
        public static final int abc_cab_background_top_material = 1971;
        public static final int abc_cab_background_top_mtrl_alpha = 1972;
        public static final int abc_control_background_material = 1973;
        public static final int abc_dialog_material_background = 1974;
        public static final int abc_edit_text_material = 1975;
        public static final int abc_ic_ab_back_material = 1976;
        public static final int abc_ic_arrow_drop_right_black_24dp = 1977;
        public static final int abc_ic_clear_material = 1978;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 1979;
        public static final int abc_ic_go_search_api_material = 1980;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 1981;
        public static final int abc_ic_menu_cut_mtrl_alpha = 1982;
        public static final int abc_ic_menu_overflow_material = 1983;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 1984;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 1985;
        public static final int abc_ic_menu_share_mtrl_alpha = 1986;
        public static final int abc_ic_search_api_material = 1987;
        public static final int abc_ic_star_black_16dp = 1988;
        public static final int abc_ic_star_black_36dp = 1989;
        public static final int abc_ic_star_black_48dp = 1990;
        public static final int abc_ic_star_half_black_16dp = 1991;
        public static final int abc_ic_star_half_black_36dp = 1992;
        public static final int abc_ic_star_half_black_48dp = 1993;
        public static final int abc_ic_voice_search_api_material = 1994;
        public static final int abc_item_background_holo_dark = 1995;
        public static final int abc_item_background_holo_light = 1996;
        public static final int abc_list_divider_material = 1997;
        public static final int abc_list_divider_mtrl_alpha = 1998;
        public static final int abc_list_focused_holo = 1999;
        public static final int abc_list_longpressed_holo = 2000;
        public static final int abc_list_pressed_holo_dark = 2001;
        public static final int abc_list_pressed_holo_light = 2002;
        public static final int abc_list_selector_background_transition_holo_dark = 2003;
        public static final int abc_list_selector_background_transition_holo_light = 2004;
        public static final int abc_list_selector_disabled_holo_dark = 2005;
        public static final int abc_list_selector_disabled_holo_light = 2006;
        public static final int abc_list_selector_holo_dark = 2007;
        public static final int abc_list_selector_holo_light = 2008;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2009;
        public static final int abc_popup_background_mtrl_mult = 2010;
        public static final int abc_ratingbar_indicator_material = 2011;
        public static final int abc_ratingbar_material = 2012;
        public static final int abc_ratingbar_small_material = 2013;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2014;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2015;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2016;
        public static final int abc_scrubber_primary_mtrl_alpha = 2017;
        public static final int abc_scrubber_track_mtrl_alpha = 2018;
        public static final int abc_seekbar_thumb_material = 2019;
        public static final int abc_seekbar_tick_mark_material = 2020;
        public static final int abc_seekbar_track_material = 2021;
        public static final int abc_spinner_mtrl_am_alpha = 2022;
        public static final int abc_spinner_textfield_background_material = 2023;
        public static final int abc_switch_thumb_material = 2024;
        public static final int abc_switch_track_mtrl_alpha = 2025;
        public static final int abc_tab_indicator_material = 2026;
        public static final int abc_tab_indicator_mtrl_alpha = 2027;
        public static final int abc_text_cursor_material = 2028;
        public static final int abc_text_select_handle_left_mtrl_dark = 2029;
        public static final int abc_text_select_handle_left_mtrl_light = 2030;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2031;
        public static final int abc_text_select_handle_middle_mtrl_light = 2032;
        public static final int abc_text_select_handle_right_mtrl_dark = 2033;
        public static final int abc_text_select_handle_right_mtrl_light = 2034;
        public static final int abc_textfield_activated_mtrl_alpha = 2035;
        public static final int abc_textfield_default_mtrl_alpha = 2036;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2037;
        public static final int abc_textfield_search_default_mtrl_alpha = 2038;
        public static final int abc_textfield_search_material = 2039;
        public static final int abc_vector_test = 2040;
        /**
         * Names are ordered by plain character code. That puts the whole abc_ block before
         * action_btn, because after the shared 'a', 'b' (98) is below 'c' (99).
         */
        public static final int action_btn = 2041;
        public static final int add_new_pic = 2042;
        public static final int add_round_bg = 2043;
        public static final int airplane_pic2 = 2044;
        public static final int analyse_bg_selector = 2045;
        public static final int arror_down = 2046;
        public static final int arror_up = 2047;
        public static final int arrow_updown = 2048;
        public static final int audio_1 = 2049;
        public static final int audio_2 = 2050;
        public static final int audio_2_right = 2051;
        public static final int audio_3 = 2052;
        public static final int audio_3_right = 2053;
        public static final int audio_4 = 2054;
        public static final int audio_4_right = 2055;
        public static final int audio_anima_list = 2056;
        public static final int audio_anima_list_right = 2057;
        public static final int audio_bg_selector = 2058;
        public static final int audio_record_selector = 2059;
        public static final int avd_hide_password = 2060;
        public static final int avd_show_password = 2061;
        public static final int back_bule_icon = 2062;
        public static final int back_bule_icon_1 = 2063;
        public static final int back_single_icon_white = 2064;
        public static final int bg_3d_tv_shape = 2065;
        public static final int bg_album_left = 2066;
        public static final int bg_album_left_top = 2067;
        public static final int bg_black_r5 = 2068;
        public static final int bg_black_r8 = 2069;
        public static final int bg_blue_light_selector = 2070;
        public static final int bg_blue_r14 = 2071;
        public static final int bg_blue_r20 = 2072;
        public static final int bg_blue_r5 = 2073;
        public static final int bg_button_blue_gray = 2074;
        public static final int bg_change_clarity_checked = 2075;
        public static final int bg_change_clarity_normal = 2076;
        public static final int bg_change_g = 2077;
        public static final int bg_chat_from_pic = 2078;
        public static final int bg_chat_share_pic = 2079;
        public static final int bg_chat_to_pic = 2080;
        public static final int bg_chat_white_gray_selector = 2081;
        public static final int bg_edittext = 2082;
        public static final int bg_gps_shape = 2083;
        public static final int bg_gray_r10 = 2084;
        public static final int bg_gray_r3 = 2085;
        public static final int bg_gray_r5 = 2086;
        public static final int bg_gray_r8 = 2087;
        public static final int bg_green_r10 = 2088;
        public static final int bg_green_r14 = 2089;
        public static final int bg_green_r20 = 2090;
        public static final int bg_green_round_rec = 2091;
        public static final int bg_orange_r10 = 2092;
        public static final int bg_orange_r14 = 2093;
        public static final int bg_radius_4 = 2094;
        public static final int bg_red_r5 = 2095;
        public static final int bg_retry = 2096;
        public static final int bg_satellite_btn = 2097;
        public static final int bg_search = 2098;
        public static final int bg_search_gray_r8 = 2099;
        public static final int bg_send_msg_input = 2100;
        public static final int bg_send_msg_tips_cancel = 2101;
        public static final int bg_send_msg_tips_confirm = 2102;
        public static final int bg_shadow = 2103;
        public static final int bg_stsatellite_btn = 2104;
        public static final int bg_tb_move = 2105;
        public static final int bg_trans_gray_selector = 2106;
        public static final int bg_usertype = 2107;
        public static final int bg_white_gray_r3 = 2108;
        public static final int bg_white_gray_r7 = 2109;
        public static final int bg_white_gray_selector = 2110;
        public static final int bg_white_r1 = 2111;
        public static final int bg_white_r10 = 2112;
        public static final int bg_white_r2 = 2113;
        public static final int bg_white_search = 2114;
        public static final int bg_yellow_r20 = 2115;
        public static final int blue_circlr_shape = 2116;
        public static final int blue_to_gray_selector = 2117;
        public static final int bottom_item_bg = 2118;
        public static final int btn_checkbox_checked_mtrl = 2119;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2120;
        public static final int btn_checkbox_unchecked_mtrl = 2121;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2122;
        public static final int btn_flash_auto = 2123;
        public static final int btn_flash_off = 2124;
        public static final int btn_flash_on = 2125;
        public static final int btn_flash_torch = 2126;
        public static final int btn_outrec_gray_bg = 2127;
        public static final int btn_outrec_green_bg = 2128;
        public static final int btn_outrec_red_bg = 2129;
        public static final int btn_play_vedio = 2130;
        public static final int btn_play_vedio_selector = 2131;
        public static final int btn_radio_off_mtrl = 2132;
        public static final int btn_radio_off_to_on_mtrl_animation = 2133;
        public static final int btn_radio_on_mtrl = 2134;
        public static final int btn_radio_on_to_off_mtrl_animation = 2135;
        public static final int btn_selected = 2136;
        public static final int btn_shutter_record = 2137;
        public static final int btn_shutter_recording = 2138;
        public static final int btn_shutter_self_camera = 2139;
        public static final int btn_shutter_self_camera_normal = 2140;
        public static final int btn_shutter_self_record = 2141;
        public static final int btn_shutter_self_video_click = 2142;
        public static final int btn_shutter_self_video_normal = 2143;
        public static final int btn_shutter_self_video_sel = 2144;
        public static final int btn_shutter_video = 2145;
        public static final int btn_shutter_video_click = 2146;
        public static final int btn_stop_red = 2147;
        public static final int btn_stop_red_click = 2148;
        public static final int btn_unselected = 2149;
        public static final int bubble_green_right_selector = 2150;
        public static final int bubble_white_left_selector = 2151;
        public static final int bubble_white_right_selector = 2152;
        public static final int button_blue_bg = 2153;
        public static final int button_blue_bg_normal = 2154;
        public static final int button_blue_bg_pressed = 2155;
        public static final int button_blue_bg_selector = 2156;
        public static final int button_blue_gray_bg = 2157;
        public static final int button_blue_gray_round_bg = 2158;
        public static final int button_gray2_bg = 2159;
        public static final int button_gray_bg = 2160;
        public static final int button_green_gray_bg = 2161;
        public static final int button_pause = 2162;
        public static final int button_play = 2163;
        public static final int button_red_bg_selector = 2164;
        public static final int button_white_gray_bg = 2165;
        public static final int bydd_icon = 2166;
        public static final int bydd_icon_s = 2167;
        public static final int bydd_selector = 2168;
        public static final int cast_ic_notification_0 = 2169;
        public static final int cast_ic_notification_1 = 2170;
        public static final int cast_ic_notification_2 = 2171;
        public static final int cast_ic_notification_connecting = 2172;
        public static final int cast_ic_notification_on = 2173;
        public static final int circle_red = 2174;
        public static final int color_contact_tab_select = 2175;
        public static final int color_contact_title_tab_select = 2176;
        public static final int color_dispatch_and_command_tab_select = 2177;
        public static final int color_progressbar_gray_blue = 2178;
        public static final int common_full_open_on_phone = 2179;
        public static final int common_google_signin_btn_icon_dark = 2180;
        public static final int common_google_signin_btn_icon_dark_disabled = 2181;
        public static final int common_google_signin_btn_icon_dark_focused = 2182;
        public static final int common_google_signin_btn_icon_dark_normal = 2183;
        public static final int common_google_signin_btn_icon_dark_pressed = 2184;
        public static final int common_google_signin_btn_icon_light = 2185;
        public static final int common_google_signin_btn_icon_light_disabled = 2186;
        public static final int common_google_signin_btn_icon_light_focused = 2187;
        public static final int common_google_signin_btn_icon_light_normal = 2188;
        public static final int common_google_signin_btn_icon_light_pressed = 2189;
        public static final int common_google_signin_btn_text_dark = 2190;
        public static final int common_google_signin_btn_text_dark_disabled = 2191;
        public static final int common_google_signin_btn_text_dark_focused = 2192;
        public static final int common_google_signin_btn_text_dark_normal = 2193;
        public static final int common_google_signin_btn_text_dark_pressed = 2194;
        public static final int common_google_signin_btn_text_light = 2195;
        public static final int common_google_signin_btn_text_light_disabled = 2196;
        public static final int common_google_signin_btn_text_light_focused = 2197;
        public static final int common_google_signin_btn_text_light_normal = 2198;
        public static final int common_google_signin_btn_text_light_pressed = 2199;
        public static final int common_ic_googleplayservices = 2200;
        public static final int common_plus_signin_btn_icon_dark = 2201;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2202;
        public static final int common_plus_signin_btn_icon_dark_focused = 2203;
        public static final int common_plus_signin_btn_icon_dark_normal = 2204;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2205;
        public static final int common_plus_signin_btn_icon_light = 2206;
        public static final int common_plus_signin_btn_icon_light_disabled = 2207;
        public static final int common_plus_signin_btn_icon_light_focused = 2208;
        public static final int common_plus_signin_btn_icon_light_normal = 2209;
        public static final int common_plus_signin_btn_icon_light_pressed = 2210;
        public static final int common_plus_signin_btn_text_dark = 2211;
        public static final int common_plus_signin_btn_text_dark_disabled = 2212;
        public static final int common_plus_signin_btn_text_dark_focused = 2213;
        public static final int common_plus_signin_btn_text_dark_normal = 2214;
        public static final int common_plus_signin_btn_text_dark_pressed = 2215;
        public static final int common_plus_signin_btn_text_light = 2216;
        public static final int common_plus_signin_btn_text_light_disabled = 2217;
        public static final int common_plus_signin_btn_text_light_focused = 2218;
        public static final int common_plus_signin_btn_text_light_normal = 2219;
        public static final int common_plus_signin_btn_text_light_pressed = 2220;
        public static final int contacts_post_bg = 2221;
        public static final int contacts_tab_blue_line = 2222;
        public static final int contacts_tab_line = 2223;
        public static final int daily_task_icon_s = 2224;
        public static final int dd_icon_selector = 2225;
        public static final int dd_text_selector = 2226;
        public static final int default_check = 2227;
        public static final int default_image = 2228;
        public static final int del_round_bank = 2229;
        public static final int del_single_icon_white = 2230;
        public static final int design_fab_background = 2231;
        public static final int design_ic_visibility = 2232;
        public static final int design_ic_visibility_off = 2233;
        public static final int design_password_eye = 2234;
        public static final int design_snackbar_background = 2235;
        public static final int divider_height_16_dp = 2236;
        public static final int divider_height_1_px = 2237;
        public static final int divider_white_header = 2238;
        public static final int drop = 2239;
        public static final int filter_s_shape = 2240;
        public static final int filter_selector = 2241;
        public static final int filter_shape = 2242;
        public static final int focus_focus_failed = 2243;
        public static final int focus_focused = 2244;
        public static final int focus_focusing = 2245;
        public static final int gg_ic_video_play = 2246;
        public static final int gg_ic_video_play_on = 2247;
        public static final int ic_arrow_expanding = 2248;
        public static final int ic_arrow_folding = 2249;
        public static final int ic_back = 2250;
        public static final int ic_camera = 2251;
        public static final int ic_camera_enhance_black_24dp = 2252;
        public static final int ic_camera_top_bar_flash_auto_click = 2253;
        public static final int ic_camera_top_bar_flash_auto_normal = 2254;
        public static final int ic_camera_top_bar_flash_off_click = 2255;
        public static final int ic_camera_top_bar_flash_off_normal = 2256;
        public static final int ic_camera_top_bar_flash_on_click = 2257;
        public static final int ic_camera_top_bar_flash_on_normal = 2258;
        public static final int ic_camera_top_bar_flash_torch_click = 2259;
        public static final int ic_camera_top_bar_flash_torch_normal = 2260;
        public static final int ic_camera_top_bar_setting = 2261;
        /**
         * The last drawable value is 2262. A name appended after it would take 2263, which is
         * still clear of the id range starting at 3957. Values 2263 through 3956, 1694 of them,
         * are used by neither class here.
         */
        public static final int ic_camera_top_bar_setting_click = 2262;
    }

    /**
     * Ids run from 3957 to 4037, which does not overlap the drawable range of 1955 to 2262. No
     * value in this class equals a value in drawable, so a number alone shows which class it came
     * from. Like drawable, this class is static and final, and its fields are read as R2.id.name
     * without any instance.
     */
    public static final class id {
        /**
         * The same one-step rule holds here, from 3957 to 4037, giving 4037 - 3957 + 1 = 81
         * constants. A new name placed in sorted position shifts the value of every entry after
         * it.
         */
        public static final int un_upload_expand = 3957;
        public static final int unchecked = 3958;
        public static final int uniform = 3959;
        public static final int unlabeled = 3960;
        public static final int up = 3961;
        public static final int upload_num_tv = 3962;
        public static final int upload_tilte = 3963;
        public static final int upload_tv = 3964;
        public static final int uploaded_recycler = 3965;
        /**
         * The sort is case-sensitive and goes by character code, not by word. useLogo sits before
         * use_height because 'L' (76) is below '_' (95). A new name must follow the same rule, or
         * the one-step values stop following the name order.
         */
        public static final int useLogo = 3966;
        public static final int use_height = 3967;
        public static final int use_padding_top = 3968;
        public static final int user_back = 3969;
        public static final int verify_code = 3970;
        public static final int vertical = 3971;
        public static final int video_icon = 3972;
        public static final int video_info = 3973;
        public static final int video_layout = 3974;
        public static final int video_player = 3975;
        public static final int video_preview = 3976;
        /**
         * videoicon comes after every video_ entry because '_' (95) is below 'i' (105).
         */
        public static final int videoicon = 3977;
        /**
         * The double underscore is part of this name and must be kept as spelled. It puts
         * view__choose_tips first among the view_ entries because '_' (95) is below 'a' (97).
         */
        public static final int view__choose_tips = 3978;
        public static final int view_area_sel_back = 3979;
        public static final int view_area_sel_request = 3980;
        public static final int view_back = 3981;
        public static final int view_bottom_btn = 3982;
        public static final int view_bottom_divider = 3983;
        public static final int view_chose = 3984;
        public static final int view_chosen_area = 3985;
        public static final int view_config_layer_header = 3986;
        public static final int view_del = 3987;
        public static final int view_empty_tips = 3988;
        public static final int view_filter_area_sys = 3989;
        public static final int view_input_num = 3990;
        public static final int view_join_group = 3991;
        public static final int view_line = 3992;
        public static final int view_mangage_tips = 3993;
        public static final int view_offset_helper = 3994;
        public static final int view_parent = 3995;
        public static final int view_pdf = 3996;
        public static final int view_region = 3997;
        public static final int view_right = 3998;
        public static final int view_search = 3999;
        public static final int view_state = 4000;
        public static final int view_tab_letter = 4001;
        public static final int view_tab_political = 4002;
        public static final int view_tab_workgroup = 4003;
        public static final int view_tbs_pdf = 4004;
        public static final int view_title = 4005;
        public static final int view_title_cancel = 4006;
        public static final int view_top_notice = 4007;
        public static final int view_top_tab = 4008;
        public static final int view_tree_lifecycle_owner = 4009;
        public static final int view_tree_on_back_pressed_dispatcher_owner = 4010;
        public static final int view_tree_saved_state_registry_owner = 4011;
        public static final int view_tree_view_model_store_owner = 4012;
        public static final int view_unit = 4013;
        public static final int view_video_from_parent = 4014;
        public static final int view_video_to_parent = 4015;
        public static final int view_video_top = 4016;
        public static final int view_work_area = 4017;
        public static final int viewfinder_view = 4018;
        public static final int viewpager = 4019;
        public static final int visible = 4020;
        public static final int visible_removing_fragment_view_tag = 4021;
        public static final int vp = 4022;
        public static final int vp_contacts = 4023;
        public static final int vp_contacts_list_type = 4024;
        public static final int vp_pdf = 4025;
        public static final int vp_work_circle = 4026;
        /**
         * waitMsgView precedes waterMark because, after the shared "wa", 'i' (105) is below 't'
         * (116).
         */
        public static final int waitMsgView = 4027;
        public static final int waterMark = 4028;
        public static final int wide = 4029;
        /**
         * withText precedes withinBounds because uppercase 'T' (84) is below lowercase 'i' (105).
         * Mixed case in a new name changes where it belongs, and so which values shift.
         */
        public static final int withText = 4030;
        public static final int withinBounds = 4031;
        public static final int wrap = 4032;
        public static final int wrap_content = 4033;
        public static final int wrapped_composition_tag = 4034;
        public static final int yun = 4035;
        public static final int zero_corner_chip = 4036;
        /**
         * This is the highest id value, 4037. A name appended after it takes 4038 and leaves every
         * existing value unchanged.
         */
        public static final int zoomSeekBar = 4037;
    }
}
