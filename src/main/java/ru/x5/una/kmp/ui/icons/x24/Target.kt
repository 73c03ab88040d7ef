/*
 * Builds a 24×24 crosshair target as a Compose ImageVector, exposed on UnaIcons.x24 and cached in
 * a file-private field after the first read. One even-odd path holds three closed contours centred
 * at (12,12): a radius-8 circle with four 2-wide ticks reaching the edges, a radius-6 circle and a
 * radius-2 dot. The band between radius 6 and 8 and the ticks have a count of 1 and are painted.
 * The gap between radius 2 and 6 has a count of 2 and stays empty, and the dot has a count of 3
 * and is painted.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the first read of Target builds the vector.
 */
private var _target: ImageVector? = null

public val UnaIcons.x24.Target: ImageVector
    get() {
        // Later reads return the cached instance without rebuilding.
        if (_target != null) return _target!!
        _target = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Target",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer ring
                moveTo(12f, 1f)
                curveTo(12.5523f, 1f, 13f, 1.44772f, 13f, 2f)
                // The tick stops at y=4.06189, where x=13 meets the radius-8 circle:
                // √(8²−1²)≈7.938, and 12−7.938≈4.062.
                verticalLineTo(4.06189f)
                // One cubic segment approximates the arc to (19.9381,11), which is the tick-base
                // point rotated by 90°.
                curveTo(16.6187f, 4.51314f, 19.4869f, 7.38128f, 19.9381f, 11f)
                horizontalLineTo(22f)
                curveTo(22.5523f, 11f, 23f, 11.4477f, 23f, 12f)
                curveTo(23f, 12.5523f, 22.5523f, 13f, 22f, 13f)
                horizontalLineTo(19.9381f)
                curveTo(19.4869f, 16.6187f, 16.6187f, 19.4869f, 13f, 19.9381f)
                verticalLineTo(22f)
                curveTo(13f, 22.5523f, 12.5523f, 23f, 12f, 23f)
                curveTo(11.4477f, 23f, 11f, 22.5523f, 11f, 22f)
                verticalLineTo(19.9381f)
                curveTo(7.38128f, 19.4869f, 4.51314f, 16.6187f, 4.06189f, 13f)
                horizontalLineTo(2f)
                curveTo(1.44772f, 13f, 1f, 12.5523f, 1f, 12f)
                curveTo(1f, 11.4477f, 1.44772f, 11f, 2f, 11f)
                horizontalLineTo(4.06189f)
                curveTo(4.51314f, 7.38128f, 7.38128f, 4.51314f, 11f, 4.06189f)
                verticalLineTo(2f)
                curveTo(11f, 1.44772f, 11.4477f, 1f, 12f, 1f)
                close()

                // Middle ring
                moveTo(6f, 12f)
                // Uses offsets of 6×0.5523≈3.314; this circle forms the inner edge of the painted
                // outer band.
                curveTo(6f, 15.3137f, 8.68629f, 18f, 12f, 18f)
                curveTo(15.3137f, 18f, 18f, 15.3137f, 18f, 12f)
                curveTo(18f, 8.68629f, 15.3137f, 6f, 12f, 6f)
                curveTo(8.68629f, 6f, 6f, 8.68629f, 6f, 12f)
                close()

                // Center dot
                moveTo(12f, 14f)
                // The dot has radius 2 with offsets of 1.1046; it lies inside all three contours,
                // so its count of 3 paints it.
                curveTo(13.1046f, 14f, 14f, 13.1046f, 14f, 12f)
                curveTo(14f, 10.8954f, 13.1046f, 10f, 12f, 10f)
                curveTo(10.8954f, 10f, 10f, 10.8954f, 10f, 12f)
                curveTo(10f, 13.1046f, 10.8954f, 14f, 12f, 14f)
                close()
            }
        }.build()
        // Only the first call reaches this point, because the field was just assigned.
        return _target!!
    }
