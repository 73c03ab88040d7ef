/*
 * Supplies a 16 by 16 minus-in-a-circle icon as a vector image, built on the first read and cached
 * in a file-private field. One path holds two closed shapes, a disc and a bar inside it. The
 * even-odd fill cuts the bar out of the disc, so the minus shows as a gap.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Stays null until the first read. After that, the getter returns this cached instance.
 */
private var _minusCircled: ImageVector? = null

val UnaIcons.x16.MinusCircled: ImageVector
    get() {
        if (_minusCircled != null) {
            return _minusCircled!!
        }
        _minusCircled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MinusCircled",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xff000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Four quarter curves trace a disc of radius 7 centred on (8, 8), going from (8,
                // 15) round through (15, 8), (8, 1) and (1, 8) and back.
                moveTo(8.0f, 15.0f)
                curveTo(11.866f, 15.0f, 15.0f, 11.866f, 15.0f, 8.0f)
                curveTo(15.0f, 4.13401f, 11.866f, 1.0f, 8.0f, 1.0f)
                curveTo(4.13401f, 1.0f, 1.0f, 4.13401f, 1.0f, 8.0f)
                curveTo(1.0f, 11.866f, 4.13401f, 15.0f, 8.0f, 15.0f)
                close()
                // This bar runs from x 4.25 to 11.75 and is 1.5 units high with rounded ends. It
                // lies wholly inside the disc, so the even-odd rule leaves it unfilled.
                moveTo(11.0f, 8.75f)
                curveTo(11.4142f, 8.75f, 11.75f, 8.41421f, 11.75f, 8.0f)
                curveTo(11.75f, 7.58579f, 11.4142f, 7.25f, 11.0f, 7.25f)
                lineTo(5.0f, 7.25f)
                curveTo(4.58579f, 7.25f, 4.25f, 7.58579f, 4.25f, 8.0f)
                curveTo(4.25f, 8.41421f, 4.58579f, 8.75f, 5.0f, 8.75f)
                lineTo(11.0f, 8.75f)
                close()
            }
        }.build()
        return _minusCircled!!
    }
