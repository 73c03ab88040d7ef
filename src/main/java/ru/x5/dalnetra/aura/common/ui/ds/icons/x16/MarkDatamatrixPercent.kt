/*
 * Lazily builds a 16 by 16 dp black icon as an extension property on HaloIcons.X16 and caches it
 * in a file-private field, so only the first read runs the builder and later reads get the same
 * ImageVector. The image is one filled path made of many closed subpaths: a scalloped badge in the
 * lower right, a percent sign inside it, and a set of square modules on a 1.333-unit grid in the
 * upper left. The percent pieces wind opposite to the badge, so under the NonZero rule they show
 * as cut-outs in it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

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
 * Cache for the built icon; it stays null until the getter first runs and is never cleared
 * afterwards.
 */
private var _MarkDatamatrixPercent: ImageVector? = null

val HaloIcons.X16.MarkDatamatrixPercent: ImageVector
    get() {
        // Cache hit: skips the whole builder, so path data changes only show up after the field is
        // null again, which in this code means a fresh process.
        if (_MarkDatamatrixPercent != null) return _MarkDatamatrixPercent!!
        // The viewport matches the default size in dp, so one path unit equals one dp. For
        // example, the badge's far right point at x 15.987 sits about 0.013 dp inside the right
        // edge.
        _MarkDatamatrixPercent = ImageVector.Builder(
            name = "Small.MarkDatamatrixPercent",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // All subpaths share this single fill; the stroke is null, so the stroke cap, join,
            // miter and width arguments have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Badge outline, traced clockwise on screen from its top point. It alternates
                // short straight edges with curves to form the scallops and spans roughly x 5.9 to
                // 16 and y 5.9 to 15.9.
                moveTo(10.4400f, 6.2280f)
                curveTo(10.7060f, 5.9240f, 11.1790f, 5.9240f, 11.4440f, 6.2280f)
                lineTo(11.8350f, 6.6750f)
                curveTo(12.0050f, 6.8700f, 12.2740f, 6.9490f, 12.5230f, 6.8770f)
                lineTo(13.0930f, 6.7120f)
                curveTo(13.4810f, 6.6000f, 13.8780f, 6.8560f, 13.9380f, 7.2550f)
                lineTo(14.0240f, 7.8420f)
                curveTo(14.0620f, 8.0980f, 14.2450f, 8.3100f, 14.4930f, 8.3840f)
                lineTo(15.0630f, 8.5530f)
                curveTo(15.4490f, 8.6680f, 15.6450f, 9.0980f, 15.4790f, 9.4660f)
                lineTo(15.2350f, 10.0070f)
                curveTo(15.1290f, 10.2430f, 15.1680f, 10.5200f, 15.3370f, 10.7170f)
                lineTo(15.7240f, 11.1660f)
                curveTo(15.9870f, 11.4720f, 15.9200f, 11.9400f, 15.5810f, 12.1600f)
                lineTo(15.0830f, 12.4830f)
                curveTo(14.8660f, 12.6240f, 14.7500f, 12.8780f, 14.7850f, 13.1350f)
                lineTo(14.8670f, 13.7230f)
                curveTo(14.9230f, 14.1230f, 14.6140f, 14.4800f, 14.2100f, 14.4810f)
                lineTo(13.6160f, 14.4840f)
                curveTo(13.3570f, 14.4860f, 13.1220f, 14.6360f, 13.0140f, 14.8710f)
                lineTo(12.7650f, 15.4100f)
                curveTo(12.5950f, 15.7770f, 12.1420f, 15.9100f, 11.8020f, 15.6930f)
                lineTo(11.3010f, 15.3740f)
                curveTo(11.0820f, 15.2350f, 10.8020f, 15.2350f, 10.5840f, 15.3740f)
                lineTo(10.0840f, 15.6930f)
                curveTo(9.7430f, 15.9100f, 9.2890f, 15.7770f, 9.1200f, 15.4100f)
                lineTo(8.8710f, 14.8710f)
                curveTo(8.7620f, 14.6360f, 8.5270f, 14.4850f, 8.2690f, 14.4840f)
                lineTo(7.6750f, 14.4810f)
                curveTo(7.2710f, 14.4800f, 6.9620f, 14.1230f, 7.0180f, 13.7230f)
                lineTo(7.1000f, 13.1350f)
                curveTo(7.1350f, 12.8780f, 7.0190f, 12.6240f, 6.8020f, 12.4830f)
                lineTo(6.3040f, 12.1600f)
                curveTo(5.9650f, 11.9400f, 5.8980f, 11.4720f, 6.1610f, 11.1660f)
                lineTo(6.5480f, 10.7170f)
                curveTo(6.7170f, 10.5200f, 6.7560f, 10.2430f, 6.6490f, 10.0070f)
                lineTo(6.4050f, 9.4660f)
                curveTo(6.2400f, 9.0980f, 6.4360f, 8.6680f, 6.8220f, 8.5530f)
                lineTo(7.3920f, 8.3840f)
                curveTo(7.6400f, 8.3100f, 7.8220f, 8.0980f, 7.8600f, 7.8420f)
                lineTo(7.9470f, 7.2550f)
                curveTo(8.0060f, 6.8560f, 8.4040f, 6.6000f, 8.7920f, 6.7120f)
                lineTo(9.3620f, 6.8770f)
                curveTo(9.6110f, 6.9490f, 9.8790f, 6.8700f, 10.0500f, 6.6750f)
                lineTo(10.4400f, 6.2280f)

                // The last lineTo already returns to the start point (10.44, 6.228), so close adds
                // no visible segment.
                close()

                // Stepped outline of the grid modules along the left and top. The steps are 1.333
                // units, for example 3.334 to 4.667 and 4.667 to 6.0. The arc at 2.0, 14.0 rounds
                // the bottom-left corner with a 1.333 radius.
                moveTo(3.3340f, 3.3330f)
                horizontalLineTo(4.6670f)
                verticalLineTo(2.0000f)
                horizontalLineTo(10.0000f)
                verticalLineTo(3.3330f)
                horizontalLineTo(7.3330f)
                verticalLineTo(4.6670f)
                horizontalLineTo(6.0000f)
                verticalLineTo(3.3330f)
                horizontalLineTo(4.6670f)
                verticalLineTo(4.6670f)
                horizontalLineTo(3.3340f)
                verticalLineTo(6.0000f)
                horizontalLineTo(4.6670f)
                verticalLineTo(8.6670f)
                horizontalLineTo(3.3340f)
                verticalLineTo(11.3330f)
                horizontalLineTo(4.6670f)
                verticalLineTo(12.6670f)
                horizontalLineTo(6.0000f)
                verticalLineTo(14.0000f)
                horizontalLineTo(3.3340f)
                curveTo(2.5980f, 14.0000f, 2.0000f, 13.4030f, 2.0000f, 12.6670f)
                verticalLineTo(2.0000f)
                horizontalLineTo(3.3340f)
                verticalLineTo(3.3330f)

                close()

                // Diagonal bar of the percent sign with rounded ends. It runs counterclockwise,
                // against the badge's winding, so the bar cuts through the badge fill instead of
                // adding to it.
                moveTo(12.9620f, 8.9660f)
                curveTo(12.7670f, 8.7710f, 12.4500f, 8.7710f, 12.2550f, 8.9660f)
                lineTo(8.9220f, 12.2990f)
                curveTo(8.7270f, 12.4940f, 8.7270f, 12.8110f, 8.9220f, 13.0060f)
                curveTo(9.1170f, 13.2010f, 9.4340f, 13.2010f, 9.6290f, 13.0060f)
                lineTo(12.9620f, 9.6730f)
                curveTo(13.1570f, 9.4780f, 13.1570f, 9.1610f, 12.9620f, 8.9660f)

                close()

                // Lower circle of the percent sign, about 1.334 units across (11.652 to 12.986)
                // and centred near (12.275, 12.319). It is wound counterclockwise so it also cuts
                // out of the badge.
                moveTo(12.2750f, 11.6520f)
                curveTo(11.9080f, 11.6530f, 11.6090f, 11.9510f, 11.6080f, 12.3190f)
                curveTo(11.6080f, 12.6870f, 11.9070f, 12.9860f, 12.2750f, 12.9860f)
                curveTo(12.6440f, 12.9860f, 12.9420f, 12.6880f, 12.9420f, 12.3190f)
                curveTo(12.9420f, 11.9510f, 12.6430f, 11.6520f, 12.2750f, 11.6520f)

                close()

                // A 1.333 by 2.666 module that fills the column beside the left-edge notch between
                // y 8.667 and 11.333.
                moveTo(6.0000f, 11.3330f)
                horizontalLineTo(4.6670f)
                verticalLineTo(8.6670f)
                horizontalLineTo(6.0000f)
                verticalLineTo(11.3330f)

                close()

                // Upper circle of the percent sign, centred near (9.608, 9.652) and the same size
                // as the lower one.
                moveTo(9.6080f, 8.9860f)
                curveTo(9.2410f, 8.9870f, 8.9430f, 9.2850f, 8.9420f, 9.6520f)
                curveTo(8.9420f, 10.0200f, 9.2410f, 10.3190f, 9.6080f, 10.3190f)
                curveTo(9.9770f, 10.3190f, 10.2750f, 10.0210f, 10.2750f, 9.6520f)
                curveTo(10.2750f, 9.2850f, 9.9760f, 8.9860f, 9.6080f, 8.9860f)

                close()

                // Single 1.333-unit module at 6.0 to 7.333 on both axes.
                moveTo(7.3330f, 7.3330f)
                horizontalLineTo(6.0000f)
                verticalLineTo(6.0000f)
                horizontalLineTo(7.3330f)
                verticalLineTo(7.3330f)

                close()

                // Single module one grid step up and to the left of the previous one, at 4.667 to
                // 6.0.
                moveTo(6.0000f, 6.0000f)
                horizontalLineTo(4.6670f)
                verticalLineTo(4.6670f)
                horizontalLineTo(6.0000f)
                verticalLineTo(6.0000f)

                close()

                // A two-module-wide block, 7.333 to 10.0 across, in the row from 4.667 to 6.0.
                moveTo(10.0000f, 6.0000f)
                horizontalLineTo(7.3330f)
                verticalLineTo(4.6670f)
                horizontalLineTo(10.0000f)
                verticalLineTo(6.0000f)

                close()

                // Top-right corner piece. Its arc rounds the corner at (14, 2) with the same 1.333
                // radius used at the bottom-left.
                moveTo(12.6670f, 2.0000f)
                curveTo(13.4030f, 2.0000f, 14.0000f, 2.5970f, 14.0000f, 3.3330f)
                verticalLineTo(6.0000f)
                horizontalLineTo(12.6670f)
                verticalLineTo(3.3330f)
                horizontalLineTo(11.3330f)
                verticalLineTo(2.0000f)
                horizontalLineTo(12.6670f)

                close()

                // Last single module, 10.0 to 11.333 across and 3.333 to 4.667 down, tucked under
                // the top edge.
                moveTo(11.3330f, 4.6670f)
                horizontalLineTo(10.0000f)
                verticalLineTo(3.3330f)
                horizontalLineTo(11.3330f)
                verticalLineTo(4.6670f)

                close()
            }
        }.build()
        // The field was assigned just above, so the non-null assertion holds on this first-build
        // path.
        return _MarkDatamatrixPercent!!
    }
