package com.garralin.cq_contacts;

/**
 * Holds only compile-time int constants and nothing else. Every field is static final with a
 * literal initializer, so javac copies each value into any class that reads it. If a value here
 * changes, every user must be recompiled or it keeps the old number. The final modifier blocks
 * subclassing, so no other type can shadow these names.
 */
public final class R2 {

  /**
   * Each name is a group prefix, an underscore, then a member name. Within this class every value
   * is distinct and the run is gap-free from 6436 to 6766. Any new entry needs a value outside
   * that run, or two names would compare equal in switch statements or lookups. Because the values
   * are constant expressions, they are legal as switch case labels and as annotation element
   * values. Fields that are not final would not be.
   */
  public static final class styleable {

    /**
     * This first entry opens the run at 6436. Each following name mostly adds 1, so
     * KeyTrigger_triggerSlack is 6436 + 8 = 6444. Lookups that depend on adjacency break if a
     * value is inserted or removed in the middle of a group.
     */
    public static final int KeyTrigger_motionTarget=6436;

    public static final int KeyTrigger_motion_postLayoutCollision=6437;

    public static final int KeyTrigger_motion_triggerOnCollision=6438;

    public static final int KeyTrigger_onCross=6439;

    public static final int KeyTrigger_onNegativeCross=6440;

    public static final int KeyTrigger_onPositiveCross=6441;

    public static final int KeyTrigger_triggerId=6442;

    public static final int KeyTrigger_triggerReceiver=6443;

    public static final int KeyTrigger_triggerSlack=6444;

    /**
     * The Layout group keeps consecutive values from 6445 to 6511, 67 names in all. This includes
     * the android_-prefixed members, which sit among the others in name order and take no separate
     * range.
     */
    public static final int Layout_android_layout_height=6445;

    public static final int Layout_android_layout_marginBottom=6446;

    public static final int Layout_android_layout_marginEnd=6447;

    public static final int Layout_android_layout_marginLeft=6448;

    public static final int Layout_android_layout_marginRight=6449;

    public static final int Layout_android_layout_marginStart=6450;

    public static final int Layout_android_layout_marginTop=6451;

    public static final int Layout_android_layout_width=6452;

    public static final int Layout_android_orientation=6453;

    public static final int Layout_barrierAllowsGoneWidgets=6454;

    public static final int Layout_barrierDirection=6455;

    public static final int Layout_barrierMargin=6456;

    public static final int Layout_chainUseRtl=6457;

    public static final int Layout_constraint_referenced_ids=6458;

    public static final int Layout_layout_constrainedHeight=6459;

    public static final int Layout_layout_constrainedWidth=6460;

    public static final int Layout_layout_constraintBaseline_creator=6461;

    public static final int Layout_layout_constraintBaseline_toBaselineOf=6462;

    public static final int Layout_layout_constraintBottom_creator=6463;

    public static final int Layout_layout_constraintBottom_toBottomOf=6464;

    public static final int Layout_layout_constraintBottom_toTopOf=6465;

    public static final int Layout_layout_constraintCircle=6466;

    public static final int Layout_layout_constraintCircleAngle=6467;

    public static final int Layout_layout_constraintCircleRadius=6468;

    public static final int Layout_layout_constraintDimensionRatio=6469;

    public static final int Layout_layout_constraintEnd_toEndOf=6470;

    public static final int Layout_layout_constraintEnd_toStartOf=6471;

    public static final int Layout_layout_constraintGuide_begin=6472;

    public static final int Layout_layout_constraintGuide_end=6473;

    public static final int Layout_layout_constraintGuide_percent=6474;

    public static final int Layout_layout_constraintHeight_default=6475;

    public static final int Layout_layout_constraintHeight_max=6476;

    public static final int Layout_layout_constraintHeight_min=6477;

    public static final int Layout_layout_constraintHeight_percent=6478;

    public static final int Layout_layout_constraintHorizontal_bias=6479;

    public static final int Layout_layout_constraintHorizontal_chainStyle=6480;

    public static final int Layout_layout_constraintHorizontal_weight=6481;

    public static final int Layout_layout_constraintLeft_creator=6482;

    public static final int Layout_layout_constraintLeft_toLeftOf=6483;

    public static final int Layout_layout_constraintLeft_toRightOf=6484;

    public static final int Layout_layout_constraintRight_creator=6485;

    public static final int Layout_layout_constraintRight_toLeftOf=6486;

    public static final int Layout_layout_constraintRight_toRightOf=6487;

    public static final int Layout_layout_constraintStart_toEndOf=6488;

    public static final int Layout_layout_constraintStart_toStartOf=6489;

    public static final int Layout_layout_constraintTop_creator=6490;

    public static final int Layout_layout_constraintTop_toBottomOf=6491;

    public static final int Layout_layout_constraintTop_toTopOf=6492;

    public static final int Layout_layout_constraintVertical_bias=6493;

    public static final int Layout_layout_constraintVertical_chainStyle=6494;

    public static final int Layout_layout_constraintVertical_weight=6495;

    public static final int Layout_layout_constraintWidth_default=6496;

    public static final int Layout_layout_constraintWidth_max=6497;

    public static final int Layout_layout_constraintWidth_min=6498;

    public static final int Layout_layout_constraintWidth_percent=6499;

    public static final int Layout_layout_editor_absoluteX=6500;

    public static final int Layout_layout_editor_absoluteY=6501;

    public static final int Layout_layout_goneMarginBottom=6502;

    public static final int Layout_layout_goneMarginEnd=6503;

    public static final int Layout_layout_goneMarginLeft=6504;

    public static final int Layout_layout_goneMarginRight=6505;

    public static final int Layout_layout_goneMarginStart=6506;

    public static final int Layout_layout_goneMarginTop=6507;

    public static final int Layout_maxHeight=6508;

    public static final int Layout_maxWidth=6509;

    public static final int Layout_minHeight=6510;

    public static final int Layout_minWidth=6511;

    /**
     * LinearConstraintLayout has a single member, 6512. It is the last value before the
     * LinearLayoutCompat block begins.
     */
    public static final int LinearConstraintLayout_android_orientation=6512;

    /**
     * The four LinearLayoutCompat_Layout names hold 6522 to 6525 but are declared above the nine
     * LinearLayoutCompat names that hold 6513 to 6521. Declaration order here is alphabetical by
     * name, not numeric. Code that walks these fields in source order does not see ascending
     * values.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity=6522;

    public static final int LinearLayoutCompat_Layout_android_layout_height=6523;

    public static final int LinearLayoutCompat_Layout_android_layout_weight=6524;

    public static final int LinearLayoutCompat_Layout_android_layout_width=6525;

    /**
     * This starts the 6513 to 6521 block, which comes numerically before the
     * LinearLayoutCompat_Layout entries declared above. The largest value in the whole
     * LinearLayoutCompat family is 6525, not 6521.
     */
    public static final int LinearLayoutCompat_android_baselineAligned=6513;

    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex=6514;

    public static final int LinearLayoutCompat_android_gravity=6515;

    public static final int LinearLayoutCompat_android_orientation=6516;

    public static final int LinearLayoutCompat_android_weightSum=6517;

    public static final int LinearLayoutCompat_divider=6518;

    public static final int LinearLayoutCompat_dividerPadding=6519;

    public static final int LinearLayoutCompat_measureWithLargestChild=6520;

    public static final int LinearLayoutCompat_showDividers=6521;

    /**
     * Numbering continues at 6526, one past the highest LinearLayoutCompat_Layout value. It does
     * not continue from the last declared LinearLayoutCompat line, 6521.
     */
    public static final int LinearProgressIndicator_indeterminateAnimationType=6526;

    public static final int LinearProgressIndicator_indicatorDirectionLinear=6527;

    public static final int ListPopupWindow_android_dropDownHorizontalOffset=6528;

    public static final int ListPopupWindow_android_dropDownVerticalOffset=6529;

    public static final int LoadingImageView_circleCrop=6530;

    public static final int LoadingImageView_imageAspectRatio=6531;

    public static final int LoadingImageView_imageAspectRatioAdjust=6532;

    public static final int MapAttrs_ambientEnabled=6533;

    public static final int MapAttrs_cameraBearing=6534;

    public static final int MapAttrs_cameraTargetLat=6535;

    public static final int MapAttrs_cameraTargetLng=6536;

    public static final int MapAttrs_cameraTilt=6537;

    public static final int MapAttrs_cameraZoom=6538;

    public static final int MapAttrs_liteMode=6539;

    public static final int MapAttrs_mapType=6540;

    public static final int MapAttrs_uiCompass=6541;

    public static final int MapAttrs_uiMapToolbar=6542;

    public static final int MapAttrs_uiRotateGestures=6543;

    public static final int MapAttrs_uiScrollGestures=6544;

    public static final int MapAttrs_uiTiltGestures=6545;

    public static final int MapAttrs_uiZoomControls=6546;

    public static final int MapAttrs_uiZoomGestures=6547;

    public static final int MapAttrs_useViewLifecycle=6548;

    public static final int MapAttrs_zOrderOnTop=6549;

    public static final int MaterialAlertDialog_backgroundInsetBottom=6550;

    public static final int MaterialAlertDialog_backgroundInsetEnd=6551;

    public static final int MaterialAlertDialog_backgroundInsetStart=6552;

    public static final int MaterialAlertDialog_backgroundInsetTop=6553;

    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle=6554;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme=6555;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle=6556;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle=6557;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle=6558;

    public static final int MaterialAutoCompleteTextView_android_inputType=6559;

    public static final int MaterialButton_android_background=6560;

    public static final int MaterialButton_android_checkable=6561;

    public static final int MaterialButton_android_insetBottom=6562;

    public static final int MaterialButton_android_insetLeft=6563;

    public static final int MaterialButton_android_insetRight=6564;

    public static final int MaterialButton_android_insetTop=6565;

    /**
     * Same-named members in different groups never share a value. MaterialButton_backgroundTint is
     * 6566 but NavigationBarView_backgroundTint is 6726, and MaterialButton_elevation is 6569 but
     * NavigationBarView_elevation is 6727. The group prefix must match the group being read.
     */
    public static final int MaterialButton_backgroundTint=6566;

    public static final int MaterialButton_backgroundTintMode=6567;

    public static final int MaterialButton_cornerRadius=6568;

    public static final int MaterialButton_elevation=6569;

    public static final int MaterialButton_icon=6570;

    public static final int MaterialButton_iconGravity=6571;

    public static final int MaterialButton_iconPadding=6572;

    public static final int MaterialButton_iconSize=6573;

    public static final int MaterialButton_iconTint=6574;

    public static final int MaterialButton_iconTintMode=6575;

    /**
     * MaterialButton_rippleColor (6576) and MaterialCardView_rippleColor (6610) differ by 34.
     * Mixing them reads a different entry without any compile error, since both are plain ints.
     */
    public static final int MaterialButton_rippleColor=6576;

    public static final int MaterialButton_shapeAppearance=6577;

    public static final int MaterialButton_shapeAppearanceOverlay=6578;

    public static final int MaterialButton_strokeColor=6579;

    public static final int MaterialButton_strokeWidth=6580;

    public static final int MaterialButtonToggleGroup_checkedButton=6581;

    public static final int MaterialButtonToggleGroup_selectionRequired=6582;

    public static final int MaterialButtonToggleGroup_singleSelection=6583;

    public static final int MaterialCalendar_android_windowFullscreen=6584;

    public static final int MaterialCalendar_dayInvalidStyle=6585;

    public static final int MaterialCalendar_daySelectedStyle=6586;

    public static final int MaterialCalendar_dayStyle=6587;

    public static final int MaterialCalendar_dayTodayStyle=6588;

    public static final int MaterialCalendar_nestedScrollable=6589;

    public static final int MaterialCalendar_rangeFillColor=6590;

    public static final int MaterialCalendar_yearSelectedStyle=6591;

    public static final int MaterialCalendar_yearStyle=6592;

    public static final int MaterialCalendar_yearTodayStyle=6593;

    public static final int MaterialCalendarItem_android_insetBottom=6594;

    public static final int MaterialCalendarItem_android_insetLeft=6595;

    public static final int MaterialCalendarItem_android_insetRight=6596;

    public static final int MaterialCalendarItem_android_insetTop=6597;

    public static final int MaterialCalendarItem_itemFillColor=6598;

    public static final int MaterialCalendarItem_itemShapeAppearance=6599;

    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay=6600;

    public static final int MaterialCalendarItem_itemStrokeColor=6601;

    public static final int MaterialCalendarItem_itemStrokeWidth=6602;

    public static final int MaterialCalendarItem_itemTextColor=6603;

    public static final int MaterialCardView_android_checkable=6604;

    public static final int MaterialCardView_cardForegroundColor=6605;

    public static final int MaterialCardView_checkedIcon=6606;

    public static final int MaterialCardView_checkedIconMargin=6607;

    public static final int MaterialCardView_checkedIconSize=6608;

    public static final int MaterialCardView_checkedIconTint=6609;

    /**
     * This rippleColor belongs to the MaterialCardView block, 6604 to 6615. Its shapeAppearance
     * and strokeColor names are likewise separate from the MaterialButton ones.
     */
    public static final int MaterialCardView_rippleColor=6610;

    public static final int MaterialCardView_shapeAppearance=6611;

    public static final int MaterialCardView_shapeAppearanceOverlay=6612;

    public static final int MaterialCardView_state_dragged=6613;

    public static final int MaterialCardView_strokeColor=6614;

    public static final int MaterialCardView_strokeWidth=6615;

    public static final int MaterialCheckBox_buttonTint=6616;

    public static final int MaterialCheckBox_useMaterialThemeColors=6617;

    public static final int MaterialRadioButton_buttonTint=6618;

    public static final int MaterialRadioButton_useMaterialThemeColors=6619;

    public static final int MaterialShape_shapeAppearance=6620;

    public static final int MaterialShape_shapeAppearanceOverlay=6621;

    /**
     * The MaterialTextAppearance group has both android_lineHeight (6623) and lineHeight (6624).
     * The MaterialTextView group repeats that pair at 6625 and 6627. The android_ prefix is part
     * of the name, so each pair holds two distinct values.
     */
    public static final int MaterialTextAppearance_android_letterSpacing=6622;

    public static final int MaterialTextAppearance_android_lineHeight=6623;

    public static final int MaterialTextAppearance_lineHeight=6624;

    public static final int MaterialTextView_android_lineHeight=6625;

    public static final int MaterialTextView_android_textAppearance=6626;

    public static final int MaterialTextView_lineHeight=6627;

    public static final int MaterialTimePicker_clockIcon=6628;

    public static final int MaterialTimePicker_keyboardIcon=6629;

    public static final int MaterialToolbar_navigationIconTint=6630;

    public static final int MaterialToolbar_subtitleCentered=6631;

    public static final int MaterialToolbar_titleCentered=6632;

    public static final int MaxHeightRecyclerView_maxHeight=6633;

    public static final int MenuGroup_android_checkableBehavior=6634;

    public static final int MenuGroup_android_enabled=6635;

    /**
     * android_id occurs in several groups with unrelated values: MenuGroup 6636, MenuItem 6649,
     * NavAction 6703, Navigator 6762. None can stand in for another.
     */
    public static final int MenuGroup_android_id=6636;

    public static final int MenuGroup_android_menuCategory=6637;

    public static final int MenuGroup_android_orderInCategory=6638;

    public static final int MenuGroup_android_visible=6639;

    public static final int MenuItem_actionLayout=6640;

    public static final int MenuItem_actionProviderClass=6641;

    public static final int MenuItem_actionViewClass=6642;

    public static final int MenuItem_alphabeticModifiers=6643;

    public static final int MenuItem_android_alphabeticShortcut=6644;

    public static final int MenuItem_android_checkable=6645;

    public static final int MenuItem_android_checked=6646;

    public static final int MenuItem_android_enabled=6647;

    public static final int MenuItem_android_icon=6648;

    public static final int MenuItem_android_id=6649;

    public static final int MenuItem_android_menuCategory=6650;

    public static final int MenuItem_android_numericShortcut=6651;

    public static final int MenuItem_android_onClick=6652;

    public static final int MenuItem_android_orderInCategory=6653;

    public static final int MenuItem_android_title=6654;

    public static final int MenuItem_android_titleCondensed=6655;

    public static final int MenuItem_android_visible=6656;

    public static final int MenuItem_contentDescription=6657;

    /**
     * MenuItem_icon (6658) is distinct from MenuItem_android_icon (6648), ten apart. The same
     * holds for iconTint and its MaterialButton counterpart at 6574.
     */
    public static final int MenuItem_icon=6658;

    public static final int MenuItem_iconTint=6659;

    public static final int MenuItem_iconTintMode=6660;

    public static final int MenuItem_menu_title=6661;

    public static final int MenuItem_numericModifiers=6662;

    public static final int MenuItem_showAsAction=6663;

    public static final int MenuItem_tooltipText=6664;

    public static final int MenuView_android_headerBackground=6665;

    public static final int MenuView_android_horizontalDivider=6666;

    public static final int MenuView_android_itemBackground=6667;

    public static final int MenuView_android_itemIconDisabledAlpha=6668;

    public static final int MenuView_android_itemTextAppearance=6669;

    public static final int MenuView_android_verticalDivider=6670;

    public static final int MenuView_android_windowAnimationStyle=6671;

    public static final int MenuView_preserveIconSpacing=6672;

    public static final int MenuView_subMenuArrow=6673;

    public static final int MockView_mock_diagonalsColor=6674;

    public static final int MockView_mock_label=6675;

    public static final int MockView_mock_labelBackgroundColor=6676;

    public static final int MockView_mock_labelColor=6677;

    public static final int MockView_mock_showDiagonals=6678;

    public static final int MockView_mock_showLabel=6679;

    public static final int Motion_animate_relativeTo=6680;

    public static final int Motion_drawPath=6681;

    public static final int Motion_motionPathRotate=6682;

    public static final int Motion_motionStagger=6683;

    public static final int Motion_pathMotionArc=6684;

    public static final int Motion_transitionEasing=6685;

    public static final int MotionHelper_onHide=6686;

    public static final int MotionHelper_onShow=6687;

    public static final int MotionLayout_applyMotionScene=6688;

    public static final int MotionLayout_currentState=6689;

    public static final int MotionLayout_layoutDescription=6690;

    public static final int MotionLayout_motionDebug=6691;

    public static final int MotionLayout_motionProgress=6692;

    public static final int MotionLayout_showPaths=6693;

    public static final int MotionScene_defaultDuration=6694;

    public static final int MotionScene_layoutDuringTransition=6695;

    public static final int MotionTelltales_telltales_tailColor=6696;

    public static final int MotionTelltales_telltales_tailScale=6697;

    public static final int MotionTelltales_telltales_velocityMode=6698;

    public static final int MyCircleImageView_civ_border_color=6699;

    public static final int MyCircleImageView_civ_border_overlay=6700;

    public static final int MyCircleImageView_civ_border_width=6701;

    public static final int MyCircleImageView_civ_fill_color=6702;

    /**
     * The Nav groups take consecutive values from 6703 (NavAction) to 6725 (NavInclude). Several
     * of them, NavHost, NavHostFragment and NavInclude, have exactly one member.
     */
    public static final int NavAction_android_id=6703;

    public static final int NavAction_destination=6704;

    public static final int NavAction_enterAnim=6705;

    public static final int NavAction_exitAnim=6706;

    public static final int NavAction_launchSingleTop=6707;

    public static final int NavAction_popEnterAnim=6708;

    public static final int NavAction_popExitAnim=6709;

    public static final int NavAction_popUpTo=6710;

    public static final int NavAction_popUpToInclusive=6711;

    public static final int NavAction_popUpToSaveState=6712;

    public static final int NavAction_restoreState=6713;

    public static final int NavArgument_android_defaultValue=6714;

    public static final int NavArgument_android_name=6715;

    public static final int NavArgument_argType=6716;

    public static final int NavArgument_nullable=6717;

    public static final int NavDeepLink_action=6718;

    public static final int NavDeepLink_android_autoVerify=6719;

    public static final int NavDeepLink_mimeType=6720;

    public static final int NavDeepLink_uri=6721;

    public static final int NavGraphNavigator_startDestination=6722;

    public static final int NavHost_navGraph=6723;

    public static final int NavHostFragment_defaultNavHost=6724;

    public static final int NavInclude_graph=6725;

    public static final int NavigationBarView_backgroundTint=6726;

    public static final int NavigationBarView_elevation=6727;

    public static final int NavigationBarView_itemBackground=6728;

    public static final int NavigationBarView_itemIconSize=6729;

    public static final int NavigationBarView_itemIconTint=6730;

    public static final int NavigationBarView_itemRippleColor=6731;

    public static final int NavigationBarView_itemTextAppearanceActive=6732;

    public static final int NavigationBarView_itemTextAppearanceInactive=6733;

    public static final int NavigationBarView_itemTextColor=6734;

    public static final int NavigationBarView_labelVisibilityMode=6735;

    public static final int NavigationBarView_menu=6736;

    /**
     * NavigationRailView_headerLayout (6737) and NavigationView_headerLayout (6743) are separate
     * constants despite sharing the member name.
     */
    public static final int NavigationRailView_headerLayout=6737;

    public static final int NavigationRailView_menuGravity=6738;

    public static final int NavigationView_android_background=6739;

    public static final int NavigationView_android_fitsSystemWindows=6740;

    public static final int NavigationView_android_maxWidth=6741;

    public static final int NavigationView_elevation=6742;

    public static final int NavigationView_headerLayout=6743;

    public static final int NavigationView_itemBackground=6744;

    public static final int NavigationView_itemHorizontalPadding=6745;

    public static final int NavigationView_itemIconPadding=6746;

    public static final int NavigationView_itemIconSize=6747;

    public static final int NavigationView_itemIconTint=6748;

    public static final int NavigationView_itemMaxLines=6749;

    public static final int NavigationView_itemShapeAppearance=6750;

    public static final int NavigationView_itemShapeAppearanceOverlay=6751;

    public static final int NavigationView_itemShapeFillColor=6752;

    public static final int NavigationView_itemShapeInsetBottom=6753;

    public static final int NavigationView_itemShapeInsetEnd=6754;

    public static final int NavigationView_itemShapeInsetStart=6755;

    public static final int NavigationView_itemShapeInsetTop=6756;

    public static final int NavigationView_itemTextAppearance=6757;

    public static final int NavigationView_itemTextColor=6758;

    public static final int NavigationView_menu=6759;

    public static final int NavigationView_shapeAppearance=6760;

    public static final int NavigationView_shapeAppearanceOverlay=6761;

    public static final int Navigator_android_id=6762;

    public static final int Navigator_android_label=6763;

    public static final int Navigator_route=6764;

    public static final int OnClick_clickAction=6765;

    /**
     * OnClick_targetId, 6766, is the highest value here. The next unused number after this run is
     * 6767.
     */
    public static final int OnClick_targetId=6766;

  }

}
