package com.garralin.cq_contacts;

/**
 * Holds only public static final int fields set from integer literals. Java treats these as
 * constant variables, so every class that reads one gets the number copied into its own bytecode
 * when it is compiled. If a value here changes, every class that uses it must be recompiled, or it
 * keeps the old number. Because they are constants, they can also be used as switch case labels
 * and as annotation arguments, where ordinary fields are not allowed.
 */
public final class R2 {
	/**
	 * The values run from 1492 to 1621 with no gaps, one per field: 1621 - 1492 + 1 = 130 fields.
	 * Names are in ASCII order, where '_' (95) sorts before lowercase letters (97 and up). Each
	 * value is exactly one more than the one above it, so a value can be mapped back to its name
	 * by its offset from 1492. Two fields with the same value would make a switch that lists both
	 * fail to compile with a duplicate case label.
	 */
	public final static class dimen {
		/**
		 * This is the lowest value in this nested class. Because '_' sorts before 'a', this name
		 * comes ahead of every abc_ entry.
		 */
		public static final int _10dp = 1492;
		public static final int abc_action_bar_content_inset_material = 1493;
		public static final int abc_action_bar_content_inset_with_nav = 1494;
		public static final int abc_action_bar_default_height_material = 1495;
		public static final int abc_action_bar_default_padding_end_material = 1496;
		public static final int abc_action_bar_default_padding_start_material = 1497;
		public static final int abc_action_bar_elevation_material = 1498;
		public static final int abc_action_bar_icon_vertical_padding_material = 1499;
		public static final int abc_action_bar_overflow_padding_end_material = 1500;
		public static final int abc_action_bar_overflow_padding_start_material = 1501;
		public static final int abc_action_bar_progress_bar_size = 1502;
		public static final int abc_action_bar_stacked_max_height = 1503;
		public static final int abc_action_bar_stacked_tab_max_width = 1504;
		public static final int abc_action_bar_subtitle_bottom_margin_material = 1505;
		public static final int abc_action_bar_subtitle_top_margin_material = 1506;
		public static final int abc_action_button_min_height_material = 1507;
		public static final int abc_action_button_min_width_material = 1508;
		public static final int abc_action_button_min_width_overflow_material = 1509;
		public static final int abc_alert_dialog_button_bar_height = 1510;
		public static final int abc_alert_dialog_button_dimen = 1511;
		public static final int abc_button_inset_horizontal_material = 1512;
		public static final int abc_button_inset_vertical_material = 1513;
		public static final int abc_button_padding_horizontal_material = 1514;
		public static final int abc_button_padding_vertical_material = 1515;
		public static final int abc_cascading_menus_min_smallest_width = 1516;
		public static final int abc_config_prefDialogWidth = 1517;
		public static final int abc_control_corner_material = 1518;
		public static final int abc_control_inset_material = 1519;
		public static final int abc_control_padding_material = 1520;
		public static final int abc_dialog_corner_radius_material = 1521;
		public static final int abc_dialog_fixed_height_major = 1522;
		public static final int abc_dialog_fixed_height_minor = 1523;
		public static final int abc_dialog_fixed_width_major = 1524;
		public static final int abc_dialog_fixed_width_minor = 1525;
		public static final int abc_dialog_list_padding_bottom_no_buttons = 1526;
		public static final int abc_dialog_list_padding_top_no_title = 1527;
		public static final int abc_dialog_min_width_major = 1528;
		public static final int abc_dialog_min_width_minor = 1529;
		public static final int abc_dialog_padding_material = 1530;
		public static final int abc_dialog_padding_top_material = 1531;
		public static final int abc_dialog_title_divider_material = 1532;
		public static final int abc_disabled_alpha_material_dark = 1533;
		public static final int abc_disabled_alpha_material_light = 1534;
		public static final int abc_dropdownitem_icon_width = 1535;
		public static final int abc_dropdownitem_text_padding_left = 1536;
		public static final int abc_dropdownitem_text_padding_right = 1537;
		public static final int abc_edit_text_inset_bottom_material = 1538;
		public static final int abc_edit_text_inset_horizontal_material = 1539;
		public static final int abc_edit_text_inset_top_material = 1540;
		public static final int abc_floating_window_z = 1541;
		public static final int abc_list_item_height_large_material = 1542;
		public static final int abc_list_item_height_material = 1543;
		public static final int abc_list_item_height_small_material = 1544;
		public static final int abc_list_item_padding_horizontal_material = 1545;
		public static final int abc_panel_menu_list_width = 1546;
		public static final int abc_progress_bar_height_material = 1547;
		public static final int abc_search_view_preferred_height = 1548;
		public static final int abc_search_view_preferred_width = 1549;
		public static final int abc_seekbar_track_background_height_material = 1550;
		public static final int abc_seekbar_track_progress_height_material = 1551;
		public static final int abc_select_dialog_padding_start_material = 1552;
		public static final int abc_switch_padding = 1553;
		public static final int abc_text_size_body_1_material = 1554;
		public static final int abc_text_size_body_2_material = 1555;
		public static final int abc_text_size_button_material = 1556;
		public static final int abc_text_size_caption_material = 1557;
		public static final int abc_text_size_display_1_material = 1558;
		public static final int abc_text_size_display_2_material = 1559;
		public static final int abc_text_size_display_3_material = 1560;
		public static final int abc_text_size_display_4_material = 1561;
		public static final int abc_text_size_headline_material = 1562;
		public static final int abc_text_size_large_material = 1563;
		public static final int abc_text_size_medium_material = 1564;
		public static final int abc_text_size_menu_header_material = 1565;
		public static final int abc_text_size_menu_material = 1566;
		public static final int abc_text_size_small_material = 1567;
		public static final int abc_text_size_subhead_material = 1568;
		public static final int abc_text_size_subtitle_material_toolbar = 1569;
		public static final int abc_text_size_title_material = 1570;
		public static final int abc_text_size_title_material_toolbar = 1571;
		public static final int action_bar_size = 1572;
		public static final int appcompat_dialog_background_inset = 1573;
		public static final int bottom_bar_height = 1574;
		public static final int bottom_image_size = 1575;
		public static final int cardview_compat_inset_shadow = 1576;
		public static final int cardview_default_elevation = 1577;
		public static final int cardview_default_radius = 1578;
		public static final int clock_face_margin_start = 1579;
		public static final int compat_button_inset_horizontal_material = 1580;
		public static final int compat_button_inset_vertical_material = 1581;
		public static final int compat_button_padding_horizontal_material = 1582;
		public static final int compat_button_padding_vertical_material = 1583;
		public static final int compat_control_corner_material = 1584;
		public static final int compat_notification_large_icon_max_height = 1585;
		public static final int compat_notification_large_icon_max_width = 1586;
		/**
		 * def_ sorts before default_ because '_' (95) comes before 'a' (97). That is why the value
		 * 1587 here is one less than the 1588 below.
		 */
		public static final int def_drawer_elevation = 1587;
		public static final int default_dimension = 1588;
		public static final int design_appbar_elevation = 1589;
		public static final int design_bottom_navigation_active_item_max_width = 1590;
		public static final int design_bottom_navigation_active_item_min_width = 1591;
		public static final int design_bottom_navigation_active_text_size = 1592;
		public static final int design_bottom_navigation_elevation = 1593;
		public static final int design_bottom_navigation_height = 1594;
		public static final int design_bottom_navigation_icon_size = 1595;
		public static final int design_bottom_navigation_item_max_width = 1596;
		public static final int design_bottom_navigation_item_min_width = 1597;
		public static final int design_bottom_navigation_label_padding = 1598;
		public static final int design_bottom_navigation_margin = 1599;
		public static final int design_bottom_navigation_shadow_height = 1600;
		public static final int design_bottom_navigation_text_size = 1601;
		public static final int design_bottom_sheet_elevation = 1602;
		public static final int design_bottom_sheet_modal_elevation = 1603;
		public static final int design_bottom_sheet_peek_height_min = 1604;
		public static final int design_fab_border_width = 1605;
		public static final int design_fab_elevation = 1606;
		public static final int design_fab_image_size = 1607;
		public static final int design_fab_size_mini = 1608;
		public static final int design_fab_size_normal = 1609;
		public static final int design_fab_translation_z_hovered_focused = 1610;
		public static final int design_fab_translation_z_pressed = 1611;
		public static final int design_navigation_elevation = 1612;
		public static final int design_navigation_icon_padding = 1613;
		public static final int design_navigation_icon_size = 1614;
		public static final int design_navigation_item_horizontal_padding = 1615;
		public static final int design_navigation_item_icon_padding = 1616;
		public static final int design_navigation_max_width = 1617;
		public static final int design_navigation_padding_bottom = 1618;
		public static final int design_navigation_separator_vertical_padding = 1619;
		public static final int design_snackbar_action_inline_max_width = 1620;
		/**
		 * This is the highest value in this nested class. The next value used in this file is 2263
		 * in drawable. Nothing shown uses 1622 through 2262, so code must not assume the numbers
		 * run on from one nested class into the next.
		 */
		public static final int design_snackbar_action_text_color_alpha = 1621;
	}

	/**
	 * The values run from 2263 to 2531 with no gaps: 2531 - 2263 + 1 = 269 fields. They keep the
	 * same ASCII name order and the same step of one as dimen. The two ranges do not overlap, so
	 * within this file one int names at most one field across both classes. A switch can therefore
	 * mix labels from dimen and drawable without a duplicate case.
	 */
	public final static class drawable {
		/**
		 * This is the lowest value in this nested class. A value from here minus 2263 gives the
		 * field's position in the list, for example ic_close 2268 - 2263 = 5, the sixth field.
		 */
		public static final int ic_camera_top_bar_setting_normal = 2263;
		public static final int ic_camera_top_bar_sw_camera = 2264;
		public static final int ic_camera_top_bar_sw_camera_click = 2265;
		public static final int ic_camera_top_bar_sw_camera_normal = 2266;
		public static final int ic_clock_black_24dp = 2267;
		public static final int ic_close = 2268;
		public static final int ic_flash_auto = 2269;
		public static final int ic_flash_off = 2270;
		public static final int ic_flash_on = 2271;
		public static final int ic_keyboard_black_24dp = 2272;
		public static final int ic_launcher = 2273;
		public static final int ic_launcher_background = 2274;
		public static final int ic_launcher_foreground = 2275;
		public static final int ic_mtrl_checked_circle = 2276;
		public static final int ic_mtrl_chip_checked_black = 2277;
		public static final int ic_mtrl_chip_checked_circle = 2278;
		public static final int ic_mtrl_chip_close_circle = 2279;
		public static final int ic_multi_select3 = 2280;
		public static final int ic_open = 2281;
		public static final int ic_photo = 2282;
		public static final int ic_plusone_medium_off_client = 2283;
		public static final int ic_plusone_small_off_client = 2284;
		public static final int ic_plusone_standard_off_client = 2285;
		public static final int ic_plusone_tall_off_client = 2286;
		public static final int ic_stat_notify = 2287;
		/**
		 * ic_ names sort ahead of icon_ names because '_' (95) comes before 'o' (111). So
		 * icon_back at 2288 follows ic_stat_notify at 2287.
		 */
		public static final int icon_back = 2288;
		public static final int icon_back_text_trans = 2289;
		public static final int icon_back_text_trans2 = 2290;
		public static final int icon_base_query_done = 2291;
		public static final int icon_biz_hb = 2292;
		public static final int icon_blue_round = 2293;
		public static final int icon_cannot_select = 2294;
		public static final int icon_check_contacts_selector = 2295;
		public static final int icon_check_rec_normal = 2296;
		public static final int icon_check_rec_normal_white = 2297;
		public static final int icon_check_rec_sel = 2298;
		public static final int icon_check_rec_sel_white = 2299;
		public static final int icon_check_rec_selector = 2300;
		public static final int icon_check_rec_white_selector = 2301;
		public static final int icon_check_round_tick_blue = 2302;
		public static final int icon_check_round_tick_gray = 2303;
		public static final int icon_check_round_tick_organization_selector = 2304;
		public static final int icon_check_round_tick_selector = 2305;
		public static final int icon_check_tick_normal = 2306;
		public static final int icon_check_tick_sel = 2307;
		public static final int icon_check_tick_selector = 2308;
		public static final int icon_circle_contact_selector = 2309;
		public static final int icon_circle_msg_selector = 2310;
		public static final int icon_circle_my_selector = 2311;
		public static final int icon_clear_graybg = 2312;
		public static final int icon_config_take_pic = 2313;
		public static final int icon_config_task = 2314;
		public static final int icon_delete = 2315;
		public static final int icon_detail_sync = 2316;
		public static final int icon_down_expand = 2317;
		public static final int icon_favorite = 2318;
		public static final int icon_favorite_none = 2319;
		public static final int icon_filter_close = 2320;
		public static final int icon_focus_normal_translucent = 2321;
		public static final int icon_focus_selector = 2322;
		public static final int icon_foucs_blue = 2323;
		public static final int icon_foucs_blue_s = 2324;
		public static final int icon_history_left = 2325;
		public static final int icon_input_coord_group_white = 2326;
		public static final int icon_list_setting = 2327;
		public static final int icon_loading = 2328;
		public static final int icon_locate_normal_translucent = 2329;
		public static final int icon_locate_work_area = 2330;
		public static final int icon_map_location = 2331;
		public static final int icon_move_bottom = 2332;
		public static final int icon_move_bottom_blue = 2333;
		public static final int icon_move_close = 2334;
		public static final int icon_move_left = 2335;
		public static final int icon_move_left_blue = 2336;
		public static final int icon_move_right = 2337;
		public static final int icon_move_right_blue = 2338;
		public static final int icon_move_top = 2339;
		public static final int icon_move_top_blue = 2340;
		public static final int icon_multi_normal_translucent = 2341;
		public static final int icon_nav_normal_translucent = 2342;
		public static final int icon_query_image_none = 2343;
		public static final int icon_query_image_none2 = 2344;
		public static final int icon_rec = 2345;
		public static final int icon_receive = 2346;
		public static final int icon_search3 = 2347;
		public static final int icon_search_blue = 2348;
		public static final int icon_sector_red = 2349;
		public static final int icon_select_no = 2350;
		public static final int icon_select_selector = 2351;
		public static final int icon_select_yes = 2352;
		public static final int icon_selected = 2353;
		public static final int icon_single_choose_blue_normal = 2354;
		public static final int icon_single_choose_blue_selected = 2355;
		public static final int icon_single_choose_blue_selector = 2356;
		public static final int icon_special_query_done = 2357;
		public static final int icon_sync_all_blue = 2358;
		public static final int icon_task_list = 2359;
		public static final int icon_task_map = 2360;
		public static final int icon_temporal_query_done = 2361;
		public static final int icon_unselect = 2362;
		public static final int icon_up_collapse = 2363;
		public static final int icon_warning_red = 2364;
		public static final int icon_water_text_bigger = 2365;
		public static final int icon_write_sign = 2366;
		public static final int image_map = 2367;
		public static final int item_check_round_gray_blue_selector = 2368;
		public static final int jz_header_divider_selector = 2369;
		public static final int left_1 = 2370;
		public static final int left_2 = 2371;
		public static final int loadvideoing = 2372;
		public static final int locate_onmap = 2373;
		public static final int map_clea_selector = 2374;
		public static final int map_icon_bg = 2375;
		/**
		 * A digit sorts before '_' ('1' is 49, '_' is 95). So map_icon_bg1 (2376) sits between
		 * map_icon_bg (2375) and map_icon_bg_g (2377).
		 */
		public static final int map_icon_bg1 = 2376;
		public static final int map_icon_bg_g = 2377;
		public static final int map_layer_normal_translucent = 2378;
		public static final int map_layer_normal_translucent2 = 2379;
		public static final int map_revoke_normal_translucent = 2380;
		public static final int material_cursor_drawable = 2381;
		public static final int material_ic_calendar_black_24dp = 2382;
		public static final int material_ic_clear_black_24dp = 2383;
		public static final int material_ic_edit_black_24dp = 2384;
		public static final int material_ic_keyboard_arrow_left_black_24dp = 2385;
		public static final int material_ic_keyboard_arrow_next_black_24dp = 2386;
		public static final int material_ic_keyboard_arrow_previous_black_24dp = 2387;
		public static final int material_ic_keyboard_arrow_right_black_24dp = 2388;
		public static final int material_ic_menu_arrow_down_black_24dp = 2389;
		public static final int material_ic_menu_arrow_up_black_24dp = 2390;
		public static final int mtrl_dialog_background = 2391;
		public static final int mtrl_dropdown_arrow = 2392;
		public static final int mtrl_ic_arrow_drop_down = 2393;
		public static final int mtrl_ic_arrow_drop_up = 2394;
		public static final int mtrl_ic_cancel = 2395;
		public static final int mtrl_ic_error = 2396;
		public static final int mtrl_navigation_bar_item_background = 2397;
		public static final int mtrl_popupmenu_background = 2398;
		public static final int mtrl_popupmenu_background_dark = 2399;
		public static final int mtrl_tabs_default_indicator = 2400;
		public static final int multi_icon = 2401;
		public static final int my_snap_icon_s = 2402;
		public static final int navigation_empty_icon = 2403;
		public static final int new_cloud_icon_translucent = 2404;
		public static final int notification_action_background = 2405;
		public static final int notification_bg = 2406;
		public static final int notification_bg_low = 2407;
		public static final int notification_bg_low_normal = 2408;
		public static final int notification_bg_low_pressed = 2409;
		public static final int notification_bg_normal = 2410;
		public static final int notification_bg_normal_pressed = 2411;
		public static final int notification_icon_background = 2412;
		public static final int notification_template_icon_bg = 2413;
		public static final int notification_template_icon_low_bg = 2414;
		public static final int notification_tile_bg = 2415;
		public static final int notify_panel_notification_icon_bg = 2416;
		public static final int offline_image_map = 2417;
		public static final int org_cloud = 2418;
		public static final int organ_cloud_gray = 2419;
		public static final int organ_cloud_selector = 2420;
		public static final int pause_video_icon = 2421;
		public static final int pb_bg = 2422;
		public static final int pb_change = 2423;
		public static final int pic_out_bg = 2424;
		public static final int places_ic_clear = 2425;
		public static final int places_ic_search = 2426;
		public static final int play_video_icon = 2427;
		public static final int plot_dk_icon = 2428;
		public static final int poi_search_no = 2429;
		public static final int powered_by_google_dark = 2430;
		public static final int powered_by_google_light = 2431;
		public static final int pull_up_down_orenge_icon = 2432;
		public static final int push = 2433;
		public static final int query_base_fillet_finish = 2434;
		public static final int query_special_fillet_finish = 2435;
		public static final int query_temporal_fillet_finish = 2436;
		public static final int query_vip_fillet_blue = 2437;
		public static final int query_vip_fillet_whitebg = 2438;
		public static final int query_vip_lookup_pic = 2439;
		public static final int quick_snap_tv_selector = 2440;
		public static final int regist_item_bg = 2441;
		public static final int report_top_bg = 2442;
		public static final int result_none = 2443;
		public static final int right_1 = 2444;
		public static final int right_2 = 2445;
		public static final int rise = 2446;
		public static final int rise_drop_selector = 2447;
		public static final int rotate_loading2 = 2448;
		public static final int satellite = 2449;
		public static final int satellite_0 = 2450;
		public static final int satellite_1 = 2451;
		public static final int satellite_2 = 2452;
		public static final int satellite_3 = 2453;
		public static final int save_single_icon_white = 2454;
		public static final int search_bg2 = 2455;
		public static final int search_bg_selector = 2456;
		public static final int search_new_icon = 2457;
		public static final int seek_progress = 2458;
		public static final int seek_thumb = 2459;
		public static final int seek_thumb_normal = 2460;
		public static final int seek_thumb_pressed = 2461;
		public static final int select_change_clarity = 2462;
		public static final int select_title_right_send_tv = 2463;
		public static final int selector_add_tb = 2464;
		public static final int selector_audio_record_round = 2465;
		public static final int selector_audio_record_round_green = 2466;
		public static final int selector_audio_switch = 2467;
		public static final int selector_blue_stroke = 2468;
		public static final int selector_fri_req = 2469;
		public static final int selector_gray_white = 2470;
		public static final int selector_group_item_chose = 2471;
		public static final int selector_item = 2472;
		public static final int selector_move_bottom = 2473;
		public static final int selector_move_left = 2474;
		public static final int selector_move_right = 2475;
		public static final int selector_move_top = 2476;
		public static final int selector_msg_clear = 2477;
		public static final int selector_slide_btn = 2478;
		public static final int selector_slide_btn_big = 2479;
		public static final int selector_white_gray_is_seleted = 2480;
		public static final int selector_white_gray_r1 = 2481;
		public static final int set_chat_bg_b = 2482;
		public static final int set_chat_bg_g = 2483;
		public static final int set_chat_bg_w = 2484;
		public static final int share_snap_or_task_icon_green = 2485;
		public static final int sign_icon = 2486;
		public static final int sign_view_img = 2487;
		public static final int snap_camera_white = 2488;
		public static final int snap_select = 2489;
		/**
		 * The double underscore still sorts by ASCII: after the shared prefix snap_select_, '_'
		 * comes before 's'. So this name lands between snap_select (2489) and snap_select_selector
		 * (2491).
		 */
		public static final int snap_select__s = 2490;
		public static final int snap_select_selector = 2491;
		public static final int sort = 2492;
		public static final int sync_cloud_media_selector = 2493;
		public static final int talk_icon = 2494;
		public static final int tb_adjust_normal_translucent = 2495;
		public static final int test = 2496;
		/**
		 * test1 through test3 come before test_custom_background because digits sort before '_'.
		 * Their values, 2497 to 2499, follow test at 2496.
		 */
		public static final int test1 = 2497;
		public static final int test2 = 2498;
		public static final int test3 = 2499;
		public static final int test_custom_background = 2500;
		public static final int text_indicator = 2501;
		public static final int thumb_guide_tips_new = 2502;
		public static final int tooltip_frame_dark = 2503;
		public static final int tooltip_frame_light = 2504;
		public static final int uav_icon = 2505;
		public static final int up_could_white = 2506;
		public static final int upload_left_selector = 2507;
		public static final int upload_right_selector = 2508;
		public static final int v_arrow_down = 2509;
		public static final int v_arrow_right = 2510;
		public static final int v_arrow_round_down = 2511;
		public static final int v_arrow_round_more = 2512;
		public static final int v_arrow_round_up = 2513;
		public static final int v_arrow_up = 2514;
		public static final int v_arrow_up_blue = 2515;
		public static final int vector_map = 2516;
		public static final int video = 2517;
		public static final int video_request = 2518;
		public static final int work_sign_icon = 2519;
		public static final int yuyin_cancel = 2520;
		public static final int yuyin_gantanhao = 2521;
		public static final int yuyin_sign1 = 2522;
		public static final int yuyin_sign2 = 2523;
		public static final int yuyin_sign3 = 2524;
		public static final int yuyin_tixing_red = 2525;
		public static final int yuyin_voice_1 = 2526;
		public static final int yuyin_voice_2 = 2527;
		public static final int yuyin_voice_3 = 2528;
		public static final int yuyin_voice_4 = 2529;
		public static final int yuyin_voice_5 = 2530;
		/**
		 * This is the highest value in the file. yuyin_ sorts before yuying because '_' comes
		 * before 'g'. That puts this field after yuyin_voice_5 (2530).
		 */
		public static final int yuying_icon = 2531;
	}
}
