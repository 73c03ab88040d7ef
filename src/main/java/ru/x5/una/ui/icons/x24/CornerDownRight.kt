/*
 * Exposes a 24 by 24 corner arrow as an extension property on UnaIcons.x24. It is drawn as one
 * closed outline: a 2-unit-wide vertical stroke at the left bends through a rounded corner into a
 * rightward arrow. The getter builds the ImageVector on the first read and stores it in the
 * private file-level field below. Later reads return that same instance, and the preview
 * composable reads it inside UnaThemeV2.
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

public val UnaIcons.x24.CornerDownRight: ImageVector
    get() {
        // A stored vector is returned as is, so the path below is not rebuilt on every read.
        if (_cornerDownRight != null) {
            return _cornerDownRight!!
        }
        _cornerDownRight = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CornerDownRight", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Viewport and default size are both 24, so one path unit is one dp. The fill is
            // opaque black, and Icon draws it with its own tint.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = EvenOdd) {
                moveTo(4.0f, 3.0f)
                curveTo(4.55229f, 3.0f, 5.0f, 3.44772f, 5.0f, 4.0f)
                lineTo(5.0f, 11.0f)
                // Inner corner arc of radius 3 around (8, 11). The control offset 1.6569 is 3
                // times about 0.5523, the usual cubic approximation of a quarter circle.
                curveTo(5.0f, 12.6569f, 6.34315f, 14.0f, 8.0f, 14.0f)
                horizontalLineTo(17.5858f)
                // Upper arrow wing: from the shaft end at x 17.5858 it runs 3.2929 units left and
                // up at 45 degrees.
                lineTo(14.2929f, 10.7071f)
                curveTo(13.9024f, 10.3166f, 13.9024f, 9.68342f, 14.2929f, 9.29289f)
                curveTo(14.6834f, 8.90237f, 15.3166f, 8.90237f, 15.7071f, 9.29289f)
                lineTo(20.7071f, 14.2929f)
                // These two curves round the arrow tip at (21, 15).
                curveTo(20.8946f, 14.4804f, 21.0f, 14.7348f, 21.0f, 15.0f)
                curveTo(21.0f, 15.2652f, 20.8946f, 15.5196f, 20.7071f, 15.7071f)
                lineTo(15.7071f, 20.7071f)
                curveTo(15.3166f, 21.0976f, 14.6834f, 21.0976f, 14.2929f, 20.7071f)
                curveTo(13.9024f, 20.3166f, 13.9024f, 19.6834f, 14.2929f, 19.2929f)
                lineTo(17.5858f, 16.0f)
                horizontalLineTo(8.0f)
                // Outer arc of radius 5 around the same centre, which keeps the stroke 2 units
                // thick both between y 14 and 16 and between x 3 and 5.
                curveTo(5.23858f, 16.0f, 3.0f, 13.7614f, 3.0f, 11.0f)
                lineTo(3.0f, 4.0f)
                curveTo(3.0f, 3.44772f, 3.44772f, 3.0f, 4.0f, 3.0f)
                close()
            }
        }
        .build()
        return _cornerDownRight!!
    }

private var _cornerDownRight: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.CornerDownRight, contentDescription = null)
    }
}
