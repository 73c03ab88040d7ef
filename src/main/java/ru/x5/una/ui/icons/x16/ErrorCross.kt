/*
 * Supplies a 16×16 outlined error icon through UnaIcons.x16: a ring with a rounded diagonal cross
 * inside it. There is also a design-tool preview that draws the icon inside the theme. The getter
 * builds the vector on its first read, stores it in the file-private field, and returns that
 * stored instance on every later read.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.Row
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
 * Stays null until the first read of the getter, and is never reset after that.
 */
private var _errorCross: ImageVector? = null

val UnaIcons.x16.ErrorCross: ImageVector
    get() {
        if (_errorCross != null) {
            return _errorCross!!
        }
        // The 16-unit viewport matches the 16 dp default size, so one path unit draws as one dp.
        _errorCross = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ErrorCross",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The black fill is only a base colour, because Icon with its default tint recolours
            // the shape. EvenOdd decides which of the three subpaths below end up painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner circle of radius 5.5 around (8, 8). A point between this circle and the
                // outer one is crossed once (odd, so painted), and a point inside both is crossed
                // twice (even, so empty). This leaves a ring 1.5 units wide.
                moveTo(8.0f, 13.5f)
                curveTo(11.0376f, 13.5f, 13.5f, 11.0376f, 13.5f, 8.0f)
                curveTo(13.5f, 4.96243f, 11.0376f, 2.5f, 8.0f, 2.5f)
                curveTo(4.96243f, 2.5f, 2.5f, 4.96243f, 2.5f, 8.0f)
                curveTo(2.5f, 11.0376f, 4.96243f, 13.5f, 8.0f, 13.5f)
                close()
                // Outer circle of radius 7, spanning 1 to 15 on both axes.
                moveTo(8.0f, 15.0f)
                curveTo(11.866f, 15.0f, 15.0f, 11.866f, 15.0f, 8.0f)
                curveTo(15.0f, 4.13401f, 11.866f, 1.0f, 8.0f, 1.0f)
                curveTo(4.13401f, 1.0f, 1.0f, 4.13401f, 1.0f, 8.0f)
                curveTo(1.0f, 11.866f, 4.13401f, 15.0f, 8.0f, 15.0f)
                close()
                // Cross arms are 1.5 units wide: the edge from (6.53, 5.47) to (8, 6.94) and the
                // edge through (5.47, 6.53) lie 1.5 apart. The cross sits inside the inner circle,
                // so its points are crossed three times and are painted again.
                moveTo(5.46967f, 5.46967f)
                curveTo(5.76256f, 5.17678f, 6.23744f, 5.17678f, 6.53033f, 5.46967f)
                lineTo(8.0f, 6.93934f)
                lineTo(9.46967f, 5.46967f)
                curveTo(9.76256f, 5.17678f, 10.2374f, 5.17678f, 10.5303f, 5.46967f)
                curveTo(10.8232f, 5.76256f, 10.8232f, 6.23744f, 10.5303f, 6.53033f)
                lineTo(9.06066f, 8.0f)
                lineTo(10.5303f, 9.46967f)
                curveTo(10.8232f, 9.76256f, 10.8232f, 10.2374f, 10.5303f, 10.5303f)
                curveTo(10.2374f, 10.8232f, 9.76256f, 10.8232f, 9.46967f, 10.5303f)
                lineTo(8.0f, 9.06066f)
                lineTo(6.53033f, 10.5303f)
                curveTo(6.23744f, 10.8232f, 5.76256f, 10.8232f, 5.46967f, 10.5303f)
                curveTo(5.17678f, 10.2374f, 5.17678f, 9.76256f, 5.46967f, 9.46967f)
                lineTo(6.93934f, 8.0f)
                lineTo(5.46967f, 6.53033f)
                curveTo(5.17678f, 6.23744f, 5.17678f, 5.76256f, 5.46967f, 5.46967f)
                close()
            }
        }.build()
        return _errorCross!!
    }


@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Row {
            // With contentDescription null, the preview icon has no accessibility label.
            Icon(imageVector = UnaIcons.x16.ErrorCross, contentDescription = null)
        }
    }
}
