/*
 * Builds a 16 by 16 dp pause icon from two filled rounded bars and caches it: the getter builds
 * the ImageVector on first access, stores it in the file-private field, and hands back that same
 * instance afterwards.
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

/**
 * The getter never reads its receiver, which only scopes the property name, hence the suppression.
 */
@Suppress("UnusedReceiverParameter")
val UnaIcons.x16.PlayerPause: ImageVector
    get() {
        // Nothing in this file resets the field, so every call after the first returns here.
        if (_playerPause != null) {
            return _playerPause!!
        }
        _playerPause = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PlayerPause",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Left bar spans x 4 to 7 and y 3 to 13; each corner curve moves 0.5 across and
                // 0.625 down, so the corners are slightly elliptical.
                moveTo(4.5f, 3f)
                curveTo(4.22386f, 3f, 4f, 3.27982f, 4f, 3.625f)
                verticalLineTo(12.375f)
                curveTo(4f, 12.7202f, 4.22386f, 13f, 4.5f, 13f)
                horizontalLineTo(6.5f)
                curveTo(6.77614f, 13f, 7f, 12.7202f, 7f, 12.375f)
                verticalLineTo(3.625f)
                curveTo(7f, 3.27982f, 6.77614f, 3f, 6.5f, 3f)
                horizontalLineTo(4.5f)
                close()
                // The right bar is the left one shifted 5 units right, leaving a 2-unit gap; the
                // bars do not overlap, so EvenOdd changes nothing.
                moveTo(9.5f, 3f)
                curveTo(9.22386f, 3f, 9f, 3.27982f, 9f, 3.625f)
                verticalLineTo(12.375f)
                curveTo(9f, 12.7202f, 9.22386f, 13f, 9.5f, 13f)
                horizontalLineTo(11.5f)
                curveTo(11.7761f, 13f, 12f, 12.7202f, 12f, 12.375f)
                verticalLineTo(3.625f)
                curveTo(12f, 3.27982f, 11.7761f, 3f, 11.5f, 3f)
                horizontalLineTo(9.5f)
                close()
            }
        }.build()
        return _playerPause!!
    }

private var _playerPause: ImageVector? = null
