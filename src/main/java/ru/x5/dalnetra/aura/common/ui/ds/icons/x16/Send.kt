/*
 * Lazily builds a 16 by 16 filled vector image and caches it in a private file-level variable, so
 * the path is assembled only on the first read. Its one path joins a closed outer outline with an
 * inner outline wound the opposite way, which the default non-zero fill leaves as a hole.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.Send: ImageVector
    get() {
        if (_send != null) {
            return _send!!
        }
        // Viewport and default size are both 16, so coordinates map one to one onto dp.
        _send = ImageVector.Builder(
            name = "Small.Send",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Outer outline, clockwise: from the upper left it runs to a rounded point near x
                // 15.18 on the midline y 8.218, back to the lower left, then indents at (2.324,
                // 8.218).
                moveTo(1.016f, 3.773f)
                curveTo(0.851f, 2.617f, 1.969f, 1.714f, 3.05f, 2.084f)
                lineTo(3.154f, 2.123f)
                lineTo(14.234f, 6.789f)
                curveTo(15.499f, 7.322f, 15.499f, 9.115f, 14.234f, 9.648f)
                lineTo(3.154f, 14.314f)
                curveTo(2.043f, 14.781f, 0.846f, 13.858f, 1.016f, 12.665f)
                lineTo(1.485f, 9.384f)
                lineTo(1.509f, 9.256f)
                curveTo(1.614f, 8.8f, 1.917f, 8.423f, 2.324f, 8.218f)
                curveTo(1.88f, 7.995f, 1.558f, 7.566f, 1.485f, 7.053f)
                lineTo(1.016f, 3.773f)
                close()
                // Inner outline, counter-clockwise, with corners at (13.396, 8.218), (2.665,
                // 3.699) and (2.665, 12.737) and a rounded notch reaching x 9.037 on the midline.
                moveTo(3.1f, 6.751f)
                lineTo(8.317f, 7.404f)
                curveTo(8.728f, 7.455f, 9.037f, 7.805f, 9.037f, 8.219f)
                curveTo(9.036f, 8.633f, 8.728f, 8.982f, 8.317f, 9.033f)
                lineTo(3.1f, 9.685f)
                lineTo(2.665f, 12.737f)
                lineTo(13.396f, 8.218f)
                lineTo(2.665f, 3.699f)
                lineTo(3.1f, 6.751f)
                close()
            }
        }.build()
        return _send!!
    }

/**
 * Holds the built image after the first read; only the getter above assigns it.
 */
private var _send: ImageVector? = null
