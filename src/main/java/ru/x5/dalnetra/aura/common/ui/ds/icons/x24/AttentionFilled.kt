/*
 * Builds the 24-by-24 AttentionFilled icon on the first read of HaloIcons.X24.AttentionFilled,
 * keeps it in a private top-level variable and returns that same instance afterwards. Its single
 * black path holds three closed subpaths, and even-odd filling turns the inner two into holes in
 * the first.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read, and nothing here clears it.
 */
private var cachedAttentionFilled: ImageVector? = null

public val HaloIcons.X24.AttentionFilled: ImageVector
    get() {
        if (cachedAttentionFilled != null) return cachedAttentionFilled!!
        cachedAttentionFilled = Builder(
            name = "Medium.AttentionFilled",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Under EvenOdd, a point inside both the triangle and the bar or dot is covered twice
            // and left unpainted, so those shapes show as cut-outs.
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
                // Rounded triangle whose straight sides meet at curved corners. The top corner
                // curves from (14.598, 3.5) toward y = 1.5 and back to (9.402, 3.5), and the base
                // runs along y = 21.5.
                moveTo(14.598f, 3.5f)
                curveTo(13.443f, 1.5f, 10.557f, 1.5f, 9.402f, 3.5f)
                lineTo(1.608f, 17.0f)
                curveTo(0.453f, 19.0f, 1.896f, 21.5f, 4.206f, 21.5f)
                horizontalLineTo(19.794f)
                curveTo(22.104f, 21.5f, 23.547f, 19.0f, 22.392f, 17.0f)
                lineTo(14.598f, 3.5f)
                close()
                // Bar 2 units wide, from x = 11 to 13 and y = 8 to 15, with corners of radius 1,
                // such as (12, 8) curving to (13, 9).
                moveTo(12.0f, 8.0f)
                curveTo(12.552f, 8.0f, 13.0f, 8.448f, 13.0f, 9.0f)
                verticalLineTo(14.0f)
                curveTo(13.0f, 14.552f, 12.552f, 15.0f, 12.0f, 15.0f)
                curveTo(11.448f, 15.0f, 11.0f, 14.552f, 11.0f, 14.0f)
                verticalLineTo(9.0f)
                curveTo(11.0f, 8.448f, 11.448f, 8.0f, 12.0f, 8.0f)
                close()
                // Circle of radius 1 around (12, 17), drawn as four quarter-arc cubics that start
                // and end at (13, 17).
                moveTo(13.0f, 17.0f)
                curveTo(13.0f, 17.552f, 12.552f, 18.0f, 12.0f, 18.0f)
                curveTo(11.448f, 18.0f, 11.0f, 17.552f, 11.0f, 17.0f)
                curveTo(11.0f, 16.448f, 11.448f, 16.0f, 12.0f, 16.0f)
                curveTo(12.552f, 16.0f, 13.0f, 16.448f, 13.0f, 17.0f)
                close()
            }
        }.build()
        // Non-null because it was assigned just above.
        return cachedAttentionFilled!!
    }
