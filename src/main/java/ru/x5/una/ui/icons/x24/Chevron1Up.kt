/*
 * Draws a 24 dp upward chevron with its apex at x 12, through a UnaIcons.x24 extension that builds
 * the vector on first read and caches it in a private field, plus a themed preview.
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
 * Stays null until the first read builds the vector; afterwards the getter returns the stored
 * value without rebuilding.
 */
private var _chevron1Up: ImageVector? = null

// Built once on first access and cached afterwards.
val UnaIcons.x24.Chevron1Up: ImageVector
    get() = _chevron1Up ?: ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron1Up",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        path(
            fill = SolidColor(Color.Black),
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(11.2929f, 8.29289f)
            curveTo(11.6834f, 7.90237f, 12.3166f, 7.90237f, 12.7071f, 8.29289f)
            // Right arm's outer edge descends from the apex to y 13.2929; the next two curves
            // round that arm's end.
            lineTo(17.7071f, 13.2929f)
            curveTo(18.0976f, 13.6834f, 18.0976f, 14.3166f, 17.7071f, 14.7071f)
            curveTo(17.3166f, 15.0976f, 16.6834f, 15.0976f, 16.2929f, 14.7071f)
            // Inner notch under the apex at y 10.4142; from here the left arm's inner edge runs
            // down toward x 7.70711.
            lineTo(12.0f, 10.4142f)
            lineTo(7.70711f, 14.7071f)
            curveTo(7.31658f, 15.0976f, 6.68342f, 15.0976f, 6.29289f, 14.7071f)
            curveTo(5.90237f, 14.3166f, 5.90237f, 13.6834f, 6.29289f, 13.2929f)
            // Ends on the moveTo point, so close() adds no visible segment.
            lineTo(11.2929f, 8.29289f)

            close()
        }
    }.build().also { _chevron1Up = it }

@Composable
@Preview(showBackground = true)
private fun IconPreview() {
    UnaThemeV2 {
        // Shown with no content description, as a decorative icon.
        Icon(UnaIcons.x24.Chevron1Up, null)
    }
}
