/*
 * Supplies a 24 by 24 icon of a filled circle with a cross cut out of it, as an ImageVector built
 * on the first read and then returned from a file-private cache. The getter returns the cached
 * value if present; otherwise it builds one even-odd filled path, stores the result and returns
 * it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first build and never cleared afterwards.
 */
private var closeCircledCache: ImageVector? = null

public val HaloIcons.X24.CloseCircled: ImageVector
    get() {
        // A non-null cache returns at once, so repeat reads skip the builder.
        closeCircledCache?.let { return it }
        val x24CloseCircled = ImageVector.Builder(
            name = "Medium.CloseCircled",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Even-odd filling is what turns the cross into a hole: the cross lies fully inside
            // the circle, so its area is enclosed twice and left unpainted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Circle of radius 10 centred on (12, 12.001), made of four cubic quarter arcs.
                // Each control point sits 5.523 from its end point, about 0.5523 of the radius,
                // the usual factor for approximating a circle with Bézier curves.
                moveTo(12.0f, 22.001f)
                curveTo(17.523f, 22.001f, 22.0f, 17.524f, 22.0f, 12.001f)
                curveTo(22.0f, 6.478f, 17.523f, 2.001f, 12.0f, 2.001f)
                curveTo(6.477f, 2.001f, 2.0f, 6.478f, 2.0f, 12.001f)
                curveTo(2.0f, 17.524f, 6.477f, 22.001f, 12.0f, 22.001f)
                close()
                // Cross contour: two diagonal bars crossing at the centre. Inner corners such as
                // (13.414, 12) lie about 1.414 from the centre along an axis, which makes each bar
                // 2 units wide, and the rounded ends reach about (8.3, 8.3) and (15.7, 15.7).
                moveTo(15.707f, 8.293f)
                curveTo(16.098f, 8.683f, 16.098f, 9.317f, 15.707f, 9.707f)
                lineTo(13.414f, 12.0f)
                lineTo(15.707f, 14.293f)
                curveTo(16.097f, 14.683f, 16.098f, 15.316f, 15.707f, 15.707f)
                curveTo(15.317f, 16.098f, 14.684f, 16.098f, 14.293f, 15.707f)
                lineTo(12.0f, 13.415f)
                lineTo(9.708f, 15.708f)
                curveTo(9.317f, 16.098f, 8.684f, 16.098f, 8.294f, 15.708f)
                curveTo(7.903f, 15.317f, 7.903f, 14.684f, 8.293f, 14.293f)
                lineTo(10.586f, 12.001f)
                lineTo(8.292f, 9.708f)
                curveTo(7.902f, 9.317f, 7.902f, 8.684f, 8.292f, 8.294f)
                curveTo(8.683f, 7.903f, 9.316f, 7.903f, 9.706f, 8.293f)
                lineTo(12.0f, 10.586f)
                lineTo(14.293f, 8.293f)
                curveTo(14.683f, 7.902f, 15.316f, 7.902f, 15.707f, 8.293f)
                close()
            }
        }.build()

        // Cached before returning, so later reads reuse this exact object.
        closeCircledCache = x24CloseCircled
        return x24CloseCircled
    }
