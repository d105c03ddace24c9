package com.garralin.configtask;

/**
 * Holds int constants grouped by kind in nested classes. Every field is static final with a
 * literal initializer, so each one is a compile-time constant. Such constants can appear where
 * Java demands a constant expression, such as annotation arguments and switch case labels. javac
 * copies their values into every class that reads them, so a changed value reaches a caller only
 * after that caller is recompiled.
 */
public final class R2 {

    /**
     * The drawable constants cover 2250 through 2442 with no gaps: 193 names, one value each, none
     * repeated. Lookups by value depend on that one-to-one mapping, so an added name needs a value
     * not used anywhere in the class.
     */
    public final static class drawable
    {
        /**
         * This entry sits first but holds the highest value in the group, 2442. That is one above
         * yuyin_voice_5 at 2441, so the run stays unbroken even though the declaration order does
         * not follow the numbers. Values do not depend on declaration order, so moving this line
         * changes nothing.
         */
        public final static int yuying_icon = 2442;
        /**
         * From here the values rise by exactly one per line in declaration order. Each name's
         * value equals 2250 plus its position in this run, counting from zero. For example,
         * icon_move_close is the fourth entry, so 2250 + 3 = 2253.
         */
        public final static int icon_map_tj_g = 2250;
        public final static int icon_move_bottom = 2251;
        public final static int icon_move_bottom_blue = 2252;
        public final static int icon_move_close = 2253;
        public final static int icon_move_left = 2254;
        public final static int icon_move_left_blue = 2255;
        public final static int icon_move_right = 2256;
        public final static int icon_move_right_blue = 2257;
        public final static int icon_move_top = 2258;
        public final static int icon_move_top_blue = 2259;
        public final static int icon_multi_normal_translucent = 2260;
        public final static int icon_nav_normal_translucent = 2261;
        public final static int icon_query_image_none = 2262;
        public final static int icon_query_image_none2 = 2263;
        /**
         * icon_rec and icon_receive are distinct names with the adjacent values 2264 and 2265.
         * Code that matches on a value sees them as unrelated entries, not as a prefix match.
         */
        public final static int icon_rec = 2264;
        public final static int icon_receive = 2265;
        public final static int icon_search3 = 2266;
        public final static int icon_search_blue = 2267;
        public final static int icon_sector_red = 2268;
        public final static int icon_select_no = 2269;
        public final static int icon_select_selector = 2270;
        public final static int icon_select_yes = 2271;
        public final static int icon_selected = 2272;
        public final static int icon_single_choose_blue_normal = 2273;
        public final static int icon_single_choose_blue_selected = 2274;
        public final static int icon_single_choose_blue_selector = 2275;
        public final static int icon_special_query_done = 2276;
        public final static int icon_sync_all_blue = 2277;
        public final static int icon_task_list = 2278;
        public final static int icon_task_map = 2279;
        public final static int icon_temporal_query_done = 2280;
        public final static int icon_unselect = 2281;
        public final static int icon_up_collapse = 2282;
        public final static int icon_warning_red = 2283;
        public final static int icon_water_text_bigger = 2284;
        public final static int icon_write_sign = 2285;
        public final static int image_map = 2286;
        public final static int item_check_round_gray_blue_selector = 2287;
        public final static int jz_header_divider_selector = 2288;
        public final static int left_1 = 2289;
        public final static int left_2 = 2290;
        public final static int loadvideoing = 2291;
        public final static int locate_onmap = 2292;
        public final static int map_clea_selector = 2293;
        public final static int map_icon_bg = 2294;
        public final static int map_icon_bg1 = 2295;
        public final static int map_icon_bg_g = 2296;
        public final static int map_layer_normal_translucent = 2297;
        public final static int map_layer_normal_translucent2 = 2298;
        public final static int map_revoke_normal_translucent = 2299;
        public final static int material_cursor_drawable = 2300;
        public final static int material_ic_calendar_black_24dp = 2301;
        public final static int material_ic_clear_black_24dp = 2302;
        public final static int material_ic_edit_black_24dp = 2303;
        public final static int material_ic_keyboard_arrow_left_black_24dp = 2304;
        public final static int material_ic_keyboard_arrow_next_black_24dp = 2305;
        public final static int material_ic_keyboard_arrow_previous_black_24dp = 2306;
        public final static int material_ic_keyboard_arrow_right_black_24dp = 2307;
        public final static int material_ic_menu_arrow_down_black_24dp = 2308;
        public final static int material_ic_menu_arrow_up_black_24dp = 2309;
        public final static int mtrl_dialog_background = 2310;
        public final static int mtrl_dropdown_arrow = 2311;
        public final static int mtrl_ic_arrow_drop_down = 2312;
        public final static int mtrl_ic_arrow_drop_up = 2313;
        public final static int mtrl_ic_cancel = 2314;
        public final static int mtrl_ic_error = 2315;
        public final static int mtrl_navigation_bar_item_background = 2316;
        public final static int mtrl_popupmenu_background = 2317;
        public final static int mtrl_popupmenu_background_dark = 2318;
        public final static int mtrl_tabs_default_indicator = 2319;
        public final static int multi_icon = 2320;
        public final static int my_snap_icon_s = 2321;
        public final static int navigation_empty_icon = 2322;
        public final static int new_cloud_icon_translucent = 2323;
        public final static int notification_action_background = 2324;
        public final static int notification_bg = 2325;
        public final static int notification_bg_low = 2326;
        public final static int notification_bg_low_normal = 2327;
        public final static int notification_bg_low_pressed = 2328;
        public final static int notification_bg_normal = 2329;
        public final static int notification_bg_normal_pressed = 2330;
        public final static int notification_icon_background = 2331;
        public final static int notification_template_icon_bg = 2332;
        public final static int notification_template_icon_low_bg = 2333;
        public final static int notification_tile_bg = 2334;
        public final static int notify_panel_notification_icon_bg = 2335;
        public final static int offline_image_map = 2336;
        public final static int org_cloud = 2337;
        public final static int organ_cloud_gray = 2338;
        public final static int organ_cloud_selector = 2339;
        public final static int patrol_p_shape = 2340;
        public final static int patrol_sh_shape = 2341;
        public final static int pause_video_icon = 2342;
        public final static int pb_change = 2343;
        public final static int pic_out_bg = 2344;
        public final static int places_ic_clear = 2345;
        public final static int places_ic_search = 2346;
        public final static int play_video_icon = 2347;
        public final static int plot_dk_icon = 2348;
        public final static int poi_search_no = 2349;
        public final static int powered_by_google_dark = 2350;
        public final static int powered_by_google_light = 2351;
        public final static int progress_bar = 2352;
        public final static int pull_up_down_orenge_icon = 2353;
        public final static int push = 2354;
        public final static int query_base_fillet_finish = 2355;
        public final static int query_special_fillet_finish = 2356;
        public final static int query_temporal_fillet_finish = 2357;
        public final static int query_vip_fillet_blue = 2358;
        public final static int query_vip_fillet_whitebg = 2359;
        public final static int query_vip_lookup_pic = 2360;
        public final static int quick_snap_tv_selector = 2361;
        public final static int reply_shape = 2362;
        public final static int report_top_bg = 2363;
        public final static int result_none = 2364;
        public final static int right_1 = 2365;
        public final static int right_2 = 2366;
        public final static int rise = 2367;
        public final static int rise_drop_selector = 2368;
        public final static int satellite = 2369;
        /**
         * satellite_0 through satellite_3 take 2370 to 2373 in order, so their suffix digit equals
         * the value minus 2370. That arithmetic holds only while the four stay consecutive and in
         * this order.
         */
        public final static int satellite_0 = 2370;
        public final static int satellite_1 = 2371;
        public final static int satellite_2 = 2372;
        public final static int satellite_3 = 2373;
        public final static int save_single_icon_white = 2374;
        public final static int search_bg2 = 2375;
        public final static int search_bg_selector = 2376;
        public final static int search_new_icon = 2377;
        public final static int seek_progress = 2378;
        public final static int seek_thumb = 2379;
        public final static int seek_thumb_normal = 2380;
        public final static int seek_thumb_pressed = 2381;
        public final static int select_change_clarity = 2382;
        public final static int selector_add_tb = 2383;
        public final static int selector_audio_record_round = 2384;
        public final static int selector_audio_record_round_green = 2385;
        public final static int selector_blue_stroke = 2386;
        public final static int selector_blue_to_light = 2387;
        public final static int selector_gray_white = 2388;
        public final static int selector_green_to_light = 2389;
        public final static int selector_move_bottom = 2390;
        public final static int selector_move_left = 2391;
        public final static int selector_move_right = 2392;
        public final static int selector_move_top = 2393;
        public final static int selector_start_patrol = 2394;
        public final static int selector_white_gray_is_seleted = 2395;
        public final static int selector_white_gray_r1 = 2396;
        public final static int shape_blue3 = 2397;
        public final static int share_snap_or_task_icon_green = 2398;
        public final static int sign_icon = 2399;
        public final static int sign_view_img = 2400;
        public final static int snap_camera_white = 2401;
        public final static int snap_select = 2402;
        /**
         * The name has two underscores, snap_select__s. Java keeps it as a separate identifier
         * from snap_select (2402), with its own value, 2403.
         */
        public final static int snap_select__s = 2403;
        public final static int snap_select_selector = 2404;
        public final static int sort = 2405;
        public final static int sync_cloud_media_selector = 2406;
        public final static int talk_icon = 2407;
        public final static int tb_adjust_normal_translucent = 2408;
        public final static int test = 2409;
        public final static int test1 = 2410;
        public final static int test2 = 2411;
        public final static int test3 = 2412;
        public final static int test_custom_background = 2413;
        public final static int thumb_guide_tips_new = 2414;
        public final static int tooltip_frame_dark = 2415;
        public final static int tooltip_frame_light = 2416;
        public final static int uav_icon = 2417;
        public final static int up_could_white = 2418;
        public final static int upload_left_selector = 2419;
        public final static int upload_right_selector = 2420;
        public final static int v_arrow_down = 2421;
        public final static int v_arrow_right = 2422;
        public final static int v_arrow_round_down = 2423;
        public final static int v_arrow_round_more = 2424;
        public final static int v_arrow_round_up = 2425;
        public final static int v_arrow_up = 2426;
        public final static int v_arrow_up_blue = 2427;
        public final static int vector_map = 2428;
        public final static int video_request = 2429;
        public final static int work_sign_icon = 2430;
        public final static int yuyin_cancel = 2431;
        public final static int yuyin_gantanhao = 2432;
        public final static int yuyin_sign1 = 2433;
        public final static int yuyin_sign2 = 2434;
        public final static int yuyin_sign3 = 2435;
        public final static int yuyin_tixing_red = 2436;
        /**
         * yuyin_voice_1 through yuyin_voice_5 run from 2437 to 2441, so voice n maps to 2436 + n.
         * Code that computes one of these from an index rather than naming it relies on that
         * offset.
         */
        public final static int yuyin_voice_1 = 2437;
        public final static int yuyin_voice_2 = 2438;
        public final static int yuyin_voice_3 = 2439;
        public final static int yuyin_voice_4 = 2440;
        /**
         * This is the last line of the sequential run. The next unused drawable value is 2443, not
         * 2442, because 2442 already belongs to yuying_icon near the top of this class.
         */
        public final static int yuyin_voice_5 = 2441;
    }

    /**
     * The dimen constants cover 1457 through 1686 with no gaps: 230 names, one value each. This
     * range ends well below the drawable range starting at 2250, so no value here equals any
     * drawable value. Code that keeps both kinds in one int can still tell them apart by value
     * alone.
     */
    public final static class dimen
    {
        /**
         * Java identifiers cannot start with a digit, so this name begins with an underscore. It
         * is the first of the dimen run and takes its lowest value, 1457.
         */
        public final static int _10dp = 1457;
        /**
         * The abc_ entries run from 1458 to 1536 in alphabetical order. Each value rises by one
         * per line, so the order of declaration and the order of values agree throughout this
         * group.
         */
        public final static int abc_action_bar_content_inset_material = 1458;
        public final static int abc_action_bar_content_inset_with_nav = 1459;
        public final static int abc_action_bar_default_height_material = 1460;
        public final static int abc_action_bar_default_padding_end_material = 1461;
        public final static int abc_action_bar_default_padding_start_material = 1462;
        public final static int abc_action_bar_elevation_material = 1463;
        public final static int abc_action_bar_icon_vertical_padding_material = 1464;
        public final static int abc_action_bar_overflow_padding_end_material = 1465;
        public final static int abc_action_bar_overflow_padding_start_material = 1466;
        public final static int abc_action_bar_progress_bar_size = 1467;
        public final static int abc_action_bar_stacked_max_height = 1468;
        public final static int abc_action_bar_stacked_tab_max_width = 1469;
        public final static int abc_action_bar_subtitle_bottom_margin_material = 1470;
        public final static int abc_action_bar_subtitle_top_margin_material = 1471;
        public final static int abc_action_button_min_height_material = 1472;
        public final static int abc_action_button_min_width_material = 1473;
        public final static int abc_action_button_min_width_overflow_material = 1474;
        public final static int abc_alert_dialog_button_bar_height = 1475;
        public final static int abc_alert_dialog_button_dimen = 1476;
        public final static int abc_button_inset_horizontal_material = 1477;
        public final static int abc_button_inset_vertical_material = 1478;
        public final static int abc_button_padding_horizontal_material = 1479;
        public final static int abc_button_padding_vertical_material = 1480;
        public final static int abc_cascading_menus_min_smallest_width = 1481;
        public final static int abc_config_prefDialogWidth = 1482;
        public final static int abc_control_corner_material = 1483;
        public final static int abc_control_inset_material = 1484;
        public final static int abc_control_padding_material = 1485;
        public final static int abc_dialog_corner_radius_material = 1486;
        public final static int abc_dialog_fixed_height_major = 1487;
        public final static int abc_dialog_fixed_height_minor = 1488;
        public final static int abc_dialog_fixed_width_major = 1489;
        public final static int abc_dialog_fixed_width_minor = 1490;
        public final static int abc_dialog_list_padding_bottom_no_buttons = 1491;
        public final static int abc_dialog_list_padding_top_no_title = 1492;
        public final static int abc_dialog_min_width_major = 1493;
        public final static int abc_dialog_min_width_minor = 1494;
        public final static int abc_dialog_padding_material = 1495;
        public final static int abc_dialog_padding_top_material = 1496;
        public final static int abc_dialog_title_divider_material = 1497;
        public final static int abc_disabled_alpha_material_dark = 1498;
        public final static int abc_disabled_alpha_material_light = 1499;
        public final static int abc_dropdownitem_icon_width = 1500;
        public final static int abc_dropdownitem_text_padding_left = 1501;
        public final static int abc_dropdownitem_text_padding_right = 1502;
        public final static int abc_edit_text_inset_bottom_material = 1503;
        public final static int abc_edit_text_inset_horizontal_material = 1504;
        public final static int abc_edit_text_inset_top_material = 1505;
        public final static int abc_floating_window_z = 1506;
        public final static int abc_list_item_height_large_material = 1507;
        public final static int abc_list_item_height_material = 1508;
        public final static int abc_list_item_height_small_material = 1509;
        public final static int abc_list_item_padding_horizontal_material = 1510;
        public final static int abc_panel_menu_list_width = 1511;
        public final static int abc_progress_bar_height_material = 1512;
        public final static int abc_search_view_preferred_height = 1513;
        public final static int abc_search_view_preferred_width = 1514;
        public final static int abc_seekbar_track_background_height_material = 1515;
        public final static int abc_seekbar_track_progress_height_material = 1516;
        public final static int abc_select_dialog_padding_start_material = 1517;
        public final static int abc_switch_padding = 1518;
        public final static int abc_text_size_body_1_material = 1519;
        public final static int abc_text_size_body_2_material = 1520;
        public final static int abc_text_size_button_material = 1521;
        public final static int abc_text_size_caption_material = 1522;
        public final static int abc_text_size_display_1_material = 1523;
        public final static int abc_text_size_display_2_material = 1524;
        public final static int abc_text_size_display_3_material = 1525;
        public final static int abc_text_size_display_4_material = 1526;
        public final static int abc_text_size_headline_material = 1527;
        public final static int abc_text_size_large_material = 1528;
        public final static int abc_text_size_medium_material = 1529;
        public final static int abc_text_size_menu_header_material = 1530;
        public final static int abc_text_size_menu_material = 1531;
        public final static int abc_text_size_small_material = 1532;
        public final static int abc_text_size_subhead_material = 1533;
        public final static int abc_text_size_subtitle_material_toolbar = 1534;
        public final static int abc_text_size_title_material = 1535;
        public final static int abc_text_size_title_material_toolbar = 1536;
        public final static int action_bar_size = 1537;
        public final static int appcompat_dialog_background_inset = 1538;
        public final static int bottom_bar_height = 1539;
        public final static int bottom_image_size = 1540;
        public final static int cardview_compat_inset_shadow = 1541;
        public final static int cardview_default_elevation = 1542;
        public final static int cardview_default_radius = 1543;
        public final static int clock_face_margin_start = 1544;
        public final static int compat_button_inset_horizontal_material = 1545;
        public final static int compat_button_inset_vertical_material = 1546;
        public final static int compat_button_padding_horizontal_material = 1547;
        public final static int compat_button_padding_vertical_material = 1548;
        public final static int compat_control_corner_material = 1549;
        public final static int compat_notification_large_icon_max_height = 1550;
        public final static int compat_notification_large_icon_max_width = 1551;
        public final static int def_drawer_elevation = 1552;
        public final static int default_dimension = 1553;
        public final static int design_appbar_elevation = 1554;
        public final static int design_bottom_navigation_active_item_max_width = 1555;
        public final static int design_bottom_navigation_active_item_min_width = 1556;
        public final static int design_bottom_navigation_active_text_size = 1557;
        public final static int design_bottom_navigation_elevation = 1558;
        public final static int design_bottom_navigation_height = 1559;
        public final static int design_bottom_navigation_icon_size = 1560;
        public final static int design_bottom_navigation_item_max_width = 1561;
        public final static int design_bottom_navigation_item_min_width = 1562;
        public final static int design_bottom_navigation_label_padding = 1563;
        public final static int design_bottom_navigation_margin = 1564;
        public final static int design_bottom_navigation_shadow_height = 1565;
        public final static int design_bottom_navigation_text_size = 1566;
        public final static int design_bottom_sheet_elevation = 1567;
        public final static int design_bottom_sheet_modal_elevation = 1568;
        public final static int design_bottom_sheet_peek_height_min = 1569;
        public final static int design_fab_border_width = 1570;
        public final static int design_fab_elevation = 1571;
        public final static int design_fab_image_size = 1572;
        public final static int design_fab_size_mini = 1573;
        public final static int design_fab_size_normal = 1574;
        public final static int design_fab_translation_z_hovered_focused = 1575;
        public final static int design_fab_translation_z_pressed = 1576;
        public final static int design_navigation_elevation = 1577;
        public final static int design_navigation_icon_padding = 1578;
        public final static int design_navigation_icon_size = 1579;
        public final static int design_navigation_item_horizontal_padding = 1580;
        public final static int design_navigation_item_icon_padding = 1581;
        public final static int design_navigation_max_width = 1582;
        public final static int design_navigation_padding_bottom = 1583;
        public final static int design_navigation_separator_vertical_padding = 1584;
        public final static int design_snackbar_action_inline_max_width = 1585;
        public final static int design_snackbar_action_text_color_alpha = 1586;
        public final static int design_snackbar_background_corner_radius = 1587;
        public final static int design_snackbar_elevation = 1588;
        public final static int design_snackbar_extra_spacing_horizontal = 1589;
        public final static int design_snackbar_max_width = 1590;
        public final static int design_snackbar_min_width = 1591;
        public final static int design_snackbar_padding_horizontal = 1592;
        public final static int design_snackbar_padding_vertical = 1593;
        public final static int design_snackbar_padding_vertical_2lines = 1594;
        public final static int design_snackbar_text_size = 1595;
        public final static int design_tab_max_width = 1596;
        public final static int design_tab_scrollable_min_width = 1597;
        public final static int design_tab_text_size = 1598;
        public final static int design_tab_text_size_2line = 1599;
        public final static int design_textinput_caption_translate_y = 1600;
        public final static int disabled_alpha_material_dark = 1601;
        public final static int disabled_alpha_material_light = 1602;
        public final static int divider_height = 1603;
        public final static int fab_margin = 1604;
        public final static int fastscroll_default_thickness = 1605;
        public final static int fastscroll_margin = 1606;
        public final static int fastscroll_minimum_range = 1607;
        /**
         * This name mixes case, grid_item_paddingLeft. Java identifiers are case-sensitive, so any
         * reference must match this spelling exactly. A lowercase spelling would fail to compile
         * rather than resolve to this constant.
         */
        public final static int grid_item_paddingLeft = 1608;
        public final static int grid_item_width = 1609;
        public final static int highlight_alpha_material_colored = 1610;
        public final static int highlight_alpha_material_dark = 1611;
        public final static int highlight_alpha_material_light = 1612;
        public final static int hint_alpha_material_dark = 1613;
        public final static int hint_alpha_material_light = 1614;
        public final static int hint_pressed_alpha_material_dark = 1615;
        public final static int hint_pressed_alpha_material_light = 1616;
        public final static int image_size_big = 1617;
        public final static int image_size_normal = 1618;
        public final static int image_size_vip_check = 1619;
        public final static int item_touch_helper_max_drag_scroll_per_frame = 1620;
        public final static int item_touch_helper_swipe_escape_max_velocity = 1621;
        public final static int item_touch_helper_swipe_escape_velocity = 1622;
        public final static int jztb_normal_textsize = 1623;
        public final static int material_bottom_sheet_max_width = 1624;
        public final static int material_clock_display_padding = 1625;
        public final static int material_clock_face_margin_top = 1626;
        public final static int material_clock_hand_center_dot_radius = 1627;
        public final static int material_clock_hand_padding = 1628;
        public final static int material_clock_hand_stroke_width = 1629;
        public final static int material_clock_number_text_size = 1630;
        public final static int material_clock_period_toggle_height = 1631;
        public final static int material_clock_period_toggle_margin_left = 1632;
        public final static int material_clock_period_toggle_width = 1633;
        public final static int material_clock_size = 1634;
        public final static int material_cursor_inset_bottom = 1635;
        public final static int material_cursor_inset_top = 1636;
        public final static int material_cursor_width = 1637;
        public final static int material_emphasis_disabled = 1638;
        public final static int material_emphasis_high_type = 1639;
        public final static int material_emphasis_medium = 1640;
        /**
         * The font_1_3 and font_2_0 parts are ordinary identifier text with underscores; the
         * digits are not parsed as numbers. The four padding names here take 1641 to 1644 and stay
         * distinct from the similar names at 1645 and 1646.
         */
        public final static int material_filled_edittext_font_1_3_padding_bottom = 1641;
        public final static int material_filled_edittext_font_1_3_padding_top = 1642;
        public final static int material_filled_edittext_font_2_0_padding_bottom = 1643;
        public final static int material_filled_edittext_font_2_0_padding_top = 1644;
        public final static int material_font_1_3_box_collapsed_padding_top = 1645;
        public final static int material_font_2_0_box_collapsed_padding_top = 1646;
        public final static int material_helper_text_default_padding_top = 1647;
        public final static int material_helper_text_font_1_3_padding_horizontal = 1648;
        public final static int material_helper_text_font_1_3_padding_top = 1649;
        public final static int material_input_text_to_prefix_suffix_padding = 1650;
        public final static int material_text_view_test_line_height = 1651;
        public final static int material_text_view_test_line_height_override = 1652;
        public final static int material_textinput_default_width = 1653;
        public final static int material_textinput_max_width = 1654;
        public final static int material_textinput_min_width = 1655;
        public final static int material_time_picker_minimum_screen_height = 1656;
        public final static int material_time_picker_minimum_screen_width = 1657;
        public final static int material_timepicker_dialog_buttons_margin_top = 1658;
        public final static int mtrl_alert_dialog_background_inset_bottom = 1659;
        public final static int mtrl_alert_dialog_background_inset_end = 1660;
        public final static int mtrl_alert_dialog_background_inset_start = 1661;
        public final static int mtrl_alert_dialog_background_inset_top = 1662;
        public final static int mtrl_alert_dialog_picker_background_inset = 1663;
        public final static int mtrl_badge_horizontal_edge_offset = 1664;
        public final static int mtrl_badge_long_text_horizontal_padding = 1665;
        public final static int mtrl_badge_radius = 1666;
        public final static int mtrl_badge_text_horizontal_edge_offset = 1667;
        public final static int mtrl_badge_text_size = 1668;
        public final static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 1669;
        public final static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 1670;
        public final static int mtrl_badge_with_text_radius = 1671;
        public final static int mtrl_bottomappbar_fabOffsetEndMode = 1672;
        public final static int mtrl_bottomappbar_fab_bottom_margin = 1673;
        public final static int mtrl_bottomappbar_fab_cradle_margin = 1674;
        public final static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 1675;
        public final static int mtrl_bottomappbar_fab_cradle_vertical_offset = 1676;
        public final static int mtrl_bottomappbar_height = 1677;
        public final static int mtrl_btn_corner_radius = 1678;
        public final static int mtrl_btn_dialog_btn_min_width = 1679;
        public final static int mtrl_btn_disabled_elevation = 1680;
        public final static int mtrl_btn_disabled_z = 1681;
        public final static int mtrl_btn_elevation = 1682;
        public final static int mtrl_btn_focused_z = 1683;
        public final static int mtrl_btn_hovered_z = 1684;
        public final static int mtrl_btn_icon_btn_padding_left = 1685;
        /**
         * This is the last dimen constant. The next unused value in this group is 1687, which
         * still lies below the drawable range, so one more entry keeps the two ranges apart. Every
         * value up to 2249 is free before the ranges would meet.
         */
        public final static int mtrl_btn_icon_padding = 1686;
    }
}
