/*
 * Supplies a 24 by 24 printer icon with an arrow as an extension property, building it on the
 * first read and caching it in a file-private variable. The getter returns the cached ImageVector
 * when it is set. Otherwise it runs ImageVector.Builder once, adds one opaque black even-odd path
 * made of four contours, stores the result and returns it, so later reads do no path work.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the first read of PrinterArrow. It is then set once and never reset in this file.
 */
private var _printerArrow: ImageVector? = null

public val UnaIcons.x24.PrinterArrow: ImageVector
    get() {
        if (_printerArrow != null) {
            // The !! is needed because Kotlin will not smart-cast a mutable top-level property,
            // even right after a null check.
            return _printerArrow!!
        }

        // A 24-unit viewport on a 24 dp default size maps one path unit to one dp, so the
        // coordinates below read directly as dp.
        _printerArrow = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterArrow",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With EvenOdd, a point is painted only when an odd number of contours enclose it. For
            // example, (12, 12) lies inside the body contour and the third contour, a count of
            // two, so it stays clear. (12, 15) lies only inside the body, a count of one, so it is
            // painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(3.70711f, 0.292893f)
                // The 0.55228 control offsets give the usual cubic approximation of a radius-1
                // quarter circle, here rounding the arrow's tail around (3, 1).
                curveTo(3.31658f, -0.0976311f, 2.68342f, -0.0976311f, 2.29289f, 0.292893f)
                curveTo(1.90237f, 0.683417f, 1.90237f, 1.31658f, 2.29289f, 1.70711f)
                lineTo(5.58579f, 5f)
                horizontalLineTo(3f)
                curveTo(2.44772f, 5f, 2f, 5.44772f, 2f, 6f)
                curveTo(2f, 6.55228f, 2.44772f, 7f, 3f, 7f)
                horizontalLineTo(8f)
                curveTo(8.55228f, 7f, 9f, 6.55228f, 9f, 6f)
                verticalLineTo(1f)
                curveTo(9f, 0.447715f, 8.55228f, 0f, 8f, 0f)
                curveTo(7.44772f, 0f, 7f, 0.447715f, 7f, 1f)
                verticalLineTo(3.58579f)
                lineTo(3.70711f, 0.292893f)
                close()
                // Outer outline: a body from x 1 to 23 and y 9 to 20 with radius-2 corners, a leg
                // down to y 23 between x 5 and 19, and a top strip x 12 to 19, y 1 to 3, that
                // joins a column down to the body.
                moveTo(12f, 1f)
                curveTo(11.4477f, 1f, 11f, 1.44772f, 11f, 2f)
                curveTo(11f, 2.55228f, 11.4477f, 3f, 12f, 3f)
                horizontalLineTo(17f)
                verticalLineTo(9f)
                horizontalLineTo(3f)
                curveTo(1.89543f, 9f, 1f, 9.89543f, 1f, 11f)
                verticalLineTo(18f)
                curveTo(1f, 19.1046f, 1.89543f, 20f, 3f, 20f)
                horizontalLineTo(5f)
                verticalLineTo(22f)
                curveTo(5f, 22.5523f, 5.44772f, 23f, 6f, 23f)
                horizontalLineTo(18f)
                curveTo(18.5523f, 23f, 19f, 22.5523f, 19f, 22f)
                verticalLineTo(20f)
                horizontalLineTo(21f)
                curveTo(22.1046f, 20f, 23f, 19.1046f, 23f, 18f)
                verticalLineTo(11f)
                curveTo(23f, 9.89543f, 22.1046f, 9f, 21f, 9f)
                horizontalLineTo(19f)
                verticalLineTo(2f)
                curveTo(19f, 1.44772f, 18.5523f, 1f, 18f, 1f)
                horizontalLineTo(12f)
                close()
                // Clears x 3 to 21, y 11 to 18, but its lower edge rises to y 14 between x 5 and
                // 19, which leaves a painted ledge with rounded ends reaching x 4 and 20.
                moveTo(3f, 11f)
                horizontalLineTo(18f)
                horizontalLineTo(21f)
                verticalLineTo(18f)
                horizontalLineTo(19f)
                verticalLineTo(16f)
                curveTo(19.5523f, 16f, 20f, 15.5523f, 20f, 15f)
                curveTo(20f, 14.4477f, 19.5523f, 14f, 19f, 14f)
                horizontalLineTo(18f)
                horizontalLineTo(6f)
                horizontalLineTo(5f)
                curveTo(4.44772f, 14f, 4f, 14.4477f, 4f, 15f)
                curveTo(4f, 15.5523f, 4.44772f, 16f, 5f, 16f)
                verticalLineTo(18f)
                horizontalLineTo(3f)
                verticalLineTo(11f)
                close()
                // This rectangle overlaps the ledge and the leg, so each covered point reaches an
                // even count and is cleared. That leaves the sheet drawn as an outline.
                moveTo(17f, 16f)
                verticalLineTo(19f)
                verticalLineTo(21f)
                horizontalLineTo(7f)
                verticalLineTo(19f)
                verticalLineTo(16f)
                horizontalLineTo(17f)
                close()
            }
        }.build()

        return _printerArrow!!
    }
