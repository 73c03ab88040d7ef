/*
 * Supplies a 24 by 24 filled circle with a minus bar on HaloIcons.X24, built on the first read and
 * cached in a file-private variable. The single even-odd path draws a disc and then a bar inside
 * it, so the bar is cut out of the disc.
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
 * Null until the first read; then holds the instance that each later read returns.
 */
private var _MinusCircledFilled: ImageVector? = null

public val HaloIcons.X24.MinusCircledFilled: ImageVector
    get() {
        if (_MinusCircledFilled != null) {
            return _MinusCircledFilled!!
        }
        _MinusCircledFilled = ImageVector.Builder(
            name = "Medium.MinusCircledFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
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
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Disc of radius 10 centred at (12, 12.001), drawn as four cubic quarter arcs; the
                // 5.523 control offset is the usual 0.5523 circle factor times the radius of 10.
                moveTo(12.0f, 22.001f)
                curveTo(17.523f, 22.001f, 22.0f, 17.524f, 22.0f, 12.001f)
                curveTo(22.0f, 6.478f, 17.523f, 2.001f, 12.0f, 2.001f)
                curveTo(6.477f, 2.001f, 2.0f, 6.478f, 2.0f, 12.001f)
                curveTo(2.0f, 17.524f, 6.477f, 22.001f, 12.0f, 22.001f)
                close()
                // Bar from x 6 to 18 and y 11 to 13 with semicircular ends of radius 1; because it
                // lies inside the disc, even-odd fill leaves it transparent.
                moveTo(17.0f, 13.0f)
                curveTo(17.552f, 13.0f, 18.0f, 12.552f, 18.0f, 12.0f)
                curveTo(18.0f, 11.448f, 17.552f, 11.0f, 17.0f, 11.0f)
                lineTo(7.0f, 11.0f)
                curveTo(6.448f, 11.0f, 6.0f, 11.448f, 6.0f, 12.0f)
                curveTo(6.0f, 12.552f, 6.448f, 13.0f, 7.0f, 13.0f)
                lineTo(17.0f, 13.0f)
                close()
            }
        }.build()
        return _MinusCircledFilled!!
    }
