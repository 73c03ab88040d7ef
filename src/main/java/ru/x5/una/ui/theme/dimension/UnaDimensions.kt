/*
 * Defines the Una theme's spacing and size tokens as two nested groups of Dp values and makes them
 * available to Compose through a static composition local whose default comes from dimensions().
 * Components read LocalUnaDimensions.current. A theme can replace the whole set by providing
 * another UnaDimensions instance. Every field is a Dp and dimensions() passes the values by
 * position, so the order of the constructor parameters and the order of the literals must stay in
 * step.
 */
package ru.x5.una.ui.theme.dimension

import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * Paddings and gaps are grouped under offset and component measurements under size. Because it is
 * a data class, copy() can derive a variant that changes only some values, for example
 * dimensions().copy(size = ...).
 */
data class UnaDimensions(
    val offset: Offset,
    val size: Size
) {
    /**
     * Paddings and gaps. Each dpN field holds the value in its name, so dp30 is 30.dp. side is
     * 16.dp, the same as dp16. The component-specific paddings follow, for example fabSpace at
     * 88.dp and fabSpaceSmall at 72.dp.
     */
    data class Offset(
        val side: Dp,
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
        val badgeWithContentHorizontalPadding: Dp,
        val buttonContentHorizontalPadding: Dp,
        val buttonContentHorizontalPaddingLarge: Dp,
        val buttonContentHorizontalPaddingSmall: Dp,
        val buttonContentRowIconPadding: Dp,
        val buttonContentRowBadgePadding: Dp,
        val chipContentPadding: Dp,
        val chipHorizontalPadding: Dp,
        val chipHorizontalPaddingSmall: Dp,
        val employeeContentPadding: Dp,
        val fabSpace: Dp,
        val fabSpaceSmall: Dp,
        val labelHorizontalContentPadding: Dp,
        val labelHorizontalContentPaddingLarge: Dp,
        val labelHorizontalContentPaddingSmall: Dp,
        val labelIconPadding: Dp,
        val listCellContentPadding: Dp,
        val searchButtonHorizontalPadding: Dp,
        val topAppBarSubtitlePadding: Dp,
    )

    /**
     * Heights, widths, icon and photo sizes, and one corner radius. For example,
     * buttonSmallHeight, buttonHeight and buttonLargeHeight are 32, 40 and 48 dp, and the scan
     * capture rectangle is 328 by 176 dp next to a 200 dp square. Adding a field here without
     * adding its value at the same position in dimensions() shifts every later value by one, with
     * no compile error.
     */
    data class Size(
        val awardPictureSizeMedium: Dp,
        val awardPictureSizeLarge: Dp,
        val awardThumbnailSize: Dp,
        val badge: Dp,
        val badgeLarge: Dp,
        val buttonHeight: Dp,
        val buttonLargeHeight: Dp,
        val buttonSmallHeight: Dp,
        val chipHeight: Dp,
        val chipMaxWidth: Dp,
        val dialogCornerRadius: Dp,
        val icon: Dp,
        val iconButton: Dp,
        val iconContainer: Dp,
        val iconLarge: Dp,
        val iconSmall: Dp,
        val labelHeight: Dp,
        val labelSmallHeight: Dp,
        val listCellMinHeight: Dp,
        val navigationBarHeight: Dp,
        val photoSizeSmall: Dp,
        val photoSizeMedium: Dp,
        val photoSizeLarge: Dp,
        val photoSizeExtraLarge: Dp,
        val progressIndicatorHeight: Dp,
        val pullToRefreshContainerSize: Dp,
        val scanCaptureRectangleWidth: Dp,
        val scanCaptureRectangleHeight: Dp,
        val scanCaptureSquare: Dp,
        val searchButtonHeight: Dp,
        val topBarHeight: Dp,
        val widgetMinWidth: Dp,
        val widgetMinHeight: Dp,
        val linearProgressHeight: Dp,
        val circularProgressIndicatorSize: Dp,
        val touchTargetDefault: Dp
    )
}

/**
 * A static local is cheap to read, but providing a different value recomposes the whole provided
 * subtree rather than only the readers. With no provider above, reads fall back to the values
 * built by dimensions().
 */
public val LocalUnaDimensions: ProvidableCompositionLocal<UnaDimensions> = staticCompositionLocalOf { dimensions() }

// Values are passed in the constructor parameter order of Offset and Size.
public fun dimensions(): UnaDimensions =
    UnaDimensions(
        UnaDimensions.Offset(
            16.dp,
            2.dp,
            4.dp,
            6.dp,
            8.dp,
            10.dp,
            12.dp,
            14.dp,
            16.dp,
            18.dp,
            20.dp,
            22.dp,
            24.dp,
            30.dp,
            32.dp,
            40.dp,
            4.dp,
            16.dp,
            24.dp,
            8.dp,
            8.dp,
            8.dp,
            4.dp,
            12.dp,
            8.dp,
            16.dp,
            88.dp,
            72.dp,
            4.dp,
            6.dp,
            2.dp,
            2.dp,
            16.dp,
            12.dp,
            2.dp,
        ),
        UnaDimensions.Size(
            64.dp,
            148.dp,
            24.dp,
            8.dp,
            16.dp,
            40.dp,
            48.dp,
            32.dp,
            32.dp,
            248.dp,
            24.dp,
            24.dp,
            40.dp,
            40.dp,
            36.dp,
            16.dp,
            22.dp,
            18.dp,
            56.dp,
            80.dp,
            32.dp,
            40.dp,
            48.dp,
            60.dp,
            4.dp,
            40.dp,
            328.dp,
            176.dp,
            200.dp,
            44.dp,
            64.dp,
            160.dp,
            144.dp,
            8.dp,
            56.dp,
            40.dp,
        ),
    )
