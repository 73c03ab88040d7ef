/*
 * Lazily builds and caches a 16 by 16 dp black vector icon, exposed as an extension property on
 * HaloIcons.X16. The first getter read builds the ImageVector and stores it in a file-private
 * variable, and every later read returns it. The single path uses EvenOdd fill, so any contour
 * lying inside another is cut out whatever its direction. It holds one large outline joining two
 * rounded boxes on the left to a bracket reaching right, two square holes inside those boxes, and
 * two separate rounded bars at the lower right.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Cached result; it is null only before the first read of the getter.
 */
private var _structure2: ImageVector? = null

public val HaloIcons.X16.Structure2: ImageVector
    get() {
        // Later reads take this branch and reuse the one built vector.
        if (_structure2 != null) {
            return _structure2!!
        }
        // Viewport matches the 16 dp default, so coordinates read directly as dp; the top-left
        // box, from 1.917 to 7.417, is 5.5 dp wide at default size.
        _structure2 = Builder(name = "Small.Structure2", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // The two square holes depend on EvenOdd: a point inside both the outline and a hole
            // crosses two contours and stays unpainted, whatever direction the hole is traced.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Outer outline: the top-left box, a 1.5-unit stem from x 3.917 to 5.417 down to
                // the bottom-left box, then a bar along y 1.917 to 3.417 out to x 12.084 that
                // drops into the rounded bar at y 5.333 to 7.333.
                moveTo(10.667f, 1.917f)
                horizontalLineTo(6.667f)
                horizontalLineTo(2.667f)
                curveTo(2.252f, 1.917f, 1.917f, 2.252f, 1.917f, 2.667f)
                verticalLineTo(6.667f)
                curveTo(1.917f, 7.081f, 2.252f, 7.417f, 2.667f, 7.417f)
                horizontalLineTo(3.917f)
                verticalLineTo(8.583f)
                horizontalLineTo(2.667f)
                curveTo(2.252f, 8.583f, 1.917f, 8.919f, 1.917f, 9.333f)
                verticalLineTo(13.333f)
                curveTo(1.917f, 13.748f, 2.252f, 14.083f, 2.667f, 14.083f)
                horizontalLineTo(6.667f)
                curveTo(7.081f, 14.083f, 7.417f, 13.748f, 7.417f, 13.333f)
                verticalLineTo(9.333f)
                curveTo(7.417f, 8.919f, 7.081f, 8.583f, 6.667f, 8.583f)
                horizontalLineTo(5.417f)
                verticalLineTo(7.417f)
                horizontalLineTo(6.667f)
                curveTo(7.081f, 7.417f, 7.417f, 7.081f, 7.417f, 6.667f)
                verticalLineTo(3.417f)
                horizontalLineTo(10.584f)
                verticalLineTo(5.333f)
                horizontalLineTo(9.333f)
                curveTo(8.965f, 5.333f, 8.667f, 5.632f, 8.667f, 6.0f)
                verticalLineTo(6.667f)
                curveTo(8.667f, 7.035f, 8.965f, 7.333f, 9.333f, 7.333f)
                horizontalLineTo(13.333f)
                curveTo(13.701f, 7.333f, 14.0f, 7.035f, 14.0f, 6.667f)
                verticalLineTo(6.0f)
                curveTo(14.0f, 5.632f, 13.701f, 5.333f, 13.333f, 5.333f)
                horizontalLineTo(12.084f)
                verticalLineTo(3.334f)
                curveTo(12.084f, 2.551f, 11.449f, 1.917f, 10.667f, 1.917f)
                close()
                // Square hole from 3.417 to 5.917 on both axes, inside the top-left box, leaving a
                // frame 1.5 units wide on each side.
                moveTo(4.667f, 5.917f)
                horizontalLineTo(5.917f)
                verticalLineTo(3.417f)
                horizontalLineTo(3.417f)
                verticalLineTo(5.917f)
                horizontalLineTo(4.667f)
                close()
                // Matching hole inside the bottom-left box, y 10.083 to 12.583; the two short
                // curves near x 4.667 bend its top edge by less than 0.01 units.
                moveTo(4.642f, 10.083f)
                curveTo(4.65f, 10.083f, 4.658f, 10.084f, 4.667f, 10.084f)
                curveTo(4.675f, 10.084f, 4.683f, 10.083f, 4.692f, 10.083f)
                horizontalLineTo(5.917f)
                verticalLineTo(12.583f)
                horizontalLineTo(3.417f)
                verticalLineTo(10.083f)
                horizontalLineTo(4.642f)
                close()
                // Standalone rounded bar, x 8.667 to 14 and y 8.667 to 10.667, 2 units tall; it
                // lies inside no other contour, so EvenOdd fills it.
                moveTo(8.667f, 9.333f)
                curveTo(8.667f, 8.965f, 8.965f, 8.667f, 9.333f, 8.667f)
                horizontalLineTo(13.333f)
                curveTo(13.701f, 8.667f, 14.0f, 8.965f, 14.0f, 9.333f)
                verticalLineTo(10.0f)
                curveTo(14.0f, 10.368f, 13.701f, 10.667f, 13.333f, 10.667f)
                horizontalLineTo(9.333f)
                curveTo(8.965f, 10.667f, 8.667f, 10.368f, 8.667f, 10.0f)
                verticalLineTo(9.333f)
                close()
                // Second standalone bar of the same size, spanning y 12 to 14.
                moveTo(8.667f, 12.667f)
                curveTo(8.667f, 12.299f, 8.965f, 12.0f, 9.333f, 12.0f)
                horizontalLineTo(13.333f)
                curveTo(13.701f, 12.0f, 14.0f, 12.299f, 14.0f, 12.667f)
                verticalLineTo(13.333f)
                curveTo(14.0f, 13.701f, 13.701f, 14.0f, 13.333f, 14.0f)
                horizontalLineTo(9.333f)
                curveTo(8.965f, 14.0f, 8.667f, 13.701f, 8.667f, 13.333f)
                verticalLineTo(12.667f)
                close()
            }
        }
        .build()
        // Returns the vector stored just above.
        return _structure2!!
        }
