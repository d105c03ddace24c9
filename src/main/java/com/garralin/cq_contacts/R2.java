/*
 * Holds named int constants and nothing else. The final class R2 nests nine static final classes
 * (styleable, style, plurals, string, id, drawable, dimen, attr, bool), and other code reads their
 * public static final int fields by qualified name, such as R2.string.app_name or R2.id.iv_back.
 * There are no methods and no mutable fields, so there is no call order and no shared state to
 * manage. Each field is a constant variable set from a literal, so Java copies its number into
 * every class that reads it, and reading one does not initialise R2. The number ranges of the nine
 * nested classes do not overlap, so no two fields in different nested classes share a value.
 */
package com.garralin.cq_contacts;

/**
 * Final, so it cannot be subclassed. It declares no fields of its own and works only as the outer
 * qualifier, which is why every reference takes the three-part form R2.kind.name. A class compiled
 * against these constants holds copies of the literals, so if a number here changes, such a class
 * keeps the old number until it is recompiled too.
 */
public final class R2 {

  /**
   * The largest group. Its field names join a prefix and an attribute name with underscores, as in
   * ActionBar_background or AppCompatTheme_colorPrimary. The values in use form three bands,
   * 5524–5821, 5925–6033 and 6218–7145, and numbers between those bands belong to no field here.
   * The part after the prefix often matches a field name in attr, but the numbers are unrelated:
   * ActionBar_background is 5524 while attr.background is 129, so one cannot stand in for the
   * other.
   */
  public static final class styleable {
    /**
     * The ActionBar_ fields take 29 consecutive values, 5524 through 5552, in alphabetical order
     * of their suffixes. 5524 is the lowest number in styleable and sits directly above style's
     * highest, 5523. Several suffixes here reappear under other prefixes with other numbers:
     * ActionBar_elevation is 5536, while AppBarLayout_elevation is 5594, BottomAppBar_elevation is
     * 5794 and attr.elevation is 406.
     */
    public static final int ActionBar_background = 5524;
    public static final int ActionBar_backgroundSplit = 5525;
    public static final int ActionBar_backgroundStacked = 5526;
    public static final int ActionBar_contentInsetEnd = 5527;
    public static final int ActionBar_contentInsetEndWithActions = 5528;
    public static final int ActionBar_contentInsetLeft = 5529;
    public static final int ActionBar_contentInsetRight = 5530;
    public static final int ActionBar_contentInsetStart = 5531;
    public static final int ActionBar_contentInsetStartWithNavigation = 5532;
    public static final int ActionBar_customNavigationLayout = 5533;
    public static final int ActionBar_displayOptions = 5534;
    public static final int ActionBar_divider = 5535;
    public static final int ActionBar_elevation = 5536;
    public static final int ActionBar_height = 5537;
    public static final int ActionBar_hideOnContentScroll = 5538;
    public static final int ActionBar_homeAsUpIndicator = 5539;
    public static final int ActionBar_homeLayout = 5540;
    public static final int ActionBar_icon = 5541;
    public static final int ActionBar_indeterminateProgressStyle = 5542;
    public static final int ActionBar_itemPadding = 5543;
    public static final int ActionBar_logo = 5544;
    public static final int ActionBar_navigationMode = 5545;
    public static final int ActionBar_popupTheme = 5546;
    public static final int ActionBar_progressBarPadding = 5547;
    public static final int ActionBar_progressBarStyle = 5548;
    public static final int ActionBar_subtitle = 5549;
    public static final int ActionBar_subtitleTextStyle = 5550;
    public static final int ActionBar_title = 5551;
    public static final int ActionBar_titleTextStyle = 5552;
    /**
     * The one-field prefixes ActionBarLayout and ActionMenuItemView take 5553 and 5554. They
     * continue the count from ActionBar_titleTextStyle (5552) with no gap, so the numbers keep
     * climbing across prefix changes and not only within a prefix.
     */
    public static final int ActionBarLayout_android_layout_gravity = 5553;
    public static final int ActionMenuItemView_android_minWidth = 5554;
    /**
     * The ActionMode_ fields take 5555–5560. ActionMode_background (5555) and ActionBar_background
     * (5524) share a suffix but differ by 31, so code that switches on these ints must name the
     * exact field it means. ActionMode_closeItemLayout is 5557, while attr.closeItemLayout is 270.
     */
    public static final int ActionMode_background = 5555;
    public static final int ActionMode_backgroundSplit = 5556;
    public static final int ActionMode_closeItemLayout = 5557;
    public static final int ActionMode_height = 5558;
    public static final int ActionMode_subtitleTextStyle = 5559;
    public static final int ActionMode_titleTextStyle = 5560;
    /**
     * ActivityChooserView takes 5561–5562 and ActivityNavigator takes 5563–5567.
     * ActivityNavigator_android_name (5564) is one of several android_name fields with distinct
     * numbers: DialogFragmentNavigator_android_name is 6256, Fragment_android_name 6318,
     * FragmentContainerView_android_name 6320, FragmentNavigator_android_name 6322 and
     * NavArgument_android_name 6715.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5561;
    public static final int ActivityChooserView_initialActivityCount = 5562;
    public static final int ActivityNavigator_action = 5563;
    public static final int ActivityNavigator_android_name = 5564;
    public static final int ActivityNavigator_data = 5565;
    public static final int ActivityNavigator_dataPattern = 5566;
    public static final int ActivityNavigator_targetPackage = 5567;
    /**
     * The AdsAttrs fields take 5568–5570. AdsAttrs_adSize (5568) and attr.adSize (98) share a
     * suffix, yet they differ by 5470, so neither can be computed from the other.
     */
    public static final int AdsAttrs_adSize = 5568;
    public static final int AdsAttrs_adSizes = 5569;
    public static final int AdsAttrs_adUnitId = 5570;
    /**
     * The AlertDialog_ fields take eight values, 5571–5578. This styleable prefix shares its
     * leading word with style.AlertDialog_AppCompat (4745), but the two nested classes use
     * separate ranges. AlertDialog_showTitle is 5577 here, while attr.showTitle is 0x036c, which
     * is 876.
     */
    public static final int AlertDialog_android_layout = 5571;
    public static final int AlertDialog_buttonIconDimen = 5572;
    public static final int AlertDialog_buttonPanelSideLayout = 5573;
    public static final int AlertDialog_listItemLayout = 5574;
    public static final int AlertDialog_listLayout = 5575;
    public static final int AlertDialog_multiChoiceItemLayout = 5576;
    public static final int AlertDialog_showTitle = 5577;
    public static final int AlertDialog_singleChoiceItemLayout = 5578;
    /**
     * AnimatedStateListDrawableCompat takes 5579–5584, its Item companion takes 5585–5586 and its
     * Transition companion takes 5587–5590. The same six android_ suffixes return under
     * StateListDrawable at 0x1b00–0x1b05 (6912–6917), so
     * AnimatedStateListDrawableCompat_android_constantSize (5579) and
     * StateListDrawable_android_constantSize (6912) differ by 1333.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 5579;
    public static final int AnimatedStateListDrawableCompat_android_dither = 5580;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5581;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5582;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5583;
    public static final int AnimatedStateListDrawableCompat_android_visible = 5584;
    public static final int AnimatedStateListDrawableItem_android_drawable = 5585;
    public static final int AnimatedStateListDrawableItem_android_id = 5586;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 5587;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 5588;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 5589;
    public static final int AnimatedStateListDrawableTransition_android_toId = 5590;
    /**
     * The AppBarLayout_ fields take 5591–5598. AppBarLayout_liftOnScroll is 5596, while
     * attr.liftOnScroll is 0x0288, which is 648. AppBarLayout_elevation (5594) differs from the
     * attr.elevation value of 406.
     */
    public static final int AppBarLayout_android_background = 5591;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 5592;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 5593;
    public static final int AppBarLayout_elevation = 5594;
    public static final int AppBarLayout_expanded = 5595;
    public static final int AppBarLayout_liftOnScroll = 5596;
    public static final int AppBarLayout_liftOnScrollTargetViewId = 5597;
    public static final int AppBarLayout_statusBarForeground = 5598;
    /**
     * The AppBarLayoutStates fields sit between the AppBarLayout_ fields and the
     * AppBarLayout_Layout_ fields, and their numbers follow that placement (5599–5602). So the
     * group name decides where a field falls, and splitting a name at its first underscore does
     * not predict its value.
     */
    public static final int AppBarLayoutStates_state_collapsed = 5599;
    public static final int AppBarLayoutStates_state_collapsible = 5600;
    public static final int AppBarLayoutStates_state_liftable = 5601;
    public static final int AppBarLayoutStates_state_lifted = 5602;
    /**
     * AppBarLayout_Layout_ takes 5603–5604, after the AppBarLayoutStates block. The two
     * AppBarLayout_ groups are split around it, with 5591–5598 and 5603–5604.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 5603;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5604;
    /**
     * The AppCompatImageView fields take 5605–5608. AppCompatImageView_srcCompat is 5606, while
     * attr.srcCompat is 0x037b, which is 891.
     */
    public static final int AppCompatImageView_android_src = 5605;
    public static final int AppCompatImageView_srcCompat = 5606;
    public static final int AppCompatImageView_tint = 5607;
    public static final int AppCompatImageView_tintMode = 5608;
    /**
     * The AppCompatSeekBar fields take 5609–5612. The three tickMark fields sit next to
     * android_thumb, and SwitchCompat_android_thumb takes a different number, 0x1b0f (6927).
     */
    public static final int AppCompatSeekBar_android_thumb = 5609;
    public static final int AppCompatSeekBar_tickMark = 5610;
    public static final int AppCompatSeekBar_tickMarkTint = 5611;
    public static final int AppCompatSeekBar_tickMarkTintMode = 5612;
    /**
     * The AppCompatTextHelper fields take 5613–5619. The last one, android_textAppearance (5619),
     * is next to AppCompatTextView_android_textAppearance (5620). The numbers are adjacent but the
     * fields are separate, so mixing them up in a switch would pick the wrong branch without any
     * compile error.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 5613;
    public static final int AppCompatTextHelper_android_drawableEnd = 5614;
    public static final int AppCompatTextHelper_android_drawableLeft = 5615;
    public static final int AppCompatTextHelper_android_drawableRight = 5616;
    public static final int AppCompatTextHelper_android_drawableStart = 5617;
    public static final int AppCompatTextHelper_android_drawableTop = 5618;
    public static final int AppCompatTextHelper_android_textAppearance = 5619;
    /**
     * The AppCompatTextView fields take 21 values, 5620–5640. AppCompatTextView_autoSizeTextType
     * is 5625, while attr.autoSizeTextType is 127. AppCompatTextView_textAllCaps (5639) differs
     * from TextAppearance_textAllCaps (0x1b48, 6984) and from attr.textAllCaps (0x03c0, 960).
     */
    public static final int AppCompatTextView_android_textAppearance = 5620;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 5621;
    public static final int AppCompatTextView_autoSizeMinTextSize = 5622;
    public static final int AppCompatTextView_autoSizePresetSizes = 5623;
    public static final int AppCompatTextView_autoSizeStepGranularity = 5624;
    public static final int AppCompatTextView_autoSizeTextType = 5625;
    public static final int AppCompatTextView_drawableBottomCompat = 5626;
    public static final int AppCompatTextView_drawableEndCompat = 5627;
    public static final int AppCompatTextView_drawableLeftCompat = 5628;
    public static final int AppCompatTextView_drawableRightCompat = 5629;
    public static final int AppCompatTextView_drawableStartCompat = 5630;
    public static final int AppCompatTextView_drawableTint = 5631;
    public static final int AppCompatTextView_drawableTintMode = 5632;
    public static final int AppCompatTextView_drawableTopCompat = 5633;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 5634;
    public static final int AppCompatTextView_fontFamily = 5635;
    public static final int AppCompatTextView_fontVariationSettings = 5636;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 5637;
    public static final int AppCompatTextView_lineHeight = 5638;
    public static final int AppCompatTextView_textAllCaps = 5639;
    public static final int AppCompatTextView_textLocale = 5640;
    /**
     * The AppCompatTheme_ fields form the largest prefix block near the start: 125 consecutive
     * values, 5641 through 5765. AppCompatTheme_colorPrimary is 5696 while attr.colorPrimary is
     * 291, and AppCompatTheme_colorAccent is 5689 while attr.colorAccent is 278.
     */
    public static final int AppCompatTheme_actionBarDivider = 5641;
    public static final int AppCompatTheme_actionBarItemBackground = 5642;
    public static final int AppCompatTheme_actionBarPopupTheme = 5643;
    public static final int AppCompatTheme_actionBarSize = 5644;
    public static final int AppCompatTheme_actionBarSplitStyle = 5645;
    public static final int AppCompatTheme_actionBarStyle = 5646;
    public static final int AppCompatTheme_actionBarTabBarStyle = 5647;
    public static final int AppCompatTheme_actionBarTabStyle = 5648;
    public static final int AppCompatTheme_actionBarTabTextStyle = 5649;
    public static final int AppCompatTheme_actionBarTheme = 5650;
    public static final int AppCompatTheme_actionBarWidgetTheme = 5651;
    public static final int AppCompatTheme_actionButtonStyle = 5652;
    public static final int AppCompatTheme_actionDropDownStyle = 5653;
    public static final int AppCompatTheme_actionMenuTextAppearance = 5654;
    public static final int AppCompatTheme_actionMenuTextColor = 5655;
    public static final int AppCompatTheme_actionModeBackground = 5656;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 5657;
    public static final int AppCompatTheme_actionModeCloseDrawable = 5658;
    public static final int AppCompatTheme_actionModeCopyDrawable = 5659;
    public static final int AppCompatTheme_actionModeCutDrawable = 5660;
    public static final int AppCompatTheme_actionModeFindDrawable = 5661;
    public static final int AppCompatTheme_actionModePasteDrawable = 5662;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 5663;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 5664;
    public static final int AppCompatTheme_actionModeShareDrawable = 5665;
    public static final int AppCompatTheme_actionModeSplitBackground = 5666;
    public static final int AppCompatTheme_actionModeStyle = 5667;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 5668;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 5669;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 5670;
    public static final int AppCompatTheme_activityChooserViewStyle = 5671;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 5672;
    public static final int AppCompatTheme_alertDialogCenterButtons = 5673;
    public static final int AppCompatTheme_alertDialogStyle = 5674;
    public static final int AppCompatTheme_alertDialogTheme = 5675;
    /**
     * Names with an android_ segment are sorted as ordinary text inside the block. Here they land
     * after alertDialogTheme (5675) and take 5676–5677. MenuView_android_windowAnimationStyle has
     * the same suffix with the separate number 6671.
     */
    public static final int AppCompatTheme_android_windowAnimationStyle = 5676;
    public static final int AppCompatTheme_android_windowIsFloating = 5677;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 5678;
    public static final int AppCompatTheme_borderlessButtonStyle = 5679;
    public static final int AppCompatTheme_buttonBarButtonStyle = 5680;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 5681;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 5682;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 5683;
    public static final int AppCompatTheme_buttonBarStyle = 5684;
    public static final int AppCompatTheme_buttonStyle = 5685;
    public static final int AppCompatTheme_buttonStyleSmall = 5686;
    public static final int AppCompatTheme_checkboxStyle = 5687;
    public static final int AppCompatTheme_checkedTextViewStyle = 5688;
    public static final int AppCompatTheme_colorAccent = 5689;
    public static final int AppCompatTheme_colorBackgroundFloating = 5690;
    public static final int AppCompatTheme_colorButtonNormal = 5691;
    public static final int AppCompatTheme_colorControlActivated = 5692;
    public static final int AppCompatTheme_colorControlHighlight = 5693;
    public static final int AppCompatTheme_colorControlNormal = 5694;
    public static final int AppCompatTheme_colorError = 5695;
    public static final int AppCompatTheme_colorPrimary = 5696;
    public static final int AppCompatTheme_colorPrimaryDark = 5697;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 5698;
    public static final int AppCompatTheme_controlBackground = 5699;
    public static final int AppCompatTheme_dialogCornerRadius = 5700;
    public static final int AppCompatTheme_dialogPreferredPadding = 5701;
    public static final int AppCompatTheme_dialogTheme = 5702;
    public static final int AppCompatTheme_dividerHorizontal = 5703;
    public static final int AppCompatTheme_dividerVertical = 5704;
    public static final int AppCompatTheme_dropDownListViewStyle = 5705;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5706;
    public static final int AppCompatTheme_editTextBackground = 5707;
    public static final int AppCompatTheme_editTextColor = 5708;
    public static final int AppCompatTheme_editTextStyle = 5709;
    public static final int AppCompatTheme_homeAsUpIndicator = 5710;
    public static final int AppCompatTheme_imageButtonStyle = 5711;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5712;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5713;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5714;
    public static final int AppCompatTheme_listDividerAlertDialog = 5715;
    public static final int AppCompatTheme_listMenuViewStyle = 5716;
    public static final int AppCompatTheme_listPopupWindowStyle = 5717;
    public static final int AppCompatTheme_listPreferredItemHeight = 5718;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 5719;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 5720;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 5721;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 5722;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 5723;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 5724;
    public static final int AppCompatTheme_panelBackground = 5725;
    public static final int AppCompatTheme_panelMenuListTheme = 5726;
    public static final int AppCompatTheme_panelMenuListWidth = 5727;
    public static final int AppCompatTheme_popupMenuStyle = 5728;
    public static final int AppCompatTheme_popupWindowStyle = 5729;
    public static final int AppCompatTheme_radioButtonStyle = 5730;
    public static final int AppCompatTheme_ratingBarStyle = 5731;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 5732;
    public static final int AppCompatTheme_ratingBarStyleSmall = 5733;
    public static final int AppCompatTheme_searchViewStyle = 5734;
    public static final int AppCompatTheme_seekBarStyle = 5735;
    public static final int AppCompatTheme_selectableItemBackground = 5736;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 5737;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 5738;
    public static final int AppCompatTheme_spinnerStyle = 5739;
    public static final int AppCompatTheme_switchStyle = 5740;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 5741;
    public static final int AppCompatTheme_textAppearanceListItem = 5742;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 5743;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 5744;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 5745;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 5746;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 5747;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 5748;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 5749;
    public static final int AppCompatTheme_textColorSearchUrl = 5750;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 5751;
    public static final int AppCompatTheme_toolbarStyle = 5752;
    public static final int AppCompatTheme_tooltipForegroundColor = 5753;
    public static final int AppCompatTheme_tooltipFrameBackground = 5754;
    public static final int AppCompatTheme_viewInflaterClass = 5755;
    public static final int AppCompatTheme_windowActionBar = 5756;
    public static final int AppCompatTheme_windowActionBarOverlay = 5757;
    public static final int AppCompatTheme_windowActionModeOverlay = 5758;
    public static final int AppCompatTheme_windowFixedHeightMajor = 5759;
    public static final int AppCompatTheme_windowFixedHeightMinor = 5760;
    public static final int AppCompatTheme_windowFixedWidthMajor = 5761;
    public static final int AppCompatTheme_windowFixedWidthMinor = 5762;
    public static final int AppCompatTheme_windowMinWidthMajor = 5763;
    public static final int AppCompatTheme_windowMinWidthMinor = 5764;
    public static final int AppCompatTheme_windowNoTitle = 5765;
    /**
     * The AudioRecordButton fields take 5766–5769, directly after AppCompatTheme_windowNoTitle
     * (5765). The drawable suffix here does not point at the drawable nested class, whose numbers
     * run 1955–2531.
     */
    public static final int AudioRecordButton_drawable = 5766;
    public static final int AudioRecordButton_drawableHeight = 5767;
    public static final int AudioRecordButton_drawableWidth = 5768;
    public static final int AudioRecordButton_position = 5769;
    /**
     * The Badge fields take seven values, 5770–5776. Badge_backgroundColor is 5770, while
     * attr.backgroundColor is 130.
     */
    public static final int Badge_backgroundColor = 5770;
    public static final int Badge_badgeGravity = 5771;
    public static final int Badge_badgeTextColor = 5772;
    public static final int Badge_horizontalOffset = 5773;
    public static final int Badge_maxCharacterCount = 5774;
    public static final int Badge_number = 5775;
    public static final int Badge_verticalOffset = 5776;
    /**
     * The BarPercentView fields take 5777–5783. BarPercentView_barHeight is 5779, while
     * attr.barHeight is 145, a gap of 5634 that no formula in this file bridges.
     */
    public static final int BarPercentView_barBgColor = 5777;
    public static final int BarPercentView_barEndColor = 5778;
    public static final int BarPercentView_barHeight = 5779;
    public static final int BarPercentView_barIsGradient = 5780;
    public static final int BarPercentView_barProgressColor = 5781;
    public static final int BarPercentView_barRadius = 5782;
    public static final int BarPercentView_barStartColor = 5783;
    /**
     * The BaseProgressIndicator fields take nine values, 5784–5792. Its android_indeterminate
     * field (5784) is listed first because its suffix starts with android_.
     */
    public static final int BaseProgressIndicator_android_indeterminate = 5784;
    public static final int BaseProgressIndicator_hideAnimationBehavior = 5785;
    public static final int BaseProgressIndicator_indicatorColor = 5786;
    public static final int BaseProgressIndicator_minHideDelay = 5787;
    public static final int BaseProgressIndicator_showAnimationBehavior = 5788;
    public static final int BaseProgressIndicator_showDelay = 5789;
    public static final int BaseProgressIndicator_trackColor = 5790;
    public static final int BaseProgressIndicator_trackCornerRadius = 5791;
    public static final int BaseProgressIndicator_trackThickness = 5792;
    /**
     * The BottomAppBar fields take 11 values, 5793–5803. BottomAppBar_fabAlignmentMode is 5795,
     * while attr.fabAlignmentMode is 442. The three padding...SystemWindowInsets fields here
     * (5801–5803) reappear under Insets as 6355–6358 and under BottomSheetBehavior_Layout as
     * 5817–5820.
     */
    public static final int BottomAppBar_backgroundTint = 5793;
    public static final int BottomAppBar_elevation = 5794;
    public static final int BottomAppBar_fabAlignmentMode = 5795;
    public static final int BottomAppBar_fabAnimationMode = 5796;
    public static final int BottomAppBar_fabCradleMargin = 5797;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5798;
    public static final int BottomAppBar_fabCradleVerticalOffset = 5799;
    public static final int BottomAppBar_hideOnScroll = 5800;
    public static final int BottomAppBar_paddingBottomSystemWindowInsets = 5801;
    public static final int BottomAppBar_paddingLeftSystemWindowInsets = 5802;
    public static final int BottomAppBar_paddingRightSystemWindowInsets = 5803;
    /**
     * BottomNavigationView has the single field itemHorizontalTranslationEnabled, 5804.
     * attr.itemHorizontalTranslationEnabled is 0x0228, which is 552.
     */
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 5804;
    /**
     * BottomSheetBehavior_Layout takes 17 values, 5805–5821.
     * BottomSheetBehavior_Layout_behavior_peekHeight is 5813, while attr.behavior_peekHeight is
     * 162. 5821 ends the first band of styleable numbers.
     */
    public static final int BottomSheetBehavior_Layout_android_elevation = 5805;
    public static final int BottomSheetBehavior_Layout_android_maxWidth = 5806;
    public static final int BottomSheetBehavior_Layout_backgroundTint = 5807;
    public static final int BottomSheetBehavior_Layout_behavior_draggable = 5808;
    public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 5809;
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5810;
    public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 5811;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 5812;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5813;
    public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 5814;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5815;
    public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 5816;
    public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 5817;
    public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 5818;
    public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 5819;
    public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 5820;
    public static final int BottomSheetBehavior_Layout_shapeAppearance = 5821;
    /**
     * The ConstraintSet_ fields jump from 5821 to 6218 and take 19 values, 6218–6236. They are
     * listed before the Constraint_ fields even though their numbers are higher. Source order here
     * is not numeric order, so the previous field plus one does not give a field's number.
     */
    public static final int ConstraintSet_layout_constraintVertical_weight = 6218;
    public static final int ConstraintSet_layout_constraintWidth_default = 6219;
    public static final int ConstraintSet_layout_constraintWidth_max = 6220;
    public static final int ConstraintSet_layout_constraintWidth_min = 6221;
    public static final int ConstraintSet_layout_constraintWidth_percent = 6222;
    public static final int ConstraintSet_layout_editor_absoluteX = 6223;
    public static final int ConstraintSet_layout_editor_absoluteY = 6224;
    public static final int ConstraintSet_layout_goneMarginBottom = 6225;
    public static final int ConstraintSet_layout_goneMarginEnd = 6226;
    public static final int ConstraintSet_layout_goneMarginLeft = 6227;
    public static final int ConstraintSet_layout_goneMarginRight = 6228;
    public static final int ConstraintSet_layout_goneMarginStart = 6229;
    public static final int ConstraintSet_layout_goneMarginTop = 6230;
    public static final int ConstraintSet_motionProgress = 6231;
    public static final int ConstraintSet_motionStagger = 6232;
    public static final int ConstraintSet_pathMotionArc = 6233;
    public static final int ConstraintSet_pivotAnchor = 6234;
    public static final int ConstraintSet_transitionEasing = 6235;
    public static final int ConstraintSet_transitionPathRotate = 6236;
    /**
     * The Constraint_ fields drop back to 5925 and take 109 consecutive values up to 6033. This is
     * the second styleable band. It ends before ConstraintSet's 6218, so the two prefixes never
     * collide even though their suffixes overlap heavily.
     */
    public static final int Constraint_android_alpha = 5925;
    public static final int Constraint_android_elevation = 5926;
    public static final int Constraint_android_id = 5927;
    public static final int Constraint_android_layout_height = 5928;
    public static final int Constraint_android_layout_marginBottom = 5929;
    public static final int Constraint_android_layout_marginEnd = 5930;
    public static final int Constraint_android_layout_marginLeft = 5931;
    public static final int Constraint_android_layout_marginRight = 5932;
    public static final int Constraint_android_layout_marginStart = 5933;
    public static final int Constraint_android_layout_marginTop = 5934;
    public static final int Constraint_android_layout_width = 5935;
    public static final int Constraint_android_maxHeight = 5936;
    public static final int Constraint_android_maxWidth = 5937;
    public static final int Constraint_android_minHeight = 5938;
    public static final int Constraint_android_minWidth = 5939;
    public static final int Constraint_android_orientation = 5940;
    public static final int Constraint_android_rotation = 5941;
    public static final int Constraint_android_rotationX = 5942;
    public static final int Constraint_android_rotationY = 5943;
    public static final int Constraint_android_scaleX = 5944;
    public static final int Constraint_android_scaleY = 5945;
    public static final int Constraint_android_transformPivotX = 5946;
    public static final int Constraint_android_transformPivotY = 5947;
    public static final int Constraint_android_translationX = 5948;
    public static final int Constraint_android_translationY = 5949;
    public static final int Constraint_android_translationZ = 5950;
    public static final int Constraint_android_visibility = 5951;
    public static final int Constraint_animate_relativeTo = 5952;
    public static final int Constraint_barrierAllowsGoneWidgets = 5953;
    public static final int Constraint_barrierDirection = 5954;
    public static final int Constraint_barrierMargin = 5955;
    public static final int Constraint_chainUseRtl = 5956;
    /**
     * Constraint_constraint_referenced_ids (5957) and Layout_constraint_referenced_ids (6458)
     * share a suffix but differ by 501. attr.constraint_referenced_ids is 305.
     */
    public static final int Constraint_constraint_referenced_ids = 5957;
    public static final int Constraint_drawPath = 5958;
    public static final int Constraint_flow_firstHorizontalBias = 5959;
    public static final int Constraint_flow_firstHorizontalStyle = 5960;
    public static final int Constraint_flow_firstVerticalBias = 5961;
    public static final int Constraint_flow_firstVerticalStyle = 5962;
    public static final int Constraint_flow_horizontalAlign = 5963;
    public static final int Constraint_flow_horizontalBias = 5964;
    public static final int Constraint_flow_horizontalGap = 5965;
    public static final int Constraint_flow_horizontalStyle = 5966;
    public static final int Constraint_flow_lastHorizontalBias = 5967;
    public static final int Constraint_flow_lastHorizontalStyle = 5968;
    public static final int Constraint_flow_lastVerticalBias = 5969;
    public static final int Constraint_flow_lastVerticalStyle = 5970;
    public static final int Constraint_flow_maxElementsWrap = 5971;
    public static final int Constraint_flow_verticalAlign = 5972;
    public static final int Constraint_flow_verticalBias = 5973;
    public static final int Constraint_flow_verticalGap = 5974;
    public static final int Constraint_flow_verticalStyle = 5975;
    public static final int Constraint_flow_wrapMode = 5976;
    public static final int Constraint_layout_constrainedHeight = 5977;
    public static final int Constraint_layout_constrainedWidth = 5978;
    public static final int Constraint_layout_constraintBaseline_creator = 5979;
    public static final int Constraint_layout_constraintBaseline_toBaselineOf = 5980;
    public static final int Constraint_layout_constraintBottom_creator = 5981;
    public static final int Constraint_layout_constraintBottom_toBottomOf = 5982;
    public static final int Constraint_layout_constraintBottom_toTopOf = 5983;
    public static final int Constraint_layout_constraintCircle = 5984;
    public static final int Constraint_layout_constraintCircleAngle = 5985;
    public static final int Constraint_layout_constraintCircleRadius = 5986;
    public static final int Constraint_layout_constraintDimensionRatio = 5987;
    public static final int Constraint_layout_constraintEnd_toEndOf = 5988;
    public static final int Constraint_layout_constraintEnd_toStartOf = 5989;
    public static final int Constraint_layout_constraintGuide_begin = 5990;
    public static final int Constraint_layout_constraintGuide_end = 5991;
    public static final int Constraint_layout_constraintGuide_percent = 5992;
    public static final int Constraint_layout_constraintHeight_default = 5993;
    public static final int Constraint_layout_constraintHeight_max = 5994;
    public static final int Constraint_layout_constraintHeight_min = 5995;
    public static final int Constraint_layout_constraintHeight_percent = 5996;
    public static final int Constraint_layout_constraintHorizontal_bias = 5997;
    public static final int Constraint_layout_constraintHorizontal_chainStyle = 5998;
    public static final int Constraint_layout_constraintHorizontal_weight = 5999;
    public static final int Constraint_layout_constraintLeft_creator = 6000;
    public static final int Constraint_layout_constraintLeft_toLeftOf = 6001;
    public static final int Constraint_layout_constraintLeft_toRightOf = 6002;
    public static final int Constraint_layout_constraintRight_creator = 6003;
    public static final int Constraint_layout_constraintRight_toLeftOf = 6004;
    public static final int Constraint_layout_constraintRight_toRightOf = 6005;
    public static final int Constraint_layout_constraintStart_toEndOf = 6006;
    public static final int Constraint_layout_constraintStart_toStartOf = 6007;
    public static final int Constraint_layout_constraintTag = 6008;
    public static final int Constraint_layout_constraintTop_creator = 6009;
    public static final int Constraint_layout_constraintTop_toBottomOf = 6010;
    public static final int Constraint_layout_constraintTop_toTopOf = 6011;
    public static final int Constraint_layout_constraintVertical_bias = 6012;
    public static final int Constraint_layout_constraintVertical_chainStyle = 6013;
    public static final int Constraint_layout_constraintVertical_weight = 6014;
    public static final int Constraint_layout_constraintWidth_default = 6015;
    /**
     * The same suffix reaches four numbers: ConstraintSet_layout_constraintWidth_max is 6220, this
     * field is 6016, Layout_layout_constraintWidth_max is 6497 and attr.layout_constraintWidth_max
     * is 0x0276 (630). Code must pick the field for the exact prefix it reads.
     */
    public static final int Constraint_layout_constraintWidth_max = 6016;
    public static final int Constraint_layout_constraintWidth_min = 6017;
    public static final int Constraint_layout_constraintWidth_percent = 6018;
    public static final int Constraint_layout_editor_absoluteX = 6019;
    public static final int Constraint_layout_editor_absoluteY = 6020;
    public static final int Constraint_layout_goneMarginBottom = 6021;
    public static final int Constraint_layout_goneMarginEnd = 6022;
    public static final int Constraint_layout_goneMarginLeft = 6023;
    public static final int Constraint_layout_goneMarginRight = 6024;
    public static final int Constraint_layout_goneMarginStart = 6025;
    public static final int Constraint_layout_goneMarginTop = 6026;
    public static final int Constraint_motionProgress = 6027;
    public static final int Constraint_motionStagger = 6028;
    public static final int Constraint_pathMotionArc = 6029;
    public static final int Constraint_pivotAnchor = 6030;
    public static final int Constraint_transitionEasing = 6031;
    public static final int Constraint_transitionPathRotate = 6032;
    /**
     * Constraint_visibilityMode (6033) closes the Constraint_ block. PropertySet_visibilityMode
     * uses 0x1a83 (6787). The next field below, CoordinatorLayout_Layout_android_layout_gravity,
     * resumes at 6239.
     */
    public static final int Constraint_visibilityMode = 6033;

    /**
     * The CoordinatorLayout_Layout_ fields are listed first but hold 6239–6245, while
     * CoordinatorLayout_keylines and CoordinatorLayout_statusBarBackground, listed after them,
     * hold the lower 6237 and 6238. So the numbers do not rise down this block.
     * CoordinatorLayout_keylines is 6237, while attr.keylines is 0x023f (575).
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 6239;
    public static final int CoordinatorLayout_Layout_layout_anchor = 6240;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 6241;
    public static final int CoordinatorLayout_Layout_layout_behavior = 6242;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6243;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 6244;
    public static final int CoordinatorLayout_Layout_layout_keyline = 6245;
    public static final int CoordinatorLayout_keylines = 6237;
    public static final int CoordinatorLayout_statusBarBackground = 6238;

    /**
     * The CustomAttribute fields take nine values, 6246–6254, and continue straight on from
     * CoordinatorLayout's 6245. CustomAttribute_attributeName is 6246, while attr.attributeName is
     * 121.
     */
    public static final int CustomAttribute_attributeName = 6246;
    public static final int CustomAttribute_customBoolean = 6247;
    public static final int CustomAttribute_customColorDrawableValue = 6248;
    public static final int CustomAttribute_customColorValue = 6249;
    public static final int CustomAttribute_customDimension = 6250;
    public static final int CustomAttribute_customFloatValue = 6251;
    public static final int CustomAttribute_customIntegerValue = 6252;
    public static final int CustomAttribute_customPixelDimension = 6253;
    public static final int CustomAttribute_customStringValue = 6254;
    /**
     * The one-field prefixes CustomWalletTheme and DialogFragmentNavigator take 6255 and 6256.
     * DialogFragmentNavigator_android_name and ActivityNavigator_android_name (5564) are distinct
     * fields with different numbers.
     */
    public static final int CustomWalletTheme_windowTransitionStyle = 6255;
    public static final int DialogFragmentNavigator_android_name = 6256;
    /**
     * The DrawerArrowToggle fields take eight values, 6257–6264. DrawerArrowToggle_arrowHeadLength
     * is 6257, while attr.arrowHeadLength is 119. DrawerArrowToggle_color (6258) and attr.color
     * (277) also differ.
     */
    public static final int DrawerArrowToggle_arrowHeadLength = 6257;
    public static final int DrawerArrowToggle_arrowShaftLength = 6258;
    public static final int DrawerArrowToggle_barLength = 6259;
    public static final int DrawerArrowToggle_color = 6260;
    public static final int DrawerArrowToggle_drawableSize = 6261;
    public static final int DrawerArrowToggle_gapBetweenBars = 6262;
    public static final int DrawerArrowToggle_spinBars = 6263;
    public static final int DrawerArrowToggle_thickness = 6264;
    /**
     * DrawerLayout_elevation is 6265. It is one of many elevation fields: ActionBar_elevation
     * 5536, AppBarLayout_elevation 5594, BottomAppBar_elevation 5794,
     * FloatingActionButton_elevation 6278 and attr.elevation 406.
     */
    public static final int DrawerLayout_elevation = 6265;

    /**
     * The two ExtendedFloatingActionButton_Behavior_Layout_ fields are listed first but hold
     * 6272–6273, after the six plain ExtendedFloatingActionButton_ fields below them (6266–6271).
     * ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide (6272) differs from
     * FloatingActionButton_Behavior_Layout_behavior_autoHide (6291) and from
     * attr.behavior_autoHide (154).
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 6272;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 6273;
    public static final int ExtendedFloatingActionButton_collapsedSize = 6266;
    public static final int ExtendedFloatingActionButton_elevation = 6267;
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 6268;
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 6269;
    public static final int ExtendedFloatingActionButton_showMotionSpec = 6270;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 6271;
    /**
     * The FloatingActionButton block repeats that layout. Its Behavior_Layout field is listed
     * first with 6291, while the 17 plain fields below hold 6274–6290.
     * FloatingActionButton_fabSize is 6281, while attr.fabSize is 448.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 6291;
    public static final int FloatingActionButton_android_enabled = 6274;
    public static final int FloatingActionButton_backgroundTint = 6275;
    public static final int FloatingActionButton_backgroundTintMode = 6276;
    public static final int FloatingActionButton_borderWidth = 6277;
    public static final int FloatingActionButton_elevation = 6278;
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 6279;
    public static final int FloatingActionButton_fabCustomSize = 6280;
    public static final int FloatingActionButton_fabSize = 6281;
    public static final int FloatingActionButton_hideMotionSpec = 6282;
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 6283;
    public static final int FloatingActionButton_maxImageSize = 6284;
    public static final int FloatingActionButton_pressedTranslationZ = 6285;
    public static final int FloatingActionButton_rippleColor = 6286;
    public static final int FloatingActionButton_shapeAppearance = 6287;
    public static final int FloatingActionButton_shapeAppearanceOverlay = 6288;
    public static final int FloatingActionButton_showMotionSpec = 6289;
    public static final int FloatingActionButton_useCompatPadding = 6290;
    /**
     * FlowLayout takes 6292–6293 and FocusImageView takes 6294–6296. FlowLayout_itemSpacing is
     * 6292, while attr.itemSpacing is 0x0236 (566).
     */
    public static final int FlowLayout_itemSpacing = 6292;
    public static final int FlowLayout_lineSpacing = 6293;
    public static final int FocusImageView_focus_fail_id = 6294;
    public static final int FocusImageView_focus_focusing_id = 6295;
    public static final int FocusImageView_focus_success_id = 6296;
    /**
     * The FontFamilyFont fields are listed before the FontFamily fields but hold the higher
     * 6304–6313, while FontFamily holds 6297–6303 below. FontFamilyFont_fontWeight (6312) and
     * FontFamilyFont_android_fontWeight (6307) are separate fields with separate numbers.
     */
    public static final int FontFamilyFont_android_font = 6304;
    public static final int FontFamilyFont_android_fontStyle = 6305;
    public static final int FontFamilyFont_android_fontVariationSettings = 6306;
    public static final int FontFamilyFont_android_fontWeight = 6307;
    public static final int FontFamilyFont_android_ttcIndex = 6308;
    public static final int FontFamilyFont_font = 6309;
    public static final int FontFamilyFont_fontStyle = 6310;
    public static final int FontFamilyFont_fontVariationSettings = 6311;
    public static final int FontFamilyFont_fontWeight = 6312;
    public static final int FontFamilyFont_ttcIndex = 6313;
    /**
     * The FontFamily fields take 6297–6303, numbered below the FontFamilyFont block listed above
     * them. FontFamily_fontProviderAuthority is 6297, while attr.fontProviderAuthority is 480.
     */
    public static final int FontFamily_fontProviderAuthority = 6297;
    public static final int FontFamily_fontProviderCerts = 6298;
    public static final int FontFamily_fontProviderFetchStrategy = 6299;
    public static final int FontFamily_fontProviderFetchTimeout = 6300;
    public static final int FontFamily_fontProviderPackage = 6301;
    public static final int FontFamily_fontProviderQuery = 6302;
    public static final int FontFamily_fontProviderSystemFontFamily = 6303;
    /**
     * ForegroundLinearLayout takes 6314–6316 and continues upward after FontFamilyFont_ttcIndex
     * (6313), not after FontFamily_fontProviderSystemFontFamily (6303), which is the field listed
     * just above it.
     */
    public static final int ForegroundLinearLayout_android_foreground = 6314;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 6315;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 6316;
    /**
     * Fragment takes 6317–6319, FragmentContainerView 6320–6321 and FragmentNavigator 6322.
     * Fragment_android_name (6318), FragmentContainerView_android_name (6320) and
     * FragmentNavigator_android_name (6322) have the same suffix but three numbers.
     */
    public static final int Fragment_android_id = 6317;
    public static final int Fragment_android_name = 6318;
    public static final int Fragment_android_tag = 6319;
    public static final int FragmentContainerView_android_name = 6320;
    public static final int FragmentContainerView_android_tag = 6321;
    public static final int FragmentNavigator_android_name = 6322;
    /**
     * The GradientColor fields take 12 values, 6323–6334, and GradientColorItem follows with
     * 6335–6336. All 14 suffixes begin with android_, and none of them has a same-named field in
     * attr within this file.
     */
    public static final int GradientColor_android_centerColor = 6323;
    public static final int GradientColor_android_centerX = 6324;
    public static final int GradientColor_android_centerY = 6325;
    public static final int GradientColor_android_endColor = 6326;
    public static final int GradientColor_android_endX = 6327;
    public static final int GradientColor_android_endY = 6328;
    public static final int GradientColor_android_gradientRadius = 6329;
    public static final int GradientColor_android_startColor = 6330;
    public static final int GradientColor_android_startX = 6331;
    public static final int GradientColor_android_startY = 6332;
    public static final int GradientColor_android_tileMode = 6333;
    public static final int GradientColor_android_type = 6334;
    public static final int GradientColorItem_android_color = 6335;
    public static final int GradientColorItem_android_offset = 6336;
    /**
     * The GwEditText fields take 6337–6341. GwEditText_clear_height is 6337, while
     * attr.clear_height is 253, so the two numbering schemes stay separate even for this prefix.
     */
    public static final int GwEditText_clear_height = 6337;
    public static final int GwEditText_clear_imagesrc = 6338;
    public static final int GwEditText_clear_marginRight = 6339;
    public static final int GwEditText_clear_marginTop = 6340;
    public static final int GwEditText_clear_width = 6341;
    /**
     * The HorizontalListView fields take 6342–6345. HorizontalListView_dividerWidth is 6345, while
     * attr.dividerWidth is 380. HorizontalListView_android_divider (6342) and
     * LinearLayoutCompat_divider (6518) are different fields.
     */
    public static final int HorizontalListView_android_divider = 6342;
    public static final int HorizontalListView_android_fadingEdgeLength = 6343;
    public static final int HorizontalListView_android_requiresFadingEdge = 6344;
    public static final int HorizontalListView_dividerWidth = 6345;
    /**
     * The ImageFilterView fields take nine values, 6346–6354. ImageFilterView_brightness is 6347,
     * while attr.brightness is 183.
     */
    public static final int ImageFilterView_altSrc = 6346;
    public static final int ImageFilterView_brightness = 6347;
    public static final int ImageFilterView_contrast = 6348;
    public static final int ImageFilterView_crossfade = 6349;
    public static final int ImageFilterView_overlay = 6350;
    public static final int ImageFilterView_round = 6351;
    public static final int ImageFilterView_roundPercent = 6352;
    public static final int ImageFilterView_saturation = 6353;
    public static final int ImageFilterView_warmth = 6354;
    /**
     * The Insets fields take 6355–6358 for the four padding...SystemWindowInsets suffixes.
     * attr.paddingBottomSystemWindowInsets is 0x030e (782), and
     * BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets is 5817, so this suffix has at
     * least four numbers in the file.
     */
    public static final int Insets_paddingBottomSystemWindowInsets = 6355;
    public static final int Insets_paddingLeftSystemWindowInsets = 6356;
    public static final int Insets_paddingRightSystemWindowInsets = 6357;
    public static final int Insets_paddingTopSystemWindowInsets = 6358;
    /**
     * The JCameraView fields take six values, 6359–6364. JCameraView_duration_max is 6359, while
     * attr.duration_max is 402.
     */
    public static final int JCameraView_duration_max = 6359;
    public static final int JCameraView_iconLeft = 6360;
    public static final int JCameraView_iconMargin = 6361;
    public static final int JCameraView_iconRight = 6362;
    public static final int JCameraView_iconSize = 6363;
    public static final int JCameraView_iconSrc = 6364;
    /**
     * The KeyAttribute fields take 18 values, 6365–6382. KeyAttribute_motionTarget is 6380. Its
     * siblings KeyCycle_motionTarget (6396), KeyPosition_motionTarget (6407),
     * KeyTimeCycle_motionTarget (6428), KeyTrigger_motionTarget (6436) and attr.motionTarget
     * (0x02f3, 755) all differ.
     */
    public static final int KeyAttribute_android_alpha = 6365;
    public static final int KeyAttribute_android_elevation = 6366;
    public static final int KeyAttribute_android_rotation = 6367;
    public static final int KeyAttribute_android_rotationX = 6368;
    public static final int KeyAttribute_android_rotationY = 6369;
    public static final int KeyAttribute_android_scaleX = 6370;
    public static final int KeyAttribute_android_scaleY = 6371;
    public static final int KeyAttribute_android_transformPivotX = 6372;
    public static final int KeyAttribute_android_transformPivotY = 6373;
    public static final int KeyAttribute_android_translationX = 6374;
    public static final int KeyAttribute_android_translationY = 6375;
    public static final int KeyAttribute_android_translationZ = 6376;
    public static final int KeyAttribute_curveFit = 6377;
    public static final int KeyAttribute_framePosition = 6378;
    public static final int KeyAttribute_motionProgress = 6379;
    public static final int KeyAttribute_motionTarget = 6380;
    public static final int KeyAttribute_transitionEasing = 6381;
    public static final int KeyAttribute_transitionPathRotate = 6382;
    /**
     * The KeyCycle fields take 20 values, 6383–6402. It has four wave... fields at the end
     * (6399–6402), while KeyAttribute has none. The blocks differ in length, so an offset between
     * one Key... prefix and another is not constant.
     */
    public static final int KeyCycle_android_alpha = 6383;
    public static final int KeyCycle_android_elevation = 6384;
    public static final int KeyCycle_android_rotation = 6385;
    public static final int KeyCycle_android_rotationX = 6386;
    public static final int KeyCycle_android_rotationY = 6387;
    public static final int KeyCycle_android_scaleX = 6388;
    public static final int KeyCycle_android_scaleY = 6389;
    public static final int KeyCycle_android_translationX = 6390;
    public static final int KeyCycle_android_translationY = 6391;
    public static final int KeyCycle_android_translationZ = 6392;
    public static final int KeyCycle_curveFit = 6393;
    public static final int KeyCycle_framePosition = 6394;
    public static final int KeyCycle_motionProgress = 6395;
    public static final int KeyCycle_motionTarget = 6396;
    public static final int KeyCycle_transitionEasing = 6397;
    public static final int KeyCycle_transitionPathRotate = 6398;
    public static final int KeyCycle_waveOffset = 6399;
    public static final int KeyCycle_wavePeriod = 6400;
    public static final int KeyCycle_waveShape = 6401;
    public static final int KeyCycle_waveVariesBy = 6402;
    /**
     * The KeyPosition fields take 12 values, 6403–6414. KeyPosition_percentX is 6411, while
     * attr.percentX is 0x0321 (801).
     */
    public static final int KeyPosition_curveFit = 6403;
    public static final int KeyPosition_drawPath = 6404;
    public static final int KeyPosition_framePosition = 6405;
    public static final int KeyPosition_keyPositionType = 6406;
    public static final int KeyPosition_motionTarget = 6407;
    public static final int KeyPosition_pathMotionArc = 6408;
    public static final int KeyPosition_percentHeight = 6409;
    public static final int KeyPosition_percentWidth = 6410;
    public static final int KeyPosition_percentX = 6411;
    public static final int KeyPosition_percentY = 6412;
    public static final int KeyPosition_sizePercent = 6413;
    public static final int KeyPosition_transitionEasing = 6414;
    /**
     * The KeyTimeCycle fields take 20 values, 6415–6434. Like KeyCycle it ends with wave fields,
     * but its set includes waveDecay (6431) and lacks waveVariesBy. So KeyTimeCycle_wavePeriod
     * (6433) sits 33 above KeyCycle_wavePeriod (6400) rather than at the 32 the block starts
     * suggest.
     */
    public static final int KeyTimeCycle_android_alpha = 6415;
    public static final int KeyTimeCycle_android_elevation = 6416;
    public static final int KeyTimeCycle_android_rotation = 6417;
    public static final int KeyTimeCycle_android_rotationX = 6418;
    public static final int KeyTimeCycle_android_rotationY = 6419;
    public static final int KeyTimeCycle_android_scaleX = 6420;
    public static final int KeyTimeCycle_android_scaleY = 6421;
    public static final int KeyTimeCycle_android_translationX = 6422;
    public static final int KeyTimeCycle_android_translationY = 6423;
    public static final int KeyTimeCycle_android_translationZ = 6424;
    public static final int KeyTimeCycle_curveFit = 6425;
    public static final int KeyTimeCycle_framePosition = 6426;
    public static final int KeyTimeCycle_motionProgress = 6427;
    public static final int KeyTimeCycle_motionTarget = 6428;
    public static final int KeyTimeCycle_transitionEasing = 6429;
    public static final int KeyTimeCycle_transitionPathRotate = 6430;
    public static final int KeyTimeCycle_waveDecay = 6431;
    public static final int KeyTimeCycle_waveOffset = 6432;
    public static final int KeyTimeCycle_wavePeriod = 6433;
    public static final int KeyTimeCycle_waveShape = 6434;
    /**
     * The KeyTrigger fields take ten values, 6435–6444. KeyTrigger_onCross is 6439, while
     * attr.onCross is 0x0305 (773).
     */
    public static final int KeyTrigger_framePosition = 6435;

    /**
     * From here the declarations are written name=value without spaces and with blank lines
     * between them. Layout has no effect on the int or its type, and the count simply carries on
     * at 6436.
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
     * The Layout_ fields take 67 consecutive values, 6445–6511. Most of their suffixes also appear
     * under Constraint_ (5925–6033) and ConstraintSet_ (6218–6236), so the prefix is what tells
     * these sets apart.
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

    /**
     * Layout_maxHeight is 6508, while MaxHeightRecyclerView_maxHeight is 6633 and attr.maxHeight
     * is 0x02ca (714). The last four Layout_ fields, maxHeight through minWidth (6508–6511), have
     * no android_ segment, unlike Constraint_android_maxHeight (5936).
     */
    public static final int Layout_maxHeight=6508;

    public static final int Layout_maxWidth=6509;

    public static final int Layout_minHeight=6510;

    public static final int Layout_minWidth=6511;

    /**
     * LinearConstraintLayout has the single field android_orientation, 6512. The same suffix
     * appears as Constraint_android_orientation (5940), Layout_android_orientation (6453),
     * LinearLayoutCompat_android_orientation (6516), RecyclerView_android_orientation (0x1a8b,
     * 6795) and ViewPager2_android_orientation (7127).
     */
    public static final int LinearConstraintLayout_android_orientation=6512;

    /**
     * The LinearLayoutCompat_Layout_ fields are listed first but hold 6522–6525, above the nine
     * plain LinearLayoutCompat_ fields below them (6513–6521). This is the same listed-first,
     * numbered-later pattern seen for CoordinatorLayout and the FloatingActionButton prefixes.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity=6522;

    public static final int LinearLayoutCompat_Layout_android_layout_height=6523;

    public static final int LinearLayoutCompat_Layout_android_layout_weight=6524;

    public static final int LinearLayoutCompat_Layout_android_layout_width=6525;

    /**
     * The plain LinearLayoutCompat fields start at 6513, one above
     * LinearConstraintLayout_android_orientation (6512), and run to 6521. The Layout_ sub-block
     * above them then fills 6522–6525.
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
     * LinearProgressIndicator takes 6526–6527, ListPopupWindow 6528–6529 and LoadingImageView
     * 6530–6532. The numbers continue from LinearLayoutCompat_Layout_android_layout_width (6525),
     * which is listed well above, not from LinearLayoutCompat_showDividers (6521), which is listed
     * directly before.
     */
    public static final int LinearProgressIndicator_indeterminateAnimationType=6526;

    public static final int LinearProgressIndicator_indicatorDirectionLinear=6527;

    public static final int ListPopupWindow_android_dropDownHorizontalOffset=6528;

    public static final int ListPopupWindow_android_dropDownVerticalOffset=6529;

    /**
     * LoadingImageView_circleCrop is 6530, while attr.circleCrop is 246.
     * LoadingImageView_imageAspectRatio (6531) and attr.imageAspectRatio (0x0215, 533) also
     * differ.
     */
    public static final int LoadingImageView_circleCrop=6530;

    public static final int LoadingImageView_imageAspectRatio=6531;

    public static final int LoadingImageView_imageAspectRatioAdjust=6532;

    /**
     * The MapAttrs fields take 17 values, 6533–6549. MapAttrs_cameraZoom is 6538, while
     * attr.cameraZoom is 206.
     */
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

    /**
     * MaterialAlertDialog takes 6550–6553 and MaterialAlertDialogTheme takes 6554–6558.
     * MaterialAlertDialog_backgroundInsetBottom is 6550, while attr.backgroundInsetBottom is 131.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom=6550;

    public static final int MaterialAlertDialog_backgroundInsetEnd=6551;

    public static final int MaterialAlertDialog_backgroundInsetStart=6552;

    public static final int MaterialAlertDialog_backgroundInsetTop=6553;

    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle=6554;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme=6555;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle=6556;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle=6557;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle=6558;

    /**
     * MaterialAutoCompleteTextView has the single field android_inputType, 6559.
     * SearchView_android_inputType is 0x1a9f (6815), a separate number.
     */
    public static final int MaterialAutoCompleteTextView_android_inputType=6559;

    /**
     * The MaterialButton fields take 21 values, 6560–6580. MaterialButton_cornerRadius is 6568,
     * while attr.cornerRadius is 331. MaterialButton_rippleColor (6576) also differs from
     * FloatingActionButton_rippleColor (6286) and MaterialCardView_rippleColor (6610).
     */
    public static final int MaterialButton_android_background=6560;

    public static final int MaterialButton_android_checkable=6561;

    public static final int MaterialButton_android_insetBottom=6562;

    public static final int MaterialButton_android_insetLeft=6563;

    public static final int MaterialButton_android_insetRight=6564;

    public static final int MaterialButton_android_insetTop=6565;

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

    public static final int MaterialButton_rippleColor=6576;

    public static final int MaterialButton_shapeAppearance=6577;

    public static final int MaterialButton_shapeAppearanceOverlay=6578;

    public static final int MaterialButton_strokeColor=6579;

    public static final int MaterialButton_strokeWidth=6580;

    /**
     * The MaterialButtonToggleGroup fields take 6581–6583. MaterialButtonToggleGroup_checkedButton
     * is 6581, while attr.checkedButton is 217.
     */
    public static final int MaterialButtonToggleGroup_checkedButton=6581;

    public static final int MaterialButtonToggleGroup_selectionRequired=6582;

    public static final int MaterialButtonToggleGroup_singleSelection=6583;

    /**
     * The MaterialCalendar fields take ten values, 6584–6593. MaterialCalendar_dayStyle is 6587,
     * while attr.dayStyle is 360.
     */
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

    /**
     * The MaterialCalendarItem fields take ten values, 6594–6603. Its four android_inset... fields
     * (6594–6597) repeat MaterialButton's android_inset... suffixes, which there take 6562–6565.
     * MaterialCalendarItem_itemFillColor is 6598, while attr.itemFillColor is 0x0226 (550).
     */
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

    /**
     * The MaterialCardView fields take 12 values, 6604–6615. MaterialCardView_state_dragged is
     * 6613, while attr.state_dragged is 0x0387 (903).
     */
    public static final int MaterialCardView_android_checkable=6604;

    public static final int MaterialCardView_cardForegroundColor=6605;

    public static final int MaterialCardView_checkedIcon=6606;

    public static final int MaterialCardView_checkedIconMargin=6607;

    public static final int MaterialCardView_checkedIconSize=6608;

    public static final int MaterialCardView_checkedIconTint=6609;

    public static final int MaterialCardView_rippleColor=6610;

    public static final int MaterialCardView_shapeAppearance=6611;

    public static final int MaterialCardView_shapeAppearanceOverlay=6612;

    public static final int MaterialCardView_state_dragged=6613;

    public static final int MaterialCardView_strokeColor=6614;

    public static final int MaterialCardView_strokeWidth=6615;

    /**
     * MaterialCheckBox takes 6616–6617, MaterialRadioButton 6618–6619 and MaterialShape 6620–6621.
     * The useMaterialThemeColors suffix appears as MaterialCheckBox 6617, MaterialRadioButton 6619
     * and SwitchMaterial 0x1b1b (6939).
     */
    public static final int MaterialCheckBox_buttonTint=6616;

    public static final int MaterialCheckBox_useMaterialThemeColors=6617;

    public static final int MaterialRadioButton_buttonTint=6618;

    public static final int MaterialRadioButton_useMaterialThemeColors=6619;

    /**
     * MaterialShape_shapeAppearance is 6620. The suffix also appears as BottomSheetBehavior_Layout
     * 5821, FloatingActionButton 6287, MaterialButton 6577, MaterialCardView 6611, NavigationView
     * 6760, ShapeableImageView 0x1acc (6860), TextInputLayout 0x1b82 (7042) and
     * attr.shapeAppearance 0x035f (863).
     */
    public static final int MaterialShape_shapeAppearance=6620;

    public static final int MaterialShape_shapeAppearanceOverlay=6621;

    /**
     * MaterialTextAppearance takes 6622–6624 and MaterialTextView takes 6625–6627. Both have
     * lineHeight and android_lineHeight fields, and the file also holds
     * AppCompatTextView_lineHeight (5638) and attr.lineHeight (0x028c, 652), so this suffix alone
     * reaches five numbers.
     */
    public static final int MaterialTextAppearance_android_letterSpacing=6622;

    public static final int MaterialTextAppearance_android_lineHeight=6623;

    public static final int MaterialTextAppearance_lineHeight=6624;

    public static final int MaterialTextView_android_lineHeight=6625;

    public static final int MaterialTextView_android_textAppearance=6626;

    public static final int MaterialTextView_lineHeight=6627;

    /**
     * MaterialTimePicker takes 6628–6629, MaterialToolbar 6630–6632 and MaxHeightRecyclerView
     * 6633. MaterialTimePicker_clockIcon is 6628, while attr.clockIcon is 261.
     */
    public static final int MaterialTimePicker_clockIcon=6628;

    public static final int MaterialTimePicker_keyboardIcon=6629;

    public static final int MaterialToolbar_navigationIconTint=6630;

    public static final int MaterialToolbar_subtitleCentered=6631;

    public static final int MaterialToolbar_titleCentered=6632;

    public static final int MaxHeightRecyclerView_maxHeight=6633;

    /**
     * The MenuGroup fields take 6634–6639. MenuGroup_android_id (6636) and MenuItem_android_id
     * (6649) are among several android_id fields, each with its own number.
     */
    public static final int MenuGroup_android_checkableBehavior=6634;

    public static final int MenuGroup_android_enabled=6635;

    public static final int MenuGroup_android_id=6636;

    public static final int MenuGroup_android_menuCategory=6637;

    public static final int MenuGroup_android_orderInCategory=6638;

    public static final int MenuGroup_android_visible=6639;

    /**
     * The MenuItem fields take 25 values, 6640–6664. Its android_ suffixes are listed in among the
     * plain ones (actionViewClass, alphabeticModifiers, then android_alphabeticShortcut at 6644).
     * MenuItem_showAsAction is 6663, while attr.showAsAction is 0x0366 (870).
     */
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

    public static final int MenuItem_icon=6658;

    public static final int MenuItem_iconTint=6659;

    public static final int MenuItem_iconTintMode=6660;

    public static final int MenuItem_menu_title=6661;

    public static final int MenuItem_numericModifiers=6662;

    public static final int MenuItem_showAsAction=6663;

    public static final int MenuItem_tooltipText=6664;

    /**
     * The MenuView fields take nine values, 6665–6673. MenuView_subMenuArrow is 6673, while
     * attr.subMenuArrow is 0x038f (911).
     */
    public static final int MenuView_android_headerBackground=6665;

    public static final int MenuView_android_horizontalDivider=6666;

    public static final int MenuView_android_itemBackground=6667;

    public static final int MenuView_android_itemIconDisabledAlpha=6668;

    public static final int MenuView_android_itemTextAppearance=6669;

    public static final int MenuView_android_verticalDivider=6670;

    public static final int MenuView_android_windowAnimationStyle=6671;

    public static final int MenuView_preserveIconSpacing=6672;

    public static final int MenuView_subMenuArrow=6673;

    /**
     * The MockView fields take 6674–6679. MockView_mock_label is 6675, while attr.mock_label is
     * 0x02dc (732).
     */
    public static final int MockView_mock_diagonalsColor=6674;

    public static final int MockView_mock_label=6675;

    public static final int MockView_mock_labelBackgroundColor=6676;

    public static final int MockView_mock_labelColor=6677;

    public static final int MockView_mock_showDiagonals=6678;

    public static final int MockView_mock_showLabel=6679;

    /**
     * The five Motion... prefixes share one climbing run from 6680 to 6698: Motion 6680–6685,
     * MotionHelper 6686–6687, MotionLayout 6688–6693, MotionScene 6694–6695 and MotionTelltales
     * 6696–6698. MotionLayout_motionDebug is 6691, while attr.motionDebug is 0x02e2 (738).
     */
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

    /**
     * MotionLayout_motionProgress (6692) is one of many motionProgress fields: Constraint_ 6027,
     * ConstraintSet_ 6231, KeyAttribute_ 6379, KeyCycle_ 6395, KeyTimeCycle_ 6427, PropertySet_
     * 0x1a82 (6786) and attr.motionProgress 0x02f1 (753).
     */
    public static final int MotionLayout_motionProgress=6692;

    public static final int MotionLayout_showPaths=6693;

    public static final int MotionScene_defaultDuration=6694;

    public static final int MotionScene_layoutDuringTransition=6695;

    public static final int MotionTelltales_telltales_tailColor=6696;

    public static final int MotionTelltales_telltales_tailScale=6697;

    public static final int MotionTelltales_telltales_velocityMode=6698;

    /**
     * The MyCircleImageView fields take 6699–6702. MyCircleImageView_civ_border_color is 6699,
     * while attr.civ_border_color is 249.
     */
    public static final int MyCircleImageView_civ_border_color=6699;

    public static final int MyCircleImageView_civ_border_overlay=6700;

    public static final int MyCircleImageView_civ_border_width=6701;

    public static final int MyCircleImageView_civ_fill_color=6702;

    /**
     * The NavAction fields take 11 values, 6703–6713. NavAction_popUpTo is 6710, while
     * attr.popUpTo is 0x032b (811).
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

    /**
     * NavArgument takes 6714–6717, NavDeepLink 6718–6721, and NavGraphNavigator, NavHost,
     * NavHostFragment and NavInclude take 6722 to 6725 in turn. NavArgument_argType is 6716, while
     * attr.argType is 118.
     */
    public static final int NavArgument_android_defaultValue=6714;

    public static final int NavArgument_android_name=6715;

    public static final int NavArgument_argType=6716;

    public static final int NavArgument_nullable=6717;

    public static final int NavDeepLink_action=6718;

    public static final int NavDeepLink_android_autoVerify=6719;

    /**
     * NavDeepLink_mimeType is 6720, while attr.mimeType is 0x02d4 (724). NavDeepLink_action (6718)
     * and ActivityNavigator_action (5563) are separate fields.
     */
    public static final int NavDeepLink_mimeType=6720;

    public static final int NavDeepLink_uri=6721;

    public static final int NavGraphNavigator_startDestination=6722;

    public static final int NavHost_navGraph=6723;

    public static final int NavHostFragment_defaultNavHost=6724;

    public static final int NavInclude_graph=6725;

    /**
     * The NavigationBarView fields take 11 values, 6726–6736.
     * NavigationBarView_labelVisibilityMode is 6735, while attr.labelVisibilityMode is 0x0243
     * (579).
     */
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
     * NavigationRailView takes 6737–6738. NavigationRailView_headerLayout (6737) and
     * NavigationView_headerLayout (6743) share a suffix, and attr.headerLayout is 501, a third
     * number.
     */
    public static final int NavigationRailView_headerLayout=6737;

    public static final int NavigationRailView_menuGravity=6738;

    /**
     * The NavigationView fields take 23 values, 6739–6761. NavigationView_menu is 6759, while
     * NavigationBarView_menu is 6736, Toolbar_menu is 0x1b9d (7069) and attr.menu is 0x02d1 (721).
     */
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

    /**
     * Navigator takes 6762–6764 and OnClick takes 6765–6766. OnClick_targetId is 6766, while
     * attr.targetId is 0x03bb (955). Navigator_route is 6764, while attr.route is 0x034c (780).
     */
    public static final int Navigator_android_id=6762;

    public static final int Navigator_android_label=6763;

    public static final int Navigator_route=6764;

    public static final int OnClick_clickAction=6765;

    public static final int OnClick_targetId=6766;
    /**
     * From here the values are written in hexadecimal, but they carry on the same count.
     * 0x00001a6f is 6656 + 111 = 6767, one above OnClick_targetId (6766). The OnSwipe fields run
     * to 0x1a7a (6778), 12 values. OnSwipe_dragDirection differs from attr.dragDirection (381).
     */
    public static final int OnSwipe_dragDirection = 0x00001a6f;

    public static final int OnSwipe_dragScale = 0x00001a70;

    public static final int OnSwipe_dragThreshold = 0x00001a71;

    public static final int OnSwipe_limitBoundsTo = 0x00001a72;

    public static final int OnSwipe_maxAcceleration = 0x00001a73;

    public static final int OnSwipe_maxVelocity = 0x00001a74;

    public static final int OnSwipe_moveWhenScrollAtTop = 0x00001a75;

    public static final int OnSwipe_nestedScrollFlags = 0x00001a76;

    public static final int OnSwipe_onTouchUp = 0x00001a77;

    public static final int OnSwipe_touchAnchorId = 0x00001a78;

    public static final int OnSwipe_touchAnchorSide = 0x00001a79;

    public static final int OnSwipe_touchRegionId = 0x00001a7a;

    /**
     * PopupWindow takes 0x1a7b–0x1a7d (6779–6781) and PopupWindowBackgroundState takes 0x1a7e
     * (6782). PopupWindow_overlapAnchor is 6781, while attr.overlapAnchor is 0x030b (779), so the
     * two are just two apart but are different fields.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 0x00001a7b;

    public static final int PopupWindow_android_popupBackground = 0x00001a7c;

    public static final int PopupWindow_overlapAnchor = 0x00001a7d;

    public static final int PopupWindowBackgroundState_state_above_anchor = 0x00001a7e;

    /**
     * The PropertySet fields take 0x1a7f–0x1a83 (6783–6787). PropertySet_android_alpha (6783) and
     * Constraint_android_alpha (5925) share a suffix but differ by 858.
     */
    public static final int PropertySet_android_alpha = 0x00001a7f;

    public static final int PropertySet_android_visibility = 0x00001a80;

    public static final int PropertySet_layout_constraintTag = 0x00001a81;

    public static final int PropertySet_motionProgress = 0x00001a82;

    public static final int PropertySet_visibilityMode = 0x00001a83;

    /**
     * RadialViewGroup takes 0x1a84 (6788), RangeSlider 0x1a85–0x1a86 (6789–6790) and
     * RecycleListView 0x1a87–0x1a88 (6791–6792). RangeSlider_minSeparation is 6789, while
     * attr.minSeparation is 0x02d8 (728).
     */
    public static final int RadialViewGroup_materialCircleRadius = 0x00001a84;

    public static final int RangeSlider_minSeparation = 0x00001a85;

    public static final int RangeSlider_values = 0x00001a86;

    public static final int RecycleListView_paddingBottomNoButtons = 0x00001a87;

    public static final int RecycleListView_paddingTopNoTitle = 0x00001a88;

    /**
     * The RecyclerView fields take 0x1a89–0x1a94 (6793–6804), 12 values. RecyclerView_spanCount is
     * 0x1a93, which is 6656 + 147 = 6803, while attr.spanCount is 0x0376 (886).
     */
    public static final int RecyclerView_android_clipToPadding = 0x00001a89;

    public static final int RecyclerView_android_descendantFocusability = 0x00001a8a;

    public static final int RecyclerView_android_orientation = 0x00001a8b;

    public static final int RecyclerView_fastScrollEnabled = 0x00001a8c;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00001a8d;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x00001a8e;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x00001a8f;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x00001a90;

    public static final int RecyclerView_layoutManager = 0x00001a91;

    public static final int RecyclerView_reverseLayout = 0x00001a92;

    public static final int RecyclerView_spanCount = 0x00001a93;

    public static final int RecyclerView_stackFromEnd = 0x00001a94;

    /**
     * ScrimInsetsFrameLayout takes 0x1a95 (6805), ScrollLayout 0x1a96–0x1a9b (6806–6811) and
     * ScrollingViewBehavior_Layout 0x1a9c (6812). ScrollLayout_mode is 6811, while attr.mode is
     * 0x02e1 (737).
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 0x00001a95;

    public static final int ScrollLayout_allowHorizontalScroll = 0x00001a96;

    public static final int ScrollLayout_exitOffset = 0x00001a97;

    public static final int ScrollLayout_isSupportExit = 0x00001a98;

    public static final int ScrollLayout_maxOffset = 0x00001a99;

    public static final int ScrollLayout_minOffset = 0x00001a9a;

    public static final int ScrollLayout_mode = 0x00001a9b;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x00001a9c;

    /**
     * The SearchView fields take 0x1a9d–0x1aad (6813–6829), 17 values. SearchView_queryHint is
     * 0x1aa8 (6824), while attr.queryHint is 0x033b (827). SearchView_defaultQueryHint (6819) is a
     * separate field with its own number.
     */
    public static final int SearchView_android_focusable = 0x00001a9d;

    public static final int SearchView_android_imeOptions = 0x00001a9e;

    public static final int SearchView_android_inputType = 0x00001a9f;

    public static final int SearchView_android_maxWidth = 0x00001aa0;

    public static final int SearchView_closeIcon = 0x00001aa1;

    public static final int SearchView_commitIcon = 0x00001aa2;

    public static final int SearchView_defaultQueryHint = 0x00001aa3;

    public static final int SearchView_goIcon = 0x00001aa4;

    public static final int SearchView_iconifiedByDefault = 0x00001aa5;

    public static final int SearchView_layout = 0x00001aa6;

    public static final int SearchView_queryBackground = 0x00001aa7;

    public static final int SearchView_queryHint = 0x00001aa8;

    public static final int SearchView_searchHintIcon = 0x00001aa9;

    public static final int SearchView_searchIcon = 0x00001aaa;

    public static final int SearchView_submitBackground = 0x00001aab;

    public static final int SearchView_suggestionRowLayout = 0x00001aac;

    public static final int SearchView_voiceIcon = 0x00001aad;

    /**
     * The SegmentControl fields take 0x1aae–0x1aba (6830–6842), 13 values.
     * SegmentControl_corner_Radius is 0x1ab1 (6833), while attr.corner_Radius is 337.
     * SegmentControl_android_textSize (6830) differs from TextAppearance_android_textSize (0x1b43,
     * 6979).
     */
    public static final int SegmentControl_android_textSize = 0x00001aae;

    public static final int SegmentControl_boundWidth = 0x00001aaf;

    public static final int SegmentControl_colors = 0x00001ab0;

    public static final int SegmentControl_corner_Radius = 0x00001ab1;

    public static final int SegmentControl_defaultInnerColors = 0x00001ab2;

    public static final int SegmentControl_direction = 0x00001ab3;

    public static final int SegmentControl_gaps = 0x00001ab4;

    public static final int SegmentControl_horizonGap = 0x00001ab5;

    public static final int SegmentControl_selTextSize = 0x00001ab6;

    public static final int SegmentControl_separatorWidth = 0x00001ab7;

    public static final int SegmentControl_textSelectedColors = 0x00001ab8;

    public static final int SegmentControl_texts = 0x00001ab9;

    public static final int SegmentControl_verticalGap = 0x00001aba;

    /**
     * The ShapeAppearance fields take 0x1abb–0x1ac4 (6843–6852), ten values.
     * ShapeAppearance_cornerSize is 0x1ac0 (6848), while attr.cornerSize is 332.
     */
    public static final int ShapeAppearance_cornerFamily = 0x00001abb;

    public static final int ShapeAppearance_cornerFamilyBottomLeft = 0x00001abc;

    public static final int ShapeAppearance_cornerFamilyBottomRight = 0x00001abd;

    public static final int ShapeAppearance_cornerFamilyTopLeft = 0x00001abe;

    public static final int ShapeAppearance_cornerFamilyTopRight = 0x00001abf;

    public static final int ShapeAppearance_cornerSize = 0x00001ac0;

    public static final int ShapeAppearance_cornerSizeBottomLeft = 0x00001ac1;

    public static final int ShapeAppearance_cornerSizeBottomRight = 0x00001ac2;

    public static final int ShapeAppearance_cornerSizeTopLeft = 0x00001ac3;

    public static final int ShapeAppearance_cornerSizeTopRight = 0x00001ac4;

    /**
     * The ShapeableImageView fields take 0x1ac5–0x1acf (6853–6863), 11 values.
     * ShapeableImageView_strokeColor (6862) differs from MaterialButton_strokeColor (6579),
     * MaterialCardView_strokeColor (6614) and attr.strokeColor (0x038d, 909).
     */
    public static final int ShapeableImageView_contentPadding = 0x00001ac5;

    public static final int ShapeableImageView_contentPaddingBottom = 0x00001ac6;

    public static final int ShapeableImageView_contentPaddingEnd = 0x00001ac7;

    public static final int ShapeableImageView_contentPaddingLeft = 0x00001ac8;

    public static final int ShapeableImageView_contentPaddingRight = 0x00001ac9;

    public static final int ShapeableImageView_contentPaddingStart = 0x00001aca;

    public static final int ShapeableImageView_contentPaddingTop = 0x00001acb;

    public static final int ShapeableImageView_shapeAppearance = 0x00001acc;

    public static final int ShapeableImageView_shapeAppearanceOverlay = 0x00001acd;

    public static final int ShapeableImageView_strokeColor = 0x00001ace;

    public static final int ShapeableImageView_strokeWidth = 0x00001acf;

    /**
     * SideBar takes 0x1ad0–0x1ad2 (6864–6866), SignInButton 0x1ad3–0x1ad5 (6867–6869) and SignView
     * 0x1ad6–0x1ad7 (6870–6871). SignInButton_buttonSize is 6867, while attr.buttonSize is 193.
     * SignView_lineColor is 6870, while attr.lineColor is 0x028b (651).
     */
    public static final int SideBar_scaleItemCount = 0x00001ad0;

    public static final int SideBar_scaleSize = 0x00001ad1;

    public static final int SideBar_scaleWidth = 0x00001ad2;

    public static final int SignInButton_buttonSize = 0x00001ad3;

    public static final int SignInButton_colorScheme = 0x00001ad4;

    public static final int SignInButton_scopeUris = 0x00001ad5;

    public static final int SignView_lineColor = 0x00001ad6;

    public static final int SignView_lineWidth = 0x00001ad7;

    /**
     * The Slider fields take 0x1ad8–0x1aed (6872–6893), 22 values. Slider_haloColor is 0x1add
     * (6877), while attr.haloColor is 499. Slider_trackColor (6890) differs from
     * BaseProgressIndicator_trackColor (5790).
     */
    public static final int Slider_android_enabled = 0x00001ad8;

    public static final int Slider_android_stepSize = 0x00001ad9;

    public static final int Slider_android_value = 0x00001ada;

    public static final int Slider_android_valueFrom = 0x00001adb;

    public static final int Slider_android_valueTo = 0x00001adc;

    public static final int Slider_haloColor = 0x00001add;

    public static final int Slider_haloRadius = 0x00001ade;

    public static final int Slider_labelBehavior = 0x00001adf;

    public static final int Slider_labelStyle = 0x00001ae0;

    public static final int Slider_thumbColor = 0x00001ae1;

    public static final int Slider_thumbElevation = 0x00001ae2;

    public static final int Slider_thumbRadius = 0x00001ae3;

    public static final int Slider_thumbStrokeColor = 0x00001ae4;

    public static final int Slider_thumbStrokeWidth = 0x00001ae5;

    public static final int Slider_tickColor = 0x00001ae6;

    public static final int Slider_tickColorActive = 0x00001ae7;

    public static final int Slider_tickColorInactive = 0x00001ae8;

    public static final int Slider_tickVisible = 0x00001ae9;

    public static final int Slider_trackColor = 0x00001aea;

    public static final int Slider_trackColorActive = 0x00001aeb;

    public static final int Slider_trackColorInactive = 0x00001aec;

    public static final int Slider_trackHeight = 0x00001aed;

    /**
     * Snackbar takes 0x1aee–0x1af0 (6894–6896) and SnackbarLayout takes 0x1af1–0x1af8 (6897–6904).
     * SnackbarLayout_animationMode is 0x1af3 (6899), while attr.animationMode is 113.
     */
    public static final int Snackbar_snackbarButtonStyle = 0x00001aee;

    public static final int Snackbar_snackbarStyle = 0x00001aef;

    public static final int Snackbar_snackbarTextViewStyle = 0x00001af0;

    public static final int SnackbarLayout_actionTextColorAlpha = 0x00001af1;

    public static final int SnackbarLayout_android_maxWidth = 0x00001af2;

    public static final int SnackbarLayout_animationMode = 0x00001af3;

    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 0x00001af4;

    public static final int SnackbarLayout_backgroundTint = 0x00001af5;

    public static final int SnackbarLayout_backgroundTintMode = 0x00001af6;

    public static final int SnackbarLayout_elevation = 0x00001af7;

    public static final int SnackbarLayout_maxActionInlineWidth = 0x00001af8;

    /**
     * The Spinner fields take 0x1af9–0x1afd (6905–6909). Spinner_popupTheme is 6909, while
     * ActionBar_popupTheme is 5546, Toolbar_popupTheme is 0x1ba0 (7072) and attr.popupTheme is
     * 0x0330 (816).
     */
    public static final int Spinner_android_dropDownWidth = 0x00001af9;

    public static final int Spinner_android_entries = 0x00001afa;

    public static final int Spinner_android_popupBackground = 0x00001afb;

    public static final int Spinner_android_prompt = 0x00001afc;

    public static final int Spinner_popupTheme = 0x00001afd;

    /**
     * State takes 0x1afe–0x1aff (6910–6911), and then the count crosses 0x1b00 (6912) into
     * StateListDrawable. State_constraints is 6911, while Variant_constraints is 7114 and
     * attr.constraints is 306.
     */
    public static final int State_android_id = 0x00001afe;

    public static final int State_constraints = 0x00001aff;

    /**
     * The StateListDrawable fields take 0x1b00–0x1b05 (6912–6917). After them,
     * StateListDrawableItem, StateSet and StatusBarHeightView take the single values 0x1b06,
     * 0x1b07 and 0x1b08 (6918–6920).
     */
    public static final int StateListDrawable_android_constantSize = 0x00001b00;

    public static final int StateListDrawable_android_dither = 0x00001b01;

    public static final int StateListDrawable_android_enterFadeDuration = 0x00001b02;

    public static final int StateListDrawable_android_exitFadeDuration = 0x00001b03;

    public static final int StateListDrawable_android_variablePadding = 0x00001b04;

    public static final int StateListDrawable_android_visible = 0x00001b05;

    public static final int StateListDrawableItem_android_drawable = 0x00001b06;

    public static final int StateSet_defaultState = 0x00001b07;

    public static final int StatusBarHeightView_use_type = 0x00001b08;

    /**
     * SwipeMenuLayout takes 0x1b09–0x1b0b (6921–6923) and SwipeRefreshLayout takes 0x1b0c (6924).
     * SwipeMenuLayout_ios is 6921, while attr.ios is 0x0221 (545).
     */
    public static final int SwipeMenuLayout_ios = 0x00001b09;

    public static final int SwipeMenuLayout_leftSwipe = 0x00001b0a;

    public static final int SwipeMenuLayout_swipeEnable = 0x00001b0b;

    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0x00001b0c;

    /**
     * The SwitchCompat fields take 0x1b0d–0x1b1a (6925–6938), 14 values.
     * SwitchCompat_android_thumb (6927) and AppCompatSeekBar_android_thumb (5609) share a suffix
     * but differ by 1318.
     */
    public static final int SwitchCompat_android_textOff = 0x00001b0d;

    public static final int SwitchCompat_android_textOn = 0x00001b0e;

    public static final int SwitchCompat_android_thumb = 0x00001b0f;

    public static final int SwitchCompat_showText = 0x00001b10;

    public static final int SwitchCompat_splitTrack = 0x00001b11;

    public static final int SwitchCompat_switchMinWidth = 0x00001b12;

    public static final int SwitchCompat_switchPadding = 0x00001b13;

    public static final int SwitchCompat_switchTextAppearance = 0x00001b14;

    public static final int SwitchCompat_thumbTextPadding = 0x00001b15;

    public static final int SwitchCompat_thumbTint = 0x00001b16;

    public static final int SwitchCompat_thumbTintMode = 0x00001b17;

    public static final int SwitchCompat_track = 0x00001b18;

    public static final int SwitchCompat_trackTint = 0x00001b19;

    public static final int SwitchCompat_trackTintMode = 0x00001b1a;

    /**
     * SwitchMaterial has the single field useMaterialThemeColors at 0x1b1b (6939). It is the third
     * field with that suffix, after MaterialCheckBox (6617) and MaterialRadioButton (6619).
     */
    public static final int SwitchMaterial_useMaterialThemeColors = 0x00001b1b;

    /**
     * The TabItem fields take 0x1b1c–0x1b1e (6940–6942). TabItem_android_icon (6940) differs from
     * MenuItem_android_icon (6648), ActionBar_icon (5541) and attr.icon (520).
     */
    public static final int TabItem_android_icon = 0x00001b1c;

    public static final int TabItem_android_layout = 0x00001b1d;

    public static final int TabItem_android_text = 0x00001b1e;

    /**
     * The TabLayout fields take 0x1b1f–0x1b38 (6943–6968), 26 values. TabLayout_tabMode is 0x1b2e,
     * which is 6912 + 46 = 6958, while attr.tabMode is 0x03af (943).
     */
    public static final int TabLayout_tabBackground = 0x00001b1f;

    public static final int TabLayout_tabContentStart = 0x00001b20;

    public static final int TabLayout_tabGravity = 0x00001b21;

    public static final int TabLayout_tabIconTint = 0x00001b22;

    public static final int TabLayout_tabIconTintMode = 0x00001b23;

    public static final int TabLayout_tabIndicator = 0x00001b24;

    public static final int TabLayout_tabIndicatorAnimationDuration = 0x00001b25;

    public static final int TabLayout_tabIndicatorAnimationMode = 0x00001b26;

    public static final int TabLayout_tabIndicatorColor = 0x00001b27;

    public static final int TabLayout_tabIndicatorFullWidth = 0x00001b28;

    public static final int TabLayout_tabIndicatorGravity = 0x00001b29;

    public static final int TabLayout_tabIndicatorHeight = 0x00001b2a;

    public static final int TabLayout_tabInlineLabel = 0x00001b2b;

    public static final int TabLayout_tabMaxWidth = 0x00001b2c;

    public static final int TabLayout_tabMinWidth = 0x00001b2d;

    public static final int TabLayout_tabMode = 0x00001b2e;

    public static final int TabLayout_tabPadding = 0x00001b2f;

    public static final int TabLayout_tabPaddingBottom = 0x00001b30;

    public static final int TabLayout_tabPaddingEnd = 0x00001b31;

    public static final int TabLayout_tabPaddingStart = 0x00001b32;

    public static final int TabLayout_tabPaddingTop = 0x00001b33;

    public static final int TabLayout_tabRippleColor = 0x00001b34;

    public static final int TabLayout_tabSelectedTextColor = 0x00001b35;

    public static final int TabLayout_tabTextAppearance = 0x00001b36;

    public static final int TabLayout_tabTextColor = 0x00001b37;

    public static final int TabLayout_tabUnboundedRipple = 0x00001b38;

    /**
     * TempImageView has the single field animat_id at 0x1b39 (6969). attr.animat_id is 111, so the
     * suffix names a separate int in each class.
     */
    public static final int TempImageView_animat_id = 0x00001b39;

    /**
     * The TextAppearance fields take 0x1b3a–0x1b49 (6970–6985), 16 values.
     * TextAppearance_fontFamily is 0x1b46 (6982), while AppCompatTextView_fontFamily is 5635 and
     * attr.fontFamily is 479.
     */
    public static final int TextAppearance_android_fontFamily = 0x00001b3a;

    public static final int TextAppearance_android_shadowColor = 0x00001b3b;

    public static final int TextAppearance_android_shadowDx = 0x00001b3c;

    public static final int TextAppearance_android_shadowDy = 0x00001b3d;

    public static final int TextAppearance_android_shadowRadius = 0x00001b3e;

    public static final int TextAppearance_android_textColor = 0x00001b3f;

    public static final int TextAppearance_android_textColorHint = 0x00001b40;

    public static final int TextAppearance_android_textColorLink = 0x00001b41;

    public static final int TextAppearance_android_textFontWeight = 0x00001b42;

    public static final int TextAppearance_android_textSize = 0x00001b43;

    public static final int TextAppearance_android_textStyle = 0x00001b44;

    public static final int TextAppearance_android_typeface = 0x00001b45;

    public static final int TextAppearance_fontFamily = 0x00001b46;

    public static final int TextAppearance_fontVariationSettings = 0x00001b47;

    public static final int TextAppearance_textAllCaps = 0x00001b48;

    public static final int TextAppearance_textLocale = 0x00001b49;

    /**
     * TextInputEditText has the single field textInputLayoutFocusedRectEnabled at 0x1b4a (6986),
     * just before the TextInputLayout block starts.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 0x00001b4a;

    /**
     * The TextInputLayout fields form the largest hexadecimal block: 0x1b4b–0x1b8b, which is
     * 6987–7051, 65 values. TextInputLayout_boxStrokeColor is 0x1b57 (6999), while
     * attr.boxStrokeColor is 179.
     */
    public static final int TextInputLayout_android_enabled = 0x00001b4b;

    public static final int TextInputLayout_android_hint = 0x00001b4c;

    public static final int TextInputLayout_android_maxWidth = 0x00001b4d;

    public static final int TextInputLayout_android_minWidth = 0x00001b4e;

    public static final int TextInputLayout_android_textColorHint = 0x00001b4f;

    public static final int TextInputLayout_boxBackgroundColor = 0x00001b50;

    public static final int TextInputLayout_boxBackgroundMode = 0x00001b51;

    public static final int TextInputLayout_boxCollapsedPaddingTop = 0x00001b52;

    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 0x00001b53;

    public static final int TextInputLayout_boxCornerRadiusBottomStart = 0x00001b54;

    public static final int TextInputLayout_boxCornerRadiusTopEnd = 0x00001b55;

    public static final int TextInputLayout_boxCornerRadiusTopStart = 0x00001b56;

    public static final int TextInputLayout_boxStrokeColor = 0x00001b57;

    public static final int TextInputLayout_boxStrokeErrorColor = 0x00001b58;

    public static final int TextInputLayout_boxStrokeWidth = 0x00001b59;

    public static final int TextInputLayout_boxStrokeWidthFocused = 0x00001b5a;

    public static final int TextInputLayout_counterEnabled = 0x00001b5b;

    public static final int TextInputLayout_counterMaxLength = 0x00001b5c;

    public static final int TextInputLayout_counterOverflowTextAppearance = 0x00001b5d;

    public static final int TextInputLayout_counterOverflowTextColor = 0x00001b5e;

    public static final int TextInputLayout_counterTextAppearance = 0x00001b5f;

    public static final int TextInputLayout_counterTextColor = 0x00001b60;

    public static final int TextInputLayout_endIconCheckable = 0x00001b61;

    public static final int TextInputLayout_endIconContentDescription = 0x00001b62;

    public static final int TextInputLayout_endIconDrawable = 0x00001b63;

    public static final int TextInputLayout_endIconMode = 0x00001b64;

    public static final int TextInputLayout_endIconTint = 0x00001b65;

    public static final int TextInputLayout_endIconTintMode = 0x00001b66;

    public static final int TextInputLayout_errorContentDescription = 0x00001b67;

    public static final int TextInputLayout_errorEnabled = 0x00001b68;

    public static final int TextInputLayout_errorIconDrawable = 0x00001b69;

    public static final int TextInputLayout_errorIconTint = 0x00001b6a;

    public static final int TextInputLayout_errorIconTintMode = 0x00001b6b;

    public static final int TextInputLayout_errorTextAppearance = 0x00001b6c;

    public static final int TextInputLayout_errorTextColor = 0x00001b6d;

    public static final int TextInputLayout_expandedHintEnabled = 0x00001b6e;

    public static final int TextInputLayout_helperText = 0x00001b6f;

    public static final int TextInputLayout_helperTextEnabled = 0x00001b70;

    public static final int TextInputLayout_helperTextTextAppearance = 0x00001b71;

    public static final int TextInputLayout_helperTextTextColor = 0x00001b72;

    public static final int TextInputLayout_hintAnimationEnabled = 0x00001b73;

    public static final int TextInputLayout_hintEnabled = 0x00001b74;

    public static final int TextInputLayout_hintTextAppearance = 0x00001b75;

    public static final int TextInputLayout_hintTextColor = 0x00001b76;

    public static final int TextInputLayout_passwordToggleContentDescription = 0x00001b77;

    public static final int TextInputLayout_passwordToggleDrawable = 0x00001b78;

    public static final int TextInputLayout_passwordToggleEnabled = 0x00001b79;

    public static final int TextInputLayout_passwordToggleTint = 0x00001b7a;

    public static final int TextInputLayout_passwordToggleTintMode = 0x00001b7b;

    public static final int TextInputLayout_placeholderText = 0x00001b7c;

    public static final int TextInputLayout_placeholderTextAppearance = 0x00001b7d;

    public static final int TextInputLayout_placeholderTextColor = 0x00001b7e;

    public static final int TextInputLayout_prefixText = 0x00001b7f;

    public static final int TextInputLayout_prefixTextAppearance = 0x00001b80;

    public static final int TextInputLayout_prefixTextColor = 0x00001b81;

    public static final int TextInputLayout_shapeAppearance = 0x00001b82;

    public static final int TextInputLayout_shapeAppearanceOverlay = 0x00001b83;

    public static final int TextInputLayout_startIconCheckable = 0x00001b84;

    public static final int TextInputLayout_startIconContentDescription = 0x00001b85;

    public static final int TextInputLayout_startIconDrawable = 0x00001b86;

    public static final int TextInputLayout_startIconTint = 0x00001b87;

    public static final int TextInputLayout_startIconTintMode = 0x00001b88;

    public static final int TextInputLayout_suffixText = 0x00001b89;

    public static final int TextInputLayout_suffixTextAppearance = 0x00001b8a;

    public static final int TextInputLayout_suffixTextColor = 0x00001b8b;

    /**
     * The ThemeEnforcement fields take 0x1b8c–0x1b8e (7052–7054).
     * ThemeEnforcement_enforceMaterialTheme is 7053, while attr.enforceMaterialTheme is 416.
     */
    public static final int ThemeEnforcement_android_textAppearance = 0x00001b8c;

    public static final int ThemeEnforcement_enforceMaterialTheme = 0x00001b8d;

    public static final int ThemeEnforcement_enforceTextAppearance = 0x00001b8e;

    /**
     * The Toolbar fields take 0x1b8f–0x1bac (7055–7084), 30 values. Toolbar_title is 0x1ba4
     * (7076), while ActionBar_title is 5551. Toolbar_contentInsetStart (7064) differs from
     * ActionBar_contentInsetStart (5531).
     */
    public static final int Toolbar_android_gravity = 0x00001b8f;

    public static final int Toolbar_android_minHeight = 0x00001b90;

    public static final int Toolbar_buttonGravity = 0x00001b91;

    public static final int Toolbar_collapseContentDescription = 0x00001b92;

    public static final int Toolbar_collapseIcon = 0x00001b93;

    public static final int Toolbar_contentInsetEnd = 0x00001b94;

    public static final int Toolbar_contentInsetEndWithActions = 0x00001b95;

    public static final int Toolbar_contentInsetLeft = 0x00001b96;

    public static final int Toolbar_contentInsetRight = 0x00001b97;

    public static final int Toolbar_contentInsetStart = 0x00001b98;

    public static final int Toolbar_contentInsetStartWithNavigation = 0x00001b99;

    public static final int Toolbar_logo = 0x00001b9a;

    public static final int Toolbar_logoDescription = 0x00001b9b;

    public static final int Toolbar_maxButtonHeight = 0x00001b9c;

    public static final int Toolbar_menu = 0x00001b9d;

    public static final int Toolbar_navigationContentDescription = 0x00001b9e;

    public static final int Toolbar_navigationIcon = 0x00001b9f;

    public static final int Toolbar_popupTheme = 0x00001ba0;

    public static final int Toolbar_subtitle = 0x00001ba1;

    public static final int Toolbar_subtitleTextAppearance = 0x00001ba2;

    public static final int Toolbar_subtitleTextColor = 0x00001ba3;

    public static final int Toolbar_title = 0x00001ba4;

    public static final int Toolbar_titleMargin = 0x00001ba5;

    public static final int Toolbar_titleMarginBottom = 0x00001ba6;

    public static final int Toolbar_titleMarginEnd = 0x00001ba7;

    public static final int Toolbar_titleMarginStart = 0x00001ba8;

    public static final int Toolbar_titleMarginTop = 0x00001ba9;

    public static final int Toolbar_titleMargins = 0x00001baa;

    public static final int Toolbar_titleTextAppearance = 0x00001bab;

    public static final int Toolbar_titleTextColor = 0x00001bac;

    /**
     * The Tooltip fields take 0x1bad–0x1bb3 (7085–7091). Tooltip_backgroundTint is 7091, while
     * attr.backgroundTint is 138 and ViewBackgroundHelper_backgroundTint is 7125.
     */
    public static final int Tooltip_android_layout_margin = 0x00001bad;

    public static final int Tooltip_android_minHeight = 0x00001bae;

    public static final int Tooltip_android_minWidth = 0x00001baf;

    public static final int Tooltip_android_padding = 0x00001bb0;

    public static final int Tooltip_android_text = 0x00001bb1;

    public static final int Tooltip_android_textAppearance = 0x00001bb2;

    public static final int Tooltip_backgroundTint = 0x00001bb3;

    /**
     * The Transform fields take 0x1bb4–0x1bbe (7092–7102), 11 values. Transform_android_rotation
     * is 0x1bb5 (7093), while KeyAttribute_android_rotation is 6367 and
     * Constraint_android_rotation is 5941.
     */
    public static final int Transform_android_elevation = 0x00001bb4;

    public static final int Transform_android_rotation = 0x00001bb5;

    public static final int Transform_android_rotationX = 0x00001bb6;

    public static final int Transform_android_rotationY = 0x00001bb7;

    public static final int Transform_android_scaleX = 0x00001bb8;

    public static final int Transform_android_scaleY = 0x00001bb9;

    public static final int Transform_android_transformPivotX = 0x00001bba;

    public static final int Transform_android_transformPivotY = 0x00001bbb;

    public static final int Transform_android_translationX = 0x00001bbc;

    public static final int Transform_android_translationY = 0x00001bbd;

    public static final int Transform_android_translationZ = 0x00001bbe;

    /**
     * The Transition fields start in hexadecimal at 0x1bbf (7103) and run to 0x1bc3 (7107) before
     * the notation changes. Transition_autoTransition is 0x1bc0 (7104), while attr.autoTransition
     * is 128. Transition_duration is 0x1bc3 (7107), while attr.duration is 401.
     */
    public static final int Transition_android_id = 0x00001bbf;

    public static final int Transition_autoTransition = 0x00001bc0;

    public static final int Transition_constraintSetEnd = 0x00001bc1;

    public static final int Transition_constraintSetStart = 0x00001bc2;

    public static final int Transition_duration = 0x00001bc3;

    /**
     * The notation switches back to decimal in the middle of the Transition block. 7108 follows
     * 0x1bc3 (7107) directly, so the 11 Transition values run 7103–7113 without a gap.
     */
    public static final int Transition_layoutDuringTransition = 7108;

    public static final int Transition_motionInterpolator = 7109;

    public static final int Transition_pathMotionArc = 7110;

    public static final int Transition_staggered = 7111;

    public static final int Transition_transitionDisable = 7112;

    public static final int Transition_transitionFlags = 7113;

    /**
     * The Variant fields take 7114–7118. Variant_constraints is 7114, while State_constraints is
     * 0x1aff (6911), so the two same-suffixed fields differ by 203.
     */
    public static final int Variant_constraints = 7114;

    public static final int Variant_region_heightLessThan = 7115;

    public static final int Variant_region_heightMoreThan = 7116;

    public static final int Variant_region_widthLessThan = 7117;

    public static final int Variant_region_widthMoreThan = 7118;

    /**
     * The View fields take 7119–7123. View_theme (7123) and View_android_theme (7120) are separate
     * fields three apart. View_paddingStart is 7122, while attr.paddingStart is 0x0312 (786).
     */
    public static final int View_android_focusable = 7119;

    public static final int View_android_theme = 7120;

    public static final int View_paddingEnd = 7121;

    public static final int View_paddingStart = 7122;

    public static final int View_theme = 7123;

    /**
     * ViewBackgroundHelper takes 7124–7126, ViewPager2 takes 7127 and ViewStubCompat takes
     * 7128–7130. ViewBackgroundHelper_backgroundTint is 7125, while Tooltip_backgroundTint is
     * 0x1bb3 (7091).
     */
    public static final int ViewBackgroundHelper_android_background = 7124;

    public static final int ViewBackgroundHelper_backgroundTint = 7125;

    public static final int ViewBackgroundHelper_backgroundTintMode = 7126;

    public static final int ViewPager2_android_orientation = 7127;

    public static final int ViewStubCompat_android_id = 7128;

    public static final int ViewStubCompat_android_inflatedId = 7129;

    public static final int ViewStubCompat_android_layout = 7130;

    /**
     * The WalletFragmentOptions fields take 7131–7134. WalletFragmentOptions_appTheme is 7131,
     * while attr.appTheme is 115.
     */
    public static final int WalletFragmentOptions_appTheme = 7131;

    public static final int WalletFragmentOptions_environment = 7132;

    public static final int WalletFragmentOptions_fragmentMode = 7133;

    public static final int WalletFragmentOptions_fragmentStyle = 7134;

    /**
     * The WalletFragmentStyle fields take 7135–7145, 11 values. 7145 is the highest number in
     * styleable. WalletFragmentStyle_buyButtonText is 7137, while attr.buyButtonText is 200.
     */
    public static final int WalletFragmentStyle_buyButtonAppearance = 7135;

    public static final int WalletFragmentStyle_buyButtonHeight = 7136;

    public static final int WalletFragmentStyle_buyButtonText = 7137;

    public static final int WalletFragmentStyle_buyButtonWidth = 7138;

    public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 7139;

    public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 7140;

    public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7141;

    public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 7142;

    public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 7143;

    public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 7144;

    public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 7145;
  }

  /**
   * The style fields hold 259 values in two runs: 227 fields from 4744 to 4970, then 32 fields
   * from 5492 to 5523. Numbers between 4970 and 5492 belong to no field here. The first value sits
   * directly above string's last (4743), and the last sits directly below styleable's first
   * (5524).
   */
  public static final class style {

    /**
     * ActionSheetDialogStyle takes 4744, one above string.work_preview_content (4743). The string
     * and style numbers meet with no gap and no overlap.
     */
    public static final int ActionSheetDialogStyle = 4744;

    /**
     * style.AlertDialog_AppCompat (4745) and styleable.AlertDialog_android_layout (5571) begin
     * with the same word. The nested class name is what separates them, and their numbers lie in
     * different ranges.
     */
    public static final int AlertDialog_AppCompat = 4745;

    public static final int AlertDialog_AppCompat_Light = 4746;

    public static final int AndroidThemeColorAccentYellow = 4747;

    public static final int AnimationAlpha = 4748;

    public static final int AnimationTrans = 4749;

    public static final int Animation_AppCompat_Dialog = 4750;

    public static final int Animation_AppCompat_DropDownUp = 4751;

    public static final int Animation_AppCompat_Tooltip = 4752;

    public static final int Animation_Design_BottomSheetDialog = 4753;

    public static final int Animation_MaterialComponents_BottomSheetDialog = 4754;

    public static final int Animation_bottom_left = 4755;

    public static final int Animation_bottom_right = 4756;

    public static final int Animation_top_left = 4757;

    public static final int Animation_top_right = 4758;

    /**
     * AppTheme is 4759. It comes after the Animation... fields (4748–4758) and before the long run
     * of Base_ fields that starts at 4760.
     */
    public static final int AppTheme = 4759;

    /**
     * The Base_ fields start here at 4760 and continue to
     * Base_Widget_AppCompat_Toolbar_Button_Navigation (4970), which closes the first style run.
     * That is 211 consecutive values.
     */
    public static final int Base_AlertDialog_AppCompat = 4760;

    public static final int Base_AlertDialog_AppCompat_Light = 4761;

    public static final int Base_Animation_AppCompat_Dialog = 4762;

    public static final int Base_Animation_AppCompat_DropDownUp = 4763;

    public static final int Base_Animation_AppCompat_Tooltip = 4764;

    public static final int Base_CardView = 4765;

    public static final int Base_DialogWindowTitleBackground_AppCompat = 4766;

    public static final int Base_DialogWindowTitle_AppCompat = 4767;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 4768;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 4769;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 4770;

    /**
     * The Base_TextAppearance_ fields take 4771–4822. The Base_TextAppearance_MaterialComponents_
     * entries (4816–4819) sit between the AppCompat_Widget entries and the Widget_AppCompat
     * entries, by their names.
     */
    public static final int Base_TextAppearance_AppCompat = 4771;

    public static final int Base_TextAppearance_AppCompat_Body1 = 4772;

    public static final int Base_TextAppearance_AppCompat_Body2 = 4773;

    public static final int Base_TextAppearance_AppCompat_Button = 4774;

    public static final int Base_TextAppearance_AppCompat_Caption = 4775;

    public static final int Base_TextAppearance_AppCompat_Display1 = 4776;

    public static final int Base_TextAppearance_AppCompat_Display2 = 4777;

    public static final int Base_TextAppearance_AppCompat_Display3 = 4778;

    public static final int Base_TextAppearance_AppCompat_Display4 = 4779;

    public static final int Base_TextAppearance_AppCompat_Headline = 4780;

    public static final int Base_TextAppearance_AppCompat_Inverse = 4781;

    public static final int Base_TextAppearance_AppCompat_Large = 4782;

    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4783;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4784;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4785;

    public static final int Base_TextAppearance_AppCompat_Medium = 4786;

    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4787;

    public static final int Base_TextAppearance_AppCompat_Menu = 4788;

    public static final int Base_TextAppearance_AppCompat_SearchResult = 4789;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4790;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4791;

    public static final int Base_TextAppearance_AppCompat_Small = 4792;

    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4793;

    public static final int Base_TextAppearance_AppCompat_Subhead = 4794;

    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 4795;

    public static final int Base_TextAppearance_AppCompat_Title = 4796;

    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 4797;

    public static final int Base_TextAppearance_AppCompat_Tooltip = 4798;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4799;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4800;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4801;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4802;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4803;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4804;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4805;

    public static final int Base_TextAppearance_AppCompat_Widget_Button = 4806;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4807;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4808;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4809;

    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4810;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4811;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4812;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4813;

    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 4814;

    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4815;

    public static final int Base_TextAppearance_MaterialComponents_Badge = 4816;

    public static final int Base_TextAppearance_MaterialComponents_Button = 4817;

    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 4818;

    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 4819;

    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4820;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4821;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4822;

    /**
     * The Base_ThemeOverlay_ fields (4823–4834) are listed before the Base_Theme_ fields
     * (4835–4867), so the numbers follow that listed order. Base_ThemeOverlay_AppCompat is 4823,
     * while Base_Theme_AppCompat is 4835.
     */
    public static final int Base_ThemeOverlay_AppCompat = 4823;

    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 4824;

    public static final int Base_ThemeOverlay_AppCompat_Dark = 4825;

    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4826;

    public static final int Base_ThemeOverlay_AppCompat_Dialog = 4827;

    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4828;

    public static final int Base_ThemeOverlay_AppCompat_Light = 4829;

    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 4830;

    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4831;

    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 4832;

    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 4833;

    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4834;

    /**
     * The Base_Theme_ fields take 4835–4867, 33 values, covering AppCompat (4835–4848) and
     * MaterialComponents (4849–4867) in that order.
     */
    public static final int Base_Theme_AppCompat = 4835;

    public static final int Base_Theme_AppCompat_CompactMenu = 4836;

    public static final int Base_Theme_AppCompat_Dialog = 4837;

    public static final int Base_Theme_AppCompat_DialogWhenLarge = 4838;

    public static final int Base_Theme_AppCompat_Dialog_Alert = 4839;

    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 4840;

    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 4841;

    public static final int Base_Theme_AppCompat_Light = 4842;

    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 4843;

    public static final int Base_Theme_AppCompat_Light_Dialog = 4844;

    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 4845;

    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 4846;

    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 4847;

    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 4848;

    public static final int Base_Theme_MaterialComponents = 4849;

    public static final int Base_Theme_MaterialComponents_Bridge = 4850;

    public static final int Base_Theme_MaterialComponents_CompactMenu = 4851;

    public static final int Base_Theme_MaterialComponents_Dialog = 4852;

    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 4853;

    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 4854;

    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 4855;

    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 4856;

    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 4857;

    public static final int Base_Theme_MaterialComponents_Light = 4858;

    public static final int Base_Theme_MaterialComponents_Light_Bridge = 4859;

    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 4860;

    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4861;

    public static final int Base_Theme_MaterialComponents_Light_Dialog = 4862;

    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 4863;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 4864;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 4865;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 4866;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 4867;

    /**
     * The Base_V... fields run 4868–4912, ordered by the text after the V: V11, V12, V14, V21,
     * V22, V23, V26, V28, then V7. So Base_V7_ fields (4905–4912) hold higher numbers than
     * Base_V28_ fields (4903–4904).
     */
    public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 4868;

    public static final int Base_V11_Theme_AppCompat_Dialog = 4869;

    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 4870;

    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 4871;

    public static final int Base_V12_Widget_AppCompat_EditText = 4872;

    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 4873;

    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 4874;

    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 4875;

    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4876;

    public static final int Base_V14_Theme_MaterialComponents = 4877;

    public static final int Base_V14_Theme_MaterialComponents_Bridge = 4878;

    public static final int Base_V14_Theme_MaterialComponents_Dialog = 4879;

    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 4880;

    public static final int Base_V14_Theme_MaterialComponents_Light = 4881;

    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 4882;

    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4883;

    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 4884;

    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 4885;

    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 4886;

    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 4887;

    public static final int Base_V21_Theme_AppCompat = 4888;

    public static final int Base_V21_Theme_AppCompat_Dialog = 4889;

    public static final int Base_V21_Theme_AppCompat_Light = 4890;

    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 4891;

    public static final int Base_V21_Theme_MaterialComponents = 4892;

    public static final int Base_V21_Theme_MaterialComponents_Dialog = 4893;

    public static final int Base_V21_Theme_MaterialComponents_Light = 4894;

    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 4895;

    public static final int Base_V22_Theme_AppCompat = 4896;

    public static final int Base_V22_Theme_AppCompat_Light = 4897;

    public static final int Base_V23_Theme_AppCompat = 4898;

    public static final int Base_V23_Theme_AppCompat_Light = 4899;

    public static final int Base_V26_Theme_AppCompat = 4900;

    public static final int Base_V26_Theme_AppCompat_Light = 4901;

    public static final int Base_V26_Widget_AppCompat_Toolbar = 4902;

    public static final int Base_V28_Theme_AppCompat = 4903;

    public static final int Base_V28_Theme_AppCompat_Light = 4904;

    /**
     * Base_V7_ThemeOverlay_AppCompat_Dialog is 4905. The V7 group follows V28 because the names
     * are compared as text, where "7" comes after "2".
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4905;

    public static final int Base_V7_Theme_AppCompat = 4906;

    public static final int Base_V7_Theme_AppCompat_Dialog = 4907;

    public static final int Base_V7_Theme_AppCompat_Light = 4908;

    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4909;

    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4910;

    public static final int Base_V7_Widget_AppCompat_EditText = 4911;

    public static final int Base_V7_Widget_AppCompat_Toolbar = 4912;

    /**
     * The Base_Widget_AppCompat_ fields take 4913–4970, 58 values. The
     * Base_Widget_AppCompat_Light_ entries (4940–4947) sit between the ImageButton and
     * ListMenuView entries by their names.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 4913;

    public static final int Base_Widget_AppCompat_ActionBar_Solid = 4914;

    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 4915;

    public static final int Base_Widget_AppCompat_ActionBar_TabText = 4916;

    public static final int Base_Widget_AppCompat_ActionBar_TabView = 4917;

    public static final int Base_Widget_AppCompat_ActionButton = 4918;

    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 4919;

    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 4920;

    public static final int Base_Widget_AppCompat_ActionMode = 4921;

    public static final int Base_Widget_AppCompat_ActivityChooserView = 4922;

    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 4923;

    public static final int Base_Widget_AppCompat_Button = 4924;

    public static final int Base_Widget_AppCompat_ButtonBar = 4925;

    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 4926;

    public static final int Base_Widget_AppCompat_Button_Borderless = 4927;

    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 4928;

    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 4929;

    public static final int Base_Widget_AppCompat_Button_Colored = 4930;

    public static final int Base_Widget_AppCompat_Button_Small = 4931;

    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 4932;

    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 4933;

    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 4934;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 4935;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 4936;

    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 4937;

    public static final int Base_Widget_AppCompat_EditText = 4938;

    public static final int Base_Widget_AppCompat_ImageButton = 4939;

    public static final int Base_Widget_AppCompat_Light_ActionBar = 4940;

    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 4941;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 4942;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 4943;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4944;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 4945;

    public static final int Base_Widget_AppCompat_Light_PopupMenu = 4946;

    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 4947;

    public static final int Base_Widget_AppCompat_ListMenuView = 4948;

    public static final int Base_Widget_AppCompat_ListPopupWindow = 4949;

    public static final int Base_Widget_AppCompat_ListView = 4950;

    public static final int Base_Widget_AppCompat_ListView_DropDown = 4951;

    public static final int Base_Widget_AppCompat_ListView_Menu = 4952;

    public static final int Base_Widget_AppCompat_PopupMenu = 4953;

    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 4954;

    public static final int Base_Widget_AppCompat_PopupWindow = 4955;

    public static final int Base_Widget_AppCompat_ProgressBar = 4956;

    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 4957;

    public static final int Base_Widget_AppCompat_RatingBar = 4958;

    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 4959;

    public static final int Base_Widget_AppCompat_RatingBar_Small = 4960;

    public static final int Base_Widget_AppCompat_SearchView = 4961;

    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 4962;

    public static final int Base_Widget_AppCompat_SeekBar = 4963;

    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 4964;

    public static final int Base_Widget_AppCompat_Spinner = 4965;

    public static final int Base_Widget_AppCompat_Spinner_Underlined = 4966;

    public static final int Base_Widget_AppCompat_TextView = 4967;

    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 4968;

    public static final int Base_Widget_AppCompat_Toolbar = 4969;

    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 4970;
    /**
     * The second style run starts here. After Base_Widget_AppCompat_Toolbar_Button_Navigation
     * (4970) the next value is 5492, and the run climbs by one to 5523.
     */
    public static final int Widget_MaterialComponents_Snackbar_TextView = 5492;

    public static final int Widget_MaterialComponents_TabLayout = 5493;

    public static final int Widget_MaterialComponents_TabLayout_Colored = 5494;

    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 5495;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 5496;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 5497;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 5498;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 5499;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 5500;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 5501;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 5502;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 5503;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 5504;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 5505;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 5506;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 5507;

    public static final int Widget_MaterialComponents_TextView = 5508;

    public static final int Widget_MaterialComponents_TimePicker = 5509;

    public static final int Widget_MaterialComponents_TimePicker_Button = 5510;

    public static final int Widget_MaterialComponents_TimePicker_Clock = 5511;

    public static final int Widget_MaterialComponents_TimePicker_Display = 5512;

    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 5513;

    public static final int Widget_MaterialComponents_TimePicker_ImageButton = 5514;

    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 5515;

    public static final int Widget_MaterialComponents_Toolbar = 5516;

    public static final int Widget_MaterialComponents_Toolbar_Primary = 5517;

    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 5518;

    public static final int Widget_MaterialComponents_Toolbar_Surface = 5519;

    public static final int Widget_MaterialComponents_Tooltip = 5520;

    /**
     * Widget_Support_CoordinatorLayout is 5521, the last capitalised style name. It differs from
     * styleable.CoordinatorLayout_keylines (6237) and from attr.coordinatorLayoutStyle (325).
     */
    public static final int Widget_Support_CoordinatorLayout = 5521;

    /**
     * The lowercase names dialog_change_clarity (5522) and waitDialog (5523) are listed after
     * every capitalised name and take the last two numbers. 5523 is one below styleable's first
     * value, 5524.
     */
    public static final int dialog_change_clarity = 5522;

    public static final int waitDialog = 5523;
  }

  /**
   * The plurals class has two fields, 4409 and 4410, directly below string's first value, 4411.
   */
  public static final class plurals {
    /**
     * connection_problem_notification is 4409 here, while
     * string.connection_problem_notification_title is 4542. The shared leading text does not make
     * the numbers related.
     */
    public static final int connection_problem_notification = 4409;

    /**
     * mtrl_badge_content_description is 4410. The string class has
     * mtrl_badge_numberless_content_description at 4614, a separate field in a separate class.
     */
    public static final int mtrl_badge_content_description = 4410;
  }

  /**
   * The string fields hold 333 consecutive values, 4411 through 4743, with no gaps. The run
   * continues straight from plurals (4410) and hands over to style (4744).
   */
  public static final class string {
    /**
     * READ_EXTERNAL_STORAGE, the one all-capitals name, is listed first and takes 4411. The
     * lowercase names follow from 4412.
     */
    public static final int READ_EXTERNAL_STORAGE = 4411;

    /**
     * The abc_ fields take 41 values, 4412–4452, ending with abc_toolbar_collapse_description. The
     * abc_font_family_ entries among them (4422–4433) are string-class ints, separate from the
     * FontFamily fields in styleable.
     */
    public static final int abc_action_bar_home_description = 4412;

    public static final int abc_action_bar_home_description_format = 4413;

    public static final int abc_action_bar_home_subtitle_description_format = 4414;

    public static final int abc_action_bar_up_description = 4415;

    public static final int abc_action_menu_overflow_description = 4416;

    public static final int abc_action_mode_done = 4417;

    public static final int abc_activity_chooser_view_see_all = 4418;

    public static final int abc_activitychooserview_choose_application = 4419;

    public static final int abc_capital_off = 4420;

    public static final int abc_capital_on = 4421;

    public static final int abc_font_family_body_1_material = 4422;

    public static final int abc_font_family_body_2_material = 4423;

    public static final int abc_font_family_button_material = 4424;

    public static final int abc_font_family_caption_material = 4425;

    public static final int abc_font_family_display_1_material = 4426;

    public static final int abc_font_family_display_2_material = 4427;

    public static final int abc_font_family_display_3_material = 4428;

    public static final int abc_font_family_display_4_material = 4429;

    public static final int abc_font_family_headline_material = 4430;

    public static final int abc_font_family_menu_material = 4431;

    public static final int abc_font_family_subhead_material = 4432;

    public static final int abc_font_family_title_material = 4433;

    public static final int abc_menu_alt_shortcut_label = 4434;

    public static final int abc_menu_ctrl_shortcut_label = 4435;

    public static final int abc_menu_delete_shortcut_label = 4436;

    public static final int abc_menu_enter_shortcut_label = 4437;

    public static final int abc_menu_function_shortcut_label = 4438;

    public static final int abc_menu_meta_shortcut_label = 4439;

    public static final int abc_menu_shift_shortcut_label = 4440;

    public static final int abc_menu_space_shortcut_label = 4441;

    public static final int abc_menu_sym_shortcut_label = 4442;

    public static final int abc_prepend_shortcut_label = 4443;

    public static final int abc_search_hint = 4444;

    public static final int abc_searchview_description_clear = 4445;

    public static final int abc_searchview_description_query = 4446;

    public static final int abc_searchview_description_search = 4447;

    public static final int abc_searchview_description_submit = 4448;

    public static final int abc_searchview_description_voice = 4449;

    public static final int abc_shareactionprovider_share_with = 4450;

    public static final int abc_shareactionprovider_share_with_application = 4451;

    public static final int abc_toolbar_collapse_description = 4452;

    /**
     * accept is 4453, and the add_tag fields follow at 4454–4466, 13 values. add_tag_sn_null
     * (4464) sorts after the add_tag_error_ fields by its name.
     */
    public static final int accept = 4453;

    public static final int add_tag = 4454;

    public static final int add_tag_error_black_list = 4455;

    public static final int add_tag_error_count = 4456;

    public static final int add_tag_error_exceed = 4457;

    public static final int add_tag_error_frequency = 4458;

    public static final int add_tag_error_not_online = 4459;

    public static final int add_tag_error_null = 4460;

    public static final int add_tag_error_repeat = 4461;

    public static final int add_tag_error_tagIllegal = 4462;

    public static final int add_tag_error_unbind = 4463;

    public static final int add_tag_sn_null = 4464;

    public static final int add_tag_success = 4465;

    public static final int add_tag_unknown_exception = 4466;

    public static final int alias_instruction = 4467;

    public static final int all_dir_name = 4468;

    public static final int all_image = 4469;

    public static final int all_video = 4470;

    public static final int app = 4471;

    /**
     * app_name is 4472. host_app_name (4568) and library_name (4577) are separate fields, so
     * choosing between them means naming the exact one.
     */
    public static final int app_name = 4472;

    public static final int appbar_scrolling_view_behavior = 4473;

    public static final int auth_google_play_services_client_facebook_display_name = 4474;

    public static final int auth_google_play_services_client_google_display_name = 4475;

    /**
     * bind_alias takes 4476, its fields run to bind_alias_unknown_exception (4486), and
     * bind_request_sended is 4487. Each has an unbind counterpart exactly 249 higher (unbind_alias
     * is 4725, unbind_request_sended is 4736). That offset is a result of name order, so code
     * should name the unbind field rather than add 249.
     */
    public static final int bind_alias = 4476;

    public static final int bind_alias_error_alias_invalid = 4477;

    public static final int bind_alias_error_cid_lost = 4478;

    public static final int bind_alias_error_connect_lost = 4479;

    public static final int bind_alias_error_frequency = 4480;

    public static final int bind_alias_error_param_error = 4481;

    public static final int bind_alias_error_request_filter = 4482;

    public static final int bind_alias_error_sn_invalid = 4483;

    public static final int bind_alias_hint = 4484;

    public static final int bind_alias_success = 4485;

    public static final int bind_alias_unknown_exception = 4486;

    public static final int bind_request_sended = 4487;

    public static final int bottom_sheet_behavior = 4488;

    public static final int bottomsheet_action_expand_halfway = 4489;

    public static final int button_ok = 4490;

    public static final int cant_play_video = 4491;

    /**
     * The cast_notification_ fields take 4492–4494. The drawable class has separate
     * cast_ic_notification_ fields at 2169–2173.
     */
    public static final int cast_notification_connected_message = 4492;

    public static final int cast_notification_connecting_message = 4493;

    public static final int cast_notification_disconnect = 4494;

    /**
     * The character_counter_ fields take 4495–4497. TextInputLayout_counterEnabled (0x1b5b, 7003)
     * is a styleable field, not part of this sequence.
     */
    public static final int character_counter_content_description = 4495;

    public static final int character_counter_overflowed_content_description = 4496;

    public static final int character_counter_pattern = 4497;

    public static final int check_silent_time_format = 4498;

    public static final int chip_text = 4499;

    public static final int cid_empty = 4500;

    public static final int cid_state = 4501;

    public static final int clear_text_end_icon_content_description = 4502;

    public static final int close_drawer = 4503;

    public static final int close_sheet = 4504;

    public static final int cloud_query_str = 4505;

    public static final int cloud_share_tip1 = 4506;

    public static final int cloud_share_tip2 = 4507;

    public static final int collapsed = 4508;

    /**
     * The common_google_play_services_ fields take 26 values, 4509–4534, and are followed by
     * common_open_on_phone (4535) and the common_signin_button_text fields (4536–4537).
     */
    public static final int common_google_play_services_api_unavailable_text = 4509;

    public static final int common_google_play_services_enable_button = 4510;

    public static final int common_google_play_services_enable_text = 4511;

    public static final int common_google_play_services_enable_title = 4512;

    public static final int common_google_play_services_install_button = 4513;

    public static final int common_google_play_services_install_text_phone = 4514;

    public static final int common_google_play_services_install_text_tablet = 4515;

    public static final int common_google_play_services_install_title = 4516;

    public static final int common_google_play_services_invalid_account_text = 4517;

    public static final int common_google_play_services_invalid_account_title = 4518;

    public static final int common_google_play_services_network_error_text = 4519;

    public static final int common_google_play_services_network_error_title = 4520;

    public static final int common_google_play_services_notification_ticker = 4521;

    public static final int common_google_play_services_restricted_profile_text = 4522;

    public static final int common_google_play_services_restricted_profile_title = 4523;

    public static final int common_google_play_services_sign_in_failed_text = 4524;

    public static final int common_google_play_services_sign_in_failed_title = 4525;

    public static final int common_google_play_services_unknown_issue = 4526;

    public static final int common_google_play_services_unsupported_text = 4527;

    public static final int common_google_play_services_unsupported_title = 4528;

    public static final int common_google_play_services_update_button = 4529;

    public static final int common_google_play_services_update_text = 4530;

    public static final int common_google_play_services_update_title = 4531;

    public static final int common_google_play_services_updating_text = 4532;

    public static final int common_google_play_services_updating_title = 4533;

    public static final int common_google_play_services_wear_update_text = 4534;

    public static final int common_open_on_phone = 4535;

    public static final int common_signin_button_text = 4536;

    public static final int common_signin_button_text_long = 4537;

    /**
     * The confirm fields take 4538–4541. The connection_problem_notification_title field that
     * follows (4542) sits in this class, while the plurals class holds
     * connection_problem_notification at 4409.
     */
    public static final int confirm = 4538;

    public static final int confirm_bind = 4539;

    public static final int confirm_setting = 4540;

    public static final int confirm_unbind = 4541;

    public static final int connection_problem_notification_title = 4542;

    public static final int copy = 4543;

    public static final int copy_successed = 4544;

    public static final int count_string = 4545;

    public static final int create_calendar_message = 4546;

    public static final int create_calendar_title = 4547;

    public static final int decline = 4548;

    /**
     * The camelCase names defaultConnectionRetries (4549) and defaultMockGpsName (4550) are listed
     * before default_error_message (4551), so capital letters after "default" place a name ahead
     * of an underscore.
     */
    public static final int defaultConnectionRetries = 4549;

    public static final int defaultMockGpsName = 4550;

    public static final int default_error_message = 4551;

    public static final int default_popup_window_title = 4552;

    public static final int dialog = 4553;

    public static final int done = 4554;

    public static final int dropdown_menu = 4555;

    public static final int error_icon_content_description = 4556;

    public static final int expanded = 4557;

    public static final int exposed_dropdown_menu_content_description = 4558;

    public static final int fab_transformation_scrim_behavior = 4559;

    public static final int fab_transformation_sheet_behavior = 4560;

    public static final int face_create_group_tips = 4561;

    public static final int face_join_group_tips = 4562;

    public static final int foreground_gps_provider_started_notification = 4563;

    public static final int foreground_service_started_notification_title = 4564;

    public static final int hang_up_finsh = 4565;

    public static final int hello_blank_fragment = 4566;

    public static final int hide_bottom_view_on_scroll_behavior = 4567;

    public static final int host_app_name = 4568;

    public static final int icon_content_description = 4569;

    public static final int ijkplayer_dummy = 4570;

    public static final int image_map_str = 4571;

    public static final int in_progress = 4572;

    public static final int indeterminate = 4573;

    public static final int input_alias = 4574;

    public static final int input_tag = 4575;

    public static final int item_view_role_description = 4576;

    public static final int library_name = 4577;

    public static final int log_cleared = 4578;

    public static final int long_click_record = 4579;

    public static final int material_clock_display_divider = 4580;

    public static final int material_clock_toggle_content_description = 4581;

    public static final int material_hour_selection = 4582;

    public static final int material_hour_suffix = 4583;

    public static final int material_minute_selection = 4584;

    public static final int material_minute_suffix = 4585;

    public static final int material_motion_easing_accelerated = 4586;

    public static final int material_motion_easing_decelerated = 4587;

    public static final int material_motion_easing_emphasized = 4588;

    public static final int material_motion_easing_linear = 4589;

    public static final int material_motion_easing_standard = 4590;

    public static final int material_slider_range_end = 4591;

    public static final int material_slider_range_start = 4592;

    public static final int material_timepicker_am = 4593;

    public static final int material_timepicker_clock_mode_description = 4594;

    public static final int material_timepicker_hour = 4595;

    public static final int material_timepicker_minute = 4596;

    public static final int material_timepicker_pm = 4597;

    public static final int material_timepicker_select_time = 4598;

    public static final int material_timepicker_text_input_mode_description = 4599;

    /**
     * The msg_ fields take 14 values, 4600–4613. msg_two_many_connection_problems is written that
     * way in the name and must be referenced exactly as spelled.
     */
    public static final int msg_amount_limit = 4600;

    public static final int msg_bluetooth_disabled = 4601;

    public static final int msg_bluetooth_gps_unavaible = 4602;

    public static final int msg_bluetooth_unsupported = 4603;

    public static final int msg_camera_framework_bug = 4604;

    public static final int msg_gps_provider_already_started = 4605;

    public static final int msg_gps_provider_started = 4606;

    public static final int msg_gps_provider_stopped = 4607;

    public static final int msg_gps_provider_stopped_by_problem = 4608;

    public static final int msg_mock_location_disabled = 4609;

    public static final int msg_nmea_recording_started = 4610;

    public static final int msg_nmea_recording_stopped = 4611;

    public static final int msg_size_limit = 4612;

    public static final int msg_two_many_connection_problems = 4613;

    /**
     * The mtrl_ fields take 35 values, 4614–4648, ending with
     * mtrl_picker_toggle_to_year_selection. The mtrl_picker_ entries alone run 4618–4648.
     */
    public static final int mtrl_badge_numberless_content_description = 4614;

    public static final int mtrl_chip_close_icon_content_description = 4615;

    public static final int mtrl_exceed_max_badge_number_content_description = 4616;

    public static final int mtrl_exceed_max_badge_number_suffix = 4617;

    public static final int mtrl_picker_a11y_next_month = 4618;

    public static final int mtrl_picker_a11y_prev_month = 4619;

    public static final int mtrl_picker_announce_current_selection = 4620;

    public static final int mtrl_picker_cancel = 4621;

    public static final int mtrl_picker_confirm = 4622;

    public static final int mtrl_picker_date_header_selected = 4623;

    public static final int mtrl_picker_date_header_title = 4624;

    public static final int mtrl_picker_date_header_unselected = 4625;

    public static final int mtrl_picker_day_of_week_column_header = 4626;

    public static final int mtrl_picker_invalid_format = 4627;

    public static final int mtrl_picker_invalid_format_example = 4628;

    public static final int mtrl_picker_invalid_format_use = 4629;

    public static final int mtrl_picker_invalid_range = 4630;

    public static final int mtrl_picker_navigate_to_year_description = 4631;

    public static final int mtrl_picker_out_of_range = 4632;

    public static final int mtrl_picker_range_header_only_end_selected = 4633;

    public static final int mtrl_picker_range_header_only_start_selected = 4634;

    public static final int mtrl_picker_range_header_selected = 4635;

    public static final int mtrl_picker_range_header_title = 4636;

    public static final int mtrl_picker_range_header_unselected = 4637;

    public static final int mtrl_picker_save = 4638;

    public static final int mtrl_picker_text_input_date_hint = 4639;

    public static final int mtrl_picker_text_input_date_range_end_hint = 4640;

    public static final int mtrl_picker_text_input_date_range_start_hint = 4641;

    public static final int mtrl_picker_text_input_day_abbr = 4642;

    public static final int mtrl_picker_text_input_month_abbr = 4643;

    public static final int mtrl_picker_text_input_year_abbr = 4644;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 4645;

    public static final int mtrl_picker_toggle_to_day_selection = 4646;

    public static final int mtrl_picker_toggle_to_text_input_mode = 4647;

    public static final int mtrl_picker_toggle_to_year_selection = 4648;

    public static final int nav_app_bar_navigate_up_description = 4649;

    public static final int nav_app_bar_open_drawer_description = 4650;

    public static final int navigation_menu = 4651;

    public static final int network_invalid = 4652;

    public static final int not_selected = 4653;

    /**
     * off is 4654 and on is 4657 in this class. The id class also declares off (0xd56, 3414) and
     * on (0xd59, 3417), so R2.string.off and R2.id.off are different ints.
     */
    public static final int off = 4654;

    public static final int offline = 4655;

    public static final int offline_image_map_str = 4656;

    public static final int on = 4657;

    public static final int online = 4658;

    public static final int online_state = 4659;

    /**
     * packageName is 4660, an int in the string class like its neighbours. It sits between
     * online_state (4659) and password_toggle_content_description (4661).
     */
    public static final int packageName = 4660;

    public static final int password_toggle_content_description = 4661;

    public static final int path_password_eye = 4662;

    public static final int path_password_eye_mask_strike_through = 4663;

    public static final int path_password_eye_mask_visible = 4664;

    public static final int path_password_strike_through = 4665;

    public static final int place_autocomplete_clear_button = 4666;

    public static final int place_autocomplete_search_hint = 4667;

    public static final int ple_check_nentwork = 4668;

    /**
     * preview is 4669 here, while id.preview is 0xd80 (3456). The same simple name in two nested
     * classes gives two numbers.
     */
    public static final int preview = 4669;

    public static final int push_notification_msg_content = 4670;

    public static final int push_notification_msg_title = 4671;

    public static final int push_notification_title = 4672;

    public static final int push_transmission_data = 4673;

    public static final int range_end = 4674;

    public static final int range_start = 4675;

    public static final int rationale_ask_again = 4676;

    public static final int release_cancel = 4677;

    public static final int sdk_server = 4678;

    public static final int sdk_ver = 4679;

    public static final int search_menu_title = 4680;

    public static final int select = 4681;

    public static final int select_image_title = 4682;

    public static final int select_null = 4683;

    public static final int select_title = 4684;

    public static final int select_video_title = 4685;

    public static final int selected = 4686;

    public static final int send_successed = 4687;

    public static final int service_closed_because_connection_problem_notification = 4688;

    public static final int service_closed_because_connection_problem_notification_title = 4689;

    public static final int set_silent_time_instruction = 4690;

    public static final int set_tag = 4691;

    /**
     * The share_gallery_ and share_task_ fields take 4692–4698. share_task_denied (4697) sits
     * between share_task_cancel_oper and share_task_save_oper by its name.
     */
    public static final int share_gallery_cancel = 4692;

    public static final int share_gallery_cancel_oper = 4693;

    public static final int share_gallery_save_oper = 4694;

    public static final int share_task_cancel = 4695;

    public static final int share_task_cancel_oper = 4696;

    public static final int share_task_denied = 4697;

    public static final int share_task_save_oper = 4698;

    public static final int silent_begin_hint = 4699;

    public static final int silent_duration_hint = 4700;

    public static final int silent_time_config = 4701;

    public static final int status_bar_notification_info_overflow = 4702;

    public static final int store_picture_message = 4703;

    public static final int store_picture_title = 4704;

    public static final int str_gddb_label_source = 4705;

    public static final int str_list_hide = 4706;

    public static final int str_list_show = 4707;

    public static final int str_long_image_none_tip = 4708;

    public static final int str_long_theme_none_tip = 4709;

    public static final int switch_role = 4710;

    public static final int tab = 4711;

    public static final int tag_des = 4712;

    public static final int tag_empty = 4713;

    public static final int tag_format_hint = 4714;

    public static final int tag_too_long = 4715;

    public static final int template_percent = 4716;

    public static final int time_too_short = 4717;

    public static final int tip_cloud_query_input = 4718;

    public static final int tip_cloud_query_point = 4719;

    public static final int tip_cloud_query_polygon = 4720;

    public static final int tip_cloud_query_switch_point = 4721;

    public static final int title_activity_cloud_list = 4722;

    public static final int title_settings_dialog = 4723;

    public static final int tuban_map_choose_tips = 4724;

    /**
     * The unbind_alias fields take 4725–4735, and unbind_request_sended is 4736. Each mirrors a
     * bind_ field 249 lower.
     */
    public static final int unbind_alias = 4725;

    public static final int unbind_alias_error_alias_invalid = 4726;

    public static final int unbind_alias_error_cid_lost = 4727;

    public static final int unbind_alias_error_connect_lost = 4728;

    public static final int unbind_alias_error_frequency = 4729;

    public static final int unbind_alias_error_param_error = 4730;

    public static final int unbind_alias_error_request_filter = 4731;

    public static final int unbind_alias_error_sn_invalid = 4732;

    public static final int unbind_alias_hint = 4733;

    public static final int unbind_alias_success = 4734;

    public static final int unbind_alias_unknown_exception = 4735;

    public static final int unbind_request_sended = 4736;

    public static final int up_for_cancel = 4737;

    public static final int vector_map_str = 4738;

    /**
     * video is 4739 here, while drawable.video is 2517, so the two nested classes give two
     * separate numbers for one name.
     */
    public static final int video = 4739;

    public static final int video_dir_name = 4740;

    public static final int wallet_buy_button_place_holder = 4741;

    public static final int want_to_cancle = 4742;

    /**
     * work_preview_content is 4743, the highest string value. The next number, 4744, belongs to
     * style.ActionSheetDialogStyle.
     */
    public static final int work_preview_content = 4743;
  }

  /**
   * The id fields fall into three value bands: 131056 for title_back alone, 3032–3485 for the
   * hexadecimal run, and 3957–4037 for the decimal run at the end. Numbers 3486–3956 belong to no
   * id field here.
   */
  public static final class id {
    /**
     * title_back is listed first, ahead of the alphabetical order that follows. 0x1fff0 is 65536 +
     * 65520 = 131056, above every other value in the file (the next highest is styleable's 7145).
     */
    public static final int title_back=0x1fff0;

    /**
     * The hexadecimal run starts here. 0xbd8 is 2816 + 208 + 8 = 3032, and the run climbs by one
     * for 454 fields to reset at 0xd9d (3485).
     */
    public static final int italic=0xbd8;

    /**
     * The item_ fields take 0xbd9–0xc1a (3033–3098). item and its longer siblings are distinct
     * ints, so a switch over view ids can hold them all without clashing.
     */
    public static final int item=0xbd9;

    public static final int item_choose_str_tv=0xbda;

    public static final int item_cloud_content=0xbdb;

    public static final int item_cloud_delete=0xbdc;

    public static final int item_cloud_detail_item_result_iv=0xbdd;

    public static final int item_cloud_detail_item_result_tv=0xbde;

    public static final int item_cloud_detail_table_divider_first=0xbdf;

    public static final int item_cloud_detail_table_divider_second=0xbe0;

    public static final int item_cloud_detail_table_divider_third=0xbe1;

    public static final int item_cloud_detail_table_left=0xbe2;

    public static final int item_cloud_detail_table_mid=0xbe3;

    public static final int item_cloud_detail_table_right=0xbe4;

    public static final int item_cloud_detail_table_third=0xbe5;

    public static final int item_cloud_layout=0xbe6;

    public static final int item_cloud_loc_tv=0xbe7;

    public static final int item_cloud_name=0xbe8;

    public static final int item_cloud_state=0xbe9;

    public static final int item_cloud_temporal_image=0xbea;

    public static final int item_cloud_temporal_image_iv=0xbeb;

    public static final int item_cloud_temporal_image_long=0xbec;

    public static final int item_cloud_temporal_image_long_text=0xbed;

    public static final int item_cloud_temporal_image_none=0xbee;

    public static final int item_cloud_temporal_image_none_text=0xbef;

    public static final int item_cloud_temporal_other_title=0xbf0;

    public static final int item_cloud_temporal_other_title_show_data_iv=0xbf1;

    public static final int item_cloud_temporal_other_title_show_data_ll=0xbf2;

    public static final int item_cloud_temporal_other_title_show_data_tv=0xbf3;

    public static final int item_cloud_temporal_other_title_tv=0xbf4;

    public static final int item_cloud_temporal_remote_title=0xbf5;

    public static final int item_cloud_temporal_remote_title_left_label=0xbf6;

    public static final int item_cloud_temporal_remote_title_left_tv=0xbf7;

    public static final int item_cloud_temporal_remote_title_right_label=0xbf8;

    public static final int item_cloud_temporal_remote_title_right_tv=0xbf9;

    public static final int item_cloud_temporal_tabel=0xbfa;

    public static final int item_cloud_time=0xbfb;

    public static final int item_cloudservice_detail_analyse_tv=0xbfc;

    public static final int item_cloudservice_favorite=0xbfd;

    public static final int item_cloudservice_filter_tv=0xbfe;

    public static final int item_cloudservice_layout=0xbff;

    public static final int item_config_filter_recyclerview=0xc00;

    public static final int item_distance=0xc01;

    public static final int item_divider=0xc02;

    public static final int item_from_iv=0xc03;

    public static final int item_group_name=0xc04;

    public static final int item_img=0xc05;

    public static final int item_message_divider=0xc06;

    public static final int item_message_iv_isnew=0xc07;

    public static final int item_message_iv_type=0xc08;

    public static final int item_message_tv_content=0xc09;

    public static final int item_message_tv_time=0xc0a;

    public static final int item_message_tv_title=0xc0b;

    public static final int item_msg_delete=0xc0c;

    public static final int item_pop_filter_child=0xc0d;

    public static final int item_pop_filter_rv=0xc0e;

    public static final int item_task_num_tv=0xc0f;

    public static final int item_task_prj_dcstate_tv=0xc10;

    public static final int item_task_prj_name_tv=0xc11;

    public static final int item_task_prj_second_name_tv=0xc12;

    public static final int item_task_prj_state_tv=0xc13;

    public static final int item_task_prj_time_tv=0xc14;

    public static final int item_to_iv=0xc15;

    public static final int item_touch_helper_previous_elevation=0xc16;

    public static final int item_upload_task_mj=0xc17;

    public static final int item_upload_task_name=0xc18;

    public static final int item_upload_task_sel_iv=0xc19;

    public static final int item_upload_task_time=0xc1a;

    /**
     * iv is 0xc1b (3099), and the iv_ fields run to iv_video_to_icon at 0xc74 (3188). In a switch,
     * iv_back (0xc25, 3109) and iv_close (0xc2d, 3117) are legal case labels because they are
     * constant expressions. Two equal labels in one switch would not compile.
     */
    public static final int iv=0xc1b;

    public static final int iv_add=0xc1c;

    public static final int iv_adjust=0xc1d;

    public static final int iv_all_choose=0xc1e;

    public static final int iv_approve=0xc1f;

    public static final int iv_arrow=0xc20;

    public static final int iv_audio_from_img=0xc21;

    public static final int iv_audio_switch=0xc22;

    public static final int iv_audio_to_img=0xc23;

    public static final int iv_auth_right=0xc24;

    public static final int iv_back=0xc25;

    public static final int iv_baidu=0xc26;

    public static final int iv_cannot_select=0xc27;

    public static final int iv_choose_analyse_type_all=0xc28;

    public static final int iv_chose=0xc29;

    public static final int iv_chosen_area=0xc2a;

    public static final int iv_chosen_mark=0xc2b;

    public static final int iv_clear=0xc2c;

    public static final int iv_close=0xc2d;

    public static final int iv_cloud=0xc2e;

    public static final int iv_cloud_query=0xc2f;

    public static final int iv_contacts_tab=0xc30;

    public static final int iv_del=0xc31;

    public static final int iv_download=0xc32;

    public static final int iv_edit=0xc33;

    public static final int iv_file_from_icon=0xc34;

    public static final int iv_file_to_icon=0xc35;

    public static final int iv_filter_area=0xc36;

    public static final int iv_fold=0xc37;

    public static final int iv_fri_req_tab=0xc38;

    public static final int iv_from_file_pic=0xc39;

    public static final int iv_gaode=0xc3a;

    public static final int iv_help=0xc3b;

    public static final int iv_icon=0xc3c;

    public static final int iv_invite=0xc3d;

    public static final int iv_invite_work_circl=0xc3e;

    public static final int iv_is_admin=0xc3f;

    public static final int iv_iv_message=0xc40;

    public static final int iv_locate_center=0xc41;

    public static final int iv_manage=0xc42;

    public static final int iv_more=0xc43;

    public static final int iv_move_bottom=0xc44;

    public static final int iv_move_close=0xc45;

    public static final int iv_move_left=0xc46;

    public static final int iv_move_right=0xc47;

    public static final int iv_move_top=0xc48;

    public static final int iv_msg_fri_req_icon=0xc49;

    public static final int iv_msg_icon=0xc4a;

    public static final int iv_msg_ignore=0xc4b;

    public static final int iv_msg_is_notify=0xc4c;

    public static final int iv_msg_is_top=0xc4d;

    public static final int iv_msg_new=0xc4e;

    public static final int iv_msg_patrol_task_icon=0xc4f;

    public static final int iv_msg_system_icon=0xc50;

    public static final int iv_msg_tab=0xc51;

    public static final int iv_msg_task_icon=0xc52;

    public static final int iv_msg_video_icon=0xc53;

    public static final int iv_my_tab=0xc54;

    public static final int iv_notice_from_left=0xc55;

    public static final int iv_notice_to_left=0xc56;

    public static final int iv_parent_chosen=0xc57;

    public static final int iv_parent_level=0xc58;

    public static final int iv_pdf=0xc59;

    public static final int iv_photo_cloud=0xc5a;

    public static final int iv_pic_from_content=0xc5b;

    public static final int iv_pic_from_icon=0xc5c;

    public static final int iv_pic_to_content=0xc5d;

    public static final int iv_pic_to_icon=0xc5e;

    public static final int iv_profile_photo=0xc5f;

    public static final int iv_qr_arrow_right=0xc60;

    public static final int iv_qr_code=0xc61;

    public static final int iv_quick_snap=0xc62;

    public static final int iv_sel=0xc63;

    public static final int iv_select=0xc64;

    public static final int iv_select_all=0xc65;

    public static final int iv_select_person=0xc66;

    public static final int iv_share=0xc67;

    public static final int iv_share_from_pic=0xc68;

    public static final int iv_share_from_state_save=0xc69;

    public static final int iv_share_to_pic=0xc6a;

    public static final int iv_task_detail_sync=0xc6b;

    public static final int iv_task_tonext=0xc6c;

    public static final int iv_task_topre=0xc6d;

    public static final int iv_tips_close=0xc6e;

    public static final int iv_title_filter=0xc6f;

    public static final int iv_to_file_pic=0xc70;

    public static final int iv_video_from_content=0xc71;

    public static final int iv_video_from_icon=0xc72;

    public static final int iv_video_to_content=0xc73;

    public static final int iv_video_to_icon=0xc74;

    /**
     * iy_cloud_query is 0xc75 (3189) and iy_quick_snap is 0xc76 (3190). They follow
     * iv_video_to_icon because "y" comes after "v". iv_cloud_query (0xc2f, 3119) and iv_quick_snap
     * (0xc62, 3170) are different fields.
     */
    public static final int iy_cloud_query=0xc75;

    public static final int iy_quick_snap=0xc76;

    public static final int jcameraview=0xc77;

    public static final int jumpToEnd=0xc78;

    public static final int jumpToStart=0xc79;

    /**
     * lLayout_content is 0xc7a (3194). The capital L after the first letter places it before
     * labeled (0xc7b, 3195).
     */
    public static final int lLayout_content=0xc7a;

    public static final int labeled=0xc7b;

    public static final int layerSwitch_image=0xc7c;

    public static final int layerSwitch_offline_image=0xc7d;

    public static final int layerSwitch_vector=0xc7e;

    /**
     * layout is 0xc7f (3199) in id, while attr.layout is 0x0246 (582) and SearchView_layout is
     * 0x1aa6 (6822).
     */
    public static final int layout=0xc7f;

    public static final int left=0xc80;

    public static final int leftToRight=0xc81;

    public static final int left_recycler=0xc82;

    public static final int left_tv_name=0xc83;

    public static final int left_view=0xc84;

    public static final int length=0xc85;

    public static final int light=0xc86;

    public static final int line1=0xc87;

    public static final int line3=0xc88;

    public static final int linear=0xc89;

    public static final int listMode=0xc8a;

    public static final int list_item=0xc8b;

    public static final int list_item_layout=0xc8c;

    /**
     * The ll_ fields take 0xc8d–0xca4, which is 3213–3236. ll_search_edit and ll_search_main each
     * carry sub-fields, and each sub-field is numbered in its own right.
     */
    public static final int ll_cloud_detail_table_total=0xc8d;

    public static final int ll_content=0xc8e;

    public static final int ll_detail_content=0xc8f;

    public static final int ll_head=0xc90;

    public static final int ll_item=0xc91;

    public static final int ll_item_view=0xc92;

    public static final int ll_person_list_title=0xc93;

    public static final int ll_preview_content=0xc94;

    public static final int ll_program_group_content=0xc95;

    public static final int ll_region_content=0xc96;

    public static final int ll_right_action=0xc97;

    public static final int ll_search=0xc98;

    public static final int ll_search_edit=0xc99;

    public static final int ll_search_edit_back=0xc9a;

    public static final int ll_search_edit_personal=0xc9b;

    public static final int ll_search_edit_personal_name=0xc9c;

    public static final int ll_search_edit_personal_no_name=0xc9d;

    public static final int ll_search_main=0xc9e;

    public static final int ll_search_main_back=0xc9f;

    public static final int ll_search_main_personal=0xca0;

    public static final int ll_search_main_scan=0xca1;

    public static final int ll_send=0xca2;

    public static final int ll_send_msg=0xca3;

    public static final int ll_workgroup_name=0xca4;

    public static final int load_text=0xca5;

    public static final int loading=0xca6;

    public static final int logo_only=0xca7;

    /**
     * The ly_ fields take 0xca8–0xcdf, which is 3240–3295, 56 values, ending with ly_work_circle.
     */
    public static final int ly_add_person=0xca8;

    public static final int ly_add_share=0xca9;

    public static final int ly_add_share_two=0xcaa;

    public static final int ly_album=0xcab;

    public static final int ly_approve=0xcac;

    public static final int ly_audio_from_img=0xcad;

    public static final int ly_audio_to_img=0xcae;

    public static final int ly_bg_transparent=0xcaf;

    public static final int ly_bottom=0xcb0;

    public static final int ly_chat_send_msg=0xcb1;

    public static final int ly_contacts=0xcb2;

    public static final int ly_contacts_tab=0xcb3;

    public static final int ly_create_workmate=0xcb4;

    public static final int ly_declare=0xcb5;

    public static final int ly_face_create_group=0xcb6;

    public static final int ly_file=0xcb7;

    public static final int ly_filter_dczf=0xcb8;

    public static final int ly_fri_req_tab=0xcb9;

    public static final int ly_is_admin=0xcba;

    public static final int ly_item=0xcbb;

    public static final int ly_item_parent=0xcbc;

    public static final int ly_item_workmate_msg=0xcbd;

    public static final int ly_mass_phone_msg=0xcbe;

    public static final int ly_msg=0xcbf;

    public static final int ly_msg_tab=0xcc0;

    public static final int ly_my_tab=0xcc1;

    public static final int ly_notice=0xcc2;

    public static final int ly_notice_from_pic=0xcc3;

    public static final int ly_notice_to_pic=0xcc4;

    public static final int ly_parent=0xcc5;

    public static final int ly_parent_title=0xcc6;

    public static final int ly_person_list_all=0xcc7;

    public static final int ly_person_num=0xcc8;

    public static final int ly_prj_info=0xcc9;

    public static final int ly_qr=0xcca;

    public static final int ly_qrcode=0xccb;

    public static final int ly_recommend=0xccc;

    public static final int ly_rectangle=0xccd;

    public static final int ly_refresh=0xcce;

    public static final int ly_report=0xccf;

    public static final int ly_rootview=0xcd0;

    public static final int ly_scan=0xcd1;

    public static final int ly_search=0xcd2;

    public static final int ly_search_contacts=0xcd3;

    public static final int ly_search_dep=0xcd4;

    public static final int ly_share=0xcd5;

    public static final int ly_tab_head=0xcd6;

    public static final int ly_tab_letter=0xcd7;

    public static final int ly_tab_political=0xcd8;

    public static final int ly_tab_workgroup=0xcd9;

    public static final int ly_take_photo=0xcda;

    public static final int ly_task=0xcdb;

    public static final int ly_title_filter=0xcdc;

    public static final int ly_verify_view=0xcdd;

    public static final int ly_view_move=0xcde;

    public static final int ly_work_circle=0xcdf;

    /**
     * mSuperFileView is 0xce0 (3296). Its capital S places it ahead of manage_del (0xce1, 3297).
     */
    public static final int mSuperFileView=0xce0;

    public static final int manage_del=0xce1;

    public static final int manage_receive=0xce2;

    public static final int manage_uav=0xce3;

    public static final int map_group_view=0xce4;

    public static final int map_icon_tr=0xce5;

    public static final int map_iv_jt_analysis=0xce6;

    public static final int map_iv_jt_nav=0xce7;

    public static final int map_iv_locate=0xce8;

    public static final int map_jt_operation=0xce9;

    public static final int map_layout=0xcea;

    public static final int map_view_test=0xceb;

    public static final int map_view_test1=0xcec;

    public static final int mapview=0xced;

    public static final int mask_view=0xcee;

    public static final int masked=0xcef;

    public static final int match_parent=0xcf0;

    /**
     * The material_ id fields take 0xcf1–0xd03, which is 3313–3331. The string class has its own
     * material_ fields at 4580–4599, separate numbers under similar names.
     */
    public static final int material_clock_display=0xcf1;

    public static final int material_clock_face=0xcf2;

    public static final int material_clock_hand=0xcf3;

    public static final int material_clock_period_am_button=0xcf4;

    public static final int material_clock_period_pm_button=0xcf5;

    public static final int material_clock_period_toggle=0xcf6;

    public static final int material_hour_text_input=0xcf7;

    public static final int material_hour_tv=0xcf8;

    public static final int material_label=0xcf9;

    public static final int material_minute_text_input=0xcfa;

    public static final int material_minute_tv=0xcfb;

    public static final int material_textinput_timepicker=0xcfc;

    public static final int material_timepicker_cancel_button=0xcfd;

    public static final int material_timepicker_container=0xcfe;

    public static final int material_timepicker_edit_text=0xcff;

    public static final int material_timepicker_mode_button=0xd00;

    public static final int material_timepicker_ok_button=0xd01;

    public static final int material_timepicker_view=0xd02;

    public static final int material_value_index=0xd03;

    public static final int media_actions=0xd04;

    public static final int media_image=0xd05;

    public static final int media_viewpager=0xd06;

    public static final int medies_recycler=0xd07;

    public static final int message=0xd08;

    public static final int middle=0xd09;

    public static final int mini=0xd0a;

    public static final int monochrome=0xd0b;

    public static final int month_grid=0xd0c;

    public static final int month_navigation_bar=0xd0d;

    public static final int month_navigation_fragment_toggle=0xd0e;

    public static final int month_navigation_next=0xd0f;

    public static final int month_navigation_previous=0xd10;

    public static final int month_title=0xd11;

    public static final int more_analyse=0xd12;

    public static final int motion_base=0xd13;

    public static final int msg_fri_req=0xd14;

    public static final int msg_patrol_task=0xd15;

    public static final int msg_srl=0xd16;

    public static final int msg_system=0xd17;

    public static final int msg_task=0xd18;

    public static final int msg_video=0xd19;

    /**
     * The mtrl_ id fields take 0xd1a–0xd30, which is 3354–3376, 23 values. The string mtrl_ fields
     * (4614–4648) lie in another range.
     */
    public static final int mtrl_anchor_parent=0xd1a;

    public static final int mtrl_calendar_day_selector_frame=0xd1b;

    public static final int mtrl_calendar_days_of_week=0xd1c;

    public static final int mtrl_calendar_frame=0xd1d;

    public static final int mtrl_calendar_main_pane=0xd1e;

    public static final int mtrl_calendar_months=0xd1f;

    public static final int mtrl_calendar_selection_frame=0xd20;

    public static final int mtrl_calendar_text_input_frame=0xd21;

    public static final int mtrl_calendar_year_selector_frame=0xd22;

    public static final int mtrl_card_checked_layer_id=0xd23;

    public static final int mtrl_child_content_container=0xd24;

    public static final int mtrl_internal_children_alpha_tag=0xd25;

    public static final int mtrl_motion_snapshot_view=0xd26;

    public static final int mtrl_picker_fullscreen=0xd27;

    public static final int mtrl_picker_header=0xd28;

    public static final int mtrl_picker_header_selection_text=0xd29;

    public static final int mtrl_picker_header_title_and_selection=0xd2a;

    public static final int mtrl_picker_header_toggle=0xd2b;

    public static final int mtrl_picker_text_input_date=0xd2c;

    public static final int mtrl_picker_text_input_range_end=0xd2d;

    public static final int mtrl_picker_text_input_range_start=0xd2e;

    public static final int mtrl_picker_title_text=0xd2f;

    public static final int mtrl_view_tag_bottom_padding=0xd30;

    public static final int multiply=0xd31;

    public static final int mytask_view=0xd32;

    public static final int name=0xd33;

    public static final int name_organi_title=0xd34;

    public static final int nav_controller_view_tag=0xd35;

    public static final int nav_host_fragment_container=0xd36;

    public static final int navigation_bar_item_icon_view=0xd37;

    public static final int navigation_bar_item_labels_group=0xd38;

    public static final int navigation_bar_item_large_label_view=0xd39;

    public static final int navigation_bar_item_small_label_view=0xd3a;

    public static final int navigation_header_container=0xd3b;

    public static final int need_edit=0xd3c;

    public static final int never=0xd3d;

    /**
     * The new_cloud_ fields take 0xd3e–0xd45, which is 3390–3397.
     */
    public static final int new_cloud_btn_send=0xd3e;

    public static final int new_cloud_btn_skip=0xd3f;

    public static final int new_cloud_iv_clear=0xd40;

    public static final int new_cloud_iv_layer=0xd41;

    public static final int new_cloud_iv_multipolygon=0xd42;

    public static final int new_cloud_iv_revoke=0xd43;

    public static final int new_cloud_iv_step=0xd44;

    public static final int new_cloud_step_text=0xd45;

    public static final int nice_video_player=0xd46;

    public static final int none=0xd47;

    public static final int normal=0xd48;

    /**
     * The notice_ fields take 0xd49–0xd52, which is 3401–3410. notice_from_pic1 through pic3
     * (3403–3405) and notice_to_pic1 through pic3 (3408–3410) are six separate ints, not one base
     * plus an index.
     */
    public static final int notice_from_content=0xd49;

    public static final int notice_from_iv=0xd4a;

    public static final int notice_from_pic1=0xd4b;

    public static final int notice_from_pic2=0xd4c;

    public static final int notice_from_pic3=0xd4d;

    public static final int notice_to_content=0xd4e;

    public static final int notice_to_iv=0xd4f;

    public static final int notice_to_pic1=0xd50;

    public static final int notice_to_pic2=0xd51;

    public static final int notice_to_pic3=0xd52;

    public static final int notification_background=0xd53;

    public static final int notification_main_column=0xd54;

    public static final int notification_main_column_container=0xd55;

    /**
     * off is 0xd56 (3414) in id, while string.off is 4654.
     */
    public static final int off=0xd56;

    public static final int offline_tips=0xd57;

    public static final int ok=0xd58;

    public static final int on=0xd59;

    public static final int open=0xd5a;

    public static final int open_close_tv=0xd5b;

    public static final int organiza_name_parent=0xd5c;

    public static final int outline=0xd5d;

    public static final int outward=0xd5e;

    public static final int packed=0xd5f;

    public static final int page=0xd60;

    public static final int parallax=0xd61;

    public static final int parent=0xd62;

    public static final int parentPanel=0xd63;

    public static final int parentRelative=0xd64;

    public static final int parent_matrix=0xd65;

    public static final int password_toggle=0xd66;

    public static final int path=0xd67;

    public static final int pathRelative=0xd68;

    public static final int pb=0xd69;

    public static final int percent=0xd6a;

    public static final int percentview=0xd6b;

    public static final int photo_view=0xd6c;

    public static final int photoview=0xd6d;

    public static final int piccamera_cameraSurfaceView=0xd6e;

    public static final int piccamera_focusImageView=0xd6f;

    public static final int piccamera_zoomSeekBar=0xd70;

    public static final int pin=0xd71;

    /**
     * The place_autocomplete_ id fields take 0xd72–0xd79, which is 3442–3449.
     * string.place_autocomplete_clear_button (4666) shares a name with
     * id.place_autocomplete_clear_button (3442) but not a number.
     */
    public static final int place_autocomplete_clear_button=0xd72;

    public static final int place_autocomplete_powered_by_google=0xd73;

    public static final int place_autocomplete_prediction_primary_text=0xd74;

    public static final int place_autocomplete_prediction_secondary_text=0xd75;

    public static final int place_autocomplete_progress=0xd76;

    public static final int place_autocomplete_search_button=0xd77;

    public static final int place_autocomplete_search_input=0xd78;

    public static final int place_autocomplete_separator=0xd79;

    public static final int play_view=0xd7a;

    public static final int poi_no_data=0xd7b;

    public static final int poi_search_history=0xd7c;

    public static final int position=0xd7d;

    public static final int postLayout=0xd7e;

    public static final int precent=0xd7f;

    public static final int preview=0xd80;

    public static final int preview_view=0xd81;

    public static final int production=0xd82;

    public static final int progress_circular=0xd83;

    public static final int progress_horizontal=0xd84;

    public static final int progress_tv=0xd85;

    public static final int radio=0xd86;

    public static final int radio_item=0xd87;

    public static final int real_frame=0xd88;

    public static final int recordInfo=0xd89;

    public static final int rectangles=0xd8a;

    /**
     * The recycler fields take 0xd8b–0xd97 (3467–3479). recycler_view (0xd98, 3480) and
     * recyclerview (0xd99, 3481) are separate fields one apart, so the underscore matters.
     */
    public static final int recycler=0xd8b;

    public static final int recycler_analyse_type=0xd8c;

    public static final int recycler_child=0xd8d;

    public static final int recycler_instant_msg=0xd8e;

    public static final int recycler_notice_from=0xd8f;

    public static final int recycler_notice_to=0xd90;

    public static final int recycler_organiza=0xd91;

    public static final int recycler_people_all=0xd92;

    public static final int recycler_person_list_all=0xd93;

    public static final int recycler_searchHistory=0xd94;

    public static final int recycler_search_contacts=0xd95;

    public static final int recycler_search_dep=0xd96;

    public static final int recycler_tuban=0xd97;

    public static final int recycler_view=0xd98;

    public static final int recyclerview=0xd99;

    public static final int refresh=0xd9a;

    public static final int replay=0xd9b;

    public static final int report_drawn=0xd9c;

    /**
     * reset is 0xd9d (3485), the last hexadecimal id. The next field is 3957, so 3486 through 3956
     * belong to no field in this class.
     */
    public static final int reset=0xd9d;
    /**
     * The decimal run takes 81 values, 3957–4037. It continues the alphabet from un_upload_expand,
     * and its numbers stay below plurals' 4409.
     */
    public static final int un_upload_expand = 3957;
    public static final int unchecked = 3958;
    public static final int uniform = 3959;
    public static final int unlabeled = 3960;
    public static final int up = 3961;
    public static final int upload_num_tv = 3962;
    public static final int upload_tilte = 3963;
    public static final int upload_tv = 3964;
    public static final int uploaded_recycler = 3965;
    public static final int useLogo = 3966;
    public static final int use_height = 3967;
    public static final int use_padding_top = 3968;
    public static final int user_back = 3969;
    public static final int verify_code = 3970;
    public static final int vertical = 3971;
    public static final int video_icon = 3972;
    public static final int video_info = 3973;
    public static final int video_layout = 3974;
    public static final int video_player = 3975;
    public static final int video_preview = 3976;
    public static final int videoicon = 3977;
    /**
     * The view_ fields run 3978–4017, starting with view__choose_tips, which has a double
     * underscore and must be referenced exactly as spelled. viewfinder_view (4018) and viewpager
     * (4019) follow.
     */
    public static final int view__choose_tips = 3978;
    public static final int view_area_sel_back = 3979;
    public static final int view_area_sel_request = 3980;
    public static final int view_back = 3981;
    public static final int view_bottom_btn = 3982;
    public static final int view_bottom_divider = 3983;
    public static final int view_chose = 3984;
    public static final int view_chosen_area = 3985;
    public static final int view_config_layer_header = 3986;
    public static final int view_del = 3987;
    public static final int view_empty_tips = 3988;
    public static final int view_filter_area_sys = 3989;
    public static final int view_input_num = 3990;
    public static final int view_join_group = 3991;
    public static final int view_line = 3992;
    public static final int view_mangage_tips = 3993;
    public static final int view_offset_helper = 3994;
    public static final int view_parent = 3995;
    public static final int view_pdf = 3996;
    public static final int view_region = 3997;
    public static final int view_right = 3998;
    public static final int view_search = 3999;
    public static final int view_state = 4000;
    public static final int view_tab_letter = 4001;
    public static final int view_tab_political = 4002;
    public static final int view_tab_workgroup = 4003;
    public static final int view_tbs_pdf = 4004;
    public static final int view_title = 4005;
    public static final int view_title_cancel = 4006;
    public static final int view_top_notice = 4007;
    public static final int view_top_tab = 4008;
    /**
     * The four view_tree_ fields take 4009–4012. visible_removing_fragment_view_tag (4021) is a
     * separate field further on.
     */
    public static final int view_tree_lifecycle_owner = 4009;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 4010;
    public static final int view_tree_saved_state_registry_owner = 4011;
    public static final int view_tree_view_model_store_owner = 4012;
    public static final int view_unit = 4013;
    public static final int view_video_from_parent = 4014;
    public static final int view_video_to_parent = 4015;
    public static final int view_video_top = 4016;
    public static final int view_work_area = 4017;
    public static final int viewfinder_view = 4018;
    public static final int viewpager = 4019;
    public static final int visible = 4020;
    public static final int visible_removing_fragment_view_tag = 4021;
    /**
     * vp is 4022, and the vp_ fields take 4023–4026.
     */
    public static final int vp = 4022;
    public static final int vp_contacts = 4023;
    public static final int vp_contacts_list_type = 4024;
    public static final int vp_pdf = 4025;
    public static final int vp_work_circle = 4026;
    public static final int waitMsgView = 4027;
    public static final int waterMark = 4028;
    public static final int wide = 4029;
    public static final int withText = 4030;
    public static final int withinBounds = 4031;
    public static final int wrap = 4032;
    public static final int wrap_content = 4033;
    public static final int wrapped_composition_tag = 4034;
    public static final int yun = 4035;
    public static final int zero_corner_chip = 4036;
    /**
     * zoomSeekBar is 4037, the highest value in the decimal run. piccamera_zoomSeekBar is 0xd70
     * (3440), a separate field 597 lower.
     */
    public static final int zoomSeekBar = 4037;
  }

  /**
   * The drawable fields take 577 consecutive values, 1955–2531, with no gaps. The range sits
   * between dimen (1492–1621) and id (3032 and up).
   */
  public static final class drawable {
    /**
     * The abc_ drawable fields take 86 values, 1955–2040, ending with abc_vector_test.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 1955;
    public static final int abc_action_bar_item_background_material = 1956;
    public static final int abc_btn_borderless_material = 1957;
    public static final int abc_btn_check_material = 1958;
    public static final int abc_btn_check_material_anim = 1959;
    /**
     * The trailing digits in names such as abc_btn_check_to_on_mtrl_000 and _015 (1960, 1961) are
     * just part of the names. The numbers next to them are consecutive and do not follow those
     * digits.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 1960;
    public static final int abc_btn_check_to_on_mtrl_015 = 1961;
    public static final int abc_btn_colored_material = 1962;
    public static final int abc_btn_default_mtrl_shape = 1963;
    public static final int abc_btn_radio_material = 1964;
    public static final int abc_btn_radio_material_anim = 1965;
    public static final int abc_btn_radio_to_on_mtrl_000 = 1966;
    public static final int abc_btn_radio_to_on_mtrl_015 = 1967;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 1968;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 1969;
    public static final int abc_cab_background_internal_bg = 1970;
    public static final int abc_cab_background_top_material = 1971;
    public static final int abc_cab_background_top_mtrl_alpha = 1972;
    public static final int abc_control_background_material = 1973;
    public static final int abc_dialog_material_background = 1974;
    public static final int abc_edit_text_material = 1975;
    public static final int abc_ic_ab_back_material = 1976;
    public static final int abc_ic_arrow_drop_right_black_24dp = 1977;
    public static final int abc_ic_clear_material = 1978;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 1979;
    public static final int abc_ic_go_search_api_material = 1980;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 1981;
    public static final int abc_ic_menu_cut_mtrl_alpha = 1982;
    public static final int abc_ic_menu_overflow_material = 1983;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 1984;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 1985;
    public static final int abc_ic_menu_share_mtrl_alpha = 1986;
    public static final int abc_ic_search_api_material = 1987;
    public static final int abc_ic_star_black_16dp = 1988;
    public static final int abc_ic_star_black_36dp = 1989;
    public static final int abc_ic_star_black_48dp = 1990;
    public static final int abc_ic_star_half_black_16dp = 1991;
    public static final int abc_ic_star_half_black_36dp = 1992;
    public static final int abc_ic_star_half_black_48dp = 1993;
    public static final int abc_ic_voice_search_api_material = 1994;
    public static final int abc_item_background_holo_dark = 1995;
    public static final int abc_item_background_holo_light = 1996;
    public static final int abc_list_divider_material = 1997;
    public static final int abc_list_divider_mtrl_alpha = 1998;
    public static final int abc_list_focused_holo = 1999;
    public static final int abc_list_longpressed_holo = 2000;
    public static final int abc_list_pressed_holo_dark = 2001;
    public static final int abc_list_pressed_holo_light = 2002;
    public static final int abc_list_selector_background_transition_holo_dark = 2003;
    public static final int abc_list_selector_background_transition_holo_light = 2004;
    public static final int abc_list_selector_disabled_holo_dark = 2005;
    public static final int abc_list_selector_disabled_holo_light = 2006;
    public static final int abc_list_selector_holo_dark = 2007;
    public static final int abc_list_selector_holo_light = 2008;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2009;
    public static final int abc_popup_background_mtrl_mult = 2010;
    public static final int abc_ratingbar_indicator_material = 2011;
    public static final int abc_ratingbar_material = 2012;
    public static final int abc_ratingbar_small_material = 2013;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2014;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2015;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2016;
    public static final int abc_scrubber_primary_mtrl_alpha = 2017;
    public static final int abc_scrubber_track_mtrl_alpha = 2018;
    public static final int abc_seekbar_thumb_material = 2019;
    public static final int abc_seekbar_tick_mark_material = 2020;
    public static final int abc_seekbar_track_material = 2021;
    public static final int abc_spinner_mtrl_am_alpha = 2022;
    public static final int abc_spinner_textfield_background_material = 2023;
    public static final int abc_switch_thumb_material = 2024;
    public static final int abc_switch_track_mtrl_alpha = 2025;
    public static final int abc_tab_indicator_material = 2026;
    public static final int abc_tab_indicator_mtrl_alpha = 2027;
    public static final int abc_text_cursor_material = 2028;
    public static final int abc_text_select_handle_left_mtrl_dark = 2029;
    public static final int abc_text_select_handle_left_mtrl_light = 2030;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2031;
    public static final int abc_text_select_handle_middle_mtrl_light = 2032;
    public static final int abc_text_select_handle_right_mtrl_dark = 2033;
    public static final int abc_text_select_handle_right_mtrl_light = 2034;
    public static final int abc_textfield_activated_mtrl_alpha = 2035;
    public static final int abc_textfield_default_mtrl_alpha = 2036;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2037;
    public static final int abc_textfield_search_default_mtrl_alpha = 2038;
    public static final int abc_textfield_search_material = 2039;
    public static final int abc_vector_test = 2040;
    public static final int action_btn = 2041;
    public static final int add_new_pic = 2042;
    public static final int add_round_bg = 2043;
    public static final int airplane_pic2 = 2044;
    public static final int analyse_bg_selector = 2045;
    public static final int arror_down = 2046;
    public static final int arror_up = 2047;
    public static final int arrow_updown = 2048;
    /**
     * The audio_ fields take 2049–2057. The _right variants sit next to their plain twins (audio_2
     * is 2050 and audio_2_right is 2051), so plain and _right fields alternate rather than forming
     * two runs.
     */
    public static final int audio_1 = 2049;
    public static final int audio_2 = 2050;
    public static final int audio_2_right = 2051;
    public static final int audio_3 = 2052;
    public static final int audio_3_right = 2053;
    public static final int audio_4 = 2054;
    public static final int audio_4_right = 2055;
    public static final int audio_anima_list = 2056;
    public static final int audio_anima_list_right = 2057;
    public static final int audio_bg_selector = 2058;
    public static final int audio_record_selector = 2059;
    public static final int avd_hide_password = 2060;
    public static final int avd_show_password = 2061;
    public static final int back_bule_icon = 2062;
    public static final int back_bule_icon_1 = 2063;
    public static final int back_single_icon_white = 2064;
    /**
     * The bg_ fields take 51 values, 2065–2115, from bg_3d_tv_shape to bg_yellow_r20. The digits
     * in names such as bg_blue_r14 and bg_blue_r5 are sorted as text, so r14 (2071) and r20 (2072)
     * come before r5 (2073).
     */
    public static final int bg_3d_tv_shape = 2065;
    public static final int bg_album_left = 2066;
    public static final int bg_album_left_top = 2067;
    public static final int bg_black_r5 = 2068;
    public static final int bg_black_r8 = 2069;
    public static final int bg_blue_light_selector = 2070;
    public static final int bg_blue_r14 = 2071;
    public static final int bg_blue_r20 = 2072;
    public static final int bg_blue_r5 = 2073;
    public static final int bg_button_blue_gray = 2074;
    public static final int bg_change_clarity_checked = 2075;
    public static final int bg_change_clarity_normal = 2076;
    public static final int bg_change_g = 2077;
    public static final int bg_chat_from_pic = 2078;
    public static final int bg_chat_share_pic = 2079;
    public static final int bg_chat_to_pic = 2080;
    public static final int bg_chat_white_gray_selector = 2081;
    public static final int bg_edittext = 2082;
    public static final int bg_gps_shape = 2083;
    public static final int bg_gray_r10 = 2084;
    public static final int bg_gray_r3 = 2085;
    public static final int bg_gray_r5 = 2086;
    public static final int bg_gray_r8 = 2087;
    public static final int bg_green_r10 = 2088;
    public static final int bg_green_r14 = 2089;
    public static final int bg_green_r20 = 2090;
    public static final int bg_green_round_rec = 2091;
    public static final int bg_orange_r10 = 2092;
    public static final int bg_orange_r14 = 2093;
    public static final int bg_radius_4 = 2094;
    public static final int bg_red_r5 = 2095;
    public static final int bg_retry = 2096;
    public static final int bg_satellite_btn = 2097;
    public static final int bg_search = 2098;
    public static final int bg_search_gray_r8 = 2099;
    public static final int bg_send_msg_input = 2100;
    public static final int bg_send_msg_tips_cancel = 2101;
    public static final int bg_send_msg_tips_confirm = 2102;
    public static final int bg_shadow = 2103;
    public static final int bg_stsatellite_btn = 2104;
    public static final int bg_tb_move = 2105;
    public static final int bg_trans_gray_selector = 2106;
    public static final int bg_usertype = 2107;
    public static final int bg_white_gray_r3 = 2108;
    public static final int bg_white_gray_r7 = 2109;
    public static final int bg_white_gray_selector = 2110;
    public static final int bg_white_r1 = 2111;
    public static final int bg_white_r10 = 2112;
    public static final int bg_white_r2 = 2113;
    public static final int bg_white_search = 2114;
    public static final int bg_yellow_r20 = 2115;
    public static final int blue_circlr_shape = 2116;
    public static final int blue_to_gray_selector = 2117;
    public static final int bottom_item_bg = 2118;
    /**
     * The btn_ fields take 2119–2149. btn_selected (2136) and btn_unselected (2149) are 13 apart,
     * so one cannot be reached from the other by a fixed step.
     */
    public static final int btn_checkbox_checked_mtrl = 2119;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2120;
    public static final int btn_checkbox_unchecked_mtrl = 2121;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2122;
    public static final int btn_flash_auto = 2123;
    public static final int btn_flash_off = 2124;
    public static final int btn_flash_on = 2125;
    public static final int btn_flash_torch = 2126;
    public static final int btn_outrec_gray_bg = 2127;
    public static final int btn_outrec_green_bg = 2128;
    public static final int btn_outrec_red_bg = 2129;
    public static final int btn_play_vedio = 2130;
    public static final int btn_play_vedio_selector = 2131;
    public static final int btn_radio_off_mtrl = 2132;
    public static final int btn_radio_off_to_on_mtrl_animation = 2133;
    public static final int btn_radio_on_mtrl = 2134;
    public static final int btn_radio_on_to_off_mtrl_animation = 2135;
    public static final int btn_selected = 2136;
    public static final int btn_shutter_record = 2137;
    public static final int btn_shutter_recording = 2138;
    public static final int btn_shutter_self_camera = 2139;
    public static final int btn_shutter_self_camera_normal = 2140;
    public static final int btn_shutter_self_record = 2141;
    public static final int btn_shutter_self_video_click = 2142;
    public static final int btn_shutter_self_video_normal = 2143;
    public static final int btn_shutter_self_video_sel = 2144;
    public static final int btn_shutter_video = 2145;
    public static final int btn_shutter_video_click = 2146;
    public static final int btn_stop_red = 2147;
    public static final int btn_stop_red_click = 2148;
    public static final int btn_unselected = 2149;
    public static final int bubble_green_right_selector = 2150;
    public static final int bubble_white_left_selector = 2151;
    public static final int bubble_white_right_selector = 2152;
    /**
     * The button_ fields take 2153–2165. button_pause (2162) and button_play (2163) are adjacent
     * numbers but separate resources of this class.
     */
    public static final int button_blue_bg = 2153;
    public static final int button_blue_bg_normal = 2154;
    public static final int button_blue_bg_pressed = 2155;
    public static final int button_blue_bg_selector = 2156;
    public static final int button_blue_gray_bg = 2157;
    public static final int button_blue_gray_round_bg = 2158;
    public static final int button_gray2_bg = 2159;
    public static final int button_gray_bg = 2160;
    public static final int button_green_gray_bg = 2161;
    public static final int button_pause = 2162;
    public static final int button_play = 2163;
    public static final int button_red_bg_selector = 2164;
    public static final int button_white_gray_bg = 2165;
    public static final int bydd_icon = 2166;
    public static final int bydd_icon_s = 2167;
    public static final int bydd_selector = 2168;
    /**
     * The cast_ic_notification_ fields take 2169–2173. The numbered ones, _0 to _2 (2169–2171),
     * come before _connecting and _on.
     */
    public static final int cast_ic_notification_0 = 2169;
    public static final int cast_ic_notification_1 = 2170;
    public static final int cast_ic_notification_2 = 2171;
    public static final int cast_ic_notification_connecting = 2172;
    public static final int cast_ic_notification_on = 2173;
    public static final int circle_red = 2174;
    public static final int color_contact_tab_select = 2175;
    public static final int color_contact_title_tab_select = 2176;
    public static final int color_dispatch_and_command_tab_select = 2177;
    public static final int color_progressbar_gray_blue = 2178;
    public static final int common_full_open_on_phone = 2179;
    /**
     * The common_google_signin_btn_ fields take 20 values, 2180–2199. Each common_plus_signin_btn_
     * field with the matching tail is exactly 21 higher (2201–2220), because
     * common_ic_googleplayservices (2200) sits between them.
     */
    public static final int common_google_signin_btn_icon_dark = 2180;
    public static final int common_google_signin_btn_icon_dark_disabled = 2181;
    public static final int common_google_signin_btn_icon_dark_focused = 2182;
    public static final int common_google_signin_btn_icon_dark_normal = 2183;
    public static final int common_google_signin_btn_icon_dark_pressed = 2184;
    public static final int common_google_signin_btn_icon_light = 2185;
    public static final int common_google_signin_btn_icon_light_disabled = 2186;
    public static final int common_google_signin_btn_icon_light_focused = 2187;
    public static final int common_google_signin_btn_icon_light_normal = 2188;
    public static final int common_google_signin_btn_icon_light_pressed = 2189;
    public static final int common_google_signin_btn_text_dark = 2190;
    public static final int common_google_signin_btn_text_dark_disabled = 2191;
    public static final int common_google_signin_btn_text_dark_focused = 2192;
    public static final int common_google_signin_btn_text_dark_normal = 2193;
    public static final int common_google_signin_btn_text_dark_pressed = 2194;
    public static final int common_google_signin_btn_text_light = 2195;
    public static final int common_google_signin_btn_text_light_disabled = 2196;
    public static final int common_google_signin_btn_text_light_focused = 2197;
    public static final int common_google_signin_btn_text_light_normal = 2198;
    public static final int common_google_signin_btn_text_light_pressed = 2199;
    public static final int common_ic_googleplayservices = 2200;
    /**
     * The common_plus_signin_btn_ fields start here at 2201 and run to 2220, mirroring the google
     * block 21 values lower.
     */
    public static final int common_plus_signin_btn_icon_dark = 2201;
    public static final int common_plus_signin_btn_icon_dark_disabled = 2202;
    public static final int common_plus_signin_btn_icon_dark_focused = 2203;
    public static final int common_plus_signin_btn_icon_dark_normal = 2204;
    public static final int common_plus_signin_btn_icon_dark_pressed = 2205;
    public static final int common_plus_signin_btn_icon_light = 2206;
    public static final int common_plus_signin_btn_icon_light_disabled = 2207;
    public static final int common_plus_signin_btn_icon_light_focused = 2208;
    public static final int common_plus_signin_btn_icon_light_normal = 2209;
    public static final int common_plus_signin_btn_icon_light_pressed = 2210;
    public static final int common_plus_signin_btn_text_dark = 2211;
    public static final int common_plus_signin_btn_text_dark_disabled = 2212;
    public static final int common_plus_signin_btn_text_dark_focused = 2213;
    public static final int common_plus_signin_btn_text_dark_normal = 2214;
    public static final int common_plus_signin_btn_text_dark_pressed = 2215;
    public static final int common_plus_signin_btn_text_light = 2216;
    public static final int common_plus_signin_btn_text_light_disabled = 2217;
    public static final int common_plus_signin_btn_text_light_focused = 2218;
    public static final int common_plus_signin_btn_text_light_normal = 2219;
    public static final int common_plus_signin_btn_text_light_pressed = 2220;
    public static final int contacts_post_bg = 2221;
    public static final int contacts_tab_blue_line = 2222;
    public static final int contacts_tab_line = 2223;
    public static final int daily_task_icon_s = 2224;
    public static final int dd_icon_selector = 2225;
    public static final int dd_text_selector = 2226;
    public static final int default_check = 2227;
    public static final int default_image = 2228;
    public static final int del_round_bank = 2229;
    public static final int del_single_icon_white = 2230;
    public static final int design_fab_background = 2231;
    public static final int design_ic_visibility = 2232;
    public static final int design_ic_visibility_off = 2233;
    public static final int design_password_eye = 2234;
    public static final int design_snackbar_background = 2235;
    public static final int divider_height_16_dp = 2236;
    public static final int divider_height_1_px = 2237;
    public static final int divider_white_header = 2238;
    public static final int drop = 2239;
    public static final int filter_s_shape = 2240;
    public static final int filter_selector = 2241;
    public static final int filter_shape = 2242;
    public static final int focus_focus_failed = 2243;
    public static final int focus_focused = 2244;
    public static final int focus_focusing = 2245;
    public static final int gg_ic_video_play = 2246;
    public static final int gg_ic_video_play_on = 2247;
    /**
     * The ic_ fields take 40 values, 2248–2287. They are listed before icon_ because an underscore
     * is compared before the "o" of icon.
     */
    public static final int ic_arrow_expanding = 2248;
    public static final int ic_arrow_folding = 2249;
    public static final int ic_back = 2250;
    public static final int ic_camera = 2251;
    public static final int ic_camera_enhance_black_24dp = 2252;
    public static final int ic_camera_top_bar_flash_auto_click = 2253;
    public static final int ic_camera_top_bar_flash_auto_normal = 2254;
    public static final int ic_camera_top_bar_flash_off_click = 2255;
    public static final int ic_camera_top_bar_flash_off_normal = 2256;
    public static final int ic_camera_top_bar_flash_on_click = 2257;
    public static final int ic_camera_top_bar_flash_on_normal = 2258;
    public static final int ic_camera_top_bar_flash_torch_click = 2259;
    public static final int ic_camera_top_bar_flash_torch_normal = 2260;
    public static final int ic_camera_top_bar_setting = 2261;
    public static final int ic_camera_top_bar_setting_click = 2262;
    public static final int ic_camera_top_bar_setting_normal = 2263;
    public static final int ic_camera_top_bar_sw_camera = 2264;
    public static final int ic_camera_top_bar_sw_camera_click = 2265;
    public static final int ic_camera_top_bar_sw_camera_normal = 2266;
    public static final int ic_clock_black_24dp = 2267;
    public static final int ic_close = 2268;
    public static final int ic_flash_auto = 2269;
    public static final int ic_flash_off = 2270;
    public static final int ic_flash_on = 2271;
    public static final int ic_keyboard_black_24dp = 2272;
    public static final int ic_launcher = 2273;
    public static final int ic_launcher_background = 2274;
    public static final int ic_launcher_foreground = 2275;
    public static final int ic_mtrl_checked_circle = 2276;
    public static final int ic_mtrl_chip_checked_black = 2277;
    public static final int ic_mtrl_chip_checked_circle = 2278;
    public static final int ic_mtrl_chip_close_circle = 2279;
    public static final int ic_multi_select3 = 2280;
    public static final int ic_open = 2281;
    public static final int ic_photo = 2282;
    public static final int ic_plusone_medium_off_client = 2283;
    public static final int ic_plusone_small_off_client = 2284;
    public static final int ic_plusone_standard_off_client = 2285;
    public static final int ic_plusone_tall_off_client = 2286;
    public static final int ic_stat_notify = 2287;
    /**
     * The icon_ fields take 79 values, 2288–2366, ending with icon_write_sign.
     */
    public static final int icon_back = 2288;
    public static final int icon_back_text_trans = 2289;
    public static final int icon_back_text_trans2 = 2290;
    public static final int icon_base_query_done = 2291;
    public static final int icon_biz_hb = 2292;
    public static final int icon_blue_round = 2293;
    public static final int icon_cannot_select = 2294;
    public static final int icon_check_contacts_selector = 2295;
    public static final int icon_check_rec_normal = 2296;
    public static final int icon_check_rec_normal_white = 2297;
    public static final int icon_check_rec_sel = 2298;
    public static final int icon_check_rec_sel_white = 2299;
    public static final int icon_check_rec_selector = 2300;
    public static final int icon_check_rec_white_selector = 2301;
    public static final int icon_check_round_tick_blue = 2302;
    public static final int icon_check_round_tick_gray = 2303;
    public static final int icon_check_round_tick_organization_selector = 2304;
    public static final int icon_check_round_tick_selector = 2305;
    public static final int icon_check_tick_normal = 2306;
    public static final int icon_check_tick_sel = 2307;
    public static final int icon_check_tick_selector = 2308;
    public static final int icon_circle_contact_selector = 2309;
    public static final int icon_circle_msg_selector = 2310;
    public static final int icon_circle_my_selector = 2311;
    public static final int icon_clear_graybg = 2312;
    public static final int icon_config_take_pic = 2313;
    public static final int icon_config_task = 2314;
    public static final int icon_delete = 2315;
    public static final int icon_detail_sync = 2316;
    public static final int icon_down_expand = 2317;
    public static final int icon_favorite = 2318;
    public static final int icon_favorite_none = 2319;
    public static final int icon_filter_close = 2320;
    public static final int icon_focus_normal_translucent = 2321;
    public static final int icon_focus_selector = 2322;
    public static final int icon_foucs_blue = 2323;
    public static final int icon_foucs_blue_s = 2324;
    public static final int icon_history_left = 2325;
    public static final int icon_input_coord_group_white = 2326;
    public static final int icon_list_setting = 2327;
    public static final int icon_loading = 2328;
    public static final int icon_locate_normal_translucent = 2329;
    public static final int icon_locate_work_area = 2330;
    public static final int icon_map_location = 2331;
    public static final int icon_move_bottom = 2332;
    public static final int icon_move_bottom_blue = 2333;
    public static final int icon_move_close = 2334;
    public static final int icon_move_left = 2335;
    public static final int icon_move_left_blue = 2336;
    public static final int icon_move_right = 2337;
    public static final int icon_move_right_blue = 2338;
    public static final int icon_move_top = 2339;
    public static final int icon_move_top_blue = 2340;
    public static final int icon_multi_normal_translucent = 2341;
    public static final int icon_nav_normal_translucent = 2342;
    public static final int icon_query_image_none = 2343;
    public static final int icon_query_image_none2 = 2344;
    public static final int icon_rec = 2345;
    public static final int icon_receive = 2346;
    public static final int icon_search3 = 2347;
    public static final int icon_search_blue = 2348;
    public static final int icon_sector_red = 2349;
    public static final int icon_select_no = 2350;
    public static final int icon_select_selector = 2351;
    public static final int icon_select_yes = 2352;
    public static final int icon_selected = 2353;
    public static final int icon_single_choose_blue_normal = 2354;
    public static final int icon_single_choose_blue_selected = 2355;
    public static final int icon_single_choose_blue_selector = 2356;
    public static final int icon_special_query_done = 2357;
    public static final int icon_sync_all_blue = 2358;
    public static final int icon_task_list = 2359;
    public static final int icon_task_map = 2360;
    public static final int icon_temporal_query_done = 2361;
    public static final int icon_unselect = 2362;
    public static final int icon_up_collapse = 2363;
    public static final int icon_warning_red = 2364;
    public static final int icon_water_text_bigger = 2365;
    public static final int icon_write_sign = 2366;
    public static final int image_map = 2367;
    public static final int item_check_round_gray_blue_selector = 2368;
    public static final int jz_header_divider_selector = 2369;
    public static final int left_1 = 2370;
    public static final int left_2 = 2371;
    public static final int loadvideoing = 2372;
    public static final int locate_onmap = 2373;
    public static final int map_clea_selector = 2374;
    public static final int map_icon_bg = 2375;
    public static final int map_icon_bg1 = 2376;
    public static final int map_icon_bg_g = 2377;
    public static final int map_layer_normal_translucent = 2378;
    public static final int map_layer_normal_translucent2 = 2379;
    public static final int map_revoke_normal_translucent = 2380;
    /**
     * material_ takes 2381–2390 and mtrl_ takes 2391–2400 in drawable. Both prefixes reappear in
     * string and id with unrelated numbers.
     */
    public static final int material_cursor_drawable = 2381;
    public static final int material_ic_calendar_black_24dp = 2382;
    public static final int material_ic_clear_black_24dp = 2383;
    public static final int material_ic_edit_black_24dp = 2384;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2385;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2386;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2387;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2388;
    public static final int material_ic_menu_arrow_down_black_24dp = 2389;
    public static final int material_ic_menu_arrow_up_black_24dp = 2390;
    public static final int mtrl_dialog_background = 2391;
    public static final int mtrl_dropdown_arrow = 2392;
    public static final int mtrl_ic_arrow_drop_down = 2393;
    public static final int mtrl_ic_arrow_drop_up = 2394;
    public static final int mtrl_ic_cancel = 2395;
    public static final int mtrl_ic_error = 2396;
    public static final int mtrl_navigation_bar_item_background = 2397;
    public static final int mtrl_popupmenu_background = 2398;
    public static final int mtrl_popupmenu_background_dark = 2399;
    public static final int mtrl_tabs_default_indicator = 2400;
    public static final int multi_icon = 2401;
    public static final int my_snap_icon_s = 2402;
    public static final int navigation_empty_icon = 2403;
    public static final int new_cloud_icon_translucent = 2404;
    /**
     * The notification_ drawable fields take 2405–2415, and notify_panel_notification_icon_bg
     * follows at 2416.
     */
    public static final int notification_action_background = 2405;
    public static final int notification_bg = 2406;
    public static final int notification_bg_low = 2407;
    public static final int notification_bg_low_normal = 2408;
    public static final int notification_bg_low_pressed = 2409;
    public static final int notification_bg_normal = 2410;
    public static final int notification_bg_normal_pressed = 2411;
    public static final int notification_icon_background = 2412;
    public static final int notification_template_icon_bg = 2413;
    public static final int notification_template_icon_low_bg = 2414;
    public static final int notification_tile_bg = 2415;
    public static final int notify_panel_notification_icon_bg = 2416;
    public static final int offline_image_map = 2417;
    public static final int org_cloud = 2418;
    public static final int organ_cloud_gray = 2419;
    public static final int organ_cloud_selector = 2420;
    public static final int pause_video_icon = 2421;
    public static final int pb_bg = 2422;
    public static final int pb_change = 2423;
    public static final int pic_out_bg = 2424;
    public static final int places_ic_clear = 2425;
    public static final int places_ic_search = 2426;
    public static final int play_video_icon = 2427;
    public static final int plot_dk_icon = 2428;
    public static final int poi_search_no = 2429;
    public static final int powered_by_google_dark = 2430;
    public static final int powered_by_google_light = 2431;
    public static final int pull_up_down_orenge_icon = 2432;
    public static final int push = 2433;
    public static final int query_base_fillet_finish = 2434;
    public static final int query_special_fillet_finish = 2435;
    public static final int query_temporal_fillet_finish = 2436;
    public static final int query_vip_fillet_blue = 2437;
    public static final int query_vip_fillet_whitebg = 2438;
    public static final int query_vip_lookup_pic = 2439;
    public static final int quick_snap_tv_selector = 2440;
    public static final int regist_item_bg = 2441;
    public static final int report_top_bg = 2442;
    public static final int result_none = 2443;
    public static final int right_1 = 2444;
    public static final int right_2 = 2445;
    public static final int rise = 2446;
    public static final int rise_drop_selector = 2447;
    public static final int rotate_loading2 = 2448;
    public static final int satellite = 2449;
    public static final int satellite_0 = 2450;
    public static final int satellite_1 = 2451;
    public static final int satellite_2 = 2452;
    public static final int satellite_3 = 2453;
    public static final int save_single_icon_white = 2454;
    public static final int search_bg2 = 2455;
    public static final int search_bg_selector = 2456;
    public static final int search_new_icon = 2457;
    public static final int seek_progress = 2458;
    public static final int seek_thumb = 2459;
    public static final int seek_thumb_normal = 2460;
    public static final int seek_thumb_pressed = 2461;
    public static final int select_change_clarity = 2462;
    public static final int select_title_right_send_tv = 2463;
    /**
     * The selector_ fields take 18 values, 2464–2481. selector_audio_record_round (2465) and
     * selector_audio_record_round_green (2466) are separate fields.
     */
    public static final int selector_add_tb = 2464;
    public static final int selector_audio_record_round = 2465;
    public static final int selector_audio_record_round_green = 2466;
    public static final int selector_audio_switch = 2467;
    public static final int selector_blue_stroke = 2468;
    public static final int selector_fri_req = 2469;
    public static final int selector_gray_white = 2470;
    public static final int selector_group_item_chose = 2471;
    public static final int selector_item = 2472;
    public static final int selector_move_bottom = 2473;
    public static final int selector_move_left = 2474;
    public static final int selector_move_right = 2475;
    public static final int selector_move_top = 2476;
    public static final int selector_msg_clear = 2477;
    public static final int selector_slide_btn = 2478;
    public static final int selector_slide_btn_big = 2479;
    public static final int selector_white_gray_is_seleted = 2480;
    public static final int selector_white_gray_r1 = 2481;
    public static final int set_chat_bg_b = 2482;
    public static final int set_chat_bg_g = 2483;
    public static final int set_chat_bg_w = 2484;
    public static final int share_snap_or_task_icon_green = 2485;
    public static final int sign_icon = 2486;
    public static final int sign_view_img = 2487;
    public static final int snap_camera_white = 2488;
    public static final int snap_select = 2489;
    public static final int snap_select__s = 2490;
    public static final int snap_select_selector = 2491;
    public static final int sort = 2492;
    public static final int sync_cloud_media_selector = 2493;
    public static final int talk_icon = 2494;
    public static final int tb_adjust_normal_translucent = 2495;
    /**
     * test is 2496, and test1 through test3 (2497–2499) and test_custom_background (2500) follow
     * as separate fields.
     */
    public static final int test = 2496;
    public static final int test1 = 2497;
    public static final int test2 = 2498;
    public static final int test3 = 2499;
    public static final int test_custom_background = 2500;
    public static final int text_indicator = 2501;
    public static final int thumb_guide_tips_new = 2502;
    public static final int tooltip_frame_dark = 2503;
    public static final int tooltip_frame_light = 2504;
    public static final int uav_icon = 2505;
    public static final int up_could_white = 2506;
    public static final int upload_left_selector = 2507;
    public static final int upload_right_selector = 2508;
    /**
     * The v_arrow_ fields take 2509–2515. v_arrow_up (2514) and v_arrow_up_blue (2515) are
     * separate fields.
     */
    public static final int v_arrow_down = 2509;
    public static final int v_arrow_right = 2510;
    public static final int v_arrow_round_down = 2511;
    public static final int v_arrow_round_more = 2512;
    public static final int v_arrow_round_up = 2513;
    public static final int v_arrow_up = 2514;
    public static final int v_arrow_up_blue = 2515;
    public static final int vector_map = 2516;
    /**
     * video is 2517 in drawable, while string.video is 4739, and video_request follows here at
     * 2518.
     */
    public static final int video = 2517;
    public static final int video_request = 2518;
    public static final int work_sign_icon = 2519;
    /**
     * The yuyin_ fields take 2520–2530, and yuying_icon (2531) closes the class with its highest
     * number.
     */
    public static final int yuyin_cancel = 2520;
    public static final int yuyin_gantanhao = 2521;
    public static final int yuyin_sign1 = 2522;
    public static final int yuyin_sign2 = 2523;
    public static final int yuyin_sign3 = 2524;
    public static final int yuyin_tixing_red = 2525;
    public static final int yuyin_voice_1 = 2526;
    public static final int yuyin_voice_2 = 2527;
    public static final int yuyin_voice_3 = 2528;
    public static final int yuyin_voice_4 = 2529;
    public static final int yuyin_voice_5 = 2530;
    public static final int yuying_icon = 2531;
  }

  /**
   * The dimen fields take 130 consecutive values, 1492–1621. The range lies above bool (1092–1097)
   * and below drawable (1955).
   */
  public static final class dimen {
    /**
     * _10dp takes 1492 and is listed first, because a leading underscore sorts before the
     * lowercase a of abc_.
     */
    public static final int _10dp = 1492;
    /**
     * The abc_ dimen fields take 79 values, 1493–1571. The abc_text_size_ entries among them take
     * 1554–1571.
     */
    public static final int abc_action_bar_content_inset_material = 1493;
    public static final int abc_action_bar_content_inset_with_nav = 1494;
    public static final int abc_action_bar_default_height_material = 1495;
    public static final int abc_action_bar_default_padding_end_material = 1496;
    public static final int abc_action_bar_default_padding_start_material = 1497;
    public static final int abc_action_bar_elevation_material = 1498;
    public static final int abc_action_bar_icon_vertical_padding_material = 1499;
    public static final int abc_action_bar_overflow_padding_end_material = 1500;
    public static final int abc_action_bar_overflow_padding_start_material = 1501;
    public static final int abc_action_bar_progress_bar_size = 1502;
    public static final int abc_action_bar_stacked_max_height = 1503;
    public static final int abc_action_bar_stacked_tab_max_width = 1504;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 1505;
    public static final int abc_action_bar_subtitle_top_margin_material = 1506;
    public static final int abc_action_button_min_height_material = 1507;
    public static final int abc_action_button_min_width_material = 1508;
    public static final int abc_action_button_min_width_overflow_material = 1509;
    public static final int abc_alert_dialog_button_bar_height = 1510;
    public static final int abc_alert_dialog_button_dimen = 1511;
    public static final int abc_button_inset_horizontal_material = 1512;
    public static final int abc_button_inset_vertical_material = 1513;
    public static final int abc_button_padding_horizontal_material = 1514;
    public static final int abc_button_padding_vertical_material = 1515;
    public static final int abc_cascading_menus_min_smallest_width = 1516;
    public static final int abc_config_prefDialogWidth = 1517;
    public static final int abc_control_corner_material = 1518;
    public static final int abc_control_inset_material = 1519;
    public static final int abc_control_padding_material = 1520;
    public static final int abc_dialog_corner_radius_material = 1521;
    public static final int abc_dialog_fixed_height_major = 1522;
    public static final int abc_dialog_fixed_height_minor = 1523;
    public static final int abc_dialog_fixed_width_major = 1524;
    public static final int abc_dialog_fixed_width_minor = 1525;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 1526;
    public static final int abc_dialog_list_padding_top_no_title = 1527;
    public static final int abc_dialog_min_width_major = 1528;
    public static final int abc_dialog_min_width_minor = 1529;
    public static final int abc_dialog_padding_material = 1530;
    public static final int abc_dialog_padding_top_material = 1531;
    public static final int abc_dialog_title_divider_material = 1532;
    public static final int abc_disabled_alpha_material_dark = 1533;
    public static final int abc_disabled_alpha_material_light = 1534;
    public static final int abc_dropdownitem_icon_width = 1535;
    public static final int abc_dropdownitem_text_padding_left = 1536;
    public static final int abc_dropdownitem_text_padding_right = 1537;
    public static final int abc_edit_text_inset_bottom_material = 1538;
    public static final int abc_edit_text_inset_horizontal_material = 1539;
    public static final int abc_edit_text_inset_top_material = 1540;
    public static final int abc_floating_window_z = 1541;
    public static final int abc_list_item_height_large_material = 1542;
    public static final int abc_list_item_height_material = 1543;
    public static final int abc_list_item_height_small_material = 1544;
    public static final int abc_list_item_padding_horizontal_material = 1545;
    public static final int abc_panel_menu_list_width = 1546;
    public static final int abc_progress_bar_height_material = 1547;
    public static final int abc_search_view_preferred_height = 1548;
    public static final int abc_search_view_preferred_width = 1549;
    public static final int abc_seekbar_track_background_height_material = 1550;
    public static final int abc_seekbar_track_progress_height_material = 1551;
    public static final int abc_select_dialog_padding_start_material = 1552;
    public static final int abc_switch_padding = 1553;
    public static final int abc_text_size_body_1_material = 1554;
    public static final int abc_text_size_body_2_material = 1555;
    public static final int abc_text_size_button_material = 1556;
    public static final int abc_text_size_caption_material = 1557;
    public static final int abc_text_size_display_1_material = 1558;
    public static final int abc_text_size_display_2_material = 1559;
    public static final int abc_text_size_display_3_material = 1560;
    public static final int abc_text_size_display_4_material = 1561;
    public static final int abc_text_size_headline_material = 1562;
    public static final int abc_text_size_large_material = 1563;
    public static final int abc_text_size_medium_material = 1564;
    public static final int abc_text_size_menu_header_material = 1565;
    public static final int abc_text_size_menu_material = 1566;
    public static final int abc_text_size_small_material = 1567;
    public static final int abc_text_size_subhead_material = 1568;
    public static final int abc_text_size_subtitle_material_toolbar = 1569;
    public static final int abc_text_size_title_material = 1570;
    public static final int abc_text_size_title_material_toolbar = 1571;
    /**
     * action_bar_size is 1572. It is a dimen-class int separate from attr.actionBarSize (66) and
     * AppCompatTheme_actionBarSize (5644).
     */
    public static final int action_bar_size = 1572;
    public static final int appcompat_dialog_background_inset = 1573;
    public static final int bottom_bar_height = 1574;
    public static final int bottom_image_size = 1575;
    /**
     * The cardview_ fields take 1576–1578, and clock_face_margin_start (1579) follows.
     * attr.cardElevation (209) and cardview_default_elevation (1577) are unrelated numbers.
     */
    public static final int cardview_compat_inset_shadow = 1576;
    public static final int cardview_default_elevation = 1577;
    public static final int cardview_default_radius = 1578;
    public static final int clock_face_margin_start = 1579;
    /**
     * The compat_ fields take 1580–1586. compat_button_inset_horizontal_material (1580) differs
     * from abc_button_inset_horizontal_material (1512) by 68.
     */
    public static final int compat_button_inset_horizontal_material = 1580;
    public static final int compat_button_inset_vertical_material = 1581;
    public static final int compat_button_padding_horizontal_material = 1582;
    public static final int compat_button_padding_vertical_material = 1583;
    public static final int compat_control_corner_material = 1584;
    public static final int compat_notification_large_icon_max_height = 1585;
    public static final int compat_notification_large_icon_max_width = 1586;
    public static final int def_drawer_elevation = 1587;
    public static final int default_dimension = 1588;
    /**
     * The design_ fields take 33 values, 1589–1621, which run to the end of the class.
     */
    public static final int design_appbar_elevation = 1589;
    public static final int design_bottom_navigation_active_item_max_width = 1590;
    public static final int design_bottom_navigation_active_item_min_width = 1591;
    public static final int design_bottom_navigation_active_text_size = 1592;
    public static final int design_bottom_navigation_elevation = 1593;
    public static final int design_bottom_navigation_height = 1594;
    public static final int design_bottom_navigation_icon_size = 1595;
    public static final int design_bottom_navigation_item_max_width = 1596;
    public static final int design_bottom_navigation_item_min_width = 1597;
    public static final int design_bottom_navigation_label_padding = 1598;
    public static final int design_bottom_navigation_margin = 1599;
    public static final int design_bottom_navigation_shadow_height = 1600;
    public static final int design_bottom_navigation_text_size = 1601;
    public static final int design_bottom_sheet_elevation = 1602;
    public static final int design_bottom_sheet_modal_elevation = 1603;
    public static final int design_bottom_sheet_peek_height_min = 1604;
    public static final int design_fab_border_width = 1605;
    public static final int design_fab_elevation = 1606;
    public static final int design_fab_image_size = 1607;
    public static final int design_fab_size_mini = 1608;
    public static final int design_fab_size_normal = 1609;
    public static final int design_fab_translation_z_hovered_focused = 1610;
    public static final int design_fab_translation_z_pressed = 1611;
    public static final int design_navigation_elevation = 1612;
    public static final int design_navigation_icon_padding = 1613;
    public static final int design_navigation_icon_size = 1614;
    public static final int design_navigation_item_horizontal_padding = 1615;
    public static final int design_navigation_item_icon_padding = 1616;
    public static final int design_navigation_max_width = 1617;
    public static final int design_navigation_padding_bottom = 1618;
    public static final int design_navigation_separator_vertical_padding = 1619;
    public static final int design_snackbar_action_inline_max_width = 1620;
    /**
     * design_snackbar_action_text_color_alpha is 1621, the highest dimen value.
     * SnackbarLayout_actionTextColorAlpha (0x1af1, 6897) is a styleable field with a separate
     * number.
     */
    public static final int design_snackbar_action_text_color_alpha = 1621;
  }

  /**
   * The attr fields take 918 consecutive values, 62–979. The first 464 are written in decimal, up
   * to 525, and the last 454 in hexadecimal, from 0x020e to 0x03d3. This range is the lowest in
   * the file, so no attr value equals any styleable value that shares its suffix.
   */
  public static final class attr {
    /**
     * action is 62, the lowest number in the file. NavDeepLink_action (6718) and
     * ActivityNavigator_action (5563) carry the same suffix with other numbers.
     */
    public static final int action = 62;
    public static final int actionBarDivider = 63;
    public static final int actionBarItemBackground = 64;
    public static final int actionBarPopupTheme = 65;
    public static final int actionBarSize = 66;
    public static final int actionBarSplitStyle = 67;
    public static final int actionBarStyle = 68;
    public static final int actionBarTabBarStyle = 69;
    public static final int actionBarTabStyle = 70;
    public static final int actionBarTabTextStyle = 71;
    public static final int actionBarTheme = 72;
    public static final int actionBarWidgetTheme = 73;
    public static final int actionButtonStyle = 74;
    public static final int actionDropDownStyle = 75;
    public static final int actionLayout = 76;
    public static final int actionMenuTextAppearance = 77;
    public static final int actionMenuTextColor = 78;
    public static final int actionModeBackground = 79;
    public static final int actionModeCloseButtonStyle = 80;
    public static final int actionModeCloseDrawable = 81;
    public static final int actionModeCopyDrawable = 82;
    public static final int actionModeCutDrawable = 83;
    public static final int actionModeFindDrawable = 84;
    public static final int actionModePasteDrawable = 85;
    public static final int actionModePopupWindowStyle = 86;
    public static final int actionModeSelectAllDrawable = 87;
    public static final int actionModeShareDrawable = 88;
    public static final int actionModeSplitBackground = 89;
    public static final int actionModeStyle = 90;
    public static final int actionModeWebSearchDrawable = 91;
    public static final int actionOverflowButtonStyle = 92;
    public static final int actionOverflowMenuStyle = 93;
    public static final int actionProviderClass = 94;
    public static final int actionTextColorAlpha = 95;
    public static final int actionViewClass = 96;
    public static final int activityChooserViewStyle = 97;
    public static final int adSize = 98;
    public static final int adSizes = 99;
    public static final int adUnitId = 100;
    public static final int alertDialogButtonGroupStyle = 101;
    public static final int alertDialogCenterButtons = 102;
    public static final int alertDialogStyle = 103;
    public static final int alertDialogTheme = 104;
    public static final int allowHorizontalScroll = 105;
    public static final int allowStacking = 106;
    public static final int alpha = 107;
    public static final int alphabeticModifiers = 108;
    public static final int altSrc = 109;
    public static final int ambientEnabled = 110;
    public static final int animat_id = 111;
    public static final int animate_relativeTo = 112;
    public static final int animationMode = 113;
    public static final int appBarLayoutStyle = 114;
    public static final int appTheme = 115;
    public static final int applyMotionScene = 116;
    public static final int arcMode = 117;
    public static final int argType = 118;
    public static final int arrowHeadLength = 119;
    public static final int arrowShaftLength = 120;
    public static final int attributeName = 121;
    public static final int autoCompleteTextViewStyle = 122;
    public static final int autoSizeMaxTextSize = 123;
    public static final int autoSizeMinTextSize = 124;
    public static final int autoSizePresetSizes = 125;
    public static final int autoSizeStepGranularity = 126;
    public static final int autoSizeTextType = 127;
    public static final int autoTransition = 128;
    /**
     * background is 129. It is the attr-side number for a suffix that styleable uses under many
     * prefixes, as in ActionBar_background (5524) and ActionMode_background (5555).
     */
    public static final int background = 129;
    public static final int backgroundColor = 130;
    public static final int backgroundInsetBottom = 131;
    public static final int backgroundInsetEnd = 132;
    public static final int backgroundInsetStart = 133;
    public static final int backgroundInsetTop = 134;
    public static final int backgroundOverlayColorAlpha = 135;
    public static final int backgroundSplit = 136;
    public static final int backgroundStacked = 137;
    public static final int backgroundTint = 138;
    public static final int backgroundTintMode = 139;
    public static final int badgeGravity = 140;
    public static final int badgeStyle = 141;
    public static final int badgeTextColor = 142;
    public static final int barBgColor = 143;
    public static final int barEndColor = 144;
    public static final int barHeight = 145;
    public static final int barIsGradient = 146;
    public static final int barLength = 147;
    public static final int barProgressColor = 148;
    public static final int barRadius = 149;
    public static final int barStartColor = 150;
    public static final int barrierAllowsGoneWidgets = 151;
    public static final int barrierDirection = 152;
    public static final int barrierMargin = 153;
    public static final int behavior_autoHide = 154;
    public static final int behavior_autoShrink = 155;
    public static final int behavior_draggable = 156;
    public static final int behavior_expandedOffset = 157;
    public static final int behavior_fitToContents = 158;
    public static final int behavior_halfExpandedRatio = 159;
    public static final int behavior_hideable = 160;
    public static final int behavior_overlapTop = 161;
    public static final int behavior_peekHeight = 162;
    public static final int behavior_saveFlags = 163;
    public static final int behavior_skipCollapsed = 164;
    public static final int borderWidth = 165;
    public static final int borderlessButtonStyle = 166;
    public static final int bottomAppBarStyle = 167;
    public static final int bottomNavigationStyle = 168;
    public static final int bottomSheetDialogTheme = 169;
    public static final int bottomSheetStyle = 170;
    public static final int boundWidth = 171;
    public static final int boxBackgroundColor = 172;
    public static final int boxBackgroundMode = 173;
    public static final int boxCollapsedPaddingTop = 174;
    public static final int boxCornerRadiusBottomEnd = 175;
    public static final int boxCornerRadiusBottomStart = 176;
    public static final int boxCornerRadiusTopEnd = 177;
    public static final int boxCornerRadiusTopStart = 178;
    public static final int boxStrokeColor = 179;
    public static final int boxStrokeErrorColor = 180;
    public static final int boxStrokeWidth = 181;
    public static final int boxStrokeWidthFocused = 182;
    public static final int brightness = 183;
    public static final int buttonBarButtonStyle = 184;
    public static final int buttonBarNegativeButtonStyle = 185;
    public static final int buttonBarNeutralButtonStyle = 186;
    public static final int buttonBarPositiveButtonStyle = 187;
    public static final int buttonBarStyle = 188;
    public static final int buttonCompat = 189;
    public static final int buttonGravity = 190;
    public static final int buttonIconDimen = 191;
    public static final int buttonPanelSideLayout = 192;
    public static final int buttonSize = 193;
    public static final int buttonStyle = 194;
    public static final int buttonStyleSmall = 195;
    public static final int buttonTint = 196;
    public static final int buttonTintMode = 197;
    public static final int buyButtonAppearance = 198;
    public static final int buyButtonHeight = 199;
    public static final int buyButtonText = 200;
    public static final int buyButtonWidth = 201;
    public static final int cameraBearing = 202;
    public static final int cameraTargetLat = 203;
    public static final int cameraTargetLng = 204;
    public static final int cameraTilt = 205;
    public static final int cameraZoom = 206;
    public static final int cardBackgroundColor = 207;
    public static final int cardCornerRadius = 208;
    public static final int cardElevation = 209;
    public static final int cardForegroundColor = 210;
    public static final int cardMaxElevation = 211;
    public static final int cardPreventCornerOverlap = 212;
    public static final int cardUseCompatPadding = 213;
    public static final int cardViewStyle = 214;
    public static final int chainUseRtl = 215;
    public static final int checkboxStyle = 216;
    public static final int checkedButton = 217;
    public static final int checkedChip = 218;
    public static final int checkedIcon = 219;
    public static final int checkedIconEnabled = 220;
    public static final int checkedIconMargin = 221;
    public static final int checkedIconSize = 222;
    public static final int checkedIconTint = 223;
    public static final int checkedIconVisible = 224;
    public static final int checkedTextViewStyle = 225;
    public static final int chipBackgroundColor = 226;
    public static final int chipCornerRadius = 227;
    public static final int chipEndPadding = 228;
    public static final int chipGroupStyle = 229;
    public static final int chipIcon = 230;
    public static final int chipIconEnabled = 231;
    public static final int chipIconSize = 232;
    public static final int chipIconTint = 233;
    public static final int chipIconVisible = 234;
    public static final int chipMinHeight = 235;
    public static final int chipMinTouchTargetSize = 236;
    public static final int chipSpacing = 237;
    public static final int chipSpacingHorizontal = 238;
    public static final int chipSpacingVertical = 239;
    public static final int chipStandaloneStyle = 240;
    public static final int chipStartPadding = 241;
    public static final int chipStrokeColor = 242;
    public static final int chipStrokeWidth = 243;
    public static final int chipStyle = 244;
    public static final int chipSurfaceColor = 245;
    public static final int circleCrop = 246;
    public static final int circleRadius = 247;
    public static final int circularProgressIndicatorStyle = 248;
    public static final int civ_border_color = 249;
    public static final int civ_border_overlay = 250;
    public static final int civ_border_width = 251;
    public static final int civ_fill_color = 252;
    public static final int clear_height = 253;
    public static final int clear_imagesrc = 254;
    public static final int clear_marginRight = 255;
    public static final int clear_marginTop = 256;
    public static final int clear_width = 257;
    public static final int clickAction = 258;
    public static final int clockFaceBackgroundColor = 259;
    public static final int clockHandColor = 260;
    public static final int clockIcon = 261;
    public static final int clockNumberTextColor = 262;
    public static final int closeIcon = 263;
    public static final int closeIconEnabled = 264;
    public static final int closeIconEndPadding = 265;
    public static final int closeIconSize = 266;
    public static final int closeIconStartPadding = 267;
    public static final int closeIconTint = 268;
    public static final int closeIconVisible = 269;
    public static final int closeItemLayout = 270;
    public static final int collapseContentDescription = 271;
    public static final int collapseIcon = 272;
    public static final int collapsedSize = 273;
    public static final int collapsedTitleGravity = 274;
    public static final int collapsedTitleTextAppearance = 275;
    public static final int collapsingToolbarLayoutStyle = 276;
    public static final int color = 277;
    public static final int colorAccent = 278;
    public static final int colorBackgroundFloating = 279;
    public static final int colorButtonNormal = 280;
    public static final int colorControlActivated = 281;
    public static final int colorControlHighlight = 282;
    public static final int colorControlNormal = 283;
    public static final int colorError = 284;
    public static final int colorOnBackground = 285;
    public static final int colorOnError = 286;
    public static final int colorOnPrimary = 287;
    public static final int colorOnPrimarySurface = 288;
    public static final int colorOnSecondary = 289;
    public static final int colorOnSurface = 290;
    /**
     * colorPrimary is 291, and colorPrimaryDark follows at 292. AppCompatTheme_colorPrimary is
     * 5696, so the attr and styleable numbers are 5405 apart for this suffix.
     */
    public static final int colorPrimary = 291;
    public static final int colorPrimaryDark = 292;
    public static final int colorPrimarySurface = 293;
    public static final int colorPrimaryVariant = 294;
    public static final int colorScheme = 295;
    public static final int colorSecondary = 296;
    public static final int colorSecondaryVariant = 297;
    public static final int colorSurface = 298;
    public static final int colorSwitchThumbNormal = 299;
    public static final int colors = 300;
    public static final int commitIcon = 301;
    public static final int constraintSet = 302;
    public static final int constraintSetEnd = 303;
    public static final int constraintSetStart = 304;
    public static final int constraint_referenced_ids = 305;
    public static final int constraints = 306;
    public static final int content = 307;
    public static final int contentDescription = 308;
    public static final int contentInsetEnd = 309;
    public static final int contentInsetEndWithActions = 310;
    public static final int contentInsetLeft = 311;
    public static final int contentInsetRight = 312;
    public static final int contentInsetStart = 313;
    public static final int contentInsetStartWithNavigation = 314;
    public static final int contentPadding = 315;
    public static final int contentPaddingBottom = 316;
    public static final int contentPaddingEnd = 317;
    public static final int contentPaddingLeft = 318;
    public static final int contentPaddingRight = 319;
    public static final int contentPaddingStart = 320;
    public static final int contentPaddingTop = 321;
    public static final int contentScrim = 322;
    public static final int contrast = 323;
    public static final int controlBackground = 324;
    public static final int coordinatorLayoutStyle = 325;
    public static final int cornerFamily = 326;
    public static final int cornerFamilyBottomLeft = 327;
    public static final int cornerFamilyBottomRight = 328;
    public static final int cornerFamilyTopLeft = 329;
    public static final int cornerFamilyTopRight = 330;
    public static final int cornerRadius = 331;
    public static final int cornerSize = 332;
    public static final int cornerSizeBottomLeft = 333;
    public static final int cornerSizeBottomRight = 334;
    public static final int cornerSizeTopLeft = 335;
    public static final int cornerSizeTopRight = 336;
    public static final int corner_Radius = 337;
    public static final int counterEnabled = 338;
    public static final int counterMaxLength = 339;
    public static final int counterOverflowTextAppearance = 340;
    public static final int counterOverflowTextColor = 341;
    public static final int counterTextAppearance = 342;
    public static final int counterTextColor = 343;
    public static final int crossfade = 344;
    public static final int currentState = 345;
    public static final int curveFit = 346;
    public static final int customBoolean = 347;
    public static final int customColorDrawableValue = 348;
    public static final int customColorValue = 349;
    public static final int customDimension = 350;
    public static final int customFloatValue = 351;
    public static final int customIntegerValue = 352;
    public static final int customNavigationLayout = 353;
    public static final int customPixelDimension = 354;
    public static final int customStringValue = 355;
    public static final int data = 356;
    public static final int dataPattern = 357;
    public static final int dayInvalidStyle = 358;
    public static final int daySelectedStyle = 359;
    public static final int dayStyle = 360;
    public static final int dayTodayStyle = 361;
    public static final int defaultDuration = 362;
    public static final int defaultInnerColors = 363;
    public static final int defaultNavHost = 364;
    public static final int defaultQueryHint = 365;
    public static final int defaultState = 366;
    public static final int deltaPolarAngle = 367;
    public static final int deltaPolarRadius = 368;
    public static final int deriveConstraintsFrom = 369;
    public static final int destination = 370;
    public static final int dialogCornerRadius = 371;
    public static final int dialogPreferredPadding = 372;
    public static final int dialogTheme = 373;
    public static final int direction = 374;
    public static final int displayOptions = 375;
    public static final int divider = 376;
    public static final int dividerHorizontal = 377;
    public static final int dividerPadding = 378;
    public static final int dividerVertical = 379;
    public static final int dividerWidth = 380;
    public static final int dragDirection = 381;
    public static final int dragScale = 382;
    public static final int dragThreshold = 383;
    public static final int drawPath = 384;
    public static final int drawable = 385;
    public static final int drawableBottomCompat = 386;
    public static final int drawableEndCompat = 387;
    public static final int drawableHeight = 388;
    public static final int drawableLeftCompat = 389;
    public static final int drawableRightCompat = 390;
    public static final int drawableSize = 391;
    public static final int drawableStartCompat = 392;
    public static final int drawableTint = 393;
    public static final int drawableTintMode = 394;
    public static final int drawableTopCompat = 395;
    public static final int drawableWidth = 396;
    public static final int drawerArrowStyle = 397;
    public static final int drawerLayoutStyle = 398;
    public static final int dropDownListViewStyle = 399;
    public static final int dropdownListPreferredItemHeight = 400;
    public static final int duration = 401;
    public static final int duration_max = 402;
    public static final int editTextBackground = 403;
    public static final int editTextColor = 404;
    public static final int editTextStyle = 405;
    /**
     * elevation is 406. Six styleable fields in this file end in _elevation, and all six carry
     * other numbers, such as ActionBar_elevation at 5536.
     */
    public static final int elevation = 406;
    public static final int elevationOverlayColor = 407;
    public static final int elevationOverlayEnabled = 408;
    public static final int enableEdgeToEdge = 409;
    public static final int endIconCheckable = 410;
    public static final int endIconContentDescription = 411;
    public static final int endIconDrawable = 412;
    public static final int endIconMode = 413;
    public static final int endIconTint = 414;
    public static final int endIconTintMode = 415;
    public static final int enforceMaterialTheme = 416;
    public static final int enforceTextAppearance = 417;
    public static final int ensureMinTouchTargetSize = 418;
    public static final int enterAnim = 419;
    public static final int environment = 420;
    public static final int errorContentDescription = 421;
    public static final int errorEnabled = 422;
    public static final int errorIconDrawable = 423;
    public static final int errorIconTint = 424;
    public static final int errorIconTintMode = 425;
    public static final int errorTextAppearance = 426;
    public static final int errorTextColor = 427;
    public static final int exitAnim = 428;
    public static final int exitOffset = 429;
    public static final int expandActivityOverflowButtonDrawable = 430;
    public static final int expanded = 431;
    public static final int expandedHintEnabled = 432;
    public static final int expandedTitleGravity = 433;
    public static final int expandedTitleMargin = 434;
    public static final int expandedTitleMarginBottom = 435;
    public static final int expandedTitleMarginEnd = 436;
    public static final int expandedTitleMarginStart = 437;
    public static final int expandedTitleMarginTop = 438;
    public static final int expandedTitleTextAppearance = 439;
    public static final int extendMotionSpec = 440;
    public static final int extendedFloatingActionButtonStyle = 441;
    public static final int fabAlignmentMode = 442;
    public static final int fabAnimationMode = 443;
    public static final int fabCradleMargin = 444;
    public static final int fabCradleRoundedCornerRadius = 445;
    public static final int fabCradleVerticalOffset = 446;
    public static final int fabCustomSize = 447;
    public static final int fabSize = 448;
    public static final int fastScrollEnabled = 449;
    public static final int fastScrollHorizontalThumbDrawable = 450;
    public static final int fastScrollHorizontalTrackDrawable = 451;
    public static final int fastScrollVerticalThumbDrawable = 452;
    public static final int fastScrollVerticalTrackDrawable = 453;
    public static final int firstBaselineToTopHeight = 454;
    public static final int floatingActionButtonStyle = 455;
    public static final int flow_firstHorizontalBias = 456;
    public static final int flow_firstHorizontalStyle = 457;
    public static final int flow_firstVerticalBias = 458;
    public static final int flow_firstVerticalStyle = 459;
    public static final int flow_horizontalAlign = 460;
    public static final int flow_horizontalBias = 461;
    public static final int flow_horizontalGap = 462;
    public static final int flow_horizontalStyle = 463;
    public static final int flow_lastHorizontalBias = 464;
    public static final int flow_lastHorizontalStyle = 465;
    public static final int flow_lastVerticalBias = 466;
    public static final int flow_lastVerticalStyle = 467;
    public static final int flow_maxElementsWrap = 468;
    public static final int flow_padding = 469;
    public static final int flow_verticalAlign = 470;
    public static final int flow_verticalBias = 471;
    public static final int flow_verticalGap = 472;
    public static final int flow_verticalStyle = 473;
    public static final int flow_wrapMode = 474;
    public static final int focus_fail_id = 475;
    public static final int focus_focusing_id = 476;
    public static final int focus_success_id = 477;
    public static final int font = 478;
    public static final int fontFamily = 479;
    public static final int fontProviderAuthority = 480;
    public static final int fontProviderCerts = 481;
    public static final int fontProviderFetchStrategy = 482;
    public static final int fontProviderFetchTimeout = 483;
    public static final int fontProviderPackage = 484;
    public static final int fontProviderQuery = 485;
    public static final int fontProviderSystemFontFamily = 486;
    public static final int fontStyle = 487;
    public static final int fontVariationSettings = 488;
    public static final int fontWeight = 489;
    public static final int foregroundInsidePadding = 490;
    public static final int fragmentMode = 491;
    public static final int fragmentStyle = 492;
    public static final int framePosition = 493;
    public static final int gapBetweenBars = 494;
    public static final int gaps = 495;
    public static final int gestureInsetBottomIgnored = 496;
    public static final int goIcon = 497;
    public static final int graph = 498;
    public static final int haloColor = 499;
    public static final int haloRadius = 500;
    public static final int headerLayout = 501;
    public static final int height = 502;
    public static final int helperText = 503;
    public static final int helperTextEnabled = 504;
    public static final int helperTextTextAppearance = 505;
    public static final int helperTextTextColor = 506;
    public static final int hideAnimationBehavior = 507;
    public static final int hideMotionSpec = 508;
    public static final int hideOnContentScroll = 509;
    public static final int hideOnScroll = 510;
    public static final int hintAnimationEnabled = 511;
    public static final int hintEnabled = 512;
    public static final int hintTextAppearance = 513;
    public static final int hintTextColor = 514;
    public static final int homeAsUpIndicator = 515;
    public static final int homeLayout = 516;
    public static final int horizonGap = 517;
    public static final int horizontalOffset = 518;
    public static final int hoveredFocusedTranslationZ = 519;
    /**
     * icon is 520, followed by iconEndPadding through iconPadding up to 525, where the decimal
     * part of attr ends.
     */
    public static final int icon = 520;
    public static final int iconEndPadding = 521;
    public static final int iconGravity = 522;
    public static final int iconLeft = 523;
    public static final int iconMargin = 524;
    public static final int iconPadding = 525;
    /**
     * The notation switches to hexadecimal here without a gap. 0x020e is 512 + 14 = 526, one above
     * iconPadding (525).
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
    public static final int lStar=0x0240;
    public static final int labelBehavior=0x0241;
    public static final int labelStyle=0x0242;
    public static final int labelVisibilityMode=0x0243;
    public static final int lastBaselineToBottomHeight=0x0244;
    public static final int launchSingleTop=0x0245;
    /**
     * layout is 0x0246 (582) in attr, while id.layout is 0xc7f (3199).
     */
    public static final int layout=0x0246;
    public static final int layoutDescription=0x0247;
    public static final int layoutDuringTransition=0x0248;
    public static final int layoutManager=0x0249;
    public static final int layout_anchor=0x024a;
    public static final int layout_anchorGravity=0x024b;
    public static final int layout_behavior=0x024c;
    public static final int layout_collapseMode=0x024d;
    public static final int layout_collapseParallaxMultiplier=0x024e;
    /**
     * The layout_constraint... fields take 0x024f–0x0278, which is 591–632. Each has a styleable
     * twin under Constraint_, ConstraintSet_ or Layout_ with a higher, unrelated number.
     */
    public static final int layout_constrainedHeight=0x024f;
    public static final int layout_constrainedWidth=0x0250;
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
    /**
     * maxHeight is 0x02ca (714). Layout_maxHeight (6508) and MaxHeightRecyclerView_maxHeight
     * (6633) are separate styleable ints.
     */
    public static final int maxHeight=0x02ca;
    public static final int maxImageSize=0x02cb;
    public static final int maxLines=0x02cc;
    public static final int maxOffset=0x02cd;
    public static final int maxVelocity=0x02ce;
    public static final int maxWidth=0x02cf;
    public static final int measureWithLargestChild=0x02d0;
    /**
     * menu is 0x02d1 (721), and menuGravity (722) and menu_title (723) follow.
     * NavigationRailView_menuGravity is 6738 and MenuItem_menu_title is 6661.
     */
    public static final int menu=0x02d1;
    public static final int menuGravity=0x02d2;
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
    public static final int nestedScrollViewStyle=0x0300;
    public static final int nestedScrollable=0x0301;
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
    /**
     * shapeAppearance is 0x035f (863), and shapeAppearanceLargeComponent through
     * shapeAppearanceSmallComponent fill 864–867 with shapeAppearanceOverlay (866) among them.
     */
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
    /**
     * textAllCaps is 0x03c0 (960), while AppCompatTextView_textAllCaps is 5639 and
     * TextAppearance_textAllCaps is 0x1b48 (6984).
     */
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
     * textAppearanceSearchResultTitle is 0x03d3, which is 768 + 211 = 979, the highest attr value
     * and well below bool's 1092.
     */
    public static final int textAppearanceSearchResultTitle=0x03d3;
  }

  /**
   * The bool class holds six consecutive values, 1092–1097. The range lies above attr's 979 and
   * below dimen's 1492.
   */
  public static final class bool {
    /**
     * The five abc_ bool fields take 1092–1096. abc_config_actionMenuItemAllCaps (1094) is a
     * bool-class int, not the attr.textAllCaps value (960).
     */
    public static final int abc_action_bar_embed_tabs = 1092;
    public static final int abc_allow_stacked_button_bar = 1093;
    public static final int abc_config_actionMenuItemAllCaps = 1094;
    public static final int abc_config_closeDialogWhenTouchOutside = 1095;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1096;
    /**
     * mtrl_btn_textappearance_all_caps is 1097, the last and highest bool value.
     */
    public static final int mtrl_btn_textappearance_all_caps = 1097;
  }
}
