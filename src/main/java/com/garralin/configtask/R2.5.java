package com.garralin.configtask;

/**
 * Resource identifier constants for the color, bool and attr resource groups.
 */
public final class R2 {

    /**
     * Every value in this class is a compile-time constant, so the Java compiler copies it into
     * each class that reads it. Changing a number here has no effect on classes compiled earlier
     * until they are rebuilt. The same rule lets these names appear in switch case labels and
     * annotation arguments.
     */
    public static final class attr {
        /**
         * Attribute values run from 54 through 104, one step per name, 51 names in all. No value
         * between 105 and 1069 is used anywhere in this class.
         */
        public static final int action = 54;
        public static final int actionBarDivider = 55;
        public static final int actionBarItemBackground = 56;
        public static final int actionBarPopupTheme = 57;
        public static final int actionBarSize = 58;
        public static final int actionBarSplitStyle = 59;
        public static final int actionBarStyle = 60;
        /**
         * actionBarTabBarStyle (61), actionBarTabStyle (62) and actionBarTabTextStyle (63) follow
         * the same character-by-character ordering. At the first differing letter, uppercase "B"
         * sorts before "S", and "S" before "T".
         */
        public static final int actionBarTabBarStyle = 61;
        public static final int actionBarTabStyle = 62;
        public static final int actionBarTabTextStyle = 63;
        public static final int actionBarTheme = 64;
        public static final int actionBarWidgetTheme = 65;
        public static final int actionButtonStyle = 66;
        public static final int actionDropDownStyle = 67;
        public static final int actionLayout = 68;
        public static final int actionMenuTextAppearance = 69;
        /**
         * actionMenuTextAppearance (69) comes before actionMenuTextColor (70) because "A" sorts
         * before "C" after the shared prefix actionMenuText.
         */
        public static final int actionMenuTextColor = 70;
        public static final int actionModeBackground = 71;
        public static final int actionModeCloseButtonStyle = 72;
        public static final int actionModeCloseDrawable = 73;
        public static final int actionModeCopyDrawable = 74;
        public static final int actionModeCutDrawable = 75;
        public static final int actionModeFindDrawable = 76;
        public static final int actionModePasteDrawable = 77;
        public static final int actionModePopupWindowStyle = 78;
        public static final int actionModeSelectAllDrawable = 79;
        public static final int actionModeShareDrawable = 80;
        public static final int actionModeSplitBackground = 81;
        public static final int actionModeStyle = 82;
        public static final int actionModeWebSearchDrawable = 83;
        public static final int actionOverflowButtonStyle = 84;
        public static final int actionOverflowMenuStyle = 85;
        public static final int actionProviderClass = 86;
        public static final int actionTextColorAlpha = 87;
        public static final int actionViewClass = 88;
        public static final int activityChooserViewStyle = 89;
        /**
         * adSize (90) and adSizes (91) differ only by the final letter but hold different values.
         * A shorter name that is a prefix of a longer one always sorts first, which is why adSize
         * comes before adSizes.
         */
        public static final int adSize = 90;
        public static final int adSizes = 91;
        public static final int adUnitId = 92;
        public static final int alertDialogButtonGroupStyle = 93;
        public static final int alertDialogCenterButtons = 94;
        public static final int alertDialogStyle = 95;
        public static final int alertDialogTheme = 96;
        public static final int allowHorizontalScroll = 97;
        public static final int allowStacking = 98;
        /**
         * alpha (99) is a prefix of alphabeticModifiers and so comes just before it at 100. altSrc
         * follows at 101.
         */
        public static final int alpha = 99;
        public static final int alphabeticModifiers = 100;
        public static final int altSrc = 101;
        public static final int ambientEnabled = 102;
        /**
         * The underscore sorts before "e", so animat_id gets 103 and animate_relativeTo gets 104.
         * These are two separate names.
         */
        public static final int animat_id = 103;
        public static final int animate_relativeTo = 104;
    }

    /**
     * The bool group holds 1070 through 1075, and the color group starts at 1076. A new bool entry
     * therefore needs every color value moved up by one, or it will clash with
     * abc_background_cache_hint_selector_material_dark.
     */
    public static final class bool {
        /**
         * No two names in this class share a value. This matters for switch statements, because
         * two case labels with the same constant value will not compile.
         */
        public static final int abc_action_bar_embed_tabs = 1070;
        public static final int abc_allow_stacked_button_bar = 1071;
        public static final int abc_config_actionMenuItemAllCaps = 1072;
        public static final int abc_config_closeDialogWhenTouchOutside = 1073;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1074;
        /**
         * mtrl_btn_textappearance_all_caps sorts after every abc_ name in this group, so it takes
         * the last bool value, 1075.
         */
        public static final int mtrl_btn_textappearance_all_caps = 1075;
    }

    /**
     * The color group runs from 1076 through 1456 with no gaps, 381 names in all. It starts one
     * above the last bool value, 1075, so the two groups touch. Adding a color without shifting
     * later values would reuse a number already held by another name.
     */
    public static final class color {
        /**
         * This is the first color value, one above the last bool value, 1075. Renumbering either
         * group must keep the two ranges from overlapping.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1076;
        public static final int abc_background_cache_hint_selector_material_light = 1077;
        public static final int abc_btn_colored_borderless_text_material = 1078;
        public static final int abc_btn_colored_text_material = 1079;
        public static final int abc_color_highlight_material = 1080;
        public static final int abc_decor_view_status_guard = 1081;
        public static final int abc_decor_view_status_guard_light = 1082;
        public static final int abc_hint_foreground_material_dark = 1083;
        public static final int abc_hint_foreground_material_light = 1084;
        public static final int abc_input_method_navigation_guard = 1085;
        public static final int abc_primary_text_disable_only_material_dark = 1086;
        public static final int abc_primary_text_disable_only_material_light = 1087;
        public static final int abc_primary_text_material_dark = 1088;
        public static final int abc_primary_text_material_light = 1089;
        public static final int abc_search_url_text = 1090;
        public static final int abc_search_url_text_normal = 1091;
        public static final int abc_search_url_text_pressed = 1092;
        public static final int abc_search_url_text_selected = 1093;
        public static final int abc_secondary_text_material_dark = 1094;
        public static final int abc_secondary_text_material_light = 1095;
        public static final int abc_tint_btn_checkable = 1096;
        public static final int abc_tint_default = 1097;
        public static final int abc_tint_edittext = 1098;
        public static final int abc_tint_seek_thumb = 1099;
        public static final int abc_tint_spinner = 1100;
        public static final int abc_tint_switch_thumb = 1101;
        public static final int abc_tint_switch_track = 1102;
        public static final int accent_material_dark = 1103;
        public static final int accent_material_light = 1104;
        public static final int androidx_core_ripple_material_light = 1105;
        public static final int androidx_core_secondary_text_default_material_light = 1106;
        public static final int attach_tv_selector = 1107;
        public static final int background_floating_material_dark = 1108;
        public static final int background_floating_material_light = 1109;
        public static final int background_material_dark = 1110;
        public static final int background_material_light = 1111;
        public static final int bcdc_tv_selector = 1112;
        public static final int bg_floder_press = 1113;
        public static final int black = 1114;
        /**
         * A digit sorts before the underscore, so black4 gets 1115 and black_3A3D4E gets 1116.
         * That keeps the ordering rule of this group.
         */
        public static final int black4 = 1115;
        public static final int black_3A3D4E = 1116;
        public static final int black_475B80 = 1117;
        public static final int blue = 1118;
        public static final int blue2 = 1119;
        public static final int blue3 = 1120;
        public static final int blue4 = 1121;
        public static final int border_color = 1122;
        public static final int bright_foreground_disabled_material_dark = 1123;
        public static final int bright_foreground_disabled_material_light = 1124;
        public static final int bright_foreground_inverse_material_dark = 1125;
        public static final int bright_foreground_inverse_material_light = 1126;
        public static final int bright_foreground_material_dark = 1127;
        public static final int bright_foreground_material_light = 1128;
        public static final int button_material_dark = 1129;
        public static final int button_material_light = 1130;
        public static final int camera_progress_three = 1131;
        public static final int cardview_dark_background = 1132;
        public static final int cardview_light_background = 1133;
        public static final int cardview_shadow_end_color = 1134;
        public static final int cardview_shadow_start_color = 1135;
        public static final int checkbox_themeable_attribute_color = 1136;
        /**
         * Within each group, values rise in the character-code order of the names, not in
         * case-insensitive order. Uppercase letters sort before the underscore, so colorAccent
         * (1137), colorPrimary (1138) and colorPrimaryDark (1139) all come before color_381902
         * (1140).
         */
        public static final int colorAccent = 1137;
        public static final int colorPrimary = 1138;
        public static final int colorPrimaryDark = 1139;
        /**
         * The digits in this name have no relation to the value 1140 held here. These constants
         * are identifiers, not color values, so the suffix cannot stand in for a lookup.
         */
        public static final int color_381902 = 1140;
        public static final int color_444444 = 1141;
        public static final int color_555555 = 1142;
        public static final int color_black_333333 = 1143;
        public static final int color_black_666666 = 1144;
        public static final int color_black_ff333333 = 1145;
        public static final int color_black_ff666666 = 1146;
        public static final int color_blue_1081ea = 1147;
        public static final int color_blue_3a9efb = 1148;
        public static final int color_gray_666666 = 1149;
        /**
         * color_gray_77 (1150) falls between color_gray_666666 (1149) and color_gray_999999
         * (1151). Only the first digit after the underscore decides the order, not the length of
         * the suffix.
         */
        public static final int color_gray_77 = 1150;
        public static final int color_gray_999999 = 1151;
        public static final int color_green_07C160 = 1152;
        public static final int color_green_B4EDCD = 1153;
        public static final int color_red_ccfa3c55 = 1154;
        public static final int color_red_f04c62 = 1155;
        public static final int color_white_ffffffff = 1156;
        public static final int color_yellow_ffcc66 = 1157;
        public static final int common_action_bar_splitter = 1158;
        /**
         * The google and plus signin entries come in groups of five: a base name followed by its
         * default, disabled, focused and pressed variants. Each variant takes the next value, so
         * common_google_signin_btn_text_dark is 1159 and its pressed variant is 1163.
         */
        public static final int common_google_signin_btn_text_dark = 1159;
        public static final int common_google_signin_btn_text_dark_default = 1160;
        public static final int common_google_signin_btn_text_dark_disabled = 1161;
        public static final int common_google_signin_btn_text_dark_focused = 1162;
        public static final int common_google_signin_btn_text_dark_pressed = 1163;
        public static final int common_google_signin_btn_text_light = 1164;
        public static final int common_google_signin_btn_text_light_default = 1165;
        public static final int common_google_signin_btn_text_light_disabled = 1166;
        public static final int common_google_signin_btn_text_light_focused = 1167;
        public static final int common_google_signin_btn_text_light_pressed = 1168;
        public static final int common_plus_signin_btn_text_dark = 1169;
        public static final int common_plus_signin_btn_text_dark_default = 1170;
        public static final int common_plus_signin_btn_text_dark_disabled = 1171;
        public static final int common_plus_signin_btn_text_dark_focused = 1172;
        public static final int common_plus_signin_btn_text_dark_pressed = 1173;
        public static final int common_plus_signin_btn_text_light = 1174;
        public static final int common_plus_signin_btn_text_light_default = 1175;
        public static final int common_plus_signin_btn_text_light_disabled = 1176;
        public static final int common_plus_signin_btn_text_light_focused = 1177;
        public static final int common_plus_signin_btn_text_light_pressed = 1178;
        /**
         * The design_dark_default_color names (1181 through 1193) sort before design_default_color
         * (1194 through 1206), because "d" comes before "e" at the first letter where the names
         * differ.
         */
        public static final int design_bottom_navigation_shadow_color = 1179;
        public static final int design_box_stroke_color = 1180;
        public static final int design_dark_default_color_background = 1181;
        public static final int design_dark_default_color_error = 1182;
        public static final int design_dark_default_color_on_background = 1183;
        public static final int design_dark_default_color_on_error = 1184;
        public static final int design_dark_default_color_on_primary = 1185;
        public static final int design_dark_default_color_on_secondary = 1186;
        public static final int design_dark_default_color_on_surface = 1187;
        public static final int design_dark_default_color_primary = 1188;

        public static final int design_dark_default_color_primary_dark = 1189;
        public static final int design_dark_default_color_primary_variant = 1190;
        public static final int design_dark_default_color_secondary = 1191;
        public static final int design_dark_default_color_secondary_variant = 1192;
        public static final int design_dark_default_color_surface = 1193;
        public static final int design_default_color_background = 1194;
        public static final int design_default_color_error = 1195;
        public static final int design_default_color_on_background = 1196;
        public static final int design_default_color_on_error = 1197;
        public static final int design_default_color_on_primary = 1198;
        public static final int design_default_color_on_secondary = 1199;
        public static final int design_default_color_on_surface = 1200;
        public static final int design_default_color_primary = 1201;
        public static final int design_default_color_primary_dark = 1202;
        public static final int design_default_color_primary_variant = 1203;
        public static final int design_default_color_secondary = 1204;
        public static final int design_default_color_secondary_variant = 1205;
        public static final int design_default_color_surface = 1206;
        public static final int design_error = 1207;
        public static final int design_fab_shadow_end_color = 1208;
        public static final int design_fab_shadow_mid_color = 1209;
        public static final int design_fab_shadow_start_color = 1210;
        public static final int design_fab_stroke_end_inner_color = 1211;
        public static final int design_fab_stroke_end_outer_color = 1212;
        public static final int design_fab_stroke_top_inner_color = 1213;
        public static final int design_fab_stroke_top_outer_color = 1214;
        public static final int design_icon_tint = 1215;
        public static final int design_snackbar_background_color = 1216;
        public static final int detalis_bottom = 1217;
        public static final int detalis_bottom_bg = 1218;
        public static final int detalis_bottom_g = 1219;
        public static final int dialog_bg = 1220;
        public static final int dim_foreground_disabled_material_dark = 1221;
        public static final int dim_foreground_disabled_material_light = 1222;
        public static final int dim_foreground_material_dark = 1223;
        public static final int dim_foreground_material_light = 1224;
        public static final int divider_color = 1225;
        public static final int error_color_material = 1226;
        public static final int error_color_material_dark = 1227;
        public static final int error_color_material_light = 1228;
        public static final int fine_line = 1229;
        public static final int foreground_material_dark = 1230;
        public static final int foreground_material_light = 1231;
        public static final int gray7 = 1232;
        public static final int gray_cfcfcf = 1233;
        public static final int gray_divider_color = 1234;
        public static final int gray_f1f1f1 = 1235;
        public static final int grey = 1236;
        public static final int grey_white = 1237;
        public static final int highlighted_text_material_dark = 1238;
        public static final int highlighted_text_material_light = 1239;
        public static final int jz_header_tv_selector = 1240;
        public static final int light_blue = 1241;
        public static final int light_blue2 = 1242;
        public static final int main_background = 1243;
        public static final int map_text_color = 1244;
        public static final int material_blue_grey_800 = 1245;
        public static final int material_blue_grey_900 = 1246;
        public static final int material_blue_grey_950 = 1247;
        public static final int material_cursor_color = 1248;
        public static final int material_deep_teal_200 = 1249;
        public static final int material_deep_teal_500 = 1250;
        public static final int material_grey_100 = 1251;
        public static final int material_grey_300 = 1252;
        /**
         * Names are compared character by character, not by their numbers. material_grey_300 is
         * 1252, and material_grey_50 is 1253 because "5" sorts after "3". material_grey_600
         * follows at 1254.
         */
        public static final int material_grey_50 = 1253;
        public static final int material_grey_600 = 1254;
        public static final int material_grey_800 = 1255;
        public static final int material_grey_850 = 1256;
        public static final int material_grey_900 = 1257;
        public static final int material_on_background_disabled = 1258;
        public static final int material_on_background_emphasis_high_type = 1259;
        public static final int material_on_background_emphasis_medium = 1260;
        public static final int material_on_primary_disabled = 1261;
        public static final int material_on_primary_emphasis_high_type = 1262;
        public static final int material_on_primary_emphasis_medium = 1263;
        public static final int material_on_surface_disabled = 1264;
        public static final int material_on_surface_emphasis_high_type = 1265;
        public static final int material_on_surface_emphasis_medium = 1266;
        public static final int material_on_surface_stroke = 1267;
        public static final int material_slider_active_tick_marks_color = 1268;
        public static final int material_slider_active_track_color = 1269;
        public static final int material_slider_halo_color = 1270;
        public static final int material_slider_inactive_tick_marks_color = 1271;
        public static final int material_slider_inactive_track_color = 1272;
        public static final int material_slider_thumb_color = 1273;
        public static final int material_timepicker_button_background = 1274;
        public static final int material_timepicker_button_stroke = 1275;
        public static final int material_timepicker_clock_text_color = 1276;
        public static final int material_timepicker_clockface = 1277;
        public static final int material_timepicker_modebutton_tint = 1278;
        /**
         * msg_red (1279) comes right before the mtrl_ names because "s" sorts before "t" at the
         * second letter.
         */
        public static final int msg_red = 1279;
        public static final int mtrl_btn_bg_color_selector = 1280;
        public static final int mtrl_btn_ripple_color = 1281;
        public static final int mtrl_btn_stroke_color_selector = 1282;
        public static final int mtrl_btn_text_btn_bg_color_selector = 1283;
        public static final int mtrl_btn_text_btn_ripple_color = 1284;
        public static final int mtrl_btn_text_color_disabled = 1285;
        public static final int mtrl_btn_text_color_selector = 1286;
        public static final int mtrl_btn_transparent_bg_color = 1287;
        public static final int mtrl_calendar_item_stroke_color = 1288;
        public static final int mtrl_calendar_selected_range = 1289;
        public static final int mtrl_card_view_foreground = 1290;
        public static final int mtrl_card_view_ripple = 1291;
        public static final int mtrl_chip_background_color = 1292;
        public static final int mtrl_chip_close_icon_tint = 1293;
        public static final int mtrl_chip_surface_color = 1294;
        public static final int mtrl_chip_text_color = 1295;
        public static final int mtrl_choice_chip_background_color = 1296;
        public static final int mtrl_choice_chip_ripple_color = 1297;
        public static final int mtrl_choice_chip_text_color = 1298;
        public static final int mtrl_error = 1299;
        public static final int mtrl_fab_bg_color_selector = 1300;
        public static final int mtrl_fab_icon_text_color_selector = 1301;
        public static final int mtrl_fab_ripple_color = 1302;
        public static final int mtrl_filled_background_color = 1303;
        public static final int mtrl_filled_icon_tint = 1304;
        public static final int mtrl_filled_stroke_color = 1305;
        public static final int mtrl_indicator_text_color = 1306;
        public static final int mtrl_navigation_bar_colored_item_tint = 1307;
        public static final int mtrl_navigation_bar_colored_ripple_color = 1308;
        public static final int mtrl_navigation_bar_item_tint = 1309;
        public static final int mtrl_navigation_bar_ripple_color = 1310;
        public static final int mtrl_navigation_item_background_color = 1311;
        public static final int mtrl_navigation_item_icon_tint = 1312;
        public static final int mtrl_navigation_item_text_color = 1313;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1314;
        public static final int mtrl_on_surface_ripple_color = 1315;
        public static final int mtrl_outlined_icon_tint = 1316;
        public static final int mtrl_outlined_stroke_color = 1317;
        public static final int mtrl_popupmenu_overlay_color = 1318;
        public static final int mtrl_scrim_color = 1319;
        public static final int mtrl_tabs_colored_ripple_color = 1320;
        public static final int mtrl_tabs_icon_color_selector = 1321;
        public static final int mtrl_tabs_icon_color_selector_colored = 1322;
        public static final int mtrl_tabs_legacy_text_color_selector = 1323;
        public static final int mtrl_tabs_ripple_color = 1324;
        public static final int mtrl_text_btn_text_color_selector = 1325;
        public static final int mtrl_textinput_default_box_stroke_color = 1326;
        public static final int mtrl_textinput_disabled_color = 1327;
        public static final int mtrl_textinput_filled_box_default_background_color = 1328;
        public static final int mtrl_textinput_focused_box_stroke_color = 1329;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1330;
        public static final int normal_text_color = 1331;
        public static final int notification_action_color_filter = 1332;
        public static final int notification_icon_bg_color = 1333;
        public static final int notification_material_background_media_default_color = 1334;
        public static final int orange_ffc032 = 1335;
        /**
         * The two-digit padding makes name order match tab number. Each value is 1335 plus the tab
         * number: pic_tab01 is 1336, pic_tab10 is 1345 and pic_tab34 is 1369. Without padding,
         * pic_tab10 would sort before pic_tab2.
         */
        public static final int pic_tab01 = 1336;
        public static final int pic_tab02 = 1337;
        public static final int pic_tab03 = 1338;
        public static final int pic_tab04 = 1339;
        public static final int pic_tab05 = 1340;
        public static final int pic_tab06 = 1341;
        public static final int pic_tab07 = 1342;
        public static final int pic_tab08 = 1343;
        public static final int pic_tab09 = 1344;
        public static final int pic_tab10 = 1345;
        public static final int pic_tab11 = 1346;
        public static final int pic_tab12 = 1347;
        public static final int pic_tab13 = 1348;
        public static final int pic_tab14 = 1349;
        public static final int pic_tab15 = 1350;
        public static final int pic_tab16 = 1351;
        public static final int pic_tab17 = 1352;
        public static final int pic_tab18 = 1353;
        public static final int pic_tab19 = 1354;
        public static final int pic_tab20 = 1355;
        public static final int pic_tab21 = 1356;
        public static final int pic_tab22 = 1357;
        public static final int pic_tab23 = 1358;
        public static final int pic_tab24 = 1359;
        public static final int pic_tab25 = 1360;
        public static final int pic_tab26 = 1361;
        public static final int pic_tab27 = 1362;
        public static final int pic_tab28 = 1363;
        public static final int pic_tab29 = 1364;
        public static final int pic_tab30 = 1365;
        public static final int pic_tab31 = 1366;
        public static final int pic_tab32 = 1367;
        public static final int pic_tab33 = 1368;
        public static final int pic_tab34 = 1369;
        /**
         * The place_autocomplete names fill 1370 through 1375 without gaps, directly after
         * pic_tab34 at 1369.
         */
        public static final int place_autocomplete_prediction_primary_text = 1370;
        public static final int place_autocomplete_prediction_primary_text_highlight = 1371;
        public static final int place_autocomplete_prediction_secondary_text = 1372;
        public static final int place_autocomplete_search_hint = 1373;
        public static final int place_autocomplete_search_text = 1374;
        public static final int place_autocomplete_separator = 1375;
        public static final int primary_dark_material_dark = 1376;
        public static final int primary_dark_material_light = 1377;
        public static final int primary_material_dark = 1378;
        public static final int primary_material_light = 1379;
        public static final int primary_text_default_material_dark = 1380;
        public static final int primary_text_default_material_light = 1381;
        public static final int primary_text_disabled_material_dark = 1382;
        public static final int primary_text_disabled_material_light = 1383;
        public static final int purple_200 = 1384;
        public static final int purple_500 = 1385;
        public static final int purple_700 = 1386;
        public static final int quick_snap_tv_selector = 1387;
        public static final int radiobutton_themeable_attribute_color = 1388;
        public static final int red = 1389;
        public static final int report_black_color = 1390;
        public static final int report_blue_color = 1391;
        public static final int report_blue_trans_color = 1392;
        public static final int report_gray_color = 1393;
        public static final int report_green_color = 1394;
        public static final int report_green_trans_color = 1395;
        public static final int report_grey_trans_color = 1396;
        public static final int report_orange_color = 1397;
        public static final int report_orange_trans_color = 1398;
        public static final int report_red_color = 1399;
        public static final int report_red_trans_color = 1400;
        public static final int report_system_bg = 1401;
        public static final int ripple_material_dark = 1402;
        public static final int ripple_material_light = 1403;
        public static final int secondary_text_default_material_dark = 1404;
        public static final int secondary_text_default_material_light = 1405;
        public static final int secondary_text_disabled_material_dark = 1406;
        public static final int secondary_text_disabled_material_light = 1407;
        /**
         * selectItemBGColor (1408) comes before select_change_clarity_color (1409) because
         * uppercase "I" sorts before the underscore.
         */
        public static final int selectItemBGColor = 1408;
        public static final int select_change_clarity_color = 1409;
        public static final int snap_detail_tv_selector = 1410;
        public static final int snap_filter_tv_selector = 1411;
        public static final int split_line_grey_color_d9d9d9 = 1412;
        public static final int switch_thumb_disabled_material_dark = 1413;
        public static final int switch_thumb_disabled_material_light = 1414;
        public static final int switch_thumb_material_dark = 1415;
        public static final int switch_thumb_material_light = 1416;
        public static final int switch_thumb_normal_material_dark = 1417;
        public static final int switch_thumb_normal_material_light = 1418;
        public static final int system_bg = 1419;
        public static final int teal_200 = 1420;
        public static final int teal_700 = 1421;
        /**
         * The two test_mtrl_calendar names sit at 1422 and 1423, between teal_700 and
         * textBlueColor, in character order like every other entry.
         */
        public static final int test_mtrl_calendar_day = 1422;
        public static final int test_mtrl_calendar_day_selected = 1423;
        public static final int textBlueColor = 1424;
        public static final int textGrayColor = 1425;
        public static final int title_bg = 1426;
        public static final int title_text_color = 1427;
        public static final int title_text_color_white = 1428;
        public static final int tooltip_background_dark = 1429;
        public static final int tooltip_background_light = 1430;
        /**
         * trans (1431), trans_black (1432), transpant (1433) and transparent (1434) are four
         * separate names with four separate values. Using one in place of another points at a
         * different entry. The underscore sorts before "p", which puts trans_black ahead of
         * transpant.
         */
        public static final int trans = 1431;
        public static final int trans_black = 1432;
        public static final int transpant = 1433;
        public static final int transparent = 1434;
        public static final int upload_tv_color_selector = 1435;
        public static final int vector_tint_color = 1436;
        public static final int vector_tint_theme_color = 1437;
        /**
         * The wallet names take 1438 through 1452 in a row, so inserting one shifts
         * wdc_tv_selector, white, white_black_tv_selector and ydc_tv_selector.
         */
        public static final int wallet_bright_foreground_disabled_holo_light = 1438;
        public static final int wallet_bright_foreground_holo_dark = 1439;
        public static final int wallet_bright_foreground_holo_light = 1440;
        public static final int wallet_dim_foreground_disabled_holo_dark = 1441;
        public static final int wallet_dim_foreground_holo_dark = 1442;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 1443;
        public static final int wallet_dim_foreground_inverse_holo_dark = 1444;
        public static final int wallet_highlighted_text_holo_dark = 1445;
        public static final int wallet_highlighted_text_holo_light = 1446;
        public static final int wallet_hint_foreground_holo_dark = 1447;
        public static final int wallet_hint_foreground_holo_light = 1448;
        public static final int wallet_holo_blue_light = 1449;
        public static final int wallet_link_text_light = 1450;
        public static final int wallet_primary_text_holo_light = 1451;
        public static final int wallet_secondary_text_holo_dark = 1452;
        public static final int wdc_tv_selector = 1453;
        public static final int white = 1454;
        public static final int white_black_tv_selector = 1455;
        /**
         * This is the highest value in the class, 1456. A new color placed last by name would take
         * 1457, which no other group shown here uses.
         */
        public static final int ydc_tv_selector = 1456;
    }
}
