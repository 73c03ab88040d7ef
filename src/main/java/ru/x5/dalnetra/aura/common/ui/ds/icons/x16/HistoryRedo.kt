/*
 * Defines the 16 dp redo icon on HaloIcons.X16 as one black-filled closed path, built on first
 * read and then served from a file-private cache. Its coordinates mirror the undo icon across x =
 * 8. Each x here equals 16 minus the matching x there, for example 14.248 against 1.752, and every
 * y is identical.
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
private var _HistoryRedo: ImageVector? = null

val HaloIcons.X16.HistoryRedo: ImageVector
    get() {
        _HistoryRedo?.let { return it }
        return ImageVector.Builder(
            name = "Small.HistoryRedo",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                // The path starts at the rounded top of a vertical bar spanning x 13.498 to
                // 14.998. It then runs down and left along a bottom bar that ends in a rounded cap
                // near x 8.24.
                moveTo(14.248f, 5.002f)
                curveTo(14.662f, 5.002f, 14.998f, 5.338f, 14.998f, 5.752f)
                verticalLineTo(10.938f)
                curveTo(14.998f, 11.393f, 14.628f, 11.762f, 14.173f, 11.763f)
                horizontalLineTo(13.451f)
                curveTo(13.444f, 11.763f, 13.437f, 11.763f, 13.43f, 11.763f)
                lineTo(8.986f, 11.764f)
                curveTo(8.572f, 11.764f, 8.237f, 11.428f, 8.236f, 11.014f)
                curveTo(8.236f, 10.6f, 8.572f, 10.264f, 8.986f, 10.264f)
                lineTo(12.385f, 10.263f)
                // From (12.385, 10.263), the inner edge of the arc runs left to (2.476, 11.003). A
                // rounded cap turns it, and the outer edge climbs back to meet the bar at (13.498,
                // 9.128).
                curveTo(11.765f, 8.845f, 10.531f, 7.712f, 8.922f, 7.281f)
                curveTo(6.114f, 6.529f, 3.228f, 8.195f, 2.476f, 11.003f)
                curveTo(2.368f, 11.403f, 1.957f, 11.64f, 1.557f, 11.533f)
                curveTo(1.157f, 11.426f, 0.919f, 11.014f, 1.026f, 10.614f)
                curveTo(1.993f, 7.006f, 5.703f, 4.865f, 9.311f, 5.832f)
                curveTo(11.172f, 6.331f, 12.643f, 7.561f, 13.498f, 9.128f)
                verticalLineTo(5.752f)
                curveTo(13.498f, 5.338f, 13.834f, 5.002f, 14.248f, 5.002f)
                close()
            }
        }.build().also { _HistoryRedo = it }
    }
