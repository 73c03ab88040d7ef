/*
 * Builds a 24dp black crescent-moon outline icon as a vector the first time it is read, then keeps
 * it in a file-private cache so later reads return the same object. The shape is one filled path
 * made of two closed contours under the even-odd rule. A preview draws the icon inside the app
 * theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Stays null until the first read of MoonOutline, then holds the built vector for every later
 * read.
 */
private var _moonOutline: ImageVector? = null

val UnaIcons.x24.MoonOutline: ImageVector
    get() {
        // Later reads return the cached instance without rebuilding the path.
        if (_moonOutline != null) {
            return _moonOutline!!
        }
        // The viewport is 24 by 24 units on a 24dp default size, so one path unit equals one dp.
        _moonOutline = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MoonOutline",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // There is no stroke, so the stroke settings have no effect. The first contour lies
            // inside the second, so with even-odd filling its area stays empty and only the band
            // between them is painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Inner contour, which becomes the hollow of the crescent.
                moveTo(12.8111f, 4.22817f)
                curveTo(14.1178f, 5.79006f, 14.9055f, 7.80317f, 14.9055f, 10.0001f)
                curveTo(14.9055f, 14.6248f, 11.4172f, 18.4349f, 6.92817f, 18.9426f)
                curveTo(8.09974f, 19.6155f, 9.45741f, 20f, 10.9063f, 20f)
                curveTo(15.3245f, 20f, 18.9063f, 16.4183f, 18.9063f, 12f)
                curveTo(18.9063f, 8.23813f, 16.3097f, 5.08272f, 12.8111f, 4.22817f)
                close()
                // Outer contour. The short curves near x≈4 and x≈9.6 round off the two tips of the
                // crescent.
                moveTo(9.63486f, 2.98751f)
                curveTo(9.7656f, 2.48243f, 10.2219f, 2f, 10.9063f, 2f)
                curveTo(16.4291f, 2f, 20.9063f, 6.47715f, 20.9063f, 12f)
                curveTo(20.9063f, 17.5228f, 16.4291f, 22f, 10.9063f, 22f)
                curveTo(8.43331f, 22f, 6.16776f, 21.1011f, 4.42242f, 19.6134f)
                curveTo(3.82516f, 19.1043f, 3.81021f, 18.3518f, 4.08423f, 17.83f)
                curveTo(4.34321f, 17.3368f, 4.89077f, 16.9587f, 5.55446f, 16.9914f)
                curveTo(5.67068f, 16.9972f, 5.78771f, 17.0001f, 5.90551f, 17.0001f)
                curveTo(9.7715f, 17.0001f, 12.9055f, 13.8661f, 12.9055f, 10.0001f)
                curveTo(12.9055f, 7.72303f, 11.8194f, 5.70003f, 10.1327f, 4.42003f)
                curveTo(9.65161f, 4.0549f, 9.50975f, 3.47081f, 9.63486f, 2.98751f)
                close()
            }
        }.build()
        return _moonOutline!!
    }

/**
 * ContentScale.None draws the icon at its intrinsic 24dp size.
 */
@Preview(showSystemUi = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            contentScale = ContentScale.None,
            imageVector = UnaIcons.x24.MoonOutline,
            contentDescription = null,
        )
    }
}
