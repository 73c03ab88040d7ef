/*
 * Builds a 24-by-24 dp vector icon once and exposes it as an extension property on UnaIcons.x24,
 * caching it in a private file-level field. It is made of two paths: a filled oval ring on the
 * left half, and a stroked horizontal line with a left-pointing arrowhead on the right half.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Lazily builds the vector and returns it. Later reads return the cached instance.
 */
public val UnaIcons.x24.Reset3: ImageVector
    get() {
        if (_reset3 != null) {
            return _reset3!!
        }
        _reset3 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Reset3",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With NonZero filling, the inner oval becomes a hole only because it winds in the
            // opposite direction to the outer oval.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer oval spans about x 1.88 to 11.13 and y 5.13 to 18.18. It is traced
                // bottom, left, top, right, which is clockwise on screen.
                moveTo(6.50352f, 18.180f)
                curveTo(5.00352f, 18.180f, 3.85752f, 17.616f, 3.06552f, 16.488f)
                curveTo(2.27352f, 15.348f, 1.87752f, 13.728f, 1.87752f, 11.628f)
                curveTo(1.87752f, 10.212f, 2.05152f, 9.024f, 2.39952f, 8.064f)
                curveTo(2.75952f, 7.092f, 3.28152f, 6.360f, 3.96552f, 5.868f)
                curveTo(4.66152f, 5.376f, 5.50752f, 5.130f, 6.50352f, 5.130f)
                curveTo(8.01552f, 5.130f, 9.16152f, 5.682f, 9.94152f, 6.786f)
                curveTo(10.7335f, 7.890f, 11.1295f, 9.498f, 11.1295f, 11.610f)
                curveTo(11.1295f, 13.014f, 10.9495f, 14.208f, 10.5895f, 15.192f)
                curveTo(10.2415f, 16.164f, 9.72552f, 16.908f, 9.04152f, 17.424f)
                curveTo(8.35752f, 17.928f, 7.51152f, 18.180f, 6.50352f, 18.180f)
                close()
                // The inner oval spans about x 4.11 to 8.90 and y 7.02 to 16.29. It is traced
                // bottom, right, top, left, which is counter-clockwise, so its winding cancels the
                // outer oval's winding and the region is left empty.
                moveTo(6.50352f, 16.290f)
                curveTo(7.31952f, 16.290f, 7.91952f, 15.912f, 8.30352f, 15.156f)
                curveTo(8.69952f, 14.400f, 8.89752f, 13.218f, 8.89752f, 11.610f)
                curveTo(8.89752f, 10.002f, 8.69952f, 8.838f, 8.30352f, 8.118f)
                curveTo(7.91952f, 7.386f, 7.31952f, 7.020f, 6.50352f, 7.020f)
                curveTo(5.69952f, 7.020f, 5.09952f, 7.386f, 4.70352f, 8.118f)
                curveTo(4.30752f, 8.838f, 4.10952f, 10.002f, 4.10952f, 11.610f)
                curveTo(4.10952f, 13.218f, 4.30752f, 14.400f, 4.70352f, 15.156f)
                curveTo(5.09952f, 15.912f, 5.69952f, 16.290f, 6.50352f, 16.290f)
                close()
            }
            // This path is stroked only, 2 units wide, with round caps and joins, so the ends of
            // the line and the arrowhead tips are rounded.
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The shaft runs from x 22 to x 13.5 along the vertical centre.
                moveTo(22.0f, 12.0f)
                horizontalLineTo(13.5f)
                // Each arm starts with its own moveTo at the shaft's left end. The two arms, to
                // (16.5, 9) and (16.5, 15), form a 90-degree arrowhead pointing left.
                moveTo(13.5f, 12.0f)
                lineTo(16.5f, 9.0f)
                moveTo(13.5f, 12.0f)
                lineTo(16.5f, 15.0f)
            }
        }.build()

        return _reset3!!
    }

/**
 * Stays null until the first read of Reset3 stores the built vector.
 */
private var _reset3: ImageVector? = null

@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.Reset3, contentDescription = null)
    }
}
