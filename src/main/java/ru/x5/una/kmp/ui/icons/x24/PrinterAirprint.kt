/*
 * Builds a 24 by 24 icon vector on first read of the extension property and keeps it in a
 * file-level variable, so every later read returns the same instance without rebuilding. The icon
 * is a single black path filled with the even-odd rule. It has two nested arc bands above a
 * printer body, plus a paper rectangle and an inner outline whose overlaps become holes.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built vector; it stays null until the getter runs for the first time.
 */
private var _printerAirprint: ImageVector? = null

val UnaIcons.x24.PrinterAirprint: ImageVector
    get() {
        // On any call after the first, the cached vector is returned and the builder below is
        // skipped.
        if (_printerAirprint != null) {
            return _printerAirprint!!
        }
        // The viewport is 24 by 24 and the size is 24 by 24 dp, so one path unit maps to one dp.
        _printerAirprint = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterAirprint", 24.dp, 24.dp,
            24f, 24f
        ).apply {
            // With even-odd filling, a point covered by an even number of subpaths is left empty.
            // This is how the later subpaths cut openings into the body shape instead of adding to
            // it.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Outer arc band: its top edge passes through (12,1) and its lower edge through
                // (12,3), so it is 2 units thick. The one-unit curves at (18.4,4.3) and (5.6,4.3)
                // give it rounded ends.
                moveTo(8.55585f, 1.68509f)
                curveTo(9.64778f, 1.23279f, 10.8181f, 1.0f, 12.0f, 1.0f)
                curveTo(13.1819f, 1.0f, 14.3522f, 1.23279f, 15.4441f, 1.68508f)
                curveTo(16.5361f, 2.13738f, 17.5282f, 2.80031f, 18.364f, 3.63604f)
                curveTo(18.7545f, 4.02656f, 18.7545f, 4.65973f, 18.364f, 5.05025f)
                curveTo(17.9734f, 5.44078f, 17.3403f, 5.44078f, 16.9497f, 5.05025f)
                curveTo(16.2997f, 4.40024f, 15.5281f, 3.88463f, 14.6788f, 3.53284f)
                curveTo(13.8295f, 3.18106f, 12.9193f, 3.0f, 12.0f, 3.0f)
                curveTo(11.0807f, 3.0f, 10.1705f, 3.18106f, 9.32121f, 3.53284f)
                curveTo(8.47194f, 3.88463f, 7.70026f, 4.40024f, 7.05025f, 5.05025f)
                curveTo(6.65973f, 5.44078f, 6.02656f, 5.44078f, 5.63604f, 5.05025f)
                curveTo(5.24551f, 4.65973f, 5.24551f, 4.02657f, 5.63604f, 3.63604f)
                curveTo(6.47176f, 2.80031f, 7.46392f, 2.13738f, 8.55585f, 1.68509f)
                close()
                // Inner arc band, also 2 units thick, running from (12,4) to (12,6) at its centre,
                // with rounded ends in the same way.
                moveTo(9.7039f, 4.45672f)
                curveTo(10.4319f, 4.15519f, 11.2121f, 4.0f, 12.0f, 4.0f)
                curveTo(12.7879f, 4.0f, 13.5681f, 4.15519f, 14.2961f, 4.45672f)
                curveTo(15.0241f, 4.75825f, 15.6855f, 5.20021f, 16.2426f, 5.75736f)
                curveTo(16.6332f, 6.14788f, 16.6332f, 6.78105f, 16.2426f, 7.17157f)
                curveTo(15.8521f, 7.5621f, 15.219f, 7.5621f, 14.8284f, 7.17157f)
                curveTo(14.457f, 6.80014f, 14.016f, 6.5055f, 13.5307f, 6.30448f)
                curveTo(13.0454f, 6.10346f, 12.5253f, 6.0f, 12.0f, 6.0f)
                curveTo(11.4747f, 6.0f, 10.9546f, 6.10346f, 10.4693f, 6.30448f)
                curveTo(9.98396f, 6.5055f, 9.54301f, 6.80014f, 9.17157f, 7.17157f)
                curveTo(8.78105f, 7.5621f, 8.14788f, 7.5621f, 7.75736f, 7.17157f)
                curveTo(7.36683f, 6.78105f, 7.36683f, 6.14789f, 7.75736f, 5.75736f)
                curveTo(8.31451f, 5.20021f, 8.97594f, 4.75825f, 9.7039f, 4.45672f)
                close()
                // Printer body: a rectangle from x 1 to 23 and y 9 to 20 with corners of radius 2.
                // A tab from x 5 to 19 extends down to y 23.
                moveTo(3.0f, 9.0f)
                curveTo(1.89543f, 9.0f, 1.0f, 9.89543f, 1.0f, 11.0f)
                verticalLineTo(18.0f)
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
                horizontalLineTo(3.0f)
                close()
                // Paper rectangle from x 7 to 17 and y 16 to 21. The two steps through y 19 lie on
                // straight edges and do not change its outline.
                moveTo(17.0f, 21.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(19.0f)
                verticalLineTo(21.0f)
                close()
                // Inner outline spanning x 3 to 21 and y 11 to 18, with a bar at y 14 to 16.
                // Wherever it overlaps the body, the even-odd rule turns that area into a hole.
                moveTo(4.0f, 15.0f)
                curveTo(4.0f, 15.5523f, 4.44772f, 16.0f, 5.0f, 16.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(11.0f)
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
                close()
            }
        }.build()
        // The assignment above has just stored the result of build(), so the non-null assertion
        // holds here.
        return _printerAirprint!!
    }
