/*
 * Builds a 24 by 24 dp icon of a ring and exposes it as an extension property on UnaIcons.x24. The
 * first read builds the image and stores it in a file-private cache, and later reads return that
 * instance.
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
 * Null until the first read; the getter below is the only writer.
 */
private var circleOutlinedCache: ImageVector? = null

val UnaIcons.x24.CircleOutlined: ImageVector
    get() {
        circleOutlinedCache?.let { return it }
        val built = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CircleOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The path holds two concentric circles. The even-odd rule turns the inner one into a
            // hole, which leaves a 2-unit-wide filled ring.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner circle, radius 8, centred at (12, 11.9965), made of four quarter-circle
                // Bézier curves. Each control point sits 4.4183 = 8 × 0.5523 from its endpoint.
                moveTo(12.0f, 19.9965f)
                curveTo(16.4183f, 19.9965f, 20.0f, 16.4147f, 20.0f, 11.9965f)
                curveTo(20.0f, 7.57818f, 16.4183f, 3.99646f, 12.0f, 3.99646f)
                curveTo(7.58172f, 3.99646f, 4.0f, 7.57818f, 4.0f, 11.9965f)
                curveTo(4.0f, 16.4147f, 7.58172f, 19.9965f, 12.0f, 19.9965f)
                close()
                // Outer circle, radius 10, with control offsets 5.5228 = 10 × 0.5523.
                moveTo(22.0f, 11.9965f)
                curveTo(22.0f, 17.5193f, 17.5228f, 21.9965f, 12.0f, 21.9965f)
                curveTo(6.47715f, 21.9965f, 2.0f, 17.5193f, 2.0f, 11.9965f)
                curveTo(2.0f, 6.47361f, 6.47715f, 1.99646f, 12.0f, 1.99646f)
                curveTo(17.5228f, 1.99646f, 22.0f, 6.47361f, 22.0f, 11.9965f)
                close()
            }
        }.build()
        // Cached before returning, so the next read takes the early return.
        circleOutlinedCache = built
        return built
    }
