package com.garralin.cq_contacts;

/**
 * Holds only int constants, so there is nothing to construct or keep in state. Every field is
 * static final with a literal initializer, which makes it a compile-time constant. Callers get the
 * number copied into their own class files, so changing a value here takes effect only after those
 * callers are recompiled.
 */
public final class R2 {

  /**
   * Because the fields are constant expressions, they can be used as switch case labels and
   * annotation arguments. Making any of them non-final, or giving one a computed initializer,
   * would break such uses at compile time. In the block below, each value is exactly one more than
   * the one before it, so no two names share a value.
   */
  public static final class styleable {
    /**
     * This is the lowest value in the sequence. 0x00001a6f is 6767 in decimal.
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

    public static final int PopupWindow_android_popupAnimationStyle = 0x00001a7b;

    public static final int PopupWindow_android_popupBackground = 0x00001a7c;

    public static final int PopupWindow_overlapAnchor = 0x00001a7d;

    /**
     * The order here is by group first, then by attribute, not by plain character order. Character
     * order would put this name before PopupWindow_overlapAnchor, since 'B' (0x42) sorts before
     * '_' (0x5F). Keep new entries in the same order if their values are meant to stay
     * consecutive. The same pattern appears where Snackbar is followed by SnackbarLayout, and
     * State by StateListDrawable and StateSet.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 0x00001a7e;

    public static final int PropertySet_android_alpha = 0x00001a7f;

    public static final int PropertySet_android_visibility = 0x00001a80;

    public static final int PropertySet_layout_constraintTag = 0x00001a81;

    public static final int PropertySet_motionProgress = 0x00001a82;

    public static final int PropertySet_visibilityMode = 0x00001a83;

    public static final int RadialViewGroup_materialCircleRadius = 0x00001a84;

    public static final int RangeSlider_minSeparation = 0x00001a85;

    public static final int RangeSlider_values = 0x00001a86;

    public static final int RecycleListView_paddingBottomNoButtons = 0x00001a87;

    public static final int RecycleListView_paddingTopNoTitle = 0x00001a88;

    /**
     * The android_ segment is part of the name and is kept exactly as written. An attribute name
     * can recur under several groups, each time with its own value. For example, android_maxWidth
     * is 0x1aa0 under SearchView, 0x1af2 under SnackbarLayout and 0x1b4d under TextInputLayout. A
     * value therefore belongs to one group-and-attribute pair, not to the attribute alone.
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

    public static final int ScrimInsetsFrameLayout_insetForeground = 0x00001a95;

    public static final int ScrollLayout_allowHorizontalScroll = 0x00001a96;

    public static final int ScrollLayout_exitOffset = 0x00001a97;

    public static final int ScrollLayout_isSupportExit = 0x00001a98;

    public static final int ScrollLayout_maxOffset = 0x00001a99;

    public static final int ScrollLayout_minOffset = 0x00001a9a;

    public static final int ScrollLayout_mode = 0x00001a9b;

    /**
     * This name has more than one underscore. SegmentControl_corner_Radius,
     * StatusBarHeightView_use_type and TempImageView_animat_id do too. Splitting a name at its
     * first underscore does not reliably separate the group from the attribute.
     */
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x00001a9c;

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

    public static final int SideBar_scaleItemCount = 0x00001ad0;

    public static final int SideBar_scaleSize = 0x00001ad1;

    public static final int SideBar_scaleWidth = 0x00001ad2;

    public static final int SignInButton_buttonSize = 0x00001ad3;

    public static final int SignInButton_colorScheme = 0x00001ad4;

    public static final int SignInButton_scopeUris = 0x00001ad5;

    public static final int SignView_lineColor = 0x00001ad6;

    public static final int SignView_lineWidth = 0x00001ad7;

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

    public static final int Spinner_android_dropDownWidth = 0x00001af9;

    public static final int Spinner_android_entries = 0x00001afa;

    /**
     * Same attribute as PopupWindow_android_popupBackground (0x1a7c), but a different value
     * (0x1afb). Code that reads one group's attributes must use that group's constant.
     */
    public static final int Spinner_android_popupBackground = 0x00001afb;

    public static final int Spinner_android_prompt = 0x00001afc;

    public static final int Spinner_popupTheme = 0x00001afd;

    /**
     * Compare Transition_android_id further down: same attribute name, but 0x1afe here against
     * 0x1bbf there.
     */
    public static final int State_android_id = 0x00001afe;

    public static final int State_constraints = 0x00001aff;

    /**
     * The hex digits carry over here, from 0x1aff on the line before to 0x1b00. The sequence is
     * still consecutive: 0x1aff + 1 = 0x1b00.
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

    public static final int SwipeMenuLayout_ios = 0x00001b09;

    public static final int SwipeMenuLayout_leftSwipe = 0x00001b0a;

    public static final int SwipeMenuLayout_swipeEnable = 0x00001b0b;

    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0x00001b0c;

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

    public static final int SwitchMaterial_useMaterialThemeColors = 0x00001b1b;

    public static final int TabItem_android_icon = 0x00001b1c;

    public static final int TabItem_android_layout = 0x00001b1d;

    public static final int TabItem_android_text = 0x00001b1e;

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

    public static final int TempImageView_animat_id = 0x00001b39;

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

    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 0x00001b4a;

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

    public static final int ThemeEnforcement_android_textAppearance = 0x00001b8c;

    public static final int ThemeEnforcement_enforceMaterialTheme = 0x00001b8d;

    public static final int ThemeEnforcement_enforceTextAppearance = 0x00001b8e;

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

    public static final int Tooltip_android_layout_margin = 0x00001bad;

    public static final int Tooltip_android_minHeight = 0x00001bae;

    public static final int Tooltip_android_minWidth = 0x00001baf;

    public static final int Tooltip_android_padding = 0x00001bb0;

    public static final int Tooltip_android_text = 0x00001bb1;

    public static final int Tooltip_android_textAppearance = 0x00001bb2;

    public static final int Tooltip_backgroundTint = 0x00001bb3;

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

    public static final int Transition_android_id = 0x00001bbf;

    public static final int Transition_autoTransition = 0x00001bc0;

    public static final int Transition_constraintSetEnd = 0x00001bc1;

    public static final int Transition_constraintSetStart = 0x00001bc2;

    /**
     * This is the highest value in the sequence. 0x00001bc3 is 7107 in decimal. From 6767 to 7107
     * inclusive is 7107 − 6767 + 1 = 341 values, which matches the 341 constants in this class
     * with no gaps. The next unused number after this block is 0x00001bc4.
     */
    public static final int Transition_duration = 0x00001bc3;

  }
}
