/*
 * Builds a 24 by 24 dp vector icon of three left-aligned horizontal bars of decreasing length,
 * with a check mark to the right of the lower two. The getter builds the ImageVector on first
 * access and keeps it in a file-private variable, so later reads return that same instance.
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
 * Null until the getter first runs, then holds the built icon and is never reset.
 */
private var cachedCicCheckList: ImageVector? = null

    public val LegacyIcons.X24.CicCheckList: ImageVector
        get() {
            if (cachedCicCheckList != null) {
                return cachedCicCheckList!!
            }
            // Viewport and default size are both 24, so at default size one path unit equals one
            // dp.
            cachedCicCheckList = ImageVector.Builder(
                name = "CicCheckList",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // Stroke width is 0, so only the fill is drawn, and because the four subpaths do
                // not overlap, the even-odd rule fills each one fully.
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
                    // Top bar from x 2 to 20 at y 4 to 6. The curves make radius-1 round ends, so
                    // the straight edges run from x 3 to 19.
                    moveTo(3f, 4f)
                    curveTo(2.448f, 4f, 2f, 4.448f, 2f, 5f)
                    curveTo(2f, 5.552f, 2.448f, 6f, 3f, 6f)
                    horizontalLineTo(19f)
                    curveTo(19.552f, 6f, 20f, 5.552f, 20f, 5f)
                    curveTo(20f, 4.448f, 19.552f, 4f, 19f, 4f)
                    horizontalLineTo(3f)
                    close()
                    // Check mark outline: around the rounded long-arm tip near (22, 13), down to
                    // the inner corner at (15.421, 18.615), out to the short arm's rounded end
                    // near (11, 17), then back along the outer edge.
                    moveTo(22.733f, 13.681f)
                    curveTo(23.109f, 13.276f, 23.085f, 12.643f, 22.681f, 12.267f)
                    curveTo(22.276f, 11.891f, 21.643f, 11.915f, 21.267f, 12.319f)
                    lineTo(15.421f, 18.615f)
                    lineTo(12.651f, 16.241f)
                    curveTo(12.231f, 15.881f, 11.6f, 15.93f, 11.241f, 16.349f)
                    curveTo(10.881f, 16.768f, 10.93f, 17.4f, 11.349f, 17.759f)
                    lineTo(14.849f, 20.759f)
                    curveTo(15.257f, 21.109f, 15.868f, 21.074f, 16.233f, 20.681f)
                    lineTo(22.733f, 13.681f)
                    close()
                    // Middle bar from x 2 to 16 at y 11 to 13, ending left of the check mark.
                    moveTo(2f, 12f)
                    curveTo(2f, 11.448f, 2.448f, 11f, 3f, 11f)
                    horizontalLineTo(15f)
                    curveTo(15.552f, 11f, 16f, 11.448f, 16f, 12f)
                    curveTo(16f, 12.552f, 15.552f, 13f, 15f, 13f)
                    horizontalLineTo(3f)
                    curveTo(2.448f, 13f, 2f, 12.552f, 2f, 12f)
                    close()
                    // Bottom bar, the shortest, from x 2 to 8, which leaves room for the check
                    // mark's short arm near x 11.
                    moveTo(3f, 18f)
                    curveTo(2.448f, 18f, 2f, 18.448f, 2f, 19f)
                    curveTo(2f, 19.552f, 2.448f, 20f, 3f, 20f)
                    horizontalLineTo(7f)
                    curveTo(7.552f, 20f, 8f, 19.552f, 8f, 19f)
                    curveTo(8f, 18.448f, 7.552f, 18f, 7f, 18f)
                    horizontalLineTo(3f)
                    close()
                }
            }.build()
            return cachedCicCheckList!!
        }
