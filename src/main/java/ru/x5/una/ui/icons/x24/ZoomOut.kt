/*
 * Defines a 24dp zoom-out magnifier icon as a lazily built vector. The UnaIcons.x24 getter builds
 * the ImageVector once, keeps it in the file-private _zoomOut, and returns that instance
 * afterward. Its one even-odd path uses the same lens, ring and handle geometry as the zoom-in
 * icon, with a single horizontal bar instead of the plus sign.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.ZoomOut: ImageVector
    get() {
        // Once the first access has stored the vector, later reads return it without rebuilding.
        if (_zoomOut != null) {
            return _zoomOut!!
        }
        _zoomOut = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ZoomOut", defaultWidth =
                    24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Under even-odd fill, the bar lies inside all three subpaths and is filled again
            // within the empty lens, while the band between radii 6 and 8 stays filled.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Inner circle of radius 6 around (11,11), traced starting from its leftmost
                // point.
                moveTo(5.0f, 11.0f)
                curveTo(5.0f, 14.3137f, 7.68629f, 17.0f, 11.0f, 17.0f)
                curveTo(12.7038f, 17.0f, 14.2389f, 16.2925f, 15.3335f, 15.1498f)
                curveTo(16.3677f, 14.0702f, 17.0f, 12.6111f, 17.0f, 11.0f)
                curveTo(17.0f, 7.68629f, 14.3137f, 5.0f, 11.0f, 5.0f)
                curveTo(7.68629f, 5.0f, 5.0f, 7.68629f, 5.0f, 11.0f)
                close()
                // The outer outline starts at the rightmost point of the radius-8 circle, runs out
                // along the handle to its rounded end at (20,20) and back, then continues around
                // the circle.
                moveTo(19.0f, 11.0f)
                curveTo(19.0f, 12.8487f, 18.3729f, 14.551f, 17.3199f, 15.9056f)
                lineTo(20.7071f, 19.2929f)
                curveTo(21.0976f, 19.6834f, 21.0976f, 20.3166f, 20.7071f, 20.7071f)
                curveTo(20.3166f, 21.0976f, 19.6834f, 21.0976f, 19.2929f, 20.7071f)
                lineTo(15.9056f, 17.3199f)
                curveTo(14.551f, 18.3729f, 12.8487f, 19.0f, 11.0f, 19.0f)
                curveTo(6.58172f, 19.0f, 3.0f, 15.4183f, 3.0f, 11.0f)
                curveTo(3.0f, 6.58172f, 6.58172f, 3.0f, 11.0f, 3.0f)
                curveTo(15.4183f, 3.0f, 19.0f, 6.58172f, 19.0f, 11.0f)
                close()
                // Minus bar spanning x 8 to 14 and y 10 to 12, with both ends rounded at radius 1.
                moveTo(8.0f, 10.0f)
                curveTo(7.44772f, 10.0f, 7.0f, 10.4477f, 7.0f, 11.0f)
                curveTo(7.0f, 11.5523f, 7.44772f, 12.0f, 8.0f, 12.0f)
                horizontalLineTo(14.0f)
                curveTo(14.5523f, 12.0f, 15.0f, 11.5523f, 15.0f, 11.0f)
                curveTo(15.0f, 10.4477f, 14.5523f, 10.0f, 14.0f, 10.0f)
                lineTo(8.0f, 10.0f)
                close()
            }
        }
        .build()
        return _zoomOut!!
    }

/**
 * Null until the first access, then shared by all later reads.
 */
private var _zoomOut: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // The preview renders the icon at 48dp, twice its default size.
    UnaThemeV2 {
        Image(UnaIcons.x24.ZoomOut, null, modifier = Modifier.size(48.dp))
    }
}
