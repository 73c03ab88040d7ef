/*
 * Builds a 24×24 dp vector of an upward arrow above a horizontal bar on the first read of the
 * extension property. It keeps the result in a file-private variable, so later reads return that
 * same ImageVector. Both shapes are subpaths of one black path, and the preview composable draws
 * the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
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

private var _arrowWLine1Up: ImageVector? = null

val UnaIcons.x24.ArrowWLine1Up: ImageVector
    get() {
        // Later reads return here, so the builder below runs only while the cache is still null.
        _arrowWLine1Up?.let { return it }

        val icon = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowWLine1Up",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
        .path(
            fill = SolidColor(Color(0xFF000000)),
            pathFillType = PathFillType.EvenOdd
        ) {
            // Стрелка вверх со сплошной линией внизу
            moveTo(12.7071f, 3.29289f)
            // These two curves round the tip as arcs of radius 1 around (12, 4), passing from
            // (12.7071, 3.29289) through (12, 3).
            curveTo(12.5196f, 3.10536f, 12.2652f, 3f, 12f, 3f)
            curveTo(11.7348f, 3f, 11.4804f, 3.10536f, 11.2929f, 3.29289f)
            lineTo(6.29289f, 8.29289f)
            curveTo(5.90237f, 8.68342f, 5.90237f, 9.31658f, 6.29289f, 9.70711f)
            curveTo(6.68342f, 10.0976f, 7.31658f, 10.0976f, 7.70711f, 9.70711f)
            // The arm edge runs at 45°: from (7.70711, 9.70711) both coordinates change by 3.29289
            // to reach (11, 6.41421), where the shaft's left edge starts.
            lineTo(11f, 6.41421f)
            lineTo(11f, 16f)
            curveTo(11f, 16.5523f, 11.4477f, 17f, 12f, 17f)
            curveTo(12.5523f, 17f, 13f, 16.5523f, 13f, 16f)
            verticalLineTo(6.41421f)
            lineTo(16.2929f, 9.70711f)
            curveTo(16.6834f, 10.0976f, 17.3166f, 10.0976f, 17.7071f, 9.70711f)
            curveTo(18.0976f, 9.31658f, 18.0976f, 8.68342f, 17.7071f, 8.29289f)
            lineTo(12.7071f, 3.29289f)
            close()

            // Сплошная линия внизу
            moveTo(6f, 19f)
            // The bar spans x 5 to 19 and y 19 to 21, with ends rounded to radius 1. The arrow's
            // lowest point is y 17, so the subpaths never overlap and EvenOdd fills both
            // completely.
            curveTo(5.44772f, 19f, 5f, 19.4477f, 5f, 20f)
            curveTo(5f, 20.5523f, 5.44772f, 21f, 6f, 21f)
            horizontalLineTo(18f)
            curveTo(18.5523f, 21f, 19f, 20.5523f, 19f, 20f)
            curveTo(19f, 19.4477f, 18.5523f, 19f, 18f, 19f)
            horizontalLineTo(6f)
            close()
        }
        .build()

        _arrowWLine1Up = icon
        return _arrowWLine1Up!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.ArrowWLine1Up, contentDescription = null)
    }
}
