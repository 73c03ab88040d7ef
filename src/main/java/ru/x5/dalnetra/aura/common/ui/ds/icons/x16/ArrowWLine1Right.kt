/*
 * Defines a 16 by 16 dp vector icon on HaloIcons.X16, built on first read and kept in a
 * file-private field for reuse. Its single black-filled path has two closed subpaths. The first is
 * a rounded vertical bar on the left. The second is a right-pointing arrow whose tail starts clear
 * of that bar.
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

/**
 * Null until the getter first runs; after that it holds the only instance this file builds.
 */
private var _ArrowWLine1Right: ImageVector? = null

public val HaloIcons.X16.ArrowWLine1Right: ImageVector
    get() {
        // Returns the existing vector without building the path again.
        if (_ArrowWLine1Right != null) {
            return _ArrowWLine1Right!!
        }
        // Viewport and default size are both 16, so one unit maps to 1 dp at default size.
        _ArrowWLine1Right = Builder(
            name = "Small.ArrowWLine1Right",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Fill is opaque black and stroke is null, so the stroke settings here do not change
            // what is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Vertical bar from x 2.0 to 3.338 and y 3.0 to 12.229, with rounded ends built
                // from two curves each.
                moveTo(2.669f, 3.0f)
                curveTo(3.038f, 3.0f, 3.338f, 3.3f, 3.338f, 3.669f)
                verticalLineTo(11.56f)
                curveTo(3.338f, 11.929f, 3.038f, 12.229f, 2.669f, 12.229f)
                curveTo(2.299f, 12.228f, 2.0f, 11.929f, 2.0f, 11.56f)
                verticalLineTo(3.669f)
                curveTo(2.0f, 3.3f, 2.3f, 3.0f, 2.669f, 3.0f)
                close()
                // Arrow outline starts at the upper arm near (9.429, 3.854) and goes clockwise to
                // the tip at (13.858, 7.615).
                moveTo(9.429f, 3.854f)
                curveTo(9.657f, 3.625f, 10.01f, 3.597f, 10.269f, 3.769f)
                lineTo(10.375f, 3.854f)
                // Upper edge of the head, a 45 degree line from (10.375, 3.854) to (13.662, 7.142)
                // that leads into the rounded tip.
                lineTo(13.662f, 7.142f)
                curveTo(13.788f, 7.267f, 13.858f, 7.438f, 13.858f, 7.615f)
                curveTo(13.858f, 7.792f, 13.788f, 7.963f, 13.662f, 8.088f)
                lineTo(10.375f, 11.376f)
                lineTo(10.269f, 11.461f)
                curveTo(10.01f, 11.632f, 9.657f, 11.604f, 9.429f, 11.376f)
                curveTo(9.167f, 11.115f, 9.168f, 10.69f, 9.429f, 10.429f)
                lineTo(11.573f, 8.284f)
                // Lower edge of the shaft back to its rounded tail at x 4.63; the shaft spans y
                // 6.945 to 8.284, 1.292 units right of the bar.
                horizontalLineTo(5.299f)
                curveTo(4.93f, 8.284f, 4.63f, 7.984f, 4.63f, 7.615f)
                curveTo(4.63f, 7.246f, 4.929f, 6.945f, 5.299f, 6.945f)
                horizontalLineTo(11.573f)
                lineTo(9.429f, 4.801f)
                lineTo(9.343f, 4.695f)
                curveTo(9.171f, 4.436f, 9.2f, 4.082f, 9.429f, 3.854f)
                close()
            }
        }.build()

        // The field was assigned just above, so the assertion holds on this path.
        return _ArrowWLine1Right!!
    }
