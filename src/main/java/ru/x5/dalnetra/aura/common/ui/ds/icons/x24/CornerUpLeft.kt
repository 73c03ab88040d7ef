/*
 * Builds a 24 dp icon of an arrow that points left from a bent corner, the first time the property
 * is read, and caches the result in a private top-level variable. Later reads return that same
 * ImageVector without rebuilding it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.CornerUpLeft: ImageVector
    get() {
        // Reading the cache into a local lets the null check smart-cast it, so a built icon is
        // returned at once.
        val current = _CornerUpLeft
        if (current != null) return current
        val built = ImageVector.Builder(
            name = "Medium.CornerUpLeft",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false,
        ).apply {
            // The icon is one closed outline filled solid black. The even-odd rule decides which
            // enclosed regions are painted.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // The outline starts at the rounded foot of the vertical stroke at x 19–21. It
                // runs up and bends left into the horizontal shaft at y 8–10, then runs around the
                // arrowhead, whose tip is at (3, 9), and back.
                moveTo(20f, 21f)
                curveTo(20.552f, 21f, 21f, 20.552f, 21f, 20f)
                lineTo(21f, 13f)
                curveTo(21f, 10.239f, 18.761f, 8f, 16f, 8f)
                horizontalLineTo(6.414f)
                lineTo(9.707f, 4.707f)
                curveTo(10.098f, 4.317f, 10.098f, 3.683f, 9.707f, 3.293f)
                curveTo(9.317f, 2.902f, 8.683f, 2.902f, 8.293f, 3.293f)
                lineTo(3.293f, 8.293f)
                curveTo(3.105f, 8.48f, 3f, 8.735f, 3f, 9f)
                curveTo(3f, 9.265f, 3.105f, 9.52f, 3.293f, 9.707f)
                lineTo(8.293f, 14.707f)
                curveTo(8.683f, 15.098f, 9.317f, 15.098f, 9.707f, 14.707f)
                curveTo(10.098f, 14.317f, 10.098f, 13.683f, 9.707f, 13.293f)
                lineTo(6.414f, 10f)
                horizontalLineTo(16f)
                curveTo(17.657f, 10f, 19f, 11.343f, 19f, 13f)
                lineTo(19f, 20f)
                curveTo(19f, 20.552f, 19.448f, 21f, 20f, 21f)
                close()
            }
        }.build()
        // Storing the built icon means only the first read pays for parsing the path.
        _CornerUpLeft = built
        return built
    }

/**
 * This stays null until the getter first runs, and is never cleared afterwards.
 */
private var _CornerUpLeft: ImageVector? = null
