/*
 * Builds, once, a 24 by 24 vector image of a diagonal pencil drawn as an outline, and exposes it
 * as an extension property. Later reads return the instance kept in the file-private cache. A
 * single even-odd path holds the outer outline plus two inner pieces that cut holes in it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X24.Pencil: ImageVector
    get() {
        // A mutable top-level var cannot be smart-cast, which is why the return uses !!.
        if (pencilCache != null) {
            return pencilCache!!
        }
        pencilCache = Builder(name = "Medium.Pencil", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // EvenOdd turns the two inner subpaths into holes, whichever direction each one is
            // traced.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Body hole: a strip from the rounded end near (18.018, 5.982) down to the edge
                // (8.445, 16.944)–(7.056, 15.555). It lies inside the outer outline, so it is left
                // clear.
                moveTo(17.323f, 5.288f)
                curveTo(17.507f, 5.103f, 17.757f, 5.0f, 18.018f, 5.0f)
                curveTo(18.147f, 5.0f, 18.274f, 5.025f, 18.394f, 5.075f)
                curveTo(18.513f, 5.124f, 18.621f, 5.197f, 18.712f, 5.288f)
                curveTo(18.803f, 5.379f, 18.876f, 5.487f, 18.925f, 5.606f)
                curveTo(18.975f, 5.726f, 19.0f, 5.853f, 19.0f, 5.982f)
                curveTo(19.0f, 6.111f, 18.975f, 6.239f, 18.925f, 6.358f)
                curveTo(18.876f, 6.478f, 18.803f, 6.586f, 18.712f, 6.677f)
                lineTo(8.445f, 16.944f)
                lineTo(7.056f, 15.555f)
                lineTo(17.323f, 5.288f)
                close()
                // Tip hole: a small triangle near the point. The filled gap between it and the
                // body hole forms a band across the pencil.
                moveTo(5.759f, 17.087f)
                lineTo(5.374f, 18.626f)
                lineTo(6.913f, 18.241f)
                lineTo(5.759f, 17.087f)
                close()
                // Outer outline: a rounded end of radius about 3 around (18.018, 5.982), with
                // straight sides running down to a rounded point near (3.293, 20.707).
                moveTo(18.018f, 3.0f)
                curveTo(17.227f, 3.0f, 16.468f, 3.314f, 15.909f, 3.874f)
                lineTo(4.227f, 15.555f)
                curveTo(4.099f, 15.683f, 4.008f, 15.844f, 3.964f, 16.019f)
                lineTo(3.03f, 19.757f)
                curveTo(2.945f, 20.098f, 3.045f, 20.459f, 3.293f, 20.707f)
                curveTo(3.541f, 20.955f, 3.902f, 21.055f, 4.243f, 20.97f)
                lineTo(7.981f, 20.036f)
                curveTo(8.156f, 19.992f, 8.317f, 19.901f, 8.445f, 19.773f)
                lineTo(20.126f, 8.091f)
                curveTo(20.403f, 7.814f, 20.623f, 7.486f, 20.773f, 7.124f)
                curveTo(20.923f, 6.762f, 21.0f, 6.374f, 21.0f, 5.982f)
                curveTo(21.0f, 5.591f, 20.923f, 5.203f, 20.773f, 4.841f)
                curveTo(20.623f, 4.479f, 20.403f, 4.15f, 20.126f, 3.874f)
                curveTo(19.85f, 3.597f, 19.521f, 3.377f, 19.159f, 3.227f)
                curveTo(18.797f, 3.077f, 18.409f, 3.0f, 18.018f, 3.0f)
                close()
            }
        }
        .build()
        return pencilCache!!
    }

private var pencilCache: ImageVector? = null
