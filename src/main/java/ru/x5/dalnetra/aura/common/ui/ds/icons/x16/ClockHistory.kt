/*
 * Defines a 16 by 16 dp vector image on HaloIcons.X16, built on first read and kept in a
 * file-private field for later reads. One opaque black, non-zero-filled path holds two separate
 * subpaths. The first is a thick open arc with a rounded top end and a triangular head at its left
 * end. The second is a bent stroke with rounded ends inside the arc.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.ClockHistory: ImageVector
    get() {
        // Later reads return the cached vector; only a null field runs the builder.
        if (_clockhistory != null) {
            return _clockhistory!!
        }
        _clockhistory = Builder(name = "Small.ClockHistory", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // Outer edge of the arc, running clockwise from the top at (8.917, 1.0) around the
                // right, the bottom and the lower left to (1.896, 7.154).
                moveTo(8.917f, 1.0f)
                curveTo(10.397f, 1.0f, 11.839f, 1.463f, 13.042f, 2.325f)
                curveTo(14.245f, 3.187f, 15.148f, 4.404f, 15.624f, 5.806f)
                curveTo(16.1f, 7.207f, 16.124f, 8.722f, 15.694f, 10.138f)
                curveTo(15.265f, 11.554f, 14.403f, 12.8f, 13.229f, 13.701f)
                curveTo(12.054f, 14.602f, 10.627f, 15.113f, 9.148f, 15.161f)
                curveTo(7.67f, 15.209f, 6.213f, 14.793f, 4.982f, 13.971f)
                curveTo(3.752f, 13.149f, 2.81f, 11.962f, 2.289f, 10.577f)
                curveTo(1.877f, 9.482f, 1.744f, 8.305f, 1.896f, 7.154f)
                // Triangular head: the path steps out to (1.194, 6.801), up to (3.514, 4.642) and
                // down to (4.224, 7.729), with short curves rounding each tip. It then comes back
                // in at (3.258, 7.838), where the inner edge starts.
                lineTo(1.194f, 6.801f)
                curveTo(0.951f, 6.678f, 0.932f, 6.338f, 1.159f, 6.188f)
                lineTo(3.514f, 4.642f)
                curveTo(3.741f, 4.492f, 4.046f, 4.646f, 4.062f, 4.918f)
                lineTo(4.224f, 7.729f)
                curveTo(4.239f, 8.001f, 3.954f, 8.188f, 3.711f, 8.066f)
                lineTo(3.258f, 7.838f)
                // Inner edge of the arc, tracing the outer edge in reverse back to the top at
                // (8.917, 2.416), so the arc is 1.416 units thick there.
                curveTo(3.225f, 8.597f, 3.344f, 9.359f, 3.614f, 10.078f)
                curveTo(4.031f, 11.186f, 4.785f, 12.135f, 5.77f, 12.793f)
                curveTo(6.754f, 13.451f, 7.919f, 13.784f, 9.103f, 13.745f)
                curveTo(10.286f, 13.706f, 11.427f, 13.298f, 12.366f, 12.577f)
                curveTo(13.305f, 11.856f, 13.995f, 10.859f, 14.339f, 9.727f)
                curveTo(14.682f, 8.594f, 14.663f, 7.382f, 14.282f, 6.261f)
                curveTo(13.902f, 5.14f, 13.18f, 4.166f, 12.218f, 3.477f)
                curveTo(11.255f, 2.787f, 10.101f, 2.416f, 8.917f, 2.416f)
                // Two curves through (8.209, 1.708) round the top end into a half circle of radius
                // 0.708, which is half the 1.416 thickness.
                curveTo(8.526f, 2.416f, 8.209f, 2.099f, 8.209f, 1.708f)
                curveTo(8.209f, 1.317f, 8.526f, 1.0f, 8.917f, 1.0f)
                close()
                // Bent stroke: from a rounded end near (6.064, 3.89) it runs down-right to the
                // corner at (9.93, 8.011), then down-left to a rounded end near (8.1, 10.45).
                moveTo(6.064f, 3.89f)
                curveTo(6.38f, 3.664f, 6.812f, 3.719f, 7.063f, 4.004f)
                lineTo(7.11f, 4.064f)
                // The outgoing edge moves by (2.5, 3.5), and the matching return edge from (8.07,
                // 7.988) to (5.89, 4.936) has the same 1.4 slope, so this leg keeps an even width.
                lineTo(9.61f, 7.564f)
                lineTo(9.93f, 8.011f)
                lineTo(9.6f, 8.45f)
                lineTo(8.1f, 10.45f)
                // These curves cap the lower end. The return edge to (8.07, 7.988) then runs
                // parallel to the outgoing edge, with slopes of about 1.33 for both.
                curveTo(7.851f, 10.781f, 7.381f, 10.848f, 7.05f, 10.6f)
                curveTo(6.719f, 10.351f, 6.652f, 9.881f, 6.9f, 9.55f)
                lineTo(8.07f, 7.988f)
                lineTo(5.89f, 4.936f)
                lineTo(5.849f, 4.871f)
                curveTo(5.66f, 4.541f, 5.748f, 4.115f, 6.064f, 3.89f)
                close()
            }
        }
        .build()
        return _clockhistory!!
    }

/**
 * Holds the built vector; it stays null until the getter first runs.
 */
private var _clockhistory: ImageVector? = null
