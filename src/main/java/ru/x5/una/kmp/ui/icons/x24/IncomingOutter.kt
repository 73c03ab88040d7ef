/*
 * Defines a 24×24 dp vector icon on UnaIcons.x24: a bracket open on the left, a small filled
 * circle inside it, and a right-pointing arrow entering from the left edge. The ImageVector is
 * built on the first read of the getter and kept in a file-private variable, which later reads
 * return directly.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built icon once the getter has run, otherwise null.
 */
private var _incomingOutter: ImageVector? = null

val UnaIcons.x24.IncomingOutter: ImageVector
    get() {
        // Returns the stored vector when present, so the path data below is only turned into an
        // ImageVector when the cache is empty.
        if (_incomingOutter != null) return _incomingOutter!!
        
        _incomingOutter = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.IncomingOutter",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // All three shapes are separate, non-overlapping contours. Under EvenOdd each is
            // enclosed by exactly one contour and therefore fills solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The bracket is one closed contour 2 units thick. It spans x 5 to 23 and y 3 to
                // 21, with outer corners of radius 3 and inner corners of radius 1. Its two left
                // ends are rounded caps at x 5, leaving the left side open.
                moveTo(x = 5f, y = 4f)
                curveTo(x1 = 5f, y1 = 3.44772f, x2 = 5.44772f, y2 = 3f, x3 = 6f, y3 = 3f)
                horizontalLineTo(x = 20f)
                // The radius-3 corner handle is 3 × 0.55228 ≈ 1.65685: for example, 20 + 1.6569 =
                // 21.6569 and 3 + 1.34315 = 4.34315.
                curveTo(x1 = 21.6569f, y1 = 3f, x2 = 23f, y2 = 4.34315f, x3 = 23f, y3 = 6f)
                verticalLineTo(y = 18f)
                curveTo(x1 = 23f, y1 = 19.6569f, x2 = 21.6569f, y2 = 21f, x3 = 20f, y3 = 21f)
                horizontalLineTo(x = 6f)
                curveTo(x1 = 5.44772f, y1 = 21f, x2 = 5f, y2 = 20.5523f, x3 = 5f, y3 = 20f)
                curveTo(x1 = 5f, y1 = 19.4477f, x2 = 5.44772f, y2 = 19f, x3 = 6f, y3 = 19f)
                horizontalLineTo(x = 20f)
                curveTo(x1 = 20.5523f, y1 = 19f, x2 = 21f, y2 = 18.5523f, x3 = 21f, y3 = 18f)
                verticalLineTo(y = 6f)
                curveTo(x1 = 21f, y1 = 5.44772f, x2 = 20.5523f, y2 = 5f, x3 = 20f, y3 = 5f)
                horizontalLineTo(x = 6f)
                curveTo(x1 = 5.44772f, y1 = 5f, x2 = 5f, y2 = 4.55228f, x3 = 5f, y3 = 4f)
                close()
                // Circle of radius 2 centred at (16, 12), drawn as four quarter-arcs with handles
                // offset by 2 × 0.55228 ≈ 1.1046.
                moveTo(x = 14f, y = 12f)
                curveTo(x1 = 14f, y1 = 10.8954f, x2 = 14.8954f, y2 = 10f, x3 = 16f, y3 = 10f)
                curveTo(x1 = 17.1046f, y1 = 10f, x2 = 18f, y2 = 10.8954f, x3 = 18f, y3 = 12f)
                curveTo(x1 = 18f, y1 = 13.1046f, x2 = 17.1046f, y2 = 14f, x3 = 16f, y3 = 14f)
                curveTo(x1 = 14.8954f, y1 = 14f, x2 = 14f, y2 = 13.1046f, x3 = 14f, y3 = 12f)
                close()
                // Arrow shaft from x 1 to the head at x 13, 2 units thick around y = 12. Its head
                // strokes end in radius-1 rounds built from 1/√2 ≈ 0.7071 offsets.
                moveTo(x = 2f, y = 11f)
                curveTo(x1 = 1.44772f, y1 = 11f, x2 = 1f, y2 = 11.4477f, x3 = 1f, y3 = 12f)
                curveTo(x1 = 1f, y1 = 12.5523f, x2 = 1.44772f, y2 = 13f, x3 = 2f, y3 = 13f)
                horizontalLineTo(x = 9.58579f)
                lineTo(x = 8.29289f, y = 14.2929f)
                curveTo(x1 = 7.90237f, y1 = 14.6834f, x2 = 7.90237f, y2 = 15.3166f, x3 = 8.29289f, y3 = 15.7071f)
                curveTo(x1 = 8.68342f, y1 = 16.0976f, x2 = 9.31658f, y2 = 16.0976f, x3 = 9.70711f, y3 = 15.7071f)
                lineTo(x = 12.7071f, y = 12.7071f)
                curveTo(x1 = 12.8946f, y1 = 12.5196f, x2 = 13f, y2 = 12.2652f, x3 = 13f, y3 = 12f)
                curveTo(x1 = 13f, y1 = 11.7348f, x2 = 12.8946f, y2 = 11.4804f, x3 = 12.7071f, y3 = 11.2929f)
                lineTo(x = 9.7071f, y = 8.29289f)
                curveTo(x1 = 9.31658f, y1 = 7.90237f, x2 = 8.68342f, y2 = 7.90237f, x3 = 8.29289f, y3 = 8.29289f)
                curveTo(x1 = 7.90237f, y1 = 8.68342f, x2 = 7.90237f, y2 = 9.31658f, x3 = 8.29289f, y3 = 9.70711f)
                lineTo(x = 9.58578f, y = 11f)
                lineTo(x = 2f, y = 11f)
                close()
            }
        }.build()
        
        // Safe to assert non-null here because the cache is assigned in the step above.
        return _incomingOutter!!
    }
