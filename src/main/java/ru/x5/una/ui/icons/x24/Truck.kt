/*
 * Lazily builds and caches a 24 by 24 dp black vector icon, exposed as an extension property on
 * UnaIcons.x24, and adds a Compose preview that draws it. The getter reads the file-private
 * backing field first. Only when that field is null does it build an ImageVector from a single
 * even-odd path and store it, so later reads return the stored instance. The path is made of six
 * closed subpaths, and the even-odd rule decides which of the nested regions end up filled.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The receiver UnaIcons.x24 only places the property in a namespace and is never read inside the
 * getter, which is why this warning is suppressed.
 */
@Suppress("UnusedReceiverParameter")
val UnaIcons.x24.Truck: ImageVector
    get() {
        // Once the vector has been built it is returned directly, so the path is not rebuilt on
        // every read.
        if (_truck != null) {
            return _truck!!
        }
        // The viewport equals the default size, so one path unit is one dp at the default size;
        // drawn at 48 dp, each unit becomes 2 dp.
        _truck = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Truck",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is opaque black. Because stroke is null, the stroke settings never show.
            // The EvenOdd rule lets each nested subpath flip a region between filled and empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer contour starts at (1,4) and rounds a radius-2 corner up to (3,2).
                // Along the bottom, the arcs between x 3 and 9 and between x 15 and 21 dip down to
                // y 22.
                moveTo(1f, 4f)
                curveTo(1f, 2.89543f, 1.89543f, 2f, 3f, 2f)
                horizontalLineTo(14f)
                curveTo(15.1046f, 2f, 16f, 2.89543f, 16f, 4f)
                verticalLineTo(6f)
                horizontalLineTo(18f)
                curveTo(18.2652f, 6f, 18.5196f, 6.10536f, 18.7071f, 6.29289f)
                lineTo(22.7071f, 10.2929f)
                curveTo(22.8946f, 10.4804f, 23f, 10.7348f, 23f, 11f)
                verticalLineTo(18f)
                curveTo(23f, 18.5523f, 22.5523f, 19f, 22f, 19f)
                horizontalLineTo(21f)
                curveTo(21f, 20.6569f, 19.6569f, 22f, 18f, 22f)
                curveTo(16.3431f, 22f, 15f, 20.6569f, 15f, 19f)
                horizontalLineTo(9f)
                curveTo(9f, 20.6569f, 7.65685f, 22f, 6f, 22f)
                curveTo(4.34315f, 22f, 3f, 20.6569f, 3f, 19f)
                curveTo(1.89543f, 19f, 1f, 18.1046f, 1f, 17f)
                verticalLineTo(4f)
                close()
                // This second contour lies inside the first, so even-odd leaves its interior
                // unfilled. Only a band between the two contours stays black.
                moveTo(20.2361f, 17f)
                horizontalLineTo(21f)
                verticalLineTo(11.4142f)
                lineTo(17.5858f, 8f)
                horizontalLineTo(16f)
                verticalLineTo(12f)
                verticalLineTo(13f)
                curveTo(16f, 13.5523f, 15.5523f, 14f, 15f, 14f)
                curveTo(14.4477f, 14f, 14f, 13.5523f, 14f, 13f)
                verticalLineTo(12f)
                verticalLineTo(7f)
                verticalLineTo(4f)
                horizontalLineTo(3f)
                verticalLineTo(17f)
                horizontalLineTo(3.76389f)
                curveTo(4.31321f, 16.3863f, 5.1115f, 16f, 6f, 16f)
                curveTo(6.8885f, 16f, 7.68679f, 16.3863f, 8.23611f, 17f)
                horizontalLineTo(15.7639f)
                curveTo(16.3132f, 16.3863f, 17.1115f, 16f, 18f, 16f)
                curveTo(18.8885f, 16f, 19.6868f, 16.3863f, 20.2361f, 17f)
                close()
                // Four cubic quarter arcs close a radius-1 circle around (6,19). It sits in the
                // filled band above the lower arc, so even-odd cuts it out as a hole.
                moveTo(6f, 18f)
                curveTo(5.44772f, 18f, 5f, 18.4477f, 5f, 19f)
                curveTo(5f, 19.5523f, 5.44772f, 20f, 6f, 20f)
                curveTo(6.55228f, 20f, 7f, 19.5523f, 7f, 19f)
                curveTo(7f, 18.4477f, 6.55228f, 18f, 6f, 18f)
                close()
                // This rounded bar spans x 6 to 13 and y 7 to 9. It lies inside the unfilled
                // interior of the second contour, so even-odd fills it again.
                moveTo(7f, 7f)
                curveTo(6.44772f, 7f, 6f, 7.44772f, 6f, 8f)
                curveTo(6f, 8.55228f, 6.44772f, 9f, 7f, 9f)
                horizontalLineTo(12f)
                curveTo(12.5523f, 9f, 13f, 8.55228f, 13f, 8f)
                curveTo(13f, 7.44772f, 12.5523f, 7f, 12f, 7f)
                horizontalLineTo(7f)
                close()
                // Same treatment as the bar above, but shorter: x 9 to 13 and y 10 to 12.
                moveTo(9f, 11f)
                curveTo(9f, 10.4477f, 9.44771f, 10f, 10f, 10f)
                horizontalLineTo(12f)
                curveTo(12.5523f, 10f, 13f, 10.4477f, 13f, 11f)
                curveTo(13f, 11.5523f, 12.5523f, 12f, 12f, 12f)
                horizontalLineTo(10f)
                curveTo(9.44771f, 12f, 9f, 11.5523f, 9f, 11f)
                close()
                // Mirrors the ring at (6,19), centered at (18,19) with radius 1, and is likewise
                // cut out of the filled band.
                moveTo(18f, 18f)
                curveTo(17.4477f, 18f, 17f, 18.4477f, 17f, 19f)
                curveTo(17f, 19.5523f, 17.4477f, 20f, 18f, 20f)
                curveTo(18.5523f, 20f, 19f, 19.5523f, 19f, 19f)
                curveTo(19f, 18.4477f, 18.5523f, 18f, 18f, 18f)
                close()
            }
        }.build()

        // The field was assigned just above, so it is non-null at this point.
        return _truck!!
    }

/**
 * Holds the cache; it is null until the first read of the property, and only the getter in this
 * file assigns it.
 */
private var _truck: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // The icon is wrapped in UnaThemeV2 so the preview draws it inside that theme.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Truck, contentDescription = null)
    }
}
