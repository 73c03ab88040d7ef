/*
 * Provides a 24 by 24 dp vector icon as an extension property on UnaIcons.x24, backed by one
 * private file-level cache. The getter returns the cached ImageVector when it exists; otherwise it
 * runs the builder, which draws a single black path made of nine rounded squares in a three by
 * three grid, stores the result and returns it. Every later read returns that same stored
 * instance, so the path data is built only on the first read.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built icon after the first read of TidyUp; null means it has not been built yet, and
 * only the getter below assigns it.
 */
private var _tidyUp: ImageVector? = null
val UnaIcons.x24.TidyUp: ImageVector
    get() {
        // Fast path: once the vector exists, the whole builder below is skipped and the stored
        // instance is returned as is.
        _tidyUp?.let {
            return it
        }
        // The viewport matches the default size in dp, so one path unit is one dp at default size;
        // all coordinates below lie between 4 and 20, leaving a 4-unit margin on every side.
        _tidyUp =
            ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.TidyUp",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // Fill only, with no stroke, so the stroke settings have no visible effect.
                // Because the nine subpaths never overlap, even-odd filling paints each square
                // solid whichever direction it is traced in.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Each subpath is a 4 by 4 square with corners of radius 1, each corner a
                    // cubic Bézier whose control points sit 0.55228 of the radius from its ends,
                    // the usual quarter-circle approximation. Example: this first square spans x 4
                    // to 8 and y 4 to 8, and the curve from (4,5) to (5,4) uses controls
                    // (4,4.44772) and (4.44772,4). Columns start at x 4, 10 and 16 and rows at y
                    // 4, 10 and 16, leaving 2-unit gaps.
                    moveTo(4.0f, 5.0f)
                    curveTo(4.0f, 4.44772f, 4.44772f, 4.0f, 5.0f, 4.0f)
                    horizontalLineTo(7.0f)
                    curveTo(7.55228f, 4.0f, 8.0f, 4.44772f, 8.0f, 5.0f)
                    verticalLineTo(7.0f)
                    curveTo(8.0f, 7.55228f, 7.55228f, 8.0f, 7.0f, 8.0f)
                    horizontalLineTo(5.0f)
                    curveTo(4.44772f, 8.0f, 4.0f, 7.55228f, 4.0f, 7.0f)
                    verticalLineTo(5.0f)
                    close()
                    moveTo(10.0f, 5.0f)
                    curveTo(10.0f, 4.44772f, 10.4477f, 4.0f, 11.0f, 4.0f)
                    horizontalLineTo(13.0f)
                    curveTo(13.5523f, 4.0f, 14.0f, 4.44772f, 14.0f, 5.0f)
                    verticalLineTo(7.0f)
                    curveTo(14.0f, 7.55228f, 13.5523f, 8.0f, 13.0f, 8.0f)
                    horizontalLineTo(11.0f)
                    curveTo(10.4477f, 8.0f, 10.0f, 7.55228f, 10.0f, 7.0f)
                    verticalLineTo(5.0f)
                    close()
                    // This square starts on its top edge at (17,4) and runs down its left side
                    // first, opposite in direction to the first two; under the even-odd rule that
                    // does not change the fill.
                    moveTo(17.0f, 4.0f)
                    curveTo(16.4477f, 4.0f, 16.0f, 4.44772f, 16.0f, 5.0f)
                    verticalLineTo(7.0f)
                    curveTo(16.0f, 7.55228f, 16.4477f, 8.0f, 17.0f, 8.0f)
                    horizontalLineTo(19.0f)
                    curveTo(19.5523f, 8.0f, 20.0f, 7.55228f, 20.0f, 7.0f)
                    verticalLineTo(5.0f)
                    curveTo(20.0f, 4.44772f, 19.5523f, 4.0f, 19.0f, 4.0f)
                    horizontalLineTo(17.0f)
                    close()
                    // Second row of squares, spanning y 10 to 14, with the same three columns as
                    // the first row.
                    moveTo(4.0f, 11.0f)
                    curveTo(4.0f, 10.4477f, 4.44772f, 10.0f, 5.0f, 10.0f)
                    horizontalLineTo(7.0f)
                    curveTo(7.55228f, 10.0f, 8.0f, 10.4477f, 8.0f, 11.0f)
                    verticalLineTo(13.0f)
                    curveTo(8.0f, 13.5523f, 7.55228f, 14.0f, 7.0f, 14.0f)
                    horizontalLineTo(5.0f)
                    curveTo(4.44772f, 14.0f, 4.0f, 13.5523f, 4.0f, 13.0f)
                    verticalLineTo(11.0f)
                    close()
                    moveTo(11.0f, 10.0f)
                    curveTo(10.4477f, 10.0f, 10.0f, 10.4477f, 10.0f, 11.0f)
                    verticalLineTo(13.0f)
                    curveTo(10.0f, 13.5523f, 10.4477f, 14.0f, 11.0f, 14.0f)
                    horizontalLineTo(13.0f)
                    curveTo(13.5523f, 14.0f, 14.0f, 13.5523f, 14.0f, 13.0f)
                    verticalLineTo(11.0f)
                    curveTo(14.0f, 10.4477f, 13.5523f, 10.0f, 13.0f, 10.0f)
                    horizontalLineTo(11.0f)
                    close()
                    moveTo(16.0f, 11.0f)
                    curveTo(16.0f, 10.4477f, 16.4477f, 10.0f, 17.0f, 10.0f)
                    horizontalLineTo(19.0f)
                    curveTo(19.5523f, 10.0f, 20.0f, 10.4477f, 20.0f, 11.0f)
                    verticalLineTo(13.0f)
                    curveTo(20.0f, 13.5523f, 19.5523f, 14.0f, 19.0f, 14.0f)
                    horizontalLineTo(17.0f)
                    curveTo(16.4477f, 14.0f, 16.0f, 13.5523f, 16.0f, 13.0f)
                    verticalLineTo(11.0f)
                    close()
                    // Third and last row, spanning y 16 to 20, which places the bottom edges 4
                    // units above the viewport's lower edge.
                    moveTo(5.0f, 16.0f)
                    curveTo(4.44772f, 16.0f, 4.0f, 16.4477f, 4.0f, 17.0f)
                    verticalLineTo(19.0f)
                    curveTo(4.0f, 19.5523f, 4.44772f, 20.0f, 5.0f, 20.0f)
                    horizontalLineTo(7.0f)
                    curveTo(7.55228f, 20.0f, 8.0f, 19.5523f, 8.0f, 19.0f)
                    verticalLineTo(17.0f)
                    curveTo(8.0f, 16.4477f, 7.55228f, 16.0f, 7.0f, 16.0f)
                    horizontalLineTo(5.0f)
                    close()
                    moveTo(10.0f, 17.0f)
                    curveTo(10.0f, 16.4477f, 10.4477f, 16.0f, 11.0f, 16.0f)
                    horizontalLineTo(13.0f)
                    curveTo(13.5523f, 16.0f, 14.0f, 16.4477f, 14.0f, 17.0f)
                    verticalLineTo(19.0f)
                    curveTo(14.0f, 19.5523f, 13.5523f, 20.0f, 13.0f, 20.0f)
                    horizontalLineTo(11.0f)
                    curveTo(10.4477f, 20.0f, 10.0f, 19.5523f, 10.0f, 19.0f)
                    verticalLineTo(17.0f)
                    close()
                    moveTo(17.0f, 16.0f)
                    curveTo(16.4477f, 16.0f, 16.0f, 16.4477f, 16.0f, 17.0f)
                    verticalLineTo(19.0f)
                    curveTo(16.0f, 19.5523f, 16.4477f, 20.0f, 17.0f, 20.0f)
                    horizontalLineTo(19.0f)
                    curveTo(19.5523f, 20.0f, 20.0f, 19.5523f, 20.0f, 19.0f)
                    verticalLineTo(17.0f)
                    curveTo(20.0f, 16.4477f, 19.5523f, 16.0f, 19.0f, 16.0f)
                    horizontalLineTo(17.0f)
                    close()
                }
            }.build()
        // The assignment just above has set the cache, so this non-null assertion cannot throw at
        // this point.
        return _tidyUp!!
    }

@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
    }
}
