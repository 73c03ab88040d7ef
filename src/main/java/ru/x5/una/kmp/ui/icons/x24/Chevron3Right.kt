/*
 * Builds a 24 by 24 dp icon of three right-pointing chevrons in a row and exposes it as an
 * extension property on UnaIcons.x24. The first read builds the image with ImageVector.Builder and
 * stores it in a file-private cache. Every later read returns that same instance without
 * rebuilding it.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the first read of the property below; the getter is the only code that writes it.
 */
private var chevron3RightCache: ImageVector? = null

val UnaIcons.x24.Chevron3Right: ImageVector
    get() {
        chevron3RightCache?.let { return it }
        // Viewport and default size are both 24, so one path unit equals one dp.
        val built = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron3Right",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With no stroke, the shape comes only from the fill. The three outlines are 5 units
            // apart and never overlap, so the even-odd rule still fills each one solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Each chevron outlines a 2-unit-wide line with round ends of radius 1. Here the
                // centre line runs (5,7) to (10,12) to (5,17), so the inner notch is at 10 -
                // 1.41421 = 8.58579.
                moveTo(5.70711f, 6.29286f)
                curveTo(5.31658f, 5.90234f, 4.68342f, 5.90234f, 4.29289f, 6.29286f)
                curveTo(3.90237f, 6.68339f, 3.90237f, 7.31655f, 4.29289f, 7.70708f)
                lineTo(8.58579f, 12.0f)
                lineTo(4.29289f, 16.2929f)
                curveTo(3.90237f, 16.6834f, 3.90237f, 17.3166f, 4.29289f, 17.7071f)
                curveTo(4.68342f, 18.0976f, 5.31658f, 18.0976f, 5.70711f, 17.7071f)
                lineTo(10.7071f, 12.7071f)
                curveTo(11.0976f, 12.3166f, 11.0976f, 11.6834f, 10.7071f, 11.2929f)
                lineTo(5.70711f, 6.29286f)
                close()
                // Second chevron: the same shape shifted 5 units right, with centre line (10,7),
                // (15,12), (10,17).
                moveTo(9.29289f, 6.29286f)
                curveTo(9.68342f, 5.90234f, 10.3166f, 5.90234f, 10.7071f, 6.29286f)
                lineTo(15.7071f, 11.2929f)
                curveTo(16.0976f, 11.6834f, 16.0976f, 12.3166f, 15.7071f, 12.7071f)
                lineTo(10.7071f, 17.7071f)
                curveTo(10.3166f, 18.0976f, 9.68342f, 18.0976f, 9.29289f, 17.7071f)
                curveTo(8.90237f, 17.3166f, 8.90237f, 16.6834f, 9.29289f, 16.2929f)
                lineTo(13.5858f, 12.0f)
                lineTo(9.29289f, 7.70708f)
                curveTo(8.90237f, 7.31655f, 8.90237f, 6.68339f, 9.29289f, 6.29286f)
                close()
                // Third chevron, shifted another 5 units: centre line (15,7), (20,12), (15,17).
                moveTo(14.2929f, 6.29286f)
                curveTo(14.6834f, 5.90234f, 15.3166f, 5.90234f, 15.7071f, 6.29286f)
                lineTo(20.7071f, 11.2929f)
                curveTo(21.0976f, 11.6834f, 21.0976f, 12.3166f, 20.7071f, 12.7071f)
                lineTo(15.7071f, 17.7071f)
                curveTo(15.3166f, 18.0976f, 14.6834f, 18.0976f, 14.2929f, 17.7071f)
                curveTo(13.9024f, 17.3166f, 13.9024f, 16.6834f, 14.2929f, 16.2929f)
                lineTo(18.5858f, 12.0f)
                lineTo(14.2929f, 7.70708f)
                curveTo(13.9024f, 7.31655f, 13.9024f, 6.68339f, 14.2929f, 6.29286f)
                close()
            }
        }.build()
        // Cached before returning, so the next read takes the early return.
        chevron3RightCache = built
        return built
    }
