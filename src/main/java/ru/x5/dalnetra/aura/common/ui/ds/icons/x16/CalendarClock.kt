/*
 * Builds a 16 by 16 calendar-with-clock icon as a Compose ImageVector, exposed as an extension
 * property on HaloIcons.X16. The first read builds the vector and stores it in a file-level cache,
 * and later reads return that same instance. All shapes are subpaths of one black path, and with
 * NonZero filling, subpaths that run the opposite way inside another shape become holes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read of CalendarClock fills it. Nothing else in this file writes it.
 */
private var _calendarClock: ImageVector? = null

public val HaloIcons.X16.CalendarClock: ImageVector
    get() {
        // Once the cache is set, the builder below is skipped, so every later read shares one
        // ImageVector.
        if (_calendarClock != null) {
            return _calendarClock!!
        }
        // Default size and viewport are both 16, so at default size one path unit maps to one dp.
        _calendarClock = ImageVector.Builder(
            name = "Small.CalendarClock",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Clip to the full 16x16 viewport
            group(
                clipPathData = PathData {
                    moveTo(0.0f, 0.0f)
                    horizontalLineToRelative(16.0f)
                    verticalLineToRelative(16.0f)
                    horizontalLineToRelative(-16.0f)
                    close()
                },
            ) {
                // With NonZero fill, a clockwise outer shape has winding +1. A counterclockwise
                // subpath inside it adds -1, giving 0, so that region is left unfilled.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Draws a clock disc centred at (12,12) with radius 4. The control offset
                    // 2.209 is about 0.552 × 4, the usual four-curve circle approximation.
                    moveTo(12.0f, 8.0f)
                    curveTo(14.209f, 8.0f, 16.0f, 9.791f, 16.0f, 12.0f)
                    curveTo(16.0f, 14.209f, 14.209f, 16.0f, 12.0f, 16.0f)
                    curveTo(9.791f, 16.0f, 8.0f, 14.209f, 8.0f, 12.0f)
                    curveTo(8.0f, 9.791f, 9.791f, 8.0f, 12.0f, 8.0f)
                    close()
                    // Draws the calendar frame: a solid top band down to y 6.084, plus left and
                    // bottom edges 1.5 units thick (1.25 to 2.75). The frame is open at the lower
                    // right, where the clock disc sits.
                    moveTo(12.0f, 1.25f)
                    curveTo(13.519f, 1.25f, 14.75f, 2.481f, 14.75f, 4.0f)
                    verticalLineTo(6.667f)
                    curveTo(14.75f, 7.081f, 14.414f, 7.417f, 14.0f, 7.417f)
                    curveTo(13.586f, 7.417f, 13.25f, 7.081f, 13.25f, 6.667f)
                    verticalLineTo(6.084f)
                    horizontalLineTo(2.75f)
                    verticalLineTo(12.0f)
                    curveTo(2.75f, 12.69f, 3.31f, 13.25f, 4.0f, 13.25f)
                    horizontalLineTo(6.667f)
                    // Rounds the end of the bottom edge with a half-circle cap of radius 0.75
                    // around (6.667,14).
                    lineTo(6.743f, 13.254f)
                    curveTo(7.122f, 13.292f, 7.417f, 13.611f, 7.417f, 14.0f)
                    curveTo(7.417f, 14.388f, 7.122f, 14.707f, 6.743f, 14.746f)
                    lineTo(6.667f, 14.75f)
                    horizontalLineTo(4.0f)
                    curveTo(2.482f, 14.75f, 1.25f, 13.519f, 1.25f, 12.0f)
                    verticalLineTo(4.0f)
                    curveTo(1.25f, 2.481f, 2.482f, 1.25f, 4.0f, 1.25f)
                    horizontalLineTo(12.0f)
                    close()
                    // Draws the clock hands: one up to (12,10) and one angled down-left. They run
                    // counterclockwise inside the disc, so they are cut out of it.
                    moveTo(12.0f, 9.25f)
                    curveTo(11.586f, 9.25f, 11.25f, 9.586f, 11.25f, 10.0f)
                    verticalLineTo(11.931f)
                    lineTo(10.584f, 12.376f)
                    curveTo(10.24f, 12.605f, 10.147f, 13.071f, 10.376f, 13.416f)
                    curveTo(10.606f, 13.76f, 11.072f, 13.854f, 11.416f, 13.624f)
                    lineTo(12.416f, 12.957f)
                    curveTo(12.625f, 12.818f, 12.75f, 12.583f, 12.75f, 12.333f)
                    verticalLineTo(10.0f)
                    curveTo(12.75f, 9.586f, 12.414f, 9.25f, 12.0f, 9.25f)
                    close()
                    // Draws three date dots of radius about 0.667, centred at (4.666,10.667),
                    // (4.666,8) and (7.333,8).
                    moveTo(4.666f, 10.0f)
                    curveTo(5.035f, 10.0f, 5.333f, 10.299f, 5.333f, 10.667f)
                    curveTo(5.333f, 11.035f, 5.035f, 11.334f, 4.666f, 11.334f)
                    curveTo(4.298f, 11.333f, 4.0f, 11.035f, 4.0f, 10.667f)
                    curveTo(4.0f, 10.299f, 4.298f, 10.0f, 4.666f, 10.0f)
                    close()
                    moveTo(4.666f, 7.334f)
                    curveTo(5.034f, 7.334f, 5.333f, 7.632f, 5.333f, 8.0f)
                    curveTo(5.333f, 8.368f, 5.035f, 8.667f, 4.666f, 8.667f)
                    curveTo(4.298f, 8.667f, 4.0f, 8.368f, 4.0f, 8.0f)
                    curveTo(4.0f, 7.632f, 4.298f, 7.334f, 4.666f, 7.334f)
                    close()
                    moveTo(7.333f, 7.334f)
                    curveTo(7.701f, 7.334f, 8.0f, 7.632f, 8.0f, 8.0f)
                    curveTo(8.0f, 8.368f, 7.702f, 8.667f, 7.333f, 8.667f)
                    curveTo(6.965f, 8.667f, 6.666f, 8.368f, 6.666f, 8.0f)
                    curveTo(6.667f, 7.632f, 6.965f, 7.334f, 7.333f, 7.334f)
                    close()
                    // Draws a counterclockwise window from y 2.75 to 4.584 inside the top band. It
                    // becomes a hole, leaving a 1.5-unit rule between 4.584 and 6.084.
                    moveTo(4.0f, 2.75f)
                    curveTo(3.31f, 2.75f, 2.75f, 3.309f, 2.75f, 4.0f)
                    verticalLineTo(4.584f)
                    horizontalLineTo(13.25f)
                    verticalLineTo(4.0f)
                    curveTo(13.25f, 3.31f, 12.69f, 2.75f, 12.0f, 2.75f)
                    horizontalLineTo(4.0f)
                    close()
                }
            }
        }.build()
        // The cache was set just above, so the non-null assertion holds here.
        return _calendarClock!!
    }
