/*
 * Builds a 24×24 black vector icon of two opposite horizontal arrows and caches it in a private
 * top-level variable. The getter creates the ImageVector on first read, stores it in _leftRight
 * and returns that same instance on later reads. One even-odd path holds the two arrows as
 * separate closed subpaths that do not overlap, so each arrow is filled solid.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.LeftRight: ImageVector
    get() {
        // Cached after the first build; later reads skip the Builder.
        if (_leftRight != null) return _leftRight!!
        // Viewport units equal dp one to one (24f viewport over 24.dp), so path coordinates map
        // directly to dp.
        _leftRight = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LeftRight",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Upper arrow points left: a 2-unit-tall shaft at y 6–8 runs from x 19 to the
                // arrowhead tip near x 4.3, y 7.
                moveTo(19f, 8.00114f)
                curveTo(19.5523f, 8.00114f, 20f, 7.55343f, 20f, 7.00114f)
                curveTo(20f, 6.44886f, 19.5523f, 6.00114f, 19f, 6.00114f)
                lineTo(7.41421f, 6.00114f)
                lineTo(9.70711f, 3.70825f)
                curveTo(10.0976f, 3.31773f, 10.0976f, 2.68456f, 9.70711f, 2.29404f)
                curveTo(9.31658f, 1.90351f, 8.68342f, 1.90351f, 8.29289f, 2.29404f)
                lineTo(4.29289f, 6.29404f)
                curveTo(3.90237f, 6.68456f, 3.90237f, 7.31773f, 4.29289f, 7.70825f)
                lineTo(8.29289f, 11.7083f)
                curveTo(8.68342f, 12.0988f, 9.31658f, 12.0988f, 9.70711f, 11.7083f)
                curveTo(10.0976f, 11.3177f, 10.0976f, 10.6846f, 9.70711f, 10.294f)
                lineTo(7.41421f, 8.00114f)
                lineTo(19f, 8.00114f)
                close()
                // Lower arrow mirrors the upper one: shaft at y 16–18 from x 5 to the tip near x
                // 19.7, y 17.
                moveTo(5f, 16.0011f)
                curveTo(4.44772f, 16.0011f, 4f, 16.4489f, 4f, 17.0011f)
                curveTo(4f, 17.5534f, 4.44772f, 18.0011f, 5f, 18.0011f)
                horizontalLineTo(16.5858f)
                lineTo(14.2929f, 20.294f)
                curveTo(13.9024f, 20.6846f, 13.9024f, 21.3177f, 14.2929f, 21.7083f)
                curveTo(14.6834f, 22.0988f, 15.3166f, 22.0988f, 15.7071f, 21.7083f)
                lineTo(19.7071f, 17.7082f)
                curveTo(20.0976f, 17.3177f, 20.0976f, 16.6846f, 19.7071f, 16.294f)
                lineTo(15.7071f, 12.294f)
                curveTo(15.3166f, 11.9035f, 14.6834f, 11.9035f, 14.2929f, 12.294f)
                curveTo(13.9024f, 12.6846f, 13.9024f, 13.3177f, 14.2929f, 13.7083f)
                lineTo(16.5858f, 16.0011f)
                lineTo(5f, 16.0011f)
                close()
            }
        }.build()
        return _leftRight!!
    }

/**
 * Holds the built icon; it stays null until the getter first runs.
 */
private var _leftRight: ImageVector? = null
