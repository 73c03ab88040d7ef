/*
 * Builds a 16×16 filled dot as a Compose ImageVector on the first read of UnaIcons.x16.DotL,
 * caches it in a file-private variable and returns that instance on later reads. A preview renders
 * it inside the theme.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

private var _dotL: ImageVector? = null

public val UnaIcons.x16.DotL: ImageVector
    get() {
        if (_dotL != null) {
            return _dotL!!
        }
        _dotL = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DotL",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // A circle of radius 5 centred at (8,8), made from four cubic quarter arcs. Each
                // control point sits 2.76 from its end (8−5.23858), about 0.552 of the radius,
                // which is the usual cubic approximation of a circle.
                moveTo(3.0f, 8.0f)
                curveTo(3.0f, 5.23858f, 5.23858f, 3.0f, 8.0f, 3.0f)
                curveTo(10.7614f, 3.0f, 13.0f, 5.23858f, 13.0f, 8.0f)
                curveTo(13.0f, 10.7614f, 10.7614f, 13.0f, 8.0f, 13.0f)
                curveTo(5.23858f, 13.0f, 3.0f, 10.7614f, 3.0f, 8.0f)
                close()
            }
        }.build()

        return _dotL!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.DotL, contentDescription = null)
    }
}
