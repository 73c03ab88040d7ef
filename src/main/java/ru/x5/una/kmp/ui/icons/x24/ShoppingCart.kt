/*
 * Supplies a 24 by 24 shopping cart icon as a Compose ImageVector through an extension property on
 * UnaIcons.x24. The getter builds the vector on its first read, keeps it in a private file-level
 * variable and returns that instance on later reads. The drawing is one black filled path: a
 * closed contour for the handle and basket, then two circular wheels.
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

private var _shoppingCart: ImageVector? = null

public val UnaIcons.x24.ShoppingCart: ImageVector
    get() {
        // A mutable top-level property can't be smart-cast, hence the !! after the null check.
        if (_shoppingCart != null) {
            return _shoppingCart!!
        }
        // Viewport and default size are both 24, so one path unit is one dp at the default size.
        _shoppingCart = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ShoppingCart",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // With no stroke, only the fill draws; the three subpaths don't overlap, so the
            // even-odd rule leaves all of them filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(3.0f, 3.0f)
                // Rounded corners are quarter circles whose control points sit 0.55228 of the
                // radius from the ends: radius 1 about (3,4) gives controls (2.44772,3) and
                // (2,3.44772).
                curveTo(2.44772f, 3.0f, 2.0f, 3.44772f, 2.0f, 4.0f)
                curveTo(2.0f, 4.55228f, 2.44772f, 5.0f, 3.0f, 5.0f)
                horizontalLineTo(5.2362f)
                lineTo(7.83427f, 14.5262f)
                curveTo(8.07157f, 15.3964f, 8.86189f, 16.0f, 9.7638f, 16.0f)
                horizontalLineTo(19.2192f)
                curveTo(20.137f, 16.0f, 20.9369f, 15.3754f, 21.1595f, 14.4851f)
                lineTo(22.6595f, 8.48507f)
                curveTo(22.9751f, 7.22278f, 22.0204f, 6.0f, 20.7192f, 6.0f)
                horizontalLineTo(11.0f)
                curveTo(10.4477f, 6.0f, 10.0f, 6.44772f, 10.0f, 7.0f)
                curveTo(10.0f, 7.55228f, 10.4477f, 8.0f, 11.0f, 8.0f)
                // From here the contour runs back along the basket's inside edge (y 8 to 14) and
                // the handle's inside slant, so basket and handle form a band about two units
                // thick.
                horizontalLineTo(20.7192f)
                lineTo(19.2192f, 14.0f)
                lineTo(9.7638f, 14.0f)
                lineTo(7.16573f, 4.47377f)
                curveTo(6.92843f, 3.60364f, 6.13811f, 3.0f, 5.2362f, 3.0f)
                horizontalLineTo(3.0f)
                close()
                // Wheel of radius 2 centred at (8,19); the next subpath repeats it at (18,19).
                moveTo(6.0f, 19.0f)
                curveTo(6.0f, 17.8954f, 6.89543f, 17.0f, 8.0f, 17.0f)
                curveTo(9.10457f, 17.0f, 10.0f, 17.8954f, 10.0f, 19.0f)
                curveTo(10.0f, 20.1046f, 9.10457f, 21.0f, 8.0f, 21.0f)
                curveTo(6.89543f, 21.0f, 6.0f, 20.1046f, 6.0f, 19.0f)
                close()
                moveTo(16.0f, 19.0f)
                curveTo(16.0f, 17.8954f, 16.8954f, 17.0f, 18.0f, 17.0f)
                curveTo(19.1046f, 17.0f, 20.0f, 17.8954f, 20.0f, 19.0f)
                curveTo(20.0f, 20.1046f, 19.1046f, 21.0f, 18.0f, 21.0f)
                curveTo(16.8954f, 21.0f, 16.0f, 20.1046f, 16.0f, 19.0f)
                close()
            }
        }.build()
        return _shoppingCart!!
    }
