/*
 * Provides a 24 by 24 vector icon as an extension property on UnaIcons.x24, built lazily and
 * cached in a private file-level variable. The getter checks the cache, and on first access builds
 * an ImageVector with one black path filled by the even-odd rule. The path draws a notched grid of
 * small square cells with two rounded outer corners, plus a scalloped badge in the lower right
 * that holds a slash and two dots shaped like a percent sign. Later reads return the cached
 * instance without rebuilding.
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
 * Reads go through this getter, so the path data is parsed into an ImageVector only when the icon
 * is first used.
 */
val UnaIcons.x24.MarkDatamatrixPercent: ImageVector
    get() {
        if (_markDatamatrixPercent != null) {
            // The not-null assertion is needed because a top-level var cannot be smart-cast after
            // the null check.
            return _markDatamatrixPercent!!
        }
        // The built vector is stored before returning. Because the viewport and default size are
        // both 24, one path unit maps to 1 dp at default size. The name string only labels the
        // vector.
        _markDatamatrixPercent = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MarkDatamatrixPercent",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // With PathFillType.EvenOdd, each point's fill depends on how many subpaths enclose
            // it. The slash and dots lie inside the badge outline, so they show as transparent
            // gaps rather than solid shapes.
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
                // The first subpath traces the grid's stepped outer edge. It starts at (5,4), runs
                // down the left side and along the bottom, zigzags through the interior notches,
                // and comes back along the top.
                moveTo(5.0f, 4.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(4.0f)
                verticalLineTo(19.0f)
                // Rounds the bottom-left corner with radius 2: from (3,19) to (5,21), with control
                // points offset by 1.1046, which is about 0.5523 times 2, the usual cubic
                // approximation of a quarter circle.
                curveTo(3.0f, 20.1046f, 3.89543f, 21.0f, 5.0f, 21.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(15.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(11.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(7.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(7.0f)
                verticalLineTo(5.0f)
                // Rounds the top-right corner the same way, from (21,5) to (19,3).
                curveTo(21.0f, 3.89543f, 20.1046f, 3.0f, 19.0f, 3.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(11.0f)
                horizontalLineTo(9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(4.0f)
                close()
                // Two 2-unit cells, (7–9, 5–7) and (5–7, 7–9), that touch only at the corner
                // (7,7).
                moveTo(9.0f, 7.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(9.0f)
                close()
                // A 4 by 2 cell spanning x 11–15, y 5–7.
                moveTo(11.0f, 7.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(11.0f)
                close()
                // A 2 by 2 cell at x 9–11, y 7–9, which shares its top-left corner point with the
                // previous cell.
                moveTo(11.0f, 7.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(7.0f)
                close()
                // A 2 by 4 cell at x 5–7, y 13–17 on the left edge.
                moveTo(7.0f, 13.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(15.0f)
                verticalLineTo(13.0f)
                close()
                // The badge outline starts at its top point and goes clockwise. Curves that round
                // each outer point alternate with curves through each inner valley, joined by
                // short straight lines, for example from (15.66,9.34) over the top to
                // (17.17,9.34).
                moveTo(15.6608f, 9.34216f)
                curveTo(16.0593f, 8.88595f, 16.7687f, 8.88594f, 17.1672f, 9.34216f)
                lineTo(17.7529f, 10.0128f)
                curveTo(18.0086f, 10.3055f, 18.4107f, 10.4236f, 18.784f, 10.3155f)
                lineTo(19.6393f, 10.0681f)
                curveTo(20.2212f, 9.89969f, 20.818f, 10.2832f, 20.9065f, 10.8824f)
                lineTo(21.0367f, 11.7633f)
                curveTo(21.0935f, 12.1477f, 21.368f, 12.4645f, 21.7405f, 12.5754f)
                lineTo(22.5938f, 12.8297f)
                curveTo(23.1743f, 13.0026f, 23.469f, 13.6479f, 23.2195f, 14.1999f)
                lineTo(22.8529f, 15.0112f)
                curveTo(22.6928f, 15.3654f, 22.7524f, 15.7802f, 23.0058f, 16.075f)
                lineTo(23.5862f, 16.7502f)
                curveTo(23.9811f, 17.2095f, 23.8801f, 17.9117f, 23.3719f, 18.2412f)
                lineTo(22.6247f, 18.7255f)
                curveTo(22.2986f, 18.9369f, 22.1245f, 19.3181f, 22.1783f, 19.703f)
                lineTo(22.3015f, 20.5849f)
                curveTo(22.3854f, 21.1848f, 21.9208f, 21.7209f, 21.3151f, 21.7233f)
                lineTo(20.4247f, 21.7268f)
                curveTo(20.036f, 21.7283f, 19.6835f, 21.9549f, 19.5206f, 22.3078f)
                lineTo(19.1476f, 23.1162f)
                curveTo(18.8938f, 23.6662f, 18.2131f, 23.8661f, 17.7023f, 23.5406f)
                lineTo(16.9513f, 23.0622f)
                curveTo(16.6235f, 22.8534f, 16.2044f, 22.8534f, 15.8767f, 23.0622f)
                lineTo(15.1257f, 23.5406f)
                curveTo(14.6149f, 23.8661f, 13.9342f, 23.6662f, 13.6804f, 23.1162f)
                lineTo(13.3073f, 22.3078f)
                curveTo(13.1445f, 21.9549f, 12.7919f, 21.7283f, 12.4033f, 21.7268f)
                lineTo(11.5129f, 21.7233f)
                curveTo(10.9072f, 21.7209f, 10.4426f, 21.1848f, 10.5265f, 20.5849f)
                lineTo(10.6497f, 19.703f)
                curveTo(10.7035f, 19.3181f, 10.5294f, 18.9369f, 10.2033f, 18.7255f)
                lineTo(9.45613f, 18.2412f)
                curveTo(8.94785f, 17.9117f, 8.84689f, 17.2095f, 9.24176f, 16.7502f)
                lineTo(9.82219f, 16.075f)
                curveTo(10.0755f, 15.7802f, 10.1352f, 15.3654f, 9.97513f, 15.0112f)
                lineTo(9.60844f, 14.1999f)
                curveTo(9.35898f, 13.6479f, 9.65366f, 13.0026f, 10.2342f, 12.8297f)
                lineTo(11.0875f, 12.5754f)
                curveTo(11.46f, 12.4645f, 11.7344f, 12.1477f, 11.7913f, 11.7633f)
                lineTo(11.9215f, 10.8824f)
                curveTo(12.01f, 10.2832f, 12.6068f, 9.89969f, 13.1887f, 10.0681f)
                lineTo(14.044f, 10.3155f)
                curveTo(14.4173f, 10.4236f, 14.8194f, 10.3055f, 15.0751f, 10.0128f)
                lineTo(15.6608f, 9.34216f)
                close()
                // The slash is a filled capsule, not a stroke. Its ends are half-circles of radius
                // about 0.75, for example 19.4443 − 18.3837 = 1.06 ≈ 0.75·√2, so the bar is about
                // 1.5 units thick and runs from (13.38,19.51) to (19.44,13.45).
                moveTo(19.4443f, 13.4495f)
                curveTo(19.7372f, 13.7424f, 19.7372f, 14.2173f, 19.4443f, 14.5102f)
                lineTo(14.4443f, 19.5102f)
                curveTo(14.1514f, 19.8031f, 13.6766f, 19.8031f, 13.3837f, 19.5102f)
                curveTo(13.0908f, 19.2173f, 13.0908f, 18.7424f, 13.3837f, 18.4495f)
                lineTo(18.3837f, 13.4495f)
                curveTo(18.6766f, 13.1566f, 19.1514f, 13.1566f, 19.4443f, 13.4495f)
                close()
                // The upper-left dot is a circle of radius 1 centred at (14.414,14.4799), made of
                // four quarter-circle curves that start at its rightmost point.
                moveTo(15.414f, 14.4799f)
                curveTo(15.414f, 15.0321f, 14.9663f, 15.4799f, 14.414f, 15.4799f)
                curveTo(13.8617f, 15.4799f, 13.414f, 15.0321f, 13.414f, 14.4799f)
                curveTo(13.414f, 13.9276f, 13.8617f, 13.4799f, 14.414f, 13.4799f)
                curveTo(14.9663f, 13.4799f, 15.414f, 13.9276f, 15.414f, 14.4799f)
                close()
                // The lower-right dot is a radius-1 circle centred at (18.414,18.4799), traced
                // from its bottom point. Under even-odd filling, winding direction does not change
                // the result, so it still cuts a hole.
                moveTo(18.414f, 19.4799f)
                curveTo(18.9663f, 19.4799f, 19.414f, 19.0321f, 19.414f, 18.4799f)
                curveTo(19.414f, 17.9276f, 18.9663f, 17.4799f, 18.414f, 17.4799f)
                curveTo(17.8617f, 17.4799f, 17.414f, 17.9276f, 17.414f, 18.4799f)
                curveTo(17.414f, 19.0321f, 17.8617f, 19.4799f, 18.414f, 19.4799f)
                close()
            }
        }.build()
        // The cache was assigned just above, so the assertion cannot fail on this path.
        return _markDatamatrixPercent!!
    }

/**
 * Cache field that backs the icon property: it is null until the first read, then holds the built
 * vector. The suppression lets the underscore-prefixed name pass lint.
 */
@Suppress("ObjectPropertyName", "ktlint:standard:backing-property-naming")
private var _markDatamatrixPercent: ImageVector? = null
