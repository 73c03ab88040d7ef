/*
 * Defines a 24 by 24 dp vector icon as a read-only extension property on HaloIcons.X24 and caches
 * it in a private top-level field. The first read builds the ImageVector from one filled path and
 * stores it in _Box1, and later reads return that stored instance. The path holds four subpaths
 * under the even-odd rule: an outer rounded outline, two cut-outs inside it, and a separate small
 * mark at the lower right.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X24.Box1: ImageVector
    get() {
        // Returns the cached vector when one exists, so the builder below runs only while _Box1 is
        // still null.
        if (_Box1 != null) {
            return _Box1!!
        }

        // The viewport matches the default size, so one path unit equals one dp at default size; a
        // coordinate such as 12f is the horizontal centre.
        Builder(
            name = "Medium.Box1",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Only the fill is drawn, because stroke is null; the stroke width, cap, join and
            // miter values then have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer contour of the shape; on the right it turns in at x 20 to the point (13,
                // 12.588), which leaves the lower right corner outside the outline.
                moveTo(10.502f, 1.403f)
                curveTo(10.958f, 1.14f, 11.474f, 1.002f, 12f, 1.002f)
                curveTo(12.526f, 1.002f, 13.042f, 1.14f, 13.498f, 1.403f)
                lineTo(13.5f, 1.404f)
                lineTo(20.496f, 5.402f)
                lineTo(20.5f, 5.404f)
                curveTo(20.956f, 5.667f, 21.334f, 6.045f, 21.597f, 6.501f)
                curveTo(21.861f, 6.956f, 22f, 7.473f, 22f, 7.999f)
                verticalLineTo(8f)
                verticalLineTo(11f)
                curveTo(22f, 11.552f, 21.552f, 12f, 21f, 12f)
                curveTo(20.448f, 12f, 20f, 11.552f, 20f, 11f)
                verticalLineTo(8.7f)
                lineTo(13f, 12.588f)
                verticalLineTo(20.578f)
                lineTo(14.254f, 19.862f)
                curveTo(14.733f, 19.588f, 15.344f, 19.754f, 15.618f, 20.234f)
                curveTo(15.892f, 20.713f, 15.726f, 21.324f, 15.246f, 21.598f)
                lineTo(13.5f, 22.596f)
                lineTo(13.498f, 22.597f)
                curveTo(13.042f, 22.86f, 12.526f, 22.998f, 12f, 22.998f)
                curveTo(11.474f, 22.998f, 10.958f, 22.86f, 10.502f, 22.597f)
                lineTo(10.5f, 22.596f)
                lineTo(3.504f, 18.598f)
                lineTo(3.5f, 18.596f)
                curveTo(3.044f, 18.333f, 2.666f, 17.955f, 2.403f, 17.499f)
                curveTo(2.139f, 17.044f, 2.001f, 16.527f, 2f, 16.001f)
                verticalLineTo(16f)
                verticalLineTo(8f)
                verticalLineTo(7.999f)
                curveTo(2.001f, 7.473f, 2.139f, 6.956f, 2.403f, 6.501f)
                curveTo(2.666f, 6.045f, 3.044f, 5.667f, 3.5f, 5.404f)
                lineTo(3.504f, 5.402f)
                lineTo(3.504f, 5.402f)
                lineTo(10.502f, 1.403f)
                close()
                // This closed region lies inside the outer contour, so under EvenOdd it is crossed
                // twice and becomes a hole.
                moveTo(12.504f, 3.138f)
                lineTo(19.104f, 6.91f)
                lineTo(12f, 10.856f)
                lineTo(4.896f, 6.91f)
                lineTo(11.496f, 3.138f)
                lineTo(11.496f, 3.138f)
                lineTo(11.5f, 3.136f)
                curveTo(11.652f, 3.048f, 11.825f, 3.002f, 12f, 3.002f)
                curveTo(12.175f, 3.002f, 12.348f, 3.048f, 12.5f, 3.136f)
                lineTo(12.5f, 3.136f)
                lineTo(12.504f, 3.138f)
                close()
                // Second hole, spanning x 4 to 11; like the one above, it lies inside the outer
                // contour and is left unfilled.
                moveTo(4f, 16f)
                verticalLineTo(8.7f)
                lineTo(11f, 12.588f)
                verticalLineTo(20.578f)
                lineTo(4.5f, 16.864f)
                lineTo(4.498f, 16.863f)
                curveTo(4.347f, 16.776f, 4.222f, 16.65f, 4.134f, 16.499f)
                curveTo(4.047f, 16.347f, 4f, 16.175f, 4f, 16f)
                close()
                // This mark lies below and right of the inward notch of the outer contour, outside
                // it, so it is crossed once and drawn filled.
                moveTo(20.5f, 14.5f)
                curveTo(20.5f, 14.121f, 20.286f, 13.775f, 19.947f, 13.606f)
                curveTo(19.608f, 13.436f, 19.203f, 13.473f, 18.9f, 13.7f)
                lineTo(16.9f, 15.2f)
                curveTo(16.458f, 15.531f, 16.369f, 16.158f, 16.7f, 16.6f)
                curveTo(17.031f, 17.042f, 17.658f, 17.131f, 18.1f, 16.8f)
                lineTo(18.5f, 16.5f)
                verticalLineTo(21.5f)
                curveTo(18.5f, 22.052f, 18.948f, 22.5f, 19.5f, 22.5f)
                curveTo(20.052f, 22.5f, 20.5f, 22.052f, 20.5f, 21.5f)
                verticalLineTo(14.5f)
                close()
            }
        }
            .build().also {
                // Stores the built vector before returning it, so the next read takes the early
                // return above.
                _Box1 = it
                return it
            }
    }

/**
 * Backing cache for the getter; it stays null until the first read of Box1.
 */
private var _Box1: ImageVector? = null
