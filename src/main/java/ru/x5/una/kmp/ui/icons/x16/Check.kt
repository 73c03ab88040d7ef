/*
 * Builds a 16 by 16 check-mark icon as a Compose ImageVector the first time the extension property
 * is read. It stores the icon in the private variable below and returns that same instance on
 * every later read. The vector holds one filled, opaque black path whose outline traces the whole
 * tick, rounded ends included.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x16.Check: ImageVector
    get() {
        if (_check != null) {
            return _check!!
        }
        _check = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Check",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xff000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(13.5303f, 4.46967f)
                curveTo(13.8232f, 4.76256f, 13.8232f, 5.23744f, 13.5303f, 5.53033f)
                lineTo(7.03032f, 12.0303f)
                curveTo(6.7532f, 12.3074f, 6.30945f, 12.3245f, 6.01189f, 12.0694f)
                lineTo(2.51189f, 9.06944f)
                curveTo(2.1974f, 8.79988f, 2.16098f, 8.3264f, 2.43055f, 8.01191f)
                curveTo(2.70011f, 7.69741f, 3.17359f, 7.66099f, 3.48808f, 7.93056f)
                lineTo(6.46076f, 10.4786f)
                lineTo(12.4697f, 4.46967f)
                curveTo(12.7626f, 4.17678f, 13.2374f, 4.17678f, 13.5303f, 4.46967f)
                close()
            }
        }
            .build()
        // The !! is required because Kotlin cannot smart-cast a mutable top-level var, even right
        // after assigning it.
        return _check!!
    }

private var _check: ImageVector? = null
