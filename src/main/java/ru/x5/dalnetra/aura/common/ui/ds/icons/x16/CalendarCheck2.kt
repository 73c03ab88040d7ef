/*
 * Defines a second 16×16 vector icon on HaloIcons.X16 with the same build-once getter: the first
 * read builds the ImageVector and stores it in a file-private field, and later reads return that
 * instance. The single black path has no clip group. All its coordinates stay between 1.25 and
 * 14.75, inside the 16-unit viewport, and holes come from subpaths traced opposite to the outer
 * outline under the default non-zero fill rule.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until first access and never reset afterwards.
 */
private var _CalendarCheck2: ImageVector? = null

/**
 * Icon `Small.CalendarCheck2`, built on first access and cached afterwards.
 */
val HaloIcons.X16.CalendarCheck2: ImageVector
    get() {
        if (_CalendarCheck2 != null) {
            return _CalendarCheck2!!
        }
        _CalendarCheck2 = ImageVector.Builder(
            name = "Small.CalendarCheck2",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000))
            ) {
                // Outer rounded rectangle from 1.25 to 14.75 with a corner radius of 2.75, for
                // example from (12,1.25) to (14.75,4), traced clockwise on screen.
                moveTo(12f, 1.25f)
                curveTo(13.519f, 1.25f, 14.75f, 2.481f, 14.75f, 4f)
                verticalLineTo(12f)
                curveTo(14.75f, 13.518f, 13.519f, 14.75f, 12f, 14.75f)
                horizontalLineTo(4f)
                curveTo(2.482f, 14.75f, 1.25f, 13.519f, 1.25f, 12f)
                verticalLineTo(4f)
                curveTo(1.25f, 2.481f, 2.482f, 1.25f, 4f, 1.25f)
                horizontalLineTo(12f)
                close()
                // Traced counterclockwise, so it opens a hole from y 6.084 to 13.25 inside the
                // outer outline. The wall left around it is 1.5 units thick, for example 2.75 −
                // 1.25 on the left.
                moveTo(2.75f, 12f)
                curveTo(2.75f, 12.69f, 3.31f, 13.25f, 4f, 13.25f)
                horizontalLineTo(12f)
                curveTo(12.691f, 13.25f, 13.25f, 12.69f, 13.25f, 12f)
                verticalLineTo(6.084f)
                horizontalLineTo(2.75f)
                verticalLineTo(12f)
                close()
                // The check mark and the two dots after it lie inside that hole, where the winding
                // count is zero, so they are filled whichever way they are traced.
                moveTo(10.803f, 7.469f)
                curveTo(11.096f, 7.177f, 11.571f, 7.177f, 11.864f, 7.469f)
                curveTo(12.156f, 7.762f, 12.156f, 8.237f, 11.864f, 8.53f)
                lineTo(9.197f, 11.197f)
                curveTo(8.904f, 11.49f, 8.429f, 11.49f, 8.136f, 11.197f)
                lineTo(6.803f, 9.863f)
                curveTo(6.51f, 9.57f, 6.51f, 9.095f, 6.803f, 8.802f)
                curveTo(7.096f, 8.51f, 7.571f, 8.51f, 7.864f, 8.802f)
                lineTo(8.666f, 9.605f)
                lineTo(10.803f, 7.469f)
                close()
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
                // Another counterclockwise strip, from y 2.75 to 4.584, cut from the top band. A
                // 1.5-unit bar remains between 4.584 and the hole's top at 6.084.
                moveTo(4f, 2.75f)
                curveTo(3.31f, 2.75f, 2.75f, 3.309f, 2.75f, 4f)
                verticalLineTo(4.584f)
                horizontalLineTo(13.25f)
                verticalLineTo(4f)
                curveTo(13.25f, 3.31f, 12.69f, 2.75f, 12f, 2.75f)
                horizontalLineTo(4f)
                close()
            }
        }.build()
        return _CalendarCheck2!!
    }
