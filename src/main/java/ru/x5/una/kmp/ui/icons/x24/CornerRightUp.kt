/*
 * Supplies a 24dp arrow that runs right along the bottom, bends and points up, as an extension
 * property on UnaIcons.x24, built once and then served from a file-private cache. Its outline is
 * the CornerRightDown outline flipped top to bottom: each y here is 24 minus the matching y there,
 * so 6.41421 pairs with 17.5858.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Stays null until the first read, then holds the instance every later read returns.
 */
private var cachedCornerRightUp: ImageVector? = null

public val UnaIcons.x24.CornerRightUp: ImageVector
    get() {
        cachedCornerRightUp?.let { return it }
        val icon = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CornerRightUp",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
            .apply {
                // The contour starts beside the arrow tip near (15, 3) and goes down the right
                // wing. It follows the outer edge at x 16 and y 21 and goes round the radius-1 cap
                // at x 4. It comes back along the inner edge at y 19 and x 14, then out along the
                // left wing.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, strokeAlpha = 1f, pathFillType = PathFillType.EvenOdd) {
                    moveTo(x = 14.2929f, y = 3.29289f)
                    curveTo(x1 = 14.6834f, y1 = 2.90237f, x2 = 15.3166f, y2 = 2.90237f, x3 = 15.7071f, y3 = 3.29289f)
                    lineTo(x = 20.7071f, y = 8.29289f)
                    curveTo(x1 = 21.0976f, y1 = 8.68342f, x2 = 21.0976f, y2 = 9.31658f, x3 = 20.7071f, y3 = 9.70711f)
                    curveTo(x1 = 20.3166f, y1 = 10.0976f, x2 = 19.6834f, y2 = 10.0976f, x3 = 19.2929f, y3 = 9.70711f)
                    // The shaft meets the right wing at y 6.41421: the wing falls at 45 degrees,
                    // 3.2929 in x and in y, from (19.2929, 9.70711).
                    lineTo(x = 16f, y = 6.41421f)
                    lineTo(x = 16f, y = 16f)
                    curveTo(x1 = 16f, y1 = 18.7614f, x2 = 13.7614f, y2 = 21f, x3 = 11f, y3 = 21f)
                    horizontalLineTo(x = 4f)
                    curveTo(x1 = 3.44772f, y1 = 21f, x2 = 3f, y2 = 20.5523f, x3 = 3f, y3 = 20f)
                    curveTo(x1 = 3f, y1 = 19.4477f, x2 = 3.44772f, y2 = 19f, x3 = 4f, y3 = 19f)
                    horizontalLineTo(x = 11f)
                    curveTo(x1 = 12.6569f, y1 = 19f, x2 = 14f, y2 = 17.6569f, x3 = 14f, y3 = 16f)
                    lineTo(x = 14f, y = 6.41421f)
                    lineTo(x = 10.7071f, y = 9.70711f)
                    curveTo(x1 = 10.3166f, y1 = 10.0976f, x2 = 9.68342f, y2 = 10.0976f, x3 = 9.29289f, y3 = 9.70711f)
                    curveTo(x1 = 8.90237f, y1 = 9.31658f, x2 = 8.90237f, y2 = 8.68342f, x3 = 9.29289f, y3 = 8.29289f)
                    lineTo(x = 14.2929f, y = 3.29289f)
                    close()
                }
            }
            .build()
        cachedCornerRightUp = icon
        return icon
    }
