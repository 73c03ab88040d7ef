/*
 * Builds a 16 by 16 icon of a ring with a filled sector that covers one third of the space inside
 * it. The ImageVector is cached in a private variable on the first read of
 * UnaIcons.x16.CircleProgress1, and later reads return that cached instance.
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
 * Empty until first access. The getter sets it once and from then on only reads it.
 */
private var _circleProgress1: ImageVector? = null

val UnaIcons.x16.CircleProgress1: ImageVector
    get() {
        if (_circleProgress1 != null) {
            return _circleProgress1!!
        }
        _circleProgress1 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CircleProgress1",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // Under EvenOdd, a point inside the sector lies within three outlines (outer, inner
            // and sector). That odd count means the sector is painted even though it sits in the
            // ring's hole.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The same ring of radii 5.5 and 7 as the plain circle icon, here starting from
                // the rightmost point (13.5, 8).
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
                // Sector of radius 4 around (8, 8). It starts at (10, 4.54), 30 degrees clockwise
                // from the top, arcs back to the top (8, 4), drops to the centre and goes out to
                // (11.46, 10) at 120 degrees. It then arcs through (12, 8) back to its start,
                // enclosing 120 of 360 degrees. Its radius of 4 stays below the inner 5.5, leaving
                // a 1.5 unit gap to the ring.
                moveTo(10.0f, 4.5359f)
                curveTo(9.39192f, 4.18483f, 8.70215f, 4.0f, 8.0f, 4.0f)
                verticalLineTo(8.0f)
                lineTo(11.4641f, 10.0f)
                curveTo(11.8152f, 9.39192f, 12.0f, 8.70215f, 12.0f, 8.0f)
                curveTo(12.0f, 7.29785f, 11.8152f, 6.60808f, 11.4641f, 6.0f)
                curveTo(11.113f, 5.39192f, 10.6081f, 4.88697f, 10.0f, 4.5359f)
                close()
            }
        }.build()

        return _circleProgress1!!
    }
