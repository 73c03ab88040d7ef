/*
 * Defines a 24×24 vector icon as a lazily built, cached extension property on UnaIcons.x24. Its
 * black even-odd path has three subpaths: a rounded outline with a notch, a small circular hole
 * inside that outline, and a separate diagonal arrow. The first getter read builds the vector into
 * _priceTagDownFilled and every later read returns that instance.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.PriceTagDownFilled: ImageVector
    get() {
        // The vector is built only while the field is still null, so repeated reads return the
        // same object.
        if (_priceTagDownFilled != null) return _priceTagDownFilled!!
        
        _priceTagDownFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PriceTagDownFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd filling turns the circle at 167 into a hole because it lies inside the
            // first outline.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(20.016900f, 12.3065f)
                // The outline detours around the point (12,13) at a radius of about 2.5, since for
                // example (10.2322,11.2322) is 1.77 units off on each axis. The arrow's rounded
                // start there has radius 1, which leaves a gap of 1.5 units so the two shapes
                // never overlap.
                lineTo(17.4295f, 14.8939f)
                lineTo(13.767800f, 11.2322f)
                curveTo(12.791500f, 10.255900f, 11.208500f, 10.255900f, 10.232200f, 11.2322f)
                curveTo(9.255920f, 12.208500f, 9.255920f, 13.791500f, 10.232200f, 14.7678f)
                lineTo(13.893900f, 18.4295f)
                lineTo(11.8717f, 20.4517f)
                curveTo(11.090700f, 21.232700f, 9.824330f, 21.232700f, 9.043280f, 20.4517f)
                lineTo(3.175840f, 14.584200f)
                curveTo(2.394790f, 13.803200f, 2.394790f, 12.536900f, 3.175840f, 11.755800f)
                lineTo(11.3210f, 3.6106f)
                curveTo(11.696100f, 3.235530f, 12.204800f, 3.024810f, 12.7353f, 3.024810f)
                lineTo(18.6027f, 3.024810f)
                curveTo(19.7073f, 3.024810f, 20.6027f, 3.920250f, 20.6027f, 5.024810f)
                verticalLineTo(10.8923f)
                curveTo(20.6027f, 11.422700f, 20.392000f, 11.931400f, 20.0169f, 12.3065f)
                close()
                // A circle centred at about (16.849,6.778) with radius 0.707, drawn as four cubic
                // arcs.
                moveTo(16.142300f, 7.48533f)
                curveTo(16.5328f, 7.875860f, 17.1659f, 7.875860f, 17.5565f, 7.48533f)
                curveTo(17.947f, 7.094810f, 17.947f, 6.461640f, 17.5565f, 6.07112f)
                curveTo(17.1659f, 5.680600f, 16.5328f, 5.680600f, 16.142300f, 6.07112f)
                curveTo(15.7517f, 6.461640f, 15.7517f, 7.094810f, 16.142300f, 7.48533f)
                close()
                // The arrow is a two-unit-wide bar running diagonally from (12,13) to the corner
                // (21,22). It has arms along y=22 back to x=15 and along x=22 up to y=16, with
                // rounded ends.
                moveTo(12.707100f, 12.2929f)
                curveTo(12.316600f, 11.902400f, 11.683400f, 11.902400f, 11.292900f, 12.2929f)
                curveTo(10.902400f, 12.683400f, 10.902400f, 13.316600f, 11.292900f, 13.7071f)
                lineTo(18.585800f, 21.0f)
                horizontalLineTo(15.0f)
                curveTo(14.447700f, 21.0f, 14.0f, 21.447700f, 14.0f, 22.0f)
                curveTo(14.0f, 22.552300f, 14.447700f, 23.0f, 15.0f, 23.0f)
                horizontalLineTo(21.0f)
                curveTo(21.552300f, 23.0f, 22.0f, 22.552300f, 22.0f, 22.0f)
                verticalLineTo(16.0f)
                curveTo(22.0f, 15.447700f, 21.552300f, 15.0f, 21.0f, 15.0f)
                curveTo(20.447700f, 15.0f, 20.0f, 15.447700f, 20.0f, 16.0f)
                verticalLineTo(19.585800f)
                lineTo(12.707100f, 12.2929f)
                close()
            }
        }.build()
        
        return _priceTagDownFilled!!
    }

/**
 * The field is null until the first getter read and is never reset here.
 */
private var _priceTagDownFilled: ImageVector? = null
