/*
 * Defines a second 24dp info icon, cached lazily in the same way as the other info icon. It shows
 * a ring around an upright "i" made of a round dot and a rounded bar. The first read of the getter
 * builds the vector and stores it, and later reads return the stored instance. A preview shows it
 * inside the theme.
 */
package ru.x5.una.ui.icons.x24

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
 * Stays null until the first read of the getter. It is private to this file.
 */
private var cachedInfo2: ImageVector? = null

val UnaIcons.x24.Info2: ImageVector
    get() {
        if (cachedInfo2 != null) return cachedInfo2!!

        cachedInfo2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Info2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd filling punches the inner circle out of the outer one. The dot and bar lie
            // inside both circles, so they are painted.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, strokeLineWidth = 0f, pathFillType = PathFillType.EvenOdd) {
                moveTo(12f, 20f)
                // The circles are centred exactly at (12, 12). Each quarter arc uses control
                // points offset by 0.55228 times the radius. For example, radius 10 gives 12 +
                // 5.5228 = 17.5228.
                curveTo(16.4183f, 20f, 20f, 16.4183f, 20f, 12f)
                curveTo(20f, 7.58172f, 16.4183f, 4f, 12f, 4f)
                curveTo(7.58172f, 4f, 4f, 7.58172f, 4f, 12f)
                curveTo(4f, 16.4183f, 7.58172f, 20f, 12f, 20f)
                close()
                moveTo(12f, 22f)
                curveTo(17.5228f, 22f, 22f, 17.5228f, 22f, 12f)
                curveTo(22f, 6.47715f, 17.5228f, 2f, 12f, 2f)
                curveTo(6.47715f, 2f, 2f, 6.47715f, 2f, 12f)
                curveTo(2f, 17.5228f, 6.47715f, 22f, 12f, 22f)
                close()
                // Draws the dot as a circle of radius 1 at (12, 8). The offset is 0.55228 × 1,
                // giving 12.5523.
                moveTo(13f, 8f)
                curveTo(13f, 8.55228f, 12.5523f, 9f, 12f, 9f)
                curveTo(11.4477f, 9f, 11f, 8.55228f, 11f, 8f)
                curveTo(11f, 7.44772f, 11.4477f, 7f, 12f, 7f)
                curveTo(12.5523f, 7f, 13f, 7.44772f, 13f, 8f)
                close()
                // Draws a bar 2 units wide with semicircular caps of radius 1. It spans from y =
                // 10 to y = 17.
                moveTo(13f, 11f)
                curveTo(13f, 10.4477f, 12.5523f, 10f, 12f, 10f)
                curveTo(11.4477f, 10f, 11f, 10.4477f, 11f, 11f)
                verticalLineTo(16f)
                curveTo(11f, 16.5523f, 11.4477f, 17f, 12f, 17f)
                curveTo(12.5523f, 17f, 13f, 16.5523f, 13f, 16f)
                verticalLineTo(11f)
                close()
            }
        }.build()

        return cachedInfo2!!
    }

/**
 * Preview only, and not used at runtime.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Info2, contentDescription = null)
    }
}
