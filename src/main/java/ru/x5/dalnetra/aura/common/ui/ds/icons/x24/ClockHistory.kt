/*
 * Provides another lazily cached 24 by 24 icon on HaloIcons.X24, where the first read builds a
 * black, even-odd filled ImageVector and later reads return the stored instance. The path has two
 * separate contours. The first is a ring segment that ends in an arrowhead, and the second is a
 * bent stroke, 2 units wide, inside the ring's hole. The contours do not overlap, so the even-odd
 * rule fills both.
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

public val HaloIcons.X24.ClockHistory: ImageVector
    get() {
        if (_ClockHistory != null) {
            // The !! is needed because a mutable top-level property cannot be smart-cast after the
            // null check.
            return _ClockHistory!!
        }
        _ClockHistory = ImageVector.Builder(
            name = "Medium.ClockHistory",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // With stroke null, only the fill is drawn and the stroke settings are inert.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The ring starts with a rounded cap at the top, between x 11 and 12. It runs
                // clockwise along an outer arc of radius about 10 around (12, 12) and reaches
                // (2.086, 10.689) on the left.
                moveTo(11.0f, 3.001f)
                curveTo(11.0f, 2.449f, 11.448f, 2.001f, 12.0f, 2.001f)
                curveTo(14.089f, 2.001f, 16.126f, 2.656f, 17.825f, 3.873f)
                curveTo(19.523f, 5.09f, 20.798f, 6.808f, 21.469f, 8.787f)
                curveTo(22.141f, 10.765f, 22.176f, 12.905f, 21.569f, 14.904f)
                curveTo(20.963f, 16.903f, 19.745f, 18.663f, 18.088f, 19.935f)
                curveTo(16.43f, 21.207f, 14.415f, 21.927f, 12.327f, 21.996f)
                curveTo(10.239f, 22.064f, 8.182f, 21.477f, 6.444f, 20.316f)
                curveTo(4.707f, 19.155f, 3.377f, 17.479f, 2.641f, 15.524f)
                curveTo(2.059f, 13.976f, 1.871f, 12.315f, 2.086f, 10.689f)
                // These segments trace a rounded triangle with corners near (1, 9.8), (4.8, 7.1)
                // and (5, 11.8), attached to the arc's left end.
                lineTo(1.096f, 10.191f)
                curveTo(0.752f, 10.018f, 0.724f, 9.538f, 1.046f, 9.327f)
                lineTo(4.37f, 7.144f)
                curveTo(4.692f, 6.932f, 5.121f, 7.149f, 5.144f, 7.533f)
                lineTo(5.372f, 11.503f)
                curveTo(5.394f, 11.887f, 4.992f, 12.151f, 4.648f, 11.978f)
                // From (4.007, 11.656) the contour returns counterclockwise along an inner arc of
                // radius about 8, up to (12, 4.001). This leaves the ring 2 units thick.
                lineTo(4.007f, 11.656f)
                curveTo(3.961f, 12.728f, 4.131f, 13.804f, 4.513f, 14.819f)
                curveTo(5.102f, 16.384f, 6.166f, 17.724f, 7.555f, 18.653f)
                curveTo(8.945f, 19.582f, 10.591f, 20.052f, 12.262f, 19.997f)
                curveTo(13.932f, 19.942f, 15.544f, 19.366f, 16.87f, 18.348f)
                curveTo(18.196f, 17.33f, 19.17f, 15.923f, 19.656f, 14.323f)
                curveTo(20.141f, 12.724f, 20.113f, 11.012f, 19.575f, 9.43f)
                curveTo(19.038f, 7.847f, 18.018f, 6.472f, 16.66f, 5.498f)
                curveTo(15.301f, 4.525f, 13.672f, 4.001f, 12.0f, 4.001f)
                curveTo(11.448f, 4.001f, 11.0f, 3.554f, 11.0f, 3.001f)
                close()
                // The second contour starts at a rounded end near (10, 7) and runs down to a
                // corner near (13.8, 12). There it turns down-left to a rounded end near (11,
                // 14.5). The parallel edges (10.832, 6.945)→(13.832, 11.445) and (9.168,
                // 8.055)→(11.762, 11.946) are 2.0 units apart.
                moveTo(9.445f, 6.668f)
                curveTo(9.905f, 6.362f, 10.526f, 6.486f, 10.832f, 6.945f)
                lineTo(13.832f, 11.445f)
                curveTo(14.074f, 11.808f, 14.053f, 12.285f, 13.781f, 12.625f)
                lineTo(11.781f, 15.125f)
                curveTo(11.436f, 15.556f, 10.807f, 15.626f, 10.375f, 15.281f)
                curveTo(9.944f, 14.936f, 9.874f, 14.307f, 10.219f, 13.875f)
                lineTo(11.762f, 11.946f)
                lineTo(9.168f, 8.055f)
                curveTo(8.862f, 7.595f, 8.986f, 6.974f, 9.445f, 6.668f)
                close()
            }
        }.build()
        return _ClockHistory!!
    }

private var _ClockHistory: ImageVector? = null
