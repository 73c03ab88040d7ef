/*
 * Builds a 24×24 dp list icon with three rows, each a round bullet and a horizontal bar, and
 * exposes it as an extension property on UnaIcons.x24. The first read of the property builds the
 * ImageVector once and keeps it in a private file-level variable. Later reads return that same
 * instance.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the icon after the first build; it stays null until the getter first runs.
 */
private var _list2: ImageVector? = null

val UnaIcons.x24.List2: ImageVector
    get() {
        // Skips rebuilding the path once the icon has been cached.
        if (_list2 != null) return _list2!!
        _list2 = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.List2",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // All six subpaths use one solid black fill with the even-odd rule.
            path(
                fill = SolidColor(Color.Black),
                pathFillType = EvenOdd
            ) {
                // The first bullet is a circle of radius 1 centred at (5, 7). It is drawn with
                // four cubic curves whose control points sit 0.55228 from each end point, the
                // usual Bézier approximation of a quarter circle.
                moveTo(5.0f, 8.0f)
                curveTo(5.55228f, 8.0f, 6.0f, 7.55228f, 6.0f, 7.0f)
                curveTo(6.0f, 6.44772f, 5.55228f, 6.0f, 5.0f, 6.0f)
                curveTo(4.44772f, 6.0f, 4.0f, 6.44772f, 4.0f, 7.0f)
                curveTo(4.0f, 7.55228f, 4.44772f, 8.0f, 5.0f, 8.0f)
                close()
                // The top bar spans x from 8 to 20 and y from 6 to 8, and each end is a
                // half-circle of radius 1. Here horizontalLineTo(9) reaches the same point as
                // lineTo(9, 6).
                moveTo(9.0f, 6.0f)
                curveTo(8.44772f, 6.0f, 8.0f, 6.44772f, 8.0f, 7.0f)
                curveTo(8.0f, 7.55228f, 8.44772f, 8.0f, 9.0f, 8.0f)
                lineTo(19.0f, 8.0f)
                curveTo(19.5523f, 8.0f, 20.0f, 7.55229f, 20.0f, 7.0f)
                curveTo(20.0f, 6.44772f, 19.5523f, 6.0f, 19.0f, 6.0f)
                horizontalLineTo(9.0f)
                close()
                // The middle bar has the same shape as the top bar, shifted down to y = 12.
                moveTo(9.0f, 11.0f)
                curveTo(8.44772f, 11.0f, 8.0f, 11.4477f, 8.0f, 12.0f)
                curveTo(8.0f, 12.5523f, 8.44772f, 13.0f, 9.0f, 13.0f)
                lineTo(19.0f, 13.0f)
                curveTo(19.5523f, 13.0f, 20.0f, 12.5523f, 20.0f, 12.0f)
                curveTo(20.0f, 11.4477f, 19.5523f, 11.0f, 19.0f, 11.0f)
                lineTo(9.0f, 11.0f)
                close()
                // The bottom bar is centred at y = 17, and its outline starts at the left end.
                moveTo(8.0f, 17.0f)
                curveTo(8.0f, 16.4477f, 8.44772f, 16.0f, 9.0f, 16.0f)
                lineTo(19.0f, 16.0f)
                curveTo(19.5523f, 16.0f, 20.0f, 16.4477f, 20.0f, 17.0f)
                curveTo(20.0f, 17.5523f, 19.5523f, 18.0f, 19.0f, 18.0f)
                lineTo(9.0f, 18.0f)
                curveTo(8.44772f, 18.0f, 8.0f, 17.5523f, 8.0f, 17.0f)
                close()
                // The middle bullet is centred at (5, 12), and its outline starts from the right
                // side.
                moveTo(6.0f, 12.0f)
                curveTo(6.0f, 12.5523f, 5.55228f, 13.0f, 5.0f, 13.0f)
                curveTo(4.44772f, 13.0f, 4.0f, 12.5523f, 4.0f, 12.0f)
                curveTo(4.0f, 11.4477f, 4.44772f, 11.0f, 5.0f, 11.0f)
                curveTo(5.55228f, 11.0f, 6.0f, 11.4477f, 6.0f, 12.0f)
                close()
                // The bottom bullet is centred at (5, 17).
                moveTo(5.0f, 18.0f)
                curveTo(5.55228f, 18.0f, 6.0f, 17.5523f, 6.0f, 17.0f)
                curveTo(6.0f, 16.4477f, 5.55228f, 16.0f, 5.0f, 16.0f)
                curveTo(4.44772f, 16.0f, 4.0f, 16.4477f, 4.0f, 17.0f)
                curveTo(4.0f, 17.5523f, 4.44772f, 18.0f, 5.0f, 18.0f)
                close()
            }
        }.build()
        // The value was assigned just above, so the non-null assertion holds here.
        return _list2!!
    }
