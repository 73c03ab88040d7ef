/*
 * Supplies a 16 by 16 dp vector icon as an extension property on UnaIcons.x16, built on the first
 * read and cached in _pin. The getter returns the cache when it is set. Otherwise it builds an
 * ImageVector with a single black closed path, stores it and returns it. The path outlines bars
 * 1.5 units wide, at 45 degrees and with rounded ends, joined into one shape.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

// 16×16
val UnaIcons.x16.Pin: ImageVector
    get() {
        // A set cache returns immediately, so the builder runs only on a read that finds _pin
        // null.
        if (_pin != null) {
            return _pin!!
        }
        // Matching viewport and default size make one path unit equal one dp at the default size.
        _pin = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Pin",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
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
                // Each pair of curves forms a half-round cap. For example, (10.3587, 2.8128) to
                // (9.2981, 3.8735) spans about 1.5 units, giving a radius of 0.75.
                moveTo(10.3587f, 2.81281f)
                curveTo(10.0658f, 2.51992f, 9.59096f, 2.51992f, 9.29807f, 2.81281f)
                curveTo(9.00517f, 3.10571f, 9.00517f, 3.58058f, 9.29807f, 3.87347f)
                lineTo(9.65162f, 4.22703f)
                // Straight edges change x and y by equal amounts, such as −3.18 and +3.18 here, so
                // the bars sit at 45 degrees.
                lineTo(6.46964f, 7.40901f)
                lineTo(4.70187f, 5.64124f)
                curveTo(4.40898f, 5.34835f, 3.93411f, 5.34835f, 3.64121f, 5.64124f)
                curveTo(3.34832f, 5.93413f, 3.34832f, 6.40901f, 3.64121f, 6.70190f)
                lineTo(5.93931f, 9.00000f)
                // Diagonal stem from (5.94, 9.0) down to the cap at the lower left, ending near
                // (2.23, 12.71).
                lineTo(2.22700f, 12.7123f)
                curveTo(1.93411f, 13.0052f, 1.93411f, 13.4801f, 2.22700f, 13.7730f)
                curveTo(2.51989f, 14.0659f, 2.99477f, 14.0659f, 3.28766f, 13.7730f)
                lineTo(6.99997f, 10.0607f)
                lineTo(9.29807f, 12.3588f)
                curveTo(9.59096f, 12.6516f, 10.0658f, 12.6516f, 10.3587f, 12.3588f)
                curveTo(10.6516f, 12.0659f, 10.6516f, 11.5910f, 10.3587f, 11.2981f)
                lineTo(8.59096f, 9.53033f)
                lineTo(11.7729f, 6.34835f)
                lineTo(12.1265f, 6.70190f)
                curveTo(12.4194f, 6.99479f, 12.8943f, 6.99479f, 13.1872f, 6.70190f)
                curveTo(13.4800f, 6.40901f, 13.4800f, 5.93413f, 13.1872f, 5.64124f)
                // Upper-right edge, running back to the starting point before the path closes.
                lineTo(11.7729f, 4.22703f)
                lineTo(10.3587f, 2.81281f)
                close()
            }
        }.build()

        // Non-null here because it was assigned just above.
        return _pin!!
    }

/**
 * File-private cache read and written only by the getter; null until the first read.
 */
private var _pin: ImageVector? = null
