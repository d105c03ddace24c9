package com.garralin.cq_contacts;

/**
 * Holds int constants only. The class is final and its only member is the nested holder, so it is
 * never subclassed and nothing here is computed at run time.
 */
public final class R2 {

  /**
   * Every field is a static final int set from a literal, so each is a compile-time constant.
   * javac copies the number into every class that reads it, and those classes keep the old number
   * until they are recompiled after a value here changes. Being constants, they may also appear as
   * annotation arguments and as case labels. Values run from 5524 to 5821 with no gap or repeat:
   * 298 fields for 298 numbers. Because they are distinct, a switch using several of them as
   * labels compiles; two equal values would be a duplicate-label error.
   */
  public static final class styleable {
    /**
     * The numbering does not restart per group. ActionBar_background is 5524, not 0, so a value is
     * not an offset within its own group's attributes. The ActionBar_ block spans 5524 to 5552,
     * which is 29 entries.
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
     * Single-entry groups still take the next number from the shared sequence. ActionBarLayout_
     * and ActionMenuItemView_ get 5553 and 5554, right after ActionBar_title at 5552.
     */
    public static final int ActionBarLayout_android_layout_gravity = 5553;
    public static final int ActionMenuItemView_android_minWidth = 5554;
    public static final int ActionMode_background = 5555;
    public static final int ActionMode_backgroundSplit = 5556;
    public static final int ActionMode_closeItemLayout = 5557;
    public static final int ActionMode_height = 5558;
    public static final int ActionMode_subtitleTextStyle = 5559;
    public static final int ActionMode_titleTextStyle = 5560;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5561;
    public static final int ActivityChooserView_initialActivityCount = 5562;
    public static final int ActivityNavigator_action = 5563;
    public static final int ActivityNavigator_android_name = 5564;
    public static final int ActivityNavigator_data = 5565;
    public static final int ActivityNavigator_dataPattern = 5566;
    public static final int ActivityNavigator_targetPackage = 5567;
    public static final int AdsAttrs_adSize = 5568;
    public static final int AdsAttrs_adSizes = 5569;
    public static final int AdsAttrs_adUnitId = 5570;
    public static final int AlertDialog_android_layout = 5571;
    public static final int AlertDialog_buttonIconDimen = 5572;
    public static final int AlertDialog_buttonPanelSideLayout = 5573;
    public static final int AlertDialog_listItemLayout = 5574;
    public static final int AlertDialog_listLayout = 5575;
    public static final int AlertDialog_multiChoiceItemLayout = 5576;
    public static final int AlertDialog_showTitle = 5577;
    public static final int AlertDialog_singleChoiceItemLayout = 5578;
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
    public static final int AppBarLayout_android_background = 5591;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 5592;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 5593;
    public static final int AppBarLayout_elevation = 5594;
    public static final int AppBarLayout_expanded = 5595;
    public static final int AppBarLayout_liftOnScroll = 5596;
    public static final int AppBarLayout_liftOnScrollTargetViewId = 5597;
    public static final int AppBarLayout_statusBarForeground = 5598;
    /**
     * The order is by group, then by attribute name within the group, not by the raw character
     * order of the whole name. AppBarLayoutStates_ comes between AppBarLayout_ and
     * AppBarLayout_Layout_, even though 'S' sorts before '_' in character order. Sorting these
     * lines by full name would therefore move them out of step with their numbers.
     */
    public static final int AppBarLayoutStates_state_collapsed = 5599;
    public static final int AppBarLayoutStates_state_collapsible = 5600;
    public static final int AppBarLayoutStates_state_liftable = 5601;
    public static final int AppBarLayoutStates_state_lifted = 5602;
    /**
     * These names carry more than one underscore before the attribute name, so the text before the
     * first underscore is not reliably the group. Matching a constant by name needs the whole
     * name, not a prefix split.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 5603;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5604;
    public static final int AppCompatImageView_android_src = 5605;
    public static final int AppCompatImageView_srcCompat = 5606;
    public static final int AppCompatImageView_tint = 5607;
    public static final int AppCompatImageView_tintMode = 5608;
    public static final int AppCompatSeekBar_android_thumb = 5609;
    public static final int AppCompatSeekBar_tickMark = 5610;
    public static final int AppCompatSeekBar_tickMarkTint = 5611;
    public static final int AppCompatSeekBar_tickMarkTintMode = 5612;
    public static final int AppCompatTextHelper_android_drawableBottom = 5613;
    public static final int AppCompatTextHelper_android_drawableEnd = 5614;
    public static final int AppCompatTextHelper_android_drawableLeft = 5615;
    public static final int AppCompatTextHelper_android_drawableRight = 5616;
    public static final int AppCompatTextHelper_android_drawableStart = 5617;
    public static final int AppCompatTextHelper_android_drawableTop = 5618;
    public static final int AppCompatTextHelper_android_textAppearance = 5619;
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
     * AppCompatTheme_ is the largest block, running from 5641 to 5765 for 125 entries.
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
     * The android_ infix follows the styleable naming for attributes in the platform android
     * namespace. Such entries sort among the others by that full text, so this one falls between
     * alertDialogTheme and autoCompleteTextViewStyle.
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
    public static final int AudioRecordButton_drawable = 5766;
    public static final int AudioRecordButton_drawableHeight = 5767;
    public static final int AudioRecordButton_drawableWidth = 5768;
    public static final int AudioRecordButton_position = 5769;
    public static final int Badge_backgroundColor = 5770;
    public static final int Badge_badgeGravity = 5771;
    public static final int Badge_badgeTextColor = 5772;
    public static final int Badge_horizontalOffset = 5773;
    public static final int Badge_maxCharacterCount = 5774;
    public static final int Badge_number = 5775;
    public static final int Badge_verticalOffset = 5776;
    public static final int BarPercentView_barBgColor = 5777;
    public static final int BarPercentView_barEndColor = 5778;
    public static final int BarPercentView_barHeight = 5779;
    public static final int BarPercentView_barIsGradient = 5780;
    public static final int BarPercentView_barProgressColor = 5781;
    public static final int BarPercentView_barRadius = 5782;
    public static final int BarPercentView_barStartColor = 5783;
    public static final int BaseProgressIndicator_android_indeterminate = 5784;
    public static final int BaseProgressIndicator_hideAnimationBehavior = 5785;
    public static final int BaseProgressIndicator_indicatorColor = 5786;
    public static final int BaseProgressIndicator_minHideDelay = 5787;
    public static final int BaseProgressIndicator_showAnimationBehavior = 5788;
    public static final int BaseProgressIndicator_showDelay = 5789;
    public static final int BaseProgressIndicator_trackColor = 5790;
    public static final int BaseProgressIndicator_trackCornerRadius = 5791;
    public static final int BaseProgressIndicator_trackThickness = 5792;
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
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 5804;
    /**
     * Here the group name itself ends in _Layout, as with AppBarLayout_Layout_ above. This block
     * runs from 5805 to 5821 and closes the list; the compiler does not check that a constant
     * added later takes an unused number unless it shares a switch with the others.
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
  }
}
