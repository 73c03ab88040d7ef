/*
 * Defines a 24-unit vector icon as an extension property on UnaIcons.x24, plus a design-time
 * preview of it. The getter builds the ImageVector on first access, stores it in a private
 * file-level variable, and returns that same instance on later accesses. The one black path has
 * five closed contours: an outer and an inner rounded square that form a frame, two round dots,
 * and a curved band below them.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * When the cached value is null, the getter builds the vector, assigns it to the cache and returns
 * it. After that it returns the stored instance without building again.
 */
public val UnaIcons.x24.SmileSqNeutral: ImageVector
    get() {
        if (_smileSqNeutral != null) {
            return _smileSqNeutral!!
        }
        // The viewport is 24 by 24, which matches the 24.dp default size. At the default size, one
        // path unit therefore equals one dp.
        _smileSqNeutral = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SmileSqNeutral", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // With the EvenOdd rule, the inner rounded square lies inside the outer one and is
            // left unfilled, so a frame 2 units wide remains. The dots and the band fall inside
            // that hole and are filled. The black colour is the path's own fill. Icon applies its
            // tint on top of it.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The inner rounded square spans 4 to 20 on both axes with corner radius 2. Its
                // control points sit at 4.89543, which is 2 × (1 − 0.5523) ≈ 0.895 in from each
                // corner, giving the usual cubic approximation of a quarter circle.
                moveTo(4.0f, 6.0f)
                curveTo(4.0f, 4.89543f, 4.89543f, 4.0f, 6.0f, 4.0f)
                horizontalLineTo(18.0f)
                curveTo(19.1046f, 4.0f, 20.0f, 4.89543f, 20.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(20.0f, 19.1046f, 19.1046f, 20.0f, 18.0f, 20.0f)
                horizontalLineTo(6.0f)
                curveTo(4.89543f, 20.0f, 4.0f, 19.1046f, 4.0f, 18.0f)
                verticalLineTo(6.0f)
                close()
                // The outer rounded square spans 2 to 22 with corner radius 4. Its control offset
                // is 4 × 0.5523 ≈ 2.209, as in 3.79086 and 20.2091.
                moveTo(6.0f, 2.0f)
                curveTo(3.79086f, 2.0f, 2.0f, 3.79086f, 2.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(2.0f, 20.2091f, 3.79086f, 22.0f, 6.0f, 22.0f)
                horizontalLineTo(18.0f)
                curveTo(20.2091f, 22.0f, 22.0f, 20.2091f, 22.0f, 18.0f)
                verticalLineTo(6.0f)
                curveTo(22.0f, 3.79086f, 20.2091f, 2.0f, 18.0f, 2.0f)
                horizontalLineTo(6.0f)
                close()
                // The left dot is built from four quarter-circle curves, with centre (7.5, 7.5)
                // and radius 1.5.
                moveTo(7.5f, 9.0f)
                curveTo(8.32843f, 9.0f, 9.0f, 8.32843f, 9.0f, 7.5f)
                curveTo(9.0f, 6.67157f, 8.32843f, 6.0f, 7.5f, 6.0f)
                curveTo(6.67157f, 6.0f, 6.0f, 6.67157f, 6.0f, 7.5f)
                curveTo(6.0f, 8.32843f, 6.67157f, 9.0f, 7.5f, 9.0f)
                close()
                // The right dot uses the same shape, centred at (16.5, 7.5).
                moveTo(18.0f, 7.5f)
                curveTo(18.0f, 8.32843f, 17.3284f, 9.0f, 16.5f, 9.0f)
                curveTo(15.6716f, 9.0f, 15.0f, 8.32843f, 15.0f, 7.5f)
                curveTo(15.0f, 6.67157f, 15.6716f, 6.0f, 16.5f, 6.0f)
                curveTo(17.3284f, 6.0f, 18.0f, 6.67157f, 18.0f, 7.5f)
                close()
                // The band's outer edge is a radius-6 arc from (6,12) through (12,18) to (18,12).
                // Its inner edge is a radius-4 arc from (16,12) through (12,16) back to (8,12).
                // Both ends are capped by semicircles of radius 1, centred at (17,12) and (7,12).
                moveTo(8.00024f, 12.0f)
                curveTo(8.00024f, 11.4477f, 7.55253f, 11.0f, 7.00024f, 11.0f)
                curveTo(6.44796f, 11.0f, 6.00024f, 11.4477f, 6.00024f, 12.0f)
                curveTo(6.00024f, 13.5913f, 6.63238f, 15.1174f, 7.7576f, 16.2426f)
                curveTo(8.88282f, 17.3679f, 10.4089f, 18.0f, 12.0002f, 18.0f)
                curveTo(13.5915f, 18.0f, 15.1177f, 17.3679f, 16.2429f, 16.2426f)
                curveTo(17.3681f, 15.1174f, 18.0002f, 13.5913f, 18.0002f, 12.0f)
                curveTo(18.0002f, 11.4477f, 17.5525f, 11.0f, 17.0002f, 11.0f)
                curveTo(16.448f, 11.0f, 16.0002f, 11.4477f, 16.0002f, 12.0f)
                curveTo(16.0002f, 13.0609f, 15.5788f, 14.0783f, 14.8287f, 14.8284f)
                curveTo(14.0785f, 15.5786f, 13.0611f, 16.0f, 12.0002f, 16.0f)
                curveTo(10.9394f, 16.0f, 9.92196f, 15.5786f, 9.17182f, 14.8284f)
                curveTo(8.42167f, 14.0783f, 8.00024f, 13.0609f, 8.00024f, 12.0f)
                close()
            }
        }
            .build()
        return _smileSqNeutral!!
    }

/**
 * This holds the built icon and stays null until the getter is first read.
 */
private var _smileSqNeutral: ImageVector? = null

/**
 * The preview draws the icon at 48.dp, twice its 24.dp default, inside the UnaThemeV2 theme.
 */
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.SmileSqNeutral,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
        )
    }
}
