/*
 * Holds three groups of int constants, styleable, style and id, as nested classes of public static
 * final fields with literal values, so each one is a compile-time constant that javac copies into
 * every class that reads it and that may stand in annotation values and switch labels. Within each
 * group the values climb by one per declared field in declaration order. The three ranges are 4205
 * to 4324, 6369 to 6581 and 7000 to 7051; they do not overlap, so no number is held by two fields
 * anywhere in R2. No field is computed from another, and there is no method, constructor body or
 * static block to run.
 */
package com.garralin.cq_report;

/**
 * Only the three nested classes live here, and callers name values as R2.group.field. Because each
 * field is a constant expression, a reading class keeps the literal number rather than a link to
 * this field. A value changed here only reaches a reader after that reader is recompiled; a stale
 * reader keeps the old number without any error.
 */
public final class R2 {
  /**
   * Holds 213 entries, a count that follows from 6581 - 6369 + 1. Entries sharing a prefix before
   * the first underscore sit in one unbroken block, so a prefix's block is fixed by its first and
   * last value. Inserting one field anywhere shifts every later value in this class by one if the
   * sequence is kept.
   */
  public static final class styleable {
    /**
     * Starts the styleable range. Every later field here equals 6369 plus its zero-based position,
     * so TabItem_android_icon, the eighth field, is 6369 + 7 = 6376.
     */
    public static final int SwitchCompat_thumbTextPadding = 6369;
    public static final int SwitchCompat_thumbTint = 6370;
    public static final int SwitchCompat_thumbTintMode = 6371;
    public static final int SwitchCompat_track = 6372;
    public static final int SwitchCompat_trackTint = 6373;
    public static final int SwitchCompat_trackTintMode = 6374;
    /**
     * The only SwitchMaterial entry. It follows the six SwitchCompat entries, 6369 to 6374, which
     * is why it takes 6375.
     */
    public static final int SwitchMaterial_useMaterialThemeColors = 6375;
    /**
     * TabItem has three entries, 6376 to 6378. Adding a fourth here and keeping the sequence would
     * push all twenty-six TabLayout values and everything after them up by one.
     */
    public static final int TabItem_android_icon = 6376;
    public static final int TabItem_android_layout = 6377;
    public static final int TabItem_android_text = 6378;
    /**
     * TabLayout spans 6379 to 6404, which is 6404 - 6379 + 1 = 26 values, the longest block before
     * TextInputLayout.
     */
    public static final int TabLayout_tabBackground = 6379;
    public static final int TabLayout_tabContentStart = 6380;
    public static final int TabLayout_tabGravity = 6381;
    public static final int TabLayout_tabIconTint = 6382;
    public static final int TabLayout_tabIconTintMode = 6383;
    /**
     * The six fields below that extend this name take 6385 to 6390. They are separate constants,
     * not offsets from 6384, so changing this one leaves them as they are.
     */
    public static final int TabLayout_tabIndicator = 6384;
    public static final int TabLayout_tabIndicatorAnimationDuration = 6385;
    public static final int TabLayout_tabIndicatorAnimationMode = 6386;
    public static final int TabLayout_tabIndicatorColor = 6387;
    public static final int TabLayout_tabIndicatorFullWidth = 6388;
    public static final int TabLayout_tabIndicatorGravity = 6389;
    public static final int TabLayout_tabIndicatorHeight = 6390;
    public static final int TabLayout_tabInlineLabel = 6391;
    public static final int TabLayout_tabMaxWidth = 6392;
    public static final int TabLayout_tabMinWidth = 6393;
    public static final int TabLayout_tabMode = 6394;
    public static final int TabLayout_tabPadding = 6395;
    public static final int TabLayout_tabPaddingBottom = 6396;
    public static final int TabLayout_tabPaddingEnd = 6397;
    public static final int TabLayout_tabPaddingStart = 6398;
    public static final int TabLayout_tabPaddingTop = 6399;
    public static final int TabLayout_tabRippleColor = 6400;
    public static final int TabLayout_tabSelectedTextColor = 6401;
    public static final int TabLayout_tabTextAppearance = 6402;
    public static final int TabLayout_tabTextColor = 6403;
    public static final int TabLayout_tabUnboundedRipple = 6404;
    /**
     * TempImageView's single entry fills the gap between the last TabLayout value, 6404, and the
     * first TextAppearance value, 6406.
     */
    public static final int TempImageView_animat_id = 6405;
    /**
     * TextAppearance covers 6406 to 6421, sixteen values. The twelve android_ entries come first
     * (6406 to 6417) and the four unprefixed ones follow (6418 to 6421).
     */
    public static final int TextAppearance_android_fontFamily = 6406;
    public static final int TextAppearance_android_shadowColor = 6407;
    public static final int TextAppearance_android_shadowDx = 6408;
    public static final int TextAppearance_android_shadowDy = 6409;
    public static final int TextAppearance_android_shadowRadius = 6410;
    public static final int TextAppearance_android_textColor = 6411;
    public static final int TextAppearance_android_textColorHint = 6412;
    public static final int TextAppearance_android_textColorLink = 6413;
    public static final int TextAppearance_android_textFontWeight = 6414;
    public static final int TextAppearance_android_textSize = 6415;
    public static final int TextAppearance_android_textStyle = 6416;
    public static final int TextAppearance_android_typeface = 6417;
    /**
     * This fontFamily is 6418, twelve above TextAppearance_android_fontFamily at 6406. Anything
     * keyed on these numbers treats the two as distinct entries even though their names end alike.
     */
    public static final int TextAppearance_fontFamily = 6418;
    public static final int TextAppearance_fontVariationSettings = 6419;
    public static final int TextAppearance_textAllCaps = 6420;
    public static final int TextAppearance_textLocale = 6421;
    /**
     * TextInputEditText's single entry, placed between TextAppearance, which ends at 6421, and
     * TextInputLayout, which starts at 6423.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 6422;
    /**
     * TextInputLayout runs from 6423 to 6487, which is 6487 - 6423 + 1 = 65 entries. Its five
     * android_ fields take 6423 to 6427 and the unprefixed fields follow from 6428.
     */
    public static final int TextInputLayout_android_enabled = 6423;
    public static final int TextInputLayout_android_hint = 6424;
    public static final int TextInputLayout_android_maxWidth = 6425;
    public static final int TextInputLayout_android_minWidth = 6426;
    public static final int TextInputLayout_android_textColorHint = 6427;
    /**
     * The box fields take eleven values, 6428 to 6438. Worked position: boxStrokeWidth is the
     * tenth, so it is 6428 + 9 = 6437.
     */
    public static final int TextInputLayout_boxBackgroundColor = 6428;
    public static final int TextInputLayout_boxBackgroundMode = 6429;
    public static final int TextInputLayout_boxCollapsedPaddingTop = 6430;
    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 6431;
    public static final int TextInputLayout_boxCornerRadiusBottomStart = 6432;
    public static final int TextInputLayout_boxCornerRadiusTopEnd = 6433;
    public static final int TextInputLayout_boxCornerRadiusTopStart = 6434;
    public static final int TextInputLayout_boxStrokeColor = 6435;
    public static final int TextInputLayout_boxStrokeErrorColor = 6436;
    public static final int TextInputLayout_boxStrokeWidth = 6437;
    public static final int TextInputLayout_boxStrokeWidthFocused = 6438;
    /**
     * Six counter fields take 6439 to 6444, directly before the endIcon block.
     */
    public static final int TextInputLayout_counterEnabled = 6439;
    public static final int TextInputLayout_counterMaxLength = 6440;
    public static final int TextInputLayout_counterOverflowTextAppearance = 6441;
    public static final int TextInputLayout_counterOverflowTextColor = 6442;
    public static final int TextInputLayout_counterTextAppearance = 6443;
    public static final int TextInputLayout_counterTextColor = 6444;
    /**
     * endIcon has six fields (6445 to 6450), while startIcon further down has five (6480 to 6484)
     * because it has no Mode entry. Offsets from each block's start match only for Checkable,
     * ContentDescription and Drawable; endIconTint is 6449 - 6445 = 4 but startIconTint is 6483 -
     * 6480 = 3.
     */
    public static final int TextInputLayout_endIconCheckable = 6445;
    public static final int TextInputLayout_endIconContentDescription = 6446;
    public static final int TextInputLayout_endIconDrawable = 6447;
    public static final int TextInputLayout_endIconMode = 6448;
    public static final int TextInputLayout_endIconTint = 6449;
    public static final int TextInputLayout_endIconTintMode = 6450;
    /**
     * Seven error fields run from 6451 to 6457. expandedHintEnabled comes next at 6458, outside
     * the error block.
     */
    public static final int TextInputLayout_errorContentDescription = 6451;
    public static final int TextInputLayout_errorEnabled = 6452;
    public static final int TextInputLayout_errorIconDrawable = 6453;
    public static final int TextInputLayout_errorIconTint = 6454;
    public static final int TextInputLayout_errorIconTintMode = 6455;
    public static final int TextInputLayout_errorTextAppearance = 6456;
    public static final int TextInputLayout_errorTextColor = 6457;
    public static final int TextInputLayout_expandedHintEnabled = 6458;
    public static final int TextInputLayout_helperText = 6459;
    public static final int TextInputLayout_helperTextEnabled = 6460;
    public static final int TextInputLayout_helperTextTextAppearance = 6461;
    public static final int TextInputLayout_helperTextTextColor = 6462;
    public static final int TextInputLayout_hintAnimationEnabled = 6463;
    public static final int TextInputLayout_hintEnabled = 6464;
    public static final int TextInputLayout_hintTextAppearance = 6465;
    public static final int TextInputLayout_hintTextColor = 6466;
    /**
     * The five passwordToggle fields take 6467 to 6471. Like every other entry, none of them is
     * derived from a neighbour.
     */
    public static final int TextInputLayout_passwordToggleContentDescription = 6467;
    public static final int TextInputLayout_passwordToggleDrawable = 6468;
    public static final int TextInputLayout_passwordToggleEnabled = 6469;
    public static final int TextInputLayout_passwordToggleTint = 6470;
    public static final int TextInputLayout_passwordToggleTintMode = 6471;
    public static final int TextInputLayout_placeholderText = 6472;
    public static final int TextInputLayout_placeholderTextAppearance = 6473;
    public static final int TextInputLayout_placeholderTextColor = 6474;
    /**
     * The three prefix fields (6475 to 6477) and the three suffix fields (6485 to 6487) sit
     * exactly 10 apart, for example 6475 + 10 = 6485. That offset holds only while the nine fields
     * between prefixText and suffixText keep their count.
     */
    public static final int TextInputLayout_prefixText = 6475;
    public static final int TextInputLayout_prefixTextAppearance = 6476;
    public static final int TextInputLayout_prefixTextColor = 6477;
    public static final int TextInputLayout_shapeAppearance = 6478;
    public static final int TextInputLayout_shapeAppearanceOverlay = 6479;
    /**
     * startIcon's five entries run 6480 to 6484. They have no Mode field, unlike the endIcon block
     * compared above.
     */
    public static final int TextInputLayout_startIconCheckable = 6480;
    public static final int TextInputLayout_startIconContentDescription = 6481;
    public static final int TextInputLayout_startIconDrawable = 6482;
    public static final int TextInputLayout_startIconTint = 6483;
    public static final int TextInputLayout_startIconTintMode = 6484;
    public static final int TextInputLayout_suffixText = 6485;
    public static final int TextInputLayout_suffixTextAppearance = 6486;
    public static final int TextInputLayout_suffixTextColor = 6487;
    /**
     * ThemeEnforcement has three entries, 6488 to 6490. The android_ one is first, so its value is
     * lowest.
     */
    public static final int ThemeEnforcement_android_textAppearance = 6488;
    public static final int ThemeEnforcement_enforceMaterialTheme = 6489;
    public static final int ThemeEnforcement_enforceTextAppearance = 6490;
    /**
     * Toolbar spans 6491 to 6520, which is 6520 - 6491 + 1 = 30 entries, starting with its two
     * android_ fields.
     */
    public static final int Toolbar_android_gravity = 6491;
    public static final int Toolbar_android_minHeight = 6492;
    public static final int Toolbar_buttonGravity = 6493;
    public static final int Toolbar_collapseContentDescription = 6494;
    public static final int Toolbar_collapseIcon = 6495;
    public static final int Toolbar_contentInsetEnd = 6496;
    public static final int Toolbar_contentInsetEndWithActions = 6497;
    public static final int Toolbar_contentInsetLeft = 6498;
    public static final int Toolbar_contentInsetRight = 6499;
    public static final int Toolbar_contentInsetStart = 6500;
    public static final int Toolbar_contentInsetStartWithNavigation = 6501;
    public static final int Toolbar_logo = 6502;
    public static final int Toolbar_logoDescription = 6503;
    public static final int Toolbar_maxButtonHeight = 6504;
    public static final int Toolbar_menu = 6505;
    public static final int Toolbar_navigationContentDescription = 6506;
    public static final int Toolbar_navigationIcon = 6507;
    public static final int Toolbar_popupTheme = 6508;
    public static final int Toolbar_subtitle = 6509;
    public static final int Toolbar_subtitleTextAppearance = 6510;
    public static final int Toolbar_subtitleTextColor = 6511;
    public static final int Toolbar_title = 6512;
    /**
     * titleMargin (6513), the four side margins (6514 to 6517) and titleMargins (6518) are six
     * unrelated constants, not a base value plus offsets.
     */
    public static final int Toolbar_titleMargin = 6513;
    public static final int Toolbar_titleMarginBottom = 6514;
    public static final int Toolbar_titleMarginEnd = 6515;
    public static final int Toolbar_titleMarginStart = 6516;
    public static final int Toolbar_titleMarginTop = 6517;
    public static final int Toolbar_titleMargins = 6518;
    public static final int Toolbar_titleTextAppearance = 6519;
    public static final int Toolbar_titleTextColor = 6520;
    /**
     * Tooltip's seven entries take 6521 to 6527, and six of them carry the android_ prefix.
     */
    public static final int Tooltip_android_layout_margin = 6521;
    public static final int Tooltip_android_minHeight = 6522;
    public static final int Tooltip_android_minWidth = 6523;
    public static final int Tooltip_android_padding = 6524;
    public static final int Tooltip_android_text = 6525;
    public static final int Tooltip_android_textAppearance = 6526;
    public static final int Tooltip_backgroundTint = 6527;
    /**
     * All eleven Transform entries are android_ fields, 6528 to 6538.
     */
    public static final int Transform_android_elevation = 6528;
    public static final int Transform_android_rotation = 6529;
    public static final int Transform_android_rotationX = 6530;
    public static final int Transform_android_rotationY = 6531;
    public static final int Transform_android_scaleX = 6532;
    public static final int Transform_android_scaleY = 6533;
    public static final int Transform_android_transformPivotX = 6534;
    public static final int Transform_android_transformPivotY = 6535;
    public static final int Transform_android_translationX = 6536;
    public static final int Transform_android_translationY = 6537;
    public static final int Transform_android_translationZ = 6538;
    /**
     * Transition also has eleven entries, 6539 to 6549, so Transform and Transition together cover
     * 22 consecutive values.
     */
    public static final int Transition_android_id = 6539;
    public static final int Transition_autoTransition = 6540;
    public static final int Transition_constraintSetEnd = 6541;
    public static final int Transition_constraintSetStart = 6542;
    public static final int Transition_duration = 6543;
    public static final int Transition_layoutDuringTransition = 6544;
    public static final int Transition_motionInterpolator = 6545;
    public static final int Transition_pathMotionArc = 6546;
    public static final int Transition_staggered = 6547;
    public static final int Transition_transitionDisable = 6548;
    public static final int Transition_transitionFlags = 6549;
    /**
     * Variant has five entries, 6550 to 6554. One is constraints and four are region_ fields.
     */
    public static final int Variant_constraints = 6550;
    public static final int Variant_region_heightLessThan = 6551;
    public static final int Variant_region_heightMoreThan = 6552;
    public static final int Variant_region_widthLessThan = 6553;
    public static final int Variant_region_widthMoreThan = 6554;
    /**
     * View has five entries, 6555 to 6559. View_android_theme (6556) and View_theme (6559) are
     * different values.
     */
    public static final int View_android_focusable = 6555;
    public static final int View_android_theme = 6556;
    public static final int View_paddingEnd = 6557;
    public static final int View_paddingStart = 6558;
    public static final int View_theme = 6559;
    /**
     * ViewBackgroundHelper follows View with three entries, 6560 to 6562.
     */
    public static final int ViewBackgroundHelper_android_background = 6560;
    public static final int ViewBackgroundHelper_backgroundTint = 6561;
    public static final int ViewBackgroundHelper_backgroundTintMode = 6562;
    /**
     * ViewPager2's only entry, at 6563.
     */
    public static final int ViewPager2_android_orientation = 6563;
    /**
     * ViewStubCompat's three android_ entries take 6564 to 6566.
     */
    public static final int ViewStubCompat_android_id = 6564;
    public static final int ViewStubCompat_android_inflatedId = 6565;
    public static final int ViewStubCompat_android_layout = 6566;
    /**
     * WalletFragmentOptions has four entries, 6567 to 6570, directly before the
     * WalletFragmentStyle block.
     */
    public static final int WalletFragmentOptions_appTheme = 6567;
    public static final int WalletFragmentOptions_environment = 6568;
    public static final int WalletFragmentOptions_fragmentMode = 6569;
    public static final int WalletFragmentOptions_fragmentStyle = 6570;
    /**
     * WalletFragmentStyle has eleven entries, 6571 to 6581, and seven of them share the
     * maskedWalletDetails prefix (6575 to 6581).
     */
    public static final int WalletFragmentStyle_buyButtonAppearance = 6571;
    public static final int WalletFragmentStyle_buyButtonHeight = 6572;
    public static final int WalletFragmentStyle_buyButtonText = 6573;
    public static final int WalletFragmentStyle_buyButtonWidth = 6574;
    public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6575;
    public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 6576;
    public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 6577;
    public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 6578;
    public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 6579;
    public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 6580;
    /**
     * Closes the styleable range at 6581. Continuing the sequence would give 6582, still far below
     * the id range at 7000, so the groups stay disjoint.
     */
    public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 6581;
  }

  /**
   * Holds 120 entries, 4205 to 4324. It is declared second but has the lowest of the three ranges.
   * Its names use underscores where dotted style names would, and each field is still a single int
   * constant.
   */
  public static final class style {
    /**
     * Starts the style range. Each field equals 4205 plus its zero-based position, so AppTheme,
     * the twelfth field, is 4205 + 11 = 4216.
     */
    public static final int ActionSheetDialogStyle = 4205;
    public static final int AlertDialog_AppCompat = 4206;
    public static final int AlertDialog_AppCompat_Light = 4207;
    public static final int AndroidThemeColorAccentYellow = 4208;
    public static final int AnimationAlpha = 4209;
    public static final int AnimationTrans = 4210;
    public static final int Animation_AppCompat_Dialog = 4211;
    public static final int Animation_AppCompat_DropDownUp = 4212;
    public static final int Animation_AppCompat_Tooltip = 4213;
    public static final int Animation_Design_BottomSheetDialog = 4214;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 4215;
    public static final int AppTheme = 4216;
    /**
     * The Base_ fields run from 4217 to the end of this class at 4324, which is 4324 - 4217 + 1 =
     * 108 of the 120 entries.
     */
    public static final int Base_AlertDialog_AppCompat = 4217;
    public static final int Base_AlertDialog_AppCompat_Light = 4218;
    public static final int Base_Animation_AppCompat_Dialog = 4219;
    public static final int Base_Animation_AppCompat_DropDownUp = 4220;
    public static final int Base_Animation_AppCompat_Tooltip = 4221;
    public static final int Base_CardView = 4222;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 4223;
    public static final int Base_DialogWindowTitle_AppCompat = 4224;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 4225;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 4226;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 4227;
    /**
     * Base_TextAppearance_AppCompat fields take 4228 to 4272, which is 45 values.
     * Base_TextAppearance_MaterialComponents (4273 to 4276) and Base_TextAppearance_Widget (4277
     * to 4279) follow.
     */
    public static final int Base_TextAppearance_AppCompat = 4228;
    public static final int Base_TextAppearance_AppCompat_Body1 = 4229;
    public static final int Base_TextAppearance_AppCompat_Body2 = 4230;
    public static final int Base_TextAppearance_AppCompat_Button = 4231;
    public static final int Base_TextAppearance_AppCompat_Caption = 4232;
    public static final int Base_TextAppearance_AppCompat_Display1 = 4233;
    public static final int Base_TextAppearance_AppCompat_Display2 = 4234;
    public static final int Base_TextAppearance_AppCompat_Display3 = 4235;
    public static final int Base_TextAppearance_AppCompat_Display4 = 4236;
    public static final int Base_TextAppearance_AppCompat_Headline = 4237;
    public static final int Base_TextAppearance_AppCompat_Inverse = 4238;
    public static final int Base_TextAppearance_AppCompat_Large = 4239;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4240;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4241;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4242;
    public static final int Base_TextAppearance_AppCompat_Medium = 4243;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4244;
    public static final int Base_TextAppearance_AppCompat_Menu = 4245;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 4246;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4247;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4248;
    public static final int Base_TextAppearance_AppCompat_Small = 4249;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4250;
    public static final int Base_TextAppearance_AppCompat_Subhead = 4251;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 4252;
    public static final int Base_TextAppearance_AppCompat_Title = 4253;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 4254;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 4255;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4256;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4257;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4258;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4259;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4260;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4261;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4262;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 4263;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4264;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4265;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4266;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4267;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4268;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4269;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4270;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 4271;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4272;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 4273;
    public static final int Base_TextAppearance_MaterialComponents_Button = 4274;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 4275;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 4276;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4277;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4278;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4279;
    /**
     * The twelve Base_ThemeOverlay fields take 4280 to 4291 and come before the Base_Theme fields.
     */
    public static final int Base_ThemeOverlay_AppCompat = 4280;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 4281;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 4282;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4283;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 4284;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4285;
    public static final int Base_ThemeOverlay_AppCompat_Light = 4286;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 4287;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4288;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 4289;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 4290;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4291;
    /**
     * Base_Theme_AppCompat takes 4292 to 4305 (14 values) and Base_Theme_MaterialComponents takes
     * 4306 to 4324 (19 values).
     */
    public static final int Base_Theme_AppCompat = 4292;
    public static final int Base_Theme_AppCompat_CompactMenu = 4293;
    public static final int Base_Theme_AppCompat_Dialog = 4294;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 4295;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 4296;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 4297;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 4298;
    public static final int Base_Theme_AppCompat_Light = 4299;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 4300;
    public static final int Base_Theme_AppCompat_Light_Dialog = 4301;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 4302;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 4303;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 4304;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 4305;
    public static final int Base_Theme_MaterialComponents = 4306;
    public static final int Base_Theme_MaterialComponents_Bridge = 4307;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 4308;
    public static final int Base_Theme_MaterialComponents_Dialog = 4309;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 4310;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 4311;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 4312;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 4313;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 4314;
    public static final int Base_Theme_MaterialComponents_Light = 4315;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 4316;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 4317;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4318;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 4319;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 4320;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 4321;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 4322;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 4323;
    /**
     * Ends the style range at 4324. The gap up to 6369 means style and styleable values cannot
     * collide even if either class grows by a few entries.
     */
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 4324;
  }

  /** View ids named by the screens' @BindView / @OnClick annotations (compile-time only: the
   * hand-written ViewBindings look views up by R.id). */
  public static final class id {
    /**
     * Starts the id range at 7000; it runs to 7051 for 52 ids in all. The activity_report_detail_
     * fields take the first seventeen, 7000 to 7016.
     */
    public static final int activity_report_detail_audio_rv = 7000;
    public static final int activity_report_detail_bh_tv = 7001;
    public static final int activity_report_detail_desc_tv = 7002;
    public static final int activity_report_detail_mapview = 7003;
    public static final int activity_report_detail_media_rv = 7004;
    public static final int activity_report_detail_nestedsv = 7005;
    public static final int activity_report_detail_next_btn = 7006;
    public static final int activity_report_detail_oper_div = 7007;
    public static final int activity_report_detail_pattern_tv = 7008;
    public static final int activity_report_detail_previous_btn = 7009;
    public static final int activity_report_detail_time_tv = 7010;
    public static final int activity_report_detail_title = 7011;
    public static final int activity_report_detail_type_tv = 7012;
    public static final int activity_report_detail_username = 7013;
    public static final int activity_report_detail_username_divider = 7014;
    public static final int activity_report_detail_username_tv = 7015;
    public static final int activity_report_detail_xzq_tv = 7016;
    /**
     * The eight activity_report_history_ fields take 7017 to 7024. The filter and time_sort names
     * each appear once on their own and once with a suffix, each pair as two separate values.
     */
    public static final int activity_report_history_filter = 7017;
    public static final int activity_report_history_filter_tv = 7018;
    public static final int activity_report_history_rv = 7019;
    public static final int activity_report_history_search_et = 7020;
    public static final int activity_report_history_srl = 7021;
    public static final int activity_report_history_time_sort = 7022;
    public static final int activity_report_history_time_sort_iv = 7023;
    public static final int activity_report_history_title = 7024;
    /**
     * Single activity_report_instruction entry at 7025, between the history block and the toreport
     * block.
     */
    public static final int activity_report_instruction_title = 7025;
    /**
     * The sixteen activity_toreport_ fields take 7026 to 7041. Worked position:
     * activity_toreport_phone_et is the eleventh, so it is 7026 + 10 = 7036.
     */
    public static final int activity_toreport_apply_btn = 7026;
    public static final int activity_toreport_audio_record_bt = 7027;
    public static final int activity_toreport_audio_recycler = 7028;
    public static final int activity_toreport_description_et = 7029;
    public static final int activity_toreport_media_recycler = 7030;
    public static final int activity_toreport_name = 7031;
    public static final int activity_toreport_name_div = 7032;
    public static final int activity_toreport_pattern = 7033;
    public static final int activity_toreport_phone = 7034;
    public static final int activity_toreport_phone_div = 7035;
    public static final int activity_toreport_phone_et = 7036;
    public static final int activity_toreport_sv = 7037;
    public static final int activity_toreport_time_tv = 7038;
    public static final int activity_toreport_type = 7039;
    public static final int activity_toreport_username_et = 7040;
    public static final int activity_toreport_xzq_tv = 7041;
    /**
     * common_title (7042) and report_common_title_tv (7045) are unrelated values despite the
     * shared words in their names.
     */
    public static final int common_title = 7042;
    public static final int oper_instruction = 7043;
    /**
     * report_common_title_right_tv (7044) and report_commont_title_right_tv (7047) differ by one
     * letter in name and by 3 in value. An annotation naming one never matches a view looked up by
     * the other.
     */
    public static final int report_common_title_right_tv = 7044;
    public static final int report_common_title_tv = 7045;
    /**
     * The three report_commont_title_ fields take 7046 to 7048, after the two report_common_title_
     * fields at 7044 and 7045.
     */
    public static final int report_commont_title_back = 7046;
    public static final int report_commont_title_right_tv = 7047;
    public static final int report_commont_title_tv = 7048;
    public static final int report_history = 7049;
    public static final int to_report = 7050;
    /**
     * The last id and the highest value in R2, 7051. A new id continuing the sequence would take
     * 7052.
     */
    public static final int tv_test = 7051;
  }
}
