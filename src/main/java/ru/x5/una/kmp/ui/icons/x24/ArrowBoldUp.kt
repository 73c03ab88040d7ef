/*
 * Builds a 24dp upward-pointing bold arrow as an ImageVector on first read and keeps it in a
 * file-private cache. The getter returns the cached value if it is set. Otherwise it builds one
 * filled outline, saves it and returns it, so repeated reads share one instance.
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
 * Holds the built ArrowBoldUp icon after the first read; null before then.
 */
private var _arrowBoldUp: ImageVector? = null

val UnaIcons.x24.ArrowBoldUp: ImageVector
    get() {
        val cached = _arrowBoldUp
        if (cached != null) return cached

        // A stroke width of 0 means only the even-odd fill of the outline is drawn.
        val result = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowBoldUp",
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
            // The outline starts at the shaft's bottom left. The shaft spans x about 9 to 15 (6
            // units wide) and y about 14.3 to 21.3, with 1-unit rounded corners.
            moveTo(8.99991f, 20.2912f)
            curveTo(8.99991f, 20.8435f, 9.44763f, 21.2912f, 9.99991f, 21.2912f)
            lineTo(13.9999f, 21.2912f)
            curveTo(14.5522f, 21.2912f, 14.9999f, 20.8435f, 14.9999f, 20.2912f)
            lineTo(14.9999f, 15.2912f)
            curveTo(14.9999f, 14.7389f, 15.4476f, 14.2912f, 15.9999f, 14.2912f)
            lineTo(18.7053f, 14.2912f)
            // The head's base at y about 14.3 spans x about 4.5 to 19.5. It narrows upward to a
            // rounded tip near (12, 3).
            curveTo(19.5209f, 14.2912f, 19.9934f, 13.3674f, 19.5161f, 12.706f)
            lineTo(12.8108f, 3.41479f)
            curveTo(12.4117f, 2.86173f, 11.5882f, 2.86173f, 11.189f, 3.41479f)
            lineTo(4.48368f, 12.706f)
            curveTo(4.00638f, 13.3674f, 4.47896f, 14.2912f, 5.29457f, 14.2912f)
            lineTo(7.99991f, 14.2912f)
            curveTo(8.5522f, 14.2912f, 8.99991f, 14.7389f, 8.99991f, 15.2912f)
            lineTo(8.99991f, 20.2912f)
            close()
        }.build()

        // Stored so that the next read returns at the cache check.
        _arrowBoldUp = result
        return result
    }
