/*
 * Builds a 16 by 16 upward chevron as a Compose vector on first read and keeps it for reuse. The
 * extension getter on UnaIcons.x16 returns the cached vector, or builds it from one even-odd path,
 * stores it and returns it. The preview composable draws it inside the theme.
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
private var _chevron1Up: ImageVector? = null

public val UnaIcons.x16.Chevron1Up: ImageVector
    get() {
        if (_chevron1Up != null) return _chevron1Up!!

        // The viewport matches the 16dp default size, so one path unit is one dp at that size.
        _chevron1Up = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron1Up",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outline starts at the rounded apex at x 8, y 5.25 and runs to arm ends near
                // y 10.03, with the inner notch at y 7.06.
                moveTo(7.99999f, 5.25f)
                curveTo(8.1989f, 5.25f, 8.38967f, 5.32902f, 8.53032f, 5.46967f)
                lineTo(12.0303f, 8.96965f)
                curveTo(12.3232f, 9.26254f, 12.3232f, 9.73742f, 12.0303f, 10.0303f)
                curveTo(11.7374f, 10.3232f, 11.2625f, 10.3232f, 10.9696f, 10.0303f)
                lineTo(7.99999f, 7.06066f)
                lineTo(5.03036f, 10.0303f)
                curveTo(4.73747f, 10.3232f, 4.2626f, 10.3232f, 3.9697f, 10.0303f)
                curveTo(3.67681f, 9.73742f, 3.67681f, 9.26255f, 3.9697f, 8.96965f)
                lineTo(7.46966f, 5.46967f)
                curveTo(7.61031f, 5.32902f, 7.80108f, 5.25f, 7.99999f, 5.25f)
                close()
            }
        }.build()

        return _chevron1Up!!
    }

@Composable
private fun IconPreview() {
    // Draws the icon at its own 16dp size under the theme, with no content description.
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x16.Chevron1Up,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }
}
