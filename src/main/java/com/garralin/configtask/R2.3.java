package com.garralin.configtask;

/**
 * Holds only int constants, sorted into nested classes by kind. Every field is static final with a
 * literal initializer, so each is a compile-time constant. The Java compiler copies its value into
 * every class that uses it, including switch case labels and annotation arguments. A changed value
 * here does not reach an already compiled caller until that caller is recompiled too.
 */
public final class R2 {
    /**
     * Values in this class run without a gap from 6488 to 6703, one per field, giving 216
     * constants. Each field is exactly one more than the field above it.
     */
    public static final class styleable {
        /**
         * Fields that share a prefix before the first underscore sit together: all SwitchCompat_
         * names come first, then TabItem_, TabLayout_ and so on. A field added to this run needs a
         * number not already used in this class. If two names held the same value, a switch with
         * case labels for both would fail to compile with a duplicate case label.
         */
        public static final int SwitchCompat_switchMinWidth = 6488;
        public static final int SwitchCompat_switchPadding = 6489;
        public static final int SwitchCompat_switchTextAppearance = 6490;
        public static final int SwitchCompat_thumbTextPadding = 6491;
        public static final int SwitchCompat_thumbTint = 6492;
        public static final int SwitchCompat_thumbTintMode = 6493;
        public static final int SwitchCompat_track = 6494;
        public static final int SwitchCompat_trackTint = 6495;
        public static final int SwitchCompat_trackTintMode = 6496;
        public static final int SwitchMaterial_useMaterialThemeColors = 6497;
        public static final int TabItem_android_icon = 6498;
        public static final int TabItem_android_layout = 6499;
        public static final int TabItem_android_text = 6500;
        public static final int TabLayout_tabBackground = 6501;
        public static final int TabLayout_tabContentStart = 6502;
        public static final int TabLayout_tabGravity = 6503;
        public static final int TabLayout_tabIconTint = 6504;
        public static final int TabLayout_tabIconTintMode = 6505;
        public static final int TabLayout_tabIndicator = 6506;
        public static final int TabLayout_tabIndicatorAnimationDuration = 6507;
        public static final int TabLayout_tabIndicatorAnimationMode = 6508;
        public static final int TabLayout_tabIndicatorColor = 6509;
        public static final int TabLayout_tabIndicatorFullWidth = 6510;
        public static final int TabLayout_tabIndicatorGravity = 6511;
        public static final int TabLayout_tabIndicatorHeight = 6512;
        public static final int TabLayout_tabInlineLabel = 6513;
        public static final int TabLayout_tabMaxWidth = 6514;
        public static final int TabLayout_tabMinWidth = 6515;
        public static final int TabLayout_tabMode = 6516;
        public static final int TabLayout_tabPadding = 6517;
        public static final int TabLayout_tabPaddingBottom = 6518;
        public static final int TabLayout_tabPaddingEnd = 6519;
        public static final int TabLayout_tabPaddingStart = 6520;
        public static final int TabLayout_tabPaddingTop = 6521;
        public static final int TabLayout_tabRippleColor = 6522;
        public static final int TabLayout_tabSelectedTextColor = 6523;
        public static final int TabLayout_tabTextAppearance = 6524;
        public static final int TabLayout_tabTextColor = 6525;
        public static final int TabLayout_tabUnboundedRipple = 6526;
        /**
         * Callers refer to each field by its exact spelling, so renaming any field here breaks
         * every source reference to it at compile time.
         */
        public static final int TempImageView_animat_id = 6527;
        public static final int TextAppearance_android_fontFamily = 6528;
        public static final int TextAppearance_android_shadowColor = 6529;
        public static final int TextAppearance_android_shadowDx = 6530;
        public static final int TextAppearance_android_shadowDy = 6531;
        public static final int TextAppearance_android_shadowRadius = 6532;
        public static final int TextAppearance_android_textColor = 6533;
        public static final int TextAppearance_android_textColorHint = 6534;
        public static final int TextAppearance_android_textColorLink = 6535;
        public static final int TextAppearance_android_textFontWeight = 6536;
        public static final int TextAppearance_android_textSize = 6537;
        public static final int TextAppearance_android_textStyle = 6538;
        public static final int TextAppearance_android_typeface = 6539;
        public static final int TextAppearance_fontFamily = 6540;
        public static final int TextAppearance_fontVariationSettings = 6541;
        public static final int TextAppearance_textAllCaps = 6542;
        public static final int TextAppearance_textLocale = 6543;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 6544;
        public static final int TextInputLayout_android_enabled = 6545;
        public static final int TextInputLayout_android_hint = 6546;
        public static final int TextInputLayout_android_maxWidth = 6547;
        public static final int TextInputLayout_android_minWidth = 6548;
        public static final int TextInputLayout_android_textColorHint = 6549;
        public static final int TextInputLayout_boxBackgroundColor = 6550;
        public static final int TextInputLayout_boxBackgroundMode = 6551;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 6552;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 6553;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 6554;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 6555;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 6556;
        public static final int TextInputLayout_boxStrokeColor = 6557;
        public static final int TextInputLayout_boxStrokeErrorColor = 6558;
        public static final int TextInputLayout_boxStrokeWidth = 6559;
        public static final int TextInputLayout_boxStrokeWidthFocused = 6560;
        public static final int TextInputLayout_counterEnabled = 6561;
        public static final int TextInputLayout_counterMaxLength = 6562;
        public static final int TextInputLayout_counterOverflowTextAppearance = 6563;
        public static final int TextInputLayout_counterOverflowTextColor = 6564;
        public static final int TextInputLayout_counterTextAppearance = 6565;
        public static final int TextInputLayout_counterTextColor = 6566;
        public static final int TextInputLayout_endIconCheckable = 6567;
        public static final int TextInputLayout_endIconContentDescription = 6568;
        public static final int TextInputLayout_endIconDrawable = 6569;
        public static final int TextInputLayout_endIconMode = 6570;
        public static final int TextInputLayout_endIconTint = 6571;
        public static final int TextInputLayout_endIconTintMode = 6572;
        public static final int TextInputLayout_errorContentDescription = 6573;
        public static final int TextInputLayout_errorEnabled = 6574;
        public static final int TextInputLayout_errorIconDrawable = 6575;
        public static final int TextInputLayout_errorIconTint = 6576;
        public static final int TextInputLayout_errorIconTintMode = 6577;
        public static final int TextInputLayout_errorTextAppearance = 6578;
        public static final int TextInputLayout_errorTextColor = 6579;
        public static final int TextInputLayout_expandedHintEnabled = 6580;
        public static final int TextInputLayout_helperText = 6581;
        public static final int TextInputLayout_helperTextEnabled = 6582;
        public static final int TextInputLayout_helperTextTextAppearance = 6583;
        public static final int TextInputLayout_helperTextTextColor = 6584;
        public static final int TextInputLayout_hintAnimationEnabled = 6585;
        public static final int TextInputLayout_hintEnabled = 6586;
        public static final int TextInputLayout_hintTextAppearance = 6587;
        public static final int TextInputLayout_hintTextColor = 6588;
        public static final int TextInputLayout_passwordToggleContentDescription = 6589;
        public static final int TextInputLayout_passwordToggleDrawable = 6590;
        public static final int TextInputLayout_passwordToggleEnabled = 6591;
        public static final int TextInputLayout_passwordToggleTint = 6592;
        public static final int TextInputLayout_passwordToggleTintMode = 6593;
        public static final int TextInputLayout_placeholderText = 6594;
        public static final int TextInputLayout_placeholderTextAppearance = 6595;
        public static final int TextInputLayout_placeholderTextColor = 6596;
        public static final int TextInputLayout_prefixText = 6597;
        public static final int TextInputLayout_prefixTextAppearance = 6598;
        public static final int TextInputLayout_prefixTextColor = 6599;
        public static final int TextInputLayout_shapeAppearance = 6600;
        public static final int TextInputLayout_shapeAppearanceOverlay = 6601;
        public static final int TextInputLayout_startIconCheckable = 6602;
        public static final int TextInputLayout_startIconContentDescription = 6603;
        public static final int TextInputLayout_startIconDrawable = 6604;
        public static final int TextInputLayout_startIconTint = 6605;
        public static final int TextInputLayout_startIconTintMode = 6606;
        public static final int TextInputLayout_suffixText = 6607;
        public static final int TextInputLayout_suffixTextAppearance = 6608;
        public static final int TextInputLayout_suffixTextColor = 6609;
        public static final int ThemeEnforcement_android_textAppearance = 6610;
        public static final int ThemeEnforcement_enforceMaterialTheme = 6611;
        public static final int ThemeEnforcement_enforceTextAppearance = 6612;
        public static final int Toolbar_android_gravity = 6613;
        public static final int Toolbar_android_minHeight = 6614;
        public static final int Toolbar_buttonGravity = 6615;
        public static final int Toolbar_collapseContentDescription = 6616;
        public static final int Toolbar_collapseIcon = 6617;
        public static final int Toolbar_contentInsetEnd = 6618;
        public static final int Toolbar_contentInsetEndWithActions = 6619;
        public static final int Toolbar_contentInsetLeft = 6620;
        public static final int Toolbar_contentInsetRight = 6621;
        public static final int Toolbar_contentInsetStart = 6622;
        public static final int Toolbar_contentInsetStartWithNavigation = 6623;
        public static final int Toolbar_logo = 6624;
        public static final int Toolbar_logoDescription = 6625;
        public static final int Toolbar_maxButtonHeight = 6626;
        public static final int Toolbar_menu = 6627;
        public static final int Toolbar_navigationContentDescription = 6628;
        public static final int Toolbar_navigationIcon = 6629;
        public static final int Toolbar_popupTheme = 6630;
        public static final int Toolbar_subtitle = 6631;
        public static final int Toolbar_subtitleTextAppearance = 6632;
        public static final int Toolbar_subtitleTextColor = 6633;
        public static final int Toolbar_title = 6634;
        public static final int Toolbar_titleMargin = 6635;
        public static final int Toolbar_titleMarginBottom = 6636;
        public static final int Toolbar_titleMarginEnd = 6637;
        public static final int Toolbar_titleMarginStart = 6638;
        public static final int Toolbar_titleMarginTop = 6639;
        public static final int Toolbar_titleMargins = 6640;
        public static final int Toolbar_titleTextAppearance = 6641;
        public static final int Toolbar_titleTextColor = 6642;
        public static final int Tooltip_android_layout_margin = 6643;
        public static final int Tooltip_android_minHeight = 6644;
        public static final int Tooltip_android_minWidth = 6645;
        public static final int Tooltip_android_padding = 6646;
        public static final int Tooltip_android_text = 6647;
        public static final int Tooltip_android_textAppearance = 6648;
        public static final int Tooltip_backgroundTint = 6649;
        public static final int Transform_android_elevation = 6650;
        public static final int Transform_android_rotation = 6651;
        public static final int Transform_android_rotationX = 6652;
        public static final int Transform_android_rotationY = 6653;
        public static final int Transform_android_scaleX = 6654;
        public static final int Transform_android_scaleY = 6655;
        public static final int Transform_android_transformPivotX = 6656;
        public static final int Transform_android_transformPivotY = 6657;
        public static final int Transform_android_translationX = 6658;
        public static final int Transform_android_translationY = 6659;
        public static final int Transform_android_translationZ = 6660;
        public static final int Transition_android_id = 6661;
        public static final int Transition_autoTransition = 6662;
        public static final int Transition_constraintSetEnd = 6663;
        public static final int Transition_constraintSetStart = 6664;
        public static final int Transition_duration = 6665;
        public static final int Transition_layoutDuringTransition = 6666;
        public static final int Transition_motionInterpolator = 6667;
        public static final int Transition_pathMotionArc = 6668;
        public static final int Transition_staggered = 6669;
        public static final int Transition_transitionDisable = 6670;
        public static final int Transition_transitionFlags = 6671;
        public static final int Variant_constraints = 6672;
        public static final int Variant_region_heightLessThan = 6673;
        public static final int Variant_region_heightMoreThan = 6674;
        public static final int Variant_region_widthLessThan = 6675;
        public static final int Variant_region_widthMoreThan = 6676;
        public static final int View_android_focusable = 6677;
        public static final int View_android_theme = 6678;
        public static final int View_paddingEnd = 6679;
        public static final int View_paddingStart = 6680;
        public static final int View_theme = 6681;
        public static final int ViewBackgroundHelper_android_background = 6682;
        public static final int ViewBackgroundHelper_backgroundTint = 6683;
        public static final int ViewBackgroundHelper_backgroundTintMode = 6684;
        public static final int ViewPager2_android_orientation = 6685;
        public static final int ViewStubCompat_android_id = 6686;
        public static final int ViewStubCompat_android_inflatedId = 6687;
        public static final int ViewStubCompat_android_layout = 6688;
        public static final int WalletFragmentOptions_appTheme = 6689;
        public static final int WalletFragmentOptions_environment = 6690;
        public static final int WalletFragmentOptions_fragmentMode = 6691;
        public static final int WalletFragmentOptions_fragmentStyle = 6692;
        public static final int WalletFragmentStyle_buyButtonAppearance = 6693;
        public static final int WalletFragmentStyle_buyButtonHeight = 6694;
        public static final int WalletFragmentStyle_buyButtonText = 6695;
        public static final int WalletFragmentStyle_buyButtonWidth = 6696;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6697;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 6698;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 6699;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 6700;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 6701;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 6702;
        /**
         * This is the last and highest value in the class: 6488 + 215 = 6703.
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 6703;
    }

    /**
     * Values here run from 4327 to 4443, giving 117 constants. All of them lie below 6488, the
     * smallest value in styleable, so no number appears in both nested classes. A style constant
     * and a styleable constant can therefore share one switch without clashing labels.
     */
    public static final class style {
        /**
         * Numbering starts at 4327 and rises by one per field. The last field,
         * Base_Theme_MaterialComponents_Light_Dialog_Alert, is 4327 + 116 = 4443.
         */
        public static final int ActionSheetDialogStyle = 4327;
        public static final int AlertDialog_AppCompat = 4328;
        public static final int AlertDialog_AppCompat_Light = 4329;
        public static final int AndroidThemeColorAccentYellow = 4330;
        public static final int AnimationAlpha = 4331;
        public static final int AnimationTrans = 4332;
        public static final int Animation_AppCompat_Dialog = 4333;
        public static final int Animation_AppCompat_DropDownUp = 4334;
        public static final int Animation_AppCompat_Tooltip = 4335;
        public static final int Animation_Design_BottomSheetDialog = 4336;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 4337;
        public static final int AppTheme = 4338;
        public static final int Base_AlertDialog_AppCompat = 4339;
        public static final int Base_AlertDialog_AppCompat_Light = 4340;
        public static final int Base_Animation_AppCompat_Dialog = 4341;
        public static final int Base_Animation_AppCompat_DropDownUp = 4342;
        public static final int Base_Animation_AppCompat_Tooltip = 4343;
        public static final int Base_CardView = 4344;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 4345;
        public static final int Base_DialogWindowTitle_AppCompat = 4346;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 4347;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 4348;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 4349;
        public static final int Base_TextAppearance_AppCompat = 4350;
        public static final int Base_TextAppearance_AppCompat_Body1 = 4351;
        public static final int Base_TextAppearance_AppCompat_Body2 = 4352;
        public static final int Base_TextAppearance_AppCompat_Button = 4353;
        public static final int Base_TextAppearance_AppCompat_Caption = 4354;
        public static final int Base_TextAppearance_AppCompat_Display1 = 4355;
        public static final int Base_TextAppearance_AppCompat_Display2 = 4356;
        public static final int Base_TextAppearance_AppCompat_Display3 = 4357;
        public static final int Base_TextAppearance_AppCompat_Display4 = 4358;
        public static final int Base_TextAppearance_AppCompat_Headline = 4359;
        public static final int Base_TextAppearance_AppCompat_Inverse = 4360;
        public static final int Base_TextAppearance_AppCompat_Large = 4361;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4362;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4363;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4364;
        public static final int Base_TextAppearance_AppCompat_Medium = 4365;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4366;
        public static final int Base_TextAppearance_AppCompat_Menu = 4367;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 4368;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4369;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4370;
        public static final int Base_TextAppearance_AppCompat_Small = 4371;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4372;
        public static final int Base_TextAppearance_AppCompat_Subhead = 4373;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 4374;
        public static final int Base_TextAppearance_AppCompat_Title = 4375;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 4376;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 4377;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4378;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4379;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4380;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4381;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4382;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4383;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4384;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 4385;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4386;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4387;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4388;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4389;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4390;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4391;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4392;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 4393;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4394;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 4395;
        public static final int Base_TextAppearance_MaterialComponents_Button = 4396;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 4397;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 4398;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4399;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4400;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4401;
        /**
         * All Base_ThemeOverlay_ names are listed before all Base_Theme_ names, so a new field's
         * position follows this same grouping rather than the order of the words alone.
         */
        public static final int Base_ThemeOverlay_AppCompat = 4402;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 4403;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 4404;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4405;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 4406;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4407;
        public static final int Base_ThemeOverlay_AppCompat_Light = 4408;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 4409;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4410;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 4411;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 4412;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4413;
        public static final int Base_Theme_AppCompat = 4414;
        public static final int Base_Theme_AppCompat_CompactMenu = 4415;
        public static final int Base_Theme_AppCompat_Dialog = 4416;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 4417;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 4418;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 4419;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 4420;
        public static final int Base_Theme_AppCompat_Light = 4421;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 4422;
        public static final int Base_Theme_AppCompat_Light_Dialog = 4423;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 4424;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 4425;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 4426;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 4427;
        public static final int Base_Theme_MaterialComponents = 4428;
        public static final int Base_Theme_MaterialComponents_Bridge = 4429;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 4430;
        public static final int Base_Theme_MaterialComponents_Dialog = 4431;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 4432;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 4433;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 4434;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 4435;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 4436;
        public static final int Base_Theme_MaterialComponents_Light = 4437;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 4438;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 4439;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4440;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 4441;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 4442;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 4443;
    }
}
