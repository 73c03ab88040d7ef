/*
 * Supplies a 24 by 24 icon of three stacked downward chevrons as a Compose ImageVector extension
 * property on UnaIcons.x24. It is built on first read and cached in a file-private variable, so
 * later reads return the same instance. The vector is one solid black path with three closed
 * outlines, each tracing a 2-unit-thick chevron with rounded ends, spaced 5 units apart
 * vertically.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built vector after the first read and stays null until then.
 */
private var _chevron3Down: ImageVector? = null

public val UnaIcons.x24.Chevron3Down: ImageVector
    get() {
        // Later reads return the cached instance without rebuilding; the double-bang is needed
        // because a mutable property is not smart-cast.
        if (_chevron3Down != null) {
            return _chevron3Down!!
        }
        // A 24-unit viewport at 24dp gives one path unit per dp at the default size.
        _chevron3Down = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron3Down", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
            ).apply {
                // Even-odd fill with no stroke: each closed outline fills as a solid band whatever
                // its direction, and any region covered by two outlines would be left empty.
                path(
                    fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = PathFillType.EvenOdd
                ) {
                    // Top chevron: a band centred on (7,5) to (12,10) to (17,5), with rounded ends
                    // from cubic curves approximating radius-1 arcs, so 7 - 0.70711 = 6.29289, and
                    // the inner notch at 10 - 1.41421 = 8.58579.
                    moveTo(7.70711f, 4.29289f)
                    curveTo(7.31658f, 3.90237f, 6.68342f, 3.90237f, 6.29289f, 4.29289f)
                    curveTo(5.90237f, 4.68342f, 5.90237f, 5.31658f, 6.29289f, 5.70711f)
                    lineTo(11.2929f, 10.7071f)
                    curveTo(11.6834f, 11.0976f, 12.3166f, 11.0976f, 12.7071f, 10.7071f)
                    lineTo(17.7071f, 5.70711f)
                    curveTo(18.0976f, 5.31658f, 18.0976f, 4.68342f, 17.7071f, 4.29289f)
                    curveTo(17.3166f, 3.90237f, 16.6834f, 3.90237f, 16.2929f, 4.29289f)
                    lineTo(12.0f, 8.58579f)
                    lineTo(7.70711f, 4.29289f)
                    close()
                    // Middle chevron, the same shape 5 units lower: arm ends centred at y 10, apex
                    // centred at (12,15), and notch at 15 - 1.41421 = 13.5858.
                    moveTo(6.29289f, 9.29289f)
                    curveTo(6.68342f, 8.90237f, 7.31658f, 8.90237f, 7.70711f, 9.29289f)
                    lineTo(12.0f, 13.5858f)
                    lineTo(16.2929f, 9.29289f)
                    curveTo(16.6834f, 8.90237f, 17.3166f, 8.90237f, 17.7071f, 9.29289f)
                    curveTo(18.0976f, 9.68342f, 18.0976f, 10.3166f, 17.7071f, 10.7071f)
                    lineTo(12.7071f, 15.7071f)
                    curveTo(12.3166f, 16.0976f, 11.6834f, 16.0976f, 11.2929f, 15.7071f)
                    lineTo(6.29289f, 10.7071f)
                    curveTo(5.90237f, 10.3166f, 5.90237f, 9.68342f, 6.29289f, 9.29289f)
                    close()
                    // Bottom chevron, again 5 units lower: apex centred at (12,20) and notch at
                    // 18.5858. Its lowest point, about 21, stays inside the 24-unit viewport.
                    moveTo(6.29289f, 14.2929f)
                    curveTo(6.68342f, 13.9024f, 7.31658f, 13.9024f, 7.70711f, 14.2929f)
                    lineTo(12.0f, 18.5858f)
                    lineTo(16.2929f, 14.2929f)
                    curveTo(16.6834f, 13.9024f, 17.3166f, 13.9024f, 17.7071f, 14.2929f)
                    curveTo(18.0976f, 14.6834f, 18.0976f, 15.3166f, 17.7071f, 15.7071f)
                    lineTo(12.7071f, 20.7071f)
                    curveTo(12.3166f, 21.0976f, 11.6834f, 21.0976f, 11.2929f, 20.7071f)
                    lineTo(6.29289f, 15.7071f)
                    curveTo(5.90237f, 15.3166f, 5.90237f, 14.6834f, 6.29289f, 14.2929f)
                    close()
                }
            }
            .build()
        return _chevron3Down!!
    }
