package com.garralin.cq_contacts;

/**
 * Holds only compile-time int constants. Each field is static final and set from a literal, so
 * javac copies the number into every class that reads it. A class that reads a constant keeps the
 * old number until that class is recompiled too. The same property lets these names appear in
 * annotation attributes and switch case labels, where a field without a constant initializer could
 * not.
 */
public final class R2 {

  /**
   * Reading a constant from this holder does not trigger initialisation of the class, because the
   * value is already copied into the reading class. Nothing here runs at load time that could fail
   * or be skipped.
   */
  public static final class styleable {

    /**
     * The styleable values run without gaps from 7108 to 7145, one per name: 7145 - 7108 + 1 = 38
     * entries. Inserting a name mid-block without renumbering everything after it would give two
     * names the same value.
     */
    public static final int Transition_layoutDuringTransition = 7108;

    public static final int Transition_motionInterpolator = 7109;

    public static final int Transition_pathMotionArc = 7110;

    public static final int Transition_staggered = 7111;

    public static final int Transition_transitionDisable = 7112;

    public static final int Transition_transitionFlags = 7113;

    public static final int Variant_constraints = 7114;

    public static final int Variant_region_heightLessThan = 7115;

    public static final int Variant_region_heightMoreThan = 7116;

    public static final int Variant_region_widthLessThan = 7117;

    public static final int Variant_region_widthMoreThan = 7118;

    /**
     * The View_ entries continue the same count (7119 onward). Their numbers follow their position
     * in the block, not any grouping by prefix, so moving a line does not change its value.
     */
    public static final int View_android_focusable = 7119;

    public static final int View_android_theme = 7120;

    public static final int View_paddingEnd = 7121;

    public static final int View_paddingStart = 7122;

    public static final int View_theme = 7123;

    public static final int ViewBackgroundHelper_android_background = 7124;

    public static final int ViewBackgroundHelper_backgroundTint = 7125;

    public static final int ViewBackgroundHelper_backgroundTintMode = 7126;

    public static final int ViewPager2_android_orientation = 7127;

    public static final int ViewStubCompat_android_id = 7128;

    public static final int ViewStubCompat_android_inflatedId = 7129;

    public static final int ViewStubCompat_android_layout = 7130;

    /**
     * The WalletFragmentOptions_ and WalletFragmentStyle_ entries carry on the count without a
     * break. Removing one leaves a hole in the run but changes no other value.
     */
    public static final int WalletFragmentOptions_appTheme = 7131;

    public static final int WalletFragmentOptions_environment = 7132;

    public static final int WalletFragmentOptions_fragmentMode = 7133;

    public static final int WalletFragmentOptions_fragmentStyle = 7134;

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

    /**
     * This is the highest styleable value. The whole range 7108–7145 lies above the style range's
     * top of 4970, so no number in this class is shared between styleable and style.
     */
    public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 7145;
  }

  /**
   * Style values run without gaps from 4744 to 4970: 4970 - 4744 + 1 = 227 names. Keep new values
   * out of 7108–7145 so the two nested classes stay disjoint.
   */
  public static final class style {

    /**
     * Distinct values matter wherever these names are used as case labels. Two names with the same
     * number in one switch fail to compile as a duplicate case label. Across the two nested
     * classes that only holds while the ranges do not overlap.
     */
    public static final int ActionSheetDialogStyle = 4744;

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

    public static final int AppTheme = 4759;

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
     * The Base_Theme_ names continue the count directly after the ThemeOverlay ones (4834 then
     * 4835). A caller comparing against a numeric range of themes would depend on this ordering,
     * so reordering lines changes behaviour only through the values they hold.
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
     * The versioned Base_V* names are ordinary constants in the same sequence. The number in the
     * name has no effect on the value, which is 4868 here purely by position.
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

    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4905;

    public static final int Base_V7_Theme_AppCompat = 4906;

    public static final int Base_V7_Theme_AppCompat_Dialog = 4907;

    public static final int Base_V7_Theme_AppCompat_Light = 4908;

    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4909;

    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4910;

    public static final int Base_V7_Widget_AppCompat_EditText = 4911;

    public static final int Base_V7_Widget_AppCompat_Toolbar = 4912;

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

    /**
     * This is the highest style value. The next free number, 4971, is still well below 7108, so up
     * to 7108 - 4971 = 4137 further style names fit before the two ranges would meet.
     */
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 4970;
  }
}
