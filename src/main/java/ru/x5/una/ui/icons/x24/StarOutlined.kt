/*
 * Defines a 24-by-24 outlined star as a Compose ImageVector, exposed as an extension property on
 * UnaIcons.x24. The first read of the getter builds the vector and caches it in a file-private
 * field, and later reads return that instance. The outline comes from two star contours in one
 * path: the even-odd fill rule cuts the inner one out of the outer one. A private preview shows it
 * through a Material3 Icon in UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Stays null until StarOutlined is first read; from then on it holds the built vector, and every
 * read returns that same object.
 */
private var _starOutlined: ImageVector? = null

public val UnaIcons.x24.StarOutlined: ImageVector
    get() {
        if (_starOutlined != null) {
            return _starOutlined!!
        }
        _starOutlined = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.StarOutlined",
                defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f,
                viewportHeight = 24.0f).apply {
            // Even-odd filling is what turns this into an outline. Points inside both contours
            // cross two edges and stay unfilled, so only the band between the outer and inner star
            // is painted.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The outer contour uses the same points as the filled star but runs in the
                // opposite direction, with each curveTo rounding one tip.
                moveTo(10.6379f, 2.56546f)
                curveTo(11.174f, 1.40315f, 12.826f, 1.40315f, 13.3621f, 2.56546f)
                lineTo(15.495f, 7.18955f)
                lineTo(20.5518f, 7.78912f)
                curveTo(21.8229f, 7.93983f, 22.3334f, 9.51091f, 21.3937f, 10.38f)
                lineTo(17.655f, 13.8374f)
                lineTo(18.6474f, 18.832f)
                curveTo(18.8969f, 20.0875f, 17.5604f, 21.0585f, 16.4435f, 20.4333f)
                lineTo(12.0f, 17.946f)
                lineTo(7.55647f, 20.4333f)
                curveTo(6.43955f, 21.0585f, 5.10311f, 20.0875f, 5.35257f, 18.832f)
                lineTo(6.345f, 13.8374f)
                lineTo(2.60632f, 10.38f)
                curveTo(1.66657f, 9.51091f, 2.17705f, 7.93983f, 3.44814f, 7.78912f)
                lineTo(8.50501f, 7.18955f)
                lineTo(10.6379f, 2.56546f)
                close()
                // The inner contour starts at its top tip, (12, 4.38748). That is about 1.8 units
                // below y 2.56546, where the outer tip's rounding begins, and this gap sets how
                // thick the band is at the top.
                moveTo(12.0f, 4.38748f)
                lineTo(10.2039f, 8.28139f)
                // On the inner contour the curves round the concave corners beside each tip. The
                // inner tips themselves, such as (4.76008, 9.64758), are left sharp.
                curveTo(9.9854f, 8.7551f, 9.53647f, 9.08126f, 9.01843f, 9.14269f)
                lineTo(4.76008f, 9.64758f)
                lineTo(7.90838f, 12.559f)
                curveTo(8.29139f, 12.9132f, 8.46286f, 13.441f, 8.3612f, 13.9527f)
                lineTo(7.52548f, 18.1586f)
                lineTo(11.2673f, 16.0641f)
                curveTo(11.7225f, 15.8093f, 12.2774f, 15.8093f, 12.7326f, 16.0641f)
                lineTo(16.4745f, 18.1586f)
                lineTo(15.6388f, 13.9527f)
                curveTo(15.5371f, 13.441f, 15.7086f, 12.9132f, 16.0916f, 12.559f)
                lineTo(19.2399f, 9.64758f)
                lineTo(14.9815f, 9.14269f)
                curveTo(14.4635f, 9.08126f, 14.0146f, 8.7551f, 13.7961f, 8.28139f)
                lineTo(12.0f, 4.38748f)
                close()
            }
        }
        .build()
        return _starOutlined!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // Renders the outlined icon inside the theme so it can be checked in the IDE preview; the
        // null description marks it as decorative.
        Icon(imageVector = UnaIcons.x24.StarOutlined, contentDescription = null)
    }
}
