/*
 * Defines a 24-by-24 vector icon as an extension property on UnaIcons.x24, built lazily from a
 * single filled path and cached in a file-private variable. The getter checks the cache, builds
 * the ImageVector with ImageVector.Builder on first access, stores it and returns it, so every
 * later read gets the same instance. The path holds several contours, and the even-odd fill rule
 * turns a contour nested inside another into a hole.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.PrinterAirprintArrow: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the builder is skipped.
        if (_printerAirprintArrow != null) {
            return _printerAirprintArrow!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size; the built vector goes into the cache before it is returned.
        _printerAirprintArrow = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterAirprintArrow",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Only fill is set: with stroke null, the stroke width, cap, join and miter values
            // draw nothing. EvenOdd is what makes the contour nested inside the body contour come
            // out unfilled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // First contour: a curved band between y=1 and y=3, centred on x=12, with rounded
                // ends near x=5.3 and x=18.7 where the curves turn back through y≈5.05.
                moveTo(12.0f, 1.0f)
                curveTo(10.8181f, 1.0f, 9.64778f, 1.23279f, 8.55585f, 1.68509f)
                curveTo(7.46392f, 2.13738f, 6.47176f, 2.80031f, 5.63604f, 3.63604f)
                curveTo(5.24551f, 4.02657f, 5.24551f, 4.65973f, 5.63604f, 5.05025f)
                curveTo(6.02656f, 5.44078f, 6.65973f, 5.44078f, 7.05025f, 5.05025f)
                curveTo(7.70026f, 4.40024f, 8.47194f, 3.88463f, 9.32121f, 3.53284f)
                curveTo(10.1705f, 3.18106f, 11.0807f, 3.0f, 12.0f, 3.0f)
                curveTo(12.9193f, 3.0f, 13.8295f, 3.18106f, 14.6788f, 3.53284f)
                curveTo(15.5281f, 3.88463f, 16.2997f, 4.40024f, 16.9497f, 5.05025f)
                curveTo(17.3403f, 5.44078f, 17.9734f, 5.44078f, 18.364f, 5.05025f)
                curveTo(18.7545f, 4.65973f, 18.7545f, 4.02656f, 18.364f, 3.63604f)
                curveTo(17.5282f, 2.80031f, 16.5361f, 2.13738f, 15.4441f, 1.68508f)
                curveTo(14.3522f, 1.23279f, 13.1819f, 1.0f, 12.0f, 1.0f)
                close()
                // Second band of the same form, shorter and lower, between y=4 and y=6, ending
                // near x=7.5 and x=16.5.
                moveTo(12.0f, 4.0f)
                curveTo(11.2121f, 4.0f, 10.4319f, 4.15519f, 9.7039f, 4.45672f)
                curveTo(8.97594f, 4.75825f, 8.31451f, 5.20021f, 7.75736f, 5.75736f)
                curveTo(7.36683f, 6.14789f, 7.36683f, 6.78105f, 7.75736f, 7.17157f)
                curveTo(8.14788f, 7.5621f, 8.78105f, 7.5621f, 9.17157f, 7.17157f)
                curveTo(9.54301f, 6.80014f, 9.98396f, 6.5055f, 10.4693f, 6.30448f)
                curveTo(10.9546f, 6.10346f, 11.4747f, 6.0f, 12.0f, 6.0f)
                curveTo(12.5253f, 6.0f, 13.0454f, 6.10346f, 13.5307f, 6.30448f)
                curveTo(14.016f, 6.5055f, 14.457f, 6.80014f, 14.8284f, 7.17157f)
                curveTo(15.219f, 7.5621f, 15.8521f, 7.5621f, 16.2426f, 7.17157f)
                curveTo(16.6332f, 6.78105f, 16.6332f, 6.14788f, 16.2426f, 5.75736f)
                curveTo(15.6855f, 5.20021f, 15.0241f, 4.75825f, 14.2961f, 4.45672f)
                curveTo(13.5681f, 4.15519f, 12.7879f, 4.0f, 12.0f, 4.0f)
                close()
                // Body contour: a rectangle from x=1 to 23 and y=9 to 20 with 2-unit rounded
                // corners. Two legs reach y=23 at x=5..7 and x=17..19, and an opening between the
                // legs rises to y=16.
                moveTo(1.0f, 11.0f)
                curveTo(1.0f, 9.89543f, 1.89543f, 9.0f, 3.0f, 9.0f)
                horizontalLineTo(21.0f)
                curveTo(22.1046f, 9.0f, 23.0f, 9.89543f, 23.0f, 11.0f)
                verticalLineTo(18.0f)
                curveTo(23.0f, 19.1046f, 22.1046f, 20.0f, 21.0f, 20.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(22.0f)
                curveTo(19.0f, 22.5523f, 18.5523f, 23.0f, 18.0f, 23.0f)
                curveTo(17.4477f, 23.0f, 17.0f, 22.5523f, 17.0f, 22.0f)
                verticalLineTo(19.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                verticalLineTo(22.0f)
                curveTo(7.0f, 22.5523f, 6.55228f, 23.0f, 6.0f, 23.0f)
                curveTo(5.44772f, 23.0f, 5.0f, 22.5523f, 5.0f, 22.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(3.0f)
                curveTo(1.89543f, 20.0f, 1.0f, 19.1046f, 1.0f, 18.0f)
                verticalLineTo(11.0f)
                close()
                // Lies wholly inside the body contour, so even-odd leaves it unfilled. Its edges
                // at x=3, x=21 and y=11 keep a 2-unit border. Its lower edge follows a pill from
                // x=4 to x=20 between y=14 and y=16, which therefore stays filled as a bar.
                moveTo(5.0f, 18.0f)
                verticalLineTo(16.0f)
                curveTo(4.44772f, 16.0f, 4.0f, 15.5523f, 4.0f, 15.0f)
                curveTo(4.0f, 14.4477f, 4.44772f, 14.0f, 5.0f, 14.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(19.0f)
                curveTo(19.5523f, 14.0f, 20.0f, 14.4477f, 20.0f, 15.0f)
                curveTo(20.0f, 15.5523f, 19.5523f, 16.0f, 19.0f, 16.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(5.0f)
                close()
                // Arrow contour inside the opening between the legs: a 2-unit-wide shaft runs from
                // y=17 down to a head whose sides run at 45 degrees. For example, (15.2071,
                // 21.2071) to (12.7071, 23.7071) is 2.5 across and 2.5 down, and the two sides
                // meet at a rounded tip near (12, 24).
                moveTo(15.2071f, 21.2071f)
                lineTo(12.7071f, 23.7071f)
                curveTo(12.3166f, 24.0976f, 11.6834f, 24.0976f, 11.2929f, 23.7071f)
                lineTo(8.79289f, 21.2071f)
                curveTo(8.40237f, 20.8166f, 8.40237f, 20.1834f, 8.79289f, 19.7929f)
                curveTo(9.18342f, 19.4024f, 9.81658f, 19.4024f, 10.2071f, 19.7929f)
                lineTo(11.0f, 20.5858f)
                verticalLineTo(18.0f)
                curveTo(11.0f, 17.4477f, 11.4477f, 17.0f, 12.0f, 17.0f)
                curveTo(12.5523f, 17.0f, 13.0f, 17.4477f, 13.0f, 18.0f)
                verticalLineTo(20.5858f)
                lineTo(13.7929f, 19.7929f)
                curveTo(14.1834f, 19.4024f, 14.8166f, 19.4024f, 15.2071f, 19.7929f)
                curveTo(15.5976f, 20.1834f, 15.5976f, 20.8166f, 15.2071f, 21.2071f)
                close()
            }
        }.build()

        // The cache was assigned just above, so the non-null assertion cannot fail here.
        return _printerAirprintArrow!!
    }

/**
 * File-private storage shared by every read of the property; it stays null until the first read
 * builds the vector.
 */
private var _printerAirprintArrow: ImageVector? = null
