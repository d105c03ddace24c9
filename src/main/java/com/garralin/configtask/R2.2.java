package com.garralin.configtask;

/**
 * Styleable attribute index constants for the Chip, CircularProgressIndicator, ClockFaceView,
 * ClockHandView, CollapsingToolbarLayout, ColorStateListItem, CompoundButton and ConstraintLayout families.
 */
public final class R2 {
  /**
   * Every member is a static final int initialised with a literal, which makes it a compile-time
   * constant. The Java compiler copies such values into each class that reads them. If a value
   * here changes, every referencing class must be recompiled, or it keeps the old number. Because
   * these values are constant expressions, they can also be used as annotation arguments and
   * switch case labels, which an ordinary field cannot. The values run in several ascending blocks
   * with jumps between them, for example 5455 to 5463 and 5499 to 5609. Adding an offset to one
   * constant does not reliably give another.
   */
  public static final class styleable {
    /**
     * Within the Chip block the values rise by exactly one per line, from 5429 to 5455, in the
     * same order as the names. Inserting or renaming an attribute here shifts nothing else in this
     * class, because every value is written out literally rather than computed.
     */
    public static final int Chip_chipIconEnabled = 5429;
    public static final int Chip_chipIconSize = 5430;
    public static final int Chip_chipIconTint = 5431;
    public static final int Chip_chipIconVisible = 5432;
    public static final int Chip_chipMinHeight = 5433;
    public static final int Chip_chipMinTouchTargetSize = 5434;
    public static final int Chip_chipStartPadding = 5435;
    public static final int Chip_chipStrokeColor = 5436;
    public static final int Chip_chipStrokeWidth = 5437;
    public static final int Chip_chipSurfaceColor = 5438;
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
    public static final int Chip_shapeAppearance = 5451;
    public static final int Chip_shapeAppearanceOverlay = 5452;
    public static final int Chip_showMotionSpec = 5453;
    public static final int Chip_textEndPadding = 5454;
    public static final int Chip_textStartPadding = 5455;
    /**
     * The CircularProgressIndicator block starts at 5463, not 5456. Its values are not a
     * continuation of the Chip numbers. From here the numbering is again one per line up to
     * CompoundButton_buttonTintMode at 5499.
     */
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 5463;
    public static final int CircularProgressIndicator_indicatorInset = 5464;
    public static final int CircularProgressIndicator_indicatorSize = 5465;
    public static final int ClockFaceView_clockFaceBackgroundColor = 5466;
    public static final int ClockFaceView_clockNumberTextColor = 5467;
    public static final int ClockHandView_clockHandColor = 5468;
    public static final int ClockHandView_materialCircleRadius = 5469;
    public static final int ClockHandView_selectorSize = 5470;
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
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5483;
    public static final int CollapsingToolbarLayout_statusBarScrim = 5484;
    public static final int CollapsingToolbarLayout_title = 5485;
    public static final int CollapsingToolbarLayout_titleCollapseMode = 5486;
    public static final int CollapsingToolbarLayout_titleEnabled = 5487;
    public static final int CollapsingToolbarLayout_toolbarId = 5488;
    /**
     * The CollapsingToolbarLayout_Layout names sort directly after the CollapsingToolbarLayout
     * names, and their numbers continue straight on (5489, 5490). They are still a separate prefix
     * from CollapsingToolbarLayout and must not be mixed with it.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5489;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5490;
    /**
     * alpha (5491) and android_alpha (5492) are separate constants with separate numbers. The same
     * holds for lStar (5495) and android_lStar (5494). Each pair must be handled as two entries,
     * since reading one never yields the other's value.
     */
    public static final int ColorStateListItem_alpha = 5491;
    public static final int ColorStateListItem_android_alpha = 5492;
    public static final int ColorStateListItem_android_color = 5493;
    public static final int ColorStateListItem_android_lStar = 5494;
    public static final int ColorStateListItem_lStar = 5495;
    public static final int CompoundButton_android_button = 5496;
    public static final int CompoundButton_buttonCompat = 5497;
    public static final int CompoundButton_buttonTint = 5498;
    public static final int CompoundButton_buttonTintMode = 5499;
    /**
     * The same attribute suffix carries a different number in each family. For example,
     * flow_wrapMode is 5646 here under ConstraintLayout_Layout, 5755 under ConstraintSet and 5551
     * under Constraint. Code that reads a constraint attribute must use the constant for the
     * family it is actually parsing; taking the matching name from another family yields an
     * unrelated number.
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
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5623;
    public static final int ConstraintLayout_Layout_barrierDirection = 5624;
    public static final int ConstraintLayout_Layout_barrierMargin = 5625;
    public static final int ConstraintLayout_Layout_chainUseRtl = 5626;
    public static final int ConstraintLayout_Layout_constraintSet = 5627;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5628;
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
    /**
     * This is the last ConstraintLayout_Layout flow constant (5646). The layout_ constants that
     * follow continue at 5647, so the flow and layout_ groups share one unbroken run of numbers.
     */
    public static final int ConstraintLayout_Layout_flow_wrapMode = 5646;
    public static final int ConstraintLayout_Layout_layoutDescription = 5647;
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
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5690;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5691;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5692;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5693;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5694;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5695;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5696;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5697;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5698;
    /**
     * The placeholder constants (5699, 5700) follow
     * ConstraintLayout_Layout_layout_optimizationLevel (5698) without a gap, but they use the
     * ConstraintLayout_placeholder prefix, not ConstraintLayout_Layout.
     */
    public static final int ConstraintLayout_placeholder_content = 5699;
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 5700;
    /**
     * The ConstraintSet family repeats most Constraint and ConstraintLayout_Layout suffixes. It
     * also has members of its own, such as deriveConstraintsFrom (5736) and android_pivotX and
     * android_pivotY (5717, 5718), which have no counterpart in the Constraint block. Its values
     * run without a break from 5701 to 5811.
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
    public static final int ConstraintSet_animate_relativeTo = 5730;
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 5731;
    public static final int ConstraintSet_barrierDirection = 5732;
    public static final int ConstraintSet_barrierMargin = 5733;
    public static final int ConstraintSet_chainUseRtl = 5734;
    public static final int ConstraintSet_constraint_referenced_ids = 5735;
    public static final int ConstraintSet_deriveConstraintsFrom = 5736;
    public static final int ConstraintSet_drawPath = 5737;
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
    public static final int ConstraintSet_motionProgress = 5806;
    public static final int ConstraintSet_motionStagger = 5807;
    public static final int ConstraintSet_pathMotionArc = 5808;
    public static final int ConstraintSet_pivotAnchor = 5809;
    public static final int ConstraintSet_transitionEasing = 5810;
    public static final int ConstraintSet_transitionPathRotate = 5811;
    /**
     * This family holds the lowest numbers of the three constraint families (5500 to 5551), yet it
     * is declared after ConstraintLayout (from 5609) and ConstraintSet (from 5701). The names are
     * sorted as text, and '_' sorts after any capital letter, so "Constraint_" comes after
     * "ConstraintLayout" and "ConstraintSet". Declaration order therefore says nothing about
     * numeric order. Look up each value by name and never infer it from a neighbouring line.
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
    public static final int Constraint_animate_relativeTo = 5527;
    public static final int Constraint_barrierAllowsGoneWidgets = 5528;
    public static final int Constraint_barrierDirection = 5529;
    public static final int Constraint_barrierMargin = 5530;
    public static final int Constraint_chainUseRtl = 5531;
    public static final int Constraint_constraint_referenced_ids = 5532;
    public static final int Constraint_drawPath = 5533;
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
    /**
     * This is the highest Constraint value shown (5551). The next declared number in the class,
     * ConstraintLayout_Layout_android_elevation, is 5609, so the numbers after this one are not
     * consecutive.
     */
    public static final int Constraint_flow_wrapMode = 5551;
  }
}
