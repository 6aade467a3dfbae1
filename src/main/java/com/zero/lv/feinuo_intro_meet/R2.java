/*
 * Maps resource names to integer identifiers, grouped into nested classes by kind: theme
 * attributes, booleans, colors, dimensions, drawables, IDs, integers and strings. Each member is a
 * public static final int set from a literal. That makes it a compile-time constant, so it can
 * serve as a switch case label or an annotation argument, and the compiler copies its value into
 * every class that reads it. Each field carries the support annotation for its kind, which lets
 * lint flag an identifier of one kind passed where another kind is expected. The classes have no
 * methods and no mutable state. Within each group the values form one ascending run, and no two
 * groups' ranges overlap.
 */
package com.zero.lv.feinuo_intro_meet;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * The outer class is final, and every nested class is static and final, so nothing can subclass
 * them. No constructor is declared, so Java supplies a public no-argument one, but an instance
 * would hold no fields. Every value is reached through a qualified static name such as
 * R2.id.tv_title. Editing a literal here only changes classes that are recompiled afterwards,
 * because earlier callers already hold the inlined number.
 */
public final class R2 {
    /**
     * Holds 366 attribute identifiers, running from 2130968577 to 2130968942. The span from first
     * to last is 365, one less than the entry count, and each entry is one above the one before
     * it. Names sort by character code rather than alphabetically ignoring case, so an uppercase
     * letter or underscore decides position by its code. For example, layoutManager comes before
     * layout_anchor because 'M' has a lower code than '_'.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 2130968577;
        @AttrRes
        public static final int actionBarItemBackground = 2130968578;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968579;
        @AttrRes
        public static final int actionBarSize = 2130968580;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968581;
        @AttrRes
        public static final int actionBarStyle = 2130968582;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968583;
        @AttrRes
        public static final int actionBarTabStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968585;
        @AttrRes
        public static final int actionBarTheme = 2130968586;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968587;
        @AttrRes
        public static final int actionButtonStyle = 2130968588;
        @AttrRes
        public static final int actionDropDownStyle = 2130968589;
        @AttrRes
        public static final int actionLayout = 2130968590;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968591;
        @AttrRes
        public static final int actionMenuTextColor = 2130968592;
        @AttrRes
        public static final int actionModeBackground = 2130968593;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968594;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968595;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968596;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968597;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968598;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968599;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968600;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968601;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968602;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968603;
        @AttrRes
        public static final int actionModeStyle = 2130968604;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968605;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968606;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968607;
        @AttrRes
        public static final int actionProviderClass = 2130968608;
        @AttrRes
        public static final int actionViewClass = 2130968609;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968610;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968611;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968612;
        @AttrRes
        public static final int alertDialogStyle = 2130968613;
        @AttrRes
        public static final int alertDialogTheme = 2130968614;
        @AttrRes
        public static final int allowStacking = 2130968615;
        /**
         * The value 2130968616 lies 39 above actionBarDivider, so this is the 40th entry in attr.
         * Positions like this follow only from sort order, so adding or removing any earlier name
         * would shift every later value by one.
         */
        @AttrRes
        public static final int alpha = 2130968616;
        @AttrRes
        public static final int alphabeticModifiers = 2130968617;
        @AttrRes
        public static final int arrowHeadLength = 2130968618;
        @AttrRes
        public static final int arrowShaftLength = 2130968619;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968620;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968621;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968622;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968623;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968624;
        @AttrRes
        public static final int autoSizeTextType = 2130968625;
        /**
         * The background entry is 2130968626, 49 above the first attribute. That gap makes it the
         * 50th entry, and the next three names share its prefix and follow at 627, 628 and 629 in
         * the last three digits.
         */
        @AttrRes
        public static final int background = 2130968626;
        @AttrRes
        public static final int backgroundSplit = 2130968627;
        @AttrRes
        public static final int backgroundStacked = 2130968628;
        @AttrRes
        public static final int backgroundTint = 2130968629;
        @AttrRes
        public static final int backgroundTintMode = 2130968630;
        @AttrRes
        public static final int barLength = 2130968631;
        /**
         * The border names show the character-code sort. borderColor (…632), borderSpace (…633)
         * and borderWidth (…634) come before borderlessButtonStyle (…635), because the uppercase
         * C, S and W all have lower codes than the lowercase l.
         */
        @AttrRes
        public static final int borderColor = 2130968632;
        @AttrRes
        public static final int borderSpace = 2130968633;
        @AttrRes
        public static final int borderWidth = 2130968634;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968635;
        /**
         * A name that is a prefix of another sorts first. bottomLeftRadius gets 2130968636, and
         * bottomLeftRadius_x and bottomLeftRadius_y follow at …637 and …638, before
         * bottomRightRadius at …639.
         */
        @AttrRes
        public static final int bottomLeftRadius = 2130968636;
        @AttrRes
        public static final int bottomLeftRadius_x = 2130968637;
        @AttrRes
        public static final int bottomLeftRadius_y = 2130968638;
        @AttrRes
        public static final int bottomRightRadius = 2130968639;
        @AttrRes
        public static final int bottomRightRadius_x = 2130968640;
        @AttrRes
        public static final int bottomRightRadius_y = 2130968641;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968642;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968643;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968644;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968645;
        @AttrRes
        public static final int buttonBarStyle = 2130968646;
        @AttrRes
        public static final int buttonGravity = 2130968647;
        @AttrRes
        public static final int buttonIconDimen = 2130968648;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968649;
        @AttrRes
        public static final int buttonStyle = 2130968650;
        @AttrRes
        public static final int buttonStyleSmall = 2130968651;
        @AttrRes
        public static final int buttonTint = 2130968652;
        @AttrRes
        public static final int buttonTintMode = 2130968653;
        /**
         * The card-prefixed names take seven consecutive values, from 2130968654 through
         * 2130968660, with cardViewStyle last because 'V' follows 'U' in cardUseCompatPadding.
         */
        @AttrRes
        public static final int cardBackgroundColor = 2130968654;
        @AttrRes
        public static final int cardCornerRadius = 2130968655;
        @AttrRes
        public static final int cardElevation = 2130968656;
        @AttrRes
        public static final int cardMaxElevation = 2130968657;
        @AttrRes
        public static final int cardPreventCornerOverlap = 2130968658;
        @AttrRes
        public static final int cardUseCompatPadding = 2130968659;
        @AttrRes
        public static final int cardViewStyle = 2130968660;
        @AttrRes
        public static final int checkboxStyle = 2130968661;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968662;
        @AttrRes
        public static final int closeIcon = 2130968663;
        @AttrRes
        public static final int closeItemLayout = 2130968664;
        @AttrRes
        public static final int collapseContentDescription = 2130968665;
        @AttrRes
        public static final int collapseIcon = 2130968666;
        /**
         * This field is named color inside attr, while R2 also has a nested class named color.
         * R2.attr.color is the single int 2130968667. R2.color.* are the 109 identifiers from
         * 2131099649 to 2131099757. Code inside attr that writes the bare name color gets this
         * field, so refer to the other group by the qualified name R2.color.
         */
        @AttrRes
        public static final int color = 2130968667;
        @AttrRes
        public static final int colorAccent = 2130968668;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968669;
        @AttrRes
        public static final int colorButtonNormal = 2130968670;
        @AttrRes
        public static final int colorControlActivated = 2130968671;
        @AttrRes
        public static final int colorControlHighlight = 2130968672;
        @AttrRes
        public static final int colorControlNormal = 2130968673;
        @AttrRes
        public static final int colorError = 2130968674;
        @AttrRes
        public static final int colorPrimary = 2130968675;
        @AttrRes
        public static final int colorPrimaryDark = 2130968676;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968677;
        /**
         * This entry, 2130968678, falls between colorSwitchThumbNormal and contentDescription. Its
         * position comes from the character-code sort: the third letter 'm' has a lower code than
         * the 'n' of the content names.
         */
        @AttrRes
        public static final int commitIcon = 2130968678;
        @AttrRes
        public static final int contentDescription = 2130968679;
        /**
         * Six contentInset names run from 2130968680 to 2130968685. contentInsetEnd precedes
         * contentInsetEndWithActions because a name that is a prefix of another sorts first, and
         * the same rule places contentInsetStart before contentInsetStartWithNavigation.
         */
        @AttrRes
        public static final int contentInsetEnd = 2130968680;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130968681;
        @AttrRes
        public static final int contentInsetLeft = 2130968682;
        @AttrRes
        public static final int contentInsetRight = 2130968683;
        @AttrRes
        public static final int contentInsetStart = 2130968684;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968685;
        /**
         * Five contentPadding names take 2130968686 to 2130968690, with the bare contentPadding
         * first and the Bottom, Left, Right and Top variants after it in letter order.
         */
        @AttrRes
        public static final int contentPadding = 2130968686;
        @AttrRes
        public static final int contentPaddingBottom = 2130968687;
        @AttrRes
        public static final int contentPaddingLeft = 2130968688;
        @AttrRes
        public static final int contentPaddingRight = 2130968689;
        @AttrRes
        public static final int contentPaddingTop = 2130968690;
        @AttrRes
        public static final int controlBackground = 2130968691;
        @AttrRes
        public static final int coordinatorLayoutStyle = 2130968692;
        @AttrRes
        public static final int customNavigationLayout = 2130968693;
        @AttrRes
        public static final int defaultQueryHint = 2130968694;
        @AttrRes
        public static final int dialogPreferredPadding = 2130968695;
        @AttrRes
        public static final int dialogTheme = 2130968696;
        @AttrRes
        public static final int displayOptions = 2130968697;
        @AttrRes
        public static final int divider = 2130968698;
        @AttrRes
        public static final int dividerHorizontal = 2130968699;
        @AttrRes
        public static final int dividerPadding = 2130968700;
        @AttrRes
        public static final int dividerVertical = 2130968701;
        @AttrRes
        public static final int drawableSize = 2130968702;
        @AttrRes
        public static final int drawerArrowStyle = 2130968703;
        @AttrRes
        public static final int dropDownListViewStyle = 2130968704;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968705;
        @AttrRes
        public static final int editTextBackground = 2130968706;
        @AttrRes
        public static final int editTextColor = 2130968707;
        @AttrRes
        public static final int editTextStyle = 2130968708;
        @AttrRes
        public static final int elevation = 2130968709;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968710;
        @AttrRes
        public static final int fastScrollEnabled = 2130968711;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 2130968712;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 2130968713;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 2130968714;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 2130968715;
        /**
         * Ten font names occupy 2130968716 through 2130968725. font and fontFamily come before the
         * six fontProvider names, which are followed by fontStyle and fontWeight. The order is by
         * characters only and says nothing about how the attributes relate.
         */
        @AttrRes
        public static final int font = 2130968716;
        @AttrRes
        public static final int fontFamily = 2130968717;
        @AttrRes
        public static final int fontProviderAuthority = 2130968718;
        @AttrRes
        public static final int fontProviderCerts = 2130968719;
        @AttrRes
        public static final int fontProviderFetchStrategy = 2130968720;
        @AttrRes
        public static final int fontProviderFetchTimeout = 2130968721;
        @AttrRes
        public static final int fontProviderPackage = 2130968722;
        @AttrRes
        public static final int fontProviderQuery = 2130968723;
        @AttrRes
        public static final int fontStyle = 2130968724;
        @AttrRes
        public static final int fontWeight = 2130968725;
        @AttrRes
        public static final int gapBetweenBars = 2130968726;
        @AttrRes
        public static final int goIcon = 2130968727;
        @AttrRes
        public static final int height = 2130968728;
        @AttrRes
        public static final int hideOnContentScroll = 2130968729;
        @AttrRes
        public static final int homeAsUpIndicator = 2130968730;
        @AttrRes
        public static final int homeLayout = 2130968731;
        @AttrRes
        public static final int icon = 2130968732;
        @AttrRes
        public static final int iconTint = 2130968733;
        @AttrRes
        public static final int iconTintMode = 2130968734;
        @AttrRes
        public static final int iconifiedByDefault = 2130968735;
        @AttrRes
        public static final int imageButtonStyle = 2130968736;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130968737;
        @AttrRes
        public static final int initialActivityCount = 2130968738;
        @AttrRes
        public static final int isLightTheme = 2130968739;
        @AttrRes
        public static final int itemPadding = 2130968740;
        @AttrRes
        public static final int keylines = 2130968741;
        /**
         * Three neighbours show the underscore rule. layout is 2130968742, layoutManager is …743
         * and layout_anchor is …744. The bare name comes first as a prefix, and 'M' (code 77)
         * comes before '_' (code 95).
         */
        @AttrRes
        public static final int layout = 2130968742;
        @AttrRes
        public static final int layoutManager = 2130968743;
        /**
         * The layout_ names from layout_anchor (2130968744) to layout_srlSpinnerStyle (2130968751)
         * form one run of eight. The two layout_srl names therefore sit here, apart from the
         * srl-prefixed run further down, because sorting uses the whole name.
         */
        @AttrRes
        public static final int layout_anchor = 2130968744;
        @AttrRes
        public static final int layout_anchorGravity = 2130968745;
        @AttrRes
        public static final int layout_behavior = 2130968746;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 2130968747;
        @AttrRes
        public static final int layout_insetEdge = 2130968748;
        @AttrRes
        public static final int layout_keyline = 2130968749;
        @AttrRes
        public static final int layout_srlBackgroundColor = 2130968750;
        @AttrRes
        public static final int layout_srlSpinnerStyle = 2130968751;
        /**
         * Ten names from listChoiceBackgroundIndicator to listPreferredItemPaddingRight take
         * 2130968752 through 2130968761. Among them, listPreferredItemHeight precedes its Large
         * and Small variants by the prefix rule.
         */
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130968752;
        @AttrRes
        public static final int listDividerAlertDialog = 2130968753;
        @AttrRes
        public static final int listItemLayout = 2130968754;
        @AttrRes
        public static final int listLayout = 2130968755;
        @AttrRes
        public static final int listMenuViewStyle = 2130968756;
        @AttrRes
        public static final int listPopupWindowStyle = 2130968757;
        @AttrRes
        public static final int listPreferredItemHeight = 2130968758;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130968759;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130968760;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130968761;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130968762;
        @AttrRes
        public static final int logo = 2130968763;
        @AttrRes
        public static final int logoDescription = 2130968764;
        @AttrRes
        public static final int maxButtonHeight = 2130968765;
        @AttrRes
        public static final int measureWithLargestChild = 2130968766;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130968767;
        @AttrRes
        public static final int navigationContentDescription = 2130968768;
        @AttrRes
        public static final int navigationIcon = 2130968769;
        @AttrRes
        public static final int navigationMode = 2130968770;
        @AttrRes
        public static final int numericModifiers = 2130968771;
        @AttrRes
        public static final int overlapAnchor = 2130968772;
        /**
         * paddingBottomNoButtons, paddingEnd, paddingStart and paddingTopNoTitle take 2130968773
         * to 2130968776 in letter order of the character after "padding".
         */
        @AttrRes
        public static final int paddingBottomNoButtons = 2130968773;
        @AttrRes
        public static final int paddingEnd = 2130968774;
        @AttrRes
        public static final int paddingStart = 2130968775;
        @AttrRes
        public static final int paddingTopNoTitle = 2130968776;
        @AttrRes
        public static final int panelBackground = 2130968777;
        @AttrRes
        public static final int panelMenuListTheme = 2130968778;
        @AttrRes
        public static final int panelMenuListWidth = 2130968779;
        @AttrRes
        public static final int popupMenuStyle = 2130968780;
        @AttrRes
        public static final int popupTheme = 2130968781;
        @AttrRes
        public static final int popupWindowStyle = 2130968782;
        @AttrRes
        public static final int preserveIconSpacing = 2130968783;
        @AttrRes
        public static final int progressBarPadding = 2130968784;
        @AttrRes
        public static final int progressBarStyle = 2130968785;
        @AttrRes
        public static final int queryBackground = 2130968786;
        @AttrRes
        public static final int queryHint = 2130968787;
        @AttrRes
        public static final int radioButtonStyle = 2130968788;
        @AttrRes
        public static final int radius = 2130968789;
        @AttrRes
        public static final int ratingBarStyle = 2130968790;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130968791;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130968792;
        @AttrRes
        public static final int reverseLayout = 2130968793;
        @AttrRes
        public static final int scaleType = 2130968794;
        @AttrRes
        public static final int searchHintIcon = 2130968795;
        @AttrRes
        public static final int searchIcon = 2130968796;
        @AttrRes
        public static final int searchViewStyle = 2130968797;
        @AttrRes
        public static final int seekBarStyle = 2130968798;
        @AttrRes
        public static final int selectableItemBackground = 2130968799;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130968800;
        /**
         * The five shadow_ names use underscores and run from 2130968801 to 2130968805. They sort
         * among themselves by the text after the underscore: blur, color, dx, dy, radius.
         */
        @AttrRes
        public static final int shadow_blur = 2130968801;
        @AttrRes
        public static final int shadow_color = 2130968802;
        @AttrRes
        public static final int shadow_dx = 2130968803;
        @AttrRes
        public static final int shadow_dy = 2130968804;
        @AttrRes
        public static final int shadow_radius = 2130968805;
        @AttrRes
        public static final int showAsAction = 2130968806;
        @AttrRes
        public static final int showDividers = 2130968807;
        @AttrRes
        public static final int showText = 2130968808;
        /**
         * showTitle also appears in R2.id. Here it is 2130968809, and R2.id.showTitle is
         * 2131493031, so code that needs the identifier must pick the group that matches how the
         * value is used.
         */
        @AttrRes
        public static final int showTitle = 2130968809;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130968810;
        @AttrRes
        public static final int spanCount = 2130968811;
        @AttrRes
        public static final int spinBars = 2130968812;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130968813;
        @AttrRes
        public static final int spinnerStyle = 2130968814;
        @AttrRes
        public static final int splitTrack = 2130968815;
        @AttrRes
        public static final int srcCompat = 2130968816;
        /**
         * The srl-prefixed attributes run without a break from srlAccentColor at 2130968817 to
         * srlTextTimeMarginTop at 2130968871. That is 55 entries, since 871 − 817 + 1 = 55, taking
         * positions 241 through 295 of the 366 in attr.
         */
        @AttrRes
        public static final int srlAccentColor = 2130968817;
        @AttrRes
        public static final int srlAnimatingColor = 2130968818;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 2130968819;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 2130968820;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 2130968821;
        @AttrRes
        public static final int srlDragRate = 2130968822;
        @AttrRes
        public static final int srlDrawableArrow = 2130968823;
        @AttrRes
        public static final int srlDrawableArrowSize = 2130968824;
        @AttrRes
        public static final int srlDrawableMarginRight = 2130968825;
        @AttrRes
        public static final int srlDrawableProgress = 2130968826;
        @AttrRes
        public static final int srlDrawableProgressSize = 2130968827;
        @AttrRes
        public static final int srlDrawableSize = 2130968828;
        /**
         * The srlEnable names run from 2130968829 to 2130968848, 20 entries. Names that differ
         * only in a late word, such as srlEnableClipFooterWhenFixedBehind and
         * srlEnableClipHeaderWhenFixedBehind, get adjacent values because 'F' precedes 'H'.
         */
        @AttrRes
        public static final int srlEnableAutoLoadMore = 2130968829;
        @AttrRes
        public static final int srlEnableClipFooterWhenFixedBehind = 2130968830;
        @AttrRes
        public static final int srlEnableClipHeaderWhenFixedBehind = 2130968831;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 2130968832;
        @AttrRes
        public static final int srlEnableFooterTranslationContent = 2130968833;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent = 2130968834;
        @AttrRes
        public static final int srlEnableHorizontalDrag = 2130968835;
        @AttrRes
        public static final int srlEnableLastTime = 2130968836;
        @AttrRes
        public static final int srlEnableLoadMore = 2130968837;
        @AttrRes
        public static final int srlEnableLoadMoreWhenContentNotFull = 2130968838;
        @AttrRes
        public static final int srlEnableNestedScrolling = 2130968839;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 2130968840;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 2130968841;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 2130968842;
        @AttrRes
        public static final int srlEnablePullToCloseTwoLevel = 2130968843;
        @AttrRes
        public static final int srlEnablePureScrollMode = 2130968844;
        @AttrRes
        public static final int srlEnableRefresh = 2130968845;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 2130968846;
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 2130968847;
        @AttrRes
        public static final int srlEnableTwoLevel = 2130968848;
        @AttrRes
        public static final int srlFinishDuration = 2130968849;
        @AttrRes
        public static final int srlFixedFooterViewId = 2130968850;
        @AttrRes
        public static final int srlFixedHeaderViewId = 2130968851;
        @AttrRes
        public static final int srlFloorDuration = 2130968852;
        /**
         * The names are used exactly as written. srlFloorRage, srlMaxRage and srlRefreshRage get
         * 2130968853, 2130968864 and 2130968868, and their order comes from the text alone.
         */
        @AttrRes
        public static final int srlFloorRage = 2130968853;
        /**
         * The footer names come before the header names. srlFooterHeight through
         * srlFooterTriggerRate take 2130968854 to 2130968858, and srlHeaderHeight through
         * srlHeaderTriggerRate take 2130968859 to 2130968863, five entries each in the same suffix
         * order.
         */
        @AttrRes
        public static final int srlFooterHeight = 2130968854;
        @AttrRes
        public static final int srlFooterInsetStart = 2130968855;
        @AttrRes
        public static final int srlFooterMaxDragRate = 2130968856;
        @AttrRes
        public static final int srlFooterTranslationViewId = 2130968857;
        @AttrRes
        public static final int srlFooterTriggerRate = 2130968858;
        @AttrRes
        public static final int srlHeaderHeight = 2130968859;
        @AttrRes
        public static final int srlHeaderInsetStart = 2130968860;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 2130968861;
        @AttrRes
        public static final int srlHeaderTranslationViewId = 2130968862;
        @AttrRes
        public static final int srlHeaderTriggerRate = 2130968863;
        @AttrRes
        public static final int srlMaxRage = 2130968864;
        @AttrRes
        public static final int srlNormalColor = 2130968865;
        @AttrRes
        public static final int srlPrimaryColor = 2130968866;
        @AttrRes
        public static final int srlReboundDuration = 2130968867;
        @AttrRes
        public static final int srlRefreshRage = 2130968868;
        @AttrRes
        public static final int srlTextSizeTime = 2130968869;
        @AttrRes
        public static final int srlTextSizeTitle = 2130968870;
        @AttrRes
        public static final int srlTextTimeMarginTop = 2130968871;
        /**
         * stackFromEnd (2130968872) directly follows the last srl entry. It then leads the
         * st-prefixed names, and state_above_anchor gets …873 because 'a' has a lower code than
         * 'e'.
         */
        @AttrRes
        public static final int stackFromEnd = 2130968872;
        @AttrRes
        public static final int state_above_anchor = 2130968873;
        @AttrRes
        public static final int statusBarBackground = 2130968874;
        @AttrRes
        public static final int subMenuArrow = 2130968875;
        @AttrRes
        public static final int submitBackground = 2130968876;
        @AttrRes
        public static final int subtitle = 2130968877;
        @AttrRes
        public static final int subtitleTextAppearance = 2130968878;
        @AttrRes
        public static final int subtitleTextColor = 2130968879;
        @AttrRes
        public static final int subtitleTextStyle = 2130968880;
        @AttrRes
        public static final int suggestionRowLayout = 2130968881;
        @AttrRes
        public static final int switchMinWidth = 2130968882;
        @AttrRes
        public static final int switchPadding = 2130968883;
        @AttrRes
        public static final int switchStyle = 2130968884;
        @AttrRes
        public static final int switchTextAppearance = 2130968885;
        /**
         * textAllCaps starts a run of ten text-prefixed names ending with textColorSearchUrl at
         * 2130968896. The textAppearance names sit inside it in letter order of their suffixes.
         */
        @AttrRes
        public static final int textAllCaps = 2130968886;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130968887;
        @AttrRes
        public static final int textAppearanceListItem = 2130968888;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130968889;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130968890;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130968891;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130968892;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130968893;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130968894;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130968895;
        @AttrRes
        public static final int textColorSearchUrl = 2130968896;
        @AttrRes
        public static final int theme = 2130968897;
        @AttrRes
        public static final int thickness = 2130968898;
        @AttrRes
        public static final int thumbTextPadding = 2130968899;
        @AttrRes
        public static final int thumbTint = 2130968900;
        @AttrRes
        public static final int thumbTintMode = 2130968901;
        @AttrRes
        public static final int tickMark = 2130968902;
        @AttrRes
        public static final int tickMarkTint = 2130968903;
        @AttrRes
        public static final int tickMarkTintMode = 2130968904;
        @AttrRes
        public static final int tint = 2130968905;
        @AttrRes
        public static final int tintMode = 2130968906;
        /**
         * The name title also exists in R2.id. R2.attr.title is 2130968907 and R2.id.title is
         * 2131493048, so passing the wrong one compiles but refers to a different kind of
         * resource.
         */
        @AttrRes
        public static final int title = 2130968907;
        /**
         * The titleMargin names run from 2130968908 to 2130968913. The singular titleMargin comes
         * first as a prefix, and titleMargins, a longer name, lands after titleMarginTop because
         * 's' follows 'T' in character order.
         */
        @AttrRes
        public static final int titleMargin = 2130968908;
        @AttrRes
        public static final int titleMarginBottom = 2130968909;
        @AttrRes
        public static final int titleMarginEnd = 2130968910;
        @AttrRes
        public static final int titleMarginStart = 2130968911;
        @AttrRes
        public static final int titleMarginTop = 2130968912;
        @AttrRes
        public static final int titleMargins = 2130968913;
        @AttrRes
        public static final int titleTextAppearance = 2130968914;
        @AttrRes
        public static final int titleTextColor = 2130968915;
        @AttrRes
        public static final int titleTextStyle = 2130968916;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130968917;
        @AttrRes
        public static final int toolbarStyle = 2130968918;
        @AttrRes
        public static final int tooltipForegroundColor = 2130968919;
        @AttrRes
        public static final int tooltipFrameBackground = 2130968920;
        @AttrRes
        public static final int tooltipText = 2130968921;
        /**
         * The top radius names mirror the bottom ones. topLeftRadius, _x, _y and topRightRadius,
         * _x, _y take six consecutive values, 2130968922 to 2130968927, ordered the same way as
         * bottomLeftRadius through bottomRightRadius_y.
         */
        @AttrRes
        public static final int topLeftRadius = 2130968922;
        @AttrRes
        public static final int topLeftRadius_x = 2130968923;
        @AttrRes
        public static final int topLeftRadius_y = 2130968924;
        @AttrRes
        public static final int topRightRadius = 2130968925;
        @AttrRes
        public static final int topRightRadius_x = 2130968926;
        @AttrRes
        public static final int topRightRadius_y = 2130968927;
        @AttrRes
        public static final int track = 2130968928;
        @AttrRes
        public static final int trackTint = 2130968929;
        @AttrRes
        public static final int trackTintMode = 2130968930;
        @AttrRes
        public static final int viewInflaterClass = 2130968931;
        @AttrRes
        public static final int voiceIcon = 2130968932;
        @AttrRes
        public static final int windowActionBar = 2130968933;
        @AttrRes
        public static final int windowActionBarOverlay = 2130968934;
        @AttrRes
        public static final int windowActionModeOverlay = 2130968935;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130968936;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130968937;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130968938;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130968939;
        /**
         * windowMinWidthMajor and windowMinWidthMinor (2130968940 and …941) follow the four
         * windowFixed names, and windowNoTitle closes the group, so the window-prefixed entries
         * number ten.
         */
        @AttrRes
        public static final int windowMinWidthMajor = 2130968940;
        @AttrRes
        public static final int windowMinWidthMinor = 2130968941;
        /**
         * This is the last and highest attribute value, 2130968942. It is still below the first
         * boolean identifier, 2131034113, so any attr value is smaller than every value in the
         * later groups.
         */
        @AttrRes
        public static final int windowNoTitle = 2130968942;
    }

    public static final class bool {
        /**
         * abc_action_bar_embed_tabs (2131034113) precedes abc_action_bar_embed_tabs_pre_jb
         * (2131034114) because a name that is a prefix of another sorts first.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131034114;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131034115;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034116;
        /**
         * The four abc_config_ names take 2131034117 to 2131034120 and close the group. Adding a
         * boolean that sorts before them would shift each of them up by one.
         */
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034117;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131034118;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034119;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;
    }

    public static final class color {
        /**
         * The abc_-prefixed colors are the first 24 entries, 2131099649 through 2131099672. The
         * dark and light variants of each name sit next to each other because "dark" sorts before
         * "light".
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099650;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099651;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099652;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099653;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099654;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099655;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099656;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099657;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099658;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099659;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099660;
        /**
         * abc_search_url_text (2131099661) precedes its _normal, _pressed and _selected variants
         * (…662 to …664) by the prefix rule.
         */
        @ColorRes
        public static final int abc_search_url_text = 2131099661;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099663;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099664;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099665;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099666;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099667;
        @ColorRes
        public static final int abc_tint_default = 2131099668;
        @ColorRes
        public static final int abc_tint_edittext = 2131099669;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099670;
        @ColorRes
        public static final int abc_tint_spinner = 2131099671;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099672;
        /**
         * From here the material-suffixed names come in dark and light pairs, for example
         * accent_material_dark 2131099673 and accent_material_light …674. Each pair therefore
         * differs by exactly one.
         */
        @ColorRes
        public static final int accent_material_dark = 2131099673;
        @ColorRes
        public static final int accent_material_light = 2131099674;
        @ColorRes
        public static final int background_floating_material_dark = 2131099675;
        @ColorRes
        public static final int background_floating_material_light = 2131099676;
        @ColorRes
        public static final int background_material_dark = 2131099677;
        @ColorRes
        public static final int background_material_light = 2131099678;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099679;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099680;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099681;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099682;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099683;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099684;
        @ColorRes
        public static final int button_material_dark = 2131099685;
        @ColorRes
        public static final int button_material_light = 2131099686;
        /**
         * The four cardview colors take 2131099687 to 2131099690. cardview_shadow_end_color comes
         * before cardview_shadow_start_color because 'e' precedes 's'.
         */
        @ColorRes
        public static final int cardview_dark_background = 2131099687;
        @ColorRes
        public static final int cardview_light_background = 2131099688;
        @ColorRes
        public static final int cardview_shadow_end_color = 2131099689;
        @ColorRes
        public static final int cardview_shadow_start_color = 2131099690;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099691;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099692;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099693;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099694;
        @ColorRes
        public static final int error_color_material = 2131099695;
        @ColorRes
        public static final int foreground_material_dark = 2131099696;
        @ColorRes
        public static final int foreground_material_light = 2131099697;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099698;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099699;
        @ColorRes
        public static final int hint_foreground_material_dark = 2131099700;
        @ColorRes
        public static final int hint_foreground_material_light = 2131099701;
        /**
         * The i_-prefixed colors form one run of 14, from i_2f at 2131099702 to i_ff3668 at
         * 2131099715. Whatever a name spells, its constant holds only the listed reference. Digits
         * sort before letters, so i_2f, i_5b and the i_6 names come first.
         */
        @ColorRes
        public static final int i_2f = 2131099702;
        @ColorRes
        public static final int i_5b = 2131099703;
        /**
         * i_6_0 (2131099704) comes before i_6_f (…705), which in turn comes before i_6d (…706).
         * The underscore names land first here because the character after i_6 is compared and '_'
         * has a lower code than 'd'.
         */
        @ColorRes
        public static final int i_6_0 = 2131099704;
        @ColorRes
        public static final int i_6_f = 2131099705;
        @ColorRes
        public static final int i_6d = 2131099706;
        @ColorRes
        public static final int i_9e = 2131099707;
        @ColorRes
        public static final int i_ca = 2131099708;
        @ColorRes
        public static final int i_d90036 = 2131099709;
        @ColorRes
        public static final int i_df = 2131099710;
        @ColorRes
        public static final int i_e1 = 2131099711;
        @ColorRes
        public static final int i_ec = 2131099712;
        @ColorRes
        public static final int i_f4 = 2131099713;
        @ColorRes
        public static final int i_f5 = 2131099714;
        @ColorRes
        public static final int i_ff3668 = 2131099715;
        /**
         * The material_ colors show that digits in names are compared as text. material_grey_100
         * (2131099721) and material_grey_300 (…722) come before material_grey_50 (…723), and
         * material_grey_600 through _900 follow. So the number in a name never predicts its
         * position.
         */
        @ColorRes
        public static final int material_blue_grey_800 = 2131099716;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099717;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099718;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099719;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099720;
        @ColorRes
        public static final int material_grey_100 = 2131099721;
        @ColorRes
        public static final int material_grey_300 = 2131099722;
        @ColorRes
        public static final int material_grey_50 = 2131099723;
        @ColorRes
        public static final int material_grey_600 = 2131099724;
        @ColorRes
        public static final int material_grey_800 = 2131099725;
        @ColorRes
        public static final int material_grey_850 = 2131099726;
        @ColorRes
        public static final int material_grey_900 = 2131099727;
        /**
         * The three notification colors take 2131099728 to 2131099730 and sit between the
         * material_ run and the primary_ pairs, placed purely by sort order.
         */
        @ColorRes
        public static final int notification_action_color_filter = 2131099728;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099729;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099730;
        @ColorRes
        public static final int primary_dark_material_dark = 2131099731;
        @ColorRes
        public static final int primary_dark_material_light = 2131099732;
        @ColorRes
        public static final int primary_material_dark = 2131099733;
        @ColorRes
        public static final int primary_material_light = 2131099734;
        /**
         * The primary_text and secondary_text names each come in default and disabled forms with
         * dark and light variants, giving four consecutive values per family. For example,
         * primary_text runs from 2131099735 to 2131099738.
         */
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099735;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099736;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099737;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099738;
        @ColorRes
        public static final int ripple_material_dark = 2131099739;
        @ColorRes
        public static final int ripple_material_light = 2131099740;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099741;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099742;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099743;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099744;
        /**
         * The six switch_thumb names run from 2131099745 to 2131099750. The bare
         * switch_thumb_material pair sits between the disabled and normal pairs because 'm' falls
         * between 'd' and 'n'.
         */
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099745;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099746;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099747;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099748;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099749;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099750;
        /**
         * The four timepicker_ colors take 2131099751 to 2131099754. The following
         * timetimepicker_default_text_color, used as written, gets 2131099755 because "timet"
         * sorts after "timep".
         */
        @ColorRes
        public static final int timepicker_dialog_bg = 2131099751;
        @ColorRes
        public static final int timepicker_gray_line = 2131099752;
        @ColorRes
        public static final int timepicker_line = 2131099753;
        @ColorRes
        public static final int timepicker_toolbar_bg = 2131099754;
        @ColorRes
        public static final int timetimepicker_default_text_color = 2131099755;
        @ColorRes
        public static final int tooltip_background_dark = 2131099756;
        /**
         * tooltip_background_light is the last color at 2131099757. It stays below the first
         * dimension identifier, 2131230721, so the color and dimen ranges never meet.
         */
        @ColorRes
        public static final int tooltip_background_light = 2131099757;
    }

    public static final class dimen {
        /**
         * The abc_ dimensions are the first 77 entries, 2131230721 through 2131230797. Adding any
         * dimension name that sorts before them would shift all 238 values in this group.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131230721;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2131230722;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131230723;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131230724;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131230725;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 2131230726;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230727;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131230728;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131230729;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131230730;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131230731;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131230732;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230733;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230734;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131230735;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131230736;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131230737;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131230738;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 2131230739;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131230740;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131230741;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131230742;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131230743;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2131230744;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131230745;
        @DimenRes
        public static final int abc_control_corner_material = 2131230746;
        @DimenRes
        public static final int abc_control_inset_material = 2131230747;
        @DimenRes
        public static final int abc_control_padding_material = 2131230748;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131230749;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131230750;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131230751;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131230752;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230753;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2131230754;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2131230755;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131230756;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131230757;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131230758;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131230759;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 2131230760;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131230761;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131230762;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131230763;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131230764;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131230765;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131230766;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131230767;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131230768;
        @DimenRes
        public static final int abc_floating_window_z = 2131230769;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131230770;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131230771;
        @DimenRes
        public static final int abc_progress_bar_height_material = 2131230772;
        @DimenRes
        public static final int abc_search_view_preferred_height = 2131230773;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131230774;
        @DimenRes
        public static final int abc_search_view_text_min_width = 2131230775;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131230776;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131230777;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131230778;
        @DimenRes
        public static final int abc_switch_padding = 2131230779;
        /**
         * The abc_text_size names take 20 consecutive values, 2131230780 to 2131230799 minus the
         * cardview and compat entries that follow. Numbered ones such as
         * abc_text_size_display_1_material through _4_ keep numeric order only because each is a
         * single digit.
         */
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131230780;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131230781;
        @DimenRes
        public static final int abc_text_size_button_material = 2131230782;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131230783;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131230784;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131230785;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131230786;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131230787;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131230788;
        @DimenRes
        public static final int abc_text_size_large_material = 2131230789;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131230790;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 2131230791;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131230792;
        @DimenRes
        public static final int abc_text_size_small_material = 2131230793;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131230794;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131230795;
        @DimenRes
        public static final int abc_text_size_title_material = 2131230796;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131230797;
        /**
         * The three cardview and five compat dimensions take 2131230798 through 2131230805,
         * directly before def_height at …806.
         */
        @DimenRes
        public static final int cardview_compat_inset_shadow = 2131230798;
        @DimenRes
        public static final int cardview_default_elevation = 2131230799;
        @DimenRes
        public static final int cardview_default_radius = 2131230800;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 2131230801;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 2131230802;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 2131230803;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 2131230804;
        @DimenRes
        public static final int compat_control_corner_material = 2131230805;
        @DimenRes
        public static final int def_height = 2131230806;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2131230807;
        @DimenRes
        public static final int disabled_alpha_material_light = 2131230808;
        /**
         * The dp_ names sort as text, not by number. dp_10 is 2131230809, dp_4 is …810, dp_40 is
         * …811 and dp_72 is …812. Code must use the names rather than compute a value from the
         * digits.
         */
        @DimenRes
        public static final int dp_10 = 2131230809;
        @DimenRes
        public static final int dp_4 = 2131230810;
        @DimenRes
        public static final int dp_40 = 2131230811;
        @DimenRes
        public static final int dp_72 = 2131230812;
        @DimenRes
        public static final int fastscroll_default_thickness = 2131230813;
        @DimenRes
        public static final int fastscroll_margin = 2131230814;
        @DimenRes
        public static final int fastscroll_minimum_range = 2131230815;
        @DimenRes
        public static final int highlight_alpha_material_colored = 2131230816;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131230817;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131230818;
        @DimenRes
        public static final int hint_alpha_material_dark = 2131230819;
        @DimenRes
        public static final int hint_alpha_material_light = 2131230820;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 2131230821;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 2131230822;
        /**
         * The i_dp_ run holds 100 entries, from i_dp_1 at 2131230823 to i_dp_99 at 2131230922.
         * Their order follows the name text, so the numeral in a name tells nothing about its
         * value or position.
         */
        @DimenRes
        public static final int i_dp_1 = 2131230823;
        @DimenRes
        public static final int i_dp_10 = 2131230824;
        /**
         * Text order puts i_dp_100 (2131230825) between i_dp_10 (…824) and i_dp_11 (…826). Any
         * code that steps through these constants by adding to a value would not visit them in
         * numeric-name order.
         */
        @DimenRes
        public static final int i_dp_100 = 2131230825;
        @DimenRes
        public static final int i_dp_11 = 2131230826;
        @DimenRes
        public static final int i_dp_12 = 2131230827;
        @DimenRes
        public static final int i_dp_120 = 2131230828;
        @DimenRes
        public static final int i_dp_13 = 2131230829;
        @DimenRes
        public static final int i_dp_130 = 2131230830;
        @DimenRes
        public static final int i_dp_14 = 2131230831;
        @DimenRes
        public static final int i_dp_15 = 2131230832;
        @DimenRes
        public static final int i_dp_16 = 2131230833;
        @DimenRes
        public static final int i_dp_168 = 2131230834;
        @DimenRes
        public static final int i_dp_17 = 2131230835;
        @DimenRes
        public static final int i_dp_173 = 2131230836;
        @DimenRes
        public static final int i_dp_18 = 2131230837;
        @DimenRes
        public static final int i_dp_188 = 2131230838;
        @DimenRes
        public static final int i_dp_19 = 2131230839;
        /**
         * i_dp_1_half gets 2131230840, after i_dp_19 (…839) and before i_dp_2 (…841). The
         * underscore's code, 95, is higher than every digit's, so the _half suffix sorts after all
         * the two-digit names starting with 1.
         */
        @DimenRes
        public static final int i_dp_1_half = 2131230840;
        @DimenRes
        public static final int i_dp_2 = 2131230841;
        @DimenRes
        public static final int i_dp_20 = 2131230842;
        @DimenRes
        public static final int i_dp_21 = 2131230843;
        @DimenRes
        public static final int i_dp_22 = 2131230844;
        @DimenRes
        public static final int i_dp_23 = 2131230845;
        /**
         * i_dp_23_half (2131230846) sits between i_dp_23 (…845) and i_dp_24 (…847). A name that is
         * a prefix of another comes first, and '_' sorts after '3'.
         */
        @DimenRes
        public static final int i_dp_23_half = 2131230846;
        @DimenRes
        public static final int i_dp_24 = 2131230847;
        @DimenRes
        public static final int i_dp_25 = 2131230848;
        @DimenRes
        public static final int i_dp_26 = 2131230849;
        @DimenRes
        public static final int i_dp_27 = 2131230850;
        @DimenRes
        public static final int i_dp_28 = 2131230851;
        @DimenRes
        public static final int i_dp_29 = 2131230852;
        @DimenRes
        public static final int i_dp_3 = 2131230853;
        @DimenRes
        public static final int i_dp_30 = 2131230854;
        @DimenRes
        public static final int i_dp_31 = 2131230855;
        @DimenRes
        public static final int i_dp_32 = 2131230856;
        @DimenRes
        public static final int i_dp_33 = 2131230857;
        @DimenRes
        public static final int i_dp_34 = 2131230858;
        @DimenRes
        public static final int i_dp_35 = 2131230859;
        @DimenRes
        public static final int i_dp_36 = 2131230860;
        @DimenRes
        public static final int i_dp_37 = 2131230861;
        @DimenRes
        public static final int i_dp_38 = 2131230862;
        @DimenRes
        public static final int i_dp_39 = 2131230863;
        @DimenRes
        public static final int i_dp_4 = 2131230864;
        @DimenRes
        public static final int i_dp_40 = 2131230865;
        @DimenRes
        public static final int i_dp_41 = 2131230866;
        @DimenRes
        public static final int i_dp_42 = 2131230867;
        @DimenRes
        public static final int i_dp_43 = 2131230868;
        @DimenRes
        public static final int i_dp_44 = 2131230869;
        @DimenRes
        public static final int i_dp_45 = 2131230870;
        @DimenRes
        public static final int i_dp_46 = 2131230871;
        @DimenRes
        public static final int i_dp_47 = 2131230872;
        @DimenRes
        public static final int i_dp_48 = 2131230873;
        @DimenRes
        public static final int i_dp_49 = 2131230874;
        @DimenRes
        public static final int i_dp_5 = 2131230875;
        @DimenRes
        public static final int i_dp_50 = 2131230876;
        @DimenRes
        public static final int i_dp_51 = 2131230877;
        @DimenRes
        public static final int i_dp_52 = 2131230878;
        @DimenRes
        public static final int i_dp_53 = 2131230879;
        @DimenRes
        public static final int i_dp_54 = 2131230880;
        @DimenRes
        public static final int i_dp_55 = 2131230881;
        @DimenRes
        public static final int i_dp_56 = 2131230882;
        @DimenRes
        public static final int i_dp_57 = 2131230883;
        @DimenRes
        public static final int i_dp_58 = 2131230884;
        @DimenRes
        public static final int i_dp_59 = 2131230885;
        @DimenRes
        public static final int i_dp_6 = 2131230886;
        @DimenRes
        public static final int i_dp_60 = 2131230887;
        @DimenRes
        public static final int i_dp_61 = 2131230888;
        @DimenRes
        public static final int i_dp_62 = 2131230889;
        @DimenRes
        public static final int i_dp_63 = 2131230890;
        @DimenRes
        public static final int i_dp_64 = 2131230891;
        @DimenRes
        public static final int i_dp_65 = 2131230892;
        @DimenRes
        public static final int i_dp_66 = 2131230893;
        @DimenRes
        public static final int i_dp_67 = 2131230894;
        @DimenRes
        public static final int i_dp_68 = 2131230895;
        @DimenRes
        public static final int i_dp_69 = 2131230896;
        @DimenRes
        public static final int i_dp_7 = 2131230897;
        @DimenRes
        public static final int i_dp_70 = 2131230898;
        @DimenRes
        public static final int i_dp_71 = 2131230899;
        @DimenRes
        public static final int i_dp_72 = 2131230900;
        @DimenRes
        public static final int i_dp_73 = 2131230901;
        @DimenRes
        public static final int i_dp_74 = 2131230902;
        @DimenRes
        public static final int i_dp_75 = 2131230903;
        @DimenRes
        public static final int i_dp_76 = 2131230904;
        @DimenRes
        public static final int i_dp_77 = 2131230905;
        @DimenRes
        public static final int i_dp_78 = 2131230906;
        @DimenRes
        public static final int i_dp_79 = 2131230907;
        @DimenRes
        public static final int i_dp_8 = 2131230908;
        @DimenRes
        public static final int i_dp_80 = 2131230909;
        @DimenRes
        public static final int i_dp_81 = 2131230910;
        @DimenRes
        public static final int i_dp_82 = 2131230911;
        /**
         * No i_dp_83 through i_dp_89 names exist, yet the values have no gap. i_dp_82 is
         * 2131230911, i_dp_9 is …912 and i_dp_90 is …913, so missing names never leave holes in
         * the numbering.
         */
        @DimenRes
        public static final int i_dp_9 = 2131230912;
        @DimenRes
        public static final int i_dp_90 = 2131230913;
        @DimenRes
        public static final int i_dp_91 = 2131230914;
        @DimenRes
        public static final int i_dp_92 = 2131230915;
        @DimenRes
        public static final int i_dp_93 = 2131230916;
        @DimenRes
        public static final int i_dp_94 = 2131230917;
        @DimenRes
        public static final int i_dp_95 = 2131230918;
        @DimenRes
        public static final int i_dp_96 = 2131230919;
        @DimenRes
        public static final int i_dp_97 = 2131230920;
        @DimenRes
        public static final int i_dp_98 = 2131230921;
        @DimenRes
        public static final int i_dp_99 = 2131230922;
        /**
         * The three item_touch_helper dimensions follow the i_dp_ run at 2131230923 to 2131230925,
         * because "it" sorts after "i_".
         */
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230923;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230924;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131230925;
        /**
         * The fifteen notification_ dimensions run from 2131230926 to 2131230940.
         * notification_top_pad precedes notification_top_pad_large_text by the prefix rule.
         */
        @DimenRes
        public static final int notification_action_icon_size = 2131230926;
        @DimenRes
        public static final int notification_action_text_size = 2131230927;
        @DimenRes
        public static final int notification_big_circle_margin = 2131230928;
        @DimenRes
        public static final int notification_content_margin_start = 2131230929;
        @DimenRes
        public static final int notification_large_icon_height = 2131230930;
        @DimenRes
        public static final int notification_large_icon_width = 2131230931;
        @DimenRes
        public static final int notification_main_column_padding_top = 2131230932;
        @DimenRes
        public static final int notification_media_narrow_margin = 2131230933;
        @DimenRes
        public static final int notification_right_icon_size = 2131230934;
        @DimenRes
        public static final int notification_right_side_padding_top = 2131230935;
        @DimenRes
        public static final int notification_small_icon_background_padding = 2131230936;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131230937;
        @DimenRes
        public static final int notification_subtext_size = 2131230938;
        @DimenRes
        public static final int notification_top_pad = 2131230939;
        @DimenRes
        public static final int notification_top_pad_large_text = 2131230940;
        /**
         * The six picker_ dimensions take 2131230941 to 2131230946. picker_dialog_height precedes
         * picker_height because 'd' comes before 'h', whatever the sizes are.
         */
        @DimenRes
        public static final int picker_default_text_size = 2131230941;
        @DimenRes
        public static final int picker_dialog_height = 2131230942;
        @DimenRes
        public static final int picker_height = 2131230943;
        @DimenRes
        public static final int picker_line_mar = 2131230944;
        @DimenRes
        public static final int picker_line_width = 2131230945;
        @DimenRes
        public static final int picker_toolbar_height = 2131230946;
        /**
         * sp_12, sp_14 and sp_16 take 2131230947 to 2131230949. Here numeric and text order agree
         * only because every numeral has two digits.
         */
        @DimenRes
        public static final int sp_12 = 2131230947;
        @DimenRes
        public static final int sp_14 = 2131230948;
        @DimenRes
        public static final int sp_16 = 2131230949;
        @DimenRes
        public static final int textview_default_padding = 2131230950;
        @DimenRes
        public static final int tooltip_corner_radius = 2131230951;
        @DimenRes
        public static final int tooltip_horizontal_padding = 2131230952;
        @DimenRes
        public static final int tooltip_margin = 2131230953;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 2131230954;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 2131230955;
        @DimenRes
        public static final int tooltip_vertical_padding = 2131230956;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 2131230957;
        /**
         * tooltip_y_offset_touch is the last dimension at 2131230958. The eight tooltip_ names
         * before it run from …951, and together they close the range.
         */
        @DimenRes
        public static final int tooltip_y_offset_touch = 2131230958;
    }

    public static final class drawable {
        /**
         * The abc_ drawables are the first 94 entries, 2131296257 through 2131296350. Names such
         * as abc_btn_check_to_on_mtrl_000 and _015 keep numeric order here only because their
         * numerals are the same width.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;
        @DrawableRes
        public static final int abc_btn_check_material = 2131296260;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;
        @DrawableRes
        public static final int abc_btn_colored_material = 2131296263;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;
        @DrawableRes
        public static final int abc_btn_radio_material = 2131296265;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2131296268;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2131296269;
        /**
         * abc_btn_switch_to_on_mtrl_00001 (2131296270) and _00012 (…271) are compared character by
         * character. Zero-padding to equal width is what keeps their text order matching their
         * numbers.
         */
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296270;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296271;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296272;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2131296273;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296274;
        @DrawableRes
        public static final int abc_control_background_material = 2131296275;
        @DrawableRes
        public static final int abc_dialog_material_background = 2131296276;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 2131296277;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 2131296278;
        @DrawableRes
        public static final int abc_edit_text_material = 2131296279;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131296280;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2131296281;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296282;
        @DrawableRes
        public static final int abc_ic_clear_material = 2131296283;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 2131296284;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296285;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296286;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 2131296287;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296288;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296289;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2131296290;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296291;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296292;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296293;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296294;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2131296295;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 2131296296;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296297;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296298;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296299;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296300;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296301;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296302;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296303;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2131296304;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131296305;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2131296306;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296307;
        @DrawableRes
        public static final int abc_list_focused_holo = 2131296308;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131296309;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296310;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296311;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296312;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296313;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296314;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296315;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296316;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131296317;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296318;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296319;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 2131296320;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296321;
        @DrawableRes
        public static final int abc_ratingbar_material = 2131296322;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131296323;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296324;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296325;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296326;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296327;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296328;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296329;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296330;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2131296331;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296332;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296333;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2131296334;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296335;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2131296336;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296337;
        @DrawableRes
        public static final int abc_text_cursor_material = 2131296338;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296339;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296340;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296341;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296342;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296343;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296344;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296345;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296346;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296347;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296348;
        @DrawableRes
        public static final int abc_textfield_search_material = 2131296349;
        @DrawableRes
        public static final int abc_vector_test = 2131296350;
        /**
         * act_customer_visiable_time_btn (2131296351) follows the last abc_ entry and precedes
         * dialog_time_pocket_bg_half_while_gp (…352). Both names are used exactly as written.
         */
        @DrawableRes
        public static final int act_customer_visiable_time_btn = 2131296351;
        @DrawableRes
        public static final int dialog_time_pocket_bg_half_while_gp = 2131296352;
        /**
         * The i_-prefixed drawables run from i_appoint_people_sum_bg at 2131296353 to
         * i_switch_project_cb at 2131296361, nine entries in letter order of the text after the
         * prefix.
         */
        @DrawableRes
        public static final int i_appoint_people_sum_bg = 2131296353;
        @DrawableRes
        public static final int i_appoint_suc_btn_bg = 2131296354;
        @DrawableRes
        public static final int i_background_main = 2131296355;
        @DrawableRes
        public static final int i_bg_round = 2131296356;
        @DrawableRes
        public static final int i_btn_white = 2131296357;
        @DrawableRes
        public static final int i_loading_img = 2131296358;
        @DrawableRes
        public static final int i_main_float_btn_bg = 2131296359;
        @DrawableRes
        public static final int i_meet_delete_pop_bg = 2131296360;
        @DrawableRes
        public static final int i_switch_project_cb = 2131296361;
        /**
         * The twelve notification and notify drawables take 2131296362 through 2131296373.
         * notification_bg_low precedes its _normal and _pressed variants by the prefix rule.
         */
        @DrawableRes
        public static final int notification_action_background = 2131296362;
        @DrawableRes
        public static final int notification_bg = 2131296363;
        @DrawableRes
        public static final int notification_bg_low = 2131296364;
        @DrawableRes
        public static final int notification_bg_low_normal = 2131296365;
        @DrawableRes
        public static final int notification_bg_low_pressed = 2131296366;
        @DrawableRes
        public static final int notification_bg_normal = 2131296367;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2131296368;
        @DrawableRes
        public static final int notification_icon_background = 2131296369;
        @DrawableRes
        public static final int notification_template_icon_bg = 2131296370;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2131296371;
        @DrawableRes
        public static final int notification_tile_bg = 2131296372;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131296373;
        /**
         * sample_footer_loading (2131296374) precedes sample_footer_loading_progress (…375)
         * because a name that is a prefix of another sorts first.
         */
        @DrawableRes
        public static final int sample_footer_loading = 2131296374;
        @DrawableRes
        public static final int sample_footer_loading_progress = 2131296375;
        @DrawableRes
        public static final int shape_dialog_bg = 2131296376;
        @DrawableRes
        public static final int timepicker_divider_line = 2131296377;
        @DrawableRes
        public static final int timepicker_sel_text_item = 2131296378;
        @DrawableRes
        public static final int tooltip_frame_dark = 2131296379;
        @DrawableRes
        public static final int tooltip_frame_light = 2131296380;
        @DrawableRes
        public static final int wheel_bg = 2131296381;
        /**
         * wheel_val closes the drawable group at 2131296382, below the first ID value, 2131492865.
         */
        @DrawableRes
        public static final int wheel_val = 2131296382;
    }

    public static final class id {
        /**
         * The names starting with an uppercase letter come first, from
         * BaseQuickAdapter_databinding_support at 2131492865 to Translate at …873. Every uppercase
         * letter has a lower code than every lowercase one, so action0 follows at …874.
         */
        @IdRes
        public static final int BaseQuickAdapter_databinding_support = 2131492865;
        @IdRes
        public static final int BaseQuickAdapter_dragging_support = 2131492866;
        @IdRes
        public static final int BaseQuickAdapter_swiping_support = 2131492867;
        @IdRes
        public static final int BaseQuickAdapter_viewholder_support = 2131492868;
        @IdRes
        public static final int FixedBehind = 2131492869;
        @IdRes
        public static final int FixedFront = 2131492870;
        @IdRes
        public static final int MatchLayout = 2131492871;
        @IdRes
        public static final int Scale = 2131492872;
        @IdRes
        public static final int Translate = 2131492873;
        /**
         * action0 (2131492874) precedes action_bar (…875), because the digit '0' has a lower code
         * than '_'.
         */
        @IdRes
        public static final int action0 = 2131492874;
        /**
         * The action_bar names take 2131492875 to 2131492881. action_bar is the shortest and comes
         * first, and action_bar_activity_content and the others follow in letter order after the
         * second underscore.
         */
        @IdRes
        public static final int action_bar = 2131492875;
        @IdRes
        public static final int action_bar_activity_content = 2131492876;
        @IdRes
        public static final int action_bar_container = 2131492877;
        @IdRes
        public static final int action_bar_root = 2131492878;
        @IdRes
        public static final int action_bar_spinner = 2131492879;
        @IdRes
        public static final int action_bar_subtitle = 2131492880;
        @IdRes
        public static final int action_bar_title = 2131492881;
        @IdRes
        public static final int action_container = 2131492882;
        @IdRes
        public static final int action_context_bar = 2131492883;
        @IdRes
        public static final int action_divider = 2131492884;
        @IdRes
        public static final int action_image = 2131492885;
        @IdRes
        public static final int action_menu_divider = 2131492886;
        @IdRes
        public static final int action_menu_presenter = 2131492887;
        @IdRes
        public static final int action_mode_bar = 2131492888;
        @IdRes
        public static final int action_mode_bar_stub = 2131492889;
        @IdRes
        public static final int action_mode_close_button = 2131492890;
        @IdRes
        public static final int action_text = 2131492891;
        @IdRes
        public static final int actions = 2131492892;
        @IdRes
        public static final int activity_chooser_view_content = 2131492893;
        @IdRes
        public static final int add = 2131492894;
        @IdRes
        public static final int alertTitle = 2131492895;
        @IdRes
        public static final int always = 2131492896;
        @IdRes
        public static final int async = 2131492897;
        @IdRes
        public static final int beginning = 2131492898;
        @IdRes
        public static final int blocking = 2131492899;
        @IdRes
        public static final int bottom = 2131492900;
        /**
         * The six btn_ IDs run from btn_again at 2131492901 to btn_use_module at …906. buttonPanel
         * follows at …907 because 'u' sorts after '_'.
         */
        @IdRes
        public static final int btn_again = 2131492901;
        @IdRes
        public static final int btn_appoint = 2131492902;
        @IdRes
        public static final int btn_publish = 2131492903;
        @IdRes
        public static final int btn_see_detail = 2131492904;
        @IdRes
        public static final int btn_step_one = 2131492905;
        @IdRes
        public static final int btn_use_module = 2131492906;
        @IdRes
        public static final int buttonPanel = 2131492907;
        @IdRes
        public static final int cancel_action = 2131492908;
        @IdRes
        public static final int cb_check = 2131492909;
        @IdRes
        public static final int center = 2131492910;
        @IdRes
        public static final int checkbox = 2131492911;
        @IdRes
        public static final int chronometer = 2131492912;
        @IdRes
        public static final int collapseActionView = 2131492913;
        @IdRes
        public static final int contentPanel = 2131492914;
        @IdRes
        public static final int custom = 2131492915;
        @IdRes
        public static final int customPanel = 2131492916;
        @IdRes
        public static final int day = 2131492917;
        @IdRes
        public static final int decor_content_parent = 2131492918;
        @IdRes
        public static final int default_activity_button = 2131492919;
        @IdRes
        public static final int disableHome = 2131492920;
        @IdRes
        public static final int edit_query = 2131492921;
        @IdRes
        public static final int end = 2131492922;
        @IdRes
        public static final int end_padder = 2131492923;
        /**
         * Case and underscores make distinct names. etCustomerName is 2131492924, etPhone is …925,
         * et_addr is …926 and et_phone is …928, so etPhone and et_phone are different IDs that
         * must not be swapped.
         */
        @IdRes
        public static final int etCustomerName = 2131492924;
        @IdRes
        public static final int etPhone = 2131492925;
        @IdRes
        public static final int et_addr = 2131492926;
        @IdRes
        public static final int et_meet_name = 2131492927;
        @IdRes
        public static final int et_phone = 2131492928;
        @IdRes
        public static final int et_total_people = 2131492929;
        @IdRes
        public static final int expand_activities_button = 2131492930;
        @IdRes
        public static final int expanded_menu = 2131492931;
        @IdRes
        public static final int fitXY = 2131492932;
        @IdRes
        public static final int forever = 2131492933;
        @IdRes
        public static final int home = 2131492934;
        @IdRes
        public static final int homeAsUp = 2131492935;
        @IdRes
        public static final int hour = 2131492936;
        /**
         * i_customer_from here is 2131492937, while R2.string.i_customer_from is 2132082733. The
         * same name refers to two unrelated resources, told apart only by the group it is read
         * from.
         */
        @IdRes
        public static final int i_customer_from = 2131492937;
        /**
         * icon here is 2131492938, different from R2.attr.icon at 2130968732. icon_group follows
         * at …939 by the prefix rule.
         */
        @IdRes
        public static final int icon = 2131492938;
        @IdRes
        public static final int icon_group = 2131492939;
        @IdRes
        public static final int ifRoom = 2131492940;
        @IdRes
        public static final int image = 2131492941;
        @IdRes
        public static final int include_header = 2131492942;
        @IdRes
        public static final int info = 2131492943;
        @IdRes
        public static final int italic = 2131492944;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131492945;
        /**
         * The thirteen iv_ IDs run from iv_addr_list at 2131492946 to iv_state at …958. Adding one
         * between them would shift every later ID, up to year.
         */
        @IdRes
        public static final int iv_addr_list = 2131492946;
        @IdRes
        public static final int iv_arrow = 2131492947;
        @IdRes
        public static final int iv_back = 2131492948;
        @IdRes
        public static final int iv_call = 2131492949;
        @IdRes
        public static final int iv_check = 2131492950;
        @IdRes
        public static final int iv_empty = 2131492951;
        @IdRes
        public static final int iv_img = 2131492952;
        @IdRes
        public static final int iv_left = 2131492953;
        @IdRes
        public static final int iv_no_net = 2131492954;
        @IdRes
        public static final int iv_plus = 2131492955;
        @IdRes
        public static final int iv_right = 2131492956;
        @IdRes
        public static final int iv_share = 2131492957;
        @IdRes
        public static final int iv_state = 2131492958;
        @IdRes
        public static final int left = 2131492959;
        @IdRes
        public static final int line1 = 2131492960;
        @IdRes
        public static final int line2 = 2131492961;
        @IdRes
        public static final int line3 = 2131492962;
        @IdRes
        public static final int linear_wheel = 2131492963;
        @IdRes
        public static final int listMode = 2131492964;
        @IdRes
        public static final int list_item = 2131492965;
        @IdRes
        public static final int ll_pyq = 2131492966;
        @IdRes
        public static final int ll_wx_friend = 2131492967;
        /**
         * The three load_more_ IDs take 2131492968 to 2131492970, and loading_progress and
         * loading_text follow at …971 and …972. The sort compares "load_" with "loadi", and '_'
         * has a lower code than 'i'.
         */
        @IdRes
        public static final int load_more_load_end_view = 2131492968;
        @IdRes
        public static final int load_more_load_fail_view = 2131492969;
        @IdRes
        public static final int load_more_loading_view = 2131492970;
        @IdRes
        public static final int loading_progress = 2131492971;
        @IdRes
        public static final int loading_text = 2131492972;
        @IdRes
        public static final int media_actions = 2131492973;
        @IdRes
        public static final int message = 2131492974;
        @IdRes
        public static final int middle = 2131492975;
        @IdRes
        public static final int minute = 2131492976;
        @IdRes
        public static final int month = 2131492977;
        @IdRes
        public static final int multiply = 2131492978;
        @IdRes
        public static final int never = 2131492979;
        @IdRes
        public static final int none = 2131492980;
        @IdRes
        public static final int normal = 2131492981;
        @IdRes
        public static final int notification_background = 2131492982;
        @IdRes
        public static final int notification_main_column = 2131492983;
        @IdRes
        public static final int notification_main_column_container = 2131492984;
        @IdRes
        public static final int parentPanel = 2131492985;
        @IdRes
        public static final int pb_load = 2131492986;
        @IdRes
        public static final int pop_layout = 2131492987;
        @IdRes
        public static final int progress_circular = 2131492988;
        @IdRes
        public static final int progress_horizontal = 2131492989;
        @IdRes
        public static final int pyq = 2131492990;
        @IdRes
        public static final int radio = 2131492991;
        /**
         * The four rcv_ IDs take 2131492992 to 2131492995 in letter order of their suffixes:
         * customer, logs, meet, modules.
         */
        @IdRes
        public static final int rcv_customer = 2131492992;
        @IdRes
        public static final int rcv_logs = 2131492993;
        @IdRes
        public static final int rcv_meet = 2131492994;
        @IdRes
        public static final int rcv_modules = 2131492995;
        @IdRes
        public static final int right = 2131492996;
        @IdRes
        public static final int right_icon = 2131492997;
        @IdRes
        public static final int right_side = 2131492998;
        /**
         * rlMeet (2131492999) and rlVisiting (2131493000) come before the ten rl_ names starting
         * at rl_bottom (…3001), because uppercase letters have lower codes than '_'. That gives
         * twelve rl-prefixed IDs in all.
         */
        @IdRes
        public static final int rlMeet = 2131492999;
        @IdRes
        public static final int rlVisiting = 2131493000;
        @IdRes
        public static final int rl_bottom = 2131493001;
        @IdRes
        public static final int rl_content = 2131493002;
        @IdRes
        public static final int rl_customer_from = 2131493003;
        @IdRes
        public static final int rl_meet_end_time = 2131493004;
        @IdRes
        public static final int rl_name = 2131493005;
        @IdRes
        public static final int rl_people_sum = 2131493006;
        @IdRes
        public static final int rl_phone = 2131493007;
        @IdRes
        public static final int rl_sign_up_time = 2131493008;
        @IdRes
        public static final int rl_start_time = 2131493009;
        @IdRes
        public static final int rl_title = 2131493010;
        @IdRes
        public static final int screen = 2131493011;
        @IdRes
        public static final int scrollIndicatorDown = 2131493012;
        @IdRes
        public static final int scrollIndicatorUp = 2131493013;
        /**
         * scrollView is 2131493014 and scroll_view is 2131493015. The two names differ only in
         * case and underscore, yet they are separate IDs.
         */
        @IdRes
        public static final int scrollView = 2131493014;
        @IdRes
        public static final int scroll_view = 2131493015;
        /**
         * The ten search_ IDs run from search_badge at 2131493016 to search_voice_btn at …025 in
         * letter order of the part after the prefix.
         */
        @IdRes
        public static final int search_badge = 2131493016;
        @IdRes
        public static final int search_bar = 2131493017;
        @IdRes
        public static final int search_button = 2131493018;
        @IdRes
        public static final int search_close_btn = 2131493019;
        @IdRes
        public static final int search_edit_frame = 2131493020;
        @IdRes
        public static final int search_go_btn = 2131493021;
        @IdRes
        public static final int search_mag_icon = 2131493022;
        @IdRes
        public static final int search_plate = 2131493023;
        @IdRes
        public static final int search_src_text = 2131493024;
        @IdRes
        public static final int search_voice_btn = 2131493025;
        @IdRes
        public static final int select_dialog_listview = 2131493026;
        /**
         * sfl_refresh (2131493027) sits between select_dialog_listview and shortcut purely by text
         * order.
         */
        @IdRes
        public static final int sfl_refresh = 2131493027;
        @IdRes
        public static final int shortcut = 2131493028;
        @IdRes
        public static final int showCustom = 2131493029;
        @IdRes
        public static final int showHome = 2131493030;
        @IdRes
        public static final int showTitle = 2131493031;
        @IdRes
        public static final int spacer = 2131493032;
        @IdRes
        public static final int split_action_bar = 2131493033;
        /**
         * The three src_ IDs take 2131493034 to 2131493036. src_atop precedes src_in because 'a'
         * comes before 'i'.
         */
        @IdRes
        public static final int src_atop = 2131493034;
        @IdRes
        public static final int src_in = 2131493035;
        @IdRes
        public static final int src_over = 2131493036;
        @IdRes
        public static final int start = 2131493037;
        @IdRes
        public static final int status_bar_latest_event_content = 2131493038;
        @IdRes
        public static final int submenuarrow = 2131493039;
        @IdRes
        public static final int submit_area = 2131493040;
        @IdRes
        public static final int tabMode = 2131493041;
        @IdRes
        public static final int tag_transition_group = 2131493042;
        @IdRes
        public static final int text = 2131493043;
        @IdRes
        public static final int text2 = 2131493044;
        @IdRes
        public static final int textSpacerNoButtons = 2131493045;
        @IdRes
        public static final int textSpacerNoTitle = 2131493046;
        @IdRes
        public static final int time = 2131493047;
        /**
         * title here is 2131493048, different from R2.attr.title at 2130968907.
         * titleDividerNoCustom follows at …049 and title_template at …050, since 'D' has a lower
         * code than '_'.
         */
        @IdRes
        public static final int title = 2131493048;
        @IdRes
        public static final int titleDividerNoCustom = 2131493049;
        @IdRes
        public static final int title_template = 2131493050;
        @IdRes
        public static final int toolbar = 2131493051;
        @IdRes
        public static final int top = 2131493052;
        @IdRes
        public static final int topPanel = 2131493053;
        /**
         * The tv_ IDs form one run of 47, from tv_begin_time at 2131493054 to tv_txt at …100.
         * Among them, tv_cancel precedes tv_cancel_share, and tv_meet_end_date precedes
         * tv_meet_end_time.
         */
        @IdRes
        public static final int tv_begin_time = 2131493054;
        @IdRes
        public static final int tv_cancel = 2131493055;
        @IdRes
        public static final int tv_cancel_share = 2131493056;
        @IdRes
        public static final int tv_choose_meet = 2131493057;
        @IdRes
        public static final int tv_confirm = 2131493058;
        @IdRes
        public static final int tv_content = 2131493059;
        @IdRes
        public static final int tv_customer = 2131493060;
        @IdRes
        public static final int tv_customer_from = 2131493061;
        @IdRes
        public static final int tv_dead_line = 2131493062;
        @IdRes
        public static final int tv_empty_title = 2131493063;
        @IdRes
        public static final int tv_end_time = 2131493064;
        /**
         * tv_line1 (2131493065) and tv_load_dialog (…066) follow tv_end_time. The tv_meet_ names
         * start at tv_meet_addr_txt (…067) and run to tv_meet_start_txt (…076).
         */
        @IdRes
        public static final int tv_line1 = 2131493065;
        @IdRes
        public static final int tv_load_dialog = 2131493066;
        @IdRes
        public static final int tv_meet_addr_txt = 2131493067;
        @IdRes
        public static final int tv_meet_end_date = 2131493068;
        @IdRes
        public static final int tv_meet_end_time = 2131493069;
        @IdRes
        public static final int tv_meet_end_txt = 2131493070;
        @IdRes
        public static final int tv_meet_name = 2131493071;
        @IdRes
        public static final int tv_meet_name_txt = 2131493072;
        @IdRes
        public static final int tv_meet_sign_up_end_time_txt = 2131493073;
        @IdRes
        public static final int tv_meet_start_date = 2131493074;
        @IdRes
        public static final int tv_meet_start_time = 2131493075;
        @IdRes
        public static final int tv_meet_start_txt = 2131493076;
        @IdRes
        public static final int tv_meeting = 2131493077;
        /**
         * tv_name (2131493078) precedes tv_name_txt (…079), and the same prefix rule pairs
         * tv_people_sum with tv_people_sum_txt and tv_phone with tv_phone_txt.
         */
        @IdRes
        public static final int tv_name = 2131493078;
        @IdRes
        public static final int tv_name_txt = 2131493079;
        @IdRes
        public static final int tv_people_sum = 2131493080;
        @IdRes
        public static final int tv_people_sum_txt = 2131493081;
        @IdRes
        public static final int tv_phone = 2131493082;
        @IdRes
        public static final int tv_phone_txt = 2131493083;
        @IdRes
        public static final int tv_plus = 2131493084;
        @IdRes
        public static final int tv_prompt = 2131493085;
        @IdRes
        public static final int tv_quit = 2131493086;
        @IdRes
        public static final int tv_right = 2131493087;
        @IdRes
        public static final int tv_see = 2131493088;
        @IdRes
        public static final int tv_sign_deal_time_date = 2131493089;
        @IdRes
        public static final int tv_sign_deal_time_txt = 2131493090;
        @IdRes
        public static final int tv_sign_up_time = 2131493091;
        @IdRes
        public static final int tv_state = 2131493092;
        @IdRes
        public static final int tv_sub = 2131493093;
        @IdRes
        public static final int tv_suc = 2131493094;
        @IdRes
        public static final int tv_suc_txt = 2131493095;
        @IdRes
        public static final int tv_sum = 2131493096;
        @IdRes
        public static final int tv_sum_people_txt = 2131493097;
        @IdRes
        public static final int tv_sure = 2131493098;
        @IdRes
        public static final int tv_title = 2131493099;
        @IdRes
        public static final int tv_txt = 2131493100;
        @IdRes
        public static final int uniform = 2131493101;
        @IdRes
        public static final int up = 2131493102;
        @IdRes
        public static final int useLogo = 2131493103;
        @IdRes
        public static final int vp_content = 2131493104;
        @IdRes
        public static final int webView = 2131493105;
        @IdRes
        public static final int withText = 2131493106;
        @IdRes
        public static final int wrap_content = 2131493107;
        /**
         * year is the last and highest ID at 2131493108. It is below the first integer identifier,
         * 2131558401.
         */
        @IdRes
        public static final int year = 2131493108;
    }

    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @IntegerRes
        public static final int abc_max_action_buttons = 2131558403;
        /**
         * cancel_button_image_alpha (2131558404) and config_tooltipAnimTime (…405) follow the
         * three abc_ entries, and status_bar_notification_info_maxnum closes the group at …406.
         */
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558404;
        @IntegerRes
        public static final int config_tooltipAnimTime = 2131558405;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558406;
    }

    public static final class string {
        /**
         * The first 31 entries are abc_ strings, 2132082689 to 2132082719.
         * abc_action_bar_home_description precedes its _format variant by the prefix rule.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 2132082689;
        @StringRes
        public static final int abc_action_bar_home_description_format = 2132082690;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2132082691;
        @StringRes
        public static final int abc_action_bar_up_description = 2132082692;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2132082693;
        @StringRes
        public static final int abc_action_mode_done = 2132082694;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2132082695;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2132082696;
        /**
         * abc_capital_off (2132082697) precedes abc_capital_on (…698) because 'f' has a lower code
         * than 'n'.
         */
        @StringRes
        public static final int abc_capital_off = 2132082697;
        @StringRes
        public static final int abc_capital_on = 2132082698;
        /**
         * The twelve abc_font_family names take 2132082699 to 2132082710. The numbered display_1
         * through display_4 keep numeric order only because each numeral is a single digit.
         */
        @StringRes
        public static final int abc_font_family_body_1_material = 2132082699;
        @StringRes
        public static final int abc_font_family_body_2_material = 2132082700;
        @StringRes
        public static final int abc_font_family_button_material = 2132082701;
        @StringRes
        public static final int abc_font_family_caption_material = 2132082702;
        @StringRes
        public static final int abc_font_family_display_1_material = 2132082703;
        @StringRes
        public static final int abc_font_family_display_2_material = 2132082704;
        @StringRes
        public static final int abc_font_family_display_3_material = 2132082705;
        @StringRes
        public static final int abc_font_family_display_4_material = 2132082706;
        @StringRes
        public static final int abc_font_family_headline_material = 2132082707;
        @StringRes
        public static final int abc_font_family_menu_material = 2132082708;
        @StringRes
        public static final int abc_font_family_subhead_material = 2132082709;
        @StringRes
        public static final int abc_font_family_title_material = 2132082710;
        @StringRes
        public static final int abc_search_hint = 2132082711;
        @StringRes
        public static final int abc_searchview_description_clear = 2132082712;
        @StringRes
        public static final int abc_searchview_description_query = 2132082713;
        @StringRes
        public static final int abc_searchview_description_search = 2132082714;
        @StringRes
        public static final int abc_searchview_description_submit = 2132082715;
        @StringRes
        public static final int abc_searchview_description_voice = 2132082716;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2132082717;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2132082718;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2132082719;
        /**
         * act_net_disconnect (2132082720) and app_name (…721) sit between the abc_ run and the i_
         * run. A string sorting between "abc_" and "i_" would shift every i_ value.
         */
        @StringRes
        public static final int act_net_disconnect = 2132082720;
        @StringRes
        public static final int app_name = 2132082721;
        /**
         * The i_ strings form one run of 59, from i_appoint_again at 2132082722 to i_watch_detail
         * at …780, ordered only by the characters after the prefix.
         */
        @StringRes
        public static final int i_appoint_again = 2132082722;
        @StringRes
        public static final int i_appoint_customer = 2132082723;
        /**
         * i_appoint_customer2 (2132082724) follows i_appoint_customer (…723) by the prefix rule.
         * i_choose_meet2 and i_input_phone2 likewise follow their shorter names directly.
         */
        @StringRes
        public static final int i_appoint_customer2 = 2132082724;
        @StringRes
        public static final int i_appoint_fail = 2132082725;
        @StringRes
        public static final int i_appoint_fail_detail = 2132082726;
        @StringRes
        public static final int i_appoint_success = 2132082727;
        @StringRes
        public static final int i_appoint_success_detail = 2132082728;
        @StringRes
        public static final int i_choose_meet = 2132082729;
        @StringRes
        public static final int i_choose_meet2 = 2132082730;
        @StringRes
        public static final int i_customer = 2132082731;
        @StringRes
        public static final int i_customer_detail = 2132082732;
        @StringRes
        public static final int i_customer_from = 2132082733;
        @StringRes
        public static final int i_customer_name = 2132082734;
        @StringRes
        public static final int i_customer_phone = 2132082735;
        @StringRes
        public static final int i_delete_meet_content = 2132082736;
        @StringRes
        public static final int i_input_addr = 2132082737;
        @StringRes
        public static final int i_input_customer_name = 2132082738;
        @StringRes
        public static final int i_input_end_time = 2132082739;
        @StringRes
        public static final int i_input_phone = 2132082740;
        @StringRes
        public static final int i_input_phone2 = 2132082741;
        @StringRes
        public static final int i_input_start_time = 2132082742;
        @StringRes
        public static final int i_input_time = 2132082743;
        @StringRes
        public static final int i_input_total_people = 2132082744;
        @StringRes
        public static final int i_intro_customer_blank = 2132082745;
        @StringRes
        public static final int i_intro_meeting = 2132082746;
        @StringRes
        public static final int i_join_people_sum = 2132082747;
        @StringRes
        public static final int i_meet_addr_blank = 2132082748;
        /**
         * The three i_meet_end_time names take 2132082749 to 2132082751. The bare name comes
         * first, then _date, then _txt, and the start-time trio follows the same pattern at …755
         * to …757.
         */
        @StringRes
        public static final int i_meet_end_time = 2132082749;
        @StringRes
        public static final int i_meet_end_time_date = 2132082750;
        @StringRes
        public static final int i_meet_end_time_txt = 2132082751;
        @StringRes
        public static final int i_meet_name = 2132082752;
        @StringRes
        public static final int i_meet_name_blank = 2132082753;
        @StringRes
        public static final int i_meet_sign_up_time = 2132082754;
        @StringRes
        public static final int i_meet_start_time = 2132082755;
        @StringRes
        public static final int i_meet_start_time_date = 2132082756;
        @StringRes
        public static final int i_meet_start_time_txt = 2132082757;
        @StringRes
        public static final int i_meet_total_people_blank = 2132082758;
        @StringRes
        public static final int i_phone = 2132082759;
        @StringRes
        public static final int i_phone_blank = 2132082760;
        @StringRes
        public static final int i_pop_confirm = 2132082761;
        @StringRes
        public static final int i_pop_quit = 2132082762;
        @StringRes
        public static final int i_publish = 2132082763;
        @StringRes
        public static final int i_publish_logs = 2132082764;
        @StringRes
        public static final int i_publish_meet = 2132082765;
        @StringRes
        public static final int i_publish_success = 2132082766;
        @StringRes
        public static final int i_publish_success_detail = 2132082767;
        @StringRes
        public static final int i_see_meet_module = 2132082768;
        @StringRes
        public static final int i_see_module = 2132082769;
        @StringRes
        public static final int i_sign_dead_time_date = 2132082770;
        @StringRes
        public static final int i_sign_dead_time_txt = 2132082771;
        @StringRes
        public static final int i_sign_up_customer = 2132082772;
        @StringRes
        public static final int i_signing_up = 2132082773;
        @StringRes
        public static final int i_step_one = 2132082774;
        /**
         * i_test_name, i_test_name_long and i_test_title take 2132082775 to 2132082777, ordered by
         * the prefix rule and then by 'n' before 't'.
         */
        @StringRes
        public static final int i_test_name = 2132082775;
        @StringRes
        public static final int i_test_name_long = 2132082776;
        @StringRes
        public static final int i_test_title = 2132082777;
        @StringRes
        public static final int i_use_module = 2132082778;
        @StringRes
        public static final int i_want_appoint = 2132082779;
        @StringRes
        public static final int i_watch_detail = 2132082780;
        /**
         * load_end (2132082781) and load_failed (…782) precede loading (…783), because '_' has a
         * lower code than 'i'.
         */
        @StringRes
        public static final int load_end = 2132082781;
        @StringRes
        public static final int load_failed = 2132082782;
        @StringRes
        public static final int loading = 2132082783;
        /**
         * The eight picker_ strings run from picker_cancel at 2132082784 to picker_year at …791 in
         * letter order, so their order does not follow year, month, day.
         */
        @StringRes
        public static final int picker_cancel = 2132082784;
        @StringRes
        public static final int picker_day = 2132082785;
        @StringRes
        public static final int picker_hour = 2132082786;
        @StringRes
        public static final int picker_minute = 2132082787;
        @StringRes
        public static final int picker_month = 2132082788;
        @StringRes
        public static final int picker_sure = 2132082789;
        @StringRes
        public static final int picker_title = 2132082790;
        @StringRes
        public static final int picker_year = 2132082791;
        @StringRes
        public static final int search_menu_title = 2132082792;
        /**
         * The srl_ strings form one run of 17, from srl_component_falsify at 2132082793 to
         * srl_header_update at …809. The footer names precede the header names, as they do in the
         * srl-prefixed attributes.
         */
        @StringRes
        public static final int srl_component_falsify = 2132082793;
        @StringRes
        public static final int srl_content_empty = 2132082794;
        @StringRes
        public static final int srl_footer_failed = 2132082795;
        @StringRes
        public static final int srl_footer_finish = 2132082796;
        @StringRes
        public static final int srl_footer_loading = 2132082797;
        @StringRes
        public static final int srl_footer_nothing = 2132082798;
        @StringRes
        public static final int srl_footer_pulling = 2132082799;
        @StringRes
        public static final int srl_footer_refreshing = 2132082800;
        @StringRes
        public static final int srl_footer_release = 2132082801;
        @StringRes
        public static final int srl_header_failed = 2132082802;
        @StringRes
        public static final int srl_header_finish = 2132082803;
        @StringRes
        public static final int srl_header_loading = 2132082804;
        @StringRes
        public static final int srl_header_pulling = 2132082805;
        @StringRes
        public static final int srl_header_refreshing = 2132082806;
        @StringRes
        public static final int srl_header_release = 2132082807;
        @StringRes
        public static final int srl_header_secondary = 2132082808;
        @StringRes
        public static final int srl_header_update = 2132082809;
        /**
         * This is the highest value in the whole file, 2132082810. It is 15400837 below
         * Integer.MAX_VALUE (2147483647), so every constant here is a positive int.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 2132082810;
    }
}
