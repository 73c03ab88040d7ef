/*
 * Builds, once, a 24 by 24 vector image of an outlined diagonal pencil above a rounded horizontal
 * bar. It is exposed as an extension property and cached in a file-private var for later reads.
 * The pencil geometry is the Pencil getter's shape shifted 1 unit left, and everything is one
 * even-odd path.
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

val HaloIcons.X24.PencilWriting: ImageVector
    get() {
        // The !! is needed because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (pencilWritingCache != null) {
            return pencilWritingCache!!
        }
        pencilWritingCache = Builder(name = "Medium.PencilWriting", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Fill only, in opaque black. EvenOdd ignores winding direction, so subpaths traced
            // the other way round from the Pencil getter still fill the same.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Body hole: the strip inside the pencil, with x values 1 less than in Pencil,
                // e.g. 17.018 instead of 18.018. It lies inside the outer outline, so it is left
                // clear.
                moveTo(17.018f, 5.0f)
                curveTo(16.757f, 5.0f, 16.507f, 5.103f, 16.323f, 5.288f)
                lineTo(6.056f, 15.555f)
                lineTo(7.445f, 16.944f)
                lineTo(17.712f, 6.677f)
                curveTo(17.803f, 6.586f, 17.876f, 6.478f, 17.925f, 6.358f)
                curveTo(17.975f, 6.239f, 18.0f, 6.111f, 18.0f, 5.982f)
                curveTo(18.0f, 5.853f, 17.975f, 5.726f, 17.925f, 5.606f)
                curveTo(17.876f, 5.487f, 17.803f, 5.379f, 17.712f, 5.288f)
                curveTo(17.621f, 5.197f, 17.513f, 5.124f, 17.394f, 5.075f)
                curveTo(17.274f, 5.025f, 17.147f, 5.0f, 17.018f, 5.0f)
                close()
                // Tip hole near the point. The filled band between it and the body hole crosses
                // the pencil.
                moveTo(5.913f, 18.241f)
                lineTo(4.759f, 17.087f)
                lineTo(4.374f, 18.626f)
                lineTo(5.913f, 18.241f)
                close()
                // Outer outline: starts at the rounded end of radius about 3 around (17.018,
                // 5.982) and runs along straight sides down to a rounded point near (2.293,
                // 20.707).
                moveTo(14.909f, 3.874f)
                curveTo(15.468f, 3.314f, 16.227f, 3.0f, 17.018f, 3.0f)
                curveTo(17.409f, 3.0f, 17.797f, 3.077f, 18.159f, 3.227f)
                curveTo(18.521f, 3.377f, 18.85f, 3.597f, 19.126f, 3.874f)
                curveTo(19.403f, 4.15f, 19.623f, 4.479f, 19.773f, 4.841f)
                curveTo(19.923f, 5.203f, 20.0f, 5.591f, 20.0f, 5.982f)
                curveTo(20.0f, 6.374f, 19.923f, 6.762f, 19.773f, 7.124f)
                curveTo(19.623f, 7.486f, 19.403f, 7.814f, 19.126f, 8.091f)
                lineTo(7.445f, 19.773f)
                curveTo(7.317f, 19.901f, 7.156f, 19.992f, 6.981f, 20.036f)
                lineTo(3.243f, 20.97f)
                curveTo(2.902f, 21.055f, 2.541f, 20.955f, 2.293f, 20.707f)
                curveTo(2.045f, 20.459f, 1.945f, 20.098f, 2.03f, 19.757f)
                lineTo(2.964f, 16.019f)
                curveTo(3.008f, 15.844f, 3.099f, 15.683f, 3.227f, 15.555f)
                lineTo(14.909f, 3.874f)
                close()
                // Bar from x 11 to 22 and y 19 to 21, with ends of radius 1 (control offset 0.552
                // ≈ 1 × 0.5523). It lies clear of the pencil outline, so it fills solid.
                moveTo(11.0f, 20.0f)
                curveTo(11.0f, 19.448f, 11.448f, 19.0f, 12.0f, 19.0f)
                horizontalLineTo(21.0f)
                curveTo(21.552f, 19.0f, 22.0f, 19.448f, 22.0f, 20.0f)
                curveTo(22.0f, 20.552f, 21.552f, 21.0f, 21.0f, 21.0f)
                horizontalLineTo(12.0f)
                curveTo(11.448f, 21.0f, 11.0f, 20.552f, 11.0f, 20.0f)
                close()
            }
        }
        .build()
        return pencilWritingCache!!
    }

private var pencilWritingCache: ImageVector? = null
