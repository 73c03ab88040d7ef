/*
 * Builds a 24 by 24 vector image of four teardrop-shaped lobes set around the point (12, 12), each
 * pointing inward, and exposes it as an extension property on HaloIcons.X24. The getter creates
 * the ImageVector on its first read, stores it in a file-private variable and returns the stored
 * instance on later reads. The builder runs again only while that variable is still null.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built image. It is null until the getter first runs, and nothing in this file resets
 * it.
 */
private var _Perekrestok: ImageVector? = null

val HaloIcons.X24.Perekrestok: ImageVector
    get() {
        if (_Perekrestok != null) {
            return _Perekrestok!!
        }
        // Viewport and default size are both 24, so one path unit is 1 dp at the default size.
        // Drawn at 48 dp, each unit becomes 2 dp.
        _Perekrestok = ImageVector.Builder(
            name = "Medium.Perekrestok",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The fill is opaque black and the stroke is null, so the width, cap, join and miter
            // values have no visible effect. None of the four closed lobes overlap, so even-odd
            // filling fills each one completely.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The top lobe's tip is at (12, 10.94), 1.06 above the centre. Its straight sides
                // run out to (14.619, 8.321) and (9.382, 8.321), and the curves round off its far
                // end. The next three subpaths repeat this shape rotated around the centre, which
                // leaves a small gap between the tips.
                moveTo(12.0f, 10.94f)
                lineTo(14.619f, 8.321f)
                curveTo(16.064f, 6.876f, 16.064f, 4.531f, 14.619f, 3.085f)
                curveTo(13.172f, 1.638f, 10.828f, 1.638f, 9.382f, 3.085f)
                curveTo(7.936f, 4.531f, 7.936f, 6.876f, 9.382f, 8.321f)
                lineTo(12.0f, 10.94f)
                close()
                moveTo(12.001f, 13.06f)
                lineTo(9.382f, 15.679f)
                curveTo(7.936f, 17.125f, 7.936f, 19.47f, 9.382f, 20.915f)
                curveTo(10.829f, 22.362f, 13.173f, 22.362f, 14.619f, 20.915f)
                curveTo(16.065f, 19.47f, 16.065f, 17.124f, 14.619f, 15.679f)
                lineTo(12.001f, 13.06f)
                close()
                moveTo(15.679f, 14.619f)
                lineTo(13.06f, 12.0f)
                lineTo(15.679f, 9.382f)
                curveTo(17.125f, 7.936f, 19.47f, 7.936f, 20.915f, 9.382f)
                curveTo(22.362f, 10.829f, 22.362f, 13.173f, 20.915f, 14.619f)
                curveTo(19.47f, 16.065f, 17.125f, 16.065f, 15.679f, 14.619f)
                close()
                moveTo(10.94f, 12.001f)
                lineTo(8.321f, 9.382f)
                curveTo(6.876f, 7.936f, 4.531f, 7.936f, 3.085f, 9.382f)
                curveTo(1.638f, 10.829f, 1.638f, 13.173f, 3.085f, 14.619f)
                curveTo(4.531f, 16.065f, 6.876f, 16.065f, 8.321f, 14.619f)
                lineTo(10.94f, 12.001f)
                close()
            }
        }.build()
        // Non-null here, because the assignment just above has run.
        return _Perekrestok!!
    }
