/*
 * Supplies a 16 by 16 dp vector icon on HaloIcons.X16; it is built on first read and cached after
 * that. One outline traces a U-turn of 1.5-unit width: an upper line bends around a half circle on
 * the right and returns along the bottom. The upper line's left end carries a left-pointing
 * arrowhead.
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
 * Stays null until the getter first builds the vector.
 */
private var _ULeft: ImageVector? = null

public val HaloIcons.X16.ULeft: ImageVector
    get() {
        // Returns the cached vector. The !! is needed because a mutable top-level var cannot be
        // smart-cast.
        if (_ULeft != null) return _ULeft!!

        _ULeft = ImageVector.Builder(
            name = "Small.ULeft",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // EvenOdd is used here, unlike the NonZero rule in the sibling icons. Under EvenOdd, a
            // point counts as inside when a ray from it crosses the outline an odd number of
            // times.
            path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(6.03f, 1.97f)
                curveTo(6.323f, 2.263f, 6.323f, 2.737f, 6.03f, 3.030f)
                lineTo(4.811f, 4.250f)
                lineTo(9.250f, 4.250f)
                // The bend is made of curves around the center (9.25, 8.75). The outer radius is
                // 4.5 here, and the inner radius on the way back is 3, which gives the 1.5 width.
                curveTo(11.735f, 4.250f, 13.750f, 6.265f, 13.750f, 8.750f)
                curveTo(13.750f, 11.235f, 11.735f, 13.250f, 9.250f, 13.250f)
                horizontalLineTo(5.0f)
                curveTo(4.586f, 13.250f, 4.250f, 12.914f, 4.250f, 12.500f)
                curveTo(4.250f, 12.086f, 4.586f, 11.750f, 5.0f, 11.750f)
                horizontalLineTo(9.250f)
                curveTo(10.907f, 11.750f, 12.250f, 10.407f, 12.250f, 8.750f)
                curveTo(12.250f, 7.093f, 10.907f, 5.750f, 9.250f, 5.750f)
                lineTo(4.811f, 5.750f)
                lineTo(6.03f, 6.97f)
                curveTo(6.323f, 7.263f, 6.323f, 7.737f, 6.03f, 8.030f)
                curveTo(5.737f, 8.323f, 5.263f, 8.323f, 4.97f, 8.030f)
                // The arrow tip sits at x 2.25. The two curves that follow round the tip before
                // the path climbs the upper barb.
                lineTo(2.47f, 5.530f)
                curveTo(2.329f, 5.390f, 2.250f, 5.199f, 2.250f, 5.0f)
                curveTo(2.250f, 4.801f, 2.329f, 4.610f, 2.47f, 4.47f)
                lineTo(4.97f, 1.970f)
                curveTo(5.263f, 1.677f, 5.737f, 1.677f, 6.03f, 1.97f)
                close()
            }
        }.build()

        return _ULeft!!
    }
