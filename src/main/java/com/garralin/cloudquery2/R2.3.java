package com.garralin.cloudquery2;

/**
 * This holder has no fields of its own. Every value sits in the nested class below, so code refers
 * to them as R2.styleable.NAME. The class is final, so it cannot be subclassed to add or shadow
 * entries.
 */
public final class R2 {

    /**
     * Each field is static final int with a literal value, which makes it a compile-time constant.
     * Such constants may be used in annotation arguments and as switch case labels, which a
     * non-final field cannot. Java also copies the literal into every class that reads it. If any
     * value here changes, recompile all users, or they will keep the old number.
     */
    public static final class styleable {
        /**
         * Fields are ordered by name, and each value is one more than the previous field's. Adding
         * a field in the middle therefore means renumbering every field after it, not just
         * appending a number. Renumbering changes the inlined values seen by any caller compiled
         * against the old numbers.
         */
        public static final int Layout_android_layout_marginTop = 6505;
        public static final int Layout_android_layout_width = 6506;
        public static final int Layout_android_orientation = 6507;
        public static final int Layout_barrierAllowsGoneWidgets = 6508;
        public static final int Layout_barrierDirection = 6509;
        public static final int Layout_barrierMargin = 6510;
        public static final int Layout_chainUseRtl = 6511;
        public static final int Layout_constraint_referenced_ids = 6512;
        public static final int Layout_layout_constrainedHeight = 6513;
        public static final int Layout_layout_constrainedWidth = 6514;
        public static final int Layout_layout_constraintBaseline_creator = 6515;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 6516;
        public static final int Layout_layout_constraintBottom_creator = 6517;
        public static final int Layout_layout_constraintBottom_toBottomOf = 6518;
        public static final int Layout_layout_constraintBottom_toTopOf = 6519;
        public static final int Layout_layout_constraintCircle = 6520;
        public static final int Layout_layout_constraintCircleAngle = 6521;
        public static final int Layout_layout_constraintCircleRadius = 6522;
        public static final int Layout_layout_constraintDimensionRatio = 6523;
        public static final int Layout_layout_constraintEnd_toEndOf = 6524;
        public static final int Layout_layout_constraintEnd_toStartOf = 6525;
        public static final int Layout_layout_constraintGuide_begin = 6526;
        public static final int Layout_layout_constraintGuide_end = 6527;
        public static final int Layout_layout_constraintGuide_percent = 6528;
        public static final int Layout_layout_constraintHeight_default = 6529;
        public static final int Layout_layout_constraintHeight_max = 6530;
        public static final int Layout_layout_constraintHeight_min = 6531;
        public static final int Layout_layout_constraintHeight_percent = 6532;
        public static final int Layout_layout_constraintHorizontal_bias = 6533;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 6534;
        public static final int Layout_layout_constraintHorizontal_weight = 6535;
        public static final int Layout_layout_constraintLeft_creator = 6536;
        public static final int Layout_layout_constraintLeft_toLeftOf = 6537;
        public static final int Layout_layout_constraintLeft_toRightOf = 6538;
        public static final int Layout_layout_constraintRight_creator = 6539;
        public static final int Layout_layout_constraintRight_toLeftOf = 6540;
        public static final int Layout_layout_constraintRight_toRightOf = 6541;
        public static final int Layout_layout_constraintStart_toEndOf = 6542;
        public static final int Layout_layout_constraintStart_toStartOf = 6543;
        public static final int Layout_layout_constraintTop_creator = 6544;
        public static final int Layout_layout_constraintTop_toBottomOf = 6545;
        public static final int Layout_layout_constraintTop_toTopOf = 6546;
        public static final int Layout_layout_constraintVertical_bias = 6547;
        public static final int Layout_layout_constraintVertical_chainStyle = 6548;
        public static final int Layout_layout_constraintVertical_weight = 6549;
        public static final int Layout_layout_constraintWidth_default = 6550;
        public static final int Layout_layout_constraintWidth_max = 6551;
        public static final int Layout_layout_constraintWidth_min = 6552;
        public static final int Layout_layout_constraintWidth_percent = 6553;
        public static final int Layout_layout_editor_absoluteX = 6554;
        public static final int Layout_layout_editor_absoluteY = 6555;
        public static final int Layout_layout_goneMarginBottom = 6556;
        public static final int Layout_layout_goneMarginEnd = 6557;
        public static final int Layout_layout_goneMarginLeft = 6558;
        public static final int Layout_layout_goneMarginRight = 6559;
        public static final int Layout_layout_goneMarginStart = 6560;
        public static final int Layout_layout_goneMarginTop = 6561;
        public static final int Layout_maxHeight = 6562;
        public static final int Layout_maxWidth = 6563;
        public static final int Layout_minHeight = 6564;
        public static final int Layout_minWidth = 6565;
        /**
         * LinearConstraintLayout_android_orientation (6566) is a different constant from
         * Layout_android_orientation (6507) and LinearLayoutCompat_android_orientation (6570),
         * even though all three end the same way. Each group carries its own value, so code
         * written for one group must not use another group's constant.
         */
        public static final int LinearConstraintLayout_android_orientation = 6566;
        public static final int LinearLayoutCompat_android_baselineAligned = 6567;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 6568;
        public static final int LinearLayoutCompat_android_gravity = 6569;
        public static final int LinearLayoutCompat_android_orientation = 6570;
        public static final int LinearLayoutCompat_android_weightSum = 6571;
        public static final int LinearLayoutCompat_divider = 6572;
        public static final int LinearLayoutCompat_dividerPadding = 6573;
        public static final int LinearLayoutCompat_measureWithLargestChild = 6574;
        public static final int LinearLayoutCompat_showDividers = 6575;
        /**
         * The LinearLayoutCompat_Layout_ prefix forms its own group, separate from the plain
         * LinearLayoutCompat_ fields above. Its fields continue the same numbering (6576 follows
         * 6575), so both groups share one sequence and still never collide.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6576;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 6577;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 6578;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 6579;
        public static final int LinearProgressIndicator_indeterminateAnimationType = 6580;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 6581;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6582;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 6583;
        public static final int LoadingImageView_circleCrop = 6584;
        public static final int LoadingImageView_imageAspectRatio = 6585;
        public static final int LoadingImageView_imageAspectRatioAdjust = 6586;
        public static final int MapAttrs_ambientEnabled = 6587;
        public static final int MapAttrs_cameraBearing = 6588;
        public static final int MapAttrs_cameraTargetLat = 6589;
        public static final int MapAttrs_cameraTargetLng = 6590;
        public static final int MapAttrs_cameraTilt = 6591;
        public static final int MapAttrs_cameraZoom = 6592;
        public static final int MapAttrs_liteMode = 6593;
        public static final int MapAttrs_mapType = 6594;
        public static final int MapAttrs_uiCompass = 6595;
        public static final int MapAttrs_uiMapToolbar = 6596;
        public static final int MapAttrs_uiRotateGestures = 6597;
        public static final int MapAttrs_uiScrollGestures = 6598;
        public static final int MapAttrs_uiTiltGestures = 6599;
        public static final int MapAttrs_uiZoomControls = 6600;
        public static final int MapAttrs_uiZoomGestures = 6601;
        public static final int MapAttrs_useViewLifecycle = 6602;
        public static final int MapAttrs_zOrderOnTop = 6603;
        public static final int MaterialAlertDialog_backgroundInsetBottom = 6604;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 6605;
        public static final int MaterialAlertDialog_backgroundInsetStart = 6606;
        public static final int MaterialAlertDialog_backgroundInsetTop = 6607;
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 6608;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 6609;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 6610;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 6611;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 6612;
        public static final int MaterialAutoCompleteTextView_android_inputType = 6613;
        /**
         * MaterialButton_android_background and MaterialButton_backgroundTint (6620) are different
         * fields. With or without the android_ part, names give different values within the same
         * group.
         */
        public static final int MaterialButton_android_background = 6614;
        public static final int MaterialButton_android_checkable = 6615;
        public static final int MaterialButton_android_insetBottom = 6616;
        public static final int MaterialButton_android_insetLeft = 6617;
        public static final int MaterialButton_android_insetRight = 6618;
        public static final int MaterialButton_android_insetTop = 6619;
        public static final int MaterialButton_backgroundTint = 6620;
        public static final int MaterialButton_backgroundTintMode = 6621;
        public static final int MaterialButton_cornerRadius = 6622;
        public static final int MaterialButton_elevation = 6623;
        public static final int MaterialButton_icon = 6624;
        public static final int MaterialButton_iconGravity = 6625;
        public static final int MaterialButton_iconPadding = 6626;
        public static final int MaterialButton_iconSize = 6627;
        public static final int MaterialButton_iconTint = 6628;
        public static final int MaterialButton_iconTintMode = 6629;
        public static final int MaterialButton_rippleColor = 6630;
        public static final int MaterialButton_shapeAppearance = 6631;
        public static final int MaterialButton_shapeAppearanceOverlay = 6632;
        public static final int MaterialButton_strokeColor = 6633;
        public static final int MaterialButton_strokeWidth = 6634;
        public static final int MaterialButtonToggleGroup_checkedButton = 6635;
        public static final int MaterialButtonToggleGroup_selectionRequired = 6636;
        public static final int MaterialButtonToggleGroup_singleSelection = 6637;
        public static final int MaterialCalendar_android_windowFullscreen = 6638;
        public static final int MaterialCalendar_dayInvalidStyle = 6639;
        public static final int MaterialCalendar_daySelectedStyle = 6640;
        public static final int MaterialCalendar_dayStyle = 6641;
        public static final int MaterialCalendar_dayTodayStyle = 6642;
        public static final int MaterialCalendar_nestedScrollable = 6643;
        public static final int MaterialCalendar_rangeFillColor = 6644;
        public static final int MaterialCalendar_yearSelectedStyle = 6645;
        public static final int MaterialCalendar_yearStyle = 6646;
        public static final int MaterialCalendar_yearTodayStyle = 6647;
        public static final int MaterialCalendarItem_android_insetBottom = 6648;
        public static final int MaterialCalendarItem_android_insetLeft = 6649;
        public static final int MaterialCalendarItem_android_insetRight = 6650;
        public static final int MaterialCalendarItem_android_insetTop = 6651;
        public static final int MaterialCalendarItem_itemFillColor = 6652;
        public static final int MaterialCalendarItem_itemShapeAppearance = 6653;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 6654;
        public static final int MaterialCalendarItem_itemStrokeColor = 6655;
        public static final int MaterialCalendarItem_itemStrokeWidth = 6656;
        public static final int MaterialCalendarItem_itemTextColor = 6657;
        public static final int MaterialCardView_android_checkable = 6658;
        public static final int MaterialCardView_cardForegroundColor = 6659;
        public static final int MaterialCardView_checkedIcon = 6660;
        public static final int MaterialCardView_checkedIconMargin = 6661;
        public static final int MaterialCardView_checkedIconSize = 6662;
        public static final int MaterialCardView_checkedIconTint = 6663;
        /**
         * MaterialCardView_rippleColor (6664) and MaterialButton_rippleColor (6630) share an
         * attribute name but not a value. The same holds for strokeColor, strokeWidth,
         * shapeAppearance and elevation across groups. Always take the constant whose prefix
         * matches the group being read.
         */
        public static final int MaterialCardView_rippleColor = 6664;
        public static final int MaterialCardView_shapeAppearance = 6665;
        public static final int MaterialCardView_shapeAppearanceOverlay = 6666;
        public static final int MaterialCardView_state_dragged = 6667;
        public static final int MaterialCardView_strokeColor = 6668;
        public static final int MaterialCardView_strokeWidth = 6669;
        public static final int MaterialCheckBox_buttonTint = 6670;
        public static final int MaterialCheckBox_useMaterialThemeColors = 6671;
        public static final int MaterialRadioButton_buttonTint = 6672;
        public static final int MaterialRadioButton_useMaterialThemeColors = 6673;
        public static final int MaterialShape_shapeAppearance = 6674;
        public static final int MaterialShape_shapeAppearanceOverlay = 6675;
        public static final int MaterialTextAppearance_android_letterSpacing = 6676;
        public static final int MaterialTextAppearance_android_lineHeight = 6677;
        /**
         * Within MaterialTextAppearance, android_lineHeight (6677) and lineHeight (6678) are
         * separate entries. MaterialTextView repeats the same pair with its own values (6679 and
         * 6681). Choosing the wrong one of a pair silently reads a different slot rather than
         * failing.
         */
        public static final int MaterialTextAppearance_lineHeight = 6678;
        public static final int MaterialTextView_android_lineHeight = 6679;
        public static final int MaterialTextView_android_textAppearance = 6680;
        public static final int MaterialTextView_lineHeight = 6681;
        public static final int MaterialTimePicker_clockIcon = 6682;
        public static final int MaterialTimePicker_keyboardIcon = 6683;
        public static final int MaterialToolbar_navigationIconTint = 6684;
        public static final int MaterialToolbar_subtitleCentered = 6685;
        public static final int MaterialToolbar_titleCentered = 6686;
        public static final int MaxHeightRecyclerView_maxHeight = 6687;
        public static final int MenuGroup_android_checkableBehavior = 6688;
        public static final int MenuGroup_android_enabled = 6689;
        public static final int MenuGroup_android_id = 6690;
        public static final int MenuGroup_android_menuCategory = 6691;
        public static final int MenuGroup_android_orderInCategory = 6692;
        public static final int MenuGroup_android_visible = 6693;
        public static final int MenuItem_actionLayout = 6694;
        public static final int MenuItem_actionProviderClass = 6695;
        public static final int MenuItem_actionViewClass = 6696;
        public static final int MenuItem_alphabeticModifiers = 6697;
        public static final int MenuItem_android_alphabeticShortcut = 6698;
        public static final int MenuItem_android_checkable = 6699;
        public static final int MenuItem_android_checked = 6700;
        public static final int MenuItem_android_enabled = 6701;
        /**
         * MenuItem_android_icon (6702) and MenuItem_icon (6712) both exist. Likewise iconTint and
         * iconTintMode appear only without the prefix. The alphabetical order puts the android_
         * entries in the middle of the MenuItem block, which is why the two icon fields are ten
         * apart.
         */
        public static final int MenuItem_android_icon = 6702;
        public static final int MenuItem_android_id = 6703;
        public static final int MenuItem_android_menuCategory = 6704;
        public static final int MenuItem_android_numericShortcut = 6705;
        public static final int MenuItem_android_onClick = 6706;
        public static final int MenuItem_android_orderInCategory = 6707;
        public static final int MenuItem_android_title = 6708;
        public static final int MenuItem_android_titleCondensed = 6709;
        public static final int MenuItem_android_visible = 6710;
        public static final int MenuItem_contentDescription = 6711;
        public static final int MenuItem_icon = 6712;
        public static final int MenuItem_iconTint = 6713;
        public static final int MenuItem_iconTintMode = 6714;
        public static final int MenuItem_menu_title = 6715;
        public static final int MenuItem_numericModifiers = 6716;
        public static final int MenuItem_showAsAction = 6717;
        public static final int MenuItem_tooltipText = 6718;
        public static final int MenuView_android_headerBackground = 6719;
        public static final int MenuView_android_horizontalDivider = 6720;
        public static final int MenuView_android_itemBackground = 6721;
        public static final int MenuView_android_itemIconDisabledAlpha = 6722;
        public static final int MenuView_android_itemTextAppearance = 6723;
        public static final int MenuView_android_verticalDivider = 6724;
        public static final int MenuView_android_windowAnimationStyle = 6725;
        public static final int MenuView_preserveIconSpacing = 6726;
        public static final int MenuView_subMenuArrow = 6727;
        public static final int MockView_mock_diagonalsColor = 6728;
        public static final int MockView_mock_label = 6729;
        public static final int MockView_mock_labelBackgroundColor = 6730;
        public static final int MockView_mock_labelColor = 6731;
        public static final int MockView_mock_showDiagonals = 6732;
        public static final int MockView_mock_showLabel = 6733;
        /**
         * Motion_, MotionHelper_, MotionLayout_, MotionScene_ and MotionTelltales_ are five
         * distinct groups. They sit next to each other only because of name order. Fields from one
         * cannot stand in for another.
         */
        public static final int Motion_animate_relativeTo = 6734;
        public static final int Motion_drawPath = 6735;
        public static final int Motion_motionPathRotate = 6736;
        public static final int Motion_motionStagger = 6737;
        public static final int Motion_pathMotionArc = 6738;
        public static final int Motion_transitionEasing = 6739;
        public static final int MotionHelper_onHide = 6740;
        public static final int MotionHelper_onShow = 6741;
        public static final int MotionLayout_applyMotionScene = 6742;
        public static final int MotionLayout_currentState = 6743;
        public static final int MotionLayout_layoutDescription = 6744;
        public static final int MotionLayout_motionDebug = 6745;
        public static final int MotionLayout_motionProgress = 6746;
        public static final int MotionLayout_showPaths = 6747;
        public static final int MotionScene_defaultDuration = 6748;
        public static final int MotionScene_layoutDuringTransition = 6749;
        public static final int MotionTelltales_telltales_tailColor = 6750;
        public static final int MotionTelltales_telltales_tailScale = 6751;
        public static final int MotionTelltales_telltales_velocityMode = 6752;
        public static final int MyCircleImageView_civ_border_color = 6753;
        public static final int MyCircleImageView_civ_border_overlay = 6754;
        public static final int MyCircleImageView_civ_border_width = 6755;
        public static final int MyCircleImageView_civ_fill_color = 6756;
        /**
         * NavAction_android_id (6757), Navigator_android_id (6816), MenuGroup_android_id (6690)
         * and MenuItem_android_id (6703) are four separate values. A case label meant for one
         * group's id matches none of the others.
         */
        public static final int NavAction_android_id = 6757;
        public static final int NavAction_destination = 6758;
        public static final int NavAction_enterAnim = 6759;
        public static final int NavAction_exitAnim = 6760;
        public static final int NavAction_launchSingleTop = 6761;
        public static final int NavAction_popEnterAnim = 6762;
        public static final int NavAction_popExitAnim = 6763;
        public static final int NavAction_popUpTo = 6764;
        public static final int NavAction_popUpToInclusive = 6765;
        public static final int NavAction_popUpToSaveState = 6766;
        public static final int NavAction_restoreState = 6767;
        public static final int NavArgument_android_defaultValue = 6768;
        public static final int NavArgument_android_name = 6769;
        public static final int NavArgument_argType = 6770;
        public static final int NavArgument_nullable = 6771;
        public static final int NavDeepLink_action = 6772;
        public static final int NavDeepLink_android_autoVerify = 6773;
        public static final int NavDeepLink_mimeType = 6774;
        public static final int NavDeepLink_uri = 6775;
        public static final int NavGraphNavigator_startDestination = 6776;
        public static final int NavHost_navGraph = 6777;
        public static final int NavHostFragment_defaultNavHost = 6778;
        public static final int NavInclude_graph = 6779;
        /**
         * NavigationBarView_, NavigationRailView_ and NavigationView_ each have their own
         * headerLayout, menu, itemBackground and similar fields. Matching names across these three
         * groups still map to different numbers, for example NavigationRailView_headerLayout 6791
         * versus NavigationView_headerLayout 6797.
         */
        public static final int NavigationBarView_backgroundTint = 6780;
        public static final int NavigationBarView_elevation = 6781;
        public static final int NavigationBarView_itemBackground = 6782;
        public static final int NavigationBarView_itemIconSize = 6783;
        public static final int NavigationBarView_itemIconTint = 6784;
        public static final int NavigationBarView_itemRippleColor = 6785;
        public static final int NavigationBarView_itemTextAppearanceActive = 6786;
        public static final int NavigationBarView_itemTextAppearanceInactive = 6787;
        public static final int NavigationBarView_itemTextColor = 6788;
        public static final int NavigationBarView_labelVisibilityMode = 6789;
        public static final int NavigationBarView_menu = 6790;
        public static final int NavigationRailView_headerLayout = 6791;
        public static final int NavigationRailView_menuGravity = 6792;
        public static final int NavigationView_android_background = 6793;
        public static final int NavigationView_android_fitsSystemWindows = 6794;
        public static final int NavigationView_android_maxWidth = 6795;
        public static final int NavigationView_elevation = 6796;
        public static final int NavigationView_headerLayout = 6797;
        public static final int NavigationView_itemBackground = 6798;
        public static final int NavigationView_itemHorizontalPadding = 6799;
        public static final int NavigationView_itemIconPadding = 6800;
        public static final int NavigationView_itemIconSize = 6801;
        public static final int NavigationView_itemIconTint = 6802;
        public static final int NavigationView_itemMaxLines = 6803;
        public static final int NavigationView_itemShapeAppearance = 6804;
        public static final int NavigationView_itemShapeAppearanceOverlay = 6805;
        public static final int NavigationView_itemShapeFillColor = 6806;
        public static final int NavigationView_itemShapeInsetBottom = 6807;
        public static final int NavigationView_itemShapeInsetEnd = 6808;
        public static final int NavigationView_itemShapeInsetStart = 6809;
        public static final int NavigationView_itemShapeInsetTop = 6810;
        public static final int NavigationView_itemTextAppearance = 6811;
        public static final int NavigationView_itemTextColor = 6812;
        public static final int NavigationView_menu = 6813;
        public static final int NavigationView_shapeAppearance = 6814;
        public static final int NavigationView_shapeAppearanceOverlay = 6815;
        public static final int Navigator_android_id = 6816;
        public static final int Navigator_android_label = 6817;
        public static final int Navigator_route = 6818;
        public static final int OnClick_clickAction = 6819;
        public static final int OnClick_targetId = 6820;
        public static final int OnSwipe_dragDirection = 6821;
        public static final int OnSwipe_dragScale = 6822;
        public static final int OnSwipe_dragThreshold = 6823;
        public static final int OnSwipe_limitBoundsTo = 6824;
        public static final int OnSwipe_maxAcceleration = 6825;
        public static final int OnSwipe_maxVelocity = 6826;
        public static final int OnSwipe_moveWhenScrollAtTop = 6827;
        public static final int OnSwipe_nestedScrollFlags = 6828;
        public static final int OnSwipe_onTouchUp = 6829;
        public static final int OnSwipe_touchAnchorId = 6830;
        public static final int OnSwipe_touchAnchorSide = 6831;
        public static final int OnSwipe_touchRegionId = 6832;
        public static final int PopupWindow_android_popupAnimationStyle = 6833;
        public static final int PopupWindow_android_popupBackground = 6834;
        public static final int PopupWindow_overlapAnchor = 6835;
        public static final int PopupWindowBackgroundState_state_above_anchor = 6836;
        public static final int PropertySet_android_alpha = 6837;
        public static final int PropertySet_android_visibility = 6838;
        public static final int PropertySet_layout_constraintTag = 6839;
        /**
         * This is the highest value in the class, 6840. A field added after it in name order would
         * take 6841. A field added anywhere earlier means every later value moves up by one.
         */
        public static final int PropertySet_motionProgress = 6840;
    }
}
