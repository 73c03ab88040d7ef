/*
 * Lazily builds and caches a 16×16 vector icon, exposed as the extension property DragAndDrop1 on
 * UnaIcons.x16. The icon is six filled dots of radius 1 in two columns (x = 6 and x = 10) and
 * three rows (y = 4, 8, 12). The getter keeps the built ImageVector in a private file-level
 * variable, so the path data is assembled only on the first read.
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
 * Cache for the built icon; it stays null until the first read of DragAndDrop1 and is never
 * cleared afterwards.
 */
@Suppress("ObjectPropertyName")
private var _dragAndDrop1: ImageVector? = null

public val UnaIcons.x16.DragAndDrop1: ImageVector
    get() {
        // Later reads return the stored vector without rebuilding any path data.
        if (_dragAndDrop1 != null) {
            return _dragAndDrop1!!
        }
        // The 16-unit viewport equals the 16 dp default size, so one path unit maps to one dp at
        // default size.
        _dragAndDrop1 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DragAndDrop1",
            defaultWidth = Dp(16.0f),
            defaultHeight = Dp(16.0f),
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Solid black fill with zero stroke width, so only the filled shapes show; the dots do
            // not overlap, so the even-odd rule gives the same result as non-zero here.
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
                // Each dot is four cubic curves around a centre, with control points offset by
                // 0.55228 from the endpoints to approximate a circle of radius 1; this one starts
                // at its top point (6, 3) and is centred at (6, 4).
                moveTo(6.0f, 3.0f)
                curveTo(5.44772f, 3.0f, 5.0f, 3.44772f, 5.0f, 4.0f)
                curveTo(5.0f, 4.55228f, 5.44772f, 5.0f, 6.0f, 5.0f)
                curveTo(6.55228f, 5.0f, 7.0f, 4.55228f, 7.0f, 4.0f)
                curveTo(7.0f, 3.44772f, 6.55228f, 3.0f, 6.0f, 3.0f)
                close()
                moveTo(6.0f, 7.0f)
                curveTo(5.44772f, 7.0f, 5.0f, 7.44772f, 5.0f, 8.0f)
                curveTo(5.0f, 8.55228f, 5.44772f, 9.0f, 6.0f, 9.0f)
                curveTo(6.55228f, 9.0f, 7.0f, 8.55228f, 7.0f, 8.0f)
                curveTo(7.0f, 7.44772f, 6.55228f, 7.0f, 6.0f, 7.0f)
                close()
                // This dot and the ones at (10, 4) and (10, 12) start from their left point
                // instead of their top, but they close into the same radius-1 circle.
                moveTo(5.0f, 12.0f)
                curveTo(5.0f, 11.4477f, 5.44772f, 11.0f, 6.0f, 11.0f)
                curveTo(6.55228f, 11.0f, 7.0f, 11.4477f, 7.0f, 12.0f)
                curveTo(7.0f, 12.5523f, 6.55228f, 13.0f, 6.0f, 13.0f)
                curveTo(5.44772f, 13.0f, 5.0f, 12.5523f, 5.0f, 12.0f)
                close()
                moveTo(10.0f, 7.0f)
                curveTo(9.44772f, 7.0f, 9.0f, 7.44772f, 9.0f, 8.0f)
                curveTo(9.0f, 8.55228f, 9.44772f, 9.0f, 10.0f, 9.0f)
                curveTo(10.5523f, 9.0f, 11.0f, 8.55228f, 11.0f, 8.0f)
                curveTo(11.0f, 7.44772f, 10.5523f, 7.0f, 10.0f, 7.0f)
                close()
                moveTo(9.0f, 4.0f)
                curveTo(9.0f, 3.44772f, 9.44772f, 3.0f, 10.0f, 3.0f)
                curveTo(10.5523f, 3.0f, 11.0f, 3.44772f, 11.0f, 4.0f)
                curveTo(11.0f, 4.55228f, 10.5523f, 5.0f, 10.0f, 5.0f)
                curveTo(9.44772f, 5.0f, 9.0f, 4.55228f, 9.0f, 4.0f)
                close()
                moveTo(10.0f, 11.0f)
                curveTo(9.44772f, 11.0f, 9.0f, 11.4477f, 9.0f, 12.0f)
                curveTo(9.0f, 12.5523f, 9.44772f, 13.0f, 10.0f, 13.0f)
                curveTo(10.5523f, 13.0f, 11.0f, 12.5523f, 11.0f, 12.0f)
                curveTo(11.0f, 11.4477f, 10.5523f, 11.0f, 10.0f, 11.0f)
                close()
            }
        }
            .build()
        // The assignment above has just made the cache non-null, so the assertion holds.
        return _dragAndDrop1!!
    }
