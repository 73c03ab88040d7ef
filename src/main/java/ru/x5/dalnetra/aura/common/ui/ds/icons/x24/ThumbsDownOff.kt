/*
 * Provides a 24 by 24 dp vector icon as an extension property on HaloIcons.X24, built on first
 * read and kept in a private file-level variable for every later read. One black even-odd path has
 * three subpaths: an outer outline and two closed shapes inside it, which render as holes. What
 * stays filled is a band along the outer edge plus a vertical strip between x 7 and 9 that
 * separates the holes.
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

@Suppress("ObjectPropertyName")
private var _ThumbsDownOff: ImageVector? = null

public val HaloIcons.X24.ThumbsDownOff: ImageVector
    get() {
        // The var is mutable and top-level, so Kotlin will not smart-cast it here; the !! reads
        // the value just checked.
        if (_ThumbsDownOff != null) {
            return _ThumbsDownOff!!
        }
        // Viewport and default size match, so path coordinates are in dp.
        _ThumbsDownOff = Builder(
            name = "Medium.ThumbsDownOff",
            defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight
            = 24.0f
        ).apply {
            // Stroke is null, so width, cap, join and miter have no visible effect; only the
            // even-odd fill draws.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f,
                stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f, pathFillType = EvenOdd
            ) {
                // Outer outline: it starts at the rounded point (13.332, 23), rises to a rounded
                // block spanning x 2 to 9 and y 3 to 17, and crosses the top at y 3. It then runs
                // down a slanted right edge reaching about x 22 near y 14, and curves back.
                moveTo(13.332f, 23.0f)
                curveTo(12.087f, 23.0f, 11.484f, 21.981f, 11.211f, 21.474f)
                curveTo(11.205f, 21.462f, 11.198f, 21.45f, 11.192f, 21.437f)
                curveTo(10.355f, 19.714f, 9.146f, 18.199f, 7.655f, 17.0f)
                horizontalLineTo(5.0f)
                curveTo(3.343f, 17.0f, 2.0f, 15.657f, 2.0f, 14.0f)
                verticalLineTo(6.0f)
                curveTo(2.0f, 4.343f, 3.343f, 3.0f, 5.0f, 3.0f)
                // The steps to x 8, then x 9, then the vertical move to y 3 all stay on the top
                // edge.
                horizontalLineTo(8.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(16.817f)
                curveTo(17.492f, 2.992f, 18.15f, 3.206f, 18.692f, 3.609f)
                curveTo(19.235f, 4.013f, 19.631f, 4.585f, 19.816f, 5.236f)
                lineTo(19.822f, 5.257f)
                lineTo(21.913f, 13.257f)
                lineTo(21.918f, 13.279f)
                curveTo(22.025f, 13.731f, 22.027f, 14.201f, 21.923f, 14.653f)
                curveTo(21.819f, 15.106f, 21.613f, 15.528f, 21.319f, 15.888f)
                curveTo(21.026f, 16.248f, 20.654f, 16.535f, 20.232f, 16.728f)
                curveTo(19.814f, 16.918f, 19.359f, 17.011f, 18.901f, 17.0f)
                horizontalLineTo(14.76f)
                curveTo(15.051f, 17.783f, 15.212f, 18.463f, 15.291f, 19.058f)
                curveTo(15.417f, 20.003f, 15.327f, 20.688f, 15.262f, 21.142f)
                lineTo(15.262f, 21.147f)
                curveTo(15.204f, 21.533f, 15.061f, 21.979f, 14.751f, 22.347f)
                curveTo(14.415f, 22.746f, 13.924f, 23.0f, 13.332f, 23.0f)
                close()
                // Right hole: its left side is x 9 from y 5 to about 15.5, and it follows the
                // outer right edge about 2 units in. A point such as (12, 10) lies in both this
                // subpath and the outline, so it is unfilled.
                moveTo(9.0f, 5.0f)
                horizontalLineTo(16.824f)
                lineTo(16.838f, 5.0f)
                curveTo(17.076f, 4.997f, 17.308f, 5.072f, 17.499f, 5.214f)
                curveTo(17.687f, 5.354f, 17.824f, 5.551f, 17.89f, 5.775f)
                lineTo(19.975f, 13.75f)
                curveTo(20.009f, 13.9f, 20.008f, 14.056f, 19.974f, 14.206f)
                curveTo(19.939f, 14.359f, 19.869f, 14.502f, 19.77f, 14.624f)
                lineTo(19.77f, 14.624f)
                curveTo(19.67f, 14.746f, 19.544f, 14.843f, 19.401f, 14.908f)
                curveTo(19.258f, 14.974f, 19.102f, 15.005f, 18.944f, 15.0f)
                curveTo(18.934f, 15.0f, 18.924f, 15.0f, 18.914f, 15.0f)
                horizontalLineTo(13.232f)
                curveTo(12.885f, 15.0f, 12.564f, 15.18f, 12.382f, 15.474f)
                curveTo(12.199f, 15.769f, 12.183f, 16.137f, 12.338f, 16.447f)
                curveTo(12.967f, 17.704f, 13.218f, 18.638f, 13.309f, 19.322f)
                curveTo(13.398f, 19.996f, 13.338f, 20.469f, 13.283f, 20.856f)
                curveTo(13.277f, 20.894f, 13.27f, 20.928f, 13.262f, 20.956f)
                curveTo(13.19f, 20.886f, 13.1f, 20.761f, 12.981f, 20.543f)
                curveTo(12.033f, 18.598f, 10.674f, 16.883f, 9.0f, 15.516f)
                verticalLineTo(5.0f)
                close()
                // Left hole: a rectangle from x 4 to 7 and y 5 to 15, with its corners at x 4
                // rounded. The point (5.5, 10) is unfilled, while (8, 10) is covered only by the
                // outline and stays filled.
                moveTo(4.0f, 14.0f)
                curveTo(4.0f, 14.552f, 4.448f, 15.0f, 5.0f, 15.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(5.0f)
                curveTo(4.448f, 5.0f, 4.0f, 5.448f, 4.0f, 6.0f)
                verticalLineTo(14.0f)
                close()
            }
        }
            .build()
        // Returns the instance stored above.
        return _ThumbsDownOff!!
    }
