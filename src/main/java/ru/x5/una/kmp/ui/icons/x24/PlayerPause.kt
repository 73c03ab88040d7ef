/*
 * Supplies a 24 by 24 black ImageVector made of two rounded bars. The getter builds it on the
 * first read and caches it in a file-private field for later reads.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.PlayerPause: ImageVector
    get() {
        if (_playerPause != null) {
            return _playerPause!!
        }
        _playerPause = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PlayerPause", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Both bars go into one path call with even-odd fill; they don't overlap, so each
            // fills as its own shape.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The first bar spans x 5 to 10 and y 4 to 20. The curveTo calls round each corner
                // by about 0.83 horizontally and 1 vertically, e.g. from (5.83333, 4) to (5, 5).
                moveTo(5.83333f, 4.0f)
                curveTo(5.3731f, 4.0f, 5.0f, 4.44772f, 5.0f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(5.0f, 19.5523f, 5.3731f, 20.0f, 5.83333f, 20.0f)
                horizontalLineTo(9.16667f)
                curveTo(9.6269f, 20.0f, 10.0f, 19.5523f, 10.0f, 19.0f)
                verticalLineTo(5.0f)
                curveTo(10.0f, 4.44772f, 9.6269f, 4.0f, 9.16667f, 4.0f)
                horizontalLineTo(5.83333f)
                close()
                // The second bar repeats the first shifted 9 units right, spanning x 14 to 19, so
                // the gap between the bars runs from x 10 to 14.
                moveTo(14.8333f, 4.0f)
                curveTo(14.3731f, 4.0f, 14.0f, 4.44772f, 14.0f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(14.0f, 19.5523f, 14.3731f, 20.0f, 14.8333f, 20.0f)
                horizontalLineTo(18.1667f)
                curveTo(18.6269f, 20.0f, 19.0f, 19.5523f, 19.0f, 19.0f)
                verticalLineTo(5.0f)
                curveTo(19.0f, 4.44772f, 18.6269f, 4.0f, 18.1667f, 4.0f)
                horizontalLineTo(14.8333f)
                close()
            }
        }
            .build()
        return _playerPause!!
    }

/**
 * Cache for the built vector; it stays null until the first getter call fills it.
 */
private var _playerPause: ImageVector? = null
