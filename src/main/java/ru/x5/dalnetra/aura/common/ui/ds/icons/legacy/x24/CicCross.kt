/*
 * Builds a 24 by 24 dp vector icon of a diagonal X centred at (12, 12) as one filled outline. The
 * getter builds the ImageVector on first access and caches it in a file-private variable, so later
 * reads return that same instance.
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
 * Null until the first read of the property, then holds the built icon for all later reads.
 */
private var cachedCicCross: ImageVector? = null

    public val LegacyIcons.X24.CicCross: ImageVector
        get() {
            if (cachedCicCross != null) {
                return cachedCicCross!!
            }
            cachedCicCross = ImageVector.Builder(
                name = "CicCross",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // With a stroke width of 0, only the fill is drawn. A single non-self-overlapping
                // outline fills the same way under even-odd as under non-zero.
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
                    // The outline is traced clockwise from the lower-right arm end. Each pair of
                    // curves rounds one arm tip, and each pair of lines meets at an inner corner.
                    moveTo(16.293f, 17.707f)
                    curveTo(16.683f, 18.098f, 17.317f, 18.098f, 17.707f, 17.707f)
                    curveTo(18.098f, 17.317f, 18.098f, 16.683f, 17.707f, 16.293f)
                    // Inner corners sit 1.414 units from the centre, for example 12 + 1.414 =
                    // 13.414. That distance comes from arms 2 units wide crossing at 45 degrees,
                    // so the half-width of 1 divided by sin 45 gives about 1.414.
                    lineTo(13.414f, 12f)
                    lineTo(17.707f, 7.707f)
                    curveTo(18.098f, 7.317f, 18.098f, 6.683f, 17.707f, 6.293f)
                    curveTo(17.317f, 5.902f, 16.683f, 5.902f, 16.293f, 6.293f)
                    lineTo(12f, 10.586f)
                    lineTo(7.707f, 6.293f)
                    curveTo(7.317f, 5.902f, 6.683f, 5.902f, 6.293f, 6.293f)
                    curveTo(5.902f, 6.683f, 5.902f, 7.317f, 6.293f, 7.707f)
                    lineTo(10.586f, 12f)
                    lineTo(6.293f, 16.293f)
                    curveTo(5.902f, 16.683f, 5.902f, 17.317f, 6.293f, 17.707f)
                    curveTo(6.683f, 18.098f, 7.317f, 18.098f, 7.707f, 17.707f)
                    lineTo(12f, 13.414f)
                    lineTo(16.293f, 17.707f)
                    close()
                }
            }.build()
            return cachedCicCross!!
        }
