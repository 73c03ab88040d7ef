/*
 * Builds a 16 by 16 right-pointing chevron as a Compose vector on first read and keeps it for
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
private var _chevron1Right: ImageVector? = null

public val UnaIcons.x16.Chevron1Right: ImageVector
    get() {
        if (_chevron1Right != null) return _chevron1Right!!

        // The viewport matches the 16dp default size, so one path unit is one dp at that size.
        _chevron1Right = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron1Right",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The path mirrors the left chevron across x = 8, for example 10.0303 becomes
                // 5.96967, so the rounded tip sits at x 10.75, y 8.
                moveTo(5.96967f, 3.96967f)
                curveTo(5.67678f, 4.26256f, 5.67678f, 4.73744f, 5.96967f, 5.03033f)
                lineTo(8.93932f, 7.99998f)
                lineTo(5.96967f, 10.9696f)
                curveTo(5.67678f, 11.2625f, 5.67678f, 11.7374f, 5.96967f, 12.0303f)
                curveTo(6.26256f, 12.3232f, 6.73743f, 12.3232f, 7.03033f, 12.0303f)
                lineTo(10.5303f, 8.53031f)
                curveTo(10.671f, 8.38966f, 10.75f, 8.19889f, 10.75f, 7.99998f)
                curveTo(10.75f, 7.80107f, 10.671f, 7.6103f, 10.5303f, 7.46965f)
                lineTo(7.03033f, 3.96967f)
                curveTo(6.73744f, 3.67678f, 6.26256f, 3.67678f, 5.96967f, 3.96967f)
                close()
            }
        }.build()

        return _chevron1Right!!
    }

@Composable
private fun IconPreview() {
    // Draws the icon at its own 16dp size under the theme, with no content description.
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x16.Chevron1Right,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }
}
