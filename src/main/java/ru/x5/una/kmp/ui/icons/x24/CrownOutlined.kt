/*
 * Exposes a 24 by 24 outlined crown icon on UnaIcons.x24, built on the first read and then
 * returned from a private file-level cache. The outline is one path of two closed contours, an
 * inner crown and an outer crown, filled with the even-odd rule. Only the band between the two
 * contours is painted.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.CrownOutlined: ImageVector
    get() {
        if (_crownOutlined != null) {
            return _crownOutlined!!
        }
        _crownOutlined = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CrownOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Both contours run in the same direction, so NonZero would give the inner area a
            // winding count of two and fill it solid. EvenOdd counts it as enclosed twice and
            // leaves it empty.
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
                // The inner contour has its apex at (12.0168, 6.59447) and its base at y 18.0039.
                // That base sits two units above the outer base at y 20.0039, which sets the
                // outline's thickness along the bottom.
                moveTo(12.0168f, 6.59447f)
                lineTo(9.95302f, 10.8626f)
                curveTo(9.13334f, 12.5579f, 7.05876f, 13.0176f, 5.61558f, 12.0757f)
                lineTo(6.77367f, 18.0039f)
                horizontalLineTo(17.2565f)
                lineTo(18.4014f, 12.0799f)
                curveTo(16.9593f, 13.0092f, 14.8954f, 12.5479f, 14.0781f, 10.8576f)
                lineTo(12.0168f, 6.59447f)
                close()
                // The outer contour traces the same silhouette as the filled crown, with x values
                // offset by less than 0.0001. The filled and outlined variants therefore line up
                // when swapped.
                moveTo(11.1165f, 3.86193f)
                lineTo(8.15246f, 9.99202f)
                curveTo(7.82299f, 10.6734f, 6.88532f, 10.756f, 6.44183f, 10.1427f)
                lineTo(4.66337f, 7.68315f)
                curveTo(4.03531f, 6.81456f, 2.66607f, 7.40884f, 2.87158f, 8.46083f)
                lineTo(4.96868f, 19.1956f)
                curveTo(5.0604f, 19.6651f, 5.47176f, 20.0039f, 5.95013f, 20.0039f)
                horizontalLineTo(18.0817f)
                curveTo(18.5609f, 20.0039f, 18.9727f, 19.664f, 19.0636f, 19.1936f)
                lineTo(21.1356f, 8.47237f)
                curveTo(21.3391f, 7.41948f, 19.9676f, 6.82821f, 19.3418f, 7.69904f)
                lineTo(17.591f, 10.1353f)
                curveTo(17.1486f, 10.7509f, 16.2087f, 10.6695f, 15.8787f, 9.98699f)
                lineTo(12.9171f, 3.86193f)
                curveTo(12.553f, 3.10901f, 11.4806f, 3.10901f, 11.1165f, 3.86193f)
                close()
            }
        }.build()

        return _crownOutlined!!
    }

private var _crownOutlined: ImageVector? = null
