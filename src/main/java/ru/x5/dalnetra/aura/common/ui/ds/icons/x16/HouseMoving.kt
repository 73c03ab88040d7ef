/*
 * Defines a 16 by 16 dp black vector icon as an extension property on HaloIcons.X16, built on
 * first read and then served from a file-private cache. The getter checks the cache, and only when
 * it is empty runs ImageVector.Builder with one filled path made of five closed subpaths, stores
 * the result and returns it. Viewport and default size are both 16, so each coordinate below is a
 * dp offset at default size.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built icon: null until the first read of HouseMoving, then the same instance is handed
 * out on every later read.
 */
private var _X16_HouseMoving: ImageVector? = null

public val HaloIcons.X16.HouseMoving: ImageVector
    get() {
        // Cache hit: later reads skip the builder entirely.
        if (_X16_HouseMoving != null) return _X16_HouseMoving!!

        _X16_HouseMoving = ImageVector.Builder(
            name = "Small.HouseMoving",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).path(fill = SolidColor(Color(0xFF000000))) {
            // First subpath: a U-shaped open-top box from y 8.0 to 15.0 with a 1.4 wide wall and
            // rounded 0.7-radius top ends, traced down the outer edge and back up the inner edge.
            moveTo(12.901f, 8.001f)
            curveTo(13.288f, 8.001f, 13.601f, 8.315f, 13.601f, 8.701f)
            verticalLineTo(13.601f)
            curveTo(13.601f, 14.374f, 12.974f, 15.002f, 12.201f, 15.002f)
            horizontalLineTo(3.801f)
            curveTo(3.027f, 15.002f, 2.4f, 14.375f, 2.4f, 13.601f)
            verticalLineTo(8.701f)
            curveTo(2.4f, 8.314f, 2.714f, 8.001f, 3.1f, 8.001f)
            curveTo(3.487f, 8.001f, 3.801f, 8.314f, 3.801f, 8.701f)
            verticalLineTo(13.601f)
            horizontalLineTo(12.201f)
            verticalLineTo(8.701f)
            curveTo(12.201f, 8.314f, 12.514f, 8.001f, 12.901f, 8.001f)
            close()
            // Second subpath: a circle of radius about 1.4 centred at (8.0, 11.5), built from four
            // cubic quarter-arcs.
            moveTo(8.0f, 10.1f)
            curveTo(8.773f, 10.1f, 9.4f, 10.728f, 9.4f, 11.501f)
            curveTo(9.4f, 12.274f, 8.773f, 12.901f, 8.0f, 12.901f)
            curveTo(7.227f, 12.901f, 6.599f, 12.274f, 6.599f, 11.501f)
            curveTo(6.6f, 10.728f, 7.227f, 10.101f, 8.0f, 10.1f)
            close()
            // Third subpath: a downward arrow whose shaft runs from y 3.8 to 7.0 and whose head
            // meets at (8.0, 9.4); the left arm is drawn here with straight segments only.
            moveTo(8.001f, 3.801f)
            curveTo(8.387f, 3.801f, 8.7f, 4.114f, 8.7f, 4.501f)
            verticalLineTo(7.012f)
            lineTo(9.605f, 6.106f)
            curveTo(9.879f, 5.833f, 10.322f, 5.833f, 10.595f, 6.106f)
            curveTo(10.868f, 6.38f, 10.868f, 6.822f, 10.595f, 7.096f)
            lineTo(8.495f, 9.196f)
            curveTo(8.364f, 9.327f, 8.186f, 9.401f, 8.001f, 9.401f)
            curveTo(7.815f, 9.401f, 7.637f, 9.327f, 7.506f, 9.196f)
            lineTo(5.405f, 7.096f)
            lineTo(5.9f, 6.601f)
            lineTo(6.395f, 6.106f)
            lineTo(7.301f, 7.012f)
            verticalLineTo(4.501f)
            curveTo(7.301f, 4.114f, 7.614f, 3.801f, 8.001f, 3.801f)
            close()
            // Fourth subpath: a roof chevron with its outer apex near (8.0, 1.1) and its inner
            // apex at (8.0, 2.587), ending in rounded eaves near x 1 and x 15.
            moveTo(7.67f, 1.083f)
            curveTo(7.91f, 0.954f, 8.209f, 0.975f, 8.43f, 1.147f)
            lineTo(14.73f, 6.048f)
            curveTo(15.035f, 6.285f, 15.09f, 6.725f, 14.853f, 7.03f)
            curveTo(14.646f, 7.297f, 14.283f, 7.373f, 13.991f, 7.228f)
            lineTo(13.871f, 7.153f)
            lineTo(8.0f, 2.587f)
            lineTo(2.13f, 7.153f)
            curveTo(1.824f, 7.39f, 1.385f, 7.335f, 1.147f, 7.03f)
            curveTo(0.91f, 6.725f, 0.965f, 6.285f, 1.27f, 6.048f)
            lineTo(7.57f, 1.147f)
            lineTo(7.67f, 1.083f)
            close()
            // Fifth subpath: the rounded end of the arrow's left arm, which the third subpath
            // leaves square.
            moveTo(5.405f, 6.106f)
            curveTo(5.678f, 5.833f, 6.122f, 5.833f, 6.395f, 6.106f)
            lineTo(5.405f, 7.096f)
            curveTo(5.132f, 6.822f, 5.132f, 6.38f, 5.405f, 6.106f)
            close()
        }.build()

        return _X16_HouseMoving!!
    }
