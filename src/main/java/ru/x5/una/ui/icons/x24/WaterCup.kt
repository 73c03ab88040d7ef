/*
 * Builds a 24×24 black vector icon on first use, caches it, and exposes it through an extension
 * property on UnaIcons.x24, plus a private preview inside UnaThemeV2. One even-odd path carries
 * five subpaths: an outer outline and four outlines inside it. The four inner outlines become
 * holes, so only the strips between them stay filled.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Cache, null until WaterCup is first read, then reused by every later read.
 */
private var _waterCup: ImageVector? = null

val UnaIcons.x24.WaterCup: ImageVector
    get() {
        // Returns the cached instance without rebuilding the path.
        if (_waterCup != null) return _waterCup!!
        // Viewport and default size match, so one path unit is one dp at the default size.
        _waterCup = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.WaterCup",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Black fill; Material3 Icon applies its default content-color tint over it.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer subpath: a hooked strip from near (1, 1) that meets the rim at (8.39, 4).
                // From there a rim runs along y 4 from x 4 to 20, and the sides narrow to a
                // rounded bottom at y 22. The outline closes back onto the hook at (6.23, 4).
                moveTo(6.16523f, 3.83544f)
                curveTo(5.9182f, 3.22609f, 5.38745f, 2.77709f, 4.74559f, 2.63446f)
                lineTo(1.78317f, 1.97616f)
                curveTo(1.24403f, 1.85635f, 0.9041f, 1.32218f, 1.0239f, 0.783045f)
                curveTo(1.14371f, 0.243911f, 1.67788f, -0.0960226f, 2.21702f, 0.0237817f)
                lineTo(5.17944f, 0.68208f)
                curveTo(6.46316f, 0.967344f, 7.52466f, 1.86535f, 8.01871f, 3.08405f)
                lineTo(8.39002f, 3.99997f)
                horizontalLineTo(19f)
                curveTo(19.2868f, 3.99997f, 19.5598f, 4.12314f, 19.7496f, 4.33817f)
                curveTo(19.9395f, 4.5532f, 20.0278f, 4.83939f, 19.9922f, 5.124f)
                lineTo(18.2112f, 19.3721f)
                curveTo(18.0236f, 20.8734f, 16.7474f, 22f, 15.2344f, 22f)
                horizontalLineTo(8.76553f)
                curveTo(7.25257f, 22f, 5.97636f, 20.8734f, 5.7887f, 19.3721f)
                lineTo(4.00769f, 5.124f)
                curveTo(3.97212f, 4.83939f, 4.06047f, 4.5532f, 4.25029f, 4.33817f)
                curveTo(4.44012f, 4.12314f, 4.71314f, 3.99997f, 4.99997f, 3.99997f)
                horizontalLineTo(6.23192f)
                lineTo(6.16523f, 3.83544f)
                close()

                // First hole, a narrow sliver on the left between y 6 and about 11. Its right edge
                // runs from (7.04, 6) to (9.05, 10.94).
                moveTo(6.13275f, 5.99997f)
                horizontalLineTo(7.04271f)
                lineTo(9.04676f, 10.9434f)
                curveTo(8.68575f, 10.8962f, 8.31064f, 10.8223f, 7.94311f, 10.7323f)
                curveTo(7.49298f, 10.6221f, 7.09458f, 10.4984f, 6.80886f, 10.4021f)
                curveTo(6.76173f, 10.3862f, 6.71781f, 10.3711f, 6.67738f, 10.357f)
                lineTo(6.13275f, 5.99997f)
                close()

                // Second hole, the lower-left region down to y 20. Its right edge runs from (9.88,
                // 13) to (12.72, 20).
                moveTo(6.95007f, 12.5385f)
                lineTo(7.77326f, 19.124f)
                curveTo(7.83581f, 19.6244f, 8.26121f, 20f, 8.76553f, 20f)
                horizontalLineTo(12.7182f)
                lineTo(9.88028f, 12.9995f)
                curveTo(9.01942f, 13.0048f, 8.14636f, 12.8411f, 7.46758f, 12.6749f)
                curveTo(7.28631f, 12.6306f, 7.11288f, 12.5844f, 6.95007f, 12.5385f)
                close()

                // Third hole, the lower-right region. Its left edge, from (11.87, 12.58) to
                // (14.88, 20), sits about 2 units right of the second hole's edge, leaving a
                // filled diagonal band between them.
                moveTo(11.8687f, 12.5811f)
                lineTo(14.8763f, 20f)
                horizontalLineTo(15.2344f)
                curveTo(15.7387f, 20f, 16.1641f, 19.6244f, 16.2267f, 19.124f)
                lineTo(17.1437f, 11.788f)
                lineTo(16.5309f, 11.3441f)
                curveTo(15.7439f, 10.7738f, 14.5612f, 10.8327f, 13.6271f, 11.523f)
                curveTo(13.1155f, 11.901f, 12.5058f, 12.2991f, 11.8687f, 12.5811f)
                close()

                // Fourth hole, the upper-right region from y 6 down to a wavy lower edge near y
                // 9.5 to 10.7. Its left edge, from (9.2, 6) to (11.12, 10.73), pairs with the
                // first hole's edge to carry the diagonal band up to the rim. Its wavy bottom and
                // the tops of the lower holes leave a filled cross band.
                moveTo(17.4248f, 9.53895f)
                lineTo(17.8672f, 5.99997f)
                horizontalLineTo(9.20081f)
                lineTo(11.1169f, 10.7265f)
                curveTo(11.5247f, 10.5386f, 11.9789f, 10.2541f, 12.4385f, 9.91447f)
                curveTo(13.8325f, 8.8844f, 15.8261f, 8.57074f, 17.4248f, 9.53895f)
                close()
            }
        }.build()

        return _waterCup!!
    }

/**
 * Private, design-time preview only.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.WaterCup, contentDescription = null)
    }
}
