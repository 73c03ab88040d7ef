/*
 * Lazily builds a 24 by 24 dp vector icon on its first read and caches it in a private file-level
 * field, returning the cached ImageVector on every later read. A single black path with two closed
 * contours draws it, and the EvenOdd fill rule turns the pair into a hollow band rather than a
 * solid shape.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.CrownOutlined: ImageVector
    get() {
        if (_CrownOutlined != null) {
            return _CrownOutlined!!
        }
        _CrownOutlined = ImageVector.Builder(
            name = "Medium.CrownOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // EvenOdd is what makes this an outline: the second contour traces the same outer
            // shape as the filled crown, the first sits inside it, and points enclosed by both are
            // left unpainted, leaving only the band between them.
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
                // The inner contour repeats the peaks and base pulled inward, with its base at y
                // 18.004 from x 6.774 to 17.257; it has to stay inside the outer contour, or parts
                // of the band would be painted empty.
                moveTo(12.017f, 6.594f)
                lineTo(9.953f, 10.863f)
                curveTo(9.133f, 12.558f, 7.059f, 13.018f, 5.616f, 12.076f)
                lineTo(6.774f, 18.004f)
                horizontalLineTo(17.257f)
                lineTo(18.401f, 12.08f)
                curveTo(16.959f, 13.009f, 14.895f, 12.548f, 14.078f, 10.858f)
                lineTo(12.017f, 6.594f)
                close()
                // The outer contour is traced starting from the left foot of the center peak;
                // under EvenOdd its direction has no effect on what is painted.
                moveTo(11.116f, 3.862f)
                lineTo(8.152f, 9.992f)
                curveTo(7.823f, 10.673f, 6.885f, 10.756f, 6.442f, 10.143f)
                lineTo(4.663f, 7.683f)
                curveTo(4.035f, 6.815f, 2.666f, 7.409f, 2.872f, 8.461f)
                lineTo(4.969f, 19.196f)
                curveTo(5.06f, 19.665f, 5.472f, 20.004f, 5.95f, 20.004f)
                horizontalLineTo(18.082f)
                curveTo(18.561f, 20.004f, 18.973f, 19.664f, 19.064f, 19.194f)
                lineTo(21.136f, 8.472f)
                curveTo(21.339f, 7.419f, 19.968f, 6.828f, 19.342f, 7.699f)
                lineTo(17.591f, 10.135f)
                curveTo(17.149f, 10.751f, 16.209f, 10.67f, 15.879f, 9.987f)
                lineTo(12.917f, 3.862f)
                curveTo(12.553f, 3.109f, 11.481f, 3.109f, 11.116f, 3.862f)
                close()
            }
        }.build()
        return _CrownOutlined!!
    }

/**
 * Holds the built icon; it stays null until the getter's first call.
 */
private var _CrownOutlined: ImageVector? = null
