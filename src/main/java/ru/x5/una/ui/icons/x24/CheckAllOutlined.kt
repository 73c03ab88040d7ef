/*
 * Builds a 24 by 24 icon as a single filled vector path: a rounded square frame with a check mark
 * inside it, plus an L-shaped bar along its lower left side. The getter builds the ImageVector on
 * its first read and stores it in a file-private variable, and later reads return that stored
 * instance. The preview draws the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the getter first runs; the also block at the end of the getter sets it.
 */
private var checkAllOutlinedIcon: ImageVector? = null

/**
 * Viewport and default size are both 24, so one path unit is one dp at the default size.
 */
val UnaIcons.x24.CheckAllOutlined: ImageVector
    get() = checkAllOutlinedIcon ?: ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CheckAllOutlined",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // With even-odd fill, the inner square is drawn over the outer one and becomes a hole. The
        // check mark lies inside both squares, so it is filled again, leaving a frame 2 units wide
        // around a solid check.
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // Outer square runs from (6,2) to (22,18) with corner radius 3. The control offset
            // 1.65685 is 3 × 0.55228, the usual ratio for drawing a quarter circle as one cubic
            // curve (5 − 1.65685 = 3.34315).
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
            // Inner hole runs from (8,4) to (20,16) with radius 1 (0.44772 = 1 − 0.55228).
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
            // Check mark with rounded ends; (12.962,11.5485) is the inner corner where the short
            // arm meets the long arm.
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
            // Bar 2 units thick running down x 2–4 and along y 20–22. It lies outside the frame,
            // so even-odd leaves it filled.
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
    }.build().also { checkAllOutlinedIcon = it }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.CheckAllOutlined, contentDescription = null)
    }
}
