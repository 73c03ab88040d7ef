/*
 * Builds a 24 by 24 filled map pin on the first read of UnaIcons.x24.MapPinFilled and caches it in
 * a private variable for later reads. Its single black path has a pin outline and a circle that
 * the even-odd fill turns into a hole.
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
 * Stays null until the first getter call stores the built vector.
 */
private var _mapPinFilled: ImageVector? = null

val UnaIcons.x24.MapPinFilled: ImageVector
    get() {
        if (_mapPinFilled != null) return _mapPinFilled!!
        _mapPinFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MapPinFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The pin outline has a round top centred at (12, 9) with radius 7, narrowing to a
                // rounded tip just below y 21.
                moveTo(12.774f, 20.9559f)
                curveTo(14.5953f, 18.4482f, 19f, 12.0667f, 19f, 9f)
                curveTo(19f, 5.13401f, 15.866f, 2f, 12f, 2f)
                curveTo(8.13401f, 2f, 5f, 5.13401f, 5f, 9f)
                curveTo(5f, 12.0667f, 9.40465f, 18.4482f, 11.226f, 20.9559f)
                curveTo(11.6127f, 21.4883f, 12.3873f, 21.4883f, 12.774f, 20.9559f)
                close()
                // A circle of radius 3 around (12, 9); because it is a second subpath inside the
                // outline, EvenOdd leaves it unpainted.
                moveTo(12f, 12f)
                curveTo(13.6569f, 12f, 15f, 10.6569f, 15f, 9f)
                curveTo(15f, 7.34315f, 13.6569f, 6f, 12f, 6f)
                curveTo(10.3431f, 6f, 9f, 7.34315f, 9f, 9f)
                curveTo(9f, 10.6569f, 10.3431f, 12f, 12f, 12f)
                close()
            }
        }.build()
        return _mapPinFilled!!
    }
