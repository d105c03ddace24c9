package com.garralin.cq_contacts;

/**
 * Holder class that declares no fields or methods of its own, only the nested attr table, so the
 * constants are reached by a qualified name such as R2.attr.iconSize.
 */
public final class R2 {
  /**
   * Every entry is a public static final int with a literal initializer, so each is a compile-time
   * constant that javac copies into any class that reads it. Changing a value here does not reach
   * callers that were already compiled until they are rebuilt. The same constants may also be used
   * as case labels in a switch, where two equal values would fail to compile.
   */
  public static final class attr {
    /**
     * The table keeps two rules. Names are sorted by plain character code, and values rise by
     * exactly one per line with no gaps or repeats. The run starts at 0x020e (526) and ends at
     * 0x03d3 (979), giving 979 - 526 + 1 = 454 entries. Inserting a name in its sorted place means
     * shifting every later value up by one; appending it at the end instead breaks the sort.
     */
    public static final int iconRight=0x020e;
    public static final int iconSize=0x020f;
    public static final int iconSrc=0x0210;
    public static final int iconStartPadding=0x0211;
    public static final int iconTint=0x0212;
    public static final int iconTintMode=0x0213;
    public static final int iconifiedByDefault=0x0214;
    public static final int imageAspectRatio=0x0215;
    public static final int imageAspectRatioAdjust=0x0216;
    public static final int imageButtonStyle=0x0217;
    public static final int indeterminateAnimationType=0x0218;
    public static final int indeterminateProgressStyle=0x0219;
    public static final int indicatorColor=0x021a;
    public static final int indicatorDirectionCircular=0x021b;
    public static final int indicatorDirectionLinear=0x021c;
    public static final int indicatorInset=0x021d;
    public static final int indicatorSize=0x021e;
    public static final int initialActivityCount=0x021f;
    public static final int insetForeground=0x0220;
    public static final int ios=0x0221;
    public static final int isLightTheme=0x0222;
    public static final int isMaterialTheme=0x0223;
    public static final int isSupportExit=0x0224;
    public static final int itemBackground=0x0225;
    public static final int itemFillColor=0x0226;
    public static final int itemHorizontalPadding=0x0227;
    public static final int itemHorizontalTranslationEnabled=0x0228;
    public static final int itemIconPadding=0x0229;
    public static final int itemIconSize=0x022a;
    public static final int itemIconTint=0x022b;
    public static final int itemMaxLines=0x022c;
    public static final int itemPadding=0x022d;
    public static final int itemRippleColor=0x022e;
    public static final int itemShapeAppearance=0x022f;
    public static final int itemShapeAppearanceOverlay=0x0230;
    public static final int itemShapeFillColor=0x0231;
    public static final int itemShapeInsetBottom=0x0232;
    public static final int itemShapeInsetEnd=0x0233;
    public static final int itemShapeInsetStart=0x0234;
    public static final int itemShapeInsetTop=0x0235;
    public static final int itemSpacing=0x0236;
    public static final int itemStrokeColor=0x0237;
    public static final int itemStrokeWidth=0x0238;
    public static final int itemTextAppearance=0x0239;
    public static final int itemTextAppearanceActive=0x023a;
    public static final int itemTextAppearanceInactive=0x023b;
    public static final int itemTextColor=0x023c;
    public static final int keyPositionType=0x023d;
    public static final int keyboardIcon=0x023e;
    public static final int keylines=0x023f;
    /**
     * Sorting is by character code, not by case-blind alphabetical order. The capital S (0x53)
     * comes before any lower-case letter, so lStar sorts ahead of labelBehavior even though it
     * would follow it when case is ignored.
     */
    public static final int lStar=0x0240;
    public static final int labelBehavior=0x0241;
    public static final int labelStyle=0x0242;
    public static final int labelVisibilityMode=0x0243;
    public static final int lastBaselineToBottomHeight=0x0244;
    public static final int launchSingleTop=0x0245;
    /**
     * The bare name layout comes first, then the camel-case layoutXxx names, then the layout_
     * group. Upper-case letters (for example D at 0x44 and M at 0x4D) sort before the underscore
     * (0x5F), which in turn sorts before every lower-case letter.
     */
    public static final int layout=0x0246;
    public static final int layoutDescription=0x0247;
    public static final int layoutDuringTransition=0x0248;
    public static final int layoutManager=0x0249;
    /**
     * This is the first of the underscore-separated layout_ names, and the same character-code
     * order holds inside the group. layout_constrainedHeight precedes
     * layout_constraintBaseline_creator because the two names first differ at e versus t.
     */
    public static final int layout_anchor=0x024a;
    public static final int layout_anchorGravity=0x024b;
    public static final int layout_behavior=0x024c;
    public static final int layout_collapseMode=0x024d;
    public static final int layout_collapseParallaxMultiplier=0x024e;
    public static final int layout_constrainedHeight=0x024f;
    public static final int layout_constrainedWidth=0x0250;
    /**
     * For a given edge, the _creator entry sorts ahead of the _to entries because c comes before
     * t.
     */
    public static final int layout_constraintBaseline_creator=0x0251;
    public static final int layout_constraintBaseline_toBaselineOf=0x0252;
    public static final int layout_constraintBottom_creator=0x0253;
    public static final int layout_constraintBottom_toBottomOf=0x0254;
    public static final int layout_constraintBottom_toTopOf=0x0255;
    public static final int layout_constraintCircle=0x0256;
    public static final int layout_constraintCircleAngle=0x0257;
    public static final int layout_constraintCircleRadius=0x0258;
    public static final int layout_constraintDimensionRatio=0x0259;
    public static final int layout_constraintEnd_toEndOf=0x025a;
    public static final int layout_constraintEnd_toStartOf=0x025b;
    public static final int layout_constraintGuide_begin=0x025c;
    public static final int layout_constraintGuide_end=0x025d;
    public static final int layout_constraintGuide_percent=0x025e;
    public static final int layout_constraintHeight_default=0x025f;
    public static final int layout_constraintHeight_max=0x0260;
    public static final int layout_constraintHeight_min=0x0261;
    public static final int layout_constraintHeight_percent=0x0262;
    public static final int layout_constraintHorizontal_bias=0x0263;
    public static final int layout_constraintHorizontal_chainStyle=0x0264;
    public static final int layout_constraintHorizontal_weight=0x0265;
    public static final int layout_constraintLeft_creator=0x0266;
    public static final int layout_constraintLeft_toLeftOf=0x0267;
    public static final int layout_constraintLeft_toRightOf=0x0268;
    public static final int layout_constraintRight_creator=0x0269;
    public static final int layout_constraintRight_toLeftOf=0x026a;
    public static final int layout_constraintRight_toRightOf=0x026b;
    public static final int layout_constraintStart_toEndOf=0x026c;
    public static final int layout_constraintStart_toStartOf=0x026d;
    public static final int layout_constraintTag=0x026e;
    public static final int layout_constraintTop_creator=0x026f;
    public static final int layout_constraintTop_toBottomOf=0x0270;
    public static final int layout_constraintTop_toTopOf=0x0271;
    public static final int layout_constraintVertical_bias=0x0272;
    public static final int layout_constraintVertical_chainStyle=0x0273;
    public static final int layout_constraintVertical_weight=0x0274;
    public static final int layout_constraintWidth_default=0x0275;
    public static final int layout_constraintWidth_max=0x0276;
    public static final int layout_constraintWidth_min=0x0277;
    public static final int layout_constraintWidth_percent=0x0278;
    public static final int layout_dodgeInsetEdges=0x0279;
    public static final int layout_editor_absoluteX=0x027a;
    public static final int layout_editor_absoluteY=0x027b;
    public static final int layout_goneMarginBottom=0x027c;
    public static final int layout_goneMarginEnd=0x027d;
    public static final int layout_goneMarginLeft=0x027e;
    public static final int layout_goneMarginRight=0x027f;
    public static final int layout_goneMarginStart=0x0280;
    public static final int layout_goneMarginTop=0x0281;
    public static final int layout_insetEdge=0x0282;
    public static final int layout_keyline=0x0283;
    public static final int layout_optimizationLevel=0x0284;
    public static final int layout_scrollFlags=0x0285;
    public static final int layout_scrollInterpolator=0x0286;
    public static final int leftSwipe=0x0287;
    public static final int liftOnScroll=0x0288;
    public static final int liftOnScrollTargetViewId=0x0289;
    public static final int limitBoundsTo=0x028a;
    public static final int lineColor=0x028b;
    public static final int lineHeight=0x028c;
    public static final int lineSpacing=0x028d;
    public static final int lineWidth=0x028e;
    public static final int linearProgressIndicatorStyle=0x028f;
    public static final int listChoiceBackgroundIndicator=0x0290;
    public static final int listChoiceIndicatorMultipleAnimated=0x0291;
    public static final int listChoiceIndicatorSingleAnimated=0x0292;
    public static final int listDividerAlertDialog=0x0293;
    public static final int listItemLayout=0x0294;
    public static final int listLayout=0x0295;
    public static final int listMenuViewStyle=0x0296;
    public static final int listPopupWindowStyle=0x0297;
    public static final int listPreferredItemHeight=0x0298;
    public static final int listPreferredItemHeightLarge=0x0299;
    public static final int listPreferredItemHeightSmall=0x029a;
    public static final int listPreferredItemPaddingEnd=0x029b;
    public static final int listPreferredItemPaddingLeft=0x029c;
    public static final int listPreferredItemPaddingRight=0x029d;
    public static final int listPreferredItemPaddingStart=0x029e;
    public static final int liteMode=0x029f;
    public static final int logo=0x02a0;
    public static final int logoDescription=0x02a1;
    public static final int mapType=0x02a2;
    public static final int maskedWalletDetailsBackground=0x02a3;
    public static final int maskedWalletDetailsButtonBackground=0x02a4;
    public static final int maskedWalletDetailsButtonTextAppearance=0x02a5;
    public static final int maskedWalletDetailsHeaderTextAppearance=0x02a6;
    public static final int maskedWalletDetailsLogoImageType=0x02a7;
    public static final int maskedWalletDetailsLogoTextColor=0x02a8;
    public static final int maskedWalletDetailsTextAppearance=0x02a9;
    public static final int materialAlertDialogBodyTextStyle=0x02aa;
    public static final int materialAlertDialogTheme=0x02ab;
    public static final int materialAlertDialogTitleIconStyle=0x02ac;
    public static final int materialAlertDialogTitlePanelStyle=0x02ad;
    public static final int materialAlertDialogTitleTextStyle=0x02ae;
    public static final int materialButtonOutlinedStyle=0x02af;
    public static final int materialButtonStyle=0x02b0;
    public static final int materialButtonToggleGroupStyle=0x02b1;
    public static final int materialCalendarDay=0x02b2;
    public static final int materialCalendarFullscreenTheme=0x02b3;
    public static final int materialCalendarHeaderCancelButton=0x02b4;
    public static final int materialCalendarHeaderConfirmButton=0x02b5;
    public static final int materialCalendarHeaderDivider=0x02b6;
    public static final int materialCalendarHeaderLayout=0x02b7;
    public static final int materialCalendarHeaderSelection=0x02b8;
    public static final int materialCalendarHeaderTitle=0x02b9;
    public static final int materialCalendarHeaderToggleButton=0x02ba;
    public static final int materialCalendarMonth=0x02bb;
    public static final int materialCalendarMonthNavigationButton=0x02bc;
    public static final int materialCalendarStyle=0x02bd;
    public static final int materialCalendarTheme=0x02be;
    public static final int materialCalendarYearNavigationButton=0x02bf;
    public static final int materialCardViewStyle=0x02c0;
    public static final int materialCircleRadius=0x02c1;
    public static final int materialClockStyle=0x02c2;
    public static final int materialThemeOverlay=0x02c3;
    public static final int materialTimePickerStyle=0x02c4;
    public static final int materialTimePickerTheme=0x02c5;
    public static final int maxAcceleration=0x02c6;
    public static final int maxActionInlineWidth=0x02c7;
    public static final int maxButtonHeight=0x02c8;
    public static final int maxCharacterCount=0x02c9;
    public static final int maxHeight=0x02ca;
    public static final int maxImageSize=0x02cb;
    public static final int maxLines=0x02cc;
    public static final int maxOffset=0x02cd;
    public static final int maxVelocity=0x02ce;
    public static final int maxWidth=0x02cf;
    public static final int measureWithLargestChild=0x02d0;
    public static final int menu=0x02d1;
    public static final int menuGravity=0x02d2;
    /**
     * menu_title follows menuGravity by the same rule as the layout group: G (0x47) sorts before
     * the underscore (0x5F).
     */
    public static final int menu_title=0x02d3;
    public static final int mimeType=0x02d4;
    public static final int minHeight=0x02d5;
    public static final int minHideDelay=0x02d6;
    public static final int minOffset=0x02d7;
    public static final int minSeparation=0x02d8;
    public static final int minTouchTargetSize=0x02d9;
    public static final int minWidth=0x02da;
    public static final int mock_diagonalsColor=0x02db;
    public static final int mock_label=0x02dc;
    public static final int mock_labelBackgroundColor=0x02dd;
    public static final int mock_labelColor=0x02de;
    public static final int mock_showDiagonals=0x02df;
    public static final int mock_showLabel=0x02e0;
    public static final int mode=0x02e1;
    public static final int motionDebug=0x02e2;
    public static final int motionDurationLong1=0x02e3;
    public static final int motionDurationLong2=0x02e4;
    public static final int motionDurationMedium1=0x02e5;
    public static final int motionDurationMedium2=0x02e6;
    public static final int motionDurationShort1=0x02e7;
    public static final int motionDurationShort2=0x02e8;
    public static final int motionEasingAccelerated=0x02e9;
    public static final int motionEasingDecelerated=0x02ea;
    public static final int motionEasingEmphasized=0x02eb;
    public static final int motionEasingLinear=0x02ec;
    public static final int motionEasingStandard=0x02ed;
    public static final int motionInterpolator=0x02ee;
    public static final int motionPath=0x02ef;
    public static final int motionPathRotate=0x02f0;
    public static final int motionProgress=0x02f1;
    public static final int motionStagger=0x02f2;
    public static final int motionTarget=0x02f3;
    /**
     * The underscore rule also places motion_postLayoutCollision and motion_triggerOnCollision
     * after every camel-case motion name, the last of which is motionTarget.
     */
    public static final int motion_postLayoutCollision=0x02f4;
    public static final int motion_triggerOnCollision=0x02f5;
    public static final int moveWhenScrollAtTop=0x02f6;
    public static final int multiChoiceItemLayout=0x02f7;
    public static final int navGraph=0x02f8;
    public static final int navigationContentDescription=0x02f9;
    public static final int navigationIcon=0x02fa;
    public static final int navigationIconTint=0x02fb;
    public static final int navigationMode=0x02fc;
    public static final int navigationRailStyle=0x02fd;
    public static final int navigationViewStyle=0x02fe;
    public static final int nestedScrollFlags=0x02ff;
    /**
     * The values cross from 0x02ff to 0x0300 (767 to 768) here with no gap, since 0x02ff + 1 =
     * 0x0300. This keeps the one-per-line step across the byte boundary.
     */
    public static final int nestedScrollViewStyle=0x0300;
    public static final int nestedScrollable=0x0301;
    /**
     * Plain words such as nullable, number and round are valid field names because none of them is
     * a Java keyword. A new entry whose name is a keyword would not compile as a field.
     */
    public static final int nullable=0x0302;
    public static final int number=0x0303;
    public static final int numericModifiers=0x0304;
    public static final int onCross=0x0305;
    public static final int onHide=0x0306;
    public static final int onNegativeCross=0x0307;
    public static final int onPositiveCross=0x0308;
    public static final int onShow=0x0309;
    public static final int onTouchUp=0x030a;
    public static final int overlapAnchor=0x030b;
    public static final int overlay=0x030c;
    public static final int paddingBottomNoButtons=0x030d;
    public static final int paddingBottomSystemWindowInsets=0x030e;
    public static final int paddingEnd=0x030f;
    public static final int paddingLeftSystemWindowInsets=0x0310;
    public static final int paddingRightSystemWindowInsets=0x0311;
    public static final int paddingStart=0x0312;
    public static final int paddingTopNoTitle=0x0313;
    public static final int paddingTopSystemWindowInsets=0x0314;
    public static final int panelBackground=0x0315;
    public static final int panelMenuListTheme=0x0316;
    public static final int panelMenuListWidth=0x0317;
    public static final int passwordToggleContentDescription=0x0318;
    public static final int passwordToggleDrawable=0x0319;
    public static final int passwordToggleEnabled=0x031a;
    public static final int passwordToggleTint=0x031b;
    public static final int passwordToggleTintMode=0x031c;
    public static final int pathMotionArc=0x031d;
    public static final int path_percent=0x031e;
    public static final int percentHeight=0x031f;
    public static final int percentWidth=0x0320;
    public static final int percentX=0x0321;
    public static final int percentY=0x0322;
    public static final int perpendicularPath_percent=0x0323;
    public static final int pivotAnchor=0x0324;
    public static final int placeholderText=0x0325;
    public static final int placeholderTextAppearance=0x0326;
    public static final int placeholderTextColor=0x0327;
    public static final int placeholder_emptyVisibility=0x0328;
    public static final int popEnterAnim=0x0329;
    public static final int popExitAnim=0x032a;
    public static final int popUpTo=0x032b;
    public static final int popUpToInclusive=0x032c;
    public static final int popUpToSaveState=0x032d;
    public static final int popupMenuBackground=0x032e;
    public static final int popupMenuStyle=0x032f;
    public static final int popupTheme=0x0330;
    public static final int popupWindowStyle=0x0331;
    public static final int position=0x0332;
    public static final int prefixText=0x0333;
    public static final int prefixTextAppearance=0x0334;
    public static final int prefixTextColor=0x0335;
    public static final int preserveIconSpacing=0x0336;
    public static final int pressedTranslationZ=0x0337;
    public static final int progressBarPadding=0x0338;
    public static final int progressBarStyle=0x0339;
    public static final int queryBackground=0x033a;
    public static final int queryHint=0x033b;
    public static final int queryPatterns=0x033c;
    public static final int radioButtonStyle=0x033d;
    public static final int rangeFillColor=0x033e;
    public static final int ratingBarStyle=0x033f;
    public static final int ratingBarStyleIndicator=0x0340;
    public static final int ratingBarStyleSmall=0x0341;
    public static final int recyclerViewStyle=0x0342;
    public static final int region_heightLessThan=0x0343;
    public static final int region_heightMoreThan=0x0344;
    public static final int region_widthLessThan=0x0345;
    public static final int region_widthMoreThan=0x0346;
    public static final int restoreState=0x0347;
    public static final int reverseLayout=0x0348;
    public static final int rippleColor=0x0349;
    public static final int round=0x034a;
    public static final int roundPercent=0x034b;
    public static final int route=0x034c;
    public static final int saturation=0x034d;
    public static final int scaleItemCount=0x034e;
    public static final int scaleSize=0x034f;
    public static final int scaleWidth=0x0350;
    public static final int scopeUris=0x0351;
    public static final int scrimAnimationDuration=0x0352;
    public static final int scrimBackground=0x0353;
    public static final int scrimVisibleHeightTrigger=0x0354;
    public static final int searchHintIcon=0x0355;
    public static final int searchIcon=0x0356;
    public static final int searchViewStyle=0x0357;
    public static final int seekBarStyle=0x0358;
    public static final int selTextSize=0x0359;
    public static final int selectableItemBackground=0x035a;
    public static final int selectableItemBackgroundBorderless=0x035b;
    public static final int selectionRequired=0x035c;
    public static final int selectorSize=0x035d;
    public static final int separatorWidth=0x035e;
    public static final int shapeAppearance=0x035f;
    public static final int shapeAppearanceLargeComponent=0x0360;
    public static final int shapeAppearanceMediumComponent=0x0361;
    public static final int shapeAppearanceOverlay=0x0362;
    public static final int shapeAppearanceSmallComponent=0x0363;
    public static final int shortcutMatchRequired=0x0364;
    public static final int showAnimationBehavior=0x0365;
    public static final int showAsAction=0x0366;
    public static final int showDelay=0x0367;
    public static final int showDividers=0x0368;
    public static final int showMotionSpec=0x0369;
    public static final int showPaths=0x036a;
    public static final int showText=0x036b;
    public static final int showTitle=0x036c;
    public static final int shrinkMotionSpec=0x036d;
    public static final int singleChoiceItemLayout=0x036e;
    public static final int singleLine=0x036f;
    public static final int singleSelection=0x0370;
    public static final int sizePercent=0x0371;
    public static final int sliderStyle=0x0372;
    public static final int snackbarButtonStyle=0x0373;
    public static final int snackbarStyle=0x0374;
    public static final int snackbarTextViewStyle=0x0375;
    public static final int spanCount=0x0376;
    public static final int spinBars=0x0377;
    public static final int spinnerDropDownItemStyle=0x0378;
    public static final int spinnerStyle=0x0379;
    public static final int splitTrack=0x037a;
    public static final int srcCompat=0x037b;
    public static final int stackFromEnd=0x037c;
    public static final int staggered=0x037d;
    public static final int startDestination=0x037e;
    public static final int startIconCheckable=0x037f;
    public static final int startIconContentDescription=0x0380;
    public static final int startIconDrawable=0x0381;
    public static final int startIconTint=0x0382;
    public static final int startIconTintMode=0x0383;
    /**
     * The state_ names sort after startIcon (r before t at the fourth letter) and before statusBar
     * (e before u at the fifth letter). As a result they sit between those two runs rather than in
     * a group of their own.
     */
    public static final int state_above_anchor=0x0384;
    public static final int state_collapsed=0x0385;
    public static final int state_collapsible=0x0386;
    public static final int state_dragged=0x0387;
    public static final int state_liftable=0x0388;
    public static final int state_lifted=0x0389;
    public static final int statusBarBackground=0x038a;
    public static final int statusBarForeground=0x038b;
    public static final int statusBarScrim=0x038c;
    public static final int strokeColor=0x038d;
    public static final int strokeWidth=0x038e;
    public static final int subMenuArrow=0x038f;
    public static final int submitBackground=0x0390;
    public static final int subtitle=0x0391;
    public static final int subtitleCentered=0x0392;
    public static final int subtitleTextAppearance=0x0393;
    public static final int subtitleTextColor=0x0394;
    public static final int subtitleTextStyle=0x0395;
    public static final int suffixText=0x0396;
    public static final int suffixTextAppearance=0x0397;
    public static final int suffixTextColor=0x0398;
    public static final int suggestionRowLayout=0x0399;
    public static final int swipeEnable=0x039a;
    public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor=0x039b;
    public static final int switchMinWidth=0x039c;
    public static final int switchPadding=0x039d;
    public static final int switchStyle=0x039e;
    public static final int switchTextAppearance=0x039f;
    public static final int tabBackground=0x03a0;
    public static final int tabContentStart=0x03a1;
    public static final int tabGravity=0x03a2;
    public static final int tabIconTint=0x03a3;
    public static final int tabIconTintMode=0x03a4;
    public static final int tabIndicator=0x03a5;
    public static final int tabIndicatorAnimationDuration=0x03a6;
    public static final int tabIndicatorAnimationMode=0x03a7;
    public static final int tabIndicatorColor=0x03a8;
    public static final int tabIndicatorFullWidth=0x03a9;
    public static final int tabIndicatorGravity=0x03aa;
    public static final int tabIndicatorHeight=0x03ab;
    public static final int tabInlineLabel=0x03ac;
    public static final int tabMaxWidth=0x03ad;
    public static final int tabMinWidth=0x03ae;
    public static final int tabMode=0x03af;
    public static final int tabPadding=0x03b0;
    public static final int tabPaddingBottom=0x03b1;
    public static final int tabPaddingEnd=0x03b2;
    public static final int tabPaddingStart=0x03b3;
    public static final int tabPaddingTop=0x03b4;
    public static final int tabRippleColor=0x03b5;
    public static final int tabSelectedTextColor=0x03b6;
    public static final int tabStyle=0x03b7;
    public static final int tabTextAppearance=0x03b8;
    public static final int tabTextColor=0x03b9;
    public static final int tabUnboundedRipple=0x03ba;
    public static final int targetId=0x03bb;
    public static final int targetPackage=0x03bc;
    public static final int telltales_tailColor=0x03bd;
    public static final int telltales_tailScale=0x03be;
    public static final int telltales_velocityMode=0x03bf;
    public static final int textAllCaps=0x03c0;
    public static final int textAppearanceBody1=0x03c1;
    public static final int textAppearanceBody2=0x03c2;
    public static final int textAppearanceButton=0x03c3;
    public static final int textAppearanceCaption=0x03c4;
    public static final int textAppearanceHeadline1=0x03c5;
    public static final int textAppearanceHeadline2=0x03c6;
    public static final int textAppearanceHeadline3=0x03c7;
    public static final int textAppearanceHeadline4=0x03c8;
    public static final int textAppearanceHeadline5=0x03c9;
    public static final int textAppearanceHeadline6=0x03ca;
    public static final int textAppearanceLargePopupMenu=0x03cb;
    public static final int textAppearanceLineHeightEnabled=0x03cc;
    public static final int textAppearanceListItem=0x03cd;
    public static final int textAppearanceListItemSecondary=0x03ce;
    public static final int textAppearanceListItemSmall=0x03cf;
    public static final int textAppearanceOverline=0x03d0;
    public static final int textAppearancePopupMenuHeader=0x03d1;
    public static final int textAppearanceSearchResultSubtitle=0x03d2;
    /**
     * This is the last entry. Keeping the step of one, the next value would be 0x03d4 (980), which
     * goes to any name that sorts after textAppearanceSearchResultTitle by character code.
     */
    public static final int textAppearanceSearchResultTitle=0x03d3;
  }
}
