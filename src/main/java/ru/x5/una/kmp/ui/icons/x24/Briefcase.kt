/*
 * Defines a black 24×24 vector icon on UnaIcons.x24, built on first access and then reused from a
 * file-private cache. One even-odd path holds five subpaths, and each closed shape nested inside
 * another flips between filled and empty. The fourth subpath is the outer outline with its top
 * loop; the first three are holes inside it, and the last is a dot inside the second hole.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.Briefcase: ImageVector
    get() {
        if (_briefcase != null) return _briefcase!!
        // The builder's 24-unit viewport equals the 24 dp default size, so the coordinates below
        // map to dp directly.
        _briefcase = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Briefcase",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd,
            ) {
                // First hole, spanning x 9 to 15 and y 4 to 5 with rounded top corners. It empties
                // the inside of the top loop.
                moveTo(9.0f, 5.0f)
                horizontalLineTo(15.0f)
                curveTo(15.0f, 4.44772f, 14.5523f, 4.0f, 14.0f, 4.0f)
                horizontalLineTo(10.0f)
                curveTo(9.44772f, 4.0f, 9.0f, 4.44772f, 9.0f, 5.0f)
                close()
                // Second hole, spanning x 3 to 21 and y 7 to 14 with rounded top corners. The
                // strip from y = 14 to 16 between this hole and the next stays filled.
                moveTo(16.0f, 7.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 7.0f, 3.0f, 7.44772f, 3.0f, 8.0f)
                verticalLineTo(14.0f)
                lineTo(21.0f, 14.0f)
                verticalLineTo(8.0f)
                curveTo(21.0f, 7.44771f, 20.5523f, 7.0f, 20.0f, 7.0f)
                horizontalLineTo(16.0f)
                close()
                // Third hole, spanning x 3 to 21 and y 16 to 19 with rounded bottom corners.
                moveTo(3.0f, 18.0f)
                lineTo(3.0f, 16.0f)
                lineTo(21.0f, 16.0f)
                verticalLineTo(18.0f)
                curveTo(21.0f, 18.5523f, 20.5523f, 19.0f, 20.0f, 19.0f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 19.0f, 3.0f, 18.5523f, 3.0f, 18.0f)
                close()
                // Outer outline, spanning x 1 to 23 and y 5 to 21 with radius-3 corners, plus a
                // loop rising from x 7–17 to y = 2. Even-odd counting leaves it filled while the
                // three holes above, all inside it, stay empty.
                moveTo(17.0f, 5.0f)
                horizontalLineTo(20.0f)
                curveTo(21.6569f, 5.0f, 23.0f, 6.34315f, 23.0f, 8.0f)
                verticalLineTo(18.0f)
                curveTo(23.0f, 19.6569f, 21.6569f, 21.0f, 20.0f, 21.0f)
                horizontalLineTo(4.0f)
                curveTo(2.34315f, 21.0f, 1.0f, 19.6569f, 1.0f, 18.0f)
                verticalLineTo(8.0f)
                curveTo(1.0f, 6.34315f, 2.34315f, 5.0f, 4.0f, 5.0f)
                horizontalLineTo(7.0f)
                curveTo(7.0f, 3.34315f, 8.34315f, 2.0f, 10.0f, 2.0f)
                horizontalLineTo(14.0f)
                curveTo(15.6569f, 2.0f, 17.0f, 3.34315f, 17.0f, 5.0f)
                close()
                // A radius-1 circle centred at (12, 12), drawn with 0.5523 Bézier offsets. It sits
                // inside the second hole, so even-odd makes it filled.
                moveTo(12.0f, 13.0f)
                curveTo(12.5523f, 13.0f, 13.0f, 12.5523f, 13.0f, 12.0f)
                curveTo(13.0f, 11.4477f, 12.5523f, 11.0f, 12.0f, 11.0f)
                curveTo(11.4477f, 11.0f, 11.0f, 11.4477f, 11.0f, 12.0f)
                curveTo(11.0f, 12.5523f, 11.4477f, 13.0f, 12.0f, 13.0f)
                close()
            }
        }.build()
        // The double-bang is safe here because the cache was assigned just above.
        return _briefcase!!
    }

private var _briefcase: ImageVector? = null
