/*
 * Lazily builds a 24×24 dp vector icon and caches it in a file-private field, so later reads
 * return the same ImageVector. The single even-odd path holds three closed subpaths: a ring
 * between two circles centred at (11, 11), a rounded handle running from the ring towards (20,
 * 20), and a horizontal rounded bar spanning x 8–14 inside the ring.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.ZoomOut: ImageVector
    get() {
        // The first read finds the field null and builds the icon; every later read returns the
        // cached instance without rebuilding.
        if (_zoomOut != null) {
            return _zoomOut!!
        }
        _zoomOut = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ZoomOut",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd filling makes the inner circle cut a hole in the outer contour, so only a
            // ring is painted, while the bar inside that hole is filled again.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner circle, radius 6 around (11, 11), drawn as four cubic segments from (5,
                // 11); it becomes the hole.
                moveTo(5f, 11f)
                curveTo(5f, 14.3137f, 7.68629f, 17f, 11f, 17f)
                curveTo(12.7038f, 17f, 14.2389f, 16.2925f, 15.3335f, 15.1498f)
                curveTo(16.3677f, 14.0702f, 17f, 12.6111f, 17f, 11f)
                curveTo(17f, 7.68629f, 14.3137f, 5f, 11f, 5f)
                curveTo(7.68629f, 5f, 5f, 7.68629f, 5f, 11f)
                close()
                // Outer contour, radius 8 around (11, 11). It leaves the circle near (17.3, 15.9),
                // runs out along the diagonal handle with a round cap near (20, 20), and returns
                // to the circle.
                moveTo(19f, 11f)
                curveTo(19f, 12.8487f, 18.3729f, 14.551f, 17.3199f, 15.9056f)
                lineTo(20.7071f, 19.2929f)
                curveTo(21.0976f, 19.6834f, 21.0976f, 20.3166f, 20.7071f, 20.7071f)
                curveTo(20.3166f, 21.0976f, 19.6834f, 21.0976f, 19.2929f, 20.7071f)
                lineTo(15.9056f, 17.3199f)
                curveTo(14.551f, 18.3729f, 12.8487f, 19f, 11f, 19f)
                curveTo(6.58172f, 19f, 3f, 15.4183f, 3f, 11f)
                curveTo(3f, 6.58172f, 6.58172f, 3f, 11f, 3f)
                curveTo(15.4183f, 3f, 19f, 6.58172f, 19f, 11f)
                close()
                // Bar from x 8 to 14 and y 10 to 12, with half-circle ends of radius 1.
                moveTo(8f, 10f)
                curveTo(7.44772f, 10f, 7f, 10.4477f, 7f, 11f)
                curveTo(7f, 11.5523f, 7.44772f, 12f, 8f, 12f)
                horizontalLineTo(14f)
                curveTo(14.5523f, 12f, 15f, 11.5523f, 15f, 11f)
                curveTo(15f, 10.4477f, 14.5523f, 10f, 14f, 10f)
                lineTo(8f, 10f)
                close()
            }
        }.build()

        return _zoomOut!!
    }

/**
 * Backing cache for the getter; it stays null until the first read.
 */
private var _zoomOut: ImageVector? = null
