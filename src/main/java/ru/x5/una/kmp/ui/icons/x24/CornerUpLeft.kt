/*
 * Supplies a 24dp arrow that rises on the right, bends and points left, as an extension property
 * on UnaIcons.x24. The getter builds the ImageVector on first read from one closed outline. It
 * stores that vector in a file-private field and returns the stored instance on every later read.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null before the first read; set once by the getter below.
 */
private var cachedCornerUpLeft: ImageVector? = null

public val UnaIcons.x24.CornerUpLeft: ImageVector
    get() {
        cachedCornerUpLeft?.let { return it }
        val icon = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CornerUpLeft",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
            .apply {
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, strokeAlpha = 1f, pathFillType = PathFillType.EvenOdd) {
                    // Starts mid-way round the radius-1 cap under the 2-unit shaft (x 19 to 21),
                    // climbs the outer edge and turns left through a radius-5 bend into the top
                    // edge at y 8.
                    moveTo(x = 20f, y = 21f)
                    curveTo(x1 = 20.5523f, y1 = 21f, x2 = 21f, y2 = 20.5523f, x3 = 21f, y3 = 20f)
                    lineTo(x = 21f, y = 13f)
                    curveTo(x1 = 21f, y1 = 10.2386f, x2 = 18.7614f, y2 = 8f, x3 = 16f, y3 = 8f)
                    horizontalLineTo(x = 6.41421f)
                    lineTo(x = 9.70711f, y = 4.70711f)
                    curveTo(x1 = 10.0976f, y1 = 4.31658f, x2 = 10.0976f, y2 = 3.68342f, x3 = 9.70711f, y3 = 3.29289f)
                    curveTo(x1 = 9.31658f, y1 = 2.90237f, x2 = 8.68342f, y2 = 2.90237f, x3 = 8.29289f, y3 = 3.29289f)
                    lineTo(x = 3.29289f, y = 8.29289f)
                    // These two curves round the arrow point, passing through (3, 9) between the
                    // wing ends (3.29289, 8.29289) and (3.29289, 9.70711).
                    curveTo(x1 = 3.10536f, y1 = 8.48043f, x2 = 3f, y2 = 8.73478f, x3 = 3f, y3 = 9f)
                    curveTo(x1 = 3f, y1 = 9.26522f, x2 = 3.10536f, y2 = 9.51957f, x3 = 3.29289f, y3 = 9.70711f)
                    lineTo(x = 8.29289f, y = 14.7071f)
                    curveTo(x1 = 8.68342f, y1 = 15.0976f, x2 = 9.31658f, y2 = 15.0976f, x3 = 9.70711f, y3 = 14.7071f)
                    curveTo(x1 = 10.0976f, y1 = 14.3166f, x2 = 10.0976f, y2 = 13.6834f, x3 = 9.70711f, y3 = 13.2929f)
                    // The lower wing meets the shaft's bottom edge at y 10, where the inner edge
                    // heads right into a radius-3 bend and back down x 19.
                    lineTo(x = 6.41421f, y = 10f)
                    horizontalLineTo(x = 16f)
                    curveTo(x1 = 17.6569f, y1 = 10f, x2 = 19f, y2 = 11.3431f, x3 = 19f, y3 = 13f)
                    lineTo(x = 19f, y = 20f)
                    curveTo(x1 = 19f, y1 = 20.5523f, x2 = 19.4477f, y2 = 21f, x3 = 20f, y3 = 21f)
                    close()
                }
            }
            .build()
        cachedCornerUpLeft = icon
        return icon
    }
