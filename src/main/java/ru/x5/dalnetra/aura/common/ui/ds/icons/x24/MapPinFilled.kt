/*
 * Builds a 24×24 map pin icon and memoizes it in a file-private slot on first read. One black path
 * holds a teardrop and a circle inside it, and even-odd filling makes the circle a hole.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Icon «Метка карты», built on first access and cached.
 */
public val HaloIcons.X24.MapPinFilled: ImageVector
    get() {
        // Any later read returns this cached instance.
        cachedMapPinFilled?.let { return it }
        return ImageVector.Builder(
            name = "Medium.MapPinFilled",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Pin outer
                moveTo(12.774f, 20.956f)
                // The top is a half circle of radius 7 centred at (12, 9); its control offset
                // 3.866 is 7 × 0.5523.
                curveTo(14.595f, 18.448f, 19.0f, 12.067f, 19.0f, 9.0f)
                curveTo(19.0f, 5.134f, 15.866f, 2.0f, 12.0f, 2.0f)
                curveTo(8.134f, 2.0f, 5.0f, 5.134f, 5.0f, 9.0f)
                curveTo(5.0f, 12.067f, 9.405f, 18.448f, 11.226f, 20.956f)
                // Both controls sit at y 21.488 and both ends at 20.956, so the rounded tip
                // bottoms out at 20.956 + 0.75 × 0.532 ≈ 21.355.
                curveTo(11.613f, 21.488f, 12.387f, 21.488f, 12.774f, 20.956f)
                close()
                // Pin inner dot (hole via EvenOdd)
                moveTo(12.0f, 12.0f)
                // The hole is a radius-3 circle centred at (12, 9), drawn as four quarter arcs
                // with offset 1.657.
                curveTo(13.657f, 12.0f, 15.0f, 10.657f, 15.0f, 9.0f)
                curveTo(15.0f, 7.343f, 13.657f, 6.0f, 12.0f, 6.0f)
                curveTo(10.343f, 6.0f, 9.0f, 7.343f, 9.0f, 9.0f)
                curveTo(9.0f, 10.657f, 10.343f, 12.0f, 12.0f, 12.0f)
                close()
            }
        }.build().also { cachedMapPinFilled = it }
    }

/**
 * Memo slot for this getter only; it is null until the first read.
 */
private var cachedMapPinFilled: ImageVector? = null
