/*
 * Builds a 24×24 black vector icon once and reuses it. The first read of the extension property
 * runs ImageVector.Builder with one even-odd path and stores the result in a file-private
 * variable. Every later read returns that stored instance. The path has four closed subpaths: an
 * outer and an inner rounded rectangle that form a frame, a check mark inside the frame, and an
 * L-shaped band along the left and bottom edges.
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
 * Null until the getter first runs. This file only ever assigns the built icon to it and never
 * clears it.
 */
private var _checkAllOutlined: ImageVector? = null

val UnaIcons.x24.CheckAllOutlined: ImageVector
    get() {
        // Returns early once the cache is set, so the builder code below runs only while the
        // variable is still null.
        _checkAllOutlined?.let { return it }

        // The viewport matches the default size, so at 24 dp one path unit equals 1 dp. The name
        // string is only a label and does not change the drawing.
        val result = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CheckAllOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With a null stroke only the fill draws. EvenOdd paints a point enclosed by an odd
            // number of subpaths, so the area inside both rectangles stays empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer rectangle spans x 6..22 and y 2..18, with corners of radius 3 (for example
                // 6→9 on x and 2→5 on y). The 1.34315 control offset approximates a quarter circle
                // of that radius.
                moveTo(6f, 5f)
                curveTo(6f, 3.34315f, 7.34315f, 2f, 9f, 2f)
                horizontalLineTo(19f)
                curveTo(20.6569f, 2f, 22f, 3.34315f, 22f, 5f)
                verticalLineTo(15f)
                curveTo(22f, 16.6569f, 20.6569f, 18f, 19f, 18f)
                horizontalLineTo(9f)
                curveTo(7.34315f, 18f, 6f, 16.6569f, 6f, 15f)
                verticalLineTo(5f)
                close()
                // Inner rectangle spans x 8..20 and y 4..16, with radius 1. Under EvenOdd it cuts
                // the outer rectangle down to a frame 2 units wide.
                moveTo(9f, 4f)
                curveTo(8.44772f, 4f, 8f, 4.44772f, 8f, 5f)
                verticalLineTo(15f)
                curveTo(8f, 15.5523f, 8.44772f, 16f, 9f, 16f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 16f, 20f, 15.5523f, 20f, 15f)
                verticalLineTo(5f)
                curveTo(20f, 4.44772f, 19.5523f, 4f, 19f, 4f)
                horizontalLineTo(9f)
                close()
                // Check mark outline with rounded ends. It lies inside both rectangles, so it is
                // enclosed three times, which is odd, and is therefore filled.
                moveTo(18.169f, 7.2578f)
                curveTo(18.5795f, 7.62726f, 18.6128f, 8.25955f, 18.2433f, 8.67006f)
                lineTo(13.7433f, 13.6701f)
                curveTo(13.5597f, 13.874f, 13.3005f, 13.9936f, 13.0262f, 14.0008f)
                curveTo(12.7519f, 14.0079f, 12.4867f, 13.9021f, 12.2927f, 13.708f)
                lineTo(9.79274f, 11.207f)
                curveTo(9.4023f, 10.8163f, 9.40244f, 10.1832f, 9.79305f, 9.79274f)
                curveTo(10.1837f, 9.4023f, 10.8168f, 9.40244f, 11.2073f, 9.79305f)
                lineTo(12.962f, 11.5485f)
                lineTo(16.7567f, 7.33213f)
                curveTo(17.1262f, 6.92162f, 17.7585f, 6.88835f, 18.169f, 7.2578f)
                close()
                // Band covering x 2..4 and y 20..22, joined by a radius-3 corner at the bottom
                // left. It lies wholly outside the outer rectangle, so it fills as a separate
                // shape.
                moveTo(4f, 7f)
                curveTo(4f, 6.44772f, 3.55228f, 6f, 3f, 6f)
                curveTo(2.44772f, 6f, 2f, 6.44772f, 2f, 7f)
                verticalLineTo(19f)
                curveTo(2f, 20.6569f, 3.34315f, 22f, 5f, 22f)
                horizontalLineTo(17f)
                curveTo(17.5523f, 22f, 18f, 21.5523f, 18f, 21f)
                curveTo(18f, 20.4477f, 17.5523f, 20f, 17f, 20f)
                horizontalLineTo(5f)
                curveTo(4.44772f, 20f, 4f, 19.5523f, 4f, 19f)
                verticalLineTo(7f)
                close()
            }
        }.build()

        // Stored before returning so that the next read takes the early return.
        _checkAllOutlined = result
        return result
    }
