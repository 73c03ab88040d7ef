/*
 * Holds the app's spacing and size values in Dp, grouped into offsets and sizes, and exposes them
 * to Compose through a composition local. dimensions() builds the phone set. tabletDimensions()
 * starts from that set and replaces a few fields. Screens read whichever set is provided through
 * LocalAppDimensions.
 */
package ru.x5.mrm.composeResources.dimension

import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * The isTablet flag is false in dimensions() and true in tabletDimensions(). It lets callers
 * branch on the device type, not just read values.
 */
data class AppDimensions(
    val offset: Offset,
    val size: Size,
    val isTablet: Boolean
) {

    /**
     * Every field is filled by position in dimensions(), so inserting or reordering a parameter
     * silently shifts every later value. For example, the 27th argument, 88.dp, lands in fabSpace.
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

        // Phone values; tabletDimensions() enlarges them
        val horizontal: Dp = 16.dp,
        val bottom80: Dp = 80.dp,
    )

    /**
     * This is also filled positionally, with 39 arguments, so declaration order matters. For
     * example, the sixth and seventh values, 328.dp and 176.dp, become captureRectangleWidth and
     * captureRectangleHeight.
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
        val touchTargetMinimum: Dp,

        // Tablet only: tabletDimensions() sets these, phones leave them unspecified
        val widthImageAboveDialog: Dp = Dp.Unspecified,
        val heightImageAboveDialog: Dp = Dp.Unspecified,
        val widthMaxMapLoader: Dp = Dp.Unspecified,
    )
}

/**
 * Compose uses the dimensions() phone set when no provider is present. Because the local is
 * static, providing a different value recomposes the whole provided subtree.
 */
val LocalAppDimensions: ProvidableCompositionLocal<AppDimensions> = staticCompositionLocalOf { dimensions() }

/**
 * The Offset call passes 34 values, which stop before horizontal and bottom80, so those two keep
 * their 16.dp and 80.dp defaults. The three Size fields that default to Dp.Unspecified are
 * likewise left unset here.
 */
fun dimensions() = AppDimensions(
    offset = AppDimensions.Offset(
        16.dp, 2.dp, 4.dp, 6.dp, 8.dp, 10.dp, 12.dp, 14.dp, 16.dp, 18.dp,
        20.dp, 22.dp, 24.dp, 30.dp, 32.dp, 40.dp, 64.dp, 8.dp, 4.dp, 16.dp,
        8.dp, 4.dp, 14.dp, 16.dp, 8.dp, 12.dp, 88.dp, 8.dp, 16.dp, 4.dp,
        10.dp, 20.dp, 4.dp, 72.dp,
    ),
    size = AppDimensions.Size(
        16.dp, 8.dp, 16.dp, 40.dp, 32.dp, 328.dp, 176.dp, 200.dp, 32.dp, 56.dp,
        72.dp, 56.dp, 24.dp, 16.dp, 10.dp, 6.dp, 40.dp, 48.dp, 64.dp, 80.dp,
        104.dp, 22.dp, 18.dp, 64.dp, 80.dp, 36.dp, 40.dp, 48.dp, 64.dp, 32.dp,
        4.dp, 60.dp, 48.dp, 80.dp, 56.dp, 40.dp, 56.dp, 40.dp, 32.dp,
    ),
    isTablet = false,
)

// Phone dimensions with a few values enlarged for tablets.
fun tabletDimensions(): AppDimensions {
    // Building from the phone set keeps every other value identical between phones and tablets.
    val phoneDimensions = dimensions()
    // Inside run, offset and size refer to phoneDimensions' own fields, so each nested copy
    // changes only the named parameters.
    return phoneDimensions.run {
        // The data-class copies produce new objects and leave phoneDimensions unchanged.
        copy(
            offset = offset.copy(
                horizontal = 24.dp,
                bottom80 = 80.dp,
            ),
            size = size.copy(
                widthImageAboveDialog = 540.dp,
                heightImageAboveDialog = 300.dp,
                widthMaxMapLoader = 88.dp,
            ),
            isTablet = true,
        )
    }
}
