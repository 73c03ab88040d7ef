/*
 * Builds a 16 by 16 ring icon as an ImageVector the first time UnaIcons.x16.Circle is read. Every
 * later read reuses the same instance through the private cache variable.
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
 * Null until the getter first runs. After that, the getter returns this instance without
 * rebuilding it.
 */
private var _circle: ImageVector? = null

val UnaIcons.x16.Circle: ImageVector
    get() {
        if (_circle != null) {
            return _circle!!
        }
        _circle = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Circle",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // EvenOdd is what turns the two concentric outlines into a ring. Both outlines run in
            // the same direction, so a nonzero rule would fill the inner disk as well.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner circle of radius 5.5 around (8, 8), drawn as four quarter-arc curves
                // starting from the bottom point (8, 13.5).
                moveTo(8.0f, 13.5f)
                curveTo(11.0376f, 13.5f, 13.5f, 11.0376f, 13.5f, 8.00001f)
                curveTo(13.5f, 4.96244f, 11.0376f, 2.50001f, 8.0f, 2.50001f)
                curveTo(4.96243f, 2.50001f, 2.5f, 4.96244f, 2.5f, 8.00001f)
                curveTo(2.5f, 11.0376f, 4.96243f, 13.5f, 8.0f, 13.5f)
                close()
                // Outer circle of radius 7. With even-odd filling, only the band between radii 5.5
                // and 7 is painted, which gives a stroke 1.5 units wide.
                moveTo(8.0f, 15.0f)
                curveTo(11.866f, 15.0f, 15.0f, 11.866f, 15.0f, 8.00001f)
                curveTo(15.0f, 4.13401f, 11.866f, 1.00001f, 8.0f, 1.00001f)
                curveTo(4.13401f, 1.00001f, 1.0f, 4.13401f, 1.0f, 8.00001f)
                curveTo(1.0f, 11.866f, 4.13401f, 15.0f, 8.0f, 15.0f)
                close()
            }
        }.build()

        return _circle!!
    }
