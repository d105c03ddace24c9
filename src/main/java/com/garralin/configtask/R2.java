/*
 * Maps names to fixed int values, with one nested class for each resource group: styleable, style,
 * drawable, dimen, attr, bool, color and anim. Each field is a static final int set from a
 * literal, so javac copies the value into any class that reads it; such callers see a changed
 * number only after they are rebuilt, and the fields can serve as switch case labels or annotation
 * element values. The groups use separate numeric ranges: anim from 1, then attr, bool, color and
 * dimen in rising blocks up to 1686, drawable from 2250 to 2442, style from 4327 to 4443 and
 * styleable from 5099 upward. There are no methods, no mutable state and no required call order;
 * callers only read fields by name.
 */
package com.garralin.configtask;

// Integer constants for view attribute indexes, grouped in the nested styleable class.
public final class R2 {
	/**
	 * Values in this group run from 5099 to 6703. Declaration order does not always match numeric
	 * order, so code that walks or sorts these fields by value will see some prefixes change
	 * places. Constants that share a suffix but have different prefixes hold different numbers, so
	 * the full qualified name decides which value a caller gets.
	 */
	public static final class styleable {
		/**
		 * Declared first but numbered 5128. The ActionBar_ run that follows ends at 5127, so by
		 * value this field comes right after ActionBar_titleTextStyle and right before
		 * ActionMenuItemView_android_minWidth at 5129.
		 */
		public static final int ActionBarLayout_android_layout_gravity = 5128;
		/**
		 * Starts the ActionBar_ run at 5099. Each later field in the run adds one, ending at
		 * ActionBar_titleTextStyle at 5127, so the run holds 29 values with no gaps. A new field
		 * placed inside the run needs a number that no neighbour already uses.
		 */
		public static final int ActionBar_background = 5099;
		public static final int ActionBar_backgroundSplit = 5100;
		public static final int ActionBar_backgroundStacked = 5101;
		/**
		 * ActionBar_contentInsetEnd is 5102, but the field with the same suffix,
		 * Toolbar_contentInsetEnd, is 6618. Swapping the prefix in a caller changes the number
		 * passed on by 6618 - 5102 = 1516.
		 */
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
		/**
		 * Two prefixes share the homeAsUpIndicator suffix with different values:
		 * ActionBar_homeAsUpIndicator is 5114 and AppCompatTheme_homeAsUpIndicator is 5285.
		 */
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
		/**
		 * ActionBar_title is 5126. The same suffix under other prefixes gives
		 * CollapsingToolbarLayout_title 5485, Toolbar_title 6634 and attr.title 991, four separate
		 * values.
		 */
		public static final int ActionBar_title = 5126;
		public static final int ActionBar_titleTextStyle = 5127;
		/**
		 * This field takes 5129, directly after ActionBarLayout's 5128. The ActionMode_ fields
		 * then take 5130 through 5135 with no gap.
		 */
		public static final int ActionMenuItemView_android_minWidth = 5129;
		public static final int ActionMode_background = 5130;
		public static final int ActionMode_backgroundSplit = 5131;
		public static final int ActionMode_closeItemLayout = 5132;
		public static final int ActionMode_height = 5133;
		public static final int ActionMode_subtitleTextStyle = 5134;
		public static final int ActionMode_titleTextStyle = 5135;
		/**
		 * ActivityChooserView_ holds 5136 and 5137 and ActivityNavigator_ takes 5138 to 5142, so
		 * the two prefixes share one unbroken stretch of numbers.
		 */
		public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5136;
		public static final int ActivityChooserView_initialActivityCount = 5137;
		public static final int ActivityNavigator_action = 5138;
		public static final int ActivityNavigator_android_name = 5139;
		public static final int ActivityNavigator_data = 5140;
		public static final int ActivityNavigator_dataPattern = 5141;
		public static final int ActivityNavigator_targetPackage = 5142;
		/**
		 * AdsAttrs_ uses 5143 to 5145. attr.adSize, attr.adSizes and attr.adUnitId are 90, 91 and
		 * 92, so the attr value and the styleable value for one suffix differ by 5053 here.
		 */
		public static final int AdsAttrs_adSize = 5143;
		public static final int AdsAttrs_adSizes = 5144;
		public static final int AdsAttrs_adUnitId = 5145;
		/**
		 * AlertDialog_ holds eight values, 5146 to 5153. AlertDialog_showTitle is 5152, while
		 * attr.showTitle is 855.
		 */
		public static final int AlertDialog_android_layout = 5146;
		public static final int AlertDialog_buttonIconDimen = 5147;
		public static final int AlertDialog_buttonPanelSideLayout = 5148;
		public static final int AlertDialog_listItemLayout = 5149;
		public static final int AlertDialog_listLayout = 5150;
		public static final int AlertDialog_multiChoiceItemLayout = 5151;
		public static final int AlertDialog_showTitle = 5152;
		public static final int AlertDialog_singleChoiceItemLayout = 5153;
		/**
		 * Three AnimatedStateListDrawable prefixes follow one another: Compat takes 5154 to 5159,
		 * Item takes 5160 and 5161, and Transition takes 5162 to 5165. The android_drawable suffix
		 * therefore maps to both 5160 and 5162, depending on the prefix.
		 */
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
		 * AppBarLayoutStates_ (5174 to 5177) and AppBarLayout_Layout_ (5178 and 5179) are declared
		 * before AppBarLayout_, yet AppBarLayout_ holds the lower values 5166 to 5173. Sorted by
		 * value, the order is AppBarLayout_, then AppBarLayoutStates_, then AppBarLayout_Layout_.
		 */
		public static final int AppBarLayoutStates_state_collapsed = 5174;
		/**
		 * AppBarLayoutStates_state_collapsible is 5175 and attr.state_collapsible is 881. The attr
		 * group numbers the same suffix on its own.
		 */
		public static final int AppBarLayoutStates_state_collapsible = 5175;
		public static final int AppBarLayoutStates_state_liftable = 5176;
		public static final int AppBarLayoutStates_state_lifted = 5177;
		/**
		 * AppBarLayout_Layout_layout_scrollFlags is 5178 and attr.layout_scrollFlags is 628. The
		 * scrollInterpolator pair is 5179 and 629, so both pairs differ by the same 4550.
		 */
		public static final int AppBarLayout_Layout_layout_scrollFlags = 5178;
		public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5179;
		/**
		 * AppBarLayout_ fills the values between AnimatedStateListDrawableTransition_android_toId
		 * at 5165 and AppBarLayoutStates_state_collapsed at 5174. Together, the three AppBarLayout
		 * prefixes cover 5166 to 5179 with every value used.
		 */
		public static final int AppBarLayout_android_background = 5166;
		public static final int AppBarLayout_android_keyboardNavigationCluster = 5167;
		public static final int AppBarLayout_android_touchscreenBlocksFocus = 5168;
		public static final int AppBarLayout_elevation = 5169;
		public static final int AppBarLayout_expanded = 5170;
		/**
		 * AppBarLayout_liftOnScroll and AppBarLayout_liftOnScrollTargetViewId are 5171 and 5172.
		 * Their attr counterparts are 631 and 632, so each pair differs by 4540.
		 */
		public static final int AppBarLayout_liftOnScroll = 5171;
		public static final int AppBarLayout_liftOnScrollTargetViewId = 5172;
		public static final int AppBarLayout_statusBarForeground = 5173;
		/**
		 * AppCompatImageView_ takes four values, 5180 to 5183, and AppCompatSeekBar_ takes the
		 * next four, 5184 to 5187. AppCompatImageView_tint is 5182, while attr.tint is 989.
		 */
		public static final int AppCompatImageView_android_src = 5180;
		public static final int AppCompatImageView_srcCompat = 5181;
		public static final int AppCompatImageView_tint = 5182;
		public static final int AppCompatImageView_tintMode = 5183;
		public static final int AppCompatSeekBar_android_thumb = 5184;
		public static final int AppCompatSeekBar_tickMark = 5185;
		public static final int AppCompatSeekBar_tickMarkTint = 5186;
		public static final int AppCompatSeekBar_tickMarkTintMode = 5187;
		/**
		 * AppCompatTextHelper_ runs from 5188 to 5194. Its android_textAppearance field (5194)
		 * sits right next to AppCompatTextView_android_textAppearance (5195); the suffix is the
		 * same, so only the prefix tells them apart.
		 */
		public static final int AppCompatTextHelper_android_drawableBottom = 5188;
		public static final int AppCompatTextHelper_android_drawableEnd = 5189;
		public static final int AppCompatTextHelper_android_drawableLeft = 5190;
		public static final int AppCompatTextHelper_android_drawableRight = 5191;
		public static final int AppCompatTextHelper_android_drawableStart = 5192;
		public static final int AppCompatTextHelper_android_drawableTop = 5193;
		public static final int AppCompatTextHelper_android_textAppearance = 5194;
		/**
		 * AppCompatTextView_ runs from 5195 to 5215, 21 values. AppCompatTextView_lineHeight is
		 * 5213, while attr.lineHeight is 635.
		 */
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
		/**
		 * AppCompatTextView_textAllCaps is 5214. TextAppearance_textAllCaps is 6542 and
		 * attr.textAllCaps is 939, so one suffix gives three different numbers.
		 */
		public static final int AppCompatTextView_textAllCaps = 5214;
		public static final int AppCompatTextView_textLocale = 5215;
		/**
		 * AppCompatTheme_ is one run from 5216 to 5340, 125 values. Its opening actionBar fields
		 * line up with the attr fields of the same names at a fixed gap: actionBarDivider is 5216
		 * here and 55 in attr, and actionBarWidgetTheme is 5226 and 65, a difference of 5161 in
		 * both cases.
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
		/**
		 * The gap to attr stays at 5161 only up to this point: actionButtonStyle is 5227 against
		 * 66, and actionDropDownStyle is 5228 against 67. attr then places actionLayout at 68,
		 * which has no AppCompatTheme_ field, so the next pair is 5229 against 69 and the gap
		 * becomes 5160.
		 */
		public static final int AppCompatTheme_actionButtonStyle = 5227;
		public static final int AppCompatTheme_actionDropDownStyle = 5228;
		public static final int AppCompatTheme_actionMenuTextAppearance = 5229;
		public static final int AppCompatTheme_actionMenuTextColor = 5230;
		/**
		 * The actionMode fields run from 5231 to 5243. attr has the same names at 71 to 83, so
		 * each pair keeps the gap of 5160.
		 */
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
		/**
		 * The gap to attr shrinks again here. The actionOverflow pair is still 5244 against 84,
		 * but activityChooserViewStyle is 5246 against attr's 89, a gap of 5157. This is because
		 * attr.actionProviderClass, attr.actionTextColorAlpha and attr.actionViewClass take 86 to
		 * 88.
		 */
		public static final int AppCompatTheme_activityChooserViewStyle = 5246;
		/**
		 * The four alertDialog fields take 5247 to 5250, and attr has the same names at 93 to 96,
		 * a gap of 5154. The gap shrinks each time attr holds names that this run does not, so it
		 * cannot be used as one fixed rule.
		 */
		public static final int AppCompatTheme_alertDialogButtonGroupStyle = 5247;
		public static final int AppCompatTheme_alertDialogCenterButtons = 5248;
		public static final int AppCompatTheme_alertDialogStyle = 5249;
		public static final int AppCompatTheme_alertDialogTheme = 5250;
		/**
		 * The two android_window fields take 5251 and 5252. They sit alphabetically between
		 * alertDialogTheme and autoCompleteTextViewStyle, so the android_ prefix does not move
		 * them out of sequence.
		 */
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
		/**
		 * The color fields of AppCompatTheme_ run from 5264 (colorAccent) to 5273
		 * (colorSwitchThumbNormal), ten values in a row.
		 */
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
		/**
		 * AppCompatTheme_listChoiceBackgroundIndicator is 5287 and
		 * attr.listChoiceBackgroundIndicator is 639, a gap of 4648. The listPreferredItem fields
		 * further down have a gap of 4646 instead, as 5293 against attr's 647 shows.
		 */
		public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5287;
		public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5288;
		public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5289;
		public static final int AppCompatTheme_listDividerAlertDialog = 5290;
		public static final int AppCompatTheme_listMenuViewStyle = 5291;
		public static final int AppCompatTheme_listPopupWindowStyle = 5292;
		/**
		 * AppCompatTheme_listPreferredItemHeight through listPreferredItemPaddingStart take 5293
		 * to 5299. attr has the same names at 647 to 653, so each pair differs by 4646.
		 */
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
		/**
		 * The textAppearance fields here take 5316 to 5323. The gap to attr is not constant:
		 * textAppearanceLargePopupMenu is 5316 against 950, a gap of 4366, while
		 * textAppearanceSmallPopupMenu is 5323 against 959, a gap of 4364.
		 */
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
		/**
		 * AppCompatTheme_tooltipForegroundColor and AppCompatTheme_tooltipFrameBackground are 5328
		 * and 5329. Their attr counterparts are 1007 and 1008, so both pairs differ by 4321.
		 */
		public static final int AppCompatTheme_tooltipForegroundColor = 5328;
		public static final int AppCompatTheme_tooltipFrameBackground = 5329;
		public static final int AppCompatTheme_viewInflaterClass = 5330;
		/**
		 * The window fields at the end of AppCompatTheme_ take 5331 to 5340. attr holds the same
		 * ten names in the same order at 1055 to 1064, so each pair differs by 4276; for example,
		 * windowNoTitle is 5340 here and 1064 in attr.
		 */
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
		/**
		 * AudioRecordButton_ takes 5341 to 5344, right after AppCompatTheme_windowNoTitle at 5340.
		 * AudioRecordButton_position is 5344, while attr.position is 800.
		 */
		public static final int AudioRecordButton_drawable = 5341;
		public static final int AudioRecordButton_drawableHeight = 5342;
		public static final int AudioRecordButton_drawableWidth = 5343;
		public static final int AudioRecordButton_position = 5344;
		/**
		 * Badge_ runs from 5345 to 5351. Badge_maxCharacterCount is 5349 against attr's 696, and
		 * Badge_number is 5350 against attr's 753.
		 */
		public static final int Badge_backgroundColor = 5345;
		public static final int Badge_badgeGravity = 5346;
		public static final int Badge_badgeTextColor = 5347;
		public static final int Badge_horizontalOffset = 5348;
		public static final int Badge_maxCharacterCount = 5349;
		public static final int Badge_number = 5350;
		public static final int Badge_verticalOffset = 5351;
		/**
		 * BarPercentView_ holds seven values, 5352 to 5358, in the same order as its names.
		 */
		public static final int BarPercentView_barBgColor = 5352;
		public static final int BarPercentView_barEndColor = 5353;
		public static final int BarPercentView_barHeight = 5354;
		public static final int BarPercentView_barIsGradient = 5355;
		public static final int BarPercentView_barProgressColor = 5356;
		public static final int BarPercentView_barRadius = 5357;
		public static final int BarPercentView_barStartColor = 5358;
		/**
		 * BaseProgressIndicator_ takes 5359 to 5367. Its fields do not match attr at one fixed
		 * gap: minHideDelay is 5362 against 708, while trackThickness is 5367 against 1020.
		 */
		public static final int BaseProgressIndicator_android_indeterminate = 5359;
		public static final int BaseProgressIndicator_hideAnimationBehavior = 5360;
		public static final int BaseProgressIndicator_indicatorColor = 5361;
		public static final int BaseProgressIndicator_minHideDelay = 5362;
		public static final int BaseProgressIndicator_showAnimationBehavior = 5363;
		public static final int BaseProgressIndicator_showDelay = 5364;
		public static final int BaseProgressIndicator_trackColor = 5365;
		public static final int BaseProgressIndicator_trackCornerRadius = 5366;
		public static final int BaseProgressIndicator_trackThickness = 5367;
		/**
		 * BottomAppBar_ runs from 5368 to 5378. Its three padding...SystemWindowInsets fields take
		 * 5376 to 5378, while attr's paddingBottomSystemWindowInsets,
		 * paddingLeftSystemWindowInsets and paddingRightSystemWindowInsets are 764, 766 and 767.
		 */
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
		 * BottomNavigationView_ holds the single value 5379, which sits between
		 * BottomAppBar_paddingRightSystemWindowInsets at 5378 and the BottomSheetBehavior_Layout_
		 * run that starts at 5380.
		 */
		public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 5379;
		/**
		 * BottomSheetBehavior_Layout_ runs from 5380 to 5397, 18 values. Its four
		 * padding...SystemWindowInsets fields (5392 to 5395) add a Top field that BottomAppBar_
		 * does not have.
		 */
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
		/**
		 * BottomSheetBehavior_Layout_shapeAppearance is 5396. The same suffix is
		 * Chip_shapeAppearance 5451, TextInputLayout_shapeAppearance 6600 and attr.shapeAppearance
		 * 842.
		 */
		public static final int BottomSheetBehavior_Layout_shapeAppearance = 5396;
		public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 5397;
		/**
		 * ButtonBarLayout_allowStacking is 5398, while attr.allowStacking is 98.
		 */
		public static final int ButtonBarLayout_allowStacking = 5398;
		/**
		 * Capability_ takes 5399 and 5400. attr.queryPatterns is 810 and
		 * attr.shortcutMatchRequired is 847, so the two attr values are not adjacent even though
		 * these two fields are.
		 */
		public static final int Capability_queryPatterns = 5399;
		public static final int Capability_shortcutMatchRequired = 5400;
		/**
		 * CardView_ runs from 5401 to 5413, with the five contentPadding fields at the end, 5409
		 * to 5413.
		 */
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
		 * The first part of the Chip_ run takes 5414 to 5428. Declaration then switches to
		 * ChipGroup_, and Chip_ numbering resumes at 5429 with Chip_chipIconEnabled.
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
		 * ChipGroup_ is declared between the two parts of Chip_, but its values, 5456 to 5462,
		 * come after Chip_textStartPadding at 5455. Sorted by value, all Chip_ fields come first.
		 * ChipGroup_selectionRequired is 5460, while attr.selectionRequired is 839.
		 */
		public static final int ChipGroup_checkedChip = 5456;
		public static final int ChipGroup_chipSpacing = 5457;
		public static final int ChipGroup_chipSpacingHorizontal = 5458;
		public static final int ChipGroup_chipSpacingVertical = 5459;
		public static final int ChipGroup_selectionRequired = 5460;
		public static final int ChipGroup_singleLine = 5461;
		public static final int ChipGroup_singleSelection = 5462;
        /*
         * Styleable attribute index constants for the Chip, CircularProgressIndicator, ClockFaceView,
         * ClockHandView, CollapsingToolbarLayout, ColorStateListItem, CompoundButton and ConstraintLayout families.
         */
        public static final int Chip_chipIconEnabled = 5429;
        /**
         * Together with Chip_chipIconEnabled at 5429, this field continues Chip_ from 5428. Chip_
         * ends at Chip_textStartPadding at 5455, so all of Chip_ covers 5414 to 5455, 42 values,
         * even though ChipGroup_ splits it in two in declaration order.
         */
        public static final int Chip_chipIconSize = 5430;
        public static final int Chip_chipIconTint = 5431;
        public static final int Chip_chipIconVisible = 5432;
        public static final int Chip_chipMinHeight = 5433;
        public static final int Chip_chipMinTouchTargetSize = 5434;
        public static final int Chip_chipStartPadding = 5435;
        public static final int Chip_chipStrokeColor = 5436;
        public static final int Chip_chipStrokeWidth = 5437;
        public static final int Chip_chipSurfaceColor = 5438;
        /**
         * The closeIcon fields of Chip_ take 5439 to 5445 in a row, from Chip_closeIcon to
         * Chip_closeIconVisible.
         */
        public static final int Chip_closeIcon = 5439;
        public static final int Chip_closeIconEnabled = 5440;
        public static final int Chip_closeIconEndPadding = 5441;
        public static final int Chip_closeIconSize = 5442;
        public static final int Chip_closeIconStartPadding = 5443;
        public static final int Chip_closeIconTint = 5444;
        public static final int Chip_closeIconVisible = 5445;
        public static final int Chip_ensureMinTouchTargetSize = 5446;
        public static final int Chip_hideMotionSpec = 5447;
        public static final int Chip_iconEndPadding = 5448;
        public static final int Chip_iconStartPadding = 5449;
        public static final int Chip_rippleColor = 5450;
        /**
         * Chip_shapeAppearance and Chip_shapeAppearanceOverlay are 5451 and 5452.
         * attr.shapeAppearance and attr.shapeAppearanceOverlay are 842 and 845, because attr
         * places other shapeAppearance names between them.
         */
        public static final int Chip_shapeAppearance = 5451;
        public static final int Chip_shapeAppearanceOverlay = 5452;
        public static final int Chip_showMotionSpec = 5453;
        public static final int Chip_textEndPadding = 5454;
        public static final int Chip_textStartPadding = 5455;
        /**
         * CircularProgressIndicator_ takes 5463 to 5465, straight after ChipGroup_singleSelection
         * at 5462.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 5463;
        public static final int CircularProgressIndicator_indicatorInset = 5464;
        public static final int CircularProgressIndicator_indicatorSize = 5465;
        /**
         * ClockFaceView_ takes 5466 and 5467, and ClockHandView_ takes 5468 to 5470.
         * ClockHandView_materialCircleRadius is 5469 against attr's 688, and
         * ClockHandView_selectorSize is 5470 against attr's 840.
         */
        public static final int ClockFaceView_clockFaceBackgroundColor = 5466;
        public static final int ClockFaceView_clockNumberTextColor = 5467;
        public static final int ClockHandView_clockHandColor = 5468;
        public static final int ClockHandView_materialCircleRadius = 5469;
        public static final int ClockHandView_selectorSize = 5470;
        /**
         * CollapsingToolbarLayout_ runs from 5471 to 5488. The expandedTitleMargin field and its
         * four side fields take 5475 to 5479.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5471;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5472;
        public static final int CollapsingToolbarLayout_contentScrim = 5473;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 5474;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 5475;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 5476;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 5477;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 5478;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 5479;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 5480;
        public static final int CollapsingToolbarLayout_maxLines = 5481;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 5482;
        /**
         * CollapsingToolbarLayout_scrimAnimationDuration and
         * CollapsingToolbarLayout_scrimVisibleHeightTrigger are 5482 and 5483.
         * attr.scrimAnimationDuration and attr.scrimVisibleHeightTrigger are 829 and 831, because
         * attr.scrimBackground sits between them.
         */
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5483;
        public static final int CollapsingToolbarLayout_statusBarScrim = 5484;
        public static final int CollapsingToolbarLayout_title = 5485;
        public static final int CollapsingToolbarLayout_titleCollapseMode = 5486;
        public static final int CollapsingToolbarLayout_titleEnabled = 5487;
        public static final int CollapsingToolbarLayout_toolbarId = 5488;
        /**
         * CollapsingToolbarLayout_Layout_ takes 5489 and 5490, directly after
         * CollapsingToolbarLayout_toolbarId at 5488.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5489;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5490;
        /**
         * ColorStateListItem_ takes 5491 to 5495. alpha (5491) and android_alpha (5492) are
         * separate constants, and so are android_lStar (5494) and lStar (5495).
         */
        public static final int ColorStateListItem_alpha = 5491;
        public static final int ColorStateListItem_android_alpha = 5492;
        public static final int ColorStateListItem_android_color = 5493;
        public static final int ColorStateListItem_android_lStar = 5494;
        public static final int ColorStateListItem_lStar = 5495;
        /**
         * CompoundButton_ takes 5496 to 5499. The next value by number, 5500, is
         * Constraint_android_alpha, which is declared much later, after ConstraintSet_.
         */
        public static final int CompoundButton_android_button = 5496;
        public static final int CompoundButton_buttonCompat = 5497;
        public static final int CompoundButton_buttonTint = 5498;
        public static final int CompoundButton_buttonTintMode = 5499;
        /**
         * ConstraintLayout_Layout_ runs from 5609 to 5698, 90 values. It is declared before
         * ConstraintSet_ and Constraint_, but Constraint_ holds the lower values 5500 to 5551.
         * Sorted by value, the order is CompoundButton_, then Constraint_, then this run.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 5609;
        public static final int ConstraintLayout_Layout_android_maxHeight = 5610;
        public static final int ConstraintLayout_Layout_android_maxWidth = 5611;
        public static final int ConstraintLayout_Layout_android_minHeight = 5612;
        public static final int ConstraintLayout_Layout_android_minWidth = 5613;
        public static final int ConstraintLayout_Layout_android_orientation = 5614;
        public static final int ConstraintLayout_Layout_android_padding = 5615;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 5616;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 5617;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 5618;
        public static final int ConstraintLayout_Layout_android_paddingRight = 5619;
        public static final int ConstraintLayout_Layout_android_paddingStart = 5620;
        public static final int ConstraintLayout_Layout_android_paddingTop = 5621;
        public static final int ConstraintLayout_Layout_android_visibility = 5622;
        /**
         * The barrierAllowsGoneWidgets suffix has three values depending on prefix:
         * ConstraintLayout_Layout_ uses 5623, ConstraintSet_ uses 5731 and Constraint_ uses 5528.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5623;
        public static final int ConstraintLayout_Layout_barrierDirection = 5624;
        public static final int ConstraintLayout_Layout_barrierMargin = 5625;
        public static final int ConstraintLayout_Layout_chainUseRtl = 5626;
        public static final int ConstraintLayout_Layout_constraintSet = 5627;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5628;
        /**
         * The flow fields here take 5629 to 5646, 18 values. ConstraintSet_ holds the same names
         * at 5738 to 5755, 109 higher, and Constraint_ holds them at 5534 to 5551, 95 lower.
         */
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 5629;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 5630;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 5631;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 5632;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 5633;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 5634;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 5635;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 5636;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 5637;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 5638;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 5639;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 5640;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 5641;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 5642;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 5643;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 5644;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 5645;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 5646;
        /**
         * ConstraintLayout_Layout_layoutDescription, at 5647, sits between flow_wrapMode (5646)
         * and layout_constrainedHeight (5648). ConstraintSet_ has no field between these two
         * names, so its gap to this run drops from 109 on the flow fields to 108 on the layout
         * fields.
         */
        public static final int ConstraintLayout_Layout_layoutDescription = 5647;
        /**
         * The layout fields here take 5648 to 5698. ConstraintSet_ holds the matching names from
         * 5756, so for example layout_constrainedHeight is 5648 here and 5756 there, a difference
         * of 108.
         */
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5648;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5649;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 5650;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 5651;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 5652;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 5653;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 5654;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 5655;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 5656;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 5657;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 5658;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 5659;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 5660;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 5661;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 5662;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 5663;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 5664;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 5665;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 5666;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 5667;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 5668;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 5669;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 5670;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 5671;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 5672;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 5673;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 5674;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 5675;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 5676;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 5677;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 5678;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 5679;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 5680;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 5681;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 5682;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 5683;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 5684;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 5685;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 5686;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 5687;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 5688;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 5689;
        /**
         * The two layout_editor_absolute fields are 5690 and 5691. In ConstraintSet_ the same
         * names are 5798 and 5799, again 108 higher.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5690;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5691;
        /**
         * The same name appears in three places with three values: attr.layout_goneMarginBottom is
         * 619, ConstraintLayout_Layout_layout_goneMarginBottom is 5692 and
         * ConstraintSet_layout_goneMarginBottom is 5800.
         */
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5692;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5693;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5694;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5695;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5696;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5697;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5698;
        /**
         * ConstraintLayout_placeholder_ takes 5699 and 5700, just after
         * ConstraintLayout_Layout_layout_optimizationLevel at 5698.
         * ConstraintLayout_placeholder_placeholder_emptyVisibility (5700) matches
         * attr.placeholder_emptyVisibility at 790.
         */
        public static final int ConstraintLayout_placeholder_content = 5699;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 5700;
        /**
         * ConstraintSet_ runs from 5701 to 5811, 111 values. It opens with android_ fields from
         * 5701 to 5729, including android_pivotX and android_pivotY at 5717 and 5718.
         */
        public static final int ConstraintSet_android_alpha = 5701;
        public static final int ConstraintSet_android_elevation = 5702;
        public static final int ConstraintSet_android_id = 5703;
        public static final int ConstraintSet_android_layout_height = 5704;
        public static final int ConstraintSet_android_layout_marginBottom = 5705;
        public static final int ConstraintSet_android_layout_marginEnd = 5706;
        public static final int ConstraintSet_android_layout_marginLeft = 5707;
        public static final int ConstraintSet_android_layout_marginRight = 5708;
        public static final int ConstraintSet_android_layout_marginStart = 5709;
        public static final int ConstraintSet_android_layout_marginTop = 5710;
        public static final int ConstraintSet_android_layout_width = 5711;
        public static final int ConstraintSet_android_maxHeight = 5712;
        public static final int ConstraintSet_android_maxWidth = 5713;
        public static final int ConstraintSet_android_minHeight = 5714;
        public static final int ConstraintSet_android_minWidth = 5715;
        public static final int ConstraintSet_android_orientation = 5716;
        /**
         * ConstraintSet_android_pivotX and ConstraintSet_android_pivotY take 5717 and 5718. The
         * android_ fields after them, starting with android_rotation at 5719, are therefore 203
         * higher than the matching Constraint_ fields, while those before them are 201 higher.
         */
        public static final int ConstraintSet_android_pivotX = 5717;
        public static final int ConstraintSet_android_pivotY = 5718;
        public static final int ConstraintSet_android_rotation = 5719;
        public static final int ConstraintSet_android_rotationX = 5720;
        public static final int ConstraintSet_android_rotationY = 5721;
        public static final int ConstraintSet_android_scaleX = 5722;
        public static final int ConstraintSet_android_scaleY = 5723;
        public static final int ConstraintSet_android_transformPivotX = 5724;
        public static final int ConstraintSet_android_transformPivotY = 5725;
        public static final int ConstraintSet_android_translationX = 5726;
        public static final int ConstraintSet_android_translationY = 5727;
        public static final int ConstraintSet_android_translationZ = 5728;
        public static final int ConstraintSet_android_visibility = 5729;
        /**
         * ConstraintSet_animate_relativeTo is 5730, Constraint_animate_relativeTo is 5527 and
         * attr.animate_relativeTo is 104.
         */
        public static final int ConstraintSet_animate_relativeTo = 5730;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 5731;
        public static final int ConstraintSet_barrierDirection = 5732;
        public static final int ConstraintSet_barrierMargin = 5733;
        public static final int ConstraintSet_chainUseRtl = 5734;
        public static final int ConstraintSet_constraint_referenced_ids = 5735;
        /**
         * ConstraintSet_deriveConstraintsFrom at 5736 sits between constraint_referenced_ids
         * (5735) and drawPath (5737). ConstraintSet_drawPath at 5737 pairs with
         * Constraint_drawPath at 5533.
         */
        public static final int ConstraintSet_deriveConstraintsFrom = 5736;
        public static final int ConstraintSet_drawPath = 5737;
        /**
         * The flow fields of ConstraintSet_ take 5738 to 5755, 109 above the
         * ConstraintLayout_Layout_ flow fields with the same names.
         */
        public static final int ConstraintSet_flow_firstHorizontalBias = 5738;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 5739;
        public static final int ConstraintSet_flow_firstVerticalBias = 5740;
        public static final int ConstraintSet_flow_firstVerticalStyle = 5741;
        public static final int ConstraintSet_flow_horizontalAlign = 5742;
        public static final int ConstraintSet_flow_horizontalBias = 5743;
        public static final int ConstraintSet_flow_horizontalGap = 5744;
        public static final int ConstraintSet_flow_horizontalStyle = 5745;
        public static final int ConstraintSet_flow_lastHorizontalBias = 5746;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 5747;
        public static final int ConstraintSet_flow_lastVerticalBias = 5748;
        public static final int ConstraintSet_flow_lastVerticalStyle = 5749;
        public static final int ConstraintSet_flow_maxElementsWrap = 5750;
        public static final int ConstraintSet_flow_verticalAlign = 5751;
        public static final int ConstraintSet_flow_verticalBias = 5752;
        public static final int ConstraintSet_flow_verticalGap = 5753;
        public static final int ConstraintSet_flow_verticalStyle = 5754;
        public static final int ConstraintSet_flow_wrapMode = 5755;
        /**
         * The layout fields of ConstraintSet_ take 5756 to 5805, 108 above the
         * ConstraintLayout_Layout_ layout fields with the same names, since ConstraintSet_ has no
         * layoutDescription between its flow and layout fields.
         */
        public static final int ConstraintSet_layout_constrainedHeight = 5756;
        public static final int ConstraintSet_layout_constrainedWidth = 5757;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 5758;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 5759;
        public static final int ConstraintSet_layout_constraintBottom_creator = 5760;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 5761;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 5762;
        public static final int ConstraintSet_layout_constraintCircle = 5763;
        public static final int ConstraintSet_layout_constraintCircleAngle = 5764;
        public static final int ConstraintSet_layout_constraintCircleRadius = 5765;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 5766;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 5767;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 5768;
        public static final int ConstraintSet_layout_constraintGuide_begin = 5769;
        public static final int ConstraintSet_layout_constraintGuide_end = 5770;
        public static final int ConstraintSet_layout_constraintGuide_percent = 5771;
        public static final int ConstraintSet_layout_constraintHeight_default = 5772;
        public static final int ConstraintSet_layout_constraintHeight_max = 5773;
        public static final int ConstraintSet_layout_constraintHeight_min = 5774;
        public static final int ConstraintSet_layout_constraintHeight_percent = 5775;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 5776;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 5777;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 5778;
        public static final int ConstraintSet_layout_constraintLeft_creator = 5779;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 5780;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 5781;
        public static final int ConstraintSet_layout_constraintRight_creator = 5782;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 5783;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 5784;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 5785;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 5786;
        public static final int ConstraintSet_layout_constraintTag = 5787;
        public static final int ConstraintSet_layout_constraintTop_creator = 5788;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 5789;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 5790;
        public static final int ConstraintSet_layout_constraintVertical_bias = 5791;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 5792;
        public static final int ConstraintSet_layout_constraintVertical_weight = 5793;
        public static final int ConstraintSet_layout_constraintWidth_default = 5794;
        public static final int ConstraintSet_layout_constraintWidth_max = 5795;
        public static final int ConstraintSet_layout_constraintWidth_min = 5796;
        public static final int ConstraintSet_layout_constraintWidth_percent = 5797;
        public static final int ConstraintSet_layout_editor_absoluteX = 5798;
        public static final int ConstraintSet_layout_editor_absoluteY = 5799;
        public static final int ConstraintSet_layout_goneMarginBottom = 5800;
        public static final int ConstraintSet_layout_goneMarginEnd = 5801;
        public static final int ConstraintSet_layout_goneMarginLeft = 5802;
        public static final int ConstraintSet_layout_goneMarginRight = 5803;
        public static final int ConstraintSet_layout_goneMarginStart = 5804;
        public static final int ConstraintSet_layout_goneMarginTop = 5805;
        /**
         * ConstraintSet_ ends with six fields from 5806 to 5811. Their attr counterparts are not
         * in a row: motionProgress is 735, pathMotionArc is 779 and transitionPathRotate is 1026.
         * Transition_pathMotionArc, at 6668, is a separate value again.
         */
        public static final int ConstraintSet_motionProgress = 5806;
        public static final int ConstraintSet_motionStagger = 5807;
        public static final int ConstraintSet_pathMotionArc = 5808;
        public static final int ConstraintSet_pivotAnchor = 5809;
        public static final int ConstraintSet_transitionEasing = 5810;
        public static final int ConstraintSet_transitionPathRotate = 5811;
        /**
         * Constraint_ is declared after ConstraintSet_, but its values start at 5500, directly
         * after CompoundButton_buttonTintMode at 5499. The android_ fields here are 201 below the
         * matching ConstraintSet_ fields: android_alpha is 5500 against 5701.
         */
        public static final int Constraint_android_alpha = 5500;
        public static final int Constraint_android_elevation = 5501;
        public static final int Constraint_android_id = 5502;
        public static final int Constraint_android_layout_height = 5503;
        public static final int Constraint_android_layout_marginBottom = 5504;
        public static final int Constraint_android_layout_marginEnd = 5505;
        public static final int Constraint_android_layout_marginLeft = 5506;
        public static final int Constraint_android_layout_marginRight = 5507;
        public static final int Constraint_android_layout_marginStart = 5508;
        public static final int Constraint_android_layout_marginTop = 5509;
        public static final int Constraint_android_layout_width = 5510;
        public static final int Constraint_android_maxHeight = 5511;
        public static final int Constraint_android_maxWidth = 5512;
        public static final int Constraint_android_minHeight = 5513;
        public static final int Constraint_android_minWidth = 5514;
        public static final int Constraint_android_orientation = 5515;
        /**
         * Constraint_android_rotation is 5516 and ConstraintSet_android_rotation is 5719, a gap of
         * 203 rather than 201 because of the pivot fields in ConstraintSet_.
         * Transform_android_rotation is 6651, a third value for the same suffix.
         */
        public static final int Constraint_android_rotation = 5516;
        public static final int Constraint_android_rotationX = 5517;
        public static final int Constraint_android_rotationY = 5518;
        public static final int Constraint_android_scaleX = 5519;
        public static final int Constraint_android_scaleY = 5520;
        public static final int Constraint_android_transformPivotX = 5521;
        public static final int Constraint_android_transformPivotY = 5522;
        public static final int Constraint_android_translationX = 5523;
        public static final int Constraint_android_translationY = 5524;
        public static final int Constraint_android_translationZ = 5525;
        public static final int Constraint_android_visibility = 5526;
        /**
         * The non-android fields of Constraint_ start at 5527 with animate_relativeTo, followed by
         * the barrier and chain fields from 5528 to 5531.
         */
        public static final int Constraint_animate_relativeTo = 5527;
        public static final int Constraint_barrierAllowsGoneWidgets = 5528;
        public static final int Constraint_barrierDirection = 5529;
        public static final int Constraint_barrierMargin = 5530;
        public static final int Constraint_chainUseRtl = 5531;
        public static final int Constraint_constraint_referenced_ids = 5532;
        public static final int Constraint_drawPath = 5533;
        /**
         * The Constraint_ flow fields take 5534 to 5551, and flow_wrapMode at 5551 is the last
         * Constraint_ value. The numbers then jump to 6488 for SwitchCompat_switchMinWidth.
         */
        public static final int Constraint_flow_firstHorizontalBias = 5534;
        public static final int Constraint_flow_firstHorizontalStyle = 5535;
        public static final int Constraint_flow_firstVerticalBias = 5536;
        public static final int Constraint_flow_firstVerticalStyle = 5537;
        public static final int Constraint_flow_horizontalAlign = 5538;
        public static final int Constraint_flow_horizontalBias = 5539;
        public static final int Constraint_flow_horizontalGap = 5540;
        public static final int Constraint_flow_horizontalStyle = 5541;
        public static final int Constraint_flow_lastHorizontalBias = 5542;
        public static final int Constraint_flow_lastHorizontalStyle = 5543;
        public static final int Constraint_flow_lastVerticalBias = 5544;
        public static final int Constraint_flow_lastVerticalStyle = 5545;
        public static final int Constraint_flow_maxElementsWrap = 5546;
        public static final int Constraint_flow_verticalAlign = 5547;
        public static final int Constraint_flow_verticalBias = 5548;
        public static final int Constraint_flow_verticalGap = 5549;
        public static final int Constraint_flow_verticalStyle = 5550;
        public static final int Constraint_flow_wrapMode = 5551;
        /**
         * SwitchCompat_ runs from 6488 to 6496. attr.switchMinWidth is 903 and attr.switchPadding
         * is 904, but attr.switchTextAppearance is 906, because attr.switchStyle takes 905 and has
         * no field here.
         */
        public static final int SwitchCompat_switchMinWidth = 6488;
        public static final int SwitchCompat_switchPadding = 6489;
        public static final int SwitchCompat_switchTextAppearance = 6490;
        public static final int SwitchCompat_thumbTextPadding = 6491;
        public static final int SwitchCompat_thumbTint = 6492;
        public static final int SwitchCompat_thumbTintMode = 6493;
        public static final int SwitchCompat_track = 6494;
        public static final int SwitchCompat_trackTint = 6495;
        public static final int SwitchCompat_trackTintMode = 6496;
        /**
         * SwitchMaterial_useMaterialThemeColors is 6497, directly after SwitchCompat_trackTintMode
         * at 6496. attr.useMaterialThemeColors is 1041.
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 6497;
        /**
         * TabItem_ takes three values, 6498 to 6500, before TabLayout_ starts at 6501.
         */
        public static final int TabItem_android_icon = 6498;
        public static final int TabItem_android_layout = 6499;
        public static final int TabItem_android_text = 6500;
        /**
         * TabLayout_ runs from 6501 to 6526. Up to tabSelectedTextColor, each field is 5594 above
         * the attr field with the same name; for example, tabBackground is 6501 against attr's
         * 907.
         */
        public static final int TabLayout_tabBackground = 6501;
        public static final int TabLayout_tabContentStart = 6502;
        public static final int TabLayout_tabGravity = 6503;
        public static final int TabLayout_tabIconTint = 6504;
        public static final int TabLayout_tabIconTintMode = 6505;
        public static final int TabLayout_tabIndicator = 6506;
        public static final int TabLayout_tabIndicatorAnimationDuration = 6507;
        public static final int TabLayout_tabIndicatorAnimationMode = 6508;
        public static final int TabLayout_tabIndicatorColor = 6509;
        public static final int TabLayout_tabIndicatorFullWidth = 6510;
        public static final int TabLayout_tabIndicatorGravity = 6511;
        public static final int TabLayout_tabIndicatorHeight = 6512;
        public static final int TabLayout_tabInlineLabel = 6513;
        public static final int TabLayout_tabMaxWidth = 6514;
        public static final int TabLayout_tabMinWidth = 6515;
        public static final int TabLayout_tabMode = 6516;
        public static final int TabLayout_tabPadding = 6517;
        public static final int TabLayout_tabPaddingBottom = 6518;
        public static final int TabLayout_tabPaddingEnd = 6519;
        public static final int TabLayout_tabPaddingStart = 6520;
        public static final int TabLayout_tabPaddingTop = 6521;
        public static final int TabLayout_tabRippleColor = 6522;
        public static final int TabLayout_tabSelectedTextColor = 6523;
        /**
         * TabLayout_tabTextAppearance is 6524 against attr's 931, a gap of 5593, one less than the
         * earlier fields. attr.tabStyle takes 930, and there is no TabLayout_ field for it.
         */
        public static final int TabLayout_tabTextAppearance = 6524;
        public static final int TabLayout_tabTextColor = 6525;
        public static final int TabLayout_tabUnboundedRipple = 6526;
        /**
         * TempImageView_animat_id is 6527. attr.animat_id is 103, far lower because attr numbers
         * its fields in a separate range.
         */
        public static final int TempImageView_animat_id = 6527;
        /**
         * TextAppearance_ runs from 6528 to 6543, 16 values. Its android_ fields come first, then
         * fontFamily, fontVariationSettings, textAllCaps and textLocale.
         */
        public static final int TextAppearance_android_fontFamily = 6528;
        public static final int TextAppearance_android_shadowColor = 6529;
        public static final int TextAppearance_android_shadowDx = 6530;
        public static final int TextAppearance_android_shadowDy = 6531;
        public static final int TextAppearance_android_shadowRadius = 6532;
        public static final int TextAppearance_android_textColor = 6533;
        public static final int TextAppearance_android_textColorHint = 6534;
        public static final int TextAppearance_android_textColorLink = 6535;
        public static final int TextAppearance_android_textFontWeight = 6536;
        public static final int TextAppearance_android_textSize = 6537;
        public static final int TextAppearance_android_textStyle = 6538;
        public static final int TextAppearance_android_typeface = 6539;
        /**
         * TextAppearance_fontFamily (6540) and TextAppearance_android_fontFamily (6528) are
         * separate constants, as are AppCompatTextView_fontFamily (5210) and the other fontFamily
         * fields, each with its own number.
         */
        public static final int TextAppearance_fontFamily = 6540;
        public static final int TextAppearance_fontVariationSettings = 6541;
        public static final int TextAppearance_textAllCaps = 6542;
        public static final int TextAppearance_textLocale = 6543;
        /**
         * TextInputEditText_ holds one value, 6544. attr.textInputLayoutFocusedRectEnabled, with
         * the same suffix, is 965.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 6544;
        /**
         * TextInputLayout_ runs from 6545 to 6609, 65 values. It opens with five android_ fields
         * (6545 to 6549), and the other fields follow in alphabetical order.
         */
        public static final int TextInputLayout_android_enabled = 6545;
        public static final int TextInputLayout_android_hint = 6546;
        public static final int TextInputLayout_android_maxWidth = 6547;
        public static final int TextInputLayout_android_minWidth = 6548;
        public static final int TextInputLayout_android_textColorHint = 6549;
        /**
         * The box fields take 6550 to 6560: background, corner radius and stroke settings, in
         * alphabetical order.
         */
        public static final int TextInputLayout_boxBackgroundColor = 6550;
        public static final int TextInputLayout_boxBackgroundMode = 6551;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 6552;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 6553;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 6554;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 6555;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 6556;
        public static final int TextInputLayout_boxStrokeColor = 6557;
        public static final int TextInputLayout_boxStrokeErrorColor = 6558;
        public static final int TextInputLayout_boxStrokeWidth = 6559;
        public static final int TextInputLayout_boxStrokeWidthFocused = 6560;
        /**
         * The counter fields take 6561 to 6566, and the endIcon fields follow at 6567 to 6572.
         */
        public static final int TextInputLayout_counterEnabled = 6561;
        public static final int TextInputLayout_counterMaxLength = 6562;
        public static final int TextInputLayout_counterOverflowTextAppearance = 6563;
        public static final int TextInputLayout_counterOverflowTextColor = 6564;
        public static final int TextInputLayout_counterTextAppearance = 6565;
        public static final int TextInputLayout_counterTextColor = 6566;
        public static final int TextInputLayout_endIconCheckable = 6567;
        public static final int TextInputLayout_endIconContentDescription = 6568;
        public static final int TextInputLayout_endIconDrawable = 6569;
        public static final int TextInputLayout_endIconMode = 6570;
        public static final int TextInputLayout_endIconTint = 6571;
        public static final int TextInputLayout_endIconTintMode = 6572;
        /**
         * The error fields take 6573 to 6579. expandedHintEnabled takes 6580 before the helperText
         * fields begin.
         */
        public static final int TextInputLayout_errorContentDescription = 6573;
        public static final int TextInputLayout_errorEnabled = 6574;
        public static final int TextInputLayout_errorIconDrawable = 6575;
        public static final int TextInputLayout_errorIconTint = 6576;
        public static final int TextInputLayout_errorIconTintMode = 6577;
        public static final int TextInputLayout_errorTextAppearance = 6578;
        public static final int TextInputLayout_errorTextColor = 6579;
        public static final int TextInputLayout_expandedHintEnabled = 6580;
        public static final int TextInputLayout_helperText = 6581;
        /**
         * The helperText fields take 6581 to 6584, and the hint fields take 6585 to 6588.
         */
        public static final int TextInputLayout_helperTextEnabled = 6582;
        public static final int TextInputLayout_helperTextTextAppearance = 6583;
        public static final int TextInputLayout_helperTextTextColor = 6584;
        public static final int TextInputLayout_hintAnimationEnabled = 6585;
        public static final int TextInputLayout_hintEnabled = 6586;
        public static final int TextInputLayout_hintTextAppearance = 6587;
        public static final int TextInputLayout_hintTextColor = 6588;
        /**
         * The passwordToggle fields take 6589 to 6593. attr has the same names at 774 to 778, so
         * each pair differs by 5815.
         */
        public static final int TextInputLayout_passwordToggleContentDescription = 6589;
        public static final int TextInputLayout_passwordToggleDrawable = 6590;
        public static final int TextInputLayout_passwordToggleEnabled = 6591;
        public static final int TextInputLayout_passwordToggleTint = 6592;
        public static final int TextInputLayout_passwordToggleTintMode = 6593;
        /**
         * The placeholder fields (6594 to 6596) sit 5807 above attr's 787 to 789, while the prefix
         * fields (6597 to 6599) sit 5796 above attr's 801 to 803. The gap changes between
         * neighbouring groups.
         */
        public static final int TextInputLayout_placeholderText = 6594;
        public static final int TextInputLayout_placeholderTextAppearance = 6595;
        public static final int TextInputLayout_placeholderTextColor = 6596;
        public static final int TextInputLayout_prefixText = 6597;
        public static final int TextInputLayout_prefixTextAppearance = 6598;
        public static final int TextInputLayout_prefixTextColor = 6599;
        public static final int TextInputLayout_shapeAppearance = 6600;
        public static final int TextInputLayout_shapeAppearanceOverlay = 6601;
        /**
         * The startIcon fields (6602 to 6606) sit 5728 above attr's 874 to 878. The suffix fields
         * (6607 to 6609) sit 5710 above attr's 897 to 899, so no single gap converts one group's
         * values into the other's.
         */
        public static final int TextInputLayout_startIconCheckable = 6602;
        public static final int TextInputLayout_startIconContentDescription = 6603;
        public static final int TextInputLayout_startIconDrawable = 6604;
        public static final int TextInputLayout_startIconTint = 6605;
        public static final int TextInputLayout_startIconTintMode = 6606;
        public static final int TextInputLayout_suffixText = 6607;
        public static final int TextInputLayout_suffixTextAppearance = 6608;
        public static final int TextInputLayout_suffixTextColor = 6609;
        /**
         * ThemeEnforcement_ takes 6610 to 6612, straight after TextInputLayout_suffixTextColor at
         * 6609.
         */
        public static final int ThemeEnforcement_android_textAppearance = 6610;
        public static final int ThemeEnforcement_enforceMaterialTheme = 6611;
        public static final int ThemeEnforcement_enforceTextAppearance = 6612;
        /**
         * Toolbar_ runs from 6613 to 6642, 30 values. Its contentInset fields are 6618 to 6623,
         * 5516 above the ActionBar_ fields with the same names.
         */
        public static final int Toolbar_android_gravity = 6613;
        public static final int Toolbar_android_minHeight = 6614;
        public static final int Toolbar_buttonGravity = 6615;
        public static final int Toolbar_collapseContentDescription = 6616;
        public static final int Toolbar_collapseIcon = 6617;
        public static final int Toolbar_contentInsetEnd = 6618;
        public static final int Toolbar_contentInsetEndWithActions = 6619;
        public static final int Toolbar_contentInsetLeft = 6620;
        public static final int Toolbar_contentInsetRight = 6621;
        public static final int Toolbar_contentInsetStart = 6622;
        public static final int Toolbar_contentInsetStartWithNavigation = 6623;
        public static final int Toolbar_logo = 6624;
        public static final int Toolbar_logoDescription = 6625;
        public static final int Toolbar_maxButtonHeight = 6626;
        public static final int Toolbar_menu = 6627;
        public static final int Toolbar_navigationContentDescription = 6628;
        public static final int Toolbar_navigationIcon = 6629;
        public static final int Toolbar_popupTheme = 6630;
        public static final int Toolbar_subtitle = 6631;
        public static final int Toolbar_subtitleTextAppearance = 6632;
        public static final int Toolbar_subtitleTextColor = 6633;
        public static final int Toolbar_title = 6634;
        /**
         * The titleMargin fields take 6635 to 6640. attr.titleMargin through attr.titleMargins
         * take 995 to 1000, so each pair differs by 5640.
         */
        public static final int Toolbar_titleMargin = 6635;
        public static final int Toolbar_titleMarginBottom = 6636;
        public static final int Toolbar_titleMarginEnd = 6637;
        public static final int Toolbar_titleMarginStart = 6638;
        public static final int Toolbar_titleMarginTop = 6639;
        public static final int Toolbar_titleMargins = 6640;
        public static final int Toolbar_titleTextAppearance = 6641;
        public static final int Toolbar_titleTextColor = 6642;
        /**
         * Tooltip_ takes 6643 to 6649. Six of its fields start with android_;
         * Tooltip_backgroundTint at 6649 is the one that does not.
         */
        public static final int Tooltip_android_layout_margin = 6643;
        public static final int Tooltip_android_minHeight = 6644;
        public static final int Tooltip_android_minWidth = 6645;
        public static final int Tooltip_android_padding = 6646;
        public static final int Tooltip_android_text = 6647;
        public static final int Tooltip_android_textAppearance = 6648;
        public static final int Tooltip_backgroundTint = 6649;
        /**
         * Transform_ holds eleven android_ values, 6650 to 6660. Transform_android_elevation is
         * 6650, while Constraint_android_elevation is 5501 and ConstraintSet_android_elevation is
         * 5702.
         */
        public static final int Transform_android_elevation = 6650;
        public static final int Transform_android_rotation = 6651;
        public static final int Transform_android_rotationX = 6652;
        public static final int Transform_android_rotationY = 6653;
        public static final int Transform_android_scaleX = 6654;
        public static final int Transform_android_scaleY = 6655;
        public static final int Transform_android_transformPivotX = 6656;
        public static final int Transform_android_transformPivotY = 6657;
        public static final int Transform_android_translationX = 6658;
        public static final int Transform_android_translationY = 6659;
        public static final int Transform_android_translationZ = 6660;
        /**
         * Transition_ takes 6661 to 6671. Transition_staggered is 6669 and attr.staggered is 872.
         */
        public static final int Transition_android_id = 6661;
        public static final int Transition_autoTransition = 6662;
        public static final int Transition_constraintSetEnd = 6663;
        public static final int Transition_constraintSetStart = 6664;
        public static final int Transition_duration = 6665;
        public static final int Transition_layoutDuringTransition = 6666;
        public static final int Transition_motionInterpolator = 6667;
        public static final int Transition_pathMotionArc = 6668;
        public static final int Transition_staggered = 6669;
        public static final int Transition_transitionDisable = 6670;
        public static final int Transition_transitionFlags = 6671;
        /**
         * Variant_ takes 6672 to 6676. Its four region fields sit 5856 above
         * attr.region_heightLessThan through attr.region_widthMoreThan at 817 to 820.
         */
        public static final int Variant_constraints = 6672;
        public static final int Variant_region_heightLessThan = 6673;
        public static final int Variant_region_heightMoreThan = 6674;
        public static final int Variant_region_widthLessThan = 6675;
        public static final int Variant_region_widthMoreThan = 6676;
        /**
         * View_ takes 6677 to 6681. View_theme (6681) and View_android_theme (6678) are separate,
         * and attr.theme is 971. View_paddingEnd is 6679 against attr's 765.
         */
        public static final int View_android_focusable = 6677;
        public static final int View_android_theme = 6678;
        public static final int View_paddingEnd = 6679;
        public static final int View_paddingStart = 6680;
        public static final int View_theme = 6681;
        /**
         * ViewBackgroundHelper_ takes 6682 to 6684, ViewPager2_ takes 6685 and ViewStubCompat_
         * takes 6686 to 6688, all in declaration order.
         */
        public static final int ViewBackgroundHelper_android_background = 6682;
        public static final int ViewBackgroundHelper_backgroundTint = 6683;
        public static final int ViewBackgroundHelper_backgroundTintMode = 6684;
        public static final int ViewPager2_android_orientation = 6685;
        public static final int ViewStubCompat_android_id = 6686;
        public static final int ViewStubCompat_android_inflatedId = 6687;
        public static final int ViewStubCompat_android_layout = 6688;
        /**
         * WalletFragmentOptions_ takes 6689 to 6692, and WalletFragmentStyle_ continues from 6693.
         */
        public static final int WalletFragmentOptions_appTheme = 6689;
        public static final int WalletFragmentOptions_environment = 6690;
        public static final int WalletFragmentOptions_fragmentMode = 6691;
        public static final int WalletFragmentOptions_fragmentStyle = 6692;
        public static final int WalletFragmentStyle_buyButtonAppearance = 6693;
        public static final int WalletFragmentStyle_buyButtonHeight = 6694;
        public static final int WalletFragmentStyle_buyButtonText = 6695;
        public static final int WalletFragmentStyle_buyButtonWidth = 6696;
        /**
         * WalletFragmentStyle_ ends at 6703, the highest styleable value. Its maskedWalletDetails
         * fields (6697 to 6703) sit 6039 above attr's maskedWalletDetails fields at 658 to 664.
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6697;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 6698;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 6699;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 6700;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 6701;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 6702;
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 6703;
	}

    /**
     * The style group runs from 4327 to 4443, and here numeric order matches declaration order.
     * The range lies above drawable's highest value, 2442, and below styleable's lowest, 5099, so
     * style values never coincide with those two groups.
     */
    public static final class style {
        public static final int ActionSheetDialogStyle = 4327;
        /**
         * style.AlertDialog_AppCompat is 4328. It belongs to a different nested class from the
         * styleable AlertDialog_ fields such as AlertDialog_android_layout at 5146, so the
         * qualified class name decides which value a caller reads.
         */
        public static final int AlertDialog_AppCompat = 4328;
        public static final int AlertDialog_AppCompat_Light = 4329;
        public static final int AndroidThemeColorAccentYellow = 4330;
        public static final int AnimationAlpha = 4331;
        public static final int AnimationTrans = 4332;
        public static final int Animation_AppCompat_Dialog = 4333;
        public static final int Animation_AppCompat_DropDownUp = 4334;
        public static final int Animation_AppCompat_Tooltip = 4335;
        public static final int Animation_Design_BottomSheetDialog = 4336;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 4337;
        public static final int AppTheme = 4338;
        /**
         * The Base_ fields take 4339 through 4443, the end of the group. Everything with the Base_
         * prefix comes after AppTheme at 4338.
         */
        public static final int Base_AlertDialog_AppCompat = 4339;
        public static final int Base_AlertDialog_AppCompat_Light = 4340;
        public static final int Base_Animation_AppCompat_Dialog = 4341;
        public static final int Base_Animation_AppCompat_DropDownUp = 4342;
        public static final int Base_Animation_AppCompat_Tooltip = 4343;
        public static final int Base_CardView = 4344;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 4345;
        public static final int Base_DialogWindowTitle_AppCompat = 4346;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 4347;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 4348;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 4349;
        /**
         * Base_TextAppearance_ runs from 4350 to 4401, covering the AppCompat, MaterialComponents
         * and Widget_AppCompat variants in alphabetical order.
         */
        public static final int Base_TextAppearance_AppCompat = 4350;
        public static final int Base_TextAppearance_AppCompat_Body1 = 4351;
        public static final int Base_TextAppearance_AppCompat_Body2 = 4352;
        public static final int Base_TextAppearance_AppCompat_Button = 4353;
        public static final int Base_TextAppearance_AppCompat_Caption = 4354;
        public static final int Base_TextAppearance_AppCompat_Display1 = 4355;
        public static final int Base_TextAppearance_AppCompat_Display2 = 4356;
        public static final int Base_TextAppearance_AppCompat_Display3 = 4357;
        public static final int Base_TextAppearance_AppCompat_Display4 = 4358;
        public static final int Base_TextAppearance_AppCompat_Headline = 4359;
        public static final int Base_TextAppearance_AppCompat_Inverse = 4360;
        public static final int Base_TextAppearance_AppCompat_Large = 4361;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4362;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4363;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4364;
        public static final int Base_TextAppearance_AppCompat_Medium = 4365;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4366;
        public static final int Base_TextAppearance_AppCompat_Menu = 4367;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 4368;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4369;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4370;
        public static final int Base_TextAppearance_AppCompat_Small = 4371;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4372;
        public static final int Base_TextAppearance_AppCompat_Subhead = 4373;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 4374;
        public static final int Base_TextAppearance_AppCompat_Title = 4375;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 4376;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 4377;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4378;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4379;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4380;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4381;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4382;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4383;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4384;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 4385;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4386;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4387;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4388;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4389;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4390;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4391;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4392;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 4393;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4394;
        /**
         * The four Base_TextAppearance_MaterialComponents fields take 4395 to 4398, between the
         * AppCompat widget fields and the Widget_AppCompat fields.
         */
        public static final int Base_TextAppearance_MaterialComponents_Badge = 4395;
        public static final int Base_TextAppearance_MaterialComponents_Button = 4396;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 4397;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 4398;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4399;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4400;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4401;
        /**
         * Base_ThemeOverlay_ takes 4402 to 4413. Its AppCompat fields end at 4408 and the
         * MaterialComponents fields take 4409 onward.
         */
        public static final int Base_ThemeOverlay_AppCompat = 4402;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 4403;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 4404;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4405;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 4406;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4407;
        public static final int Base_ThemeOverlay_AppCompat_Light = 4408;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 4409;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4410;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 4411;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 4412;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4413;
        /**
         * Base_Theme_AppCompat fields take 4414 to 4427. Base_Theme_MaterialComponents starts
         * directly after, at 4428.
         */
        public static final int Base_Theme_AppCompat = 4414;
        public static final int Base_Theme_AppCompat_CompactMenu = 4415;
        public static final int Base_Theme_AppCompat_Dialog = 4416;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 4417;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 4418;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 4419;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 4420;
        public static final int Base_Theme_AppCompat_Light = 4421;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 4422;
        public static final int Base_Theme_AppCompat_Light_Dialog = 4423;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 4424;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 4425;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 4426;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 4427;
        /**
         * Base_Theme_MaterialComponents runs from 4428 to 4443. Its _Bridge fields are placed in
         * alphabetical order among the others, for example 4429 and 4434.
         */
        public static final int Base_Theme_MaterialComponents = 4428;
        public static final int Base_Theme_MaterialComponents_Bridge = 4429;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 4430;
        public static final int Base_Theme_MaterialComponents_Dialog = 4431;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 4432;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 4433;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 4434;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 4435;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 4436;
        public static final int Base_Theme_MaterialComponents_Light = 4437;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 4438;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 4439;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4440;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 4441;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 4442;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 4443;
    }

    /**
     * The drawable values run from 2250 to 2442. yuying_icon is declared first but holds the
     * highest value, 2442; the other fields rise by one from 2250 in declaration order.
     */
    public static final class drawable {
        /**
         * yuying_icon at 2442 is one above yuyin_voice_5 at 2441, so by value it closes the run
         * even though it is declared before icon_map_tj_g at 2250.
         */
        public final static int yuying_icon = 2442;
        public final static int icon_map_tj_g = 2250;
        /**
         * The icon_move_ fields take 2251 to 2259. The direction fields alternate a plain name
         * with a _blue name, for example icon_move_bottom at 2251 and icon_move_bottom_blue at
         * 2252.
         */
        public final static int icon_move_bottom = 2251;
        public final static int icon_move_bottom_blue = 2252;
        public final static int icon_move_close = 2253;
        public final static int icon_move_left = 2254;
        public final static int icon_move_left_blue = 2255;
        public final static int icon_move_right = 2256;
        public final static int icon_move_right_blue = 2257;
        public final static int icon_move_top = 2258;
        public final static int icon_move_top_blue = 2259;
        public final static int icon_multi_normal_translucent = 2260;
        public final static int icon_nav_normal_translucent = 2261;
        public final static int icon_query_image_none = 2262;
        public final static int icon_query_image_none2 = 2263;
        public final static int icon_rec = 2264;
        public final static int icon_receive = 2265;
        public final static int icon_search3 = 2266;
        public final static int icon_search_blue = 2267;
        public final static int icon_sector_red = 2268;
        public final static int icon_select_no = 2269;
        public final static int icon_select_selector = 2270;
        public final static int icon_select_yes = 2271;
        public final static int icon_selected = 2272;
        public final static int icon_single_choose_blue_normal = 2273;
        public final static int icon_single_choose_blue_selected = 2274;
        public final static int icon_single_choose_blue_selector = 2275;
        public final static int icon_special_query_done = 2276;
        public final static int icon_sync_all_blue = 2277;
        public final static int icon_task_list = 2278;
        public final static int icon_task_map = 2279;
        public final static int icon_temporal_query_done = 2280;
        public final static int icon_unselect = 2281;
        public final static int icon_up_collapse = 2282;
        public final static int icon_warning_red = 2283;
        public final static int icon_water_text_bigger = 2284;
        public final static int icon_write_sign = 2285;
        public final static int image_map = 2286;
        public final static int item_check_round_gray_blue_selector = 2287;
        public final static int jz_header_divider_selector = 2288;
        /**
         * left_1 and left_2 are 2289 and 2290, while right_1 and right_2 are 2365 and 2366.
         * Alphabetical placement separates the two pairs by 75 values.
         */
        public final static int left_1 = 2289;
        public final static int left_2 = 2290;
        public final static int loadvideoing = 2291;
        public final static int locate_onmap = 2292;
        public final static int map_clea_selector = 2293;
        public final static int map_icon_bg = 2294;
        public final static int map_icon_bg1 = 2295;
        public final static int map_icon_bg_g = 2296;
        public final static int map_layer_normal_translucent = 2297;
        public final static int map_layer_normal_translucent2 = 2298;
        public final static int map_revoke_normal_translucent = 2299;
        /**
         * material_ drawables take 2300 to 2309, and mtrl_ drawables follow at 2310 to 2319.
         */
        public final static int material_cursor_drawable = 2300;
        public final static int material_ic_calendar_black_24dp = 2301;
        public final static int material_ic_clear_black_24dp = 2302;
        public final static int material_ic_edit_black_24dp = 2303;
        public final static int material_ic_keyboard_arrow_left_black_24dp = 2304;
        public final static int material_ic_keyboard_arrow_next_black_24dp = 2305;
        public final static int material_ic_keyboard_arrow_previous_black_24dp = 2306;
        public final static int material_ic_keyboard_arrow_right_black_24dp = 2307;
        public final static int material_ic_menu_arrow_down_black_24dp = 2308;
        public final static int material_ic_menu_arrow_up_black_24dp = 2309;
        public final static int mtrl_dialog_background = 2310;
        public final static int mtrl_dropdown_arrow = 2311;
        public final static int mtrl_ic_arrow_drop_down = 2312;
        public final static int mtrl_ic_arrow_drop_up = 2313;
        public final static int mtrl_ic_cancel = 2314;
        public final static int mtrl_ic_error = 2315;
        public final static int mtrl_navigation_bar_item_background = 2316;
        public final static int mtrl_popupmenu_background = 2317;
        public final static int mtrl_popupmenu_background_dark = 2318;
        public final static int mtrl_tabs_default_indicator = 2319;
        public final static int multi_icon = 2320;
        public final static int my_snap_icon_s = 2321;
        public final static int navigation_empty_icon = 2322;
        public final static int new_cloud_icon_translucent = 2323;
        /**
         * The notification_ fields take 2324 to 2335, and notify_panel_notification_icon_bg at
         * 2335 closes that stretch.
         */
        public final static int notification_action_background = 2324;
        public final static int notification_bg = 2325;
        public final static int notification_bg_low = 2326;
        public final static int notification_bg_low_normal = 2327;
        public final static int notification_bg_low_pressed = 2328;
        public final static int notification_bg_normal = 2329;
        public final static int notification_bg_normal_pressed = 2330;
        public final static int notification_icon_background = 2331;
        public final static int notification_template_icon_bg = 2332;
        public final static int notification_template_icon_low_bg = 2333;
        public final static int notification_tile_bg = 2334;
        public final static int notify_panel_notification_icon_bg = 2335;
        public final static int offline_image_map = 2336;
        public final static int org_cloud = 2337;
        public final static int organ_cloud_gray = 2338;
        public final static int organ_cloud_selector = 2339;
        public final static int patrol_p_shape = 2340;
        public final static int patrol_sh_shape = 2341;
        public final static int pause_video_icon = 2342;
        public final static int pb_change = 2343;
        public final static int pic_out_bg = 2344;
        public final static int places_ic_clear = 2345;
        public final static int places_ic_search = 2346;
        public final static int play_video_icon = 2347;
        public final static int plot_dk_icon = 2348;
        public final static int poi_search_no = 2349;
        public final static int powered_by_google_dark = 2350;
        public final static int powered_by_google_light = 2351;
        public final static int progress_bar = 2352;
        public final static int pull_up_down_orenge_icon = 2353;
        public final static int push = 2354;
        public final static int query_base_fillet_finish = 2355;
        public final static int query_special_fillet_finish = 2356;
        public final static int query_temporal_fillet_finish = 2357;
        public final static int query_vip_fillet_blue = 2358;
        public final static int query_vip_fillet_whitebg = 2359;
        public final static int query_vip_lookup_pic = 2360;
        public final static int quick_snap_tv_selector = 2361;
        public final static int reply_shape = 2362;
        public final static int report_top_bg = 2363;
        public final static int result_none = 2364;
        public final static int right_1 = 2365;
        public final static int right_2 = 2366;
        public final static int rise = 2367;
        public final static int rise_drop_selector = 2368;
        /**
         * satellite is 2369, and satellite_0 through satellite_3 take 2370 to 2373, so satellite_N
         * equals 2370 + N.
         */
        public final static int satellite = 2369;
        public final static int satellite_0 = 2370;
        public final static int satellite_1 = 2371;
        public final static int satellite_2 = 2372;
        public final static int satellite_3 = 2373;
        public final static int save_single_icon_white = 2374;
        public final static int search_bg2 = 2375;
        public final static int search_bg_selector = 2376;
        public final static int search_new_icon = 2377;
        public final static int seek_progress = 2378;
        public final static int seek_thumb = 2379;
        public final static int seek_thumb_normal = 2380;
        public final static int seek_thumb_pressed = 2381;
        public final static int select_change_clarity = 2382;
        /**
         * The selector_ fields take 2383 to 2396, from selector_add_tb to selector_white_gray_r1.
         */
        public final static int selector_add_tb = 2383;
        public final static int selector_audio_record_round = 2384;
        public final static int selector_audio_record_round_green = 2385;
        public final static int selector_blue_stroke = 2386;
        public final static int selector_blue_to_light = 2387;
        public final static int selector_gray_white = 2388;
        public final static int selector_green_to_light = 2389;
        public final static int selector_move_bottom = 2390;
        public final static int selector_move_left = 2391;
        public final static int selector_move_right = 2392;
        public final static int selector_move_top = 2393;
        public final static int selector_start_patrol = 2394;
        public final static int selector_white_gray_is_seleted = 2395;
        public final static int selector_white_gray_r1 = 2396;
        public final static int shape_blue3 = 2397;
        public final static int share_snap_or_task_icon_green = 2398;
        public final static int sign_icon = 2399;
        public final static int sign_view_img = 2400;
        public final static int snap_camera_white = 2401;
        public final static int snap_select = 2402;
        public final static int snap_select__s = 2403;
        public final static int snap_select_selector = 2404;
        public final static int sort = 2405;
        public final static int sync_cloud_media_selector = 2406;
        public final static int talk_icon = 2407;
        public final static int tb_adjust_normal_translucent = 2408;
        /**
         * test, test1, test2, test3 and test_custom_background take 2409 to 2413 in a row.
         */
        public final static int test = 2409;
        public final static int test1 = 2410;
        public final static int test2 = 2411;
        public final static int test3 = 2412;
        public final static int test_custom_background = 2413;
        public final static int thumb_guide_tips_new = 2414;
        public final static int tooltip_frame_dark = 2415;
        public final static int tooltip_frame_light = 2416;
        public final static int uav_icon = 2417;
        public final static int up_could_white = 2418;
        public final static int upload_left_selector = 2419;
        public final static int upload_right_selector = 2420;
        public final static int v_arrow_down = 2421;
        public final static int v_arrow_right = 2422;
        public final static int v_arrow_round_down = 2423;
        public final static int v_arrow_round_more = 2424;
        public final static int v_arrow_round_up = 2425;
        public final static int v_arrow_up = 2426;
        public final static int v_arrow_up_blue = 2427;
        public final static int vector_map = 2428;
        public final static int video_request = 2429;
        public final static int work_sign_icon = 2430;
        /**
         * The yuyin_ fields take 2431 to 2441. yuying_icon, declared at the top of the group,
         * takes the next value, 2442.
         */
        public final static int yuyin_cancel = 2431;
        public final static int yuyin_gantanhao = 2432;
        public final static int yuyin_sign1 = 2433;
        public final static int yuyin_sign2 = 2434;
        public final static int yuyin_sign3 = 2435;
        public final static int yuyin_tixing_red = 2436;
        public final static int yuyin_voice_1 = 2437;
        public final static int yuyin_voice_2 = 2438;
        public final static int yuyin_voice_3 = 2439;
        public final static int yuyin_voice_4 = 2440;
        public final static int yuyin_voice_5 = 2441;
    }

    /**
     * The dimen values run from 1457 to 1686 in declaration order. They start one above color's
     * last value, 1456.
     */
    public static final class dimen {
        /**
         * _10dp holds 1457, the lowest dimen value. Its leading underscore sorts it before the
         * abc_ fields.
         */
        public final static int _10dp = 1457;
        /**
         * The abc_ dimens take 1458 to 1536, from abc_action_bar_content_inset_material to
         * abc_text_size_title_material_toolbar.
         */
        public final static int abc_action_bar_content_inset_material = 1458;
        public final static int abc_action_bar_content_inset_with_nav = 1459;
        public final static int abc_action_bar_default_height_material = 1460;
        public final static int abc_action_bar_default_padding_end_material = 1461;
        public final static int abc_action_bar_default_padding_start_material = 1462;
        public final static int abc_action_bar_elevation_material = 1463;
        public final static int abc_action_bar_icon_vertical_padding_material = 1464;
        public final static int abc_action_bar_overflow_padding_end_material = 1465;
        public final static int abc_action_bar_overflow_padding_start_material = 1466;
        public final static int abc_action_bar_progress_bar_size = 1467;
        public final static int abc_action_bar_stacked_max_height = 1468;
        public final static int abc_action_bar_stacked_tab_max_width = 1469;
        public final static int abc_action_bar_subtitle_bottom_margin_material = 1470;
        public final static int abc_action_bar_subtitle_top_margin_material = 1471;
        public final static int abc_action_button_min_height_material = 1472;
        public final static int abc_action_button_min_width_material = 1473;
        public final static int abc_action_button_min_width_overflow_material = 1474;
        public final static int abc_alert_dialog_button_bar_height = 1475;
        public final static int abc_alert_dialog_button_dimen = 1476;
        public final static int abc_button_inset_horizontal_material = 1477;
        public final static int abc_button_inset_vertical_material = 1478;
        public final static int abc_button_padding_horizontal_material = 1479;
        public final static int abc_button_padding_vertical_material = 1480;
        public final static int abc_cascading_menus_min_smallest_width = 1481;
        public final static int abc_config_prefDialogWidth = 1482;
        public final static int abc_control_corner_material = 1483;
        public final static int abc_control_inset_material = 1484;
        public final static int abc_control_padding_material = 1485;
        public final static int abc_dialog_corner_radius_material = 1486;
        public final static int abc_dialog_fixed_height_major = 1487;
        public final static int abc_dialog_fixed_height_minor = 1488;
        public final static int abc_dialog_fixed_width_major = 1489;
        public final static int abc_dialog_fixed_width_minor = 1490;
        public final static int abc_dialog_list_padding_bottom_no_buttons = 1491;
        public final static int abc_dialog_list_padding_top_no_title = 1492;
        public final static int abc_dialog_min_width_major = 1493;
        public final static int abc_dialog_min_width_minor = 1494;
        public final static int abc_dialog_padding_material = 1495;
        public final static int abc_dialog_padding_top_material = 1496;
        public final static int abc_dialog_title_divider_material = 1497;
        public final static int abc_disabled_alpha_material_dark = 1498;
        public final static int abc_disabled_alpha_material_light = 1499;
        public final static int abc_dropdownitem_icon_width = 1500;
        public final static int abc_dropdownitem_text_padding_left = 1501;
        public final static int abc_dropdownitem_text_padding_right = 1502;
        public final static int abc_edit_text_inset_bottom_material = 1503;
        public final static int abc_edit_text_inset_horizontal_material = 1504;
        public final static int abc_edit_text_inset_top_material = 1505;
        public final static int abc_floating_window_z = 1506;
        public final static int abc_list_item_height_large_material = 1507;
        public final static int abc_list_item_height_material = 1508;
        public final static int abc_list_item_height_small_material = 1509;
        public final static int abc_list_item_padding_horizontal_material = 1510;
        public final static int abc_panel_menu_list_width = 1511;
        public final static int abc_progress_bar_height_material = 1512;
        public final static int abc_search_view_preferred_height = 1513;
        public final static int abc_search_view_preferred_width = 1514;
        public final static int abc_seekbar_track_background_height_material = 1515;
        public final static int abc_seekbar_track_progress_height_material = 1516;
        public final static int abc_select_dialog_padding_start_material = 1517;
        public final static int abc_switch_padding = 1518;
        public final static int abc_text_size_body_1_material = 1519;
        public final static int abc_text_size_body_2_material = 1520;
        public final static int abc_text_size_button_material = 1521;
        public final static int abc_text_size_caption_material = 1522;
        public final static int abc_text_size_display_1_material = 1523;
        public final static int abc_text_size_display_2_material = 1524;
        public final static int abc_text_size_display_3_material = 1525;
        public final static int abc_text_size_display_4_material = 1526;
        public final static int abc_text_size_headline_material = 1527;
        public final static int abc_text_size_large_material = 1528;
        public final static int abc_text_size_medium_material = 1529;
        public final static int abc_text_size_menu_header_material = 1530;
        public final static int abc_text_size_menu_material = 1531;
        public final static int abc_text_size_small_material = 1532;
        public final static int abc_text_size_subhead_material = 1533;
        public final static int abc_text_size_subtitle_material_toolbar = 1534;
        public final static int abc_text_size_title_material = 1535;
        public final static int abc_text_size_title_material_toolbar = 1536;
        public final static int action_bar_size = 1537;
        public final static int appcompat_dialog_background_inset = 1538;
        public final static int bottom_bar_height = 1539;
        public final static int bottom_image_size = 1540;
        /**
         * The cardview_ dimens take 1541 to 1543 and the compat_ dimens take 1545 to 1551, with
         * clock_face_margin_start at 1544 between them.
         */
        public final static int cardview_compat_inset_shadow = 1541;
        public final static int cardview_default_elevation = 1542;
        public final static int cardview_default_radius = 1543;
        public final static int clock_face_margin_start = 1544;
        public final static int compat_button_inset_horizontal_material = 1545;
        public final static int compat_button_inset_vertical_material = 1546;
        public final static int compat_button_padding_horizontal_material = 1547;
        public final static int compat_button_padding_vertical_material = 1548;
        public final static int compat_control_corner_material = 1549;
        public final static int compat_notification_large_icon_max_height = 1550;
        public final static int compat_notification_large_icon_max_width = 1551;
        public final static int def_drawer_elevation = 1552;
        public final static int default_dimension = 1553;
        /**
         * The design_ dimens take 1554 to 1600, covering the appbar, bottom navigation, bottom
         * sheet, fab, navigation, snackbar, tab and textinput fields.
         */
        public final static int design_appbar_elevation = 1554;
        public final static int design_bottom_navigation_active_item_max_width = 1555;
        public final static int design_bottom_navigation_active_item_min_width = 1556;
        public final static int design_bottom_navigation_active_text_size = 1557;
        public final static int design_bottom_navigation_elevation = 1558;
        public final static int design_bottom_navigation_height = 1559;
        public final static int design_bottom_navigation_icon_size = 1560;
        public final static int design_bottom_navigation_item_max_width = 1561;
        public final static int design_bottom_navigation_item_min_width = 1562;
        public final static int design_bottom_navigation_label_padding = 1563;
        public final static int design_bottom_navigation_margin = 1564;
        public final static int design_bottom_navigation_shadow_height = 1565;
        public final static int design_bottom_navigation_text_size = 1566;
        public final static int design_bottom_sheet_elevation = 1567;
        public final static int design_bottom_sheet_modal_elevation = 1568;
        public final static int design_bottom_sheet_peek_height_min = 1569;
        public final static int design_fab_border_width = 1570;
        public final static int design_fab_elevation = 1571;
        public final static int design_fab_image_size = 1572;
        public final static int design_fab_size_mini = 1573;
        public final static int design_fab_size_normal = 1574;
        public final static int design_fab_translation_z_hovered_focused = 1575;
        public final static int design_fab_translation_z_pressed = 1576;
        public final static int design_navigation_elevation = 1577;
        public final static int design_navigation_icon_padding = 1578;
        public final static int design_navigation_icon_size = 1579;
        public final static int design_navigation_item_horizontal_padding = 1580;
        public final static int design_navigation_item_icon_padding = 1581;
        public final static int design_navigation_max_width = 1582;
        public final static int design_navigation_padding_bottom = 1583;
        public final static int design_navigation_separator_vertical_padding = 1584;
        public final static int design_snackbar_action_inline_max_width = 1585;
        public final static int design_snackbar_action_text_color_alpha = 1586;
        public final static int design_snackbar_background_corner_radius = 1587;
        public final static int design_snackbar_elevation = 1588;
        public final static int design_snackbar_extra_spacing_horizontal = 1589;
        public final static int design_snackbar_max_width = 1590;
        public final static int design_snackbar_min_width = 1591;
        public final static int design_snackbar_padding_horizontal = 1592;
        public final static int design_snackbar_padding_vertical = 1593;
        public final static int design_snackbar_padding_vertical_2lines = 1594;
        public final static int design_snackbar_text_size = 1595;
        public final static int design_tab_max_width = 1596;
        public final static int design_tab_scrollable_min_width = 1597;
        public final static int design_tab_text_size = 1598;
        public final static int design_tab_text_size_2line = 1599;
        public final static int design_textinput_caption_translate_y = 1600;
        /**
         * The alpha dimens are placed alphabetically among the other names, not grouped together:
         * disabled_alpha at 1601 and 1602, highlight_alpha at 1610 to 1612, and hint_alpha at 1613
         * to 1616.
         */
        public final static int disabled_alpha_material_dark = 1601;
        public final static int disabled_alpha_material_light = 1602;
        public final static int divider_height = 1603;
        public final static int fab_margin = 1604;
        public final static int fastscroll_default_thickness = 1605;
        public final static int fastscroll_margin = 1606;
        public final static int fastscroll_minimum_range = 1607;
        public final static int grid_item_paddingLeft = 1608;
        public final static int grid_item_width = 1609;
        public final static int highlight_alpha_material_colored = 1610;
        public final static int highlight_alpha_material_dark = 1611;
        public final static int highlight_alpha_material_light = 1612;
        public final static int hint_alpha_material_dark = 1613;
        public final static int hint_alpha_material_light = 1614;
        public final static int hint_pressed_alpha_material_dark = 1615;
        public final static int hint_pressed_alpha_material_light = 1616;
        public final static int image_size_big = 1617;
        public final static int image_size_normal = 1618;
        public final static int image_size_vip_check = 1619;
        public final static int item_touch_helper_max_drag_scroll_per_frame = 1620;
        public final static int item_touch_helper_swipe_escape_max_velocity = 1621;
        public final static int item_touch_helper_swipe_escape_velocity = 1622;
        public final static int jztb_normal_textsize = 1623;
        /**
         * The material_ dimens take 1624 to 1658, from material_bottom_sheet_max_width to
         * material_timepicker_dialog_buttons_margin_top.
         */
        public final static int material_bottom_sheet_max_width = 1624;
        public final static int material_clock_display_padding = 1625;
        public final static int material_clock_face_margin_top = 1626;
        public final static int material_clock_hand_center_dot_radius = 1627;
        public final static int material_clock_hand_padding = 1628;
        public final static int material_clock_hand_stroke_width = 1629;
        public final static int material_clock_number_text_size = 1630;
        public final static int material_clock_period_toggle_height = 1631;
        public final static int material_clock_period_toggle_margin_left = 1632;
        public final static int material_clock_period_toggle_width = 1633;
        public final static int material_clock_size = 1634;
        public final static int material_cursor_inset_bottom = 1635;
        public final static int material_cursor_inset_top = 1636;
        public final static int material_cursor_width = 1637;
        public final static int material_emphasis_disabled = 1638;
        public final static int material_emphasis_high_type = 1639;
        public final static int material_emphasis_medium = 1640;
        public final static int material_filled_edittext_font_1_3_padding_bottom = 1641;
        public final static int material_filled_edittext_font_1_3_padding_top = 1642;
        public final static int material_filled_edittext_font_2_0_padding_bottom = 1643;
        public final static int material_filled_edittext_font_2_0_padding_top = 1644;
        public final static int material_font_1_3_box_collapsed_padding_top = 1645;
        public final static int material_font_2_0_box_collapsed_padding_top = 1646;
        public final static int material_helper_text_default_padding_top = 1647;
        public final static int material_helper_text_font_1_3_padding_horizontal = 1648;
        public final static int material_helper_text_font_1_3_padding_top = 1649;
        public final static int material_input_text_to_prefix_suffix_padding = 1650;
        public final static int material_text_view_test_line_height = 1651;
        public final static int material_text_view_test_line_height_override = 1652;
        public final static int material_textinput_default_width = 1653;
        public final static int material_textinput_max_width = 1654;
        public final static int material_textinput_min_width = 1655;
        public final static int material_time_picker_minimum_screen_height = 1656;
        public final static int material_time_picker_minimum_screen_width = 1657;
        public final static int material_timepicker_dialog_buttons_margin_top = 1658;
        /**
         * The mtrl_ dimens run from 1659 to 1686. mtrl_btn_icon_padding at 1686 is the highest
         * dimen value; the next value in any group is drawable's 2250.
         */
        public final static int mtrl_alert_dialog_background_inset_bottom = 1659;
        public final static int mtrl_alert_dialog_background_inset_end = 1660;
        public final static int mtrl_alert_dialog_background_inset_start = 1661;
        public final static int mtrl_alert_dialog_background_inset_top = 1662;
        public final static int mtrl_alert_dialog_picker_background_inset = 1663;
        public final static int mtrl_badge_horizontal_edge_offset = 1664;
        public final static int mtrl_badge_long_text_horizontal_padding = 1665;
        public final static int mtrl_badge_radius = 1666;
        public final static int mtrl_badge_text_horizontal_edge_offset = 1667;
        public final static int mtrl_badge_text_size = 1668;
        public final static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 1669;
        public final static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 1670;
        public final static int mtrl_badge_with_text_radius = 1671;
        public final static int mtrl_bottomappbar_fabOffsetEndMode = 1672;
        public final static int mtrl_bottomappbar_fab_bottom_margin = 1673;
        public final static int mtrl_bottomappbar_fab_cradle_margin = 1674;
        public final static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 1675;
        public final static int mtrl_bottomappbar_fab_cradle_vertical_offset = 1676;
        public final static int mtrl_bottomappbar_height = 1677;
        public final static int mtrl_btn_corner_radius = 1678;
        public final static int mtrl_btn_dialog_btn_min_width = 1679;
        public final static int mtrl_btn_disabled_elevation = 1680;
        public final static int mtrl_btn_disabled_z = 1681;
        public final static int mtrl_btn_elevation = 1682;
        public final static int mtrl_btn_focused_z = 1683;
        public final static int mtrl_btn_hovered_z = 1684;
        public final static int mtrl_btn_icon_btn_padding_left = 1685;
        public final static int mtrl_btn_icon_padding = 1686;
    }

    /*
     * Resource identifier constants for the color, bool and attr resource groups.
     */
    public static final class attr {
        /**
         * The first attr run rises by one from action at 54 to animate_relativeTo at 104.
         */
        public static final int action = 54;
        public static final int actionBarDivider = 55;
        public static final int actionBarItemBackground = 56;
        public static final int actionBarPopupTheme = 57;
        public static final int actionBarSize = 58;
        public static final int actionBarSplitStyle = 59;
        public static final int actionBarStyle = 60;
        public static final int actionBarTabBarStyle = 61;
        public static final int actionBarTabStyle = 62;
        public static final int actionBarTabTextStyle = 63;
        public static final int actionBarTheme = 64;
        public static final int actionBarWidgetTheme = 65;
        public static final int actionButtonStyle = 66;
        public static final int actionDropDownStyle = 67;
        public static final int actionLayout = 68;
        public static final int actionMenuTextAppearance = 69;
        public static final int actionMenuTextColor = 70;
        public static final int actionModeBackground = 71;
        public static final int actionModeCloseButtonStyle = 72;
        public static final int actionModeCloseDrawable = 73;
        public static final int actionModeCopyDrawable = 74;
        public static final int actionModeCutDrawable = 75;
        public static final int actionModeFindDrawable = 76;
        public static final int actionModePasteDrawable = 77;
        public static final int actionModePopupWindowStyle = 78;
        public static final int actionModeSelectAllDrawable = 79;
        public static final int actionModeShareDrawable = 80;
        public static final int actionModeSplitBackground = 81;
        public static final int actionModeStyle = 82;
        public static final int actionModeWebSearchDrawable = 83;
        public static final int actionOverflowButtonStyle = 84;
        public static final int actionOverflowMenuStyle = 85;
        public static final int actionProviderClass = 86;
        public static final int actionTextColorAlpha = 87;
        public static final int actionViewClass = 88;
        public static final int activityChooserViewStyle = 89;
        public static final int adSize = 90;
        public static final int adSizes = 91;
        public static final int adUnitId = 92;
        public static final int alertDialogButtonGroupStyle = 93;
        public static final int alertDialogCenterButtons = 94;
        public static final int alertDialogStyle = 95;
        public static final int alertDialogTheme = 96;
        public static final int allowHorizontalScroll = 97;
        public static final int allowStacking = 98;
        public static final int alpha = 99;
        public static final int alphabeticModifiers = 100;
        public static final int altSrc = 101;
        public static final int ambientEnabled = 102;
        public static final int animat_id = 103;
        public static final int animate_relativeTo = 104;
        /**
         * After animate_relativeTo at 104, the next declared attr field is layout_goneMarginBottom
         * at 619. From there, values rise by one to zOrderOnTop at 1069.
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
        /**
         * attr.materialCircleRadius is 688, while ClockHandView_materialCircleRadius is 5469.
         */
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
        /**
         * attr.passwordToggleContentDescription through passwordToggleTintMode take 774 to 778,
         * 5815 below the TextInputLayout_ fields with the same names.
         */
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
        /**
         * attr's tab fields take 907 to 933, including tabStyle at 930. The TabLayout_ fields with
         * the same names are 5594 higher up to tabSelectedTextColor, and 5593 higher after it.
         */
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
        /**
         * attr.titleMargin through titleMargins take 995 to 1000, 5640 below the Toolbar_ fields
         * with the same names.
         */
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
        /**
         * The ui fields take 1032 to 1038 in a row, from uiCompass to uiZoomGestures.
         */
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
        /**
         * attr.windowActionBar through windowNoTitle take 1055 to 1064, exactly 4276 below the
         * AppCompatTheme_window fields, in the same order.
         */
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
        public static final int zOrderOnTop = 1069;
    }

    /**
     * The bool values take 1070 to 1075, directly between attr's last value, 1069, and color's
     * first value, 1076.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 1070;
        public static final int abc_allow_stacked_button_bar = 1071;
        public static final int abc_config_actionMenuItemAllCaps = 1072;
        public static final int abc_config_closeDialogWhenTouchOutside = 1073;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1074;
        public static final int mtrl_btn_textappearance_all_caps = 1075;
    }

    /**
     * The color values run from 1076 to 1456 in declaration order. dimen starts one higher, at
     * 1457.
     */
    public static final class color {
        /**
         * The abc_ colors take 1076 to 1102, from abc_background_cache_hint_selector_material_dark
         * to abc_tint_switch_track.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1076;
        public static final int abc_background_cache_hint_selector_material_light = 1077;
        public static final int abc_btn_colored_borderless_text_material = 1078;
        public static final int abc_btn_colored_text_material = 1079;
        public static final int abc_color_highlight_material = 1080;
        public static final int abc_decor_view_status_guard = 1081;
        public static final int abc_decor_view_status_guard_light = 1082;
        public static final int abc_hint_foreground_material_dark = 1083;
        public static final int abc_hint_foreground_material_light = 1084;
        public static final int abc_input_method_navigation_guard = 1085;
        public static final int abc_primary_text_disable_only_material_dark = 1086;
        public static final int abc_primary_text_disable_only_material_light = 1087;
        public static final int abc_primary_text_material_dark = 1088;
        public static final int abc_primary_text_material_light = 1089;
        public static final int abc_search_url_text = 1090;
        public static final int abc_search_url_text_normal = 1091;
        public static final int abc_search_url_text_pressed = 1092;
        public static final int abc_search_url_text_selected = 1093;
        public static final int abc_secondary_text_material_dark = 1094;
        public static final int abc_secondary_text_material_light = 1095;
        public static final int abc_tint_btn_checkable = 1096;
        public static final int abc_tint_default = 1097;
        public static final int abc_tint_edittext = 1098;
        public static final int abc_tint_seek_thumb = 1099;
        public static final int abc_tint_spinner = 1100;
        public static final int abc_tint_switch_thumb = 1101;
        public static final int abc_tint_switch_track = 1102;
        public static final int accent_material_dark = 1103;
        public static final int accent_material_light = 1104;
        public static final int androidx_core_ripple_material_light = 1105;
        public static final int androidx_core_secondary_text_default_material_light = 1106;
        public static final int attach_tv_selector = 1107;
        public static final int background_floating_material_dark = 1108;
        public static final int background_floating_material_light = 1109;
        public static final int background_material_dark = 1110;
        public static final int background_material_light = 1111;
        public static final int bcdc_tv_selector = 1112;
        public static final int bg_floder_press = 1113;
        public static final int black = 1114;
        public static final int black4 = 1115;
        public static final int black_3A3D4E = 1116;
        public static final int black_475B80 = 1117;
        public static final int blue = 1118;
        public static final int blue2 = 1119;
        public static final int blue3 = 1120;
        public static final int blue4 = 1121;
        public static final int border_color = 1122;
        public static final int bright_foreground_disabled_material_dark = 1123;
        public static final int bright_foreground_disabled_material_light = 1124;
        public static final int bright_foreground_inverse_material_dark = 1125;
        public static final int bright_foreground_inverse_material_light = 1126;
        public static final int bright_foreground_material_dark = 1127;
        public static final int bright_foreground_material_light = 1128;
        public static final int button_material_dark = 1129;
        public static final int button_material_light = 1130;
        public static final int camera_progress_three = 1131;
        public static final int cardview_dark_background = 1132;
        public static final int cardview_light_background = 1133;
        public static final int cardview_shadow_end_color = 1134;
        public static final int cardview_shadow_start_color = 1135;
        public static final int checkbox_themeable_attribute_color = 1136;
        public static final int colorAccent = 1137;
        public static final int colorPrimary = 1138;
        public static final int colorPrimaryDark = 1139;
        public static final int color_381902 = 1140;
        public static final int color_444444 = 1141;
        public static final int color_555555 = 1142;
        public static final int color_black_333333 = 1143;
        public static final int color_black_666666 = 1144;
        public static final int color_black_ff333333 = 1145;
        public static final int color_black_ff666666 = 1146;
        public static final int color_blue_1081ea = 1147;
        public static final int color_blue_3a9efb = 1148;
        public static final int color_gray_666666 = 1149;
        public static final int color_gray_77 = 1150;
        public static final int color_gray_999999 = 1151;
        public static final int color_green_07C160 = 1152;
        public static final int color_green_B4EDCD = 1153;
        public static final int color_red_ccfa3c55 = 1154;
        public static final int color_red_f04c62 = 1155;
        public static final int color_white_ffffffff = 1156;
        public static final int color_yellow_ffcc66 = 1157;
        public static final int common_action_bar_splitter = 1158;
        /**
         * The common_google_signin_btn_text fields take 1159 to 1168, and the
         * common_plus_signin_btn_text fields take 1169 to 1178, both in the same order of
         * variants.
         */
        public static final int common_google_signin_btn_text_dark = 1159;
        public static final int common_google_signin_btn_text_dark_default = 1160;
        public static final int common_google_signin_btn_text_dark_disabled = 1161;
        public static final int common_google_signin_btn_text_dark_focused = 1162;
        public static final int common_google_signin_btn_text_dark_pressed = 1163;
        public static final int common_google_signin_btn_text_light = 1164;
        public static final int common_google_signin_btn_text_light_default = 1165;
        public static final int common_google_signin_btn_text_light_disabled = 1166;
        public static final int common_google_signin_btn_text_light_focused = 1167;
        public static final int common_google_signin_btn_text_light_pressed = 1168;
        public static final int common_plus_signin_btn_text_dark = 1169;
        public static final int common_plus_signin_btn_text_dark_default = 1170;
        public static final int common_plus_signin_btn_text_dark_disabled = 1171;
        public static final int common_plus_signin_btn_text_dark_focused = 1172;
        public static final int common_plus_signin_btn_text_dark_pressed = 1173;
        public static final int common_plus_signin_btn_text_light = 1174;
        public static final int common_plus_signin_btn_text_light_default = 1175;
        public static final int common_plus_signin_btn_text_light_disabled = 1176;
        public static final int common_plus_signin_btn_text_light_focused = 1177;
        public static final int common_plus_signin_btn_text_light_pressed = 1178;
        /**
         * The design_ colors run from 1179 to 1216. design_dark_default_color_primary ends at 1188
         * before the blank line that follows.
         */
        public static final int design_bottom_navigation_shadow_color = 1179;
        public static final int design_box_stroke_color = 1180;
        public static final int design_dark_default_color_background = 1181;
        public static final int design_dark_default_color_error = 1182;
        public static final int design_dark_default_color_on_background = 1183;
        public static final int design_dark_default_color_on_error = 1184;
        public static final int design_dark_default_color_on_primary = 1185;
        public static final int design_dark_default_color_on_secondary = 1186;
        public static final int design_dark_default_color_on_surface = 1187;
        public static final int design_dark_default_color_primary = 1188;

        /**
         * The blank line does not skip a value: design_dark_default_color_primary_dark continues
         * at 1189, one above design_dark_default_color_primary.
         */
        public static final int design_dark_default_color_primary_dark = 1189;
        public static final int design_dark_default_color_primary_variant = 1190;
        public static final int design_dark_default_color_secondary = 1191;
        public static final int design_dark_default_color_secondary_variant = 1192;
        public static final int design_dark_default_color_surface = 1193;
        public static final int design_default_color_background = 1194;
        public static final int design_default_color_error = 1195;
        public static final int design_default_color_on_background = 1196;
        public static final int design_default_color_on_error = 1197;
        public static final int design_default_color_on_primary = 1198;
        public static final int design_default_color_on_secondary = 1199;
        public static final int design_default_color_on_surface = 1200;
        public static final int design_default_color_primary = 1201;
        public static final int design_default_color_primary_dark = 1202;
        public static final int design_default_color_primary_variant = 1203;
        public static final int design_default_color_secondary = 1204;
        public static final int design_default_color_secondary_variant = 1205;
        public static final int design_default_color_surface = 1206;
        public static final int design_error = 1207;
        public static final int design_fab_shadow_end_color = 1208;
        public static final int design_fab_shadow_mid_color = 1209;
        public static final int design_fab_shadow_start_color = 1210;
        public static final int design_fab_stroke_end_inner_color = 1211;
        public static final int design_fab_stroke_end_outer_color = 1212;
        public static final int design_fab_stroke_top_inner_color = 1213;
        public static final int design_fab_stroke_top_outer_color = 1214;
        public static final int design_icon_tint = 1215;
        public static final int design_snackbar_background_color = 1216;
        public static final int detalis_bottom = 1217;
        public static final int detalis_bottom_bg = 1218;
        public static final int detalis_bottom_g = 1219;
        public static final int dialog_bg = 1220;
        public static final int dim_foreground_disabled_material_dark = 1221;
        public static final int dim_foreground_disabled_material_light = 1222;
        public static final int dim_foreground_material_dark = 1223;
        public static final int dim_foreground_material_light = 1224;
        public static final int divider_color = 1225;
        public static final int error_color_material = 1226;
        public static final int error_color_material_dark = 1227;
        public static final int error_color_material_light = 1228;
        public static final int fine_line = 1229;
        public static final int foreground_material_dark = 1230;
        public static final int foreground_material_light = 1231;
        public static final int gray7 = 1232;
        public static final int gray_cfcfcf = 1233;
        public static final int gray_divider_color = 1234;
        public static final int gray_f1f1f1 = 1235;
        public static final int grey = 1236;
        public static final int grey_white = 1237;
        public static final int highlighted_text_material_dark = 1238;
        public static final int highlighted_text_material_light = 1239;
        public static final int jz_header_tv_selector = 1240;
        public static final int light_blue = 1241;
        public static final int light_blue2 = 1242;
        public static final int main_background = 1243;
        public static final int map_text_color = 1244;
        /**
         * The material_ colors take 1245 to 1278, from material_blue_grey_800 to
         * material_timepicker_modebutton_tint.
         */
        public static final int material_blue_grey_800 = 1245;
        public static final int material_blue_grey_900 = 1246;
        public static final int material_blue_grey_950 = 1247;
        public static final int material_cursor_color = 1248;
        public static final int material_deep_teal_200 = 1249;
        public static final int material_deep_teal_500 = 1250;
        public static final int material_grey_100 = 1251;
        public static final int material_grey_300 = 1252;
        public static final int material_grey_50 = 1253;
        public static final int material_grey_600 = 1254;
        public static final int material_grey_800 = 1255;
        public static final int material_grey_850 = 1256;
        public static final int material_grey_900 = 1257;
        public static final int material_on_background_disabled = 1258;
        public static final int material_on_background_emphasis_high_type = 1259;
        public static final int material_on_background_emphasis_medium = 1260;
        public static final int material_on_primary_disabled = 1261;
        public static final int material_on_primary_emphasis_high_type = 1262;
        public static final int material_on_primary_emphasis_medium = 1263;
        public static final int material_on_surface_disabled = 1264;
        public static final int material_on_surface_emphasis_high_type = 1265;
        public static final int material_on_surface_emphasis_medium = 1266;
        public static final int material_on_surface_stroke = 1267;
        public static final int material_slider_active_tick_marks_color = 1268;
        public static final int material_slider_active_track_color = 1269;
        public static final int material_slider_halo_color = 1270;
        public static final int material_slider_inactive_tick_marks_color = 1271;
        public static final int material_slider_inactive_track_color = 1272;
        public static final int material_slider_thumb_color = 1273;
        public static final int material_timepicker_button_background = 1274;
        public static final int material_timepicker_button_stroke = 1275;
        public static final int material_timepicker_clock_text_color = 1276;
        public static final int material_timepicker_clockface = 1277;
        public static final int material_timepicker_modebutton_tint = 1278;
        public static final int msg_red = 1279;
        /**
         * The mtrl_ colors take 1280 to 1330. msg_red, at 1279, sorts just before them.
         */
        public static final int mtrl_btn_bg_color_selector = 1280;
        public static final int mtrl_btn_ripple_color = 1281;
        public static final int mtrl_btn_stroke_color_selector = 1282;
        public static final int mtrl_btn_text_btn_bg_color_selector = 1283;
        public static final int mtrl_btn_text_btn_ripple_color = 1284;
        public static final int mtrl_btn_text_color_disabled = 1285;
        public static final int mtrl_btn_text_color_selector = 1286;
        public static final int mtrl_btn_transparent_bg_color = 1287;
        public static final int mtrl_calendar_item_stroke_color = 1288;
        public static final int mtrl_calendar_selected_range = 1289;
        public static final int mtrl_card_view_foreground = 1290;
        public static final int mtrl_card_view_ripple = 1291;
        public static final int mtrl_chip_background_color = 1292;
        public static final int mtrl_chip_close_icon_tint = 1293;
        public static final int mtrl_chip_surface_color = 1294;
        public static final int mtrl_chip_text_color = 1295;
        public static final int mtrl_choice_chip_background_color = 1296;
        public static final int mtrl_choice_chip_ripple_color = 1297;
        public static final int mtrl_choice_chip_text_color = 1298;
        public static final int mtrl_error = 1299;
        public static final int mtrl_fab_bg_color_selector = 1300;
        public static final int mtrl_fab_icon_text_color_selector = 1301;
        public static final int mtrl_fab_ripple_color = 1302;
        public static final int mtrl_filled_background_color = 1303;
        public static final int mtrl_filled_icon_tint = 1304;
        public static final int mtrl_filled_stroke_color = 1305;
        public static final int mtrl_indicator_text_color = 1306;
        public static final int mtrl_navigation_bar_colored_item_tint = 1307;
        public static final int mtrl_navigation_bar_colored_ripple_color = 1308;
        public static final int mtrl_navigation_bar_item_tint = 1309;
        public static final int mtrl_navigation_bar_ripple_color = 1310;
        public static final int mtrl_navigation_item_background_color = 1311;
        public static final int mtrl_navigation_item_icon_tint = 1312;
        public static final int mtrl_navigation_item_text_color = 1313;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1314;
        public static final int mtrl_on_surface_ripple_color = 1315;
        public static final int mtrl_outlined_icon_tint = 1316;
        public static final int mtrl_outlined_stroke_color = 1317;
        public static final int mtrl_popupmenu_overlay_color = 1318;
        public static final int mtrl_scrim_color = 1319;
        public static final int mtrl_tabs_colored_ripple_color = 1320;
        public static final int mtrl_tabs_icon_color_selector = 1321;
        public static final int mtrl_tabs_icon_color_selector_colored = 1322;
        public static final int mtrl_tabs_legacy_text_color_selector = 1323;
        public static final int mtrl_tabs_ripple_color = 1324;
        public static final int mtrl_text_btn_text_color_selector = 1325;
        public static final int mtrl_textinput_default_box_stroke_color = 1326;
        public static final int mtrl_textinput_disabled_color = 1327;
        public static final int mtrl_textinput_filled_box_default_background_color = 1328;
        public static final int mtrl_textinput_focused_box_stroke_color = 1329;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1330;
        public static final int normal_text_color = 1331;
        public static final int notification_action_color_filter = 1332;
        public static final int notification_icon_bg_color = 1333;
        public static final int notification_material_background_media_default_color = 1334;
        public static final int orange_ffc032 = 1335;
        /**
         * pic_tab01 through pic_tab34 take 1336 to 1369, so pic_tabNN equals 1335 + NN; for
         * example, pic_tab20 is 1355.
         */
        public static final int pic_tab01 = 1336;
        public static final int pic_tab02 = 1337;
        public static final int pic_tab03 = 1338;
        public static final int pic_tab04 = 1339;
        public static final int pic_tab05 = 1340;
        public static final int pic_tab06 = 1341;
        public static final int pic_tab07 = 1342;
        public static final int pic_tab08 = 1343;
        public static final int pic_tab09 = 1344;
        public static final int pic_tab10 = 1345;
        public static final int pic_tab11 = 1346;
        public static final int pic_tab12 = 1347;
        public static final int pic_tab13 = 1348;
        public static final int pic_tab14 = 1349;
        public static final int pic_tab15 = 1350;
        public static final int pic_tab16 = 1351;
        public static final int pic_tab17 = 1352;
        public static final int pic_tab18 = 1353;
        public static final int pic_tab19 = 1354;
        public static final int pic_tab20 = 1355;
        public static final int pic_tab21 = 1356;
        public static final int pic_tab22 = 1357;
        public static final int pic_tab23 = 1358;
        public static final int pic_tab24 = 1359;
        public static final int pic_tab25 = 1360;
        public static final int pic_tab26 = 1361;
        public static final int pic_tab27 = 1362;
        public static final int pic_tab28 = 1363;
        public static final int pic_tab29 = 1364;
        public static final int pic_tab30 = 1365;
        public static final int pic_tab31 = 1366;
        public static final int pic_tab32 = 1367;
        public static final int pic_tab33 = 1368;
        public static final int pic_tab34 = 1369;
        public static final int place_autocomplete_prediction_primary_text = 1370;
        public static final int place_autocomplete_prediction_primary_text_highlight = 1371;
        public static final int place_autocomplete_prediction_secondary_text = 1372;
        public static final int place_autocomplete_search_hint = 1373;
        public static final int place_autocomplete_search_text = 1374;
        public static final int place_autocomplete_separator = 1375;
        public static final int primary_dark_material_dark = 1376;
        public static final int primary_dark_material_light = 1377;
        public static final int primary_material_dark = 1378;
        public static final int primary_material_light = 1379;
        public static final int primary_text_default_material_dark = 1380;
        public static final int primary_text_default_material_light = 1381;
        public static final int primary_text_disabled_material_dark = 1382;
        public static final int primary_text_disabled_material_light = 1383;
        public static final int purple_200 = 1384;
        public static final int purple_500 = 1385;
        public static final int purple_700 = 1386;
        public static final int quick_snap_tv_selector = 1387;
        public static final int radiobutton_themeable_attribute_color = 1388;
        public static final int red = 1389;
        /**
         * The report_ colors take 1390 to 1401, from report_black_color to report_system_bg.
         */
        public static final int report_black_color = 1390;
        public static final int report_blue_color = 1391;
        public static final int report_blue_trans_color = 1392;
        public static final int report_gray_color = 1393;
        public static final int report_green_color = 1394;
        public static final int report_green_trans_color = 1395;
        public static final int report_grey_trans_color = 1396;
        public static final int report_orange_color = 1397;
        public static final int report_orange_trans_color = 1398;
        public static final int report_red_color = 1399;
        public static final int report_red_trans_color = 1400;
        public static final int report_system_bg = 1401;
        public static final int ripple_material_dark = 1402;
        public static final int ripple_material_light = 1403;
        public static final int secondary_text_default_material_dark = 1404;
        public static final int secondary_text_default_material_light = 1405;
        public static final int secondary_text_disabled_material_dark = 1406;
        public static final int secondary_text_disabled_material_light = 1407;
        public static final int selectItemBGColor = 1408;
        public static final int select_change_clarity_color = 1409;
        public static final int snap_detail_tv_selector = 1410;
        public static final int snap_filter_tv_selector = 1411;
        public static final int split_line_grey_color_d9d9d9 = 1412;
        public static final int switch_thumb_disabled_material_dark = 1413;
        public static final int switch_thumb_disabled_material_light = 1414;
        public static final int switch_thumb_material_dark = 1415;
        public static final int switch_thumb_material_light = 1416;
        public static final int switch_thumb_normal_material_dark = 1417;
        public static final int switch_thumb_normal_material_light = 1418;
        public static final int system_bg = 1419;
        public static final int teal_200 = 1420;
        public static final int teal_700 = 1421;
        public static final int test_mtrl_calendar_day = 1422;
        public static final int test_mtrl_calendar_day_selected = 1423;
        public static final int textBlueColor = 1424;
        public static final int textGrayColor = 1425;
        public static final int title_bg = 1426;
        public static final int title_text_color = 1427;
        public static final int title_text_color_white = 1428;
        public static final int tooltip_background_dark = 1429;
        public static final int tooltip_background_light = 1430;
        public static final int trans = 1431;
        public static final int trans_black = 1432;
        public static final int transpant = 1433;
        public static final int transparent = 1434;
        public static final int upload_tv_color_selector = 1435;
        public static final int vector_tint_color = 1436;
        public static final int vector_tint_theme_color = 1437;
        /**
         * The wallet_ colors take 1438 to 1452, from wallet_bright_foreground_disabled_holo_light
         * to wallet_secondary_text_holo_dark.
         */
        public static final int wallet_bright_foreground_disabled_holo_light = 1438;
        public static final int wallet_bright_foreground_holo_dark = 1439;
        public static final int wallet_bright_foreground_holo_light = 1440;
        public static final int wallet_dim_foreground_disabled_holo_dark = 1441;
        public static final int wallet_dim_foreground_holo_dark = 1442;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 1443;
        public static final int wallet_dim_foreground_inverse_holo_dark = 1444;
        public static final int wallet_highlighted_text_holo_dark = 1445;
        public static final int wallet_highlighted_text_holo_light = 1446;
        public static final int wallet_hint_foreground_holo_dark = 1447;
        public static final int wallet_hint_foreground_holo_light = 1448;
        public static final int wallet_holo_blue_light = 1449;
        public static final int wallet_link_text_light = 1450;
        public static final int wallet_primary_text_holo_light = 1451;
        public static final int wallet_secondary_text_holo_dark = 1452;
        public static final int wdc_tv_selector = 1453;
        public static final int white = 1454;
        public static final int white_black_tv_selector = 1455;
        public static final int ydc_tv_selector = 1456;
    }

    /**
     * The anim values run from 1 to 53 in declaration order, the lowest numbers of any group. attr
     * starts at 54.
     */
    public static final class anim {
        /**
         * The abc_ animations take 1 to 12, from abc_fade_in to abc_tooltip_exit.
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
        /**
         * The btn_ animations take 15 to 26: six checkbox fields at 15 to 20 and six radio fields
         * at 21 to 26.
         */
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
        public static final int focusview_show = 31;
        /**
         * The fragment_ animations take 32 to 38, and the nav_default fields take 42 to 45.
         */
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
        /**
         * trans_in and trans_out are 52 and 53, the last anim values.
         */
        public static final int trans_in = 52;
        public static final int trans_out = 53;
    }
}
