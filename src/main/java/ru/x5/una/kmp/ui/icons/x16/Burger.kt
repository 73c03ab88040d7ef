/*
 * Builds a 16×16 icon of three stacked horizontal bars as a Compose ImageVector on UnaIcons.x16.
 * The getter builds it on first access, caches it in the file-private _burger, and returns that
 * cached instance afterwards.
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

val UnaIcons.x16.Burger: ImageVector
    get() {
        if (_burger != null) {
            return _burger!!
        }
        _burger = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Burger",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // First horizontal line
                moveTo(2.25f, 4.0f)
                // Each bar is 1.5 units tall with ends rounded to radius 0.75. The control offset
                // 0.41421 is 0.75 × 0.5523, the usual cubic approximation of a quarter circle.
                curveTo(2.25f, 3.58579f, 2.58579f, 3.25f, 3.0f, 3.25f)
                horizontalLineTo(13.0f)
                curveTo(13.4142f, 3.25f, 13.75f, 3.58579f, 13.75f, 4.0f)
                curveTo(13.75f, 4.41421f, 13.4142f, 4.75f, 13.0f, 4.75f)
                horizontalLineTo(3.0f)
                curveTo(2.58579f, 4.75f, 2.25f, 4.41421f, 2.25f, 4.0f)
                close()

                // Second horizontal line
                moveTo(2.25f, 8.0f)
                // The bars are centred at y = 4, 8 and 12, 4 units apart, and each spans x from
                // 2.25 to 13.75.
                curveTo(2.25f, 7.58579f, 2.58579f, 7.25f, 3.0f, 7.25f)
                horizontalLineTo(13.0f)
                curveTo(13.4142f, 7.25f, 13.75f, 7.58579f, 13.75f, 8.0f)
                curveTo(13.75f, 8.41421f, 13.4142f, 8.75f, 13.0f, 8.75f)
                horizontalLineTo(3.0f)
                curveTo(2.58579f, 8.75f, 2.25f, 8.41421f, 2.25f, 8.0f)
                close()

                // Third horizontal line
                moveTo(3.0f, 11.25f)
                // This bar is traced in the opposite direction to the other two. With the even-odd
                // rule and no overlapping bars, direction does not change what is filled.
                curveTo(2.58579f, 11.25f, 2.25f, 11.5858f, 2.25f, 12.0f)
                curveTo(2.25f, 12.4142f, 2.58579f, 12.75f, 3.0f, 12.75f)
                horizontalLineTo(13.0f)
                curveTo(13.4142f, 12.75f, 13.75f, 12.4142f, 13.75f, 12.0f)
                curveTo(13.75f, 11.5858f, 13.4142f, 11.25f, 13.0f, 11.25f)
                horizontalLineTo(3.0f)
                close()
            }
        }.build()
        // The !! is required because a mutable top-level property is not smart-cast after the null
        // check and assignment.
        return _burger!!
    }

private var _burger: ImageVector? = null
