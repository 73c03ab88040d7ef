/*
 * Builds a 24 by 24 dp vector icon on first read of the UnaIcons.x24 extension property and caches
 * it in a file-private variable. The getter returns the cached vector if one exists. Otherwise it
 * runs ImageVector.Builder with one black path made of two closed contours, stores the result and
 * returns it, so later reads get the same instance.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Cache slot for the built icon, null until the getter's first call and then holding the vector
 * that later calls return.
 */
private var _boxDamaged: ImageVector? = null

public val UnaIcons.x24.BoxDamaged: ImageVector
    get() {
        if (_boxDamaged != null) {
            return _boxDamaged!!
        }
        // The 24 by 24 viewport matches the 24 dp default size, so one path unit maps to one dp;
        // for example, x 18.0025 sits about 18 dp from the left edge.
        _boxDamaged = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BoxDamaged",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer contour spans roughly x 1.6 to 21 and y 3.3 to 21 in viewport units.
                moveTo(18.0025f, 3.40533f)
                curveTo(18.4411f, 3.31134f, 18.86f, 3.36547f, 19.2224f, 3.52503f)
                curveTo(19.463f, 3.58008f, 19.6818f, 3.72343f, 19.8272f, 3.93791f)
                curveTo(20.3537f, 4.45977f, 20.5934f, 5.2656f, 20.2943f, 6.06318f)
                lineTo(19.5228f, 8.12045f)
                lineTo(20.8517f, 18.7519f)
                curveTo(21.0009f, 19.9456f, 20.0702f, 21.0f, 18.8672f, 21.0f)
                horizontalLineTo(5.61798f)
                curveTo(4.13122f, 21.0f, 3.16423f, 19.4354f, 3.82913f, 18.1056f)
                lineTo(4.10552f, 17.5528f)
                lineTo(4.91204f, 15.9398f)
                lineTo(2.01039f, 8.06384f)
                curveTo(1.55684f, 6.83279f, 2.39143f, 5.50582f, 3.69746f, 5.38144f)
                lineTo(12.8473f, 4.51003f)
                lineTo(18.0025f, 3.40533f)
                close()
                // The inner contour lies inside the outer one, so its bottom edge at y 19 and the
                // outer edge at y 21 leave a painted band 2 units thick.
                moveTo(6.70123f, 16.8335f)
                lineTo(8.39438f, 13.4472f)
                curveTo(8.64137f, 12.9532f, 8.44114f, 12.3526f, 7.94716f, 12.1056f)
                curveTo(7.45318f, 11.8586f, 6.85251f, 12.0588f, 6.60552f, 12.5528f)
                lineTo(6.13922f, 13.4854f)
                lineTo(3.88707f, 7.37243f)
                lineTo(12.6972f, 6.53337f)
                lineTo(12.5527f, 6.60558f)
                curveTo(12.0588f, 6.85257f, 11.8585f, 7.45325f, 12.1055f, 7.94723f)
                curveTo(12.3525f, 8.4412f, 12.9532f, 8.64143f, 13.4472f, 8.39444f)
                lineTo(18.1695f, 6.03329f)
                lineTo(17.6501f, 7.4182f)
                curveTo(17.5365f, 7.72125f, 17.4981f, 8.04736f, 17.5382f, 8.36852f)
                lineTo(18.8672f, 19.0f)
                horizontalLineTo(5.61798f)
                lineTo(5.89412f, 18.4477f)
                // This tiny curve spans only about 0.0003 units and joins neighbouring line
                // segments at almost the same point.
                curveTo(5.89421f, 18.4476f, 5.89429f, 18.4474f, 5.89438f, 18.4472f)
                lineTo(6.7009f, 16.8342f)
                curveTo(6.70101f, 16.834f, 6.70112f, 16.8337f, 6.70123f, 16.8335f)
                close()
            }
        }.build()
        // The non-null assertion holds because the assignment above ran earlier in this same call.
        return _boxDamaged!!
    }
