/*
 * Builds a 24×24 dp vector of a downward arrow above a horizontal bar, using a lazy cache. The
 * first read of the extension property builds the path and stores it in a file-private variable,
 * and later reads return that instance. The preview draws it inside UnaThemeV2.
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

private var _arrowWLine2Down: ImageVector? = null

val UnaIcons.x24.ArrowWLine2Down: ImageVector
    get() {
        // On later reads the cached icon is returned here and the builder below is skipped.
        _arrowWLine2Down?.let { return it }

        val icon = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowWLine2Down",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
        .path(
            fill = SolidColor(Color(0xFF000000)),
            pathFillType = PathFillType.EvenOdd
        ) {
            // Стрелка вниз со сплошной линией внизу
            moveTo(13f, 4f)
            // The top of the shaft is a semicircle of radius 1 centred at (12, 4), drawn as two
            // quarter-circle curves with control offset 0.5523.
            curveTo(13f, 3.44772f, 12.5523f, 3f, 12f, 3f)
            curveTo(11.4477f, 3f, 11f, 3.44772f, 11f, 4f)
            lineTo(11f, 13.5858f)
            // From the shaft's left edge at y 13.5858, the arm runs at 45° to (7.70711, 10.2929),
            // with both coordinates falling by 3.29289.
            lineTo(7.70711f, 10.2929f)
            curveTo(7.31658f, 9.90237f, 6.68342f, 9.90237f, 6.29289f, 10.2929f)
            curveTo(5.90237f, 10.6834f, 5.90237f, 11.3166f, 6.29289f, 11.7071f)
            lineTo(11.2929f, 16.7071f)
            // The tip is rounded by arcs of radius 1 around (12, 16), meeting the arm edges at
            // (11.2929, 16.7071) and (12.7071, 16.7071).
            curveTo(11.4804f, 16.8946f, 11.7348f, 17f, 12f, 17f)
            curveTo(12.2652f, 17f, 12.5196f, 16.8946f, 12.7071f, 16.7071f)
            lineTo(17.7071f, 11.7071f)
            curveTo(18.0976f, 11.3166f, 18.0976f, 10.6834f, 17.7071f, 10.2929f)
            curveTo(17.3166f, 9.90237f, 16.6834f, 9.90237f, 16.2929f, 10.2929f)
            lineTo(13f, 13.5858f)
            lineTo(13f, 4f)
            close()

            // Сплошная линия внизу
            moveTo(6f, 19f)
            // The bar spans x 5 to 19 and y 19 to 21, with radius-1 ends. It stays clear of the
            // arrow, which ends at y 17, so EvenOdd fills it completely.
            curveTo(5.44772f, 19f, 5f, 19.4477f, 5f, 20f)
            curveTo(5f, 20.5523f, 5.44772f, 21f, 6f, 21f)
            lineTo(18f, 21f)
            curveTo(18.5523f, 21f, 19f, 20.5523f, 19f, 20f)
            curveTo(19f, 19.4477f, 18.5523f, 19f, 18f, 19f)
            lineTo(6f, 19f)
            close()
        }
        .build()

        _arrowWLine2Down = icon
        return _arrowWLine2Down!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.ArrowWLine2Down, contentDescription = null)
    }
}
