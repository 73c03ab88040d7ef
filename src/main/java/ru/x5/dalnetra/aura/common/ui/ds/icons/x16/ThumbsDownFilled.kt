/*
 * Defines a 16 dp thumbs-down glyph as an extension property on HaloIcons.X16. The getter builds
 * its ImageVector on first read and caches it, so later reads return the same instance. The glyph
 * is one black path of two subpaths: a clockwise outer contour and a counterclockwise inner loop
 * that NonZero filling leaves empty.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var cachedThumbsDownFilled: ImageVector? = null

public val HaloIcons.X16.ThumbsDownFilled: ImageVector
    get() {
        // The !! is needed because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (cachedThumbsDownFilled != null) return cachedThumbsDownFilled!!
        // Viewport and default size are both 16, so one path unit is one dp at the default size.
        return ImageVector.Builder(
            name = "Small.ThumbsDownFilled",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer contour runs clockwise on screen: from the top edge at y 2.25, down
                // the right side to y 11.75, around the lower lobe, then up the left edge at x
                // 1.25.
                moveTo(11.67f, 2.25f)
                curveTo(12.512f, 2.25f, 13.234f, 2.85f, 13.39f, 3.678f)
                lineTo(14.515f, 9.678f)
                curveTo(14.717f, 10.755f, 13.891f, 11.75f, 12.795f, 11.75f)
                horizontalLineTo(9.828f)
                lineTo(10.078f, 14.243f)
                curveTo(10.198f, 15.443f, 8.732f, 16.08f, 7.934f, 15.234f)
                lineTo(7.858f, 15.148f)
                lineTo(5.14f, 11.75f)
                horizontalLineTo(3f)
                curveTo(2.033f, 11.75f, 1.25f, 10.967f, 1.25f, 10f)
                verticalLineTo(4f)
                curveTo(1.25f, 3.033f, 2.033f, 2.25f, 3f, 2.25f)
                horizontalLineTo(11.67f)
                close()
                // This loop is traced the opposite way (down x 6.25, right along y 10.25, up to y
                // 3.75), so its winding cancels the outer contour's and this area stays unfilled.
                moveTo(6.25f, 3.75f)
                verticalLineTo(10.649f)
                curveTo(6.25f, 10.706f, 6.269f, 10.761f, 6.305f, 10.806f)
                lineTo(8.501f, 13.552f)
                lineTo(8.254f, 11.074f)
                curveTo(8.233f, 10.863f, 8.302f, 10.654f, 8.444f, 10.497f)
                curveTo(8.587f, 10.34f, 8.788f, 10.25f, 9f, 10.25f)
                horizontalLineTo(12.795f)
                curveTo(12.951f, 10.25f, 13.07f, 10.108f, 13.041f, 9.954f)
                lineTo(11.916f, 3.954f)
                curveTo(11.894f, 3.836f, 11.79f, 3.75f, 11.67f, 3.75f)
                horizontalLineTo(6.25f)
                close()
            }
        }.build().also { cachedThumbsDownFilled = it }
    }
