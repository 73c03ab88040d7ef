/*
 * Lazily builds and caches a 24 by 24 dp icon of a horizontal bar with rounded ends, as an
 * extension property on UnaIcons.x24. The first read builds the ImageVector into a file-private
 * variable, and later reads return that same instance.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

@Suppress("ObjectPropertyName")
private var _minus: ImageVector? = null

public val UnaIcons.x24.Minus: ImageVector
    get() {
        if (_minus != null) {
            return requireNotNull(_minus)
        }
        _minus = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Minus",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(x = 4f, y = 12f)
                // Each end is a radius-1 half circle made from two cubic curves. The control
                // offset 0.5523 (1 minus 0.4477) approximates a quarter circle, so the bar spans x
                // 4 to 20 and y 11 to 13.
                curveTo(x1 = 4f, y1 = 11.4477f, x2 = 4.44772f, y2 = 11f, x3 = 5f, y3 = 11f)
                lineTo(x = 19f, y = 11f)
                curveTo(x1 = 19.5523f, y1 = 11f, x2 = 20f, y2 = 11.4477f, x3 = 20f, y3 = 12f)
                curveTo(x1 = 20f, y1 = 12.5523f, x2 = 19.5523f, y2 = 13f, x3 = 19f, y3 = 13f)
                lineTo(x = 5f, y = 13f)
                curveTo(x1 = 4.44772f, y1 = 13f, x2 = 4f, y2 = 12.5523f, x3 = 4f, y3 = 12f)
                close()
            }
        }.build()
        return requireNotNull(_minus)
    }
