/*
 * Supplies the 24 dp Dropdown1 icon as a Compose vector. The vector is built on the first read of
 * the extension property and cached in a private variable, so later reads reuse that instance; the
 * preview draws it inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

private var _dropdown1: ImageVector? = null

val UnaIcons.x24.Dropdown1: ImageVector
    get() = _dropdown1 ?: ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Dropdown1",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000))
        ) {
            // A rounded triangle pointing down: the flat base lies along y = 9.25 from x ≈ 8.18 to
            // 15.82, and the short curve near (12, 15.5) rounds the tip.
            moveTo(11.2559f, 15.1716f)
            curveTo(11.6533f, 15.614f, 12.3466f, 15.614f, 12.7439f, 15.1716f)
            lineTo(16.5639f, 10.9182f)
            curveTo(17.1421f, 10.2744f, 16.6852f, 9.25f, 15.8199f, 9.25f)
            horizontalLineTo(8.17994f)
            curveTo(7.31467f, 9.25f, 6.85778f, 10.2744f, 7.43594f, 10.9182f)
            lineTo(11.2559f, 15.1716f)
            close()
        }
    }.build().also { _dropdown1 = it }

@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            imageVector = UnaIcons.x24.Dropdown1,
            contentDescription = null
        )
    }
}
