/*
 * Builds a 24 by 24 dp vector icon, exposed as an extension property on HaloIcons.X24, and keeps
 * it in a file-level variable so the Builder runs only on the first read. The getter returns the
 * cached vector when one exists. Otherwise it builds one filled path made of two subpaths with
 * even-odd fill, stores the result and returns it. Every later read gets the same ImageVector
 * object.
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
 * Null until the getter first runs, then holds the built vector for all later reads.
 */
private var cachedThumbsUpOn: ImageVector? = null

val HaloIcons.X24.ThumbsUpOn: ImageVector
    get() {
        // A cache hit returns here and skips the Builder, so repeated reads do not allocate new
        // path data.
        cachedThumbsUpOn?.let { return it }
        // The viewport matches the dp size, so one path unit is one dp; for example, point (12,
        // 12) lands at the icon's center.
        cachedThumbsUpOn = ImageVector.Builder(
            name = "Medium.ThumbsUpOn",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Stroke is null, so the line cap, join, miter and width settings have no visible
            // effect and only the black fill draws. Even-odd fill leaves unfilled any area
            // enclosed by both subpaths.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first subpath traces the outer outline, spanning roughly x 2 to 22 and y 1
                // to 21.
                moveTo(11.211f, 2.526f)
                curveTo(11.484f, 2.019f, 12.087f, 1f, 13.332f, 1f)
                curveTo(13.924f, 1f, 14.415f, 1.254f, 14.751f, 1.653f)
                curveTo(15.061f, 2.021f, 15.204f, 2.467f, 15.262f, 2.853f)
                // These two lines repeat the current point, so they add no visible area.
                lineTo(15.262f, 2.859f)
                lineTo(15.262f, 2.859f)
                curveTo(15.327f, 3.312f, 15.417f, 3.997f, 15.291f, 4.942f)
                curveTo(15.212f, 5.537f, 15.051f, 6.217f, 14.76f, 7f)
                horizontalLineTo(18.901f)
                curveTo(19.359f, 6.989f, 19.814f, 7.082f, 20.232f, 7.272f)
                curveTo(20.654f, 7.465f, 21.026f, 7.752f, 21.319f, 8.112f)
                curveTo(21.613f, 8.472f, 21.819f, 8.894f, 21.923f, 9.346f)
                curveTo(22.027f, 9.799f, 22.025f, 10.269f, 21.918f, 10.721f)
                lineTo(21.913f, 10.743f)
                lineTo(19.822f, 18.743f)
                lineTo(19.816f, 18.764f)
                curveTo(19.631f, 19.415f, 19.235f, 19.987f, 18.692f, 20.391f)
                curveTo(18.15f, 20.794f, 17.492f, 21.008f, 16.817f, 21f)
                horizontalLineTo(9f)
                verticalLineTo(21f)
                horizontalLineTo(8f)
                horizontalLineTo(5f)
                // This cubic approximates a corner of radius 3, running from (5, 21) to (2, 18).
                curveTo(3.343f, 21f, 2f, 19.657f, 2f, 18f)
                verticalLineTo(10f)
                curveTo(2f, 8.343f, 3.343f, 7f, 5f, 7f)
                horizontalLineTo(7.655f)
                curveTo(9.146f, 5.801f, 10.355f, 4.286f, 11.192f, 2.563f)
                curveTo(11.198f, 2.55f, 11.205f, 2.538f, 11.211f, 2.526f)
                close()
                // The second subpath lies inside the first, so even-odd fill turns it into a hole
                // and only the band between the two outlines is filled.
                moveTo(16.824f, 19f)
                horizontalLineTo(9f)
                verticalLineTo(8.484f)
                curveTo(10.674f, 7.117f, 12.033f, 5.402f, 12.981f, 3.457f)
                curveTo(13.100f, 3.239f, 13.190f, 3.114f, 13.262f, 3.044f)
                curveTo(13.270f, 3.072f, 13.277f, 3.106f, 13.283f, 3.144f)
                curveTo(13.338f, 3.531f, 13.398f, 4.004f, 13.309f, 4.678f)
                curveTo(13.218f, 5.362f, 12.967f, 6.296f, 12.338f, 7.553f)
                curveTo(12.183f, 7.863f, 12.199f, 8.231f, 12.382f, 8.526f)
                curveTo(12.564f, 8.820f, 12.885f, 9f, 13.232f, 9f)
                horizontalLineTo(18.914f)
                lineTo(18.928f, 9f)
                lineTo(18.944f, 8.999f)
                curveTo(19.102f, 8.995f, 19.258f, 9.026f, 19.401f, 9.092f)
                curveTo(19.544f, 9.157f, 19.670f, 9.254f, 19.770f, 9.376f)
                lineTo(19.770f, 9.376f)
                curveTo(19.869f, 9.498f, 19.939f, 9.641f, 19.974f, 9.794f)
                curveTo(20.008f, 9.944f, 20.009f, 10.100f, 19.975f, 10.250f)
                lineTo(17.890f, 18.225f)
                curveTo(17.824f, 18.449f, 17.687f, 18.646f, 17.499f, 18.786f)
                curveTo(17.308f, 18.928f, 17.076f, 19.003f, 16.838f, 19f)
                lineTo(16.824f, 19f)
                close()
            }
        }.build()
        // The non-null assertion relies on the assignment just above.
        return cachedThumbsUpOn!!
    }
