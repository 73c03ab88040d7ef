/*
 * Each access to UnaIcons.x24.Desktop returns a 24 by 24 monitor outline icon, built on the first
 * call and kept in a file-private cache for later calls. The getter checks the cache, otherwise
 * runs the vector Builder once with a single even-odd path, stores the result and returns it. The
 * preview draws the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.Desktop: ImageVector
    get() {
        // The cache is null only until the first build, so every later call returns the same
        // ImageVector instance without rebuilding the path.
        if (_desktop != null) {
            return _desktop!!
        }
        // The viewport is 24 units on a 24 dp default size, so one path unit equals one dp when
        // the icon is drawn at its default size.
        _desktop = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Desktop", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Even-odd filling turns the second subpath, which lies wholly inside the first, into
            // a hole, so only the frame, stand and base are painted.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // The outer outline is a rectangle from x 1 to 23 and y 3 to 18 with radius-3
                // corners, for example the curve from (1,6) to (4,3). A stand runs from x 11 to 13
                // down to y 20, and a base bar spans x 7 to 17 and y 20 to 22 with radius-1
                // rounded ends.
                moveTo(1.0f, 6.0f)
                curveTo(1.0f, 4.34315f, 2.34315f, 3.0f, 4.0f, 3.0f)
                horizontalLineTo(20.0f)
                curveTo(21.6569f, 3.0f, 23.0f, 4.34315f, 23.0f, 6.0f)
                verticalLineTo(15.0f)
                curveTo(23.0f, 16.6569f, 21.6569f, 18.0f, 20.0f, 18.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(16.0f)
                curveTo(16.5523f, 20.0f, 17.0f, 20.4477f, 17.0f, 21.0f)
                curveTo(17.0f, 21.5523f, 16.5523f, 22.0f, 16.0f, 22.0f)
                horizontalLineTo(12.0f)
                horizontalLineTo(8.0f)
                curveTo(7.44771f, 22.0f, 7.0f, 21.5523f, 7.0f, 21.0f)
                curveTo(7.0f, 20.4477f, 7.44771f, 20.0f, 8.0f, 20.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(4.0f)
                curveTo(2.34315f, 18.0f, 1.0f, 16.6569f, 1.0f, 15.0f)
                verticalLineTo(6.0f)
                close()
                // The inner screen runs from x 3 to 21 and y 5 to 16 with radius-1 corners,
                // leaving a 2-unit frame at the sides and top and a 2-unit band at the bottom.
                moveTo(20.0f, 16.0f)
                horizontalLineTo(12.0f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 16.0f, 3.0f, 15.5523f, 3.0f, 15.0f)
                verticalLineTo(6.0f)
                curveTo(3.0f, 5.44772f, 3.44772f, 5.0f, 4.0f, 5.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 5.0f, 21.0f, 5.44772f, 21.0f, 6.0f)
                verticalLineTo(15.0f)
                curveTo(21.0f, 15.5523f, 20.5523f, 16.0f, 20.0f, 16.0f)
                close()
            }
        }
                .build()
        return _desktop!!
    }

/**
 * Backing cache for the getter. Being private to this file, it can only be set by the getter
 * above.
 */
private var _desktop: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Desktop, contentDescription = null)
    }
}
