/*
 * Builds a 24×24 filled vector icon of a scalloped badge with a percent sign cut out of it, and
 * caches it. The getter is the only entry point: on first access it runs the Compose ImageVector
 * builder, stores the result in the private backing field, and returns that field. Later accesses
 * skip the builder and return the stored instance. The badge and the percent sign are drawn as one
 * path, so the even-odd fill rule alone makes the sign transparent.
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

/**
 * Every call shares one ImageVector held in the file-level backing field below, so the path data
 * is parsed and built at most once per non-null cache fill.
 */
public val HaloIcons.X24.LabelPercentFilled: ImageVector
    get() {
        // A non-null field means the builder already ran, so the cached vector is returned
        // unchanged.
        if (_LabelPercentFilled != null) {
            return _LabelPercentFilled!!
        }
        // Default size in dp equals the viewport size, so one path unit maps to one dp at the
        // icon's natural size.
        _LabelPercentFilled = Builder(name = "Medium.LabelPercentFilled", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // EvenOdd fill means any region enclosed by an odd number of the subpaths is painted.
            // The three inner shapes lie inside the outer badge and do not touch one another, so
            // each is enclosed twice and stays unpainted.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Outer contour: straight segments alternate with short curves around the point
                // (12,12), giving the badge its scalloped edge. It ends where it started at
                // (12.753, 1.862) before close.
                moveTo(12.753f, 1.862f)
                curveTo(12.355f, 1.406f, 11.645f, 1.406f, 11.247f, 1.862f)
                lineTo(10.002f, 3.288f)
                curveTo(9.746f, 3.58f, 9.344f, 3.698f, 8.971f, 3.59f)
                lineTo(7.153f, 3.064f)
                curveTo(6.571f, 2.896f, 5.974f, 3.28f, 5.886f, 3.879f)
                lineTo(5.609f, 5.751f)
                curveTo(5.552f, 6.136f, 5.278f, 6.452f, 4.905f, 6.563f)
                lineTo(3.091f, 7.104f)
                curveTo(2.511f, 7.277f, 2.216f, 7.922f, 2.466f, 8.474f)
                lineTo(3.245f, 10.198f)
                curveTo(3.405f, 10.552f, 3.345f, 10.967f, 3.092f, 11.262f)
                lineTo(1.858f, 12.697f)
                curveTo(1.463f, 13.157f, 1.564f, 13.859f, 2.073f, 14.188f)
                lineTo(3.661f, 15.218f)
                curveTo(3.987f, 15.429f, 4.161f, 15.81f, 4.107f, 16.195f)
                lineTo(3.845f, 18.07f)
                curveTo(3.761f, 18.67f, 4.226f, 19.206f, 4.832f, 19.208f)
                lineTo(6.724f, 19.215f)
                curveTo(7.113f, 19.217f, 7.465f, 19.444f, 7.628f, 19.796f)
                lineTo(8.421f, 21.515f)
                curveTo(8.675f, 22.065f, 9.356f, 22.265f, 9.867f, 21.939f)
                lineTo(11.463f, 20.922f)
                curveTo(11.79f, 20.713f, 12.21f, 20.713f, 12.537f, 20.922f)
                lineTo(14.134f, 21.939f)
                curveTo(14.644f, 22.265f, 15.325f, 22.065f, 15.579f, 21.515f)
                lineTo(16.372f, 19.796f)
                curveTo(16.535f, 19.444f, 16.887f, 19.217f, 17.276f, 19.215f)
                lineTo(19.168f, 19.208f)
                curveTo(19.774f, 19.206f, 20.239f, 18.67f, 20.155f, 18.07f)
                lineTo(19.893f, 16.195f)
                curveTo(19.839f, 15.81f, 20.013f, 15.429f, 20.339f, 15.218f)
                lineTo(21.927f, 14.188f)
                curveTo(22.436f, 13.859f, 22.537f, 13.157f, 22.142f, 12.697f)
                lineTo(20.908f, 11.262f)
                curveTo(20.655f, 10.967f, 20.595f, 10.552f, 20.755f, 10.198f)
                lineTo(21.535f, 8.474f)
                curveTo(21.784f, 7.922f, 21.489f, 7.277f, 20.909f, 7.104f)
                lineTo(19.095f, 6.563f)
                curveTo(18.722f, 6.452f, 18.448f, 6.136f, 18.391f, 5.751f)
                lineTo(18.115f, 3.879f)
                curveTo(18.026f, 3.28f, 17.429f, 2.896f, 16.847f, 3.064f)
                lineTo(15.029f, 3.59f)
                curveTo(14.656f, 3.698f, 14.254f, 3.58f, 13.998f, 3.288f)
                lineTo(12.753f, 1.862f)
                close()
                // Slash of the percent sign: a bar along the line x + y = 24, from about (8.29,
                // 15.71) to (15.71, 8.29), with each end rounded by two curves.
                moveTo(15.707f, 9.707f)
                curveTo(16.098f, 9.317f, 16.098f, 8.683f, 15.707f, 8.293f)
                curveTo(15.317f, 7.902f, 14.684f, 7.902f, 14.293f, 8.293f)
                lineTo(8.293f, 14.293f)
                curveTo(7.902f, 14.683f, 7.902f, 15.317f, 8.293f, 15.707f)
                curveTo(8.683f, 16.098f, 9.317f, 16.098f, 9.707f, 15.707f)
                lineTo(15.707f, 9.707f)
                close()
                // Upper-left dot: a circle centred at (9.5, 9.5) with radius 1.5, drawn as four
                // cubic arcs. Each control point is offset 0.828 from its end point, which is
                // about 0.552 × 1.5, the usual cubic approximation of a quarter circle.
                moveTo(11.0f, 9.5f)
                curveTo(11.0f, 10.328f, 10.328f, 11.0f, 9.5f, 11.0f)
                curveTo(8.672f, 11.0f, 8.0f, 10.328f, 8.0f, 9.5f)
                curveTo(8.0f, 8.672f, 8.672f, 8.0f, 9.5f, 8.0f)
                curveTo(10.328f, 8.0f, 11.0f, 8.672f, 11.0f, 9.5f)
                close()
                // Lower-right dot: the same 1.5-radius circle, centred at (14.5, 14.5) and
                // mirrored across the slash.
                moveTo(14.5f, 16.0f)
                curveTo(15.328f, 16.0f, 16.0f, 15.328f, 16.0f, 14.5f)
                curveTo(16.0f, 13.672f, 15.328f, 13.0f, 14.5f, 13.0f)
                curveTo(13.672f, 13.0f, 13.0f, 13.672f, 13.0f, 14.5f)
                curveTo(13.0f, 15.328f, 13.672f, 16.0f, 14.5f, 16.0f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so the non-null assertion holds on this path.
        return _LabelPercentFilled!!
    }

/**
 * Starts null; stays null until the first getter access fills it.
 */
private var _LabelPercentFilled: ImageVector? = null
