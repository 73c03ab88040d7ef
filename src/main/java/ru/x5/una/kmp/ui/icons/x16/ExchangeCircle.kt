/*
 * Lazily builds a 16 by 16 black vector icon of two curved strokes, each 1.5 wide and ending in a
 * right-angle bracket, one along the left side and one along the right. The getter caches the
 * built vector in a private file-level variable and returns the stored instance on later reads.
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

/**
 * Suppresses the lint warning for the non-null assertions on the cache below, each made right
 * after a null check or an assignment.
 */
@Suppress("UnsafeCallOnNullableType")
val UnaIcons.x16.ExchangeCircle: ImageVector
    get() {
        if (_exchangeCircle != null) {
            return _exchangeCircle!!
        }
        _exchangeCircle = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ExchangeCircle",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The two subpaths do not overlap, so even-odd fill simply paints both.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The left shape starts at the bracket's top-left corner, rounded with radius
                // 0.75, then runs right to 5.33333 and down to 5.33333.
                moveTo(1.25f, 2.0f)
                curveTo(1.25f, 1.58579f, 1.58579f, 1.25f, 2.0f, 1.25f)
                horizontalLineTo(5.33333f)
                curveTo(5.74755f, 1.25f, 6.08333f, 1.58579f, 6.08333f, 2.0f)
                verticalLineTo(5.33333f)
                curveTo(6.08333f, 5.74755f, 5.74755f, 6.08333f, 5.33333f, 6.08333f)
                curveTo(4.91912f, 6.08333f, 4.58333f, 5.74755f, 4.58333f, 5.33333f)
                verticalLineTo(4.01388f)
                // This is the inner edge of the left arc, radius 5.25 about (8, 8), sweeping from
                // the bracket's lower arm down to (6.64114, 13.0711).
                curveTo(4.04717f, 4.47344f, 3.60663f, 5.0387f, 3.29136f, 5.678f)
                curveTo(2.83211f, 6.60927f, 2.65933f, 7.65581f, 2.79486f, 8.68528f)
                curveTo(2.93039f, 9.71475f, 3.36815f, 10.6809f, 4.05278f, 11.4616f)
                curveTo(4.73742f, 12.2423f, 5.63817f, 12.8024f, 6.64114f, 13.0711f)
                // A rounded cap of diameter 1.5 closes the arc's lower end.
                curveTo(7.04124f, 13.1783f, 7.27868f, 13.5896f, 7.17147f, 13.9897f)
                curveTo(7.06427f, 14.3898f, 6.65302f, 14.6272f, 6.25292f, 14.52f)
                // The outer edge, radius 6.75, runs back up 1.5 units outside the inner edge.
                curveTo(4.96338f, 14.1745f, 3.80527f, 13.4543f, 2.92503f, 12.4506f)
                curveTo(2.04478f, 11.4469f, 1.48195f, 10.2047f, 1.30769f, 8.88107f)
                curveTo(1.13344f, 7.55746f, 1.35559f, 6.21191f, 1.94605f, 5.01457f)
                // The outer edge meets the bracket's top arm at y 2.75, which is 1.5 below its top
                // at 1.25.
                curveTo(2.38046f, 4.13368f, 2.99986f, 3.36212f, 3.75731f, 2.75f)
                horizontalLineTo(2.0f)
                curveTo(1.58579f, 2.75f, 1.25f, 2.41421f, 1.25f, 2.0f)
                close()
                // The right shape is the left one turned half a turn about (8, 8), with each point
                // (x, y) mapped to (16 - x, 16 - y); for example, the start (1.25, 2.0) becomes
                // (14.75, 14.0).
                moveTo(9.74703f, 1.48003f)
                curveTo(9.34693f, 1.37282f, 8.93568f, 1.61026f, 8.82847f, 2.01036f)
                curveTo(8.72126f, 2.41046f, 8.9587f, 2.82171f, 9.3588f, 2.92892f)
                curveTo(10.3618f, 3.19766f, 11.2625f, 3.75779f, 11.9472f, 4.53846f)
                curveTo(12.6318f, 5.31913f, 13.0696f, 6.28529f, 13.2051f, 7.31476f)
                curveTo(13.3406f, 8.34423f, 13.1678f, 9.39077f, 12.7086f, 10.322f)
                curveTo(12.3933f, 10.9613f, 11.9528f, 11.5266f, 11.4167f, 11.9861f)
                verticalLineTo(10.6667f)
                curveTo(11.4167f, 10.2525f, 11.0809f, 9.91667f, 10.6667f, 9.91667f)
                curveTo(10.2525f, 9.91667f, 9.91667f, 10.2525f, 9.91667f, 10.6667f)
                verticalLineTo(14.0f)
                curveTo(9.91667f, 14.4142f, 10.2525f, 14.75f, 10.6667f, 14.75f)
                horizontalLineTo(14.0f)
                curveTo(14.4142f, 14.75f, 14.75f, 14.4142f, 14.75f, 14.0f)
                curveTo(14.75f, 13.5858f, 14.4142f, 13.25f, 14.0f, 13.25f)
                horizontalLineTo(12.2427f)
                curveTo(13.0001f, 12.6379f, 13.6195f, 11.8663f, 14.0539f, 10.9855f)
                curveTo(14.6444f, 9.78813f, 14.8665f, 8.44258f, 14.6923f, 7.11897f)
                curveTo(14.518f, 5.79537f, 13.9552f, 4.55317f, 13.0749f, 3.54944f)
                curveTo(12.1947f, 2.54572f, 11.0366f, 1.82556f, 9.74703f, 1.48003f)
                close()
            }
        }.build()
        return _exchangeCircle!!
    }

/**
 * Cache behind the getter; null until the first read.
 */
private var _exchangeCircle: ImageVector? = null
