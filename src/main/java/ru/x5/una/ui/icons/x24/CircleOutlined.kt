/*
 * Provides a lazily built 24 by 24 vector icon of a circular ring, exposed as an extension
 * property on UnaIcons.x24 and stored in a file-level variable after the first read. Its single
 * path has two concentric circles, and the even-odd fill leaves the inner disc empty.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Stays null until the first read of the property below, then holds the built icon for later
 * reads.
 */
private var cachedCircleOutlined: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val UnaIcons.x24.CircleOutlined: ImageVector
    get() {
        if (cachedCircleOutlined != null) return cachedCircleOutlined!!

        cachedCircleOutlined = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CircleOutlined",
            defaultWidth = 24.dp, // dp(24f)
            defaultHeight = 24.dp, // dp(24f)
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xff000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner circle of radius 8 around (12, 11.9965), drawn as four quarter arcs; each
                // control point sits 4.4183 units out, which is 8 × 0.5523, the usual cubic
                // estimate of a circle.
                moveTo(12f, 19.9965f)
                curveTo(16.4183f, 19.9965f, 20f, 16.4147f, 20f, 11.9965f)
                curveTo(20f, 7.57818f, 16.4183f, 3.99646f, 12f, 3.99646f)
                curveTo(7.58172f, 3.99646f, 4f, 7.57818f, 4f, 11.9965f)
                curveTo(4f, 16.4147f, 7.58172f, 19.9965f, 12f, 19.9965f)
                close()
                // Outer circle of radius 10 around the same centre, with control offsets of
                // 5.5228, which is 10 × 0.5523. Under even-odd fill, points inside the inner
                // circle lie inside both circles and stay unfilled, so only the 2-unit-wide ring
                // is painted.
                moveTo(22f, 11.9965f)
                curveTo(22f, 17.5193f, 17.5228f, 21.9965f, 12f, 21.9965f)
                curveTo(6.47715f, 21.9965f, 2f, 17.5193f, 2f, 11.9965f)
                curveTo(2f, 6.47361f, 6.47715f, 1.99646f, 12f, 1.99646f)
                curveTo(17.5228f, 1.99646f, 22f, 6.47361f, 22f, 11.9965f)
                close()
            }
        }.build()

        return cachedCircleOutlined!!
    }


@Composable
private fun IconPreview() {
    UnaThemeV2 {

    }
}
