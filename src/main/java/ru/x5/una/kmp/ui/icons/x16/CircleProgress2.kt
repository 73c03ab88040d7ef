/*
 * Builds a 16 by 16 icon of a ring with a filled sector that covers five eighths of the space
 * inside it. The icon is built on the first read of UnaIcons.x16.CircleProgress2 and kept in a
 * private variable. Every later read returns the stored instance instead of building a new one.
 */
package ru.x5.una.kmp.ui.icons.x16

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
 * Stays null until the getter's first call fills it.
 */
private var _circleProgress2: ImageVector? = null

val UnaIcons.x16.CircleProgress2: ImageVector
    get() {
        if (_circleProgress2 != null) {
            return _circleProgress2!!
        }
        _circleProgress2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CircleProgress2",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // EvenOdd keeps the ring hollow and the sector painted, because a point in the sector
            // lies inside three outlines.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Ring with inner radius 5.5 and outer radius 7, both centred at (8, 8). It is
                // identical to the ring in the one-third icon.
                moveTo(13.5f, 8.00001f)
                curveTo(13.5f, 11.0376f, 11.0376f, 13.5f, 8.0f, 13.5f)
                curveTo(4.96243f, 13.5f, 2.5f, 11.0376f, 2.5f, 8.00001f)
                curveTo(2.5f, 4.96244f, 4.96243f, 2.50001f, 8.0f, 2.50001f)
                curveTo(11.0376f, 2.50001f, 13.5f, 4.96244f, 13.5f, 8.00001f)
                close()
                moveTo(15.0f, 8.00001f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.13401f, 15.0f, 1.0f, 11.866f, 1.0f, 8.00001f)
                curveTo(1.0f, 4.13401f, 4.13401f, 1.00001f, 8.0f, 1.00001f)
                curveTo(11.866f, 1.00001f, 15.0f, 4.13401f, 15.0f, 8.00001f)
                close()
                // Sector of radius 4. It starts at (9.89, 4.47), about 28 degrees clockwise from
                // the top, and arcs back to the top (8, 4). It then drops to the centre and goes
                // out to (5.17, 10.83), which is 4 units along the 225 degree direction, since
                // 2.828 is 4 times cos 45.
                moveTo(9.88559f, 4.47231f)
                curveTo(9.30546f, 4.16223f, 8.6578f, 4.0f, 8.0f, 4.0f)
                verticalLineTo(8.0f)
                lineTo(5.17157f, 10.8284f)
                // Six curves carry the arc clockwise from 225 degrees, past the bottom and the
                // right side, via (11.98, 7.61), back to the start point. The sector therefore
                // spans 225 of 360 degrees, five eighths of the disk.
                curveTo(5.63671f, 11.2936f, 6.20938f, 11.6368f, 6.83886f, 11.8278f)
                curveTo(7.46834f, 12.0187f, 8.1352f, 12.0515f, 8.78036f, 11.9231f)
                curveTo(9.42553f, 11.7948f, 10.0291f, 11.5093f, 10.5376f, 11.092f)
                curveTo(11.0461f, 10.6747f, 11.4438f, 10.1385f, 11.6955f, 9.53073f)
                curveTo(11.9472f, 8.923f, 12.0452f, 8.26257f, 11.9807f, 7.60793f)
                curveTo(11.9163f, 6.95329f, 11.6913f, 6.32466f, 11.3259f, 5.77772f)
                curveTo(10.9604f, 5.23077f, 10.4657f, 4.7824f, 9.88559f, 4.47231f)
                close()
            }
        }.build()

        return _circleProgress2!!
    }
