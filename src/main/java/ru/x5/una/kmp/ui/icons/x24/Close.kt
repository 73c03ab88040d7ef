/*
 * Lazily builds a 24×24 dp black "X" cross icon and exposes it as the `Close` extension property
 * on `UnaIcons.x24`. The first read of the getter builds the vector into the file-private
 * `_close`, and every later read returns that same instance.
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

private var _close: ImageVector? = null

public val UnaIcons.x24.Close: ImageVector
    get() {
        // After the first build the cached vector is returned, so the builder runs at most once
        // per process.
        if (_close != null) return _close!!

        // The viewport equals the default size, so one path unit maps to one dp.
        _close = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Close",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The fill is opaque black and `stroke` is null, so the stroke width, cap, join and
            // miter values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outline runs around both diagonal bars of the cross. Each bar end is a
                // half-round of radius 1: for example, its centre is at (17, 17) and the tip at
                // 16.2929 = 17 − 0.7071. The inner corners sit 1.4142 (√2) from the centre (12,
                // 12), which gives bars 2 units wide.
                moveTo(16.2929f, 17.7071f)
                curveTo(16.6834f, 18.0976f, 17.3166f, 18.0976f, 17.7071f, 17.7071f)
                curveTo(18.0976f, 17.3166f, 18.0976f, 16.6834f, 17.7071f, 16.2929f)
                lineTo(13.4142f, 12.0f)
                lineTo(17.7071f, 7.70711f)
                curveTo(18.0976f, 7.31658f, 18.0976f, 6.68342f, 17.7071f, 6.2929f)
                curveTo(17.3166f, 5.90237f, 16.6834f, 5.90237f, 16.2929f, 6.2929f)
                lineTo(12.0f, 10.5858f)
                lineTo(7.70711f, 6.29289f)
                curveTo(7.31658f, 5.90237f, 6.68342f, 5.90237f, 6.29289f, 6.29289f)
                curveTo(5.90237f, 6.68342f, 5.90237f, 7.31658f, 6.29289f, 7.70711f)
                lineTo(10.5858f, 12.0f)
                lineTo(6.29289f, 16.2929f)
                curveTo(5.90237f, 16.6834f, 5.90237f, 17.3166f, 6.29289f, 17.7071f)
                curveTo(6.68342f, 18.0976f, 7.31658f, 18.0976f, 7.70711f, 17.7071f)
                lineTo(12.0f, 13.4142f)
                lineTo(16.2929f, 17.7071f)
                // Closing joins the last segment back to the starting tip at (16.2929, 17.7071).
                close()
            }
        }
        .build()
        return _close!!
    }
