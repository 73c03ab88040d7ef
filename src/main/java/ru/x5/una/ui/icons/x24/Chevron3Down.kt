/*
 * Builds a 24-dp triple down-chevron vector icon and exposes it as an extension property on
 * UnaIcons.x24. The first read of the getter builds the ImageVector and stores it in a private
 * file-level variable. Later reads return that same instance. One even-odd path holds three closed
 * chevron outlines, each placed 5 units below the previous one. A Compose preview renders the icon
 * inside UnaThemeV2.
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
 * Stays null until the getter first runs, then holds the single built vector that every later read
 * returns.
 */
private var _chevron3Down: ImageVector? = null

val UnaIcons.x24.Chevron3Down: ImageVector
    get() {
        // Skips building again when an earlier call has already cached the vector.
        if (_chevron3Down != null) {
            return _chevron3Down!!
        }
        // The viewport and the default size are both 24, so path coordinates map one-to-one onto
        // dp at the default size.
        _chevron3Down = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron3Down",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The black fill is the default color for drawing, and the even-odd rule decides which
            // enclosed areas are painted.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // The top chevron's arms start near y 3.9 and meet at a rounded tip near y 11.1,
                // with its inner notch at (12, 8.58579).
                moveTo(7.70711f, 4.29289f)
                curveTo(7.31658f, 3.90237f, 6.68342f, 3.90237f, 6.29289f, 4.29289f)
                curveTo(5.90237f, 4.68342f, 5.90237f, 5.31658f, 6.29289f, 5.70711f)
                lineTo(11.2929f, 10.7071f)
                curveTo(11.6834f, 11.0976f, 12.3166f, 11.0976f, 12.7071f, 10.7071f)
                lineTo(17.7071f, 5.70711f)
                curveTo(18.0976f, 5.31658f, 18.0976f, 4.68342f, 17.7071f, 4.29289f)
                curveTo(17.3166f, 3.90237f, 16.6834f, 3.90237f, 16.2929f, 4.29289f)
                lineTo(12f, 8.58579f)
                lineTo(7.70711f, 4.29289f)
                close()
                // The middle chevron repeats the top shape 5 units lower, so its notch is at (12,
                // 13.5858) and its tip is near y 16.1.
                moveTo(6.29289f, 9.29289f)
                curveTo(6.68342f, 8.90237f, 7.31658f, 8.90237f, 7.70711f, 9.29289f)
                lineTo(12f, 13.5858f)
                lineTo(16.2929f, 9.29289f)
                curveTo(16.6834f, 8.90237f, 17.3166f, 8.90237f, 17.7071f, 9.29289f)
                curveTo(18.0976f, 9.68342f, 18.0976f, 10.3166f, 17.7071f, 10.7071f)
                lineTo(12.7071f, 15.7071f)
                curveTo(12.3166f, 16.0976f, 11.6834f, 16.0976f, 11.2929f, 15.7071f)
                lineTo(6.29289f, 10.7071f)
                curveTo(5.90237f, 10.3166f, 5.90237f, 9.68342f, 6.29289f, 9.29289f)
                close()
                // The bottom chevron is shifted another 5 units, so its notch is at (12, 18.5858)
                // and its tip is near y 21.1, staying inside the 24-unit viewport.
                moveTo(6.29289f, 14.2929f)
                curveTo(6.68342f, 13.9024f, 7.31658f, 13.9024f, 7.70711f, 14.2929f)
                lineTo(12f, 18.5858f)
                lineTo(16.2929f, 14.2929f)
                curveTo(16.6834f, 13.9024f, 17.3166f, 13.9024f, 17.7071f, 14.2929f)
                curveTo(18.0976f, 14.6834f, 18.0976f, 15.3166f, 17.7071f, 15.7071f)
                lineTo(12.7071f, 20.7071f)
                curveTo(12.3166f, 21.0976f, 11.6834f, 21.0976f, 11.2929f, 20.7071f)
                lineTo(6.29289f, 15.7071f)
                curveTo(5.90237f, 15.3166f, 5.90237f, 14.6834f, 6.29289f, 14.2929f)
                close()
            }
        }.build()
        // Returns the vector assigned to the cache just above.
        return _chevron3Down!!
    }

@Preview
@Composable
private fun IconPreview() {
    // Wraps the icon in the theme so the preview draws it with that theme's settings.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Chevron3Down, contentDescription = null)
    }
}
