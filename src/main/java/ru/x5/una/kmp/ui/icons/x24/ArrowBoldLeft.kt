/*
 * Builds a 24dp left-pointing bold arrow as an ImageVector on first read and keeps it in a
 * file-private cache. On a cache miss the getter builds a single filled outline, stores it and
 * returns it. Any later read gets that same instance.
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
 * Stays null until ArrowBoldLeft is first read. After that it holds the only built instance.
 */
private var _arrowBoldLeft: ImageVector? = null

val UnaIcons.x24.ArrowBoldLeft: ImageVector
    get() {
        val cached = _arrowBoldLeft
        if (cached != null) return cached

        // The fill is opaque black and the stroke width is 0, so only the filled outline is drawn.
        val result = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowBoldLeft",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // The outline starts at the shaft's lower right. The shaft runs from x about 14.1 to
            // 21.1 and from y about 9.1 to 15.1, which makes it 6 units tall, with 1-unit rounded
            // corners.
            moveTo(20.1455f, 15.1456f)
            curveTo(20.6978f, 15.1456f, 21.1455f, 14.6979f, 21.1455f, 14.1456f)
            lineTo(21.1455f, 10.1456f)
            curveTo(21.1455f, 9.59331f, 20.6978f, 9.1456f, 20.1455f, 9.1456f)
            lineTo(15.1455f, 9.1456f)
            curveTo(14.5932f, 9.1456f, 14.1455f, 8.69788f, 14.1455f, 8.1456f)
            lineTo(14.1455f, 5.44025f)
            // The head's base is at x about 14.1 and reaches from y about 4.6 to 19.7. The head
            // narrows leftward to a rounded tip near (2.85, 12.1).
            curveTo(14.1455f, 4.62464f, 13.2217f, 4.15207f, 12.5603f, 4.62937f)
            lineTo(3.2691f, 11.3347f)
            curveTo(2.71604f, 11.7338f, 2.71604f, 12.5573f, 3.2691f, 12.9565f)
            lineTo(12.5603f, 19.6618f)
            curveTo(13.2217f, 20.1391f, 14.1455f, 19.6665f, 14.1455f, 18.8509f)
            lineTo(14.1455f, 16.1456f)
            curveTo(14.1455f, 15.5933f, 14.5932f, 15.1456f, 15.1455f, 15.1456f)
            lineTo(20.1455f, 15.1456f)
            close()
        }.build()

        // Caching here means the path commands run only on the first read.
        _arrowBoldLeft = result
        return result
    }
