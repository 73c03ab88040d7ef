/*
 * Builds a 24dp right-pointing bold arrow as an ImageVector on first read and caches it in a
 * file-private variable. The getter reads the cache first; on a miss it builds the filled outline,
 * stores it and returns it, so every later read returns that instance.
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
 * Null until ArrowBoldRight is first read, then holds the built icon.
 */
private var _arrowBoldRight: ImageVector? = null

val UnaIcons.x24.ArrowBoldRight: ImageVector
    get() {
        val cached = _arrowBoldRight
        if (cached != null) return cached

        // The icon is drawn in a 24-unit viewport sized to 24dp, so one coordinate unit is one dp.
        val result = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowBoldRight",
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
            // The outline starts at the shaft's upper left. The shaft spans x about 2.85 to 9.85
            // and y about 9.1 to 15.1, a height of 6 units, with 1-unit rounded corners.
            moveTo(3.85437f, 9.1456f)
            curveTo(3.30208f, 9.1456f, 2.85437f, 9.59332f, 2.85437f, 10.1456f)
            lineTo(2.85437f, 14.1456f)
            curveTo(2.85437f, 14.6979f, 3.30209f, 15.1456f, 3.85437f, 15.1456f)
            lineTo(8.85437f, 15.1456f)
            curveTo(9.40666f, 15.1456f, 9.85437f, 15.5933f, 9.85437f, 16.1456f)
            lineTo(9.85437f, 18.8509f)
            // The head's base at x about 9.85 spans y about 4.6 to 19.7. It narrows rightward to a
            // rounded tip near (21.1, 12.1).
            curveTo(9.85437f, 19.6666f, 10.7782f, 20.1391f, 11.4396f, 19.6618f)
            lineTo(20.7308f, 12.9565f)
            curveTo(21.2838f, 12.5574f, 21.2838f, 11.7339f, 20.7308f, 11.3347f)
            lineTo(11.4396f, 4.62937f)
            curveTo(10.7782f, 4.15207f, 9.85437f, 4.62465f, 9.85437f, 5.44026f)
            lineTo(9.85437f, 8.1456f)
            curveTo(9.85437f, 8.69789f, 9.40666f, 9.1456f, 8.85437f, 9.1456f)
            lineTo(3.85437f, 9.1456f)
            close()
        }.build()

        // The cache is filled only here, after a complete build.
        _arrowBoldRight = result
        return result
    }
