/*
 * Builds a 24 by 24 dp list-style vector icon, with three round dots on the left and three rounded
 * bars on the right, and exposes it as List2 on UnaIcons.x24. The getter builds the ImageVector on
 * its first read, keeps it in the private _list2 field, and returns the cached object after that.
 * The preview composes the icon inside UnaThemeV2 for the design tool.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The first read builds and stores the vector, and every later read returns the cached _list2
 * without rebuilding it.
 */
public val UnaIcons.x24.List2: ImageVector
    get() {
        if (_list2 != null) {
            return _list2!!
        }
        // The viewport is the same 24 by 24 as the default size, so path units equal dp at the
        // default size.
        _list2 = ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.List2",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // None of the six outlines overlap, so even-odd filling fills each of them fully,
                // and Icon draws the black with its tint.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Top dot: a circle of radius 1 centred at (5, 7), made of four cubic curves.
                    // The 0.55228 control offset gives each curve the shape of a quarter circle.
                    moveTo(5f, 8f)
                    curveTo(5.55228f, 8f, 6f, 7.55228f, 6f, 7f)
                    curveTo(6f, 6.44772f, 5.55228f, 6f, 5f, 6f)
                    curveTo(4.44772f, 6f, 4f, 6.44772f, 4f, 7f)
                    curveTo(4f, 7.55228f, 4.44772f, 8f, 5f, 8f)
                    close()
                    // Top bar: it spans x 8 to 20 and y 6 to 8, with half-circle ends of radius 1.
                    // The bottom edge runs to (19, 8), and horizontalLineTo closes the top edge
                    // back to x = 9.
                    moveTo(9f, 6f)
                    curveTo(8.44772f, 6f, 8f, 6.44772f, 8f, 7f)
                    curveTo(8f, 7.55228f, 8.44772f, 8f, 9f, 8f)
                    lineTo(19f, 8f)
                    curveTo(19.5523f, 8f, 20f, 7.55229f, 20f, 7f)
                    curveTo(20f, 6.44772f, 19.5523f, 6f, 19f, 6f)
                    horizontalLineTo(9f)
                    close()
                    moveTo(9f, 11f)
                    curveTo(8.44772f, 11f, 8f, 11.4477f, 8f, 12f)
                    curveTo(8f, 12.5523f, 8.44772f, 13f, 9f, 13f)
                    lineTo(19f, 13f)
                    curveTo(19.5523f, 13f, 20f, 12.5523f, 20f, 12f)
                    curveTo(20f, 11.4477f, 19.5523f, 11f, 19f, 11f)
                    lineTo(9f, 11f)
                    close()
                    moveTo(8f, 17f)
                    curveTo(8f, 16.4477f, 8.44772f, 16f, 9f, 16f)
                    lineTo(19f, 16f)
                    curveTo(19.5523f, 16f, 20f, 16.4477f, 20f, 17f)
                    curveTo(20f, 17.5523f, 19.5523f, 18f, 19f, 18f)
                    lineTo(9f, 18f)
                    curveTo(8.44772f, 18f, 8f, 17.5523f, 8f, 17f)
                    close()
                    // Middle dot centred at (5, 12). Its drawing starts from the right edge at (6,
                    // 12) and not from the bottom, but it yields the same circle as the other two
                    // dots.
                    moveTo(6f, 12f)
                    curveTo(6f, 12.5523f, 5.55228f, 13f, 5f, 13f)
                    curveTo(4.44772f, 13f, 4f, 12.5523f, 4f, 12f)
                    curveTo(4f, 11.4477f, 4.44772f, 11f, 5f, 11f)
                    curveTo(5.55228f, 11f, 6f, 11.4477f, 6f, 12f)
                    close()
                    moveTo(5f, 18f)
                    curveTo(5.55228f, 18f, 6f, 17.5523f, 6f, 17f)
                    curveTo(6f, 16.4477f, 5.55228f, 16f, 5f, 16f)
                    curveTo(4.44772f, 16f, 4f, 16.4477f, 4f, 17f)
                    curveTo(4f, 17.5523f, 4.44772f, 18f, 5f, 18f)
                    close()
                }
            }
            .build()
        return _list2!!
    }

/**
 * Cache for the built List2 icon; it stays null until the first read of the getter.
 */
private var _list2: ImageVector? = null
@Preview
@Composable
private fun IconPreview() {
    // The null content description leaves the preview icon without an accessibility label.
    UnaThemeV2 { Icon(UnaIcons.x24.List2, null) }
}
