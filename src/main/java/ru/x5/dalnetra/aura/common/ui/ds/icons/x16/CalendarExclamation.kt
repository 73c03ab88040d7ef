/*
 * Builds a 16×16 dp icon as a Compose ImageVector and caches it, so the
 * HaloIcons.X16.CalendarExclamation getter builds the vector only on the first read and returns
 * the same instance afterwards. Every contour goes into one black-filled path inside a clip group.
 * Cut-outs come from winding direction rather than from separate paths, so the order and direction
 * of each contour's points decide what shows.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Cache for the built vector: null until the first getter call, then holds the instance that later
 * calls return.
 */
private var _CalendarExclamation: ImageVector? = null

public val HaloIcons.X16.CalendarExclamation: ImageVector
    get() {
        // Fast path: once the cache is set, the builder below is skipped.
        _CalendarExclamation?.let { return it }

        // Viewport and default size are both 16, so one path unit maps to one dp.
        _CalendarExclamation = Builder(
            name = "Small.CalendarExclamation",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Clips drawing to the full 0..16 square traced by the four relative lines, so nothing
            // outside the viewport is drawn.
            group(
                clipPathData = PathBuilder().apply {
                    moveTo(0f, 0f)
                    horizontalLineToRelative(16f)
                    verticalLineToRelative(16f)
                    horizontalLineToRelative(-16f)
                    close()
                }.nodes
            ) {
                // Uses the default non-zero fill. Contours wound opposite to an enclosing contour
                // become holes.
                path(
                    fill = SolidColor(Color(0xFF000000))
                ) {
                    // Circle of radius 4 centred at (12, 12), traced clockwise on screen: top,
                    // right, bottom, left.
                    moveTo(12f, 8f)
                    curveTo(14.209f, 8f, 16f, 9.791f, 16f, 12f)
                    curveTo(16f, 14.209f, 14.209f, 16f, 12f, 16f)
                    curveTo(9.791f, 16f, 8f, 14.209f, 8f, 12f)
                    curveTo(8f, 9.791f, 9.791f, 8f, 12f, 8f)
                    close()
                    // Outer frame contour, clockwise from (12, 1.25). It stops at 6.667 on the
                    // right edge and steps back in to 13.25, leaving the lower-right corner open
                    // for the circle.
                    moveTo(12f, 1.25f)
                    curveTo(13.519f, 1.25f, 14.75f, 2.481f, 14.75f, 4f)
                    verticalLineTo(6.667f)
                    curveTo(14.75f, 7.081f, 14.414f, 7.417f, 14f, 7.417f)
                    curveTo(13.586f, 7.417f, 13.25f, 7.081f, 13.25f, 6.667f)
                    verticalLineTo(6.084f)
                    horizontalLineTo(2.75f)
                    verticalLineTo(12f)
                    curveTo(2.75f, 12.69f, 3.31f, 13.25f, 4f, 13.25f)
                    horizontalLineTo(6.667f)
                    lineTo(6.743f, 13.254f)
                    curveTo(7.122f, 13.292f, 7.417f, 13.611f, 7.417f, 14f)
                    curveTo(7.417f, 14.388f, 7.122f, 14.707f, 6.743f, 14.746f)
                    lineTo(6.667f, 14.75f)
                    horizontalLineTo(4f)
                    curveTo(2.482f, 14.75f, 1.25f, 13.519f, 1.25f, 12f)
                    verticalLineTo(4f)
                    curveTo(1.25f, 2.481f, 2.482f, 1.25f, 4f, 1.25f)
                    horizontalLineTo(12f)
                    close()
                    // Dot of radius about 0.667 at (12, 14), traced top, left, bottom, right. That
                    // is counter-clockwise, opposite to the circle, so it is cut out of the
                    // circle.
                    moveTo(12f, 13.333f)
                    curveTo(11.632f, 13.333f, 11.333f, 13.632f, 11.333f, 14f)
                    curveTo(11.333f, 14.368f, 11.632f, 14.667f, 12f, 14.667f)
                    curveTo(12.368f, 14.667f, 12.667f, 14.368f, 12.667f, 14f)
                    curveTo(12.667f, 13.632f, 12.368f, 13.333f, 12f, 13.333f)
                    close()
                    // Rounded bar from y 9.25 to 12.75 at x 12, also counter-clockwise, so it is
                    // cut out of the circle as well.
                    moveTo(12f, 9.25f)
                    curveTo(11.586f, 9.25f, 11.25f, 9.586f, 11.25f, 10f)
                    verticalLineTo(12f)
                    curveTo(11.25f, 12.414f, 11.586f, 12.75f, 12f, 12.75f)
                    curveTo(12.414f, 12.75f, 12.75f, 12.414f, 12.75f, 12f)
                    verticalLineTo(10f)
                    curveTo(12.75f, 9.586f, 12.414f, 9.25f, 12f, 9.25f)
                    close()
                    // Small clockwise dots like this one and the next two are filled, since no
                    // other contour encloses them.
                    moveTo(4.666f, 10f)
                    curveTo(5.035f, 10f, 5.333f, 10.299f, 5.333f, 10.667f)
                    curveTo(5.333f, 11.035f, 5.035f, 11.334f, 4.666f, 11.334f)
                    curveTo(4.298f, 11.333f, 4f, 11.035f, 4f, 10.667f)
                    curveTo(4f, 10.299f, 4.298f, 10f, 4.666f, 10f)
                    close()
                    moveTo(4.666f, 7.334f)
                    curveTo(5.034f, 7.334f, 5.333f, 7.632f, 5.333f, 8f)
                    curveTo(5.333f, 8.368f, 5.035f, 8.667f, 4.666f, 8.667f)
                    curveTo(4.298f, 8.667f, 4f, 8.368f, 4f, 8f)
                    curveTo(4f, 7.632f, 4.298f, 7.334f, 4.666f, 7.334f)
                    close()
                    moveTo(7.333f, 7.334f)
                    curveTo(7.701f, 7.334f, 8f, 7.632f, 8f, 8f)
                    curveTo(8f, 8.368f, 7.702f, 8.667f, 7.333f, 8.667f)
                    curveTo(6.965f, 8.667f, 6.666f, 8.368f, 6.666f, 8f)
                    curveTo(6.666f, 7.632f, 6.965f, 7.334f, 7.333f, 7.334f)
                    close()
                    // Counter-clockwise strip from y 2.75 to 4.584 inside the frame's top edge. It
                    // is cut out, leaving a filled band between 4.584 and 6.084.
                    moveTo(4f, 2.75f)
                    curveTo(3.31f, 2.75f, 2.75f, 3.309f, 2.75f, 4f)
                    verticalLineTo(4.584f)
                    horizontalLineTo(13.25f)
                    verticalLineTo(4f)
                    curveTo(13.25f, 3.31f, 12.69f, 2.75f, 12f, 2.75f)
                    horizontalLineTo(4f)
                    close()
                }
            }
        }.build()

        // Non-null here because the assignment above just stored the built vector.
        return _CalendarExclamation!!
    }
