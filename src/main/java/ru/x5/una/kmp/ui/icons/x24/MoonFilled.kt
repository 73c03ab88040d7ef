/*
 * Builds a 24×24 crescent-moon icon as a single filled, opaque black path and exposes it as an
 * extension property on UnaIcons.x24. The vector is built on the first read, stored in a private
 * file-level variable, and returned from there on every later read.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built vector; it stays null until the getter first runs.
 */
private var _moonFilled: ImageVector? = null

public val UnaIcons.x24.MoonFilled: ImageVector
    get() {
        // After the first build this returns the cached instance, so the path is constructed once
        // per process.
        if (_moonFilled != null) {
            return _moonFilled!!
        }
        // The viewport is 24 units across a 24dp default size, so one path unit is one dp.
        _moonFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MoonFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer edge: two arcs run from the bottom (11,22) through (21,12) to the top
                // (11,2), half of a radius-10 circle centred at (11,12).
                moveTo(11f, 22f)
                curveTo(16.5228f, 22f, 21f, 17.5228f, 21f, 12f)
                curveTo(21f, 6.47715f, 16.5228f, 2f, 11f, 2f)
                curveTo(10.067f, 2f, 9.1638f, 2.12778f, 8.30702f, 2.36678f)
                // Inner concave edge: it bulges toward (13.9,10) and follows a radius-8 circle
                // around (5.9,10) down to (2.47,17.23); the last curve then returns to the start.
                curveTo(11.5519f, 3.38667f, 13.9055f, 6.41851f, 13.9055f, 10.0001f)
                curveTo(13.9055f, 14.4183f, 10.3238f, 18.0001f, 5.90548f, 18.0001f)
                curveTo(4.67751f, 18.0001f, 3.51416f, 17.7234f, 2.47437f, 17.229f)
                curveTo(4.23362f, 20.0913f, 7.39389f, 22f, 11f, 22f)
                close()
            }
        }.build()
        return _moonFilled!!
    }
