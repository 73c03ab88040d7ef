/*
 * Defines a 24×24 dp vector icon on UnaIcons.x24: a circular ring enclosing a dot above a short
 * rounded vertical stem. The getter builds the ImageVector on first access, stores it in a
 * file-private variable and returns that instance on every later access.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Stores the icon after its first construction; null means it has not been built yet.
 */
private var _info2: ImageVector? = null

val UnaIcons.x24.Info2: ImageVector
    get() {
        // Short-circuits to the stored vector so repeated reads skip rebuilding the paths.
        if (_info2 != null) return _info2!!
        
        _info2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Info2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd makes the inner circle punch a hole in the outer one, leaving a 2-unit ring.
            // The dot and stem sit inside both circles, three contours in all, so they fill solid.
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
                // Inner circle of radius 8 around (12, 12). Its handles are 8 × 0.55228 ≈ 4.41828,
                // giving 16.4183 and 7.58172.
                moveTo(x = 12f, y = 20f)
                curveTo(x1 = 16.4183f, y1 = 20f, x2 = 20f, y2 = 16.4183f, x3 = 20f, y3 = 12f)
                curveTo(x1 = 20f, y1 = 7.58172f, x2 = 16.4183f, y2 = 4f, x3 = 12f, y3 = 4f)
                curveTo(x1 = 7.58172f, y1 = 4f, x2 = 4f, y2 = 7.58172f, x3 = 4f, y3 = 12f)
                curveTo(x1 = 4f, y1 = 16.4183f, x2 = 7.58172f, y2 = 20f, x3 = 12f, y3 = 20f)
                close()
                // Outer circle of radius 10 around the same centre. Its handles are 10 × 0.55228 ≈
                // 5.5228, giving 17.5228 and 6.47715.
                moveTo(x = 12f, y = 22f)
                curveTo(x1 = 17.5228f, y1 = 22f, x2 = 22f, y2 = 17.5228f, x3 = 22f, y3 = 12f)
                curveTo(x1 = 22f, y1 = 6.47715f, x2 = 17.5228f, y2 = 2f, x3 = 12f, y3 = 2f)
                curveTo(x1 = 6.47715f, y1 = 2f, x2 = 2f, y2 = 6.47715f, x3 = 2f, y3 = 12f)
                curveTo(x1 = 2f, y1 = 17.5228f, x2 = 6.47715f, y2 = 22f, x3 = 12f, y3 = 22f)
                close()
                // Dot of radius 1 centred at (12, 8).
                moveTo(x = 13f, y = 8f)
                curveTo(x1 = 13f, y1 = 8.55228f, x2 = 12.5523f, y2 = 9f, x3 = 12f, y3 = 9f)
                curveTo(x1 = 11.4477f, y1 = 9f, x2 = 11f, y2 = 8.55228f, x3 = 11f, y3 = 8f)
                curveTo(x1 = 11f, y1 = 7.44772f, x2 = 11.4477f, y2 = 7f, x3 = 12f, y3 = 7f)
                curveTo(x1 = 12.5523f, y1 = 7f, x2 = 13f, y2 = 7.44772f, x3 = 13f, y3 = 8f)
                close()
                // Stem 2 units wide centred at x 12. Its straight sides run from y 11 to 16, and
                // radius-1 caps extend it to y 10 and 17.
                moveTo(x = 13f, y = 11f)
                curveTo(x1 = 13f, y1 = 10.4477f, x2 = 12.5523f, y2 = 10f, x3 = 12f, y3 = 10f)
                curveTo(x1 = 11.4477f, y1 = 10f, x2 = 11f, y2 = 10.4477f, x3 = 11f, y3 = 11f)
                verticalLineTo(y = 16f)
                curveTo(x1 = 11f, y1 = 16.5523f, x2 = 11.4477f, y2 = 17f, x3 = 12f, y3 = 17f)
                curveTo(x1 = 12.5523f, y1 = 17f, x2 = 13f, y2 = 16.5523f, x3 = 13f, y3 = 16f)
                verticalLineTo(y = 11f)
                close()
            }
        }.build()
        
        // The cache was filled just above, so the assertion cannot fail on this path.
        return _info2!!
    }
