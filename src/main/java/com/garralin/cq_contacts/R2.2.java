package com.garralin.cq_contacts;

/**
 * Every field here is a static final int with a literal initializer, so it is a compile-time
 * constant. Java copies the value into each class that reads it, which means a class compiled
 * against an older value keeps that old number until it is recompiled too. Being constant also
 * lets these fields appear in annotation arguments and switch case labels.
 */
public final class R2 {
    /**
     * The nested class has only constants and no methods, so callers use its fields directly and
     * never need an instance. Fields are sorted by name, not by value, so the numbers jump back
     * and forth as you read down. When adding or changing an entry, check its value against the
     * whole class, not just the lines next to it.
     */
    public static final class styleable {
		/**
		 * The ConstraintSet entries shown run from 6218 to 6236 and come before the Constraint
		 * entries, whose values are lower. Each ConstraintSet name shown matches a Constraint name
		 * with the same suffix, and its value is exactly 204 higher. For example,
		 * ConstraintSet_layout_constraintVertical_weight is 6218 and
		 * Constraint_layout_constraintVertical_weight is 6014. The two families are separate
		 * constants, so never swap one for the other.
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
		 * The Constraint entries form one unbroken run from 5925 to 6033, each value one more than
		 * the previous. Inserting a name in the middle of the alphabetical order shifts nothing
		 * else, but renumbering any entry can collide with a value already used further down.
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
		public static final int Constraint_visibilityMode = 6033;

		/**
		 * The CoordinatorLayout_Layout entries come first by name, yet their values (6239 to 6245)
		 * are higher than the two CoordinatorLayout entries below them (6237 and 6238). Taken
		 * together the nine values make one contiguous block from 6237 to 6245.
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
		 * The values here keep counting up from the block above, 6246 through 6265, across several
		 * unrelated prefixes. A single number used twice anywhere in this class would give two
		 * case labels the same value in any switch that tests both, and the compiler rejects that.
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
		public static final int CustomWalletTheme_windowTransitionStyle = 6255;
		public static final int DialogFragmentNavigator_android_name = 6256;
		public static final int DrawerArrowToggle_arrowHeadLength = 6257;
		public static final int DrawerArrowToggle_arrowShaftLength = 6258;
		public static final int DrawerArrowToggle_barLength = 6259;
		public static final int DrawerArrowToggle_color = 6260;
		public static final int DrawerArrowToggle_drawableSize = 6261;
		public static final int DrawerArrowToggle_gapBetweenBars = 6262;
		public static final int DrawerArrowToggle_spinBars = 6263;
		public static final int DrawerArrowToggle_thickness = 6264;
		public static final int DrawerLayout_elevation = 6265;

		/**
		 * The two ExtendedFloatingActionButton_Behavior_Layout entries sort first but take the
		 * last two values of this prefix, 6272 and 6273. The other ExtendedFloatingActionButton
		 * entries take 6266 to 6271.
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
		 * In the same way, FloatingActionButton_Behavior_Layout_behavior_autoHide sorts first but
		 * holds 6291, one past the final FloatingActionButton entry, useCompatPadding at 6290. The
		 * plain FloatingActionButton entries run from 6274 to 6290.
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
		public static final int FlowLayout_itemSpacing = 6292;
		public static final int FlowLayout_lineSpacing = 6293;
		public static final int FocusImageView_focus_fail_id = 6294;
		public static final int FocusImageView_focus_focusing_id = 6295;
		public static final int FocusImageView_focus_success_id = 6296;
		/**
		 * The FontFamilyFont entries (6304 to 6313) appear before the FontFamily entries (6297 to
		 * 6303) because the names sort that way. By value, FontFamily comes first and
		 * FontFamilyFont follows it directly.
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
		public static final int FontFamily_fontProviderAuthority = 6297;
		public static final int FontFamily_fontProviderCerts = 6298;
		public static final int FontFamily_fontProviderFetchStrategy = 6299;
		public static final int FontFamily_fontProviderFetchTimeout = 6300;
		public static final int FontFamily_fontProviderPackage = 6301;
		public static final int FontFamily_fontProviderQuery = 6302;
		public static final int FontFamily_fontProviderSystemFontFamily = 6303;
		public static final int ForegroundLinearLayout_android_foreground = 6314;
		public static final int ForegroundLinearLayout_android_foregroundGravity = 6315;
		public static final int ForegroundLinearLayout_foregroundInsidePadding = 6316;
		/**
		 * Fragment, FragmentContainerView and FragmentNavigator each have their own android_name
		 * constant, at 6318, 6320 and 6322. They share a suffix but are distinct values, as is
		 * DialogFragmentNavigator_android_name at 6256.
		 */
		public static final int Fragment_android_id = 6317;
		public static final int Fragment_android_name = 6318;
		public static final int Fragment_android_tag = 6319;
		public static final int FragmentContainerView_android_name = 6320;
		public static final int FragmentContainerView_android_tag = 6321;
		public static final int FragmentNavigator_android_name = 6322;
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
		public static final int GwEditText_clear_height = 6337;
		public static final int GwEditText_clear_imagesrc = 6338;
		public static final int GwEditText_clear_marginRight = 6339;
		public static final int GwEditText_clear_marginTop = 6340;
		public static final int GwEditText_clear_width = 6341;
		public static final int HorizontalListView_android_divider = 6342;
		public static final int HorizontalListView_android_fadingEdgeLength = 6343;
		public static final int HorizontalListView_android_requiresFadingEdge = 6344;
		public static final int HorizontalListView_dividerWidth = 6345;
		public static final int ImageFilterView_altSrc = 6346;
		public static final int ImageFilterView_brightness = 6347;
		public static final int ImageFilterView_contrast = 6348;
		public static final int ImageFilterView_crossfade = 6349;
		public static final int ImageFilterView_overlay = 6350;
		public static final int ImageFilterView_round = 6351;
		public static final int ImageFilterView_roundPercent = 6352;
		public static final int ImageFilterView_saturation = 6353;
		public static final int ImageFilterView_warmth = 6354;
		public static final int Insets_paddingBottomSystemWindowInsets = 6355;
		public static final int Insets_paddingLeftSystemWindowInsets = 6356;
		public static final int Insets_paddingRightSystemWindowInsets = 6357;
		public static final int Insets_paddingTopSystemWindowInsets = 6358;
		public static final int JCameraView_duration_max = 6359;
		public static final int JCameraView_iconLeft = 6360;
		public static final int JCameraView_iconMargin = 6361;
		public static final int JCameraView_iconRight = 6362;
		public static final int JCameraView_iconSize = 6363;
		public static final int JCameraView_iconSrc = 6364;
		/**
		 * KeyAttribute, KeyCycle and KeyTimeCycle repeat many of the same suffixes, such as
		 * android_alpha, curveFit and framePosition, each with its own number.
		 * KeyAttribute_android_alpha is 6365, KeyCycle_android_alpha is 6383 and
		 * KeyTimeCycle_android_alpha is 6415. Code that must handle one suffix across these
		 * prefixes has to list each prefix's constant separately.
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
		 * KeyTrigger_framePosition, at 6435, is the highest value in this class.
		 */
		public static final int KeyTrigger_framePosition = 6435;
    }
}
