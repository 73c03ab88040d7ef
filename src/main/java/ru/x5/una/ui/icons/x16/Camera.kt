/*
 * Lazily builds a 16×16 dp icon and caches it in a file-private variable, exposed as an extension
 * property on UnaIcons.x16. Its single black path uses even-odd filling. An outer body outline has
 * an inner hole, and inside that hole sit two concentric circles. Because of the even-odd rule,
 * only the band between the two circles is painted. A preview function renders the icon twice
 * under UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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
 * Getter that builds the vector on its first read. Each read after that returns the cached
 * instance.
 */
val UnaIcons.x16.Camera: ImageVector
    get() {
        // Reuses the vector already built rather than creating a new one on each read.
        if (_camera != null) {
            return _camera!!
        }
        _camera = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Camera",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Uses even-odd fill, so each nested contour switches between painted and empty, and
            // the order of the subpaths does not change the result.
            path(
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(value = Color(0xFF000000))
            ) {
                // Inner hole of the body outline, including the raised segment along the top edge
                // between x 5.6 and 10.4.
                moveTo(5.63458f, 3.06406f)
                curveTo(5.86566f, 2.71203f, 6.25846f, 2.5f, 6.67956f, 2.5f)
                horizontalLineTo(9.32044f)
                curveTo(9.74154f, 2.5f, 10.1343f, 2.71203f, 10.3654f, 3.06406f)
                lineTo(10.7959f, 3.71988f)
                curveTo(11.2947f, 4.47981f, 12.1427f, 4.9375f, 13.0517f, 4.9375f)
                curveTo(13.7135f, 4.9375f, 14.25f, 5.47401f, 14.25f, 6.13583f)
                verticalLineTo(12.1875f)
                curveTo(14.25f, 12.8779f, 13.6904f, 13.4375f, 13f, 13.4375f)
                horizontalLineTo(3f)
                curveTo(2.30964f, 13.4375f, 1.75f, 12.8779f, 1.75f, 12.1875f)
                verticalLineTo(6.13583f)
                curveTo(1.75f, 5.47401f, 2.28651f, 4.9375f, 2.94833f, 4.9375f)
                curveTo(3.85735f, 4.9375f, 4.70527f, 4.47981f, 5.20409f, 3.71988f)
                lineTo(5.63458f, 3.06406f)
                close()
                // Outer body outline spanning 0.25 to 15.75 horizontally and 1 to 14.9375
                // vertically. The region between this contour and the hole above it is the painted
                // stroke.
                moveTo(6.67956f, 1f)
                curveTo(5.75314f, 1f, 4.88898f, 1.46646f, 4.3806f, 2.24094f)
                lineTo(3.95011f, 2.89675f)
                curveTo(3.72859f, 3.23424f, 3.35202f, 3.4375f, 2.94833f, 3.4375f)
                curveTo(1.45808f, 3.4375f, 0.25f, 4.64558f, 0.25f, 6.13583f)
                verticalLineTo(12.1875f)
                curveTo(0.25f, 13.7063f, 1.48122f, 14.9375f, 3f, 14.9375f)
                horizontalLineTo(13f)
                curveTo(14.5188f, 14.9375f, 15.75f, 13.7063f, 15.75f, 12.1875f)
                verticalLineTo(6.13583f)
                curveTo(15.75f, 4.64558f, 14.5419f, 3.4375f, 13.0517f, 3.4375f)
                curveTo(12.648f, 3.4375f, 12.2714f, 3.23424f, 12.0499f, 2.89675f)
                lineTo(11.6194f, 2.24094f)
                curveTo(11.111f, 1.46646f, 10.2469f, 1f, 9.32044f, 1f)
                horizontalLineTo(6.67956f)
                close()
                // Inner circle of radius 2.25 centred at (8, 8.6875). A point in it lies inside
                // four contours, an even count, so it stays empty.
                moveTo(5.75f, 8.6875f)
                curveTo(5.75f, 7.44486f, 6.75736f, 6.4375f, 8f, 6.4375f)
                curveTo(9.24264f, 6.4375f, 10.25f, 7.44486f, 10.25f, 8.6875f)
                curveTo(10.25f, 9.93014f, 9.24264f, 10.9375f, 8f, 10.9375f)
                curveTo(6.75736f, 10.9375f, 5.75f, 9.93014f, 5.75f, 8.6875f)
                close()
                // Outer circle of radius 3.75 with the same centre. A point between the two
                // circles lies inside three contours, an odd count, so this ring is painted.
                moveTo(8f, 4.9375f)
                curveTo(5.92893f, 4.9375f, 4.25f, 6.61643f, 4.25f, 8.6875f)
                curveTo(4.25f, 10.7586f, 5.92893f, 12.4375f, 8f, 12.4375f)
                curveTo(10.0711f, 12.4375f, 11.75f, 10.7586f, 11.75f, 8.6875f)
                curveTo(11.75f, 6.61643f, 10.0711f, 4.9375f, 8f, 4.9375f)
                close()
            }
        }.build()

        return _camera!!
    }

/**
 * Cache for the built vector. It stays null until the getter first runs.
 */
private var _camera: ImageVector? = null

/**
 * Preview only: the second Icon receives the cached vector that the first call built.
 */
@Composable
@Preview(name = "Icon")
private fun IconPreview() {
    UnaThemeV2 {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Icon(imageVector = UnaIcons.x16.Camera, contentDescription = null)
            Icon(imageVector = UnaIcons.x16.Camera, contentDescription = null)
        }
    }
}
