/*
 * Defines a 16 by 16 dp glyph on HaloIcons.X16: a rounded head outline with two round eyes and a
 * mouth bar, drawn as one black path. The getter builds it once and keeps it in a file-private
 * cache. Every later read returns that same ImageVector instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the vector built on the first read. Null means it has not been built yet, and only the
 * getter below writes it.
 */
private var cachedRobot: ImageVector? = null

/**
 * Robot
 */
val HaloIcons.X16.Robot: ImageVector
    get() {
        // A cache hit returns before the builder runs, so repeated reads during recomposition cost
        // only a null check.
        cachedRobot?.let { return it }
        // The viewport equals the default size, so one path unit is one dp at 16 dp; rendering at
        // 24 dp scales every coordinate by 1.5.
        cachedRobot = ImageVector.Builder(
            name = "Small.Robot",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // EvenOdd makes each nested subpath toggle the fill. The inner rounded rectangle cuts
            // a hole out of the body, and the eyes and mouth inside that hole are filled again
            // because points there lie inside three subpaths.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer outline is a rounded body from x 1.917 to 14.083. It has side bulges
                // reaching x 1 and x 15 around y 8, and a cap reaching y 1 at the top centre.
                moveTo(6.043f, 2.583f)
                horizontalLineTo(4.667f)
                curveTo(3.148f, 2.583f, 1.917f, 3.815f, 1.917f, 5.333f)
                verticalLineTo(6.319f)
                curveTo(1.365f, 6.675f, 1.0f, 7.295f, 1.0f, 8.0f)
                curveTo(1.0f, 8.705f, 1.365f, 9.325f, 1.917f, 9.681f)
                verticalLineTo(12.0f)
                curveTo(1.917f, 13.519f, 3.148f, 14.75f, 4.667f, 14.75f)
                horizontalLineTo(11.333f)
                curveTo(12.852f, 14.75f, 14.083f, 13.519f, 14.083f, 12.0f)
                verticalLineTo(9.681f)
                curveTo(14.635f, 9.325f, 15.0f, 8.705f, 15.0f, 8.0f)
                curveTo(15.0f, 7.295f, 14.635f, 6.675f, 14.083f, 6.319f)
                verticalLineTo(5.333f)
                curveTo(14.083f, 3.815f, 12.852f, 2.583f, 11.333f, 2.583f)
                horizontalLineTo(9.957f)
                curveTo(9.765f, 1.679f, 8.962f, 1.0f, 8.0f, 1.0f)
                curveTo(7.038f, 1.0f, 6.235f, 1.679f, 6.043f, 2.583f)
                close()
                // This inner rounded rectangle sits exactly 1.5 units in from each body edge
                // (1.917 to 3.417, 2.583 to 4.083), which leaves a wall 1.5 units thick.
                moveTo(4.667f, 4.083f)
                curveTo(3.976f, 4.083f, 3.417f, 4.643f, 3.417f, 5.333f)
                verticalLineTo(12.0f)
                curveTo(3.417f, 12.69f, 3.976f, 13.25f, 4.667f, 13.25f)
                horizontalLineTo(11.333f)
                curveTo(12.024f, 13.25f, 12.583f, 12.69f, 12.583f, 12.0f)
                verticalLineTo(5.333f)
                curveTo(12.583f, 4.643f, 12.024f, 4.083f, 11.333f, 4.083f)
                horizontalLineTo(4.667f)
                close()
                // Draws a circle of radius 1 centred at (6, 7) as four quarter curves; the next
                // subpath repeats it at (10, 7).
                moveTo(7.0f, 7.0f)
                curveTo(7.0f, 7.552f, 6.552f, 8.0f, 6.0f, 8.0f)
                curveTo(5.448f, 8.0f, 5.0f, 7.552f, 5.0f, 7.0f)
                curveTo(5.0f, 6.448f, 5.448f, 6.0f, 6.0f, 6.0f)
                curveTo(6.552f, 6.0f, 7.0f, 6.448f, 7.0f, 7.0f)
                close()
                moveTo(11.0f, 7.0f)
                curveTo(11.0f, 7.552f, 10.552f, 8.0f, 10.0f, 8.0f)
                curveTo(9.448f, 8.0f, 9.0f, 7.552f, 9.0f, 7.0f)
                curveTo(9.0f, 6.448f, 9.448f, 6.0f, 10.0f, 6.0f)
                curveTo(10.552f, 6.0f, 11.0f, 6.448f, 11.0f, 7.0f)
                close()
                // Draws a capsule from x 5.25 to 10.75, 1.5 units tall with 0.75-radius ends,
                // centred on y 10.5.
                moveTo(6.0f, 9.75f)
                curveTo(5.586f, 9.75f, 5.25f, 10.086f, 5.25f, 10.5f)
                curveTo(5.25f, 10.914f, 5.586f, 11.25f, 6.0f, 11.25f)
                horizontalLineTo(10.0f)
                curveTo(10.414f, 11.25f, 10.75f, 10.914f, 10.75f, 10.5f)
                curveTo(10.75f, 10.086f, 10.414f, 9.75f, 10.0f, 9.75f)
                horizontalLineTo(6.0f)
                close()
            }
        }.build()
        // Returns the instance just stored, so this first caller gets the same object as every
        // later read.
        return cachedRobot!!
    }
