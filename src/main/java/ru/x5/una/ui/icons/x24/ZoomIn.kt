/*
 * Defines a 24dp zoom-in magnifier icon as a lazily built vector. The getter on UnaIcons.x24
 * builds the ImageVector on first access, stores it in the file-private _zoomIn, and returns that
 * same instance on every later access. Its single even-odd path draws a ring with a handle and a
 * plus sign inside the lens. The preview renders it inside the theme.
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

public val UnaIcons.x24.ZoomIn: ImageVector
    get() {
        // A non-null cache means the builder has already run, so returning it here skips
        // rebuilding the path data.
        if (_zoomIn != null) {
            return _zoomIn!!
        }
        // The viewport matches the default size of 24 by 24, so one path unit is one dp at the
        // default size; at the preview's 48dp each unit becomes 2dp.
        _zoomIn = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ZoomIn", defaultWidth =
                    24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Even-odd fill decides coverage by how many subpaths enclose a point: the ring lies
            // only inside the outer outline (1, filled), the lens inside the outer and inner
            // outlines (2, empty), and the plus sign inside all three (3, filled).
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Inner circle of radius 6 around (11,11); 7.68629 is 11 minus 6 times 0.5523, the
                // usual control-point offset for drawing a quarter circle with a cubic Bézier.
                moveTo(11.0f, 17.0f)
                curveTo(7.68629f, 17.0f, 5.0f, 14.3137f, 5.0f, 11.0f)
                curveTo(5.0f, 7.68629f, 7.68629f, 5.0f, 11.0f, 5.0f)
                curveTo(14.3137f, 5.0f, 17.0f, 7.68629f, 17.0f, 11.0f)
                curveTo(17.0f, 12.6111f, 16.3677f, 14.0702f, 15.3335f, 15.1498f)
                curveTo(14.2389f, 16.2925f, 12.7038f, 17.0f, 11.0f, 17.0f)
                close()
                // Outer circle of radius 8 around (11,11), opened at the lower right so the
                // outline can run out along the handle.
                moveTo(17.3199f, 15.9056f)
                curveTo(18.3729f, 14.551f, 19.0f, 12.8487f, 19.0f, 11.0f)
                curveTo(19.0f, 6.58172f, 15.4183f, 3.0f, 11.0f, 3.0f)
                curveTo(6.58172f, 3.0f, 3.0f, 6.58172f, 3.0f, 11.0f)
                curveTo(3.0f, 15.4183f, 6.58172f, 19.0f, 11.0f, 19.0f)
                curveTo(12.8487f, 19.0f, 14.551f, 18.3729f, 15.9056f, 17.3199f)
                // The handle edge runs diagonally to a rounded cap of radius 1 centered at
                // (20,20); 0.7071 is that radius times cos 45 degrees.
                lineTo(19.2929f, 20.7071f)
                curveTo(19.6834f, 21.0976f, 20.3166f, 21.0976f, 20.7071f, 20.7071f)
                curveTo(21.0976f, 20.3166f, 21.0976f, 19.6834f, 20.7071f, 19.2929f)
                lineTo(17.3199f, 15.9056f)
                close()
                // Plus sign with arms 2 units thick spanning 8 to 14 on both axes, each end
                // rounded with radius 1 (control offsets 0.5523 and 0.44772).
                moveTo(12.0f, 8.0f)
                curveTo(12.0f, 7.44772f, 11.5523f, 7.0f, 11.0f, 7.0f)
                curveTo(10.4477f, 7.0f, 10.0f, 7.44772f, 10.0f, 8.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(8.0f)
                curveTo(7.44772f, 10.0f, 7.0f, 10.4477f, 7.0f, 11.0f)
                curveTo(7.0f, 11.5523f, 7.44772f, 12.0f, 8.0f, 12.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(14.0f)
                curveTo(10.0f, 14.5523f, 10.4477f, 15.0f, 11.0f, 15.0f)
                curveTo(11.5523f, 15.0f, 12.0f, 14.5523f, 12.0f, 14.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(14.0f)
                curveTo(14.5523f, 12.0f, 15.0f, 11.5523f, 15.0f, 11.0f)
                curveTo(15.0f, 10.4477f, 14.5523f, 10.0f, 14.0f, 10.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(8.0f)
                close()
            }
        }
        .build()
        // The cache was assigned just above, so the non-null assertion holds here.
        return _zoomIn!!
    }

/**
 * Shared by every read of the getter; it stays null until the first access.
 */
private var _zoomIn: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // Draws the icon at 48dp inside the theme, with no content description.
    UnaThemeV2 {
        Image(UnaIcons.x24.ZoomIn, null, modifier = Modifier.size(48.dp))
    }
}
