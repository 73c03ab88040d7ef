/*
 * Builds a 24 by 24 dp vector icon of a filled circle with an X cut out of its middle, using one
 * path of two subpaths. The getter builds the ImageVector on first access and keeps it in a
 * file-private variable, so later reads skip rebuilding.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons

/**
 * Null until the getter first runs, then holds the icon for every later read.
 */
private var cachedCicCrossFilled: ImageVector? = null

    public val LegacyIcons.X24.CicCrossFilled: ImageVector
        get() {
            if (cachedCicCrossFilled != null) {
                return cachedCicCrossFilled!!
            }
            cachedCicCrossFilled = ImageVector.Builder(
                name = "CicCrossFilled",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // Even-odd filling leaves the cross, which lies wholly inside the circle,
                // unfilled, so the X shows as a hole. Under a non-zero rule, the result would
                // depend on the two subpaths winding in opposite directions.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Circle of radius 10 centred at (12, 12.001), made of four cubic quarter arcs
                    // with control points offset 5.523, which is 10 × 0.5523.
                    moveTo(12f, 22.001f)
                    curveTo(17.523f, 22.001f, 22f, 17.524f, 22f, 12.001f)
                    curveTo(22f, 6.478f, 17.523f, 2.001f, 12f, 2.001f)
                    curveTo(6.477f, 2.001f, 2f, 6.478f, 2f, 12.001f)
                    curveTo(2f, 17.524f, 6.477f, 22.001f, 12f, 22.001f)
                    close()
                    // Cross outline, smaller than the plain cross icon: its arm tips reach about
                    // 3.7 units from the centre, against about 5.7, so it stays well inside the
                    // circle.
                    moveTo(15.707f, 8.293f)
                    curveTo(16.098f, 8.683f, 16.098f, 9.317f, 15.707f, 9.707f)
                    lineTo(13.414f, 12f)
                    lineTo(15.707f, 14.293f)
                    curveTo(16.097f, 14.683f, 16.098f, 15.316f, 15.707f, 15.707f)
                    curveTo(15.317f, 16.098f, 14.684f, 16.098f, 14.293f, 15.707f)
                    lineTo(12f, 13.415f)
                    lineTo(9.708f, 15.708f)
                    curveTo(9.317f, 16.098f, 8.684f, 16.098f, 8.294f, 15.708f)
                    curveTo(7.903f, 15.317f, 7.903f, 14.684f, 8.293f, 14.293f)
                    lineTo(10.586f, 12.001f)
                    lineTo(8.292f, 9.708f)
                    curveTo(7.902f, 9.317f, 7.902f, 8.684f, 8.292f, 8.294f)
                    curveTo(8.683f, 7.903f, 9.316f, 7.903f, 9.706f, 8.293f)
                    lineTo(12f, 10.586f)
                    lineTo(14.293f, 8.293f)
                    curveTo(14.683f, 7.902f, 15.316f, 7.902f, 15.707f, 8.293f)
                    close()
                }
            }.build()
            return cachedCicCrossFilled!!
        }
