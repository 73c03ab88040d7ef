/*
 * Builds a 24 dp vector icon once, on first access, and caches it in a private file-level field so
 * later reads reuse the same ImageVector. The image is one solid black path with two closed
 * subpaths: a curved band about two units thick with rounded ends, and an upward-pointing arrow
 * below it. The builder, the path and the final build run only when the cache is still null.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the getter first runs, then holds the built vector; nothing else in this file writes
 * it.
 */
private var _cloudUpload: ImageVector? = null

/**
 * The Elvis operator returns the cached vector when there is one; otherwise the builder chain runs
 * and `also` stores the result before returning it.
 */
val UnaIcons.x24.CloudUpload: ImageVector
    get() = _cloudUpload ?: ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CloudUpload",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        // Only the fill is drawn, because stroke is null, so the stroke width, cap, join and miter
        // values here have no visible effect. Even-odd fill paints the regions enclosed by an odd
        // number of contours.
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
            // The outer edge runs from the upper left around the top and right, then ends in a
            // rounded cap.
            moveTo(6.24719f, 3.64703f)
            curveTo(7.53862f, 3.1121f, 8.94205f, 2.90392f, 10.3331f, 3.04093f)
            curveTo(11.7243f, 3.17795f, 13.0601f, 3.65592f, 14.2224f, 4.43251f)
            curveTo(15.3846f, 5.20911f, 16.3374f, 6.26035f, 16.9963f, 7.49313f)
            curveTo(17.2546f, 7.9763f, 17.4646f, 8.48151f, 17.6245f, 9.00141f)
            curveTo(18.7912f, 9.02781f, 19.9206f, 9.42479f, 20.8482f, 10.1366f)
            curveTo(21.8087f, 10.8736f, 22.4992f, 11.907f, 22.8126f, 13.0765f)
            curveTo(23.126f, 14.246f, 23.0447f, 15.4862f, 22.5813f, 16.6048f)
            curveTo(22.118f, 17.7233f, 21.2985f, 18.6578f, 20.25f, 19.2631f)
            curveTo(19.7717f, 19.5393f, 19.1601f, 19.3754f, 18.884f, 18.8971f)
            curveTo(18.6078f, 18.4188f, 18.7717f, 17.8072f, 19.25f, 17.5311f)
            curveTo(19.9172f, 17.1459f, 20.4387f, 16.5512f, 20.7336f, 15.8394f)
            curveTo(21.0284f, 15.1276f, 21.0802f, 14.3384f, 20.8807f, 13.5941f)
            curveTo(20.6813f, 12.8499f, 20.2419f, 12.1923f, 19.6307f, 11.7233f)
            curveTo(19.1493f, 11.3539f, 18.5826f, 11.1178f, 17.9872f, 11.0341f)
            // The path turns back along the inner edge here, about two units inside the outer
            // edge.
            curveTo(17.9957f, 11.189f, 18.0f, 11.3444f, 18.0f, 11.5f)
            // This semicircle of radius 1 around (17, 11.5) rounds the band's inner end and sets
            // its thickness at 2 units.
            curveTo(18.0f, 12.0523f, 17.5523f, 12.5f, 17.0f, 12.5f)
            curveTo(16.4477f, 12.5f, 16.0f, 12.0523f, 16.0f, 11.5f)
            curveTo(16.0f, 10.4311f, 15.7364f, 9.37864f, 15.2325f, 8.43593f)
            curveTo(14.7286f, 7.49321f, 14.0f, 6.68932f, 13.1112f, 6.09545f)
            curveTo(12.2224f, 5.50159f, 11.2009f, 5.13608f, 10.1371f, 5.0313f)
            curveTo(9.07333f, 4.92653f, 8.00013f, 5.08572f, 7.01256f, 5.49479f)
            curveTo(6.025f, 5.90385f, 5.15356f, 6.55015f, 4.47544f, 7.37645f)
            curveTo(3.79731f, 8.20274f, 3.33344f, 9.18352f, 3.1249f, 10.2319f)
            curveTo(2.91636f, 11.2803f, 2.9696f, 12.364f, 3.27989f, 13.3869f)
            curveTo(3.59019f, 14.4098f, 4.14796f, 15.3403f, 4.90381f, 16.0962f)
            // A second radius-1 cap around roughly (4.2, 16.8) closes the lower-left end before
            // the outer edge returns to the start point.
            curveTo(5.29433f, 16.4867f, 5.29433f, 17.1199f, 4.90381f, 17.5104f)
            curveTo(4.51328f, 17.9009f, 3.88012f, 17.9009f, 3.4896f, 17.5104f)
            curveTo(2.50118f, 16.522f, 1.77178f, 15.3051f, 1.36601f, 13.9674f)
            curveTo(0.960241f, 12.6298f, 0.890625f, 11.2127f, 1.16333f, 9.84174f)
            curveTo(1.43603f, 8.47076f, 2.04264f, 7.1882f, 2.92942f, 6.10766f)
            curveTo(3.81619f, 5.02712f, 4.95577f, 4.18196f, 6.24719f, 3.64703f)
            close()
            // The second subpath starts just right of the arrow tip at (12, 12.29) and traces the
            // arrow's outline.
            moveTo(12.7071f, 12.2929f)
            curveTo(12.3166f, 11.9024f, 11.6834f, 11.9024f, 11.2929f, 12.2929f)
            lineTo(7.29289f, 16.2929f)
            curveTo(6.90237f, 16.6834f, 6.90237f, 17.3166f, 7.29289f, 17.7071f)
            curveTo(7.68342f, 18.0976f, 8.31658f, 18.0976f, 8.70711f, 17.7071f)
            // The arm's inner edge meets the shaft's left side at y = 15.4142; the shaft spans x
            // 11 to 13 and ends in a rounded bottom at y 21–22.
            lineTo(11.0f, 15.4142f)
            verticalLineTo(21.0f)
            curveTo(11.0f, 21.5523f, 11.4477f, 22.0f, 12.0f, 22.0f)
            curveTo(12.5523f, 22.0f, 13.0f, 21.5523f, 13.0f, 21.0f)
            verticalLineTo(15.4142f)
            lineTo(15.2929f, 17.7071f)
            curveTo(15.6834f, 18.0976f, 16.3166f, 18.0976f, 16.7071f, 17.7071f)
            curveTo(17.0976f, 17.3166f, 17.0976f, 16.6834f, 16.7071f, 16.2929f)
            lineTo(12.7071f, 12.2929f)
            // Closing returns to the tip, which completes the arrowhead's right arm and its
            // rounded end.
            close()
        }
    }.build().also { _cloudUpload = it }
