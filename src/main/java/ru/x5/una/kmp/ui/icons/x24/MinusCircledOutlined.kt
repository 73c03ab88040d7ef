/*
 * Lazily builds and caches a 24 by 24 dp icon of a ring with a rounded minus bar inside, on
 * UnaIcons.x24. The first read fills a file-private variable, and later reads return it. One
 * even-odd filled path carries all three shapes.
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
private var _minusCircledOutlined: ImageVector? = null

public val UnaIcons.x24.MinusCircledOutlined: ImageVector
    get() {
        if (_minusCircledOutlined != null) {
            return requireNotNull(_minusCircledOutlined)
        }
        _minusCircledOutlined = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MinusCircledOutlined",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f,
        ).apply {
            // Even-odd is what makes the ring hollow. Both circles run in the same direction, so
            // under non-zero winding the inner disc would fill too; here a point inside the inner
            // circle crosses two edges and stays empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner circle of radius 8 around (12, 12.0012), traced as four cubic quarter
                // arcs.
                moveTo(x = 20f, y = 12.0012f)
                curveTo(x1 = 20f, y1 = 16.4195f, x2 = 16.4183f, y2 = 20.0012f, x3 = 12f, y3 = 20.0012f)
                curveTo(x1 = 7.58172f, y1 = 20.0012f, x2 = 4f, y2 = 16.4195f, x3 = 4f, y3 = 12.0012f)
                curveTo(x1 = 4f, y1 = 7.58294f, x2 = 7.58172f, y2 = 4.00122f, x3 = 12f, y3 = 4.00122f)
                curveTo(x1 = 16.4183f, y1 = 4.00122f, x2 = 20f, y2 = 7.58294f, x3 = 20f, y3 = 12.0012f)
                close()
                // Outer circle of radius 10 around the same center; the band between radii 8 and
                // 10 forms the ring.
                moveTo(x = 22f, y = 12.0012f)
                curveTo(x1 = 22f, y1 = 17.5241f, x2 = 17.5228f, y2 = 22.0012f, x3 = 12f, y3 = 22.0012f)
                curveTo(x1 = 6.47715f, y1 = 22.0012f, x2 = 2f, y2 = 17.5241f, x3 = 2f, y3 = 12.0012f)
                curveTo(x1 = 2f, y1 = 6.47837f, x2 = 6.47715f, y2 = 2.00122f, x3 = 12f, y3 = 2.00122f)
                curveTo(x1 = 17.5228f, y1 = 2.00122f, x2 = 22f, y2 = 6.47837f, x3 = 22f, y3 = 12.0012f)
                close()
                // Bar from x 7 to 17 and y 11 to 13. It lies inside both circles, so it crosses
                // three edges, an odd count, and fills.
                moveTo(x = 16f, y = 13f)
                curveTo(x1 = 16.5523f, y1 = 13f, x2 = 17f, y2 = 12.5523f, x3 = 17f, y3 = 12f)
                curveTo(x1 = 17f, y1 = 11.4477f, x2 = 16.5523f, y2 = 11f, x3 = 16f, y3 = 11f)
                horizontalLineTo(x = 8f)
                curveTo(x1 = 7.44771f, y1 = 11f, x2 = 7f, y2 = 11.4477f, x3 = 7f, y3 = 12f)
                curveTo(x1 = 7f, y1 = 12.5523f, x2 = 7.44771f, y2 = 13f, x3 = 8f, y3 = 13f)
                horizontalLineTo(x = 16f)
                close()
            }
        }.build()
        return requireNotNull(_minusCircledOutlined)
    }
