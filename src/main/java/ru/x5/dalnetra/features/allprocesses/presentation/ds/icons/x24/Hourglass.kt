/*
 * Supplies a black 24 by 24 dp vector icon as an extension property on LegacyIcons.X24, built on
 * the first read and cached in a file-private field. One even-odd path draws three subpaths: a
 * frame with a top cap that pinches at its middle, a hole for the upper bulb, and a separate
 * bottom bar.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons

/**
 * Null until the first read; after that, every read returns this same instance.
 */
private var cachedHourglass: ImageVector? = null

val LegacyIcons.X24.Hourglass: ImageVector get() {
    if (cachedHourglass != null) return cachedHourglass!!
    cachedHourglass = ImageVector.Builder(
        name = "Hourglass",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // Under EvenOdd, the upper-bulb subpath lies inside the frame, so it shows as a hole. The
        // bottom bar overlaps no other subpath, so it is filled.
        path(
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // The frame has a 16-wide cap from y 2 to 4 with round ends. Its walls pinch to a
            // waist 3.054 wide at y 12, then widen into two legs that end at y 20. Between the
            // legs the path turns back up through (12, 13.323), so the lower bulb lies outside the
            // outline and is open at its bottom.
            moveTo(4f, 3.001f)
            curveTo(4f, 2.448f, 4.448f, 2.001f, 5f, 2.001f)
            horizontalLineTo(19f)
            curveTo(19.552f, 2.001f, 20f, 2.448f, 20f, 3.001f)
            curveTo(20f, 3.553f, 19.552f, 4.001f, 19f, 4.001f)
            horizontalLineTo(18f)
            verticalLineTo(6f)
            curveTo(18f, 6.801f, 17.598f, 8.472f, 16.117f, 9.755f)
            lineTo(13.527f, 12f)
            lineTo(16.117f, 14.244f)
            curveTo(17.598f, 15.528f, 18f, 17.198f, 18f, 17.999f)
            verticalLineTo(19.999f)
            horizontalLineTo(16f)
            verticalLineTo(17.999f)
            curveTo(16f, 17.69f, 15.787f, 16.605f, 14.807f, 15.755f)
            lineTo(12f, 13.323f)
            lineTo(9.193f, 15.755f)
            curveTo(8.213f, 16.605f, 8f, 17.69f, 8f, 17.999f)
            verticalLineTo(19.999f)
            horizontalLineTo(6f)
            verticalLineTo(17.999f)
            curveTo(6f, 17.198f, 6.402f, 15.528f, 7.884f, 14.244f)
            lineTo(10.473f, 12f)
            lineTo(7.884f, 9.755f)
            curveTo(6.402f, 8.472f, 6f, 6.801f, 6f, 6f)
            verticalLineTo(4.001f)
            horizontalLineTo(5f)
            curveTo(4.448f, 4.001f, 4f, 3.553f, 4f, 3.001f)
            close()
            // Upper-bulb hole, 8 wide at y 4 and tapering to a point at (12, 10.676), which is
            // 1.324 above the waist at y 12.
            moveTo(8f, 4.001f)
            horizontalLineTo(16f)
            verticalLineTo(6f)
            curveTo(16f, 6.31f, 15.787f, 7.395f, 14.807f, 8.244f)
            lineTo(12f, 10.676f)
            lineTo(9.193f, 8.244f)
            curveTo(8.213f, 7.395f, 8f, 6.31f, 8f, 6f)
            verticalLineTo(4.001f)
            close()
            // A 16 by 2 bottom bar with round ends. Its top edge at y 20 meets the leg ends at y
            // 19.999, closing the lower bulb from below.
            moveTo(5f, 20f)
            curveTo(4.448f, 20f, 4f, 20.447f, 4f, 21f)
            curveTo(4f, 21.552f, 4.448f, 22f, 5f, 22f)
            horizontalLineTo(19f)
            curveTo(19.552f, 22f, 20f, 21.552f, 20f, 21f)
            curveTo(20f, 20.447f, 19.552f, 20f, 19f, 20f)
            horizontalLineTo(5f)
            close()
        }
    }.build()
    return cachedHourglass!!
}
