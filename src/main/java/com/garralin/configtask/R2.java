package com.garralin.configtask;

// Integer constants for view attribute indexes, grouped in the nested styleable class.
public final class R2 {
	/**
	 * Every field here is a static final int with a constant initializer, so javac copies the
	 * value into each class that reads it. A changed number only reaches callers that are
	 * recompiled, and a caller that is not recompiled keeps the old value with no error at build
	 * or run time. Because the fields are constant expressions, they can also be used as switch
	 * case labels and annotation arguments. Two case labels with the same value in one switch do
	 * not compile, so every value in this class must stay distinct from every other.
	 */
	public static final class styleable {
		/**
		 * The listing does not follow the values. This name appears first, ahead of the ActionBar_
		 * entries, but its value 5128 is one past ActionBar_titleTextStyle at 5127. Do not assume
		 * the numbers rise down the file. When adding a name, do not derive its value from the
		 * line above or below it.
		 */
		public static final int ActionBarLayout_android_layout_gravity = 5128;
		/**
		 * The ActionBar_ names form an unbroken run from 5099 to 5127, which is 29 values for 29
		 * names. Always refer to a constant by name. For example, ActionBar_background + 2 equals
		 * ActionBar_backgroundStacked today, but that sum points at the wrong name as soon as an
		 * entry is added to or removed from the run.
		 */
		public static final int ActionBar_background = 5099;
		public static final int ActionBar_backgroundSplit = 5100;
		public static final int ActionBar_backgroundStacked = 5101;
		public static final int ActionBar_contentInsetEnd = 5102;
		public static final int ActionBar_contentInsetEndWithActions = 5103;
		public static final int ActionBar_contentInsetLeft = 5104;
		public static final int ActionBar_contentInsetRight = 5105;
		public static final int ActionBar_contentInsetStart = 5106;
		public static final int ActionBar_contentInsetStartWithNavigation = 5107;
		public static final int ActionBar_customNavigationLayout = 5108;
		public static final int ActionBar_displayOptions = 5109;
		public static final int ActionBar_divider = 5110;
		public static final int ActionBar_elevation = 5111;
		public static final int ActionBar_height = 5112;
		public static final int ActionBar_hideOnContentScroll = 5113;
		public static final int ActionBar_homeAsUpIndicator = 5114;
		public static final int ActionBar_homeLayout = 5115;
		public static final int ActionBar_icon = 5116;
		public static final int ActionBar_indeterminateProgressStyle = 5117;
		public static final int ActionBar_itemPadding = 5118;
		public static final int ActionBar_logo = 5119;
		public static final int ActionBar_navigationMode = 5120;
		public static final int ActionBar_popupTheme = 5121;
		public static final int ActionBar_progressBarPadding = 5122;
		public static final int ActionBar_progressBarStyle = 5123;
		public static final int ActionBar_subtitle = 5124;
		public static final int ActionBar_subtitleTextStyle = 5125;
		public static final int ActionBar_title = 5126;
		public static final int ActionBar_titleTextStyle = 5127;
		/**
		 * 5129 continues directly from ActionBarLayout_android_layout_gravity at 5128. The
		 * unbroken numbers from ActionBar_background onward run through this line, even though the
		 * listing places the 5128 entry at the top.
		 */
		public static final int ActionMenuItemView_android_minWidth = 5129;
		public static final int ActionMode_background = 5130;
		public static final int ActionMode_backgroundSplit = 5131;
		public static final int ActionMode_closeItemLayout = 5132;
		public static final int ActionMode_height = 5133;
		public static final int ActionMode_subtitleTextStyle = 5134;
		public static final int ActionMode_titleTextStyle = 5135;
		public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5136;
		public static final int ActivityChooserView_initialActivityCount = 5137;
		public static final int ActivityNavigator_action = 5138;
		public static final int ActivityNavigator_android_name = 5139;
		public static final int ActivityNavigator_data = 5140;
		public static final int ActivityNavigator_dataPattern = 5141;
		public static final int ActivityNavigator_targetPackage = 5142;
		public static final int AdsAttrs_adSize = 5143;
		public static final int AdsAttrs_adSizes = 5144;
		public static final int AdsAttrs_adUnitId = 5145;
		public static final int AlertDialog_android_layout = 5146;
		public static final int AlertDialog_buttonIconDimen = 5147;
		public static final int AlertDialog_buttonPanelSideLayout = 5148;
		public static final int AlertDialog_listItemLayout = 5149;
		public static final int AlertDialog_listLayout = 5150;
		public static final int AlertDialog_multiChoiceItemLayout = 5151;
		public static final int AlertDialog_showTitle = 5152;
		public static final int AlertDialog_singleChoiceItemLayout = 5153;
		public static final int AnimatedStateListDrawableCompat_android_constantSize = 5154;
		public static final int AnimatedStateListDrawableCompat_android_dither = 5155;
		public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5156;
		public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5157;
		public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5158;
		public static final int AnimatedStateListDrawableCompat_android_visible = 5159;
		public static final int AnimatedStateListDrawableItem_android_drawable = 5160;
		public static final int AnimatedStateListDrawableItem_android_id = 5161;
		public static final int AnimatedStateListDrawableTransition_android_drawable = 5162;
		public static final int AnimatedStateListDrawableTransition_android_fromId = 5163;
		public static final int AnimatedStateListDrawableTransition_android_reversible = 5164;
		public static final int AnimatedStateListDrawableTransition_android_toId = 5165;
		/**
		 * As with the ActionBar entries, listing order and value order part ways here.
		 * AppBarLayoutStates_ and AppBarLayout_Layout_ are listed before
		 * AppBarLayout_android_background. Their values, 5174 to 5179, come after
		 * AppBarLayout_statusBarForeground at 5173. The whole AppBarLayout family covers 5166 to
		 * 5179, 14 values in all.
		 */
		public static final int AppBarLayoutStates_state_collapsed = 5174;
		public static final int AppBarLayoutStates_state_collapsible = 5175;
		public static final int AppBarLayoutStates_state_liftable = 5176;
		public static final int AppBarLayoutStates_state_lifted = 5177;
		public static final int AppBarLayout_Layout_layout_scrollFlags = 5178;
		public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5179;
		/**
		 * The AppBarLayout_ values begin here at 5166, right after
		 * AnimatedStateListDrawableTransition_android_toId at 5165. This name sits in the middle
		 * of the listing, but it is the lowest value of its family.
		 */
		public static final int AppBarLayout_android_background = 5166;
		public static final int AppBarLayout_android_keyboardNavigationCluster = 5167;
		public static final int AppBarLayout_android_touchscreenBlocksFocus = 5168;
		public static final int AppBarLayout_elevation = 5169;
		public static final int AppBarLayout_expanded = 5170;
		public static final int AppBarLayout_liftOnScroll = 5171;
		public static final int AppBarLayout_liftOnScrollTargetViewId = 5172;
		public static final int AppBarLayout_statusBarForeground = 5173;
		public static final int AppCompatImageView_android_src = 5180;
		public static final int AppCompatImageView_srcCompat = 5181;
		public static final int AppCompatImageView_tint = 5182;
		public static final int AppCompatImageView_tintMode = 5183;
		public static final int AppCompatSeekBar_android_thumb = 5184;
		public static final int AppCompatSeekBar_tickMark = 5185;
		public static final int AppCompatSeekBar_tickMarkTint = 5186;
		public static final int AppCompatSeekBar_tickMarkTintMode = 5187;
		public static final int AppCompatTextHelper_android_drawableBottom = 5188;
		public static final int AppCompatTextHelper_android_drawableEnd = 5189;
		public static final int AppCompatTextHelper_android_drawableLeft = 5190;
		public static final int AppCompatTextHelper_android_drawableRight = 5191;
		public static final int AppCompatTextHelper_android_drawableStart = 5192;
		public static final int AppCompatTextHelper_android_drawableTop = 5193;
		public static final int AppCompatTextHelper_android_textAppearance = 5194;
		public static final int AppCompatTextView_android_textAppearance = 5195;
		public static final int AppCompatTextView_autoSizeMaxTextSize = 5196;
		public static final int AppCompatTextView_autoSizeMinTextSize = 5197;
		public static final int AppCompatTextView_autoSizePresetSizes = 5198;
		public static final int AppCompatTextView_autoSizeStepGranularity = 5199;
		public static final int AppCompatTextView_autoSizeTextType = 5200;
		public static final int AppCompatTextView_drawableBottomCompat = 5201;
		public static final int AppCompatTextView_drawableEndCompat = 5202;
		public static final int AppCompatTextView_drawableLeftCompat = 5203;
		public static final int AppCompatTextView_drawableRightCompat = 5204;
		public static final int AppCompatTextView_drawableStartCompat = 5205;
		public static final int AppCompatTextView_drawableTint = 5206;
		public static final int AppCompatTextView_drawableTintMode = 5207;
		public static final int AppCompatTextView_drawableTopCompat = 5208;
		public static final int AppCompatTextView_firstBaselineToTopHeight = 5209;
		public static final int AppCompatTextView_fontFamily = 5210;
		public static final int AppCompatTextView_fontVariationSettings = 5211;
		public static final int AppCompatTextView_lastBaselineToBottomHeight = 5212;
		public static final int AppCompatTextView_lineHeight = 5213;
		public static final int AppCompatTextView_textAllCaps = 5214;
		public static final int AppCompatTextView_textLocale = 5215;
		/**
		 * AppCompatTheme_ is the largest run in the class: 5216 to 5340 inclusive, 125 values. A
		 * check that a value belongs to this group by comparing it against the first and last
		 * numbers would need both ends moved whenever a name in the group is added or removed.
		 */
		public static final int AppCompatTheme_actionBarDivider = 5216;
		public static final int AppCompatTheme_actionBarItemBackground = 5217;
		public static final int AppCompatTheme_actionBarPopupTheme = 5218;
		public static final int AppCompatTheme_actionBarSize = 5219;
		public static final int AppCompatTheme_actionBarSplitStyle = 5220;
		public static final int AppCompatTheme_actionBarStyle = 5221;
		public static final int AppCompatTheme_actionBarTabBarStyle = 5222;
		public static final int AppCompatTheme_actionBarTabStyle = 5223;
		public static final int AppCompatTheme_actionBarTabTextStyle = 5224;
		public static final int AppCompatTheme_actionBarTheme = 5225;
		public static final int AppCompatTheme_actionBarWidgetTheme = 5226;
		public static final int AppCompatTheme_actionButtonStyle = 5227;
		public static final int AppCompatTheme_actionDropDownStyle = 5228;
		public static final int AppCompatTheme_actionMenuTextAppearance = 5229;
		public static final int AppCompatTheme_actionMenuTextColor = 5230;
		public static final int AppCompatTheme_actionModeBackground = 5231;
		public static final int AppCompatTheme_actionModeCloseButtonStyle = 5232;
		public static final int AppCompatTheme_actionModeCloseDrawable = 5233;
		public static final int AppCompatTheme_actionModeCopyDrawable = 5234;
		public static final int AppCompatTheme_actionModeCutDrawable = 5235;
		public static final int AppCompatTheme_actionModeFindDrawable = 5236;
		public static final int AppCompatTheme_actionModePasteDrawable = 5237;
		public static final int AppCompatTheme_actionModePopupWindowStyle = 5238;
		public static final int AppCompatTheme_actionModeSelectAllDrawable = 5239;
		public static final int AppCompatTheme_actionModeShareDrawable = 5240;
		public static final int AppCompatTheme_actionModeSplitBackground = 5241;
		public static final int AppCompatTheme_actionModeStyle = 5242;
		public static final int AppCompatTheme_actionModeWebSearchDrawable = 5243;
		public static final int AppCompatTheme_actionOverflowButtonStyle = 5244;
		public static final int AppCompatTheme_actionOverflowMenuStyle = 5245;
		public static final int AppCompatTheme_activityChooserViewStyle = 5246;
		public static final int AppCompatTheme_alertDialogButtonGroupStyle = 5247;
		public static final int AppCompatTheme_alertDialogCenterButtons = 5248;
		public static final int AppCompatTheme_alertDialogStyle = 5249;
		public static final int AppCompatTheme_alertDialogTheme = 5250;
		public static final int AppCompatTheme_android_windowAnimationStyle = 5251;
		public static final int AppCompatTheme_android_windowIsFloating = 5252;
		public static final int AppCompatTheme_autoCompleteTextViewStyle = 5253;
		public static final int AppCompatTheme_borderlessButtonStyle = 5254;
		public static final int AppCompatTheme_buttonBarButtonStyle = 5255;
		public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 5256;
		public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 5257;
		public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 5258;
		public static final int AppCompatTheme_buttonBarStyle = 5259;
		public static final int AppCompatTheme_buttonStyle = 5260;
		public static final int AppCompatTheme_buttonStyleSmall = 5261;
		public static final int AppCompatTheme_checkboxStyle = 5262;
		public static final int AppCompatTheme_checkedTextViewStyle = 5263;
		public static final int AppCompatTheme_colorAccent = 5264;
		public static final int AppCompatTheme_colorBackgroundFloating = 5265;
		public static final int AppCompatTheme_colorButtonNormal = 5266;
		public static final int AppCompatTheme_colorControlActivated = 5267;
		public static final int AppCompatTheme_colorControlHighlight = 5268;
		public static final int AppCompatTheme_colorControlNormal = 5269;
		public static final int AppCompatTheme_colorError = 5270;
		public static final int AppCompatTheme_colorPrimary = 5271;
		public static final int AppCompatTheme_colorPrimaryDark = 5272;
		public static final int AppCompatTheme_colorSwitchThumbNormal = 5273;
		public static final int AppCompatTheme_controlBackground = 5274;
		public static final int AppCompatTheme_dialogCornerRadius = 5275;
		public static final int AppCompatTheme_dialogPreferredPadding = 5276;
		public static final int AppCompatTheme_dialogTheme = 5277;
		public static final int AppCompatTheme_dividerHorizontal = 5278;
		public static final int AppCompatTheme_dividerVertical = 5279;
		public static final int AppCompatTheme_dropDownListViewStyle = 5280;
		public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5281;
		public static final int AppCompatTheme_editTextBackground = 5282;
		public static final int AppCompatTheme_editTextColor = 5283;
		public static final int AppCompatTheme_editTextStyle = 5284;
		public static final int AppCompatTheme_homeAsUpIndicator = 5285;
		public static final int AppCompatTheme_imageButtonStyle = 5286;
		public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5287;
		public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5288;
		public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5289;
		public static final int AppCompatTheme_listDividerAlertDialog = 5290;
		public static final int AppCompatTheme_listMenuViewStyle = 5291;
		public static final int AppCompatTheme_listPopupWindowStyle = 5292;
		public static final int AppCompatTheme_listPreferredItemHeight = 5293;
		public static final int AppCompatTheme_listPreferredItemHeightLarge = 5294;
		public static final int AppCompatTheme_listPreferredItemHeightSmall = 5295;
		public static final int AppCompatTheme_listPreferredItemPaddingEnd = 5296;
		public static final int AppCompatTheme_listPreferredItemPaddingLeft = 5297;
		public static final int AppCompatTheme_listPreferredItemPaddingRight = 5298;
		public static final int AppCompatTheme_listPreferredItemPaddingStart = 5299;
		public static final int AppCompatTheme_panelBackground = 5300;
		public static final int AppCompatTheme_panelMenuListTheme = 5301;
		public static final int AppCompatTheme_panelMenuListWidth = 5302;
		public static final int AppCompatTheme_popupMenuStyle = 5303;
		public static final int AppCompatTheme_popupWindowStyle = 5304;
		public static final int AppCompatTheme_radioButtonStyle = 5305;
		public static final int AppCompatTheme_ratingBarStyle = 5306;
		public static final int AppCompatTheme_ratingBarStyleIndicator = 5307;
		public static final int AppCompatTheme_ratingBarStyleSmall = 5308;
		public static final int AppCompatTheme_searchViewStyle = 5309;
		public static final int AppCompatTheme_seekBarStyle = 5310;
		public static final int AppCompatTheme_selectableItemBackground = 5311;
		public static final int AppCompatTheme_selectableItemBackgroundBorderless = 5312;
		public static final int AppCompatTheme_spinnerDropDownItemStyle = 5313;
		public static final int AppCompatTheme_spinnerStyle = 5314;
		public static final int AppCompatTheme_switchStyle = 5315;
		public static final int AppCompatTheme_textAppearanceLargePopupMenu = 5316;
		public static final int AppCompatTheme_textAppearanceListItem = 5317;
		public static final int AppCompatTheme_textAppearanceListItemSecondary = 5318;
		public static final int AppCompatTheme_textAppearanceListItemSmall = 5319;
		public static final int AppCompatTheme_textAppearancePopupMenuHeader = 5320;
		public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 5321;
		public static final int AppCompatTheme_textAppearanceSearchResultTitle = 5322;
		public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 5323;
		public static final int AppCompatTheme_textColorAlertDialogListItem = 5324;
		public static final int AppCompatTheme_textColorSearchUrl = 5325;
		public static final int AppCompatTheme_toolbarNavigationButtonStyle = 5326;
		public static final int AppCompatTheme_toolbarStyle = 5327;
		public static final int AppCompatTheme_tooltipForegroundColor = 5328;
		public static final int AppCompatTheme_tooltipFrameBackground = 5329;
		public static final int AppCompatTheme_viewInflaterClass = 5330;
		public static final int AppCompatTheme_windowActionBar = 5331;
		public static final int AppCompatTheme_windowActionBarOverlay = 5332;
		public static final int AppCompatTheme_windowActionModeOverlay = 5333;
		public static final int AppCompatTheme_windowFixedHeightMajor = 5334;
		public static final int AppCompatTheme_windowFixedHeightMinor = 5335;
		public static final int AppCompatTheme_windowFixedWidthMajor = 5336;
		public static final int AppCompatTheme_windowFixedWidthMinor = 5337;
		public static final int AppCompatTheme_windowMinWidthMajor = 5338;
		public static final int AppCompatTheme_windowMinWidthMinor = 5339;
		public static final int AppCompatTheme_windowNoTitle = 5340;
		public static final int AudioRecordButton_drawable = 5341;
		public static final int AudioRecordButton_drawableHeight = 5342;
		public static final int AudioRecordButton_drawableWidth = 5343;
		public static final int AudioRecordButton_position = 5344;
		public static final int Badge_backgroundColor = 5345;
		public static final int Badge_badgeGravity = 5346;
		public static final int Badge_badgeTextColor = 5347;
		public static final int Badge_horizontalOffset = 5348;
		public static final int Badge_maxCharacterCount = 5349;
		public static final int Badge_number = 5350;
		public static final int Badge_verticalOffset = 5351;
		public static final int BarPercentView_barBgColor = 5352;
		public static final int BarPercentView_barEndColor = 5353;
		public static final int BarPercentView_barHeight = 5354;
		public static final int BarPercentView_barIsGradient = 5355;
		public static final int BarPercentView_barProgressColor = 5356;
		public static final int BarPercentView_barRadius = 5357;
		public static final int BarPercentView_barStartColor = 5358;
		public static final int BaseProgressIndicator_android_indeterminate = 5359;
		public static final int BaseProgressIndicator_hideAnimationBehavior = 5360;
		public static final int BaseProgressIndicator_indicatorColor = 5361;
		public static final int BaseProgressIndicator_minHideDelay = 5362;
		public static final int BaseProgressIndicator_showAnimationBehavior = 5363;
		public static final int BaseProgressIndicator_showDelay = 5364;
		public static final int BaseProgressIndicator_trackColor = 5365;
		public static final int BaseProgressIndicator_trackCornerRadius = 5366;
		public static final int BaseProgressIndicator_trackThickness = 5367;
		public static final int BottomAppBar_backgroundTint = 5368;
		public static final int BottomAppBar_elevation = 5369;
		public static final int BottomAppBar_fabAlignmentMode = 5370;
		public static final int BottomAppBar_fabAnimationMode = 5371;
		public static final int BottomAppBar_fabCradleMargin = 5372;
		public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5373;
		public static final int BottomAppBar_fabCradleVerticalOffset = 5374;
		public static final int BottomAppBar_hideOnScroll = 5375;
		public static final int BottomAppBar_paddingBottomSystemWindowInsets = 5376;
		public static final int BottomAppBar_paddingLeftSystemWindowInsets = 5377;
		public static final int BottomAppBar_paddingRightSystemWindowInsets = 5378;
		/**
		 * BottomNavigationView_ has a single entry, 5379. It sits between the BottomAppBar_ run
		 * ending at 5378 and the BottomSheetBehavior_Layout_ run starting at 5380, so the numbers
		 * stay contiguous across these three groups.
		 */
		public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 5379;
		public static final int BottomSheetBehavior_Layout_android_elevation = 5380;
		public static final int BottomSheetBehavior_Layout_android_maxWidth = 5381;
		public static final int BottomSheetBehavior_Layout_backgroundTint = 5382;
		public static final int BottomSheetBehavior_Layout_behavior_draggable = 5383;
		public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 5384;
		public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5385;
		public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 5386;
		public static final int BottomSheetBehavior_Layout_behavior_hideable = 5387;
		public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5388;
		public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 5389;
		public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5390;
		public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 5391;
		public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 5392;
		public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 5393;
		public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 5394;
		public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 5395;
		public static final int BottomSheetBehavior_Layout_shapeAppearance = 5396;
		public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 5397;
		/**
		 * ButtonBarLayout_allowStacking is the only entry of its group, at 5398. It directly
		 * follows BottomSheetBehavior_Layout_shapeAppearanceOverlay at 5397, which closes that
		 * 18-value run starting at 5380.
		 */
		public static final int ButtonBarLayout_allowStacking = 5398;
		public static final int Capability_queryPatterns = 5399;
		public static final int Capability_shortcutMatchRequired = 5400;
		public static final int CardView_android_minHeight = 5401;
		public static final int CardView_android_minWidth = 5402;
		public static final int CardView_cardBackgroundColor = 5403;
		public static final int CardView_cardCornerRadius = 5404;
		public static final int CardView_cardElevation = 5405;
		public static final int CardView_cardMaxElevation = 5406;
		public static final int CardView_cardPreventCornerOverlap = 5407;
		public static final int CardView_cardUseCompatPadding = 5408;
		public static final int CardView_contentPadding = 5409;
		public static final int CardView_contentPaddingBottom = 5410;
		public static final int CardView_contentPaddingLeft = 5411;
		public static final int CardView_contentPaddingRight = 5412;
		public static final int CardView_contentPaddingTop = 5413;
		/**
		 * The Chip_ run spans 5414 to 5428, 15 values. It ends at Chip_chipIcon, and the next
		 * listed number is ChipGroup_checkedChip at 5456, not 5429.
		 */
		public static final int Chip_android_checkable = 5414;
		public static final int Chip_android_ellipsize = 5415;
		public static final int Chip_android_maxWidth = 5416;
		public static final int Chip_android_text = 5417;
		public static final int Chip_android_textAppearance = 5418;
		public static final int Chip_android_textColor = 5419;
		public static final int Chip_android_textSize = 5420;
		public static final int Chip_checkedIcon = 5421;
		public static final int Chip_checkedIconEnabled = 5422;
		public static final int Chip_checkedIconTint = 5423;
		public static final int Chip_checkedIconVisible = 5424;
		public static final int Chip_chipBackgroundColor = 5425;
		public static final int Chip_chipCornerRadius = 5426;
		public static final int Chip_chipEndPadding = 5427;
		public static final int Chip_chipIcon = 5428;
		/**
		 * ChipGroup_ starts at 5456, but the Chip_ entries above end at 5428. No name in this
		 * class takes 5429 through 5455, so the numbering is not dense across groups. Code that
		 * steps from one group's last value to the next group's first by adding one will land on a
		 * number with no name here.
		 */
		public static final int ChipGroup_checkedChip = 5456;
		public static final int ChipGroup_chipSpacing = 5457;
		public static final int ChipGroup_chipSpacingHorizontal = 5458;
		public static final int ChipGroup_chipSpacingVertical = 5459;
		public static final int ChipGroup_selectionRequired = 5460;
		public static final int ChipGroup_singleLine = 5461;
		/**
		 * This is the highest value in the class, 5462. The lowest is ActionBar_background at
		 * 5099. Every value between those two ends is unique here, which is what lets the
		 * constants serve as distinct switch labels.
		 */
		public static final int ChipGroup_singleSelection = 5462;
	}
}
