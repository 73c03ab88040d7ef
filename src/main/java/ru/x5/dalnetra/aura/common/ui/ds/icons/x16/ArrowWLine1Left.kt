/*
 * Defines a 16 by 16 dp vector icon on HaloIcons.X16 that is built once and cached in a
 * file-private field, like the other icons in this package. Its single black-filled path has two
 * closed subpaths. The first is a rounded vertical bar on the right. The second is a left-pointing
 * arrow whose shaft ends short of that bar.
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
 * Null until the first read, then it holds the built vector for all later reads.
 */
private var _ArrowWLine1Left: ImageVector? = null

public val HaloIcons.X16.ArrowWLine1Left: ImageVector
    get() {
        // Returns the cached vector so the path is built only once.
        if (_ArrowWLine1Left != null) {
            return _ArrowWLine1Left!!
        }
        // Viewport matches the 16 dp default size, so path coordinates are in dp at default size.
        _ArrowWLine1Left = Builder(
            name = "Small.ArrowWLine1Left",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Opaque black fill with no stroke; only the enclosed area is painted.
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
                // Vertical bar from x 12.315 to 13.653 and y 3.636 to 12.866, closed with
                // semicircle-like caps at both ends.
                moveTo(12.984f, 3.636f)
                curveTo(13.354f, 3.636f, 13.653f, 3.936f, 13.653f, 4.305f)
                verticalLineTo(12.196f)
                curveTo(13.653f, 12.565f, 13.354f, 12.866f, 12.984f, 12.866f)
                curveTo(12.615f, 12.866f, 12.316f, 12.565f, 12.315f, 12.196f)
                verticalLineTo(4.305f)
                curveTo(12.315f, 3.936f, 12.615f, 3.636f, 12.984f, 3.636f)
                close()
                // Arrow outline starts on the upper head arm near (5.383, 4.404) and runs
                // clockwise around the head and shaft.
                moveTo(5.383f, 4.404f)
                curveTo(5.642f, 4.233f, 5.995f, 4.261f, 6.224f, 4.489f)
                curveTo(6.485f, 4.75f, 6.485f, 5.175f, 6.224f, 5.436f)
                lineTo(4.079f, 7.581f)
                // Upper edge of the shaft; with the lower edge at y 8.92 the shaft is 1.339 units
                // thick, ending at x 11.023, 1.292 units before the bar.
                horizontalLineTo(10.354f)
                curveTo(10.723f, 7.581f, 11.023f, 7.881f, 11.023f, 8.251f)
                curveTo(11.023f, 8.62f, 10.723f, 8.92f, 10.354f, 8.92f)
                horizontalLineTo(4.079f)
                lineTo(6.224f, 11.065f)
                lineTo(6.31f, 11.17f)
                curveTo(6.481f, 11.429f, 6.452f, 11.783f, 6.224f, 12.011f)
                curveTo(5.962f, 12.273f, 5.539f, 12.273f, 5.277f, 12.011f)
                // Tip of the arrow, rounded through control points at x 1.728 between y 8.723 and
                // 7.777.
                lineTo(1.989f, 8.723f)
                curveTo(1.728f, 8.462f, 1.728f, 8.038f, 1.989f, 7.777f)
                lineTo(5.277f, 4.489f)
                lineTo(5.383f, 4.404f)
                close()
            }
        }.build()

        // The field was assigned just above, so the assertion holds on this path.
        return _ArrowWLine1Left!!
    }
