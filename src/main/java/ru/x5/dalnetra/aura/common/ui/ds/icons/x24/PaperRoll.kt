/*
 * Builds a 24 by 24 dp vector icon from one black even-odd path and exposes it as an extension
 * property on HaloIcons.X24. The property getter creates the ImageVector the first time it finds
 * the file-level cache empty and returns that cached instance afterwards. The path combines an
 * outer outline with a lower tab and several inner subpaths, and the even-odd rule decides which
 * of them show as holes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * File-private cache for the built icon; null until the getter first builds it, and the getter is
 * the only code that writes it.
 */
private var _PaperRoll: ImageVector? = null

public val HaloIcons.X24.PaperRoll: ImageVector
    get() {
        // Skips the geometry below whenever an earlier call has already filled the cache.
        if (_PaperRoll != null) return _PaperRoll!!
        // The viewport matches the default size, so one path unit is one dp when drawn at 24 dp;
        // path coordinates run from 0 to 24 on both axes.
        _PaperRoll = ImageVector.Builder(
            name = "Medium.PaperRoll",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Clips everything inside the group to the square from (0,0) to (24,24), the same
            // bounds as the viewport.
            group(clipPathData = PathData {
                moveTo(0f, 0f)
                horizontalLineToRelative(24f)
                verticalLineToRelative(24f)
                horizontalLineToRelative(-24f)
                close()
            }) {
                // EvenOdd means a point is filled only when an odd number of subpaths enclose it.
                // For example, (12,4.5) lies inside the outer outline and the ring started at
                // (11.977,8), which makes two, so it is empty. Meanwhile (12,6) also lies inside
                // the small ellipse started at (12,7), which makes three, so it is filled.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // Outer outline: the top arc from y 2, the right side x 21, and the left side
                    // x 3 running between y 6 and 18, with rounded corners.
                    moveTo(12f, 2f)
                    curveTo(9.703f, 2f, 7.578f, 2.347f, 5.992f, 2.942f)
                    curveTo(5.203f, 3.238f, 4.494f, 3.615f, 3.965f, 4.084f)
                    curveTo(3.437f, 4.552f, 3f, 5.197f, 3f, 6f)
                    verticalLineTo(18f)
                    curveTo(3f, 18.803f, 3.437f, 19.448f, 3.965f, 19.916f)
                    curveTo(4.494f, 20.385f, 5.203f, 20.762f, 5.992f, 21.058f)
                    // From here the outline drops to a tab between x 6 and about 7.4 that reaches
                    // y of about 24. It then runs diagonally to (12.195,21.999) and curves back up
                    // the right side.
                    lineTo(6f, 21.061f)
                    verticalLineTo(23f)
                    curveTo(6f, 23.332f, 6.165f, 23.642f, 6.439f, 23.828f)
                    curveTo(6.714f, 24.014f, 7.063f, 24.052f, 7.371f, 23.928f)
                    lineTo(12.195f, 21.999f)
                    curveTo(13.227f, 21.99f, 14.251f, 21.91f, 15.215f, 21.76f)
                    curveTo(16.238f, 21.601f, 17.188f, 21.365f, 18.008f, 21.058f)
                    curveTo(18.359f, 20.926f, 18.692f, 20.779f, 19f, 20.616f)
                    verticalLineTo(20.616f)
                    curveTo(19.389f, 20.41f, 19.74f, 20.177f, 20.035f, 19.916f)
                    curveTo(20.563f, 19.448f, 21f, 18.803f, 21f, 18f)
                    verticalLineTo(6f)
                    curveTo(21f, 5.197f, 20.563f, 4.552f, 20.035f, 4.084f)
                    curveTo(19.506f, 3.615f, 18.797f, 3.238f, 18.008f, 2.942f)
                    curveTo(16.422f, 2.347f, 14.297f, 2f, 12f, 2f)
                    close()
                    // Right-hand hole bounded by x 19 and the slanted edge from (12.195,9.999) to
                    // (8,11.677). Because it is enclosed twice, it cuts out the area right of x 8.
                    moveTo(19f, 18f)
                    verticalLineTo(8.616f)
                    curveTo(18.691f, 8.78f, 18.357f, 8.927f, 18.008f, 9.058f)
                    curveTo(16.467f, 9.636f, 14.417f, 9.98f, 12.195f, 9.999f)
                    lineTo(8f, 11.677f)
                    lineTo(8f, 21.523f)
                    lineTo(11.608f, 20.08f)
                    curveTo(11.672f, 20.053f, 11.739f, 20.032f, 11.809f, 20.018f)
                    curveTo(11.88f, 20.004f, 11.951f, 19.998f, 12.022f, 20f)
                    curveTo(13.017f, 19.999f, 13.998f, 19.925f, 14.908f, 19.784f)
                    curveTo(15.826f, 19.641f, 16.64f, 19.435f, 17.306f, 19.185f)
                    curveTo(17.98f, 18.932f, 18.444f, 18.656f, 18.72f, 18.407f)
                    curveTo(18.994f, 18.158f, 19f, 18.017f, 19f, 18f)
                    close()
                    // Narrow left-hand hole between x 5 and 6. It leaves the filled strip between
                    // x 6 and 8 that joins the tab below.
                    moveTo(6f, 11f)
                    lineTo(6f, 18.882f)
                    curveTo(5.696f, 18.727f, 5.461f, 18.569f, 5.292f, 18.42f)
                    curveTo(5.01f, 18.17f, 5f, 18.025f, 5f, 18f)
                    verticalLineTo(8.616f)
                    curveTo(5.309f, 8.78f, 5.643f, 8.927f, 5.992f, 9.058f)
                    curveTo(6.547f, 9.266f, 7.168f, 9.444f, 7.84f, 9.587f)
                    lineTo(6.629f, 10.071f)
                    curveTo(6.249f, 10.223f, 6f, 10.591f, 6f, 11f)
                    close()
                    // Top ring: a flattened ellipse from x 5 to 19 and y 4 to 8, cut out of the
                    // outline's upper part.
                    moveTo(11.977f, 8f)
                    curveTo(11.992f, 8f, 12.007f, 8f, 12.022f, 8f)
                    curveTo(14.134f, 7.998f, 16.001f, 7.674f, 17.306f, 7.185f)
                    curveTo(17.964f, 6.938f, 18.427f, 6.668f, 18.708f, 6.419f)
                    curveTo(18.99f, 6.17f, 19f, 6.026f, 19f, 6f)
                    curveTo(19f, 5.974f, 18.99f, 5.83f, 18.708f, 5.581f)
                    curveTo(18.427f, 5.332f, 17.964f, 5.062f, 17.306f, 4.815f)
                    curveTo(15.997f, 4.324f, 14.121f, 4f, 12f, 4f)
                    curveTo(9.879f, 4f, 8.003f, 4.324f, 6.694f, 4.815f)
                    curveTo(6.036f, 5.062f, 5.573f, 5.332f, 5.292f, 5.581f)
                    curveTo(5.01f, 5.83f, 5f, 5.974f, 5f, 6f)
                    curveTo(5f, 6.026f, 5.01f, 6.17f, 5.292f, 6.419f)
                    curveTo(5.573f, 6.668f, 6.036f, 6.938f, 6.694f, 7.185f)
                    curveTo(7.999f, 7.674f, 9.866f, 7.998f, 11.977f, 8f)
                    close()
                    // Small ellipse centred at (12,6) with half-widths 3 and 1. As the third
                    // enclosing subpath, it is filled again inside the ring.
                    moveTo(12f, 7f)
                    curveTo(13.657f, 7f, 15f, 6.552f, 15f, 6f)
                    curveTo(15f, 5.448f, 13.657f, 5f, 12f, 5f)
                    curveTo(10.343f, 5f, 9f, 5.448f, 9f, 6f)
                    curveTo(9f, 6.552f, 10.343f, 7f, 12f, 7f)
                    close()
                }
            }
        }.build()
        // The cache was assigned just above, so the non-null assertion cannot fail here.
        return _PaperRoll!!
    }
