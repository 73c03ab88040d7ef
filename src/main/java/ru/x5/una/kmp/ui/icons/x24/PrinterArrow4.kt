/*
 * Supplies a 24 by 24 printer icon with a right-pointing arrow as an extension property, cached in
 * a file-private variable after the first read. On a cache miss the getter builds one opaque black
 * even-odd path of four contours, stores it and returns it. The lower three contours match
 * PrinterArrow except for the body's top edge.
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
 * Stays null until PrinterArrow4 is first read, then holds the one built instance.
 */
private var _printerArrow4: ImageVector? = null

public val UnaIcons.x24.PrinterArrow4: ImageVector
    get() {
        if (_printerArrow4 != null) {
            // Kotlin cannot smart-cast a mutable top-level var, so !! asserts the value checked
            // just above.
            return _printerArrow4!!
        }

        // The 24-unit viewport equals the 24 dp size, so one path unit is one dp.
        _printerArrow4 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterArrow4",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd filling lets later contours cut holes: a point enclosed by two contours,
            // such as (12, 12) inside the body and the third contour, is left unpainted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Arrow contour: the shaft runs from x 2 to about 8.6 between y 2.5 and 4.5, and
                // the head's diagonal edges meet in a rounded tip near (12, 3.5).
                moveTo(11.7071f, 2.79289f)
                curveTo(12.0976f, 3.18342f, 12.0976f, 3.81658f, 11.7071f, 4.20711f)
                lineTo(9.20711f, 6.70711f)
                curveTo(8.81658f, 7.09763f, 8.18342f, 7.09763f, 7.79289f, 6.70711f)
                curveTo(7.40237f, 6.31658f, 7.40237f, 5.68342f, 7.79289f, 5.29289f)
                lineTo(8.58579f, 4.5f)
                horizontalLineTo(3f)
                curveTo(2.44771f, 4.5f, 2f, 4.05228f, 2f, 3.5f)
                curveTo(2f, 2.94772f, 2.44771f, 2.5f, 3f, 2.5f)
                horizontalLineTo(8.58579f)
                lineTo(7.79289f, 1.70711f)
                curveTo(7.40237f, 1.31658f, 7.40237f, 0.683417f, 7.79289f, 0.292894f)
                curveTo(8.18342f, -0.0976309f, 8.81658f, -0.0976309f, 9.20711f, 0.292893f)
                lineTo(11.7071f, 2.79289f)
                close()
                // Body outline: the same rounded body and leg as PrinterArrow, but its top carries
                // only a column x 17 to 19 reaching y 1 and a small tab x 5 to 7 rising to y 7.
                moveTo(19f, 2f)
                curveTo(19f, 1.44772f, 18.5523f, 1f, 18f, 1f)
                curveTo(17.4477f, 1f, 17f, 1.44772f, 17f, 2f)
                verticalLineTo(9f)
                horizontalLineTo(7f)
                verticalLineTo(8f)
                curveTo(7f, 7.44771f, 6.55229f, 7f, 6f, 7f)
                curveTo(5.44772f, 7f, 5f, 7.44771f, 5f, 8f)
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
                close()
                // Hole contour: clears x 3 to 21, y 11 to 18, except for a ledge x 5 to 19, y 14
                // to 18, whose rounded ends reach x 4 and 20.
                moveTo(3f, 11f)
                horizontalLineTo(6f)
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
                // Sheet rectangle x 7 to 17, y 16 to 21. A point such as (12, 17) is covered by
                // the body and this contour, a count of two, so it is cleared, leaving the sheet
                // as an outline.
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

        // Reached only after a build; it returns the instance just stored.
        return _printerArrow4!!
    }
