package com.garralin.configtask;

/**
 * Each nested class holds one group of int IDs, and every field is a compile-time constant (static
 * final int with a literal). Because of that, javac copies the value into every class that reads
 * it, so a changed number only takes effect in callers that are recompiled too. It is also what
 * lets these fields serve as switch case labels and annotation arguments; making one non-final or
 * computing it at run time breaks those uses.
 */
public final class R2 {
  /**
   * IDs here run from 1 to 53 with no gaps, one per field, in the same alphabetical order as the
   * names. The next free value is 54.
   */
  public static final class anim {
    /**
     * Numbering starts at 1, so 0 is never an anim ID. A caller can treat 0 as "no animation"
     * without clashing with a real entry.
     */
    public static final int abc_fade_in = 1;
    public static final int abc_fade_out = 2;
    public static final int abc_grow_fade_in_from_bottom = 3;
    public static final int abc_popup_enter = 4;
    public static final int abc_popup_exit = 5;
    public static final int abc_shrink_fade_out_from_bottom = 6;
    public static final int abc_slide_in_bottom = 7;
    public static final int abc_slide_in_top = 8;
    public static final int abc_slide_out_bottom = 9;
    public static final int abc_slide_out_top = 10;
    public static final int abc_tooltip_enter = 11;
    public static final int abc_tooltip_exit = 12;
    public static final int alpha_in = 13;
    public static final int alpha_out = 14;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 15;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 16;
    public static final int btn_checkbox_to_checked_icon_null_animation = 17;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 18;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 19;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 20;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 21;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 22;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 23;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 24;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 25;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 26;
    public static final int design_bottom_sheet_slide_in = 27;
    public static final int design_bottom_sheet_slide_out = 28;
    public static final int design_snackbar_in = 29;
    public static final int design_snackbar_out = 30;
    /**
     * Names are sorted with lowercase ASCII ordering, so "focusview_show" comes after the
     * "design_" group and before the "fragment_" group. The values follow that order. Inserting a
     * name in the middle means either renumbering every later field or breaking the ascending
     * pattern.
     */
    public static final int focusview_show = 31;
    public static final int fragment_close_enter = 32;
    public static final int fragment_close_exit = 33;
    public static final int fragment_fade_enter = 34;
    public static final int fragment_fade_exit = 35;
    public static final int fragment_fast_out_extra_slow_in = 36;
    public static final int fragment_open_enter = 37;
    public static final int fragment_open_exit = 38;
    public static final int mtrl_bottom_sheet_slide_in = 39;
    public static final int mtrl_bottom_sheet_slide_out = 40;
    public static final int mtrl_card_lowers_interpolator = 41;
    public static final int nav_default_enter_anim = 42;
    public static final int nav_default_exit_anim = 43;
    public static final int nav_default_pop_enter_anim = 44;
    public static final int nav_default_pop_exit_anim = 45;
    public static final int scale_in = 46;
    public static final int scale_out = 47;
    public static final int splash_loading_animation = 48;
    public static final int tempview_show = 49;
    public static final int tooltip_enter = 50;
    public static final int tooltip_exit = 51;
    public static final int trans_in = 52;
    /**
     * This is the highest anim value (53). Adding one more entry here keeps the block contiguous
     * at 54.
     */
    public static final int trans_out = 53;
  }
  /**
   * IDs here run from 619 to 1069, one per field, with no gaps: 1069 - 619 + 1 = 451 fields.
   * Values rise with the alphabetical order of the names.
   */
  public static final class attr {
    /**
     * The attr block starts at 619, well above the largest anim value (53). As long as the two
     * ranges stay apart, an anim ID and an attr ID never share a number. Code that keeps both
     * kinds in one int map or switch relies on that. Growing anim past 618, or starting attr
     * lower, would create duplicate case labels or overwrite map keys.
     */
    public static final int layout_goneMarginBottom = 619;
    public static final int layout_goneMarginEnd = 620;
    public static final int layout_goneMarginLeft = 621;
    public static final int layout_goneMarginRight = 622;
    public static final int layout_goneMarginStart = 623;
    public static final int layout_goneMarginTop = 624;
    public static final int layout_insetEdge = 625;
    public static final int layout_keyline = 626;
    public static final int layout_optimizationLevel = 627;
    public static final int layout_scrollFlags = 628;
    public static final int layout_scrollInterpolator = 629;
    public static final int leftSwipe = 630;
    public static final int liftOnScroll = 631;
    public static final int liftOnScrollTargetViewId = 632;
    public static final int limitBoundsTo = 633;
    public static final int lineColor = 634;
    public static final int lineHeight = 635;
    public static final int lineSpacing = 636;
    public static final int lineWidth = 637;
    public static final int linearProgressIndicatorStyle = 638;
    public static final int listChoiceBackgroundIndicator = 639;
    public static final int listChoiceIndicatorMultipleAnimated = 640;
    public static final int listChoiceIndicatorSingleAnimated = 641;
    public static final int listDividerAlertDialog = 642;
    public static final int listItemLayout = 643;
    public static final int listLayout = 644;
    public static final int listMenuViewStyle = 645;
    public static final int listPopupWindowStyle = 646;
    public static final int listPreferredItemHeight = 647;
    public static final int listPreferredItemHeightLarge = 648;
    public static final int listPreferredItemHeightSmall = 649;
    public static final int listPreferredItemPaddingEnd = 650;
    public static final int listPreferredItemPaddingLeft = 651;
    public static final int listPreferredItemPaddingRight = 652;
    public static final int listPreferredItemPaddingStart = 653;
    public static final int liteMode = 654;
    public static final int logo = 655;
    public static final int logoDescription = 656;
    public static final int mapType = 657;
    public static final int maskedWalletDetailsBackground = 658;
    public static final int maskedWalletDetailsButtonBackground = 659;
    public static final int maskedWalletDetailsButtonTextAppearance = 660;
    public static final int maskedWalletDetailsHeaderTextAppearance = 661;
    public static final int maskedWalletDetailsLogoImageType = 662;
    public static final int maskedWalletDetailsLogoTextColor = 663;
    public static final int maskedWalletDetailsTextAppearance = 664;
    public static final int materialAlertDialogBodyTextStyle = 665;
    public static final int materialAlertDialogTheme = 666;
    public static final int materialAlertDialogTitleIconStyle = 667;
    public static final int materialAlertDialogTitlePanelStyle = 668;
    public static final int materialAlertDialogTitleTextStyle = 669;
    public static final int materialButtonOutlinedStyle = 670;
    public static final int materialButtonStyle = 671;
    public static final int materialButtonToggleGroupStyle = 672;
    public static final int materialCalendarDay = 673;
    public static final int materialCalendarFullscreenTheme = 674;
    public static final int materialCalendarHeaderCancelButton = 675;
    public static final int materialCalendarHeaderConfirmButton = 676;
    public static final int materialCalendarHeaderDivider = 677;
    public static final int materialCalendarHeaderLayout = 678;
    public static final int materialCalendarHeaderSelection = 679;
    public static final int materialCalendarHeaderTitle = 680;
    public static final int materialCalendarHeaderToggleButton = 681;
    public static final int materialCalendarMonth = 682;
    public static final int materialCalendarMonthNavigationButton = 683;
    public static final int materialCalendarStyle = 684;
    public static final int materialCalendarTheme = 685;
    public static final int materialCalendarYearNavigationButton = 686;
    public static final int materialCardViewStyle = 687;
    public static final int materialCircleRadius = 688;
    public static final int materialClockStyle = 689;
    public static final int materialThemeOverlay = 690;
    public static final int materialTimePickerStyle = 691;
    public static final int materialTimePickerTheme = 692;
    public static final int maxAcceleration = 693;
    public static final int maxActionInlineWidth = 694;
    public static final int maxButtonHeight = 695;
    public static final int maxCharacterCount = 696;
    public static final int maxHeight = 697;
    public static final int maxImageSize = 698;
    public static final int maxLines = 699;
    public static final int maxOffset = 700;
    public static final int maxVelocity = 701;
    public static final int maxWidth = 702;
    public static final int measureWithLargestChild = 703;
    public static final int menu = 704;
    public static final int menuGravity = 705;
    public static final int mimeType = 706;
    public static final int minHeight = 707;
    public static final int minHideDelay = 708;
    public static final int minOffset = 709;
    public static final int minSeparation = 710;
    public static final int minTouchTargetSize = 711;
    public static final int minWidth = 712;
    /**
     * Names with an underscore are sorted by raw character order. "mock_..." therefore falls
     * between "minWidth" and "mode", and the numbering follows.
     */
    public static final int mock_diagonalsColor = 713;
    public static final int mock_label = 714;
    public static final int mock_labelBackgroundColor = 715;
    public static final int mock_labelColor = 716;
    public static final int mock_showDiagonals = 717;
    public static final int mock_showLabel = 718;
    public static final int mode = 719;
    public static final int motionDebug = 720;
    public static final int motionDurationLong1 = 721;
    public static final int motionDurationLong2 = 722;
    public static final int motionDurationMedium1 = 723;
    public static final int motionDurationMedium2 = 724;
    public static final int motionDurationShort1 = 725;
    public static final int motionDurationShort2 = 726;
    public static final int motionEasingAccelerated = 727;
    public static final int motionEasingDecelerated = 728;
    public static final int motionEasingEmphasized = 729;
    public static final int motionEasingLinear = 730;
    public static final int motionEasingStandard = 731;
    public static final int motionInterpolator = 732;
    public static final int motionPath = 733;
    public static final int motionPathRotate = 734;
    public static final int motionProgress = 735;
    public static final int motionStagger = 736;
    public static final int motionTarget = 737;
    /**
     * "motion_postLayoutCollision" comes after every "motion" + uppercase name because '_' (0x5F)
     * sorts after 'A'–'Z' (0x41–0x5A) in ASCII. Value 738 follows "motionTarget" at 737.
     */
    public static final int motion_postLayoutCollision = 738;
    public static final int motion_triggerOnCollision = 739;
    public static final int moveWhenScrollAtTop = 740;
    public static final int multiChoiceItemLayout = 741;
    public static final int navGraph = 742;
    public static final int navigationContentDescription = 743;
    public static final int navigationIcon = 744;
    public static final int navigationIconTint = 745;
    public static final int navigationMode = 746;
    public static final int navigationRailStyle = 747;
    public static final int navigationViewStyle = 748;
    public static final int nestedScrollFlags = 749;
    public static final int nestedScrollViewStyle = 750;
    public static final int nestedScrollable = 751;
    public static final int nullable = 752;
    public static final int number = 753;
    public static final int numericModifiers = 754;
    public static final int onCross = 755;
    public static final int onHide = 756;
    public static final int onNegativeCross = 757;
    public static final int onPositiveCross = 758;
    public static final int onShow = 759;
    public static final int onTouchUp = 760;
    public static final int overlapAnchor = 761;
    public static final int overlay = 762;
    public static final int paddingBottomNoButtons = 763;
    public static final int paddingBottomSystemWindowInsets = 764;
    public static final int paddingEnd = 765;
    public static final int paddingLeftSystemWindowInsets = 766;
    public static final int paddingRightSystemWindowInsets = 767;
    public static final int paddingStart = 768;
    public static final int paddingTopNoTitle = 769;
    public static final int paddingTopSystemWindowInsets = 770;
    public static final int panelBackground = 771;
    public static final int panelMenuListTheme = 772;
    public static final int panelMenuListWidth = 773;
    public static final int passwordToggleContentDescription = 774;
    public static final int passwordToggleDrawable = 775;
    public static final int passwordToggleEnabled = 776;
    public static final int passwordToggleTint = 777;
    public static final int passwordToggleTintMode = 778;
    public static final int pathMotionArc = 779;
    public static final int path_percent = 780;
    public static final int percentHeight = 781;
    public static final int percentWidth = 782;
    public static final int percentX = 783;
    public static final int percentY = 784;
    public static final int perpendicularPath_percent = 785;
    public static final int pivotAnchor = 786;
    public static final int placeholderText = 787;
    public static final int placeholderTextAppearance = 788;
    public static final int placeholderTextColor = 789;
    /**
     * Same ASCII rule as above: "placeholder_emptyVisibility" (790) follows "placeholderTextColor"
     * (789) because '_' sorts after 'T'.
     */
    public static final int placeholder_emptyVisibility = 790;
    public static final int popEnterAnim = 791;
    public static final int popExitAnim = 792;
    public static final int popUpTo = 793;
    public static final int popUpToInclusive = 794;
    public static final int popUpToSaveState = 795;
    public static final int popupMenuBackground = 796;
    public static final int popupMenuStyle = 797;
    public static final int popupTheme = 798;
    public static final int popupWindowStyle = 799;
    public static final int position = 800;
    public static final int prefixText = 801;
    public static final int prefixTextAppearance = 802;
    public static final int prefixTextColor = 803;
    public static final int preserveIconSpacing = 804;
    public static final int pressedTranslationZ = 805;
    public static final int progressBarPadding = 806;
    public static final int progressBarStyle = 807;
    public static final int queryBackground = 808;
    public static final int queryHint = 809;
    public static final int queryPatterns = 810;
    public static final int radioButtonStyle = 811;
    public static final int rangeFillColor = 812;
    public static final int ratingBarStyle = 813;
    public static final int ratingBarStyleIndicator = 814;
    public static final int ratingBarStyleSmall = 815;
    public static final int recyclerViewStyle = 816;
    public static final int region_heightLessThan = 817;
    public static final int region_heightMoreThan = 818;
    public static final int region_widthLessThan = 819;
    public static final int region_widthMoreThan = 820;
    public static final int restoreState = 821;
    public static final int reverseLayout = 822;
    public static final int rippleColor = 823;
    public static final int round = 824;
    public static final int roundPercent = 825;
    public static final int route = 826;
    public static final int saturation = 827;
    public static final int scopeUris = 828;
    public static final int scrimAnimationDuration = 829;
    public static final int scrimBackground = 830;
    public static final int scrimVisibleHeightTrigger = 831;
    public static final int searchHintIcon = 832;
    public static final int searchIcon = 833;
    public static final int searchViewStyle = 834;
    public static final int seekBarStyle = 835;
    public static final int selTextSize = 836;
    public static final int selectableItemBackground = 837;
    public static final int selectableItemBackgroundBorderless = 838;
    public static final int selectionRequired = 839;
    public static final int selectorSize = 840;
    public static final int separatorWidth = 841;
    public static final int shapeAppearance = 842;
    public static final int shapeAppearanceLargeComponent = 843;
    public static final int shapeAppearanceMediumComponent = 844;
    public static final int shapeAppearanceOverlay = 845;
    public static final int shapeAppearanceSmallComponent = 846;
    public static final int shortcutMatchRequired = 847;
    public static final int showAnimationBehavior = 848;
    public static final int showAsAction = 849;
    public static final int showDelay = 850;
    public static final int showDividers = 851;
    public static final int showMotionSpec = 852;
    public static final int showPaths = 853;
    public static final int showText = 854;
    public static final int showTitle = 855;
    public static final int shrinkMotionSpec = 856;
    public static final int singleChoiceItemLayout = 857;
    public static final int singleLine = 858;
    public static final int singleSelection = 859;
    public static final int sizePercent = 860;
    public static final int sliderStyle = 861;
    public static final int snackbarButtonStyle = 862;
    public static final int snackbarStyle = 863;
    public static final int snackbarTextViewStyle = 864;
    public static final int spanCount = 865;
    public static final int spinBars = 866;
    public static final int spinnerDropDownItemStyle = 867;
    public static final int spinnerStyle = 868;
    public static final int splitTrack = 869;
    public static final int srcCompat = 870;
    public static final int stackFromEnd = 871;
    public static final int staggered = 872;
    public static final int startDestination = 873;
    public static final int startIconCheckable = 874;
    public static final int startIconContentDescription = 875;
    public static final int startIconDrawable = 876;
    public static final int startIconTint = 877;
    public static final int startIconTintMode = 878;
    /**
     * The "state_" names sit between "startIconTintMode" and "statusBarBackground" because "stat"
     * + 'e' sorts before "stat" + 'u'. Values 879–884 stay in that order.
     */
    public static final int state_above_anchor = 879;
    public static final int state_collapsed = 880;
    public static final int state_collapsible = 881;
    public static final int state_dragged = 882;
    public static final int state_liftable = 883;
    public static final int state_lifted = 884;
    public static final int statusBarBackground = 885;
    public static final int statusBarForeground = 886;
    public static final int statusBarScrim = 887;
    public static final int strokeColor = 888;
    public static final int strokeWidth = 889;
    public static final int subMenuArrow = 890;
    public static final int submitBackground = 891;
    public static final int subtitle = 892;
    public static final int subtitleCentered = 893;
    public static final int subtitleTextAppearance = 894;
    public static final int subtitleTextColor = 895;
    public static final int subtitleTextStyle = 896;
    public static final int suffixText = 897;
    public static final int suffixTextAppearance = 898;
    public static final int suffixTextColor = 899;
    public static final int suggestionRowLayout = 900;
    public static final int swipeEnable = 901;
    public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 902;
    public static final int switchMinWidth = 903;
    public static final int switchPadding = 904;
    public static final int switchStyle = 905;
    public static final int switchTextAppearance = 906;
    public static final int tabBackground = 907;
    public static final int tabContentStart = 908;
    public static final int tabGravity = 909;
    public static final int tabIconTint = 910;
    public static final int tabIconTintMode = 911;
    public static final int tabIndicator = 912;
    public static final int tabIndicatorAnimationDuration = 913;
    public static final int tabIndicatorAnimationMode = 914;
    public static final int tabIndicatorColor = 915;
    public static final int tabIndicatorFullWidth = 916;
    public static final int tabIndicatorGravity = 917;
    public static final int tabIndicatorHeight = 918;
    public static final int tabInlineLabel = 919;
    public static final int tabMaxWidth = 920;
    public static final int tabMinWidth = 921;
    public static final int tabMode = 922;
    public static final int tabPadding = 923;
    public static final int tabPaddingBottom = 924;
    public static final int tabPaddingEnd = 925;
    public static final int tabPaddingStart = 926;
    public static final int tabPaddingTop = 927;
    public static final int tabRippleColor = 928;
    public static final int tabSelectedTextColor = 929;
    public static final int tabStyle = 930;
    public static final int tabTextAppearance = 931;
    public static final int tabTextColor = 932;
    public static final int tabUnboundedRipple = 933;
    public static final int targetId = 934;
    public static final int targetPackage = 935;
    /**
     * The "telltales_" entries (936–938) sort before "textAllCaps" because 'l' comes before 'x'.
     * Any new "te..." name has to be slotted by the same rule to keep values ascending.
     */
    public static final int telltales_tailColor = 936;
    public static final int telltales_tailScale = 937;
    public static final int telltales_velocityMode = 938;
    public static final int textAllCaps = 939;
    public static final int textAppearanceBody1 = 940;
    public static final int textAppearanceBody2 = 941;
    public static final int textAppearanceButton = 942;
    public static final int textAppearanceCaption = 943;
    public static final int textAppearanceHeadline1 = 944;
    public static final int textAppearanceHeadline2 = 945;
    public static final int textAppearanceHeadline3 = 946;
    public static final int textAppearanceHeadline4 = 947;
    public static final int textAppearanceHeadline5 = 948;
    public static final int textAppearanceHeadline6 = 949;
    public static final int textAppearanceLargePopupMenu = 950;
    public static final int textAppearanceLineHeightEnabled = 951;
    public static final int textAppearanceListItem = 952;
    public static final int textAppearanceListItemSecondary = 953;
    public static final int textAppearanceListItemSmall = 954;
    public static final int textAppearanceOverline = 955;
    public static final int textAppearancePopupMenuHeader = 956;
    public static final int textAppearanceSearchResultSubtitle = 957;
    public static final int textAppearanceSearchResultTitle = 958;
    public static final int textAppearanceSmallPopupMenu = 959;
    public static final int textAppearanceSubtitle1 = 960;
    public static final int textAppearanceSubtitle2 = 961;
    public static final int textColorAlertDialogListItem = 962;
    public static final int textColorSearchUrl = 963;
    public static final int textEndPadding = 964;
    public static final int textInputLayoutFocusedRectEnabled = 965;
    public static final int textInputStyle = 966;
    public static final int textLocale = 967;
    public static final int textSelectedColors = 968;
    public static final int textStartPadding = 969;
    public static final int texts = 970;
    public static final int theme = 971;
    public static final int themeLineHeight = 972;
    public static final int thickness = 973;
    public static final int thumbColor = 974;
    public static final int thumbElevation = 975;
    public static final int thumbRadius = 976;
    public static final int thumbStrokeColor = 977;
    public static final int thumbStrokeWidth = 978;
    public static final int thumbTextPadding = 979;
    public static final int thumbTint = 980;
    public static final int thumbTintMode = 981;
    public static final int tickColor = 982;
    public static final int tickColorActive = 983;
    public static final int tickColorInactive = 984;
    public static final int tickMark = 985;
    public static final int tickMarkTint = 986;
    public static final int tickMarkTintMode = 987;
    public static final int tickVisible = 988;
    public static final int tint = 989;
    public static final int tintMode = 990;
    public static final int title = 991;
    public static final int titleCentered = 992;
    public static final int titleCollapseMode = 993;
    public static final int titleEnabled = 994;
    public static final int titleMargin = 995;
    public static final int titleMarginBottom = 996;
    public static final int titleMarginEnd = 997;
    public static final int titleMarginStart = 998;
    public static final int titleMarginTop = 999;
    public static final int titleMargins = 1000;
    public static final int titleTextAppearance = 1001;
    public static final int titleTextColor = 1002;
    public static final int titleTextStyle = 1003;
    public static final int toolbarId = 1004;
    public static final int toolbarNavigationButtonStyle = 1005;
    public static final int toolbarStyle = 1006;
    public static final int tooltipForegroundColor = 1007;
    public static final int tooltipFrameBackground = 1008;
    public static final int tooltipStyle = 1009;
    public static final int tooltipText = 1010;
    public static final int touchAnchorId = 1011;
    public static final int touchAnchorSide = 1012;
    public static final int touchRegionId = 1013;
    public static final int track = 1014;
    public static final int trackColor = 1015;
    public static final int trackColorActive = 1016;
    public static final int trackColorInactive = 1017;
    public static final int trackCornerRadius = 1018;
    public static final int trackHeight = 1019;
    public static final int trackThickness = 1020;
    public static final int trackTint = 1021;
    public static final int trackTintMode = 1022;
    public static final int transitionDisable = 1023;
    public static final int transitionEasing = 1024;
    public static final int transitionFlags = 1025;
    public static final int transitionPathRotate = 1026;
    public static final int transitionShapeAppearance = 1027;
    public static final int triggerId = 1028;
    public static final int triggerReceiver = 1029;
    public static final int triggerSlack = 1030;
    public static final int ttcIndex = 1031;
    public static final int uiCompass = 1032;
    public static final int uiMapToolbar = 1033;
    public static final int uiRotateGestures = 1034;
    public static final int uiScrollGestures = 1035;
    public static final int uiTiltGestures = 1036;
    public static final int uiZoomControls = 1037;
    public static final int uiZoomGestures = 1038;
    public static final int uri = 1039;
    public static final int useCompatPadding = 1040;
    public static final int useMaterialThemeColors = 1041;
    public static final int useViewLifecycle = 1042;
    public static final int values = 1043;
    public static final int verticalGap = 1044;
    public static final int verticalOffset = 1045;
    public static final int viewInflaterClass = 1046;
    public static final int visibilityMode = 1047;
    public static final int voiceIcon = 1048;
    public static final int warmth = 1049;
    public static final int waveDecay = 1050;
    public static final int waveOffset = 1051;
    public static final int wavePeriod = 1052;
    public static final int waveShape = 1053;
    public static final int waveVariesBy = 1054;
    public static final int windowActionBar = 1055;
    public static final int windowActionBarOverlay = 1056;
    public static final int windowActionModeOverlay = 1057;
    public static final int windowFixedHeightMajor = 1058;
    public static final int windowFixedHeightMinor = 1059;
    public static final int windowFixedWidthMajor = 1060;
    public static final int windowFixedWidthMinor = 1061;
    public static final int windowMinWidthMajor = 1062;
    public static final int windowMinWidthMinor = 1063;
    public static final int windowNoTitle = 1064;
    public static final int windowTransitionStyle = 1065;
    public static final int yearSelectedStyle = 1066;
    public static final int yearStyle = 1067;
    public static final int yearTodayStyle = 1068;
    /**
     * This is the highest attr value (1069). The next free value at the end of the block is 1070.
     * A new name that sorts earlier would need every later field shifted up by one to keep the
     * block contiguous and ordered.
     */
    public static final int zOrderOnTop = 1069;
  }
}
