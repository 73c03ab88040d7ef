/*
 * Draws a 24 dp right-pointing chevron that mirrors the left one across x 12 (9.29289 pairs with
 * 14.7071, 13.5858 with 10.4142), through a UnaIcons.x24 extension that builds the vector once and
 * keeps it in a private field.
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
 * Holds the built vector for all later reads; nothing else in this file writes it.
 */
private var _chevron1Right: ImageVector? = null

// Built once on first access and cached afterwards.
val UnaIcons.x24.Chevron1Right: ImageVector
    get() = _chevron1Right ?: ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron1Right",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        // Black is only the base color here, since Icon replaces it with its tint.
        path(
            fill = SolidColor(Color.Black),
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(9.29289f, 6.29289f)
            curveTo(9.68342f, 5.90237f, 10.3166f, 5.90237f, 10.7071f, 6.29289f)
            // Outer edge: the line reaches the point at x 15.7071, the curve rounds it, and the
            // next line returns to the lower arm.
            lineTo(15.7071f, 11.2929f)
            curveTo(16.0976f, 11.6834f, 16.0976f, 12.3166f, 15.7071f, 12.7071f)
            lineTo(10.7071f, 17.7071f)
            curveTo(10.3166f, 18.0976f, 9.68342f, 18.0976f, 9.29289f, 17.7071f)
            curveTo(8.90237f, 17.3166f, 8.90237f, 16.6834f, 9.29289f, 16.2929f)
            // Inner notch at x 13.5858 lies 2.1213 left of the outer point, so on the 45-degree
            // arms the stroke is about 2.1213 × 0.7071 ≈ 1.5 units thick.
            lineTo(13.5858f, 12.0f)
            lineTo(9.29289f, 7.70711f)
            curveTo(8.90237f, 7.31658f, 8.90237f, 6.68342f, 9.29289f, 6.29289f)

            close()
        }
    }.build().also { _chevron1Right = it }

@Composable
@Preview(showBackground = true)
private fun IconPreview() {
    UnaThemeV2 {
        Icon(UnaIcons.x24.Chevron1Right, null)
    }
}
