/*
 * Builds and caches a 24×24 dp vector icon: a stepped square frame with small grid cells at its
 * left and top, plus a scalloped badge in the lower right that holds a diagonal bar between two
 * dots. The getter builds the ImageVector on first read, stores it in the private file-level
 * field, and returns that same instance on later reads. Everything is drawn as one black path
 * using the even-odd fill rule, so shapes nested inside other shapes come out as holes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Extension property on HaloIcons.X24, so callers read it like a constant; it has no parameters
 * and no backing field of its own.
 */
val HaloIcons.X24.MarkDatamatrixPercent: ImageVector
    get() {
        // Cache hit: once the field is set, later reads skip rebuilding the path data.
        if (markDatamatrixPercent != null) {
            return markDatamatrixPercent!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size.
        markDatamatrixPercent = ImageVector.Builder(name = "Medium.MarkDatamatrixPercent",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f).apply {
            // The stroke is null and its width is 0, so only the fill is drawn. EvenOdd means a
            // point covered by an odd number of subpaths is painted and one covered by an even
            // number is left clear.
            path(fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // Outer frame outline. Its edges step in 2-unit moves around the grid at x 5–9 and
                // y 5–11, giving the notched datamatrix-like border.
                moveTo(5.0f, 4.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(4.0f)
                verticalLineTo(19.0f)
                // Quarter-circle corner of radius 2 from (3,19) to (5,21). The control offset
                // 1.105 is about 0.552 × 2, the usual cubic approximation of a circular arc.
                curveTo(3.0f, 20.105f, 3.895f, 21.0f, 5.0f, 21.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(15.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(11.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(7.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(7.0f)
                verticalLineTo(5.0f)
                // Matching rounded corner at the top right, from (21,5) to (19,3).
                curveTo(21.0f, 3.895f, 20.105f, 3.0f, 19.0f, 3.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(11.0f)
                horizontalLineTo(9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(4.0f)
                close()
                // Two 2×2 cells, (7..9, 5..7) and (5..7, 7..9), which meet only at the corner
                // point (7,7).
                moveTo(9.0f, 7.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(9.0f)
                close()
                // Filled 4×2 bar spanning x 11–15 and y 5–7 in the top row of the grid.
                moveTo(11.0f, 7.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(11.0f)
                close()
                // 2×2 cell at (9..11, 7..9), starting from the same point as the previous subpath
                // but drawn as its own closed shape.
                moveTo(11.0f, 7.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(7.0f)
                close()
                // 2×4 block at (5..7, 13..17), inside the frame's left column.
                moveTo(7.0f, 13.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(15.0f)
                verticalLineTo(13.0f)
                close()
                // Scalloped badge outline, centred near (16.4, 16.4). Each short lineTo is a
                // straight flank and each curveTo rounds one tip or notch as the path goes
                // clockwise from the top point near (16.4, 8.9).
                moveTo(15.661f, 9.342f)
                // Rounded top tip of the badge. Its bottom edge reaches y ≈ 23.87, so it stays
                // inside the 24-unit viewport.
                curveTo(16.059f, 8.886f, 16.769f, 8.886f, 17.167f, 9.342f)
                lineTo(17.753f, 10.013f)
                curveTo(18.009f, 10.306f, 18.411f, 10.424f, 18.784f, 10.316f)
                lineTo(19.639f, 10.068f)
                curveTo(20.221f, 9.9f, 20.818f, 10.283f, 20.906f, 10.882f)
                lineTo(21.037f, 11.763f)
                curveTo(21.094f, 12.148f, 21.368f, 12.465f, 21.74f, 12.575f)
                lineTo(22.594f, 12.83f)
                curveTo(23.174f, 13.003f, 23.469f, 13.648f, 23.219f, 14.2f)
                lineTo(22.853f, 15.011f)
                curveTo(22.693f, 15.365f, 22.752f, 15.78f, 23.006f, 16.075f)
                lineTo(23.586f, 16.75f)
                curveTo(23.981f, 17.209f, 23.88f, 17.912f, 23.372f, 18.241f)
                lineTo(22.625f, 18.726f)
                curveTo(22.299f, 18.937f, 22.125f, 19.318f, 22.178f, 19.703f)
                lineTo(22.302f, 20.585f)
                curveTo(22.385f, 21.185f, 21.921f, 21.721f, 21.315f, 21.723f)
                lineTo(20.425f, 21.727f)
                curveTo(20.036f, 21.728f, 19.684f, 21.955f, 19.521f, 22.308f)
                lineTo(19.148f, 23.116f)
                curveTo(18.894f, 23.666f, 18.213f, 23.866f, 17.702f, 23.541f)
                lineTo(16.951f, 23.062f)
                curveTo(16.624f, 22.853f, 16.204f, 22.853f, 15.877f, 23.062f)
                lineTo(15.126f, 23.541f)
                curveTo(14.615f, 23.866f, 13.934f, 23.666f, 13.68f, 23.116f)
                lineTo(13.307f, 22.308f)
                curveTo(13.144f, 21.955f, 12.792f, 21.728f, 12.403f, 21.727f)
                lineTo(11.513f, 21.723f)
                curveTo(10.907f, 21.721f, 10.443f, 21.185f, 10.526f, 20.585f)
                lineTo(10.65f, 19.703f)
                curveTo(10.703f, 19.318f, 10.529f, 18.937f, 10.203f, 18.726f)
                lineTo(9.456f, 18.241f)
                curveTo(8.948f, 17.912f, 8.847f, 17.209f, 9.242f, 16.75f)
                lineTo(9.822f, 16.075f)
                curveTo(10.075f, 15.78f, 10.135f, 15.365f, 9.975f, 15.011f)
                lineTo(9.608f, 14.2f)
                curveTo(9.359f, 13.648f, 9.654f, 13.003f, 10.234f, 12.83f)
                lineTo(11.087f, 12.575f)
                curveTo(11.46f, 12.465f, 11.734f, 12.148f, 11.791f, 11.763f)
                lineTo(11.922f, 10.882f)
                curveTo(12.01f, 10.283f, 12.607f, 9.9f, 13.189f, 10.068f)
                lineTo(14.044f, 10.316f)
                curveTo(14.417f, 10.424f, 14.819f, 10.306f, 15.075f, 10.013f)
                lineTo(15.661f, 9.342f)
                close()
                // Diagonal bar from about (19, 14) to (14, 19) with rounded ends. It lies inside
                // the badge, so even-odd filling turns it into a transparent cut-out.
                moveTo(19.444f, 13.45f)
                curveTo(19.737f, 13.742f, 19.737f, 14.217f, 19.444f, 14.51f)
                lineTo(14.444f, 19.51f)
                curveTo(14.151f, 19.803f, 13.677f, 19.803f, 13.384f, 19.51f)
                curveTo(13.091f, 19.217f, 13.091f, 18.742f, 13.384f, 18.449f)
                lineTo(18.384f, 13.45f)
                curveTo(18.677f, 13.157f, 19.151f, 13.157f, 19.444f, 13.45f)
                close()
                // Circle of radius 1 centred at (14.414, 14.48), drawn as four cubic quarter-arcs.
                // It sits inside the badge, so it also appears as a hole.
                moveTo(15.414f, 14.48f)
                curveTo(15.414f, 15.032f, 14.966f, 15.48f, 14.414f, 15.48f)
                curveTo(13.862f, 15.48f, 13.414f, 15.032f, 13.414f, 14.48f)
                curveTo(13.414f, 13.928f, 13.862f, 13.48f, 14.414f, 13.48f)
                curveTo(14.966f, 13.48f, 15.414f, 13.928f, 15.414f, 14.48f)
                close()
                // Second radius-1 circle, centred at (18.414, 18.48). It is also cut out of the
                // badge and mirrors the first dot across the bar.
                moveTo(18.414f, 19.48f)
                curveTo(18.966f, 19.48f, 19.414f, 19.032f, 19.414f, 18.48f)
                curveTo(19.414f, 17.928f, 18.966f, 17.48f, 18.414f, 17.48f)
                curveTo(17.862f, 17.48f, 17.414f, 17.928f, 17.414f, 18.48f)
                curveTo(17.414f, 19.032f, 17.862f, 19.48f, 18.414f, 19.48f)
                close()
            }
        }.build()
        // The field was assigned just above, so the non-null assertion cannot fail here.
        return markDatamatrixPercent!!
    }

/**
 * Holds the one built instance. It starts as null, is set on first access, and is never cleared in
 * this file.
 */
private var markDatamatrixPercent: ImageVector? = null
