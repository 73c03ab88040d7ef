/*
 * Builds a 24×24 outlined crescent moon from two closed contours in one path and exposes it as an
 * extension property on UnaIcons.x24. Because the fill type is even-odd, the smaller contour is
 * subtracted from the larger one, so only a band of about one unit is painted. Like the filled
 * variant, it builds once on first read and then returns the cached vector.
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

/**
 * Stays null until the first read of MoonOutline fills it.
 */
private var _moonOutline: ImageVector? = null

public val UnaIcons.x24.MoonOutline: ImageVector
    get() {
        // Later reads skip the build and return the same instance.
        if (_moonOutline != null) {
            return _moonOutline!!
        }
        _moonOutline = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MoonOutline",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner contour, the hole: a crescent whose convex side is a radius-7 circle
                // around (11.9,12), reaching to 18.9, and whose concave side starts near
                // (14.9,10).
                moveTo(12.8111f, 4.22817f)
                curveTo(14.1178f, 5.79006f, 14.9055f, 7.80317f, 14.9055f, 10.0001f)
                curveTo(14.9055f, 14.6248f, 11.4172f, 18.4349f, 6.92817f, 18.9426f)
                curveTo(8.09974f, 19.6155f, 9.45741f, 20f, 10.9063f, 20f)
                curveTo(15.3245f, 20f, 18.9063f, 16.4183f, 18.9063f, 12f)
                curveTo(18.9063f, 8.23813f, 16.3097f, 5.08272f, 12.8111f, 4.22817f)
                close()
                // Outer contour: its outer arc, from (10.9,2) through (20.9,12) to (10.9,22), sits
                // one unit outside the hole's arc, which gives the stroke-like band.
                moveTo(9.63486f, 2.98751f)
                curveTo(9.7656f, 2.48243f, 10.2219f, 2f, 10.9063f, 2f)
                curveTo(16.4291f, 2f, 20.9063f, 6.47715f, 20.9063f, 12f)
                curveTo(20.9063f, 17.5228f, 16.4291f, 22f, 10.9063f, 22f)
                curveTo(8.43331f, 22f, 6.16776f, 21.1011f, 4.42242f, 19.6134f)
                // These short curves round off the lower tip of the crescent instead of ending it
                // in a sharp point.
                curveTo(3.82516f, 19.1043f, 3.81021f, 18.3518f, 4.08423f, 17.83f)
                curveTo(4.34321f, 17.3368f, 4.89077f, 16.9587f, 5.55446f, 16.9914f)
                // Inner concave edge: from (5.9,17) it follows a radius-7 circle around (5.9,10),
                // so the hole's concave side lies one unit away.
                curveTo(5.67068f, 16.9972f, 5.78771f, 17.0001f, 5.90551f, 17.0001f)
                curveTo(9.7715f, 17.0001f, 12.9055f, 13.8661f, 12.9055f, 10.0001f)
                curveTo(12.9055f, 7.72303f, 11.8194f, 5.70003f, 10.1327f, 4.42003f)
                // This rounds the upper tip near (9.6,3) and joins back to the contour's starting
                // point before closing.
                curveTo(9.65161f, 4.0549f, 9.50975f, 3.47081f, 9.63486f, 2.98751f)
                close()
            }
        }.build()
        return _moonOutline!!
    }
