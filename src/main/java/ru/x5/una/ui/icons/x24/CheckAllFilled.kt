/*
 * Defines another cached 24 by 24 vector on UnaIcons.x24, built by the same read-once pattern,
 * plus a preview. Its single even-odd path is made of three parts: a filled rounded square, a
 * check mark cut out of that square, and a filled L-shaped stroke outside the square.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Cache for the built vector; it stays null until the first read of CheckAllFilled.
 */
private var _checkAllFilled: ImageVector? = null

val UnaIcons.x24.CheckAllFilled: ImageVector
    get() {
        // After the first build, every read returns this same instance.
        if (_checkAllFilled != null) return _checkAllFilled!!

        _checkAllFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CheckAllFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The square (6–22 by 2–18, corner radius 2) encloses the check mark, so the mark
            // becomes a hole. The L-shaped stroke lies outside the square, so it stays filled.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(6f, 4f)
                curveTo(6f, 2.89543f, 6.89543f, 2f, 8f, 2f)
                horizontalLineTo(20f)
                curveTo(21.1046f, 2f, 22f, 2.89543f, 22f, 4f)
                verticalLineTo(16f)
                curveTo(22f, 17.1046f, 21.1046f, 18f, 20f, 18f)
                horizontalLineTo(8f)
                curveTo(6.89543f, 18f, 6f, 17.1046f, 6f, 16f)
                verticalLineTo(4f)
                close()
                // Check mark outline: the long arm reaches up to about (18.2, 7.3), and the short
                // arm bends at about (12.96, 11.55) back toward (9.8, 9.8).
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
                // L stroke about 2 units thick, running down the left edge (x 2–4, from y 7) and
                // along the bottom (y 20–22, up to x 17). Its outer corner at (2, 22) has radius
                // 3, since 1.65685 = 3 × 0.55228.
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

        // The assertion holds, because the cache was assigned just above.
        return _checkAllFilled!!
    }

/**
 * Renders the icon under UnaThemeV2 for the IDE preview only, with no accessibility label.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.CheckAllFilled,
            contentDescription = null,
        )
    }
}
