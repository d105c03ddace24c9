package com.garralin.cloudquery2;

/**
 * Holds only int constants, grouped by nested class. Each field is a static final int set from a
 * literal, so it is a compile-time constant. The compiler copies the value into every class that
 * reads it, and a changed value reaches those classes only when they are recompiled too. Because
 * they are constant expressions, the fields can also serve as switch case labels and annotation
 * arguments.
 */
public final class R2 {

	/**
	 * Values run from 1 to 61 with no gaps, one per name, rising in the ASCII order of the names.
	 * They must stay distinct wherever two of them meet in one switch, since two case labels with
	 * the same value fail to compile.
	 */
	public static final class anim {
		public static final int abc_fade_in=1;
		public static final int abc_fade_out=2;
		public static final int abc_grow_fade_in_from_bottom=3;
		public static final int abc_popup_enter=4;
		public static final int abc_popup_exit=5;
		public static final int abc_shrink_fade_out_from_bottom=6;
		public static final int abc_slide_in_bottom=7;
		public static final int abc_slide_in_top=8;
		public static final int abc_slide_out_bottom=9;
		public static final int abc_slide_out_top=10;
		public static final int abc_tooltip_enter=11;
		public static final int abc_tooltip_exit=12;
		public static final int alpha_in=13;
		public static final int alpha_out=14;
		public static final int btn_checkbox_to_checked_box_inner_merged_animation=15;
		public static final int btn_checkbox_to_checked_box_outer_merged_animation=16;
		public static final int btn_checkbox_to_checked_icon_null_animation=17;
		public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=18;
		public static final int btn_checkbox_to_unchecked_check_path_merged_animation=19;
		public static final int btn_checkbox_to_unchecked_icon_null_animation=20;
		public static final int btn_radio_to_off_mtrl_dot_group_animation=21;
		public static final int btn_radio_to_off_mtrl_ring_outer_animation=22;
		public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=23;
		public static final int btn_radio_to_on_mtrl_dot_group_animation=24;
		public static final int btn_radio_to_on_mtrl_ring_outer_animation=25;
		public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=26;
		public static final int close_bottom_left=27;
		public static final int close_bottom_right=28;
		public static final int close_top_left=29;
		public static final int close_top_right=30;
		public static final int design_bottom_sheet_slide_in=31;
		public static final int design_bottom_sheet_slide_out=32;
		public static final int design_snackbar_in=33;
		public static final int design_snackbar_out=34;
		public static final int focusview_show=35;
		public static final int fragment_close_enter=36;
		public static final int fragment_close_exit=37;
		public static final int fragment_fade_enter=38;
		public static final int fragment_fade_exit=39;
		public static final int fragment_fast_out_extra_slow_in=40;
		public static final int fragment_open_enter=41;
		public static final int fragment_open_exit=42;
		public static final int mtrl_bottom_sheet_slide_in=43;
		public static final int mtrl_bottom_sheet_slide_out=44;
		public static final int mtrl_card_lowers_interpolator=45;
		public static final int nav_default_enter_anim=46;
		public static final int nav_default_exit_anim=47;
		public static final int nav_default_pop_enter_anim=48;
		public static final int nav_default_pop_exit_anim=49;
		public static final int open_bottom_left=50;
		public static final int open_bottom_right=51;
		public static final int open_top_left=52;
		public static final int open_top_right=53;
		public static final int scale_in=54;
		public static final int scale_out=55;
		public static final int splash_loading_animation=56;
		public static final int tempview_show=57;
		public static final int tooltip_enter=58;
		public static final int tooltip_exit=59;
		public static final int trans_in=60;
		public static final int trans_out=61;
	}


	/**
	 * Values here rise by one in the ASCII order of the names, as in anim. That is why use_type
	 * follows useViewLifecycle: an underscore sorts after any uppercase letter. The range does not
	 * overlap anim's 1 to 61. Still, both are plain ints, so nothing in the type system stops an
	 * anim value being passed where an attr value is expected.
	 */
	public static final class attr {

		/**
		 * The first value is 995, not 1, and the last is 1091. That gives 1091 - 995 + 1 = 97
		 * names with no gaps. A name added in the middle would either break that run or move every
		 * later value.
		 */
		public static final int thumbColor = 995;
		public static final int thumbElevation = 996;
		public static final int thumbRadius = 997;
		public static final int thumbStrokeColor = 998;
		public static final int thumbStrokeWidth = 999;
		public static final int thumbTextPadding = 1000;
		public static final int thumbTint = 1001;
		public static final int thumbTintMode = 1002;
		public static final int tickColor = 1003;
		public static final int tickColorActive = 1004;
		public static final int tickColorInactive = 1005;
		public static final int tickMark = 1006;
		public static final int tickMarkTint = 1007;
		public static final int tickMarkTintMode = 1008;
		public static final int tickVisible = 1009;
		public static final int tint = 1010;
		public static final int tintMode = 1011;
		public static final int title = 1012;
		public static final int titleCentered = 1013;
		public static final int titleCollapseMode = 1014;
		public static final int titleEnabled = 1015;
		public static final int titleMargin = 1016;
		public static final int titleMarginBottom = 1017;
		public static final int titleMarginEnd = 1018;
		public static final int titleMarginStart = 1019;
		public static final int titleMarginTop = 1020;
		public static final int titleMargins = 1021;
		public static final int titleTextAppearance = 1022;
		public static final int titleTextColor = 1023;
		public static final int titleTextStyle = 1024;
		public static final int toolbarId = 1025;
		public static final int toolbarNavigationButtonStyle = 1026;
		public static final int toolbarStyle = 1027;
		public static final int tooltipForegroundColor = 1028;
		public static final int tooltipFrameBackground = 1029;
		public static final int tooltipStyle = 1030;
		public static final int tooltipText = 1031;
		public static final int touchAnchorId = 1032;
		public static final int touchAnchorSide = 1033;
		public static final int touchRegionId = 1034;
		public static final int track = 1035;
		public static final int trackColor = 1036;
		public static final int trackColorActive = 1037;
		public static final int trackColorInactive = 1038;
		public static final int trackCornerRadius = 1039;
		public static final int trackHeight = 1040;
		public static final int trackThickness = 1041;
		public static final int trackTint = 1042;
		public static final int trackTintMode = 1043;
		public static final int transitionDisable = 1044;
		public static final int transitionEasing = 1045;
		public static final int transitionFlags = 1046;
		public static final int transitionPathRotate = 1047;
		public static final int transitionShapeAppearance = 1048;
		public static final int triggerId = 1049;
		public static final int triggerReceiver = 1050;
		public static final int triggerSlack = 1051;
		public static final int ttcIndex = 1052;
		public static final int uiCompass = 1053;
		public static final int uiMapToolbar = 1054;
		public static final int uiRotateGestures = 1055;
		public static final int uiScrollGestures = 1056;
		public static final int uiTiltGestures = 1057;
		public static final int uiZoomControls = 1058;
		public static final int uiZoomGestures = 1059;
		public static final int uri = 1060;
		public static final int useCompatPadding = 1061;
		public static final int useMaterialThemeColors = 1062;
		public static final int useViewLifecycle = 1063;
		public static final int use_type = 1064;
		public static final int values = 1065;
		public static final int verticalGap = 1066;
		public static final int verticalOffset = 1067;
		public static final int viewInflaterClass = 1068;
		public static final int visibilityMode = 1069;
		public static final int voiceIcon = 1070;
		public static final int warmth = 1071;
		public static final int waveDecay = 1072;
		public static final int waveOffset = 1073;
		public static final int wavePeriod = 1074;
		public static final int waveShape = 1075;
		public static final int waveVariesBy = 1076;
		public static final int windowActionBar = 1077;
		public static final int windowActionBarOverlay = 1078;
		public static final int windowActionModeOverlay = 1079;
		public static final int windowFixedHeightMajor = 1080;
		public static final int windowFixedHeightMinor = 1081;
		public static final int windowFixedWidthMajor = 1082;
		public static final int windowFixedWidthMinor = 1083;
		public static final int windowMinWidthMajor = 1084;
		public static final int windowMinWidthMinor = 1085;
		public static final int windowNoTitle = 1086;
		public static final int windowTransitionStyle = 1087;
		public static final int yearSelectedStyle = 1088;
		public static final int yearStyle = 1089;
		public static final int yearTodayStyle = 1090;
		public static final int zOrderOnTop = 1091;
	}

	
}
