/*
 * Builds a 24 by 24 dp vector icon of a head-and-shoulders figure with a right-pointing arrow at
 * its lower right, and exposes it as an extension property on UnaIcons.x24. The getter builds the
 * ImageVector on its first read, keeps it in a private file-level variable and returns that same
 * instance on every later read.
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

public val UnaIcons.x24.PersonArrowRight: ImageVector
    get() {
        // The check is followed by !! because the compiler does not smart-cast a mutable top-level
        // property.
        if (_personArrowRight != null) {
            return _personArrowRight!!
        }
        // Viewport and default size are both 24, so one path unit equals one dp at the default
        // size.
        _personArrowRight = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PersonArrowRight",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // One filled path with no stroke draws every shape. EvenOdd filling is what turns the
            // two nested head circles into a ring instead of a solid disc.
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
                // Inner circle of radius 3 centred at (12, 8); under EvenOdd it cuts the hole in
                // the head.
                moveTo(12f, 5f)
                curveTo(10.3432f, 5f, 9.00002f, 6.34315f, 9.00002f, 8f)
                curveTo(9.00002f, 9.65685f, 10.3432f, 11f, 12f, 11f)
                curveTo(13.6569f, 11f, 15f, 9.65685f, 15f, 8f)
                curveTo(15f, 6.34315f, 13.6569f, 5f, 12f, 5f)
                close()
                // Outer circle of radius 5 on the same centre, leaving a head ring 2 units thick.
                moveTo(7.00002f, 8f)
                curveTo(7.00002f, 5.23858f, 9.2386f, 3f, 12f, 3f)
                curveTo(14.7614f, 3f, 17f, 5.23858f, 17f, 8f)
                curveTo(17f, 10.7614f, 14.7614f, 13f, 12f, 13f)
                curveTo(9.2386f, 13f, 7.00002f, 10.7614f, 7.00002f, 8f)
                close()
                // Shoulder arc from about (14.3, 14.3) down to (4.2, 18.5), with rounded tips of
                // radius about 1 at both ends.
                moveTo(14.3294f, 14.3067f)
                curveTo(12.4157f, 13.7939f, 10.3863f, 13.9269f, 8.55588f, 14.6851f)
                curveTo(6.72548f, 15.4433f, 5.1964f, 16.7842f, 4.2058f, 18.5f)
                curveTo(3.92966f, 18.9783f, 4.09353f, 19.5899f, 4.57182f, 19.866f)
                curveTo(5.05011f, 20.1422f, 5.66171f, 19.9783f, 5.93785f, 19.5f)
                curveTo(6.70832f, 18.1655f, 7.8976f, 17.1225f, 9.32124f, 16.5328f)
                curveTo(10.7449f, 15.9432f, 12.3233f, 15.8397f, 13.8118f, 16.2385f)
                curveTo(14.3452f, 16.3815f, 14.8936f, 16.0649f, 15.0365f, 15.5314f)
                curveTo(15.1794f, 14.9979f, 14.8629f, 14.4496f, 14.3294f, 14.3067f)
                close()
                // Arrow head with its tip near (21.7, 19) and a shaft running left from x 18.59 to
                // x 14 between y 18 and y 20, its left end rounded with radius 1.
                moveTo(19.2071f, 15.7929f)
                lineTo(21.7071f, 18.2929f)
                curveTo(22.0976f, 18.6834f, 22.0976f, 19.3166f, 21.7071f, 19.7071f)
                lineTo(19.2071f, 22.2071f)
                curveTo(18.8166f, 22.5976f, 18.1834f, 22.5976f, 17.7929f, 22.2071f)
                curveTo(17.4024f, 21.8166f, 17.4024f, 21.1834f, 17.7929f, 20.7929f)
                lineTo(18.5858f, 20f)
                horizontalLineTo(14f)
                curveTo(13.4477f, 20f, 13f, 19.5523f, 13f, 19f)
                curveTo(13f, 18.4477f, 13.4477f, 18f, 14f, 18f)
                horizontalLineTo(18.5858f)
                lineTo(17.7929f, 17.2071f)
                curveTo(17.4024f, 16.8166f, 17.4024f, 16.1834f, 17.7929f, 15.7929f)
                curveTo(18.1834f, 15.4024f, 18.8166f, 15.4024f, 19.2071f, 15.7929f)
                close()
            }
        }.build()

        return _personArrowRight!!
    }

/**
 * Cache read and written only by the getter above; null until the first read.
 */
private var _personArrowRight: ImageVector? = null
