/*
 * Defines the 16 dp undo icon on HaloIcons.X16 as one black-filled closed path, built on first
 * read and then served from a file-private cache. It is the mirror image of the redo icon: each x
 * is 16 minus the redo value, for example 1.752 against 14.248, and every y is unchanged.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the getter first builds the vector, then kept for all later reads.
 */
private var _HistoryUndo: ImageVector? = null

val HaloIcons.X16.HistoryUndo: ImageVector
    get() {
        _HistoryUndo?.let { return it }
        return ImageVector.Builder(
            name = "Small.HistoryUndo",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                // The path starts at the rounded top of a vertical bar spanning x 1.002 to 2.502.
                // It then runs down and right along a bottom bar that ends in a rounded cap near x
                // 7.76.
                moveTo(1.752f, 5.002f)
                curveTo(1.338f, 5.002f, 1.002f, 5.338f, 1.002f, 5.752f)
                verticalLineTo(10.938f)
                curveTo(1.002f, 11.393f, 1.372f, 11.762f, 1.827f, 11.763f)
                horizontalLineTo(2.549f)
                curveTo(2.556f, 11.763f, 2.563f, 11.763f, 2.57f, 11.763f)
                lineTo(7.014f, 11.764f)
                curveTo(7.428f, 11.764f, 7.763f, 11.428f, 7.764f, 11.014f)
                curveTo(7.764f, 10.6f, 7.428f, 10.264f, 7.014f, 10.264f)
                lineTo(3.615f, 10.263f)
                // From (3.615, 10.263), the inner edge of the arc runs right to (13.524, 11.003).
                // A rounded cap turns it, and the outer edge climbs back to meet the bar at
                // (2.502, 9.128).
                curveTo(4.235f, 8.845f, 5.469f, 7.712f, 7.078f, 7.281f)
                curveTo(9.886f, 6.529f, 12.772f, 8.195f, 13.524f, 11.003f)
                curveTo(13.632f, 11.403f, 14.043f, 11.64f, 14.443f, 11.533f)
                curveTo(14.843f, 11.426f, 15.081f, 11.014f, 14.974f, 10.614f)
                curveTo(14.007f, 7.006f, 10.297f, 4.865f, 6.689f, 5.832f)
                curveTo(4.828f, 6.331f, 3.357f, 7.561f, 2.502f, 9.128f)
                verticalLineTo(5.752f)
                curveTo(2.502f, 5.338f, 2.166f, 5.002f, 1.752f, 5.002f)
                close()
            }
        }.build().also { _HistoryUndo = it }
    }
