/*
 * Supplies a 24 by 24 hourglass icon as an ImageVector that is built on the first read of the
 * getter and kept in a file-private variable for later reads. One even-odd filled path holds three
 * contours: a frame with a top bar, an upper-bulb outline that the even-odd rule turns into a
 * hole, and a separate bottom bar. The lower bulb stays empty because the frame is left open at
 * its base, not because of a hole.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first build; after that it always holds the same ImageVector.
 */
private var clockSandclockCache: ImageVector? = null

public val HaloIcons.X24.ClockSandclock: ImageVector
    get() {
        // A cache hit skips the whole builder.
        clockSandclockCache?.let { return it }
        val x24ClockSandclock = ImageVector.Builder(
            name = "Medium.ClockSandclock",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The even-odd rule matters here, because the upper-bulb outline lies inside the frame
            // contour and must come out as a hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Frame contour: a rounded top bar from x 4 to 20 between y 2.001 and 4.001, then
                // the right wall at x 18 running down toward the waist.
                moveTo(4.0f, 3.001f)
                curveTo(4.0f, 2.448f, 4.448f, 2.001f, 5.0f, 2.001f)
                horizontalLineTo(19.0f)
                curveTo(19.552f, 2.001f, 20.0f, 2.448f, 20.0f, 3.001f)
                curveTo(20.0f, 3.553f, 19.552f, 4.001f, 19.0f, 4.001f)
                horizontalLineTo(18.0f)
                verticalLineTo(6.0f)
                // The walls pinch in to x 13.527 and, on the mirrored side, 10.473 at y 12, a
                // waist 3.054 units wide, and spread back out symmetrically about x 12 below it.
                curveTo(18.0f, 6.801f, 17.598f, 8.472f, 16.117f, 9.756f)
                lineTo(13.527f, 12.0f)
                lineTo(16.117f, 14.244f)
                curveTo(17.598f, 15.528f, 18.0f, 17.199f, 18.0f, 18.0f)
                verticalLineTo(20.0f)
                // Between x 16 and 8 the contour climbs back up the inner wall to a peak at (12,
                // 13.323) instead of crossing the bottom, so the lower bulb between the walls
                // stays unfilled.
                horizontalLineTo(16.0f)
                verticalLineTo(18.0f)
                curveTo(16.0f, 17.69f, 15.787f, 16.605f, 14.807f, 15.756f)
                lineTo(12.0f, 13.323f)
                lineTo(9.193f, 15.756f)
                curveTo(8.213f, 16.605f, 8.0f, 17.69f, 8.0f, 18.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(18.0f)
                curveTo(6.0f, 17.199f, 6.402f, 15.528f, 7.884f, 14.244f)
                lineTo(10.473f, 12.0f)
                lineTo(7.884f, 9.756f)
                curveTo(6.402f, 8.472f, 6.0f, 6.801f, 6.0f, 6.0f)
                verticalLineTo(4.001f)
                horizontalLineTo(5.0f)
                curveTo(4.448f, 4.001f, 4.0f, 3.553f, 4.0f, 3.001f)
                close()
                // Upper-bulb outline from (8, 4.001) to (16, 6), tapering to a point at (12,
                // 10.677). It lies wholly inside the frame, so the even-odd rule cuts it out and
                // leaves walls 2 units thick at the top.
                moveTo(8.0f, 4.001f)
                horizontalLineTo(16.0f)
                verticalLineTo(6.0f)
                curveTo(16.0f, 6.31f, 15.787f, 7.395f, 14.807f, 8.244f)
                lineTo(12.0f, 10.677f)
                lineTo(9.193f, 8.244f)
                curveTo(8.213f, 7.395f, 8.0f, 6.31f, 8.0f, 6.0f)
                verticalLineTo(4.001f)
                close()
                // Bottom bar from x 4 to 20 between y 20.001 and 22.001 with rounded ends. It
                // starts 0.001 below the frame's legs, so it is a separate contour that does not
                // overlap the frame and fills solid.
                moveTo(5.0f, 20.001f)
                curveTo(4.448f, 20.001f, 4.0f, 20.448f, 4.0f, 21.001f)
                curveTo(4.0f, 21.553f, 4.448f, 22.001f, 5.0f, 22.001f)
                horizontalLineTo(19.0f)
                curveTo(19.552f, 22.001f, 20.0f, 21.553f, 20.0f, 21.001f)
                curveTo(20.0f, 20.448f, 19.552f, 20.001f, 19.0f, 20.001f)
                horizontalLineTo(5.0f)
                close()
            }
        }.build()

        // Cached before returning, so later reads reuse this exact object.
        clockSandclockCache = x24ClockSandclock
        return x24ClockSandclock
    }
