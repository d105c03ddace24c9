package com.garralin.cloudquery2;

/**
 * Styleable index constants for the CardView, Chip, ChipGroup, progress
 * indicator, clock, toolbar, color state list, button and constraint layouts.
 */
public final class R2 {

    /**
     * Every field is a static final int set from a literal, which makes it a compile-time
     * constant. It can therefore appear in switch case labels and annotation arguments. Its value
     * is copied into each class that uses it when that class is compiled, so a changed number here
     * reaches callers only after they are recompiled. Within each group the attribute names run in
     * alphabetical order with consecutive values, and no value is used twice in the class.
     */
    public static final class styleable {
        /**
         * CardView spans 5881 to 5892, twelve entries. android_minWidth comes first because the
         * order is alphabetical. Keeping each run sorted and consecutive means an added attribute
         * moves every later value up by one.
         */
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
        /**
         * The same attribute name gets a different value in each group. Chip_android_maxWidth is
         * 5895, while ConstraintLayout_Layout_android_maxWidth is 6090. A value therefore
         * identifies a group and attribute together, and constants from different groups are not
         * interchangeable. Chip spans 5893 to 5934, 42 entries.
         */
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
        /**
         * ChipGroup spans 5935 to 5941, seven entries, and starts right after Chip's last value,
         * 5934.
         */
        public static final int ChipGroup_checkedChip = 5935;
        public static final int ChipGroup_chipSpacing = 5936;
        public static final int ChipGroup_chipSpacingHorizontal = 5937;
        public static final int ChipGroup_chipSpacingVertical = 5938;
        public static final int ChipGroup_selectionRequired = 5939;
        public static final int ChipGroup_singleLine = 5940;
        public static final int ChipGroup_singleSelection = 5941;
        /**
         * Three short groups follow one another without gaps: CircularProgressIndicator at 5942 to
         * 5944, ClockFaceView at 5945 to 5946, and ClockHandView at 5947 to 5949.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 5942;
        public static final int CircularProgressIndicator_indicatorInset = 5943;
        public static final int CircularProgressIndicator_indicatorSize = 5944;
        public static final int ClockFaceView_clockFaceBackgroundColor = 5945;
        public static final int ClockFaceView_clockNumberTextColor = 5946;
        public static final int ClockHandView_clockHandColor = 5947;
        public static final int ClockHandView_materialCircleRadius = 5948;
        public static final int ClockHandView_selectorSize = 5949;
        /**
         * CollapsingToolbarLayout spans 5950 to 5967, 18 entries. Its separate Layout group
         * continues at 5968 and 5969.
         */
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
        /**
         * This entry belongs to the group CollapsingToolbarLayout_Layout, not
         * CollapsingToolbarLayout. Group names can hold underscores, and so can attribute names
         * such as layout_collapseMode. A name therefore cannot be split into group and attribute
         * at its first or last underscore. For example,
         * ConstraintLayout_Layout_layout_constraintTop_toTopOf split at the first underscore gives
         * the wrong group, ConstraintLayout.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5968;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5969;
        /**
         * alpha and android_alpha are separate constants, 5970 and 5971, and lStar and
         * android_lStar are 5974 and 5973. Picking the wrong member of such a pair gives a
         * neighbouring valid value, so the compiler reports nothing.
         */
        public static final int ColorStateListItem_alpha = 5970;
        public static final int ColorStateListItem_android_alpha = 5971;
        public static final int ColorStateListItem_android_color = 5972;
        public static final int ColorStateListItem_android_lStar = 5973;
        public static final int ColorStateListItem_lStar = 5974;
        /**
         * CompoundButton spans 5975 to 5978 and closes the first consecutive run. The next value
         * in the class is 6088.
         */
        public static final int CompoundButton_android_button = 5975;
        public static final int CompoundButton_buttonCompat = 5976;
        public static final int CompoundButton_buttonTint = 5977;
        public static final int CompoundButton_buttonTintMode = 5978;
        /**
         * Numbering jumps here from 5978 to 6088, so the class holds separate consecutive runs,
         * not one. No constant may be computed from another by adding an offset across this jump,
         * and no name in this class has a value from 5979 to 6087.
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
         * The placeholder group is ConstraintLayout_placeholder, 6178 to 6179. It sits between
         * ConstraintLayout_Layout (6088 to 6177, 90 entries) and ConstraintSet, which starts at
         * 6180.
         */
        public static final int ConstraintLayout_placeholder_content = 6178;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 6179;
        /**
         * Many ConstraintSet attributes repeat ones from ConstraintLayout_Layout, but the gap
         * between matching pairs is not fixed. chainUseRtl goes from 6105 to 6213, a gap of 108.
         * constraint_referenced_ids goes from 6107 to 6214, a gap of 107. flow_firstHorizontalBias
         * goes from 6108 to 6217, a gap of 109. So one group's value cannot be mapped to the
         * other's by arithmetic.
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
        /**
         * 6279 is the highest value in the class. ConstraintSet covers 6180 to 6279, 100 entries,
         * and adds attributes not found in ConstraintLayout_Layout, such as android_id,
         * animate_relativeTo, deriveConstraintsFrom and drawPath.
         */
        public static final int ConstraintSet_layout_goneMarginBottom = 6279;
    }
}
