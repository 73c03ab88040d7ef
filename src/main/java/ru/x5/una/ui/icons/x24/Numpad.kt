/*
 * Builds a 24 by 24 numpad icon as a Compose vector image and exposes it as an extension property
 * on UnaIcons.x24. The getter draws ten rounded squares into one path: three rows of three, plus
 * one centered below. It stores the result in a file-level variable, so later reads return the
 * same ImageVector instead of rebuilding it. A private preview renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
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

/**
 * Holds the built icon after the first read of Numpad and is null until then. Being private to the
 * file, it can only be written here, and the getter below is the only writer.
 */
private var _numpad: ImageVector? = null

/**
 * 24x24 numpad icon, built on first access and cached.
 */
public val UnaIcons.x24.Numpad: ImageVector
    get() {
        // Fast path: once the icon is built, every later read returns that same instance.
        if (_numpad != null) return _numpad!!
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size. The name string only identifies the vector.
        return ImageVector.Builder("ru.x5.una.ui.theme.v2.UnaThemeV2.Numpad",
                defaultWidth = 24.dp, defaultHeight = 24.dp,
                viewportWidth = 24f, viewportHeight = 24f).apply {
                // The black fill is usually not what shows on screen, because material3 Icon tints
                // the image, by default with the local content color. The ten squares never
                // overlap, so even-odd gives the same result as nonzero here, although the
                // subpaths run in different directions.
                path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                    // Top-left key spans x 4 to 8 and y 3 to 7, with corners of radius 1. Each
                    // corner is a cubic curve whose control points sit 0.55228 from the corner's
                    // ends toward the corner. For example, it runs from (5,3) to (4,4) via
                    // (4.44772,3) and (4,3.44772), the usual cubic approximation of a quarter
                    // circle.
                    moveTo(5.0f, 3.0f)
                    curveTo(4.44772f, 3.0f, 4.0f, 3.44772f, 4.0f, 4.0f)
                    verticalLineTo(6.0f)
                    curveTo(4.0f, 6.55228f, 4.44772f, 7.0f, 5.0f, 7.0f)
                    horizontalLineTo(7.0f)
                    curveTo(7.55228f, 7.0f, 8.0f, 6.55228f, 8.0f, 6.0f)
                    verticalLineTo(4.0f)
                    curveTo(8.0f, 3.44772f, 7.55228f, 3.0f, 7.0f, 3.0f)
                    horizontalLineTo(5.0f)
                    close()
                    // The top row continues with columns at x 10 to 14 and x 16 to 20, leaving a
                    // 2-unit gap between keys.
                    moveTo(11.0f, 3.0f)
                    curveTo(10.4477f, 3.0f, 10.0f, 3.44772f, 10.0f, 4.0f)
                    verticalLineTo(6.0f)
                    curveTo(10.0f, 6.55228f, 10.4477f, 7.0f, 11.0f, 7.0f)
                    horizontalLineTo(13.0f)
                    curveTo(13.5523f, 7.0f, 14.0f, 6.55228f, 14.0f, 6.0f)
                    verticalLineTo(4.0f)
                    curveTo(14.0f, 3.44772f, 13.5523f, 3.0f, 13.0f, 3.0f)
                    horizontalLineTo(11.0f)
                    close()
                    // This square starts on its left edge rather than on its top edge. The shape
                    // is the same; only the start point and direction of travel differ.
                    moveTo(16.0f, 4.0f)
                    curveTo(16.0f, 3.44772f, 16.4477f, 3.0f, 17.0f, 3.0f)
                    horizontalLineTo(19.0f)
                    curveTo(19.5523f, 3.0f, 20.0f, 3.44772f, 20.0f, 4.0f)
                    verticalLineTo(6.0f)
                    curveTo(20.0f, 6.55228f, 19.5523f, 7.0f, 19.0f, 7.0f)
                    horizontalLineTo(17.0f)
                    curveTo(16.4477f, 7.0f, 16.0f, 6.55228f, 16.0f, 6.0f)
                    verticalLineTo(4.0f)
                    close()
                    // Second row, y 8 to 12, uses the same three columns. Rows are 1 unit apart,
                    // so vertical gaps are narrower than the 2-unit horizontal gaps.
                    moveTo(5.0f, 8.0f)
                    curveTo(4.44772f, 8.0f, 4.0f, 8.44772f, 4.0f, 9.0f)
                    verticalLineTo(11.0f)
                    curveTo(4.0f, 11.5523f, 4.44772f, 12.0f, 5.0f, 12.0f)
                    horizontalLineTo(7.0f)
                    curveTo(7.55228f, 12.0f, 8.0f, 11.5523f, 8.0f, 11.0f)
                    verticalLineTo(9.0f)
                    curveTo(8.0f, 8.44772f, 7.55228f, 8.0f, 7.0f, 8.0f)
                    horizontalLineTo(5.0f)
                    close()
                    moveTo(10.0f, 9.0f)
                    curveTo(10.0f, 8.44772f, 10.4477f, 8.0f, 11.0f, 8.0f)
                    horizontalLineTo(13.0f)
                    curveTo(13.5523f, 8.0f, 14.0f, 8.44772f, 14.0f, 9.0f)
                    verticalLineTo(11.0f)
                    curveTo(14.0f, 11.5523f, 13.5523f, 12.0f, 13.0f, 12.0f)
                    horizontalLineTo(11.0f)
                    curveTo(10.4477f, 12.0f, 10.0f, 11.5523f, 10.0f, 11.0f)
                    verticalLineTo(9.0f)
                    close()
                    moveTo(17.0f, 8.0f)
                    curveTo(16.4477f, 8.0f, 16.0f, 8.44772f, 16.0f, 9.0f)
                    verticalLineTo(11.0f)
                    curveTo(16.0f, 11.5523f, 16.4477f, 12.0f, 17.0f, 12.0f)
                    horizontalLineTo(19.0f)
                    curveTo(19.5523f, 12.0f, 20.0f, 11.5523f, 20.0f, 11.0f)
                    verticalLineTo(9.0f)
                    curveTo(20.0f, 8.44772f, 19.5523f, 8.0f, 19.0f, 8.0f)
                    horizontalLineTo(17.0f)
                    close()
                    // Third row, y 13 to 17, again uses the three columns.
                    moveTo(4.0f, 14.0f)
                    curveTo(4.0f, 13.4477f, 4.44772f, 13.0f, 5.0f, 13.0f)
                    horizontalLineTo(7.0f)
                    curveTo(7.55228f, 13.0f, 8.0f, 13.4477f, 8.0f, 14.0f)
                    verticalLineTo(16.0f)
                    curveTo(8.0f, 16.5523f, 7.55228f, 17.0f, 7.0f, 17.0f)
                    horizontalLineTo(5.0f)
                    curveTo(4.44772f, 17.0f, 4.0f, 16.5523f, 4.0f, 16.0f)
                    verticalLineTo(14.0f)
                    close()
                    moveTo(11.0f, 13.0f)
                    curveTo(10.4477f, 13.0f, 10.0f, 13.4477f, 10.0f, 14.0f)
                    verticalLineTo(16.0f)
                    curveTo(10.0f, 16.5523f, 10.4477f, 17.0f, 11.0f, 17.0f)
                    horizontalLineTo(13.0f)
                    curveTo(13.5523f, 17.0f, 14.0f, 16.5523f, 14.0f, 16.0f)
                    verticalLineTo(14.0f)
                    curveTo(14.0f, 13.4477f, 13.5523f, 13.0f, 13.0f, 13.0f)
                    horizontalLineTo(11.0f)
                    close()
                    moveTo(16.0f, 14.0f)
                    curveTo(16.0f, 13.4477f, 16.4477f, 13.0f, 17.0f, 13.0f)
                    horizontalLineTo(19.0f)
                    curveTo(19.5523f, 13.0f, 20.0f, 13.4477f, 20.0f, 14.0f)
                    verticalLineTo(16.0f)
                    curveTo(20.0f, 16.5523f, 19.5523f, 17.0f, 19.0f, 17.0f)
                    horizontalLineTo(17.0f)
                    curveTo(16.4477f, 17.0f, 16.0f, 16.5523f, 16.0f, 16.0f)
                    verticalLineTo(14.0f)
                    close()
                    // Single bottom key sits in the middle column at x 10 to 14 and y 18 to 22.
                    // The whole drawing therefore spans x 4 to 20 and y 3 to 22.
                    moveTo(11.0f, 18.0f)
                    curveTo(10.4477f, 18.0f, 10.0f, 18.4477f, 10.0f, 19.0f)
                    verticalLineTo(21.0f)
                    curveTo(10.0f, 21.5523f, 10.4477f, 22.0f, 11.0f, 22.0f)
                    horizontalLineTo(13.0f)
                    curveTo(13.5523f, 22.0f, 14.0f, 21.5523f, 14.0f, 21.0f)
                    verticalLineTo(19.0f)
                    curveTo(14.0f, 18.4477f, 13.5523f, 18.0f, 13.0f, 18.0f)
                    horizontalLineTo(11.0f)
                    // This closes the last subpath. Build then turns the builder into an
                    // ImageVector and also stores it in _numpad before returning it.
                    close()
                }
            }.build().also { _numpad = it }
    }

/**
 * Preview-only composable; being private, it cannot be called from other files.
 */
@Composable
@Preview(group = "V2 Icons 24")
private fun IconPreview() {
    // Icon tints from the local content color in effect, so the preview's color depends on what
    // UnaThemeV2 puts in scope.
    UnaThemeV2 {
        // Padding of 2 dp on each side makes the previewed area 28 by 28 dp around the 24 dp
        // image.
        Icon(
            modifier = Modifier.padding(2.dp),
            imageVector = UnaIcons.x24.Numpad,
            contentDescription = "Numpad"
        )
    }
}
