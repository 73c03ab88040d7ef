/*
 * Builds a 24 by 24 icon of a plus sign beside a printer outline as a Compose ImageVector. The
 * vector is built once on first read and cached in a private top-level field that later reads
 * return. One black EvenOdd path holds the plus sign, the printer body outline and a rectangle cut
 * out of the body. The body is the same as in PrinterList except that its top bar starts at x 8.5
 * and its left wall rises only to y 11.5.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Because an extension property has no backing field, the getter relies on the file-level cache
 * below.
 */
public val UnaIcons.x24.PrinterPlus: ImageVector
    get() {
        if (_printerPlus != null) {
            // The !! is required since a mutable property cannot be smart-cast after the null
            // check.
            return _printerPlus!!
        }
        // A 24 unit viewport at 24 dp default size keeps one path unit equal to one dp.
        _printerPlus =
            Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterPlus",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                // EvenOdd fills a point only if it lies within an odd number of contours, which is
                // what turns the inner rectangle into a hole.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = EvenOdd
                ) {
                    // The plus sign is one contour of two crossing bars 2 units thick with round
                    // ends: vertical from y 1 to 11 at x 4 to 6, horizontal from x 0 to 10 at y 5
                    // to 7, centred on (5,6).
                    moveTo(5.0f, 11.0f)
                    curveTo(4.44772f, 11.0f, 4.0f, 10.5523f, 4.0f, 10.0f)
                    verticalLineTo(7.0f)
                    horizontalLineTo(1.0f)
                    curveTo(0.447715f, 7.0f, 0.0f, 6.55228f, 0.0f, 6.0f)
                    curveTo(0.0f, 5.44772f, 0.447715f, 5.0f, 1.0f, 5.0f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(2.0f)
                    curveTo(4.0f, 1.44771f, 4.44772f, 1.0f, 5.0f, 1.0f)
                    curveTo(5.55229f, 1.0f, 6.0f, 1.44771f, 6.0f, 2.0f)
                    verticalLineTo(5.0f)
                    horizontalLineTo(9.0f)
                    curveTo(9.55229f, 5.0f, 10.0f, 5.44772f, 10.0f, 6.0f)
                    curveTo(10.0f, 6.55228f, 9.55229f, 7.0f, 9.0f, 7.0f)
                    horizontalLineTo(6.0f)
                    verticalLineTo(10.0f)
                    curveTo(6.0f, 10.5523f, 5.55228f, 11.0f, 5.0f, 11.0f)
                    close()
                    // The body outline starts at the top bar's rounded left end; the bar spans x
                    // 8.5 to 19, just right of the plus sign's reach to x 10 only at y 5 to 7.
                    moveTo(9.5f, 1.0f)
                    curveTo(8.94772f, 1.0f, 8.5f, 1.44772f, 8.5f, 2.0f)
                    curveTo(8.5f, 2.55228f, 8.94772f, 3.0f, 9.5f, 3.0f)
                    horizontalLineTo(17.0f)
                    verticalLineTo(9.0f)
                    horizontalLineTo(10.0f)
                    curveTo(9.44772f, 9.0f, 9.0f, 9.44772f, 9.0f, 10.0f)
                    curveTo(9.0f, 10.5523f, 9.44772f, 11.0f, 10.0f, 11.0f)
                    horizontalLineTo(18.0f)
                    horizontalLineTo(21.0f)
                    verticalLineTo(18.0f)
                    horizontalLineTo(19.0f)
                    verticalLineTo(16.0f)
                    curveTo(19.5523f, 16.0f, 20.0f, 15.5523f, 20.0f, 15.0f)
                    curveTo(20.0f, 14.4477f, 19.5523f, 14.0f, 19.0f, 14.0f)
                    horizontalLineTo(18.0f)
                    horizontalLineTo(6.0f)
                    horizontalLineTo(5.0f)
                    curveTo(4.44772f, 14.0f, 4.0f, 14.4477f, 4.0f, 15.0f)
                    curveTo(4.0f, 15.5523f, 4.44772f, 16.0f, 5.0f, 16.0f)
                    verticalLineTo(18.0f)
                    horizontalLineTo(3.0f)
                    // The left wall stops at y 11.5, with its rounded top at 10.5, leaving a half
                    // unit gap below the plus sign's bottom at y 11.
                    verticalLineTo(12.5f)
                    curveTo(3.0f, 11.9477f, 2.55228f, 11.5f, 2.0f, 11.5f)
                    curveTo(1.44772f, 11.5f, 1.0f, 11.9477f, 1.0f, 12.5f)
                    verticalLineTo(18.0f)
                    // Offsets of 1.1046 and 0.89543 give corners of radius 2, e.g. from (1,18) to
                    // (3,20).
                    curveTo(1.0f, 19.1046f, 1.89543f, 20.0f, 3.0f, 20.0f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(22.0f)
                    curveTo(5.0f, 22.5523f, 5.44772f, 23.0f, 6.0f, 23.0f)
                    horizontalLineTo(18.0f)
                    curveTo(18.5523f, 23.0f, 19.0f, 22.5523f, 19.0f, 22.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(21.0f)
                    curveTo(22.1046f, 20.0f, 23.0f, 19.1046f, 23.0f, 18.0f)
                    verticalLineTo(11.0f)
                    curveTo(23.0f, 9.89543f, 22.1046f, 9.0f, 21.0f, 9.0f)
                    horizontalLineTo(19.0f)
                    verticalLineTo(2.0f)
                    curveTo(19.0f, 1.44772f, 18.5523f, 1.0f, 18.0f, 1.0f)
                    horizontalLineTo(9.5f)
                    close()
                    // Rectangle x 7 to 17, y 16 to 21. It lies wholly inside the body outline, so
                    // under EvenOdd it is left unfilled.
                    moveTo(17.0f, 16.0f)
                    verticalLineTo(19.0f)
                    verticalLineTo(21.0f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(19.0f)
                    verticalLineTo(16.0f)
                    horizontalLineTo(17.0f)
                    close()
                }
            }.build()
        // The field was assigned just above, so the !! cannot fail here.
        return _printerPlus!!
    }

/**
 * Null until PrinterPlus is first read; this file never clears it.
 */
private var _printerPlus: ImageVector? = null
