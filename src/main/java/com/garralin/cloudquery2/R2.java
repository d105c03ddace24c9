/*
 * Maps resource names to fixed integer values, sorted into eight nested classes by resource kind:
 * styleable, plurals, string, style, attr, bool, anim and id. Each nested class holds only public
 * static final int fields with literal initializers, so every field is a compile-time constant.
 * That lets the values appear where Java demands constants, such as annotation arguments and
 * switch case labels. The code has no methods, no mutable state and no required call order;
 * callers just read a field by its qualified name, such as R2.string.app_name.
 */
package com.garralin.cloudquery2;

/**
 * The outer class is final and declares no fields or methods of its own, so everything it offers
 * comes through the nested classes. Java copies each constant's value into every class that reads
 * it at compile time. If a number here changes, code compiled earlier keeps using the old number
 * until it is recompiled too.
 */
public final class R2 {
	
    /**
     * The styleable constants span 5578 to 7188. Neither end overlaps any other nested class:
     * style ends at 5577 just below, and id starts at 7189 just above. Names join a group prefix
     * and an attribute name with an underscore, as in ActionBar_background. A name therefore
     * identifies its value only inside this class; attr.background is a separate field worth 129.
     */
    public static final class styleable {
    	/**
    	 * This field comes first in the source but not first in number. Its 5607 falls between
    	 * ActionBar_titleTextStyle at 5606 and ActionMenuItemView_android_minWidth at 5608. Source
    	 * order therefore says nothing about numeric order, and a value must be read from its own
    	 * initializer, not worked out from its neighbours.
    	 */
    	public static final int ActionBarLayout_android_layout_gravity = 5607;
    	/**
    	 * From here the ActionBar group counts up by one per line, from 5578 to 5606. That gives
    	 * 29 consecutive values for its 29 fields.
    	 */
    	public static final int ActionBar_background = 5578;
    	public static final int ActionBar_backgroundSplit = 5579;
    	public static final int ActionBar_backgroundStacked = 5580;
    	public static final int ActionBar_contentInsetEnd = 5581;
    	public static final int ActionBar_contentInsetEndWithActions = 5582;
    	public static final int ActionBar_contentInsetLeft = 5583;
    	public static final int ActionBar_contentInsetRight = 5584;
    	public static final int ActionBar_contentInsetStart = 5585;
    	public static final int ActionBar_contentInsetStartWithNavigation = 5586;
    	public static final int ActionBar_customNavigationLayout = 5587;
    	public static final int ActionBar_displayOptions = 5588;
    	public static final int ActionBar_divider = 5589;
    	public static final int ActionBar_elevation = 5590;
    	public static final int ActionBar_height = 5591;
    	public static final int ActionBar_hideOnContentScroll = 5592;
    	public static final int ActionBar_homeAsUpIndicator = 5593;
    	public static final int ActionBar_homeLayout = 5594;
    	public static final int ActionBar_icon = 5595;
    	public static final int ActionBar_indeterminateProgressStyle = 5596;
    	public static final int ActionBar_itemPadding = 5597;
    	public static final int ActionBar_logo = 5598;
    	public static final int ActionBar_navigationMode = 5599;
    	public static final int ActionBar_popupTheme = 5600;
    	public static final int ActionBar_progressBarPadding = 5601;
    	public static final int ActionBar_progressBarStyle = 5602;
    	public static final int ActionBar_subtitle = 5603;
    	public static final int ActionBar_subtitleTextStyle = 5604;
    	public static final int ActionBar_title = 5605;
    	public static final int ActionBar_titleTextStyle = 5606;
    	/**
    	 * The numbering continues at 5608, skipping the 5607 that the first field already holds.
    	 * No value in this run is reused.
    	 */
    	public static final int ActionMenuItemView_android_minWidth = 5608;
    	public static final int ActionMode_background = 5609;
    	public static final int ActionMode_backgroundSplit = 5610;
    	public static final int ActionMode_closeItemLayout = 5611;
    	public static final int ActionMode_height = 5612;
    	public static final int ActionMode_subtitleTextStyle = 5613;
    	public static final int ActionMode_titleTextStyle = 5614;
    	public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5615;
    	public static final int ActivityChooserView_initialActivityCount = 5616;
    	public static final int ActivityNavigator_action = 5617;
    	public static final int ActivityNavigator_android_name = 5618;
    	public static final int ActivityNavigator_data = 5619;
    	public static final int ActivityNavigator_dataPattern = 5620;
    	public static final int ActivityNavigator_targetPackage = 5621;
    	public static final int AdsAttrs_adSize = 5622;
    	public static final int AdsAttrs_adSizes = 5623;
    	public static final int AdsAttrs_adUnitId = 5624;
    	public static final int AlertDialog_android_layout = 5625;
    	public static final int AlertDialog_buttonIconDimen = 5626;
    	public static final int AlertDialog_buttonPanelSideLayout = 5627;
    	public static final int AlertDialog_listItemLayout = 5628;
    	public static final int AlertDialog_listLayout = 5629;
    	public static final int AlertDialog_multiChoiceItemLayout = 5630;
    	public static final int AlertDialog_showTitle = 5631;
    	public static final int AlertDialog_singleChoiceItemLayout = 5632;
    	public static final int AnimatedStateListDrawableCompat_android_constantSize = 5633;
    	public static final int AnimatedStateListDrawableCompat_android_dither = 5634;
    	public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5635;
    	public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5636;
    	public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5637;
    	public static final int AnimatedStateListDrawableCompat_android_visible = 5638;
    	public static final int AnimatedStateListDrawableItem_android_drawable = 5639;
    	public static final int AnimatedStateListDrawableItem_android_id = 5640;
    	public static final int AnimatedStateListDrawableTransition_android_drawable = 5641;
    	public static final int AnimatedStateListDrawableTransition_android_fromId = 5642;
    	public static final int AnimatedStateListDrawableTransition_android_reversible = 5643;
    	public static final int AnimatedStateListDrawableTransition_android_toId = 5644;
    	public static final int AppBarLayout_android_background = 5645;
    	public static final int AppBarLayout_android_keyboardNavigationCluster = 5646;
    	public static final int AppBarLayout_android_touchscreenBlocksFocus = 5647;
    	public static final int AppBarLayout_elevation = 5648;
    	public static final int AppBarLayout_expanded = 5649;
    	public static final int AppBarLayout_liftOnScroll = 5650;
    	public static final int AppBarLayout_liftOnScrollTargetViewId = 5651;
    	public static final int AppBarLayout_statusBarForeground = 5652;
    	public static final int AppBarLayoutStates_state_collapsed = 5653;
    	public static final int AppBarLayoutStates_state_collapsible = 5654;
    	public static final int AppBarLayoutStates_state_liftable = 5655;
    	public static final int AppBarLayoutStates_state_lifted = 5656;
    	public static final int AppBarLayout_Layout_layout_scrollFlags = 5657;
    	public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5658;
    	public static final int AppCompatImageView_android_src = 5659;
    	public static final int AppCompatImageView_srcCompat = 5660;
    	public static final int AppCompatImageView_tint = 5661;
    	public static final int AppCompatImageView_tintMode = 5662;
    	public static final int AppCompatSeekBar_android_thumb = 5663;
    	public static final int AppCompatSeekBar_tickMark = 5664;
    	public static final int AppCompatSeekBar_tickMarkTint = 5665;
    	public static final int AppCompatSeekBar_tickMarkTintMode = 5666;
    	public static final int AppCompatTextHelper_android_drawableBottom = 5667;
    	public static final int AppCompatTextHelper_android_drawableEnd = 5668;
    	public static final int AppCompatTextHelper_android_drawableLeft = 5669;
    	public static final int AppCompatTextHelper_android_drawableRight = 5670;
    	public static final int AppCompatTextHelper_android_drawableStart = 5671;
    	public static final int AppCompatTextHelper_android_drawableTop = 5672;
    	public static final int AppCompatTextHelper_android_textAppearance = 5673;
    	public static final int AppCompatTextView_android_textAppearance = 5674;
    	public static final int AppCompatTextView_autoSizeMaxTextSize = 5675;
    	public static final int AppCompatTextView_autoSizeMinTextSize = 5676;
    	public static final int AppCompatTextView_autoSizePresetSizes = 5677;
    	public static final int AppCompatTextView_autoSizeStepGranularity = 5678;
    	public static final int AppCompatTextView_autoSizeTextType = 5679;
    	public static final int AppCompatTextView_drawableBottomCompat = 5680;
    	public static final int AppCompatTextView_drawableEndCompat = 5681;
    	public static final int AppCompatTextView_drawableLeftCompat = 5682;
    	public static final int AppCompatTextView_drawableRightCompat = 5683;
    	public static final int AppCompatTextView_drawableStartCompat = 5684;
    	public static final int AppCompatTextView_drawableTint = 5685;
    	public static final int AppCompatTextView_drawableTintMode = 5686;
    	public static final int AppCompatTextView_drawableTopCompat = 5687;
    	public static final int AppCompatTextView_firstBaselineToTopHeight = 5688;
    	public static final int AppCompatTextView_fontFamily = 5689;
    	public static final int AppCompatTextView_fontVariationSettings = 5690;
    	public static final int AppCompatTextView_lastBaselineToBottomHeight = 5691;
    	public static final int AppCompatTextView_lineHeight = 5692;
    	public static final int AppCompatTextView_textAllCaps = 5693;
    	public static final int AppCompatTextView_textLocale = 5694;
    	public static final int AppCompatTheme_actionBarDivider = 5695;
    	public static final int AppCompatTheme_actionBarItemBackground = 5696;
    	public static final int AppCompatTheme_actionBarPopupTheme = 5697;
    	public static final int AppCompatTheme_actionBarSize = 5698;
    	public static final int AppCompatTheme_actionBarSplitStyle = 5699;
    	public static final int AppCompatTheme_actionBarStyle = 5700;
    	public static final int AppCompatTheme_actionBarTabBarStyle = 5701;
    	public static final int AppCompatTheme_actionBarTabStyle = 5702;
    	public static final int AppCompatTheme_actionBarTabTextStyle = 5703;
    	public static final int AppCompatTheme_actionBarTheme = 5704;
    	public static final int AppCompatTheme_actionBarWidgetTheme = 5705;
    	public static final int AppCompatTheme_actionButtonStyle = 5706;
    	public static final int AppCompatTheme_actionDropDownStyle = 5707;
    	public static final int AppCompatTheme_actionMenuTextAppearance = 5708;
    	public static final int AppCompatTheme_actionMenuTextColor = 5709;
    	public static final int AppCompatTheme_actionModeBackground = 5710;
    	public static final int AppCompatTheme_actionModeCloseButtonStyle = 5711;
    	public static final int AppCompatTheme_actionModeCloseDrawable = 5712;
    	public static final int AppCompatTheme_actionModeCopyDrawable = 5713;
    	public static final int AppCompatTheme_actionModeCutDrawable = 5714;
    	public static final int AppCompatTheme_actionModeFindDrawable = 5715;
    	public static final int AppCompatTheme_actionModePasteDrawable = 5716;
    	public static final int AppCompatTheme_actionModePopupWindowStyle = 5717;
    	public static final int AppCompatTheme_actionModeSelectAllDrawable = 5718;
    	public static final int AppCompatTheme_actionModeShareDrawable = 5719;
    	public static final int AppCompatTheme_actionModeSplitBackground = 5720;
    	public static final int AppCompatTheme_actionModeStyle = 5721;
    	public static final int AppCompatTheme_actionModeWebSearchDrawable = 5722;
    	public static final int AppCompatTheme_actionOverflowButtonStyle = 5723;
    	public static final int AppCompatTheme_actionOverflowMenuStyle = 5724;
    	public static final int AppCompatTheme_activityChooserViewStyle = 5725;
    	public static final int AppCompatTheme_alertDialogButtonGroupStyle = 5726;
    	public static final int AppCompatTheme_alertDialogCenterButtons = 5727;
    	public static final int AppCompatTheme_alertDialogStyle = 5728;
    	public static final int AppCompatTheme_alertDialogTheme = 5729;
    	public static final int AppCompatTheme_android_windowAnimationStyle = 5730;
    	public static final int AppCompatTheme_android_windowIsFloating = 5731;
    	public static final int AppCompatTheme_autoCompleteTextViewStyle = 5732;
    	public static final int AppCompatTheme_borderlessButtonStyle = 5733;
    	public static final int AppCompatTheme_buttonBarButtonStyle = 5734;
    	public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 5735;
    	public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 5736;
    	public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 5737;
    	public static final int AppCompatTheme_buttonBarStyle = 5738;
    	public static final int AppCompatTheme_buttonStyle = 5739;
    	public static final int AppCompatTheme_buttonStyleSmall = 5740;
    	public static final int AppCompatTheme_checkboxStyle = 5741;
    	public static final int AppCompatTheme_checkedTextViewStyle = 5742;
    	public static final int AppCompatTheme_colorAccent = 5743;
    	public static final int AppCompatTheme_colorBackgroundFloating = 5744;
    	public static final int AppCompatTheme_colorButtonNormal = 5745;
    	public static final int AppCompatTheme_colorControlActivated = 5746;
    	public static final int AppCompatTheme_colorControlHighlight = 5747;
    	public static final int AppCompatTheme_colorControlNormal = 5748;
    	public static final int AppCompatTheme_colorError = 5749;
    	public static final int AppCompatTheme_colorPrimary = 5750;
    	public static final int AppCompatTheme_colorPrimaryDark = 5751;
    	public static final int AppCompatTheme_colorSwitchThumbNormal = 5752;
    	public static final int AppCompatTheme_controlBackground = 5753;
    	public static final int AppCompatTheme_dialogCornerRadius = 5754;
    	public static final int AppCompatTheme_dialogPreferredPadding = 5755;
    	public static final int AppCompatTheme_dialogTheme = 5756;
    	public static final int AppCompatTheme_dividerHorizontal = 5757;
    	public static final int AppCompatTheme_dividerVertical = 5758;
    	public static final int AppCompatTheme_dropDownListViewStyle = 5759;
    	public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5760;
    	public static final int AppCompatTheme_editTextBackground = 5761;
    	public static final int AppCompatTheme_editTextColor = 5762;
    	public static final int AppCompatTheme_editTextStyle = 5763;
    	public static final int AppCompatTheme_homeAsUpIndicator = 5764;
    	public static final int AppCompatTheme_imageButtonStyle = 5765;
    	public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5766;
    	public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5767;
    	public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5768;
    	public static final int AppCompatTheme_listDividerAlertDialog = 5769;
    	public static final int AppCompatTheme_listMenuViewStyle = 5770;
    	public static final int AppCompatTheme_listPopupWindowStyle = 5771;
    	public static final int AppCompatTheme_listPreferredItemHeight = 5772;
    	public static final int AppCompatTheme_listPreferredItemHeightLarge = 5773;
    	public static final int AppCompatTheme_listPreferredItemHeightSmall = 5774;
    	public static final int AppCompatTheme_listPreferredItemPaddingEnd = 5775;
    	public static final int AppCompatTheme_listPreferredItemPaddingLeft = 5776;
    	public static final int AppCompatTheme_listPreferredItemPaddingRight = 5777;
    	public static final int AppCompatTheme_listPreferredItemPaddingStart = 5778;
    	public static final int AppCompatTheme_panelBackground = 5779;
    	public static final int AppCompatTheme_panelMenuListTheme = 5780;
    	public static final int AppCompatTheme_panelMenuListWidth = 5781;
    	public static final int AppCompatTheme_popupMenuStyle = 5782;
    	public static final int AppCompatTheme_popupWindowStyle = 5783;
    	public static final int AppCompatTheme_radioButtonStyle = 5784;
    	public static final int AppCompatTheme_ratingBarStyle = 5785;
    	public static final int AppCompatTheme_ratingBarStyleIndicator = 5786;
    	public static final int AppCompatTheme_ratingBarStyleSmall = 5787;
    	public static final int AppCompatTheme_searchViewStyle = 5788;
    	public static final int AppCompatTheme_seekBarStyle = 5789;
    	public static final int AppCompatTheme_selectableItemBackground = 5790;
    	public static final int AppCompatTheme_selectableItemBackgroundBorderless = 5791;
    	public static final int AppCompatTheme_spinnerDropDownItemStyle = 5792;
    	public static final int AppCompatTheme_spinnerStyle = 5793;
    	public static final int AppCompatTheme_switchStyle = 5794;
    	public static final int AppCompatTheme_textAppearanceLargePopupMenu = 5795;
    	public static final int AppCompatTheme_textAppearanceListItem = 5796;
    	public static final int AppCompatTheme_textAppearanceListItemSecondary = 5797;
    	public static final int AppCompatTheme_textAppearanceListItemSmall = 5798;
    	public static final int AppCompatTheme_textAppearancePopupMenuHeader = 5799;
    	public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 5800;
    	public static final int AppCompatTheme_textAppearanceSearchResultTitle = 5801;
    	public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 5802;
    	public static final int AppCompatTheme_textColorAlertDialogListItem = 5803;
    	public static final int AppCompatTheme_textColorSearchUrl = 5804;
    	public static final int AppCompatTheme_toolbarNavigationButtonStyle = 5805;
    	public static final int AppCompatTheme_toolbarStyle = 5806;
    	public static final int AppCompatTheme_tooltipForegroundColor = 5807;
    	public static final int AppCompatTheme_tooltipFrameBackground = 5808;
    	public static final int AppCompatTheme_viewInflaterClass = 5809;
    	public static final int AppCompatTheme_windowActionBar = 5810;
    	public static final int AppCompatTheme_windowActionBarOverlay = 5811;
    	public static final int AppCompatTheme_windowActionModeOverlay = 5812;
    	public static final int AppCompatTheme_windowFixedHeightMajor = 5813;
    	public static final int AppCompatTheme_windowFixedHeightMinor = 5814;
    	public static final int AppCompatTheme_windowFixedWidthMajor = 5815;
    	public static final int AppCompatTheme_windowFixedWidthMinor = 5816;
    	public static final int AppCompatTheme_windowMinWidthMajor = 5817;
    	public static final int AppCompatTheme_windowMinWidthMinor = 5818;
    	public static final int AppCompatTheme_windowNoTitle = 5819;
    	public static final int AudioRecordButton_drawable = 5820;
    	public static final int AudioRecordButton_drawableHeight = 5821;
    	public static final int AudioRecordButton_drawableWidth = 5822;
    	public static final int AudioRecordButton_position = 5823;
        /**
         * These lines are indented differently from those above, but spacing has no effect on the
         * constants. The Badge group continues the count at 5824, right after
         * AudioRecordButton_position at 5823.
         */
        public static final int Badge_backgroundColor = 5824;
        public static final int Badge_badgeGravity = 5825;
        public static final int Badge_badgeTextColor = 5826;
        public static final int Badge_horizontalOffset = 5827;
        public static final int Badge_maxCharacterCount = 5828;
        public static final int Badge_number = 5829;
        public static final int Badge_verticalOffset = 5830;
        public static final int BarPercentView_barBgColor = 5831;
        public static final int BarPercentView_barEndColor = 5832;
		public static final int BarPercentView_barHeight = 5833;
		public static final int BarPercentView_barIsGradient = 5834;
		public static final int BarPercentView_barProgressColor = 5835;
		public static final int BarPercentView_barRadius = 5836;
		public static final int BarPercentView_barStartColor = 5837;
        public static final int BaseProgressIndicator_android_indeterminate = 5838;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 5839;
        public static final int BaseProgressIndicator_indicatorColor = 5840;
        public static final int BaseProgressIndicator_minHideDelay = 5841;
        public static final int BaseProgressIndicator_showAnimationBehavior = 5842;
        public static final int BaseProgressIndicator_showDelay = 5843;
        public static final int BaseProgressIndicator_trackColor = 5844;
        public static final int BaseProgressIndicator_trackCornerRadius = 5845;
        public static final int BaseProgressIndicator_trackThickness = 5846;
        public static final int BottomAppBar_backgroundTint = 5847;
        public static final int BottomAppBar_elevation = 5848;
        public static final int BottomAppBar_fabAlignmentMode = 5849;
        public static final int BottomAppBar_fabAnimationMode = 5850;
        public static final int BottomAppBar_fabCradleMargin = 5851;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5852;
        public static final int BottomAppBar_fabCradleVerticalOffset = 5853;
        public static final int BottomAppBar_hideOnScroll = 5854;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 5855;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 5856;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 5857;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 5858;
        public static final int BottomSheetBehavior_Layout_android_elevation = 5859;
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 5860;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 5861;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 5862;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 5863;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5864;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 5865;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 5866;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5867;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 5868;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5869;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 5870;
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 5871;
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 5872;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 5873;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 5874;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 5875;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 5876;
        public static final int ButtonBarLayout_allowStacking = 5877;
        public static final int Capability_queryPatterns = 5878;
        public static final int Capability_shortcutMatchRequired = 5879;
        public static final int CardView_android_minHeight = 5880;
        public static final int CardView_android_minWidth = 5881;
        public static final int CardView_cardBackgroundColor = 5882;
        public static final int CardView_cardCornerRadius = 5883;
        public static final int CardView_cardElevation = 5884;
        public static final int CardView_cardMaxElevation = 5885;
        public static final int CardView_cardPreventCornerOverlap = 5886;
        public static final int CardView_cardUseCompatPadding = 5887;
        public static final int CardView_contentPadding = 5888;
        public static final int CardView_contentPaddingBottom = 5889;
        public static final int CardView_contentPaddingLeft = 5890;
        public static final int CardView_contentPaddingRight = 5891;
        public static final int CardView_contentPaddingTop = 5892;
        public static final int Chip_android_checkable = 5893;
        public static final int Chip_android_ellipsize = 5894;
        public static final int Chip_android_maxWidth = 5895;
        public static final int Chip_android_text = 5896;
        public static final int Chip_android_textAppearance = 5897;
        public static final int Chip_android_textColor = 5898;
        public static final int Chip_android_textSize = 5899;
        public static final int Chip_checkedIcon = 5900;
        public static final int Chip_checkedIconEnabled = 5901;
        public static final int Chip_checkedIconTint = 5902;
        public static final int Chip_checkedIconVisible = 5903;
        public static final int Chip_chipBackgroundColor = 5904;
        public static final int Chip_chipCornerRadius = 5905;
        public static final int Chip_chipEndPadding = 5906;
        public static final int Chip_chipIcon = 5907;
        public static final int Chip_chipIconEnabled = 5908;
        public static final int Chip_chipIconSize = 5909;
        public static final int Chip_chipIconTint = 5910;
        public static final int Chip_chipIconVisible = 5911;
        public static final int Chip_chipMinHeight = 5912;
        public static final int Chip_chipMinTouchTargetSize = 5913;
        public static final int Chip_chipStartPadding = 5914;
        public static final int Chip_chipStrokeColor = 5915;
        public static final int Chip_chipStrokeWidth = 5916;
        public static final int Chip_chipSurfaceColor = 5917;
        public static final int Chip_closeIcon = 5918;
        public static final int Chip_closeIconEnabled = 5919;
        public static final int Chip_closeIconEndPadding = 5920;
        public static final int Chip_closeIconSize = 5921;
        public static final int Chip_closeIconStartPadding = 5922;
        public static final int Chip_closeIconTint = 5923;
        public static final int Chip_closeIconVisible = 5924;
        public static final int Chip_ensureMinTouchTargetSize = 5925;
        public static final int Chip_hideMotionSpec = 5926;
        public static final int Chip_iconEndPadding = 5927;
        public static final int Chip_iconStartPadding = 5928;
        public static final int Chip_rippleColor = 5929;
        public static final int Chip_shapeAppearance = 5930;
        public static final int Chip_shapeAppearanceOverlay = 5931;
        public static final int Chip_showMotionSpec = 5932;
        public static final int Chip_textEndPadding = 5933;
        public static final int Chip_textStartPadding = 5934;
        public static final int ChipGroup_checkedChip = 5935;
        public static final int ChipGroup_chipSpacing = 5936;
        public static final int ChipGroup_chipSpacingHorizontal = 5937;
        public static final int ChipGroup_chipSpacingVertical = 5938;
        public static final int ChipGroup_selectionRequired = 5939;
        public static final int ChipGroup_singleLine = 5940;
        public static final int ChipGroup_singleSelection = 5941;
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 5942;
        public static final int CircularProgressIndicator_indicatorInset = 5943;
        public static final int CircularProgressIndicator_indicatorSize = 5944;
        public static final int ClockFaceView_clockFaceBackgroundColor = 5945;
        public static final int ClockFaceView_clockNumberTextColor = 5946;
        public static final int ClockHandView_clockHandColor = 5947;
        public static final int ClockHandView_materialCircleRadius = 5948;
        public static final int ClockHandView_selectorSize = 5949;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5950;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5951;
        public static final int CollapsingToolbarLayout_contentScrim = 5952;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 5953;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 5954;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 5955;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 5956;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 5957;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 5958;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 5959;
        public static final int CollapsingToolbarLayout_maxLines = 5960;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 5961;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5962;
        public static final int CollapsingToolbarLayout_statusBarScrim = 5963;
        public static final int CollapsingToolbarLayout_title = 5964;
        public static final int CollapsingToolbarLayout_titleCollapseMode = 5965;
        public static final int CollapsingToolbarLayout_titleEnabled = 5966;
        public static final int CollapsingToolbarLayout_toolbarId = 5967;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5968;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5969;
        public static final int ColorStateListItem_alpha = 5970;
        public static final int ColorStateListItem_android_alpha = 5971;
        public static final int ColorStateListItem_android_color = 5972;
        public static final int ColorStateListItem_android_lStar = 5973;
        public static final int ColorStateListItem_lStar = 5974;
        public static final int CompoundButton_android_button = 5975;
        public static final int CompoundButton_buttonCompat = 5976;
        public static final int CompoundButton_buttonTint = 5977;
        public static final int CompoundButton_buttonTintMode = 5978;
        /**
         * The count jumps from 5978 on CompoundButton_buttonTintMode to 6088 here. So no field in
         * this class takes a value from 5979 through 6087, and code that expects the styleable
         * values to be dense would be wrong across this point.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 6088;
        public static final int ConstraintLayout_Layout_android_maxHeight = 6089;
        public static final int ConstraintLayout_Layout_android_maxWidth = 6090;
        public static final int ConstraintLayout_Layout_android_minHeight = 6091;
        public static final int ConstraintLayout_Layout_android_minWidth = 6092;
        public static final int ConstraintLayout_Layout_android_orientation = 6093;
        public static final int ConstraintLayout_Layout_android_padding = 6094;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 6095;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 6096;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 6097;
        public static final int ConstraintLayout_Layout_android_paddingRight = 6098;
        public static final int ConstraintLayout_Layout_android_paddingStart = 6099;
        public static final int ConstraintLayout_Layout_android_paddingTop = 6100;
        public static final int ConstraintLayout_Layout_android_visibility = 6101;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 6102;
        public static final int ConstraintLayout_Layout_barrierDirection = 6103;
        public static final int ConstraintLayout_Layout_barrierMargin = 6104;
        public static final int ConstraintLayout_Layout_chainUseRtl = 6105;
        public static final int ConstraintLayout_Layout_constraintSet = 6106;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 6107;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 6108;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 6109;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 6110;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 6111;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 6112;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 6113;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 6114;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 6115;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 6116;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 6117;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 6118;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 6119;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 6120;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 6121;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 6122;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 6123;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 6124;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 6125;
        public static final int ConstraintLayout_Layout_layoutDescription = 6126;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 6127;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 6128;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 6129;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 6130;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 6131;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 6132;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 6133;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 6134;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 6135;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 6136;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 6137;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 6138;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 6139;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 6140;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 6141;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 6142;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 6143;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 6144;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 6145;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 6146;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 6147;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 6148;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 6149;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 6150;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 6151;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 6152;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 6153;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 6154;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 6155;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 6156;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 6157;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 6158;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 6159;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 6160;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 6161;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 6162;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 6163;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 6164;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 6165;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 6166;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 6167;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 6168;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 6169;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 6170;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 6171;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 6172;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 6173;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 6174;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 6175;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 6176;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 6177;
        /**
         * These two fields carry the prefix ConstraintLayout_placeholder rather than
         * ConstraintLayout_Layout, yet they continue the same run. They follow 6177 with 6178 and
         * 6179.
         */
        public static final int ConstraintLayout_placeholder_content = 6178;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 6179;
        /**
         * The ConstraintSet group runs from 6180 to 6279. Many of its suffixes match the
         * ConstraintLayout_Layout fields above, as layout_constraintTop_toTopOf does, but the full
         * names and values differ. For example, ConstraintSet_layout_constraintTop_toTopOf is 6269
         * and ConstraintLayout_Layout_layout_constraintTop_toTopOf is 6161.
         */
        public static final int ConstraintSet_android_alpha = 6180;
        public static final int ConstraintSet_android_elevation = 6181;
        public static final int ConstraintSet_android_id = 6182;
        public static final int ConstraintSet_android_layout_height = 6183;
        public static final int ConstraintSet_android_layout_marginBottom = 6184;
        public static final int ConstraintSet_android_layout_marginEnd = 6185;
        public static final int ConstraintSet_android_layout_marginLeft = 6186;
        public static final int ConstraintSet_android_layout_marginRight = 6187;
        public static final int ConstraintSet_android_layout_marginStart = 6188;
        public static final int ConstraintSet_android_layout_marginTop = 6189;
        public static final int ConstraintSet_android_layout_width = 6190;
        public static final int ConstraintSet_android_maxHeight = 6191;
        public static final int ConstraintSet_android_maxWidth = 6192;
        public static final int ConstraintSet_android_minHeight = 6193;
        public static final int ConstraintSet_android_minWidth = 6194;
        public static final int ConstraintSet_android_orientation = 6195;
        public static final int ConstraintSet_android_pivotX = 6196;
        public static final int ConstraintSet_android_pivotY = 6197;
        public static final int ConstraintSet_android_rotation = 6198;
        public static final int ConstraintSet_android_rotationX = 6199;
        public static final int ConstraintSet_android_rotationY = 6200;
        public static final int ConstraintSet_android_scaleX = 6201;
        public static final int ConstraintSet_android_scaleY = 6202;
        public static final int ConstraintSet_android_transformPivotX = 6203;
        public static final int ConstraintSet_android_transformPivotY = 6204;
        public static final int ConstraintSet_android_translationX = 6205;
        public static final int ConstraintSet_android_translationY = 6206;
        public static final int ConstraintSet_android_translationZ = 6207;
        public static final int ConstraintSet_android_visibility = 6208;
        public static final int ConstraintSet_animate_relativeTo = 6209;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 6210;
        public static final int ConstraintSet_barrierDirection = 6211;
        public static final int ConstraintSet_barrierMargin = 6212;
        public static final int ConstraintSet_chainUseRtl = 6213;
        public static final int ConstraintSet_constraint_referenced_ids = 6214;
        public static final int ConstraintSet_deriveConstraintsFrom = 6215;
        public static final int ConstraintSet_drawPath = 6216;
        public static final int ConstraintSet_flow_firstHorizontalBias = 6217;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 6218;
        public static final int ConstraintSet_flow_firstVerticalBias = 6219;
        public static final int ConstraintSet_flow_firstVerticalStyle = 6220;
        public static final int ConstraintSet_flow_horizontalAlign = 6221;
        public static final int ConstraintSet_flow_horizontalBias = 6222;
        public static final int ConstraintSet_flow_horizontalGap = 6223;
        public static final int ConstraintSet_flow_horizontalStyle = 6224;
        public static final int ConstraintSet_flow_lastHorizontalBias = 6225;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 6226;
        public static final int ConstraintSet_flow_lastVerticalBias = 6227;
        public static final int ConstraintSet_flow_lastVerticalStyle = 6228;
        public static final int ConstraintSet_flow_maxElementsWrap = 6229;
        public static final int ConstraintSet_flow_verticalAlign = 6230;
        public static final int ConstraintSet_flow_verticalBias = 6231;
        public static final int ConstraintSet_flow_verticalGap = 6232;
        public static final int ConstraintSet_flow_verticalStyle = 6233;
        public static final int ConstraintSet_flow_wrapMode = 6234;
        public static final int ConstraintSet_layout_constrainedHeight = 6235;
        public static final int ConstraintSet_layout_constrainedWidth = 6236;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 6237;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 6238;
        public static final int ConstraintSet_layout_constraintBottom_creator = 6239;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 6240;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 6241;
        public static final int ConstraintSet_layout_constraintCircle = 6242;
        public static final int ConstraintSet_layout_constraintCircleAngle = 6243;
        public static final int ConstraintSet_layout_constraintCircleRadius = 6244;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 6245;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 6246;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 6247;
        public static final int ConstraintSet_layout_constraintGuide_begin = 6248;
        public static final int ConstraintSet_layout_constraintGuide_end = 6249;
        public static final int ConstraintSet_layout_constraintGuide_percent = 6250;
        public static final int ConstraintSet_layout_constraintHeight_default = 6251;
        public static final int ConstraintSet_layout_constraintHeight_max = 6252;
        public static final int ConstraintSet_layout_constraintHeight_min = 6253;
        public static final int ConstraintSet_layout_constraintHeight_percent = 6254;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 6255;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 6256;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 6257;
        public static final int ConstraintSet_layout_constraintLeft_creator = 6258;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 6259;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 6260;
        public static final int ConstraintSet_layout_constraintRight_creator = 6261;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 6262;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 6263;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 6264;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 6265;
        public static final int ConstraintSet_layout_constraintTag = 6266;
        public static final int ConstraintSet_layout_constraintTop_creator = 6267;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 6268;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 6269;
        public static final int ConstraintSet_layout_constraintVertical_bias = 6270;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 6271;
        public static final int ConstraintSet_layout_constraintVertical_weight = 6272;
        public static final int ConstraintSet_layout_constraintWidth_default = 6273;
        public static final int ConstraintSet_layout_constraintWidth_max = 6274;
        public static final int ConstraintSet_layout_constraintWidth_min = 6275;
        public static final int ConstraintSet_layout_constraintWidth_percent = 6276;
        public static final int ConstraintSet_layout_editor_absoluteX = 6277;
        public static final int ConstraintSet_layout_editor_absoluteY = 6278;
        public static final int ConstraintSet_layout_goneMarginBottom = 6279;
        /**
         * The value jumps again, from 6279 on ConstraintSet_layout_goneMarginBottom to 6505 here.
         * So the numbers 6280 through 6504 belong to no styleable field in this class.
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
         * From here on the count climbs by exactly one per field, through
         * WalletFragmentOptions_fragmentStyle at 7188. That makes the run from 6505 to 7188
         * continuous.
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
        public static final int PropertySet_motionProgress = 6840;

        /**
         * Blank lines appear between fields from here to the end of the class. They are only
         * spacing and do not change the numbering, which keeps stepping by one.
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

        /**
         * This is the only field in its group. Its 6973 sits between
         * StateListDrawableItem_android_drawable at 6972 and StatusBarHeightView_use_type at 6974.
         */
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

        public static final int WalletFragmentOptions_fragmentStyle = 7188;
    }

    /**
     * The plurals class has two fields, 4462 and 4463. The string class picks up the count at
     * 4464, so the two classes form one unbroken run of numbers.
     */
    public static final class plurals {
        /**
         * The same base name appears again with a _title suffix in the string class, as
         * connection_problem_notification_title at 4595. These are separate fields with separate
         * values, and neither is derived from the other.
         */
        public static final int connection_problem_notification = 4462;
        public static final int mtrl_badge_content_description = 4463;
    }

    /**
     * The string fields run one per line from 4464 to 4797, in mostly alphabetical order of name.
     * Between 4797 here and the 5573 where style begins, no field in the file takes a value.
     */
    public static final class string {
        /**
         * This name is all capitals, unlike the rest of the class. Java field names are
         * case-sensitive, so code must use exactly this spelling.
         */
        public static final int READ_EXTERNAL_STORAGE = 4464;
        public static final int abc_action_bar_home_description = 4465;
        public static final int abc_action_bar_home_description_format = 4466;
        public static final int abc_action_bar_home_subtitle_description_format = 4467;
        public static final int abc_action_bar_up_description = 4468;
        public static final int abc_action_menu_overflow_description = 4469;
        public static final int abc_action_mode_done = 4470;
        public static final int abc_activity_chooser_view_see_all = 4471;
        public static final int abc_activitychooserview_choose_application = 4472;
        public static final int abc_capital_off = 4473;
        public static final int abc_capital_on = 4474;
        public static final int abc_font_family_body_1_material = 4475;
        public static final int abc_font_family_body_2_material = 4476;
        public static final int abc_font_family_button_material = 4477;
        public static final int abc_font_family_caption_material = 4478;
        public static final int abc_font_family_display_1_material = 4479;
        public static final int abc_font_family_display_2_material = 4480;
        public static final int abc_font_family_display_3_material = 4481;
        public static final int abc_font_family_display_4_material = 4482;
        public static final int abc_font_family_headline_material = 4483;
        public static final int abc_font_family_menu_material = 4484;
        public static final int abc_font_family_subhead_material = 4485;
        public static final int abc_font_family_title_material = 4486;
        public static final int abc_menu_alt_shortcut_label = 4487;
        public static final int abc_menu_ctrl_shortcut_label = 4488;
        public static final int abc_menu_delete_shortcut_label = 4489;
        public static final int abc_menu_enter_shortcut_label = 4490;
        public static final int abc_menu_function_shortcut_label = 4491;
        public static final int abc_menu_meta_shortcut_label = 4492;
        public static final int abc_menu_shift_shortcut_label = 4493;
        public static final int abc_menu_space_shortcut_label = 4494;
        public static final int abc_menu_sym_shortcut_label = 4495;
        public static final int abc_prepend_shortcut_label = 4496;
        public static final int abc_search_hint = 4497;
        public static final int abc_searchview_description_clear = 4498;
        public static final int abc_searchview_description_query = 4499;
        public static final int abc_searchview_description_search = 4500;
        public static final int abc_searchview_description_submit = 4501;
        public static final int abc_searchview_description_voice = 4502;
        public static final int abc_shareactionprovider_share_with = 4503;
        public static final int abc_shareactionprovider_share_with_application = 4504;
        public static final int abc_toolbar_collapse_description = 4505;
        public static final int accept = 4506;
        public static final int add_tag = 4507;
        public static final int add_tag_error_black_list = 4508;
        public static final int add_tag_error_count = 4509;
        public static final int add_tag_error_exceed = 4510;
        public static final int add_tag_error_frequency = 4511;
        public static final int add_tag_error_not_online = 4512;
        public static final int add_tag_error_null = 4513;
        public static final int add_tag_error_repeat = 4514;
        public static final int add_tag_error_tagIllegal = 4515;
        public static final int add_tag_error_unbind = 4516;
        public static final int add_tag_sn_null = 4517;
        public static final int add_tag_success = 4518;
        public static final int add_tag_unknown_exception = 4519;
        public static final int alias_instruction = 4520;
        public static final int all_dir_name = 4521;
        public static final int all_image = 4522;
        public static final int all_video = 4523;
        public static final int app = 4524;
        public static final int app_name = 4525;
        public static final int appbar_scrolling_view_behavior = 4526;
        public static final int auth_google_play_services_client_facebook_display_name = 4527;
        public static final int auth_google_play_services_client_google_display_name = 4528;
        public static final int bind_alias = 4529;
        public static final int bind_alias_error_alias_invalid = 4530;
        public static final int bind_alias_error_cid_lost = 4531;
        public static final int bind_alias_error_connect_lost = 4532;
        public static final int bind_alias_error_frequency = 4533;
        public static final int bind_alias_error_param_error = 4534;
        public static final int bind_alias_error_request_filter = 4535;
        public static final int bind_alias_error_sn_invalid = 4536;
        public static final int bind_alias_hint = 4537;
        public static final int bind_alias_success = 4538;
        public static final int bind_alias_unknown_exception = 4539;
        public static final int bind_request_sended = 4540;
        public static final int bottom_sheet_behavior = 4541;
        public static final int bottomsheet_action_expand_halfway = 4542;
        public static final int button_ok = 4543;
        public static final int cant_play_video = 4544;
        public static final int cast_notification_connected_message = 4545;
        public static final int cast_notification_connecting_message = 4546;
        public static final int cast_notification_disconnect = 4547;
        public static final int character_counter_content_description = 4548;
        public static final int character_counter_overflowed_content_description = 4549;
        public static final int character_counter_pattern = 4550;
        public static final int check_silent_time_format = 4551;
        public static final int chip_text = 4552;
        public static final int cid_empty = 4553;
        public static final int cid_state = 4554;
        public static final int clear_text_end_icon_content_description = 4555;
        public static final int close_drawer = 4556;
        public static final int close_sheet = 4557;
        public static final int cloud_query_str = 4558;
        public static final int cloud_share_tip1 = 4559;
        public static final int cloud_share_tip2 = 4560;
        public static final int collapsed = 4561;
        public static final int common_google_play_services_api_unavailable_text = 4562;
        public static final int common_google_play_services_enable_button = 4563;
        public static final int common_google_play_services_enable_text = 4564;
        public static final int common_google_play_services_enable_title = 4565;
        public static final int common_google_play_services_install_button = 4566;
        public static final int common_google_play_services_install_text_phone = 4567;
        public static final int common_google_play_services_install_text_tablet = 4568;
        public static final int common_google_play_services_install_title = 4569;
        public static final int common_google_play_services_invalid_account_text = 4570;
        public static final int common_google_play_services_invalid_account_title = 4571;
        public static final int common_google_play_services_network_error_text = 4572;
        public static final int common_google_play_services_network_error_title = 4573;
        public static final int common_google_play_services_notification_ticker = 4574;
        public static final int common_google_play_services_restricted_profile_text = 4575;
        public static final int common_google_play_services_restricted_profile_title = 4576;
        public static final int common_google_play_services_sign_in_failed_text = 4577;
        public static final int common_google_play_services_sign_in_failed_title = 4578;
        public static final int common_google_play_services_unknown_issue = 4579;
        public static final int common_google_play_services_unsupported_text = 4580;
        public static final int common_google_play_services_unsupported_title = 4581;
        public static final int common_google_play_services_update_button = 4582;
        public static final int common_google_play_services_update_text = 4583;
        public static final int common_google_play_services_update_title = 4584;
        public static final int common_google_play_services_updating_text = 4585;
        public static final int common_google_play_services_updating_title = 4586;
        public static final int common_google_play_services_wear_update_text = 4587;
        public static final int common_open_on_phone = 4588;
        public static final int common_signin_button_text = 4589;
        public static final int common_signin_button_text_long = 4590;
        public static final int confirm = 4591;
        public static final int confirm_bind = 4592;
        public static final int confirm_setting = 4593;
        public static final int confirm_unbind = 4594;
        public static final int connection_problem_notification_title = 4595;
        public static final int copy = 4596;
        public static final int copy_successed = 4597;
        public static final int count_string = 4598;
        public static final int create_calendar_message = 4599;
        public static final int create_calendar_title = 4600;
        public static final int decline = 4601;
        public static final int defaultConnectionRetries = 4602;
        public static final int defaultMockGpsName = 4603;
        public static final int default_error_message = 4604;
        public static final int default_popup_window_title = 4605;
        public static final int dialog = 4606;
        public static final int done = 4607;
        public static final int dropdown_menu = 4608;
        public static final int error_icon_content_description = 4609;
        /**
         * This field shares its name with attr.expanded, but the two are distinct constants: 4610
         * here and 431 there. Code must qualify the name with its nested class, or a static import
         * may give it the wrong one.
         */
        public static final int expanded = 4610;
        public static final int exposed_dropdown_menu_content_description = 4611;
        public static final int fab_transformation_scrim_behavior = 4612;
        public static final int fab_transformation_sheet_behavior = 4613;
        public static final int face_create_group_tips = 4614;
        public static final int face_join_group_tips = 4615;
        public static final int foreground_gps_provider_started_notification = 4616;
        public static final int foreground_service_started_notification_title = 4617;
        public static final int hang_up_finsh = 4618;
        public static final int hello_blank_fragment = 4619;
        public static final int hide_bottom_view_on_scroll_behavior = 4620;
        public static final int host_app_name = 4621;
        public static final int icon_content_description = 4622;
        public static final int ijkplayer_dummy = 4623;
        public static final int image_map_str = 4624;
        public static final int in_progress = 4625;
        public static final int indeterminate = 4626;
        public static final int input_alias = 4627;
        public static final int input_tag = 4628;
        public static final int item_view_role_description = 4629;
        public static final int library_name = 4630;
        public static final int log_cleared = 4631;
        public static final int long_click_record = 4632;
        public static final int material_clock_display_divider = 4633;
        public static final int material_clock_toggle_content_description = 4634;
        public static final int material_hour_selection = 4635;
        public static final int material_hour_suffix = 4636;
        public static final int material_minute_selection = 4637;
        public static final int material_minute_suffix = 4638;
        public static final int material_motion_easing_accelerated = 4639;
        public static final int material_motion_easing_decelerated = 4640;
        public static final int material_motion_easing_emphasized = 4641;
        public static final int material_motion_easing_linear = 4642;
        public static final int material_motion_easing_standard = 4643;
        public static final int material_slider_range_end = 4644;
        public static final int material_slider_range_start = 4645;
        public static final int material_timepicker_am = 4646;
        public static final int material_timepicker_clock_mode_description = 4647;
        public static final int material_timepicker_hour = 4648;
        public static final int material_timepicker_minute = 4649;
        public static final int material_timepicker_pm = 4650;
        public static final int material_timepicker_select_time = 4651;
        public static final int material_timepicker_text_input_mode_description = 4652;
        public static final int msg_amount_limit = 4653;
        public static final int msg_bluetooth_disabled = 4654;
        public static final int msg_bluetooth_gps_unavaible = 4655;
        public static final int msg_bluetooth_unsupported = 4656;
        public static final int msg_camera_framework_bug = 4657;
        public static final int msg_gps_provider_already_started = 4658;
        public static final int msg_gps_provider_started = 4659;
        public static final int msg_gps_provider_stopped = 4660;
        public static final int msg_gps_provider_stopped_by_problem = 4661;
        public static final int msg_mock_location_disabled = 4662;
        public static final int msg_nmea_recording_started = 4663;
        public static final int msg_nmea_recording_stopped = 4664;
        public static final int msg_size_limit = 4665;
        public static final int msg_two_many_connection_problems = 4666;
        public static final int mtrl_badge_numberless_content_description = 4667;
        public static final int mtrl_chip_close_icon_content_description = 4668;
        public static final int mtrl_exceed_max_badge_number_content_description = 4669;
        public static final int mtrl_exceed_max_badge_number_suffix = 4670;
        public static final int mtrl_picker_a11y_next_month = 4671;
        public static final int mtrl_picker_a11y_prev_month = 4672;
        public static final int mtrl_picker_announce_current_selection = 4673;
        public static final int mtrl_picker_cancel = 4674;
        public static final int mtrl_picker_confirm = 4675;
        public static final int mtrl_picker_date_header_selected = 4676;
        public static final int mtrl_picker_date_header_title = 4677;
        public static final int mtrl_picker_date_header_unselected = 4678;
        public static final int mtrl_picker_day_of_week_column_header = 4679;
        public static final int mtrl_picker_invalid_format = 4680;
        public static final int mtrl_picker_invalid_format_example = 4681;
        public static final int mtrl_picker_invalid_format_use = 4682;
        public static final int mtrl_picker_invalid_range = 4683;
        public static final int mtrl_picker_navigate_to_year_description = 4684;
        public static final int mtrl_picker_out_of_range = 4685;
        public static final int mtrl_picker_range_header_only_end_selected = 4686;
        public static final int mtrl_picker_range_header_only_start_selected = 4687;
        public static final int mtrl_picker_range_header_selected = 4688;
        public static final int mtrl_picker_range_header_title = 4689;
        public static final int mtrl_picker_range_header_unselected = 4690;
        public static final int mtrl_picker_save = 4691;
        public static final int mtrl_picker_text_input_date_hint = 4692;
        public static final int mtrl_picker_text_input_date_range_end_hint = 4693;
        public static final int mtrl_picker_text_input_date_range_start_hint = 4694;
        public static final int mtrl_picker_text_input_day_abbr = 4695;
        public static final int mtrl_picker_text_input_month_abbr = 4696;
        public static final int mtrl_picker_text_input_year_abbr = 4697;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 4698;
        public static final int mtrl_picker_toggle_to_day_selection = 4699;
        public static final int mtrl_picker_toggle_to_text_input_mode = 4700;
        public static final int mtrl_picker_toggle_to_year_selection = 4701;
        public static final int nav_app_bar_navigate_up_description = 4702;
        public static final int nav_app_bar_open_drawer_description = 4703;
        public static final int navigation_menu = 4704;
        public static final int network_invalid = 4705;
        public static final int not_selected = 4706;
        public static final int off = 4707;
        public static final int offline = 4708;
        public static final int offline_image_map_str = 4709;
        public static final int on = 4710;
        public static final int online = 4711;
        public static final int online_state = 4712;
        public static final int packageName = 4713;
        public static final int password_toggle_content_description = 4714;
        public static final int path_password_eye = 4715;
        public static final int path_password_eye_mask_strike_through = 4716;
        public static final int path_password_eye_mask_visible = 4717;
        public static final int path_password_strike_through = 4718;
        public static final int place_autocomplete_clear_button = 4719;
        public static final int place_autocomplete_search_hint = 4720;
        public static final int ple_check_nentwork = 4721;
        public static final int preview = 4722;
        public static final int push_notification_msg_content = 4723;
        public static final int push_notification_msg_title = 4724;
        public static final int push_notification_title = 4725;
        public static final int push_transmission_data = 4726;
        public static final int range_end = 4727;
        public static final int range_start = 4728;
        public static final int rationale_ask_again = 4729;
        public static final int release_cancel = 4730;
        public static final int sdk_server = 4731;
        public static final int sdk_ver = 4732;
        public static final int search_menu_title = 4733;
        public static final int select = 4734;
        public static final int select_image_title = 4735;
        public static final int select_null = 4736;
        public static final int select_title = 4737;
        public static final int select_video_title = 4738;
        public static final int selected = 4739;
        public static final int send_successed = 4740;
        public static final int service_closed_because_connection_problem_notification = 4741;
        public static final int service_closed_because_connection_problem_notification_title = 4742;
        public static final int set_silent_time_instruction = 4743;
        public static final int set_tag = 4744;
        public static final int share_gallery_cancel = 4745;
        public static final int share_gallery_cancel_oper = 4746;
        public static final int share_gallery_save_oper = 4747;
        public static final int share_task_cancel = 4748;
        public static final int share_task_cancel_oper = 4749;
        public static final int share_task_denied = 4750;
        public static final int share_task_save_oper = 4751;
        public static final int silent_begin_hint = 4752;
        public static final int silent_duration_hint = 4753;
        public static final int silent_time_config = 4754;
        public static final int status_bar_notification_info_overflow = 4755;
        public static final int store_picture_message = 4756;
        public static final int store_picture_title = 4757;
        public static final int str_gddb_label_source = 4758;
        public static final int str_list_hide = 4759;
        public static final int str_list_show = 4760;
        public static final int str_long_image_none_tip = 4761;
        public static final int str_long_theme_none_tip = 4762;
        public static final int switch_role = 4763;
        public static final int tab = 4764;
        public static final int tag_des = 4765;
        public static final int tag_empty = 4766;
        public static final int tag_format_hint = 4767;
        public static final int tag_too_long = 4768;
        public static final int template_percent = 4769;
        public static final int time_too_short = 4770;
        public static final int tip_cloud_query_input = 4771;
        public static final int tip_cloud_query_multiple_point = 4772;
        public static final int tip_cloud_query_point = 4773;
        public static final int tip_cloud_query_polygon = 4774;
        public static final int tip_cloud_query_switch_point = 4775;
        public static final int title_activity_cloud_list = 4776;
        public static final int title_settings_dialog = 4777;
        public static final int tuban_map_choose_tips = 4778;
        public static final int unbind_alias = 4779;
        public static final int unbind_alias_error_alias_invalid = 4780;
        public static final int unbind_alias_error_cid_lost = 4781;
        public static final int unbind_alias_error_connect_lost = 4782;
        public static final int unbind_alias_error_frequency = 4783;
        public static final int unbind_alias_error_param_error = 4784;
        public static final int unbind_alias_error_request_filter = 4785;
        public static final int unbind_alias_error_sn_invalid = 4786;
        public static final int unbind_alias_hint = 4787;
        public static final int unbind_alias_success = 4788;
        public static final int unbind_alias_unknown_exception = 4789;
        public static final int unbind_request_sended = 4790;
        public static final int up_for_cancel = 4791;
        public static final int vector_map_str = 4792;
        public static final int video = 4793;
        public static final int video_dir_name = 4794;
        public static final int wallet_buy_button_place_holder = 4795;
        public static final int want_to_cancle = 4796;
        public static final int work_preview_content = 4797;
    }

    /**
     * The style class has five constants, 5573 to 5577, and the styleable run starts at the very
     * next number, 5578. Two of the names start with a lowercase letter, unlike the first three,
     * and Java treats them just like the others.
     */
    public static final class style {
        public static final int Widget_MaterialComponents_Toolbar_Surface = 5573;
        public static final int Widget_MaterialComponents_Tooltip = 5574;
        public static final int Widget_Support_CoordinatorLayout = 5575;
        public static final int dialog_change_clarity = 5576;
        public static final int waitDialog = 5577;
    }

    /**
     * The attr constants start at 62, one past the last anim value of 61. They end at 1091, one
     * below the first bool value of 1092. Inside the class the count goes from 62 to 533 and then
     * resumes at 995.
     */
    public static final class attr {
        /**
         * These initializers have no spaces around the equals sign, unlike the lower part of this
         * class. The difference is only formatting and leaves the values alone.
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
         * Many attr names match the suffix of a styleable field, such as background here and
         * ActionBar_background, worth 5578. The two numbers are not related by any formula in this
         * code, so neither can be computed from the other.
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

        /**
         * The value jumps from 533 on imageAspectRatio to 995 here. So no attr field holds a value
         * from 534 through 994. From here to zOrderOnTop at 1091, the count again steps by one per
         * line.
         */
        public static final int thumbColor = 995;
        public static final int thumbElevation = 996;
        public static final int thumbRadius = 997;
        public static final int thumbStrokeColor = 998;
        public static final int thumbStrokeWidth = 999;
        public static final int thumbTextPadding = 1000;
        public static final int thumbTint = 1001;
        public static final int thumbTintMode = 1002;
        public static final int tickColor = 1003;
        public static final int tickColorActive = 1004;
        public static final int tickColorInactive = 1005;
        public static final int tickMark = 1006;
        public static final int tickMarkTint = 1007;
        public static final int tickMarkTintMode = 1008;
        public static final int tickVisible = 1009;
        public static final int tint = 1010;
        public static final int tintMode = 1011;
        public static final int title = 1012;
        public static final int titleCentered = 1013;
        public static final int titleCollapseMode = 1014;
        public static final int titleEnabled = 1015;
        public static final int titleMargin = 1016;
        public static final int titleMarginBottom = 1017;
        public static final int titleMarginEnd = 1018;
        public static final int titleMarginStart = 1019;
        public static final int titleMarginTop = 1020;
        public static final int titleMargins = 1021;
        public static final int titleTextAppearance = 1022;
        public static final int titleTextColor = 1023;
        public static final int titleTextStyle = 1024;
        public static final int toolbarId = 1025;
        public static final int toolbarNavigationButtonStyle = 1026;
        public static final int toolbarStyle = 1027;
        public static final int tooltipForegroundColor = 1028;
        public static final int tooltipFrameBackground = 1029;
        public static final int tooltipStyle = 1030;
        public static final int tooltipText = 1031;
        public static final int touchAnchorId = 1032;
        public static final int touchAnchorSide = 1033;
        public static final int touchRegionId = 1034;
        public static final int track = 1035;
        public static final int trackColor = 1036;
        public static final int trackColorActive = 1037;
        public static final int trackColorInactive = 1038;
        public static final int trackCornerRadius = 1039;
        public static final int trackHeight = 1040;
        public static final int trackThickness = 1041;
        public static final int trackTint = 1042;
        public static final int trackTintMode = 1043;
        public static final int transitionDisable = 1044;
        public static final int transitionEasing = 1045;
        public static final int transitionFlags = 1046;
        public static final int transitionPathRotate = 1047;
        public static final int transitionShapeAppearance = 1048;
        public static final int triggerId = 1049;
        public static final int triggerReceiver = 1050;
        public static final int triggerSlack = 1051;
        public static final int ttcIndex = 1052;
        public static final int uiCompass = 1053;
        public static final int uiMapToolbar = 1054;
        public static final int uiRotateGestures = 1055;
        public static final int uiScrollGestures = 1056;
        public static final int uiTiltGestures = 1057;
        public static final int uiZoomControls = 1058;
        public static final int uiZoomGestures = 1059;
        public static final int uri = 1060;
        public static final int useCompatPadding = 1061;
        public static final int useMaterialThemeColors = 1062;
        public static final int useViewLifecycle = 1063;
        public static final int use_type = 1064;
        public static final int values = 1065;
        public static final int verticalGap = 1066;
        public static final int verticalOffset = 1067;
        public static final int viewInflaterClass = 1068;
        public static final int visibilityMode = 1069;
        public static final int voiceIcon = 1070;
        public static final int warmth = 1071;
        public static final int waveDecay = 1072;
        public static final int waveOffset = 1073;
        public static final int wavePeriod = 1074;
        public static final int waveShape = 1075;
        public static final int waveVariesBy = 1076;
        public static final int windowActionBar = 1077;
        public static final int windowActionBarOverlay = 1078;
        public static final int windowActionModeOverlay = 1079;
        public static final int windowFixedHeightMajor = 1080;
        public static final int windowFixedHeightMinor = 1081;
        public static final int windowFixedWidthMajor = 1082;
        public static final int windowFixedWidthMinor = 1083;
        public static final int windowMinWidthMajor = 1084;
        public static final int windowMinWidthMinor = 1085;
        public static final int windowNoTitle = 1086;
        public static final int windowTransitionStyle = 1087;
        public static final int yearSelectedStyle = 1088;
        public static final int yearStyle = 1089;
        public static final int yearTodayStyle = 1090;
        public static final int zOrderOnTop = 1091;
    }

    /**
     * The six bool constants run from 1092 to 1097. After 1097 the next value used anywhere in the
     * file is 4462, the first plurals field.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=1092;
        public static final int abc_allow_stacked_button_bar=1093;
        public static final int abc_config_actionMenuItemAllCaps=1094;
        public static final int abc_config_closeDialogWhenTouchOutside=1095;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=1096;
        public static final int mtrl_btn_textappearance_all_caps=1097;
    }

    /**
     * The anim constants start the file's numbering at 1 and run to 61, one per line. So the
     * smallest value in the whole file is here, and attr continues the count at 62.
     */
    public static final class anim {
        public static final int abc_fade_in=1;
        public static final int abc_fade_out=2;
        public static final int abc_grow_fade_in_from_bottom=3;
        public static final int abc_popup_enter=4;
        public static final int abc_popup_exit=5;
        public static final int abc_shrink_fade_out_from_bottom=6;
        public static final int abc_slide_in_bottom=7;
        public static final int abc_slide_in_top=8;
        public static final int abc_slide_out_bottom=9;
        public static final int abc_slide_out_top=10;
        public static final int abc_tooltip_enter=11;
        public static final int abc_tooltip_exit=12;
        public static final int alpha_in=13;
        public static final int alpha_out=14;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation=15;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation=16;
        public static final int btn_checkbox_to_checked_icon_null_animation=17;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=18;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation=19;
        public static final int btn_checkbox_to_unchecked_icon_null_animation=20;
        public static final int btn_radio_to_off_mtrl_dot_group_animation=21;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation=22;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=23;
        public static final int btn_radio_to_on_mtrl_dot_group_animation=24;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation=25;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=26;
        public static final int close_bottom_left=27;
        public static final int close_bottom_right=28;
        public static final int close_top_left=29;
        public static final int close_top_right=30;
        public static final int design_bottom_sheet_slide_in=31;
        public static final int design_bottom_sheet_slide_out=32;
        public static final int design_snackbar_in=33;
        public static final int design_snackbar_out=34;
        public static final int focusview_show=35;
        public static final int fragment_close_enter=36;
        public static final int fragment_close_exit=37;
        public static final int fragment_fade_enter=38;
        public static final int fragment_fade_exit=39;
        public static final int fragment_fast_out_extra_slow_in=40;
        public static final int fragment_open_enter=41;
        public static final int fragment_open_exit=42;
        public static final int mtrl_bottom_sheet_slide_in=43;
        public static final int mtrl_bottom_sheet_slide_out=44;
        public static final int mtrl_card_lowers_interpolator=45;
        public static final int nav_default_enter_anim=46;
        public static final int nav_default_exit_anim=47;
        public static final int nav_default_pop_enter_anim=48;
        public static final int nav_default_pop_exit_anim=49;
        public static final int open_bottom_left=50;
        public static final int open_bottom_right=51;
        public static final int open_top_left=52;
        public static final int open_top_right=53;
        public static final int scale_in=54;
        public static final int scale_out=55;
        public static final int splash_loading_animation=56;
        public static final int tempview_show=57;
        public static final int tooltip_enter=58;
        public static final int tooltip_exit=59;
        public static final int trans_in=60;
        public static final int trans_out=61;
    }
    /** Ids named in the cloud screens' ButterKnife annotations (the bindings look the views up by R.id). */
    public static final class id {
        /**
         * The id constants run from 7189 to 7215, one past the last styleable value of 7188, and
         * end the numbering of the file. This first field is the only one named in camelCase. The
         * others use underscores, and each spelling must match where it is referenced.
         */
        public static final int mapView=7189;
        public static final int add_title_back=7190;
        public static final int cloud_map_iv_information_station=7191;
        public static final int cloud_map_iv_locate=7192;
        public static final int cloud_map_iv_locate_myarea=7193;
        public static final int cloudsearch_draw_self=7194;
        public static final int cloudsearch_history=7195;
        public static final int cloudsearch_instruction=7196;
        public static final int iv_adjust=7197;
        public static final int iv_input_coord_group=7198;
        public static final int iv_move_bottom=7199;
        public static final int iv_move_close=7200;
        public static final int iv_move_left=7201;
        public static final int iv_move_right=7202;
        public static final int iv_move_top=7203;
        public static final int iv_multiple_tb_point=7204;
        public static final int iv_stand_point=7205;
        public static final int ly_view_move=7206;
        public static final int my_task_title_tv=7207;
        public static final int new_cloud_btn_send=7208;
        public static final int new_cloud_iv_layer=7209;
        public static final int new_cloud_iv_multipolygon=7210;
        public static final int new_cloud_iv_revoke=7211;
        public static final int new_cloud_tip_close_iv=7212;
        public static final int new_cloud_tip_close_iv2=7213;
        public static final int new_cloud_tip_close_iv4=7214;
        /**
         * This field is the highest value in the file at 7215. Compare it with add_title_back at
         * 7190: the two names share a suffix but are separate constants 25 apart.
         */
        public static final int title_back=7215;
    }
}
