/*
 * Exposes a 24 by 24 corner arrow as an extension property on UnaIcons.x24. It is drawn as one
 * closed outline: an upward arrow tops a 2-unit-wide vertical shaft that curves right at the
 * bottom into a horizontal bar. The first read of the getter builds the ImageVector and stores it
 * in the private file-level field. Every later read returns that stored instance, and the preview
 * composable renders it inside UnaThemeV2.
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

public val UnaIcons.x24.CornerLeftUp: ImageVector
    get() {
        // Reuses the stored vector, so the path commands below do not run again.
        if (_cornerLeftUp != null) {
            return _cornerLeftUp!!
        }
        _cornerLeftUp = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CornerLeftUp", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = EvenOdd) {
                moveTo(8.29289f, 3.29289f)
                // Rounds the arrow tip near (9, 3).
                curveTo(8.68342f, 2.90237f, 9.31658f, 2.90237f, 9.70711f, 3.29289f)
                lineTo(14.7071f, 8.29289f)
                curveTo(15.0976f, 8.68342f, 15.0976f, 9.31658f, 14.7071f, 9.70711f)
                curveTo(14.3166f, 10.0976f, 13.6834f, 10.0976f, 13.2929f, 9.70711f)
                // Right arrow wing ends where it meets the shaft at y 6.41421, which is 3 plus the
                // wing's 45-degree run of 3.41421.
                lineTo(10.0f, 6.41421f)
                lineTo(10.0f, 16.0f)
                // Inner corner arc of radius 3 around (13, 16). Its control offset 1.6569 is 3
                // times about 0.5523.
                curveTo(10.0f, 17.6569f, 11.3431f, 19.0f, 13.0f, 19.0f)
                horizontalLineTo(20.0f)
                // These two curves give the bottom bar a round cap at x 21.
                curveTo(20.5523f, 19.0f, 21.0f, 19.4477f, 21.0f, 20.0f)
                curveTo(21.0f, 20.5523f, 20.5523f, 21.0f, 20.0f, 21.0f)
                horizontalLineTo(13.0f)
                // Outer arc of radius 5 around (13, 16), which keeps the shaft at x 8 to 10 and
                // the bar at y 19 to 21.
                curveTo(10.2386f, 21.0f, 8.0f, 18.7614f, 8.0f, 16.0f)
                lineTo(8.0f, 6.41421f)
                lineTo(4.70711f, 9.70711f)
                curveTo(4.31658f, 10.0976f, 3.68342f, 10.0976f, 3.29289f, 9.70711f)
                curveTo(2.90237f, 9.31658f, 2.90237f, 8.68342f, 3.29289f, 8.29289f)
                lineTo(8.29289f, 3.29289f)
                close()
            }
        }
        .build()
        return _cornerLeftUp!!
    }

private var _cornerLeftUp: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.CornerLeftUp, contentDescription = null)
    }
}
