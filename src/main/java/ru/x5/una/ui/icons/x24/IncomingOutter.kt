/*
 * A file-level property lazily builds a 24×24 dp black vector icon, caches it in a private
 * variable and returns that same instance on later reads. Its path has three parts: a bracket open
 * on the left, a dot inside the bracket, and an arrow that enters through the open side. A preview
 * renders it inside the theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Only the first read, while the cache is null, runs the builder. Every later read returns the
 * stored ImageVector.
 */
public val UnaIcons.x24.IncomingOutter: ImageVector
    get() {
        if (_incomingOutter != null) {
            return _incomingOutter!!
        }
        _incomingOutter = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.IncomingOutter", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // None of the three subpaths overlaps another, so EvenOdd gives the same result here
            // as a nonzero fill would.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Bracket outline 2 units thick: top and bottom bars run from rounded ends at x =
                // 5 to a right side at x 21–23. The outer corners have radius 3 (1.6569 = 3 ×
                // 0.5523) and the inner corners radius 1.
                moveTo(5.0f, 4.0f)
                curveTo(5.0f, 3.44772f, 5.44772f, 3.0f, 6.0f, 3.0f)
                horizontalLineTo(20.0f)
                curveTo(21.6569f, 3.0f, 23.0f, 4.34315f, 23.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(23.0f, 19.6569f, 21.6569f, 21.0f, 20.0f, 21.0f)
                horizontalLineTo(6.0f)
                curveTo(5.44772f, 21.0f, 5.0f, 20.5523f, 5.0f, 20.0f)
                curveTo(5.0f, 19.4477f, 5.44772f, 19.0f, 6.0f, 19.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 19.0f, 21.0f, 18.5523f, 21.0f, 18.0f)
                verticalLineTo(6.0f)
                curveTo(21.0f, 5.44772f, 20.5523f, 5.0f, 20.0f, 5.0f)
                horizontalLineTo(6.0f)
                curveTo(5.44772f, 5.0f, 5.0f, 4.55228f, 5.0f, 4.0f)
                close()
                // Dot centred at (16, 12) with radius 2, drawn as four quarter arcs with control
                // offset 2 × 0.5523 = 1.1046.
                moveTo(14.0f, 12.0f)
                curveTo(14.0f, 10.8954f, 14.8954f, 10.0f, 16.0f, 10.0f)
                curveTo(17.1046f, 10.0f, 18.0f, 10.8954f, 18.0f, 12.0f)
                curveTo(18.0f, 13.1046f, 17.1046f, 14.0f, 16.0f, 14.0f)
                curveTo(14.8954f, 14.0f, 14.0f, 13.1046f, 14.0f, 12.0f)
                close()
                // Arrow along y = 12, 2 units thick, with a rounded tail at x = 1 and its tip at x
                // = 13, before the dot starts at 14. The arrow passes through the bracket's open
                // left side.
                moveTo(2.0f, 11.0f)
                curveTo(1.44772f, 11.0f, 1.0f, 11.4477f, 1.0f, 12.0f)
                curveTo(1.0f, 12.5523f, 1.44772f, 13.0f, 2.0f, 13.0f)
                horizontalLineTo(9.58579f)
                lineTo(8.29289f, 14.2929f)
                curveTo(7.90237f, 14.6834f, 7.90237f, 15.3166f, 8.29289f, 15.7071f)
                curveTo(8.68342f, 16.0976f, 9.31658f, 16.0976f, 9.70711f, 15.7071f)
                lineTo(12.7071f, 12.7071f)
                curveTo(12.8946f, 12.5196f, 13.0f, 12.2652f, 13.0f, 12.0f)
                curveTo(13.0f, 11.7348f, 12.8946f, 11.4804f, 12.7071f, 11.2929f)
                lineTo(9.7071f, 8.29289f)
                curveTo(9.31658f, 7.90237f, 8.68342f, 7.90237f, 8.29289f, 8.29289f)
                curveTo(7.90237f, 8.68342f, 7.90237f, 9.31658f, 8.29289f, 9.70711f)
                lineTo(9.58578f, 11.0f)
                lineTo(2.0f, 11.0f)
                close()
            }
        }
        .build()
        return _incomingOutter!!
    }

/**
 * Holds the built icon after the first read.
 */
private var _incomingOutter: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 { Icon(UnaIcons.x24.IncomingOutter, "") }
}
