/*
 * Lazily builds and caches a 16×16 vector icon, exposed as DragAndDrop2 on UnaIcons.x16, made of
 * four filled dots of radius 1 at (6, 6), (6, 10), (10, 6) and (10, 10). The getter builds the
 * path once, stores it in a private file-level variable and returns that stored vector on every
 * later read.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built icon; it is null only before the first read of DragAndDrop2.
 */
@Suppress("ObjectPropertyName")
private var _dragAndDrop2: ImageVector? = null

public val UnaIcons.x16.DragAndDrop2: ImageVector
    get() {
        // Reads after the first one skip the builder.
        if (_dragAndDrop2 != null) {
            return _dragAndDrop2!!
        }
        // Viewport and default size are both 16, so path coordinates are in dp at default size.
        _dragAndDrop2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DragAndDrop2",
            defaultWidth = Dp(16.0f),
            defaultHeight = Dp(16.0f),
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Black fill with no visible stroke; the four dots are disjoint, so even-odd filling
            // paints each one fully.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.Companion.EvenOdd,
            ) {
                // Top-left dot: it starts at (6, 5) and runs four quarter-circle curves with a
                // 0.55228 control offset around the centre (6, 6).
                moveTo(6.0f, 5.0f)
                curveTo(5.44772f, 5.0f, 5.0f, 5.44772f, 5.0f, 6.0f)
                curveTo(5.0f, 6.55228f, 5.44772f, 7.0f, 6.0f, 7.0f)
                curveTo(6.55228f, 7.0f, 7.0f, 6.55228f, 7.0f, 6.0f)
                curveTo(7.0f, 5.44772f, 6.55228f, 5.0f, 6.0f, 5.0f)
                close()
                moveTo(6.0f, 9.0f)
                curveTo(5.44772f, 9.0f, 5.0f, 9.44772f, 5.0f, 10.0f)
                curveTo(5.0f, 10.5523f, 5.44772f, 11.0f, 6.0f, 11.0f)
                curveTo(6.55228f, 11.0f, 7.0f, 10.5523f, 7.0f, 10.0f)
                curveTo(7.0f, 9.44772f, 6.55228f, 9.0f, 6.0f, 9.0f)
                close()
                // The right-column dot at (10, 6) starts from its left point (9, 6) rather than
                // its top.
                moveTo(9.0f, 6.0f)
                curveTo(9.0f, 5.44772f, 9.44772f, 5.0f, 10.0f, 5.0f)
                curveTo(10.5523f, 5.0f, 11.0f, 5.44772f, 11.0f, 6.0f)
                curveTo(11.0f, 6.55228f, 10.5523f, 7.0f, 10.0f, 7.0f)
                curveTo(9.44772f, 7.0f, 9.0f, 6.55228f, 9.0f, 6.0f)
                close()
                moveTo(10.0f, 9.0f)
                curveTo(9.44772f, 9.0f, 9.0f, 9.44772f, 9.0f, 10.0f)
                curveTo(9.0f, 10.5523f, 9.44772f, 11.0f, 10.0f, 11.0f)
                curveTo(10.5523f, 11.0f, 11.0f, 10.5523f, 11.0f, 10.0f)
                curveTo(11.0f, 9.44772f, 10.5523f, 9.0f, 10.0f, 9.0f)
                close()
            }
        }
            .build()
        // The cache was set just above, so this non-null assertion cannot fail here.
        return _dragAndDrop2!!
    }
