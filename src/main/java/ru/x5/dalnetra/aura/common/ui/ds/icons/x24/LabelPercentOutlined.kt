/*
 * Builds a 24 by 24 black vector icon the first time it is read and hands back the same cached
 * ImageVector on every later read. The getter checks a private backing field, fills it with one
 * even-odd path when it is still null, and returns it. The path has five contours: the inner and
 * outer edges of a badge outline with a scalloped rim, a diagonal bar with rounded ends, and two
 * small circles, which together form a percent sign.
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
 * The HaloIcons.X24 receiver only places the property under that namespace; the getter never reads
 * it.
 */
@Suppress("UnusedReceiverParameter")
val HaloIcons.X24.LabelPercentOutlined: ImageVector
    get() {
        // The null check and the !! are both needed because a mutable top-level property cannot be
        // smart-cast to non-null.
        if (_LabelPercentOutlined != null) {
            return _LabelPercentOutlined!!
        }
        // The viewport matches the 24 dp default size, so at that size one path unit is one dp.
        _LabelPercentOutlined = ImageVector.Builder(
            name = "Medium.LabelPercentOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter settings draw nothing; only
            // the fill shows. EvenOdd fills a point only when it lies inside an odd number of
            // contours. For example, (12, 3) is inside the outer rim only, so it is filled. (12,
            // 8) is inside both rim contours, so it stays empty. The circle center (9.5, 9.5) is
            // inside three contours, so it is filled again.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This contour is the inner edge of the badge ring, and its curves bulge inward
                // toward the center between the points.
                moveTo(11.508f, 4.603f)
                lineTo(12.0f, 4.04f)
                lineTo(12.492f, 4.603f)
                curveTo(13.259f, 5.482f, 14.465f, 5.836f, 15.585f, 5.512f)
                lineTo(16.303f, 5.304f)
                lineTo(16.413f, 6.043f)
                curveTo(16.583f, 7.197f, 17.406f, 8.147f, 18.524f, 8.48f)
                lineTo(19.24f, 8.693f)
                lineTo(18.933f, 9.375f)
                lineTo(20.755f, 10.198f)
                lineTo(18.933f, 9.375f)
                curveTo(18.452f, 10.437f, 18.631f, 11.682f, 19.391f, 12.566f)
                lineTo(20.908f, 11.262f)
                lineTo(19.391f, 12.566f)
                lineTo(19.879f, 13.133f)
                lineTo(19.251f, 13.54f)
                curveTo(18.273f, 14.174f, 17.751f, 15.317f, 17.912f, 16.472f)
                lineTo(18.016f, 17.212f)
                lineTo(17.268f, 17.215f)
                curveTo(16.102f, 17.22f, 15.044f, 17.9f, 14.556f, 18.958f)
                lineTo(14.243f, 19.637f)
                lineTo(13.612f, 19.236f)
                curveTo(12.629f, 18.609f, 11.371f, 18.609f, 10.388f, 19.236f)
                lineTo(9.758f, 19.637f)
                lineTo(9.444f, 18.958f)
                curveTo(8.956f, 17.9f, 7.898f, 17.22f, 6.732f, 17.215f)
                lineTo(5.984f, 17.212f)
                lineTo(6.088f, 16.472f)
                curveTo(6.249f, 15.317f, 5.727f, 14.174f, 4.749f, 13.54f)
                lineTo(4.121f, 13.133f)
                lineTo(4.609f, 12.566f)
                curveTo(5.369f, 11.682f, 5.548f, 10.437f, 5.068f, 9.375f)
                lineTo(3.25f, 10.196f)
                lineTo(5.068f, 9.375f)
                lineTo(4.76f, 8.693f)
                lineTo(5.476f, 8.48f)
                curveTo(6.594f, 8.147f, 7.417f, 7.197f, 7.587f, 6.043f)
                lineTo(7.697f, 5.304f)
                lineTo(8.415f, 5.512f)
                curveTo(9.535f, 5.836f, 10.741f, 5.482f, 11.508f, 4.603f)
                close()
                // This contour is the outer edge of the rim. Each curveTo rounds one corner of the
                // scalloped outline, and the lineTo calls run the straight edges between corners.
                moveTo(20.908f, 11.262f)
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
                close()
                // This contour is the bar of the percent sign, running from around (15, 9) to
                // around (9, 15). It is 2 units wide, because its corners (15.707, 9.707) and
                // (14.293, 8.293) are 2 apart. Each end is a half circle of radius 1 made from two
                // cubic curves.
                moveTo(15.707f, 9.707f)
                curveTo(16.098f, 9.317f, 16.098f, 8.683f, 15.707f, 8.293f)
                curveTo(15.317f, 7.902f, 14.684f, 7.902f, 14.293f, 8.293f)
                lineTo(8.293f, 14.293f)
                curveTo(7.902f, 14.683f, 7.902f, 15.317f, 8.293f, 15.707f)
                curveTo(8.683f, 16.098f, 9.317f, 16.098f, 9.707f, 15.707f)
                lineTo(15.707f, 9.707f)
                close()
                // This contour is a circle of radius 1.5 centered at (9.5, 9.5). It is drawn as
                // four cubic quarter arcs whose control offset is 0.828, which is 1.5 times the
                // usual 0.552 circle factor.
                moveTo(11.0f, 9.5f)
                curveTo(11.0f, 10.328f, 10.328f, 11.0f, 9.5f, 11.0f)
                curveTo(8.672f, 11.0f, 8.0f, 10.328f, 8.0f, 9.5f)
                curveTo(8.0f, 8.672f, 8.672f, 8.0f, 9.5f, 8.0f)
                curveTo(10.328f, 8.0f, 11.0f, 8.672f, 11.0f, 9.5f)
                close()
                // This contour is the matching circle at (14.5, 14.5). It runs in the opposite
                // direction from the first circle, which makes no difference under EvenOdd.
                moveTo(14.5f, 16.0f)
                curveTo(15.328f, 16.0f, 16.0f, 15.328f, 16.0f, 14.5f)
                curveTo(16.0f, 13.672f, 15.328f, 13.0f, 14.5f, 13.0f)
                curveTo(13.672f, 13.0f, 13.0f, 13.672f, 13.0f, 14.5f)
                curveTo(13.0f, 15.328f, 13.672f, 16.0f, 14.5f, 16.0f)
                close()
            }
        }.build()
        return _LabelPercentOutlined!!
    }

/**
 * This field is null until the first read of the icon and is set once by the getter.
 */
private var _LabelPercentOutlined: ImageVector? = null
