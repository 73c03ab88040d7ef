/*
 * Builds a 24 by 24 dp icon of three stacked horizontal bars with rounded ends, drawn as one black
 * even-odd filled path, and exposes it as an extension property on UnaIcons.x24. The vector is
 * built on the first read and kept in a private file-level variable, so later reads return the
 * same ImageVector instance.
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
 * Holds the built vector after the first read; it stays null until the getter has run once.
 */
private var _burger: ImageVector? = null

val UnaIcons.x24.Burger: ImageVector
    get() {
        // Returns the cached instance so the path is built only once.
        if (_burger != null) {
            return _burger!!
        }

        // The viewport equals the default size in dp, so one path unit maps to one dp at default
        // size.
        val builder = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Burger",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )

        val vector = builder.apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The first bar spans x 4 to 20 and y 6 to 8. Each rounded end is two cubic
                // curves, and their control offsets of about 0.5523 from the endpoints approximate
                // a quarter circle of radius 1.
                moveTo(4f, 7f)
                curveTo(4f, 6.44771f, 4.44772f, 6f, 5f, 6f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 6f, 20f, 6.44771f, 20f, 7f)
                curveTo(20f, 7.55228f, 19.5523f, 8f, 19f, 8f)
                lineTo(5f, 8f)
                curveTo(4.44772f, 8f, 4f, 7.55228f, 4f, 7f)
                close()
                moveTo(4f, 12f)
                curveTo(4f, 11.4477f, 4.44772f, 11f, 5f, 11f)
                lineTo(19f, 11f)
                curveTo(19.5523f, 11f, 20f, 11.4477f, 20f, 12f)
                curveTo(20f, 12.5523f, 19.5523f, 13f, 19f, 13f)
                lineTo(5f, 13f)
                curveTo(4.44772f, 13f, 4f, 12.5523f, 4f, 12f)
                close()
                // The third bar (y 16 to 18) is traced in the opposite direction from the first
                // two. The even-odd rule ignores direction, and the bars do not overlap, so it
                // fills the same way.
                moveTo(5f, 16f)
                curveTo(4.44772f, 16f, 4f, 16.4477f, 4f, 17f)
                curveTo(4f, 17.5523f, 4.44772f, 18f, 5f, 18f)
                lineTo(19f, 18f)
                curveTo(19.5523f, 18f, 20f, 17.5523f, 20f, 17f)
                curveTo(20f, 16.4477f, 19.5523f, 16f, 19f, 16f)
                lineTo(5f, 16f)
                close()
            }
        }
            .build()

        // Stores the result so the null check above short-circuits on later reads.
        _burger = vector

        return _burger!!
    }
