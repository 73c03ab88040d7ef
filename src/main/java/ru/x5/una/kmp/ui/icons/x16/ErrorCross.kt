/*
 * Lazily builds a 16 by 16 black vector icon showing a ring around a rounded diagonal cross. On
 * first read the getter fills a private file-level cache, and later reads return that same
 * instance.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

@Suppress("UnsafeCallOnNullableType")
val UnaIcons.x16.ErrorCross: ImageVector
    get() {
        // Later reads skip the builder and return the stored vector.
        if (_errorCross != null) {
            return _errorCross!!
        }
        // The 16-unit viewport matches the 16 dp default size, so one path unit draws as 1 dp.
        _errorCross = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ErrorCross",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Even-odd fill paints a point only when it lies inside an odd number of the subpaths
            // below.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // This is the inner circle, radius 5.5 about (8, 8), drawn as four quarter arcs;
                // 4.96243 is 8 minus 5.5 times the usual 0.5523 arc factor.
                moveTo(8.0f, 13.5f)
                curveTo(11.0376f, 13.5f, 13.5f, 11.0376f, 13.5f, 8.0f)
                curveTo(13.5f, 4.96243f, 11.0376f, 2.5f, 8.0f, 2.5f)
                curveTo(4.96243f, 2.5f, 2.5f, 4.96243f, 2.5f, 8.0f)
                curveTo(2.5f, 11.0376f, 4.96243f, 13.5f, 8.0f, 13.5f)
                close()
                // This is the outer circle, radius 7, so the 1.5-wide ring between the circles
                // counts one and is filled, while the inner disc counts two and stays clear.
                moveTo(8.0f, 15.0f)
                curveTo(11.866f, 15.0f, 15.0f, 11.866f, 15.0f, 8.0f)
                curveTo(15.0f, 4.13401f, 11.866f, 1.0f, 8.0f, 1.0f)
                curveTo(4.13401f, 1.0f, 1.0f, 4.13401f, 1.0f, 8.0f)
                curveTo(1.0f, 11.866f, 4.13401f, 15.0f, 8.0f, 15.0f)
                close()
                // The cross counts three, so it shows on the clear disc; its notch at (8, 6.93934)
                // lies 0.75 off each diagonal, which makes the arms 1.5 wide.
                moveTo(5.46967f, 5.46967f)
                curveTo(5.76256f, 5.17678f, 6.23744f, 5.17678f, 6.53033f, 5.46967f)
                lineTo(8.0f, 6.93934f)
                lineTo(9.46967f, 5.46967f)
                curveTo(9.76256f, 5.17678f, 10.2374f, 5.17678f, 10.5303f, 5.46967f)
                curveTo(10.8232f, 5.76256f, 10.8232f, 6.23744f, 10.5303f, 6.53033f)
                lineTo(9.06066f, 8.0f)
                lineTo(10.5303f, 9.46967f)
                curveTo(10.8232f, 9.76256f, 10.8232f, 10.2374f, 10.5303f, 10.5303f)
                curveTo(10.2374f, 10.8232f, 9.76256f, 10.8232f, 9.46967f, 10.5303f)
                lineTo(8.0f, 9.06066f)
                lineTo(6.53033f, 10.5303f)
                curveTo(6.23744f, 10.8232f, 5.76256f, 10.8232f, 5.46967f, 10.5303f)
                curveTo(5.17678f, 10.2374f, 5.17678f, 9.76256f, 5.46967f, 9.46967f)
                lineTo(6.93934f, 8.0f)
                lineTo(5.46967f, 6.53033f)
                curveTo(5.17678f, 6.23744f, 5.17678f, 5.76256f, 5.46967f, 5.46967f)
                close()
            }
        }.build()
        return _errorCross!!
    }

/**
 * Null until the getter is first read.
 */
private var _errorCross: ImageVector? = null
