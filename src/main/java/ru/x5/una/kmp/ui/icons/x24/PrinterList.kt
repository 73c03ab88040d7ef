/*
 * Builds a 24 by 24 icon of a printer outline with three stacked bars at its left as a Compose
 * ImageVector. The vector is built on the first read and cached in a private top-level field, so
 * every later read returns the same instance. Everything is drawn by one black path with the
 * EvenOdd fill rule, made of five closed contours. Coordinates are viewport units that map one to
 * one onto dp at the default size.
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
 * Extension properties cannot have a backing field, so the built vector is kept in the separate
 * file-level variable below and this getter only reads or fills it.
 */
public val UnaIcons.x24.PrinterList: ImageVector
    get() {
        if (_printerList != null) {
            // The !! is needed because Kotlin will not smart-cast a mutable property after a null
            // check, even one just made.
            return _printerList!!
        }
        // A 24 dp default size over a 24 unit viewport makes one path unit equal one dp when drawn
        // at default size.
        _printerList =
            Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterList",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                // Under EvenOdd a point is filled when a ray from it crosses the path's contours
                // an odd number of times, so a contour nested inside another becomes a hole.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = EvenOdd
                ) {
                    // The first contour traces the whole printer body as one outline: a top bar
                    // from x 8 to 19 at y 1 to 3, an inner ledge, the casing down to y 20 and a
                    // tray reaching y 23, then back to the start.
                    moveTo(9.0f, 1.0f)
                    // Two curveTo calls with 0.55228 offsets approximate quarter circles of radius
                    // 1; together they round the bar's left end from (9,1) via (8,2) to (9,3).
                    curveTo(8.44772f, 1.0f, 8.0f, 1.44772f, 8.0f, 2.0f)
                    curveTo(8.0f, 2.55228f, 8.44772f, 3.0f, 9.0f, 3.0f)
                    horizontalLineTo(17.0f)
                    verticalLineTo(9.0f)
                    horizontalLineTo(11.0f)
                    curveTo(10.4477f, 9.0f, 10.0f, 9.44772f, 10.0f, 10.0f)
                    curveTo(10.0f, 10.5523f, 10.4477f, 11.0f, 11.0f, 11.0f)
                    // The lines to x 18 and then x 21 lie on one straight edge, so the split does
                    // not change the shape.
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
                    verticalLineTo(13.0f)
                    curveTo(3.0f, 12.4477f, 2.55228f, 12.0f, 2.0f, 12.0f)
                    curveTo(1.44772f, 12.0f, 1.0f, 12.4477f, 1.0f, 13.0f)
                    verticalLineTo(18.0f)
                    // Offsets of 1.1046 and 0.89543 round the corner with radius 2, here from
                    // (1,18) to (3,20).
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
                    horizontalLineTo(9.0f)
                    close()
                    // This rectangle spans x 7 to 17 and y 16 to 21. A ray upward from (12,18)
                    // crosses the first contour five times, so the area lies inside the body and
                    // EvenOdd cuts the rectangle out as a hole.
                    moveTo(17.0f, 16.0f)
                    verticalLineTo(19.0f)
                    verticalLineTo(21.0f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(19.0f)
                    verticalLineTo(16.0f)
                    horizontalLineTo(17.0f)
                    close()
                    // Three pill-shaped bars, each 2 units tall with round ends, span x 0 to 6 at
                    // y 2 to 4, x 0 to 4 at y 5 to 7 and x 0 to 8 at y 8 to 10. None overlaps
                    // another contour, so each is filled.
                    moveTo(1.0f, 2.0f)
                    curveTo(0.447715f, 2.0f, 0.0f, 2.44772f, 0.0f, 3.0f)
                    curveTo(0.0f, 3.55228f, 0.447715f, 4.0f, 1.0f, 4.0f)
                    horizontalLineTo(5.0f)
                    curveTo(5.55228f, 4.0f, 6.0f, 3.55228f, 6.0f, 3.0f)
                    curveTo(6.0f, 2.44772f, 5.55228f, 2.0f, 5.0f, 2.0f)
                    horizontalLineTo(1.0f)
                    close()
                    moveTo(1.0f, 5.0f)
                    curveTo(0.447715f, 5.0f, 0.0f, 5.44771f, 0.0f, 6.0f)
                    curveTo(0.0f, 6.55228f, 0.447715f, 7.0f, 1.0f, 7.0f)
                    horizontalLineTo(3.0f)
                    curveTo(3.55228f, 7.0f, 4.0f, 6.55229f, 4.0f, 6.0f)
                    curveTo(4.0f, 5.44772f, 3.55228f, 5.0f, 3.0f, 5.0f)
                    lineTo(1.0f, 5.0f)
                    close()
                    // This bar starts at its left midpoint (0,9), not its top-left, so its final
                    // curve closes through the left cap.
                    moveTo(0.0f, 9.0f)
                    curveTo(0.0f, 8.44771f, 0.447715f, 8.0f, 1.0f, 8.0f)
                    horizontalLineTo(7.0f)
                    curveTo(7.55229f, 8.0f, 8.0f, 8.44772f, 8.0f, 9.0f)
                    curveTo(8.0f, 9.55229f, 7.55229f, 10.0f, 7.0f, 10.0f)
                    lineTo(1.0f, 10.0f)
                    curveTo(0.447715f, 10.0f, 0.0f, 9.55228f, 0.0f, 9.0f)
                    close()
                }
            }.build()
        // The field is non-null here because it was assigned just above.
        return _printerList!!
    }

/**
 * Null until the first read of PrinterList; nothing in this file resets it.
 */
private var _printerList: ImageVector? = null
