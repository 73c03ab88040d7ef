/*
 * Builds a 16×16 crown icon as a Compose ImageVector on the first read of UnaIcons.x16.Crown,
 * caches it in a file-private variable and returns that same instance on later reads. Material3
 * Icon tints its black fill with the current content colour, and a preview renders the icon inside
 * the theme.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the first read, and never reset after that.
 */
private var _crown: ImageVector? = null

public val UnaIcons.x16.Crown: ImageVector
    get() {
        if (_crown != null) {
            return _crown!!
        }
        // The viewport equals the default size, so one path unit is one dp.
        _crown = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Crown",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // A single closed outline with three points, the centre tip near y=2 and the side
                // tips near y=4.3. Short cubic arcs round each tip and dip, and the outline comes
                // down to a flat base at y=14.
                moveTo(5.16282f, 7.07776f)
                lineTo(7.55902f, 1.96582f)
                curveTo(7.73888f, 1.58211f, 8.28461f, 1.58211f, 8.46448f, 1.96582f)
                lineTo(10.8594f, 7.07514f)
                curveTo(11.0228f, 7.42372f, 11.5024f, 7.46462f, 11.7224f, 7.14874f)
                lineTo(13.6697f, 4.35358f)
                curveTo(13.9776f, 3.91162f, 14.6706f, 4.20204f, 14.5714f, 4.73147f)
                lineTo(12.9113f, 13.5921f)
                curveTo(12.867f, 13.8286f, 12.6605f, 14.0f, 12.4199f, 14.0f)
                horizontalLineTo(3.6028f)
                curveTo(3.36254f, 14.0f, 3.15624f, 13.8291f, 3.11153f, 13.593f)
                lineTo(1.43213f, 4.72537f)
                curveTo(1.33195f, 4.19639f, 2.02378f, 3.90447f, 2.33282f, 4.34533f)
                lineTo(4.30066f, 7.15255f)
                curveTo(4.52127f, 7.46726f, 4.99969f, 7.42576f, 5.16282f, 7.07776f)
                close()
            }
        }.build()

        return _crown!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.Crown, contentDescription = null)
    }
}
