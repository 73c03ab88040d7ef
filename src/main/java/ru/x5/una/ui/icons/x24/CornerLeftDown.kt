/*
 * Exposes a 24 by 24 corner arrow as an extension property on UnaIcons.x24. It is drawn as one
 * closed outline: a 2-unit-wide bar along the top runs left, turns down through a rounded corner
 * and ends in a downward arrow. The getter builds the ImageVector once, caches it in the private
 * file-level field and returns the cached instance on later reads. The preview composable shows it
 * inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import ru.x5.una.ui.utils.preview.PreviewUiModes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.CornerLeftDown: ImageVector
    get() {
        // A stored vector is returned directly, and the Builder below runs only when the field is
        // still null.
        if (_cornerLeftDown != null) {
            return _cornerLeftDown!!
        }
        _cornerLeftDown = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CornerLeftDown", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = EvenOdd) {
                moveTo(13.0f, 5.0f)
                // Inner corner arc of radius 3 around (13, 8). The offset 1.6569 equals 3 times
                // about 0.5523, the cubic quarter-circle factor.
                curveTo(11.3431f, 5.0f, 10.0f, 6.34315f, 10.0f, 8.0f)
                lineTo(10.0f, 17.5858f)
                // Right arrow wing: it leaves the shaft end at y 17.5858 and rises 3.2929 units at
                // 45 degrees.
                lineTo(13.2929f, 14.2929f)
                curveTo(13.6834f, 13.9024f, 14.3166f, 13.9024f, 14.7071f, 14.2929f)
                curveTo(15.0976f, 14.6834f, 15.0976f, 15.3166f, 14.7071f, 15.7071f)
                lineTo(9.70711f, 20.7071f)
                // Rounds the arrow tip near (9, 21).
                curveTo(9.31658f, 21.0976f, 8.68342f, 21.0976f, 8.29289f, 20.7071f)
                lineTo(3.29289f, 15.7071f)
                curveTo(2.90237f, 15.3166f, 2.90237f, 14.6834f, 3.29289f, 14.2929f)
                curveTo(3.68342f, 13.9024f, 4.31658f, 13.9024f, 4.70711f, 14.2929f)
                lineTo(8.0f, 17.5858f)
                lineTo(8.0f, 8.0f)
                // Outer arc of radius 5 around (13, 8), so the shaft spans x 8 to 10 and the bar
                // spans y 3 to 5.
                curveTo(8.0f, 5.23858f, 10.2386f, 3.0f, 13.0f, 3.0f)
                lineTo(20.0f, 3.0f)
                // These two curves form the round cap of the top bar at x 21.
                curveTo(20.5523f, 3.0f, 21.0f, 3.44772f, 21.0f, 4.0f)
                curveTo(21.0f, 4.55229f, 20.5523f, 5.0f, 20.0f, 5.0f)
                lineTo(13.0f, 5.0f)
                close()
            }
        }
        .build()
        return _cornerLeftDown!!
    }

private var _cornerLeftDown: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.CornerLeftDown, contentDescription = null)
    }
}
