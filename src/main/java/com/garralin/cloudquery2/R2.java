package com.garralin.cloudquery2;

/**
 * Every field below is a public static final int set from a literal, which makes each one a
 * compile-time constant. Such values may be used as switch case labels and annotation elements. A
 * class that reads one keeps the number it was built with, so changing a value here means
 * rebuilding every class that uses it.
 */
public final class R2 {
	
    /**
     * Names follow the pattern group_attribute, and the group can itself contain an underscore.
     * AppBarLayout_Layout_layout_scrollFlags belongs to AppBarLayout_Layout, not AppBarLayout, so
     * splitting a name at its first underscore gives the wrong group. The 303 entries use every
     * integer from 5578 to 5880 exactly once, with no gaps and no repeats.
     */
    public static final class styleable {
    	/**
    	 * This entry is declared first but numbered out of sequence. Its 5607 falls after
    	 * ActionBar_titleTextStyle (5606) and before ActionMenuItemView_android_minWidth (5608).
    	 * Code that walks these fields in declaration order and expects rising values sees a drop
    	 * on the next line, from 5607 to 5578.
    	 */
    	public static final int ActionBarLayout_android_layout_gravity = 5607;
    	/**
    	 * The ActionBar_ entries run from 5578 through 5606. They rise in the alphabetical order
    	 * of the part after the prefix: background is 5578, backgroundSplit 5579,
    	 * backgroundStacked 5580. The same ordering holds inside each later group shown here.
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
    	 * Numbering resumes directly after the 5607 given to
    	 * ActionBarLayout_android_layout_gravity. Together, the ActionBar_ and ActionBarLayout_
    	 * values fill 5578 to 5607 without a hole.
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
    	/**
    	 * Three groups share this stem and take adjacent blocks: AppBarLayout_ uses 5645 to 5652,
    	 * AppBarLayoutStates_ uses 5653 to 5656, and AppBarLayout_Layout_ uses 5657 and 5658. A
    	 * prefix match on AppBarLayout_ also catches the AppBarLayout_Layout_ pair.
    	 */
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
    	/**
    	 * AppCompatTheme_ is the largest block, with 125 values from 5695 to 5819. Names
    	 * containing android_ sort in place with the rest rather than in a range of their own;
    	 * android_windowAnimationStyle (5730) sits between alertDialogTheme (5729) and
    	 * autoCompleteTextViewStyle (5732).
    	 */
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
        /**
         * As with AppBarLayout_Layout_, the group here is BottomSheetBehavior_Layout. Its 18
         * values run from 5859 to 5876, so a match on BottomSheetBehavior_ alone covers the same
         * entries.
         */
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
        /**
         * This is the highest value in use. A new entry needs a number outside 5578 to 5880.
         * Otherwise two names would share a value, and they could not both appear as case labels
         * in one switch.
         */
        public static final int CardView_android_minHeight = 5880;
    }
}
