/*
 * Provides a 24 by 24 black vector icon as an extension property on HaloIcons.X24, building it on
 * the first read and caching it in a private file-level variable that every later read returns.
 * The picture is one path of five contours filled with the even-odd rule, so a contour lying
 * inside another becomes a hole.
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

public val HaloIcons.X24.ImageBroken: ImageVector
    get() {
        // The cache is a mutable top-level var, so Kotlin will not smart-cast it after the null
        // check, which is why this return and the final return both use the non-null assertion.
        if (_ImageBroken != null) {
            return _ImageBroken!!
        }
        // A 24 dp default size over a 24-unit viewport makes one viewport unit equal one dp at
        // default size; the name string is only the built image's label.
        _ImageBroken = Builder(name = "Medium.ImageBroken", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Stroke is null, so only the fill paints and the stroke settings change nothing
            // visible.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha
                    = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                    Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(2.0f, 6.0f)
                // Each corner curve approximates a quarter circle of radius 4: from (2, 6) to (6,
                // 2) the control points sit 2.209, about 0.552 of the radius, along the tangents,
                // giving 3.791.
                curveTo(2.0f, 3.791f, 3.791f, 2.0f, 6.0f, 2.0f)
                horizontalLineTo(18.0f)
                curveTo(20.209f, 2.0f, 22.0f, 3.791f, 22.0f, 6.0f)
                verticalLineTo(11.334f)
                lineTo(20.0f, 11.934f)
                verticalLineTo(6.0f)
                curveTo(20.0f, 4.895f, 19.105f, 4.0f, 18.0f, 4.0f)
                horizontalLineTo(6.0f)
                curveTo(4.895f, 4.0f, 4.0f, 4.895f, 4.0f, 6.0f)
                verticalLineTo(7.506f)
                lineTo(2.0f, 8.617f)
                verticalLineTo(6.0f)
                close()
                moveTo(22.0f, 15.72f)
                lineTo(22.0f, 15.72f)
                verticalLineTo(13.612f)
                lineTo(15.315f, 15.841f)
                lineTo(8.753f, 8.341f)
                curveTo(8.437f, 7.981f, 7.91f, 7.894f, 7.496f, 8.136f)
                lineTo(2.0f, 11.342f)
                verticalLineTo(12.049f)
                lineTo(2.0f, 12.049f)
                verticalLineTo(18.0f)
                curveTo(2.0f, 20.209f, 3.791f, 22.0f, 6.0f, 22.0f)
                horizontalLineTo(18.0f)
                curveTo(20.209f, 22.0f, 22.0f, 20.209f, 22.0f, 18.0f)
                verticalLineTo(15.72f)
                close()
                // This contour and the one from (10.832, 13.754) lie inside the contour from (22,
                // 15.72), so even-odd filling cuts them out of it as openings.
                moveTo(20.0f, 16.387f)
                lineTo(15.316f, 17.948f)
                curveTo(14.934f, 18.076f, 14.513f, 17.961f, 14.248f, 17.658f)
                lineTo(12.151f, 15.263f)
                lineTo(7.414f, 20.0f)
                horizontalLineTo(18.0f)
                curveTo(19.105f, 20.0f, 20.0f, 19.105f, 20.0f, 18.0f)
                verticalLineTo(16.387f)
                close()
                moveTo(10.832f, 13.754f)
                lineTo(8.317f, 10.88f)
                curveTo(8.035f, 10.778f, 7.783f, 10.614f, 7.576f, 10.405f)
                lineTo(4.0f, 12.491f)
                verticalLineTo(18.0f)
                curveTo(4.0f, 18.702f, 4.362f, 19.32f, 4.909f, 19.677f)
                lineTo(10.832f, 13.754f)
                close()
                // This contour overlaps neither frame contour, so it is painted solid.
                moveTo(14.856f, 12.558f)
                lineTo(13.536f, 11.049f)
                lineTo(15.293f, 9.293f)
                curveTo(15.683f, 8.902f, 16.317f, 8.902f, 16.707f, 9.293f)
                lineTo(19.499f, 12.084f)
                lineTo(17.323f, 12.737f)
                lineTo(16.0f, 11.414f)
                lineTo(14.856f, 12.558f)
                close()
            }
        }
        .build()
        return _ImageBroken!!
    }

private var _ImageBroken: ImageVector? = null
