/*
 * Builds a 24dp downward-pointing bold arrow as an ImageVector on first read and keeps it in a
 * file-private cache. The getter returns the cached instance if one exists; otherwise it builds
 * one filled path, stores it and returns it, so later reads reuse the same object.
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
 * Null until ArrowBoldDown is first read, then holds the built icon.
 */
private var _arrowBoldDown: ImageVector? = null

val UnaIcons.x24.ArrowBoldDown: ImageVector
    get() {
        val cached = _arrowBoldDown
        if (cached != null) return cached

        // The viewport equals the 24dp size, so one path unit is one dp.
        val result = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowBoldDown",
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
            // The outline starts at the shaft's top right corner. The shaft spans x 9 to 15 (6
            // units wide) and y 3 to 10, and each corner is rounded by a curve with a 1-unit
            // radius.
            moveTo(15f, 4f)
            curveTo(15f, 3.44772f, 14.5523f, 3f, 14f, 3f)
            horizontalLineTo(9.99997f)
            curveTo(9.44768f, 3f, 8.99997f, 3.44772f, 8.99997f, 4f)
            verticalLineTo(9f)
            curveTo(8.99997f, 9.55229f, 8.55225f, 10f, 7.99997f, 10f)
            lineTo(5.29462f, 10f)
            // The head's base spans x about 4.5 to 19.5 at y 10. It narrows to a rounded tip near
            // (12, 21.3).
            curveTo(4.47901f, 10f, 4.00644f, 10.9238f, 4.48374f, 11.5852f)
            lineTo(11.1891f, 20.8764f)
            curveTo(11.5882f, 21.4295f, 12.4117f, 21.4295f, 12.8109f, 20.8764f)
            lineTo(19.5162f, 11.5852f)
            curveTo(19.9935f, 10.9238f, 19.5209f, 10f, 18.7053f, 10f)
            lineTo(16f, 10f)
            curveTo(15.4477f, 10f, 15f, 9.55229f, 15f, 9f)
            verticalLineTo(4f)
            close()
        }.build()

        // Later reads return at the cache check above without rebuilding.
        _arrowBoldDown = result
        return result
    }
