/*
 * Builds a 16 dp arrow pointing to the upper left and caches it after the first read of
 * HaloIcons.X16.ArrowUpLeft. Unlike the sibling icons, the path passes no pathFillType, so it
 * takes the builder's default. Coordinates map one unit to one dp.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var _arrowUpLeft: ImageVector? = null

val HaloIcons.X16.ArrowUpLeft: ImageVector
    get() {
        _arrowUpLeft?.let { return it }
        return ImageVector.Builder(
            name = "Small.ArrowUpLeft",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // The outline starts at the right end of the top arm and runs clockwise around the
            // corner-shaped head and the diagonal shaft.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(10.385f, 3.0f)
                curveTo(10.799f, 3.0f, 11.135f, 3.336f, 11.135f, 3.75f)
                curveTo(11.135f, 4.164f, 10.799f, 4.5f, 10.385f, 4.5f)
                horizontalLineTo(5.561f)
                // This is the diagonal shaft from the inner corner toward (12.02, 12.02). The
                // short lines at 12.072 and 10.96 lead into a rounded end around that point.
                lineTo(12.021f, 10.96f)
                lineTo(12.072f, 11.018f)
                curveTo(12.313f, 11.312f, 12.296f, 11.747f, 12.021f, 12.021f)
                curveTo(11.747f, 12.296f, 11.312f, 12.313f, 11.018f, 12.072f)
                lineTo(10.96f, 12.021f)
                lineTo(4.5f, 5.561f)
                // The left arm runs down to y 10.385 and ends in a half-round cap of radius 0.75
                // centred on (3.75, 10.385).
                verticalLineTo(10.385f)
                curveTo(4.5f, 10.799f, 4.164f, 11.135f, 3.75f, 11.135f)
                curveTo(3.336f, 11.135f, 3.0f, 10.799f, 3.0f, 10.385f)
                verticalLineTo(3.75f)
                curveTo(3.0f, 3.336f, 3.336f, 3.0f, 3.75f, 3.0f)
                horizontalLineTo(10.385f)
                close()
            }
        }.build().also { _arrowUpLeft = it }
    }
