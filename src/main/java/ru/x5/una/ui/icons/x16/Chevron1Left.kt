/*
 * Builds a 16 by 16 left-pointing chevron as a Compose vector on first read and keeps it for
 * reuse. The extension getter on UnaIcons.x16 returns the cached vector, or builds it from one
 * even-odd path, stores it and returns it. The preview composable draws it inside the theme.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the getter first runs; after that it holds the one instance every later read returns.
 */
private var _chevron1Left: ImageVector? = null

public val UnaIcons.x16.Chevron1Left: ImageVector
    get() {
        if (_chevron1Left != null) return _chevron1Left!!

        // The viewport matches the 16dp default size, so one path unit is one dp at that size.
        _chevron1Left = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron1Left",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outline starts at the upper arm's outer end, runs to the rounded tip at x
                // 5.25, y 8 and out along the lower arm, with curves rounding each arm end.
                moveTo(10.0303f, 3.96967f)
                curveTo(10.3232f, 4.26256f, 10.3232f, 4.73744f, 10.0303f, 5.03033f)
                lineTo(7.06066f, 7.99998f)
                lineTo(10.0303f, 10.9696f)
                curveTo(10.3232f, 11.2625f, 10.3232f, 11.7374f, 10.0303f, 12.0303f)
                curveTo(9.73742f, 12.3232f, 9.26255f, 12.3232f, 8.96965f, 12.0303f)
                lineTo(5.46967f, 8.53031f)
                curveTo(5.32902f, 8.38966f, 5.25f, 8.19889f, 5.25f, 7.99998f)
                curveTo(5.25f, 7.80107f, 5.32902f, 7.6103f, 5.46967f, 7.46965f)
                lineTo(8.96965f, 3.96967f)
                curveTo(9.26254f, 3.67678f, 9.73742f, 3.67678f, 10.0303f, 3.96967f)
                close()
            }
        }.build()

        return _chevron1Left!!
    }

@Composable
private fun IconPreview() {
    // Draws the icon at its own 16dp size under the theme, with no content description.
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x16.Chevron1Left,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }
}
