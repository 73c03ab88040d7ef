/*
 * Builds a 24×24 dp black vector icon on first access and caches it in a private top-level
 * variable, so each later read returns the same ImageVector. The drawing is one EvenOdd-filled
 * path with four subpaths: an inner contour, an outer contour that encloses it, and two rounded
 * vertical bars. Because the first contour lies inside the second, EvenOdd leaves the area between
 * them filled and the area inside the inner one empty. The bars fall inside both contours, so they
 * are filled again.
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
 * Holds the built vector after the first getter call. It is null until then, and nothing here sets
 * it back to null.
 */
private var _cookCap: ImageVector? = null

/**
 * Cook cap icon, 24×24 dp; built once and cached.
 */
val UnaIcons.x24.CookCap: ImageVector
    get() {
        // Once the vector is built, each later read returns the cached instance and skips
        // rebuilding the path.
        if (_cookCap != null) return _cookCap!!
        // The 24 by 24 unit viewport is mapped onto 24 by 24 dp, so one path unit equals one dp at
        // the default size. Every coordinate below lies between 0 and 24.
        _cookCap = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CookCap",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // This is a single black path with no stroke. EvenOdd makes nested subpaths alternate
            // between filled and empty, which turns the two contours below into a filled ring
            // rather than a solid shape.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first subpath is the inner contour, spanning about x 4 to 20 and down to y
                // 20.0007. It lies wholly inside the second subpath, so EvenOdd cuts it out as a
                // hole.
                moveTo(13.6667f, 4.50558f)
                curveTo(13.0616f, 4.10124f, 12.33f, 3.93068f, 11.6084f, 4.02568f)
                curveTo(10.8868f, 4.12067f, 10.2244f, 4.47475f, 9.74448f, 5.02193f)
                curveTo(9.2646f, 5.5691f, 9.00001f, 6.27205f, 9.00001f, 6.99982f)
                // This is a corner of radius 1. Its control points sit about 0.5523 from the ends,
                // the usual cubic approximation of a quarter circle (0.55228 × radius).
                curveTo(9.00001f, 7.5521f, 8.5523f, 7.99982f, 8.00001f, 7.99982f)
                curveTo(7.44789f, 7.99982f, 7.00027f, 7.55236f, 7.00001f, 7.0003f)
                curveTo(6.47788f, 7.00031f, 5.96001f, 7.13664f, 5.49999f, 7.40221f)
                curveTo(4.81094f, 7.80002f, 4.30815f, 8.45524f, 4.10223f, 9.22371f)
                curveTo(3.89631f, 9.99219f, 4.00411f, 10.811f, 4.40193f, 11.5f)
                curveTo(4.79974f, 12.189f, 5.45499f, 12.6918f, 6.22354f, 12.8977f)
                curveTo(6.60875f, 13.0009f, 6.88088f, 13.3155f, 6.94857f, 13.6832f)
                curveTo(6.98194f, 13.783f, 7.00001f, 13.8897f, 7.00001f, 14.0007f)
                // The sides and base go down to y 20.0007, across to x 17, then back up to y
                // 14.0007, which gives the inner contour a 10-unit-wide flat bottom.
                verticalLineTo(20.0007f)
                horizontalLineTo(17.0f)
                verticalLineTo(14.0007f)
                curveTo(17.0f, 13.8897f, 17.0181f, 13.783f, 17.0515f, 13.6832f)
                curveTo(17.1191f, 13.3155f, 17.3913f, 13.0009f, 17.7765f, 12.8977f)
                curveTo(18.189f, 12.7872f, 18.5731f, 12.5899f, 18.9032f, 12.319f)
                curveTo(19.2333f, 12.0481f, 19.5018f, 11.7098f, 19.6906f, 11.3269f)
                curveTo(19.8795f, 10.9439f, 19.9844f, 10.525f, 19.9984f, 10.0983f)
                curveTo(20.0124f, 9.67149f, 19.9351f, 9.24665f, 19.7717f, 8.85215f)
                curveTo(19.6082f, 8.45765f, 19.3625f, 8.10258f, 19.0508f, 7.81068f)
                curveTo(18.7391f, 7.51877f, 18.3687f, 7.29677f, 17.9643f, 7.15951f)
                curveTo(17.56f, 7.02225f, 17.1309f, 6.97289f, 16.706f, 7.01475f)
                curveTo(16.281f, 7.0566f, 15.8698f, 7.1887f, 15.5f, 7.40221f)
                // A rounded turn from (15.5, 7.40) over to (14.5, 5.67), then curves back to the
                // start point (13.6667, 4.50558) before closing.
                curveTo(15.0217f, 7.67834f, 14.4101f, 7.51446f, 14.134f, 7.03616f)
                curveTo(13.8578f, 6.55786f, 14.0217f, 5.94627f, 14.5f, 5.67014f)
                curveTo(14.5487f, 5.64206f, 14.5978f, 5.61482f, 14.6472f, 5.58843f)
                curveTo(14.4162f, 5.15527f, 14.0807f, 4.78218f, 13.6667f, 4.50558f)
                close()
                // The second subpath is the outer contour, spanning about x 2 to 22 and y 1.88 to
                // 22.0007. As the outermost contour, the band between it and the first subpath is
                // what gets filled.
                moveTo(16.5901f, 5.01714f)
                curveTo(16.2101f, 4.13758f, 15.583f, 3.38059f, 14.7778f, 2.84262f)
                curveTo(13.7692f, 2.16872f, 12.55f, 1.88446f, 11.3474f, 2.04279f)
                curveTo(10.1447f, 2.20111f, 9.04065f, 2.79122f, 8.24083f, 3.7032f)
                curveTo(7.89428f, 4.09834f, 7.6151f, 4.54223f, 7.40996f, 5.01712f)
                curveTo(6.40314f, 4.9343f, 5.38705f, 5.15804f, 4.50003f, 5.67014f)
                curveTo(3.35161f, 6.33315f, 2.51361f, 7.42519f, 2.17039f, 8.70605f)
                curveTo(1.82716f, 9.98691f, 2.00685f, 11.3516f, 2.6699f, 12.5f)
                curveTo(3.20735f, 13.4309f, 4.02671f, 14.1578f, 5.00001f, 14.5825f)
                verticalLineTo(20.0007f)
                // The bottom corners have radius 2, so the control offset is 2 × 0.55228 ≈ 1.1046.
                // From (5, 20.0007), the first control point sits at y 21.1053 and the second at x
                // 5.89544.
                curveTo(5.00001f, 21.1053f, 5.89544f, 22.0007f, 7.00001f, 22.0007f)
                horizontalLineTo(17.0f)
                curveTo(18.1046f, 22.0007f, 19.0f, 21.1053f, 19.0f, 20.0007f)
                verticalLineTo(14.5825f)
                curveTo(19.4207f, 14.3989f, 19.8153f, 14.1577f, 20.172f, 13.865f)
                curveTo(20.7221f, 13.4135f, 21.1696f, 12.8498f, 21.4844f, 12.2115f)
                curveTo(21.7992f, 11.5732f, 21.974f, 10.875f, 21.9973f, 10.1637f)
                curveTo(22.0206f, 9.45238f, 21.8918f, 8.74428f, 21.6194f, 8.08675f)
                curveTo(21.347f, 7.42922f, 20.9374f, 6.83742f, 20.418f, 6.35091f)
                curveTo(19.8985f, 5.86441f, 19.2811f, 5.4944f, 18.6072f, 5.26564f)
                curveTo(17.9587f, 5.0455f, 17.2721f, 4.96103f, 16.5901f, 5.01714f)
                close()
                // The third and fourth subpaths are two bars, each 2 units wide with fully rounded
                // ends, at x 9 to 11 and x 13 to 15, over y 13.0007 to 18.0007. Each lies inside
                // both contours, so EvenOdd fills it again. Splitting the straight sides at y
                // 15.5007 does not change the shape.
                moveTo(10.0f, 13.0007f)
                curveTo(10.5523f, 13.0007f, 11.0f, 13.4484f, 11.0f, 14.0007f)
                verticalLineTo(15.5007f)
                verticalLineTo(17.0007f)
                curveTo(11.0f, 17.553f, 10.5523f, 18.0007f, 10.0f, 18.0007f)
                curveTo(9.44773f, 18.0007f, 9.00001f, 17.553f, 9.00001f, 17.0007f)
                verticalLineTo(15.5007f)
                verticalLineTo(14.0007f)
                curveTo(9.00001f, 13.4484f, 9.44773f, 13.0007f, 10.0f, 13.0007f)
                close()
                moveTo(15.0f, 14.0007f)
                curveTo(15.0f, 13.4484f, 14.5523f, 13.0007f, 14.0f, 13.0007f)
                curveTo(13.4477f, 13.0007f, 13.0f, 13.4484f, 13.0f, 14.0007f)
                verticalLineTo(15.5007f)
                verticalLineTo(17.0007f)
                curveTo(13.0f, 17.553f, 13.4477f, 18.0007f, 14.0f, 18.0007f)
                curveTo(14.5523f, 18.0007f, 15.0f, 17.553f, 15.0f, 17.0007f)
                verticalLineTo(15.5007f)
                verticalLineTo(14.0007f)
                close()
            }
        }.build()
        // The value is non-null here because the assignment above has just run.
        return _cookCap!!
    }
