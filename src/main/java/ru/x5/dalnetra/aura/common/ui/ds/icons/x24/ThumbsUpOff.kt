/*
 * Builds a 24 by 24 dp vector image from one filled path on the first read of the HaloIcons.X24
 * extension property, then caches it in a file-private variable for every later read. The path has
 * three closed subpaths under the EvenOdd rule. The first is an outer boundary, and the other two
 * lie inside it, so they are left as unpainted holes with filled borders between them. The fill is
 * opaque black and there is no stroke.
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
 * Holds the built image. It stays null until the getter below builds it, and nothing else assigns
 * it.
 */
private var _ThumbsUpOff: ImageVector? = null

val HaloIcons.X24.ThumbsUpOff: ImageVector
    get() {
        // After the first build, the stored vector is returned directly.
        if (_ThumbsUpOff != null) {
            return _ThumbsUpOff!!
        }
        // Viewport units equal dp at the default 24 dp size, with y growing downward.
        _ThumbsUpOff = ImageVector.Builder(
            name = "Medium.ThumbsUpOff",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Only the fill is painted, since stroke is null. EvenOdd is what turns the two inner
            // subpaths into holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The first two subpaths mirror those of the other icon file about y 12, with y
                // replaced by 24 minus y. For example, (11.211, 2.526) here matches (11.211,
                // 21.474) there.
                moveTo(13.332f, 1f)
                curveTo(12.087f, 1f, 11.484f, 2.019f, 11.211f, 2.526f)
                curveTo(11.205f, 2.538f, 11.198f, 2.55f, 11.192f, 2.563f)
                curveTo(10.355f, 4.286f, 9.146f, 5.801f, 7.655f, 7f)
                horizontalLineTo(5f)
                // The corner controls at 3.343 are 1.657 units from the corner, about 0.552 times
                // the radius 3. This gives a near-circular quarter arc from (5, 7) to (2, 10).
                curveTo(3.343f, 7f, 2f, 8.343f, 2f, 10f)
                verticalLineTo(18f)
                curveTo(2f, 19.657f, 3.343f, 21f, 5f, 21f)
                horizontalLineTo(8f)
                horizontalLineTo(9f)
                verticalLineTo(21f)
                horizontalLineTo(16.817f)
                curveTo(17.492f, 21.008f, 18.15f, 20.794f, 18.692f, 20.391f)
                curveTo(19.235f, 19.987f, 19.631f, 19.415f, 19.816f, 18.764f)
                lineTo(19.822f, 18.743f)
                lineTo(21.913f, 10.743f)
                lineTo(21.918f, 10.721f)
                curveTo(22.025f, 10.269f, 22.027f, 9.799f, 21.923f, 9.346f)
                curveTo(21.819f, 8.894f, 21.613f, 8.472f, 21.319f, 8.112f)
                curveTo(21.026f, 7.752f, 20.654f, 7.465f, 20.232f, 7.272f)
                curveTo(19.814f, 7.082f, 19.359f, 6.989f, 18.901f, 7f)
                horizontalLineTo(14.76f)
                curveTo(15.051f, 6.217f, 15.212f, 5.537f, 15.291f, 4.942f)
                curveTo(15.417f, 3.997f, 15.327f, 3.312f, 15.262f, 2.859f)
                lineTo(15.262f, 2.859f)
                lineTo(15.262f, 2.853f)
                curveTo(15.204f, 2.467f, 15.061f, 2.021f, 14.751f, 1.653f)
                curveTo(14.415f, 1.254f, 13.924f, 1f, 13.332f, 1f)
                close()
                // The second subpath spans x 9 to about 20 and y about 3 to 19. Because it is
                // inside the outer boundary, EvenOdd leaves it unfilled.
                moveTo(9f, 19f)
                horizontalLineTo(16.824f)
                lineTo(16.838f, 19f)
                curveTo(17.076f, 19.003f, 17.308f, 18.928f, 17.499f, 18.786f)
                curveTo(17.687f, 18.646f, 17.824f, 18.449f, 17.89f, 18.225f)
                lineTo(19.975f, 10.25f)
                curveTo(20.009f, 10.1f, 20.008f, 9.944f, 19.974f, 9.794f)
                curveTo(19.939f, 9.641f, 19.869f, 9.498f, 19.77f, 9.376f)
                lineTo(19.77f, 9.376f)
                curveTo(19.67f, 9.254f, 19.544f, 9.157f, 19.401f, 9.092f)
                curveTo(19.258f, 9.026f, 19.102f, 8.995f, 18.944f, 8.999f)
                curveTo(18.939f, 9f, 18.933f, 9f, 18.928f, 9f)
                curveTo(18.923f, 9f, 18.919f, 9f, 18.914f, 9f)
                horizontalLineTo(13.232f)
                curveTo(12.885f, 9f, 12.564f, 8.82f, 12.382f, 8.526f)
                curveTo(12.199f, 8.231f, 12.183f, 7.863f, 12.338f, 7.553f)
                curveTo(12.967f, 6.296f, 13.218f, 5.362f, 13.309f, 4.678f)
                curveTo(13.398f, 4.004f, 13.338f, 3.531f, 13.283f, 3.144f)
                curveTo(13.277f, 3.106f, 13.27f, 3.072f, 13.262f, 3.044f)
                curveTo(13.19f, 3.114f, 13.1f, 3.239f, 12.981f, 3.457f)
                curveTo(12.033f, 5.402f, 10.674f, 7.117f, 9f, 8.484f)
                verticalLineTo(19f)
                close()
                // The third subpath is a hole from x 4 to 7 and y 9 to 19 with left corners of
                // radius 1, using controls 0.552 from the corner. The strip from x 7 to 9 between
                // this hole and the previous one keeps its fill.
                moveTo(4f, 10f)
                curveTo(4f, 9.448f, 4.448f, 9f, 5f, 9f)
                horizontalLineTo(7f)
                verticalLineTo(19f)
                horizontalLineTo(5f)
                curveTo(4.448f, 19f, 4f, 18.552f, 4f, 18f)
                verticalLineTo(10f)
                close()
            }
        }.build()
        // The value is non-null here because it was assigned by the build above.
        return _ThumbsUpOff!!
    }
