/*
 * Builds a 24 by 24 dp vector arrow and exposes it as an extension property on UnaIcons.x24,
 * creating the ImageVector only on the first read and returning the same instance afterwards. The
 * getter checks a file-private cache and, only when it is null, runs ImageVector.Builder with a
 * single black-filled path and stores the result. The path outlines a 2-unit-wide vertical shaft
 * from y=5 to y=16.5858 with two diagonal wings that join at a rounded tip near (12, 20).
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
 * Null until the first read of ArrowDown; it is never reset, so every later read skips the
 * builder.
 */
private var _arrowDown: ImageVector? = null

val UnaIcons.x24.ArrowDown: ImageVector
    get() {
        if (_arrowDown != null) {
            return _arrowDown!!
        }
        // The viewport matches the default size, so one path unit is one dp at the default 24 dp.
        _arrowDown = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowDown",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The shape is a solid fill with no stroke, so the stroke width, cap, join and miter
            // values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Starts just left of the tip; the outline then runs up the right wing, down its
                // inner edge to the shaft, and round the shaft's top.
                moveTo(11.2929f, 19.7071f)
                curveTo(11.6834f, 20.0976f, 12.3166f, 20.0976f, 12.7071f, 19.7071f)
                lineTo(18.7071f, 13.7071f)
                curveTo(19.0976f, 13.3166f, 19.0976f, 12.6834f, 18.7071f, 12.2929f)
                curveTo(18.3166f, 11.9024f, 17.6834f, 11.9024f, 17.2929f, 12.2929f)
                lineTo(13.0f, 16.5858f)
                // Right side of the shaft; the two curves after it form the rounded top cap
                // between y=4 and y=5.
                verticalLineTo(5.0f)
                curveTo(13.0f, 4.44771f, 12.5523f, 4.0f, 12.0f, 4.0f)
                curveTo(11.4477f, 4.0f, 11.0f, 4.44771f, 11.0f, 5.0f)
                verticalLineTo(16.5858f)
                lineTo(6.70711f, 12.2929f)
                curveTo(6.31658f, 11.9024f, 5.68342f, 11.9024f, 5.29289f, 12.2929f)
                curveTo(4.90237f, 12.6834f, 4.90237f, 13.3166f, 5.29289f, 13.7071f)
                lineTo(11.2929f, 19.7071f)
                // Closing after the left wing returns the outline to the start point next to the
                // tip.
                close()
            }
        }.build()

        // The assertion holds because the cache was assigned just above.
        return _arrowDown!!
    }
