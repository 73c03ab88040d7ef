/*
 * Builds the 24-unit Structure2 vector icon once and returns the same ImageVector on every later
 * read of UnaIcons.x24.Structure2. The getter fills a file-private cache field on first access.
 * All drawing comes from one filled path whose subpaths combine under the even-odd rule into
 * outlined boxes, connecting strokes and solid bars.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the getter below first runs, then holds the built vector for all later reads.
 */
private var _structure2: ImageVector? = null
public val UnaIcons.x24.Structure2: ImageVector
    get() {
        // Later reads return the cached instance, so the path commands below run only on the first
        // access.
        if (_structure2 != null) return _structure2!!

        // Viewport and default size are both 24, so one path unit equals one dp.
        _structure2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Structure2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Single black path with no stroke. Even-odd fill is what turns the closed subpaths
            // lying inside the outer contour into holes; under non-zero fill the two square
            // openings would be filled solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer contour: a rounded box at x 3..11, y 3..11, joined by a stem at x 6..8 to
                // a second box at y 13..21. A strip along y 3..5 and down x 16..18 links the top
                // box to a rounded bar at x 13..21, y 8..11.
                moveTo(4.0f, 3.0f)
                curveTo(3.44772f, 3.0f, 3.0f, 3.44772f, 3.0f, 4.0f)
                verticalLineTo(10.0f)
                curveTo(3.0f, 10.5523f, 3.44772f, 11.0f, 4.0f, 11.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(12.9999f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 12.9999f, 3.0f, 13.4476f, 3.0f, 13.9999f)
                verticalLineTo(19.9999f)
                curveTo(3.0f, 20.5522f, 3.44772f, 20.9999f, 4.0f, 20.9999f)
                horizontalLineTo(10.0f)
                curveTo(10.5523f, 20.9999f, 11.0f, 20.5522f, 11.0f, 19.9999f)
                verticalLineTo(13.9999f)
                curveTo(11.0f, 13.4476f, 10.5523f, 12.9999f, 10.0f, 12.9999f)
                horizontalLineTo(8.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(10.0f)
                curveTo(10.5523f, 11.0f, 11.0f, 10.5523f, 11.0f, 10.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(14.0f)
                curveTo(13.4477f, 8.0f, 13.0f, 8.44772f, 13.0f, 9.0f)
                verticalLineTo(10.0f)
                curveTo(13.0f, 10.5523f, 13.4477f, 11.0f, 14.0f, 11.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 11.0f, 21.0f, 10.5523f, 21.0f, 10.0f)
                verticalLineTo(9.0f)
                curveTo(21.0f, 8.44772f, 20.5523f, 8.0f, 20.0f, 8.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(5.0f)
                curveTo(18.0f, 3.89543f, 17.1046f, 3.0f, 16.0f, 3.0f)
                horizontalLineTo(10.0f)
                horizontalLineTo(4.0f)
                close()
                // Hole at x 5..9, y 15..19 inside the lower box. The two tiny curves near (7, 15)
                // move at most 0.0001 units, so its top edge renders straight.
                moveTo(6.98633f, 14.9999f)
                curveTo(6.99088f, 15.0f, 6.99544f, 15.0f, 7.0f, 15.0f)
                curveTo(7.00456f, 15.0f, 7.00912f, 15.0f, 7.01367f, 14.9999f)
                horizontalLineTo(9.0f)
                verticalLineTo(18.9999f)
                horizontalLineTo(5.0f)
                verticalLineTo(14.9999f)
                horizontalLineTo(6.98633f)
                close()
                // Hole at x 5..9, y 5..9, leaving a 2-unit frame in the upper box.
                moveTo(7.0f, 9.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(7.0f)
                close()
                // Rounded bar at x 13..21, y 13..16. It lies outside the outer contour, so it is
                // filled solid rather than cut out.
                moveTo(13.0f, 14.0f)
                curveTo(13.0f, 13.4477f, 13.4477f, 13.0f, 14.0f, 13.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 13.0f, 21.0f, 13.4477f, 21.0f, 14.0f)
                verticalLineTo(15.0f)
                curveTo(21.0f, 15.5523f, 20.5523f, 16.0f, 20.0f, 16.0f)
                horizontalLineTo(14.0f)
                curveTo(13.4477f, 16.0f, 13.0f, 15.5523f, 13.0f, 15.0f)
                verticalLineTo(14.0f)
                close()
                // Same bar shape, moved down to y 18..21.
                moveTo(13.0f, 19.0f)
                curveTo(13.0f, 18.4477f, 13.4477f, 18.0f, 14.0f, 18.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 18.0f, 21.0f, 18.4477f, 21.0f, 19.0f)
                verticalLineTo(20.0f)
                curveTo(21.0f, 20.5523f, 20.5523f, 21.0f, 20.0f, 21.0f)
                horizontalLineTo(14.0f)
                curveTo(13.4477f, 21.0f, 13.0f, 20.5523f, 13.0f, 20.0f)
                verticalLineTo(19.0f)
                close()
            }
        }.build()

        // Non-null here because on the first access the assignment above runs before this line.
        return _structure2!!
    }

/**
 * Draws the icon inside UnaThemeV2 with no content description.
 */
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.Structure2, contentDescription = null)
    }
}
