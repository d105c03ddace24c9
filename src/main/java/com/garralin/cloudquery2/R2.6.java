package com.garralin.cloudquery2;

/**
 * Every field below is a static final int with a constant initializer, so javac copies each value
 * into every class that reads it. Changing a number here has no effect on code compiled earlier
 * until that code is recompiled too. Until then, old and new values can be in use side by side.
 * Because the values are compile-time constants, they can also be used as case labels in a switch.
 */
public final class R2 {
  /**
   * Names here run in plain character-code order, and the value goes up by exactly one per name.
   * The range is 62 through 533, which is 472 consecutive values with no gaps or repeats. If the
   * one-per-name rule is kept, adding a name in the middle moves every later value up by one. For
   * example, inserting a name between action (62) and actionBarDivider (63) would make
   * actionBarDivider 64 and imageAspectRatio 534. Every class that reads any of the moved names
   * would then need recompiling.
   */
  public static final class attr {
    /**
     * This is the lowest value in attr. Nothing shown starts the count at 0 or 1, so do not assume
     * any number below 62 belongs here.
     */
    public static final int action=62;
    public static final int actionBarDivider=63;
    public static final int actionBarItemBackground=64;
    public static final int actionBarPopupTheme=65;
    public static final int actionBarSize=66;
    public static final int actionBarSplitStyle=67;
    public static final int actionBarStyle=68;
    public static final int actionBarTabBarStyle=69;
    public static final int actionBarTabStyle=70;
    public static final int actionBarTabTextStyle=71;
    public static final int actionBarTheme=72;
    public static final int actionBarWidgetTheme=73;
    public static final int actionButtonStyle=74;
    public static final int actionDropDownStyle=75;
    public static final int actionLayout=76;
    public static final int actionMenuTextAppearance=77;
    public static final int actionMenuTextColor=78;
    public static final int actionModeBackground=79;
    public static final int actionModeCloseButtonStyle=80;
    public static final int actionModeCloseDrawable=81;
    public static final int actionModeCopyDrawable=82;
    public static final int actionModeCutDrawable=83;
    public static final int actionModeFindDrawable=84;
    public static final int actionModePasteDrawable=85;
    public static final int actionModePopupWindowStyle=86;
    public static final int actionModeSelectAllDrawable=87;
    public static final int actionModeShareDrawable=88;
    public static final int actionModeSplitBackground=89;
    public static final int actionModeStyle=90;
    public static final int actionModeWebSearchDrawable=91;
    public static final int actionOverflowButtonStyle=92;
    public static final int actionOverflowMenuStyle=93;
    public static final int actionProviderClass=94;
    public static final int actionTextColorAlpha=95;
    public static final int actionViewClass=96;
    public static final int activityChooserViewStyle=97;
    public static final int adSize=98;
    public static final int adSizes=99;
    public static final int adUnitId=100;
    public static final int alertDialogButtonGroupStyle=101;
    public static final int alertDialogCenterButtons=102;
    public static final int alertDialogStyle=103;
    public static final int alertDialogTheme=104;
    public static final int allowHorizontalScroll=105;
    public static final int allowStacking=106;
    public static final int alpha=107;
    public static final int alphabeticModifiers=108;
    public static final int altSrc=109;
    public static final int ambientEnabled=110;
    /**
     * The order compares raw character codes, not a case-folded or word-aware order. That is why
     * animat_id (111) comes before animate_relativeTo (112): underscore is 95 and lowercase e is
     * 101.
     */
    public static final int animat_id=111;
    public static final int animate_relativeTo=112;
    public static final int animationMode=113;
    public static final int appBarLayoutStyle=114;
    public static final int appTheme=115;
    public static final int applyMotionScene=116;
    public static final int arcMode=117;
    public static final int argType=118;
    public static final int arrowHeadLength=119;
    public static final int arrowShaftLength=120;
    public static final int attributeName=121;
    public static final int autoCompleteTextViewStyle=122;
    public static final int autoSizeMaxTextSize=123;
    public static final int autoSizeMinTextSize=124;
    public static final int autoSizePresetSizes=125;
    public static final int autoSizeStepGranularity=126;
    public static final int autoSizeTextType=127;
    public static final int autoTransition=128;
    /**
     * The entries background through backgroundTintMode (129 to 139) and many later runs show the
     * same rule. A shorter name that is a prefix of longer ones always takes the lower value.
     */
    public static final int background=129;
    public static final int backgroundColor=130;
    public static final int backgroundInsetBottom=131;
    public static final int backgroundInsetEnd=132;
    public static final int backgroundInsetStart=133;
    public static final int backgroundInsetTop=134;
    public static final int backgroundOverlayColorAlpha=135;
    public static final int backgroundSplit=136;
    public static final int backgroundStacked=137;
    public static final int backgroundTint=138;
    public static final int backgroundTintMode=139;
    public static final int badgeGravity=140;
    public static final int badgeStyle=141;
    public static final int badgeTextColor=142;
    public static final int barBgColor=143;
    public static final int barEndColor=144;
    public static final int barHeight=145;
    public static final int barIsGradient=146;
    public static final int barLength=147;
    public static final int barProgressColor=148;
    public static final int barRadius=149;
    public static final int barStartColor=150;
    public static final int barrierAllowsGoneWidgets=151;
    public static final int barrierDirection=152;
    public static final int barrierMargin=153;
    public static final int behavior_autoHide=154;
    public static final int behavior_autoShrink=155;
    public static final int behavior_draggable=156;
    public static final int behavior_expandedOffset=157;
    public static final int behavior_fitToContents=158;
    public static final int behavior_halfExpandedRatio=159;
    public static final int behavior_hideable=160;
    public static final int behavior_overlapTop=161;
    public static final int behavior_peekHeight=162;
    public static final int behavior_saveFlags=163;
    public static final int behavior_skipCollapsed=164;
    public static final int borderWidth=165;
    public static final int borderlessButtonStyle=166;
    public static final int bottomAppBarStyle=167;
    public static final int bottomNavigationStyle=168;
    public static final int bottomSheetDialogTheme=169;
    public static final int bottomSheetStyle=170;
    public static final int boundWidth=171;
    public static final int boxBackgroundColor=172;
    public static final int boxBackgroundMode=173;
    public static final int boxCollapsedPaddingTop=174;
    public static final int boxCornerRadiusBottomEnd=175;
    public static final int boxCornerRadiusBottomStart=176;
    public static final int boxCornerRadiusTopEnd=177;
    public static final int boxCornerRadiusTopStart=178;
    public static final int boxStrokeColor=179;
    public static final int boxStrokeErrorColor=180;
    public static final int boxStrokeWidth=181;
    public static final int boxStrokeWidthFocused=182;
    public static final int brightness=183;
    public static final int buttonBarButtonStyle=184;
    public static final int buttonBarNegativeButtonStyle=185;
    public static final int buttonBarNeutralButtonStyle=186;
    public static final int buttonBarPositiveButtonStyle=187;
    public static final int buttonBarStyle=188;
    public static final int buttonCompat=189;
    public static final int buttonGravity=190;
    public static final int buttonIconDimen=191;
    public static final int buttonPanelSideLayout=192;
    public static final int buttonSize=193;
    public static final int buttonStyle=194;
    public static final int buttonStyleSmall=195;
    public static final int buttonTint=196;
    public static final int buttonTintMode=197;
    public static final int buyButtonAppearance=198;
    public static final int buyButtonHeight=199;
    public static final int buyButtonText=200;
    public static final int buyButtonWidth=201;
    public static final int cameraBearing=202;
    public static final int cameraTargetLat=203;
    public static final int cameraTargetLng=204;
    public static final int cameraTilt=205;
    public static final int cameraZoom=206;
    public static final int cardBackgroundColor=207;
    public static final int cardCornerRadius=208;
    public static final int cardElevation=209;
    public static final int cardForegroundColor=210;
    public static final int cardMaxElevation=211;
    public static final int cardPreventCornerOverlap=212;
    public static final int cardUseCompatPadding=213;
    public static final int cardViewStyle=214;
    public static final int chainUseRtl=215;
    public static final int checkboxStyle=216;
    public static final int checkedButton=217;
    public static final int checkedChip=218;
    public static final int checkedIcon=219;
    public static final int checkedIconEnabled=220;
    public static final int checkedIconMargin=221;
    public static final int checkedIconSize=222;
    public static final int checkedIconTint=223;
    public static final int checkedIconVisible=224;
    public static final int checkedTextViewStyle=225;
    public static final int chipBackgroundColor=226;
    public static final int chipCornerRadius=227;
    public static final int chipEndPadding=228;
    public static final int chipGroupStyle=229;
    public static final int chipIcon=230;
    public static final int chipIconEnabled=231;
    public static final int chipIconSize=232;
    public static final int chipIconTint=233;
    public static final int chipIconVisible=234;
    public static final int chipMinHeight=235;
    public static final int chipMinTouchTargetSize=236;
    public static final int chipSpacing=237;
    public static final int chipSpacingHorizontal=238;
    public static final int chipSpacingVertical=239;
    public static final int chipStandaloneStyle=240;
    public static final int chipStartPadding=241;
    public static final int chipStrokeColor=242;
    public static final int chipStrokeWidth=243;
    public static final int chipStyle=244;
    public static final int chipSurfaceColor=245;
    /**
     * circleCrop (246) and circleRadius (247) come before civ_border_color (249), with
     * circularProgressIndicatorStyle (248) between them. The third letter decides: r is 114 and v
     * is 118. The underscore in civ_ only matters once the first three letters match.
     */
    public static final int circleCrop=246;
    public static final int circleRadius=247;
    public static final int circularProgressIndicatorStyle=248;
    public static final int civ_border_color=249;
    public static final int civ_border_overlay=250;
    public static final int civ_border_width=251;
    public static final int civ_fill_color=252;
    public static final int clear_height=253;
    public static final int clear_imagesrc=254;
    public static final int clear_marginRight=255;
    public static final int clear_marginTop=256;
    public static final int clear_width=257;
    public static final int clickAction=258;
    public static final int clockFaceBackgroundColor=259;
    public static final int clockHandColor=260;
    public static final int clockIcon=261;
    public static final int clockNumberTextColor=262;
    public static final int closeIcon=263;
    public static final int closeIconEnabled=264;
    public static final int closeIconEndPadding=265;
    public static final int closeIconSize=266;
    public static final int closeIconStartPadding=267;
    public static final int closeIconTint=268;
    public static final int closeIconVisible=269;
    public static final int closeItemLayout=270;
    public static final int collapseContentDescription=271;
    public static final int collapseIcon=272;
    public static final int collapsedSize=273;
    public static final int collapsedTitleGravity=274;
    public static final int collapsedTitleTextAppearance=275;
    public static final int collapsingToolbarLayoutStyle=276;
    /**
     * A single word such as color (277) sorts before every longer name that starts with it. So
     * colorAccent is 278 and the run ends at colorSwitchThumbNormal (299). It is followed by
     * colors (300), because the letter s (115) is greater than uppercase S (83) in
     * colorSwitchThumbNormal.
     */
    public static final int color=277;
    public static final int colorAccent=278;
    public static final int colorBackgroundFloating=279;
    public static final int colorButtonNormal=280;
    public static final int colorControlActivated=281;
    public static final int colorControlHighlight=282;
    public static final int colorControlNormal=283;
    public static final int colorError=284;
    public static final int colorOnBackground=285;
    public static final int colorOnError=286;
    public static final int colorOnPrimary=287;
    public static final int colorOnPrimarySurface=288;
    public static final int colorOnSecondary=289;
    public static final int colorOnSurface=290;
    public static final int colorPrimary=291;
    public static final int colorPrimaryDark=292;
    public static final int colorPrimarySurface=293;
    public static final int colorPrimaryVariant=294;
    public static final int colorScheme=295;
    public static final int colorSecondary=296;
    public static final int colorSecondaryVariant=297;
    public static final int colorSurface=298;
    public static final int colorSwitchThumbNormal=299;
    public static final int colors=300;
    public static final int commitIcon=301;
    public static final int constraintSet=302;
    public static final int constraintSetEnd=303;
    public static final int constraintSetStart=304;
    public static final int constraint_referenced_ids=305;
    public static final int constraints=306;
    public static final int content=307;
    public static final int contentDescription=308;
    public static final int contentInsetEnd=309;
    public static final int contentInsetEndWithActions=310;
    public static final int contentInsetLeft=311;
    public static final int contentInsetRight=312;
    public static final int contentInsetStart=313;
    public static final int contentInsetStartWithNavigation=314;
    public static final int contentPadding=315;
    public static final int contentPaddingBottom=316;
    public static final int contentPaddingEnd=317;
    public static final int contentPaddingLeft=318;
    public static final int contentPaddingRight=319;
    public static final int contentPaddingStart=320;
    public static final int contentPaddingTop=321;
    public static final int contentScrim=322;
    public static final int contrast=323;
    public static final int controlBackground=324;
    public static final int coordinatorLayoutStyle=325;
    public static final int cornerFamily=326;
    public static final int cornerFamilyBottomLeft=327;
    public static final int cornerFamilyBottomRight=328;
    public static final int cornerFamilyTopLeft=329;
    public static final int cornerFamilyTopRight=330;
    public static final int cornerRadius=331;
    public static final int cornerSize=332;
    public static final int cornerSizeBottomLeft=333;
    public static final int cornerSizeBottomRight=334;
    public static final int cornerSizeTopLeft=335;
    public static final int cornerSizeTopRight=336;
    /**
     * corner_Radius (337) comes after every cornerSize entry, not next to cornerRadius (331).
     * Underscore (95) is greater than every uppercase letter, so "corner_" sorts after "cornerS".
     * A name spelled with a different separator or case can land far from a similarly spelled one.
     * Two such names stay separate fields with separate values.
     */
    public static final int corner_Radius=337;
    public static final int counterEnabled=338;
    public static final int counterMaxLength=339;
    public static final int counterOverflowTextAppearance=340;
    public static final int counterOverflowTextColor=341;
    public static final int counterTextAppearance=342;
    public static final int counterTextColor=343;
    public static final int crossfade=344;
    public static final int currentState=345;
    public static final int curveFit=346;
    public static final int customBoolean=347;
    public static final int customColorDrawableValue=348;
    public static final int customColorValue=349;
    public static final int customDimension=350;
    public static final int customFloatValue=351;
    public static final int customIntegerValue=352;
    public static final int customNavigationLayout=353;
    public static final int customPixelDimension=354;
    public static final int customStringValue=355;
    /**
     * Field names that match Java words elsewhere, such as data, color and content, are ordinary
     * identifiers here. They are not reserved words, so they need no special spelling, and they
     * sort like any other name.
     */
    public static final int data=356;
    public static final int dataPattern=357;
    public static final int dayInvalidStyle=358;
    public static final int daySelectedStyle=359;
    public static final int dayStyle=360;
    public static final int dayTodayStyle=361;
    public static final int defaultDuration=362;
    public static final int defaultInnerColors=363;
    public static final int defaultNavHost=364;
    public static final int defaultQueryHint=365;
    public static final int defaultState=366;
    public static final int deltaPolarAngle=367;
    public static final int deltaPolarRadius=368;
    public static final int deriveConstraintsFrom=369;
    public static final int destination=370;
    public static final int dialogCornerRadius=371;
    public static final int dialogPreferredPadding=372;
    public static final int dialogTheme=373;
    public static final int direction=374;
    public static final int displayOptions=375;
    public static final int divider=376;
    public static final int dividerHorizontal=377;
    public static final int dividerPadding=378;
    public static final int dividerVertical=379;
    public static final int dividerWidth=380;
    public static final int dragDirection=381;
    public static final int dragScale=382;
    public static final int dragThreshold=383;
    public static final int drawPath=384;
    public static final int drawable=385;
    public static final int drawableBottomCompat=386;
    public static final int drawableEndCompat=387;
    public static final int drawableHeight=388;
    public static final int drawableLeftCompat=389;
    public static final int drawableRightCompat=390;
    public static final int drawableSize=391;
    public static final int drawableStartCompat=392;
    public static final int drawableTint=393;
    public static final int drawableTintMode=394;
    public static final int drawableTopCompat=395;
    public static final int drawableWidth=396;
    public static final int drawerArrowStyle=397;
    public static final int drawerLayoutStyle=398;
    public static final int dropDownListViewStyle=399;
    public static final int dropdownListPreferredItemHeight=400;
    /**
     * duration (401) and duration_max (402) sit next to each other because nothing else shown
     * falls between them in code order. Adding such a name, for example one starting with
     * "duration" plus a letter, would sort between them or after, depending on its next character.
     */
    public static final int duration=401;
    public static final int duration_max=402;
    public static final int editTextBackground=403;
    public static final int editTextColor=404;
    public static final int editTextStyle=405;
    public static final int elevation=406;
    public static final int elevationOverlayColor=407;
    public static final int elevationOverlayEnabled=408;
    public static final int enableEdgeToEdge=409;
    public static final int endIconCheckable=410;
    public static final int endIconContentDescription=411;
    public static final int endIconDrawable=412;
    public static final int endIconMode=413;
    public static final int endIconTint=414;
    public static final int endIconTintMode=415;
    public static final int enforceMaterialTheme=416;
    public static final int enforceTextAppearance=417;
    public static final int ensureMinTouchTargetSize=418;
    public static final int enterAnim=419;
    public static final int environment=420;
    public static final int errorContentDescription=421;
    public static final int errorEnabled=422;
    public static final int errorIconDrawable=423;
    public static final int errorIconTint=424;
    public static final int errorIconTintMode=425;
    public static final int errorTextAppearance=426;
    public static final int errorTextColor=427;
    public static final int exitAnim=428;
    public static final int exitOffset=429;
    public static final int expandActivityOverflowButtonDrawable=430;
    public static final int expanded=431;
    public static final int expandedHintEnabled=432;
    public static final int expandedTitleGravity=433;
    public static final int expandedTitleMargin=434;
    public static final int expandedTitleMarginBottom=435;
    public static final int expandedTitleMarginEnd=436;
    public static final int expandedTitleMarginStart=437;
    public static final int expandedTitleMarginTop=438;
    public static final int expandedTitleTextAppearance=439;
    public static final int extendMotionSpec=440;
    public static final int extendedFloatingActionButtonStyle=441;
    public static final int fabAlignmentMode=442;
    public static final int fabAnimationMode=443;
    public static final int fabCradleMargin=444;
    public static final int fabCradleRoundedCornerRadius=445;
    public static final int fabCradleVerticalOffset=446;
    public static final int fabCustomSize=447;
    public static final int fabSize=448;
    public static final int fastScrollEnabled=449;
    public static final int fastScrollHorizontalThumbDrawable=450;
    public static final int fastScrollHorizontalTrackDrawable=451;
    public static final int fastScrollVerticalThumbDrawable=452;
    public static final int fastScrollVerticalTrackDrawable=453;
    public static final int firstBaselineToTopHeight=454;
    public static final int floatingActionButtonStyle=455;
    public static final int flow_firstHorizontalBias=456;
    public static final int flow_firstHorizontalStyle=457;
    public static final int flow_firstVerticalBias=458;
    public static final int flow_firstVerticalStyle=459;
    public static final int flow_horizontalAlign=460;
    public static final int flow_horizontalBias=461;
    public static final int flow_horizontalGap=462;
    public static final int flow_horizontalStyle=463;
    public static final int flow_lastHorizontalBias=464;
    public static final int flow_lastHorizontalStyle=465;
    public static final int flow_lastVerticalBias=466;
    public static final int flow_lastVerticalStyle=467;
    public static final int flow_maxElementsWrap=468;
    public static final int flow_padding=469;
    public static final int flow_verticalAlign=470;
    public static final int flow_verticalBias=471;
    public static final int flow_verticalGap=472;
    public static final int flow_verticalStyle=473;
    public static final int flow_wrapMode=474;
    public static final int focus_fail_id=475;
    public static final int focus_focusing_id=476;
    public static final int focus_success_id=477;
    public static final int font=478;
    public static final int fontFamily=479;
    public static final int fontProviderAuthority=480;
    public static final int fontProviderCerts=481;
    public static final int fontProviderFetchStrategy=482;
    public static final int fontProviderFetchTimeout=483;
    public static final int fontProviderPackage=484;
    public static final int fontProviderQuery=485;
    public static final int fontProviderSystemFontFamily=486;
    public static final int fontStyle=487;
    public static final int fontVariationSettings=488;
    public static final int fontWeight=489;
    public static final int foregroundInsidePadding=490;
    public static final int fragmentMode=491;
    public static final int fragmentStyle=492;
    public static final int framePosition=493;
    public static final int gapBetweenBars=494;
    public static final int gaps=495;
    public static final int gestureInsetBottomIgnored=496;
    public static final int goIcon=497;
    public static final int graph=498;
    public static final int haloColor=499;
    public static final int haloRadius=500;
    public static final int headerLayout=501;
    public static final int height=502;
    public static final int helperText=503;
    public static final int helperTextEnabled=504;
    public static final int helperTextTextAppearance=505;
    public static final int helperTextTextColor=506;
    public static final int hideAnimationBehavior=507;
    public static final int hideMotionSpec=508;
    public static final int hideOnContentScroll=509;
    public static final int hideOnScroll=510;
    public static final int hintAnimationEnabled=511;
    public static final int hintEnabled=512;
    public static final int hintTextAppearance=513;
    public static final int hintTextColor=514;
    public static final int homeAsUpIndicator=515;
    public static final int homeLayout=516;
    public static final int horizonGap=517;
    public static final int horizontalOffset=518;
    public static final int hoveredFocusedTranslationZ=519;
    public static final int icon=520;
    public static final int iconEndPadding=521;
    public static final int iconGravity=522;
    public static final int iconLeft=523;
    public static final int iconMargin=524;
    public static final int iconPadding=525;
    public static final int iconRight=526;
    public static final int iconSize=527;
    public static final int iconSrc=528;
    public static final int iconStartPadding=529;
    public static final int iconTint=530;
    public static final int iconTintMode=531;
    public static final int iconifiedByDefault=532;
    public static final int imageAspectRatio=533;
  }
  /**
   * The values in this class, 1092 through 1097, do not overlap with attr's 62 through 533. So
   * among the names shown, an int taken from one class never equals one taken from the other. Code
   * that keeps both kinds in one int variable or one switch relies on that. Moving either range so
   * they overlap would make the same number stand for two names. A switch with both as case labels
   * would then fail to compile as a duplicate label.
   */
  public static final class bool {
    /**
     * The same one-per-name, code-ordered rule holds here, starting at 1092. All names beginning
     * abc_ come first, then mtrl_btn_textappearance_all_caps at 1097. This is because a (97) is
     * less than m (109). The type of this class is named bool, but each field is still a plain int
     * constant, not a boolean. Treating one as a true/false value would need a separate lookup.
     */
    public static final int abc_action_bar_embed_tabs=1092;
    public static final int abc_allow_stacked_button_bar=1093;
    public static final int abc_config_actionMenuItemAllCaps=1094;
    public static final int abc_config_closeDialogWhenTouchOutside=1095;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=1096;
    /**
     * This is the highest value shown. A new name sorting after it would take 1098 under the same
     * rule. A name sorting before it would push it to 1098 instead.
     */
    public static final int mtrl_btn_textappearance_all_caps=1097;
  }
}
