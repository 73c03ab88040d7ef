/*
 * Provides a 24 by 24 envelope-shaped icon as a lazily built ImageVector on UnaIcons.x24. It is
 * cached in a private variable, so the builder runs only on the first read. One black path holds
 * three closed subpaths: an outer rounded rectangle, an inner one and a V-shaped band.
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
 * Null until the getter first builds the icon; after that, the stored vector is returned as is.
 */
private var _mail: ImageVector? = null

val UnaIcons.x24.Mail: ImageVector
    get() {
        if (_mail != null) return _mail!!
        _mail = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Mail",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The EvenOdd fill turns the inner rectangle into a hole in the outer one, so only a
            // 2-unit border is painted. The V band lies inside that hole, and each of its points
            // is covered three times, so it is painted again.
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
                // Outer rectangle spanning x 2 to 22 and y 3 to 21, with radius-3 corners.
                moveTo(5f, 3f)
                curveTo(3.34315f, 3f, 2f, 4.34315f, 2f, 6f)
                verticalLineTo(18f)
                curveTo(2f, 19.6569f, 3.34315f, 21f, 5f, 21f)
                horizontalLineTo(19f)
                curveTo(20.6569f, 21f, 22f, 19.6569f, 22f, 18f)
                verticalLineTo(6f)
                curveTo(22f, 4.34315f, 20.6569f, 3f, 19f, 3f)
                horizontalLineTo(5f)
                close()
                // Inner rectangle spanning x 4 to 20 and y 5 to 19, with radius-1 corners; its
                // 2-unit inset from the outer rectangle sets the border width.
                moveTo(4f, 6f)
                curveTo(4f, 5.44772f, 4.44772f, 5f, 5f, 5f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 5f, 20f, 5.44772f, 20f, 6f)
                verticalLineTo(18f)
                curveTo(20f, 18.5523f, 19.5523f, 19f, 19f, 19f)
                horizontalLineTo(5f)
                curveTo(4.44772f, 19f, 4f, 18.5523f, 4f, 18f)
                verticalLineTo(6f)
                close()
                // The V band has round ends near (6.5, 8) and (17.5, 8). Its outer edge meets at
                // about (12, 12) and its inner edge at (12, 9.83381), which gives the flap its
                // thickness.
                moveTo(7.5145f, 7.14251f)
                curveTo(7.04092f, 6.85836f, 6.42666f, 7.01192f, 6.14251f, 7.4855f)
                curveTo(5.85836f, 7.95908f, 6.01192f, 8.57334f, 6.4855f, 8.85749f)
                lineTo(11.4855f, 11.8575f)
                curveTo(11.8022f, 12.0475f, 12.1978f, 12.0475f, 12.5145f, 11.8575f)
                lineTo(17.5145f, 8.85749f)
                curveTo(17.9881f, 8.57334f, 18.1416f, 7.95908f, 17.8575f, 7.4855f)
                curveTo(17.5733f, 7.01192f, 16.9591f, 6.85836f, 16.4855f, 7.14251f)
                lineTo(12f, 9.83381f)
                lineTo(7.5145f, 7.14251f)
                close()
            }
        }.build()
        // Safe to assert non-null here because the builder result was just assigned.
        return _mail!!
    }
