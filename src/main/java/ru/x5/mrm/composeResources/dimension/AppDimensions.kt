package ru.x5.mrm.composeResources.dimension

import androidx.compose.ui.unit.Dp

/**
 * As data classes, two sets holding the same values compare equal, and copy() can derive a
 * variant, for example changing isTablet while keeping every offset and size.
 */
data class AppDimensions(
    val offset: Offset,
    val size: Size,
    val isTablet: Boolean
) {

    /**
     * No field has a default, so every set that is built must supply all of them. Names like dp16
     * are not checked against the value passed, and nothing here enforces that the dpN values grow
     * in order.
     */
    data class Offset(
        val side: Dp,

        // General offsets
        val dp2: Dp,
        val dp4: Dp,
        val dp6: Dp,
        val dp8: Dp,
        val dp10: Dp,
        val dp12: Dp,
        val dp14: Dp,
        val dp16: Dp,
        val dp18: Dp,
        val dp20: Dp,
        val dp22: Dp,
        val dp24: Dp,
        val dp30: Dp,
        val dp32: Dp,
        val dp40: Dp,
        val dp64: Dp,

        val buttonBetweenElements: Dp,
        val buttonBetweenElementsSmall: Dp,

        val buttonHorizontal: Dp,
        val buttonHorizontalSmall: Dp,
        val buttonHorizontalSmallest: Dp,

        val buttonHorizontalWithIcon: Dp,

        val checkboxRadioText: Dp,

        val chipBetweenElements: Dp,
        val chipHorizontal: Dp,

        val fabSpace: Dp,

        val iconText: Dp,

        val menuIcon: Dp,

        val placeholderVertical: Dp,

        val radioVertical: Dp,

        val stickyHeader: Dp,

        val swipeableIndicator: Dp,

        val toolbarTitle: Dp,
    )

    /**
     * swipeableIndicator exists both here and in Offset as separate fields, so setting one leaves
     * the other unchanged.
     */
    data class Size(
        // Badges
        val badge: Dp,
        val badgeSmall: Dp,

        // Blur
        val blurRadius: Dp,

        val buttonHeight: Dp,
        val buttonHeightCompact: Dp,

        // Capture rectangle
        val captureRectangleWidth: Dp,
        val captureRectangleHeight: Dp,
        val captureSquare: Dp,

        val chipHeight: Dp,
        val commentButtonHeight: Dp,

        // Footer
        val footerBarHeight: Dp,
        val footerBarCompactHeight: Dp,

        // Icons and images
        val icon: Dp,
        val iconSmall: Dp,
        val iconLabelOuter: Dp,
        val iconLabelInner: Dp,
        val imageXS: Dp,
        val imageS: Dp,
        val imageM: Dp,
        val imageL: Dp,
        val imageXL: Dp,

        val labelHeight: Dp,
        val labelHeightSmall: Dp,

        // List items
        val listItemMinHeight: Dp,

        // Loader
        val loaderIndicator: Dp,

        // Person photo sizes
        val personPhotoXS: Dp,
        val personPhotoS: Dp,
        val personPhotoM: Dp,
        val personPhotoL: Dp,

        // Swipeable
        val swipeableIndicator: Dp,
        val swipeableIndicatorThickness: Dp,
        val swipeableArea: Dp,

        // Navigation
        val tabHeight: Dp,
        val navigationBarHeight: Dp,

        // Text fields
        val textFieldHeight: Dp,
        val textFieldDenseHeight: Dp,

        val toolbarHeight: Dp,

        val touchTargetDefault: Dp,
        val touchTargetMinimum: Dp
    )
}
