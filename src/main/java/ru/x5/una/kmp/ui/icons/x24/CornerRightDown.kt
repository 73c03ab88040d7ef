/*
 * Supplies a 24dp arrow that runs right along the top, bends and points down, as an extension
 * property on UnaIcons.x24. The getter builds an ImageVector from one filled outline on first
 * read. It keeps that vector in a file-private field and returns the same instance on every later
 * read.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

private var cachedCornerRightDown: ImageVector? = null

/** Стрелка с углом вправо-вниз, 24dp. */
public val UnaIcons.x24.CornerRightDown: ImageVector
    get() {
        // Returns the cached icon; it is null only before the first read, since nothing here
        // clears it.
        cachedCornerRightDown?.let { return it }
        val icon = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CornerRightDown",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
            .apply {
                // One closed contour runs along the outer edge, around the arrowhead and back
                // along the inner edge of a stroke 2 units thick (y 3 to 5 across, x 14 to 16
                // down), so the black fill is the line itself.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, strokeAlpha = 1f, pathFillType = PathFillType.EvenOdd) {
                    moveTo(x = 4f, y = 3f)
                    lineTo(x = 11f, y = 3f)
                    // Outer bend of radius 5: control x 13.7614 is 11 plus 5 × 0.5523, the common
                    // factor for drawing a quarter circle as one cubic; the inner bend below uses
                    // radius 3 the same way.
                    curveTo(x1 = 13.7614f, y1 = 3f, x2 = 16f, y2 = 5.23858f, x3 = 16f, y3 = 8f)
                    lineTo(x = 16f, y = 17.5858f)
                    lineTo(x = 19.2929f, y = 14.2929f)
                    curveTo(x1 = 19.6834f, y1 = 13.9024f, x2 = 20.3166f, y2 = 13.9024f, x3 = 20.7071f, y3 = 14.2929f)
                    curveTo(x1 = 21.0976f, y1 = 14.6834f, x2 = 21.0976f, y2 = 15.3166f, x3 = 20.7071f, y3 = 15.7071f)
                    lineTo(x = 15.7071f, y = 20.7071f)
                    curveTo(x1 = 15.3166f, y1 = 21.0976f, x2 = 14.6834f, y2 = 21.0976f, x3 = 14.2929f, y3 = 20.7071f)
                    lineTo(x = 9.29289f, y = 15.7071f)
                    curveTo(x1 = 8.90237f, y1 = 15.3166f, x2 = 8.90237f, y2 = 14.6834f, x3 = 9.29289f, y3 = 14.2929f)
                    curveTo(x1 = 9.68342f, y1 = 13.9024f, x2 = 10.3166f, y2 = 13.9024f, x3 = 10.7071f, y3 = 14.2929f)
                    lineTo(x = 14f, y = 17.5858f)
                    lineTo(x = 14f, y = 8f)
                    curveTo(x1 = 14f, y1 = 6.34315f, x2 = 12.6569f, y2 = 5f, x3 = 11f, y3 = 5f)
                    lineTo(x = 4f, y = 5f)
                    // Rounded end cap of radius 1 around (4, 4) closes the stroke back at the
                    // start point.
                    curveTo(x1 = 3.44772f, y1 = 5f, x2 = 3f, y2 = 4.55229f, x3 = 3f, y3 = 4f)
                    curveTo(x1 = 3f, y1 = 3.44772f, x2 = 3.44772f, y2 = 3f, x3 = 4f, y3 = 3f)
                    close()
                }
            }
            .build()
        cachedCornerRightDown = icon
        return icon
    }
