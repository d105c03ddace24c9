package com.garralin.cloudquery2;

/**
 * Holds only int constants inside a nested class. It declares no methods and no instance state,
 * and being final it cannot be subclassed.
 */
public final class R2 {
    /**
     * Every field here is a static final int set from a literal, which makes it a compile-time
     * constant. javac copies the value into each class that reads it, so changing a number here
     * has no effect on already-compiled callers until they are rebuilt too. Because they are
     * constants, these fields can also be used as switch case labels and annotation element
     * values, which a non-final field could not.
     */
    public static final class styleable {

        /**
         * Values rise by exactly one in declaration order, from 6841 here to 7188 at the last
         * field. 7188 - 6841 + 1 = 348, which matches the 348 fields declared, so within this
         * class no value is skipped and none is used twice.
         */
        public static final int PropertySet_visibilityMode = 6841;

        public static final int RadialViewGroup_materialCircleRadius = 6842;

        public static final int RangeSlider_minSeparation = 6843;

        public static final int RangeSlider_values = 6844;

        public static final int RecycleListView_paddingBottomNoButtons = 6845;

        public static final int RecycleListView_paddingTopNoTitle = 6846;

        public static final int RecyclerView_android_clipToPadding = 6847;

        public static final int RecyclerView_android_descendantFocusability = 6848;

        public static final int RecyclerView_android_orientation = 6849;

        public static final int RecyclerView_fastScrollEnabled = 6850;

        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 6851;

        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 6852;

        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6853;

        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6854;

        public static final int RecyclerView_layoutManager = 6855;

        public static final int RecyclerView_reverseLayout = 6856;

        public static final int RecyclerView_spanCount = 6857;

        public static final int RecyclerView_stackFromEnd = 6858;

        public static final int ScrimInsetsFrameLayout_insetForeground = 6859;

        public static final int ScrollLayout_allowHorizontalScroll = 6860;

        public static final int ScrollLayout_exitOffset = 6861;

        public static final int ScrollLayout_isSupportExit = 6862;

        public static final int ScrollLayout_maxOffset = 6863;

        public static final int ScrollLayout_minOffset = 6864;

        public static final int ScrollLayout_mode = 6865;

        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6866;

        public static final int SearchView_android_focusable = 6867;

        public static final int SearchView_android_imeOptions = 6868;

        public static final int SearchView_android_inputType = 6869;

        public static final int SearchView_android_maxWidth = 6870;

        public static final int SearchView_closeIcon = 6871;

        public static final int SearchView_commitIcon = 6872;

        public static final int SearchView_defaultQueryHint = 6873;

        public static final int SearchView_goIcon = 6874;

        public static final int SearchView_iconifiedByDefault = 6875;

        public static final int SearchView_layout = 6876;

        public static final int SearchView_queryBackground = 6877;

        public static final int SearchView_queryHint = 6878;

        public static final int SearchView_searchHintIcon = 6879;

        public static final int SearchView_searchIcon = 6880;

        public static final int SearchView_submitBackground = 6881;

        public static final int SearchView_suggestionRowLayout = 6882;

        public static final int SearchView_voiceIcon = 6883;

        public static final int SegmentControl_android_textSize = 6884;

        public static final int SegmentControl_boundWidth = 6885;

        public static final int SegmentControl_colors = 6886;

        public static final int SegmentControl_corner_Radius = 6887;

        public static final int SegmentControl_defaultInnerColors = 6888;

        public static final int SegmentControl_direction = 6889;

        public static final int SegmentControl_gaps = 6890;

        public static final int SegmentControl_horizonGap = 6891;

        public static final int SegmentControl_selTextSize = 6892;

        public static final int SegmentControl_separatorWidth = 6893;

        public static final int SegmentControl_textSelectedColors = 6894;

        public static final int SegmentControl_texts = 6895;

        public static final int SegmentControl_verticalGap = 6896;

        public static final int ShapeAppearance_cornerFamily = 6897;

        public static final int ShapeAppearance_cornerFamilyBottomLeft = 6898;

        public static final int ShapeAppearance_cornerFamilyBottomRight = 6899;

        public static final int ShapeAppearance_cornerFamilyTopLeft = 6900;

        public static final int ShapeAppearance_cornerFamilyTopRight = 6901;

        public static final int ShapeAppearance_cornerSize = 6902;

        public static final int ShapeAppearance_cornerSizeBottomLeft = 6903;

        public static final int ShapeAppearance_cornerSizeBottomRight = 6904;

        public static final int ShapeAppearance_cornerSizeTopLeft = 6905;

        public static final int ShapeAppearance_cornerSizeTopRight = 6906;

        public static final int ShapeableImageView_contentPadding = 6907;

        public static final int ShapeableImageView_contentPaddingBottom = 6908;

        public static final int ShapeableImageView_contentPaddingEnd = 6909;

        public static final int ShapeableImageView_contentPaddingLeft = 6910;

        public static final int ShapeableImageView_contentPaddingRight = 6911;

        public static final int ShapeableImageView_contentPaddingStart = 6912;

        public static final int ShapeableImageView_contentPaddingTop = 6913;

        public static final int ShapeableImageView_shapeAppearance = 6914;

        public static final int ShapeableImageView_shapeAppearanceOverlay = 6915;

        public static final int ShapeableImageView_strokeColor = 6916;

        public static final int ShapeableImageView_strokeWidth = 6917;

        public static final int SideBar_scaleItemCount = 6918;

        public static final int SideBar_scaleSize = 6919;

        public static final int SideBar_scaleWidth = 6920;

        public static final int SignInButton_buttonSize = 6921;

        public static final int SignInButton_colorScheme = 6922;

        public static final int SignInButton_scopeUris = 6923;

        public static final int SignView_lineColor = 6924;

        public static final int SignView_lineWidth = 6925;

        /**
         * Fields that share a prefix sit next to each other and take a contiguous block of values.
         * The 22 Slider_ fields run from 6926 to 6947 (6947 - 6926 + 1 = 22).
         */
        public static final int Slider_android_enabled = 6926;

        public static final int Slider_android_stepSize = 6927;

        public static final int Slider_android_value = 6928;

        public static final int Slider_android_valueFrom = 6929;

        public static final int Slider_android_valueTo = 6930;

        public static final int Slider_haloColor = 6931;

        public static final int Slider_haloRadius = 6932;

        public static final int Slider_labelBehavior = 6933;

        public static final int Slider_labelStyle = 6934;

        public static final int Slider_thumbColor = 6935;

        public static final int Slider_thumbElevation = 6936;

        public static final int Slider_thumbRadius = 6937;

        public static final int Slider_thumbStrokeColor = 6938;

        public static final int Slider_thumbStrokeWidth = 6939;

        public static final int Slider_tickColor = 6940;

        public static final int Slider_tickColorActive = 6941;

        public static final int Slider_tickColorInactive = 6942;

        public static final int Slider_tickVisible = 6943;

        public static final int Slider_trackColor = 6944;

        public static final int Slider_trackColorActive = 6945;

        public static final int Slider_trackColorInactive = 6946;

        public static final int Slider_trackHeight = 6947;

        public static final int Snackbar_snackbarButtonStyle = 6948;

        public static final int Snackbar_snackbarStyle = 6949;

        public static final int Snackbar_snackbarTextViewStyle = 6950;

        public static final int SnackbarLayout_actionTextColorAlpha = 6951;

        public static final int SnackbarLayout_android_maxWidth = 6952;

        public static final int SnackbarLayout_animationMode = 6953;

        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 6954;

        public static final int SnackbarLayout_backgroundTint = 6955;

        public static final int SnackbarLayout_backgroundTintMode = 6956;

        public static final int SnackbarLayout_elevation = 6957;

        public static final int SnackbarLayout_maxActionInlineWidth = 6958;

        public static final int Spinner_android_dropDownWidth = 6959;

        public static final int Spinner_android_entries = 6960;

        public static final int Spinner_android_popupBackground = 6961;

        public static final int Spinner_android_prompt = 6962;

        public static final int Spinner_popupTheme = 6963;

        public static final int State_android_id = 6964;

        public static final int State_constraints = 6965;

        public static final int StateListDrawable_android_constantSize = 6966;

        public static final int StateListDrawable_android_dither = 6967;

        public static final int StateListDrawable_android_enterFadeDuration = 6968;

        public static final int StateListDrawable_android_exitFadeDuration = 6969;

        public static final int StateListDrawable_android_variablePadding = 6970;

        public static final int StateListDrawable_android_visible = 6971;

        public static final int StateListDrawableItem_android_drawable = 6972;

        public static final int StateSet_defaultState = 6973;

        public static final int StatusBarHeightView_use_type = 6974;

        public static final int SwipeMenuLayout_ios = 6975;

        public static final int SwipeMenuLayout_leftSwipe = 6976;

        public static final int SwipeMenuLayout_swipeEnable = 6977;

        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 6978;

        public static final int SwitchCompat_android_textOff = 6979;

        public static final int SwitchCompat_android_textOn = 6980;

        public static final int SwitchCompat_android_thumb = 6981;

        public static final int SwitchCompat_showText = 6982;

        public static final int SwitchCompat_splitTrack = 6983;

        public static final int SwitchCompat_switchMinWidth = 6984;

        public static final int SwitchCompat_switchPadding = 6985;

        public static final int SwitchCompat_switchTextAppearance = 6986;

        public static final int SwitchCompat_thumbTextPadding = 6987;

        public static final int SwitchCompat_thumbTint = 6988;

        public static final int SwitchCompat_thumbTintMode = 6989;

        public static final int SwitchCompat_track = 6990;

        public static final int SwitchCompat_trackTint = 6991;

        public static final int SwitchCompat_trackTintMode = 6992;

        public static final int SwitchMaterial_useMaterialThemeColors = 6993;

        public static final int TabItem_android_icon = 6994;

        public static final int TabItem_android_layout = 6995;

        public static final int TabItem_android_text = 6996;

        public static final int TabLayout_tabBackground = 6997;

        public static final int TabLayout_tabContentStart = 6998;

        public static final int TabLayout_tabGravity = 6999;

        public static final int TabLayout_tabIconTint = 7000;

        public static final int TabLayout_tabIconTintMode = 7001;

        public static final int TabLayout_tabIndicator = 7002;

        public static final int TabLayout_tabIndicatorAnimationDuration = 7003;

        public static final int TabLayout_tabIndicatorAnimationMode = 7004;

        public static final int TabLayout_tabIndicatorColor = 7005;

        public static final int TabLayout_tabIndicatorFullWidth = 7006;

        public static final int TabLayout_tabIndicatorGravity = 7007;

        public static final int TabLayout_tabIndicatorHeight = 7008;

        public static final int TabLayout_tabInlineLabel = 7009;

        public static final int TabLayout_tabMaxWidth = 7010;

        public static final int TabLayout_tabMinWidth = 7011;

        public static final int TabLayout_tabMode = 7012;

        public static final int TabLayout_tabPadding = 7013;

        public static final int TabLayout_tabPaddingBottom = 7014;

        public static final int TabLayout_tabPaddingEnd = 7015;

        public static final int TabLayout_tabPaddingStart = 7016;

        public static final int TabLayout_tabPaddingTop = 7017;

        public static final int TabLayout_tabRippleColor = 7018;

        public static final int TabLayout_tabSelectedTextColor = 7019;

        public static final int TabLayout_tabTextAppearance = 7020;

        public static final int TabLayout_tabTextColor = 7021;

        public static final int TabLayout_tabUnboundedRipple = 7022;

        public static final int TempImageView_animat_id = 7023;

        public static final int TextAppearance_android_fontFamily = 7024;

        public static final int TextAppearance_android_shadowColor = 7025;

        public static final int TextAppearance_android_shadowDx = 7026;

        public static final int TextAppearance_android_shadowDy = 7027;

        public static final int TextAppearance_android_shadowRadius = 7028;

        public static final int TextAppearance_android_textColor = 7029;

        public static final int TextAppearance_android_textColorHint = 7030;

        public static final int TextAppearance_android_textColorLink = 7031;

        public static final int TextAppearance_android_textFontWeight = 7032;

        public static final int TextAppearance_android_textSize = 7033;

        public static final int TextAppearance_android_textStyle = 7034;

        public static final int TextAppearance_android_typeface = 7035;

        public static final int TextAppearance_fontFamily = 7036;

        public static final int TextAppearance_fontVariationSettings = 7037;

        public static final int TextAppearance_textAllCaps = 7038;

        public static final int TextAppearance_textLocale = 7039;

        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 7040;

        public static final int TextInputLayout_android_enabled = 7041;

        public static final int TextInputLayout_android_hint = 7042;

        public static final int TextInputLayout_android_maxWidth = 7043;

        public static final int TextInputLayout_android_minWidth = 7044;

        public static final int TextInputLayout_android_textColorHint = 7045;

        public static final int TextInputLayout_boxBackgroundColor = 7046;

        public static final int TextInputLayout_boxBackgroundMode = 7047;

        public static final int TextInputLayout_boxCollapsedPaddingTop = 7048;

        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 7049;

        public static final int TextInputLayout_boxCornerRadiusBottomStart = 7050;

        public static final int TextInputLayout_boxCornerRadiusTopEnd = 7051;

        public static final int TextInputLayout_boxCornerRadiusTopStart = 7052;

        public static final int TextInputLayout_boxStrokeColor = 7053;

        public static final int TextInputLayout_boxStrokeErrorColor = 7054;

        public static final int TextInputLayout_boxStrokeWidth = 7055;

        public static final int TextInputLayout_boxStrokeWidthFocused = 7056;

        public static final int TextInputLayout_counterEnabled = 7057;

        public static final int TextInputLayout_counterMaxLength = 7058;

        public static final int TextInputLayout_counterOverflowTextAppearance = 7059;

        public static final int TextInputLayout_counterOverflowTextColor = 7060;

        public static final int TextInputLayout_counterTextAppearance = 7061;

        public static final int TextInputLayout_counterTextColor = 7062;

        public static final int TextInputLayout_endIconCheckable = 7063;

        public static final int TextInputLayout_endIconContentDescription = 7064;

        public static final int TextInputLayout_endIconDrawable = 7065;

        public static final int TextInputLayout_endIconMode = 7066;

        public static final int TextInputLayout_endIconTint = 7067;

        public static final int TextInputLayout_endIconTintMode = 7068;

        public static final int TextInputLayout_errorContentDescription = 7069;

        public static final int TextInputLayout_errorEnabled = 7070;

        public static final int TextInputLayout_errorIconDrawable = 7071;

        public static final int TextInputLayout_errorIconTint = 7072;

        public static final int TextInputLayout_errorIconTintMode = 7073;

        public static final int TextInputLayout_errorTextAppearance = 7074;

        public static final int TextInputLayout_errorTextColor = 7075;

        public static final int TextInputLayout_expandedHintEnabled = 7076;

        public static final int TextInputLayout_helperText = 7077;

        public static final int TextInputLayout_helperTextEnabled = 7078;

        public static final int TextInputLayout_helperTextTextAppearance = 7079;

        public static final int TextInputLayout_helperTextTextColor = 7080;

        public static final int TextInputLayout_hintAnimationEnabled = 7081;

        public static final int TextInputLayout_hintEnabled = 7082;

        public static final int TextInputLayout_hintTextAppearance = 7083;

        public static final int TextInputLayout_hintTextColor = 7084;

        public static final int TextInputLayout_passwordToggleContentDescription = 7085;

        public static final int TextInputLayout_passwordToggleDrawable = 7086;

        public static final int TextInputLayout_passwordToggleEnabled = 7087;

        public static final int TextInputLayout_passwordToggleTint = 7088;

        public static final int TextInputLayout_passwordToggleTintMode = 7089;

        public static final int TextInputLayout_placeholderText = 7090;

        public static final int TextInputLayout_placeholderTextAppearance = 7091;

        public static final int TextInputLayout_placeholderTextColor = 7092;

        public static final int TextInputLayout_prefixText = 7093;

        public static final int TextInputLayout_prefixTextAppearance = 7094;

        public static final int TextInputLayout_prefixTextColor = 7095;

        public static final int TextInputLayout_shapeAppearance = 7096;

        public static final int TextInputLayout_shapeAppearanceOverlay = 7097;

        public static final int TextInputLayout_startIconCheckable = 7098;

        public static final int TextInputLayout_startIconContentDescription = 7099;

        public static final int TextInputLayout_startIconDrawable = 7100;

        public static final int TextInputLayout_startIconTint = 7101;

        public static final int TextInputLayout_startIconTintMode = 7102;

        public static final int TextInputLayout_suffixText = 7103;

        public static final int TextInputLayout_suffixTextAppearance = 7104;

        public static final int TextInputLayout_suffixTextColor = 7105;

        public static final int ThemeEnforcement_android_textAppearance = 7106;

        public static final int ThemeEnforcement_enforceMaterialTheme = 7107;

        public static final int ThemeEnforcement_enforceTextAppearance = 7108;

        public static final int Toolbar_android_gravity = 7109;

        public static final int Toolbar_android_minHeight = 7110;

        public static final int Toolbar_buttonGravity = 7111;

        public static final int Toolbar_collapseContentDescription = 7112;

        public static final int Toolbar_collapseIcon = 7113;

        public static final int Toolbar_contentInsetEnd = 7114;

        public static final int Toolbar_contentInsetEndWithActions = 7115;

        public static final int Toolbar_contentInsetLeft = 7116;

        public static final int Toolbar_contentInsetRight = 7117;

        public static final int Toolbar_contentInsetStart = 7118;

        public static final int Toolbar_contentInsetStartWithNavigation = 7119;

        public static final int Toolbar_logo = 7120;

        public static final int Toolbar_logoDescription = 7121;

        public static final int Toolbar_maxButtonHeight = 7122;

        public static final int Toolbar_menu = 7123;

        public static final int Toolbar_navigationContentDescription = 7124;

        public static final int Toolbar_navigationIcon = 7125;

        public static final int Toolbar_popupTheme = 7126;

        public static final int Toolbar_subtitle = 7127;

        public static final int Toolbar_subtitleTextAppearance = 7128;

        public static final int Toolbar_subtitleTextColor = 7129;

        public static final int Toolbar_title = 7130;

        public static final int Toolbar_titleMargin = 7131;

        public static final int Toolbar_titleMarginBottom = 7132;

        public static final int Toolbar_titleMarginEnd = 7133;

        public static final int Toolbar_titleMarginStart = 7134;

        public static final int Toolbar_titleMarginTop = 7135;

        public static final int Toolbar_titleMargins = 7136;

        public static final int Toolbar_titleTextAppearance = 7137;

        public static final int Toolbar_titleTextColor = 7138;

        public static final int Tooltip_android_layout_margin = 7139;

        public static final int Tooltip_android_minHeight = 7140;

        public static final int Tooltip_android_minWidth = 7141;

        public static final int Tooltip_android_padding = 7142;

        public static final int Tooltip_android_text = 7143;

        public static final int Tooltip_android_textAppearance = 7144;

        public static final int Tooltip_backgroundTint = 7145;

        public static final int Transform_android_elevation = 7146;

        public static final int Transform_android_rotation = 7147;

        public static final int Transform_android_rotationX = 7148;

        public static final int Transform_android_rotationY = 7149;

        public static final int Transform_android_scaleX = 7150;

        public static final int Transform_android_scaleY = 7151;

        public static final int Transform_android_transformPivotX = 7152;

        public static final int Transform_android_transformPivotY = 7153;

        public static final int Transform_android_translationX = 7154;

        public static final int Transform_android_translationY = 7155;

        public static final int Transform_android_translationZ = 7156;

        public static final int Transition_android_id = 7157;

        public static final int Transition_autoTransition = 7158;

        public static final int Transition_constraintSetEnd = 7159;

        public static final int Transition_constraintSetStart = 7160;

        public static final int Transition_duration = 7161;

        public static final int Transition_layoutDuringTransition = 7162;

        public static final int Transition_motionInterpolator = 7163;

        public static final int Transition_pathMotionArc = 7164;

        public static final int Transition_staggered = 7165;

        public static final int Transition_transitionDisable = 7166;

        public static final int Transition_transitionFlags = 7167;

        public static final int Variant_constraints = 7168;

        public static final int Variant_region_heightLessThan = 7169;

        public static final int Variant_region_heightMoreThan = 7170;

        public static final int Variant_region_widthLessThan = 7171;

        public static final int Variant_region_widthMoreThan = 7172;

        public static final int View_android_focusable = 7173;

        public static final int View_android_theme = 7174;

        public static final int View_paddingEnd = 7175;

        public static final int View_paddingStart = 7176;

        public static final int View_theme = 7177;

        public static final int ViewBackgroundHelper_android_background = 7178;

        public static final int ViewBackgroundHelper_backgroundTint = 7179;

        public static final int ViewBackgroundHelper_backgroundTintMode = 7180;

        public static final int ViewPager2_android_orientation = 7181;

        public static final int ViewStubCompat_android_id = 7182;

        public static final int ViewStubCompat_android_inflatedId = 7183;

        public static final int ViewStubCompat_android_layout = 7184;

        public static final int WalletFragmentOptions_appTheme = 7185;

        public static final int WalletFragmentOptions_environment = 7186;

        public static final int WalletFragmentOptions_fragmentMode = 7187;

        /**
         * This is the highest value in the class. Every field here lies in the closed range 6841
         * to 7188.
         */
        public static final int WalletFragmentOptions_fragmentStyle = 7188;
    }
}
