/*
 * Builds a 24-dp double up-chevron vector icon and exposes it as an extension property on
 * UnaIcons.x24. The getter creates the ImageVector on its first read, keeps it in a private
 * file-level variable, and returns that same instance on every later read. A Compose preview shows
 * the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Stays null until the getter's first run, which fills it; later reads return this instance
 * instead of building a new one.
 */
private var _chevron2Up: ImageVector? = null

val UnaIcons.x24.Chevron2Up: ImageVector
    get() {
        // Returns the instance from an earlier call without rebuilding it.
        if (_chevron2Up != null) {
            return _chevron2Up!!
        }
        // The viewport matches the 24-dp default size, so one path unit equals one dp when the
        // icon is drawn at that size.
        _chevron2Up = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron2Up",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The black fill is only a default color, and the even-odd rule decides which enclosed
            // areas are painted.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // The upper chevron's outline has a rounded tip near y 5.9, rounded arm ends near
                // y 13.1, and an inner notch at (12, 8.41421).
                moveTo(12.7071f, 6.29289f)
                curveTo(12.3166f, 5.90237f, 11.6834f, 5.90237f, 11.2929f, 6.29289f)
                lineTo(6.29289f, 11.2929f)
                curveTo(5.90237f, 11.6834f, 5.90237f, 12.3166f, 6.29289f, 12.7071f)
                curveTo(6.68342f, 13.0976f, 7.31658f, 13.0976f, 7.70711f, 12.7071f)
                lineTo(12f, 8.41421f)
                lineTo(16.2929f, 12.7071f)
                curveTo(16.6834f, 13.0976f, 17.3166f, 13.0976f, 17.7071f, 12.7071f)
                curveTo(18.0976f, 12.3166f, 18.0976f, 11.6834f, 17.7071f, 11.2929f)
                lineTo(12.7071f, 6.29289f)
                close()
                // The lower chevron has the same outline moved 5 units down: its notch is at (12,
                // 13.41421) instead of (12, 8.41421), and its arm ends reach about y 18.1.
                moveTo(17.7071f, 16.2929f)
                lineTo(12.7071f, 11.2929f)
                curveTo(12.3166f, 10.9024f, 11.6834f, 10.9024f, 11.2929f, 11.2929f)
                lineTo(6.29289f, 16.2929f)
                curveTo(5.90237f, 16.6834f, 5.90237f, 17.3166f, 6.29289f, 17.7071f)
                curveTo(6.68342f, 18.0976f, 7.31658f, 18.0976f, 7.70711f, 17.7071f)
                lineTo(12f, 13.4142f)
                lineTo(16.2929f, 17.7071f)
                curveTo(16.6834f, 18.0976f, 17.3166f, 18.0976f, 17.7071f, 17.7071f)
                curveTo(18.0976f, 17.3166f, 18.0976f, 16.6834f, 17.7071f, 16.2929f)
                close()
            }
        }.build()
        // Returns the vector that was just built and cached.
        return _chevron2Up!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Chevron2Up, contentDescription = null)
    }
}
