/*
 * Defines a 16-by-16 vector icon as an extension property on UnaIcons.x16. The first read builds
 * it and caches it in a file-private variable, and later reads return that same ImageVector. It is
 * drawn as one black path with even-odd fill. An inner circle of radius 5.5 and an outer circle of
 * radius 7 around (8, 8) leave a ring, and a check mark inside both circles is painted again. A
 * preview renders it in the theme with a black tint.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the getter first runs; the suppression covers the underscore-prefixed name.
 */
@Suppress("ObjectPropertyName")
private var _checkCircledOutlined: ImageVector? = null

val UnaIcons.x16.CheckCircledOutlined: ImageVector
    get() {
        // The `!!` is needed because a mutable top-level property cannot be smart-cast after this
        // null check.
        if (_checkCircledOutlined != null) {
            return _checkCircledOutlined!!
        }
        // Viewport 16 matches the 16dp default size, so one path unit maps to one dp at default
        // size.
        _checkCircledOutlined = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CheckCircledOutlined",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner circle built from four cubic arcs; the control offset 3.0376 is 5.5 times
                // about 0.5523, the usual factor for approximating a quarter circle.
                moveTo(13.5f, 8.0f)
                curveTo(13.5f, 11.0376f, 11.0376f, 13.5f, 8.0f, 13.5f)
                curveTo(4.96243f, 13.5f, 2.5f, 11.0376f, 2.5f, 8.0f)
                curveTo(2.5f, 4.96243f, 4.96243f, 2.5f, 8.0f, 2.5f)
                curveTo(11.0376f, 2.5f, 13.5f, 4.96243f, 13.5f, 8.0f)
                close()
                // Outer circle of radius 7; its offset 3.866 is 7 times the same factor.
                moveTo(15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.13401f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.13401f, 4.13401f, 1.0f, 8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.13401f, 15.0f, 8.0f)
                close()
                // Under even-odd fill a point inside the check lies within three contours, an odd
                // count, so it is painted rather than left as a hole.
                moveTo(11.0303f, 7.03033f)
                curveTo(11.3232f, 6.73744f, 11.3232f, 6.26256f, 11.0303f, 5.96967f)
                curveTo(10.7374f, 5.67678f, 10.2626f, 5.67678f, 9.96967f, 5.96967f)
                lineTo(7.5f, 8.43934f)
                lineTo(6.53033f, 7.46967f)
                curveTo(6.23744f, 7.17678f, 5.76256f, 7.17678f, 5.46967f, 7.46967f)
                curveTo(5.17678f, 7.76256f, 5.17678f, 8.23744f, 5.46967f, 8.53033f)
                lineTo(6.96967f, 10.0303f)
                curveTo(7.26256f, 10.3232f, 7.73744f, 10.3232f, 8.03033f, 10.0303f)
                lineTo(11.0303f, 7.03033f)
                close()
            }
        }.build()

        return _checkCircledOutlined!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // An explicit tint replaces the path's own black fill when drawn.
        Icon(
            imageVector = UnaIcons.x16.CheckCircledOutlined,
            contentDescription = null,
            tint = Color.Black
        )
    }
}
