/*
 * Lazily builds a 24-by-24 icon of a rounded diamond outline with three dots on its horizontal
 * midline, caches it in a file-private property and returns that instance on later reads. All five
 * closed outlines share one black path filled with the even-odd rule, which decides which areas
 * stay filled.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.RhombDots: ImageVector
    get() {
        if (_RhombDots != null) {
            return _RhombDots!!
        }
        _RhombDots = Builder(name = "Medium.RhombDots", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Outer diamond with rounded corners; each corner curve, such as (14.121, 2.808)
                // to (9.879, 2.808), replaces the sharp point that would sit near (12, 0.7).
                moveTo(14.121f, 2.808f)
                curveTo(12.95f, 1.636f, 11.05f, 1.636f, 9.879f, 2.808f)
                lineTo(2.808f, 9.879f)
                curveTo(1.636f, 11.05f, 1.636f, 12.95f, 2.808f, 14.121f)
                lineTo(9.879f, 21.192f)
                curveTo(11.05f, 22.364f, 12.95f, 22.364f, 14.121f, 21.192f)
                lineTo(21.192f, 14.121f)
                curveTo(22.364f, 12.95f, 22.364f, 11.05f, 21.192f, 9.879f)
                lineTo(14.121f, 2.808f)
                close()
                // The inner diamond's edges run parallel to the outer ones 2 units in: from
                // (14.121, 2.808) to (12.707, 4.222) is an offset of (-1.414, 1.414), which is 2
                // across the edge. Points between the two outlines cross one of them and are
                // filled, while points inside both cross two and are left empty.
                moveTo(11.293f, 4.222f)
                curveTo(11.683f, 3.831f, 12.317f, 3.831f, 12.707f, 4.222f)
                lineTo(19.778f, 11.293f)
                curveTo(20.169f, 11.683f, 20.169f, 12.317f, 19.778f, 12.707f)
                lineTo(12.707f, 19.778f)
                curveTo(12.317f, 20.169f, 11.683f, 20.169f, 11.293f, 19.778f)
                lineTo(4.222f, 12.707f)
                curveTo(3.831f, 12.317f, 3.831f, 11.683f, 4.222f, 11.293f)
                lineTo(11.293f, 4.222f)
                close()
                // Dot of radius 1 at (12, 12), built from four quarter-circle Béziers with control
                // offset 0.552. It lies inside both diamonds, so its points cross three outlines
                // and are filled again.
                moveTo(12.0f, 13.0f)
                curveTo(12.552f, 13.0f, 13.0f, 12.552f, 13.0f, 12.0f)
                curveTo(13.0f, 11.448f, 12.552f, 11.0f, 12.0f, 11.0f)
                curveTo(11.448f, 11.0f, 11.0f, 11.448f, 11.0f, 12.0f)
                curveTo(11.0f, 12.552f, 11.448f, 13.0f, 12.0f, 13.0f)
                close()
                // The dots at (9, 12) and (15, 12) use the same shape, and this one is traced in
                // the opposite direction, which even-odd filling ignores.
                moveTo(10.0f, 12.0f)
                curveTo(10.0f, 12.552f, 9.552f, 13.0f, 9.0f, 13.0f)
                curveTo(8.448f, 13.0f, 8.0f, 12.552f, 8.0f, 12.0f)
                curveTo(8.0f, 11.448f, 8.448f, 11.0f, 9.0f, 11.0f)
                curveTo(9.552f, 11.0f, 10.0f, 11.448f, 10.0f, 12.0f)
                close()
                moveTo(15.0f, 13.0f)
                curveTo(15.552f, 13.0f, 16.0f, 12.552f, 16.0f, 12.0f)
                curveTo(16.0f, 11.448f, 15.552f, 11.0f, 15.0f, 11.0f)
                curveTo(14.448f, 11.0f, 14.0f, 11.448f, 14.0f, 12.0f)
                curveTo(14.0f, 12.552f, 14.448f, 13.0f, 15.0f, 13.0f)
                close()
            }
        }
        .build()
        return _RhombDots!!
    }

private var _RhombDots: ImageVector? = null
