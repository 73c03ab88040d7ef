/*
 * Supplies a 24 dp icon of four rounded squares in a two-by-two grid, as an extension property on
 * UnaIcons.x24. The getter builds the vector on its first read, caches it in a private file-level
 * variable and returns that instance on later reads. Three squares are drawn as outlines by
 * cutting an inner square out of each, and the bottom-right one is left solid. A preview renders
 * the icon inside the theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.Units: ImageVector
    get() {
        // Once the cache holds a vector, it is returned and nothing below runs again.
        if (_units != null) {
            return _units!!
        }
        // Viewport and default size are both 24, so each path unit is one dp at the default size.
        _units = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Units", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Even-odd filling turns every inner square into a hole whatever direction it is
            // traced in, because a point inside both an outer and an inner subpath is crossed
            // twice.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = EvenOdd) {
                // Top-left square spans 3 to 11 on both axes with corners of radius 1; the 0.44772
                // and 0.5523 offsets are the usual cubic Bezier handles for a quarter circle.
                moveTo(3.0f, 4.0f)
                curveTo(3.0f, 3.44772f, 3.44772f, 3.0f, 4.0f, 3.0f)
                horizontalLineTo(10.0f)
                curveTo(10.5523f, 3.0f, 11.0f, 3.44772f, 11.0f, 4.0f)
                verticalLineTo(10.0f)
                curveTo(11.0f, 10.5523f, 10.5523f, 11.0f, 10.0f, 11.0f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 11.0f, 3.0f, 10.5523f, 3.0f, 10.0f)
                verticalLineTo(4.0f)
                close()
                // The inner square from 5 to 9 is a hole, which leaves a frame 2 units wide around
                // it.
                moveTo(5.0f, 5.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(5.0f)
                close()
                // The bottom-left square spans y 12.9999 to 20.9999, a ten-thousandth higher than
                // the bottom-right one; its hole follows at the same offset.
                moveTo(4.0f, 12.9999f)
                curveTo(3.44772f, 12.9999f, 3.0f, 13.4476f, 3.0f, 13.9999f)
                verticalLineTo(19.9999f)
                curveTo(3.0f, 20.5522f, 3.44772f, 20.9999f, 4.0f, 20.9999f)
                horizontalLineTo(10.0f)
                curveTo(10.5523f, 20.9999f, 11.0f, 20.5522f, 11.0f, 19.9999f)
                verticalLineTo(13.9999f)
                curveTo(11.0f, 13.4476f, 10.5523f, 12.9999f, 10.0f, 12.9999f)
                horizontalLineTo(4.0f)
                close()
                moveTo(5.0f, 18.9999f)
                verticalLineTo(14.9999f)
                horizontalLineTo(9.0f)
                verticalLineTo(18.9999f)
                horizontalLineTo(5.0f)
                close()
                // The bottom-right square from 13 to 21 has no inner subpath after it, so even-odd
                // filling leaves it solid.
                moveTo(14.0f, 13.0f)
                curveTo(13.4477f, 13.0f, 13.0f, 13.4477f, 13.0f, 14.0f)
                verticalLineTo(20.0f)
                curveTo(13.0f, 20.5523f, 13.4477f, 21.0f, 14.0f, 21.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 21.0f, 21.0f, 20.5523f, 21.0f, 20.0f)
                verticalLineTo(14.0f)
                curveTo(21.0f, 13.4477f, 20.5523f, 13.0f, 20.0f, 13.0f)
                horizontalLineTo(14.0f)
                close()
                // The top-right square from 13 to 21 in x and 3 to 11 in y, with the hole that
                // follows, mirrors the top-left outline.
                moveTo(14.0f, 3.0f)
                curveTo(13.4477f, 3.0f, 13.0f, 3.44772f, 13.0f, 4.0f)
                verticalLineTo(10.0f)
                curveTo(13.0f, 10.5523f, 13.4477f, 11.0f, 14.0f, 11.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 11.0f, 21.0f, 10.5523f, 21.0f, 10.0f)
                verticalLineTo(4.0f)
                curveTo(21.0f, 3.44772f, 20.5523f, 3.0f, 20.0f, 3.0f)
                horizontalLineTo(14.0f)
                close()
                moveTo(15.0f, 9.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(15.0f)
                close()
            }
        }
                .build()
        return _units!!
    }

/**
 * Holds the built vector after the first read; until then it is null, which makes the getter build
 * it.
 */
private var _units: ImageVector? = null

/**
 * The preview adds 12 dp of padding around the icon inside a Row under the theme.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Row {
            Icon(
                modifier = Modifier.padding(12.dp),
                imageVector = UnaIcons.x24.Units,
                contentDescription = "Units icon",
            )
        }
    }
}
