/*
 * Supplies a 16 by 16 minus icon as a vector image. The getter builds it on its first read and
 * then serves it from a file-private cache. The shape is one closed horizontal bar filled in
 * opaque black.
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
 * Stays null until the first read. After that, the getter returns this same instance on every
 * read.
 */
private var _minus: ImageVector? = null

val UnaIcons.x16.Minus: ImageVector
    get() {
        if (_minus != null) {
            return _minus!!
        }
        _minus = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Minus",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xff000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The bar spans x 2.25 to 13.75 and y 7.25 to 8.75, so it is 1.5 units thick and
                // centred on y 8. Each pair of curves rounds one end into a half circle of radius
                // 0.75, centred at x 3 or x 13.
                moveTo(2.25f, 8.0f)
                curveTo(2.25f, 7.58579f, 2.58579f, 7.25f, 3.0f, 7.25f)
                horizontalLineTo(13.0f)
                curveTo(13.4142f, 7.25f, 13.75f, 7.58579f, 13.75f, 8.0f)
                curveTo(13.75f, 8.41421f, 13.4142f, 8.75f, 13.0f, 8.75f)
                horizontalLineTo(3.0f)
                curveTo(2.58579f, 8.75f, 2.25f, 8.41421f, 2.25f, 8.0f)
                close()
            }
        }.build()
        return _minus!!
    }
