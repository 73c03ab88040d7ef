/*
 * Lazily builds and caches a 24-by-24 vector icon made of one even-odd filled path. The path has
 * three subpaths: a circle of radius 6 around (11, 11), a circle of radius 8 around the same
 * centre with a rounded bar out to the lower right, and a plus sign with rounded ends. The first
 * read builds the icon and stores it in a private variable, and later reads return that instance.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built icon after the first access. It stays null until the getter assigns it.
 */
private var _zoomIn: ImageVector? = null

val UnaIcons.x24.ZoomIn: ImageVector
    get() {
        // Skips the rebuild once the cache is set.
        _zoomIn?.let { return it }

        val pathNodes = PathBuilder().apply {
            // Inner circle: four arcs through (5, 11), (11, 5) and (17, 11) back to (11, 17). The
            // last quarter is split at (15.3335, 15.1498) into two curves.
            moveTo(11f, 17f)
            curveTo(7.68629f, 17f, 5f, 14.3137f, 5f, 11f)
            curveTo(5f, 7.68629f, 7.68629f, 5f, 11f, 5f)
            curveTo(14.3137f, 5f, 17f, 7.68629f, 17f, 11f)
            curveTo(17f, 12.6111f, 16.3677f, 14.0702f, 15.3335f, 15.1498f)
            curveTo(14.2389f, 16.2925f, 12.7038f, 17f, 11f, 17f)
            close()
            // Outer circle of radius 8 with a bar that leaves at (15.9056, 17.3199) and ends in a
            // round cap near (20, 20). Because the radius-6 circle lies fully inside it, even-odd
            // filling paints only the 2-unit ring between them.
            moveTo(17.3199f, 15.9056f)
            curveTo(18.3729f, 14.551f, 19f, 12.8487f, 19f, 11f)
            curveTo(19f, 6.58172f, 15.4183f, 3f, 11f, 3f)
            curveTo(6.58172f, 3f, 3f, 6.58172f, 3f, 11f)
            curveTo(3f, 15.4183f, 6.58172f, 19f, 11f, 19f)
            curveTo(12.8487f, 19f, 14.551f, 18.3729f, 15.9056f, 17.3199f)
            lineTo(19.2929f, 20.7071f)
            curveTo(19.6834f, 21.0976f, 20.3166f, 21.0976f, 20.7071f, 20.7071f)
            curveTo(21.0976f, 20.3166f, 21.0976f, 19.6834f, 20.7071f, 19.2929f)
            lineTo(17.3199f, 15.9056f)
            close()
            // Plus sign: a vertical bar at x 10 to 12 from y 7 to 15 and a horizontal bar at y 10
            // to 12 from x 7 to 15. Points inside it are enclosed by three subpaths, an odd count,
            // so the plus is painted inside the unpainted centre.
            moveTo(12f, 8f)
            curveTo(12f, 7.44772f, 11.5523f, 7f, 11f, 7f)
            curveTo(10.4477f, 7f, 10f, 7.44772f, 10f, 8f)
            verticalLineTo(10f)
            horizontalLineTo(8f)
            curveTo(7.44772f, 10f, 7f, 10.4477f, 7f, 11f)
            curveTo(7f, 11.5523f, 7.44772f, 12f, 8f, 12f)
            horizontalLineTo(10f)
            verticalLineTo(14f)
            curveTo(10f, 14.5523f, 10.4477f, 15f, 11f, 15f)
            curveTo(11.5523f, 15f, 12f, 14.5523f, 12f, 14f)
            verticalLineTo(12f)
            horizontalLineTo(14f)
            curveTo(14.5523f, 12f, 15f, 11.5523f, 15f, 11f)
            curveTo(15f, 10.4477f, 14.5523f, 10f, 14f, 10f)
            horizontalLineTo(12f)
            verticalLineTo(8f)
            close()
        }.nodes

        val built = ImageVector
            .Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ZoomIn",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
            .addPath(
                pathData = pathNodes,
                pathFillType = PathFillType.EvenOdd,
                name = "",
                fill = SolidColor(Color(4278190080)),
            )
            .build()

        // The cache is assigned before returning, so the path commands above run only on the first
        // read.
        _zoomIn = built
        return built
    }
